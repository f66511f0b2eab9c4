/*
 * Maps FriendListBean objects to rows of an SQLite table through greenDAO's AbstractDao, keyed by
 * a nullable Long in the "_id" column. createTable and dropTable issue the table's DDL. bindValues
 * writes an entity's eleven fields into a prepared statement, readEntity and readKey rebuild an
 * entity or its key from a cursor, and updateKeyAfterInsert stores the row id that SQLite
 * generated. Column position is the contract they share: Property ordinal n, CREATE TABLE column
 * n, bind index n + 1 and cursor index offset + n all refer to the same field, so adding or moving
 * a field means changing all four places.
 */
package com.obvadex.renrenplay.android.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.obvadex.renrenplay.android.chat.bean.FriendListBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** DAO for table "FRIEND_LIST_BEAN". */
public class FriendListBeanDao extends AbstractDao<FriendListBean, Long> {

    /**
     * Must match the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "FRIEND_LIST_BEAN";

    /** Properties of entity FriendListBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Only SqlID has the primary-key flag set, and its "_id" column is the one that getKey,
         * readKey and updateKeyAfterInsert work with; int and long properties map to NOT NULL
         * columns, String ones to nullable TEXT.
         */
        public final static Property SqlID = new Property(0, Long.class, "sqlID", true, "_id");
        public final static Property Alpha = new Property(1, String.class, "alpha", false, "ALPHA");
        public final static Property MAlpha = new Property(2, int.class, "mAlpha", false, "M_ALPHA");
        public final static Property NickName = new Property(3, String.class, "nickName", false, "NICK_NAME");
        public final static Property Id = new Property(4, long.class, "id", false, "ID");
        public final static Property Avatar = new Property(5, String.class, "avatar", false, "AVATAR");
        public final static Property Sex = new Property(6, int.class, "sex", false, "SEX");
        public final static Property AutoGraph = new Property(7, String.class, "autoGraph", false, "AUTO_GRAPH");
        public final static Property Charm_score = new Property(8, long.class, "charm_score", false, "CHARM_SCORE");
        public final static Property Age = new Property(9, int.class, "age", false, "AGE");
        public final static Property Play_number = new Property(10, String.class, "play_number", false, "PLAY_NUMBER");
    };


    public FriendListBeanDao(DaoConfig config) {
        super(config);
    }
    
    public FriendListBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, running this on a database that already has the table does
        // nothing instead of failing; AUTOINCREMENT makes SQLite hand out keys that are never
        // reused after deletes.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"FRIEND_LIST_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: sqlID
                "\"ALPHA\" TEXT," + // 1: alpha
                "\"M_ALPHA\" INTEGER NOT NULL ," + // 2: mAlpha
                "\"NICK_NAME\" TEXT," + // 3: nickName
                "\"ID\" INTEGER NOT NULL ," + // 4: id
                "\"AVATAR\" TEXT," + // 5: avatar
                "\"SEX\" INTEGER NOT NULL ," + // 6: sex
                "\"AUTO_GRAPH\" TEXT," + // 7: autoGraph
                "\"CHARM_SCORE\" INTEGER NOT NULL ," + // 8: charm_score
                "\"AGE\" INTEGER NOT NULL ," + // 9: age
                "\"PLAY_NUMBER\" TEXT);"); // 10: play_number
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is absent makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FRIEND_LIST_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, FriendListBean entity) {
        // Clearing first matters because a field skipped for being null would otherwise keep
        // whatever an earlier bind left in that slot.
        stmt.clearBindings();
 
        // A null sqlID leaves parameter 1 as NULL, so on insert SQLite assigns the next row id,
        // for example 12, which updateKeyAfterInsert then writes back into the entity.
        Long sqlID = entity.getSqlID();
        if (sqlID != null) {
            stmt.bindLong(1, sqlID);
        }
 
        String alpha = entity.getAlpha();
        if (alpha != null) {
            stmt.bindString(2, alpha);
        }
        // Primitive fields are always bound, so the NOT NULL columns never receive NULL; an unset
        // int goes in as 0.
        stmt.bindLong(3, entity.getMAlpha());
 
        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(4, nickName);
        }
        stmt.bindLong(5, entity.getId());
 
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(6, avatar);
        }
        stmt.bindLong(7, entity.getSex());
 
        String autoGraph = entity.getAutoGraph();
        if (autoGraph != null) {
            stmt.bindString(8, autoGraph);
        }
        stmt.bindLong(9, entity.getCharm_score());
        stmt.bindLong(10, entity.getAge());
 
        String play_number = entity.getPlay_number();
        if (play_number != null) {
            stmt.bindString(11, play_number);
        }
    }

    /**
     * Same binding as the SQLiteStatement overload, but for greenDAO's Database abstraction; the
     * two must stay identical or rows written through one path would differ from those written
     * through the other.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, FriendListBean entity) {
        stmt.clearBindings();
 
        Long sqlID = entity.getSqlID();
        if (sqlID != null) {
            stmt.bindLong(1, sqlID);
        }
 
        String alpha = entity.getAlpha();
        if (alpha != null) {
            stmt.bindString(2, alpha);
        }
        stmt.bindLong(3, entity.getMAlpha());
 
        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(4, nickName);
        }
        stmt.bindLong(5, entity.getId());
 
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(6, avatar);
        }
        stmt.bindLong(7, entity.getSex());
 
        String autoGraph = entity.getAutoGraph();
        if (autoGraph != null) {
            stmt.bindString(8, autoGraph);
        }
        stmt.bindLong(9, entity.getCharm_score());
        stmt.bindLong(10, entity.getAge());
 
        String play_number = entity.getPlay_number();
        if (play_number != null) {
            stmt.bindString(11, play_number);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The isNull check makes a NULL key come back as null rather than the 0 that getLong would
        // return.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public FriendListBean readEntity(Cursor cursor, int offset) {
        // offset is the cursor index of this table's first column, so the same code can read these
        // columns when they start later in a wider row; the argument order must match both the
        // constructor's parameters and the column order.
        FriendListBean entity = new FriendListBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // sqlID
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // alpha
            cursor.getInt(offset + 2), // mAlpha
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // nickName
            cursor.getLong(offset + 4), // id
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // avatar
            cursor.getInt(offset + 6), // sex
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // autoGraph
            cursor.getLong(offset + 8), // charm_score
            cursor.getInt(offset + 9), // age
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10) // play_number
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, FriendListBean entity, int offset) {
        // Overwrites every field of an existing instance in place, including setting sqlID back to
        // null when the column is NULL.
        entity.setSqlID(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAlpha(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMAlpha(cursor.getInt(offset + 2));
        entity.setNickName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setId(cursor.getLong(offset + 4));
        entity.setAvatar(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSex(cursor.getInt(offset + 6));
        entity.setAutoGraph(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCharm_score(cursor.getLong(offset + 8));
        entity.setAge(cursor.getInt(offset + 9));
        entity.setPlay_number(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(FriendListBean entity, long rowId) {
        // rowId is the value SQLite assigned on insert; once it is stored, hasKey returns true for
        // this entity, and later updates and deletes can find the row.
        entity.setSqlID(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(FriendListBean entity) {
        // Accepts a null entity and returns null, whereas hasKey needs a non-null entity.
        if(entity != null) {
            return entity.getSqlID();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FriendListBean entity) {
        return entity.getSqlID() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
