/*
 * One home top-tab page. initData collects HomeViewModel's UI state and sends an InitEvent for
 * this tab's page type. A DataChange state rebuilds the list from a HomeAll: a header view whose
 * HomeHeaderView shows the modules, followed by a ViewPager of CategoryViews when the feed module
 * has banners. Two tab strips are bound to that pager: the one inside the header and the
 * fragment's own contentTabLayout. The header's LifeListener receives the fragment's lifecycle
 * callbacks, and the header view receives permission results.
 */
package com.lenovo.club.app.page.home

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.viewpager.widget.ViewPager
import com.lenovo.club.app.AppContext
import com.lenovo.club.app.R
import com.lenovo.club.app.common.BaseFragmentKtWrapper
import com.lenovo.club.app.databinding.FragmentHomeContentBinding
import com.lenovo.club.app.page.article.adapter.ButtonHelper
import com.lenovo.club.app.page.home.helper.LifeListener
import com.lenovo.club.app.pageinfo.chuda.ExData
import com.lenovo.club.app.pageinfo.modle.MultiInfoHelper
import com.lenovo.club.app.service.home.module.TabData
import com.lenovo.club.app.util.ImageUtils
import com.lenovo.club.app.util.UIHelper
import com.lenovo.club.app.widget.empty.EmptyLayout
import com.lenovo.club.app.widget.homeview.CategoryPagerAdapter
import com.lenovo.club.app.widget.homeview.CategoryView
import com.lenovo.club.app.widget.homeview.MultiTypeAdapter
import com.lenovo.club.article.Article
import com.lenovo.club.common.LoginTips
import com.lenovo.club.home.HomeAll
import com.lenovo.club.home.HomeModule
import com.lenovo.club.search.Banner
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import play.club.clubtag.utils.ImageLoaderUtils

/**
 * The page of one top tab of the home tab: the tab's modules (a HomeAll loaded by HomeViewModel)
 * and, under them, the feed tabs of its feed module, one CategoryView per tab.
 */
class ContentFragment : BaseFragmentKtWrapper<FragmentHomeContentBinding>() {

    /**
     * Scoped to this fragment, so each tab page has its own view model and state.
     */
    private val mViewModel: HomeViewModel by viewModels()

    /**
     * Read from the arguments in onCreate. It is null when they carry no TabConfig, and then
     * pageType falls back to 1.
     */
    private var mTabConfig: TabData.TabConfig? = null

    /**
     * Taken from the most recent header in showResult. Lifecycle calls made before the first data
     * arrives are dropped.
     */
    private var mLifeListener: LifeListener? = null

    private var mHomeHeaderView: HomeHeaderView? = null

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentHomeContentBinding.inflate(inflater, container, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // as? yields null instead of throwing when the key is missing or holds another type.
        mTabConfig = arguments?.getSerializable("TYPE_TAB_DATA") as? TabData.TabConfig
    }

    override fun initView() {
        binding.parentRv.initLayoutManager()
        binding.contentTabLayout.initView()
        // Starts hidden; initTabViewPager binds it to the same pager as the header's strip.
        binding.contentTabLayout.hide()
        binding.errorLayout.setOnLayoutClickListener {
            // 2: loading state
            binding.errorLayout.setErrorType(EmptyLayout.NETWORK_LOADING)
            // Retrying sends RefreshEvent for the same page type as the first load.
            mViewModel.dispatchEventIn(HomeEvent.RefreshEvent(pageType()))
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    override fun initData() {
        mViewModel.collectUiState(this, { state ->
            when (state) {
                is HomeState.CacheData -> {}
                is HomeState.DataChange -> showResult(state.data)
                is HomeState.DataAd -> showTips(state.data)
                is HomeState.Toast -> {
                    // The state can arrive after the fragment is detached. Without a context, the
                    // error layout and toast are skipped.
                    if (context != null) {
                        binding.errorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT)
                        if (state.message.isNotEmpty()) {
                            AppContext.showToast(state.message)
                        }
                    }
                }
            }
        })
        mViewModel.dispatchEventIn(HomeEvent.InitEvent(pageType()))
    }

    /** The page type of this tab's HomeAll; the home page's without a tab config. */
    private fun pageType(): Int = mTabConfig?.pageType ?: 1

    /**
     * Rebuilds the header (the modules) and the feed tabs from a new HomeAll.
     */
    private fun showResult(all: HomeAll) {
        // Returns when detached, since the header views below are inflated with the context.
        context ?: return
        binding.errorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT)
        // With no modules, the loading layout is hidden but the previous list stays as it was.
        if (all.modules == null) {
            return
        }
        // The feed module: the last one of type 23.
        val feedModule: HomeModule? = all.modules.lastOrNull { it.type == 23 }
        val headerView = LayoutInflater.from(context).inflate(R.layout.item_home_header, binding.parentRv, false)
        // !! fails at once if the header layout lacks these views.
        val homeHeaderView = headerView.findViewById<HomeHeaderView>(R.id.home_header_view)!!
        val tabLayout = headerView.findViewById<SlidingDoubleTitleTabLayout>(R.id.slidingtablayout)!!
        homeHeaderView.showResult(all, MultiInfoHelper.TYPE.HOME_MODULE)
        mHomeHeaderView = homeHeaderView
        // From now on the fragment's lifecycle calls go to this new header.
        mLifeListener = homeHeaderView.lifeListener
        val adapter = MultiTypeAdapter()
        // A new adapter is set each time, so every result replaces the whole list instead of
        // updating it.
        binding.parentRv.adapter = adapter
        val tabView = initTabViewPager(tabLayout, feedModule)
        // Without a feed pager, the header's own strip is hidden, and the adapter still receives
        // the null tab view as its second item.
        if (tabView == null) {
            tabLayout.visibility = View.GONE
        }
        adapter.setDataSet(headerView, tabView)
    }

