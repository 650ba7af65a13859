package com.model.s.launcher.locker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.model.s.launcher.setting.data.SettingData;
import com.model.s10.launcher.R;

/**
 * Sets the unlock pattern: drawn once (at least 4 dots), then again to confirm. When both match
 * it is saved as the unlock pattern and the screen finishes with RESULT_OK.
 */
public class ChooseLockPattern extends Activity implements LockPatternView.OnPatternListener {
    public static final int MIN_DOTS = 4;

    private TextView mMessage;
    private LockPatternView mPatternView;
    private String mFirstPattern;

    public static void startChooseLockActivity(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, ChooseLockPattern.class), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lock_pattern_activity);
        mMessage = findViewById(R.id.lock_pattern_message);
        mPatternView = findViewById(R.id.lock_pattern_view);
        mMessage.setText(R.string.lock_pattern_choose);
        mPatternView.setOnPatternListener(this);
        setResult(RESULT_CANCELED);
    }

    @Override
    public void onPatternDetected(String pattern) {
        mPatternView.clearPattern();
        if (mFirstPattern == null) {
            if (pattern.length() < MIN_DOTS) {
                mMessage.setText(R.string.lock_pattern_too_short);
                return;
            }
            mFirstPattern = pattern;
            mMessage.setText(R.string.lock_pattern_confirm);
        } else if (mFirstPattern.equals(pattern)) {
            SettingData.setCommonChangeUnlockPattern(this, pattern);
            setResult(RESULT_OK);
            finish();
        } else {
            mFirstPattern = null;
            mMessage.setText(R.string.lock_pattern_mismatch);
        }
    }
}
