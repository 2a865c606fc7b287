/*
 * Shows the success layout and wires its wallet button to a WalletButtonClickListener built with
 * this activity; show starts the screen from any context.
 */
package com.dalvodex.mdjs.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.dalvodex.mdjs.R;

/**
 * Shown when the withdrawal documents were uploaded; its only action leads to the wallet.
 */
public class ActivityUploadDocsSuccess extends FragmentActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_docs_success);
        findViewById(R.id.txtv_wallet).setOnClickListener(new WalletButtonClickListener(this));
    }

    public static void show(Context context)
    {
        Intent intent = new Intent(context, ActivityUploadDocsSuccess.class);
        // Starting an activity from a non-activity context, such as the application or a service,
        // needs FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
        if (!(context instanceof Activity))
        {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
