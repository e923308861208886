/*
 * Shows one course's live details. getMessageIentent reads the stored user id and the intent's
 * course id, and initData builds three tab fragments, sizes the header and posts both ids to the
 * live-info address. A successful reply loads the header image, attaches the fragments to one
 * container and fills either a live time range or a start date and time. initData must run after
 * the ids are read, because the request sends whatever courseId and userId hold at that moment.
 * Tab clicks show one fragment and hide the other two, while setToady, setFree and setBefore
 * recolour the labels to match.
 */
package com.talrivel.live.details;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrivel.base.BaseActivity;
import com.talrivel.base.BaseFragment;
import com.talrivel.entity.EntityLive;
import com.talrivel.entity.LiveEntity;
import com.talrivel.entity.PublicLiveEntityCallback;
import com.talrivel.hnje.R;
import com.talrivel.utils.Address;
import com.talrivel.utils.DensityUtil;
import com.talrivel.utils.GlideUtil;
import com.talrivel.utils.IToast;
import com.talrivel.utils.SharedPreferencesUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class JLLiveDetailsActivity extends BaseActivity {


    @BindView(R.id.live_bg)
    ImageView liveBg;
    @BindView(R.id.back_img)
    ImageView back;
    @BindView(R.id.data_text)
    TextView dataText;
    @BindView(R.id.time_text)
    TextView timeText;
    @BindView(R.id.one_layout)
    LinearLayout oneLayout;
    @BindView(R.id.live_time)
    TextView liveTime;
    @BindView(R.id.two_layout)
    LinearLayout twoLayout;
    @BindView(R.id.today_live_tv)
    TextView todayLiveTv;
    @BindView(R.id.today_live_line)
    View todayLiveLine;
    @BindView(R.id.today_live_layout)
    LinearLayout todayLiveLayout;
    @BindView(R.id.free_live_tv)
    TextView freeLiveTv;
    @BindView(R.id.free_live_line)
    View freeLiveLine;
    @BindView(R.id.free_live_layout)
    LinearLayout freeLiveLayout;
    @BindView(R.id.before_live_tv)
    TextView beforeLiveTv;
    @BindView(R.id.before_live_line)
    View beforeLiveLine;
    @BindView(R.id.before_live_layout)
    LinearLayout beforeLiveLayout;
    @BindView(R.id.fragment_layout)
    LinearLayout fragment_layout;
    /**
     * Course id from the intent extra "courseId", 0 when the extra is missing.
     */
    private int courseId;
    /**
     * The three tab fragments are created in initData and added to fragment_layout only after a
     * successful reply; the click handler and the response callback share them.
     */
    private DetailsDirectoryFragment liveDirectoryFragment;
    private DetailsDiscussionFragment liveDiscussionFragment;
    private DetailsIntroductionFragment liveIntroductionFragment;
    /**
     * Id from SharedPreferences under "userId", -1 when nothing is stored.
     */
    private int userId;


    @Override
    protected void initComponent() {
        getMessageIentent();

    }

    /**
     * The preference value is cast to int, so the stored "userId" must be an Integer for the
     * default of -1 to be replaced.
     */
    private void getMessageIentent() {
        Intent intent = getIntent();
        userId = (int) SharedPreferencesUtils.getParam(JLLiveDetailsActivity.this, "userId", -1);
        courseId = intent.getIntExtra("courseId", 0);
    }

    @Override
    protected void initData() {
        liveIntroductionFragment = new DetailsIntroductionFragment();
        liveDirectoryFragment = new DetailsDirectoryFragment();
        liveDiscussionFragment = new DetailsDiscussionFragment();
        // The cast needs liveBg's parent to be a RelativeLayout. Only the height is changed, to
        // the value from DensityUtil; the width keeps its layout value.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) liveBg.getLayoutParams();
        layoutParams.height = (int) DensityUtil.getHomeLiveListImageHeight(this);
        liveBg.setLayoutParams(layoutParams);

        // The request goes out last, after the fragments exist, because the callback sets their
        // arguments and adds them.
        getLiveInfo(courseId,userId);

    }


    @Override
    protected int initContentView() {
        return R.layout.act_jllive_details;
    }

    @Override
    protected void addListener() {

    }

    /**
     * Each tab recolours its label first, then shows one fragment: today_live_layout shows the
     * introduction, free_live_layout the directory, before_live_layout the discussion.
     */
    @OnClick({R.id.back_img, R.id.today_live_layout, R.id.free_live_layout, R.id.before_live_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.today_live_layout:
                setToady();

                getSupportFragmentManager().beginTransaction().show(liveIntroductionFragment).hide(liveDirectoryFragment).hide(liveDiscussionFragment).commit();

                break;
            case R.id.free_live_layout:
                setFree();
                getSupportFragmentManager().beginTransaction().show(liveDirectoryFragment).hide(liveIntroductionFragment).hide(liveDiscussionFragment).commit();

                break;
            case R.id.before_live_layout:
                setBefore();
                getSupportFragmentManager().beginTransaction().show(liveDiscussionFragment).hide(liveDirectoryFragment).hide(liveIntroductionFragment).commit();


                break;
        }
    }




    /**
     * Posts courseId and userId as string form fields. A loading indicator is shown first and
     * cancelled in onError and in the success path.
     */
    private void getLiveInfo(int courseId, int userId) {

        Map<String, String> map = new HashMap<>();
        map.put("courseId", String.valueOf(courseId));
        map.put("userId", String.valueOf(userId));
        showLoading(JLLiveDetailsActivity.this);
        OkHttpUtils.post().params(map).url(Address.LIVE_INFO).build().execute(new PublicLiveEntityCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                cancelLoading();
                IToast.show(JLLiveDetailsActivity.this, "加载失败");
            }

            @Override
            public void onResponse(LiveEntity publicEntity, int id) {
                // The reply is handled only when its toString() is non-empty.
                if (!TextUtils.isEmpty(publicEntity.toString())) {
                    // Any exception thrown while handling the reply is caught and shown as the
                    // same failure toast as a network error. One example is a time string with no
                    // space, which makes index 1 of the split fail.
                    try {
                        cancelLoading();
                        String message = publicEntity.getMessage();
                        if (publicEntity.isSuccess()) {


                            // The image URL is the IMAGE_NET prefix followed by the entity's logo
                            // path.
                            GlideUtil.loadImage(JLLiveDetailsActivity.this, Address.IMAGE_NET + publicEntity.getEntity().getLogo(), liveBg);
                            // One bundle is shared by the introduction and directory fragments,
                            // and it is set before they are added.
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("publicEntity", publicEntity);
                            liveIntroductionFragment.setArguments(bundle);
                            liveDirectoryFragment.setArguments(bundle);

                            // Tabs restored with a recreated activity give way to these, so the
                            // container holds one of each.
                            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                                if (fragment instanceof BaseFragment) {
                                    getSupportFragmentManager().beginTransaction().remove(fragment).commit();
                                }
                            }
                            // The adds are three separate transactions committed in this order, so
                            // the introduction is added first.
                            getSupportFragmentManager().beginTransaction().add(R.id.fragment_layout, liveIntroductionFragment).commit();
                            getSupportFragmentManager().beginTransaction().add(R.id.fragment_layout, liveDirectoryFragment).commit();
                            getSupportFragmentManager().beginTransaction().add(R.id.fragment_layout, liveDiscussionFragment).commit();


                            // The initial state matches the first tab: the introduction is visible
                            // and the other two are hidden.
                            getSupportFragmentManager().beginTransaction().show(liveIntroductionFragment).hide(liveDirectoryFragment).hide(liveDiscussionFragment).commit();

                            List<EntityLive> livingList = publicEntity.getEntity().getLivingList();
                            // A non-empty living list switches to the time-range layout. A null or
                            // empty list falls back to the course start date and time.
                            if (livingList != null && livingList.size() > 0) {

                                twoLayout.setVisibility(View.VISIBLE);
                                oneLayout.setVisibility(View.GONE);

                                String towLiveEndTime = livingList.get(0).getTowLiveEndTime();
                                String towLiveBeginTime = livingList.get(0).getTowLiveBeginTime();
                                // Only the first living entry is used. The part after the first
                                // space is split on colons and only hours and minutes are kept, so
                                // time parts "19:30:00" and "21:00:00" produce "19:30-21:00".
                                String[] endTime = towLiveEndTime.split(" ")[1].split(":");
                                String[] beginTime = towLiveBeginTime.split(" ")[1].split(":");

                                liveTime.setText(beginTime[0] + ":" + beginTime[1] + "-" + endTime[0] + ":" + endTime[1]);


                            } else {
                                twoLayout.setVisibility(View.GONE);
                                oneLayout.setVisibility(View.VISIBLE);

                                // The date part is split on hyphens, and elements 1 and 2 are
                                // shown followed by 月 and 日. The time part after the space is
                                // shown unchanged, seconds included if present.
                                String[] beginTime = publicEntity.getEntity().getCourseBeginTime().split(" ");
                                String[] date = beginTime[0].split("-");

                                dataText.setText(date[1] + "月" + date[2] + "日");
                                timeText.setText(beginTime[1]);
                            }


                        } else {
                            // When the request is not successful, the server's message is shown as
                            // a toast.
                            IToast.show(JLLiveDetailsActivity.this, message);
                        }

                    } catch (Exception e) {
                        IToast.show(JLLiveDetailsActivity.this, "加载失败");
                    }
                }
            }
        });
    }

    /**
     * The selected tab's label gets color_33 and its underline color_main. The other two labels
     * get color_99 and their underlines white.
     */
    private void setToady() {
        todayLiveTv.setTextColor(getResources().getColor(R.color.color_33));
        freeLiveTv.setTextColor(getResources().getColor(R.color.color_99));
        beforeLiveTv.setTextColor(getResources().getColor(R.color.color_99));
        todayLiveLine.setBackgroundResource(R.color.color_main);
        freeLiveLine.setBackgroundResource(R.color.white);
        beforeLiveLine.setBackgroundResource(R.color.white);
    }

    /**
     * Same scheme as setToady, with the free tab selected.
     */
    private void setFree() {
        todayLiveTv.setTextColor(getResources().getColor(R.color.color_99));
        freeLiveTv.setTextColor(getResources().getColor(R.color.color_33));
        beforeLiveTv.setTextColor(getResources().getColor(R.color.color_99));
        todayLiveLine.setBackgroundResource(R.color.white);
        freeLiveLine.setBackgroundResource(R.color.color_main);
        beforeLiveLine.setBackgroundResource(R.color.white);

    }

    /**
     * Same scheme as setToady, with the before tab selected.
     */
    private void setBefore() {
        todayLiveTv.setTextColor(getResources().getColor(R.color.color_99));
        freeLiveTv.setTextColor(getResources().getColor(R.color.color_99));
        beforeLiveTv.setTextColor(getResources().getColor(R.color.color_33));
        todayLiveLine.setBackgroundResource(R.color.white);
        freeLiveLine.setBackgroundResource(R.color.white);
        beforeLiveLine.setBackgroundResource(R.color.color_main);
    }
}
