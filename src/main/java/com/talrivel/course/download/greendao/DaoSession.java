/*
 * Holds one DAO per entity, for study records and for the app's own download records, all backed
 * by one database. The constructor clones each entity's config from the shared map and gives the
 * clone its own identity scope. It then builds the DAO on that clone and registers it under its
 * entity class. clear() empties both identity caches, so later reads go back to the database.
 */
package com.talrivel.course.download.greendao;

import com.talrivel.course.download.entity.OwnDownloadInfo;
import com.talrivel.course.download.entity.StudyRecordBean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Master of DAO: knows all DAOs.
*/
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig studyRecordBeanDaoConfig;
    private final DaoConfig ownDownloadInfoDaoConfig;

    private final StudyRecordBeanDao studyRecordBeanDao;
    private final OwnDownloadInfoDao ownDownloadInfoDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>,
            DaoConfig>daoConfigMap) {
        super(db);

        // The map must contain both DAO classes, or get returns null and the constructor fails.
        // Cloning keeps this session's identity scope separate from other sessions built from the
        // same map.
        studyRecordBeanDaoConfig = daoConfigMap.get(StudyRecordBeanDao.class).clone();
        studyRecordBeanDaoConfig.initIdentityScope(type);

        ownDownloadInfoDaoConfig = daoConfigMap.get(OwnDownloadInfoDao.class).clone();
        ownDownloadInfoDaoConfig.initIdentityScope(type);

        studyRecordBeanDao = new StudyRecordBeanDao(studyRecordBeanDaoConfig, this);
        ownDownloadInfoDao = new OwnDownloadInfoDao(ownDownloadInfoDaoConfig, this);

        // Registering by entity class lets the base session's generic operations find the right
        // DAO for an object.
        registerDao(StudyRecordBean.class, studyRecordBeanDao);
        registerDao(OwnDownloadInfo.class, ownDownloadInfoDao);
    }
    
    public void clear() {
        studyRecordBeanDaoConfig.clearIdentityScope();
        ownDownloadInfoDaoConfig.clearIdentityScope();
    }

    public StudyRecordBeanDao getStudyRecordBeanDao() {
        return studyRecordBeanDao;
    }

    public OwnDownloadInfoDao getOwnDownloadInfoDao() {
        return ownDownloadInfoDao;
    }

}
