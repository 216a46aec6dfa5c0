/*
 * Stand-in for the app's own server (the maker's server can't be had here): a small HTTP server on a
 * free loopback port, answering from the data files beside this class and from the request.
 * AppServer.start(context) starts it and points the app at it: the "validdomain" and "theFeedbackUrl"
 * prefs, and the "appserver" system property that the few fixed hosts are read from.
 *
 * Serves:
 *  /AppSettings.ashx?type=5    start-up config for the splash (config.properties; "location" only with getlocation=1;
 *                              "useractionconfig" = the anti-abuse check's settings, its flag "checkuseraction")
 *                   type=19    weather of &city= (weather.txt; no city: the config's location), today's date
 *                   type=41    city search by &key= in cities.txt: JSON array of "district,city" / "city"
 *                   type=22    login reply: uid per (usertype, openid), collectcount = that user's bookmarks
 *                   type=23/24 bookmark sync (kept in memory per user id): 24 stores/deletes, 23 answers
 *                              what the client lacks ("add") and the client's bookmarks the server lacks ("notin")
 *                   type=40    URL suggestions (suggestions.txt) unless the client's &md5= is current
 *                   type=71    device state report
 *  /wyservice/wyverifycodedatarecord, /wyservice/wyverificationcode   captcha log id and verification result
 *  /service/addabphitlog       ad-hit report
 *  /uploadadinfo               a page flagged for ads (&url=; none: 404)
 *  /ipquery                    IP location: the config's location
 *  static pages (pages/): /about/privacy.html, /about/agreement.html, /feedback/browser/customer_feedback.html,
 *  /image/shield_ad_cancel.html, /image/shield_ad_sure.html, /images/adblock.gif, game portal "/" and /game/demo.html
 * Anything else: 404.
 */
package localserver;

