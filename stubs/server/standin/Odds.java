/*
 * Part of the stand-in server (see StandInServer): the endpoints of odds, data bank and World Cup,
 * each reply computed from the data files in stubs/data and the request.
 * odds-matches.json: football and basketball matches (day = days from today) with each company's
 * opening and current odds (rows shaped as in scores-*.json: [company, opening..., current...]); odds-bank.json: hot leagues, areas and the organisation of each league;
 * odds-seasons.json: each league or cup by season, its rounds (matches as [time, host, away, score,
 * half score], no score = not played), current round and scorers; odds-news.json: news by type.
 */
package standin;

import static standin.StandInServer.el;
import static standin.StandInServer.esc;
import static standin.StandInServer.json;
import static standin.StandInServer.rss;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

class Odds {

    static void register(StandInServer s) {
        // odds list, football: one market (101 europ, 102 asia, 103 over/under) of one day's matches
        s.route("/info/queryMatchListOdds.do", r -> {
            String list = market(r.get("queryType"), "europOddsList", "asiaOddsList", "daxiaoOddsList");
            if (list == null) {
                return rss("9999", "未知的赔率类型", null);
            }
            LocalDate day = day(r.get("oddsDate"));
            List<JsonObject> all = matches(s, "football", m -> day(m).equals(day) && inLeagues(m, r.get("leagues")));
            StringBuilder sb = new StringBuilder();
            for (JsonObject m : page(all, r)) {
                sb.append("<match>").append(el("id", str(m, "matchBetId"))).append(el("leagueId", str(m, "leagueId")))
                        .append(el("leagueName", str(m, "league"))).append(el("matchTime", time(m)))
                        .append(el("matchBetId", str(m, "matchBetId"))).append(el("hostTeamName", str(m, "host")))
                        .append(el("guestTeamName", str(m, "guest"))).append(el("hostRank", str(m, "hostRank")))
                        .append(el("guestRank", str(m, "guestRank"))).append(el("letPoint", str(m, "letPoint")))
                        .append(scores(str(m, "score"), str(m, "half"), "guest")).append(el("status", str(m, "status")))
                        .append("<").append(list).append(">");
                String kind = list.equals("europOddsList") ? "euro" : list.equals("asiaOddsList") ? "asia" : "daxiao";
                for (JsonElement c : m.getAsJsonArray(kind)) {
                    JsonArray o = c.getAsJsonArray();
                    sb.append("<item>").append(el("companyName", o.get(0).getAsString()));
                    if (kind.equals("euro")) {
                        sb.append(el("firstWinOdds", odd(o, 1))).append(el("firstDrowOdds", odd(o, 2))).append(el("firstLoseOdds", odd(o, 3)))
                                .append(el("winOdds", odd(o, 4))).append(el("drowOdds", odd(o, 5))).append(el("loseOdds", odd(o, 6)))
                                .append(el("winState", state(o, 1, 4))).append(el("drowState", state(o, 2, 5))).append(el("loseState", state(o, 3, 6)));
                    } else {
                        sb.append(el("firstHostOdds", odd(o, 1))).append(el("firstTapeStr", tape(o, 2, kind))).append(el("firstAwayOdds", odd(o, 3)))
                                .append(el("hostOdds", odd(o, 4))).append(el("tapeStr", tape(o, 5, kind))).append(el("awayOdds", odd(o, 6)))
                                .append(el("hostOddsState", state(o, 1, 4))).append(el("awayOddsState", state(o, 3, 6)));
                    }
                    sb.append("</item>");
                }
                sb.append("</").append(list).append("></match>");
            }
            return rss("0000", "成功", paging(r, all.size()) + el("leagueList", leagues(all)) + "<matchList>" + sb + "</matchList>");
        });
        // odds list, basketball: JSON, one market (101 europ, 102 handicap, 103 totals) of one day's matches
        s.route("/score/queryBKMatchListOdds.do", r -> {
            String key = market(r.get("queryType"), "eu", "rf", "dx");
            JsonObject o = new JsonObject();
            if (key == null) {
                o.addProperty("resCode", "9999");
                o.addProperty("resMesg", "未知的赔率类型");
                return json(o.toString());
            }
            LocalDate day = day(r.get("oddsDate"));
            List<JsonObject> all = matches(s, "basketball", m -> day(m).equals(day) && inLeagues(m, r.get("filters")));
            JsonArray rows = new JsonArray();
            for (JsonObject m : page(all, r)) {
                JsonObject row = new JsonObject();
                row.addProperty("leagueName", str(m, "league"));
                for (String[] k : new String[][] {{"matchBetId", "matchBetId"}, {"hostTeamName", "host"}, {"awayTeamName", "away"},
                        {"hostScore", "hostScore"}, {"awayScore", "awayScore"}, {"onTime", "onTime"}}) {
                    row.addProperty(k[0], str(m, k[1]));
                }
                row.addProperty("matchTime", time(m));
                row.addProperty("matchStatus", m.get("status").getAsInt());
                JsonArray odds = new JsonArray();
                for (JsonElement c : m.getAsJsonArray(key)) {
                    JsonArray a = c.getAsJsonArray();
                    JsonObject od = new JsonObject();
                    od.addProperty("comName", a.get(0).getAsString());
                    if (key.equals("eu")) {
                        String[] ks = {"hostFirstOdd", "awayFirstOdd", "hostOdd", "awayOdd"};
                        for (int i = 0; i < 4; i++) {
                            od.addProperty(ks[i], odd(a, i + 1));
                        }
                        od.addProperty("winState", state(a, 1, 3));
                        od.addProperty("loseState", state(a, 2, 4));
                    } else {
                        String[] ks = {"hostFirstOdd", "firsttape", "awayFirstOdd", "hostOdd", "tape", "awayOdd"};
                        for (int i = 0; i < 6; i++) {
                            od.addProperty(ks[i], i % 3 == 1 ? num(a.get(i + 1).getAsDouble()) : odd(a, i + 1));
                        }
                        od.addProperty("hostOddsState", state(a, 1, 4));
                        od.addProperty("tapeState", state(a, 2, 5));
                        od.addProperty("awayOddsState", state(a, 3, 6));
                    }
                    odds.add(od);
                }
                row.add("oddList", odds);
                rows.add(row);
            }
            o.addProperty("resCode", "0000");
            o.addProperty("resMesg", "成功");
            o.addProperty("pn", num(r.get("pn"), 1));
            o.addProperty("ps", num(r.get("ps"), 10));
            o.addProperty("tp", all.size());
            o.addProperty("leagueList", leagues(all));
            o.add("matchList", rows);
            return json(o.toString());
        });
        // 必发指数: every football match with a Betfair index, by time, paged (the app sends no date)
        s.route("/info/queryMatchBF.do", r -> {
            List<JsonObject> all = matches(s, "football", m -> m.has("bf") && inLeagues(m, r.get("leagues")));
            StringBuilder sb = new StringBuilder();
            for (JsonObject m : page(all, r)) {
                JsonArray bf = m.getAsJsonArray("bf");
                sb.append("<league>").append(el("leagueId", str(m, "leagueId"))).append(el("leagueName", str(m, "league")))
                        .append(el("matchTime", time(m))).append(el("hostTeamName", str(m, "host"))).append(el("guestTeamName", str(m, "guest")))
                        .append(scores(str(m, "score"), str(m, "half"), "guest")).append(el("homeIndex", odd(bf, 0)))
                        .append(el("drawIndex", odd(bf, 1))).append(el("awayIndex", odd(bf, 2)))
                        .append(el("status", str(m, "status"))).append("</league>");
            }
            return rss("0000", "成功", paging(r, all.size()) + el("leagueList", leagues(all)) + sb);
        });

        // data bank: hot leagues (JSON), intercontinental organisations, the countries of an area, the
        // leagues of a country or organisation, and a search by name
        s.route("/info/queryHotLeague.do", r -> {
            JsonObject seasons = s.data("odds-seasons.json").getAsJsonObject();
            JsonArray hot = new JsonArray();
            for (JsonElement id : bank(s).getAsJsonArray("hot")) {
                JsonObject c = seasons.getAsJsonObject(id.getAsString());
                JsonObject h = new JsonObject();
                h.addProperty("leagueId", id.getAsString());
                h.addProperty("leagueType", str(c, "type"));
                h.addProperty("leagueName", str(c, "name"));
                hot.add(h);
            }
            JsonObject o = new JsonObject();
            o.addProperty("resCode", "0000");
            o.addProperty("resMesg", "成功");
            o.add("hotleagues", hot);
            return json(o.toString());
        });
        s.route("/info/queryInternationalRaceArea.do", r -> rss("0000", "成功", named(bank(s).getAsJsonArray("inter"), "league")));
        s.route("/info/queryInternationCountrys.do", r -> {
            JsonArray area = bank(s).getAsJsonObject("areas").getAsJsonArray(r.get("area"));
            return area == null ? rss("9999", "没有这个大洲", null) : rss("0000", "成功", named(area, "country"));
        });
        s.route("/info/queryCountryAreaLeagues.do", r -> rss("0000", "成功", leagueList(s, (id, c) -> r.get("orgId").equals(org(s, id)))));
        s.route("/info/queryFilterLeague.do", r -> {
            String f = r.get("Filters").trim();
            return f.isEmpty() ? rss("9999", "搜索条件不能为空", null)
                    : rss("0000", "成功", leagueList(s, (id, c) -> str(c, "name").toLowerCase().contains(f.toLowerCase())));
        });

        // league: a round's schedule, the standings computed from the played matches, the scorers
        s.route("/info/queryLeagueScoreRace.do", r -> {
            JsonObject se = season(s, r);
            if (se == null) {
                return rss("9999", "暂无该赛季数据", null);
            }
            String round = r.get("round").isEmpty() ? str(se, "curRound") : r.get("round");
            JsonArray names = new JsonArray();
            JsonArray list = new JsonArray();
            for (JsonElement e : se.getAsJsonArray("rounds")) {
                names.add(str(e.getAsJsonObject(), "round"));
                if (str(e.getAsJsonObject(), "round").equals(round)) {
                    list = rows(e.getAsJsonObject().getAsJsonArray("matchs"));
                }
            }
            JsonObject v = new JsonObject();
            v.addProperty("curRound", round);
            v.addProperty("curSeason", str(se, "season"));
            v.addProperty("seasonInfo", seasonInfo(s, r));
            v.add("roundInfo", names);
            v.addProperty("sumRound", names.size());
            v.add("matchList", list);
            return rss("0000", "成功", el("value", v));
        });
        s.route("/info/queryLeagueScore.do", r -> {
            JsonObject se = season(s, r);
            if (se == null) {
                return rss("9999", "暂无该赛季数据", null);
            }
            List<JsonArray> played = new ArrayList<>();
            for (JsonElement e : se.getAsJsonArray("rounds")) {
                if (e.getAsJsonObject().has("matchs")) {
                    e.getAsJsonObject().getAsJsonArray("matchs").forEach(m -> played.add(m.getAsJsonArray()));
                }
            }
            return rss("0000", "成功", el("value", table(played, true)));
        });
        s.route("/info/queryShooterRankList.do", r -> {
            JsonObject se = season(s, r);
            if (se == null) {
                return rss("9999", "暂无该赛季数据", null);
            }
            List<JsonArray> sh = new ArrayList<>();
            se.getAsJsonArray("shooters").forEach(e -> sh.add(e.getAsJsonArray()));
            sh.sort(Comparator.comparingInt(a -> -(a.get(2).getAsInt() + a.get(3).getAsInt())));
            JsonArray v = new JsonArray();
            for (JsonArray a : sh) {
                JsonObject o = new JsonObject();
                o.addProperty("playerName", a.get(0).getAsString());
                o.addProperty("teamName", a.get(1).getAsString());
                o.addProperty("spotGoals", String.valueOf(a.get(2).getAsInt() + a.get(3).getAsInt()));
                o.addProperty("hostGoals", a.get(2).getAsString());
                o.addProperty("awayGoals", a.get(3).getAsString());
                v.add(o);
            }
            return rss("0000", "成功", el("value", v));
        });

        // cup: a round's schedule, grouped when the round has groups; the group standings of a round
        s.route("/info/queryCupScoreRace.do", r -> {
            JsonObject se = season(s, r);
            if (se == null) {
                return rss("9999", "暂无该赛季数据", null);
            }
            String round = r.get("round").isEmpty() ? str(se, "curRound") : r.get("round");
            JsonArray rounds = new JsonArray();
            JsonObject info = new JsonObject();
            info.add("matchs", new JsonArray());
            for (JsonElement e : se.getAsJsonArray("rounds")) {
                JsonObject ro = e.getAsJsonObject();
                JsonObject g = ro.getAsJsonObject("groups");
                JsonObject ri = new JsonObject();
                ri.addProperty("roundAlias", str(ro, "round"));
                ri.addProperty("round", str(ro, "round"));
                ri.addProperty("groups", g == null ? "" : String.join(",", g.keySet()));
                rounds.add(ri);
                if (str(ro, "round").equals(round)) {
                    info = new JsonObject();
                    if (g == null) {
                        info.add("matchs", rows(ro.getAsJsonArray("matchs")));
                    } else {
                        for (String k : g.keySet()) {
                            info.add(k, rows(g.getAsJsonArray(k)));
                        }
                    }
                }
            }
            JsonObject v = new JsonObject();
            v.addProperty("seasonInfo", seasonInfo(s, r));
            v.addProperty("curRound", str(se, "curRound"));
            v.add("roundsInfo", rounds);
            v.add("matchInfo", info);
            return rss("0000", "成功", el("value", v));
        });
        s.route("/info/queryCupGroupScore.do", r -> {
            JsonObject se = season(s, r);
            if (se == null) {
                return rss("9999", "暂无该赛季数据", null);
            }
            JsonObject v = new JsonObject();
            for (JsonElement e : se.getAsJsonArray("rounds")) {
                JsonObject g = e.getAsJsonObject().getAsJsonObject("groups");
                if (g != null && str(e.getAsJsonObject(), "round").equals(r.get("round"))) {
                    for (String k : g.keySet()) {
                        List<JsonArray> ms = new ArrayList<>();
                        g.getAsJsonArray(k).forEach(m -> ms.add(m.getAsJsonArray()));
                        v.add(k, table(ms, false));
                    }
                }
            }
            return rss("0000", "成功", el("value", v));
        });

        // teams of a league's season (JSON, ids numbered over all the data) and a team's recent results
        s.route("/score/queryLeagueTeams.do", r -> {
            JsonObject se = season(s, r);
            JsonArray teams = new JsonArray();
            Map<String, Integer> ids = teamIds(s);
            for (String t : se == null ? new ArrayList<String>() : teams(se)) {
                JsonObject o = new JsonObject();
                o.addProperty("teamId", String.valueOf(ids.get(t)));
                o.addProperty("teamName", t);
                teams.add(o);
            }
            JsonObject o = new JsonObject();
            o.addProperty("resCode", se == null ? "9999" : "0000");
            o.addProperty("resMesg", se == null ? "暂无该赛季数据" : "成功");
            o.add("teamList", teams);
            return json(o.toString());
        });
        s.route("/score/queryTeamRecent.do", r -> {
            String team = null;
            for (Map.Entry<String, Integer> e : teamIds(s).entrySet()) {
                team = String.valueOf(e.getValue()).equals(r.get("teamId")) ? e.getKey() : team;
            }
            List<JsonObject> hist = new ArrayList<>();
            for (Map.Entry<String, JsonElement> c : s.data("odds-seasons.json").getAsJsonObject().entrySet()) {
                JsonObject comp = c.getValue().getAsJsonObject();
                if (!r.get("leagueType").isEmpty() && !r.get("leagueType").equals(str(comp, "type"))) {
                    continue;
                }
                for (JsonElement se : comp.getAsJsonArray("seasons")) {
                    for (JsonElement m : all(se.getAsJsonObject())) {
                        JsonArray a = m.getAsJsonArray();
                        if (a.size() > 3 && (a.get(1).getAsString().equals(team) || a.get(2).getAsString().equals(team))) {
                            JsonObject h = new JsonObject();
                            h.addProperty("leagueName", str(comp, "name"));
                            h.addProperty("hostTeamName", a.get(1).getAsString());
                            h.addProperty("awayTeamName", a.get(2).getAsString());
                            h.addProperty("hostScore", a.get(3).getAsString().split(":")[0]);
                            h.addProperty("awayScore", a.get(3).getAsString().split(":")[1]);
                            h.addProperty("matchTime", a.get(0).getAsString() + ":00");
                            hist.add(h);
                        }
                    }
                }
            }
            hist.sort(Comparator.comparing((JsonObject h) -> str(h, "matchTime")).reversed());
            JsonArray out = new JsonArray();
            hist.stream().limit(10).forEach(out::add);
            JsonObject o = new JsonObject();
            o.addProperty("resCode", team == null ? "9999" : "0000");
            o.addProperty("resMesg", team == null ? "没有这支球队" : "成功");
            o.add("teamHistory", out);
            return json(o.toString());
        });

        // news of a type (1401 World Cup, 1407 NBA), newest first, paged; its photo and its article page
        s.route("/info/newslist.do", r -> {
            JsonArray items = s.data("odds-news.json").getAsJsonObject().getAsJsonArray(r.get("type"));
            List<JsonObject> all = new ArrayList<>();
            if (items != null) {
                items.forEach(e -> all.add(e.getAsJsonObject()));
            }
            all.sort(Comparator.comparing((JsonObject n) -> str(n, "date")).reversed());
            StringBuilder sb = new StringBuilder(el("tp", all.size()) + el("pn", num(r.get("pn"), 1)));
            for (JsonObject n : page(all, r)) {
                sb.append("<item>").append(el("id", str(n, "id"))).append(el("title", str(n, "title"))).append(el("gameId", ""))
                        .append(el("content", str(n, "content"))).append(el("typeId", r.get("type"))).append(el("createDate", str(n, "date")))
                        .append(el("visitorUrl", s.url() + "/info/newsPhoto.do?id=" + str(n, "id"))).append(el("newType", "1")).append("</item>");
            }
            return rss("0000", "成功", sb.toString());
        });
        s.route("/info/newsPhoto.do", r -> {
            BufferedImage img = new BufferedImage(96, 72, BufferedImage.TYPE_INT_RGB);
            Color c = Color.getHSBColor(Math.floorMod(r.get("id").hashCode() * 7, 12) / 12f, 0.5f, 0.8f);
            for (int y = 0; y < 72; y++) {
                for (int x = 0; x < 96; x++) {
                    img.setRGB(x, y, (x / 12 + y / 12) % 2 == 0 ? c.getRGB() : c.darker().getRGB());
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                ImageIO.write(img, "jpg", out);
            } catch (java.io.IOException e) {
                return null;
            }
            return StandInServer.bytes("image/jpeg", out.toByteArray());
        });
        s.route("/transfer/cmsInfo.do", r -> {
            for (Map.Entry<String, JsonElement> t : s.data("odds-news.json").getAsJsonObject().entrySet()) {
                for (JsonElement e : t.getValue().getAsJsonArray()) {
                    JsonObject n = e.getAsJsonObject();
                    if (str(n, "id").equals(r.get("activityId"))) {
                        return StandInServer.html("<html><head><meta charset=\"utf-8\"><title>" + esc(str(n, "title")) + "</title></head><body><h3>"
                                + esc(str(n, "title")) + "</h3><p>" + esc(str(n, "date")) + "</p><p>" + esc(str(n, "content")) + "</p></body></html>");
                    }
                }
            }
            return StandInServer.html("<html><body><p>该资讯不存在</p></body></html>");
        });
    }

    static String str(JsonObject o, String k) {
        return o.has(k) ? o.get(k).getAsString() : "";
    }

    static int num(String v, int def) {
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    static String market(String queryType, String europ, String asia, String daxiao) {
        return queryType.equals("101") ? europ : queryType.equals("102") ? asia : queryType.equals("103") ? daxiao : null;
    }

    /** The day of an oddsDate (ms of the day's start, as the app sends it); today when absent. */
    static LocalDate day(String ms) {
        return ms.isEmpty() ? LocalDate.now() : Instant.ofEpochMilli(Long.parseLong(ms)).atZone(ZoneId.systemDefault()).toLocalDate();
    }

    static LocalDate day(JsonObject m) {
        return LocalDate.now().plusDays(m.get("day").getAsInt());
    }

    static String time(JsonObject m) {
        return day(m) + " " + str(m, "time");
    }

    /** The league filter as the app sends it, "A|B|"; empty means every league. */
    static boolean inLeagues(JsonObject m, String leagues) {
        for (String l : leagues.split("\\|")) {
            if (l.equals(str(m, "league"))) {
                return true;
            }
        }
        return leagues.isEmpty();
    }

    static List<JsonObject> matches(StandInServer s, String sport, Predicate<JsonObject> keep) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.data("odds-matches.json").getAsJsonObject().getAsJsonArray(sport)) {
            if (keep.test(e.getAsJsonObject())) {
                out.add(e.getAsJsonObject());
            }
        }
        out.sort(Comparator.comparing(Odds::time));
        return out;
    }

