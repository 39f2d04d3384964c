/*
 * Shows a full-width dialog anchored to the bottom of the screen that lists membership rights,
 * grouped into tabs with one tab per SPU key. Arguments set the default type, the only type and
 * the tracking ids. The view model publishes states through dispatchStateOut, and the fragment
 * answers each one by rebuilding tabs, switching the loading layout, showing a toast or passing a
 * receive result to the JS callback. Selecting a tab calls processData, which copies that key's
 * entries from mDataMap into mDisplayDataList through the adapter and then recomputes the bottom
 * button from mKeyTypeMap. Each row's buttons either send receive events back to the view model,
 * or invoke the callback and dismiss, or open a detail or barcode dialog.
 */
package com.lenovo.club.app.ai.dialog

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.util.Log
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
import com.google.android.material.tabs.TabLayout
import com.lenovo.club.app.AppContext
import com.lenovo.club.app.R
import com.lenovo.club.app.ai.adapter.AiItemDecoration
import com.lenovo.club.app.ai.adapter.holder.AiBaseHolder
import com.lenovo.club.app.ai.bean.VipProfitCallback
import com.lenovo.club.app.ai.dialog.vm.AiVipProfitViewModel
import com.lenovo.club.app.ai.dialog.vm.ProfitEvent
import com.lenovo.club.app.ai.dialog.vm.ProfitState
import com.lenovo.club.app.common.BaseDialogFragmentKtWrapper
import com.lenovo.club.app.databinding.DialogAiPageVipProfitListBinding
import com.lenovo.club.app.databinding.ItemAiCoupon2Binding
import com.lenovo.club.app.databinding.ItemAiVipLifeProfitBinding
import com.lenovo.club.app.databinding.TabAiKindTextBinding
import com.lenovo.club.app.pageinfo.ClubMonitor
import com.lenovo.club.app.pageinfo.EventType
import com.lenovo.club.app.util.StringUtils
import com.lenovo.club.app.util.TDevice
import com.lenovo.club.app.util.fitTextSizeWithFixedWidth
import com.lenovo.club.app.util.getTextSizeWithFixedWidthSync
import com.lenovo.club.app.util.valueOrEmpty
import com.lenovo.club.app.widget.empty.EmptyLayout
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.launch

/**
 * 1、点击tab下方rv只渲染当前TAB的所有优惠券和兑换码
 * 2、券码之类的走详情，另一个新弹窗
 * 3、启动时根据默认type，设置默认tab
 */
class AiPageVipProfitDialog : BaseDialogFragmentKtWrapper<DialogAiPageVipProfitListBinding>() {

    /**
     * Set only through setJsCallBack. Every receive, use and door-info action reports through it
     * with ?.invoke, so while it is null those reports are skipped and nothing else happens.
     */
    private var mJsCallback: ((callback: VipProfitCallback) -> Unit)? = null

    /**
     * Stores the caller's handler. Actions taken before this call find the field null and report
     * nothing.
     */
    fun setJsCallBack(call: (callback: VipProfitCallback) -> Unit) {
        this.mJsCallback = call
    }

    /**
     * Scoped to this fragment by viewModels(), so the data maps, type settings and state flow live
     * as long as the fragment's store and are not shared with the host.
     */
    internal val mViewModel: AiVipProfitViewModel by viewModels()

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogAiPageVipProfitListBinding {
        // Inflated with attachToParent false, so the root is returned without being added to
        // container.
        return DialogAiPageVipProfitListBinding.inflate(inflater, container, false)
    }


    /**
     * Read from arguments. It is used in tracking labels and forwarded to the barcode dialog. It
     * stays null when the argument is absent, and string templates then render it as the text
     * null.
     */
    private var mWapUrl: String? = null
    /**
     * Defaults to an empty string when the argument is missing, and is forwarded to the barcode
     * dialog and tracking labels.
     */
    private var mSessionId = ""
    private var mDialogId = ""
    /**
     * The tab currently shown, as a (label, key) pair. The label is the tab text, and the key
     * (second) indexes mDataMap and mKeyTypeMap. It is null before any tab is chosen or when the
     * SPU list is empty, and that null hides the bottom bar and makes the one-key button only log.
     */
    private var mCurrentSpu: Pair<String, String>? = null

    /**
     * Bundle keys read in initView. The two type keys carry numbers stored as strings, not ints.
     */
    companion object {
        const val KEY_SESSION_ID = "key_1"
        const val KEY_DIALOG_ID = "key_2"
        const val KEY_WAP_URL = "key_3"

        //默认弹出的type
        const val KEY_DEFAULT_TYPE = "key_4"

        /**
         * Parsed into mOnlyType. Any value other than -1 stops processSpuListData from choosing a
         * tab by the current key or by the default type, so the first tab is always selected.
         */
        const val KEY_ONLY_TYPE = "key_5"
    }

