/*
 * Shows a web page in a WebView with a title bar, a back button and a share button, and intercepts
 * links that point at forum threads or detail pages. initView configures the WebView and wires the
 * buttons, and initData reads the URL and title from the launch extras, strips a marker suffix and
 * loads the page. When a tapped link yields an article id, the id is kept in articleId and sent to
 * IdMappingActionImpl. The answer comes back through the IdMapView callbacks showSwapMap or
 * showLoadFailMsg, which read that same field to find the mapped post and open its detail screen.
 */
package com.lenovo.club.app.page;

import android.content.DialogInterface;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;

import com.lenovo.club.app.R;
import com.lenovo.club.app.UrlPath;
import com.lenovo.club.app.common.BaseActivity;
import com.lenovo.club.app.core.idmap.impl.IdMappingActionImpl;
import com.lenovo.club.app.core.idmap.view.IdMapView;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.util.DialogHelp;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.app.util.URLWhiteListHelper;
import com.lenovo.club.app.widget.dialog.ShareDialog;
import com.lenovo.club.article.Article;
import com.lenovo.club.idmapping.IdMap;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

import java.net.URLDecoder;

public class BrowserActivity extends BaseActivity implements IdMapView {

    @BindView(R.id.btn_back)
    TextView mBtnBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_share)
    ImageView mIvShare;
    @BindView(R.id.webview)
    WebView mWebview;
    @BindView(R.id.progress)
    ProgressBar mProgress;

    private String mUrl;
    private String mTitle;
    public static final String Param_Url = "BUNDLE_PARAMS_Url";
    public static final String Param_Title = "BUNDLE_PARAMS_TITLE";
    private IdMappingActionImpl mMappingAction;
    /**
     * Holds the id from the last intercepted link. It is written before idConvert and read again
     * in showSwapMap, so a second link tapped before the first answer arrives replaces the key
     * that gets looked up.
     */
    private String articleId;

    @Override
    public void initView() {
        initWebView();
        mBtnBack.setOnClickListener(this);
        mIvShare.setOnClickListener(this);
        // This is the default title; initData replaces it when the launch extras carry a non-empty
        // title.
        mTvTitle.setText(Html.fromHtml("<b>" + "Tech World" + "<b>"));
        // Passes this activity as the IdMapView that receives the conversion result requested by
        // the WebViewClient.
        mMappingAction = new IdMappingActionImpl(this);
    }

    @SuppressWarnings("deprecation")
    private void initWebView() {
        WebSettings settings = mWebview.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setBuiltInZoomControls(true);
        settings.setDomStorageEnabled(true);// 开启 DOM storage API 功能
        settings.setDatabaseEnabled(true);//开启 database storeage API 功能
        settings.setSaveFormData(false);// 不保存表单数据
        settings.setSavePassword(false);// 不保存密码数据
        settings.setAllowFileAccess(false);// 不可以读取文件
        // LOAD_NO_CACHE makes every page load go to the network instead of the cache.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        settings.setDisplayZoomControls(false);
        // The link interception and SSL handling below apply only once this client is set.
        mWebview.setWebViewClient(mWebViewClient);
        //移除具有系统隐藏的接口
        mWebview.removeJavascriptInterface("searchBoxJavaBridge_");
        mWebview.removeJavascriptInterface("accessibility");
        mWebview.removeJavascriptInterface("accessibilityTraversal");

    }

    /**
     * Returns the article id in a thread or detail URL, or null for empty input or any other
     * prefix. For the four thread prefixes it takes the second piece of the whole URL split on
     * '-'. For example, a URL ending in "...thread-12345-1.html" whose prefix has no dash gives
     * "12345".
     */
    private String subArticleId(String article) {
        String result = null;
        if (!TextUtils.isEmpty(article)) {
            if (article.startsWith(UrlPath.CLUB_URL_THREAD_HTTP) || article.startsWith(UrlPath.CLUB_URL_THREAD_HTTPS)
                    || article.startsWith(UrlPath.CLUB_URL_COM_THREAD_HTTP) || article.startsWith(UrlPath.CLUB_URL_COM_THREAD_HTTPS)) {
                result = article.split("-")[1];
            } else if (article.startsWith(UrlPath.CLUB_URL_DETAILS_HTTP)) {
                int length = UrlPath.CLUB_URL_DETAILS_HTTP.length();
                // For detail URLs the id is exactly the 7 characters right after the prefix, or null
                // if fewer remain.
                result = article.length() >= length + 7 ? article.substring(length, length + 7) : null;
            } else if (article.startsWith(UrlPath.CLUB_URL_DETAILS_HTTPS)) {
                // The HTTPS branch follows the same 7-character rule. With a prefix length of 30,
                // a 40-character URL yields characters 30 to 36, and a 36-character URL yields
                // null.
                int length = UrlPath.CLUB_URL_DETAILS_HTTPS.length();
                result = article.length() >= length + 7 ? article.substring(length, length + 7) : null;
            }
        }
        return result;
    }

    WebViewClient mWebViewClient = new WebViewClient() {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Logger.debug("WebViewTag-->" + url);
            String subUrl;
            String decodeUrl;
            try {
                // The one-argument decode uses the platform default charset. A malformed percent
                // escape throws IllegalArgumentException, and the raw URL is used instead.
                decodeUrl = URLDecoder.decode(url);
            } catch (IllegalArgumentException e) {
                decodeUrl = url;
            }
            // The test for "url=" uses the raw URL while the split uses the decoded one, so a
            // "url%3D" that only becomes "url=" after decoding is not unwrapped.
            if (TextUtils.isEmpty(decodeUrl) || !url.contains("url=")) {
                subUrl = url;
            } else {
                String[] split = decodeUrl.split("url=");
                subUrl = (split == null || split.length <= 1) ? decodeUrl : split[1];
            }
            articleId = subArticleId(subUrl);
            if (TextUtils.isEmpty(articleId)) {
                // When there is no id, the default WebViewClient decision applies and the WebView
                // loads the link itself.
                return super.shouldOverrideUrlLoading(view, url);
            } else {
                // Returning true stops the WebView from navigating; the mapped id arrives later in
                // showSwapMap.
                mMappingAction.idConvert(articleId, 0, 1);
                return true;
            }
        }


        @Override
        public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
            // Hands the certificate error to the default WebViewClient handling.
            super.onReceivedSslError(view, handler, error);
        }
    };

    @Override
    public void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mTitle = bundle.getString(Param_Title);
            mUrl = bundle.getString(Param_Url);
            if (mUrl.endsWith("techTitleExtra")) {
                mUrl = mUrl.substring(0, mUrl.lastIndexOf("/"));
                mTitle = "";
            }
            Logger.debug("WebViewTag-->", mUrl);
        }
        if (!TextUtils.isEmpty(mTitle)) {
            mTvTitle.setText(Html.fromHtml("<b>" + mTitle + "<b>"));
        }
        // This runs even when the extras are missing, in which case mUrl is still null.
        loadUrl(mUrl);
    }

    private void loadUrl(String url) {
        // The URL goes through URLWhiteListHelper.filterFileShceme together with a warning string.
        // Whatever that returns is what both the WebView and the analytics hook receive.
        String content = URLWhiteListHelper.filterFileShceme(url, getResources().getString(R.string.error_url_warning));
        if (mWebview != null) {
            mWebview.loadUrl(content);
            JSHookAop.loadUrl(mWebview,content);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.iv_share:
                handleShare();
                break;
        }
        // Click tracking runs after the switch for every click, including a back click that has
        // already called finish.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_browser;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Shares the current mUrl, after any marker stripping, with a fixed title and a fixed
     * description text.
     */
    public void handleShare() {
        ShareDialog shareDialog = new ShareDialog(this);
        shareDialog.setCancelable(true);
        shareDialog.setCanceledOnTouchOutside(true);
        String content = "示例全球科技创新大会荣耀回归，为你带来更惊艳、更震撼的极致体验。不同于任何之前见过的设备。新兴科技将要改变你的生活让我们共同亲历未来创新－就在今天。";
        shareDialog.setShareInfo("Tech World", content, mUrl);
        shareDialog.show();
    }

    @Override
    public void showLoadFailMsg(String layerNum) {
         // Only logs the id and the error layer; the user sees nothing.
         Logger.debug(articleId + "error=" + layerNum);
    }

    @Override
    public void showSwapMap(IdMap idMap) {
        // Results can arrive while the activity is closing, and no new screen is opened in that
        // case.
        if (isFinishing()) return;
         if (idMap != null) {
            // The map is keyed by the id that was sent. If the mapped value is missing, empty or
            // not positive, the id is only logged.
            String newsId = idMap.idMap.get(articleId);
            if (!TextUtils.isEmpty(newsId) && Long.parseLong(newsId) > 0) {
                Article article = new Article();
                // The mapped value becomes the post id for the detail screen, which is opened with
                // a fixed subject text.
                article.setId(Long.parseLong(newsId));
                article.setSubject("帖子详情");
                UIHelper.showPostDetail(this, article);

            } else {
                Logger.debug(articleId + "不存在");
            }
        }
    }
}
