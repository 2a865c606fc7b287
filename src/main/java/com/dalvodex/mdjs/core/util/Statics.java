/*
 * Shared constants: numeric game ids, preference and configuration names, option flags, keys,
 * wallet deposit result URLs and casino request values. Everything is static; the one method
 * builds a fresh list of game ids as strings.
 */
package com.dalvodex.mdjs.core.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Statics {

    public static final int GAME = 99999 ;
    public static final int CHRONO = 5196;
    public static final int JOKER = 2148 ;
    public static final int QUATRO = 2147 ;
    public static final int TRIO = 2155 ;
    public static final int KENO = 1116;
    public static final int LOTO = 5195 ;
    public static final int LOTO_3 = 2181 ;
    public static final int COTE_SPORT = 15110 ;
    public static final int MILLIARDO = 5213 ;
    public static final int BOLETO = 11108 ;
    public static final int LOTO_CHILE = 5271 ;
    public static final int RACHA = 5272 ;
    /**
     * Arrays.asList gives a fixed-size list: set works but add or remove throws
     * UnsupportedOperationException, and final only stops reassignment, not set.
     */
    public static final List<Integer> TOTOFOOT = Arrays.asList(3114,3115,3116,3117,3118);
    public static final List<Integer> TOTOFOOT12 = Arrays.asList(3119,3120);
    public static final int VIRTUAL_GAMES = 14104;


    public static final String GA_PROPERTY_ID = "YOUR_GA_PROPERTY_ID";
    /**
     * Integer twin of DIVIDENT; integer division truncates, so 250 / DIVIDENT_INT is 2 while 250 /
     * DIVIDENT is 2.5.
     */
    public static final int DIVIDENT_INT = 100;

    /**
     * A compile-time constant, so code guarded by it is fixed when compiling and cannot be
     * switched at runtime.
     */
    public static final boolean DEBUG = true;
    public static final String PREFERENCES = "MONTANA_PREFERENCES";

    public static final int MAX_BALLS_PER_ROW = 10;

    public static final String IS_TABLET = "tablet";
    public static final String IS_PHONE = "phone";
    public static final String MALE = "male";
    public static final String FEMALE = "female";

    /**
     * Integer flags for option state, 0 for off and 1 for on.
     */
    public static final int OPTION_DISABLED = 0;
    public static final int OPTION_ENABLED = 1;

    public static final String RULES_CONFIG = "configuration_mobileLottery";
    public static final String GUI_CONFIG = "configuration_gui_mobileLottery";

    public static final String SECRET_KEY = "YOUR_SECRET_KEY";
    public static final String[] SECURE_KEY = {
            "YOUR_SECURE_KEY_1",
            "YOUR_SECURE_KEY_2",
            "YOUR_SECURE_KEY_3",
            "YOUR_SECURE_KEY_4",
            "YOUR_SECURE_KEY_5"
    };


    public static final double DIVIDENT = 100d;
    public static final String ACTION_OPEN = "MONTANA_ACTION_VIEW";


    /**
     * Unlike its neighbors this field is not final, so any code can reassign it at runtime.
     */
    public static String FACEBOOK_ID = "YOUR_FACEBOOK_APP_ID" ;

    /**
     * One custom-scheme URL per deposit outcome: success, pending and failure.
     */
    public static final String WALLET_DEPOSIT_SUCCESS_URL = "mlchileurl://walletDepositSuccess";
    public static final String WALLET_DEPOSIT_PENDING_URL = "mlchileurl://walletDepositPending";
    public static final String WALLET_DEPOSIT_FAILURE_URL = "mlchileurl://walletDepositFailure";

    /**
     * Builds a new list on each call holding only CHRONO as a string, "5196", so a caller may add
     * to it without affecting other callers.
     */
    public static ArrayList<String> getGameIds(){
        ArrayList<String> temp = new ArrayList<>() ;
        temp.add(String.valueOf(CHRONO)) ;
        return temp ;
    }

    public static final String CASINO_ACTION_ADD = "add";
    public static final String CASINO_ACTION_REMOVE = "remove";
    public static final int CASINO_ITEMS_NUMBER = 10000;
    public static final int CASINO_PAGE_NUMBER = 1;

    public static final String TWITTER_KEY = "YOUR_TWITTER_KEY";
    public static final String TWITTER_SECRET = "YOUR_TWITTER_SECRET";
}
