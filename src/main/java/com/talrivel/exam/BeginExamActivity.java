/*
 * Practice screen built from activity_begin_exam. The only behaviour in this class is showing
 * nullLayout when initData runs; the question pager and answer grids are declared as fields.
 */
package com.talrivel.exam;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrivel.base.BaseActivity;
import com.talrivel.hnje.R;

/**
 * @说明:开始练习
 */
public class BeginExamActivity extends BaseActivity {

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
    TextView nullText;
    LinearLayout nullLayout;
    TextView typeNumber;
    TextView typeAllnumber;
    TextView bracketText;

    @Override
    protected int initContentView() {
        return R.layout.activity_begin_exam;
    }

    @Override
    protected void initComponent() {
    }

    /**
     * Shows the empty-state layout unconditionally; nothing in this class loads questions or hides
     * it again.
     */
    @Override
    protected void initData() {
        //暂无试题
        nullLayout.setVisibility(View.VISIBLE);
    }

    @Override
    protected void addListener() {
    }
}
