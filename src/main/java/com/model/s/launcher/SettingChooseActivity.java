package com.model.s.launcher;

import android.app.Activity;
import android.os.Bundle;

import com.model.s10.launcher.R;

/**
 * The screen that the launcher opens over its blurred home screen (request 616). Its layout is
 * activity_setting_choose; a tap on it closes it unchosen (RESULT_CANCELED), and the launcher
 * takes the blur away on the result.
 */
public class SettingChooseActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_choose);
        setResult(RESULT_CANCELED);
        findViewById(android.R.id.content).setOnClickListener(v -> finish());
    }
}
