/*
 * Supplies a ViewPager with one fragment per tab from mTabs and remembers each fragment it builds
 * by position, so the host can later forward permission and activity results to it. Tabs whose
 * TabConfig has pageType 6 get an AiWapFragment, built one of two ways depending on
 * Switch.leAiNativeSwitch. Every other tab gets a ContentFragment. The page-change listener tells
 * the pageType 6 fragment whether it is visible, then calls onPageSelectedBlock.
 */
package com.lenovo.club.app.page.home.adapter

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.lenovo.club.app.ai.fragment.AiWapFragment
import com.lenovo.club.app.page.goods.GoodsWapDetailFragment
import com.lenovo.club.app.page.home.ContentFragment
import com.lenovo.club.app.service.home.module.TabData
import com.lenovo.club.app.service.utils.Logger
import com.lenovo.club.app.util.Switch

class TabFragmentAdapter(
    fm: FragmentManager,
    viewPager: ViewPager,
    private val mTabs: ArrayList<ViewPageInfo>,
    private val onPageSelectedBlock: (position: Int) -> Unit
) : FragmentStatePagerAdapter(fm) {

    var previousPosition = 0

    /**
     * Filled by getItem and keyed by page position. A fragment recreated for the same position
     * overwrites the old entry, and entries are never removed.
     */
    private val fragments: MutableMap<Int, Fragment> = HashMap()
    /**
     * Stays -1 unless getItem took the branch where leAiNativeSwitch is not 1. In that case the
     * page listener has a fragment to notify.
     */
    private var leAiFragmentIndex : Int = -1

    init {
        viewPager.adapter = this
        // Removes every listener already on the pager, so this adapter's listener is the only one
        // left.
        viewPager.clearOnPageChangeListeners()
        viewPager.addOnPageChangeListener(object:  ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)

                // Runs only when the fragment at that index is a GoodsWapDetailFragment. It
                // receives true when its own page is selected and false for any other page.
                if(leAiFragmentIndex!=-1){
                    (fragments[leAiFragmentIndex] as? GoodsWapDetailFragment)?.onVisibleChangeByHomePageSelect(position == leAiFragmentIndex)
                }

                onPageSelectedBlock(position)
            }
        })
    }

    override fun getCount(): Int {
        return mTabs.size
    }

    fun getCurrentFragment(position: Int): Fragment? {
        return fragments[position]
    }

    override fun getItem(position: Int): Fragment {
        val viewPageInfo = mTabs[position]
        // Tabs with no TabConfig in their args make this null, so they fall through to
        // ContentFragment.
        val tabConfig = viewPageInfo.args.getSerializable("TYPE_TAB_DATA") as? TabData.TabConfig

        return when {
            tabConfig != null && tabConfig.pageType == 6 -> {
                if(Switch.leAiNativeSwitch == 1){
                    getLeAiNativeFragment(tabConfig)

                }else{
                    leAiFragmentIndex = position
                    getWapFragment(tabConfig)

                }
            }
            else ->  {
                ContentFragment.newInstance(viewPageInfo.args)
            }
        }.also {
            // Every fragment created here is recorded. This lets getCurrentFragment and the result
            // forwarders find it by position.
            putFragment(position, it)
        }
    }

    private fun putFragment(position: Int, fragment: Fragment) {
        Logger.debug(TAG, "onRequestPermissionsResult  putFragment position==> $position")
        fragments[position] = fragment
    }

    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray, position: Int) {
        val tab = TabFragmentAdapter::class.simpleName
        Logger.debug(TAG, "onRequestPermissionsResult  currentFragment ==> $tab")
        Logger.debug(TAG, "onRequestPermissionsResult  fragments ==> ${fragments.size}  position==> $position")
        // A position with no recorded fragment is ignored. A fragment that is neither
        // ContentFragment nor AiWapFragment receives nothing.
        val currentFragment = fragments[position]
        if (currentFragment != null) {
            Logger.debug(
                TAG,
                "onRequestPermissionsResult  currentFragment ==> ${currentFragment.javaClass.simpleName}"
            )
            if (currentFragment is ContentFragment) {
                currentFragment.onRequestPermissionsResult(requestCode, permissions, grantResults)
            }else if(currentFragment is AiWapFragment){
                currentFragment.onRequestPermissionsResult(requestCode, permissions, grantResults)
            }
        }
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?, position: Int) {
        // The lookup and forwarding rules are the same as for permission results.
        val currentFragment = fragments[position]
        if (currentFragment != null) {
            if (currentFragment is ContentFragment) {
                currentFragment.onActivityResult(requestCode, resultCode, data)
            }else if(currentFragment is AiWapFragment){
                currentFragment.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    private fun getWapFragment(tabConfig: TabData.TabConfig):Fragment {
        // Titles are collected across all tabs, not only this one, and keep the order of mTabs.
        val tabConfigList = mTabs.mapNotNull {
            it.args.getSerializable("TYPE_TAB_DATA") as? TabData.TabConfig
        }
        // The AI tab prefers its selected title, all other tabs prefer their unselected title
        val headerTitle =  tabConfigList.mapNotNull { config ->
            val selectTitle = config.selectTitle
            val unselectTitle = config.unselectTitle
            // Titles that come out null are dropped by mapNotNull. For example, a normal tab with
            // unselectTitle "Home" followed by a pageType 6 tab with selectTitle "AI" gives
            // "Home,AI".
            when (config.pageType) {
                6 -> if (selectTitle.isNullOrEmpty()) unselectTitle else selectTitle
                else -> if (unselectTitle.isNullOrEmpty()) selectTitle else unselectTitle
            }
        }.joinToString(",")

        val fragment = AiWapFragment()
        val bundle = Bundle()
        bundle.putString("wapUrl", tabConfig.url)
        bundle.putBoolean("KEY_ENABLE_SCROLL_CONFLICT_SUPPORT", true)
        bundle.putSerializable("KEY_LE_AI_HEADER_DATA", GoodsWapDetailFragment.LeAIHeaderData(headerTitle,tabConfig.backgroundPic,tabConfig.backgroundColor))
        fragment.arguments = bundle
        return fragment
    }

    private fun getLeAiNativeFragment(tabConfig: TabData.TabConfig): Fragment {
        // Unlike getWapFragment, this builds no header data and leaves leAiFragmentIndex
        // unchanged.
        val fragment = AiWapFragment()
        val bundle = Bundle()
        bundle.putString("wapUrl", tabConfig.url)
        bundle.putBoolean("KEY_ENABLE_SCROLL_CONFLICT_SUPPORT", true)
        fragment.arguments = bundle
        return fragment
    }

    override fun getItemPosition(`object`: Any): Int {
        // Reporting every page as gone makes notifyDataSetChanged rebuild all pages through
        // getItem. That rebuild replaces the entries in fragments.
        return POSITION_NONE
    }

    companion object {
        const val TAG = "TabFragmentAdapter"
    }
}
