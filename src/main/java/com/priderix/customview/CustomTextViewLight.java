/*
 * A TextView that applies the fonts/ROBOTO-LIGHT.TTF asset in every constructor, so layouts and
 * code get the same look. It uses the same cached asset path as CustomEditTextLight, so both
 * classes share one Typeface object.
 */
package com.priderix.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class CustomTextViewLight extends TextView {

    private static final String asset = "fonts/ROBOTO-LIGHT.TTF";

    public CustomTextViewLight(Context context) {
        super(context);
        setCustomFont(context, asset);
    }

    public CustomTextViewLight(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCustomFont(context, asset);
    }

    public CustomTextViewLight(Context context, AttributeSet attrs, int style) {
        super(context, attrs, style);
        setCustomFont(context, asset);
    }

    /**
     * Always reports true; a missing asset shows up only as a null typeface and a log entry.
     */
    public boolean setCustomFont(Context context, String fontPath) {
        setTypeface(TextTypeFace.get(context, fontPath));
        return true;
    }
}
