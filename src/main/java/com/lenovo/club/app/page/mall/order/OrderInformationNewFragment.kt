/*
 * Shows an order's shipment trace: a bottom sheet with a tracking list and a two-column
 * recommendation grid, laid over a web map that is shown only when the server allows it. initView
 * sets up the sheet callback, adapters and header views, then posts the first two events to the
 * view model. initData collects the view model's state flow and sends trace data to
 * handleLogistics and recommendation data to handleAIRecommendData. handleLogistics fills the
 * header and list from either the single-package data or one package of a multi-package order,
 * then adjustPageView either shows the map or collapses it. Whether notifications are enabled
 * decides if the banner shows, and the content's top margin changes to match; this happens in
 * several places, including onResume.
 */
package com.lenovo.club.app.page.mall.order

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.lenovo.club.app.R
import com.lenovo.club.app.common.BaseFragmentKtWrapper
import com.lenovo.club.app.common.baseloadmore.RecyclerUtil
import com.lenovo.club.app.databinding.FragmentOrderInformationMapBinding
import com.lenovo.club.app.page.mall.order.adapter.LogisticsListAdapter
import com.lenovo.club.app.page.mall.order.adapter.OrderRecommendAdapter
import com.lenovo.club.app.page.mallweb.util.MyWebViewClient
import com.lenovo.club.app.page.mallweb.util.WebViewUtil
import com.lenovo.club.app.page.user.adapter.holder.AiRecommendDecoration
import com.lenovo.club.app.service.mall.model.DeliveryPackage
import com.lenovo.club.app.service.mall.model.Logistics
import com.lenovo.club.app.service.mall.model.OrderTrace
import com.lenovo.club.app.service.utils.Logger
import com.lenovo.club.app.util.NotificationsUtils
import com.lenovo.club.app.util.StringUtils
import com.lenovo.club.app.util.TDevice
import com.lenovo.club.app.widget.empty.EmptyLayout
import com.lenovo.club.mall.beans.recommend.MallAiRecommendGoodsNew
import kotlinx.coroutines.launch

class OrderInformationNewFragment : BaseFragmentKtWrapper<FragmentOrderInformationMapBinding>() {
    internal val mViewModel: OrderInformationViewModel by viewModels()

    private var mBehavior: BottomSheetBehavior<LinearLayout>? = null
    private var mLogisticsListAdapter: LogisticsListAdapter? = null
    private var mMallAiRecommendGoodsAdapter: OrderRecommendAdapter? = null

    private var mTvLogisticsCompany: TextView? = null
    private var mTvLogisticsNO: TextView? = null
    private var mTvCopy: TextView? = null
    private var mRvTitle: View? = null

    /**
     * Never reassigned in the shown code, so it stays 0. It serves as the map height when the map
     * is hidden and as the base of the small top margin.
     */
    private var VALUE_NONE: Int = 0
    private var VALUE_PEEK: Int = 0

    private var orderCode: String? = null // 订单号
    private var imageUrl: String? = null// 商品图片
    private var expectDate: String? = null// 期望送达时间
    /**
     * Starts from the arguments but is overwritten with the server's value in handleLogistics
     * before it is used.
     */
    private var logtype: Int = 0// 0-单包裹，非0-多包裹

    /**
     * Used only when logtype is non-zero, as the index into the order's package list.
     */
    private var position: Int = 0// 多包裹模式下的包裹位置

