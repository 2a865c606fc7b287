/*
 * Stand-in for the lottery backend the app talks to (the host behind RequestUrls), which
 * can't be had. A small in-memory HTTP server on 127.0.0.1 that answers the paths of
 * RequestUrls with the envelope {"date":<ms>,"response":...} in the shapes the app's
 * response classes parse. State lives in memory: users, sessions (cookie SESSION), wallets,
 * coupons, favourites and limits, so results follow from the requests. Draws are generated
 * deterministically from the game id and the draw number (see Games).
 *
 * A password reminder flags the user: the next login answers 522 until user/password/reset/expired
 * sets a new password (no mail goes out; the current password stands in for the one sent).
 *
 * Demo user: "demo" / "demo1234". Optional system property lotteryBackend.functionJs: the script
 * sent base64-encoded as the rules' "directives" (default src/main/assets/validation/function.js,
 * read at each request, left out when the file does not exist). Optional lotteryBackend.unavailable:
 * a regex; requests whose path matches it get 503, as when the backend is down.
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Serves each request on the loopback address through one handler that tries the registered routes
 * in order, taking the first whose regex matches the whole path and whose method agrees; a path
 * matched only under another method gives 405, and no match gives 404. The session lookup, the
 * settling of the caller's coupon winnings and the route's handler all run while holding the
 * server's lock, so handlers share the user, coupon and wallet state without further locking. A
 * Fail becomes its status with an error body, a bad number gives 400 and any other exception 500;
 * every other answer goes out as Raw bytes or inside the envelope.
 */
public final class LotteryBackend {

    private static final String A = "fr/mobile/api/", C = "es/mobile/api/casino/";
    private static final String NUM = "(-?[0-9.]+(?:[eE]-?[0-9]+)?)";
    /** What one prepaid voucher code credits, in cents. */
    private static final long VOUCHER_AMOUNT = 2000;
    private static final long DAY = 86_400_000L;
    /** UserInformation keys the register and update bodies may set. */
    private static final String[] PROFILE = {"email", "firstName", "lastName", "birthdate", "gender", "legalIdentity",
            "phoneNumber", "mobileNumber", "securityQuestion", "securityAnswer", "bankName", "bankAccNumber",
            "bankAccName", "image"};

    private final HttpServer http;
    private final ExecutorService pool;
    private final String base;
    private final List<JSONObject> casino;
    private final List<Route> routes = new ArrayList<>();
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, User> sessions = new HashMap<>();
    private final List<Coupon> coupons = new ArrayList<>();
    private final Set<String> vouchers = new HashSet<>();
    /** The card deposit each user's payment page is for: {cart id, amount, method, SuccessURL}. */
    private final Map<User, Object[]> carts = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private User lastLogin;
    private int nextId = 1000;

