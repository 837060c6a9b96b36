/*
 * Part of the stand-in server (see StandInServer): the endpoints of the lottery SDK core,
 * each reply computed from the data files in stubs/data and the request: the home screen's best-bet
 * line (sdk-home.json), the group-buy hall, plan detail and follow-buy (sdk-groups.json, kept in
 * memory so a follow-buy moves the plan on and takes the amount from the balance), the real-name
 * submit, and the account web pages (sdk-draws.json for the draw list). Accounts of sdk-accounts.json
 * are added to the shared ones. Login, account refresh and logout are Users'.
 */
package standin;

import static standin.StandInServer.el;
import static standin.StandInServer.esc;
import static standin.StandInServer.html;
import static standin.StandInServer.rss;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

class Sdk {

    static void register(StandInServer s) {
        for (JsonElement e : s.data("sdk-accounts.json").getAsJsonArray()) {
            JsonObject d = e.getAsJsonObject();
            JsonObject a = s.accounts.register(d.get("account").getAsString(), d.get("password").getAsString());
            if (a != null) {
                d.entrySet().forEach(f -> a.add(f.getKey(), f.getValue()));
            }
        }
        JsonArray plans = s.data("sdk-groups.json").getAsJsonArray();

        // 最佳投注: the line of the given custom type and operation
        s.route("/support/serviceDemand.do", r -> {
            for (JsonElement e : s.data("sdk-home.json").getAsJsonArray()) {
                JsonObject c = e.getAsJsonObject();
                if (c.get("customType").getAsString().equals(r.get("customType")) && c.get("operationType").getAsString().equals(r.get("operationType"))) {
                    return rss("0000", "成功", el("mainBetId", c.get("mainBetId").getAsString()) + el("mainBetInfo", c.get("mainBetInfo").getAsString()));
                }
            }
            return rss("9999", "无此定制信息", null);
        });

        // 合买大厅: one lottery's plans (by initiator when accountStr is given), sorted, one page
        s.route("/group/grouplist.do", r -> {
            Comparator<JsonObject> by;
            switch (r.get("sortType")) {
            case "8": by = Comparator.comparingInt(Sdk::process); break;
            case "9": by = Comparator.comparingInt(p -> num(p, "joinedPerson")); break;
            case "2": by = Comparator.comparingInt(p -> num(p, "totalPart") * num(p, "perAmount")); break;
            default: return rss("9999", "排序方式有误", null);
            }
            int pn = Math.max(1, intOr(r.get("pn"), 1)), ps = Math.max(1, intOr(r.get("ps"), 10));
            List<JsonObject> rows = new ArrayList<>();
            synchronized (plans) {
                for (JsonElement e : plans) {
                    JsonObject p = e.getAsJsonObject();
                    if (str(p, "gameId").equals(r.get("gameId")) && str(p, "account").contains(r.get("accountStr"))) {
                        rows.add(p);
                    }
                }
                rows.sort(by.reversed());
                StringBuilder items = new StringBuilder();
                for (JsonObject p : rows.subList(Math.min(rows.size(), (pn - 1) * ps), Math.min(rows.size(), pn * ps))) {
                    items.append("<item>").append(el("account", str(p, "account")) + el("time", str(p, "time")) + el("game", str(p, "game"))
                            + el("playType", str(p, "playType")) + el("issueNo", str(p, "issueNo")) + el("process", process(p))
                            + el("planNo", str(p, "planNo")) + el("orderNo", str(p, "planNo")) + el("amount", amount(p))
                            + el("surplusPart", surplus(p)) + el("reserverScore", str(p, "reserverScore")) + el("top", str(p, "top"))).append("</item>");
                }
                return rss("0000", "成功", items.toString());
            }
        });

        // 合买详情
        s.route("/group/groupdetail.do", r -> {
            synchronized (plans) {
                JsonObject p = plan(plans, r.get("planNo"));
                if (p == null) {
                    return rss("9999", "方案不存在", null);
                }
                StringBuilder b = new StringBuilder();
                for (String k : new String[] {"game", "issueNo", "account", "reserverScore", "playType", "content", "planStatus", "publicType",
                        "title", "totalPart", "perAmount", "soldPart", "reservePart", "time", "multiple", "prizeDeduct", "orgAmount", "joinedPerson"}) {
                    b.append(el(k, str(p, k)));
                }
                return rss("0000", "成功", b + el("surplusPart", surplus(p)) + el("process", process(p)) + el("amount", amount(p)));
            }
        });

        // 跟单: the parts' amount is taken from the balance and the plan moves on
        s.route("/group/follow.do", r -> {
            JsonObject a = s.accounts.session(r.get("sid"));
            if (a == null) {
                return rss("1111", "请先登录", null);
            }
            int part = intOr(r.get("part"), 0);
            synchronized (plans) {
                JsonObject p = plan(plans, r.get("planNo"));
                if (p == null) {
                    return rss("9999", "方案不存在", null);
                }
                if (part <= 0 || part > surplus(p)) {
                    return rss("9999", "认购份数须在1到" + surplus(p) + "之间", null);
                }
                int amount = part * num(p, "perAmount");
                if (!s.accounts.pay(a, amount)) {
                    return rss("9999", "账户余额不足，请先充值", null);
                }
                p.addProperty("soldPart", num(p, "soldPart") + part);
                JsonArray followers = p.has("followers") ? p.getAsJsonArray("followers") : new JsonArray();
                if (!followers.contains(a.get("account"))) {
                    followers.add(a.get("account"));
                    p.addProperty("joinedPerson", num(p, "joinedPerson") + 1);
                }
                p.add("followers", followers);
                synchronized (s.accounts) {
                    a.addProperty("historyConsumption", String.format("%.2f", dbl(a, "historyConsumption") + amount));
                    JsonObject order = new JsonObject();
                    order.addProperty("time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
                    order.addProperty("game", str(p, "game") + "合买");
                    order.addProperty("planNo", str(p, "planNo"));
                    order.addProperty("amount", amount);
                    JsonArray orders = a.has("orders") ? a.getAsJsonArray("orders") : new JsonArray();
                    orders.add(order);
                    a.add("orders", orders);
                    return rss("0000", "认购成功", el("planNo", str(p, "planNo")) + el("balance", str(a, "balance"))
                            + el("freezeAmount", String.format("%.2f", dbl(a, "freezeAmount")))
                            + el("historyConsumption", str(a, "historyConsumption")) + el("issueNo", str(p, "issueNo")) + el("betToken", r.get("token")));
                }
            }
        });

        // 完善资料 (实名): kept on the account
        s.route("/member/modifyphone.do", r -> {
            JsonObject a = s.accounts.session(r.get("sid"));
            if (a == null) {
                return rss("1111", "请先登录", null);
            }
            if (r.get("name").isEmpty() || r.get("certNo").isEmpty() || r.get("phone").isEmpty()) {
                return rss("9999", "请填写姓名、身份证号和手机号", null);
            }
            if (!str(a, "certNo").isEmpty()) {
                return rss("9999", "您已完成实名认证", null);
            }
            synchronized (s.accounts) {
                a.addProperty("name", r.get("name"));
                a.addProperty("certNo", r.get("certNo"));
                a.addProperty("phone", r.get("phone"));
            }
            return rss("0000", "完善资料成功", null);
        });

        // 账户页面 (web pages): recharge and withdraw show the balance, the records list the account's orders
        s.route("/m/chargeIndex.do", r -> account(s, r, "用户充值", a -> "<p>可用余额：" + str(a, "balance") + " 元</p><p>请通过网站充值，充值到账后余额自动更新。</p>"));
        s.route("/transfer/wapdraw.do", r -> account(s, r, "用户提款", a -> "<p>可提款金额：" + str(a, "balance") + " 元</p><p>请先完成实名认证并绑定银行卡。</p>"));
        s.route("/sdk/needSid/sdkTrans.do", r -> account(s, r, "账户收支", a -> orders(a, "支出")));
        s.route("/sdk/needSid/queryOrder.do", r -> account(s, r, "购彩记录", a -> orders(a, "")));
        s.route("/transfer/wapgiftCenter.do", r -> account(s, r, "礼品中心", a -> "<p>暂无礼品</p>"));
        s.route("/sdk/open.do", r -> {
            StringBuilder b = new StringBuilder();
            for (JsonElement e : s.data("sdk-draws.json").getAsJsonArray()) {
                JsonObject d = e.getAsJsonObject();
                if (r.get("gameId").isEmpty() || str(d, "gameId").equals(r.get("gameId"))) {
                    b.append("<li>").append(esc(str(d, "game") + " 第" + str(d, "issueNo") + "期 " + str(d, "match") + " " + str(d, "result"))).append("</li>");
                }
            }
            return page("开奖列表", b.length() == 0 ? "<p>暂无开奖</p>" : "<ul>" + b + "</ul>");
        });
    }

    private static StandInServer.Reply account(StandInServer s, StandInServer.Req r, String title, java.util.function.Function<JsonObject, String> body) {
        JsonObject a = s.accounts.session(r.get("sid"));
        if (a == null) {
            return page(title, "<p>请先登录</p>");
        }
        synchronized (s.accounts) {
            return page(title, "<p>账户：" + esc(str(a, "account")) + "</p>" + body.apply(a));
        }
    }

    private static String orders(JsonObject a, String sign) {
        StringBuilder b = new StringBuilder();
        for (JsonElement e : a.has("orders") ? a.getAsJsonArray("orders") : new JsonArray()) {
            JsonObject o = e.getAsJsonObject();
            b.append("<li>").append(esc(str(o, "time") + " " + str(o, "game") + " " + str(o, "planNo") + " " + sign + str(o, "amount") + "元")).append("</li>");
        }
        return b.length() == 0 ? "<p>暂无记录</p>" : "<ul>" + b + "</ul>";
    }

    private static StandInServer.Reply page(String title, String body) {
        return html("<!DOCTYPE html><html><head><meta charset=\"UTF-8\"><title>" + title + "</title></head><body><h3>" + title + "</h3>" + body + "</body></html>");
    }

    private static JsonObject plan(JsonArray plans, String planNo) {
        for (JsonElement e : plans) {
            if (str(e.getAsJsonObject(), "planNo").equals(planNo)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static int process(JsonObject p) {
        return num(p, "soldPart") * 100 / num(p, "totalPart");
    }

    private static int surplus(JsonObject p) {
        return num(p, "totalPart") - num(p, "soldPart");
    }

    private static int amount(JsonObject p) {
        return num(p, "totalPart") * num(p, "perAmount");
    }

    private static String str(JsonObject o, String k) {
        return o.has(k) ? o.get(k).getAsString() : "";
    }

    private static int num(JsonObject o, String k) {
        return o.get(k).getAsInt();
    }

    private static double dbl(JsonObject o, String k) {
        return o.has(k) ? o.get(k).getAsDouble() : 0;
    }

    private static int intOr(String v, int or) {
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            return or;
        }
    }
}
