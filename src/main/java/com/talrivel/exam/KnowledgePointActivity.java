/*
 * Knowledge-point practice screen built from activity_knowledge_point. back_image finishes it, and
 * both fifteen_text and order_text open BeginExamActivity.
 */
package com.talrivel.exam;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrivel.base.BaseActivity;
import com.talrivel.hnje.R;

/**
 * @说明:知识点练习
 */
public class KnowledgePointActivity extends BaseActivity {

    ExpandableListView pointListView;
    TextView fifteenText;
    TextView orderText;
    ImageView backImage;

    @Override
    protected int initContentView() {
        return R.layout.activity_knowledge_point;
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
            case R.id.back_image:
                finish();
                break;
            // The two ids share one branch, so both start the same screen and neither passes a
            // mode to BeginExamActivity.
            case R.id.fifteen_text:
            case R.id.order_text:
                startActivity(new Intent(this, BeginExamActivity.class));
                break;
            default:
                break;
        }
    }
}
