/*
 * Feeds a list of EntityLive items into rows of item_live_directory, one row per item, showing the
 * lesson name, its start time and a status label derived from getLivePlayStatu. The list is held
 * as passed in and read on every call.
 */
package com.talrivel.live.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talrivel.entity.EntityLive;
import com.talrivel.hnje.R;

import java.util.List;

/**
 * 直播目录: 课时名, 开始时间, 状态
 */
public class LiveDirectoryAdapter extends BaseAdapter {
    private Context context;
    private List<EntityLive> list;

    public LiveDirectoryAdapter(Context context, List<EntityLive> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they shift when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated only when no recycled row is offered; attachToRoot false lets the
            // AdapterView add the row itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_live_directory, parent, false);
        }
        EntityLive entity = list.get(position);
        ((TextView) convertView.findViewById(R.id.directory_name)).setText(entity.getTowLiveName());
        ((TextView) convertView.findViewById(R.id.directory_time)).setText(entity.getTowLiveBeginTime());
        // 1: 直播中, 3: 回放, 其余未开始
        int statu = entity.getLivePlayStatu();
        ((TextView) convertView.findViewById(R.id.directory_status)).setText(statu == 1 ? "直播中" : statu == 3 ? "回放" : "未开始");
        return convertView;
    }
}
