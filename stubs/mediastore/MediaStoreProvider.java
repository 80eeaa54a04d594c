// Stand-in for Android's media store (authority "media"): answers audio, album, artist and genre queries from an
// SQLite table filled from the track list tracks.tsv beside this file. The host (the start, tests) registers it.
package mediastore;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Rows live in an in-memory database, so inserts and deletes last only as long as the process,
 * unlike the persistent platform store.
 */
public final class MediaStoreProvider extends ContentProvider {
    private static final String[] OBSERVED = {"audio/media", "audio/albums", "audio/artists", "audio/genres"};
    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE audio (_id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, artist TEXT, artist_id INTEGER,"
                + " album TEXT, album_id INTEGER, genre TEXT, genre_id INTEGER, year INTEGER, track INTEGER, duration INTEGER,"
                + " mime_type TEXT, is_music INTEGER DEFAULT 1, is_podcast INTEGER DEFAULT 0, is_audiobook INTEGER DEFAULT 0,"
                + " is_recording INTEGER DEFAULT 0, date_added INTEGER, date_modified INTEGER)");
        try (BufferedReader in = new BufferedReader(new InputStreamReader(
                MediaStoreProvider.class.getResourceAsStream("tracks.tsv"), StandardCharsets.UTF_8))) {
            String line;
            while ((line = in.readLine()) != null) {
                if (line.isEmpty() || line.startsWith("#")) continue;
                String[] f = line.split("\t", -1);
                ContentValues values = new ContentValues();
                values.put("title", f[0]);
                values.put("artist", f[1]);
                values.put("album", f[2]);
                values.put("genre", f[3].isEmpty() ? null : f[3]);
                values.put("year", Integer.parseInt(f[4]));
                values.put("track", Integer.parseInt(f[5]));
                values.put("duration", Long.parseLong(f[6]));
                add(values);
            }
        } catch (IOException e) {
            throw new IllegalStateException("track list unreadable", e);
        }
        return true;
    }

    // Fills the ids the media store derives from names, then stores the row.
    private long add(ContentValues values) {
        values.put("artist_id", idFor("artist", values.getAsString("artist")));
        values.put("album_id", idFor("album", values.getAsString("album")));
        String genre = values.getAsString("genre");
        values.put("genre_id", genre == null ? null : idFor("genre", genre));
        if (!values.containsKey("mime_type")) values.put("mime_type", "audio/mpeg");
        // Each track is dated an hour after the one before it, so date orders differ from name orders.
        long added = 1_700_000_000L + 3600 * DatabaseUtils.queryNumEntries(db, "audio");
        values.put("date_added", added);
        values.put("date_modified", added);
        return db.insert("audio", null, values);
    }

    private long idFor(String column, String name) {
        try (Cursor c = db.rawQuery("SELECT " + column + "_id FROM audio WHERE " + column + " = ? LIMIT 1", new String[] {name})) {
            if (c.moveToFirst()) return c.getLong(0);
        }
        try (Cursor c = db.rawQuery("SELECT COALESCE(MAX(" + column + "_id), 0) + 1 FROM audio", null)) {
            c.moveToFirst();
            return c.getLong(0);
        }
    }

    private static String source(Uri uri) {
        List<String> path = uri.getPathSegments();
        String kind = path.size() > 2 ? path.get(2) : "";
        switch (kind) {
            case "media":
                return "audio";
            case "albums":
                return "(SELECT album_id AS _id, album_id, album, artist_id, artist, MAX(year) AS maxyear, MIN(year) AS minyear,"
                        + " COUNT(*) AS numsongs, MIN(date_added) AS date_added, MAX(date_modified) AS date_modified FROM audio GROUP BY album_id)";
            case "artists":
                return "(SELECT artist_id AS _id, artist, COUNT(DISTINCT album_id) AS number_of_albums, COUNT(*) AS number_of_tracks"
                        + " FROM audio GROUP BY artist_id)";
            case "genres":
                // Each track has at most one genre here; the platform keeps genre membership in
                // its own table, so a track can be in several genres there.
                return "(SELECT genre_id AS _id, genre AS name FROM audio WHERE genre_id IS NOT NULL GROUP BY genre_id)";
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String table = source(uri);
        if (uri.getPathSegments().size() > 3) {
            selection = selection == null ? "_id = ?" : "(" + selection + ") AND _id = ?";
            String[] args = selectionArgs == null ? new String[1] : java.util.Arrays.copyOf(selectionArgs, selectionArgs.length + 1);
            args[args.length - 1] = uri.getLastPathSegment();
            selectionArgs = args;
        }
        Cursor cursor = db.query(table, projection, selection, selectionArgs, null, null, sortOrder);
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        Uri row = Uri.withAppendedPath(uri, String.valueOf(add(new ContentValues(values))));
        notifyChanged();
        return row;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Ignores the URI and deletes from the whole audio table, whichever collection or row it
        // names, unlike the platform provider.
        int count = db.delete("audio", selection, selectionArgs);
        notifyChanged();
        return count;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Also ignores the URI, so a row URI does not limit the update to that row.
        int count = db.update("audio", values, selection, selectionArgs);
        notifyChanged();
        return count;
    }

    private void notifyChanged() {
        for (String path : OBSERVED) {
            getContext().getContentResolver().notifyChange(Uri.parse("content://media/external/" + path), null);
        }
    }

    @Override
    public String getType(Uri uri) {
        // Gives null for every URI; the platform media store answers with MIME types such as
        // vnd.android.cursor.dir/audio.
        return null;
    }
}
