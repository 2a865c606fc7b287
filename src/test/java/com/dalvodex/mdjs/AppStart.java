package com.dalvodex.mdjs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The start command (README "Start"): starts the backend stand-in, launches the manifest's launcher
 * activity under Robolectric, follows the screens it starts to the one it stays on and prints that
 * screen's activity and texts. It launches twice, as a user opens the app twice: the first run and a
 * later start. Not a test: surefire does not pick up this name.
 */
public final class AppStart {

    public static void main(String[] args) {
        // Runs Launch through JUnit, so it gets the Robolectric runner that a plain main method
        // would lack.
        Result result = JUnitCore.runClasses(Launch.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        // The exit code is 0 only when the launch ran without failure.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** The texts of the visible TextViews under the view, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // A view that is invisible or gone hides its whole subtree, so nothing under it is
        // collected.
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        // Empty texts are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    @RunWith(RobolectricTestRunner.class)
    public static final class Launch {

        @Test
        public void launch() throws Exception {
            // The backend starts once, and both launches below share it.
            TestBackend.start();
            System.out.println("Backend stand-in: " + System.getProperty("mdjs.backend.url"));
            // Both launches run in one process, so the second behaves like a later start after the
            // first.
            show("First start", follow());
            show("Later start", follow());
        }

        private static Activity follow() throws Exception {
            Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            Activity activity = null;
            // Follows started activities until one starts nothing within the wait. That last
            // activity is returned.
            while (intent != null) {
                activity = Robolectric.buildActivity(
                        Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                        .setup().get();
                System.out.println("  " + activity.getClass().getSimpleName());
                intent = nextStarted(activity);
            }
            return activity;
        }

        /** Runs the main looper for up to eight seconds or until the activity starts another. */
        private static Intent nextStarted(Activity activity) throws InterruptedException {
            // The eight-second limit ends the wait on the screen the app stays on, which never
            // starts another.
            long end = System.currentTimeMillis() + 8_000;
            while (shadowOf(activity).peekNextStartedActivity() == null && System.currentTimeMillis() < end) {
                // Idling runs the main looper's pending tasks. The 50 ms sleep gives background
                // threads time to post their results.
                shadowOf(android.os.Looper.getMainLooper()).idle();
                Thread.sleep(50);
            }
            // This also takes the intent off the queue. A null after the timeout ends the loop in
            // follow.
            return shadowOf(activity).getNextStartedActivity();
        }

        private static void show(String title, Activity activity) {
            System.out.println(title + ": " + activity.getClass().getName());
            for (String text : texts(activity.getWindow().getDecorView())) {
                System.out.println("    " + text);
            }
        }
    }
}
