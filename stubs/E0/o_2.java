// Stand-in for androidx.room.RoomOpenHelper (renamed E0.o_2): creates, migrates and validates the schema through the delegate's createTables/validateSchema.
package E0;

import app.adapters.TaggedDelegate;
import androidx.room.migration.Migration;
import migration.ValidationResult;
import sqlite.DatabaseConnection;

public final class o_2 {
    public final K1.g_2 configuration;
    public final TaggedDelegate delegate;
    /** The schema version: the highest version a migration leads to (1 without migrations). */
    public final int version;

    public o_2(K1.g_2 configuration, TaggedDelegate delegate) {
        this.configuration = configuration;
        this.delegate = delegate;
        int v = 1;
        for (Migration m : configuration.migrations) v = Math.max(v, m.endVersion);
        this.version = v;
    }

    public void onCreate(DatabaseConnection db) {
        TaggedDelegate.createTables(db);
    }

    /**
     * Room can fall back to destructive migration when configured to; in this stub a missing
     * migration path always throws.
     */
    public void onUpgrade(DatabaseConnection db, int oldVersion, int newVersion) {
        int current = oldVersion;
        while (current < newVersion) {
            Migration next = null;
            for (Migration m : configuration.migrations) {
                if (m.startVersion == current && m.endVersion <= newVersion && (next == null || m.endVersion > next.endVersion)) next = m;
            }
            if (next == null) {
                throw new IllegalStateException("A migration from " + oldVersion + " to " + newVersion + " was required but not found.");
            }
            next.migrate(db);
            current = next.endVersion;
        }
        if (current != newVersion) {
            throw new IllegalStateException("A migration from " + oldVersion + " to " + newVersion + " was required but not found.");
        }
        ValidationResult result = TaggedDelegate.validateSchema(db);
        if (!result.isValid) throw new IllegalStateException("Migration didn't properly handle: " + result.expectedFoundMsg);
    }

    /**
     * Room checks an identity hash stored in room_master_table on open; this stub validates the
     * live schema instead, and onCreate writes no identity row.
     */
    public void onOpen(DatabaseConnection db) {
        ValidationResult result = TaggedDelegate.validateSchema(db);
        if (!result.isValid) {
            throw new IllegalStateException("Room cannot verify the data integrity. Looks like you've changed schema but forgot to update the version number. " + result.expectedFoundMsg);
        }
    }
}
