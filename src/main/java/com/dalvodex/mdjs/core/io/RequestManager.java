package com.dalvodex.mdjs.core.io;

import android.content.Context;
import android.support.v4.app.FragmentActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.Volley;
import com.android.volley.toolbox.StringRequest;
import com.facebook.FacebookSdk;
import com.dalvodex.mdjs.activity.LoginActivity;
import com.dalvodex.mdjs.activity.ResetActivity;
import com.dalvodex.mdjs.dialog.DialogActionListener;
import com.dalvodex.mdjs.dialog.DialogUtils;
import com.dalvodex.mdjs.util.helpers.AppPreferences;
import com.dalvodex.mdjs.util.helpers.Logger;
import com.dalvodex.mdjs.util.helpers.UserPreferences;

import org.json.JSONObject;

import static com.dalvodex.mdjs.core.io.RequestUrls.*;

/**
 * A class which is used to send requests to the web service and to transmit
 * the responses to relevant Fragments or Activities.
 */
public class RequestManager {

    public static final String TAG = "RequestManager";

    private static RequestManager mInstance = null;
    static Context context = null;

    public DialogActionListener informationDialogFragmentListener = new InformationDialogListener(this);

    private RequestQueue singleRequestQueue;
    private RequestQueue multipleRequestQueue;

    /**
     * Returns the singleton object of {@link RequestManager}, updating its context.
     *
     * @param context the context to use
     * @return the singleton instance
     */
    public synchronized static RequestManager getInstance(Context context) {
        // The first caller's context builds both queues. Later calls only swap the static context
        // that requests and dialogs use. The queues keep whatever they were built with, so the
        // first context should be long-lived.
        if (mInstance == null) {
            mInstance = new RequestManager(context);
        } else {
            // Every later call overwrites the shared context, so the most recent caller's context
            // is used by all requests sent after it, including ones from other screens.
            RequestManager.context = context;
        }
        return mInstance;
    }

    private RequestManager(Context context) {
        // The context must be assigned before either queue getter runs, because both getters read
        // it to find the cache directory and build the network stack.
        RequestManager.context = context;
        // The getters are called here, not deferred, so both queues exist and are already started
        // once the singleton is returned.
        singleRequestQueue = getSingleRequestQueue();
        multipleRequestQueue = getMultipleRequestQueue();
    }

    /**
     * Returns the handle of the request queue to perform single requests. The queue will
     * be implemented the first time it is accessed.
     *
     * @return the request queue
     */
    public RequestQueue getSingleRequestQueue() {
        if (singleRequestQueue == null) {
            // 1024 * 1024 = 1,048,576 bytes, so the single queue's disk cache is capped at 1 MiB.
            int cacheSize = 1024 * 1024;
            // The cache lives in the directory from whichever context is current when this first
            // runs.
            DiskBasedCache cache = new DiskBasedCache(context.getCacheDir(), cacheSize);

            // Set up the network using the OkHttp stack.
            BasicNetwork network = new BasicNetwork(new OkHttpStack(context));

            // Instantiate the RequestQueue with the cache and network.
            singleRequestQueue = new RequestQueue(cache, network, 1);

            // Start the queue
            singleRequestQueue.start();
        }

        return singleRequestQueue;
    }

    /**
     * Adds the specified request to the single queue with a 30 second timeout
     * and no retries.
     *
     * @param req the request
     */
    private <T> void addToSingleRequestQueue(Request<T> req) {
        // The URL is logged at error level, so it shows up even when debug output is filtered out.
        Logger.error(TAG, "Request URL: " + req.getUrl());
        // Set the timeout of un-successful request
        req.setRetryPolicy(new DefaultRetryPolicy(
                30000,
                0,
                0.0F));
        // Add the request to the RequestQueue.
        getSingleRequestQueue().add(req);
    }

    /**
     * Returns the handle of the request queue to perform multiple requests. The queue will
     * be implemented the first time it is accessed.
     *
     * @return the request queue
     */
    public RequestQueue getMultipleRequestQueue() {
        // Built lazily on first access. It uses the application context, so it does not hold on to
        // the activity that happened to be current. The single queue, by contrast, uses the static
        // context.
        if (multipleRequestQueue == null) {
            // Use the OkHttp stack
            multipleRequestQueue = Volley.newRequestQueue(context.getApplicationContext(), new OkHttpStack(context));
        }

        return multipleRequestQueue;
    }

    /**
     * Adds the specified request to the multiple queue with a 30 second timeout
     * and no retries.
     *
     * @param req the request
     */
    private <T> void addToMultipleRequestQueue(Request<T> req) {
        Logger.error(TAG, "Request URL: " + req.getUrl());
        // Set the timeout of un-successful request
        req.setRetryPolicy(new DefaultRetryPolicy(
                30000,
                0,
                0.0F));
        // Add the request to the RequestQueue.
        getMultipleRequestQueue().add(req);
    }

    /**
     * Adds the specified request to the multiple queue with a 10 second timeout
     * and no retries.
     *
     * @param req the request
     */
    private <T> void addToMultipleConfigRequestQueue(Request<T> req) {
        Logger.error(TAG, "Request URL: " + req.getUrl());
        // Set the timeout of un-successful request
        req.setRetryPolicy(new DefaultRetryPolicy(
                10000,
                0,
                0.0F));
        // Add the request to the RequestQueue.
        getMultipleRequestQueue().add(req);
    }

    /**
     * Cancels all pending requests by the specified TAG, it is important
     * to specify a TAG so that the pending/ongoing requests can be cancelled.
     *
     * @param tag
     */
    public void cancelRequest(String tag) {
        // A queue that was never created has nothing to cancel. Since the constructor builds both,
        // these null checks only matter while the constructor is still running.
        if (multipleRequestQueue != null) {
            // Cancelling by tag stops every pending request that shares it. Several calls
            // deliberately share a tag: "PLAYER_LIMITS" covers three limit and exclude calls,
            // "HISTORY" covers the coupon trail and wallet transactions, "EDIT_ACCOUNT" covers
            // update and upload, "GET_STORES" covers both store lookups, and "RAFFLES" covers both
            // raffle calls. Cancelling one tag cancels all of its requests.
            multipleRequestQueue.cancelAll(tag);
        }
        if (singleRequestQueue != null) {
            singleRequestQueue.cancelAll(tag);
        }
    }

