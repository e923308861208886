/*
 * Shows a course's packages in a grid and the selected package's chapters and lessons in an
 * expandable list, all read from one EntityPublic tree. The tree comes first from the fragment's
 * "entity" argument and later from getCourseDetails. Both paths go through showDirectory, which
 * replaces packageList and redraws the chapters for packagePosition. Tapping a package posts a
 * downtListEvent and switches chapters, and tapping a lesson hands its id, name and file type to
 * the hosting CourseDetails96kActivity. ChapterAdapter reads chapterList directly, so it must be
 * notified whenever that reference changes.
 */
package com.talrivel.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.talrivel.base.BaseFragment;
import com.talrivel.course.CourseDetails96kActivity;
import com.talrivel.entity.EntityPublic;
import com.talrivel.entity.PublicEntity;
import com.talrivel.entity.PublicEntityCallback;
import com.talrivel.entity.downtListEvent;
import com.talrivel.hnje.R;
import com.talrivel.utils.Address;
import com.talrivel.utils.SharedPreferencesUtils;
import com.talrivel.widget.NoScrollExpandableListView;
import com.talrivel.widget.NoScrollGridView;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * @说明:课程目录 上方为课程包, 下方为所选课程包的章节与课时
 */
public class CourseDirectoryFragment extends BaseFragment {

    NoScrollGridView gridView;
    NoScrollExpandableListView expandableListView;
    /**
     * Replaced by reference in showDirectory, so it is the list held by the most recently parsed
     * entity.
     */
    private List<EntityPublic> packageList = new ArrayList<>();
    private List<EntityPublic> chapterList = new ArrayList<>();
    /**
     * Index of the shown package in packageList. It starts at 0 and showDirectory does not reset
     * it, so a refresh keeps the same package selected.
     */
    private int packagePosition;
    private ChapterAdapter chapterAdapter;

    @Override
    protected int initContentView() {
        return R.layout.fragment_course_directory;
    }

    @Override
    protected void initComponent() {
        chapterAdapter = new ChapterAdapter();
        expandableListView.setAdapter(chapterAdapter);
    }

    @Override
    protected void initData() {
        // The host must put a Serializable EntityPublic under the key "entity" in the arguments.
        showDirectory((EntityPublic) getArguments().getSerializable("entity"));
    }

    @Override
    protected void addListener() {
        // The fragment itself is the grid's click listener, handled by onItemClick below.
        gridView.setOnItemClickListener(this);
        expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // Both positions index the current chapterList, the same list the adapter drew
                // from, so the tapped row maps to the right lesson.
                EntityPublic kpoint = chapterList.get(groupPosition).getChildKpoints().get(childPosition);
                // The cast requires CourseDetails96kActivity as the host. The flag is set first so
                // it is already in place when verificationPlayVideo runs.
                CourseDetails96kActivity activity = (CourseDetails96kActivity) getActivity();
                activity.isPlayImmediately = true;
                activity.verificationPlayVideo(kpoint.getId(), kpoint.getName(), kpoint.getFileType());
                return true;
            }
        });
    }

    /**
     * 点击课程包: 通知课程页当前课程包(下载用), 显示其章节
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        super.onItemClick(parent, view, position, id);
        packagePosition = position;
        // The package id travels as text; for example, id 12 is posted as "12".
        EventBus.getDefault().post(new downtListEvent(String.valueOf(packageList.get(position).getId())));
        showChapters();
    }

    private void showDirectory(EntityPublic entity) {
        // The response must contain a coursePackageList, because the loop below iterates it
        // directly.
        packageList = entity.getCoursePackageList();
        List<String> names = new ArrayList<>();
        for (EntityPublic coursePackage : packageList) {
            names.add(coursePackage.getName());
        }
        // The grid lists names in packageList order, so grid position n matches packageList index
        // n in onItemClick.
        gridView.setAdapter(new ArrayAdapter<>(getActivity(), R.layout.item_course_package, names));
        showChapters();
    }

    private void showChapters() {
        // An empty package list gives an empty chapter list instead of being indexed. Otherwise
        // packagePosition must still be in range for the new list.
        chapterList = packageList.isEmpty() ? new ArrayList<EntityPublic>()
                : packageList.get(packagePosition).getCourseKpointList();
        chapterAdapter.notifyDataSetChanged();
        // Every chapter is expanded after each change, so lessons are visible without tapping the
        // chapter rows.
        for (int i = 0; i < chapterList.size(); i++) {
            expandableListView.expandGroup(i);
        }
    }

    /**
     * 重新获取课程目录(学习完成后刷新完成状态)
     */
    public void getCourseDetails() {
        Map<String, String> params = new HashMap<>();
        // Takes courseId from the activity's intent (0 if absent) and the stored userId (default
        // 0).
        params.put("courseId", String.valueOf(getActivity().getIntent().getIntExtra("courseId", 0)));
        params.put("userId", String.valueOf(SharedPreferencesUtils.getParam(getActivity(), "userId", 0)));
        OkHttpUtils.get().params(params).url(Address.COURSE_DETAILS).build().execute(new PublicEntityCallback() {
            @Override
            public void onResponse(PublicEntity entity, int id) {
                // A failed response or a null gridView leaves the current directory unchanged;
                // onError ignores request errors the same way.
                if (entity.isSuccess() && gridView != null) {
                    showDirectory(entity.getEntity());
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
            }
        });
    }

    private class ChapterAdapter extends BaseExpandableListAdapter {

        @Override
        public int getGroupCount() {
            return chapterList.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // Each chapter must carry a childKpoints list, whose size is its lesson count.
            return chapterList.get(groupPosition).getChildKpoints().size();
        }

        @Override
        public Object getGroup(int groupPosition) {
            return chapterList.get(groupPosition);
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return chapterList.get(groupPosition).getChildKpoints().get(childPosition);
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        /**
         * The chapter row layout's root must be a TextView, because it is cast directly.
         */
        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.item_course_chapter, parent, false);
            }
            ((TextView) convertView).setText(chapterList.get(groupPosition).getName());
            return convertView;
        }

        /**
         * The finished text appears only when isfinish is exactly 1; any other value shows as
         * unfinished.
         */
        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.item_course_lesson, parent, false);
            }
            EntityPublic kpoint = (EntityPublic) getChild(groupPosition, childPosition);
            ((TextView) convertView.findViewById(R.id.lesson_name)).setText(kpoint.getName());
            ((TextView) convertView.findViewById(R.id.lesson_finish)).setText(kpoint.getIsfinish() == 1 ? "已完成" : "未完成");
            return convertView;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }
    }
}
