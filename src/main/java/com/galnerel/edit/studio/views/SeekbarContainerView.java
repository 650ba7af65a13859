package com.galnerel.edit.studio.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import databinding.LibSeekbarContainerBinding;

/**
 * One labelled slider of the icon studio's edit sheets (layout/lib_seekbar_container): type names
 * the setting it edits, binding holds its slider, icons and texts once the sheet has bound them.
 */
public class SeekbarContainerView extends FrameLayout {
    public String type;
    public LibSeekbarContainerBinding binding;

    public SeekbarContainerView(Context context) {
        super(context);
    }

    public SeekbarContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SeekbarContainerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The slider's progress saved for this row; -1 while nothing is saved. */
    public int savedProgress = -1;
}
