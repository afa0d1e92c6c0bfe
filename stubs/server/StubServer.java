/*
 * Stand-in for all of the app's servers (coupon back ends, push-category registration, the ads
 * config, the 2factor SMS OTP service and the image host), for runs and tests on this machine.
 * Every answer is computed from the request and the plain data file; sign-ups and coupons left are
 * kept in memory for the life of the process.
 * <p>
 * Run: java -cp json.jar StubServer.java &lt;server.p12&gt; &lt;data.json&gt; &lt;stub dir&gt; [httpPort httpsPort]
 * <br>Serves every host on 127.0.0.1 over HTTP (default :80) and HTTPS (default :443); the app's
 * JVM reaches it through -Djdk.net.hosts.file (stubs/server/hosts) and a trust store holding the
 * certificate of server.p12 (password changeit). Writes, in the stub dir, each started afresh:
 * <ul>
 * <li>server.log: "&lt;time&gt; &lt;method&gt; &lt;scheme&gt;://&lt;host&gt;&lt;path&gt; &lt;status&gt;" per request;</li>
 * <li>received.log: "&lt;endpoint&gt; key=value ..." per POST (form fields sorted by name), e.g.
 * "adduseroffer email=a@b.example id=1 imie=123 mobile_number=9876543210";</li>
 * <li>otp-outbox.txt: "&lt;mobile&gt; &lt;otp&gt;" per OTP sent through the 2factor stand-in.</li>
 * </ul>
 * A run may POST status=N to /couponapi/v1/setmaintenance to have dbmaintain answer status N, and
 * POST it without status to go back to the data file's status. A run may POST path=P&status=N to
 * /couponapi/v1/setfailing to have every path starting with P answer status N with {"error":true}
 * (503: a server failure; 200: a reply with the error flag), and POST it without path to stop.
 * Stops by itself after 15 minutes.
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import org.json.JSONArray;
import org.json.JSONObject;

public class StubServer {
    static JSONObject data;
    static Path dir;
    /** coupon id → [store id, coupon object] */
    static final Map<Integer, Object[]> coupons = new HashMap<>();
    /** offer id → coupons left; offer id → mobiles and e-mails already signed up */
    static final Map<Integer, Integer> left = new HashMap<>();
    static final Map<Integer, Set<String>> signups = new HashMap<>();
    /** 2factor session id → "mobile otp" */
    static final Map<String, String> otps = new HashMap<>();
    static final SecureRandom random = new SecureRandom();
    /** the status dbmaintain answers (the data file's, unless a run set another) */
    static int maintenance;
    /** the path prefix that answers failingStatus with {"error":true}, or null */
    static String failing;
    static int failingStatus;

    public static void main(String[] args) throws Exception {
        System.setProperty("java.awt.headless", "true");
        char[] pw = "changeit".toCharArray();
        data = new JSONObject(Files.readString(Paths.get(args[1])));
        dir = Paths.get(args[2]);
        int httpPort = args.length > 3 ? Integer.parseInt(args[3]) : 80;
        int httpsPort = args.length > 4 ? Integer.parseInt(args[4]) : 443;
        JSONObject stores = data.getJSONObject("stores");
        for (String id : stores.keySet()) {
            JSONArray list = stores.getJSONObject(id).optJSONArray("coupons");
            for (int i = 0; list != null && i < list.length(); i++) {
                coupons.put(list.getJSONObject(i).getInt("coupon_id"), new Object[]{id, list.getJSONObject(i)});
            }
        }
        maintenance = data.getInt("maintenance_status");
        JSONArray offers = data.getJSONArray("season_offers");
        for (int i = 0; i < offers.length(); i++) {
            left.put(offers.getJSONObject(i).getInt("id"), offers.getJSONObject(i).getInt("coupons_left"));
        }

        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(args[0])) { ks.load(in, pw); }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, pw);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);

        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", httpPort), 0);
        HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", httpsPort), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        for (String name : new String[]{"server.log", "received.log", "otp-outbox.txt"}) {
            Files.write(dir.resolve(name), new byte[0]);
        }
        http.createContext("/", StubServer::handle);
        https.createContext("/", StubServer::handle);
        http.start();
        https.start();
        log("server.log", LocalDateTime.now().withNano(0) + " listening on 127.0.0.1:" + httpPort + " and :" + httpsPort);
        Thread.sleep(15 * 60 * 1000L);
        System.exit(0);
    }

    /** One request on either server: route it, answer, log it. */
    static synchronized void handle(HttpExchange ex) throws IOException {
        String scheme = ex instanceof HttpsExchange ? "https" : "http";
        String host = String.valueOf(ex.getRequestHeaders().getFirst("Host"));
        String path = ex.getRequestURI().getPath();
        int status = 200;
        byte[] body;
        String type = "application/json; charset=utf-8";
        try {
            if (failing != null && path.startsWith(failing)) {
                status = failingStatus;
                body = new JSONObject().put("error", true).put("msg", "failing: " + path).toString().getBytes(StandardCharsets.UTF_8);
            } else if (host.replaceFirst(":\\d+$", "").equals("img.example") || path.matches("(?i).*\\.(png|jpe?g)$")) {
                body = image(path);
                type = "image/png";
            } else {
                Map<String, String> form = form(ex);
                JSONObject answer = answer(path, form, scheme + "://" + host + "/couponapi/v1/");
                if (answer == null) {
                    status = 404;
                    answer = new JSONObject().put("error", true).put("msg", "no such endpoint: " + path);
                }
                body = answer.toString().getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            status = 500;
            body = new JSONObject().put("error", true).put("msg", e.toString()).toString().getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(body); }
        log("server.log", LocalDateTime.now().withNano(0) + " " + ex.getRequestMethod() + " " + scheme + "://" + host
                + ex.getRequestURI().getRawPath() + " " + status);
    }

    /** The JSON answer for a path (any host), or null for an unknown one. */
    static JSONObject answer(String path, Map<String, String> form, String base) throws IOException {
        String[] s = path.split("/", -1);
        if (path.startsWith("/API/V1/") && s.length == 8 && s[4].equals("SMS")) {
            return s[5].equals("VERIFY") ? verifyOtp(s[6], s[7]) : s[6].equals("AUTOGEN") ? sendOtp(s[5]) : null;
        }
        String name = s.length > 3 ? s[3] : "";
        String arg = s.length > 4 ? s[4] : "";
        if (form != null) {
            StringBuilder line = new StringBuilder(name);
            for (Map.Entry<String, String> e : form.entrySet()) line.append(' ').append(e.getKey()).append('=').append(e.getValue());
            log("received.log", line.toString());
        }
        JSONObject ok = new JSONObject().put("error", false);
        JSONArray list = new JSONArray();
        switch (name) {
            case "adsconfig":
                JSONObject ads = new JSONObject(data.getJSONObject("ads").toMap()).put("version", data.getString("latest_version"));
                return new JSONObject().put("status", "1").put("ads", ads.toString());
            case "topstores":
                for (Object id : data.getJSONArray("top_stores")) {
                    JSONObject store = data.getJSONObject("stores").getJSONObject(id.toString());
                    list.put(new JSONObject().put("store_id", id).put("topstore_name", store.getString("name")).put("icon_url", store.getString("logo")));
                }
                return ok.put("topstores", list);
            case "stores":
                JSONObject store = data.getJSONObject("stores").optJSONObject(arg);
                JSONArray own = store == null ? null : store.optJSONArray("coupons");
                for (int i = 0; own != null && i < own.length(); i++) {
                    list.put(coupon(own.getJSONObject(i).getInt("coupon_id"), "coupon", "store_name", "logo_url"));
                }
                return ok.put("coupons", list);
            case "homecoupon":
                for (Object id : data.getJSONArray("home_coupons")) list.put(coupon((Integer) id, "coupon", "store_name", "icon_url"));
                return ok.put("homecoupon", list);
            case "dealofday":
                for (Object id : data.getJSONArray("deal_of_day")) list.put(coupon((Integer) id, "coupon_code", "coupon_store_name", "logo_url"));
                return ok.put("coupons", list);
            case "catbanner":
                JSONObject category = data.getJSONObject("categories").optJSONObject(arg);
                if (category == null) return new JSONObject().put("error", true).put("msg", "no banner for category " + arg);
                return ok.put("catbanner", list.put(withCoupon(category.getJSONObject("banner"))));
            case "sliders":
                for (Object slider : data.getJSONArray("sliders")) list.put(withCoupon((JSONObject) slider));
                return ok.put("sliders", list);
            case "hotcoupons":
                return ok.put("hotcoupons", data.getJSONArray("hot_coupons"));
            case "offertag":
                return ok.put("offers", list.put(new JSONObject().put("offer_name", data.getString("offer_tag"))));
            case "trendingsearch":
                for (Object t : data.getJSONArray("trending")) {
                    list.put(new JSONObject().put("trending_tag", ((JSONObject) t).getString("tag")).put("store_id", ((JSONObject) t).getInt("store_id")));
                }
                return ok.put("Trending", list);
            case "superstores":
                String query = path.substring(path.indexOf("/superstores/") + 13).toLowerCase();
                for (Object o : data.getJSONArray("super_stores")) {
                    JSONObject sup = (JSONObject) o;
                    if (sup.getString("name").equals("Default") || sup.getString("name").toLowerCase().contains(query)) {
                        list.put(new JSONObject().put("super_store", sup.getString("name")).put("super_store_id", "" + sup.getInt("store_id"))
                                .put("coupons_url", base + "stores/" + sup.getInt("store_id")));
                    }
                }
                return ok.put("superstores", list);
            case "seasonOffer":
                for (Object o : data.getJSONArray("season_offers")) {
                    JSONObject offer = (JSONObject) o;
                    int id = offer.getInt("id");
                    list.put(new JSONObject().put("id", id).put("offer_name", offer.getString("offer_name"))
                            .put("offer_image_url", offer.getString("offer_image_url"))
                            .put("coupon_left", base + "couponleft/" + id).put("affilate_link", base + "affiliatelink/" + id));
                }
                return ok.put("seasonOffer", list);
            case "couponleft":
                JSONObject offer = offer(arg);
                if (offer == null) return new JSONObject().put("error", true).put("msg", "no offer " + arg);
                return ok.put("coupons", list.put(new JSONObject().put("coupon_left", left.get(offer.getInt("id")))));
            case "affiliatelink":
                offer = offer(arg);
                if (offer == null) return new JSONObject().put("error", true).put("msg", "no offer " + arg);
                return ok.put("affilateLink", list.put(new JSONObject().put("affilate_link", offer.getString("affiliate_link"))));
            case "adduseroffer":
                return addUserOffer(form == null ? new TreeMap<>() : form);
            case "mailpromocode":
            case "updatecategory":
                return ok;
            case "dbmaintain":
                return ok.put("status", maintenance);
            case "setmaintenance":
                String status = form == null ? null : form.get("status");
                maintenance = status == null ? data.getInt("maintenance_status") : Integer.parseInt(status);
                return ok.put("status", maintenance);
            case "setfailing":
                failing = form == null ? null : form.get("path");
                failingStatus = failing == null ? 0 : Integer.parseInt(form.getOrDefault("status", "503"));
                return ok;
            default:
                return null;
        }
    }

    /** A sign-up for a season offer: one code per mobile and per e-mail, while coupons are left. */
    static JSONObject addUserOffer(Map<String, String> form) {
        JSONObject offer = offer(String.valueOf(form.get("id")));
        JSONObject refused = new JSONObject().put("error", 1);
        if (offer == null) return refused.put("msg", "This offer does not exist");
        int id = offer.getInt("id");
        Set<String> taken = signups.computeIfAbsent(id, k -> new HashSet<>());
        String mobile = "mobile " + form.get("mobile_number");
        String email = "email " + String.valueOf(form.get("email")).toLowerCase();
        if (taken.contains(mobile) || taken.contains(email)) return refused.put("msg", "You have already registered for this offer");
        if (left.get(id) <= 0) return refused.put("msg", "Sorry, no coupons are left for this offer");
        left.put(id, left.get(id) - 1);
        taken.add(mobile);
        taken.add(email);
        String code = offer.getString("code_prefix") + String.format("%04d", taken.size() / 2);
        return new JSONObject().put("error", 0).put("msg", "Registered successfully")
                .put("data", new JSONArray().put(new JSONObject().put("coupon_code", code)));
    }

    /** 2factor AUTOGEN: a new session with a random 6-digit OTP, "sent" to the outbox. */
    static JSONObject sendOtp(String mobile) throws IOException {
        String otp = String.format("%06d", random.nextInt(1000000));
        String session = Long.toHexString(random.nextLong() & Long.MAX_VALUE);
        otps.put(session, mobile + " " + otp);
        log("otp-outbox.txt", mobile + " " + otp);
        return new JSONObject().put("Status", "Success").put("Details", session);
    }

    /** 2factor VERIFY: Success when the OTP is the one of that session. */
    static JSONObject verifyOtp(String session, String otp) {
        String sent = otps.get(session);
        if (sent != null && sent.endsWith(" " + otp)) return new JSONObject().put("Status", "Success").put("Details", "OTP Matched");
        return new JSONObject().put("Status", "Error").put("Details", "OTP Mismatch");
    }

    static JSONObject offer(String id) {
        for (Object o : data.getJSONArray("season_offers")) {
            if (String.valueOf(((JSONObject) o).getInt("id")).equals(id)) return (JSONObject) o;
        }
        return null;
    }

    /** A coupon with its store, the code, store name and store logo under the keys the caller reads. */
    static JSONObject coupon(int id, String codeKey, String storeKey, String logoKey) {
        JSONObject c = new JSONObject(((JSONObject) coupons.get(id)[1]).toMap());
        JSONObject store = data.getJSONObject("stores").getJSONObject((String) coupons.get(id)[0]);
        return c.put(codeKey, c.remove("code")).put(storeKey, store.getString("name")).put(logoKey, store.getString("logo"));
    }

    /** A banner or slider; one with a coupon_id (flag 1) carries all of that coupon's fields. */
    static JSONObject withCoupon(JSONObject item) {
        JSONObject out = new JSONObject(item.toMap());
        if (!item.has("coupon_id")) return out;
        for (Map.Entry<String, Object> e : coupon(item.getInt("coupon_id"), "coupon_code", "Coupon_store_name", "coupon_icon_path").toMap().entrySet()) {
            out.put(e.getKey(), e.getValue());
        }
        return out.put("last_modified_on", data.getString("updated_on")).put("current_date", LocalDate.now().toString());
    }

    /** The form fields of a POST (sorted by name), or null for other requests. */
    static Map<String, String> form(HttpExchange ex) throws IOException {
        if (!ex.getRequestMethod().equals("POST")) return null;
        Map<String, String> form = new TreeMap<>();
        String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            form.put(URLDecoder.decode(key, StandardCharsets.UTF_8), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return form;
    }

    /** A small PNG in one colour derived from the path. */
    static byte[] image(String path) throws IOException {
        BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color((path.hashCode() & 0xFFFFFF) | 0x303030));
        g.fillRect(0, 0, 96, 96);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    static void log(String file, String line) throws IOException {
        Files.writeString(dir.resolve(file), line + "\n", StandardCharsets.UTF_8, StandardOpenOption.CREATE, StandardOpenOption.APPEND);
    }
}
