/*
 * A TextView that applies the fonts/Roboto-Bold.ttf asset from every constructor, covering both
 * code and XML inflation. The Typeface is fetched through TextTypeFace, so all instances share one
 * loaded copy.
 */
package com.priderix.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class CustomTextViewBold extends TextView {

    private static final String asset = "fonts/Roboto-Bold.ttf";

    public CustomTextViewBold(Context context) {
        super(context);
        setCustomFont(context, asset);
    }

    public CustomTextViewBold(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCustomFont(context, asset);
    }

    public CustomTextViewBold(Context context, AttributeSet attrs, int style) {
        super(context, attrs, style);
        setCustomFont(context, asset);
    }

    /**
     * The result is always true, even when the cache lookup failed and returned null.
     */
    public boolean setCustomFont(Context context, String fontPath) {
        setTypeface(TextTypeFace.get(context, fontPath));
        return true;
    }
}
