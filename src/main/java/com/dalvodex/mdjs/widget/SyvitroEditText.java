package com.dalvodex.mdjs.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

/**
 * Input field used for the PIN entry. It wraps an EditText built from the same layout attributes
 * (input type, hint, text size...) and hands its content back as a plain String.
 */
public class SyvitroEditText extends FrameLayout {

    private EditText editText;

    public SyvitroEditText(Context context) {
        // Chains to the two-argument constructor with null attrs, which gives a field with default
        // settings.
        this(context, null);
    }

    public SyvitroEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The inner field gets the same attrs as the wrapper, so settings made in XML apply to
        // both views.
        editText = new EditText(context, attrs);
        // The wrapper keeps the id for findViewById; background and padding are drawn by the inner
        // field only, so they are cleared here.
        editText.setId(View.NO_ID);
        setBackground(null);
        setPadding(0, 0, 0, 0);
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * @return the text typed so far, never null
     */
    public String getText() {
        return editText.getText().toString();
    }
}
