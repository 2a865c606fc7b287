package com.dalvodex.mdjs.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.dalvodex.mdjs.TestBackend;
import com.dalvodex.mdjs.core.io.APICallback;
import com.dalvodex.mdjs.core.io.RequestManager;
import com.dalvodex.mdjs.core.io.response.JSONResponse;
import com.dalvodex.mdjs.core.io.response.UserResponse;
import com.dalvodex.mdjs.core.model.game.UserInformation;
import com.dalvodex.mdjs.util.helpers.UserPreferences;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.Robolectric;

import java.util.function.Consumer;

/** Steps the wallet and history tests share: a logged-in fresh user, taps and the next screen. */
final class WalletTestSupport {

    static final String PASSWORD = "pw1234";

    /** Runs one request through the app's RequestManager and returns its answer or error. */
    static Object call(Consumer<APICallback> request) {
        // The anonymous callback cannot assign a local, so the result is kept in an array. It ends
        // as the response or the VolleyError.
        Object[] out = new Object[1];
        request.accept(new APICallback() {
            @Override
            public void onSuccess(JSONResponse response) {
                out[0] = response;
            }

            @Override
            public void onFailure(VolleyError error) {
                out[0] = error;
            }
        });
        // A success with a null response leaves out[0] null, so the wait goes on.
        TestBackend.waitFor(() -> out[0] != null);
        return out[0];
    }

    /** Registers and logs in a fresh user, stored as the login screen stores it. */
    static RequestManager login(Context context) throws JSONException {
        TestBackend.start();
        // The clock makes the name, and with it the email, new for each login.
        String name = "w" + System.nanoTime();
        JSONObject user = new JSONObject().put("username", name).put("password", PASSWORD)
                .put("email", name + "@example.com").put("firstName", "Wal").put("lastName", "Let");
        RequestManager requests = RequestManager.getInstance(context);
        call(cb -> requests.registerUser(user, cb));
        call(cb -> requests.authenticateLogin(name, PASSWORD, cb));
        UserInformation info = ((UserResponse) call(requests::getUser)).getResponse();
        info.setPassword(PASSWORD);
        UserPreferences.setActiveUserInformation(context, info);
        return requests;
    }

    /** A deposit with a saved card, which the backend settles at once (amount in dh). */
    static void deposit(RequestManager requests, int amount) throws JSONException {
        JSONObject body = new JSONObject().put("paymentMethod", "WebPayOneClick")
                .put("amount", String.valueOf(amount * 100)).put("PaymentAccountID", "1");
        call(cb -> requests.postDeposit(body, cb));
    }

    /** Waits for the screen the activity starts next and builds it, checking its class. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        TestBackend.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Without this check, any started screen would be built as the requested class.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Clicks the first view showing the text, or its nearest clickable parent. */
    static void clickText(Activity activity, String text) {
        TestBackend.waitFor(() -> find(activity.getWindow().getDecorView(), text) != null);
        View view = find(activity.getWindow().getDecorView(), text);
        // A text inside a clickable row is clicked through the row.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    private static View find(View view, String text) {
        // Depth first, matching the whole text exactly; the first match in child order wins.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps a row of a list whose taps go through a touch listener. */
    static void tap(RecyclerView list, int position) {
        TestBackend.waitFor(() -> list.getLayoutManager().findViewByPosition(position) != null);
        View row = list.getLayoutManager().findViewByPosition(position);
        // This is the row centre in the list's coordinates, since getLeft and getTop are relative
        // to the parent.
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // A down and an up at one point 10 ms apart make a tap. performClick on the row would not
        // reach the list's touch listener.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, y, 0));
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private WalletTestSupport() {
    }
}
