package com.lenovo.club.app.page.goods

import android.content.BroadcastReceiver
import android.content.DialogInterface
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.lenovo.club.app.AppContext
import com.lenovo.club.app.R
import com.lenovo.club.app.common.BaseFragmentKtWrapper
import com.lenovo.club.app.core.allswitch.CheckOutSwitchContract
import com.lenovo.club.app.core.allswitch.impl.CheckOutSwitchPresenterImpl
import com.lenovo.club.app.databinding.FragmentGoodsDetailWebviewBinding
import com.lenovo.club.app.databinding.LayoutWapHeadCommonBinding
import com.lenovo.club.app.databinding.LayoutWapHeadGoodsDetailBinding
import com.lenovo.club.app.databinding.LayoutWapLeAiLoadingBinding
import com.lenovo.club.app.page.MainTab
import com.lenovo.club.app.page.goods.widget.DetailCallback
import com.lenovo.club.app.page.mall.cashier.GoCashierHelper
import com.lenovo.club.app.page.mallweb.javascript.JavaScriptInterface
import com.lenovo.club.app.page.mallweb.util.AMapLocationUtil
import com.lenovo.club.app.page.mallweb.util.MyWebChromeClient
import com.lenovo.club.app.page.mallweb.util.MyWebViewClient
import com.lenovo.club.app.page.mallweb.view.HeaderOptionsPopWindow
import com.lenovo.club.app.page.mallweb.view.NaviTypeTopTabLayout
import com.lenovo.club.app.page.messagecenter.helper.MsgCountHelper
import com.lenovo.club.app.pageinfo.ClubMonitor
import com.lenovo.club.app.pageinfo.EventType
import com.lenovo.club.app.pageinfo.chuda.maxtime.DownTimeWapManager
import com.lenovo.club.app.pageinfo.chuda.time.TimeWapManager
import com.lenovo.club.app.service.utils.Logger
import com.lenovo.club.app.shence.PropertyID
import com.lenovo.club.app.shence.ShenCeHelper
import com.lenovo.club.app.util.KeyBoardListener
import com.lenovo.club.app.util.StatusBarUtil
import com.lenovo.club.app.util.ThemeUtil
import com.lenovo.club.app.util.UIHelper
import com.lenovo.club.app.util.activityRoot
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import java.util.HashMap

