/*
 * Shows short Toasts, either on a given context or, with no context passed, on the object
 * DemoApplication.getInstance() returns.
 */
package com.talrivel.utils;

import android.content.Context;
import android.widget.Toast;

import com.talrivel.DemoApplication;

/**
 * Toast工具
 */
public class IToast {

    public static void show(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void show(String msg) {
        show(DemoApplication.getInstance(), msg);
    }
}
