/*
 * Builds a themed dialog from the dialog_loading layout, whose image runs an endlessly repeating
 * fade and whose subtitle shows an optional message. The animation is created once per fragment,
 * then rewound and restarted on each onCreateDialog. It is cancelled in onDismiss so it stops once
 * the dialog goes.
 */
package com.dalvodex.mdjs.dialog;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvodex.mdjs.R;
import com.dalvodex.mdjs.util.helpers.TypefaceCache;
import com.dalvodex.mdjs.util.helpers.ViewUtils;

@SuppressLint({"ValidFragment", "InflateParams"})
public final class LoadingDialogFragment extends DialogFragment {
    
    private Animation animation;
    // Defaults to empty, so the no-argument and recreated fragments keep the layout's subtitle
    // text.
    private String message = "";
    
    public LoadingDialogFragment() {}
    
    public LoadingDialogFragment(String message) {
        this.message = message;
    }
    
    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(),
            R.style.AppThemeNoTitleDialog);
        
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_loading, null);
        // Sets minimums of 80% of screen width and 30% of screen height, truncated; for example,
        // 1080 by 1920 gives 864 by 576.
        view.setMinimumWidth((int) (ViewUtils.getScreenWidth(getActivity()) * 0.8f));
        view.setMinimumHeight((int) (ViewUtils.getScreenHeight(getActivity()) * 0.3f));
        ImageView imageView = (ImageView) view.findViewById(R.id.image);
        // ViewGroup still draws a child that carries a running animation, so the image shows
        // through the fade despite being invisible.
        imageView.setVisibility(View.INVISIBLE);
        
        if (animation == null) {
            animation = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_in);
            // INFINITE with REVERSE plays fade_in forward, then backward, over and over until it
            // is cancelled.
            animation.setRepeatCount(Animation.INFINITE);
            animation.setRepeatMode(Animation.REVERSE);
        }
        
        // Rewinds the reused animation so that a later onCreateDialog starts it from the
        // beginning.
        animation.reset();
        imageView.startAnimation(animation);
        
        TextView subtitle = (TextView) view.findViewById(R.id.subtitle);
        subtitle.setTypeface(TypefaceCache.get(getActivity(), "fonts/RobotoCondensed-Light.ttf"));
        // equalsIgnoreCase("") is only an emptiness test here; an empty message leaves the
        // layout's own text in place.
        if (!message.equalsIgnoreCase("")) {
            subtitle.setText(message);
        }
        
        builder.setView(view);
        
        return builder.create();
    }
    
    @Override
    public final void onDismiss(DialogInterface dialog) {
        if (animation != null) {
            animation.cancel();
        }
        super.onDismiss(dialog);
    }
}
