/*
 * Collects three document photos (front side, back side and RIB) from the camera and sends them as
 * a hand-built multipart/form-data body. Each scan button calls captureImage with request code
 * 101, 102 or 103 and a "file-N" prefix. captureImage checks the camera permission, creates a temp
 * file whose path goes into imagePath, and launches the camera. onActivityResult shows the file
 * name in the matching result view and stores the Base64 JPEG under "file-1" to "file-3" in
 * imagesByName. onBtnSendClicked needs all three entries before it builds the body and hands it,
 * with its boundary, to RequestManager.
 */
package com.dalvodex.mdjs.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.util.Base64;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.dalvodex.mdjs.R;
import com.dalvodex.mdjs.core.io.RequestManager;
import com.dalvodex.mdjs.util.helpers.Logger;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

import org.json.JSONObject;

public class ActivityWithdrawUploadDocsForm extends FragmentActivity
{

    private static final String TAG = ActivityWithdrawLogin.class.getSimpleName();
    TextView frontSideResult, backSideResult, ribResult, sendButton;
    String imagePath;
    ArrayList<String> fileNames;
    /**
     * Keys run from "file-1" to "file-3" and values are Base64 JPEG text. Scanning the same side
     * again replaces its entry, so the size counts distinct sides scanned.
     */
    HashMap<String, String> imagesByName = new HashMap<String, String>();


    private JSONObject requestJson;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        setContentView(R.layout.activity_upload_docs_form);

        sendButton = (TextView) findViewById(R.id.option_send);
        frontSideResult = (TextView) findViewById(R.id.txtv_results_front_side);
        backSideResult = (TextView) findViewById(R.id.txtv_results_back_side);
        ribResult = (TextView) findViewById(R.id.txtv_results_rib);

        requestJson = new JSONObject();
        fileNames = new ArrayList<String>();

    }

    @Override
    protected void onStart()
    {
        super.onStart();
        Logger.debug(TAG, "onStart");
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        Logger.debug(TAG, "onResume");
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        Logger.debug(TAG, "onPause");
    }

    @Override
    protected void onStop()
    {
        super.onStop();
        Logger.debug(TAG, "onStop");
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        Logger.debug(TAG, "onDestroy");
    }

    public void onBtnScanFrontSideClicked(View view)
    {
        String fileName = "file-1";
        captureImage(101, fileName);
    }

    public void onBtnScanBackSideClicked(View view)
    {
        String fileName = "file-2";
        captureImage(102, fileName);
    }

    public void onBtnScanRIBClicked(View view)
    {
        String fileName = "file-3";
        captureImage(103, fileName);
    }

    /**
     * The request code is also used as the permission request code. When the permission is
     * missing, the method asks for it and returns without starting the camera, so the scan has to
     * be pressed again once the permission is granted.
     */
    private void captureImage(int requestCode, String type)
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {
                String[] permission = {Manifest.permission.CAMERA};
                requestPermissions(permission, requestCode);
                return;
            }
        }

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // A null resolve means no app can take pictures, and nothing happens.
        if (intent.resolveActivity(getPackageManager()) != null) {
            File imageFile = null;
            try {
                imageFile = createImageFile(type);
            } catch (IOException e) {
                // not handling just yet
            }

            // The camera starts only if the temp file was created. The intent carries no output
            // location, so the camera returns just a thumbnail bitmap in the "data" extra, and the
            // temp file only supplies the name shown on screen.
            if (imageFile != null) {
                startActivityForResult(intent, requestCode);
            }
        }
    }

    private File createImageFile(String type) throws IOException
    {
        final File storage = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // createTempFile inserts random digits between prefix and suffix, giving for example
        // "file-1" + digits + ".jpeg" in the app's external Pictures folder. imagePath keeps only
        // the latest path, and onActivityResult reads it from there.
        final File image = File.createTempFile(type, ".jpeg", storage);

        // saveFile the file path, used by the intent
        imagePath = image.getAbsolutePath();
        return image;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        if (resultCode == RESULT_OK && requestCode == 101 || requestCode == 102 || requestCode == 103) {
            if (data != null && data.getExtras() != null) {
                // Splitting on "Pictures/" leaves the file name at index 1. substring(6) drops the
                // six-character "file-N" prefix, so "file-1123.jpeg" is shown as "123.jpeg".
                String[] fileNameSplit = imagePath.split(Environment.DIRECTORY_PICTURES + "/");
                switch (requestCode) {
                    case 101:
                        frontSideResult.setText(fileNameSplit[1].substring(6));
                        break;
                    case 102:
                        backSideResult.setText(fileNameSplit[1].substring(6));
                        break;
                    case 103:
                        ribResult.setText(fileNameSplit[1].substring(6));
                        break;
                }

                // The thumbnail is recompressed as JPEG at quality 100 and encoded with
                // Base64.DEFAULT, which wraps the text into lines.
                final Bitmap imageBitmap = (Bitmap) data.getExtras().get("data");
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                imageBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                String encodedImage = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
                // Subtracting 100 maps request codes 101 to 103 back to the keys "file-1" to
                // "file-3".
                imagesByName.put("file-" + (requestCode - 100), encodedImage);
            }
        }
    }

    public static void show(Context context)
    {
        Intent intent = new Intent(context, ActivityWithdrawUploadDocsForm.class);
        context.startActivity(intent);
    }

    /**
     * 64 characters: '-', '_', the digits, and lower- and upper-case letters.
     */
    private static final char[] BOUNDARY_CHARS = "-_1234567890abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();

    /**
     * Returns boundary used to interleave parts of a multipart HTTP request body.
     */
    protected String generateBoundary()
    {
        final StringBuilder buf = new StringBuilder();
        final Random        rand = new Random();
        final int           count = rand.nextInt(11) + 30;         // a random size from 30 to 40
        for (int i = 0; i < count; i++) {
            // Each position is picked uniformly from the 64 allowed characters.
            buf.append(BOUNDARY_CHARS[rand.nextInt(BOUNDARY_CHARS.length)]);
        }
        return buf.toString();
    }

    /**
     * onclick event for back button
     * @param view
     */
    public void onBtnBackClicked(View view)
    {
        this.finish();
    }

    /**
     * onclick event for send button
     * @param view
     */
    public void onBtnSendClicked(View view)
    {
        String boundary = generateBoundary();

        StringBuilder outputString = new StringBuilder();

        // Because the only keys are "file-1" to "file-3", a size of three means all three sides
        // have been scanned.
        if (imagesByName.size() < 3) {
            Toast.makeText(this, "Please select the required images first.", Toast.LENGTH_SHORT).show();
            return;
        }
        // HashMap iteration order is not fixed, so the parts may come out in any order; each part
        // is identified by its name field.
        for (String name: imagesByName.keySet()) {
            outputString.append("--" + boundary + "\r\n");
            // For "file-2", substring(5) gives "2", so the header carries name "file-2" and
            // filename "file2.jpeg".
            outputString.append("Content-Disposition: form-data; name=\"" + name + "\"; filename=\"file" + name.substring(5) + ".jpeg\"\r\n");
            outputString.append("Content-Type: image/jpeg\r\n\r\n");
            outputString.append(imagesByName.get(name) + "\r\n");
        }
        // The final delimiter adds a trailing "--" to the boundary to close the body.
        outputString.append("--" + boundary + "--\r\n");

        // send a post request with this String
        RequestManager.getInstance(this).uploadDocuments(outputString.toString(), boundary);

        Logger.debug("BOUNDARY", outputString.toString());
    }
}
