/*
 * Replaces the standard password masking with a MaskedCharSequence wrapper around the source text,
 * so the field shows the first two characters and stars the rest.
 */
package com.dalvodex.mdjs.activity;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

public final class PasswordMaskTransformation extends PasswordTransformationMethod {

    final RegisterFinalStepThreeActivity activity;

    public PasswordMaskTransformation(RegisterFinalStepThreeActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        return new MaskedCharSequence(this, source);
    }
}
