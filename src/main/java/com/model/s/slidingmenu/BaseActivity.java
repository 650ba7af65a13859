package com.model.s.slidingmenu;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import app.task.MultiActionReceiver;

/**
 * The base of the home screen activity, which carries the side bar (sliding menu) beside the
 * pages. The exit-launcher broadcast (MultiActionReceiver type 4), which the settings' exit row
 * sends to this package, finishes it. It is a FragmentActivity, so that sheets of the home screen
 * (the compose widget's style sheet) can be shown over it.
 */
public class BaseActivity extends FragmentActivity {
    /** True once the home screen hosts the side bar; the dock then keeps the side bar from taking its swipes. */
    public static boolean isSideBar;

    public static final String ACTION_EXIT_LAUNCHER = "com.model.s10.launcher.broadcast.action_exit_launcher";

    private BroadcastReceiver mExitReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mExitReceiver = new MultiActionReceiver(this, 4);
        ContextCompat.registerReceiver(this, mExitReceiver, new IntentFilter(ACTION_EXIT_LAUNCHER),
                ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mExitReceiver != null) {
            unregisterReceiver(mExitReceiver);
            mExitReceiver = null;
        }
    }
}