    /**
     * Get active deposit payment methods.
     *
     * @param callback The callback
     */
    public void getDepositPaymentMethods(APICallback callback) {
        // This tag must match the one the screen later passes to cancelRequest, or its pending
        // requests will not be cancelled.
        String requestTag = "DEPOSIT_PAYMENT_METHODS";
        Logger.debug(TAG, "getDepositPaymentMethods");

        // Perform the json request
        APIJsonObjectRequest request = new APIJsonObjectRequest(
                RequestManager.context,
                Request.Method.GET,
                String.format(GET_DEPOSIT_PAYMENT_METHODS_URL),
                null,
                new DepositPaymentMethodsSuccessListener(this, callback),
                new DepositPaymentMethodsErrorListener(this, callback));

        // Set the TAG for the request for cancellation
        request.setTag(requestTag);
        // Add the to the queue
        addToMultipleRequestQueue(request);
    }

    /**
     * Request the details of a Transaction.
     *
     * @param transactionId The transaction id
     * @param callback      The callback
     */
    public void getTransactionDetails(String transactionId, APICallback callback) {
        String requestTag = "TRANSACTION_DETAILS";
        Logger.debug(TAG, "getTransactionDetails");

        // Perform the json request
        APIJsonObjectRequest request = new APIJsonObjectRequest(
                RequestManager.context,
                Request.Method.GET,
                String.format(GET_TRANSACTION_DETAILS, transactionId),
                null,
                new TransactionDetailsSuccessListener(this, callback),
                new TransactionDetailsErrorListener(this, callback));

        // Set the TAG for the request for cancellation
        request.setTag(requestTag);
        // Add the to the queue
        addToMultipleRequestQueue(request);
    }

    /**
     * Make a deposit.
     *
     * @param params   The parameters
     * @param callback The callback
     */
    public void postDeposit(JSONObject params, APICallback callback) {
        String requestTag = "DEPOSIT";
        // Unlike the other calls, this logs the whole deposit body at debug level.
        Logger.debug(TAG, "postDeposit " + params.toString());

        // Perform the json request
        APIJsonObjectRequest request = new APIJsonObjectRequest(
                RequestManager.context,
                Request.Method.POST,
                POST_DEPOSIT,
                params,
                new DepositSuccessListener(this, callback),
                new DepositErrorListener(this, callback, params));

        // Set the TAG for the request for cancellation
        request.setTag(requestTag);
        // Add the to the queue
        addToMultipleRequestQueue(request);
    }

    /**
     * Make a deposit with a voucher.
     *
     * @param params   The parameters
     * @param callback The callback
     */
    public void postDepositVoucher(JSONObject params, APICallback callback) {
        String requestTag = "DEPOSIT_VOUCHER";
        Logger.debug(TAG, "postDepositVoucher");

        // Perform the json request
        APIJsonObjectRequest request = new APIJsonObjectRequest(
                RequestManager.context,
                Request.Method.POST,
                POST_DEPOSIT_VOUCHER,
                params,
                new DepositVoucherSuccessListener(this, callback),
                new DepositVoucherErrorListener(this, callback, params));

        // Set the TAG for the request for cancellation
        request.setTag(requestTag);
        // Add the to the queue
        addToMultipleRequestQueue(request);
    }

    /**
     * Get the passive raffles.
     *
     * @param params   The parameters
     * @param callback The callback
     */
    public void postPassiveRaffles(JSONObject params, APICallback callback) {
        String requestTag = "RAFFLES";
        Logger.debug(TAG, "postPassiveRaffles");

        // Perform the json request
        APIJsonObjectRequest request = new APIJsonObjectRequest(
                RequestManager.context,
                Request.Method.POST,
                BASE_URL + "passives/raffles",
                params,
                new PassiveRafflesResponseListener(this, callback),
                new PassiveRafflesErrorListener(this, callback, params));

        // Set the TAG for the request for cancellation
        request.setTag(requestTag);
        // Add the to the queue
        addToMultipleRequestQueue(request);
    }

    /**
     * Get the passive raffles with advanced information.
     *
     * @param params   The parameters
     * @param callback The callback
     */
    public void postPassiveRafflesAdvanced(JSONObject params, APICallback callback) {
        String requestTag = "RAFFLES";
        Logger.debug(TAG, "postPassiveRafflesAdvanced");

        // Perform the json request
        APIJsonObjectRequest request = new APIJsonObjectRequest(
                RequestManager.context,
                Request.Method.POST,
                BASE_URL + "passives/raffles/advanced",
                params,
                new PassiveRafflesAdvancedSuccessListener(this, callback),
                new PassiveRafflesAdvancedErrorListener(this, callback, params));

        // Set the TAG for the request for cancellation
        request.setTag(requestTag);
        // Add the to the queue
        addToMultipleRequestQueue(request);
    }

    /**
     * Get the passive series.
     *
     * @param params   The parameters
     * @param callback The callback
     */
    public void postPassiveSeries(JSONObject params, APICallback callback) {
        String requestTag = "SERIES";
        Logger.debug(TAG, "postPassiveSeries");

        // Perform the json request
        APIJsonObjectRequest request = new APIJsonObjectRequest(
                RequestManager.context,
                Request.Method.POST,
                BASE_URL + "passives/series",
                params,
                new PassiveSeriesSuccessListener(this, callback),
                new PassiveSeriesErrorListener(this, callback, params));

        // Set the TAG for the request for cancellation
        request.setTag(requestTag);
        // Add the to the queue
        addToMultipleRequestQueue(request);
    }

    /**
     * Get available withdraw options.
     *
     * @param callback The callback
     */
    public void getWithdrawOptions(APICallback callback) {
        String requestTag = "WITHDRAW_OPTIONS";
        Logger.debug(TAG, "getWithdrawOptions");

        // Perform the json request
        APIJsonObjectRequest request = new APIJsonObjectRequest(
                RequestManager.context,
                Request.Method.GET,
                String.format(GET_WITHDRAW_OPTIONS_URL),
                null,
                new WithdrawOptionsSuccessListener(this, callback),
                new WithdrawOptionsErrorListener(this, callback));

        // Set the TAG for the request for cancellation
        request.setTag(requestTag);
        // Add the to the queue
        addToMultipleRequestQueue(request);
    }

    /**
     * Make a withdraw.
     *
     * @param params   The parameters
     * @param callback The callback
     */
    public void postWithdraw(JSONObject params, APICallback callback) {
        String requestTag = "WITHDRAW";
        Logger.debug(TAG, "postWithdraw");

        // Perform the json request
        APIJsonObjectRequest request = new APIJsonObjectRequest(
                RequestManager.context,
                Request.Method.POST,
                POST_WITHDRAW,
                params,
                new WithdrawSuccessListener(this, callback),
                new WithdrawErrorListener(this, callback, params));

        // Set the TAG for the request for cancellation
        request.setTag(requestTag);
        // Add the to the queue
        addToMultipleRequestQueue(request);
    }

