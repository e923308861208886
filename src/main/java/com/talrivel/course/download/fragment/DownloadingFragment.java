/*
 * Lists downloads that are still in progress, with the same empty-state placeholder. The adapter
 * and empty view are replaced on every resume, so the list is rebuilt each time the fragment
 * returns to the foreground. Tapping a row toggles it: a running download is stopped, any other
 * state is started again through MyDownLoadService. The long-press delete removes the database
 * record, posts a DownloadEvent with code 3 on the default EventBus, and then deletes the download
 * from DownloadManager.
 */
package com.talrivel.course.download.fragment;

import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;

import com.koo96.sdk.DownloadInfo;
import com.koo96.sdk.DownloadManager;
import com.talrivel.DemoApplication;
import com.talrivel.base.BaseFragment;
import com.talrivel.course.download.adapter.DownloadingAdapter;
import com.talrivel.course.download.entity.OwnDownloadInfo;
import com.talrivel.course.download.greendao.GreenDaoManager;
import com.talrivel.course.download.greendao.OwnDownloadInfoDao;
import com.talrivel.course.service.DownloadEvent;
import com.talrivel.course.service.MyDownLoadService;
import com.talrivel.hnje.R;

import org.greenrobot.eventbus.EventBus;

/**
 * 下载中
 */

public class DownloadingFragment extends BaseFragment {
    @BindView(R.id.downloading_list_view)
    ListView downloadingListView;
    @BindView(R.id.null_layout)
    LinearLayout nullLayout;
    private DownloadingAdapter downloadingAdapter;

    @Override
    protected int initContentView() {
        return R.layout.fragment_downloading;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A fresh adapter replaces the previous one on each resume, rather than the existing one
        // being updated as the downloaded list does.
        downloadingAdapter = new DownloadingAdapter(getActivity());
        downloadingListView.setAdapter(downloadingAdapter);
        downloadingListView.setEmptyView(nullLayout);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initComponent() {
    }

    @Override
    protected void addListener() {
        downloadingListView.setOnCreateContextMenuListener(new View.OnCreateContextMenuListener() {
            @Override
            public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
                menu.setHeaderTitle("操作");
                menu.add(100, 0, 0, "删除");
            }

        });

        downloadingListView.setOnItemClickListener(this);
    }
    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // The position comes from the long-pressed row and indexes the current adapter.
        AdapterView.AdapterContextMenuInfo contextMenuInfo = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
        int position = contextMenuInfo.position;
        DownloadInfo downloadInfo = downloadingAdapter.getItem(position);
        OwnDownloadInfoDao ownDownloadInfoDao = GreenDaoManager.getInstance().getNewSession()
                .getOwnDownloadInfoDao();
        OwnDownloadInfo unique = ownDownloadInfoDao.queryBuilder()
                .where(OwnDownloadInfoDao.Properties.DownloadId.eq(downloadInfo.getId())).build().unique();
        ownDownloadInfoDao.delete(unique);

        // 3: delete event
        EventBus.getDefault().post(new DownloadEvent(downloadInfo, 3));
        DownloadManager.delete(downloadInfo.getId());
        Toast.makeText(getActivity(), "删除成功", Toast.LENGTH_SHORT).show();
        return false;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        DownloadInfo info = downloadingAdapter.getItem(position);
        // A running download is paused by a click; otherwise it resumes
        if (info.getStatus() == DownloadInfo.STATUS_DOWNLOADING) {
            DownloadManager.stop(info.getId());
        } else {
            // The service is started with the application context and the download id, so it does
            // not depend on this fragment's activity.
            MyDownLoadService.start(DemoApplication.getInstance(), info.getId(), false);
        }
    }
}
