/*
 * Stand-in for the shop backend, not the real server. A small in-process HTTP server (the JDK's
 * com.sun.net.httpserver) on 127.0.0.1 that answers the app's ShopApi calls under v31/ with the
 * envelope {"code":0,"msg":"...","info":{"data":...}}, computed from in-memory state seeded from
 * stubs/data. It also serves config.json, the h5 help pages, placeholder images, uploaded images
 * and a payment page that never takes a payment. Start it with ShopBackend.start() and point the
 * app at it with System.setProperty("shop.host", backend.host()).
 */
package shop.backend;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ShopBackend {
    /** An 8x8 light grey PNG: the placeholder for every product, banner and icon image. */
    private static final byte[] PLACEHOLDER = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAIAAABLbSncAAAAD0lEQVR42mO4iwMwDC0JAMOIpcG7biBmAAAAAElFTkSuQmCC");

    interface Handler {
        Object handle(Req r);
    }

    /** An answer with code != 0; the app shows its message. */
    static final class ShopError extends RuntimeException {
        final int code;

        ShopError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    // Error codes: the screens react to 1007, 1102 and 1103; the rest only carry their message.
    static final int NOT_SIGNED_IN = 1001, BAD_INPUT = 1002, NOT_FOUND = 1003, WRONG_PASSWORD = 1004,
            WRONG_CODE = 1005, EXISTS = 1006, PHONE_UNKNOWN = 1007, STOCK = 1008, NOT_ALLOWED = 1009,
            CITY_UNSUPPORTED = 1102, NAME_ID_NEEDED = 1103, UNPAID = 1201;

    private final HttpServer server;
    private final ExecutorService executor;
    final State st;
    private final Map<String, Handler> routes = new HashMap<>();

    private ShopBackend(File dataDir) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        st = new State(State.findDataDir(dataDir), "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        new Catalogue(st).register(this);
        new Customers(st).register(this);
        new Orders(st).register(this);
        new Extras(st).register(this);
        executor = Executors.newFixedThreadPool(4, job -> {
            Thread t = new Thread(job, "shop-stand-in");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::serve);
        server.start();
        log("listening on " + host() + " (" + routes.size() + " routes, " + st.products.size() + " products)");
    }

    /** Starts a stand-in on a free port of 127.0.0.1, seeded from stubs/data (or -Dshop.data). */
    public static ShopBackend start() {
        return start(null);
    }

    public static ShopBackend start(File dataDir) {
        try {
            return new ShopBackend(dataDir);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** "http://127.0.0.1:<port>/", the value for the shop.host system property. */
    public String host() {
        return st.host;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
        log("stopped");
    }

    /**
     * Test-only hook: marks an order paid, as a payment provider's callback would. Nothing the app
     * can reach does this; payments made in the app always stay unpaid.
     */
    public boolean markOrderPaid(String orderId) {
        synchronized (st) {
            return Orders.markPaid(st, orderId);
        }
    }

    /** Test-only hook: the SMS code last sent (and logged) to the number and not yet used, or null. */
    public String lastSmsCode(String zone, String mobile) {
        synchronized (st) {
            String[] sent = st.smsCodes.get(State.codeKey(zone, mobile));
            return sent == null ? null : sent[0];
        }
    }

    static void log(String s) {
        System.out.println("[shop stand-in] " + s);
    }

    void get(String path, Handler h) {
        routes.put("GET " + path, h);
    }

    void post(String path, Handler h) {
        routes.put("POST " + path, h);
    }

    // ------------------------------------------------------------------ HTTP

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            if (path.startsWith("v31/")) {
                api(ex, path.substring(4));
            } else if (path.equals("config.json")) {
                JsonObject cfg = st.home.getAsJsonObject("config");
                send(ex, 200, "application/json; charset=utf-8", envelope(0, "success", cfg));
            } else if (path.startsWith("img/")) {
                byte[] up;
                synchronized (st) {
                    up = st.uploads.get(path);
                }
                if (up == null && !path.startsWith("img/u/")) up = PLACEHOLDER;
                if (up == null) send(ex, 404, "text/plain", "no such image".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, path.endsWith(".jpg") ? "image/jpeg" : "image/png", up);
            } else {
                String html;
                synchronized (st) {
                    html = Pages.page(st, path, query(ex));
                }
                if (html == null) send(ex, 404, "text/html; charset=utf-8", Pages.html("Not found", "<p>No such page.</p>").getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            log("error: " + e);
            send(ex, 500, "application/json; charset=utf-8", envelope(500, "Server error: " + e.getMessage(), null));
        } finally {
            ex.close();
        }
    }

    private void api(HttpExchange ex, String path) throws IOException {
        Req r = new Req(ex, st);
        Handler h = routes.get(r.method + " " + path);
        int code = 0;
        String msg;
        Object data = null;
        if (h == null) {
            code = 404;
            msg = (routes.containsKey("GET " + path) || routes.containsKey("POST " + path) ? "Wrong method for " : "Unknown path ") + path;
        } else {
            try {
                synchronized (st) {
                    r.session = st.session(r.header("User-Token"), r.header("Device-Id"));
                    data = h.handle(r);
                }
                msg = r.msg;
            } catch (ShopError e) {
                code = e.code;
                msg = e.getMessage();
            }
        }
        log(r.method + " " + path + " -> " + code + (code != 0 ? " " + msg : ""));
        send(ex, 200, "application/json; charset=utf-8", envelope(code, msg, data));
    }

    private byte[] envelope(int code, String msg, Object data) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("data", data);
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("code", code);
        body.put("msg", msg);
        body.put("info", info);
        return st.gson.toJson(body).getBytes(StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, List<String>> query(HttpExchange ex) {
        Map<String, List<String>> m = new LinkedHashMap<>();
        decodeForm(ex.getRequestURI().getRawQuery(), m);
        return m;
    }

    static void decodeForm(String s, Map<String, List<String>> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = dec(eq < 0 ? pair : pair.substring(0, eq));
            String v = eq < 0 ? "" : dec(pair.substring(eq + 1));
            into.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
    }

    private static String dec(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    /** An uploaded file of a multipart request. */
    static final class Upload {
        String name;
        byte[] bytes;
    }

    /** One API request: its parameters (query, form fields, multipart text parts), headers and files. */
    static final class Req {
        final String method;
        final Map<String, List<String>> params = new LinkedHashMap<>();
        final List<Upload> files = new ArrayList<>();
        final Headers headers;
        final State.Currency cur;
        State.Session session;
        String msg = "success";

        Req(HttpExchange ex, State st) throws IOException {
            this.method = ex.getRequestMethod().toUpperCase();
            this.headers = ex.getRequestHeaders();
            decodeForm(ex.getRequestURI().getRawQuery(), params);
            byte[] body = readAll(ex.getRequestBody());
            String type = headers.getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                decodeForm(new String(body, StandardCharsets.UTF_8), params);
            } else if (type != null && type.startsWith("multipart/")) {
                parseMultipart(body, type);
            }
            cur = st.currency(header("User-Currency"));
        }

        String header(String name) {
            return headers.getFirst(name);
        }

        String s(String k) {
            List<String> v = params.get(k);
            return v == null || v.isEmpty() ? null : v.get(0);
        }

        String s(String k, String def) {
            String v = s(k);
            return v == null || v.trim().isEmpty() ? def : v.trim();
        }

        int i(String k, int def) {
            try {
                return Integer.parseInt(s(k, "").trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }

        double d(String k, double def) {
            try {
                return Double.parseDouble(s(k, "").trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }

        List<String> all(String k) {
            List<String> v = params.get(k);
            return v == null ? Collections.<String>emptyList() : v;
        }

        /** The trimmed value, or an error naming the field when it is missing. */
        String need(String k, String label) {
            String v = s(k, null);
            if (v == null) throw new ShopError(BAD_INPUT, label + " can not be empty");
            return v;
        }

        State.Customer customer() {
            return session.customer;
        }

        State.Customer signedIn() {
            if (session.customer == null) throw new ShopError(NOT_SIGNED_IN, "Please sign in first");
            return session.customer;
        }

        String money(double usd) {
            return cur.money(usd);
        }

        String num(double usd) {
            return cur.num(usd);
        }

        int page() {
            return Math.max(1, i("page_index", 1));
        }

        int pageSize(int def) {
            int n = i("page_size", def);
            return n > 0 ? n : def;
        }

        /** One page (page_index, page_size) of a list. */
        <T> List<T> page(List<T> all, int defSize) {
            int size = pageSize(defSize), from = (page() - 1) * size;
            if (from >= all.size()) return new ArrayList<>();
            return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
        }

        private void parseMultipart(byte[] body, String type) {
            int b = type.indexOf("boundary=");
            if (b < 0) return;
            String boundary = type.substring(b + 9).replace("\"", "").split(";")[0].trim();
            byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, delim, 0);
            while (pos >= 0) {
                int start = pos + delim.length;
                if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
                start += 2; // CRLF
                int next = indexOf(body, delim, start);
                if (next < 0) break;
                int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                if (headEnd < 0 || headEnd > next) break;
                String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                byte[] content = java.util.Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
                String name = attr(head, "name"), filename = attr(head, "filename");
                if (filename != null) {
                    Upload u = new Upload();
                    u.name = name; u.bytes = content;
                    files.add(u);
                } else if (name != null) {
                    params.computeIfAbsent(name, x -> new ArrayList<>()).add(new String(content, StandardCharsets.UTF_8));
                }
                pos = next;
            }
        }

        private static String attr(String head, String key) {
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
            return m.find() ? m.group(1) : null;
        }

        private static int indexOf(byte[] hay, byte[] needle, int from) {
            outer:
            for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
                for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
                return i;
            }
            return -1;
        }

        private static byte[] readAll(InputStream in) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return out.toByteArray();
        }
    }

    /** Builds a JSON object as an ordered map: obj("a", 1, "b", "x"). */
    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }
}
