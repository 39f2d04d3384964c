/*
 * FrameLayout that builds and drives the home page top bar: the tab strip, the logo, activity and
 * message icons, the search bar or row of image links beneath it, and a background that fades in
 * as the page scrolls. `updateTabView` must be called first. It stores the `TabData`, inflates a
 * fresh binding through `initView`, picks which tab layout is live, fills it with titles and then
 * runs `changeView`. After that, `setViewPagerCurrentItem`, `setTabFloat`, `onScrolled` and the
 * banner callback `notifyDataSetChanged` re-run parts of that path. They all read the same state:
 * the current tab and banner positions, the per-tab float flags and the last scroll percent.
 * Clicks are routed through `onClick` to jumps, broadcasts, permission requests and analytics
 * events, and the unread-message badge follows `MsgCountHelper` while the view is attached.
 */
package com.lenovo.club.app.page.home

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.flyco.tablayout.listener.OnTabSelectListener
import com.lenovo.club.app.R
import com.lenovo.club.app.bean.SimpleBackPage
import com.lenovo.club.app.bean.TxtImgTabEntity
import com.lenovo.club.app.databinding.HomeSearchViewV2Binding
import com.lenovo.club.app.network.ext.isNotNullOrEmpty
import com.lenovo.club.app.page.article.adapter.ButtonHelper
import com.lenovo.club.app.page.article.adapter.scheme.ActOperate
import com.lenovo.club.app.page.article.adapter.scheme.ArticleOperate
import com.lenovo.club.app.page.article.adapter.scheme.HttpOperate
import com.lenovo.club.app.page.messagecenter.helper.MsgCountHelper
import com.lenovo.club.app.pageinfo.ClubMonitor
import com.lenovo.club.app.pageinfo.EventType
import com.lenovo.club.app.pageinfo.chuda.ExData
import com.lenovo.club.app.service.home.module.TabData
import com.lenovo.club.app.service.messagecenter.v2.model.MsgUnreadCountData
import com.lenovo.club.app.service.utils.Logger
import com.lenovo.club.app.shence.PropertyID
import com.lenovo.club.app.shence.ShenCeHelper
import com.lenovo.club.app.util.DefaultKeyHelper
import com.lenovo.club.app.util.LoginUtils
import com.lenovo.club.app.util.PermissionUtils
import com.lenovo.club.app.util.StatusBarUtil
import com.lenovo.club.app.util.StringUtils
import com.lenovo.club.app.util.Switch
import com.lenovo.club.app.util.TDevice
import com.lenovo.club.app.util.UIHelper
import com.lenovo.club.app.util.activityRoot
import com.lenovo.club.app.util.clearAndAddAll
import com.lenovo.club.app.util.measuredHeight
import com.lenovo.club.app.util.valueOrEmpty
import com.lenovo.club.app.widget.CommonImgTabLayout
import com.lenovo.club.app.widget.CustomImgTabEntity
import com.lenovo.club.app.widget.GuideFunctionView
import com.lenovo.club.search.Banner
import com.lenovo.club.search.DefaultHotKey
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

import java.util.regex.Pattern

import kotlin.math.abs
import kotlin.math.roundToInt

import play.club.clubtag.utils.ImageLoaderUtils

/**
 * Acts as the click listener for every icon in the binding, the message count listener, the
 * permission result callback for QR scanning, and the observer that reports banner position
 * changes.
 */
class HomeSearchView: FrameLayout, View.OnClickListener, MsgCountHelper.MsgCountListener, ActivityCompat.OnRequestPermissionsResultCallback, NewTabBgColorListener.Observer {

    /**
     * Only the XML constructor exists. The context is kept in `mContext` because `initView` and
     * the permission code use it before and after the binding exists.
     */
    constructor(mContext: Context, attrs: AttributeSet?): super(mContext, attrs) {
        this.mContext = mContext
    }

    /**
     * Holds the constructor argument. `doScan` and `onRequestPermissionsResult` cast it to
     * Activity, so the view must be hosted with an Activity context for those paths to run.
     */
    private lateinit var mContext: Context
    /**
     * Replaced on each `initView` call; until `updateTabView` runs it is null and every
     * `mBinding?.` access is a no-op.
     */
    private var mBinding: HomeSearchViewV2Binding? = null

    /**
     * Index into `mData.topTab`. It selects the tab config, and it is the key for
     * `mTabScrollPercent` and `mTabFloat`. It resets to 0 on a full update but not on a
     * configuration change.
     */
    private var mCurrentTabPosition: Int = 0
    /**
     * Last `TabData` passed to `updateTabView`; `tabViewHeightOffset`, `currentTab` and
     * `tabVisibleImg` all read it.
     */
    private var mData: TabData? = null
    /**
     * Hot key loaded by `onNetworkHint`. It fills the search text when the tab's own text and url
     * are not both set.
     */
    private var mDefaultHotKey: DefaultHotKey? = null
    // 页面put滚动的比例
    private val mTabScrollPercent = mutableMapOf<Int, Float>()
    /**
     * Banner index reported by `notifyDataSetChanged`. It is only used when its value is below the
     * size of the current tab's `config` list, so any stale value falls back to the tab-level
     * setting.
     */
    private var mCurrentBannerPosition: Int = 0
    //记录当前页面视图是否需要悬浮
    private val mTabFloat: MutableMap<Int, Boolean> = mutableMapOf()
    /**
     * Toggles between 0 and 1 on each mute click and is sent as the "status" extra.
     */
    private var aiVoiceEnabled = 0
    /**
     * Background image of the current tab, set in `changeAllBgView`. When non-empty,
     * `onGradientColor` loads it instead of painting `defaultStatusColor`.
     */
    private var defaultStatusPic: String? = null
    /**
     * Background color of the current tab. If parsing fails it falls back to white, and `initView`
     * resets it to the default nav color.
     */
    private var defaultStatusColor: Int = 0

    /**
     * Titles built from the outer tab configs. `changTabTitle` restores them when a banner has no
     * tab titles of its own or when no banner applies.
     */
    private val parentTabEntities: ArrayList<CustomImgTabEntity> = arrayListOf()

