/*
 * Robolectric tests for offline course downloads. Lessons are picked in DownloadCourseActivity,
 * MyDownLoadService starts their downloads through DownloadManager, OwnDownloadInfo rows are kept
 * in greenDAO, and DownloadFragment lists them in a downloading child and a downloaded child.
 * Every test starts with a reset TestBackend, an empty DownloadManager and a new DAO session.
 * Robolectric only queues services that are started, so runServices must follow any action that
 * starts MyDownLoadService. A finished download is checked by comparing its file byte for byte
 * with the same name fetched from the backend.
 */
package com.talrivel.course.download;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.media.MediaPlayer;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.koo96.sdk.DownloadInfo;
import com.koo96.sdk.DownloadManager;
import com.talrivel.TestBackend;
import com.talrivel.audio.CourseAudioActivity;
import com.talrivel.course.LocalPlay96KVideoActivity;
import com.talrivel.course.download.entity.OwnDownloadInfo;
import com.talrivel.course.download.greendao.GreenDaoManager;
import com.talrivel.course.download.greendao.OwnDownloadInfoDao;
import com.talrivel.course.service.MyDownLoadService;
import com.talrivel.course.video.Const96k;
import com.talrivel.entity.PublicEntity;
import com.talrivel.hnje.R;
import com.talrivel.utils.Address;

