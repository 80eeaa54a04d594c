package migrations;

import androidx.room.migration.Migration;
import app.adapters.TaggedDelegate;
import sqlite.DatabaseConnection;

/**
 * The auto-migrations of TwelveDatabase, one step each (the no-argument one is 6 to 7). Each step
 * adds what the current schema has and the old one lacks (all statements are IF NOT EXISTS); the
 * open helper then validates the result.
 */
public final class DatabaseMigration extends Migration {
    public final int kind;

    public DatabaseMigration(int startVersion, int endVersion, int kind) {
        super(startVersion, endVersion);
        this.kind = kind;
    }

    public DatabaseMigration() {
        this(6, 7, 6);
    }

    @Override
    public void migrate(DatabaseConnection db) {
        TaggedDelegate.createTables(db);
    }
}
