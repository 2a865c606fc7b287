/*
 * Part of the stand-in for the lottery backend (see LotteryBackend): the number games the app
 * knows, their deterministic draws, and the rules and GUI configuration answers built from them.
 */
package server;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

final class Games {

    /** Draw 0 of every game: 2020-01-01 21:00 UTC. Draw n is at T0 + n * period. */
    static final long T0 = 1577912400000L;
    static final Map<Integer, Game> ALL = new LinkedHashMap<>();

    static {
        //       id     name           max min pick drawn extra price minutes maxMult maxDraws minWin joker colour
        add(new Game(5195, "Loto", 41, 6, 6, 6, 0, 2, 2880, 1, 10, 3, false, "#E30613"));
        add(new Game(5196, "Chrono", 30, 5, 5, 5, 0, 1, 10, 10, 100, 2, true, "#0072BC"));
        add(new Game(5271, "Loto Chile", 41, 6, 6, 6, 15, 2, 2880, 1, 10, 3, false, "#009640"));
        add(new Game(5272, "Racha", 20, 10, 10, 10, 0, 1, 1440, 5, 7, 7, false, "#F39200"));
        add(new Game(2181, "Loto 3", 10, 3, 3, 3, 0, 1, 1440, 10, 7, 1, false, "#662483"));
        add(new Game(1116, "Keno", 80, 1, 10, 20, 0, 1, 5, 10, 20, 4, false, "#00A19A"));
        add(new Game(11108, "Boleto", 41, 6, 6, 6, 10, 2, 10080, 1, 4, 3, false, "#BE1622"));
        add(new Game(2147, "Quatro", 20, 4, 4, 4, 0, 1, 1440, 10, 7, 2, false, "#1D71B8"));
    }

    private static void add(Game g) {
        ALL.put(g.id, g);
    }

    static Game get(int id) {
        return ALL.get(id);
    }

    static final class Game {
        final int id, max, minPick, maxPick, drawn, extraMax, price, maxMult, maxDraws, minWin;
        final long period;
        final boolean joker;
        final String name, color;

        Game(int id, String name, int max, int minPick, int maxPick, int drawn, int extraMax, int price,
             int minutes, int maxMult, int maxDraws, int minWin, boolean joker, String color) {
            this.id = id;
            this.name = name;
            this.max = max;
            this.minPick = minPick;
            this.maxPick = maxPick;
            this.drawn = drawn;
            this.extraMax = extraMax;
            this.price = price;
            this.period = minutes * 60_000L;
            this.maxMult = maxMult;
            this.maxDraws = maxDraws;
            this.minWin = minWin;
            this.joker = joker;
            this.color = color;
        }

        long drawDate(long n) {
            return T0 + n * period;
        }

        /** The number of the last draw held at or before the given time. */
        long lastDone(long now) {
            return Math.floorDiv(now - T0, period);
        }

        /** Column price in cents. */
        int columnPrice() {
            return price * 100;
        }

        /**
         * Main numbers (sorted), then the extra number if the game has one; Loto Chile (5271) then
         * adds its extra draws (LOTO_EXTRAS, sorted) and a multiplier of 1-5.
         */
        int[] results(long n) {
            Random r = random(n, 0);
            int[] main = sample(r, max, drawn);
            Arrays.sort(main);
            if (extraMax == 0) {
                return main;
            }
            int[] all = Arrays.copyOf(main, drawn + 1 + (id == 5271 ? LOTO_EXTRAS.length * drawn + 1 : 0));
            all[drawn] = sample(r, extraMax, 1)[0];
            for (int k = 0; id == 5271 && k < LOTO_EXTRAS.length; k++) {
                int[] extra = sample(r, max, drawn);
                Arrays.sort(extra);
                System.arraycopy(extra, 0, all, drawn + 1 + k * drawn, drawn);
            }
            if (id == 5271) {
                all[all.length - 1] = 1 + r.nextInt(5);
            }
            return all;
        }

