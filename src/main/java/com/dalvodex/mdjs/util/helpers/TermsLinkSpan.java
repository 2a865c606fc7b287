/*
 * Clickable span for the terms and privacy titles in a text. Clicking copies the matching bundled
 * PDF into the Download folder on external storage and asks the system to open it as a PDF.
 */
package com.dalvodex.mdjs.util.helpers;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;

import com.dalvodex.mdjs.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class TermsLinkSpan extends ClickableSpan {

    Context context;
    String linkText;

    /**
     * Private constructor: spans are made only through addClickableText, which uses the appended
     * text itself as linkText.
     */
    private TermsLinkSpan(Context _context, String _linkText){
        context = _context;
        linkText = _linkText;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setUnderlineText(true);
        ds.setColor(Color.BLUE);
    }
    @Override
    public void onClick(View widget) {
        // The PDF is chosen by exact text match, so a span whose text equals neither title does
        // nothing on click.
        if (linkText.equals("Conditions Générales de Vente du Site")) {
            viewPDF("terms_and_conditions.pdf", context.getString(R.string.terms_settings));
        } else if (linkText.equals("Charte des Données Personnelles")) {
            viewPDF("privacy_policy.pdf", context.getString(R.string.privacy_settings));
        }
    }

    /**
     * startIndex should be the builder's length before the append. The span runs from it to the
     * new end, so a smaller value also covers earlier text.
     */
    public static void addClickableText(Context mContext, SpannableStringBuilder ssb, int startIndex, String str) {
        ssb.append(str);
        ssb.setSpan(new TermsLinkSpan(mContext, str), startIndex, ssb.length(), SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public void viewPDF(String assetPath, String pathDir){

        AssetManager assetManager = context.getAssets();
        String root = Environment.getExternalStorageDirectory().toString();
        File myDir = new File(root + "/Download");
        myDir.mkdir();

        // The copy is named after a localized settings string, so the file name follows the app
        // language.
        File file = new File (myDir, pathDir);

        try {
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // A failed copy is only logged, and the view intent below is still sent.
        try{
            InputStream in = assetManager.open("policy/" + assetPath);
            OutputStream out = new FileOutputStream(root+"/Download/"+pathDir);

            copyStream(in, out);
            in.close();
            out.flush();
            out.close();
        }catch (Exception e){
            Log.e("tag", e.getMessage());
        }

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(file), "application/pdf");
        context.startActivity(intent);
    }

    /**
     * Copies in 1 KB chunks until read returns -1. It closes neither stream; the caller does that.
     */
    private static void copyStream(InputStream in, OutputStream out) throws IOException {
        final byte[] buffer = new byte[1024];
        int read = in.read(buffer);

        while(read != -1){
            out.write(buffer, 0, read);
            read = in.read(buffer);
        }
    }
}
