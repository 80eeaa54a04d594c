// Stand-in for androidx.sqlite.db.framework FrameworkSQLiteOpenHelper.OpenHelper (renamed P1.g_2): hands SQLiteOpenHelper callbacks to the Room open helper.
package P1;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import sqlite.DatabaseConnection;

public final class g_2 extends SQLiteOpenHelper {
    private final d_2 ref;
    private final E0.o_2 callback;

    public g_2(Context context, String name, d_2 ref, E0.o_2 callback) {
        super(context, name, null, callback.version);
        this.ref = ref;
        this.callback = callback;
    }

    DatabaseConnection wrap(SQLiteDatabase db) {
        if (ref.a == null || ref.a.db != db) ref.a = new DatabaseConnection(db);
        return ref.a;
    }

    @Override
    public void onConfigure(SQLiteDatabase db) {
        db.setForeignKeyConstraintsEnabled(true);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        callback.onCreate(wrap(db));
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        callback.onUpgrade(wrap(db), oldVersion, newVersion);
    }

    /**
     * Downgrades go to the callback's onUpgrade, where the library calls onDowngrade.
     */
    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        callback.onUpgrade(wrap(db), oldVersion, newVersion);
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        callback.onOpen(wrap(db));
    }
}