        String resultsText(long n) {
            StringBuilder sb = new StringBuilder();
            for (int v : results(n)) {
                sb.append(sb.length() == 0 ? "" : ",").append(v);
            }
            return sb.toString();
        }

        long jackpot(long n) {
            return price * 100L * 500_000L * (1 + Math.floorMod(n, 5));
        }

        /** Prize categories, best first: the number of matches each one pays for. */
        int[] categories() {
            int[] c = new int[maxPick - minWin + 1];
            for (int i = 0; i < c.length; i++) {
                c[i] = maxPick - i;
            }
            return c;
        }

        int winners(long n, int matches) {
            return matches == maxPick ? random(n, matches).nextInt(3)
                    : random(n, matches).nextInt(20 * (maxPick - matches + 1) * (maxPick - matches + 1));
        }

        /** What one column with this many matches wins in draw n, in cents. */
        long prize(long n, int matches) {
            if (matches < minWin || matches > maxPick) {
                return 0;
            }
            if (matches == maxPick) {
                return jackpot(n) / Math.max(1, winners(n, matches));
            }
            return Math.min(1_000_000_000L, columnPrice() * (long) Math.pow(10, matches - minWin + 1));
        }

        Random random(long n, int salt) {
            return new Random(id * 1_000_003L + n * 31 + salt);
        }
    }

    static int[] sample(Random r, int max, int k) {
        List<Integer> all = new ArrayList<>();
        for (int i = 1; i <= max; i++) {
            all.add(i);
        }
        Collections.shuffle(all, r);
        int[] out = new int[k];
        for (int i = 0; i < k; i++) {
            out[i] = all.get(i);
        }
        return out;
    }

    // ------------------------------------------------------------------ draws

    /** A held draw (MLDraw); a draw still to come has no results. */
    static JSONObject draw(Game g, long n, long now) throws JSONException {
        boolean done = g.drawDate(n) <= now;
        JSONObject d = new JSONObject()
                .put("id", String.valueOf(drawId(g, n)))
                .put("drawNumber", n)
                .put("columnPrice", g.columnPrice())
                .put("drawDate", g.drawDate(n))
                .put("status", done ? 2 : 1)
                .put("salesStart", g.drawDate(n - 1))
                .put("salesEnd", g.drawDate(n) - 60_000L)
                .put("winnersLoaded", done)
                .put("totalColumns", done ? 1000 + g.random(n, 99).nextInt(50_000) : 0)
                .put("totalColumns1", 0)
                .put("jackpotAmount", g.jackpot(n))
                .put("specialDraw", 0)
                .put("virtualDrawNumber", n);
        if (done) {
            d.put("results", g.resultsText(n));
        }
        return d;
    }

    static long drawId(Game g, long n) {
        return g.id * 10_000_000L + n;
    }

    /** Participation draw (CouponDraw): its salesStart/salesEnd are int, so they are left out. */
    static JSONObject couponDraw(Game g, long n, long now) throws JSONException {
        boolean done = g.drawDate(n) <= now;
        JSONObject d = new JSONObject().put("id", drawId(g, n)).put("drawNumber", n)
                .put("columnPrice", g.columnPrice()).put("drawDate", g.drawDate(n))
                .put("status", done ? 2 : 1).put("winnersLoaded", done);
        if (done) {
            d.put("results", g.resultsText(n));
        }
        return d;
    }