    /**
     * Authenticate the user with his username and password.
     *
     * @param username The username
     * @param password The password
     * @param callback The callback
     */
    public void authenticateLogin(String username, String password, APICallback callback) {
        String requestTag = "AUTHENTICATE_LOGIN";
        Logger.debug(TAG, "authenticateLogin");
        // Perform the json request
        APIJsonObjectRequest request = new APIJsonObjectRequest(
                RequestManager.context,
                Request.Method.POST,
                POST_AUTHENTICATION_LOGIN_URL,
                APIJsonObjectRequestBodyFactory.createPostAuthenticateLoginBody(username, password),
                new AuthenticateLoginSuccessListener(this, callback),
                new AuthenticateLoginErrorListener(this, callback));

        // Set the TAG for the request for cancellation
        request.setTag(requestTag);

        // Add to queue
        addToMultipleRequestQueue(request);
    }

    /**
     * Logout a user.
     *
     * @param callback the callback
     */
    public void authenticateLogout(APICallback callback) {
        String requestTag = "USER_LOGOUT";
        Logger.debug(TAG, "authenticateLogout");

        // Perform the json request
        APIJsonObjectRequest request = new APIJsonObjectRequest(
                RequestManager.context,
                Request.Method.POST,
                POST_AUTHENTICATION_LOGOUT_URL,
                null,
                new AuthenticateLogoutSuccessListener(this, callback),
                new AuthenticateLogoutErrorListener(this, callback));

        // Set the TAG for the request for cancellation
        request.setTag(requestTag);

        // Add to queue
        addToMultipleRequestQueue(request);
    }

    /**
     * Request a password reset.
     *
     * @param username The username
     * @param email    The email
     * @param callback the callback
     */
    public void requestUserPassword(String username, String email, APICallback callback) {
        String requestTag = "PASSWORD_REMIND";

        Logger.debug(TAG, "requestUserPassword");
        // Perform the json request
        APIJsonObjectRequest request = new APIJsonObjectRequest(
                RequestManager.context,
                Request.Method.POST,
                POST_USER_REMIND_PASSWORD_REQUEST,
                APIJsonObjectRequestBodyFactory.createPostRequestPasswordBody(username, email),
                new RequestUserPasswordSuccessListener(this, callback),
                new RequestUserPasswordErrorListener(this, callback));

        // Set the TAG for the request for cancellation
        request.setTag(requestTag);

        // Add to queue
        addToMultipleRequestQueue(request);
    }

    /**
     * Register a new user.
     *
     * @param parameters The parameters
     * @param callback   The callback
     */
    public void registerUser(JSONObject parameters, APICallback callback) {
        String requestTag = "REGISTER";

        Logger.debug(TAG, "registerUser");
        // Perform the json request
        APIJsonObjectRequest request = new APIJsonObjectRequest(
                RequestManager.context,
                Request.Method.POST,
                POST_USER_REGISTER_URL,
                parameters,
                new RegisterUserSuccessListener(this, callback),
                new RegisterUserErrorListener(this, callback, parameters));

        // Set the TAG for the request for cancellation
        request.setTag(requestTag);

        // Add to queue
        addToMultipleRequestQueue(request);
    }

    /**
     * Update the user exclude mode settings.
     *
     * @param params   The parameters
     * @param callback The callback
     */
    public void updateUserExclude(JSONObject params, APICallback callback) {
        String requestTag = "PLAYER_LIMITS";

        Logger.debug(TAG, "updateUserExclude");
        // Perform the json request
        APIJsonObjectRequest request = new APIJsonObjectRequest(
                RequestManager.context,
                Request.Method.POST,
                POST_UPDATE_USER_EXCLUDE,
                params,
                new UpdateUserExcludeSuccessListener(this, callback),
                new UpdateUserExcludeErrorListener(this, callback, params));

        // Set the TAG for the request for cancellation
        request.setTag(requestTag);

        // Add to queue
        addToMultipleRequestQueue(request);
    }

    /**
     * Request the user player limits.
     *
     * @param callback The callback
     */
    public void getUserLimits(APICallback callback) {
        String requestTag = "PLAYER_LIMITS";

        Logger.debug(TAG, "getUserLimits");
        // Perform the json request
        APIJsonObjectRequest request = new APIJsonObjectRequest(
                RequestManager.context,
                Request.Method.GET,
                String.format(GET_USER_LIMITS),
                null,
                new GetUserLimitsSuccessListener(this, callback),
                new GetUserLimitsErrorListener(this, callback));

        // Set the TAG for the request for cancellation
        request.setTag(requestTag);

        // Add to queue
        addToMultipleRequestQueue(request);
    }

    /**
     * Update user player limits.
     *
     * @param params   The parameters
     * @param callback The callback
     */
    public void updateUserLimits(JSONObject params, APICallback callback) {
        String requestTag = "PLAYER_LIMITS";

        Logger.debug(TAG, "updateUserLimits");
        // Perform the json request
        APIJsonObjectRequest request = new APIJsonObjectRequest(
                RequestManager.context,
                Request.Method.POST,
                POST_UPDATE_USER_LIMITS,
                params,
                new UpdateUserLimitsSuccessListener(this, callback),
                new UpdateUserLimitsErrorListener(this, callback, params));

        // Set the TAG for the request for cancellation
        request.setTag(requestTag);

        // Add to queue
        addToMultipleRequestQueue(request);
    }

    /**
     * Update the user.
     *
     * @param parameters The parameters
     * @param callback   The callback
     */
    public void updateUser(JSONObject parameters, APICallback callback) {
        String requestTag = "EDIT_ACCOUNT";

        Logger.debug(TAG, "updateUser");
        // Perform the json request
        APIJsonObjectRequest request = new APIJsonObjectRequest(
                RequestManager.context,
                Request.Method.POST,
                POST_UPDATE_USER,
                parameters,
                new UpdateUserSuccessListener(this, callback),
                new UpdateUserErrorListener(this, callback, parameters));

        // Set the TAG for the request for cancellation
        request.setTag(requestTag);

        // Add to queue
        addToMultipleRequestQueue(request);
    }

