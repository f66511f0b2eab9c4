/*
 * Persists UserBean objects in the SQLite table USER_BEAN through greenDAO's AbstractDao, which
 * calls the overrides here to move data between entity fields and SQL. Each of the 39 fields has
 * one fixed position that must agree in several places: the Property ordinals, the column order in
 * createTable, the 1-based bind indexes in both bindValues overloads, and the 0-based cursor
 * offsets in both readEntity overloads. The row key is the nullable Long sqlID in column _id.
 * After an insert the base class hands the new row id to updateKeyAfterInsert, which writes it
 * back into the entity. One converter instance turns the DefaultHead field into text on write and
 * back into a DefaultHead on read.
 */
package com.obvadex.renrenplay.android.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.obvadex.renrenplay.android.login.bean.DefaultHead;
import com.obvadex.renrenplay.android.login.bean.UserBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "USER_BEAN".
 */
public class UserBeanDao extends AbstractDao<UserBean, Long> {

    /**
     * Must match the quoted table name written literally in createTable and dropTable; nothing
     * links the three, so a rename has to change each one.
     */
    public static final String TABLENAME = "USER_BEAN";
    /**
     * Converter for the DEFAULT_AVATAR column: bindValues turns a non-null DefaultHead into a
     * String with convertToDatabaseValue, and readEntity turns non-null TEXT back with
     * convertToEntityProperty. Both paths check for null first, so null never reaches it in either
     * direction.
     */
    private final DefaultHead.DefaultHeadConverter headConverter = new DefaultHead.DefaultHeadConverter();

