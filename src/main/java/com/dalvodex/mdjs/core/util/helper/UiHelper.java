/*
 * Static helpers for Android views and resources: dp/px conversion, resource id lookup by name,
 * screen size and density queries, tinting image, text and standalone drawables by multiplying
 * them with a color, and clearing drawable callbacks from a view tree. The API flags are computed
 * once, when the class loads, and choose between newer and older framework calls in the size and
 * background methods. The tint helpers install a touch listener that applies a pressed tint while
 * a finger is down and restores the released tint on up or cancel.
 */
package com.dalvodex.mdjs.core.util.helper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvodex.mdjs.R;

@SuppressLint("NewApi")
public class UiHelper {

    /**
     * Each flag compares the running SDK level with a version code once, at class load.
     * getScreenWidth, getScreenHeight and setBackgroundDrawable branch on these flags so older
     * devices never call the newer methods.
     */
    public static final boolean API_11 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
    public static final boolean API_13 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2;
    public static final boolean API_16 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;

    /**
     * Maps each constant to the resource type name that Resources.getIdentifier expects, such as
     * "drawable" for DRAWABLE.
     */
    public enum ResourceType {
        STRING("string"),
        LAYOUT("layout"),
        ID("id"),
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
     * Scales by the display density and truncates toward zero: with density 1.5, 10 dp gives 15
     * px.
     */
    public static int dpToPx(final Resources resources, final int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics());
    }

    /**
     * The inverse of dpToPx, also truncated: with density 1.5, 16 px gives 10.67 and returns 10,
     * so a round trip can lose a pixel.
     */
    public static int pxToDp(final Resources resources, final int px) {
        return (int) (px / resources.getDisplayMetrics().density);
    }

