package com.lenovo.club.app.page.goods

import android.content.DialogInterface
import android.text.TextUtils
import android.view.View
import com.lenovo.club.app.R
import com.lenovo.club.app.common.BaseFragmentKtWrapper
import com.lenovo.club.app.core.allswitch.CheckOutSwitchContract
import com.lenovo.club.app.databinding.FragmentGoodsDetailWebviewBinding
import com.lenovo.club.app.databinding.LayoutWapHeadGoodsDetailBinding
import com.lenovo.club.app.page.goods.dialog.GoodsDetailDialogManager
import com.lenovo.club.app.page.goods.widget.DetailCallback
import com.lenovo.club.app.page.mall.cashier.GoCashierHelper
import com.lenovo.club.app.page.mallweb.bean.HeadBean
import com.lenovo.club.app.page.mallweb.javascript.JavaScriptInterface
import com.lenovo.club.app.page.mallweb.util.MyWebChromeClient
import com.lenovo.club.app.page.mallweb.util.MyWebViewClient
import com.lenovo.club.app.page.mallweb.view.HeaderOptionsPopWindow
import com.lenovo.club.app.page.mallweb.view.NaviTypeTopTabLayout
import com.lenovo.club.app.page.messagecenter.helper.MsgCountHelper
import com.lenovo.club.app.pageinfo.ClubMonitor
import com.lenovo.club.app.pageinfo.EventType
import com.lenovo.club.app.service.share.ShareC2CPartnerApi
import com.lenovo.club.app.service.utils.Logger
import com.lenovo.club.app.shence.PropertyID
import com.lenovo.club.app.shence.ShenCeHelper
import com.lenovo.club.app.util.valueOrEmpty
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop

