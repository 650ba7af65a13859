/*
 * Binds a RawWorkInfoDao_Impl and a connection so a map argument can be passed to one of that
 * DAO's static helpers: kind 0 calls e and any other kind calls a. Both get the same three values,
 * and the helper's result is returned. Note that the constructor takes the kind as its last
 * parameter.
 */
package app.widget.event;

import androidx.collection.ArrayMap;
import androidx.sqlite.SQLiteConnection;

public final class c_2 implements kotlin.jvm.functions.Function1 {
    public final int a;
    public final RawWorkInfoDao_Impl b;
    public final SQLiteConnection c;

    public c_2(RawWorkInfoDao_Impl impl, SQLiteConnection connection, int kind) {
        a = kind;
        b = impl;
        c = connection;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (a) {
            case 0:
                {
                    SQLiteConnection connection = c;
                    ArrayMap map = (ArrayMap) arg;
                    return RawWorkInfoDao_Impl.e(b, connection, map);
                }
            default:
                {
                    SQLiteConnection connection = c;
                    ArrayMap map = (ArrayMap) arg;
                    return RawWorkInfoDao_Impl.a(b, connection, map);
                }
        }
    }
}
