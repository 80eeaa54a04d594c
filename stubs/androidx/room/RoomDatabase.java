// Stand-in for androidx.room.RoomDatabase (d = createInvalidationTracker, e = createOpenHelper, f = getAutoMigrations, j = getOpenHelper, a/b = thread checks).
package androidx.room;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.os.Looper;
import androidx.room.migration.Migration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class RoomDatabase {
    private K1.g_2 configuration;
    private O1.a_2 openHelper;
    private K1.n_2 invalidationTracker;

    public abstract K1.n_2 d();

    public abstract O1.a_2 e(K1.g_2 configuration);

    public abstract List f(LinkedHashMap autoMigrationSpecs);

    public abstract Set m();

    public abstract Map n();

    /** Opens nothing yet: builds the open helper (with the migrations) and the invalidation tracker. */
    public void init(K1.g_2 configuration) {
        this.configuration = configuration;
        for (Object m : f(new LinkedHashMap())) configuration.migrations.add((Migration) m);
        this.openHelper = e(configuration);
        this.invalidationTracker = d();
    }

    public O1.a_2 j() {
        return openHelper;
    }

    public K1.n_2 getInvalidationTracker() {
        return invalidationTracker;
    }

    public void a() {
        if (!configuration.allowMainThreadQueries && Looper.getMainLooper().isCurrentThread()) {
            throw new IllegalStateException("Cannot access database on the main thread since it may potentially lock the UI for a long period of time.");
        }
    }

    public void b() {
    }

    public Cursor query(RoomSQLiteQuery query) {
        a();
        SQLiteDatabase db = openHelper.v().db;
        return db.rawQueryWithFactory((d, driver, table, q) -> {
            query.bindTo(q);
            return new SQLiteCursor(driver, table, q);
        }, query.sql, null, null);
    }

    public Cursor query(String sql, Object... args) {
        RoomSQLiteQuery query = new RoomSQLiteQuery(sql, args.length);
        System.arraycopy(args, 0, query.args, 0, args.length);
        return query(query);
    }

    /** Runs an INSERT with its arguments, tells the observers of the tables and returns the new row id. */
    public long execInsert(String sql, Object[] args, String... tables) {
        RoomSQLiteQuery query = new RoomSQLiteQuery(sql, args.length);
        System.arraycopy(args, 0, query.args, 0, args.length);
        long id;
        try (SQLiteStatement statement = openHelper.v().d(sql)) {
            query.bindTo(statement);
            id = statement.executeInsert();
        }
        invalidationTracker.notifyTables(tables);
        return id;
    }

    /** Runs a write statement with its arguments, then tells the observers of the tables. */
    public void execWrite(String sql, Object[] args, String... tables) {
        openHelper.v().execSQL(sql, args);
        invalidationTracker.notifyTables(tables);
    }
}
