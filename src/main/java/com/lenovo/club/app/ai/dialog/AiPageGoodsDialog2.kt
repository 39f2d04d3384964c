/*
 * Shows a dialog anchored to the bottom of the screen that lists recommended goods, with a row of
 * category (spu) tabs at the top, four sort buttons, and a bottom button that moves between a
 * default mode and a compare mode in which goods can be checked. initData subscribes to the view
 * model's state flow and, once subscribed, requests the spu list. The SpuState answer rebuilds the
 * tabs and selects one, and selecting a tab dispatches a goods request for that spu with the
 * current sort order. GoodsListDataState2 answers fill or extend the adapter and re-mark goods
 * whose code is already checked, so selections survive tab and sort changes. Checked codes are
 * kept both as a flat set and grouped by category level: the compare step joins the flat set into
 * a comma list and uses the groups to tell the listener whether the choice spans fewer than two
 * levels.
 */
package com.lenovo.club.app.ai.dialog

import android.graphics.Typeface
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.tabs.TabLayout
import com.lenovo.club.app.AppContext
import com.lenovo.club.app.R
import com.lenovo.club.app.ai.adapter.AiGoodsListAdapter2
import com.lenovo.club.app.ai.adapter.AiItemDecoration
import com.lenovo.club.app.ai.dialog.vm.AiGoodsEvent
import com.lenovo.club.app.ai.dialog.vm.AiGoodsState
import com.lenovo.club.app.ai.dialog.vm.AiPageGoodsListDialogViewModel
import com.lenovo.club.app.common.BaseDialogFragmentKtWrapper
import com.lenovo.club.app.databinding.DialogAiPageGoods2Binding
import com.lenovo.club.app.databinding.TabAiKindTextBinding
import com.lenovo.club.app.pageinfo.ClubMonitor
import com.lenovo.club.app.pageinfo.EventType
import com.lenovo.club.app.service.agent.model.AiGoodsSpuData
import com.lenovo.club.app.util.TDevice
import com.lenovo.club.app.widget.empty.EmptyLayout
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.launch

/**
 * 智能体推荐商品列表弹框2
 * 主要用于品类切换时不切换弹框，只切换内容
 */
class AiPageGoodsDialog2 : BaseDialogFragmentKtWrapper<DialogAiPageGoods2Binding>() {

    /**
     * Callback for the host. Its only call comes from compare mode when at least one good is
     * checked, just before the dialog dismisses itself.
     */
    interface GoodsListDialogListener {

        /**
         * 对比商品列表
         */
        fun beginGoodsCompare(
            sessionId: String?,
            dialogId: String?,
            codes: String,
            isSingleCategory: Boolean
        )
    }

    /**
     * Set through setListener. While it is null, a compare click still tracks the event and
     * dismisses the dialog, but nothing receives the codes.
     */
    private var mListener:GoodsListDialogListener? = null

    fun setListener(listener: GoodsListDialogListener) {
        this.mListener = listener
    }

    private val mViewModel: AiPageGoodsListDialogViewModel by viewModels()

    /**
     * Holds either BOTTOM_BTN_STATE_DEFAULT or BOTTOM_BTN_STATE_COMPARE. Each change is passed to
     * the adapter through setState and drives processBottomBtnUiState.
     */
    private var mBottomBtnState = BOTTOM_BTN_STATE_DEFAULT

    /**
     * Sort key sent with every goods request. It is "default" or one of the asc/desc pairs for
     * recommend degree, price or sales, which are the seven strings processKindClickUi matches.
     */
    private var mGoodsOrder: String = "default"

    /**
     * Total shown in the title. It is set from the spu answer and becomes 0 when that answer has
     * no data.
     */
    private var mAllGoodsCount  = 0

    /**
     * spu id of the selected tab. It starts from the KEY_SPU_ID argument and is replaced by the
     * first spu when that id is not among the tabs. It stays empty only while no spu is known, and
     * the error layout's retry then requests the spu list instead of goods.
     */
    private var mCurrentSpu = ""

    /**
     * Codes of every checked good across all tabs. Tab and sort changes do not clear it, so the
     * count on the compare button covers all categories.
     */
    private val mAllCheckCodes = mutableSetOf<String>()

    /**
     * The same codes grouped by categoryLevel. A level whose set becomes empty keeps its key,
     * which is why the compare step counts only the non-empty sets.
     */
    private val mAllCheckCodesLevel = mutableMapOf<String, MutableSet<String>>()

