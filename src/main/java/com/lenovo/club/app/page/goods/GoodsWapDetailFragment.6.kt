package com.lenovo.club.app.page.goods

import android.Manifest
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.text.TextUtils
import android.view.View
import androidx.core.app.ActivityCompat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.lenovo.club.app.AppContext
import com.lenovo.club.app.R
import com.lenovo.club.app.common.BaseFragmentKtWrapper
import com.lenovo.club.app.core.allswitch.CheckOutSwitchContract
import com.lenovo.club.app.core.util.SharePrefUtil
import com.lenovo.club.app.databinding.FragmentGoodsDetailWebviewBinding
import com.lenovo.club.app.databinding.LayoutWapHeadCommonBinding
import com.lenovo.club.app.databinding.LayoutWapHeadGoodsDetailBinding
import com.lenovo.club.app.page.goods.widget.DetailCallback
import com.lenovo.club.app.page.mall.cashier.GoCashierHelper
import com.lenovo.club.app.page.mallweb.bean.HeadBean
import com.lenovo.club.app.page.mallweb.bean.NaviTitle
import com.lenovo.club.app.page.mallweb.javascript.JavaScriptInterface
import com.lenovo.club.app.page.mallweb.util.AMapLocationUtil
import com.lenovo.club.app.page.mallweb.util.MyWebChromeClient
import com.lenovo.club.app.page.mallweb.util.MyWebViewClient
import com.lenovo.club.app.page.mallweb.view.NaviTypeTopTabLayout
import com.lenovo.club.app.page.messagecenter.helper.MsgCountHelper
import com.lenovo.club.app.service.utils.Logger
import com.lenovo.club.app.util.NotificationsUtils
import com.lenovo.club.app.util.TDevice
import com.lenovo.club.app.util.ThemeUtil
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop
import java.util.HashMap

import play.club.clubtag.utils.ImageLoaderUtils

