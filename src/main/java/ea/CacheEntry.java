package ea;

import j3.TimingSource;

/** How long something is kept (durationMs) and the clock that measures it. */
public class CacheEntry {
    public long durationMs;
    public TimingSource source;
}
