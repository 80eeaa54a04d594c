// Stand-in for androidx.sqlite.db.framework FrameworkSQLiteOpenHelper.DBRefHolder (renamed P1.d_2).
package P1;

import sqlite.DatabaseConnection;

public final class d_2 {
    public DatabaseConnection a;
}
