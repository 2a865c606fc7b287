/*
 * Does the same pressed and released tinting as the hex listener, but takes color resource ids
 * that are resolved through Resources on every event.
 * ViewUtils.applyColorToImageViewViaResourceIdentifier applies the released color first and then
 * attaches it.
 */
package com.dalvodex.mdjs.util.helpers;

import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

final class ImageResourceTouchListener implements View.OnTouchListener {
    final ImageView imageView;
    final int pressedColorResId;
    final Resources resources;
    final int releasedColorResId;

    ImageResourceTouchListener(ImageView imageView, int pressedColorResId, Resources resources, int releasedColorResId) {
        this.imageView = imageView;
        this.pressedColorResId = pressedColorResId;
        this.resources = resources;
        this.releasedColorResId = releasedColorResId;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        final int eventAction = event.getAction();
        switch (eventAction) {
            case MotionEvent.ACTION_DOWN: {
                // An id of zero or less means no color for that state, so the tint stays as it is.
                // Resources.getColor is not wrapped in try here, so its exceptions leave onTouch.
                if (imageView.getDrawable() != null && pressedColorResId > 0) {
                    imageView.getDrawable().setColorFilter(resources.getColor(pressedColorResId), PorterDuff.Mode.MULTIPLY);
                }
                break;
            }
            // Cancel restores the released color as up does, so an interrupted press does not stay
            // tinted.
            case MotionEvent.ACTION_CANCEL: {
                if (imageView.getDrawable() != null && releasedColorResId > 0) {
                    imageView.getDrawable().setColorFilter(resources.getColor(releasedColorResId), PorterDuff.Mode.MULTIPLY);
                }
                break;
            }
            case MotionEvent.ACTION_UP: {
                if (imageView.getDrawable() != null && releasedColorResId > 0) {
                    imageView.getDrawable().setColorFilter(resources.getColor(releasedColorResId), PorterDuff.Mode.MULTIPLY);
                }
                break;
            }
        }
        // Not consuming the event lets click listeners still fire.
        return false;
    }
}
