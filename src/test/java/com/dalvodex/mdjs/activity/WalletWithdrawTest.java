package com.dalvodex.mdjs.activity;

import static com.dalvodex.mdjs.activity.WalletDepositTest.balance;
import static com.dalvodex.mdjs.activity.WalletDepositTest.wallet;
import static com.dalvodex.mdjs.activity.WalletTestSupport.PASSWORD;
import static com.dalvodex.mdjs.activity.WalletTestSupport.clickText;
import static com.dalvodex.mdjs.activity.WalletTestSupport.deposit;
import static com.dalvodex.mdjs.activity.WalletTestSupport.login;
import static com.dalvodex.mdjs.activity.WalletTestSupport.next;
import static com.dalvodex.mdjs.activity.WalletTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.EditText;

import com.dalvodex.mdjs.R;
import com.dalvodex.mdjs.TestBackend;
import com.dalvodex.mdjs.core.io.RequestManager;
import com.dalvodex.mdjs.util.helpers.UserPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WalletWithdrawTest {

    private Application app;
    private RequestManager requests;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        requests = login(app);
        deposit(requests, 500);
    }

    /** Wallet -> withdraw -> the password check, passed. */
    private Activity passPinCheck(Class<? extends Activity> nextScreen) {
        WalletActivity wallet = wallet(app);
        assertEquals("500 dh", balance(wallet));
        clickText(wallet, app.getString(R.string.Withdraw));
        ActivityWithdrawLogin pin = next(wallet, ActivityWithdrawLogin.class);
        ((EditText) ((ViewGroup) pin.findViewById(R.id.edtxt_pin)).getChildAt(0)).setText(PASSWORD);
        clickText(pin, app.getString(R.string.wallet_continue));
        return next(pin, nextScreen);
    }

    @Test
    public void documentsUploadedFromTheCameraReachTheSuccessScreen() {
        Activity info = passPinCheck(ActivityWithdrawCheckAvailability.class);
        clickText(info, app.getString(R.string.withdraw_upload_documents));
        ActivityWithdrawUploadDocsForm form = next(info, ActivityWithdrawUploadDocsForm.class);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "camera";
        camera.activityInfo.name = "Camera";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        for (int side : new int[]{R.string.withdraw_scan_front, R.string.withdraw_scan_back, R.string.withdraw_scan_rib}) {
            clickText(form, app.getString(side));
            shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), Activity.RESULT_OK,
                    new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
        }
        clickText(form, app.getString(R.string.withdraw_send_documents));

        ActivityUploadDocsSuccess success = next(form, ActivityUploadDocsSuccess.class);
        assertEquals("1", UserPreferences.getActiveUserInformation(app).getInfoDisclosure());
        success.findViewById(R.id.txtv_wallet).performClick();
        next(success, WalletActivity.class);
    }

    @Test
    public void withdrawToTheBankAccountOptionLowersTheBalance() {
        requests.uploadDocuments("--b\r\nContent-Disposition: form-data; name=\"file-1\"\r\n\r\nx\r\n--b--\r\n", "b");
        TestBackend.waitFor(() -> "1".equals(UserPreferences.getActiveUserInformation(app).getInfoDisclosure()));

        WithdrawOptionsActivity options = (WithdrawOptionsActivity) passPinCheck(WithdrawOptionsActivity.class);
        tap(options.findViewById(R.id.withdraw_options_list), 0);
        ((EditText) options.findViewById(R.id.selected_amount)).setText("120");
        clickText(options, app.getString(R.string.withdraw_submit));

        assertEquals("380 dh", balance(next(options, WalletActivity.class)));
    }
}
