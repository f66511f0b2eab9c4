/*
 * Builds the greenDAO schema for four entity tables and hands out sessions over one database. The
 * constructor registers each DAO class so the base class can fill its config map, and newSession
 * passes that map on to a DaoSession. createAllTables and dropAllTables call each DAO's static
 * table method in the same order. The nested helpers use them: OpenHelper creates the tables on
 * first open, and DevOpenHelper drops and recreates every table on a version change, so stored
 * rows are lost on upgrade. newDevSession chains these steps for a caller that only has a database
 * name.
 */
package com.obvadex.renrenplay.android.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;

/**
 * Master of DAO: knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to both the master and the open helpers. When a device's stored version is lower than
     * this value, the helper's onUpgrade runs, which for DevOpenHelper wipes all data, so raising
     * it is what moves existing installs to a changed schema.
     */
    public static final int SCHEMA_VERSION = 18;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // With ifNotExists true each statement tolerates a table that is already there;
        // OpenHelper.onCreate passes false because it only runs on a fresh database.
        FriendListBeanDao.createTable(db, ifNotExists);
        PlayVoiceStationBeanDao.createTable(db, ifNotExists);
        SplashVoiceBeanDao.createTable(db, ifNotExists);
        UserBeanDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        FriendListBeanDao.dropTable(db, ifExists);
        PlayVoiceStationBeanDao.dropTable(db, ifExists);
        SplashVoiceBeanDao.dropTable(db, ifExists);
        UserBeanDao.dropTable(db, ifExists);
    }

    /**
     * Creates a session on a database opened with a {@link DevOpenHelper},
     * which drops all tables on upgrade.
     */
    public static DaoSession newDevSession(Context context, String name) {
        // Getting the writable database creates it or runs onUpgrade first, so an older schema is
        // wiped before the session is made.
        Database db = new DaoMaster.DevOpenHelper(context, name).getWritableDb();
        return new DaoMaster(db).newSession();
    }

    public DaoMaster(SQLiteDatabase db) {
        // Wraps the platform database in greenDAO's Database interface so both constructors share
        // one path.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Each registration adds a DaoConfig to daoConfigMap. DaoSession looks up these four
        // classes by key, so a DAO left out here would give a null lookup there.
        registerDaoClass(FriendListBeanDao.class);
        registerDaoClass(PlayVoiceStationBeanDao.class);
        registerDaoClass(SplashVoiceBeanDao.class);
        registerDaoClass(UserBeanDao.class);
    }

    @Override
    public DaoSession newSession() {
        // The session identity scope means that, within one session, loading the same key returns
        // the same entity object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link DaoMaster#createAllTables(Database, boolean)} in {@link #onCreate(Database)}.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            createAllTables(db, false);
        }
    }

    /** Drops all tables on upgrade. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // ifExists true tolerates tables absent from the old schema; onCreate then rebuilds
            // all four at the current version.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

}
