package com.model.s.blurfilter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * The desktop user guide laid over the launcher: a guide text with a pointer and a hand, a line
 * (guideView) from the text down to the pointer, and a skip button. It is filled in when the guide
 * is shown (pendingShow is set until then) and removed by dismiss().
 */
public class TeachingView extends RelativeLayout {
    public final LinearLayout guideLayout;
    public final TextView guideText;
    public final View guideView;
    public final ImageView pointerView;
    public final ImageView handView;
    public final TextView skipView;
    /** Set while the guide waits to be shown. */
    public boolean pendingShow = true;

    public TeachingView(Context context) {
        this(context, null);
    }

    public TeachingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0x99000000);
        setClickable(true);

        guideLayout = new LinearLayout(context);
        guideLayout.setOrientation(LinearLayout.VERTICAL);
        guideLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        guideLayout.setVisibility(GONE);
        guideText = new TextView(context);
        guideText.setTextColor(0xffffffff);
        guideText.setGravity(Gravity.CENTER);
        guideLayout.addView(guideText);
        RelativeLayout.LayoutParams guideParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        guideParams.addRule(CENTER_VERTICAL);
        addView(guideLayout, guideParams);

        guideView = new View(context);
        guideView.setBackgroundColor(0xffffffff);
        RelativeLayout.LayoutParams lineParams = new RelativeLayout.LayoutParams(
                (int) getResources().getDisplayMetrics().density, 0);
        lineParams.addRule(CENTER_HORIZONTAL);
        addView(guideView, lineParams);

        pointerView = new ImageView(context);
        RelativeLayout.LayoutParams pointerParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        pointerParams.addRule(CENTER_HORIZONTAL);
        addView(pointerView, pointerParams);

        handView = new ImageView(context);
        handView.setVisibility(GONE);
        RelativeLayout.LayoutParams handParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        handParams.addRule(CENTER_IN_PARENT);
        addView(handView, handParams);

        skipView = new TextView(context);
        skipView.setTextColor(0xffffffff);
        skipView.setText(android.R.string.cancel);
        skipView.setOnClickListener(new app.dispatch.DispatchClickListener(this, 27));
        RelativeLayout.LayoutParams skipParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        skipParams.addRule(ALIGN_PARENT_TOP);
        skipParams.addRule(ALIGN_PARENT_END);
        addView(skipView, skipParams);

        // once on the screen the guide shows its text and hand (DispatchRunnable kind 26), which
        // hides the skip button: a tap on the guide then takes it off
        setOnClickListener(new app.dispatch.DispatchClickListener(this, 27));
        post(new app.dispatch.DispatchRunnable(new teaching.TeachingHelper(this), 26));
    }

    /** Takes the guide off the screen. */
    public void dismiss() {
        pendingShow = false;
        setVisibility(GONE);
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
