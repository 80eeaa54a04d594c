/*
 * Backs the app's database by supplying the pieces its TwelveDatabase parent asks for: eight table
 * names, an open helper for the "twelve_database" file, the migration chain and a map of DAO
 * classes. Each DAO is created lazily, at most once per instance, through double-checked locking
 * on a volatile field, so callers on any thread share one object per kind. The getters do not
 * depend on one another and may be called in any order.
 */
package org.raltero.twelve.database;

import dao.FavoriteDao;
import dao.LocalMediaStatsDao;
import dao.PlaylistDao;
import dao.PlaylistItemDao;
import dao.ProviderDao;
import dao.ResumptionDao;
import dao.ResumptionItemDao;
import dao.StatsDao;

import E0.o_2;

import K1.g_2;
import K1.n_2;

import O1.a_2;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.adapters.TaggedDelegate;

public final class TwelveDatabase_Impl extends TwelveDatabase {
    /**
     * Each field stays null until its getter first runs. volatile lets a thread that skips the
     * lock still see a fully built DAO that another thread published.
     */
    public volatile PlaylistDao playlistDao;
    public volatile PlaylistItemDao playlistItemDao;
    public volatile ResumptionItemDao resumptionItemDao;
    /**
     * Holds a StatsDao built with argument 1, while statsDao holds one built with 0, so the two
     * fields are separate instances and never alias.
     */
    public volatile StatsDao resumptionDao;
    public volatile FavoriteDao favoriteDao;
    public volatile ProviderDao providerDao;
    public volatile StatsDao statsDao;
    public volatile LocalMediaStatsDao localMediaStatsDao;

    @Override
    public final n_2 d() {
        // Passes two empty maps and the eight table names. The names must match the tables this
        // database defines.
        return new n_2(this, new HashMap(0), new HashMap(0), "Favorite", "Playlist", "PlaylistItemCrossRef", "ResumptionItem", "ResumptionPlaylist", "JellyfinProvider", "SubsonicProvider", "LocalMediaStats");
    }

    @Override
    public final a_2 e(g_2 configuration) {
        // The delegate carries a reference to this database so the callback can reach it. The
        // callback is then handed to the helper below.
        o_2 callback = new o_2(configuration, new TaggedDelegate(22, this));
        // Field c of the configuration is cast to Context. Anything else stored there fails here
        // with a ClassCastException.
        Context context = (Context) configuration.c;
        return new P1.h_2(context, "twelve_database", callback);
    }

    @Override
    public final List f(LinkedHashMap linkedHashMap) {
        ArrayList arrayList = new ArrayList();
        // Steps run in order, each taking the schema one version up: 1→2, 2→3, 3→4, 4→5 and 5→6.
        // The sixth entry is built by the no-argument constructor.
        arrayList.add(new migrations.DatabaseMigration(1, 2, 1));
        arrayList.add(new migrations.DatabaseMigration(2, 3, 2));
        arrayList.add(new migrations.DatabaseMigration(3, 4, 3));
        arrayList.add(new migrations.DatabaseMigration(4, 5, 4));
        arrayList.add(new migrations.DatabaseMigration(5, 6, 5));
        arrayList.add(new migrations.DatabaseMigration());
        return arrayList;
    }

    /**
     * Fast path returns without locking once the field is set. Inside the lock the field is
     * checked again, because two threads can both see null; without that second check each would
     * build its own DAO.
     */
    @Override
    public final FavoriteDao getFavoriteDao() {
        FavoriteDao dao;
        if (this.favoriteDao != null) {
            return this.favoriteDao;
        }
        synchronized (this) {
            if (this.favoriteDao == null) {
                this.favoriteDao = new FavoriteDao(this);
            }
            dao = this.favoriteDao;
        }
        return dao;
    }

    @Override
    public final ResumptionDao getResumptionDao() {
        StatsDao dao;
        if (this.resumptionDao != null) {
            return this.resumptionDao;
        }
        synchronized (this) {
            if (this.resumptionDao == null) {
                // The argument 1 selects this instance's variant. getStatsDao uses 0.
                this.resumptionDao = new StatsDao(this, 1);
            }
            dao = this.resumptionDao;
        }
        return dao;
    }

    @Override
    public final PlaylistDao getPlaylistDao() {
        PlaylistDao dao;
        if (this.playlistDao != null) {
            return this.playlistDao;
        }
        synchronized (this) {
            if (this.playlistDao == null) {
                this.playlistDao = new PlaylistDao(this);
            }
            dao = this.playlistDao;
        }
        return dao;
    }

    @Override
    public final ProviderDao getProviderDao() {
        ProviderDao dao;
        if (this.providerDao != null) {
            return this.providerDao;
        }
        synchronized (this) {
            if (this.providerDao == null) {
                this.providerDao = new ProviderDao(this);
            }
            dao = this.providerDao;
        }
        return dao;
    }

    @Override
    public final ResumptionItemDao getResumptionItemDao() {
        ResumptionItemDao dao;
        if (this.resumptionItemDao != null) {
            return this.resumptionItemDao;
        }
        synchronized (this) {
            if (this.resumptionItemDao == null) {
                this.resumptionItemDao = new ResumptionItemDao(this);
            }
            dao = this.resumptionItemDao;
        }
        return dao;
    }

    @Override
    public final Set m() {
        // Returns a fresh, empty set on every call.
        return new HashSet();
    }

    @Override
    public final Map n() {
        // Maps each of the eight DAO classes to an empty list. A newly added DAO needs its own
        // entry here.
        HashMap hashMap = new HashMap();
        hashMap.put(FavoriteDao.class, Collections.emptyList());
        hashMap.put(ResumptionDao.class, Collections.emptyList());
        hashMap.put(PlaylistDao.class, Collections.emptyList());
        hashMap.put(ProviderDao.class, Collections.emptyList());
        hashMap.put(PlaylistItemDao.class, Collections.emptyList());
        hashMap.put(ResumptionItemDao.class, Collections.emptyList());
        hashMap.put(StatsDao.class, Collections.emptyList());
        hashMap.put(LocalMediaStatsDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public final StatsDao getStatsDao() {
        StatsDao dao;
        if (this.statsDao != null) {
            return this.statsDao;
        }
        synchronized (this) {
            if (this.statsDao == null) {
                // Same double-checked pattern as the other getters, with argument 0, so it never
                // reuses the resumptionDao instance.
                this.statsDao = new StatsDao(this, 0);
            }
            dao = this.statsDao;
        }
        return dao;
    }

    @Override
    public final LocalMediaStatsDao getLocalMediaStatsDao() {
        LocalMediaStatsDao dao;
        if (this.localMediaStatsDao != null) {
            return this.localMediaStatsDao;
        }
        synchronized (this) {
            if (this.localMediaStatsDao == null) {
                this.localMediaStatsDao = new LocalMediaStatsDao(this);
            }
            dao = this.localMediaStatsDao;
        }
        return dao;
    }
}
