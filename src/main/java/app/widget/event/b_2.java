package app.widget.event;

import androidx.collection.ArrayMap;
import androidx.sqlite.SQLiteConnection;
import androidx.work.Data;

// One-argument callback whose body is selected by a.
public final class b_2 implements yb.l_2 {
    public final int a;
    public final Object b;
    public final Object c;

    public b_2(int kind, Object target, Object argument) {
        a = kind;
        b = target;
        c = argument;
    }

    /**
     * Kind and argument types must be paired at construction; a mismatch surfaces only here, as a
     * ClassCastException.
     */
    @Override
    public final Object invoke(Object arg) {
        switch (a) {
            case 0:
                {
                    Dependency dependency = (Dependency) this.c;
                    SQLiteConnection connection = (SQLiteConnection) arg;
                    return DependencyDao_Impl.b((DependencyDao_Impl) b, dependency, connection);
                }
            case 1:
                {
                    Preference preference = (Preference) this.c;
                    SQLiteConnection connection = (SQLiteConnection) arg;
                    return PreferenceDao_Impl.c((PreferenceDao_Impl) b, preference, connection);
                }
            case 2:
                {
                    SystemIdInfo info = (SystemIdInfo) this.c;
                    SQLiteConnection connection = (SQLiteConnection) arg;
                    return SystemIdInfoDao_Impl.e((SystemIdInfoDao_Impl) b, info, connection);
                }
            case 3:
                {
                    SQLiteConnection connection = (SQLiteConnection) arg;
                    // Unlike the other kinds, b here holds Data rather than a DAO, and the static
                    // call receives no DAO instance.
                    return WorkSpecDao_Impl.R((Data) b, (String) this.c, connection);
                }
            case 4:
                {
                    WorkSpec spec = (WorkSpec) this.c;
                    SQLiteConnection connection = (SQLiteConnection) arg;
                    return WorkSpecDao_Impl.b((WorkSpecDao_Impl) b, spec, connection);
                }
            case 5:
                {
                    // Roles are swapped in this kind: the connection is captured in c and the
                    // invoke argument is the ArrayMap.
                    SQLiteConnection connection = (SQLiteConnection) this.c;
                    ArrayMap map = (ArrayMap) arg;
                    return WorkSpecDao_Impl.n((WorkSpecDao_Impl) b, connection, map);
                }
            case 6:
                {
                    WorkTag tag = (WorkTag) this.c;
                    SQLiteConnection connection = (SQLiteConnection) arg;
                    return WorkTagDao_Impl.a((WorkTagDao_Impl) b, tag, connection);
                }
            case 7:
                {
                    // The Throwable is ignored, so the same cleanup runs whatever it is, null
                    // included.
                    Throwable cause = (Throwable) arg;
                    ((lc.d_2) b).b.removeCallbacks((a1.b_2) this.c);
                    return kb.l_2.a;
                }
            // Any kind above 7 lands here, so c must then be a tc.c_2 and b a tc.g.
            default:
                {
                    Throwable cause = (Throwable) arg;
                    Object owner = ((tc.c_2) this.c).b;
                    ((tc.g) b).unlock(owner);
                    return kb.l_2.a;
                }
        }
    }
}
