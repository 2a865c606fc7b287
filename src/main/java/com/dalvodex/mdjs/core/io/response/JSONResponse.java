/*
 * Turns server JSON replies into typed JSONResponse subclasses, with one static factory per
 * request. Most factories turn the org.json object back into text and hand it to the single shared
 * Gson instance, which fills the target class by field name. A few keep the raw text, return an
 * empty object, or, for statistics, walk the tree by hand with org.json getters. Error handling
 * differs by group: some catch any Exception and print it, some catch only JsonSyntaxException and
 * log it, and some have no try, so failures reach the caller. The factories share only the Gson
 * instance and have no required call order.
 */
package com.dalvodex.mdjs.core.io.response;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.dalvodex.mdjs.core.model.casino.response.CasinoAddRemoveFavoritesResponse;
import com.dalvodex.mdjs.core.model.casino.response.CasinoAllCategoriesResponse;
import com.dalvodex.mdjs.core.model.casino.response.CasinoAppSettingsResponse;
import com.dalvodex.mdjs.core.model.casino.response.CasinoDemoPlayResponse;
import com.dalvodex.mdjs.core.model.casino.response.CasinoFavoriteGamesResponse;
import com.dalvodex.mdjs.core.model.casino.response.CasinoGameInfoResponse;
import com.dalvodex.mdjs.core.model.casino.response.CasinoGamesByIdsResponse;
import com.dalvodex.mdjs.core.model.casino.response.CasinoGamesForCategoryResponse;
import com.dalvodex.mdjs.core.model.casino.response.CasinoSearchResponse;
import com.dalvodex.mdjs.core.model.game.CountriesResponse;
import com.dalvodex.mdjs.core.model.game.GameStatistics;
import com.dalvodex.mdjs.core.model.game.StatisticsItem;
import com.dalvodex.mdjs.core.model.game.response.ExpiredPasswordResponse;
import com.dalvodex.mdjs.core.model.game.response.PlayCouponResponse;
import com.dalvodex.mdjs.core.model.game.response.RafflesAdvancedResponse;
import com.dalvodex.mdjs.core.model.game.response.RafflesResponse;
import com.dalvodex.mdjs.core.model.game.response.SeriesResponse;
import com.dalvodex.mdjs.core.model.game.response.TransactionDetailsResponse;
import com.dalvodex.mdjs.util.helpers.Logger;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Base class for all responses, with factory methods that parse them.
 */
public class JSONResponse {

	// ========================================================================
	// Variables
	// ========================================================================
	private static Gson gson = new Gson();

	// ========================================================================
	// Public static methods
	// ========================================================================

	/**
	 * @param jsonObject
	 *            the server response
	 * @return AuthenticationLoginResponse
	 */
	public static JSONResponse createJSONResponseForAuthenticateLogin(JSONObject jsonObject) {
		// Created up front so that when parsing throws, the caller still gets a non-null
		// AuthenticationLoginResponse with every field at its default.
		AuthenticationLoginResponse authenticationResponse = new AuthenticationLoginResponse();

		try {
			// Gson matches JSON keys to field names, skips keys that have no matching field and
			// leaves fields whose key is absent unset, so a partial reply still parses.
			authenticationResponse = gson.fromJson(jsonObject.toString(), AuthenticationLoginResponse.class);

		} catch (Exception e) {
			// Any Exception is caught here, including the NullPointerException from a null
			// jsonObject, and the empty object built above is returned instead.
			e.printStackTrace();
		}

		return authenticationResponse;
	}

