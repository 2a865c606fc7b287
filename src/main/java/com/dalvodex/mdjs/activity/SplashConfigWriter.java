/*
 * Thread that writes a configuration string to a private file in the app's internal storage, away
 * from the caller's thread.
 */
package com.dalvodex.mdjs.activity;

import android.content.Context;

import java.io.FileOutputStream;
import java.io.IOException;

import com.dalvodex.mdjs.util.helpers.Logger;

final class SplashConfigWriter extends Thread {
    private final SplashActivity activity;
    private final String content;
    private final String fileName;

    SplashConfigWriter( SplashActivity activity_, String content_, String fileName_ ) {
        activity = activity_;
        content = content_;
        fileName = fileName_;
    }

    @Override
    public void run() {
        FileOutputStream outputStream = null;
        Logger.error( SplashActivity.logTag, "Writing configuration to file....:" + content );

        try {
            // MODE_PRIVATE without MODE_APPEND replaces any existing file of the same name, so
            // each run leaves only the latest content.
            outputStream = activity.openFileOutput( fileName, Context.MODE_PRIVATE );
            // getBytes uses the platform default charset, which is UTF-8 on Android.
            outputStream.write( content.getBytes() );
        } catch ( Exception exception ) {
            Logger.error( "Exception on Walkthrough", exception.toString() );
            exception.printStackTrace();
        } finally {
            // The stream is null when openFileOutput itself threw, and then there is nothing to
            // close.
            if( outputStream != null ) {
                try {
                    outputStream.close();
                } catch ( IOException e ) {
                    e.printStackTrace();
                }
            }
        }
    }
}
