/*
 * Part of the stand-in server (see StandInServer): the endpoints of scores, each reply
 * computed from the data files in stubs/data and the request. scores-football.json and
 * scores-basketball.json hold the matches (dated in days from today), past results, events,
 * line-ups, rosters, box scores and odds. The lists pick matches by state (the days around today),
 * by day, by league and by the account's follows, and page them; ranks, standings, forms and
 * head-to-head records are computed from the results (finished matches count as results); odds
 * states, handicap texts and bet shares are computed from the first and current odds. A follow is
 * kept on the account ("follows", the matchBetIds).
 */
package standin;

import static standin.StandInServer.el;
import static standin.StandInServer.json;
import static standin.StandInServer.rss;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

class Scores {

    /** One result: day from today, league, host, guest, score and half-time score. */
    static class Rec {
        final int day, hs, gs, hh, gh;
        final String league, host, guest;

        Rec(int day, String league, String host, String guest, int hs, int gs, int hh, int gh) {
            this.day = day;
            this.league = league;
            this.host = host;
            this.guest = guest;
            this.hs = hs;
            this.gs = gs;
            this.hh = hh;
            this.gh = gh;
        }

        boolean has(String team) {
            return host.equals(team) || guest.equals(team);
        }
    }

    static final String[] STATES = {"已完场", "未开赛", "上半场", "中场", "下半场", "加时", "推迟", "中断", "腰斩", "待定"};
    static final String[] EVENTS = {"", "进球", "红牌", "黄牌", "", "", "", "点球", "乌龙球", "两黄变红"};
    static final String[] TAPES = {"平手", "平手/半球", "半球", "半球/一球", "一球", "一球/球半", "球半", "球半/两球", "两球"};

