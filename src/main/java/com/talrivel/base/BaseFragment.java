/*
 * Applies the same setup template as BaseActivity to fragments. onCreateView inflates the layout
 * and binds ButterKnife to it, then onViewCreated runs initComponent, initData and addListener in
 * that order. It also adds an openActivity helper and a lazily created loading dialog. An empty
 * AdapterView item-click handler lets subclasses pass this as a listener and override it only when
 * needed. Cleanup happens in onDestroyView, because a fragment's view can be destroyed and
 * recreated while the fragment lives on.
 */
package com.talrivel.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Fragment基类
 */
public abstract class BaseFragment extends Fragment implements AdapterView.OnItemClickListener {

    private Unbinder unbinder;
    private ProgressDialog loadingDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(initContentView(), container, false);
        // Binding targets the inflated view, since the fragment's widgets live under it rather
        // than directly in the activity.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initComponent();
        initData();
        addListener();
    }

    protected abstract int initContentView();

    protected abstract void initComponent();

    protected abstract void initData();

    protected abstract void addListener();

    /**
     * Does nothing unless a subclass overrides it.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    /**
     * 打开Activity
     */
    public void openActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(getActivity(), cls);
        // A null bundle starts the activity with no extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void showLoading(Context context) {
        // Created on first use and reused, so the context passed on later calls is ignored.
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
    public void onDestroyView() {
        cancelLoading();
        // Unbinding here rather than in onDestroy releases the bound widgets together with the
        // destroyed view. The next onCreateView binds again.
        unbinder.unbind();
        super.onDestroyView();
    }
}