    /** DrawCurrentLast: the next draw (MLNextDraw) and the last ten held draws. */
    static JSONObject currentLast(Game g, long now) throws JSONException {
        long last = g.lastDone(now), n = last + 1;
        String price = String.valueOf(g.columnPrice());
        JSONObject game = new JSONObject().put("columnPrice", price).put("mainGameCode", String.valueOf(g.id))
                .put("gameStateId", String.valueOf(g.id)).put("gameCode", String.valueOf(g.id))
                .put("deadline", String.valueOf(g.drawDate(n) - 60_000L))
                .put("originalDeadline", String.valueOf(g.drawDate(n) - 60_000L))
                .put("drawNumber", String.valueOf(n)).put("columnPrices", new JSONArray().put(price))
                .put("virtualDrawNumber", String.valueOf(n));
        JSONObject current = new JSONObject().put("id", String.valueOf(drawId(g, n))).put("drawNumber", n)
                .put("drawDate", g.drawDate(n)).put("jackpot", g.jackpot(n))
                .put("additionalJackpots", new JSONArray().put(g.jackpot(n) / 10)).put("columnPrice", price)
                .put("status", 1).put("salesStart", g.drawDate(last)).put("salesEnd", g.drawDate(n) - 60_000L)
                .put("winnersLoaded", false).put("totalColumns", 0).put("totalColumns1", 0).put("game", game);
        JSONArray lastDraws = new JSONArray();
        for (long i = last; i > last - 10; i--) {
            lastDraws.put(draw(g, i, now));
        }
        return new JSONObject().put("current", current).put("last", lastDraws);
    }

    /** Prize list (Prize) of a held draw, one entry per category. */
    static JSONArray prizes(Game g, long n) throws JSONException {
        JSONArray out = new JSONArray();
        int[] cats = g.categories();
        for (int i = 0; i < cats.length; i++) {
            int winners = g.winners(n, cats[i]);
            long amount = winners == 0 && cats[i] == g.maxPick ? 0 : g.prize(n, cats[i]);
            out.put(new JSONObject()
                    .put("id", new JSONObject().put("categoryCd", i + 1).put("drawCd", n)
                            .put("gameCd", g.id).put("selectedCategoryCd", i + 1))
                    .put("winners", winners).put("winningAmount", amount)
                    .put("jackpot", cats[i] == g.maxPick ? g.jackpot(n) : 0)
                    .put("consolidatedAmount", amount * winners).put("divident", amount)
                    .put("fixedWinningAmount", cats[i] == g.maxPick ? 0 : amount));
        }
        return out;
    }

    /** Statistics over the last 100 held draws: how often each number came out and how long ago. */
    static JSONObject statistics(Game g, long now) throws JSONException {
        long last = g.lastDone(now);
        int[] repeats = new int[g.max + 1], delay = new int[g.max + 1];
        Arrays.fill(delay, -1);
        for (int age = 0; age < 100; age++) {
            int[] res = g.results(last - age);
            for (int k = 0; k < g.drawn; k++) {
                repeats[res[k]]++;
                if (delay[res[k]] < 0) {
                    delay[res[k]] = age;
                }
            }
        }
        JSONArray stats = new JSONArray();
        for (int v = 1; v <= g.max; v++) {
            stats.put(new JSONObject().put("number", v).put("repeats", repeats[v])
                    .put("delay", delay[v] < 0 ? 100 : delay[v]));
        }
        return new JSONObject().put("game", g.name).put("name", g.id)
                .put("descr", "Last 100 draws up to draw " + last)
                .put("areas", new JSONArray().put(new JSONObject().put("areaId", 1).put("statistics", stats)));
    }

    // ------------------------------------------------------------------ rules

    static List<Game> select(String gameCode) {
        List<Game> out = new ArrayList<>();
        for (String part : gameCode.split("[,;-]")) {
            Game g = part.matches("\\d+") ? get(Integer.parseInt(part)) : null;
            if (g != null) {
                out.add(g);
            }
        }
        return out.isEmpty() ? new ArrayList<>(ALL.values()) : out;
    }

    static JSONObject rules(List<Game> games, String directives) throws JSONException {
        JSONArray list = new JSONArray();
        for (Game g : games) {
            list.put(rules(g));
        }
        JSONObject r = new JSONObject().put("gameRulesConfiguration", list).put("version", 1);
        if (directives != null) {
            r.put("directives", directives);
        }
        return r;
    }

