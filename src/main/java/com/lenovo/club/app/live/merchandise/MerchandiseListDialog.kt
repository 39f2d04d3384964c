/*
 * Shows a live room's merchandise list as a dialog, with an optional pinned product at its head.
 * setData and setTopProduct build displayListData from the queried product list and the pinned
 * product. initView renders that list, sizes the window for the current orientation and wires the
 * buy, ask-for-explain, close and reload clicks. initData collects LiveViewModel state so
 * price-query results and pin changes rebuild the same shared fields and refresh the adapter.
 * initView renders only what setData has already stored, so setData must run before the view is
 * created for the first list and count to appear.
 */
package com.lenovo.club.app.live.merchandise

import android.content.res.Configuration
import android.graphics.Rect
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lenovo.club.app.AppContext
import com.lenovo.club.app.R
import com.lenovo.club.app.common.BaseApplication
import com.lenovo.club.app.common.BaseDialogFragmentKtWrapper
import com.lenovo.club.app.databinding.DialogLiveMerchandiseBinding
import com.lenovo.club.app.live.LiveEvent
import com.lenovo.club.app.live.LiveState
import com.lenovo.club.app.live.LiveViewModel
import com.lenovo.club.app.live.ext.getLiveStatueChineseInfo
import com.lenovo.club.app.live.widget.InterceptLoginDialog
import com.lenovo.club.app.pageinfo.ClubMonitor
import com.lenovo.club.app.pageinfo.EventType
import com.lenovo.club.app.pageinfo.modle.MultiInfoHelper
import com.lenovo.club.app.pageinfo.modle.mall.MallMode
import com.lenovo.club.app.service.ActionCallbackListner
import com.lenovo.club.app.service.ClubError
import com.lenovo.club.app.service.ext.executeNetForCoroutine
import com.lenovo.club.app.service.live.LiveBuyService
import com.lenovo.club.app.service.live.LiveExplainService
import com.lenovo.club.app.util.LoginUtils
import com.lenovo.club.app.util.StringUtils
import com.lenovo.club.app.util.TDevice
import com.lenovo.club.app.util.UIHelper
import com.lenovo.club.app.util.dp2px
import com.lenovo.club.app.util.isScreenPortrait
import com.lenovo.club.live.bean.LiveCommonResult
import com.lenovo.club.live.bean.LiveProduct
import kotlinx.coroutines.launch

class MerchandiseListDialog : BaseDialogFragmentKtWrapper<DialogLiveMerchandiseBinding>() {
    /**
     * Scoped to the host activity, so this dialog shares live-room state and events with the
     * activity and its other fragments.
     */
    private val mViewModel: LiveViewModel by activityViewModels()

    private var merchandiseAdapter: MerchandiseAdapter? = null
    /**
     * What the adapter shows. It holds the pinned product first, if any, followed by the entire
     * sourceList. A pinned product therefore appears both at the head and at its own place in the
     * list.
     */
    private val displayListData = mutableListOf<LiveProduct>()
    /**
     * The products from the last price query. It is null after a failed query.
     */
    private var sourceList: List<LiveProduct>? = null
    private var topProduct: LiveProduct? = null
    private var sessionId: String? = null


    /**
     * Counts sourceList only. The pinned head is not included, so a list of 5 with a pin shows 5
     * and not 6.
     */
    private var merchandiseListSize: Int = 0
    /**
     * Epoch milliseconds of the last accepted explain request. Starting at 0 lets the first
     * request pass the cooldown check.
     */
    private var lastAskForExplainTime: Long = 0

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogLiveMerchandiseBinding {
        return DialogLiveMerchandiseBinding.inflate(inflater, container, false)
    }

    /**
     * sourceList must be assigned before setTopProduct runs, because setTopProduct looks up the
     * pinned product's code in it.
     */
    fun setData(data: List<LiveProduct>?, sessionId: String, topProduct: LiveProduct? = null) {
        sourceList = data
        setTopProduct(topProduct)
        this.sessionId = sessionId
        merchandiseListSize = data?.size ?: 0
    }

