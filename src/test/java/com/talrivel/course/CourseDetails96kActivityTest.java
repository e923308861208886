/*
 * Drives CourseDetails96kActivity under Robolectric against the local HTTP backend from
 * TestBackend, covering the introduction and chapter tabs, sharing, downloading, login,
 * collecting, buying, and lesson playback with saved positions, study-time reports, tips and code
 * dialogs. Each test resets the backend, opens the activity through controller, which stores the
 * user id and waits for both fragments' views, then acts by clicks and clock jumps. Server replies
 * arrive on real threads, so results are awaited by polling the main looper, while playback time
 * moves only when idleSeconds advances the Robolectric clock; delay and intercept reshape replies.
 */
package com.talrivel.course;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.SeekBar;
import android.widget.TextView;

import backend.BackendServer;

import com.shuyu.gsyvideoplayer.GSYVideoPlayer;
import com.talrivel.TestBackend;
import com.talrivel.course.download.DownloadCourseActivity;
import com.talrivel.course.download.entity.StudyRecordBean;
import com.talrivel.course.download.greendao.GreenDaoManager;
import com.talrivel.fragment.CourseDirectoryFragment;
import com.talrivel.fragment.CourseIntroduceFragment;
import com.talrivel.hnje.LoginActivity;
import com.talrivel.hnje.R;
import com.talrivel.hnje.WebPdfActivity;
import com.talrivel.utils.Address;
import com.talrivel.utils.SharedPreferencesUtils;
import com.talrivel.widget.VerifyCode;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class CourseDetails96kActivityTest {

    /**
     * The most recently created MediaPlayer, set by the create listener in setUp; playNext
     * compares it to tell a new lesson's player from the old one.
     */
    private MediaPlayer player;

    @Before
    public void setUp() {
        // Comes first because it sets hnje.server, which Address reads only once when it loads; it
        // also puts the backend's data back to its file state.
        TestBackend.reset();
        // the low stream of either line (the player falls back to line two when line one answers late)
        for (String media : new String[]{"v1111.1.10", "v1111.2.10", "v1121.1.10", "v1121.2.10", "v1211.1.10", "v1211.2.10"}) {
            // Each source gets a 600 000 ms (10 min) duration and no preparation delay, so
            // ShadowMediaPlayer can prepare and play it.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(Address.HOST + "/96k/media/" + media),
                    new ShadowMediaPlayer.MediaInfo(600_000, 0));
        }
        ShadowMediaPlayer.setCreateListener((p, shadow) -> player = p);
    }

    /**
     * userId 0 acts as signed out in the tests below; a positive history both sets playHistoryTab
     * and names the lesson to open in HistoryKpointId.
     */
    private static ActivityController<CourseDetails96kActivity> controller(int userId, int courseId, int history) {
        SharedPreferencesUtils.setParam(RuntimeEnvironment.getApplication(), "userId", userId);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseDetails96kActivity.class)
                .putExtra("courseId", courseId).putExtra("playHistoryTab", history > 0).putExtra("HistoryKpointId", history);
        // The fragments fill from network replies after setup, so their views are awaited instead
        // of assumed.
        ActivityController<CourseDetails96kActivity> c = Robolectric.buildActivity(CourseDetails96kActivity.class, intent).setup();
        TestBackend.await(() -> fragment(c.get(), CourseDirectoryFragment.class) != null
                && fragment(c.get(), CourseIntroduceFragment.class).getView() != null);
        return c;
    }

    private static CourseDetails96kActivity open(int userId, int courseId) {
        return controller(userId, courseId, 0).get();
    }

    private static <T extends Fragment> T fragment(CourseDetails96kActivity a, Class<T> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            // Skips fragments whose view is not created yet, so a null result means no matching
            // fragment is showing.
            if (type.isInstance(f) && f.getView() != null) return type.cast(f);
        }
        return null;
    }

    private static <T extends View> T view(CourseDetails96kActivity a, Class<? extends Fragment> type, int id) {
        return fragment(a, type).getView().findViewById(id);
    }

    private static void click(View v) {
        // Idling after the click runs whatever the handler posted to the main looper before the
        // test checks state.
        v.performClick();
        shadowOf(getMainLooper()).idle();
    }

    private static void idleSeconds(int seconds) {
        // Advances the Robolectric clock, running every main-looper task due in that span; this is
        // how playback time passes in these tests.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** Taps a row of the chapters tab (flat position: chapter rows and their lessons). */
    private static void tapLesson(CourseDetails96kActivity a, int flatPosition) {
        ExpandableListView list = view(a, CourseDirectoryFragment.class, R.id.expandable_list_view);
        // Positions used below: 1 is lesson 1111, 2 is the PDF lesson 1112 and 5 is lesson 1121,
        // the first of the second chapter.
        list.performItemClick(null, flatPosition, 0);
    }

    private static String lessonMark(CourseDetails96kActivity a, int chapter, int lesson) {
        ExpandableListView list = view(a, CourseDirectoryFragment.class, R.id.expandable_list_view);
        // Builds a fresh row from the adapter rather than reading a shown one, so the mark can be
        // read whether or not the chapter is expanded.
        View row = list.getExpandableListAdapter().getChildView(chapter, lesson, false, null, list);
        return ((TextView) row.findViewById(R.id.lesson_finish)).getText().toString();
    }

    /** Both stream answers are in (line one: key 0, with duration and playbili; line two: key 3). */
    private static void awaitStreams(CourseDetails96kActivity a) throws Exception {
        // mUrlMap is private, so reflection fetches the map once and the same object is polled.
        Field urls = CourseDetails96kActivity.class.getDeclaredField("mUrlMap");
        urls.setAccessible(true);
        Map<?, ?> map = (Map<?, ?>) urls.get(a);
        TestBackend.await(() -> map.containsKey(0) && map.containsKey(3));
    }

    /** Taps a lesson and waits until its own player plays. */
    private void playNext(CourseDetails96kActivity a, int flatPosition) {
        // Remembering the old player matters: the previous lesson is also playing, so the state
        // check alone would pass at once.
        MediaPlayer before = player;
        tapLesson(a, flatPosition);
        TestBackend.await(() -> player != before && a.mVideoPlayer.getCurrentState() == GSYVideoPlayer.CURRENT_STATE_PLAYING);
    }

    private static void awaitToast(String text) {
        // The toast follows a server reply, so it is polled for rather than read right after the
        // click.
        TestBackend.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Opened from history (nothing saved yet): lesson 1111 plays from the start. */
    private static CourseDetails96kActivity playing() throws Exception {
        // History lesson 1111 as user 1; both stream replies are awaited before returning, so the
        // first lesson is fully set up before any tap.
        CourseDetails96kActivity a = controller(1, 1, 1111).get();
        TestBackend.await(() -> a.mVideoPlayer.getCurrentState() == GSYVideoPlayer.CURRENT_STATE_PLAYING);
        awaitStreams(a);
        return a;
    }

    @Test
    public void detailsFillIntroductionAndChapters() {
        CourseDetails96kActivity a = open(1, 1);
        // The title lands in the player's first TextView child only after the details reply, so it
        // is awaited first.
        TestBackend.await(() -> "安全生产基础".equals(child(a.mVideoPlayer, TextView.class).getText().toString()));
        assertEquals("安全生产基础", ((TextView) view(a, CourseIntroduceFragment.class, R.id.course_name)).getText().toString());
        // Course 1 is free: price 0.0 and the free badge shown.
        assertEquals("￥0.0", ((TextView) view(a, CourseIntroduceFragment.class, R.id.course_price)).getText().toString());
        assertEquals(View.VISIBLE, view(a, CourseIntroduceFragment.class, R.id.free_image).getVisibility());
        assertEquals(2, ((AdapterView<?>) view(a, CourseIntroduceFragment.class, R.id.teacher_list_view)).getCount());
        View text = view(a, CourseIntroduceFragment.class, R.id.web_view_layout);
        // Each tap on pull_down_image toggles the description between visible and gone.
        click(view(a, CourseIntroduceFragment.class, R.id.pull_down_image));
        assertEquals(View.VISIBLE, text.getVisibility());
        click(view(a, CourseIntroduceFragment.class, R.id.pull_down_image));
        assertEquals(View.GONE, text.getVisibility());

        assertEquals(2, ((AdapterView<?>) view(a, CourseDirectoryFragment.class, R.id.grid_view)).getCount());
        ExpandableListView lessons = view(a, CourseDirectoryFragment.class, R.id.expandable_list_view);
        assertEquals(2, lessons.getExpandableListAdapter().getGroupCount());
        assertEquals("未完成", lessonMark(a, 0, 0));
        AdapterView<?> grid = view(a, CourseDirectoryFragment.class, R.id.grid_view);
        // Selecting the second grid item leaves one chapter in the list, down from two.
        grid.performItemClick(null, 1, 1);
        assertEquals(1, lessons.getExpandableListAdapter().getGroupCount());

        // Tab 2, comments, appears after the website switch reply; the share button at layoutList
        // 2 must be visible too.
        TestBackend.await(() -> a.textViewList.get(2).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, a.layoutList.get(2).getVisibility());
    }

    @Test
    public void lateDiscussionSwitchStillAddsTheCommentsPage() {
        // The website switch reply is held back 300 ms; the comments tab must still appear and
        // lead to page 2.
        delay("/app/website/switch");
        CourseDetails96kActivity a = open(1, 1);
        TestBackend.await(() -> a.textViewList.get(2).getVisibility() == View.VISIBLE);
        click(a.textViewList.get(2));
        assertEquals(2, a.viewPager.getCurrentItem());
    }

    @Test
    public void tabsSwitchPagesAndRestyle() {
        CourseDetails96kActivity a = open(1, 1);
        // The selected tab's text turns white and the others use color_main, whether the page
        // changes by tab click or by setting the pager directly.
        int white = a.getResources().getColor(R.color.white);
        click(a.textViewList.get(1));
        assertEquals(1, a.viewPager.getCurrentItem());
        assertEquals(white, a.textViewList.get(1).getCurrentTextColor());
        a.viewPager.setCurrentItem(0);
        assertEquals(white, a.textViewList.get(0).getCurrentTextColor());
        assertEquals(a.getResources().getColor(R.color.color_main), a.textViewList.get(1).getCurrentTextColor());
    }

    @Test
    public void shareSendsCourseThroughSystemSheet() {
        CourseDetails96kActivity a = open(1, 1);
        // layoutList 2 opens the share dialog; the chooser intent carries the send intent in
        // EXTRA_INTENT.
        click(a.layoutList.get(2));
        click(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.share_system));
        Intent chooser = shadowOf(a).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("安全生产基础 " + Address.HOST + "/course/1", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void downloadNeedsWifiThenLoginThenOpensSelectedPackage() {
        ActivityController<CourseDetails96kActivity> c = controller(0, 1, 0);
        CourseDetails96kActivity a = c.get();
        // layoutList 0 is download; Robolectric's default active network is not Wi-Fi, so the
        // first tap is refused.
        click(a.layoutList.get(0));
        assertEquals("请在wifi下观看和下载", ShadowToast.getTextOfLatestToast());
        shadowOf(a.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        click(a.layoutList.get(0));
        // With Wi-Fi but userId 0 the tap sends the user to LoginActivity.
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        SharedPreferencesUtils.setParam(a, "userId", 1);
        // Pausing and resuming makes the activity see the new userId.
        c.pause().resume();
        ((AdapterView<?>) view(a, CourseDirectoryFragment.class, R.id.grid_view)).performItemClick(null, 1, 1);
        shadowOf(getMainLooper()).idle();
        click(a.layoutList.get(0));
        Intent download = shadowOf(a).getNextStartedActivity();
        assertEquals(DownloadCourseActivity.class.getName(), download.getComponent().getClassName());
        // listId 12 belongs to the grid item selected just before; courseId is the opened course.
        assertEquals(12, download.getIntExtra("listId", 0));
        assertEquals(1, download.getIntExtra("courseId", 0));
    }

    @Test
    public void loginSeenOnResumeThenCollectFlipsAndBuyLeavesOrderUnpaid() {
        ActivityController<CourseDetails96kActivity> c = controller(0, 2, 0);
        CourseDetails96kActivity a = c.get();
        assertTrue(child(a.mVideoPlayer, SeekBar.class).isEnabled()); // isBrushClass 1: seeking is free
        // layoutList 1 is collect; signed out, it only toasts, while buying opens LoginActivity.
        click(a.layoutList.get(1));
        assertEquals("请先登陆", ShadowToast.getTextOfLatestToast());
        click(view(a, CourseIntroduceFragment.class, R.id.buy_btn));
        Intent login = shadowOf(a).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());

        LoginActivity l = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
        click(l.findViewById(R.id.login_btn));
        // Empty fields toast at once; the wrong-password toast comes from the server reply, so it
        // is awaited.
        assertEquals("请输入账号和密码", ShadowToast.getTextOfLatestToast());
        ((TextView) l.findViewById(R.id.login_account)).setText("13800138000");
        ((TextView) l.findViewById(R.id.login_password)).setText("1");
        click(l.findViewById(R.id.login_btn));
        awaitToast("账号或密码错误");
        ((TextView) l.findViewById(R.id.login_password)).setText("123456");
        click(l.findViewById(R.id.login_btn));
        TestBackend.await(l::isFinishing);
        // A successful login finishes LoginActivity and stores the account as userName.
        assertEquals("13800138000", SharedPreferencesUtils.getParam(l, "userName", ""));

        c.pause().resume();
        click(a.layoutList.get(1));
        // Collecting turns the text color_FF9704 and a second tap turns it back to color_B3B3B3,
        // each after the server replies.
        TestBackend.await(() -> a.collectText.getCurrentTextColor() == a.getResources().getColor(R.color.color_FF9704));
        click(a.layoutList.get(1));
        TestBackend.await(() -> a.collectText.getCurrentTextColor() == a.getResources().getColor(R.color.color_B3B3B3));
        click(view(a, CourseIntroduceFragment.class, R.id.buy_btn));
        awaitToast("下单成功");
        // the billing stand-in leaves the order unpaid: the lessons stay locked
        CourseDetails96kActivity again = open(1, 2);
        again.isPlayImmediately = true;
        again.verificationPlayVideo(1311, "1.1 学会倾听", "VIDEO");
        awaitToast("请先购买该课程");
    }

    @Test
    public void incompleteProfileBlocksLessons() {
        CourseDetails96kActivity a = open(2, 1);
        tapLesson(a, 1);
        assertEquals("请完善用户信息", ShadowToast.getTextOfLatestToast());
        // User 2's profile is incomplete, so the tap never selects a lesson and kpointId stays 0.
        assertEquals(0, a.kpointId);
    }

    @Test
    public void videoLessonPlaysAndPositionIsSavedAndResumed() throws Exception {
        ActivityController<CourseDetails96kActivity> c = controller(1, 1, 0);
        CourseDetails96kActivity a = c.get();
        awaitStreams(a); // the default lesson is set up before a lesson is tapped
        // 1111 plays for 10 s of clock, then 1121 for 3 s; destroying the activity must leave both
        // positions in the GreenDao study records.
        playNext(a, 1);
        idleSeconds(10);
        playNext(a, 5);
        idleSeconds(3);
        c.pause().stop().destroy();
        int[] saved = new int[2];
        for (StudyRecordBean b : GreenDaoManager.getInstance().getNewSession().getStudyRecordBeanDao().loadAll()) {
            // Records for 1111 go to slot 0 and any other lesson to slot 1.
            saved[b.getRecordId() == 1111 ? 0 : 1] = b.getDuration();
        }
        // Durations are in milliseconds; the 10 s of play may carry up to one extra second.
        assertTrue(saved[0] + "", saved[0] >= 10_000 && saved[0] < 11_000);
        assertTrue(saved[1] + "", saved[1] >= 3_000);

        CourseDetails96kActivity history = controller(1, 1, 1111).get();
        TestBackend.await(() -> history.mVideoPlayer.getCurrentState() == GSYVideoPlayer.CURRENT_STATE_PLAYING);
        // Reopened from history, 1111 resumes at or after its saved position.
        assertTrue(history.mVideoPlayer.getCurrentPositionWhenPlaying() >= saved[0]);
    }

    @Test
    public void watchedTimeIsReportedAsPlayedOverTotal() throws Exception {
        ActivityController<CourseDetails96kActivity> c = controller(1, 1, 1111);
        CourseDetails96kActivity a = c.get();
        TestBackend.await(() -> a.mVideoPlayer.getCurrentState() == GSYVideoPlayer.CURRENT_STATE_PLAYING);
        awaitStreams(a);
        // 60 s of the 600 s source gives 60 / 600 = 0.1 as the watched share.
        idleSeconds(60);
        String[] report = new String[1];
        // From here every request body is captured and answered with 500, and the test waits for
        // the one pause sends.
        TestBackend.intercept(ex -> {
            report[0] = new String(ex.getRequestBody().readAllBytes(), "UTF-8");
            ex.sendResponseHeaders(500, -1);
            ex.close();
        });
        c.pause();
        TestBackend.await(() -> report[0] != null);
        // Matching "playBili=0.1&" or the body's end rules out longer values such as 0.15.
        assertTrue(report[0], report[0].contains("playBili=0.1&") || report[0].endsWith("playBili=0.1"));
    }

    @Test
    public void pdfLessonOpensViewerAndReturnReportsTime() {
        CourseDetails96kActivity a = open(1, 1);
        // The PDF lesson opens its viewer for a result instead of playing.
        tapLesson(a, 2);
        TestBackend.await(() -> shadowOf(a).peekNextStartedActivityForResult() != null);
        Intent pdf = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Address.GET_WEBVIEW_COURSE + "?kpointId=1112&userId=1", pdf.getStringExtra("pdfUrl"));
        WebPdfActivity viewer = Robolectric.buildActivity(WebPdfActivity.class, pdf).setup().get();
        assertEquals("1.2 法规文件", ((TextView) viewer.findViewById(R.id.pdf_title)).getText().toString());
        assertEquals(pdf.getStringExtra("pdfUrl"), shadowOf((WebView) viewer.findViewById(R.id.pdf_web_view)).getLastLoadedUrl());
        click(viewer.findViewById(R.id.pdf_back));
        assertTrue(viewer.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(viewer).getResultCode());

        // The 31 s pass before the result is delivered, as if the user read that long.
        idleSeconds(31);
        shadowOf(a).receiveResult(pdf, Activity.RESULT_OK, null);
        // 31 s reach the course's atleasttime (30 s). The report and the activity's reload go out at once,
        // so a second reload reads the recorded time: the directory marks the lesson finished
        TestBackend.settle();
        // Asking the directory fragment to reload directly is that second reload.
        fragment(a, CourseDirectoryFragment.class).getCourseDetails();
        TestBackend.await(() -> "已完成".equals(lessonMark(a, 0, 1)));
    }

    @Test
    public void pdfReadTooBrieflyStaysUnfinishedWhateverTheVideoPosition() throws Exception {
        ActivityController<CourseDetails96kActivity> c = controller(1, 1, 1111);
        CourseDetails96kActivity a = c.get();
        TestBackend.await(() -> a.mVideoPlayer.getCurrentState() == GSYVideoPlayer.CURRENT_STATE_PLAYING);
        // 35 s of video is more than the 30 s atleasttime; the PDF lesson must still stay
        // unfinished.
        idleSeconds(35);
        tapLesson(a, 2);
        TestBackend.await(() -> shadowOf(a).peekNextStartedActivityForResult() != null);
        c.pause(); // reports the video position (35 s) under the PDF's kpointId
        TestBackend.settle();
        // Only 10 s pass in the PDF viewer, short of the 30 s atleasttime.
        idleSeconds(10);
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        TestBackend.settle();
        fragment(a, CourseDirectoryFragment.class).getCourseDetails();
        TestBackend.settle();
        assertEquals("未完成", lessonMark(a, 0, 1));
    }

    @Test
    public void secondLessonTapPlaysItsOwnStream() throws Exception {
        CourseDetails96kActivity a = open(1, 1);
        awaitStreams(a);
        // line one answers late; the 96k stand-in asks for line two only after it
        delay("line=1");
        playNext(a, 5);
        // The source must be v1121.1.10, one of the names registered in setUp, even though the
        // line=1 replies are late.
        assertEquals(DataSource.toDataSource(Address.HOST + "/96k/media/v1121.1.10"), shadowOf(player).getDataSource());
    }

    @Test
    public void lessonSwitchKeepsOneTipsCount() throws Exception {
        CourseDetails96kActivity a = playing();
        playNext(a, 5); // 1121: 480 s at playbili 0.9, tips after 432 s of play
        idleSeconds(300);
        // 300 s in, still short of 432 s, so no tips yet.
        assertNull(a.getSupportFragmentManager().findFragmentByTag("TipsDialog"));
        // 300 + 135 = 435 s passes 432 s, so the dialog must be up now.
        idleSeconds(135);
        assertNotNull(a.getSupportFragmentManager().findFragmentByTag("TipsDialog"));
    }

    @Test
    public void codeCheckPausesPlaybackUntilTheRightCode() throws Exception {
        CourseDetails96kActivity a = controller(1, 1, 1211).get(); // no tips (playbili 0), check after 9 min
        TestBackend.await(() -> a.mVideoPlayer.getCurrentState() == GSYVideoPlayer.CURRENT_STATE_PLAYING);
        // 541 s is one second past the 9 minutes (540 s) at which the check comes.
        idleSeconds(541);
        View dialog = a.getSupportFragmentManager().findFragmentByTag("CodeDialog").getView();
        TextView edit = dialog.findViewById(R.id.dialog_code_edit);
        assertEquals(GSYVideoPlayer.CURRENT_STATE_PAUSE, a.mVideoPlayer.getCurrentState());
        click(dialog.findViewById(R.id.dialog_code_save));
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        // "#" is not in VerifyCode's character set, so it can never match.
        edit.setText("#");
        click(dialog.findViewById(R.id.dialog_code_save));
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        Field code = VerifyCode.class.getDeclaredField("code");
        code.setAccessible(true);
        // The expected code is read from VerifyCode's package-private field by reflection.
        edit.setText((String) code.get(dialog.findViewById(R.id.verify_code)));
        click(dialog.findViewById(R.id.dialog_code_save));
        assertEquals(GSYVideoPlayer.CURRENT_STATE_PLAYING, a.mVideoPlayer.getCurrentState());
        // A right code resumes playback and resets codeTime to 0.
        assertEquals(0, a.codeTime);
    }

    @Test
    public void completionRecordsFinishShowsTipsAndUnlocksSeeking() throws Exception {
        CourseDetails96kActivity a = playing();
        SeekBar seek = child(a.mVideoPlayer, SeekBar.class);
        // Seeking starts locked for lesson 1111.
        assertFalse(seek.isEnabled());
        // 481 s of play brings up the tips dialog for lesson 1111.
        idleSeconds(481);
        Fragment tips = a.getSupportFragmentManager().findFragmentByTag("TipsDialog");
        TestBackend.settle(); // FINISH_STUDY went out with the dialog
        click(tips.getView().findViewById(R.id.dialog_tips_close));
        assertTrue(seek.isEnabled());
        TestBackend.await(() -> "已完成".equals(lessonMark(a, 0, 0)));

        // reaching the end also reports completion (lesson 1121)
        playNext(a, 5);
        // 599 000 ms is one second before the 600 000 ms end registered in setUp, and idling 2 s
        // runs the player past it.
        player.seekTo(599_000);
        idleSeconds(2);
        TestBackend.settle();
        click(a.getSupportFragmentManager().findFragmentByTag("TipsDialog").getView().findViewById(R.id.dialog_tips_close));
        fragment(a, CourseDirectoryFragment.class).getCourseDetails();
        TestBackend.await(() -> "已完成".equals(lessonMark(a, 1, 0)));
    }

    /** Requests whose address contains part are answered 300 ms late. */
    private static void delay(String part) {
        // Fetches the BackendServer first, since intercept replaces the root context that serves
        // it.
        BackendServer backend = TestBackend.server();
        TestBackend.intercept(ex -> {
            if (!ex.getRequestURI().toString().contains(part)) {
                backend.handle(ex);
                return;
            }
            // Sleeps on its own thread so the server's handler returns at once and other requests
            // are not held up behind this one.
            new Thread(() -> {
                try {
                    Thread.sleep(300);
                    backend.handle(ex);
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            }).start();
        });
    }

    private static <T extends View> T child(ViewGroup group, Class<T> type) {
        for (int i = 0; i < group.getChildCount(); i++) {
            if (type.isInstance(group.getChildAt(i))) return type.cast(group.getChildAt(i));
        }
        // No child of that type fails the test with the type's name.
        throw new AssertionError(type.getName());
    }
}
