/*
 * Shows finished downloads in a list, with a placeholder layout when the list is empty. The
 * adapter is created once and refreshed on every resume. Tapping a row looks up the stored
 * OwnDownloadInfo record by the row's download id and uses its type to pick the player. VIDEO
 * opens the local video activity and AUDIO opens the audio activity; any other type does nothing.
 * A long press offers a single delete action, which removes the database record and then the
 * download-manager entry.
 */
package com.talrivel.course.download.fragment;

import android.content.Intent;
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
import com.talrivel.audio.CourseAudioActivity;
import com.talrivel.base.BaseFragment;
import com.talrivel.course.LocalPlay96KVideoActivity;
import com.talrivel.course.download.adapter.DownloadedAdapter;
import com.talrivel.course.download.entity.OwnDownloadInfo;
import com.talrivel.course.download.greendao.GreenDaoManager;
import com.talrivel.course.download.greendao.OwnDownloadInfoDao;
import com.talrivel.hnje.R;

/**
 * 已下载
 */

public class DownloadedFragment extends BaseFragment {

    @BindView(R.id.downloaded_list_view)
    ListView downloadedListView;
    @BindView(R.id.null_layout)
    LinearLayout nullLayout;
    private DownloadedAdapter downloadedAdapter;

    @Override
    protected int initContentView() {
        return R.layout.fragment_downloaded;
    }

    @Override
    protected void initComponent() {
        // The adapter is built from the hosting activity, so getActivity() must be non-null when
        // the component is initialised.
        downloadedAdapter = new DownloadedAdapter(getActivity());
        downloadedListView.setAdapter(downloadedAdapter);
        // setEmptyView makes the ListView show nullLayout instead of itself whenever the adapter
        // reports no items.
        downloadedListView.setEmptyView(nullLayout);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The null check skips the refresh if the adapter has not been created yet.
        if (downloadedAdapter != null) {
            downloadedAdapter.update();
        }

    }

    @Override
    protected void initData() {
    }

    @Override
    protected void addListener() {
        // Passing this works because the fragment's onItemClick below handles row taps.
        downloadedListView.setOnItemClickListener(DownloadedFragment.this);
        downloadedListView.setOnCreateContextMenuListener(new View.OnCreateContextMenuListener() {
            @Override
            public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
                menu.setHeaderTitle("操作");
                // The menu has a header and one item, with group 100, item id 0 and order 0.
                menu.add(100, 0, 0, "删除");
            }
        });
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // The menu info is an AdapterContextMenuInfo because the menu was created for a ListView
        // row, and its position indexes straight into the adapter.
        AdapterView.AdapterContextMenuInfo contextMenuInfo = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
        int position = contextMenuInfo.position;
        DownloadInfo downloadInfo = downloadedAdapter.getItem(position);
        OwnDownloadInfoDao ownDownloadInfoDao = GreenDaoManager.getInstance().getNewSession()
                .getOwnDownloadInfoDao();
        // The stored record is matched on the download id, and unique() returns the single match
        // or null.
        OwnDownloadInfo unique = ownDownloadInfoDao.queryBuilder()
                .where(OwnDownloadInfoDao.Properties.DownloadId.eq(downloadInfo.getId())).build().unique();
        ownDownloadInfoDao.delete(unique);

        // The download-manager entry is deleted only after the database row, using the same id.
        DownloadManager.delete(downloadInfo.getId());
        Toast.makeText(getActivity(), "删除成功", Toast.LENGTH_SHORT).show();
        return false;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        DownloadInfo info = downloadedAdapter.getItem(position);
        OwnDownloadInfo downloadInfo = GreenDaoManager.getInstance().getNewSession()
                .getOwnDownloadInfoDao().queryBuilder()
                .where(OwnDownloadInfoDao.Properties.DownloadId.eq(info.getId()))
                .build()
                .unique();
        Intent intent = new Intent();
        String type = downloadInfo.getType();
        String url = downloadInfo.getUrl();
        // The dot is escaped because split takes a regex, so the url is cut at literal dots; for
        // example "lesson.3.10" gives "lesson", the part the audio branch passes on.
        String[] split = url.split("\\.");
        // The two type checks are independent ifs, but a type can equal at most one of them, so at
        // most one activity starts.
        if ("VIDEO".equals(type)) {
            intent.setClass(getActivity(), LocalPlay96KVideoActivity.class);
            intent.putExtra("url", downloadInfo.getUrl());
            intent.putExtra("name", downloadInfo.getName());
            intent.putExtra("type", type);
            getActivity().startActivity(intent);
        }
        if ("AUDIO".equals(type)) {
            intent.setClass(getActivity(), CourseAudioActivity.class);
            intent.putExtra("downAudioUrl", split[0]);
            intent.putExtra("downAudioName", downloadInfo.getName());
            intent.putExtra("downAudioImg", downloadInfo.getImageUrl());
            // The tapped row's list position is passed along to the audio screen under the key
            // "offlinePositon".
            intent.putExtra("offlinePositon", position);
            getActivity().startActivity(intent);
        }
    }
}