    public static LotteryBackend start(int port) {
        try {
            return new LotteryBackend(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public String baseUrl() {
        return base;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws InterruptedException {
        LotteryBackend server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(server.baseUrl());
        Thread.currentThread().join();
    }

    private LotteryBackend(int port) throws IOException, JSONException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        casino = Extras.casinoGames(base);
        routes();
        User demo = newUser("demo", "demo1234", new JSONObject("{firstName:'Demo',lastName:'Player',"
                + "email:'demo@example.com',birthdate:'1980-01-01',gender:'0',legalIdentity:'11111111-1',"
                + "phoneNumber:'0522000000',mobileNumber:'0690000000',securityQuestion:'1',"
                + "securityAnswer:'demo',bankName:'Stand-in Bank',bankAccNumber:'000123456789',"
                + "bankAccName:'Demo Player',address:{address:'1 Main Street',city:'Casablanca',"
                + "postalCode:'20000',province:'Casablanca-Settat'}}"));
        demo.info.put("infoDisclosure", "1");
        credit(demo, 100_000, 151, "WebPayOneClick", "**** 4242");
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "lottery-backend");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
    }

    // ================================================================== routing

    private interface Handler {
        Object handle(Req r) throws Exception;
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final boolean auth;
        final Handler handler;

        Route(String method, String pattern, boolean auth, Handler handler) {
            this.method = method;
            this.pattern = Pattern.compile(pattern);
            this.auth = auth;
            this.handler = handler;
        }
    }

    private static final class Req {
        Matcher m;
        JSONObject body;
        byte[] raw;
        User user;
        String session;
        String query = "";
        String setCookie;

        String g(int i) {
            return m.group(i);
        }

        int gi(int i) {
            return Integer.parseInt(m.group(i));
        }
    }

    /** An answer sent as it is, without the envelope. */
    private static final class Raw {
        final String type;
        final byte[] bytes;

        Raw(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }
    }

    /** An error answer {"error":{"errorMessage":...}}, which the app's DialogUtils reads. */
    private static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        final Object message;

        Fail(int status, Object message) {
            super(String.valueOf(message));
            this.status = status;
            this.message = message;
        }
    }

    private void on(String method, String path, boolean auth, Handler h) {
        routes.add(new Route(method, path, auth, h));
    }

    private void routes() {
        // users and sessions
        on("POST", A + "user/register", false, this::register);
        on("POST", A + "auth/login", false, this::login);
        on("POST", A + "auth/logout", false, this::logout);
        on("POST", C + "auth/login", false, this::login);
        on("POST", C + "auth/logout", false, this::logout);
        on("POST", A + "user/password/reset/request", false, this::resetRequest);
        on("POST", A + "user/password/reset/expired", false, this::resetExpired);
        on("POST", A + "user/password/change", true, this::changePassword);
        on("GET", A + "user", true, r -> info(r.user));
        on("POST", A + "user/update", true, this::updateUser);
        on("POST", A + "user/exclude", true, this::exclude);
        on("GET", A + "user/limits", true, r -> new JSONArray(r.user.limits.toString()));
        on("POST", A + "user/limits", true, this::setLimits);
        on("POST", A + "user/upload/document", false, this::upload);
        // wallet
        on("GET", A + "wallet/balance", true, r -> balance(r.user, false));
        on("POST", A + "wallet/transactions", true, this::transactions);
        on("GET", A + "wallet/transaction/([^/]+)", true, this::transaction);
        on("GET", A + "wallet/deposit/methods/active", true, r -> paymentMethods(r.user));
        on("POST", A + "wallet/deposit", true, this::deposit);
        on("GET", A + "wallet/deposit/init", true, this::depositPage);
        on("GET", A + "wallet/deposit/payment_error", false, r -> new Raw("text/html; charset=utf-8",
                Extras.page("payment_error").getBytes(StandardCharsets.UTF_8)));
        on("POST", A + "wallet/prepaidVoucher/redeem", true, this::voucher);
        on("GET", A + "wallet/withdraw/options", true, r -> new JSONArray().put(withdrawOption(r.user)));
        on("POST", A + "wallet/withdraw", true, this::withdraw);
        // coupons
        on("POST", A + "coupon/verify", true, this::verify);
        on("POST", A + "coupon/play", true, this::play);
        on("POST", A + "coupon/player/trail", true, this::trail);
        on("GET", A + "coupon/find/success/([^/]+)", false, r -> findSuccess(coupon(r.g(1))));
        on("GET", A + "coupon/favorite/list", true, r -> favorites(r.user));
        on("POST", A + "coupon/favorite/save", true, this::saveFavorites);
        on("POST", A + "coupon/favorite/delete", true, this::deleteFavorite);
        on("GET", A + "coupon/([^/]+)", false, r -> mlCoupon(coupon(r.g(1))));
        // draws, statistics and configuration
        on("GET", A + "draw/currentlast/(\\d+)", false, r -> Games.currentLast(game(r.gi(1)), now()));
        on("GET", A + "draw/consecutives/(\\d+)/100", false, r -> consecutives(game(r.gi(1))));
        on("GET", A + "draw/last/(\\d+)/(\\d+)/(\\d+)/(\\d+)", false, this::drawsOfDay);
        on("GET", A + "draw/(\\d+)/(\\d+)/results", false, r -> Games.draw(game(r.gi(1)), r.gi(2), now()));
        on("GET", A + "prizesLast/(\\d+)/(\\d+)", false, this::prizes);
        on("GET", "system/statistics/list/(\\d+)", false, r -> Games.statistics(game(r.gi(1)), now()));
        on("GET", A + "widgetapp/json/([^/]+)/([^/]+)/([^/]+)/([^/]+)", false, this::configuration);
        // stores, countries, passives
        on("GET", A + "system/stores/" + NUM + "/" + NUM, false,
                r -> Extras.stores(Double.parseDouble(r.g(1)), Double.parseDouble(r.g(2)), 5));
        on("GET", "system/stores/" + NUM + "/" + NUM + "/" + NUM, false,
                r -> Extras.stores(Double.parseDouble(r.g(1)), Double.parseDouble(r.g(2)), Double.parseDouble(r.g(3))));
        on("GET", "system/countries/all", false, r -> Extras.countries());
        on("POST", "passives/raffles", false, r -> new JSONObject().put("raffles", raffles(r.body)));
        on("POST", "passives/raffles/advanced", false, this::rafflesAdvanced);
        on("POST", "passives/series", false, this::series);
        // casino
        on("GET", "user/casino/favorites", true, r -> casinoFavorites(r.user));
        on("POST", "user/casino/favorites", true, this::casinoFavorite);
        on("POST", C.substring(0, C.length() - 1) + "/?", true, this::casinoFavorite);
        on("POST", C + "appSettings", false, r -> casinoSettings());
        on("POST", C + "category", false, r -> new JSONObject().put("categories", casinoCategories()));
        on("POST", C + "category/([^/]+)", false, r -> casinoCategory(r.g(1), 1, 0));
        on("POST", C + "category/([^/]+)/(\\d+)/(\\d+)", false, // {start}/{rows}: the start is the offset of the page's first game
                r -> casinoCategory(r.g(1), r.gi(3) > 0 ? r.gi(2) / r.gi(3) + 1 : 1, r.gi(3)));
        on("POST", C + "gamesInfo", false, this::casinoGamesInfo);
        on("POST", C + "search/(.+)", false, this::casinoSearch);
        on("POST", C + "game/([^/]+)/info", false, r -> Extras.gameInfo(casinoGame(r.g(1))));
        on("POST", C + "game/([^/]+)/demo", false, r -> casinoPlay(casinoGame(r.g(1)), "demo"));
        on("POST", C + "game/auth/([^/]+)/play", true, r -> casinoPlay(casinoGame(r.g(1)), "real"));
        on("GET", "casino/play/([^/]+)", false, r -> new Raw("text/html; charset=utf-8",
                Extras.casinoPage(casinoGame(r.g(1)), r.query.replaceFirst("^(?:.*&)?mode=([^&]*).*$|^.*$", "$1"))
                        .getBytes(StandardCharsets.UTF_8)));
        // what the answers point to
        on("GET", "static/img/([\\w.-]+)\\.png", false, r -> new Raw("image/png", Extras.png(r.g(1))));
        on("GET", "static/page/([\\w-]+)", false, r -> new Raw("text/html; charset=utf-8",
                Extras.page(r.g(1)).getBytes(StandardCharsets.UTF_8)));
    }

    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        String type = "application/json; charset=utf-8";
        byte[] out;
        Req r = new Req();
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            String unavailable = System.getProperty("lotteryBackend.unavailable");
            if (unavailable != null && path.matches(unavailable)) {
                throw new Fail(503, "Service unavailable");
            }
            Route route = null;
            boolean otherMethod = false;
            for (Route candidate : routes) {
                Matcher m = candidate.pattern.matcher(path);
                if (m.matches()) {
                    if (candidate.method.equals(ex.getRequestMethod())) {
                        route = candidate;
                        r.m = m;
                        break;
                    }
                    otherMethod = true;
                }
            }
            if (route == null) {
                throw otherMethod ? new Fail(405, "Method not allowed") : new Fail(404, "Not found: /" + path);
            }
            try (InputStream in = ex.getRequestBody()) {
                r.raw = in.readAllBytes();
            }
            r.body = parseBody(r.raw);
            r.query = ex.getRequestURI().getQuery() == null ? "" : ex.getRequestURI().getQuery();
            Object answer;
            synchronized (this) {
                r.session = sessionId(ex.getRequestHeaders().getFirst("Cookie"));
                r.user = sessions.get(r.session);
                if (r.user != null) {
                    settle(r.user);
                }
                if (route.auth && r.user == null) {
                    throw new Fail(401, "Not logged in or session expired");
                }
                answer = route.handler.handle(r);
            }
            if (answer instanceof Raw) {
                type = ((Raw) answer).type;
                out = ((Raw) answer).bytes;
            } else {
                out = new JSONObject().put("date", now()).put("response", answer).toString()
                        .getBytes(StandardCharsets.UTF_8);
            }
        } catch (Fail f) {
            status = f.status;
            out = error(f.message);
        } catch (NumberFormatException e) {
            status = 400;
            out = error("Invalid number: " + e.getMessage());
        } catch (Exception e) {
            status = 500;
            out = error(String.valueOf(e));
        }
        if (r.setCookie != null) {
            ex.getResponseHeaders().add("Set-Cookie", r.setCookie);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static byte[] error(Object message) {
        try {
            return new JSONObject().put("error", new JSONObject().put("errorMessage", message)).toString()
                    .getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JSONObject parseBody(byte[] raw) {
        String text = new String(raw, StandardCharsets.UTF_8).trim();
        if (!text.startsWith("{")) {
            return new JSONObject();
        }
        try {
            return new JSONObject(text);
        } catch (JSONException e) {
            throw new Fail(400, "Malformed JSON body");
        }
    }

    private static String sessionId(String cookieHeader) {
        if (cookieHeader != null) {
            for (String part : cookieHeader.split(";")) {
                String p = part.trim();
                if (p.startsWith("SESSION=")) {
                    return p.substring("SESSION=".length());
                }
            }
        }
        return "";
    }

    private static long now() {
        return System.currentTimeMillis();
    }

    private static Fail fieldError(String field, String error) throws JSONException {
        return new Fail(400, new JSONObject().put("data",
                new JSONArray().put(new JSONObject().put("field", field).put("error", error))));
    }

    private static String first(JSONObject body, String... keys) {
        for (String k : keys) {
            String v = body.optString(k, "");
            if (!v.isEmpty() && !"null".equals(v)) {
                return v;
            }
        }
        return "";
    }

    // ================================================================== users

    private static final class User {
        final int id;
        String password;
        /** The UserInformation answer, without the password. */
        final JSONObject info = new JSONObject();
        long balance, bonus, onlineDeposits, bankDeposits, winnings, excludedUntil;
        final List<Tx> txs = new ArrayList<>();
        final JSONArray limits = new JSONArray();
        final List<JSONObject> favoriteCoupons = new ArrayList<>();
        JSONArray favoriteNumbers = new JSONArray();
        final Set<String> casinoFavorites = new LinkedHashSet<>();

        User(int id) {
            this.id = id;
        }
    }

    private User newUser(String username, String password, JSONObject body) throws JSONException {
        User u = new User(nextId++);
        u.password = password;
        u.info.put("id", String.valueOf(u.id)).put("username", username)
                .put("customerRefNo", "REF" + u.id).put("infoDisclosure", "0").put("image", "")
                .put("changePasswordAtLogin", false);
        profile(u, body);
        users.put(username.toLowerCase(Locale.ROOT), u);
        return u;
    }

    /** Copies the UserInformation keys present in a register or update body. */
    private static void profile(User u, JSONObject b) throws JSONException {
        for (String k : PROFILE) {
            if (b.has(k) && !b.isNull(k)) {
                String v = b.get(k).toString();
                u.info.put(k, "birthdate".equals(k) ? millis(v) : v);
            }
        }
        JSONObject address = b.optJSONObject("address");
        if (address == null && (b.has("city") || b.has("postalCode") || b.has("province"))) {
            address = b;
        }
        if (address != null) {
            JSONObject a = u.info.optJSONObject("address") == null ? new JSONObject() : u.info.getJSONObject("address");
            for (String k : new String[]{"address", "city", "postalCode", "province"}) {
                if (address.has(k) && !(address.get(k) instanceof JSONObject)) {
                    a.put(k, address.get(k).toString());
                }
            }
            u.info.put("address", a);
        }
        JSONObject details = b.optJSONObject("DetailsInfo"); // the edit-account body
        if (details != null) {
            String[][] map = {{"FirstName", "firstName"}, {"LastName", "lastName"}, {"Gender", "gender"},
                    {"EmailAddress", "email"}, {"DateOfBirth", "birthdate"}};
            for (String[] m : map) {
                if (details.has(m[0]) && !details.isNull(m[0])) {
                    String v = details.get(m[0]).toString();
                    u.info.put(m[1], "birthdate".equals(m[1]) ? millis(v) : v);
                }
            }
        }
    }

    /** A birth date as the app reads it back: epoch milliseconds as text. */
    private static String millis(String date) {
        if (date.matches("-?\\d{6,}")) {
            return date;
        }
        for (String f : new String[]{"yyyy-MM-dd", "dd MMM yyyy", "dd/MM/yyyy"}) {
            for (Locale l : new Locale[]{Locale.getDefault(), Locale.ENGLISH, Locale.FRENCH}) {
                try {
                    return String.valueOf(new SimpleDateFormat(f, l).parse(date).getTime());
                } catch (ParseException ignored) {
                    // try the next one
                }
            }
        }
        return date;
    }

    private static JSONObject info(User u) throws JSONException {
        return new JSONObject(u.info.toString());
    }

    private User user(String username) {
        return users.get(username.toLowerCase(Locale.ROOT));
    }

    private Object register(Req r) throws Exception {
        String username = r.body.optString("username", "").trim(), password = r.body.optString("password", "");
        if (username.length() < 3) {
            throw fieldError("username", "size");
        }
        if (user(username) != null) {
            throw fieldError("username", "unique");
        }
        String legal = r.body.optString("legalIdentity", "");
        for (User other : users.values()) {
            if (!legal.isEmpty() && legal.equals(other.info.optString("legalIdentity"))) {
                throw fieldError("legalIdentity", "unique");
            }
        }
        if (password.length() < 4) {
            throw new Fail(400, "The password must have at least 4 characters");
        }
        User u = newUser(username, password, r.body);
        return new JSONObject().put("ActivationCode", String.valueOf(100_000 + random.nextInt(900_000)))
                .put("BonusCoupon", "").put("BonusCouponStatus", "").put("ClientID", u.id)
                .put("ClientProfileID", u.id).put("IsActivated", true).put("LoginReturn", "OK")
                .put("Pin", String.valueOf(1000 + random.nextInt(9000)));
    }

    private Object login(Req r) throws Exception {
        User u = user(r.body.optString("username", ""));
        if (u == null || !u.password.equals(r.body.optString("password", null))) {
            throw new Fail(401, "Invalid username or password");
        }
        if (u.excludedUntil > now()) {
            throw new Fail(403, "Self-excluded until " + new SimpleDateFormat("yyyy-MM-dd").format(new Date(u.excludedUntil)));
        }
        if (u.info.optBoolean("changePasswordAtLogin")) { // a password to replace first (reset/expired)
            throw new Fail(522, "Password expired");
        }
        byte[] token = new byte[18];
        random.nextBytes(token);
        String session = Base64.getUrlEncoder().withoutPadding().encodeToString(token);
        sessions.put(session, u);
        lastLogin = u;
        r.setCookie = "SESSION=" + session + "; Path=/";
        return new JSONObject().put("username", u.info.get("username")).put("clientId", u.id);
    }

    private Object logout(Req r) {
        boolean ended = sessions.remove(r.session) != null;
        if (lastLogin == r.user && !sessions.containsValue(r.user)) {
            lastLogin = null;
        }
        r.setCookie = "SESSION=; Path=/; Max-Age=0";
        return ended;
    }

    private Object resetRequest(Req r) throws Exception {
        User u = user(r.body.optString("username", ""));
        String birth = r.body.optString("birthDate", "");
        boolean ok = u != null && (birth.isEmpty() || millis(birth).equals(u.info.optString("birthdate")));
        if (ok) {
            u.info.put("changePasswordAtLogin", true);
        }
        return new JSONObject().put("Success", ok);
    }

    private Object resetExpired(Req r) throws Exception {
        User u = user(r.body.optString("username", ""));
        if (u == null || !u.password.equals(r.body.optString("currentPassword"))) {
            throw new Fail(400, "Incorrect username or password");
        }
        return setPassword(u, r.body.optString("newPassword", ""));
    }

    private Object changePassword(Req r) throws Exception {
        if (!r.user.password.equals(r.body.optString("currentPassword"))) {
            throw new Fail(400, "Incorrect password");
        }
        return setPassword(r.user, r.body.optString("newPassword", ""));
    }

    private static Object setPassword(User u, String password) throws JSONException {
        if (password.length() < 4) {
            throw new Fail(400, "The password must have at least 4 characters");
        }
        u.password = password;
        u.info.put("changePasswordAtLogin", false);
        return true;
    }

    private Object updateUser(Req r) throws Exception {
        profile(r.user, r.body);
        return info(r.user);
    }

    private Object exclude(Req r) throws Exception {
        if (!r.user.password.equals(r.body.optString("old_password"))) {
            throw new Fail(400, "Incorrect password");
        }
        int months = r.body.optInt("period", 0);
        if (months <= 0) {
            throw new Fail(400, "Invalid exclusion period");
        }
        Calendar until = Calendar.getInstance();
        until.add(Calendar.MONTH, months);
        r.user.excludedUntil = until.getTimeInMillis();
        r.user.info.put("exclusionType", months + (months == 1 ? " Month" : " Months"));
        sessions.values().removeIf(u -> u == r.user); // an excluded player can't go on playing
        if (lastLogin == r.user) {
            lastLogin = null;
        }
        return info(r.user);
    }

    private Object setLimits(Req r) throws Exception {
        if (r.body.has("password") && !r.user.password.equals(r.body.optString("password"))) {
            throw new Fail(400, "Incorrect password");
        }
        JSONArray given = r.body.optJSONArray("limits");
        if (given == null && r.body.has("limitType")) {
            given = new JSONArray().put(new JSONObject(r.body.toString()) // limitParam in units, limitValue in cents
                    .put("limitValue", r.body.has("limitParam") ? r.body.optInt("limitParam") * 100 : r.body.optInt("limitValue")));
        }
        if (given == null || given.length() == 0) {
            throw new Fail(400, "No limit given");
        }
        for (int i = 0; i < given.length(); i++) {
            JSONObject limit = new JSONObject(given.getJSONObject(i).toString());
            limit.remove("password");
            if (!limit.has("interval")) {
                int code = limit.optInt("limitType", 0);
                limit.put("interval", code == 101 ? "Day" : code == 102 ? "Week" : code == 103 ? "Month" : "");
            }
            String interval = limit.optString("interval");
            long length = "Day".equals(interval) ? DAY : "Week".equals(interval) ? 7 * DAY : 30 * DAY;
            r.user.limits.put(limit.put("startDate", now()).put("endDate", now() + length));
        }
        return new JSONArray(r.user.limits.toString());
    }

    /** The upload request carries no cookie, so without one it goes to the most recent login. */
    private Object upload(Req r) throws Exception {
        User u = r.user != null ? r.user : lastLogin;
        if (u == null) {
            throw new Fail(401, "Not logged in or session expired");
        }
        Matcher names = Pattern.compile("name=\"([^\"]+)\"").matcher(new String(r.raw, StandardCharsets.ISO_8859_1));
        if (!names.find()) {
            throw new Fail(400, "No document in the upload");
        }
        u.info.put("infoDisclosure", "1");
        return info(u);
    }

    // ================================================================== wallet

    private static final class Tx {
        int id, type, activity;
        long date, amount, balanceAfter;
        String method, reference;
    }

    private Tx record(User u, int type, long amount, int activity, String method, String reference) {
        Tx t = new Tx();
        t.id = nextId++;
        t.type = type;
        t.amount = amount;
        t.activity = activity;
        t.date = now();
        t.method = method;
        t.reference = reference;
        t.balanceAfter = u.balance;
        u.txs.add(t);
        return t;
    }

    private Tx credit(User u, long amount, int type, String method, String reference) {
        u.balance += amount;
        if (type == 5) {
            u.bonus += amount;
        } else if (method.startsWith("Bank")) {
            u.bankDeposits += amount;
        } else if (type == 151) {
            u.onlineDeposits += amount;
        } else if (type == 9) {
            u.winnings += amount;
        }
        return record(u, type, amount, 0, method, reference);
    }

    private static long withdrawable(User u) {
        return u.balance - Math.min(u.bonus, u.balance);
    }

    private static JSONObject balance(User u, boolean numeric) throws JSONException {
        return new JSONObject().put("balance", numeric ? (Object) u.balance : String.valueOf(u.balance))
                .put("withdrawableBalance", withdrawable(u)).put("nonWithdrawableBalance", u.balance - withdrawable(u))
                .put("onlineDeposits", u.onlineDeposits).put("bankDeposits", u.bankDeposits)
                .put("terminalDeposits", 0).put("promoWinnings", 0).put("bonus", Math.min(u.bonus, u.balance))
                .put("winnings", u.winnings);
    }

    /** The range of the history bodies: dateFrom and dateTo as yyyy-MM-dd, both days included. */
    private static long[] range(JSONObject body) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        long from = Long.MIN_VALUE, to = Long.MAX_VALUE;
        try {
            if (!body.optString("dateFrom").isEmpty()) {
                from = f.parse(body.optString("dateFrom")).getTime();
            }
            if (!body.optString("dateTo").isEmpty()) {
                to = f.parse(body.optString("dateTo")).getTime() + DAY;
            }
        } catch (ParseException e) {
            throw new Fail(400, "Dates must be yyyy-MM-dd");
        }
        return new long[]{from, to};
    }

    private Object transactions(Req r) throws Exception {
        long[] range = range(r.body);
        int perPage = Math.max(1, r.body.optInt("perPage", 1000)), page = Math.max(1, r.body.optInt("pageNo", 1));
        JSONArray items = new JSONArray();
        int seen = 0;
        for (int i = r.user.txs.size() - 1; i >= 0; i--) {
            Tx t = r.user.txs.get(i);
            if (t.date >= range[0] && t.date < range[1] && seen++ >= (page - 1) * perPage && items.length() < perPage) {
                items.put(new JSONObject().put("id", t.id).put("displayType", t.type).put("date", t.date)
                        .put("amount", t.amount).put("activity", t.activity));
            }
        }
        return new JSONObject().put("items", items).put("total", seen);
    }

    private Object transaction(Req r) throws Exception {
        for (Tx t : r.user.txs) {
            if (String.valueOf(t.id).equals(r.g(1))) {
                String name = t.type == 103 ? "TicketPlayed" : t.type == 8 ? "Withdrawal" : t.type == 9 ? "Gain"
                        : t.type == 5 ? "Voucher" : "Deposit";
                JSONObject account = new JSONObject().put("PaymentGateway", "StandIn").put("PaymentMethod", t.method)
                        .put("PaymentMethodSub", "").put("Token", "").put("BalanceAccountId", String.valueOf(r.user.id))
                        .put("AccountReference", t.reference);
                JSONObject tx = new JSONObject().put("PaymentMethodName", t.method).put("Amount", String.valueOf(t.amount))
                        .put("AccountReference", t.reference).put("CancelWithdrawal", false)
                        .put("DepositType", t.type == 151 ? "Online" : "").put("CurrencyCode", "CLP")
                        .put("CurrencyName", "Peso").put("PaymentAccountID", String.valueOf(r.user.id))
                        .put("TransactionTypeName", name).put("TransactionStatusName", "Success")
                        .put("Timestamp", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date(t.date)))
                        .put("BalanceAfter", String.valueOf(t.balanceAfter)).put("BalanceRealAfter", String.valueOf(t.balanceAfter))
                        .put("BalanceBonusAfter", "0").put("UniqueTransactionID", String.valueOf(t.id))
                        .put("BalanceHistoryID", String.valueOf(t.id)).put("ErrorCode", "0").put("Comment", "");
                return new JSONObject().put("PaymentAccount", account).put("Transaction", tx);
            }
        }
        throw new Fail(404, "Unknown transaction " + r.g(1));
    }

    private JSONArray paymentMethods(User u) throws JSONException {
        String holder = (u.info.optString("firstName") + " " + u.info.optString("lastName")).trim();
        JSONArray out = new JSONArray();
        String[][] methods = {{"WebPayOneClick", "card"}, {"BankTransfer", "bank"}, {"PrepaidVoucher", "voucher"}};
        for (String[] m : methods) {
            JSONObject method = new JSONObject().put("PaymentMethod", m[0]).put("PaymentMethodName", m[0])
                    .put("AccountName", m[0]).put("AccountHolderName", holder).put("CurrencyISO", "CLP")
                    .put("IsEntered", true).put("IsValidated", true).put("PlayerHasAccount", "card".equals(m[1]))
                    .put("RequireClientInfo", false).put("igcDepositType", m[1])
                    .put("igcDepositMethodAssetUrl", base + "static/img/pay-" + m[1] + ".png");
            if ("card".equals(m[1])) {
                method.put("PlayerPaymentAccounts", new JSONObject().put("TransactionBalanceAccount", new JSONArray()
                        .put(new JSONObject().put("PaymentGateway", "WebPay").put("PaymentMethod", m[0])
                                .put("PaymentMethodSub", "VISA").put("Token", "tok" + u.id)
                                .put("BalanceAccountId", String.valueOf(u.id)).put("AccountReference", "**** 4242"))));
            }
            out.put(method);
        }
        return out;
    }

    /**
     * A saved card (PaymentAccountID) is charged at once; any other card deposit waits for its
     * payment page, which the answer's redirectUrl points to.
     */
    private Object deposit(Req r) throws Exception {
        long amount = amount(r.body.optString("amount"));
        String method = first(r.body, "paymentMethod", "PaymentMethod");
        method = method.isEmpty() ? "WebPayOneClick" : method;
        if (!first(r.body, "PaymentAccountID").isEmpty()) {
            Tx t = credit(r.user, amount, 151, method, "**** 4242");
            return new JSONObject().put("transactionId", String.valueOf(t.id)).put("status", "Success");
        }
        String cart = String.valueOf(nextId++);
        carts.put(r.user, new Object[]{cart, amount, method, first(r.body, "SuccessURL")});
        return new JSONObject().put("transactionId", cart).put("status", "Pending")
                .put("redirectUrl", base + A + "wallet/deposit/init");
    }

    /**
     * The card payment page of the session's last deposit: it pays the cart and sends the browser on
     * to the deposit's SuccessURL with cartId and totalAmountTx (in dh), or to payment_error when
     * there is no cart to pay.
     */
    private Object depositPage(Req r) throws Exception {
        Object[] cart = carts.remove(r.user);
        String next = base + A + "wallet/deposit/payment_error?errorCode=NO_CART&user=" + r.user.id;
        if (cart != null) {
            long amount = (Long) cart[1];
            credit(r.user, amount, 151, (String) cart[2], "**** 4242");
            String success = (String) cart[3];
            next = success + (success.contains("?") ? "&" : "?") + "cartId=" + cart[0] + "&totalAmountTx=" + amount / 100;
        }
        return new Raw("text/html; charset=utf-8", ("<!DOCTYPE html><html><head><meta http-equiv=\"refresh\" content=\"0; url="
                + next + "\"></head><body><a href=\"" + next + "\">Continue</a></body></html>").getBytes(StandardCharsets.UTF_8));
    }

    private static long amount(String text) {
        try {
            long v = Long.parseLong(text.trim());
            if (v > 0) {
                return v;
            }
        } catch (NumberFormatException ignored) {
            // reported below
        }
        throw new Fail(400, "Invalid amount");
    }

    private Object voucher(Req r) throws Exception {
        String code = first(r.body, "voucherCode", "code", "voucher", "pin", "voucherPin", "VoucherCode");
        if (code.isEmpty()) {
            throw new Fail(400, "Voucher code missing");
        }
        if (!vouchers.add(code)) {
            throw new Fail(400, "Voucher already redeemed");
        }
        credit(r.user, VOUCHER_AMOUNT, 5, "PrepaidVoucher", code);
        return new JSONObject().put("amount", VOUCHER_AMOUNT).put("externalReference", code).put("isSuccess", true);
    }

    private JSONObject withdrawOption(User u) throws JSONException {
        String account = u.info.optString("bankAccNumber", "");
        String reference = account.length() > 4 ? "**** " + account.substring(account.length() - 4) : "Bank account";
        return new JSONObject().put("AccountReference", reference).put("CurrencyISO", "CLP")
                .put("PaymentAccountID", u.id).put("PlayerLowerLimit", 1000).put("PlayerUpperLimit", withdrawable(u))
                .put("PlayerPaymentAccount", new JSONObject())
                .put("paymentAccountDetails", new JSONObject().put("AccountReference", reference).put("CanWithdraw", true)
                        .put("PaymentAccountID", u.id).put("PaymentMethodDisplayName", "Bank transfer")
                        .put("PaymentMethodType", "BankTransfer").put("PaymentGateway", "StandIn")
                        .put("BankName", u.info.optString("bankName", "")).put("IsDefaultWithdrawal", true)
                        .put("DepositedAmount", u.bankDeposits).put("WithdrawnAmount", 0));
    }

    private Object withdraw(Req r) throws Exception {
        if (!String.valueOf(r.user.id).equals(first(r.body, "paymentAccountID", "PaymentAccountID"))) {
            throw new Fail(400, "Unknown payment account");
        }
        long amount = amount(r.body.optString("amount"));
        if (amount > withdrawable(r.user)) {
            throw new Fail(400, "The amount exceeds the withdrawable balance");
        }
        r.user.balance -= amount;
        record(r.user, 8, amount, 1, "BankTransfer", withdrawOption(r.user).getString("AccountReference"));
        return balance(r.user, true);
    }

    // ================================================================== coupons

    /** One game of a coupon, as read from a verify, play or favourite body. */
    private static final class Entry {
        Games.Game game;
        JSONArray groups;
        int multiplier, draws;
        long firstDraw;
        boolean extra;

        long cost() {
            return (long) groups.length() * multiplier * draws * game.columnPrice() * (extra ? 2 : 1);
        }
    }

    private static final class Coupon {
        int id;
        String barcode;
        User owner;
        long date, cost;
        List<Entry> entries;
        /** "entry:draw" pairs already paid into the wallet. */
        final Set<String> settled = new HashSet<>();
    }

    private static Games.Game game(int id) {
        Games.Game g = Games.get(id);
        if (g == null) {
            throw new Fail(404, "Unknown game " + id);
        }
        return g;
    }

    /** Reads and checks the games of a coupon body; the cost is columns x multiplier x draws x price. */
    private static List<Entry> entries(JSONObject body) throws JSONException {
        JSONArray games = body.optJSONArray("games");
        if (games == null || games.length() == 0) {
            throw new Fail(400, "The coupon has no game");
        }
        List<Entry> out = new ArrayList<>();
        for (int i = 0; i < games.length(); i++) {
            JSONObject jg = games.getJSONObject(i);
            Entry e = new Entry();
            e.game = Games.get(jg.optInt("gameStateId", jg.optInt("gameId", 0)));
            if (e.game == null) {
                throw new Fail(400, "Unknown game " + jg.opt("gameStateId"));
            }
            e.multiplier = Math.max(1, jg.optInt("multiplier", 1));
            e.draws = Math.max(1, jg.optInt("multiDraws", 1));
            Object flag = jg.opt("extraFlag");
            e.extra = jg.optInt("multiFactor", 0) == 1 || Boolean.TRUE.equals(flag) || "1".equals(String.valueOf(flag))
                    || "true".equals(String.valueOf(flag));
            if (e.multiplier > e.game.maxMult || e.draws > e.game.maxDraws) {
                throw new Fail(400, "Multiplier or number of draws out of range for " + e.game.name);
            }
            JSONArray groups = jg.optJSONArray("groups");
            if (groups == null || groups.length() == 0) {
                throw new Fail(400, "The coupon has no column");
            }
            e.groups = new JSONArray();
            for (int k = 0; k < groups.length(); k++) {
                e.groups.put(group(e.game, groups.getJSONObject(k), k + 1));
            }
            e.firstDraw = e.game.lastDone(now()) + 1;
            out.add(e);
        }
        return out;
    }

    private static JSONObject group(Games.Game g, JSONObject in, int number) throws JSONException {
        JSONArray boards = in.optJSONArray("boards"), out = new JSONArray();
        boolean main = false;
        for (int b = 0; boards != null && b < boards.length(); b++) {
            JSONObject board = boards.getJSONObject(b);
            int id = board.optInt("boardId", 1);
            int max = id == 1 ? g.max : g.extraMax;
            JSONArray numbers = board.optJSONArray("numbers") == null ? new JSONArray() : board.optJSONArray("numbers");
            Set<Integer> seen = new HashSet<>();
            for (int k = 0; k < numbers.length(); k++) {
                int v = numbers.optInt(k, -1);
                if (v < 1 || v > max || !seen.add(v)) {
                    throw new Fail(400, "Invalid number " + numbers.opt(k) + " in column " + number);
                }
            }
            if (id == 1) {
                main = true;
                if (seen.size() < g.minPick || seen.size() > g.maxPick) {
                    throw new Fail(400, "Column " + number + " needs " + g.minPick
                            + (g.minPick == g.maxPick ? "" : " to " + g.maxPick) + " numbers");
                }
            } else if (seen.size() > 1) {
                throw new Fail(400, "Column " + number + " has too many extra numbers");
            }
            out.put(new JSONObject().put("boardId", id).put("boardTypeId", board.optInt("boardTypeId", id == 1 ? 1 : 2))
                    .put("numbers", numbers).put("quickpickNumbers", board.optInt("quickpickNumbers", 0)));
        }
        if (!main) {
            throw new Fail(400, "Column " + number + " has no numbers");
        }
        return new JSONObject().put("origin", in.optString("origin", "MANUAL_PICK"))
                .put("groupNumber", in.optInt("groupNumber", number)).put("boards", out);
    }

    private static long cost(List<Entry> entries) {
        long sum = 0;
        for (Entry e : entries) {
            sum += e.cost();
        }
        return sum;
    }

    /** What the entry won in draw n (0 while the draw has not been held). */
    private static long won(Entry e, long n) throws JSONException {
        if (e.game.drawDate(n) > now()) {
            return 0;
        }
        int[] results = e.game.results(n);
        Set<Integer> drawn = new HashSet<>();
        for (int k = 0; k < e.game.drawn; k++) {
            drawn.add(results[k]);
        }
        long sum = 0;
        for (int g = 0; g < e.groups.length(); g++) {
            JSONArray boards = e.groups.getJSONObject(g).getJSONArray("boards");
            for (int b = 0; b < boards.length(); b++) {
                if (boards.getJSONObject(b).getInt("boardId") == 1) {
                    JSONArray numbers = boards.getJSONObject(b).getJSONArray("numbers");
                    int matches = 0;
                    for (int k = 0; k < numbers.length(); k++) {
                        matches += drawn.contains(numbers.getInt(k)) ? 1 : 0;
                    }
                    sum += e.game.prize(n, matches) * e.multiplier;
                }
            }
        }
        return sum;
    }

    /** Pays the winnings of the user's coupons for draws held since the last call. */
    private void settle(User u) throws JSONException {
        for (Coupon c : coupons) {
            for (int i = 0; c.owner == u && i < c.entries.size(); i++) {
                Entry e = c.entries.get(i);
                for (long n = e.firstDraw; n < e.firstDraw + e.draws && e.game.drawDate(n) <= now(); n++) {
                    long amount = c.settled.add(i + ":" + n) ? won(e, n) : 0;
                    if (amount > 0) {
                        credit(u, amount, 9, "Winnings", c.barcode);
                    }
                }
            }
        }
    }

    /** {won, draws still to come} of a coupon. */
    private static long[] outcome(Coupon c) throws JSONException {
        long won = 0, remaining = 0;
        for (Entry e : c.entries) {
            for (long n = e.firstDraw; n < e.firstDraw + e.draws; n++) {
                won += won(e, n);
                remaining += e.game.drawDate(n) > now() ? 1 : 0;
            }
        }
        return new long[]{won, remaining};
    }

    private static JSONObject mlGame(Entry e, Coupon c) throws JSONException {
        JSONObject game = new JSONObject().put("gameId", e.game.id).put("multiplier", e.multiplier)
                .put("multiDraws", e.draws).put("firstDrawDate", e.game.drawDate(e.firstDraw))
                .put("lastDrawDate", e.game.drawDate(e.firstDraw + e.draws - 1)).put("multiFactor", e.extra ? 1 : 0)
                .put("groups", new JSONArray(e.groups.toString())).put("secondaryGame", e.extra ? 1 : 0)
                .put("secondaryGameCost", e.extra ? e.game.price : 0).put("extraFlag", e.extra);
        if (c != null) {
            JSONArray participations = new JSONArray();
            for (int k = 0; k < e.draws; k++) {
                long n = e.firstDraw + k;
                int status = e.game.drawDate(n) > now() ? 1 : won(e, n) > 0 ? 3 : 2;
                participations.put(new JSONObject().put("participationId", c.id * 100L + k).put("gameId", e.game.id)
                        .put("participationStatus", new JSONObject().put("status", status))
                        .put("draw", Games.couponDraw(e.game, n, now())));
            }
            game.put("barCode", c.barcode).put("participations", participations);
        }
        return game;
    }

    private static JSONObject mlCoupon(Coupon c) throws JSONException {
        long[] o = outcome(c);
        JSONArray games = new JSONArray();
        for (Entry e : c.entries) {
            games.put(mlGame(e, c));
        }
        return new JSONObject().put("id", c.id).put("barcode", c.barcode).put("couponCost", c.cost)
                .put("couponStatus", new JSONObject().put("status", o[0] > 0 ? 3 : o[1] > 0 ? 1 : 2))
                .put("couponDate", c.date).put("games", games)
                .put("multiplier", c.entries.get(0).multiplier).put("multiFactor", c.entries.get(0).extra ? 1 : 0);
    }

    private Coupon coupon(String code) {
        for (Coupon c : coupons) {
            if (c.barcode.equals(code) || String.valueOf(c.id).equals(code)) {
                return c;
            }
        }
        throw new Fail(404, "Coupon not found");
    }

    private Object verify(Req r) throws Exception {
        List<Entry> entries = entries(r.body);
        JSONArray games = new JSONArray();
        for (Entry e : entries) {
            games.put(mlGame(e, null));
        }
        return new JSONObject().put("drawBasedGame", true).put("couponCost", String.valueOf(cost(entries)))
                .put("discount", 0).put("couponDate", now()).put("games", games).put("promotions", new JSONArray());
    }

    private Object play(Req r) throws Exception {
        List<Entry> entries = entries(r.body);
        long cost = cost(entries);
        if (cost > r.user.balance) {
            throw new Fail(400, "Insufficient balance");
        }
        Coupon c = new Coupon();
        c.id = nextId++;
        c.barcode = String.format("%05d%07d%08d", entries.get(0).game.id, c.id, random.nextInt(100_000_000));
        c.owner = r.user;
        c.date = now();
        c.cost = cost;
        c.entries = entries;
        coupons.add(c);
        r.user.balance -= cost;
        r.user.bonus = Math.max(0, r.user.bonus - cost);
        record(r.user, 103, cost, 1, "Ticket", c.barcode);
        return mlCoupon(c);
    }

    private Object trail(Req r) throws Exception {
        long[] range = range(r.body);
        JSONArray items = new JSONArray();
        for (int i = coupons.size() - 1; i >= 0; i--) {
            Coupon c = coupons.get(i);
            if (c.owner == r.user && c.date >= range[0] && c.date < range[1]) {
                long[] o = outcome(c);
                String key = o[0] > 0 ? "winning" : o[1] > 0 ? "played" : "not_winning";
                Entry e = c.entries.get(0);
                items.put(new JSONObject().put("couponId", c.id).put("couponNum", c.id).put("couponCost", c.cost)
                        .put("couponDate", c.date).put("couponType", "DrawBasedGame").put("gameId", e.game.id)
                        .put("subGameId", 0).put("gameName", e.game.name).put("status", key.toUpperCase(Locale.ROOT))
                        .put("statusKey", key).put("winnings", o[0]).put("drawNum", e.firstDraw)
                        .put("firstDrawNumber", e.firstDraw).put("firstDrawDate", e.game.drawDate(e.firstDraw))
                        .put("channelId", 2).put("playType", 1).put("playerCd", r.user.id));
            }
        }
        return new JSONObject().put("items", items);
    }

    /** The ticket checker's answer: status 0 = winning, 2 = draws to come (as the app reads it), 1 = over without a win. */
    private static Object findSuccess(Coupon c) throws JSONException {
        long[] o = outcome(c);
        Entry e = c.entries.get(0);
        return new JSONObject().put("barcode", c.barcode).put("gameId", String.valueOf(e.game.id)).put("date", c.date)
                .put("firstDrawNumber", String.valueOf(e.firstDraw))
                .put("endDrawNumber", String.valueOf(e.firstDraw + e.draws - 1))
                .put("remainingDraws", String.valueOf(o[1])).put("status", String.valueOf(o[0] > 0 ? 0 : o[1] > 0 ? 2 : 1))
                .put("gross", String.valueOf(o[0])).put("net", String.valueOf(o[0])).put("refund", "0").put("tax", "0")
                .put("cost", c.cost);
    }

    private static JSONObject favorites(User u) throws JSONException {
        return new JSONObject().put("lotteryNumbers", u.favoriteNumbers).put("lotteryGameNumbers", new JSONArray())
                .put("coupons", new JSONArray(u.favoriteCoupons));
    }

    private Object saveFavorites(Req r) throws Exception {
        JSONArray given = r.body.optJSONArray("coupons");
        JSONArray numbers = r.body.optJSONArray("lotteryNumbers");
        if (given == null && numbers == null) {
            throw new Fail(400, "Nothing to save");
        }
        for (int i = 0; given != null && i < given.length(); i++) {
            JSONObject in = given.getJSONObject(i);
            List<Entry> entries = entries(in);
            JSONArray games = new JSONArray();
            for (Entry e : entries) {
                games.put(mlGame(e, null));
            }
            JSONObject fav = new JSONObject().put("barcode", "F" + nextId++).put("couponCost", cost(entries))
                    .put("couponStatus", new JSONObject().put("status", 0)).put("couponDate", now()).put("games", games)
                    .put("multiplier", entries.get(0).multiplier).put("multiFactor", entries.get(0).extra ? 1 : 0);
            if (!in.isNull("favoriteDescription") && in.has("favoriteDescription")) {
                fav.put("favoriteDescription", in.getString("favoriteDescription"));
            }
            r.user.favoriteCoupons.add(fav);
        }
        if (numbers != null) {
            r.user.favoriteNumbers = numbers;
        }
        return favorites(r.user);
    }

    private Object deleteFavorite(Req r) throws Exception {
        String code = first(r.body, "code", "barcode");
        boolean removed = r.user.favoriteCoupons.removeIf(f -> code.equals(f.optString("barcode"))
                || code.equals(f.optString("favoriteDescription")));
        if (!removed) {
            throw new Fail(404, "No favourite " + code);
        }
        return favorites(r.user);
    }

    // ================================================================== draws and configuration

    private static JSONArray consecutives(Games.Game g) throws JSONException {
        JSONArray out = new JSONArray();
        long last = g.lastDone(now());
        for (long n = last; n > last - 100; n--) {
            out.put(Games.draw(g, n, now()));
        }
        return out;
    }

    /** The draws held on that day (month 1-12), newest first; or the last one before it. */
    private Object drawsOfDay(Req r) throws Exception {
        Games.Game g = game(r.gi(1));
        Calendar day = Calendar.getInstance();
        day.clear();
        day.set(r.gi(4), r.gi(3) - 1, r.gi(2));
        long start = day.getTimeInMillis(), end = start + DAY;
        long last = Math.min(g.lastDone(end - 1), g.lastDone(now()));
        if (last < 1) {
            throw new Fail(404, "No draw before that day");
        }
        JSONArray out = new JSONArray();
        for (long n = last; g.drawDate(n) >= start; n--) {
            out.put(Games.draw(g, n, now()));
        }
        if (out.length() == 0) {
            out.put(Games.draw(g, last, now()));
        }
        return out;
    }

    private Object prizes(Req r) throws Exception {
        Games.Game g = game(r.gi(1));
        if (r.gi(2) > g.lastDone(now())) {
            throw new Fail(404, "Draw " + r.gi(2) + " has not been held yet");
        }
        return Games.prizes(g, r.gi(2));
    }

    private Object configuration(Req r) throws Exception {
        List<Games.Game> games = Games.select(r.g(2));
        if ("rules".equals(r.g(1))) {
            Path script = Paths.get(System.getProperty("lotteryBackend.functionJs",
                    "src/main/assets/validation/function.js"));
            String directives = Files.isRegularFile(script)
                    ? Base64.getEncoder().encodeToString(Files.readAllBytes(script)) : null;
            return Games.rules(games, directives);
        }
        if ("gui".equals(r.g(1))) {
            return Games.gui(games, r.g(3), base, now());
        }
        throw new Fail(404, "Unknown configuration " + r.g(1));
    }

    // ================================================================== passives

    private static JSONArray raffles(JSONObject body) {
        return Extras.raffles(body.optInt("gameId", 0), body.optString("lastDigit", ""),
                Math.max(1, body.optInt("limit", 10)), now());
    }

    private Object rafflesAdvanced(Req r) throws Exception {
        JSONArray raffles = raffles(r.body), out = new JSONArray();
        for (int i = 0; i < raffles.length(); i++) {
            String raffle = raffles.getString(i);
            out.put(new JSONObject().put("raffle", raffle)
                    .put("date", Games.T0 + (Long.parseLong(raffle) - 1000) * 7 * DAY)
                    .put("series", Extras.series(r.body.optInt("gameId", 0), raffle)));
        }
        return new JSONObject().put("rafflesAdvanced", out);
    }

    private Object series(Req r) throws Exception {
        String raffle = r.body.optString("raffle", "");
        if (raffle.isEmpty()) {
            throw new Fail(400, "raffle missing");
        }
        return new JSONObject().put("series", Extras.series(r.body.optInt("gameId", 0), raffle));
    }

    // ================================================================== casino

    private JSONObject casinoGame(String id) {
        for (JSONObject g : casino) {
            if (g.optString("gameId").equals(id) || g.optString("gameSlug").equals(id)) {
                return g;
            }
        }
        throw new Fail(404, "Unknown casino game " + id);
    }

    private static JSONArray casinoFavorites(User u) throws JSONException {
        JSONArray out = new JSONArray();
        for (String id : u.casinoFavorites) {
            out.put(new JSONObject().put("GameID", id).put("GameIDBit8", id).put("IsAutoAssigned", false)
                    .put("IsPlayerAssigned", true).put("Ranking", String.valueOf(out.length() + 1)));
        }
        return out;
    }

    private Object casinoFavorite(Req r) throws Exception {
        String id = casinoGame(first(r.body, "registeredId", "gameId", "GameID")).getString("serviceRegisteredId");
        String action = r.body.optString("action", "add");
        if ("add".equals(action)) {
            r.user.casinoFavorites.add(id);
        } else if ("remove".equals(action)) {
            r.user.casinoFavorites.remove(id);
        } else {
            throw new Fail(400, "action must be add or remove");
        }
        return casinoFavorites(r.user);
    }

    private JSONArray casinoCategories() throws JSONException {
        JSONArray out = new JSONArray();
        for (int c = 0; c < Extras.CATEGORIES.length; c++) {
            out.put(Extras.casinoCategory(c, base));
        }
        return out;
    }

    private Object casinoSettings() throws JSONException {
        return new JSONObject().put("availableCategories", casinoCategories())
                .put("availableFilters", new JSONArray().put(new JSONObject().put("uniqId", "new").put("name", "New")
                        .put("api", base + C + "category/new").put("asset", "").put("url", base + "casino/new")))
                .put("enviroment", "stand-in").put("projectVersion", "1")
                .put("i18n", new JSONObject().put("play", "Play").put("demo", "Demo").put("play_demo", "Play demo")
                        .put("play_for_real_money", "Play for real money").put("all_categories", "All categories")
                        .put("no_results_found", "No results found"))
                .put("navigation", new JSONObject().put("home_page", base).put("product_casino_lobby_page", base + "casino")
                        .put("product_casino_game_info_loader", base + C + "game/"));
    }

    /** One page (1-based) of a category's games; rows 0 = all of them. */
    private Object casinoCategory(String id, int page, int rows) throws JSONException {
        for (int c = 0; c < Extras.CATEGORIES.length; c++) {
            if (Extras.CATEGORIES[c][0].equals(id) || String.valueOf(c).equals(id)) {
                List<JSONObject> games = new ArrayList<>();
                for (JSONObject g : casino) {
                    if (g.getJSONObject("category").getString("uniqId").equals(Extras.CATEGORIES[c][0])) {
                        games.add(g);
                    }
                }
                int size = rows <= 0 ? games.size() : rows, pages = (games.size() + size - 1) / size;
                int p = Math.max(1, page), from = Math.min(games.size(), (p - 1) * size);
                JSONObject category = Extras.casinoCategory(c, base);
                return new JSONArray().put(new JSONObject().put("name", category.get("name")).put("slug", id)
                        .put("uniqId", category.get("uniqId")).put("url", category.get("url"))
                        .put("ajaxUrl", category.get("api")).put("categoryIndex", String.valueOf(c))
                        .put("numberOfTiles", String.valueOf(games.size()))
                        .put("paginatedItems", new JSONArray(games.subList(from, Math.min(games.size(), from + size))))
                        .put("pagination", new JSONObject().put("canPaginate", p < pages).put("page", String.valueOf(p))
                                .put("totalPages", String.valueOf(pages)))
                        .put("slotsPerPage", String.valueOf(size)).put("totalGames", String.valueOf(games.size()))
                        .put("totalSlots", String.valueOf(games.size())).put("promoteFirstRow", false)
                        .put("entryAnimation", "fade").put("jsClass", ""));
            }
        }
        throw new Fail(404, "Unknown casino category " + id);
    }

    private Object casinoGamesInfo(Req r) throws Exception {
        JSONArray ids = r.body.optJSONArray("gameIds") != null ? r.body.optJSONArray("gameIds")
                : r.body.optJSONArray("ids") != null ? r.body.optJSONArray("ids") : new JSONArray();
        JSONArray games = new JSONArray();
        for (int i = 0; i < ids.length(); i++) {
            for (JSONObject g : casino) {
                if (g.getString("gameId").equals(ids.optString(i)) || g.getString("serviceRegisteredId").equals(ids.optString(i))) {
                    games.put(g);
                }
            }
        }
        return new JSONObject().put("gameIds", ids).put("games", games);
    }

    private Object casinoSearch(Req r) throws Exception {
        String term = r.g(1).trim().toLowerCase(Locale.ROOT);
        JSONArray games = new JSONArray();
        for (JSONObject g : casino) {
            if (!term.isEmpty() && g.getString("gameName").toLowerCase(Locale.ROOT).contains(term)) {
                games.put(g);
            }
        }
        return new JSONObject().put("games", games).put("term", r.g(1));
    }

    private Object casinoPlay(JSONObject game, String mode) throws JSONException {
        return new JSONObject().put("gameId", game.get("gameId"))
                .put("url", base + "casino/play/" + game.get("gameId") + "?mode=" + mode);
    }
}
