/*
 * Shows one course's name, prices, teacher names and HTML introduction, taken from the
 * EntityPublic passed in the arguments under "entity". The user can expand or collapse the
 * introduction and can buy the course. initComponent must run before initData, because it sets
 * course, which initData reads. buyCourse sends the stored userId and the course id to the order
 * endpoint, or opens login when the stored userId is 0.
 */
package com.talrivel.fragment;

import android.graphics.Paint;
import android.view.View;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrivel.base.BaseFragment;
import com.talrivel.entity.EntityCourse;
import com.talrivel.entity.EntityPublic;
import com.talrivel.entity.PublicEntity;
import com.talrivel.entity.PublicEntityCallback;
import com.talrivel.hnje.LoginActivity;
import com.talrivel.hnje.R;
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

/**
 * @说明:课程介绍 名称、价格、讲师、课程简介
 */
public class CourseIntroduceFragment extends BaseFragment {

    /**
     * These views are read in initComponent and initData and must be assigned before those methods
     * run.
     */
    TextView courseName;
    TextView course_price;
    TextView course_price_two;
    Button buyBtn;
    ImageView freeImage;
    ImageView pullDownImage;
    LinearLayout webViewLayout;
    WebView courseWebView;
    NoScrollListView teacherListView;
    private EntityCourse course;

    @Override
    protected int initContentView() {
        return R.layout.fragment_course_introduce;
    }

    @Override
    protected void initComponent() {
        // The arguments must hold a serializable EntityPublic under "entity"; only its nested
        // course is kept.
        course = ((EntityPublic) getArguments().getSerializable("entity")).getCourse();
        List<String> teachers = new ArrayList<>();
        for (EntityPublic teacher : course.getTeacherList()) {
            teachers.add(teacher.getName());
        }
        // One plain text row is shown per teacher name, in the course's teacher order.
        teacherListView.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, teachers));
    }

    @Override
    protected void initData() {
        courseName.setText(course.getName());
        course_price.setText("￥" + course.getCurrentPrice());
        // The source price is drawn with a strike-through under the current price.
        course_price_two.setText("￥" + course.getSourcePrice());
        course_price_two.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // 免费课程显示免费标识, 不显示购买
        boolean free = course.getCurrentPrice() == 0;
        freeImage.setVisibility(free ? View.VISIBLE : View.GONE);
        buyBtn.setVisibility(free ? View.GONE : View.VISIBLE);
        // The HTML content is loaded with no base URL as UTF-8 text.
        courseWebView.loadDataWithBaseURL(null, course.getContext(), "text/html", "utf-8", null);
    }

    @Override
    protected void addListener() {
    }

    /**
     * 下拉图片: 展开或收起课程简介
     */
    public void showOrHideWebView() {
        // Any state other than VISIBLE, including INVISIBLE, counts as hidden, so the next tap
        // shows the layout.
        boolean show = webViewLayout.getVisibility() != View.VISIBLE;
        webViewLayout.setVisibility(show ? View.VISIBLE : View.GONE);
        pullDownImage.setImageResource(show ? R.drawable.drop_up : R.drawable.drop_down);
    }

    /**
     * 购买: 未登录先登录, 否则下单(待支付)
     */
    public void buyCourse() {
        // A stored userId of 0, which is also the default when none is stored, sends the user to
        // login first. LoginActivity stores user.getId() under this key.
        int userId = (int) SharedPreferencesUtils.getParam(getActivity(), "userId", 0);
        if (userId == 0) {
            openActivity(LoginActivity.class, null);
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("userId", String.valueOf(userId));
        params.put("courseId", String.valueOf(course.getId()));
        OkHttpUtils.post().params(params).url(Address.CREATE_ORDER).build().execute(new PublicEntityCallback() {
            @Override
            public void onResponse(PublicEntity entity, int id) {
                // The server's message is shown whether or not the order succeeded. A network
                // error shows nothing.
                IToast.show(getActivity(), entity.getMessage());
            }

            @Override
            public void onError(Call call, Exception e, int id) {
            }
        });
    }
}
