/*
 * Shows an order's price breakdown for one goods code as a dialog anchored to the bottom of the
 * screen. It copies the goods code and dialog id into a view model, first from its arguments and
 * then from any data passed to setData, and renders what the view model emits: a list of rows, the
 * pay and save totals, and a loading or error layout. Tapping a row that supports jumping opens a
 * child coupon or discount-input dialog. That dialog reports edits back through an ActionCallback,
 * which builds request parameters from the last totals and then either forwards the returned data
 * to the view model or fetches again. A JS callback, if one is set, gets 0 when the dialog is
 * closed with the top button and 1 after the data changes.
 */
package com.lenovo.club.app.ai.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import com.lenovo.club.app.AppContext
import com.lenovo.club.app.R
import com.lenovo.club.app.ai.adapter.holder.AiBaseHolder
import com.lenovo.club.app.ai.bean.CommonJsData
import com.lenovo.club.app.ai.dialog.vm.AiFixPriceDetailViewModel
import com.lenovo.club.app.ai.dialog.vm.OrderPriceDetailDisplayData
import com.lenovo.club.app.ai.dialog.vm.PriceEvent
import com.lenovo.club.app.ai.dialog.vm.PriceState
import com.lenovo.club.app.common.BaseDialogFragmentKtWrapper
import com.lenovo.club.app.databinding.DialogAiPriceDetailBinding
import com.lenovo.club.app.databinding.ItemAiPriceDetailBinding
import com.lenovo.club.app.pageinfo.ClubMonitor
import com.lenovo.club.app.pageinfo.EventType
import com.lenovo.club.app.service.agent.model.PreOrderInfo
import com.lenovo.club.app.service.agent.model.Price
import com.lenovo.club.app.util.TDevice
import com.lenovo.club.app.widget.empty.EmptyLayout
import kotlinx.coroutines.launch

class AiPriceDetailDialog : BaseDialogFragmentKtWrapper<DialogAiPriceDetailBinding>() {

    companion object {
        /**
         * The arguments stored here are read back in initData, but any values passed to setData
         * before then take their place.
         */
        fun newInstance(goodsCode: String,dialogId: String): AiPriceDetailDialog {
            val args = Bundle()
            args.putString("goodsCode", goodsCode)
            args.putString("dialogId", dialogId)
            val f = AiPriceDetailDialog()
            f.arguments = args
            return f
        }
    }

    /**
     * One row of the breakdown. The type decides the text colour and which child dialog a tap
     * opens; every type above TYPE_NORMAL is a discount row.
     */
    class PriceItemData(){
        companion object{
            const val TYPE_NORMAL = -1
            const val TYPE_YHJ = 0
            const val TYPE_LE_DOU = 1
            const val TYPE_HB = 2
            const val TYPE_OTHER_CHEAP = 3
        }
        var type = TYPE_NORMAL
        var title = ""
        var content = ""
        /**
         * When true, the row shows an arrow and becomes clickable.
         */
        var supportJump = false
        /**
         * Set as the hint of the right-hand text, so it shows when the content is empty.
         */
        var hint = ""
        var oriData: Price? = null
    }

    /**
     * Scoped to this fragment, so it lives only as long as the dialog does.
     */
    private val mViewModel: AiFixPriceDetailViewModel by viewModels()