    /**
     * Reads the arguments into the view model and fields, then wires the tab, close, retry and
     * one-key listeners. No data is requested here; loading starts from the subscription in
     * initData.
     */
    override fun initView() {
        // dialog may still be null here, and then setLayoutParam changes nothing.
        setLayoutParam()
        arguments?.let {
            try {
                // Both type arguments are parsed with toInt, and a missing key yields "-1" and so
                // -1. A non-numeric value throws, and the catch resets both fields to -1 even if
                // the first one parsed: default "2" with only "x" ends with both at -1.
                mViewModel.mDefaultType = it.getString(KEY_DEFAULT_TYPE, "-1").toInt()
                mViewModel.mOnlyType = it.getString(KEY_ONLY_TYPE, "-1").toInt()
            } catch (e: Exception) {
                mViewModel.mDefaultType = -1
                mViewModel.mOnlyType = -1
                e.printStackTrace()
            }

            // Missing ids become empty strings, which still appear in tracking labels, e.g.
            // sessionId_ followed directly by _dialogId.
            mSessionId = it.getString(KEY_SESSION_ID, "")
            mDialogId = it.getString(KEY_DIALOG_ID, "")
            mWapUrl = it.getString(KEY_WAP_URL)
        }

        // Tabs are built with custom views from TabAiKindTextBinding, so each callback rebinds
        // that view to restyle it. A tab without a custom view skips styling and data loading but
        // is still logged.
        binding.topTab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.customView?.let {
                    TabAiKindTextBinding.bind(it).run {
                        tvKey.setTypeface(tvKey.typeface, Typeface.BOLD)
                        tvKey.typeface = Typeface.DEFAULT_BOLD
                        tvKey.setTextColor(
                            root.context.resources.getColor(
                                R.color.c4d144a,
                                root.context.theme,
                            ),
                        )
                        // The tag holds the (label, key) pair set in processSpuListData. A tag
                        // that is not a pair becomes null and clears the list. isForce true
                        // reloads even when the same key is already shown, which matters after a
                        // refresh rebuilds the tabs and reselects the same key.
                        processData(tvKey.tag as? Pair<String, String>?, true)
                    }
                }
                // Logged on every selection, including the programmatic one from
                // processSpuListData. processData has already run, so the label carries the newly
                // selected pair.
                ClubMonitor.getMonitorInstance().eventAction(
                    "collectAiGoodsRecommendTopTabClick",
                    EventType.COLLECTION,
                    "url_${mWapUrl}_sessionId_${mSessionId}_dialogId_${mDialogId}_spu_${mCurrentSpu}",
                    true,
                )
            }

