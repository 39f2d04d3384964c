/*
 * Shows a bottom dialog of goods, grouped by spu tabs, with each goods list loaded through
 * AiPageLeDouBuyGoodsViewModel. initView copies the session, dialog, spu and url arguments into
 * fields and the view model, and wires the tab, close and retry listeners. initData collects the
 * view model's state flow and requests the spu list once subscribed. An SpuState rebuilds the tabs
 * and selects one, and that selection fires the goods request. Goods, loading and toast states
 * then update the adapter, the error layout and the title, while item clicks and tab changes are
 * reported to ClubMonitor.
 */
package com.lenovo.club.app.ai.dialog

import android.graphics.Typeface
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.tabs.TabLayout
import com.lenovo.club.app.AppContext
import com.lenovo.club.app.R
import com.lenovo.club.app.ai.adapter.AiGoodsLeDouBuyAdapter
import com.lenovo.club.app.ai.adapter.AiItemDecoration
import com.lenovo.club.app.ai.dialog.vm.AiPageLeDouBuyGoodsViewModel
import com.lenovo.club.app.ai.dialog.vm.LeDouEvent
import com.lenovo.club.app.ai.dialog.vm.LeDouState
import com.lenovo.club.app.common.BaseDialogFragmentKtWrapper
import com.lenovo.club.app.databinding.DialogAiPageLeDouBuyGoodsBinding
import com.lenovo.club.app.databinding.TabAiKindTextBinding
import com.lenovo.club.app.pageinfo.ClubMonitor
import com.lenovo.club.app.pageinfo.EventType
import com.lenovo.club.app.service.agent.model.AiGoodsSpuData
import com.lenovo.club.app.util.TDevice
import com.lenovo.club.app.widget.empty.EmptyLayout
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.launch

