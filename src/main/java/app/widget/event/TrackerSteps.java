package app.widget.event;

import androidx.room.InvalidationTracker;

import kotlin.Unit;

/** Steps of the database's invalidation tracker that androidx.room.f_2 runs by kind. */
public final class TrackerSteps {
    private TrackerSteps() {
    }

    /**
     * f_2 kind 0: the served tracker's private step that the kind stood for is not pinned, and no
     * program file constructs that kind, so this step does nothing.
     */
    public static Unit a(InvalidationTracker tracker) {
        return Unit.INSTANCE;
    }
}
