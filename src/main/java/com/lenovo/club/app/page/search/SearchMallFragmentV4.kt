package com.lenovo.club.app.page.search

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.drawerlayout.widget.DrawerLayout
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.appbar.AppBarLayout
import com.lenovo.club.app.AppContext
import com.lenovo.club.app.R
import com.lenovo.club.app.common.BaseRecyclerAdapter
import com.lenovo.club.app.common.LenovoBaseRecyclerFragment
import com.lenovo.club.app.core.mall.MallSearchByFilterTypeContract
import com.lenovo.club.app.core.mall.MallSearchContract
import com.lenovo.club.app.core.mall.impl.MallSearchByFilterTypePresenterImpl
import com.lenovo.club.app.core.mall.impl.MallSearchPresenterImpl
import com.lenovo.club.app.core.util.GsonTools
import com.lenovo.club.app.databinding.FragmentSearchMallV4Binding
import com.lenovo.club.app.page.SimpleBackActivity
import com.lenovo.club.app.page.article.adapter.ButtonHelper
import com.lenovo.club.app.page.search.adapter.SearchMallAdapterV2
import com.lenovo.club.app.page.search.adapter.SearchResultDecoration
import com.lenovo.club.app.page.search.bean.KeySearchMall
import com.lenovo.club.app.page.search.bean.SearchSortStatus
import com.lenovo.club.app.page.search.module.ModuleControl
import com.lenovo.club.app.pageinfo.ClubMonitor
import com.lenovo.club.app.pageinfo.EventType
import com.lenovo.club.app.pageinfo.chuda.ClickEvent
import com.lenovo.club.app.pageinfo.chuda.EventCompat
import com.lenovo.club.app.pageinfo.chuda.ExData
import com.lenovo.club.app.pageinfo.chuda.maxtime.DownKeyTimeEventManager
import com.lenovo.club.app.pageinfo.chuda.time.TimeEventManager
import com.lenovo.club.app.pageinfo.modle.MultiInfoHelper
import com.lenovo.club.app.pageinfo.modle.mall.MallMode
import com.lenovo.club.app.service.ClubError
import com.lenovo.club.app.service.utils.Logger
import com.lenovo.club.app.shence.PropertyID
import com.lenovo.club.app.shence.ShenCeHelper
import com.lenovo.club.app.util.DefaultKeyHelper
import com.lenovo.club.app.util.LoginUtils
import com.lenovo.club.app.util.StatusBarUtil
import com.lenovo.club.app.util.TDevice
import com.lenovo.club.app.util.UIHelper
import com.lenovo.club.app.util.valueOrEmpty
import com.lenovo.club.app.widget.empty.EmptyLayout
import com.lenovo.club.mall.beans.AiAssistantEntry
import com.lenovo.club.mall.beans.Classifications
import com.lenovo.club.mall.beans.search.MallItem
import com.lenovo.club.mall.beans.search.MallItemsResult
import com.lenovo.club.mall.beans.search.MallSearchCatTag
import com.lenovo.club.search.Banner
import com.lenovo.club.search.DefaultHotKey
import com.lenovo.club.search.MallHotKey
import com.lenovo.club.search.Suggest

import play.club.clubtag.utils.ImageLoaderUtils

/**
 * Acts as the view of both search presenters, as the callback of the history overlay (onSearch,
 * onClickKey), and as the contrast listener that the adapter is given in getListAdapter; the base
 * recycler fragment supplies mRecyclerView, mErrorLayout, mState, max_id and pageSize.
 */
class SearchMallFragmentV4 : LenovoBaseRecyclerFragment<MallItem>(), MallSearchByFilterTypeContract.View, MallSearchContract.View, MallSearchHistoryLayout.Callback, OnContrastListener {
    /**
     * Lazy because it needs resources; changeShowType adds it only for the two-span layout and
     * removes it before every switch, so at most one copy is ever attached.
     */
    private val mRvItemDecoration: SearchResultDecoration by lazy { SearchResultDecoration(resources.getDimensionPixelOffset(R.dimen.space_8)) }

    /**
     * Created in initFilterFragment; its filterTag() and filterPrice values are read on every
     * request, by requestLoadData to light the filter button, and by the drawer listener to decide
     * whether closing the drawer should search.
     */
    private var mFilterDrawerFragment: FilterDrawerFragment? = null
    /**
     * Built in initView from the five views of the floating sort bar; filterParams() and
     * filterSelfParams() from it go into both presenter calls, and requestLoadData resets its sort
     * for each new query.
     */
    private var mSearchSortStatus: SearchSortStatus? = null

    /**
     * Header holding the search-tag and activity-tag rows that updateHeaderTagListView fills from
     * the result's keysLabel; the empty view below is added as an adapter header when a page has
     * no items.
     */
    private var mHeaderView: SearchMallHeader? = null
    private var mHeaderEmptyView: View? = null

    private var mBinding: FragmentSearchMallV4Binding? = null

    private var mSearchByFilterTypePresenter: MallSearchByFilterTypeContract.Presenter? = null
    private var mSearchPresenter: MallSearchContract.Presenter? = null

    /**
     * Latest presenter result; besides the items, its next_max_id becomes max_id and its separator
     * fields are what getTagKeys and getFilterV3 use when the next request is built, so they come
     * from the previous response.
     */
    private var mSearchResult: MallItemsResult? = null

    private var mSearchResultAdapter: SearchMallAdapterV2? = null
    /**
     * Shared with the base class through getLayoutManager so changeShowType can switch spanCount
     * between 1 and 2 in place without replacing the manager.
     */
    private val mLayoutManager: GridLayoutManager by lazy { GridLayoutManager(requireContext(), 1) }

    /**
     * Keyword chips in the search bar, in display order; key concatenates their names,
     * doSearch(false) replaces them with the single mKeyword chip, header tag taps append to them
     * and removeTag drops entries by name.
     */
    private val mSearchTags = ArrayList<MallSearchCatTag>()
    /**
     * Selected activity tag; the tap handler clears the list before adding, so the shown code
     * keeps at most one entry here.
     */
    private val mSearchActivityCatTags = ArrayList<MallSearchCatTag>()

    /**
     * Classification handed in through arguments; when set, its url supplies mClassFilter for
     * innerSearchByFilter and the chip text, and its name goes into the events and the tracking
     * call.
     */
    private var mClassifications: Classifications? = null
    private var mClassFilter: String? = null
    private var mClassifyAreaName: String? = null
    private var mClassifyTabName: String? = null

    /**
     * Coupon id from arguments; the flag below is set only when this id drives the initial search,
     * and it makes sendRequestData and doKeTimeZhiNeng use the coupon variant of the event info.
     */
    private var mCouponId: String? = null
    private var mCouponIdSearch: Boolean = false

    private var mGiftCouponId: String? = null
    private var mGiftCouponIdSearch: Boolean = false

    /**
     * Goods type id sent with both presenter calls; doSearch(false) blanks it, so a fresh keyword
     * search is no longer scoped to the argument's type.
     */
    private var mGoodsTypeId: String? = null

    /**
     * Current keyword, its keyword type for tracking, and the page the search came from; mSource
     * defaults to "" when the argument bundle exists but has no source.
     */
    private var mKeyword: String? = null
    private var mKeywordType: String? = null
    private var mSource: String? = null

    companion object {
        const val KEY_SEARCH_KEYWORD = "KEY_SEARCH_KEYWORD"
        const val KEY_SEARCH_SOURCE = "KEY_SEARCH_SOURCE"
        const val KEY_MALL_TYPE = "KEY_MALL_TYPE"
        const val KEY_MALL_TYPE_TAB_NAME = "KEY_MALL_TYPE_TAB_NAME"
        const val KEY_MALL_TYPE_AREA_NAME = "KEY_MALL_TYPE_AREA_NAME"
        const val KEY_SEARCH_COUPON = "KEY_SEARCH_COUPON"
        const val KEY_SEARCH_GIFT_COUPON_ID = "KEY_SEARCH_GIFT_COUPON_ID"
        const val KEY_SEARCH_MALL_TYPEID = "KEY_SEARCH_MALL_TYPEID"
        const val KEY_TAB_TXT = "KEY_TAB_TXT"
        const val KEY_TAB_URL = "KEY_TAB_URL"
        const val KEY_MALL_URL = "KEY_MALL_URL"

        /**
         * Argument holding a JSON map from a multi-tab search page; initArguments reads its mode,
         * tips, hint, historyKey, addToHistory, suggest and defaultHotKey entries and replays the
         * search through triggerSearch or onClickKey.
         */
        const val KEY_SEARCH_INFO_FROM_MULTI_TAB_SEARCH = "KEY_SEARCH_INFO_FROM_MULTI_TAB_SEARCH"
    }

    override fun getLayoutId(): Int = R.layout.fragment_search_mall_v4

    /**
     * mModuleController is declared further down, but Kotlin runs property initializers at
     * construction, so it already exists when onAttach forwards to it.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mModuleController.onAttach(context)
    }

    override fun onDetach() {
        super.onDetach()
        mModuleController.onDetach()
    }

    private val mModuleController = ModuleControl()

    /**
     * The base class inflates getLayoutId(); the binding is bound to that root, and every later
     * view access goes through the nullable mBinding.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return super.onCreateView(inflater, container, savedInstanceState)?.also {
            mBinding = FragmentSearchMallV4Binding.bind(it)
        }
    }

    /**
     * The adapter is kept in mSearchResultAdapter because this fragment clears it, adds and
     * removes header views and sets its footer state directly; passing this gives the adapter the
     * contrast callback.
     */
    override fun getListAdapter(): BaseRecyclerAdapter<MallItem> {
        return SearchMallAdapterV2(requireContext(), this).also { mSearchResultAdapter = it }
    }

    override fun getLayoutManager(): RecyclerView.LayoutManager = mLayoutManager

