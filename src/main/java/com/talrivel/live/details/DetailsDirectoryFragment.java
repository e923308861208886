/*
 * Shows the lesson list of a live course taken from the serializable "publicEntity" argument, with
 * a progress bar of finished lessons out of the total, and routes each row tap by lesson status.
 * initComponent registers with EventBus and reads the argument, and initData fills the list and
 * its adapter. Row taps are gated by isOk, which only getBuyEvent sets, so a BuyEvent must arrive
 * on the main thread before any lesson opens. onDestroyView unregisters, so events stop reaching
 * the fragment once its view is gone.
 */
package com.talrivel.live.details;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.gensee.common.ServiceType;
import com.gensee.entity.InitParam;
import com.gensee.fastsdk.GenseeLive;
import com.gensee.fastsdk.core.GSFastConfig;
import com.talrivel.base.BaseFragment;
import com.talrivel.course.LiveBackLookActivity;
import com.talrivel.entity.EntityLive;
import com.talrivel.entity.LiveEntity;
import com.talrivel.hnje.R;
import com.talrivel.live.adapter.LiveDirectoryAdapter;
import com.talrivel.utils.IToast;
import com.talrivel.utils.SharedPreferencesUtils;
import com.talrivel.utils.ValidateUtil;
import com.talrivel.widget.NoScrollListView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DetailsDirectoryFragment extends BaseFragment {


    @BindView(R.id.progressbar_view)
    ProgressBar progressbarView;
    @BindView(R.id.one_text)
    TextView oneText;
    @BindView(R.id.two_text)
    TextView twoText;
    @BindView(R.id.list_view)
    NoScrollListView listView;
    private LiveEntity publicEntity;
    private List<EntityLive> list;
    private EntityLive entity;
    private LiveDirectoryAdapter adapter;
    /**
     * Purchase flag; it starts false, so until a BuyEvent arrives every tap shows the buy prompt.
     */
    private boolean isOk;

    @Override
    protected void initComponent() {
        // Registering here, before initData, lets a BuyEvent posted by DetailsIntroductionFragment
        // while this view lives reach getBuyEvent.
        EventBus.getDefault().register(this);
        publicEntity = (LiveEntity) getArguments().getSerializable("publicEntity");
        list = new ArrayList<>();
        entity = publicEntity.getEntity();
    }

    @Override
    protected void initData() {
        // Example: endCount 3 and lessionnum 10 show "3" and "/10", and the bar is 30% full
        // because its max is the lesson count.
        if (entity != null) {
            oneText.setText("" + entity.getEndCount());
            twoText.setText("/" + entity.getLessionnum());
            progressbarView.setMax(entity.getLessionnum());
            progressbarView.setProgress(entity.getEndCount());
        }
        // When entity is null, the list stays empty and the adapter shows no rows.
        List<EntityLive> liveList = entity == null ? null : entity.getTowList();
        if (liveList != null && liveList.size() > 0) {
            list.addAll(liveList);
        }
        adapter = new LiveDirectoryAdapter(getActivity(), list);
        listView.setAdapter(adapter);
    }

    @Override
    protected void addListener() {
        // The fragment itself is the item click listener, and onItemClick below handles the tap.
        listView.setOnItemClickListener(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getBuyEvent(BuyEvent event) {
        if (event != null) {
            isOk = event.isOk();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        int userId = (int) SharedPreferencesUtils.getParam(getActivity(), "userId", -1);
        // Falls back to "学员" when no user name is stored, then hideStar masks it before it becomes
        // the webcast nickname.
        String userName = ValidateUtil.hideStar((String) SharedPreferencesUtils.getParam(getActivity(), "userName", "学员"));
        // The purchase check comes before the list lookup, so nothing about the lesson is read for
        // an unbought course.
        if(isOk == false){
            IToast.show(getActivity(), "请购买后观看");
            return ;
        }
        // The position indexes list, the same list handed to the adapter.
        EntityLive entityOne = list.get(position);
        // 3: 回放, 1: 直播中
        if (entityOne.getLivePlayStatu() == 3) {
            // For replays, the lesson URL is passed on as "wacthBackUrl"; an empty or null URL
            // shows a toast instead of opening LiveBackLookActivity.
            String treview = entityOne.getUrl();
            if (!TextUtils.isEmpty(treview)) {
                Bundle bundle = new Bundle();
                bundle.putString("wacthBackUrl", treview);
                bundle.putString("liveName", entityOne.getTowLiveName());
                openActivity(LiveBackLookActivity.class, bundle);
            }else {
                IToast.show("回看视频码为空");
            }
        } else if (entityOne.getLivePlayStatu() == 1) {
            // Only the per-lesson token and the nickname vary. The nickname is the stored user
            // name passed through hideStar. The webcast login comes from the settings and is
            // not shipped in the app; the other join fields are fixed.
            String token = entityOne.getLiveToken();
            InitParam initParam = new InitParam();
            initParam.setDomain("webcast.example");
            initParam.setNumber("YOUR_WEBCAST_NUMBER");
            initParam.setLoginAccount((String) SharedPreferencesUtils.getParam(getActivity(), "liveLoginAccount", ""));
            initParam.setLoginPwd((String) SharedPreferencesUtils.getParam(getActivity(), "liveLoginPwd", ""));
            initParam.setNickName(userName);
            initParam.setJoinPwd(token);
            // A default GSFastConfig and the TRAINING service type are used, and
            // GenseeLive.startLive opens the live room from the host activity.
            initParam.setServiceType(ServiceType.TRAINING);
            GenseeLive.startLive(getActivity(), new GSFastConfig(), initParam);
        } else {
            // Any status other than 1 or 3 lands here.
            Toast.makeText(getActivity(), "没有直播视频", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The isRegistered check makes unregister run only when a registration is in place.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected int initContentView() {
        return R.layout.fra_96livedetails_directory;
    }


}
