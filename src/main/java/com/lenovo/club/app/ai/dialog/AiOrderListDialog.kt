/*
 * Shows a bottom-anchored dialog that lists orders, backed by a view model scoped to the host
 * activity. The host sets mData through setData, and optionally a callback through setJsCallBack,
 * before initData runs. initData copies mData into the view model, collects its UI states, and
 * dispatches InitDataEvent once subscribed. Those states drive the empty/error layout, the refresh
 * and load-more controls, and mDataList, which the inner Adapter reads directly. Tapping an order
 * logs a monitor event, hands its orderCode to the callback, and dismisses the dialog.
 */
package com.lenovo.club.app.ai.dialog

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import com.lenovo.club.app.ai.bean.OrderListJsData
import com.lenovo.club.app.ai.dialog.vm.AiPageOrderListViewModel
import com.lenovo.club.app.ai.dialog.vm.OrderListEvent
import com.lenovo.club.app.ai.dialog.vm.OrderListState
import com.lenovo.club.app.common.BaseDialogFragmentKtWrapper
import com.lenovo.club.app.databinding.DialogAiPageOrderListBinding
import com.lenovo.club.app.databinding.ItemAiOrder0Binding
import com.lenovo.club.app.page.goods.adapter.decoration.SimpleItemDecoration
import com.lenovo.club.app.pageinfo.ClubMonitor
import com.lenovo.club.app.pageinfo.EventType
import com.lenovo.club.app.util.StringUtils
import com.lenovo.club.app.util.TDevice
import com.lenovo.club.app.util.valueOrEmpty
import com.lenovo.club.app.widget.empty.EmptyLayout
import play.club.clubtag.utils.ImageLoaderUtils

class AiOrderListDialog : BaseDialogFragmentKtWrapper<DialogAiPageOrderListBinding>() {

    /**
     * Read once in initData and copied into the view model, so changing it after that does not
     * reload the list.
     */
    var mData: OrderListJsData? = null
    private var mWapUrl: String? = null
    /**
     * Scoped to the activity, so this view model and its state outlive a single dialog instance;
     * each new dialog overwrites its mData in initData.
     */
    private val mViewModel by activityViewModels<AiPageOrderListViewModel>()
    /**
     * Receives the tapped order's code; when null, a tap only logs and dismisses.
     */
    private var mJsCall: ((String) -> Unit)? = null

