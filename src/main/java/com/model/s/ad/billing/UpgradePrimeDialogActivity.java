package com.model.s.ad.billing;

import android.app.Activity;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.LinearLayout;

/**
 * The dialog-styled offer to upgrade to prime, with a "don't show again" box (noShowCheckBox).
 * Its buttons are handled by the click dispatcher: close (kinds 19) and buy (24), each saving the
 * box's choice first.
 */
public class UpgradePrimeDialogActivity extends Activity {
    public CheckBox noShowCheckBox;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        noShowCheckBox = new CheckBox(this);
        root.addView(noShowCheckBox);
        setContentView(root);
    }
}
