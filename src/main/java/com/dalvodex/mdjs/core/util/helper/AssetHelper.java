/*
 * Reads files bundled in the application's assets. It can return a whole file decoded as UTF-8
 * text, or only check that a path can be opened. Both methods are static and keep no state, and
 * they return null or false on IO failures instead of throwing.
 */
package com.dalvodex.mdjs.core.util.helper;

import android.content.Context;
import android.content.res.AssetManager;

import com.dalvodex.mdjs.util.helpers.Logger;

import java.io.IOException;
import java.io.InputStream;

public class AssetHelper {
    
    private static final String TAG = AssetHelper.class.getSimpleName();
	
    public static String loadFileFromAsset(Context context, String fileName) {
        try {
            AssetManager assetManager = context.getAssets();

            InputStream is = assetManager.open(fileName);

            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            // For an empty asset, size is 0 and the result is an empty string rather than null.
            String content = new String(buffer, "UTF-8");
            // Logs the entire file content at debug level.
            Logger.debug(TAG, "Content for file: "+fileName+" is: "+content);
            
            return content;

        }
        catch (IOException ex) {
            ex.printStackTrace();
            // Callers get null for a missing or unreadable asset and must check for it.
            return null;
        }
    }
	
    public static boolean assetExists(Context context, String path) {
        AssetManager assets = context.getResources().getAssets();
        try {
        	// Opening the asset is the existence test: open throws IOException when the path is
        	// not found, which maps to false.
        	InputStream is = assets.open(path);
            if(is != null) {
                try {
                    is.close();
                }
                catch (IOException ignored) {
                    // the asset was opened, so it exists
                }
            }
            return true;
        }
        catch (IOException e) {
            return false;
        }
    }
}
