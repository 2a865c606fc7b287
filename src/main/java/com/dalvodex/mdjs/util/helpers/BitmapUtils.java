package com.dalvodex.mdjs.util.helpers;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

public final class BitmapUtils {

    /**
     * Draws the bitmap with rounded corners.
     *
     * @param bitmap the bitmap to round
     * @param pixels the corner radius in pixels; a radius of at least half the size gives a circle
     *               (or an ellipse for a non-square bitmap)
     * @return a new bitmap of the same size with transparent corners
     */
    public static Bitmap getRoundedBitmap(Bitmap bitmap, int pixels) {
        // The output is always ARGB_8888 whatever the source config is, because the corners must
        // hold transparent pixels.
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        final RectF rectF = new RectF(rect);

        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        // SRC_IN only reads the alpha of this mask, so any opaque colour would do.
        paint.setColor(Color.BLACK);
        canvas.drawRoundRect(rectF, pixels, pixels, paint);

        // Only the pixels inside the rounded shape drawn above are kept.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // Source and destination rects are the same, so the bitmap is copied one to one with no
        // scaling.
        canvas.drawBitmap(bitmap, rect, rect, paint);

        return output;
    }
}
