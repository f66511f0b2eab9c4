/*
 * Maps SplashVoiceBean objects to a greenDAO SQLite table with one nullable text column. The
 * static helpers create or drop that table. bindValues writes the bean's value into statement
 * parameter 1, and both readEntity variants read it back from the cursor column at the given
 * offset. The entity has no key, so the key methods return null or false.
 */
package com.obvadex.renrenplay.android.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.obvadex.renrenplay.android.home.beans.SplashVoiceBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

public class SplashVoiceBeanDao extends AbstractDao<SplashVoiceBean, Void> {

    public static final String TABLENAME = "SPLASH_VOICE_BEAN";

    public static class Properties {
        /**
         * Index 0 must match the column position in createTable and the cursor offset used in
         * readEntity.
         */
        public final static Property SplashJson = new Property(0, String.class, "splashJson", false, "SPLASH_JSON");
    }


    public SplashVoiceBeanDao(DaoConfig config) {
        super(config);
    }

    public SplashVoiceBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No primary key is declared, so rows have only SQLite's implicit rowid, which this DAO
        // never exposes.
        db.execSQL("CREATE TABLE " + constraint + "\"SPLASH_VOICE_BEAN\" (" +
                "\"SPLASH_JSON\" TEXT);"); // 0: splashJson
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SPLASH_VOICE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SplashVoiceBean entity) {
        // Statements are reused, so clearing first stops a null splashJson from keeping the
        // previous entity's bound value; the parameter stays NULL instead.
        stmt.clearBindings();
 
        String splashJson = entity.getSplashJson();
        if (splashJson != null) {
            stmt.bindString(1, splashJson);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SplashVoiceBean entity) {
        stmt.clearBindings();
 
        String splashJson = entity.getSplashJson();
        if (splashJson != null) {
            stmt.bindString(1, splashJson);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    @Override
    public SplashVoiceBean readEntity(Cursor cursor, int offset) {
        SplashVoiceBean entity = new SplashVoiceBean(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0) // splashJson
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SplashVoiceBean entity, int offset) {
        entity.setSplashJson(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
     }
    
    @Override
    public Void getKey(SplashVoiceBean entity) {
        return null;
    }

    @Override
    public boolean hasKey(SplashVoiceBean entity) {
        return false;
    }

    @Override
    protected final Void updateKeyAfterInsert(SplashVoiceBean entity, long rowId) {
        return null;
    }
        
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
