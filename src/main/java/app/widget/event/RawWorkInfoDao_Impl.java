package app.widget.event;

import androidx.collection.ArrayMap;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.work.Data;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;

/**
 * The work database's raw work-info queries: after the work specs are read, their tags and their
 * progress are filled in, for all the specs at once, into maps keyed by work spec id (one list
 * per id, made by the caller). Ids are bound as parameters, at most 999 to a query.
 */
public final class RawWorkInfoDao_Impl {
    private static final int MAX_BIND = 999;

    /** Fills each spec's list in map with its tags. */
    public static Unit e(RawWorkInfoDao_Impl dao, SQLiteConnection connection, ArrayMap<String, ArrayList<String>> map) {
        fetch(connection, map, "SELECT `tag`,`work_spec_id` FROM `WorkTag` WHERE `work_spec_id` IN (", false);
        return Unit.INSTANCE;
    }

    /** Fills each spec's list in map with its progress data. */
    public static Unit a(RawWorkInfoDao_Impl dao, SQLiteConnection connection, ArrayMap<String, ArrayList<Data>> map) {
        fetch(connection, map, "SELECT `progress`,`work_spec_id` FROM `WorkProgress` WHERE `work_spec_id` IN (", true);
        return Unit.INSTANCE;
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    private static void fetch(SQLiteConnection connection, ArrayMap map, String selectPrefix, boolean progress) {
        List<String> ids = new ArrayList<>(map.keySet());
        for (int start = 0; start < ids.size(); start += MAX_BIND) {
            List<String> chunk = ids.subList(start, Math.min(ids.size(), start + MAX_BIND));
            StringBuilder sql = new StringBuilder(selectPrefix);
            for (int i = 0; i < chunk.size(); i++) {
                sql.append(i == 0 ? "?" : ",?");
            }
            sql.append(")");
            try (SQLiteStatement statement = connection.prepare(sql.toString())) {
                int index = 1;
                for (Iterator<String> it = chunk.iterator(); it.hasNext(); index++) {
                    statement.bindText(index, it.next());
                }
                while (statement.step()) {
                    if (statement.isNull(1)) {
                        continue;
                    }
                    ArrayList list = (ArrayList) map.get(statement.getText(1));
                    if (list == null) {
                        continue;
                    }
                    if (progress) {
                        list.add(Data.fromByteArray(statement.getBlob(0)));
                    } else {
                        list.add(statement.getText(0));
                    }
                }
            } catch (Exception e) {
                throw e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
            }
        }
    }
}
