/*
 * Part of the stand-in server (see StandInServer): the endpoints of the lottery SDK betting,
 * each reply computed from the data files in stubs/data and the request: the match lists of 竞彩足球
 * (bets-jczq.json), 北单 (bets-bjdc.json), 竞彩篮球 (bets-jclq.json) and 胜负彩/任九 (bets-sfc.json) with
 * their issues, dated from today by each match's day offset, one play's SPs each, filtered by league and
 * paged; and the two bet submits: a bet is checked against the session, its matches and options, its
 * count (pass types of bets-passtypes.json) and amount, then paid from the balance and kept among the
 * account's orders.
 */
package standin;

import static standin.StandInServer.el;
import static standin.StandInServer.rss;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

class Bets {

    /** 比分 codes in the order of the score SPs (bf), and 半全场 codes in the order of bqc. */
    static final List<String> BF = Arrays.asList("10", "20", "21", "30", "31", "32", "40", "41", "42", "50", "51", "52", "90",
            "00", "11", "22", "33", "99", "01", "02", "12", "03", "13", "23", "04", "14", "24", "05", "15", "25", "09");
    static final List<String> BQC = Arrays.asList("33", "31", "30", "13", "11", "10", "03", "01", "00");
    static final List<String> SPF = Arrays.asList("3", "1", "0");
    static final AtomicInteger planSeq = new AtomicInteger();

