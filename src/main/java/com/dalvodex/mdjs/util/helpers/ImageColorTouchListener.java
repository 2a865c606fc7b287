/*
 * Touch listener that tints an ImageView's drawable with one hex color while pressed and restores
 * another on release or cancel, by multiplying a color filter.
 * ViewUtils.applyColorToImageViewViaHEXFormat applies the released color once and then attaches
 * this listener.
 */
package com.dalvodex.mdjs.util.helpers;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

final class ImageColorTouchListener implements View.OnTouchListener {
    /**
     * The drawable is fetched again on each event, so a replaced image still gets the filter.
     */
    final ImageView imageView;
    final String pressedColor;
    final String releasedColor;

    ImageColorTouchListener(ImageView imageView, String pressedColor, String releasedColor) {
        this.imageView = imageView;
        this.pressedColor = pressedColor;
        this.releasedColor = releasedColor;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                // Null or empty colors are skipped. A string Color.parseColor rejects, such as one
                // without '#', throws IllegalArgumentException; it is printed and the tint stays
                // unchanged.
                if (imageView.getDrawable() != null && pressedColor != null && !pressedColor.isEmpty()) {
                    try {
                        imageView.getDrawable().setColorFilter(Color.parseColor(pressedColor), PorterDuff.Mode.MULTIPLY);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                break;
            }
            // Cancel restores the tint like up does, for when a parent takes over the gesture, for
            // example while scrolling.
            case MotionEvent.ACTION_CANCEL: {
                if (imageView.getDrawable() != null && releasedColor != null && !releasedColor.isEmpty()) {
                    try {
                        imageView.getDrawable().setColorFilter(Color.parseColor(releasedColor), PorterDuff.Mode.MULTIPLY);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                break;
            }
            case MotionEvent.ACTION_UP: {
                if (imageView.getDrawable() != null && releasedColor != null && !releasedColor.isEmpty()) {
                    try {
                        imageView.getDrawable().setColorFilter(Color.parseColor(releasedColor), PorterDuff.Mode.MULTIPLY);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                break;
            }
        }

        // Returning false leaves the event unconsumed, so the view's own click handling still
        // runs.
        return false;
    }
}