    /**
     * These four fields come from setData and are used only in monitor event labels, except mData,
     * which also replaces the argument values in initData.
     */
    private var mGoodsCode: String? = null
    private var mSessionId: String? = null
    private var mDialogId: String? = null
    private var mData: CommonJsData? = null
    /**
     * Receives 0 when the top close button is used, and 1 after modified data arrives or a refetch
     * starts.
     */
    private var mJsCallback: ((callbackType: Int)->Unit)? = null
    /**
     * Last totals from the view model, which genPmap and the child dialogs build on. It stays null
     * until the first TotalDataState, so before that genPmap returns an empty map.
     */
    private var mTotalData: OrderPriceDetailDisplayData? = null
    /**
     * Backing list of the adapter; every update replaces its contents.
     */
    private val mDataList = ArrayList<PriceItemData>()
    /**
     * Each modify method starts from genPmap and overwrites one key. For example, if the totals
     * hold couponids "a" and the LeDou count changes to 50, the map carries couponids=a,
     * happyBeanNum=50 and the current red pocket value, if there is one.
     */
    private val mActionCallBack = object : ActionCallback{
        override fun modifyCouponIds(ids: String):Map<String, String>? {
            return genPmap().apply {
                put("couponids", ids)
            }
        }

        override fun modifyLeDou(num: Int): Map<String, String>? {
            return genPmap().apply {
                put("happyBeanNum", num.toString())
            }
        }

        override fun modifyRedPocket(num: Float): Map<String, String>? {
            return genPmap().apply {
                put("timeLimitedRedPocket", num.toString())
            }
        }

        // Non-null data goes straight to the view model after notifying JS. Null triggers a full
        // refetch through refreshData, which also sends 1 to JS.
        override fun modifyDataReturn(data: PreOrderInfo?) {
            if(data != null){
                mJsCallback?.invoke(1)
                mViewModel.dispatchEventIn(PriceEvent.ModifyDataChange(data))
            }else{
                refreshData()
            }
        }
    }
    /**
     * Used only to label monitor events.
     */
    private var mWapUrl: String = ""

    /**
     * Needs the dialog window, so it is called from initView. It makes the window transparent,
     * full width and bottom-aligned.
     */
    private fun setLayoutParam() {
        val dialog = dialog
        if (dialog != null) {
            val window = dialog.window
            if (null != window) {
                window.setBackgroundDrawable(
                    ResourcesCompat.getDrawable(
                        resources, R.color.transparent,
                        window.context.theme
                    )
                )
                val layoutParams: WindowManager.LayoutParams = window.attributes
                val screenHeight = TDevice.getScreenHeight(window.context)
                // Leaves a twelfth of the screen uncovered; with a screen height of 2400 the
                // dialog is 2400 - 200 = 2200 tall.
                layoutParams.height = (screenHeight - screenHeight / 12).toInt()
                layoutParams.width = TDevice.getScreenWidth(window.context).toInt()
                window.setGravity(Gravity.BOTTOM)
                window.setWindowAnimations(R.style.dialog_animation)
                window.attributes = layoutParams
            }
        }
    }