    private static JSONObject rules(Game g) throws JSONException {
        String price = String.valueOf(g.price);
        JSONObject draws = g.id == 5196 ? selections(CHRONO_DRAWS) : range(1, g.maxDraws);
        JSONObject future = new JSONObject().put("minimumValue", "0").put("maximumValue", "0")
                .put("availableSelections", new JSONArray());
        JSONArray panels = new JSONArray().put(panel(g));
        JSONArray divisions = new JSONArray();
        for (int m : g.categories()) {
            divisions.put(new JSONObject().put("divisionName", String.valueOf(m))
                    .put("divisionDesc", m + " / " + g.maxPick));
        }
        JSONArray multiplierOptions = new JSONArray();
        for (int m = 1; m <= g.maxMult; m++) {
            multiplierOptions.put(new JSONObject().put("optionId", m).put("optionName", "x" + m)
                    .put("cost", m * g.columnPrice()).put("enabled", true)
                    .put("compositeMultiplierChildItems", new JSONArray()));
        }
        JSONObject system = new JSONObject().put("gameId", String.valueOf(g.id)).put("costPerColumn", price)
                .put("numberOfPanels", "10").put("scripts", "").put("statisticsCharts", "")
                .put("gameName", g.name).put("panels", panels).put("extraOptions", new JSONArray())
                .put("futureDraws", future).put("multipleDraws", draws)
                .put("winningNumbersDefinition", new JSONObject()
                        .put("totalNumbers", String.valueOf(g.drawn + (g.extraMax > 0 ? 1 : 0)))
                        .put("numberCategories", new JSONObject().put("mainNumbers", String.valueOf(g.drawn))));
        if (g.joker) {
            system.put("additionalGamesTypesMap", "{\"type\":\"joker\",\"title\":\"Joker\"}");
        }
        return new JSONObject().put("gameId", g.id).put("gameName", g.name).put("gameFamily", "Pick")
                .put("gameVersion", "1").put("gameSettingsID", String.valueOf(g.id)).put("costPerColumn", price)
                .put("maxNumberOfPanels", 10).put("minNumberOfPanels", 1).put("multiplier", 1)
                .put("multipleDraws", draws).put("futureDraws", future).put("panels", panels)
                .put("divisions", divisions).put("systemRules", system)
                .put("secondaryGameId", g.joker ? g.id + 1 : 0).put("secondaryGameCost", g.joker ? g.price : 0.0)
                .put("secondaryGameLabel", g.joker ? "Joker" : "")
                .put("multiplierOptions", multiplierOptions);
    }

    private static JSONObject panel(Game g) throws JSONException {
        JSONArray boards = new JSONArray().put(board("1", "Normal", g.max, g.minPick, g.maxPick));
        if (g.extraMax > 0) {
            boards.put(board("2", "Additional", g.extraMax, 1, 1));
        }
        JSONObject p = new JSONObject().put("maxNumberOfPanels", 10).put("minNumberOfPanels", 1)
                .put("numberOfBoards", boards.length()).put("boards", boards)
                .put("multipliers", g.id == 5196 ? selections(CHRONO_MULTIPLIERS) : range(1, g.maxMult))
                .put("availableSystems", new JSONArray().put(new JSONObject().put("systemType", "0")
                        .put("systemTypeColumns", "1").put("systemTypeName", "Simple").put("systemIsDefault", "1")));
        if (g.minPick != g.maxPick) {
            // one game type per number of picks, in order, so index "picks - 1" finds it
            JSONArray types = new JSONArray();
            for (int k = g.minPick; k <= g.maxPick; k++) {
                types.put(new JSONObject().put("gameType", String.valueOf(k)).put("gameTypeColumns", "1")
                        .put("gameTypeName", k + " numbers").put("gameTypeCost", String.valueOf(g.price)));
            }
            p.put("availableGameTypes", types);
        }
        return p;
    }

