package com.model.s.launcher.setting.sub;

import android.content.Context;
import android.preference.SwitchPreference;
import android.util.AttributeSet;
import android.view.View;

/** A switch row that tells its listener once its view is bound, so the screen can reach the row's views. */
public class CustomSwitchPreference extends SwitchPreference {
    /** Told each time the row's view is bound. */
    public interface OnBindViewListener {
        void ready();
    }

    private OnBindViewListener mBindViewListener;

    public CustomSwitchPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnBindViewListener(OnBindViewListener listener) {
        mBindViewListener = listener;
    }

    @Override
    protected void onBindView(View view) {
        super.onBindView(view);
        if (mBindViewListener != null) {
            mBindViewListener.ready();
        }
    }
}
