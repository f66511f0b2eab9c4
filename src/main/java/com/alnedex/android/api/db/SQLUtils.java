/*
 * Gives one shared access point for storing and reading PiaXiReportRepeatBean rows, and hands both
 * jobs to the DAO held by DaoManager. init must run first, because both data methods pass the
 * stored application context to DaoManager.getInstance.
 */
package com.alnedex.android.api.db;

import android.annotation.SuppressLint;
import android.content.Context;

import com.alnedex.android.api.bean.PiaXiReportRepeatBean;

import java.util.List;

public class SQLUtils {
    @SuppressLint("StaticFieldLeak")
    private static SQLUtils instance;
    @SuppressLint("StaticFieldLeak")
    private static Context mContext;
    public static SQLUtils getInstance() {
        if (instance == null) {
            synchronized (SQLUtils.class) {
                if (instance == null) {
                    instance = new SQLUtils();
                }
            }
        }
        return instance;
    }

    public static void init(Context context){
        mContext = context.getApplicationContext();
    }

    public void addReportStr(PiaXiReportRepeatBean repeatBean){
        // insertOrReplace overwrites an existing row with the same key instead of adding a
        // duplicate.
        DaoManager.getInstance(mContext).reportRepeatBeanDao.insertOrReplace(repeatBean);
    }

    public List<PiaXiReportRepeatBean> getReportStr(){
        // The query has no conditions, so it returns every stored row.
        return DaoManager.getInstance(mContext).reportRepeatBeanDao.queryBuilder().list();
    }

}
