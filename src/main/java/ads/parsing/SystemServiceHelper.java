package ads.parsing;

import android.accounts.AccountManager;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.PlaybackParams;
import android.os.BatteryManager;
import android.os.Bundle;
import android.view.View;

import com.model.s.launcher.setting.fragment.GmailUnreadPreFragment;

public abstract class SystemServiceHelper {
    public static int checkMediaLocationPermission(Context context) {
        return context.checkSelfPermission("android.permission.ACCESS_MEDIA_LOCATION");
    }

    public static Object getActivityManager(Context context) {
        return context.getSystemService(ActivityManager.class);
    }

    public static Object getAudioManager(Context context) {
        return context.getSystemService(AudioManager.class);
    }

    public static Intent newGmailAccountChooserIntent(String[] accountTypes) {
        return AccountManager.newChooseAccountIntent(null, null, accountTypes, "Gmail", null, null, null);
    }

    public static Object getBatteryManager(Context context) {
        return context.getSystemService(BatteryManager.class);
    }

    public static PlaybackParams setNormalSpeed(PlaybackParams playbackParams) {
        return playbackParams.setSpeed(1.0f);
    }

    public static void clearForeground(View view) {
        view.setForeground(null);
    }

    public static int checkGmailReadPermission(Activity activity) {
        return activity.checkSelfPermission("com.google.android.gm.permission.READ_CONTENT_PROVIDER");
    }

    public static void requestGmailPermissions(GmailUnreadPreFragment fragment, String[] permissions) {
        // 2001 is the request code for the Gmail permission request
        fragment.requestPermissions(permissions, 2001);
    }

    public static int checkReadStoragePermission(Context context) {
        return context.checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE");
    }

    public static void sendPendingIntent(PendingIntent pendingIntent, Context context, Bundle bundle) throws PendingIntent.CanceledException {
        pendingIntent.send(context, 0, null, null, null, null, bundle);
    }
}
