/*
 * Paper-assembly screen built from activity_assembly_exam. Its click handler either closes the
 * screen or opens BeginExamPaperActivity to start answering.
 */
package com.talrivel.exam;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.talrivel.base.BaseActivity;
import com.talrivel.hnje.R;

/**
 * @说明:组卷考试
 */
public class AssemblyExamActivity extends BaseActivity {

    RadioGroup radioGroup;
    TextView cancel;
    TextView startAnswer;
    CheckBox cb1;
    CheckBox cb2;
    CheckBox cb3;

    @Override
    protected int initContentView() {
        return R.layout.activity_assembly_exam;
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
            case R.id.cancel:
                finish();
                break;
            case R.id.start_answer:
                // This screen stays on the back stack, so leaving the exam returns here.
                startActivity(new Intent(this, BeginExamPaperActivity.class));
                break;
            // Any other view id is ignored.
            default:
                break;
        }
    }
}
