/*
 * Template for dialogs. Subclasses supply the theme, the layout, whether an outside tap closes the
 * dialog, and optionally whether the back key closes it. They build their views in initComponent
 * once the view exists. The dialog never has a title.
 */
package com.talrivel.base;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * DialogFragment基类
 */
public abstract class BaseDialogFragment extends DialogFragment {

    /**
     * @return 主题样式，0 为默认
     */
    protected abstract int setStyle();

    protected abstract int setContentView();

    protected abstract boolean setCanceledOnTouchOutside();

    /**
     * @return false 时返回键不关闭对话框
     */
    protected boolean onKeyBack() {
        return true;
    }

    protected abstract void initComponent(View view, Bundle savedInstanceState);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passing 0 as the theme keeps DialogFragment's default theme for the no-title style.
        setStyle(STYLE_NO_TITLE, setStyle());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // DialogFragment has already created the dialog by the time onCreateView runs, so
        // getDialog is usable here.
        getDialog().setCanceledOnTouchOutside(setCanceledOnTouchOutside());
        if (!onKeyBack()) {
            // Returning true for KEYCODE_BACK consumes both the down and up events, so the dialog
            // stays open. Other keys return false and keep their default handling.
            getDialog().setOnKeyListener((dialog, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK);
        }
        return inflater.inflate(setContentView(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initComponent(view, savedInstanceState);
    }

    /**
     * 关闭对话框
     */
    public void cancel() {
        // The state-loss variant lets cancel run even after the host has saved its state. The
        // dismissal is then not kept in the saved state.
        dismissAllowingStateLoss();
    }
}