    /**
     * Rebuilds displayListData from scratch, so repeated calls never duplicate entries. The pinned
     * object is updated in place with price, image, name, description and link from the sourceList
     * entry that has the same productCode. If no entry matches, or sourceList is null, the pin is
     * kept in topProduct but not displayed.
     */
    private fun setTopProduct(topProduct: LiveProduct?) {
        this.topProduct = topProduct

        displayListData.clear()
        if (topProduct != null) {
            val originData = sourceList?.find { it.productCode == topProduct.productCode }
            if (originData != null) {
                topProduct.price = originData.price
                topProduct.productImgurl = originData.productImgurl
                topProduct.productName = originData.productName
                topProduct.productDescription = originData.productDescription
                topProduct.productWapLinkurl = originData.productWapLinkurl

                displayListData.add(topProduct)
            }
        }

        displayListData.addAll(sourceList ?: emptyList())
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Re-sizes the window after a rotation. The adapter and its orientation argument are not
        // recreated here.
        layout()
    }

    /**
     * Sizes and positions the dialog window and its RecyclerView for the current orientation, then
     * writes the attributes back to the window.
     */
    private fun layout() {
        dialog?.window?.let { window ->
            window.setBackgroundDrawable(
                ResourcesCompat.getDrawable(resources, R.color.transparent, window.context.theme)
            )
            val params = window.attributes
            val height = TDevice.getScreenHeight(window.context)

            val rvListParams = binding.rvMerchandiseList.layoutParams

            //竖屏
            if (resources.isScreenPortrait) {
                // 0.75
                window.setGravity(Gravity.BOTTOM)
                // Portrait uses three quarters of the screen height: a 2400 px screen gives an
                // 1800 px window. The list is 65 dp shorter, leaving room for the header above it.
                params.height = (height - height / 4).toInt()
                rvListParams.height = params.height - 65F.dp2px()
                (rvListParams as? ViewGroup.MarginLayoutParams)?.topMargin =
                    window.context.resources.getDimensionPixelSize(R.dimen.space_28)
                params.width = TDevice.getScreenWidth(window.context).toInt()
            }

            //横屏
            if (!resources.isScreenPortrait) {
                window.setGravity(Gravity.END or Gravity.BOTTOM)
                // Landscape uses five sixths of the height, docked bottom-end: a 1080 px height
                // gives 900 px. The width factor below turns a 2400 px screen width into 928 px.
                params.height = (height - height / 6).toInt()
                rvListParams.height = params.height - 48.5F.dp2px()
                (rvListParams as? ViewGroup.MarginLayoutParams)?.topMargin =
                    window.context.resources.getDimensionPixelSize(R.dimen.space_16)
                params.width =
                    (TDevice.getScreenWidth(window.context) * 0.3866995073891626).toInt()
            }
            binding.rvMerchandiseList.layoutParams = rvListParams
            // 先移除旧的间距装饰，避免重复布局时间距叠加
            for (index in binding.rvMerchandiseList.itemDecorationCount - 1 downTo 0) {
                if (binding.rvMerchandiseList.getItemDecorationAt(index) is SpaceItemDecoration) {
                    binding.rvMerchandiseList.removeItemDecorationAt(index)
                }
            }
            // Adds 10 dp of bottom spacing per item in portrait and 8 dp in landscape.
            binding.rvMerchandiseList.addItemDecoration(
                SpaceItemDecoration(
                    if (resources.isScreenPortrait) {
                        10
                    } else {
                        8
                    }
                )
            )
            window.setWindowAnimations(R.style.dialog_animation)
            window.attributes = params
        }
    }

