/*
 * greenDAO entity for one locally tracked download: an autoincrement id plus five string fields,
 * stored in OWN_DOWNLOAD_INFO through OwnDownloadInfoDao. DownloadCourseActivity uses downloadId
 * to detect duplicates, and DownloadingAdapter uses it to match SDK tasks.
 */
package com.talrivel.course.download.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 本地下载记录：downloadId 为 96k 下载任务的 id，type 为 VIDEO 或 AUDIO，
 * url 为课时视频地址加 Const96k 的下载后缀
 */
@Entity
public class OwnDownloadInfo {

    /**
     * Null until the row is inserted. The DAO then copies the SQLite row id into it.
     */
    @Id(autoincrement = true)
    private Long id;
    private String downloadId;
    private String type;
    private String url;
    private String name;
    private String imageUrl;

    /**
     * Argument order follows the table's column order, 0 to 5. The DAO's readEntity calls this
     * with all nulls and then fills each field through the setters.
     */
    public OwnDownloadInfo(Long id, String downloadId, String type, String url, String name, String imageUrl) {
        this.id = id;
        this.downloadId = downloadId;
        this.type = type;
        this.url = url;
        this.name = name;
        this.imageUrl = imageUrl;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDownloadId() {
        return downloadId;
    }

    public void setDownloadId(String downloadId) {
        this.downloadId = downloadId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