    private static JSONObject board(String id, String type, int max, int min, int pick) throws JSONException {
        return new JSONObject().put("boardId", id).put("boardName", type).put("boardType", type)
                .put("minimumNumber", 1).put("maximumNumber", max)
                .put("minimumUserSelections", min).put("maximumUserSelections", pick)
                .put("numberOfMarks", String.valueOf(pick)).put("singleColumnNumbers", String.valueOf(pick))
                .put("markDescriptions", new JSONArray());
    }

    /** Chrono offers the multipliers and draw counts its play screens list (the app's own tables). */
    private static final int[] CHRONO_MULTIPLIERS = {1, 2, 4, 6, 10}, CHRONO_DRAWS = {1, 2, 3, 4, 5, 10, 20, 50, 100};

    private static JSONObject selections(int... values) throws JSONException {
        JSONArray sel = new JSONArray();
        for (int v : values) {
            sel.put(v);
        }
        return new JSONObject().put("minimumValue", String.valueOf(values[0]))
                .put("maximumValue", String.valueOf(values[values.length - 1])).put("availableSelections", sel);
    }

    private static JSONObject range(int min, int max) throws JSONException {
        JSONArray sel = new JSONArray();
        for (int i = min; i <= max; i++) {
            sel.put(i);
        }
        return new JSONObject().put("minimumValue", String.valueOf(min)).put("maximumValue", String.valueOf(max))
                .put("availableSelections", sel);
    }

    // ------------------------------------------------------------------ GUI

    /** The AppLinkHandler targets besides gameLobby, each as {authority, tile type, fr, es, en title}. */
    private static final String[][] LINKS = {
            {"ticketChecker", "CAT", "Vérifier un ticket", "Verificar boleto", "Check a ticket"},
            {"favoritesView", "Favorites", "Mes favoris", "Mis favoritos", "My favourites"},
            {"storesController", "StoreLocator", "Points de vente", "Puntos de venta", "Stores"},
            {"webView", "Web", "Règlement", "Reglamento", "Rules"},
            {"PromosVC", "PromosVC", "Promotions", "Promociones", "Promotions"},
            {"CasinoListVC", "CasinoVC", "Casino", "Casino", "Casino"},
    };

    static JSONObject gui(List<Game> games, String locale, String base, long now) throws JSONException {
        int lang = locale.toLowerCase().startsWith("fr") ? 2 : locale.toLowerCase().startsWith("es") ? 3 : 4;
        JSONArray pages = new JSONArray(), lobby = new JSONArray(), screens = new JSONArray(),
                winning = new JSONArray();
        JSONArray tiles = new JSONArray();
        for (Game g : games) {
            if (tiles.length() == 4) {
                pages.put(page(pages.length(), tiles));
                tiles = new JSONArray();
            }
            tiles.put(tile("1", "Game", "mlchileurl://gameLobby?gameId=" + g.id, g.name,
                    g.color, String.valueOf(g.id), base)
                    .put("tileLayers", new JSONArray()
                            .put(layer(1, "Jackpot", "TopTitle", ""))
                            .put(layer(2, "NextDrawDate", "BottomTitle", ""))));
            lobby.put(lobbyGame(g, base));
            screens.put(manualPick(g));
            winning.put(winningNumber(g));
        }
        pages.put(page(pages.length(), tiles));
        // 4 tiles of size 1 ("four"), then a size-2 tile with two size-1 tiles ("three")
        JSONArray others = new JSONArray();
        for (int i = 0; i < LINKS.length; i++) {
            if (i == 4) {
                pages.put(page(pages.length(), others));
                others = new JSONArray();
            }
            String[] l = LINKS[i];
            String url = "mlchileurl://" + l[0] + ("webView".equals(l[0]) ? "?url=" + base + "static/page/rules" : "");
            others.put(tile(i == 4 ? "2" : "1", l[1], url, l[lang], "#333333", "0", base)
                    .put("tileLayers", new JSONArray().put(layer(1, "Text", "BottomTitle", l[lang]))));
        }
        pages.put(page(pages.length(), others));

        JSONArray promos = new JSONArray();
        String[][] apps = {{"Scanner", "com.dalvodex.scanner"}, {"Results", "com.dalvodex.results"}};
        for (String[] a : apps) {
            promos.put(new JSONObject().put("title", a[0]).put("description", a[0] + " companion app")
                    .put("image", base + "static/img/promo-" + a[0].toLowerCase() + ".png")
                    .put("androidUrl", "https://play.google.com/store/apps/details?id=" + a[1])
                    .put("packageName", a[1]).put("installed", false));
        }
        JSONObject config = new JSONObject().put("description", "Lottery lobby").put("version", "1")
                .put("navigationTitle", new String[]{"", "", "Loterie", "Lotería", "Lottery"}[lang])
                .put("presentationStyle", "FlipBoard")
                .put("versioning", new JSONObject().put("android", new JSONObject().put("versioning", "OFF")
                        .put("minBuild", "1").put("recBuild", "1").put("url", "").put("message", "")))
                .put("lobbyGames", lobby).put("manualPickGameScreens", screens).put("pages", pages)
                .put("winningNumbers", winning).put("promos", promos);
        return new JSONObject().put("guiConfiguration", config);
    }

