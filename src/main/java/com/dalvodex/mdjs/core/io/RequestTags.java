/*
 * Holds the string constants that label requests, one per remote operation, grouped into account
 * and wallet, coupon, lottery data and draws, and casino calls. The constants are static, so they
 * can be read without an instance; the constructor only stores the RequestManager it is given.
 * Most values repeat their constant's name, but a few differ, so code that compares tags must use
 * the values.
 */
package com.dalvodex.mdjs.core.io;

public class RequestTags {
    final RequestManager requestManager;

    public RequestTags(RequestManager requestManager) {
        super();
        this.requestManager = requestManager;
    }

    /**
     * The value is "AUTHENTICATE_LOGIN", not the constant's name, so a string comparison against
     * "GET_LOGIN" never matches this tag.
     */
    public static final String GET_LOGIN = "AUTHENTICATE_LOGIN";
    public static final String REAUTHENTICATION = "REAUTHENTICATION";
    public static final String REGISTER = "REGISTER";
    public static final String CHECK_COUPON = "CHECK_COUPON";
    public static final String PLAY_COUPON = "PLAY_COUPON";
    public static final String HISTORY = "HISTORY";
    public static final String GET_COUPON = "GET_COUPON";
    public static final String VERIFY_COUPON = "VERIFY_COUPON";
    public static final String DELETE_FAVORITE_COUPON = "DELETE_FAVORITE_COUPON";
    public static final String COUPON_FAVORITE = "COUPON_FAVORITE";
    public static final String SAVE_COUPON_FAVORITES = "SAVE_COUPON_FAVORITES";
    public static final String DEPOSIT = "DEPOSIT";
    public static final String DEPOSIT_VOUCHER = "DEPOSIT_VOUCHER";
    public static final String DEPOSIT_PAYMENT_METHODS = "DEPOSIT_PAYMENT_METHODS";
    public static final String WALLET_BALANCE = "WALLET_BALANCE";
    public static final String RAFFLES = "RAFFLES";
    public static final String SERIES = "SERIES";
    public static final String WITHDRAW = "WITHDRAW";
    public static final String WITHDRAW_OPTIONS = "WITHDRAW_OPTIONS";
    public static final String TRANSACTION_DETAILS = "TRANSACTION_DETAILS";

    /**
     * The account-management tags each use their own name as the value.
     */
    public static final String EDIT_ACCOUNT = "EDIT_ACCOUNT";
    public static final String CHANGE_PASSWORD = "CHANGE_PASSWORD";
    public static final String RESET_PASSWORD = "RESET_PASSWORD";
    public static final String PLAYER_LIMITS = "PLAYER_LIMITS";

    public static final String GET_COUNTRIES = "GET_COUNTRIES";
    public static final String GET_RULES = "GET_RULES";
    public static final String GET_GUI = "GET_GUI";
    public static final String GET_CURRENT_LAST_DRAWS = "GET_CURRENT_LAST_DRAWS";
    public static final String GET_PRIZES_LAST_DRAWS = "GET_PRIZES_LAST_DRAWS";
    /**
     * This value is a format template: String.format(GET_DRAW_CURRENT_LAST, "5") gives
     * "GET_DRAW_CURRENT_LAST_5", so requests for different draws carry distinct tags. Using it
     * without formatting leaves the literal "%s" in the tag.
     */
    public static final String GET_DRAW_CURRENT_LAST = "GET_DRAW_CURRENT_LAST_%s";
    public static final String GET_DRAW_BY_DRAW_NUMBER = "GET_DRAW_BY_DRAW_NUMBER";
    public static final String GET_DRAW_LAST_BY_DATE = "GET_DRAW_LAST_BY_DATE";
    public static final String GET_DRAW_PRIZES = "GET_DRAW_PRIZES";
    public static final String GET_DRAW_CONSECUTIVES = "GET_DRAW_CONSECUTIVES";
    public static final String GET_STORES = "GET_STORES";
    public static final String STATISTICS = "STATISTICS";

    /**
     * Each casino tag's value equals its constant's name, so none of them collides with the
     * lottery and account tags above.
     */
    public static final String CASINO_SEARCH = "CASINO_SEARCH";
    public static final String CASINO_FAVORITE_GAMES = "CASINO_FAVORITE_GAMES";
    public static final String CASINO_ADD_REMOVE_FAVORITES = "CASINO_ADD_REMOVE_FAVORITES";
    public static final String CASINO_APP_SETTINGS = "CASINO_APP_SETTINGS";
    public static final String CASINO_ALL_CATEGORIES = "CASINO_ALL_CATEGORIES";
    public static final String CASINO_GAMES_FOR_CATEGORY = "CASINO_GAMES_FOR_CATEGORY";
    public static final String CASINO_GAMES_BY_ID = "CASINO_GAMES_BY_ID";
    public static final String CASINO_AUTH = "CASINO_AUTH";
    public static final String CASINO_AUTH_PLAY = "CASINO_AUTH_PLAY";
    public static final String CASINO_DEMO_PLAY = "CASINO_DEMO_PLAY";
    public static final String CASINO_GAMES_FOR_CATEGORY_PARAMETERS = "CASINO_GAMES_FOR_CATEGORY_PARAMETERS";
    public static final String CASINO_GAME_INFO = "CASINO_GAME_INFO";
    public static final String USER_LOGOUT = "USER_LOGOUT";

    public static final String SAVE_FAVORITE_NUMBERS = "SAVE_FAVORITE_NUMBERS";

    public static final String UPLOAD_DOCUMENT = "EDIT_ACCOUNT";
    /**
     * The value is "USER_LOGIN", which differs from GET_LOGIN's "AUTHENTICATE_LOGIN", so the two
     * login tags stay distinct.
     */
    public static final String GET_USER_LOGIN = "USER_LOGIN";
    public static final String PASSWORD_REMIND = "PASSWORD_REMIND";
}