    static void register(StandInServer s) {
        JsonObject fb = s.data("scores-football.json").getAsJsonObject();
        JsonObject bk = s.data("scores-basketball.json").getAsJsonObject();
        List<Rec> fbRecs = new ArrayList<>(), bkRecs = new ArrayList<>();
        for (JsonElement e : fb.getAsJsonArray("records")) {
            JsonArray a = e.getAsJsonArray();
            fbRecs.add(new Rec(a.get(0).getAsInt(), a.get(1).getAsString(), a.get(2).getAsString(), a.get(3).getAsString(),
                    a.get(4).getAsInt(), a.get(5).getAsInt(), a.get(6).getAsInt(), a.get(7).getAsInt()));
        }
        for (JsonObject m : matches(fb)) {
            if (kind(m, false) == 3) {
                JsonArray sc = m.getAsJsonArray("score");
                fbRecs.add(new Rec(day(m), str(m, "league"), str(m, "host"), str(m, "guest"), sc.get(0).getAsInt(), sc.get(1).getAsInt(),
                        sc.get(2).getAsInt(), sc.get(3).getAsInt()));
            }
        }
        for (JsonElement e : bk.getAsJsonArray("records")) {
            JsonArray a = e.getAsJsonArray();
            bkRecs.add(new Rec(a.get(0).getAsInt(), a.get(1).getAsString(), a.get(2).getAsString(), a.get(3).getAsString(),
                    a.get(4).getAsInt(), a.get(5).getAsInt(), 0, 0));
        }
        for (JsonObject m : matches(bk)) {
            if (kind(m, true) == 3) {
                bkRecs.add(new Rec(day(m), str(m, "league"), str(m, "host"), str(m, "away"), total(m, 0), total(m, 1), 0, 0));
            }
        }

        // 比分列表: matchType 0-3 state tabs, 4/5 one day's results/schedule, 6 league filter, 8 follows
        s.route("/info/queryMatchList.do", r -> {
            Set<String> leagues = new LinkedHashSet<>(), f = follows(s, s.accounts.session(r.get("sid")));
            List<JsonObject> rows = select(fb, r, f, false, leagues);
            if (rows == null) {
                return r.get("matchType").equals("8") ? rss("1111", "用户未登录", null) : rss("9999", "参数错误", null);
            }
            JsonObject o = page(r, rows, leagues, fb, f == null ? 0 : f.size(), m -> footballRow(fb, fbRecs, m, f));
            return rss("0000", "成功", el("matchList", o.toString()));
        });
        s.route("/score/queryBKMatchList.do", r -> {
            Set<String> leagues = new LinkedHashSet<>(), f = follows(s, s.accounts.session(r.get("sid")));
            List<JsonObject> rows = select(bk, r, f, true, leagues);
            if (rows == null) {
                return r.get("matchType").equals("8") ? reply("1111", "用户未登录") : reply("9999", "参数错误");
            }
            JsonObject o = page(r, rows, leagues, bk, f == null ? 0 : f.size(), m -> basketballRow(bk, bkRecs, m, f));
            o.addProperty("resCode", "0000");
            o.addProperty("resMesg", "成功");
            return json(o.toString());
        });

        // 关注 / 取消关注: kept on the account; the reply carries the account's follow count
        s.route("/info/addUserFocusMatch.do", r -> follow(s, fb, bk, r, true));
        s.route("/info/userCancelFocusMatch.do", r -> follow(s, fb, bk, r, false));

        // 足球详情: 实况 (events)
        s.route("/info/queryMatchEvent.do", r -> {
            JsonObject m = find(fb, r.get("matchBetId"));
            if (m == null) {
                return rss("9999", "比赛不存在", null);
            }
            JsonArray list = new JsonArray();
            for (JsonElement e : arr(fb.getAsJsonObject("events"), str(m, "bet"))) {
                JsonArray v = e.getAsJsonArray();
                JsonObject o = new JsonObject();
                o.addProperty("timePoint", v.get(0).getAsString());
                o.addProperty("eventType", v.get(1).getAsInt());
                o.addProperty("eventDesc", EVENTS[v.get(1).getAsInt()]);
                o.addProperty("isHome", v.get(2).getAsInt());
                o.addProperty("playerName", v.get(3).getAsString());
                list.add(o);
            }
            return rss("0000", "成功", el("value", list.toString()));
        });
        // 阵容: the two teams' line-ups, by line (1 forwards .. 4 goalkeeper)
        s.route("/info/queryTeamPlayer.do", r -> {
            JsonObject m = find(fb, r.get("matchBetId"));
            if (m == null) {
                return rss("9999", "比赛不存在", null);
            }
            JsonObject o = new JsonObject();
            for (int line = 0; line < 4; line++) {
                JsonObject l = new JsonObject();
                l.add("host", line(fb, str(m, "host"), line));
                l.add("guest", line(fb, str(m, "guest"), line));
                o.add(String.valueOf(line + 1), l);
            }
            return rss("0000", "成功", el("value", o.toString()));
        });
        // 分析: head-to-head and both teams' recent results before the match
        s.route("/info/querySportRecordList.do", r -> {
            JsonObject m = find(fb, r.get("matchBetId"));
            if (m == null) {
                return rss("9999", "比赛不存在", null);
            }
            String host = str(m, "host"), guest = str(m, "guest");
            List<Rec> h2h = recent(fbRecs, day(m), x -> x.has(host) && x.has(guest), 10);
            List<Rec> hostRecs = recent(fbRecs, day(m), x -> x.has(host), 10), guestRecs = recent(fbRecs, day(m), x -> x.has(guest), 10);
            return rss("0000", "成功", el("newAgainstRecordDesc", desc(h2h, host)) + el("newHostLeagueResultDesc", desc(hostRecs, host))
                    + el("newQwarLeagueResultDesc", desc(guestRecs, guest)) + items(fb, "againstRecord", h2h) + items(fb, "hostRecord", hostRecs)
                    + items(fb, "awayRecord", guestRecs));
        });
        // 积分: a league's standings of both teams (rankType 1), a cup's recent results (rankType 2)
        s.route("/info/queryTeamScore.do", r -> {
            JsonObject m = find(fb, r.get("matchBetId"));
            if (m == null) {
                return rss("9999", "比赛不存在", null);
            }
            String host = str(m, "host"), guest = str(m, "guest");
            if (fb.getAsJsonObject("leagues").getAsJsonObject(str(m, "league")).get("type").getAsInt() == 1) {
                List<Rec> recs = season(fbRecs, m);
                return rss("0000", "成功", el("rankType", 1) + "<hostTeamScore>" + standing(recs, host) + "</hostTeamScore><guestTeamScore>"
                        + standing(recs, guest) + "</guestTeamScore>");
            }
            StringBuilder x = new StringBuilder(el("rankType", 2));
            for (String team : new String[] {host, guest}) {
                String tag = team.equals(host) ? "hostTeamScore" : "guestTeamScore";
                for (Rec c : recent(fbRecs, day(m), c -> c.has(team), 5)) {
                    x.append("<").append(tag).append(">").append(el("matchTime", date(c.day)) + el("hostTeamName", c.host) + el("awayTeamName", c.guest)
                            + el("hostScore", c.hs) + el("hostHalfScore", c.hh) + el("awayScore", c.gs) + el("awayHalfScore", c.gh)).append("</").append(tag).append(">");
                }
            }
            return rss("0000", "成功", x.toString());
        });
        // 赔率: queryType 1 all three kinds (the match detail), 2 欧赔, 3 亚盘, 4 大小球 (the full list)
        s.route("/info/queryMatchOddsInfo.do", r -> {
            JsonObject m = find(fb, r.get("matchBetId"));
            JsonObject odds = m != null ? fb.getAsJsonObject("odds").getAsJsonObject(str(m, "bet")) : oddsListMatch(s, "football", r.get("matchBetId"));
            int type = intOr(r.get("queryType"), 0);
            if (m == null && odds == null || type < 1 || type > 4) {
                return rss("9999", m == null && odds == null ? "比赛不存在" : "参数错误", null);
            }
            StringBuilder x = new StringBuilder(el("betProportion", share(odds, "euro", 4)));
            String[] kinds = {"euro", "asia", "daxiao"}, tags = {"europOddsList", "asiaOddsList", "daxiaoOddsList"};
            for (int k = 0; k < 3; k++) {
                if (type != 1 && type != k + 2) {
                    continue;
                }
                x.append("<").append(tags[k]).append(">");
                for (JsonElement e : arr(odds, kinds[k])) {
                    JsonArray v = e.getAsJsonArray();
                    x.append("<item>").append(el("companyName", v.get(0).getAsString()));
                    if (k == 0) {
                        x.append(el("firstWinOdds", odd(v, 1)) + el("firstDrowOdds", odd(v, 2)) + el("firstLoseOdds", odd(v, 3)) + el("winOdds", odd(v, 4))
                                + el("drowOdds", odd(v, 5)) + el("loseOdds", odd(v, 6)) + el("winState", state(v, 1)) + el("drowState", state(v, 2))
                                + el("loseState", state(v, 3)));
                    } else {
                        x.append(el("firstHostOdds", odd(v, 1)) + el("firstTape", tape(v, 2, k)) + el("firstTapeStr", tape(v, 2, k)) + el("firstAwayOdds", odd(v, 3))
                                + el("hostOdds", odd(v, 4)) + el("tape", tape(v, 5, k)) + el("tapeStr", tape(v, 5, k)) + el("awayOdds", odd(v, 6))
                                + el("hostOddsState", state(v, 1)) + el("tapeState", state(v, 2)) + el("awayOddsState", state(v, 3)));
                    }
                    x.append("</item>");
                }
                x.append("</").append(tags[k]).append(">");
            }
            return rss("0000", "成功", x.toString());
        });

        // 篮球详情: 直播 (quarters, team stats, leaders)
        s.route("/score/queryMatchLiveInfo.do", r -> {
            // a refusal carries the (empty) score and stats too: the parser reads them whatever the code
            JsonObject m = find(bk, r.get("matchBetId")), score = new JsonObject(), stat = new JsonObject();
            score.addProperty("index", m == null ? "" : m.get("status").getAsString());
            score.addProperty("desc", m == null ? "" : onTime(m));
            String[] sides = {"host", "away"};
            for (int i = 0; i < 2; i++) {
                JsonObject side = new JsonObject();
                JsonArray q = m != null && m.has("q") ? m.getAsJsonArray("q").get(i).getAsJsonArray() : new JsonArray();
                for (int n = 0; n < 4; n++) {
                    side.addProperty(sides[i] + "Q" + (n + 1) + "Score", n < q.size() ? q.get(n).getAsString() : "");
                }
                side.addProperty(sides[i] + "Score", q.size() > 0 ? String.valueOf(total(m, i)) : "");
                score.add(sides[i], side);
                if (m != null && m.has("box")) {
                    stat.add(sides[i], boxScore(m, sides[i], total(m, i)));
                }
            }
            JsonObject o = m == null ? head("9999", "比赛不存在") : head("0000", "成功");
            o.add("scoreInfo", score);
            o.add("playerStatInfo", stat);
            return json(o.toString());
        });
        // 阵容: both teams' starters, reserves and injuries (team1 = host)
        s.route("/score/queryBKPlayerList.do", r -> {
            JsonObject m = find(bk, r.get("matchBetId"));
            if (m == null) {
                return reply("9999", "比赛不存在");
            }
            JsonObject injury = new JsonObject(), players = new JsonObject();
            String[] ids = {str(m, "host"), str(m, "away")};
            for (int i = 0; i < 2; i++) {
                JsonObject team = bk.getAsJsonObject("teams").getAsJsonObject(ids[i]);
                injury.addProperty("team" + (i + 1) + "Id", ids[i]);
                players.addProperty("team" + (i + 1) + "Id", ids[i]);
                JsonArray hurt = new JsonArray();
                for (JsonElement e : arr(team, "injuries")) {
                    JsonArray v = e.getAsJsonArray();
                    JsonObject p = new JsonObject();
                    p.addProperty("playerName", v.get(0).getAsString());
                    p.addProperty("position", v.get(1).getAsString());
                    p.addProperty("injuryDate", date(v.get(2).getAsInt()));
                    p.addProperty("reason", v.get(3).getAsString());
                    p.addProperty("remark", "");
                    hurt.add(p);
                }
                injury.add("team" + (i + 1) + "Injury", hurt);
                JsonObject group = new JsonObject();
                group.add("teamStarter", roster(team, "starters"));
                group.add("teamReserve", roster(team, "reserves"));
                JsonArray g = new JsonArray();
                g.add(group);
                players.add("team" + (i + 1) + "Player", g);
            }
            JsonObject o = head("0000", "成功");
            o.add("injuryList", injury);
            o.add("playerList", players);
            return json(o.toString());
        });
        // 分析: the two teams' recent results, head-to-head and league ranks before the match
        s.route("/score/queryBKAnalysis.do", r -> {
            JsonObject m = find(bk, r.get("matchBetId"));
            if (m == null) {
                return reply("9999", "比赛不存在");
            }
            String host = r.get("hostTeamId"), away = r.get("awayTeamId");
            List<Rec> inLeague = season(bkRecs, m);
            JsonObject o = head("0000", "成功"), rank = new JsonObject();
            o.add("hostMilitInfo", milit(bk, "hostMilit", recent(bkRecs, day(m), x -> x.has(host), 10), host));
            o.add("awayMilitInfo", milit(bk, "awayMilit", recent(bkRecs, day(m), x -> x.has(away), 10), away));
            o.add("historyInfo", milit(bk, "historyRecord", recent(bkRecs, day(m), x -> x.has(host) && x.has(away), 10), host));
            rank.add("hostLeagueRank", leagueRank(bk, inLeague, host));
            rank.add("awayLeagueRank", leagueRank(bk, inLeague, away));
            o.add("leagueRankInfo", rank);
            return json(o.toString());
        });
        // 赔率: queryType 1 all three kinds, 2 欧赔, 3 让分, 4 大小分
        s.route("/score/queryBKMatchOddsInfo.do", r -> {
            JsonObject m = find(bk, r.get("matchBetId"));
            JsonObject odds = m != null ? bk.getAsJsonObject("odds").getAsJsonObject(str(m, "bet")) : oddsListMatch(s, "basketball", r.get("matchBetId"));
            int type = intOr(r.get("queryType"), 0);
            if (m == null && odds == null || type < 1 || type > 4) {
                return reply("9999", m == null && odds == null ? "比赛不存在" : "参数错误");
            }
            JsonObject o = head("0000", "成功");
            o.addProperty("betProportion", share(odds, "eu", 3));
            String[] kinds = {"eu", "rf", "dx"}, keys = {"europ", "rfOdd", "dxOdd"};
            for (int k = 0; k < 3; k++) {
                if (type != 1 && type != k + 2) {
                    continue;
                }
                JsonArray list = new JsonArray();
                for (JsonElement e : arr(odds, kinds[k])) {
                    JsonArray v = e.getAsJsonArray();
                    JsonObject row = new JsonObject();
                    row.addProperty("comName", v.get(0).getAsString());
                    if (k == 0) {
                        row.addProperty("hostFirstOdd", odd(v, 1));
                        row.addProperty("awayFirstOdd", odd(v, 2));
                        row.addProperty("hostOdd", odd(v, 3));
                        row.addProperty("awayOdd", odd(v, 4));
                        row.addProperty("winState", sign(v, 1, 3));
                        row.addProperty("loseState", sign(v, 2, 4));
                    } else {
                        row.addProperty("hostFirstOdd", odd(v, 1));
                        row.addProperty("firsttape", points(v.get(2).getAsDouble(), k == 1));
                        row.addProperty("awayFirstOdd", odd(v, 3));
                        row.addProperty("hostOdd", odd(v, 4));
                        row.addProperty("tape", points(v.get(5).getAsDouble(), k == 1));
                        row.addProperty("awayOdd", odd(v, 6));
                        row.addProperty("hostOddsState", state(v, 1));
                        row.addProperty("tapeState", state(v, 2));
                        row.addProperty("awayOddsState", state(v, 3));
                    }
                    list.add(row);
                }
                o.add(keys[k], list);
            }
            return json(o.toString());
        });
    }

