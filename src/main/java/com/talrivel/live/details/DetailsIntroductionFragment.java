/*
 * Shows a live course's name, price, HTML description and teachers, and offers either buying the
 * course or entering its live room. courseId comes from the "publicEntity" argument, and every
 * onResume refetches LIVE_INFO with the current userId, so returning from the order screen
 * refreshes the purchase state. Each successful reply posts a BuyEvent carrying the purchase flag,
 * which DetailsDirectoryFragment uses to gate its lesson taps, and switches which of the two
 * buttons is visible. Entering the room reads the live list of the argument entity, not the
 * refetched one.
 */
package com.talrivel.live.details;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.gensee.common.ServiceType;
import com.gensee.entity.InitParam;
import com.gensee.fastsdk.GenseeLive;
import com.gensee.fastsdk.core.GSFastConfig;
import com.talrivel.base.BaseFragment;
import com.talrivel.entity.EntityLive;
import com.talrivel.entity.LiveEntity;
import com.talrivel.entity.PublicLiveEntityCallback;
import com.talrivel.hnje.ConfirmOrderLiveActivity;
import com.talrivel.hnje.R;
import com.talrivel.hnje.TeacherDeatailsActivity;
import com.talrivel.live.adapter.LiveTeacherAdapter;
import com.talrivel.utils.Address;
import com.talrivel.utils.IToast;
import com.talrivel.utils.SharedPreferencesUtils;
import com.talrivel.utils.ValidateUtil;
import com.talrivel.widget.NoScrollListView;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * @Package : com.talrivel.live.details
 * @Description : 直播详情介绍
 */

public class DetailsIntroductionFragment extends BaseFragment {

    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.immediately)
    LinearLayout immediately;
    @BindView(R.id.get_into)
    LinearLayout getInto;
    @BindView(R.id.teacher_listview)
    NoScrollListView teacherListview;
    @BindView(R.id.course_web_view)
    WebView courseWebView;
    /**
     * Stays 0 when there is no argument entity, and onResume then skips the request.
     */
    private int courseId;
    private int userId;
    private LiveEntity publicEntity;
    private List<EntityLive> teacherList;

    @Override
    protected void initComponent() {
        publicEntity = (LiveEntity) getArguments().getSerializable("publicEntity");
        if (publicEntity != null) {
            courseId = publicEntity.getEntity().getId();
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read on each resume; -1 is sent when no user is stored.
        userId = (int) SharedPreferencesUtils.getParam(getActivity(), "userId", -1);
        if (courseId != 0) {
            getLiveInfo();
        }
    }

    private void getLiveInfo() {
        Map<String, String> params = new HashMap<>();
        params.put("courseId", String.valueOf(courseId));
        params.put("userId", String.valueOf(userId));
        OkHttpUtils.post().params(params).url(Address.LIVE_INFO).build().execute(new PublicLiveEntityCallback() {
            @Override
            public void onResponse(LiveEntity response, int i) {
                if (!TextUtils.isEmpty(response.toString())) {
                    try {
                        // An unsuccessful reply is ignored without a toast; only transport errors
                        // reach onError.
                        if (response.isSuccess()) {
                            EntityLive entity = response.getEntity();

                            name.setText(entity.getName());
                            price.setText("￥" + entity.getCurrentPrice());
                            boolean isOk = entity.isIsOk();
                            // The event is posted before the views change, so the directory tab
                            // gets the flag even if a later step throws into the empty catch.
                            EventBus.getDefault().post(new BuyEvent(isOk));
                            // Exactly one of the two buttons shows: enter when the course is
                            // bought, buy otherwise.
                            if (isOk) {
                                getInto.setVisibility(View.VISIBLE);
                                immediately.setVisibility(View.GONE);
                            } else {
                                getInto.setVisibility(View.GONE);
                                immediately.setVisibility(View.VISIBLE);
                            }

                            courseWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                            courseWebView.getSettings().setLoadWithOverviewMode(true);
                            courseWebView.setWebViewClient(new WebViewClient() {
                                @Override
                                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                                    // Returning true keeps taps on links inside the description
                                    // from loading anything.
                                    return true;
                                }

                            });
                            // The HTML body is loaded as UTF-8 with a null base URL and a null
                            // history URL.
                            courseWebView.loadDataWithBaseURL(null, entity.getContext(), "text/html", "utf-8", null);

                            // Kept in a field for onItemClick, which maps a tapped row back to a
                            // teacher id.
                            teacherList = entity.getTeacherList();
                            if (teacherList != null && teacherList.size() > 0) {
                                LiveTeacherAdapter liveTeacherAdapter = new LiveTeacherAdapter(getActivity(), teacherList);
                                teacherListview.setAdapter(liveTeacherAdapter);
                            }
                        }
                    } catch (Exception e) {

                    }
                }

            }

            @Override
            public void onError(Call call, Exception e, int i) {
                IToast.show("加载失败");
            }
        });

    }

    @Override
    protected void addListener() {
        teacherListview.setOnItemClickListener(this);
    }

    @OnClick({R.id.immediately, R.id.get_into})
    public void onViewClicked(View view) {
        int id = (int) SharedPreferencesUtils.getParam(getActivity(), "userId", -1);
        // The fallback name is "学员" followed by the user id, for example "学员-1" when no user is
        // stored, and hideStar masks it.
        String userName = ValidateUtil.hideStar((String) SharedPreferencesUtils.getParam(getActivity(), "userName", "学员" + id));
        switch (view.getId()) {
            case R.id.immediately:
                Intent intent = new Intent(getActivity(), ConfirmOrderLiveActivity.class);
                // The whole argument entity is passed on to the order screen.
                intent.putExtra("publicEntity", publicEntity);
                startActivity(intent);

                break;
            case R.id.get_into:
                EntityLive entityOne = publicEntity.getEntity();

                List<EntityLive> listOne = entityOne.getLivingList();
                if (listOne != null && listOne.size() > 0) {
                    // Only the first entry's token is used as the join password.
                    String token = listOne.get(0).getLiveToken();
                    InitParam initParam = new InitParam();
                    initParam.setDomain("webcast.example");
                    initParam.setNumber("YOUR_WEBCAST_NUMBER");
                    initParam.setLoginAccount((String) SharedPreferencesUtils.getParam(getActivity(), "liveLoginAccount", ""));
                    initParam.setLoginPwd((String) SharedPreferencesUtils.getParam(getActivity(), "liveLoginPwd", ""));
                    initParam.setNickName(userName);
                    initParam.setJoinPwd(token);
                    // As in the directory tab, only the token and nickname vary; the remaining
                    // join fields match.
                    initParam.setServiceType(ServiceType.TRAINING);
                    GenseeLive.startLive(getActivity(), new GSFastConfig(), initParam);
                } else {
                    Toast.makeText(getActivity(), "没有直播视频", Toast.LENGTH_SHORT).show();
                }

                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        super.onItemClick(parent, view, position, id);
        // The position indexes teacherList, the list handed to the teacher adapter.
        int teacherId = teacherList.get(position).getId();
        Intent intent = new Intent(getActivity(), TeacherDeatailsActivity.class);
        intent.putExtra("teacherId", teacherId);
        startActivity(intent);
    }

    @Override
    protected int initContentView() {
        return R.layout.fra_96livedetails_introduction;
    }


}
