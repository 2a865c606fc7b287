// Stand-in for the Facebook SDK (login): a login that succeeds with the profile set in stubs.facebook.profile and is cancelled without it.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.LoginProfile;

import org.json.JSONObject;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * logInWithReadPermissions records a pending login and, as a login screen would, posts an activity
 * result (this request code; RESULT_OK with a profile, RESULT_CANCELED without) to the activity's
 * onActivityResult on the main looper. The callback registered through registerCallback gets the
 * outcome once the activity hands that result to its CallbackManager.
 */
public class LoginManager {

    /** Request code of the stand-in login's activity result. */
    public static final int REQUEST_CODE = 0xFB10;

    private static LoginManager instance;

    private LoginBehavior loginBehavior = LoginBehavior.NATIVE_WITH_FALLBACK;
    private PendingLogin pending;

    private static final class PendingLogin {
        final Set<String> permissions;
        final JSONObject profile;
        final FacebookException error;

        PendingLogin(Set<String> permissions, JSONObject profile, FacebookException error) {
            this.permissions = permissions;
            this.profile = profile;
            this.error = error;
        }
    }

    LoginManager() {
    }

    public static synchronized LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    public void setLoginBehavior(LoginBehavior loginBehavior) {
        this.loginBehavior = loginBehavior;
    }

    public LoginBehavior getLoginBehavior() {
        return loginBehavior;
    }

    public void registerCallback(CallbackManager callbackManager, final FacebookCallback<LoginResult> callback) {
        if (callbackManager == null) {
            throw new FacebookException("callbackManager must not be null");
        }
        callbackManager.registerHandler(REQUEST_CODE, new CallbackManager.ResultHandler() {
            @Override
            public boolean onActivityResult(int resultCode, Intent data) {
                return finishLogin(resultCode, callback);
            }
        });
    }

    public void logInWithReadPermissions(final Activity activity, Collection<String> permissions) {
        Set<String> requested = new LinkedHashSet<>();
        if (permissions != null) {
            requested.addAll(permissions);
        }
        JSONObject profile = null;
        FacebookException error = null;
        try {
            profile = LoginProfile.read();
        } catch (FacebookException e) {
            error = e;
        }
        final boolean ok = profile != null || error != null;
        synchronized (this) {
            pending = new PendingLogin(requested, profile, error);
        }
        if (activity == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Calls onActivityResult from a main-looper post with null data; the SDK instead
                // opens its login screen, and the system delivers the result when it closes.
                deliverActivityResult(activity, REQUEST_CODE, ok ? Activity.RESULT_OK : Activity.RESULT_CANCELED);
            }
        });
    }

    /** Hands the pending login's outcome to the callback; false when no login is pending. */
    boolean finishLogin(int resultCode, FacebookCallback<LoginResult> callback) {
        PendingLogin login;
        synchronized (this) {
            login = pending;
            pending = null;
        }
        if (login == null) {
            return false;
        }
        if (callback == null) {
            return true;
        }
        if (resultCode != Activity.RESULT_OK) {
            callback.onCancel();
        } else if (login.error != null) {
            callback.onError(login.error);
        } else if (login.profile == null) {
            callback.onCancel();
        } else {
            String id = login.profile.optString("id");
            AccessToken token = new AccessToken("stub-token-" + id, id, login.profile);
            // Every requested permission counts as granted here; the SDK reports only the ones the
            // user granted.
            callback.onSuccess(new LoginResult(token, login.permissions));
        }
        return true;
    }

    // Hands the result to the activity as the system would after the sign-in screen closes.
    private static void deliverActivityResult(Activity activity, int requestCode, int resultCode) {
        try {
            Method method = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
            method.setAccessible(true);
            method.invoke(activity, requestCode, resultCode, null);
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new FacebookException("onActivityResult failed", e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new FacebookException("cannot call onActivityResult", e);
        }
    }
}