    /**
     * Change the password.
     *
     * @param parameters The parameters
     * @param callback   The callback
     */
    public void changePassword(JSONObject parameters, APICallback callback) {
        String requestTag = "CHANGE_PASSWORD";

        Logger.debug(TAG, "changePassword");
        // Perform the json request
        APIJsonObjectRequest request = new APIJsonObjectRequest(
                RequestManager.context,
                Request.Method.POST,
                POST_CHANGE_PASSWORD,
                parameters,
                new ChangePasswordSuccessListener(this, callback),
                new ChangePasswordErrorListener(this, callback, parameters));

        // Set the TAG for the request for cancellation
        request.setTag(requestTag);

        // Add to queue
        addToMultipleRequestQueue(request);
    }

    /**
     * Get the user.
     *
     * @param callback the callback
     */
    public void getUser(APICallback callback) {
        String requestTag = "USER_LOGIN";

        Logger.debug(TAG, "getUser");
        // These two extra logs under a separate tag bracket the enqueue step only. The response
        // arrives later, asynchronously.
        Logger.debug("AuthenticateLogin", "getUserInit");
        // Perform the json request
        APIJsonObjectRequest request = new APIJsonObjectRequest(
                RequestManager.context,
                Request.Method.GET,
                String.format(GET_USER_URL),
                null,
                new GetUserSuccessListener(this, callback),
                new GetUserErrorListener(this, callback));

        // Set the TAG for the request for cancellation
        request.setTag(requestTag);

        // Add to queue
        addToMultipleRequestQueue(request);
        Logger.debug("AuthenticateLogin", "getUserFin");
    }

    /**
     * Upload documents.
     *
     * @param documentType The document type
     * @param documentUrl  The document url
     */
    public void uploadDocuments(String documentType, String documentUrl) {
        // This shares the "EDIT_ACCOUNT" tag with updateUser, so cancelling one also cancels the
        // other. The debug label also says "updateUser".
        String requestTag = "EDIT_ACCOUNT";

        Logger.debug(TAG, "updateUser");

        // Perform the multipart request
        StringRequest request = new UploadDocumentRequest(
                RequestManager.this,
                POST_UPLOAD_DOCUMENT,
                new UploadDocumentsSuccessListener(RequestManager.this),
                new UploadDocumentsErrorListener(RequestManager.this),
                documentUrl,
                documentType
        );
        // Set the TAG for the request for cancellation
        request.setTag(requestTag);

        // Add to queue
        addToMultipleRequestQueue(request);
    }

    /**
     * Get country list.
     *
     * @param callback the callback
     */
    public void getCountries(APICallback callback) {
        String requestTag = "GET_COUNTRIES";

        Logger.debug(TAG, "getCountries");
        // Perform the json request
        APIJsonObjectRequest request = new APIJsonObjectRequest(
                RequestManager.context,
                Request.Method.GET,
                String.format(COUNTRIES_URL),
                null,
                new GetCountriesSuccessListener(this, callback),
                new GetCountriesErrorListener(this, callback));

        // Set the TAG for the request for cancellation
        request.setTag(requestTag);

        // Add to queue
        addToMultipleRequestQueue(request);
    }

    /**
     * Requests information for a coupon.
     *
     * @param couponCode The coupon code
     * @param callback   The callback
     */
    public void getCoupon(String couponCode, APICallback callback) {
        String requestTag = "GET_COUPON";

        Logger.debug(TAG, "getCoupon");
        // Perform the json request
        APIJsonObjectRequest request = new APIJsonObjectRequest(
                RequestManager.context,
                Request.Method.GET,
                String.format(COUPON_URL, couponCode),
                null,
                new GetCouponSuccessListener(this, callback),
                new GetCouponErrorListener(this, callback, couponCode));

        // Set the TAG for the request for cancellation
        request.setTag(requestTag);

        // Add to queue
        addToMultipleRequestQueue(request);
    }

    /**
     * Get the coupon trail of the player.
     *
     * @param params   The parameters
     * @param callback the callback
     */
    public void getCouponPlayerTrail(JSONObject params, APICallback callback) {
        String requestTag = "HISTORY";
        Logger.debug(TAG, "getCouponPlayerTrail");

        // Perform the json request
        APIJsonObjectRequest request = new APIJsonObjectRequest(
                RequestManager.context,
                Request.Method.POST,
                COUPON_PLAYER_TRAIL_URL,
                params,
                new CouponPlayerTrailSuccessListener(this, callback),
                new CouponPlayerTrailErrorListener(this, callback, params));

        // Set the TAG for the request for cancellation
        request.setTag(requestTag);

        // Add to queue
        addToMultipleRequestQueue(request);
    }

    /**
     * Get the wallet transactions.
     *
     * @param params   The parameters
     * @param callback The callback
     */
    public void getWalletTransactions(JSONObject params, APICallback callback) {
        String requestTag = "HISTORY";
        Logger.debug(TAG, "getWalletTransactions");

        // Perform the json request
        APIJsonObjectRequest request = new APIJsonObjectRequest(
                RequestManager.context,
                Request.Method.POST,
                GET_WALLET_TRANSACTIONS_URL,
                params,
                new WalletTransactionsSuccessListener(this, callback),
                new WalletTransactionsErrorListener(this, callback, params));

        // Set the TAG for the request for cancellation
        request.setTag(requestTag);

        // Add to queue
        addToMultipleRequestQueue(request);
    }

    /**
     * Request the wallet balance.
     *
     * @param callback The callback
     */
    public void getWalletBalance(APICallback callback) {
        String requestTag = "WALLET_BALANCE";
        Logger.debug(TAG, "getWalletBalance");

        // Perform the json request
        APIJsonObjectRequest request = new APIJsonObjectRequest(
                RequestManager.context,
                Request.Method.GET,
                String.format(GET_WALLET_BALANCE_URL),
                null,
                new WalletBalanceSuccessListener(this, callback),
                new WalletBalanceErrorListener(this, callback));

        // Set the TAG for the request for cancellation
        request.setTag(requestTag);

        // Add to queue
        addToMultipleRequestQueue(request);
    }

    /**
     * Get the favorite numbers of user.
     *
     * @param callback The callback
     */
    public void getCouponFavoriteList(APICallback callback) {
        String requestTag = "COUPON_FAVORITE";
        Logger.debug(TAG, "getCouponFavoriteList");

        // Perform the json request
        APIJsonObjectRequest request = new APIJsonObjectRequest(
                RequestManager.context,
                Request.Method.GET,
                COUPON_FAVORITE_LIST_URL,
                null,
                new CouponFavoriteListSuccessListener(this, callback),
                new CouponFavoriteListErrorListener(this, callback));

        // Set the TAG for the request for cancellation
        request.setTag(requestTag);

        // Add to queue
        addToMultipleRequestQueue(request);
    }

