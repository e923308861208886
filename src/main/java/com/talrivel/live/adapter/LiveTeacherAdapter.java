/*
 * Feeds a list of EntityLive items into rows of item_live_teacher, one per lecturer, showing the
 * name and the career text, with the list kept as given and read on every call.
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
 * 直播讲师: 姓名, 介绍
 */
public class LiveTeacherAdapter extends BaseAdapter {
    private Context context;
    private List<EntityLive> list;

    public LiveTeacherAdapter(Context context, List<EntityLive> list) {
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Rows are inflated only when no recycled view is passed in, so both text fields are
            // set again on each call to replace the old row's values.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_live_teacher, parent, false);
        }
        EntityLive entity = list.get(position);
        ((TextView) convertView.findViewById(R.id.teacher_name)).setText(entity.getName());
        ((TextView) convertView.findViewById(R.id.teacher_career)).setText(entity.getCareer());
        return convertView;
    }
}
