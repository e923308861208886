/*
 * Keeps the running Application in a static field and, on first creation, makes a "download"
 * folder under the app's private files directory and stores its path in the static downloadPath.
 */
package com.talrivel;

import android.app.Application;

import java.io.File;

/**
 * 应用入口
 */
public class DemoApplication extends Application {

    private static DemoApplication instance;
    /**
     * 下载目录（应用私有目录下），Const96k.DOWNLOAD_PATH 只读取一次，所以只设一次
     */
    public static String downloadPath;

    public static DemoApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // The null check leaves an existing path alone. mkdirs returns false when the folder
        // already exists, and that result is ignored, so an existing folder is fine.
        if (downloadPath == null) {
            File dir = new File(getFilesDir(), "download");
            dir.mkdirs();
            downloadPath = dir.getPath();
        }
    }
}
