/*
 * Checks that the trimmed account and password are both non-empty, then POSTs them to the login
 * endpoint while a loading indicator is shown. On success it stores userId and userName in
 * SharedPreferences and closes. Other screens read the stored userId to decide whether a user is
 * logged in.
 */
package com.talrivel.hnje;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.talrivel.base.BaseActivity;
import com.talrivel.entity.EntityPublic;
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
 * @说明:登录 账号密码校验成功后保存userId、userName并关闭
 */
public class LoginActivity extends BaseActivity {

    private EditText accountEdit;
    private EditText passwordEdit;

    @Override
    protected int initContentView() {
        return R.layout.activity_login;
    }

    @Override
    protected void initComponent() {
        accountEdit = findViewById(R.id.login_account);
        passwordEdit = findViewById(R.id.login_password);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void addListener() {
        findViewById(R.id.login_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
    }

    private void login() {
        // Both fields are trimmed, so a password of only spaces counts as empty and outer spaces
        // are never sent.
        String account = accountEdit.getText().toString().trim();
        String password = passwordEdit.getText().toString().trim();
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(password)) {
            IToast.show(this, "请输入账号和密码");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("account", account);
        params.put("password", password);
        // The indicator is shown only after validation, and each callback path cancels it.
        showLoading(this);
        OkHttpUtils.post().params(params).url(Address.LOGIN).build().execute(new PublicEntityCallback() {
            @Override
            public void onResponse(PublicEntity entity, int id) {
                cancelLoading();
                if (entity.isSuccess()) {
                    EntityPublic user = entity.getEntity();
                    // This stored id is what CourseIntroduceFragment compares with 0 before
                    // ordering.
                    SharedPreferencesUtils.setParam(LoginActivity.this, "userId", user.getId());
                    SharedPreferencesUtils.setParam(LoginActivity.this, "userName", user.getUserName());
                    // Closing returns to whichever screen opened login.
                    finish();
                } else {
                    IToast.show(LoginActivity.this, entity.getMessage());
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                cancelLoading();
                IToast.show(LoginActivity.this, "登录失败");
            }
        });
    }
}
