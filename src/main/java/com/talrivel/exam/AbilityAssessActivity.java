/*
 * Supplies activity_ability_assess as the layout for BaseActivity. It finishes when onViewClicked
 * receives the left_layout view and ignores every other view id.
 */
package com.talrivel.exam;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrivel.base.BaseActivity;
import com.talrivel.hnje.R;

/**
 * @说明:能力评估
 */
public class AbilityAssessActivity extends BaseActivity {

    ImageView sideMenu;
    LinearLayout leftLayout;
    TextView title;
    ImageView setImage;
    LinearLayout rightLayout;
    TextView leftText;
    TextView rightLayoutTv;
    TextView ranking;
    TextView totalNumber;
    TextView rightNumber;
    TextView wrongNumber;
    TextView averageScoreNumber;
    ImageView assessmentImage;
    LinearLayout recordLayout;
    LinearLayout errorLayout;
    LinearLayout collectionLayout;
    TextView assessmentText;

    @Override
    protected int initContentView() {
        return R.layout.activity_ability_assess;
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

    /**
     * Dispatches on the view id, so one handler can serve several clickable views; only
     * left_layout has an effect.
     */
    public void onViewClicked(View view) {
        if (view.getId() == R.id.left_layout) {
            finish();
        }
    }
}
