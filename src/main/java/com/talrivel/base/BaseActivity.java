/*
 * Fixes the setup order for every screen. onCreate sets the layout returned by initContentView,
 * binds ButterKnife views, then calls initComponent, initData and addListener in that order, so
 * bound views are ready in all three. It also owns one reusable loading dialog, which is dismissed
 * in onDestroy before ButterKnife is unbound.
 */
package com.talrivel.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Activity基类
 */
public abstract class BaseActivity extends FragmentActivity {

    private Unbinder unbinder;
    private ProgressDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(initContentView());
        unbinder = ButterKnife.bind(this);
        initComponent();
        initData();
        addListener();
    }

    protected abstract int initContentView();

    protected abstract void initComponent();

    protected abstract void initData();

    protected abstract void addListener();

    /**
     * 显示加载框（已显示则不再重复创建）
     */
    public void showLoading(Context context) {
        // The dialog is created on first use and reused afterwards, so the context passed on later
        // calls is ignored.
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(context);
            loadingDialog.setMessage("加载中...");
        }
        loadingDialog.show();
    }

    public void cancelLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed and the views unbound before super.onDestroy, while the window
        // still exists.
        cancelLoading();
        unbinder.unbind();
        super.onDestroy();
    }
}
