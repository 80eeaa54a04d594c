// Stand-in for androidx.room.SharedSQLiteStatement (renamed A4.d_2); b is createQuery.
package A4;

import org.raltero.twelve.database.TwelveDatabase;

public abstract class d_2 {
    public final TwelveDatabase a;

    public d_2(TwelveDatabase database) {
        a = database;
    }

    public abstract String b();
}
