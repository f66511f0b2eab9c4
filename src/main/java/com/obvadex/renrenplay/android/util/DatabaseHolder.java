/*
 * Lazily creates one greenDAO open helper for a database file named after the user id held by
 * UserSessionManager, and hands out writable handles from it.
 */
package com.obvadex.renrenplay.android.util;

import com.obvadex.renrenplay.android.PlayApplication;
import com.obvadex.renrenplay.android.account.UserSessionManager;
import com.obvadex.renrenplay.android.dao.DaoMaster.DevOpenHelper;

import org.greenrobot.greendao.database.Database;

public class DatabaseHolder {

    private static DatabaseHolder instance;
    private DevOpenHelper openHelper;
    private String dbName;

    private DatabaseHolder() {
        // The name is fixed by the first getInstance call, and the instance is never replaced
        // here, so the file keeps that first user's id.
        dbName = UserSessionManager.getInstance().getUserId() + "renrenplay.db";
        openHelper = new DevOpenHelper(PlayApplication.getInstance(), dbName);
    }

    public static DatabaseHolder getInstance() {
        synchronized (DatabaseHolder.class) {
            if (instance == null) {
                instance = new DatabaseHolder();
            }
        }
        return instance;
    }

    public Database getWritableDb() {
        if (openHelper == null) {
            openHelper = new DevOpenHelper(PlayApplication.getInstance(), dbName);
        }

        return openHelper.getWritableDb();
    }

}
