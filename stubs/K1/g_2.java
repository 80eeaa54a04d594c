// Stand-in for androidx.room.DatabaseConfiguration (renamed K1.g_2; c = context).
package K1;

import android.content.Context;
import androidx.room.migration.Migration;
import java.util.ArrayList;
import java.util.List;

public final class g_2 {
    public final Object c;
    public final String name;
    public final List<Migration> migrations = new ArrayList<>();
    public boolean allowMainThreadQueries;

    public g_2(Context context, String name) {
        this.c = context;
        this.name = name;
    }
}
