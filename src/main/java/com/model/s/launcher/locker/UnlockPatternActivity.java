package com.model.s.launcher.locker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.model.s.launcher.setting.data.SettingData;
import com.model.s10.launcher.R;

/**
 * Asks for the saved unlock pattern. The right pattern finishes with RESULT_OK (and starts the
 * intent handed over, if any); a wrong one says so and waits for another try. Back finishes with
 * RESULT_CANCELED.
 */
public class UnlockPatternActivity extends Activity implements LockPatternView.OnPatternListener {
    public static final String EXTRA_MESSAGE = "extra_message";
    public static final String EXTRA_NEXT_INTENT = "extra_next_intent";

    private TextView mMessage;
    private LockPatternView mPatternView;

    /** Opens the check for the caller's request code; message and next may be null. */
    public static void startUnlockActivity(Activity activity, String message, Intent next, int requestCode) {
        Intent intent = new Intent(activity, UnlockPatternActivity.class);
        if (message != null) {
            intent.putExtra(EXTRA_MESSAGE, message);
        }
        if (next != null) {
            intent.putExtra(EXTRA_NEXT_INTENT, next);
        }
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lock_pattern_activity);
        mMessage = findViewById(R.id.lock_pattern_message);
        mPatternView = findViewById(R.id.lock_pattern_view);
        String message = getIntent().getStringExtra(EXTRA_MESSAGE);
        mMessage.setText(TextUtils.isEmpty(message) ? getString(R.string.lock_pattern_draw) : message);
        mPatternView.setOnPatternListener(this);
        setResult(RESULT_CANCELED);
    }

    @Override
    public void onPatternDetected(String pattern) {
        String saved = SettingData.getCommonChangeUnlockPattern(this);
        if (!TextUtils.isEmpty(saved) && saved.equals(pattern)) {
            setResult(RESULT_OK);
            Intent next = getIntent().getParcelableExtra(EXTRA_NEXT_INTENT);
            if (next != null) {
                startActivity(next);
            }
            finish();
        } else {
            mMessage.setText(R.string.lock_pattern_wrong);
            mPatternView.clearPattern();
        }
    }
}