class GoodsWapDetailFragment : BaseFragmentKtWrapper<FragmentGoodsDetailWebviewBinding>(),
        View.OnClickListener,
        JavaScriptInterface.HeadInterFace,
        MyWebViewClient.WebLoadSturt,
        MyWebChromeClient.getTitleListener,
        DialogInterface.OnDismissListener,
        GoCashierHelper.CashInfoListener,
        NaviTypeTopTabLayout.onTopTabItemClickListener,
        MsgCountHelper.MsgCountListener,
        CheckOutSwitchContract.View, DetailCallback {

    companion object

    private lateinit var mHeadGoodsDetailBinding: LayoutWapHeadGoodsDetailBinding
    private var mMoreOptionsPopWindow: HeaderOptionsPopWindow? = null
    private var mWapUrl: String? = null

    /**
     * 加载头布局里面的更多
     * */
    private fun detailMoreDisplay(headBean: HeadBean) {
        // An empty or null gCode selects the wap header, driven by naviRightList; any non-empty
        // gCode selects the native header.
        if (headBean.gCode.isNullOrEmpty()) { //wap更多
            Logger.debug(TAG, "detailMoreDisplay->wap更多")
            if (headBean.naviRightList.isNullOrEmpty()) {
                // In wap mode "more" appears only when the page supplies right-side navigation
                // entries.
                mHeadGoodsDetailBinding.headDetailMoreLayout.visibility = View.GONE
            } else {
                mHeadGoodsDetailBinding.headDetailMoreLayout.visibility = View.VISIBLE
            }

            mHeadGoodsDetailBinding.headDetailMoreLayout.setOnClickListener {
                setMessageGone()
                // The pop window must already be assigned before the first tap; the !! throws if
                // it is still null.
                mMoreOptionsPopWindow!!.setDismissBoolean(false)
                mMoreOptionsPopWindow!!.showAsDropDown(mHeadGoodsDetailBinding.headDetailMoreImgBg, 0, resources.getDimensionPixelOffset(R.dimen.space__7))
                //更多点击数据监控
                ClubMonitor.getMonitorInstance().eventAction(
                        "collectGoodsDetailMore", EventType.COLLECTION, "H5_${mWapUrl}", detailViewModel.getMonitorCode(), true)
                // Null URL or monitor code is stored as an empty string, so every tracking
                // property is always present.
                val map = java.util.HashMap<String, String>().apply {
                    put("page_type", PropertyID.VALUE_PAGE_TYPE.H5页面.name)
                    put("page_url", mWapUrl ?: "")
                    put("page_name", PropertyID.VALUE_PAGE_NAME.商品详情页.name)
                    put("monitor_code", detailViewModel.getMonitorCode() ?: "")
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
            // In native mode "more" is always shown, whatever naviRightList holds.
            mHeadGoodsDetailBinding.headDetailMoreLayout.visibility = View.VISIBLE
            mHeadGoodsDetailBinding.headDetailMoreLayout.setOnClickListener {
                GoodsDetailDialogManager.getInstance(activity)?.showTopRightMoreDialog(
                        detailViewModel.getGoodsCode().valueOrEmpty(),
                        detailViewModel.additional?.isReducePriceTop ?: false,
                        detailViewModel.topRightHideMenu)
                ClubMonitor.getMonitorInstance().eventAction(
                        "collectGoodsDetailMore", EventType.COLLECTION, "H5_${mWapUrl}", detailViewModel.getMonitorCode(), true)
                val map = java.util.HashMap<String, String>().apply {
                    put("page_type", PropertyID.VALUE_PAGE_TYPE.H5页面.name)
                    put("page_url", mWapUrl ?: "")
                    put("page_name", PropertyID.VALUE_PAGE_NAME.商品详情页.name)
                    put("monitor_code", detailViewModel.getMonitorCode() ?: "")
                    put("assembly_name", PropertyID.VALUE_GOODS_DETAIL_TYPE.导航.name)
                    put("element_title", PropertyID.VALUE_GOODS_DETAIL_TYPE.更多.name)
                }
                ShenCeHelper.track("app_ItemAssemblyClick", map)
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }
    }

    /**
     * Sets up the header share button. The wap branch calls a page script; the native branch
     * shares through the view model's share info.
     */
    private fun detailShareDisPlay(headBean: HeadBean) {
        if (headBean.gCode.isNullOrEmpty()) {//wap分享
            Logger.debug(TAG, "detailShareDisPlay->wap分享")

            // Only the first entry whose buttonType is exactly "Share" is used; its action is run
            // as a JavaScript function name with no arguments.
            val tou = headBean.naviRightList?.firstOrNull {
                "Share" == it.buttonType
            }

            // INVISIBLE rather than GONE, so the share slot still takes its space in the header.
            // Returning here sets no click listener on either share view.
            if (tou == null) {
                mHeadGoodsDetailBinding.headDetailShareLayout.visibility = View.INVISIBLE
                return
            }

            mHeadGoodsDetailBinding.headDetailShareLayout.visibility = View.VISIBLE
            val listener: (View) -> Unit = {
                binding.idCommonWebview.loadUrl("javascript:${tou.action}()")
                JSHookAop.loadUrl(binding.idCommonWebview, "javascript:${tou.action}()")
                ClubMonitor.getMonitorInstance().eventAction(
                        "collectGoodsDetailShare", EventType.COLLECTION, "H5_${mWapUrl}", detailViewModel.getMonitorCode(), true)
                val map = java.util.HashMap<String, String>().apply {
                    put("page_type", PropertyID.VALUE_PAGE_TYPE.H5页面.name)
                    put("page_url", mWapUrl ?: "")
                    put("page_name", PropertyID.VALUE_PAGE_NAME.商品详情页.name)
                    put("monitor_code", detailViewModel.getMonitorCode() ?: "")
                    put("assembly_name", PropertyID.VALUE_GOODS_DETAIL_TYPE.导航.name)
                    put("element_title", PropertyID.VALUE_GOODS_DETAIL_TYPE.分享.name)
                }
                ShenCeHelper.track("app_ItemAssemblyClick", map)
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
            mHeadGoodsDetailBinding.headDetailShareLayout.setOnClickListener(listener)
            // The share tips view uses the same listener, so tapping either one runs the script
            // and records one click.
            binding.headDetailShareTips.setOnClickListener(listener)
        } else {//原生分享
            Logger.debug(TAG, "detailShareDisPlay->原生分享")
            mHeadGoodsDetailBinding.headDetailShareLayout.visibility = View.VISIBLE
            // Share info is requested only when mWapUrl is set. If getShareInfo() is still null at
            // click time, the click only records tracking.
            mWapUrl?.let { url ->
                detailViewModel.dispatchEventIn(GoodsEvent.InitShareInfoEvent(
                        headBean.gCode,
                        url,
                        headBean.isC2C == 1,
                        headBean.shareType
                ))
            }
            mHeadGoodsDetailBinding.headDetailShareLayout.setOnClickListener {
                detailViewModel.getShareInfo()?.let {
                    // Share type "1" with a non-empty code goes through the C2C partner request.
                    // Every other case opens the plain share dialog.
                    if ("1" == it.shareType && !TextUtils.isEmpty(it.code)) {
                        ShareC2CPartnerApi().buildRequestParams(it.code).executRequest(
                                ShareCallback(it, this)
                        )
                    } else {
                        GoodsDetailDialogManager.getInstance(activity)?.showShareDialog(it)
                    }
                }
                ClubMonitor.getMonitorInstance().eventAction(
                        "collectGoodsDetailShare", EventType.COLLECTION, "H5_${mWapUrl}", detailViewModel.getMonitorCode(), true)
                val map = java.util.HashMap<String, String>().apply {
                    put("page_type", PropertyID.VALUE_PAGE_TYPE.H5页面.name)
                    put("page_url", mWapUrl ?: "")
                    put("page_name", PropertyID.VALUE_PAGE_NAME.商品详情页.name)
                    put("monitor_code", detailViewModel.getMonitorCode() ?: "")
                    put("assembly_name", PropertyID.VALUE_GOODS_DETAIL_TYPE.导航.name)
                    put("element_title", PropertyID.VALUE_GOODS_DETAIL_TYPE.分享.name)
                }
                ShenCeHelper.track("app_ItemAssemblyClick", map)
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }
    }
}