    static void register(StandInServer s) {
        // 竞彩足球: one play's SPs (gameId), leagues chosen by filters (a|b), paged by pn/ps
        s.route("/support/zcmatchlist.do", r -> {
            String play = r.get("gameId");
            if (!Arrays.asList("4071", "4076", "4073", "4072", "4075").contains(play)) {
                return rss("9999", "玩法有误", null);
            }
            List<JsonObject> all = list(s.data("bets-jczq.json").getAsJsonArray());
            StringBuilder items = new StringBuilder();
            List<JsonObject> rows = page(filter(all, r.get("filters")), r);
            for (JsonObject m : rows) {
                String pub = day(m, "yyMMdd");
                StringBuilder sp = new StringBuilder();
                switch (play) {
                case "4071": sp.append(sps(SPF, m.getAsJsonArray("rqspf"), "")); break;
                case "4076": sp.append(sps(SPF, m.getAsJsonArray("spf"), "")); break;
                case "4073": sp.append(sps(numbers(1, 31), m.getAsJsonArray("bf"), "")); break;
                case "4072": sp.append(sps(numbers(0, 8), m.getAsJsonArray("zjq"), "")); break;
                default:
                    sp.append(sps(SPF, m.getAsJsonArray("spf"), "spf_")).append(sps(SPF, m.getAsJsonArray("rqspf"), "rqspf_"))
                            .append(sps(BF, m.getAsJsonArray("bf"), "dcbf_")).append(sps(numbers(0, 8), m.getAsJsonArray("zjq"), "zjq_"))
                            .append(sps(BQC, m.getAsJsonArray("bqc"), "bqc_"));
                }
                items.append(item(m, pub + str(m, "no"), pub, day(m, "yyyy-MM-dd") + " " + str(m, "end"), sp + el("concede", str(m, "concede"))));
            }
            return rss("0000", "成功", el("total", rows.size()) + leagues(all) + items);
        });

        // 北单: the current issue's matches (endTime is the date the list groups by)
        s.route("/support/dcmatchlist.do", r -> {
            String play = r.get("gameId");
            String key = play.equals("4051") ? "spf" : play.equals("4054") ? "bf" : play.equals("4053") ? "zjq" : play.equals("4052") ? "sxds" : null;
            if (key == null) {
                return rss("9999", "玩法有误", null);
            }
            JsonObject bd = s.data("bets-bjdc.json").getAsJsonObject();
            List<JsonObject> all = list(bd.getAsJsonArray("matches"));
            StringBuilder items = new StringBuilder();
            List<JsonObject> rows = page(filter(all, r.get("filters")), r);
            for (JsonObject m : rows) {
                JsonArray v = m.getAsJsonArray(key);
                String sp = sps(key.equals("spf") ? SPF : numbers(1, v.size()), v, "") + el("concede", str(m, "concede"))
                        + el("endTimeVo", day(m, "yyyy-MM-dd") + " " + str(m, "end"));
                items.append(item(m, str(m, "no"), day(m, "yyMMdd"), day(m, "yyyy-MM-dd"), sp));
            }
            return rss("0000", "成功", el("total", rows.size()) + el("issueNo", str(bd, "issueNo")) + leagues(all) + items);
        });

        // 竞彩篮球: 胜负 4061, 让分胜负 4062 (concede is the handicap), 大小分 4064 (concede is the total)
        s.route("/support/lcmatchlist.do", r -> {
            String play = r.get("gameId");
            String key = play.equals("4061") ? "sf" : play.equals("4062") ? "rfsf" : play.equals("4064") ? "dxf" : null;
            if (key == null) {
                return rss("9999", "玩法有误", null);
            }
            List<JsonObject> rows = page(list(s.data("bets-jclq.json").getAsJsonArray()), r);
            StringBuilder items = new StringBuilder();
            for (JsonObject m : rows) {
                String pub = day(m, "yyMMdd");
                String sp = sps(Arrays.asList("1", "2"), m.getAsJsonArray(key), "") + el("concede", str(m, key.equals("dxf") ? "total" : "concede"))
                        + el("win", str(m, "win")) + el("loss", str(m, "loss"));
                items.append(item(m, pub + str(m, "no"), pub, day(m, "yyyy-MM-dd") + " " + str(m, "end"), sp));
            }
            return rss("0000", "成功", el("total", rows.size()) + items);
        });

        // 胜负彩/任九: the first `size` issues, the current one marked
        s.route("/support/gameissue.do", r -> {
            if (!r.get("gameId").equals("401") && !r.get("gameId").equals("402")) {
                return rss("9999", "彩种有误", null);
            }
            int size = Math.max(1, intOr(r.get("size"), 1));
            StringBuilder items = new StringBuilder();
            for (JsonObject i : list(s.data("bets-sfc.json").getAsJsonArray()).subList(0, Math.min(size, 2))) {
                items.append("<item>").append(el("issueNo", str(i, "issueNo"))).append(el("endTime", day(i, "yyyy-MM-dd") + " " + str(i, "end")))
                        .append(el("isCur", i.get("cur").getAsBoolean() ? "1" : "0")).append("</item>");
            }
            return rss("0000", "成功", items.toString());
        });

        // 胜负彩/任九: the 14 matches of an issue
        s.route("/support/matchlist.do", r -> {
            JsonObject issue = sfcIssue(s, r.get("issueNo"));
            if (issue == null) {
                return rss("9999", "无此期次", null);
            }
            StringBuilder items = new StringBuilder();
            int id = 0;
            for (JsonObject m : list(issue.getAsJsonArray("matches"))) {
                items.append("<item>").append(el("id", ++id)).append(el("matchName", str(m, "league"))).append(el("homeTeam", str(m, "home")))
                        .append(el("guestTeam", str(m, "guest"))).append(el("matchTime", day(m, "yyyy-MM-dd") + " " + str(m, "time")))
                        .append(el("win", str(m, "win"))).append(el("draw", str(m, "draw"))).append(el("loss", str(m, "loss"))).append("</item>");
            }
            return rss("0000", "成功", el("issueNo", str(issue, "issueNo")) + items);
        });

        // 竞彩/北单 bet
        s.route("/bet/bd.do", r -> {
            JsonObject a = s.accounts.session(r.get("sid"));
            if (a == null) {
                return rss("1111", "请先登录", null);
            }
            String play = r.get("gameId");
            String lottery = play.length() == 4 ? play.substring(0, 3) : "";
            String issue = lottery.equals("407") ? "20000" : lottery.equals("406") ? "10000"
                    : lottery.equals("405") ? str(s.data("bets-bjdc.json").getAsJsonObject(), "issueNo") : null;
            if (issue == null || !issue.equals(r.get("issueNo"))) {
                return rss("9999", "期号有误", null);
            }
            String content = decode(r.get("content"));
            List<Integer> counts = new ArrayList<>();
            int dans = content == null ? -1 : parseJjc(s, play, content, counts);
            long count = 0;
            JsonObject passes = s.data("bets-passtypes.json").getAsJsonObject();
            for (String p : r.get("passType").split("-")) {
                if (dans < 0 || !passes.has(p)) {
                    return rss("9999", "投注内容有误", null);
                }
                for (JsonElement size : passes.getAsJsonArray(p).get(1).getAsJsonArray()) {
                    count += danTuo(counts, dans, size.getAsInt());
                }
            }
            return pay(s, a, r, lotteryName(play), play, issue, content, count, intOr(r.get("multiple"), 0));
        });

        // 胜负彩/任九 bet: content "264%...", "266%..." (任九) or "267%胆#拖" (任九胆拖); multiples "issue-bei"
        s.route("/bet/betPlan.do", r -> {
            JsonObject a = s.accounts.session(r.get("sid"));
            if (a == null) {
                return rss("1111", "请先登录", null);
            }
            String[] multiples = r.get("multiples").split("-");
            if (sfcIssue(s, multiples[0]) == null || !r.get("issueCount").equals("1")) {
                return rss("9999", "期号有误", null);
            }
            String content = decode(r.get("content"));
            String game = r.get("gameId");
            String type = content == null || content.indexOf('%') < 0 ? "" : content.substring(0, content.indexOf('%'));
            if (!(game.equals("401") && type.equals("264")) && !(game.equals("402") && (type.equals("266") || type.equals("267")))) {
                return rss("9999", "投注内容有误", null);
            }
            String[] rows = content.substring(4).split("#", -1);
            List<Integer> first = slots(rows[0]);
            List<Integer> tuo = rows.length == 2 ? slots(rows[1]) : null;
            long count = 0;
            if (first != null && rows.length == (type.equals("267") ? 2 : 1)) {
                count = type.equals("264") ? danTuo(first, 0, 14) : type.equals("266") ? danTuo(first, 0, 9) : danFirst(first, tuo);
            }
            return pay(s, a, r, game.equals("401") ? "胜负彩" : "任选9场", type, multiples[0], content, count,
                    multiples.length == 2 ? intOr(multiples[1], 0) : 0);
        });
    }

