package app.widget.event;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.work.Data;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.model.WorkTypeConverters;

import java.util.ArrayList;
import java.util.List;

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
    // The work-spec DAO's argument-free queries, as androidx.room.h (kinds 9-5) and androidx.room.i
    // (kinds 6-2) name them. Which letter stood for which query is not pinned: no program file
    // constructs those kinds. The letters, in the order those lines read (h: i, a, E, c, x; then
    // i: v, B, l, z, H), are given the served DAO's argument-free queries in the order it declares
    // them.

    /** All work spec ids (getAllWorkSpecIds). */
    public static List<String> i(SQLiteConnection connection) {
        return ids(connection, "SELECT id FROM workspec");
    }

    /** All work spec ids, the query behind the live list of them (getAllWorkSpecIdsLiveData). */
    public static List<String> a(SQLiteConnection connection) {
        return ids(connection, "SELECT id FROM workspec");
    }

    /** The ids of work not yet succeeded, failed or cancelled (getAllUnfinishedWork). */
    public static List<String> E(SQLiteConnection connection) {
        return ids(connection, "SELECT id FROM workspec WHERE state NOT IN (2, 3, 5)");
    }

    /** Whether any work is unfinished (hasUnfinishedWorkFlow's query). */
    public static boolean c(SQLiteConnection connection) {
        try (SQLiteStatement statement = connection.prepare("SELECT COUNT(*) > 0 FROM workspec WHERE state NOT IN (2, 3, 5) LIMIT 1")) {
            return statement.step() && statement.getLong(0) != 0;
        }
    }

    /** Enqueued, not yet scheduled work with content-uri triggers, oldest first. */
    public static List<WorkSpec> x(SQLiteConnection connection) {
        return specs(connection, "SELECT * FROM workspec WHERE state=0 AND schedule_requested_at=-1 AND LENGTH(content_uri_triggers)<>0 ORDER BY last_enqueue_time");
    }

    /** Enqueued work that a scheduler was asked to run (getScheduledWork). */
    public static List<WorkSpec> v(SQLiteConnection connection) {
        return specs(connection, "SELECT * FROM workspec WHERE state=0 AND schedule_requested_at<>-1");
    }

    /** Running work (getRunningWork). */
    public static List<WorkSpec> B(SQLiteConnection connection) {
        return specs(connection, "SELECT * FROM workspec WHERE state=1");
    }

    /** How many unfinished works have content-uri triggers. */
    public static int l(SQLiteConnection connection) {
        try (SQLiteStatement statement = connection.prepare("SELECT COUNT(*) FROM workspec WHERE LENGTH(content_uri_triggers)<>0 AND state NOT IN (2, 3, 5)")) {
            return statement.step() ? (int) statement.getLong(0) : 0;
        }
    }

    /** Marks all unfinished work as not scheduled; gives the number of rows changed. */
    public static int z(SQLiteConnection connection) {
        try (SQLiteStatement statement = connection.prepare("UPDATE workspec SET schedule_requested_at=-1 WHERE state NOT IN (2, 3, 5)")) {
            statement.step();
        }
        try (SQLiteStatement statement = connection.prepare("SELECT changes()")) {
            return statement.step() ? (int) statement.getLong(0) : 0;
        }
    }

    /** Deletes finished work that no unfinished work depends on. */
    public static Unit H(SQLiteConnection connection) {
        try (SQLiteStatement statement = connection.prepare("DELETE FROM workspec WHERE state IN (2, 3, 5) AND (SELECT COUNT(*)=0 FROM dependency WHERE prerequisite_id=id AND work_spec_id NOT IN (SELECT id FROM workspec WHERE state IN (2, 3, 5)))")) {
            statement.step();
        }
        return Unit.INSTANCE;
    }

    private static List<String> ids(SQLiteConnection connection, String sql) {
        List<String> result = new ArrayList<>();
        try (SQLiteStatement statement = connection.prepare(sql)) {
            while (statement.step()) {
                result.add(statement.getText(0));
            }
        }
        return result;
    }

    /** Reads work specs: their id, worker, state, data, timing and attempts; other columns keep WorkSpec's defaults. */
    private static List<WorkSpec> specs(SQLiteConnection connection, String sql) {
        List<WorkSpec> result = new ArrayList<>();
        try (SQLiteStatement statement = connection.prepare(sql)) {
            List<String> columns = statement.getColumnNames();
            while (statement.step()) {
                WorkSpec spec = new WorkSpec(statement.getText(columns.indexOf("id")),
                        statement.getText(columns.indexOf("worker_class_name")));
                spec.state = WorkTypeConverters.intToState((int) statement.getLong(columns.indexOf("state")));
                spec.input = Data.fromByteArray(statement.getBlob(columns.indexOf("input")));
                spec.output = Data.fromByteArray(statement.getBlob(columns.indexOf("output")));
                spec.initialDelay = statement.getLong(columns.indexOf("initial_delay"));
                spec.intervalDuration = statement.getLong(columns.indexOf("interval_duration"));
                spec.flexDuration = statement.getLong(columns.indexOf("flex_duration"));
                spec.runAttemptCount = (int) statement.getLong(columns.indexOf("run_attempt_count"));
                spec.lastEnqueueTime = statement.getLong(columns.indexOf("last_enqueue_time"));
                spec.scheduleRequestedAt = statement.getLong(columns.indexOf("schedule_requested_at"));
                result.add(spec);
            }
        }
        return result;
    }
}
