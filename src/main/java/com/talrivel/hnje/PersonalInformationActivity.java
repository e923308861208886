/*
 * Shows the current user's profile, loaded by a POST that carries the stored userId, and sends
 * edits elsewhere. Tapping an editable row opens PerfectInfoActivity for a result, and coming back
 * reloads the profile. Tapping the avatar opens the gallery picker, and the picked image is
 * decoded and shown in this screen only. The two request codes let onActivityResult tell these
 * returns apart.
 */
package com.talrivel.hnje;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrivel.base.BaseActivity;
import com.talrivel.entity.EntityPublic;
import com.talrivel.entity.PublicEntity;
import com.talrivel.entity.PublicEntityCallback;
import com.talrivel.utils.Address;
import com.talrivel.utils.IToast;
import com.talrivel.utils.SharedPreferencesUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 个人信息
 */
public class PersonalInformationActivity extends BaseActivity {

    /**
     * The request codes must differ because onActivityResult branches on them.
     */
    private static final int REQUEST_INFO = 1;//完善资料
    private static final int REQUEST_HEAD = 2;//选择头像

    @BindView(R.id.personal_image)
    ImageView userHeadImage;
    @BindView(R.id.user_nickname)
    TextView userNickname;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.user_sex)
    TextView userSex;
    @BindView(R.id.user_qianMing)
    TextView userQianMing;
    @BindView(R.id.nickNameLayout)
    LinearLayout nickNameLayout;
    @BindView(R.id.name_layout)
    LinearLayout nameLayout;
    @BindView(R.id.sex_layout)
    LinearLayout sexLayout;
    @BindView(R.id.jianjie_layout)
    LinearLayout jianjieLayout;
    @BindView(R.id.back_layout)
    LinearLayout backLayout;
    @BindView(R.id.change_password)
    LinearLayout changePassword;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.remove_binding_layout)
    LinearLayout removeBindingLayout;
    @BindView(R.id.binding_phone_text)
    TextView bindingPhoneText;
    @BindView(R.id.binding_phone_layout)
    LinearLayout bindingPhoneLayout;
    @BindView(R.id.binding_email_text)
    TextView bindingEmailText;
    @BindView(R.id.binding_email_layout)
    LinearLayout bindingEmailLayout;

    @Override
    protected int initContentView() {
        return R.layout.activity_personal_information;
    }

    @Override
    protected void initComponent() {
        titleText.setText("个人信息");
    }

    @Override
    protected void initData() {
        getUserMessage();
    }

    @Override
    protected void addListener() {

    }

    /**
     * 获取用户信息
     */
    private void getUserMessage() {
        Map<String, String> map = new HashMap<>();
        // When no user is stored the default -1 is sent.
        map.put("userId", String.valueOf(SharedPreferencesUtils.getParam(this, "userId", -1)));
        OkHttpUtils
                .post()
                .params(map)
                .url(Address.MY_MESSAGE)
                .build()
                .execute(new PublicEntityCallback() {
                    @Override
                    public void onResponse(PublicEntity publicEntity, int id) {
                        // On a failure flag the message is shown and the fields keep their
                        // previous text.
                        if (!publicEntity.isSuccess()) {
                            IToast.show(PersonalInformationActivity.this, publicEntity.getMessage());
                            return;
                        }
                        // Profile fields are nested under getUserExpandDto of the response entity.
                        EntityPublic user = publicEntity.getEntity().getUserExpandDto();
                        userNickname.setText(user.getNickname());
                        userName.setText(user.getRealname());
                        // Gender 0 shows "男"; any other value shows "女".
                        userSex.setText(user.getGender() == 0 ? "男" : "女");
                        userQianMing.setText(user.getUserInfo());
                        bindingPhoneText.setText(user.getMobile());
                        bindingEmailText.setText(user.getEmail());
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }
                });
    }

    //选择头像
    @OnClick(R.id.personal_image)
    public void changeUserHead() {
        // Picks from external image storage; the chosen Uri comes back in onActivityResult under
        // REQUEST_HEAD.
        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_HEAD);
    }

    //修改密码、解除绑定没有对应的页面,不处理
    @OnClick({R.id.nickNameLayout, R.id.name_layout, R.id.sex_layout, R.id.jianjie_layout, R.id.back_layout,
            R.id.change_password, R.id.remove_binding_layout, R.id.binding_phone_layout, R.id.binding_email_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_layout:
                finish();
                break;
            case R.id.nickNameLayout:
            case R.id.name_layout:
            case R.id.sex_layout:
            case R.id.jianjie_layout:
            case R.id.binding_phone_layout:
            case R.id.binding_email_layout:
                // All six profile rows open the same PerfectInfoActivity.
                startActivityForResult(new Intent(this, PerfectInfoActivity.class), REQUEST_INFO);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The refresh ignores resultCode, so even a cancelled edit reloads the profile.
        if (requestCode == REQUEST_INFO) {
            //完善资料返回后刷新
            getUserMessage();
        } else if (requestCode == REQUEST_HEAD && resultCode == RESULT_OK && data != null) {
            try {
                // The picked image is decoded at full size from its content Uri and set only on
                // the view; nothing is saved.
                userHeadImage.setImageBitmap(BitmapFactory.decodeStream(getContentResolver().openInputStream(data.getData())));
            } catch (IOException e) {

            }
        }
    }
}
