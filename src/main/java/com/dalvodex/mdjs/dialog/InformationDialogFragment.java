/*
 * Builds a themed alert dialog from the dialog_information layout with an optional title, an
 * optional subtitle and up to two buttons. Texts and buttons come from the constructor, and
 * onCreateDialog hides each view whose text is empty or whose button is null. The package-private
 * listener and button fields are read by CancelClickListener and OkClickListener, which dismiss
 * the dialog and then report the button's action.
 */
package com.dalvodex.mdjs.dialog;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dalvodex.mdjs.R;
import com.dalvodex.mdjs.util.helpers.TypefaceCache;
import com.dalvodex.mdjs.util.helpers.ViewUtils;

@SuppressLint({"ValidFragment", "InflateParams"})
public final class InformationDialogFragment extends DialogFragment {
    
    private String title, subtitle;
    DialogActionListener listener;
    DialogButton cancelButton, okButton;
    
    // The framework uses this constructor when it recreates the fragment. Every field stays null,
    // so the recreated dialog shows no title, subtitle or buttons, and no click listener is
    // attached.
    public InformationDialogFragment() {}
    
    public InformationDialogFragment(DialogActionListener listener, String title, String subtitle,
        DialogButton cancelButton, DialogButton okButton) {
        this.listener = listener;
        this.title = title;
        this.subtitle = subtitle;
        this.cancelButton = cancelButton;
        this.okButton = okButton;
    }
    
    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(),
            R.style.AppThemeNoTitleDialog);
        
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_information,
            null);
        // The minimum width is 80% of what ViewUtils.getScreenWidth returns, truncated by the int
        // cast: 1080 gives 864, and 1081 gives 864 as well.
        view.setMinimumWidth((int) (ViewUtils.getScreenWidth(getActivity()) * 0.8f));
        boolean removeCenter = false;
        
        TextView titleTextView = (TextView) view.findViewById(R.id.title);
        // TextUtils.isEmpty covers both null and "", so either one hides the title with GONE and
        // frees its space.
        if (!TextUtils.isEmpty(title)) {
            titleTextView.setTypeface(
                TypefaceCache.get(getActivity(), "fonts/RobotoCondensed-Light.ttf"));
            titleTextView.setText(title);
        } else {
            titleTextView.setVisibility(View.GONE);
        }

        TextView subtitleTextView = (TextView) view.findViewById(R.id.subtitle);
        if (!TextUtils.isEmpty(subtitle)) {
            subtitleTextView.setTypeface(
                TypefaceCache.get(getActivity(), "fonts/RobotoCondensed-Light.ttf"));
            subtitleTextView.setText(subtitle);
        } else {
            subtitleTextView.setVisibility(View.GONE);
        }
        
        TextView btn = (TextView) view.findViewById(R.id.cancel);
        // A button view is shown only when its DialogButton exists, and only then gets the click
        // listener that reads that same field.
        if (cancelButton != null) {
            btn.setTypeface(TypefaceCache.get(getActivity(), "fonts/RobotoCondensed-Light.ttf"));
            btn.setText(cancelButton.text);
            btn.setOnClickListener(new CancelClickListener(this));
        } else {
            removeCenter = true;
            btn.setVisibility(View.GONE);
        }
        
        btn = (TextView) view.findViewById(R.id.ok);
        if (okButton != null) {
            btn.setTypeface(TypefaceCache.get(getActivity(), "fonts/RobotoCondensed-Light.ttf"));
            btn.setText(okButton.text);
            btn.setOnClickListener(new OkClickListener(this));
        } else {
            removeCenter = true;
            btn.setVisibility(View.GONE);
        }
        
        // The center view is hidden whenever fewer than two buttons show, as in the single-OK
        // dialogs built by DialogUtils.
        if (removeCenter) {
            view.findViewById(R.id.center).setVisibility(View.GONE);
        }
        
        builder.setView(view);
        
        return builder.create();
    }
}
