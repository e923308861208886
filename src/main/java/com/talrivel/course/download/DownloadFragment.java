/*
 * Hosts two child fragments in one container, one for finished downloads and one for downloads in
 * progress, and switches between them as tabs by showing one and hiding the other. initComponent
 * creates the children or recovers them by tag, then starts on the downloaded tab. onClick
 * restyles the tab headers and swaps which child is visible.
 */
package com.talrivel.course.download;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindViews;
import butterknife.OnClick;

import com.talrivel.base.BaseFragment;
import com.talrivel.course.download.fragment.DownloadedFragment;
import com.talrivel.course.download.fragment.DownloadingFragment;
import com.talrivel.hnje.R;

import java.util.List;

public class DownloadFragment extends BaseFragment {


    /**
     * Index 0 is the downloaded tab and index 1 the downloading tab, following the id order, and
     * onClick relies on this order.
     */
    @BindViews({R.id.downloaded_text, R.id.downloading_text})
    List<TextView> textViewList;
    @BindViews({R.id.downloaded_line, R.id.downloading_line})
    List<ImageView> imageViewList;

    /**
     * Both are set in initComponent and must be non-null before onClick runs its show and hide
     * transactions.
     */
    private Fragment downloadingFragment, downloadedFragment;

    @Override
    protected int initContentView() {
        return R.layout.fragment_download;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initComponent() {
        // Children restored with this fragment are taken up again instead of adding new ones.
        downloadingFragment = getChildFragmentManager().findFragmentByTag("downloading");
        downloadedFragment = getChildFragmentManager().findFragmentByTag("downloaded");
        // Only the downloaded tag is checked to decide whether both children must be created.
        if (downloadedFragment == null) {
            downloadingFragment = new DownloadingFragment();
            downloadedFragment = new DownloadedFragment();
            getChildFragmentManager().beginTransaction().add(R.id.download_fragment_layout, downloadingFragment, "downloading").commit();
            getChildFragmentManager().beginTransaction().add(R.id.download_fragment_layout, downloadedFragment, "downloaded").commit();
        }
        // Runs on both the new and the restored path, so the downloaded list is the one visible at
        // start. The queued commits run in the order they were committed.
        getChildFragmentManager().beginTransaction().show(downloadedFragment)
                .hide(downloadingFragment).commit();
    }

    @OnClick({R.id.downloaded_layout, R.id.downloading_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.downloaded_layout:
                // The chosen tab gets the main colour and a visible underline, and the other tab
                // gets color_67 and its underline set to GONE.
                textViewList.get(0).setTextColor(getResources().getColor(R.color.color_main));
                textViewList.get(1).setTextColor(getResources().getColor(R.color.color_67));
                imageViewList.get(0).setVisibility(View.VISIBLE);
                imageViewList.get(1).setVisibility(View.GONE);
                getChildFragmentManager().beginTransaction().show(downloadedFragment)
                        .hide(downloadingFragment).commit();
                break;
            case R.id.downloading_layout:
                textViewList.get(1).setTextColor(getResources().getColor(R.color.color_main));
                textViewList.get(0).setTextColor(getResources().getColor(R.color.color_67));
                imageViewList.get(1).setVisibility(View.VISIBLE);
                imageViewList.get(0).setVisibility(View.GONE);
                getChildFragmentManager().beginTransaction().show(downloadingFragment)
                        .hide(downloadedFragment).commit();
                break;
            default:
                break;
        }
    }

    @Override
    protected void addListener() {

    }
}
