/*
 * Shows a prompt screen whose ripple animation starts in onCreate and is destroyed in onDestroy.
 * The root view and the ok button each get their own listener object, built from this activity and
 * a fixed integer.
 */
package com.model.s.launcher.guide;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import app.decorator.ClickDispatcher;

import app.launcher.ui.ClickRouter;

import com.model.s.launcher.RippleAnimView;
import com.model.s10.launcher.R;

public class SetDefaultLauncherActivity extends Activity {

    public static final int defaultValue = 0;

    private TextView goButton;
    private RippleAnimView rippleAnimView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_default_launcher);
        findViewById(R.id.root_view).setOnClickListener(new ClickRouter(this, 22));
        goButton = findViewById(R.id.ok_button);
        rippleAnimView = findViewById(R.id.ripple_anim_view);
        goButton.setOnClickListener(new ClickDispatcher(this, 27));
        rippleAnimView.startAnim();
    }

    /**
     * The destroy call pairs with startAnim in onCreate and relies on onCreate having assigned
     * rippleAnimView from the layout.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        rippleAnimView.destroy();
    }
}