import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class DownloadTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Replaced in setUp, so each test reads rows through its own session.
     */
    private OwnDownloadInfoDao dao;

    @Before
    public void setUp() {
        TestBackend.start();
        TestBackend.reset();
        // the 96k stand-in keeps its downloads for the process
        for (DownloadInfo info : DownloadManager.getDownloadingList()) DownloadManager.delete(info.getId());
        // Both lists are emptied so that counts such as getDownloadedList().size() == 2 include
        // only downloads from this test.
        for (DownloadInfo info : DownloadManager.getDownloadedList()) DownloadManager.delete(info.getId());
        // A new session per test keeps entities cached by an earlier session from being returned.
        dao = GreenDaoManager.getInstance().getNewSession().getOwnDownloadInfoDao();
    }

    /** Runs the download service for each start the app asked for. */
    private void runServices() {
        Intent intent;
        // getNextStartedService removes each queued intent, and the loop runs until none is left.
        // Starts queued while an earlier service runs are handled in the same call.
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            // startCommand(0, 1) passes the queued intent to onStartCommand with flags 0 and start
            // id 1.
            Robolectric.buildService(MyDownLoadService.class, intent).create().startCommand(0, 1);
        }
    }

    private static void assertDownloaded(String name) throws Exception {
        // Reads the reference bytes from the backend's /96k/media/ path and compares them with the
        // downloaded file of the same name.
        try (InputStream in = new URL(Address.HOST + "/96k/media/" + name).openStream()) {
            assertArrayEquals(in.readAllBytes(), Files.readAllBytes(new File(Const96k.DOWNLOAD_PATH, name).toPath()));
        }
    }

    private void download(String id, String type) {
        // The record exists before the service starts. Its download id and url are both the given
        // id, and its name becomes "课时 " plus the id.
        dao.insert(new OwnDownloadInfo(null, id, type, id, "课时 " + id, "img"));
        MyDownLoadService.start(app, id, true);
        runServices();
    }

    private static DownloadFragment showDownloads() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        DownloadFragment fragment = new DownloadFragment();
        // commitNow attaches the fragment at once, so its view and child fragments exist when the
        // looper is idled and the method returns.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(getMainLooper()).idle();
        return fragment;
    }

    /** Long-presses the first row and picks "删除". */
    private static void longPressDelete(ListView list) {
        // A ListView creates no child rows until it is measured and laid out, so getChildAt(0)
        // would be null without these two calls.
        list.measure(MeasureSpec.makeMeasureSpec(480, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(800, MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        // True only if a context menu was shown for the row. The menu appears as an AlertDialog,
        // which the next line reads back from ShadowDialog.
        assertTrue(list.showContextMenuForChild(list.getChildAt(0)));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void tappedLessonsAreRecordedAndDownloaded() throws Exception {
        // The course details are fetched for courseId 1 and userId 1, decoded as UTF-8, and handed
        // to the activity as the publicEntity extra.
        PublicEntity details = new Gson().fromJson(new InputStreamReader(
                new URL(Address.COURSE_DETAILS + "?courseId=1&userId=1").openStream(), "UTF-8"), PublicEntity.class);
        Intent intent = new Intent(app, DownloadCourseActivity.class).putExtra("publicEntity", details)
                .putExtra("listId", 11).putExtra("courseId", 1);
        DownloadCourseActivity activity = Robolectric.buildActivity(DownloadCourseActivity.class, intent).setup().get();
        // package 11: chapter 111 (1.1 video, 1.2 PDF, 1.3 audio), chapter 112 (2.1 video), expanded
        assertEquals(6, activity.mListView.getCount());
        assertEquals("2.1 危险源辨识", ((Map<?, ?>) activity.mListView.getItemAtPosition(5)).get("name"));
        // 1.1, the PDF (not downloadable), 1.3, and 1.1 again (already listed)
        for (int position : new int[]{1, 2, 3, 1}) {
            activity.mListView.performItemClick(null, position, 0);
        }
        // The taps only queue service starts, and this runs them. The test then waits until both
        // files are in the downloaded list.
        runServices();
        TestBackend.await(() -> DownloadManager.getDownloadedList().size() == 2);
        assertDownloaded("v1111.1.10");
        assertDownloaded("a1113.3.10");
        List<OwnDownloadInfo> records = dao.loadAll();
        // Four taps yield two rows: the PDF tap and the repeated 1.1 tap add no record.
        assertEquals(2, records.size());
        // Rows come back in insertion order, so the audio lesson, tapped after 1.1, is second.
        OwnDownloadInfo audio = records.get(1);
        // The record stores the file name as both download id and url, the lesson title, and the
        // course image as an absolute url on Address.HOST.
        assertEquals("a1113.3.10 AUDIO a1113.3.10 1.3 案例讲解(音频) " + Address.HOST + "/images/course1.png",
                audio.getDownloadId() + " " + audio.getType() + " " + audio.getUrl() + " " + audio.getName() + " " + audio.getImageUrl());
        assertEquals("VIDEO v1111.1.10", records.get(0).getType() + " " + records.get(0).getUrl());

        activity.findViewById(R.id.back_layout).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tabsSwitchListsAndStyles() {
        DownloadFragment fragment = showDownloads();
        View root = fragment.getView();
        List<Fragment> lists = fragment.getChildFragmentManager().getFragments();
        // The downloading list (child 0) starts hidden and the downloaded list (child 1) starts
        // shown.
        assertTrue(lists.get(0).isHidden());
        assertFalse(lists.get(1).isHidden());
        int main = app.getResources().getColor(R.color.color_main), grey = app.getResources().getColor(R.color.color_67);
        // Each row holds the tab to click, then its text and underline, then the other tab's text
        // and underline.
        int[][] tabs = {{R.id.downloading_layout, R.id.downloading_text, R.id.downloading_line, R.id.downloaded_text, R.id.downloaded_line},
                {R.id.downloaded_layout, R.id.downloaded_text, R.id.downloaded_line, R.id.downloading_text, R.id.downloading_line}};
        for (int i = 0; i < 2; i++) {
            root.findViewById(tabs[i][0]).performClick();
            shadowOf(getMainLooper()).idle();
            // When i is 0 the downloading tab is clicked, so child 0 shows and child 1 hides. When
            // i is 1 the reverse holds.
            assertEquals(i == 1, lists.get(0).isHidden());
            assertEquals(i == 0, lists.get(1).isHidden());
            assertEquals(main, ((TextView) root.findViewById(tabs[i][1])).getCurrentTextColor());
            assertEquals(View.VISIBLE, root.findViewById(tabs[i][2]).getVisibility());
            assertEquals(grey, ((TextView) root.findViewById(tabs[i][3])).getCurrentTextColor());
            assertEquals(View.GONE, root.findViewById(tabs[i][4]).getVisibility());
        }
    }

    @Test
    public void recreatedHostKeepsTwoLists() {
        ActivityController<FragmentActivity> c = Robolectric.buildActivity(FragmentActivity.class).setup();
        c.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, new DownloadFragment()).commitNow();
        // Recreation restores DownloadFragment together with its child fragments.
        c.recreate();
        shadowOf(getMainLooper()).idle();
        Fragment restored = c.get().getSupportFragmentManager().getFragments().get(0);
        // Exactly two children must remain after restore: more would mean the lists were added
        // again.
        assertEquals(2, restored.getChildFragmentManager().getFragments().size());
    }

    @Test
    public void downloadingTapPausesAndResumesLongPressDeletes() throws Exception {
        DownloadFragment fragment = showDownloads();
        fragment.getView().findViewById(R.id.downloading_layout).performClick();
        shadowOf(getMainLooper()).idle();
        View downloading = fragment.getChildFragmentManager().getFragments().get(0).getView();
        ListView list = downloading.findViewById(R.id.downloading_list_view);
        // the backend answers one request at a time: while the test holds it, a download keeps running
        synchronized (TestBackend.server()) {
            download("v1121.1.10", "VIDEO");
            // The download is held in progress while the lock is held, so its row is still in the
            // downloading list.
            assertEquals(1, list.getCount());
            list.performItemClick(null, 0, 0);
        }
        // Run after the lock is released so the paused status reaches the adapter before it is
        // read.
        shadowOf(getMainLooper()).idle();
        assertEquals(DownloadInfo.STATUS_PAUSED, ((DownloadInfo) list.getItemAtPosition(0)).getStatus());
        list.performItemClick(null, 0, 0);
        // Runs any service start that the resuming tap queued before the test waits for the
        // download to finish.
        runServices();
        // A completed download leaves the downloading list, and the empty placeholder is then
        // shown.
        TestBackend.await(() -> list.getCount() == 0);
        assertDownloaded("v1121.1.10");
        assertEquals(View.VISIBLE, downloading.findViewById(R.id.null_layout).getVisibility());

        synchronized (TestBackend.server()) {
            download("v1211.1.10", "VIDEO");
            // Deleting while the download is held removes it from both the list and
            // DownloadManager.
            longPressDelete(list);
        }
        assertEquals(0, list.getCount());
        assertEquals(0, DownloadManager.getDownloadingList().size());
        // Only the record of the finished v1121.1.10 download is left. The deleted download's
        // record is removed with it.
        assertEquals(1, dao.count());
    }

    @Test
    public void downloadedListOutlivesTheSdkMemory() {
        download("v1111.1.10", "VIDEO");
        TestBackend.await(() -> DownloadManager.getDownloadedList().size() == 1);
        ReflectionHelpers.setStaticField(DownloadManager.class, "infos", null); // as after a restart
        DownloadFragment fragment = showDownloads();
        ListView list = fragment.getChildFragmentManager().getFragments().get(1).getView().findViewById(R.id.downloaded_list_view);
        // One row is still shown after the static field is cleared.
        assertEquals(1, list.getCount());
        list.performItemClick(null, 0, 0);
        // The play intent's url extra is the bare file name, not a path.
        assertEquals("v1111.1.10", shadowOf(fragment.getActivity()).getNextStartedActivity().getStringExtra("url"));
    }

    @Test
    public void downloadedTapPlaysLongPressDeletes() throws Exception {
        download("v1111.1.10", "VIDEO");
        download("a1113.3.10", "AUDIO");
        TestBackend.await(() -> DownloadManager.getDownloadedList().size() == 2);
        DownloadFragment fragment = showDownloads();
        View downloaded = fragment.getChildFragmentManager().getFragments().get(1).getView();
        ListView list = downloaded.findViewById(R.id.downloaded_list_view);
        assertEquals(2, list.getCount());

        // Rows follow download order: row 0 is the video and row 1 is the audio.
        list.performItemClick(null, 0, 0);
        Intent video = shadowOf(fragment.getActivity()).getNextStartedActivity();
        assertEquals(LocalPlay96KVideoActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("v1111.1.10 VIDEO", video.getStringExtra("url") + " " + video.getStringExtra("type"));
        list.performItemClick(null, 1, 0);
        Intent audio = shadowOf(fragment.getActivity()).getNextStartedActivity();
        String path = Const96k.DOWNLOAD_PATH + "/a1113.3.10";
        // Registered before the audio activity starts so that its MediaPlayer can prepare the
        // downloaded file.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(1000, 0));
        CourseAudioActivity player = Robolectric.buildActivity(CourseAudioActivity.class, audio).setup().get();
        shadowOf(getMainLooper()).idle();
        // The title shown is the record's name, which download() built as "课时 " plus the id.
        assertEquals("课时 a1113.3.10", ((TextView) player.findViewById(R.id.audio_name)).getText().toString());
        assertTrue(((MediaPlayer) ReflectionHelpers.getField(player, "mediaPlayer")).isPlaying());

        // Each delete removes the current first row, so two calls empty a two-row list.
        longPressDelete(list);
        longPressDelete(list);
        assertEquals(0, list.getCount());
        assertEquals(0, dao.count());
        // Deleting a downloaded entry also removes its file from DOWNLOAD_PATH.
        assertFalse(new File(path).exists());
        assertEquals(View.VISIBLE, downloaded.findViewById(R.id.null_layout).getVisibility());
    }
}
