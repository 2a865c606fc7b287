/*
 * Builds every backend endpoint as a static string when the class loads, by joining relative paths
 * onto BASE_URL or onto one of two prefixes derived from it. Later constants read earlier ones, so
 * a prefix must be declared above the constants that use it. Templates that contain %s must be
 * completed with String.format, and a few constants hold only a bare path segment. The constructor
 * only stores the RequestManager; no constant depends on it.
 */
package com.dalvodex.mdjs.core.io;

public class RequestUrls {
    final RequestManager requestManager;

    public RequestUrls(RequestManager requestManager) {
        super();
        this.requestManager = requestManager;
    }

    /**
     * Every other base URL is built from this one, and the paths appended to it do not start with
     * "/", so the trailing slash must stay. The system property mdjs.backend.url replaces it.
     */
    static final String BASE_URL = System.getProperty("mdjs.backend.url", "https://api.lottery.example/");
    /**
     * Private prefix that every casino constant below is built from; it ends in "/" so the
     * segments appended to it need no leading slash.
     */
    private static final String CASINO_BASE_URL = BASE_URL + "es/mobile/api/casino/";

    /**
     * Most non-casino endpoints hang off this prefix. The countries, statistics and store-radius
     * URLs and the casino favorites URL use BASE_URL directly, so their paths skip the
     * "fr/mobile/api/" segment.
     */
    private static final String BASE_URL_2 = BASE_URL + "fr/mobile/api/";
    public static final String COUNTRIES_URL = BASE_URL + "system/countries/all";
    public static final String GET_WITHDRAW_OPTIONS_URL = BASE_URL_2 + "wallet/withdraw/options";
    public static final String POST_DEPOSIT_VOUCHER = BASE_URL_2 + "wallet/prepaidVoucher/redeem";
    /**
     * Fill the %s with String.format: String.format(GET_TRANSACTION_DETAILS, "42") ends in
     * "wallet/transaction/42".
     */
    public static final String GET_TRANSACTION_DETAILS = BASE_URL_2 + "wallet/transaction/%s";
    public static final String GET_USER_LIMITS = BASE_URL_2 + "user/limits";

    /**
     * The query string is already part of this URL, so any further parameter has to be joined with
     * "&", not "?".
     */
    public static final String GET_WALLET_BALANCE_URL = BASE_URL_2 + "wallet/balance?fullWallet=true";
    public static final String POST_USER_REGISTER_URL = BASE_URL_2 + "user/register";
    public static final String POST_AUTHENTICATION_LOGIN_URL = BASE_URL_2 + "auth/login";
    public static final String POST_AUTHENTICATION_LOGOUT_URL = BASE_URL_2 + "auth/logout";
    public static final String POST_USER_REMIND_PASSWORD_REQUEST = BASE_URL_2 + "user/password/reset/request";
    /**
     * Same path as POST_USER_REMIND_PASSWORD_REQUEST plus one extra %s segment, so the two
     * endpoints differ only by that formatted value.
     */
    public static final String POST_USER_REMIND_PASSWORD_COMPLETE = BASE_URL_2 + "user/password/reset/request/%s";
    public static final String POST_CHANGE_PASSWORD = BASE_URL_2 + "user/password/change";
    public static final String POST_RESET_PASSWORD = BASE_URL_2 + "user/password/reset/expired";
    public static final String COUPON_URL = BASE_URL_2 + "coupon/%s";
    public static final String COUPON_PLAY_URL = BASE_URL_2 + "coupon/play";
    public static final String COUPON_PLAYER_TRAIL_URL = BASE_URL_2 + "coupon/player/trail";
    public static final String COUPON_FIND_SUCCESS_URL = BASE_URL_2 + "coupon/find/success/%s";
    public static final String GET_DEPOSIT_PAYMENT_METHODS_URL = BASE_URL_2 + "wallet/deposit/methods/active";
    public static final String COUPON_VERIFY_URL = BASE_URL_2 + "coupon/verify";
    public static final String COUPON_FAVORITE_SAVE_URL = BASE_URL_2 + "coupon/favorite/save";
    public static final String COUPON_FAVORITE_LIST_URL = BASE_URL_2 + "coupon/favorite/list";
    public static final String COUPON_FAVORITE_DELETE_URL = BASE_URL_2 + "coupon/favorite/delete";

    public static final String POST_DEPOSIT = BASE_URL_2 + "wallet/deposit";
    public static final String POST_WITHDRAW = BASE_URL_2 + "wallet/withdraw";
    public static final String POST_UPDATE_USER = BASE_URL_2 + "user/update";
    public static final String POST_UPDATE_USER_EXCLUDE = BASE_URL_2 + "user/exclude";
    /**
     * GET_USER_LIMITS and this constant hold the same string, so reading and updating limits
     * differ only in the request method.
     */
    public static final String POST_UPDATE_USER_LIMITS = BASE_URL_2 + "user/limits"; // same as get
    public static final String POST_UPLOAD_DOCUMENT = BASE_URL_2 + "user/upload/document";

