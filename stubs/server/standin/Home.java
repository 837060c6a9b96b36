/*
 * Part of the stand-in server (see StandInServer): the endpoints of the home tab and the com.bf.zuqiubifen360 screens,
 * each reply computed from the data files in stubs/data and the request.
 * Draws (home-draws.json): the latest draw of each game asked for and a game's draws page by page (XML, BulletinParser),
 * and a game's draw history (JSON, KaijiangListBean). Posts (home-posts.json): the post list newest first, page by page,
 * and a post's comments (JSON under /JS/, as PostListActivity reads them). Recipes (home-recipes.json): the categories
 * and the recipes of a class or of its sub-classes, from an offset (JSON, CaipuFenleiBean / CaipuListBean).
 */
package standin;

import static standin.StandInServer.el;
import static standin.StandInServer.json;
import static standin.StandInServer.rss;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

class Home {

    static void register(StandInServer s) {
        // latest draws: one item per game id asked for (ids joined with "-" or ","), in the order asked
        s.route("/support/lastopen.do", r -> {
            StringBuilder items = new StringBuilder();
            for (String id : r.get("gameIds").split("[-,]")) {
                JsonObject g = game(s, "id", id);
                if (g != null && g.getAsJsonArray("draws").size() > 0) {
                    items.append(item(g, g.getAsJsonArray("draws").get(0).getAsJsonObject()));
                }
            }
            return items.length() == 0 ? rss("9999", "暂无数据", null) : rss("0000", "成功", items.toString());
        });
        // one game's draws, newest first, page pn (from 1) of ps
        s.route("/support/openlist.do", r -> {
            JsonObject g = game(s, "id", r.get("gameId"));
            List<JsonElement> page = g == null ? new ArrayList<>()
                    : page(g.getAsJsonArray("draws"), (num(r.get("pn"), 1) - 1) * num(r.get("ps"), 10), num(r.get("ps"), 10));
            StringBuilder items = new StringBuilder();
            page.forEach(d -> items.append(item(g, d.getAsJsonObject())));
            return page.isEmpty() ? rss("9999", "暂无数据", null) : rss("0000", "成功", items.toString());
        });
        // draw history of one lottery (caipiaoid), num draws from offset start
        s.route("/caipiao/history", r -> {
            JsonObject g = game(s, "caipiaoid", r.get("caipiaoid"));
            if (g == null) {
                return reply("201", "没有该彩种", null);
            }
            int start = num(r.get("start"), 0), n = num(r.get("num"), 10);
            JsonArray list = new JsonArray();
            for (JsonElement e : page(g.getAsJsonArray("draws"), start, n)) {
                JsonObject d = e.getAsJsonObject(), o = new JsonObject();
                o.addProperty("issueno", str(d, "issue"));
                o.addProperty("opendate", str(d, "date"));
                o.addProperty("number", str(d, "number"));
                o.addProperty("refernumber", str(d, "refer"));
                o.addProperty("saleamount", str(d, "sales"));
                if (d.has("prize")) {
                    o.add("prize", d.get("prize"));
                } else {
                    o.addProperty("prize", "");
                }
                list.add(o);
            }
            JsonObject res = new JsonObject();
            res.addProperty("caipiaoid", r.get("caipiaoid"));
            res.addProperty("start", String.valueOf(start));
            res.addProperty("num", String.valueOf(list.size()));
            res.addProperty("total", String.valueOf(g.getAsJsonArray("draws").size()));
            res.add("list", list);
            return reply("0", "ok", res);
        });
        s.route("/recipe/class", r -> reply("0", "ok", recipes(s).get("classes")));
        // recipes of a class, or of every sub-class of a category, num from offset start
        s.route("/recipe/byclass", r -> {
            JsonObject data = recipes(s);
            String c = r.get("classid");
            List<String> classes = new ArrayList<>();
            classes.add(c);
            for (JsonElement g : data.getAsJsonArray("classes")) {
                for (JsonElement sub : g.getAsJsonObject().getAsJsonArray("list")) {
                    if (str(sub.getAsJsonObject(), "parentid").equals(c)) {
                        classes.add(str(sub.getAsJsonObject(), "classid"));
                    }
                }
            }
            JsonArray all = new JsonArray();
            for (JsonElement e : data.getAsJsonArray("recipes")) {
                if (classes.contains(str(e.getAsJsonObject(), "classid"))) {
                    all.add(e);
                }
            }
            JsonArray list = new JsonArray();
            page(all, num(r.get("start"), 0), num(r.get("num"), 10)).forEach(list::add);
            JsonObject res = new JsonObject();
            res.addProperty("num", String.valueOf(list.size()));
            res.addProperty("total", String.valueOf(all.size()));
            res.add("list", list);
            return reply("0", "ok", res);
        });
        // posts, newest first, page (from 1) of rows; CN counts the post's comments
        s.route("/JS/AppHome/getBBSList.do", r -> {
            JsonObject data = s.data("home-posts.json").getAsJsonObject();
            List<JsonElement> posts = new ArrayList<>();
            data.getAsJsonArray("posts").forEach(posts::add);
            posts.sort((a, b) -> Long.compare(b.getAsJsonObject().get("PULISH_TIME").getAsLong(), a.getAsJsonObject().get("PULISH_TIME").getAsLong()));
            int rows = num(r.get("rows"), 10);
            JsonArray list = new JsonArray();
            for (JsonElement p : page(posts, (num(r.get("page"), 1) - 1) * rows, rows)) {
                JsonObject o = p.getAsJsonObject().deepCopy();
                o.addProperty("CN", comments(data, str(o, "BBS_ID")).size());
                list.add(o);
            }
            return reply("0", "ok", list);
        });
        s.route("/JS/AppHome/getCommentList.do", r -> {
            JsonArray list = new JsonArray();
            comments(s.data("home-posts.json").getAsJsonObject(), r.get("BBS_ID")).forEach(list::add);
            return reply("0", "ok", list);
        });
    }