    /**
     * Has an effect on the view model only if called before initData, because that is where the
     * values are copied. A null argument clears the fields.
     */
    fun setData(url: String?,data: CommonJsData?){
        mWapUrl = url.orEmpty()
        mGoodsCode = data?.goodsCode
        mSessionId = data?.sessionId
        mDialogId = data?.dialogId
        mData = data
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogAiPriceDetailBinding = DialogAiPriceDetailBinding.inflate(inflater, container, false)

    override fun initView() {
        setLayoutParam()
        // Back presses and outside touches no longer dismiss the dialog, so the top close button
        // and the bottom button are the only ways out.
        isCancelable = false
        binding.ivTopClose.setOnClickListener {
            ClubMonitor.getMonitorInstance().eventAction("clickAiPriceDetail", EventType.COLLECTION, "url_${mWapUrl}_sessionId_${mSessionId}_dialogId_${mDialogId}_${mGoodsCode}_关闭", true )
            // Only this close path reports 0 to JS; the bottom button dismisses without a
            // callback.
            mJsCallback?.invoke(0)
            dismiss()
        }

        binding.rvPriceList.adapter = PriceListAdapter()
        binding.tvBottomBtn.setOnClickListener {

            ClubMonitor.getMonitorInstance().eventAction("clickAiPriceDetail", EventType.COLLECTION, "url_${mWapUrl}_sessionId_${mSessionId}_dialogId_${mDialogId}_${mGoodsCode}_确认", true )
            dismiss()
        }

        // Tapping the error layout retries the fetch.
        binding.errorLayout.setOnLayoutClickListener {
            mViewModel.dispatchEventIn(PriceEvent.GetPriceDetail())
        }
    }

    override fun initData() {
        super.initData()
        // The argument values go in first, defaulting to an empty string; mData, when setData was
        // called, then overwrites them.
        arguments?.run {
            mViewModel.mGoodsCode = getString("goodsCode", "")
            mViewModel.mDialogId = getString("dialogId", "")
        }
        mData?.run {
            mViewModel.mGoodsCode = goodsCode
            mViewModel.mDialogId = dialogId
        }
        // The collection runs while the lifecycle is at least CREATED and restarts if it comes
        // back to that state. The onSubscribe lambda dispatches the initial fetch.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED){
                mViewModel.collectUiState(this@AiPriceDetailDialog, onCollect = { state ->
                    when(state){
                        is PriceState.PriceDetailState -> {
                            // The whole list is replaced, which is why the full data set is
                            // reported as changed.
                            mDataList.clear()
                            mDataList.addAll(state.list)
                            binding.rvPriceList.adapter?.notifyDataSetChanged()
                        }
                        is PriceState.TotalDataState -> {
                            processDisplayData(state.displayData)
                        }
                        is PriceState.ShowToast -> {
                            // Empty messages produce no toast.
                            if(state.msg.isNotEmpty()){
                                AppContext.showToast(this@AiPriceDetailDialog.view, state.msg, Gravity.CENTER)
                            }
                        }
                        is PriceState.ShowLoading -> {
                            // Always uses the transparent background, so the loading or error
                            // layout sits over the current content.
                            showOrHideLoadingView(state.isLoading, state.isError, true)
                        }
                        else -> {}
                    }
                }, onSubscribe = {
                    mViewModel.dispatchEventIn(PriceEvent.GetPriceDetail())
                })
            }
        }
    }

    /**
     * An error takes priority over loading; bgAlpha picks a transparent background instead of a
     * white one.
     */
    private fun showOrHideLoadingView(
        isNeedLoading: Boolean,
        isError: Boolean,
        bgAlpha: Boolean = false
    ) {
        binding.errorLayout.setBackgroundColor(resources.getColor(if (bgAlpha) R.color.transparent else R.color.white))
        // error type: 1 on error, 2 while loading, 4 hides the layout
        if (isError) {
            binding.errorLayout.setErrorType(EmptyLayout.NETWORK_ERROR)
        } else {
            if (isNeedLoading) {
                binding.errorLayout.setErrorType(EmptyLayout.NETWORK_LOADING)
            } else {
                binding.errorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT)
            }
        }
    }

    /**
     * Stamps the dialog id and goods code from the view model onto the totals so that the child
     * dialogs receive them. A null list leaves the rows empty.
     */
    private fun processDisplayData(d: OrderPriceDetailDisplayData) {
        mTotalData = d
        mTotalData?.mDialog = mViewModel.mDialogId
        mTotalData?.mGoodsCode = mViewModel.mGoodsCode
        mDataList.clear()
        mDataList.addAll(d.list.orEmpty())
        binding.rvPriceList.adapter?.notifyDataSetChanged()
        binding.tvPrice.text = d.bottomActuallyPay
        binding.tvPriceCheap.text = d.bottomSave
    }

    /**
     * The default methods return empty maps or do nothing, so an implementer overrides only what
     * it needs.
     */
    interface ActionCallback{
        fun modifyCouponIds(ids: String):Map<String, String>? = emptyMap()
        fun modifyLeDou(num: Int):Map<String, String>? = emptyMap()
        fun modifyRedPocket(num: Float):Map<String, String>? = emptyMap()
        fun modifyDataReturn(data: PreOrderInfo?){}
    }

    fun setJsCallBack(call: (callbackType: Int)->Unit){
        mJsCallback = call
    }

    /**
     * Starts a new fetch and notifies JS at once, without waiting for the result.
     */
    private fun refreshData(callbackJs: Int = 1){
        mViewModel.dispatchEventIn(PriceEvent.GetPriceDetail())
        mJsCallback?.invoke(callbackJs)
    }

    /**
     * Includes only the values the totals actually hold; linkedMapOf keeps them in insertion
     * order.
     */
    private fun genPmap() = linkedMapOf<String, String>().apply {
        mTotalData?.selectedCouponIds?.let {
            put("couponids",it)
        }
        mTotalData?.currentLeBean?.let {
            put("happyBeanNum",it)
        }
        mTotalData?.currentRedPocket?.let {
            put("timeLimitedRedPocket",it)
        }
    }

    inner class PriceHolder(val childItem: ItemAiPriceDetailBinding): AiBaseHolder(childItem.root) {
        override fun bindViewData(data: Any?) {
            if(data is PriceItemData){
                childItem.tvTitle.text = data.title
                childItem.tvTextRight.hint = data.hint
                if(data.content.isEmpty()){
                    childItem.tvTextRight.text = ""
                }else{
                    // Discount types, which are all greater than -1, show in red; normal rows show
                    // in dark text.
                    if(data.type > PriceItemData.TYPE_NORMAL){
                        childItem.tvTextRight.setTextColor(childItem.root.resources.getColor(R.color.color_ff2f2f))
                    }else{
                        childItem.tvTextRight.setTextColor(childItem.root.resources.getColor(R.color.c252525))
                    }
                    childItem.tvTextRight.text = data.content
                }

                childItem.ivArrowRight.visibility =
                    if(!data.supportJump) View.GONE else View.VISIBLE
                if(data.supportJump){
                    childItem.root.setOnClickListener {
                        ClubMonitor.getMonitorInstance().eventAction("clickAiPriceDetail", EventType.COLLECTION, "url_${mWapUrl}_sessionId_${mSessionId}_dialogId_${mDialogId}_${mGoodsCode}_${data.title}", true )
                        // TYPE_NORMAL and TYPE_OTHER_CHEAP have no branch, so a tap on those rows
                        // only logs the event even when jumping is supported.
                        when(data.type){
                            PriceItemData.TYPE_YHJ -> {
                                val couponInputDialog = AiCouponListDialog.newInstance("local_coupon", mViewModel.mGoodsCode, mViewModel.mDialogId)
                                // Passes copies of the coupon lists; a null checked list becomes
                                // an empty one.
                                couponInputDialog.setData(mTotalData?.couponList?.toMutableList(),mTotalData?.realCheckedList.orEmpty().toMutableList(), mWapUrl, mSessionId)
                                couponInputDialog.setActionCallback(mActionCallBack)
                                couponInputDialog.show(childFragmentManager, AiCouponListDialog::class.simpleName)
                            }
                            PriceItemData.TYPE_LE_DOU ->{
                                // The same input dialog serves LeDou and red pocket, told apart by
                                // the type passed in.
                                val leDouInputDialog = AiEditCheapInputDialog.newInstance(PriceItemData.TYPE_LE_DOU)
                                leDouInputDialog.setData(mTotalData)
                                leDouInputDialog.setActionCallBack(mActionCallBack)
                                leDouInputDialog.show(childFragmentManager, AiEditCheapInputDialog::class.simpleName)
                            }
                            PriceItemData.TYPE_HB ->{
                                val leDouInputDialog = AiEditCheapInputDialog.newInstance(PriceItemData.TYPE_HB)
                                leDouInputDialog.setData(mTotalData)
                                leDouInputDialog.setActionCallBack(mActionCallBack)
                                leDouInputDialog.show(childFragmentManager, AiEditCheapInputDialog::class.simpleName)
                            }
                        }
                    }
                } else {
                    // a recycled view must not keep the click action of a previous item
                    childItem.root.setOnClickListener(null)
                }
            }
        }
    }

    /**
     * Uses a single view type; every row binds through PriceHolder.
     */
    inner class PriceListAdapter: RecyclerView.Adapter<AiBaseHolder>(){
        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): AiBaseHolder = PriceHolder(ItemAiPriceDetailBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: AiBaseHolder, position: Int) {
            holder.bindViewData(mDataList[position])
        }

        override fun getItemCount(): Int = mDataList.size
    }

}
