/*
 * Lets callers read typed values by column name. Each name is resolved to an index through a
 * per-instance map, and that map stays valid only for this cursor's column layout.
 */
package app.data;

import android.database.Cursor;
import java.util.HashMap;

/** Reads the current row of a cursor by column name, looking each index up once. */
public class ColumnIndexCache {
    public final Cursor cursor;
    private final HashMap<String, Integer> indexes = new HashMap<>();

    public ColumnIndexCache(Cursor cursor) {
        this.cursor = cursor;
    }

    /**
     * A missing column makes getColumnIndexOrThrow throw IllegalArgumentException before anything
     * is put in the map, so a later call looks the name up again.
     */
    private int index(String column) {
        Integer i = indexes.get(column);
        if (i == null) {
            i = cursor.getColumnIndexOrThrow(column);
            indexes.put(column, i);
        }
        return i;
    }

    public long getLong(String column) {
        return cursor.getLong(index(column));
    }

    public int getInt(String column) {
        return cursor.getInt(index(column));
    }

    /**
     * Any non-zero integer reads as true, for example 1 or 2; only 0 reads as false.
     */
    public boolean getBoolean(String column) {
        return cursor.getInt(index(column)) != 0;
    }

    public String getString(String column) {
        return cursor.getString(index(column));
    }

    /**
     * Checks isNull first, so an SQL NULL comes back as null instead of going through getString.
     */
    public String getNullableString(String column) {
        int i = index(column);
        return cursor.isNull(i) ? null : cursor.getString(i);
    }
}