    /**
     * Properties of entity UserBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property takes (ordinal, Java type, entity field name, primary-key flag, column
         * name). The ordinal equals the cursor offset used in readEntity and is one less than the
         * bind index in bindValues; for example, Nick_name has ordinal 2, is read at offset + 2
         * and is bound at index 3. SqlID is the only primary key, and its Long type lets it be
         * null before insert.
         */
        public final static Property SqlID = new Property(0, Long.class, "sqlID", true, "_id");
        /**
         * An ordinary NOT NULL column, distinct from the row key SqlID; key-based operations go
         * through _id, not ID.
         */
        public final static Property Id = new Property(1, long.class, "id", false, "ID");
        public final static Property Nick_name = new Property(2, String.class, "nick_name", false, "NICK_NAME");
        public final static Property Alpha = new Property(3, String.class, "alpha", false, "ALPHA");
        public final static Property Avatar = new Property(4, String.class, "avatar", false, "AVATAR");
        public final static Property Mobile = new Property(5, String.class, "mobile", false, "MOBILE");
        public final static Property Sex = new Property(6, int.class, "sex", false, "SEX");
        public final static Property Birthday = new Property(7, String.class, "birthday", false, "BIRTHDAY");
        public final static Property Autograph = new Property(8, String.class, "autograph", false, "AUTOGRAPH");
        public final static Property Voice_signature_id = new Property(9, long.class, "voice_signature_id", false, "VOICE_SIGNATURE_ID");
        public final static Property Voice_signature_url = new Property(10, String.class, "voice_signature_url", false, "VOICE_SIGNATURE_URL");
        public final static Property Voice_signature_second = new Property(11, int.class, "voice_signature_second", false, "VOICE_SIGNATURE_SECOND");
        public final static Property Login_type = new Property(12, int.class, "login_type", false, "LOGIN_TYPE");
        public final static Property Third_party_account = new Property(13, String.class, "third_party_account", false, "THIRD_PARTY_ACCOUNT");
        public final static Property Home_id = new Property(14, int.class, "home_id", false, "HOME_ID");
        public final static Property Im_user_id = new Property(15, String.class, "im_user_id", false, "IM_USER_ID");
        public final static Property Login_time = new Property(16, String.class, "login_time", false, "LOGIN_TIME");
        public final static Property Deleted_at = new Property(17, String.class, "deleted_at", false, "DELETED_AT");
        public final static Property Created_at = new Property(18, String.class, "created_at", false, "CREATED_AT");
        public final static Property Updated_at = new Property(19, String.class, "updated_at", false, "UPDATED_AT");
        public final static Property City = new Property(20, String.class, "city", false, "CITY");
        public final static Property Province = new Property(21, String.class, "province", false, "PROVINCE");
        /**
         * Boolean properties, this one and Need_improve, are stored as INTEGER 1 or 0.
         */
        public final static Property Real_name_auth = new Property(22, boolean.class, "real_name_auth", false, "REAL_NAME_AUTH");
        public final static Property Experience_level = new Property(23, int.class, "experience_level", false, "EXPERIENCE_LEVEL");
        public final static Property Member_level = new Property(24, int.class, "member_level", false, "MEMBER_LEVEL");
        public final static Property Im_sign = new Property(25, String.class, "im_sign", false, "IM_SIGN");
        public final static Property Gold_coin = new Property(26, long.class, "gold_coin", false, "GOLD_COIN");
        public final static Property Family_coin = new Property(27, int.class, "family_coin", false, "FAMILY_COIN");
        public final static Property Diamond = new Property(28, long.class, "diamond", false, "DIAMOND");
        public final static Property Upgrade_by = new Property(29, String.class, "upgrade_by", false, "UPGRADE_BY");
        public final static Property Has_activity = new Property(30, int.class, "has_activity", false, "HAS_ACTIVITY");
        public final static Property Head_frame = new Property(31, String.class, "head_frame", false, "HEAD_FRAME");
        public final static Property Home_effect = new Property(32, String.class, "home_effect", false, "HOME_EFFECT");
        public final static Property Online_count = new Property(33, int.class, "online_count", false, "ONLINE_COUNT");
        public final static Property Play_number = new Property(34, String.class, "play_number", false, "PLAY_NUMBER");
        public final static Property Need_improve = new Property(35, boolean.class, "need_improve", false, "NEED_IMPROVE");
        public final static Property Open_youth_mode = new Property(36, int.class, "open_youth_mode", false, "OPEN_YOUTH_MODE");
        /**
         * Typed String because that is the column's stored form; the entity field itself is a
         * DefaultHead, converted by headConverter.
         */
        public final static Property Default_avatar = new Property(37, String.class, "default_avatar", false, "DEFAULT_AVATAR");
        public final static Property Charm_score = new Property(38, long.class, "charm_score", false, "CHARM_SCORE");
    }

    /**
     * The second constructor also passes the DaoSession so the base class can tie this DAO to that
     * session.
     */
    public UserBeanDao(DaoConfig config) {
        super(config);
    }

    public UserBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement does nothing when USER_BEAN already exists; with
        // false, creating over an existing table makes execSQL fail.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // This column order defines the positions used everywhere else in the class. A new column
        // must be appended here and in Properties, both bindValues overloads, both readEntity
        // overloads and the UserBean constructor call, all with matching indexes. Primitive entity
        // fields get NOT NULL columns while object fields stay nullable. Because _id is
        // AUTOINCREMENT, a NULL bound there makes SQLite choose the next id.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: sqlID
                "\"ID\" INTEGER NOT NULL ," + // 1: id
                "\"NICK_NAME\" TEXT," + // 2: nick_name
                "\"ALPHA\" TEXT," + // 3: alpha
                "\"AVATAR\" TEXT," + // 4: avatar
                "\"MOBILE\" TEXT," + // 5: mobile
                "\"SEX\" INTEGER NOT NULL ," + // 6: sex
                "\"BIRTHDAY\" TEXT," + // 7: birthday
                "\"AUTOGRAPH\" TEXT," + // 8: autograph
                "\"VOICE_SIGNATURE_ID\" INTEGER NOT NULL ," + // 9: voice_signature_id
                "\"VOICE_SIGNATURE_URL\" TEXT," + // 10: voice_signature_url
                "\"VOICE_SIGNATURE_SECOND\" INTEGER NOT NULL ," + // 11: voice_signature_second
                "\"LOGIN_TYPE\" INTEGER NOT NULL ," + // 12: login_type
                "\"THIRD_PARTY_ACCOUNT\" TEXT," + // 13: third_party_account
                "\"HOME_ID\" INTEGER NOT NULL ," + // 14: home_id
                "\"IM_USER_ID\" TEXT," + // 15: im_user_id
                "\"LOGIN_TIME\" TEXT," + // 16: login_time
                "\"DELETED_AT\" TEXT," + // 17: deleted_at
                "\"CREATED_AT\" TEXT," + // 18: created_at
                "\"UPDATED_AT\" TEXT," + // 19: updated_at
                "\"CITY\" TEXT," + // 20: city
                "\"PROVINCE\" TEXT," + // 21: province
                "\"REAL_NAME_AUTH\" INTEGER NOT NULL ," + // 22: real_name_auth
                "\"EXPERIENCE_LEVEL\" INTEGER NOT NULL ," + // 23: experience_level
                "\"MEMBER_LEVEL\" INTEGER NOT NULL ," + // 24: member_level
                "\"IM_SIGN\" TEXT," + // 25: im_sign
                "\"GOLD_COIN\" INTEGER NOT NULL ," + // 26: gold_coin
                "\"FAMILY_COIN\" INTEGER NOT NULL ," + // 27: family_coin
                "\"DIAMOND\" INTEGER NOT NULL ," + // 28: diamond
                "\"UPGRADE_BY\" TEXT," + // 29: upgrade_by
                "\"HAS_ACTIVITY\" INTEGER NOT NULL ," + // 30: has_activity
                "\"HEAD_FRAME\" TEXT," + // 31: head_frame
                "\"HOME_EFFECT\" TEXT," + // 32: home_effect
                "\"ONLINE_COUNT\" INTEGER NOT NULL ," + // 33: online_count
                "\"PLAY_NUMBER\" TEXT," + // 34: play_number
                "\"NEED_IMPROVE\" INTEGER NOT NULL ," + // 35: need_improve
                "\"OPEN_YOUTH_MODE\" INTEGER NOT NULL ," + // 36: open_youth_mode
                "\"DEFAULT_AVATAR\" TEXT," + // 37: default_avatar
                "\"CHARM_SCORE\" INTEGER NOT NULL );"); // 38: charm_score
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, no error is raised when the table is already gone; the drop discards
        // all stored rows.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * Fills an insert or update statement from the entity using Android's SQLiteStatement. The
     * DatabaseStatement overload below does the same through greenDAO's wrapper and must stay
     * identical to it. Bind indexes are 1-based, so column ordinal n is bound at n + 1.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, UserBean entity) {
        // Statements are reused across entities, so earlier values must be cleared. A skipped null
        // field then binds as SQL NULL instead of keeping the previous entity's value.
        stmt.clearBindings();

        Long sqlID = entity.getSqlID();
        // A null sqlID leaves parameter 1 unbound, i.e. NULL. On insert SQLite then assigns a new
        // _id, which comes back through updateKeyAfterInsert.
        if (sqlID != null) {
            stmt.bindLong(1, sqlID);
        }
        // Primitive fields are bound without a null check, with int values widened to long; they
        // fill the NOT NULL columns.
        stmt.bindLong(2, entity.getId());

        // Every String field follows one pattern: bind only when non-null, otherwise the cleared
        // slot stores NULL.
        String nick_name = entity.getNick_name();
        if (nick_name != null) {
            stmt.bindString(3, nick_name);
        }

        String alpha = entity.getAlpha();
        if (alpha != null) {
            stmt.bindString(4, alpha);
        }

        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(5, avatar);
        }

        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(6, mobile);
        }
        stmt.bindLong(7, entity.getSex());

        String birthday = entity.getBirthday();
        if (birthday != null) {
            stmt.bindString(8, birthday);
        }

        String autograph = entity.getAutograph();
        if (autograph != null) {
            stmt.bindString(9, autograph);
        }
        stmt.bindLong(10, entity.getVoice_signature_id());

        String voice_signature_url = entity.getVoice_signature_url();
        if (voice_signature_url != null) {
            stmt.bindString(11, voice_signature_url);
        }
        stmt.bindLong(12, entity.getVoice_signature_second());
        stmt.bindLong(13, entity.getLogin_type());

        String third_party_account = entity.getThird_party_account();
        if (third_party_account != null) {
            stmt.bindString(14, third_party_account);
        }
        stmt.bindLong(15, entity.getHome_id());

        String im_user_id = entity.getIm_user_id();
        if (im_user_id != null) {
            stmt.bindString(16, im_user_id);
        }

        String login_time = entity.getLogin_time();
        if (login_time != null) {
            stmt.bindString(17, login_time);
        }

        String deleted_at = entity.getDeleted_at();
        if (deleted_at != null) {
            stmt.bindString(18, deleted_at);
        }

        String created_at = entity.getCreated_at();
        if (created_at != null) {
            stmt.bindString(19, created_at);
        }

        String updated_at = entity.getUpdated_at();
        if (updated_at != null) {
            stmt.bindString(20, updated_at);
        }

        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(21, city);
        }

        String province = entity.getProvince();
        if (province != null) {
            stmt.bindString(22, province);
        }
        // Booleans are written as 1 or 0; readEntity reverses this with getShort(...) != 0, so
        // true is stored as 1 and read back as true.
        stmt.bindLong(23, entity.getReal_name_auth() ? 1L : 0L);
        stmt.bindLong(24, entity.getExperience_level());
        stmt.bindLong(25, entity.getMember_level());

        String im_sign = entity.getIm_sign();
        if (im_sign != null) {
            stmt.bindString(26, im_sign);
        }
        stmt.bindLong(27, entity.getGold_coin());
        stmt.bindLong(28, entity.getFamily_coin());
        stmt.bindLong(29, entity.getDiamond());

        String upgrade_by = entity.getUpgrade_by();
        if (upgrade_by != null) {
            stmt.bindString(30, upgrade_by);
        }
        stmt.bindLong(31, entity.getHas_activity());

        String head_frame = entity.getHead_frame();
        if (head_frame != null) {
            stmt.bindString(32, head_frame);
        }

        String home_effect = entity.getHome_effect();
        if (home_effect != null) {
            stmt.bindString(33, home_effect);
        }
        stmt.bindLong(34, entity.getOnline_count());

        String play_number = entity.getPlay_number();
        if (play_number != null) {
            stmt.bindString(35, play_number);
        }
        stmt.bindLong(36, entity.getNeed_improve() ? 1L : 0L);
        stmt.bindLong(37, entity.getOpen_youth_mode());

        // The DefaultHead object is stored at index 38 (ordinal 37) as the String from
        // headConverter. A null object leaves the column NULL without calling the converter.
        DefaultHead default_avatar = entity.getDefault_avatar();
        if (default_avatar != null) {
            stmt.bindString(38, headConverter.convertToDatabaseValue(default_avatar));
        }
        // Index 39 is the final parameter, matching CHARM_SCORE as the last column in createTable.
        stmt.bindLong(39, entity.getCharm_score());
    }

    /**
     * Same mapping as the SQLiteStatement overload above, against greenDAO's Database abstraction;
     * any index or field change must be applied to both.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, UserBean entity) {
        // Cleared for the same reason as in the other overload: otherwise null fields would keep
        // values left over from the previous bind.
        stmt.clearBindings();

        Long sqlID = entity.getSqlID();
        if (sqlID != null) {
            stmt.bindLong(1, sqlID);
        }
        stmt.bindLong(2, entity.getId());

        String nick_name = entity.getNick_name();
        if (nick_name != null) {
            stmt.bindString(3, nick_name);
        }

        String alpha = entity.getAlpha();
        if (alpha != null) {
            stmt.bindString(4, alpha);
        }

        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(5, avatar);
        }

        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(6, mobile);
        }
        stmt.bindLong(7, entity.getSex());

        String birthday = entity.getBirthday();
        if (birthday != null) {
            stmt.bindString(8, birthday);
        }

        String autograph = entity.getAutograph();
        if (autograph != null) {
            stmt.bindString(9, autograph);
        }
        stmt.bindLong(10, entity.getVoice_signature_id());

        String voice_signature_url = entity.getVoice_signature_url();
        if (voice_signature_url != null) {
            stmt.bindString(11, voice_signature_url);
        }
        stmt.bindLong(12, entity.getVoice_signature_second());
        stmt.bindLong(13, entity.getLogin_type());

        String third_party_account = entity.getThird_party_account();
        if (third_party_account != null) {
            stmt.bindString(14, third_party_account);
        }
        stmt.bindLong(15, entity.getHome_id());

        String im_user_id = entity.getIm_user_id();
        if (im_user_id != null) {
            stmt.bindString(16, im_user_id);
        }

        String login_time = entity.getLogin_time();
        if (login_time != null) {
            stmt.bindString(17, login_time);
        }

        String deleted_at = entity.getDeleted_at();
        if (deleted_at != null) {
            stmt.bindString(18, deleted_at);
        }

        String created_at = entity.getCreated_at();
        if (created_at != null) {
            stmt.bindString(19, created_at);
        }

        String updated_at = entity.getUpdated_at();
        if (updated_at != null) {
            stmt.bindString(20, updated_at);
        }

        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(21, city);
        }

        String province = entity.getProvince();
        if (province != null) {
            stmt.bindString(22, province);
        }
        stmt.bindLong(23, entity.getReal_name_auth() ? 1L : 0L);
        stmt.bindLong(24, entity.getExperience_level());
        stmt.bindLong(25, entity.getMember_level());

        String im_sign = entity.getIm_sign();
        if (im_sign != null) {
            stmt.bindString(26, im_sign);
        }
        stmt.bindLong(27, entity.getGold_coin());
        stmt.bindLong(28, entity.getFamily_coin());
        stmt.bindLong(29, entity.getDiamond());

        String upgrade_by = entity.getUpgrade_by();
        if (upgrade_by != null) {
            stmt.bindString(30, upgrade_by);
        }
        stmt.bindLong(31, entity.getHas_activity());

        String head_frame = entity.getHead_frame();
        if (head_frame != null) {
            stmt.bindString(32, head_frame);
        }

        String home_effect = entity.getHome_effect();
        if (home_effect != null) {
            stmt.bindString(33, home_effect);
        }
        stmt.bindLong(34, entity.getOnline_count());

        String play_number = entity.getPlay_number();
        if (play_number != null) {
            stmt.bindString(35, play_number);
        }
        stmt.bindLong(36, entity.getNeed_improve() ? 1L : 0L);
        stmt.bindLong(37, entity.getOpen_youth_mode());

        DefaultHead default_avatar = entity.getDefault_avatar();
        if (default_avatar != null) {
            // Must use the same index and converter as the matching line in the SQLiteStatement
            // overload.
            stmt.bindString(38, headConverter.convertToDatabaseValue(default_avatar));
        }
        stmt.bindLong(39, entity.getCharm_score());
    }

    /**
     * Returns the row key the base class uses to address this entity's row. A null entity, or one
     * not yet inserted, gives null.
     */
    @Override
    public Long getKey(UserBean entity) {
        if (entity != null) {
            return entity.getSqlID();
        } else {
            return null;
        }
    }

    /**
     * True once the entity holds a sqlID, for example after an insert or after being read from the
     * table. Unlike getKey, this dereferences the entity, so the argument must not be null.
     */
    @Override
    public boolean hasKey(UserBean entity) {
        return entity.getSqlID() != null;
    }

    /**
     * Lets the base class run update statements for this entity type, which rely on the _id key
     * held in sqlID.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Builds a new UserBean from one cursor row, reading column ordinal n at offset + n. The
     * offset lets this table's columns start anywhere in the row; for example, with offset 5,
     * nick_name is read from cursor column 7.
     */
    @Override
    public UserBean readEntity(Cursor cursor, int offset) {
        // Arguments reach the UserBean constructor in column order, so its parameter list must
        // match this order exactly. Nullable columns check isNull first so that they yield Java
        // null, while primitive columns are read directly. The two boolean columns are read with
        // getShort and compared with zero. DEFAULT_AVATAR goes through headConverter only when the
        // column is not NULL.
        UserBean entity = new UserBean( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // sqlID
                cursor.getLong(offset + 1), // id
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // nick_name
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // alpha
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // avatar
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // mobile
                cursor.getInt(offset + 6), // sex
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // birthday
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // autograph
                cursor.getLong(offset + 9), // voice_signature_id
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // voice_signature_url
                cursor.getInt(offset + 11), // voice_signature_second
                cursor.getInt(offset + 12), // login_type
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // third_party_account
                cursor.getInt(offset + 14), // home_id
                cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // im_user_id
                cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // login_time
                cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // deleted_at
                cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // created_at
                cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // updated_at
                cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // city
                cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // province
                cursor.getShort(offset + 22) != 0, // real_name_auth
                cursor.getInt(offset + 23), // experience_level
                cursor.getInt(offset + 24), // member_level
                cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // im_sign
                cursor.getLong(offset + 26), // gold_coin
                cursor.getInt(offset + 27), // family_coin
                cursor.getLong(offset + 28), // diamond
                cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // upgrade_by
                cursor.getInt(offset + 30), // has_activity
                cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // head_frame
                cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // home_effect
                cursor.getInt(offset + 33), // online_count
                cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // play_number
                cursor.getShort(offset + 35) != 0, // need_improve
                cursor.getInt(offset + 36), // open_youth_mode
                cursor.isNull(offset + 37) ? null : headConverter.convertToEntityProperty(cursor.getString(offset + 37)), // default_avatar
                cursor.getLong(offset + 38) // charm_score
        );
        return entity;
    }

    /**
     * Overwrites every field of an existing entity from the row, keeping the same object while
     * replacing its values. It uses the same offsets and null handling as the constructor form
     * above, so the two must change together.
     */
    @Override
    public void readEntity(Cursor cursor, UserBean entity, int offset) {
        // sqlID is reset as well, so the entity takes the key of whichever row the cursor is on.
        entity.setSqlID(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.getLong(offset + 1));
        entity.setNick_name(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAlpha(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAvatar(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMobile(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSex(cursor.getInt(offset + 6));
        entity.setBirthday(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setAutograph(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setVoice_signature_id(cursor.getLong(offset + 9));
        entity.setVoice_signature_url(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setVoice_signature_second(cursor.getInt(offset + 11));
        entity.setLogin_type(cursor.getInt(offset + 12));
        entity.setThird_party_account(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setHome_id(cursor.getInt(offset + 14));
        entity.setIm_user_id(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setLogin_time(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setDeleted_at(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setCreated_at(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setUpdated_at(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setCity(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setProvince(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        // Any non-zero stored value reads as true; for example, 1 gives true and 0 gives false.
        entity.setReal_name_auth(cursor.getShort(offset + 22) != 0);
        entity.setExperience_level(cursor.getInt(offset + 23));
        entity.setMember_level(cursor.getInt(offset + 24));
        entity.setIm_sign(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setGold_coin(cursor.getLong(offset + 26));
        entity.setFamily_coin(cursor.getInt(offset + 27));
        entity.setDiamond(cursor.getLong(offset + 28));
        entity.setUpgrade_by(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setHas_activity(cursor.getInt(offset + 30));
        entity.setHead_frame(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setHome_effect(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setOnline_count(cursor.getInt(offset + 33));
        entity.setPlay_number(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setNeed_improve(cursor.getShort(offset + 35) != 0);
        entity.setOpen_youth_mode(cursor.getInt(offset + 36));
        // The isNull check keeps NULL away from headConverter, so the converter only ever receives
        // stored text.
        entity.setDefault_avatar(cursor.isNull(offset + 37) ? null : headConverter.convertToEntityProperty(cursor.getString(offset + 37)));
        entity.setCharm_score(cursor.getLong(offset + 38));
    }

    /**
     * Called after an insert with the row id SQLite assigned. Writing it into sqlID makes hasKey
     * true and lets later updates and deletes find the row; the returned value is the key the base
     * class records.
     */
    @Override
    protected final Long updateKeyAfterInsert(UserBean entity, long rowId) {
        entity.setSqlID(rowId);
        return rowId;
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset + 0 and returns null for a NULL _id, so the base
        // class can get a row's key without building a whole entity.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

}
