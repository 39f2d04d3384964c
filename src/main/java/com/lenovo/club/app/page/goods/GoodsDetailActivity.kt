/*
 * Runs a goods detail screen that fills one container with a native, web or L-code fragment, or
 * first shows a browse-mode fragment. initData starts collecting the view model's state flow
 * through GoodsStateCollector, then loadData checks the network and intent flags, resolves the
 * goods URL and either opens the web fragment or asks the view model for data. Results come back
 * through analysisData or toast, which choose the fragment or an error overlay in
 * flContainerError. A 404 overlay starts a Handler countdown that closes the screen. Activity
 * results, permission results, back presses, login broadcasts and unread-message counts are passed
 * on to the fragments or turned into view model events.
 */
package com.lenovo.club.app.page.goods

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.lenovo.app.apm.sdk.statistic.v2.annotation.SpecialPageLaunchProcessor
import com.lenovo.club.app.AppContext
import com.lenovo.club.app.R
import com.lenovo.club.app.ai.fragment.AiWapFragment
import com.lenovo.club.app.common.BaseActivityKtWrapper
import com.lenovo.club.app.databinding.ActivityGoodsDetail404Binding
import com.lenovo.club.app.databinding.ActivityGoodsDetailBinding
import com.lenovo.club.app.databinding.ActivityGoodsDetailLoadingBinding
import com.lenovo.club.app.databinding.ActivityGoodsDetailNoNetworkBinding
import com.lenovo.club.app.live.LiveActivity
import com.lenovo.club.app.page.article.adapter.ButtonHelper
import com.lenovo.club.app.page.goods.dialog.GoodsDetailDialogManager
import com.lenovo.club.app.page.goods.dialog.SinglePhotoDialog
import com.lenovo.club.app.page.mallweb.BrowseModeDetailFragment
import com.lenovo.club.app.page.messagecenter.helper.MsgCountHelper
import com.lenovo.club.app.pageinfo.ClubMonitor
import com.lenovo.club.app.pageinfo.EventType
import com.lenovo.club.app.service.ClubError
import com.lenovo.club.app.service.goods.model.GoodsDetailResult
import com.lenovo.club.app.service.messagecenter.v2.model.MsgUnreadCountData
import com.lenovo.club.app.service.utils.Logger
import com.lenovo.club.app.shence.PropertyID
import com.lenovo.club.app.shence.ShenCeHelper
import com.lenovo.club.app.util.BrowseExitObservable
import com.lenovo.club.app.util.BrowseExitObserver
import com.lenovo.club.app.util.activityRoot
import com.lenovo.club.app.util.launch
import com.lenovo.club.app.util.StringUtils
import com.lenovo.club.app.util.Switch
import com.lenovo.club.app.util.TDevice
import com.lenovo.club.app.util.UIHelper
import com.lenovo.club.app.util.valueOrEmpty
import com.lenovo.club.live.bean.LiveInfo
import java.io.Serializable
import java.util.HashMap
import kotlinx.coroutines.launch

