/*
 * Tests the account screens against the running test backend: setUp registers a fresh user, logs
 * in, fetches the profile and stores it as the active user, so every screen built afterwards works
 * as that user. Each test then builds activities with Robolectric and moves from one to the next
 * by popping the intent the previous one started. Clicks, typed text and dialog confirmations
 * drive the screens. Because server answers arrive on the main looper, the tests call
 * TestBackend.waitFor until a view or the stored user changes. The private helpers assume the
 * activity they get has already been set up.
 */
package com.dalvodex.mdjs.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.webkit.WebView;

import com.android.volley.VolleyError;
import com.dalvodex.mdjs.R;
import com.dalvodex.mdjs.TestBackend;
import com.dalvodex.mdjs.core.io.APICallback;
import com.dalvodex.mdjs.core.io.RequestManager;
import com.dalvodex.mdjs.core.io.response.JSONResponse;
import com.dalvodex.mdjs.core.io.response.UserResponse;
import com.dalvodex.mdjs.core.model.game.ProfilePhoto;
import com.dalvodex.mdjs.core.model.game.UserInformation;
import com.dalvodex.mdjs.util.helpers.AppPreferences;
import com.dalvodex.mdjs.util.helpers.UserPreferences;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;

import java.nio.file.Files;
import java.nio.file.Paths;

