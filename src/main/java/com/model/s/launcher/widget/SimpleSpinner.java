/*
 * Holds a list of entries and shows them in a modal popup list under a given anchor view. Tapping
 * an entry dismisses the popup and hands that entry to the listener, if one is set.
 */
package com.model.s.launcher.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListPopupWindow;

import java.util.ArrayList;
import java.util.List;

/** A menu button whose drop-down list of entries tells its listener which one was tapped. */
public class SimpleSpinner extends ImageView {
    /**
     * setDropDownItems copies the entries into this list. The popup's adapter is built over this
     * same list, so a tapped position maps straight back to its entry.
     */
    private final ArrayList<SimpleDropDownAdapter$DropDownItem> mItems = new ArrayList<>();
    private SimpleSpinner$OnDropDownListener mListener;
    private ListPopupWindow mPopup;

    public SimpleSpinner(Context context) {
        super(context);
    }

    public SimpleSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDropDownItems(List<SimpleDropDownAdapter$DropDownItem> items) {
        mItems.clear();
        mItems.addAll(items);
    }

    public void setOnDropDownListener(SimpleSpinner$OnDropDownListener listener) {
        mListener = listener;
    }

    public ListPopupWindow getDropDownList() {
        return mPopup;
    }

    /** Shows the list under the anchor, or hides it when it is showing. */
    public void toggleDropDownList(SimpleSpinner anchor) {
        // While the popup is showing, a toggle only dismisses it, so calls alternate between
        // showing and hiding.
        if (mPopup != null && mPopup.isShowing()) {
            mPopup.dismiss();
            return;
        }
        // Each opening builds a new popup, so it lists the entries set since the last one.
        mPopup = new ListPopupWindow(getContext());
        mPopup.setAnchorView(anchor);
        mPopup.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, mItems));
        mPopup.setModal(true);
        mPopup.setOnItemClickListener((parent, view, position, id) -> {
            mPopup.dismiss();
            if (mListener != null) {
                mListener.onDropDownItemClick(mItems.get(position));
            }
        });
        mPopup.show();
    }
}
