package com.lenovo.club.app.page.goods

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.webkit.DownloadListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.lenovo.club.app.AppContext
import com.lenovo.club.app.common.BaseFragmentKtWrapper
import com.lenovo.club.app.core.allswitch.CheckOutSwitchContract
import com.lenovo.club.app.core.allswitch.impl.CheckOutSwitchPresenterImpl
import com.lenovo.club.app.databinding.FragmentGoodsDetailWebviewBinding
import com.lenovo.club.app.databinding.LayoutWapHeadCommonBinding
import com.lenovo.club.app.databinding.LayoutWapHeadGoodsDetailBinding
import com.lenovo.club.app.page.goods.widget.DetailCallback
import com.lenovo.club.app.page.mall.cashier.GoCashierHelper
import com.lenovo.club.app.page.mallweb.bean.ToAppLiveParams
import com.lenovo.club.app.page.mallweb.javascript.CheckOutJavaScriptInterface
import com.lenovo.club.app.page.mallweb.javascript.JavaScriptInterface
import com.lenovo.club.app.page.mallweb.util.AMapLocationUtil
import com.lenovo.club.app.page.mallweb.util.MyWebChromeClient
import com.lenovo.club.app.page.mallweb.util.MyWebViewClient
import com.lenovo.club.app.page.mallweb.util.WebViewUtil
import com.lenovo.club.app.page.mallweb.view.HeaderOptionsPopWindow
import com.lenovo.club.app.page.mallweb.view.NaviTypeTopTabLayout
import com.lenovo.club.app.page.messagecenter.helper.MsgCountHelper
import com.lenovo.club.app.pageinfo.ClubMonitor
import com.lenovo.club.app.pageinfo.EventType
import com.lenovo.club.app.pageinfo.chuda.maxtime.DownTimeWapManager
import com.lenovo.club.app.pageinfo.chuda.time.TimeWapManager
import com.lenovo.club.app.service.utils.Logger
import com.lenovo.club.app.util.StringUtils
import com.lenovo.club.app.util.Switch
import com.lenovo.club.app.util.TDevice
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop
import kotlinx.coroutines.launch

open class GoodsWapDetailFragment : BaseFragmentKtWrapper<FragmentGoodsDetailWebviewBinding>(),
    View.OnClickListener,
    JavaScriptInterface.HeadInterFace,
    MyWebViewClient.WebLoadSturt,
    MyWebChromeClient.getTitleListener,
    DialogInterface.OnDismissListener,
    GoCashierHelper.CashInfoListener,
    NaviTypeTopTabLayout.onTopTabItemClickListener,
    MsgCountHelper.MsgCountListener,
    CheckOutSwitchContract.View,
    DetailCallback {

    override fun getServiceRepairStr(): String {
        return arguments?.let { it.getString("serviceRepairStr")!! }.orEmpty().takeIf {
            !it.startsWith("file://")
        }.orEmpty()
    }

    private lateinit var mHeadCommonBinding: LayoutWapHeadCommonBinding
    private lateinit var mHeadGoodsDetailBinding: LayoutWapHeadGoodsDetailBinding
    private var mMoreOptionsPopWindow: HeaderOptionsPopWindow? = null
    private var mWapUrl: String? = null
    var scriptInterface: JavaScriptInterface? = null
    private var myWebViewClient: MyWebViewClient? = null
    private var mPaySuccess = false
    private var mFlag: String? = null
    private var toAppLiveParams: ToAppLiveParams? = null

    private var checkOutSwitchPresenter: CheckOutSwitchPresenterImpl? = null

    override fun initData() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
            }
        }
    }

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

    private var warrantyNotRefresh: Boolean = false

    fun initWebView(url: String?) {
        mWapUrl = url;
        Logger.debug(TAG, "initWebView, mWapUrl---> $mWapUrl")
        WebViewUtil.initWebView(binding.idCommonWebview, requireActivity(), mWapUrl)
        checkDarkMode()
        myWebViewClient = MyWebViewClient(activity, this)
        myWebViewClient!!.setWebLoadSturt(this)
        binding.idCommonWebview.setWebViewClient(myWebViewClient!!)
        val myWebChromeClient =
            MyWebChromeClient(requireActivity() as Activity?, binding.idCommonWebview)
        binding.idCommonWebview.setWebChromeClient(myWebChromeClient)
        myWebChromeClient.setWebTitleListener(this)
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

    open fun resetWebViewWhenUserChange(url: String?) {
        if (url.isNullOrEmpty()) {
            return
        }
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

    private fun checkoutLiveStatus() {
        if (checkOutSwitchPresenter == null) {
            checkOutSwitchPresenter = CheckOutSwitchPresenterImpl()
            checkOutSwitchPresenter?.attachView(this)
        }
        checkOutSwitchPresenter?.checkoutSwitch()
    }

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

    private var goodsDetailInBrowseMode: Boolean = false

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
            if (!warrantyNotRefresh)
                LocalBroadcastManager.getInstance(requireActivity())
                    .sendBroadcast(Intent("intent_action_warranty_refresh_list"))
        }

        GoCashierHelper.getInstance().pauseRequest()

        tryStopAiVoiceBroadcasting()
    }

    companion object

}
