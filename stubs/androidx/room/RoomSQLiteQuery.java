// Stand-in for androidx.room.RoomSQLiteQuery (also named K1.t_2): SQL with 1-based bound arguments.
package androidx.room;

import android.database.sqlite.SQLiteProgram;

public class RoomSQLiteQuery {
    public final String sql;
    final Object[] args;

    protected RoomSQLiteQuery(String sql, int argCount) {
        this.sql = sql;
        this.args = new Object[argCount];
    }

    /**
     * Always builds a new query here; Room's acquire reuses pooled instances of enough capacity,
     * and release returns them to that pool.
     */
    public static RoomSQLiteQuery acquire(String sql, int argCount) {
        return new RoomSQLiteQuery(sql, argCount);
    }

    public void bindLong(int index, long value) {
        args[index - 1] = value;
    }

    public void bindString(int index, String value) {
        args[index - 1] = value;
    }

    public void bindNull(int index) {
        args[index - 1] = null;
    }

    public void release() {
        java.util.Arrays.fill(args, null);
    }

    public void bindTo(SQLiteProgram program) {
        for (int i = 0; i < args.length; i++) {
            Object a = args[i];
            if (a == null) program.bindNull(i + 1);
            else if (a instanceof Double || a instanceof Float) program.bindDouble(i + 1, ((Number) a).doubleValue());
            else if (a instanceof Number) program.bindLong(i + 1, ((Number) a).longValue());
            else if (a instanceof Boolean) program.bindLong(i + 1, (Boolean) a ? 1 : 0);
            else if (a instanceof byte[]) program.bindBlob(i + 1, (byte[]) a);
            else program.bindString(i + 1, a.toString());
        }
    }
}