    private static JSONObject page(int index, JSONArray tiles) throws JSONException {
        return new JSONObject().put("pageId", String.valueOf(index + 1)).put("pagePosition", String.valueOf(index))
                .put("pageTiles", tiles);
    }

    private static JSONObject tile(String size, String type, String url, String title, String color,
                                   String gameId, String base) throws JSONException {
        return new JSONObject().put("tileGameId", gameId).put("tilePosition", "0")
                .put("tileSize", size).put("tileType", type).put("tileURL", url).put("tileTitle", title)
                .put("tileSubtitle", "").put("tileBackgroundColor", color).put("tileTextColor", "#FFFFFF")
                .put("tileBackgroundImage", "")
                .put("tileBackgroundImageURL", base + "static/img/tile-" + ("0".equals(gameId) ? type : gameId) + ".png");
    }

    private static JSONObject layer(int id, String type, String position, String text) throws JSONException {
        return new JSONObject().put("layerId", id).put("layerPlaybackOrder", id).put("layerType", type)
                .put("layerPosition", position).put("layerText", text).put("layerSubtext", "");
    }

    private static JSONObject lobbyGame(Game g, String base) throws JSONException {
        JSONObject options = new JSONObject().put("all", "1").put("details", "1").put("info", "1")
                .put("share", "1").put("statistics", "1");
        return new JSONObject().put("lobbyGameId", String.valueOf(g.id)).put("lobbyGameName", g.name)
                .put("lobbyBackgroundColor", g.color).put("lobbyBackgroundSecondaryColor", "#FFFFFF")
                .put("lobbyBackgroundImage", "")
                .put("lobbyBackgroundImageURL", base + "static/img/lobby-" + g.id + ".png")
                .put("lobbyGameImageURL", base + "static/img/game-" + g.id + ".png")
                .put("lobbyUseUniqueBackground", false).put("lobbyLiveDraw", "0")
                .put("lobbyPlayOptions", new JSONObject().put("manualPick", "1").put("quickPick", "1")
                        .put("statistics", "1").put("favorites", "1").put("weather", "1").put("robotplay", "0"))
                .put("lobbySidebar", new JSONArray()
                        .put(new JSONObject().put("sidebarColor", g.color).put("sidebarPosition", "Top")
                                .put("sidebarOptions", options))
                        .put(new JSONObject().put("sidebarColor", g.color).put("sidebarPosition", "Bottom")
                                .put("sidebarOptions", options)));
    }

