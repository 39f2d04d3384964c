/*
 * Shows a mall or goods-detail H5 page in a WebView and connects it to native header, share,
 * payment, location, notification and AI-voice features. Page script reaches the fragment through
 * the bridge registered as HomeIntent, and the bridge's callbacks land in the override methods
 * here. Those methods switch the header layout, store callback function names in funcMap by
 * integer code, and start native actions. Results from local broadcasts, activity results,
 * permission grants, cashier callbacks and the switch presenter go back to the page as javascript:
 * URLs built from the stored names. funcMap and other per-page state are reset in onPageStarted.
 * initView must run before the rest, since it creates the handler, the bridge, the WebView clients
 * and the broadcast registration the other methods rely on.
 */
package com.lenovo.club.app.page.goods

import android.app.ProgressDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.lenovo.club.app.AppContext
import com.lenovo.club.app.common.BaseFragmentKtWrapper
import com.lenovo.club.app.core.allswitch.CheckOutSwitchContract
import com.lenovo.club.app.core.allswitch.impl.CheckOutSwitchPresenterImpl
import com.lenovo.club.app.databinding.FragmentGoodsDetailWebviewBinding
import com.lenovo.club.app.databinding.LayoutWapHeadCommonBinding
import com.lenovo.club.app.databinding.LayoutWapHeadGoodsDetailBinding
import com.lenovo.club.app.databinding.LayoutWapLeAiLoadingBinding
import com.lenovo.club.app.page.goods.widget.DetailCallback
import com.lenovo.club.app.page.mall.cashier.GoCashierHelper
import com.lenovo.club.app.page.mallweb.bean.NaviTitle
import com.lenovo.club.app.page.mallweb.bean.ToAppLiveParams
import com.lenovo.club.app.page.mallweb.javascript.JavaScriptInterface
import com.lenovo.club.app.page.mallweb.util.MyWebChromeClient
import com.lenovo.club.app.page.mallweb.util.MyWebViewClient
import com.lenovo.club.app.page.mallweb.view.HeaderOptionsPopWindow
import com.lenovo.club.app.page.mallweb.view.NaviTypeTopTabLayout
import com.lenovo.club.app.page.messagecenter.helper.MsgCountHelper
import com.lenovo.club.app.service.utils.Logger
import com.lenovo.club.app.util.KeyBoardListener
import com.lenovo.club.app.util.PermissionUtils
import com.lenovo.club.app.util.StringUtils
import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.provider.ContactsContract
import android.text.TextUtils
import android.text.format.DateUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.animation.AccelerateInterpolator
import android.webkit.DownloadListener
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.view.ViewCompat
import androidx.core.view.ViewPropertyAnimatorListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.webkit.WebSettingsCompat
import androidx.webkit.internal.WebViewFeatureInternal
import androidx.webkit.internal.WebViewGlueCommunicator
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.chinapay.mobilepayment.global.ResultInfo
import com.lenovo.club.allswitch.CheckOutSwitch
import com.lenovo.club.app.R
import com.lenovo.club.app.UrlPath
import com.lenovo.club.app.core.util.SharePrefUtil
import com.lenovo.club.app.page.MainTab
import com.lenovo.club.app.page.goods.dialog.GoodsDetailDialogManager
import com.lenovo.club.app.page.mallweb.bean.AppAudioBean
import com.lenovo.club.app.page.mallweb.bean.HeadBean
import com.lenovo.club.app.page.mallweb.bean.NaviTypeTopTab
import com.lenovo.club.app.page.mallweb.dialogweb.bean.LexiangEmbeddingBean
import com.lenovo.club.app.page.mallweb.javascript.CheckOutJavaScriptInterface
import com.lenovo.club.app.page.mallweb.util.AMapLocationUtil
import com.lenovo.club.app.page.mallweb.util.WebViewUtil
import com.lenovo.club.app.pageinfo.ClubMonitor
import com.lenovo.club.app.pageinfo.EventType
import com.lenovo.club.app.pageinfo.chuda.maxtime.DownTimeWapManager
import com.lenovo.club.app.pageinfo.chuda.time.TimeWapManager
import com.lenovo.club.app.service.ClubError
import com.lenovo.club.app.service.messagecenter.v2.model.MsgUnreadCountData
import com.lenovo.club.app.service.share.ShareC2CPartnerApi
import com.lenovo.club.app.shence.PropertyID
import com.lenovo.club.app.shence.ShenCeHelper
import com.lenovo.club.app.util.DialogHelp
import com.lenovo.club.app.util.HomeBottomJsonButtonHelper
import com.lenovo.club.app.util.NotificationsUtils
import com.lenovo.club.app.util.RecordUtil
import com.lenovo.club.app.util.StatusBarUtil
import com.lenovo.club.app.util.Switch
import com.lenovo.club.app.util.TDevice
import com.lenovo.club.app.util.ThemeUtil
import com.lenovo.club.app.util.TouchEventDelegate
import com.lenovo.club.app.util.UIHelper
import com.lenovo.club.app.util.activityRoot
import com.lenovo.club.app.util.valueOrEmpty
import com.lenovo.club.app.widget.dialog.NoticeUpDialog
import com.lenovo.club.app.widget.dialog.ShareGoPushDialog
import com.lenovo.club.commons.MatrixException
import com.lenovo.club.commons.util.JsonWrapper
import com.lenovo.club.mall.beans.cashier.CashierInfoResult
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop
import java.io.Serializable
import java.lang.ref.WeakReference
import java.util.HashMap
import kotlinx.coroutines.launch
import org.json.JSONObject
import play.club.clubtag.utils.ImageLoaderUtils

/**
 * Implements many callback interfaces so that one instance serves the WebView clients, the JS
 * bridge, the cashier helper, the tab strip, the message counter and the switch presenter. It is
 * open, so subclasses can extend the broadcast list, processBroadcast and the Le-AI hooks near the
 * end.
 */
