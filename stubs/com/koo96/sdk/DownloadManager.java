// Stand-in for the 96k media SDK's DownloadManager (its media service cannot be had; not the SDK's code):
// downloads <hnje.server>/96k/media/<fileName> into <dir>/<fileName>. Entries (id, file, status) are kept in an
// index file in the app's files folder and read back on first use, so they outlive the process; call every
// method on the main thread; the listener is called on the main looper.
package com.koo96.sdk;

import android.app.ActivityThread;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloadManager {

    public interface OnDownloadListener {
        /** After each whole percent of progress and each change of status. */
        void onDownload(DownloadInfo info);
    }

    private static Map<String, DownloadInfo> infos;
    private static File index;
    private static OnDownloadListener sListener;

    public static void setOnDownloadListener(OnDownloadListener listener) {
        sListener = listener;
    }

    /**
     * Starts the download under id, or restarts a paused or failed one from the first byte.
     * A running or finished one is left as it is. Returns its entry.
     */
    public static DownloadInfo start(String id, String fileName, String dir) {
        DownloadInfo info = infos().get(id);
        if (info == null) infos().put(id, info = new DownloadInfo(id, new File(dir, fileName)));
        if (info.status == DownloadInfo.STATUS_DOWNLOADING || info.status == DownloadInfo.STATUS_FINISHED) {
            return info;
        }
        final DownloadInfo d = info;
        final Object task = d.task = new Object();
        d.status = DownloadInfo.STATUS_DOWNLOADING;
        d.current = 0;
        d.total = -1;
        report(d, task, DownloadInfo.STATUS_DOWNLOADING);
        save();
        Request request = new Request.Builder().url(MediaServer.host() + "/96k/media/" + fileName).build();
        MediaServer.CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                report(d, task, DownloadInfo.STATUS_ERROR);
            }

            @Override
            public void onResponse(Call call, Response response) {
                boolean done = false;
                try (ResponseBody body = response.body()) {
                    if (response.isSuccessful() && d.task == task) {
                        d.total = body.contentLength();
                        d.file.getParentFile().mkdirs();
                        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(d.file)) {
                            byte[] buf = new byte[8192];
                            int n, percent = 0;
                            while ((n = in.read(buf)) != -1 && d.task == task) {
                                out.write(buf, 0, n);
                                d.current += n;
                                if (d.getProgress() > percent) {
                                    percent = d.getProgress();
                                    report(d, task, DownloadInfo.STATUS_DOWNLOADING);
                                }
                            }
                        }
                        done = d.task == task;
                    }
                } catch (IOException e) {
                    done = false;
                }
                report(d, task, done ? DownloadInfo.STATUS_FINISHED : DownloadInfo.STATUS_ERROR);
            }
        });
        return info;
    }

    /** Pauses a running download (status 4); its partial file stays until start or delete. */
    public static void stop(String id) {
        DownloadInfo info = infos().get(id);
        if (info == null || info.status != DownloadInfo.STATUS_DOWNLOADING) return;
        info.task = null;
        info.status = DownloadInfo.STATUS_PAUSED;
        save();
        final DownloadInfo d = info;
        MediaServer.onMain(() -> {
            if (sListener != null) sListener.onDownload(d);
        });
    }

    /** Forgets the download and deletes its file, partial or whole; then calls the listener. */
    public static void delete(String id) {
        final DownloadInfo info = infos().remove(id);
        if (info == null) return;
        info.task = null;
        info.file.delete();
        save();
        MediaServer.onMain(() -> {
            if (sListener != null) sListener.onDownload(info);
        });
    }

    /** Downloads not finished (downloading, paused, failed), in start order. */
    public static List<DownloadInfo> getDownloadingList() {
        return list(false);
    }

    public static List<DownloadInfo> getDownloadedList() {
        return list(true);
    }

    private static List<DownloadInfo> list(boolean finished) {
        List<DownloadInfo> list = new ArrayList<>();
        for (DownloadInfo info : infos().values()) {
            if ((info.status == DownloadInfo.STATUS_FINISHED) == finished) list.add(info);
        }
        return list;
    }

    /** On the main looper: sets the status and calls the listener, unless the transfer was superseded. */
    private static void report(final DownloadInfo info, final Object task, final int status) {
        MediaServer.onMain(() -> {
            if (info.task != task) return;
            info.status = status;
            if (status != DownloadInfo.STATUS_DOWNLOADING) {
                info.task = null;
                save();
            }
            if (sListener != null) sListener.onDownload(info);
        });
    }

    /** The entries, read back from the index file on first use; a transfer that was running is paused. */
    private static Map<String, DownloadInfo> infos() {
        if (infos == null) {
            infos = new LinkedHashMap<>();
            if (index == null) index = new File(ActivityThread.currentApplication().getFilesDir(), "96k_downloads");
            try {
                for (String line : Files.readAllLines(index.toPath(), StandardCharsets.UTF_8)) {
                    String[] f = line.split("\t");
                    DownloadInfo info = new DownloadInfo(f[0], new File(f[1]));
                    int status = Integer.parseInt(f[2]);
                    info.status = status == DownloadInfo.STATUS_DOWNLOADING ? DownloadInfo.STATUS_PAUSED : status;
                    infos.put(info.id, info);
                }
            } catch (IOException none) {
                // no index yet: no downloads
            }
        }
        return infos;
    }

    /** Writes every entry to the index file: id, file and status, tab-separated, a line each. */
    private static void save() {
        StringBuilder out = new StringBuilder();
        for (DownloadInfo info : infos().values()) {
            out.append(info.id).append('\t').append(info.file.getPath()).append('\t').append(info.status).append('\n');
        }
        try {
            index.getParentFile().mkdirs();
            Files.write(index.toPath(), out.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            // the entries stay in memory for this process
        }
    }
}
