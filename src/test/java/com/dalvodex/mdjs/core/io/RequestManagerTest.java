/*
 * Exercises RequestManager against TestBackend from a bare FragmentActivity. One test logs in and
 * then makes a call that needs the session. The other calls without logging in, which must end in
 * the forced-logout dialog and a move to LoginActivity. TestBackend.into(outcome) gives the
 * callback whose answer the tests read from outcome[0], waiting on that slot and resetting it
 * between calls.
 */
package com.dalvodex.mdjs.core.io;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;

import com.dalvodex.mdjs.R;
import com.dalvodex.mdjs.TestBackend;
import com.dalvodex.mdjs.activity.LoginActivity;
import com.dalvodex.mdjs.core.io.response.JSONResponse;
import com.dalvodex.mdjs.core.io.response.UserResponse;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RequestManagerTest {

    private FragmentActivity activity;
    private final Object[] outcome = new Object[1];

    private final APICallback callback = TestBackend.into(outcome);

    @Before
    public void setUp() {
        TestBackend.start();
        // RequestManager gets this activity as its context, and the logout test finds its dialog
        // in this activity's fragment manager.
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @Test
    public void loginThenSessionCallGetsTheUser() {
        RequestManager requests = RequestManager.getInstance(activity);
        requests.authenticateLogin("demo", "demo1234", callback);
        TestBackend.waitFor(() -> outcome[0] != null);
        // Only checks that the answer is a response type from the JSONResponse package and not a
        // VolleyError.
        assertEquals(JSONResponse.class.getPackage(), outcome[0].getClass().getPackage());

        // Reset so the wait below sees the getUser answer and not the login's.
        outcome[0] = null;
        requests.getUser(callback);
        TestBackend.waitFor(() -> outcome[0] != null);
        assertEquals("demo", ((UserResponse) outcome[0]).getResponse().getUsername());
    }

    @Test
    public void callWithoutSessionForcesLogout() {
        // Nothing logs in during this test, so there is no session for getUser.
        RequestManager.getInstance(activity).getUser(callback);
        TestBackend.waitFor(() -> activity.getSupportFragmentManager()
                .findFragmentByTag("informationDialogFragment") != null);

        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("informationDialogFragment");
        assertNotNull(dialog.getDialog());
        dialog.getDialog().findViewById(R.id.ok).performClick();
        TestBackend.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Neither success nor failure reaches the callback, so the slot stays null.
        assertNull(outcome[0]); // the forced logout is the only answer
    }
}
