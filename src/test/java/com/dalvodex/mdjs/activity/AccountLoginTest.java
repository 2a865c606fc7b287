/*
 * Robolectric tests that drive the login, registration and password screens against TestBackend,
 * which setUp starts. Each test builds an activity, fills its fields with form or type, and clicks
 * with click, which idles the main looper so posted work runs. Started screens are followed
 * through nextIntent and next, and the information dialog is read and confirmed through dialogText
 * and dialogOk; all of these wait through TestBackend.waitFor. Server state a test needs, such as
 * a registered user or a sent reminder, is set up directly through RequestManager by call. fresh
 * makes every username new, so repeated runs against the same backend do not collide.
 */
package com.dalvodex.mdjs.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.dalvodex.mdjs.R;
import com.dalvodex.mdjs.TestBackend;
import com.dalvodex.mdjs.core.io.APICallback;
import com.dalvodex.mdjs.core.io.RequestManager;
import com.dalvodex.mdjs.core.io.response.JSONResponse;
import com.dalvodex.mdjs.util.helpers.AppPreferences;
import com.dalvodex.mdjs.util.helpers.UserPreferences;

import java.util.Calendar;
import java.util.function.BiConsumer;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** Log in, register, remind / reset / change password, as a user reaches them from the login entry. */
@RunWith(RobolectricTestRunner.class)
public class AccountLoginTest {

    /**
     * Appended by fresh, so two usernames made in the same millisecond still differ.
     */
    private static int serial;

    @Before
    public void setUp() {
        TestBackend.start();
        // Each test starts with nobody logged in; wrongPasswordShowsTheServerMessage checks that
        // this is still so after a failed login.
        UserPreferences.removeActiveUserInformation(RuntimeEnvironment.getApplication());
        // as in a fresh process: a login from the casino keeps this false for every later login
        ReflectionHelpers.setStaticField(LoginActivity.class, "openLobbyOnSuccess", true);
    }

    @Test
    public void registerThroughFiveStepsThenLogIn() throws Exception {
        String username = fresh();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.register);
        RegisterActivity register = next(login, RegisterActivity.class);
        click(register, R.id.txtv_custom_start);

        RegisterFinalStepOneActivity one = next(register, RegisterFinalStepOneActivity.class);
        // A 1980 birth date passes the check that formsAreRefusedLocally trips with one set 17
        // years before the current year.
        one.onDateSet(1980, 0, 1);
        click(one, R.id.txtv_female);
        // The legal identity carries the username, so it is also new on every run.
        form(one, R.id.txtv_register, R.id.edtxt_firstname, "Ana", R.id.edtxt_lastname, "Lopez",
                R.id.edtxt_poi, "ID" + username);

        RegisterFinalStepTwoActivity two = next(one, RegisterFinalStepTwoActivity.class);
        form(two, R.id.txtv_register, R.id.edtxt_address, "1 Main Street", R.id.edtxt_postalCode, "05001");

        RegisterFinalStepThreeActivity three = next(two, RegisterFinalStepThreeActivity.class);
        form(three, R.id.txtv_register, R.id.edtxt_email, "ana@example.com", R.id.edtxt_email_confirm,
                "ana@example.com", R.id.edtxt_mobile, "0612345678");

        RegisterFinalStepFourActivity four = next(three, RegisterFinalStepFourActivity.class);
        ((Spinner) four.findViewById(R.id.secret_question_spinner)).setSelection(2);
        form(four, R.id.txtv_register, R.id.edtxt_username, username, R.id.edtxt_password, "abcd1234",
                R.id.edtxt_password_confirm, "abcd1234", R.id.edtxt_secret_answer, "Lima");

        RegisterFinalStepFiveActivity five = next(four, RegisterFinalStepFiveActivity.class);
        click(five, R.id.accept_terms_one_check);
        click(five, R.id.txtv_register);
        // The success dialog must be confirmed before the login screen is started.
        assertEquals(five.getString(R.string.information_user_register_success_en), dialogText(five));
        dialogOk(five);

