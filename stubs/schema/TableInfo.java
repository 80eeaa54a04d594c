// Stand-in for androidx.room.util.TableInfo: a table's columns, foreign keys and indices, as expected or as read from the database.
package schema;

import android.database.Cursor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;
import sqlite.DatabaseConnection;

public final class TableInfo {
    public final String name;
    public final Map<String, ColumnInfo> columns;
    public final Set<ForeignKey> foreignKeys;
    public final Set<IndexInfo> indices;

    public TableInfo(String name, Map<String, ColumnInfo> columns, Set<ForeignKey> foreignKeys, Set<IndexInfo> indices) {
        this.name = name;
        this.columns = columns;
        this.foreignKeys = foreignKeys;
        this.indices = indices;
    }

    public static TableInfo read(DatabaseConnection db, String tableName) {
        String[] arg = {tableName};
        Map<String, ColumnInfo> columns = new HashMap<>();
        try (Cursor c = db.query("SELECT name, type, \"notnull\", dflt_value, pk FROM pragma_table_info(?)", arg)) {
            while (c.moveToNext()) {
                String column = c.getString(0);
                columns.put(column, new ColumnInfo(c.getInt(4), 2, column, c.getString(1), c.isNull(3) ? null : c.getString(3), c.getInt(2) != 0));
            }
        }
        Set<ForeignKey> foreignKeys = new HashSet<>();
        try (Cursor c = db.query("SELECT id, \"table\", \"from\", \"to\", on_delete, on_update FROM pragma_foreign_key_list(?) ORDER BY id, seq", arg)) {
            int id = -1;
            String[] head = null;
            List<String> from = null, to = null;
            while (true) {
                boolean more = c.moveToNext();
                if (head != null && (!more || c.getInt(0) != id)) foreignKeys.add(new ForeignKey(head[0], head[1], head[2], from, to));
                if (!more) break;
                if (head == null || c.getInt(0) != id) {
                    id = c.getInt(0);
                    head = new String[] {c.getString(1), c.getString(4), c.getString(5)};
                    from = new ArrayList<>();
                    to = new ArrayList<>();
                }
                from.add(c.getString(2));
                to.add(c.getString(3));
            }
        }
        Set<IndexInfo> indices = new HashSet<>();
        List<String[]> names = new ArrayList<>();
        try (Cursor c = db.query("SELECT name, \"unique\" FROM pragma_index_list(?) WHERE origin = 'c'", arg)) {
            while (c.moveToNext()) names.add(new String[] {c.getString(0), c.getString(1)});
        }
        for (String[] index : names) {
            TreeMap<Integer, String[]> keys = new TreeMap<>();
            try (Cursor c = db.query("SELECT seqno, name, \"desc\" FROM pragma_index_xinfo(?) WHERE key = 1", new String[] {index[0]})) {
                while (c.moveToNext()) keys.put(c.getInt(0), new String[] {c.getString(1), c.getInt(2) != 0 ? "DESC" : "ASC"});
            }
            List<String> cols = new ArrayList<>(), orders = new ArrayList<>();
            for (String[] k : keys.values()) {
                cols.add(k[0]);
                orders.add(k[1]);
            }
            indices.add(new IndexInfo(index[0], "1".equals(index[1]), cols, orders));
        }
        return new TableInfo(tableName, columns, foreignKeys, indices);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof TableInfo)) return false;
        TableInfo t = (TableInfo) o;
        return name.equals(t.name) && columns.equals(t.columns) && foreignKeys.equals(t.foreignKeys)
                && (indices == null || t.indices == null || indices.equals(t.indices));
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, columns, foreignKeys);
    }

    @Override
    public String toString() {
        return "TableInfo{name='" + name + "', columns=" + columns + ", foreignKeys=" + foreignKeys + ", indices=" + indices + "}";
    }
}
