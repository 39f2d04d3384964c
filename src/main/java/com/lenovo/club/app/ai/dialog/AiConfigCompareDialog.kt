/*
 * Shows a bottom-anchored dialog that compares several goods across tabbed pages, using a
 * TabLayout linked to a paged RecyclerView adapter. The page list is fixed in initView from the
 * category flag: one category gives a configuration card table plus an AI suggestion page, several
 * categories give a single markdown comparison page. Tab selection and the first subscription to
 * the view model's state flow send request events, and mRequestSucType keeps each page type from
 * being requested twice. The states that come back are routed to the page holders saved in fields,
 * and results are also cached so a holder bound later can show them.
 */
package com.lenovo.club.app.ai.dialog

import android.graphics.Typeface
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.lenovo.club.app.AppContext
import com.lenovo.club.app.R
import com.lenovo.club.app.ai.adapter.ActionListener
import com.lenovo.club.app.ai.adapter.AiCompareAdapter
import com.lenovo.club.app.ai.adapter.AiGoodCompareData
import com.lenovo.club.app.ai.bean.AiMatchGoodsData
import com.lenovo.club.app.ai.bean.GoodsMatchJsData
import com.lenovo.club.app.ai.bean.ScoreItem
import com.lenovo.club.app.ai.dialog.vm.AiConfigCompareViewModel
import com.lenovo.club.app.ai.dialog.vm.ConfigCompareEvent
import com.lenovo.club.app.ai.dialog.vm.ConfigCompareState
import com.lenovo.club.app.common.BaseDialogFragmentKtWrapper
import com.lenovo.club.app.databinding.DialogAiConfigCompareBinding
import com.lenovo.club.app.databinding.ItemAiGoodCompare1Binding
import com.lenovo.club.app.databinding.ItemAiGoodCompare2Binding
import com.lenovo.club.app.databinding.ItemAiRecommendBinding
import com.lenovo.club.app.databinding.TabAiKindTextBinding
import com.lenovo.club.app.pageinfo.ClubMonitor
import com.lenovo.club.app.pageinfo.EventType
import com.lenovo.club.app.service.agent.model.AiConfigCompareCardResult
import com.lenovo.club.app.util.TDevice
import com.lenovo.club.app.util.isFastClick
import com.lenovo.club.app.widget.empty.EmptyLayout
import io.noties.markwon.Markwon
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.onSubscription

/**
 * 配置对比详情弹窗
 */
