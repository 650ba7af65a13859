package app.traffic;

import android.net.TrafficStats;
import android.os.SystemClock;

/** The device's received bytes and the clock at the moment it is made, to measure traffic against later. */
public class TrafficSnapshot {
    public final long realtime = SystemClock.elapsedRealtime();
    public final long rxBytes = TrafficStats.getTotalRxBytes();
}
