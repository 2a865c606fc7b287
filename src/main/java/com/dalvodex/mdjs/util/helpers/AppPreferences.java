/*
 * Keeps app settings and cached server data in one private SharedPreferences file, each value
 * under its own string key. On write, objects become JSON through Gson; on read they are parsed
 * back into their model classes. A getter therefore returns null when nothing is stored under its
 * key, while boolean flags default to false. Writes use commit, which blocks until the file is
 * written, or apply, which updates memory at once and writes in the background. Only the favorite
 * numbers live outside the file, in a static list that is lost when the process ends.
 */
package com.dalvodex.mdjs.util.helpers;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.dalvodex.mdjs.core.model.configuration.gameRules.GameRulesConfig;
import com.dalvodex.mdjs.core.model.configuration.guiFormat.CompositeMultipliersConfig;
import com.dalvodex.mdjs.core.model.configuration.guiFormat.GUIFormat;
import com.dalvodex.mdjs.core.model.configuration.guiFormat.OptionTogglesConfig;
import com.dalvodex.mdjs.core.model.game.CountriesLocal;
import com.dalvodex.mdjs.core.model.game.CouponObjectValidation;
import com.dalvodex.mdjs.core.model.game.CouponVerifyInformation;
import com.dalvodex.mdjs.core.model.game.DepositLimits;
import com.dalvodex.mdjs.core.model.game.ETicketFilter;
import com.dalvodex.mdjs.core.model.game.EWalletLimits;
import com.dalvodex.mdjs.core.model.game.LossLimits;
import com.dalvodex.mdjs.core.model.game.LotteryNumber;
import com.dalvodex.mdjs.core.model.game.ProfilePhoto;
import com.dalvodex.mdjs.core.model.game.SelfExclusionLimits;
import com.dalvodex.mdjs.core.model.game.SpendingLimits;
import com.dalvodex.mdjs.core.model.game.TransactionFilter;
import com.dalvodex.mdjs.core.model.setup.CellConfiguration;
import com.dalvodex.mdjs.core.model.setup.Setup;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Holder of application preferences.
 */
public class AppPreferences {

	/**
	 * Log tag passed to Logger.debug by most methods here.
	 */
	private static final String                   TAG             = "ag";
	/**
	 * Starts as an empty list; setFavoriteNumbers swaps in the caller's own list object rather
	 * than a copy.
	 */
	private static       ArrayList<LotteryNumber> favoriteNumbers = new ArrayList<>();

	/**
	 * Setter locale.
	 */
	public static void setLang(Context context, String lang) {
		Logger.debug(TAG, "setLocale");
		SharedPreferences.Editor editor = context.getSharedPreferences("MONTANA_PREFERENCES", Context.MODE_PRIVATE).edit();
		editor.putString("lang", lang);
		// apply writes to disk later, but a getLang call right after already sees the new value
		// because the in-memory map is updated first.
		editor.apply();
	}


	public static String getLang(Context context) {
		Logger.debug(TAG, "getLocale");
		SharedPreferences prefs = context.getSharedPreferences("MONTANA_PREFERENCES", Context.MODE_PRIVATE);

		android.content.res.Configuration configuration = context.getResources().getConfiguration();
		Locale locale;
		// From API 24 the configuration holds a ranked locale list and entry 0 is the primary
		// locale; older versions expose a single locale field.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			locale = configuration.getLocales().get(0);
		} else {
			locale = configuration.locale;
		}