    /**
     * Save the favorite numbers of user.
     *
     * @param params   The parameters
     * @param callback The callback
     */
    public void saveCouponFavoriteNumbers(JSONObject params, APICallback callback) {
        String requestTag = "SAVE_FAVORITE_NUMBERS";
        Logger.debug(TAG, "saveCouponFavoriteNumbers");

        // Perform the json request
        APIJsonObjectRequest request = new APIJsonObjectRequest(
                RequestManager.context,
                Request.Method.POST,
                COUPON_FAVORITE_SAVE_URL,
                params,
                new SaveCouponFavoriteNumbersSuccessListener(this, callback),
                new SaveCouponFavoriteNumbersErrorListener(this, callback, params));

        // Set the TAG for the request for cancellation
        request.setTag(requestTag);

        // Add to queue
        addToMultipleRequestQueue(request);
    }

    /**
     * Play a coupon.
     *
     * @param params   The parameters
     * @param callback The callback
     */
    public void playCoupon(JSONObject params, APICallback callback) {
        String requestTag = "PLAY_COUPON";
        Logger.debug(TAG, "playCoupon");

        // Perform the json request
        APIJsonObjectRequest request = new APIJsonObjectRequest(
                RequestManager.context,
                Request.Method.POST,
                COUPON_PLAY_URL,
                params,
                new PlayCouponSuccessListener(this, callback),
                new PlayCouponErrorListener(this, callback, params));

        // Set the TAG for the request for cancellation
        request.setTag(requestTag);

        // Add to queue
        addToMultipleRequestQueue(request);
    }

    /**
     * Verify a coupon.
     *
     * @param params   The parameters
     * @param callback The callback
     */
    public void verifyCoupon(JSONObject params, APICallback callback) {
        String requestTag = "VERIFY_COUPON";
        Logger.debug(TAG, "verifyCoupon");

        // Perform the json request
        APIJsonObjectRequest request = new APIJsonObjectRequest(
                RequestManager.context,
                Request.Method.POST,
                COUPON_VERIFY_URL,
                params,
                new VerifyCouponSuccessListener(this, callback),
                new VerifyCouponErrorListener(this, callback, params));

        // Set the TAG for the request for cancellation
        request.setTag(requestTag);

        // Add to queue
        addToMultipleRequestQueue(request);
    }

    /**
     * Delete a favorite coupon from the list.
     *
     * @param couponCode The coupon code
     * @param callback   The callback
     */
    public void deleteCouponFavorite(String couponCode, APICallback callback) {
        String requestTag = "DELETE_FAVORITE_COUPON";
        Logger.debug(TAG, "deleteCouponFavorite");

        // Perform the json request
        APIJsonObjectRequest request = new APIJsonObjectRequest(
                RequestManager.context,
                Request.Method.POST,
                COUPON_FAVORITE_DELETE_URL,
                APIJsonObjectRequestBodyFactory.createPostCouponFavoriteDeleteBody(couponCode),
                new DeleteCouponFavoriteSuccessListener(this, callback),
                new DeleteCouponFavoriteErrorListener(this, callback, couponCode));

        // Set the TAG for the request for cancellation
        request.setTag(requestTag);

        // Add to queue
        addToMultipleRequestQueue(request);
    }

    /**
     * Get draw consecutives.
     *
     * @param drawGameId The game draw id
     * @param callback   The callback
     */
    public void getDrawConsecutives(int drawGameId, APICallback callback) {
        // The "/100" at the end of the path is a fixed segment sent with every request.
        String requestTag = "GET_DRAW_CONSECUTIVES";

        Logger.debug(TAG, "getDrawConsecutives");
        // Perform the json request
        APIJsonObjectRequest request = new APIJsonObjectRequest(
                RequestManager.context,
                Request.Method.GET,
                String.format(GET_DRAW_CONSECUTIVES_URL,
                        drawGameId),
                null,
                new DrawConsecutivesSuccessListener(this, callback),
                new DrawConsecutivesErrorListener(this, callback, drawGameId));

        // Set the TAG for the request for cancellation
        request.setTag(requestTag);

        // Add to queue
        addToMultipleRequestQueue(request);
    }

    /**
     * Get the last draw by date.
     *
     * @param drawGameId The game draw id
     * @param day        The day
     * @param month      The month
     * @param year       The year
     * @param callback   The callback
     */
    public void getDrawLastByDate(int drawGameId, int day, int month, int year,
                                  APICallback callback) {
        String requestTag = "GET_DRAW_LAST_BY_DATE";

        Logger.debug(TAG, "getDrawLastByDate");
        // Perform the json request
        APIJsonObjectRequest request = new APIJsonObjectRequest(
                RequestManager.context,
                Request.Method.GET,
                String.format(GET_DRAW_LAST_BY_DATE_URL,
                        drawGameId, day, month, year),
                null,
                new DrawLastByDateSuccessListener(this, callback),
                new DrawLastByDateErrorListener(this, callback, drawGameId, day, month, year));

        // Set the TAG for the request for cancellation
        request.setTag(requestTag);

        // Add to queue
        addToMultipleRequestQueue(request);
    }

    /**
     * Get the results of a draw by its id.
     *
     * @param drawGameId The game draw id
     * @param drawNumber The draw number
     * @param callback   The callback
     */
    public void getDrawByDrawNumber(int drawGameId, String drawNumber, APICallback callback) {
        String requestTag = "GET_DRAW_BY_DRAW_NUMBER";

        Logger.debug(TAG, "getDrawByDrawNumber");
        // Perform the json request
        APIJsonObjectRequest request = new APIJsonObjectRequest(
                RequestManager.context,
                Request.Method.GET,
                String.format(GET_DRAW_BY_DRAW_NUMBER_URL,
                        drawGameId, drawNumber),
                null,
                new DrawByDrawNumberSuccessListener(this, callback),
                new DrawByDrawNumberErrorListener(this, callback, drawGameId, drawNumber));

        // Set the TAG for the request for cancellation
        request.setTag(requestTag);

        // Add to queue
        addToMultipleRequestQueue(request);
    }

