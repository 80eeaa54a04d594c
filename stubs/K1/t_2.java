// Stand-in for androidx.room.RoomSQLiteQuery under its renamed name K1.t_2 (d = acquire, f = bindLong, e = release).
package K1;

import androidx.room.RoomSQLiteQuery;

public final class t_2 extends RoomSQLiteQuery {
    t_2(String sql, int argCount) {
        super(sql, argCount);
    }

    public static t_2 d(String sql, int argCount) {
        return new t_2(sql, argCount);
    }

    public void f(int index, long value) {
        bindLong(index, value);
    }

    public void e() {
        release();
    }
}
