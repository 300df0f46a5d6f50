// Stand-in for the app's server (accounts, OAuth sign-in, head image upload, daily news) and Sina's user info, from the data files beside it.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.StringJoiner;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class StubServer {
    private static final String DIR = "stubs/stubserver/";
    private static final String JSON = "application/json; charset=utf-8";
    private static final char[] PASS = "changeit".toCharArray();

    private final List<Object> accounts;
    private final Map<String, Object> news;
    private final Map<String, Map<String, Object>> openIds = new ConcurrentHashMap<>();
    private final HttpServer http;
    private HttpsServer https;

    @SuppressWarnings("unchecked")
    private StubServer(int port) throws IOException {
        accounts = (List<Object>) parse(Files.readString(Path.of(DIR + "accounts.json")));
        news = (Map<String, Object>) parse(Files.readString(Path.of(DIR + "news.json")));
        http = HttpServer.create(new InetSocketAddress(port), 0);
        http.createContext("/news/user/user.php", this::user);
        http.createContext("/talkCarefree/top_news_list", this::newsList);
        http.createContext("/talkCarefree/top_news_translate.html", this::translate);
        http.start();
        startHttps();
    }

    public static StubServer start(int port) throws IOException {
        return new StubServer(port);
    }

    public void stop() {
        http.stop(0);
        if (https != null) {
            https.stop(0);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8010;
        StubServer server = start(port);
        System.out.println("StubServer listening on http://127.0.0.1:" + port
                + (server.https != null ? " and https://127.0.0.1:443 (api.weibo.com)" : ""));
    }

    /** Sina's user info over HTTPS on 443, with a self-signed certificate for api.weibo.com. */
    private void startHttps() {
        try {
            File file = new File("target/stub-tls.p12");
            if (!file.exists()) {
                file.getParentFile().mkdirs();
                // dns:127.0.0.1 too: httpclient 4.0 checks the certificate against the resolved address
                new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                        "-alias", "api.weibo.com", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                        "-dname", "CN=api.weibo.com", "-ext", "SAN=dns:api.weibo.com,dns:127.0.0.1", "-storetype", "PKCS12",
                        "-keystore", file.getPath(), "-storepass", "changeit", "-keypass", "changeit")
                        .inheritIO().start().waitFor();
            }
            KeyStore store = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(file)) {
                store.load(in, PASS);
            }
            KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keys.init(store, PASS);
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(keys.getKeyManagers(), null, null);
            https = HttpsServer.create(new InetSocketAddress(443), 0);
            https.setHttpsConfigurator(new HttpsConfigurator(ssl));
            https.createContext("/2/users/show.json", this::weiboUser);
            https.start();
        } catch (Exception e) {
            https = null;
            System.err.println("StubServer: no HTTPS on 443: " + e);
        }
    }

    @SuppressWarnings("unchecked")
    private void user(HttpExchange ex) throws IOException {
        Map<String, String> q = query(ex);
        String action = q.getOrDefault("action", "");
        if (action.equals("upload_headimage")) {
            upload(ex);
            return;
        }
        Map<String, Object> req = (Map<String, Object>) parse(q.getOrDefault("get", "{}"));
        String openid = str(req.get("openid"));
        switch (action) {
        case "login":
            Map<String, Object> account = account(str(req.get("email")));
            if (account == null) {
                reply(ex, 200, JSON, result(false, "unknown account", ""));
            } else if (!account.get("password").equals(req.get("password"))) {
                reply(ex, 200, JSON, result(false, "wrong password", ""));
            } else {
                reply(ex, 200, JSON, result(true, "welcome, " + account.get("name"), token()));
            }
            break;
        case "oauthregister":
            if (openid.isEmpty()) {
                reply(ex, 200, JSON, result(false, "open id is empty", ""));
            } else {
                openIds.put(openid, req);
                reply(ex, 200, JSON, result(true, "registered " + str(req.get("name")), token()));
            }
            break;
        case "oauthlogin":
            String name = nameOf(openid);
            if (name == null) {
                reply(ex, 200, JSON, result(false, "unknown open id", ""));
            } else {
                reply(ex, 200, JSON, result(true, "welcome back, " + name, token()));
            }
            break;
        default:
            reply(ex, 404, JSON, result(false, "unknown action " + action, ""));
        }
    }

    /** multipart/form-data with "username" and "file"; saves the file as target/stub-uploads/username.ext */
    private void upload(HttpExchange ex) throws IOException {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9);
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
        Map<String, String> fields = new HashMap<>();
        String fileName = "";
        for (String part : body.split(Pattern.quote(boundary))) {
            int end = part.indexOf("\r\n\r\n");
            String head = end < 0 ? "" : part.substring(0, end);
            Matcher name = Pattern.compile("; name=\"([^\"]*)\"").matcher(head);
            if (!name.find()) {
                continue;
            }
            fields.put(name.group(1), part.substring(end + 4, part.length() - 2));
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            if (name.group(1).equals("file") && file.find()) {
                fileName = file.group(1);
            }
        }
        String user = new String(fields.getOrDefault("username", "").getBytes(StandardCharsets.ISO_8859_1),
                StandardCharsets.UTF_8);
        if (nameOf(user) == null || !fields.containsKey("file")) {
            reply(ex, 200, JSON, result(false, "unknown user " + user, null));
            return;
        }
        String ext = fileName.contains(".") ? fileName.substring(fileName.lastIndexOf('.') + 1) : "bin";
        Path saved = Path.of("target/stub-uploads", user + "." + ext);
        Files.createDirectories(saved.getParent());
        Files.write(saved, fields.get("file").getBytes(StandardCharsets.ISO_8859_1));
        reply(ex, 200, JSON, result(true, "head image saved", null));
    }

    private void newsList(HttpExchange ex) throws IOException {
        String date = query(ex).get("date");
        Object day = news.get(date);
        if (day == null) {
            reply(ex, 404, JSON, "{\"msg\":" + quote("no news for " + date) + "}");
        } else {
            reply(ex, 200, JSON, "{\"date\":" + quote(date) + ",\"news\":" + toJson(day) + "}");
        }
    }

    @SuppressWarnings("unchecked")
    private void translate(HttpExchange ex) throws IOException {
        String id = query(ex).get("newsid");
        for (Object day : news.values()) {
            for (Object item : (List<Object>) day) {
                Map<String, Object> n = (Map<String, Object>) item;
                if (String.valueOf(n.get("newsid")).equals(id)) {
                    reply(ex, 200, "text/html; charset=utf-8", "<html><head><meta charset=\"utf-8\"><title>"
                            + n.get("title") + "</title></head><body><h1>" + n.get("title")
                            + "</h1><p>News " + id + "</p></body></html>");
                    return;
                }
            }
        }
        reply(ex, 404, "text/html; charset=utf-8", "<html><body>No news " + id + "</body></html>");
    }

    private void weiboUser(HttpExchange ex) throws IOException {
        Map<String, String> q = query(ex);
        // Any non-empty access_token passes here, and its value is never checked, whereas Sina's
        // users/show endpoint rejects a token that it did not issue or that has expired.
        if (q.getOrDefault("access_token", "").isEmpty()) {
            reply(ex, 401, JSON, "{\"error\":\"invalid_access_token\"}");
            return;
        }
        String uid = q.getOrDefault("uid", "");
        // Only screen_name and profile_image_url come back, and both are built from the uid,
        // whereas Sina's endpoint returns the whole user object with fields such as id, name and
        // description.
        reply(ex, 200, JSON, "{\"screen_name\":" + quote("weibo_" + uid) + ",\"profile_image_url\":"
                + quote("https://api.weibo.com/avatar/" + uid + ".jpg") + "}");
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> account(String email) {
        for (Object a : accounts) {
            if (((Map<String, Object>) a).get("email").equals(email)) {
                return (Map<String, Object>) a;
            }
        }
        return null;
    }

    /** The name of a registered open id or of an account's email; null when unknown. */
    private String nameOf(String id) {
        Map<String, Object> o = openIds.get(id);
        if (o != null) {
            return str(o.get("name"));
        }
        Map<String, Object> a = account(id);
        return a == null ? null : str(a.get("name"));
    }

    private static String token() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    private static String str(Object o) {
        return o == null ? "" : o.toString();
    }

    private static String result(boolean ok, String msg, String token) {
        return "{\"result\":\"" + ok + "\",\"msg\":" + quote(msg) + (token == null ? "" : ",\"token\":" + quote(token)) + "}";
    }

    /** The query's parameters, and a url-encoded form body's (the email login posts its request). */
    private static Map<String, String> query(HttpExchange ex) throws IOException {
        Map<String, String> q = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).startsWith("application/x-www-form-urlencoded")) {
            raw = raw + "&" + new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        }
        if (raw != null) {
            for (String kv : raw.split("&")) {
                String[] p = kv.split("=", 2);
                q.put(p[0], p.length > 1 ? URLDecoder.decode(p[1], StandardCharsets.UTF_8) : "");
            }
        }
        return q;
    }

    private static void reply(HttpExchange ex, int code, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    // Small JSON reader/writer: objects, arrays, strings, numbers, true/false/null.
    static Object parse(String s) {
        return parse(s, new int[1]);
    }

    private static Object parse(String s, int[] p) {
        while (Character.isWhitespace(s.charAt(p[0]))) {
            p[0]++;
        }
        char c = s.charAt(p[0]);
        if (c == '{' || c == '[') {
            Map<String, Object> map = new LinkedHashMap<>();
            List<Object> list = new ArrayList<>();
            for (p[0]++;;) {
                while (Character.isWhitespace(s.charAt(p[0])) || s.charAt(p[0]) == ',') {
                    p[0]++;
                }
                if (s.charAt(p[0]) == '}' || s.charAt(p[0]) == ']') {
                    p[0]++;
                    return c == '{' ? map : list;
                }
                Object value = parse(s, p);
                if (c == '{') {
                    p[0] = s.indexOf(':', p[0]) + 1;
                    map.put((String) value, parse(s, p));
                } else {
                    list.add(value);
                }
            }
        }
        if (c == '"') {
            StringBuilder b = new StringBuilder();
            for (p[0]++; s.charAt(p[0]) != '"'; p[0]++) {
                char e = s.charAt(p[0]);
                if (e == '\\') {
                    e = s.charAt(++p[0]);
                    if (e == 'u') {
                        e = (char) Integer.parseInt(s.substring(p[0] + 1, p[0] + 5), 16);
                        p[0] += 4;
                    } else if ("bfnrt".indexOf(e) >= 0) {
                        e = "\b\f\n\r\t".charAt("bfnrt".indexOf(e));
                    }
                }
                b.append(e);
            }
            p[0]++;
            return b.toString();
        }
        int start = p[0];
        while (p[0] < s.length() && ",}] \t\r\n".indexOf(s.charAt(p[0])) < 0) {
            p[0]++;
        }
        String t = s.substring(start, p[0]);
        return t.equals("null") ? null : t.equals("true") || t.equals("false") ? Boolean.valueOf(t) : new java.math.BigDecimal(t);
    }

    private static String toJson(Object o) {
        if (o instanceof Map || o instanceof List) {
            boolean isMap = o instanceof Map;
            StringJoiner j = new StringJoiner(",", isMap ? "{" : "[", isMap ? "}" : "]");
            for (Object v : isMap ? ((Map<?, ?>) o).entrySet() : (List<?>) o) {
                j.add(isMap ? quote((String) ((Map.Entry<?, ?>) v).getKey()) + ":" + toJson(((Map.Entry<?, ?>) v).getValue()) : toJson(v));
            }
            return j.toString();
        }
        return o instanceof String ? quote((String) o) : String.valueOf(o);
    }

    private static String quote(String s) {
        StringBuilder b = new StringBuilder("\"");
        for (char c : s.toCharArray()) {
            b.append(c == '"' || c == '\\' ? "\\" + c : c < 0x20 ? String.format("\\u%04x", (int) c) : String.valueOf(c));
        }
        return b.append('"').toString();
    }
}
