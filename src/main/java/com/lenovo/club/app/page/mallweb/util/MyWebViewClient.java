/*
 * Adapts a WebView for mall web pages: it routes each navigation by URL scheme and host to a
 * native screen, an external app, a login broadcast or the browser, and reports page lifecycle
 * events to optional listeners. onPageStarted and onPageFinished bracket each load with a paired
 * APM start and end record and notify the WebLoadSturt listener. onPageFinished also passes the
 * URL to the DetailCallback and starts two timer managers. The pageFlag field is moved along on
 * each page start. A progress dialog owned by the host Activity can be shown and closed by
 * subclasses or callers. Renderer crashes and SSL errors are handled here instead of by the
 * framework defaults.
 */
package com.lenovo.club.app.page.mallweb.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.text.TextUtils;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebBackForwardList;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.lenovo.app.apm.sdk.statistic.manager.ApmNodeManager;
import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.bean.SimpleBackPage;
import com.lenovo.club.app.core.util.SharePrefUtil;
import com.lenovo.club.app.page.article.adapter.ButtonHelper;
import com.lenovo.club.app.page.goods.GoodsUrlHelper;
import com.lenovo.club.app.page.goods.widget.DetailCallback;
import com.lenovo.club.app.page.mallweb.view.CustomProgressDialog;
import com.lenovo.club.app.pageinfo.chuda.maxtime.DownTimeWapManager;
import com.lenovo.club.app.pageinfo.chuda.time.TimeWapManager;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.shence.PropertyID;
import com.lenovo.club.app.util.DialogHelp;
import com.lenovo.club.app.util.DomainHelper;
import com.lenovo.club.app.util.LoginUtils;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.app.util.URLWhiteListHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * 增加Renderer退出的异常捕获 以免进程崩溃
 */
public class MyWebViewClient extends WebViewClient {
    /**
     * Log tag taken from the runtime class, so subclasses log under their own name.
     */
    private final String TAG = getClass().getSimpleName();
    /**
     * 商城订单列表页
     */
    public static int PAGE_ORDERlIST = 1;

    /**
     * 订单列表页再打开的html
     */
    public static int AFTER_PAGE_ORDERLIST = 2;
    /**
     * Host activity used to start intents, show dialogs, and finish when a login page has no
     * history to go back to.
     */
    private final Activity mActivity;
    /**
     * Created lazily on the first showDialog call and reused afterwards.
     */
    private CustomProgressDialog dialog;
    /** 当前页 1:订单列表页 2:订单列表页再打开的HTML*/
    private int pageFlag;
    /**
     * Optional load listener; while null, page start and finish events are not forwarded.
     */
    private WebLoadSturt sturt;
    /**
     * May be null; each use is guarded.
     */
    protected DetailCallback mDetailCallback;



