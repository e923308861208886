/*
 * Lets the signed-in user view and complete a profile form (name, gender, phone, email, two-level
 * department, post and signature) and save it to the server. initData reads the stored userId and
 * starts two independent requests: one fills the form and seeds the selected ids, the other loads
 * every department and keeps those with parentGroupId 0 as the first level. The second level is
 * filtered out of that same list each time its label is clicked, and the post list is fetched
 * again on each click and shown in a bottom dialog. Saving checks the fields in a fixed order,
 * stops at the first failure with a toast, then posts the form with oneGroupId, twoGroupId, roleId
 * and genderId.
 */
package com.talrivel.hnje;

import android.app.Dialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrivel.adapter.PerfectDepartmentAdapter;
import com.talrivel.adapter.PerfectPostAdapter;
import com.talrivel.base.BaseActivity;
import com.talrivel.entity.EntityPublic;
import com.talrivel.entity.PublicEntity;
import com.talrivel.entity.PublicEntityCallback;
import com.talrivel.entity.PublicListEntity;
import com.talrivel.entity.PublicListEntityCallback;
import com.talrivel.utils.Address;
import com.talrivel.utils.IToast;
import com.talrivel.utils.SharedPreferencesUtils;
import com.talrivel.utils.ValidateUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class PerfectInfoActivity extends BaseActivity {

    @BindView(R.id.perfect_name_edit)
    EditText mPerfectNameEdit;
    @BindView(R.id.perfect_gender_tv)
    TextView mPerfectGenderTv;
    @BindView(R.id.perfect_phone_edit)
    EditText mPerfectPhoneEdit;
    @BindView(R.id.perfect_phone_tv)
    TextView mPerfectPhoneTv;
    @BindView(R.id.perfect_email_edit)
    EditText mPerfectEmailEdit;
    @BindView(R.id.perfect_email_tv)
    TextView mPerfectEmailTv;
    @BindView(R.id.perfect_post_tv)
    TextView mPerfectPostTv;
    @BindView(R.id.perfect_autograph_edit)
    EditText mPerfectAutographEdit;
    @BindView(R.id.perfect_department_one_tv)
    TextView mPerfectDepartmentOneTv;
    @BindView(R.id.perfect_department_one_img)
    ImageView mPerfectDepartmentOneImg;
    @BindView(R.id.perfect_department_one_rlv)
    RecyclerView mPerfectDepartmentOneRlv;
    @BindView(R.id.perfect_department_two_tv)
    TextView mPerfectDepartmentTwoTv;
    @BindView(R.id.perfect_department_two_img)
    ImageView mPerfectDepartmentTwoImg;
    @BindView(R.id.perfect_department_two_rlv)
    RecyclerView mPerfectDepartmentTwoRlv;
    @BindView(R.id.perfect_department_lin)
    LinearLayout mPerfectDepartmentLin;
    @BindView(R.id.title_text)
    TextView titleText;

    /**
     * Holds whichever bottom dialog (gender or post) was built last; the item listeners inside
     * each dialog dismiss it through this field.
     */
    private Dialog dialog;
    private List<EntityPublic> oneLevelList = new ArrayList<>();//一级部门集合
    private List<EntityPublic> twoLevelList = new ArrayList<>();//二级部门集合
    /**
     * The whole department response, both levels together; it is the source for the first-level
     * list and for every second-level filter, and stays null until the department request
     * succeeds.
     */
    private List<EntityPublic> mLetterList;
    /**
     * The post list from the latest post request; the dialog adapter and its item listener both
     * index into it by the same position.
     */
    private List<EntityPublic> mList;
    private PerfectDepartmentAdapter oneDepartmentAdapter, twoDepartmentAdapter;
    private PerfectPostAdapter mInfoAdapter;
    /**
     * Read from shared preferences in initData, with -1 when nothing was stored, and sent as the
     * user id in both the profile request and the save request.
     */
    private int userId;
    private EntityPublic userExpandDto;
    /**
     * Set only while saving, from the gender label text: 0 for "男", 1 for "女".
     */
    private int genderId;
    /**
     * Ids sent on save. They start at 0, are replaced by the profile response and then by the
     * user's picks; oneGroupId 0 means no first-level department is chosen, which blocks the
     * second-level picker.
     */
    private int oneGroupId, twoGroupId, roleId;

    @Override
    protected int initContentView() {
        return R.layout.activity_perfect_info;
    }

    @Override
    protected void initComponent() {
        titleText.setText("完善资料");
        //一级部门
        mPerfectDepartmentOneRlv.setLayoutManager(new LinearLayoutManager(this));
        oneDepartmentAdapter = new PerfectDepartmentAdapter(this);
        mPerfectDepartmentOneRlv.setAdapter(oneDepartmentAdapter);
        oneDepartmentAdapter.setOnItemListener(position -> {
            // The second-level label and id go back to "请选择" and 0 when no first-level
            // department was chosen yet or a different one is picked, so neither the screen nor the
            // saved profile holds a child of another parent. Picking the same parent again keeps
            // the second level.
            if (oneGroupId == 0 || oneGroupId != oneLevelList.get(position).getGroupId()) {
                mPerfectDepartmentTwoTv.setText("请选择");
                twoGroupId = 0;
            }
            // This runs after the reset check, because that check has to compare the old id with
            // the new one before the old id is overwritten.
            oneGroupId = oneLevelList.get(position).getGroupId();
            mPerfectDepartmentOneTv.setText(oneLevelList.get(position).getGroupName());
            // Closes the open dropdown once an item is picked.
            setRlvShow();
        });
        //二级部门
        mPerfectDepartmentTwoRlv.setLayoutManager(new LinearLayoutManager(this));
        twoDepartmentAdapter = new PerfectDepartmentAdapter(this);
        mPerfectDepartmentTwoRlv.setAdapter(twoDepartmentAdapter);
        // twoLevelList is rebuilt and handed to this adapter on each second-level click, so the
        // position here always indexes the list that is on screen.
        twoDepartmentAdapter.setOnItemListener(position -> {
            twoGroupId = twoLevelList.get(position).getGroupId();
            mPerfectDepartmentTwoTv.setText(twoLevelList.get(position).getGroupName());
            setRlvShow();
        });
    }

    @Override
    protected void initData() {
        userId = (Integer) SharedPreferencesUtils.getParam(this, "userId", -1);
        // The two requests run in parallel and may finish in either order. Neither needs the
        // other, because the department labels are filled from the names in the profile response,
        // not from the department list.
        getUserMessage();
        getDepartmentList();
    }

    @Override
    protected void addListener() {

    }

    /**
     * 获取用户信息
     */
    private void getUserMessage() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", String.valueOf(userId));
        OkHttpUtils
                .post()
                .params(map)
                .url(Address.MY_MESSAGE)
                .build()
                .execute(new PublicEntityCallback() {
                    @Override
                    public void onResponse(PublicEntity publicEntity, int id) {
                        try {
                            if (publicEntity.isSuccess()) {
                                // The ids are copied into fields so that a save without touching
                                // the pickers sends the stored department and post unchanged.
                                userExpandDto = publicEntity.getEntity().getUserExpandDto();
                                oneGroupId = userExpandDto.getParentGroupId();
                                twoGroupId = userExpandDto.getGroupId();
                                roleId = userExpandDto.getRoleId();
                                //昵称
                                mPerfectNameEdit.setText(userExpandDto.getNickname());
                                //性别
                                if (userExpandDto.getGender() == 0) {
                                    mPerfectGenderTv.setText("男");
                                } else {
                                    mPerfectGenderTv.setText("女");
                                }
                                //手机号
                                if (TextUtils.isEmpty(userExpandDto.getMobile())) {
                                    mPerfectPhoneEdit.setVisibility(View.VISIBLE);
                                    mPerfectPhoneTv.setVisibility(View.GONE);
                                } else {
                                    mPerfectPhoneEdit.setVisibility(View.GONE);
                                    mPerfectPhoneTv.setVisibility(View.VISIBLE);
                                }
                                mPerfectPhoneEdit.setText(userExpandDto.getMobile());
                                mPerfectPhoneTv.setText(userExpandDto.getMobile());
                                //邮箱
                                if (TextUtils.isEmpty(userExpandDto.getEmail())) {
                                    mPerfectEmailEdit.setVisibility(View.VISIBLE);
                                    mPerfectEmailTv.setVisibility(View.GONE);
                                } else {
                                    mPerfectEmailEdit.setVisibility(View.GONE);
                                    mPerfectEmailTv.setVisibility(View.VISIBLE);
                                }
                                mPerfectEmailEdit.setText(userExpandDto.getEmail());
                                mPerfectEmailTv.setText(userExpandDto.getEmail());
                                //个性签名
                                mPerfectAutographEdit.setText(userExpandDto.getUserInfo());
                                //职位
                                if (!TextUtils.isEmpty(userExpandDto.getRoleName()) && userExpandDto.getRoleId() > 0) {
                                    mPerfectPostTv.setText(userExpandDto.getRoleName());
                                }
                                //二级部门
                                if (userExpandDto.getParentGroupId() > 0 && userExpandDto.getGroupId() > 0 && !TextUtils.isEmpty(userExpandDto.getGroupName())) {
                                    mPerfectDepartmentTwoTv.setText(userExpandDto.getGroupName());
                                }
                                //一级部门
                                if (userExpandDto.getParentGroupId() > 0 && !TextUtils.isEmpty(userExpandDto.getParentGroupName())) {
                                    mPerfectDepartmentOneTv.setText(userExpandDto.getParentGroupName());
                                }
                            } else {
                                // When the request fails, the server's message is shown and the
                                // form stays as laid out.
                                IToast.show(PerfectInfoActivity.this, publicEntity.getMessage());
                            }
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }
                });
    }

    /**
     * 获取部门列表
     */
    private void getDepartmentList() {
        OkHttpUtils
                .get()
                .url(Address.PERFECT_DEPARTMENT)
                .build()
                .execute(new PublicListEntityCallback() {
                    @Override
                    public void onResponse(PublicListEntity publicListEntity, int id) {
                        try {
                            // An empty or failed response leaves the first-level list empty and
                            // mLetterList null.
                            if (publicListEntity.isSuccess() && publicListEntity.getEntity().size() > 0) {
                                mLetterList = publicListEntity.getEntity();
                                int listSize = mLetterList.size();
                                for (int i = 0; i < listSize; i++) {
                                    // Entries with parent id 0 are top-level; every other entry is
                                    // kept only in mLetterList and picked out later by parent id.
                                    if (mLetterList.get(i).getParentGroupId() == 0) {//等于0是一级部门
                                        oneLevelList.add(mLetterList.get(i));
                                    }
                                }
                                oneDepartmentAdapter.setList(oneLevelList);
                            }
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }
                });
    }

    /**
     * 获取职务列表
     */
    private void getPostList() {
        OkHttpUtils
                .get()
                .url(Address.PERFECT_POST)
                .build()
                .execute(new PublicListEntityCallback() {
                    @Override
                    public void onResponse(PublicListEntity publicListEntity, int id) {
                        try {
                            // The dialog opens only after a successful response, so a click whose
                            // request fails shows nothing.
                            if (publicListEntity.isSuccess()) {
                                mList = publicListEntity.getEntity();
                                showPostDialog();
                            }
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }
                });
    }

    /**
     * 所有部门设置隐藏
     */
    private void setRlvShow() {
        // Collapses both dropdowns and their container and resets both arrows. It closes a list
        // that is already open, and it is also called before opening a list so that only one list
        // is open at a time.
        mPerfectDepartmentLin.setVisibility(View.GONE);
        mPerfectDepartmentOneRlv.setVisibility(View.INVISIBLE);
        mPerfectDepartmentTwoRlv.setVisibility(View.INVISIBLE);
        mPerfectDepartmentOneImg.setBackgroundResource(R.drawable.drop_down);
        mPerfectDepartmentTwoImg.setBackgroundResource(R.drawable.drop_down);
    }

    @OnClick({R.id.back_layout, R.id.perfect_gender_tv, R.id.perfect_post_tv, R.id.perfect_save,
            R.id.perfect_department_one_tv, R.id.perfect_department_two_tv})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.back_layout:
                finish();
                break;
            case R.id.perfect_gender_tv:
                showGenderDialog();
                break;
            case R.id.perfect_post_tv:
                getPostList();
                break;
            case R.id.perfect_department_one_tv://一级部门
                // Clicking the label of an open list closes it; otherwise the other list is closed
                // first and this one is opened with an up arrow.
                if (mPerfectDepartmentOneRlv.getVisibility() == View.VISIBLE) {
                    setRlvShow();
                } else {
                    setRlvShow();
                    mPerfectDepartmentLin.setVisibility(View.VISIBLE);
                    mPerfectDepartmentOneRlv.setVisibility(View.VISIBLE);
                    mPerfectDepartmentOneImg.setBackgroundResource(R.drawable.drop_up);
                }
                break;
            case R.id.perfect_department_two_tv://二级部门
                // The second level depends on a chosen first level, so nothing opens while
                // oneGroupId is 0.
                if (oneGroupId == 0) {
                    IToast.show(this, "请选择一级部门");
                    return;
                }
                // Rebuilt on every click so it matches the current oneGroupId; for example, with
                // oneGroupId 5, only entries whose parentGroupId is 5 are kept.
                twoLevelList.clear();
                // If the department list has not loaded, the no-children toast is skipped and the
                // dropdown opens with an empty list.
                if (mLetterList != null) {
                    for (int i = 0; i < mLetterList.size(); i++) {
                        if (mLetterList.get(i).getParentGroupId() == oneGroupId) {
                            twoLevelList.add(mLetterList.get(i));
                        }
                    }

                    if (twoLevelList.size() == 0) {
                        IToast.show(this, "该部门下暂无子部门");
                        return;
                    }
                }
                twoDepartmentAdapter.setList(twoLevelList);
                if (mPerfectDepartmentTwoRlv.getVisibility() == View.VISIBLE) {
                    setRlvShow();
                } else {
                    setRlvShow();
                    mPerfectDepartmentLin.setVisibility(View.VISIBLE);
                    mPerfectDepartmentTwoRlv.setVisibility(View.VISIBLE);
                    mPerfectDepartmentTwoImg.setBackgroundResource(R.drawable.drop_up);
                }
                break;
            case R.id.perfect_save:
                // Checks run in order (name, gender, phone, email, department, post, signature),
                // and the first failure shows its toast and returns without saving.
                String name = mPerfectNameEdit.getText().toString().trim();
                String phone = mPerfectPhoneEdit.getText().toString().trim();
                String email = mPerfectEmailEdit.getText().toString().trim();
                String post = mPerfectPostTv.getText().toString().trim();
                String autograph = mPerfectAutographEdit.getText().toString().trim();
                // Not trimmed, so it is compared exactly with the placeholder "男/女" and the two
                // choices.
                String gender = mPerfectGenderTv.getText().toString();
                if (TextUtils.isEmpty(name)) {
                    IToast.show(this, "请输入真实姓名");
                    return;
                }
                if (gender.equals("男/女")) {
                    IToast.show(this, "请选择性别");
                    return;
                }
                // Maps the label to the numeric id sent to the server; the placeholder was already
                // rejected above.
                if (gender.equals("男")) {
                    genderId = 0;
                } else if (gender.equals("女")) {
                    genderId = 1;
                }
                if (TextUtils.isEmpty(phone)) {
                    IToast.show(this, "请输入手机号");
                    return;
                }
                // The number must be non-empty and also pass ValidateUtil.isMobile, whether it
                // came from the stored profile or was typed in.
                if (!ValidateUtil.isMobile(phone)) {
                    IToast.show(this, "请输入正确的手机号");
                    return;
                }
                if (TextUtils.isEmpty(email)) {
                    IToast.show(this, "请输入邮箱");
                    return;
                }
                if (!ValidateUtil.isEmail(email)) {
                    IToast.show(this, "请输入正确的邮箱");
                    return;
                }
                //***************************部门
                if (mPerfectDepartmentOneTv.getText().toString().equals("请选择")) {
                    IToast.show(this, "请选择您的部门信息");
                    return;
                }
                //***************************职务
                if (post.equals("请选择")) {
                    IToast.show(this, "请选择您的职务信息");
                    return;
                }
                if (TextUtils.isEmpty(autograph)) {
                    IToast.show(this, "请输入个性签名");
                    return;
                }
                // genderId and the selected ids are read from fields, so only the text values are
                // passed as arguments.
                submitUserInfo(name, phone, email, autograph);
                break;
        }
    }

    /**
     * 提交用户信息修改
     */
    private void submitUserInfo(String name, String phone, String email, String autograph) {
        Map<String, String> map = new HashMap<>();
        // The same name is sent as both nickname and realname.
        map.put("user.id", String.valueOf(userId));
        map.put("user.nickname", name);
        map.put("user.realname", name);
        map.put("user.gender", String.valueOf(genderId));
        map.put("user.mobile", phone);
        map.put("user.email", email);
        // Sends the ids held at this moment: the profile values or the latest picks, with
        // twoGroupId reset to 0 after a change of first level.
        map.put("user.parentGroupId", String.valueOf(oneGroupId));
        map.put("user.groupId", String.valueOf(twoGroupId));
        map.put("user.roleId", String.valueOf(roleId));
        map.put("user.userInfo", autograph);
        OkHttpUtils
                .post()
                .params(map)
                .url(Address.UPDATE_MYMESSAGE)
                .build()
                .execute(new PublicEntityCallback() {
                    @Override
                    public void onResponse(PublicEntity publicEntity, int id) {
                        try {
                            // The server message is shown in both outcomes, but the screen closes
                            // only on success.
                            IToast.show(PerfectInfoActivity.this, publicEntity.getMessage());
                            if (publicEntity.isSuccess()) {
                                finish();
                            }
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A transport error only shows a toast and leaves the form open for
                        // another try.
                        IToast.show(PerfectInfoActivity.this, "保存失败");
                    }
                });
    }

    //弹出性别选择框
    private void showGenderDialog() {
        //初始化dialog
        dialog = new Dialog(this, R.style.BottomDialog);
        // Inflated without a parent; setContentView must come first, because the view has no
        // layout params until it is attached to the dialog's window.
        View contentView = LayoutInflater.from(this).inflate(R.layout.layout_dialog_gender, null);
        dialog.setContentView(contentView);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        // Stretches the sheet to the full screen width.
        layoutParams.width = this.getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        // Anchors the dialog to the bottom edge with the slide animation of the BottomDialog
        // style.
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        dialog.show();
        TextView menView = contentView.findViewById(R.id.dialog_men);
        TextView womenView = contentView.findViewById(R.id.dialog_women);
        // Each choice only writes the label; genderId is derived from that label at save time.
        menView.setOnClickListener(v -> {
            mPerfectGenderTv.setText("男");
            dialog.dismiss();
        });
        womenView.setOnClickListener(v -> {
            mPerfectGenderTv.setText("女");
            dialog.dismiss();
        });
    }

    //职务选择Dialog
    private void showPostDialog() {
        //初始化dialog
        dialog = new Dialog(this, R.style.BottomDialog);
        // Built the same way as the gender sheet, so the same attach-then-resize order applies.
        View contentView = LayoutInflater.from(this).inflate(R.layout.layout_dialog_post, null);
        dialog.setContentView(contentView);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = this.getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        dialog.show();
        RecyclerView rlv = contentView.findViewById(R.id.dialog_rlv);
        rlv.setLayoutManager(new LinearLayoutManager(this));
        // A new adapter is created for each dialog and given the latest mList.
        mInfoAdapter = new PerfectPostAdapter(this);
        rlv.setAdapter(mInfoAdapter);
        mInfoAdapter.setList(mList);
        // The position indexes mList, the same list given to the adapter, so the label and roleId
        // always come from the same entry.
        mInfoAdapter.setOnItemListener(position -> {
            mPerfectPostTv.setText(mList.get(position).getRoleName());
            // roleId is updated together with the label so that the post check and the saved id
            // stay consistent.
            roleId = mList.get(position).getRoleId();
            dialog.dismiss();
        });
    }
}
