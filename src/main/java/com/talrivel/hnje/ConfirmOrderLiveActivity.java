/*
 * Confirms the purchase of a live course read from the "publicEntity" extra. It shows the course
 * name and price, and the pay button chains two POST requests: create the order, then pay with the
 * returned orderId. Both requests share one params map, so the pay request carries userId,
 * courseId and orderId. A network failure in either step shows the same generic toast through
 * OrderCallback.
 */
package com.talrivel.hnje;

import android.view.View;
import android.widget.TextView;

import com.talrivel.base.BaseActivity;
import com.talrivel.entity.EntityLive;
import com.talrivel.entity.LiveEntity;
import com.talrivel.entity.PublicEntity;
import com.talrivel.entity.PublicEntityCallback;
import com.talrivel.utils.Address;
import com.talrivel.utils.IToast;
import com.talrivel.utils.SharedPreferencesUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 直播课确认订单 (extra publicEntity): 下单后支付, 支付结果的提示由后台给出
 */
public class ConfirmOrderLiveActivity extends BaseActivity {

    private EntityLive course;

    @Override
    protected int initContentView() {
        return R.layout.activity_confirm_order_live;
    }

    @Override
    protected void initComponent() {
        // The extra must be a serializable LiveEntity. initData depends on the course set here.
        course = ((LiveEntity) getIntent().getSerializableExtra("publicEntity")).getEntity();
    }

    @Override
    protected void initData() {
        ((TextView) findViewById(R.id.order_name)).setText(course.getName());
        ((TextView) findViewById(R.id.order_price)).setText("￥" + course.getCurrentPrice());
    }

    @Override
    protected void addListener() {
        findViewById(R.id.order_pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createOrder();
            }
        });
    }

    private void createOrder() {
        final Map<String, String> params = new HashMap<>();
        // When no userId is stored the default -1 is sent as the text "-1".
        params.put("userId", String.valueOf(SharedPreferencesUtils.getParam(this, "userId", -1)));
        params.put("courseId", String.valueOf(course.getId()));
        OkHttpUtils.post().params(params).url(Address.CREATE_ORDER).build().execute(new OrderCallback() {
            @Override
            public void onResponse(PublicEntity response, int i) {
                // A failed order stops here, so payment is never attempted.
                if (!response.isSuccess()) {
                    IToast.show(ConfirmOrderLiveActivity.this, response.getMessage());
                    return;
                }
                // 支付交给后台, 其结果照原样提示
                params.put("orderId", String.valueOf(response.getEntity().getOrderId()));
                // The map is final so this callback can add orderId to it. The pay request
                // therefore reuses userId and courseId from the order step.
                OkHttpUtils.post().params(params).url(Address.PAY).build().execute(new OrderCallback() {
                    @Override
                    public void onResponse(PublicEntity response, int i) {
                        // The pay response message is shown as is, on success or failure.
                        IToast.show(ConfirmOrderLiveActivity.this, response.getMessage());
                    }
                });
            }
        });
    }

    /**
     * Supplies the shared network-error toast, so each request only has to implement onResponse.
     */
    private abstract class OrderCallback extends PublicEntityCallback {
        @Override
        public void onError(Call call, Exception e, int i) {
            IToast.show(ConfirmOrderLiveActivity.this, "加载失败");
        }
    }
}
