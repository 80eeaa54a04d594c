// Stand-in for androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper (renamed P1.h_2: n context, o name, p callback, r write-ahead logging).
package P1;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;
import app.ui.collectors.ServiceProvider;
import sqlite.DatabaseConnection;

public final class h_2 implements O1.a_2 {
    public final Context n;
    public final String o;
    public final E0.o_2 p;
    /**
     * r is not applied here; the library enables write-ahead logging from it.
     */
    public boolean r;
    private SQLiteOpenHelper helper;

    public h_2(Context context, String name, E0.o_2 callback) {
        this.n = context;
        this.o = name;
        this.p = callback;
    }

    @Override
    public synchronized DatabaseConnection v() {
        if (helper == null) helper = (SQLiteOpenHelper) new ServiceProvider(5, this).invoke();
        return ((g_2) helper).wrap(helper.getWritableDatabase());
    }
}
