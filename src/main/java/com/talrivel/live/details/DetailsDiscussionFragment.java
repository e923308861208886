/*
 * Lists a course's comments and lets a logged-in user post a new one. courseId comes from the host
 * activity's intent, not from fragment arguments. initData fetches page 1 of COURSE_COMMENT_LIST,
 * and each successful reply refills entityPublics and attaches a fresh adapter. Posting sends to
 * ADD_COURSE_COMMENT and, on success, reloads page 1 so the new comment shows. Users without a
 * stored userId are sent to LoginActivity instead.
 */
package com.talrivel.live.details;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrivel.base.BaseFragment;
import com.talrivel.entity.EntityPublic;
import com.talrivel.entity.PublicEntity;
import com.talrivel.entity.PublicEntityCallback;
import com.talrivel.hnje.LoginActivity;
import com.talrivel.hnje.R;
import com.talrivel.live.adapter.LiveDiscussionAdapter;
import com.talrivel.utils.Address;
import com.talrivel.utils.IToast;
import com.talrivel.utils.SharedPreferencesUtils;
import com.talrivel.widget.NoScrollListView;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class DetailsDiscussionFragment extends BaseFragment {

    @BindView(R.id.live_list)
    NoScrollListView liveList;
    @BindView(R.id.discuss_setEdit)
    EditText discussSetEdit;
    @BindView(R.id.send_message)
    TextView sendMessage;
    private int courseId;
    /**
     * Stays 0 and is sent as courseAssess.kpointId with every new comment.
     */
    private int kpointId = 0;
    private int userId;
    private List<EntityPublic> entityPublics;
    /**
     * Reset to 1 after posting and never advanced in this class, so only the first page is
     * requested.
     */
    private int page = 1;
    private LiveDiscussionAdapter adapter;

    @Override
    protected void initComponent() {
        getMessageIentent();
    }

    //获取传递过来的值
    private void getMessageIentent() {
        Intent intent = getActivity().getIntent();
        // Defaults to 0 when the extra is missing, and that 0 is then sent as the courseId.
        courseId = intent.getIntExtra("courseId", 0);
    }
    @Override
    protected void addListener() {
    }

    @Override
    protected void initData() {
        // The list must exist before the first request, because the callback clears and fills it.
        entityPublics = new ArrayList<>();
        getCourse_Comment_List(courseId, page);
    }

    /**
     * 获取评论列表数据
     */
    private void getCourse_Comment_List(int id, int page) {
        showLoading(getActivity());
        Map<String, String> params = new HashMap<>();
        params.put("courseId", String.valueOf(id));
        // The server reads the page index from the "page.currentPage" key.
        params.put("page.currentPage", String.valueOf(page));
        OkHttpUtils.post().params(params).url(Address.COURSE_COMMENT_LIST).build().execute(new PublicEntityCallback() {

            @Override
            public void onError(Call call, Exception e, int i) {
                cancelLoading();
                IToast.show(getActivity(),"加载失败");
            }

            @Override
            public void onResponse(PublicEntity response, int i) {
                if (!TextUtils.isEmpty(response.toString())) {
                    try {
                        cancelLoading();
                        String message = response.getMessage();
                        // The list is cleared on every reply, success or not, so its rows come
                        // only from the latest response.
                        if (entityPublics.size() != 0) {
                            entityPublics.clear();
                        }
                        if (response.isSuccess()) {
                            List<EntityPublic> tempList = response.getEntity().getAssessList();
                            if (tempList != null && tempList.size() > 0) {
                                for (int k = 0; k < tempList.size(); k++) {
                                    entityPublics.add(tempList.get(k));
                                }
                            }
                            // A new adapter is built on each successful load instead of reusing
                            // the previous one.
                            adapter = new LiveDiscussionAdapter(getActivity(), entityPublics);
                            liveList.setAdapter(adapter);
                        } else {
                            IToast.show(getActivity(), message);
                        }
                    } catch (Exception e) {
                        // Any exception while reading the reply, such as a missing entity, ends in
                        // the same failure toast.
                        IToast.show(getActivity(),"加载失败");
                    }
                }

            }
        });

    }

    @OnClick(R.id.send_message)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.send_message) {
            // Read on every click, so a login made after the fragment opened is picked up; -1
            // means no user is stored.
            userId = (int) SharedPreferencesUtils.getParam(getActivity(), "userId", -1);
            String content = discussSetEdit.getText().toString();
            // The field is cleared before validation, so an empty post or a redirect to login also
            // drops the typed text.
            discussSetEdit.setText("");
            if (!TextUtils.isEmpty(content)) {
                if (userId != -1) {
                    getAdd_Course_Comment(userId, courseId, kpointId, content);
                }else {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), LoginActivity.class);
                    getActivity().startActivity(intent);

                }

            } else {
                IToast.show(getActivity(), "请输入内容");
            }
        }
    }
    /**
     * 添加课程评论
     *
     * @param id
     * @param courseId
     */
    private void getAdd_Course_Comment(int id, int courseId, int kpointId, String conText) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", String.valueOf(id));
        // Comment fields are nested under "courseAssess.", while the user id is sent at top level.
        params.put("courseAssess.courseId", String.valueOf(courseId));
        params.put("courseAssess.kpointId", String.valueOf(kpointId));
        params.put("courseAssess.content", conText);
        showLoading(getActivity());
        OkHttpUtils.post().params(params).url(Address.ADD_COURSE_COMMENT).build().execute(new PublicEntityCallback() {

            @Override
            public void onError(Call call, Exception e, int i) {
                cancelLoading();
                IToast.show("评论发表失败");
            }

            @Override
            public void onResponse(PublicEntity response, int i) {
                if (!TextUtils.isEmpty(response.toString())) {
                    try {
                        cancelLoading();
                        String message = response.getMessage();
                        if (response.isSuccess()) {
                            // The list is cleared and page reset before reloading, so the reload
                            // fetches page 1 again.
                            entityPublics.clear();
                            page = 1;
                            getCourse_Comment_List(courseId, page);
                            // The keyboard is hidden only after a successful post.
                            HideKeyboard(discussSetEdit);
                            IToast.show(getActivity(), "评论发表成功！");
                        } else {
                            IToast.show(getActivity(), message);
                        }
                    } catch (Exception e) {

                    }
                }
            }
        });

    }
    //封装隐藏软键盘
    public static void HideKeyboard(EditText v) {
        // 得到InputMethodManager的实例
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden through the given view's window token with flag 0, so no extra
        // hide conditions apply.
        if (imm.isActive()) {
            // 如果开启
            imm.hideSoftInputFromWindow(v.getApplicationWindowToken(),
                    0);// 关闭软键盘

        }
    }

    @Override
    protected int initContentView() {
        return R.layout.fra_96livedetails_discussion;
    }


}
