/*
 * Shows the dialog_share layout with a cancel button and a system share button; the share button
 * builds a plain-text send intent with the course name as subject and the name plus a course link
 * as text, opens the system chooser and closes the dialog. shareInfo must have set the course
 * before that button is pressed.
 */
package com.talrivel.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.talrivel.entity.EntityCourse;
import com.talrivel.hnje.R;

/**
 * 分享对话框：点击“分享”后通过系统分享面板分享课程名称和链接
 */
public class ShareDialog extends Dialog {

    private EntityCourse course;

    public ShareDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share);
        findViewById(R.id.share_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.share_system).setOnClickListener(v -> {
            // With course id 1 the link is HOST + "/course/1".
            String link = Address.HOST + "/course/" + course.getId();
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, course.getName());
            intent.putExtra(Intent.EXTRA_TEXT, course.getName() + " " + link);
            getContext().startActivity(Intent.createChooser(intent, "分享到"));
            dismiss();
        });
    }

    /**
     * 设置分享内容（目前只有课程分享）
     *
     * @param isCourse 课程
     * @param isLive   直播
     * @param isNews   资讯
     */
    public void shareInfo(EntityCourse course, boolean isCourse, boolean isLive, boolean isNews) {
        this.course = course;
    }
}