    /**
     * Receiver registration lives in onCreate and unregistration in onDestroy, so the contrast
     * broadcasts are handled for the fragment's whole life, including while its view is destroyed.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The module controller is always given a bundle, an empty one on first creation.
        mModuleController.onCreate(savedInstanceState ?: Bundle())
        LocalBroadcastManager.getInstance(AppContext.context()).registerReceiver(
                mReceiver,
                IntentFilter().apply {
                    addAction("com.lenovo.club.action.INTENT_ACTION_CONTRAST_GOODS_CODE")
                    addAction("com.lenovo.club.action.INTENT_ACTION_REFRESH_CONTRAST_GOODS_CODE")
                    addAction("com.lenovo.club.action.INTENT_ACTION_REMOVE_CONTRAST_GOODS_CODE")
                }
        )
        // Adjust-pan with the keyboard always visible, so the history overlay's input can open the
        // keyboard without the layout being resized.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN or WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        // Created once here, as it needs a context; onConfigurationChanged and the contrast button
        // only reinitialise and show this same instance.
        mContrastDialog = ContrastDialog(requireContext())
    }

    override fun onStart() {
        super.onStart()
        mModuleController.onStart()
    }

    override fun onResume() {
        super.onResume()
        mModuleController.onResume()
        // Status bar fitting is applied on each resume to both the title bar and the history
        // overlay, as either can be the visible top view; the cast assumes the fragment's context
        // is its host activity.
        context?.let { context ->
            StatusBarUtil.fitView(context, mBinding?.viewRlTitleBarTitle)
            StatusBarUtil.fitView(context, mBinding?.layoutSearchHistory)
            StatusBarUtil.initWindowStyle(context as Activity, resources.getColor(R.color.transparent), false, false)
        }
    }

    override fun onPause() {
        super.onPause()
        mModuleController.onPause()
    }

    override fun onStop() {
        super.onStop()
        mModuleController.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        mModuleController.onDestroy()
        // Presenters are detached before the receiver goes away, so late results are not delivered
        // to a fragment that is being destroyed.
        mSearchPresenter?.detachView()
        mSearchByFilterTypePresenter?.detachView()
        LocalBroadcastManager.getInstance(AppContext.context()).unregisterReceiver(mReceiver)
    }

    /**
     * Handles the three contrast actions registered in onCreate and then refreshes the badge count
     * for any non-empty action.
     */
    private val mReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {

            // takeUnless turns an empty action into null, and the elvis returns, so a null or
            // empty action skips setContrastCount as well.
            when (intent?.action.takeUnless { it.isNullOrEmpty() } ?: return) {
                "com.lenovo.club.action.INTENT_ACTION_CONTRAST_GOODS_CODE" -> {
                    mContrastDialog?.setErrorLayout(true)
                }
                "com.lenovo.club.action.INTENT_ACTION_REFRESH_CONTRAST_GOODS_CODE" -> {
                    mSearchResultAdapter?.notifyDataSetChanged()
                }
                "com.lenovo.club.action.INTENT_ACTION_REMOVE_CONTRAST_GOODS_CODE" -> {
                    // A removal reloads the first page through requestLoadData, which also resets
                    // sorting, so the list is rebuilt rather than patched.
                    requestLoadData()
                }
            }
            setContrastCount()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Added for each created view and removed in onDestroyView, so the listener never outlives
        // the view tree it watches.
        this.view?.viewTreeObserver?.addOnGlobalLayoutListener(mLayoutListener)
    }

    /**
     * Status bar fitting and window style are reapplied after a global layout pass that lost the
     * fitting, not only in onResume: reapplying them always asks for a new layout pass, so on
     * every pass it would never settle. The listener is removed in onDestroyView.
     */
    private val mLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        context?.let { context ->
            val top = (mBinding?.viewRlTitleBarTitle?.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin
            // A top margin equal to the status bar height is taken as already fitted; for instance
            // a margin of 0 with a status bar of 63 px falls through and refits both views.
            if (top == StatusBarUtil.getStatusBarHeight(context)) return@let
            StatusBarUtil.fitView(context, mBinding?.viewRlTitleBarTitle)
            StatusBarUtil.fitView(context, mBinding?.layoutSearchHistory)
            StatusBarUtil.initWindowStyle(context as Activity, resources.getColor(R.color.transparent), false, false)
        }
    }

    /**
     * Picks the floating sort bar's background from how far the app bar has collapsed over
     * llContainer, the area holding the activity card modules.
     */
    private val mAppBarOnOffsetChangeListener = AppBarLayout.BaseOnOffsetChangedListener<AppBarLayout> { _, verticalOffset ->
        val collapsingHeightVertical = mBinding?.llContainer?.height ?: 0
        // Example: llContainer 300 px tall with verticalOffset -300 gives offset 300, fully
        // collapsed, so white; offset 120 gives the rounded-top background; a container height of
        // 0 means no module, so transparent.
        val offset = Math.abs(verticalOffset)
        mBinding?.viewFloatSort?.root?.let {
            when {
                collapsingHeightVertical <= 0 -> it.setBackgroundColor(it.resources.getColor(R.color.transparent))
                offset > 0 && offset == collapsingHeightVertical -> it.setBackgroundColor(it.resources.getColor(R.color.white))
                else -> it.setBackgroundResource(R.drawable.bg_top_corner_12_white)
            }
        }
    }

    /**
     * true means one span (single-column list), false means two spans; the title bar icons and the
     * adapter's setNowType follow it.
     */
    private var nowType = true

    /**
     * Listeners are removed and the history layout detached before super, while mBinding still
     * points at live views; both time events end here so a destroyed view stops its viewing-time
     * measurement.
     */
    override fun onDestroyView() {
        view?.viewTreeObserver?.removeOnGlobalLayoutListener(mLayoutListener)
        mBinding?.appBarLayout?.removeOnOffsetChangedListener(mAppBarOnOffsetChangeListener)
        mBinding?.layoutSearchHistory?.detachFragment()
        TimeEventManager.getInstance().end()
        DownKeyTimeEventManager.getInstance().end()
        super.onDestroyView()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        mModuleController.onHiddenChanged(hidden)
    }

    /**
     * A dialog that is showing is dismissed, re-initialised and shown again so it rebuilds its
     * content for the new configuration; a hidden dialog is left alone.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        mContrastDialog?.also {
            if (it.isShowing) {
                it.dismiss()
                it.initData()
                it.show()
            }
        }
    }

    /**
     * Back is consumed in priority order: an open filter drawer closes first; then the history
     * overlay hides, but only when a keyword chip exists to go back to; otherwise the base class
     * handles it.
     */
    override fun onBackPressed(): Boolean {
        if (closeDrawer()) {
            return true
        }

        if (mBinding?.layoutSearchHistory?.visibility == View.VISIBLE && mSearchTags.isNotEmpty()) {
            mBinding?.layoutSearchHistory?.visibility = View.GONE

            // The activity card background that opening the overlay replaced with the default one
            // is restored.
            if (mSearchResult?.activityCard != null) {
                mModuleController.visibleCardBg(mBinding?.ivBg, mSearchResult?.activityCard)
            }

            mBinding?.viewRlTitleBarTitle?.visibility = View.VISIBLE
            mBinding?.refreshLayout?.setEnableRefresh(true)
            return true
        }

        return super.onBackPressed()
    }

    /**
     * Set by initArguments, which runs inside initView before super.initView, so this reads the
     * flag for the current arguments; false when the search was already started directly or
     * nothing should be searched.
     */
    override fun requestDataIfViewCreated(): Boolean = mAutoSearch
    /**
     * Picks the request path; the coupon flags win over mClassSearch. On the first page (max_id <=
     * 0) each branch first pushes a search click event and resets both time managers, so viewing
     * time counts from the new query.
     */
    override fun sendRequestData(refresh: Boolean) {
        super.sendRequestData(refresh)
        when {
            mCouponIdSearch || mGiftCouponIdSearch -> {
                if (max_id <= 0) {
                    ClickEvent(EventCompat.creatSearchEventInfo(
                        key,
                        "",
                        "",
                        "",
                        mCouponId,
                        mGiftCouponId
                    )).pushEvent()
                    TimeEventManager.getInstance().reset()
                    DownKeyTimeEventManager.getInstance().reset()
                }
                innerSearch()
            }
            mClassSearch -> {
                // The area name is only reported together with a classification; a tab-URL class
                // search sends null for it.
                if (max_id <= 0) {
                    val eventInfo = EventCompat.creatSearchEventInfo(
                        key,
                        mClassifyTabName,
                        if (mClassifications != null) mClassifyAreaName else null,
                        mClassifications?.name,
                        "",
                        ""
                    )
                    ClickEvent(eventInfo).pushEvent()
                    TimeEventManager.getInstance().reset()
                    DownKeyTimeEventManager.getInstance().reset()
                }
                innerSearchByFilter()
            }
            else -> {
                if (max_id <= 0) {
                    ClickEvent(EventCompat.creatSearchEventInfo(key, "", "", "", "", "")).pushEvent()
                    TimeEventManager.getInstance().reset()
                    DownKeyTimeEventManager.getInstance().reset()
                }
                innerSearch()
            }
        }
    }

