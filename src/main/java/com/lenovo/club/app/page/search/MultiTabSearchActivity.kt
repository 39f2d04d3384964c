/*
 * Hosts a two-page search screen in a ViewPager: page 0 is the search fragment and page 1 the AI
 * fragment, with two text tabs and a sliding indicator above them. Tab taps, page swipes and a
 * login broadcast all go through onTabClicked. It ignores a repeat selection and sends a
 * logged-out user back to page 0, remembering that page 1 was wanted. Otherwise it updates tab
 * fonts, indicator, header image and pager. initData fetches the default hot key and feeds both
 * fragments, and mCurrentTabIndex decides which fragment receives permission results, activity
 * results and back presses.
 */
package com.lenovo.club.app.page.search

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Typeface
import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewbinding.ViewBinding
import androidx.viewpager.widget.ViewPager
import com.lenovo.club.app.AppContext
import com.lenovo.club.app.R
import com.lenovo.club.app.common.BaseActivityKtWrapper
import com.lenovo.club.app.common.BaseFragmentKtWrapper
import com.lenovo.club.app.databinding.ActivityMultiTabSearchBinding
import com.lenovo.club.app.pageinfo.ClubMonitor
import com.lenovo.club.app.pageinfo.EventType
import com.lenovo.club.app.service.utils.Logger
import com.lenovo.club.app.shence.PropertyID
import com.lenovo.club.app.util.DefaultKeyHelper
import com.lenovo.club.app.util.LoginUtils
import com.lenovo.club.app.util.StatusBarUtil
import com.lenovo.club.search.DefaultHotKey

class MultiTabSearchActivity : BaseActivityKtWrapper<ActivityMultiTabSearchBinding>() {

    companion object {
        @JvmStatic
        fun start(context: Context, bundle: Bundle?) {
            // A null bundle is replaced by an empty one, so putExtras always receives a Bundle.
            val intent = Intent(context, MultiTabSearchActivity::class.java)
            intent.putExtras(bundle ?: Bundle())
            context.startActivity(intent)
        }
    }

    /**
     * Order matters: initData casts index 0 to the search fragment and index 1 to the AI fragment,
     * and onTabClicked treats 1 as the login-gated tab; getItem hands out these same instances.
     */
    private val mFragmentList: List<BaseFragmentKtWrapper<out ViewBinding>> by lazy {
        listOf(
            MultiTabSearchItemFragment(),
            MultiTabAiItemFragment()
        )
    }

    private val mFragmentAdapter by lazy {
        object : FragmentStatePagerAdapter(supportFragmentManager) {
            override fun getItem(position: Int): Fragment {
                return mFragmentList[position]
            }

            override fun getCount(): Int {
                return mFragmentList.size
            }
        }
    }