class GoodsDetailActivity : BaseActivityKtWrapper<ActivityGoodsDetailBinding>(),
    MsgCountHelper.MsgCountListener {

    /**
     * Scoped to this activity and shared with GoodsStateCollector, which reads goodsCode and
     * goodsRules from it when it opens dialogs.
     */
    val mViewModel: GoodsDetailViewModel by viewModels()

    /**
     * Works out the seconds left from the elapsed time since mErrorTime on each tick, rather than
     * decrementing a counter, so late messages do not stretch the countdown. For example, a tick
     * 1.2 s after the 404 gives (1200/1000)=1, so leftTime is 3-1=2 and the next tick is
     * scheduled. A tick at 3.1 s gives 0, and the screen finishes.
     */
    private val mHandler = Handler(Looper.myLooper()!!) { msg ->
        if (msg.what == HANDLER_TIME) {
            val leftTime =
                VALUE_DOWN_TIME - ((SystemClock.elapsedRealtime() - mErrorTime) / 1000).toInt()
            if (leftTime <= 0) {
                finish()
            } else {
                countDownTime(leftTime)
            }
        }
        true
    }

    companion object {
        const val TAG_GOODS_CODE = "goodsCode"
        const val TAG_GOODS_URL = "detailUrl"
        const val TAG_GOODS_MONITOR_CODE = "monitorCode"

        const val TYPE_PAGE = "type"
        const val FLAG = "flag"
        //是否强制打开wap
        const val KEY_DETAIL_WAP_FORCE = "force"
        const val KEY_SERVICE_REPAIR_STR = "serviceRepairStr"
        const val KEY_DETAIL_PRICE = "price"

        const val FRAGMENT_TAG_NATIVE = "fragmentNative"
        const val FRAGMENT_TAG_WAP = "fragmentWap"
        const val FRAGMENT_TAG_L_CODE = "fragmentLCode"

        /**
         * The message id that the Handler above reacts to; the screen sends no other messages.
         */
        private const val HANDLER_TIME = 1
        /**
         * Length of the 404 countdown in seconds, and the first number shown on the back-home
         * text.
         */
        const val VALUE_DOWN_TIME = 3
    }

    /**
     * Set from SystemClock.elapsedRealtime in layout404 so that each countdown tick can measure
     * time from the same start point.
     */
    private var mErrorTime: Long = 0

    //错误布局，倒计时显示
    private var mToHome: TextView? = null

    /**
     * Internal so that GoodsStateCollector can pass login-refresh data straight to the native
     * fragment.
     */
    internal var goodsDetailFragment: GoodsDetailFragment? = null
    private var goodsWapDetailFragment: AiWapFragment? = null
    private var goodsLCodeFragment: GoodsLCodeFragment? = null

    private var goodsDetailInBrowseMode = false
    /**
     * Kept so that onDestroy can detach the same observer if browse mode never ended.
     */
    private var browseExitObserver: BrowseExitObserver? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Starts launch timing before super.onCreate. Each exit path of analysisData ends it with
        // the same page name and label.
        SpecialPageLaunchProcessor.startPageLaunch(
            this,
            "com.lenovo.club.app.page.goods.GoodsDetailActivity",
            "商详改版"
        )
        super.onCreate(savedInstanceState)
        // Registered here and unregistered in onDestroy. mReceiver is a property initializer, so
        // it already exists during construction, even though it is declared further down.
        registerBroadcastReceiver()
        GoodsDetailDialogManager.init(this)

        MsgCountHelper.instance.registerListener(this);
    }

    override fun onDestroy() {
        super.onDestroy()
        unRegisterBroadcastReceiver()
        // Drops pending countdown ticks, so no text update or finish runs after the activity is
        // destroyed.
        mHandler.removeCallbacksAndMessages(null)
        GoodsDetailDialogManager.destroy(this)

        MsgCountHelper.instance.unregisterListener(this);
        browseExitObserver?.let { BrowseExitObservable.instance.detach(it) }
    }

    override fun getViewBinding(): ActivityGoodsDetailBinding {
        return ActivityGoodsDetailBinding.inflate(layoutInflater)
    }

    override fun initData() {
        // The view model is made here, on the main thread: loadData first reads it on an IO thread,
        // and two first reads at once could each make one, the collector listening to the other.
        val viewModel = mViewModel
        lifecycleScope.launch {
            // With CREATED, collecting runs from creation until destroy. Each state is routed
            // through a new GoodsStateCollector holding this activity.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.run {
                    dispatchStateOut.collect(GoodsStateCollector(this@GoodsDetailActivity))
                }
            }
        }

        // These start empty, but getStringExtra returns null when the extra is missing, so both
        // may become null.
        var price: String? = ""
        var goodsCode: String? = ""
        if (intent != null) {
            price = intent.getStringExtra(KEY_DETAIL_PRICE)
            goodsCode = intent.getStringExtra(TAG_GOODS_CODE)
            Logger.debug(TAG, String.format("price, goodsCode ---> %s, %s", price, goodsCode))
        }

        Logger.debug(TAG, "goodsCode-----" + intent.getStringExtra(TAG_GOODS_CODE))
        Logger.debug(TAG, "goodsUrl-----" + intent.getStringExtra(TAG_GOODS_URL))
        // Browse mode is used only with a non-empty goods code. Without one, the normal load runs
        // even when the device is in browse mode.
        if (TDevice.isBrowseMode() && !TextUtils.isEmpty(goodsCode)) {
            Logger.debug(TAG, "open goods detail page in browse mode.")
            goodsDetailInBrowseMode = true
            val fm = supportFragmentManager
            // The non-null assertion relies on the isEmpty check above, which also rejects null.
            BrowseModeDetailFragment.show(fm, goodsCode!!, price.orEmpty())
            // When browse mode ends, the browse fragment is removed and the normal load starts
            // from the network check. A page closed before then detaches in onDestroy.
            BrowseExitObservable.instance.attach(object : BrowseExitObserver {
                override fun update() {
                    goodsDetailInBrowseMode = false
                    BrowseModeDetailFragment.hide(supportFragmentManager)
                    loadData()
                }
            }.also { browseExitObserver = it })
        } else {
            loadData()
        }
    }

    /**
     * The checks run in a fixed order: network, then type 1, then the force flag, then URL
     * resolution. The refresh button on the no-network overlay calls this again from the start.
     */
    private fun loadData() {
        if (!TDevice.hasNetwork()) {
            layoutError()
            return
        }
        //type为1的标识 直接打开新的web
        if (intent.getIntExtra(TYPE_PAGE, 2) == 1) {
            showWapGoodsFragment(intent.getStringExtra(TAG_GOODS_URL) ?: "")
            return
        }
        //是否强制打开wap
        val boolean = intent.getBooleanExtra(KEY_DETAIL_WAP_FORCE, false)
        if (boolean) {
            showWapGoodsFragment(intent.getStringExtra(TAG_GOODS_URL) ?: "")
            return
        }

        // onRequest stores the goods code, monitor code and resolved URL in the view model.
        // onComplete then reads them back to choose between the web fragment and a data request.
        launch(
            onRequest = {
                mViewModel.goodsCode = intent.getStringExtra(TAG_GOODS_CODE)
                mViewModel.monitorCode = intent.getStringExtra(TAG_GOODS_MONITOR_CODE)
                GoodsDetailDialogManager.getInstance(this@GoodsDetailActivity)
                    ?.monitorCode = mViewModel.monitorCode
                //预加载重定向url
                val goodsUrl =
                    GoodsUrlHelper.preloadRedirectUrl(intent.getStringExtra(TAG_GOODS_URL).valueOrEmpty())
                Logger.debug(TAG, "preloadRedirectUrl, goodsUrl=${goodsUrl}")
                mViewModel.goodsUrl = goodsUrl
            },
            onComplete = {
                Logger.debug(TAG, "preloadRedirectUrl, onComplete")
                if (mViewModel.goodsCode.isNullOrEmpty() && !mViewModel.goodsUrl.isNullOrEmpty() && !GoodsUrlHelper.needCheckUrl(
                        mViewModel.goodsUrl.valueOrEmpty()
                    )
                ) {
                    showWapGoodsFragment(mViewModel.goodsUrl.valueOrEmpty())
                } else {
                    //即使type为app打开 + wap，也要走网络数据请求
                    loadNetData()
                }
            }
        )
    }

    /**
     * Each call shows the given seconds and schedules the next tick one second later. The Handler
     * stops rescheduling once leftTime reaches 0.
     */
    private fun countDownTime(time: Int) {
        mToHome?.text = resources!!.getString(R.string.tv_goods_detail_back, time)
        mHandler.sendEmptyMessageDelayed(HANDLER_TIME, 1000)
    }

    private fun loadNetData() {
        Logger.debug(TAG, "loadNetData")
        // This local binding shadows the activity's binding. The activity's own binding is reached
        // through this.binding below.
        val binding = ActivityGoodsDetailLoadingBinding.inflate(
            LayoutInflater.from(binding.flContainerError.context),
            binding.flContainerError, true
        )
        // The loading overlay's back button records the back click with doMonitor before closing.
        binding.ivBack.setOnClickListener {
            doMonitor()
            finish()
        }
        this.binding.flContainerError.visibility = View.VISIBLE
        // Starts the data request. The answer returns through the state flow as GoodsDetailData,
        // which goes to analysisData, or GoodsDetailError, which goes to toast.
        mViewModel.dispatchEventIn(GoodsEvent.InitCodeEvent)
    }

    /**
     * 获取数据结果进行处理布局展示
     */
    internal fun analysisData(data: GoodsState.GoodsDetailData) {
        Logger.debug(TAG, "analysisData")
        GoodsDetailDialogManager.getInstance(this)?.monitorCode =
            data.goodsDetailResult.monitorCode
        // Hides whichever overlay (loading or no network) was showing in the error container.
        binding.flContainerError.visibility = View.GONE
        Logger.debug(TAG, "analysisData::Switch.wapOpenSwitch----> " + Switch.wapOpenSwitch)
        // When the switch is on and the response carries a wapUrl, the web page is shown instead
        // of any native layout, even for supported goods.
        if (Switch.wapOpenSwitch) {
            val wapUrl = data.goodsDetailResult.wapUrl
            if (wapUrl != null) {
                showWapGoodsFragment(wapUrl)
                SpecialPageLaunchProcessor.endPageLaunch(
                    this,
                    "com.lenovo.club.app.page.goods.GoodsDetailActivity",
                    "商详改版"
                )
                return
            }
        }
        if (data.goodsDetailResult.support) {
            // The L-code fragment is shown only while no L code has been chosen and the redirect
            // type is 2. Once showNativeLCodeGoodsFragment stores an L code, later data goes to
            // the native fragment.
            if (mViewModel.goodsLCode.isNullOrEmpty() && data.goodsDetailResult.redirect?.type == 2) {
                if (goodsLCodeFragment == null) {
                    goodsLCodeFragment = GoodsLCodeFragment()
                    val bundle = Bundle()
                    bundle.putSerializable("goodsDetail", data.goodsDetailResult)
                    goodsLCodeFragment!!.arguments = bundle
                    supportFragmentManager.beginTransaction().run {
                        replace(R.id.fl_container, goodsLCodeFragment!!, FRAGMENT_TAG_L_CODE)
                        commitAllowingStateLoss()
                    }
                } else {
                    // A second result for the same screen updates the existing L-code fragment
                    // instead of replacing it.
                    goodsLCodeFragment?.asyncGoodsData(data.goodsDetailResult)
                }
                SpecialPageLaunchProcessor.endPageLaunch(
                    this,
                    "com.lenovo.club.app.page.goods.GoodsDetailActivity",
                    "商详改版"
                )
                return
            }
            showNativeGoodsFragment(data.goodsDetailResult, data.asyncDataToDialog)
        } else {
            // Unsupported goods fall back to the web fragment. A missing wapUrl is passed on as an
            // empty string.
            showWapGoodsFragment(data.goodsDetailResult.wapUrl ?: "")
        }

        SpecialPageLaunchProcessor.endPageLaunch(
            this,
            "com.lenovo.club.app.page.goods.GoodsDetailActivity",
            "商详改版"
        )
    }

    /**
     * Stores the chosen L code first, so that later analysisData calls skip the L-code branch. It
     * then shows native content without passing data on to dialogs.
     */
    fun showNativeLCodeGoodsFragment(goodsDetailResult: GoodsDetailResult, lCode: String) {
        mViewModel.goodsLCode = lCode
        showNativeGoodsFragment(goodsDetailResult, false)
    }

    private fun showNativeGoodsFragment(data: GoodsDetailResult, asyncDataToDialog: Boolean) {
        setPageDebugTipText("原生--${data.code}")
        // The first call creates the fragment with its data in arguments. Later calls reuse it and
        // lay out again through layoutAllView.
        if (goodsDetailFragment == null) {
            Logger.debug(TAG, "replace")
            goodsDetailFragment = GoodsDetailFragment()
            val bundle = Bundle()
            bundle.putSerializable("goodsDetail", data)
            bundle.putBoolean("asyncDataToDialog", asyncDataToDialog)
            goodsDetailFragment!!.arguments = bundle
            supportFragmentManager.beginTransaction().run {
                replace(R.id.fl_container, goodsDetailFragment!!, FRAGMENT_TAG_NATIVE)
                commitAllowingStateLoss()
            }
        } else {
            goodsDetailFragment!!.layoutAllView(data, asyncDataToDialog)
        }

        // Runs after the native fragment is set up. Type 404 adds the countdown overlay, 1 jumps
        // to the redirect url, 3 shows an image dialog, and any other type, including 2 reached
        // through the L-code path, does nothing.
        data.redirect?.run {
            when (type) {
                404 -> {
                    layout404()
                }
                1 -> {
                    ButtonHelper.doJump(this@GoodsDetailActivity, null, url, "")
                }
                3 -> {
                    val dialog = SinglePhotoDialog(this@GoodsDetailActivity)
                    dialog.setPhotoWidthHeightAspectRatio(330 / 495f, 420 / 495f)
                    dialog.setTvAboveMarginPercent(102 / 495f)
                    val imgUrl = StringUtils.getImgUrl(url)
                    dialog.setData(imgUrl, amount.valueOrEmpty()) { _, _ -> dialog.dismiss() }
                    // Closing the dialog reports the close to two trackers, each labelled with the
                    // current goods code.
                    dialog.setOnDismissListener {
                        GoodsDetailDialogManager.getInstance(this@GoodsDetailActivity)
                            ?.getShenCeTrackMapForOtherDialog(
                                goodsId = mViewModel.goodsCode.valueOrEmpty()
                            )
                            ?.run {
                                this["layer_name"] = "C2C券弹窗"
                                this["element_title"] = "关闭"
                                ShenCeHelper.track("app_ItemAssemblyClick", this)
                            }
                        ClubMonitor.getMonitorInstance().eventAction(
                            "collectGoodsPopAdC2C",
                            EventType.COLLECTION,
                            "${mViewModel.goodsCode.valueOrEmpty()}_关闭",
                            mViewModel.monitorCode, true
                        )
                    }
                    dialog.show()
                }
                else -> {}
            }
        }
    }

    /**
     * Unlike the native path, this always creates a new AiWapFragment and replaces whatever is in
     * the container. Intent extras are passed through as arguments.
     */
    private fun showWapGoodsFragment(goodsUrl: String) {
        setPageDebugTipText("Wap--$goodsUrl")
        Logger.debug(TAG, "showWapGoodsFragment")

        //隐藏原生的直播入口浮层
        GoodsDetailDialogManager.getInstance(this)
            ?.showLivingEntryView(activityRoot() as ViewGroup?, false, null)
        goodsWapDetailFragment = AiWapFragment()
        val bundle = Bundle()
        bundle.putString("wapUrl", goodsUrl)
        bundle.putString("serviceRepairStr", intent.getStringExtra(KEY_SERVICE_REPAIR_STR))
        bundle.putString("flag", intent.getStringExtra(FLAG))
        bundle.putString("KEY_PAGE_SOURCE", intent.getStringExtra("KEY_PAGE_SOURCE"));
        goodsWapDetailFragment!!.arguments = bundle
        supportFragmentManager.beginTransaction().run {
            replace(R.id.fl_container, goodsWapDetailFragment!!, FRAGMENT_TAG_WAP)
            commitAllowingStateLoss()
        }

        // Tells the view model to close its large layer after the web page takes over the
        // container.
        mViewModel.dispatchEventIn(GoodsEvent.CloseBigLayerEvent)
    }

    /**
     * Both tracking calls use roomId, or roomUrl when roomId is empty, as the target. They are
     * sent even when neither room nor URL can be opened.
     */
    internal fun openLivingRoom(roomId: String, roomUrl: String, info: LiveInfo?, type: Int) {
        ClubMonitor.getMonitorInstance().eventAction(
            "collectGoodsDetailLive",
            EventType.COLLECTION,
            "${mViewModel.goodsCode}_${roomId.ifEmpty { roomUrl }}", true
        )
        ShenCeHelper.track("app_ItemAssemblyClick", HashMap<String, Any>().apply {
            this["page_type"] = PropertyID.VALUE_PAGE_TYPE.APP原生页面.name
            this["goods_id"] = mViewModel.goodsCode.valueOrEmpty()
            this["page_name"] = PropertyID.VALUE_PAGE_NAME.商品详情页.name
            this["monitor_code"] = mViewModel.monitorCode.valueOrEmpty()
            this["assembly_name"] = PropertyID.VALUE_GOODS_DETAIL_TYPE.直播.name
            this["target_url"] = roomId.ifEmpty { roomUrl }
        })

        // Type 0 with a room id opens the native live room. Otherwise a non-empty roomUrl opens in
        // the mall web page. If both are empty, nothing is opened.
        if (type == 0 && roomId.isNotEmpty()) {
            val intent = Intent(this, LiveActivity::class.java)
            intent.putExtra("roomId", roomId)
            intent.putExtra("liveInfo", info as Serializable?)
            startActivity(intent)
        } else if (roomUrl.isNotEmpty()) {
            UIHelper.openMallWeb(this, roomUrl)
        }
    }

    internal fun toast(clubError: ClubError) {
        Logger.debug(TAG, "clubError---> $clubError")
        // After the message, the no-network overlay is shown, so its refresh button can retry the
        // whole loadData.
        AppContext.showToast(this.window.decorView, clubError.errorMessage, Gravity.CENTER)
        layoutError()
    }

    /**
     * 404错误界面处理
     */
    private fun layout404() {
        val binding404 = ActivityGoodsDetail404Binding.inflate(
            LayoutInflater.from(binding.flContainerError.context),
            binding.flContainerError, true
        )
        binding.flContainerError.visibility = View.VISIBLE
        mToHome = binding404.tvToHome
        // Records the start time before the first tick, which runs one second later and computes 2
        // seconds left.
        mErrorTime = SystemClock.elapsedRealtime()
        binding404.tvToHome.text = resources!!.getString(R.string.tv_goods_detail_back,
            VALUE_DOWN_TIME)
        binding404.tvToHome.setOnClickListener {
            finish()
        }
        mHandler.sendEmptyMessageDelayed(HANDLER_TIME, 1000)
    }

    /**
     * 网络未连接
     */
    private fun layoutError() {
        val binding = ActivityGoodsDetailNoNetworkBinding.inflate(
            LayoutInflater.from(binding.flContainerError.context),
            binding.flContainerError, true
        )
        binding.ivBack.setOnClickListener {
            doMonitor()
            finish()
        }
        this.binding.flContainerError.visibility = View.VISIBLE
        // Retries from the network check, so a restored connection continues through the normal
        // flow.
        binding.tvRefresh.setOnClickListener { loadData() }
    }

    private fun registerBroadcastReceiver() {
        val filter = IntentFilter("com.lenovo.club.action.USER_CHANGE")
        LocalBroadcastManager.getInstance(AppContext.context()).registerReceiver(
            mReceiver,
            filter
        )
    }

    private fun unRegisterBroadcastReceiver() {
        LocalBroadcastManager.getInstance(AppContext.context())
            .unregisterReceiver(mReceiver)
    }

    override fun initView() {}

    override fun onClick(v: View?) {}

    private val mReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            Logger.debug(TAG, "intent.action---> " + intent.action)
            if (intent.action == "com.lenovo.club.action.USER_CHANGE") {
                // Login changes ask the view model to refresh the goods data for the new user.
                mViewModel.dispatchEventIn(GoodsEvent.LoginRefreshCodeEvent)
            }
        }
    }

    /**
     * Whichever fragment is in the content container now, or null before any is added.
     */
    val curFragment: Fragment?
        get() = supportFragmentManager.findFragmentById(R.id.fl_container)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results for request codes 1 or 2 that are OK and carry a position become
        // OnPicPreviewExit events. For example, code 2 with position 4 sends OnPicPreviewExit(4,
        // 2).
        if (data != null && resultCode == Activity.RESULT_OK && (requestCode == 1 || requestCode == 2) && data.hasExtra(
                "RESULT_EXTRA_POSITION"
            )
        ) {
            mViewModel.dispatchEventIn(
                GoodsEvent.OnPicPreviewExit(
                    data.getIntExtra(
                        "RESULT_EXTRA_POSITION", 0
                    ), requestCode
                )
            )
        }
        // Every result is also passed to both kept fragment references, whichever one is currently
        // shown.
        goodsDetailFragment?.onActivityResult(requestCode, resultCode, data)
        goodsWapDetailFragment?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passed on to both kept fragments, because either one may have asked for the permission.
        goodsDetailFragment?.onRequestPermissionsResult(requestCode, permissions, grantResults)
        goodsWapDetailFragment?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onMsgCount(msgCount: MsgUnreadCountData) {
        // A count update is sent with the flag false and the data. onCancelMsg sends true with no
        // data.
        mViewModel.dispatchEventIn(GoodsEvent.RefreshMsgCountEvent(false, msgCount))
    }
    override fun onCancelMsg() {
        mViewModel.dispatchEventIn(GoodsEvent.RefreshMsgCountEvent(true, null))
    }

    /**
     * Sends the back-button click to both the monitor and the tracker with the current goods and
     * monitor codes.
     */
    private fun doMonitor(){
        ClubMonitor.getMonitorInstance().eventAction(
            "collectGoodsDetailBack",
            EventType.COLLECTION,
            "原生_" + mViewModel.goodsCode, mViewModel.monitorCode, true
        )
        ShenCeHelper.track("app_ItemAssemblyClick", HashMap<String, String>().apply {
            this["page_type"] = PropertyID.VALUE_PAGE_TYPE.APP原生页面.name
            this["goods_id"] = mViewModel.goodsCode.valueOrEmpty()
            this["page_name"] = PropertyID.VALUE_PAGE_NAME.商品详情页.name
            this["monitor_code"] = mViewModel.monitorCode.valueOrEmpty()
            this["assembly_name"] = PropertyID.VALUE_GOODS_DETAIL_TYPE.导航.name
            this["element_title"] = PropertyID.VALUE_GOODS_DETAIL_TYPE.返回.name
        })
    }

    override fun onBackPressed() {
        // Both fragments are always asked, even when the first one handles the press. The activity
        // closes only when neither returns true, and a null fragment counts as not handled.
        val nativeHandled = goodsDetailFragment?.onBackPressed()
        val wapHandled = goodsWapDetailFragment?.onBackPressed()
        if (nativeHandled != true && wapHandled != true) {
            super.onBackPressed()
        }
    }

}
