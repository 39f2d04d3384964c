/*
 * Exposes native app actions to JavaScript running in the hosted WebView. Each
 * @JavascriptInterface method takes strings or numbers from the page, usually posts its work to
 * the activity's UI thread, and then navigates, sends a local broadcast, opens a dialog, starts a
 * payment or replies to the page. The constructor supplies the WebView, Activity, DetailCallback
 * and cashier listener, and setTouHaredFace supplies a HeadInterFace. Header, location,
 * notification and AI requests go to that HeadInterFace, often after setFuncName records, under a
 * numeric request code, which JS function should get the later result. doAppGeneralFunc is one
 * JSON entry point that switches on eventName and hands the raw JSON to private handle* methods,
 * many of which repeat the single-purpose methods above them. Direct replies reach the page by
 * loading or evaluating "javascript:func(arg)" strings on the same WebView.
 */
package com.lenovo.club.app.page.mallweb.javascript;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.util.Base64;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebBackForwardList;
import android.webkit.WebView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ishumei.smantifraud.SmAntiFraud;
import com.lenovo.club.app.AppConfig;
import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.ai.bean.LeAiDialogParams;
import com.lenovo.club.app.ai.bean.LeAiInputToolParams;
import com.lenovo.club.app.ai.bean.LeAiLabelInputParams;
import com.lenovo.club.app.ai.call.trtc.manage.TrtcAiCallManagerCenter;
import com.lenovo.club.app.ai.call.volcengine.manage.VoleManager;
import com.lenovo.club.app.bean.SimpleBackPage;
import com.lenovo.club.app.core.util.GsonTools;
import com.lenovo.club.app.core.util.SharePrefUtil;
import com.lenovo.club.app.page.MainTab;
import com.lenovo.club.app.page.article.adapter.ButtonHelper;
import com.lenovo.club.app.page.customize.CustomizeConstants;
import com.lenovo.club.app.page.customize.PrivateAParams;
import com.lenovo.club.app.page.customize.PrivateCParams;
import com.lenovo.club.app.page.customize.pagea.PrivateAActivity;
import com.lenovo.club.app.page.goods.widget.DetailCallback;
import com.lenovo.club.app.page.mall.cashier.GoCashierHelper;
import com.lenovo.club.app.page.mall.cashier.PayHelper;
import com.lenovo.club.app.page.mallweb.bean.AiCallBean;
import com.lenovo.club.app.page.mallweb.bean.AiPicCache;
import com.lenovo.club.app.page.mallweb.bean.AppAIStatusBean;
import com.lenovo.club.app.page.mallweb.bean.AppAudioBean;
import com.lenovo.club.app.page.mallweb.bean.AppCallbackFuncBean;
import com.lenovo.club.app.page.mallweb.bean.AppCheckoutBean;
import com.lenovo.club.app.page.mallweb.bean.AppForwardPageRefreshBean;
import com.lenovo.club.app.page.mallweb.bean.AppH5LongPressEditBean;
import com.lenovo.club.app.page.mallweb.bean.AppLoginBean;
import com.lenovo.club.app.page.mallweb.bean.AppMainPageTabChangeBean;
import com.lenovo.club.app.page.mallweb.bean.AppNotificationAuthBean;
import com.lenovo.club.app.page.mallweb.bean.AppOrderListBean;
import com.lenovo.club.app.page.mallweb.bean.AppOrderPayBean;
import com.lenovo.club.app.page.mallweb.bean.AppPayBean;
import com.lenovo.club.app.page.mallweb.bean.AppSaleNotificationBean;
import com.lenovo.club.app.page.mallweb.bean.AppShareBean;
import com.lenovo.club.app.page.mallweb.bean.AppShareImageBean;
import com.lenovo.club.app.page.mallweb.bean.AppTabbarBean;
import com.lenovo.club.app.page.mallweb.bean.CallLocationBean;
import com.lenovo.club.app.page.mallweb.bean.CheckoutBean;
import com.lenovo.club.app.page.mallweb.bean.CopyTextBean;
import com.lenovo.club.app.page.mallweb.bean.CustomTitleBean;
import com.lenovo.club.app.page.mallweb.bean.CustomizeBean;
import com.lenovo.club.app.page.mallweb.bean.CustomizeInfo;
import com.lenovo.club.app.page.mallweb.bean.CustomizeParams;
import com.lenovo.club.app.page.mallweb.bean.DisplayTitleBean;
import com.lenovo.club.app.page.mallweb.bean.FavoriteGoods;
import com.lenovo.club.app.page.mallweb.bean.FuncBean;
import com.lenovo.club.app.page.mallweb.bean.GoCashierBean;
import com.lenovo.club.app.page.mallweb.bean.HeadBean;
import com.lenovo.club.app.page.mallweb.bean.MapBean;
import com.lenovo.club.app.page.mallweb.bean.MapParams;
import com.lenovo.club.app.page.mallweb.bean.NativePageBean;
import com.lenovo.club.app.page.mallweb.bean.NaviInfoBean;
import com.lenovo.club.app.page.mallweb.bean.NaviTitle;
import com.lenovo.club.app.page.mallweb.bean.ScrollToIndexBean;
import com.lenovo.club.app.page.mallweb.bean.ToAppLiveBean;
import com.lenovo.club.app.page.mallweb.bean.ToAppLiveParams;
import com.lenovo.club.app.page.mallweb.bean.ToAppPKBean;
import com.lenovo.club.app.page.mallweb.bean.WakeUpMicroBean;
import com.lenovo.club.app.page.mallweb.bean.WxMiniProBean;
import com.lenovo.club.app.page.mallweb.dialogweb.bean.LexiangEmbeddingBean;
import com.lenovo.club.app.page.mallweb.util.JsonUtil;
import com.lenovo.club.app.page.search.ContrastHelper;
import com.lenovo.club.app.page.shopcart.alipay.AlipayHandler;
import com.lenovo.club.app.pageinfo.ClubMonitor;
import com.lenovo.club.app.pageinfo.EventType;
import com.lenovo.club.app.pageinfo.chuda.ClickEvent;
import com.lenovo.club.app.pageinfo.chuda.EventCompat;
import com.lenovo.club.app.pageinfo.chuda.EventInfo;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.config.CheckDevice;
import com.lenovo.club.app.service.config.SDKRequestConfig;
import com.lenovo.club.app.service.general.WxMiniIdApiService;
import com.lenovo.club.app.service.goods.model.ShareBean;
import com.lenovo.club.app.service.mall.MallInvokePayApiService;
import com.lenovo.club.app.service.mall.MallSearchApiService;
import com.lenovo.club.app.service.share.ShareC2CPartnerApi;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.service.utils.NetErrorInfoHelper;
import com.lenovo.club.app.shence.PropertyID;
import com.lenovo.club.app.shence.ShenCeHelper;
import com.lenovo.club.app.util.BitmapHelper;
import com.lenovo.club.app.util.CheckCheckoutSwitchHelper;
import com.lenovo.club.app.util.ImageUtils;
import com.lenovo.club.app.util.LoginUtils;
import com.lenovo.club.app.util.MallOrderPageDispatcher;
import com.lenovo.club.app.util.PermissionUtils;
import com.lenovo.club.app.util.PreJSNeedHelper;
import com.lenovo.club.app.util.RsaOaepCiper;
import com.lenovo.club.app.util.StatusBarUtil;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.util.Switch;
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.app.util.ThirdSDKHelper;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.app.util.URLWhiteListHelper;
import com.lenovo.club.app.widget.dialog.MapDialog;
import com.lenovo.club.app.widget.dialog.ShareDialog;
import com.lenovo.club.app.widget.dialog.ShareRewardDialog;
import com.lenovo.club.app.widget.dialog.ShareWapDialog;
import com.lenovo.club.app.wxapi.WxHandler;
import com.lenovo.club.article.Article;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.util.AesUtil2;
import com.lenovo.club.commons.util.JsonWrapper;
import com.lenovo.club.home.MappingData;
import com.lenovo.club.home.ProtocolMapping;
import com.lenovo.club.mall.beans.cart.Personalization;
import com.lenovo.club.mall.beans.cashier.CashierInfoResult;
import com.lenovo.club.mall.beans.cashier.PayMessage;
import com.lenovo.club.mall.beans.search.MallItem;
import com.lenovo.club.mall.beans.search.MallItemsResult;
import com.lenovo.club.search.Banner;
import com.lenovo.club.share.C2CPartnerShareInfo;
import com.lenovo.tracking.point.TrackingPointManager;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.stream.Collectors;

/**
 * 本类用作JS调用本地java的接口
 *
 */
public class JavaScriptInterface {
    private static final String TAG = "JavaScriptInterface";
    /**
     * Collaborators passed to the constructor and kept for the life of this object. Nearly every
     * bridge method reads mActivity or mWebView from a runnable posted to the UI thread.
     * mDetailCallback and mCallback serve the cashier, share and permission paths.
     */
    protected WebView mWebView;
    protected Activity mActivity;
    protected DetailCallback mDetailCallback;
    protected GoCashierHelper.CashInfoListener mCallback;
    /**
     * Public constant, not read anywhere in this class.
     */
    public static final String INTERFACE = "HomeIntent";
    public static final int LOGIN_INVOKE = 1;
    /**
     * Host page callbacks, null until setTouHaredFace is called. Some paths check it for null.
     * Many, such as doAppSaleNotification, handleNaviInfo, the AI cases and handleUpdateCustomize,
     * call it directly, so it has to be set before the page can reach them.
     */
    private HeadInterFace face;

    /**
     * Share dialogs kept as fields so onPause can reach them. callShare and callShare2 replace
     * wapDialog with a new instance on every call, while showShareDialog creates it only when none
     * exists yet.
     */
    private ShareDialog dialog;
    private ShareWapDialog wapDialog;
    private ShareRewardDialog rewardDialog;
    /**
     * Receiver for the toAppLiveRoom event. When it is null, that event's params are parsed and
     * then dropped.
     */
    private HandlerAppLiveRoom handlerAppLiveRoom;

    /**
     * One shared grant object holds the payload for whichever permission request is in flight. The
     * bitmap or audio bean is stored on it before the request is made, so a second request made
     * before the first grant replaces the earlier payload.
     */
    private JSPermissionGrant mPermissionGrant = new JSPermissionGrant();

    /**
     * Finishes work that had to wait for a runtime permission. The caller stores the payload with
     * a setter and asks DetailCallback for the permission, passing this object.
     * onPermissionGranted then uses the stored payload according to the request code.
     */
    class JSPermissionGrant implements PermissionUtils.PermissionGrant {

        /**
         * Bitmap waiting for write-storage permission. It is set by doAppShareImage for type "3"
         * on Android versions before Q, and cleared once it has been saved.
         */
        private Bitmap mSaveBitmap;
        /**
         * Audio-to-text request waiting for record-audio permission. It is handed to
         * visibleBottomAudioBtn once the permission is granted.
         */
        public AppAudioBean appAudioBean;

        public void setSaveBitmap(Bitmap mSaveBitmap) {
            this.mSaveBitmap = mSaveBitmap;
        }

        public void setAppAudioBean(AppAudioBean appAudioBean) {
            this.appAudioBean = appAudioBean;
        }

        @Override
        public void onPermissionGranted(int requestCode) {
            // Only the two request codes used in this class are handled. A grant for any other
            // code is ignored.
            switch (requestCode) {
                case PermissionUtils.CODE_RECORD_AUDIO:
                    //录音权限
                    if (mDetailCallback != null) {
                        mDetailCallback.visibleBottomAudioBtn(appAudioBean);
                    }
                    break;
                case PermissionUtils.CODE_WRITE_EXTERNAL_STORAGE:
                    //保存图片权限
                    saveImage(mSaveBitmap);
                    // The reference is cleared after the save, so a later write-storage grant does
                    // not save the same image again.
                    mSaveBitmap = null;
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Only stores the references. face and handlerAppLiveRoom stay null until their setters are
     * called.
     */
    public JavaScriptInterface(WebView mWebView, final Activity mActivity, DetailCallback mDetailCallback, GoCashierHelper.CashInfoListener mCallback) {
        this.mWebView = mWebView;
        this.mActivity = mActivity;
        this.mDetailCallback = mDetailCallback;
        this.mCallback = mCallback;
    }

    /**
     * The argument is ignored and nothing happens. The host's evaluateColumnSum is not reached
     * from here.
     */
    @JavascriptInterface
    public void evaluateSumFormJs(int sum) {
    }

    /**
     * Posted to the UI thread because WebView history and navigation state must be read there. If
     * the WebView can go back and its history has one or more entries, the host's notice dialog is
     * shown instead of navigating. The activity is finished if the WebView cannot go back, or if
     * canGoBack is true while the copied list is empty.
     */
    @JavascriptInterface
    public void goBack() {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                WebBackForwardList mWebBackForwardList = mWebView.copyBackForwardList();
                // 判断当前WebView是否可以回退
                if (mWebView.canGoBack()) {
                    if (mWebBackForwardList.getSize() > 1) {
                        face.showNoticeDialog(mWebView);
                    } else if (mWebBackForwardList.getSize() == 1) {
                        face.showNoticeDialog(mWebView);
                    } else {
                        mActivity.finish(); //无法返回，直接关闭页面
                    }
                } else {
                    mActivity.finish();
                }
            }
        });
    }

