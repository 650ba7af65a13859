/*
 * Copies the pending file names and clears the map under its lock, then commits each file's editor
 * outside the lock. Edits queued during the commits wait for a later run.
 */
package runner;

import java.util.ArrayList;
import java.util.HashMap;

import app.task.PrefsCache;

/** Writes every preferences file that has edits waiting in a PrefsCache. */
public final class QueuedTask implements Runnable {
    public final PrefsCache cache;
    public final int type;

    public QueuedTask(PrefsCache cache, int type) {
        this.cache = cache;
        this.type = type;
    }

    @Override
    public void run() {
        HashMap pending = (HashMap) cache.pendingEdits;
        ArrayList<String> names;
        synchronized (pending) {
            names = new ArrayList<String>(pending.keySet());
            pending.clear();
        }
        for (String name : names) {
            try {
                // A failure on one file is swallowed so the remaining files still commit.
                cache.getEditor(name).commit();
            } catch (Exception ignored) {
            }
        }
    }
}
