package com.model.s.launcher.locker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.TextView;

import com.model.s.launcher.setting.data.SettingData;
import com.model.s10.launcher.R;

/**
 * Lets the user choose the unlock pattern for hidden apps and locked folders: a pattern of at
 * least four of the nine cells, drawn twice alike. The pattern is stored as the cell numbers in
 * order ("1235"); the caller gets RESULT_OK under its request code.
 */
public class ChooseLockPattern extends Activity {
    public static final int MIN_CELLS = 4;

    private final StringBuilder mPattern = new StringBuilder();
    private String mFirstPattern;
    TextView mHeader;
    private Button mContinue;

    public static void startChooseLockActivity(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, ChooseLockPattern.class), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.choose_lock_pattern);
        mHeader = findViewById(R.id.lock_pattern_header);
        mContinue = findViewById(R.id.lock_pattern_continue);
        GridLayout grid = findViewById(R.id.lock_pattern_grid);
        for (int i = 1; i <= 9; i++) {
            Button cell = new Button(this);
            cell.setText(String.valueOf(i));
            cell.setTag(i);
            cell.setOnClickListener(this::onCellClick);
            grid.addView(cell);
        }
        findViewById(R.id.lock_pattern_retry).setOnClickListener(v -> clearPattern());
        mContinue.setOnClickListener(v -> onPatternDone(mPattern.toString()));
        clearPattern();
    }

    private void onCellClick(View cell) {
        String number = String.valueOf(cell.getTag());
        if (mPattern.indexOf(number) >= 0) return; // a cell counts once
        mPattern.append(number);
        cell.setEnabled(false);
        mContinue.setEnabled(mPattern.length() >= MIN_CELLS);
    }

    void clearPattern() {
        mPattern.setLength(0);
        GridLayout grid = findViewById(R.id.lock_pattern_grid);
        for (int i = 0; i < grid.getChildCount(); i++) grid.getChildAt(i).setEnabled(true);
        mContinue.setEnabled(false);
        mHeader.setText(headerText());
    }

    /** What the header asks for while a pattern is drawn. */
    int headerText() {
        return mFirstPattern == null ? R.string.lockpattern_recording_intro_header
                : R.string.lockpattern_need_to_confirm;
    }

    /** A pattern of enough cells was drawn and confirmed with the continue button. */
    void onPatternDone(String pattern) {
        if (mFirstPattern == null) {
            mFirstPattern = pattern;
            clearPattern();
            return;
        }
        if (!mFirstPattern.equals(pattern)) {
            mFirstPattern = null;
            clearPattern();
            mHeader.setText(R.string.lockpattern_need_to_confirm_wrong);
            return;
        }
        SettingData.setCommonChangeUnlockPattern(this, pattern);
        setResult(RESULT_OK);
        finish();
    }
}