    public MyWebViewClient(Activity activity, DetailCallback detailCallback) {
        super();
        mActivity = activity;
        mDetailCallback = detailCallback;
    }
    /**
     * Creates the dialog only once, as cancelable so the user can dismiss it with back. The
     * isDestroyed check keeps it from being shown over an activity whose window is gone.
     */
    protected void showDialog() {

        if(dialog==null){
            dialog = new CustomProgressDialog(mActivity, R.style.Translucent_NoTitle);
            dialog.setCancelable(true);
        }
        if(!dialog.isShowing()&&!mActivity.isDestroyed()){
            dialog.show();
        }

    }
    /**
     * Dismisses only a showing dialog of a still-alive activity; before any dialog exists this is
     * a no-op.
     */
    public void closeDialog(){
        if(dialog!=null&&dialog.isShowing()&&!mActivity.isDestroyed()){
            dialog.dismiss();
        }

    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {

        // Opens an APM node for this URL; onPageFinished closes it with matching identifiers, so
        // the two calls must keep the same arguments.
        ApmNodeManager.INSTANCE
                .recordNodeStart(1003, -999, 200, "com/lenovo/club/app/page/mallweb/util/MyWebViewClient", url, "(Landroid/webkit/WebView;Ljava/lang/String;Landroid/graphics/Bitmap;)V", this);

        super.onPageStarted(view, url, favicon);

        Logger.debug(TAG,"onPageStarted::url:"+url);
        // Moves the page state forward: a value of 1 or more becomes 2, so a page opened after the
        // order list is marked as such; 0 or a negative value becomes 0. Example: setPageFlag(1),
        // then a new load starts, and getPageFlag returns 2.
        if(pageFlag >= PAGE_ORDERlIST){
            pageFlag = AFTER_PAGE_ORDERLIST;
        }else{
            pageFlag = 0;
        }
        if(sturt!=null){
            sturt.onPageStarted(url);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        Logger.debug(TAG,"onPageFinished::url:"+url);
        // The detail callback gets the finished URL before the timer managers start.
        if (mDetailCallback != null) mDetailCallback.asyncUrl(url);

        //限时秒杀逻辑
        DownTimeWapManager.getInstance().start(view.getContext(), url, view.getTitle());

        TimeWapManager.getInstance().start(view.getContext(),url,view.getTitle());

        // A snapshot of the history, used here only to log the current index and size.
        WebBackForwardList list = view.copyBackForwardList();
        Logger.debug(TAG,";current:"+list.getCurrentIndex()+";listSize:"+list.getSize());

        // The listener is told the page finished before callJsDate asks it to call into the page
        // script.
        if (sturt != null) {
            sturt.onPageFinished();
            sturt.callJsDate();

        }

        ApmNodeManager.INSTANCE.recordNodeEnd(1003, -999, "com/lenovo/club/app/page/mallweb/util/MyWebViewClient", url, "(Landroid/webkit/WebView;Ljava/lang/String;)V", this);
    }

    /**
     * Returning true tells WebView the lost renderer was handled, so the app process is not
     * killed; the destroyed view cannot be used again afterwards.
     */
    @Override
    public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
        //webivew如果发生异常，调用WebView的destroy方法
        view.destroy();
        return true;
    }

    private void addJs(final WebView view) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                view.evaluateJavascript("javascript:$(\"#jrgwc\").unbind(\"click\");" +
                        "$('#jrgwc').click(function() {" +
                        "alert('用户未登录');" +
                        "return 0});", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {

                    }
                });
            }
        });
    }

    /**
     * Replaces any earlier listener; passing null stops page event forwarding.
     */
    public void setWebLoadSturt(WebLoadSturt sturt) {
        this.sturt = sturt;
    }

    /**
     * WebView calls this off the UI thread for every resource request, not only for navigations.
     * An add-to-cart request from a logged-out user triggers a logout and a LOGIN broadcast to the
     * app's own package, carrying the page type and the URL as source. Returning null then lets
     * WebView load the request as usual.
     */
    @Override
    public WebResourceResponse shouldInterceptRequest(final WebView view, String url) {
        Logger.debug(TAG,"shouldInterceptRequest::url=>"+url);
        //加购Url 未登录拦截
        if (!TextUtils.isEmpty(url)&& (url.contains("//mbuy.mall.example/additemtocart.jhtml")||url.contains("//mbuy1.mall-uat.example/additemtocart.jhtml"))
               && !LoginUtils.isLogined(mActivity)) {
            AppContext.getInstance().logout();
            Intent loginIntent = new Intent("com.lenovo.club.action.LOGIN");
            loginIntent.setPackage("com.lenovo.club.app");
            loginIntent.putExtra("KEY_PAGE_TYPE",PropertyID.VALUE_PAGE_TYPE.H5页面.name());
            loginIntent.putExtra("KEY_SOURCE_PAGE",url);
            LocalBroadcastManager.getInstance(AppContext.context()).sendBroadcast(loginIntent);
            return null;
        }
        return super.shouldInterceptRequest(view, url);
    }

    /**
     * 拦截各类协议及特殊页面的跳转
     *
     * @param webView webView
     * @param url     url
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        Logger.debug(TAG,"shouldOverrideUrlLoading::JavaScriptEnabled=>"+webView.getSettings().getJavaScriptEnabled()+", url=>"+url+", view.getUrl()=>"+webView.getUrl()+", view.getOriginalUrl()=>"+webView.getOriginalUrl());
        /** 不支持的file协议拦截 */
        String errorUrl = webView.getContext().getResources().getString(R.string.error_url_warning);
        // The helper returns the error string itself for a rejected file-scheme URL, so equality
        // with errorUrl means the load is blocked by returning true.
        String safetyUrl = URLWhiteListHelper.filterFileShceme(url, errorUrl);
        if (safetyUrl.equals(errorUrl)) return true;
        // Each navigation that passes the file check resets this stored flag to false.
        SharePrefUtil.saveBoolean(mActivity, "TAG_NOTICE_SERVICE_TYPE", false);
        WebBackForwardList list = webView.copyBackForwardList();

        // A goods-detail URL opens the native detail screen unless it equals the current history
        // entry, in which case it falls through to the checks below. Any exception here, for
        // example a null current item, is printed and routing continues.
        try {
            boolean needCheckUrl = GoodsUrlHelper.Companion.needCheckUrl(url);
            if (needCheckUrl) {
                if(list.getSize() > 0){
                    if (!list.getCurrentItem().getUrl().equals(url)) {
                        //打开单品也页
                        UIHelper.openGoodsDetailByUrl(mActivity,url);
                        return true;
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Cleared before routing, so links that are intercepted also reset the custom title.
        if (mDetailCallback != null) mDetailCallback.clearCustomTitle();
        // An empty URL returns false, leaving it to WebView.
        if (StringUtils.isEmpty(url)) return false;
        // Prefix checks run in order and the first match wins; each handled branch returns true so
        // WebView does not load the URL itself.
        if (url.startsWith("lenovoclub:")) {
            ButtonHelper.doJump(mActivity, webView, url, "");
            return true;
        } else if (url.startsWith("alipays:") || url.startsWith("alipay")) {
            openAliPay(webView, url);
            return true;
        }else if(url.startsWith("androidamap://")||url.startsWith("baidumap://")||url.startsWith("qqmap://")){
            openMap(webView, url);
            return true;
        }
        else if (url.startsWith("upwallet://")) {//云闪付
            openUPayPay(webView, url);
            return true;
        } else if (url.startsWith("tel:")) {
            try {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                mActivity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                DialogHelp.getMessageDialog(mActivity,
                        "未检测到电话拨号功能.").create().show();
            }
            return true;
        } else if (url.startsWith("mailto:")) {
            try {
                Uri mailboxUri = Uri.parse(url);
                Intent mailIntent = new Intent(Intent.ACTION_SENDTO, mailboxUri);
                mActivity.startActivity(mailIntent);
            } catch (Exception e) {
				DialogHelp.getMessageDialog(mActivity,
                        "未检测到相关客户端,请安装后重试.").create().show();
            }
            return true;
        } else if (url.startsWith("weixin://")) {
            try {
                Uri weixinMailUri = Uri.parse(url);
                Intent mailIntent = new Intent(Intent.ACTION_VIEW, weixinMailUri);
                mActivity.startActivity(mailIntent);
            } catch (Exception e) {
				DialogHelp.getMessageDialog(mActivity,
                        "未检测到微信客户端,请安装后重试.").create().show();
            }
            return true;
        } else if (url.contains("//reg.mall.example/auth/v1/login") ||
                url.contains("//reg.mall-uat.example/auth/v1/login")) {
            Logger.debug(TAG,"shouldOverrideUrlLoading::wap强制打开原生=>");
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                mActivity.finish();
            }

            AppContext.getInstance().logout();
            Intent loginIntent = new Intent("com.lenovo.club.action.LOGIN");
            loginIntent.setPackage("com.lenovo.club.app");
            loginIntent.putExtra("KEY_PAGE_TYPE", PropertyID.VALUE_PAGE_TYPE.H5页面.name());
            loginIntent.putExtra("KEY_SOURCE_PAGE", url);
            LocalBroadcastManager.getInstance(AppContext.context()).sendBroadcast(loginIntent);
            return true;
        }
        /* 购物车跳原生*/
        else if (
                (url.contains("//mbuy1.mall-uat.example/getcart.jhtml") ||
                        url.contains("//mbuy.mall.example/getcart.jhtml"))
        ) {
            // Cart pages open the native shopping cart screen instead.
            UIHelper.showSimpleBackWithFlag(mActivity, SimpleBackPage.SHOPCART);
            return true;
        } else if (url.contains("http") ) {

            //不在白名单中的使用浏览器打开
            if(!DomainHelper.isAllowUrlAddUA(url)){
                URLWhiteListHelper.openExternalUrlByBrowser(mActivity, url);
                return true;
            }else {
                return super.shouldOverrideUrlLoading(webView, url);
            }

        } else {
            // A URL with any other scheme is dropped: returning true stops WebView from loading it
            // and nothing else is opened.
            return true;
        }
    }

    /**
     * Asks for confirmation before passing the URL to an external app with ACTION_VIEW; if
     * launching fails, the positive button shows an install hint. Both buttons report the click to
     * the analytics tracker.
     */
    private void openAliPay(WebView webView, final String url) {
        final Context context = webView.getContext();
        DialogHelp.getConfirmDialog(context, "在\"支付宝\"中打开链接吗?", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    Uri laxinUri = Uri.parse(url);
                    Intent laxinIntent = new Intent(Intent.ACTION_VIEW, laxinUri);
                    mActivity.startActivity(laxinIntent);
                } catch (Exception e) {
                    DialogHelp.getMessageDialog(context,
                            "未检测到支付宝客户端,请安装后重试.").create().show();
                }
                SensorsDataAutoTrackHelper.trackDialog(dialog,which);
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackDialog(dialog,which);
            }
        }).create().show();
    }
    /**
     * Picks the prompt and failure text from the URL prefix. shouldOverrideUrlLoading calls this
     * only with one of the three map prefixes, so the empty-text branch is not reached from this
     * class.
     */
    private void openMap(WebView webView, final String url) {
        String msgPre="";
        final String failedMsg;
        if(url.startsWith("androidamap://")) {
            msgPre = "在\"高德地图\"中打开链接吗?";
            failedMsg = "未检测到高德地图客户端,请安装后重试.";
        }
        else if(url.startsWith("baidumap://")) {
            msgPre = "在\"百度地图\"中打开链接吗?";
            failedMsg = "未检测到百度地图客户端,请安装后重试.";
        }
        else if(url.startsWith("qqmap://")) {
            msgPre = "在\"腾讯地图\"中打开链接吗?";
            failedMsg = "未检测到腾讯地图客户端,请安装后重试.";
        }else {
            msgPre = "";
            failedMsg = "";
        }

        final Context context = webView.getContext();
        DialogHelp.getConfirmDialog(context, msgPre, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    Uri laxinUri = Uri.parse(url);
                    Intent laxinIntent = new Intent(Intent.ACTION_VIEW);
                    laxinIntent.addCategory(Intent.CATEGORY_DEFAULT);
                    laxinIntent.setData(laxinUri);
                    mActivity.startActivity(laxinIntent);
                } catch (Exception e) {
                    DialogHelp.getMessageDialog(context,
                            failedMsg).create().show();
                }
                SensorsDataAutoTrackHelper.trackDialog(dialog,which);
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackDialog(dialog,which);
            }
        }).create().show();
    }

    private void openUPayPay(WebView webView, final String url) {
        final Context context = webView.getContext();
        DialogHelp.getConfirmDialog(context, "在\"云闪付\"中打开链接吗?", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    Uri laxinUri = Uri.parse(url);
                    Intent laxinIntent = new Intent(Intent.ACTION_VIEW, laxinUri);
                    mActivity.startActivity(laxinIntent);
                } catch (Exception e) {
                    DialogHelp.getMessageDialog(context,
                            "未检测到云闪付客户端,请安装后重试.").create().show();
                }
                SensorsDataAutoTrackHelper.trackDialog(dialog,which);
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackDialog(dialog,which);
            }
        }).create().show();
    }

    /**
     * Older form of the callback, which WebView uses on older API levels; both overloads only log
     * after the default handling.
     */
    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        Logger.debug(TAG,"onReceivedError::errorCode=>"+errorCode+", description=>"+description+", failingUrl=>"+failingUrl);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        Logger.debug(TAG,"onReceivedError::errorCode=>"+error.getErrorCode()+", description=>"+error.getDescription()+", failingUrl=>"+request.getUrl());
    }

    /**
     * Logs the status code and reason of failed HTTP responses, subresources included.
     */
    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        super.onReceivedHttpError(view, request, errorResponse);
        Logger.debug(TAG,"onReceivedHttpError::errorCode=>"+errorResponse.getStatusCode()+", description=>"+errorResponse.getReasonPhrase()+", failingUrl=>"+request.getUrl());
    }

    /**
     * Cancelling the handler stops the load of the page whose certificate failed. The dialog then
     * only informs the user and offers a cancel button, with no way to proceed.
     */
    @Override
    public void onReceivedSslError(final WebView view, final SslErrorHandler handler, SslError error) {
        Logger.warn(TAG,"onReceivedSslError::SslError--> " + error.toString());
        handler.cancel();
        AlertDialog.Builder dialog = DialogHelp.getDialog(view.getContext());
        dialog.setMessage(R.string.notification_error_ssl_cert_invalid);
        dialog.setNegativeButton(R.string.tv_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int i) {
                d.dismiss();
                SensorsDataAutoTrackHelper.trackDialog(d,i);
            }
        });
        dialog.create().show();
    }

    /**
     * Page lifecycle listener: onPageStarted receives the URL on each start; when the page
     * finishes, onPageFinished is called, then callJsDate.
     */
    public interface WebLoadSturt {
        void onPageStarted(String url);

        void onPageFinished();

        void callJsDate();
    }

    public int getPageFlag() {
        return pageFlag;
    }

    /**
     * A value of 1 or more set here becomes 2 at the next page start.
     */
    public void setPageFlag(int pageFlag) {
        this.pageFlag = pageFlag;
    }
}
