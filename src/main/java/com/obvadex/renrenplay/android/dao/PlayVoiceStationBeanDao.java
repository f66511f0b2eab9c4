/*
 * Maps PlayVoiceStationBean objects to rows of an SQLite table through greenDAO's AbstractDao,
 * with the generated "_id" column as the Long key. createTable and dropTable manage the table. The
 * two bindValues overloads copy fourteen fields into a prepared statement by position, and the two
 * readEntity overloads copy them back out of a cursor in the same order. updateKeyAfterInsert,
 * getKey and hasKey keep the entity's sqlID in step with the row. Property ordinal n, DDL column
 * n, bind index n + 1 and cursor index offset + n all name one field, so any schema change has to
 * touch every one of them.
 */
package com.obvadex.renrenplay.android.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.obvadex.renrenplay.android.find.beans.PlayVoiceStationBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** DAO for table "PLAY_VOICE_STATION_BEAN". */
public class PlayVoiceStationBeanDao extends AbstractDao<PlayVoiceStationBean, Long> {

    /**
     * Must match the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "PLAY_VOICE_STATION_BEAN";

    /** Properties of entity PlayVoiceStationBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Only SqlID has the primary-key flag set; the "id" property is an ordinary column that
         * createTable marks UNIQUE.
         */
        public final static Property SqlID = new Property(0, Long.class, "sqlID", true, "_id");
        public final static Property Media_id = new Property(1, int.class, "media_id", false, "MEDIA_ID");
        public final static Property Url = new Property(2, String.class, "url", false, "URL");
        public final static Property Second = new Property(3, int.class, "second", false, "SECOND");
        public final static Property Source_id = new Property(4, long.class, "source_id", false, "SOURCE_ID");
        public final static Property Source_type = new Property(5, int.class, "source_type", false, "SOURCE_TYPE");
        public final static Property Id = new Property(6, long.class, "id", false, "ID");
        /**
         * DESC and LIKE are SQL keywords, so any hand-written SQL on these columns has to quote
         * them, as the generated DDL does.
         */
        public final static Property Desc = new Property(7, String.class, "desc", false, "DESC");
        public final static Property Like = new Property(8, int.class, "like", false, "LIKE");
        public final static Property Avatar = new Property(9, String.class, "avatar", false, "AVATAR");
        public final static Property Head_frame = new Property(10, String.class, "head_frame", false, "HEAD_FRAME");
        public final static Property AuthorId = new Property(11, long.class, "authorId", false, "AUTHOR_ID");
        public final static Property Nick_name = new Property(12, String.class, "nick_name", false, "NICK_NAME");
        public final static Property Created_at = new Property(13, String.class, "created_at", false, "CREATED_AT");
    };


    public PlayVoiceStationBeanDao(DaoConfig config) {
        super(config);
    }
    
    public PlayVoiceStationBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ID is UNIQUE as well as NOT NULL, so inserting a second row whose id is already stored
        // fails with a constraint error, while _id remains the key that greenDAO tracks.
        db.execSQL("CREATE TABLE " + constraint + "\"PLAY_VOICE_STATION_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: sqlID
                "\"MEDIA_ID\" INTEGER NOT NULL ," + // 1: media_id
                "\"URL\" TEXT," + // 2: url
                "\"SECOND\" INTEGER NOT NULL ," + // 3: second
                "\"SOURCE_ID\" INTEGER NOT NULL ," + // 4: source_id
                "\"SOURCE_TYPE\" INTEGER NOT NULL ," + // 5: source_type
                "\"ID\" INTEGER NOT NULL UNIQUE ," + // 6: id
                "\"DESC\" TEXT," + // 7: desc
                "\"LIKE\" INTEGER NOT NULL ," + // 8: like
                "\"AVATAR\" TEXT," + // 9: avatar
                "\"HEAD_FRAME\" TEXT," + // 10: head_frame
                "\"AUTHOR_ID\" INTEGER NOT NULL ," + // 11: authorId
                "\"NICK_NAME\" TEXT," + // 12: nick_name
                "\"CREATED_AT\" TEXT);"); // 13: created_at
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is absent makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PLAY_VOICE_STATION_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PlayVoiceStationBean entity) {
        // Clearing first keeps a null field, which is skipped below, from inheriting a value left
        // over from an earlier bind.
        stmt.clearBindings();
 
        // A null sqlID leaves parameter 1 unbound and therefore NULL, so SQLite generates the key,
        // for example 40, which updateKeyAfterInsert copies back into the bean.
        Long sqlID = entity.getSqlID();
        if (sqlID != null) {
            stmt.bindLong(1, sqlID);
        }
        // Primitive fields are always bound, so their NOT NULL columns never receive NULL.
        stmt.bindLong(2, entity.getMedia_id());
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(3, url);
        }
        stmt.bindLong(4, entity.getSecond());
        stmt.bindLong(5, entity.getSource_id());
        stmt.bindLong(6, entity.getSource_type());
        // id comes from a primitive long, so an unset value is stored as 0; two beans that both
        // left it at 0 would collide on the UNIQUE ID column.
        stmt.bindLong(7, entity.getId());
 
        // Null strings are skipped and end up stored as NULL in their TEXT columns.
        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(8, desc);
        }
        stmt.bindLong(9, entity.getLike());
 
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(10, avatar);
        }
 
        String head_frame = entity.getHead_frame();
        if (head_frame != null) {
            stmt.bindString(11, head_frame);
        }
        stmt.bindLong(12, entity.getAuthorId());
 
        String nick_name = entity.getNick_name();
        if (nick_name != null) {
            stmt.bindString(13, nick_name);
        }
 
        String created_at = entity.getCreated_at();
        if (created_at != null) {
            stmt.bindString(14, created_at);
        }
    }

    /**
     * Must bind exactly what the SQLiteStatement overload binds, using greenDAO's
     * DatabaseStatement instead.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, PlayVoiceStationBean entity) {
        stmt.clearBindings();
 
        Long sqlID = entity.getSqlID();
        if (sqlID != null) {
            stmt.bindLong(1, sqlID);
        }
        stmt.bindLong(2, entity.getMedia_id());
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(3, url);
        }
        stmt.bindLong(4, entity.getSecond());
        stmt.bindLong(5, entity.getSource_id());
        stmt.bindLong(6, entity.getSource_type());
        stmt.bindLong(7, entity.getId());
 
        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(8, desc);
        }
        stmt.bindLong(9, entity.getLike());
 
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(10, avatar);
        }
 
        String head_frame = entity.getHead_frame();
        if (head_frame != null) {
            stmt.bindString(11, head_frame);
        }
        stmt.bindLong(12, entity.getAuthorId());
 
        String nick_name = entity.getNick_name();
        if (nick_name != null) {
            stmt.bindString(13, nick_name);
        }
 
        String created_at = entity.getCreated_at();
        if (created_at != null) {
            stmt.bindString(14, created_at);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The isNull check makes a NULL key come back as null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public PlayVoiceStationBean readEntity(Cursor cursor, int offset) {
        // offset is the cursor index of this table's first column; string columns are
        // null-checked, and NOT NULL numeric columns are read directly in constructor-parameter
        // order.
        PlayVoiceStationBean entity = new PlayVoiceStationBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // sqlID
            cursor.getInt(offset + 1), // media_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // url
            cursor.getInt(offset + 3), // second
            cursor.getLong(offset + 4), // source_id
            cursor.getInt(offset + 5), // source_type
            cursor.getLong(offset + 6), // id
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // desc
            cursor.getInt(offset + 8), // like
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // avatar
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // head_frame
            cursor.getLong(offset + 11), // authorId
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // nick_name
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13) // created_at
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, PlayVoiceStationBean entity, int offset) {
        // Refills an existing bean in place with the same column order as the constructor form,
        // including setting sqlID back to null when the column is NULL.
        entity.setSqlID(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMedia_id(cursor.getInt(offset + 1));
        entity.setUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSecond(cursor.getInt(offset + 3));
        entity.setSource_id(cursor.getLong(offset + 4));
        entity.setSource_type(cursor.getInt(offset + 5));
        entity.setId(cursor.getLong(offset + 6));
        entity.setDesc(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setLike(cursor.getInt(offset + 8));
        entity.setAvatar(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setHead_frame(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setAuthorId(cursor.getLong(offset + 11));
        entity.setNick_name(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setCreated_at(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(PlayVoiceStationBean entity, long rowId) {
        // Storing the generated row id makes hasKey true from then on, so later update and delete
        // calls can locate the row.
        entity.setSqlID(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(PlayVoiceStationBean entity) {
        // Tolerates a null bean by returning null; hasKey, by contrast, needs a non-null bean.
        if(entity != null) {
            return entity.getSqlID();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PlayVoiceStationBean entity) {
        return entity.getSqlID() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
