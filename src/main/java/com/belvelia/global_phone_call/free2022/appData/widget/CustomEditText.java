package com.belvelia.global_phone_call.free2022.appData.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The search field above the country and contact pickers, which filter their lists on every
 * change of its text. It is a plain text box; the layouts make it one line.
 */
public class CustomEditText extends AppCompatEditText {

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
