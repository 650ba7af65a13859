package com.model.s.launcher.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * The quick-action menu of a desktop item: a pop-up over the long-pressed view listing its
 * actions; a tap on one closes the menu and hands its id to the listener.
 */
public class QuickAction {
    /** Told which action of the menu was picked, for which view, with the action's extra data. */
    public interface onActionListener {
        void onActionClick(View view, int action, Object extra);
    }

    private final View mAnchor;
    private final onActionListener mListener;
    private final LinearLayout mItems;
    private final PopupWindow mPopup;

    public QuickAction(Context context, View anchor, onActionListener listener) {
        mAnchor = anchor;
        mListener = listener;
        mItems = new LinearLayout(context);
        mItems.setOrientation(LinearLayout.VERTICAL);
        mItems.setBackgroundColor(Color.WHITE);
        mPopup = new PopupWindow(mItems, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Not focusable, so the press that opened it goes on carrying the item; a touch outside closes it.
        mPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopup.setOutsideTouchable(true);
    }

    /** Adds a row; a tap on it closes the menu and hands action to the listener. */
    public QuickAction addItem(final int action, int labelRes) {
        TextView row = new TextView(mItems.getContext());
        row.setText(labelRes);
        row.setTextColor(Color.BLACK);
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        int pad = (int) (12 * mItems.getResources().getDisplayMetrics().density);
        row.setPadding(2 * pad, pad, 2 * pad, pad);
        row.setOnClickListener(v -> {
            dismiss();
            mListener.onActionClick(mAnchor, action, null);
        });
        mItems.addView(row);
        return this;
    }

    /** Shows the menu above the view, or below it when there is no room above. */
    public void show() {
        mItems.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int[] loc = new int[2];
        mAnchor.getLocationInWindow(loc);
        int y = loc[1] - mItems.getMeasuredHeight();
        if (y < 0) y = loc[1] + mAnchor.getHeight();
        mPopup.showAtLocation(mAnchor, Gravity.NO_GRAVITY, loc[0], y);
    }

    public boolean isShowing() {
        return mPopup.isShowing();
    }

    public void dismiss() {
        mPopup.dismiss();
    }

    /** The rows' holder (the pop-up's content). */
    public ViewGroup getItemsView() {
        return mItems;
    }
}
