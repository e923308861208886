/*
 * Plays a downloaded audio lesson. The lesson name and image come from Intent extras, and the
 * local file path is built from the download directory, the "downAudioUrl" extra and the audio
 * suffix. Playback starts only once the MediaPlayer has finished preparing asynchronously.
 */
package com.talrivel.audio;

import android.content.Intent;
import android.media.MediaPlayer;
import android.widget.TextView;

import com.talrivel.base.BaseActivity;
import com.talrivel.course.video.Const96k;
import com.talrivel.hnje.R;
import com.talrivel.utils.GlideUtil;
import com.talrivel.utils.IToast;

/**
 * 离线音频：显示课时名称和图片，播放下载目录中的音频文件
 */
public class CourseAudioActivity extends BaseActivity implements Const96k {
    MediaPlayer mediaPlayer;

    @Override
    protected int initContentView() {
        return R.layout.activity_course_audio;
    }

    @Override
    protected void initComponent() {
        Intent intent = getIntent();
        ((TextView) findViewById(R.id.audio_name)).setText(intent.getStringExtra("downAudioName"));
        GlideUtil.loadImage(this, intent.getStringExtra("downAudioImg"), findViewById(R.id.audio_image));
    }

    @Override
    protected void initData() {
        // The prepared listener is set before prepareAsync so the callback that calls start is in
        // place when preparation completes.
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
            }
        });
        try {
            // For a downAudioUrl extra of "abc", the path is DOWNLOAD_PATH, then "/abc", then
            // AUDIO_SUFFIX.
            mediaPlayer.setDataSource(DOWNLOAD_PATH + "/" + getIntent().getStringExtra("downAudioUrl") + AUDIO_SUFFIX);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            // Any exception from setDataSource or prepareAsync, such as a missing file, lands
            // here. A toast is shown and the player is never started.
            IToast.show(this, "音频文件不存在");
        }
    }

    @Override
    protected void addListener() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mediaPlayer.release();
    }
}
