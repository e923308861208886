/*
 * Exam-paper screen opened from AssemblyExamActivity. It only supplies activity_begin_exam_paper
 * to BaseActivity, and its setup hooks have empty bodies, so the layout shows as defined in its
 * XML.
 */
package com.talrivel.exam;

import android.support.v4.view.ViewPager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrivel.base.BaseActivity;
import com.talrivel.hnje.R;

/**
 * @说明:开始考试
 */
public class BeginExamPaperActivity extends BaseActivity {

    /**
     * Same view fields as BeginExamActivity, except nullText and nullLayout.
     */
    ViewPager viewPager;
    GridView gridViewOne;
    GridView gridViewTwo;
    LinearLayout gridViewLayout;
    ImageView sideMenu;
    LinearLayout leftLayout;
    TextView title;
    TextView examType;
    TextView currentNumber;
    TextView allNumber;
    TextView timeText;
    LinearLayout timeLayout;
    TextView typeNumber;
    TextView typeAllnumber;
    TextView bracketText;

    @Override
    protected int initContentView() {
        return R.layout.activity_begin_exam_paper;
    }

    @Override
    protected void initComponent() {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void addListener() {
    }
}