    /**
     * Handling for the base fragment's item taps; a null bean returns after super. Viewing time
     * ends before the detail page opens, and the later analytics calls report position and keyword
     * for the tapped goods.
     */
    override fun onItemClick(view: View?, position: Int, bean: MallItem?) {
        super.onItemClick(view, position, bean)
        if (bean == null) return
        Logger.debug(TAG,
                "onItemClick, position=$position, item=(code=${bean.code}, name=${bean.name}" +
                        ", appPrice=${bean.appPrice}, wapDetailUrl=${bean.wapDetailUrl})"
        )
        TimeEventManager.getInstance().end()
        DownKeyTimeEventManager.getInstance().end()
        ClickEvent(EventCompat.creatWapEventInfo(
                bean.wapDetailUrl,
                ExData.AreaID.列表
        )).pushEvent()

        // In browse mode the detail page also gets the goods code and app price as extras.
        if (TDevice.isBrowseMode()) {
            val hashMap = HashMap<String, String>()
            hashMap["goodsCode"] = bean.code
            hashMap["price"] = bean.appPrice
            UIHelper.openMallWeb(context, bean.wapDetailUrl, hashMap)
        } else {
            UIHelper.openMallWeb(context, bean.wapDetailUrl)
        }

        val map = hashMapOf<String, Any?>(
                "forward_page_name" to mSource,
                "position_number" to position,
                "key_word" to key,
                "key_word_type" to mKeywordType,
                "goods_id" to bean.code,
                "page_type" to PropertyID.VALUE_PAGE_TYPE.APP原生页面.name
        )
        ShenCeHelper.track("SearchResultClick", map)

        val extra = MultiInfoHelper.Extra.Builder(bean.code)
                .price(bean.appPrice)
                .fullMallData(MallMode.transformData(bean, position, key)).create()
        // The position is passed as a string and bundled with the goods extra built above for the
        // multicollect monitor event.
        val collType = MultiInfoHelper.combineInfo(MultiInfoHelper.TYPE.SEARCH_MALL, position.toString(), "0"
                , MultiInfoHelper.MultiDesc(MultiInfoHelper.EVENT_TYPE.GOODS, extra))
        ClubMonitor.getMonitorInstance().eventAction("multicollect", EventType.MULTI_COLL, collType, true)
    }

    /**
     * byFilter=false starts a new keyword query: the chips become just mKeyword, the activity tag
     * and drawer tags reset, class search is switched off and mRestartSearch makes the next
     * first-page success refresh drawer filters and start timers. byFilter=true keeps the current
     * tags and filters; tag taps, chip removal and drawer changes use it.
     */
    private fun doSearch(byFilter: Boolean = false) {
        if (!byFilter) {
            MallSearchCatTag().apply {
                this.name = mKeyword
            }.also {
                mSearchTags.clear()
                mSearchTags.add(it)
                mBinding?.viewLlContentSearch?.removeAllViews()
                mBinding?.viewLlContentSearch?.addView(createTagView(it))
            }
            mSearchActivityCatTags.clear()
            mFilterDrawerFragment?.resetTag()
            mClassSearch = false
            mRestartSearch = true
            mGoodsTypeId = ""
        }
        // Both paths empty the list and its headers before reloading, so results from the previous
        // query never mix with the new first page.
        mSearchResultAdapter?.clear()
        mSearchResultAdapter?.clearHeaderView()
        requestLoadData()
    }

