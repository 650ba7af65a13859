package app.widget.event;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.work.Data;

import kotlin.Unit;

/**
 * The work database's work-spec updates that b_2 and g run on a connection they are handed: the
 * output of a finished work, the reset of a schedule-time override, the reason a work stopped.
 * Values are bound as parameters.
 */
public final class WorkSpecDao_Impl {
    private WorkSpecDao_Impl() {
    }

    /** Stores output as the output of the work spec id. */
    public static Unit R(Data output, String id, SQLiteConnection connection) {
        try (SQLiteStatement statement = connection.prepare("UPDATE workspec SET output=? WHERE id=?")) {
            statement.bindBlob(1, output.toByteArray());
            statement.bindText(2, id);
            statement.step();
        }
        return Unit.INSTANCE;
    }

    /** Drops the schedule-time override of work spec id when it was set for that generation. */
    public static Unit f(String id, int overrideGeneration, SQLiteConnection connection) {
        try (SQLiteStatement statement = connection.prepare("UPDATE workspec SET next_schedule_time_override=9223372036854775807 WHERE (id=? AND next_schedule_time_override_generation=?)")) {
            statement.bindText(1, id);
            statement.bindLong(2, overrideGeneration);
            statement.step();
        }
        return Unit.INSTANCE;
    }

    /** Records why work spec id stopped. */
    public static Unit A(String id, int stopReason, SQLiteConnection connection) {
        try (SQLiteStatement statement = connection.prepare("UPDATE workspec SET stop_reason=? WHERE id=?")) {
            statement.bindLong(1, stopReason);
            statement.bindText(2, id);
            statement.step();
        }
        return Unit.INSTANCE;
    }
}
