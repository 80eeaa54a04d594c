// Stand-in for androidx.sqlite.db.SupportSQLiteDatabase (framework implementation over android.database.sqlite.SQLiteDatabase).
package sqlite;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

public class DatabaseConnection {
    public final SQLiteDatabase db;

    public DatabaseConnection(SQLiteDatabase db) {
        this.db = db;
    }

    public void execSQL(String sql) {
        db.execSQL(sql);
    }

    public void execSQL(String sql, Object[] args) {
        db.execSQL(sql, args);
    }

    public Cursor query(String sql, String[] args) {
        return db.rawQuery(sql, args);
    }

    /** compileStatement */
    public SQLiteStatement d(String sql) {
        // Gives the framework statement itself; androidx wraps it in a SupportSQLiteStatement.
        return db.compileStatement(sql);
    }
}
