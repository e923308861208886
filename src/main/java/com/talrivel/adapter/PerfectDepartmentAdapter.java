/*
 * Shows a list of EntityPublic rows as single text lines in a RecyclerView and reports taps, by
 * position, to an optional listener. Subclasses change only the row text by overriding getText, so
 * the same layout, binding and click handling serve other lists.
 */
package com.talrivel.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talrivel.entity.EntityPublic;
import com.talrivel.hnje.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 完善资料：部门列表
 */
public class PerfectDepartmentAdapter extends RecyclerView.Adapter<PerfectDepartmentAdapter.ViewHolder> {

    private final Context context;
    /**
     * Starts empty so the adapter shows zero rows before setList is called. setList may also
     * replace it with null, which getItemCount treats as zero rows.
     */
    private List<EntityPublic> list = new ArrayList<>();
    private OnItemListener onItemListener;

    public PerfectDepartmentAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<EntityPublic> list) {
        // Keeps the caller's list reference as is, then redraws every row.
        this.list = list;
        notifyDataSetChanged();
    }

    public void setOnItemListener(OnItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }

    /**
     * 行显示的文字：部门名
     */
    protected String getText(EntityPublic entity) {
        // Subclasses override this to show a different field of the same entity.
        return entity.getGroupName();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_perfect_text, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.textView.setText(getText(list.get(position)));
        // The position is read when the click happens, through getAdapterPosition, rather than
        // captured at bind time, so it follows moves made after binding. It can be
        // RecyclerView.NO_POSITION (-1) while the row is being removed.
        holder.itemView.setOnClickListener(v -> {
            if (onItemListener != null) {
                onItemListener.onItemClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public interface OnItemListener {
        void onItemClick(int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView textView;

        ViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.item_perfect_text);
        }
    }
}
