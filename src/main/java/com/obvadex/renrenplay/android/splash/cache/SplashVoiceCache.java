/*
 * Keeps one cached copy of the splash-room list in the local database, as a SplashVoiceBean row
 * whose splashJson field holds the list as JSON. saveSplash deletes every stored row and then
 * inserts the new one. getSplashList reads the first row back and parses its JSON into
 * RecommendPlayerBean objects. All three methods catch database errors.
 */
package com.obvadex.renrenplay.android.splash.cache;

import android.text.TextUtils;

import com.obvadex.renren.android.lib.base.utils.ListUtils;
import com.obvadex.renrenplay.android.dao.DaoMaster;
import com.obvadex.renrenplay.android.dao.DaoSession;
import com.obvadex.renrenplay.android.home.beans.RecommendPlayerBean;
import com.obvadex.renrenplay.android.home.beans.SplashVoiceBean;
import com.obvadex.renrenplay.android.util.DatabaseHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Description：闪屏厅
 */
public class SplashVoiceCache {

    /**
     * 缓存上次闪屏厅相关信息
     */
    private static SplashVoiceCache instance = null;
    private DaoSession daoSession = null;
    /**
     * The DAO session is opened once, on the writable database held by DatabaseHolder, and reused
     * for every call.
     */
    private SplashVoiceCache() {
        daoSession = new DaoMaster(DatabaseHolder.getInstance().getWritableDb()).newSession();
    }

    public static SplashVoiceCache getInstance() {
        // Locks on the class so that two threads cannot both create the instance.
        synchronized (SplashVoiceCache.class) {
            if (instance == null) {
                instance = new SplashVoiceCache();
            }
        }
        return instance;
    }

    /**
     * 清空所有数据
     */
    public void deleteAll() {
        try {
            daoSession.getSplashVoiceBeanDao().queryBuilder().buildDelete().executeDeleteWithoutDetachingEntities();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取房间列表
     */
    public List<RecommendPlayerBean> getSplashList() {
        try {
            List<SplashVoiceBean> list = daoSession.getSplashVoiceBeanDao().queryBuilder().list();
            // Returns null, not an empty list, when nothing is cached, when the first row has no
            // JSON, or when reading or parsing fails.
            if (ListUtils.isEmpty(list)) {
                return null;
            }
            if (!TextUtils.isEmpty(list.get(0).splashJson)) {
                Gson gson = new Gson();
                return gson.fromJson(list.get(0).splashJson, new TypeToken<List<RecommendPlayerBean>>() {
                }.getType());
            }
        } catch (Exception e) {
        }
        return null;
    }

    public void saveSplash(SplashVoiceBean splashVoiceBean) {

        try {
            // Old rows are removed before the empty check, so saving a bean with empty JSON still
            // clears the cache.
            deleteAll();
            if (TextUtils.isEmpty(splashVoiceBean.splashJson)) {
                return;
            }
            daoSession.getSplashVoiceBeanDao().insertInTx(splashVoiceBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