    /**
     * Get draw prizes.
     *
     * @param drawGameId The game draw id
     * @param drawNumber The draw number
     * @param callback   The callback
     */
    public void getDrawPrizes(int drawGameId, String drawNumber, APICallback callback) {
        String requestTag = "GET_DRAW_PRIZES";

        Logger.debug(TAG, "getDrawPrizes");
        // Perform the json request
        APIJsonObjectRequest request = new APIJsonObjectRequest(
                RequestManager.context,
                Request.Method.GET,
                String.format(GET_DRAW_PRIZES_URL,
                        drawGameId, drawNumber),
                null,
                new DrawPrizesSuccessListener(this, callback),
                new DrawPrizesErrorListener(this, callback, drawGameId, drawNumber));

        // Set the TAG for the request for cancellation
        request.setTag(requestTag);

        // Add to queue
        addToMultipleRequestQueue(request);
    }

    /**
     * Get the current last draw.
     *
     * @param drawGameId The game draw id
     * @param callback   The callback
     */
    public void getDrawCurrentLast(int drawGameId, APICallback callback) {
        // The game id is part of the tag, for example "GET_DRAW_CURRENT_LAST_5", so each game's
        // current draw request can be cancelled on its own.
        String requestTag = String.format("GET_DRAW_CURRENT_LAST_%s", drawGameId);

        Logger.debug(TAG, "getDrawCurrentLast");
        // Perform the json request
        APIJsonObjectRequest request = new APIJsonObjectRequest(
                RequestManager.context,
                Request.Method.GET,
                String.format(GET_DRAW_CURRENT_LAST_URL,
                        drawGameId),
                null,
                new DrawCurrentLastSuccessListener(this, callback),
                new DrawCurrentLastErrorListener(this, callback, drawGameId));

        // Set the TAG for the request for cancellation
        request.setTag(requestTag);

        // Add to queue
        addToMultipleRequestQueue(request);
    }

    /**
     * Get the rules of a mobile lottery game.
     *
     * @param gameName     The game name
     * @param locale       The locale
     * @param lotteryGroup The lottery group
     * @param callback     The callback
     */
    public void getMobileLotteryConfiguration(String gameName, String locale,
                                              String lotteryGroup, APICallback callback) {
        String requestTag = "GET_RULES";

        Logger.debug(TAG, "getMobileLotteryConfiguration");
        // Perform the json request
        APIJsonObjectRequest request = new APIJsonObjectRequest(
                RequestManager.context,
                Request.Method.GET,
                String.format(GET_CONFIGURATION_MOBILE_LOTTERY_URL, gameName,
                        locale, lotteryGroup),
                null,
                new RulesSuccessListener(this, callback),
                new RulesErrorListener(this, callback,
                        gameName, locale, lotteryGroup));

        // Set the TAG for the request for cancellation
        request.setTag(requestTag);

        // Add to queue
        addToMultipleConfigRequestQueue(request);
    }

    /**
     * Get the GUI of a mobile lottery game.
     *
     * @param gameName     The game name
     * @param locale       The locale
     * @param lotteryGroup The lottery group
     * @param callback     The callback
     */
    public void getMobileLotteryGUIConfiguration(String gameName, String locale,
                                                 String lotteryGroup, APICallback callback) {
        String requestTag = "GET_GUI";

        Logger.debug(TAG, "getMobileLotteryGUIConfiguration");
        // Perform the json request
        APIJsonObjectRequest request = new APIJsonObjectRequest(
                RequestManager.context,
                Request.Method.GET,
                String.format(GET_GUI_CONFIGURATION_MOBILE_LOTTERY_URL, gameName,
                        locale, lotteryGroup),
                null,
                new GuiSuccessListener(this, callback),
                new GuiErrorListener(this, callback,
                        gameName, locale, lotteryGroup));

        // Set the TAG for the request for cancellation
        request.setTag(requestTag);

        // Add to queue
        addToMultipleConfigRequestQueue(request);
    }

    /**
     * Get the stores near a location.
     *
     * @param latitude  The latitude
     * @param longitude The longitude
     * @param callback  The callback
     */
    public void getStores(double latitude, double longitude, APICallback callback) {
        String requestTag = "GET_STORES";

        Logger.debug(TAG, "getStores");
        // Perform the json request
        APIJsonObjectRequest request = new APIJsonObjectRequest(
                RequestManager.context,
                Request.Method.GET,
                String.format(GET_STORES_URL, latitude,
                        longitude),
                null,
                new StoresSuccessListener(this, callback),
                new StoresErrorListener(this, callback, longitude, latitude));

        // Set the TAG for the request for cancellation
        request.setTag(requestTag);

        // Add to queue
        addToMultipleRequestQueue(request);
    }

    /**
     * Get the stores near a location for a specific radius.
     *
     * @param latitude  The latitude
     * @param longitude The longitude
     * @param radius    The radius
     * @param callback  The callback
     */
    public void getStoresRadius(double latitude, double longitude, String radius,
                                APICallback callback) {
        String requestTag = "GET_STORES";

        Logger.debug(TAG, "getStoresRadius");
        // Perform the json request
        APIJsonObjectRequest request = new APIJsonObjectRequest(
                RequestManager.context,
                Request.Method.GET,
                String.format(GET_STORES_RADIUS_URL,
                        latitude, longitude, radius),
                null,
                new StoresRadiusSuccessListener(this, callback),
                new StoresRadiusErrorListener(this, callback,
                        latitude, longitude, radius));

        // Set the TAG for the request for cancellation
        request.setTag(requestTag);

        // Add to queue
        addToMultipleRequestQueue(request);
    }

    /**
     * Check if a coupon is a winner coupon.
     *
     * @param couponCode The coupon code
     * @param callback   The callback
     */
    public void findCouponSuccess(String couponCode, APICallback callback) {
        String requestTag = "CHECK_COUPON";

        Logger.debug(TAG, "findCouponSuccess");
        // Perform the json request
        APIJsonObjectRequest request = new APIJsonObjectRequest(
                RequestManager.context,
                Request.Method.GET,
                String.format(COUPON_FIND_SUCCESS_URL,
                        couponCode),
                null,
                new FindCouponSuccessListener(this, callback),
                new FindCouponErrorListener(this, callback, couponCode));

        // Set the TAG for the request for cancellation
        request.setTag(requestTag);

        // Add to queue
        addToMultipleRequestQueue(request);
    }