        LoginActivity again = next(five, LoginActivity.class);
        // Toggled so that keepMeLoggedIn can be asserted true after the login.
        click(again, R.id.remember_me_switch);
        logIn(again, username, "abcd1234");
        assertEquals(OperatorLobbyActivity.class.getName(), nextIntent(again).getComponent().getClassName());
        // No step types a city, so this value is the one the login reply carries; the postal code
        // is the one typed in step two.
        assertEquals("Casablanca", UserPreferences.getActiveUserInformation(again).getAddress().getCity());
        assertEquals("05001", UserPreferences.getActiveUserInformation(again).getAddress().getPostalCode());
        assertTrue(AppPreferences.keepMeLoggedIn(again));
    }

    @Test
    public void loginAfterOneFromTheCasinoOpensTheLobby() {
        // This first show comes from a casino screen that is never set up; the login built from
        // the second, plain host must still lead to the lobby.
        LoginActivity.show(Robolectric.buildActivity(CasinoDetailsActivity.class).get());
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LoginActivity.show(host);
        // Built from the started intent, so the login screen gets whatever extras show put into
        // it.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, nextIntent(host)).setup().get();
        logIn(login, "demo", "demo1234");
        assertEquals(OperatorLobbyActivity.class.getName(), nextIntent(login).getComponent().getClassName());
    }

    @Test
    public void wrongPasswordShowsTheServerMessage() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        form(login, R.id.btn_login, R.id.username, "demo", R.id.password, "wrong");
        // The backend's message is expected verbatim in the dialog.
        assertEquals("Invalid username or password", dialogText(login));
        assertNull(UserPreferences.getActiveUserInformation(login));
    }

    /** Each screen refuses its form with its own message before anything is sent. */
    @Test
    public void formsAreRefusedLocally() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Only the username is typed, so the empty password is refused.
        assertRefused(login, R.id.btn_login, R.string.information_empty_password_field_en, R.id.username, "demo");

        RegisterFinalStepOneActivity one = Robolectric.buildActivity(RegisterFinalStepOneActivity.class,
                new Intent().putExtra("gender", "male").putExtra("name", "Ana Lopez")).setup().get();
        // A birth year 17 before the current year must be refused with the date-of-birth message.
        one.onDateSet(Calendar.getInstance().get(Calendar.YEAR) - 17, 0, 1);
        assertRefused(one, R.id.txtv_register, R.string.information_invalid_dob_field_en);

        // Steps two to five are started with this details JSON, which holds only an email.
        Intent details = new Intent().putExtra("details_info", new JSONObject().put("email", "a@b.fr").toString());
        RegisterFinalStepTwoActivity two = Robolectric.buildActivity(RegisterFinalStepTwoActivity.class, details)
                .setup().get();
        assertRefused(two, R.id.txtv_register, R.string.information_invalid_postal_code_field_en,
                R.id.edtxt_address, "1 Main Street", R.id.edtxt_postalCode, "7500");

        RegisterFinalStepThreeActivity three = Robolectric.buildActivity(RegisterFinalStepThreeActivity.class,
                details).setup().get();
        assertRefused(three, R.id.txtv_register, R.string.information_invalid_mobile_phone_field_en,
                R.id.edtxt_email_confirm, "a@b.fr", R.id.edtxt_mobile, "0512345678");

        RegisterFinalStepFourActivity four = Robolectric.buildActivity(RegisterFinalStepFourActivity.class, details)
                .setup().get();
        assertRefused(four, R.id.txtv_register, R.string.information_invalid_password_field_en,
                R.id.edtxt_username, "anna1", R.id.edtxt_password, "abcdefgh");
        assertRefused(four, R.id.txtv_register, R.string.information_empty_secret_question_field_en,
                R.id.edtxt_password, "abcd1234", R.id.edtxt_password_confirm, "abcd1234");

        RegisterFinalStepFiveActivity five = Robolectric.buildActivity(RegisterFinalStepFiveActivity.class, details)
                .setup().get();
        click(five, R.id.accept_terms_one_check);
        // Two clicks leave the terms box unchecked again.
        click(five, R.id.accept_terms_one_check);
        assertRefused(five, R.id.txtv_register, R.string.information_terms_unaccepted_title_en);
    }

    @Test
    public void remindPasswordOpensTheSuccessScreen() throws Exception {
        // The argument is the password given at registration.
        String username = registered("remind1");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.forgot_password);
        RemindPasswordActivity remind = next(login, RemindPasswordActivity.class);
        type(remind, R.id.username, username);
        click(remind, R.id.btn_remind_done);
        assertEquals(RemindPasswordSuccessActivity.class.getName(),
                nextIntent(remind).getComponent().getClassName());
    }

    @Test
    public void remindPasswordForAnUnknownUserShowsTheError() {
        RemindPasswordActivity remind = Robolectric.buildActivity(RemindPasswordActivity.class).setup().get();
        type(remind, R.id.username, fresh());
        click(remind, R.id.btn_remind_done);
        // An unknown username gets the generic error, not a message naming the cause.
        assertEquals(remind.getString(R.string.information_generic_error_en), dialogText(remind));
    }

    /** After a reminder the next login answers 522: the reset screen sets a new password and logs in. */
    @Test
    public void expiredPasswordOpensResetWhichLogsIn() throws Exception {
        String username = registered("reset1234");
        // The reminder is sent straight through RequestManager, so the login below with the old
        // password opens ResetActivity.
        call((requests, callback) -> requests.requestUserPassword(username, null, callback));

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        form(login, R.id.btn_login, R.id.username, username, R.id.password, "reset1234");
        ResetActivity reset = next(login, ResetActivity.class);
        form(reset, R.id.reset_password, R.id.current_password, "reset1234", R.id.new_password, "fresh5678",
                R.id.confirm_new_password, "fresh5678");
        // The greeting is formatted with the first name "Ana" given when the user was registered.
        assertEquals(String.format(reset.getString(R.string.successful_login_en), "Ana"), dialogText(reset));
        dialogOk(reset);
        assertEquals(OperatorLobbyActivity.class.getName(), nextIntent(reset).getComponent().getClassName());
        assertEquals(username, UserPreferences.getActiveUserInformation(reset).getUsername());
    }

    @Test
    public void changePasswordThenLogInWithTheNewOne() throws Exception {
        String username = registered("old12345");
        // The user is logged in first, so the change screen runs with an active user.
        logIn(Robolectric.buildActivity(LoginActivity.class).setup().get(), username, "old12345");

        ChangePasswordActivity change = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        form(change, R.id.txtv_save, R.id.current_password, "old12345", R.id.new_password, "new12345",
                R.id.confirm_new_password, "new12345");
        assertEquals(change.getString(R.string.information_password_change_success_en), dialogText(change));
        dialogOk(change);
        // Confirming the success dialog closes the change screen.
        assertTrue(change.isFinishing());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        logIn(login, username, "new12345");
        assertEquals(username, UserPreferences.getActiveUserInformation(login).getUsername());
    }

    @Test
    public void facebookSignInPrefillsStepOne() {
        // Set for this test only and cleared in finally, so no other test sees this profile.
        System.setProperty("stubs.facebook.profile",
                "{\"id\":\"42\",\"name\":\"jean martin\",\"first_name\":\"Jean\",\"gender\":\"male\"}");
        try {
            RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
            click(register, R.id.btn_facebook);
            RegisterFinalStepOneActivity one = next(register, RegisterFinalStepOneActivity.class);
            assertEquals("Jean", ((EditText) one.findViewById(R.id.edtxt_firstname)).getText().toString());
            // The name arrives as lower-case "jean martin" and the last-name field must hold
            // "Martin".
            assertEquals("Martin", ((EditText) one.findViewById(R.id.edtxt_lastname)).getText().toString());
            assertTrue(one.findViewById(R.id.txtv_male).isSelected());
        } finally {
            System.clearProperty("stubs.facebook.profile");
        }
    }

    @Test
    public void backFromForcedLogoutOpensTheLobby() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Opened as after a forced logout, where pressing back must start the lobby.
        LoginActivity.showWithLobby(host);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, nextIntent(host)).setup().get();
        login.onBackPressed();
        assertEquals(OperatorLobbyActivity.class.getName(), nextIntent(login).getComponent().getClassName());
    }

    // ------------------------------------------------------------------ helpers

    private static String fresh() {
        // Keeps the last eight digits of the clock: 1234567890123 ms gives 67890123, and serial 0
        // makes "u678901230".
        return "u" + (System.currentTimeMillis() % 100_000_000L) + (serial++);
    }

    /** A user registered as step five sends it; returns the username. */
    private static String registered(String password) throws Exception {
        String username = fresh();
        // The keys step five sends, with a legal identity made unique by the username.
        JSONObject details = new JSONObject().put("username", username).put("password", password)
                .put("firstName", "Ana").put("email", "ana@example.com").put("legalIdentity", "ID" + username);
        call((requests, callback) -> requests.registerUser(details, callback));
        return username;
    }

    private static void call(BiConsumer<RequestManager, APICallback> request) {
        // A bare host exists only to obtain the RequestManager.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // A one-element array, since the anonymous callback cannot assign a local variable.
        final boolean[] done = new boolean[1];
        request.accept(RequestManager.getInstance(host), new APICallback() {
            @Override
            public void onSuccess(JSONResponse response) {
                done[0] = true;
            }

            @Override
            public void onFailure(VolleyError error) {
                // Any failure reply throws with the Volley error as its cause.
                throw new AssertionError(error);
            }
        });
        // Returns once onSuccess has set the flag.
        TestBackend.waitFor(() -> done[0]);
    }

    private static void logIn(LoginActivity login, String username, String password) {
        form(login, R.id.btn_login, R.id.username, username, R.id.password, password);
        // Every successful login shows this dialog, and it must be confirmed before the next
        // screen starts.
        assertTrue(dialogText(login).startsWith("You are logged in"));
        dialogOk(login);
    }

    /** Fills the fields (id, text, id, text...) and clicks the button. */
    private static void form(Activity activity, int button, Object... idsAndTexts) {
        // Arguments come in pairs of id and text; an odd count throws
        // ArrayIndexOutOfBoundsException and a wrong type throws ClassCastException.
        for (int i = 0; i < idsAndTexts.length; i += 2) {
            type(activity, (Integer) idsAndTexts[i], (String) idsAndTexts[i + 1]);
        }
        click(activity, button);
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling the main looper runs the work the click posted before the caller asserts
        // anything.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void assertRefused(FragmentActivity activity, int button, int message, Object... idsAndTexts) {
        form(activity, button, idsAndTexts);
        assertEquals(activity.getString(message), dialogText(activity));
    }

    private static Intent nextIntent(Activity from) {
        // Waits until a start is recorded; peek leaves it queued, then get removes it, so each
        // start is read only once.
        TestBackend.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = nextIntent(from);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Built from the same intent, so its extras reach the next screen.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static DialogFragment dialog(FragmentActivity activity) {
        FragmentManager fragments = activity.getSupportFragmentManager();
        // Every dialog checked here is found under this tag.
        TestBackend.waitFor(() -> fragments.findFragmentByTag("informationDialogFragment") != null);
        return (DialogFragment) fragments.findFragmentByTag("informationDialogFragment");
    }

    private static String dialogText(FragmentActivity activity) {
        // The dialog's message is in its subtitle view.
        return ((TextView) dialog(activity).getDialog().findViewById(R.id.subtitle)).getText().toString();
    }

    private static void dialogOk(FragmentActivity activity) {
        dialog(activity).getDialog().findViewById(R.id.ok).performClick();
        // Idled after OK so the dialog's action has run before the caller checks the next screen.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