    /** The matches a list asks for (sorted by time), or null for an unknown matchType or follows without a login. */
    static List<JsonObject> select(JsonObject d, StandInServer.Req r, Set<String> followed, boolean bk, Set<String> leagues) {
        int type = intOr(r.get("matchType"), -1), tab = type, day = Integer.MIN_VALUE;
        Set<String> chosen = new HashSet<>();
        if (type == 6) {
            tab = 0;
            for (String part : r.get("filters").split("\\|")) {
                if (part.startsWith("_")) {
                    tab = intOr(part.substring(1), 0);
                } else if (!part.isEmpty()) {
                    chosen.add(part);
                }
            }
        } else if (type == 4 || type == 5) {
            try {
                day = (int) ChronoUnit.DAYS.between(LocalDate.now(), Instant.ofEpochMilli(Long.parseLong(r.get("matchDate"))).atZone(ZoneId.systemDefault()).toLocalDate());
            } catch (NumberFormatException e) {
                return null;
            }
        } else if (type < 0 || type > 3 && type != 8 || type == 8 && followed == null) {
            return null;
        }
        List<JsonObject> base = new ArrayList<>();
        for (JsonObject m : matches(d)) {
            int k = kind(m, bk);
            boolean in = type == 8 ? followed.contains(str(m, "bet"))
                    : type == 4 ? day(m) == day && k == 3
                    : type == 5 ? day(m) == day && k != 3
                    : Math.abs(day(m)) <= 1 && (tab < 1 || tab > 3 || k == tab);
            if (in) {
                base.add(m);
            }
        }
        base.sort(Comparator.comparing(m -> date(day(m)) + str(m, "time")));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject m : base) {
            leagues.add(str(m, "league"));
            if (type != 6 || chosen.contains(leagueName(d, m, bk))) {
                rows.add(m);
            }
        }
        return rows;
    }

    /** One page of the rows (pn, ps), with the paging numbers, the league list and the follow count. */
    static JsonObject page(StandInServer.Req r, List<JsonObject> rows, Set<String> leagues, JsonObject d, int focusCount,
            java.util.function.Function<JsonObject, JsonObject> row) {
        int pn = Math.max(1, intOr(r.get("pn"), 1)), ps = Math.max(1, intOr(r.get("ps"), 8));
        JsonObject o = new JsonObject();
        JsonArray list = new JsonArray(), ls = new JsonArray();
        for (JsonObject m : rows.subList(Math.min(rows.size(), (pn - 1) * ps), Math.min(rows.size(), pn * ps))) {
            list.add(row.apply(m));
        }
        boolean bk = d.has("teams");
        for (String id : leagues) {
            JsonObject lg = d.getAsJsonObject("leagues").getAsJsonObject(id), l = new JsonObject();
            l.addProperty("leagueId", bk ? str(lg, "id") : id);
            l.addProperty("leagueLevel", str(lg, "level"));
            l.addProperty("leagueName", bk ? id : str(lg, "name"));
            ls.add(l);
        }
        o.addProperty("focusCount", String.valueOf(focusCount));
        o.addProperty("pn", pn);
        o.addProperty("ps", ps);
        o.addProperty("tp", rows.size());
        o.add("leagueList", ls);
        o.add("matchList", list);
        return o;
    }

    static JsonObject footballRow(JsonObject fb, List<Rec> recs, JsonObject m, Set<String> followed) {
        JsonObject o = new JsonObject(), lg = fb.getAsJsonObject("leagues").getAsJsonObject(str(m, "league"));
        JsonArray sc = m.has("score") ? m.getAsJsonArray("score") : null;
        boolean league = lg.get("type").getAsInt() == 1;
        List<Rec> table = season(recs, m);
        o.addProperty("id", str(m, "bet"));
        o.addProperty("matchBetId", str(m, "bet"));
        o.addProperty("leagueId", str(m, "league"));
        o.addProperty("leagueName", str(lg, "name"));
        o.addProperty("leagueType", lg.get("type").getAsInt());
        o.addProperty("matchTime", date(day(m)) + " " + str(m, "time"));
        o.addProperty("hostTeamName", str(m, "host"));
        o.addProperty("guestTeamName", str(m, "guest"));
        o.addProperty("hostRank", league ? rank(table(table, 0, 0), str(m, "host"), false) : "");
        o.addProperty("guestRank", league ? rank(table(table, 0, 0), str(m, "guest"), false) : "");
        o.addProperty("letPoint", str(m, "let"));
        o.addProperty("matchStateIndex", m.get("state").getAsInt());
        o.addProperty("matchStateDesc", STATES[m.get("state").getAsInt() + 1]);
        o.addProperty("onTime", str(m, "onTime"));
        o.addProperty("halfStartTime", "");
        o.addProperty("hostScore", sc == null ? "" : sc.get(0).getAsString());
        o.addProperty("guestScore", sc == null ? "" : sc.get(1).getAsString());
        o.addProperty("hostHalfScore", sc == null ? "" : sc.get(2).getAsString());
        o.addProperty("guestHalfScore", sc == null ? "" : sc.get(3).getAsString());
        o.addProperty("focusState", followed != null && followed.contains(str(m, "bet")) ? 1 : 0);
        return o;
    }

    static JsonObject basketballRow(JsonObject bk, List<Rec> recs, JsonObject m, Set<String> followed) {
        JsonObject o = new JsonObject(), lg = bk.getAsJsonObject("leagues").getAsJsonObject(str(m, "league"));
        JsonObject teams = bk.getAsJsonObject("teams");
        List<Rec> table = season(recs, m);
        int status = m.get("status").getAsInt(), q = m.has("q") ? m.getAsJsonArray("q").get(0).getAsJsonArray().size() : 0;
        boolean quarter = status > 50 && status < 55;
        o.addProperty("matchBetId", str(m, "bet"));
        o.addProperty("matchTime", date(day(m)) + " " + str(m, "time"));
        o.addProperty("leagueName", str(m, "league"));
        o.addProperty("leagueType", str(lg, "type"));
        o.addProperty("onTime", onTime(m));
        o.addProperty("remainTime", "");
        o.addProperty("quarters", String.valueOf(q));
        String[] sides = {"host", "away"};
        for (int i = 0; i < 2; i++) {
            String id = str(m, sides[i]), alliance = str(teams.getAsJsonObject(id), "alliance");
            Map<String, int[]> t = table(table, 0, 0);
            t.keySet().removeIf(k -> !str(teams.getAsJsonObject(k), "alliance").equals(alliance));
            String rank = rank(t, id, true);
            o.addProperty(sides[i] + "TeamName", str(teams.getAsJsonObject(id), "name"));
            o.addProperty(sides[i] + "TeamId", id);
            o.addProperty(sides[i] + "Rank", rank.isEmpty() ? "" : alliance.substring(0, 1) + rank);
            o.addProperty(sides[i] + "Score", status == 50 ? "" : String.valueOf(total(m, i)));
            o.addProperty(sides[i] + "QScore", quarter ? m.getAsJsonArray("q").get(i).getAsJsonArray().get(q - 1).getAsString() : "null");
            o.addProperty(sides[i] + "OverTimeScore", "");
        }
        o.addProperty("minOdd", str(m, "minOdd"));
        o.addProperty("overTimeCount", "0");
        o.addProperty("focusState", followed != null && followed.contains(str(m, "bet")) ? 1 : 0);
        o.addProperty("matchStatus", status);
        return o;
    }

    static StandInServer.Reply follow(StandInServer s, JsonObject fb, JsonObject bk, StandInServer.Req r, boolean add) {
        JsonObject a = s.accounts.session(r.get("sid"));
        if (a == null) {
            return rss("1111", "用户未登录", null);
        }
        String id = r.get("matchBetId");
        if (find(fb, id) == null && find(bk, id) == null) {
            return rss("9999", "比赛不存在", null);
        }
        synchronized (s.accounts) {
            Set<String> f = follows(s, a);
            if (add) {
                f.add(id);
            } else {
                f.remove(id);
            }
            JsonArray keep = new JsonArray();
            f.forEach(keep::add);
            a.add("follows", keep);
            return rss("0000", add ? "关注成功" : "取消关注成功", el("focusCount", f.size()));
        }
    }

    /** The account's followed matchBetIds (a copy), or null without an account. */
    static Set<String> follows(StandInServer s, JsonObject a) {
        if (a == null) {
            return null;
        }
        synchronized (s.accounts) {
            Set<String> f = new LinkedHashSet<>();
            for (JsonElement e : arr(a, "follows")) {
                f.add(e.getAsString());
            }
            return f;
        }
    }

    /** 1 live, 2 not started, 3 finished, 0 put off. */
    static int kind(JsonObject m, boolean bk) {
        int st = m.get(bk ? "status" : "state").getAsInt();
        if (bk) {
            return st == -50 ? 3 : st == 50 ? 2 : st > 50 && st < 56 || st >= 60 && st <= 70 ? 1 : 0;
        }
        return st == -1 ? 3 : st == 0 ? 2 : st >= 1 && st <= 4 ? 1 : 0;
    }

    static String onTime(JsonObject m) {
        int st = m.get("status").getAsInt();
        return st == 50 ? "未开赛" : st == -50 ? "已完场" : str(m, "onTime");
    }

    /** The results before the day that pass the test, the latest first, at most n. */
    static List<Rec> recent(List<Rec> recs, int before, Predicate<Rec> test, int n) {
        List<Rec> out = new ArrayList<>();
        for (Rec c : recs) {
            if (c.day < before && test.test(c)) {
                out.add(c);
            }
        }
        out.sort(Comparator.comparingInt((Rec c) -> -c.day));
        return out.subList(0, Math.min(n, out.size()));
    }

    /** The season of the match's league before it: its results of the last 120 days. */
    static List<Rec> season(List<Rec> recs, JsonObject m) {
        return recent(recs, day(m), x -> x.league.equals(str(m, "league")) && x.day > day(m) - 120, 1000);
    }

    /**
     * A table: team -> [games, won, drawn, lost, for, against, points]; side 0 all, 1 home only, 2 away
     * only; half 0 the full match, 1 the first half, 2 the second.
     */
    static Map<String, int[]> table(List<Rec> recs, int side, int half) {
        Map<String, int[]> t = new LinkedHashMap<>();
        for (Rec c : recs) {
            int h = half == 0 ? c.hs : half == 1 ? c.hh : c.hs - c.hh, g = half == 0 ? c.gs : half == 1 ? c.gh : c.gs - c.gh;
            if (side != 2) {
                add(t, c.host, h, g);
            }
            if (side != 1) {
                add(t, c.guest, g, h);
            }
        }
        return t;
    }

    static void add(Map<String, int[]> t, String team, int f, int a) {
        int[] v = t.computeIfAbsent(team, k -> new int[7]);
        v[0]++;
        v[f > a ? 1 : f == a ? 2 : 3]++;
        v[4] += f;
        v[5] += a;
        v[6] += f > a ? 3 : f == a ? 1 : 0;
    }

    /** The team's place in the table ("" when it has no result): by points, goal difference, goals; basketball by win rate. */
    static String rank(Map<String, int[]> t, String team, boolean bk) {
        if (!t.containsKey(team)) {
            return "";
        }
        List<String> order = new ArrayList<>(t.keySet());
        order.sort(Comparator.comparingInt((String k) -> bk ? -t.get(k)[1] * 1000 / t.get(k)[0] : -t.get(k)[6])
                .thenComparingInt(k -> t.get(k)[5] - t.get(k)[4]).thenComparingInt(k -> -t.get(k)[4]));
        return String.valueOf(order.indexOf(team) + 1);
    }

    /** One team's standings block (rankType 1): all, home, away, the last six, the two halves. */
    static String standing(List<Rec> recs, String team) {
        StringBuilder x = new StringBuilder();
        String[] prefix = {"", "host", "away", "firstHalf", "secondHalf"};
        Map<String, int[]>[] tables = new Map[] {table(recs, 0, 0), table(recs, 1, 0), table(recs, 2, 0), table(recs, 0, 1), table(recs, 0, 2)};
        for (int i = 0; i < 5; i++) {
            int[] v = tables[i].getOrDefault(team, new int[7]);
            String p = prefix[i];
            String[] names = i > 2 ? new String[] {null, p + "Win", p + "Draw", p + "Lose", p + "Goal", p + "LoseGoal", p + "Score"}
                    : p.isEmpty() ? new String[] {"game", "winGame", "drawGame", "loseGame", "goal", "loseGoal", "score"}
                    : new String[] {p + "Game", p + "WinGame", p + "DrawGame", p + "LoseGame", p + "Goal", p + "LoseGoal", p + "Score"};
            for (int k = 0; k < 7; k++) {
                if (names[k] != null) {
                    x.append(el(names[k], v[k]));
                }
            }
            String rank = rank(tables[i], team, false);
            x.append(el(p.isEmpty() ? "rank" : p + "Rank", rank.isEmpty() ? "-" : rank));
        }
        int[] six = table(recent(recs, Integer.MAX_VALUE, c -> c.has(team), 6), 0, 0).getOrDefault(team, new int[7]);
        return x + el("win", six[1]) + el("draw", six[2]) + el("lose", six[3]) + el("goal6", six[4]) + el("loseGoal6", six[5]);
    }

    /** "team,games,won,drawn,lost,for,against" of the team over the results. */
    static String desc(List<Rec> recs, String team) {
        int[] v = table(recs, 0, 0).getOrDefault(team, new int[7]);
        return team + "," + v[0] + "," + v[1] + "," + v[2] + "," + v[3] + "," + v[4] + "," + v[5];
    }

    static String items(JsonObject fb, String tag, List<Rec> recs) {
        StringBuilder x = new StringBuilder("<" + tag + ">");
        for (Rec c : recs) {
            x.append("<item>").append(el("matchTime", date(c.day)) + el("leagueName", fb.getAsJsonObject("leagues").getAsJsonObject(c.league).get("name").getAsString())
                    + el("hostTeamName", c.host) + el("awayTeamName", c.guest) + el("hostScore", c.hs) + el("awayScore", c.gs)).append("</item>");
        }
        return x + "</" + tag + ">";
    }

    static JsonArray line(JsonObject fb, String team, int line) {
        JsonArray lines = arr(fb.getAsJsonObject("lineups"), team);
        return line < lines.size() ? lines.get(line).getAsJsonArray() : new JsonArray();
    }

    /** A basketball side's totals and leaders from the box score. */
    static JsonObject boxScore(JsonObject m, String side, int points) {
        JsonArray box = m.getAsJsonObject("box").getAsJsonArray(side), stat = m.getAsJsonObject("stat").getAsJsonArray(side);
        JsonObject o = new JsonObject();
        int[] sum = new int[6];
        String[] tops = {"", "topScore", "topRebound", "topAssis", "topSteal", "topBlock"};
        for (int k = 1; k < 6; k++) {
            int best = 0;
            for (JsonElement e : box) {
                sum[k] += e.getAsJsonArray().get(k).getAsInt();
                best = Math.max(best, e.getAsJsonArray().get(k).getAsInt());
            }
            JsonArray top = new JsonArray();
            for (JsonElement e : box) {
                if (e.getAsJsonArray().get(k).getAsInt() == best) {
                    JsonObject p = new JsonObject();
                    p.addProperty("playerName", e.getAsJsonArray().get(0).getAsString());
                    p.addProperty("topNum", String.valueOf(best));
                    top.add(p);
                }
            }
            o.add(tops[k], top);
        }
        o.addProperty("sumScore", String.valueOf(points));
        o.addProperty("sumBlock", String.valueOf(sum[5]));
        o.addProperty("sumReBound", String.valueOf(sum[2]));
        o.addProperty("shootPercent", stat.get(0).getAsString());
        o.addProperty("freeThrowPercent", stat.get(1).getAsString());
        o.addProperty("shoot3Percent", stat.get(2).getAsString());
        o.addProperty("sumFoul", stat.get(3).getAsString());
        o.addProperty("sumMisPlay", stat.get(4).getAsString());
        return o;
    }

    static JsonArray roster(JsonObject team, String key) {
        JsonArray out = new JsonArray();
        for (JsonElement e : arr(team, key)) {
            JsonObject p = new JsonObject();
            p.addProperty("playerName", e.getAsJsonArray().get(0).getAsString());
            p.addProperty("position", e.getAsJsonArray().get(1).getAsString());
            out.add(p);
        }
        return out;
    }

    /** A basketball list of results with its "team,games,won,0,lost,for,against" line. */
    static JsonObject milit(JsonObject bk, String key, List<Rec> recs, String team) {
        JsonObject o = new JsonObject(), teams = bk.getAsJsonObject("teams");
        JsonArray rows = new JsonArray();
        for (Rec c : recs) {
            JsonObject row = new JsonObject();
            row.addProperty("leagueName", c.league);
            row.addProperty("matchDate", date(c.day));
            row.addProperty("hostName", str(teams.getAsJsonObject(c.host), "name"));
            row.addProperty("awayName", str(teams.getAsJsonObject(c.guest), "name"));
            row.addProperty("hostScore", String.valueOf(c.hs));
            row.addProperty("awayScore", String.valueOf(c.gs));
            rows.add(row);
        }
        String name = teams.has(team) ? str(teams.getAsJsonObject(team), "name") : team;
        o.addProperty(key.equals("historyRecord") ? "historyRecordDesc" : key + "Des", desc(recs, team).replaceFirst("^[^,]*", name));
        o.add(key, rows);
        return o;
    }

    /** A basketball team's league record at home and away, its averages and its ranks in its conference. */
    static JsonObject leagueRank(JsonObject bk, List<Rec> recs, String team) {
        JsonObject o = new JsonObject(), teams = bk.getAsJsonObject("teams"), t = teams.getAsJsonObject(team);
        String alliance = t == null ? "" : str(t, "alliance");
        JsonArray shoot = t == null ? new JsonArray() : arr(t, "shoot");
        String[] keys = {"hostShoot", "hostShootHit", "hostShoot3", "hostShootHit3", "hostRebound", "awayShoot", "awayShootHit", "awayShoot3", "awayShootHit3", "awayRebound"};
        for (int i = 0; i < keys.length; i++) {
            o.addProperty(keys[i], i < shoot.size() ? shoot.get(i).getAsString() : "0");
        }
        Map<String, int[]>[] tables = new Map[] {table(recs, 0, 0), table(recs, 1, 0), table(recs, 2, 0)};
        String[] ranks = {"allRank", "hostRank", "awayRank"};
        for (int i = 0; i < 3; i++) {
            tables[i].keySet().removeIf(k -> !str(teams.getAsJsonObject(k), "alliance").equals(alliance));
            o.addProperty(ranks[i], rank(tables[i], team, true));
        }
        int[] home = tables[1].getOrDefault(team, new int[7]), away = tables[2].getOrDefault(team, new int[7]);
        o.addProperty("alliance", alliance);
        o.addProperty("hostWin", String.valueOf(home[1]));
        o.addProperty("hostLose", String.valueOf(home[3]));
        o.addProperty("awayWin", String.valueOf(away[1]));
        o.addProperty("awayLose", String.valueOf(away[3]));
        o.addProperty("hostScore", String.valueOf(home[0] == 0 ? 0 : home[4] / home[0]));
        o.addProperty("hostLostScore", String.valueOf(home[0] == 0 ? 0 : home[5] / home[0]));
        o.addProperty("awayScore", String.valueOf(away[0] == 0 ? 0 : away[4] / away[0]));
        o.addProperty("awayLoseScore", String.valueOf(away[0] == 0 ? 0 : away[5] / away[0]));
        return o;
    }

    /** The bet shares in whole percents ("h,d,a" or "h,a"): the current odds (the columns from "from" on), averaged over the companies, as chances. */
    static String share(JsonObject odds, String kind, int from) {
        JsonArray rows = arr(odds, kind);
        if (rows.size() == 0) {
            return "";
        }
        int n = rows.get(0).getAsJsonArray().size() - from;
        double[] p = new double[n];
        double sum = 0;
        for (int i = 0; i < n; i++) {
            double avg = 0;
            for (JsonElement e : rows) {
                avg += e.getAsJsonArray().get(from + i).getAsDouble() / rows.size();
            }
            p[i] = 1 / avg;
            sum += p[i];
        }
        StringBuilder x = new StringBuilder();
        int left = 100;
        for (int i = 0; i < n; i++) {
            int v = i == n - 1 ? left : (int) Math.round(p[i] / sum * 100);
            left -= v;
            x.append(i == 0 ? "" : ",").append(v);
        }
        return x.toString();
    }

    static String odd(JsonArray v, int i) {
        return String.format("%.2f", v.get(i).getAsDouble());
    }

    /** 1 up, -1 down, 0 the same: column i (of the first three) against its current value. */
    static int state(JsonArray v, int i) {
        return sign(v, i, i + 3);
    }

    static int sign(JsonArray v, int first, int now) {
        return (int) Math.signum(v.get(now).getAsDouble() - v.get(first).getAsDouble());
    }

    /** A handicap as the football screens show it: 亚盘 in words (受 for the away side giving), 大小球 in goals. */
    static String tape(JsonArray v, int i, int kind) {
        double t = v.get(i).getAsDouble();
        int quarters = (int) Math.round(Math.abs(t) * 4);
        if (kind == 1) {
            return (t < 0 ? "受" : "") + (quarters < TAPES.length ? TAPES[quarters] : goals(Math.abs(t)));
        }
        return quarters % 2 == 0 ? goals(t) : goals(t - 0.25) + "/" + goals(t + 0.25);
    }

    static String goals(double t) {
        return t == Math.floor(t) ? String.valueOf((int) t) : String.valueOf(t);
    }

    /** Basketball points: the handicap with its sign, the total as it is. */
    static String points(double t, boolean handicap) {
        return handicap && t > 0 ? "+" + t : String.valueOf(t);
    }

    static int total(JsonObject m, int side) {
        int sum = 0;
        for (JsonElement e : m.getAsJsonArray("q").get(side).getAsJsonArray()) {
            sum += e.getAsInt();
        }
        return sum;
    }

    static String leagueName(JsonObject d, JsonObject m, boolean bk) {
        return bk ? str(m, "league") : str(d.getAsJsonObject("leagues").getAsJsonObject(str(m, "league")), "name");
    }

    static List<JsonObject> matches(JsonObject d) {
        List<JsonObject> out = new ArrayList<>();
        d.getAsJsonArray("matches").forEach(e -> out.add(e.getAsJsonObject()));
        return out;
    }

    /** A match of the odds lists' data (odds-matches.json), whose odds rows have the same shape. */
    static JsonObject oddsListMatch(StandInServer s, String sport, String bet) {
        for (JsonElement e : s.data("odds-matches.json").getAsJsonObject().getAsJsonArray(sport)) {
            if (str(e.getAsJsonObject(), "matchBetId").equals(bet)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    static JsonObject find(JsonObject d, String bet) {
        for (JsonObject m : matches(d)) {
            if (str(m, "bet").equals(bet)) {
                return m;
            }
        }
        return null;
    }

    static int day(JsonObject m) {
        return m.get("day").getAsInt();
    }

    static String date(int day) {
        return LocalDate.now().plusDays(day).format(DateTimeFormatter.ISO_LOCAL_DATE);
    }

    static JsonObject head(String code, String mesg) {
        JsonObject o = new JsonObject();
        o.addProperty("resCode", code);
        o.addProperty("resMesg", mesg);
        return o;
    }

    static StandInServer.Reply reply(String code, String mesg) {
        return json(head(code, mesg).toString());
    }

    static JsonArray arr(JsonObject o, String k) {
        return o != null && o.has(k) ? o.getAsJsonArray(k) : new JsonArray();
    }

    static String str(JsonObject o, String k) {
        return o != null && o.has(k) ? o.get(k).getAsString() : "";
    }

    static int intOr(String v, int or) {
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            return or;
        }
    }
}
