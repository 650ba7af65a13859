package com.midelor.launcherguide;

import android.app.Activity;
import android.os.Bundle;

/**
 * A screen with nothing of its own, started only to bring the program's task back to the front
 * (after the user left for the system's default-home settings). It closes itself right after its
 * first frame, leaving the task in front.
 */
public class BringToFrontActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().post(this::finish);
    }
}
