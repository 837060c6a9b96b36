/*
 * Part of the stand-in server (see StandInServer): the accounts, loaded from stubs/data/accounts.json
 * and kept in memory with their sessions. Each account is a JSON object with at least "account",
 * "password" and "balance"; endpoints keep whatever else they need on it.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class Accounts {

    private final Map<String, JsonObject> byName = new LinkedHashMap<>();
    private final Map<String, JsonObject> bySession = new LinkedHashMap<>();

    Accounts(StandInServer s) {
        JsonArray all = s.data("accounts.json").getAsJsonArray();
        for (JsonElement e : all) {
            byName.put(e.getAsJsonObject().get("account").getAsString(), e.getAsJsonObject());
        }
    }

    public synchronized JsonObject find(String account) {
        return byName.get(account);
    }

    /** A new account, or null when the name is taken. */
    public synchronized JsonObject register(String account, String password) {
        if (byName.containsKey(account)) {
            return null;
        }
        JsonObject a = new JsonObject();
        a.addProperty("account", account);
        a.addProperty("password", password);
        a.addProperty("balance", "0.00");
        byName.put(account, a);
        return a;
    }

    /** The new session id, or null when the account or password is wrong. */
    public synchronized String login(String account, String password) {
        JsonObject a = byName.get(account);
        if (a == null || !a.get("password").getAsString().equals(password)) {
            return null;
        }
        String sid = UUID.randomUUID().toString().replace("-", "");
        bySession.put(sid, a);
        return sid;
    }

    /** The account logged in under this session, or null. */
    public synchronized JsonObject session(String sid) {
        return bySession.get(sid);
    }

    public synchronized void logout(String sid) {
        bySession.remove(sid);
    }

    /** Takes the amount from the balance; false (and no change) when the balance is short. */
    public synchronized boolean pay(JsonObject a, double amount) {
        double balance = a.get("balance").getAsDouble();
        if (balance < amount) {
            return false;
        }
        a.addProperty("balance", String.format("%.2f", balance - amount));
        return true;
    }
}