    /**
     * Used only inside tracking strings. When the argument is absent it stays null, and the string
     * template then writes "null".
     */
    private var mWapUrl:String? = null

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): DialogAiPageGoods2Binding {
        return DialogAiPageGoods2Binding.inflate(inflater, container, false)
    }

    private fun setLayoutParam() {
        // Returns early while the dialog or its window does not exist.
        val window = dialog?.window ?: return
        window.setBackgroundDrawable(ResourcesCompat.getDrawable(
            resources,
            R.color.transparent, window.context.theme))
        val lp = window.attributes
        // Height is the screen height minus one twelfth of it, so a 2400 px screen gives 2400 -
        // 200 = 2200 px. Width is the full screen width.
        lp.height = (TDevice.getScreenHeight(window.context) - TDevice.getScreenHeight(window.context) / 12).toInt()
        lp.width = TDevice.getScreenWidth(window.context).toInt()
        window.setGravity(Gravity.BOTTOM)
        //设置dialog弹出时的动画效果
        window.setWindowAnimations(R.style.dialog_animation)
        // The attributes are written back last so that the new size is applied to the window.
        window.attributes = lp
    }

    override fun initView() {
        setLayoutParam()
        // getString with a default gives "" for a missing session, dialog or spu, while a missing
        // URL leaves mWapUrl null.
        this.arguments?.let {
            mViewModel.mSessionId = it.getString(KEY_SESSION_ID, "")
            mViewModel.mDialogId = it.getString(KEY_DIALOG_ID, "")

            mCurrentSpu = it.getString(KEY_SPU_ID, "")

            mWapUrl = it.getString(KEY_WAP_URL)
        }

        binding.topTab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // Bolds the selected label, reads the spu id from the label's tag (set in
            // processSpuListData) and requests that spu's goods with the current sort. A tag that
            // is not a String gives an empty spu. The click is tracked even when the tab has no
            // custom view.
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.customView?.also {
                    val tabTitleBinding = TabAiKindTextBinding.bind(it)
                    tabTitleBinding.tvKey.typeface =Typeface.DEFAULT_BOLD
                    tabTitleBinding.tvKey.setTextColor(tabTitleBinding.root.resources.getColor(R.color.c4d144a, tabTitleBinding.root.context.theme))
                    mCurrentSpu = if (tabTitleBinding.tvKey.tag is String) {
                        tabTitleBinding.tvKey.tag as String
                    } else {
                        ""
                    }
                    mViewModel.dispatchEventIn(AiGoodsEvent.RequestAiGoodsListDataEvent("2", mGoodsOrder, mCurrentSpu))
                }

                ClubMonitor.getMonitorInstance().eventAction("collectAiGoodsRecommendTopTabClick", EventType.COLLECTION,
                    "url_${mWapUrl}_sessionId_${mViewModel.mSessionId}_dialogId_${mViewModel.mDialogId}_spu_${mCurrentSpu}",
                    true
                )
            }

            // Gives the label that lost the selection its normal weight and colour back.
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.customView?.also {
                    val tabTitleBinding = TabAiKindTextBinding.bind(it)
                    tabTitleBinding.tvKey.typeface =Typeface.DEFAULT
                    tabTitleBinding.tvKey.setTextColor(tabTitleBinding.root.resources.getColor(R.color.c252525, tabTitleBinding.root.context.theme))
                }
            }

            // Reselecting the current tab does nothing, so the list is not reloaded.
            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

        })

        binding.apply {
            ivTopClose.setOnClickListener {
                ClubMonitor.getMonitorInstance().eventAction("collectAiGoodsRecommendClickClose", EventType.COLLECTION,
                    "url_${mWapUrl}_sessionId_${mViewModel.mSessionId}_dialogId_${mViewModel.mDialogId}_spu_${mCurrentSpu}_关闭",
                    true
                )
                // Tracks the close event first, then dismisses the dialog.
                this@AiPageGoodsDialog2.dismiss()
            }

            // Paints the sort row for the starting order before any click.
            processKindClickUi()

            tvGoodsOrderKind0.setOnClickListener {
                // Default has no direction, so every click sends the same request again.
                mGoodsOrder = "default"
                mViewModel.dispatchEventIn(AiGoodsEvent.RequestAiGoodsListDataEvent("2", mGoodsOrder, mCurrentSpu))
                ClubMonitor.getMonitorInstance().eventAction("collectAiGoodsList", EventType.COLLECTION,
                    "url_${mWapUrl}_sessionId_${mViewModel.mSessionId}_dialogId_${mViewModel.mDialogId}_默认",
                    true
                )
                processKindClickUi()
            }

            tvGoodsOrderKind1.setOnClickListener {
                // Toggles the order: a click that comes from any other sort gives ascending, and
                // each further click on this button flips between asc and desc. For example,
                // "price_desc" becomes "recommend_degree_asc".
                mGoodsOrder = if (mGoodsOrder == "recommend_degree_asc") {
                    "recommend_degree_desc"
                } else {
                    "recommend_degree_asc"
                }
                mViewModel.dispatchEventIn(AiGoodsEvent.RequestAiGoodsListDataEvent("2", mGoodsOrder, mCurrentSpu))

                ClubMonitor.getMonitorInstance().eventAction("collectAiGoodsList", EventType.COLLECTION,
                    "url_${mWapUrl}_sessionId_${mViewModel.mSessionId}_dialogId_${mViewModel.mDialogId}_销量",
                    true
                )
                processKindClickUi()
            }

            tvGoodsOrderKind2.setOnClickListener {
                // Same toggle for price: any order other than "price_asc" becomes "price_asc".
                mGoodsOrder = if (mGoodsOrder == "price_asc") {
                    "price_desc"
                } else {
                    "price_asc"
                }
                mViewModel.dispatchEventIn(AiGoodsEvent.RequestAiGoodsListDataEvent("2", mGoodsOrder, mCurrentSpu))

                ClubMonitor.getMonitorInstance().eventAction("collectAiGoodsList", EventType.COLLECTION,
                    "url_${mWapUrl}_sessionId_${mViewModel.mSessionId}_dialogId_${mViewModel.mDialogId}_价格",
                    true
                )
                processKindClickUi()
            }

            tvGoodsOrderKind3.setOnClickListener {
                // Same toggle for sales: any order other than "sales_asc" becomes "sales_asc".
                mGoodsOrder = if (mGoodsOrder == "sales_asc") {
                    "sales_desc"
                } else {
                    "sales_asc"
                }
                mViewModel.dispatchEventIn(AiGoodsEvent.RequestAiGoodsListDataEvent("2", mGoodsOrder, mCurrentSpu))

                ClubMonitor.getMonitorInstance().eventAction("collectAiGoodsList", EventType.COLLECTION,
                    "url_${mWapUrl}_sessionId_${mViewModel.mSessionId}_dialogId_${mViewModel.mDialogId}_销量",
                    true
                )
                processKindClickUi()
            }

            // A two-step button. The first click enters compare mode and passes that state to the
            // adapter. The second click hands the checked codes to the listener and closes the
            // dialog, but if nothing is checked it shows a toast and stays in compare mode.
            tvBottomBtn.setOnClickListener {
                //点击了对比
                when (mBottomBtnState) {
                    BOTTOM_BTN_STATE_DEFAULT -> {
                        mBottomBtnState = BOTTOM_BTN_STATE_COMPARE
                        mAdapter.setState(mBottomBtnState)
                        ClubMonitor.getMonitorInstance().eventAction("collectAiGoodsRecommendClickClose", EventType.COLLECTION,
                            "url_${mWapUrl}_sessionId_${mViewModel.mSessionId}_dialogId_${mViewModel.mDialogId}_spu_${mCurrentSpu}_对比",
                            true
                        )
                    }

                    BOTTOM_BTN_STATE_COMPARE -> {
                        if (mAllCheckCodes.isEmpty()) {
                            //未选中商品
                            AppContext.showToast(
                                        binding.root,
                                        getString(R.string.string_ai_goods_list_goods_compare_empty)
                                    )
                        } else {
                            val allCheckSpuIds = mAllCheckCodes.joinToString(",")
                            // Counts the category levels that hold at least one checked code.
                            // Codes A and B at level "1" plus C at level "2" give 2, so
                            // isSingleCategory is false; if all codes share one level the count is
                            // 1 and it is true.
                            var categoryCount = 0
                            mAllCheckCodesLevel.forEach {
                                if (it.value.isNotEmpty()) {
                                    categoryCount += 1
                                }
                            }
                            mListener?.beginGoodsCompare(mViewModel.mSessionId, mViewModel.mDialogId, allCheckSpuIds, categoryCount < 2)

                            ClubMonitor.getMonitorInstance().eventAction("collectAiGoodsRecommendClickCompare", EventType.COLLECTION,
                                "url_${mWapUrl}_sessionId_${mViewModel.mSessionId}_dialogId_${mViewModel.mDialogId}_spu_${mCurrentSpu}_${allCheckSpuIds}",
                                true
                            )
                            this@AiPageGoodsDialog2.dismiss()
                        }
                    }
                }
                // Runs after either branch so the label shows the new state and the checked count.
                processBottomBtnUiState()
            }

            // Cancel leaves compare mode but keeps mAllCheckCodes, so entering compare mode again
            // shows the earlier count.
            tvBottomCancel.setOnClickListener {
                if (mBottomBtnState == BOTTOM_BTN_STATE_COMPARE) {
                    mBottomBtnState = BOTTOM_BTN_STATE_DEFAULT
                    mAdapter.setState(mBottomBtnState)
                }
                processBottomBtnUiState()
                ClubMonitor.getMonitorInstance().eventAction("collectAiGoodsRecommendClickClose", EventType.COLLECTION,
                    "url_${mWapUrl}_sessionId_${mViewModel.mSessionId}_dialogId_${mViewModel.mDialogId}_spu_${mCurrentSpu}_取消",
                    true
                )
            }

            // Gives the adapter its starting state before it is attached to the list.
            mAdapter.setState(mBottomBtnState, false)
            // Adds the spacing decoration only when the list has none, so running the setup again
            // does not stack the spacing.
            if (rvGoodsList.itemDecorationCount <= 0) {
                rvGoodsList.addItemDecoration(AiItemDecoration(rvGoodsList.resources.getDimensionPixelSize(
                    R.dimen.space_10)))
            }
            rvGoodsList.adapter = mAdapter
            mAdapter.setOnCheckListener { data, checkState ->
                data?.also {
                    // Finds the set for the good's category level, creating and storing it the
                    // first time that level is touched.
                    val currentLevelSet = mAllCheckCodesLevel[it.originData.categoryLevel] ?: run {
                        mutableSetOf<String>().also { set ->
                            mAllCheckCodesLevel[it.originData.categoryLevel] = set
                        }
                    }
                    // Adds or removes the code in the level set and the flat set together, so the
                    // two stay in step.
                    if (checkState) {
                        //选中
                        currentLevelSet.add(it.originData.code)
                        mAllCheckCodes.add(it.originData.code)
                    } else {
                        currentLevelSet.remove(it.originData.code)
                        mAllCheckCodes.remove(it.originData.code)
                    }
                }
                // Refreshes the button after each check change so the count it shows stays
                // current.
                processBottomBtnUiState()
            }
            processBottomBtnUiState()

            // Retry: with no spu known it reloads the spu list, otherwise it reloads the current
            // spu's goods with the current sort.
            errorLayout.setOnLayoutClickListener {
                if (mCurrentSpu.isEmpty()) {
                    mViewModel.dispatchEventIn(AiGoodsEvent.RequestSpuListEvent)
                } else {
                    mViewModel.dispatchEventIn(AiGoodsEvent.RequestAiGoodsListDataEvent("2", mGoodsOrder, mCurrentSpu))
                }
            }
        }
    }

    /**
     * Lazy, so initView and the state collector share one adapter, created on first use in
     * initView.
     */
    private val mAdapter: AiGoodsListAdapter2 by lazy { AiGoodsListAdapter2() }


    /**
     * Highlights the button for the current sort family and resets the others. For asc/desc
     * families it passes whether the order is ascending so the arrows show the direction;
     * "default" has no arrows.
     */
    private fun processKindClickUi() {
        when (mGoodsOrder) {
            "default" -> {
                processKindViewState(binding.tvGoodsOrderKind0, true)
                processKindViewState(binding.tvGoodsOrderKind1, false, binding.ivArrowUp1, binding.ivArrowDown1)
                processKindViewState(binding.tvGoodsOrderKind2, false, binding.ivArrowUp2, binding.ivArrowDown2)
                processKindViewState(binding.tvGoodsOrderKind3, false, binding.ivArrowUp3, binding.ivArrowDown3)
            }
            "recommend_degree_asc", "recommend_degree_desc" -> {
                processKindViewState(binding.tvGoodsOrderKind0, false)
                processKindViewState(binding.tvGoodsOrderKind1, true, binding.ivArrowUp1, binding.ivArrowDown1, mGoodsOrder == "recommend_degree_asc")
                processKindViewState(binding.tvGoodsOrderKind2, false, binding.ivArrowUp2, binding.ivArrowDown2)
                processKindViewState(binding.tvGoodsOrderKind3, false, binding.ivArrowUp3, binding.ivArrowDown3)
            }
            "price_asc", "price_desc" -> {
                processKindViewState(binding.tvGoodsOrderKind0, false)
                processKindViewState(binding.tvGoodsOrderKind1, false, binding.ivArrowUp1, binding.ivArrowDown1)
                processKindViewState(binding.tvGoodsOrderKind2, true, binding.ivArrowUp2, binding.ivArrowDown2, mGoodsOrder == "price_asc")
                processKindViewState(binding.tvGoodsOrderKind3, false, binding.ivArrowUp3, binding.ivArrowDown3)
            }
            "sales_asc", "sales_desc" -> {
                processKindViewState(binding.tvGoodsOrderKind0, false)
                processKindViewState(binding.tvGoodsOrderKind1, false, binding.ivArrowUp1, binding.ivArrowDown1)
                processKindViewState(binding.tvGoodsOrderKind2, false, binding.ivArrowUp2, binding.ivArrowDown2)
                processKindViewState(binding.tvGoodsOrderKind3, true, binding.ivArrowUp3, binding.ivArrowDown3,mGoodsOrder == "sales_asc")
            }
        }

    }

    /**
     * isChoose sets colour and weight. The top arrow gets the highlighted image only when the
     * button is chosen and ascending, and the bottom arrow only when it is chosen and not
     * ascending. Unchosen buttons keep isAsc false and show the plain image on both arrows.
     */
    private fun processKindViewState(v:TextView, isChoose:Boolean, top: ImageView? = null, bottom: ImageView? = null,
                                     isAsc: Boolean = false) {
        v.apply {
            setTextColor(ResourcesCompat.getColor(this@AiPageGoodsDialog2.resources, if (isChoose) R.color.c4e1646 else R.color.c252525, this@AiPageGoodsDialog2.context?.theme))
            typeface = if (isChoose) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        }
        top?.setImageResource(if (isAsc && isChoose) R.drawable.ic_ai_arrow_up_invoke else R.drawable.ic_ai_arrow_up)
        bottom?.setImageResource(if (!isAsc && isChoose) R.drawable.ic_ai_arrow_up_invoke else R.drawable.ic_ai_arrow_up)
    }

    /**
     * In compare mode the button text includes the number of checked codes. Any state value other
     * than the two constants hides cancel, clears the text and disables the button.
     */
    private fun processBottomBtnUiState() {
        when (mBottomBtnState) {
            BOTTOM_BTN_STATE_DEFAULT -> {
                //不显示取消按钮
                binding.tvBottomCancel.visibility = View.GONE
                //处于可对比的状态
                binding.tvBottomBtn.text = getString(R.string.string_ai_goods_list_goods_compare_before_2)
                binding.tvBottomBtn.isEnabled = true
            }
            BOTTOM_BTN_STATE_COMPARE -> {
                //显示取消按钮
                binding.tvBottomCancel.visibility = View.VISIBLE
                //处于可对比的状态
                binding.tvBottomBtn.text = getString(R.string.string_ai_goods_list_goods_compare, mAllCheckCodes.size)
                binding.tvBottomBtn.isEnabled = true
            }
            else -> {
                //不显示取消按钮
                binding.tvBottomCancel.visibility = View.GONE
                binding.tvBottomBtn.text = ""
                binding.tvBottomBtn.isEnabled = false
            }
        }
    }

    override fun initData() {
        super.initData()

        // repeatOnLifecycle(CREATED) starts collecting each time the lifecycle reaches CREATED and
        // cancels it below that. onSubscription runs after the subscription to this SharedFlow is
        // in place, so the spu answer cannot arrive before collection starts, and each restart
        // asks for the spu list again.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                mViewModel.dispatchStateOut
                    .onSubscription {
                        //发送请求spu列表数据
                        mViewModel.dispatchEventIn(AiGoodsEvent.RequestSpuListEvent)
                    }
                    .collect {
                        when (it) {
                            is AiGoodsState.GoodsListDataState2 -> {
                                //构建数据
                                it.list.forEach {data ->
                                    if (mAllCheckCodes.contains(data.originData.code)) {
                                        // Only ever sets true. Goods whose code is not in the set
                                        // keep the checkState they arrived with.
                                        data.checkState = true
                                    }
                                }

                                // isNewData replaces the list, for example after a tab or sort
                                // change; otherwise the items are appended.
                                if (it.isNewData) {
                                    mAdapter.setData(it.list)
                                } else {
                                    mAdapter.addData(it.list)
                                }
                                // Refreshes the title and shows the no-data text if the adapter is
                                // still empty after the update.
                                updateDisplayView()
                            }

                            is AiGoodsState.ToastState -> {
                                // Server or view model messages are shown centred over the dialog.
                                AppContext.showToast(binding.root, it.message, Gravity.CENTER)
                            }

                            is AiGoodsState.LoadingState -> {
                                // An error takes priority over loading; only a state that is
                                // neither hides the overlay.
                                showOrHideLoadingView(it.isLoading, it.isError)
                            }

                            is AiGoodsState.SpuState -> {
                                // The !! throws if a SpuState arrives without spuData.
                                processSpuListData(it.spuData!!)
                            }

                            else -> {}
                        }
                    }
            }
        }
    }

    /**
     * Rebuilds the tabs from the spu details, adding each one unselected so none fires the
     * listener while they are added. It then selects the tab that matches mCurrentSpu, or the
     * first tab, and that selection makes the listener request goods. With no spu details there is
     * no tab to select, mCurrentSpu becomes "" and no goods are requested.
     */
    private fun processSpuListData(p: AiGoodsSpuData) {
        mAllGoodsCount = p.data?.allGoodsTotal ?: 0
        binding.topTab.removeAllTabs()

        // Stays -1 if no tab matches; if the same spuId appears twice, the last match wins.
        var selectIndex = -1
        p.data?.spuDetails?.also {
            it.forEachIndexed {index,item ->
                if (item.spuId == mCurrentSpu) {
                    selectIndex = index
                }
                binding.topTab.addTab(binding.topTab.newTab().also {tab ->
                    TabAiKindTextBinding.inflate(
                        LayoutInflater.from(binding.root.context), null, false)
                        .apply {
                            tvKey.text = item.spuName
                            tvKey.tag = item.spuId
                            tab.customView = this.root
                        }
                }, false)
            }
        }
        if (selectIndex == -1) {
            // An empty or unknown spu id falls back to the first spu, or to "" when the list is
            // empty.
            mCurrentSpu = p.data?.spuDetails?.getOrNull(0)?.spuId ?: ""
            selectIndex = 0
        }
        binding.topTab.getTabAt(selectIndex)?.select()

        // Only the title is refreshed here, because the goods for the selected tab are still
        // loading.
        updateDisplayView(true)
    }

    /**
     * @param onlyReTitle 只更新标题
     */
    private fun updateDisplayView(onlyReTitle:Boolean = false) {
        // The title is always refreshed with mAllGoodsCount, even when the list part is skipped.
        binding.tvTopTitle.visibility = View.VISIBLE
        binding.tvTopTitle.text = getString(R.string.string_ai_recommend_goods_title,  mAllGoodsCount)
        if (onlyReTitle) {
            return
        }
        // The no-data text shows exactly when the adapter holds no items.
        if (mAdapter.itemCount <= 0) {
            binding.tvNoData.visibility = View.VISIBLE
        } else {
            binding.tvNoData.visibility = View.GONE
        }
    }

    private fun showOrHideLoadingView(isNeedLoading: Boolean, isError: Boolean) {
        if (isError) {
            // NETWORK_ERROR shows the error layout, whose click listener in initView retries.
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
     * The argument keys must match the ones read in initView. The two button states are the only
     * values the click handlers assign to mBottomBtnState.
     */
    companion object {
        const val KEY_DIALOG_ID = "key_2"
        const val KEY_SESSION_ID = "key_1"
        const val KEY_WAP_URL = "key_3"
        const val KEY_SPU_ID = "key_4"

        const val BOTTOM_BTN_STATE_COMPARE = 1
        const val BOTTOM_BTN_STATE_DEFAULT = 0
    }
}
