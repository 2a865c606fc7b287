/*
 * Captures the shared text when constructed; encodeAsBitmap then asks ZXing's MultiFormatWriter
 * for a QR BitMatrix of the requested size. It copies that matrix into an ARGB_8888 Bitmap, black
 * for set modules and white otherwise. Problems with the text or size surface only as a
 * WriterException from encodeAsBitmap, not from the constructor.
 */
package com.dalvodex.mdjs.core.util.qr;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.EnumMap;
import java.util.Map;

/**
 * Encodes the text of an ACTION_SEND intent (EXTRA_TEXT) as a square QR code bitmap.
 */
public final class QRCodeEncoder {

    private static final int WHITE = 0xFFFFFFFF;
    private static final int BLACK = 0xFF000000;

    private final String contents;
    private final int dimension;

    /**
     * useVCard only matters for contact intents, which this encoder does not handle.
     */
    public QRCodeEncoder(Context context, Intent intent, int dimension, boolean useVCard) {
        this.dimension = dimension;
        String text = null;
        // Any other action, or a null intent, leaves contents null, which encodeAsBitmap rejects.
        if (intent != null && Intent.ACTION_SEND.equals(intent.getAction())) {
            text = intent.getStringExtra(Intent.EXTRA_TEXT);
        }
        this.contents = text;
    }

    public Bitmap encodeAsBitmap() throws WriterException {
        if (contents == null || contents.isEmpty()) {
            throw new WriterException("No text to encode");
        }
        if (dimension <= 0) {
            throw new WriterException("Invalid dimension: " + dimension);
        }

        Map<EncodeHintType, Object> hints = new EnumMap<EncodeHintType, Object>(EncodeHintType.class);
        // Only text with a character above 0xFF gets an explicit UTF-8 hint; other text gets no
        // charset hint, so the writer's default applies.
        String encoding = guessAppropriateEncoding(contents);
        if (encoding != null) {
            hints.put(EncodeHintType.CHARACTER_SET, encoding);
        }

        BitMatrix result;
        try {
            result = new MultiFormatWriter().encode(contents, BarcodeFormat.QR_CODE, dimension, dimension, hints);
        } catch (IllegalArgumentException e) {
            // Unsupported input is reported the same way as any other encoding failure.
            throw new WriterException(e);
        }

        // Uses the matrix's own size rather than dimension, because the writer can return a matrix
        // larger than requested when the code needs more room.
        int width = result.getWidth();
        int height = result.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            // Row-major layout: pixel (x, y) sits at y * width + x, so x = 3, y = 2 in a 100-wide
            // matrix lands at 203, matching the stride of width passed to setPixels.
            int offset = y * width;
            for (int x = 0; x < width; x++) {
                pixels[offset + x] = result.get(x, y) ? BLACK : WHITE;
            }
        }

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /**
     * UTF-8 when the text holds a character outside ISO-8859-1, otherwise null (the QR default).
     */
    private static String guessAppropriateEncoding(CharSequence contents) {
        for (int i = 0; i < contents.length(); i++) {
            if (contents.charAt(i) > 0xFF) {
                return "UTF-8";
            }
        }
        return null;
    }
}