    /**
     * Rebuilds all child views from scratch. It also decides whether the tab with `pageType` 6
     * exists, and which of the two tab layouts becomes `realTabLayout` and how it is sized.
     * `updateTabView` relies on `realTabLayout` being set here before it attaches the select
     * listener and tab data.
     */
    private fun initView(data: TabData, isChangeConfiguration: Boolean = false) {
        // Drops the previous binding's root so repeated updates do not stack layouts.
        removeAllViews()
        isClickable = true
        isFocusable = true
        // Initial color until `changeAllBgView` parses the tab's own background color.
        defaultStatusColor = mContext.resources.getColor(R.color.color_home_top_nav_slide_default)
        val layoutInflater = LayoutInflater.from(mContext)//通过LayoutInflater的from方法初始化
        // Inflated with `attachToRoot` false and then added explicitly, so the binding's root is
        // the only child of this view.
        mBinding = HomeSearchViewV2Binding.inflate(layoutInflater, this, false).also {
            with(it) {
                homeLogoTab.setOnClickListener(this@HomeSearchView)
                homeLogo.setOnClickListener(this@HomeSearchView)

                imgSearch.setOnClickListener(this@HomeSearchView)
                imgActTab.setOnClickListener(this@HomeSearchView)
                imgAct.setOnClickListener(this@HomeSearchView)
                imgScan.setOnClickListener(this@HomeSearchView)

                imgMessageTab.setOnClickListener(this@HomeSearchView)
                imgMessage.setOnClickListener(this@HomeSearchView)

                tvSearch.setOnClickListener(this@HomeSearchView)
                ivAiMore.setOnClickListener(this@HomeSearchView)
                ivAiMute.setOnClickListener(this@HomeSearchView)
                ivAiCall.setOnClickListener(this@HomeSearchView)
            }
            addView(it.root)
        }

        // 验证一下当前tabBar里面是否有乐AI的view
        existLeAiTab = data.topTab?.firstOrNull { it.pageType == 6 } != null
        // `existLeAiTab` is true when any top tab has `pageType` 6. It then drives layout choice,
        // title choice and icon visibility across the class.
        if (existLeAiTab) {
            // Switch value 1 keeps the normal `tablayout` but sizes its icons from the image url.
            // Any other value uses `tablayoutLeAi` with screen-proportional icons.
            if (Switch.leAiNativeSwitch == 1) {
                // 原生切图
                var leAiTabImgWidth = 0f
                var leAiTabImgHeight = 0f
                // Only the first tab's `newSelectTitle` is read for the size. If it is missing or
                // has no "size=WxH" part, both icon dimensions stay 0 and `leAiTabSize` keeps its
                // earlier value.
                if (data.topTab?.get(0)?.newSelectTitle != null) {
                    val index = data.topTab?.get(0)?.newSelectTitle
                    val decodeStr = Uri.decode(index)
                    // 解析URL中的size参数
                    val pattern = Pattern.compile("size=(\\d+)x(\\d+)")
                    val matcher = pattern.matcher(decodeStr)

                    // 查找匹配项
                    if (matcher.find()) {
                        val width = matcher.group(1)?.toIntOrNull() // 获取宽度
                        val height = matcher.group(2)?.toIntOrNull() // 获取高度

                        // Height is fixed at 40 and width keeps the image aspect ratio. Example:
                        // "size=120x60" gives a ratio of 2.0, so icons are 80 by 40 and
                        // `eachTabWidth`/`eachTabHeight` are the dp conversions of 80 and 40.
                        if(width != null && height != null) {
                            // A height of 0 in the url would make the ratio infinite or NaN,
                            // because this is a double division and does not throw.
                            val ratio = width * 1.0 / height
                            leAiTabImgHeight = 40f
                            leAiTabImgWidth = (ratio * leAiTabImgHeight).toFloat()
                            leAiTabImgHeight = 40f

                            // `checkShowGuideView` reads this map by these three exact keys.
                            leAiTabSize = hashMapOf(
                                "eachTabWidth" to TDevice.dpToPixel(leAiTabImgWidth),
                                "eachTabHeight" to TDevice.dpToPixel(leAiTabImgHeight),
                                "totalTabWidth" to leAiTabImgWidth * (data.topTab?.size ?: 0)
                            )
                        }
                    }
                }

                // The native images are aligned to the start edge with a `space_16` margin instead
                // of being centered.
                mBinding?.tablayout?.let {
                    realTabLayout = it
                    it.setIconWidth(leAiTabImgWidth)
                    it.setIconHeight(leAiTabImgHeight)
                    val layoutParams = it.layoutParams as? RelativeLayout.LayoutParams
                    layoutParams?.let { param ->
                        param.addRule(RelativeLayout.ALIGN_PARENT_START)
                        param.removeRule(RelativeLayout.CENTER_HORIZONTAL)
                        param.marginStart = it.resources.getDimensionPixelOffset(R.dimen.space_16)
                    }
                }
            } else {
                // 普通通用Icon图
                val eachTabWidthDp = TDevice.getScreenWidth(context) * 80F / 375
                // Height keeps a 46:80 ratio to the width, which is 80/375 of the screen width.
                // Example: a screen width of 1080 gives 230.4 wide and 132.48 high, and 3 tabs
                // give a total of 691.2.
                val eachTabHeightDp = 46 * eachTabWidthDp / 80
                val totalTabWith = eachTabWidthDp * (data.topTab?.size ?: 0)

                leAiTabSize = hashMapOf(
                    "eachTabWidth" to eachTabWidthDp,
                    "eachTabHeight" to eachTabHeightDp,
                    "totalTabWidth" to totalTabWith
                )

                // The layout is sized to exactly fit all icons side by side, rounded to whole
                // pixels.
                realTabLayout = mBinding?.tablayoutLeAi
                realTabLayout?.setIconWidth(eachTabWidthDp)
                realTabLayout?.setIconHeight(eachTabHeightDp)
                val layoutParams1 = realTabLayout?.layoutParams as? RelativeLayout.LayoutParams
                layoutParams1?.let { param ->
                    param.width = totalTabWith.roundToInt()
                    param.height = eachTabHeightDp.roundToInt()
                }
                // Padding on `llParent` is removed for this layout.
                mBinding?.llParent?.setPadding(0, 0, 0, 0)
            }
        } else {
            // Without a tab of `pageType` 6, the normal `tablayout` is always the live one.
            realTabLayout = mBinding?.tablayout
        }

        // Runs with a null tab config just to fit `llParent` under the status bar right after
        // inflation.
        fitStatusBar(null, isChangeConfiguration)
    }

    // 记录tab是否悬浮，当前tab时刷新背景
    fun setTabFloat(float: Boolean, tabIndex: Int, isChangeConfiguration: Boolean = false) {
        // Called per page to say whether the bar floats over that page's content; every call also
        // resets that page's remembered scroll percent to 0.
        mTabFloat[tabIndex] = float
        mTabScrollPercent.put(tabIndex, 0f)
        // Only the visible tab repaints. A floating tab repaints at its stored percent, which is 0
        // because of the reset above, so it is transparent. A non-floating tab is forced to
        // percent 1, which is fully opaque.
        if (tabIndex == mCurrentTabPosition) {
            onGradientColor(if (mTabFloat[mCurrentTabPosition] == true) mTabScrollPercent[mCurrentTabPosition] ?: 0f else 1f, true, isChangeConfiguration = isChangeConfiguration)
        }
    }