    companion object {
        const val GO_ORDER_TRACE = "GO_ORDER_TRACE"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        orderCode = arguments?.getString("orderCode")
        imageUrl = arguments?.getString("imageUrl")
        expectDate = arguments?.getString("expectDate")
        // getInt gives 0 when the key is absent, and the elvis operator covers a null arguments
        // bundle, so single-package mode is the default.
        logtype = arguments?.getInt("logtype") ?: 0
        position = arguments?.getInt("position") ?: 0
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentOrderInformationMapBinding {
        return FragmentOrderInformationMapBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        VALUE_PEEK = resources.getDimensionPixelOffset(R.dimen.space_300)
        mBehavior = BottomSheetBehavior.from(binding.llContent)
        // The map is hidden only while the sheet is fully expanded and covers it. It is made
        // visible again while settling and in every other state.
        mBehavior?.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                Logger.debug(TAG, "newState----$newState")
                when (newState) {
                    BottomSheetBehavior.STATE_SETTLING -> {
                        if (binding.wbMap.visibility == View.GONE) {
                            binding.wbMap.visibility = View.VISIBLE
                        }
                    }
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        if (binding.wbMap.visibility == View.VISIBLE) {
                            binding.wbMap.visibility = View.GONE
                        }
                    }
                    else -> {
                        if (binding.wbMap.visibility == View.GONE) {
                            binding.wbMap.visibility = View.VISIBLE
                        }
                    }
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // Moves the notice banner to the sheet's current top edge so it rides above the
                // sheet. It also reveals a banner that visibleMapView left INVISIBLE once the user
                // starts dragging.
                binding.rlNotice.translationY = bottomSheet.top.toFloat()
                if (binding.rlNotice.visibility == View.INVISIBLE) {
                    binding.rlNotice.visibility = View.VISIBLE
                }
            }
        })
        // Posting queues the loading indicator and both requests behind the current layout pass
        // instead of running them during initView.
        binding.clLayout.post {
            binding.errorLayout.setErrorType(EmptyLayout.NETWORK_LOADING)
            mViewModel.dispatchEventIn(OrderInformationEvent.InitEvent(orderCode ?: ""))
            mViewModel.dispatchEventIn(OrderInformationEvent.AIRecommendEvent("logistics", 0, 8))
        }
        binding.tvNoticeBut.setOnClickListener {
            NotificationsUtils.openPush(activity, 3456)
        }
        binding.imgNoticeClose.setOnClickListener {
            // Closing the banner pulls the content back to the small space_5 gap. requestLayout on
            // llContent applies the changed margin.
            binding.rlNotice.visibility = View.GONE
            val dimensionPixelOffset: Int = resources.getDimensionPixelOffset(R.dimen.space_5)
            val layoutParams: MarginLayoutParams =
                binding.nslContent.layoutParams as MarginLayoutParams
            layoutParams.topMargin = VALUE_NONE + dimensionPixelOffset
            binding.llContent.requestLayout()
        }

        // Inflated with no parent; its views are kept in fields so initLogisticsView and
        // initDeliveryPackageView can fill them in later.
        val headView = LayoutInflater.from(activity).inflate(R.layout.view_order_logistics_header, null)
        mTvLogisticsCompany = headView.findViewById(R.id.tv_logistics_company)
        mTvLogisticsNO = headView.findViewById(R.id.tv_logistics_no)
        mTvCopy = headView.findViewById(R.id.tv_copy)
        mTvCopy?.setOnClickListener {
            // The copy button is visible only when a tracking number is present, so the text
            // copied is that number.
            TDevice.copyTextToBoard(mTvLogisticsNO?.text.toString(), "复制成功")
        }
        mLogisticsListAdapter = LogisticsListAdapter()
        mLogisticsListAdapter?.addHeaderView(headView)
        binding.rvTrajectory.layoutManager = LinearLayoutManager(context)
        binding.rvTrajectory.setHasFixedSize(true)
        binding.rvTrajectory.adapter = mLogisticsListAdapter
        val headView2 = LayoutInflater.from(activity).inflate(R.layout.view_order_recommend_header, null)
        mRvTitle = headView2.findViewById(R.id.ll_ai_recommend_title)

        mMallAiRecommendGoodsAdapter = OrderRecommendAdapter(context, false, OrderRecommendAdapter.ORDER)
        mMallAiRecommendGoodsAdapter?.addHeaderView(headView2)
        binding.rvRecommend.layoutManager = GridLayoutManager(context, 2)
        binding.rvRecommend.setHasFixedSize(true)
        binding.rvRecommend.addItemDecoration(AiRecommendDecoration(resources.getDimensionPixelOffset(R.dimen.space_7)))
        binding.rvRecommend.adapter = mMallAiRecommendGoodsAdapter
    }

    override fun initData() {
        lifecycleScope.launch {
            // Collection runs while the lifecycle is at least CREATED and restarts if it drops
            // below and comes back. States other than the two data changes are ignored.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                mViewModel.dispatchStateOut.collect { state ->
                    when (state) {
                        is OrderInformationState.DataChange -> handleLogistics(state.data)
                        is OrderInformationState.AIDataChange -> handleAIRecommendData(state.data)
                        else -> {}
                    }
                }
            }
        }
    }

    // 隐藏地图
    private fun hideMapVieMaw() {
        Logger.debug(TAG, "hideMapVieMaw")
        // Height 0 collapses the map. Setting the peek height to the full llLayout height makes
        // the collapsed sheet cover the whole area.
        val layoutParams = binding.wbMap.layoutParams
        layoutParams.height = VALUE_NONE
        mBehavior?.peekHeight = binding.llLayout.height
        // The banner height is read from the last layout pass. With notifications off the margin
        // is, for example, 120px banner plus space_10; with them on it is 0 plus space_5.
        if (NotificationsUtils.isNotificationEnabled(context)) {
            binding.rlNotice.visibility = View.GONE
            val dimensionPixelOffset: Int = resources.getDimensionPixelOffset(R.dimen.space_5)
            val layoutParams2: MarginLayoutParams =
                binding.nslContent.layoutParams as MarginLayoutParams
            layoutParams2.topMargin = VALUE_NONE + dimensionPixelOffset

        } else {
            binding.rlNotice.visibility = View.VISIBLE
            val dimensionPixelOffset: Int = resources.getDimensionPixelOffset(R.dimen.space_10)
            val layoutParams2: MarginLayoutParams =
                binding.nslContent.layoutParams as MarginLayoutParams
            layoutParams2.topMargin = binding.rlNotice.height + dimensionPixelOffset

        }
    }

    // 展示地图
    private fun visibleMapView(logisticsUrl: String) {
        Logger.debug(TAG, "visibleMapView")
        // The map fills its parent. The peek height is a third of llLayout, e.g. 1500px gives
        // 500px.
        binding.wbMap.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        mBehavior?.peekHeight = binding.llLayout.height / 3
        // isFitToContents must be false for the half-expanded state to exist. A ratio of 0.666
        // makes the half-expanded sheet about two thirds of the parent's height, and the sheet
        // opens in that state.
        mBehavior?.isFitToContents = false
        mBehavior?.halfExpandedRatio = 0.666f
        mBehavior?.state = BottomSheetBehavior.STATE_HALF_EXPANDED
        // The WebView is configured before loadUrl so its settings and client apply to this load.
        initWebView(logisticsUrl)
        binding.wbMap.loadUrl(logisticsUrl)
        if (NotificationsUtils.isNotificationEnabled(context)) {
            binding.rlNotice.visibility = View.GONE
            val dimensionPixelOffset: Int = resources.getDimensionPixelOffset(R.dimen.space_5)
            val layoutParams2: MarginLayoutParams =
                binding.nslContent.layoutParams as MarginLayoutParams
            layoutParams2.topMargin = VALUE_NONE + dimensionPixelOffset
        } else {
            // INVISIBLE rather than GONE keeps the banner's measured height for the margin below.
            // onSlide makes it visible once the sheet moves.
            binding.rlNotice.visibility = View.INVISIBLE
            val dimensionPixelOffset: Int = resources.getDimensionPixelOffset(R.dimen.space_10)
            val layoutParams2: MarginLayoutParams =
                binding.nslContent.layoutParams as MarginLayoutParams
            layoutParams2.topMargin = binding.rlNotice.height + dimensionPixelOffset
        }
    }

    override fun onResume() {
        super.onResume()
        // The permission is checked again on every resume so the banner and margin match the
        // current setting. This logic is the same as the banner branches in hideMapVieMaw and
        // visibleMapView.
        if (NotificationsUtils.isNotificationEnabled(context)) {
            binding.rlNotice.visibility = View.GONE
        } else {
            binding.rlNotice.visibility = View.VISIBLE
        }
        if (binding.rlNotice.visibility == View.VISIBLE) {
            val dimensionPixelOffset: Int = resources.getDimensionPixelOffset(R.dimen.space_10)
            val layoutParams2: MarginLayoutParams =
                binding.nslContent.layoutParams as MarginLayoutParams
            layoutParams2.topMargin = binding.rlNotice.height + dimensionPixelOffset
        } else {
            val dimensionPixelOffset: Int = resources.getDimensionPixelOffset(R.dimen.space_5)
            val layoutParams2: MarginLayoutParams =
                binding.nslContent.layoutParams as MarginLayoutParams
            layoutParams2.topMargin = VALUE_NONE + dimensionPixelOffset
        }
    }

    /**
     * A null logistics object shows the network error layout and leaves the header, list and map
     * as they were.
     */
    internal fun handleLogistics(data: OrderTrace) {
        Logger.debug(TAG, data.toString())
        binding.errorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT)
        if (data.logistics != null) {
            logtype = data.logistics!!.logtype
            if (logtype == 0) {
                initLogisticsView(data.logistics!!)
                val logistics: Logistics = data.logistics!!
                adjustPageView(logistics.showLogisticsUrl, logistics.logisticsUrl)
            } else {
                // A null package list gives a null package. initDeliveryPackageView then shows the
                // error layout, and adjustPageView receives nulls and hides the map.
                val deliveryPackage = data.logistics!!.packageLogisticses?.get(position)
                imageUrl = data.logistics!!.imageUrl
                initDeliveryPackageView(deliveryPackage)
                adjustPageView(deliveryPackage?.showLogisticsUrl, deliveryPackage?.logisticsUrl)
            }
        } else {
            binding.errorLayout.setErrorType(EmptyLayout.NETWORK_ERROR)
        }
    }

    // 初始化物流视图
    private fun initLogisticsView(logistics: Logistics) {
        mTvLogisticsCompany?.text = logistics.logisticsName
        // With no tracking number, the expected date goes in the same text view and the copy
        // button is hidden.
        mTvLogisticsNO?.text =
            if (!StringUtils.isEmpty(logistics.logisticsNo)) {
                mTvCopy?.visibility = View.VISIBLE
                logistics.logisticsNo
            } else {
                mTvCopy?.visibility = View.GONE
                logistics.expectDate
            }
        mLogisticsListAdapter?.setNewData(logistics.logistics0, 0)
    }

    private fun initDeliveryPackageView(deliveryPackage: DeliveryPackage?) {
        // Returns before touching the header or list, so they keep any earlier content.
        if (deliveryPackage == null) {
            binding.errorLayout.setErrorType(EmptyLayout.NETWORK_ERROR)
            return
        }
        mTvLogisticsCompany?.text = deliveryPackage.logisticsName
        mTvLogisticsNO?.text =
            if (!StringUtils.isEmpty(deliveryPackage.logisticsNo)) {
                mTvCopy?.visibility = View.VISIBLE
                deliveryPackage.logisticsNo
            } else {
                mTvCopy?.visibility = View.GONE
                deliveryPackage.expectDate
            }
        mLogisticsListAdapter?.setNewData(deliveryPackage.logistics, 0)
    }

    // 调整页面视图
    private fun adjustPageView(showLogisticsUrl: String?, logisticsUrl: String?) {
        // The map shows only when the flag is exactly "1" and the URL is non-empty; for example,
        // "1" with an empty URL hides it. The emptiness check is what allows the non-null
        // assertion on the next line.
        if ("1" == showLogisticsUrl && !StringUtils.isEmpty(logisticsUrl)) {
            visibleMapView(logisticsUrl!!)
        } else {
            hideMapVieMaw()
        }
    }

    /**
     * A non-empty product list shows the title and data. An empty list hides the title and clears
     * the grid.
     */
    internal fun handleAIRecommendData(data: MallAiRecommendGoodsNew) {
        Logger.debug(TAG, data.toString())
        val products = data.products
        if (products.size > 0) {
            mRvTitle!!.visibility = View.VISIBLE
            mMallAiRecommendGoodsAdapter!!.setNewData(products)
            // The footer count check means repeated emissions add the bottom footer only once.
            if (mMallAiRecommendGoodsAdapter!!.footersCount == 0) {
                mMallAiRecommendGoodsAdapter!!.addFootView(
                    RecyclerUtil.inflate(
                        activity,
                        R.layout.load_bottom_layout
                    )
                )
            }
        } else {
            mRvTitle!!.visibility = View.GONE
            mMallAiRecommendGoodsAdapter!!.setNewData(ArrayList())
        }
    }

    private fun initWebView(url: String) {
        WebViewUtil.initWebView(binding.wbMap, requireContext(), url)
        // Assigned after WebViewUtil.initWebView, so this client replaces any client that call may
        // have set.
        binding.wbMap.webViewClient = MyWebViewClient(activity, null)
    }
}
