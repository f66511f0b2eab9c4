package com.obvadex.renrenplay.android.dao;

import com.obvadex.renrenplay.android.chat.bean.FriendListBean;
import com.obvadex.renrenplay.android.find.beans.PlayVoiceStationBean;
import com.obvadex.renrenplay.android.home.beans.SplashVoiceBean;
import com.obvadex.renrenplay.android.login.bean.UserBean;

import java.util.Map;

import n.c.a.c_2;
import n.c.a.m.d_2;

import org.greenrobot.greendao.database.Database;

/**
 * Holds one DAO per entity. Each DAO gets its own clone of the master's config, and d(type) is
 * applied to that clone rather than to the shared map entry.
 */
public class DaoSession extends c_2 {

    private final n.c.a.n.a_2 friendListBeanDaoConfig;
    private final n.c.a.n.a_2 playVoiceStationBeanDaoConfig;
    private final n.c.a.n.a_2 splashVoiceBeanDaoConfig;
    private final n.c.a.n.a_2 userBeanDaoConfig;

    private final FriendListBeanDao friendListBeanDao;
    private final PlayVoiceStationBeanDao playVoiceStationBeanDao;
    private final SplashVoiceBeanDao splashVoiceBeanDao;
    private final UserBeanDao userBeanDao;

    public DaoSession(Database db, d_2 type,
                      Map<Class<? extends n.c.a.a_2<?, ?>>, n.c.a.n.a_2> daoConfigMap) {
        super(db);

        // get returns null for a DAO class the master never registered, and clone() then throws
        // NullPointerException.
        friendListBeanDaoConfig = daoConfigMap.get(FriendListBeanDao.class).clone();
        friendListBeanDaoConfig.d(type);

        playVoiceStationBeanDaoConfig = daoConfigMap.get(PlayVoiceStationBeanDao.class).clone();
        playVoiceStationBeanDaoConfig.d(type);

        splashVoiceBeanDaoConfig = daoConfigMap.get(SplashVoiceBeanDao.class).clone();
        splashVoiceBeanDaoConfig.d(type);

        userBeanDaoConfig = daoConfigMap.get(UserBeanDao.class).clone();
        userBeanDaoConfig.d(type);

        // The DAOs are built only after every config has been cloned and given the session type.
        friendListBeanDao = new FriendListBeanDao(friendListBeanDaoConfig, this);
        playVoiceStationBeanDao = new PlayVoiceStationBeanDao(playVoiceStationBeanDaoConfig, this);
        splashVoiceBeanDao = new SplashVoiceBeanDao(splashVoiceBeanDaoConfig, this);
        userBeanDao = new UserBeanDao(userBeanDaoConfig, this);

        // Each entity class maps to exactly one DAO. A new entity needs a config, a DAO, a
        // registration here and a line in clear().
        registerDao(FriendListBean.class, friendListBeanDao);
        registerDao(PlayVoiceStationBean.class, playVoiceStationBeanDao);
        registerDao(SplashVoiceBean.class, splashVoiceBeanDao);
        registerDao(UserBean.class, userBeanDao);
    }
    
    public FriendListBeanDao getFriendListBeanDao() {
        return friendListBeanDao;
    }

    public PlayVoiceStationBeanDao getPlayVoiceStationBeanDao() {
        return playVoiceStationBeanDao;
    }

    public SplashVoiceBeanDao getSplashVoiceBeanDao() {
        return splashVoiceBeanDao;
    }

    /**
     * Calls a() on every config held by this session. It does not touch the master's map.
     */
    public void clear() {
        friendListBeanDaoConfig.a();
        playVoiceStationBeanDaoConfig.a();
        splashVoiceBeanDaoConfig.a();
        userBeanDaoConfig.a();
    }

    public UserBeanDao getUserBeanDao() {
        return userBeanDao;
    }

}
