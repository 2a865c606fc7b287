package com.dalvodex.mdjs.util.helpers;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.net.URLConnection;

/**
 * Hands a file or a text to other apps through the system share sheet.
 */
public final class ShareUtils
{
    /**
     * Shares a stored file (e.g. the bank-transfer receipt); its type comes from the file name.
     */
    public static void shareImage(Context context, File file)
    {
        String type = URLConnection.guessContentTypeFromName(file.getName());
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(type != null ? type : "*/*");
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
        // A null title gives the chooser the system's default heading.
        context.startActivity(Intent.createChooser(intent, null));
    }

    /**
     * Shares a plain text under the given chooser title.
     */
    public static void shareTextInformation(Context context, String chooserTitle, String text)
    {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        context.startActivity(Intent.createChooser(intent, chooserTitle));
    }
}