    /**
     * index is a position in MainTab.values(), not a tab id. It is turned into the tab id through
     * getIdx before switching. Negative values and values equal to or larger than the number of
     * tabs are ignored; for example, an index equal to MainTab.values().length does nothing.
     */
    @JavascriptInterface
    public void doAppTabbar(final int index) {
        Logger.debug(TAG, "doAppTabbar--->" + index);
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (index >= 0 && MainTab.values().length > index)
                    UIHelper.showMainTabByIndex(mActivity, MainTab.values()[index].getIdx());
            }
        });
    }

    /**
     * LocalBroadcastManager keeps this broadcast inside the app process. Receivers registered for
     * INTENT_ACTION_UPDATE_USERINFO decide what to refresh. The doAppUserInfoRefresh case in
     * doAppGeneralFunc sends the same intent.
     */
    @JavascriptInterface
    public void doAppUserInfoRefresh() {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent("INTENT_ACTION_UPDATE_USERINFO");
                intent.setPackage("com.lenovo.club.app");
                LocalBroadcastManager.getInstance(AppContext.context()).sendBroadcast(intent);
            }
        });
    }

    /**
     * Records an add-to-cart click event, built from the current page URL and title, before
     * telling local receivers to refresh the cart. handleAppCartRefresh repeats these steps for
     * the JSON route.
     */
    @JavascriptInterface
    public void doAppCartRefresh() {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                EventInfo eventInfo= EventCompat.creatAddCartEventInfo(mWebView.getUrl(),mWebView.getTitle());
                new ClickEvent(eventInfo).pushEvent();
                Intent intent = new Intent("INTENT_ACTION_UPDATE_SHOPCART");
                intent.setPackage("com.lenovo.club.app");
                LocalBroadcastManager.getInstance(AppContext.context()).sendBroadcast(intent);
            }
        });
    }

    /**
     * The current session is logged out first, then a local broadcast asks a receiver to start
     * login. The broadcast carries the H5 page type and the current WebView URL as the source
     * page.
     */
    @JavascriptInterface
    public void doAppLogin() {
        Logger.debug(TAG, "----------doAppLogin-----------");
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AppContext.getInstance().logout();
                Intent intent = new Intent("com.lenovo.club.action.LOGIN");
                intent.setPackage("com.lenovo.club.app");
                intent.putExtra("KEY_PAGE_TYPE", PropertyID.VALUE_PAGE_TYPE.H5页面.name());
                intent.putExtra("KEY_SOURCE_PAGE", mWebView.getUrl());
                LocalBroadcastManager.getInstance(AppContext.context()).sendBroadcast(intent);
            }
        });
    }

    /**
     * Same as doAppLogin, but adds url under the doAppLoginWithUrl extra when it is non-null, and
     * finishes this activity after the broadcast is sent. url can be used inside the runnable
     * without being declared final because it is never reassigned.
     */
    @JavascriptInterface
    public void doAppLoginWithUrl(String url) {
        Logger.debug(TAG, "----------doAppLoginWithUrl-----------" + url);
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AppContext.getInstance().logout();
                Intent intent = new Intent("com.lenovo.club.action.LOGIN");
                intent.setPackage("com.lenovo.club.app");
                intent.putExtra("KEY_PAGE_TYPE", PropertyID.VALUE_PAGE_TYPE.H5页面.name());
                intent.putExtra("KEY_SOURCE_PAGE", mWebView.getUrl());
                if(url!=null){
                    intent.putExtra("doAppLoginWithUrl",url);
                }
                LocalBroadcastManager.getInstance(AppContext.context()).sendBroadcast(intent);
                mActivity.finish();
            }
        });
    }

    /**
     * Always opens the home tab through its MainTab id. doAppTabbar instead takes a position in
     * MainTab.values().
     */
    @Deprecated
    @JavascriptInterface
    public void goHome() {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                UIHelper.showMainTabByIndex(mActivity, MainTab.HOME.getIdx());
            }
        });
        //本方法已废弃，使用doAppTabbar方法替代
    }

    /**
     * Parses the header description sent by the page. An empty string or a null parse result ends
     * the call with nothing forwarded. headerStyleChangeByJs runs only when naviType is present,
     * but headStructureDate gets every bean that was parsed.
     */
    @JavascriptInterface
    public void returnNaviInfo(final String str) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(TextUtils.isEmpty(str)){
                    return;
                }
                Logger.debug(TAG, "returnNaviInfo=" + str);
                HeadBean headBean = JsonUtil.json2Bean(str,
                        HeadBean.class);

                if (headBean == null) {
                    return;
                }
                String naviType = headBean.getNaviType();
                if (naviType != null) {
                    face.headerStyleChangeByJs(naviType, headBean);
                }
                face.headStructureDate(headBean);

            }
        });
    }

    /**
     * Delegates straight to returnNaviInfo, which does its own UI-thread posting, so this method
     * can be called from the bridge thread.
     */
    @Deprecated
    @JavascriptInterface
    public void returnInfoFromJS(final String str) {
        //本方法已废弃，使用returnNaviInfo方法替代
        returnNaviInfo(str);
    }

    /**
     * The index is passed to the host exactly as received, with no range check here.
     */
    @JavascriptInterface
    public void detail_native_scrollToIndex_newversion(final int ver) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Logger.debug(TAG, "detail_native_scrollToIndex_newversion=" + ver);
                face.headScorllByJs(ver);
            }
        });
    }

    /**
     * An empty string is dropped before anything is posted. The raw string goes to
     * headDetailDisplay unparsed, so the host decides how to read it.
     */
    @JavascriptInterface
    public void displayTitleByJs(final String str) {
        if(TextUtils.isEmpty(str)){
            return;
        }
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                face.headDetailDisplay(str);
            }
        });
    }

    /**
     * Installs the host callbacks used by most header, location, notification, AI and customize
     * paths. Call this before the page loads script that may use those bridge methods.
     */
    public void setTouHaredFace(HeadInterFace face) {
        this.face = face;
    }

    /**
     * Opens a native page by its SimpleBackPage entry. No data from the page is passed along.
     */
    @Deprecated
    @JavascriptInterface
    public void goC2CPlug() {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                UIHelper.showSimpleBack(mActivity, SimpleBackPage.C2CHOME);
            }
        });
    }

    /**
     * Same as goC2CPlug but targets the C2C user-center page.
     */
    @Deprecated
    @JavascriptInterface
    public void goC2CPlugPersonal() {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                UIHelper.showSimpleBack(mActivity, SimpleBackPage.C2CUSERCENTER);
            }
        });
    }

    /**
     * orderInfo is passed unchanged to the shared AlipayHandler on the UI thread. The result is
     * handled by AlipayHandler, not here.
     */
    @JavascriptInterface
    public void aliPay(final String orderInfo) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AlipayHandler.getInstance().pay(orderInfo);
            }
        });
    }

    /**
     * orderInfo is passed unchanged to WxHandler together with the activity. The JSON route does
     * the same through handleWxPay, using params.info.
     */
    @JavascriptInterface
    public void wxPay(final String orderInfo) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                WxHandler.getInstance().initWX(mActivity, orderInfo);
            }
        });
    }

    @JavascriptInterface
    public void isuppay(String json) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    /**
     * Opens search with the H5 page marked as the source. It then sends a SearchColumClick
     * analytics event with the page type and page name values listed below.
     */
    @Deprecated
    @JavascriptInterface
    public void goSearch() {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Bundle bundle = new Bundle();
                //添加标记，表明启动来源页面
                bundle.putString("KEY_SEARCH_SOURCE", PropertyID.VALUE_PAGE_NAME.H5页面.name());
                UIHelper.openSearch(mActivity, false, bundle);

                //神策埋点
                HashMap<String, Object> properties = new HashMap<>();
                properties.put("page_type", PropertyID.VALUE_PAGE_TYPE.APP原生页面.name());
                properties.put("page_name", PropertyID.VALUE_PAGE_NAME.商品详情页.name());
                ShenCeHelper.track("SearchColumClick", properties);
            }
        });
    }

    /**
     * Switches the main screen to the ME tab by its id.
     */
    @Deprecated
    @JavascriptInterface
    public void goPersonal() {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                UIHelper.showMainTabByIndex(mActivity, MainTab.ME.getIdx());
            }
        });
    }

    /**
     * Switches the main screen to the HOME tab by its id, the same as goHome.
     */
    @Deprecated
    @JavascriptInterface
    public void goHomeFromShopCart() {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                UIHelper.showMainTabByIndex(mActivity, MainTab.HOME.getIdx());
            }
        });
    }

    /**
     * Opens the same search page as goSearch, with the same H5 source tag, but sends no analytics
     * event.
     */
    @JavascriptInterface
    public void goClassify() {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Bundle bundle = new Bundle();
                //添加标记，表明启动来源页面
                bundle.putString("KEY_SEARCH_SOURCE", PropertyID.VALUE_PAGE_NAME.H5页面.name());
                UIHelper.openSearch(mActivity, false, bundle);
            }
        });
    }

    /**
     * Opens the cart as its own page through showSimpleBackWithFlag. goShopcar instead switches
     * the main screen to the cart tab.
     */
    @JavascriptInterface
    public void doAppCart() {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                UIHelper.showSimpleBackWithFlag(mActivity, SimpleBackPage.SHOPCART);
            }
        });
    }

    /**
     * Switches the main screen to the MALLCART tab instead of opening the standalone cart page.
     */
    @Deprecated
    @JavascriptInterface
    public void goShopcar() {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                UIHelper.showMainTabByIndex(mActivity, MainTab.MALLCART.getIdx());
            }
        });
    }

    /**
     * Opens the system Wi-Fi settings and finishes this activity, so leaving settings does not
     * return to this page.
     */
    @Deprecated
    @JavascriptInterface
    public void goSettingNetWork() {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mActivity.startActivity(new Intent("android.settings.WIFI_SETTINGS"));
                mActivity.finish();
            }
        });
    }

    /**
     * Implemented by the host to open a live room from the params parsed in the toAppLiveRoom case
     * of doAppGeneralFunc.
     */
    public interface HandlerAppLiveRoom {
        void handlerAction(ToAppLiveParams toAppLiveParams);
    }

    /**
     * Callbacks from this bridge into the hosting page. Methods that take a JS function name keep
     * it so a later native result can be sent to that function. setFuncName keys these names by
     * integer request codes that match the feature calling it.
     */
    public interface HeadInterFace {

        /**
         * Called only when the header data from the page has a non-null naviType. That string is
         * passed along with the full bean.
         */
        void headerStyleChangeByJs(String naviType, HeadBean headBean);

        /**
         * 回传滑动到第几个
         *
         * @param numberIndex
         */
        void headScorllByJs(int numberIndex);

        /**
         * 决定显示或者隐藏header
         *
         * @param isShow
         */
        void headDetailDisplay(String isShow);

        /**
         * 获得header结构数据
         *
         * @param headBean
         */
        void headStructureDate(HeadBean headBean);

        /**
         * 自定义标题
         *
         * @param naviTitle
         */
        void headWithCustomTitle(NaviTitle naviTitle);

        /**
         * Part of the contract for hosts. No method in this class calls it.
         */
        void evaluateColumnSum(int x);

        /**
         * "getNotificationEnabledFromApp", js回调方法
         *
         * @param funName 回调方法名
         */
        void getNotificationEnable(String funName);

        /**
         * Stores the JS function that should get the result for requestCode. This class uses 1000
         * (price reminder), 1001 (customize), 1002 (location), 1003 (AI entry), 1004 (AI refresh),
         * 1005 (stop voice), 1006 (mini program), 1007 (order pay), 1008 (AI switch), 1009
         * (long-press input) and 2345 (notification auth). A later call with the same code
         * replaces the earlier name.
         */
        void setFuncName(int requestCode, String funName);

        /**
         * "doAppNotificationSettingPage"
         *
         * @param jsFuncName
         */
        void goNotificationSettingPage(String jsFuncName);

        /**
         * "callLocation"
         *
         * @param hour
         * @param alert
         */
        void callLocation(boolean hour, boolean alert);

        /**
         * "doAppNotificationAuth"
         *
         * @param activityId
         * @param alertDesc
         */
        void getShareNotificationEnable(String activityId, String alertDesc);

        /**
         * 显示弹框 在web页
         *
         * @param webView
         */
        void showNoticeDialog(WebView webView);

        /**
         * Called from the doEmbedCommunication case, and only when the parsed bean has non-null
         * params.
         */
        void onLexiangEmbedCall(LexiangEmbeddingBean.Wap2AppBean wap2AppBean);

        /**
         * 检查乐AI开关状态
         */
        void onCheckLeAiSwitchStatus();

        /**
         * @param isOn 开关状态
         */
        @Deprecated
        void onAppLeAiSwitch(boolean isOn);

        /**
         * Receives the status integer from the doAppLeAiInputStatus params without changing it.
         */
        void onAppLeAiStatus(int status);

        /**
         * Receives params.eventType from leaiPressTextFieldToTalk, after any callback has been
         * registered under 1009.
         */
        void onAILongPressInput(int type);

        /**
         * Has an empty default body, so hosts that do not handle label input need not implement
         * it.
         */
        default void onAiLabelInput(LeAiLabelInputParams labelParams) {
        }

        /**
         * Called for getAppAiEntryInfo even when the page sent no callback name. The host then
         * replies through whatever function is registered under 1003.
         */
        void onGetAiEntryInfo();

        /**
         * Receives the tab index from doAppAiTabChange. The index has already been checked for
         * null and is unboxed here.
         */
        void onHomeAiTabChange(int mIndex);

        /**
         * 设置登录标记
         *
         * @param isMark
         */
        void setLoginMark(boolean isMark);
    }

    /**
     * 获取过保服务
     */
    @Deprecated
    @JavascriptInterface
    public void doWarrantyPage() {
        // Unlike most bridge methods, this does not post to the UI thread. It marks the warranty
        // list as not needing a refresh before opening the warranty center with haveGotten set to
        // true.
        mDetailCallback.setWarrantyNotRefresh(true);
        Bundle bundle = new Bundle();
        bundle.putBoolean("haveGotten", true);
        UIHelper.showSimpleBackWithFlag(mActivity, SimpleBackPage.WARRANTY_CENTER,bundle);
    }

    /**
     * Opens the warranty rules page directly, without posting to the UI thread.
     */
    @Deprecated
    @JavascriptInterface
    public void doWarrantyRules() {
        UIHelper.showSimpleBack(mActivity, SimpleBackPage.WARRANTY_RULES);
    }

    @JavascriptInterface
    public void removeAllCookie() {
    }

    @JavascriptInterface
    public void isFromFirstPop() {
    }

    @JavascriptInterface
    public void weiXinLogin() {
    }

    /**
     * When face is null, nothing is parsed or shown. Any exception from parsing or from the host
     * callback is caught and logged, so bad JSON leaves the header unchanged.
     */
    @JavascriptInterface
    public void showCustomTitle(final String title) {
        Logger.debug(TAG, "showCustomTitle:" + title);
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (face != null) {
                    try {
                        NaviTitle naviTitle = JsonUtil.json2Bean(title,
                                NaviTitle.class);
                        face.headWithCustomTitle(naviTitle);
                    } catch (Exception e) {
                        Logger.debug(TAG, "showCustomTitle json2Bean error");
                    }
                }
            }
        });
    }

    /**
     * Copies the raw string as given, including an empty or null string. The JSON route,
     * handleCopyText, skips empty text. The localized device_copy_success string is passed to
     * TDevice as the message.
     */
    @JavascriptInterface
    public void copyTextToBoard(final String str) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Logger.debug(TAG, "copyTextToBoard:" + str);
                TDevice.copyTextToBoard(str, mActivity.getResources().getString(R.string.device_copy_success));
            }
        });
    }

    /**
     * Opens the user device page with KEY_MSG_PAGE set to 0 and KEY_PAGE_SHOW set to true.
     */
    @Deprecated
    @JavascriptInterface
    public void doAppBindSuccess() {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Bundle bundle = new Bundle();
                bundle.putInt("KEY_MSG_PAGE", 0);
                bundle.putBoolean("KEY_PAGE_SHOW", true);
                UIHelper.showSimpleBack(mActivity, SimpleBackPage.USER_DEVICE, bundle);
            }
        });
    }

    /**
     * The second argument to openSearch is true only when a coupon id is present. An empty id
     * opens search the same way goClassify does, apart from the empty coupon extra.
     */
    @Deprecated
    @JavascriptInterface
    public void doAppSearchFromCoupon(final String couponId) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Logger.debug(TAG, "doAppSearchFromCoupon=" + couponId);
                Bundle bundle = new Bundle();
                bundle.putString("KEY_SEARCH_COUPON", couponId);
                //添加标记，表明启动来源页面
                bundle.putString("KEY_SEARCH_SOURCE", PropertyID.VALUE_PAGE_NAME.H5页面.name());
                UIHelper.openSearch(mActivity, !TextUtils.isEmpty(couponId), bundle);
            }
        });
    }

    /**
     * Same as doAppSearchFromCoupon, but stores the id under the gift-coupon key.
     */
    @Deprecated
    @JavascriptInterface
    public void doAppSearchFromGiftCoupon(final String giftCouponId) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Logger.debug(TAG, "doAppSearchFromGiftCoupon=" + giftCouponId);
                Bundle bundle = new Bundle();
                bundle.putString("KEY_SEARCH_GIFT_COUPON_ID", giftCouponId);
                //添加标记，表明启动来源页面
                bundle.putString("KEY_SEARCH_SOURCE", PropertyID.VALUE_PAGE_NAME.H5页面.name());
                UIHelper.openSearch(mActivity, !TextUtils.isEmpty(giftCouponId), bundle);
            }
        });
    }

    /**
     * Two-argument form. isGiftCoupon equal to "1" stores the id under KEY_SEARCH_GIFT_COUPON_ID;
     * any other value, including null, stores it under KEY_SEARCH_COUPON. For example, ("C1","1")
     * sets the gift-coupon key to C1, and ("C1","0") sets the plain coupon key.
     */
    @JavascriptInterface
    public void doAppSearchFromCoupon(final String couponId, final String isGiftCoupon) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Logger.debug(TAG, "doAppSearchFromCoupon=" + couponId);
                Logger.debug(TAG, "isGiftCoupon=" + isGiftCoupon);
                Bundle bundle = new Bundle();
                if("1".equals(isGiftCoupon)){
                    bundle.putString("KEY_SEARCH_GIFT_COUPON_ID", couponId);
                }else{
                    bundle.putString("KEY_SEARCH_COUPON", couponId);
                }
                //添加标记，表明启动来源页面
                bundle.putString("KEY_SEARCH_SOURCE", PropertyID.VALUE_PAGE_NAME.H5页面.name());
                UIHelper.openSearch(mActivity, !TextUtils.isEmpty(couponId), bundle);
            }
        });
    }

    /**
     * Order matters. The listener is set on the GoCashierHelper singleton before the request so
     * the cashier result reaches mCallback, and it replaces any listener set earlier, including
     * the one doOrderPay installs. The true dialog flag and the "wap_settlement" source mark this
     * as the checkout path.
     */
    @Deprecated
    @JavascriptInterface
    public void goCashierFromCheckout(final String orderCode, final String tailFlag, final String extend) {
        //@todo 废弃
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Logger.info(TAG, "goCashierFromCheckout:orderCode:" + orderCode + ";tailFlag:" + tailFlag + ";extend:" + extend);

                GoCashierHelper.getInstance().setListener(mCallback);
                mDetailCallback.showCashierDialog(true);
                NetErrorInfoHelper.getInstance().start();
                NetErrorInfoHelper.getInstance().setPageName("goCashierFromCheckout（wap结算页提交订单）");
                GoCashierHelper.getInstance().getCashierInfo(orderCode, tailFlag, extend, "wap_settlement",mDetailCallback.getMonitorCode());
            }
        });
    }

    /**
     * Same flow as the three-argument goCashierFromCheckout, but with source "wap_order" and its
     * own page name for the network-error helper. The dialog flag is still true here, while the
     * JSON form passes false for source 1.
     */
    @Deprecated
    @JavascriptInterface
    public void goCashierFromOrderList(final String orderCode, final String tailFlag, final String extend) {
        //@todo 废弃
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Logger.info(TAG, "goCashierFromOrderList:orderCode:" + orderCode + ";tailFlag:" + tailFlag + ";extend:" + extend);
                GoCashierHelper.getInstance().setListener(mCallback);
                mDetailCallback.showCashierDialog(true);
                NetErrorInfoHelper.getInstance().start();
                NetErrorInfoHelper.getInstance().setPageName("goCashierFromOrderList（wap订单列表或详情页）");
                GoCashierHelper.getInstance().getCashierInfo(orderCode, tailFlag, extend, "wap_order",mDetailCallback.getMonitorCode());
            }
        });
    }

    /**
     * JSON form. Source 0 runs the checkout path with dialog flag true and "wap_settlement".
     * Source 1 runs the order path with dialog flag false and "wap_order". Any other source does
     * nothing. Parse and runtime exceptions are caught and logged. The JSON is read flat here,
     * while handleGoCashier reads a params object.
     */
    @JavascriptInterface
    public void goCashierFromCheckout(final String data) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    GoCashierBean.GoCashierBeanParams bean = JsonUtil.json2Bean(data,
                            GoCashierBean.GoCashierBeanParams.class);
                    if (bean == null) {
                        return;
                    }
                    int source = bean.getSource();
                    if (source == 1) {
                        //wap订单列表或详情页
                        GoCashierHelper.getInstance().setListener(mCallback);
                        mDetailCallback.showCashierDialog(false);
                        NetErrorInfoHelper.getInstance().start();
                        NetErrorInfoHelper.getInstance().setPageName("goCashierFromOrderList（wap订单列表或详情页）");
                        GoCashierHelper.getInstance().getCashierInfo(bean.getOrderId(), bean.getTailFlag(), bean.getExtend(), "wap_order",mDetailCallback.getMonitorCode());
                    } else if (source == 0) {
                        //wap结算页
                        GoCashierHelper.getInstance().setListener(mCallback);
                        mDetailCallback.showCashierDialog(true);
                        NetErrorInfoHelper.getInstance().start();
                        NetErrorInfoHelper.getInstance().setPageName("goCashierFromCheckout（wap结算页提交订单）");
                        GoCashierHelper.getInstance().getCashierInfo(bean.getOrderId(), bean.getTailFlag(), bean.getExtend(), "wap_settlement",mDetailCallback.getMonitorCode());
                    }
                } catch (Exception e) {
                    Logger.debug(TAG, "goCashier json2Bean error");
                }
            }
        });
    }

    /**
     * Sets the order-to-detail flag on DetailCallback directly from the bridge thread, without
     * posting to the UI thread. The JSON route does the same in its goGoodDetailFromOrder case.
     */
    @JavascriptInterface
    public void goGoodDetailFromOrder() {
        Logger.info(TAG, "从订单列表或者订单详情进入到商品详情页面");
        mDetailCallback.setOrderToDetail(true);
    }

    /**
     * Tells DetailCallback that the payment-success page was reached. Runs without posting to the
     * UI thread.
     */
    @JavascriptInterface
    public void paySuccess() {
        Logger.info(TAG, "进入支付成功页");
        mDetailCallback.setPaySuccess();
    }

    /**
     * Calls finish on the activity straight from the bridge method. The JSON closeCurrentPage case
     * does the same from the UI thread.
     */
    @JavascriptInterface
    public void closeCurrentPage(){
        Logger.debug(TAG,"调用关闭页面方法");
        //关闭当前页面
        mActivity.finish();
    }

    /**
     * Tells DetailCallback on the UI thread that the order list was entered. The JSON isOrderList
     * case makes the same call.
     */
    @JavascriptInterface
    public void payOrderList(){
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Logger.info(TAG, "进入了我的订单");
                mDetailCallback.isOrderList();
            }
        });
    }

    //dosharefromh5 分享处理
    @Deprecated
    @JavascriptInterface
    public void callShare(final String title, final String imageUrl, final String linkUrl, final String shareContent, final String others) {
        // others is a JSON string whose shareFlag field labels the monitor event. If that field is
        // empty or the string cannot be parsed, linkUrl is used instead. Title and content fall
        // back to each other, so one alone is enough: title "" with content "Sale" shares "Sale"
        // as both title and description.
        mActivity.runOnUiThread(new Runnable() {
            public void run() {
                Logger.debug(TAG, "callShare::title=" + title
                        + "\n imageUrl=" + imageUrl
                        + "\n linkUrl=" + linkUrl
                        + "\n shareContent=" + shareContent
                        + "\n others=" + others);
                String shareFlag = "";
                try {
                    JsonWrapper js = new JsonWrapper(others);
                    shareFlag = js.getString("shareFlag");
                } catch (MatrixException e) {
                    Logger.error(e.getMessage());
                }
                if (TextUtils.isEmpty(shareFlag)) {
                    shareFlag = linkUrl;
                }
                Logger.debug(TAG, "shareFlag:" + shareFlag);
                ClubMonitor.getMonitorInstance().eventAction("dosharefromh5", EventType.COLLECTION, shareFlag, true);

                String shareTitle = title;
                if (StringUtils.isEmpty(shareTitle)) {
                    shareTitle = shareContent;
                }
                String shareMS = shareContent;
                if (StringUtils.isEmpty(shareMS)) {
                    shareMS = title;
                }

                // A new dialog replaces wapDialog on each call, so onPause reaches only the newest
                // one. Share type "8" is sent with poster and command sharing turned off, and
                // false is passed as the second setShareInfo argument.
                wapDialog = new ShareWapDialog(mActivity, mDetailCallback);
                wapDialog.setCancelable(true);
                wapDialog.setCanceledOnTouchOutside(true);
                ShareBean shareBean = new ShareBean();
                shareBean.setTitle(shareTitle);
                shareBean.setMiaoshu(shareMS);
                shareBean.setPicpath(imageUrl);
                shareBean.setUrl(linkUrl);
                shareBean.setShareType("8");
                shareBean.setSupportPlaybill(false);
                shareBean.setSupportCommand(false);
                wapDialog.setShareInfo(shareBean, false);
                wapDialog.show();

                //神策埋点
                HashMap<String, Object> properties = new HashMap<>();
                // Analytics use linkUrl as share_id and the "other" content type, because this
                // form carries no goods code.
                properties.put("page_type", PropertyID.VALUE_PAGE_TYPE.H5页面.name());
                properties.put("page_name", PropertyID.VALUE_PAGE_NAME.H5页面.name());
                properties.put("share_id", linkUrl);
                properties.put("content_type", PropertyID.VALUE_CONTENT_TYPE.其他.name());
                properties.put("share_detail", shareMS);

                ShenCeHelper.track("ShareClick", properties);
            }
        });
    }

    //dosharefromh5_v2 分享处理
    @Deprecated
    @JavascriptInterface
    public void callShare2(final String title, final String imageUrl, final String linkUrl,
                           final String shareContent, final String others,
                           final String goodsCode, final boolean isSupportMiniProgram) {
        // Same flow as callShare, plus the mini-program flag on the ShareBean. For analytics, a
        // non-empty goodsCode becomes share_id with the goods content type; otherwise linkUrl and
        // the "other" type are used.
        mActivity.runOnUiThread(new Runnable() {
            public void run() {
                Logger.debug(TAG, "callShare2::title=" + title
                        + "\n imageUrl=" + imageUrl
                        + "\n linkUrl=" + linkUrl
                        + "\n shareContent=" + shareContent
                        + "\n others=" + others
                        + "\n goodsCode=" + goodsCode
                        + "\n isSupportMiniProgram=" + isSupportMiniProgram);
                String shareFlag = "";
                try {
                    JsonWrapper js = new JsonWrapper(others);
                    shareFlag = js.getString("shareFlag");
                } catch (MatrixException e) {
                    Logger.error(e.getMessage());
                }
                if (TextUtils.isEmpty(shareFlag)) {
                    shareFlag = linkUrl;
                }
                Logger.debug(TAG, "shareFlag:" + shareFlag);
                ClubMonitor.getMonitorInstance().eventAction("dosharefromh5", EventType.COLLECTION, shareFlag, true);

                String shareTitle = title;
                if (StringUtils.isEmpty(shareTitle)) {
                    shareTitle = shareContent;
                }
                String shareMS = shareContent;
                if (StringUtils.isEmpty(shareMS)) {
                    shareMS = title;
                }

                wapDialog = new ShareWapDialog(mActivity, mDetailCallback);
                wapDialog.setCancelable(true);
                wapDialog.setCanceledOnTouchOutside(true);
                ShareBean shareBean = new ShareBean();
                shareBean.setTitle(shareTitle);
                shareBean.setMiaoshu(shareMS);
                shareBean.setPicpath(imageUrl);
                shareBean.setUrl(linkUrl);
                shareBean.setShareType("8");
                shareBean.setSupportMiniProgram(isSupportMiniProgram);
                shareBean.setSupportPlaybill(false);
                shareBean.setSupportCommand(false);
                wapDialog.setShareInfo(shareBean, false);
                wapDialog.show();

                //神策埋点
                HashMap<String, Object> properties = new HashMap<>();
                properties.put("page_type", PropertyID.VALUE_PAGE_TYPE.H5页面.name());
                properties.put("page_name", PropertyID.VALUE_PAGE_NAME.H5页面.name());
                if (!StringUtils.isEmpty(goodsCode)) {
                    properties.put("share_id", goodsCode);
                    properties.put("content_type", PropertyID.VALUE_CONTENT_TYPE.商品.name());
                } else {
                    properties.put("share_id", linkUrl);
                    properties.put("content_type", PropertyID.VALUE_CONTENT_TYPE.其他.name());
                }
                properties.put("share_detail", shareMS);

                ShenCeHelper.track("ShareClick", properties);
            }
        });
    }

    //dosharefromh5.app 分享处理
    @Deprecated
    @JavascriptInterface
    public void callShare3(String json) {
        // Passes the raw JSON to doAppShare unchanged.
        doAppShare(json);
    }

    /**
     * Builds a ShareBean from the raw JSON with ShareBean.formatBean. A parse MatrixException is
     * logged and nothing is shown.
     */
    @JavascriptInterface
    public void doAppShare(final String json) {
        mActivity.runOnUiThread(new Runnable() {
            public void run() {
                Logger.debug(TAG, "callShare3::json=" + json);
                try {
                    final ShareBean shareBean = ShareBean.formatBean(json);
                    // Share type "1" with a non-empty code first asks ShareC2CPartnerApi for
                    // partner details and copies the returned fields onto the bean. The dialog is
                    // shown whether the request succeeds with data, succeeds with null or fails,
                    // so the page's own share data is the fallback. Any other non-null bean is
                    // shown at once.
                    if (shareBean != null && "1".equals(shareBean.getShareType()) && !TextUtils.isEmpty(shareBean.getCode())) {
                        new ShareC2CPartnerApi().buildRequestParams(shareBean.getCode())
                                .executRequest(new ActionCallbackListner<C2CPartnerShareInfo>() {
                                    @Override
                                    public void onSuccess(C2CPartnerShareInfo shareInfo,int notModified) {
                                        if (shareInfo != null) {
                                            shareBean.setC2cPartnerShareTitle(shareInfo.getTitle());
                                            shareBean.setC2cPartnerShareContent(shareInfo.getContent());
                                            shareBean.setC2cPartnerShareCash(shareInfo.getCash());
                                            shareBean.setC2cPartnerShareRightsPoints(shareInfo.getRightsPoints());
                                            shareBean.setC2cActivityId(shareInfo.getActivityId());
                                            shareBean.setC2cGroupId(shareInfo.getGroupId());
                                            shareBean.setC2cPartnerActivityEndTime(shareInfo.getActivityEndTime());
                                        }
                                        showShareDialog(shareBean);
                                    }

                                    @Override
                                    public void onFailure(ClubError error) {
                                        showShareDialog(shareBean);
                                    }
                                });
                    } else if (shareBean != null) {
                        showShareDialog(shareBean);
                    }
                } catch (MatrixException e) {
                    Logger.error(e.getMessage());
                }
            }
        });
    }

    /**
     * Shared by doAppShare and handleAppShare, and reached from network callbacks. It returns
     * early if the activity is gone or finishing, so a late reply cannot show a dialog on a
     * closing page. An existing wapDialog is reused, and the one-argument setShareInfo is used
     * here.
     */
    private void showShareDialog(final ShareBean shareBean) {
        if(mActivity==null||mActivity.isFinishing()){
            return;
        }
        if (wapDialog == null) {
            wapDialog = new ShareWapDialog(mActivity, mDetailCallback);
            wapDialog.setCancelable(true);
            wapDialog.setCanceledOnTouchOutside(true);
        }
        wapDialog.setShareInfo(shareBean);
        wapDialog.show();
        ClubMonitor.getMonitorInstance().eventAction("dosharefromh5", EventType.COLLECTION, shareBean.getUrl(), true);

        //神策埋点
        HashMap<String, Object> properties = new HashMap<>();
        properties.put("page_type", PropertyID.VALUE_PAGE_TYPE.H5页面.name());
        properties.put("share_detail", shareBean.getMiaoshu());
        // Share types "5" and "1" are tracked as the goods detail page with the bean's code. Type
        // "11" uses the _0元抽奖 page and content values. Any other type, or none, is tracked as an
        // H5 page with the share URL as its id.
        if ("5".equals(shareBean.getShareType()) || "1".equals(shareBean.getShareType())) {
            //商品详情页
            properties.put("page_name", PropertyID.VALUE_PAGE_NAME.商品详情页.name());
            properties.put("share_id", shareBean.getCode());
            properties.put("content_type", PropertyID.VALUE_CONTENT_TYPE.商品.name());
        } else if ("11".equals(shareBean.getShareType())) {
            properties.put("page_name", PropertyID.VALUE_PAGE_NAME._0元抽奖.name());
            properties.put("share_id", shareBean.getCode());
            properties.put("content_type", PropertyID.VALUE_CONTENT_TYPE._0元抽奖.name());
        } else {
            properties.put("page_name", PropertyID.VALUE_PAGE_NAME.H5页面.name());
            properties.put("share_id", shareBean.getUrl());
            properties.put("content_type", PropertyID.VALUE_CONTENT_TYPE.其他.name());
        }
        ShenCeHelper.track("ShareClick", properties);
    }

    /**
     * Meant to be called from the host's onPause. It passes the pause on to the two share dialogs
     * that have been created.
     */
    public void onPause() {
        if (dialog != null) {
            dialog.onPause();
        }
        if (wapDialog != null) {
            wapDialog.onPause();
        }
    }

    @Deprecated
    @JavascriptInterface
    public void toNativeLenovoSay(final String id) {
        Logger.debug(TAG, "toNativeLenovoSay:id->" + id);
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                UIHelper.openSayDetail(mActivity, id, false);
            }
        });
    }

    /**
     * id must parse as a long. A bad or null id throws, the error is logged, and no page opens.
     * Only the id is set on the Article passed to the post detail page.
     */
    @Deprecated
    @JavascriptInterface
    public void toNativeWantBuy(final String id) {
        Logger.debug(TAG, "toNativeWantBuy:id->" + id);
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    long idL = Long.parseLong(id);
                    Article article = new Article();
                    article.setId(idL);
                    UIHelper.showPostDetail(mActivity, article);
                } catch (Exception e) {
                    Logger.error(TAG, e.getMessage());
                }
            }
        });
    }

    /**
     * Request code 0 is used, and the chosen contact comes back in the activity's
     * onActivityResult, not here. Exceptions, for example when no app can handle the contact pick
     * intent, are printed and ignored.
     */
    @JavascriptInterface
    public void pickPhoneNumber() {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    Intent contactPickerIntent = new Intent(
                            Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                    mActivity.startActivityForResult(contactPickerIntent, 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Opens the extended-warranty page. No data from the page is passed along.
     */
    @Deprecated
    @JavascriptInterface
    public void toNativeWarranty() {
        Logger.debug(TAG, "toNativeWarranty");
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                UIHelper.showSimpleBack(mActivity, SimpleBackPage.NEW_EXTENDED_WARRANTY_PAGE);
            }
        });
    }

    //wechatWakeUp
    @JavascriptInterface
    public void wakeUpMicroMessenger(final String url) {
        // The monitor event is recorded before the install check, so it is counted even when
        // WeChat is missing. Inside the runnable, both the original mini-program id and the app id
        // must be configured, or the method returns without feedback. url becomes the mini-program
        // page path, and the release build type is requested.
        ClubMonitor.getMonitorInstance().eventAction("openMiniProgram", EventType.Click, true);
        Logger.debug(TAG, "wakeUpMiniProgram----> " + url);
        if (!TDevice.isPackageExist("com.tencent.mm")) {
            AppContext.showToast(R.string.tv_uninstall_wechat);
            return;
        }
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String oriId = "";
                String appId = "";
                IWXAPI mWXAPI;
                try {
                    oriId = ThirdSDKHelper.Companion.getInstance().getWechatORIGINALAPPID();
                    if (TextUtils.isEmpty(oriId)) {
                        return;
                    }
                    appId = ThirdSDKHelper.Companion.getInstance().getWechatAPPID();
                    if (TextUtils.isEmpty(appId)) {
                        return;
                    }
                    mWXAPI = WXAPIFactory.createWXAPI(mActivity, appId);
                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                    req.userName = oriId; // 填小程序原始id
                    req.path = url;   ////拉起小程序页面的可带参路径，不填默认拉起小程序首页
                    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                    mWXAPI.sendReq(req);
                } catch (Exception e) {
                    e.printStackTrace();
                    AppContext.showToast("唤起小程序异常");
                }
            }
        });
    }

    /**
     * When not logged in, the login broadcast is sent without logging out first, unlike
     * doAppLogin. When logged in, the message center page opens.
     */
    @Deprecated
    //supjumptoMessagePage
    @JavascriptInterface
    public void goMessage() {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ClubMonitor.getMonitorInstance().eventAction("openWapMsg", EventType.Click, true);
                if (!LoginUtils.isLogined(mActivity)) {
                    //未登录状态
                    Intent intent = new Intent("com.lenovo.club.action.LOGIN");
                    intent.setPackage("com.lenovo.club.app");
                    intent.putExtra("KEY_PAGE_TYPE", PropertyID.VALUE_PAGE_TYPE.H5页面.name());
                    intent.putExtra("KEY_SOURCE_PAGE", mWebView.getUrl());
                    LocalBroadcastManager.getInstance(AppContext.context()).sendBroadcast(intent);
                } else {
                    //已登录状态
                    UIHelper.showSimpleBack(mActivity, SimpleBackPage.MESSAGE_CENTER_FRAGMENT_V2);
                }
            }
        });
    }

    /**
     * id is passed to the host as the JS callback name. The host checks whether notifications are
     * enabled and replies to that function.
     */
    @Deprecated
    @JavascriptInterface
    public void getNotificationEnabledFromApp(final String id) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Logger.debug(TAG, "getNotificationEnabledFromApp--->");
                if (face != null) {
                    face.getNotificationEnable(id);
                }
            }
        });
    }

    /**
     * id is passed to the host as the JS function to call once the notification settings page has
     * been handled.
     */
    @Deprecated
    @JavascriptInterface
    public void doAppNotificationSettingPage(final String id) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Logger.debug(TAG, "doAppNotificationSettingPage--->");
                if (face != null) {
                    face.goNotificationSettingPage(id);
                }
            }
        });
    }

    /**
     * Returns at once unless URLWhiteListHelper accepts the current page URL. It registers
     * pushLocation under code 1002 and then asks for location with both flags true. The JSON
     * callLocation case lets the page choose the function and the flags.
     */
    @JavascriptInterface
    public void callLocation() {
        if (!URLWhiteListHelper.isAvailable(mWebView.getUrl())) {
            return;
        }
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Logger.debug(TAG, "callLocation--->");
                if (face != null) {
                    face.setFuncName(1002, "pushLocation");
                    face.callLocation(true, true);
                }
            }
        });
    }

    /**
     * MallOrderPageDispatcher reports through its callback whether the native order page should be
     * used. true opens the native MY_ORDER page; false opens url in the mall WebView page. Both
     * branches check mActivity for null first.
     */
    @JavascriptInterface
    public void doAppOrderList(final String url) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Logger.debug(TAG, "doAppOrderList--->orderUrl:" + url);
                new MallOrderPageDispatcher().statusListener(new MallOrderPageDispatcher.Callback() {
                    @Override
                    public void onStatus(boolean b, String message) {
                        if (b) {
                            //跳转原生订单页
                            Bundle bundle = new Bundle();
                            bundle.putInt("KEY_ORDER_PAGE", 0);
                            if (mActivity != null) {
                                UIHelper.showSimpleTop(mActivity, SimpleBackPage.MY_ORDER);
                            }
                        } else {
                            //跳转wap订单页
                            if (mActivity != null) {
                                UIHelper.openMallWeb(mActivity, url);
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * The boolean argument is only logged. The method stores the current time and sets the
     * notice-service flag in shared preferences, the same as the doAppNoticeAlert JSON case.
     */
    @JavascriptInterface
    public void doAppNoticeAlert(boolean isOpenKeFuDialog) {
        Logger.debug(TAG, "doAppNoticeAlert--->isOpenKeFuDialog:" + isOpenKeFuDialog);
        SharePrefUtil.saveLong(mActivity, "TAG_NOTICE_SERVICE_CLICK_TIME", System.currentTimeMillis());
        SharePrefUtil.saveBoolean(mActivity, "TAG_NOTICE_SERVICE_TYPE", true);
    }

    /**
     * Synchronous: the returned string goes straight back to the calling script. It returns "" for
     * pages not on the allow-list and outside ALL mode. Otherwise a cached id shorter than 1000
     * characters is returned. If there is none, a fresh id of up to 1000 characters from
     * SmAntiFraud is cached, given to SDKRequestConfig and returned. If the fresh id is empty or
     * too long, initSMDeviceId is started and "" is returned, so a later call may succeed.
     */
    @JavascriptInterface
    public String getAPPSMDeviceID() {
        Logger.debug(TAG, "getAPPSMDeviceID--->");
        if (!URLWhiteListHelper.isAvailable(mWebView.getUrl())) {
            return "";
        }
        if (TDevice.isALLMode()) {
            String sm = AppContext.get("KEY_SM_DEVICE_ID", "");
            if (!StringUtils.isEmpty(sm) && sm.length() < 1000) {
                return sm;
            } else {
                String t = SmAntiFraud.getDeviceId();
                if (!StringUtils.isEmpty(t) && t.length() <= 1000) {
                    AppContext.set("KEY_SM_DEVICE_ID", t);
                    SDKRequestConfig.getInstance().setSMDeviceId(t);
                    return t;
                } else {
                    AppContext.getInstance().initSMDeviceId();
                }
            }
        }
        return "";
    }

    /**
     * Synchronous return. The tracking token is returned only in ALL mode; otherwise the result is
     * "". The JSON case always replies through a callback instead.
     */
    @JavascriptInterface
    public String doAppDeviceToken() {
        Logger.debug(TAG, "doAppDeviceToken--->");
        if (TDevice.isALLMode()) {
            return TrackingPointManager.INSTANCE.getToken();
        }
        return "";
    }

    @JavascriptInterface
    public void goCelebration() {
    }

    /**
     * Registers freeLuckyDraw_setRemind under code 2345 and passes a null alert description. The
     * JSON form lets the page supply both the function name and the description.
     */
    @JavascriptInterface
    public void doAppNotificationAuth(final String activityId) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Logger.debug(TAG, "doAppNotificationAuth::actId=" + activityId);
                if (face != null) {
                    face.setFuncName(2345, "freeLuckyDraw_setRemind");
                    face.getShareNotificationEnable(activityId, null);
                }
            }
        });
    }

    /**
     * 0元抽奖
     *
     * @param json
     */
    @JavascriptInterface
    public void doAppGetFreeLuckDraw(final String json) {
        // The reward dialog is rebuilt on every call from the picture, description, code, URL and
        // base price of the parsed bean, then an analytics share event is sent. A parse
        // MatrixException is logged and nothing is shown.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Logger.debug(TAG, "doAppGetFreeLuckDraw::json=" + json);
                try {
                    final ShareBean shareBean = ShareBean.formatBean(json);
                    rewardDialog = new ShareRewardDialog(mActivity, mDetailCallback);
                    rewardDialog.setCancelable(true);
                    rewardDialog.setCanceledOnTouchOutside(true);
                    rewardDialog.setData(shareBean.getPicpath(), shareBean.getMiaoshu(), shareBean.getCode(), shareBean.getUrl(), shareBean.getBasePrice());
                    rewardDialog.show();

                    //神策埋点
                    HashMap<String, Object> properties = new HashMap<>();
                    properties.put("page_type", PropertyID.VALUE_PAGE_TYPE.H5页面.name());
                    properties.put("share_detail", shareBean.getMiaoshu());
                    properties.put("page_name", PropertyID.VALUE_PAGE_NAME._0元抽奖.name());
                    properties.put("share_id", shareBean.getCode());
                    properties.put("content_type", PropertyID.VALUE_CONTENT_TYPE._0元抽奖.name());
                    ShenCeHelper.track("ShareClick", properties);
                } catch (MatrixException e) {
                    Logger.error(e.getMessage());
                }
            }
        });
    }

    /**
     * Synchronous. Returns -1 for pages not on the allow-list; otherwise returns
     * CheckDevice.checkStatus() unchanged.
     */
    @JavascriptInterface
    public int getP() {
        if (!URLWhiteListHelper.isAvailable(mWebView.getUrl())) {
            return -1;
        }
        return CheckDevice.checkStatus();
    }

    /**
     * 指定的JS调用原生跳转路由
     *
     * @param router
     */
    @JavascriptInterface
    public void toNativePage(final String router) {
        // The route string is wrapped in a Banner so the shared ButtonHelper.doJump routing can
        // handle it like any other link. Any exception is caught and logged. No tag is set here,
        // while handleNativePage tags the banner with the page's callback name.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    Logger.debug(TAG, "toNativePage=" + router);
                    Banner banner = new Banner();
                    banner.setUrl(router);
                    ButtonHelper.doJump(mActivity, mWebView, banner, "");
                } catch (Exception e) {
                    Logger.debug(TAG, "toNativePage error");
                }
            }
        });
    }

    /**
     * Checks run on the calling thread: blank JSON, unparsable JSON or a missing code field stops
     * the call before anything is posted. When the user is logged in, subscribePriceSuccess is
     * registered under code 1000 before the price reminder opens, so the later result reaches that
     * function.
     */
    @JavascriptInterface
    public void doAppSaleNotification(String json) {
        if (TextUtils.isEmpty(json)) {
            Logger.error("doAppSaleNotification, json is null");
            return;
        }

        // Stays null if JsonWrapper throws, and the following emptiness check treats that as a
        // missing code.
        String goodCode = null;
        try {
            JsonWrapper js = new JsonWrapper(json);
            goodCode = js.getString("code");
        } catch (MatrixException e) {
            e.printStackTrace();
        }

        if (TextUtils.isEmpty(goodCode)) {
            Logger.error("doAppSaleNotification, goodCode is null or empty");
            return;
        }

        // The lambda can only capture effectively final variables, and goodCode is assigned twice,
        // so a final copy is taken.
        final String finalGoodCode = goodCode;
        mActivity.runOnUiThread(() -> {
            ClubMonitor.getMonitorInstance().eventAction("openGoodsReduction", EventType.Click, true);
            if (!LoginUtils.isLogined(mActivity)) {
                //未登录状态
                Intent intent = new Intent("com.lenovo.club.action.LOGIN");
                intent.setPackage("com.lenovo.club.app");
                intent.putExtra("KEY_PAGE_TYPE", PropertyID.VALUE_PAGE_TYPE.H5页面.name());
                intent.putExtra("KEY_SOURCE_PAGE", mWebView.getUrl());
                LocalBroadcastManager.getInstance(AppContext.context()).sendBroadcast(intent);
            } else {
                //已登录状态
                face.setFuncName(1000, "subscribePriceSuccess");
                UIHelper.showPriceReductionReminder(mActivity, finalGoodCode);
            }
        });
    }

    /**
     * 通用方法，传递json
     *
     * @param json
     */
    @JavascriptInterface
    public void doAppGeneralFunc(final String json) {
        // Single JSON entry point. The envelope is parsed as FuncBean to read eventName and, where
        // needed, jsFuncName, and the full raw JSON is passed to each handler, which parses it
        // again into its own bean. Blank input is dropped before posting. All work runs on the UI
        // thread inside one try/catch, so any exception in a case is printed and that event is
        // dropped.
        if(StringUtils.isEmpty(json)){
            Logger.debug(TAG, "doAppGeneralFunc, json is null");
            return;
        }
        Logger.debug(TAG, "doAppGeneralFunc=" + json);
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    FuncBean bean = GsonTools.changeGsonToBean(json, FuncBean.class);
                    String eventName = bean.getEventName();
                    // A null eventName throws from the String switch and lands in the catch. An
                    // unknown name matches no case. Either way nothing happens.
                    switch (eventName) {
                        case "showCustomTitle":
                            handleCustomTitle(json);
                            break;
                        case "likesGoods":
                            handleLikesGoods(json);
                            break;
                        case "updateCustomize":
                            handleUpdateCustomize(json);
                            break;
                        case "detail_native_scrollToIndex_newversion":
                            handleScrollToIndex(json);
                            break;
                        case "displayTitleByJs":
                            handleDisplayTitle(json);
                            break;
                        case "toNativePage":
                            handleNativePage(json);
                            break;
                        case "goCashierFromCheckout":
                            handleGoCashier(json);
                            break;
                        case "goGoodDetailFromOrder":
                            mDetailCallback.setOrderToDetail(true);
                            break;
                        case "goBack":
                            handleGoBack();
                            break;
                        case "wakeUpMicroMessenger":
                            handleWakeUpMicro(json);
                            break;
                        case "doAppNotificationAuth":
                            handleDoAppNotificationAuth(json);
                            break;
                        case "returnNaviInfo":
                            handleNaviInfo(json);
                            break;
                        case "callLocation":
                            // Uses the same allow-list check as callLocation(). A supplied
                            // jsFuncName replaces the function registered under 1002; otherwise
                            // the earlier registration stays. Without params the defaults are
                            // hour=false and alert=true, while callLocation() passes true for
                            // both.
                            if (!URLWhiteListHelper.isAvailable(mWebView.getUrl()) || face == null) {
                                break;
                            }
                            if (!TextUtils.isEmpty(bean.getJsFuncName())) {
                                face.setFuncName(1002, bean.getJsFuncName());
                            }
                            CallLocationBean callLocationBean = GsonTools.changeGsonToBean(json, CallLocationBean.class);
                            boolean hour = false;
                            boolean alert = true;
                            if (callLocationBean != null && callLocationBean.getParams() != null) {
                                hour = callLocationBean.getParams().isHour();
                                alert = callLocationBean.getParams().isAlert();
                            }
                            face.callLocation(hour, alert);
                            break;
                        // Replies only when a callback name is given. The status bar height is
                        // read in pixels and converted with TDevice.pixelsToDp before it is put
                        // into the call, so the page gets density-independent units.
                        case "getStatusBarHeight":
                            //得到状态栏的高度
                            if (!TextUtils.isEmpty(bean.getJsFuncName())) {
                                int statusbarHeight = StatusBarUtil.getStatusBarHeight(mActivity);
                                String func = "javascript:"
                                        + bean.getJsFuncName()
                                        + "(" + TDevice.pixelsToDp(mActivity, statusbarHeight) + ")";
                                mWebView.loadUrl(func);
                                JSHookAop.loadUrl(mWebView,func);
                            }
                            break;
                        case "doAppOrderList":
                            handleAppOrderList(json);
                            break;
                        case "doAppShare":
                            handleAppShare(json);
                            break;
                        case "copyTextToBoard":
                            handleCopyText(json);
                            break;
                        case "toAppCheckout":
                            handleAppCheckout(json);
                            break;
                        case "doAppLogin":
                            handleAppLogin(json);
                            break;
                        case "doAppCartRefresh":
                            handleAppCartRefresh();
                            break;
                        case "doAppUserInfoRefresh":
                            // Same broadcast as doAppUserInfoRefresh, sent here without posting
                            // again because this code already runs on the UI thread.
                            Intent intent = new Intent("INTENT_ACTION_UPDATE_USERINFO");
                            intent.setPackage("com.lenovo.club.app");
                            LocalBroadcastManager.getInstance(AppContext.context()).sendBroadcast(intent);
                            break;
                        case "closeCurrentPage":
                            mActivity.finish();
                            break;
                        case "doAppTabbar":
                            handleAppTabbar(json);
                            break;
                        case "doAppSaleNotification":
                            handleAppSaleNotification(json);
                            break;
                        case "doAppNoticeAlert":
                            // Same preference writes as doAppNoticeAlert. The params are not read.
                            SharePrefUtil.saveLong(mActivity, "TAG_NOTICE_SERVICE_CLICK_TIME", System.currentTimeMillis());
                            SharePrefUtil.saveBoolean(mActivity, "TAG_NOTICE_SERVICE_TYPE", true);
                            break;
                        case "getAPPSMDeviceID":
                            // Callback form of getAPPSMDeviceID. The id goes back through the
                            // named JS function because this route has no return value.
                            handleAppSMDeviceID(bean.getJsFuncName());
                            break;
                        case "doAppGetFreeLuckDraw":
                            handleFreeLuckDraw(json);
                            break;
                        case "aliPay":
                            handleAliPay(json);
                            break;
                        case "wxPay":
                            handleWxPay(json);
                            break;
                        case "toAppCart":
                            //跳转原生购物车
                            UIHelper.showSimpleBackWithFlag(mActivity, SimpleBackPage.SHOPCART);
                            break;
                        case "isOrderList":
                            //进入我的订单页面
                            mDetailCallback.isOrderList();
                            break;
                        // params.updateIKnow chooses the action. 1 replies 0 while the
                        // KEY_FIRST_IN_PRIVATE_CUSTOM_A flag is still true (its default) and 1
                        // after it has been cleared. 2 clears the flag. Other values do nothing.
                        // For example, on a fresh install, 1 calls func(0); after a 2, the next 1
                        // calls func(1).
                        case "personalCustomMaskNotify":
                            //私人定制个性化获取新手指引状态
                            String func = bean.getJsFuncName();
                            // A missing params node or missing field throws here, and the outer
                            // catch drops the event.
                            int updateIKnow = new JsonWrapper(json).getJsonNode("params").getFieldValue("updateIKnow").getIntValue();
                            if (updateIKnow == 1) {
                                boolean firstEnter = AppContext.get("KEY_FIRST_IN_PRIVATE_CUSTOM_A", true);
                                String loadJs = "javascript:" + func + "(" + ((firstEnter) ? 0 : 1) + ")";
                                mWebView.loadUrl(loadJs);
                                JSHookAop.loadUrl(mWebView,loadJs);
                            } else if (updateIKnow == 2) {
                                AppContext.set("KEY_FIRST_IN_PRIVATE_CUSTOM_A", false);
                            }
                            break;
                        // Missing params returns from the whole runnable. With no handler
                        // registered, the parsed params are dropped without any message.
                        case "toAppLiveRoom":
                            //跳转直播间
                            ToAppLiveBean toAppLiveBean = GsonTools.changeGsonToBean(json, ToAppLiveBean.class);
                            ToAppLiveParams toAppLiveParams = toAppLiveBean.getParams();
                            if (toAppLiveParams == null) {
                                Logger.error("toAppLiveRoom, params is null");
                                return;
                            }
                            if (handlerAppLiveRoom != null)
                                handlerAppLiveRoom.handlerAction(toAppLiveParams);
                            break;
                        // Only pages on the allow-list get a reply. Key and IV are read from app
                        // storage. If either is empty, PreJSNeedHelper fetches them first and the
                        // encrypt-and-reply step runs in onSuccess, reading them again. onError
                        // sends nothing, so the page gets no reply. The encrypted user payload is
                        // passed to the page's function as a single-quoted string through
                        // evaluateJavascript, and the returned value is ignored.
                        case "serviceRepairInfo":
                            if (!URLWhiteListHelper.isAvailable(mWebView.getUrl())) {
                                break;
                            }
                            String jskey = AppContext.get("KEY_SECRET_JSKEY", "");
                            String jsiv = AppContext.get("KEY_SECRET_JSIV", "");
                            if (StringUtils.isEmpty(jskey) || StringUtils.isEmpty(jsiv)) {
                                PreJSNeedHelper.getInstance().pre(AppContext.context(), new PreJSNeedHelper.Callback() {
                                    @Override
                                    public void onSuccess() {
                                        String jskey = AppContext.get("KEY_SECRET_JSKEY", "");
                                        String jsiv = AppContext.get("KEY_SECRET_JSIV", "");

                                        String jsFunc = "javascript:" + bean.getJsFuncName() + "('" + encrypt(jskey, jsiv) + "')";
                                        Logger.debug(TAG, "js---> " + jsFunc);
                                        mWebView.evaluateJavascript(jsFunc, new ValueCallback<String>() {
                                            @Override
                                            public void onReceiveValue(String jsResult) {
                                            }
                                        });
                                    }

                                    @Override
                                    public void onError() {
                                    }
                                });
                            } else {
                                String jsFunc = "javascript:" + bean.getJsFuncName() + "('" + encrypt(jskey, jsiv) + "')";
                                Logger.debug(TAG, "js---> " + jsFunc);
                                mWebView.evaluateJavascript(jsFunc, new ValueCallback<String>() {
                                    @Override
                                    public void onReceiveValue(String jsResult) {
                                    }
                                });
                            }
                            break;

                        // Latitude, longitude, place name and coordinate type are passed to
                        // MapDialog as the strings received. Missing params return early. A dialog
                        // is created on each call and closes on an outside touch.
                        case "optionalMapList":
                            String latitude, longitude, positon, coordinateType;//纬度,经度信息
                            MapParams mapParams = GsonTools.changeGsonToBean(json, MapBean.class).getParams();
                            if (mapParams == null) {
                                return;
                            }

                            latitude = mapParams.getLatitude();
                            longitude = mapParams.getLongitude();
                            positon = mapParams.getPosition();
                            coordinateType = mapParams.getCoordinateType();
                            Bundle bundle = new Bundle();
                            bundle.putString("DATA_TO_LAT_KEY", latitude);
                            bundle.putString("DATA_TO_LON_KEY", longitude);
                            bundle.putString("DATA_TO_NAME_KEY", positon);
                            bundle.putString("DATA_COORDINATE_TYPE_KEY", coordinateType);
                            MapDialog mapDialog = new MapDialog(mActivity, bundle);
                            mapDialog.setCanceledOnTouchOutside(true);
                            mapDialog.show();
                            break;

                        // Adds params.code to the goods comparison list and opens the comparison
                        // page. handlePK does the list update and the search request.
                        case "doAppGoodsComparison":
                            //对比功能，跳转到对比详情
                            ToAppPKBean pkBean = GsonTools.changeGsonToBean(json, ToAppPKBean.class);
                            handlePK(pkBean.getParams().getCode());
                            break;
                        // Decodes the image sent by the page and shares or saves it. See
                        // doAppShareImage.
                        case "doAppShareImage":
                            AppShareImageBean shareImageBean = GsonTools.changeGsonToBean(json, AppShareImageBean.class);
                            doAppShareImage(shareImageBean);
                            break;
                        // params.isShow of 0 hides the audio button. Any other value, or missing
                        // params, stores the bean and asks for record-audio permission. The button
                        // is shown with this bean only from JSPermissionGrant once that permission
                        // is granted.
                        case "doAppAudioToText":
                            AppAudioBean appAudioBean = GsonTools.changeGsonToBean(json, AppAudioBean.class);
                            if (appAudioBean.getParams() != null
                                    && appAudioBean.getParams().getIsShow() == 0) {
                                if (mDetailCallback != null)
                                    mDetailCallback.hideBottomAudioBtn();
                            } else {
                                mPermissionGrant.setAppAudioBean(appAudioBean);
                                if (mDetailCallback != null) {
                                    mDetailCallback.requestPermission(PermissionUtils.CODE_RECORD_AUDIO, mPermissionGrant);
                                }
                            }
                            break;
                        // Returns early when LoginUtils.checkInterceptUnLogin returns true, or
                        // when sessionid is missing.
                        case "doAppAiCall":
                            if (LoginUtils.checkInterceptUnLogin(PropertyID.VALUE_PAGE_TYPE.H5页面.name(),
                                    mWebView.getUrl())) {
                                return;
                            }
                            AiCallBean aiCallBean = GsonTools.changeGsonToBean(json, AiCallBean.class);
                            if (aiCallBean == null || aiCallBean.getParams() == null ||
                                    TextUtils.isEmpty(aiCallBean.getParams().getSessionid())) {
                                return;
                            }
                            String sessionId = aiCallBean.getParams().getSessionid();
                            String rtcType = aiCallBean.getParams().getRtcType();
                            // rtcType "1" or "0" is used as sent. Any other value falls back to
                            // the stored KEY_LAST_TIME_USE_RTC_CALL_TYPE_1, which defaults to "1".
                            // For example, rtcType "2" with a stored "0" takes the TRTC branch.
                            if (!"1".equals(rtcType) && !"0".equals(rtcType)) {
                                //rtcType无效时，使用上次保存的通话类型
                                rtcType = AppContext.get("KEY_LAST_TIME_USE_RTC_CALL_TYPE_1", "1");
                            }
                            // "1" starts the VoleManager call; anything else starts the TRTC call.
                            // Both are given the page's callback name and face.hashCode(), so face
                            // must be set before this event arrives.
                            if (TextUtils.equals("1", rtcType)) {
                                VoleManager.INSTANCE.startVoleAiCall(false, "vole", 1, mActivity,
                                        sessionId,
                                        bean.getJsFuncName(), face.hashCode(), null, null);
                            } else {
                                //否则走腾讯逻辑
                                TrtcAiCallManagerCenter.INSTANCE.startAiCall(0, 0, mActivity, sessionId,
                                        bean.getJsFuncName(), face.hashCode(), null, 0);
                            }
                            break;
                        // The callback is registered under 1003 only when a name is given. The
                        // host is asked for entry info in both cases.
                        case "getAppAiEntryInfo":
                            //获取AI入口信息
                            if (!TextUtils.isEmpty(bean.getJsFuncName()))
                                face.setFuncName(1003, bean.getJsFuncName());
                            face.onGetAiEntryInfo();
                            break;
                        // The index is boxed, so it is checked for null before it is unboxed for
                        // onHomeAiTabChange. A missing bean, params or index does nothing.
                        case "doAppAiTabChange":
                            //设置当前Tab
                            AppMainPageTabChangeBean appMainPageTabChangeBean = GsonTools.changeGsonToBean(json, AppMainPageTabChangeBean.class);
                            if (appMainPageTabChangeBean != null && appMainPageTabChangeBean.getParams() != null && appMainPageTabChangeBean.getParams().getIndex() != null) {
                                Integer index = appMainPageTabChangeBean.getParams().getIndex();
                                face.onHomeAiTabChange(index);
                            }
                            break;
                        // Only registers the refresh callback under 1004. Nothing else is done
                        // now; the host calls it later.
                        case "getAppAiRefresh":
                            //注册AI刷新回调
                            if (!TextUtils.isEmpty(bean.getJsFuncName()))
                                face.setFuncName(1004, bean.getJsFuncName());
                            break;
                        case "doWapStopVoiceBroadcasting":
                            if (!TextUtils.isEmpty(bean.getJsFuncName()))
                                face.setFuncName(1005, bean.getJsFuncName());
                            break;
                        case "doAppOpenWxMiniPro":
                            handleWxMiniPro(json);
                            break;
                        case "doAppCashierWithoutUI":
                            doOrderPay(json);
                            break;
                        // The parsed bean is sent as the "key" extra of a local broadcast for
                        // LE_AI_DIALOG receivers. A null parse result sends nothing.
                        case "leaiDialog":
                            LeAiDialogParams leAiDialogParams = GsonTools.changeGsonToBean(json, LeAiDialogParams.class);
                            if (leAiDialogParams != null) {
                                Intent intent2 = new Intent();
                                intent2.setAction("com.lenovo.club.action.LE_AI_DIALOG");
                                intent2.putExtra("key", leAiDialogParams);
                                LocalBroadcastManager.getInstance(AppContext.context()).sendBroadcast(intent2);
                            }
                            break;
                        case "leaiInputTool":
                            LeAiInputToolParams params = GsonTools.changeGsonToBean(json, LeAiInputToolParams.class);
                            if (params != null) {
                                Intent intent2 = new Intent();
                                intent2.setAction("com.lenovo.club.action.LE_AI_INPUT_TOOL");
                                intent2.putExtra("key", params);
                                LocalBroadcastManager.getInstance(AppContext.context()).sendBroadcast(intent2);
                            }
                            break;
                        // params.data is parsed a second time as its own JSON. leAi equal to 1
                        // switches the AI feature on; any other value switches it off.
                        case "doAppCallBackFunc":
                            AppCallbackFuncBean appCallbackFuncBean = GsonTools.changeGsonToBean(json, AppCallbackFuncBean.class);
                            if (appCallbackFuncBean != null && appCallbackFuncBean.getParams() != null && appCallbackFuncBean.getParams().getData() != null) {
                                AppCallbackFuncBean.AppCallbackFuncParamsData data =
                                        GsonTools.changeGsonToBean(appCallbackFuncBean.getParams().getData(), AppCallbackFuncBean.AppCallbackFuncParamsData.class);
                                int aiSwitch = data.getLeAi();
                                face.onAppLeAiSwitch(aiSwitch == 1);
                            }
                            break;
                        case "doAppLeAiInputStatus":
                            AppAIStatusBean appAIStatusBean = GsonTools.changeGsonToBean(json, AppAIStatusBean.class);
                            if (appAIStatusBean != null && appAIStatusBean.getParams() != null) {
                                face.onAppLeAiStatus(appAIStatusBean.getParams().getStatus());
                            }
                            break;
                        case "doAppLeAiInputLabel":
                            LeAiLabelInputParams labelParams = GsonTools.changeGsonToBean(json, LeAiLabelInputParams.class);
                            if (labelParams != null) {
                                face.onAiLabelInput(labelParams);
                            }
                            break;
                        // type and authType are sent as int extras in a local FORWARD_PAGE_REFRESH
                        // broadcast. Pages that registered for it decide what to reload from those
                        // values.
                        case "doAppForwardPageRefresh":
                            //通知前序页面刷新
                            AppForwardPageRefreshBean appForwardPageRefreshBean = GsonTools.changeGsonToBean(json, AppForwardPageRefreshBean.class);
                            if (appForwardPageRefreshBean != null && appForwardPageRefreshBean.getParams() != null) {
                                int type = appForwardPageRefreshBean.getParams().getType();
                                int ewType = appForwardPageRefreshBean.getParams().getAuthType();
                                Intent intent2 = new Intent("com.lenovo.club.action.FORWARD_PAGE_REFRESH");
                                intent2.setPackage("com.lenovo.club.app");
                                intent2.putExtra("type", type);
                                intent2.putExtra("authType", ewType);
                                LocalBroadcastManager.getInstance(AppContext.context()).sendBroadcast(intent2);
                            }
                            break;
                        // Replies only when a callback name is given. The subsidy version from
                        // ThirdSDKHelper is passed as a single-quoted string.
                        case "getAppSubsidyVersion":
                            //获取补贴版本
                            String function = bean.getJsFuncName();
                            if (!TextUtils.isEmpty(function)) {
                                String loadJs = "javascript:" + function + "('" + ThirdSDKHelper.Companion.getInstance().getSubsidyVersion() + "')";
                                mWebView.loadUrl(loadJs);
                                JSHookAop.loadUrl(mWebView,loadJs);
                            }
                            break;
                        // Needs non-null params. A supplied callback is registered under 1009
                        // before the host starts the long-press input with params.eventType.
                        case "leaiPressTextFieldToTalk":
                            //长按文本框输入
                            AppH5LongPressEditBean h5LongPressEditBean = GsonTools.changeGsonToBean(json, AppH5LongPressEditBean.class);
                            if (h5LongPressEditBean != null && h5LongPressEditBean.getParams() != null) {
                                if (!TextUtils.isEmpty(bean.getJsFuncName()))
                                    face.setFuncName(1009, bean.getJsFuncName());
                                face.onAILongPressInput(h5LongPressEditBean.getParams().getEventType());
                            }
                            break;
                        // Registers the callback under 1008 when one is given, then always asks
                        // the host to check the AI switch state.
                        case "doAppLeAiSwitchStatus":
                            if (!TextUtils.isEmpty(bean.getJsFuncName()))
                                face.setFuncName(1008, bean.getJsFuncName());
                            face.onCheckLeAiSwitchStatus();
                            break;

                        // Always replies, with '' outside ALL mode, so the page's callback runs in
                        // every case.
                        case "doAppDeviceToken":
                            Logger.debug(TAG, "doAppDeviceToken--->");
                            if (TDevice.isALLMode()) {
                                String sm = TrackingPointManager.INSTANCE.getToken();
                                String loadJs = "javascript:" + bean.getJsFuncName()+ "('" + sm + "')";
                                mWebView.loadUrl(loadJs);
                                JSHookAop.loadUrl(mWebView,loadJs);
                            }else {
                                String loadJs = "javascript:" + bean.getJsFuncName()+ "('')";
                                mWebView.loadUrl(loadJs);
                                JSHookAop.loadUrl(mWebView,loadJs);
                            }
                            break;
                        // Forwards the parsed bean to the host only when both the bean and its
                        // params are non-null.
                        case "doEmbedCommunication":
                            //乐享嵌入页交互
                            LexiangEmbeddingBean.Wap2AppBean wap2AppBean = GsonTools.changeGsonToBean(json, LexiangEmbeddingBean.Wap2AppBean.class);
                            if (wap2AppBean != null && wap2AppBean.getParams() != null) {
                                face.onLexiangEmbedCall(wap2AppBean);
                            }
                            break;
                    }

                } catch (Exception e) {
                    // Any exception from parsing or from a case ends here. The page gets no reply
                    // and no error callback.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 无界面收银台支付：获取收银台信息后按支付方式拉起支付
     *
     * @param json
     */
    private void doOrderPay(String json) {
        //收银台支付
        AppOrderPayBean appOrderPayBean = GsonTools.changeGsonToBean(json, AppOrderPayBean.class);
        // Payment without the cashier UI. The steps are: register jsFuncName under 1007; reject
        // unsupported pay types with a toast; fetch cashier info for the order; request a pay
        // message for its out-trade number; then hand that message to PayHelper for the chosen pay
        // type.
        if (appOrderPayBean == null) {
            return;
        }
        // The callback is registered before params are checked, so it is recorded even when the
        // payment cannot start.
        if (!TextUtils.isEmpty(appOrderPayBean.getJsFuncName())) {
            face.setFuncName(1007, appOrderPayBean.getJsFuncName());
        }
        AppOrderPayBean.OrderPayParam payParams = appOrderPayBean.getParams();
        if (payParams == null) {
            return;
        }
        // The pay type must equal one of these strings exactly. For example, "11" is accepted, but
        // "011" or " 11" is rejected even though they look numeric.
        HashSet<String> supportPayTypes = new HashSet<>(Arrays.asList(
                "1",
                "11",
                "12",
                "15",
                "16",
                "18",
                "19",
                "44",
                "61",
                "64",
                "100",
                "103",
                "666"));
        if (!supportPayTypes.contains(payParams.getPayType())) {
            AppContext.showToastShort(mActivity.getWindow().getDecorView(), "暂不支持该支付方式，请升级APP或联系客服~");
            return;
        }

        // GoCashierHelper is a singleton, so this listener replaces any listener set earlier by
        // the cashier routes. Results of their requests that arrive later also come here.
        GoCashierHelper.getInstance().setListener(new GoCashierHelper.CashInfoListener() {
            @Override
            public void onSuccess(String s, String s1, String s2, CashierInfoResult cashierInfoResult, String s3) {
                // A non-empty tips message is shown as a toast, but the flow continues to the
                // pay-message request.
                if (!TextUtils.isEmpty(cashierInfoResult.tips))
                    AppContext.showToastShort(mActivity.getWindow().getDecorView(), cashierInfoResult.tips);
                // Only the pay type and the out-trade number from the cashier result change
                // between calls. The other arguments are fixed values or empty strings.
                new MallInvokePayApiService()
                        .buildRequestParams(
                                "1",
                                String.valueOf(TDevice.getVersionCode()),
                                payParams.getPayType(),
                                cashierInfoResult.cashierInfo.getPayPortalOrder().getOutTradeNo(),
                                "",
                                "",
                                "", "")
                        .executRequest(new ActionCallbackListner<PayMessage>() {
                            @Override
                            public void onSuccess(PayMessage data, int notModified) {
                                // A response that is not successful stops at a toast. Only a
                                // successful message goes to PayHelper together with the same pay
                                // type that passed the support check.
                                if (data.isSuccess()) {
                                    PayHelper.getInstance().payByPayType(mActivity, payParams.getPayType(), data.getMessage());
                                } else {
                                    AppContext.showToastShort(mActivity.getWindow().getDecorView(), "获取支付报文失败，请稍后再试！");
                                }
                            }

                            @Override
                            public void onFailure(ClubError error) {
                                AppContext.showToastShort(mActivity.getWindow().getDecorView(), error.getErrorMessage());
                            }
                        });

            }

            @Override
            public void onFailure(String s, String s1, String s2) {
                AppContext.showToastShort(mActivity.getWindow().getDecorView(), s);
            }

            @Override
            public void onError(ClubError clubError, String s) {
                AppContext.showToastShort(mActivity.getWindow().getDecorView(), clubError.getErrorMessage());
            }
        });
        // The order code is turned into a string. Tail flag, extend, source and monitor code are
        // left empty, unlike the cashier routes that fill them in.
        GoCashierHelper.getInstance().getCashierInfo(String.valueOf(payParams.getOrderCode()), "", "", "", "");
    }

    /**
     * Returns without action when data or params is null. params.string holds a Base64 image that
     * is decoded before the type is checked. Invalid Base64 throws IllegalArgumentException, which
     * the doAppGeneralFunc catch takes. Bytes that do not decode to an image give a toast.
     */
    private void doAppShareImage(AppShareImageBean data) {
        if (data == null || data.getParams() == null) {
            return;
        }
        String type = data.getParams().getType();

        byte[] decode = Base64.decode(data.getParams().getString(), Base64.DEFAULT);
        Bitmap bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
        if (bitmap == null) {
            AppContext.showToastShort(mActivity.getWindow().getDecorView(), "分享数据异常！");
            return;
        }

        if ("1".equals(type)) {//1是分享微信
            shareToWeiChat(bitmap);
        } else if ("2".equals(type)) {//2是分享微信朋友圈
            shareToWeiChatCircle(bitmap);
        } else if ("3".equals(type)) {//3是保存图片
            // The decoded bitmap is stored before any permission branch, so the grant callback can
            // save it later.
            mPermissionGrant.setSaveBitmap(bitmap);
            // Below Android 10 (Q), write-storage permission is requested and saveImage runs from
            // JSPermissionGrant. From Q on, the image is saved through
            // ImageUtils.saveImageToGallery2 with no permission request, and a success toast is
            // shown at once.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                if (mDetailCallback != null) {
                    mDetailCallback.requestPermission(PermissionUtils.CODE_WRITE_EXTERNAL_STORAGE, mPermissionGrant);
                }
            } else {
                ImageUtils.saveImageToGallery2(mActivity, bitmap);
                AppContext.showToastShort(mActivity.getWindow().getDecorView(), "图片保存成功!");
            }
        } else {
            AppContext.showToastShort(mActivity.getWindow().getDecorView(), "此版本在不支持！");
        }
    }

    /**
     * Shares to a WeChat chat. Nothing happens, apart from a toast, when WeChat is not installed,
     * and nothing happens when the app id is empty.
     */
    private void shareToWeiChat(Bitmap imageBitmap) {
        if (!TDevice.isPackageExist("com.tencent.mm")) {
            AppContext.showToastShort(mActivity.getWindow().getDecorView(), R.string.tv_map_path);
            return;
        }
        String appId = "";
        appId = ThirdSDKHelper.Companion.getInstance().getWechatAPPID();
        if (TextUtils.isEmpty(appId)) {
            return;
        }
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(mActivity, appId);
        //初始化 WXImageObject 和 WXMediaMessage 对象
        WXImageObject imageObject;
        // If the WeChat version check and the Android N check both pass, the image is written to a
        // file and shared by path. Otherwise a compressed bitmap is embedded in the message.
        if (TDevice.checkVersionValid(iwxapi) && TDevice.checkAndroidNotBelowN()) {
            String path = TDevice.getWxFilePath(mActivity, imageBitmap);
            imageObject = new WXImageObject();
            imageObject.imagePath = path;
        } else {
            Bitmap result = BitmapHelper.compressWXBitmap(imageBitmap);
            imageObject = new WXImageObject(result);
        }
        Bitmap bitmap;
        if (imageBitmap == null) {
            bitmap = BitmapFactory.decodeResource(mActivity.getResources(), R.drawable.logo_square);
        } else {
            bitmap = imageBitmap;
        }
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imageObject;

        //设置缩略图
        Bitmap thump = Bitmap.createScaledBitmap(bitmap, 200, 200, true);
        // A 200x200 thumbnail is always built. The source bitmap is recycled only when scaling
        // produced a new object, because recycling the thumbnail itself would make it unusable.
        if (thump != bitmap) {
            bitmap.recycle();
        }
        msg.thumbData = BitmapHelper.bmpToByteArray(thump, true);

        //构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds is used as the transaction id that WeChat sends back
        // with its response.
        req.transaction = "" + System.currentTimeMillis();
        req.message = msg;
        // WXSceneSession targets a chat. shareToWeiChatCircle uses WXSceneTimeline instead.
        req.scene = SendMessageToWX.Req.WXSceneSession;

        //调用api接口发送数据到微信
        iwxapi.sendReq(req);
    }

    /**
     * Same as shareToWeiChat except that the message goes to the timeline scene.
     */
    private void shareToWeiChatCircle(Bitmap imageBitmap) {
        if (!TDevice.isPackageExist("com.tencent.mm")) {
            AppContext.showToastShort(mActivity.getWindow().getDecorView(), R.string.tv_map_path);
            return;
        }
        String appId = "";
        appId = ThirdSDKHelper.Companion.getInstance().getWechatAPPID();
        if (TextUtils.isEmpty(appId)) {
            return;
        }
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(mActivity, appId);
        //初始化 WXImageObject 和 WXMediaMessage 对象
        WXImageObject imageObject;
        if (TDevice.checkVersionValid(iwxapi) && TDevice.checkAndroidNotBelowN()) {
            String path = TDevice.getWxFilePath(mActivity, imageBitmap);
            imageObject = new WXImageObject();
            imageObject.imagePath = path;
        } else {
            Bitmap result = BitmapHelper.compressWXBitmap(imageBitmap);
            imageObject = new WXImageObject(result);
        }
        Bitmap bitmap;
        if (imageBitmap == null) {
            bitmap = BitmapFactory.decodeResource(mActivity.getResources(), R.drawable.logo_square);
        } else {
            bitmap = imageBitmap;
        }

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imageObject;

        //设置缩略图
        Bitmap thump = Bitmap.createScaledBitmap(bitmap, 200, 200, true);
        if (thump != bitmap) {
            bitmap.recycle();
        }
        msg.thumbData = BitmapHelper.bmpToByteArray(thump, true);

        //构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "" + System.currentTimeMillis();
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneTimeline;

        //调用api接口发送数据到微信
        iwxapi.sendReq(req);
    }


    /**
     * Writes a PNG named after the current time in milliseconds under DEFAULT_SAVE_IMAGE_PATH,
     * creating missing parent folders first. The try-with-resources closes the stream even when
     * compress fails.
     */
    private void saveImage(Bitmap bitmap) {
        try {
            //将 Bitmap 转化为文件
            String filePath = AppConfig.DEFAULT_SAVE_IMAGE_PATH + System.currentTimeMillis() + ".png";
            File bitmapFile = new File(filePath);
            if (!bitmapFile.getParentFile().exists()) {
                File parentFile = bitmapFile.getParentFile();
                parentFile.mkdirs();
            }
            if (!bitmapFile.exists()) {
                bitmapFile.createNewFile();
            }
            try (FileOutputStream fos = new FileOutputStream(filePath)) {
                // Android ignores the quality value 90 for PNG, which is lossless.
                bitmap.compress(Bitmap.CompressFormat.PNG, 90, fos);
                fos.flush();
            }
            //通知媒体库扫描新文件
            Intent intent2 = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + filePath));
            // Asks the media scanner to index the new file so it shows up in the gallery.
            // IOExceptions are printed and neither the scan nor a toast happens.
            AppContext.context().sendBroadcast(intent2);
            AppContext.showToastShort(mActivity.getWindow().getDecorView(), "图片保存成功!");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * If ContrastHelper.addContrastCode returns a list, that list is used. If it returns null, the
     * code is added to the cached codes here. Either way, the codes are then searched and only
     * results of one type are passed to the comparison page.
     */
    private void handlePK(String code) {
        List<String> list = ContrastHelper.addContrastCode(code);
        if (list == null) {
            //为null时，追加到缓存
            //1. 获取缓存信息，追加覆盖缓存
            List<String> cache = ContrastHelper.getCachedContrastGoodCodes();
            if (cache == null) {
                cache = new ArrayList<>();
            }
            // The new code goes first, then the list is de-duplicated and cut to its first 10
            // entries. For example, 10 cached codes plus a new one make 11, and the entry at the
            // end is dropped.
            cache.add(0, code);
            //2. 去重，最多保留10个
            cache = ContrastHelper.removeDuplicate(cache).stream().limit(10).collect(Collectors.toList());
            //3. 缓存
            ContrastHelper.saveContrastCodesToCache(cache);
            //4.获取缓存的数据
            list = cache;
        }
        // Codes are joined with commas for the search request; for example, [A, B] becomes "A,B".
        String cachedContrastGoodCodes = String.join(",", list);
        new MallSearchApiService()
                .buildRequestParams(0, 1, "", "", "", 0, "",
                        0, 20, false, "", 3,
                        true, "", "", "", "",
                        "", "", "", cachedContrastGoodCodes).executRequest(new ActionCallbackListner<MallItemsResult>() {
            @Override
            public void onSuccess(MallItemsResult data, int notModified) {
                // Only items whose typeId matches the first result's are kept, so the comparison
                // holds one product type. For example, types [X, X, Y] keep the first two items.
                // An empty result shows a toast instead.
                if (data != null && !data.getItems().isEmpty()) {
                    String typeId = data.getItems().get(0).getTypeId();
                    ArrayList<MallItem> items = new ArrayList<>();
                    data.getItems().forEach(mallItem -> {
                        if (TextUtils.equals(mallItem.getTypeId(), typeId)) {
                            items.add(mallItem);
                        }
                    });
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("KEY_PRODUCTS", items);
                    UIHelper.showSingleModeBack(mActivity, SimpleBackPage.MALL_COMPARE, bundle);
                } else {
                    AppContext.showToast("该品不支持对比功能");
                }
            }

            @Override
            public void onFailure(ClubError error) {
                if (error != null) {
                    AppContext.showToast(error.getErrorMessage());
                }
            }
        });
    }

    /**
     * Needs a non-empty params.info, which is passed to WxHandler the same way wxPay() passes its
     * raw string. Anything missing is logged and ignored.
     */
    private void handleWxPay(String data) {
        AppPayBean appPayBean = GsonTools.changeGsonToBean(data, AppPayBean.class);
        if (appPayBean == null || appPayBean.getParams() == null || TextUtils.isEmpty(appPayBean.getParams().getInfo())) {
            Logger.debug(TAG, "handleWxPay json error");
            return;
        }

        String info = appPayBean.getParams().getInfo();
        WxHandler.getInstance().initWX(mActivity, info);
    }

    /**
     * Needs a non-empty params.info, which is passed to AlipayHandler the same way aliPay() passes
     * its raw string.
     */
    private void handleAliPay(String data) {
        AppPayBean appPayBean = GsonTools.changeGsonToBean(data, AppPayBean.class);
        if (appPayBean == null || appPayBean.getParams() == null || TextUtils.isEmpty(appPayBean.getParams().getInfo())) {
            Logger.debug(TAG, "handleAliPay json error");
            return;
        }

        String info = appPayBean.getParams().getInfo();
        AlipayHandler.getInstance().pay(info);
    }

    /**
     * JSON form of doAppSaleNotification. Here the page names the callback for code 1000, and it
     * is registered before the login check. The string form registers subscribePriceSuccess only
     * when the user is logged in.
     */
    private void handleAppSaleNotification(String json) {
        AppSaleNotificationBean bean = GsonTools.changeGsonToBean(json, AppSaleNotificationBean.class);
        if (bean != null && bean.getParams() != null && !TextUtils.isEmpty(bean.getParams().getCode())) {

            if (!TextUtils.isEmpty(bean.getJsFuncName())) {
                // 注册降价提醒订阅回调
                face.setFuncName(1000, bean.getJsFuncName());
            }

            String goodCode = bean.getParams().getCode();
            ClubMonitor.getMonitorInstance().eventAction("openGoodsReduction", EventType.Click, true);
            if (!LoginUtils.isLogined(mActivity)) {
                //未登录状态
                Intent intent = new Intent("com.lenovo.club.action.LOGIN");
                intent.setPackage("com.lenovo.club.app");
                intent.putExtra("KEY_PAGE_TYPE", PropertyID.VALUE_PAGE_TYPE.H5页面.name());
                intent.putExtra("KEY_SOURCE_PAGE", mWebView.getUrl());
                LocalBroadcastManager.getInstance(AppContext.context()).sendBroadcast(intent);
            } else {
                //已登录状态
                UIHelper.showPriceReductionReminder(mActivity, goodCode);
            }
        } else {
            Logger.debug(TAG, "handleAppSaleNotification json error");
        }
    }

    /**
     * index arrives as a string. A non-numeric value makes parseInt throw, and the local catch
     * logs it. The range check is the same as in doAppTabbar; for example, "2" selects
     * MainTab.values()[2].
     */
    private void handleAppTabbar(String data) {
        try {
            AppTabbarBean appTabbarBean = GsonTools.changeGsonToBean(data, AppTabbarBean.class);
            if (appTabbarBean != null && appTabbarBean.getParams() != null) {
                int index = Integer.parseInt(appTabbarBean.getParams().getIndex());
                if (index >= 0 && MainTab.values().length > index) {
                    UIHelper.showMainTabByIndex(mActivity, MainTab.values()[index].getIdx());
                }
            }
        } catch (Exception e) {
            Logger.debug(TAG, "handleAppTabbar Exception");
        }
    }

    /**
     * Same steps as doAppGetFreeLuckDraw, but run directly because doAppGeneralFunc is already on
     * the UI thread.
     */
    private void handleFreeLuckDraw(String json) {
        try {
            final ShareBean shareBean = ShareBean.formatBean(json);
            rewardDialog = new ShareRewardDialog(mActivity, mDetailCallback);
            rewardDialog.setCancelable(true);
            rewardDialog.setCanceledOnTouchOutside(true);
            rewardDialog.setData(shareBean.getPicpath(), shareBean.getMiaoshu(), shareBean.getCode(), shareBean.getUrl(), shareBean.getBasePrice());
            rewardDialog.show();

            //神策埋点
            HashMap<String, Object> properties = new HashMap<>();
            properties.put("page_type", PropertyID.VALUE_PAGE_TYPE.H5页面.name());
            properties.put("share_detail", shareBean.getMiaoshu());
            properties.put("page_name", PropertyID.VALUE_PAGE_NAME._0元抽奖.name());
            properties.put("share_id", shareBean.getCode());
            properties.put("content_type", PropertyID.VALUE_CONTENT_TYPE._0元抽奖.name());
            ShenCeHelper.track("ShareClick", properties);
        } catch (MatrixException e) {
            e.printStackTrace();
        }
    }

    /**
     * Callback form of getAPPSMDeviceID. A page not on the allow-list gets no reply at all, while
     * the other failure cases reply with ''. Cache length and refresh rules match the synchronous
     * method.
     */
    private void handleAppSMDeviceID(String jsFuncName) {
        Logger.debug(TAG, "handleAppSMDeviceID--->");
        if (!URLWhiteListHelper.isAvailable(mWebView.getUrl())) {
            return;
        }
        if (TDevice.isALLMode()) {
            String sm = AppContext.get("KEY_SM_DEVICE_ID", "");
            if (!StringUtils.isEmpty(sm) && sm.length() < 1000) {
                String loadJs = "javascript:" + jsFuncName + "('" + sm + "')";
                mWebView.loadUrl(loadJs);
                JSHookAop.loadUrl(mWebView,loadJs);
                return;
            }
            String t = SmAntiFraud.getDeviceId();
            // When the SDK has no usable id, initialization starts and the page gets '' now. It
            // can ask again later.
            if (StringUtils.isEmpty(t) || t.length() > 1000) {
                AppContext.getInstance().initSMDeviceId();
                String loadJs = "javascript:" + jsFuncName + "('')";
                mWebView.loadUrl(loadJs);
                JSHookAop.loadUrl(mWebView,loadJs);
                return;
            }
            AppContext.set("KEY_SM_DEVICE_ID", t);
            SDKRequestConfig.getInstance().setSMDeviceId(t);

            String loadJs = "javascript:" + jsFuncName + "('" + t + "')";
            mWebView.loadUrl(loadJs);
            JSHookAop.loadUrl(mWebView,loadJs);
        } else {
            String loadJs = "javascript:" + jsFuncName + "('')";
            mWebView.loadUrl(loadJs);
            JSHookAop.loadUrl(mWebView,loadJs);
        }
    }

    /**
     * Records a settlement click, then asks CheckCheckoutSwitchHelper whether native checkout is
     * enabled. The answer is also written to the global Switch.checkoutStatus. When it is on, the
     * native settlement page gets the checkout fields; when it is off, the WebView loads toAppUrl.
     */
    private void handleAppCheckout(String data) {
        AppCheckoutBean appCheckoutBean = GsonTools.changeGsonToBean(data, AppCheckoutBean.class);
        if (appCheckoutBean != null && appCheckoutBean.getParams() != null) {
            final CheckoutBean checkoutBean = appCheckoutBean.getParams();

            EventInfo eventInfo= EventCompat.creatSettlementWapEventInfo(mWebView.getUrl(),mWebView.getTitle());
            new ClickEvent(eventInfo).pushEvent();

            new CheckCheckoutSwitchHelper().checkoutSwitch(new CheckCheckoutSwitchHelper.Callback() {
                @Override
                public void onCheckoutSwitch(boolean status, String from) {
                    Switch.checkoutStatus = status;
                    Logger.info(TAG, "Switch.checkoutStatus：" + Switch.checkoutStatus);
                    if (status) {
                        //结算页总开关开启情况下，跳转原生结算页
                        Bundle bundle = new Bundle();
                        bundle.putInt("activityType", checkoutBean.activityType);
                        bundle.putString("buyType", checkoutBean.buyType);
                        bundle.putString("defaultPayment", checkoutBean.defaultPayment);
                        bundle.putString("selectedCouponId", checkoutBean.selectedCouponId);
                        bundle.putString("consigneeId", checkoutBean.consigneeId);
                        bundle.putString("itemId", checkoutBean.itemId);
                        bundle.putString("lecooCode", checkoutBean.lecooCode);
                        bundle.putString("goodsNum", checkoutBean.goodsNum);
                        bundle.putBoolean("isXiaoshidaDeliveryType", checkoutBean.isXiaoshidaDeliveryType);
                        bundle.putString("lbsAddr", checkoutBean.lbsAddr);
                        bundle.putString("lbsCode", checkoutBean.lbsCode);
                        bundle.putString("lbsRegion", checkoutBean.lbsRegion);
                        UIHelper.showSimpleBack(mActivity, SimpleBackPage.MALL_SETTLEMENT_NEW_PAGE, bundle);
                    } else {
                        //跳转wap结算页
                        Logger.debug(TAG, "toAppUrl：" + checkoutBean.toAppUrl);
                        mWebView.loadUrl(checkoutBean.toAppUrl);
                        JSHookAop.loadUrl(mWebView,checkoutBean.toAppUrl);
                    }
                }
            });
        }
    }

    /**
     * Same dispatch as doAppOrderList, but params.targetUrl must be non-empty before the
     * dispatcher is asked.
     */
    private void handleAppOrderList(String data) {
        AppOrderListBean appOrderListBean = GsonTools.changeGsonToBean(data, AppOrderListBean.class);
        if (appOrderListBean != null && appOrderListBean.getParams() != null && !TextUtils.isEmpty(appOrderListBean.getParams().getTargetUrl())) {
            String orderUrl = appOrderListBean.getParams().getTargetUrl();
            new MallOrderPageDispatcher().statusListener(new MallOrderPageDispatcher.Callback() {
                @Override
                public void onStatus(boolean b, String message) {
                    if (b) {
                        //跳转原生订单页
                        Bundle bundle = new Bundle();
                        bundle.putInt("KEY_ORDER_PAGE", 0);
                        if (mActivity != null) {
                            UIHelper.showSimpleTop(mActivity, SimpleBackPage.MY_ORDER);
                        }
                    } else {
                        //跳转wap订单页
                        if (mActivity != null) {
                            UIHelper.openMallWeb(mActivity, orderUrl);
                        }
                    }
                }
            });
        }
    }

    /**
     * Same dispatch as returnNaviInfo, but the header bean is the envelope's params object. face
     * is called without a null check.
     */
    private void handleNaviInfo(String data) {
        NaviInfoBean naviInfoBean = GsonTools.changeGsonToBean(data, NaviInfoBean.class);
        if (naviInfoBean != null && naviInfoBean.getParams() != null) {
            HeadBean headBean = naviInfoBean.getParams();
            String naviType = headBean.getNaviType();
            if (naviType != null) {
                face.headerStyleChangeByJs(naviType, headBean);
            }
            face.headStructureDate(headBean);
        }
    }

    /**
     * Needs a non-empty params.path. After that it follows wakeUpMicroMessenger: monitor event,
     * install check, then launching the release mini program with the configured original id.
     */
    private void handleWakeUpMicro(String data) {
        WakeUpMicroBean wakeUpMicroBean = GsonTools.changeGsonToBean(data, WakeUpMicroBean.class);
        if (wakeUpMicroBean != null && wakeUpMicroBean.getParams() != null && !TextUtils.isEmpty(wakeUpMicroBean.getParams().getPath())) {
            final String url = wakeUpMicroBean.getParams().getPath();

            ClubMonitor.getMonitorInstance().eventAction("openMiniProgram", EventType.Click, true);
            Logger.debug(TAG, "wakeUpMiniProgram----> " + url);
            if (!TDevice.isPackageExist("com.tencent.mm")) {
                AppContext.showToast(R.string.tv_uninstall_wechat);
                return;
            }
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    String oriId = "";
                    String appId = "";
                    IWXAPI mWXAPI;
                    try {
                        oriId = ThirdSDKHelper.Companion.getInstance().getWechatORIGINALAPPID();
                        if (TextUtils.isEmpty(oriId)) {
                            return;
                        }
                        appId = ThirdSDKHelper.Companion.getInstance().getWechatAPPID();
                        if (TextUtils.isEmpty(appId)) {
                            return;
                        }
                        mWXAPI = WXAPIFactory.createWXAPI(mActivity, appId);
                        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                        req.userName = oriId; // 填小程序原始id
                        req.path = url;   ////拉起小程序页面的可带参路径，不填默认拉起小程序首页
                        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                        mWXAPI.sendReq(req);
                    } catch (Exception e) {
                        e.printStackTrace();
                        AppContext.showToast("唤起小程序异常");
                    }
                }
            });
        }
    }

    /**
     * params.appid is not sent to WeChat as it is. It is parsed as an integer key into the mapping
     * returned by WxMiniIdApiService, and that entry's id becomes the mini-program user name. For
     * example, appid "3" uses data.get(3).getId(). The callback is registered under 1006 before
     * the request.
     */
    private void handleWxMiniPro(String data) {
        WxMiniProBean wxMiniProBean = GsonTools.changeGsonToBean(data, WxMiniProBean.class);
        if (wxMiniProBean != null && wxMiniProBean.getParams() != null && !TextUtils.isEmpty(wxMiniProBean.getParams().getPath())) {
            final String appidStr = wxMiniProBean.getParams().getAppid();
            final String url = wxMiniProBean.getParams().getPath();

            Logger.debug(TAG, "wxMiniProProgram appid----> " + appidStr);
            Logger.debug(TAG, "wxMiniProProgram url----> " + url);
            if (!TDevice.isPackageExist("com.tencent.mm")) {
                AppContext.showToast(R.string.tv_uninstall_wechat);
                return;
            }
            if (!TextUtils.isEmpty(wxMiniProBean.getJsFuncName())) {
                face.setFuncName(1006, wxMiniProBean.getJsFuncName());
            }
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    new WxMiniIdApiService().executRequest(new ActionCallbackListner<ProtocolMapping>() {
                        @Override
                        public void onSuccess(ProtocolMapping protocolMapping, int notModified) {
                            HashMap<Integer, MappingData> data = protocolMapping.getData();
                            int appidKey;
                            try {
                                // A non-numeric appid shows a toast and stops. A numeric key
                                // missing from the mapping does nothing.
                                appidKey = Integer.parseInt(appidStr);
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                                AppContext.showToast("唤起小程序异常");
                                return;
                            }
                            if (data.get(appidKey) != null) {
                                try {
                                    String appId = ThirdSDKHelper.Companion.getInstance().getWechatAPPID();
                                    if (TextUtils.isEmpty(appId)) {
                                        return;
                                    }
                                    IWXAPI mWXAPI = WXAPIFactory.createWXAPI(mActivity,appId);
                                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                                    req.userName = data.get(appidKey).getId(); // 填小程序原始id
                                    req.path = url;   ////拉起小程序页面的可带参路径，不填默认拉起小程序首页
                                    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                                    mWXAPI.sendReq(req);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    AppContext.showToast("唤起小程序异常");
                                }
                            }
                        }

                        @Override
                        public void onFailure(ClubError error) {
                            AppContext.showToast(error.getErrorMessage());
                        }
                    });
                }
            });
        }
    }

    /**
     * Same history rules as goBack, run directly because its caller is already on the UI thread.
     */
    private void handleGoBack() {
        WebBackForwardList mWebBackForwardList = mWebView.copyBackForwardList();
        // 判断当前WebView是否可以回退
        if (mWebView.canGoBack()) {
            if (mWebBackForwardList.getSize() > 1) {
                face.showNoticeDialog(mWebView);
            } else if (mWebBackForwardList.getSize() == 1) {
                face.showNoticeDialog(mWebView);
            } else {
                mActivity.finish(); //无法返回，直接关闭页面
            }
        } else {
            mActivity.finish();
        }
    }

    /**
     * params is read straight into a ShareBean, while doAppShare builds one from the whole string
     * with formatBean. The partner lookup rules after that are the same.
     */
    private void handleAppShare(String data) {
        AppShareBean appShareBean = GsonTools.changeGsonToBean(data, AppShareBean.class);
        if (appShareBean != null && appShareBean.getParams() != null) {
            final ShareBean shareBean = appShareBean.getParams();
            if (shareBean != null && "1".equals(shareBean.getShareType()) && !TextUtils.isEmpty(shareBean.getCode())) {
                new ShareC2CPartnerApi().buildRequestParams(shareBean.getCode())
                        .executRequest(new ActionCallbackListner<C2CPartnerShareInfo>() {
                            @Override
                            public void onSuccess(C2CPartnerShareInfo shareInfo,int notModified) {
                                if (shareInfo != null) {
                                    shareBean.setC2cPartnerShareTitle(shareInfo.getTitle());
                                    shareBean.setC2cPartnerShareContent(shareInfo.getContent());
                                    shareBean.setC2cPartnerShareCash(shareInfo.getCash());
                                    shareBean.setC2cPartnerShareRightsPoints(shareInfo.getRightsPoints());
                                    shareBean.setC2cActivityId(shareInfo.getActivityId());
                                    shareBean.setC2cGroupId(shareInfo.getGroupId());
                                    shareBean.setC2cPartnerActivityEndTime(shareInfo.getActivityEndTime());
                                }
                                showShareDialog(shareBean);
                            }

                            @Override
                            public void onFailure(ClubError error) {
                                showShareDialog(shareBean);
                            }
                        });
            } else {
                showShareDialog(shareBean);
            }
        }
    }

    /**
     * Copies only non-empty text, unlike copyTextToBoard, which copies whatever string it
     * receives.
     */
    private void handleCopyText(String data) {
        CopyTextBean copyTextBean = GsonTools.changeGsonToBean(data, CopyTextBean.class);
        if (copyTextBean != null && copyTextBean.getParams() != null && !TextUtils.isEmpty(copyTextBean.getParams().getCopyText())) {
            String copyText = copyTextBean.getParams().getCopyText();
            TDevice.copyTextToBoard(copyText, mActivity.getResources().getString(R.string.device_copy_success));
        }
    }

    /**
     * Does nothing when face is null or the params are missing.
     */
    private void handleCustomTitle(String data) {
        if (face != null) {
            CustomTitleBean customTitleBean = GsonTools.changeGsonToBean(data, CustomTitleBean.class);
            if (customTitleBean != null && customTitleBean.getParams() != null) {
                face.headWithCustomTitle(customTitleBean.getParams());
            }
        }
    }

    /**
     * Same event and broadcast as doAppCartRefresh, without posting to the UI thread.
     */
    private void handleAppCartRefresh() {
        EventInfo eventInfo= EventCompat.creatAddCartEventInfo(mWebView.getUrl(),mWebView.getTitle());
        new ClickEvent(eventInfo).pushEvent();

        Intent intent = new Intent("INTENT_ACTION_UPDATE_SHOPCART");
        intent.setPackage("com.lenovo.club.app");
        LocalBroadcastManager.getInstance(AppContext.context()).sendBroadcast(intent);
    }

    /**
     * Logs out and sends the login broadcast even when parsing fails.
     */
    private void handleAppLogin(String data) {
        AppLoginBean appLoginBean = GsonTools.changeGsonToBean(data, AppLoginBean.class);

        AppContext.getInstance().logout();
        Intent intent = new Intent("com.lenovo.club.action.LOGIN");
        intent.setPackage("com.lenovo.club.app");
        intent.putExtra("KEY_PAGE_TYPE", PropertyID.VALUE_PAGE_TYPE.H5页面.name());
        intent.putExtra("KEY_SOURCE_PAGE", mWebView.getUrl());

        // With params present, the return URL, which may be null, is added as an extra, and the
        // host is told through setLoginMark whether the backPage flag was set.
        if (appLoginBean != null && appLoginBean.getParams() != null) {
            String url = appLoginBean.getParams().getUrl();
            intent.putExtra("doAppLoginWithUrl", url);
            if (face != null) {
                face.setLoginMark(appLoginBean.getParams().isBackPage());
            }
        }

        LocalBroadcastManager.getInstance(AppContext.context()).sendBroadcast(intent);
    }

    /**
     * Source 0 runs the settlement path with dialog flag true. Source 1 runs the order path with
     * dialog flag false. Other values are ignored. The fields come from the params object, parsed
     * with JsonUtil rather than Gson.
     */
    private void handleGoCashier(String data) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    GoCashierBean bean = JsonUtil.json2Bean(data, GoCashierBean.class);
                    if (bean == null || bean.getParams() == null) {
                        return;
                    }
                    int source = bean.getParams().getSource();
                    if (source == 0) {
                        //wap结算页
                        GoCashierHelper.getInstance().setListener(mCallback);
                        mDetailCallback.showCashierDialog(true);
                        NetErrorInfoHelper.getInstance().start();
                        NetErrorInfoHelper.getInstance().setPageName("goCashierFromCheckout（wap结算页提交订单）");
                        GoCashierHelper.getInstance().getCashierInfo(bean.getParams().getOrderId(), bean.getParams().getTailFlag(), bean.getParams().getExtend(), "wap_settlement",mDetailCallback.getMonitorCode());
                    } else if (source == 1) {
                        //wap订单列表或详情页
                        GoCashierHelper.getInstance().setListener(mCallback);
                        mDetailCallback.showCashierDialog(false);
                        NetErrorInfoHelper.getInstance().start();
                        NetErrorInfoHelper.getInstance().setPageName("goCashierFromOrderList（wap订单列表或详情页）");
                        GoCashierHelper.getInstance().getCashierInfo(bean.getParams().getOrderId(), bean.getParams().getTailFlag(), bean.getParams().getExtend(), "wap_order",mDetailCallback.getMonitorCode());
                    }
                } catch (Exception e) {
                    Logger.debug(TAG, "goCashier json2Bean error");
                }
            }
        });
    }

    /**
     * Needs a non-empty params.path. When the page sends a callback name, it is set as the
     * banner's tag before routing.
     */
    private void handleNativePage(String data) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                NativePageBean nativePageBean = GsonTools.changeGsonToBean(data, NativePageBean.class);
                if (nativePageBean == null || nativePageBean.getParams() == null) {
                    return;
                }
                String url = nativePageBean.getParams().getPath();
                if (TextUtils.isEmpty(url)) {
                    return;
                }
                Banner banner = new Banner();
                banner.setUrl(url);
                if (!StringUtils.isEmpty(nativePageBean.getJsFuncName())) {
                    banner.setTag(nativePageBean.getJsFuncName());
                }
                ButtonHelper.doJump(mActivity, mWebView, banner, "");
            }
        });
    }

    /**
     * params.flags is passed unparsed to headDetailDisplay. A missing bean or params does nothing.
     */
    private void handleDisplayTitle(String data) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DisplayTitleBean displayTitleBean = GsonTools.changeGsonToBean(data, DisplayTitleBean.class);
                if (displayTitleBean != null && displayTitleBean.getParams() != null) {
                    face.headDetailDisplay(displayTitleBean.getParams().getFlags());
                }
            }
        });
    }

    /**
     * index arrives as a string. A non-numeric value throws NumberFormatException up to the
     * doAppGeneralFunc catch, so nothing scrolls. For example, "2" calls headScorllByJs(2).
     */
    private void handleScrollToIndex(String data) throws NumberFormatException {
        ScrollToIndexBean scrollToIndexBean = GsonTools.changeGsonToBean(data, ScrollToIndexBean.class);
        if (scrollToIndexBean != null && scrollToIndexBean.getParams() != null) {
            int index = Integer.parseInt(scrollToIndexBean.getParams().getIndex());
            face.headScorllByJs(index);
        }
    }

    /**
     * Does nothing when face or params is missing. A supplied callback replaces the code-2345
     * registration, and the activity id and alert description come from params.
     */
    private void handleDoAppNotificationAuth(String data) {
        AppNotificationAuthBean appNotificationAuthBean = GsonTools.changeGsonToBean(data, AppNotificationAuthBean.class);
        if (face != null && appNotificationAuthBean != null && appNotificationAuthBean.getParams() != null) {
            final String jsFunc = appNotificationAuthBean.getJsFuncName();
            if (!TextUtils.isEmpty(jsFunc)) {
                face.setFuncName(2345, jsFunc);
            }
            face.getShareNotificationEnable(appNotificationAuthBean.getParams().getActivityId(), appNotificationAuthBean.getParams().getAlertDesc());
        }
    }

    /**
     * customizeSide chooses the editor. 1 or 3 opens PrivateAActivity, with 1 marking the front
     * face. 2 or 4 opens the hinge page, with its side taken from CustomizeConstants. Other values
     * do nothing. Both branches need a jsFuncName, register it under 1001 and start for result
     * with request code 1001.
     */
    private void handleUpdateCustomize(String data) {
        CustomizeBean bean = GsonTools.changeGsonToBean(data, CustomizeBean.class);
        if (bean.getParams() == null) {
            return;
        }

        CustomizeParams params = bean.getParams();
        int type = params.getCustomizeSide();//定制哪一面
        // A null bean throws at the params check above, and doAppGeneralFunc's catch drops the
        // event.
        if (type == 1 || type == 3) {
            String jsFuncName = bean.getJsFuncName();
            if (TextUtils.isEmpty(jsFuncName)) {
                return;
            }
            face.setFuncName(1001, jsFuncName);

            CustomizeInfo customizeInfo = params.getCustomizeInfo();

            // At most one Personalization is built, copied field by field from customizeInfo. The
            // list stays empty when there is no info.
            List<Personalization> personalizations = new ArrayList<>();
            if (customizeInfo != null) {
                Personalization personalization = new Personalization();
                personalization.setPrice(customizeInfo.getPrice());
                personalization.setPtmode(customizeInfo.getPtmode());
                personalization.setPtside(customizeInfo.getPtside());
                personalization.setPttype(customizeInfo.getPttype());
                personalization.setPtpicCode(customizeInfo.getPtpicCode());
                personalization.setPturl(customizeInfo.getPturl());
                personalization.setPicName(customizeInfo.getPicName());
                personalization.setPtcode(customizeInfo.getPtcode());
                personalization.setPtword(customizeInfo.getPtword());
                personalization.setPriceID(customizeInfo.getPriceID());
                personalization.setCustomCompositeUrl(customizeInfo.getCustomCompositeUrl());
                personalization.setCustomCutUrl(customizeInfo.getCustomCutUrl());
                personalization.setCustomOriginalUrl(customizeInfo.getCustomOriginalUrl());

                personalizations.add(personalization);
            }
            // customizeType 1 uses pturl; any other type uses the cut image URL. The value stays
            // empty when the chosen URL is blank or the info is missing. For example, type 2 with
            // customCutUrl set uses that URL.
            String personTom = "";
            if (customizeInfo != null) {

                if (params.getCustomizeType() != 1) {
                    if (!StringUtils.isEmpty(customizeInfo.getCustomCutUrl())) {
                        personTom = customizeInfo.getCustomCutUrl();
                    }
                } else if (!StringUtils.isEmpty(customizeInfo.getPturl())) {
                    personTom = customizeInfo.getPturl();
                }
            }
            // A missing info object or AI picture cache is replaced with an empty AiPicCache, so
            // the activity never gets null there.
            PrivateAParams privateAParams = new PrivateAParams(
                    params.getCustomizeType(),
                    params.getProductImgUrl(),
                    "",
                    "",
                    params.getProductCode(),//产品code
                    params.getMaterialCode(),
                    personTom,
                    personalizations,
                    3,
                    0,
                    customizeInfo == null || customizeInfo.getAiPicCache() == null ? new AiPicCache() : customizeInfo.getAiPicCache(),
                    type == 1,//定制面：正面
                    params.isFromZCode());
            Intent intent = new Intent(mActivity, PrivateAActivity.class);
            intent.putExtra("private_a_params", privateAParams);
            mActivity.startActivityForResult(intent, 1001);
        } else if (type == 2 || type == 4) {
            String jsFuncName = bean.getJsFuncName();
            if (TextUtils.isEmpty(jsFuncName)) {
                return;
            }
            face.setFuncName(1001, jsFuncName);

            // The side for types 2 and 4 is looked up in the map. The full params object is passed
            // on so the hinge page has every field the page sent.
            PrivateCParams privateCParams = new PrivateCParams(PropertyID.VALUE_PAGE_NAME.H5页面.name(),
                    CustomizeConstants.getCustomType2PtSideMap().get(type),
                    null,
                    null,
                    null,
                    null,
                    params);

            Bundle bundle = new Bundle();
            bundle.putSerializable("KEY_PRIVATE_CUSTOM_C", privateCParams);
            UIHelper.showSimpleBackForResult(mActivity, 1001, SimpleBackPage.PRIVATE_CUSTOM_PHONE_HINGE, bundle);
        }
    }

    /**
     * Only flags equal to 1 records a favorite event. Other values, and missing params, do
     * nothing. A null bean throws and is caught by doAppGeneralFunc.
     */
    private void handleLikesGoods(String data) {
        FavoriteGoods favoriteGoods = GsonTools.changeGsonToBean(data, FavoriteGoods.class);
        if (favoriteGoods.getParams() != null && favoriteGoods.getParams().getFlags() == 1) {
            EventInfo eventInfo= EventCompat.creatFavoriteEventInfo(mWebView.getUrl(),mWebView.getTitle());
            new ClickEvent(eventInfo).pushEvent();
        }
    }

    /**
     * Builds a JSON with the login uid and DetailCallback's service-repair string, then encrypts
     * it with the key and IV read from app storage. The result is the string the serviceRepairInfo
     * case passes to the page.
     */
    private String encrypt(String key, String iv) {
        String lenovoId = AppContext.getInstance().getLoginUid();
        JSUserBean jsUserBean = new JSUserBean();
        jsUserBean.setLenovoId(lenovoId);
        jsUserBean.setpNum(mDetailCallback.getServiceRepairStr());
        String json = GsonTools.createGsonString(jsUserBean);
        Logger.debug(TAG, "json---> " + json);
        // AesUtil2 is initialised with the RSA private key before every encryption, so the helper
        // is ready whichever path called this first.
        AesUtil2.getInstance().init(RsaOaepCiper.getPrivateKey());
        String result = AesUtil2.getInstance().encrypt(json, key, iv);
        Logger.debug(TAG, "result---> " + result);
        return result;
    }

    /**
     * Sets or clears the receiver used by the toAppLiveRoom case. Passing null makes that event a
     * no-op.
     */
    public void setHandlerAppLiveRoom(HandlerAppLiveRoom handlerAppLiveRoom) {
        this.handlerAppLiveRoom = handlerAppLiveRoom;
    }
}
