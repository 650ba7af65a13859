/*
 * Schedules a periodic job that brings the Launcher activity back after the launcher has been
 * stopped for more than two hours. startUploadService replaces any pending job with id 1010 by a
 * persisted job that repeats every two hours, and hands the built JobInfo to a TaskRunnable on a
 * thread pool. On each run, onStartJob compares the current time with the stop time saved in the
 * default preferences. It starts Launcher only when no music is playing and this app's process is
 * not in front.
 */
package com.model.s.launcher.alive;

import app.task.TaskRunnable;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Build;
import android.preference.PreferenceManager;

import androidx.annotation.RequiresApi;

import com.model.s.launcher.Launcher;
import com.model.s.launcher.util.UIUtil;

import java.util.List;

import app.thread.ThreadPools;

@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class AliveJobService extends JobService {

    @Override
    public final boolean onStartJob(JobParameters params) {

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(
                AliveJobService.this);

        AudioManager audioManager = (AudioManager)
                getSystemService(Context.AUDIO_SERVICE);

        // A missing stop time reads as -1, so the difference is about the current epoch
        // milliseconds and always passes the two-hour test.
        long lastStopTime = preferences.getLong(Launcher.PREF_LAUNCHER_STOP_TIMES, -1L);

        // Example: stopped at 1,000,000 ms and now 8,300,000 ms gives 7,300,000, which is above
        // 7,200,000 (two hours), so a restart is attempted.
        long timeDifferences = System.currentTimeMillis() - lastStopTime;

        // Start the launcher again if it has been stopped for more than two hours.
        if (timeDifferences > 7200000L &&
                audioManager != null &&
                !audioManager.isMusicActive() &&
                !UIUtil.isSelfFrontProcess(AliveJobService.this)) {

            Intent intent = new Intent(getApplicationContext(), Launcher.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("extra_jbo_start", true);

            try {

                startActivity(intent);

            } catch (Exception e) {

                // Ignore.
            }
        }

        // Returning false tells the scheduler the work is already finished, so nothing is kept
        // running after this method.
        return false;
    }

    @Override
    public final boolean onStopJob(JobParameters params) {

        // False asks the scheduler not to reschedule this run when it is stopped early.
        return false;
    }

    public static final int DEFAULT_VALUE = 0;

    public static void startUploadService(ContextWrapper context) {

        JobScheduler jobScheduler = (JobScheduler) context.
                getSystemService(Context.JOB_SCHEDULER_SERVICE);

        if (jobScheduler == null) {

            return;
        }

        List<JobInfo> list = jobScheduler.getAllPendingJobs();

        // The loop stops after the first job with id 1010, since cancel works by id.
        for (JobInfo info : list) {

            int id = info.getId();

            if (id == 1010) {

                jobScheduler.cancel(1010);
                break;
            }
        }

        int jid = 1010;

        JobInfo.Builder builder = new JobInfo.Builder(jid,
                new ComponentName(context, AliveJobService.class));
        builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY);
        // Persisted jobs survive a reboot, which requires the app to hold the
        // receive-boot-completed permission.
        builder.setPersisted(true);
        builder.setRequiresCharging(false);
        // 7,200,000 ms is two hours, the same limit onStartJob checks.
        builder.setPeriodic(7200000L);
        final JobInfo info = builder.build();

        ThreadPools.execute(new TaskRunnable(jobScheduler, 26, info, context));
    }
}
