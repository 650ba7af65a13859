package com.model.s.launcher;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** The "remove" target at the top of the screen while an item is dragged. */
public class DeleteDropTarget extends TextView implements DropTarget {
    public DeleteDropTarget(Context context) {
        this(context, null);
    }

    public DeleteDropTarget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
