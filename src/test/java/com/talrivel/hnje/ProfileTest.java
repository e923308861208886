/*
 * Robolectric tests for the profile screens. Each test saves a userId in SharedPreferences before
 * creating the activity, which then loads that user's profile from TestBackend. User 1 is a
 * complete profile and user 2 lacks a phone number. Tests wait for loaded data, tap views, and
 * read toasts, dialogs and RecyclerView rows to check the prefilled values, the validation order,
 * the department rules and results returned from other screens.
 */
package com.talrivel.hnje;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.talrivel.TestBackend;
import com.talrivel.utils.SharedPreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @Before
    public void setUp() {
        TestBackend.reset();
    }

    private static <T extends Activity> T open(Class<T> type, int userId) {
        // Written before setup so the activity reads this user while creating.
        SharedPreferencesUtils.setParam(RuntimeEnvironment.getApplication(), "userId", userId);
        return Robolectric.buildActivity(type).setup().get();
    }

    private static PerfectInfoActivity perfect(int userId) {
        PerfectInfoActivity a = open(PerfectInfoActivity.class, userId);
        // Ready only when the first-level departments and the user's name have both loaded.
        TestBackend.await(() -> a.mPerfectDepartmentOneRlv.getAdapter().getItemCount() > 0
                && a.mPerfectNameEdit.length() > 0);
        return a;
    }

    /** Clicks through the debounced binding, then lets it re-enable clicks. */
    private static String click(View v) {
        // Clearing first means the returned text comes only from this click, and is null when the
        // click shows no toast.
        ShadowToast.reset();
        v.performClick();
        shadowOf(getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    private static void pick(RecyclerView rlv, int position) {
        // Idling lets the RecyclerView lay out its rows. Otherwise
        // findViewHolderForAdapterPosition returns null.
        shadowOf(getMainLooper()).idle();
        rlv.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static String text(TextView v) {
        return v.getText().toString();
    }

    @Test
    public void perfectInfoFillsPicksAndSaves() {
        PerfectInfoActivity a = perfect(1);
        assertEquals("李明", text(a.mPerfectNameEdit));
        assertEquals("男", text(a.mPerfectGenderTv));
        // User 1 already has a phone, so it is shown as plain text and the phone edit field is
        // hidden.
        assertEquals(View.GONE, a.mPerfectPhoneEdit.getVisibility());
        assertEquals("13800138000", text(a.mPerfectPhoneTv));
        assertEquals(View.VISIBLE, a.mPerfectEmailTv.getVisibility());
        assertEquals("技术部", text(a.mPerfectDepartmentOneTv));
        assertEquals("开发组", text(a.mPerfectDepartmentTwoTv));
        assertEquals("工程师", text(a.mPerfectPostTv));

        click(a.mPerfectGenderTv);
        Dialog gender = ShadowDialog.getLatestDialog();
        // Choosing an option sets the label and closes the dialog.
        gender.findViewById(R.id.dialog_women).performClick();
        assertEquals("女", text(a.mPerfectGenderTv));
        assertFalse(gender.isShowing());

        click(a.mPerfectPostTv);
        // The post dialog opens only after its options load, so the test waits until the latest
        // dialog is no longer the gender one.
        TestBackend.await(() -> ShadowDialog.getLatestDialog() != gender);
        // Position 1 of the post options is 经理.
        pick(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_rlv), 1);
        assertEquals("经理", text(a.mPerfectPostTv));
        click(a.mPerfectDepartmentOneTv);
        pick(a.mPerfectDepartmentOneRlv, 2); // 行政部: its label and id drop 开发组

        // A successful save finishes the activity and shows 修改成功. Reopening for the same user
        // proves the values were stored.
        click(a.findViewById(R.id.perfect_save));
        TestBackend.await(a::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        PerfectInfoActivity again = perfect(1);
        assertEquals("女", text(again.mPerfectGenderTv));
        assertEquals("经理", text(again.mPerfectPostTv));
        assertEquals("行政部", text(again.mPerfectDepartmentOneTv));
        // The saved first-level department 行政部 has no sub-departments, so the second level reads
        // 请选择.
        assertEquals("请选择", text(again.mPerfectDepartmentTwoTv));
    }

    @Test
    public void perfectInfoChecksInOrder() {
        PerfectInfoActivity a = perfect(2);
        // User 2 has no phone, so the phone edit field is shown.
        assertEquals(View.VISIBLE, a.mPerfectPhoneEdit.getVisibility());
        View save = a.findViewById(R.id.perfect_save);
        // A single space counts as an empty name.
        a.mPerfectNameEdit.setText(" ");
        assertEquals("请输入真实姓名", click(save));
        a.mPerfectNameEdit.setText("王小");
        // The 男/女 placeholder counts as no gender chosen.
        a.mPerfectGenderTv.setText("男/女");
        assertEquals("请选择性别", click(save));
        a.mPerfectGenderTv.setText("女");
        assertEquals("请输入手机号", click(save));
        a.mPerfectPhoneEdit.setText("12800138000");
        // 12800138000 is rejected while 13900139000 passes, so the number format is checked as
        // well as its length.
        assertEquals("请输入正确的手机号", click(save));
        a.mPerfectPhoneEdit.setText("13900139000");
        a.mPerfectEmailEdit.setText("");
        assertEquals("请输入邮箱", click(save));
        a.mPerfectEmailEdit.setText("wang@example");
        // An address whose domain has no dot is rejected.
        assertEquals("请输入正确的邮箱", click(save));
        a.mPerfectEmailEdit.setText("wang@example.com");
        assertEquals("请选择您的部门信息", click(save));
        a.mPerfectDepartmentOneTv.setText("市场部");
        assertEquals("请选择您的职务信息", click(save));
        a.mPerfectPostTv.setText("经理");
        // Signature is the last check, so every field before it now passes and the activity stays
        // open.
        assertEquals("请输入个性签名", click(save));
        assertFalse(a.isFinishing());
    }

    @Test
    public void departmentRules() {
        PerfectInfoActivity a = perfect(2);
        // The second level cannot open before a first level is chosen. It shows a toast and its
        // list stays invisible.
        assertEquals("请选择一级部门", click(a.mPerfectDepartmentTwoTv));
        assertEquals(View.INVISIBLE, a.mPerfectDepartmentTwoRlv.getVisibility());

        click(a.mPerfectDepartmentOneTv);
        assertEquals(View.VISIBLE, a.mPerfectDepartmentLin.getVisibility());
        // Tapping the first level toggles the department panel, which holds three entries.
        assertEquals(3, a.mPerfectDepartmentOneRlv.getAdapter().getItemCount());
        click(a.mPerfectDepartmentOneTv);
        assertEquals(View.GONE, a.mPerfectDepartmentLin.getVisibility());

        click(a.mPerfectDepartmentOneTv);
        // Position 2 is 行政部. Picking it closes the panel, and its second level then reports that
        // it has no sub-departments.
        pick(a.mPerfectDepartmentOneRlv, 2);
        assertEquals("行政部", text(a.mPerfectDepartmentOneTv));
        assertEquals(View.GONE, a.mPerfectDepartmentLin.getVisibility());
        assertEquals("该部门下暂无子部门", click(a.mPerfectDepartmentTwoTv));

        click(a.mPerfectDepartmentOneTv);
        pick(a.mPerfectDepartmentOneRlv, 0);
        click(a.mPerfectDepartmentTwoTv);
        assertEquals(View.VISIBLE, a.mPerfectDepartmentTwoRlv.getVisibility());
        // Position 0 has two sub-departments, and position 1 among them is 测试组.
        assertEquals(2, a.mPerfectDepartmentTwoRlv.getAdapter().getItemCount());
        pick(a.mPerfectDepartmentTwoRlv, 1);
        assertEquals("测试组", text(a.mPerfectDepartmentTwoTv));

        click(a.mPerfectDepartmentOneTv);
        pick(a.mPerfectDepartmentOneRlv, 0);
        // Picking the same first-level department again keeps the second-level choice. Picking
        // another one resets it to 请选择.
        assertEquals("测试组", text(a.mPerfectDepartmentTwoTv));
        click(a.mPerfectDepartmentOneTv);
        pick(a.mPerfectDepartmentOneRlv, 1);
        assertEquals("请选择", text(a.mPerfectDepartmentTwoTv));
    }

    @Test
    public void personalInformationShowsEditsAndPicksHead() {
        PersonalInformationActivity a = open(PersonalInformationActivity.class, 1);
        // The nickname is the last field checked to be loaded.
        TestBackend.await(() -> a.userNickname.length() > 0);
        assertEquals("李明", text(a.userName));
        assertEquals("男", text(a.userSex));
        assertEquals("学无止境", text(a.userQianMing));
        assertEquals("13800138000", text(a.bindingPhoneText));
        assertEquals("liming@example.com", text(a.bindingEmailText));

        Intent edit = null;
        // Every row opens PerfectInfoActivity, and the intent from the last row is kept for the
        // edit below.
        for (View row : new View[]{a.nickNameLayout, a.nameLayout, a.sexLayout, a.jianjieLayout,
                a.bindingPhoneLayout, a.bindingEmailLayout}) {
            click(row);
            edit = shadowOf(a).getNextStartedActivity();
            assertEquals(PerfectInfoActivity.class.getName(), edit.getComponent().getClassName());
        }
        PerfectInfoActivity p = Robolectric.buildActivity(PerfectInfoActivity.class, edit).setup().get();
        TestBackend.await(() -> p.mPerfectNameEdit.length() > 0);
        p.mPerfectNameEdit.setText("李小明");
        click(p.findViewById(R.id.perfect_save));
        TestBackend.await(p::isFinishing);
        // The result is delivered as RESULT_CANCELED, and the screen still reloads and shows the
        // new name.
        shadowOf(a).receiveResult(edit, Activity.RESULT_CANCELED, null);
        TestBackend.await(() -> text(a.userNickname).equals("李小明"));
        assertEquals("李小明", text(a.userName));

        click(a.changePassword);
        click(a.removeBindingLayout);
        // Neither row starts an activity.
        assertNull(shadowOf(a).getNextStartedActivity());

        click(a.userHeadImage);
        Intent pickImage = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pickImage.getAction());
        // The head image opens the system picker for external images.
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pickImage.getData());
        Uri image = Uri.parse("content://media/external/images/media/7");
        // The chosen content uri must return image bytes for the activity to decode.
        shadowOf(a.getContentResolver()).registerInputStream(image, new ByteArrayInputStream(PNG));
        shadowOf(a).receiveResult(pickImage, Activity.RESULT_OK, new Intent().setData(image));
        assertEquals(1, ((BitmapDrawable) a.userHeadImage.getDrawable()).getBitmap().getWidth()); // the picked 1x1 PNG

        click(a.backLayout);
        assertTrue(a.isFinishing());
    }

    @Test
    public void personalAcountShowsAndCloses() {
        PersonalAcountActivity a = open(PersonalAcountActivity.class, 1);
        // Only the title and the swipe target are checked, and back_layout finishes the activity.
        assertEquals("我的账户", text(a.titleText));
        assertTrue(a.swipeTarget.isShown());
        click(a.backLayout);
        assertTrue(a.isFinishing());
    }

    // a 1x1 PNG
    private static final byte[] PNG = android.util.Base64.decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==", 0);
}