    override fun initView() {
        layout()
        binding.rvMerchandiseList.let { rv ->
            rv.layoutManager = LinearLayoutManager(rv.context)

            val isPortrait = rv.resources.isScreenPortrait

            // The adapter gets 1 in portrait and 2 in landscape. This is fixed when the view is
            // created.
            merchandiseAdapter = MerchandiseAdapter(if (isPortrait) 1 else 2)

            // Item click: sends a tracking event and, for logged-in users only, a purchase report
            // whose result is ignored. It then opens the product's mall page with the room id
            // added as "roomid", whether or not the user is logged in.
            merchandiseAdapter!!.setTotalItemClickListener { product, position ->
                val status = mViewModel.liveInfo?.getLiveStatueChineseInfo()
                val typeInfo = "0"
                // The adapter position is zero-based, so position 0 is reported as "1".
                val positionInfo = (position + 1).toString()

                val extraData = MultiInfoHelper.Extra.Builder(
                    mViewModel.roomId ?: ""
                ).fullMallData(
                    MallMode.transformLiveProduct(product, status)
                ).create()

                val info = MultiInfoHelper.combineInfo(
                    MultiInfoHelper.TYPE.LIVE_GOODS,
                    typeInfo,
                    positionInfo,
                    MultiInfoHelper.MultiDesc(
                        MultiInfoHelper.EVENT_TYPE.GOODS,
                        extraData
                    )
                )
                ClubMonitor.getMonitorInstance().eventAction(
                    "multicollect",
                    EventType.MULTI_COLL,
                    info,
                    true
                )
                if (LoginUtils.isLogined(AppContext.context())) {
                    LiveBuyService()
                        .buildParams(product.productCode, sessionId ?: "")
                        .executeNetForCoroutine(
                            lifecycleScope,
                            object : ActionCallbackListner<LiveCommonResult> {
                                override fun onSuccess(data: LiveCommonResult?, requestTag: Int) {
                                }

                                override fun onFailure(error: ClubError) {
                                }
                            })
                }
                UIHelper.openMallWeb(
                    rv.context,
                    StringUtils.formatUrl(product.productWapLinkurl, "roomid", mViewModel.roomId)
                )
            }

            // Ask-for-explain click. The tracking event is sent first, so it is recorded even when
            // the login check or the cooldown blocks the request.
            merchandiseAdapter!!.setExplainClickListener { product, position ->
                val status = "${mViewModel.liveInfo?.getLiveStatueChineseInfo()}_${
                    rv.context.getString(R.string.live_merchandise_ask_for_explain)
                }"
                val typeInfo = "0"
                val positionInfo = (position + 1).toString()

                val extraData = MultiInfoHelper.Extra.Builder(
                    mViewModel.roomId ?: ""
                ).fullMallData(
                    MallMode.transformLiveProduct(product, status)
                ).create()

                val info = MultiInfoHelper.combineInfo(
                    MultiInfoHelper.TYPE.LIVE_GOODS,
                    typeInfo,
                    positionInfo,
                    MultiInfoHelper.MultiDesc(
                        MultiInfoHelper.EVENT_TYPE.GOODS,
                        extraData
                    )
                )
                ClubMonitor.getMonitorInstance().eventAction(
                    "multicollect",
                    EventType.MULTI_COLL,
                    info,
                    true
                )
                val context = rv.context
                // Stops here when the login interception dialog is shown.
                if (InterceptLoginDialog.checkIntercept(context = context)) {
                    // 未登录弹框了
                    return@setExplainClickListener
                }

                val currentTimeMillis = System.currentTimeMillis()
                // Remaining cooldown in whole seconds, using integer division. Example: if the
                // last request was at 1 000 000 ms and now is 1 012 500 ms, 12 s have elapsed and
                // diff is 18, which the toast shows. Once 30 s or more have elapsed, diff is 0 or
                // less and the request proceeds.
                val diff = MIN_ASK_FOR_EXPLAIN_GAP_TIME - (currentTimeMillis - lastAskForExplainTime) / 1000

                if (diff > 0) {
                    BaseApplication.showToast(
                        binding.root,
                        rv.context.getString(R.string.live_merchandise_ask_result_pause, diff),
                        Gravity.CENTER
                    )
                    return@setExplainClickListener
                }

                // The time is recorded before the request is sent, so a request that fails still
                // starts a new 30 s cooldown.
                lastAskForExplainTime = currentTimeMillis

                LiveExplainService()
                    .buildParams(product.productCode, sessionId ?: "", product.sort.toString())
                    .executeNetForCoroutine(
                        lifecycleScope,
                        object : ActionCallbackListner<LiveCommonResult> {
                            override fun onSuccess(data: LiveCommonResult?, requestTag: Int) {
                                // A null result shows no toast. A result that reports success
                                // shows a fixed message; any other result shows the server's msg.
                                data?.let {
                                    if (it.isSuccess) {
                                        BaseApplication.showToast(
                                            binding.root,
                                            rv.context.getString(R.string.live_merchandise_ask_result_suc),
                                            Gravity.CENTER
                                        )
                                    } else {
                                        BaseApplication.showToast(
                                            binding.root,
                                            it.msg,
                                            Gravity.CENTER
                                        )
                                    }
                                }
                            }

                            // Network failures are silent, but the cooldown started above still
                            // applies.
                            override fun onFailure(error: ClubError) {
                            }
                        })
            }

            rv.adapter = merchandiseAdapter!!
            binding.ivClose.setOnClickListener {
                ClubMonitor.getMonitorInstance().eventAction(
                    "clickLiveShopCartListPopCloseBtn", EventType.COLLECTION,
                    "${mViewModel.roomId}_${mViewModel.liveInfo?.getLiveStatueChineseInfo()}",
                    true
                )
                dismiss()
            }
            // Counts only the queried list, not the pinned head.
            binding.tvTopItemNum.text = context?.getString(R.string.live_merchandise_list_count, merchandiseListSize)

            // The second argument tells the adapter whether the first entry is the pinned product.
            merchandiseAdapter?.setData(displayListData, topProduct !== null)

            // The initial visibility depends only on sourceList: a null or empty list shows the
            // empty view.
            showSateByData(sourceList)

            //商品pin加载失败,点击重新加载
            binding.llListErrorLayout.tvErrorReload.setOnClickListener {
                // Only dispatches the event. The new list arrives through the state collector in
                // initData.
                mViewModel.dispatchEventIn(LiveEvent.TriggerPriceQuery)
            }
        }
    }

    /**
     * Keeps the dialog in sync with view-model state for as long as the fragment is at least
     * CREATED.
     */
    override fun initData() {
        super.initData()
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                mViewModel.dispatchStateOut.collect {
                    when(it) {
                        is LiveState.OnProductPriceQuerySuc -> {
                            // Passing the current topProduct re-merges the pin with the freshly
                            // queried prices and details.
                            setData(it.data, it.sessionId, topProduct)
                            showSateByData(it.data)

                            // The adapter and count text are refreshed only while the fragment is
                            // attached.
                            if (isAdded) {
                                merchandiseAdapter?.setData(displayListData, topProduct !== null)
                                binding.tvTopItemNum.text = context?.getString(R.string.live_merchandise_list_count, merchandiseListSize)
                            }
                        }
                        is LiveState.OnQueryPriceFailed -> {
                            // The pinned product is kept for a later reload, and sessionId
                            // becomes empty.
                            setData(null, "", topProduct)
                            // The second argument forces the error layout regardless of the list.
                            showSateByData(null, true)
                        }
                        is LiveState.OnTopProductChangeState -> {
                            // A pin change rebuilds the display from the current sourceList. The
                            // product count is unchanged.
                            setTopProduct(it.topProduct)

                            if (isAdded) {
                                merchandiseAdapter?.setData(displayListData, topProduct !== null)
                                binding.tvTopItemNum.text = context?.getString(R.string.live_merchandise_list_count, merchandiseListSize)
                            }
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * Exactly one of the list, the empty view and the error view ends up visible. The error flag
     * wins over data, and a null or empty list counts as empty.
     */
    private fun showSateByData(data: List<LiveProduct>?, isErrorState: Boolean = false) {
        if (isErrorState) {
            binding.rvMerchandiseList.isVisible = false
            binding.llEmptyLayout.llEmptyLayout.isVisible = false
            binding.llListErrorLayout.llListErrorLayout.isVisible = true
        } else {
            if (data.isNullOrEmpty()) {
                binding.rvMerchandiseList.isVisible = false
                binding.llEmptyLayout.llEmptyLayout.isVisible = true
                binding.llListErrorLayout.llListErrorLayout.isVisible = false
            } else {
                binding.rvMerchandiseList.isVisible = true
                binding.llEmptyLayout.llEmptyLayout.isVisible = false
                binding.llListErrorLayout.llListErrorLayout.isVisible = false
            }
        }
    }

    /**
     * Puts the given spacing, in dp, below each item. layout() removes any earlier instance before
     * adding a new one.
     */
    class SpaceItemDecoration(private val verticalSpace: Int) :
        RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            outRect.bottom = verticalSpace.dp2px()
        }
    }

    companion object {
        /**
         * Minimum gap, in seconds, between two accepted ask-for-explain requests.
         */
        const val MIN_ASK_FOR_EXPLAIN_GAP_TIME = 30
    }
}
