/*
 * Reads a whole asset file into a UTF-8 string, returning null and printing the stack trace on I/O
 * failure.
 */
package com.dalvodex.mdjs.util.helpers;

import android.content.Context;
import android.support.annotation.Nullable;

import java.io.IOException;
import java.io.InputStream;

public class AssetLoader {

    private static final String TAG = "c";

    @Nullable
    public static String loadFileFromAsset(Context context, String path) {
        Logger.debug(TAG, "loadFileFromAsset");

        try {
            InputStream is = context.getAssets().open(path);

            // The buffer is sized from available(), and a single read call is expected to fill it.
            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            return new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
    }
}
