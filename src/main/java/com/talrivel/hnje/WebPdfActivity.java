/*
 * Loads the "pdfUrl" extra in a WebView under the "pdfTitle" heading. Both the system back key and
 * the pdf_back button end through onBackPressed.
 */
package com.talrivel.hnje;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.talrivel.base.BaseActivity;

/**
 * @说明:PDF课时 在WebView中显示pdfUrl, 返回时以RESULT_OK结束, 课程页据此上报阅读时长
 */
public class WebPdfActivity extends BaseActivity {

    private WebView webView;

    @Override
    protected int initContentView() {
        return R.layout.activity_web_pdf;
    }

    @Override
    protected void initComponent() {
        webView = findViewById(R.id.pdf_web_view);
        ((TextView) findViewById(R.id.pdf_title)).setText(getIntent().getStringExtra("pdfTitle"));
    }

    @Override
    protected void initData() {
        // Setting a WebViewClient keeps navigation inside this WebView instead of handing links to
        // a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("pdfUrl"));
    }

    @Override
    protected void addListener() {
        findViewById(R.id.pdf_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Because pdf_back also calls onBackPressed, the caller receives RESULT_OK from either way
        // of leaving.
        setResult(RESULT_OK);
        finish();
    }
}