import android.content.Context;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AppServer {

    private static final Map<String, String> PAGES = new HashMap<>();

    static {
        PAGES.put("/about/privacy.html", "privacy.html");
        PAGES.put("/about/agreement.html", "agreement.html");
        PAGES.put("/feedback/browser/customer_feedback.html", "feedback.html");
        PAGES.put("/image/shield_ad_cancel.html", "shield_ad_cancel.html");
        PAGES.put("/image/shield_ad_sure.html", "shield_ad_sure.html");
        PAGES.put("/images/adblock.gif", "adblock.gif");
        PAGES.put("/", "portal.html");
        PAGES.put("/game/demo.html", "game.html");
    }

    private static HttpServer server;
    private static String baseUrl;
    private static final Map<String, String> users = new HashMap<>();                      // usertype_openid -> uid
    private static final Map<String, Map<Long, String[]>> bookmarks = new HashMap<>();     // uid -> timestamp -> fields
    private static int logId;

    /** Starts the server (once) and returns its base URL; sets the "appserver" system property to it. */
    public static synchronized String start() {
        if (server == null) {
            try {
                server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            server.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "appserver");
                t.setDaemon(true);
                return t;
            }));
            server.createContext("/", AppServer::handle);
            Thread starter = new Thread(server::start);   // the dispatcher inherits daemon: it never holds the JVM open
            starter.setDaemon(true);
            starter.start();
            try {
                starter.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            baseUrl = "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.getAddress().getPort();
            System.setProperty("appserver", baseUrl);
            System.setProperty("game.portal.host", baseUrl.substring("http://".length()));   // the game portal's setting
        }
        return baseUrl;
    }

    /** Starts the server and points the app's settings (prefs "config") at it. */
    public static String start(Context context) {
        String base = start();
        context.getSharedPreferences("config", Context.MODE_PRIVATE).edit()
                .putString("validdomain", base)
                .putString("theFeedbackUrl", base + "/feedback/browser/customer_feedback.html")
                .commit();
        return base;
    }

    private static void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> q = parseQuery(ex.getRequestURI().getRawQuery());
            Map<String, String> form = parseForm(ex);
            String json = null;
            if (path.endsWith("/AppSettings.ashx")) {
                json = appSettings(q, form);
            } else if (path.equals("/wyservice/wyverifycodedatarecord")) {
                json = captchaRecord(q);
            } else if (path.equals("/wyservice/wyverificationcode")) {
                json = captchaVerify(form);
            } else if (path.equals("/service/addabphitlog")) {
                json = form.containsKey("abpjson") ? "{\"code\":1}" : "{\"code\":0}";
            } else if (path.equals("/uploadadinfo")) {
                json = q.containsKey("url") ? "{\"code\":1}" : null; // a page flagged for ads (menu, ad-block bar)
            } else if (path.equals("/ipquery")) {
                send(ex, 200, "text/plain; charset=utf-8", config().getProperty("location", "").getBytes(StandardCharsets.UTF_8));
                return;
            } else if (PAGES.containsKey(path) && !(path.equals("/") && !"android".equals(q.get("device")))) {
                page(ex, PAGES.get(path), q);
                return;
            }
            if (json == null) {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static String appSettings(Map<String, String> q, Map<String, String> form) throws Exception {
        switch (q.getOrDefault("type", "")) {
            case "5":
                return startupConfig(q);
            case "19":
                return weather(q.getOrDefault("city", ""));
            case "41":
                return searchCities(q.getOrDefault("key", ""));
            case "22":
                return login(q, form);
            case "23":
                return fetchBookmarks(q.getOrDefault("id", ""), form);
            case "24":
                return storeBookmarks(q.getOrDefault("id", ""), form);
            case "40":
                return suggestions(q.getOrDefault("md5", ""));
            case "71":
                return "{\"code\":1}";
            default:
                return null;
        }
    }

    private static String startupConfig(Map<String, String> q) throws IOException {
        Properties p = config();
        JsonObject o = new JsonObject();
        o.addProperty("state", Integer.parseInt(p.getProperty("state", "0")));
        o.addProperty("blackdevice", Integer.parseInt(p.getProperty("blackdevice", "0")));
        o.addProperty("devicestatecode", Integer.parseInt(p.getProperty("devicestatecode", "-1")));
        if ("1".equals(q.get("getlocation"))) {
            o.addProperty("location", p.getProperty("location", ""));
        }
        o.addProperty("useractionconfig", p.getProperty("useractionconfig", ""));
        return o.toString();
    }

    // weather.txt: city|weather|icon|high|low|now|pm25
    private static String weather(String city) throws IOException {
        if (city.isEmpty()) city = config().getProperty("location", "");
        if (city.endsWith("市")) city = city.substring(0, city.length() - 1);
        for (String line : lines("weather.txt")) {
            String[] f = line.split("\\|");
            if (f.length < 7 || !f[0].equals(city)) continue;
            Date now = new Date();
            JsonObject day = new JsonObject();
            day.addProperty("date", new SimpleDateFormat("EEE M月d日", Locale.CHINA).format(now) + " (实时：" + f[5] + "℃)");
            day.addProperty("weather", f[1]);
            day.addProperty("dayPictureUrl", baseUrl + "/images/weather/day/" + f[2] + ".png");
            day.addProperty("nightPictureUrl", baseUrl + "/images/weather/night/" + f[2] + ".png");
            day.addProperty("temperature", "(实时：" + f[5] + "℃)"); // the home header shows what stands between "：" and "℃)"
            JsonArray days = new JsonArray();
            days.add(day);
            JsonObject result = new JsonObject();
            result.addProperty("currentCity", f[0]);
            result.addProperty("pm25", Integer.parseInt(f[6]));
            result.add("weather_data", days);
            JsonArray results = new JsonArray();
            results.add(result);
            JsonObject o = new JsonObject();
            o.addProperty("error", 0);
            o.addProperty("status", "success");
            o.addProperty("date", new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(now));
            o.add("results", results);
            return o.toString();
        }
        return "{\"error\":-3,\"status\":\"No result available\"}";
    }

    // cities.txt: "district,city" or "city"
    private static String searchCities(String key) throws IOException {
        JsonArray arr = new JsonArray();
        key = key.trim();
        if (!key.isEmpty()) {
            for (String line : lines("cities.txt")) {
                if (line.contains(key)) arr.add(line);
            }
        }
        return arr.toString();
    }

    private static synchronized String login(Map<String, String> q, Map<String, String> form) {
        String openid = form.getOrDefault("openid", "");
        if (openid.isEmpty()) return "{\"code\":0,\"msg\":\"登录信息不全\",\"collectcount\":0}";
        String key = q.getOrDefault("usertype", "1") + "_" + openid;
        String uid = users.get(key);
        if (uid == null) {
            uid = String.valueOf(10001 + users.size());
            users.put(key, uid);
        }
        JsonObject o = new JsonObject();
        o.addProperty("code", 1);
        o.addProperty("uid", uid);
        o.addProperty("losetype", 0);
        o.addProperty("collectcount", bookmarks.getOrDefault(uid, new HashMap<>()).size());
        return o.toString();
    }

    private static final String[] FIELDS = {"title", "url", "orderby", "filetype", "parentfileid"};

    private static synchronized String storeBookmarks(String uid, Map<String, String> form) {
        Map<Long, String[]> store = bookmarks.computeIfAbsent(uid, k -> new TreeMap<>());
        String[] times = split(form.get("timestamp"));
        String[][] cols = new String[FIELDS.length][];
        for (int i = 0; i < FIELDS.length; i++) cols[i] = split(form.get(FIELDS[i]));
        for (int j = 0; j < times.length; j++) {
            String[] row = new String[FIELDS.length];
            for (int i = 0; i < FIELDS.length; i++) row[i] = j < cols[i].length ? cols[i][j] : "0";
            store.put(Long.parseLong(times[j]), row);
        }
        for (String t : split(form.get("deltimestamp"))) store.remove(Long.parseLong(t));
        return "{\"code\":\"1\"}";
    }

    private static synchronized String fetchBookmarks(String uid, Map<String, String> form) {
        Map<Long, String[]> store = bookmarks.getOrDefault(uid, new TreeMap<>());
        List<Long> client = new ArrayList<>();
        for (String t : split(form.get("timestamp"))) client.add(Long.parseLong(t));
        JsonObject add = new JsonObject();
        JsonArray stamps = new JsonArray();
        JsonArray[] cols = new JsonArray[FIELDS.length];
        for (int i = 0; i < FIELDS.length; i++) cols[i] = new JsonArray();
        for (Map.Entry<Long, String[]> e : store.entrySet()) {
            if (client.contains(e.getKey())) continue;
            stamps.add(e.getKey());
            cols[0].add(e.getValue()[0]);
            cols[1].add(e.getValue()[1]);
            for (int i = 2; i < FIELDS.length; i++) cols[i].add(Long.parseLong(e.getValue()[i]));
        }
        for (int i = 0; i < FIELDS.length; i++) add.add(FIELDS[i], cols[i]);
        add.add("timestamp", stamps);
        JsonArray notin = new JsonArray();
        for (Long t : client) if (!store.containsKey(t)) notin.add(t);
        JsonObject o = new JsonObject();
        o.addProperty("code", 1);
        if (stamps.size() > 0) o.add("add", add);
        if (notin.size() > 0) o.add("notin", notin);
        return o.toString();
    }

    // suggestions.txt: title<TAB>url
    private static String suggestions(String clientMd5) throws Exception {
        byte[] data = read("suggestions.txt");
        StringBuilder md5 = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(data)) md5.append(String.format("%02x", b));
        JsonObject o = new JsonObject();
        o.addProperty("md5", md5.toString());
        if (!md5.toString().equals(clientMd5)) {
            JsonArray titles = new JsonArray(), urls = new JsonArray();
            for (String line : lines("suggestions.txt")) {
                String[] f = line.split("\t");
                if (f.length < 2) continue;
                titles.add(f[0]);
                urls.add(f[1]);
            }
            o.add("title", titles);
            o.add("url", urls);
        }
        return o.toString();
    }

    private static synchronized String captchaRecord(Map<String, String> q) {
        int id = Integer.parseInt(q.getOrDefault("logId", "0"));
        JsonObject result = new JsonObject();
        result.addProperty("logid", id > 0 ? id : ++logId);
        JsonObject o = new JsonObject();
        o.addProperty("code", 1);
        o.add("result", result);
        return o.toString();
    }

    private static String captchaVerify(Map<String, String> form) {
        boolean passed = !form.getOrDefault("NECaptchaValidate", "").isEmpty();
        JsonObject result = new JsonObject();
        result.addProperty("bparam", !passed);
        JsonObject o = new JsonObject();
        o.addProperty("code", passed ? 1 : 0);
        o.add("result", result);
        return o.toString();
    }

    // {q:name} in a page is replaced by that query parameter, HTML-escaped
    private static void page(HttpExchange ex, String file, Map<String, String> q) throws IOException {
        byte[] data = read("pages/" + file);
        if (!file.endsWith(".html")) {
            send(ex, 200, "image/gif", data);
            return;
        }
        Matcher m = Pattern.compile("\\{q:(\\w+)\\}").matcher(new String(data, StandardCharsets.UTF_8));
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            String v = q.getOrDefault(m.group(1), "").replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;");
            m.appendReplacement(sb, Matcher.quoteReplacement(v));
        }
        m.appendTail(sb);
        send(ex, 200, "text/html; charset=utf-8", sb.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> parseQuery(String raw) throws IOException {
        Map<String, String> q = new LinkedHashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) q.put(pair.substring(0, i), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
        }
        return q;
    }

    // multipart/form-data fields of a POST (what HttpClient2 sends)
    private static Map<String, String> parseForm(HttpExchange ex) throws IOException {
        Map<String, String> form = new HashMap<>();
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type == null || !type.contains("boundary=")) return form;
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).split(";")[0].replace("\"", "");
        for (String part : new String(body, StandardCharsets.ISO_8859_1).split(Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            int name = part.indexOf("name=\"");
            if (head < 0 || name < 0 || name > head) continue;
            String value = part.substring(head + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            form.put(part.substring(name + 6, part.indexOf('"', name + 6)),
                    new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
        return form;
    }

    private static String[] split(String list) {
        if (list == null || list.isEmpty()) return new String[0];
        List<String> out = new ArrayList<>();
        for (String s : list.split(",")) if (!s.isEmpty()) out.add(s);
        return out.toArray(new String[0]);
    }

    private static Properties config() throws IOException {
        Properties p = new Properties();
        try (InputStream in = AppServer.class.getResourceAsStream("config.properties")) {
            p.load(new InputStreamReader(in, StandardCharsets.UTF_8));
        }
        return p;
    }

    private static List<String> lines(String file) throws IOException {
        List<String> out = new ArrayList<>();
        for (String line : new String(read(file), StandardCharsets.UTF_8).split("\n")) {
            line = line.trim();
            if (!line.isEmpty() && !line.startsWith("#")) out.add(line);
        }
        return out;
    }

    private static byte[] read(String file) throws IOException {
        try (InputStream in = AppServer.class.getResourceAsStream(file)) {
            if (in == null) throw new IOException("missing " + file);
            return in.readAllBytes();
        }
    }
}
