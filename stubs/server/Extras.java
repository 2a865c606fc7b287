/*
 * Part of the stand-in for the lottery backend (see LotteryBackend): stores, casino catalogue,
 * passive raffles, countries, and the small images and pages the answers point to.
 */
package server;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

final class Extras {

    // ------------------------------------------------------------------ stores

    private static final double GRID = 0.01; // one store per 0.01 degree cell
    private static final String[] STREETS = {"Rue de la Paix", "Avenida Central", "Main Street", "Calle Mayor",
            "Boulevard du Port", "Plaza Norte"};

    /** Stores on a fixed grid within radiusKm of the point, nearest first, at most 50. */
    static JSONArray stores(double lat, double lon, double radiusKm) throws JSONException {
        double r = Math.max(0.2, Math.min(radiusKm, 25));
        int span = (int) Math.ceil(r / 111.0 / GRID) + 1;
        long li = Math.round(lat / GRID), lj = Math.round(lon / GRID);
        List<double[]> found = new ArrayList<>();
        for (long i = li - span; i <= li + span; i++) {
            for (long j = lj - span; j <= lj + span; j++) {
                Random rnd = new Random(i * 100_003L + j);
                double slat = (i + rnd.nextDouble() * 0.8 - 0.4) * GRID;
                double slon = (j + rnd.nextDouble() * 0.8 - 0.4) * GRID;
                double d = km(lat, lon, slat, slon);
                if (d <= r) {
                    found.add(new double[]{d, i, j, slat, slon});
                }
            }
        }
        found.sort((a, b) -> Double.compare(a[0], b[0]));
        JSONArray out = new JSONArray();
        for (double[] s : found.subList(0, Math.min(50, found.size()))) {
            long id = Math.abs((long) s[1] * 1_000_003L + (long) s[2]);
            out.put(new JSONObject().put("id", id).put("description", "Lottery store " + id % 10_000)
                    .put("address", STREETS[(int) (id % STREETS.length)]).put("streetNum", String.valueOf(1 + id % 120))
                    .put("city", "Stand-in City").put("zipCode", String.valueOf(10_000 + id % 90_000))
                    .put("phoneNum", "+000 " + (1_000_000 + id % 9_000_000))
                    .put("latitude", String.format(Locale.ROOT, "%.6f", s[3]))
                    .put("longitude", String.format(Locale.ROOT, "%.6f", s[4])));
        }
        return out;
    }

