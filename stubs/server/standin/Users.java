/*
 * Part of the stand-in server (see StandInServer): the endpoints of users (login, register, account, logout, find
 * password, feedback, version check, forum pages, recommended apps and their icons), each reply computed from the data
 * files in stubs/data, the accounts and the request. The followed matches are kept and listed by Scores (matchType 8).
 */
package standin;

import static standin.StandInServer.el;
import static standin.StandInServer.esc;
import static standin.StandInServer.rss;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

class Users {

    /** The feedback the server was sent, in order: type, content, phone, account. */
    static final List<JsonObject> feedback = Collections.synchronizedList(new ArrayList<>());

    static void register(StandInServer s) {
        // login: GET or POST (the app's login screen posts a form); a session, balances and a bet token
        s.route("/member/login.do", r -> {
            JsonObject a = s.accounts.find(r.get("account"));
            if (a == null) {
                return rss("9999", "用户名不存在", null);
            }
            String sid = s.accounts.login(r.get("account"), r.get("password"));
            return sid == null ? rss("9999", "密码错误", null) : account(a, sid, "登录成功");
        });
        // account refresh: the account of the session
        s.route("/member/account.do", r -> {
            JsonObject a = s.accounts.session(r.get("sid"));
            return a == null ? rss("1111", "用户未登录", null) : account(a, r.get("sid"), "成功");
        });
        s.route("/member/signout.do", r -> {
            s.accounts.logout(r.get("sid"));
            return rss("0000", "注销成功", null);
        });
        // register, then logged in at once
        s.route("/member/memberRegiste.do", r -> {
            String name = r.get("account").trim();
            if (name.isEmpty()) {
                return rss("9999", "用户名不能为空", null);
            }
            JsonObject a = s.accounts.register(name, r.get("password"));
            if (a == null) {
                return rss("9999", "用户名已被注册", null);
            }
            a.addProperty("name", r.get("name"));
            a.addProperty("certNo", r.get("certNo"));
            a.addProperty("phone", r.get("phone"));
            return account(a, s.accounts.login(name, r.get("password")), "注册成功");
        });
        // find password: the bound phone must match; the password is "sent" to it (the message kept on the account)
        s.route("/member/findpwd.do", r -> {
            JsonObject a = s.accounts.find(r.get("account"));
            if (a == null) {
                return rss("9999", "用户名不存在", null);
            }
            String phone = a.has("phone") ? a.get("phone").getAsString() : "";
            if (phone.isEmpty() || !phone.equals(r.get("phone"))) {
                return rss("9999", "手机号与帐号绑定的手机号不符", null);
            }
            a.addProperty("sms", "您的密码是" + a.get("password").getAsString());
            return rss("0000", "密码已发送到手机" + phone.substring(0, 3) + "****" + phone.substring(7), null);
        });
        s.route("/support/feedback.do", r -> {
            if (r.get("content").trim().isEmpty()) {
                return rss("9999", "反馈内容不能为空", null);
            }
            JsonObject f = new JsonObject();
            for (String k : new String[] {"type", "content", "phone", "account"}) {
                f.addProperty(k, r.get(k));
            }
            feedback.add(f);
            return rss("0000", "提交成功", null);
        });
        // version check: the newest version of the client type (boot.json, as the boot config)
        s.route("/support/checkversion.do", r -> {
            JsonObject v = s.data("boot.json").getAsJsonObject().getAsJsonObject(r.get("clientType"));
            if (v == null) {
                return rss("9999", "未知的客户端类型", null);
            }
            String newest = v.get("newVersion").getAsString();
            boolean update = !newest.equals(r.get("version"));
            return rss("0000", "成功", el("clientType", r.get("clientType")) + el("curVersion", r.get("version"))
                    + el("newVersion", newest) + el("isupdate", update ? "1" : "0")
                    + el("updateURL", update ? v.get("updateURL").getAsString() : "")
                    + el("feature", update ? v.get("feature").getAsString() : ""));
        });
        // recommended apps, their icons drawn from the colour in the data
        s.route("/score/queryHotAppList.do", r -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : s.data("users-apps.json").getAsJsonArray()) {
                JsonObject app = e.getAsJsonObject(), o = new JsonObject();
                o.addProperty("appName", app.get("appName").getAsString());
                o.addProperty("appDes", app.get("appDes").getAsString());
                o.addProperty("appLogoUrl", s.url() + "/score/hotAppIcon.do?id=" + app.get("id").getAsString());
                o.addProperty("downLoadUrl", s.url() + "/download/" + app.get("id").getAsString() + ".apk");
                list.add(o);
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("resCode", "0000");
            reply.addProperty("resMesg", "成功");
            reply.add("hotAppList", list);
            return StandInServer.json(reply.toString());
        });
        s.route("/score/hotAppIcon.do", r -> {
            for (JsonElement e : s.data("users-apps.json").getAsJsonArray()) {
                if (e.getAsJsonObject().get("id").getAsString().equals(r.get("id"))) {
                    return StandInServer.bytes("image/png", png(Integer.parseInt(e.getAsJsonObject().get("color").getAsString(), 16), 48));
                }
            }
            return null;
        });
        // forum pages: a forum's threads, and a thread with its posts
        s.route("/forum.php", r -> {
            JsonObject forums = s.data("users-forum.json").getAsJsonObject();
            if (r.get("mod").equals("forumdisplay") && forums.has(r.get("fid"))) {
                JsonObject f = forums.getAsJsonObject(r.get("fid"));
                StringBuilder h = new StringBuilder("<h1>" + esc(f.get("name").getAsString()) + "</h1><ul>");
                for (JsonElement t : f.getAsJsonArray("threads")) {
                    JsonObject th = t.getAsJsonObject();
                    h.append("<li><a href=\"/forum.php?mod=viewthread&amp;tid=").append(th.get("tid").getAsString()).append("\">")
                            .append(esc(th.get("title").getAsString())).append("</a> ").append(esc(th.get("author").getAsString()))
                            .append(" 回复 ").append(th.getAsJsonArray("posts").size() - 1).append("</li>");
                }
                return StandInServer.html("<html><body>" + h + "</ul></body></html>");
            }
            for (String fid : forums.keySet()) {
                for (JsonElement t : forums.getAsJsonObject(fid).getAsJsonArray("threads")) {
                    JsonObject th = t.getAsJsonObject();
                    if (r.get("mod").equals("viewthread") && th.get("tid").getAsString().equals(r.get("tid"))) {
                        StringBuilder h = new StringBuilder("<h2>" + esc(th.get("title").getAsString()) + "</h2>");
                        for (JsonElement p : th.getAsJsonArray("posts")) {
                            h.append("<p>").append(esc(p.getAsString())).append("</p>");
                        }
                        return StandInServer.html("<html><body>" + h + "</body></html>");
                    }
                }
            }
            return null;
        });
    }

    /** The login reply as the LoginParser reads it: session, account, balances, bet token. */
    static StandInServer.Reply account(JsonObject a, String sid, String mesg) {
        String token = String.valueOf(System.currentTimeMillis() + 3600000L);
        a.addProperty("betToken", token);
        StringBuilder x = new StringBuilder(el("sessionId", sid));
        for (String k : new String[] {"account", "name", "phone", "certNo", "balance"}) {
            x.append(el(k, a.has(k) ? a.get(k).getAsString() : ""));
        }
        for (String k : new String[] {"freezeAmount", "giftBalance", "historyConsumption", "historyGift", "historyPrize"}) {
            x.append(el(k, a.has(k) ? a.get(k).getAsString() : "0.00"));
        }
        x.append(el("degreeCode", a.has("degreeCode") ? a.get("degreeCode").getAsString() : "0"));
        x.append(el("isBindPhone", a.has("phone") && !a.get("phone").getAsString().isEmpty() ? "1" : "0"));
        return rss("0000", mesg, x + el("betToken", token));
    }

    /** A square PNG of one colour. */
    static byte[] png(int rgb, int size) {
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < size; y++) {
            raw.write(0);
            for (int x = 0; x < size; x++) {
                raw.write(rgb >> 16 & 255);
                raw.write(rgb >> 8 & 255);
                raw.write(rgb & 255);
            }
        }
        Deflater d = new Deflater();
        d.setInput(raw.toByteArray());
        d.finish();
        byte[] buf = new byte[raw.size() + 64];
        byte[] z = java.util.Arrays.copyOf(buf, d.deflate(buf));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[] {(byte) 137, 'P', 'N', 'G', 13, 10, 26, 10});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(size).putInt(size).put((byte) 8).put((byte) 2).put(new byte[3]).array());
        chunk(out, "IDAT", z);
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes());
        crc.update(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
        out.writeBytes(type.getBytes());
        out.writeBytes(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