    /**
     * Get the statistics for a list.
     *
     * @param listNumber The list number
     * @param callback   The callback
     */
    public void getStatistics(int listNumber, APICallback callback) {
        String requestTag = "STATISTICS";

        Logger.debug(TAG, "getStatistics");
        // Perform the json request
        APIJsonObjectRequest request = new APIJsonObjectRequest(
                RequestManager.context,
                Request.Method.GET,
                String.format(GET_STATISTICS_URL, listNumber),
                null,
                new StatisticsSuccessListener(this, callback, listNumber),
                new StatisticsErrorListener(this, callback, listNumber));

        // Set the TAG for the request for cancellation
        request.setTag(requestTag);

        // Add to queue
        addToMultipleRequestQueue(request);
    }

    /**
     * Checks if user session has expired or not. On an invalid session the
     * reset screen is shown for the active user.
     *
     * @param error the error of the request
     * @param tag   the tag of the request
     * @return returns true if the response was unauthorized, false otherwise
     */
    protected boolean isSessionExpired(VolleyError error, String tag) {
        // Both guards are needed: a timeout or connection failure leaves networkResponse null, and
        // the reset screen below cannot be launched without a context. Either one missing means
        // "not expired".
        if (error.networkResponse != null && RequestManager.context != null) {
            // Unauthorized
            if (error.networkResponse.statusCode == 401) {
                // Only a 401 counts as expired for the caller. Nothing else happens here for a
                // 401; the caller decides what follows, such as a forced logout.
                return true;
            }
            // Invalid session
            else if (error.networkResponse.statusCode == 522) {
                // A 522 is handled on the spot by showing the reset screen for the stored active
                // user, yet it still returns false. Callers therefore never treat it as expired
                // and must not start their own logout on top of it. With no active user stored,
                // nothing is shown.
                if (UserPreferences.getActiveUserInformation(RequestManager.context) != null) {
                    // The active user information is read a second time rather than kept from the
                    // check above. The username passed is whatever that second read returns.
                    ResetActivity.show(RequestManager.context, UserPreferences.getActiveUserInformation(
                            RequestManager.context).getUsername());
                }
                return false;
            }
        }
        // Any other status, and any error without a response, falls through to false, so callers
        // handle it as an ordinary failure.
        return false;
    }

    /**
     * Add/Remove casino game from favorites.
     *
     * @param params   The parameters
     * @param callback The callback
     */
    public void casinoAddRemoveFavorites(JSONObject params, APICallback callback) {
        String requestTag = "CASINO_ADD_REMOVE_FAVORITES";
        Logger.debug(TAG, "casinoAddRemoveFavorites");

        // Perform the json request
        APIJsonObjectRequest request = new APIJsonObjectRequest(
                RequestManager.context,
                Request.Method.POST,
                GET_CASINO_FAVORITE_GAMES,
                params,
                new CasinoAddRemoveFavoritesSuccessListener(this, callback),
                new CasinoAddRemoveFavoritesErrorListener(this, callback, params));

        // Set the TAG for the request for cancellation
        request.setTag(requestTag);

        // Add to queue
        addToMultipleRequestQueue(request);
    }

    /**
     * Request the casino app settings.
     *
     * @param params   The parameters
     * @param callback The callback
     */
    public void casinoAppSettings(JSONObject params, APICallback callback) {
        String requestTag = "CASINO_APP_SETTINGS";
        Logger.debug(TAG, "casinoAppSettings");

        // Perform the json request
        APIJsonObjectRequest request = new APIJsonObjectRequest(
                RequestManager.context,
                Request.Method.POST,
                POST_CASINO_APP_SETTINGS,
                params,
                new CasinoAppSettingsSuccessListener(this, callback),
                new CasinoAppSettingsErrorListener(this, callback));

        // Set the TAG for the request for cancellation
        request.setTag(requestTag);

        // Add to queue
        addToMultipleRequestQueue(request);
    }

    /**
     * Authenticate user in order to play a casino game.
     *
     * @param gameId   The game id
     * @param callback The callback
     */
    public void casinoAuthPlay(String gameId, APICallback callback) {
        String requestTag = "CASINO_AUTH_PLAY";
        Logger.debug(TAG, "casinoAuthPlay");

        // Perform the json request
        APIJsonObjectRequest request = new APIJsonObjectRequest(
                RequestManager.context,
                Request.Method.POST,
                POST_CASINO_GAME_AUTH + gameId + "/" + POST_CASINO_AUTH_PLAY,
                null,
                new CasinoDemoPlayResponseListener(this, callback),
                new CasinoAuthPlayErrorListener(this, callback, gameId));

        // Set the TAG for the request for cancellation
        request.setTag(requestTag);

        // Add to queue
        addToMultipleRequestQueue(request);
    }

    /**
     * Get a casino game to be played in demo mode.
     *
     * @param gameId   The game id
     * @param callback The callback
     */
    public void casinoDemoPlay(String gameId, APICallback callback) {
        String requestTag = "CASINO_DEMO_PLAY";
        Logger.debug(TAG, "casinoDemoPlay");

        // Perform the json request
        APIJsonObjectRequest request = new APIJsonObjectRequest(
                RequestManager.context,
                Request.Method.POST,
                POST_CASINO_GAME + gameId + "/demo",
                null,
                new CasinoDemoPlayResponseListener(this, callback),
                new PlainErrorListener(this, callback));

        // Set the TAG for the request for cancellation
        request.setTag(requestTag);

        // Add to queue
        addToMultipleRequestQueue(request);
    }

    /**
     * Get the list of a casino player's favorite games.
     *
     * @param callback The callback
     */
    public void getCasinoFavoriteGames(APICallback callback) {
        String requestTag = "CASINO_FAVORITE_GAMES";
        Logger.debug(TAG, "getCasinoFavoriteGames");

        // Perform the json request
        APIJsonObjectRequest request = new APIJsonObjectRequest(
                RequestManager.context,
                Request.Method.GET,
                GET_CASINO_FAVORITE_GAMES,
                null,
                new CasinoFavoriteGamesResponseListener(this, callback),
                new CasinoFavoriteGamesErrorListener(this, callback));

        // Set the TAG for the request for cancellation
        request.setTag(requestTag);

        // Add to queue
        addToMultipleRequestQueue(request);
    }

    /**
     * Get the information of a casino game.
     *
     * @param gameId   The game id
     * @param callback The callback
     */
    public void casinoGameInfo(String gameId, APICallback callback) {
        String requestTag = "CASINO_GAME_INFO";
        Logger.debug(TAG, "casinoGameInfo");

        // Perform the json request
        APIJsonObjectRequest request = new APIJsonObjectRequest(
                RequestManager.context,
                Request.Method.POST,
                POST_CASINO_GAME + gameId + "/info",
                null,
                new CasinoGameInfoResponseListener(this, callback),
                new PlainErrorListener(this, callback));

        // Set the TAG for the request for cancellation
        request.setTag(requestTag);

        // Add to queue
        addToMultipleRequestQueue(request);
    }

