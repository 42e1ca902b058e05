/*
 * Shows a web page in a WebView under a title bar: callers launch it through Companion.start,
 * which passes the address and title as the "url" and "title" intent extras. initViewObservable
 * sets the back button and title, then initWebView configures the WebView, installs the clients
 * and loads the address, or shows a toast and finishes if the address is blank. Navigation
 * requests go through handleUrl, which keeps http and https inside the WebView and hands other
 * schemes to the system. The back key steps through the WebView history before leaving, and
 * onDestroy releases the WebView.
 */
package com.lorrarex.home.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorrarex.common.utils.ToastUtils;
import com.lorrarex.common.base.activity.BaseActivity;
import com.lorrarex.common.utils.ViewUtils;
import com.lorrarex.home.databinding.ActivityCommonWebBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class CommonWebActivity extends BaseActivity<ActivityCommonWebBinding, CommonWebViewModel> {

    public static final Companion Companion = new Companion();

    public static final class Companion {

        private Companion() {
        }

        /**
         * Either extra may be null; initViewObservable then shows an empty title and initWebView
         * treats a missing address as blank.
         */
        public final void start(Context context, String url,  String title) {
            context.startActivity(new Intent(context, CommonWebActivity.class)
                    .putExtra("url", url)
                    .putExtra("title", title)
            );
        }
    }

    @Override
    public void initData() {
        ConstraintLayout root = getBinding().getRoot();
        applySystemBarsPadding(root);
    }

    @Override
    public int getLayoutId() {
        return com.lorrarex.cartoon.R.layout.activity_common_web;
    }

    @Override
    public void initViewObservable() {
        // Adapts the one-argument Kotlin function type that ViewUtils.setOnClickThrottled takes;
        // the untyped invoke casts the clicked view and returns Unit.
        final class BackClickAction extends Lambda implements Function1 {
            public BackClickAction() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                invoke((ImageView) obj);
                return Unit.INSTANCE;
            }

            public final void invoke(ImageView it) {
                CommonWebActivity.this.finish();
            }
        }
        ViewUtils.setOnClickThrottled(getBinding().titleBar.ivBack, new BackClickAction());
        getBinding().titleBar.tvTitle.setText(getIntent().getStringExtra("title") != null
                ? getIntent().getStringExtra("title")
                : "");

        initWebView();
    }


    private void initWebView() {

        // 获取传入的链接，默认为空字符串
        final String url = getIntent().getStringExtra("url") != null
                ? getIntent().getStringExtra("url")
                : "";

        // 初始化WebView
        WebSettings webSettings = getBinding().webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // Allow content provider URLs to load.
        webSettings.setAllowContentAccess(true);
        // File URLs may load, but the two false settings below stop scripts in file pages from
        // reading other files or content from other origins.
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setDatabaseEnabled(true);
        // Pinch zoom works through the built-in controls while the on-screen zoom buttons stay
        // hidden.
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        // 设置WebViewClient
        getBinding().webView.setWebViewClient(new WebViewClient() {
            // Both overloads route to handleUrl: newer platform levels call the request-based one
            // and older ones call the string one.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String uri = request.getUrl().toString();
                return handleUrl(view, uri);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return handleUrl(view, url);
            }
        });

        // 设置WebChromeClient，用于处理进度条
        getBinding().webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                super.onProgressChanged(view, progress);
                // The dialog opened before loadUrl closes only when progress reaches 100.
                if (progress == 100) {
                    dismissDialog(); // 隐藏进度条
                }
            }
        });

        // 加载指定的链接
        if (StringsKt.isBlank(url)) {
            ToastUtils.showToast("链接为空");
            finish();
        } else {
            showDialog();
            getBinding().webView.loadUrl(url);
        }
    }

    /**
     * Handles scheme navigation: http/https are loaded inside the WebView,
     * any other scheme (e.g. mailto:, tel:) is passed to the system
     * via ACTION_VIEW, restricted to browsable handlers. Any failure to start a handler is caught and ignored
     * to avoid crashing when no handler is installed.
     */
    private boolean handleUrl(WebView view, String url) {
        // The prefix check is case-sensitive because ignoreCase is false, so a URL starting with
        // "HTTPS:" takes the system intent path below.
        if (StringsKt.startsWith(url, "http:", false) || StringsKt.startsWith(url, "https:", false)) {
            view.loadUrl(url);
            return true;
        }

        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            // With component and selector cleared, the target is chosen only by implicit
            // resolution on action, category and data.
            intent.setComponent(null);
            intent.setSelector(null);
            startActivity(intent);
        } catch (Throwable e) {
            // No app could open the link; the load is still consumed.
        }
        // Returning true in every case means the WebView never navigates on its own; http and
        // https pages load only through the loadUrl above.
        return true;
    }

    @Override
    public void onBackPressed() {
        if (getBinding().webView.canGoBack()) {
            getBinding().webView.goBack(); // 返回到上一个页面
        } else {
            super.onBackPressed(); // 退出当前activity
        }
    }

    @Override
    public void onDestroy() {
        // 释放WebView资源
        getBinding().webView.destroy();
        // The WebView is destroyed before the base class tears down the activity, so nothing may
        // use it after this point.
        super.onDestroy();
    }
}
