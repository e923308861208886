/*
 * Reads the teacherId extra, defaulting to 0, and POSTs it to the teacher details endpoint. On
 * success it fills in the name and career text; otherwise it shows the server message or a generic
 * failure toast.
 */
package com.talrivel.hnje;

import android.widget.TextView;

import com.talrivel.base.BaseActivity;
import com.talrivel.entity.PublicEntity;
import com.talrivel.entity.PublicEntityCallback;
import com.talrivel.utils.Address;
import com.talrivel.utils.IToast;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 讲师详情: 姓名和介绍 (extra teacherId)
 */
public class TeacherDeatailsActivity extends BaseActivity {

    private TextView nameText;
    private TextView careerText;

    @Override
    protected int initContentView() {
        return R.layout.activity_teacher_details;
    }

    @Override
    protected void initComponent() {
        // The views are found here so they are ready when the network callback from initData fills
        // them.
        nameText = findViewById(R.id.teacher_details_name);
        careerText = findViewById(R.id.teacher_details_career);
    }

    @Override
    protected void initData() {
        Map<String, String> params = new HashMap<>();
        // Without the extra, "0" is sent as the teacherId.
        params.put("teacherId", String.valueOf(getIntent().getIntExtra("teacherId", 0)));
        OkHttpUtils.post().params(params).url(Address.TEACHER_DETAILS).build().execute(new PublicEntityCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                IToast.show(TeacherDeatailsActivity.this, "加载失败");
            }

            @Override
            public void onResponse(PublicEntity response, int i) {
                // On failure the two text views keep their layout defaults.
                if (response.isSuccess()) {
                    nameText.setText(response.getEntity().getName());
                    careerText.setText(response.getEntity().getCareer());
                } else {
                    IToast.show(TeacherDeatailsActivity.this, response.getMessage());
                }
            }
        });
    }

    @Override
    protected void addListener() {
    }
}
