package co.syvitro.opal.sdk.util.helper;

import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.view.Display;
import android.view.WindowManager;

/**
 * Screen metrics and resource look-up by name. The SDK finds the app's optional resources (dialog
 * theme, loading text and drawable, notification icon) by name, so an app without them still works.
 */
public class UiHelper {

    /**
     * Each value is the resource type name that Resources.getIdentifier expects.
     */
    public enum ResourceType {
        THEME("style"),
        STRING("string"),
        DRAWABLE("drawable");

        private final String id;

        ResourceType(String id) {
            this.id = id;
        }

        public final String getValue() {
            return id;
        }
    }

    /**
     * Returns 0 when the app has no resource of that type and name.
     */
    public static int getResourceIdentifier(Context context, ResourceType rType, String strResourceIdentifier) {
        // Looks only in the app's package.
        return context.getResources().getIdentifier(strResourceIdentifier, rType.getValue(), context.getPackageName());
    }

    /**
     * The factor from dp to pixels; for example, 2.0 turns 48 dp into 96 px.
     */
    public static float getScreenDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    @SuppressWarnings("deprecation")
    public static int getScreenHeight(Context context) {
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        // Display.getSize exists from API 13; older systems use the deprecated getHeight. Both
        // give pixels.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            Point p = new Point();
            display.getSize(p);
            return p.y;
        }
        return display.getHeight();
    }

    @SuppressWarnings("deprecation")
    public static int getScreenWidth(Context context) {
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        // Same split as getScreenHeight, with getWidth before API 13.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            Point p = new Point();
            display.getSize(p);
            return p.x;
        }
        return display.getWidth();
    }
}
