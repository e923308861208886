package com.talrivel.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import backend.BackendServer;

import com.gensee.fastsdk.GenseeLive;
import com.shuyu.gsyvideoplayer.GSYVideoPlayer;
import com.talrivel.TestBackend;
import com.talrivel.course.LiveBackLookActivity;
import com.talrivel.course.video.SpeedVideoPlayer;
import com.talrivel.entity.EntityPublic;
import com.talrivel.hnje.ConfirmOrderLiveActivity;
import com.talrivel.hnje.LoginActivity;
import com.talrivel.hnje.R;
import com.talrivel.hnje.TeacherDeatailsActivity;
import com.talrivel.live.details.JLLiveDetailsActivity;
import com.talrivel.live.details.JLLiveLookBackActivity;
import com.talrivel.utils.Address;
import com.talrivel.utils.SharedPreferencesUtils;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class LiveCoursesTest {

    @Before
    public void setUp() {
        // Tests add orders, paid marks and comments on the backend, so it is reset before each one
        // to keep the results independent of test order.
        TestBackend.reset();
    }

    private void login() {
        // User 1 is the id the paid test hands to markPaid, so the paid order belongs to this
        // login; the userName 13800138000 shows up masked as 138****8000 in the live nickname.
        SharedPreferencesUtils.setParam(RuntimeEnvironment.getApplication(), "userId", 1);
        SharedPreferencesUtils.setParam(RuntimeEnvironment.getApplication(), "userName", "13800138000");
    }

    /** Opens a live course and waits until the introduction tab has loaded (and posted the purchase state). */
    private Activity open(int courseId) {
        // The intent carries only the courseId extra.
        Activity a = Robolectric.buildActivity(JLLiveDetailsActivity.class,
                new Intent().putExtra("courseId", courseId)).setup().get();
        // The null test short-circuits before text() would cast and dereference a view that is not
        // yet there; a non-empty name marks the introduction as loaded.
        TestBackend.await(() -> a.findViewById(R.id.name) != null && text(a, R.id.name).length() > 0);
        return a;
    }

    private static String text(Activity a, int id) {
        // Casts without a check, so id must name a TextView, or a subclass of it, in a's layout.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // Idling the main looper runs what the click posted, so the asserts that follow see its
        // effects; clickRow does not idle.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static void clickRow(Activity a, int listId, int position) {
        ListView list = a.findViewById(listId);
        // performItemClick gets no row view and uses the position as the item id, so only the
        // list's item-click listener runs, as for a tap on that row.
        list.performItemClick(null, position, position);
    }

    private static Activity next(Activity from, Class<?> cls) {
        // getNextStartedActivity takes the intent off the shadow's queue, so each started activity
        // is checked once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        // Building from the same intent passes its extras, such as courseId or wacthBackUrl, on to
        // the new screen.
        return Robolectric.buildActivity((Class<? extends Activity>) cls, intent).setup().get();
    }

    private static void awaitToast(String msg) {
        // Calling equals on msg keeps the condition false, rather than throwing, while no toast
        // has been shown and the latest text is null.
        TestBackend.await(() -> msg.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void detailsShowTimeWindowTabsAndBack() {
        Activity a = open(21);
        assertEquals("14:30-16:00", text(a, R.id.live_time));
        assertEquals(View.VISIBLE, a.findViewById(R.id.two_layout).getVisibility());
        // Each row is one tab: the layout to tap, the content view that only this tab shows, and
        // the title whose colour marks the selected tab.
        int[][] tabs = {{R.id.today_live_layout, R.id.name, R.id.today_live_tv},
                {R.id.free_live_layout, R.id.list_view, R.id.free_live_tv},
                {R.id.before_live_layout, R.id.live_list, R.id.before_live_tv}};
        for (int[] tab : tabs) {
            click(a, tab[0]);
            for (int[] other : tabs) {
                // other == tab compares the row arrays by identity and is true only for the tapped
                // tab, so after each tap only its content is shown and only its title is color_33,
                // while the rest are color_99.
                assertEquals(other == tab, a.findViewById(other[1]).isShown());
                assertEquals(a.getResources().getColor(other == tab ? R.color.color_33 : R.color.color_99),
                        ((TextView) a.findViewById(other[2])).getCurrentTextColor());
            }
        }
        click(a, R.id.back_img);
        assertTrue(a.isFinishing());
    }

    @Test
    public void recreatedDetailsKeepOneSetOfTabs() {
        ActivityController<JLLiveDetailsActivity> c = Robolectric.buildActivity(JLLiveDetailsActivity.class,
                new Intent().putExtra("courseId", 21)).setup();
        // Three children means the tab fragments are in place before recreating; a recreate that
        // added them again would leave more than three.
        TestBackend.await(() -> ((ViewGroup) c.get().findViewById(R.id.fragment_layout)).getChildCount() == 3);
        c.recreate();
        TestBackend.settle();
        assertEquals(3, ((ViewGroup) c.get().findViewById(R.id.fragment_layout)).getChildCount());
    }

    @Test
    public void detailsShowStartDateWithoutLivingLesson() {
        Activity a = open(22);
        assertEquals(View.VISIBLE, a.findViewById(R.id.one_layout).getVisibility());
        assertEquals("05月01日", text(a, R.id.data_text));
        assertEquals("09:00:00", text(a, R.id.time_text));
    }

    @Test
    public void introductionTeacherAndUnpaidOrder() {
        login();
        Activity a = open(21);
        assertEquals("应急管理直播课", text(a, R.id.name));
        assertEquals("￥199.0", text(a, R.id.price));
        assertEquals(View.VISIBLE, a.findViewById(R.id.immediately).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.get_into).getVisibility());

        clickRow(a, R.id.teacher_listview, 1);
        Activity teacher = next(a, TeacherDeatailsActivity.class);
        TestBackend.await(() -> text(teacher, R.id.teacher_details_name).equals("陈伟"));
        assertEquals("应急管理专家。", text(teacher, R.id.teacher_details_career));

        click(a, R.id.immediately);
        Activity order = next(a, ConfirmOrderLiveActivity.class);
        assertEquals("应急管理直播课", text(order, R.id.order_name));
        assertEquals("￥199.0", text(order, R.id.order_price));
        click(order, R.id.order_pay);
        awaitToast("订单未支付");
        assertEquals(View.VISIBLE, open(21).findViewById(R.id.immediately).getVisibility());
    }

    @Test
    public void directoryRefusesLessonsUntilPaid() {
        login();
        Activity a = open(21);
        assertEquals("2", text(a, R.id.one_text));
        assertEquals("/4", text(a, R.id.two_text));
        ProgressBar bar = a.findViewById(R.id.progressbar_view);
        assertEquals(2, bar.getProgress());
        assertEquals(4, bar.getMax());
        assertEquals(4, ((ListView) a.findViewById(R.id.list_view)).getAdapter().getCount());
        // Row 0 is tapped while the course is unpaid: the toast asks the user to buy first, and
        // the null next intent proves that no screen was started.
        clickRow(a, R.id.list_view, 0);
        assertEquals("请购买后观看", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void paidCourseEntersLiveAndOpensLessons() {
        login();
        // markPaid adds a SUCCESS order for user 1 and course 21, which the backend's paid check
        // accepts, so /app/live/info reports isOk for this user.
        TestBackend.server().markPaid(1, 21);
        Activity a = open(21);
        assertEquals(View.VISIBLE, a.findViewById(R.id.get_into).getVisibility());
        click(a, R.id.get_into);
        assertEquals("lt2103", GenseeLive.getLastInitParam().getJoinPwd());
        assertEquals("138****8000", GenseeLive.getLastInitParam().getNickName());

        // The four rows end differently: row 0 opens the replay screen with its video code, row 1
        // has no replay code, row 2 joins the live room with the same password, and row 3 has no
        // live video.
        clickRow(a, R.id.list_view, 0);
        // Read from the shadow rather than through next(), so the replay screen is not built here;
        // only its class and extra are checked.
        Intent replay = shadowOf(a).getNextStartedActivity();
        assertEquals(LiveBackLookActivity.class.getName(), replay.getComponent().getClassName());
        assertEquals("v2101", replay.getStringExtra("wacthBackUrl"));
        clickRow(a, R.id.list_view, 1);
        assertEquals("回看视频码为空", ShadowToast.getTextOfLatestToast());
        GenseeLive.startLive(null, null, null);
        clickRow(a, R.id.list_view, 2);
        assertEquals("lt2103", GenseeLive.getLastInitParam().getJoinPwd());
        clickRow(a, R.id.list_view, 3);
        assertEquals("没有直播视频", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void replayStreamsThroughMediaServerAndPlays() {
        for (String line : new String[]{".1.10", ".2.10"}) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(Address.HOST + "/96k/media/v2101" + line),
                    new ShadowMediaPlayer.MediaInfo(3600_000, 0));
        }
        ActivityController<LiveBackLookActivity> c = Robolectric.buildActivity(LiveBackLookActivity.class, new Intent()
                .putExtra("wacthBackUrl", "v2101").putExtra("liveName", "第一讲")).setup();
        SpeedVideoPlayer player = c.get().findViewById(R.id.videoPlayer);
        TestBackend.await(() -> player.getCurrentState() == GSYVideoPlayer.CURRENT_STATE_PLAYING);
        // coming back to the page goes on where it was
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // After 10 s of looper time, a pause and resume must leave the position at 10 000 ms or
        // later rather than back at the start.
        c.pause().resume();
        TestBackend.settle();
        assertTrue(player.getCurrentPositionWhenPlaying() >= 10_000);
    }

    @Test
    public void discussionListsAndAddsComments() {
        Activity a = open(21);
        ListView list = a.findViewById(R.id.live_list);
        // The adapter can be unset until the list answer arrives, hence the null check before
        // counting the one starting comment.
        TestBackend.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        TextView edit = a.findViewById(R.id.discuss_setEdit);
        // Three sends in order: empty text gives the 请输入内容 toast, text without a login opens
        // LoginActivity, and after login() the comment is posted.
        click(a, R.id.send_message);
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        edit.setText("讲得好");
        click(a, R.id.send_message);
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        login();
        edit.setText("讲得好");
        click(a, R.id.send_message);
        TestBackend.await(() -> list.getAdapter().getCount() == 2);
        // The backend lists comments by id, descending, and gives a new one the last id plus one,
        // so the fresh comment is item 0.
        assertEquals("讲得好", ((EntityPublic) list.getAdapter().getItem(0)).getContent());
    }

    @Test
    public void discussionFailuresCloseTheLoadingDialog() {
        BackendServer backend = TestBackend.server();
        TestBackend.intercept(ex -> {
            if (!ex.getRequestURI().getPath().startsWith("/app/course/comment/")) {
                backend.handle(ex);
                return;
            }
            ex.sendResponseHeaders(500, -1);
            ex.close();
        });
        login();
        Activity a = open(21);
        awaitToast("加载失败");
        // A failed call must also leave no loading dialog showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        ((TextView) a.findViewById(R.id.discuss_setEdit)).setText("讲得好");
        click(a, R.id.send_message);
        awaitToast("评论发表失败");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void lookBackLoadsReplayPageAndCloses() {
        ActivityController<JLLiveLookBackActivity> c = Robolectric.buildActivity(JLLiveLookBackActivity.class,
                new Intent().putExtra("wacthBackUrl", "http://example.com/replay")).setup();
        Activity a = c.get();
        // The WebView is taken as the second child of contener, so changing that container's child
        // order breaks this cast.
        WebView web = (WebView) ((ViewGroup) a.findViewById(R.id.contener)).getChildAt(1);
        assertEquals("http://example.com/replay", shadowOf(web).getLastLoadedUrl());
        click(a, R.id.back_layout);
        assertTrue(a.isFinishing());
        // Running the rest of the lifecycle checks that destroying the activity also destroys its
        // WebView.
        c.pause().stop().destroy();
        assertTrue(shadowOf(web).wasDestroyCalled());
    }
}
