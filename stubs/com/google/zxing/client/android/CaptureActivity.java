// Stand-in for the barcode scanner screen library: only what this app calls.
package com.google.zxing.client.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvodex.mdjs.activity.ScannedTicketDetailsActivity;

/**
 * Ticket scanner without a camera. The "scanned" text is the Java system property
 * stubs.scanner.text when set, otherwise what is typed into the field and confirmed with OK.
 * As after a real scan, the ticket details screen is opened with the barcode and this screen
 * closes.
 */
public class CaptureActivity extends Activity {

    public static final String SCANNER_TEXT_PROPERTY = "stubs.scanner.text";
    public static final String EXTRA_TITLE = "capture_title";
    /** The boolean given to show(); the app only ever passes false and nothing here reads it. */
    public static final String EXTRA_FLAG = "capture_flag";

    private EditText input;

    public static void show(Context context, String title, boolean flag) {
        Intent intent = new Intent(context, CaptureActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_FLAG, flag);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra(EXTRA_TITLE);
        if (title != null) {
            setTitle(title);
        }

        String preset = System.getProperty(SCANNER_TEXT_PROPERTY);
        if (preset != null && !preset.trim().isEmpty()) {
            onScanned(preset);
            return;
        }

        int pad = Math.round(16 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);

        TextView heading = new TextView(this);
        heading.setText(title != null ? title : "Scan");
        root.addView(heading);

        input = new EditText(this);
        input.setSingleLine(true);
        input.setInputType(InputType.TYPE_CLASS_TEXT);
        input.setHint("Barcode");
        root.addView(input, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        Button ok = new Button(this);
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = input.getText().toString();
                if (!text.trim().isEmpty()) {
                    onScanned(text);
                }
            }
        });
        root.addView(ok);

        setContentView(root);
    }

    /** Hands the scanned text on like a successful scan: strips white space, opens the ticket details. */
    void onScanned(String text) {
        String barcode = text.replaceAll("\\s+", "");
        ScannedTicketDetailsActivity.show(this, barcode);
        finish();
    }
}