@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {

    /**
     * Counts the users made in this JVM so that two setUp runs in the same nanosecond window still
     * get different names.
     */
    private static int users;
    private String username;

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        // Because the left operand is a String, both numbers are appended as digits rather than
        // added: nanoTime % 1e9 = 123456789 with users = 0 gives "acct1234567890". The backend is
        // started once and kept for the whole JVM, so each test needs a name that has not been
        // registered yet.
        username = "acct" + System.nanoTime() % 1_000_000_000 + users++;
        // A bare Activity is built only so the RequestManager and the preferences get a Context.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Object[] answer = new Object[1];
        APICallback callback = new APICallback() {
            @Override
            public void onSuccess(JSONResponse response) {
                answer[0] = response;
            }

            @Override
            public void onFailure(VolleyError error) {
                // Any refused request throws from inside the looper run in waitFor, so setUp stops
                // with the Volley error instead of waiting out the timeout.
                throw new AssertionError(error);
            }
        };
        // The three requests below run in order: register, then log in with the same credentials,
        // then getUser.
        RequestManager requests = RequestManager.getInstance(host);
        requests.registerUser(new JSONObject().put("username", username).put("password", "pass1234")
                .put("firstName", "Ada").put("lastName", "Lovelace").put("email", username + "@example.com")
                .put("birthdate", "1990-03-05").put("gender", "1").put("securityQuestion", "1")
                .put("securityAnswer", "Rex").put("address", new JSONObject().put("address", "1 rue A")
                        .put("city", "Rabat").put("postalCode", "10000").put("province", "Rabat-Salé-Kénitra")), callback);
        TestBackend.waitFor(() -> answer[0] != null);
        // Clears the slot before the next request reuses the callback; otherwise the next waitFor
        // would return at once on the previous response.
        answer[0] = null;
        requests.authenticateLogin(username, "pass1234", callback);
        TestBackend.waitFor(() -> answer[0] != null);
        answer[0] = null;
        requests.getUser(callback);
        TestBackend.waitFor(() -> answer[0] != null);
        // Only getUser's answer is read, and it is cast to UserResponse to get its
        // UserInformation.
        UserInformation user = ((UserResponse) answer[0]).getResponse();
        // The password is set on the user before it is stored. Screens that ask for it or resend
        // the user then have it, and editedNameIsSentAndStored checks that it survives a save.
        user.setPassword("pass1234");
        // Stored as the active user, which every screen in the tests reads and which stored()
        // returns.
        UserPreferences.setActiveUserInformation(host, user);
    }

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    private static UserInformation stored() {
        return UserPreferences.getActiveUserInformation(app());
    }

    /**
     * Waits until the activity has started something, then takes that intent off the queue;
     * getNext consumes it, unlike peek. It checks that the intent targets the expected class.
     */
    private static Intent started(Activity from, Class<?> type) {
        TestBackend.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // Builds the next screen from the intent that was actually started, so it gets the same
        // extras.
        return Robolectric.buildActivity(type, started(from, type)).setup().get();
    }

    private static <T extends Activity> T fromSettings(int entry, Class<T> type) {
        // Settings is built fresh each time, and the clicked entry decides which screen follows.
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(entry).performClick();
        return next(settings, type);
    }

    private static void type(Activity activity, int field, String text) {
        ((TextView) activity.findViewById(field)).setText(text);
    }

    /** Waits for the information dialog and returns its message. */
    private static View dialog(FragmentActivity activity) {
        // The dialog is shown through the fragment manager, so this waits until a fragment with
        // that tag exists. It then returns the content view of the dialog's window.
        TestBackend.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("informationDialogFragment") != null);
        return ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("informationDialogFragment"))
                .getDialog().findViewById(android.R.id.content);
    }

    private static String message(FragmentActivity activity) {
        return ((TextView) dialog(activity).findViewById(R.id.subtitle)).getText().toString();
    }

    private static void confirm(FragmentActivity activity) {
        dialog(activity).findViewById(R.id.ok).performClick();
    }

    private static void tap(RecyclerView list, int row) {
        // Robolectric does not lay views out by itself. Measuring and laying out at exactly
        // 480x800 creates the rows as children with real positions.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        // Touches the vertical middle of the row; for example, a row spanning 0 to 100 gives y =
        // 50. It touches at x = 10.
        float y = (list.getChildAt(row).getTop() + list.getChildAt(row).getBottom()) / 2f;
        long t = SystemClock.uptimeMillis();
        // Sends a DOWN and then an UP 50 ms later at the same point, which the list treats as a
        // tap on that row.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, y, 0));
    }

    @Test
    public void hubFromLobbyShowsNameAndBalance() {
        // Marks the lobby tutorial as already presented before the lobby is built.
        AppPreferences.setPresentedOperatorLobbyTutorial(app(), true);
        OperatorLobbyActivity lobby = Robolectric.buildActivity(OperatorLobbyActivity.class).setup().get();
        lobby.findViewById(R.id.option_account).performClick();
        AccountActivity hub = next(lobby, AccountActivity.class);
        TextView balance = hub.findViewById(R.id.txtv_wallet_balance);
        // The balance is filled in only after the server answers; a new user's wallet reads "0
        // dh".
        TestBackend.waitFor(() -> balance.length() > 0);
        assertEquals("0 dh", balance.getText().toString());
        assertEquals("Ada Lovelace (" + username + ")", ((TextView) hub.findViewById(R.id.profile_title)).getText().toString());
    }

    @Test
    public void photoFromGalleryIsKept() {
        AccountActivity hub = Robolectric.buildActivity(AccountActivity.class).setup().get();
        // The photo click comes first, and only then is the image option of the context menu
        // chosen. That option starts a picker for a result.
        hub.findViewById(R.id.profile_photo).performClick();
        hub.onContextItemSelected(new RoboMenuItem(R.id.option_image));
        Uri picked = Uri.parse("content://media/external/images/media/7");
        // Hands the picked image back as the picker's result. The hub stores it as the profile
        // photo under the active username.
        shadowOf(hub).receiveResult(shadowOf(hub).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(picked));
        ProfilePhoto photo = AppPreferences.getProfilePhoto(app(), username);
        assertEquals(ProfilePhoto.Source.Image, photo.getSource());
        assertEquals(picked.toString(), photo.getInfo());
    }

    @Test
    public void settingsOpensPolicyPdfAndLogsOut() throws Exception {
        AccountActivity hub = Robolectric.buildActivity(AccountActivity.class).setup().get();
        hub.findViewById(R.id.btn_settings).performClick();
        SettingsActivity settings = next(hub, SettingsActivity.class);
        settings.findViewById(R.id.terms_settings_title).performClick();
        Intent pdf = shadowOf(settings).getNextStartedActivity();
        assertEquals("application/pdf", pdf.getType());
        // The PDF is opened from a file, and the file at the intent's path must begin with the PDF
        // signature.
        assertTrue(new String(Files.readAllBytes(Paths.get(pdf.getData().getPath()))).startsWith("%PDF"));

        settings.findViewById(R.id.logout_settings_title).performClick();
        // Logout waits for the confirmation dialog. Only after OK does the lobby start and the
        // active user get cleared.
        confirm(settings);
        started(settings, OperatorLobbyActivity.class);
        assertNull(stored());
    }

    @Test
    public void editedNameIsSentAndStored() {
        EditAccountActivity edit = fromSettings(R.id.account_settings_title, EditAccountActivity.class);
        type(edit, R.id.edtxt_firstname, "Ida");
        // Save shows a dialog, and the change is sent only after confirm. The stored user is
        // updated when the server answers, hence the wait.
        edit.findViewById(R.id.btn_save).performClick();
        confirm(edit);
        TestBackend.waitFor(() -> "Ida".equals(stored().getFirstName()));
        assertEquals("pass1234", stored().getPassword());
    }

    @Test
    public void nameTypedBeforeAPauseIsKept() {
        ActivityController<EditAccountActivity> edit = Robolectric.buildActivity(EditAccountActivity.class).setup();
        type(edit.get(), R.id.edtxt_firstname, "Ida");
        // Pausing and resuming the same controller must not reset the field from the stored user.
        edit.pause().resume();
        assertEquals("Ida", ((TextView) edit.get().findViewById(R.id.edtxt_firstname)).getText().toString());
    }

    @Test
    public void countryIsPickedFromTheServerList() {
        EditAccountActivity edit = fromSettings(R.id.account_settings_title, EditAccountActivity.class);
        edit.findViewById(R.id.txtv_country).performClick();
        // The country field starts the country list for a result. The list is built from that very
        // intent so that its result can be matched to the request.
        Intent pick = shadowOf(edit).getNextStartedActivityForResult().intent;
        CountriesActivity countries = Robolectric.buildActivity(CountriesActivity.class, pick).setup().get();
        // The adapter field, read directly from the same package, stays null until the server's
        // country list arrives.
        TestBackend.waitFor(() -> countries.countriesAdapter != null);
        // Row 1 of the server list is expected to be France. Choosing it finishes the list, and
        // its result is fed back to the edit screen.
        tap(countries.findViewById(R.id.countries_list_view), 1);
        assertTrue(countries.isFinishing());
        shadowOf(edit).receiveResult(pick, shadowOf(countries).getResultCode(), shadowOf(countries).getResultIntent());
        assertEquals("France", ((TextView) edit.findViewById(R.id.txtv_country)).getText().toString());
    }

    @Test
    public void contactDetailsAreSentAndStored() {
        EditAccountActivity edit = fromSettings(R.id.account_settings_title, EditAccountActivity.class);
        edit.findViewById(R.id.btn_contact_details).performClick();
        ContactDetailsActivity contact = next(edit, ContactDetailsActivity.class);
        type(contact, R.id.edtxt_mobile, "0611223344");
        type(contact, R.id.edtxt_tel, "0522334455");
        type(contact, R.id.edtxt_postalCode, "10020");
        type(contact, R.id.edtxt_password, "pass1234");
        ((Spinner) contact.findViewById(R.id.city_spinner)).setSelection(1);
        contact.findViewById(R.id.btn_save).performClick();
        TestBackend.waitFor(() -> "0611223344".equals(stored().getMobileNumber()));
        assertEquals("Salé", stored().getAddress().getCity());
        assertEquals("Rabat-Salé-Kénitra", stored().getAddress().getProvince());
    }

    @Test
    public void bankDetailsNeedTheRightPasswordThenAreStored() {
        EditAccountActivity edit = fromSettings(R.id.account_settings_title, EditAccountActivity.class);
        edit.findViewById(R.id.btn_bank_details).performClick();
        BankDetailsActivity bank = next(edit, BankDetailsActivity.class);
        type(bank, R.id.edtxt_rib, "011780000012345678901234");
        type(bank, R.id.edtxt_bank_name, "Banque A");
        type(bank, R.id.edtxt_account_holder, "Ada Lovelace");
        type(bank, R.id.edtxt_password, "wrong");
        // The first save uses a wrong password and must end in the wrong-password dialog. Nothing
        // reaches the stored user, which the second save then checks.
        bank.findViewById(R.id.btn_save).performClick();
        assertEquals(bank.getString(R.string.information_wrong_password_field_en), message(bank));

        type(bank, R.id.edtxt_password, "pass1234");
        bank.findViewById(R.id.btn_save).performClick();
        TestBackend.waitFor(() -> "Banque A".equals(stored().getBankName()));
        assertEquals("011780000012345678901234", stored().getBankAccNumber());
    }

    @Test
    public void secretQuestionIsSentAndStored() {
        EditAccountActivity edit = fromSettings(R.id.account_settings_title, EditAccountActivity.class);
        edit.findViewById(R.id.btn_secret_question).performClick();
        SecretQuestionActivity secret = next(edit, SecretQuestionActivity.class);
        ((Spinner) secret.findViewById(R.id.secret_question_spinner)).setSelection(2);
        type(secret, R.id.edtxt_secret_answer, "Paris");
        type(secret, R.id.edtxt_password, "pass1234");
        secret.findViewById(R.id.btn_save).performClick();
        TestBackend.waitFor(() -> "Paris".equals(stored().getSecurityAnswer()));
        assertEquals("2", stored().getSecurityQuestion());
    }

    @Test
    public void aboutShowsVersionAndPage() {
        AboutActivity about = fromSettings(R.id.about_settings_title, AboutActivity.class);
        assertEquals("Version 1.5.45", ((TextView) about.findViewById(R.id.about_text)).getText().toString());
        assertEquals("file:///android_asset/policy/about_us.html",
                shadowOf((WebView) about.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void selfExclusionLogsOut() {
        SelfExclusionActivity exclusion = fromSettings(R.id.self_exclusion_title, SelfExclusionActivity.class);
        ((Spinner) exclusion.findViewById(R.id.duration_spinner)).setSelection(1);
        type(exclusion, R.id.edtxt_limit_password, "pass1234");
        exclusion.findViewById(R.id.btn_save).performClick();
        confirm(exclusion);
        started(exclusion, LoginActivity.class);
        assertNull(stored());
    }

    @Test
    public void newPlayLimitIsListed() {
        PlayLimitsActivity limits = fromSettings(R.id.play_limits_title, PlayLimitsActivity.class);
        limits.findViewById(R.id.btn_set_limit).performClick();
        // The set-limit screen is opened for a result. Its result is passed back only once it
        // finishes, which happens after the server answer.
        Intent set = shadowOf(limits).getNextStartedActivityForResult().intent;
        SetLimitActivity setLimit = Robolectric.buildActivity(SetLimitActivity.class, set).setup().get();
        ((Spinner) setLimit.findViewById(R.id.duration_spinner)).setSelection(1);
        type(setLimit, R.id.edtxt_amount, "25");
        type(setLimit, R.id.edtxt_limit_password, "pass1234");
        setLimit.findViewById(R.id.btn_save).performClick();
        TestBackend.waitFor(setLimit::isFinishing);
        shadowOf(limits).receiveResult(set, shadowOf(setLimit).getResultCode(), shadowOf(setLimit).getResultIntent());

        RecyclerView list = limits.findViewById(R.id.playLimitsRecyclerView);
        // The tap lays out the list so that its single row exists as a child to read.
        tap(list, 0);
        assertEquals(1, list.getChildCount());
        assertEquals("7 Jours", ((TextView) list.getChildAt(0).findViewById(R.id.txtv_limit_period)).getText().toString());
        assertEquals("25 dh", ((TextView) list.getChildAt(0).findViewById(R.id.txtv_limit_amount)).getText().toString());
    }

    @Test
    public void savedPlayerLimitIsShownByItsFragment() {
        PlayerLimitsActivity limits = fromSettings(R.id.player_limits_title, PlayerLimitsActivity.class);
        // The screen loads the deposit limits from the server and stores them. The seek bars are
        // only used after they arrive.
        TestBackend.waitFor(() -> AppPreferences.getDepositLimits(app()) != null);
        SeekBar daily = limits.findViewById(R.id.dailySeekBar);
        daily.setProgress(150);
        // setProgress alone does not end a tracking gesture, so the listener's stop callback is
        // called by hand to make the screen submit the value.
        shadowOf(daily).getOnSeekBarChangeListener().onStopTrackingTouch(daily);
        assertEquals(limits.getString(R.string.future_limits_current), message(limits));

        // A second screen is built to show that the saved daily limit of 150 is read back and
        // shown as "150€". A weekly change there gets the same current-limits message.
        PlayerLimitsActivity again = Robolectric.buildActivity(PlayerLimitsActivity.class).setup().get();
        TextView dailyCost = again.findViewById(R.id.costDailyTextView);
        TestBackend.waitFor(() -> "150€".equals(dailyCost.getText().toString()));
        SeekBar weekly = again.findViewById(R.id.weeklySeekBar);
        weekly.setProgress(300);
        shadowOf(weekly).getOnSeekBarChangeListener().onStopTrackingTouch(weekly);
        assertEquals(again.getString(R.string.future_limits_current), message(again));
    }
}
