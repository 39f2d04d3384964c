/*
 * Runs the native product detail screen: a RecyclerView of product modules under a sticky tab bar,
 * a bottom buy bar (binding.gbvView), and an AI assistant entry that opens a half-screen web
 * layer. Product data reaches the screen through layoutAllView, either from the fragment arguments
 * or from the activity-scoped GoodsDetailViewModel. The collector started in init feeds
 * HandleDataControl's dispatchStateOut into ModuleEventCollector, and GoodsDetailInitDataBlock
 * runs under repeatOnLifecycle; the internal methods are the callbacks other classes in the
 * package can reach. User actions leave as GoodsEvent objects passed to
 * detailViewModel.dispatchEventIn. mTabEntities is cleared before every rebuild and refilled one
 * section at a time from InitOffsetEvent, and lifecycle callbacks are passed on to
 * HandleDataControl, location, timers and the web layer.
 */
package com.lenovo.club.app.page.goods

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.google.gson.Gson
import com.k2fsa.sherpa.onnx.SpeechRecognitionHelper
import com.lenovo.club.app.AppContext
import com.lenovo.club.app.R
import com.lenovo.club.app.ai.call.trtc.manage.TrtcAiCallManagerCenter
import com.lenovo.club.app.bean.SimpleBackPage
import com.lenovo.club.app.common.BaseFragmentKtWrapper
import com.lenovo.club.app.core.util.SharePrefUtil
import com.lenovo.club.app.databinding.FragmentGoodsDetailBinding
import com.lenovo.club.app.live.smallwindow.LiveSmallWindowHelper
import com.lenovo.club.app.page.article.adapter.ButtonHelper
import com.lenovo.club.app.page.customize.CustomizeConstants
import com.lenovo.club.app.page.customize.PrivateAParams
import com.lenovo.club.app.page.customize.PrivateCParams
import com.lenovo.club.app.page.customize.pagea.PrivateAActivity
import com.lenovo.club.app.page.goods.adapter.GoodsDetailAdapter
import com.lenovo.club.app.page.goods.dialog.GoodsDetailDialogManager
import com.lenovo.club.app.page.goods.holder.helper.BigLayerChooseResult
import com.lenovo.club.app.page.goods.module.ModuleHashMap
import com.lenovo.club.app.page.goods.module.view.GoodsBuyView
import com.lenovo.club.app.page.goods.widget.LeAiEntryView
import com.lenovo.club.app.page.goods.widget.LeAiExplainingView
import com.lenovo.club.app.page.mallweb.bean.AiPicCache
import com.lenovo.club.app.page.mallweb.bean.CustomizeInfo
import com.lenovo.club.app.page.mallweb.bean.CustomizeParams
import com.lenovo.club.app.page.mallweb.dialogweb.bean.LexiangEmbeddingBean
import com.lenovo.club.app.page.mallweb.dialogweb.view.HalfScreenWebLayout
import com.lenovo.club.app.page.mallweb.util.AMapLocationUtil
import com.lenovo.club.app.page.mallweb.util.JsonUtil
import com.lenovo.club.app.page.messagecenter.helper.MsgCountHelper
import com.lenovo.club.app.page.shopcart.ShoppingCartCountHelper
import com.lenovo.club.app.pageinfo.ClubMonitor
import com.lenovo.club.app.pageinfo.EventType
import com.lenovo.club.app.pageinfo.chuda.ClickEvent
import com.lenovo.club.app.pageinfo.chuda.EventCompat
import com.lenovo.club.app.pageinfo.chuda.maxtime.DownTimeNativeGoodsManager
import com.lenovo.club.app.pageinfo.chuda.time.TimeNativeGoodsManager
import com.lenovo.club.app.service.goods.model.AddFavoriteResult
import com.lenovo.club.app.service.goods.model.AddressDeliverRequestParam
import com.lenovo.club.app.service.goods.model.AddressDeliverResult
import com.lenovo.club.app.service.goods.model.AddressStoreResult
import com.lenovo.club.app.service.goods.model.AssistantDialogAd
import com.lenovo.club.app.service.goods.model.Buy
import com.lenovo.club.app.service.goods.model.DelFavoriteResult
import com.lenovo.club.app.service.goods.model.DetailComplexInner
import com.lenovo.club.app.service.goods.model.GoodsAdResult
import com.lenovo.club.app.service.goods.model.GoodsAddress
import com.lenovo.club.app.service.goods.model.GoodsCustom
import com.lenovo.club.app.service.goods.model.GoodsDetailDescResult
import com.lenovo.club.app.service.goods.model.GoodsDetailResult
import com.lenovo.club.app.service.goods.model.GoodsIntelligentRecommendResult
import com.lenovo.club.app.service.goods.model.GoodsPackItem
import com.lenovo.club.app.service.goods.model.GoodsPrice
import com.lenovo.club.app.service.goods.model.GoodsPromotionCouponLayer
import com.lenovo.club.app.service.goods.model.GoodsTitle
import com.lenovo.club.app.service.goods.model.LayerItemGift
import com.lenovo.club.app.service.goods.model.ProductSummary
import com.lenovo.club.app.service.goods.model.RefreshPriceResult
import com.lenovo.club.app.service.goods.model.RiskVerifyResult
import com.lenovo.club.app.service.goods.model.VideoAndImage
import com.lenovo.club.app.service.mall.model.Consignee
import com.lenovo.club.app.service.messagecenter.v2.model.MsgUnreadCountData
import com.lenovo.club.app.service.share.ShareC2CPartnerApi
import com.lenovo.club.app.service.utils.Logger
import com.lenovo.club.app.shence.PropertyID
import com.lenovo.club.app.shence.ShenCeHelper
import com.lenovo.club.app.shence.ShenCeTimeNativeGoodsManager
import com.lenovo.club.app.util.CoordinateTransformUtil
import com.lenovo.club.app.util.LoginUtils
import com.lenovo.club.app.util.PageTrackingClickHelper
import com.lenovo.club.app.util.PageTrackingCustomViewHelper
import com.lenovo.club.app.util.PermissionUtils
import com.lenovo.club.app.util.StatusBarUtil
import com.lenovo.club.app.util.UIHelper
import com.lenovo.club.app.util.activityRoot
import com.lenovo.club.app.util.launch
import com.lenovo.club.app.util.valueOrEmpty
import com.lenovo.club.mall.beans.AiAssistantEntry
import com.lenovo.club.mall.beans.cart.Personalization
import java.util.ArrayList
import java.util.HashSet
import kotlin.math.abs
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Implements SwipeRefreshLayout.OnRefreshListener so a pull at the top of the list reloads the
 * current SKU; getViewBinding ties the base class to FragmentGoodsDetailBinding.
 */
class GoodsDetailFragment : BaseFragmentKtWrapper<FragmentGoodsDetailBinding>(), SwipeRefreshLayout.OnRefreshListener {

    companion object {

        /**
         * Argument key for the flag that makes layoutAllView dispatch DialogRefreshCodeEvent right
         * after layout; layoutAllView writes it back so a recreated fragment keeps the same
         * choice.
         */
        const val KEY_ASYNC_TO_DIALOG = "asyncDataToDialog"

        /**
         * Argument key for the serialized GoodsDetailResult; initView reads it and layoutAllView
         * stores every newer result under it again.
         */
        const val KEY_GOODS_DETAIL = "goodsDetail"

        /**
         * Request codes 2000–2003 are passed to the customize pages and matched in
         * onActivityResult; when a customization is removed, A maps to position 1, C to 2, L to 3
         * and Z to 4.
         */
        const val REQUEST_CODE_CUSTOM_A = 2000

        /**
         * Used by openCustomCPage for type 2; removal position 2.
         */
        const val REQUEST_CODE_CUSTOM_C = 2001

        /**
         * Used by openCustomAPage for any type other than 1 (type 3 from openCustomPage); removal
         * position 3.
         */
        const val REQUEST_CODE_CUSTOM_L = 2002

        /**
         * Used by openCustomCPage when type is 4; removal position 4.
         */
        const val REQUEST_CODE_CUSTOM_Z = 2003

    }

    /**
     * Obtained with activityViewModels, so every fragment of the same activity that asks the same
     * way gets this one instance and shares goodsCode, favourite status and the event entry point.
     */
    internal val detailViewModel: GoodsDetailViewModel by activityViewModels()

    /**
     * Sticky tab entries, kept to one per section type by addOrReplace; readers cast each element
     * to TabGoodsEntity, so nothing else should be added. Their offsetTop values drive tab clicks,
     * scroll syncing and scrollDetail/scrollConfigure.
     */
    private val mTabEntities: ArrayList<CustomTabEntity> = ArrayList()

    /**
     * Pixel size of R.dimen.space_10; every section jump subtracts it together with the tab bar
     * height so the section lands just below the bar.
     */
    private var mOffsetDP: Int = 0

    /**
     * White; onGradientColor wraps it in a ColorDrawable and varies only its alpha with scroll
     * position.
     */
    private var defaultStatusColor: Int = 0

    //商品数据
    private var goodsData: GoodsDetailResult? = null

    //是否异步调起选购弹窗
    private var asyncDataToDialog: Boolean = false

    /**
     * Lazy, so it is built on first access; the init-block collector, onAttach, onCreate and all
     * layout methods share this one instance.
     */
    internal val mHandleDataControl: HandleDataControl by lazy {
        HandleDataControl()
    }

    /**
     * Created once in loadProductSummaryAndAssistantAds and added to the activity root; destroyed
     * and set to null in onDestroyView, so every use goes through a null-safe call.
     */
    private var halfScreenWebLayout: HalfScreenWebLayout? = null // 半屏webview
    /**
     * Turns true only after handleLeXiangEmbedCall has answered the page's "init" message;
     * assistant and expand clicks are ignored until then, and onDestroyView resets it for the next
     * view.
     */
    private var halfScreenWebInit = false

    /**
     * Launched from the constructor, so collection begins before any view exists and lasts until
     * lifecycleScope is cancelled when the fragment is destroyed, not when its view is.
     */
    init {
        lifecycleScope.launch {
            // ——更新UI状态
            mHandleDataControl.dispatchStateOut.collect(
                ModuleEventCollector(
                    this@GoodsDetailFragment
                )
            )
        }
    }

    /**
     * Inflates with attachToParent false; the fragment manager attaches the returned root itself.
     */
    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentGoodsDetailBinding {
        return FragmentGoodsDetailBinding.inflate(inflater, container, false)
    }

    /**
     * Restores the product and async flag from arguments before building views, so a recreated
     * fragment can lay out in initData without a new request; then wires tab clicks, scroll
     * tracking, the three title buttons and pull-to-refresh, and finally asks MsgCountHelper to
     * load the message count.
     */
    override fun initView() {
        // With no arguments goodsData stays null and initData skips the immediate layout.
        arguments?.let {
            goodsData = it.getSerializable(KEY_GOODS_DETAIL) as? GoodsDetailResult
            asyncDataToDialog = it.getBoolean(KEY_ASYNC_TO_DIALOG)
        }
        mOffsetDP = resources.getDimensionPixelOffset(R.dimen.space_10)
        defaultStatusColor = resources.getColor(R.color.white)

        // A tab tap is reported to ClubMonitor and ShenCeHelper, then the list is scrolled so that
        // section's top sits just under the tab bar.
        binding.tabTitle.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // getTabEntity returns null for an index outside mTabEntities or a
                // non-TabGoodsEntity element, so such a tap does nothing at all, including no
                // tracking.
                getTabEntity(position)?.run {
                    ClubMonitor.getMonitorInstance().eventAction(
                        "collectGoodsDetailTab",
                        EventType.COLLECTION,
                        "原生_${
                            detailViewModel.goodsCode
                        }_${
                            title
                        }_${
                            position
                        }",
                        detailViewModel.monitorCode,
                        true
                    )

                    ShenCeHelper.track("app_ItemAssemblyClick", hashMapOf(
                        "page_type" to PropertyID.VALUE_PAGE_TYPE.APP原生页面.name,
                        "goods_id" to (detailViewModel.goodsCode ?: ""),
                        "page_name" to PropertyID.VALUE_PAGE_NAME.商品详情页.name,
                        "monitor_code" to (detailViewModel.monitorCode ?: ""),
                        "assembly_name" to PropertyID.VALUE_GOODS_DETAIL_TYPE.导航.name,
                        "element_title" to title,
                        "click_position" to position.toString()
                    ))

                    // Any running fling is stopped first; scrollBy moves relative to the current
                    // position, and a fling still in progress would carry the list past the
                    // target.
                    binding.rvContainer.stopScroll()
                    // offsetTop is read as the section's distance from the visible top (the scroll
                    // listener compares the same value with 0). Example: offsetTop 900, bar height
                    // 120, mOffsetDP 30 scrolls down 750 px; a negative result scrolls up.
                    val top = offsetTop - binding.tabTitle.height - mOffsetDP
                    binding.rvContainer.scrollBy(0, top)

                    // The tab is set directly rather than left to the scroll listener; any
                    // exception from the tab library is only printed.
                    try {
                        binding.tabTitle.currentTab = position
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            override fun onTabReselect(position: Int) {

            }
        })

