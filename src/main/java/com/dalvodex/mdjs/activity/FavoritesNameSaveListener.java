package com.dalvodex.mdjs.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;

import com.dalvodex.mdjs.R;

/**
 * Confirms the favourite name: a non-empty name is returned to the caller along with the
 * activity's cost, multiplier and multi factor, while an empty one shakes the field and keeps the
 * screen open.
 */
final class FavoritesNameSaveListener implements View.OnClickListener {
    final FavoritesNameActivity activity;
    final EditText nameField;

    FavoritesNameSaveListener(FavoritesNameActivity activity, EditText nameField) {
        this.activity = activity;
        this.nameField = nameField;
    }

    public void onClick(View view) {
        String couponName = this.nameField.getText().toString();
        // TextUtils.isEmpty rejects only a zero-length string, so a name made only of spaces is
        // accepted.
        if(!TextUtils.isEmpty(couponName)) {
            Intent intent = new Intent();
            intent.putExtra("name", this.nameField.getText().toString());
            intent.putExtra("cost", this.activity.cost);
            intent.putExtra("multiplier", this.activity.multiplier);
            intent.putExtra("multiFactor", this.activity.multiFactor);
            // Result code -1 is RESULT_OK, which tells the caller the extras hold a chosen name.
            this.activity.setResult(-1, intent);
            this.activity.finish();
            return;
        }

        Animation shake = AnimationUtils.loadAnimation(this.activity, R.anim.shake);
        this.nameField.startAnimation(shake);
    }
}
