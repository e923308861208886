/*
 * Shows a short Toast with the given text on the given context, the same call IToast.show makes.
 */
package com.talrivel.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * 常用方法
 */
public class ConstantUtils {

    /**
     * 显示提示信息
     */
    public static void showMsg(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