    /**
     * Completes a blocked switch to page 1 only when the user had tried to open it and is now
     * logged in; the pending flag is cleared on every user-change broadcast either way.
     */
    private val mReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action == "com.lenovo.club.action.USER_CHANGE") {
                if (mTryingToSelectAiTab && LoginUtils.isLogined(context)) {
                    onTabClicked(1)
                }
                mTryingToSelectAiTab = false
            }
        }
    }

    /**
     * Starts at 0, the search tab, and changes only in onTabClicked after the login check passes.
     */
    private var mCurrentTabIndex = 0
    /**
     * Set when the login check stops a switch to page 1, read and reset by mReceiver.
     */
    private var mTryingToSelectAiTab = false

    override fun getViewBinding(): ActivityMultiTabSearchBinding {
        return ActivityMultiTabSearchBinding.inflate(layoutInflater)
    }

    override fun initWIndowStyle() {
        StatusBarUtil.initWindowStyle(
            this,
            ResourcesCompat.getColor(resources, R.color.transparent, null),
            false, false
        )
        StatusBarUtil.fitView(this, binding.clTitleBar)
    }

    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(AppContext.context())
            .unregisterReceiver(mReceiver)
    }

    override fun initView() {
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.tvTabSearch.setOnClickListener {
            onTabClicked(0)
        }
        binding.tvTabAi.setOnClickListener {
            onTabClicked(1)
        }
        // Swipes take the same path as taps; the early return on an unchanged index stops the
        // pager update at the end of onTabClicked from looping back through here.
        binding.viewpager.addOnPageChangeListener(object :
            ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                onTabClicked(position)
            }
        })
        binding.viewpager.adapter = mFragmentAdapter
        // With two pages, a limit of 2 keeps the unselected page in the pager's offscreen range.
        binding.viewpager.offscreenPageLimit = mFragmentList.size
        // Swiping starts enabled; changeViewPagerScrollEnable flips the same flag later.
        binding.viewpager.setNoScroll(false)
        LocalBroadcastManager.getInstance(AppContext.context())
            .registerReceiver(mReceiver, IntentFilter("com.lenovo.club.action.USER_CHANGE"))
    }

    override fun initData() {
        val source = intent.getStringExtra("KEY_SEARCH_SOURCE")
        val defaultTxt = intent.getStringExtra("KEY_TAB_TXT")
        val defaultUrl = intent.getStringExtra("KEY_TAB_URL")

        Logger.debug(
            TAG, "initData source: $source, defaultTxt: $defaultTxt," +
                    " defaultUrl: $defaultUrl"
        )
        // If either extra is null or empty, the fetched hot key is used unless its word is empty,
        // in which case key is null; e.g. defaultTxt "phone" with an empty defaultUrl falls back
        // to the fetched key. Otherwise both extras build a new key.
        DefaultKeyHelper().defaultMallHotkey {
            val key: DefaultHotKey? = if (defaultTxt.isNullOrEmpty() || defaultUrl.isNullOrEmpty()) {
                it.takeUnless { it.word.isNullOrEmpty() }
            } else {
                DefaultHotKey().apply {
                    word = defaultTxt
                    toUrlWap = defaultUrl
                }
            }

            (mFragmentList[0] as? MultiTabSearchItemFragment)?.setData(key, source)
            (mFragmentList[1] as? MultiTabAiItemFragment)?.setData(
                it.aiGrayWenAn,
                it.aiJumpLink,
                it.aiWordLimit
            )
        }
    }

    /**
     * 处理滑动冲突
     */
    fun changeViewPagerScrollEnable(enable: Boolean) {
        // The pager's flag is inverted: enable true means setNoScroll(false).
        binding.viewpager.setNoScroll(!enable)
    }

    private fun setTabTextStatus(position: Int, isSelected: Boolean) {
        val tab = if (position == 0) binding.tvTabSearch else binding.tvTabAi
        tab.typeface = if (isSelected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
    }

    private fun moveIndicator(newIndex: Int) {
        // Stops a slide still running so x is read from where the indicator is now.
        binding.vIndicator.animate().cancel()

        val tab = if (newIndex == 0) binding.tvTabSearch else binding.tvTabAi
        val vIndicator = binding.vIndicator

        // Gap between the two centres: tab x 300, width 100 gives 350; indicator x 100, width 20
        // gives 110; deltaX is 240.
        val deltaX =
            (tab.x + tab.width / 2F) - (vIndicator.x + vIndicator.width / 2F)
        vIndicator.animate()
            .translationX(deltaX)
            .setDuration(200)
            .withEndAction {
                // After the slide, the indicator is anchored to the new tab by constraints and its
                // translation reset, so it stays centred on that tab through later layout passes.
                val set = ConstraintSet()
                set.clone(binding.clTitleBar)
                set.connect(vIndicator.id, ConstraintSet.START, tab.id, ConstraintSet.START)
                set.connect(vIndicator.id, ConstraintSet.END, tab.id, ConstraintSet.END)
                set.applyTo(binding.clTitleBar)
                vIndicator.translationX = 0F
            }.start()
    }

    private fun onTabClicked(position: Int) {
        Logger.debug(TAG, "onTabClicked: $position, current: $mCurrentTabIndex")

        // Repeat selections, including the pager echo of a tap, do nothing.
        if (position == mCurrentTabIndex) {
            return
        }

        // 选中AI帮你选时判断是否登录
        if (position == 1 && LoginUtils.checkInterceptUnLogin(
                PropertyID.VALUE_PAGE_TYPE.APP原生页面.name,
                PropertyID.VALUE_PAGE_NAME.搜索商品.name
            )
        ) {
            Logger.debug(TAG, "user not login, return.")
            // Tabs, indicator and mCurrentTabIndex stay on the search page; if a swipe already
            // moved the pager to 1, it is pulled back to 0.
            mTryingToSelectAiTab = true
            if (binding.viewpager.currentItem != 0) {
                binding.viewpager.currentItem = 0
            }
            return
        }

        // Tab切换埋点
        ClubMonitor.getMonitorInstance().eventAction(
            "collectAiSearchTabChange",
            EventType.COLLECTION,
            if (position == 0) "搜索" else "AI帮你选",
            true
        )
        // The old index is un-bolded before mCurrentTabIndex is overwritten below.
        setTabTextStatus(mCurrentTabIndex, false)
        setTabTextStatus(position, true)
        moveIndicator(position)
        mCurrentTabIndex = position
        // The search tab uses a fixed-height header image, while the AI tab lets its image wrap
        // its content.
        if (position == 0) {
            val params = binding.ivTopBg.layoutParams as? ConstraintLayout.LayoutParams
            params?.height = resources.getDimensionPixelOffset(R.dimen.space_160)
            binding.ivTopBg.setImageResource(R.drawable.bg_search_head)
        } else {
            val params = binding.ivTopBg.layoutParams as? ConstraintLayout.LayoutParams
            params?.height = ConstraintLayout.LayoutParams.WRAP_CONTENT
            binding.ivTopBg.setImageResource(R.drawable.bg_search_head_ai)
        }

        // Skipped when the call came from a swipe, since the pager is already on this page.
        if (binding.viewpager.currentItem != position) {
            binding.viewpager.currentItem = position
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Calls with no permissions stop after the activity's own handling.
        if (permissions.isEmpty()) return
        // Only the fragment of the selected tab is told of the result.
        val fragment = mFragmentList.getOrNull(mCurrentTabIndex) ?: return
        fragment.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val fragment = mFragmentList.getOrNull(mCurrentTabIndex) ?: return
        fragment.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        val fragment = mFragmentList.getOrNull(mCurrentTabIndex) ?: return super.onBackPressed()
        // A fragment returning true has handled back itself, so the activity is not finished.
        if (!fragment.onBackPressed()) {
            super.onBackPressed()
        }
    }
}