        binding.rvContainer.layoutManager = GoodsDetailLayoutManager(requireContext())
        // Keeps the highlighted tab in step with the section under the bar and drives the
        // title-bar fade on every scroll step.
        binding.rvContainer.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                try {
                    // Scrolling down: a section counts once its top is at or above the bar line
                    // (offset <= 0). If it was still below before this step (offset + dy > 0) it
                    // was just crossed and becomes current, e.g. offset -20 with dy 50 means it
                    // sat 30 px below; otherwise it is taken only when its index is above the
                    // current tab, so the tab never moves backward on a downward scroll.
                    if (dy > 0) {
                        for (index in 0 until mTabEntities.size) {
                            val entity = mTabEntities[index] as TabGoodsEntity
                            val offset = entity.offsetTop - binding.tabTitle.height - mOffsetDP
                            if (offset <= 0) {
                                if ((offset + dy) > 0) {
                                    binding.tabTitle.currentTab = index
                                } else {
                                    if (index > binding.tabTitle.currentTab) {
                                        binding.tabTitle.currentTab = index
                                    }
                                }
                            }
                        }
                    } else if (dy < 0) {
                        // Scrolling up: a section now below the line (offset > 0) that was at or
                        // above it before this step (offset + dy <= 0) hands the highlight to the
                        // tab before it. Example: offset 15, dy -40 gives -25, so index - 1 is
                        // selected. Index 0 is skipped since no earlier tab exists.
                        for (index in 0 until mTabEntities.size) {
                            val entity = mTabEntities[index] as TabGoodsEntity
                            val offset = entity.offsetTop - binding.tabTitle.height - mOffsetDP
                            if (offset > 0) {
                                if (index > 0) {
                                    if ((offset + dy) <= 0) {
                                        binding.tabTitle.currentTab = index - 1
                                    }
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // computeVerticalScrollOffset is the total distance scrolled, so the fade depends
                // on absolute position rather than on this step's dy.
                onGradientColor(recyclerView.computeVerticalScrollOffset())
            }

            // Pull-to-refresh is enabled only when the list rests exactly at the top; anywhere
            // else a downward drag scrolls the list instead of starting a refresh.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (binding.rvContainer.computeVerticalScrollOffset() == 0) {
                        binding.swipeRefreshLayout.isEnabled = true
                    } else {
                        binding.swipeRefreshLayout.isEnabled = false
                    }
                }
            }
        })

        // Finishes the whole host activity after reporting the tap, rather than popping this
        // fragment.
        binding.rlBack.setOnClickListener {
            ClubMonitor.getMonitorInstance().eventAction(
                "collectGoodsDetailBack",
                EventType.COLLECTION,
                "原生_${
                    detailViewModel.goodsCode
                }",
                detailViewModel.monitorCode,
                true
            )

            ShenCeHelper.track("app_ItemAssemblyClick", hashMapOf(
                "page_type" to PropertyID.VALUE_PAGE_TYPE.APP原生页面.name,
                "goods_id" to (detailViewModel.goodsCode ?: ""),
                "page_name" to PropertyID.VALUE_PAGE_NAME.商品详情页.name,
                "monitor_code" to (detailViewModel.monitorCode ?: ""),
                "assembly_name" to PropertyID.VALUE_GOODS_DETAIL_TYPE.导航.name,
                "element_title" to PropertyID.VALUE_GOODS_DETAIL_TYPE.返回.name,
            ))

            requireActivity().finish()
        }

        // Opens the top-right menu dialog with the goods code and two more values read from
        // detailViewModel, after the same two tracking calls as the other title buttons.
        binding.rlMenu.setOnClickListener {
            ClubMonitor.getMonitorInstance().eventAction(
                "collectGoodsDetailMore",
                EventType.COLLECTION,
                "原生_${
                    detailViewModel.goodsCode
                }",
                detailViewModel.monitorCode,
                true
            )

            ShenCeHelper.track("app_ItemAssemblyClick", hashMapOf(
                "page_type" to PropertyID.VALUE_PAGE_TYPE.APP原生页面.name,
                "goods_id" to (detailViewModel.goodsCode ?: ""),
                "page_name" to PropertyID.VALUE_PAGE_NAME.商品详情页.name,
                "monitor_code" to (detailViewModel.monitorCode ?: ""),
                "assembly_name" to PropertyID.VALUE_GOODS_DETAIL_TYPE.导航.name,
                "element_title" to PropertyID.VALUE_GOODS_DETAIL_TYPE.更多.name,
            ))

            GoodsDetailDialogManager.getInstance(activity)?.showTopRightMoreDialog(
                detailViewModel.goodsCode.valueOrEmpty(),
                detailViewModel.findIsReducePriceTop(),
                detailViewModel.topRightHideMenu
            )
        }

        binding.rlShare.setOnClickListener {
            ClubMonitor.getMonitorInstance().eventAction(
                "collectGoodsDetailShare",
                EventType.COLLECTION,
                "原生_${
                    detailViewModel.goodsCode
                }",
                detailViewModel.monitorCode,
                true
            )

            ShenCeHelper.track("app_ItemAssemblyClick", hashMapOf(
                "page_type" to PropertyID.VALUE_PAGE_TYPE.APP原生页面.name,
                "goods_id" to (detailViewModel.goodsCode ?: ""),
                "page_name" to PropertyID.VALUE_PAGE_NAME.商品详情页.name,
                "monitor_code" to (detailViewModel.monitorCode ?: ""),
                "assembly_name" to PropertyID.VALUE_GOODS_DETAIL_TYPE.导航.name,
                "element_title" to PropertyID.VALUE_GOODS_DETAIL_TYPE.分享.name,
            ))

            // With no shareInfo nothing opens. For shareType "1" with a non-empty code, a
            // ShareC2CPartnerApi request runs first and GoodsDetailShareCallback receives its
            // answer; every other case shows the share dialog directly.
            detailViewModel.shareInfo?.let {
                if ("1" == it.shareType && !TextUtils.isEmpty(it.code)) {
                    val api = ShareC2CPartnerApi()
                    api.buildRequestParams(it.code)
                        .executRequest(GoodsDetailShareCallback(it, this@GoodsDetailFragment))
                } else {
                    GoodsDetailDialogManager.getInstance(activity)?.showShareDialog(it)
                }
            }
        }

        binding.swipeRefreshLayout.setOnRefreshListener(this)
        // The spinner travels from half to one and a half times space_60; for a 60 px dimension
        // that is 30 px to 90 px from the top.
        val diameter: Int = resources.getDimensionPixelOffset(R.dimen.space_60)
        binding.swipeRefreshLayout.setProgressViewOffset(false, diameter / 2, diameter * 3 / 2)
        binding.swipeRefreshLayout.setColorSchemeResources(
            R.color.swiperefresh_color1,
            R.color.swiperefresh_color2,
            R.color.swiperefresh_color3,
            R.color.swiperefresh_color4
        )

        MsgCountHelper.instance.loadMyMsgCount()
    }

    /**
     * Shows the refresh spinner; only onRefresh calls it.
     */
    private fun doSwipeRefreshLoadingState() {
        binding.swipeRefreshLayout.isRefreshing = true
    }

    /**
     * Internal so code outside the class can stop the spinner; layoutAllView also calls it once a
     * result is laid out.
     */
    internal fun doSwipeRefreshLoadedState() {
        binding.swipeRefreshLayout.isRefreshing = false
    }

    /**
     * Pull-to-refresh reloads by dispatching ChangeSkuEvent for the SKU already shown; the spinner
     * stays until doSwipeRefreshLoadedState runs.
     */
    override fun onRefresh() {
        doSwipeRefreshLoadingState()
        detailViewModel.dispatchEventIn(GoodsEvent.ChangeSkuEvent)
    }

    /**
     * The fade ratio is scroll offset divided by the title background height. Below 0.1 the bar is
     * fully transparent with default icons; at 1 or more it is opaque with the scroll icons; in
     * between the tab and background alpha follow the ratio. Example: height 200, offset 100 gives
     * 0.5, so scroll icons at alpha 0.5 and background alpha 127.
     */
    private fun onGradientColor(offset: Int) {
        // Before the first layout the height is 0 and the division would give Infinity or NaN, so
        // the fade waits for a measured bar.
        if (binding.rlBgTitle.height == 0) {
            return
        }

        // abs keeps the ratio non-negative whatever sign the offset has.
        var gradientOffset = abs(offset.toFloat() / binding.rlBgTitle.height)

        when {
            // Near the top only the tab alpha and background are cleared; rlBgTitle.alpha is left
            // as it was, which the opaque branch sets to 1.
            gradientOffset < 0.1f -> {
                binding.tabTitle.alpha = 0f
                val drawable = ColorDrawable(defaultStatusColor)
                drawable.alpha = 0
                binding.rlBgTitle.background = drawable
                binding.ivBack.setImageResource(R.drawable.iv_goods_back_default)
                binding.ivBack.alpha = 1f
                binding.ivMenu.setImageResource(R.drawable.iv_goods_menu_default)
                binding.ivMenu.alpha = 1f
                binding.ivShare.setImageResource(R.drawable.iv_goods_share_default)
                binding.ivShare.alpha = 1f
            }

            gradientOffset >= 1f -> {
                val drawable = ColorDrawable(defaultStatusColor)
                drawable.alpha = 255
                binding.rlBgTitle.background = drawable
                binding.rlBgTitle.alpha = 1f
                binding.tabTitle.alpha = 1f
                binding.ivBack.setImageResource(R.drawable.iv_goods_back_scroll)
                binding.ivBack.alpha = 1f
                binding.ivMenu.setImageResource(R.drawable.iv_goods_menu_scroll)
                binding.ivMenu.alpha = 1f
                binding.ivShare.setImageResource(R.drawable.iv_goods_share_scroll)
                binding.ivShare.alpha = 1f
            }

            else -> {
                // Above 0.4 the scroll-state icons appear with alpha equal to the ratio; at or
                // below 0.4 the default icons stay fully opaque, so icon alpha never drops under
                // 0.4.
                if (gradientOffset > 0.4f) {
                    binding.ivBack.setImageResource(R.drawable.iv_goods_back_scroll)
                    binding.ivBack.alpha = gradientOffset
                    binding.ivMenu.setImageResource(R.drawable.iv_goods_menu_scroll)
                    binding.ivMenu.alpha = gradientOffset
                    binding.ivShare.setImageResource(R.drawable.iv_goods_share_scroll)
                    binding.ivShare.alpha = gradientOffset
                } else {
                    binding.ivBack.setImageResource(R.drawable.iv_goods_back_default)
                    binding.ivBack.alpha = 1f
                    binding.ivMenu.setImageResource(R.drawable.iv_goods_menu_default)
                    binding.ivMenu.alpha = 1f
                    binding.ivShare.setImageResource(R.drawable.iv_goods_share_default)
                    binding.ivShare.alpha = 1f
                }

                binding.tabTitle.alpha = gradientOffset

                val drawable = ColorDrawable(defaultStatusColor)
                // Example: ratio 0.25 gives (255 * 0.25).toInt() = 63.
                drawable.alpha = (255 * gradientOffset).toInt()
                binding.rlBgTitle.background = drawable
            }
        }
    }

    /**
     * With Lifecycle.State.CREATED the block starts once the fragment is created and is cancelled
     * only when it is destroyed, so it runs once per fragment instance.
     */
    override fun initData() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED,
                GoodsDetailInitDataBlock(this@GoodsDetailFragment)
            )
        }

        // Tabs are cleared and hidden before any layout so the InitOffsetEvent callbacks refill
        // them for the new list.
        resetTabsForRebuild()

        // When arguments held a product (passed in or restored), it is laid out at once without
        // waiting for the view model.
        goodsData?.run {
            layoutAllView(this, asyncDataToDialog)
        }
    }

    /**
     * Refresh after login: merges login-dependent data through asyncLoginData, rebuilds the buy
     * bar and AI entry, reloads the cart count (0 when logged out) and always refreshes the
     * selection dialog. Unlike layoutAllView it keeps the existing adapter and tabs.
     */
    fun layoutViewWithLogin(goodsDetailResult: GoodsDetailResult) {
        mHandleDataControl.asyncLoginData(goodsDetailResult)
        layoutBuyView()
        layoutAIView(goodsDetailResult, goodsDetailResult.aiAssistant)
        if (LoginUtils.isLogined(requireContext())) {
            ShoppingCartCountHelper().getNewGoodsNum {
                binding.gbvView.updateCartCount(it.t)
            }
        } else {
            binding.gbvView.updateCartCount(0)
        }
        detailViewModel.dispatchEventIn(GoodsEvent.DialogRefreshCodeEvent)
    }

    /**
     * Full rebuild of the screen from one result: tracking, argument update, a new header and
     * adapter, module layout, buy bar, AI entry, optional dialog refresh, cart count, secondary
     * data, living-entry check and finally the location request.
     */
    fun layoutAllView(goodsDetailResult: GoodsDetailResult, asyncDataToDialog: Boolean) {
        Logger.debug(TAG, "layoutView")
        // Returns when the fragment is detached, since the header is inflated from activity and
        // requireContext further down would throw.
        if (activity == null) {
            return
        }

        PageTrackingCustomViewHelper.getInstance().push(this, goodsDetailResult.code)

        ShenCeHelper.track("app_NativeProductView", hashMapOf(
            "page_name" to PropertyID.VALUE_PAGE_NAME.商品详情页.name,
            "page_url" to (detailViewModel.goodsUrl ?: ""),
            "goods_id" to (detailViewModel.goodsCode ?: ""),
            "monitor_code" to (detailViewModel.monitorCode ?: ""),
        ))

        // The newest result and flag go back into the arguments so a recreated fragment can redraw
        // from initView with no request.
        arguments?.putSerializable(KEY_GOODS_DETAIL, goodsDetailResult)
        arguments?.putBoolean(KEY_ASYNC_TO_DIALOG, asyncDataToDialog)
        doSwipeRefreshLoadedState()
        goodsData = goodsDetailResult

        // A new header and GoodsDetailAdapter are built on every call, so refresh and rotation
        // replace the whole list rather than patching it.
        val headerView = LayoutInflater.from(activity)
            .inflate(R.layout.view_top_goods_detail, binding.rvContainer, false)

        val linearLayout: LinearLayout =
            headerView.findViewById(R.id.ll_top_container)
        // Forces the header container to match the parent width and wrap its content, whatever the
        // layout file says.
        val layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.MarginLayoutParams.MATCH_PARENT,
            ViewGroup.MarginLayoutParams.WRAP_CONTENT
        )
        linearLayout.layoutParams = layoutParams

        val adapter = GoodsDetailAdapter()
        adapter.addHeaderView(headerView)
        binding.rvContainer.adapter = adapter

        // HandleDataControl fills both the header container and the RecyclerView from the result;
        // the buy bar and AI entry are built only after it.
        mHandleDataControl.layout(linearLayout, binding.rvContainer, goodsDetailResult)
        layoutBuyView()
        layoutAIView(goodsDetailResult, goodsDetailResult.aiAssistant)
        // Only when the caller asked does the selection dialog refresh here; layoutViewWithLogin
        // and refreshPriceObjectAndAdjustView dispatch the same event every time.
        if (asyncDataToDialog) {
            detailViewModel.dispatchEventIn(GoodsEvent.DialogRefreshCodeEvent)
        }
        // The cart badge is loaded only for a logged-in user; otherwise it is set to 0 directly.
        if (LoginUtils.isLogined(requireContext())) {
            ShoppingCartCountHelper().getNewGoodsNum {
                binding.gbvView.updateCartCount(it.t)
            }
        } else {
            binding.gbvView.updateCartCount(0)
        }

        detailViewModel.dispatchEventIn(GoodsEvent.GoodsOtherEvent)
        // isShowing returns a nullable Boolean; only an explicit true skips the living-entry
        // check, so null counts as not showing.
        if (LiveSmallWindowHelper.getInstance().isShowing() != true) {
            detailViewModel.dispatchEventIn(GoodsEvent.CheckShowLivingEntryEvent(goodsDetailResult))
        }

        //发起定位
        val rule = detailViewModel.findDeliveryPriceRule()
        // A delivery price rule holding an entry of type 14 requests location even when hourly
        // reach is not selected; initLocation repeats this test to choose which event it sends.
        val isLecooRequestLocation =
            rule?.deliveryPriceDetail?.find { it.type == 14 } != null
        // The status is computed from the fine-location permission and the same preference key
        // that recordPermissionRequest writes below.
        val status = PermissionUtils
            .getPermissionStatus(activity,
                PermissionUtils.CODE_ACCESS_FINE_LOCATION,
                "KEY_ALREADY_REQUEST_LOCATION_IN_GOODS_DETAIL")
        // No prompt when the user has refused with rationale or permanently. Otherwise hourly
        // reach or the type 14 rule records the request and asks for permission; a grant reaches
        // mPermissionGrant, which starts initLocation.
        if (status !in setOf(PermissionUtils.PERMISSION_STATUS_DENIED_RATIONALE, PermissionUtils.PERMISSION_STATUS_PERMANENTLY_DENIED)){
            if (detailViewModel.isHourlyReach() || isLecooRequestLocation){
                PermissionUtils.recordPermissionRequest("KEY_ALREADY_REQUEST_LOCATION_IN_GOODS_DETAIL")
                PermissionUtils.requestPermission(this, PermissionUtils.CODE_ACCESS_FINE_LOCATION, mPermissionGrant)
            }
        }
    }

    /**
     * Rebuilds the bottom bar from findGoodsBuy and installs a new listener each call. Codes 1, 6
     * and 7 open the config layer for module 18001 without a login check; 3 and 100–102 require
     * login first; 2 books a reservation, 4 opens customer service and 5 subscribes, each through
     * checkRisk when the Buy is under risk control; other codes do nothing.
     */
    private fun layoutBuyView() {
        val result = detailViewModel.findGoodsBuy()
        binding.gbvView.update(result, object : GoodsBuyView.ButtonListener {
            override fun buttonClick(result: Buy, errorType: Int) {
                when (errorType) {
                    1 -> {
                        GoodsDetailDialogManager.getInstance(activity)
                            ?.showConfigBigLayerDialog(
                                detailViewModel.goodsCode.valueOrEmpty(),
                                ModuleHashMap.VALUE_18001,
                                result.type
                            )
                    }

                    2 -> {
                        // Case 2 records page click 10009 before the login check, so the tap is
                        // counted even when it goes no further.
                        PageTrackingClickHelper.getInstance().push(this@GoodsDetailFragment, 10009, goodsData?.code)
                        // Here and in every other branch, a true result from checkInterceptUnLogin
                        // ends the handler before any action.
                        if (LoginUtils.checkInterceptUnLogin(PropertyID.VALUE_PAGE_TYPE.APP原生页面.name,PropertyID.VALUE_PAGE_NAME.商品详情页.name)) {
                            return
                        }

                        // Under risk control the action is deferred: checkRisk dispatches
                        // CheckRiskEvent with this type, and handleRiskButton later runs
                        // asyncButtonGoodsData for it if verification passed.
                        if (result.isRiskControl) {
                            checkRisk(result.type)
                        } else {
                            reservation()
                        }
                    }

                    3 -> {
                        if (LoginUtils.checkInterceptUnLogin(PropertyID.VALUE_PAGE_TYPE.APP原生页面.name,PropertyID.VALUE_PAGE_NAME.商品详情页.name)) {
                            return
                        }

                        GoodsDetailDialogManager.getInstance(activity)
                            ?.showConfigBigLayerDialog(
                                detailViewModel.goodsCode.valueOrEmpty(),
                                ModuleHashMap.VALUE_18001,
                                result.type
                            )
                    }

                    4 -> {
                        if (LoginUtils.checkInterceptUnLogin(PropertyID.VALUE_PAGE_TYPE.APP原生页面.name,PropertyID.VALUE_PAGE_NAME.商品详情页.name)) {
                            return
                        }
                        if (result.isRiskControl) {
                            checkRisk(result.type)
                        } else {
                            openCustomerService()
                        }
                    }

                    5 -> {
                        if (LoginUtils.checkInterceptUnLogin(PropertyID.VALUE_PAGE_TYPE.APP原生页面.name,PropertyID.VALUE_PAGE_NAME.商品详情页.name)) {
                            return
                        }
                        if (result.isRiskControl) {
                            checkRisk(result.type)
                        } else {
                            subscribe()
                        }
                    }

                    6 -> {
                        GoodsDetailDialogManager.getInstance(activity)
                            ?.showConfigBigLayerDialog(
                                detailViewModel.goodsCode.valueOrEmpty(),
                                ModuleHashMap.VALUE_18001,
                                result.type
                            )
                    }

                    7 -> {
                        GoodsDetailDialogManager.getInstance(activity)
                            ?.showConfigBigLayerDialog(
                                detailViewModel.goodsCode.valueOrEmpty(),
                                ModuleHashMap.VALUE_18001,
                                result.type
                            )
                    }

                    100, 101, 102 -> {
                        if (LoginUtils.checkInterceptUnLogin(PropertyID.VALUE_PAGE_TYPE.APP原生页面.name,PropertyID.VALUE_PAGE_NAME.商品详情页.name)) {
                            return
                        }

                        GoodsDetailDialogManager.getInstance(activity)
                            ?.showConfigBigLayerDialog(
                                detailViewModel.goodsCode.valueOrEmpty(),
                                ModuleHashMap.VALUE_18001,
                                result.type
                            )
                    }

                    else -> {

                    }
                }
            }

            // Page-level taps: 8 opens the delivery address dialog (no target type is passed, so
            // never the store dialog); 1001 toggles favourite; 1002 opens customer service; 1003
            // starts an AI call. All but 8 require login.
            override fun pageClick(type: Int) {

                when (type) {
                    8 -> {
                        showDeliveryAddressOrStoreDialog()
                    }

                    1001 -> {
                        if (LoginUtils.checkInterceptUnLogin(PropertyID.VALUE_PAGE_TYPE.APP原生页面.name,PropertyID.VALUE_PAGE_NAME.商品详情页.name)) {
                            return
                        }

                        // Status "1" means not yet favourited: it sends FavoriteEvent, and
                        // asyncFavoriteView(AddFavoriteResult) flips it to "0"; any other status
                        // sends DelFavoriteEvent, whose result flips it back to "1".
                        if (detailViewModel.findFavoritesStatus() == "1") {
                            detailViewModel.dispatchEventIn(GoodsEvent.FavoriteEvent)

                            ClubMonitor.getMonitorInstance().eventAction(
                                "collectGoodsDetailFavorite",
                                EventType.COLLECTION,
                                "${
                                    detailViewModel.goodsCode
                                }_收藏",
                                detailViewModel.monitorCode,
                                true
                            )

                            ShenCeHelper.track("app_ItemAssemblyClick", hashMapOf(
                                "page_type" to PropertyID.VALUE_PAGE_TYPE.APP原生页面.name,
                                "goods_id" to (detailViewModel.goodsCode ?: ""),
                                "page_name" to PropertyID.VALUE_PAGE_NAME.商品详情页.name,
                                "monitor_code" to (detailViewModel.monitorCode ?: ""),
                                "assembly_name" to PropertyID.VALUE_GOODS_DETAIL_TYPE.底导.name,
                                "element_title" to PropertyID.VALUE_GOODS_DETAIL_TYPE.收藏.name,
                            ))
                        } else {
                            detailViewModel.dispatchEventIn(GoodsEvent.DelFavoriteEvent)

                            ClubMonitor.getMonitorInstance().eventAction(
                                "collectGoodsDetailFavorite",
                                EventType.COLLECTION,
                                "${
                                    detailViewModel.goodsCode
                                }_取消收藏",
                                detailViewModel.monitorCode,
                                true
                            )

                            ShenCeHelper.track("app_ItemAssemblyClick", hashMapOf(
                                "page_type" to PropertyID.VALUE_PAGE_TYPE.APP原生页面.name,
                                "goods_id" to (detailViewModel.goodsCode ?: ""),
                                "page_name" to PropertyID.VALUE_PAGE_NAME.商品详情页.name,
                                "monitor_code" to (detailViewModel.monitorCode ?: ""),
                                "assembly_name" to PropertyID.VALUE_GOODS_DETAIL_TYPE.底导.name,
                                "element_title" to PropertyID.VALUE_GOODS_DETAIL_TYPE.取消收藏.name,
                            ))
                        }
                    }

                    1002 -> {
                        if (LoginUtils.checkInterceptUnLogin(PropertyID.VALUE_PAGE_TYPE.APP原生页面.name,PropertyID.VALUE_PAGE_NAME.商品详情页.name)) {
                            return
                        }
                        // The customer-service URL is read three times here, for opening and both
                        // trackers, so all of them see the same view-model value.
                        UIHelper.openMallWeb(
                            requireContext(),
                            detailViewModel.findCustomerUrl()
                        )

                        ClubMonitor.getMonitorInstance().eventAction(
                            "collectGoodsDetailCustomer",
                            EventType.COLLECTION,
                            "${
                                detailViewModel.goodsCode
                            }_${
                                detailViewModel.findCustomerUrl()
                            }",
                            detailViewModel.monitorCode,
                            true
                        )

                        ShenCeHelper.track("app_ItemAssemblyClick", hashMapOf(
                            "page_type" to PropertyID.VALUE_PAGE_TYPE.APP原生页面.name,
                            "goods_id" to (detailViewModel.goodsCode ?: ""),
                            "page_name" to PropertyID.VALUE_PAGE_NAME.商品详情页.name,
                            "monitor_code" to (detailViewModel.monitorCode ?: ""),
                            "assembly_name" to PropertyID.VALUE_GOODS_DETAIL_TYPE.底导.name,
                            "element_title" to PropertyID.VALUE_GOODS_DETAIL_TYPE.客服.name,
                            "target_url" to detailViewModel.findCustomerUrl(),
                        ))
                    }

                    1003 -> {
                        if (LoginUtils.checkInterceptUnLogin(PropertyID.VALUE_PAGE_TYPE.APP原生页面.name,PropertyID.VALUE_PAGE_NAME.商品详情页.name)) {
                            return
                        }

                        // Without an attached activity no call starts.
                        activity?.let { act ->
                            TrtcAiCallManagerCenter.startAiCall(
                                type = 1,
                                context = act,
                                goodsCode = detailViewModel.goodsCode,
                                sybType = 2,
                            )
                        }
                    }
                }
            }
        })
        // Set after update so a rebuilt bar shows the current favourite status instead of the one
        // in the Buy data.
        binding.gbvView.updateFavoriteStatus(detailViewModel.findFavoritesStatus())
    }

    /**
     * Hides the AI entry when either the link or the icon is missing; otherwise asks the view
     * model for the summary and ads, passing the product wapUrl, link and entry that
     * loadProductSummaryAndAssistantAds takes back.
     */
    private fun layoutAIView(result: GoodsDetailResult, assistantEntry: AiAssistantEntry?) {
        val linkUrl = assistantEntry?.linkUrl.valueOrEmpty()
        val icon = assistantEntry?.icon.valueOrEmpty()
        if (linkUrl.isEmpty() || icon.isEmpty()) {
            binding.vLeAiEntry.visibility = View.GONE
            return
        }
        detailViewModel.dispatchEventIn(
            GoodsEvent.GetProductSummaryAndAssistantAds(
                result.wapUrl.valueOrEmpty(), linkUrl, assistantEntry
            )
        )
    }

    /**
     * Shows the AI entry and wires its events and the explaining panel, creates the half-screen
     * layer once per view, and preloads the assistant page for logged-in users.
     */
    internal fun loadProductSummaryAndAssistantAds(
        productSummary: ProductSummary?,
        wapUrl: String,
        linkUrl: String,
        assistantEntry: AiAssistantEntry?,
        assistantAd: AssistantDialogAd?
    ) {
        binding.vLeAiEntry.visibility = View.VISIBLE
        // The labelled lambda lets return@setOnEvent leave just this handler.
        binding.vLeAiEntry.onEvent = setOnEvent@{
            // Explain: speech recognition is stopped before the summary plays with the panel
            // shown; onCloseLeExplaining and the audio-stop message start recognition again.
            if (it is LeAiEntryView.Event.ExplainClicked) {
                ClubMonitor.getMonitorInstance().eventAction(
                    "collectGoodsLeExplain",
                    EventType.COLLECTION,
                    "${detailViewModel.goodsUrl.valueOrEmpty()}_${detailViewModel.goodsCode.valueOrEmpty()}_解读",
                    true
                )
                SpeechRecognitionHelper.getInstance().stop()
                showOrHideLeExplaining(true)
                binding.vLeAiExplaining.startOrResetPlayback(
                    true,
                    shouldSpeechRecognition = true
                )
            } else if (it is LeAiEntryView.Event.AssistantClicked) {

                if (LoginUtils.checkInterceptUnLogin(PropertyID.VALUE_PAGE_TYPE.APP原生页面.name,PropertyID.VALUE_PAGE_NAME.商品详情页.name)) {
                    return@setOnEvent
                }

                // Clicks are ignored until handleLeXiangEmbedCall has handled the page's "init"
                // message, even for a logged-in user.
                if (!halfScreenWebInit) {
                    return@setOnEvent
                }
                ClubMonitor.getMonitorInstance().eventAction(
                    "collectGoodsLeExplain",
                    EventType.COLLECTION,
                    "${detailViewModel.goodsUrl.valueOrEmpty()}_${detailViewModel.goodsCode.valueOrEmpty()}_进乐享弹层位置1",
                    true
                )
                // An "open" message is sent through the page's appCallBackFunc bridge before the
                // layer becomes visible.
                halfScreenWebLayout?.load(
                    "javascript:appCallBackFunc('appEmbedCommunication','${
                        LexiangEmbeddingBean.buildApp2WapData("open", "")
                    }')", true
                )
                halfScreenWebLayout?.show()
            }
        }
        binding.vLeAiEntry.setData(assistantEntry, productSummary)
        // Panel wiring: JavaScript it produces is run in the web layer, the end of playback hides
        // it, close calls onCloseLeExplaining(false), and expand does what the assistant click
        // does but hides the panel first.
        binding.vLeAiExplaining.apply {
            setData(productSummary)
            setOnExecuteJs {
                halfScreenWebLayout?.load(it, true)
            }
            setOnPlaybackFinished {
                showOrHideLeExplaining(false)
            }
            setOnEvent {
                if (it is LeAiExplainingView.Event.CloseClicked) {
                    onCloseLeExplaining(false)
                } else if (it is LeAiExplainingView.Event.ExpandClicked) {

                    if (LoginUtils.checkInterceptUnLogin(PropertyID.VALUE_PAGE_TYPE.APP原生页面.name,PropertyID.VALUE_PAGE_NAME.商品详情页.name)) {
                        return@setOnEvent
                    }

                    if (!halfScreenWebInit) {
                        return@setOnEvent
                    }

                    ClubMonitor.getMonitorInstance().eventAction(
                        "collectGoodsLeExplain",
                        EventType.COLLECTION,
                        "${detailViewModel.goodsUrl.valueOrEmpty()}_${detailViewModel.goodsCode.valueOrEmpty()}_进乐享弹层位置2",
                        true
                    )
                    showOrHideLeExplaining(false)
                    halfScreenWebLayout?.load(
                        "javascript:appCallBackFunc('appEmbedCommunication','${
                            LexiangEmbeddingBean.buildApp2WapData("open", "")
                        }')", true
                    )
                    halfScreenWebLayout?.show()
                }
            }
        }
        // LifecycleRegistry ignores an observer it already holds, so repeated calls here do not
        // register the panel twice.
        viewLifecycleOwner.lifecycle.addObserver(binding.vLeAiExplaining)

        // Built only when absent; later calls reuse the layer and keep the ad data, wapUrl and
        // callbacks from the first call, while the entry and panel data above are refreshed every
        // time.
        if (halfScreenWebLayout == null) {
            halfScreenWebLayout = HalfScreenWebLayout(requireActivity()) // 半屏webview
            activity?.let { a ->
                a.activityRoot()?.addView(halfScreenWebLayout)
            }
            // Hiding the layer counts as closing from the dialog; the layer uses a 0.9 height
            // ratio.
            halfScreenWebLayout?.setViewData(
                onHideCallback = { onCloseLeExplaining(true) },
                heightRatio = 0.9f
            )

            // Ad taps go to handleLeXiangAdsCall together with the URL the layer is showing at
            // that moment.
            halfScreenWebLayout?.setAdData(assistantAd) { ad ->
                handleLeXiangAdsCall(ad, halfScreenWebLayout?.getCurrentUrl().valueOrEmpty())
            }

            // Every message from the page is handled by handleLeXiangEmbedCall, which uses this
            // wapUrl as the source page.
            halfScreenWebLayout?.onEmbedCall = { data ->
                handleLeXiangEmbedCall(data, wapUrl)
            }
        }

        // Logged-out users get no preload; for others the link keeps its own query and gains pu
        // set to the product wapUrl, encoded by Uri.Builder.
        if (LoginUtils.isLogined(AppContext.context())) {
            val initUrlString =
                Uri.parse(linkUrl).buildUpon()
                    .appendQueryParameter("pu", wapUrl)
                    .build()
                    .toString()

            halfScreenWebLayout?.preload(initUrlString)
        }
    }

    /**
     * isFromDialog is true when the web layer was hidden and false when the panel's close was
     * tapped. Both restart recognition, reset playback (recognition in the panel only for a panel
     * close) and hide the panel; only a dialog close messages the page.
     */
    private fun onCloseLeExplaining(isFromDialog: Boolean) {
        SpeechRecognitionHelper.getInstance().startRecognition()
        binding.vLeAiExplaining.startOrResetPlayback(
            isSummary = false,
            shouldSpeechRecognition = !isFromDialog
        )

        showOrHideLeExplaining(false)
        if (isFromDialog) {
            // A null productSummary counts as having no audio.
            val hasAudio =
                detailViewModel.productSummary?.checkSummaryData() ?: false
            // When a summary has audio, "audio-stop" with its dialogId is sent before "close", and
            // "close" tells the page whether audio existed.
            if (hasAudio) {
                val audioStopJsonStrParam = LexiangEmbeddingBean.buildApp2WapData(
                    "audio-stop",
                    LexiangEmbeddingBean.AudioData(
                        detailViewModel.productSummary?.dialogId.valueOrEmpty(),
                        false
                    )
                )
                halfScreenWebLayout?.load(
                    "javascript:appCallBackFunc('appEmbedCommunication','$audioStopJsonStrParam')", true
                )
            }

            val jsonStrParam = LexiangEmbeddingBean.buildApp2WapData(
                "close",
                mapOf("audio" to hasAudio)
            )
            halfScreenWebLayout?.load(
                "javascript:appCallBackFunc('appEmbedCommunication','$jsonStrParam')", true
            )
            ClubMonitor.getMonitorInstance().eventAction(
                "collectGoodsLeDialogClickClose",
                EventType.COLLECTION,
                "${halfScreenWebLayout?.getCurrentUrl().valueOrEmpty()}_关闭",
                true
            )
        } else {
            ClubMonitor.getMonitorInstance().eventAction(
                "collectGoodsLeExplain",
                EventType.COLLECTION,
                "${detailViewModel.goodsUrl.valueOrEmpty()}_${detailViewModel.goodsCode.valueOrEmpty()}_关闭解读",
                true
            )
        }
    }

    /**
     * Keeps the entry and the panel showing the same explaining state.
     */
    private fun showOrHideLeExplaining(show: Boolean) {
        binding.vLeAiEntry.setExplaining(show)
        binding.vLeAiExplaining.showOrHide(show)
    }

    /**
     * Handles messages from the web page by params.type; null data or an unknown type does
     * nothing. Every JSON payload is parsed with Gson and a parse failure becomes null.
     */
    private fun handleLeXiangEmbedCall(data: LexiangEmbeddingBean.Wap2AppBean?, initUrl: String) {
        when (data?.params?.type) {
            "init" -> {
                // 获取乐享初始化数据
                data.params?.data?.let {
                    try {
                        Gson().fromJson(
                            it,
                            LexiangEmbeddingBean.Wap2AppBean.TypeInitData::class.java
                        )
                    } catch (ignore: Exception) {
                        null
                    }
                }

                // The "init" reply carries the source page URL, the customer-service URL as chat,
                // the cart route and the goods code and name; halfScreenWebInit is set only after
                // it is sent.
                val goodsTitleData =
                    detailViewModel.findAbsGoods(ModuleHashMap.VALUE_11007) as? GoodsTitle
                val customerUrl = detailViewModel.findCustomerUrl()
                val jsonStrParam = LexiangEmbeddingBean.buildApp2WapData(
                    "init",
                    LexiangEmbeddingBean.InitData(
                        sourcePageUrl = initUrl,
                        chatUrl = customerUrl,
                        buycartUrl = "lenovoclub://com.lenovo.app/cart",
                        extendParams = mapOf(
                            "goodsCode" to detailViewModel.goodsCode.valueOrEmpty(),
                            "goodsName" to goodsTitleData?.title.valueOrEmpty(),
                        )
                    )
                )
                halfScreenWebLayout?.load(
                    "javascript:appCallBackFunc('appEmbedCommunication','$jsonStrParam')", true
                )
                halfScreenWebInit = true
            }

            "popup-open" -> {
                // Popup open and close are passed on to the layer so it can track the page's own
                // popup state.
                halfScreenWebLayout?.onWebPopupOpened()
            }

            "popup-close" -> {
                halfScreenWebLayout?.onWebPopupClosed()
            }

            "audio-start", "audio-stop" -> {
                val audioData = data.params?.data?.let {
                    try {
                        Gson().fromJson(
                            it,
                            LexiangEmbeddingBean.AudioData::class.java
                        )
                    } catch (ignore: Exception) {
                        null
                    }
                }

                // True only when the page's audio id equals the summary dialogId. A missing
                // payload gives a null id, which never equals the "" fallback, so it counts as
                // other audio.
                val requestPlayStreamAudio =
                    audioData?.id == detailViewModel.productSummary?.dialogId.valueOrEmpty()
                // On "audio-start" recognition always stops. The summary played outside the
                // assistant shows the panel and plays it; the summary played inside the assistant
                // (inLeai true) hides the panel and resets without recognition; any other audio
                // hides the panel with recognition left on.
                if (data.params?.type == "audio-start") {
                    SpeechRecognitionHelper.getInstance().stop()
                    if (requestPlayStreamAudio) {

                        if (audioData?.inLeai != true) {
                            showOrHideLeExplaining(true)
                            binding.vLeAiExplaining.startOrResetPlayback(
                                isSummary = true,
                                shouldSpeechRecognition = true
                            )
                        } else {
                            showOrHideLeExplaining(false)
                            binding.vLeAiExplaining.startOrResetPlayback(
                                isSummary = false,
                                false
                            )
                        }
                    } else {
                        showOrHideLeExplaining(false)
                        binding.vLeAiExplaining.startOrResetPlayback(
                            isSummary = false,
                            shouldSpeechRecognition = true
                        )
                    }
                } else {
                    // On "audio-stop" recognition restarts and the panel hides; the panel's own
                    // recognition is enabled only when the stopped audio was not the summary.
                    SpeechRecognitionHelper.getInstance().startRecognition()
                    showOrHideLeExplaining(false)
                    binding.vLeAiExplaining.startOrResetPlayback(
                        isSummary = false,
                        shouldSpeechRecognition = !requestPlayStreamAudio
                    )
                }
            }

            "href" -> {
                // 跳转
                val url = data.params?.data?.let {
                    try {
                        Gson().fromJson(
                            it,
                            LexiangEmbeddingBean.Wap2AppBean.TypeHrefData::class.java
                        )
                    } catch (ignore: Exception) {
                        null
                    }
                }?.url.valueOrEmpty()
                // http and https links open in the mall web view; anything else, including the ""
                // left by a failed parse, goes to ButtonHelper.doJump.
                if (url.startsWith("http")) {
                    UIHelper.openMallWeb(context, url)
                } else {
                    ButtonHelper.doJump(context, binding.root, url, "")
                }
            }

            "addressUpdate" -> {
                // 更新地址
                data.params?.let {
                    // A payload that does not parse is dropped without dispatching anything.
                    val addressData =
                        try {
                            Gson().fromJson(
                                it.data,
                                LexiangEmbeddingBean.Wap2AppBean.TypeAddressUpdateData::class.java
                            )
                        } catch (ignore: Exception) {
                            null
                        }
                    // The page's area fields fill the county fields of Consignee, and names are
                    // set after construction.
                    addressData?.let { data ->
                        val address = Consignee(
                            provinceCode = data.provinceCode,
                            cityCode = data.cityCode,
                            countyCode = data.areaCode,
                            townshipCode = data.townshipCode,
                            address = data.text
                        ).also {
                            it.provinceName = data.provinceName
                            it.cityName = data.cityName
                            it.countyName = data.areaName
                            it.townshipName = data.townshipName
                        }
                        detailViewModel.dispatchEventIn(GoodsEvent.ChangeDeliveryAddressEvent(address))
                    }
                }
            }
        }
    }

    /**
     * Logs the ad tap, then opens jumpUrl unchanged when positionType is 1. For other types the
     * URL is rebuilt: extend_params gains materialCode and goodsCode, input becomes the product
     * title followed by a fixed phrase, and the other query keys are kept; a null jumpUrl opens
     * nothing.
     */
    private fun handleLeXiangAdsCall(ad: AssistantDialogAd, wapUrl: String) {
        ClubMonitor.getMonitorInstance().eventAction(
            "collectGoodsLeDialogClickAd",
            EventType.COLLECTION,
            "${wapUrl}_${detailViewModel.goodsCode.valueOrEmpty()}_${
                ad.positionType
            }_${
                ad.jumpUrl.valueOrEmpty()
            }",
            true
        )
        if (ad.positionType == 1) {
            UIHelper.openMallWeb(context, ad.jumpUrl)
        } else {
            ad.jumpUrl?.let { adUrl ->
                val uri = Uri.parse(adUrl)
                // A missing or empty extend_params starts from an empty JSON object before the
                // goods fields are added.
                val json = uri.getQueryParameter("extend_params").let {
                    if (!it.isNullOrEmpty()) JSONObject(it) else JSONObject()
                }
                json.put("materialCode", detailViewModel.findGoodsMaterialCode())
                json.put("goodsCode", detailViewModel.goodsCode.valueOrEmpty())
                val goodsTitleData =
                    detailViewModel.findAbsGoods(
                        ModuleHashMap.VALUE_11007
                    ) as? GoodsTitle
                val input = "${goodsTitleData?.title.valueOrEmpty()} 优惠券领取"
                // The query is cleared and each other key re-added with getQueryParameter, which
                // returns the first value, so a repeated key keeps only one. Example:
                // a=1&extend_params={"x":1}&input=old becomes
                // a=1&extend_params={"x":1,"materialCode":…,"goodsCode":…}&input=<title> plus the
                // phrase.
                val newUri = uri.buildUpon().clearQuery().apply {
                    uri.queryParameterNames.forEach { key ->
                        if (key != "extend_params" && key != "input") {
                            appendQueryParameter(key, uri.getQueryParameter(key))
                        }
                    }
                }.appendQueryParameter("extend_params", json.toString())
                    .appendQueryParameter("input", input)
                    .build()
                UIHelper.openMallWeb(context, newUri.toString())
            }
        }
    }

    /**
     * Recommendation, description and description-ad results arriving after the first layout are
     * passed to HandleDataControl to adjust the sections already on screen.
     */
    internal fun layoutAdjustRecommendView(result: GoodsIntelligentRecommendResult) {
        mHandleDataControl.adjustRecommendLayout(result)
    }

    internal fun layoutAdjustDescView(result: GoodsDetailDescResult) {
        mHandleDataControl.adjustDescLayout(result)
    }

    internal fun layoutAdjustDescAdView(result: GoodsAdResult, start: Boolean) {
        mHandleDataControl.adjustDescAdLayout(result, start)
    }

    /**
     * Applies a customization change, then re-queries delivery for the current consignee as
     * delivery type 1; the request carries personalMake and customPic, which the change can alter.
     */
    internal fun asyncCustomServiceData(
        customizeInfo: CustomizeInfo,
        cancel: Boolean,
        cancelType: Int
    ) {
        mHandleDataControl.adjustCustomLayout(customizeInfo, cancel, cancelType)

        val addData = detailViewModel.findConsignee()
        addressChangeDeliver(addData, 1, null, detailViewModel.findConsigneeType())
    }

    /**
     * Only the 13003 show type, among big-layer choices, triggers a new delivery query.
     */
    internal fun asyncUIAdjustViewByBigLayer(result: BigLayerChooseResult) {
        mHandleDataControl.adjustLayoutByBigLayer(result)
        if (result.showType == ModuleHashMap.VALUE_13003) {
            val addData = detailViewModel.findConsignee()
            addressChangeDeliver(addData, 1, null, detailViewModel.findConsigneeType())
        }
    }

    /**
     * When asyncGoodsBuyData returns null the bar keeps its current buttons.
     */
    internal fun handleInstallment(
        type: Int?,
        dataInner: DetailComplexInner?,
        divideMsg: String?
    ) {
        mHandleDataControl.asyncGoodsBuyData(type, dataInner, divideMsg.valueOrEmpty())?.let { result ->
            binding.gbvView.builderButtonView(result)
        }
    }

    /**
     * Builds the delivery query. Store delivery (type 3 or 4) first stores the address
     * coordinates, then sends location and store id with queryLecoo false. When hourly delivery
     * must be hidden, no coordinates are sent. Otherwise a non-type-1 address sends queryLecoo
     * true with coordinates only if lbsAddr, and a type-1 address sends coordinates with
     * queryLecoo false.
     */
    internal fun addressChangeDeliver(
        address: Consignee,
        deliveryType: Int,
        selectedStore: AddressStoreResult.Store?,
        consigneeType: Int?
    ) {
        Logger.debug(
            TAG,
            "consignee---->$address, deliveryType---->$deliveryType, selectedStore---->$selectedStore"
        )
        var isHourlyReachOpen = false
        var lbsLatitude: String? = null
        var lbsLongitude: String? = null
        var newStoreId: String? = null
        val gotoStoreDialog = deliveryType == 4 || deliveryType == 3
        val isNeedHideOMO = detailViewModel.isNeedHideOMO()
        if (gotoStoreDialog) {
            mHandleDataControl
                .asyncLocation(address.longitude.toDoubleOrNull(), address.latitude.toDoubleOrNull())
            // findLocation is read after asyncLocation; index 0 is longitude and index 1 latitude
            // throughout this class.
            val location = detailViewModel.findLocation()
            lbsLongitude = location?.get(0)?.toString()
            lbsLatitude = location?.get(1)?.toString()
            newStoreId = selectedStore?.storeId?.toString()
        } else if (detailViewModel.isNeedHideHourlyDelivery()) {

        } else {
            val location = detailViewModel.findLocation()
            if (address.addressType != 1) {
                if (address.lbsAddr) {
                    lbsLongitude = location?.get(0)?.toString()
                    lbsLatitude = location?.get(1)?.toString()
                }
                isHourlyReachOpen = true
            } else {
                lbsLongitude = location?.get(0)?.toString()
                lbsLatitude = location?.get(1)?.toString()
            }
        }

        // isCheckLecoo reports the current hourly-reach selection, independent of queryLecoo
        // above.
        val isSelectedHourlyReach = detailViewModel.isHourlyReach()
        val lcode = detailViewModel.findLecooCode()
        detailViewModel.dispatchEventIn(GoodsEvent.AddressChangeDeliverEvent(
            AddressDeliverRequestParam(
            queryLecoo = isHourlyReachOpen,
            buyNum = detailViewModel.findGoodsNum(),
            activityType = detailViewModel.findStockActivityType(),
            latitude = lbsLatitude,
            longitude = lbsLongitude,
            isCheckLecoo = isSelectedHourlyReach,
            lecooCode = lcode,
            isSelectedNotSupportLecco = detailViewModel.isNeedHideHourlyDelivery(),
            storeId = newStoreId,
            deliveryType = deliveryType,
            isSelectedNotSupportOmo = isNeedHideOMO,
            personalMake = detailViewModel.findCustomDataList().isNotEmpty(),
            customPic = detailViewModel.findCustomPic()
        ), address,
            selectedStore, consigneeType = consigneeType))
    }

    /**
     * Merges the delivery answer with the current custom picture, then rebuilds the buy bar since
     * its buttons come from the merged data.
     */
    internal fun asyncAddressData(item: AddressDeliverResult) {
        mHandleDataControl.asyncAddressData(item,detailViewModel.findCustomPic())
        layoutBuyView()
    }

    /**
     * rc "0" is a new favourite: icon and status go to "0", a toast shows and a favourite event is
     * pushed. rc "-1" also sets "0" with a different toast and no event. Any other rc shows the
     * server message if non-empty and leaves the status.
     */
    internal fun asyncFavoriteView(item: AddFavoriteResult) {
        if (item.rc == "0") {
            binding.gbvView.updateFavoriteStatus("0")
            detailViewModel.setFavoritesStatus("0")
            val success =
                resources.getString(R.string.tv_goods_detail_favorite_success)
            toast(success)
            //推送埋点收藏商品
            val eventInfo =
                EventCompat.creatFavoriteEventInfo(detailViewModel.goodsCode)
            ClickEvent(eventInfo).pushEvent()
        } else if (item.rc == "-1") {
            binding.gbvView.updateFavoriteStatus("0")
            detailViewModel.setFavoritesStatus("0")
            val collected = resources.getString(R.string.tv_goods_detail_favorited)
            toast(collected)
        } else {
            item.msg?.let { msg ->
                if (msg.isNotEmpty()) {
                    toast(msg.valueOrEmpty())
                }
            }
        }
    }

    /**
     * Mirror of the add handler: "0" and "-1" both restore status "1", with different toasts;
     * other codes show a non-empty server message.
     */
    internal fun asyncFavoriteView(item: DelFavoriteResult) {
        if (item.rc == "0") {
            binding.gbvView.updateFavoriteStatus("1")
            detailViewModel.setFavoritesStatus("1")
            val cancel =
                resources.getString(R.string.tv_goods_detail_cancel_success)
            toast(cancel)
        } else if (item.rc == "-1") {
            binding.gbvView.updateFavoriteStatus("1")
            detailViewModel.setFavoritesStatus("1")
            val canceled =
                resources.getString(R.string.tv_goods_detail_canceled)
            toast(canceled)
        } else {
            item.msg?.let { msg ->
                if (msg.isNotEmpty()) {
                    toast(msg.valueOrEmpty())
                }
            }
        }
    }

    private fun openCustomerService() {
        UIHelper.openMallWeb(requireContext(), detailViewModel.findCustomerUrl())
    }

    /**
     * Starts verification with no SN and an empty string; the result is expected back in
     * handleRiskButton.
     */
    internal fun checkRisk(type: Int) {
        detailViewModel.dispatchEventIn(GoodsEvent.CheckRiskEvent(type, null, ""))
    }

    /**
     * A passed check continues with asyncButtonGoodsData for the same type and data; a failed one
     * closes the big layer and shows the server message, or a fixed fallback text when it is null.
     */
    internal fun handleRiskButton(
        it: RiskVerifyResult,
        type: Int,
        goodsData: GoodsDetailResult?,
        snStr: String?
    ) {
        if (it.riskControlPassed) {
            asyncButtonGoodsData(type, goodsData, snStr)
        } else {
            detailViewModel.dispatchEventIn(GoodsEvent.CloseBigLayerEvent)
            toast(it.msg ?: "数据异常，请重试！")
        }
    }

    /**
     * The reservation dialog text comes from the 11002 price module's activity; on confirm the
     * view model builds the reserved button set and the bar is redrawn from it.
     */
    private fun reservation() {
        val cost = mHandleDataControl.findAbsGoods(ModuleHashMap.VALUE_11002) as? GoodsPrice
        GoodsDetailDialogManager.getInstance(activity)
            ?.showSubscribeDialog(
                cost?.activity?.layerInfo?.init,
                cost?.activity?.layerInfo?.success,
                cost?.activity?.leftDesc ?: "",
                detailViewModel.goodsCode.valueOrEmpty(),
                listener = {
                    detailViewModel.reservationGoodsBuy().let { result ->
                        binding.gbvView.builderButtonView(result)
                    }
                }
            )
    }

    /**
     * Sends a subscription with the phone and SMS fields left empty, the activity type from the
     * 13005 address module (0 when absent), the goods URL and the stored login account ("" when
     * none).
     */
    private fun subscribe() {
        val goodsTitleData =
            detailViewModel.findAbsGoods(
                ModuleHashMap.VALUE_11007
            ) as? GoodsTitle
        val goodsCode = detailViewModel.goodsCode.valueOrEmpty()
        val goodsName = goodsTitleData?.title.orEmpty()
        val customerUrl = ""
        val requestSubscribeType = ""
        val loginName = AppContext.get("KEY_LENOVO_LOGIN_ACCOUNT", "")
        val sourceType =
            (detailViewModel.findAbsGoods(
                ModuleHashMap.VALUE_13005
            ) as? GoodsAddress)?.stockActivityType ?: 0
        val configUrl = detailViewModel.goodsUrl ?: ""
        detailViewModel.dispatchEventIn(GoodsEvent.SubscribeEvent(
            productCode = goodsCode,
            productName = goodsName,
            phone = customerUrl,
            smsCode = requestSubscribeType,
            activityType = sourceType,
            linkAddress = configUrl,
            lenovoAccount = loginName
        ))
    }

    /**
     * Merges new prices, redraws the buy bar, and always refreshes the selection dialog so it
     * shows the same prices.
     */
    internal fun refreshPriceObjectAndAdjustView(result: RefreshPriceResult) {
        mHandleDataControl.asyncPriceData(result)
        layoutBuyView()
        detailViewModel.dispatchEventIn(GoodsEvent.DialogRefreshCodeEvent)
    }

    /**
     * Purchase-like types check login before hiding the loading state, so a logged-in request
     * keeps the big layer loading while ButtonAPIDataEvent is in flight. Types 3, 4 and 7 hide
     * loading first, then run customer service, subscribe or reservation; any other type only
     * hides loading.
     */
    internal fun asyncButtonGoodsData(type: Int, result: GoodsDetailResult?, snStr: String?) {
        when (type) {
            1, 2, 5, 6, 8, 9, 10, 11, 12, 13, 27, 28, 29, 31 -> {
                if (LoginUtils.checkInterceptUnLogin(PropertyID.VALUE_PAGE_TYPE.APP原生页面.name,PropertyID.VALUE_PAGE_NAME.商品详情页.name)) {
                    detailViewModel.dispatchEventIn(GoodsEvent.HideBigLayerLoadingEvent)
                    return
                }
                val data = detailViewModel.findButtonGoodsData(type, snStr.valueOrEmpty())
                // The button payload takes goodsLCode as kCode, or "" when changeSkuHandle has
                // cleared it.
                data.kCode = detailViewModel.goodsLCode.orEmpty()
                detailViewModel.dispatchEventIn(GoodsEvent.ButtonAPIDataEvent(data, result))
            }

            3 -> {
                detailViewModel.dispatchEventIn(GoodsEvent.HideBigLayerLoadingEvent)
                if (LoginUtils.checkInterceptUnLogin(PropertyID.VALUE_PAGE_TYPE.APP原生页面.name,PropertyID.VALUE_PAGE_NAME.商品详情页.name)) {
                    return
                }
                openCustomerService()
            }

            4 -> {
                detailViewModel.dispatchEventIn(GoodsEvent.HideBigLayerLoadingEvent)
                if (LoginUtils.checkInterceptUnLogin(PropertyID.VALUE_PAGE_TYPE.APP原生页面.name,PropertyID.VALUE_PAGE_NAME.商品详情页.name)) {
                    return
                }
                subscribe()
            }

            7 -> {
                detailViewModel.dispatchEventIn(GoodsEvent.HideBigLayerLoadingEvent)
                if (LoginUtils.checkInterceptUnLogin(PropertyID.VALUE_PAGE_TYPE.APP原生页面.name,PropertyID.VALUE_PAGE_NAME.商品详情页.name)) {
                    return
                }
                reservation()
            }

            else -> {
                detailViewModel.dispatchEventIn(GoodsEvent.HideBigLayerLoadingEvent)
            }
        }
    }

    internal fun toast(error: String) {
        AppContext.showToast(view, error, Gravity.CENTER)
    }

    /**
     * The web layer sees every result first. Customize codes with result 1001 parse CUSTOMIZE_KEY:
     * an empty ptside means the customization was removed at that code's position; otherwise A and
     * L results without a picture name get one from customize 3 or 4, or 2. Code 1000 with result
     * 100 shows a message and adds a favourite.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        halfScreenWebLayout?.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            REQUEST_CODE_CUSTOM_A, REQUEST_CODE_CUSTOM_C, REQUEST_CODE_CUSTOM_L, REQUEST_CODE_CUSTOM_Z -> {
                if (resultCode == 1001) {
                    val result = JsonUtil.json2Bean(
                        data?.getStringExtra("CUSTOMIZE_KEY"),
                        CustomizeInfo::class.java
                    )
                    var position = -1
                    val removeRequest = result.ptside.isNullOrEmpty()
                    if (removeRequest) {
                        // Example: REQUEST_CODE_CUSTOM_C with an empty ptside removes position 2;
                        // a non-removal keeps position -1.
                        position = when (requestCode) {
                            REQUEST_CODE_CUSTOM_A -> 1
                            REQUEST_CODE_CUSTOM_C -> 2
                            REQUEST_CODE_CUSTOM_L -> 3
                            REQUEST_CODE_CUSTOM_Z -> 4
                            else -> -1
                        }
                    } else {
                        if (requestCode == REQUEST_CODE_CUSTOM_A || requestCode == REQUEST_CODE_CUSTOM_L) {
                            if (result != null && (result.picName.isNullOrEmpty())) {
                                if (result.customize == 3 || result.customize == 4) {
                                    result.picName = "AI创作"
                                } else if (result.customize == 2) {
                                    result.picName = "自定义"
                                }
                            }
                        }
                    }
                    detailViewModel.dispatchEventIn(
                        GoodsEvent.CustomServiceEvent(
                            result, removeRequest, position
                        )
                    )


                    // After a non-removal A or L result whose customize is not 1, a warning dialog
                    // is shown.
                    if(!removeRequest && (requestCode == REQUEST_CODE_CUSTOM_A || requestCode == REQUEST_CODE_CUSTOM_L)){
                        if(result.customize!=1){
                            Logger.debug(TAG, "弹窗提示用户")
                            GoodsDetailDialogManager.getInstance(activity)?.showDetailCustomAWarningDialog()
                        }
                    }

                }
            }

            // After 200 ms the favourite is added only if the status is still "1" (not
            // favourited); any exception in the delayed task is printed.
            1000 -> {
                if (resultCode == 100) {
                    val sucMsg = data?.getStringExtra("RESULT_SUC_MSG")
                    if (sucMsg.isNullOrEmpty().not()) {
                        toast(sucMsg!!)
                    }

                    view?.postDelayed({
                        try {
                            if (detailViewModel.findFavoritesStatus() == "1") {
                                detailViewModel.dispatchEventIn(GoodsEvent.FavoriteEvent)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }, 200)
                    return
                }
            }

            else -> {}
        }
    }

    /**
     * Reacts only to the fine-location grant; other request codes are ignored.
     */
    private val mPermissionGrant: PermissionUtils.PermissionGrant = object : PermissionUtils.PermissionGrant {

        override fun onPermissionGranted(requestCode: Int) {
            when (requestCode) {
                PermissionUtils.CODE_ACCESS_FINE_LOCATION -> {
                    initLocation()
                }
            }
        }
    }

    /**
     * Asks once for location services, then takes a single fix. A null fix stops updates.
     * Otherwise the converted point is stored in HandleDataControl, and either GetLbsLocation
     * (type 14 rule) or a type-1 delivery query for the current consignee is dispatched before
     * updates stop.
     */
    private fun initLocation() {
        serviceValid()
        AMapLocationUtil.getInstance()
            .initLocation(activity, false) label@{
                if (it == null) {
                    AMapLocationUtil.getInstance().stopLocation()
                    return@label
                }
                //高德定位转百度定位
                val loc = CoordinateTransformUtil.gcj02tobd09(it.longitude, it.latitude)

                // loc from gcj02tobd09 holds longitude at index 0 and latitude at index 1,
                // matching its argument order.
                val rule = detailViewModel.findDeliveryPriceRule()
                val isLecooRequestLocation =
                    rule?.deliveryPriceDetail?.find { it.type == 14 } != null


                mHandleDataControl.asyncLocation(
                    longitude = loc[0],
                    latitude = loc[1]
                )
                if (isLecooRequestLocation) {
                    // GetLbsLocation takes latitude first, hence loc[1] before loc[0].
                    detailViewModel.dispatchEventIn(GoodsEvent.GetLbsLocation(loc[1].toString(),loc[0].toString()))
                } else {
                    val isHourlyReach = detailViewModel.isHourlyReach()
                    val lcode = detailViewModel.findLecooCode()
                    detailViewModel.dispatchEventIn(GoodsEvent.AddressChangeDeliverEvent(
                        AddressDeliverRequestParam(
                            buyNum = detailViewModel.findGoodsNum(),
                            activityType = detailViewModel.findStockActivityType(),
                            latitude = loc[1].toString(),
                            longitude = loc[0].toString(),
                            isCheckLecoo = isHourlyReach,
                            lecooCode = lcode,
                            isSelectedNotSupportLecco = detailViewModel.isNeedHideHourlyDelivery(),
                            deliveryType = 1,
                            isSelectedNotSupportOmo = detailViewModel.isNeedHideOMO(),
                            personalMake = detailViewModel.findCustomDataList().isNotEmpty(),
                            customPic = detailViewModel.findCustomPic()
                        ),
                        detailViewModel.findConsignee(),
                        consigneeType = 1
                    ))
                }
                AMapLocationUtil.getInstance().stopLocation()
            }
    }

    /**
     * The "goodsLocationService" flag is saved before the prompt, so the location-service prompt
     * is shown at most once while that preference is kept.
     */
    private fun serviceValid() {
        if (SharePrefUtil.getBoolean(context, "goodsLocationService", false)) {
            return
        }
        SharePrefUtil.saveBoolean(context, "goodsLocationService", true)
        PermissionUtils.checkLocationServiceEnabledAndPrompt(
            activity, null, null, null)
    }

    /**
     * When the web layer reports the result as its own, the location grant handler does not see
     * it.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (halfScreenWebLayout?.onRequestPermissionsResult(requestCode, permissions, grantResults) == true) {
            return
        }
        PermissionUtils.requestPermissionsResult(this, requestCode, permissions, grantResults,mPermissionGrant);
    }

    /**
     * HandleDataControl receives the context as soon as the fragment attaches.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mHandleDataControl.attach(context)
    }

    /**
     * The broadcast receiver and small-window listener registered here are removed in onDestroy;
     * saved state goes to HandleDataControl only when restoring.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerBroadcastReceiver()
        savedInstanceState?.run {
            mHandleDataControl.onCreate(savedInstanceState)
        }
        LiveSmallWindowHelper.getInstance().registerOnSmallWindowListener(mOnSmallWindowListener)
    }

    override fun onDetach() {
        super.onDetach()
        mHandleDataControl.onDetach()
    }

    /**
     * Stops location, destroys the web layer and resets the init flag so the next view builds a
     * new layer, then releases the panel, all before super.onDestroyView().
     */
    override fun onDestroyView() {
        AMapLocationUtil.getInstance().stopLocation()
        halfScreenWebLayout?.destroy()
        halfScreenWebLayout = null
        halfScreenWebInit = false
        binding.vLeAiExplaining.release()
        super.onDestroyView()
    }

    /**
     * Tabs are cleared first, then after super the receiver, HandleDataControl and the
     * small-window listener are released.
     */
    override fun onDestroy() {
        mTabEntities.clear()
        super.onDestroy()
        unRegisterBroadcastReceiver()
        mHandleDataControl.onDestroy()
        LiveSmallWindowHelper.getInstance().unregisterOnSmallWindowListener(mOnSmallWindowListener)
    }

    override fun onStart() {
        super.onStart()
        mHandleDataControl.onStart()
    }

    /**
     * Each resume restores the transparent status bar, may show the enable-notify dialog and
     * starts three page timers with the current goodsCode; onPause ends all three.
     */
    override fun onResume() {
        super.onResume()
        halfScreenWebLayout?.onResume()
        mHandleDataControl.onResume()
        //重置沉浸式的状态
        StatusBarUtil.initWindowStyle(
            activity,
            ResourcesCompat.getColor(resources, R.color.transparent, null),
            false,
            false
        )

        GoodsDetailDialogManager.getInstance(activity)?.showEnableNotifyDialog(true)
        DownTimeNativeGoodsManager.getInstance().start(
            activity,detailViewModel.goodsCode,
        )
        TimeNativeGoodsManager.getInstance().start(
            activity,detailViewModel.goodsCode
        )

        ShenCeTimeNativeGoodsManager.start(detailViewModel.goodsCode ?: "", hashMapOf(
            "page_name" to PropertyID.VALUE_PAGE_NAME.商品详情页.name,
            "page_url" to (detailViewModel.goodsUrl ?: ""),
            "goods_id" to (detailViewModel.goodsCode ?: ""),
            "monitor_code" to (detailViewModel.monitorCode ?: ""),
        ))
    }

    /**
     * The web layer and HandleDataControl pause, and the three timers started in onResume end.
     */
    override fun onPause() {
        super.onPause()
        halfScreenWebLayout?.onPause()
        mHandleDataControl.onPause()
        DownTimeNativeGoodsManager.getInstance().end()
        TimeNativeGoodsManager.getInstance().end()
        ShenCeTimeNativeGoodsManager.end()

    }

    override fun onStop() {
        super.onStop()
        mHandleDataControl.onStop()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        mHandleDataControl.onHiddenChanged(hidden)
    }

    /**
     * A visible web layer takes the back press and hides; only otherwise does the base class
     * handle it.
     */
    override fun onBackPressed(): Boolean {
        return if (halfScreenWebLayout?.checkShow() == true) {
            halfScreenWebLayout?.hide()
            true
        } else {
            super.onBackPressed()
        }
    }

    /**
     * When the call comes from the fragment becoming visible the badge is hidden; otherwise a
     * non-null countData lets MsgCountHelper decide visibility, and a null one changes nothing.
     */
    internal fun refreshMsgCount(fromFragmentVisible: Boolean, countData: MsgUnreadCountData?) {
        if (fromFragmentVisible) {
            binding.tvDetailMessageCount.visibility = View.GONE
        } else {
            countData?.let {
                MsgCountHelper.checkMsgCountTextViewVisibility(binding.tvDetailMessageCount)
            }
        }
    }

    /**
     * Listens locally for cart-count sync and AI-call instance changes; registered with the
     * application context in onCreate.
     */
    private fun registerBroadcastReceiver() {
        LocalBroadcastManager.getInstance(AppContext.context())
            .registerReceiver(mReceiver, IntentFilter().apply {
                addAction("com.lenovo.club.action.SYNC_SHOPCART_NUM") //同步购物车数量
                addAction("com.lenovo.club.action.INTENT_ACTION_AI_CALL_INSTANCE_CHANGE")
            })
    }

    private fun unRegisterBroadcastReceiver() {
        LocalBroadcastManager.getInstance(AppContext.context())
            .unregisterReceiver(mReceiver)
    }

    /**
     * Cart sync reloads the badge (0 when logged out). An AI-call change passes null to
     * CheckShowLivingEntryEvent while a call exists and the current goodsData when none does.
     */
    private val mReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == "com.lenovo.club.action.SYNC_SHOPCART_NUM") {
                if (LoginUtils.isLogined(requireContext())) {
                    //商品加入购物车，更新购物车数量
                    ShoppingCartCountHelper().getNewGoodsNum {
                        binding.gbvView.updateCartCount(it.t)
                    }
                } else {
                    binding.gbvView.updateCartCount(0)
                }
            } else if (intent.action == "com.lenovo.club.action.INTENT_ACTION_AI_CALL_INSTANCE_CHANGE") {
                val instance = intent.getBooleanExtra("instanceExisted", false)
                detailViewModel.dispatchEventIn(
                    GoodsEvent.CheckShowLivingEntryEvent(
                        if (instance) null
                        else goodsData
                    )
                )
            }
        }
    }

    /**
     * Same rule as the AI-call broadcast: a showing small window passes null, a hidden one passes
     * goodsData.
     */
    private val mOnSmallWindowListener = object : LiveSmallWindowHelper.OnSmallWindowListener{
        override fun onChange(isShow: Boolean) {
            detailViewModel.dispatchEventIn(
                GoodsEvent.CheckShowLivingEntryEvent(
                    if (isShow) null
                    else goodsData
                )
            )
        }

    }

    /**
     * Only an explicit success refreshes the cart badge, applies any pending package item, shows a
     * toast and pushes an add-to-cart event; other results do nothing here.
     */
    internal fun handleAddShopCart(it: GoodsState.AddToCartState) {
        if (it.addToCartResult.success == true) {
            ShoppingCartCountHelper().getNewGoodsNum {
                binding.gbvView.updateCartCount(it.t)
            }
            val temp: GoodsPackItem? = detailViewModel.findTempGoodPackItem()
            temp?.let {
                mHandleDataControl.toAdjustViewByPackage(temp)
            }
            val msg = resources.getString(R.string.tv_goods_detail_add_cart_success)
            toast(msg)

            //推送埋点加入购物车
            val eventInfo =
                EventCompat.creatAddCartEventInfo(detailViewModel.goodsCode)
            ClickEvent(eventInfo).pushEvent()
        }
    }

    internal fun handleBuyResult(it: GoodsState.BuyGoodsState) {

    }

    private val mVideoUrlSet = HashSet<VideoAndImage>()

    /**
     * Runs through checkHourlyReachOrOMO with effectNow true; the task applies the gift choice,
     * re-queries delivery as type 1 and then dispatches SelectOpGoodsEvent.
     */
    internal fun handleSelectOpGoods(entry: LayerItemGift) {
        checkHourlyReachOrOMO(true, "选赠") {
            mHandleDataControl.asyncSelectOpt(entry)
            detailViewModel.run {
                addressChangeDeliver(
                    findConsignee(),
                    deliveryType = 1,
                    selectedStore = null,
                    consigneeType = findConsigneeType(),
                )
            }
            detailViewModel.dispatchEventIn(GoodsEvent.SelectOpGoodsEvent(entry))
        }
    }

    /**
     * Rebuilds the whole layout from goodsData for the new configuration and closes any open big
     * layer.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        //切换横竖屏时重建商品详情布局
        resetTabsForRebuild()
        goodsData?.let { data ->
            layoutAllView(data, asyncDataToDialog)
        }
        detailViewModel.dispatchEventIn(GoodsEvent.CloseBigLayerEvent)
    }

    /**
     * INVISIBLE, unlike GONE, keeps the bar's space until updateTabLayout shows it again.
     */
    private fun resetTabsForRebuild() {
        mTabEntities.clear()
        binding.tabTitle.visibility = View.INVISIBLE
    }

    /**
     * Sorts the tabs with TabEntityComparator, clamps the old current index to the new list and
     * redraws. Example: current tab 3 with only two tabs becomes 1. The empty check keeps coerceIn
     * from getting the range 0..-1.
     */
    private fun updateTabLayout() {
        if (mTabEntities.isEmpty()) return
        if (mTabEntities.size > 1) {
            mTabEntities.sortWith(TabEntityComparator())
        }
        val safeCurrentTab = binding.tabTitle.currentTab.coerceIn(0, mTabEntities.lastIndex)
        binding.tabTitle.setTabData(mTabEntities)
        binding.tabTitle.visibility = View.VISIBLE
        try {
            binding.tabTitle.currentTab = safeCurrentTab
        } catch (e: Exception) {
            Logger.error(TAG, "updateTabLayout currentTab error: ${e.message}")
        }
    }

    private fun getTabEntity(position: Int): TabGoodsEntity? {
        if (position !in mTabEntities.indices) return null
        return mTabEntities[position] as? TabGoodsEntity
    }

    // type: 0主页 1评论 2配置 3详情
    private fun initTabWithOffset(event: ModuleEvent.InitOffsetEvent) {
        // Each offset event adds or replaces the tab of its type, then the bar is sorted and
        // redrawn; other types add nothing but still redraw.
        when (event.type) {
            0 -> {
                val title = resources.getString(R.string.tv_goods_detail_tab_home)
                addOrReplace(TabGoodsEntity(title, event.offsetTarget, binding.rvContainer, 0, 0, 0, 0))
            }

            1 -> {
                val title = resources.getString(R.string.tv_goods_detail_tab_commit)
                addOrReplace(TabGoodsEntity(title, event.offsetTarget, binding.rvContainer, 1, 0, 0, 1))
            }

            2 -> {
                val title = resources.getString(R.string.tv_goods_detail_tab_configure)
                addOrReplace(TabGoodsEntity(title, event.offsetTarget, binding.rvContainer, 2, 0, 0, 2))
            }

            3 -> {
                val title = resources.getString(R.string.tv_goods_detail_tab_detail)
                addOrReplace(TabGoodsEntity(title, event.offsetTarget, binding.rvContainer, 3, 0, 0, 3))
            }
        }
        updateTabLayout()
    }

    /**
     * Keeps at most one entry per type, so a later offset for a section replaces its earlier one.
     */
    private fun addOrReplace(tabEntity: TabGoodsEntity) {
        val index = mTabEntities.indexOfFirst {
            (it as? TabGoodsEntity)?.type == tabEntity.type
        }
        if (index >= 0) {
            mTabEntities[index] = tabEntity
        } else {
            mTabEntities.add(tabEntity)
        }
    }

    /**
     * Scrolls to the type 3 section; with no such tab nothing moves. addOrReplace ensures at most
     * one match.
     */
    private fun scrollDetail() {
        for (entity in mTabEntities) {
            val tabGoodsEntity = entity as? TabGoodsEntity ?: continue
            if (tabGoodsEntity.type != 3) continue

            val offset =
                tabGoodsEntity.offsetTop - binding.tabTitle.height - mOffsetDP
            binding.rvContainer.scrollBy(0, offset)
        }
    }

    /**
     * Same jump for the type 2 section, used when the goods parameter entry is tapped.
     */
    private fun scrollConfigure() {
        for (entity in mTabEntities) {
            val tabGoodsEntity = entity as? TabGoodsEntity ?: continue
            if (tabGoodsEntity.type != 2) continue

            val offset =
                tabGoodsEntity.offsetTop - binding.tabTitle.height - mOffsetDP
            binding.rvContainer.scrollBy(0, offset)
        }
    }

    /**
     * 设置预约提醒/取消预约提醒
     */
    private fun setSeckillRemind(currentType: Int, startTime: Long) {
        // Toggles the request: current type 1 sends 2, any other value sends 1.
        val requestType = if (currentType == 1) 2 else 1
        this.launch(
            onRequest = { setSeckillRemind(startTime, currentType, requestType) }
        )
    }

    /**
     * When hourly reach, OMO delivery or OMO self-pickup is selected, a confirm dialog of type 1,
     * 2 or 3 (in that order) appears and only its confirm re-queries delivery as type 1 and runs
     * task; with none selected task runs at once. effectNow true sends both hide flags as true;
     * false uses the view model's values.
     */
    internal fun checkHourlyReachOrOMO(
        effectNow: Boolean, dialogReason: String, task: () -> Unit
    ) {
        val isNeedHideHourlyDelivery = if (effectNow) true else detailViewModel.isNeedHideHourlyDelivery()
        val isNeedHideOMO = if (effectNow) true else detailViewModel.isNeedHideOMO()
        if (detailViewModel.isSelectedHourlyReach()
            || detailViewModel.isSelectedOMODelivery()
            || detailViewModel.isSelectedOMOSelfTakeIt()
        ) {

            // The == true tests treat a null answer as not selected.
            val unSupportContent: GoodsAddress.UnSupportWarningContent? = if (detailViewModel.isSelectedHourlyReach() == true) {//小时达弹出框
                detailViewModel.findHourlyReachDialogContent()
            } else {//全渠道不支持弹出框文案
                detailViewModel.findOMODialogContent()
            }
            val dialogType = if (detailViewModel.isSelectedHourlyReach() == true) {
                1
            } else if (detailViewModel.isSelectedOMODelivery() == true) {
                2
            } else {
                3
            }
            GoodsDetailDialogManager.getInstance(activity)?.showCancelXiaoshidaDialog(
                dialogType,
                dialogReason,
                detailViewModel.goodsCode,
                title = unSupportContent?.title,
                content = unSupportContent?.desc,
                onConfirm = {
                    val isHourlyReach = detailViewModel.isHourlyReach()
                    val lcode = detailViewModel.findLecooCode()
                    detailViewModel.dispatchEventIn(GoodsEvent.AddressChangeDeliverEvent(
                        AddressDeliverRequestParam(
                            buyNum = detailViewModel.findGoodsNum(),
                            activityType = detailViewModel.findStockActivityType(),
                            isCheckLecoo = isHourlyReach,
                            lecooCode = lcode,
                            isSelectedNotSupportLecco = isNeedHideHourlyDelivery,
                            deliveryType = 1,
                            isSelectedNotSupportOmo = isNeedHideOMO,
                            personalMake = detailViewModel.findCustomDataList().isNotEmpty(),
                            customPic = detailViewModel.findCustomPic()
                        ),
                        detailViewModel.findConsignee(),
                        consigneeType = detailViewModel.findConsigneeType()
                    ))
                    task()
                },
            )
        } else {
            task()
        }
    }

    /**
     * 显示配送方式弹窗 或 显示门店弹窗
     * @param targetType 为 3 或 4 时弹出门店弹窗
     */
    private fun showDeliveryAddressOrStoreDialog(targetType: Int? = null) {
        // Only a target type of 3 or 4 opens the store dialog; null or any other value opens the
        // delivery address dialog.
        val gotoStoreDialog = targetType != null &&
            listOf(4, 3).contains(targetType)
        //判断是否使用 定位选店
        val location = detailViewModel.findLocation()
        val consignee = detailViewModel.findConsignee()
        var newLecooCode:String? = detailViewModel.findLecooCode()
        var newLongitude = location?.get(0)?.toString()
        var newLatitude = location?.get(1)?.toString()
        Logger.debug(TAG, "showDeliveryAddressOrStoreDialog, gotoStoreDialog=$gotoStoreDialog, targetType=$targetType, lecooCode=$newLecooCode, longitude=$newLongitude, latitude=$newLatitude, consignee.id=${consignee.id}, cityCode=${consignee.cityCode}")
        if (gotoStoreDialog) {
            // The consignee passed to the store dialog gets the current location as longitude and
            // latitude, or "" without a fix; the dialog type falls back to 3.
            GoodsDetailDialogManager.getInstance(activity)?.showAddressStoreDialog(
                deliveryType = targetType ?: 3,
                currentLocationAddress = detailViewModel.isLocationStoreAddress(),
                goodsCode = goodsData?.code.valueOrEmpty(),
                lastSelectedStoreId = detailViewModel.findOMOVid(),
                currentConsignee = consignee.apply {
                    longitude = newLongitude.valueOrEmpty()
                    latitude = newLatitude.valueOrEmpty()
                }
			)
        } else {
            //需要隐藏小时达时，不传lcode和经纬度
            if (detailViewModel.isNeedHideHourlyDelivery()){
                newLecooCode = null
                newLatitude = null
                newLongitude = null
            }
            GoodsDetailDialogManager.getInstance(activity)?.showDeliveryAddressDialog(
                address = detailViewModel.findGoodsAddress(),
                selectedHourlyReach = detailViewModel.isSelectedHourlyReach(),
                goodsCode = goodsData?.code ?: "",
                lecooCode = newLecooCode,
                longitude = newLongitude,
                latitude = newLatitude
            )
        }
    }

    /**
     * Types 1 and 3 open the A page, 2 and 4 the C page; other types are ignored.
     */
    internal fun openCustomPage(type: Int) {
        when (type) {
            1, 3 -> {
                openCustomAPage(type)
            }

            2, 4 -> {
                openCustomCPage(type)
            }
        }
    }

    /**
     * Requires login, prefills any existing customization of this type from module 13002, and
     * starts the page from the host activity. The default image is pturl for customize 1 and the
     * cut image otherwise; customize defaults to 1 without a saved one.
     */
    private fun openCustomAPage(type: Int) {
        if (LoginUtils.checkInterceptUnLogin(PropertyID.VALUE_PAGE_TYPE.APP原生页面.name,PropertyID.VALUE_PAGE_NAME.商品详情页.name)) {
            return
        }

        val gcustom = mHandleDataControl.findAbsGoods(ModuleHashMap.VALUE_13002) as? GoodsCustom
        val bean = gcustom?.list?.find { it.type == type }?.customizeInfo as? CustomizeInfo

        val personalizations = mutableListOf<Personalization>()
        var defaultImgPath = ""
        if (bean != null) {
            personalizations.add(Personalization().apply {
                price = bean.price
                ptmode = bean.ptmode
                ptside = bean.ptside
                pttype = bean.pttype
                ptpicCode = bean.ptpicCode
                pturl = bean.pturl
                picName = bean.picName
                ptcode = bean.ptcode
                ptword = bean.ptword
                priceID = bean.priceID
                customCompositeUrl = bean.customCompositeUrl
                customCutUrl = bean.customCutUrl
                customOriginalUrl = bean.customOriginalUrl
            })

            defaultImgPath = if (bean.customize == 1) {
                bean.pturl.orEmpty()
            } else {
                bean.customCutUrl.orEmpty()
            }
        }

        val params = PrivateAParams(
            bean?.customize ?: 1,
            detailViewModel.findGoodsImageUrl(),
            "",
            "",
            detailViewModel.goodsCode.valueOrEmpty(),
            detailViewModel.findGoodsMaterialCode(),
            defaultImgPath,
            personalizations,
            3,
            0,
            bean?.aiPicCache ?: AiPicCache(),
            type == 1,
            false,
        )
        val act = activity
        // Not started when the activity is missing, finishing or destroyed.
        if (act != null && !act.isFinishing && !act.isDestroyed){
            val intent = Intent(activity, PrivateAActivity::class.java)
            intent.putExtra("private_a_params", params as Parcelable)
            activity?.startActivityForResult(
                intent, if (type == 1) REQUEST_CODE_CUSTOM_A else REQUEST_CODE_CUSTOM_L
            )
        }


    }

    /**
     * Has no login check of its own; the side is 4 for type 4 and 2 otherwise, and ptSide comes
     * from CustomizeConstants for the type.
     */
    private fun openCustomCPage(type: Int) {
        val gcustom = mHandleDataControl.findAbsGoods(ModuleHashMap.VALUE_13002) as? GoodsCustom
        val bean = gcustom?.list?.find { it.type == type }?.customizeInfo as? CustomizeInfo

        val ptSide = CustomizeConstants.CustomType2PtSideMap[type]

        val params = PrivateCParams(
            pageName = PropertyID.VALUE_PAGE_NAME.商品详情页.name,
            ptSide = ptSide,
            customizeParams = CustomizeParams().apply {
                customizeSide = if (type == 4) 4 else 2
                productCode = detailViewModel.goodsCode
                customizeInfo = bean
            }
        )

        UIHelper.showSimpleBackForResult(
            activity as Activity?,
            if (type == 4) REQUEST_CODE_CUSTOM_Z else REQUEST_CODE_CUSTOM_C,
            SimpleBackPage.PRIVATE_CUSTOM_C,
            Bundle().apply {
                putSerializable("KEY_PRIVATE_CUSTOM_C", params)
            }
        )
    }

    /**
     * Shows the discount dialog with the delivery rule, the coupon layer and the category and faId
     * of the additional data, each possibly null.
     */
    private fun showDiscountDialog(layer: GoodsPromotionCouponLayer?) {
        GoodsDetailDialogManager.getInstance(activity)?.showDiscountV2Dialog(
            detailViewModel.findDeliveryPriceRule(),
            layer,
            detailViewModel.additional?.detail?.categoryCode,
            detailViewModel.additional?.detail?.faId,
            detailViewModel.goodsCode
        )
    }

    private fun showReducePriceNoticePage() {
        UIHelper.showPriceReductionReminder(
            activity,
            detailViewModel.goodsCode.valueOrEmpty(),
            detailViewModel.monitorCode
        )
    }

    /**
     * Opens the config layer for the module type carried by the event, without the button type the
     * buy bar passes.
     */
    private fun showConfigDialog(it: ModuleEvent.ConfigEvent) {
        GoodsDetailDialogManager.getInstance(activity)
            ?.showConfigBigLayerDialog(
                detailViewModel.goodsCode.valueOrEmpty(),
                it.moduleType
            )
    }

    /**
     * Routes module events from HandleDataControl. Custom pages go through checkHourlyReachOrOMO
     * with effectNow false, ScrollEffectiveEvent jumps to details, ClickGoodsParamEvent to the
     * configuration tab, and both pre-sell rule events request the rules dialog with types 2 and
     * 4.
     */
    internal fun handleUiEvent(event: ModuleEvent) {
        when (event) {
            is ModuleEvent.RefreshEvent -> {
                detailViewModel.dispatchEventIn(GoodsEvent.ActivityRefreshCodeEvent)
            }

            is ModuleEvent.ChangeSKUEvent -> {
                changeSkuHandle(event)
            }

            is ModuleEvent.InitOffsetEvent -> {
                initTabWithOffset(event)
            }

            is ModuleEvent.ScrollEffectiveEvent -> {
                scrollDetail()
            }

            is ModuleEvent.SecKillRemindEvent -> {
                setSeckillRemind(event.currentType, event.startTime)
            }

            is ModuleEvent.OpenCustomEvent -> {
                checkHourlyReachOrOMO(false, "私定") {
                    openCustomPage(event.type)
                }
            }

            is ModuleEvent.ConfigEvent -> {
                showConfigDialog(event)
            }

            is ModuleEvent.ReducePriceEvent -> {
                showReducePriceNoticePage()
            }

            is ModuleEvent.ClickGoodsParamEvent -> {
                scrollConfigure()
            }

            is ModuleEvent.ClickGoodsPkEvent -> {
                detailViewModel.dispatchEventIn(GoodsEvent.RequestGoodsPkEvent)
            }

            is ModuleEvent.RefreshLayerDialogEvent -> {
                detailViewModel.dispatchEventIn(GoodsEvent.DialogRefreshCodeEvent)
            }

            is ModuleEvent.ShowDiscountDialogEvent -> {
                showDiscountDialog(event.layer)
            }

            is ModuleEvent.ShowDeliveryAddressDialogEvent ->{
                showDeliveryAddressOrStoreDialog(event.type)
            }

            is ModuleEvent.ShowSalesPromotionDialogEvent -> {
                GoodsDetailDialogManager.getInstance(activity)
                    ?.showSalesPromotionDialog(event.gcode, detailViewModel.salesPromotion)
            }

            is ModuleEvent.ShowPurchaseInstructionDialogEvent -> {
                showPurchaseInstructionDialog(event)
            }

			is ModuleEvent.ShowPreSellRuleDialogEvent -> {
				detailViewModel.dispatchEventIn(GoodsEvent.ShowRulesDialogEvent(2))
			}

			is ModuleEvent.ShowCandidatePreSellRuleDialogEvent -> {
				detailViewModel.dispatchEventIn(GoodsEvent.ShowRulesDialogEvent(4))
			}

            is ModuleEvent.RefreshPurchaseInstructionEvent -> {
				activity?.run {
					GoodsDetailDialogManager.deliveryChange(this)
				}
            }
        }
    }

    /**
     * A non-empty custom data list marks the purchase instruction as a combination.
     */
    private fun showPurchaseInstructionDialog(event: ModuleEvent.ShowPurchaseInstructionDialogEvent) {
        val isCombination = detailViewModel.findCustomDataList().isNotEmpty()
        GoodsDetailDialogManager.getInstance(activity)
            ?.showPurchaseInstructionDialog(event.gcode, isCombination)
    }

    /**
     * Clears tabs, pushes the click event while goodsCode still holds the old code, then switches
     * to the new SKU, clears per-SKU fields so stale values are not reused, requests the reload
     * and reloads the message count.
     */
    private fun changeSkuHandle(it: ModuleEvent.ChangeSKUEvent) {
        resetTabsForRebuild()
        ClickEvent(
            EventCompat.creatClickGoodsEventInfo(
                detailViewModel.goodsCode,
                it.sku.gcode
            )
        ).pushEvent()
        detailViewModel.goodsCode = it.sku.gcode
        detailViewModel.goodsUrl = null
        detailViewModel.goodsLCode = null
        detailViewModel.additional = null
        detailViewModel.goodsRules = null
        detailViewModel.c2cParams = null

        detailViewModel.dispatchEventIn(GoodsEvent.ChangeSkuEvent)
        MsgCountHelper.instance.loadMyMsgCount()
    }
}
