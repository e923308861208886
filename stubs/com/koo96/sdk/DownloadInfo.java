// Stand-in for the 96k media SDK's DownloadInfo (not the SDK's code): one download of DownloadManager.
package com.koo96.sdk;

import java.io.File;

public class DownloadInfo {
    /** Status: 3 downloading, 4 paused (stop), 5 finished, 6 failed (HTTP or disk error). */
    public static final int STATUS_DOWNLOADING = 3, STATUS_PAUSED = 4, STATUS_FINISHED = 5, STATUS_ERROR = 6;

    final String id;
    final File file;
    int status;
    volatile long current, total = -1;
    /** The running transfer; a transfer whose token is no longer here stops and reports nothing. */
    volatile Object task;

    DownloadInfo(String id, File file) {
        this.id = id;
        this.file = file;
    }

    public String getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    /** The file name, e.g. "<videoId>.1.10". */
    public String getName() {
        return file.getName();
    }

    /** 0..100; 100 once finished, 0 while the size is unknown. */
    public int getProgress() {
        if (status == STATUS_FINISHED) return 100;
        return total > 0 ? (int) (current * 100 / total) : 0;
    }
}
