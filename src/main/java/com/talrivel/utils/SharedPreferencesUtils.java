/*
 * Stores and reads values in the private share_data preferences file, picking the typed put and
 * get call from the runtime class of the value or of the default, so a key must be read back with
 * a default of the type it was written with, e.g. setParam(c, "userId", 1) then getParam(c,
 * "userId", 0).
 */
package com.talrivel.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences存取，类型由默认值/参数值决定（String、Integer、Boolean）
 */
public class SharedPreferencesUtils {

    private static final String FILE_NAME = "share_data";

    public static void setParam(Context context, String key, Object object) {
        SharedPreferences.Editor editor = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit();
        if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else {
            editor.putString(key, String.valueOf(object));
        }
        // apply updates the in-memory values at once and writes to disk in the background.
        editor.apply();
    }

    public static Object getParam(Context context, String key, Object defaultObject) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        }
        return sp.getString(key, (String) defaultObject);
    }
}
