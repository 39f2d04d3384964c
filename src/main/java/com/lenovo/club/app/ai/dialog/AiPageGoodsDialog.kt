/*
 * Shows a bottom-anchored dialog that lists goods from a view model for a session and dialog id,
 * and lets the user sort the list and pick goods to compare. initView reads the arguments into the
 * view model, sizes the window and wires the sort tabs, bottom button, adapter and error layout.
 * initData then collects the view model's state flow and sends the first load request when it
 * subscribes. Sort taps, retries and the first load all send a RequestAiGoodsListDataEvent
 * carrying an order key, which mGoodsOrder also keeps for the tab highlight and for reloads. The
 * bottom button moves from a default state to a compare state, and in compare state hands the
 * checked goods' codes to the listener, while most user actions also send a ClubMonitor collection
 * event tagged with the url, session id and dialog id.
 */
package com.lenovo.club.app.ai.dialog

import android.app.Dialog
import android.graphics.Typeface
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.lenovo.club.app.AppContext
import com.lenovo.club.app.R
import com.lenovo.club.app.ai.adapter.AiGoodsListAdapter
import com.lenovo.club.app.ai.adapter.AiItemDecoration
import com.lenovo.club.app.ai.dialog.vm.AiGoodsEvent
import com.lenovo.club.app.ai.dialog.vm.AiGoodsState
import com.lenovo.club.app.ai.dialog.vm.AiPageGoodsListDialogViewModel
import com.lenovo.club.app.common.BaseDialogFragmentKtWrapper
import com.lenovo.club.app.databinding.DialogAiPageGoodsBinding
import com.lenovo.club.app.pageinfo.ClubMonitor
import com.lenovo.club.app.pageinfo.EventType
import com.lenovo.club.app.util.TDevice
import com.lenovo.club.app.widget.empty.EmptyLayout
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.launch

@Deprecated(message = "已经废弃,使用 AiPageGoodsDialog2 替代")
class AiPageGoodsDialog : BaseDialogFragmentKtWrapper<DialogAiPageGoodsBinding>() {

    /**
     * View model scoped to this fragment; it holds the session and dialog ids used both in
     * requests and in every monitor label.
     */
    private val mViewModel: AiPageGoodsListDialogViewModel by viewModels()

    /**
     * Page url from the arguments, used only inside monitor labels; when the argument is absent it
     * stays null and the label reads "url_null".
     */
    private var mWapUrl: String? = null
    /**
     * Receiver for the comparison request; when it is unset, tapping compare with checked goods
     * still logs the event but starts nothing.
     */
    private var mListener: GoodsListDialogListener? = null
    fun setListener(listener: GoodsListDialogListener) {
        mListener = listener
    }

    companion object {
        /**
         * Argument keys read in initView; KEY_SPU_ID is not read anywhere in this class.
         */
        const val KEY_SESSION_ID = "key_1"
        const val KEY_DIALOG_ID = "key_2"
        const val KEY_WAP_URL = "key_3"
        const val KEY_SPU_ID = "key_4"

        //临时按钮状态
        const val BOTTOM_BTN_STATE_DEFAULT: Int = 0
        /**
         * The two bottom button states; any other value makes processBottomBtnUiState blank and
         * disable the button.
         */
        const val BOTTOM_BTN_STATE_COMPARE: Int = 1

    }

    /**
     * Only ever moves from default to compare in this class; nothing here sets it back to default.
     */
    private var mBottomBtnState: Int = BOTTOM_BTN_STATE_DEFAULT

