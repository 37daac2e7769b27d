/*
 * STAND-IN for the app's backend server, which is not part of this project and cannot be had.
 * A small in-memory HTTP/JSON server (JDK com.sun.net.httpserver, Gson) that answers every endpoint
 * GetServices builds, written from the app's callers only. It listens on
 * 127.0.0.1 only. Admin content (plans, query types, notifications, task, ad keys, app version,
 * coins and limits) comes from backend-data.json beside this file (classpath /backend/backend-data.json).
 *
 * Run alone: mvn -q test-compile exec:java -Dexec.args=8787   (README)
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

public class BackendServer {

    // The other end of EnclosedData: same AES/CBC/PKCS5Padding key and IV.
    private static final byte[] Key = "LuckyCashKey2019".getBytes(StandardCharsets.UTF_8);
    private static final byte[] IV = "LuckyCashIV_2019".getBytes(StandardCharsets.UTF_8);
    private static final DateTimeFormatter DateTimeFmt = DateTimeFormatter.ofPattern("dd/MM/yyyy hh:mm a", Locale.ENGLISH);

    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final JsonObject admin;
    private HttpServer http;

    // In-memory state.
    private final Map<String, UserRec> usersByGoogleId = new LinkedHashMap<>();
    private final Map<String, UserRec> usersByToken = new HashMap<>();
    private final Map<String, Integer> dayCounters = new HashMap<>();   // "<token>|<kind>|<date>" -> used
    private final List<RedeemRec> redeems = new ArrayList<>();
    private final List<QuestionRec> questions = new ArrayList<>();
    private final Map<String, byte[]> files = new HashMap<>();           // name under /files/ -> bytes
    private final Map<String, String> fileTypes = new HashMap<>();

    private static class UserRec {
        String googleId, token, name, email, imei1, imei2, fcm, mobile, country, referralCode, uniqueId;
        UserRec parent;
        int balance;
    }

    private static class RedeemRec {
        UserRec user;
        JsonObject plan;
        String account, date, status = "pending";
    }

    private static class QuestionRec {
        UserRec user;
        String date, typeName, text, img1, img2;
    }

    /** An answer with flag false and this message. */
    private static class Fail extends Exception {
        private static final long serialVersionUID = 1L;

        Fail(String message) {
            super(message);
        }
    }

    private BackendServer(JsonObject admin) {
        this.admin = admin;
    }

    // ------------------------------------------------------------------ start / stop

    public static BackendServer start(int port) throws IOException {
        JsonObject admin;
        try (InputStream in = BackendServer.class.getResourceAsStream("/backend/backend-data.json")) {
            if (in == null) {
                throw new IOException("backend/backend-data.json not found on the classpath");
            }
            admin = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        BackendServer server = new BackendServer(admin);
        server.makeNewsImages();
        server.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.http.createContext("/", server::handle);
        server.http.start();
        return server;
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** The admin content read from backend-data.json; tests change it to try other answers. */
    public JsonObject getAdmin() {
        return admin;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8787;
        BackendServer server = start(port);
        System.out.println("Backend stand-in serving http://127.0.0.1:" + server.getPort() + "/");
    }

    // ------------------------------------------------------------------ routing

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String[] parts = path.substring(1).split("/", 2);
            String name = parts[0];
            String rest = parts.length > 1 ? parts[1] : "";
            byte[] body = readAll(ex.getRequestBody());
            boolean post = ex.getRequestMethod().equalsIgnoreCase("POST");
            if (name.equals("files") && !post) {
                serveFile(ex, rest);
                return;
            }
            if (name.equals("GetCurrentDate") && !post) {
                send(ex, 200, currentDate(rest));
                return;
            }
            JsonObject answer;
            synchronized (this) {
                answer = route(ex, name, post, body);
            }
            if (answer == null) {
                sendText(ex, 404, "Not found: " + path);
            } else {
                send(ex, 200, answer);
            }
        } catch (RuntimeException e) {
            sendText(ex, 500, "Server error: " + e);
        } finally {
            ex.close();
        }
    }

    /** Returns null for an unknown path or a wrong method. */
    private JsonObject route(HttpExchange ex, String name, boolean post, byte[] body) {
        try {
            String token = ex.getRequestHeaders().getFirst("Token");
            switch (name) {
                case "Android_Login": return post ? login(token, json(body)) : null;
                case "GetUserData": return post ? userObject(auth(token)) : null;
                case "GetSpin": return post ? null : getSpin(auth(token));
                case "CreditSpin": return post ? creditSpin(auth(token), json(body)) : null;
                case "FunrewardWiseCoin": return post ? gameCount(auth(token), json(body), false) : null;
                case "FunrewardWiseCredit": return post ? gameCount(auth(token), json(body), true) : null;
                case "Get_Task": return post ? null : getTask(auth(token));
                case "GetRedeemPlan": return post ? null : redeemPlans(auth(token));
                case "RedeemReq": return post ? redeemRequest(auth(token), json(body)) : null;
                case "UserRedeemHistory": return post ? null : redeemHistory(auth(token));
                case "GetMyTeam": return post ? null : myTeam(auth(token));
                case "GetNotifications": return post ? null : notifications(auth(token));
                case "GetQueryType": return post ? null : queryTypes(auth(token));
                case "HelpSupportRequest": return post ? helpRequest(auth(token), ex, body) : null;
                case "AnswerHelpSupport": return post ? null : helpAnswers(auth(token));
                case "VerifyReferralCode": return post ? verifyReferral(auth(token), json(body)) : null;
                default:
                    return null;
            }
        } catch (Fail f) {
            return obj("flag", false, "message", f.getMessage(), "code", 1);
        }
    }

    private UserRec auth(String token) throws Fail {
        UserRec u = token == null ? null : usersByToken.get(token);
        if (u == null) {
            throw new Fail("Invalid login token, please login again");
        }
        return u;
    }

    // ------------------------------------------------------------------ login and user object

    private JsonObject login(String token, JsonObject req) throws Fail {
        String googleId = dec(req, "p4");
        if (googleId.isEmpty()) {
            throw new Fail("Google account id is missing");
        }
        boolean profile = req.has("p6");
        UserRec u = profile && token != null ? usersByToken.get(token) : usersByGoogleId.get(googleId);
        if (profile && (u == null || !u.googleId.equals(googleId))) {
            throw new Fail("Invalid login token, please login again");
        }
        if (u == null) {
            u = new UserRec();
            u.googleId = googleId;
            u.token = UUID.randomUUID().toString();
            do {
                u.referralCode = randomCode(6);
            } while (byReferralCode(u.referralCode) != null);
            u.uniqueId = String.format(Locale.ROOT, "LC%05d", usersByGoogleId.size() + 1);
            usersByGoogleId.put(googleId, u);
            usersByToken.put(u.token, u);
        }
        u.name = dec(req, "p0");
        u.email = dec(req, "p1");
        u.imei1 = dec(req, "p2");
        u.imei2 = dec(req, "p3");
        u.fcm = dec(req, "p5");
        if (profile) {
            String mobile = dec(req, "p6");
            String code = dec(req, "p7");
            if (mobile.isEmpty()) {
                throw new Fail("Please enter mobile number");
            }
            UserRec parent = null;
            if (!code.isEmpty() && u.parent == null) {
                parent = byReferralCode(code);
                if (parent == null || parent == u) {
                    throw new Fail("Invalid referral code");
                }
            }
            u.mobile = mobile;
            u.country = dec(req, "p8");
            if (parent != null) {
                u.parent = parent;
            }
        }
        return userObject(u);
    }

    private JsonObject userObject(UserRec u) {
        JsonObject user = obj("user_name", u.name, "email_id", u.email, "mobile_no", u.mobile,
                "referral_code", u.referralCode, "unique_id", u.uniqueId, "final_balance", u.balance,
                "rs", String.format(Locale.ROOT, "%.2f", u.balance / admin.get("coins_per_rupee").getAsDouble()),
                "doller", String.format(Locale.ROOT, "%.2f", u.balance / admin.get("coins_per_dollar").getAsDouble()),
                "verify_status", u.parent != null);
        JsonObject links = admin.getAsJsonObject("links");
        for (String k : new String[]{"telegram_url", "telegram_coin", "youtube_url", "youtube_coin"}) {
            user.add(k, links.get(k));
        }
        JsonObject data = obj("token", u.token, "package", admin.get("package").deepCopy(), "user", user);
        JsonObject ads = admin.getAsJsonObject("ads");
        for (String k : new String[]{"g_banner", "g_interstitial", "g_video", "g_native"}) {
            JsonArray keys = new JsonArray();
            for (JsonElement e : ads.getAsJsonArray(k)) {
                keys.add(obj("key", e));
            }
            data.add(k, keys);
        }
        data.add("google_app_id", admin.get("google_app_id"));
        return ok("Success", data);
    }

    private UserRec byReferralCode(String code) {
        for (UserRec u : usersByGoogleId.values()) {
            if (u.referralCode.equalsIgnoreCase(code)) {
                return u;
            }
        }
        return null;
    }

    // ------------------------------------------------------------------ spins, games, task

    private JsonObject getSpin(UserRec u) {
        int total = admin.get("spins_per_day").getAsInt();
        int done = used(u, "spin");
        JsonObject data = spinCounts(total, done);
        return ok(done >= total ? "Your today's spins are completed. Please come back tomorrow."
                : "You have " + (total - done) + " spins left today", data);
    }

    private JsonObject creditSpin(UserRec u, JsonObject req) throws Fail {
        int total = admin.get("spins_per_day").getAsInt();
        int done = used(u, "spin");
        if (done >= total) {
            throw new Fail("Your today's spins are completed. Please come back tomorrow.");
        }
        int coins = parseInt(dec(req, "p0"), "Invalid coin value");
        u.balance += coins;
        done = use(u, "spin");
        JsonObject data = spinCounts(total, done);
        data.addProperty("final_balance", u.balance);
        return ok("You won " + coins + " coins" + (done >= total ? ". Your today's spins are completed." : ""), data);
    }

    private JsonObject spinCounts(int total, int done) {
        return obj("total_spin", total, "complete_spin", done, "remaining_spin", total - done);
    }

    private JsonObject gameCount(UserRec u, JsonObject req, boolean credit) throws Fail {
        String gameId = dec(req, "p0");
        JsonObject game = admin.getAsJsonObject("games").getAsJsonObject(gameId);
        if (game == null) {
            throw new Fail("Unknown game");
        }
        int perDay = game.get("per_day").getAsInt();
        String kind = "game" + gameId;
        int played = used(u, kind);
        JsonObject data = new JsonObject();
        String message;
        if (credit) {
            if (played >= perDay) {
                throw new Fail("Your today's games are completed. Please come back tomorrow.");
            }
            int coins = game.get("coins").getAsInt();
            u.balance += coins;
            played = use(u, kind);
            data.addProperty("final_balance", String.valueOf(u.balance));
            data.addProperty("coin", String.valueOf(coins));
            message = "You won " + coins + " coins";
        } else {
            message = played >= perDay ? "Your today's games are completed" : "You can play " + (perDay - played) + " more games today";
        }
        data.addProperty("count_game", String.valueOf(played));
        data.addProperty("funreward_remaining", String.valueOf(perDay - played));
        return ok(message, data);
    }

    private JsonObject getTask(UserRec u) throws Fail {
        JsonElement task = admin.get("task");
        if (task == null || task.isJsonNull()) {
            throw new Fail("No task for today. Please come back tomorrow.");
        }
        JsonObject data = task.getAsJsonObject().deepCopy();
        data.addProperty("spin", data.get("spin").getAsString());
        return ok("Today's task", data);
    }

    private int used(UserRec u, String kind) {
        Integer n = dayCounters.get(u.token + "|" + kind + "|" + LocalDate.now());
        return n == null ? 0 : n;
    }

    private int use(UserRec u, String kind) {
        int n = used(u, kind) + 1;
        dayCounters.put(u.token + "|" + kind + "|" + LocalDate.now(), n);
        return n;
    }

    // ------------------------------------------------------------------ redeem

    /** India gets the paytm plans, every other (or no) country the Paypal plans. */
    private static String planType(UserRec u) {
        return "india".equalsIgnoreCase(u.country) ? "paytm" : "Paypal";
    }

    private JsonObject redeemPlans(UserRec u) throws Fail {
        String type = planType(u);
        JsonArray list = new JsonArray();
        for (JsonElement e : admin.getAsJsonArray("plans")) {
            JsonObject plan = e.getAsJsonObject();
            if (plan.get("type").getAsString().equalsIgnoreCase(type)) {
                JsonObject row = plan.deepCopy();
                int count = 0;
                for (RedeemRec r : redeems) {
                    if (r.user == u && r.plan.get("plan_id").equals(plan.get("plan_id"))) {
                        count++;
                    }
                }
                row.addProperty("count", String.valueOf(count));
                list.add(row);
            }
        }
        if (list.size() == 0) {
            throw new Fail("No redeem plans for your country");
        }
        return ok("Redeem plans", list);
    }

    private JsonObject redeemRequest(UserRec u, JsonObject req) throws Fail {
        String account = dec(req, "p0");
        String planId = dec(req, "p1");
        if (account.isEmpty()) {
            throw new Fail("Please enter your mobile number or e-mail");
        }
        JsonObject plan = null;
        for (JsonElement e : admin.getAsJsonArray("plans")) {
            JsonObject p = e.getAsJsonObject();
            if (p.get("plan_id").getAsString().equals(planId) && p.get("type").getAsString().equalsIgnoreCase(planType(u))) {
                plan = p;
            }
        }
        if (plan == null) {
            throw new Fail("Unknown redeem plan");
        }
        int coin = plan.get("coin").getAsInt();
        if (u.balance < coin) {
            throw new Fail("Insufficient balance: you need " + coin + " coins");
        }
        u.balance -= coin;
        RedeemRec r = new RedeemRec();
        r.user = u;
        r.plan = plan;
        r.account = account;
        r.date = now();
        redeems.add(r);
        return ok("Your redeem request has been submitted", obj("final_balance", u.balance));
    }

    private JsonObject redeemHistory(UserRec u) throws Fail {
        JsonArray list = new JsonArray();
        for (int i = redeems.size() - 1; i >= 0; i--) {
            RedeemRec r = redeems.get(i);
            if (r.user != u) {
                continue;
            }
            boolean india = r.plan.get("country").getAsString().equalsIgnoreCase("india");
            list.add(obj("req_date", r.date, "date", r.date, "mobile_no", india ? r.account : u.mobile,
                    "email_id", india ? u.email : r.account, "amount", r.plan.get("amount"), "coin", r.plan.get("coin"),
                    "country", r.plan.get("country"), "plan_type", r.plan.get("type"), "status", r.status, "remark", null));
        }
        if (list.size() == 0) {
            throw new Fail("No redeem history found");
        }
        return ok("Redeem history", list);
    }

    // ------------------------------------------------------------------ team and referral

    private JsonObject myTeam(UserRec u) throws Fail {
        JsonArray list = new JsonArray();
        for (UserRec m : usersByGoogleId.values()) {
            if (m.parent != u) {
                continue;
            }
            int joined = 0;
            for (UserRec x : usersByGoogleId.values()) {
                if (x.parent == m) {
                    joined++;
                }
            }
            list.add(obj("user_name", m.name, "email_id", m.email, "mobile_no", m.mobile, "unique_id", m.uniqueId,
                    "final_balance", m.balance, "total_joining", joined));
        }
        if (list.size() == 0) {
            throw new Fail("No team members yet");
        }
        return ok("My team", list);
    }

    private JsonObject verifyReferral(UserRec u, JsonObject req) throws Fail {
        String code = dec(req, "p0");
        if (code.isEmpty()) {
            throw new Fail("Please enter referral code");
        }
        if (u.parent != null) {
            throw new Fail("Referral code already verified");
        }
        if (code.equalsIgnoreCase(u.referralCode)) {
            throw new Fail("You cannot use your own referral code");
        }
        UserRec parent = byReferralCode(code);
        if (parent == null) {
            throw new Fail("Invalid referral code");
        }
        u.parent = parent;
        int bonus = admin.get("referral_bonus").getAsInt();
        u.balance += bonus;
        return ok("Referral code verified", obj("final_balance", u.balance, "coin", String.valueOf(bonus)));
    }

    // ------------------------------------------------------------------ notifications, help

    private JsonObject notifications(UserRec u) throws Fail {
        JsonArray list = admin.getAsJsonArray("notifications");
        if (list == null || list.size() == 0) {
            throw new Fail("No notifications");
        }
        return ok("Notifications", list.deepCopy());
    }

    private JsonObject queryTypes(UserRec u) throws Fail {
        JsonArray list = admin.getAsJsonArray("query_types");
        if (list == null || list.size() == 0) {
            throw new Fail("No query types");
        }
        return ok("Query types", list.deepCopy());
    }

    private String queryTypeName(String id) {
        for (JsonElement e : admin.getAsJsonArray("query_types")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject().get("name").getAsString();
            }
        }
        return null;
    }

    private JsonObject helpRequest(UserRec u, HttpExchange ex, byte[] body) throws Fail {
        Map<String, Part> form = parseForm(ex.getRequestHeaders().getFirst("Content-Type"), body);
        String typeId = form.containsKey("p0") ? form.get("p0").text().trim() : "";
        String typeName = queryTypeName(typeId);
        if (typeName == null) {
            throw new Fail("Please select your query type");
        }
        String text = form.containsKey("p1") ? form.get("p1").text().trim() : "";
        if (text.isEmpty()) {
            throw new Fail("Please enter your query");
        }
        QuestionRec q = new QuestionRec();
        q.user = u;
        q.date = now();
        q.typeName = typeName;
        q.text = text;
        q.img1 = storeUpload(form.get("p2"), ex);
        q.img2 = storeUpload(form.get("p3"), ex);
        questions.add(q);
        return ok("Your query has been submitted", null);
    }

    private String storeUpload(Part p, HttpExchange ex) {
        if (p == null || p.filename == null || p.data.length == 0) {
            return null;
        }
        String type = sniffType(p.data, p.type);
        String ext = type.equals("image/png") ? ".png" : type.equals("image/jpeg") ? ".jpg" : type.equals("image/gif") ? ".gif" : ".bin";
        String name = "upload-" + UUID.randomUUID().toString().substring(0, 8) + ext;
        files.put(name, p.data);
        fileTypes.put(name, type);
        String host = ex.getRequestHeaders().getFirst("Host");
        return "http://" + (host != null ? host : "127.0.0.1:" + getPort()) + "/files/" + name;
    }

    private JsonObject helpAnswers(UserRec u) throws Fail {
        JsonArray list = new JsonArray();
        for (int i = questions.size() - 1; i >= 0; i--) {
            QuestionRec q = questions.get(i);
            if (q.user != u) {
                continue;
            }
            list.add(obj("req_date", q.date, "question_type", q.typeName, "question", q.text, "img1", q.img1,
                    "img2", q.img2, "status", 0, "ans_date", null, "answer_text", null, "answer_img", null));
        }
        if (list.size() == 0) {
            throw new Fail("You have not asked any question yet");
        }
        return ok("Your questions", list);
    }

    // ------------------------------------------------------------------ date, files

    private JsonObject currentDate(String zoneName) {
        ZoneId zone = ZoneId.systemDefault();
        for (String id : ZoneId.getAvailableZoneIds()) {
            if (id.equalsIgnoreCase(zoneName) || id.toLowerCase().endsWith("/" + zoneName.toLowerCase())) {
                zone = ZoneId.of(id);
                break;
            }
        }
        return obj("timestamp", ZonedDateTime.now(zone).toEpochSecond(), "timezone", zone.getId());
    }

    private void serveFile(HttpExchange ex, String name) throws IOException {
        byte[] data;
        String type;
        synchronized (this) {
            data = files.get(name);
            type = fileTypes.get(name);
        }
        if (data == null) {
            sendText(ex, 404, "Not found: /files/" + name);
        } else {
            send(ex, 200, type, data);
        }
    }

    /** One small solid-colour PNG for every image path the notifications name. */
    private void makeNewsImages() throws IOException {
        for (JsonElement e : admin.getAsJsonArray("notifications")) {
            JsonObject n = e.getAsJsonObject();
            String path = n.get("data").getAsString();
            if (!n.get("type").getAsString().equalsIgnoreCase("image") || !path.startsWith("files/")) {
                continue;
            }
            BufferedImage img = new BufferedImage(160, 90, BufferedImage.TYPE_INT_RGB);
            int[] pixels = new int[160 * 90];
            Arrays.fill(pixels, 0x2E7D32 + (path.hashCode() & 0x3F));   // a dark green, slightly varied per file
            img.setRGB(0, 0, 160, 90, pixels, 0, 160);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            String name = path.substring("files/".length());
            files.put(name, out.toByteArray());
            fileTypes.put(name, "image/png");
        }
    }

    // ------------------------------------------------------------------ helpers

    /** A JSON object from key, value pairs (String, Number, Boolean, JsonElement or null). */
    private JsonObject obj(Object... keyValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keyValues.length; i += 2) {
            o.add((String) keyValues[i], gson.toJsonTree(keyValues[i + 1]));
        }
        return o;
    }

    private JsonObject ok(String message, JsonElement data) {
        JsonObject o = obj("flag", true, "message", message);
        if (data != null) {
            o.add("data", data);
        }
        return o;
    }

    private String now() {
        return ZonedDateTime.now().format(DateTimeFmt);
    }

    private String randomCode(int length) {
        String chars = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            sb.append(chars.charAt(random.nextInt(chars.length())));
        }
        return sb.toString();
    }

    private static int parseInt(String s, String message) throws Fail {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            throw new Fail(message);
        }
    }

    private static JsonObject json(byte[] body) throws Fail {
        String s = new String(body, StandardCharsets.UTF_8).trim();
        if (s.isEmpty()) {
            return new JsonObject();
        }
        try {
            return new JsonParser().parse(s).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new Fail("Invalid request");
        }
    }

    /** The decrypted value of an enc key, "" when absent or empty. */
    private static String dec(JsonObject req, String key) throws Fail {
        JsonElement e = req.get(key);
        if (e == null || e.isJsonNull() || e.getAsString().isEmpty()) {
            return "";
        }
        String hex = e.getAsString();
        try {
            byte[] data = new byte[hex.length() / 2];
            for (int i = 0; i < data.length; i++) {
                data[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
            }
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(Key, "AES"), new IvParameterSpec(IV));
            return new String(cipher.doFinal(data), StandardCharsets.UTF_8);
        } catch (Exception ex) {
            throw new Fail("Invalid request data");
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private void send(HttpExchange ex, int status, JsonObject answer) throws IOException {
        send(ex, status, "application/json; charset=utf-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    private static void sendText(HttpExchange ex, int status, String text) throws IOException {
        send(ex, status, "text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] out) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    // ------------------------------------------------------------------ form bodies (loopj RequestParams)

    private static class Part {
        String filename, type;
        byte[] data;

        String text() {
            return new String(data, StandardCharsets.UTF_8);
        }
    }

    /** multipart/form-data (when files are attached) or application/x-www-form-urlencoded. */
    private static Map<String, Part> parseForm(String contentType, byte[] body) throws Fail {
        Map<String, Part> form = new HashMap<>();
        if (contentType == null || !contentType.toLowerCase().startsWith("multipart/")) {
            try {
                for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
                    if (pair.isEmpty()) {
                        continue;
                    }
                    int eq = pair.indexOf('=');
                    Part p = new Part();
                    p.data = URLDecoder.decode(eq < 0 ? "" : pair.substring(eq + 1), "UTF-8").getBytes(StandardCharsets.UTF_8);
                    form.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"), p);
                }
            } catch (IOException | IllegalArgumentException e) {
                throw new Fail("Invalid request");
            }
            return form;
        }
        int b = contentType.indexOf("boundary=");
        if (b < 0) {
            throw new Fail("Invalid request");
        }
        String boundary = contentType.substring(b + "boundary=".length()).split(";")[0].trim().replace("\"", "");
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;   // closing delimiter
            }
            start += 2;   // CRLF after the delimiter
            int next = indexOf(body, delim, start);
            if (next < 0) {
                break;
            }
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0 || headEnd > next) {
                break;
            }
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            int dataEnd = next - 2;   // CRLF before the next delimiter
            Part p = new Part();
            p.data = Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, dataEnd));
            String name = null;
            for (String line : head.split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-disposition:")) {
                    name = headerParam(line, "name");
                    p.filename = headerParam(line, "filename");
                } else if (lower.startsWith("content-type:")) {
                    p.type = line.substring("content-type:".length()).trim();
                }
            }
            if (name != null) {
                form.put(name, p);
            }
            pos = next;
        }
        return form;
    }

    private static String headerParam(String line, String param) {
        for (String piece : line.split(";")) {
            String t = piece.trim();
            if (t.startsWith(param + "=")) {
                return t.substring(param.length() + 1).replace("\"", "");
            }
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] what, int from) {
        outer:
        for (int i = from; i <= data.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) {
                if (data[i + j] != what[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static String sniffType(byte[] d, String declared) {
        if (d.length > 3 && (d[0] & 0xFF) == 0x89 && d[1] == 'P' && d[2] == 'N' && d[3] == 'G') {
            return "image/png";
        }
        if (d.length > 2 && (d[0] & 0xFF) == 0xFF && (d[1] & 0xFF) == 0xD8) {
            return "image/jpeg";
        }
        if (d.length > 3 && d[0] == 'G' && d[1] == 'I' && d[2] == 'F') {
            return "image/gif";
        }
        return declared != null && declared.startsWith("image/") ? declared : "application/octet-stream";
    }
}
