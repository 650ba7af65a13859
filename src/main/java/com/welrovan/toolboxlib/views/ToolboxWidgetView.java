package com.welrovan.toolboxlib.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Base of the toolbox screen's widget cards (weather and the like): a frame that holds the card's layout. */
public class ToolboxWidgetView extends FrameLayout {
    public ToolboxWidgetView(Context context) {
        this(context, null);
    }

    public ToolboxWidgetView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ToolboxWidgetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
