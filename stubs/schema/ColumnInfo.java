// Stand-in for androidx.room.util.TableInfo.Column (createdFrom: 1 = entity, 2 = database).
package schema;

import java.util.Locale;
import java.util.Objects;

public final class ColumnInfo {
    public final int primaryKeyPosition;
    public final int createdFrom;
    public final String name;
    public final String type;
    public final String defaultValue;
    public final boolean notNull;
    public final int affinity;

    public ColumnInfo(int primaryKeyPosition, int createdFrom, String name, String type, String defaultValue, boolean notNull) {
        this.primaryKeyPosition = primaryKeyPosition;
        this.createdFrom = createdFrom;
        this.name = name;
        this.type = type;
        this.defaultValue = defaultValue;
        this.notNull = notNull;
        this.affinity = affinity(type);
    }

    /** SQLite type affinity: 1 TEXT, 2 INTEGER, 3 REAL, 4 BLOB, 5 NUMERIC. */
    static int affinity(String type) {
        if (type == null) return 4;
        String t = type.toUpperCase(Locale.US);
        if (t.contains("INT")) return 2;
        if (t.contains("CHAR") || t.contains("CLOB") || t.contains("TEXT")) return 1;
        if (t.contains("BLOB")) return 4;
        if (t.contains("REAL") || t.contains("FLOA") || t.contains("DOUB")) return 3;
        return 5;
    }

    /**
     * Strips any leading "(" together with a trailing ")", repeatedly, even when the two do not
     * enclose each other, so "(1)+(2)" becomes "1)+(2". Room strips only parentheses that surround
     * the whole value.
     */
    private static boolean sameDefault(String a, String b) {
        if (a == null || b == null) return a == b;
        a = a.trim();
        b = b.trim();
        while (a.length() > 1 && a.startsWith("(") && a.endsWith(")")) a = a.substring(1, a.length() - 1).trim();
        while (b.length() > 1 && b.startsWith("(") && b.endsWith(")")) b = b.substring(1, b.length() - 1).trim();
        return a.equals(b);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ColumnInfo)) return false;
        ColumnInfo c = (ColumnInfo) o;
        if (!name.equals(c.name) || notNull != c.notNull || primaryKeyPosition != c.primaryKeyPosition || affinity != c.affinity) return false;
        if (createdFrom == 1 && c.createdFrom == 2 && defaultValue != null && !sameDefault(defaultValue, c.defaultValue)) return false;
        if (createdFrom == 2 && c.createdFrom == 1 && c.defaultValue != null && !sameDefault(c.defaultValue, defaultValue)) return false;
        return createdFrom == 0 || createdFrom != c.createdFrom || sameDefault(defaultValue, c.defaultValue);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, affinity, notNull, primaryKeyPosition);
    }

    @Override
    public String toString() {
        return "Column{name='" + name + "', type='" + type + "', affinity='" + affinity + "', notNull=" + notNull
                + ", primaryKeyPosition=" + primaryKeyPosition + ", defaultValue='" + defaultValue + "'}";
    }
}
