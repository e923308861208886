/*
 * greenDAO entity for one stored playback position. The unique index on recordId plus userId,
 * declared in the annotation, is created by StudyRecordBeanDao.createTable. A second insert for
 * the same pair is therefore rejected by the database.
 */
package com.talrivel.course.download.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Index;

/**
 * 学习记录：每个课时（recordId）每个用户（userId）只保留一条播放位置（duration，毫秒）
 */
@Entity(indexes = {@Index(value = "recordId, userId", unique = true)})
public class StudyRecordBean {

    @Id(autoincrement = true)
    private Long id;
    // Primitive ints map to NOT NULL integer columns and default to 0.
    private int recordId;
    private int userId;
    private int duration;

    // The DAO's readEntity calls this with cursor values in column order: id, recordId, userId,
    // duration.
    public StudyRecordBean(Long id, int recordId, int userId, int duration) {
        this.id = id;
        this.recordId = recordId;
        this.userId = userId;
        this.duration = duration;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getRecordId() {
        return recordId;
    }

    public void setRecordId(int recordId) {
        this.recordId = recordId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }
}