    /** Checks the count and amount, pays, keeps the order; the reply that ShoppingParser reads. */
    private static StandInServer.Reply pay(StandInServer s, JsonObject a, StandInServer.Req r, String game, String play, String issue,
            String content, long count, int multiple) {
        if (count <= 0) {
            return rss("9999", "投注内容有误", null);
        }
        if (multiple < 1 || multiple > 9999) {
            return rss("9999", "倍数有误", null);
        }
        long amount = count * 2 * multiple;
        if (!String.valueOf(amount).equals(r.get("amount"))) {
            return rss("9999", "投注金额有误，应为" + amount + "元", null);
        }
        if (amount > 20000) {
            return rss("9999", "单笔投注金额不能超过20000元", null);
        }
        synchronized (s.accounts) {
            if (!s.accounts.pay(a, amount)) {
                return rss("9999", "账户余额不足，请先充值", null);
            }
            double history = a.has("historyConsumption") ? a.get("historyConsumption").getAsDouble() : 0;
            a.addProperty("historyConsumption", String.format("%.2f", history + amount));
            String planNo = "TZ" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%04d", planSeq.incrementAndGet());
            JsonObject order = new JsonObject();
            order.addProperty("time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
            order.addProperty("game", game);
            order.addProperty("planNo", planNo);
            order.addProperty("amount", amount);
            order.addProperty("gameId", play);
            order.addProperty("issueNo", issue);
            order.addProperty("passType", r.get("passType"));
            order.addProperty("multiple", multiple);
            order.addProperty("count", count);
            order.addProperty("content", content);
            JsonArray orders = a.has("orders") ? a.getAsJsonArray("orders") : new JsonArray();
            orders.add(order);
            a.add("orders", orders);
            System.out.println("stand-in: bet " + planNo + " of " + str(a, "account") + ": " + game + " " + play + " issue " + issue
                    + " pass " + r.get("passType") + " x" + multiple + " " + content + " = " + amount + " yuan, balance " + str(a, "balance"));
            String token = String.valueOf(System.currentTimeMillis() + 3600000L);
            a.addProperty("betToken", token);
            return rss("0000", "投注成功", el("planNo", planNo) + el("balance", str(a, "balance"))
                    + el("freezeAmount", a.has("freezeAmount") ? str(a, "freezeAmount") : "0.00")
                    + el("historyConsumption", str(a, "historyConsumption")) + el("issueNo", issue) + el("betToken", token));
        }
    }

    /**
     * Reads 竞彩/北单 content ("胆|胆#拖|拖", each "id[..](opt-sp,opt-sp)", 混合 groups "~"-joined with
     * their play in braces): the option count of each match, dans first. Returns the dan count, or -1
     * when a match or an option is not on sale.
     */
    private static int parseJjc(StandInServer s, String play, String content, List<Integer> counts) {
        int end = content.indexOf("==");
        String[] parts = (end < 0 ? content : content.substring(0, end)).split("#", -1);
        if (parts.length > 2) {
            return -1;
        }
        Set<String> ids = new LinkedHashSet<>();
        String lottery = play.substring(0, 3);
        if (lottery.equals("405")) {
            list(s.data("bets-bjdc.json").getAsJsonObject().getAsJsonArray("matches")).forEach(m -> ids.add(str(m, "no")));
        } else {
            list(s.data(lottery.equals("407") ? "bets-jczq.json" : "bets-jclq.json").getAsJsonArray()).forEach(m -> ids.add(day(m, "yyMMdd") + str(m, "no")));
        }
        Set<String> seen = new LinkedHashSet<>();
        for (String part : parts) {
            for (String match : part.split("\\|")) {
                int n = 0;
                String id = null;
                for (String group : match.split("~")) {
                    int open = group.indexOf('('), close = group.indexOf(')');
                    int cut = group.indexOf('[') >= 0 && group.indexOf('[') < open ? group.indexOf('[') : open;
                    if (open <= 0 || close < open || (id != null && !id.equals(group.substring(0, cut)))) {
                        return -1;
                    }
                    id = group.substring(0, cut);
                    String sub = play.equals("4075") && group.endsWith("}") ? group.substring(group.indexOf('{') + 1, group.length() - 1) : play;
                    for (String opt : group.substring(open + 1, close).split(",")) {
                        if (!options(sub).contains(opt.split("-")[0])) {
                            return -1;
                        }
                        n++;
                    }
                }
                if (!ids.contains(lottery.equals("405") ? String.valueOf(intOr(id, -1)) : id) || !seen.add(id)) {
                    return -1;
                }
                counts.add(n);
            }
        }
        return parts.length == 2 ? parts[0].split("\\|").length : 0;
    }

    private static List<String> options(String play) {
        switch (play) {
        case "4071": case "4076": case "4051": return SPF;
        case "4073": return BF;
        case "4074": return BQC;
        case "4072": return numbers(0, 8);
        case "4052": return numbers(1, 4);
        case "4053": return numbers(1, 8);
        case "4054": return numbers(1, 25);
        case "4061": case "4062": case "4064": return Arrays.asList("1", "2");
        default: return new ArrayList<>();
        }
    }

    /** The option counts of the 14 胜负彩 slots ("3,1|0|_|..."), 0 for an empty slot ("_"); null when not 14 or an option is wrong. */
    private static List<Integer> slots(String row) {
        String[] cells = row.split("\\|", -1);
        if (cells.length != 14) {
            return null;
        }
        List<Integer> out = new ArrayList<>();
        for (String c : cells) {
            List<String> opts = c.equals("_") ? new ArrayList<>() : Arrays.asList(c.split(","));
            if (!SPF.containsAll(opts) || new LinkedHashSet<>(opts).size() != opts.size()) {
                return null;
            }
            out.add(opts.size());
        }
        return out;
    }

    /** 任九胆拖: 1 to 8 dan slots, each in every bet, and the rest of 9 from the tuo slots; 0 when a slot is both. */
    private static long danFirst(List<Integer> dan, List<Integer> tuo) {
        List<Integer> counts = new ArrayList<>();
        int dans = 0;
        for (int i = 0; tuo != null && i < 14; i++) {
            if (dan.get(i) > 0 && tuo.get(i) > 0) {
                return 0;
            }
            if (dan.get(i) > 0) {
                counts.add(dans++, dan.get(i));
            } else if (tuo.get(i) > 0) {
                counts.add(tuo.get(i));
            }
        }
        return dans < 1 || dans > 8 ? 0 : danTuo(counts, dans, 9);
    }

    /**
     * Bets of one combination size: every dan (the first `dans` counts) times each choice of the
     * remaining size among the others; an empty slot (0) counts as not picked.
     */
    static long danTuo(List<Integer> counts, int dans, int size) {
        long dan = 1;
        for (int i = 0; i < dans; i++) {
            dan *= counts.get(i);
        }
        int k = size - dans;
        if (k < 0 || dans > counts.size()) {
            return 0;
        }
        long[] e = new long[k + 1];
        e[0] = 1;
        for (int n : counts.subList(dans, counts.size())) {
            for (int j = k; j >= 1; j--) {
                e[j] += e[j - 1] * n;
            }
        }
        return dan * e[k];
    }

    /** The content as the client sent it: Base64, with '+' '/' sent as '-' '*' (or '+' read as a space). */
    private static String decode(String c) {
        try {
            return new String(Base64.getDecoder().decode(c.replace('-', '+').replace('*', '/').replace(' ', '+')), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private static String lotteryName(String play) {
        switch (play.length() == 4 ? play.substring(0, 3) : "") {
        case "407": return "竞彩足球";
        case "406": return "竞彩篮球";
        case "405": return "北京单场";
        default: return "";
        }
    }

    private static JsonObject sfcIssue(StandInServer s, String issueNo) {
        for (JsonObject i : list(s.data("bets-sfc.json").getAsJsonArray())) {
            if (str(i, "issueNo").equals(issueNo)) {
                return i;
            }
        }
        return null;
    }

    /** One list row: the fields every list reads, then the play's SPs. */
    private static String item(JsonObject m, String id, String pub, String endTime, String sp) {
        String time = str(m, "time").isEmpty() ? str(m, "end") : str(m, "time");
        return "<item>" + el("matchNo", str(m, "no")) + el("betId", id) + el("id", id) + el("matchName", str(m, "league"))
                + el("homeTeam", str(m, "home")) + el("guestTeam", str(m, "guest")) + el("endTime", endTime)
                + el("matchTimeHM", time) + el("publishTime", pub) + sp + "</item>";
    }

    private static String sps(List<String> values, JsonArray sp, String prefix) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < values.size() && i < sp.size(); i++) {
            b.append("<sp>").append(el("value", prefix + values.get(i))).append(el("spValue", sp.get(i).getAsString())).append("</sp>");
        }
        return b.toString();
    }

    private static String leagues(List<JsonObject> all) {
        Set<String> names = new LinkedHashSet<>();
        all.forEach(m -> names.add(str(m, "league")));
        StringBuilder b = new StringBuilder();
        names.forEach(n -> b.append(el("leagueName", n)));
        return b.toString();
    }

    private static List<JsonObject> filter(List<JsonObject> all, String filters) {
        if (filters.trim().isEmpty()) {
            return all;
        }
        List<String> chosen = Arrays.asList(filters.split("\\|"));
        List<JsonObject> out = new ArrayList<>();
        all.stream().filter(m -> chosen.contains(str(m, "league"))).forEach(out::add);
        return out;
    }

    private static List<JsonObject> page(List<JsonObject> rows, StandInServer.Req r) {
        int pn = Math.max(1, intOr(r.get("pn"), 1)), ps = Math.max(1, intOr(r.get("ps"), 10));
        return rows.subList(Math.min(rows.size(), (pn - 1) * ps), Math.min(rows.size(), pn * ps));
    }

    private static List<String> numbers(int from, int count) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            out.add(String.valueOf(from + i));
        }
        return out;
    }

    private static List<JsonObject> list(JsonArray a) {
        List<JsonObject> out = new ArrayList<>();
        a.forEach(e -> out.add(e.getAsJsonObject()));
        return out;
    }

    /** The match's date (today plus its day offset) in the given form. */
    private static String day(JsonObject m, String form) {
        return LocalDate.now().plusDays(m.get("day").getAsInt()).format(DateTimeFormatter.ofPattern(form));
    }

    private static String str(JsonObject o, String k) {
        return o.has(k) ? o.get(k).getAsString() : "";
    }

    private static int intOr(String v, int or) {
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            return or;
        }
    }
}
