/*
 * Stores the list of voice stations in the local greenDAO database through one shared DaoSession,
 * with methods to clear, load and insert them. Database errors are caught inside each method and
 * never reach the caller.
 */
package com.obvadex.renrenplay.android.api;

import com.obvadex.renrenplay.android.dao.DaoMaster;
import com.obvadex.renrenplay.android.dao.DaoSession;
import com.obvadex.renrenplay.android.find.beans.PlayVoiceStationBean;
import com.obvadex.renrenplay.android.friend.data.FriendCache;
import com.obvadex.renrenplay.android.util.DatabaseHolder;

import java.util.List;

/**
 * @Description: 声音站点数据缓存
 */
public class VoiceStationCache {

    private static VoiceStationCache instance;
    private DaoSession session;

    private VoiceStationCache() {
        // Opens the session on the writable database once, when the instance is first created.
        session = new DaoMaster(DatabaseHolder.getInstance().getWritableDb()).newSession();
    }

    public static VoiceStationCache getInstance() {
        // The null check and the creation both run inside the lock, so concurrent first calls
        // build only one instance.
        synchronized (FriendCache.class) {
            if (instance == null) {
                instance = new VoiceStationCache();
            }
        }
        return instance;
    }

    public void clearStations() {
        try {
            // Deletes every station row in a single statement, without detaching entities that the
            // session already holds in memory.
            session.getPlayVoiceStationBeanDao().queryBuilder().buildDelete().executeDeleteWithoutDetachingEntities();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public List<PlayVoiceStationBean> loadStations() {
        List<PlayVoiceStationBean> stationBeanList = null;
        try {
            stationBeanList = session.getPlayVoiceStationBeanDao().queryBuilder().list();
        } catch (Exception e) {
        }
        // Returns null, not an empty list, if the query throws.
        return stationBeanList;
    }

    public void saveStations(List<PlayVoiceStationBean> stations) {
        // A null list is ignored.
        if (stations == null) {
            return;
        }
        try {
            // Inserts all stations in one transaction and adds them to any rows already stored. To
            // replace the list, call clearStations first. If the insert fails, the exception is
            // printed and nothing else happens.
            session.getPlayVoiceStationBeanDao().insertInTx(stations);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
