/*
 * Plays a live replay page inside the activity. initData reads the "wacthBackUrl" extra and loads
 * it into an AgentWeb view that fills contener and shows its default progress indicator. The web
 * view's lifecycle follows the activity's pause, resume and destroy, and the back layout closes
 * the screen.
 */
package com.talrivel.live.details;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.just.agentweb.AgentWeb;
import com.talrivel.base.BaseActivity;
import com.talrivel.hnje.R;

public class JLLiveLookBackActivity extends BaseActivity {

    @BindView(R.id.back_layout)
    LinearLayout backLayout;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.contener)
    LinearLayout contener;

    /**
     * Created in initData. The lifecycle overrides below dereference it, so they depend on
     * initData having run.
     */
    AgentWeb agentWeb;

    @Override
    protected void initComponent() {
        titleText.setText("直播回看");

    }

    @Override
    protected void initData() {
        // getExtras() must be non-null. If the key is absent, the URL passed to go is null.
        String wacthBackUrl = getIntent().getExtras().getString("wacthBackUrl");
        // The web view is added to contener with MATCH_PARENT in both directions, so it takes the
        // whole container.
        agentWeb = AgentWeb.with(JLLiveLookBackActivity.this)
                .setAgentWebParent(contener, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .createAgentWeb()
                .ready()
                .go(wacthBackUrl);

    }

    @Override
    protected void addListener() {

    }

    // The replay page pauses with the screen, resumes with it, and is released when it is gone.
    @Override
    protected void onPause() {
        agentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        agentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        agentWeb.getWebLifeCycle().onDestroy();
        super.onDestroy();
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_jllive_look_back;
    }

    @OnClick(R.id.back_layout)
    public void onViewClicked() {
        finish();
    }
}