	/**
	 * Same pattern as the login factory: an empty AuthenticationLogoutResponse comes back if
	 * parsing throws.
	 */
	public static JSONResponse createJSONResponseForAuthenticateLogout(JSONObject jsonObject) {
		AuthenticationLogoutResponse authenticationLogoutResponse = new AuthenticationLogoutResponse();

		try {
			authenticationLogoutResponse = gson.fromJson(jsonObject.toString(), AuthenticationLogoutResponse.class);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return authenticationLogoutResponse;
	}

	/**
	 * jsonObject is never read, so even a null argument returns normally.
	 */
	public static JSONResponse createJSONResponseForUpdateUser(JSONObject jsonObject) {
		// The response body is not parsed.
		return new AuthenticationLoginResponse();
	}

	/**
	 * Unlike createJSONResponseForUpdateUser, this dereferences jsonObject for the log call, so a
	 * null argument throws a NullPointerException to the caller.
	 */
	public static JSONResponse createJSONResponseChangePassword(JSONObject jsonObject) {
		Logger.v("createJSONResponseChangePassword", jsonObject.toString());
		// The response body is only logged, not parsed.
		return new AuthenticationLoginResponse();
	}

	/**
	 * Returns an empty CountriesResponse, with its stack trace printed, if parsing throws.
	 */
	public static JSONResponse createJSONResponseForGetCountries(JSONObject jsonObject) {
		CountriesResponse countriesResponse = new CountriesResponse();

		try {
			countriesResponse = gson.fromJson(jsonObject.toString(), CountriesResponse.class);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return countriesResponse;
	}

	/**
	 * Parsed into ResetPasswordResponse, whose date and response fields match the reply's
	 * top-level keys of the same names.
	 */
	public static JSONResponse createJSONResponseForRequestPassword(JSONObject jsonObject) {
		ResetPasswordResponse resetPasswordResponse = new ResetPasswordResponse();

		try {
			resetPasswordResponse = gson.fromJson(jsonObject.toString(), ResetPasswordResponse.class);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return resetPasswordResponse;
	}

	/**
	 * Yields a UserResponse holding a long date and a UserInformation body; on any exception the
	 * empty instance comes back.
	 */
	public static JSONResponse createJSONResponseForGetUser(JSONObject jsonObject) {
		UserResponse userResponse = new UserResponse();

		try {
			userResponse = gson.fromJson(jsonObject.toString(), UserResponse.class);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return userResponse;
	}
	
	/**
	 * Only the Gson exception type JsonSyntaxException is caught here; other runtime exceptions, such as a null
	 * jsonObject, propagate to the caller.
	 */
	public static JSONResponse createJSONResponseForGetPaymentMethods(JSONObject jsonObject) {
		// The default instance is returned only when Gson reports malformed JSON or a value that
		// does not fit a field's type.
		PaymentMethodsResponse paymentMethodsResponse = new PaymentMethodsResponse();

		try {
			paymentMethodsResponse = gson.fromJson(jsonObject.toString(), PaymentMethodsResponse.class);
		} catch (JsonSyntaxException e) {
			// The exception's text goes to the error log under this method's name rather than to a
			// printed stack trace.
			Logger.e("createJSONResponseForGetPaymentMethods", e.toString());
		}

		return paymentMethodsResponse;
	}
	
	/**
	 * Because only JsonSyntaxException is caught, a null jsonObject fails at toString and throws
	 * to the caller instead of returning the empty deposit object.
	 */
	public static JSONResponse createJSONResponseForPostDeposit(JSONObject jsonObject) {
		DepositWalletResponse depositWalletResponse = new DepositWalletResponse();

		try {
			depositWalletResponse = gson.fromJson(jsonObject.toString(), DepositWalletResponse.class);
		} catch (JsonSyntaxException e) {
			Logger.e("createJSONResponseForPostDeposit", e.toString());
		}

		return depositWalletResponse;
	}
	
	public static JSONResponse createJSONResponseForPostDepositVoucher(JSONObject jsonObject) {
		VoucherDepositResponse voucherDepositResponse = new VoucherDepositResponse();

		try {
			voucherDepositResponse = gson.fromJson(jsonObject.toString(), VoucherDepositResponse.class);
		} catch (JsonSyntaxException e) {
			Logger.e("createJSONResponseForPostDepositVoucher", e.toString());
		}

		return voucherDepositResponse;
	}
	
	/**
	 * Follows the wallet pattern: an empty TransactionDetailsResponse is returned only on a syntax
	 * or type mismatch.
	 */
	public static JSONResponse createJSONResponseForTransactionDetails(JSONObject jsonObject) {
		TransactionDetailsResponse transactionDetails = new TransactionDetailsResponse();

		try {
			transactionDetails = gson.fromJson(jsonObject.toString(), TransactionDetailsResponse.class);
		} catch (JsonSyntaxException e) {
			Logger.e("createJSONResponseForTransactionDetails", e.toString());
		}

		return transactionDetails;
	}
	
	/**
	 * Parse failures of the withdraw options reply are logged under this method's name, so log
	 * lines can be traced to this factory.
	 */
	public static JSONResponse createJSONResponseForGetWithdrawOptions(JSONObject jsonObject) {
		WithdrawOptionsResponse withdrawOptionsResponse = new WithdrawOptionsResponse();

		try {
			withdrawOptionsResponse = gson.fromJson(jsonObject.toString(), WithdrawOptionsResponse.class);
		} catch (JsonSyntaxException e) {
			Logger.e("createJSONResponseForGetWithdrawOptions", e.toString());
		}

		return withdrawOptionsResponse;
	}
	
	public static JSONResponse createJSONResponseForPostWithdraw(JSONObject jsonObject) {
		WithdrawAmountResponse withdrawAmountResponse = new WithdrawAmountResponse();

		try {
			withdrawAmountResponse = gson.fromJson(jsonObject.toString(), WithdrawAmountResponse.class);
		} catch (JsonSyntaxException e) {
			Logger.e("createJSONResponseForPostWithdraw", e.toString());
		}

		return withdrawAmountResponse;
	}
	
	/**
	 * Produces the same UserResponse type as createJSONResponseForGetUser; only the narrower catch
	 * and the logging differ.
	 */
	public static JSONResponse createJSONResponseForGetUserExclusion(JSONObject jsonObject) {
		UserResponse userResponse = new UserResponse();

		try {
			userResponse = gson.fromJson(jsonObject.toString(), UserResponse.class);
		} catch (JsonSyntaxException e) {
			Logger.e("createJSONResponseForGetUserExclusion", e.toString());
		}

		return userResponse;
	}
	
	/**
	 * Like the payment and wallet methods above, only JsonSyntaxException is caught, and the error is logged
	 * instead of printed.
	 */
	public static JSONResponse createJSONResponseForGetUserLimits(JSONObject jsonObject) {
		PlayerLimitResponse playerLimitResponse = new PlayerLimitResponse();

		try {
			playerLimitResponse = gson.fromJson(jsonObject.toString(), PlayerLimitResponse.class);
		} catch (JsonSyntaxException e) {
			Logger.e("createJSONResponseForGetUserLimits", e.toString());
		}

		return playerLimitResponse;
	}

	/**
	 * No try block here: a JsonSyntaxException from Gson, or a NullPointerException for a null
	 * jsonObject, reaches the caller, and no default object is made. The same holds for the next
	 * three factories and for createJSONResponseForDrawConsecutives.
	 */
	public static JSONResponse createJSONResponseForGetWalletBalance(JSONObject jsonObject) {
		return gson.fromJson(jsonObject.toString(), WalletBalanceResponse.class);
	}
	
	public static JSONResponse createJSONResponseForCouponFavoriteList(JSONObject jsonObject) {
		return gson.fromJson(jsonObject.toString(), CouponFavoriteListResponse.class);
	}

	public static JSONResponse createJSONResponseForUserRegister(JSONObject jsonObject) {
		return gson.fromJson(jsonObject.toString(), UserRegisterResponse.class);
	}

	public static JSONResponse createJSONResponseForVerifyCoupon(JSONObject jsonObject) {
		return gson.fromJson(jsonObject.toString(), CouponVerifyResponse.class);
	}
	
	/**
	 * The body is not split into fields; its full JSON text is stored in
	 * mobileLotteryConfiguration, so its structure is left to whoever reads that field.
	 */
	public static JSONResponse createJSONResponseForMobileLotteryConfiguration(JSONObject jsonObject) {
		ConfigurationMobileLotteryResponse configMobileLotteryResponse = new ConfigurationMobileLotteryResponse();
		configMobileLotteryResponse.mobileLotteryConfiguration = jsonObject.toString();
		return configMobileLotteryResponse;
	}
	
	/**
	 * Same as the lottery configuration factory, but the text goes into guiConfiguration.
	 */
	public static JSONResponse createJSONResponseForMobileLotteryGUIConfiguration(JSONObject jsonObject) {
		ConfigurationGUIResponse configGUIResponse = new ConfigurationGUIResponse();
		configGUIResponse.guiConfiguration = jsonObject.toString();
		return configGUIResponse;
	}

	public static JSONResponse createJSONResponseForDrawConsecutives(JSONObject jsonObject) {
		return gson.fromJson(jsonObject.toString(), DrawConsecutiveResponse.class);
	}
	
	/**
	 * From here through createJSONResponseForFindCouponSuccess, each factory catches any
	 * Exception, prints it and returns its prebuilt empty instance.
	 */
	public static JSONResponse createJSONResponseForDrawByDrawNumber(JSONObject jsonObject) {
		
		DrawByDrawNumberResponse draw = new DrawByDrawNumberResponse();

		try {			
			draw = gson.fromJson(jsonObject.toString(), DrawByDrawNumberResponse.class);

		} catch (Exception e) {			
			e.printStackTrace();
		}

		return draw;
	}
	
	public static JSONResponse createJSONResponseForPrizesLastDraw(JSONObject jsonObject) {
		
		PrizesLastDrawResponse prizesLastDraw = new PrizesLastDrawResponse();

		try {			
			// The reply's "date" key becomes a string timestamp and "response" becomes the prize
			// list, through the @SerializedName fields of PrizesLastDrawResponse.
			prizesLastDraw = gson.fromJson(jsonObject.toString(), PrizesLastDrawResponse.class);

		} catch (Exception e) {			
			e.printStackTrace();
		}

		return prizesLastDraw;
	}
	
	public static JSONResponse createJSONResponseForDrawCurrentLast(JSONObject jsonObject) {

		DrawCurrentLastResponse drawCurrentLast = new DrawCurrentLastResponse();

		try {			
			drawCurrentLast = gson.fromJson(jsonObject.toString(), DrawCurrentLastResponse.class);

		} catch (Exception e) {			
			e.printStackTrace();
		}

		return drawCurrentLast;
	}
	
	/**
	 * An empty StoresResponse is returned, with the stack trace printed, when the reply cannot be
	 * mapped.
	 */
	public static JSONResponse createJSONResponseForStores(JSONObject jsonObject) {
		
		StoresResponse storesResponse = new StoresResponse();
		
		try {			
			storesResponse = gson.fromJson(jsonObject.toString(), StoresResponse.class);
		} catch (Exception e) {			
			e.printStackTrace();
		}
		
		return storesResponse;
		
	}
	
	public static JSONResponse createJSONResponseForFindCouponSuccess(JSONObject jsonObject) {
		
		FindCouponSuccessResponse findCouponSuccessResponse = new FindCouponSuccessResponse();
		
		try {			
			findCouponSuccessResponse = gson.fromJson(jsonObject.toString(), FindCouponSuccessResponse.class);
		} catch (Exception e) {			
			e.printStackTrace();
		}
		
		return findCouponSuccessResponse;
		
	}

	/**
	 * Builds GameStatistics by hand from the reply. Example:
	 * {"date":5,"response":{"game":"g","name":9,"descr":"d","areas":[{"areaId":1,"statistics":[{"number":7,"repeats":3,"delay":2}]}]}}
	 * gives date 5, name 9 and one item for number 7 in area 1 with 3 repeats and delay 2.
	 */
	public static JSONResponse createJSONResponseForStatistics(int game, JSONObject jsonObject) {

		StatisticsResponse statResponse = new StatisticsResponse();
		try {

			GameStatistics stat = new GameStatistics();
			// date is read from the outer object before jsonObject is replaced by its "response"
			// child on the next line; reading it afterwards would look in the wrong object.
			stat.date = jsonObject.getLong("date");
			jsonObject = jsonObject.getJSONObject("response");
			// Each org.json getter here throws JSONException when its key is missing, which sends
			// control to the catch block.
			stat.game = jsonObject.getString("game");
			stat.name = jsonObject.getLong("name");
			stat.descr = jsonObject.getString("descr");

			if (jsonObject.has("areas")) {
				stat.numbers = new ArrayList<StatisticsItem>();
				// Only the first area is read.
				JSONArray jsonAreas = jsonObject.getJSONArray("areas");
				// An empty "areas" array makes this throw, so the whole result becomes null rather
				// than having an empty numbers list.
				JSONObject obj = jsonAreas.getJSONObject(0);
				int areaId = obj.getInt("areaId");
				JSONArray statArray = obj.getJSONArray("statistics");
				// Items are appended in the order of the statistics array, and every item shares
				// the areaId read above.
				for (int i = 0; i < statArray.length(); i++) {
					obj = statArray.getJSONObject(i);
					StatisticsItem statItem = new StatisticsItem();
					// The number and the area id go into the Number constructor along with two
					// false flags; repeats and delay are then copied as ints.
					statItem.number = new com.dalvodex.mdjs.core.model.game.Number(obj.getInt("number"), areaId, false,
							false);
					statItem.repeats = obj.getInt("repeats");
					statItem.delay = obj.getInt("delay");
					stat.numbers.add(statItem);
				}
			}

			// Assigned only after every field was read, so a failure partway never exposes a
			// half-filled GameStatistics.
			statResponse.gameStatistics = stat;
			statResponse.gameStatistics = stat;
		} catch (Exception e) {
			e.printStackTrace();
			// Partial data is discarded: any failure leaves the caller a StatisticsResponse whose
			// gameStatistics is null.
			statResponse.gameStatistics = null;

		}

		return statResponse;
	}

	public static JSONResponse createJSONResponseForGetCoupon(JSONObject jsonObject) {
		// On any exception the caller gets an empty CouponResponse.
		CouponResponse couponResponse = new CouponResponse();

		try {
			couponResponse = gson.fromJson(jsonObject.toString(), CouponResponse.class);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return couponResponse;
	}
	
	/**
	 * On any exception the caller gets an empty WalletTransactionsResponse, whose date is 0 and
	 * whose response is null.
	 */
	public static JSONResponse createJSONResponseForGetWalletTransactions(JSONObject jsonObject) {
		WalletTransactionsResponse walletTransactions = new WalletTransactionsResponse();

		try {
			walletTransactions = gson.fromJson(jsonObject.toString(), WalletTransactionsResponse.class);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return walletTransactions;
	}
	
	/**
	 * The coupon player trail is parsed the same way, falling back to an empty instance when
	 * parsing throws.
	 */
	public static JSONResponse createJSONResponseForGetCouponPlayerTrail(JSONObject jsonObject) {
		CouponPlayerTrailResponse couponPlayerTrail = new CouponPlayerTrailResponse();

		try {
			couponPlayerTrail = gson.fromJson(jsonObject.toString(), CouponPlayerTrailResponse.class);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return couponPlayerTrail;
	}
	
	/**
	 * The three passive raffle and series factories below catch any Exception and fall back to
	 * their empty instance.
	 */
	public static JSONResponse createJSONResponsePostPassiveRaffles(JSONObject jsonObject) {
		RafflesResponse rafflesResponse = new RafflesResponse();

		try {
			rafflesResponse = gson.fromJson(jsonObject.toString(), RafflesResponse.class);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return rafflesResponse;
	}
	
	public static JSONResponse createJSONResponsePostPassiveSeries(JSONObject jsonObject) {
		SeriesResponse seriesResponse = new SeriesResponse();

		try {
			seriesResponse = gson.fromJson(jsonObject.toString(), SeriesResponse.class);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return seriesResponse;
	}
	
	public static JSONResponse createJSONResponsePostPassiveRafflesAdvanced(JSONObject jsonObject) {
		RafflesAdvancedResponse rafflesAdvancedResponse = new RafflesAdvancedResponse();

		try {
			rafflesAdvancedResponse = gson.fromJson(jsonObject.toString(), RafflesAdvancedResponse.class);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return rafflesAdvancedResponse;
	}
	
	// ================================ CASINO ================================
	public static JSONResponse createJSONResponseForPostCasinoFavorites(JSONObject jsonObject) {
		// Every casino factory in this section uses the same catch-any-Exception pattern, so each
		// returns an empty instance of its own type when parsing fails.
		CasinoAddRemoveFavoritesResponse casinoAddRemoveFavorites = new CasinoAddRemoveFavoritesResponse();

		try {
			casinoAddRemoveFavorites = gson.fromJson(jsonObject.toString(), CasinoAddRemoveFavoritesResponse.class);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return casinoAddRemoveFavorites;
	}

	public static JSONResponse createJSONResponseForPostCasinoAppSettings(JSONObject jsonObject) {
		CasinoAppSettingsResponse casinoAppSettingsResponse = new CasinoAppSettingsResponse();

		try {
			casinoAppSettingsResponse = gson.fromJson(jsonObject.toString(), CasinoAppSettingsResponse.class);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return casinoAppSettingsResponse;
	}

	public static JSONResponse createJSONResponseForPostCasinoDemoPlay(JSONObject jsonObject) {
		CasinoDemoPlayResponse casinoDemoPlayResponse = new CasinoDemoPlayResponse();

		try {
			casinoDemoPlayResponse = gson.fromJson(jsonObject.toString(), CasinoDemoPlayResponse.class);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return casinoDemoPlayResponse;
	}

	public static JSONResponse createJSONResponseForGetCasinoFavoritesGames(JSONObject jsonObject) {
		CasinoFavoriteGamesResponse casinoFavoriteGamesResponse = new CasinoFavoriteGamesResponse();

		try {
			casinoFavoriteGamesResponse = gson.fromJson(jsonObject.toString(), CasinoFavoriteGamesResponse.class);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return casinoFavoriteGamesResponse;
	}

	public static JSONResponse createJSONResponseForPostCasinoGameInfo(JSONObject jsonObject) {
		CasinoGameInfoResponse casinoGameInfoResponse = new CasinoGameInfoResponse();

		try {
			casinoGameInfoResponse = gson.fromJson(jsonObject.toString(), CasinoGameInfoResponse.class);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return casinoGameInfoResponse;
	}

	public static JSONResponse createJSONResponseForPostCasinoGamesByIds(JSONObject jsonObject) {
		CasinoGamesByIdsResponse casinoGamesByIdsResponse = new CasinoGamesByIdsResponse();

		try {
			casinoGamesByIdsResponse = gson.fromJson(jsonObject.toString(), CasinoGamesByIdsResponse.class);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return casinoGamesByIdsResponse;
	}

	public static JSONResponse createJSONResponseForPostCasinoGamesForCategory(JSONObject jsonObject) {
		CasinoGamesForCategoryResponse casinoGamesForCategoryResponse = new CasinoGamesForCategoryResponse();

		try {
			casinoGamesForCategoryResponse = gson.fromJson(jsonObject.toString(), CasinoGamesForCategoryResponse.class);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return casinoGamesForCategoryResponse;
	}

	public static JSONResponse createJSONResponseForPostCasinoSearch(JSONObject jsonObject) {
		CasinoSearchResponse casinoSearchResponse = new CasinoSearchResponse();

		try {
			casinoSearchResponse = gson.fromJson(jsonObject.toString(), CasinoSearchResponse.class);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return casinoSearchResponse;
	}

	public static JSONResponse createJSONResponseForPostCasinoCategories(JSONObject jsonObject) {
		CasinoAllCategoriesResponse casinoAllCategoriesResponse = new CasinoAllCategoriesResponse();

		try {
			casinoAllCategoriesResponse = gson.fromJson(jsonObject.toString(), CasinoAllCategoriesResponse.class);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return casinoAllCategoriesResponse;
	}
	
	/**
	 * Returns an empty PlayCouponResponse when parsing throws, including for a null jsonObject.
	 */
	public static JSONResponse createJsonResponseForPlayGame(JSONObject jsonObject) {
		
		PlayCouponResponse playCouponResponse = new PlayCouponResponse();

		try {
			playCouponResponse = gson.fromJson(jsonObject.toString(), PlayCouponResponse.class);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return playCouponResponse;		
		
	}

	/**
	 * Returns an empty ExpiredPasswordResponse when parsing throws.
	 */
	public static JSONResponse createJsonResponseForExpiredPassword(JSONObject jsonObject) {
		ExpiredPasswordResponse expiredPassword = new ExpiredPasswordResponse();

		try {
			expiredPassword = gson.fromJson(jsonObject.toString(), ExpiredPasswordResponse.class);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return expiredPassword;
	}

}
