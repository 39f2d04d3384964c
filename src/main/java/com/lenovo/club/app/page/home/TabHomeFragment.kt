/*
 * Hosts the home page's top tabs: it turns tab configuration from TabHomeViewModel into a
 * ViewPager of tab fragments and keeps the search view's tab bar, the bottom login tips and the
 * main activity's navigator in step with the selected tab. It also runs a pull-down header that
 * either refreshes the tabs or opens a "second floor" link. View-model states arrive through
 * TabHomeStateCollector, while local broadcasts handle login changes, jumps to the AI tab and
 * grey-mode timing. Selections from the pager, the tab bar, broadcasts and the restored last tab
 * all pass through onTabChangeBlock. In browse mode a simplified feed view replaces the tab pager.
 */
package com.lenovo.club.app.page.home

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.lenovo.club.app.AppContext
import com.lenovo.club.app.R
import com.lenovo.club.app.common.BaseFragmentKtWrapper
import com.lenovo.club.app.databinding.FragmentHomeTabBinding
import com.lenovo.club.app.page.HomeGreyUtil
import com.lenovo.club.app.page.MainActivity
import com.lenovo.club.app.page.article.adapter.ButtonHelper
import com.lenovo.club.app.page.article.adapter.scheme.ActOperate
import com.lenovo.club.app.page.article.adapter.scheme.ArticleOperate
import com.lenovo.club.app.page.article.adapter.scheme.HttpOperate
import com.lenovo.club.app.page.goods.module.view.ScrollGroupViewLayout
import com.lenovo.club.app.page.home.adapter.TabFragmentAdapter
import com.lenovo.club.app.page.home.adapter.ViewPageInfo
import com.lenovo.club.app.page.mall.order.OrderRemindObservable
import com.lenovo.club.app.page.mall.order.OrderRemindObserver
import com.lenovo.club.app.page.mall.order.OrderRemindTime
import com.lenovo.club.app.page.messagecenter.helper.MsgCountHelper
import com.lenovo.club.app.pageinfo.ClubMonitor
import com.lenovo.club.app.pageinfo.EventType
import com.lenovo.club.app.pageinfo.chuda.ExData
import com.lenovo.club.app.service.home.module.TabData
import com.lenovo.club.app.service.home.module.TabData.TabConfig
import com.lenovo.club.app.service.utils.Logger
import com.lenovo.club.app.shence.PropertyID
import com.lenovo.club.app.shence.ShenCeHelper
import com.lenovo.club.app.util.AIPerceptionHelper
import com.lenovo.club.app.util.BrowseExitObservable
import com.lenovo.club.app.util.BrowseExitObserver
import com.lenovo.club.app.util.DialogShowHelper
import com.lenovo.club.app.util.LoginUtils
import com.lenovo.club.app.util.StatusBarUtil
import com.lenovo.club.app.util.StringUtils
import com.lenovo.club.app.util.Switch
import com.lenovo.club.app.util.TDevice
import com.lenovo.club.app.widget.empty.EmptyLayout
import com.lenovo.club.common.LoginTips
import com.lenovo.club.home.HomeFeedV2
import com.lenovo.club.home.HomeSecondFloor
import com.lenovo.club.search.Banner
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

import java.util.HashMap

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

import play.club.clubtag.utils.ImageLoaderUtils

/**
 * 标签首页下的分发页面，用于显示各个tab对应的内容，tab对应的内容则由具体 TabXXXFragment实现
 */
class TabHomeFragment : BaseFragmentKtWrapper<FragmentHomeTabBinding>(), OrderRemindObserver {
    /**
     * Action strings and extra keys shared with the senders of the local broadcasts that mReceiver
     * handles; the grey keys carry long time values that are read with 0 as the missing default.
     */
    companion object {
        const val BROADCAST_ACTION_HOME_AI_TAB_CHANGE = "com.lenovo.club.action.BROADCAST_ACTION_HOME_AI_TAB_CHANGE"
        const val BROADCAST_ACTION_HOME_AI_TAB = "com.lenovo.club.action.BROADCAST_ACTION_HOME_AI_TAB"
        const val KEY_HOME_AI_TAB_CHANGE_TARGET_INDEX = "KEY_HOME_AI_TAB_CHANGE_TARGET_INDEX"

        const val GREY_KEY_START = "GREY_KEY_START"
        const val GREY_KEY_END = "GREY_KEY_END"
        const val GREY_KEY_SERVICE = "GREY_KEY_SERVICE"
    }

    /**
     * Bounds of the grey-mode window, set by handleGrey; 0 means nothing has been received yet,
     * and checkGreyDiff then does nothing.
     */
    private var startTime = 0L
    private var endTime = 0L
    /**
     * 60 × 60 × 1000 = 3,600,000 ms; checkGreyDiff registers for time updates only when a window
     * edge is closer than this.
     */
    private val timeDiff: Long = 60L * 60L * 1000L//一个小时的差值

