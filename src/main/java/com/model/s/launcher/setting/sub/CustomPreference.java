package com.model.s.launcher.setting.sub;

import android.content.Context;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * A preference row that tells its listener each time the row is shown, and that can show any view
 * at its end (the widget area).
 */
public class CustomPreference extends Preference {
    /** Hears each time the row is bound to the screen. */
    public interface OnPreferenceVisibleListener {
        void onPreferenceVisible();
    }

    private OnPreferenceVisibleListener mVisibleListener;
    private View mWidget;

    public CustomPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnPreferenceVisibleListener(OnPreferenceVisibleListener listener) {
        mVisibleListener = listener;
    }

    /** Shows view in the row's widget area. */
    public void setWidgetLayout(View view) {
        mWidget = view;
        notifyChanged();
    }

    @Override
    protected void onBindView(View view) {
        super.onBindView(view);
        ViewGroup frame = view.findViewById(android.R.id.widget_frame);
        if (frame != null && mWidget != null) {
            frame.removeAllViews();
            if (mWidget.getParent() instanceof ViewGroup) ((ViewGroup) mWidget.getParent()).removeView(mWidget);
            frame.addView(mWidget);
            frame.setVisibility(View.VISIBLE);
        }
        if (mVisibleListener != null) mVisibleListener.onPreferenceVisible();
    }
}
