/*
 * Stores the logged-in user in the local USER_BEAN table through one DAO session opened on the
 * writable database. saveUser keeps a single row, and getLastUser returns the last row the query
 * yields.
 */
package com.obvadex.renrenplay.android.account;

import com.obvadex.renren.android.lib.base.utils.ListUtils;
import com.obvadex.renrenplay.android.dao.DaoMaster;
import com.obvadex.renrenplay.android.dao.DaoSession;
import com.obvadex.renrenplay.android.login.bean.UserBean;
import com.obvadex.renrenplay.android.util.DatabaseHolder;

import java.util.List;

/**
 * 缓存最近登录的用户信息（USER_BEAN 表）
 */
public class UserCache {

    private static UserCache instance = null;
    private DaoSession daoSession = null;

    private UserCache() {
        // The database is opened when getInstance first runs, so DatabaseHolder must be ready by
        // then.
        daoSession = new DaoMaster(DatabaseHolder.getInstance().getWritableDb()).newSession();
    }

    public static UserCache getInstance() {
        // Locks on every call, not just the first, so all callers get the one instance.
        synchronized (UserCache.class) {
            if (instance == null) {
                instance = new UserCache();
            }
        }
        return instance;
    }

    /**
     * 最近登录的用户，没有时为 null
     */
    public UserBean getLastUser() {
        // No ordering is set, so "last" follows the query's row order; after saveUser that is the
        // only row.
        List<UserBean> list = daoSession.getUserBeanDao().queryBuilder().list();
        if (ListUtils.isEmpty(list)) {
            return null;
        }
        return list.get(list.size() - 1);
    }

    public UserBean getUser() {
        return getLastUser();
    }

    /**
     * 登录后保存用户，只保留这一条
     */
    public void saveUser(UserBean userBean) {
        daoSession.getUserBeanDao().deleteAll();
        daoSession.getUserBeanDao().insert(userBean);
    }

    public void updateUser(UserBean userBean) {
        // Unlike saveUser, other rows stay, and a row with the same key is replaced.
        daoSession.getUserBeanDao().insertOrReplace(userBean);
    }

    public void clearUsers() {
        daoSession.getUserBeanDao().deleteAll();
    }
}
