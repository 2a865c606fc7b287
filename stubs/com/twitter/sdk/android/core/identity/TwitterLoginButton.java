// Stand-in for the Twitter kit: a login button whose login succeeds with the profile set in stubs.twitter.profile and is cancelled without it.
package com.twitter.sdk.android.core.identity;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.ProfileSetting;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;

import org.json.JSONObject;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * A click records a pending login and, as a login screen would, posts an activity result (this
 * request code; RESULT_OK with a profile, RESULT_CANCELED without) to the hosting activity's
 * onActivityResult on the main looper. The callback gets the outcome once the activity hands that
 * result to onActivityResult here: success with a session, or failure with a TwitterException
 * saying the request was canceled.
 */
public class TwitterLoginButton extends Button {

    /** Request code of the stand-in login's activity result. */
    public static final int REQUEST_CODE = 0x7B10;

    static final String CANCELED = "Authorization failed, request was canceled.";

    private Callback<TwitterSession> callback;
    private boolean pending;
    private TwitterSession pendingSession;
    private TwitterException pendingError;

    public TwitterLoginButton(Context context) {
        super(context);
        init();
    }

    public TwitterLoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TwitterLoginButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                startLogin();
            }
        });
    }

    public void setCallback(Callback<TwitterSession> callback) {
        if (callback == null) {
            throw new IllegalArgumentException("Callback cannot be null");
        }
        this.callback = callback;
    }

    public Callback<TwitterSession> getCallback() {
        return callback;
    }

    private void startLogin() {
        TwitterSession session = null;
        TwitterException error = null;
        try {
            JSONObject profile = ProfileSetting.read();
            if (profile != null) {
                session = ProfileSetting.toSession(profile);
            }
        } catch (TwitterException e) {
            error = e;
        }
        pending = true;
        pendingSession = session;
        pendingError = error;
        final Activity activity = findActivity(getContext());
        // With no activity found, the click ends here and the login stays pending. The kit instead
        // reports that the button needs an activity.
        if (activity == null) {
            return;
        }
        final int resultCode = (session != null || error != null) ? Activity.RESULT_OK : Activity.RESULT_CANCELED;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                deliverActivityResult(activity, REQUEST_CODE, resultCode);
            }
        });
    }

    /** Finishes a pending login when the result carries this button's request code. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE || !pending) {
            return;
        }
        TwitterSession session = pendingSession;
        TwitterException error = pendingError;
        pending = false;
        pendingSession = null;
        pendingError = null;
        // A click with no callback set still records a pending login, and its outcome is dropped
        // here. The kit checks for a callback when the button is clicked.
        if (callback == null) {
            return;
        }
        if (resultCode != Activity.RESULT_OK || (session == null && error == null)) {
            callback.failure(new TwitterException(CANCELED));
        } else if (error != null) {
            callback.failure(error);
        } else {
            callback.success(new Result<TwitterSession>(session));
        }
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    // Hands the result to the activity as the system would after the sign-in screen closes.
    private static void deliverActivityResult(Activity activity, int requestCode, int resultCode) {
        try {
            Method method = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
            method.setAccessible(true);
            method.invoke(activity, requestCode, resultCode, null);
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new TwitterException("onActivityResult failed", e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new TwitterException("cannot call onActivityResult", e);
        }
    }
}