open class GoodsWapDetailFragment : BaseFragmentKtWrapper<FragmentGoodsDetailWebviewBinding>(), View.OnClickListener,
        JavaScriptInterface.HeadInterFace, MyWebViewClient.WebLoadSturt, MyWebChromeClient.getTitleListener,
        DialogInterface.OnDismissListener, GoCashierHelper.CashInfoListener, NaviTypeTopTabLayout.onTopTabItemClickListener,
        MsgCountHelper.MsgCountListener, CheckOutSwitchContract.View, DetailCallback {

    private lateinit var mHeadCommonBinding: LayoutWapHeadCommonBinding

    private lateinit var mHeadGoodsDetailBinding: LayoutWapHeadGoodsDetailBinding

    private var mNaviTitleFromJS: NaviTitle? = null

    private var mNotificationKey: String? = null

    private var statusDark = false

    // 定位等回调给js的方法名
    private val funcMap = HashMap<Int, String>()

    override fun headerStyleChangeByJs(headerType: String, headBean: HeadBean) {
        // Header names are matched exactly and case-sensitively; any unknown name falls back to
        // TYPE_COMMON.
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
            // The le.ai check overrides whatever header type the page asked for, so those pages
            // always hide the navigator.
            targetHeaderType = TYPE_HIDE_NAVIGATOR
        }

        // This runs after the type is resolved but before any field is written, so a call that
        // arrives while the activity is gone or finishing changes no state.
        if (activity == null || activity!!.isFinishing) {
            return
        }
        Logger.debug(TAG, "headerStyleChangeByJs, headerType->$headerType, targetHeaderType->$targetHeaderType, headBean->$headBean")
        mHeaderType = targetHeaderType
        mNaviTitleFromJS = headBean.naviTitle
        when (targetHeaderType) {
            TYPE_COMMON -> {
                mHeadCommonBinding.headPruductTitleTv.setTextColor(ThemeUtil.getValueOfColorAttr(this, R.attr.titleBlackColor))
                mHeadCommonBinding.headProductSubtitleTv.setTextColor(resources.getColor(R.color.c454545))
                setHeadTitle()
                with(mHeadCommonBinding) {
                    if (!TextUtils.isEmpty(headBean.naviRightShare)) {
                        headCommonBackImagId.setImageResource(R.drawable.icon_back_black)
                        headCommonLayout.setBackgroundColor(resources.getColor(R.color.white))
                        headPruductMoreImagLayout.visibility = View.GONE
                        llHeadRightShareMoreArea.visibility = View.VISIBLE
                        rlHeadShareOption.visibility = View.VISIBLE
                        ivHeadShareOption.setImageResource(R.drawable.icon_black_share)
                        // Each call replaces the previous listener, so a tap always invokes the
                        // share function named in the latest HeadBean, with no arguments.
                        rlHeadShareOption.setOnClickListener { view ->
                            binding.idCommonWebview.apply {
                                val fullUrl = "javascript:${headBean.naviRightShare}()"
                                loadUrl(fullUrl)
                                // JSHookAop.loadUrl receives the same URL as the WebView call
                                // above.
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
                            // A null or empty right-side list hides the "more" button.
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
                    // The listener is attached even when the share name is empty, but the button
                    // is GONE in that case and cannot be tapped.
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
                // A null tab list is treated the same as an empty one and hides the tab bar.
                if (naviTypeList?.isNotEmpty() == true) {
                    mHeadGoodsDetailBinding.headDetailTitleLayout.visibility = View.VISIBLE
                    mHeadGoodsDetailBinding.headDetailTitleLayout.setData(naviTypeList)
                    // Called with 0 after new tab data is set, so the header starts from the first
                    // position.
                    headScorllByJs(0)
                } else {
                    mHeadGoodsDetailBinding.headDetailTitleLayout.visibility = View.GONE
                }
                detailMoreDisplay(headBean)
            }
            TYPE_HIDE_NAVIGATOR -> {
                // Only the exact string "0" sets statusDark; null or any other value clears it.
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
        // Ignored unless the detail header is visible; values other than "0" and "1" are also
        // ignored.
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

    override fun getNotificationEnable(key: String) {
        Logger.debug(TAG, "getNotificationEnable--->")
        // The page gets detail_setRemind with 1 when notifications are enabled and 0 otherwise,
        // echoing the key back.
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

    override fun goNotificationSettingPage(key: String) {
        mNotificationKey = key
        NotificationsUtils.openPush(activity, REQ_CODE_SETTING_GO_NOTIFICATION_PAGE)
    }

    override fun callLocation(isHour: Boolean, isAlert: Boolean) {
        // In browse mode this returns without any callback to the page.
        if (TDevice.isBrowseMode())
            return
        // requireActivity throws IllegalStateException, a RuntimeException, when the fragment is
        // not attached; in that case only a toast is shown and the page gets no callback.
        val hasPermission = try {
            ActivityCompat.checkSelfPermission(requireActivity(),
                    Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
        } catch (e: RuntimeException) {
            AppContext.showToast("请开启这个权限")
            return
        }
        if (!hasPermission) {
            // Hourly calls prompt once: the first call sets "wapLocation" and requests, and later
            // calls without permission return silently.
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
                // An alert call always sets "normalLocation" and goes on to request the
                // permission.
                if (isAlert) {
                    SharePrefUtil.saveBoolean(activity, "normalLocation", true)
                } else {
                    //如果被禁止，回调给js0，0，然后返回
                    if (SharePrefUtil.getBoolean(activity, "normalLocation", false)) {
                        binding.idCommonWebview.apply {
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
        // The request is made even when permission is already granted; only the CALLLOCATION
        // result is handled.
        requestPermission(CALLLOCATION, { requestCode ->
            Logger.debug(TAG, "requestCode==$requestCode")
            when (requestCode) {
                CALLLOCATION -> {
                    serviceValid()
                    AMapLocationUtil.getInstance().initLocation(activity, true) {
                        if (it == null) {
                            Logger.error(TAG, "callLocation failed, use default location.")
                        }
                        // A null result is replaced by the default location, and the page still
                        // receives true as the third argument.
                        val location = it ?: AMapLocationUtil.getInstance().getDefaultLocation()
                        val longitude = location.longitude
                        val latitude = location.latitude
                        // Without a registered, non-empty function name the page is not called,
                        // but location updates are still stopped below.
                        if (funcMap.containsKey(CALLLOCATIONFUNC) &&
                                !TextUtils.isEmpty(funcMap[CALLLOCATIONFUNC])) {
                            Logger.debug(TAG, "longitude--->$longitude   latitude--->$latitude")
                            binding.idCommonWebview.apply {
                                val fullUrl = "javascript:${funcMap[CALLLOCATIONFUNC]}('$longitude','$latitude',true)"
                                loadUrl(fullUrl)
                                JSHookAop.loadUrl(this, fullUrl)
                            }
                        }
                        // Stops location updates after the first result is handled.
                        AMapLocationUtil.getInstance().stopLocation()
                    }
                }
                else -> {
                }
            }
        }, false)
    }

    companion object {
        /**
         * REQ_CODE_SETTING_GO_NOTIFICATION_PAGE and CALLLOCATION are request codes, while
         * CALLLOCATIONFUNC is a funcMap key; they are separate ranges.
         */
        const val REQ_CODE_SETTING_GO_NOTIFICATION_PAGE = 1234
        const val CALLLOCATION = 3
        const val CALLLOCATIONFUNC = 1002

        /**
         * Header names sent by the page; headerStyleChangeByJs maps them to the TYPE_ values
         * below.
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
    }
}