    /**
     * Holds tabData, tipsData and the simple-feed page index, which this fragment reads back when
     * it rebuilds the page or reacts to a tab change.
     */
    internal val mViewModel: TabHomeViewModel by viewModels() // model
    /**
     * Rebuilt from scratch on every handleModuleView; entry i matches pager position i, taken from
     * topTab[i] or from the single default tab.
     */
    private val mTabFragments = ArrayList<ViewPageInfo>() // viewpage 的数据集合
    /**
     * Null until the first handleModuleView; until then getCurrentFragment returns null and
     * permission or activity results are not forwarded.
     */
    private var adapter: TabFragmentAdapter? = null
    /**
     * Previous grey state, passed back into HomeGreyUtil on each check and replaced with what it
     * returns.
     */
    private var mHomeBarGrey: Boolean = false

    /**
     * Latest config from handleSecondFloor; the pull callbacks read its title, link and image and
     * fall back to empty values while it is null.
     */
    private var mSecondFloor: HomeSecondFloor? = null

    /**
     * Registered in onCreate and unregistered in onDestroy, so it spans the whole fragment
     * instance rather than one view; each branch is chosen by the intent action string.
     */
    private val mReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
            Logger.debug(TAG, "onReceive, action=${intent.action}")
            when (intent.action) {
                "com.lenovo.club.action.LOGOUT" -> {
                    // statusChanged refreshes the bottom tips view for the new login state; a
                    // logout cancels the message count, while a user change reloads it.
                    binding.bottomLayout.statusChanged()
                    MsgCountHelper.instance.cancelMyMsgCount()
                }

                "com.lenovo.club.action.USER_CHANGE" -> {
                    binding.bottomLayout.statusChanged()
                    MsgCountHelper.instance.loadMyMsgCount()
                }

                "intent_action_homepage_refresh" -> {
                    binding.bottomLayout.statusChanged()
                    // 是否登录
                    if (LoginUtils.isLogined(context)) {
                        MsgCountHelper.instance.loadMyMsgCount()
                    }
                }

                BROADCAST_ACTION_HOME_AI_TAB_CHANGE -> {
                    // -1 marks a missing extra, so a broadcast without an index is ignored; true
                    // records the switch as a tab click for tracking.
                    val targetIndex = intent.getIntExtra(KEY_HOME_AI_TAB_CHANGE_TARGET_INDEX, -1)
                    if (targetIndex != -1) {
                        onTabChangeBlock(targetIndex, true)
                    }
                }

                // Switches to the first tab whose pageType is 6 (the AI tab); a null tabData or no
                // match gives -1 and leaves the tab unchanged, and false skips click tracking.
                BROADCAST_ACTION_HOME_AI_TAB -> {
                    // 检索是否存在AI tab
                    val aiTabIndex = mViewModel.tabData?.topTab?.indexOfFirst { it.pageType == 6 }
                        ?: -1
                    if (aiTabIndex != -1) {
                        onTabChangeBlock(aiTabIndex, false)
                    }
                }

                "INTENT_ACTION_HOME_CHECK_GREY_STATUS" -> {
                    refreshGreyStatus()
                }

                "INTENT_ACTION_HOME_GREY_DATA" -> {
                    // Missing extras read as 0, which checkGreyDiff treats as no data.
                    val startTime = intent.getLongExtra(GREY_KEY_START, 0)
                    val endTime = intent.getLongExtra(GREY_KEY_END, 0)
                    val serviceTime = intent.getLongExtra(GREY_KEY_SERVICE, 0)
                    handleGrey(startTime, endTime, serviceTime)
                }
            }
        }
    }


    /**
     * Maps each view-model state to a UI update; any other state is ignored.
     */
    private inner class TabHomeStateCollector : FlowCollector<TabHomeState> {
        override suspend fun emit(value: TabHomeState) {
            when (value) {
                is TabHomeState.DataChange -> {
                    handleModuleView(value.data, value.fromRefresh)
                }

                is TabHomeState.DataTips -> {
                    handleLoginTips(value.data)
                }

                is TabHomeState.Toast -> {
                    // Ends a pull refresh that may be in progress and hides the error layout
                    // before deciding what to show.
                    binding.sglContent.setRefreshing(false)
                    binding.errorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT)
                    // 非浏览模式下用空数据构建页面
                    if (!TDevice.isBrowseMode()) {
                        // Builds the page from an empty TabData so tabs still appear; if its
                        // topTab is null or empty, initFragments falls back to the single default
                        // 首页 tab.
                        val tabData = TabData()
                        handleModuleView(tabData, false)
                    }
                }

                is TabHomeState.ShowSimpleData -> {
                    handleSimpleData(value.data)
                }

                is TabHomeState.ShowSimpleError -> {
                    // Skipped when the fragment is detached; otherwise shows the error message as
                    // a toast and puts the simple feed into its load-failed view.
                    if (context != null) {
                        binding.errorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT)
                        AppContext.showToast(view, value.error.errorMessage.toString())
                        binding.simpleLayout.setLoadFailedView(R.layout.load_failed_layout)
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * Registers mReceiver with the app-local broadcast manager for the listed actions; it needs a
     * context, which is why it runs from onCreate.
     */
    private fun registerDeleteBroadcastReceiver() {
        context?.run {
            val mLocalBroadcastManager = LocalBroadcastManager.getInstance(this)
            val intentFilter = IntentFilter()
            intentFilter.addAction("com.lenovo.club.action.ARTICLE_DETETE")
            intentFilter.addAction("com.lenovo.club.action.LOGOUT")
            intentFilter.addAction("com.lenovo.club.action.USER_CHANGE")
            intentFilter.addAction("intent_action_homepage_refresh")
            intentFilter.addAction("INTENT_ACTION_HOME_CHECK_GREY_STATUS")
            intentFilter.addAction("INTENT_ACTION_HOME_GREY_DATA")
            intentFilter.addAction(BROADCAST_ACTION_HOME_AI_TAB_CHANGE)
            intentFilter.addAction(BROADCAST_ACTION_HOME_AI_TAB)
            mLocalBroadcastManager.registerReceiver(mReceiver, intentFilter)
        }
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentHomeTabBinding {
        return FragmentHomeTabBinding.inflate(inflater, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerDeleteBroadcastReceiver()
    }

    override fun onDestroy() {
        super.onDestroy()
        context?.run {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mReceiver)
        }
    }

    override fun initView() {
        // The header starts with the space_160 dimension as both its height and the maximum pull
        // distance; flLoading sits above the content with a negative top margin equal to its
        // height, so it stays hidden until pulled.
        val offset = resources.getDimensionPixelOffset(R.dimen.space_160)
        //设置拉动高度 和动画加载高度一样
        binding.sglContent.setMaxOffset(offset)
        //监听加载是否是可用状态
        binding.sglContent.setEffectiveSwitch(false)
        binding.flLoading.layoutParams?.run {
            if (this is RelativeLayout.LayoutParams) {
                topMargin = -offset
                height = offset
            }
        }
        // After layout, if the header measured taller than offset, both the maximum pull and the
        // negative margin are enlarged so the whole header stays hidden and can still be fully
        // pulled into view.
        binding.flLoading.post {
            val height = binding.flLoading.measuredHeight
            if (height > offset) {
                binding.sglContent.setMaxOffset(height)
                binding.flLoading.layoutParams?.run {
                    if (this is RelativeLayout.LayoutParams) {
                        topMargin = -height
                        this.height = height
                    }
                }
            }
        }
        // Each pull stage changes the header text; onRefresh reloads the tabs through the view
        // model, and onEffective opens the second floor.
        binding.sglContent.setScrollProgress(object : ScrollGroupViewLayout.OnScrollProgressCallback {
            /**
             * 当前的高度未超过最小滚动距离的时候使用
             */
            override fun onInit() {
                binding.tvLoadingDetail.text = resources.getString(R.string.tv_pull_to_refresh)
            }

            // Once the pull passes the threshold, the second-floor title is shown as the hint; an
            // empty title keeps the current text.
            override fun onWillEffective() {
                val title = mSecondFloor?.title ?: ""
                if (!StringUtils.isEmpty(title)) {
                    binding.tvLoadingDetail.text = title
                }
            }

            override fun onRefresh() {
                binding.tvLoadingDetail.text = resources.getString(R.string.tv_pull_refreshing)
                // InitEvent(true) requests a refresh load; the result comes back through
                // TabHomeStateCollector.
                mViewModel.dispatchEventIn(TabHomeEvent.InitEvent(true))
            }

            /**
             * 进入二楼：跳转二楼链接并埋点
             */
            override fun onEffective() {
                // Jumps only when moreUrl is set and is not the literal "none"; the monitor event
                // and tracking below run even when no jump happens.
                val title = mSecondFloor?.dataTitle ?: ""
                val moreUrl = mSecondFloor?.moreUrl ?: ""
                if (!StringUtils.isEmpty(moreUrl) && "none" != moreUrl) {
                    ButtonHelper.doJump(activity, binding.sglContent, moreUrl, "")
                }
                ClubMonitor.getMonitorInstance()
                    .eventAction("collectHomeSecondFloor", EventType.COLLECTION, title + "_" + moreUrl, true)

                // 神策埋点
                val hashMap: HashMap<String, Any> = HashMap()
                hashMap[PropertyID.COMMON_ATTRIBUTE_NAME.assembly_name.name] =
                    PropertyID.VALUE_ASSEMBLY_NAME.首页二楼.name
                hashMap[PropertyID.COMMON_ATTRIBUTE_NAME.assembly_title.name] = mSecondFloor?.title ?: ""
                hashMap[PropertyID.COMMON_ATTRIBUTE_NAME.assembly_subtitle.name] = mSecondFloor?.subTitle ?: ""
                hashMap[PropertyID.COMMON_ATTRIBUTE_NAME.assembly_type.name] = mSecondFloor?.type ?: -1

                // page_type comes from the link scheme: article and activity links count as native
                // pages, and every other link, plain http included, counts as H5.
                val op = ButtonHelper.Scheme.ofUri(moreUrl)
                when (op) {
                    is ArticleOperate -> hashMap[PropertyID.COMMON_ATTRIBUTE_NAME.page_type.name] =
                        PropertyID.VALUE_PAGE_TYPE.APP原生页面.name

                    is ActOperate -> hashMap[PropertyID.COMMON_ATTRIBUTE_NAME.page_type.name] =
                        PropertyID.VALUE_PAGE_TYPE.APP原生页面.name

                    is HttpOperate -> hashMap[PropertyID.COMMON_ATTRIBUTE_NAME.page_type.name] =
                        PropertyID.VALUE_PAGE_TYPE.H5页面.name

                    else -> hashMap[PropertyID.COMMON_ATTRIBUTE_NAME.page_type.name] =
                        PropertyID.VALUE_PAGE_TYPE.H5页面.name
                }
                hashMap[PropertyID.COMMON_ATTRIBUTE_NAME.picture_url.name] = moreUrl
                hashMap[PropertyID.COMMON_ATTRIBUTE_NAME.page_name.name] = "首页"

                hashMap[PropertyID.COMMON_ATTRIBUTE_NAME.picture_url.name] = mSecondFloor?.bgImg ?: ""
                ShenCeHelper.track(PropertyID.APP_EVENT_NAME.app_ItemAssemblyClick.name, hashMap)
            }
        })
        // Browse mode shows only the simplified feed; otherwise only the pull-to-refresh tab
        // content is visible.
        binding.simpleLayout.visibility = if (TDevice.isBrowseMode()) View.VISIBLE else View.GONE
        binding.simpleLayout.setOnLoadMoreListener(object : SimpleHomePageView.OnLoadMoreListener {
            override fun onLoadMore() {
                // Advances the feed page before requesting it; handleSimpleData later passes this
                // index to the feed view.
                mViewModel.index++
                mViewModel.dispatchEventIn(TabHomeEvent.SimpleLoadData)
            }
        })
        binding.sglContent.visibility = if (TDevice.isBrowseMode()) View.GONE else View.VISIBLE
        // 浏览模式下，退出浏览模式时重新初始化布局和数据
        if (TDevice.isBrowseMode()) {
            // When browse mode is exited, the view setup is re-run and the data reloaded from
            // scratch.
            BrowseExitObservable.instance.attach(object : BrowseExitObserver {
                override fun update() {
                    initView()
                    mViewModel.dispatchEventIn(TabHomeEvent.InitEvent())
                }
            })
        }
    }

    /**
     * Collection restarts each time the lifecycle reaches CREATED and is cancelled when it drops
     * below; the initial load is requested right after the collector is launched.
     */
    override fun initData() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                collectTabHomeState(TabHomeStateCollector())
            }
        }
        mViewModel.dispatchEventIn(TabHomeEvent.InitEvent())
    }

    private suspend fun collectTabHomeState(collector: FlowCollector<TabHomeState>) {
        mViewModel.dispatchStateOut.collect(collector)
    }

    /**
     * Ignored when detached; otherwise hides the error layout and hands the feed page, with the
     * current page index, to the simple view.
     */
    internal fun handleSimpleData(result: HomeFeedV2) {
        context ?: return
        binding.errorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT)
        binding.simpleLayout.setFeedData(result, mViewModel.index)
    }

    internal fun handleModuleView(data: TabData, fromRefresh: Boolean) {
        // 本地开关为 "0" 时使用服务端配置
        if (TextUtils.equals("0", "1")) {
            Switch.leAiNativeSwitch = 1
        } else if (TextUtils.equals("0", "2")) {
            Switch.leAiNativeSwitch = 0
        } else {
            Switch.leAiNativeSwitch = data.leAiTapSwitch ?: 0
        }
        // Passes the domain list from the tab data into Switch.
        Switch.syncLeAiBaseDomainUrls(data.leAiBaseDomainUrl)

        // A refresh keeps the pager's current position; an initial load replaces it below.
        var targetIndex = binding.viewPager.currentItem
        binding.errorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT)
        // Clearing first stops rebuilt tabs from being appended to the old ones; initViewPager
        // then creates a new adapter every time.
        mTabFragments.clear()
        initFragments(data)
        initViewPager(childFragmentManager, mTabFragments)
        binding.homeSearchView.updateTabView(data, { position, externalFoldClicked ->
            onTabChangeBlock(position, externalFoldClicked)
        })
        // On an initial load the tab is chosen from the saved last pageType, then the first tab
        // with isTop == 1, then 0. For example, pageTypes [1, 3, 6] with 6 saved give index 2; a
        // saved 4 that no tab has, with isTop set only on index 1, gives 1.
        if (!fromRefresh) {
            // 读取上次tab的信息
            val lastPageType = AppContext.get("KEY_TAB_HOME_LAST_SELECTED_PAGE_TYPE", -1)
                ?: -1
            // 找到上次tab的索引
            val indexOfLastPageType = data.topTab?.indexOfFirst { it.pageType == lastPageType } ?: -1
            targetIndex = if (indexOfLastPageType != -1) {
                // 存在上次的tab，则选择上次的索引
                indexOfLastPageType
            } else {
                val firstTopPageTypeIndex = data.topTab?.indexOfFirst { it.isTop == 1 } ?: -1
                // 检索不到上次的tab索引，检索第一个top为1的tab索引
                if (firstTopPageTypeIndex != -1) {
                    firstTopPageTypeIndex
                } else {
                    0
                }
            }
        }
        // AI perception runs only on an initial load, not on a pull refresh.
        if (!fromRefresh) {
            // 查询AI功能的索引并执行感知接口
            executeAIPerception(data, targetIndex)
        }
        // onTabChangeBlock reads the tabs from the view model rather than from data, so it does
        // nothing when the view model has no tab at targetIndex.
        onTabChangeBlock(targetIndex, false)
    }

    /**
     * A missing tab at targetIndex counts as pageType 1. Landing on a non-AI tab while an AI tab
     * exists runs the perception task with this fragment; landing on the AI tab, or having no AI
     * tab at all, runs every enqueued task instead.
     */
    private fun executeAIPerception(data: TabData, targetIndex: Int) {
        Logger.debug("AIPerceptionHelper", "executeAIPerception: targetIndex-> $targetIndex")
        val targetPageType = data.topTab?.getOrNull(targetIndex)?.pageType ?: 1
        Logger.debug("AIPerceptionHelper", "executeAIPerception: pageType-> $targetPageType")
        val containsAI = data.topTab?.any { it.pageType == 6 } ?: false
        Logger.debug("AIPerceptionHelper", "executeAIPerception: hasAITab-> $containsAI")
        // 如果不是AI TAB 并且 tab中有AI tab，就执行AI感知，否则执行所有入列任务
        if (targetPageType != 6 && containsAI) {
            AIPerceptionHelper.getInstance()?.executePerceptionTask(this)
        } else {
            AIPerceptionHelper.getInstance()?.executeAllEnqueue()
        }
    }

    internal fun handleLoginTips(data: LoginTips?) {
        binding.bottomLayout.setLoginTipsContent(data)
    }

    fun getHomeSearchView(): HomeSearchView {
        return binding.homeSearchView
    }

    fun getBottomLayoutView(): BottomLoginTipsView {
        return binding.bottomLayout
    }

    /**
     * Asks the adapter for the fragment at the pager's current item; this is null before any
     * adapter exists.
     */
    fun getCurrentFragment(): Fragment? {
        val position = binding.viewPager.currentItem
        return adapter?.getCurrentFragment(position)
    }

    fun loadComplete() {
        binding.sglContent.setRefreshing(false)
    }

    /**
     * Stores the config and resets the header text. The header image and second floor are set up
     * only when both bgImg and moreUrl are present; otherwise the no-second-floor dialog is shown,
     * but only for data that did not come from cache.
     */
    fun handleSecondFloor(secondFloor: HomeSecondFloor?, cache: Boolean) {
        mSecondFloor = secondFloor
        binding.tvLoadingDetail.text = resources.getString(R.string.tv_pull_to_refresh)
        secondFloor?.takeIf {
            !StringUtils.isEmpty(it.bgImg) && !StringUtils.isEmpty(it.moreUrl)
        }?.let { floor ->
            ImageLoaderUtils.displayLocalImage(
                floor.bgImg, // 图片url
                binding.ivLoading, // 展示img
                resources.getDrawable(R.drawable.color_img_default), // 默认加载本地图片
                object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?, model: Any?, target: Target<Drawable>?,
                        isFirstResource: Boolean,
                    ): Boolean {
                        // Returning false leaves the failure to Glide's own handling; the second
                        // floor then stays disabled.
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable, model: Any?, target: Target<Drawable>?,
                        dataSource: DataSource?, isFirstResource: Boolean,
                    ): Boolean {
                        // Stops early if detached; returning false at the end lets Glide still
                        // deliver the image to its target as usual.
                        context ?: return false
                        binding.ivLoading.setImageDrawable(resource)
                        val screen_h_w = TDevice.getScreenWidth(context)
                        val screen_h_h = TDevice.getScreenHeight(context)
                        val intrinsicWidth = resource.intrinsicWidth
                        val intrinsicHeight = resource.intrinsicHeight
                        // Scales the header to the screen width while keeping the aspect ratio: a
                        // 1080 px wide screen and a 750 × 1334 image give 1080 × 1334 / 750 =
                        // 1920.96, which is truncated to 1920 for both the maximum pull and the
                        // negative margin.
                        val hight = screen_h_w * intrinsicHeight / intrinsicWidth.toFloat()
                        binding.sglContent.setAutoJump(true)
                        //调整展示图片大小
                        if (binding.flLoading.layoutParams.height != hight.toInt()) {
                            binding.sglContent.setMaxOffset(hight.toInt())
                            binding.flLoading.layoutParams?.run {
                                if (this is RelativeLayout.LayoutParams) {
                                    height = hight.toInt()
                                    topMargin = -(hight.toInt())
                                }
                            }
                        }

                        //moreUrl 不为空时支持二楼
                        if (!StringUtils.isEmpty(floor.moreUrl)) {
                            binding.sglContent.setEffectiveSwitch(true)
                            // The automatic pull hint appears only when DialogShowHelper reports
                            // this updateDate as due and the config has isAlert set; otherwise
                            // non-cached data falls back to the dialog.
                            if (DialogShowHelper.needDisplay(floor.updateDate) && floor.isAlert) {
                                binding.tvLoadingDetail.text = mSecondFloor?.title ?: ""
                                //延迟200ms执行下拉功能
                                viewLifecycleOwner.lifecycleScope.launch {
                                    delay(200)
                                    if (isAdded && view != null) {
                                        AppContext.set("KEY_HOME_PULL_DISPLAY_TIME", System.currentTimeMillis())
                                        binding.sglContent.displayDownDrag((screen_h_h / 5.0f).toInt())
                                    }
                                }
                            } else {
                                //主动触发显示dialog
                                if (!cache) {
                                    DialogShowHelper.getInstance().noSupportFloorToShowDialog()
                                }
                            }
                        } else {
                            //当前page 不支持二楼
                            binding.sglContent.setEffectiveSwitch(false)
                            //主动触发显示dialog
                            if (!cache) {
                                DialogShowHelper.getInstance().noSupportFloorToShowDialog()
                            }
                        }
                        return false
                    }
                })
        } ?: run {
            if (!cache) {
                Logger.debug(TAG, "不支持二楼 显示弹窗吧 showDialog")
                DialogShowHelper.getInstance().noSupportFloorToShowDialog()
            }
        }
    }

    /**
     * A null or empty topTab falls back to the single default tab.
     */
    private fun initFragments(data: TabData) {
        if (data.topTab != null) {
            if (data.topTab!!.isEmpty()) {
                defaultFragment()
            } else {
                buildFragments(data.topTab!!)
            }
        } else
            defaultFragment()
    }

    /**
     * The default tab is a pageType 1 config at index 0, titled 首页, and uses the same bundle keys
     * as buildFragments.
     */
    private fun defaultFragment() {
        //创建fragment bundle对象WrapFragment类型用于携带fragment路径和参数
        val bundle = Bundle()
        bundle.putSerializable(
            "TYPE_TAB_DATA",
            TabConfig(pageType = 1)
        )
        bundle.putInt("TYPE_TAB_INDEX", 0)
        //通过WrapViewPageInfo 包装 类型，bundle 中携带列表项的参数，其中0代表首页 这个类主要用于 TabLayout 类型的切换显示
        val viewPageInfo = ViewPageInfo("首页", 0.toString(), bundle)
        mTabFragments.add(viewPageInfo)
        binding.homeSearchView.initTabExtData(0)
    }

    /**
     * 创建 fragment集合
     */
    private fun buildFragments(dataList: List<TabConfig>) {
        // Each tab's bundle carries its config under TYPE_TAB_DATA and its position under
        // TYPE_TAB_INDEX; ViewPageInfo takes selectTitle as the title and the position string as
        // its tag, and the search view gets per-index data in the same order.
        Logger.debug(TAG, "buildFragments, size->${dataList.size}")
        for (index in dataList.indices) {
            //创建fragment bundle对象WrapFragment类型用于携带fragment路径和参数
            val bundle = Bundle()
            bundle.putSerializable(
                "TYPE_TAB_DATA",
                dataList[index]
            )
            bundle.putInt("TYPE_TAB_INDEX", index)
            //通过WrapViewPageInfo 包装 类型，bundle 中携带列表项的参数，其中0代表首页 这个类主要用于 TabLayout 类型的切换显示
            val viewPageInfo = ViewPageInfo(dataList[index].selectTitle, index.toString(), bundle)
            mTabFragments.add(viewPageInfo)

            binding.homeSearchView.initTabExtData(index)
        }
    }

    /**
     * On each page selection the callback runs onTabChangeBlock and then, for a web-link tab,
     * snaps the pager back to the previous position without animation, so the link opens while the
     * old tab stays. Other tabs become the new previous position. For example, swiping from tab 0
     * to a tab 2 that has a url and a pageType other than 6 opens the link and returns the pager
     * to 0.
     */
    private fun initViewPager(fragmentManager: FragmentManager, tabFragments: ArrayList<ViewPageInfo>) {
        adapter = TabFragmentAdapter(
            fragmentManager,
            binding.viewPager,
            tabFragments
        ) { position ->
            val previousPosition = adapter?.previousPosition ?: 0
            Logger.debug(TAG, "onPageSelected, position=$position, previousPosition=$previousPosition")
            onTabChangeBlock(position, false)
            mViewModel.tabData?.topTab?.get(position)?.let { config ->
                // 检查是否需要跳转Web页面
                if (needJump2WapPageOnTabChange(config, position)) {
                    // 需要跳转Web页面，恢复到之前的Tab
                    binding.viewPager.setCurrentItem(previousPosition, false)
                } else {
                    //更新 TabFragmentAdapter 中保存的 position
                    adapter?.previousPosition = position
                }
            }
        }
    }

    /**
     * Returns early when the view model has no tab at targetPosition. Otherwise a web-link tab
     * opens its url, and any other tab moves the pager or refreshes the page around it.
     */
    internal fun onTabChangeBlock(targetPosition: Int, fromTabClick: Boolean = false) {
        // 检查当前Tab配置
        val targetTopTab = mViewModel.tabData?.topTab?.getOrNull(targetPosition) ?: return
        val needToJumpWapPageOnTabChange = needJump2WapPageOnTabChange(targetTopTab, targetPosition)
        Logger.debug(
            TAG,
            "onTabChangeBlock, targetPosition=$targetPosition, targetType=${targetTopTab.pageType}, needJump2WapPage=$needToJumpWapPageOnTabChange"
        )
        // Tracking happens only for clicks; assembly_name records whether the click opened a link
        // or switched tabs.
        if (fromTabClick) {
            // Tab点击埋点
            ShenCeHelper.track(
                PropertyID.APP_EVENT_NAME.TopIconClick.name, hashMapOf(
                    PropertyID.Property_TopIconClick.assembly_name.name to
                            (if (needToJumpWapPageOnTabChange) PropertyID.VALUE_ASSEMBLY_NAME.tab跳转.name else PropertyID.VALUE_ASSEMBLY_NAME.tab切换.name),
                    PropertyID.Property_TopIconClick.assembly_position.name to targetPosition.toString(),
                    PropertyID.Property_TopIconClick.page_url.name to targetTopTab.url,
                    PropertyID.Property_TopIconClick.page_type.name to PropertyID.VALUE_PAGE_TYPE.H5页面.name,
                    PropertyID.Property_TopIconClick.tab_position.name to targetPosition.toString(),
                    PropertyID.Property_TopIconClick.tab_flags.name to targetTopTab.flags
                )
            )
        }
        when {
            // 需要跳转Web页面时，直接跳转
            needToJumpWapPageOnTabChange -> {
                // A web tab opens its url as a Banner through ButtonHelper, with 首页 as the page
                // name and the navigation area; the pager itself is not moved here.
                targetTopTab.takeIf { !it.url.isNullOrEmpty() }?.let { config ->
                    val banner = Banner().apply {
                        url = config.url
                    }
                    ButtonHelper.doJump(
                        context,
                        null,
                        banner,
                        PropertyID.VALUE_PAGE_NAME.首页.name,
                        ExData.AreaID.导航
                    )
                    if (fromTabClick) {
                        ClubMonitor.getMonitorInstance().eventAction(
                            "collectHomeTab", EventType.COLLECTION, targetPosition
                                .toString() + "_" + targetTopTab.flags + "_" + config.url, true
                        )
                    }
                }
            }
            else -> {
                // The AI tab (pageType 6) hides the main bottom navigator and the bottom tips and
                // disables pull refresh; any other tab restores them.
                val hide = targetTopTab.pageType == 6
                binding.viewPager.run {
                    // When the pager has to move, only setCurrentItem runs here; the search view,
                    // bottom navigator and pull-state updates run only when the pager already
                    // shows the target.
                    if (currentItem != targetPosition) {
                        setCurrentItem(targetPosition)
                    } else {
                        binding.homeSearchView.setViewPagerCurrentItem(targetPosition)
                        // 更新底部导航栏状态
                        (activity as? MainActivity)?.let {
                            it.setBottomNavigatorVisibility(if (hide) View.GONE else View.VISIBLE)
                            it.checkShowDialogWhenHomeTabChange()
                        }
                        binding.bottomLayout.setNeedHideImmediately(hide)
                        // 更新底部控件状态
                        binding.bottomLayout.statusChanged()
                        binding.sglContent.setAvailable(!hide)
                    }
                }
                // 保存当前tab的pageType，以便下次进入APP时，恢复到这个Tab页
                AppContext.set("KEY_TAB_HOME_LAST_SELECTED_PAGE_TYPE", targetTopTab.pageType)
            }
        }
    }

    /**
     * 需要TabClick跳转wap页面的条件：
     * 1、tab链接不为空
     * 2、不是第一个tab位置
     * 3、不是AI tab
     */
    private fun needJump2WapPageOnTabChange(tabConfig: TabConfig, position: Int): Boolean {
        // Examples: position 0 never jumps; position 2 with a url and pageType 3 jumps; pageType 6
        // never jumps, even when it has a url.
        return !tabConfig.url.isNullOrEmpty() && position != 0 && tabConfig.pageType != 6
    }

    /**
     * While visible, browse mode fits the simple layout under the status bar and uses the f6f6f6
     * color; otherwise the status bar is transparent.
     */
    override fun onResume() {
        super.onResume()
        context?.run {
            if (TDevice.isBrowseMode() && isVisible) {
                StatusBarUtil.fitView(this, binding.simpleLayout)
                StatusBarUtil.initWindowStyle((context as Activity), resources.getColor(R.color.f6f6f6), false, false)
            } else {
                if (isVisible) {
                    StatusBarUtil.initWindowStyle(
                        (context as Activity),
                        resources.getColor(R.color.transparent),
                        false,
                        false
                    )
                }
            }
        }
    }

    /**
     * Passes the hidden state on to every child fragment, and when shown again restores the same
     * status bar style that onResume applies.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // 将隐藏状态同步给子 fragment
        childFragmentManager.fragments.forEach {
            it.onHiddenChanged(hidden)
        }
        if (!hidden) {
            context?.run {
                if (TDevice.isBrowseMode()) {
                    StatusBarUtil.fitView(this, binding.simpleLayout)
                    StatusBarUtil.initWindowStyle(
                        (context as Activity),
                        resources.getColor(R.color.f6f6f6),
                        false,
                        false
                    )
                } else
                    StatusBarUtil.initWindowStyle(
                        (context as Activity),
                        resources.getColor(R.color.transparent),
                        false,
                        false
                    )
            }
        }
    }

    fun setTipsOffset(offset: Int) {
        binding.bottomLayout.setOffset(offset.toFloat())
    }

    /**
     * Re-checks the grey state against the stored window, using OrderRemindTime's current time.
     */
    fun refreshGreyStatus() {
        val currentTime = OrderRemindTime.getInstance().currentTime
        checkGreyDiff(currentTime)
    }

    /**
     * Stores the window, and the service time also goes into OrderRemindTime, the same instance
     * that refreshGreyStatus later reads its time from.
     */
    private fun handleGrey(startTime: Long, endTime: Long, serviceTime: Long) {
        this.startTime = startTime
        this.endTime = endTime
        OrderRemindTime.getInstance().setServiceTime(serviceTime)
        checkGreyDiff(serviceTime)
    }

    /**
     * Does nothing until start, end and the time stamp are all non-zero; otherwise it applies the
     * grey state and registers this fragment for time updates when a window edge is near.
     */
    private fun checkGreyDiff(timeStamp: Long) {
        if (startTime == 0L || endTime == 0L || timeStamp == 0L) return
        mHomeBarGrey = HomeGreyUtil.setViewGreyStatus(view, startTime, endTime, timeStamp, mHomeBarGrey)
        //距开始不足一小时，或处于区间内且距结束不足一小时，注册监听器
        if (startTime > timeStamp && (startTime - timeStamp) < timeDiff || (timeStamp < endTime && startTime <= timeStamp && (endTime - timeStamp) < timeDiff)) {
            OrderRemindObservable.getInstance().registerObserver(this)
        }
    }

    /**
     * Each time update re-applies the grey state against the stored window.
     */
    override fun currentTimeChangedListener(timeStamp: Long) {
        mHomeBarGrey = HomeGreyUtil.setViewGreyStatus(view, startTime, endTime, timeStamp, mHomeBarGrey)
    }

    /**
     * The search view receives permission results only when the current tab has pageType 1, which
     * includes the case where no tab is found; the adapter always receives them with the current
     * position.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray,
    ) {
        Logger.debug(
            TAG,
            "onRequestPermissionsResult  currentFragment ==> ${TabHomeFragment.javaClass.simpleName}"
        )
        val position = binding.viewPager.currentItem
        val pageType = mViewModel.tabData?.topTab?.getOrNull(position)?.pageType ?: 1
        if (pageType == 1) {
            binding.homeSearchView?.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
        Logger.debug(TAG, "onRequestPermissionsResult  currentFragment adapter ==> ")
        if (adapter != null) {
            Logger.debug(TAG, "onRequestPermissionsResult  currentFragment adapter  ！= null ==> ")
            adapter?.onRequestPermissionsResult(requestCode, permissions, grantResults, position)
        }
    }


    /**
     * Forwards the result, with the pager's current position, to the adapter once it exists.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val position = binding.viewPager.currentItem
        adapter?.onActivityResult(requestCode, resultCode, data, position)
    }


    /**
     * Skipped when there is no activity. Otherwise re-applies the tips and the tab bar from the
     * view model's stored data, passing true to updateTabView, and then re-runs the selection for
     * the current item without click tracking.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // page 有效
        activity ?: return
        val tipsData = mViewModel.tipsData
        if (tipsData != null) handleLoginTips(tipsData)
        val tabData = mViewModel.tabData
        tabData?.also {
            binding.homeSearchView.updateTabView(it, { position, externalFoldClicked ->
                onTabChangeBlock(position, externalFoldClicked)
            }, true)
            onTabChangeBlock(binding.viewPager.currentItem, false)
        }
    }
}
