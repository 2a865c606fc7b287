/*
 * Shows an informational withdraw screen. The back button finishes it, and the login button opens
 * ActivityWithdrawUploadDocsForm. onCreate sets the window to pan above the soft keyboard before
 * inflating the layout and keeps a reference to the login text view; the other lifecycle callbacks
 * only log.
 */
package com.dalvodex.mdjs.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.dalvodex.mdjs.R;
import com.dalvodex.mdjs.util.helpers.Logger;

public class ActivityWithdrawCheckAvailability extends FragmentActivity
{
    /* CLASS ATTRIBUTES */
    /**
     * log
     */
    private static final String logTag = ActivityWithdrawCheckAvailability.class.getSimpleName();

    /* INSTANCE ATTRIBUTES */
    /**
     * views
     */
    TextView loginTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        /**
         * @info
         * window pans so the focused input stays visible above the keyboard
         */
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        /**
         * view, layout
         */
        setContentView(R.layout.activity_withdraw_info);

        /**
         * views
         */
        loginTextView = (TextView) findViewById(R.id.txtv_login);
    }

    @Override
    protected void onStart()
    {
        super.onStart();
        Logger.d(logTag, "onStart");
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        Logger.d(logTag, "onResume");
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        Logger.d(logTag, "onPause");
    }

    @Override
    protected void onStop()
    {
        super.onStop();
        Logger.d(logTag, "onStop");
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        Logger.d(logTag, "onDestroy");
    }

    /**
     * ************************************************************************
     * Back Button, click
     */
    public void onBtnBackClicked(View v)
    {
        // Finishing returns to the screen that opened this one.
        finish();
    }

    /**
     * ************************************************************************
     * Login Button, click
     */
    public void onBtnLoginClicked(View v)
    {
        // Opens the document upload form without finishing this screen, so going back from the
        // form returns here.
        ActivityWithdrawUploadDocsForm.show(this);
    }

    public static void show(Context context)
    {
        // Explicit intent with no extras, so this screen needs no input from its caller.
        Intent intent = new Intent(context, ActivityWithdrawCheckAvailability.class);
        context.startActivity(intent);
    }
}