    /**
     * Searches only this app's package. Resources.getIdentifier returns 0 when no resource has
     * that type and name, so callers must check for 0 before using the id.
     */
    public static int getResourceIdentifier(Context context, ResourceType rType, String strResourceIdentifier) {
        return context.getResources().getIdentifier(strResourceIdentifier, rType.getValue(), context.getPackageName());
    }

    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        // Display.getSize exists only from API 13; older devices fall back to the deprecated
        // getWidth.
        if (API_13) {
            Point p = new Point();
            display.getSize(p);
            return p.x;
        } else {
            return display.getWidth();
        }
    }

    public static float getScreenDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        // Same split as getScreenWidth, but reads the y size.
        if (API_13) {
            Point p = new Point();
            display.getSize(p);
            return p.y;
        } else {
            return display.getHeight();
        }
    }

    /**
     * Tints the image drawable with releasedColor at once. Afterwards it multiplies the drawable
     * with pressedColor on touch down and with releasedColor on up or cancel. A null or empty
     * color string skips that state, and Color.parseColor throws IllegalArgumentException on an
     * unknown format. The listener replaces any earlier touch listener on the view and is
     * installed even when the view has no drawable.
     */
    public static void applyColorToImageViewViaHEXFormat(final ImageView imageView, final String releasedColor, final String pressedColor) {
        if (imageView != null) {
            if (imageView.getDrawable() != null && releasedColor != null && !releasedColor.isEmpty()) {
                imageView.getDrawable().setColorFilter(Color.parseColor(releasedColor), PorterDuff.Mode.MULTIPLY);
            }
            // The drawable is fetched again on every event, so a drawable set on the view later is
            // tinted too.
            imageView.setOnTouchListener(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            if (imageView.getDrawable() != null && pressedColor != null && !pressedColor.isEmpty()) {
                                imageView.getDrawable().setColorFilter(Color.parseColor(pressedColor), PorterDuff.Mode.MULTIPLY);
                            }
                            break;
                        case MotionEvent.ACTION_UP:
                            if (imageView.getDrawable() != null && releasedColor != null && !releasedColor.isEmpty()) {
                                imageView.getDrawable().setColorFilter(Color.parseColor(releasedColor), PorterDuff.Mode.MULTIPLY);
                            }
                            break;
                        case MotionEvent.ACTION_CANCEL:
                            if (imageView.getDrawable() != null && releasedColor != null && !releasedColor.isEmpty()) {
                                imageView.getDrawable().setColorFilter(Color.parseColor(releasedColor), PorterDuff.Mode.MULTIPLY);
                            }
                            break;

                        default:
                            break;
                    }
                    // Returning false leaves the event unconsumed, so the view's own touch
                    // handling, such as click detection, still runs.
                    return false;
                }
            });
        }
    }

    /**
     * Same touch tinting as the HEX variant, except that the colors are color resource ids,
     * resolved through resources.getColor on each event. An id of zero or below means no color for
     * that state.
     */
    public static void applyColorToImageViewViaResourceIdentifier(final Resources resources, final ImageView imageView, final int releasedColor, final int pressedColor) {
        if (imageView != null) {
            if (imageView.getDrawable() != null && releasedColor > 0) {
                imageView.getDrawable().setColorFilter(resources.getColor(releasedColor), PorterDuff.Mode.MULTIPLY);
            }
            imageView.setOnTouchListener(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            if (imageView.getDrawable() != null && pressedColor > 0) {
                                imageView.getDrawable().setColorFilter(resources.getColor(pressedColor), PorterDuff.Mode.MULTIPLY);
                            }
                            break;
                        case MotionEvent.ACTION_UP:
                            if (imageView.getDrawable() != null && releasedColor > 0) {
                                imageView.getDrawable().setColorFilter(resources.getColor(releasedColor), PorterDuff.Mode.MULTIPLY);
                            }
                            break;
                        case MotionEvent.ACTION_CANCEL:
                            if (imageView.getDrawable() != null && releasedColor > 0) {
                                imageView.getDrawable().setColorFilter(resources.getColor(releasedColor), PorterDuff.Mode.MULTIPLY);
                            }
                            break;

                        default:
                            break;
                    }
                    return false;
                }
            });
        }
    }

    /**
     * Same pattern as the image variant, but it tints the text view's background drawable rather
     * than its text. A view without a background stays untinted, though the listener is still
     * installed.
     */
    public static void applyColorToTextViewViaHEXFormat(final TextView textView, final String releasedColor, final String pressedColor) {
        if (textView != null) {
            if (textView.getBackground() != null && releasedColor != null && !releasedColor.isEmpty()) {
                textView.getBackground().setColorFilter(Color.parseColor(releasedColor), PorterDuff.Mode.MULTIPLY);
            }
            textView.setOnTouchListener(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            if (textView.getBackground() != null && pressedColor != null && !pressedColor.isEmpty()) {
                                textView.getBackground().setColorFilter(Color.parseColor(pressedColor), PorterDuff.Mode.MULTIPLY);
                            }
                            break;
                        case MotionEvent.ACTION_UP:
                            if (textView.getBackground() != null && releasedColor != null && !releasedColor.isEmpty()) {
                                textView.getBackground().setColorFilter(Color.parseColor(releasedColor), PorterDuff.Mode.MULTIPLY);
                            }
                            break;
                        case MotionEvent.ACTION_CANCEL:
                            if (textView.getBackground() != null && releasedColor != null && !releasedColor.isEmpty()) {
                                textView.getBackground().setColorFilter(Color.parseColor(releasedColor), PorterDuff.Mode.MULTIPLY);
                            }
                            break;

                        default:
                            break;
                    }
                    return false;
                }
            });
        }
    }

    /**
     * Multiplies the drawable with the parsed color. Both arguments must be non-null, and a
     * malformed color string throws.
     */
    public static void applyColorToDrawableViaHEXFormat(final Drawable drawable, String hexColor) {
        drawable.setColorFilter(Color.parseColor(hexColor), PorterDuff.Mode.MULTIPLY);
    }

    public static void applyColorToDrawableViaResourceIdentifier(final Resources resources, final Drawable drawable, int colorIdentifier) {
        drawable.setColorFilter(resources.getColor(colorIdentifier), PorterDuff.Mode.MULTIPLY);
    }

    /**
     * setBackground was added in API 16; older devices use the deprecated setBackgroundDrawable
     * instead.
     */
    @SuppressWarnings("deprecation")
    public static void setBackgroundDrawable(final View view, final Drawable drawable) {
        if (!API_16) {
            view.setBackgroundDrawable(drawable);
        } else {
            view.setBackground(drawable);
        }
    }

    /**
     * Walks the view tree depth first. At each view it detaches the background drawable's callback
     * so the drawable no longer refers back to that view, and it then empties each group.
     */
    public static void unbindDrawables(View view) {

        if (view == null) {
            return;
        }

        if (view.getBackground() != null) {
            view.getBackground().setCallback(null);
        }

        if (view instanceof ViewGroup) {
            // Children are visited before removeAllViews, because once removed they can no longer
            // be reached from the group.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                unbindDrawables(((ViewGroup) view).getChildAt(i));
            }
            try {
                ((ViewGroup) view).removeAllViews();
            } catch (UnsupportedOperationException e) {
                // some view groups do not support removing their children
            }
        }
    }

    /**
     * Loads the divider drawable, tints it with the white color resource and sets its alpha to 63
     * of 255, about 25 percent opacity.
     */
    public static Drawable getListViewDivider(Resources resources) {
        Drawable divider = resources.getDrawable(R.drawable.drawable_divider);
        UiHelper.applyColorToDrawableViaResourceIdentifier(resources, divider, R.color.white);
        divider.setAlpha(63);
        return divider;
    }

    /**
     * System.gc only suggests a collection; the runtime may ignore it.
     */
    public static void gc() {
        System.gc();
    }
}
