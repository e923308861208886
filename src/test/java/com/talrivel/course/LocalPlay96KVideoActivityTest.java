/*
 * Robolectric tests that start the local player activity with url, name and type extras and check
 * which file under Const96k.DOWNLOAD_PATH it puts in mUrlMap and whether the player reaches the
 * playing state. Each file is written to disk and registered with ShadowMediaPlayer before the
 * activity starts, so preparation can finish while the main looper is idled.
 */
package com.talrivel.course;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.shuyu.gsyvideoplayer.GSYVideoPlayer;
import com.talrivel.course.video.Const96k;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class LocalPlay96KVideoActivityTest {

    /**
     * Builds the intent with the three extras the activity reads. setup() runs create, start and
     * resume, and the looper is then idled so the posted player preparation completes before the
     * caller asserts.
     */
    private static LocalPlay96KVideoActivity play(String url, String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LocalPlay96KVideoActivity.class)
                .putExtra("url", url).putExtra("name", "课时").putExtra("type", type);
        LocalPlay96KVideoActivity activity = Robolectric.buildActivity(LocalPlay96KVideoActivity.class, intent).setup().get();
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    @Test
    public void playsTheFileNamedByUrlFromDownloadPath() throws Exception {
        // The names match the last path segment of the urls used below. The video url carries a
        // host prefix and the audio one does not, yet both resolve to a file in DOWNLOAD_PATH.
        File video = new File(Const96k.DOWNLOAD_PATH, "v1111.1.10"), audio = new File(Const96k.DOWNLOAD_PATH, "a1113.3.10");
        for (File file : new File[]{video, audio}) {
            // Creates DOWNLOAD_PATH when the first test to use it runs.
            file.getParentFile().mkdirs();
            // One byte is enough because the content is never decoded: playback is simulated by
            // the shadow player.
            Files.write(file.toPath(), new byte[]{1});
            // Without registered media info the shadow player fails to prepare that data source.
            // MediaInfo(1000, 0) gives a 1000 ms duration and no preparation delay.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getPath()), new ShadowMediaPlayer.MediaInfo(1000, 0));
        }
        LocalPlay96KVideoActivity activity = play("http://host/media/v1111.1.10", "VIDEO");
        // A VIDEO start keys the resolved path under 0, unlike the AUDIO key checked below.
        assertEquals(video.getPath(), activity.mUrlMap.get(0));
        assertEquals(GSYVideoPlayer.CURRENT_STATE_PLAYING, activity.mVideoPlayer.getCurrentState());

        // type AUDIO: prepared with (3, 10) through LocalPlayPreparedListener, which keys the file under 4
        activity = play("a1113.3.10", "AUDIO");
        assertEquals(audio.getPath(), activity.mUrlMap.get(4));
        assertEquals(GSYVideoPlayer.CURRENT_STATE_PLAYING, activity.mVideoPlayer.getCurrentState());

        // a missing file leaves the player idle
        activity = play("v1121.1.10", "VIDEO");
        // v1121.1.10 was never written, so nothing is keyed and the player stays in its initial
        // state.
        assertTrue(activity.mUrlMap.isEmpty());
        assertEquals(GSYVideoPlayer.CURRENT_STATE_NORMAL, activity.mVideoPlayer.getCurrentState());
    }
}
