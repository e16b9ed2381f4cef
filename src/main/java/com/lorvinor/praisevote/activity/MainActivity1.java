/*
 * Hosts a JavaScript-enabled WebView that opens a login page and keeps http and https navigation
 * inside the view. Any other link scheme is not followed; instead the view steps back if it has
 * history and then reloads. The back key first walks the WebView history. With no history left,
 * back presses use a two-step exit: the first press shows a toast and sets isExit, and mHandler
 * clears the flag 2 seconds later. A second press inside that window closes the app through
 * AppManager.
 */
package com.lorvinor.praisevote.activity;

import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import butterknife.BindView;

import com.lorvinor.praisevote.R;
import com.lorvinor.praisevote.base.BaseActivity;
import com.lorvinor.praisevote.common.AppManager;

public class MainActivity1 extends BaseActivity {

    @BindView(R.id.webView)
    WebView webView;
    /**
     * True only between a first back press and mHandler's delayed message, which resets it.
     */
    boolean isExit;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_main1;
    }

    @Override
    protected String setBarTitle() {
        return null;
    }

    @Override
    public void initCreat() {
        initWebView();
    }

    private void initWebView() {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl("https://app.example/login/logins");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // True tells the WebView not to handle the URL itself. Only the http and https
                // branch sets it to false.
                boolean over = true;
                // 是否为 http/https 链接
                if (url.startsWith("http:") || url.startsWith("https:")) {
                    over = false;
                    view.loadUrl(url);
                } else {
                    // For other schemes, go back if possible and then reload, so the page stays on
                    // web content.
                    if (webView.canGoBack()) {
                        webView.goBack();
                    }
                    // 重新加载当前页面
                    webView.reload();
                }
                return over;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view,
                                                    WebResourceRequest request) {
                // The request-based overload forwards to the string overload, so both versions
                // follow the same scheme rule.
                return shouldOverrideUrlLoading(view, request.getUrl().toString());
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView.canGoBack()) {
                webView.goBack();
                return true;
            } else {
                exit();
            }
        }
        // Non-back keys, and back presses that reach exit(), are reported as not consumed.
        return false;
    }

    public void exit() {
        if (!isExit) {
            isExit = true;
            Toast.makeText(getApplicationContext(), getString(R.string.exit), Toast.LENGTH_SHORT).show();
            // Message 0 arrives after 2000 ms and re-arms the first-press state. A second press
            // before then exits the app.
            mHandler.sendEmptyMessageDelayed(0, 2000); // 如果2秒钟内没有按下返回键，则启动定时器取消掉刚才执行的任务
        } else {
            AppManager.getAppManager().AppExit(ct);
        }
    }

    /**
     * Any message it receives clears isExit. exit() is the only sender.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            isExit = false;
        }
    };
}