open class GoodsWapDetailFragment :  BaseFragmentKtWrapper<FragmentGoodsDetailWebviewBinding>(), View.OnClickListener,
    JavaScriptInterface.HeadInterFace, MyWebViewClient.WebLoadSturt,
    MyWebChromeClient.getTitleListener, DialogInterface.OnDismissListener,
    GoCashierHelper.CashInfoListener, NaviTypeTopTabLayout.onTopTabItemClickListener,
    MsgCountHelper.MsgCountListener, CheckOutSwitchContract.View,
    DetailCallback {

    /**
     * Bound from the included common header in getViewBinding. It must be set before
     * initHeadModule or any header method touches it, otherwise the lateinit access throws.
     */
    private lateinit var mHeadCommonBinding: LayoutWapHeadCommonBinding
    private lateinit var mHeadGoodsDetailBinding: LayoutWapHeadGoodsDetailBinding

    companion object {
        const val TYPE_NORMAL = 0
        const val TYPE_FULL_SCREEN = 1
        const val TYPE_GOODS_DETAIL = 2
        const val TYPE_NO_NAVIGATOR = 3

        /**
         * Argument key for the start URL. initView passes it to initWebView; when it is missing,
         * nothing is loaded at first.
         */
        const val KEY_WAP_URL = "wapUrl"

        /**
         * Argument key. A missing value becomes the empty string in mPageSource.
         */
        const val KEY_PAGE_SOURCE = "KEY_PAGE_SOURCE"

        /**
         * Argument key for the entry flag. onPause and handleCurrentPage compare the flag with the
         * same texts as WEB_BANK_PAY, CART_TO_CHECKOUT and PAY_BALANCE_TO_CHECKOUT, written there
         * as literals.
         */
        const val FLAG = "flag"

        /**
         * Same text as the literal read in getServiceRepairStr.
         */
        const val KEY_SERVICE_REPAIR_STR = "serviceRepairStr"

        /**
         * Boolean argument, false when absent, passed to the WebView's enableScrollConflictSupport
         * in initView.
         */
        const val KEY_ENABLE_SCROLL_CONFLICT_SUPPORT = "KEY_ENABLE_SCROLL_CONFLICT_SUPPORT"

        // 支付余额 跳转收银台
        const val PAY_BALANCE_TO_CHECKOUT = "PAY_BALANCE_TO_CHECKOUT"
        const val CART_TO_CHECKOUT = "CART_TO_CHECKOUT"
        const val WEB_BANK_PAY = "WEB_BANK_PAY"

        /**
         * Keys into funcMap. JS registers a callback name under one of these through setFuncName,
         * and native code later calls that name.
         */
        const val JS_FUNC_NAME_AI_ENTRY_INFO = 1003//AI开放：新增入口
        const val JS_FUNC_NAME_AI_REFRESH = 1004//AI开放：页面刷新
        const val JS_FUNC_NAME_AI_STOP_VOICE_BROADCASTING = 1005//AI开放：停止语音播报
        const val JS_FUNC_NAME_STUDENT_AUTHENTICATION = 1006//教育优惠券-权益校验
        const val JS_FUNC_NAME_AI_ALI_PAY = 1007//支付宝支付
        const val JS_FUNC_NAME_LE_AI_SWITCH_STATUS = 1008//乐问开关状态
        const val JS_FUNC_NAME_AI_LONG_PRESS_EDIT = 1009//AI编辑助手开发：长按回答框

        /**
         * Argument key for a serialized LeAIHeaderData, read in checkLeAiWapData.
         */
        const val KEY_LE_AI_HEADER_DATA = "KEY_LE_AI_HEADER_DATA"
        /**
         * Intent extra whose value is inserted without quotes into the student-authentication JS
         * call in processBroadcast.
         */
        const val KEY_LE_STUDENT_AUTHENTICATION_DATA = "KEY_LE_STUDENT_AUTHENTICATION_DATA"

        /**
         * Extra key read from the customize result in onActivityResult.
         */
        const val CUSTOMIZE_KEY = "CUSTOMIZE_KEY"
        /**
         * Used three ways in onActivityResult: as the request code, as the expected result code,
         * and as the funcMap key of the JS callback that receives the customize result.
         */
        const val CUSTOMIZE_CODE = 1001
        const val CALL_LOCATION_CODE = 1002
        const val ENTRY_TYPE_FOR_LE_AI_HOME = 0
        const val ENTRY_TYPE_FOR_LE_AI_SINGLE = 1


        fun instance(): GoodsWapDetailFragment {
            return GoodsWapDetailFragment()
        }

        /**
         * Hides the share tip when its fade-out ends. It holds the fragment weakly so that a
         * pending animation does not keep a destroyed page alive.
         */
        private class ShareTipsAnimationListener(fragment: GoodsWapDetailFragment) : ViewPropertyAnimatorListener {

            private var fragmentTabTitleRef: WeakReference<GoodsWapDetailFragment>? = null

            init {
                fragmentTabTitleRef = WeakReference(fragment)
            }


            override fun onAnimationStart(view: View) {

            }

            override fun onAnimationEnd(view: View) {
                // 页面已回收时不再处理
                fragmentTabTitleRef!!.get() ?: return
                // Alpha is restored to 1 after hiding, so the tip is fully opaque the next time it
                // is made visible.
                view?.visibility = View.GONE;
                view?.alpha = 1f
            }

            override fun onAnimationCancel(view: View) {

            }
        }

        /**
         * Request code for the notification settings screen. onActivityResult matches it as the
         * literal 1234 and then reports mNotificationKey to JS.
         */
        const val REQ_CODE_SETTING_GO_NOTIFICATION_PAGE = 1234

        /**
         * Request code that callLocation passes to requestPermission and then matches inside its
         * grant callback.
         */
        const val CALLLOCATION = 3

        /**
         * funcMap key of the JS function that receives longitude and latitude.
         */
        const val CALLLOCATIONFUNC = 1002

        /**
         * Header names sent by JS. headerStyleChangeByJs maps them to the TYPE_ values below; any
         * other name falls back to TYPE_COMMON.
         */
        const val HEADER_COMMON = "Common"

        const val HEADER_DETAIL = "Detail"

        const val HEADER_IMG = "ImgHeader"

        const val HEADER_HIDE_NAVIGATOR = "HideNavigator"

        // 标题栏的类型
        const val TYPE_COMMON = 0

        const val TYPE_IMG = 1

        const val TYPE_DETAIL = 2

        const val TYPE_HIDE_NAVIGATOR = 3

        /**
         * Passed to NoticeUpDialog in showNoticeDialog.
         */
        const val SERVICE_TYPE: Int = 6
    }

    /**
     * Current header layout. Change it only through setMHeaderType, so that the views are rebuilt.
     */
    private var mHeaderType = TYPE_COMMON
    /**
     * Skips the rebuild when the type is unchanged, so repeated JS header calls with the same type
     * do not reapply the status bar style.
     */
    private fun setMHeaderType(headerType: Int){
        if (mHeaderType == headerType){
            return
        }
        mHeaderType = headerType
        resetHeaderView()
    }

    /**
     * Activity id from the last share-notification request. It is reused when the settings screen
     * returns with request code 2345.
     */
    private var actId: String? = null

    /**
     * Created on the first live-room request and detached in onDestroy.
     */
    private var checkOutSwitchPresenter: CheckOutSwitchPresenterImpl? = null

    private var funcName: String? = null

    /**
     * While true, onPause, onResume and most of onDestroy skip WebView and tracking work, and back
     * press finishes the activity.
     */
    private var goodsDetailInBrowseMode = false

    private var isShow = false

    /**
     * Set by JS through setLoginMark and cleared on every page start. A cancelled login triggers
     * goBack only while this is set.
     */
    private var loginMark = false

    /**
     * Set by JS after payment. It makes directlyFinish close the activity, and makes onPause
     * broadcast success instead of unknown for bank pay.
     */
    private var mPaySuccess = false

    /**
     * Grant callback stored by requestPermission and handed to PermissionUtils when results
     * arrive.
     */
    private var mPermissionGrant: PermissionUtils.PermissionGrant? = null

    /**
     * Fade-out task for the share tip; it is built once and posted again on each call.
     */
    private var run: Runnable? = null

    /**
     * Flag for dark status bar icons, passed to StatusBarUtil. checkDarkMode, the hide-navigator
     * header and onVisibleChangeByHomePageSelect set it.
     */
    private var statusDark = false

    /**
     * Latest live-room parameters from JS. showSwitch does nothing until this is set.
     */
    private var toAppLiveParams: ToAppLiveParams? = null

    /**
     * When true, closing the activity does not broadcast the warranty list refresh.
     */
    private var warrantyNotRefresh = false

    /**
     * URL used for tracking and sharing. It is set by initWebView, by a user change and by
     * asyncUrl.
     */
    private var mWapUrl: String? = null

    /**
     * Title supplied by JS. In setHeadTitle it ranks above mCustomTitle and the page title, and it
     * is cleared on each page start.
     */
    private var mNaviTitleFromJS: NaviTitle? = null

    private var mMoreOptionsPopWindow: HeaderOptionsPopWindow? = null

    private var myWebViewClient: MyWebViewClient? = null

    /**
     * When true, handleCurrentPage finishes the activity instead of rewinding the WebView history.
     */
    private var mOrderToDetail = false

    /**
     * Title from the chrome client, used by setHeadTitle when JS set none. The empty string counts
     * as unset.
     */
    private var mCustomTitle: String? = null

    /**
     * Waiting dialog for cashier requests, created lazily. Dismissing it ends the pending cashier
     * request through onDismiss.
     */
    private var mSmartDialog: ProgressDialog? = null


    /**
     * Set by goNotificationSettingPage before the settings screen opens. onActivityResult reads it
     * for request code 1234, so that result depends on an earlier call to
     * goNotificationSettingPage.
     */
    private lateinit var mNotificationKey: String

    /**
     * Bridge object exposed to page JS as HomeIntent. Which class is used depends on
     * Switch.checkoutStatus.
     */
    private var scriptInterface: JavaScriptInterface? = null

    private val MM_TIME = 1 * 1000L

    /**
     * Delay in milliseconds before the Le-AI loading overlay is added if the page has not finished
     * by then.
     */
    private val MAX_TIME = 2 * 1000L

    /**
     * Scoped to the activity, so fragments of the same activity share its goods code, share info,
     * hide menu and monitor code.
     */
    internal val detailViewModel: GoodsDetailViewModel by activityViewModels()

    protected var mPageSource: String = ""

    /**
     * JS callback names keyed by integer codes. setFuncName fills it, every page start empties it,
     * and several entries are removed after one use.
     */
    protected val funcMap = HashMap<Int, String>()

    private var mFlag: String? = null

    /**
     * Header data for the Le-AI entry. Null means the page was opened without it; that changes the
     * loading flag sent to JS and turns onVisibleChangeByHomePageSelect into a no-op.
     */
    private var mLeAIHeaderData: LeAIHeaderData? = null

    /**
     * Loading overlay added over the root view, hidden when the page finishes.
     */
    private var mLeAILoadingView: View? = null

    /**
     * Created in initView on the calling thread's looper and used to delay TimeOutRunnable.
     */
    private var mHandler: Handler? = null

    private var mTimeOutRunnable: TimeOutRunnable? = null

    /**
     * Adds the Le-AI loading overlay when the page is slow. onPageFinished and onDestroy remove
     * the pending task, and onPageFinished also hides the view if it was already added.
     */
    private inner class TimeOutRunnable : Runnable {
        override fun run() {
            // A local val is not in scope inside its own initializer, so binding here is the
            // fragment's root binding; the loading layout is attached to that root.
            val binding: LayoutWapLeAiLoadingBinding = LayoutWapLeAiLoadingBinding.inflate(
                LayoutInflater.from(binding.root.context),
                binding.root as ViewGroup, true
            )
            mLeAILoadingView = binding.root
        }


    }

    /**
     * Caches the two included header bindings so header code can reach them directly. This must
     * happen before initView calls initHeadModule.
     */
    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentGoodsDetailWebviewBinding {
        val binding = FragmentGoodsDetailWebviewBinding.inflate(inflater, container, false)
        mHeadCommonBinding = binding.headCommon
        mHeadGoodsDetailBinding = binding.headGoodsDetail
        return binding
    }

    /**
     * Subclasses can add actions here and handle them by overriding processBroadcast.
     */
    protected open fun getLocalBroadcastActionList(): List<String>{
        return listOf(
                "com.lenovo.club.action.USER_CHANGE",
                "intent_action_cancel_login",
                "com.lenovo.club.action.LOGOUT",
                "com.lenovo.club.action.INTENT_ACTION_NATIONAL_AUTH_SUCCESS",
                "com.lenovo.club.action.AI_CALL_FINISH",
                "com.lenovo.club.action.STUDENT_AUTHENTICATION",
                "INTENT_ACTION_PAY_SUCCESS",
                "INTENT_ACTION_PAY_CANCEL",
                "INTENT_ACTION_PAY_FAILURE",
        )
    }

    /**
     * 注册本地广播接收器 LocalBroadcastReceiver
     */
    protected open fun registerLocalBroadcastReceiver() {
        // The filter is built from the action list at the time of the call. The receiver is
        // unregistered in onDestroy.
        LocalBroadcastManager.getInstance(requireActivity()).registerReceiver(
                homeReceiver,
                IntentFilter().let {
                    getLocalBroadcastActionList().forEach { event ->
                        it.addAction(event)
                    }
                    return@let it
                }
        )
    }

    /**
     * Forwards to processBroadcast, so subclasses change the handling without replacing the
     * receiver.
     */
    private var homeReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            processBroadcast(context, intent)
        }
    }

    /**
     * Returns true when the action was handled here and false otherwise, so an overriding subclass
     * can call super and handle only what is left. Results reach page JS by loading javascript:
     * URLs. The payment and student-authentication callback names are used once and then removed.
     */
    protected open fun processBroadcast(context: Context, intent: Intent): Boolean {
        Logger.debug(TAG, "onReceive, action=" + intent.action + ", isResumed=" + isResumed())
        val action = intent.action
        when (action) {
            "com.lenovo.club.action.USER_CHANGE" -> {
                // Reloads the current page with a fresh user agent and fresh cookies, so it
                // reflects the new or missing account.
                resetWebViewWhenUserChange(binding.idCommonWebview.url)
                return true
            }
            "com.lenovo.club.action.LOGOUT" -> {
                resetWebViewWhenUserChange(binding.idCommonWebview.url)
                return true
            }
            "intent_action_cancel_login" -> {
                // A cancelled login navigates back only if the page asked for login through
                // setLoginMark.
                if (loginMark) {
                    scriptInterface!!.goBack()
                }
                return true
            }
            "com.lenovo.club.action.INTENT_ACTION_NATIONAL_AUTH_SUCCESS" -> {
                val tag = intent.getStringExtra("tag")
                if (StringUtils.isEmpty(tag)) {
                    return true
                }
                // The tag extra is called as a JS function with no arguments.
                binding.idCommonWebview.loadUrl("javascript:$tag()")
                return true
            }
            "com.lenovo.club.action.AI_CALL_FINISH" -> {
                val jsFunName = intent.getStringExtra("jsFunName")
                val value = intent.getStringExtra("value")
                val pageHashcode: Int = intent.getIntExtra("pageHashcode", -1)
                if (!StringUtils.isEmpty(jsFunName)) {
                    // value is wrapped in single quotes. A null value becomes the text null inside
                    // them.
                    binding.idCommonWebview.loadUrl("javascript:$jsFunName('$value')")
                }
                if (value != null) {
                    // pageHashcode is -1 when the extra is absent. The hook does nothing in this
                    // class.
                    notifyAICallFinishDialog(value, pageHashcode)
                }
                return true
            }
            "com.lenovo.club.action.STUDENT_AUTHENTICATION" -> {
                val studentJSFuncName = funcMap.get(JS_FUNC_NAME_STUDENT_AUTHENTICATION)
                if (!StringUtils.isEmpty(studentJSFuncName)) {
                    val value = intent.getStringExtra(KEY_LE_STUDENT_AUTHENTICATION_DATA)
                    // value is inserted without quotes, so it must already be a JS literal, for
                    // example a JSON object.
                    binding.idCommonWebview.loadUrl("javascript:$studentJSFuncName($value)")
                    funcMap.remove(JS_FUNC_NAME_STUDENT_AUTHENTICATION)
                }
                return true
            }
            "INTENT_ACTION_PAY_SUCCESS" -> {
                // The callback is called without the payment result and then removed, so a later
                // broadcast cannot call it again. The cancel and failure branch below does the
                // same and also shows a toast.
                val payJsFuncName = funcMap[JS_FUNC_NAME_AI_ALI_PAY]
                if (!StringUtils.isEmpty(payJsFuncName)) {
                    binding.idCommonWebview.loadUrl("javascript:$payJsFuncName()")
                    funcMap.remove(JS_FUNC_NAME_AI_ALI_PAY)
                }
                return true
            }
            "INTENT_ACTION_PAY_CANCEL",
            "INTENT_ACTION_PAY_FAILURE" -> {
                val payJsFuncName = funcMap[JS_FUNC_NAME_AI_ALI_PAY]
                if (!StringUtils.isEmpty(payJsFuncName)) {
                    binding.idCommonWebview.loadUrl("javascript:$payJsFuncName()")
                    funcMap.remove(JS_FUNC_NAME_AI_ALI_PAY)
                }
                AppContext.showToast("本地支付取消或者失败")
                return true
            }
            else -> return false
        }
    }

    /**
     * Order matters here. The handler and the timeout task must exist before checkLeAiWapData
     * posts the task, and the WebView must be set up before checkLeAiWapData reads its URL.
     */
    override fun initView() {
        mHandler = Handler()
        mTimeOutRunnable = TimeOutRunnable()
        arguments?.getString(KEY_PAGE_SOURCE).apply {
            if (this == null) {
                mPageSource = ""
            } else {
                mPageSource = this
            }
        }
        registerLocalBroadcastReceiver()
        initHeadModule()
        initWebView(arguments?.getString(KEY_WAP_URL))
        KeyBoardListener.getInstance()
            .registerOnKeyboardChangeListener(activity, object :
                KeyBoardListener.OnKeyboardChangeListener {
                override fun onKeyboardShow(heightDiff: Int) {
                    // Pads the root's bottom by the heightDiff reported by KeyBoardListener and
                    // resets it to 0 when the keyboard hides. This keeps content above the
                    // keyboard.
                    binding.flRoot.setPadding(
                        binding.flRoot.paddingLeft,
                        binding.flRoot.paddingTop,
                        binding.flRoot.paddingRight,
                        heightDiff
                    )
                }

                override fun onKeyboardHidden() {
                    binding.flRoot.setPadding(
                        binding.flRoot.paddingLeft,
                        binding.flRoot.paddingTop,
                        binding.flRoot.paddingRight,
                        0
                    )
                }

            })
        mFlag = arguments?.getString(FLAG)
        Logger.debug(TAG, "mFlag---> $mFlag")
        MsgCountHelper.instance.loadMyMsgCount()

        // Runs after initWebView because checkLeAiUrls reads the WebView's URL.
        checkLeAiWapData()

        //增加滑动冲突
        arguments?.apply {
            val have =
                this.getBoolean(KEY_ENABLE_SCROLL_CONFLICT_SUPPORT, false)
            binding.idCommonWebview.enableScrollConflictSupport(have)
        }
    }


    override fun getServiceRepairStr(): String {
        return arguments?.let { it.getString("serviceRepairStr") }.orEmpty().takeIf {
            !it.startsWith("file://")
        }.orEmpty()
    }

    override fun initData() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
            }
        }
    }

    /**
     * The back and more buttons of both headers go to onClick. The detail tab strip reports to
     * onTopTabItemClick.
     */
    private fun initHeadModule() {
        mHeadCommonBinding.headPruductMoreImagId.setOnClickListener(this);
        mHeadCommonBinding.headCommonBackImagId.setOnClickListener(this);
        mHeadCommonBinding.headCommonBackImagLayout.setOnClickListener(this);
        mHeadCommonBinding.headPruductMoreImagLayout.setOnClickListener(this);
        mHeadCommonBinding.headTitleSearchImagLayout.setOnClickListener(this);
        mHeadCommonBinding.headTitleOtherImagLayout.setOnClickListener(this);
        mHeadCommonBinding.rlHeadMoreOption.setOnClickListener(this)
        mHeadCommonBinding.rlHeadShareOption.setOnClickListener(this)

        mHeadGoodsDetailBinding.headDetailBackLayout.setOnClickListener(this)
        mHeadGoodsDetailBinding.headDetailBackImg.setOnClickListener(this)

        mHeadGoodsDetailBinding.headDetailTitleLayout.setOnTopTabItemClickListener(this)
    }

    /**
     * Applies the shared settings, dark mode, the page and chrome clients, the HomeIntent bridge
     * and download handling. It then loads url only when there is a network and url is non-empty.
     * Finally it creates the more-options popup with the same bridge and WebView.
     */
    fun initWebView(url: String?) {
        mWapUrl = url;
        Logger.debug(TAG, "initWebView, mWapUrl---> $mWapUrl")
        WebViewUtil.initWebView(binding.idCommonWebview, requireActivity(), mWapUrl)
        // Runs after WebViewUtil.initWebView so the dark-mode settings are applied on top of the
        // base settings.
        checkDarkMode()
        myWebViewClient = MyWebViewClient(activity, this)
        myWebViewClient!!.setWebLoadSturt(this)
        binding.idCommonWebview.setWebViewClient(myWebViewClient!!)
        val myWebChromeClient =
            MyWebChromeClient(requireActivity() as Activity?, binding.idCommonWebview)
        binding.idCommonWebview.setWebChromeClient(myWebChromeClient)
        myWebChromeClient.setWebTitleListener(this)
        // Both bridge classes take the same constructor arguments; the switch only picks the
        // class.
        scriptInterface = if (Switch.checkoutStatus) {
            CheckOutJavaScriptInterface(
                binding.idCommonWebview,
                activity,
                this,
                this
            )
        } else {
            JavaScriptInterface(binding.idCommonWebview, activity, this, this)
        }
        scriptInterface!!.setTouHaredFace(this)
        // Live-room requests without a roomId are ignored. Otherwise the switch check runs, and
        // its answer arrives later in showSwitch.
        scriptInterface!!.setHandlerAppLiveRoom {
            if (StringUtils.isEmpty(it.roomId)) {
                return@setHandlerAppLiveRoom
            }
            toAppLiveParams = it
            checkoutLiveStatus()
        }

        binding.idCommonWebview.setDetailCallback(this)
        binding.idCommonWebview.addJavascriptInterface(scriptInterface!!, "HomeIntent")
        binding.idCommonWebview.setDownloadListener(MyWebViewDownLoadListener())
        if (TDevice.hasNetwork() && !TextUtils.isEmpty(url)) {
            binding.idCommonWebview.loadUrl(url!!)
            // Tells the analytics hook about the same URL after each load. The same pair appears
            // wherever a javascript: URL is loaded.
            JSHookAop.loadUrl(binding.idCommonWebview, url)
        }
        mMoreOptionsPopWindow = HeaderOptionsPopWindow(
            this,
            this,
            requireContext(),
            scriptInterface,
            binding.idCommonWebview
        )

        ClubMonitor.getMonitorInstance().eventAction(
            "collectURLWebView",
            EventType.COLLECTION,
            "desc=$url",
            true
        )
    }

    /**
     * Does nothing for a null or empty URL. Otherwise it reapplies the user agent and refreshes
     * cookies, then loads the URL if there is a network. A URL that contains # also gets reload()
     * after loadUrl.
     */
    open fun resetWebViewWhenUserChange(url: String?) {
        if (url.isNullOrEmpty()) {
            return
        }
        // For example, a hash-routed address such as page#/cart gives true.
        val isReload = url.contains("#")
        Logger.debug(TAG, "resetWebViewWhenUserChange, url->$url, isReload->$isReload")
        mWapUrl = url;
        WebViewUtil.initUserAgent(binding.idCommonWebview, requireActivity(), mWapUrl)
        WebViewUtil.refreshCookie(requireActivity())

        if (TDevice.hasNetwork() && !TextUtils.isEmpty(url)) {
            binding.idCommonWebview.loadUrl(url)
            JSHookAop.loadUrl(binding.idCommonWebview, url)
            if (isReload) {
                binding.idCommonWebview.reload()
            }
        }
    }

    /**
     * Creates and attaches the presenter once and reuses it. Each call asks for the switch again,
     * and the answer arrives in showSwitch.
     */
    private fun checkoutLiveStatus() {
        if (checkOutSwitchPresenter == null) {
            checkOutSwitchPresenter = CheckOutSwitchPresenterImpl()
            checkOutSwitchPresenter?.attachView(this)
        }
        checkOutSwitchPresenter?.checkoutSwitch()
    }

    /**
     * Hands every download to an external viewer through ACTION_VIEW and then closes the hosting
     * activity.
     */
    private inner class MyWebViewDownLoadListener : DownloadListener {
        override fun onDownloadStart(
            url: String,
            userAgent: String,
            contentDisposition: String,
            mimetype: String,
            contentLength: Long
        ) {
            val uri = Uri.parse(url)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            startActivity(intent)
            activity?.finish()
        }

    }

    /**
     * Stops location, the WebView, the page timers, the cashier request and AI voice while the
     * page is hidden. If the activity is finishing, it also reports the bank-pay outcome and asks
     * the warranty list to refresh.
     */
    override fun onPause() {
        super.onPause()
        if (goodsDetailInBrowseMode) {
            return
        }
        AMapLocationUtil.getInstance().stopLocation()
        binding.idCommonWebview.onPause()
        DownTimeWapManager.getInstance().end()
        TimeWapManager.getInstance().end()
        if (scriptInterface != null)
            scriptInterface!!.onPause()
        if (requireActivity().isFinishing) {
            if (arguments != null && StringUtils.isEmpty(mFlag)) {
                mFlag = arguments?.getString("flag")
                Logger.debug(TAG, "isFinishing---mFlag---> $mFlag")
            }
            // A WEB_BANK_PAY page reports success only if setPaySuccess ran first. Otherwise it
            // broadcasts an unknown state.
            if (TextUtils.equals(mFlag, "WEB_BANK_PAY")) {
                //银行支付,被迫退出去,则广播未知状态;
                if (!mPaySuccess) {
                    val intentQuit = Intent("INTENT_ACTION_WEB_PAY_UNKNOWN")
                    intentQuit.setPackage("com.lenovo.club.app")
                    LocalBroadcastManager.getInstance(AppContext.context())
                        .sendBroadcast(intentQuit)
                } else {
                    //如果已经支付成功了,就发送校验状态,刷新订单
                    val intentQuit = Intent("INTENT_ACTION_WEB_PAY_SUCCESS")
                    intentQuit.setPackage("com.lenovo.club.app")
                    LocalBroadcastManager.getInstance(AppContext.context())
                        .sendBroadcast(intentQuit)
                }
            }
            // Skipped when setWarrantyNotRefresh(true) was called.
            if (!warrantyNotRefresh)
                LocalBroadcastManager.getInstance(requireActivity())
                    .sendBroadcast(Intent("intent_action_warranty_refresh_list"))
        }

        // Paused here and continued in onResume.
        GoCashierHelper.getInstance().pauseRequest()

        tryStopAiVoiceBroadcasting()
    }

    /**
     * The timeout task is removed before the browse-mode return, so this happens on every destroy.
     */
    override fun onDestroy() {
        super.onDestroy()
        mTimeOutRunnable?.let {
            mHandler?.removeCallbacks(it)
        }
        if (goodsDetailInBrowseMode) return
        // The WebView is torn down only while the view binding is still active.
        if (isBindingActive) {
            binding.idCommonWebview.removeJavascriptInterface("HomeIntent")
            binding.idCommonWebview.onDestroy()
        }
        AMapLocationUtil.getInstance().stopLocation()
        activity?.let {
            LocalBroadcastManager.getInstance(it).unregisterReceiver(homeReceiver)
        }
        GoCashierHelper.getInstance().removeListener()
        mMoreOptionsPopWindow?.destroy()
        // Removes the stored KEY_LAST entry and its X and Y entries together, and only when
        // KEY_LAST holds a value.
        if (!TextUtils.isEmpty(AppContext.get("KEY_LAST", ""))) {
            AppContext.remove("KEY_LAST")
            AppContext.remove("KEY_LAST_X")
            AppContext.remove("KEY_LAST_Y")
        }
        activity?.let {
            KeyBoardListener.getInstance().unRegisterOnKeyboardChangeListener(it)
        }
        checkOutSwitchPresenter?.detachView()
    }

    /**
     * Back first tries directlyFinish after a payment. Otherwise the bridge navigates back and the
     * click is recorded. Every path calls trackViewOnClick, including the early return.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.head_Common_back_imag_id, R.id.head_Common_back_imag_layout,
            R.id.head_detail_back_img, R.id.head_detail_back_layout -> {
                if (directlyFinish()) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    return
                }
                scriptInterface!!.goBack()
                ClubMonitor.getMonitorInstance().eventAction("collectGoodsDetailBack", EventType.COLLECTION, "H5_${mWapUrl}",detailViewModel.monitorCode, true)
                HashMap<String,String>().apply {
                    put("page_type", PropertyID.VALUE_PAGE_TYPE.H5页面.name)
                    put("page_url",mWapUrl?:"")
                    put("page_name", PropertyID.VALUE_PAGE_NAME.商品详情页.name)
                    put("monitor_code",detailViewModel.monitorCode?:"")
                    put("assembly_name", PropertyID.VALUE_GOODS_DETAIL_TYPE.导航.name)
                    put("element_title", PropertyID.VALUE_GOODS_DETAIL_TYPE.返回.name)
                }.let { ShenCeHelper.track("app_ItemAssemblyClick", it) }
            }
            R.id.head_title_search_imag_layout -> {
                scriptInterface!!.goSearch()
            }
            R.id.head_pruduct_more_imag_id, R.id.head_pruduct_more_imag_layout -> {
                // The unread-message badge is hidden once the menu is opened.
                setMessageGone()
                mMoreOptionsPopWindow!!.setDismissBoolean(false)
                // The popup is anchored below the icon, shifted vertically by the space__7
                // dimension.
                mMoreOptionsPopWindow!!.showAsDropDown(
                    mHeadCommonBinding.headPruductMoreImagId, 0,
                    resources.getDimensionPixelOffset(R.dimen.space__7)
                )
            }
            R.id.rl_head_more_option -> {
                setMessageGone()
                mMoreOptionsPopWindow!!.setDismissBoolean(false)
                mMoreOptionsPopWindow!!.showAsDropDown(
                    mHeadCommonBinding.rlHeadMoreOption, 0,
                    resources.getDimensionPixelOffset(R.dimen.space__7)
                )
            }
            R.id.head_title_other_imag_layout -> {
                UIHelper.showMainTabByIndex(activity, MainTab.MALLCART.idx)
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * Highlights the first detail tab again, restarts the timers with the current URL and title,
     * resumes the cashier request, and reapplies the header and status bar style for the current
     * mHeaderType.
     */
    override fun onResume() {
        super.onResume()
        if (goodsDetailInBrowseMode) return
        headScorllByJs(0)
        binding.idCommonWebview.onResume()
        DownTimeWapManager.getInstance().start(activity, binding.idCommonWebview.url, binding.idCommonWebview.title)
        TimeWapManager.getInstance().start(activity, binding.idCommonWebview.url, binding.idCommonWebview.title)
        GoCashierHelper.getInstance().continueRequest()
        resetHeaderView()
    }

    /**
     * mHeaderType selects the header layout. TYPE_IMG is a transparent common header over the
     * custom background, TYPE_DETAIL is the goods-detail header, TYPE_HIDE_NAVIGATOR shows no
     * header, and any other value uses the themed common header. Each branch sets the visibility
     * of both headers, so switching types leaves no stale header shown.
     */
    private fun resetHeaderView() {
        Logger.debug(TAG, "resetHeaderView, headerType->$mHeaderType")
        when (mHeaderType) {
            TYPE_IMG -> {
                mHeadGoodsDetailBinding.root.visibility = View.GONE
                mHeadCommonBinding.root.visibility = View.VISIBLE
                mHeadCommonBinding.root.setBackgroundColor(resources.getColor(R.color.transparent))
                binding.ivCustomHeaderBg.visibility = View.VISIBLE
                StatusBarUtil.initWindowStyle(activity, resources.getColor(R.color.transparent), statusDark, false)
                resetMarginTop(mHeadCommonBinding.root)
            }
            TYPE_DETAIL -> {
                mHeadGoodsDetailBinding.root.visibility = View.VISIBLE
                mHeadCommonBinding.root.visibility = View.GONE
                binding.ivCustomHeaderBg.visibility = View.GONE
                StatusBarUtil.initWindowStyle(activity, resources.getColor(R.color.transparent), statusDark, false)
                // Only TYPE_DETAIL fits the root to the status bar. TYPE_IMG and the default adjust the
                // common header's top margin instead.
                StatusBarUtil.fitView(context, binding.root)
            }
            TYPE_HIDE_NAVIGATOR -> {
                mHeadGoodsDetailBinding.root.visibility = View.GONE
                mHeadCommonBinding.root.visibility = View.GONE
                StatusBarUtil.initWindowStyle(activity, resources.getColor(R.color.transparent), statusDark, false)
                // Clears the padding of the activity root's first child, as resetMarginTop does
                // for the other types, because no header needs room here.
                activity?.let {
                    it.activityRoot()?.getChildAt(0)?.apply {
                        setPadding(0, 0, 0, 0)
                    }
                }
            }
            else -> {
                mHeadGoodsDetailBinding.root.visibility = View.GONE
                mHeadCommonBinding.root.visibility = View.VISIBLE
                mHeadCommonBinding.root.setBackgroundColor(
                    ThemeUtil.getValueOfColorAttr(
                        this,
                        android.R.attr.colorPrimaryDark
                    )
                )
                binding.ivCustomHeaderBg.visibility = View.GONE
                StatusBarUtil.initWindowStyle(
                    activity,
                    ThemeUtil.getValueOfColorAttr(
                        this,
                        android.R.attr.colorPrimaryDark
                    ), statusDark, false
                )
                resetMarginTop(mHeadCommonBinding.root)
            }
        }
    }

    /**
     * Clears the padding on the activity root's first child and the fragment root's top margin.
     * Then it gives the header a top margin equal to the status bar height, so the header sits
     * below a transparent status bar.
     */
    protected fun resetMarginTop(view: View) {
        activity?.let {
            it.activityRoot().getChildAt(0)?.setPadding(0, 0, 0, 0)
        }
        (binding.root.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = 0
        (view.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = StatusBarUtil.getStatusBarHeight(AppContext.context())

    }

    /**
     * Passes the right-side menu entries from JS to the popup. This is skipped when the activity
     * is gone or finishing, or when the list is null or empty. For Detail headers the Share
     * entries are removed from the bean's own list, because detailShareDisPlay shows share as a
     * separate button.
     */
    override fun headStructureDate(tou: HeadBean) {
        var mList: MutableList<HeadBean.myTou>? = tou.naviRightList
        if (activity != null && !(activity?.isFinishing ?: false) && mList != null && mList.size != 0) {
            // 如果是详情页更多选项，要去掉分享选项
            if ("Detail" == tou.naviType) {
                val tIt = mList.iterator()
                while (tIt.hasNext()) {
                    val it = tIt.next()
                    if (it != null && "Share" == it!!.buttonType) {
                        tIt.remove()
                    }
                }
            }
            mMoreOptionsPopWindow!!.setData(mList)
        }
    }

    /**
     * Highlights the tab at pos in the detail title strip. It is called with 0 on resume and
     * whenever new tabs are set.
     */
    override fun headScorllByJs(pos: Int) {
        binding.headGoodsDetail.headDetailTitleLayout.updateItemStatus(pos)
    }

    /**
     * 设置标题显示
     */
    private fun setHeadTitle() {
        // Logo, back-area width and centred text are reset first, so a logo from an earlier title
        // does not linger.
        mHeadCommonBinding!!.ivHeadCommonLogo.visibility = View.GONE
        (mHeadCommonBinding!!.headCommonBackImagLayout.layoutParams as? LinearLayout.LayoutParams)?.width=resources.getDimensionPixelOffset(com.lenovo.club.app.R.dimen.space_92)
        mHeadCommonBinding!!.headPruductTitleTv.setGravity(Gravity.CENTER)
        mHeadCommonBinding!!.headProductSubtitleTv.setGravity(Gravity.CENTER)
        Logger.debug(TAG, "setHeadTitle, naviTitleFromJS=" + mNaviTitleFromJS
                + ", customTitle=" + mCustomTitle
                + ", url=" + binding.idCommonWebview.url
                + ", urlTitle=" + binding.idCommonWebview.title)
        // Priority order: the mall home gets a fixed title, then a JS title, then the chrome
        // client's title, then the WebView's own title.
        if (isMallHome(binding.idCommonWebview.url) ) {
            mHeadCommonBinding!!.headPruductTitleTv.setText("商城")
            mHeadCommonBinding!!.headPruductTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    resources.getDimension(com.lenovo.club.app.R.dimen.space_16))
            mHeadCommonBinding!!.headProductSubtitleTv.visibility = View.GONE
        } else if (mNaviTitleFromJS != null && !TextUtils.isEmpty(mNaviTitleFromJS!!.title)) { // 如果JS有设置标题，优先显示JS中的标题
            val title = mNaviTitleFromJS!!.title
            val subTitle = mNaviTitleFromJS!!.subTitle
            mHeadCommonBinding!!.headPruductTitleTv.setText(title)
            if (TextUtils.isEmpty(subTitle)) {
                mHeadCommonBinding!!.headProductSubtitleTv.visibility = View.GONE
                mHeadCommonBinding!!.headPruductTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        resources.getDimension(com.lenovo.club.app.R.dimen.space_16))
            } else {
                mHeadCommonBinding!!.headProductSubtitleTv.visibility = View.VISIBLE
                mHeadCommonBinding!!.headProductSubtitleTv.text = subTitle
                // The title font shrinks from space_16 to space_15 when a subtitle shares the bar.
                mHeadCommonBinding!!.headPruductTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        resources.getDimension(com.lenovo.club.app.R.dimen.space_15))
            }

            if (!TextUtils.isEmpty(mNaviTitleFromJS!!.imgUrl)) {
                mHeadCommonBinding!!.ivHeadCommonLogo.visibility = View.VISIBLE
                (mHeadCommonBinding!!.headCommonBackImagLayout.layoutParams as? LinearLayout.LayoutParams)?.width=resources.getDimensionPixelOffset(com.lenovo.club.app.R.dimen.space_72)
                mHeadCommonBinding!!.headPruductTitleTv.setGravity(Gravity.START)
                mHeadCommonBinding!!.headProductSubtitleTv.setGravity(Gravity.START)
                val imgUrl = mNaviTitleFromJS!!.imgUrl
                ImageLoaderUtils.displayLocalImage(imgUrl, mHeadCommonBinding!!.ivHeadCommonLogo, com.lenovo.club.app.R.drawable.color_img_default)
            }
        } else if (!TextUtils.isEmpty(mCustomTitle)) { // 如果自定义有设置标题，优先显示自定义的标题
            mHeadCommonBinding!!.headPruductTitleTv.setText(mCustomTitle)
            mHeadCommonBinding!!.headPruductTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    resources.getDimension(com.lenovo.club.app.R.dimen.space_16))
            mHeadCommonBinding!!.headProductSubtitleTv.visibility = View.GONE
        } else if (!TextUtils.isEmpty(binding.idCommonWebview.title)) {
            val title = binding.idCommonWebview.title
            // 标题与地址相同时不显示
            if (title == binding.idCommonWebview.url) {
                mHeadCommonBinding!!.headPruductTitleTv.setText("")
            } else {
                mHeadCommonBinding!!.headPruductTitleTv.setText(title)
            }
            mHeadCommonBinding!!.headPruductTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    resources.getDimension(com.lenovo.club.app.R.dimen.space_16))
            mHeadCommonBinding!!.headProductSubtitleTv.visibility = View.GONE
        }
    }

    /**
     * 是否是商城首页
     */
    private fun isMallHome(curUrl: String?): Boolean {
        // True for the mall home URL, its slash form, or any URL starting with the index URL. Null
        // or empty is false.
        var curUrl = curUrl
        return if (!TextUtils.isEmpty(curUrl)) {
            if (curUrl == UrlPath.getMallHomeUrl() || curUrl == UrlPath.getMallHomeSlashUrl() || curUrl!!.startsWith(UrlPath.getMallHomeIndexUrl())) {
                true
            } else {
                false
            }
        } else false
    }

    /**
     * 展示分享文字提示
     */
    private fun showShareTips() {
        // Nothing to point at unless the detail share button is visible.
        if (mHeadGoodsDetailBinding.headDetailShareLayout.visibility != View.VISIBLE) return
        binding.headDetailShareTips.visibility = View.VISIBLE
        binding.headDetailShareTips.alpha = 1f
        // The runnable is built once. On later calls the pending fade is removed and posted again,
        // so the 4000 ms countdown restarts from the latest call.
        if (run == null) {
            run = Runnable {
                ViewCompat.animate(binding.headDetailShareTips)
                        .alpha(0f)
                        .setInterpolator(AccelerateInterpolator())
                        .withLayer()
                        .setListener(ShareTipsAnimationListener(this@GoodsWapDetailFragment))
                        .start()
            }
        } else {
            binding.headDetailShareTips.removeCallbacks(run)
        }
        binding.headDetailShareTips.postDelayed(run, 4000)

    }

    /**
     * 加载头布局里面的更多
     * */
    private fun detailMoreDisplay(headBean: HeadBean) {
        // An empty gCode means the page supplies its own menu. Otherwise the goods code drives a
        // native menu.
        if (headBean.gCode.isNullOrEmpty()) { //wap更多
            Logger.debug(TAG, "detailMoreDisplay->wap更多")
            if (headBean.naviRightList.isNullOrEmpty()) {
                mHeadGoodsDetailBinding.headDetailMoreLayout.visibility = View.GONE
            } else {
                mHeadGoodsDetailBinding.headDetailMoreLayout.visibility = View.VISIBLE
            }

            mHeadGoodsDetailBinding.headDetailMoreLayout.setOnClickListener {
                setMessageGone()
                mMoreOptionsPopWindow!!.setDismissBoolean(false)
                mMoreOptionsPopWindow!!.showAsDropDown(mHeadGoodsDetailBinding.headDetailMoreImgBg, 0, resources.getDimensionPixelOffset(R.dimen.space__7))
                //更多点击数据监控
                ClubMonitor.getMonitorInstance().eventAction(
                        "collectGoodsDetailMore", EventType.COLLECTION, "H5_${mWapUrl}", detailViewModel.monitorCode, true)
                val map = java.util.HashMap<String, String>().apply {
                    put("page_type", PropertyID.VALUE_PAGE_TYPE.H5页面.name)
                    put("page_url", mWapUrl ?: "")
                    put("page_name", PropertyID.VALUE_PAGE_NAME.商品详情页.name)
                    put("monitor_code", detailViewModel.monitorCode ?: "")
                    put("assembly_name", PropertyID.VALUE_GOODS_DETAIL_TYPE.导航.name)
                    put("element_title", PropertyID.VALUE_GOODS_DETAIL_TYPE.更多.name)
                }
                ShenCeHelper.track("app_ItemAssemblyClick", map)
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        } else {//原生更多
            Logger.debug(TAG, "detailMoreDisplay->原生更多")

            //获取右上角隐藏菜单
            detailViewModel.dispatchEventIn(GoodsEvent.GetTopRightHideMenu)
            // Always visible in this branch, unlike the wap branch, which hides it when the list
            // is empty.
            mHeadGoodsDetailBinding.headDetailMoreLayout.visibility = View.VISIBLE
            mHeadGoodsDetailBinding.headDetailMoreLayout.setOnClickListener {
                // Reads the view model at click time, so a hide menu that arrives after this call
                // is still used.
                GoodsDetailDialogManager.getInstance(activity)?.showTopRightMoreDialog(
                        detailViewModel.goodsCode.valueOrEmpty(),
                        detailViewModel.additional?.isReducePriceTop ?: false,
                        detailViewModel.topRightHideMenu)
                ClubMonitor.getMonitorInstance().eventAction(
                        "collectGoodsDetailMore", EventType.COLLECTION, "H5_${mWapUrl}", detailViewModel.monitorCode, true)
                val map = java.util.HashMap<String, String>().apply {
                    put("page_type", PropertyID.VALUE_PAGE_TYPE.H5页面.name)
                    put("page_url", mWapUrl ?: "")
                    put("page_name", PropertyID.VALUE_PAGE_NAME.商品详情页.name)
                    put("monitor_code", detailViewModel.monitorCode ?: "")
                    put("assembly_name", PropertyID.VALUE_GOODS_DETAIL_TYPE.导航.name)
                    put("element_title", PropertyID.VALUE_GOODS_DETAIL_TYPE.更多.name)
                }
                ShenCeHelper.track("app_ItemAssemblyClick", map)
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }
    }

    /**
     * Sets up the detail share button. For pages without a gCode, a click runs the JS action of
     * the first Share entry. With a gCode, the view model builds native share info.
     */
    private fun detailShareDisPlay(headBean: HeadBean) {
        if (headBean.gCode.isNullOrEmpty()) {//wap分享
            Logger.debug(TAG, "detailShareDisPlay->wap分享")

            val tou = headBean.naviRightList?.firstOrNull {
                "Share" == it.buttonType
            }

            if (tou == null) {
                // INVISIBLE keeps the button's space in the header layout.
                mHeadGoodsDetailBinding.headDetailShareLayout.visibility = View.INVISIBLE
                return
            }

            mHeadGoodsDetailBinding.headDetailShareLayout.visibility = View.VISIBLE
            val listener: (View) -> Unit = {
                binding.idCommonWebview.loadUrl("javascript:${tou.action}()")
                JSHookAop.loadUrl(binding.idCommonWebview, "javascript:${tou.action}()")
                ClubMonitor.getMonitorInstance().eventAction(
                        "collectGoodsDetailShare", EventType.COLLECTION, "H5_${mWapUrl}", detailViewModel.monitorCode, true)
                val map = java.util.HashMap<String, String>().apply {
                    put("page_type", PropertyID.VALUE_PAGE_TYPE.H5页面.name)
                    put("page_url", mWapUrl ?: "")
                    put("page_name", PropertyID.VALUE_PAGE_NAME.商品详情页.name)
                    put("monitor_code", detailViewModel.monitorCode ?: "")
                    put("assembly_name", PropertyID.VALUE_GOODS_DETAIL_TYPE.导航.name)
                    put("element_title", PropertyID.VALUE_GOODS_DETAIL_TYPE.分享.name)
                }
                ShenCeHelper.track("app_ItemAssemblyClick", map)
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
            mHeadGoodsDetailBinding.headDetailShareLayout.setOnClickListener(listener)
            // The share tip runs the same action as the button.
            binding.headDetailShareTips.setOnClickListener(listener)
        } else {//原生分享
            Logger.debug(TAG, "detailShareDisPlay->原生分享")
            mHeadGoodsDetailBinding.headDetailShareLayout.visibility = View.VISIBLE
            // Share info is requested only when mWapUrl is known. An isC2C value of 1 maps to
            // true.
            mWapUrl?.let { url ->
                detailViewModel.dispatchEventIn(GoodsEvent.InitShareInfoEvent(
                        headBean.gCode,
                        url,
                        headBean.isC2C == 1,
                        headBean.shareType
                ))
            }
            mHeadGoodsDetailBinding.headDetailShareLayout.setOnClickListener {
                // If share info has not arrived yet, the click only records tracking.
                detailViewModel.shareInfo?.let {
                    // shareType "1" with a code goes through the partner request first. Anything
                    // else opens the share dialog directly.
                    if ("1" == it.shareType && !TextUtils.isEmpty(it.code)) {
                        ShareC2CPartnerApi().buildRequestParams(it.code).executRequest(
                                GoodsWapDetailShareCallback(it, this)
                        )
                    } else {
                        GoodsDetailDialogManager.getInstance(activity)?.showShareDialog(it)
                    }
                }
                ClubMonitor.getMonitorInstance().eventAction(
                        "collectGoodsDetailShare", EventType.COLLECTION, "H5_${mWapUrl}", detailViewModel.monitorCode, true)
                val map = java.util.HashMap<String, String>().apply {
                    put("page_type", PropertyID.VALUE_PAGE_TYPE.H5页面.name)
                    put("page_url", mWapUrl ?: "")
                    put("page_name", PropertyID.VALUE_PAGE_NAME.商品详情页.name)
                    put("monitor_code", detailViewModel.monitorCode ?: "")
                    put("assembly_name", PropertyID.VALUE_GOODS_DETAIL_TYPE.导航.name)
                    put("element_title", PropertyID.VALUE_GOODS_DETAIL_TYPE.分享.name)
                }
                ShenCeHelper.track("app_ItemAssemblyClick", map)
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }
    }

    /**
     * Entry point for header changes requested by JS. The name maps to a type, and Le-AI URLs
     * override it to hide the header. setMHeaderType then rebuilds the layout, and the branch
     * below fills in title, share, more and tabs. Nothing changes when the activity is gone or
     * finishing.
     */
    override fun headerStyleChangeByJs(headerType: String, headBean: HeadBean) {
        var targetHeaderType = headerType.let {
            when (it) {
                HEADER_COMMON -> TYPE_COMMON
                HEADER_DETAIL -> TYPE_DETAIL
                HEADER_IMG -> TYPE_IMG
                HEADER_HIDE_NAVIGATOR -> TYPE_HIDE_NAVIGATOR
                else -> TYPE_COMMON
            }
        }

        //处理 le.ai 的特殊页面
        if (checkLeAiUrls()) {
            targetHeaderType = TYPE_HIDE_NAVIGATOR
        }

        if (activity == null || activity!!.isFinishing) {
            return
        }
        Logger.debug(TAG, "headerStyleChangeByJs, headerType->$headerType, targetHeaderType->$targetHeaderType, headBean->$headBean")
        // Must run before the branches: resetHeaderView sets which header is visible, and the
        // branches then fill in its content.
        setMHeaderType(targetHeaderType)
        mNaviTitleFromJS = headBean.naviTitle
        when (targetHeaderType) {
            TYPE_COMMON -> {
                mHeadCommonBinding.headPruductTitleTv.setTextColor(ThemeUtil.getValueOfColorAttr(this, R.attr.titleBlackColor))
                mHeadCommonBinding.headProductSubtitleTv.setTextColor(resources.getColor(R.color.c454545))
                setHeadTitle()
                with(mHeadCommonBinding) {
                    // A share action from JS turns the common header into a white bar with black
                    // back and share icons. Without one, the themed header is restored.
                    if (!TextUtils.isEmpty(headBean.naviRightShare)) {
                        headCommonBackImagId.setImageResource(R.drawable.icon_back_black)
                        headCommonLayout.setBackgroundColor(resources.getColor(R.color.white))
                        headPruductMoreImagLayout.visibility = View.GONE
                        llHeadRightShareMoreArea.visibility = View.VISIBLE
                        rlHeadShareOption.visibility = View.VISIBLE
                        ivHeadShareOption.setImageResource(R.drawable.icon_black_share)
                        rlHeadShareOption.setOnClickListener { view ->
                            binding.idCommonWebview.apply {
                                val fullUrl = "javascript:${headBean.naviRightShare}()"
                                loadUrl(fullUrl)
                                JSHookAop.loadUrl(this, fullUrl)
                            }
                            SensorsDataAutoTrackHelper.trackViewOnClick(view)
                        }
                        showMore(headBean, R.drawable.icon_web_page_more_dark_gray)
                    } else {
                        //复原
                        headCommonLayout.setBackgroundColor(ThemeUtil.getValueOfColorAttr(this@GoodsWapDetailFragment,
                                android.R.attr.colorPrimaryDark))
                        llHeadRightShareMoreArea.visibility = View.GONE
                        headPruductMoreImagLayout.visibility = View.VISIBLE
                        headCommonBackImagId.setImageResource(R.drawable.mallweb_back)
                        //如果当前来自商城首页，则显示更多
                        if (isMallHome(binding.idCommonWebview.url)) {
                            headTitleMallMoreLayout.visibility = View.VISIBLE
                            headPruductMoreImagLayout.visibility = View.GONE
                        }
                        //如果当前不是商城首页，则显示二级页面，显示更多
                        else {
                            headTitleMallMoreLayout.visibility = View.GONE
                            if (headBean.naviRightList == null || headBean.naviRightList.size == 0) {
                                headPruductMoreImagLayout.visibility = View.GONE
                            } else {
                                headPruductMoreImagLayout.visibility = View.VISIBLE
                            }
                        }
                    }
                }
            }
            TYPE_IMG -> {
                mHeadCommonBinding.apply {
                    headCommonLayout.visibility = View.VISIBLE
                    llHeadRightShareMoreArea.visibility = View.VISIBLE
                    headTitleMallMoreLayout.visibility = View.GONE
                    headPruductMoreImagLayout.visibility = View.GONE
                    headCommonBackImagId.setImageResource(R.drawable.wantobuy_back_arrow_img)
                    headPruductTitleTv.setTextColor(resources.getColor(R.color.white))
                    headProductSubtitleTv.setTextColor(resources.getColor(R.color.white))
                    val naviRightShare = headBean.naviRightShare
                    if (TextUtils.isEmpty(naviRightShare)) {
                        rlHeadShareOption.visibility = View.GONE
                    } else {
                        rlHeadShareOption.visibility = View.VISIBLE
                        ivHeadShareOption.setImageResource(R.drawable.share_wantobuy_white)
                    }
                    // The listener is set even when naviRightShare is empty, but in that case the
                    // button is GONE.
                    rlHeadShareOption.setOnClickListener { view ->
                        binding.idCommonWebview.apply {
                            val fullUrl = "javascript:${naviRightShare}()"
                            loadUrl(fullUrl)
                            JSHookAop.loadUrl(this, fullUrl)
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(view)
                    }
                    setHeadTitle()
                    ImageLoaderUtils.displayLocalImage(headBean.naviImgUrl,
                            binding.ivCustomHeaderBg, DiskCacheStrategy.AUTOMATIC, R.drawable.color_img_default)
                    showMore(headBean, R.drawable.icon_web_page_more_white)
                }
            }
            TYPE_DETAIL -> {
                detailShareDisPlay(headBean)
                //设置NaviTopTab
                val naviTypeList = headBean.naviTypeList
                if (naviTypeList?.isNotEmpty() == true) {
                    mHeadGoodsDetailBinding.headDetailTitleLayout.visibility = View.VISIBLE
                    mHeadGoodsDetailBinding.headDetailTitleLayout.setData(naviTypeList)
                    headScorllByJs(0)
                } else {
                    mHeadGoodsDetailBinding.headDetailTitleLayout.visibility = View.GONE
                }
                detailMoreDisplay(headBean)
            }
            TYPE_HIDE_NAVIGATOR -> {
                // Only "0" gives dark icons. resetHeaderView reads this value, and setMHeaderType
                // above has already run it if the type changed. The value therefore takes effect
                // on the next rebuild, for example onResume.
                statusDark = "0" == headBean.statusBarColor
            }
        }
    }

    /**
     * 控制显示详情标题的显示方式
     *
     * @param show Define :
     * 隐藏
     * "0"
     * // 显示
     * "1"
     */
    override fun headDetailDisplay(show: String) {
        // Ignored while the detail header layout is not visible. Values other than "0" and "1" do
        // nothing.
        if (mHeadGoodsDetailBinding.headDetailLayout.visibility != View.VISIBLE) {
            return
        }
        when (show) {
            "0" -> detailTitleDisplay(false)
            "1" -> detailTitleDisplay(true)
            else -> {
            }
        }
    }

    /**
     * Answers JS with 1 when notifications are enabled and 0 otherwise, and passes key back in
     * quotes.
     */
    override fun getNotificationEnable(key: String) {
        Logger.debug(TAG, "getNotificationEnable--->")
        if (NotificationsUtils.isNotificationEnabled(activity)) {
            Logger.debug(TAG, "detail_setRemind(1,'isClose',$key)")
            binding.idCommonWebview.apply {
                val fullUrl = "javascript:detail_setRemind(1,'isClose','${key}')"
                loadUrl(fullUrl)
                JSHookAop.loadUrl(this, fullUrl);
            }
        } else {
            Logger.debug(TAG, "detail_setRemind(0,'isClose',$key)")
            binding.idCommonWebview.apply {
                val fullUrl = "javascript:detail_setRemind(0,'isClose','${key}')"
                loadUrl(fullUrl)
                JSHookAop.loadUrl(this, fullUrl)
            }
        }
    }

    /**
     * The key is saved so the settings result for request code 1234 can answer JS with the same
     * key.
     */
    override fun goNotificationSettingPage(key: String) {
        mNotificationKey = key
        NotificationsUtils.openPush(activity, REQ_CODE_SETTING_GO_NOTIFICATION_PAGE)
    }

    /**
     * Gets a location for page JS. Without permission, preference flags limit the requests. An
     * isHour call marks wapLocation the first time, and later isHour calls stop. Otherwise an
     * isAlert call always marks normalLocation and goes on. A non-alert call goes on only until
     * normalLocation is set; after that it replies ('0','0',false). Every call that passes these
     * checks requests the permission.
     */
    override fun callLocation(isHour: Boolean, isAlert: Boolean) {
        if (TDevice.isBrowseMode())
            return
        // requireActivity throws IllegalStateException, a RuntimeException, when the fragment is
        // not attached. That case shows a toast and stops.
        val hasPermission = try {
            ActivityCompat.checkSelfPermission(requireActivity(),
                    Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
        } catch (e: RuntimeException) {
            AppContext.showToast("请开启这个权限")
            return
        }
        if (!hasPermission) {
            if (isHour) {
                //禁止后，再次调用也不弹窗
                if (SharePrefUtil.getBoolean(activity, "wapLocation", false)) {
                    Logger.debug(TAG, "权限禁止之后，不在调用")
                    return
                } else {
                    //更新缓存
                    SharePrefUtil.saveBoolean(activity, "wapLocation", true)
                }
            } else {
                if (isAlert) {
                    SharePrefUtil.saveBoolean(activity, "normalLocation", true)
                } else {
                    //如果被禁止，回调给js0，0，然后返回
                    if (SharePrefUtil.getBoolean(activity, "normalLocation", false)) {
                        binding.idCommonWebview.apply {
                            // Reply when the permission was already requested once.
                            val fullUrl = "javascript:${funcMap[CALLLOCATIONFUNC]}('0','0',false)"
                            loadUrl(fullUrl)
                            JSHookAop.loadUrl(this, fullUrl)
                        }
                        return
                    } else {
                        SharePrefUtil.saveBoolean(activity, "normalLocation", true)
                    }
                }
            }
        }
        // canBack is false for this request.
        requestPermission(CALLLOCATION, { requestCode ->
            Logger.debug(TAG, "requestCode==$requestCode")
            when (requestCode) {
                CALLLOCATION -> {
                    // Prompts about location services only once, tracked by the wapLocationService
                    // preference.
                    serviceValid()
                    AMapLocationUtil.getInstance().initLocation(activity, true) {
                        if (it == null) {
                            Logger.error(TAG, "callLocation failed, use default location.")
                        }
                        // A null fix falls back to the default location, so JS still gets
                        // coordinates and true whenever a callback name is registered.
                        val location = it ?: AMapLocationUtil.getInstance().getDefaultLocation()
                        val longitude = location.longitude
                        val latitude = location.latitude
                        if (funcMap.containsKey(CALLLOCATIONFUNC) &&
                                !TextUtils.isEmpty(funcMap[CALLLOCATIONFUNC])) {
                            Logger.debug(TAG, "longitude--->$longitude   latitude--->$latitude")
                            binding.idCommonWebview.apply {
                                val fullUrl = "javascript:${funcMap[CALLLOCATIONFUNC]}('$longitude','$latitude',true)"
                                loadUrl(fullUrl)
                                JSHookAop.loadUrl(this, fullUrl)
                            }
                        }
                        // Only one fix is taken: location stops right after the reply.
                        AMapLocationUtil.getInstance().stopLocation()
                    }
                }
                else -> {
                }
            }
        }, false)
    }

    /**
     * Runs when the WebView could go back. The notification prompt is considered only when three
     * things hold: the service-button flag is set, more than 10 s have passed since
     * TAG_NOTICE_SERVICE_CLICK_TIME, and now is past TAG_NOTICE_SERVICE_TIME. For example, a click
     * 5 s ago leads to goBack instead. On that branch the flag is cleared even when no dialog
     * shows, and the WebView does not go back.
     */
    override fun showNoticeDialog(webView: WebView) {
        val noticeStartTime: Long = System.currentTimeMillis() - SharePrefUtil.getLong(getActivity(), "TAG_NOTICE_SERVICE_CLICK_TIME", 0)
        val isTrue: Boolean = noticeStartTime > 10 * DateUtils.SECOND_IN_MILLIS
        //服务倒计时是否结束
        val isTimeOut: Boolean = System.currentTimeMillis() > SharePrefUtil.getLong(getActivity(), "TAG_NOTICE_SERVICE_TIME", 0)
        //客服按钮是否可见
        val isNoticeServiceTypeTrue: Boolean = SharePrefUtil.getBoolean(getActivity(), "TAG_NOTICE_SERVICE_TYPE", false)
        // 查看user标识和点击客服按钮标识 都为true时，开启通知权限开启的dialog弹窗
        if (isNoticeServiceTypeTrue && isTrue && isTimeOut) {
            val noticeUpDialog = NoticeUpDialog(requireContext(), R.style.AwakenDialog, SERVICE_TYPE, requireActivity(), "客服")
            if (!NotificationsUtils.isNotificationEnabled(requireContext()) && !requireActivity().isFinishing()) {
                noticeUpDialog.show()
            }
            SharePrefUtil.saveBoolean(getActivity(), "TAG_NOTICE_SERVICE_TYPE", false)
        } else {
            // The page timers restart with the URL and title that the WebView reports right after
            // goBack.
            binding.idCommonWebview.goBack()
            DownTimeWapManager.getInstance().start(getActivity(), binding.idCommonWebview.getUrl(), binding.idCommonWebview.getTitle())
            TimeWapManager.getInstance().start(getActivity(), binding.idCommonWebview.getUrl(), binding.idCommonWebview.getTitle())
        }
    }

    /**
     * Stores actId for the settings result. With notifications on, the JS function under key 2345
     * gets 1 and actId. Otherwise a dialog appears: its left button reports 0, and its right
     * button opens settings, whose result returns with request code 2345.
     */
    override fun getShareNotificationEnable(actId: String?, desc: String?) {
        this.actId = actId
        Logger.debug(TAG, "getShareNotificationEnable--->")
        if (NotificationsUtils.isNotificationEnabled(getActivity())) {
            if (funcMap.containsKey(2345) && !TextUtils.isEmpty(funcMap[2345])) {
                Logger.debug(TAG, funcMap[2345] + "(1," + actId.valueOrEmpty() + ")")
                val targetLoadUrl = "javascript:" + funcMap[2345] + "(1,'" + actId.valueOrEmpty() + "')"
                binding.idCommonWebview.loadUrl(targetLoadUrl)
                JSHookAop.loadUrl(binding.idCommonWebview, targetLoadUrl)
            }
        } else {
            val currentAmount = ShareGoPushDialog(getActivity(), actId, desc)
            currentAmount.setOnListener(object : ShareGoPushDialog.OnListener {
                override fun onLeftClick(view: View) {
                    if (funcMap.containsKey(2345) && !TextUtils.isEmpty(funcMap[2345])) {
                        Logger.debug(TAG, funcMap[2345] + "(0," + actId.valueOrEmpty() + ")")
                        val targetLoadUrl = "javascript:" + funcMap[2345] + "(0,'" + actId.valueOrEmpty() + "')"
                        binding.idCommonWebview.loadUrl(targetLoadUrl)
                        JSHookAop.loadUrl(binding.idCommonWebview, targetLoadUrl)
                    }
                }

                override fun onRightClick(view: View) {
                    NotificationsUtils.openPush(getActivity(), 2345)
                }
            })
            currentAmount.show()
        }
    }

    /**
     * A later registration under the same key replaces the earlier name.
     */
    override fun setFuncName(key: Int, str: String) {
        funcMap[key] = str
    }

    override fun setLoginMark(mark: Boolean) {
        this.loginMark = mark
    }

    /**
     * Sends flag 1 when no Le-AI header data was passed and 0 when it was. The second argument is
     * the tab URLs, or an empty string.
     */
    override fun onGetAiEntryInfo() {
        val loadingTabFlag = if (mLeAIHeaderData == null) 1 else 0
        val funcName = funcMap[JS_FUNC_NAME_AI_ENTRY_INFO]
        if (funcName != null) {
            val targetLoadUrl = "javascript:$funcName($loadingTabFlag,'${mLeAIHeaderData?.tabUrlsForWap.valueOrEmpty()}')"
            binding.idCommonWebview.loadUrl(targetLoadUrl)
            JSHookAop.loadUrl(binding.idCommonWebview, targetLoadUrl)
        }
    }

    /**
     * Forwards the tab index to other listeners by local broadcast. Nothing is sent without a
     * context.
     */
    override fun onHomeAiTabChange(targetIndex: Int) {
        context?.let {
            LocalBroadcastManager.getInstance(it).sendBroadcast(
                Intent("com.lenovo.club.action.BROADCAST_ACTION_HOME_AI_TAB_CHANGE").apply {
                    setPackage("com.lenovo.club.app")
                    putExtra("KEY_HOME_AI_TAB_CHANGE_TARGET_INDEX", targetIndex)
                }
            )
        }
    }

    /**
     * Uses the registered name, or falls back to appCallBackFunc, and then removes the name. For
     * example, with status true and no name, the URL is
     * javascript:appCallBackFunc('appLeAiSwitch', '{"leAiSwitchStatus":true}').
     */
    override fun onCheckLeAiSwitchStatus() {
        val leAiSwitchStatus = Switch.leAiNativeSwitch
        val fnName = funcMap[JS_FUNC_NAME_LE_AI_SWITCH_STATUS]
        var targetLoadUrl = "javascript:$fnName('appLeAiSwitch', " +
                "'{\"leAiSwitchStatus\":${leAiSwitchStatus}}')"
        if (StringUtils.isEmpty(fnName)) {
            targetLoadUrl = "javascript:appCallBackFunc('appLeAiSwitch', " +
                    "'{\"leAiSwitchStatus\":${leAiSwitchStatus}}')"
        }
        Logger.debug(TAG, "onCheckLeAiSwitchStatus, targetLoadUrl->${targetLoadUrl}")
        binding.idCommonWebview.loadUrl(targetLoadUrl)
        JSHookAop.loadUrl(binding.idCommonWebview, targetLoadUrl)
        funcMap.remove(JS_FUNC_NAME_LE_AI_SWITCH_STATUS)
    }

    /**
     * A JS title wins over everything except the mall home title in setHeadTitle.
     */
    override fun headWithCustomTitle(title: NaviTitle) {
        mNaviTitleFromJS = title
        this.setHeadTitle()
    }

    /**
     * The empty string makes setHeadTitle skip the custom title. This also hides the voice input
     * controls.
     */
    override fun clearCustomTitle() {
        mCustomTitle = ""
        binding.audioInputBtn.visibility = View.GONE
        binding.audioInputBottom.visibility = View.GONE
    }

    // 右上角更多
    private fun showMore(bean: HeadBean, imgDrawable: Int) {
        if (bean.naviRightList != null && bean.naviRightList!!.size > 0) {
            mHeadCommonBinding.rlHeadMoreOption.visibility = View.VISIBLE
            mHeadCommonBinding.ivHeadMoreOption.setImageResource(imgDrawable)
        } else {
            mHeadCommonBinding.rlHeadMoreOption.visibility = View.GONE
        }
    }

    // 详情页头部：显示标题栏或切换为透明背景
    private fun detailTitleDisplay(flag: Boolean) {
        // resources needs an attached fragment.
        if (context == null) return
        // true gives a white bar with plain icons. false gives a transparent bar where the Bg
        // variants of the icons show instead. INVISIBLE keeps the icon slots sized.
        mHeadGoodsDetailBinding.headDetailContextLayout.setBackgroundColor(resources.getColor(if (flag) R.color.white else R.color.none_color))
        mHeadGoodsDetailBinding.headDetailTitleContainer.visibility = if (flag) View.VISIBLE else View.INVISIBLE
        mHeadGoodsDetailBinding.line.visibility = if (flag) View.VISIBLE else View.GONE
        mHeadGoodsDetailBinding.headDetailBackImg.visibility = if (flag) View.VISIBLE else View.INVISIBLE
        mHeadGoodsDetailBinding.headDetailBackImgBg.visibility = if (!flag) View.VISIBLE else View.INVISIBLE
        mHeadGoodsDetailBinding.headDetailMoreImg.visibility = if (flag) View.VISIBLE else View.INVISIBLE
        mHeadGoodsDetailBinding.headDetailMoreImgBg.visibility = if (!flag) View.VISIBLE else View.INVISIBLE
        mHeadGoodsDetailBinding.headDetailShareImg.visibility = if (flag) View.VISIBLE else View.INVISIBLE
        mHeadGoodsDetailBinding.headDetailShareImgBg.visibility = if (!flag) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Resets per-page state before the new page loads: login mark, JS callback names, share tip
     * and JS title. Nothing from the previous page reaches the next one.
     */
    override fun onPageStarted(url: String?) {
        loginMark = false
        funcMap.clear()
        binding.headDetailShareTips.visibility = View.GONE
        handleUiStatusForLeXiang(UrlPath.checkUrlLeXiang(url))
        mNaviTitleFromJS = null
    }

    /**
     * Cancels the pending loading overlay and hides it if it was already added. Then it lets the
     * view model refresh URL tips for the finished URL.
     */
    override fun onPageFinished() {
        val webUrl = binding.idCommonWebview.url.valueOrEmpty()
        handleUiStatusForLeXiang(UrlPath.checkUrlLeXiang(webUrl))
        mTimeOutRunnable?.let {
            mHandler?.removeCallbacks(it)
        }
        mLeAILoadingView?.let {
            mLeAILoadingView?.visibility = View.GONE
        }
        detailViewModel.dispatchEventIn(GoodsEvent.RefreshURLTipsEvent(webUrl))
    }

    /**
     * Asks the page for its navigation info except on the four listed hosts. It always sends the
     * status bar height, converted from pixels to dp.
     */
    override fun callJsDate() {
        if (!TextUtils.isEmpty(binding.idCommonWebview.url) && !(binding.idCommonWebview.url!!.contains("mitem.shop-uat.example")
                        || binding.idCommonWebview.url!!.contains("mitem.shop.example")
                        || binding.idCommonWebview.url!!.contains("bm.shop-uat.example")
                        || binding.idCommonWebview.url!!.contains("bm.shop.example"))) {
            val targetLoadUrl = "javascript:getNaviInfo()"
            binding.idCommonWebview.loadUrl(targetLoadUrl)
            JSHookAop.loadUrl(binding.idCommonWebview, targetLoadUrl)
        }
        val statusBarHeight = StatusBarUtil.getStatusBarHeight(getActivity())
        val targetLoadUrl = "javascript:getStatusBarHeight(" + TDevice.pixelsToDp(getActivity(), statusBarHeight.toFloat()) + ")"
        binding.idCommonWebview.loadUrl(targetLoadUrl)
        JSHookAop.loadUrl(binding.idCommonWebview, targetLoadUrl)
    }

    /**
     * Only the common header shows this title, and a title equal to the current URL is ignored.
     */
    override fun showTitle(title: String) {
        Logger.debug(TAG, "showTitle:$title")
        isShow = false
        if (mHeadCommonBinding.root.visibility == View.VISIBLE && !TextUtils.isEmpty(binding.idCommonWebview.url) && binding.idCommonWebview.url != title) {
            mCustomTitle = title
            setHeadTitle()
        }
    }

    /**
     * Calls the tab's JS action with the tab index. Tabs without an action are ignored and not
     * tracked.
     */
    override fun onTopTabItemClick(
        naviType: NaviTypeTopTab,
        pos: Int
    ) {
        val action = naviType.getAction()
        if (TextUtils.isEmpty(action)) {
            return
        }

        val webView = binding.idCommonWebview

        val url = "javascript:$action($pos)"
        webView.loadUrl(url)
        JSHookAop.loadUrl(webView, url)
        ClubMonitor.getMonitorInstance().eventAction("collectGoodsDetailTab", EventType.COLLECTION,
            "H5_" + mWapUrl + "_" + naviType.getName() + "_" + pos,
            detailViewModel.monitorCode,true)
        val map: HashMap<String, String> = HashMap()
        map["page_type"] = PropertyID.VALUE_PAGE_TYPE.H5页面.name
        map["page_url"] = mWapUrl ?: ""
        map["page_name"] = PropertyID.VALUE_PAGE_NAME.商品详情页.name
        map["monitor_code"] =  detailViewModel.monitorCode ?: ""
        map["assembly_name"] = PropertyID.VALUE_GOODS_DETAIL_TYPE.导航.name
        map["element_title"] = naviType.name
        map["click_position"] = pos.toString()
        ShenCeHelper.track("app_ItemAssemblyClick", map)
    }

    /**
     * MsgCountHelper decides whether the badge is visible.
     */
    override fun onMsgCount(msgCount: MsgUnreadCountData) {
        MsgCountHelper.checkMsgCountTextViewVisibility(mHeadGoodsDetailBinding.tvDetailMessageCount)
    }

    override fun onCancelMsg() {
        mHeadGoodsDetailBinding.tvDetailMessageCount.visibility = View.GONE
    }

    /**
     * Receives the switch result requested by checkoutLiveStatus and applies it globally first. A
     * live status with a roomId opens the native living room. Otherwise the room URL opens in the
     * mall web page. Empty ids end the call silently.
     */
    override fun showSwitch(result: CheckOutSwitch) {
        val tpLiveParams = toAppLiveParams ?: return
        Switch.setAllSwitchResult(result)
        HomeBottomJsonButtonHelper.getInstance().download(result.leAiTabbarFileVersion, result.leAiTabbarLink)
        val roomId = tpLiveParams.roomId
        val roomURL = tpLiveParams.roomURL

        if (result.isLive_status) {
            if (StringUtils.isEmpty(roomId)) {
                return
            }
            detailViewModel.dispatchEventIn(
                GoodsEvent.OpenLivingRoomEvent(
                    roomId!!,
                    roomURL ?: "",
                    true
                )
            )
        } else {
            if (StringUtils.isEmpty(roomURL)) {
                return
            }
            UIHelper.openMallWeb(activity, roomURL)
        }
    }

    /**
     * Returns true when the WebView handled back. With no network or in browse mode, the activity
     * finishes and super still decides the return value. When the fragment is not visible, or the
     * WebView has no history, super decides.
     */
    override fun onBackPressed(): Boolean {
        Logger.debug(TAG, "点击了虚拟返回键")
        //如果没有网络，直接finish
        if (!TDevice.hasNetwork() || goodsDetailInBrowseMode) {
            activity?.finish()
        } else {
            if (!this.isVisible) {//非显示状态，不响应
                return super.onBackPressed()
            }

            //网页可以返回时，直接结束或弹出提示
            val webView = binding.idCommonWebview
            if (webView.canGoBack()) {
                if (directlyFinish()) {
                    return true
                }
                // showNoticeDialog either shows the prompt or goes back in the WebView.
                showNoticeDialog(webView)
                return true
            }
        }
        return super.onBackPressed()
    }

    @SuppressLint("Range")
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        // Ignores results once the fragment has no view, because binding would not be available.
        super.onActivityResult(requestCode, resultCode, data)
        if (!isAdded || view == null) {
            return
        }
        // 先交给 WebView 处理
        binding.idCommonWebview.onActivityResult(requestCode, resultCode, data)
        Logger.debug(TAG, "requestCode=" + requestCode + "   resultCode=" + resultCode)
        if (data != null) {
            // Request code 0 is a contact pick. The name comes from the picked row and the number
            // from the phone table. If the contact has several numbers, the loop keeps the last
            // one.
            if (requestCode == 0) {//联系人信息回调
                var displayName: String?
                var phoneNumber: String? = null
                try {
                    if (resultCode == Activity.RESULT_OK) {
                        val contentResolver = requireActivity().contentResolver
                        val contactData = data.data
                        val cursor = requireActivity().managedQuery(contactData, null, null, null, null)
                        cursor.moveToFirst()
                        displayName = cursor.getString(cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME))
                        val cotactid = cursor.getString(cursor.getColumnIndex(ContactsContract.PhoneLookup._ID))
                        val phone = contentResolver.query(
                            ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                            ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                            arrayOf(cotactid), null
                        )
                        phone!!.use {
                            while (it.moveToNext()) {
                                phoneNumber = it.getString(it.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
                            }
                        }
                    } else {
                        displayName = null
                    }
                    if (!TextUtils.isEmpty(displayName) && !TextUtils.isEmpty(phoneNumber)) {
                        // JSONObject.quote turns both values into escaped JS string literals.
                        binding.idCommonWebview.loadUrl("javascript:selectContractCallBack(${JSONObject.quote(phoneNumber)},${JSONObject.quote(displayName)})")
                        JSHookAop.loadUrl(
                            binding.idCommonWebview,
                            "javascript:selectContractCallBack(${JSONObject.quote(phoneNumber)},${JSONObject.quote(displayName)})"
                        )
                    } else {
                        DialogHelp.getDialog(activity).also {
                            it.setMessage("联系人姓名或电话号码不能为空")
                            it.setTitle("提示")
                            it.setPositiveButton(
                                "确认"
                            ) {dialog, which ->
                                dialog.dismiss()
                                SensorsDataAutoTrackHelper.trackDialog(dialog, which)
                            }
                        }.create().show()
                    }
                } catch (e: Exception) {
                    // On an error, if contacts permission is missing, a toast is shown and the
                    // method returns, so the rest of the result handling is skipped.
                    e.printStackTrace()
                    if (requireActivity().packageManager.checkPermission(
                            Manifest.permission.READ_CONTACTS,
                            requireActivity().packageName
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        AppContext.showToast("未开通读取联系人权限,请先开通权限")
                        return
                    }
                }
            }
        }
        // Returns from notification settings: 1234 reports the reminder state with
        // mNotificationKey, and 2345 reports the share state with actId.
        when (requestCode) {
            1234 /** 预约提醒返回 */ -> {
                if (NotificationsUtils.isNotificationEnabled(activity)) {
                    Logger.debug(TAG, "detail_setRemind('isClose',1,'$mNotificationKey')")
                    binding.idCommonWebview.loadUrl("javascript:detail_setRemind('isClose',1,'$mNotificationKey')")
                    JSHookAop.loadUrl(
                        binding.idCommonWebview, "javascript:detail_setRemind('isClose',1,'$mNotificationKey')"
                    )
                } else {
                    Logger.debug(TAG, "detail_setRemind('isClose',0,$mNotificationKey')")
                    binding.idCommonWebview.loadUrl("javascript:detail_setRemind('isClose',0,'$mNotificationKey')")
                    JSHookAop.loadUrl(
                        binding.idCommonWebview, "javascript:detail_setRemind('isClose',0,'$mNotificationKey')"
                    )
                }
            }
            2345 -> {
                if (funcMap.containsKey(2345)
                    && !TextUtils.isEmpty(funcMap[2345])
                ) {
                    if (NotificationsUtils.isNotificationEnabled(activity)) {
                        Logger.debug(TAG, funcMap[2345] + "(1," + actId + ")")
                        binding.idCommonWebview
                            .loadUrl("javascript:" + funcMap[2345] + "(1,'" + actId + "')")
                        JSHookAop.loadUrl(
                            binding.idCommonWebview,
                            "javascript:" + funcMap[2345] + "(1,'" + actId + "')"
                        )
                    } else {
                        Logger.debug(TAG, funcMap[2345] + "(0," + actId + ")")
                        binding.idCommonWebview
                            .loadUrl("javascript:" + funcMap[2345] + "(0,'" + actId + "')")
                        JSHookAop.loadUrl(
                            binding.idCommonWebview,
                            "javascript:" + funcMap[2345] + "(0,'" + actId + "')"
                        )
                    }
                }
            }
        }
        // Payment results become the same three local broadcasts that processBroadcast receives.
        // These checks are exclusive and tested in this order.
        if (data != null && data.extras != null && data.extras!!.containsKey("pay_result")) {
            upPayCallback(data)
        } else if (data != null && resultCode == 1024) {
            jdPayCallback(data)
        } else if (data != null && requestCode == 100) {
            val result = data.getSerializableExtra("resultInfo") as ResultInfo?
            if (result != null) {
                val respCode = result.respCode // 响应码
                val respMsg = result.respMsg //响应描述
                val orderInfo = result.orderInfo //订单信息
                Logger.debug(TAG, "respCode---> $respCode")
                AppContext.showToast(view, respMsg)
                //根据应答码广播支付结果
                if ("0000" == respCode) {
                    //支付成功返回 respCode 为 0000
                    val intent = Intent("INTENT_ACTION_PAY_SUCCESS")
                    intent.setPackage("com.lenovo.club.app")
                    LocalBroadcastManager.getInstance(AppContext.context()).sendBroadcast(intent)
                } else if ("1018" == respCode) {
                    //支付取消返回 respCode 为 1018
                    val intent = Intent("INTENT_ACTION_PAY_CANCEL")
                    intent.setPackage("com.lenovo.club.app")
                    LocalBroadcastManager.getInstance(AppContext.context()).sendBroadcast(intent)
                } else {
                    //其他 respCode 视为支付失败
                    val intent = Intent("INTENT_ACTION_PAY_FAILURE")
                    intent.setPackage("com.lenovo.club.app")
                    LocalBroadcastManager.getInstance(AppContext.context()).sendBroadcast(intent)
                }
            }
        }

        // For request 1000, the JS function under key 1000 is called only when the result code is
        // 100.
        if (requestCode == 1000) {
            if (resultCode == 100) {
                //resultCode 为 100 时回调 H5
                if (funcMap.containsKey(1000)
                    && !TextUtils.isEmpty(funcMap[1000])
                ) {
                    binding.idCommonWebview.loadUrl("javascript:" + funcMap[1000] + "()")
                    JSHookAop.loadUrl(
                        binding.idCommonWebview, "javascript:" + funcMap[1000] + "()"
                    )
                }
            }
        }
        // The result list is passed as a single-quoted JS string.
        if (data != null && requestCode == CUSTOMIZE_CODE && resultCode == CUSTOMIZE_CODE) {
            val filterStr = funcMap.getOrDefault(CUSTOMIZE_CODE, "")
            if (filterStr.isNotEmpty()) {
                //回传定制结果给 H5
                val sourceList = data.getStringExtra("CUSTOMIZE_KEY")
                binding.idCommonWebview.loadUrl("javascript:$filterStr('$sourceList')")
                JSHookAop.loadUrl(
                    binding.idCommonWebview, "javascript:$filterStr('$sourceList')"
                )
            }
        }
    }

    /**
     * 处理支付回调
     */
    private fun jdPayCallback(data: Intent) {
        // Parses the jdpay_Result extra as JSON. A parse error counts as failure. The two listed
        // status strings map to success and cancel; any other status counts as failure.
        val jdpay_result: String? = data.getStringExtra("jdpay_Result")

        val payStatus = try {
            JsonWrapper(jdpay_result).getString("payStatus")
        } catch (e: MatrixException) {
            e.printStackTrace()
            val freshAction = Intent("INTENT_ACTION_PAY_FAILURE")
            freshAction.setPackage("com.lenovo.club.app")
            LocalBroadcastManager.getInstance(AppContext.context())
                .sendBroadcast(freshAction)
            return
        }

        if (TextUtils.equals(payStatus, "JDP_PAY_SUCCESS")) { // 支付成功回调
            val freshAction = Intent("INTENT_ACTION_PAY_SUCCESS")
            freshAction.setPackage("com.lenovo.club.app")
            LocalBroadcastManager.getInstance(AppContext.context())
                .sendBroadcast(freshAction)
        } else if (TextUtils.equals(payStatus, "JDP_PAY_CANCEL")) { // 取消支付回调
            val freshAction = Intent("INTENT_ACTION_PAY_CANCEL")
            freshAction.setPackage("com.lenovo.club.app")
            LocalBroadcastManager.getInstance(AppContext.context())
                .sendBroadcast(freshAction)
        } else { // 支付失败回调
            val freshAction = Intent("INTENT_ACTION_PAY_FAILURE")
            freshAction.setPackage("com.lenovo.club.app")
            LocalBroadcastManager.getInstance(AppContext.context())
                .sendBroadcast(freshAction)
        }
    }

    /**
     * success and cancel, compared without case, map to their own broadcasts. Empty or other text
     * counts as failure. Any exception is only printed, and then no broadcast is sent.
     */
    private fun upPayCallback(data: Intent) {
        try {
            val bundle: Bundle = data.extras!!
            if (!bundle.containsKey("pay_result")) return

            val resultStr: String? = bundle.getString("pay_result")
            Logger.debug("native_pay", "银联支付：$resultStr")
            if (TextUtils.isEmpty(resultStr)) {
                val freshAction = Intent("INTENT_ACTION_PAY_FAILURE")
                freshAction.setPackage("com.lenovo.club.app")
                LocalBroadcastManager.getInstance(AppContext.context())
                    .sendBroadcast(freshAction)
            } else if (resultStr.equals("success", ignoreCase = true)) {
                val freshAction = Intent("INTENT_ACTION_PAY_SUCCESS")
                freshAction.setPackage("com.lenovo.club.app")
                LocalBroadcastManager.getInstance(AppContext.context())
                    .sendBroadcast(freshAction)
            } else if (resultStr.equals("cancel", ignoreCase = true)) { // 取消支付
                val freshAction = Intent("INTENT_ACTION_PAY_CANCEL")
                freshAction.setPackage("com.lenovo.club.app")
                LocalBroadcastManager.getInstance(AppContext.context())
                    .sendBroadcast(freshAction)
            } else {
                val freshAction = Intent("INTENT_ACTION_PAY_FAILURE")
                freshAction.setPackage("com.lenovo.club.app")
                LocalBroadcastManager.getInstance(AppContext.context())
                    .sendBroadcast(freshAction)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 浏览模式下提示退出，否则申请权限
     *
     * @param requestCode requestPermissions 的请求码
     */
    override fun requestPermission(requestCode: Int, permissionGrant: PermissionUtils.PermissionGrant?) {
        // The grant is stored before the browse-mode check, so it is set even when no request is
        // made.
        this.mPermissionGrant = permissionGrant
        if (TDevice.isBrowseMode()) {
            TDevice.showBrowseExitView(activity)
            return
        }
        PermissionUtils.requestPermission(this, requestCode, permissionGrant)
    }

    override fun requestPermission(
        requestCode: Int,
        mPermissionGrant: PermissionUtils.PermissionGrant?,
        canBack: Boolean
    ) {
        this.mPermissionGrant = mPermissionGrant
        if (TDevice.isBrowseMode()) {
            TDevice.showBrowseExitView(activity)
            return
        }
        // Unlike the two-argument form, this one passes the activity and canBack to
        // PermissionUtils.
        PermissionUtils.requestPermission(activity, requestCode, mPermissionGrant, canBack)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        Logger.debug(TAG, "onRequestPermissionsResult  currentFragment ==> " + javaClass.simpleName)
        Logger.debug(TAG, "onRequestPermissionsResult")
        if (permissions.isEmpty()) {
            // permission请求被拦截
            return
        }
        if (null == mPermissionGrant) {
            return
        }
        // Only these codes are forwarded to the stored grant. Results for any other code stop
        // here.
        if (requestCode == PermissionUtils.CODE_CAMERA //
            || requestCode == PermissionUtils.CODE_RECORD_AUDIO //
            || requestCode == PermissionUtils.CODE_ACCESS_FINE_LOCATION //
            || requestCode == PermissionUtils.CODE_READ_EXTERNAL_STORAGE //
            || requestCode == PermissionUtils.CODE_WRITE_EXTERNAL_STORAGE //
            || requestCode == PermissionUtils.CODE_READ_MEDIA_IMAGES //
            || requestCode == PermissionUtils.CODE_CAMERA_VIDEO //
        ) {
            PermissionUtils.requestPermissionsResult(
                this,
                requestCode,
                permissions,
                grantResults,
                mPermissionGrant!!
            )
        }
    }

    /**
     * Leaves the page after a hand-off to the cashier. It finishes the activity for
     * order-to-detail and for cart or balance checkouts. Otherwise it rewinds the WebView to its
     * first history entry; for example, with 4 entries backCount is -3. If that step is not
     * possible, the activity finishes.
     */
    private fun handleCurrentPage() {
        val bundle = arguments
        if (bundle != null && StringUtils.isEmpty(mFlag)) {
            mFlag = bundle.getString("flag")
            Logger.debug(TAG, "handleCurrentPage---mFlag---> $mFlag")
        }
        /**
         * 1、如果是购物车页面传递过来的标志或者是传递从结算页面传递过来的标志 或者
         *
         *
         * 2、从订单列表页面隐式跳转到订单详情的情况; 则直接finish webview 所在的activity
         */
        if (mOrderToDetail ||
            TextUtils.equals(mFlag, "CART_TO_CHECKOUT") ||
            TextUtils.equals(mFlag, "PAY_BALANCE_TO_CHECKOUT")
        ) {
            activity?.finish()
        } else { // 直接webview 的history回退
            val backCount = 1 - binding.idCommonWebview.copyBackForwardList().size
            if (binding.idCommonWebview.canGoBackOrForward(backCount)) {
                binding.idCommonWebview.goBackOrForward(backCount)
            } else {
                activity?.finish()
            }
        }
    }

    /**
     * 支付成功后，页面层级不高于订单列表时直接关闭页面
     */
    private fun directlyFinish(): Boolean {
        // True only after setPaySuccess and when the client's page flag is at most PAGE_ORDERlIST.
        // Finishing the activity is a side effect of the true case.
        var ret = false
        val pageFlag: Int = myWebViewClient!!.pageFlag
        Logger.debug(TAG, "pageFlag:$pageFlag")
        if (mPaySuccess && pageFlag <= MyWebViewClient.PAGE_ORDERlIST) {
            activity?.finish()
            ret = true
        }
        return ret
    }

    override fun setPaySuccess() {
        mPaySuccess = true
    }

    override fun setOrderToDetail(orderToDetail: Boolean) {
        mOrderToDetail = orderToDetail
    }

    /**
     * Marks the current page as the order list, which lets directlyFinish close the page after
     * payment.
     */
    override fun isOrderList() {
        myWebViewClient?.pageFlag = MyWebViewClient.PAGE_ORDERlIST
    }

    /**
     * Dismissing the wait dialog ends the cashier request.
     */
    override fun onDismiss(dialog: DialogInterface) {
        GoCashierHelper.getInstance().finishRequest()
    }

    /**
     * The dialog can be cancelled except on the settlement page.
     */
    override fun showCashierDialog(isSettlementPage: Boolean) {
        if (mSmartDialog == null) {
            mSmartDialog = DialogHelp.getSmartWaitDialog(
                activity,
                activity?.getString(R.string.please_waiting_text),
                this
            )
        }
        mSmartDialog!!.setCancelable(!isSettlementPage)
        mSmartDialog!!.show()
    }

    private fun hideCashierDialog() {
        if (mSmartDialog != null) {
            mSmartDialog!!.dismiss()
        }
    }

    override fun setWarrantyNotRefresh(notRefresh: Boolean) {
        this.warrantyNotRefresh = notRefresh
    }

    /**
     * Cashier data has arrived. Shows any tips, opens the cashier, then leaves the source page
     * according to handleFlag: wap_settlement goes through handleCurrentPage, and wap_order
     * finishes the activity.
     */
    override fun onSuccess(
        orderCode: String, tailFlag: String, extend: String,
        data: CashierInfoResult, handleFlag: String
    ) {
        if (!TextUtils.isEmpty(data.tips)) {
            Toast.makeText(activity, data.tips, Toast.LENGTH_SHORT).show()
        }
        UIHelper.openCashier(
            activity,
            orderCode,
            tailFlag,
            extend,
            handleFlag,
            data,
            detailViewModel.monitorCode
        )
        hideCashierDialog()
        if (TextUtils.equals(handleFlag, "wap_settlement")) { // 结算页调用收银台
            handleCurrentPage() // 跳转完收银台，对返回进行处理
        } else if (
            TextUtils.equals(handleFlag, "wap_order")
        ) {
            activity?.finish() // 订单页调用收银台，跳转收银台，finish 当前订单页
        }
    }

    /**
     * Opens url in the mall web page, then applies the same handleFlag exits as onSuccess.
     */
    override fun onFailure(msg: String?, url: String?, handleFlag: String?) {
        hideCashierDialog()
        AppContext.showToast(msg)
        UIHelper.openMallWeb(activity, url)
        if (TextUtils.equals(handleFlag, "wap_settlement")) {
            handleCurrentPage()
        } else if (TextUtils.equals(handleFlag, "wap_order")) {
            activity?.finish()
        }
    }

    /**
     * Only the settlement flow does more than show a toast: it opens the order list and leaves the
     * page.
     */
    override fun onError(error: ClubError, handleFlag: String) {
        hideCashierDialog()
        AppContext.showToast(error.errorMessage)
        if (TextUtils.equals(handleFlag, "wap_settlement")) { // 从结算页调用收银台接口出现异常，跳转到订单列表页
            UIHelper.openMallWeb(activity, UrlPath.MALL_ORDER_LIST)
            handleCurrentPage()
        }
    }

    private fun serviceValid() { // 定位服务开启提醒只提示一次
        val valid = SharePrefUtil.getBoolean(activity, "wapLocationService", false)
        if (valid) return

        SharePrefUtil.saveBoolean(activity, "wapLocationService", true)
        PermissionUtils.checkLocationServiceEnabledAndPrompt(
            activity,
            null, null, null
        )
    }

    /**
     * 隐藏消息
     */
    override fun setMessageGone() {
        mHeadGoodsDetailBinding.tvDetailMessageCount.visibility = View.GONE
    }

    /**
     * A null monitor code becomes an empty string.
     */
    override fun getMonitorCode(): String? = detailViewModel.monitorCode ?: ""

    /**
     * @param url webview 页面的url
     */
    override fun asyncUrl(url: String) {
        // Keeps tracking and share calls on the URL that the page reports.
        mWapUrl = url
    }

    /**
     * 显示加载dialog
     */
    override fun showWaitDailog() {
        showWaitDialog()
    }

    /**
     * 隐藏加载dialog
     */
    override fun hideWaitDailog() {
        hideWaitDialog()
    }

    /**
     * 显示错误信息
     */
    override fun showError(error: ClubError, tag: Int) {
        AppContext.showToast(error.errorMessage, Gravity.CENTER)
    }

    /**
     * 隐藏底部语音按钮
     */
    override fun hideBottomAudioBtn() {
        binding.audioInputBtn.visibility = View.GONE
        binding.audioInputBottom.visibility = View.GONE
    }

    /**
     * Shows the voice input button. Sizes arrive in dp and are multiplied by the density d: bottom
     * margin = inputViewBottom × d and height = (inputViewHeight + 3) × d. For example, d = 3,
     * height 40 and bottom 20 give 129 px and 60 px. The layout changes only when width, height or
     * bottom is positive.
     */
    override fun visibleBottomAudioBtn(bean: AppAudioBean?) {
        Logger.debug(TAG, "visibleBottomAudioBtn: $bean")
        if (bean == null) return

        binding.audioInputBtn.visibility = View.VISIBLE
        var h = bean.params?.inputViewWidth ?: 0f
        var y = bean.params?.inputViewHeight ?: 0f
        var bottomHeight = bean.params?.inputViewBottom ?: 0f

        if (h > 0 || y > 0 || bottomHeight > 0) {
            val h2 = (bottomHeight * TDevice.getDensity(context)).toInt()
            val h3 = ((y + 3) * TDevice.getDensity(context)).toInt()

            val layoutParams = binding.audioInputBtn.layoutParams
            (layoutParams as? ViewGroup.MarginLayoutParams)?.also {
                it.bottomMargin = h2
                it.height = h3
            }
        }

        binding.ivTextInput.setOnClickListener {
            Logger.debug(TAG, "onSwitchInputMode---")
            binding.audioInputBtn.visibility = View.GONE
            // Switches to keyboard input through the page's appCallBackFunc.
            binding.idCommonWebview.loadUrl("javascript:appCallBackFunc('aiKeyboard', 1)")
        }

        initAiJsonButtonEvent(bean)
    }

    /**
     * A long press prepares the recorder, binds a new audio callback for this bean and shows the
     * bottom sound-wave panel. A plain click is only tracked. Each call creates a new delegate on
     * the same button.
     */
    private fun initAiJsonButtonEvent(bean: AppAudioBean) {
        val mTouchEventDelegate = TouchEventDelegate(binding.audioInputBtn, binding.audioInputBottom.getBottomSoundWaveView())
        mTouchEventDelegate.setClickCallback(object :
                TouchEventDelegate.ClickCallback {
            override fun onClick(v: View) {
                Logger.debug(TAG, "setClickCallback")
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        })
        mTouchEventDelegate.setLongPressCallback(object :
                TouchEventDelegate.LongPressCallback {
            override fun onInterceptTouchEvent(): Boolean {
                Logger.debug(TAG, "onInterceptTouchEvent")
                return false
            }

            override fun onLongPressStart(v: View) {
                Logger.debug(TAG, "onLongPressStart")
                RecordUtil.getInstance()!!.init("")
                binding.audioInputBottom.setCallBack(GoodsWapDetailAudioCallback(this@GoodsWapDetailFragment, bean))
                binding.audioInputBottom.visibility = View.VISIBLE
            }

            override fun onLongPressEnd(v: View) {
                Logger.debug(TAG, "onLongPressEnd")
            }
        })
        mTouchEventDelegate.setLongPressEnabled(true)
    }

    /**
     * Le-AI pages hide the header. Without header data, the loading overlay is added only if the
     * page has not finished within MAX_TIME. With header data, the header mask is sized and
     * painted and the overlay is added at once.
     */
    private fun checkLeAiWapData(){
        if (checkLeAiUrls()) {
            setMHeaderType(TYPE_HIDE_NAVIGATOR)
        }

        mLeAIHeaderData = arguments?.getSerializable(KEY_LE_AI_HEADER_DATA) as LeAIHeaderData?
        if (mLeAIHeaderData == null) {
            if (checkLeAiUrls()) {
                val dr = mTimeOutRunnable
                val handler = mHandler
                if (dr != null && handler != null) {
                    // postAtTime uses the uptime clock, so this is now plus 2000 ms.
                    val t = SystemClock.uptimeMillis() + MAX_TIME
                    handler.postAtTime(dr, t)
                }
            }
            return
        }
        Logger.debug(TAG, "initHomeLeAiWapData, mHeaderType->$mHeaderType, mLeAIHeaderData->$mLeAIHeaderData")
        // Scales a 46-unit bar to a 375-unit-wide screen. A screen 1080 px wide gives 132.48,
        // stored as 132.
        val headerHeight = (TDevice.getScreenWidth(context) * 46 / 375.0F)
        var topMargin: Int?
        val layoutParams: ViewGroup.LayoutParams? = binding.ivHomeHeaderMasking.layoutParams
        if (layoutParams is FrameLayout.LayoutParams) {
            topMargin = StatusBarUtil.getStatusBarHeight(AppContext.context())
            layoutParams.topMargin = topMargin
            layoutParams.height = headerHeight.toInt()
        }

        // -1 as an ARGB int is opaque white. It stays the colour when parsing throws, for example
        // for a null or malformed value.
        var headerBgColor = -1
        try {
            headerBgColor = Color.parseColor(mLeAIHeaderData?.headerBgColor)
        } catch (e: Exception) {
        }
        if (mLeAIHeaderData?.headerBgPic.isNullOrEmpty()) {
            binding.ivHomeHeaderMasking.setImageDrawable(ColorDrawable(headerBgColor))
        } else {
            ImageLoaderUtils.displayLocalImage(mLeAIHeaderData?.headerBgPic, binding.ivHomeHeaderMasking, R.drawable.color_img_default)
        }

        val loadingBiding = LayoutWapLeAiLoadingBinding.inflate(LayoutInflater.from(binding.root.context), binding.root, true)
        mLeAILoadingView = loadingBiding.root
    }

    /**
     * Checks the WebView's current URL, not mWapUrl, so the answer changes as the page navigates.
     */
    fun checkLeAiUrls(): Boolean {
        val tabUrls = binding.idCommonWebview.url
        return UrlPath.checkUrlLeXiang(tabUrls)
    }

    /**
     * Uses mWapUrl, unlike checkLeAiUrls.
     */
    fun checkKeFuUrls(): Boolean {
        val keFuUrl = UrlPath.isKeFuHost(mWapUrl)
        Logger.debug(TAG, "checkKeFuUrls, mWapUrl->$mWapUrl, isKeFuUrl->$keFuUrl")
        return keFuUrl
    }

    /**
     * Called from onPause and when the home page hides this tab.
     */
    fun tryStopAiVoiceBroadcasting() {
        Logger.debug(TAG, "tryStopAiVoiceBroadcasting")
        // Nothing happens until the stop-broadcast function's name is in funcMap.
        val funcName = funcMap[JS_FUNC_NAME_AI_STOP_VOICE_BROADCASTING]
        if (funcName != null) {
            val idCommonWebview = binding.idCommonWebview
            val url = "javascript:$funcName()"
            idCommonWebview.loadUrl(url)
            JSHookAop.loadUrl(idCommonWebview, url)
        }
    }

    /**
     * Acts only for pages opened with Le-AI header data. Becoming visible hides the mask and calls
     * the refresh function. Becoming hidden shows the mask and stops voice playback. statusDark is
     * reset in both cases.
     */
    fun onVisibleChangeByHomePageSelect(visible: Boolean) {
        if (mLeAIHeaderData == null) {
            return
        }
        Logger.debug(TAG, "onVisibleChangeByHomePageSelect, visible->$visible")
        statusDark = false
        if (visible) {
            binding.ivHomeHeaderMasking.visibility = View.GONE
            // Called when the page becomes visible again.
            val funcName = funcMap[JS_FUNC_NAME_AI_REFRESH]
            if (funcName != null) {
                val idCommonWebview = binding.idCommonWebview
                val url = "javascript:$funcName()"
                idCommonWebview.loadUrl(url)
                JSHookAop.loadUrl(idCommonWebview, url)
            }
        } else {
            binding.ivHomeHeaderMasking.visibility = View.VISIBLE
            tryStopAiVoiceBroadcasting()
        }
    }

    /**
     * Sends recognised speech to the long-press edit function as JSON. Backslashes are doubled
     * before single quotes are escaped, so the backslash added for a quote is not doubled again.
     * For example, the text it's appears as "it\'s" inside the call.
     */
    fun recognitionText(text: String, code: Int) {
        val funcName = funcMap[JS_FUNC_NAME_AI_LONG_PRESS_EDIT]
        if (funcName != null) {
            val idCommonWebview = binding.idCommonWebview
            // The JSON is passed as a single-quoted JS string, so quote the text and escape it
            val json = "{ \"recognitionText\": ${JSONObject.quote(text)}, \"code\": $code }"
            val escaped = json.replace("\\", "\\\\").replace("'", "\\'")
            val url = "javascript:$funcName('$escaped')"
            idCommonWebview.loadUrl(url)
            JSHookAop.loadUrl(idCommonWebview, url)
        }
    }

    /**
     * This bridge callback and the empty overrides below do nothing in this class.
     */
    override fun onAppLeAiSwitch(leAi: Boolean) {
    }

    override fun onLexiangEmbedCall(data: LexiangEmbeddingBean.Wap2AppBean) {
    }

    override fun onAILongPressInput(type: Int) {
    }

    override fun onAppLeAiStatus(status: Int) {

    }

    /**
     * Hook for subclasses, called from the AI call finish broadcast with its value and page hash
     * code.
     */
    open fun notifyAICallFinishDialog(value: String, pageHashcode: Int) {

    }

    override fun hideLoadingView(progress: Int) {
    }

    /**
     * Hook for subclasses, called on page start and page finish with whether the URL is a Le-AI
     * page.
     */
    protected open fun handleUiStatusForLeXiang(pageLeXiang: Boolean) {
    }

    override fun evaluateColumnSum(sum: Int) {

    }

    /**
     * Night mode is on when the user's switch is on, or when following the system while the system
     * is dark; it never applies on Le-AI URLs. The result sets statusDark and the WebView's
     * darkening: algorithmic darkening where the WebView supports it, otherwise force dark. If
     * force dark is unsupported, the exception is only printed.
     */
    private fun checkDarkMode() {
        val isForbiddenUrl = checkLeAiUrls()
        val custom = AppContext.getNightModeSwitch()
        val followSystem = AppContext.getSystemModeSwitch()
        val system = AppContext.getDarkModeStatus()
        val isNightMode: Boolean = (custom || (followSystem && system)) && !isForbiddenUrl
        statusDark = isNightMode
        Logger.debug(TAG, "checkDarkMode, isForbiddenUrl->$isForbiddenUrl, custom->$custom, followSystem->$followSystem, system->$system")
        if (WebViewFeatureInternal.ALGORITHMIC_DARKENING.isSupportedByWebView()) {
            val settings = binding.idCommonWebview.settings
            WebViewGlueCommunicator.getCompatConverter().convertSettings(settings)
                    .setAlgorithmicDarkeningAllowed(isNightMode)
        } else {
            try {
                WebSettingsCompat.setForceDark(binding.idCommonWebview.settings,
                        if (isNightMode) WebSettingsCompat.FORCE_DARK_ON else WebSettingsCompat.FORCE_DARK_OFF)
            } catch (e: UnsupportedOperationException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Read-only access to mWapUrl for callers.
     */
    val wapUrl: String?
        get() = mWapUrl

    /**
     * Serializable because it arrives in fragment arguments and is read with getSerializable.
     */
    data class LeAIHeaderData(val tabUrlsForWap: String, val headerBgPic: String?, val headerBgColor: String?) : Serializable
}