    public static final String GET_STATISTICS_URL = BASE_URL + "system/statistics/list/%s";
    /**
     * This store URL uses BASE_URL_2 and takes two arguments, while the radius variant below uses
     * BASE_URL and takes three.
     */
    public static final String GET_STORES_URL = BASE_URL_2 + "system/stores/%s/%s";
    public static final String GET_STORES_RADIUS_URL = BASE_URL + "system/stores/%s/%s/%s";
    /**
     * These templates need three and four arguments; String.format throws
     * MissingFormatArgumentException when it receives fewer.
     */
    public static final String GET_CONFIGURATION_MOBILE_LOTTERY_URL = BASE_URL_2 + "widgetapp/json/rules/%s/%s/%s";
    public static final String GET_CONFIGURATION_URL = BASE_URL_2 + "widgetapp/json/%s/%s/%s/%s";
    public static final String GET_GUI_CONFIGURATION_MOBILE_LOTTERY_URL = BASE_URL_2 + "widgetapp/json/gui/%s/%s/%s";
    public static final String GET_CURRENT_LAST_DRAWS_URL = BASE_URL_2 + "draw/currentlast/%s";
    public static final String GET_USER_URL = BASE_URL_2 + "user";
    public static final String GET_DRAW_CURRENT_LAST_URL = BASE_URL_2 + "draw/currentlast/%s";
    public static final String GET_DRAW_BY_DRAW_NUMBER_URL = BASE_URL_2 + "draw/%s/%s/results";
    public static final String GET_DRAW_LAST_BY_DATE_URL = BASE_URL_2 + "draw/last/%s/%s/%s/%s";
    public static final String GET_DRAW_PRIZES_URL = BASE_URL_2 + "prizesLast/%s/%s";
    /**
     * Only the first segment is formatted; the trailing 100 is a fixed part of the path.
     */
    public static final String GET_DRAW_CONSECUTIVES_URL = BASE_URL_2 + "draw/consecutives/%s/100";
    public static final String GET_WALLET_TRANSACTIONS_URL = BASE_URL_2 + "wallet/transactions";

    public static final String GET_CASINO_FAVORITE_GAMES = BASE_URL + "user/casino/favorites";
    /**
     * This is exactly the casino prefix, trailing slash included, with nothing appended.
     */
    public static final String POST_CASINO_ADD_REMOVE_FAVORITES = CASINO_BASE_URL;
    public static final String POST_CASINO_APP_SETTINGS = CASINO_BASE_URL + "appSettings";
    public static final String POST_CASINO_CATEGORIES = CASINO_BASE_URL + "category";
    /**
     * The trailing slash separates this from POST_CASINO_CATEGORIES, so the caller appends the
     * category's own segment directly after it.
     */
    public static final String POST_CASINO_GAMES_FOR_CATEGORY = CASINO_BASE_URL + "category/";
    public static final String POST_CASINO_GAMES_BY_ID = CASINO_BASE_URL + "gamesInfo";
    public static final String POST_CASINO_AUTH_LOGIN = CASINO_BASE_URL + "auth/login";
    public static final String POST_CASINO_AUTH_LOGOUT = CASINO_BASE_URL + "auth/logout";
    public static final String POST_CASINO_SEARCH = CASINO_BASE_URL + "search/";
    /**
     * These three constants are bare path segments with no host, so they cannot be requested as
     * they stand and must be joined to a full URL first.
     */
    public static final String POST_CASINO_AUTH_PLAY = "play";
    public static final String POST_CASINO_GAME_AUTH = CASINO_BASE_URL + "game/auth/";
    public static final String POST_CASINO_GAME = CASINO_BASE_URL + "game/";
    public static final String POST_CASINO_DEMO_PLAY = "demo";
    public static final String POST_CASINO_GAME_INFO = "info";
    public static final String CASINO_URL = CASINO_BASE_URL;

    /**
     * These three URLs repeat the host as a literal instead of using BASE_URL, so setting the
     * mdjs.backend.url property does not change them, and their paths begin with "/" because the
     * literal has no trailing slash.
     */
    public static final String POST_PASSIVE_RAFFLES_ADVANCED = "https://api.lottery.example" + "/passives/raffles/advanced";
    public static final String POST_PASSIVE_RAFFLES = "https://api.lottery.example" + "/passives/raffles";
    public static final String POST_PASSIVE_SERIES = "https://api.lottery.example" + "/passives/series";
}
