/*
 * Declares the database's DAOs. Most getters are abstract and come from TwelveDatabase_Impl, while
 * two DAOs are created here on first call and then cached. Two more getters are aliases that
 * return the resumption and provider DAOs, and networkScope wraps the database in a new
 * NetworkScopeImpl on each call.
 */
package org.raltero.twelve.database;

import android.content.Context;
import androidx.room.RoomDatabase;
import app.database.dao.JellyfinProviderDao_Impl;
import app.net.flow.NetworkScope;
import app.net.flow.NetworkScopeImpl;
import dao.FavoriteDao;
import dao.LocalMediaStatsDao;
import dao.PlaylistDao;
import dao.PlaylistItemDao;
import dao.ProviderDao;
import dao.ResumptionDao;
import dao.ResumptionItemDao;
import dao.StatsDao;

/** The app's Room database; TwelveDatabase_Impl supplies the schema, open helper and DAOs. */
public abstract class TwelveDatabase extends RoomDatabase {
    private volatile JellyfinProviderDao_Impl jellyfinProviderDao;
    private volatile PlaylistItemDao playlistItemDao;

    /** Builds the database; the file is opened on first use. */
    public static TwelveDatabase build(Context context, String name) {
        TwelveDatabase db = new TwelveDatabase_Impl();
        db.init(new K1.g_2(context.getApplicationContext(), name));
        return db;
    }

    public abstract FavoriteDao getFavoriteDao();

    public abstract ResumptionDao getResumptionDao();

    public abstract PlaylistDao getPlaylistDao();

    public abstract ProviderDao getProviderDao();

    public abstract ResumptionItemDao getResumptionItemDao();

    public abstract StatsDao getStatsDao();

    public abstract LocalMediaStatsDao getLocalMediaStatsDao();

    public PlaylistItemDao getPlaylistItemDao() {
        // This is double-checked locking: the volatile field makes a finished DAO visible to every
        // thread, and the check inside synchronized makes concurrent first calls build only one.
        if (playlistItemDao == null) {
            synchronized (this) {
                if (playlistItemDao == null) playlistItemDao = new PlaylistItemDao(this);
            }
        }
        return playlistItemDao;
    }

    public ResumptionDao getResumptionPlaylistDao() {
        return getResumptionDao();
    }

    public ProviderDao getSubsonicProviderDao() {
        return getProviderDao();
    }

    /**
     * Returns a ProviderDao, but a separate instance from the one that getProviderDao and
     * getSubsonicProviderDao return.
     */
    public ProviderDao getJellyfinProviderDao() {
        if (jellyfinProviderDao == null) {
            synchronized (this) {
                if (jellyfinProviderDao == null) jellyfinProviderDao = new JellyfinProviderDao_Impl(this);
            }
        }
        return jellyfinProviderDao;
    }

    /**
     * Nothing is cached here: every call builds a new scope.
     */
    public NetworkScope networkScope() {
        return new NetworkScopeImpl(this);
    }
}