class AiPageLeDouBuyDialog :
    BaseDialogFragmentKtWrapper<DialogAiPageLeDouBuyGoodsBinding>() {

    /**
     * Scoped to this fragment, so the ids written in initView stay with this dialog instance.
     */
    private val mViewModel: AiPageLeDouBuyGoodsViewModel by viewModels()
    /**
     * Total shown in the title; set from the spu response, not from the number of loaded items.
     */
    private var mAllGoodsCount = 0
    /**
     * Holds the requested spu from the arguments until the tabs exist, then the spu of the
     * selected tab; retries and event logs read it.
     */
    private var mCurrentSpu = ""
    private var mWapUrl : String?=null
    companion object{
        const val KEY_SESSION_ID = "key_1"
        const val KEY_DIALOG_ID = "key_2"
        const val KEY_WAP_URL = "key_3"
        const val KEY_SPU_ID = "key_4"
    }
    /**
     * Created on first use; the callback's argument is the item code appended to the click event
     * string.
     */
    private val mAdapter: AiGoodsLeDouBuyAdapter by lazy {
        AiGoodsLeDouBuyAdapter {
            ClubMonitor.getMonitorInstance().eventAction(
                "collectAiPageLeDouDialogClickItem", EventType.COLLECTION,
                "url_${mWapUrl}_sessionId_${mViewModel.mSessionId}_dialogId_${mViewModel.mDialogId}_code_${it}",
                true
            )
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogAiPageLeDouBuyGoodsBinding {
        return DialogAiPageLeDouBuyGoodsBinding.inflate(inflater,container,false)
    }

    private fun setLayoutParam() {
        val dialog = this.dialog ?: return
        val window: Window = dialog.window ?: return
        val params = window.attributes
        window.setBackgroundDrawable(
            ResourcesCompat.getDrawable(resources, R.color.transparent, window.context.theme)
        ) //去掉dialog的边框
        val height: Float = TDevice.getScreenHeight(window.context).toFloat()
        // Leaves one twelfth of the screen uncovered above the dialog, e.g. a 2400 px screen gives
        // 2400 - 200 = 2200 px.
        params.height = (height - height /12).toInt()
        params.width = TDevice.getScreenWidth(window.context).toInt()
        window.setGravity(Gravity.BOTTOM)
        window.setWindowAnimations(R.style.dialog_animation)
        // Writing the attributes back is what applies the height and width changed above.
        window.attributes = params
    }

    override fun initView() {
        setLayoutParam()
        // Missing string keys fall back to "", but a missing url stays null and is logged as
        // "null".
        arguments?.let {
            mViewModel.mSessionId = it.getString(KEY_SESSION_ID,"")
            mViewModel.mDialogId = it.getString(KEY_DIALOG_ID,"")
            mCurrentSpu = it.getString(KEY_SPU_ID,"")
            mWapUrl = it.getString(KEY_WAP_URL)
        }
        binding.topTab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.customView?.let {
                    val b = TabAiKindTextBinding.bind(it)
                    b.tvKey.setTypeface(Typeface.DEFAULT_BOLD)
                    b.tvKey.setTextColor(
                        b.root.context.resources
                            .getColor(R.color.c4d144a, b.root.context.theme)
                    )
                    // The tag holds the spuId set in processSpuListData; a non-string or null tag
                    // sends an empty spu.
                    mCurrentSpu = b.tvKey.tag as? String ?: ""
                    // Every selection, including the one made programmatically after the tabs are
                    // rebuilt, requests that tab's goods.
                    mViewModel.dispatchEventIn(LeDouEvent.RequestAiGoodsListDataEvent(spuId = mCurrentSpu))
                }
                ClubMonitor.getMonitorInstance().eventAction(
                    "collectAiPageLeDouDialogTabChange", EventType.COLLECTION,
                    "url_${mWapUrl}_sessionId_${mViewModel.mSessionId}_dialogId_${mViewModel.mDialogId}_spu_${mCurrentSpu}",
                    true
                )
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.customView?.let {
                    val b = TabAiKindTextBinding.bind(it)
                    b.tvKey.setTypeface(Typeface.DEFAULT)
                    b.tvKey.setTextColor(
                        b.root.context.resources.getColor(R.color.c252525, b.root.context.theme)
                    )
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

        })
        binding.ivTopClose.setOnClickListener {
            dismiss()
        }
        // Guards against stacking a second spacing decoration on a list that already has one.
        if (binding.rvGoodsList.itemDecorationCount<=0) {
            binding.rvGoodsList.addItemDecoration(
                AiItemDecoration(itemAllSpace = binding.root.resources.getDimensionPixelSize(R.dimen.space_10))
            )
        }
        binding.rvGoodsList.adapter = mAdapter
        binding.errorLayout.setOnLayoutClickListener {
            // No tabs means the tab list has not loaded or was empty, so retry the spu list.
            // Otherwise retry only the goods for the current tab.
            if (binding.topTab.tabCount == 0) {
                mViewModel.dispatchEventIn(LeDouEvent.RequestSpuListEvent)
            }else{
                mViewModel.dispatchEventIn(LeDouEvent.RequestAiGoodsListDataEvent(spuId = mCurrentSpu))
            }
        }
    }

    override fun initData() {
        super.initData()
        lifecycleScope.launch {
            // Collection restarts whenever the lifecycle reaches CREATED again, and each restart
            // re-sends the spu request through onSubscription.
            repeatOnLifecycle(Lifecycle.State.CREATED){
                mViewModel.dispatchStateOut
                    .onSubscription {
                        //初始化触发获取spu列表事件
                        mViewModel.dispatchEventIn(LeDouEvent.RequestSpuListEvent)
                    }
                    .collect {
                    when(it){
                        is LeDouState.GoodsListLeDouDataState -> {
                            // New data replaces the list, as on a tab change; otherwise the items
                            // are appended to what is already shown.
                            if (it.isNewData) {
                                mAdapter.setData(it.list)
                            } else {
                                mAdapter.addData(it.list)
                            }
                            updateDisplayView()
                        }
                        is LeDouState.SpuState -> {
                            processSpuListData(it.spuData)
                        }
                        is LeDouState.LoadingState -> {
                            showOrHideLoadingView(it.isLoading, it.isError)
                        }
                        is LeDouState.ToastState -> {
                            AppContext.showToast(binding.root,it.message,Gravity.CENTER)
                        }

                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * With onlyReTitle the no-data hint is left alone, because after a spu response the goods for
     * the selected tab have not arrived yet.
     */
    private fun updateDisplayView(onlyReTitle: Boolean = false) {
        binding.tvTopTitle.isVisible = true
        binding.tvTopTitle.text = getString(R.string.string_ai_all_goods_title,mAllGoodsCount)
        if (onlyReTitle) {
            return
        }
        if (mAdapter.itemCount <=0) {
            binding.tvNoData.isVisible = true
        }else{
            binding.tvNoData.isVisible = false
        }
    }

    private fun showOrHideLoadingView(isNeedLoading: Boolean, isError: Boolean) {
        // An error wins over the loading flag, and the network-error layout is also what makes the
        // retry click available.
        if (isError) {
            binding.errorLayout.setErrorType(EmptyLayout.NETWORK_ERROR)
            return
        }
        if (isNeedLoading) {
            binding.errorLayout.setErrorType(EmptyLayout.NETWORK_LOADING)
        }else{
            binding.errorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT)
        }
    }
    private fun processSpuListData(p: AiGoodsSpuData) {
        mAllGoodsCount = p.data?.allGoodsTotal?:0
        // Tabs are added below with selection off, so after clearing none is selected and the
        // later select() always fires onTabSelected.
        binding.topTab.removeAllTabs()
        var selectPosition = -1
        var position =0
        p.data?.spuDetails?.forEach {
            // If the same spuId appears twice, the later position wins.
            if (it.spuId == mCurrentSpu) {
                selectPosition = position
            }
            binding.topTab.addTab(
                binding.topTab.newTab().setCustomView(
                    TabAiKindTextBinding.inflate(
                        LayoutInflater.from(binding.root.context),
                        null, false
                    ).apply {
                        tvKey.text = it.spuName
                        tvKey.tag = it.spuId
                    }.root
                ), false
            )
            position++
        }
        var err = selectPosition
        // When the requested spu is absent, the first tab is chosen and mCurrentSpu follows it;
        // with no spu details at all, getTabAt returns null, no goods request is sent and
        // mCurrentSpu becomes "".
        if (err == -1) {
            err = 0
            mCurrentSpu = p.data?.spuDetails?.getOrNull(0)?.spuId.orEmpty()
        }
        // This selection triggers the listener, which requests the goods and logs a tab change
        // event.
        binding.topTab.getTabAt(err)?.select()
        updateDisplayView(true)
    }
}