    static <T> List<T> page(List<T> all, StandInServer.Req r) {
        int pn = Math.max(1, num(r.get("pn"), 1)), ps = Math.max(1, num(r.get("ps"), 10));
        return all.subList(Math.min(all.size(), (pn - 1) * ps), Math.min(all.size(), pn * ps));
    }

    static String paging(StandInServer.Req r, int tp) {
        return el("pn", num(r.get("pn"), 1)) + el("ps", num(r.get("ps"), 10)) + el("tp", tp);
    }

    static String leagues(List<JsonObject> ms) {
        JsonArray a = new JsonArray();
        ms.stream().map(m -> str(m, "league")).distinct().forEach(a::add);
        return a.toString();
    }

    /** Host and guest (or away) scores and half-time scores, empty before the match. */
    static String scores(String score, String half, String other) {
        String[] f = score.isEmpty() ? new String[] {"", ""} : score.split(":");
        String[] h = half.isEmpty() ? new String[] {"", ""} : half.split(":");
        return el("hostScore", f[0]) + el(other + "Score", f[1]) + el("hostHalfScore", h[0]) + el(other + "HalfScore", h[1]);
    }

    /** How the current odds moved from the opening ones: 0 unchanged, 1 up, 2 down. */
    static String state(JsonArray o, int first, int now) {
        double d = o.get(now).getAsDouble() - o.get(first).getAsDouble();
        return d > 0 ? "1" : d < 0 ? "2" : "0";
    }

