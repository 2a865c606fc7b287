/*
 * Tints a TextView's background by multiplying a color filter derived from one hex color: a
 * darkened shade while pressed and the plain color on release or cancel.
 * ViewUtils.applyColorToTextViewViaHEXFormat applies the plain color once and then attaches this
 * listener.
 */
package com.dalvodex.mdjs.util.helpers;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

final class TextBackgroundTouchListener implements View.OnTouchListener {
    final TextView textView;
    final String colorHex;

    TextBackgroundTouchListener(TextView textView, String colorHex) {
        this.textView = textView;
        this.colorHex = colorHex;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                // colorHex is not checked for null or emptiness here; a bad string makes the
                // conversion throw, which is printed and ignored. The conversion reads characters
                // 1 to 6 as RR GG BB, so "#804020" (128,64,32) becomes (121,60,30).
                if (textView.getBackground() != null) {
                    try {
                        // 5% darker than the original HEX color
                        textView.getBackground().setColorFilter(ViewUtils.convertHexToRGBDarkerByPercent(colorHex, 0.05f), PorterDuff.Mode.MULTIPLY);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                break;
            }
            // Cancel restores the plain color like up, so an interrupted press does not leave the
            // darker shade.
            case MotionEvent.ACTION_CANCEL: {
                if (textView.getBackground() != null && colorHex != null && !colorHex.isEmpty()) {
                    try {
                        textView.getBackground().setColorFilter(Color.parseColor(colorHex), PorterDuff.Mode.MULTIPLY);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                break;
            }
            case MotionEvent.ACTION_UP: {
                if (textView.getBackground() != null && colorHex != null && !colorHex.isEmpty()) {
                    try {
                        textView.getBackground().setColorFilter(Color.parseColor(colorHex), PorterDuff.Mode.MULTIPLY);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                break;
            }
        }
        // Returning false keeps the view's click handling working.
        return false;
    }
}
