/*
 * Binds a name and an int and, given a connection, calls one of three static DAO helpers chosen by
 * a: kind 0 calls SystemIdInfoDao_Impl.a, kind 1 calls WorkSpecDao_Impl.f, and any other kind
 * calls WorkSpecDao_Impl.A. The two-argument constructor always sets kind 1.
 */
package app.widget.event;

import androidx.sqlite.SQLiteConnection;

public final class g implements kotlin.jvm.functions.Function1 {
    public final int a;
    public final int b;
    public final String c;

    public g(int index, String name) {
        a = 1;
        this.b = index;
        this.c = name;
    }

    @Override
    public final Object invoke(Object arg) {
        int kind = this.a;
        SQLiteConnection connection = (SQLiteConnection) arg;
        switch (kind) {
            case 0:
                return SystemIdInfoDao_Impl.a(c, this.b, connection);
            case 1:
                {
                    int index = this.b;
                    return WorkSpecDao_Impl.f(c, index, connection);
                }
            default:
                return WorkSpecDao_Impl.A(c, this.b, connection);
        }
    }

    /**
     * The parameter order here is name before index, the reverse of the other constructor.
     */
    public g(String name, int index, int kind) {
        a = kind;
        c = name;
        b = index;
    }
}