    static String odd(JsonArray o, int i) {
        return String.format("%.2f", o.get(i).getAsDouble());
    }

    static String num(double v) {
        return v == Math.floor(v) ? String.valueOf((long) v) : String.valueOf(v);
    }

    static final String[] TAPES = {"平手", "平手/半球", "半球", "半球/一球", "一球", "一球/球半", "球半", "球半/两球", "两球"};

    /** A handicap in words (受 when the guest gives it), or an over/under line in goals ("2.5/3" between two). */
    static String tape(JsonArray o, int i, String kind) {
        double t = o.get(i).getAsDouble();
        int q = (int) Math.round(Math.abs(t) * 4);
        if (kind.equals("asia")) {
            return (t < 0 ? "受" : "") + (q < TAPES.length ? TAPES[q] : num(Math.abs(t)));
        }
        return q % 2 == 0 ? num(t) : num(t - 0.25) + "/" + num(t + 0.25);
    }

    static JsonObject bank(StandInServer s) {
        return s.data("odds-bank.json").getAsJsonObject();
    }

    static String org(StandInServer s, String leagueId) {
        JsonElement o = bank(s).getAsJsonObject("orgs").get(leagueId);
        return o == null ? "" : o.getAsString();
    }

    static String named(JsonArray items, String tag) {
        StringBuilder sb = new StringBuilder();
        for (JsonElement e : items) {
            sb.append("<").append(tag).append(">").append(el("id", str(e.getAsJsonObject(), "id")))
                    .append(el("name", str(e.getAsJsonObject(), "name"))).append("</").append(tag).append(">");
        }
        return sb.toString();
    }

