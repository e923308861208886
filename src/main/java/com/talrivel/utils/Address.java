/*
 * Builds every server endpoint as HOST followed by a fixed path, so the one system property
 * hnje.server moves all of them to another server at once; IMAGE_NET shares the same base.
 */
package com.talrivel.utils;

/**
 * 接口地址. HOST 取自系统属性 hnje.server (不带末尾 /), 默认本机的后台替身.
 */
public class Address {
    /**
     * Read once, when the class is first loaded, and baked into every constant built from it, so
     * the property has to be set before any code touches Address and a later change has no effect.
     * The value must not end in /, since each path already begins with one.
     */
    public static final String HOST = System.getProperty("hnje.server", "http://127.0.0.1:8080");
    /** 图片地址前缀 */
    public static final String IMAGE_NET = HOST;

    public static final String LOGIN = HOST + "/app/user/login";//登录
    public static final String MY_MESSAGE = HOST + "/app/user/message";//用户资料
    public static final String UPDATE_MYMESSAGE = HOST + "/app/user/message/update";//修改用户资料
    public static final String PERFECT_DEPARTMENT = HOST + "/app/user/departments";//部门列表
    public static final String PERFECT_POST = HOST + "/app/user/posts";//职务列表
    public static final String WEBSITE_VERIFY_LIST = HOST + "/app/website/switch";//后台开关
    public static final String COURSE_LIST = HOST + "/app/course/list";//课程列表
    public static final String COURSE_DETAILS = HOST + "/app/course/details";//课程详情
    public static final String ADD_COURSE_COLLECT = HOST + "/app/course/collect/add";//收藏课程
    public static final String CANCEL_COLLECT = HOST + "/app/course/collect/cancel";//取消收藏
    public static final String COURSE_COMMENT_LIST = HOST + "/app/course/comment/list";//评论列表
    public static final String ADD_COURSE_COMMENT = HOST + "/app/course/comment/add";//添加评论
    public static final String VERIFICATION_PLAY = HOST + "/app/kpoint/verify";//验证课时能否播放
    public static final String GET_WEBVIEW_COURSE = HOST + "/app/kpoint/pdf";//PDF 课时页面
    public static final String UPDATE_VIDEO_TIME = HOST + "/app/study/videoTime";//记录视频学习时间
    public static final String UPDATE_PDF_TIME = HOST + "/app/study/pdfTime";//记录 PDF 学习时间
    public static final String FINISH_STUDY = HOST + "/app/study/finish";//课时学完
    public static final String LIVE_INFO = HOST + "/app/live/info";//直播详情
    public static final String TEACHER_DETAILS = HOST + "/app/teacher/details";//讲师详情
    public static final String CREATE_ORDER = HOST + "/app/order/create";//下单
    public static final String PAY = HOST + "/app/order/pay";//支付
}
