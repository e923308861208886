/*
 * Opens one writable "hnje.db" database through DevOpenHelper on first use and hands out a new
 * greenDAO session for each call. The singleton is tied to the current DemoApplication instance.
 */
package com.talrivel.course.download.greendao;

import com.talrivel.DemoApplication;

/**
 * greenDAO 数据库管理（库名 hnje.db）
 */
public class GreenDaoManager {

    private static GreenDaoManager instance;
    private final DemoApplication application;
    private final DaoMaster daoMaster;

    private GreenDaoManager() {
        application = DemoApplication.getInstance();
        daoMaster = new DaoMaster(new DaoMaster.DevOpenHelper(application, "hnje.db").getWritableDb());
    }

    /**
     * 应用实例变化（如重新创建 Application）时重新打开数据库
     */
    public static synchronized GreenDaoManager getInstance() {
        // A new instance, with a newly opened database, is made when the stored application
        // differs from the current one. synchronized keeps two threads from building it at once.
        if (instance == null || instance.application != DemoApplication.getInstance()) {
            instance = new GreenDaoManager();
        }
        return instance;
    }

    /**
     * 每次返回新的会话，读取的是数据库中的最新数据
     */
    public DaoSession getNewSession() {
        // A new session starts with an empty identity cache, so queries read rows from the
        // database instead of returning entities cached by an earlier session.
        return daoMaster.newSession();
    }
}