		// A stored language always wins; the device's language code, such as "en", is used only
		// while nothing has been stored.
		String lang = prefs.getString("lang", locale.getLanguage());
		return lang;
	}

	public static CountriesLocal getLocalCountries(Context context) {
		Logger.debug(TAG, "getLocalCountries");

		SharedPreferences                          preferences     = context.getSharedPreferences("MONTANA_PREFERENCES", Context.MODE_PRIVATE);
		Gson                                       gson            = new Gson();
		// getString returns null for an absent key and Gson turns a null string into a null
		// object, so callers must handle null before any countries are saved.
		String                                     json            = preferences.getString("local_countries", null);
		CountriesLocal result          = gson.fromJson(json, CountriesLocal.class);
		return result;
	}

	public static void setLocalCountries(Context context, CountriesLocal countries) {
		Logger.debug(TAG, "setLocalCountries");
		SharedPreferences.Editor editor = context.getSharedPreferences("MONTANA_PREFERENCES", Context.MODE_PRIVATE).edit();
		editor.putString("local_countries", new Gson().toJson(countries));
		// commit writes synchronously and its boolean result is dropped, so a failed write goes
		// unreported.
		editor.commit();
	}

	public static void setDefaultOptionToggles(Context context, OptionTogglesConfig toggles) {
		Logger.debug(TAG, "setDefaultOptionToggles");
		SharedPreferences.Editor editor = context.getSharedPreferences("MONTANA_PREFERENCES", Context.MODE_PRIVATE).edit();
		Gson gson   = new Gson();
		editor.putString("default_option_toggles", gson.toJson(toggles));
		editor.commit();
	}

	public static OptionTogglesConfig getDefaultOptionToggles(Context context) {
		Logger.debug(TAG, "getDefaultOptionToggles");
		SharedPreferences preferences = context.getSharedPreferences("MONTANA_PREFERENCES", Context.MODE_PRIVATE);
		Gson             gson        = new Gson();
		String           json        = preferences.getString("default_option_toggles", null);
		// Null when no toggles have been saved yet.
		return gson.fromJson(json, OptionTogglesConfig.class);
	}

	public static void setValidatedCoupon(Context context, CouponObjectValidation couponObjectValidation) {
		Logger.debug(TAG, "setValidatedCoupon");
		SharedPreferences.Editor editor = context.getSharedPreferences("MONTANA_PREFERENCES", Context.MODE_PRIVATE).edit();
		Gson gson        = new Gson();
		editor.putString("validated_coupon", gson.toJson(couponObjectValidation));
		editor.commit();
	}

	public static CouponObjectValidation getValidatedCoupon(Context context) {
		Logger.debug(TAG, "getValidatedCoupon");
		SharedPreferences preferences = context.getSharedPreferences("MONTANA_PREFERENCES", Context.MODE_PRIVATE);
		Gson             gson        = new Gson();
		String           json        = preferences.getString("validated_coupon", null);
		// Each call parses a fresh object, so changes to it are not saved unless
		// setValidatedCoupon runs again.
		CouponObjectValidation couponObjectValidation = gson.fromJson(json, CouponObjectValidation.class);

		// Read-once: the entry is deleted right after it is read, so a second call returns null
		// until a new coupon is set.
		preferences.edit().remove("validated_coupon").commit();

		return couponObjectValidation;
	}

	public static void clearValidatedCoupon(Context context) {
		Logger.debug(TAG, "getValidatedCoupon");
		SharedPreferences preferences = context.getSharedPreferences("MONTANA_PREFERENCES", Context.MODE_PRIVATE);

		// Drops the pending coupon without parsing it; getValidatedCoupon then returns null.
		preferences.edit().remove("validated_coupon").commit();
	}

	public static void removeUserLimits(Context context) {
		Logger.debug(TAG, "removeUserLimits");
		SharedPreferences.Editor editor = context.getSharedPreferences("MONTANA_PREFERENCES", Context.MODE_PRIVATE).edit();
		// Putting null for a string key acts like removing it, so the getters for these four
		// limits return null afterwards.
		editor.putString("deposit_limits", null);
		editor.putString("spending_limits", null);
		editor.putString("loss_limits", null);
		editor.putString("ewallet_limits", null);
		editor.commit();
	}

	/**
	 * Keeps the limits as JSON in the shapes of DepositLimits, SpendingLimits and LossLimits.
	 */
	public static void setUserLimits(Context context, String depositLimits, String spendingLimits, String lossLimits) {
		Logger.debug(TAG, "setUserLimits");
		SharedPreferences.Editor editor = context.getSharedPreferences("MONTANA_PREFERENCES", Context.MODE_PRIVATE).edit();
		// Each argument is stored as is, without parsing, so malformed JSON is only noticed when a
		// getter parses it and Gson throws.
		editor.putString("deposit_limits", depositLimits);
		editor.putString("spending_limits", spendingLimits);
		editor.putString("loss_limits", lossLimits);
		editor.commit();
	}

	public static DepositLimits getDepositLimits(Context context) {
		Logger.debug(TAG, "getDepositLimits");
		SharedPreferences preferences = context.getSharedPreferences("MONTANA_PREFERENCES", Context.MODE_PRIVATE);
		Gson             gson        = new Gson();
		String           json        = preferences.getString("deposit_limits", null);
		// Null until setUserLimits has stored deposit limits.
		DepositLimits    result      = gson.fromJson(json, DepositLimits.class);
		return result;
	}

	public static SelfExclusionLimits getSelfExclusionLimits(Context context) {
		Logger.debug(TAG, "getSelfExclusionLimits");
		SharedPreferences preferences = context.getSharedPreferences("MONTANA_PREFERENCES", Context.MODE_PRIVATE);
		Gson             gson        = new Gson();
		String           json        = preferences.getString("self_exclusion_limits", null);
		SelfExclusionLimits    result      = gson.fromJson(json, SelfExclusionLimits.class);
		return result;
	}

	public static SpendingLimits getSpendingLimits(Context context) {
		Logger.debug(TAG, "getSpendingLimits");
		SharedPreferences preferences = context.getSharedPreferences("MONTANA_PREFERENCES", Context.MODE_PRIVATE);
		Gson             gson        = new Gson();
		String           json        = preferences.getString("spending_limits", null);
		SpendingLimits   result      = gson.fromJson(json, SpendingLimits.class);
		return result;
	}

	public static LossLimits getLossLimits(Context context) {
		Logger.debug(TAG, "getLossLimits");
		SharedPreferences preferences = context.getSharedPreferences("MONTANA_PREFERENCES", Context.MODE_PRIVATE);
		Gson             gson        = new Gson();
		// Null after removeUserLimits or before any limits are set.
		String           json        = preferences.getString("loss_limits", null);
		LossLimits       result      = gson.fromJson(json, LossLimits.class);
		return result;
	}

	public static EWalletLimits getEWalletLimits(Context context) {
		Logger.debug(TAG, "getLossLimits");
		SharedPreferences preferences = context.getSharedPreferences("MONTANA_PREFERENCES", Context.MODE_PRIVATE);
		Gson             gson        = new Gson();
		String           json        = preferences.getString("ewallet_limits", null);
		EWalletLimits    result      = gson.fromJson(json, EWalletLimits.class);
		return result;
	}

	public static void setGameRulesConfiguration(Context context, GameRulesConfig response) {
		Logger.debug(TAG, "setGameRulesConfiguration");
		SharedPreferences.Editor editor = context.getSharedPreferences("MONTANA_PREFERENCES", Context.MODE_PRIVATE).edit();
		Gson gson   = new Gson();
		// The whole config is replaced on each call; nothing is merged with the stored value.
		editor.putString("game_rules", gson.toJson(response));
		editor.commit();
	}

	public static GameRulesConfig getGameRulesConfiguration(Context context) {
		Logger.debug(TAG, "getGameRulesConfiguration");
		SharedPreferences preferences = context.getSharedPreferences("MONTANA_PREFERENCES", Context.MODE_PRIVATE);
		Gson             gson        = new Gson();
		String           json        = preferences.getString("game_rules", null);
		// A new object is built on every call, so callers that edit the result must call
		// setGameRulesConfiguration to keep the change.
		GameRulesConfig  result      = gson.fromJson(json, GameRulesConfig.class);
		return result;
	}

	public static void setCellConfiguration(Context context, CellConfiguration cellConfiguration) {
		Logger.debug(TAG, "setCellConfiguration");
		SharedPreferences.Editor editor = context.getSharedPreferences("MONTANA_PREFERENCES", Context.MODE_PRIVATE).edit();
		Gson gson   = new Gson();
		// Stored under "cell_rules", which getCellConfiguration reads back.
		editor.putString("cell_rules", gson.toJson(cellConfiguration));
		editor.commit();
	}

	public static CellConfiguration getCellConfiguration(Context context) {
		Logger.debug(TAG, "getCellConfiguration");
		SharedPreferences preferences = context.getSharedPreferences("MONTANA_PREFERENCES", Context.MODE_PRIVATE);
		Gson             gson        = new Gson();
		String           json        = preferences.getString("cell_rules", null);
		CellConfiguration result = gson.fromJson(json, CellConfiguration.class);
		return result;
	}

	public static void setGUIFormatConfiguration(Context context, GUIFormat guiFormat) {
		Logger.debug(TAG, "setGUIFormatConfiguration");
		SharedPreferences.Editor editor = context.getSharedPreferences("MONTANA_PREFERENCES", Context.MODE_PRIVATE).edit();
		Gson gson   = new Gson();
		editor.putString("gui_format", gson.toJson(guiFormat));
		editor.commit();
	}

	public static GUIFormat getGUIFormatConfiguration(Context context) {
		Logger.debug(TAG, "getGUIFormatConfiguration");
		SharedPreferences preferences = context.getSharedPreferences("MONTANA_PREFERENCES", Context.MODE_PRIVATE);
		Gson             gson        = new Gson();
		String           json        = preferences.getString("gui_format", null);
		// Null until setGUIFormatConfiguration has run.
		GUIFormat        result      = gson.fromJson(json, GUIFormat.class);
		return result;
	}

	public static void setSetup(Context context, Setup setup) {
		Logger.debug(TAG, "setSetup");
		SharedPreferences.Editor editor = context.getSharedPreferences("MONTANA_PREFERENCES", Context.MODE_PRIVATE).edit();
		Gson gson   = new Gson();
		// Overwrites any earlier setup in full.
		editor.putString("setup", gson.toJson(setup));
		editor.commit();
	}

	public static Setup getSetup(Context context) {
		Logger.debug(TAG, "getSetup");
		SharedPreferences preferences = context.getSharedPreferences("MONTANA_PREFERENCES", Context.MODE_PRIVATE);
		Gson             gson        = new Gson();
		String           json        = preferences.getString("setup", null);
		Setup            result      = gson.fromJson(json, Setup.class);
		return result;
	}

	public static boolean isSettingLoyaltyAvailable(Context context) {
		Logger.debug(TAG, "isSettingLoyaltyAvailable");
		SharedPreferences preferences = context.getSharedPreferences("MONTANA_PREFERENCES", Context.MODE_PRIVATE);
		// contains tests presence only, so this is true once setSettingLoyalty has stored either
		// true or false.
		return preferences.contains("setting_loyalty");
	}

	public static void setSettingLoyalty(Context context, boolean b) {
		Logger.debug(TAG, "setSettingLoyalty");
		SharedPreferences.Editor editor = context.getSharedPreferences("MONTANA_PREFERENCES", Context.MODE_PRIVATE).edit();
		editor.putBoolean("setting_loyalty", b);
		editor.commit();
	}

	public static void setAcceptedTerms(Context context, boolean b) {
		Logger.debug(TAG, "setAcceptedTerms");
		SharedPreferences.Editor editor = context.getSharedPreferences("MONTANA_PREFERENCES", Context.MODE_PRIVATE).edit();
		editor.putBoolean("terms", b);
		editor.commit();
	}

	public static void setPresentedOperatorLobbyTutorial(Context context, boolean b) {
		Logger.debug(TAG, "setPresentedOperatorLobbyTutorial");
		SharedPreferences.Editor editor = context.getSharedPreferences("MONTANA_PREFERENCES", Context.MODE_PRIVATE).edit();
		// The flag records that the operator lobby tutorial was shown;
		// getPresentedOperatorLobbyTutorial reads the same key.
		editor.putBoolean("operator_lobby", b);
		editor.commit();
	}

	public static boolean getPresentedOperatorLobbyTutorial(Context context) {
		Logger.debug(TAG, "getPresentedOperatorLobbyTutorial");
		SharedPreferences preferences = context.getSharedPreferences("MONTANA_PREFERENCES", Context.MODE_PRIVATE);
		// Defaults to false, meaning the tutorial counts as not yet shown.
		return preferences.getBoolean("operator_lobby", false);
	}

	public static void setPresentedSetLimitsTutorial(Context context, boolean b) {
		Logger.debug(TAG, "setPresentedSetLimitsTutorial");
		SharedPreferences.Editor editor = context.getSharedPreferences("MONTANA_PREFERENCES", Context.MODE_PRIVATE).edit();
		// Key "set_limits" is shared with getPresentedSetLimitsTutorial, which defaults to false.
		editor.putBoolean("set_limits", b);
		editor.commit();
	}

	public static boolean getPresentedSelfExclusionTutorial(Context context) {
		Logger.debug(TAG, "getPresentedSelfExclusionTutorial");
		SharedPreferences preferences = context.getSharedPreferences("MONTANA_PREFERENCES", Context.MODE_PRIVATE);
		// This tutorial flag uses the key "self_exclusion", which is separate from the
		// "self_exclusion_limits" JSON entry.
		return preferences.getBoolean("self_exclusion", false);
	}

	public static void setPresentedSelfExclusionTutorial(Context context, boolean b) {
		Logger.debug(TAG, "setPresentedSelfExclusionTutorial");
		SharedPreferences.Editor editor = context.getSharedPreferences("MONTANA_PREFERENCES", Context.MODE_PRIVATE).edit();
		editor.putBoolean("self_exclusion", b);
		editor.commit();
	}

	public static boolean getPresentedSetLimitsTutorial(Context context) {
		Logger.debug(TAG, "getPresentedSetLimitsTutorial");
		SharedPreferences preferences = context.getSharedPreferences("MONTANA_PREFERENCES", Context.MODE_PRIVATE);
		return preferences.getBoolean("set_limits", false);
	}

	public static void setPresentedGameLobbyTutorial(Context context, boolean b, int gameId) {
		Logger.debug(TAG, "setPresentedGameLobbyTutorial");
		SharedPreferences.Editor editor = context.getSharedPreferences("MONTANA_PREFERENCES", Context.MODE_PRIVATE).edit();
		// One flag per game: gameId 7 gives the key "game_lobby_7", so each game's tutorial is
		// tracked on its own.
		editor.putBoolean("game_lobby_" + String.valueOf(gameId), b);
		editor.commit();
	}

	public static boolean getPresentedGameLobbyTutorial(Context context, int gameId) {
		Logger.debug(TAG, "getPresentedGameLobbyTutorial");
		SharedPreferences preferences = context.getSharedPreferences("MONTANA_PREFERENCES", Context.MODE_PRIVATE);
		// Builds the same per-game key as the setter; a game never marked reads false.
		return preferences.getBoolean("game_lobby_" + String.valueOf(gameId), false);
	}

	public static void setPresentedWeatherTutorial(Context context, boolean b) {
		Logger.debug(TAG, "setPresentedWeatherTutorial");
		SharedPreferences.Editor editor = context.getSharedPreferences("MONTANA_PREFERENCES", Context.MODE_PRIVATE).edit();
		// Key "setting_weather" pairs with getPresentedWeatherTutorial.
		editor.putBoolean("setting_weather", b);
		editor.commit();
	}

	public static boolean getPresentedWeatherTutorial(Context context) {
		Logger.debug(TAG, "getPresentedWeatherTutorial");
		SharedPreferences preferences = context.getSharedPreferences("MONTANA_PREFERENCES", Context.MODE_PRIVATE);
		return preferences.getBoolean("setting_weather", false);
	}

	public static CompositeMultipliersConfig getCompositeMultipliers(Context context) {
		Logger.debug(TAG, "setCompositeMultiplier");
		SharedPreferences               preferences = context.getSharedPreferences("MONTANA_PREFERENCES", Context.MODE_PRIVATE);
		Gson                            gson        = new Gson();
		String json                                 = preferences.getString("composite_multipliers", null);
		// Null when nothing is stored under "composite_multipliers".
		CompositeMultipliersConfig result = gson.fromJson(json, CompositeMultipliersConfig.class);
		return result;
	}

	public static void setVerifyCouponResponse(Context context, CouponVerifyInformation data) {
		Logger.debug(TAG, "setVerifyCouponResponse");
		SharedPreferences.Editor editor = context.getSharedPreferences("MONTANA_PREFERENCES", Context.MODE_PRIVATE).edit();
		Gson gson   = new Gson();

		editor.putString("verify_coupon", gson.toJson(data));
		// apply returns at once; getVerifyCouponResponse in the same process sees the value before
		// it reaches disk.
		editor.apply();
	}

	public static CouponVerifyInformation getVerifyCouponResponse(Context context) {
		Logger.debug(TAG, "getVerifyCouponResponse");
		SharedPreferences preferences = context.getSharedPreferences("MONTANA_PREFERENCES", Context.MODE_PRIVATE);
		Gson             gson        = new Gson();
		String           json        = preferences.getString("verify_coupon", null);
		CouponVerifyInformation      loginResponse = gson.fromJson(json, CouponVerifyInformation.class);
		return loginResponse;
	}

	public static void setEticketFilter(Context context, ETicketFilter filter) {
		Logger.debug(TAG, "setEticketFilter");
		SharedPreferences.Editor editor = context.getSharedPreferences("MONTANA_PREFERENCES", Context.MODE_PRIVATE).edit();
		// Date fields are written as text in this pattern and parsed back with the same pattern in
		// getEticketFilter, so both must stay identical.
		Gson                     gson   = new GsonBuilder().setDateFormat("dd MMM yyyy").create();

		editor.putString("eticket_filter", gson.toJson(filter));
		editor.apply();
	}

	public static ETicketFilter getEticketFilter(Context context) {
		Logger.debug(TAG, "getEticketFilter");
		SharedPreferences preferences = context.getSharedPreferences("MONTANA_PREFERENCES", Context.MODE_PRIVATE);
		// Must match the pattern in setEticketFilter, or stored dates fail to parse.
		Gson             gson        = new GsonBuilder().setDateFormat("dd MMM yyyy").create();
		String           json        = preferences.getString("eticket_filter", null);
		ETicketFilter filter = gson.fromJson(json, ETicketFilter.class);
		return filter;
	}

	public static void setWalletFilter(Context context, TransactionFilter filter) {
		Logger.debug(TAG, "setWalletFilter");
		SharedPreferences.Editor editor = context.getSharedPreferences("MONTANA_PREFERENCES", Context.MODE_PRIVATE).edit();
		// Same date pattern as getWalletFilter so the stored dates can be read back.
		Gson                     gson   = new GsonBuilder().setDateFormat("dd MMM yyyy").create();

		editor.putString("wallet_filter", gson.toJson(filter));
		editor.apply();
	}

	public static TransactionFilter getWalletFilter(Context context) {
		Logger.debug(TAG, "getWalletFilter");
		SharedPreferences      preferences = context.getSharedPreferences("MONTANA_PREFERENCES", Context.MODE_PRIVATE);
		Gson                   gson        = new GsonBuilder().setDateFormat("dd MMM yyyy").create();
		String                 json        = preferences.getString("wallet_filter", null);
		TransactionFilter filter      = gson.fromJson(json, TransactionFilter.class);
		return filter;
	}

	public static boolean isNotFirstTimeInApp(Context context) {
		Logger.debug(TAG, "isFirstTimeInApp");
		SharedPreferences preferences = context.getSharedPreferences("MONTANA_PREFERENCES", Context.MODE_PRIVATE);
		// Presence only: true once setNotFirstTimeInApp has stored any value, even false.
		return preferences.contains("first_time");
	}

	public static void setNotFirstTimeInApp(Context context, boolean b) {
		Logger.debug(TAG, "setFirstTimeInApp");
		SharedPreferences.Editor editor = context.getSharedPreferences("MONTANA_PREFERENCES", Context.MODE_PRIVATE).edit();
		editor.putBoolean("first_time", b);
		// Asynchronous write; the flag is visible in memory immediately.
		editor.apply();
	}

	public static boolean hasCleanUserPrefs(Context context) {
		Logger.debug(TAG, "hasCleanUserPrefs");
		SharedPreferences preferences = context.getSharedPreferences("MONTANA_PREFERENCES", Context.MODE_PRIVATE);
		// Defaults to false when the flag has never been stored.
		return preferences.getBoolean("CLEAN_USER_PREFS", false);
	}

	public static void setCleanUserPrefs(Context context, boolean b) {
		Logger.debug(TAG, "setCleanUserPrefs");
		SharedPreferences.Editor editor = context.getSharedPreferences("MONTANA_PREFERENCES", Context.MODE_PRIVATE).edit();
		editor.putBoolean("CLEAN_USER_PREFS", b);
		editor.apply();
	}

	public static void setLoginCookie(Context context, String sessionId) {
		SharedPreferences.Editor editor = context.getSharedPreferences("MONTANA_PREFERENCES", Context.MODE_PRIVATE).edit();

		Logger.debug("SET COOKIE", "@@@@ SET COOKIE");
		// The session id is put and committed in one chained call; getLoginCookie reads the same
		// key.
		editor.putString("edge_mob_development", sessionId).commit();

	}

	public static String getLoginCookie(Context context) {
		Logger.debug(TAG, "getLoginCookie");
		SharedPreferences preferences = context.getSharedPreferences("MONTANA_PREFERENCES", Context.MODE_PRIVATE);

		Logger.debug("GET COOKIE", "@@@@ GET COOKIE");
		// Null until setLoginCookie has stored a session id.
		return preferences.getString("edge_mob_development", null);

	}

	public static void setFavoriteNumbers(Context context, ArrayList<LotteryNumber> lotteryFragmentNumbers) {
		Logger.debug(TAG, "setFavoriteNumbers");
		// Nothing is written to the preferences file, so the list survives only while the process
		// runs, and later edits to the caller's list show through getFavoriteNumbers.
		AppPreferences.favoriteNumbers = lotteryFragmentNumbers;
	}


	public static ArrayList<LotteryNumber> getFavoriteNumbers(Context context) {
		Logger.debug(TAG, "getFavoriteNumbers");
		// Returns the held list object itself, so changes by the caller alter the stored state.
		return AppPreferences.favoriteNumbers;
	}


	public static void setProfilePhoto(Context context, ProfilePhoto data, String uniqueId) {
		Logger.debug(TAG, "setProfilePhoto");
		SharedPreferences.Editor editor = context.getSharedPreferences("MONTANA_PREFERENCES", Context.MODE_PRIVATE).edit();
		Gson                     gson   = new Gson();

		// One entry per id: "profile_photo_" plus uniqueId, so a null id gives the key
		// "profile_photo_null".
		editor.putString("profile_photo_" + String.valueOf(uniqueId), gson.toJson(data));
		editor.commit();
	}

	public static ProfilePhoto getProfilePhoto(Context context, String uniqueId) {
		Logger.debug(TAG, "getProfilePhoto");
		SharedPreferences preferences = context.getSharedPreferences("MONTANA_PREFERENCES", Context.MODE_PRIVATE);
		String            json        = preferences.getString("profile_photo_" + String.valueOf(uniqueId), null);

		// The explicit null check returns null without building a Gson instance when no photo is
		// stored.
		if (json != null) {
			Gson gson = new Gson();
			ProfilePhoto data   = gson.fromJson(json, ProfilePhoto.class);
			return data;
		}
		return null;

	}


	public static void removeProfilePhoto(Context context, String uniqueId) {
		Logger.debug(TAG, "removeProfilePhoto");
		SharedPreferences.Editor editor = context.getSharedPreferences("MONTANA_PREFERENCES", Context.MODE_PRIVATE).edit();
		// Putting null removes the entry, so getProfilePhoto then returns null for this id.
		editor.putString("profile_photo_" + String.valueOf(uniqueId), null);
		editor.commit();
	}

	public static void toKeepMeLoggedIn(Context context, Boolean bool) {
		Logger.debug(TAG, "setLocale");
		SharedPreferences.Editor editor = context.getSharedPreferences("MONTANA_PREFERENCES", Context.MODE_PRIVATE).edit();
		// The Boolean is unboxed here, so passing null throws a NullPointerException.
		editor.putBoolean("remember_me", bool);
		editor.apply();
	}

	public static Boolean keepMeLoggedIn(Context context) {
		Logger.debug(TAG, "getLocale");
		SharedPreferences preferences = context.getSharedPreferences("MONTANA_PREFERENCES", Context.MODE_PRIVATE);
		// Defaults to false when the flag was never stored; the primitive result is boxed into a
		// Boolean.
		return preferences.getBoolean("remember_me", false);
	}
}
