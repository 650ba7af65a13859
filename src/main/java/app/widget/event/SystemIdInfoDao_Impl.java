package app.widget.event;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.work.impl.model.SystemIdInfo;

/**
 * The work database's system-id lookup that g runs on a connection it is handed: the job id that
 * the system scheduler was given for one generation of a work spec, or null when it has none.
 */
public final class SystemIdInfoDao_Impl {
    private SystemIdInfoDao_Impl() {
    }

    public static SystemIdInfo a(String workSpecId, int generation, SQLiteConnection connection) {
        try (SQLiteStatement statement = connection.prepare("SELECT work_spec_id, generation, system_id FROM SystemIdInfo WHERE work_spec_id=? AND generation=?")) {
            statement.bindText(1, workSpecId);
            statement.bindLong(2, generation);
            if (!statement.step()) {
                return null;
            }
            return new SystemIdInfo(statement.getText(0), (int) statement.getLong(1), (int) statement.getLong(2));
        }
    }
}
