/*
 * Checks that the launcher keeps itself running and the home role. The boot broadcast writes a
 * boot flag, and it starts the launcher only when another home app is the default. A launcher
 * started that way shows a dialog whose button opens the system home settings. The launcher
 * schedules a periodic job whose service restarts it after a long stop, unless music plays or the
 * stop was recent. An exit broadcast finishes it. Results are read from Robolectric's queue of
 * started activities, which getNextStartedActivity drains, and from shared preferences. Before
 * each test the cached preference singleton is cleared so it binds to that test's application.
 */
package com.model.s.launcher.alive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.model.s.launcher.Launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class KeepAliveTest {
    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Another home app, preferred by the system, so this launcher is not the default one. */
    private static void anotherHomeAppIsDefault() {
        ShadowPackageManager spm = shadowOf(app().getPackageManager());
        ComponentName other = new ComponentName("com.example.home", "com.example.home.Home");
        ActivityInfo ai = spm.addActivityIfNotPresent(other);
        spm.addOrUpdateActivity(ai);
        IntentFilter home = new IntentFilter(Intent.ACTION_MAIN);
        home.addCategory(Intent.CATEGORY_HOME);
        home.addCategory(Intent.CATEGORY_DEFAULT);
        // Priority 1000 makes the HOME intent resolve to this activity rather than to the
        // launcher.
        home.setPriority(1000);
        spm.addIntentFilterForActivity(other, home);
    }

    /** A new process: PrefsCache keeps the editors of the application it was first asked for. */
    @org.junit.Before
    public void newProcess() {
        app.task.PrefsCache.instance = null;
    }

    @Test
    public void bootStartsTheLauncherUnlessItIsAlreadyTheDefaultHome() {
        // Already the default home app: only the boot flag is written.
        app().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        // The flag is written on PrefsCache's own thread.
        shadowOf(((android.os.Handler) app.task.PrefsCache.getInstance(app()).prefsWriter).getLooper()).idle();
        assertTrue(app().getSharedPreferences("launcher_extra_pre_name", Context.MODE_PRIVATE).getBoolean("boot_flag", false));
        // Nothing is started because the launcher is already the activity that HOME resolves to.
        assertNull(shadowOf(app()).getNextStartedActivity());

        // Another home app is the default: the Launcher is started with extra_boot=1.
        anotherHomeAppIsDefault();
        app().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        // The queue holds only what this second broadcast started, since the first started
        // nothing.
        Intent started = shadowOf(app()).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(Launcher.class.getName(), started.getComponent().getClassName());
        assertEquals(1, started.getIntExtra("extra_boot", 0));
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void theLauncherStartedAtBootAsksToBeTheDefaultHomeAndItsGoButtonOpensTheHomeSettings() throws Exception {
        anotherHomeAppIsDefault();
        app().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app()).getNextStartedActivity();
        // The launcher is built from the intent captured at boot, so it sees extra_boot=1 as it
        // would after a real boot.
        Launcher launcher = Robolectric.buildActivity(Launcher.class, started).setup().get();
        // The home loader is waited for before the latest dialog is looked up.
        com.model.s.launcher.HomeScreenTest.waitForLoader();
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof com.model.s.launcher.SetDefaultLauncherDialog);
        assertTrue(dialog.isShowing());

        dialog.findViewById(com.model.s10.launcher.R.id.set_default_go).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(android.provider.Settings.ACTION_HOME_SETTINGS, shadowOf(launcher).getNextStartedActivity().getAction());
    }

    @Test
    public void theLauncherSchedulesTheTwoHourJobThatRestartsItAfterALongStop() throws Exception {
        Robolectric.buildActivity(Launcher.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup();
        JobScheduler scheduler = (JobScheduler) app().getSystemService(Context.JOB_SCHEDULER_SERVICE);
        JobInfo job = null;
        // Polls up to 100 times, 20 ms apart, about two seconds, because the job need not be
        // scheduled yet when setup returns.
        for (int i = 0; i < 100 && job == null; i++) {
            job = scheduler.getPendingJob(1010);
            if (job == null) Thread.sleep(20);
        }
        assertNotNull(job);
        assertTrue(job.isPeriodic());
        // 7,200,000 ms is two hours.
        assertEquals(7_200_000L, job.getIntervalMillis());
        assertEquals(AliveJobService.class.getName(), job.getService().getClassName());

        // The job runs: stopped three hours ago, no music, not in front: the Launcher starts.
        PreferenceManager.getDefaultSharedPreferences(app()).edit()
                .putLong(Launcher.PREF_LAUNCHER_STOP_TIMES, System.currentTimeMillis() - 3 * 3_600_000L).commit();
        // An empty process list means no running process is reported, which this case treats as
        // the launcher not being in front.
        shadowOf((ActivityManager) app().getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.emptyList());
        // Drains every activity started so far, so the next read sees only what the job starts.
        while (shadowOf(app()).getNextStartedActivity() != null) { }
        AliveJobService service = Robolectric.buildService(AliveJobService.class).create().get();
        // False from onStartJob tells the job scheduler the work finished within the call.
        assertFalse(service.onStartJob(null));
        Intent started = shadowOf(app()).getNextStartedActivity();
        assertEquals(Launcher.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getBooleanExtra("extra_jbo_start", false));

        // While music plays, or within two hours of the last stop, nothing is started.
        AudioManager audio = (AudioManager) app().getSystemService(Context.AUDIO_SERVICE);
        shadowOf(audio).setIsMusicActive(true);
        service.onStartJob(null);
        // With music playing the job starts nothing, though the stop time is still three hours
        // back.
        assertNull(shadowOf(app()).getNextStartedActivity());
        shadowOf(audio).setIsMusicActive(false);
        PreferenceManager.getDefaultSharedPreferences(app()).edit()
                .putLong(Launcher.PREF_LAUNCHER_STOP_TIMES, System.currentTimeMillis() - 3_600_000L).commit();
        service.onStartJob(null);
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void theExitBroadcastOfTheSettingsFinishesTheLauncher() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().get();
        assertFalse(launcher.isFinishing());
        // As the settings' exit row sends it: to this package only.
        app().sendBroadcast(new Intent("com.model.s10.launcher.broadcast.action_exit_launcher")
                .setPackage(app().getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
        // Receiving the exit broadcast must start finishing the activity.
        assertTrue(launcher.isFinishing());
    }
}
