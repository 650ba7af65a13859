package com.welrovan.sidebar.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Switch;

/** An on/off switch whose state is also readable as the field isOn. */
public class SwitchView extends Switch {
    public boolean isOn;

    public SwitchView(Context context) {
        this(context, null);
    }

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOn(boolean on) {
        setChecked(on);
    }

    @Override
    public void setChecked(boolean checked) {
        isOn = checked;
        super.setChecked(checked);
    }
}
