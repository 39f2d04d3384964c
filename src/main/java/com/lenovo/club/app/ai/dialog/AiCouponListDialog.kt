/*
 * Shows a bottom dialog that lists coupons, lets the user tick and expand them, and sends the
 * ticked coupon ids back for a price update. In local mode the list comes from setData, and in
 * platform mode the view model fetches a faid first and then the coupon list. initData reads the
 * arguments and collects view-model states into UI changes, while initView wires the close, retry
 * and confirm buttons. mDataList backs the adapter, and holders flip isCheck and isExpand on the
 * shared CouponData objects, which the confirm button reads later. A successful ModifyResult
 * passes preOrderInfo to the callback and closes the dialog.
 */
package com.lenovo.club.app.ai.dialog

import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import com.lenovo.club.app.AppContext
import com.lenovo.club.app.R
import com.lenovo.club.app.ai.adapter.holder.AiBaseHolder
import com.lenovo.club.app.ai.dialog.vm.AiGoodsSampleDetailViewModel
import com.lenovo.club.app.ai.dialog.vm.GSampleEvent
import com.lenovo.club.app.ai.dialog.vm.GSampleState
import com.lenovo.club.app.common.BaseDialogFragmentKtWrapper
import com.lenovo.club.app.databinding.DialogAiCouponListBinding
import com.lenovo.club.app.databinding.ItemAiCouponBinding
import com.lenovo.club.app.live.widget.SpaceItemDecoration
import com.lenovo.club.app.pageinfo.ClubMonitor
import com.lenovo.club.app.pageinfo.EventType
import com.lenovo.club.app.util.StringUtils
import com.lenovo.club.app.util.TDevice
import com.lenovo.club.app.util.fitTextSizeWithFixedWidth
import com.lenovo.club.app.util.valueOrEmpty
import com.lenovo.club.app.widget.empty.EmptyLayout
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AiCouponListDialog : BaseDialogFragmentKtWrapper<DialogAiCouponListBinding>() {
    companion object {
        /**
         * The two accepted values of the "model" argument; they decide whether the list is
         * preloaded through setData or fetched through the view model.
         */
        const val MODEL_PLATFORM_COUPON = "platform_coupon"
        const val MODEL_LOCAL_COUPON = "local_coupon"

        /**
         * Stores the arguments under the keys that initData reads back. A model string matching
         * neither constant leaves the dialog with no local list and no retry request.
         */
        fun newInstance(model: String, gCode: String, dialogId: String): AiCouponListDialog {
            val bundle = Bundle()
            bundle.putString("goodsCode", gCode)
            bundle.putString("dialogId", dialogId)
            bundle.putString("model", model)
            val fragment = AiCouponListDialog()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * The view model is scoped to this fragment; every fetch and the final modify request go
     * through dispatchEventIn, and results come back as GSampleState values.
     */
    private val mViewModel: AiGoodsSampleDetailViewModel by viewModels()
    /**
     * The adapter reads this list directly, and processDisplayDataList replaces its whole contents
     * rather than merging new items in.
     */
    private val mDataList = mutableListOf<CouponData>()
    /**
     * Holds the list passed to setData, kept by reference; it is only displayed in local mode,
     * inside initView.
     */
    private var mOriList: MutableList<CouponData>? = null
    private var mActionCallback: AiPriceDetailDialog.ActionCallback? = null
    private var mDialogId = ""
    private var mModel: String = MODEL_LOCAL_COUPON
    private var mWapUrl: String? = null
    /**
     * Cached from the FaidData state so that a retry can skip the faid request and ask for coupons
     * directly.
     */
    private var mFaid: String? = null
    private var gCode: String = ""
    private var mSessionId: String? = null

    /**
     * Sizes the window to the full screen width and to eleven twelfths of the screen height,
     * anchored at the bottom. For example, a 2400 px screen gives 2400 - 200 = 2200 px.
     */
    private fun setLayoutParam() {
        val window = dialog?.window
        if (window != null) {
            window.setBackgroundDrawable(ResourcesCompat.getDrawable(resources, R.color.transparent, window.context.theme))
            val params = window.attributes
            params.height = (TDevice.getScreenHeight(window.context) - TDevice.getScreenHeight(window.context) / 12f).toInt()
            params.width = TDevice.getScreenWidth(window.context).toInt()
            window.setGravity(Gravity.BOTTOM)
            window.setWindowAnimations(R.style.dialog_animation)
            window.attributes = params
        }
    }

    fun setActionCallback(callback: AiPriceDetailDialog.ActionCallback) {
        this.mActionCallback = callback
    }

    override fun getViewBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): DialogAiCouponListBinding {
        return DialogAiCouponListBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        setLayoutParam()
        binding.ivTopClose.setOnClickListener {
            ClubMonitor.getMonitorInstance().eventAction("collectAiCouponList", EventType.COLLECTION, "url_${mWapUrl}_sessionId_${mSessionId}_dialogId_${mDialogId}_$mDialogId" +"_关闭",true)
            dismiss()
        }
        binding.rvCouponList.adapter = CouponAdapter()
        // Adds the spacing decoration only once, so running initView again on the same
        // RecyclerView does not stack the gaps.
        if (binding.rvCouponList.itemDecorationCount <= 0) {
            binding.rvCouponList.addItemDecoration(SpaceItemDecoration(10))
        }
        // Local mode shows the list given to setData right away, so setData must run before
        // initView for anything to appear; platform mode waits for a CouponListData state.
        if (mModel == MODEL_LOCAL_COUPON) {
            mOriList?.let {
                processDisplayDataList(it)
            }
        }
        // Retrying the error layout does nothing in local mode. In platform mode it restarts at
        // GetFaid when no faid is cached yet, and otherwise requests the coupon list directly.
        binding.errorLayout.setOnLayoutClickListener {
            if (mModel == MODEL_PLATFORM_COUPON) {
                if (mFaid.isNullOrEmpty()) {
                    mViewModel.dispatchEventIn(GSampleEvent.GetFaid(gCode))
                } else {
                    mViewModel.dispatchEventIn(
                        GSampleEvent.GetCouponList(
                            "",
                            mFaid ?: "",
                            gCode
                        )
                    )
                }
            }
        }
        binding.tvBottomBtn.setOnClickListener {
            ClubMonitor.getMonitorInstance().eventAction("collectAiCouponList", EventType.COLLECTION, "url_${mWapUrl}_sessionId_${mSessionId}_dialogId_${mDialogId}_$mDialogId" +"_确定",true)
            if (mActionCallback == null) {
                showToast("数据配置异常，请稍后重试", true)
            } else {
                // Collects the coupons the user left ticked, whether they were ticked by setData
                // or by row clicks.
                val ids = mDataList.filter {
                    it.isCheck
                }
                // No ticked coupons sends an empty string; otherwise the ids are comma-joined with
                // no trailing comma, for example ids a, b and c become "a,b,c". The callback turns
                // this into a nullable map of request parameters.
                val data = if (ids.isEmpty()) {
                    mActionCallback!!.modifyCouponIds("")
                } else {
                    val builder = StringBuilder()
                    ids.forEachIndexed { index, couponData ->
                        builder.append(couponData.id)
                        if (index != ids.size - 1) {
                            builder.append(",")
                        }
                    }
                    mActionCallback!!.modifyCouponIds(builder.toString())
                }
                // dialogId and checkBestCoupon are written after putAll, so they override any
                // same-named keys the callback returned.
                val mMap = mutableMapOf<String, String>()
                data?.let { mMap.putAll(it) }
                mMap["dialogId"] = mDialogId
                mMap["checkBestCoupon"] = "2"
                mViewModel.dispatchEventIn(GSampleEvent.SureModify(mDialogId, mMap, gCode))
            }
        }
    }

    /**
     * Marks each coupon as checked when its id appears in realCheckedList, changing the given
     * objects in place. A null couponList leaves mOriList null, so local mode then shows an empty
     * list.
     */
    fun setData(
        couponList: MutableList<CouponData>?,
        realCheckedList: MutableList<String>,
        wapUrl: String,
        sessionId: String?,
    ) {
        couponList?.forEach { data ->
            data.isCheck = realCheckedList.any {
                it == data.id
            }
        }
        this.mOriList = couponList
        mWapUrl = wapUrl
        mSessionId = sessionId
    }

    /**
     * Restores the goods code, dialog id and mode from the arguments, falling back to an empty
     * string and local mode, before state collection starts.
     */
    override fun initData() {
        super.initData()
        val arguments = arguments
        if (arguments != null) {
            gCode = arguments.getString("goodsCode", "")
            mDialogId = arguments.getString("dialogId", "")
            mModel = arguments.getString("model", MODEL_LOCAL_COUPON)
        }
        lifecycleScope.launch {
            // repeatOnLifecycle restarts this collection block each time the lifecycle re-enters
            // CREATED and cancels it when the lifecycle drops below that state.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                mViewModel.collectUiState(this@AiCouponListDialog, {
                    // A received faid immediately triggers the coupon list request, which forms
                    // the second step of the platform-mode chain.
                    if (it is GSampleState.FaidData) {
                        mFaid = it.faid
                        mViewModel.dispatchEventIn(
                            GSampleEvent.GetCouponList("", mFaid ?: "", gCode)
                        )
                    } else if (it is GSampleState.LoadingState) {
                        showOrHideLoadingView(it.isLoading, it.isError, it.bgAlpha)
                    } else if (it is GSampleState.CouponListData) {
                        processDisplayDataList(it.data.toMutableList())
                    } else if (it is GSampleState.ShowToast) {
                        showToast(it.msg, it.exit)
                    } else if (it is GSampleState.ModifyResult) {
                        if (it.suc) {
                            mActionCallback?.modifyDataReturn(it.preOrderInfo)
                            showToast(it.msg, true)
                        } else {
                            showToast(it.msg)
                        }
                    }
                }, {
                    // This second block passed to collectUiState requests a faid in platform mode
                    // only, which starts the faid-then-coupons chain.
                    if (mModel == MODEL_PLATFORM_COUPON) {
                        mViewModel.dispatchEventIn(GSampleEvent.GetFaid(gCode))
                    }
                })
            }
        }
    }

    /**
     * An empty message with exit set just dismisses the dialog. A non-empty message with exit set
     * shows the toast, waits 1000 ms in lifecycleScope and then dismisses. Without exit, the toast
     * is shown and the dialog stays open.
     */
    fun showToast(msg: String, exit: Boolean = false) {
        if (msg.isEmpty()) {
            if (exit) {
                dismiss()
            }
        } else {
            if (exit) {
                lifecycleScope.launch {
                    AppContext.showToast(view, msg, Gravity.CENTER)
                    delay(1000)
                    dismiss()
                }
            } else {
                AppContext.showToast(view, msg, Gravity.CENTER)
            }
        }
    }

    /**
     * Refreshes the whole list with notifyDataSetChanged and shows ivErrorView when the new data
     * is empty.
     */
    private fun processDisplayDataList(data: MutableList<CouponData>) {
        this.mDataList.clear()
        this.mDataList.addAll(data)
        binding.rvCouponList.adapter?.notifyDataSetChanged()
        binding.ivErrorView.visibility = if (mDataList.isEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * The background is transparent when bgAlpha is set and white otherwise. An error takes
     * precedence over loading, and when neither is set the layout is hidden.
     */
    private fun showOrHideLoadingView(isNeedLoading: Boolean, isError: Boolean, bgAlpha: Boolean) {
        binding.errorLayout.setBackgroundColor(
            if (bgAlpha) ResourcesCompat.getColor(
                resources, R.color.transparent, context?.theme
            ) else ResourcesCompat.getColor(resources, R.color.white, context?.theme)
        )
        if (isError) {
            binding.errorLayout.setErrorType(EmptyLayout.NETWORK_ERROR)
        } else if (isNeedLoading) {
            binding.errorLayout.setErrorType(EmptyLayout.NETWORK_LOADING)
        } else {
            binding.errorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT)
        }
    }

    /**
     * An inner class, so it reads the outer mDataList directly; any change to that list needs a
     * notify call to show up.
     */
    inner class CouponAdapter : RecyclerView.Adapter<AiBaseHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AiBaseHolder {
            return CouponHolder(
                ItemAiCouponBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
        }

        override fun onBindViewHolder(holder: AiBaseHolder, position: Int) {
            holder.bindViewData(mDataList[position])
        }

        override fun getItemCount(): Int {
            return mDataList.size
        }

    }

    class CouponHolder(val childItem: ItemAiCouponBinding) :
        AiBaseHolder(childItem.root) {
        /**
         * Anything that is not a CouponData hides the row instead of binding it.
         */
        override fun bindViewData(data: Any?) {
            if (data is CouponData) {
                childItem.root.visibility = View.VISIBLE
                childItem.ivCheck.setImageResource(
                    if (data.isCheck) R.drawable.ic_ai_check_invoke_state else R.drawable.ic_ai_check_normal_state
                )
                childItem.tvMainText.text = data.name
                childItem.tvTextTimePeriod.text = data.validityTime
                childItem.tvBottomExpandInfo.text = data.description
                childItem.vBottomLine.visibility =
                    if (data.isExpand) View.VISIBLE else View.GONE
                childItem.tvBottomExpandInfo.visibility =
                    if (data.isExpand) View.VISIBLE else View.GONE
                val arrow = ResourcesCompat.getDrawable(
                    childItem.root.resources,
                    if (data.isExpand) R.drawable.ic_arrow_red_top else R.drawable.ic_arrow_red_bottom,
                    childItem.root.context.theme
                )
                arrow?.setBounds(0, 0, arrow.intrinsicWidth, arrow.intrinsicHeight)
                childItem.tvDetailInfo.setCompoundDrawables(null, null, arrow, null)
                // Toggling the detail stores isExpand on the data object, so a rebind redraws the
                // same state. The views here are updated directly without notifying the adapter.
                childItem.tvDetailInfo.setOnClickListener {
                    data.isExpand = !data.isExpand
                    childItem.vBottomLine.visibility =
                        if (data.isExpand) View.VISIBLE else View.GONE
                    childItem.tvBottomExpandInfo.visibility =
                        if (data.isExpand) View.VISIBLE else View.GONE
                    val drawable = ResourcesCompat.getDrawable(
                        childItem.root.resources,
                        if (data.isExpand) R.drawable.ic_arrow_red_top else R.drawable.ic_arrow_red_bottom,
                        childItem.root.context.theme
                    )
                    drawable!!.setBounds(
                        0, 0,
                        drawable.intrinsicWidth,
                        drawable.intrinsicHeight
                    )
                    childItem.tvDetailInfo.setCompoundDrawables(null, null, drawable, null)
                }
                // A row click flips isCheck on the shared CouponData, and the confirm button later
                // reads that value from mDataList.
                childItem.root.setOnClickListener {
                    data.isCheck = !data.isCheck
                    childItem.ivCheck.setImageResource(
                        if (data.isCheck) R.drawable.ic_ai_check_invoke_state else R.drawable.ic_ai_check_normal_state
                    )
                }
                // Type 12 uses the plain text block and type 13 uses the discount block with a 折
                // unit. Every other value, null included, falls through to the price block.
                when (data.type) {
                    CouponData.TYPE_12 -> {
                        childItem.clPriceVg.visibility = View.GONE
                        childItem.clDiscountVg.visibility = View.GONE
                        childItem.clTextVg.visibility = View.VISIBLE
                        childItem.tvText.text = data.title
                        childItem.tvTextBottomInfo.text = data.condition.valueOrEmpty()
                    }

                    CouponData.TYPE_13 -> {
                        childItem.clPriceVg.visibility = View.GONE
                        childItem.clDiscountVg.visibility = View.VISIBLE
                        childItem.clTextVg.visibility = View.GONE
                        childItem.tvDiscountNum.text = data.title
                        childItem.tvDiscountUnit.text = "折"
                        childItem.tvDiscountBottomInfo.text = data.condition.valueOrEmpty()
                    }

                    else -> {
                        childItem.clPriceVg.visibility = View.VISIBLE
                        childItem.clDiscountVg.visibility = View.GONE
                        childItem.clTextVg.visibility = View.GONE
                        // Passes a fixed width (space_78) and a starting size (space_30), both in
                        // pixels, together with the display text; the lambda applies the size it
                        // receives in px units before the text is set.
                        childItem.tvPrice.fitTextSizeWithFixedWidth(
                            childItem.root.resources.getDimension(R.dimen.space_78).toInt(),
                            childItem.root.resources.getDimension(R.dimen.space_30),
                            StringUtils.getDisplayValue(data.title)
                        ) {
                            childItem.tvPrice.setTextSize(TypedValue.COMPLEX_UNIT_PX, it)
                        }
                        childItem.tvPrice.text = StringUtils.getDisplayValue(data.title)
                        // The ¥ unit appears only when templateType equals TYPE_NORMAL (1); any
                        // other value, including null, leaves the unit empty.
                        if (data.templateType == CouponData.TYPE_NORMAL) {
                            childItem.tvPriceUnit.text = "¥"
                        } else {
                            childItem.tvPriceUnit.text = ""
                        }
                    }
                }
            } else {
                childItem.root.visibility = View.GONE
            }
        }

    }

    /**
     * A mutable coupon record that also carries the UI state isCheck and isExpand, so selection
     * and expansion live on the data objects rather than in the holders.
     */
    class CouponData {
        companion object {
            /**
             * These codes are compared against type in CouponHolder to choose the text or discount
             * layout; TYPE_NORMAL is compared against templateType to decide whether to show the
             * currency unit.
             */
            const val TYPE_12 = 12
            const val TYPE_13 = 13
            const val TYPE_14 = 14
            const val TYPE_NORMAL = 1
        }

        var isCheck = false
        var isExpand = false
        var id: String? = null
        var type: Int? = null
        var templateType: Int? = null
        var name: String? = null
        var title: String? = null
        var description: String? = null
        var condition: String? = null
        var validityTime: String? = null
    }
}
