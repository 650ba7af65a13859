/*
 * A text view with no behavior of its own; each of its three constructors passes its arguments
 * straight to the matching AppCompatTextView constructor.
 */
package com.welrovan.theme.store.progress;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatTextView;

/** The text that a detail screen shows while it loads. */
public class ColorLoadingTextView extends AppCompatTextView {
    public ColorLoadingTextView(Context context) {
        super(context);
    }

    /**
     * Layout inflation calls this form, with the attributes from the XML.
     */
    public ColorLoadingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ColorLoadingTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
