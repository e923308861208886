/*
 * Catch-all response model that Gson fills from many endpoints. One instance may hold a course
 * detail, a directory tree, comments, a user profile, a department or an order id, with every
 * other field left at its default. The directory nests three levels of this same class:
 * coursePackageList holds packages, each package's courseKpointList holds chapters, and each
 * chapter's childKpoints holds lessons, which is how CourseDirectoryFragment walks it. Fields are
 * exposed through getters only.
 */
package com.talrivel.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 接口返回的 entity: 各接口用到其中的一部分字段
 */
public class EntityPublic implements Serializable {
    private int id;
    private String name;
    private EntityCourse course; //课程详情
    /**
     * Because of this inverted meaning, code that shows the favourite state must negate isFav().
     */
    private boolean fav; //true: 未收藏
    private boolean isfull; //用户信息已完善
    private boolean isOk; //已购买
    /**
     * Counted in seconds, so a value of 90 means a minute and a half must pass before a PDF lesson
     * counts.
     */
    private int atleasttime; //PDF 最少学习秒数
    private int defaultKpointId;
    private List<EntityPublic> coursePackageList; //课程目录
    private List<EntityPublic> courseKpointList; //目录下的章
    private List<EntityPublic> childKpoints; //章下的课时
    /**
     * Compared as text; CourseDirectoryFragment passes it unchanged to the course page when a
     * lesson is tapped.
     */
    private String fileType; //VIDEO, AUDIO, PDF
    private String videoUrl; //96k 视频码
    /**
     * Only exactly 1 counts as finished; the directory list shows any other value as unfinished.
     */
    private int isfinish; //1: 已学完
    private double playbili; //达标播放比例
    private String verifyTranspond; //分享开关 ON/OFF
    private String verifyCourseDiscuss; //评论开关 ON/OFF
    private List<EntityPublic> assessList; //评论
    private String content;
    private String createTime;
    private int totalPageSize;
    /**
     * Profile details arrive nested in another EntityPublic, whose user fields below are read
     * through this getter.
     */
    private EntityPublic userExpandDto; //用户资料
    private String userName; //登录账号
    private String nickname;
    private String realname;
    private int gender; //0 男, 1 女
    private String mobile;
    private String email;
    private String userInfo; //个性签名
    /**
     * For example, parentGroupId 0 means groupName names a top-level department; any other value
     * means parentGroupName names the top-level group above it.
     */
    private int parentGroupId; //一级部门, 0 表示本身是一级部门
    private String parentGroupName;
    private int groupId;
    private String groupName;
    private int roleId; //职务
    private String roleName;
    private List<EntityCourse> courseList;
    private List<EntityPublic> subjectList;
    private List<EntityPublic> teacherList;
    private String career; //讲师介绍
    private int orderId;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public EntityCourse getCourse() {
        return course;
    }

    public boolean isFav() {
        return fav;
    }

    public boolean isIsfull() {
        return isfull;
    }

    public boolean isIsOk() {
        return isOk;
    }

    public int getAtleasttime() {
        return atleasttime;
    }

    public int getDefaultKpointId() {
        return defaultKpointId;
    }

    public List<EntityPublic> getCoursePackageList() {
        return coursePackageList;
    }

    public List<EntityPublic> getCourseKpointList() {
        return courseKpointList;
    }

    public List<EntityPublic> getChildKpoints() {
        return childKpoints;
    }

    public String getFileType() {
        return fileType;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public int getIsfinish() {
        return isfinish;
    }

    public double getPlaybili() {
        return playbili;
    }

    public String getVerifyTranspond() {
        return verifyTranspond;
    }

    public String getVerifyCourseDiscuss() {
        return verifyCourseDiscuss;
    }

    public List<EntityPublic> getAssessList() {
        return assessList;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getTotalPageSize() {
        return totalPageSize;
    }

    public EntityPublic getUserExpandDto() {
        return userExpandDto;
    }

    public String getUserName() {
        return userName;
    }

    public String getNickname() {
        return nickname;
    }

    public String getRealname() {
        return realname;
    }

    public int getGender() {
        return gender;
    }

    public String getMobile() {
        return mobile;
    }

    public String getEmail() {
        return email;
    }

    public String getUserInfo() {
        return userInfo;
    }

    public int getParentGroupId() {
        return parentGroupId;
    }

    public String getParentGroupName() {
        return parentGroupName;
    }

    public int getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public int getRoleId() {
        return roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public List<EntityCourse> getCourseList() {
        return courseList;
    }

    public List<EntityPublic> getSubjectList() {
        return subjectList;
    }

    public List<EntityPublic> getTeacherList() {
        return teacherList;
    }

    public String getCareer() {
        return career;
    }

    public int getOrderId() {
        return orderId;
    }
}
