// Stand-in for androidx.sqlite.db.SupportSQLiteOpenHelper (renamed O1.a_2; v() = getWritableDatabase).
package O1;

import sqlite.DatabaseConnection;

public interface a_2 {
    DatabaseConnection v();
}
