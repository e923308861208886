/*
 * Starts or resumes a download through the download SDK's DownloadManager for each start intent,
 * and relays every download callback to the default EventBus as a DownloadEvent of type 1. Callers
 * go through start, which packs the id and the isNew flag into the intent. onCreate installs the
 * listener once per service instance, before any command is handled.
 */
package com.talrivel.course.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.koo96.sdk.DownloadInfo;
import com.koo96.sdk.DownloadManager;
import com.talrivel.course.video.Const96k;
import com.talrivel.utils.IToast;

import org.greenrobot.eventbus.EventBus;

/**
 * 下载服务：开始或继续 96k 下载，下载的进度和状态变化以 DownloadEvent 发出
 */
public class MyDownLoadService extends Service implements Const96k {

    /**
     * downloadId 即下载文件名（课时视频码加下载后缀），isNew 为新加入的下载
     */
    public static void start(Context context, String downloadId, boolean isNew) {
        Intent intent = new Intent(context, MyDownLoadService.class);
        intent.putExtra("downloadId", downloadId);
        intent.putExtra("isNew", isNew);
        context.startService(intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        DownloadManager.setOnDownloadListener(new DownloadManager.OnDownloadListener() {
            @Override
            public void onDownload(DownloadInfo info) {
                EventBus.getDefault().post(new DownloadEvent(info, 1));
            }
        });
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String downloadId = intent.getStringExtra("downloadId");
        // The same downloadId is passed as both of the first two arguments, with DOWNLOAD_PATH
        // from Const96k as the target folder.
        DownloadManager.start(downloadId, downloadId, DOWNLOAD_PATH);
        if (intent.getBooleanExtra("isNew", false)) {
            IToast.show(this, "已加入下载列表");
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
