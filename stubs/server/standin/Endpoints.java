/*
 * Part of the stand-in server (see StandInServer): the endpoints, each reply computed from the
 * data files in stubs/data and the request.
 */
package standin;

import static standin.StandInServer.el;
import static standin.StandInServer.rss;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

class Endpoints {

    static void register(StandInServer s) {
        start(s);
        Users.register(s);
        Home.register(s);
        Scores.register(s);
        Odds.register(s);
        Sdk.register(s);
        Bets.register(s);
    }

    /** Start and shell: the boot config, the client info that boot posts and the web switch's page. */
    static void start(StandInServer s) {
        s.route("/support/clientboot.do", r -> {
            JsonObject boot = s.data("boot.json").getAsJsonObject();
            JsonObject v = boot.getAsJsonObject(r.get("type"));
            if (v == null) {
                return rss("9999", "未知的客户端类型", null);
            }
            String newest = v.get("newVersion").getAsString();
            boolean update = !newest.equals(r.get("version"));
            return rss("0000", "成功", el("type", r.get("type")) + el("curVersion", r.get("version"))
                    + el("newVersion", newest) + el("isupdate", update ? "1" : "0")
                    + el("updateURL", update ? v.get("updateURL").getAsString() : "")
                    + el("feature", update ? v.get("feature").getAsString() : "")
                    + el("isTips", "0") + el("isGetClientInfo", "1") + el("isClientPv", "0") + el("isGetContact", "0"));
        });
        s.route("/support/clientinfo.do", r -> r.get("imei").isEmpty() && r.get("agentId").isEmpty()
                ? rss("9999", "缺少客户端信息", null) : rss("0000", "成功", null));
        // the page that the web switch (AppConfig wapurl) names
        s.route("/wap/index.html", r -> {
            try {
                return StandInServer.bytes("text/html; charset=UTF-8", Files.readAllBytes(s.dataFile("wap.html").toPath()));
            } catch (IOException e) {
                return null;
            }
        });
    }
}
