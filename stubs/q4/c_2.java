// Stand-in for androidx.room.util.DBUtil (renamed q4.c_2; h0 = query).
package q4;

public final class c_2 {
    public static android.database.Cursor h0(org.raltero.twelve.database.TwelveDatabase db, K1.t_2 query, boolean maybeCopy) {
        return db.query(query);
    }
}
