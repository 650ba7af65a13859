package com.model.s.launcher.locker;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.model.s.launcher.setting.data.SettingData;
import com.model.s.launcher.util.UIUtil;
import com.model.s10.launcher.R;

/**
 * Asks for the unlock pattern before hidden apps, a locked folder or the locked desktop open. A
 * correct pattern starts the unlocked time (UIUtil.sLastUnlockTime), opens the screen it guards
 * when one was given, and answers RESULT_OK; a wrong one asks again.
 */
public class UnlockPatternActivity extends ChooseLockPattern {
    public static final String EXTRA_TITLE = "extra_title";
    public static final String EXTRA_NEXT = "extra_next_intent";

    /** title: the header to show instead of the default one; next: the screen to open once unlocked. */
    public static void startUnlockActivity(Activity activity, String title, Intent next, int requestCode) {
        Intent intent = new Intent(activity, UnlockPatternActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_NEXT, next);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    int headerText() {
        return R.string.lockpattern_need_to_unlock;
    }

    @Override
    void clearPattern() {
        super.clearPattern();
        String title = getIntent().getStringExtra(EXTRA_TITLE);
        if (!TextUtils.isEmpty(title)) mHeader.setText(title);
    }

    @Override
    void onPatternDone(String pattern) {
        if (!pattern.equals(SettingData.getCommonChangeUnlockPattern(this))) {
            clearPattern();
            mHeader.setText(R.string.lockpattern_need_to_unlock_wrong);
            return;
        }
        UIUtil.sLastUnlockTime = System.currentTimeMillis();
        Intent next = getIntent().getParcelableExtra(EXTRA_NEXT);
        if (next != null) startActivity(next);
        setResult(RESULT_OK);
        finish();
    }
}
