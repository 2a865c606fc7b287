package com.dalvodex.mdjs.util.helpers;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.ColorRes;
import android.support.annotation.NonNull;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvodex.mdjs.R;

/**
 * Utility methods for {@link View}s
 */
@SuppressLint("NewApi")
public final class ViewUtils {

    /**
     * These flags are computed once, when the class loads.
     */
    public static final boolean hasHoneycomb = Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
    public static final boolean hasHoneycombMr2 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2;
    public static final boolean hasJellyBean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
    public static final boolean hasMarshmallow = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;

    // Get the Device's ID
    public static String getDeviceId(Context context) {
        // Needs the READ_PHONE_STATE permission. It can return null on devices without telephony.
        return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
    }

    public static String getDeviceVersion() {
        // API level as a decimal string, e.g. "23".
        return Build.VERSION.SDK_INT + "";
    }

    /**
     * Convert {@link String} HEX color to RGB and make it darker by the specified percent
     *
     * @param hexColor {@link String} HEX color in a '#RRGGBB' format
     * @param percent  {@code float} percent that the HEX color will be darker
     * @return RGB {@code int} darkened by the specified percent
     */
    public static int convertHexToRGBDarkerByPercent(@NonNull final String hexColor, final float percent) {
        // Expects exactly "#RRGGBB". Characters 1 to 6 are read as three hex pairs, so a missing
        // '#', a shorter string or an alpha pair misreads or throws. Example: "#C86432" at 0.05
        // gives 200→190, 100→95, 50→47 (47.5 truncated).
        int r = Integer.valueOf(hexColor.substring(1, 3), 16);
        int g = Integer.valueOf(hexColor.substring(3, 5), 16);
        int b = Integer.valueOf(hexColor.substring(5, 7), 16);
        int nr = (int) (r - r * percent);
        int ng = (int) (g - g * percent);
        int nb = (int) (b - b * percent);
        // Only the lower bound is clamped, so percent must stay within 0..1. A negative percent
        // can push a channel past 255, and Color.rgb would then spill it into the neighbouring
        // channel.
        if(nr < 0)
            nr = 0;
        if(ng < 0)
            ng = 0;
        if(nb < 0)
            nb = 0;
        return Color.rgb(nr, ng, nb);
    }

    /**
     * @param res provided {@link Resources}
     * @return {@code true} if the current device is tablet, {@code false} otherwise
     */
    public static boolean isTablet(@NonNull Resources res) {
        // The value comes from a bool resource, so the answer depends on which resource qualifiers
        // match the device.
        return res.getBoolean(R.bool.isTablet);
    }

    /**
     * Convert dp to pixel (px) based on the screen's display metrics
     *
     * @param dp the number of dp to convert
     * @return the number in pixels
     */
    public static int dpToPx(@NonNull Resources res, int dp) {
        DisplayMetrics metrics = res.getDisplayMetrics();
        // The pixel value is truncated, e.g. 1 dp at density 1.5 gives 1 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics);
    }

    /**
     * Get the resource ID/Identifier of the given resource name and resource type
     *
     * @param context      provided
     * @param type         the provided resource type name
     * @param resourceName the name of the identifier of the resource
     * @return the resource ID
     */
    public static int getResourceIdentifier(@NonNull Context context, @NonNull ResourceType type, @NonNull String resourceName) {
        // Returns 0 when no resource matches the name and type.
        return context.getResources().getIdentifier(resourceName, type.getValue(), context.getPackageName());
    }

    /**
     * Get the localized resource ID/Identifier of the given resource name and resource type
     *
     * @param context      provided
     * @param type         the provided resource type name
     * @param resourceName the name of the identifier of the resource
     * @return localized the resource ID
     */
    public static int getLocalizedResourceIdentifier(@NonNull Context context, @NonNull ResourceType type, @NonNull String resourceName) {
        // Looks up "<resourceName>_<language>", using the language's toString(). Returns 0 if that
        // variant is missing; there is no fallback to the plain name.
        return context.getResources().getIdentifier(String.format("%s_%s", resourceName, AppPreferences.getLang(context).toString()), type.getValue(), context.getPackageName());
    }

    /**
     * @param context provided {@link Context}
     * @return the current device's screen width
     */
    public static int getScreenWidth(@NonNull Context context) {
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        // Display.getSize exists from API 13; older devices use the deprecated getWidth.
        if (hasHoneycombMr2) {
            Point size = new Point();
            display.getSize(size);
            return size.x;
        }
        return display.getWidth();
    }

    public static float getScreenDensity(@NonNull Context context) {
        // A scale factor such as 2.0, whereas densityDpi is a dots-per-inch value such as 320.
        return context.getResources().getDisplayMetrics().density;
    }

    public static int getScreenDensityDPI(@NonNull Context context) {
        return context.getResources().getDisplayMetrics().densityDpi;
    }

    /**
     * @param context provided {@link Context}
     * @return the current device's screen height
     */
    public static int getScreenHeight(@NonNull Context context) {
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        if (hasHoneycombMr2) {
            Point size = new Point();
            display.getSize(size);
            return size.y;
        }
        return display.getHeight();
    }