    /**
     * Maps a page's vertical scroll offset to a background opacity; calls for pages other than the
     * current one are ignored.
     */
    fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int, tabIndex: Int) {
        if (tabIndex != mCurrentTabPosition) return

        Logger.debug(TAG, "顶部View是否悬浮--- " + mTabFloat[mCurrentTabPosition].toString())
        // Only an explicit false stops here; a tab with no entry in `mTabFloat` still fades on
        // scroll.
        if (mTabFloat[mCurrentTabPosition] == false) {
            return
        }
        // 滚动距离相对于自身高度的比例
        val f =
            Math.abs(recyclerView.computeVerticalScrollOffset().toFloat() / (height))

        // Once the stored percent has reached 1 and the scroll is past twice the bar height,
        // repainting is skipped. Example: with a height of 100, an offset of 250 gives f = 2.5 and
        // returns early.
        val currentScrollPercent = mTabScrollPercent[mCurrentTabPosition] ?: 0f
        if (currentScrollPercent >= 1 && f > 2) {
            return
        }
        // A height of 0 with a 0 offset gives NaN, which is filtered here.
        if (!java.lang.Float.isNaN(f)) {
            onGradientColor(f)
        }
    }

    /**
     * Turns a scroll ratio into the background drawable's alpha. Below 0.1 the background is fully
     * transparent. From 0.1 up to 1 the alpha is `percent * 255` rounded, so 0.5 gives 128. At 1
     * or more it is 255. The percent is then stored for the next call, so the order of the repaint
     * and this store matters for the early-exit checks.
     */
    private fun onGradientColor(percent: Float, isForce: Boolean = false, isChangeConfiguration: Boolean = false) {
        Logger.debug(TAG,"onGradientColor, percent=" + percent + ", tabScrollPercent="
                + mTabScrollPercent[mCurrentTabPosition] + ", bgPic=" + defaultStatusPic + ", bgColor=" + defaultStatusColor
                + ", llParentBg=" + mBinding?.llParentBg)

        // Guards against NaN from callers other than `onScrolled`, such as the forced repaints.
        if (java.lang.Float.isNaN(percent)) {
            return
        }

        // 几乎未滚动时，背景完全透明
        if (percent < 0.1) {
            // When an image background is configured, a transparent color placeholder is shown and
            // the listener makes the loaded image transparent too.
            if(!defaultStatusPic.isNullOrEmpty()) {
                val myDrawable = ColorDrawable(resources.getColor(R.color.color_home_top_nav_slide_default))
                myDrawable.alpha = 0// 0 - 255
                ImageLoaderUtils.displayLocalImage(
                    defaultStatusPic,
                    mBinding?.llParentBg,
                    myDrawable,
                    gradientColorListener()
                )
            } else {
                val myDrawable = ColorDrawable(defaultStatusColor)
                myDrawable.alpha = 0// 0 - 255
                mBinding?.llParentBg?.setImageDrawable(myDrawable)
            }
        } else {
            // This is the percent stored by the previous call, not the new one.
            val finalPercent = mTabScrollPercent[mCurrentTabPosition] ?: 0f
            // If both the previous and the new percent exceed 1, the background is already opaque.
            // The code only pins the alpha and returns, and it reloads the image or color only
            // when forced. This path skips `fitStatusBar` and keeps the stored percent unchanged.
            val alpha = when {
                finalPercent > 1 && percent > 1 -> {
                    mBinding?.llParentBg?.let {
                        // 背景直接完全不透明
                        it.drawable.alpha = 255
                        // Forced calls come from `setTabFloat` and `changeAllBgView`, where the
                        // tab's background source may have changed since the last paint.
                        if (isForce) {
                            if(!defaultStatusPic.isNullOrEmpty()) {
                                val myDrawable = ColorDrawable(resources.getColor(R.color.color_home_top_nav_slide_default))
                                ImageLoaderUtils.displayLocalImage(
                                    defaultStatusPic,
                                    mBinding?.llParentBg,
                                    myDrawable as Drawable
                                )
                            } else {
                                it.setImageDrawable(ColorDrawable(defaultStatusColor))
                            }
                        }
                    }
                    return
                }
                // Example: a percent of 0.3 gives 76.5, which rounds to alpha 77.
                percent < 1 -> (percent * 255).roundToInt()
                else -> 255
            }

            // The same alpha goes on the placeholder and, through the listener, on the loaded
            // image, so the fade looks the same before and after the image arrives.
            if(!defaultStatusPic.isNullOrEmpty()) {
                val myDrawable = ColorDrawable(resources.getColor(R.color.color_home_top_nav_slide_default))
                myDrawable.alpha = alpha// 0 - 255
                ImageLoaderUtils.displayLocalImage(
                    defaultStatusPic,
                    mBinding?.llParentBg,
                    myDrawable as Drawable,
                    gradientColorListener(alpha)
                )
            } else {
                val myDrawable = ColorDrawable(defaultStatusColor)
                myDrawable.alpha = alpha// 0 - 255
                mBinding?.llParentBg?.setImageDrawable(myDrawable)
            }
        }

        // 处理导航背景和状态栏变色
        fitStatusBar(currentTab(), isChangeConfiguration)

        // This stores the raw percent, which can exceed 1 while scrolling, and the next call's
        // `finalPercent` check reads it.
        mTabScrollPercent[mCurrentTabPosition] = percent
    }

    /**
     * Pads `llParent` for the status bar on every call. The window style is set to a transparent
     * status bar only when this is not a configuration change. It does nothing when the context is
     * not an Activity.
     */
    private fun fitStatusBar(tabConfig: TabData.TabConfig?, isChangeConfiguration: Boolean) {
        val activity = context as? Activity
        if (activity != null) {
            StatusBarUtil.fitView(activity, mBinding?.llParent)
            if (!isChangeConfiguration) {
                StatusBarUtil.initWindowStyle(activity, mContext.resources.getColor(R.color.transparent), false, false)
            }
        }
    }

    /**
     * Banner position change from `NewTabBgColorListener`. The tab titles and the three icons are
     * redrawn with banner values taking priority. The background and bottom view are not touched.
     */
    override fun notifyDataSetChanged(viewParent: ViewParent?, position: Int) {
        Logger.debug(TAG, "position---> $position")
        mCurrentBannerPosition = position
        mData?.let {
            // `getOrNull` gives null for an index past the tab list, and that leads to the default
            // titles and icons.
            val selectedTabConfig = it.topTab?.getOrNull(mCurrentTabPosition)
            changTabTitle(selectedTabConfig, true)
            changeImgView(selectedTabConfig, true)
        }
    }

    /**
     * Full entry point for new tab data. The steps run in order: store the data, rebuild the
     * views, reset position and scroll state, clear the old tab children, wire the selection
     * callback, set titles, apply the current tab, then fetch the hot key. A configuration change
     * keeps the current tab position, and it skips the window style reset and the guide.
     */
    fun updateTabView(
        data: TabData,
        onTabSelectBlock: (position: Int, isClick: Boolean) -> Unit,
        isChangeConfiguration: Boolean = false
    ) {
        mData = data
        //添加布局
        initView(data, isChangeConfiguration)
        // On a configuration change the previous tab position is kept so the same page stays
        // selected.
        if (!isChangeConfiguration) {
            mCurrentTabPosition = 0
        }
        //初始化状态
        mTabScrollPercent.clear()
        // The first child of the tab layout holds the tab views; it is emptied before new tab data
        // is set.
        realTabLayout?.getChildAt(0)?.let {
            if (it is ViewGroup) {
                it.removeAllViews()
            }
        }
        // A fresh select reports `isClick` true and a reselect reports false.
        realTabLayout?.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                onTabSelectBlock(position, true)
            }

            override fun onTabReselect(position: Int) {
                onTabSelectBlock(position, false)
            }
        })
        // Must run after `initView`, because it sets data on `realTabLayout` and changes
        // visibility of views from the new binding.
        initDefaultTablelayout(data = data,)

        // 处理其他内部逻辑和View状态
        changeView(data = data, isChangeConfiguration = isChangeConfiguration)

        // 获取默认搜索关键字
        onNetworkHint()
    }

    /**
     * Seeds a page as floating with zero scroll, so its bar starts transparent until `onScrolled`
     * raises the percent.
     */
    fun initTabExtData(index: Int) {
        mTabScrollPercent[index] = 0f
        mTabFloat[index] = true
    }

    /**
     * Switching pages updates the tab strip and re-applies titles, background, bottom view, icons
     * and badge for the new tab. It then sends a "collectHomeTab" event with the index and tab
     * flags.
     */
    fun setViewPagerCurrentItem(position: Int) {
        mCurrentTabPosition = position
        realTabLayout?.currentTab = position
        mData?.let { changeView(it) }

        // The event value is "<position>_<flags>", and a missing tab gives "null" for the flags
        // part.
        ClubMonitor.getMonitorInstance().eventAction("collectHomeTab", EventType.COLLECTION, "$mCurrentTabPosition" + "_" + currentTab()?.flags, true)
    }

    // 使用新布局测量导航视图的高度
    fun tabViewHeightOffset(): Int {
        // Builds a throwaway binding that is never added to this view, applies the same sizing
        // rules as `initView` and `changeBottomView`, and returns its measured height. No field of
        // this view is changed.
        val layoutInflater = LayoutInflater.from(mContext)
        // `existLeAiTab` below is a local that shadows the field and is recomputed from `mData`.
        val binding = HomeSearchViewV2Binding.inflate(layoutInflater, this, false)
        // 当前tabBar里面是否有乐AI的view
        val existLeAiTab = (mData?.topTab?.firstOrNull { it.pageType == 6 }) != null
        // The same size rules as `initView` are repeated here so the measured height matches what
        // `initView` will show.
        if (existLeAiTab) {
            if (Switch.leAiNativeSwitch == 1) {
                // 原生切图
                var leAiTabImgWidth = 0f
                var leAiTabImgHeight = 0f
                if (mData?.topTab?.get(0)?.newSelectTitle != null) {
                    val index = mData?.topTab?.get(0)?.newSelectTitle
                    val decodeStr = Uri.decode(index)
                    // 解析URL中的size参数
                    val pattern = Pattern.compile("size=(\\d+)x(\\d+)")
                    val matcher = pattern.matcher(decodeStr)

                    // 查找匹配项
                    if (matcher.find()) {
                        val width = matcher.group(1)?.toIntOrNull() // 获取宽度
                        val height = matcher.group(2)?.toIntOrNull() // 获取高度

                        if(width != null && height != null) {
                            val ratio = width * 1.0 / height
                            leAiTabImgHeight = 40f
                            leAiTabImgWidth = (ratio * leAiTabImgHeight).toFloat()
                            leAiTabImgHeight = 40f
                        }
                    }
                }

                binding.tablayout.let {
                    it.setIconWidth(leAiTabImgWidth)
                    it.setIconHeight(leAiTabImgHeight)
                    val layoutParams = it.layoutParams as? RelativeLayout.LayoutParams
                    layoutParams?.let { param ->
                        param.addRule(RelativeLayout.ALIGN_PARENT_START)
                        param.removeRule(RelativeLayout.CENTER_HORIZONTAL)
                        param.marginStart = it.resources.getDimensionPixelOffset(R.dimen.space_16)
                    }
                }
            } else {
                // 普通通用Icon图
                val eachTabWidthDp = TDevice.getScreenWidth(context) * 80F / 375
                val eachTabHeightDp = 46 * eachTabWidthDp / 80
                val totalTabWith = eachTabWidthDp * (mData?.topTab?.size ?: 0)

                binding.tablayoutLeAi.let {
                    it.setIconWidth(eachTabWidthDp)
                    it.setIconHeight(eachTabHeightDp)
                    val layoutParams1 = it.layoutParams as? RelativeLayout.LayoutParams
                    layoutParams1?.let { param ->
                        param.width = totalTabWith.roundToInt()
                        param.height = eachTabHeightDp.roundToInt()
                    }
                }
                binding.llParent.setPadding(0, 0, 0, 0)
            }
        }

        // 需要处理全面屏逻辑
        val activity = context as? Activity
        // Status bar padding is part of the measured height, so fullscreen devices get a taller
        // result.
        activity?.let {
            StatusBarUtil.fitView(it, binding.llParent)
        }

        // 设置搜索部分布局高度
        mData?.topTab?.firstOrNull { it.pageType == 1 }?.let { firstTopTabConfig ->
            val viewConfig = firstTopTabConfig.viewConfig
            // Uses the first tab whose `pageType` is 1, not the current tab, to decide whether the
            // search bar or the image row adds height.
            if (viewConfig != null) {
                if (viewConfig.type == 17) {
                    // 搜索视图
                    with(binding) {
                        viewSearch.visibility = VISIBLE
                        val padding = context.resources.getDimensionPixelSize(R.dimen.space_17)
                        val viewSearchMarginLayoutParam = viewSearch.layoutParams as? ConstraintLayout.LayoutParams
                        viewSearchMarginLayoutParam?.let { param ->
                            param.leftMargin = padding
                            param.rightMargin = padding
                        }

                        viewLn.visibility = GONE
                    }
                } else if (viewConfig.type == 18) {
                    Logger.debug(TAG, "1-N视图")
                    binding.viewSearch.visibility = GONE
                    layoutLN(viewConfig, binding.viewLn, firstTopTabConfig)
                } else {
                    if (tabVisibleImg()) {
                        // 隐藏这个bottom View
                        binding.viewSearch.visibility = GONE
                        binding.viewLn.visibility = GONE
                    }
                }
            } else {
                if (tabVisibleImg()) {
                    Logger.debug(TAG, "隐藏搜索/1-N视图")
                    // 隐藏这个bottom View
                    binding.viewSearch.visibility = GONE
                    binding.viewLn.visibility = GONE
                }
            }
        }
        // Returns the height as an Int, truncating whatever `measuredHeight()` yields.
        return binding.root.measuredHeight().toInt()
    }

    /**
     * Either `tablayout` or `tablayoutLeAi` from the current binding, chosen in `initView`. All
     * tab data, colors and selection go through this reference.
     */
    private var realTabLayout: CommonImgTabLayout? = null

    // 根据外层TabConfig初始化导航
    private fun initDefaultTablelayout(data: TabData,) {
        // Builds one entity per top tab. A title starting with "http" becomes an image tab whose
        // unselected image falls back to the selected one when empty; any other title becomes a
        // text tab.
        val tabEntities: ArrayList<CustomImgTabEntity> = ArrayList()
        data.topTab?.map {
            // With the native switch on and a tab of `pageType` 6 present, the `newSelectTitle`
            // and `newUnselectTitle` fields are used instead of the normal ones.
            val title = if (Switch.leAiNativeSwitch == 1 && existLeAiTab) it.newSelectTitle else it.selectTitle
            val unTitle = if (Switch.leAiNativeSwitch == 1 && existLeAiTab) it.newUnselectTitle else it.unselectTitle
            tabEntities.add(
                if (title?.startsWith("http") == true) TxtImgTabEntity(titleType = 1, selectedImg = title, unSelectedImg = unTitle.takeIf { !it.isNullOrEmpty() } ?: title)
                else TxtImgTabEntity(title.valueOrEmpty(), titleType = 0)
            )
        }

        // Remembered so `changTabTitle` can restore these titles after banner titles replaced
        // them.
        parentTabEntities.clearAndAddAll(tabEntities)
        Logger.debug(TAG, "initDefaultTablelayout, parentTabEntities->$tabEntities")


        // With no tabs, or a single tab and no tab of `pageType` 6, the tab strip is hidden and
        // the plain logo, message icon and search bar are shown. In that case no tab data is set
        // on the layout.
        if (data.topTab.isNullOrEmpty() || (tabEntities.size <= 1 && !existLeAiTab)) {//搜索界面位
            mBinding?.viewTab?.visibility = GONE
            mBinding?.homeLogo?.visibility = VISIBLE
            mBinding?.imgMessage?.visibility = VISIBLE
            mBinding?.viewSearch?.visibility = VISIBLE
        } else {//多个tab
            // With a tab of `pageType` 6, only the layout chosen in `initView` is shown and the
            // tab-mode logo is hidden.
            if (existLeAiTab) {
                mBinding?.homeLogoTab?.visibility = GONE
                mBinding?.tablayout?.visibility = if (Switch.leAiNativeSwitch == 1) VISIBLE else GONE
                mBinding?.tablayoutLeAi?.visibility = if (Switch.leAiNativeSwitch == 1) GONE else VISIBLE
            } else {
                mBinding?.tablayout?.visibility = VISIBLE
                mBinding?.homeLogoTab?.visibility = VISIBLE
                mBinding?.tablayoutLeAi?.visibility = GONE
            }

            // 赋值导航的Tablayout
            realTabLayout?.setTabData(tabEntities)
        }

    }

    //总切换，包括顶部和底部
    private fun changeView(data: TabData, isChangeConfiguration: Boolean = false) {
        // Applies everything that depends on the current tab. `changeAllBgView` runs before
        // `changeImgView` and `visibleDot`, so the float flag and background are settled first.
        val selectedTabConfig = data.topTab?.getOrNull(mCurrentTabPosition)
        changTabTitle(selectedTabConfig)
        changeAllBgView(selectedTabConfig, isChangeConfiguration)
        changeBottomView(selectedTabConfig)
        changeImgView(selectedTabConfig)
        // Reapplies the last known unread count so the badge moves to the tab-mode or plain view
        // as the layout requires.
        visibleDot(MsgCountHelper.instance.msgCount)
        // In the non-native layout, the whole tab strip is hidden while the tab with `pageType` 6
        // is selected.
        if (existLeAiTab) {
            if (Switch.leAiNativeSwitch != 1) {
                realTabLayout?.visibility = if (selectedTabConfig?.pageType == 6) View.GONE else View.VISIBLE
            }
        }
    }

    /**
     * Permission callback shared by `doScan` and `onRequestPermissionsResult`. Only grant index 0
     * opens the QR scanner.
     */
    private val mPermissionGrant = PermissionUtils.PermissionGrant {
        when (it) {
            PERMISSION_GRANTED_INDEX -> {
                UIHelper.startQRScan(mContext)
            }
        }
    }

    /**
     * Sets the logo, activity and message icons for a tab, or resets them when there is no tab. It
     * then hides the normal action icons on the tab with `pageType` 6, and shows the three AI
     * icons there only when the native switch is on.
     */
    private fun changeImgView(selectedTabConfig: TabData.TabConfig?, isChangeBanner: Boolean = false) {
        //这里有banner 和上层统一的 优先级原则，具体的情况要分开处理
        selectedTabConfig?.let {
            changeLogoView(it, it.logo, isChangeBanner)
            changeActivityView(it, it.activity, isChangeBanner)
            changeMessageView(it, it.message, isChangeBanner)
        }?: resetIconView()

        // The tab-mode logo never shows when a tab of `pageType` 6 exists; `changeLogoView` has
        // just made it visible, so it is hidden again here.
        if (existLeAiTab) {
            mBinding?.homeLogoTab?.visibility = View.GONE
        }
        // On any other tab the AI icons are hidden, whatever the switch value is.
        if (selectedTabConfig?.pageType == 6) {
            mBinding?.imgActTab?.visibility = View.GONE
            mBinding?.imgMessageTab?.visibility = View.GONE
            if (Switch.leAiNativeSwitch == 1) {
                mBinding?.ivAiCall?.visibility = View.VISIBLE
                mBinding?.ivAiMore?.visibility = View.VISIBLE
                mBinding?.ivAiMute?.visibility = View.VISIBLE
            }
        } else {
            mBinding?.ivAiCall?.visibility = View.GONE
            mBinding?.ivAiMore?.visibility = View.GONE
            mBinding?.ivAiMute?.visibility = View.GONE
        }
    }

    /**
     * Picks the tab-mode or plain logo view via `tabVisibleImg`. A non-empty banner logo wins only
     * for banner updates; otherwise the tab logo is used, and the built-in logo is used when the
     * tab logo is empty. The view is always made visible.
     */
    private fun changeLogoView(selectedTabConfig: TabData.TabConfig, tabLogo: String?, isChangeBanner: Boolean) {
        val banners = selectedTabConfig.config ?: emptyList()
        val imageView = if (tabVisibleImg()) mBinding?.homeLogoTab else mBinding?.homeLogo

        // `getOrNull` turns an out-of-range banner index into a fallback to the tab logo.
        val bannerLogo = if (isChangeBanner) banners.getOrNull(mCurrentBannerPosition)?.logo else null
        if (isChangeBanner && !bannerLogo.isNullOrEmpty()) {
            val bannerLogo = banners[mCurrentBannerPosition].logo
            imageView?.also {
                ImageLoaderUtils.displayLocalImage(
                    bannerLogo,
                    it,
                    DiskCacheStrategy.AUTOMATIC,
                    R.drawable.home_lenovo_logo
                )
            }
        } else {
            imageView?.also {
                if (tabLogo.isNullOrEmpty()) {
                    it.setImageResource(R.drawable.home_lenovo_logo)
                } else {
                    ImageLoaderUtils.displayLocalImage(
                        tabLogo,
                        it,
                        DiskCacheStrategy.AUTOMATIC,
                        R.drawable.img_home_message
                    )
                }
            }
        }
        imageView?.visibility = View.VISIBLE
    }

    /**
     * Same banner-first rule as the logo, but with no image the activity icon is hidden rather
     * than replaced with a default. Example: a banner update where the banner has no activity
     * image and the tab's `activity` is empty leaves the icon gone.
     */
    private fun changeActivityView(selectedTabConfig: TabData.TabConfig, tabActivity: String?, isChangeBanner: Boolean) {
        val banners = selectedTabConfig.config ?: emptyList()
        val imageView = if (tabVisibleImg()) mBinding?.imgActTab else mBinding?.imgAct

        // This returns early after a banner image is shown, so the tab-level branch below runs
        // only when no banner image applies.
        if (isChangeBanner) {
            val bannerActivity = banners.getOrNull(mCurrentBannerPosition)?.activity
            if (!bannerActivity.isNullOrEmpty()) {
                val bannerActivity = banners[mCurrentBannerPosition].activity
                imageView?.visibility = View.VISIBLE
                imageView?.also {
                    ImageLoaderUtils.displayLocalImage(
                        bannerActivity,
                        it,
                        DiskCacheStrategy.AUTOMATIC,
                        R.drawable.color_img_default
                    )
                }
                return
            }
        }

        imageView?.also {
            if (tabActivity.isNullOrEmpty()) {
                it.visibility = View.GONE
            } else {
                it.visibility = View.VISIBLE
                ImageLoaderUtils.displayLocalImage(
                    tabActivity,
                    it,
                    DiskCacheStrategy.AUTOMATIC,
                    R.drawable.img_home_message
                )
            }
        }
    }

    /**
     * Same banner-first rule as the logo. An empty value shows the default message icon, and the
     * view always ends visible.
     */
    private fun changeMessageView(selectedTabConfig: TabData.TabConfig, tabMessage: String?, isChangeBanner: Boolean) {
        val banners = selectedTabConfig.config ?: emptyList()
        val imageView = if (tabVisibleImg()) mBinding?.imgMessageTab else mBinding?.imgMessage

        // `getOrNull` turns an out-of-range banner index into a fallback to the tab icon.
        val bannerMessage = if (isChangeBanner) banners.getOrNull(mCurrentBannerPosition)?.message else null
        if (isChangeBanner && !bannerMessage.isNullOrEmpty()) {
            val bannerMessage = banners[mCurrentBannerPosition].message
            imageView?.also {
                ImageLoaderUtils.displayLocalImage(
                    bannerMessage,
                    it,
                    DiskCacheStrategy.AUTOMATIC,
                    R.drawable.color_img_default
                )
            }
        } else {
            imageView?.also {
                if (tabMessage.isNullOrEmpty()) {
                    it.setImageResource(R.drawable.img_home_message)
                } else {
                    ImageLoaderUtils.displayLocalImage(
                        tabMessage,
                        it,
                        DiskCacheStrategy.AUTOMATIC,
                        R.drawable.img_home_message
                    )
                }
            }
        }

        imageView?.visibility = View.VISIBLE
    }

    /**
     * Used when no tab config exists: the activity icon is hidden and the logo and message icons
     * go back to their built-in images.
     */
    private fun resetIconView() {
        val tabVisible = tabVisibleImg()
        (if (tabVisible) mBinding?.imgActTab else mBinding?.imgAct)?.visibility = View.GONE
        (if (tabVisible) mBinding?.homeLogoTab else mBinding?.homeLogo)?.setImageResource(R.drawable.home_lenovo_logo)
        (if (tabVisible) mBinding?.imgMessageTab else mBinding?.imgMessage)?.setImageResource(R.drawable.img_home_message)
    }

    /**
     * Sets the tab titles and their colors. A banner's own config applies only for banner updates
     * whose index is within the current tab's config list. Otherwise the tab's `fontColor`,
     * defaulting to white, is used and the outer titles are restored.
     */
    private fun changTabTitle(selectedTabConfig: TabData.TabConfig?, isChangeBanner: Boolean = false) {
        //这里有Banner 和上层统一的 优先级原则，具体的情况要分开处理
        var bannerTabConfig: TabData.BgConfig? = null

        // 根据实际情况选择用Tab还是Banner
        if (selectedTabConfig != null) {
            bannerTabConfig = if (isChangeBanner && selectedTabConfig.config?.size?:0 > mCurrentBannerPosition) selectedTabConfig.config?.get(mCurrentBannerPosition) else null
        }
        // Banner titles are built the same way as the outer titles, but only for as many tabs as
        // both lists share.
        if (bannerTabConfig != null) {
            val tabEntities: ArrayList<CustomImgTabEntity> = ArrayList()
            val tabs = bannerTabConfig.tabs ?: emptyList()
            if(tabs.isNotEmpty()) {
                // Example: 4 top tabs and 2 banner tabs give 2 entities, which are passed to
                // `replacePartTabData`.
                val minCount = minOf(mData?.topTab?.size ?: 0, tabs.size)

                for (i in 0 until minCount) {
                    val iSelectTitle = tabs[i].selectTitle
                    val iUnselectTitle = tabs[i].unselectTitle
                    if (iSelectTitle?.startsWith("http") == true) {
                        tabEntities.add(TxtImgTabEntity(titleType = 1, selectedImg = iSelectTitle, unSelectedImg = iUnselectTitle.takeIf { !it.isNullOrEmpty() } ?: iSelectTitle))
                    } else {
                        tabEntities.add(TxtImgTabEntity(iSelectTitle.valueOrEmpty(), 0))
                    }
                }
            }
            // 赋值导航的Tablayout
            if (tabEntities.isNotEmpty()) {
                // With no usable banner titles, the outer titles are set again so an earlier
                // banner's titles do not linger.
                Logger.debug(TAG, "替换tab数据为Banner的标题数据, tabEntities->$tabEntities")
                realTabLayout?.replacePartTabData(tabEntities)
            } else {
                if(parentTabEntities.isNotEmpty()) {
                    // 使用外层TabConfig的标题数据
                    Logger.debug(TAG, "使用外层TabConfig的标题数据, parentTabEntities->$parentTabEntities")
                    realTabLayout?.setTabData(parentTabEntities)
                }
            }

            // 1.修改字体颜色
            val colorStr = bannerTabConfig.color.isNotNullOrEmpty()
            // The unselected color keeps the RGB values at 70% of the alpha. Example: "#FF3366"
            // has alpha 255, so the unselected color has alpha 178 (0.7*255 = 178.5, truncated).
            // An unparsable string leaves all colors as they were.
            colorStr?.let {
                try {
                    // 解析 RGBA 颜色值
                    val color = Color.parseColor(colorStr)

                    // 从 int 中提取 Alpha、Red、Green 和 Blue 分量
                    val alpha = Color.alpha(color)
                    val red = Color.red(color)
                    val green = Color.green(color)
                    val blue = Color.blue(color)
                    realTabLayout?.setTextSelectColor(color)
                    realTabLayout?.setTextUnselectColor(Color.argb((0.7 * alpha).toInt(), red, green, blue))
                    realTabLayout?.setIndicatorColor(color)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else {
            // 1.修改字体颜色
            var color = Color.parseColor("#ffffff")
            // An unparsable `fontColor` is logged and white is kept.
            val colorStr = selectedTabConfig?.fontColor
            if(!colorStr.isNullOrEmpty()) {
                try {
                    // 解析 RGBA 颜色值
                    color = Color.parseColor(colorStr)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // 从 int 中提取 Alpha、Red、Green 和 Blue 分量
            val alpha = Color.alpha(color)
            val red = Color.red(color)
            val green = Color.green(color)
            val blue = Color.blue(color)
            realTabLayout?.setTextSelectColor(color)
            // Same 70% alpha rule as for banner colors, so white text shows at alpha 178 when
            // unselected.
            realTabLayout?.setTextUnselectColor(Color.argb((0.7 * alpha).toInt(), red, green, blue))
            realTabLayout?.setIndicatorColor(color)

            // 切回外层tabBar配置的title
            if(parentTabEntities.isNotEmpty()) {
                // 使用外层TabConfig的标题数据
                Logger.debug(TAG, "使用外层TabConfig的标题数据, parentTabEntities->$parentTabEntities")
                realTabLayout?.setTabData(parentTabEntities)
            }
        }
    }

    /**
     * Loads the tab's background picture and color, then forces a repaint at the tab's stored
     * scroll percent if it floats, or at 1 if it does not. A null tab leaves the background as it
     * is.
     */
    private fun changeAllBgView(selectedTabConfig: TabData.TabConfig?, isChangeConfiguration: Boolean = false) {
        if (selectedTabConfig == null) return
        Logger.debug(TAG, "changeAllBgView, bgPic=" + selectedTabConfig.backgroundPic + ", bgColor=" + selectedTabConfig.backgroundColor)

        // With the native switch on, the tab with `pageType` 6 never floats, so its bar is painted
        // fully opaque below.
        if (selectedTabConfig.pageType == 6 && Switch.leAiNativeSwitch == 1) {
            mTabFloat[mCurrentTabPosition] = false
        }

        // This can be null or empty, and then `onGradientColor` paints `defaultStatusColor`
        // instead.
        defaultStatusPic = selectedTabConfig.backgroundPic

        val colorStr = selectedTabConfig.backgroundColor
        // A null or invalid color string throws inside `parseColor`, and white is used instead.
        val color = try {
            // 解析 RGBA 颜色值
            Color.parseColor(colorStr)
        } catch (e: Exception) {
            mContext.resources.getColor(R.color.white)
        }

        defaultStatusColor = color
        // Forced so the new picture or color replaces the old one even when the bar is already
        // opaque.
        onGradientColor(if (mTabFloat[mCurrentTabPosition] == true) mTabScrollPercent[mCurrentTabPosition] ?: 0f else 1f, true, isChangeConfiguration = isChangeConfiguration)
    }

    /**
     * Chooses what sits under the tabs. Type 17 shows the search bar with side margins, type 18
     * lays out the image row, and any other type hides both in tab mode. A tab with no view config
     * falls to the hiding at the end.
     */
    private fun changeBottomView(selectedTabConfig: TabData.TabConfig?) {
        // 处理nativeView的逻辑
        selectedTabConfig?.let { tabConfig ->
            tabConfig.viewConfig?.let { viewConfig ->
                if (viewConfig.type == 17) {
                    // 搜索视图
                    mBinding?.viewSearch?.let { viewSearch ->
                        viewSearch.visibility = VISIBLE
                        val padding = context.resources.getDimensionPixelSize(R.dimen.space_17)
                        val viewSearchMarginLayoutParam = viewSearch.layoutParams as? ConstraintLayout.LayoutParams
                        viewSearchMarginLayoutParam?.let { param ->
                            param.leftMargin = padding
                            param.rightMargin = padding
                        }
                    }
                    mBinding?.viewLn?.visibility = GONE
                    // The configured text is shown only when both text and url are set; otherwise
                    // the hot key word is used, or the string resource if the word is empty.
                    mBinding?.tvSearch?.text = if (!viewConfig.txt.isNullOrEmpty() && !viewConfig.url.isNullOrEmpty()) {
                        viewConfig.txt
                    } else {
                        mDefaultHotKey?.word?.takeIf { it.isNotEmpty() } ?: context.getString(R.string.tv_hint_search_mall)
                    }
                    return
                } else if (viewConfig.type == 18) {
                    // If `viewLn` is missing, nothing is laid out and control reaches the hiding
                    // at the end.
                    Logger.debug(TAG, "1-N视图")
                    mBinding?.viewSearch?.visibility = GONE
                    mBinding?.viewLn?.let { viewGroup ->
                        layoutLN(viewConfig, viewGroup, tabConfig)
                        return
                    }
                } else {
                    // In single-tab layout these views are left as `initDefaultTablelayout` set
                    // them.
                    if (tabVisibleImg()) {
                        // 隐藏这个bottom View
                        mBinding?.viewSearch?.visibility = GONE
                        mBinding?.viewLn?.visibility = GONE
                    }
                    return
                }
            }
        }

        // Reached for a null tab, a tab without `viewConfig`, or type 18 without a `viewLn` view.
        if (tabVisibleImg()) {
            Logger.debug(TAG, "隐藏搜索/1-N视图")
            // 隐藏这个bottom View
            mBinding?.viewSearch?.visibility = GONE
            mBinding?.viewLn?.visibility = GONE
        }
    }

    /**
     * Fills `viewGroup` with one equally wide image per config entry. The height is taken from the
     * first image's size split across the row, and clicks jump to each entry's `logoUrl`. An empty
     * or null list hides the group.
     */
    private fun layoutLN(viewConfig: TabData.ViewConfig, viewGroup: ViewGroup, tabConfig: TabData.TabConfig?) {
        viewGroup.removeAllViews()
        // Old images are removed above, so repeated calls never duplicate the row.
        val configs = viewConfig.config?.takeIf { it.isNotEmpty() }
        if (configs != null) {
            viewGroup.visibility = VISIBLE
            // 根据第一张图片的宽高比计算容器高度
            val ints = StringUtils.handleImageSize(configs[0].logo)
            Logger.debug(TAG,  "ints---> " + ints.contentToString())
            // The height is only changed when `handleImageSize` yields exactly two numbers;
            // otherwise the group keeps its current height.
            if (ints.size == 2) {
                val with = resources.getDimension(R.dimen.space_100)
                var itemHeight = with
                // Example: a screen width of 1080, a first image of 540x200 and 2 entries give
                // 1080*200/540/2 = 200. When either size is not positive, `space_100` is used.
                if (ints[0] > 0 && ints[1] > 0) {
                    itemHeight = (TDevice.getScreenWidth(context) * ints[1] / ints[0] / configs.size).toFloat()
                }
                // The layout params are modified in place, so the new size applies at the next
                // layout pass.
                val layoutParams = viewGroup.layoutParams
                layoutParams.height = itemHeight.toInt()
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            }
            // The index is reported as `click_position` from 0, and it is part of the
            // "collectHomeTab1_N" event value.
            for ((index, config) in configs.withIndex()) {
                val view = ImageView(context)
                // Width 0 with weight 1 shares the row equally among all entries, and `FIT_XY`
                // stretches each image to its cell.
                val layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f)
                view.scaleType = ImageView.ScaleType.FIT_XY

                val banner = Banner().apply {
                    url = config.logoUrl
                }
                // Each click jumps, sends a monitor event of "<tab>_<flags>_<index>_<url>", and
                // sends a `TopNavigationView` analytics event with assembly type 18.
                view.setOnClickListener {
                    ButtonHelper.doJump(context, view, banner, PropertyID.VALUE_PAGE_NAME.首页.name, ExData.AreaID.导航)
                    ClubMonitor.getMonitorInstance().eventAction("collectHomeTab1_N", EventType.COLLECTION, "$mCurrentTabPosition" + "_" + tabConfig?.flags + "_" + index + "_" + config.logoUrl, true)
                    onBottomPoint(
                        18,
                        PropertyID.VALUE_ASSEMBLY_NAME.一带N视图.name,
                        null,
                        index.toString(),
                        config.logoUrl
                    )
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }
                viewGroup.addView(view, layoutParams)
                ImageLoaderUtils.displayLocalImage(config.logo, view, DiskCacheStrategy.AUTOMATIC, R.drawable.color_img_default)
            }
        } else {
            viewGroup.visibility = GONE
        }
    }

    /**
     * Dispatches by view id. The tab-mode and plain variants of each icon share one branch, and
     * every click ends with the auto-track call, including ids that match no branch.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.img_scan -> {
                doScan()
                onBottomPoint(17, PropertyID.VALUE_ASSEMBLY_NAME.搜索视图_扫一扫.name)
            }
            R.id.img_search, R.id.tv_search -> {
                openSearch(v, currentTab())
            }
            R.id.iv_ai_call -> {
                // The AI icons only broadcast local intents; something registered for these
                // actions must handle them.
                val sendIntent = Intent("com.lenovo.club.action.AI_OPEN_CALL")
                LocalBroadcastManager.getInstance(context).sendBroadcast(sendIntent)
            }

            R.id.iv_ai_more -> {
                val sendIntent = Intent("com.lenovo.club.action.AI_OPEN_DRAWER")
                LocalBroadcastManager.getInstance(context).sendBroadcast(sendIntent)
            }

            R.id.iv_ai_mute -> {
                // abs(x - 1) flips 0 to 1 and 1 to 0, and the icon shows the new state.
                aiVoiceEnabled = abs(aiVoiceEnabled - 1)

                mBinding?.ivAiMute?.setImageResource(if (aiVoiceEnabled == 1) R.drawable.ic_ai_header_volumn_on else R.drawable.ic_ai_header_volumn_off)
                LocalBroadcastManager.getInstance(context).sendBroadcast(Intent("com.lenovo.club.action.AI_TRIGGER_MUTE").apply {
                    putExtra("status", aiVoiceEnabled)
                })
            }

            // Tapping the logo jumps only when `logoUrl` resolves to a value; otherwise the tap is
            // only auto-tracked.
            R.id.home_logo_tab, R.id.home_logo -> {
                val tabConfig = currentTab()
                // The banner's `logoUrl` wins over the tab's when a banner is showing and has one.
                logoUrl(tabConfig)?.let { logoUrl ->
                    val banner = Banner().apply {
                        url = logoUrl
                    }
                    ButtonHelper.doJump(context, v, banner, PropertyID.VALUE_PAGE_NAME.首页.name, ExData.AreaID.导航)
                    ClubMonitor.getMonitorInstance().eventAction("collectHomeTabLogo", EventType.COLLECTION, "$mCurrentTabPosition" +  "_" + tabConfig?.flags + "_" + logoUrl, true)
                    onPoint(PropertyID.VALUE_ASSEMBLY_NAME.logo.name, "0", logoUrl)
                }
            }

            // Same rule as the logo, with `activityUrl` instead.
            R.id.img_act_tab, R.id.img_act -> {
                val tabConfig = currentTab()
                actUrl(tabConfig)?.let { actUrl ->
                    val banner = Banner().apply {
                        url = actUrl
                    }
                    ButtonHelper.doJump(context, v, banner, PropertyID.VALUE_PAGE_NAME.首页.name, ExData.AreaID.导航)
                    ClubMonitor.getMonitorInstance().eventAction("collectHomeTabAct", EventType.COLLECTION, "$mCurrentTabPosition" + "_" + tabConfig?.flags + "_" + actUrl, true)
                    onPoint(PropertyID.VALUE_ASSEMBLY_NAME.活动.name, "1", actUrl)
                }
            }

            // Position "2" identifies the message icon in the `TopIconClick` event, as "0" and "1"
            // do for logo and activity.
            R.id.img_message_tab, R.id.img_message -> {
                val tabConfig = currentTab()
                openMessage(tabConfig)
                onPoint(PropertyID.VALUE_ASSEMBLY_NAME.消息.name, "2", null)
            }
        }

        // 神策埋点
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * Sends a `TopIconClick` event. The page type is always H5, and the tab position and flags
     * come from the current state.
     */
    private fun onPoint(assemblyName: String, assemblyPosition: String?, pageUrl: String?) {
        val property = HashMap<String, String?>()
        property["assembly_name"] = assemblyName
        property["assembly_position"] = assemblyPosition
        property["page_url"] = pageUrl
        property["page_type"] = PropertyID.VALUE_PAGE_TYPE.H5页面.name
        property["tab_position"] = mCurrentTabPosition.toString()
        property["tab_flags"] = currentTab()?.flags
        ShenCeHelper.track("TopIconClick", property)
    }

    /**
     * Sends a `TopNavigationView` event. `page_url` and `page_type` are added only when a url is
     * given. The url is cropped by the scheme matched from it, and article and act schemes count
     * as native pages while all others count as H5.
     */
    private fun onBottomPoint(
        type: Int,
        assemblyName: String,
        elementTitle: String? = null,
        clickPosition: String? = null,
        pageUrl: String? = null
    ) {
        val property = HashMap<String, String?>()
        property["assembly_type"] = type.toString()
        property["assembly_name"] = assemblyName
        elementTitle?.let {
            // 元素标题 可能为空
            property["element_title"] = it
        }
        pageUrl?.let {
            // The scheme is matched from the raw url before cropping, so the page type reflects
            // the full url.
            val operate = ButtonHelper.Scheme.ofUri(it)
            val _pageUrl = operate.crop(it)
            property["page_url"] = _pageUrl
            when (operate) {
                is ArticleOperate -> property["page_type"] =
                    PropertyID.VALUE_PAGE_TYPE.APP原生页面.name
                is ActOperate -> property["page_type"] =
                    PropertyID.VALUE_PAGE_TYPE.APP原生页面.name
                is HttpOperate -> property["page_type"] =
                    PropertyID.VALUE_PAGE_TYPE.H5页面.name
                else -> property["page_type"] =
                    PropertyID.VALUE_PAGE_TYPE.H5页面.name
            }
        }
        // Only the image row passes a click position; the search bar and scan pass null and leave
        // the key out.
        clickPosition?.let {
            // 点击位置标识， 只在 1-N 视图点击的时候拥有 从0开始
            property["click_position"] = it
        }
        property["tab_position"] = mCurrentTabPosition.toString()
        property["tab_flags"] = currentTab()?.flags
        ShenCeHelper.track("TopNavigationView", property)
    }

    /**
     * Null when no data is set or the position is past the tab list.
     */
    fun currentTab() = mData?.topTab?.getOrNull(mCurrentTabPosition)

    /**
     * Resolves the logo target for the current banner. A banner within range with a non-empty
     * `logoUrl` wins; in every other case the tab's `logoUrl` is used. Example: banner position 2
     * with 2 banner configs is out of range, so the tab url is returned.
     */
    private fun logoUrl(tabConfig: TabData.TabConfig?) : String?{
        if (tabConfig == null) return null
        return  tabConfig.config?.takeIf { it.size > mCurrentBannerPosition }?.get(mCurrentBannerPosition)
            ?.let {
                it.logoUrl.takeIf { url -> !url.isNullOrEmpty() } ?: tabConfig.logoUrl
            } ?: tabConfig.logoUrl
    }

    /**
     * Same resolution as `logoUrl`, using `activityUrl`.
     */
    private fun actUrl(tabConfig: TabData.TabConfig?) : String? {
        if (tabConfig == null) return null
        return  tabConfig.config?.takeIf { it.size > mCurrentBannerPosition }?.get(mCurrentBannerPosition)
            ?.let {
                it.activityUrl.takeIf { url -> !url.isNullOrEmpty() } ?: tabConfig.activityUrl
            } ?: tabConfig.activityUrl
    }

    /**
     * Opening the scanner needs camera permission. `mPermissionGrant` opens it once permission is
     * granted, either right away or after `onRequestPermissionsResult`.
     */
    private fun doScan() {
        // In browse mode the exit prompt is shown instead, and no permission is requested.
        if (TDevice.isBrowseMode()) {
            TDevice.showBrowseExitView(mContext as Activity)
            return
        } else {
            ClubMonitor.getMonitorInstance()
                .eventAction(
                    "openHomeScan",
                    EventType.COLLECTION,
                    "首页",
                    true
                )
            PermissionUtils.requestPermission(
                mContext as Activity,
                PERMISSION_QR_CODE,
                mPermissionGrant
            )
        }
    }

    private fun openSearch(v: View, tabConfig: TabData.TabConfig?) {
        // Text and url go into the search screen's bundle only when the current tab's view is type
        // 17; otherwise both keys are null.
        val tabViewConfig = (tabConfig?.viewConfig?.takeIf { it.type == 17 })

        val tvSearchTxt = tabViewConfig?.txt
        val tvSearchUrl = tabViewConfig?.url

        // `KEY_SEARCH_SOURCE` is always the home page name, whichever icon opened the search.
        val bundle = Bundle().apply {
            putString("KEY_SEARCH_SOURCE", PropertyID.VALUE_PAGE_NAME.首页.name)
            putString("KEY_TAB_TXT", tvSearchTxt)
            putString("KEY_TAB_URL", tvSearchUrl)
        }
        UIHelper.openSearch(context, false, bundle)
        // The monitor event and the analytics event record the text currently shown in the search
        // bar.
        ClubMonitor.getMonitorInstance().eventAction("collectHomeTabSearch", EventType.COLLECTION, "$mCurrentTabPosition" +  "_" + tabConfig?.flags + "_" + mBinding?.tvSearch?.text, true)

        // 神策统计 点击搜索
        onBottomPoint(17, PropertyID.VALUE_ASSEMBLY_NAME.搜索视图.name, mBinding?.tvSearch?.text as String?, null, null)
    }

    /**
     * The monitor event is sent before the login check, so taps by logged-out users are counted
     * too.
     */
    private fun openMessage(tabConfig: TabData.TabConfig?) {
        ClubMonitor.getMonitorInstance().eventAction("collectHomeTabMsg", EventType.COLLECTION, "$mCurrentTabPosition" +  "_" + tabConfig?.flags, true)
        // Logged-out users get a login broadcast limited to the app package, tagged with native
        // page type and home source, and the message center is not opened.
        if (!LoginUtils.isLogined(context)) {
            Intent("com.lenovo.club.action.LOGIN").apply {
                setPackage("com.lenovo.club.app")
                putExtra(
                    "KEY_PAGE_TYPE",
                    PropertyID.VALUE_PAGE_TYPE.APP原生页面.name
                )
                putExtra(
                    "KEY_SOURCE_PAGE",
                    PropertyID.VALUE_PAGE_NAME.首页.name
                )
                LocalBroadcastManager.getInstance(context).sendBroadcast(this)
            }
            return
        }
        // Opens the message center with an empty bundle.
        UIHelper.showSimpleBack(
            context,
            SimpleBackPage.MESSAGE_CENTER_FRAGMENT_V2,
            Bundle()
        )
    }

    /**
     * Forwards the result to `PermissionUtils`, which calls `mPermissionGrant`; the request code
     * matches `PERMISSION_QR_CODE`.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        PermissionUtils.requestPermissionsResult(
            mContext as Activity,
            requestCode,
            permissions,
            grantResults,
            mPermissionGrant
        )
    }

    /**
     * Required by the observer interface and does nothing here.
     */
    override fun resetColor() {
    }

    /**
     * Listeners are registered only while attached, so banner changes and counts arriving while
     * detached are not applied until the next `changeView`.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        NewTabBgColorListener.instance.registerListener(this)
        MsgCountHelper.instance.registerListener(this)
    }

    /**
     * Unregisters both listeners to mirror `onAttachedToWindow`.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        NewTabBgColorListener.instance.unRegisterListener(this)
        MsgCountHelper.instance.unregisterListener(this)
    }

    /**
     * Count pushed by `MsgCountHelper`; it goes through the same rules as `changeView`.
     */
    override fun onMsgCount(msgCount: MsgUnreadCountData) {
        visibleDot(msgCount)
    }

    /**
     * Shows the count on the badge that belongs to the current layout, tab mode or plain. A zero
     * or negative count hides both badges, and a null count changes nothing.
     */
    private fun visibleDot(msgCount: MsgUnreadCountData?) {
        msgCount ?: return
        if (msgCount.unreadCount > 0) {
            // In tab mode the tab with `pageType` 6 never shows the badge. The plain badge is not
            // touched in this branch.
            if (tabVisibleImg()) {
                if (currentTab()?.pageType == 6) {
                    mBinding?.tvHomeMessageCountTab?.visibility = GONE
                } else {
                    mBinding?.tvHomeMessageCountTab?.visibility = VISIBLE
                    mBinding?.tvHomeMessageCountTab?.text = MsgCountHelper.getMsgCountStr(msgCount.unreadCount)
                }
            } else {
                mBinding?.tvHomeMessageCount?.visibility = VISIBLE
                mBinding?.tvHomeMessageCount?.text = MsgCountHelper.getMsgCountStr(msgCount.unreadCount)
            }
        } else {
            mBinding?.tvHomeMessageCountTab?.visibility = GONE
            mBinding?.tvHomeMessageCount?.visibility = GONE
        }
    }

    /**
     * Set by `initView` and read by title, icon, badge and guide logic; it stays false until the
     * first update.
     */
    private var existLeAiTab: Boolean = false
    /**
     * Keys are "eachTabWidth", "eachTabHeight" and "totalTabWidth"; it stays null when no tab of
     * `pageType` 6 has been laid out.
     */
    private var leAiTabSize: Map<String, Float>? = null

    /**
     * True in tab mode: more than one tab, or a tab with `pageType` 6, together with a current
     * position inside the tab list. It picks which of each icon pair is used.
     */
    private fun tabVisibleImg(): Boolean {
        return (mData?.topTab?.size ?: 0 > 1 || existLeAiTab) && mData?.topTab?.getOrNull(mCurrentTabPosition) != null
    }

    /**
     * Hides both badges regardless of layout.
     */
    override fun onCancelMsg() {
        mBinding?.tvHomeMessageCountTab?.visibility = GONE
        mBinding?.tvHomeMessageCount?.visibility = GONE
    }

    /**
     * Fetches the mall hot key; when it arrives, the bottom view of the then-current tab is
     * redrawn so the search bar can show the word.
     */
    private fun onNetworkHint() {
        val defaultKeyHelper = DefaultKeyHelper()
        // The callback reads `mCurrentTabPosition` when it runs, so it applies to whatever tab is
        // current at that moment.
        defaultKeyHelper.defaultMallHotkey {
            mDefaultHotKey = it
            // 重新修改导航部分的关键字
            val defaultConfig = mData?.topTab?.getOrNull(mCurrentTabPosition)
            changeBottomView(defaultConfig)
        }
    }

    /**
     * Adds a guide overlay to the Activity's root for multi-tab data. Configuration changes and
     * non-Activity contexts skip it.
     */
    private fun checkShowGuideView(data: TabData, isChangeConfiguration: Boolean = false) {
        if (isChangeConfiguration) {
            return
        }
        // One tab or none gives no guide.
        if ((data.topTab?.size ?: 0) > 1) {
            context.takeIf { it is Activity }?.also {
                Logger.debug(TAG, "checkShowGuideView, size=" + data.topTab?.size + ", existLeAiTab=" + existLeAiTab + ", leAiTabSize=" + leAiTabSize)
                // The item width is passed only when a tab of `pageType` 6 exists. The native
                // layout adds the `space_16` start margin, and without that tab the value is null.
                val tabItemWith = if (existLeAiTab) {
                    if (Switch.leAiNativeSwitch == 1) {
                        (leAiTabSize?.get("eachTabWidth") ?: 0f) + resources.getDimension(R.dimen.space_16)
                    } else {
                        leAiTabSize?.get("eachTabWidth")
                    }
                } else {
                    null
                }
                // The native layout adds `space_7` above and below the icon height; the other
                // layout uses the stored height as is.
                val tabItemHeight = if (existLeAiTab) {
                    if (Switch.leAiNativeSwitch == 1) {
                        (leAiTabSize?.get("eachTabHeight") ?: 0f) + resources.getDimension(R.dimen.space_7) * 2
                    } else {
                        leAiTabSize?.get("eachTabHeight")
                    }
                } else {
                    null
                }

                // The last argument is true only when no tab of `pageType` 6 exists.
                GuideFunctionView(
                    it,
                    data.topTab?.size ?: 0,
                    tabItemWith,
                    tabItemHeight,
                    !existLeAiTab
                ).layout((it as Activity).activityRoot() as ViewGroup)
            }
        }
    }

    /**
     * 背景图加载完成后将其设为完全透明
     */
    @SuppressLint("CheckResult")
    private fun gradientColorListener(): RequestListener<Drawable> = object : RequestListener<Drawable> {
        // Returning false from both callbacks lets Glide still put the result or error drawable
        // into the target.
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>?,
            isFirstResource: Boolean
        ): Boolean {
            return false
        }

        override fun onResourceReady(
            resource: Drawable?,
            model: Any?,
            target: Target<Drawable>?,
            dataSource: DataSource?,
            isFirstResource: Boolean
        ): Boolean {
            // Used when the scroll percent is below 0.1, so an image that arrives late stays
            // invisible like its placeholder.
            resource?.alpha = 0
            return false
        }
    }

    /**
     * 背景图加载完成后设置其透明度
     */
    @SuppressLint("CheckResult")
    private fun gradientColorListener(alpha: Int): RequestListener<Drawable> = object : RequestListener<Drawable> {
        // Returning false lets Glide continue and set the result or error drawable on the view.
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>?,
            isFirstResource: Boolean
        ): Boolean {
            return false
        }

        override fun onResourceReady(
            resource: Drawable?,
            model: Any?,
            target: Target<Drawable>?,
            dataSource: DataSource?,
            isFirstResource: Boolean
        ): Boolean {
            // The alpha is captured when the load starts, so a load that finishes after later
            // scrolling shows that earlier opacity.
            resource?.alpha = alpha
            return false
        }
    }

    /**
     * Constants shared by the permission request and its grant callback.
     */
    companion object {
        private const val TAG = "HomeSearchView"
        /**
         * Request code passed to `PermissionUtils` when asking for the scan permission.
         */
        private const val PERMISSION_QR_CODE = 0
        /**
         * Index delivered to `mPermissionGrant`; it must match the index `PermissionUtils` reports
         * for the scan request.
         */
        private const val PERMISSION_GRANTED_INDEX = 0
    }
}
