/*
 * Walks the wallet flows end to end under Robolectric against TestBackend. It covers card,
 * saved-card, bank-transfer and voucher deposits, and the withdraw path through the password
 * check, document upload and a bank-account payout. setUp registers and logs in a new user named
 * from System.nanoTime, so money from earlier tests does not carry over. It also keeps that user's
 * RequestManager for calls made straight to the backend. Each screen is built from the intent the
 * previous activity started, so the tests follow the app's own navigation. The helpers chain:
 * wallet then balance, then depositWith, then openPaymentPage or redeem.
 */
package com.dalvodex.mdjs.activity;

import static com.dalvodex.mdjs.activity.WalletTestSupport.PASSWORD;
import static com.dalvodex.mdjs.activity.WalletTestSupport.clickText;
import static com.dalvodex.mdjs.activity.WalletTestSupport.deposit;
import static com.dalvodex.mdjs.activity.WalletTestSupport.login;
import static com.dalvodex.mdjs.activity.WalletTestSupport.next;
import static com.dalvodex.mdjs.activity.WalletTestSupport.tap;
import static com.dalvodex.mdjs.activity.WalletTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;

import com.dalvodex.mdjs.R;
import com.dalvodex.mdjs.TestBackend;
import com.dalvodex.mdjs.core.io.RequestManager;
import com.dalvodex.mdjs.core.model.game.UserInformation;
import com.dalvodex.mdjs.util.helpers.UserPreferences;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    private Application app;
    /**
     * Holds the logged-in session, used to set up state (deposits, redeemed vouchers, uploads)
     * without going through the screens.
     */
    private RequestManager requests;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        requests = login(app);
    }

    /** The wallet as the account hub opens it, once its balance is shown. */
    static String balance(WalletActivity wallet) {
        // The balance view stays empty until the wallet's request answers; waiting for any text
        // avoids reading a blank value.
        TestBackend.waitFor(() -> !text(wallet, R.id.txtv_wallet_balance).isEmpty());
        return text(wallet, R.id.txtv_wallet_balance);
    }

    static WalletActivity wallet(Application app) {
        Intent intent = new Intent(app, WalletActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        return Robolectric.buildActivity(WalletActivity.class, intent).setup().get();
    }

    /** Deposit from the wallet: method 0 = card, 1 = bank transfer, 2 = voucher. */
    private PaymentMethodsActivity depositWith(int method) {
        WalletActivity wallet = wallet(app);
        balance(wallet);
        clickText(wallet, app.getString(R.string.Deposit));
        PaymentMethodsActivity deposit = next(wallet, PaymentMethodsActivity.class);
        // The method number is a row position. tap sends a down and up at the row's centre because
        // a plain click would not reach the list's touch listener.
        tap(deposit.findViewById(R.id.payment_methods_list), method);
        return deposit;
    }

    /** Does what the web view does with the payment page: loads it and follows its refresh. */
    private static String followPaymentPage(WebView web) throws Exception {
        // The shadow WebView only records what loadUrl was given, so the page is fetched here with
        // the same extra headers the app passed.
        HttpURLConnection page = (HttpURLConnection) new URL(shadowOf(web).getLastLoadedUrl()).openConnection();
        for (Map.Entry<String, String> header : shadowOf(web).getLastAdditionalHttpHeaders().entrySet()) {
            page.setRequestProperty(header.getKey(), header.getValue());
        }
        Matcher refresh = Pattern.compile("url=([^\"]+)\"").matcher(
                new String(page.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
        // Fails the test if the payment page carries no refresh.
        assertTrue(refresh.find());
        return refresh.group(1);
    }

    /** Card deposit of 100 dh up to the payment page its answer points to. */
    private HTMLActivity openPaymentPage() {
        PaymentMethodsActivity deposit = depositWith(0);
        // firstAmount is the 100 dh choice, which the result screen later shows.
        deposit.findViewById(R.id.firstAmount).performClick();
        clickText(deposit, app.getString(R.string.wallet_continue));
        return next(deposit, HTMLActivity.class);
    }

    @Test
    public void cardDepositPaidOnThePaymentPageRaisesTheBalance() throws Exception {
        // A new user starts at 0 dh, so the later 100 dh comes only from this payment.
        assertEquals("0 dh", balance(wallet(app)));
        HTMLActivity page = openPaymentPage();
        WebView web = page.findViewById(R.id.webview);
        // The refresh target reaches the app's WebViewClient as the failing URL of a host lookup
        // error. The page is then expected to start DepositResultActivity.
        shadowOf(web).getWebViewClient().onReceivedError(web, WebViewClient.ERROR_HOST_LOOKUP, "unreachable",
                followPaymentPage(web));

        DepositResultActivity result = next(page, DepositResultActivity.class);
        assertEquals("100 dh", text(result, R.id.textViewTotalAmountVal));
        clickText(result, app.getString(R.string.go_to_wallet));
        // Reopening the wallet checks that the backend credited the deposit, not just that the
        // result screen showed it.
        assertEquals("100 dh", balance(next(result, WalletActivity.class)));
    }

    @Test
    public void paymentPageOpenedTwiceShowsThePaymentError() throws Exception {
        HTMLActivity page = openPaymentPage();
        WebView web = page.findViewById(R.id.webview);
        // The first fetch uses up the payment page once. The second fetch, whose target is fed to
        // onLoadResource, is expected to bring up an error fragment and hide the web view.
        followPaymentPage(web);

        shadowOf(web).getWebViewClient().onLoadResource(web, followPaymentPage(web));
        TestBackend.waitFor(() -> page.getSupportFragmentManager().getFragments().size() > 0);
        assertEquals(WebView.GONE, web.getVisibility());
    }

    @Test
    public void methodsNotLoadedBeforeAPauseAreLoadedOnResume() {
        // The methods request fails while the screen is created and paused. Clearing the pattern
        // before resume means only a load made in onResume can fill the list.
        System.setProperty("lotteryBackend.unavailable", ".*/deposit/methods/.*");
        ActivityController<PaymentMethodsActivity> deposit = Robolectric.buildActivity(PaymentMethodsActivity.class)
                .setup().pause();
        System.clearProperty("lotteryBackend.unavailable");
        // tap waits for row 0, so the test passes only if resuming requests the methods again.
        tap(deposit.resume().get().findViewById(R.id.payment_methods_list), 0);
    }

    @Test
    public void savedCardDepositShowsTheTransactionResult() {
        PaymentMethodsActivity deposit = depositWith(0);
        // secondAmount is the 200 dh choice checked on the result screen; selected_card opens the
        // list of saved cards.
        deposit.findViewById(R.id.secondAmount).performClick();
        deposit.findViewById(R.id.selected_card).performClick();
        RecyclerView cards = deposit.findViewById(R.id.payment_cards_list);
        // The saved cards come from the backend, so the first row may not exist yet.
        TestBackend.waitFor(() -> cards.getLayoutManager().findViewByPosition(0) != null);
        cards.getLayoutManager().findViewByPosition(0).performClick();
        clickText(deposit, app.getString(R.string.wallet_continue));

        TransactionResultActivity result = next(deposit, TransactionResultActivity.class);
        // The result screen fills in its details after it opens, so the amount is waited for
        // before the status is read.
        TestBackend.waitFor(() -> text(result, R.id.deposit_amount_text).contains("200"));
        assertEquals(app.getString(R.string.transaction_approved_webpayibeclick),
                text(result, R.id.transaction_status_text));
    }

    @Test
    public void bankTransferPrintsTheReceiptAsPdfToShare() throws Exception {
        PaymentMethodsActivity deposit = depositWith(1);
        deposit.findViewById(R.id.thirdAmount).performClick();
        clickText(deposit, app.getString(R.string.wallet_continue));

        BankTransferActivity transfer = next(deposit, BankTransferActivity.class);
        // thirdAmount is the 300 dh choice, carried over to the transfer screen.
        assertEquals("300 dh", text(transfer, R.id.txt_amount));
        clickText(transfer, app.getString(R.string.bank_transfer_receipt));
        BankTransferReceiptActivity receipt = next(transfer, BankTransferReceiptActivity.class);
        UserInformation user = UserPreferences.getActiveUserInformation(app);
        // The reference number must match the user information that login stored.
        assertEquals(user.getCustomerRefNo(), text(receipt, R.id.txt_ref_no));

        clickText(receipt, app.getString(R.string.send_mail));
        // The started intent carries the share intent in EXTRA_INTENT, as a chooser does, so it is
        // unwrapped first.
        Intent share = shadowOf(receipt).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        File pdf = new File(Environment.getExternalStorageDirectory(), "Screenshots/WireTransfer.pdf");
        assertEquals(pdf.getPath(), ((android.net.Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
        // A PDF starts with the bytes %PDF. ISO-8859-1 maps each byte to one character, so four
        // bytes give exactly those four characters.
        assertEquals("%PDF", new String(Files.readAllBytes(pdf.toPath()), 0, 4, StandardCharsets.ISO_8859_1));
    }

    /** Redeems the code from the deposit screen and returns the voucher result screen. */
    private VoucherResultActivity redeem(String code) {
        PaymentMethodsActivity deposit = depositWith(2);
        ((EditText) deposit.findViewById(R.id.voucher_code)).setText(code);
        clickText(deposit, app.getString(R.string.wallet_continue));
        return next(deposit, VoucherResultActivity.class);
    }

    @Test
    public void voucherDepositRaisesTheBalance() {
        // A code built from System.nanoTime is new each run, so it cannot have been redeemed
        // before.
        VoucherResultActivity result = redeem("V" + System.nanoTime());
        assertEquals("20 dh deposited", text(result, R.id.voucher_status_text));
        clickText(result, app.getString(R.string.go_to_wallet));
        assertEquals("20 dh", balance(next(result, WalletActivity.class)));
    }

    @Test
    public void voucherAlreadyRedeemedShowsTheBackendError() throws Exception {
        String code = "V" + System.nanoTime();
        JSONObject body = new JSONObject().put("voucherCode", code);
        // call waits for the answer, so this first redemption is complete before the screen tries
        // the same code a second time.
        WalletTestSupport.call(cb -> requests.postDepositVoucher(body, cb));

        assertEquals("Voucher already redeemed", text(redeem(code), R.id.voucher_description_text));
    }

    /** Wallet -> withdraw -> the password check, passed. */
    private Activity passPinCheck(Class<? extends Activity> nextScreen) throws Exception {
        // Funds the account directly so the wallet shows 500 dh and the withdraw path has money to
        // take out.
        deposit(requests, 500);
        WalletActivity wallet = wallet(app);
        assertEquals("500 dh", balance(wallet));
        clickText(wallet, app.getString(R.string.Withdraw));
        ActivityWithdrawLogin pin = next(wallet, ActivityWithdrawLogin.class);
        ((EditText) ((ViewGroup) pin.findViewById(R.id.edtxt_pin)).getChildAt(0)).setText(PASSWORD);
        clickText(pin, app.getString(R.string.wallet_continue));
        // In these tests the screen after the password is WithdrawOptionsActivity once documents
        // are uploaded, and ActivityWithdrawCheckAvailability before that.
        return next(pin, nextScreen);
    }

    /** The documents form, reached from the withdraw check, with a camera to scan with. */
    private ActivityWithdrawUploadDocsForm uploadForm() throws Exception {
        Activity info = passPinCheck(ActivityWithdrawCheckAvailability.class);
        clickText(info, app.getString(R.string.withdraw_upload_documents));
        ActivityWithdrawUploadDocsForm form = next(info, ActivityWithdrawUploadDocsForm.class);
        // Robolectric's package manager has no activity for ACTION_IMAGE_CAPTURE on its own.
        // Registering one, together with the camera permission, lets the form start a capture.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "camera";
        camera.activityInfo.name = "Camera";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        return form;
    }

    /**
     * For each side, clicks its label and answers the capture intent just started with RESULT_OK
     * and an 8 by 8 bitmap under the "data" extra.
     */
    private static void scan(ActivityWithdrawUploadDocsForm form, int... sides) {
        for (int side : sides) {
            clickText(form, form.getString(side));
            shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), Activity.RESULT_OK,
                    new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
        }
    }

    @Test
    public void documentsUploadedFromTheCameraReachTheSuccessScreen() throws Exception {
        ActivityWithdrawUploadDocsForm form = uploadForm();
        scan(form, R.string.withdraw_scan_front, R.string.withdraw_scan_back, R.string.withdraw_scan_rib);
        clickText(form, app.getString(R.string.withdraw_send_documents));

        ActivityUploadDocsSuccess success = next(form, ActivityUploadDocsSuccess.class);
        // A successful upload is expected to set the user's info disclosure to "1".
        assertEquals("1", UserPreferences.getActiveUserInformation(app).getInfoDisclosure());
        success.findViewById(R.id.txtv_wallet).performClick();
        next(success, WalletActivity.class);
    }

    @Test
    public void oneSideScannedThreeTimesIsNotSent() throws Exception {
        ActivityWithdrawUploadDocsForm form = uploadForm();
        // Scanning the same side three times fills only the front, so back and bank details are
        // missing and the send is refused with a toast.
        scan(form, R.string.withdraw_scan_front, R.string.withdraw_scan_front, R.string.withdraw_scan_front);
        clickText(form, app.getString(R.string.withdraw_send_documents));
        assertEquals("Please select the required images first.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withdrawToTheBankAccountOptionLowersTheBalance() throws Exception {
        // Uploads a minimal multipart body with boundary b directly, so the password check leads
        // to the withdraw options instead of the document form.
        requests.uploadDocuments("--b\r\nContent-Disposition: form-data; name=\"file-1\"\r\n\r\nx\r\n--b--\r\n", "b");
        TestBackend.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        // The upload's success screen is consumed so it is not mistaken for a later start.
        shadowOf(app).getNextStartedActivity(); // the upload's success screen

        WithdrawOptionsActivity options = (WithdrawOptionsActivity) passPinCheck(WithdrawOptionsActivity.class);
        // Row 0 is the bank account option. Withdrawing 120 dh of the 500 dh deposited should
        // leave 380 dh.
        tap(options.findViewById(R.id.withdraw_options_list), 0);
        ((EditText) options.findViewById(R.id.selected_amount)).setText("120");
        clickText(options, app.getString(R.string.withdraw_submit));

        assertEquals("380 dh", balance(next(options, WalletActivity.class)));
    }
}
