/*
 * Backs a ListView with the download SDK's downloading or downloaded task list. Each row shows the
 * name from the task's local OwnDownloadInfo record when one exists, otherwise the SDK's own name.
 * update reloads both the task list and the record map and redraws the list. It runs at
 * construction and on every DownloadEvent, delivered on the main thread. The adapter subscribes to
 * EventBus when a list registers a data-set observer and unsubscribes when one is unregistered.
 */
package com.talrivel.course.download.adapter;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.koo96.sdk.DownloadInfo;
import com.koo96.sdk.DownloadManager;
import com.talrivel.course.download.entity.OwnDownloadInfo;
import com.talrivel.course.download.greendao.GreenDaoManager;
import com.talrivel.course.service.DownloadEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 下载中列表：名称取自本地下载记录，右侧为进度或状态；列表显示期间随 DownloadEvent 刷新
 */
public class DownloadingAdapter extends BaseAdapter {
    private final Context context;
    /**
     * Fixed at construction. It selects both the SDK list that is loaded and the kind of status
     * text shown.
     */
    private final boolean finished;
    private List<DownloadInfo> list;
    /**
     * Keyed by downloadId and looked up with the SDK task id in getView. Each update adds or
     * overwrites entries.
     */
    private final Map<String, OwnDownloadInfo> records = new HashMap<>();

    public DownloadingAdapter(Context context) {
        this(context, false);
    }

    DownloadingAdapter(Context context, boolean finished) {
        this.context = context;
        this.finished = finished;
        update();
    }

    public void update() {
        list = finished ? DownloadManager.getDownloadedList() : DownloadManager.getDownloadingList();
        for (OwnDownloadInfo record : GreenDaoManager.getInstance().getNewSession().getOwnDownloadInfoDao().loadAll()) {
            // If two records share a downloadId, the later one in loadAll order wins.
            records.put(record.getDownloadId(), record);
        }
        notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDownloadEvent(DownloadEvent event) {
        update();
    }

    /**
     * 只在列表使用本适配器时接收下载事件
     */
    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        super.registerDataSetObserver(observer);
        // EventBus throws when the same subscriber registers twice, so this check lets several
        // observers attach safely.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        super.unregisterDataSetObserver(observer);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public DownloadInfo getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the item id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row view is reused, and a new row is inflated only when none is passed in.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
        }
        DownloadInfo info = list.get(position);
        OwnDownloadInfo record = records.get(info.getId());
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(record == null ? info.getName() : record.getName());
        String state;
        if (finished) {
            // Shows the audio label only when a local record exists and its type is AUDIO. A
            // missing record or a VIDEO record shows the video label.
            state = record != null && "AUDIO".equals(record.getType()) ? "音频" : "视频";
        } else if (info.getStatus() == DownloadInfo.STATUS_DOWNLOADING) {
            // A task at progress 42 shows "42%".
            state = info.getProgress() + "%";
        } else {
            // Any status that is neither downloading nor paused is shown as failed.
            state = info.getStatus() == DownloadInfo.STATUS_PAUSED ? "已暂停" : "下载失败";
        }
        ((TextView) convertView.findViewById(android.R.id.text2)).setText(state);
        return convertView;
    }
}