    static JsonObject game(StandInServer s, String key, String value) {
        for (JsonElement g : s.data("home-draws.json").getAsJsonArray()) {
            if (str(g.getAsJsonObject(), key).equals(value)) {
                return g.getAsJsonObject();
            }
        }
        return null;
    }

    /** A draw as a bulletin item: balls joined with ",", the special balls after "|". */
    static String item(JsonObject g, JsonObject d) {
        String result = str(d, "number").replace(' ', ',') + (str(d, "refer").isEmpty() ? "" : "|" + str(d, "refer").replace(' ', ','));
        return "<item>" + el("id", str(g, "id")) + el("issue", str(d, "issue")) + el("result", result) + el("gameName", str(g, "name")) + "</item>";
    }

    static JsonObject recipes(StandInServer s) {
        return s.data("home-recipes.json").getAsJsonObject();
    }

    static List<JsonElement> comments(JsonObject data, String post) {
        List<JsonElement> out = new ArrayList<>();
        for (JsonElement c : data.getAsJsonArray("comments")) {
            if (str(c.getAsJsonObject(), "BBS_ID").equals(post)) {
                out.add(c);
            }
        }
        return out;
    }

    static List<JsonElement> page(Iterable<JsonElement> all, int from, int n) {
        List<JsonElement> out = new ArrayList<>();
        int i = 0;
        for (JsonElement e : all) {
            if (i >= from && out.size() < n) {
                out.add(e);
            }
            i++;
        }
        return out;
    }

    static StandInServer.Reply reply(String status, String msg, JsonElement result) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("msg", msg);
        o.add("result", result);
        return json(o.toString());
    }

    static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    static int num(String v, int dflt) {
        try {
            return Math.max(0, Integer.parseInt(v));
        } catch (NumberFormatException e) {
            return dflt;
        }
    }
}
