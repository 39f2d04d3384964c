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

open class GoodsWapDetailFragment :  BaseFragmentKtWrapper<FragmentGoodsDetailWebviewBinding>(), View.OnClickListener,
    JavaScriptInterface.HeadInterFace, MyWebViewClient.WebLoadSturt,
    MyWebChromeClient.getTitleListener, DialogInterface.OnDismissListener,
    GoCashierHelper.CashInfoListener, NaviTypeTopTabLayout.onTopTabItemClickListener,
    MsgCountHelper.MsgCountListener, CheckOutSwitchContract.View,
    DetailCallback {

    private lateinit var mHeadCommonBinding: LayoutWapHeadCommonBinding
    private lateinit var mHeadGoodsDetailBinding: LayoutWapHeadGoodsDetailBinding

    companion object {
        const val TYPE_NORMAL = 0
        const val TYPE_FULL_SCREEN = 1
        const val TYPE_GOODS_DETAIL = 2
        const val TYPE_NO_NAVIGATOR = 3

        const val KEY_WAP_URL = "wapUrl"

        const val KEY_PAGE_SOURCE = "KEY_PAGE_SOURCE"

        const val FLAG = "flag"

        const val KEY_SERVICE_REPAIR_STR = "serviceRepairStr"

        const val KEY_ENABLE_SCROLL_CONFLICT_SUPPORT = "KEY_ENABLE_SCROLL_CONFLICT_SUPPORT"

        // 支付余额 跳转收银台
        const val PAY_BALANCE_TO_CHECKOUT = "PAY_BALANCE_TO_CHECKOUT"
        const val CART_TO_CHECKOUT = "CART_TO_CHECKOUT"
        const val WEB_BANK_PAY = "WEB_BANK_PAY"

        /**
         * Codes 1006 and 1007 are used below as funcMap keys. They do not overlap CUSTOMIZE_CODE
         * 1001 or CALL_LOCATION_CODE 1002.
         */
        const val JS_FUNC_NAME_AI_ENTRY_INFO = 1003//AI开放：新增入口
        const val JS_FUNC_NAME_AI_REFRESH = 1004//AI开放：页面刷新
        const val JS_FUNC_NAME_AI_STOP_VOICE_BROADCASTING = 1005//AI开放：停止语音播报
        const val JS_FUNC_NAME_STUDENT_AUTHENTICATION = 1006//教育优惠券-权益校验
        const val JS_FUNC_NAME_AI_ALI_PAY = 1007//支付宝支付
        const val JS_FUNC_NAME_LE_AI_SWITCH_STATUS = 1008//乐问开关状态
        const val JS_FUNC_NAME_AI_LONG_PRESS_EDIT = 1009//AI编辑助手开发：长按回答框

        const val KEY_LE_AI_HEADER_DATA = "KEY_LE_AI_HEADER_DATA"
        const val KEY_LE_STUDENT_AUTHENTICATION_DATA = "KEY_LE_STUDENT_AUTHENTICATION_DATA"

        const val CUSTOMIZE_KEY = "CUSTOMIZE_KEY"
        const val CUSTOMIZE_CODE = 1001
        const val CALL_LOCATION_CODE = 1002
        const val ENTRY_TYPE_FOR_LE_AI_HOME = 0
        const val ENTRY_TYPE_FOR_LE_AI_SINGLE = 1

    }

    private var mHeaderType = 0
    /**
     * Returns early when the type is unchanged, so resetHeaderView runs only on a real change of
     * header type.
     */
    private fun setMHeaderType(headerType: Int){
        if (mHeaderType == headerType){
            return
        }
        mHeaderType = headerType
        resetHeaderView()
    }

    private var actId: String? = null

    private var checkOutSwitchPresenter: CheckOutSwitchPresenterImpl? = null

    private var funcName: String? = null

    private var goodsDetailInBrowseMode = false

    private var isShow = false

    private var loginMark = false

    private var mPaySuccess = false

    private var mPermissionGrant: PermissionUtils.PermissionGrant? = null

    private var run: Runnable? = null

    private var statusDark = false

    private var toAppLiveParams: ToAppLiveParams? = null

    private var warrantyNotRefresh = false

    private var mWapUrl: String? = null

    private var mNaviTitleFromJS: NaviTitle? = null

    private var mMoreOptionsPopWindow: HeaderOptionsPopWindow? = null

    private var myWebViewClient: MyWebViewClient? = null

    private var mOrderToDetail = false

    private var mCustomTitle: String? = null

    private var mSmartDialog: ProgressDialog? = null


    private lateinit var mNotificationKey: String

    private var scriptInterface: JavaScriptInterface? = null

    /**
     * 1 * 1000L is 1000 ms, and MAX_TIME is 2000 ms.
     */
    private val MM_TIME = 1 * 1000L

    private val MAX_TIME = 2 * 1000L

    private val detailViewModel: GoodsDetailViewModel by activityViewModels()

    protected var mPageSource: String = ""

    protected val funcMap = HashMap<Int, String>()

    private var mFlag: String? = null

    private var mLeAIHeaderData: LeAIHeaderData? = null

    private var mLeAILoadingView: View? = null

    private var mHandler: Handler? = null

    private var mTimeOutRunnable: TimeOutRunnable? = null

    /**
     * Each run inflates the loading layout and attaches it to the root. The field keeps only the
     * most recently added view.
     */
    private inner class TimeOutRunnable : Runnable {
        override fun run() {
            val binding: LayoutWapLeAiLoadingBinding = LayoutWapLeAiLoadingBinding.inflate(
                LayoutInflater.from(getBinding().root.context),
                getBinding().root as ViewGroup, true
            )
            mLeAILoadingView = binding.root
        }


    }

    /**
     * The two header bindings are captured here. They are lateinit, so reading them before this
     * runs throws UninitializedPropertyAccessException.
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
     * Subclasses may extend this list. Any action without a branch in processBroadcast falls
     * through and returns false.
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
        // Registered through LocalBroadcastManager, so only broadcasts sent within this app
        // process reach homeReceiver.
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
     * Delegates to processBroadcast so subclasses override that method rather than replacing the
     * receiver.
     */
    private var homeReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            processBroadcast(context, intent)
        }
    }

    /**
     * Returns true when the action was handled here. Subclasses overriding this can use false to
     * detect actions left for them.
     */
    protected open fun processBroadcast(context: Context, intent: Intent): Boolean {
        Logger.debug(TAG, "onReceive, action=" + intent.action + ", isResumed=" + isResumed())
        val action = intent.action
        when (action) {
            "com.lenovo.club.action.USER_CHANGE" -> {
                // User change and logout both reset the web view with the current URL.
                resetWebViewWhenUserChange(getBinding().idCommonWebview.url)
                return true
            }
            "com.lenovo.club.action.LOGOUT" -> {
                resetWebViewWhenUserChange(getBinding().idCommonWebview.url)
                return true
            }
            "intent_action_cancel_login" -> {
                // Goes back only when loginMark is set. Otherwise the cancel is consumed with no
                // action.
                if (loginMark) {
                    scriptInterface!!.goBack()
                }
                return true
            }
            "com.lenovo.club.action.INTENT_ACTION_NATIONAL_AUTH_SUCCESS" -> {
                val tag = intent.getStringExtra("tag")
                // An empty tag is ignored. Otherwise a global JS function with that name is called
                // with no arguments, e.g. "onAuth" gives javascript:onAuth().
                if (StringUtils.isEmpty(tag)) {
                    return true
                }
                getBinding().idCommonWebview.loadUrl("javascript:$tag()")
                return true
            }
            "com.lenovo.club.action.AI_CALL_FINISH" -> {
                val jsFunName = intent.getStringExtra("jsFunName")
                val value = intent.getStringExtra("value")
                val pageHashcode: Int = intent.getIntExtra("pageHashcode", -1)
                if (!StringUtils.isEmpty(jsFunName)) {
                    // The value is wrapped in single quotes. For example, jsFunName "cb" and value
                    // "ok" give javascript:cb('ok'). A missing value is rendered by the string
                    // template as 'null'.
                    getBinding().idCommonWebview.loadUrl("javascript:$jsFunName('$value')")
                }
                // The dialog is notified whenever value is present, whether or not a JS callback
                // ran. pageHashcode is -1 when the extra is absent.
                if (value != null) {
                    notifyAICallFinishDialog(value, pageHashcode)
                }
                return true
            }
            "com.lenovo.club.action.STUDENT_AUTHENTICATION" -> {
                // The callback name is stored in funcMap under this code and removed after one
                // call, so a repeated broadcast does nothing. The value is inserted unquoted, so
                // it is evaluated as a JS expression.
                val studentJSFuncName = funcMap.get(JS_FUNC_NAME_STUDENT_AUTHENTICATION)
                if (!StringUtils.isEmpty(studentJSFuncName)) {
                    val value = intent.getStringExtra(KEY_LE_STUDENT_AUTHENTICATION_DATA)
                    getBinding().idCommonWebview.loadUrl("javascript:$studentJSFuncName($value)")
                    funcMap.remove(JS_FUNC_NAME_STUDENT_AUTHENTICATION)
                }
                return true
            }
            "INTENT_ACTION_PAY_SUCCESS" -> {
                // The stored pay callback is removed after it is called, so only the first pay
                // result reaches it.
                val payJsFuncName = funcMap[JS_FUNC_NAME_AI_ALI_PAY]
                if (!StringUtils.isEmpty(payJsFuncName)) {
                    getBinding().idCommonWebview.loadUrl("javascript:$payJsFuncName()")
                    funcMap.remove(JS_FUNC_NAME_AI_ALI_PAY)
                }
                return true
            }
            "INTENT_ACTION_PAY_CANCEL",
            "INTENT_ACTION_PAY_FAILURE" -> {
                // Cancel and failure call the same stored callback with no arguments as success
                // does. They differ only in the added toast.
                val payJsFuncName = funcMap[JS_FUNC_NAME_AI_ALI_PAY]
                if (!StringUtils.isEmpty(payJsFuncName)) {
                    getBinding().idCommonWebview.loadUrl("javascript:$payJsFuncName()")
                    funcMap.remove(JS_FUNC_NAME_AI_ALI_PAY)
                }
                AppContext.showToast("本地支付取消或者失败")
                return true
            }
            else -> return false
        }
    }

    override fun initView() {
        // The no-argument Handler binds to the calling thread's Looper, here the thread running
        // initView.
        mHandler = Handler()
        mTimeOutRunnable = TimeOutRunnable()
        // A missing page source becomes "", keeping mPageSource non-null.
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
                    // Bottom padding equals the keyboard height while it is shown, and the other
                    // three paddings are kept. onKeyboardHidden puts it back to 0.
                    getBinding().flRoot.setPadding(
                        getBinding().flRoot.paddingLeft,
                        getBinding().flRoot.paddingTop,
                        getBinding().flRoot.paddingRight,
                        heightDiff
                    )
                }

                override fun onKeyboardHidden() {
                    getBinding().flRoot.setPadding(
                        getBinding().flRoot.paddingLeft,
                        getBinding().flRoot.paddingTop,
                        getBinding().flRoot.paddingRight,
                        0
                    )
                }

            })
        mFlag = arguments?.getString(FLAG)
        Logger.debug(TAG, "mFlag---> $mFlag")
        MsgCountHelper.getInstance().loadMyMsgCount()

        checkLeAiWapData()

        //增加滑动冲突
        arguments?.apply {
            // Defaults to false when the argument is absent or arguments is null. In the null case
            // the call is skipped entirely.
            val have =
                this.getBoolean(KEY_ENABLE_SCROLL_CONFLICT_SUPPORT, false)
            getBinding().idCommonWebview.enableScrollConflictSupport(have)
        }
    }
}