    private static JSONObject manualPick(Game g) throws JSONException {
        JSONArray boards = new JSONArray().put(mpBoard("1", g.color));
        if (g.extraMax > 0) {
            boards.put(mpBoard("2", "#FFD500"));
        }
        return new JSONObject().put("gameId", String.valueOf(g.id)).put("mpBackgroundColor", g.color)
                .put("mpBackgroundImage", "").put("mpBackgroundImageURL", "")
                .put("mpSliderColor", "#FFFFFF").put("mpSliderTextColor", "#000000")
                .put("mpSecondarySliderTextColor", "#666666")
                .put("mpSystemSelectionOptions", selection("System"))
                .put("mpGameTypeSelectionOptions", selection("Numbers to play"))
                .put("mpMultiDrawsSelectionOptions", selection("Draws"))
                .put("mpFutureDrawsSelectionOptions", selection("Future draws"))
                .put("mpMultiplierSelectionOptions", selection("Multiplier"))
                .put("mpBoards", boards)
                .put("mpBall", new JSONObject().put("mpBallType", "0").put("mpNormalColor", g.color)
                        .put("mpNormalTextColor", "#FFFFFF").put("mpSpecialColor", "#FFD500")
                        .put("mpSpecialTextColor", "#000000"));
    }

    private static JSONObject selection(String message) throws JSONException {
        return new JSONObject().put("alignment", "0").put("calendar", "0").put("keyboard", "0")
                .put("message", message).put("panel", "1");
    }

    private static JSONObject mpBoard(String id, String color) throws JSONException {
        return new JSONObject().put("boardId", id).put("boardBackgroundColor", "#FFFFFF")
                .put("boardBallNotSelectedColor", "#EEEEEE").put("boardBallNotSelectedTextColor", "#000000")
                .put("boardBallSelectedColor", color).put("boardBallSelectedTextColor", "#FFFFFF")
                .put("boardBallType", "0").put("boardBorderColor", color).put("boardBorderSize", "1")
                .put("boardMaximumNumbersPerLine", "10").put("boardPreferredNumbersPerLine", "7")
                .put("boardNumbersAlignment", "0").put("boardTitleBackgroundColor", color)
                .put("boardTitleTextColor", "#FFFFFF");
    }

    private static JSONObject ball(String color, String text) throws JSONException {
        return new JSONObject().put("ballColor", color).put("ballTextColor", text).put("boardBallType", "0")
                .put("boardBorderColor", color).put("boardBorderSize", "1");
    }

    /** The extra draws of Loto Chile after its main numbers and extra number, in the order the app reads them. */
    static final String[] LOTO_EXTRAS = {"Revancha", "Desquite", "Ahora", "Jubilazo"};

    /** The extra number is the last ball; Loto Chile's extra draws and multiplier are its additional categories. */
    private static JSONObject winningNumber(Game g) throws JSONException {
        JSONArray balls = new JSONArray();
        for (int i = 0; i < g.drawn; i++) {
            balls.put(ball(g.color, "#FFFFFF"));
        }
        if (g.extraMax > 0) {
            balls.put(ball("#FFD500", "#000000"));
        }
        JSONArray extra = new JSONArray();
        for (int k = 0; g.id == 5271 && k <= LOTO_EXTRAS.length; k++) {
            boolean multiplier = k == LOTO_EXTRAS.length;
            extra.put(new JSONObject().put("numberCategoryName", multiplier ? "Multiplicador" : LOTO_EXTRAS[k])
                    .put("startPosition", String.valueOf(g.drawn + 1 + k * g.drawn))
                    .put("length", multiplier ? "1" : String.valueOf(g.drawn)).put("multiple", multiplier ? "1" : "0")
                    .put("ball", ball("#FFD500", "#000000")));
        }
        return new JSONObject().put("gameId", String.valueOf(g.id)).put("boardBackgroundColor", "#FFFFFF")
                .put("viewAllBackgroundColor", g.color).put("detailsBackgroundColor", g.color)
                .put("viewAllTextColor", "#FFFFFF").put("detailsTextColor", "#FFFFFF")
                .put("balls", balls).put("additionalCategories", extra);
    }
}
