/*
 * Shows either an HTML string or a URL in a WebView built in code, with a title from the intent.
 * startWebActivity puts title, url and html into the intent. initView builds the WebView and adds
 * it to the layout's container. initData then loads the html if it is not empty and the url
 * otherwise. Back steps through the WebView's history before leaving the page, and onDestroy
 * detaches and destroys the WebView.
 */
package come.best.my.wawa.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import butterknife.BindView;

import come.best.my.wawa.R;
import come.best.my.wawa.common.base.BaseActivity;

/**
 * 网页 / 文档页: shows the given HTML (agreements, help texts from /api/config/agreement) or loads
 * the given url (parcel tracking), with the title in the title bar.
 */
public class Web extends BaseActivity {
    @BindView(R.id.linearLayout)
    LinearLayout mLinearLayout;
    /**
     * Created in code and owned by this activity: onDestroy removes it from mLinearLayout and
     * destroys it.
     */
    private WebView webView;

    /** Either url or html is given, the other is "". */
    public static void startWebActivity(Context context, String title, String url, String html) {
        Intent intent = new Intent(context, Web.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.putExtra("html", html);
        // A context that is not an Activity, such as the application context, has no task of its
        // own, so Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from it.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    protected boolean isNeedLogin() {
        return false;
    }

    @Override
    protected void initView(Bundle savedInstanceState, Bundle extras) {
        // mTitleBar comes from BaseActivity and is checked because it may be null.
        if (mTitleBar != null) {
            mTitleBar.setTitle(getIntent().getStringExtra("title"));
        }
        webView = new WebView(this);
        WebSettings settings = webView.getSettings();
        // JavaScript and DOM storage are turned on for both the html and the url path.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Links open inside this page rather than in a browser.
        webView.setWebViewClient(new WebViewClient());
        mLinearLayout.addView(webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void initData() {
        String html = getIntent().getStringExtra("html");
        if (!TextUtils.isEmpty(html)) {
            // With the server URL as base, relative links and images in the html resolve against
            // the server; the text is read as UTF-8, and no history URL is given.
            webView.loadDataWithBaseURL(getString(R.string.server_url), html, "text/html", "utf-8", null);
        } else {
            webView.loadUrl(getIntent().getStringExtra("url"));
        }
    }

    @Override
    public void onBackPressed() {
        // Back first goes through pages opened by links inside the WebView; the activity closes
        // only when there is no history left.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // The WebView is removed from its parent before destroy, and both happen before
            // super.onDestroy.
            mLinearLayout.removeView(webView);
            webView.destroy();
        }
        super.onDestroy();
    }
}