class GoodsWapDetailFragment : BaseFragmentKtWrapper<FragmentGoodsDetailWebviewBinding>(), View.OnClickListener,
    JavaScriptInterface.HeadInterFace, MyWebViewClient.WebLoadSturt, MyWebChromeClient.getTitleListener,
    DialogInterface.OnDismissListener, GoCashierHelper.CashInfoListener,
    NaviTypeTopTabLayout.onTopTabItemClickListener, MsgCountHelper.MsgCountListener, CheckOutSwitchContract.View,
    DetailCallback {

    private lateinit var homeReceiver: BroadcastReceiver
    private lateinit var mHeadCommonBinding: LayoutWapHeadCommonBinding
    private lateinit var mHeadGoodsDetailBinding: LayoutWapHeadGoodsDetailBinding
    private var mHeaderType = 0
    private var mHandler: Handler? = null
    private var mTimeOutRunnable : TimeOutRunnable?= null
    private var goodsDetailInBrowseMode = false
    private var statusDark = false

    private var scriptInterface: JavaScriptInterface? = null
    private var mWapUrl: String? = null
    private var mMoreOptionsPopWindow: HeaderOptionsPopWindow? = null
    private var checkOutSwitchPresenter: CheckOutSwitchPresenterImpl? = null
    override fun onDestroy() {
        super.onDestroy()
        // Cancel the pending timeout before the browse-mode return below, so it can never inflate
        // the loading view into a destroyed fragment.
        mTimeOutRunnable?.let {
            mHandler?.removeCallbacks(it)
        }
        // In browse mode none of the teardown below runs. onResume returns early in the same mode,
        // so both lifecycle paths skip the web view work together.
        if (goodsDetailInBrowseMode) return
        // Touch the web view only while the binding still exists. After the view is gone, binding
        // would not be usable.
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
        // The three position keys are cleared as a group, and only when KEY_LAST is non-empty.
        // Otherwise the X/Y entries are left as they are.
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

    override fun onClick(v: View) {
        when (v.id) {
            R.id.head_Common_back_imag_id, R.id.head_Common_back_imag_layout,
            R.id.head_detail_back_img, R.id.head_detail_back_layout -> {
                // This path returns early, so the click has to be tracked here. The shared
                // trackViewOnClick at the end of onClick is never reached.
                if (directlyFinish()) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    return
                }
                // Throws if scriptInterface was never assigned. Back navigation is delegated to
                // the page script instead of finishing directly.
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
                setMessageGone()
                // Reset the dismiss flag before every show. Both "more" buttons anchor the same
                // popup with the same vertical offset.
                mMoreOptionsPopWindow!!.setDismissBoolean(false)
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
        // Every branch except the early direct-finish return reaches this, so each click is
        // tracked exactly once.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun onResume() {
        super.onResume()
        if (goodsDetailInBrowseMode) return
        // Reset the header scroll state to 0 before resetHeaderView rebuilds the header for the
        // current mHeaderType.
        headScorllByJs(0)
        binding.idCommonWebview.onResume()
        DownTimeWapManager.getInstance().start(activity, binding.idCommonWebview.url, binding.idCommonWebview.title)
        TimeWapManager.getInstance().start(activity, binding.idCommonWebview.url, binding.idCommonWebview.title)
        GoCashierHelper.getInstance().continueRequest()
        resetHeaderView()
    }

    /**
     * mHeaderType selects the header layout. 1 is a transparent common header over the custom
     * background, 2 is the goods-detail header, 3 shows no header, and any other value uses the
     * themed common header. Each branch sets the visibility of both headers, so switching types
     * leaves no stale header shown.
     */
    private fun resetHeaderView() {
        Logger.debug(TAG, "resetHeaderView, headerType->$mHeaderType")
        when (mHeaderType) {
            1 -> {
                mHeadGoodsDetailBinding.root.visibility = View.GONE
                mHeadCommonBinding.root.visibility = View.VISIBLE
                mHeadCommonBinding.root.setBackgroundColor(resources.getColor(R.color.transparent))
                binding.ivCustomHeaderBg.visibility = View.VISIBLE
                StatusBarUtil.initWindowStyle(activity, resources.getColor(R.color.transparent), statusDark, false)
                resetMarginTop(mHeadCommonBinding.root)
            }
            2 -> {
                mHeadGoodsDetailBinding.root.visibility = View.VISIBLE
                mHeadCommonBinding.root.visibility = View.GONE
                binding.ivCustomHeaderBg.visibility = View.GONE
                StatusBarUtil.initWindowStyle(activity, resources.getColor(R.color.transparent), statusDark, false)
                // Only type 2 fits the root to the status bar. Types 1 and the default adjust the
                // common header's top margin instead.
                StatusBarUtil.fitView(context, binding.root)
            }
            3 -> {
                mHeadGoodsDetailBinding.root.visibility = View.GONE
                mHeadCommonBinding.root.visibility = View.GONE
                StatusBarUtil.initWindowStyle(activity, resources.getColor(R.color.transparent), statusDark, false)
                activity?.let {
                    // With no header shown, padding on the activity's first content child is
                    // cleared so the page reaches the top edge.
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
     * Posted through mHandler and removed in onDestroy.
     */
    private inner class TimeOutRunnable: Runnable{
        override fun run() {
            // attachToRoot is true, so the loading layout is added on top of the page. This throws
            // if the root is not a ViewGroup.
            val loadingBinding = LayoutWapLeAiLoadingBinding.inflate(LayoutInflater.from(binding.root.context),binding.root as ViewGroup,true)
            mLeAILoadingView = loadingBinding.root
        }
    }
}
