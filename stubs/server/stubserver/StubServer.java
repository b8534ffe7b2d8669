/*
 * Serves each request on a loopback HTTP server: it gathers query and body fields into a Req,
 * picks the handler registered for the exact path or else for a matching prefix, checks the
 * signature only when the request carries one, and runs the handler under a class-wide lock so
 * handlers touch State one at a time. A Raw result is sent as it is; any other result, or a Fail,
 * is wrapped as JSON {code, msg, result}. start must run before url is called, and each later
 * start replaces the state but keeps the running server.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeSet;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's backend, which can't be had: a small HTTP server on loopback (JDK
 * HttpServer). State lives in memory (State), seeded from seed.json beside this file; every answer
 * is computed from the request and that state. Form replies are {code, msg, result}.
 */
public class StubServer {
    public interface Handler {
        Object handle(Req req) throws Exception;
    }

    /** A reply other than success: {code, msg}. */
    public static class Fail {
        final String code, msg;

        public Fail(String code, String msg) {
            this.code = code;
            this.msg = msg;
        }
    }

    /** A page or file answered as it is. */
    public static class Raw {
        final String type;
        final byte[] body;

        public Raw(String type, byte[] body) {
            this.type = type;
            this.body = body;
        }

        public static Raw html(String html) {
            return new Raw("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        }
    }

    public static final Gson GSON = new Gson();
    static final String APP_SECRET = "YOUR_APP_SECRET";
    static final Map<String, Handler> ROUTES = new HashMap<>(), PREFIXES = new HashMap<>();
    public static State state;
    /** How many requests each path has had. */
    public static final Map<String, Integer> hits = new java.util.concurrent.ConcurrentHashMap<>();
    private static HttpServer server;

    static {
        Accounts.register();
        Feed.register();
        Config.register();
        Coins.register();
        Pages.register();
        Messages.register();
        Media.register();
        Withdraw.register();
        Invite.register();
        Reading.register();
    }

    public static void route(String path, Handler handler) {
        ROUTES.put(path, handler);
    }

    /** A handler for every path that starts with the prefix. */
    public static void prefix(String prefix, Handler handler) {
        PREFIXES.put(prefix, handler);
    }

    /** Starts the server once per process; later calls only give it fresh state. */
    public static synchronized void start(int port) throws Exception {
        state = new State();
        if (server != null) {
            return;
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.createContext("/", StubServer::serve);
        server.start();
    }

    private static void serve(HttpExchange ex) {
        try {
            Req req = new Req(ex.getRequestURI().getPath(), params(ex));
            hits.merge(req.path, 1, Integer::sum);
            Handler handler = ROUTES.get(req.path);
            for (Map.Entry<String, Handler> e : PREFIXES.entrySet()) {
                if (handler == null && req.path.startsWith(e.getKey())) {
                    handler = e.getValue();
                }
            }
            Object out;
            if (handler == null) {
                out = new Fail("404", "no such path: " + req.path);
            } else if (req.p.containsKey("signature") && !req.get("signature").equals(signature(req.p))) {
                out = new Fail("4001", "签名错误");
            } else {
                synchronized (StubServer.class) {
                    out = handler.handle(req);
                }
            }
            Raw raw = out instanceof Raw ? (Raw) out : new Raw("application/json; charset=utf-8",
                    GSON.toJson(envelope(out)).getBytes(StandardCharsets.UTF_8));
            ex.getResponseHeaders().set("Content-Type", raw.type);
            ex.sendResponseHeaders(200, raw.body.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(raw.body);
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                ex.sendResponseHeaders(500, -1);
            } catch (Exception ignored) {
            }
        } finally {
            ex.close();
        }
    }

    /** MD5 of "k=v&..." over the sorted fields but signature and appKey, then the secret, plus "10". */
    static String signature(Map<String, String> p) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (String key : new TreeSet<>(p.keySet())) {
            if (!key.equals("signature") && !key.equals("appKey")) {
                sb.append(key).append('=').append(p.get(key)).append('&');
            }
        }
        sb.append("appSecret=").append(APP_SECRET);
        byte[] md5 = MessageDigest.getInstance("MD5").digest(sb.toString().getBytes(StandardCharsets.UTF_8));
        StringBuilder hex = new StringBuilder();
        for (byte b : md5) {
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex + "10";
    }

    private static Map<String, Object> envelope(Object out) {
        Map<String, Object> reply = new LinkedHashMap<>();
        if (out instanceof Fail) {
            reply.put("code", ((Fail) out).code);
            reply.put("msg", ((Fail) out).msg);
        } else {
            reply.put("code", "0");
            reply.put("msg", "成功");
            reply.put("result", out);
        }
        return reply;
    }

    private static Map<String, String> params(HttpExchange ex) throws Exception {
        Map<String, String> p = new HashMap<>();
        parse(ex.getRequestURI().getRawQuery(), p);
        InputStream in = ex.getRequestBody();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            body.write(buf, 0, n);
        }
        parse(body.toString("UTF-8"), p);
        return p;
    }

    private static void parse(String query, Map<String, String> into) throws Exception {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    /** The full address of a path on this server. */
    public static String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    public static JsonObject obj(Object... keyValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keyValues.length; i += 2) {
            o.add((String) keyValues[i], GSON.toJsonTree(keyValues[i + 1]));
        }
        return o;
    }
}
