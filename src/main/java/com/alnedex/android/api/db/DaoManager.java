/*
 * Opens the SQLite database through greenDAO and keeps a single DaoManager that exposes the DAO
 * for PiaXiReportRepeatBean rows. The constructor builds an open helper whose onUpgrade replays
 * bundled SQL scripts, then opens the database and gets the DAO from a new session. getInstance
 * creates this object once and returns the same one afterwards.
 */
package com.alnedex.android.api.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.alnedex.android.api.gen.DaoMaster;
import com.alnedex.android.api.gen.DaoSession;
import com.alnedex.android.api.gen.PiaXiReportRepeatBeanDao;
import com.alnedex.android.api.util.Toaster;

import org.greenrobot.greendao.database.Database;

import java.io.InputStream;

public class DaoManager {
    private static DaoManager daoManager;
    public PiaXiReportRepeatBeanDao reportRepeatBeanDao;

    private DaoManager(Context context) {
        // Overriding onUpgrade replaces DevOpenHelper's own upgrade behaviour with the
        // script-based migration below.
        DaoMaster.OpenHelper openHelper = new DaoMaster.DevOpenHelper(context, "piaxi-db") {
            @Override
            public void onUpgrade(Database db, int oldVersion, int newVersion) {
                /**
                 * 因为可能跨多个版本，所以我们要从当前版本往上循环
                 * 但是必须确保我们有每个版本的升级包，不然容易发生错乱
                 */
                for (; oldVersion < newVersion; oldVersion++) {
                    try {
                        StringBuffer sb = new StringBuffer();
                        byte[] buffer = new byte[1024*12];
                        int len;
                        // Going from version 2 to 4, the loop runs with oldVersion 2 and then 3,
                        // so it opens 3.sql and then 4.sql from the updateSql assets folder.
                        InputStream in = context.getAssets().open("updateSql/" + (oldVersion + 1) + ".sql");
                        try {
                            while ((len = in.read(buffer))!=-1){
                                sb.append(new String(buffer,0,len));
                            }
                        } finally {
                            in.close();
                        }
                        // The script is split at every ';', and fragments that are empty after
                        // trimming, such as the tail after the final ';', are not executed.
                        for (String sql : sb.toString().split(";")) {
                            if (sql.trim().length() > 0) {
                                db.execSQL(sql);
                            }
                        }
                    } catch (Exception e) {
                        // A failed step shows a toast and aborts the upgrade, so no later version runs.
                        Toaster.showToastCenter(context,"数据异常，建议重新安装！");
                        throw new RuntimeException(e);
                    }
                }
            }
        };
        // Opening the database is what makes the helper run onUpgrade when the stored version is
        // older, so a failing script throws here, inside the constructor.
        SQLiteDatabase database = openHelper.getReadableDatabase();
        DaoMaster daoMaster = new DaoMaster(database);
        DaoSession session = daoMaster.newSession();
        reportRepeatBeanDao = session.getPiaXiReportRepeatBeanDao();
    }

    /**
     * Only the first caller's context is used; later calls return the existing instance and ignore
     * their argument.
     */
    public static DaoManager getInstance(Context context) {
        if (daoManager == null) {
            synchronized (DaoManager.class) {
                if (daoManager == null) {
                    daoManager = new DaoManager(context);
                }
            }
        }
        return daoManager;
    }
}
