/*
 * Wires one DAO for each of the four entities to a shared database, each with its own
 * identity-scope cache. For every DAO class the constructor looks up the master's registered
 * config, clones it, sets the requested scope and builds the DAO on it. It then registers that DAO
 * under its entity class, so the base session can route generic calls by entity type. The getters
 * return these fixed instances, and clear empties the caches this session holds.
 */
package com.obvadex.renrenplay.android.dao;

import com.obvadex.renrenplay.android.chat.bean.FriendListBean;
import com.obvadex.renrenplay.android.find.beans.PlayVoiceStationBean;
import com.obvadex.renrenplay.android.home.beans.SplashVoiceBean;
import com.obvadex.renrenplay.android.login.bean.UserBean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import org.greenrobot.greendao.database.Database;

/**
 * Holds one DAO per entity. Each DAO gets its own clone of the master's config, and initIdentityScope(type) is
 * applied to that clone rather than to the shared map entry.
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Kept beside the DAOs because clear() reaches each identity scope through its config.
     */
    private final DaoConfig friendListBeanDaoConfig;
    private final DaoConfig playVoiceStationBeanDaoConfig;
    private final DaoConfig splashVoiceBeanDaoConfig;
    private final DaoConfig userBeanDaoConfig;

    private final FriendListBeanDao friendListBeanDao;
    private final PlayVoiceStationBeanDao playVoiceStationBeanDao;
    private final SplashVoiceBeanDao splashVoiceBeanDao;
    private final UserBeanDao userBeanDao;

    public DaoSession(Database db, IdentityScopeType type,
                      Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        // initIdentityScope attaches a cache to the config, so cloning first keeps sessions made
        // from one master, possibly with different scope types, from sharing or replacing each
        // other's cache.
        friendListBeanDaoConfig = daoConfigMap.get(FriendListBeanDao.class).clone();
        friendListBeanDaoConfig.initIdentityScope(type);

        playVoiceStationBeanDaoConfig = daoConfigMap.get(PlayVoiceStationBeanDao.class).clone();
        playVoiceStationBeanDaoConfig.initIdentityScope(type);

        splashVoiceBeanDaoConfig = daoConfigMap.get(SplashVoiceBeanDao.class).clone();
        splashVoiceBeanDaoConfig.initIdentityScope(type);

        userBeanDaoConfig = daoConfigMap.get(UserBeanDao.class).clone();
        userBeanDaoConfig.initIdentityScope(type);

        // DAOs are built only after all four configs are ready; each receives this session as its
        // owner.
        friendListBeanDao = new FriendListBeanDao(friendListBeanDaoConfig, this);
        playVoiceStationBeanDao = new PlayVoiceStationBeanDao(playVoiceStationBeanDaoConfig, this);
        splashVoiceBeanDao = new SplashVoiceBeanDao(splashVoiceBeanDaoConfig, this);
        userBeanDao = new UserBeanDao(userBeanDaoConfig, this);

        // registerDao maps an entity class to its DAO, which the base session's generic insert,
        // load and delete use to pick the DAO from an entity object.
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
     * Calls clearIdentityScope() on every config held by this session. It does not touch the master's map.
     */
    public void clear() {
        // After clearing, the next load reads rows from the database instead of returning cached
        // objects; entities already handed out are not changed.
        friendListBeanDaoConfig.clearIdentityScope();
        playVoiceStationBeanDaoConfig.clearIdentityScope();
        splashVoiceBeanDaoConfig.clearIdentityScope();
        userBeanDaoConfig.clearIdentityScope();
    }

    public UserBeanDao getUserBeanDao() {
        return userBeanDao;
    }

}