class AiConfigCompareDialog :
    BaseDialogFragmentKtWrapper<DialogAiConfigCompareBinding>() {

    /**
     * The three TYPE_ values serve as adapter view types, request-tracking keys and the type
     * carried by Loading and SSE states, so they must stay distinct.
     */
    companion object {
        const val TYPE_CONFIG_COMPARE_SINGLE = 1
        const val TYPE_CONFIG_COMPARE_MULTI = 2
        const val TYPE_AI_SUGGEST = 3
        /**
         * Bundle keys read once in initView; callers must put values under these exact keys.
         */
        const val KEY_SESSION_ID = "key_1"
        const val KEY_DIALOG_ID = "key_2"
        const val KEY_WAP_URL = "key_3"
        /**
         * Passed unchanged, or as an empty string when absent, into every request event this
         * dialog sends.
         */
        const val KEY_GOODS_ID = "key_4" //商品ids
        const val KEY_IS_SINGLE_CATEGORY = "key_5" //是否同一个品类
    }

    /**
     * Session and dialog ids are also copied into the view model in initView, and both appear in
     * monitor event labels and in the match dialog data.
     */
    private var mSessionId: String? = null
    private var mDialogId: String? = null
    private var mWapUrl: String? = null
    private var mGoodsListCodesWithDot: String? = null
    private var mIsSingleCategory = false //是否同一个品类

    /**
     * Re-entrancy guard for the two-way scroll sync in Holder1, so a scrollBy from one list does
     * not echo back into the other.
     */
    private var isScrolling = false

    /**
     * Kept mutually exclusive with isHideSameType by the two toggle click handlers in Holder1.
     */
    private var isCombine = false // 合并同类项
    private var isHideSameType = false //隐藏同类项

    /**
     * Latest markdown text per SSE page, kept so a holder created after the data arrived can still
     * render it in bind.
     */
    private var mAiSuggestData: String? = null

    private var mMultiGoodsCompareData: String? = null

    /**
     * Pairs of page type and tab label; list order is page order, and it is filled before the
     * pager adapter is set.
     */
    private val mTitleList = arrayListOf<Pair<Int, String>>()
    /**
     * Page types already requested; entries are added before or on dispatch and removed only on
     * CardDataLoadFailed, which allows one more request.
     */
    private val mRequestSucType = mutableSetOf<Int>()

    /**
     * Created on first use with the application context and shared by both markdown pages.
     */
    private val mMarkDownTool by lazy {
        Markwon.create(AppContext.context())
    }

    /**
     * Set in onCreateViewHolder; stay null until the pager creates that page, so every state
     * handler must null-check them.
     */
    private var mGoodsAiCompare1: Holder1? = null
    private var mGoodsAiCompare2: Holder2? = null
    private var mGoodsAiSuggest3: Holder3? = null
    private val mViewModel: AiConfigCompareViewModel by viewModels()
    /**
     * Last table rows shown, reused when Holder1 binds after the data arrived.
     */
    private var mCurrentDisplayList: List<AiGoodCompareData> = listOf()

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogAiConfigCompareBinding {
        return DialogAiConfigCompareBinding.inflate(inflater, container, false)
    }

    /**
     * Makes the window background transparent and sizes the window to full width and eleven
     * twelfths of the screen height; for a 2400 px screen, 2400 - 2400 / 12 = 2200 px.
     */
    private fun setLayoutParam() {
        dialog?.window?.let { window ->
            window.setBackgroundDrawable(
                ResourcesCompat.getDrawable(
                    resources,
                    R.color.transparent,
                    window.context.theme
                )
            )
            val attributes = window.attributes
            //获取屏幕高度
            val height = com.lenovo.club.app.util.TDevice.getScreenHeight(window.context)
            attributes.height = (height - height / 12).toInt()
            //获取屏幕的宽
            val width = TDevice.getScreenWidth(window.context)
            attributes.width = width.toInt()
            window.setGravity(Gravity.BOTTOM)
            window.setWindowAnimations(R.style.dialog_animation) //设置窗口弹出动画
            window.setAttributes(attributes)
        }
    }

    /**
     * Reads arguments, builds the page list and wires the tabs; the page list must exist before
     * the adapter and mediator use it.
     */
    override fun initView() {
        arguments?.let {
            mSessionId = it.getString(KEY_SESSION_ID, "")
            mViewModel.mSessionId = mSessionId
            mDialogId = it.getString(KEY_DIALOG_ID, "")
            mViewModel.mDialogId = mDialogId
            mGoodsListCodesWithDot = it.getString(KEY_GOODS_ID)
            mWapUrl = it.getString(KEY_WAP_URL)
            mIsSingleCategory = it.getBoolean(KEY_IS_SINGLE_CATEGORY)
        }
        setLayoutParam()
        // Logs a close event to the monitor before dismissing.
        binding.ivTopClose.setOnClickListener {
            ClubMonitor.getMonitorInstance()
                .eventAction(
                    "collectAiGoodsConfigDialog",
                    EventType.COLLECTION,
                    "url_${mWapUrl}_sessionId_${mViewModel.mSessionId}_dialogId_${mViewModel.mDialogId}_关闭",
                    true
                )
            dismiss()
        }
        //根据品类区分
        if (mIsSingleCategory) {//单一品类
            mTitleList.add(Pair(TYPE_CONFIG_COMPARE_SINGLE, "配置对比"))
            mTitleList.add(Pair(TYPE_AI_SUGGEST, "AI选购建议"))
        } else {
            //多品类
            mTitleList.add(Pair(TYPE_CONFIG_COMPARE_MULTI, "配置对比"))
        }
        // On select, the tab text turns bold and dark and the page's data is requested if its type
        // is not yet in mRequestSucType; for a single category, tab 0 requests card data and tab 1
        // requests the AI suggestion.
        binding.tab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.customView?.let {
                    TabAiKindTextBinding.bind(it).apply {
                        tvKey.typeface = Typeface.DEFAULT_BOLD
                        tvKey.setTextColor(root.resources.getColor(R.color.c4d144a, root.context.theme))
                    }
                }
                if (mIsSingleCategory) {
                    if (tab?.position == 0) {
                        ClubMonitor.getMonitorInstance()
                            .eventAction(
                                "collectAiGoodsConfigDialog",
                                EventType.COLLECTION,
                                "url_${mWapUrl}_sessionId_${mViewModel.mSessionId}_dialogId_${mViewModel.mDialogId}_配置对比",
                                true
                            )
                        if (!mRequestSucType.contains(TYPE_CONFIG_COMPARE_SINGLE)) {
                            mViewModel.dispatchEventIn(
                                ConfigCompareEvent.RequestCompareCardData(
                                    mGoodsListCodesWithDot ?: ""
                                )
                            )
                            mRequestSucType.add(TYPE_CONFIG_COMPARE_SINGLE)
                        }
                    } else if (tab?.position == 1) {
                        ClubMonitor.getMonitorInstance()
                            .eventAction(
                                "collectAiGoodsConfigDialog",
                                EventType.COLLECTION,
                                "url_${mWapUrl}_sessionId_${mViewModel.mSessionId}_dialogId_${mViewModel.mDialogId}_AI选购建议",
                                true
                            )
                        if (!mRequestSucType.contains(TYPE_AI_SUGGEST)) {
                            mViewModel.dispatchEventIn(
                                ConfigCompareEvent.RequestAiSuggestData(
                                    mGoodsListCodesWithDot ?: ""
                                )
                            )
                            mRequestSucType.add(TYPE_AI_SUGGEST)
                        }
                    }
                } else {
                    //多品类
                    if (tab?.position == 0) {
                        // Only one page exists for several categories, so only position 0 is
                        // handled here.
                        if (!mRequestSucType.contains(TYPE_CONFIG_COMPARE_MULTI)) {
                            mViewModel.dispatchEventIn(
                                ConfigCompareEvent.RequestCompareSseData(
                                    mGoodsListCodesWithDot ?: ""
                                )
                            )
                            mRequestSucType.add(TYPE_CONFIG_COMPARE_MULTI)
                        }
                    }
                }
            }

            // Restores the plain font and normal color that onTabSelected changed.
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.customView?.let {
                    TabAiKindTextBinding.bind(it).apply {
                        tvKey.typeface = Typeface.DEFAULT
                        tvKey.setTextColor(root.resources.getColor(R.color.c252525, root.context.theme))
                    }
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
        binding.vpContent.adapter = AiConfigComparePagerAdapter()
        // Each tab gets a custom view from TabAiKindTextBinding, which the selection listener
        // later restyles; positions beyond mTitleList get an empty label.
        TabLayoutMediator(binding.tab, binding.vpContent) { tab, position ->
            TabAiKindTextBinding.inflate(LayoutInflater.from(binding.root.context), null, false)
                .let {
                    if (position < mTitleList.size) {
                        it.tvKey.text = mTitleList[position].second
                    } else {
                        it.tvKey.text = ""
                    }
                    tab.customView = it.root
                }
        }.attach()
        // Selects the first tab so it gets the selected style; any request this causes is guarded
        // by mRequestSucType against the one in initData.
        binding.tab.getTabAt(0)?.select()
    }

    /**
     * Collects view model states while the lifecycle is at least CREATED; onSubscription runs each
     * time collection starts, so the first page's request goes out once the collector is listening
     * and is skipped on later restarts once its type is recorded.
     */
    override fun initData() {
        super.initData()
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                mViewModel.dispatchStateOut.onSubscription {
                    if (mIsSingleCategory) {
                        // The type is recorded before dispatch, so a tab selection racing with
                        // this block does not send a second request.
                        if (!mRequestSucType.contains(TYPE_CONFIG_COMPARE_SINGLE)) {
                            mRequestSucType.add(TYPE_CONFIG_COMPARE_SINGLE)
                            mViewModel.dispatchEventIn(
                                ConfigCompareEvent.RequestCompareCardData(
                                    mGoodsListCodesWithDot ?: ""
                                )
                            )
                        }
                    } else {
                        if (!mRequestSucType.contains(TYPE_CONFIG_COMPARE_MULTI)) {
                            mRequestSucType.add(TYPE_CONFIG_COMPARE_MULTI)
                            //没有数据，应该拉去数据
                            mViewModel.dispatchEventIn(
                                ConfigCompareEvent.RequestCompareSseData(
                                    mGoodsListCodesWithDot ?: ""
                                )
                            )
                        }
                    }
                }.collect {
                    when (it) {
                        is ConfigCompareState.CardDataLoadFailed -> {
                            // Removing the type lets the next selection of tab 0 request card data
                            // again; the card page shows its error layout.
                            mRequestSucType.remove(TYPE_CONFIG_COMPARE_SINGLE)
                            processCardInnerLoading(false)
                        }

                        is ConfigCompareState.Loading -> {
                            // 1 加载失败，2 加载中，4 加载成功
                            val type = when {
                                it.isError -> EmptyLayout.NETWORK_ERROR
                                it.isLoading -> EmptyLayout.NETWORK_LOADING
                                else -> EmptyLayout.HIDE_LAYOUT
                            }
                            // Each type maps to its own page's error layout; if that page has not
                            // been created yet the state is dropped.
                            when (it.type) {
                                TYPE_CONFIG_COMPARE_SINGLE -> {
                                    mGoodsAiCompare1?.childBinding?.errorLayout?.setErrorType(type)
                                }

                                TYPE_CONFIG_COMPARE_MULTI -> {
                                    mGoodsAiCompare2?.childBinding?.errorLayout?.setErrorType(type)
                                }

                                TYPE_AI_SUGGEST -> {
                                    mGoodsAiSuggest3?.childBinding?.errorLayout?.setErrorType(type)
                                }
                            }
                        }

                        is ConfigCompareState.ShowConfigCompareCard -> {
                            // Marks card data as loaded, hides the error layout, then fills both
                            // card lists.
                            mRequestSucType.add(TYPE_CONFIG_COMPARE_SINGLE)
                            processCardInnerLoading(true)
                            processSingleCategoryData(it.displayList)
                        }

                        is ConfigCompareState.ShowConfigConvertCard -> {
                            // Output of a combine or hide conversion; replaces the shown rows
                            // without touching loading state.
                            processSingleCategoryData(it.displayList)
                        }

                        is ConfigCompareState.ShowSseData -> {
                            processSseDisplayData(it.data, it.type)
                        }

                        is ConfigCompareState.ToastMsg -> {
                            tipMsg(it.msg, it.isExit)
                        }
                    }
                }
            }
        }
    }

    /**
     * With an empty message the dialog closes only when isExit is set; with a message and isExit
     * the toast shows and the dialog closes after a one-second delay in lifecycleScope.
     */
    private fun tipMsg(msg: String, isExit: Boolean = false) {
        if (msg.isEmpty()) {
            if (isExit) {
                dismiss()
            }
            return
        }

        if (isExit) {
            lifecycleScope.launch {
                AppContext.showToast(view, msg, Gravity.CENTER)
                //提示展示一段时间后再关闭
                delay(1000)
                dismiss()
            }
        } else {
            AppContext.showToast(view, msg, Gravity.CENTER)
        }
    }

    /**
     * 数据转换并展示
     */
    private fun processSseDisplayData(data: String, type: Int) {
        // Caches the text first so a later bind shows it, then renders on the content view's
        // message queue if the page exists; the post defers setMarkdown to a later turn of the UI
        // loop.
        if (type == TYPE_CONFIG_COMPARE_MULTI) {
            mMultiGoodsCompareData = data
            mGoodsAiCompare2?.let {
                it.childBinding.content.post {
                    mMarkDownTool.setMarkdown(mGoodsAiCompare2!!.childBinding.content, data)
                }
            }
        } else if (type == TYPE_AI_SUGGEST) {
            // Same flow as the multi-goods branch, for the AI suggestion page.
            mAiSuggestData = data
            mGoodsAiSuggest3?.let {
                it.childBinding.content.post {
                    mMarkDownTool.setMarkdown(mGoodsAiSuggest3!!.childBinding.content, data)
                }
            }
        }
    }

    /**
     * 把转化后的数据展示
     */
    private fun processSingleCategoryData(displayList: List<AiGoodCompareData>) {
        // Cached for Holder1.bind; if the card page is not created yet nothing else happens here.
        mCurrentDisplayList = displayList
        //把数据展示到页面上
        mGoodsAiCompare1?.let { holder ->
            (holder.childBinding.rvConfigList.adapter as? AiCompareAdapter)?.setData(
                displayList
            )
            // The table adapter is created in Holder1.bind, but the left title list's adapter is
            // created lazily here and in bind, whichever runs first.
            if (holder.childBinding.rvLeftTitle.adapter == null) {
                holder.childBinding.rvLeftTitle.adapter = AiCompareAdapter(0)
            }
            (holder.childBinding.rvLeftTitle.adapter as AiCompareAdapter).setData(displayList)
        }
    }

    /**
     * Only the card page uses this; true hides the error layout and false shows the network error.
     */
    private fun processCardInnerLoading(suc: Boolean) {
        // 1 加载失败，4 加载成功
        mGoodsAiCompare1?.let { holder ->
            if (!suc) {
                holder.childBinding.errorLayout.setErrorType(EmptyLayout.NETWORK_ERROR)
            } else {
                holder.childBinding.errorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT)
            }
        }
    }

    /**
     * Opens the match dialog for one card item as a child fragment, so it is tied to this dialog's
     * fragment manager.
     */
    private val mActionListener = object : ActionListener {
        override fun jumpMatchDialog(data: AiConfigCompareCardResult.Data) {
            val dialog = AiPageMatchDialog()
            val scoreItem = mutableListOf<ScoreItem>()
            // Copies each recommendScore entry into a ScoreItem, keeping order.
            data.recommendScore.forEach {
                val item = ScoreItem(
                    it.requirements,
                    it.productFeatures,
                    it.isSatisfied
                )
                scoreItem.add(item)
            }
            // Goods fields missing from goodsInfo become empty strings; tags are passed as-is and
            // may be null.
            val matchData = GoodsMatchJsData(
                mDialogId,
                mSessionId,
                AiMatchGoodsData(
                    data.goodsInfo?.code ?: "",
                    "",
                    "",
                    data.goodsInfo?.wapDetailUrl ?: "",
                    data.goodsInfo?.imgUrl ?: "",
                    "",
                    data.goodsInfo?.name ?: "",
                    data.goodsInfo?.basePrice ?: "",
                    data.goodsInfo?.deliveryPrice ?: "",
                    "", "",
                    data.goodsInfo?.tags,
                    null, "", "", scoreItem
                )
            )
            dialog.setGoodsData(matchData, mWapUrl ?: "")
            dialog.show(childFragmentManager, "AiPageMatchDialog")
        }
    }

    /**
     * Builds one page per mTitleList entry, with the entry's type as view type; each created
     * holder is saved in its field so state handlers can reach it.
     */
    inner class AiConfigComparePagerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            when (viewType) {
                TYPE_CONFIG_COMPARE_SINGLE -> {
                    return Holder1(
                        ItemAiGoodCompare1Binding
                            .inflate(LayoutInflater.from(parent.context), parent, false)
                    ).apply {
                        mGoodsAiCompare1 = this
                    }
                }

                TYPE_CONFIG_COMPARE_MULTI -> {
                    return Holder2(
                        ItemAiGoodCompare2Binding
                            .inflate(LayoutInflater.from(parent.context), parent, false)
                    ).apply {
                        mGoodsAiCompare2 = this
                    }
                }

                TYPE_AI_SUGGEST -> {
                    return Holder3(
                        ItemAiRecommendBinding
                            .inflate(LayoutInflater.from(parent.context), parent, false)
                    ).apply {
                        mGoodsAiSuggest3 = this
                    }
                }

                else -> return Holder3(
                    ItemAiRecommendBinding
                        .inflate(LayoutInflater.from(parent.context), parent, false)
                ).apply {
                    mGoodsAiSuggest3 = this
                }
            }
        }

        /**
         * Every holder type rebinds from the cached data in the dialog's fields, not from the
         * position.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            when (holder) {
                is Holder1 -> {
                    holder.bind()
                }

                is Holder2 -> {
                    holder.bind()
                }

                is Holder3 -> {
                    holder.bind()
                }
            }
        }

        /**
         * Page type comes from mTitleList, so positions and tab labels always match.
         */
        override fun getItemViewType(position: Int): Int = mTitleList[position].first

        override fun getItemCount(): Int = mTitleList.size
    }

    /**
     * Card table page: a fixed left title list and a scrollable config list kept in step, plus the
     * combine and hide toggles.
     */
    inner class Holder1(val childBinding: ItemAiGoodCompare1Binding) :
        RecyclerView.ViewHolder(childBinding.root) {
        /**
         * Creates the config list adapter once with the shared action listener, attaches scroll
         * sync and toggle handlers, then fills both lists from mCurrentDisplayList.
         */
        fun bind() {
            refreshTopCheckData()
            var adapter = childBinding.rvConfigList.adapter as? AiCompareAdapter
            if (adapter == null) {
                adapter = AiCompareAdapter(1).apply {
                    setActionListener(mActionListener)
                }
                childBinding.rvConfigList.adapter = adapter
            }
            //同步滑动
            childBinding.rvConfigList.addOnScrollListener(object :
                RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Without the isScrolling guard, scrollBy on the other list would fire its
                    // listener, which would scroll this list back, and so on.
                    if (!isScrolling) {
                        isScrolling = true
                        childBinding.rvLeftTitle.scrollBy(dx, dy)
                        isScrolling = false
                    }
                }
            })
            childBinding.rvLeftTitle.addOnScrollListener(object :
                RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    if (!isScrolling) {
                        isScrolling = true
                        childBinding.rvConfigList.scrollBy(dx, dy)
                        isScrolling = false
                    }
                }
            })
            // 合并同类项
            childBinding.ivCombineSameTypeCheck.setOnClickListener {
                // Clicks that isFastClick(500) flags are ignored, so a quick double tap does not
                // toggle twice.
                if (isFastClick(500)) return@setOnClickListener
                childBinding.ivCombineSameTypeCheck.isSelected =
                    !childBinding.ivCombineSameTypeCheck.isSelected
                isCombine = childBinding.ivCombineSameTypeCheck.isSelected
                if (isCombine) {
                    isHideSameType = false
                    childBinding.ivHideSameTypeCheck.isSelected = false
                }
                refreshTopCheckData()
                processDisplayData()
                ClubMonitor.getMonitorInstance()
                    .eventAction(
                        "collectAiGoodsConfigDialog",
                        EventType.COLLECTION,
                        "url_${mWapUrl}_sessionId_${mViewModel.mSessionId}_dialogId_${mViewModel.mDialogId}_隐藏同类项",
                        true
                    )
            }
            // 隐藏同类项
            childBinding.ivHideSameTypeCheck.setOnClickListener {
                if (isFastClick(500)) return@setOnClickListener
                childBinding.ivHideSameTypeCheck.isSelected =
                    !childBinding.ivHideSameTypeCheck.isSelected
                isHideSameType = childBinding.ivHideSameTypeCheck.isSelected
                if (isHideSameType) {
                    isCombine = false
                    childBinding.ivCombineSameTypeCheck.isSelected = false
                }
                refreshTopCheckData()
                processDisplayData()
                ClubMonitor.getMonitorInstance()
                    .eventAction(
                        "collectAiGoodsConfigDialog",
                        EventType.COLLECTION,
                        "url_${mWapUrl}_sessionId_${mViewModel.mSessionId}_dialogId_${mViewModel.mDialogId}_合并相同机型",
                        true
                    )
            }
            // Retries card data directly without checking mRequestSucType; a successful response
            // adds the type back.
            childBinding.errorLayout.setOnLayoutClickListener {
                mViewModel.dispatchEventIn(
                    ConfigCompareEvent.RequestCompareCardData(
                        mGoodsListCodesWithDot ?: ""
                    )
                )
            }
            adapter.setData(mCurrentDisplayList)
            if (childBinding.rvLeftTitle.adapter == null) {
                childBinding.rvLeftTitle.adapter = AiCompareAdapter(0)
            }
            (childBinding.rvLeftTitle.adapter as AiCompareAdapter).setData(mCurrentDisplayList)
        }

        /**
         * Maps toggle state to a RequestDataConvert event with combine first and hide second; for
         * example, hide on gives (false, true) and both off gives (false, false) for the
         * unconverted rows. The result returns as ShowConfigConvertCard.
         */
        private fun processDisplayData() {
            // Both flags set together sends nothing.
            if (isCombine && isHideSameType) {
                return
            }
            if (isHideSameType) { //隐藏同类项
                mViewModel.dispatchEventIn(ConfigCompareEvent.RequestDataConvert(false, true))
            } else if (isCombine) {//合并同类项
                mViewModel.dispatchEventIn(ConfigCompareEvent.RequestDataConvert(true, false))
            } else {
                mViewModel.dispatchEventIn(ConfigCompareEvent.RequestDataConvert(false, false))
            }
        }

        /**
         * Icon state follows each view's isSelected flag, so it must run after the selection
         * changes.
         */
        private fun refreshTopCheckData() {
            childBinding.ivCombineSameTypeCheck.setImageResource(
                if (childBinding.ivCombineSameTypeCheck.isSelected)
                    R.drawable.ic_goods_compand_kind_check
                else
                    R.drawable.ic_goods_compand_kind_normal
            )
            childBinding.ivHideSameTypeCheck.setImageResource(
                if (childBinding.ivHideSameTypeCheck.isSelected)
                    R.drawable.ic_goods_compand_kind_check
                else
                    R.drawable.ic_goods_compand_kind_normal
            )
        }
    }

    /**
     * Multi-goods markdown page; shows cached SSE text, or an empty string before any arrives.
     */
    inner class Holder2(val childBinding: ItemAiGoodCompare2Binding) :
        RecyclerView.ViewHolder(childBinding.root) {
        fun bind() {
            mMarkDownTool.setMarkdown(childBinding.content, mMultiGoodsCompareData ?: "")
            // Retry sends a new SSE compare request for the same goods codes.
            childBinding.errorLayout.setOnLayoutClickListener {
                mViewModel.dispatchEventIn(
                    ConfigCompareEvent.RequestCompareSseData(
                        mGoodsListCodesWithDot ?: ""
                    )
                )
            }
        }
    }

    /**
     * AI suggestion markdown page; renders the cached suggestion text and retries through
     * RequestAiSuggestData.
     */
    inner class Holder3(val childBinding: ItemAiRecommendBinding) :
        RecyclerView.ViewHolder(childBinding.root) {
        fun bind() {
            mMarkDownTool.setMarkdown(childBinding.content, mAiSuggestData ?: "")
            childBinding.errorLayout.setOnLayoutClickListener {
                mViewModel.dispatchEventIn(
                    ConfigCompareEvent.RequestAiSuggestData(
                        mGoodsListCodesWithDot ?: ""
                    )
                )
            }
        }
    }
}
