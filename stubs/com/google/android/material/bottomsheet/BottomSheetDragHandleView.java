// Stand-in for a class of Material Components newer than 1.6.0 (the newest Material whose resources
// Debian's aapt can read, so the one in pom.xml). Only the members that the program calls.
package com.google.android.material.bottomsheet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.accessibility.AccessibilityViewCommand;

/** The drag handle on top of a bottom sheet; its accessibility action expands or collapses the sheet. */
public class BottomSheetDragHandleView extends AppCompatImageView {
    public BottomSheetDragHandleView(Context context) {
        super(context);
    }

    public BottomSheetDragHandleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The handle's accessibility action: a collapsed sheet is expanded, an expanded one collapsed.
     * Answers false when the handle is in no bottom sheet.
     */
    public static boolean a(BottomSheetDragHandleView handle, View view, AccessibilityViewCommand.CommandArguments arguments) {
        BottomSheetBehavior<?> behavior = null;
        View child = handle;
        for (ViewParent p = handle.getParent(); p instanceof View && behavior == null; p = p.getParent()) {
            ViewGroup.LayoutParams lp = child.getLayoutParams();
            if (lp instanceof CoordinatorLayout.LayoutParams
                    && ((CoordinatorLayout.LayoutParams) lp).getBehavior() instanceof BottomSheetBehavior) {
                behavior = (BottomSheetBehavior<?>) ((CoordinatorLayout.LayoutParams) lp).getBehavior();
            }
            child = (View) p;
        }
        if (behavior == null) {
            return false;
        }
        behavior.setState(behavior.getState() == BottomSheetBehavior.STATE_EXPANDED
                ? BottomSheetBehavior.STATE_COLLAPSED : BottomSheetBehavior.STATE_EXPANDED);
        return true;
    }
}
