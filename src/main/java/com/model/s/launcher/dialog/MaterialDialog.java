/*
 * Builds a simple dialog entirely in code: a padded vertical column holding a title, a message, a
 * content frame and one button, all created once in the constructor and placed in a title-less
 * Dialog. The setters fill in their piece, make it visible and return this, so calls can be
 * chained before show. Title, message and button stay GONE until they are set, so unused pieces
 * take no space. show, dismiss and isShowing pass straight to the wrapped Dialog, which getDialog
 * exposes for anything else.
 */
package com.model.s.launcher.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A plain dialog with an optional title, message, custom view and one positive button whose click
 * listener decides when the dialog closes.
 */
public class MaterialDialog {
    private final Context mContext;
    private final Dialog mDialog;
    private final LinearLayout mRoot;
    private final TextView mTitle;
    private final TextView mMessage;
    private final FrameLayout mContent;
    private final Button mPositive;

    public MaterialDialog(Context context) {
        mContext = context;
        mDialog = new Dialog(context);
        // This must come before setContentView below, because the platform rejects window feature
        // requests once content has been added.
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Converts 16dp to pixels. For example, at density 2.0 the padding is 32 px on each side.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        mRoot = new LinearLayout(context);
        mRoot.setOrientation(LinearLayout.VERTICAL);
        mRoot.setPadding(pad, pad, pad, pad);
        mTitle = new TextView(context);
        mTitle.setTextSize(18);
        mTitle.setVisibility(View.GONE);
        mMessage = new TextView(context);
        mMessage.setVisibility(View.GONE);
        mContent = new FrameLayout(context);
        mPositive = new Button(context);
        mPositive.setVisibility(View.GONE);
        mRoot.addView(mTitle);
        mRoot.addView(mMessage);
        // The frame fills the width but stays empty until setView puts a view in it.
        mRoot.addView(mContent, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        mRoot.addView(mPositive, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        mDialog.setContentView(mRoot);
    }

    public MaterialDialog setTitle(int resId) {
        mTitle.setText(resId);
        mTitle.setVisibility(View.VISIBLE);
        return this;
    }

    public MaterialDialog setMessage(int resId) {
        mMessage.setText(resId);
        mMessage.setVisibility(View.VISIBLE);
        return this;
    }

    /** Replaces the dialog's content with view (title, message and button stay). */
    public MaterialDialog setView(View view) {
        mContent.removeAllViews();
        // A view can have only one parent, and addView throws if it already has one, so the view
        // is detached from any earlier parent first.
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        mContent.addView(view);
        return this;
    }

    public MaterialDialog setPositiveButton(int resId, View.OnClickListener listener) {
        mPositive.setText(resId);
        // This replaces any earlier listener. Nothing here dismisses the dialog on a click, so the
        // listener has to call dismiss to close it.
        mPositive.setOnClickListener(listener);
        mPositive.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * This only replaces the column's drawable; the padding and the window's own background stay
     * as they are.
     */
    public void setBackground(Drawable drawable) {
        mRoot.setBackground(drawable);
    }

    /** Leaves only the custom view on screen: no padding and a transparent window. */
    public void removeBackground() {
        // The padding is cleared so the custom view reaches the edges.
        mRoot.setPadding(0, 0, 0, 0);
        mRoot.setBackground(null);
        Window window = mDialog.getWindow();
        // getWindow can return null, hence the check. Without the transparent drawable, the
        // window's default background would still show around the view.
        if (window != null) window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    public boolean isShowing() {
        return mDialog.isShowing();
    }

    public Dialog getDialog() {
        return mDialog;
    }

    public Context getContext() {
        return mContext;
    }
}