    /**
     * Get casino games by their ids.
     *
     * @param params   The parameters
     * @param callback The callback
     */
    public void casinoGamesByIds(JSONObject params, APICallback callback) {
        String requestTag = "CASINO_GAMES_BY_ID";
        Logger.debug(TAG, "casinoGamesByIds");

        // Perform the json request
        APIJsonObjectRequest request = new APIJsonObjectRequest(
                RequestManager.context,
                Request.Method.POST,
                POST_CASINO_GAMES_BY_ID,
                params,
                new CasinoGamesByIdsResponseListener(this, callback),
                new PlainErrorListener(this, callback));

        // Set the TAG for the request for cancellation
        request.setTag(requestTag);

        // Add to queue
        addToMultipleRequestQueue(request);
    }

    /**
     * Get casino games for a category.
     *
     * @param categoryId The category id
     * @param params     The parameters
     * @param callback   The callback
     */
    public void casinoGamesForCategory(String categoryId, JSONObject params, APICallback callback) {
        String requestTag = "CASINO_GAMES_FOR_CATEGORY";
        Logger.debug(TAG, "casinoGamesForCategory");

        // Perform the json request
        APIJsonObjectRequest request = new APIJsonObjectRequest(
                RequestManager.context,
                Request.Method.POST,
                POST_CASINO_GAMES_FOR_CATEGORY + String.valueOf(categoryId),
                params,
                new CasinoGamesForCategoryResponseListener(this, callback),
                new PlainErrorListener(this, callback));

        // Set the TAG for the request for cancellation
        request.setTag(requestTag);

        // Add to queue
        addToMultipleRequestQueue(request);
    }

    /**
     * Get casino games for a category with parameters.
     *
     * @param categoryId The category id
     * @param start      The start
     * @param displayRow The display row
     * @param params     The parameters
     * @param callback   The callback
     */
    public void casinoGamesForCategoryParameters(String categoryId, String start,
                                                 String displayRow, JSONObject params,
                                                 APICallback callback) {
        String requestTag = "CASINO_GAMES_FOR_CATEGORY_PARAMETERS";
        Logger.debug(TAG, "casinoGamesForCategoryParameters");

        // Perform the json request
        APIJsonObjectRequest request = new APIJsonObjectRequest(
                RequestManager.context,
                Request.Method.POST,
                POST_CASINO_GAMES_FOR_CATEGORY
                        + categoryId + "/" + start + "/" + displayRow,
                params,
                new CasinoGamesForCategoryParametersSuccessListener(this, callback),
                new CasinoGamesForCategoryParametersErrorListener(this, callback));

        // Set the TAG for the request for cancellation
        request.setTag(requestTag);

        // Add to queue
        addToMultipleRequestQueue(request);
    }

    /**
     * Get the list of all casino categories.
     *
     * @param params   The parameters
     * @param callback The callback
     */
    public void casinoAllCategories(JSONObject params, APICallback callback) {
        String requestTag = "CASINO_ALL_CATEGORIES";
        Logger.debug(TAG, "casinoAllCategories");

        // Perform the json request
        APIJsonObjectRequest request = new APIJsonObjectRequest(
                RequestManager.context,
                Request.Method.POST,
                POST_CASINO_CATEGORIES,
                params,
                new CasinoAllCategoriesSuccessListener(this, callback),
                new CasinoAllCategoriesErrorListener(this, callback));

        // Set the TAG for the request for cancellation
        request.setTag(requestTag);

        // Add to queue
        addToMultipleRequestQueue(request);
    }

    /**
     * Get the results of casino games search.
     *
     * @param term     The search term
     * @param params   The parameters
     * @param callback The callback
     */
    public void casinoSearch(String term, JSONObject params, APICallback callback) {
        String requestTag = "CASINO_SEARCH";
        Logger.debug(TAG, "casinoSearch");

        // Perform the json request
        APIJsonObjectRequest request = new APIJsonObjectRequest(
                RequestManager.context,
                Request.Method.POST,
                POST_CASINO_SEARCH + String.valueOf(term),
                params,
                new CasinoSearchSuccessListener(this, callback),
                new CasinoSearchErrorListener(this, callback));

        // Set the TAG for the request for cancellation
        request.setTag(requestTag);

        // Add to queue
        addToMultipleRequestQueue(request);
    }

    /**
     * Resets an expired password with the given body. This call writes nothing to the log.
     */
    public void resetFirstTimePassword(JSONObject parameters, APICallback callback) {
        String requestTag = "RESET_PASSWORD";
        APIJsonObjectRequest request = new APIJsonObjectRequest(
                RequestManager.context,
                Request.Method.POST,
                POST_RESET_PASSWORD,
                parameters,
                new ResetFirstTimePasswordSuccessListener(this, callback),
                new ResetFirstTimePasswordErrorListener(this, callback));

        // Set the TAG for the request for cancellation
        request.setTag(requestTag);

        // Add to queue
        addToMultipleRequestQueue(request);
    }

    /**
     * Informs the user that he has been logged out by showing an information dialog.
     *
     * @param tag      the tag of the request
     * @param callback the callback
     * @param params   the parameters of the request
     */
    public void isForceLoggedOut(String tag, APICallback callback, Object[] params) {
        // The tag, callback and params are not used. Every caller gets the same dialog.
        Logger.debug(TAG, "isForceLoggedOut");
        // Inform the user that he has logged out.
        DialogUtils.showInformationErrorDialog(
                (FragmentActivity) RequestManager.context,
                informationDialogFragmentListener);
    }

    /**
     * Removes the active user and redirect to {@link LoginActivity}.
     */
    final void logout() {
        // The active user is cleared through the Facebook SDK's application context, not the
        // static context. That SDK must be initialised before this runs.
        if (UserPreferences.getActiveUserInformation(FacebookSdk.getApplicationContext()) != null) {
            UserPreferences.removeActiveUserInformation(FacebookSdk.getApplicationContext());
        }

        // User limits are cleared using the static context, so that context must still be non-null
        // here.
        AppPreferences.removeUserLimits(RequestManager.context);
        // Login is shown only after the user data and limits have been cleared, so the login
        // screen never sees stale user data.
        LoginActivity.showWithLobby(RequestManager.context);
    }
}
