/*
 * Shows one course: a player for its lessons above a swipeable set of pages (introduction,
 * chapters and an optional discussion page), with download, favourite and share buttons. Setup
 * reads the intent extras and wires the player, then two requests run side by side:
 * backstageSwitch reads the share and discussion switches, and getCourseDetails builds the pages
 * and picks a lesson. verificationPlayVideo checks that lesson; a PDF opens a timed page, and
 * other lessons are resolved through MediaServer into mUrlMap and handed to the player. Player
 * callbacks start and stop one-second Handler loops that show a code check and report completion.
 * Playback positions are saved in GreenDao and posted to the server.
 */
package com.talrivel.course;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.koo96.sdk.MediaServer;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.GSYVideoPlayer;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.talrivel.adapter.ViewPagerAdapter;
import com.talrivel.base.BaseActivity;
import com.talrivel.course.dialog.CodeDialog;
import com.talrivel.course.dialog.TipsDialog;
import com.talrivel.course.download.DownloadCourseActivity;
import com.talrivel.course.download.entity.StudyRecordBean;
import com.talrivel.course.download.greendao.GreenDaoManager;
import com.talrivel.course.video.Const96k;
import com.talrivel.course.video.SpeedVideoAllCallBack;
import com.talrivel.course.video.SpeedVideoPlayer;
import com.talrivel.entity.EntityCourse;
import com.talrivel.entity.EntityPublic;
import com.talrivel.entity.PublicEntity;
import com.talrivel.entity.PublicEntityCallback;
import com.talrivel.entity.downtListEvent;
import com.talrivel.live.details.DetailsDiscussionFragment;
import com.talrivel.fragment.CourseDirectoryFragment;
import com.talrivel.fragment.CourseIntroduceFragment;
import com.talrivel.hnje.LoginActivity;
import com.talrivel.hnje.R;
import com.talrivel.hnje.WebPdfActivity;
import com.talrivel.utils.Address;
import com.talrivel.utils.ConstantUtils;
import com.talrivel.utils.GlideUtil;
import com.talrivel.utils.IToast;
import com.talrivel.utils.MathUtils;
import com.talrivel.utils.NetWorkUtils;
import com.talrivel.utils.ShareDialog;
import com.talrivel.utils.SharedPreferencesUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @说明:课程管理Activity
 */

@SuppressWarnings("ALL")
public class CourseDetails96kActivity extends BaseActivity implements Const96k {

    /**
     * Set to the running screen in initComponent; getInstence returns whatever this field holds.
     */
    private static CourseDetails96kActivity courseDetails96kActivity;
    @BindView(R.id.videoPlayer)
    SpeedVideoPlayer mVideoPlayer;
    /**
     * Tab headers in pager order: introduction at 0, chapters at 1, discussion at 2.
     * onPageSelected, setTextViewBackGround and onClick index this list, so the order must match
     * the fragment order built in initFragments.
     */
    @BindViews({R.id.course_introduce, R.id.course_zhang, R.id.course_discuss})
    List<TextView> textViewList;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    /**
     * Action buttons by index: 0 download, 1 favourite, 2 share. backstageSwitch hides index 2
     * when forwarding is not ON.
     */
    @BindViews({R.id.download_layout, R.id.collect_layout, R.id.share_layout})
    List<LinearLayout> layoutList;
    @BindView(R.id.collect_image)
    ImageView collectImage;
    @BindView(R.id.collect_text)
    TextView collectText;
    private ViewPagerAdapter viewPagerAdapter;
    private List<Fragment> fragments;
    /**
     * Set by backstageSwitch. It decides whether a third discussion page exists, and whether the
     * chapter header uses the middle-segment or the right-edge background.
     */
    private boolean hasComment = false;
    private CourseIntroduceFragment courseIntroduceFragment;
    private CourseDirectoryFragment courseDirectoryFragment;
    private DetailsDiscussionFragment courseCommentFragment;
    private OrientationUtils orientationUtils;
    private int userId;
    /**
     * true while the course is not favourited: a click then calls AddCollect, and the empty icon
     * shows. false shows the filled icon, and a click calls cancelCollect. Each request flips it
     * only after the server reports success.
     */
    private boolean fav = true;
    private ShareDialog shareDialog;
    private EntityCourse courseEntity;

    /**
     * Returns the instance held in courseDetails96kActivity, and creates one with new only when
     * that field is null.
     */
    public static CourseDetails96kActivity getInstence() {
        if (courseDetails96kActivity == null) {
            courseDetails96kActivity = new CourseDetails96kActivity();
        }
        return courseDetails96kActivity;
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_course_details_96k;
    }

    @Override
    protected void initComponent() {
        // The EventBus subscription and the instance that getInstence hands out are cleared in
        // onDestroy.
        EventBus.getDefault().register(this);
        courseDetails96kActivity = this;
        getIntentMessage();
        initVideoPlayer();

        // The pager starts empty. getCourseDetails fills this list through initFragments, and
        // backstageSwitch may append the discussion page, each followed by notifyDataSetChanged.
        fragments = new ArrayList<>();

        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(viewPagerAdapter);
    }

    private int courseId;
    private int HistoryKpointId;
    private boolean playHistoryTab;
    private boolean isWifi;

