/*
 * Shows a paged, filterable course list. initData loads page 1. Pull-to-refresh resets page to 1
 * and load-more raises it; both then call getCourseList, which sends the current subjectId,
 * teacherId, order, keyword and page, and either replaces or appends courseList. The subject,
 * teacher and sort headers open a tag panel: picking a tag changes one filter and refreshes. The
 * search dialog changes keyword the same way. Subject and teacher options are taken only from a
 * page-1 response, so they reflect the last refresh.
 */
package com.talrivel.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.talrivel.base.BaseFragment;
import com.talrivel.course.CourseDetails96kActivity;
import com.talrivel.entity.EntityCourse;
import com.talrivel.entity.EntityPublic;
import com.talrivel.entity.PublicEntity;
import com.talrivel.entity.PublicEntityCallback;
import com.talrivel.hnje.R;
import com.talrivel.utils.Address;
import com.talrivel.utils.IToast;
import com.talrivel.widget.NoScrollListView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * @说明:课程列表
 */
public class CourseFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.course_search)
    ImageView courseSearch;
    @BindView(R.id.course_list_view)
    NoScrollListView courseListView;
    @BindView(R.id.tag_flow_layout)
    TagFlowLayout tagFlowLayout;
    /**
     * 科目、讲师、排序,两个列表下标一致
     */
    @BindViews({R.id.subject_text, R.id.teacher_text, R.id.sort_text})
    List<TextView> textViewList;
    @BindViews({R.id.subject_image, R.id.teacher_image, R.id.sort_image})
    List<ImageView> imageViewList;

    /**
     * SORTS and ORDERS are parallel arrays: a sort tag at position p sends ORDERS[p]. For example,
     * position 1 "价格从低到高" sends "ASCENDING". order stays empty until a sort tag is picked.
     */
    private static final String[] SORTS = {"最新", "价格从低到高", "价格从高到低"}, ORDERS = {"NEW", "ASCENDING", "DESCENDING"};
    private List<EntityCourse> courseList = new ArrayList<>();
    private ArrayAdapter<EntityCourse> adapter;
    private List<EntityPublic> subjectList = new ArrayList<>(), teacherList = new ArrayList<>();
    /**
     * page is the last requested page, counted from 1. totalPageSize is copied from each
     * successful response and starts at 1, so a load-more before any response reports no more
     * pages. subjectId and teacherId start at 0, which is also the value the "全部" tag sets.
     */
    private int page = 1, totalPageSize = 1, subjectId, teacherId;
    private String keyword = "", order = "";

    @Override
    protected int initContentView() {
        return R.layout.fragment_course;
    }

    @Override
    protected void initComponent() {
        // The adapter wraps courseList itself, so changing that list and calling
        // notifyDataSetChanged is enough to redraw the rows.
        adapter = new ArrayAdapter<EntityCourse>(getActivity(), R.layout.item_course, courseList) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A recycled row is reused as is and only its texts are overwritten below.
                if (convertView == null) {
                    convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_course, parent, false);
                }
                EntityCourse course = getItem(position);
                ((TextView) convertView.findViewById(R.id.course_name)).setText(course.getName());
                StringBuilder teachers = new StringBuilder();
                // Teacher names are each followed by a space and then the price. For example,
                // teachers A and B with price 99 give "A B ￥99".
                for (EntityPublic teacher : course.getTeacherList()) {
                    teachers.append(teacher.getName()).append(" ");
                }
                ((TextView) convertView.findViewById(R.id.course_info)).setText(teachers + "￥" + course.getCurrentPrice());
                return convertView;
            }
        };
        courseListView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        getCourseList();
    }

    @Override
    protected void addListener() {
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        // Row clicks are delivered to onItemClick below, which opens the tapped course.
        courseListView.setOnItemClickListener(this);
    }

    /**
     * 课程列表,page为1时替换,否则追加
     */
    private void getCourseList() {
        // All five parameters are sent on every request, including an empty order or keyword.
        Map<String, String> params = new HashMap<>();
        params.put("subjectId", String.valueOf(subjectId));
        params.put("teacherId", String.valueOf(teacherId));
        params.put("order", order);
        params.put("courseName", keyword);
        params.put("page.currentPage", String.valueOf(page));
        OkHttpUtils.get().params(params).url(Address.COURSE_LIST).build().execute(new PublicEntityCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                stopLoad();
                // Rolling page back means the next load-more asks for the same page again. For
                // example, load-more moves 2 to 3, the request fails, page returns to 2, and the
                // next pull requests 3 again. Page 1 is never lowered.
                if (page > 1) {
                    page--; //失败的页下次上拉再请求
                }
                IToast.show(getActivity(), "加载失败");
            }

            @Override
            public void onResponse(PublicEntity response, int id) {
                // Spinners are stopped first so they end on both the failure-flag path and the
                // success path.
                stopLoad();
                if (!response.isSuccess()) {
                    IToast.show(getActivity(), response.getMessage());
                    return;
                }
                EntityPublic entity = response.getEntity();
                totalPageSize = entity.getTotalPageSize();
                // Only a page-1 response clears the list and reloads the subject and teacher
                // options; later pages append.
                if (page == 1) {
                    courseList.clear();
                    subjectList = entity.getSubjectList();
                    teacherList = entity.getTeacherList();
                }
                courseList.addAll(entity.getCourseList());
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void stopLoad() {
        // Checked for null because a network callback can run when the bound layout field is null.
        if (swipeToLoadLayout != null) {
            swipeToLoadLayout.setRefreshing(false);
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        getCourseList();
    }

    @Override
    public void onLoadMore() {
        // With 3 pages, page 3 stops here, while page 2 moves on to request page 3.
        if (page >= totalPageSize) {
            stopLoad();
            IToast.show(getActivity(), "没有更多了");
            return;
        }
        page++;
        getCourseList();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        super.onItemClick(parent, view, position, id);
        Bundle bundle = new Bundle();
        // The list position indexes courseList directly, and the id goes to the details screen
        // under "courseId".
        bundle.putInt("courseId", courseList.get(position).getId());
        openActivity(CourseDetails96kActivity.class, bundle);
    }

    @OnClick(R.id.course_search)
    public void search() {
        final EditText editText = new EditText(getActivity());
        // The dialog is prefilled with the current keyword. Cancel leaves it unchanged, while
        // confirming with blank text clears it.
        editText.setText(keyword);
        new AlertDialog.Builder(getActivity()).setTitle("搜索课程").setView(editText)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        keyword = editText.getText().toString().trim();
                        // A search restarts from page 1 and keeps the current subject, teacher and
                        // sort filters.
                        onRefresh();
                    }
                }).show();
    }

    @OnClick({R.id.subject_layout, R.id.teacher_layout, R.id.sort_layout})
    public void onClick(View view) {
        // Any view other than the subject or teacher layout maps to index 2, the sort header.
        final int index = view.getId() == R.id.subject_layout ? 0 : view.getId() == R.id.teacher_layout ? 1 : 2;
        // Only the chosen header is highlighted with an up arrow; the other two reset to the
        // default color and a down arrow.
        for (int i = 0; i < 3; i++) {
            textViewList.get(i).setTextColor(getResources().getColor(i == index ? R.color.color_main : R.color.color_67));
            imageViewList.get(i).setImageResource(i == index ? R.drawable.drop_up : R.drawable.drop_down);
        }
        final List<String> names = new ArrayList<>();
        // For the sort header this still points at subjectList, but it is not read on that path.
        final List<EntityPublic> items = index == 0 ? subjectList : teacherList;
        if (index == 2) {
            for (String sort : SORTS) {
                names.add(sort);
            }
        } else {
            // "全部" takes position 0, which shifts the real items by one, so tag position p maps to
            // items.get(p - 1).
            names.add("全部");
            for (EntityPublic item : items) {
                names.add(item.getName());
            }
        }
        tagFlowLayout.setAdapter(new TagAdapter<String>(names) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.item_course_tag, parent, false);
                tv.setText(s);
                return tv;
            }
        });
        tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // For example, the teacher tag at position 2 gives teacherList.get(1).getId(), and
                // position 0 gives 0. Sort tags leave id at 0 and use position with ORDERS
                // instead.
                int id = index == 2 || position == 0 ? 0 : items.get(position - 1).getId();
                if (index == 0) {
                    subjectId = id;
                } else if (index == 1) {
                    teacherId = id;
                } else {
                    order = ORDERS[position];
                }
                textViewList.get(index).setText(names.get(position));
                // The panel is hidden before the refresh, which reloads from page 1 with the new
                // filter.
                tagFlowLayout.setVisibility(View.GONE);
                onRefresh();
                return true;
            }
        });
        tagFlowLayout.setVisibility(View.VISIBLE);
    }
}
