/*
 * Maps PiaXiReportRepeatBean objects to the two-column report table and back. The column order is
 * REPORT_STR, then REPORT_TIME. That order is the same in the Properties ordinals, the CREATE
 * statement, the 1-based bind indexes and the 0-based cursor offsets. A change to one of these
 * must be made in all four. Every key method returns null or false, so greenDAO handles each row
 * as an entity with no key.
 */
package com.alnedex.android.api.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.alnedex.android.api.bean.PiaXiReportRepeatBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "PIA_XI_REPORT_REPEAT_BEAN". reportStr is unique, so insertOrReplace keeps one row
 * per report string. Keyed by Void: the table has no key column.
 */
public class PiaXiReportRepeatBeanDao extends AbstractDao<PiaXiReportRepeatBean, Void> {

    public static final String TABLENAME = "PIA_XI_REPORT_REPEAT_BEAN";

    public static class Properties {
        /**
         * The ordinal is the column's position; readEntity reads this column at offset + 0.
         */
        public final static Property ReportStr = new Property(0, String.class, "reportStr", false, "REPORT_STR");
        public final static Property Report_time = new Property(1, long.class, "report_time", false, "REPORT_TIME");
    }


    public PiaXiReportRepeatBeanDao(DaoConfig config) {
        super(config);
    }

    public PiaXiReportRepeatBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // REPORT_STR may be NULL. SQLite's UNIQUE allows several NULL rows, so only non-null
        // report strings are limited to one row each.
        db.execSQL("CREATE TABLE " + constraint + "\"PIA_XI_REPORT_REPEAT_BEAN\" (" +
                "\"REPORT_STR\" TEXT UNIQUE ," + // 0: reportStr
                "\"REPORT_TIME\" INTEGER NOT NULL );"); // 1: report_time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PIA_XI_REPORT_REPEAT_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PiaXiReportRepeatBean entity) {
        // Bindings are cleared because the statement is reused between entities. Without this, a
        // null reportStr would leave the previous entity's string bound at index 1 rather than
        // NULL.
        stmt.clearBindings();

        String reportStr = entity.getReportStr();
        if (reportStr != null) {
            stmt.bindString(1, reportStr);
        }
        // Bind indexes start at 1, so REPORT_TIME is 2 here but offset + 1 in readEntity.
        stmt.bindLong(2, entity.getReport_time());
    }

    /**
     * This is the same binding as the DatabaseStatement overload above, for a plain
     * SQLiteStatement; the two bodies must stay in step.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, PiaXiReportRepeatBean entity) {
        stmt.clearBindings();

        String reportStr = entity.getReportStr();
        if (reportStr != null) {
            stmt.bindString(1, reportStr);
        }
        stmt.bindLong(2, entity.getReport_time());
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // The key type is Void, so null is the only value it can hold.
        return null;
    }

    @Override
    public PiaXiReportRepeatBean readEntity(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns begin. REPORT_TIME is declared
        // NOT NULL, so getLong needs no null check, unlike REPORT_STR.
        PiaXiReportRepeatBean entity = new PiaXiReportRepeatBean(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // reportStr
            cursor.getLong(offset + 1) // report_time
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, PiaXiReportRepeatBean entity, int offset) {
        // This fills an existing object in place, which isEntityUpdateable allows.
        entity.setReportStr(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setReport_time(cursor.getLong(offset + 1));
    }

    @Override
    protected final Void updateKeyAfterInsert(PiaXiReportRepeatBean entity, long rowId) {
        return null;
    }

    @Override
    public Void getKey(PiaXiReportRepeatBean entity) {
        return null;
    }

    @Override
    public boolean hasKey(PiaXiReportRepeatBean entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