    /**
     * Apply the given HEX color to the {@link ImageView}'s {@link android.graphics.drawable.Drawable#setColorFilter(int, PorterDuff.Mode)}
     * and attach a {@link android.view.View.OnTouchListener} to handle the pressed and released state
     *
     * @param imageView     for which the HEX color to apply
     * @param releasedColor HEX {@link String} color #RRGGBB for the released state. Must be with the '#' character
     * @param pressedColor  HEX {@link String} color #RRGGBB for the pressed state. Must be with the '#' character
     */
    public static void applyColorToImageViewViaHEXFormat(final ImageView imageView, final String releasedColor, final String pressedColor) {
        // The released color is applied at once so the view starts in its released state. Only the
        // drawable present now is tinted; one set later stays untinted until the first touch.
        if (imageView == null) {
            return;
        }
        if (imageView.getDrawable() != null && releasedColor != null && !releasedColor.isEmpty()) {
            try {
                imageView.getDrawable().setColorFilter(Color.parseColor(releasedColor), PorterDuff.Mode.MULTIPLY);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        imageView.setOnTouchListener(new ImageColorTouchListener(imageView, pressedColor, releasedColor));
    }

    /**
     * Apply the given {@link R.color} resource identifier to the {@link ImageView}'s {@link android.graphics.drawable.Drawable#setColorFilter(int, PorterDuff.Mode)}
     * and attach a {@link android.view.View.OnTouchListener} to handle the pressed and released state
     *
     * @param resources               the applications resources
     * @param imageView               for which the HEX color to apply
     * @param releasedColorIdentifier {@link R.color} resource identifier for the released state
     * @param pressedColorIdentifier  {@link R.color} resource identifier for the pressed state
     */
    public static void applyColorToImageViewViaResourceIdentifier(final Resources resources, final ImageView imageView, final int releasedColorIdentifier, final int pressedColorIdentifier) {
        if (imageView == null) {
            return;
        }
        // An id of 0 or less skips the initial tint, but the listener is still attached.
        if (imageView.getDrawable() != null && releasedColorIdentifier > 0) {
            imageView.getDrawable().setColorFilter(resources.getColor(releasedColorIdentifier), PorterDuff.Mode.MULTIPLY);
        }
        imageView.setOnTouchListener(new ImageResourceTouchListener(imageView, pressedColorIdentifier, resources, releasedColorIdentifier));
    }

    /**
     * Apply the given HEX color to the {@link TextView}'s {@link android.graphics.drawable.Drawable#setColorFilter(int, PorterDuff.Mode)}
     * and attach a {@link android.view.View.OnTouchListener} to handle the pressed and released state
     *
     * @param textView {@link TextView} for which the HEX color to apply
     * @param colorHex HEX {@link String} color #RRGGBB to apply to the {@link TextView}. Must be with the '#' character
     */
    public static void applyColorToTextViewViaHEXFormat(final TextView textView, final String colorHex) {
        if (textView == null) {
            return;
        }
        // The listener is attached even when colorHex is null or empty; pressing then still tries
        // to darken it.
        if (textView.getBackground() != null && colorHex != null && !colorHex.isEmpty()) {
            try {
                textView.getBackground().setColorFilter(Color.parseColor(colorHex), PorterDuff.Mode.MULTIPLY);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        textView.setOnTouchListener(new TextBackgroundTouchListener(textView, colorHex));
    }

    /**
     * @param resources  {@link Resources} MUST NOT be null
     * @param drawable   {@link Drawable} MAY be null
     * @param colorResId {@code int} color resource identifier
     */
    public static void applyColorToDrawableViaResourceIdentifier(@NonNull final Resources resources, final Drawable drawable, @ColorRes int colorResId) {
        // A null drawable or a color id of 0 or less leaves things untouched.
        if (drawable == null) {
            return;
        }
        if (colorResId > 0) {
            drawable.setColorFilter(resources.getColor(colorResId), PorterDuff.Mode.MULTIPLY);
        }
    }

    public static Drawable getListViewDivider(Resources resources) {
        final Drawable divider = resources.getDrawable(R.drawable.drawable_divider);
        ViewUtils.applyColorToDrawableViaResourceIdentifier(resources, divider, R.color.white);
        // 63 of 255 is about 25% opacity.
        divider.setAlpha(63);  // divider opacity option
        return divider;
    }

    @SuppressWarnings("deprecation")
    public static void setBackgroundDrawable(@NonNull View view, Drawable drawable) {
        // View.setBackground exists only from API 16.
        if (!hasJellyBean) {
            view.setBackgroundDrawable(drawable);
        } else {
            view.setBackground(drawable);
        }
    }

    // We need to unbind all the view's drawables and children's background
    public static void unbindDrawables(View view) {
        // Detaches background callbacks throughout the view tree and then empties every ViewGroup.
        if (view == null)
            return;

        if (view.getBackground() != null) {
            view.getBackground().setCallback(null);
        }
        if (view instanceof ViewGroup) {
            // Children are visited before removeAllViews, because they can no longer be reached
            // once removed.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                unbindDrawables(((ViewGroup) view).getChildAt(i));
            }
            try {
                ((ViewGroup) view).removeAllViews();
            } catch (UnsupportedOperationException e) {
                // AdapterViews, ListViews and potentially other ViewGroups don't support the removeAllViews operation
            }
        }
    }

    public static void gc() {
        // This only requests a collection; the VM may ignore it.
        System.gc();
    }

    // Get the localized String resource via Localized resource identifier
    public static int getLocalizedStringResourceIdentifier(Context context, String resourceName) {
        // Same as getLocalizedResourceIdentifier with ResourceType.STRING.
        return getLocalizedResourceIdentifier(context, ResourceType.STRING, resourceName);
    }

    /**
     * Get the game logo based on the current game ID
     *
     * @param gameId the current game ID
     * @return the game logo resource identifier based on the current game ID
     */
    public static int getGameLogo(int gameId) {
        // Only this one game id has its own logo; every other id gets the default logo.
        switch (gameId) {
            case 5196:     // Chrono game
                return R.drawable.logo_chrono;
            default:
                return R.drawable.mdjs_logo;
        }
    }
}
