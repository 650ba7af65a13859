/*
 * Packs many one-argument callbacks into one class: a chooses the body, and b and c hold what it
 * captured. Kinds 0, 1, 2, 4 and 6 take a connection and insert c through the DAO held in b. Kind
 * 3 passes the connection to a static WorkSpecDao_Impl helper, and kind 5 passes a map argument to
 * a RawWorkInfoDao_Impl helper; both return that helper's result. Kind 7 and above take a
 * Throwable and ignore it, either removing a posted runnable or unlocking with an owner read from
 * c.
 */
package app.widget.event;

import androidx.collection.ArrayMap;
import androidx.sqlite.SQLiteConnection;
import androidx.work.Data;
import androidx.work.impl.model.Dependency;
import androidx.work.impl.model.DependencyDao;
import androidx.work.impl.model.Preference;
import androidx.work.impl.model.PreferenceDao;
import androidx.work.impl.model.SystemIdInfo;
import androidx.work.impl.model.SystemIdInfoDao;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.model.WorkSpecDao;
import androidx.work.impl.model.WorkTag;
import androidx.work.impl.model.WorkTagDao;

// One-argument callback whose body is selected by a.
public final class b_2 implements kotlin.jvm.functions.Function1 {
    /**
     * Selects the body in invoke; what b and c hold and what the argument must be all change with
     * it.
     */
    public final int a;
    public final Object b;
    public final Object c;

    public b_2(int kind, Object target, Object argument) {
        a = kind;
        b = target;
        c = argument;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (a) {
            case 0:
                {
                    Dependency dependency = (Dependency) this.c;
                    SQLiteConnection connection = (SQLiteConnection) arg;
                    ((DependencyDao) b).insertDependency(dependency); return kotlin.Unit.INSTANCE;
                }
            case 1:
                {
                    Preference preference = (Preference) this.c;
                    SQLiteConnection connection = (SQLiteConnection) arg;
                    ((PreferenceDao) b).insertPreference(preference); return kotlin.Unit.INSTANCE;
                }
            case 2:
                {
                    SystemIdInfo info = (SystemIdInfo) this.c;
                    SQLiteConnection connection = (SQLiteConnection) arg;
                    ((SystemIdInfoDao) b).insertSystemIdInfo(info); return kotlin.Unit.INSTANCE;
                }
            case 3:
                {
                    SQLiteConnection connection = (SQLiteConnection) arg;
                    // Here b is work Data and c a string, unlike the insert kinds where b is the
                    // DAO; the helper receives both plus the connection.
                    return WorkSpecDao_Impl.R((Data) b, (String) this.c, connection);
                }
            case 4:
                {
                    WorkSpec spec = (WorkSpec) this.c;
                    SQLiteConnection connection = (SQLiteConnection) arg;
                    ((WorkSpecDao) b).insertWorkSpec(spec); return kotlin.Unit.INSTANCE;
                }
            case 5:
                {
                    // The roles swap here: the connection is the captured c, the argument is the
                    // map, and the helper receives null as its first argument.
                    SQLiteConnection connection = (SQLiteConnection) this.c;
                    ArrayMap map = (ArrayMap) arg;
                    return RawWorkInfoDao_Impl.e(null, connection, map);
                }
            case 6:
                {
                    WorkTag tag = (WorkTag) this.c;
                    SQLiteConnection connection = (SQLiteConnection) arg;
                    ((WorkTagDao) b).insert(tag); return kotlin.Unit.INSTANCE;
                }
            case 7:
                {
                    // The Throwable is never read, so the runnable in c is removed from the
                    // handler in b for any argument, null included.
                    Throwable cause = (Throwable) arg;
                    ((android.os.Handler) b).removeCallbacks((Runnable) this.c);
                    return kb.l_2.a;
                }
            // Any kind above 7 lands here, so c must then be a tc.d_2 and b a tc.g.
            default:
                {
                    Throwable cause = (Throwable) arg;
                    // The owner is read from c's own c field at the moment this runs, not when the
                    // callback was built.
                    Object owner = ((tc.d_2) this.c).c;
                    ((tc.g) b).unlock(owner);
                    return kb.l_2.a;
                }
        }
    }
}