    /**
     * Reads which course to show and, when opened from study history, which lesson to resume and
     * at what saved position. The wifi preference defaults to true; while it is true, onClick
     * refuses downloads unless the device is on Wi-Fi.
     */
    private void getIntentMessage() {
        courseId = getIntent().getIntExtra("courseId", 0);
        HistoryKpointId = getIntent().getIntExtra("HistoryKpointId", 0);
        playHistoryTab = getIntent().getBooleanExtra("playHistoryTab", false);
        isWifi = (boolean) SharedPreferencesUtils.getParam(this, "wifi", true);
    }


    @Override
    protected void onResume() {
        // Read again on every resume, so a login finished in LoginActivity changes the id that
        // later requests send.
        userId = (int) SharedPreferencesUtils.getParam(this, "userId", 0);
        super.onResume();
    }

    private void initVideoPlayer() {
        GSYVideoType.setShowType(4);
        orientationUtils = new OrientationUtils(this, mVideoPlayer);
        // Automatic rotation is off; orientation changes only through the fullscreen button
        // handler below.
        orientationUtils.setEnable(false);
        mVideoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the orientation through orientationUtils, then moves the player into its
                // fullscreen window.
                orientationUtils.resolveByClick();
                mVideoPlayer.startWindowFullscreen(CourseDetails96kActivity.this, true, true);
            }
        });
        mVideoPlayer.setStandardVideoAllCallBack(speedVideoAllCallBack);
        mVideoPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In fullscreen, the player's back button only returns to portrait; outside
                // fullscreen it closes the screen.
                if (mVideoPlayer.isIfCurrentIsFullscreen()) {
                    if (orientationUtils != null) {
                        orientationUtils.backToProtVideo();
                    }
                } else {
                    finish();
                }
            }
        });
    }


    @Override
    protected void initData() {
        // backstageSwitch and getCourseDetails are not chained, so either response may arrive
        // first. This is why both of them handle the discussion page.
        userId = (int) SharedPreferencesUtils.getParam(this, "userId", 0);
        backstageSwitch();
        getCourseDetails();
    }

    /**
     * Tells the server that the current kpointId met its required play share. tipsRunnable and
     * onAutoComplete call it. Both outcomes are ignored, so a failed report is not sent again.
     */
    private void courseStudyFinish() {
        Map<String, String> params = new HashMap<>();
        params.put("userId", String.valueOf(userId));
        params.put("courseId", String.valueOf(courseId));
        params.put("kpointId", String.valueOf(kpointId));
        OkHttpUtils.get().params(params).url(Address.FINISH_STUDY).build().execute(new PublicEntityCallback() {
            @Override
            public void onResponse(PublicEntity entity, int id) {
            }

            @Override
            public void onError(Call call, Exception e, int id) {
            }
        });
    }

    /**
     * Reads the site switches: verifyTranspond controls the share button and verifyCourseDiscuss
     * controls the discussion tab. On an error, a failed response or a thrown exception, the share
     * visibility and hasComment stay as they were.
     */
    private void backstageSwitch() {
        OkHttpUtils.get().url(Address.WEBSITE_VERIFY_LIST).build().execute(new PublicEntityCallback() {
            @Override
            public void onResponse(PublicEntity entity, int id) {
                try {
                    if (entity.isSuccess()) {
                        EntityPublic entitys = entity.getEntity();
                        String verifyTranspond = entitys.getVerifyTranspond();
                        String verifyCourseDiscuss = entitys.getVerifyCourseDiscuss();
                        if (!verifyTranspond.equals("ON")) {
                            layoutList.get(2).setVisibility(View.GONE);
                        }
                        // When discussion is on, the comments tab is shown and the chapters tab
                        // becomes a middle segment instead of the rightmost one.
                        // When the course details came first, the comments page is added now.
                        if (verifyCourseDiscuss.equals("ON")) {
                            hasComment = true;
                            textViewList.get(2).setVisibility(View.VISIBLE);
                            textViewList.get(1).setBackgroundResource(R.drawable.details_center_null);
                            // The null check on courseCommentFragment stops a second discussion
                            // page from being appended when initFragments already made one.
                            if (courseIntroduceFragment != null && courseCommentFragment == null) {
                                courseCommentFragment = new DetailsDiscussionFragment();
                                fragments.add(courseCommentFragment);
                                viewPagerAdapter.notifyDataSetChanged();
                            }
                        } else {
                            hasComment = false;
                            textViewList.get(2).setVisibility(View.GONE);
                        }
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
            }
        });
    }

    /**
     * The whole course-details response. onClick later passes it to the download screen as the
     * publicEntity extra.
     */
    private PublicEntity publicEntity;
    /**
     * 课程详情
     */
    private void getCourseDetails() {
        showLoading(this);
        Map<String, String> params = new HashMap<>();
        params.put("courseId", String.valueOf(courseId));
        params.put("userId", String.valueOf(userId));
        showLoading(this);
        OkHttpUtils.get().params(params).url(Address.COURSE_DETAILS).build()
                .execute(new PublicEntityCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        cancelLoading();

                    }

                    @Override
                    public void onResponse(PublicEntity entity, int id) {
                        cancelLoading();

                        try {
                            if (entity.isSuccess()) {
                                publicEntity = entity;
                                EntityPublic entitys = entity.getEntity();
                                courseEntity = entitys.getCourse();
                                fav = entitys.isFav();
                                // isFull gates all playback: verificationPlayVideo shows a toast
                                // and stops when it is false. atleasttime is forwarded to the PDF
                                // page.
                                isFull = entitys.isIsfull();
                                atleasttime = entitys.getAtleasttime();
                                mVideoPlayer.setIsPerfectInfo(isFull);
                                // A guest (userId 0) always sees the empty icon, whatever fav
                                // says.
                                if (userId == 0) {
                                    collectImage.setBackgroundResource(R.drawable.collect);
                                    collectText.setTextColor(getResources().getColor(R.color.color_B3B3B3));
                                } else {
                                    if (fav) {
                                        collectImage.setBackgroundResource(R.drawable.collect);
                                        collectText.setTextColor(getResources().getColor(R.color.color_B3B3B3));
                                    } else {
                                        collectImage.setBackgroundResource(R.drawable.collect_yes);
                                        collectText.setTextColor(getResources().getColor(R.color.color_FF9704));
                                    }
                                }

                                ImageView imageView = new ImageView(CourseDetails96kActivity.this);
                                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                GlideUtil.loadImage(CourseDetails96kActivity.this, Address.IMAGE_NET + entitys.getCourse().getMobileLogo(), imageView);
                                mVideoPlayer.setThumbImageView(imageView);

                                // Pages are created only here. Each page gets the same course
                                // bundle before notifyDataSetChanged hands them to the pager.
                                initFragments();
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("entity", entitys);
                                courseIntroduceFragment.setArguments(bundle);
                                courseDirectoryFragment.setArguments(bundle);
                                if (hasComment) {
                                    courseCommentFragment.setArguments(bundle);
                                }
                                viewPagerAdapter.notifyDataSetChanged();
                                // parentId starts as the first package's id. The download screen
                                // gets it as listId, and a downtListEvent can replace it later. An
                                // empty package list throws here, and the catch below then skips
                                // the rest of this setup, including choosing a lesson.
                                List<EntityPublic> cataLogList = publicEntity.getEntity().getCoursePackageList();//课程目录
                                parentId = cataLogList.get(0).getId();
                                // Seeking stays free when isBrushClass is 1. Otherwise it is
                                // locked only while courseIsFinish is 0.
                                if (courseEntity.getIsBrushClass() == 1) {
                                    mVideoPlayer.setSeekBarEnabled(true);
                                    mVideoPlayer.setIsTouchWiget(true);
                                    mVideoPlayer.setIsTouchWigetFull(true);
                                } else {
                                    // courseIsFinish is set only in getUrlFromSdk. On the first
                                    // load it is still 0 here, so a course whose isBrushClass is
                                    // not 1 starts with seeking and touch gestures off.
                                    if (courseIsFinish == 0) {
                                        mVideoPlayer.setSeekBarEnabled(false);
                                        mVideoPlayer.setIsTouchWiget(false);
                                        mVideoPlayer.setIsTouchWigetFull(false);
                                    }
                                }

                                // When opened from history, the saved position for this lesson and
                                // user is looked up, and playback starts at once. Otherwise the
                                // default lesson is only prepared, and refusal messages are not
                                // shown.
                                if (playHistoryTab) {
                                    isPlayImmediately = true;
                                    List<StudyRecordBean> studyRecordBeans = GreenDaoManager.getInstance().getNewSession().getStudyRecordBeanDao().loadAll();
                                    for (StudyRecordBean studyRecordBean : studyRecordBeans) {
                                        if (studyRecordBean.getRecordId() == HistoryKpointId && studyRecordBean.getUserId() == userId) {
                                            // The record holds milliseconds from
                                            // getCurrentPositionWhenPlaying. getUrlFromSdk uses
                                            // this value once as the start seek, then resets it to
                                            // 0.
                                            currentPosition = studyRecordBean.getDuration();
                                            break;
                                        }
                                    }
                                    // No isNode is passed here. If this lesson is a PDF, nothing
                                    // opens, because getPDF runs only when a title is given in
                                    // isNode[0].
                                    verificationPlayVideo(HistoryKpointId);
                                } else {
                                    isPlayImmediately = false;
                                    verificationPlayVideo(entitys.getDefaultKpointId());
                                }
                            }
                        } catch (Exception e) {
                        }
                    }
                });
    }

    /**
     * Builds the pages in tab order. The discussion page is added only if backstageSwitch has
     * already answered ON; otherwise backstageSwitch appends it when its answer arrives.
     */
    private void initFragments() {
        courseIntroduceFragment = new CourseIntroduceFragment();
        courseDirectoryFragment = new CourseDirectoryFragment();
        fragments.add(courseIntroduceFragment);
        fragments.add(courseDirectoryFragment);
        if (hasComment) {
            courseCommentFragment = new DetailsDiscussionFragment();
            fragments.add(courseCommentFragment);
        }
    }

    private boolean isFull;
    public int atleasttime;
    public boolean isPlayImmediately = false;
    private int currentPosition;

    /**
     * Checks whether the user may play a lesson, then loads it. isNode is optional: isNode[0] is
     * the title for a PDF page, and isNode[1] is the type of the lesson being opened. A kpointId
     * of 0 skips the local bookkeeping but still sends the check with kpointId 0.
     */
    public void verificationPlayVideo(final int kpointId, final String... isNode) {
        showLoading(this);
        if (!isFull) {
            Toast.makeText(this, "请完善用户信息", Toast.LENGTH_SHORT).show();
            cancelLoading();
            return;
        }
        if (kpointId != 0) {
            // The position is read before this.kpointId changes, so the record and the time report
            // belong to the lesson being left. Example: leaving lesson 12 at 90000 ms for lesson
            // 15 stores (12, userId, 90000), and only then does kpointId become 15.
            int currentPositionWhenPlaying = mVideoPlayer.getCurrentPositionWhenPlaying();
            // With a two-element isNode, a PDF target only sets lastPdfType. A video target first
            // reports the previous lesson's video time, unless the previous lesson was a PDF; a
            // PDF's time is posted through updatePdfTime instead.
            if (isNode.length > 1) {
                if ("PDF".equals(isNode[1])) {
                    lastPdfType = true;
                } else {
                    if (!lastPdfType) {
                        updateVideoTime();
                    }
                    lastPdfType = false;
                }
            }
            // Guests and a player at position 0 write no local record.
            if (currentPositionWhenPlaying > 0 && userId != 0) {
                GreenDaoManager.getInstance().getNewSession().getStudyRecordBeanDao()
                        .insertOrReplace(new StudyRecordBean(null, this.kpointId, userId, currentPositionWhenPlaying));
            }
            this.kpointId = kpointId;
        }

        Map<String, String> params = new HashMap<>();
        params.put("userId", String.valueOf(userId));
        params.put("kpointId", String.valueOf(kpointId));
        OkHttpUtils.post().params(params).url(Address.VERIFICATION_PLAY).build().execute(new PublicEntityCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                cancelLoading();

            }

            @Override
            public void onResponse(PublicEntity entity, int id) {
                cancelLoading();

                try {
                    if (entity.isSuccess()) {
                        EntityPublic entitys = entity.getEntity();
                        // A PDF lesson opens only when a title was passed. For other types, an
                        // unfinished lesson in a course whose isBrushClass is 0 locks seeking
                        // again before the streams are resolved.
                        if ("PDF".equals(entitys.getFileType())) {
                            if (isNode.length > 0) {
                                getPDF(kpointId, isNode[0]);
                            }
                        } else {
                            if (entitys.getIsfinish() == 0 && courseEntity.getIsBrushClass() == 0) {
                                mVideoPlayer.setSeekBarEnabled(false);
                                mVideoPlayer.setIsTouchWiget(false);
                                mVideoPlayer.setIsTouchWigetFull(false);
                            }
                            getUrlFromSdk(entitys);
                        }
                    } else {
                        // On refusal the message shows only for an immediate play. The player is
                        // set up with an empty URL under the course name, which replaces the
                        // previous source.
                        if (isPlayImmediately) {
                            IToast.show(CourseDetails96kActivity.this, entity.getMessage());
                        }
                        mVideoPlayer.setUp("", false, courseEntity.getName());
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Whether the last lesson opened with a two-element isNode was a PDF. verificationPlayVideo
     * uses it to skip a video-time report when leaving a PDF.
     */
    private boolean lastPdfType;

    /**
     * Opens the PDF page for a lesson with the view URL, title, minimum time and ids. It resets
     * pdfTime and starts pdfRunnable, which counts whole seconds until onActivityResult posts the
     * total.
     */
    private void getPDF(int kpointId, String kpointTitle) {
        String pdfUrl = Address.GET_WEBVIEW_COURSE + "?kpointId=" + kpointId
                + "&userId=" + userId;
        Bundle bundle = new Bundle();
        bundle.putString("pdfUrl", pdfUrl);
        bundle.putString("pdfTitle", kpointTitle);
        bundle.putInt("atleasttime", atleasttime);
        bundle.putInt("courseId", courseId);
        bundle.putInt("kpointId", kpointId);
        Intent intent = new Intent(this, WebPdfActivity.class);
        intent.putExtras(bundle);
        startActivityForResult(intent, PDF_REQUEST_CODE);
        pdfTime = 0;
        pdfHandler.postDelayed(pdfRunnable, 1000);
    }

    private int PDF_REQUEST_CODE = 100;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return for this request code stops the counter and posts the seconds.
        // The directory page then reloads its course details.
        if (resultCode == RESULT_OK && requestCode == PDF_REQUEST_CODE) {
            pdfHandler.removeCallbacks(pdfRunnable);
            Log.i("wtf","pdfTime stop："+pdfTime);
            updatePdfTime();
            courseDirectoryFragment.getCourseDetails();
        }
    }

    /**
     * Stream URLs keyed by line and quality, as the Const96k keys.
     */
    private Map<Integer, String> mUrlMap = new HashMap<>();
    /**
     * The type of the lesson currently being resolved. getUrlFromSdk sets it before starting both
     * stream requests, and both callbacks read it.
     */
    private String fileType;
    /**
     * The package id sent to the download screen as listId. It is set from the course details and
     * can be replaced by getDownLoadResultEvent.
     */
    private int parentId;

    /**
     * Turns the lesson's video id into stream URLs through two MediaServer requests: the normal
     * line (false) and line two (true). The first stores the duration, completion state and
     * required share. The second sets the player type and calls setUp. Playback therefore begins
     * only when line two answers, using whatever mUrlMap holds at that moment.
     */
    private void getUrlFromSdk(EntityPublic entityPublic) {

        if (entityPublic == null) {
            return;
        }
        String videoId = entityPublic.getVideoUrl();
        // An empty video id or file type returns early and leaves the player on its previous
        // source; only a missing file type shows a toast.
        if (TextUtils.isEmpty(videoId)) {
            return;
        }
        fileType = entityPublic.getFileType();
        if (TextUtils.isEmpty(fileType)) {
            IToast.show(this, "视频类型无返回");
            return;
        }

        //获取普通线路地址
        MediaServer.prepareNetworkStreamAsync(videoId, false, new MediaServer.OnPreparedListener() {
            @Override
            public void onPrepared(String videoJson) {

            }

            @Override
            public void onPrepared(JSONObject jsonObject) {

                try {
                    // meeting_time comes from MathUtils.multiply of the duration and playbili;
                    // tipsRunnable compares its one-second tick count with it. If duration is
                    // missing, the JSONException leaves courseIsFinish, standard and meeting_time
                    // as they were for the previous lesson.
                    videoAllTimes = jsonObject.getInt("duration");
                    courseIsFinish = entityPublic.getIsfinish();
                    standard = entityPublic.getPlaybili();
                    meeting_time = MathUtils.multiply(videoAllTimes, standard, 0);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                try {
                    // Line-one video URLs are stored only for VIDEO lessons. The mp3 URL is stored
                    // for any type that returns one.
                    if (fileType.equals("VIDEO")) {
                        if (jsonObject != null) {
                            mUrlMap.put(VIDEO_ONE_LOW, jsonObject.getString("video_low_url"));
                            mUrlMap.put(VIDEO_ONE_HIGH, jsonObject.getString("video_high_url"));
                        }
                    }
                    if (jsonObject.has("mp3_audio_url")) {
                        mUrlMap.put(AUDIO_ONE_LOW, jsonObject.getString("mp3_audio_url"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError() {

            }
        });

        //获取线路二地址
        MediaServer.prepareNetworkStreamAsync(videoId, true, new MediaServer.OnPreparedListener() {
            @Override
            public void onPrepared(String videoInfo) {
            }

            @Override
            public void onPrepared(JSONObject jsonObject) {
                try {
                    Log.i("wtf", "线路二：" + jsonObject.toString());
                    // Any file type other than VIDEO switches the player to audio and hides its
                    // type switch.
                    if (fileType.equals("VIDEO")) {
                        mVideoPlayer.setType(VIDEO_ONE_LOW);
                        if (jsonObject != null) {
                            mUrlMap.put(VIDEO_TWO_LOW, jsonObject.getString("video_low_url"));
                            mUrlMap.put(VIDEO_TWO_HIGH, jsonObject.getString("video_high_url"));
                        }
                    } else {
                        mVideoPlayer.setType(AUDIO_ONE_LOW);
                        mVideoPlayer.setHasTypeSWitch(false);
                    }
                    if (jsonObject.has("mp3_audio_url")) {
                        mUrlMap.put(AUDIO_TWO_LOW, jsonObject.getString("mp3_audio_url"));
                    }
                    // The player gets the full URL map keyed by the Const96k constants, together
                    // with the file type and the course name.
                    mVideoPlayer.setUp(mUrlMap, false, fileType, courseEntity.getName());
                    // A saved history position is applied once and then cleared, so later lesson
                    // switches start at the beginning.
                    if (currentPosition != 0) {
                        mVideoPlayer.setSeekOnStart(currentPosition);
                        currentPosition = 0;
                    }
                    // Playback starts at once only when isPlayImmediately was set. The flag is
                    // cleared after use, so the next lesson load only prepares unless the flag is
                    // set again.
                    if (isPlayImmediately) {
                        mVideoPlayer.startPlayLogic();
                        isPlayImmediately = false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError() {
            }
        });
    }

    @Override
    protected void addListener() {
        // Swiping keeps the tab headers in step with the page. Header clicks in onClick set the
        // same backgrounds and then move the pager.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                setTextViewBackGround();
                switch (position) {
                    case 0:
                        textViewList.get(position).setBackgroundResource(R.drawable.details_left);
                        textViewList.get(position).setTextColor(getResources().getColor(R.color.white));
                        break;
                    case 1:
                        // With a discussion tab, the chapter header is the middle segment; without
                        // one, it is the right edge.
                        if (hasComment) {
                            textViewList.get(position).setBackgroundResource(R.drawable.details_center);
                        } else {
                            textViewList.get(position).setBackgroundResource(R.drawable.details_right);
                        }
                        textViewList.get(position).setTextColor(getResources().getColor(R.color.white));
                        break;
                    case 2:
                        textViewList.get(position).setBackgroundResource(R.drawable.details_right);
                        textViewList.get(position).setTextColor(getResources().getColor(R.color.white));
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * Sets every header to the unselected style; callers then mark one as selected. Index 1's
     * shape depends on hasComment, like the selected styles.
     */
    private void setTextViewBackGround() {
        textViewList.get(0).setBackgroundResource(R.drawable.details_left_null);
        if (hasComment) {
            textViewList.get(1).setBackgroundResource(R.drawable.details_center_null);
        } else {
            textViewList.get(1).setBackgroundResource(R.drawable.details_right_null);
        }
        textViewList.get(2).setBackgroundResource(R.drawable.details_right_null);
        for (TextView textView : textViewList) {
            textView.setTextColor(getResources().getColor(R.color.color_main));
        }
    }

    @OnClick({R.id.course_introduce, R.id.course_zhang, R.id.course_discuss,
            R.id.collect_layout, R.id.download_layout, R.id.share_layout})
    public void onClick(View v) {
        switch (v.getId()) {
            // Download needs the course details to be loaded. With the Wi-Fi-only preference on
            // and no Wi-Fi it stops with a message. Guests are sent to login instead.
            case R.id.download_layout:
                if (courseEntity == null) {
                    return;
                }
                boolean wifi = NetWorkUtils.isWIFI(this);
                if (isWifi && !wifi) {
                    ConstantUtils.showMsg(this, "请在wifi下观看和下载");
                    return;
                }
                Intent intent = new Intent();
                if (userId == 0) {
                    intent.setClass(this, LoginActivity.class);
                    this.startActivity(intent);
                } else {
                    intent.setClass(this, DownloadCourseActivity.class);
                    intent.putExtra("publicEntity", publicEntity);
                    intent.putExtra("listId", parentId);
                    intent.putExtra("courseId", courseId);
                    this.startActivity(intent);
                }
                break;
            case R.id.course_introduce:
                setTextViewBackGround();
                textViewList.get(0).setBackgroundResource(R.drawable.details_left);
                textViewList.get(0).setTextColor(getResources().getColor(R.color.white));
                viewPager.setCurrentItem(0);
                break;
            case R.id.course_zhang:
                setTextViewBackGround();
                if (hasComment) {
                    textViewList.get(1).setBackgroundResource(R.drawable.details_center);
                } else {
                    textViewList.get(1).setBackgroundResource(R.drawable.details_right);
                }
                textViewList.get(1).setTextColor(getResources().getColor(R.color.white));
                viewPager.setCurrentItem(1);
                break;
            case R.id.course_discuss:
                setTextViewBackGround();
                textViewList.get(2).setBackgroundResource(R.drawable.details_right);
                textViewList.get(2).setTextColor(getResources().getColor(R.color.white));
                viewPager.setCurrentItem(2);
                break;
            // fav chooses the request: true adds the favourite, false cancels it. The icon changes
            // only in the success callback.
            case R.id.collect_layout:
                if (userId == 0) {
                    IToast.show(this, "请先登陆");
                } else {
                    if (fav) {
                        AddCollect();
                    } else {
                        cancelCollect();
                    }
                }
                break;
            case R.id.share_layout:
                if (courseEntity == null) {
                    return;
                }
                // The dialog is built and filled with course data on the first click. Later clicks
                // show the same instance again.
                if (shareDialog == null) {
                    shareDialog = new ShareDialog(this, R.style.custom_dialog);
                    shareDialog.setCancelable(false);
                    shareDialog.show();
                    shareDialog.shareInfo(courseEntity, true, false, false);
                } else {
                    shareDialog.show();
                }
                break;
        }
    }

    /**
     * Takes a package id sent elsewhere as the event message and uses it as listId for later
     * downloads. A message that is not a number makes Integer.parseInt throw on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getDownLoadResultEvent(downtListEvent event) {
        parentId = Integer.parseInt(event.getMsg());
        Log.i("ceshi", parentId + "-------------------event bus-----------");
    }

    /**
     * Adds the course to the user's favourites. On success it sets fav to false and shows the
     * filled icon. In both cases the server's message is shown.
     */
    private void AddCollect() {
        Map<String, String> params = new HashMap<>();
        params.put("courseId", String.valueOf(courseId));
        params.put("userId", String.valueOf(userId));
        OkHttpUtils.post().params(params).url(Address.ADD_COURSE_COLLECT).build().execute(new PublicEntityCallback() {
            @Override
            public void onResponse(PublicEntity entity, int id) {
                try {
                    if (entity.isSuccess()) {
                        IToast.show(CourseDetails96kActivity.this, entity.getMessage());
                        fav = false;
                        collectImage.setBackgroundResource(R.drawable.collect_yes);
                        collectText.setTextColor(getResources().getColor(R.color.color_FF9704));
                    } else {
                        IToast.show(CourseDetails96kActivity.this, entity.getMessage());
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
            }
        });
    }

    /**
     * Removes the favourite. On success it sets fav back to true and restores the empty icon; the
     * server's message is shown either way.
     */
    private void cancelCollect() {
        Map<String, String> params = new HashMap<>();
        params.put("courseId", String.valueOf(courseId));
        params.put("userId", String.valueOf(userId));
        OkHttpUtils.post().params(params).url(Address.CANCEL_COLLECT).build().execute(new PublicEntityCallback() {
            @Override
            public void onResponse(PublicEntity entity, int id) {
                if (entity.isSuccess()) {
                    IToast.show(CourseDetails96kActivity.this, entity.getMessage());
                    fav = true;
                    collectImage.setBackgroundResource(R.drawable.collect);
                    collectText.setTextColor(getResources().getColor(R.color.color_B3B3B3));
                } else {
                    IToast.show(CourseDetails96kActivity.this, entity.getMessage());
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Leaves the player's fullscreen window if it is open. Only a press outside fullscreen
        // closes the screen.
        if (StandardGSYVideoPlayer.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * Pausing saves the position locally and posts the video time. For a guest, or when the player
     * is at position 0, neither happens.
     */
    @Override
    protected void onPause() {
        super.onPause();
        GSYVideoManager.onPause();
        int currentPositionWhenPlaying = mVideoPlayer.getCurrentPositionWhenPlaying();
        if (currentPositionWhenPlaying > 0 && userId != 0) {
            GreenDaoManager.getInstance().getNewSession().getStudyRecordBeanDao()
                    .insertOrReplace(new StudyRecordBean(null, kpointId, userId, currentPositionWhenPlaying));
            updateVideoTime();
        }

    }

    private int videoAllTimes;

    /**
     * Posts the watched seconds and the share of duration for this.kpointId. Example: a position
     * of 240000 ms gives playSeconds 240. A position under 1000 ms gives 0 and returns early, and
     * a videoAllTimes of 0 forces playBili to 0 instead of dividing.
     */
    public void updateVideoTime() {

        int playSeconds = mVideoPlayer.getCurrentPositionWhenPlaying() / 1000;
        if (playSeconds <= 0) {
            return;
        }
        double bili = videoAllTimes == 0 ? 0 : MathUtils.divide(playSeconds, videoAllTimes, 2);
        Map<String, String> params = new HashMap<>();
        params.put("courseId", String.valueOf(courseId));
        params.put("userId", String.valueOf(userId));
        params.put("kpointId", String.valueOf(kpointId));
        params.put("playTime", String.valueOf(playSeconds));
        params.put("playBili", String.valueOf(bili));
        Log.i("wtf", "playTime：" + playSeconds);
        Log.i("wtf", "playBili：" + bili);
        OkHttpUtils.post().params(params).url(Address.UPDATE_VIDEO_TIME).build().execute(new PublicEntityCallback() {
            @Override
            public void onResponse(PublicEntity entity, int id) {
                Log.i("wtf", "updateVideoTime：" + entity.getMessage());
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                Log.i("wtf", "updateVideoTime：" + e.getMessage());
            }
        });

    }

    /**
     * Posts the seconds counted by pdfRunnable for this.kpointId, which verificationPlayVideo set
     * before it opened the PDF.
     */
    public void updatePdfTime() {

        Map<String, String> params = new HashMap<>();
        params.put("courseId", String.valueOf(courseId));
        params.put("userId", String.valueOf(userId));
        params.put("kpointId", String.valueOf(kpointId));
        params.put("playTime", String.valueOf(pdfTime));
        Log.i("wtf", "playTime：" + pdfTime);
        OkHttpUtils.post().params(params).url(Address.UPDATE_PDF_TIME).build().execute(new PublicEntityCallback() {
            @Override
            public void onResponse(PublicEntity entity, int id) {
                Log.i("wtf", "updatePdfTime：" + entity.getMessage());
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                Log.i("wtf", "updatePdfTime：" + e.getMessage());
            }
        });

    }

    /**
     * Releases the players, the orientation listener, the EventBus subscription and the static
     * instance. It also drops every pending tick, so none of the three loops runs after
     * destruction.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        GSYVideoPlayer.releaseAllVideos();
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
        EventBus.getDefault().unregister(this);
        courseDetails96kActivity = null;
        cancelLoading();
        codeHandler.removeCallbacksAndMessages(null);
        tipsHandler.removeCallbacksAndMessages(null);
        pdfHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Number of one-second ticks during playback after which tipsRunnable reports completion. It
     * stays 0 until the line-one callback computes it.
     */
    private double meeting_time;

    /**
     * 达标所需的播放比例
     */
    public double standard;
    /**
     * 当前播放的课时id
     */
    public int kpointId;

    /**
     * Per-second counters: onPrepared resets tipsTime and codeTime, and getPDF resets pdfTime.
     */
    public int tipsTime = 0;
    public int codeTime = 0;
    public int pdfTime = 0;

    /**
     * Completion state of the current lesson, taken from the stream step. While it is 0, both
     * loops keep counting; with it and a brush value of 0, seeking stays locked.
     */
    private int courseIsFinish;
    /**
     * The handlers are made on the thread that builds the activity, so every posted runnable runs
     * there and can touch views. Each runnable repeats by posting itself again.
     */
    public Handler tipsHandler = new Handler();
    public Handler codeHandler = new Handler();
    public Handler pdfHandler = new Handler();

    /**
     * Code-check loop. It ticks only for unfinished lessons in courses whose isBrushClass is 0.
     * When that condition is false it returns without reposting, which ends the loop.
     */
    Runnable codeRunnable = new Runnable() {

        @Override
        public void run() {
            if (courseEntity.getIsBrushClass() == 0 && courseIsFinish == 0) {
                codeTime++;
                // takttime must parse as an integer number of minutes. For example, "5" gives 300
                // one-second ticks. The dialog waits until the player is playing; until then the
                // count keeps running.
                if (codeTime >= (Integer.parseInt(courseEntity.getTakttime()) * 60)
                        && GSYVideoPlayer.CURRENT_STATE_PLAYING == mVideoPlayer.getCurrentState()) {
                    CodeDialog codeDialog = new CodeDialog();
                    codeDialog.setOnCheckClickListener(new CodeDialog.OnCheckClickListener() {
                        @Override
                        public void onPassed() {
                            GSYVideoManager.onResume();//继续播放
                            codeTime = 0;
                            codeHandler.postDelayed(codeRunnable, 1000);
                        }
                    });
                    codeDialog.show(getSupportFragmentManager(), "CodeDialog");
                    // Playback pauses while the dialog is open. The loop stops, and only onPassed
                    // starts it again, with codeTime at 0.
                    GSYVideoManager.onPause();
                    codeHandler.removeCallbacks(this);
                    Log.i("wtm", "----codeRunnable end");
                } else {
                    Log.i("wtm", "----codeRunnable run");
                    codeHandler.postDelayed(this, 1000);
                }
            }
        }
    };


    /**
     * Completion loop. It counts while the lesson is unfinished and standard is positive. When
     * tipsTime reaches meeting_time during playback, it pauses, reports completion and shows the
     * tips dialog. Once that condition fails it stops reposting.
     */
    Runnable tipsRunnable = new Runnable() {

        @Override
        public void run() {
            if (courseIsFinish == 0 && standard > 0) {
                tipsTime++;
                if (tipsTime >= meeting_time
                        && GSYVideoPlayer.CURRENT_STATE_PLAYING == mVideoPlayer.getCurrentState()) {
                    GSYVideoManager.onPause();
                    courseStudyFinish();
                    TipsDialog visitTipsDialog = new TipsDialog();
                    visitTipsDialog.setOnPositiveClickListener(new TipsDialog.OnClickListener() {
                        @Override
                        public void onPositiveClick() {
                            courseDirectoryFragment.getCourseDetails();
                            GSYVideoManager.onResume();//继续播放
                            tipsTime = 0;
                            // Confirming unlocks seeking and reloads the directory page. Neither
                            // loop is posted again in this callback.
                            mVideoPlayer.setSeekBarEnabled(true);
                            mVideoPlayer.setIsTouchWiget(true);
                            mVideoPlayer.setIsTouchWigetFull(true);
                        }
                    });
                    visitTipsDialog.show(getSupportFragmentManager(), "TipsDialog");
                    tipsHandler.removeCallbacks(this);
                    // The code check is removed as well. Nothing in the dialog's callback
                    // schedules it again.
                    codeHandler.removeCallbacks(codeRunnable);
                    Log.d("wtm", "----tipsRunnable end");
                } else {
                    Log.d("wtm", "----tipsRunnable run");
                    tipsHandler.postDelayed(this, 1000);
                }
            }
        }
    };

    /**
     * Counts seconds spent on the PDF page, whatever the player is doing. It reposts itself until
     * onActivityResult or onDestroy removes it.
     */
    Runnable pdfRunnable = new Runnable() {
        @Override
        public void run() {
            pdfTime++;
            pdfHandler.postDelayed(pdfRunnable, 1000);
        }
    };

    /**
     * Player events drive the loops: preparing a source restarts them, a stop click removes both,
     * a resume click posts both, and a natural end removes both after the optional tips dialog.
     */
    SpeedVideoAllCallBack speedVideoAllCallBack = new SpeedVideoAllCallBack() {
        @Override
        public void onQuitFullscreen(String url, Object... objects) {
            super.onQuitFullscreen(url, objects);
            if (orientationUtils != null) {
                orientationUtils.backToProtVideo();
            }
        }

        // Every prepared source restarts both counters from zero. The code check is posted only
        // for courses whose isBrushClass is 0.
        @Override
        public void onPrepared(String url, Object... objects) {
            super.onPrepared(url, objects);
            if (courseEntity.getIsBrushClass() == 0) {
                tipsTime = 0;
                codeTime = 0;
                codeHandler.removeCallbacks(codeRunnable);
                codeHandler.postDelayed(codeRunnable, 1000);
                Log.i("wtm", "----codeRunnable restart");
            }
            tipsTime = 0;
            codeTime = 0;
            tipsHandler.removeCallbacks(tipsRunnable);
            tipsHandler.postDelayed(tipsRunnable, 1000);
            Log.d("wtm", "----tipsRunnable restart");
        }

        @Override
        public void onClickStop(String url, Object... objects) {
            super.onClickStop(url, objects);
            codeHandler.removeCallbacks(codeRunnable);
            tipsHandler.removeCallbacks(tipsRunnable);
            Log.i("wtm", "----codeRunnable stop");
            Log.d("wtm", "----tipsRunnable stop");
        }

        @Override
        public void onClickStopFullscreen(String url, Object... objects) {
            super.onClickStopFullscreen(url, objects);
            codeHandler.removeCallbacks(codeRunnable);
            tipsHandler.removeCallbacks(tipsRunnable);
            Log.i("wtm", "----codeRunnable stop full");
            Log.d("wtm", "----tipsRunnable stop full");
        }

        // Resume posts both loops without removing them first.
        @Override
        public void onClickResume(String url, Object... objects) {
            super.onClickResume(url, objects);
            codeHandler.postDelayed(codeRunnable, 1000);
            tipsHandler.postDelayed(tipsRunnable, 1000);
            Log.i("wtm", "----codeRunnable resume");
            Log.d("wtm", "----tipsRunnable resume");
        }

        @Override
        public void onClickResumeFullscreen(String url, Object... objects) {
            super.onClickResumeFullscreen(url, objects);
            codeHandler.postDelayed(codeRunnable, 1000);
            tipsHandler.postDelayed(tipsRunnable, 1000);
            Log.i("wtm", "----codeRunnable resume full");
            Log.d("wtm", "----tipsRunnable resume full");
        }

        @Override
        public void onAutoComplete(String url, Object... objects) {
            // A natural end counts as completion for an unfinished lesson with a positive share,
            // even if tipsTime never reached meeting_time.
            super.onAutoComplete(url, objects);
            if (courseIsFinish == 0 && standard > 0) {
                courseStudyFinish();
                TipsDialog visitTipsDialog = new TipsDialog();
                visitTipsDialog.setOnPositiveClickListener(new TipsDialog.OnClickListener() {
                    @Override
                    public void onPositiveClick() {
                        GSYVideoManager.onResume();//继续播放
                        tipsTime = 0;
                        codeTime = 0;
                        mVideoPlayer.setSeekBarEnabled(true);
                        mVideoPlayer.setIsTouchWiget(true);
                        mVideoPlayer.setIsTouchWigetFull(true);
                    }
                });
                visitTipsDialog.show(getSupportFragmentManager(), "TipsDialog");
            }
            codeHandler.removeCallbacks(codeRunnable);
            tipsHandler.removeCallbacks(tipsRunnable);
            Log.i("wtm", "----codeRunnable complete");
            Log.d("wtm", "----tipsRunnable complete");

        }

    };


}
