/*
 * Wires the single report DAO into a greenDAO session. The constructor takes the shared per-DAO
 * config map, gives this session its own copy of the report DAO's config with an identity scope of
 * the requested type, builds the DAO on it and registers it under the entity class. clear() and
 * the getter both act on that one config and DAO.
 */
package com.alnedex.android.api.gen;

import com.alnedex.android.api.bean.PiaXiReportRepeatBean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Holds one DAO per entity.
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig piaXiReportRepeatBeanDaoConfig;

    private final PiaXiReportRepeatBeanDao piaXiReportRepeatBeanDao;

    public DaoSession(Database db, IdentityScopeType type,
                      Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        // The config from the map is cloned so that the identity scope set up next belongs to this
        // session alone, not to the shared map entry.
        piaXiReportRepeatBeanDaoConfig = daoConfigMap.get(PiaXiReportRepeatBeanDao.class).clone();
        piaXiReportRepeatBeanDaoConfig.initIdentityScope(type);

        piaXiReportRepeatBeanDao = new PiaXiReportRepeatBeanDao(piaXiReportRepeatBeanDaoConfig, this);

        // Registering maps PiaXiReportRepeatBean.class to this DAO, so the session's generic
        // entity calls can find it.
        registerDao(PiaXiReportRepeatBean.class, piaXiReportRepeatBeanDao);
    }

    public void clear() {
        // Empties the identity-scope cache of the report DAO, so later loads build fresh objects
        // from the database.
        piaXiReportRepeatBeanDaoConfig.clearIdentityScope();
    }

    public PiaXiReportRepeatBeanDao getPiaXiReportRepeatBeanDao() {
        return piaXiReportRepeatBeanDao;
    }
}