    /**
     * Starts a fresh first-page load with the loading layout showing; sort is reset to its default
     * while the filter button reflects the drawer, e.g. no tags and price "100-500" still marks
     * the filter as active.
     */
    private fun requestLoadData() {
        // refreshing state with the loading layout shown
        mState = 1
        mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING)
        this.refreshDataRequestParams()
        val filterTag = mFilterDrawerFragment?.filterTag().valueOrEmpty()
        val filterPrice = mFilterDrawerFragment?.filterPrice.valueOrEmpty()
        mSearchSortStatus?.resetSort()
        mSearchSortStatus?.setMallFilterStatus(filterTag.isNotEmpty() || filterPrice.isNotEmpty())
        requestData(true)
    }

    /**
     * Callbacks from the sort bar: the filter button opens the drawer, and a sort change reloads
     * the list.
     */
    private val mOnFilterClickListener = object : OnFilterClickListener {
        override fun openFilterDrawer() {
            Logger.info(TAG, "openFilterDrawer")
            val fragment = childFragmentManager.findFragmentById(R.id.left_drawer)
            // The drawer is locked closed in initView, so swipes can't open it; this call is the
            // only opener, and it refuses with a toast when the drawer fragment reports no filter
            // options.
            if (fragment is FilterDrawerFragment && fragment.filterSize <= 0) {
                AppContext.showToast(R.string.mall_no_filter)
            } else {
                mBinding?.run {
                    if (!drawerLayout.isDrawerOpen(leftDrawer)) {
                        drawerLayout.openDrawer(leftDrawer)
                    }
                }
            }
        }

        // Unlike requestLoadData this keeps the chosen sort and does not set mState, so the reload
        // uses the new sort value that SearchSortStatus reports; position 0 additionally records a
        // self-sell event for the current key.
        override fun onFilterParams(self: Boolean, sort: Int, position:Int) {
            if (position == 0) {
                ClubMonitor.getMonitorInstance().eventAction("collectSearchSelfSell", EventType.COLLECTION, key, true)
            }
            Logger.debug(TAG, "onFilterParams, sort=$sort")
            mSearchResultAdapter?.clear()
            mSearchResultAdapter?.clearHeaderView()
            mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING)
            refreshDataRequestParams()
            requestData(true)
        }
    }

    /**
     * onFilter only closes the drawer; the search itself runs from the drawer listener in
     * initView, which compares the filters before and after.
     */
    private val mOnFilterListener = object : FilterDrawerFragment.OnMallFilterListener {
        override fun onReset() {}
        override fun onFilter() {
            closeDrawer()
        }
    }

    /**
     * A new drawer fragment replaces the one in left_drawer each time the view is built, and
     * commitAllowingStateLoss lets this run even after state has been saved.
     */
    private fun initFilterFragment() {
        mFilterDrawerFragment = FilterDrawerFragment().apply {
            setMallFilterListener(mOnFilterListener)
        }
        childFragmentManager.beginTransaction().apply {
            replace(R.id.left_drawer, mFilterDrawerFragment!!, TAG)
            commitAllowingStateLoss()
        }
    }

    /**
     * White back and layout icons are used over an activity card background image, dark ones
     * otherwise; layoutScrollHeaderView repeats this choice after each result.
     */
    private fun initSearchTitleBar() {
        if (!mSearchResult?.activityCard?.appCardBackground.isNullOrEmpty()) {
            mBinding?.viewIvTitleBarSearchLeft?.setImageResource(R.drawable.iv_search_back_white)
            mBinding?.viewIvSearchShowtype?.setImageResource(if (nowType) R.drawable.iv_search_single_white else R.drawable.iv_search_double_white)
        } else {
            mBinding?.viewIvTitleBarSearchLeft?.setImageResource(R.drawable.iv_search_back)
            mBinding?.viewIvSearchShowtype?.setImageResource(if (nowType) R.drawable.iv_search_single else R.drawable.iv_search_double)
        }
    }

    /**
     * Order matters: listeners and views are set up first, the drawer fragment exists before
     * initArguments may search, and super.initView runs last, after initArguments has set
     * mAutoSearch.
     */
    override fun initView(view: View) {

        (activity as? SimpleBackActivity)?.titleBar?.visibility = View.GONE

        mErrorLayout.setBackgroundColor(resources.getColor(R.color.lenovo_grey_100))
        mHeaderView = SearchMallHeader(requireContext())
        mHeaderEmptyView = LayoutInflater.from(requireContext()).inflate(R.layout.header_search_empty, null)
        mBinding?.run {
            // Pull-to-refresh stays off while the history overlay is up; the search paths enable
            // it once results are showing. Load-more is turned off here.
            refreshLayout.setEnableRefresh(false)
            refreshLayout.setEnableLoadMore(false)
            refreshLayout.setOnRefreshListener { onRefresh() }
            appBarLayout.addOnOffsetChangedListener(mAppBarOnOffsetChangeListener)

            mSearchSortStatus = SearchSortStatus(
                    viewFloatSort.tvMallSelfSort,
                    viewFloatSort.tvMallNewestSort,
                    viewFloatSort.tvMallSalesSort,
                    viewFloatSort.tvMallPrizeSort,
                    viewFloatSort.tvMallFilter)
            mSearchSortStatus?.setOnFilterClickListener(mOnFilterClickListener)

            // The contrast button opens the comparison dialog with fresh data, or the browse-mode
            // exit view in browse mode.
            rlSearchContrast.setOnClickListener {
                if (TDevice.isBrowseMode()) {
                    TDevice.showBrowseExitView(activity)
                } else {
                    mContrastDialog?.initData()
                    mContrastDialog?.show()
                    ClubMonitor.getMonitorInstance().eventAction("compareDialog", EventType.Click, true)
                }
            }

            // Tapping the chip bar reopens the history overlay with the current chip names as its
            // text; the title bar becomes INVISIBLE rather than GONE so its space stays in place.
            viewLlContentSearch.setOnClickListener {
                viewRlTitleBarTitle.visibility = View.INVISIBLE
                layoutSearchHistory.visibility = View.VISIBLE
                refreshLayout.setEnableRefresh(false)
                // Keeps chip order, e.g. chips "phone" and "case" give the list ["phone", "case"].
                val keyword = (0 until mSearchTags.size).map { i -> mSearchTags[i].name }.toList()
                layoutSearchHistory.editKeyword(keyword)

                mModuleController.visibleDefaultBg(ivBg)
            }

            viewIvTitleBarSearchLeft.setOnClickListener {
                TDevice.hideSoftKeyboard(this@SearchMallFragmentV4.view)
                activity?.finish()
            }

            viewIvSearchShowtype.setOnClickListener {
                changeShowType(!nowType)
            }

            // Paired with detachFragment in onDestroyView.
            layoutSearchHistory.attachFragment(this@SearchMallFragmentV4)

            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)

            // Snapshots the drawer's tags and price when it opens and searches on close only if
            // either changed; e.g. opening with price "" and closing with "100-500" runs
            // doSearch(true), while closing untouched does nothing.
            drawerLayout.addDrawerListener(object : DrawerLayout.DrawerListener {
                private var oldFilters: String? = null
                private var oldPrice: String? = null
                private var newPrice: String? = null
                private var newFilters: String? = null
                override fun onDrawerSlide(drawerView: View, slideOffset: Float) {}

                override fun onDrawerOpened(drawerView: View) {
                    oldFilters = mFilterDrawerFragment?.filterTag().valueOrEmpty()
                    oldPrice = mFilterDrawerFragment?.filterPrice.valueOrEmpty()
                }

                override fun onDrawerClosed(drawerView: View) {
                    newFilters = mFilterDrawerFragment?.filterTag().valueOrEmpty()
                    newPrice = mFilterDrawerFragment?.filterPrice.valueOrEmpty()
                    if (newFilters != oldFilters || newPrice != oldPrice) {
                        doSearch(true)
                    }
                }

                override fun onDrawerStateChanged(newState: Int) {}
            })
        }

        initFilterFragment()
        initSearchTitleBar()
        setContrastCount()
        initArguments()
        super.initView(view)
    }

    /**
     * From the history overlay: a picked suggestion goes through mode 4, typed text or an empty
     * box with a hint through mode 1.
     */
    override fun onSearch(bySuggest: Boolean, tips: String?, hint: String?, suggest: Suggest?) {
        if (bySuggest) {
            triggerSearch(4, suggest = suggest)
        } else {
            triggerSearch(1, tips = tips, hint = hint)
        }
    }

    /**
     * Hides the overlay and empties the list and header before mode 3 turns the history key's hot
     * key into a search or a page jump.
     */
    override fun onClickKey(historyKey: HistoryKey?, addHistory: Boolean, needFinishFromMultiTab: Boolean) {
        mBinding?.run {
            viewRlTitleBarTitle.visibility = View.VISIBLE
            layoutSearchHistory.visibility = View.GONE
            refreshLayout.setEnableRefresh(true)
            viewFloatSort.root.visibility = View.GONE
        }
        mSearchResultAdapter?.clear()
        mSearchResultAdapter?.clearHeaderView()
        mHeaderView?.clearData()

        triggerSearch(
            3,
            keyword = null,
            keywordType = historyKey?.keyType,
            addToHistory = addHistory,
            hotKey = historyKey?.hotKey,
            needFinishFromMultiTab = needFinishFromMultiTab
        )
    }

    /**
     * Dispatcher keyed by mode. Modes 3 and 4 wrap their input in a KeySearchMall and recurse into
     * mode 5, so only modes 1, 2 and 5 end in doSearch or a page jump. needFinishFromMultiTab
     * finishes the host activity after a jump so the multi-tab page is not left behind it.
     */
    fun triggerSearch(
            mode: Int,
            keyword: String? = null,
            keywordType: String? = null,
            addToHistory: Boolean? = null,
            hotKey: MallHotKey? = null,
            suggest: Suggest? = null,
            keySearchMall: KeySearchMall? = null,
            tips: String? = null,
            hint: String? = null,
            needFinishFromMultiTab: Boolean = false,
    ) {
        Logger.debug(
                TAG,
                "triggerSearch, mode=$mode, keyword=$keyword, keywordType=$keywordType, " +
                        "addToHistory=$addToHistory, hotKey=$hotKey, suggest=$suggest, keySearchMall=$keySearchMall, tips=$tips, hint=$hint, needFinishFromMultiTab=$needFinishFromMultiTab"
        )

        when (mode) {
            // typed text, or the hint when nothing was typed
            1 -> {
                mBinding?.run {
                    viewRlTitleBarTitle.visibility = View.VISIBLE
                    layoutSearchHistory.visibility = View.GONE
                    refreshLayout.setEnableRefresh(true)
                    viewFloatSort.root.visibility = View.GONE
                }
                mSearchResultAdapter?.clear()
                mSearchResultAdapter?.clearHeaderView()
                mHeaderView?.clearData()

                // Outside coupon searches, an empty box with a hint runs the default hot key: it
                // opens toUrlWap when there is one, else searches the hot key's word, not the hint
                // text. A non-empty hint without a default hot key falls through to the
                // empty-keyword toast.
                if (!mCouponIdSearch && !mGiftCouponIdSearch) {
                    if (tips.isNullOrEmpty()) {
                        if (!hint.isNullOrEmpty()) {
                            if (mDefaultHotKey != null) {
                                if (!mDefaultHotKey?.toUrlWap.isNullOrEmpty()) {
                                    triggerSearch2Web(mDefaultHotKey!!)
                                    if (needFinishFromMultiTab)
                                        this.activity?.finish()
                                    return
                                }
                                mKeywordType = PropertyID.VALUE_KEY_WORD_TYPE.推荐词.name
                                mKeyword = mDefaultHotKey?.word
                                doSearch()
                                MallHotKey().also {
                                    it.word = mKeyword
                                    mBinding?.layoutSearchHistory?.resetHistory(it)
                                }
                                return
                            }
                        }
                        AppContext.showToast("搜索关键词不能为空")
                    } else {
                        // Typed text longer than 80 characters is rejected with a toast; exactly
                        // 80 is searched.
                        if (tips.length > 80) {
                            AppContext.showToast("搜索关键词长度最多80")
                            return
                        }

                        mKeyword = tips
                        mKeywordType = PropertyID.VALUE_KEY_WORD_TYPE.自填.name
                        doSearch()
                        MallHotKey().also {
                            it.word = mKeyword
                            mBinding?.layoutSearchHistory?.resetHistory(it)
                        }
                    }
                } else {
                    // In coupon searches the hint text itself is searched when nothing was typed,
                    // and the default hot key is not consulted.
                    if (tips.isNullOrEmpty()) {
                        if (!hint.isNullOrEmpty()) {
                            mKeyword = hint
                            mKeywordType = PropertyID.VALUE_KEY_WORD_TYPE.自填.name
                            doSearch()
                            MallHotKey().also {
                                it.word = mKeyword
                                mBinding?.layoutSearchHistory?.resetHistory(it)
                            }
                        } else {
                            AppContext.showToast("搜索关键词不能为空")
                        }
                    } else {
                        mKeyword = tips
                        mKeywordType = PropertyID.VALUE_KEY_WORD_TYPE.自填.name
                        doSearch()
                        MallHotKey().also {
                            it.word = mKeyword
                            mBinding?.layoutSearchHistory?.resetHistory(it)
                        }
                    }
                }
            }
            // given keyword
            2 -> {
                // An empty keyword does nothing; history is updated only when addToHistory is
                // exactly true, so null counts as false.
                if (keyword.isNullOrEmpty()) return
                mKeyword = keyword
                mKeywordType = keywordType
                mClassSearch = false
                doSearch()
                if (addToHistory == true) {
                    MallHotKey().also {
                        it.word = mKeyword
                        mBinding?.layoutSearchHistory?.resetHistory(it)
                    }
                }
            }
            // history or hot key
            3 -> {
                // A missing hot key or an empty word ends here without a search; the visibility
                // changes done in onClickKey remain.
                if (hotKey?.word.isNullOrEmpty()) return
                triggerSearch(
                        5,
                        addToHistory = addToHistory,
                        keySearchMall = KeySearchMall().also {
                            it.obj = hotKey
                            it.keyType = keywordType
                            it.source = mSource
                        },
                        needFinishFromMultiTab = needFinishFromMultiTab
                )
            }
            // suggestion
            4 -> {
                mBinding?.run {
                    viewRlTitleBarTitle.visibility = View.VISIBLE
                    layoutSearchHistory.visibility = View.GONE
                    refreshLayout.setEnableRefresh(true)
                    viewFloatSort.root.visibility = View.GONE
                }
                mSearchResultAdapter?.clear()
                mSearchResultAdapter?.clearHeaderView()
                mHeaderView?.clearData()

                triggerSearch(
                        5,
                        addToHistory = true,
                        keySearchMall = KeySearchMall().also {
                            // The suggestion becomes a hot key carrying its word and url, so mode
                            // 5 opens the url when it has one and searches the word otherwise.
                            it.obj = MallHotKey().apply {
                                word = suggest?.word
                                wapUrl = suggest?.url
                            }
                            it.keyType = PropertyID.VALUE_KEY_WORD_TYPE.模糊匹配词.name
                            it.source = mSource
                        },
                        needFinishFromMultiTab = needFinishFromMultiTab
                )
            }
            // wrapped hot key: open its page or search its word
            5 -> {
                val hotKey1 = keySearchMall?.obj
                // Anything other than a MallHotKey is ignored. History is updated before the type
                // check, so a type-2 key stopped by the login check below is still recorded.
                val hotKey = (hotKey1 as? MallHotKey) ?: return
                if (addToHistory == true) {
                    mBinding?.layoutSearchHistory?.resetHistory(hotKey)
                }
                // Type 2 opens wapUrl in the mall web page after an optional login check; other
                // types with a wapUrl jump through ButtonHelper; only keys without a url are
                // searched by word. After a jump the history overlay is shown again, so returning
                // lands on it.
                if (hotKey.type == 2) {
                    if (hotKey.isNeedLogin && LoginUtils.checkInterceptUnLogin(
                                    PropertyID.VALUE_PAGE_TYPE.APP原生页面.name,
                                    PropertyID.VALUE_PAGE_NAME.搜索商品.name
                            )) {
                        return
                    }

                    UIHelper.openMallWeb(context, hotKey.wapUrl)
                    if (needFinishFromMultiTab) this.activity?.finish()

                    mBinding?.run {
                        viewRlTitleBarTitle.visibility = View.INVISIBLE
                        layoutSearchHistory.visibility = View.VISIBLE
                        refreshLayout.setEnableRefresh(false)
                    }
                    return
                }
                else {
                    if (!hotKey.wapUrl.isNullOrEmpty()) {
                        ButtonHelper.doJump(context, null, Banner().also {
                            it.url = hotKey.wapUrl
                        }, PropertyID.VALUE_PAGE_NAME.搜索商品.name)
                        if (needFinishFromMultiTab) this.activity?.finish()

                        mBinding?.run {
                            viewRlTitleBarTitle.visibility = View.INVISIBLE
                            layoutSearchHistory.visibility = View.VISIBLE
                            refreshLayout.setEnableRefresh(false)
                        }
                        return
                    }

                    mKeyword = hotKey.word
                    mKeywordType = keySearchMall?.keyType
                    mClassSearch = false
                    doSearch()
                }
            }
        }

    }

    /**
     * Opens the default hot key's page, records the key with both word and url in history, logs
     * the url and leaves the history overlay showing.
     */
    private fun triggerSearch2Web(defaultHotKey: DefaultHotKey) {
        val context = context
        val url = Banner().also {
            it.url = defaultHotKey.toUrlWap
        }
        ButtonHelper.doJump(context, null, url, PropertyID.VALUE_PAGE_NAME.搜索商品.name)
        MallHotKey().also {
            it.word = defaultHotKey.word
            it.wapUrl = defaultHotKey.toUrlWap
        }.also {
            mBinding?.layoutSearchHistory?.resetHistory(it)
        }
        ClubMonitor.getMonitorInstance()
                .eventAction(
                        "searchKeyDefaultUrl",
                        EventType.COLLECTION,
                        defaultHotKey.toUrlWap,
                        true
                )
        mBinding?.run {
            viewRlTitleBarTitle.visibility = View.INVISIBLE
            layoutSearchHistory.visibility = View.VISIBLE
            refreshLayout.setEnableRefresh(false)
        }
    }

    private fun extractMallSearchKey(url: String): String? {
        var myUrl = url
        if (myUrl.startsWith("MALL_SEARCH://")) {
            myUrl = myUrl.substring(14)
        }
        val parts = myUrl.split("&")
        for (part in parts) {
            if (part.startsWith("key=")) {
                return part.substring(4)
            }
        }

        return null
    }

    /**
     * The badge shows how many goods codes are cached for comparison and the button is hidden when
     * the cache is null or empty; it is called after every contrast broadcast and from initView.
     */
    override fun setContrastCount() {
        val count = ContrastHelper.getCachedContrastGoodCodes()
        if (count.isNullOrEmpty()) {
            mBinding?.rlSearchContrast?.visibility = View.GONE
        } else {
            mBinding?.run {
                rlSearchContrast.visibility = View.VISIBLE
                imgSearchContrast.visibility = View.VISIBLE
                tvSearchMessageCount.visibility = View.VISIBLE
                tvSearchMessageCount.text = "${count.size}"
            }
        }
    }

    private var mContrastDialog: ContrastDialog? = null

    /**
     * The presenters are created and attached before the arguments are checked, so sendRequestData
     * has them even when there are no arguments.
     */
    private fun initArguments() {
        mSearchByFilterTypePresenter = MallSearchByFilterTypePresenterImpl()
        mSearchByFilterTypePresenter?.attachView(this)
        mSearchPresenter = MallSearchPresenterImpl()
        mSearchPresenter?.attachView(this)

        if (arguments == null) return
        arguments?.run {
            // With a bundle present, a missing source becomes "", while the other strings stay
            // null.
            mSource = getString(KEY_SEARCH_SOURCE, "")
            mClassifyTabName = getString(KEY_MALL_TYPE_TAB_NAME)
            mClassifyAreaName = getString(KEY_MALL_TYPE_AREA_NAME)
            mClassifications = getSerializable(KEY_MALL_TYPE) as Classifications?
            mCouponId = getString(KEY_SEARCH_COUPON)
            mGiftCouponId = getString(KEY_SEARCH_GIFT_COUPON_ID)
            mGoodsTypeId = getString(KEY_SEARCH_MALL_TYPEID)

            val tabUrl = getString(KEY_MALL_URL)

            mClassFilter = if (mClassifications != null) {
                mClassifications?.url?.substring(14)
            } else {
                if (tabUrl.isNullOrEmpty()) {
                    null
                } else {
                    tabUrl.substring(14)
                }
            }

            val keyword = getString(KEY_SEARCH_KEYWORD)
            val searchInfoMap = GsonTools.changeGsonToMaps(getString(KEY_SEARCH_INFO_FROM_MULTI_TAB_SEARCH))
            Logger.debug(
                TAG,
                "initArguments, mSource=$mSource, mClassifyTabName=$mClassifyTabName, mClassifyAreaName=$mClassifyAreaName" +
                        ", mClassifications=$mClassifications, mCouponId=$mCouponId, mGiftCouponId=$mGiftCouponId" +
                        ", mGoodsTypeId=$mGoodsTypeId, mClassFilter=$mClassFilter, keyword=$keyword, searchInfoFromMultiTabMap=$searchInfoMap"
            )

            // Any argument that starts a search hides the history overlay up front, so the results
            // area is shown rather than the empty history screen.
            if (!keyword.isNullOrEmpty() || !mGiftCouponId.isNullOrEmpty() || !mCouponId.isNullOrEmpty() || !tabUrl.isNullOrEmpty() || !mGoodsTypeId.isNullOrEmpty() || mClassifications != null) {
                mBinding?.run {
                    viewRlTitleBarTitle.visibility = View.VISIBLE
                    layoutSearchHistory.visibility = View.GONE
                    refreshLayout.setEnableRefresh(true)
                }
            }

            // Priority: multi-tab replay, then keyword, gift coupon, coupon, and finally the tab
            // URL, goods type id or classification. The replay and keyword paths start the search
            // here and clear mAutoSearch, so the base class does not search a second time.
            if (!searchInfoMap.isNullOrEmpty()) {
                mAutoSearch = false
                mClassSearch = false

                // A missing or non-numeric mode becomes -1; only modes 1, 3 and 4 are replayed
                // below, so any other value leaves the screen without a search.
                val searchInfoMode = (searchInfoMap["mode"] as? String)?.toIntOrNull() ?: -1
                val searchInfoTips = searchInfoMap["tips"] as? String
                val searchInfoHint = searchInfoMap["hint"] as? String
                val searchInfoHistoryKey: HistoryKey? = searchInfoMap["historyKey"]?.let { GsonTools.changeGsonToBean(it as? String, HistoryKey::class.java) }
                // Counts only when the map holds a real Boolean; a string "true" gives false.
                val searchInfoAddToHistory = searchInfoMap["addToHistory"] as? Boolean ?: false
                val searchInfoSuggest: Suggest? = searchInfoMap["suggest"]?.let { GsonTools.changeGsonToBean(it as? String, Suggest::class.java) }
                val searchInfoDefaultHotKey: DefaultHotKey? = searchInfoMap["defaultHotKey"]?.let { GsonTools.changeGsonToBean(it as? String, DefaultHotKey::class.java) }
                Logger.debug(
                    TAG,
                    "searchInfoMode: $searchInfoMode, searchInfoTips: $searchInfoTips, searchInfoHint: $searchInfoHint, " +
                            "searchInfoHistoryKey: $searchInfoHistoryKey, searchInfoAddToHistory: $searchInfoAddToHistory, " +
                            "searchInfoSuggest: $searchInfoSuggest, searchInfoDefaultHotKey: $searchInfoDefaultHotKey"
                )

                // Stored before the replay so a mode-1 replay with empty tips can fall back to
                // this default hot key.
                if (searchInfoDefaultHotKey != null && !searchInfoDefaultHotKey.word.isNullOrEmpty()) {
                    mDefaultHotKey = searchInfoDefaultHotKey
                    mBinding?.layoutSearchHistory?.setHint(searchInfoDefaultHotKey.word)
                }

                when (searchInfoMode) {
                    1 -> triggerSearch(
                        mode = 1,
                        tips = searchInfoTips,
                        hint = searchInfoHint,
                        needFinishFromMultiTab = true,
                    )
                    3 -> onClickKey(
                        searchInfoHistoryKey,
                        searchInfoAddToHistory,
                        true,
                    )
                    4 -> triggerSearch(
                        mode = 4,
                        suggest = searchInfoSuggest,
                        needFinishFromMultiTab = true,
                    )
                }
            } else if (!keyword.isNullOrEmpty()) {
                mAutoSearch = false
                mClassSearch = false
                // A keyword argument is searched right away as a preset word and added to history.
                triggerSearch(
                    2,
                    keyword = keyword,
                    keywordType = PropertyID.VALUE_KEY_WORD_TYPE.预置词.name,
                    addToHistory = true
                )
            } else if (!mGiftCouponId.isNullOrEmpty()) {
                mGiftCouponIdSearch = true
                mAutoSearch = true
            } else if (!mCouponId.isNullOrEmpty()) {
                mCouponIdSearch = true
                mAutoSearch = true
            } else if (mClassifications == null) {
                if (tabUrl.isNullOrEmpty()) {
                    if (!mGoodsTypeId.isNullOrEmpty()) {
                        mAutoSearch = true
                        mClassSearch = false
                    } else {
                        mAutoSearch = false
                    }
                } else {
                    mAutoSearch = true
                    mClassSearch = true
                }
            } else {
                mAutoSearch = true
                mClassSearch = true
            }

            // Set on every path, so the first successful first page refreshes the drawer's filter
            // data and starts the viewing timers.
            mRestartSearch = true

            if (TDevice.isALLMode()) {
                mBinding?.layoutSearchHistory?.startRequestData()
            }
            mClassifications?.also {
                val keyword = it.url
                    .valueOrEmpty()
                    .let { url -> Uri.parse(url).getQueryParameter("key") ?: extractMallSearchKey(url) }
                    .takeIf { key -> !key.isNullOrEmpty() }
                    ?: it.name.valueOrEmpty()

                if (keyword.isNotEmpty()) {
                    MallSearchCatTag().apply {
                        this.name = keyword
                    }.also {
                        mSearchTags.clear()
                        mSearchTags.add(it)
                        mBinding?.viewLlContentSearch?.removeAllViews()
                        mBinding?.viewLlContentSearch?.addView(createTagView(it))
                    }
                }
            }

            // Browse mode skips loading a default hint.
            if (TDevice.isBrowseMode()) {
                return
            }

            val txt = getString(KEY_TAB_TXT)
            val url = getString(KEY_TAB_URL)

            // A tab supplying both text and url becomes the default hot key; otherwise one is
            // fetched through DefaultKeyHelper, and its callback sets it only when its word is
            // non-empty.
            if (!txt.isNullOrEmpty() && !url.isNullOrEmpty()) {
                mDefaultHotKey = DefaultHotKey().also {
                    it.word = txt
                    it.toUrlWap = url
                }
                mBinding?.layoutSearchHistory?.setHint(mDefaultHotKey!!.word)
            } else {
                DefaultKeyHelper().defaultMallHotkey { defaultKey ->
                    if (!defaultKey.word.isNullOrEmpty()) {
                        mDefaultHotKey = defaultKey
                        mBinding?.layoutSearchHistory?.setHint(defaultKey.word)
                    }
                }
            }
        }
    }

    /**
     * Does nothing when the requested type is already showing. The first visible position is read
     * before the span change and scrolled back to afterwards, so the same item stays at the top.
     */
    private fun changeShowType(gridType: Boolean) {
        if (gridType != nowType) {
            ClubMonitor.getMonitorInstance().eventAction("changeSearchListType", EventType.COLLECTION, true)
            if (mSearchResult?.activityCard?.appCardBackground.isNullOrEmpty()) {
                mBinding?.viewIvSearchShowtype?.setImageResource(if (gridType) R.drawable.iv_search_single else R.drawable.iv_search_double)
            } else {
                mBinding?.viewIvSearchShowtype?.setImageResource(if (gridType) R.drawable.iv_search_single_white else R.drawable.iv_search_double_white)
            }
            val firstVisibleItemPosition = (mRecyclerView.layoutManager as GridLayoutManager).findFirstVisibleItemPosition()
            mRecyclerView.removeItemDecoration(mRvItemDecoration)
            run outside@{
                // gridType true selects one span without decoration; false selects two spans and
                // adds the spacing decoration removed just above.
                if (gridType) {
                    mLayoutManager.spanCount = 1
                    nowType = true
                } else {
                    mLayoutManager.spanCount = 2
                    mRecyclerView.addItemDecoration(mRvItemDecoration)
                    nowType = false
                }
            }
            mSearchResultAdapter?.setNowType(gridType)
            mRecyclerView.scrollToPosition(firstVisibleItemPosition)

        }
    }

    /**
     * mAutoSearch answers requestDataIfViewCreated; mClassSearch picks innerSearchByFilter in
     * sendRequestData; mRestartSearch marks the next first-page success as the start of a new
     * query.
     */
    private var mAutoSearch = true
    private var mClassSearch = true
    private var mRestartSearch: Boolean = false
    /**
     * Sends a keyword search with the chips, activity tag, drawer filters and sort, using max_id
     * as the paging cursor and the coupon, goods type, source and keyword type fields.
     */
    private fun innerSearch() {
        val filterSelfParam = mSearchSortStatus?.filterSelfParams() ?: false
        val key = this.key
        val tagKeys = getTagKeys()
        val filterV3 = getFilterV3()
        val filterTag = mFilterDrawerFragment?.filterTag().valueOrEmpty()
        val filterPrice = mFilterDrawerFragment?.filterPrice.valueOrEmpty()
        var maxPrice = ""
        var minPrice = ""

        // The price filter is split on "-": "100-500" gives min "100" and max "500"; "-500" gives
        // min "" and max "500"; "100" alone sets min "100", then split[1] throws, the catch
        // swallows it, and max stays "".
        if (filterPrice.isNotEmpty()) {
            try {
                val split = filterPrice.split("-")
                minPrice = split[0]
                maxPrice = split[1]
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        val filterParams = mSearchSortStatus?.filterParams() ?: 0

        mSearchPresenter?.search(
            filterSelfParam,
            tagKeys,
            filterV3,
            0,
            1,
            key,
            "",
            filterTag,
            filterParams,
            "",
            max_id,
            pageSize,
            false,
            "",
            3,
            true,
            mCouponId,
            minPrice,
            maxPrice,
            mGoodsTypeId,
            mGiftCouponId,
            mSource,
            mKeywordType,
            ""
        )

        // The search monitor event is sent only for the first page and only when there is a
        // keyword.
        if (max_id == 0L && key.isNotEmpty()) {
            ClubMonitor.getMonitorInstance().eventAction("collectSearchGoods", EventType.COLLECTION, "${mSource}_${key}", true)
        }
    }

    /**
     * Class search path: it sends mClassFilter in place of the keyword; tags, filters and prices
     * are built the same way as in innerSearch.
     */
    private fun innerSearchByFilter() {
        val filterSelfParam = mSearchSortStatus?.filterSelfParams() ?: false
        val tagKeys = getTagKeys()
        val filterV3 = getFilterV3()
        val filterTag = mFilterDrawerFragment?.filterTag().valueOrEmpty()
        val filterPrice = mFilterDrawerFragment?.filterPrice.valueOrEmpty()

        Logger.debug(TAG,
                "innerSearchByFilter, self=$filterSelfParam, tagKeys=$tagKeys, filterV3=$filterV3" +
                        ", filter=$filterTag, filterPrice=$filterPrice"
        )
        var maxPrice = ""
        var minPrice = ""
        if (filterPrice.isNotEmpty()) {
            try {
                val split = filterPrice.split("-")
                minPrice = split[0]
                maxPrice = split[1]
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        mSearchByFilterTypePresenter?.searchByFilter(
                filterSelfParam,
                tagKeys,
                filterV3,
                mClassFilter,
                mSearchSortStatus?.filterParams() ?: 0,
                filterTag,
                max_id,
                minPrice,
                maxPrice,
                "",
                mGoodsTypeId,
                pageSize,
                mSource,
                mKeywordType
        )

        if (max_id == 0L) {
            // First-page events are keyed by source plus the classification name, or by source
            // plus the tab name with a fixed suffix when a tab URL started the search.
            val key = if (mClassifications != null) {
                "${mSource}_${mClassifications?.name}"
            } else {
                "${mSource}_${mClassifyTabName}广告"
            }
            ClubMonitor.getMonitorInstance().eventAction("collectSearchGoods", EventType.COLLECTION, key, true)
        }
    }

    /**
     * Returns true only when it closed an open drawer, which lets onBackPressed consume the press;
     * the return inside run leaves the whole function.
     */
    private fun closeDrawer(): Boolean {
        mBinding?.run {
            drawerLayout.takeIf { it.isDrawerOpen(leftDrawer) }?.also {
                it.closeDrawer(leftDrawer)
                return true
            }
        }
        return false
    }

    private val key: String
        get() {
            // Chip names are concatenated with no separator, e.g. "phone" and "case" give
            // "phonecase"; a null name is appended as the text "null". getTagKeys is the separated
            // form sent as tags.
            val key = StringBuilder()
            for (index in mSearchTags.indices) {
                key.append(mSearchTags[index].name)
            }

            return key.toString()
        }


    /**
     * Called by both presenters. On the first page the adapter is detached and reattached so the
     * RecyclerView drops its old views and positions.
     */
    override fun showSearchResult(searchResult: MallItemsResult?) {
        mSearchResult = searchResult
        if (0L == max_id) {
            mBinding?.recyclerView?.adapter = null
            mBinding?.recyclerView?.adapter = mSearchResultAdapter
        }

        // A result is listed normally in browse mode, when it has no redirect url, or when it has
        // an activity card; otherwise the else branch treats it as a redirect.
        if (TDevice.isBrowseMode()
            || searchResult?.url.isNullOrEmpty() || searchResult?.activityCard != null
        ) {
            // Each item's pathTypeUrl is looked up in labelMap by its pathType; a type missing
            // from the map leaves null.
            val labelMap = searchResult?.labelMap
            val items = searchResult?.items
            if (labelMap != null && items != null) {
                items.forEach {
                    it.pathTypeUrl = labelMap[it.pathType]
                }
            }
            if (searchResult?.items.isNullOrEmpty()) {
                mSearchResultAdapter?.setState(2)
            }
            // View updates run only while the fragment is added; the timer start and AI entry
            // rendering run regardless.
            if (isAdded) {
                if (mState == 1) {
                    onRefreshNetworkSuccess()
                }
                executeOnLoadDataSuccess(searchResult?.items ?: listOf())
                executeOnLoadFinish()
                mBinding?.refreshLayout?.finishRefresh()
            }

            onStartedTime()
            tryRenderAiAssistantEntry(searchResult?.aiAssistant)

            return
        } else {
            // Redirect result: the list is emptied and reduced to the empty header with the sort
            // bar showing, then the url is opened and logged with the result's key.
            mBinding?.viewFloatSort?.root?.run {
                visibility = View.VISIBLE
                setBackgroundColor(resources.getColor(R.color.transparent))
            }

            mSearchResultAdapter?.clear()
            mSearchResultAdapter?.clearHeaderView()
            layoutScrollHeaderView()
            adjustSortAndTagScroll()
            if (mSearchResultAdapter?.hasHeaderView(mHeaderEmptyView) == false) {
                mSearchResultAdapter?.addHeaderView(mHeaderEmptyView)
            }
            mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT)
            mSearchResultAdapter?.setState(6)
            executeOnLoadFinish()
            mBinding?.refreshLayout?.finishRefresh()
            val banner = Banner()
            banner.url = searchResult?.url
            ButtonHelper.doJump(activity, null, banner, PropertyID.VALUE_PAGE_NAME.搜索商品.name)
            ClubMonitor.getMonitorInstance().eventAction("collectSearchLink", EventType.COLLECTION, searchResult?.key, true)
        }


    }

    override fun hideWaitDailog() {}
    override fun showWaitDailog() {}
    /**
     * Ends loading, shows the error message as a toast and switches the base layout to the network
     * error view.
     */
    override fun showError(error: ClubError?, tag: Int) {
        mState = 0
        executeOnLoadFinish()
        mBinding?.refreshLayout?.finishRefresh()
        AppContext.showToast(mBinding?.root, error?.errorMessage)
        mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR)
    }

    /**
     * A max_id of 0 marks the first page: headers, card modules and the empty header are rebuilt,
     * the drawer filters and timers refresh once per new query, and class-search tracking is sent.
     */
    private fun executeOnLoadDataSuccess(data: List<MallItem>) {
        mState = 0
        mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT)
        mBinding?.viewFloatSort?.root?.visibility = View.VISIBLE
        if (max_id == 0L) {
            mSearchResultAdapter?.clear()
            mSearchResultAdapter?.clearHeaderView()
            layoutScrollHeaderView()
            adjustSortAndTagScroll()
            updateHeaderEmptyView()

            if (mRestartSearch) {
                mRestartSearch = false
                val fragment = childFragmentManager.findFragmentById(R.id.left_drawer)
                if (fragment is FilterDrawerFragment) {
                    fragment.updateFilterData(mSearchResult?.filter ?: emptyList())
                }
                doKeTimeZhiNeng()
            }
            doShenCe()
        }
        // Advances the cursor; a missing next_max_id resets it to 0, and the next request then
        // counts as a first page again.
        this.max_id = mSearchResult?.next_max_id ?: 0L
        // The count is taken before addData. Examples: no rows and no data gives 6; 20 new items
        // with totalNum 120 and pageSize 20 gives 1; 5 items with totalNum 5 gives 2. totalNum is
        // compared with the page size, not with what is left to load.
        val adapterState = if ((mSearchResultAdapter?.getRealItemCount() ?: 0) + data.size == 0) {
            6
        } else if (data.isNotEmpty() && (mSearchResult?.totalNum ?: 0) >= pageSize) {
            1
        } else {
            2
        }
        mSearchResultAdapter?.addData(data)
        mSearchResultAdapter?.setState(adapterState)
        Logger.debug(
            TAG,
            "executeOnLoadDataSuccess, adapterState=$adapterState, totalNum=${mSearchResult?.totalNum}, dataSize=${data.size}, realItemCount=${mSearchResultAdapter?.getRealItemCount()}"
        )
        // A real item count of 0 or 1 after adding overrides the state chosen above with 6.
        if ((mSearchResultAdapter?.getRealItemCount() ?: 0) <= 1) {
            mSearchResultAdapter?.setState(6)
        }
    }

    /**
     * Builds the tag string from the chips. With several chips the separator from the previous
     * result joins them and the last character is deleted, e.g. "a" and "b" with "," give "a,b";
     * with no separator the string is "". A single chip is sent as its name without any separator.
     */
    private fun getTagKeys(): String {
        val tagKvSeparator = mSearchResult?.keysTagSeparator
        if (mSearchTags.size > 1) {
            if (tagKvSeparator.isNullOrEmpty()) {
                return ""
            }
            val result = StringBuilder()
            mSearchTags.forEach {
                result.append(it.name).append(tagKvSeparator)
            }
            if (result.isNotEmpty()) {
                result.deleteCharAt(result.length - 1)
            }
            return result.toString()

        } else if (mSearchTags.size == 1) {
            return mSearchTags[0].name ?: ""
        }
        return ""
    }

    /**
     * Encodes the activity tags as key, separator, value; e.g. paramKey "k", paramValue "v" and
     * separator ":" give "k:v". Both separators come from the previous result, and a missing one
     * yields "".
     */
    private fun getFilterV3(): String {
        val tagKvSeparator = mSearchResult?.keysLabelKvSeparator
        val labelMultiSeparator = mSearchResult?.keysLabelMultiSeparator
        if (mSearchActivityCatTags.size > 1) {
            if (tagKvSeparator.isNullOrEmpty() || labelMultiSeparator.isNullOrEmpty()) {
                return ""
            }
            val result = StringBuilder()
            mSearchActivityCatTags.forEach {
                result.append(it.paramKey).append(tagKvSeparator).append(it.paramValue)
                        .append(labelMultiSeparator)
            }
            if (result.isNotEmpty()) {
                result.deleteCharAt(result.length - 1)
            }
            return result.toString()
        } else if (mSearchActivityCatTags.size == 1) {
            if (tagKvSeparator.isNullOrEmpty()) {
                return ""
            }
            return mSearchActivityCatTags[0].paramKey + tagKvSeparator + mSearchActivityCatTags[0].paramValue
        }
        return ""
    }

    /**
     * Sets the title icons for the card background and either lets the module controller show the
     * activity card in ivBg and llContainer or removes the modules, which changes llContainer's
     * height that the offset listener reads.
     */
    private fun layoutScrollHeaderView() {
        if (mSearchResult?.activityCard != null && !mSearchResult?.activityCard?.appCardBackground.isNullOrEmpty()) {
            mBinding?.viewIvTitleBarSearchLeft?.setImageResource(R.drawable.iv_search_back_white)
            mBinding?.viewIvSearchShowtype?.setImageResource(if (nowType) R.drawable.iv_search_single_white else R.drawable.iv_search_double_white)
        } else {
            mBinding?.viewIvTitleBarSearchLeft?.setImageResource(R.drawable.iv_search_back)
            mBinding?.viewIvSearchShowtype?.setImageResource(if (nowType) R.drawable.iv_search_single else R.drawable.iv_search_double)
        }
        if (mSearchResult?.activityCard != null) {
            mBinding?.viewFloatSort?.root?.setBackgroundResource(R.drawable.bg_top_corner_12_white)
            mModuleController.showResult(
                    mBinding?.ivBg,
                    mBinding?.llContainer,
                    mSearchResult?.activityCard,
                    key
            )
        } else {
            mBinding?.viewFloatSort?.root?.setBackgroundColor(resources.getColor(R.color.transparent))
            mModuleController.removeModules(
                    mBinding?.ivBg,
                    mBinding?.llContainer
            )
        }
    }

    /**
     * Scroll flags 0 keep the sort bar and divider pinned in the app bar rather than scrolling
     * away with the content.
     */
    private fun adjustSortAndTagScroll() {
        (mBinding?.viewFloatSort?.root?.layoutParams as? AppBarLayout.LayoutParams)?.scrollFlags = 0

        (mBinding?.viewLine?.layoutParams as? AppBarLayout.LayoutParams)?.scrollFlags = 0

        updateHeaderTagListView(mSearchResult?.keysLabel ?: listOf())
    }

    /**
     * Tags of type "1" go to the search-tag row and type "2" to the activity row. Search tags
     * toggle: selecting appends a chip and records the joined key in history, deselecting removes
     * chips by name. Both rows then run doSearch(true) so the chips and filters are kept.
     */
    private fun updateHeaderTagListView(data: List<MallSearchCatTag>) {
        val searchTags = data.filter {
            it.type == "1"
        }
        val activityTag = data.filter {
            it.type == "2"
        }
        mHeaderView?.also { headerView ->
            headerView.setSearchTagList(searchTags) { _, tagBean, position ->
                ClubMonitor.getMonitorInstance().eventAction("collectSearchNormalTag", EventType.COLLECTION, "${key}_${tagBean.name}_$position", true)
                if (tagBean.isSelected) {
                    tagBean.isSelected = false
                    removeTag(tagBean)
                } else {
                    tagBean.isSelected = true

                    mSearchTags.add(tagBean)
                    mBinding?.viewLlContentSearch?.addView(createTagView(tagBean))

                    mBinding?.layoutSearchHistory?.resetHistory(MallHotKey().also {
                        it.word = key
                    })
                }

                doSearch(byFilter = true)
                headerView.notifySearchDataSetChanged()
            }
            headerView.setActivityTagList(activityTag) { _, tagBean, pos ->
                ClubMonitor.getMonitorInstance().eventAction("collectSearchActivityTag", EventType.COLLECTION, "${key}_${tagBean.name}_$pos", true)
                // Activity tags are single-choice: a tap clears the list and, when selecting, adds
                // only the tapped tag.
                if (tagBean.isSelected) {
                    tagBean.isSelected = false
                    mSearchActivityCatTags.clear()
                } else {
                    tagBean.isSelected = true
                    mSearchActivityCatTags.clear()
                    mSearchActivityCatTags.add(tagBean)
                }

                doSearch(byFilter = true)
                headerView.notifyActivityDataSetChanged()
            }
            // The header is resized against the adapter after both rows are filled.
            mSearchResultAdapter?.also { headerView.resizeViewHeight(it) }
        }

    }

    /**
     * Rebuilds the chip views and the list without every tag sharing the removed tag's name, so
     * duplicates by name all go.
     */
    private fun removeTag(tagBean: MallSearchCatTag) {
        mBinding?.viewLlContentSearch?.removeAllViews()
        val searchTags = mSearchTags.filter {
            it.name != tagBean.name
        }
        val tmpSearchTags = ArrayList<MallSearchCatTag>()
        searchTags.forEach {
            tmpSearchTags.add(it)
            mBinding?.viewLlContentSearch?.addView(createTagView(it))
        }

        mSearchTags.clear()
        mSearchTags.addAll(tmpSearchTags)
    }

    /**
     * A chip is the tag name plus a delete icon, 25 dp-resource tall, added to the search bar in
     * mSearchTags order.
     */
    private fun createTagView(tagBean: MallSearchCatTag): View {
        return LinearLayout(context).also { linearLayout ->
            linearLayout.gravity = Gravity.CENTER_VERTICAL
            linearLayout.orientation = LinearLayout.HORIZONTAL
            linearLayout.setBackgroundResource(R.drawable.bg_corner_12_eeeeee)

            TextView(context).also { tagTextView ->
                tagTextView.gravity = Gravity.CENTER
                tagTextView.text = tagBean.name
                tagTextView.setTextColor(tagTextView.resources.getColor(R.color.c3d3d3d))
                tagTextView.textSize = 13f
                tagTextView.setPadding(
                    tagTextView.resources.getDimensionPixelOffset(R.dimen.space_8),
                    tagTextView.resources.getDimensionPixelOffset(R.dimen.space_3),
                    0,
                    tagTextView.resources.getDimensionPixelOffset(R.dimen.space_3)
                )
            }.also {
                linearLayout.addView(it)
            }

            ImageView(context).also { tagImageViewDel ->
                tagImageViewDel.setImageResource(R.drawable.iv_search_tag)
                // Deleting the last chip returns to the history overlay with an empty list and no
                // request; otherwise the remaining chips are searched with doSearch(true).
                tagImageViewDel.setOnClickListener { _ ->
                    mBinding?.viewLlContentSearch?.removeAllViews()
                    tagBean.isSelected = false
                    removeTag(tagBean)

                    mHeaderView?.notifySearchDataSetChanged()
                    if (mSearchTags.isEmpty()) {
                        mSearchResultAdapter?.clear()
                        mSearchResultAdapter?.clearHeaderView()
                        mBinding?.layoutSearchHistory?.resetKeyword()
                        mBinding?.layoutSearchHistory?.visibility = View.VISIBLE
                        mBinding?.viewRlTitleBarTitle?.visibility = View.INVISIBLE
                        mBinding?.refreshLayout?.setEnableRefresh(false)
                        return@setOnClickListener
                    }
                    doSearch(true)
                }

                tagImageViewDel.setPadding(
                    tagImageViewDel.resources.getDimensionPixelOffset(R.dimen.space_7),
                    tagImageViewDel.resources.getDimensionPixelOffset(R.dimen.space_6),
                    tagImageViewDel.resources.getDimensionPixelOffset(R.dimen.space_5),
                    tagImageViewDel.resources.getDimensionPixelOffset(R.dimen.space_6)
                )
            }.also {
                linearLayout.addView(it, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            }
            linearLayout.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, resources.getDimensionPixelOffset(R.dimen.space_25))
        }
    }

    /**
     * Called on the first page right after the adapter was cleared, so it also counts the result's
     * items that are not yet added; any item removes the empty header, none adds it once.
     */
    private fun updateHeaderEmptyView() {
        val adapter = mSearchResultAdapter ?: return
        val itemCount = adapter.getRealItemCount() + (mSearchResult?.items?.size ?: 0)

        if (itemCount > 0) {
            adapter.removeHeaderView(mHeaderEmptyView)
        } else if (!adapter.hasHeaderView(mHeaderEmptyView)) {
            adapter.addHeaderView(mHeaderEmptyView)
        }
    }

    /**
     * Shows the AI assistant image at the bottom and reserves recycler bottom padding equal to its
     * height; outside ALL mode, or with no icon, the image is hidden and the bottom padding set to
     * 0.
     */
    private fun tryRenderAiAssistantEntry(aiAssistant: AiAssistantEntry?) {
        if (!TDevice.isALLMode()) {
            mBinding?.ivAiEntry?.visibility = View.GONE
            mBinding?.recyclerView?.setPadding(
                mBinding?.recyclerView?.paddingLeft ?: 0,
                mBinding?.recyclerView?.paddingTop ?: 0,
                mBinding?.recyclerView?.paddingRight ?: 0,
                0
            )
            return
        }

        if (aiAssistant == null || aiAssistant.icon.isNullOrEmpty()) {
            mBinding?.ivAiEntry?.visibility = View.GONE
            mBinding?.recyclerView?.setPadding(
                mBinding?.recyclerView?.paddingLeft ?: 0,
                mBinding?.recyclerView?.paddingTop ?: 0,
                mBinding?.recyclerView?.paddingRight ?: 0,
                0
            )
            return
        }

        mBinding?.ivAiEntry?.let { ivAiEntry ->
            ImageLoaderUtils.displaySafeImageWithSpecialWH(aiAssistant.icon, ivAiEntry, R.color.transparent, object : SimpleTarget<Drawable>() {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    val originalWidth = resource.intrinsicWidth
                    val originalHeight = resource.intrinsicHeight
                    // A drawable with no intrinsic size can't be scaled, so the entry is hidden as
                    // if there were no icon.
                    if (originalWidth <= 0 || originalHeight <= 0) {
                        mBinding?.ivAiEntry?.visibility = View.GONE
                        mBinding?.recyclerView?.setPadding(
                            mBinding?.recyclerView?.paddingLeft ?: 0,
                            mBinding?.recyclerView?.paddingTop ?: 0,
                            mBinding?.recyclerView?.paddingRight ?: 0,
                            0
                        )
                        return
                    }
                    // Scaled to full screen width: a 750x150 image on a 1080 px screen gives
                    // height 1080 / 750 * 150 = 216, which also becomes the recycler's bottom
                    // padding.
                    val screenWidth = TDevice.getScreenWidth(AppContext.context()).toFloat()
                    // full screen width, height kept in the image's aspect ratio
                    val adaptedHeight = (screenWidth.toDouble() / originalWidth * originalHeight).toInt()

                    ivAiEntry.layoutParams.width = screenWidth.toInt()
                    ivAiEntry.layoutParams.height = adaptedHeight
                    ivAiEntry.visibility = View.VISIBLE

                    ivAiEntry.setImageDrawable(resource)

                    if (resource is GifDrawable) {
                        resource.start()
                    }

                    mBinding?.recyclerView?.setPadding(
                        mBinding!!.recyclerView.paddingLeft,
                        mBinding!!.recyclerView.paddingTop,
                        mBinding!!.recyclerView.paddingRight,
                        adaptedHeight
                    )
                }
            })
            ivAiEntry.setOnClickListener {
                ClubMonitor.getMonitorInstance().eventAction(
                    "clickSearchAiAssistantEntry", EventType.COLLECTION, "搜索结果_${key.valueOrEmpty()}_${aiAssistant.linkUrl.valueOrEmpty()}", true)

                if (aiAssistant.needLogin == true && LoginUtils.checkInterceptUnLogin(
                        PropertyID.VALUE_PAGE_TYPE.APP原生页面.name,
                        PropertyID.VALUE_PAGE_NAME.搜索商品.name
                    )) {
                    return@setOnClickListener
                }

                // A blank link does nothing. The link needs at least one chip; the joined key is
                // appended as the input parameter unless the link already has a non-empty one.
                aiAssistant.linkUrl?.trim()?.takeIf { it.isNotEmpty() }?.also { baseUrl ->
                    if (mSearchTags.isNotEmpty()) {
                        val uri = Uri.parse(baseUrl)
                        val hasInputParam = !uri.getQueryParameter("input").isNullOrEmpty()
                        val finalUrl = if (hasInputParam) baseUrl else {
                            uri.buildUpon().appendQueryParameter("input", key).toString()
                        }
                        UIHelper.openMallWeb(ivAiEntry.context, finalUrl)
                    } else {
                        AppContext.showToast("请先选择搜索标签")
                    }
                }
            }
        }
    }

    private var mDefaultHotKey: DefaultHotKey? = null

    /**
     * Tracking sent only for class searches, on every first page: with a classification it reports
     * tab, area and classification name; for a tab-URL search only the tab name.
     */
    private fun doShenCe() {
        if (!mClassSearch) {
            return
        }
        mClassifications?.let {
            HashMap<String, Any?>().apply {
                put("view_source", PropertyID.VALUE_VIEW_SOURCE.分类页模块.name)
                put("tab_name", mClassifyTabName)
                put("area_name", mClassifyAreaName)
                put("detail_name", it.name)
            }.also {
                ShenCeHelper.track("GoodsListView", it)
            }
        } ?: let {
            HashMap<String, Any?>().apply {
                put("view_source", PropertyID.VALUE_VIEW_SOURCE.分类页图片.name)
                put("tab_name", mClassifyTabName)
            }.also {
                ShenCeHelper.track("GoodsListView", it)
            }
        }
    }

    /**
     * Starts both viewing-time events for the new query, with the same branch priority as
     * sendRequestData; each manager gets its own event info instance. They end on item click and
     * in onDestroyView and reset when a new first page is requested.
     */
    private fun doKeTimeZhiNeng() {
        if (mCouponIdSearch || mGiftCouponIdSearch) {
            val eventInfo = EventCompat.creatSearchShowEventInfo(
                key, "", "", "", mCouponId, mGiftCouponId
            )
            TimeEventManager.getInstance().start(eventInfo)

            val maxKeyEventInfo = EventCompat.creatSearchShowEventInfo(
                key, "", "", "", mCouponId, mGiftCouponId
            )
            DownKeyTimeEventManager.getInstance().start(maxKeyEventInfo)
        } else if (mClassSearch) {
            val eventInfo = EventCompat.creatSearchShowEventInfo(
                key, mClassifyTabName,
                if (mClassifications != null)
                    mClassifyAreaName else null, mClassifications?.name, "", ""
            )
            TimeEventManager.getInstance().start(eventInfo)

            val maxKeyEventInfo = EventCompat.creatSearchShowEventInfo(
                key, mClassifyTabName, if (mClassifications != null)
                    mClassifyAreaName else null, mClassifications?.name, "", ""
            )
            DownKeyTimeEventManager.getInstance().start(maxKeyEventInfo)
        } else {
            val eventInfo = EventCompat.creatSearchShowEventInfo(
                key, "", "", "", "", ""
            )
            TimeEventManager.getInstance().start(eventInfo)

            val maxKeyEventInfo = EventCompat.creatSearchShowEventInfo(
                key, "", "", "", "", ""
            )
            DownKeyTimeEventManager.getInstance().start(maxKeyEventInfo)
        }
    }

}
