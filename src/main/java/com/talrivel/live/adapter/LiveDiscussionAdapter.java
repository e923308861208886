/*
 * Feeds a list of EntityPublic comments into rows of item_live_discussion, each showing the
 * nickname, the comment text and its creation time. The list is kept as given, so changes the
 * caller makes to it show once the adapter is notified.
 */
package com.talrivel.live.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talrivel.entity.EntityPublic;
import com.talrivel.hnje.R;

import java.util.List;

/**
 * 评论: 昵称, 内容, 时间
 */
public class LiveDiscussionAdapter extends BaseAdapter {
    private Context context;
    private List<EntityPublic> list;

    public LiveDiscussionAdapter(Context context, List<EntityPublic> list) {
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
        // Ids are plain positions, not comment ids, so they are not stable across inserts.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A new row is inflated only when the AdapterView has none to recycle.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_live_discussion, parent, false);
        }
        EntityPublic entity = list.get(position);
        ((TextView) convertView.findViewById(R.id.discussion_name)).setText(entity.getNickname());
        ((TextView) convertView.findViewById(R.id.discussion_content)).setText(entity.getContent());
        ((TextView) convertView.findViewById(R.id.discussion_time)).setText(entity.getCreateTime());
        return convertView;
    }
}
