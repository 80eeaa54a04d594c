// Stand-in for androidx.room.InvalidationTracker (renamed K1.n_2): observers of tables, told by the DAOs after each write.
package K1;

import androidx.room.RoomDatabase;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class n_2 {
    public final RoomDatabase database;
    public final List<String> tableNames;
    private final Map<Runnable, List<String>> observers = new ConcurrentHashMap<>();

    /**
     * Unlike Room, this stub ignores shadowTables and viewTables and matches table names
     * case-sensitively, so addObserver throws for a view name or different casing.
     */
    public n_2(RoomDatabase database, HashMap shadowTables, HashMap viewTables, String... tableNames) {
        this.database = database;
        this.tableNames = Arrays.asList(tableNames);
    }

    public void addObserver(String[] tables, Runnable observer) {
        for (String t : tables) {
            if (!tableNames.contains(t)) throw new IllegalArgumentException("There is no table with name " + t);
        }
        observers.put(observer, Arrays.asList(tables));
    }

    public void removeObserver(Runnable observer) {
        observers.remove(observer);
    }

    public void notifyTables(String... tables) {
        for (Map.Entry<Runnable, List<String>> e : observers.entrySet()) {
            for (String t : tables) {
                if (e.getValue().contains(t)) {
                    e.getKey().run();
                    break;
                }
            }
        }
    }
}
