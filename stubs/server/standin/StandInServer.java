/*
 * Stand-in for the app's servers (score server, lottery SDK server, content server): a small HTTP
 * server on loopback, built with the app. Every reply is computed from the data files in stubs/data
 * and from the request, in the format the app's parser for that endpoint reads. It ignores `sign`.
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

public class StandInServer {

    /** One request: its path and its query and form parameters. */
    public static class Req {
        public final String path;
        public final Map<String, String> params;
        public final byte[] body;

        Req(String path, Map<String, String> params, byte[] body) {
            this.path = path;
            this.params = params;
            this.body = body;
        }

        public String get(String key) {
            String v = params.get(key);
            return v == null ? "" : v;
        }
    }

    /** A reply: its content type and body, or raw bytes. */
    public static class Reply {
        final String type;
        final byte[] body;

        Reply(String type, byte[] body) {
            this.type = type;
            this.body = body;
        }
    }

    private final HttpServer http;
    private final File dataDir;
    private final Map<String, Function<Req, Reply>> routes = new LinkedHashMap<>();
    /** The accounts and their sessions. */
    public final Accounts accounts;
    /** Every request received, in order (tests read it). */
    public final List<Req> received = Collections.synchronizedList(new ArrayList<>());

    public StandInServer(int port, File dataDir) throws IOException {
        this.dataDir = dataDir;
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        accounts = new Accounts(this);
        Endpoints.register(this);
    }

    public void route(String path, Function<Req, Reply> handler) {
        routes.put(path, handler);
    }

    public StandInServer start() {
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port();
    }

    /** A data file of stubs/data, parsed as JSON. */
    public JsonElement data(String name) {
        try {
            return JsonParser.parseString(new String(Files.readAllBytes(new File(dataDir, name).toPath()), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException("missing data file " + name, e);
        }
    }

    public File dataFile(String name) {
        return new File(dataDir, name);
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getRawPath();
        Map<String, String> params = new LinkedHashMap<>();
        parse(ex.getRequestURI().getRawQuery(), params);
        // the SDK joins its parameters to the path with '&' and no '?' ("/bet/bd.do&gameId=...")
        if (path.indexOf('&') > 0) {
            parse(path.substring(path.indexOf('&') + 1), params);
            path = path.substring(0, path.indexOf('&'));
        }
        byte[] body;
        try (InputStream in = ex.getRequestBody()) {
            body = in.readAllBytes();
        }
        String ctype = ex.getRequestHeaders().getFirst("Content-Type");
        if (body.length > 0 && (ctype == null || ctype.contains("form-urlencoded"))) {
            parse(new String(body, StandardCharsets.UTF_8), params);
        }
        Req req = new Req(path, params, body);
        received.add(req);
        Function<Req, Reply> h = routes.get(path);
        Reply reply;
        try {
            reply = h == null ? null : h.apply(req);
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = null;
        }
        if (reply == null) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        ex.getResponseHeaders().set("Content-Type", reply.type);
        ex.sendResponseHeaders(200, reply.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply.body);
        }
    }

    private static void parse(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
            } catch (Exception e) {
                into.put(k, v);
            }
        }
    }

    /** An XML reply inside rss, with respCode and respMesg, then the given elements. */
    public static Reply rss(String code, String mesg, String inner) {
        String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><rss version=\"2.0\"><respCode>" + code + "</respCode><respMesg>"
                + esc(mesg) + "</respMesg>" + (inner == null ? "" : inner) + "</rss>";
        return new Reply("text/xml; charset=UTF-8", xml.getBytes(StandardCharsets.UTF_8));
    }

    public static Reply json(String text) {
        return new Reply("application/json; charset=UTF-8", text.getBytes(StandardCharsets.UTF_8));
    }

    public static Reply html(String text) {
        return new Reply("text/html; charset=UTF-8", text.getBytes(StandardCharsets.UTF_8));
    }

    public static Reply bytes(String type, byte[] b) {
        return new Reply(type, b);
    }

    /** An element with escaped text. */
    public static String el(String name, Object value) {
        return "<" + name + ">" + esc(value == null ? "" : String.valueOf(value)) + "</" + name + ">";
    }

    public static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** Starts the server: args [port] [data dir]; stops on standard input's end or on kill. */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8088;
        File data = new File(args.length > 1 ? args[1] : "stubs/data");
        StandInServer s = new StandInServer(port, data).start();
        System.out.println("stand-in server on " + s.url());
    }
}
