/*
 * A final subclass of app.data.ColumnIndexCache that only passes its Cursor to the parent.
 */
package database;

import android.database.Cursor;

public final class CursorRow extends app.data.ColumnIndexCache {
    public CursorRow(Cursor cursor) {
        super(cursor);
    }
}