    private static double km(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    static JSONObject countries() throws JSONException {
        String[][] list = {{"CL", "Chile", "+56"}, {"FR", "France", "+33"}, {"ES", "España", "+34"},
                {"MA", "Maroc", "+212"}, {"AR", "Argentina", "+54"}, {"GB", "United Kingdom", "+44"}};
        JSONArray out = new JSONArray();
        for (String[] c : list) {
            out.put(new JSONObject().put("iso", c[0]).put("name", c[1]).put("dialCode", c[2]));
        }
        return new JSONObject().put("countries", out);
    }

    // ------------------------------------------------------------------ passives

    /** Weekly raffles numbered from 1000; the newest held one first. */
    static JSONArray raffles(int gameId, String lastDigit, int limit, long now) {
        long last = 1000 + Math.floorDiv(now - Games.T0, 7 * 86_400_000L);
        JSONArray out = new JSONArray();
        for (long n = last; n >= 1000 && out.length() < limit; n--) {
            if (lastDigit == null || lastDigit.isEmpty() || String.valueOf(n).endsWith(lastDigit)) {
                out.put(String.valueOf(n));
            }
        }
        return out;
    }

    static JSONArray series(int gameId, String raffle) {
        int[] s = Games.sample(new Random(gameId * 7_919L + raffle.hashCode()), 999, 10);
        Arrays.sort(s);
        JSONArray out = new JSONArray();
        for (int v : s) {
            out.put(v);
        }
        return out;
    }

    // ------------------------------------------------------------------ casino

    static final String[][] CATEGORIES = {{"slots", "Slots", "Reels"}, {"table", "Table games", "Roulette"},
            {"jackpots", "Jackpots", "Fortune"}, {"new", "New games", "Stars"}};
    private static final String[] ADJECTIVES = {"Golden", "Lucky", "Wild", "Royal", "Mega", "Crystal"};

    /** All casino games: six per category, id 100 + 10 * category + index. */
    static List<JSONObject> casinoGames(String base) throws JSONException {
        List<JSONObject> out = new ArrayList<>();
        for (int c = 0; c < CATEGORIES.length; c++) {
            for (int i = 0; i < ADJECTIVES.length; i++) {
                String id = String.valueOf(100 + 10 * c + i), name = ADJECTIVES[i] + " " + CATEGORIES[c][2];
                out.add(new JSONObject().put("gameId", id).put("gameName", name)
                        .put("gameSlug", name.toLowerCase().replace(' ', '-'))
                        .put("gameLogo", "/static/img/casino-" + id + ".png").put("asset", "")
                        .put("category", new JSONObject().put("uniqId", CATEGORIES[c][0]).put("name", CATEGORIES[c][1]))
                        .put("demoUrl", base + "casino/play/" + id + "?mode=demo")
                        .put("playUrl", base + "casino/play/" + id + "?mode=real")
                        .put("gameInfoPage", base + "casino/play/" + id + "?mode=info")
                        .put("isNew", c == 3 ? "1" : "0").put("indexPosition", String.valueOf(i))
                        .put("popularityIndex", String.valueOf(ADJECTIVES.length - i))
                        .put("serviceRegisteredId", id).put("targetHost", base).put("template", "default")
                        .put("tileSpan", i == 0 ? "2" : "1").put("jsClass", ""));
            }
        }
        return out;
    }

    static JSONObject casinoCategory(int c, String base) throws JSONException {
        return new JSONObject().put("uniqId", CATEGORIES[c][0]).put("name", CATEGORIES[c][1])
                .put("numberOfGames", String.valueOf(ADJECTIVES.length))
                .put("api", base + "es/mobile/api/casino/category/" + CATEGORIES[c][0])
                .put("url", base + "casino/" + CATEGORIES[c][0]);
    }

    static JSONObject gameInfo(JSONObject game) throws JSONException {
        String name = game.getString("gameName");
        JSONArray prizes = new JSONArray();
        for (int i = 1; i <= 3; i++) {
            prizes.put(new JSONObject().put("bet", "1").put("find", i + 2 + " symbols")
                    .put("odds", "1:" + (int) Math.pow(10, i)).put("prize", String.valueOf((int) Math.pow(5, i))));
        }
        return new JSONObject().put("gameId", game.get("gameId")).put("gameName", name)
                .put("gameLogo", game.get("gameLogo")).put("gameProvider", "Stand-in Games")
                .put("gameInfo", name + " is a " + game.getJSONObject("category").getString("name").toLowerCase() + " game.")
                .put("gameRules", "Match symbols to win.").put("howToPlay", "Choose a stake and play.")
                .put("demoUrl", game.get("demoUrl")).put("playUrl", game.get("playUrl"))
                .put("is4x3", 0).put("isNew", Long.parseLong(game.getString("isNew"))).put("canSync", 1)
                .put("tile", new JSONObject().put("r1t1", game.get("gameLogo")).put("r2t1", game.get("gameLogo"))
                        .put("r2t2", game.get("gameLogo")))
                .put("prizes", prizes).put("prizesText", "Prizes per stake of 1").put("prizesTitle", "Prizes")
                .put("historyText", "").put("historyTitle", "").put("gameSlug", game.get("gameSlug"))
                .put("serviceRegisteredId", game.get("serviceRegisteredId"));
    }

    static String casinoPage(JSONObject game, String mode) throws JSONException {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + game.getString("gameName")
                + "</title></head><body><h1>" + game.getString("gameName") + "</h1><p>Mode: " + mode
                + "</p><p><a href=\"CASINO_POLLA://LobbyVC\">Lobby</a></p></body></html>";
    }

    static String page(String name) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + name + "</title></head><body><h1>"
                + name + "</h1><p>Stand-in page served by the lottery backend.</p></body></html>";
    }

    // ------------------------------------------------------------------ images

    /** A 16x16 PNG of one colour taken from the name. */
    static byte[] png(String name) {
        int rgb = name.hashCode() & 0xFFFFFF;
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < 16; y++) {
            raw.write(0);
            for (int x = 0; x < 16; x++) {
                raw.write(rgb >> 16);
                raw.write(rgb >> 8 & 0xFF);
                raw.write(rgb & 0xFF);
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw.toByteArray());
        deflater.finish();
        byte[] buf = new byte[4096];
        int len = deflater.deflate(buf);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'}, 0, 8);
        chunk(out, "IHDR", new byte[]{0, 0, 0, 16, 0, 0, 0, 16, 8, 2, 0, 0, 0});
        chunk(out, "IDAT", Arrays.copyOf(buf, len));
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        int n = data.length;
        out.write(new byte[]{(byte) (n >>> 24), (byte) (n >>> 16), (byte) (n >>> 8), (byte) n}, 0, 4);
        out.write(t, 0, 4);
        out.write(data, 0, n);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        long c = crc.getValue();
        out.write(new byte[]{(byte) (c >>> 24), (byte) (c >>> 16), (byte) (c >>> 8), (byte) c}, 0, 4);
    }
}
