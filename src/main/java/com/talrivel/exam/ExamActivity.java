/*
 * Question-bank home screen built from activity_exam. In onViewClicked, left_layout opens or
 * closes the drawer at the start edge, and assessment_layout opens AbilityAssessActivity.
 */
package com.talrivel.exam;

import android.content.Intent;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.talrivel.base.BaseActivity;
import com.talrivel.hnje.R;

/**
 * @说明:题库首页
 */
public class ExamActivity extends BaseActivity {

    ImageView sideMenu;
    ListView classification;
    ImageView setImage;
    LinearLayout assessment;
    LinearLayout record;
    LinearLayout leftLayout;
    LinearLayout rightLayout;
    TextView shequ_text;
    LinearLayout school_layout;
    TextView school_text;
    TextView leftText;
    LinearLayout errorLayout;
    LinearLayout collectionLayout;
    TextView lastTimeText;
    LinearLayout head_exal;
    DrawerLayout exam_DrawerLayout;

    @Override
    protected int initContentView() {
        return R.layout.activity_exam;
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

    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Toggles rather than only opening, so the same button closes an open drawer.
            // GravityCompat.START follows layout direction, so the drawer comes from the right
            // edge in right-to-left locales.
            case R.id.left_layout:
                //侧滑菜单开关
                if (exam_DrawerLayout.isDrawerOpen(GravityCompat.START)) {
                    exam_DrawerLayout.closeDrawer(GravityCompat.START);
                } else {
                    exam_DrawerLayout.openDrawer(GravityCompat.START);
                }
                break;
            case R.id.assessment_layout:
                // Opens the assessment screen on top, leaving this screen beneath it.
                startActivity(new Intent(this, AbilityAssessActivity.class));
                break;
            // Any other view id is ignored.
            default:
                break;
        }
    }
}