    /**
     * Cached count of checked goods, refreshed from the adapter after bottom-button taps and check
     * changes, then formatted into the compare label.
     */
    private var mCheckedGoodsNum = 0

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): DialogAiPageGoodsBinding {
        return DialogAiPageGoodsBinding.inflate(inflater, container, false)
    }


    /**
     * Makes the window transparent, full screen width and anchored to the bottom, with a height of
     * eleven twelfths of the screen: a 2400 px screen gives 2400 - 200 = 2200 px. Returns without
     * changes when the dialog or its window is missing.
     */
    private fun setLayoutParam() {
        val dialog: Dialog? = dialog
        if (dialog != null) {
            val window: Window = dialog.window ?: return
            val context = window.context
            //清空原有背景
            window.setBackgroundDrawable(
                ResourcesCompat.getDrawable(
                    resources,
                    R.color.transparent,
                    context.theme
                )
            )
            //设置私有参数 大小和入场动画
            val params: WindowManager.LayoutParams = window.attributes
            //设置宽度 高度
            val screenHeight = TDevice.getScreenHeight(context).toFloat()
            params.height = (screenHeight - screenHeight / 12).toInt()
            params.width = TDevice.getScreenWidth(context).toInt()
            window.setGravity(Gravity.BOTTOM)
            //设置入场动画
            window.setWindowAnimations(R.style.dialog_animation)
            // Writing the attributes back is what applies the new height and width; editing params
            // alone does not resize the window.
            window.attributes = params
        }
    }

    override fun initView() {
        setLayoutParam()
        // Missing ids fall back to empty strings, so the view model gets no null ids from here;
        // with no arguments at all, its ids are left as they were.
        arguments?.let {
            val sessionId = it.getString(KEY_SESSION_ID, "")
            mViewModel.mSessionId = sessionId
            val dialogId = it.getString(KEY_DIALOG_ID, "")
            mViewModel.mDialogId = dialogId

            mWapUrl = it.getString(KEY_WAP_URL)
        }
        // Logs the close action before dismissing, reading the ids from the view model.
        binding.ivTopClose.setOnClickListener { v: View ->
            ClubMonitor.getMonitorInstance()
                .eventAction(
                    "collectAiGoodsList",
                    EventType.COLLECTION,
                    "url_$mWapUrl"
                            + "_sessionId_" + mViewModel.mSessionId
                            + "_dialogId_" + mViewModel.mDialogId
                            + "_关闭",
                    true
                )
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        //处理 tab 切换
        processKindClickUi()
        // Each sort tab sends a new request, remembers its order key and repaints the tabs, so the
        // highlight matches the order that was asked for.
        binding.tvGoodsOrderKind0.setOnClickListener { v: View ->
            val event: AiGoodsEvent =
                AiGoodsEvent.RequestAiGoodsListDataEvent(orderBy = "default")
            mViewModel.dispatchEventIn(event)
            ClubMonitor.getMonitorInstance()
                .eventAction(
                    "collectAiGoodsList",
                    EventType.COLLECTION,
                    "url_$mWapUrl"
                            + "_sessionId_" + mViewModel.mSessionId
                            + "_dialogId_" + mViewModel.mDialogId
                            + "_默认",
                    true
                )
            mGoodsOrder = "default"
            processKindClickUi()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        binding.tvGoodsOrderKind1.setOnClickListener { v: View ->
            val event: AiGoodsEvent =
                AiGoodsEvent.RequestAiGoodsListDataEvent(orderBy = "sales_desc")
            mViewModel.dispatchEventIn(event)
            ClubMonitor.getMonitorInstance()
                .eventAction(
                    "collectAiGoodsList",
                    EventType.COLLECTION,
                    "url_$mWapUrl"
                            + "_sessionId_" + mViewModel.mSessionId
                            + "_dialogId_" + mViewModel.mDialogId
                            + "_销量",
                    true
                )
            mGoodsOrder = "sales_desc"
            processKindClickUi()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        // The price tab toggles direction: mPriceAscOrder starts true, so the first tap requests
        // "price_asc" and flips the flag, and the second requests "price_desc" and flips it back.
        // The flag keeps its value when another tab is picked in between.
        binding.tvGoodsOrderKind2.setOnClickListener { v: View ->
            val event =
                AiGoodsEvent.RequestAiGoodsListDataEvent(orderBy = if (mPriceAscOrder) "price_asc" else "price_desc")
            mViewModel.dispatchEventIn(event)
            //ASC DESC 切换
            mGoodsOrder = if (mPriceAscOrder) "price_asc" else "price_desc"
            mPriceAscOrder = !mPriceAscOrder
            ClubMonitor.getMonitorInstance()
                .eventAction(
                    "collectAiGoodsList",
                    EventType.COLLECTION,
                    "url_$mWapUrl"
                            + "_sessionId_" + mViewModel.mSessionId
                            + "_dialogId_" + mViewModel.mDialogId
                            + "_价格",
                    true
                )
            processKindClickUi()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        //处理按钮状态
        binding.tvBottomBtn.setOnClickListener { v: View ->
            when (mBottomBtnState) {
                //加入对比
                BOTTOM_BTN_STATE_DEFAULT -> {
                    // The first tap switches the adapter into its compare state; the label below
                    // then shows the checked count.
                    mBottomBtnState = BOTTOM_BTN_STATE_COMPARE
                    mAdapter.setState(BOTTOM_BTN_STATE_COMPARE)
                }

                //开始对比
                BOTTOM_BTN_STATE_COMPARE -> {
                    //上报
                    val beanList = mAdapter.getCheckedData()
                    // With nothing checked, only a toast shows and the listener is not called.
                    if (beanList.isEmpty()) {
                        AppContext.showToast(
                            binding.root,
                            getString(R.string.string_ai_goods_list_goods_compare_empty)
                        )
                    } else {
                        // Codes are joined with commas: two checked goods with codes A and B give
                        // "A,B", which goes both to the listener and into the monitor label.
                        val codes: String =
                            beanList.joinToString(separator = ",") { bean -> bean.originData.code }
                        mListener?.beginGoodsCompare(codes)
                        ClubMonitor.getMonitorInstance()
                            .eventAction(
                                "collectAiGoodsList",
                                EventType.COLLECTION,
                                "url_$mWapUrl"
                                        + "_sessionId_" + mViewModel.mSessionId
                                        + "_dialogId_" + mViewModel.mDialogId
                                        + "_对比商品_$codes",
                                true
                            )
                    }
                }
            }
            //更新UI
            mCheckedGoodsNum = mAdapter.getCurrentCheckCount()
            // Runs after either branch, so the label matches the current state and count after
            // every tap.
            processBottomBtnUiState()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        //初始化
        mAdapter.setState(BOTTOM_BTN_STATE_DEFAULT, false)
        //处理对比
        if (binding.rvGoodsList.itemDecorationCount <= 0) {
            // Adds the spacing only when the list has no decoration yet, so running initView again
            // on the same list does not stack the spacing.
            binding.rvGoodsList.addItemDecoration(
                AiItemDecoration(
                    binding.root.resources.getDimensionPixelSize(
                        R.dimen.space_10
                    )
                )
            )
        }
        binding.rvGoodsList.adapter = mAdapter
        // Keeps the count in the compare label in step as the user checks or unchecks goods.
        mAdapter.setOnCheckListener { _, _ ->
            mCheckedGoodsNum = mAdapter.getCurrentCheckCount()
            processBottomBtnUiState()
        }

        // 底部提示语初始化
        processBottomBtnUiState()
        // Retry re-requests with the last chosen order, so a failed sorted load retries the same
        // sort.
        binding.errorLayout.setOnLayoutClickListener { v: View ->
            //重新加载
            val event: AiGoodsEvent = AiGoodsEvent.RequestAiGoodsListDataEvent(orderBy = mGoodsOrder)
            mViewModel.dispatchEventIn(event)
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }

    /**
     * Direction the next price-tab tap will request; the price tab listener reads it and then
     * flips it.
     */
    private var mPriceAscOrder: Boolean = true
    /**
     * Repaints the three sort tabs from mGoodsOrder: the matching tab gets color c4e1646 and bold,
     * and the other two get c252525 and normal weight. An order key that matches no branch leaves
     * the tabs as they were.
     */
    private fun processKindClickUi() {
        when (mGoodsOrder) {
            "sales_desc" -> {
                binding.tvGoodsOrderKind0.setTextColor(
                    ResourcesCompat.getColor(
                        resources,
                        R.color.c252525,
                        context?.theme
                    )
                )
                binding.tvGoodsOrderKind0.setTypeface(
                    Typeface.create(binding.tvGoodsOrderKind0.typeface, Typeface.NORMAL),
                    Typeface.NORMAL
                )
                binding.tvGoodsOrderKind1.setTextColor(
                    ResourcesCompat.getColor(
                        resources,
                        R.color.c4e1646,
                        context?.theme
                    )
                )
                binding.tvGoodsOrderKind1.setTypeface(
                    binding.tvGoodsOrderKind0.typeface,
                    Typeface.BOLD
                )
                binding.tvGoodsOrderKind2.setTextColor(
                    ResourcesCompat.getColor(
                        resources,
                        R.color.c252525,
                        context?.theme
                    )
                )
                binding.tvGoodsOrderKind2.setTypeface(
                    Typeface.create(binding.tvGoodsOrderKind0.typeface, Typeface.NORMAL),
                    Typeface.NORMAL
                )
            }

            "default" -> {
                binding.tvGoodsOrderKind0.setTextColor(
                    ResourcesCompat.getColor(
                        resources,
                        R.color.c4e1646,
                        context?.theme
                    )
                )
                binding.tvGoodsOrderKind0.setTypeface(
                    binding.tvGoodsOrderKind0.typeface,
                    Typeface.BOLD
                )
                binding.tvGoodsOrderKind1.setTextColor(
                    ResourcesCompat.getColor(
                        resources,
                        R.color.c252525,
                        context?.theme
                    )
                )
                binding.tvGoodsOrderKind1.setTypeface(
                    Typeface.create(binding.tvGoodsOrderKind0.typeface, Typeface.NORMAL),
                    Typeface.NORMAL
                )
                binding.tvGoodsOrderKind2.setTextColor(
                    ResourcesCompat.getColor(
                        resources,
                        R.color.c252525,
                        context?.theme
                    )
                )
                binding.tvGoodsOrderKind2.setTypeface(
                    Typeface.create(binding.tvGoodsOrderKind0.typeface, Typeface.NORMAL),
                    Typeface.NORMAL
                )
            }

            "price_asc", "price_desc" -> {
                binding.tvGoodsOrderKind0.setTextColor(
                    ResourcesCompat.getColor(
                        resources,
                        R.color.c252525,
                        context?.theme
                    )
                )
                binding.tvGoodsOrderKind0.setTypeface(
                    Typeface.create(binding.tvGoodsOrderKind0.typeface, Typeface.NORMAL),
                    Typeface.NORMAL
                )
                binding.tvGoodsOrderKind1.setTextColor(
                    ResourcesCompat.getColor(
                        resources,
                        R.color.c252525,
                        context?.theme
                    )
                )
                binding.tvGoodsOrderKind1.setTypeface(
                    Typeface.create(binding.tvGoodsOrderKind0.typeface, Typeface.NORMAL),
                    Typeface.NORMAL
                )
                binding.tvGoodsOrderKind2.setTextColor(
                    ResourcesCompat.getColor(
                        resources,
                        R.color.c4e1646,
                        context?.theme
                    )
                )
                binding.tvGoodsOrderKind2.setTypeface(
                    binding.tvGoodsOrderKind0.typeface,
                    Typeface.BOLD
                )
            }
        }
    }

    /**
     * Sets the bottom button label from mBottomBtnState; the compare label formats
     * mCheckedGoodsNum into its string resource.
     */
    private fun processBottomBtnUiState() {
        when (mBottomBtnState) {
            BOTTOM_BTN_STATE_DEFAULT -> {
                binding.tvBottomBtn.text =
                    getString(R.string.string_ai_goods_list_goods_compare_before)
                binding.tvBottomBtn.isEnabled = true
            }

            BOTTOM_BTN_STATE_COMPARE -> {
                binding.tvBottomBtn.text = getString(
                    R.string.string_ai_goods_list_goods_compare,
                    mCheckedGoodsNum
                )
                binding.tvBottomBtn.isEnabled = true
            }

            else -> {
                binding.tvBottomBtn.text = ""
                binding.tvBottomBtn.isEnabled = false
            }
        }
    }

    //整体订单
    private var mGoodsOrder: String = "default"

    /**
     * Created lazily on first use, which happens in initView, and then kept for as long as this
     * fragment instance lives.
     */
    private val mAdapter: AiGoodsListAdapter by lazy {
        AiGoodsListAdapter()
    }

    override fun initData() {
        super.initData()
        // The load request is sent from onSubscription, after the collector has subscribed to
        // dispatchStateOut, so the first state the view model emits in reply is not missed. The
        // order sent is whatever mGoodsOrder holds at that moment.
        lifecycleScope.launch {
            // 当生命周期状态至少为 CREATED 时，自动启动收集
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                // 开始收集状态
                mViewModel.dispatchStateOut
                    .onSubscription {
                        //第一次默认加载
                        mViewModel.dispatchEventIn(
                            AiGoodsEvent.RequestAiGoodsListDataEvent(
                                orderBy = mGoodsOrder
                            )
                        )
                    }
                    .collect { state ->
                        //加载data数据
                        if (state is AiGoodsState.GoodsListDataState) {
                            // A new-data state replaces the whole list, as after a sort change;
                            // any other data state appends its items to the current ones.
                            if (state.isNewData) {
                                mAdapter.setData(state.list)
                            } else {
                                mAdapter.addData(state.list)
                            }
                            //展示
                            updateDisplayView()
                        } else if (state is AiGoodsState.ToastState) {
                            // Toast messages are shown centered over the dialog's root view.
                            AppContext.showToast(binding.root, state.message, Gravity.CENTER)
                        } else if (state is AiGoodsState.LoadingState) {
                            showOrHideLoadingView(state.isLoading, state.isError)
                        }
                    }
            }
        }
    }

    /**
     * The title shows the adapter's item count, and the no-data text is shown only when that count
     * is zero.
     */
    private fun updateDisplayView() {
        binding.tvTopTitle.visibility = View.VISIBLE
        binding.tvTopTitle.text = getString(
            R.string.string_ai_goods_list_goods_title,
            mAdapter.itemCount
        )
        //显示无数据
        if (mAdapter.itemCount <= 0) {
            binding.tvNoData.visibility = View.VISIBLE
        } else {
            binding.tvNoData.visibility = View.GONE
        }

    }

    /**
     * Error takes priority over loading: it hides the title while keeping its space and shows the
     * network error layout, whose tap triggers the retry set in initView. Otherwise the layout
     * shows loading or hides itself.
     */
    private fun showOrHideLoadingView(isNeedLoading: Boolean, isError: Boolean) {
        if (isError) {
            binding.tvTopTitle.visibility = View.INVISIBLE
            //error
            binding.errorLayout.setErrorType(EmptyLayout.NETWORK_ERROR)
            return
        } else {
            if (isNeedLoading) {
                //loading
                binding.errorLayout.setErrorType(EmptyLayout.NETWORK_LOADING)
            } else {
                //data
                binding.errorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT)
            }
        }
    }

    /**
     * Implemented by the host to start a comparison from a comma-separated string of goods codes.
     */
    interface GoodsListDialogListener {
        fun beginGoodsCompare(codes: String)
    }
}