    /**
     * One CategoryView per banner of the feed module; the header's strip and the pinned strip
     * share its pager. Null without banners.
     */
    private fun initTabViewPager(tabLayout: SlidingDoubleTitleTabLayout, module: HomeModule?): View? {
        val banners = module?.banners
        if (banners.isNullOrEmpty()) {
            return null
        }
        val tabView = LayoutInflater.from(context).inflate(R.layout.item_home_tab_viewpager, binding.parentRv, false)
        val viewPager = tabView.findViewById<ViewPager>(R.id.viewPager)!!
        val pages = ArrayList<View>()
        val titles = ArrayList<String>()
        val descs = ArrayList<String?>()
        // Horizontal padding for each page, so the feed cards do not touch the screen edges.
        val padding = resources.getDimensionPixelOffset(R.dimen.space_10)
        for (i in banners.indices) {
            val categoryView = CategoryView(requireContext())
            categoryView.setPadding(padding, 0, padding, 0)
            // Each page gets the whole banner list plus its own index.
            categoryView.setData(banners, i)
            pages.add(categoryView)
            // A missing title becomes an empty tab label, while the descriptions keep their nulls.
            titles.add(banners[i].title ?: "")
            descs.add(banners[i].desc)
        }
        viewPager.adapter = CategoryPagerAdapter(pages, titles)
        // Keeps one page on each side of the current one alive.
        viewPager.offscreenPageLimit = 1
        tabLayout.setViewPager(viewPager, titles.toTypedArray(), descs.toTypedArray())
        // Both strips are bound to the same pager with the same titles, and both start with the
        // first tab selected.
        binding.contentTabLayout.setViewPager(viewPager, titles.toTypedArray(), descs.toTypedArray())
        tabLayout.updateTabSelection(0)
        binding.contentTabLayout.updateTabSelection(0)
        return tabView
    }

    /**
     * The small advert at the bottom: shown when the tips carry a picture and a link.
     */
    private fun showTips(info: LoginTips?) {
        info ?: return
        val img = binding.bottomAdvertImg
        val pic = info.pic
        val url = info.url
        //type 为 0 或 4 时 url 是文章 id，其他为跳转链接
        val type = info.type
        // The advert needs both a picture and a link to be shown. The click listener is set either
        // way.
        if (TextUtils.isEmpty(pic) || TextUtils.isEmpty(url)) {
            img.visibility = View.GONE
        } else {
            img.visibility = View.VISIBLE
            ImageLoaderUtils.displayLocalImage(
                ImageUtils.getImagePath(0, pic, ImageUtils.ImageSize.PICTURE0), img, R.drawable.color_img_default
            )
        }
        img.setOnClickListener { v ->
            if (type == 0 || type == 4) {
                val article = Article()
                article.id = url.toLong()
                UIHelper.showPostDetail(context, article)
            } else {
                val banner = Banner()
                banner.url = url
                // Other types open url as a banner jump, tagged with the small-advert area.
                ButtonHelper.doJump(context, v, banner, "", ExData.AreaID.小广告)
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }

    override fun onStart() {
        super.onStart()
        mLifeListener?.onStart()
    }

    override fun onResume() {
        super.onResume()
        mLifeListener?.onResume()
    }

    override fun onPause() {
        super.onPause()
        mLifeListener?.onPause()
    }

    override fun onStop() {
        super.onStop()
        mLifeListener?.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        mLifeListener?.onDestroy()
        // Dropped after onDestroy is forwarded, so the fragment no longer holds the header's
        // listener.
        mLifeListener = null
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarded to the current header view; results that arrive before the first data are
        // dropped.
        mHomeHeaderView?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        mLifeListener?.onHiddenChanged(hidden)
    }

    companion object {
        private const val TAG = "ContentFragment"

        @JvmStatic
        fun newInstance(args: Bundle?): ContentFragment {
            val fragment = ContentFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