    /**
     * Session and dialog ids appear only inside monitor event labels.
     */
    private var mSessionId: String? = null
    private var mDialogId: String? = null

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): DialogAiPageOrderListBinding {
        return DialogAiPageOrderListBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        setLayoutParam()
        binding.apply {

            ivTopClose.setOnClickListener {
                // String templates render null ids or url as the text "null" in this label.
                ClubMonitor.getMonitorInstance().eventAction("collectAiOrderList", EventType.COLLECTION,"url_${mWapUrl}_sessionId_${mSessionId}_dialogId_${mDialogId}_关闭",true)
                this@AiOrderListDialog.dismiss()
            }

            srlLayout.setOnLoadMoreListener {
                mViewModel.dispatchEventIn(OrderListEvent.GetListData(isRefresh = false, isLoadMore = true))
            }

            srlLayout.setOnRefreshListener {
                mViewModel.dispatchEventIn(OrderListEvent.GetListData(isRefresh = true, isLoadMore = false))
            }

            errorLayout.setOnLayoutClickListener {
                mViewModel.dispatchEventIn(OrderListEvent.InitDataEvent)
            }

            /**
             * 初始化订单列表
             */
            rvOrderList.adapter = Adapter()
            // Prevents stacking a second decoration when initView runs again on the same
            // RecyclerView.
            if (rvOrderList.itemDecorationCount <= 0) {
                rvOrderList.addItemDecoration(SimpleItemDecoration(0f, 0f, 0f, 10f))
            }
        }
    }

    override fun initData() {
        super.initData()
        // Assigned before subscribing, so the view model already holds the data when onSubscribe
        // dispatches InitDataEvent.
        mViewModel.mData = mData
        mViewModel.collectUiState(
            lifecycleOwner = this,
            onCollect = { state ->
                when (state) {
                    is OrderListState.LoadingState -> {
                        showOrHideLoadingView(state.showLoading, state.isError)
                    }

                    is OrderListState.ShowOrderList -> {
                        processDataShow(state)
                    }
                    is OrderListState.FinishLoadingOrRefreshState -> {
                        binding.apply {
                            // Each spinner is finished only if it is running, so one state ends
                            // whichever gesture triggered the request; states not matched below
                            // are ignored.
                            if (srlLayout.isRefreshing) srlLayout.finishRefresh()
                            if (srlLayout.isLoading) srlLayout.finishLoadMore()
                        }
                    }
                    else -> {

                    }
                }
            },
            onSubscribe = {
                mViewModel.dispatchEventIn(OrderListEvent.InitDataEvent)
            }
        )
    }

    private fun processDataShow(state: OrderListState.ShowOrderList) {
        binding.apply {
            // Init and refresh replace the whole list. An empty result shows the no-data view and
            // turns off both pull gestures.
            if (state.isRefresh || state.isInit) {
                if (state.data.isEmpty()) {
                    errorLayout.setErrorType(EmptyLayout.NODATA)
                    srlLayout.setEnableLoadMore(false)
                    srlLayout.setEnableRefresh(false)
                } else {
                    errorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT)
                    // A full page means more may exist; with mPageSize 10, 10 items keep load-more
                    // on and 7 turn it off.
                    srlLayout.setEnableLoadMore(state.data.size >= mViewModel.mPageSize)
                }
                mDataList.clear()
                mDataList.addAll(state.data)
                rvOrderList.adapter?.notifyDataSetChanged()
                // When the replaced list holds exactly 5 items, the next page is requested at once
                // without user scrolling.
                if (mDataList.size == 5) {
                    mViewModel.dispatchEventIn(OrderListEvent.GetListData(false, true))
                }
            } else if (state.isLoadMore) {
                // A short page ends paging, but its items are still appended below; e.g. 4 items
                // with page size 10.
                if (state.data.size < mViewModel.mPageSize) {
                    srlLayout.setEnableLoadMore(false)
                }
                // The start index is captured before addAll, so 10 existing rows plus 5 new ones
                // notify positions 10 through 14.
                val start = mDataList.size
                mDataList.addAll(state.data)
                rvOrderList.adapter?.notifyItemRangeInserted(start, state.data.size)
            } else {
                // A state that is neither init, refresh nor load-more empties the list.
                mDataList.clear()
                rvOrderList.adapter?.notifyDataSetChanged()
            }
        }

    }

    private fun showOrHideLoadingView(isNeedLoading: Boolean, isError: Boolean) {
        val errorLayout = binding.errorLayout
        // An error overrides the loading flag; only when neither applies is the overlay hidden.
        if (isError) {
            errorLayout.setErrorType(EmptyLayout.NETWORK_ERROR)
        } else {
            if (isNeedLoading) {
                errorLayout.setErrorType(EmptyLayout.NETWORK_LOADING)
            } else {
                errorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT)
            }
        }
    }

    /**
     * 修改布局
     */
    private fun setLayoutParam() {
        // Returns without changes if the dialog or its window does not exist yet, leaving the
        // default layout.
        val dialog = dialog ?: return
        val window = dialog.window ?: return
        window.setBackgroundDrawable(ResourcesCompat.getDrawable(resources, com.lenovo.club.app.R.color.transparent, window.context.theme))
        val layoutParams = window.attributes
        // Height is the screen minus a twelfth of it, using integer division: 2400 px gives 2400 -
        // 200 = 2200 px.
        layoutParams.height = (TDevice.getScreenHeight(window.context).toInt() - (TDevice.getScreenHeight(window.context).toInt() / 12))
        layoutParams.width = (TDevice.getScreenWidth(window.context)).toInt()
        window.setGravity(Gravity.BOTTOM)
        window.setWindowAnimations(com.lenovo.club.app.R.style.dialog_animation)
        // The attributes are assigned back so the new width and height take effect on the window.
        window.attributes = layoutParams
    }


    /**
     * With null data, both ids become null; the url and ids are used only in monitor labels.
     */
    fun setData(wapUrl :String?,data: OrderListJsData?) {
        mData = data
        mWapUrl = wapUrl
        mSessionId = data?.sessionId
        mDialogId = data?.dialogId
    }


    fun setJsCallBack(cal: ((orderCode: String) -> Unit)) {
        mJsCall = cal
    }

    /**
     * Backing list shared by processDataShow and the adapter; every change to it must be followed
     * by a matching notify call.
     */
    private val mDataList = ArrayList<AiGoodsItem>()

    /**
     * One order row; subProductList is not read by this dialog.
     */
    class AiGoodsItem {
        var orderCode: String? = null
        var productName: String? = null
        var productDesc: String? = null
        var productPricePre: String? = null
        var productPrice: String? = null
        var productNum: String? = null
        var productStatus: String? = null
        var productImageUrl: String? = null
        var omoType: String? = null
        var omoStoreName: String? = null
        var createTime: String? = null
        var subProductList: List<AiGoodsItem>? = null
    }


    inner class Adapter : RecyclerView.Adapter<Holder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            val itemBinding = ItemAiOrder0Binding.inflate(LayoutInflater.from(parent.context), parent, false)
            return Holder(itemBinding)
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            holder.bindData(mDataList[position])
        }

        override fun getItemCount(): Int {
            return mDataList.size
        }

    }

    inner class Holder(val itemBinding: ItemAiOrder0Binding) : RecyclerView.ViewHolder(itemBinding.root) {

        /**
         * Every field is set on each bind because holders are recycled; both store views are
         * toggled so a reused row drops stale store tags.
         */
        fun bindData(data: AiGoodsItem) {
            if (data.omoType != null) {
                itemBinding.tvOmoStoreName.visibility = View.VISIBLE
                itemBinding.tvOmoTypeTag.visibility = View.VISIBLE
                itemBinding.tvOmoStoreName.text = data.omoStoreName
                // Only "1" and "2" get a label; any other non-null type leaves the tag visible but
                // blank.
                itemBinding.tvOmoTypeTag.text = when (data.omoType) {
                    "2" -> "门店闪送"
                    "1" -> "到店自提"
                    else -> ""
                }
            } else {
                itemBinding.tvOmoStoreName.visibility = View.GONE
                itemBinding.tvOmoTypeTag.visibility = View.GONE
            }

            itemBinding.tvOrderItemTitle.text = data.productName.valueOrEmpty()
            itemBinding.tvOrderSub0.text = data.productDesc.valueOrEmpty()

            // Produces e.g. "共2件，" followed by productPricePre when productNum is "2".
            itemBinding.tvOrderPriceEv.text = "共" + data.productNum.valueOrEmpty() + "件，" + data.productPricePre.valueOrEmpty()
            itemBinding.tvOrderRealPrice.text = data.productPrice.valueOrEmpty()
            itemBinding.tvOrderTime.text = data.createTime.valueOrEmpty()
            itemBinding.tvOrderStatus.text = data.productStatus.valueOrEmpty()

            // The default drawable is shown as a placeholder for the product image.
            ImageLoaderUtils.displayLocalImage(StringUtils.getImgUrl(data.productImageUrl), itemBinding.ivGoodsPic, com.lenovo.club.app.R.drawable.color_img_default)
            itemBinding.root.setOnClickListener { view: View? ->
                ClubMonitor.getMonitorInstance().eventAction("collectAiOrderList", EventType.COLLECTION,"url_${mWapUrl}_sessionId_${mSessionId}_dialogId_${mDialogId}_item_${data.orderCode}_${adapterPosition}",true)
                // A null orderCode is passed on as an empty string.
                mJsCall?.invoke(data.orderCode ?: "")
                // Dismissal follows the callback, so the callback runs while the dialog is still
                // attached.
                this@AiOrderListDialog.dismiss()
            }
        }
    }

}