            // Only restores the normal typeface and the c252525 color; the list is left to the
            // newly selected tab.
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.customView?.let {
                    TabAiKindTextBinding.bind(it).run {
                        tvKey.setTypeface(tvKey.typeface, Typeface.NORMAL)
                        tvKey.typeface = Typeface.DEFAULT
                        tvKey.setTextColor(
                            root.context.resources.getColor(
                                R.color.c252525,
                                root.context.theme,
                            ),
                        )
                    }
                }
            }

            // Reselecting the current tab does nothing, so tapping it never reloads.
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })

        //关闭弹窗
        binding.ivTopClose.setOnClickListener {
            // Tracking label for the close tap, built from the same ids as the tab label plus a
            // close marker; dismiss follows right after.
            ClubMonitor.getMonitorInstance().eventAction(
                "collectAiGoodsRecommendClickClose",
                EventType.COLLECTION,
                "url_${mWapUrl}_sessionId_${mSessionId}_dialogId_${mDialogId}_spu_${mCurrentSpu}_关闭",
                true,
            )
            dismiss()
        }

        // The guard stops a second spacing decoration from being added if this view setup runs
        // again on the same RecyclerView, which would double the gaps.
        if (binding.rvGoodsList.itemDecorationCount <= 0) {
            binding.rvGoodsList.addItemDecoration(
                AiItemDecoration(binding.root.resources.getDimensionPixelSize(R.dimen.space_10)),
            )
        }
        // mAdapter is created lazily on this first access and draws mDisplayDataList, which starts
        // empty.
        binding.rvGoodsList.adapter = mAdapter
        // Retry from the error layout sends the same RequestData(true) as the first load.
        binding.errorLayout.setOnLayoutClickListener {
            mViewModel.dispatchEventIn(ProfitEvent.RequestData(true))
        }


        //领取当前类型优惠券
        binding.tvBottomBtn.setOnClickListener {
            // Without a selected tab there is no key to receive for, so the tap only logs.
            if (mCurrentSpu == null) {
                Log.e(TAG, "one key get error")
                return@setOnClickListener
            }
            // Sends ReceiveTabAllCoupon with (key, type) only when mKeyTypeMap has a type for the
            // current key; a missing type makes the tap a no-op. The bar holding this button is
            // visible only for types 1 and 2.
            mViewModel.mKeyTypeMap[mCurrentSpu?.second]?.let { type ->
                mViewModel.dispatchEventIn(
                    ProfitEvent.ReceiveTabAllCoupon(
                        mCurrentSpu!!.second,
                        type,
                    ),
                )
            }
        }
    }


    /**
     * Collects view-model states while the lifecycle is at least CREATED. repeatOnLifecycle
     * cancels the collection when the lifecycle drops below that state and starts it again on
     * return, and each restart subscribes anew.
     */
    override fun initData() {
        super.initData()
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                mViewModel.dispatchStateOut
                    .onSubscription {
                        // Sent from onSubscription, so the request goes out only after this
                        // collector is registered on the shared flow and states emitted in reply
                        // reach it. Every lifecycle restart subscribes again and so repeats the
                        // request.
                        mViewModel.dispatchEventIn(ProfitEvent.RequestData(true))
                    }
                    .collect { state ->
                        when (state) {
                            is ProfitState.DataRefreshState -> {
                                // Rebuilds all tabs. isInit lets the default type choose the tab,
                                // and is true on the first load.
                                processSpuListData(state.isInit)
                            }

                            is ProfitState.LoadingState -> {
                                // The three flags pass straight through; an error takes precedence
                                // over loading there.
                                showOrHideLoadingView(
                                    state.isLoading,
                                    state.isError,
                                    state.isLoadingAlpha,
                                )
                            }

                            is ProfitState.ToastState -> {
                                // Toast is centred on this fragment's view.
                                AppContext.showToast(view, state.message, Gravity.CENTER)
                            }

                            is ProfitState.ReceiveSingleCouponReceiveState -> {
                                // This receive result carries gift state and gift code, which are
                                // forwarded to the callback.
                                processSingleCouponReceive(
                                    state.suc, state.couponId, state.couponName,
                                    state.rightsType, state.giftState, state.giftCode,
                                )
                            }

                            //商品券
                            is ProfitState.ReceiveSingleCouponReceiveState2 -> {
                                // This variant passes no gift state or gift code, so the callback
                                // gets null for both through the defaults.
                                processSingleCouponReceive(
                                    state.suc, state.couponId, state.couponName,
                                    state.rightsType,
                                )
                            }

                            //一键领取
                            is ProfitState.ReceiveTypeCouponReceiveState -> {
                                // One-key results are handed off with the whole state.
                                processOneKeyReceiveCoupon(state)
                            }
                        }
                    }
            }
        }
    }


    /**
     * Reports with third argument 3 and the state's rightsType. Unlike a single receive, it sends
     * no refresh request.
     */
    internal fun processOneKeyReceiveCoupon(state: ProfitState.ReceiveTypeCouponReceiveState) {
        mJsCallback?.invoke(VipProfitCallback(0, state.rightsType, 3, null, null, null, null))
    }

    //暂时不用
    private fun processSingleCouponReceive2(
        suc: Boolean,
        couponId: String?,
        couponName: String?,
        rightsType: Int,
        gitState: String? = null,
        couponCode: String? = null,
    ) {
        if (suc) {
            mJsCallback?.invoke(VipProfitCallback(0, rightsType, 2, null, couponId, couponName, null))
            mViewModel.dispatchEventIn(ProfitEvent.RequestData(false))
        }
    }

    //兼顾两种情况
    internal fun processSingleCouponReceive(
        suc: Boolean,
        couponId: String?,
        couponName: String?,
        rightsType: Int,
        gitState: String? = null,
        giftCode: String? = null,
    ) {
        // Only a successful result has any effect. It reports with third argument 2 and the row's
        // id, name, gift state and code, then sends RequestData(false), whose reply comes back
        // through processSpuListData with the current key kept.
        if (suc) {
            mJsCallback?.invoke(
                VipProfitCallback(
                    0,
                    rightsType,
                    2, gitState,
                    couponId,
                    couponName,
                    giftCode,
                ),
            )
            mViewModel.dispatchEventIn(ProfitEvent.RequestData(false))
        }
    }

    //依据typelist的数据、填充底部按钮
    private fun processBottonBtnState() {
        // The bar shows only for a selected key whose mKeyTypeMap type is 1 or 2; any other or
        // missing type hides it.
        if (mCurrentSpu == null) {
            binding.llBottom.visibility = View.GONE
            return
        }
        val mType = mViewModel.mKeyTypeMap[mCurrentSpu?.second]
        // && binds tighter than ||, so this reads as null, or neither 1 nor 2.
        if (mType == null || mType != 1 && mType != 2) {
            binding.llBottom.visibility = View.GONE
            return
        }
        binding.llBottom.visibility = View.VISIBLE

        //优惠券类型可领取的券
        val dataList = arrayListOf<AiVipProfitViewModel.DataVipRights>()
        // Collects rows still receivable: rows with oriDataHas set are skipped, so any row with
        // oriDataHas false, of any row type, counts.
        mDisplayDataList.forEach { data ->
            if ((mType == 1 || mType == 2) && data.oriDataHas) {
                return@forEach
            }
            dataList.add(data)
        }
        //如果置灰、显示不可点
        if (dataList.isEmpty()) {
            // With nothing left to receive, the button shows a received text for the type, dims to
            // half alpha and is disabled. For example, a type 2 tab whose rows all have oriDataHas
            // true gets the service text.
            val btnText = when (mType) {
                1 -> "已领取商品权益"
                2 -> "已领取服务权益"
                else -> "已领取全部权益"
            }
            binding.tvBottomBtn.text = btnText
            binding.tvBottomBtn.alpha = 0.5f
            binding.tvBottomBtn.isEnabled = false
        } else {
            // At least one receivable row re-enables the button at full alpha, which undoes an
            // earlier disabled state.
            binding.tvBottomBtn.text = "一键领取"
            binding.tvBottomBtn.alpha = 1f
            binding.tvBottomBtn.isEnabled = true
        }
    }

    //显示数据列表
    private fun processData(newSpu: Pair<String, String>?, isForce: Boolean = false) {
        // A null pair comes from an empty SPU list or a tab whose tag is not a pair; it clears the
        // list, forgets the tab and hides the bar.
        if (newSpu == null) {
            mAdapter.setData(emptyList())
            mCurrentSpu = null
            processBottonBtnState()
            return
        }
        // Reloads when nothing is shown yet, when forced, or when the key differs. Only second is
        // compared, so a pair with the same key but another label is ignored unless forced. A key
        // missing from mDataMap shows an empty list.
        if (mCurrentSpu == null || isForce || mCurrentSpu?.second != newSpu.second) {
            // setData must run before processBottonBtnState, which reads the freshly filled
            // mDisplayDataList.
            mAdapter.setData(mViewModel.mDataMap[newSpu.second] ?: emptyList())
            mCurrentSpu = newSpu
            processBottonBtnState()
        }
    }

    /**
     * Rebuilds every tab from mSpuList and selects one. The selection then drives processData
     * through the tab listener.
     */
    internal fun processSpuListData(isInit: Boolean) {
        //渲染SPU
        binding.topTab.removeAllTabs()
        // An empty list leaves no tabs and clears the rows and bar.
        if (mViewModel.mSpuList.isEmpty()) {
            processData(null)
            return
        }
        // Position of the previously shown key, so a refresh stays on the same tab. If that key is
        // gone, it falls back to 0.
        var defaultIndex = 0
        mViewModel.mSpuList.forEachIndexed { index, pair ->
            if (mCurrentSpu != null && pair.second == mCurrentSpu!!.second) {
                defaultIndex = index
            }
            // Added with setSelected false, so building the tabs fires no listener; only the
            // select call below does.
            binding.topTab.addTab(
                binding.topTab.newTab().setCustomView(
                    TabAiKindTextBinding.inflate(
                        LayoutInflater.from(
                            binding.root.context,
                        ),
                        null,
                        false,
                    ).run {
                        tvKey.text = pair.first
                        // The pair stored here is what onTabSelected reads back.
                        tvKey.tag = pair
                        root
                    },
                ),
                false,
            )
        }
        //默认显示第一个
        var newIndex = 0
        // Example: keys A, B, C with types 1, 2, 3, mDefaultType 3, no only type and isInit true
        // gives index 2. On a later refresh with isInit false, the index of the current key is
        // used instead. With an only type set, index 0 is always used.
        if (mViewModel.mOnlyType == -1) {
            newIndex = defaultIndex
            if (mViewModel.mDefaultType != -1 && isInit) {
                // The loop does not stop at a match, so when several keys share the default type,
                // the last one wins.
                mViewModel.mSpuList.forEachIndexed { index, pair ->
                    val type = mViewModel.mKeyTypeMap[pair.second]
                    if (type != null && type == mViewModel.mDefaultType) {
                        newIndex = index
                    }
                }
            }
        }
        // removeAllTabs left no tab selected, so select() changes the selection and fires
        // onTabSelected, which loads the rows.
        binding.topTab.getTabAt(newIndex)?.select()
        updateDisplayView(true)
    }

    private fun updateDisplayView(onlyReTitle: Boolean = false) {
        //更新全部优惠券的个数
        binding.tvTopTitle.visibility = View.VISIBLE
        // The title is formatted from mAllProfitCount through the tv_all_vip_profit string, so it
        // shows the total across all tabs, not the current tab's count.
        binding.tvTopTitle.text = getString(R.string.tv_all_vip_profit, mViewModel.mAllProfitCount)
    }

    /**
     * An error shows the network-error layout and leaves the background as it was. Otherwise the
     * background is transparent when loadingAlpha is set, so the list stays visible behind the
     * loader, or white when it is not; then the loader is shown or the layout hidden.
     */
    internal fun showOrHideLoadingView(isNeedLoading: Boolean, isError: Boolean, loadingAlpha: Boolean) {
        if (isError) {
            binding.errorLayout.setErrorType(EmptyLayout.NETWORK_ERROR)
            return
        }
        binding.errorLayout.setBackgroundResource(
            if (loadingAlpha) R.color.transparent else R.color.white,
        )
        if (isNeedLoading) {
            binding.errorLayout.setErrorType(EmptyLayout.NETWORK_LOADING)
        } else {
            binding.errorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT)
        }
    }


    //下方列表、根据sku渲染
    private val mDisplayDataList: MutableList<AiVipProfitViewModel.DataVipRights> = mutableListOf()

    //列表数据和adapter
    private val mAdapter by lazy {
        // An inner class, so it shares mDisplayDataList with processBottonBtnState.
        AiVipProfitListAdapter()
    }

    /**
     * Renders the fragment's mDisplayDataList. setData is the only writer and always replaces the
     * whole list, followed by a full change notification.
     */
    inner class AiVipProfitListAdapter : RecyclerView.Adapter<AiBaseHolder>() {

        fun setData(newData: List<AiVipProfitViewModel.DataVipRights>) {
            // Cleared, then filled with addAll, so the list holds its own copy of the elements
            // rather than the mDataMap list itself.
            mDisplayDataList.clear()
            mDisplayDataList.addAll(newData)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int,
        ): AiBaseHolder {
            val context = parent.context
            // Both branches build HolderGoodsProfit on the same layout, so each view type shares
            // one holder; type 3 versus types 1 and 2 is decided later in bindViewData.
            return when (viewType) {
                //优惠券一类
                1, 2, 3,
                -> {
                    HolderGoodsProfit(
                        ItemAiCoupon2Binding.inflate(
                            LayoutInflater.from(
                                context,
                            ),
                            parent,
                            false,
                        ),
                    )
                }

                else -> {
                    HolderGoodsProfit(
                        ItemAiCoupon2Binding.inflate(
                            LayoutInflater.from(
                                context,
                            ),
                            parent,
                            false,
                        ),
                    )
                }
            }
        }

        override fun onBindViewHolder(
            holder: AiBaseHolder,
            position: Int,
        ) {
            holder.bindViewData(mDisplayDataList[position])
        }

        override fun getItemCount(): Int {
            return mDisplayDataList.size
        }

        override fun getItemViewType(position: Int): Int {
            // The view type is the entry's own type, which bindViewData switches on again.
            return mDisplayDataList[position].type
        }
    }


    /**
     * An inner class so its click handlers can reach mJsCallback, mViewModel, dismiss and
     * childFragmentManager.
     */
    inner class HolderGoodsProfit(val childItem: ItemAiCoupon2Binding) :
        AiBaseHolder(childItem.root) {
        /**
         * Clears the texts and hides the whole row. bindViewData sets the row visible again first,
         * so a recycled holder recovers.
         */
        private fun resetView() {
            childItem.tvMainText.text = ""
            childItem.tvTextTimePeriod.text = ""
            childItem.tvAvaDoorInfo.visibility = View.GONE//有可用门店、可点击跳转
            childItem.root.visibility = View.GONE

        }

        /**
         * Fits tvPrice into width space_78, starting from size space_30. With a decimal point, the
         * integer part is set to 30dp and the fraction to 16dp, both scaled by the fitted size
         * divided by space_30. If space_30 is 60px and the fit gives 48px, the ratio is 0.8,
         * giving 24dp and 12.8, truncated to 12dp.
         */
        private fun displayPrice(title: String) {
            if (title.contains(".")) {
                // decimalIndex is the first dot, so in "12.50" the large span covers "12" and the
                // small span covers ".50".
                val decimalIndex = title.indexOf(".")
                if (title.split(".").size > 1) {
                    val baseFontSize = childItem.root.resources.getDimension(R.dimen.space_30).toInt()
                    //适配多行
                    val displayFontSize = (
                        childItem.tvPrice.getTextSizeWithFixedWidthSync(
                            childItem.root.resources.getDimension(R.dimen.space_78).toInt(),
                            childItem.root.resources.getDimension(R.dimen.space_30),
                            title,
                        ) / baseFontSize.toFloat()
                        )
                    // The builder wraps only span1, and the result replaces whatever text tvPrice
                    // held.
                    val builder = SpannableStringBuilder()
                    val span1 = SpannableString(title)
                    span1.setSpan(
                        AbsoluteSizeSpan((30 * displayFontSize).toInt(), true),
                        0, decimalIndex,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE,
                    )
                    span1.setSpan(
                        AbsoluteSizeSpan((16 * displayFontSize).toInt(), true),
                        decimalIndex,
                        span1.length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE,
                    )
                    builder.append(span1)
                    childItem.tvPrice.text = builder
                } else {
                    childItem.tvPrice.fitTextSizeWithFixedWidth(
                        childItem.root.resources.getDimension(R.dimen.space_78).toInt(),
                        childItem.root.resources.getDimension(R.dimen.space_30),
                        StringUtils.getDisplayValue(title),
                    ) { textSize ->
                        childItem.tvPrice.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
                    }
                }
            } else {
                //不含小数点的
                childItem.tvPrice.fitTextSizeWithFixedWidth(
                    childItem.root.resources.getDimension(R.dimen.space_78).toInt(),
                    childItem.root.resources.getDimension(R.dimen.space_30),
                    StringUtils.getDisplayValue(title),
                ) { textSize ->
                    childItem.tvPrice.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
                }
                // Without a decimal, the price shows as one plain string at a single fitted size.
                childItem.tvPrice.text = StringUtils.getDisplayValue(title)
            }
        }

        /**
         * Input that is not DataVipRights hides the row. Types 1 and 2 read oriData and type 3
         * reads doorData; a missing source resets the row, but the listeners below are still
         * attached.
         */
        override fun bindViewData(data: Any?) {
            if (data is AiVipProfitViewModel.DataVipRights) {
                childItem.root.visibility = View.VISIBLE
                when (data.type) {
                    1, 2,
                        -> {
                        if (data.oriData == null) {
                            resetView()
                        } else {
                            childItem.tvMainText.text = valueOrEmpty(data.oriData!!.name)
                            // Period shown as from-to, with empty strings for missing times.
                            childItem.tvTextTimePeriod.text =
                                "${valueOrEmpty(data.oriData!!.fromTime)}-${
                                    valueOrEmpty(data.oriData!!.toTime)
                                }"
                            // Only type 3 rows show the door-info link.
                            childItem.tvAvaDoorInfo.visibility = View.GONE//有可用门店、可点击跳转
                            if (data.type == 1) {
                                // The button reads as a use label once received and as a receive
                                // label otherwise; the click handler below follows the same flag.
                                childItem.tvCouponGet.text = if (data.oriDataHas) "可用商品" else "立即领取"
                            } else {
                                childItem.tvCouponGet.text = if (data.oriDataHas) "可用商品" else "立即领取"
                            }
                            //满减条件、不为空显示
                            childItem.tvMjInfo.visibility =
                                if (data.oriData!!.condition.isNullOrEmpty()) View.GONE else View.VISIBLE
                            // Condition text is fitted into width space_90, starting from
                            // space_10, and hidden entirely when empty.
                            childItem.tvMjInfo.fitTextSizeWithFixedWidth(
                                childItem.root.resources.getDimension(R.dimen.space_90)
                                    .toInt(),
                                childItem.root.resources.getDimension(R.dimen.space_10),
                                valueOrEmpty(data.oriData!!.condition),
                            ) { textSize ->
                                childItem.tvMjInfo.setTextSize(
                                    TypedValue.COMPLEX_UNIT_PX,
                                    textSize,
                                )
                            }
                            childItem.tvMjInfo.text = valueOrEmpty(
                                data.oriData!!.condition,
                            )

                            // templateType 1 shows the leading unit and 3 shows the suffix unit;
                            // any other type hides both.
                            childItem.tvPriceUnit.visibility =
                                if (data.oriData!!.templateType == 1) View.VISIBLE else View.GONE//￥符号
                            childItem.tvSufUnit.visibility =
                                if (data.oriData!!.templateType == 3) View.VISIBLE else View.GONE//折后符号

                            // Only these two templates go through displayPrice's decimal split.
                            // Other templates fit the display value, but the text set is the raw
                            // title.
                            if (data.oriData!!.templateType == 1 || data.oriData!!.templateType == 3) {
                                val displayText = StringUtils.getDisplayValue(
                                    data.oriData!!.title,
                                )
                                displayPrice(displayText)
                            } else {
                                childItem.tvPrice.fitTextSizeWithFixedWidth(
                                    childItem.root.resources.getDimension(R.dimen.space_78)
                                        .toInt(),
                                    childItem.root.resources.getDimension(R.dimen.space_30),
                                    StringUtils.getDisplayValue(
                                        data.oriData!!.title,
                                    ),
                                ) { textSize ->
                                    childItem.tvPrice.setTextSize(
                                        TypedValue.COMPLEX_UNIT_PX,
                                        textSize,
                                    )
                                }
                                childItem.tvPrice.text = valueOrEmpty(
                                    data.oriData!!.title,
                                )
                            }
                        }
                    }

                    // Store rows draw from doorData, and the door-info link is shown for them.
                    3 -> {
                        if (data.doorData == null) {
                            resetView()
                        } else {
                            childItem.tvMainText.text = valueOrEmpty(
                                data.doorData!!.typeName,
                            )
                            childItem.tvTextTimePeriod.text = "${
                                valueOrEmpty(
                                    data.doorData!!.showTimeStartTime,
                                )
                            }-${
                                valueOrEmpty(data.doorData!!.showTimeEndTime)
                            }"
                            childItem.tvAvaDoorInfo.visibility = View.VISIBLE
                            // Received store rows offer use, which opens the barcode dialog,
                            // instead of receive.
                            childItem.tvCouponGet.text =
                                if (data.doorDataHas) "去使用" else "立即领取"
                            childItem.tvPriceUnit.visibility = View.VISIBLE//￥符号
                            // Ids "11" and "12" take the same displayPrice path on value. Any
                            // other id hides both units and shows a fixed label.
                            if (data.doorData!!.giftFormatId == "11") {
                                val displayText = StringUtils.getDisplayValue(
                                    data.doorData!!.value.toString(),
                                )
                                displayPrice(displayText)
                            } else if (data.doorData!!.giftFormatId == "12") {
                                val displayText = StringUtils.getDisplayValue(
                                    data.doorData!!.value.toString(),
                                )
                                displayPrice(displayText)
                            } else {
                                childItem.tvPriceUnit.visibility = View.GONE//￥符号
                                childItem.tvSufUnit.visibility = View.GONE//￥符号
                                childItem.tvPrice.run {
                                    childItem.tvPrice.fitTextSizeWithFixedWidth(
                                        childItem.root.resources
                                            .getDimension(R.dimen.space_78).toInt(),
                                        childItem.root.resources
                                            .getDimension(R.dimen.space_25),
                                        "实物卷",
                                    ) { textSize ->
                                        childItem.tvPrice.setTextSize(
                                            TypedValue.COMPLEX_UNIT_PX,
                                            textSize,
                                        )
                                    }
                                    // The fixed label is fitted starting from the smaller size
                                    // space_25.
                                    childItem.tvPrice.text = "实物卷"
                                }
                            }
                        }
                    }

                    else -> {}
                }
                // Replaced on every bind, so the listener captures this row's data rather than a
                // recycled one.
                childItem.tvCouponGet.setOnClickListener {
                    when (data.type) {
                        // Type 1: received rows report (0, 1, 1) with the id and name and close
                        // the dialog; other rows send ReceiveSingleCoupon2 with type 1 and wait
                        // for the result state.
                        1,//当前商品可用 自动使用 未领取后自动领取
                        -> {
                            if (data.oriDataHas) {//自动使用
                                mJsCallback?.invoke(
                                    VipProfitCallback(
                                        0,
                                        1,
                                        1,
                                        null,
                                        data.oriData?.id,
                                        data.oriData?.name,
                                        null,
                                    ),
                                )
                                dismiss()
                            } else {
                                mViewModel.dispatchEventIn(
                                    ProfitEvent.ReceiveSingleCoupon2(
                                        valueOrEmpty(data.oriData?.id),
                                        valueOrEmpty(data.oriData?.name),
                                        null,
                                        1,
                                    ),
                                )
                            }
                        }

                        // Same flow as type 1, with 2 as both the event type and the callback's
                        // second argument.
                        2 -> {//服务类型的优惠券
                            if (data.oriDataHas) {//自动使用
                                mJsCallback?.invoke(
                                    VipProfitCallback(
                                        0,
                                        2,
                                        1,
                                        null,
                                        data.oriData?.id,
                                        data.oriData?.name,
                                        null,
                                    ),
                                )
                                dismiss()
                            } else {
                                mViewModel.dispatchEventIn(
                                    ProfitEvent.ReceiveSingleCoupon2(
                                        valueOrEmpty(data.oriData?.id),
                                        valueOrEmpty(data.oriData?.name),
                                        null,
                                        2,
                                    ),
                                )
                            }
                        }

                        3 -> {//门店类型的券
                            // An unreceived store row sends ReceiveSingleCoupon with its gift
                            // state and code. A received row opens the barcode dialog and does not
                            // report to the callback.
                            if (!data.doorDataHas) {
                                //未领取领取券
                                mViewModel.dispatchEventIn(
                                    ProfitEvent.ReceiveSingleCoupon(
                                        valueOrEmpty(data.doorData?.typeCode),
                                        valueOrEmpty(data.doorData?.typeName),
                                        data.doorData?.giftState,
                                        3,
                                        data.doorData?.giftCode,
                                    ),
                                )
                            } else {
                                // The arguments use literal key strings, not this class's KEY_
                                // constants, and doorData is stored as Serializable. The dialog is
                                // shown on childFragmentManager, so it belongs to this dialog.
                                val dialog = AiPageCouponBarcodeDialog()
                                val bundle = Bundle()
                                bundle.putString(
                                    "KEY_WAP_URL",
                                    mWapUrl,
                                )
                                bundle.putString(
                                    "KEY_SESSION_ID",
                                    mSessionId,
                                )
                                bundle.putString(
                                    "KEY_DIALOG_ID",
                                    mDialogId,
                                )
                                bundle.putSerializable(
                                    "KEY_DATA",
                                    data.doorData,
                                )
                                dialog.arguments = bundle
                                dialog.show(
                                    childFragmentManager,
                                    "AiPageCouponBarcodeDialog",
                                )
                            }
                        }
                    }
                }
                //有可用门店、可点击跳转
                childItem.tvAvaDoorInfo.setOnClickListener {
                    // Reports (0, 3, 4) with the store row's type code and name, then closes. It
                    // is attached for every row, but the link is visible only on type 3 rows.
                    mJsCallback?.invoke(
                        VipProfitCallback(
                            0,
                            3,
                            4,
                            null,
                            data.doorData?.typeCode,
                            data.doorData?.typeName,
                            null,
                        ),
                    )
                    dismiss()
                }
                // Types 1 and 2 build the explanation from oriData, and type 3 builds it from
                // doorData. The period here uses plain templates, so a missing time renders as the
                // text null.
                childItem.tvCouponDetail.setOnClickListener {
                    when (data.type) {
                        1, 2,
                        -> {
                            //商品类型的
                            val dialog = AiPageCouponDetailExplainDialog()
                            val bundle = Bundle()
                            bundle.putParcelable(
                                "key_1",
                                AiPageCouponDetailExplainDialog.DataExplain(
                                    valueOrEmpty(data.oriData?.name),
                                    "${data.oriData?.fromTime}-${data.oriData?.toTime}",
                                    data.oriData?.terminal,
                                    data.oriData?.description,
                                ),
                            )
                            dialog.arguments = bundle
                            dialog.show(
                                childFragmentManager,
                                "AiPageCouponDetailExplainDialog",
                            )
                        }

                        3 -> {
                            //虚拟券类型的
                            val dialog = AiPageCouponDetailExplainDialog()
                            val bundle = Bundle()
                            // Store rows pass an empty terminal and their gift description.
                            bundle.putParcelable(
                                "key_1",
                                AiPageCouponDetailExplainDialog.DataExplain(
                                    valueOrEmpty(data.doorData?.typeName),
                                    "${data.doorData?.showTimeStartTime}-${data.doorData?.showTimeEndTime}",
                                    "",
                                    data.doorData?.giftDesc,
                                ),
                            )
                            dialog.arguments = bundle
                            dialog.show(
                                childFragmentManager,
                                "AiPageCouponDetailExplainDialog",
                            )
                        }

                        else -> {}
                    }
                }
            } else {
                // Non-row data leaves the holder hidden.
                resetView()
            }
        }
    }

    /**
     * Gives the window a transparent background, full screen width and a height one twelfth short
     * of the screen, anchored to the bottom with the dialog animation.
     */
    private fun setLayoutParam() {
        dialog?.window?.let {
            it.setBackgroundDrawable(
                ResourcesCompat.getDrawable(
                    resources,
                    R.color.transparent,
                    it.context.theme,
                ),
            )
            val lp = it.attributes
            val screenHeight = TDevice.getScreenHeight(it.context).toFloat()
            // Example: a 2400px screen gives 2400 - 200 = 2200px.
            lp.height = (screenHeight - (screenHeight / 12f)).toInt()
            val screenWidth = TDevice.getScreenWidth(it.context).toFloat()
            lp.width = screenWidth.toInt()
            it.setGravity(Gravity.BOTTOM)
            it.setWindowAnimations(R.style.dialog_animation)
            // lp is written back so the window applies the new size.
            it.attributes = lp
        }
    }

    class HolderLifeProfit(val childItem: ItemAiVipLifeProfitBinding) :
        AiBaseHolder(
            childItem.root,
        )
}
