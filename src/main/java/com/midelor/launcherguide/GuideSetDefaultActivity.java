package com.midelor.launcherguide;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.model.s10.launcher.R;

/**
 * Shows how to make this launcher the default home app: the guide animation (guideView) above a
 * short message and a button that opens the system's default-apps settings. The content fades in
 * (showAnimator) a moment after the screen opens, and the guide animation (guideAnimator) starts
 * with it.
 */
public class GuideSetDefaultActivity extends AppCompatActivity {
    public View contentView;
    public GuideSetDefaultView guideView;
    public Animator showAnimator;
    public Animator guideAnimator;
    private final Runnable startGuide = () -> {
        contentView.setAlpha(1f);
        showAnimator.start();
        guideAnimator.start();
        if (guideView.repeatCount != 0) {
            guideView.animatorSet.start();
            guideView.repeatCount--;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER_HORIZONTAL);
        guideView = new GuideSetDefaultView(this);
        content.addView(guideView, new LinearLayout.LayoutParams(-1, 0, 1f));
        TextView message = new TextView(this);
        message.setText(R.string.pref_set_default_launcher_dialog_on_msg);
        content.addView(message, new LinearLayout.LayoutParams(-2, -2));
        Button setDefault = new Button(this);
        setDefault.setText(R.string.pref_set_default_launcher_title);
        setDefault.setOnClickListener(v -> openDefaultAppSettings());
        content.addView(setDefault, new LinearLayout.LayoutParams(-2, -2));
        FrameLayout root = new FrameLayout(this);
        root.addView(content, new FrameLayout.LayoutParams(-1, -1));
        setContentView(root);
        contentView = content;
        contentView.setAlpha(0f);
        showAnimator = ObjectAnimator.ofFloat(contentView, View.ALPHA, 0f, 1f).setDuration(300L);
        guideAnimator = guideView.guideAnimator;
        contentView.postDelayed(startGuide, 500L);
    }

    /** Opens the system screen where the default home app is chosen, and closes the guide. */
    public void openDefaultAppSettings() {
        Intent intent = new Intent(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? Settings.ACTION_HOME_SETTINGS : Settings.ACTION_SETTINGS);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            startActivity(intent);
        } catch (Exception e) {
            startActivity(new Intent(Settings.ACTION_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        contentView.removeCallbacks(startGuide);
        super.onDestroy();
    }
}