    static String leagueList(StandInServer s, java.util.function.BiPredicate<String, JsonObject> keep) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, JsonElement> e : s.data("odds-seasons.json").getAsJsonObject().entrySet()) {
            JsonObject c = e.getValue().getAsJsonObject();
            if (keep.test(e.getKey(), c)) {
                String org = org(s, e.getKey());
                JsonElement area = bank(s).getAsJsonObject("areaNames").get(org);
                sb.append("<league>").append(el("id", e.getKey())).append(el("leagueArea", area == null ? "" : area.getAsString()))
                        .append(el("orgId", org)).append(el("type", str(c, "type"))).append(el("name", str(c, "name")))
                        .append(el("logoUrl", "")).append("</league>");
            }
        }
        return sb.toString();
    }

    /** The season the request names (its leagueId and season; the newest when season is empty), or null. */
    static JsonObject season(StandInServer s, StandInServer.Req r) {
        JsonElement c = s.data("odds-seasons.json").getAsJsonObject().get(r.get("leagueId"));
        if (c == null) {
            return null;
        }
        for (JsonElement se : c.getAsJsonObject().getAsJsonArray("seasons")) {
            if (r.get("season").isEmpty() || str(se.getAsJsonObject(), "season").equals(r.get("season"))) {
                return se.getAsJsonObject();
            }
        }
        return null;
    }

    static String seasonInfo(StandInServer s, StandInServer.Req r) {
        List<String> out = new ArrayList<>();
        s.data("odds-seasons.json").getAsJsonObject().getAsJsonObject(r.get("leagueId")).getAsJsonArray("seasons")
                .forEach(e -> out.add(str(e.getAsJsonObject(), "season")));
        return String.join(",", out);
    }

    /** Every match of a season, grouped or not. */
    static List<JsonElement> all(JsonObject season) {
        List<JsonElement> out = new ArrayList<>();
        for (JsonElement e : season.getAsJsonArray("rounds")) {
            JsonObject ro = e.getAsJsonObject();
            if (ro.has("matchs")) {
                ro.getAsJsonArray("matchs").forEach(out::add);
            } else {
                ro.getAsJsonObject("groups").entrySet().forEach(g -> g.getValue().getAsJsonArray().forEach(out::add));
            }
        }
        return out;
    }

    static List<String> teams(JsonObject season) {
        List<String> out = new ArrayList<>();
        for (JsonElement m : all(season)) {
            for (int i = 1; i <= 2; i++) {
                if (!out.contains(m.getAsJsonArray().get(i).getAsString())) {
                    out.add(m.getAsJsonArray().get(i).getAsString());
                }
            }
        }
        return out;
    }

    /** Team ids: every team of the data, numbered from 1001 in the order first met. */
    static Map<String, Integer> teamIds(StandInServer s) {
        Map<String, Integer> ids = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> c : s.data("odds-seasons.json").getAsJsonObject().entrySet()) {
            for (JsonElement se : c.getValue().getAsJsonObject().getAsJsonArray("seasons")) {
                teams(se.getAsJsonObject()).forEach(t -> ids.putIfAbsent(t, 1001 + ids.size()));
            }
        }
        return ids;
    }

    /** Schedule rows: status -1 played (with scores), 0 not started. */
    static JsonArray rows(JsonArray matches) {
        JsonArray out = new JsonArray();
        for (JsonElement e : matches) {
            JsonArray a = e.getAsJsonArray();
            boolean played = a.size() > 3;
            String[] f = played ? a.get(3).getAsString().split(":") : new String[] {"", ""};
            String[] h = played ? a.get(4).getAsString().split(":") : new String[] {"", ""};
            JsonObject o = new JsonObject();
            o.addProperty("matchTime", a.get(0).getAsString() + ":00");
            o.addProperty("hostTeamName", a.get(1).getAsString());
            o.addProperty("awayTeamName", a.get(2).getAsString());
            o.addProperty("hostScore", f[0]);
            o.addProperty("awayScore", f[1]);
            o.addProperty("hostHalfScore", h[0]);
            o.addProperty("awayHalfScore", h[1]);
            o.addProperty("status", played ? -1 : 0);
            out.add(o);
        }
        return out;
    }

    /** Standings from the played matches: 3 points a win, 1 a draw; then goal difference, goals. */
    static JsonArray table(List<JsonArray> matches, boolean rank) {
        Map<String, int[]> t = new LinkedHashMap<>(); // game, win, draw, lose, goal, loseGoal, score
        for (JsonArray m : matches) {
            for (int i = 1; i <= 2; i++) {
                t.putIfAbsent(m.get(i).getAsString(), new int[7]);
            }
            if (m.size() > 3) {
                String[] sc = m.get(3).getAsString().split(":");
                int h = Integer.parseInt(sc[0]), a = Integer.parseInt(sc[1]);
                add(t.get(m.get(1).getAsString()), h, a);
                add(t.get(m.get(2).getAsString()), a, h);
            }
        }
        List<Map.Entry<String, int[]>> rows = new ArrayList<>(t.entrySet());
        rows.sort(Comparator.comparingInt((Map.Entry<String, int[]> e) -> -e.getValue()[6])
                .thenComparingInt(e -> -(e.getValue()[4] - e.getValue()[5])).thenComparingInt(e -> -e.getValue()[4]));
        JsonArray out = new JsonArray();
        String[] keys = {"game", "winGame", "drawGame", "loseGame", "goal", "loseGoal", "score"};
        for (Map.Entry<String, int[]> e : rows) {
            JsonObject o = new JsonObject();
            o.addProperty("teamName", e.getKey());
            for (int i = 0; i < keys.length; i++) {
                o.addProperty(keys[i], String.valueOf(e.getValue()[i]));
            }
            if (rank) {
                o.addProperty("rank", String.valueOf(out.size() + 1));
            }
            out.add(o);
        }
        return out;
    }

    static void add(int[] row, int goals, int against) {
        row[0]++;
        row[goals > against ? 1 : goals == against ? 2 : 3]++;
        row[4] += goals;
        row[5] += against;
        row[6] += goals > against ? 3 : goals == against ? 1 : 0;
    }
}
