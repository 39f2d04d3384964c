/*
 * Hosts a tabbed customisation screen: a ViewPager whose first page is always
 * PrivateAOfficialFragment, with more pages added once a PersonalizationPostionList is known.
 * initData reads PrivateAParams from the intent. The list then comes either from a serializable
 * intent extra or from the view model's LiveData after a fetch. visibleTabLayout decides whether
 * to add the module and AI pages, and setMixedUI shows either the tab strip or a plain title. Tab
 * taps pass through a login check, the selected tab title is painted with a gradient, and results
 * and permission callbacks are forwarded to the current module or AI page.
 */
package com.lenovo.club.app.page.shopcart

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.flyco.tablayout.listener.OnTabSelectListener
import com.lenovo.club.app.AppContext
import com.lenovo.club.app.R
import com.lenovo.club.app.common.BaseActivityKtWrapper
import com.lenovo.club.app.databinding.ActivityPrivateABinding
import com.lenovo.club.app.page.shopcart.viewmodel.PrivateAParams
import com.lenovo.club.app.page.shopcart.viewmodel.PrivateAViewModel
import com.lenovo.club.app.service.utils.Logger
import com.lenovo.club.app.shence.PropertyID
import com.lenovo.club.app.util.LoginUtils
import com.lenovo.club.app.util.StatusBarUtil
import com.lenovo.club.app.util.measuredWidth
import com.lenovo.club.app.util.valueOrEmpty
import com.lenovo.club.mall.beans.cart.PersonalizationPostionList
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class PrivateAActivity : BaseActivityKtWrapper<ActivityPrivateABinding>() {

    companion object {
        const val EXTRA_PRIVATE_A_PARAMS = "private_a_params"
        const val EXTRA_PRIVATE_A_TAB_SWITCH = "private_a_tab_switch"
    }

    /**
     * Mutable on purpose: visibleTabLayout may append a third title, and the tab strip and
     * getPageTitle index into this list, so its order must match mFragments.
     */
    private val mTabTitles: ArrayList<String> by lazy {
        arrayListOf(
            applicationContext.resources.getString(R.string.private_custom_official_gallery),
            applicationContext.resources.getString(R.string.private_custom_diy),
        )
    }
    /**
     * Start and end colours, left to right, of the gradient painted on the selected tab title.
     */
    private val mFocusedTabColors: IntArray by lazy {
        intArrayOf(
            applicationContext.resources.getColor(R.color.color_8CFF32),
            applicationContext.resources.getColor(R.color.color_12A8FF)
        )
    }
    /**
     * Starts with only the official page; the adapter reads the size live, so pages added later
     * show up after notifyDataSetChanged.
     */
    private val mFragments: ArrayList<Fragment> by lazy {
        arrayListOf(PrivateAOfficialFragment.newInstance(intent.extras))
    }

    private val mTipsDialog: Dialog by lazy { PrivateCustomTipsDialog(this) }
    private val mViewModel by viewModels<PrivateAViewModel>()

    /**
     * Built once in checkInitStlStyle and then reused for whichever tab is selected.
     */
    private var mStlTitleGradient: LinearGradient? = null

    //提示气泡
    private var mPopupWindow: PopupWindow? = null
    /**
     * Posted on the root view by checkNeedShowTips and removed in onDestroy.
     */
    private var mPopupRunnable: Runnable? = null

    override fun getViewBinding(): ActivityPrivateABinding {
        return ActivityPrivateABinding.inflate(layoutInflater)
    }

    override fun onClick(v: View?) {
       SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    override fun initWIndowStyle() {
        StatusBarUtil.initWindowStyle(this, resources.getColor(R.color.transparent), false, true)
    }

    override fun initView() {
        binding.apply {
            tvTips.setOnClickListener {
                mTipsDialog.show()
            }
            ivExit.setOnClickListener {
                finish()
            }
            stl.setOnTabSelectListener(object : OnTabSelectListener {
                override fun onTabSelect(position: Int) {
                    // Selecting a non-official tab while logged out sends the pager back to page 0
                    // instead of the tapped tab.
                    val pos = needLoginWhenModule(position)
                    onTabChanged(pos)
                }

                override fun onTabReselect(position: Int) {
                }
            })
            vpFragment.adapter =
                object : FragmentPagerAdapter(supportFragmentManager) {
                    override fun getCount(): Int = mFragments.size
                    override fun getItem(position: Int) = mFragments[position]
                    override fun getPageTitle(position: Int) = mTabTitles[position]
                }
        }
    }

    override fun initData() {
        val privateParams = intent.getParcelableExtra<PrivateAParams?>(EXTRA_PRIVATE_A_PARAMS)
        // customize is 1-based and becomes a page index, e.g. customize 2 gives page 1; absent
        // gives 0. entry defaults to 2, which can never produce mixed mode.
        val currentEntrance = privateParams?.customize?.let { it - 1 } ?: 0
        val entry = privateParams?.entry ?: 2
        val resetCustomPicChance = privateParams?.resetCustomPicChance ?: 0
        Log.d(
            TAG,
            "currentEntrance=$currentEntrance, entry=$entry, resetCustomPicChance=$resetCustomPicChance"
        )
        checkModuleAvailability(privateParams, currentEntrance, entry, resetCustomPicChance)
    }

    private fun checkModuleAvailability(
        params: PrivateAParams?, currentEntrance: Int, entry: Int, resetCustomPicChance: Int
    ) {
        mViewModel.mItemCode = params?.itemCode.valueOrEmpty()
        Logger.debug(TAG, "getSerializableExtra  EXTRA_PRIVATE_A_TAB_SWITCH")
        // A PersonalizationPostionList passed in the intent is used as is and skips the fetch; any
        // other type falls through to the fetch.
        val tabSwitch = intent.getSerializableExtra(EXTRA_PRIVATE_A_TAB_SWITCH)
        var handled = false
        if (tabSwitch != null) {
            Logger.debug(TAG, "getSerializableExtra  1")
            val value = tabSwitch as? PersonalizationPostionList
            value?.let {
                Logger.debug(TAG, "getSerializableExtra  2")
                visibleTabLayout(it, params, currentEntrance, entry, resetCustomPicChance)
                handled = true
            }
        }

        // 没有可用的缓存列表时从网络获取
        if (!handled) {
            Logger.debug(TAG, "getSerializableExtra  3")
            // The observer is registered before the fetch starts, and the loading overlay shown
            // below is hidden when a value arrives.
            mViewModel.personalPositionList.observe(this) { value ->
                binding.flLoading.visibility = View.GONE
                visibleTabLayout(value, params, currentEntrance, entry, resetCustomPicChance)
            }
            binding.flLoading.visibility = View.VISIBLE
            mViewModel.getPersonalPositionList()
        }
    }

    private fun visibleTabLayout(
        value: PersonalizationPostionList?,
        params: PrivateAParams?,
        currentEntrance: Int,
        entry: Int,
        resetCustomPicChance: Int
    ) {
        var currentEntrance1 = currentEntrance
        // True whenever machinePics is non-null, even if it holds no items.
        val hasMachine = value?.machinePics?.let { true } ?: false
        // Mixed mode needs machine pictures plus entry 3, or entry 1 with a positive reset chance;
        // e.g. entry 1 with resetCustomPicChance 0 gives false.
        val mixedStatus = (hasMachine
                && (entry == 3 || (entry == 1 && resetCustomPicChance > 0)))
        Log.d(
            TAG,
            "mixedStatus=$mixedStatus, entry=$entry, resetCustomPicChance=$resetCustomPicChance, " +
                    "(machinePics!=null)=${null != value?.machinePics}."
        )
        var showAiTab = false
        (mFragments.first() as? PrivateAOfficialFragment)?.apply {
            injectPersonalPositionList(value)
        }
        if (mixedStatus) {
            val fragment =
                PrivateAModuleFragment.newInstance(
                    intent.getParcelableExtra(EXTRA_PRIVATE_A_PARAMS)
                )
            fragment.injectPersonalPositionList(value)
            mFragments.add(fragment)
            if (value?.aiStatus == 1) {
                //百度AI编辑
                var fragmentBaiAi =
                    PrivateBaiAiFragment.newInstance(intent.extras?.apply {
                        putSerializable(
                            PrivateBaiAiFragment.PERSION_LIST_PARAMS,
                            value
                        )
                    })
                mFragments.add(fragmentBaiAi)
                // Adds the AI title only once, so a repeated call does not duplicate it.
                if (!mTabTitles.contains(resources.getString(R.string.private_custom_baiduai))) {
                    mTabTitles.add(resources.getString(R.string.private_custom_baiduai))
                }
                showAiTab = true
                // Entry 3 without an image URL opens the AI page at index 2, and the clamp keeps
                // any index within the three pages, e.g. customize 5 gives 4, then 2.
                if (params?.entry == 3 && params?.imgUrl.isNullOrEmpty()) {
                    currentEntrance1 = 2
                }
                currentEntrance1 = currentEntrance1.coerceAtMost(2)
            } else {
                // Without the AI page only indices 0 and 1 exist, so 2 or higher falls back to the
                // official page.
                if (currentEntrance1 >= 2) {
                    currentEntrance1 = 0
                }
            }
            // Lets the adapter pick up the new page count.
            binding.vpFragment.adapter?.notifyDataSetChanged()
        }
        // In plain mode currentEntrance1 is not used and the pager stays on page 0.
        setMixedUI(mixedStatus, currentEntrance1, showAiTab)
    }


    private fun setMixedUI(mixed: Boolean, currentEntrance: Int, isShowAi: Boolean) {
        if (mixed) {
            //整合了多个模块的ui
            binding.stl.apply {
                setTabData(mTabTitles.toTypedArray())
                visibility = View.VISIBLE
            }
            // A limit of 2 keeps all three possible pages alive when swiping.
            binding.vpFragment.offscreenPageLimit = 2
            // The first page is set without animation and without the login check that tab taps go
            // through.
            onTabChanged(currentEntrance, false)

        } else {
            // Plain mode shows a single title instead of the tab strip.
            binding.tvTitle.visibility = View.VISIBLE
        }
        binding.vpFragment.visibility = View.VISIBLE
        binding.groupTop.visibility = View.VISIBLE

    }


    override fun onDestroy() {
        super.onDestroy()
        // Drops a pending popup runnable so it cannot show a popup after the activity is
        // destroyed.
        binding.root.removeCallbacks(mPopupRunnable)
    }

    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        // Back closes the tips popup first and leaves the activity only when no popup is showing.
        if (mPopupWindow?.isShowing ?: false) {
            mPopupWindow?.dismiss()
        } else {
            super.onBackPressed()
        }
    }

    private fun updateTabStyles() {
        // Relies on the tab layout's first child holding one view per tab, in order, each
        // containing tv_tab_title.
        val tabScrollView = binding.stl.getChildAt(0) as ViewGroup
        val count = binding.stl.tabCount
        for (i in 0 until count) {
            val title = tabScrollView.getChildAt(i).findViewById<TextView>(R.id.tv_tab_title)
            checkInitStlStyle(title)
            // Only the current tab gets the gradient; the others get a null shader so their plain
            // text colour shows again.
            val gradient = if (i == binding.stl.currentTab) mStlTitleGradient else null
            title.paint.shader = gradient
        }
    }

    private fun onTabChanged(targetPosition: Int, smoothScroll: Boolean = true) {
        binding.apply {
            // Pager and strip are moved together, then the styles are refreshed so the gradient
            // follows the selection.
            vpFragment.setCurrentItem(targetPosition, smoothScroll)
            stl.currentTab = targetPosition
            updateTabStyles()
        }
    }

    /**
     * Shows tips only while KEY_FIRST_IN_PRIVATE_AI is true (default true); tapping confirm sets
     * it false. The popup is built once, but each call posts the show runnable again with a 1000
     * ms delay.
     */
    private fun checkNeedShowTips() {
        if (!AppContext.get("KEY_FIRST_IN_PRIVATE_AI", true)) return
        if (mPopupWindow == null) {
            val v = View.inflate(this, R.layout.popupwindow_private_custom_tips, null)
            v.findViewById<TextView>(R.id.tv_tips_confirm).setOnClickListener {
                AppContext.set("KEY_FIRST_IN_PRIVATE_AI", false)
                mPopupWindow?.dismiss()
            }
            val w = ViewGroup.LayoutParams.WRAP_CONTENT
            val h = ViewGroup.LayoutParams.WRAP_CONTENT
            // The constructor makes the popup focusable, but isFocusable is set to false just
            // below.
            mPopupWindow = PopupWindow(v, w, h, true)
            mPopupWindow?.apply {
                isOutsideTouchable = false
                isFocusable = false
                isTouchable = true
                // Dismissing the popup, by any path, restores full window alpha.
                setOnDismissListener { addOrRemoveMask(false) }
            }
            mPopupRunnable = Runnable {
                mPopupWindow?.let {
                    // Anchored at the top centre over the tab strip, shifted right by space_40 and
                    // placed just below the status bar plus space_3.
                    it.showAtLocation(
                        binding.stl,
                        Gravity.TOP or Gravity.CENTER_HORIZONTAL,
                        resources.getDimensionPixelSize(R.dimen.space_40),
                        StatusBarUtil.getStatusBarHeight(this@PrivateAActivity)
                                + resources.getDimensionPixelSize(R.dimen.space_3)
                    )
                    addOrRemoveMask(true)
                }
            }
        }
        binding.root.postDelayed(mPopupRunnable, 1000)
    }

    private fun checkInitStlStyle(tvTabTitle: TextView) {
        if (mStlTitleGradient == null) {
            // Width is 0 before layout, so the title is measured instead.
            val width = if (tvTabTitle.width != 0) {
                tvTabTitle.width.toFloat()
            } else {
                tvTabTitle.measuredWidth().toFloat()
            }
            // The horizontal gradient spans the first title's width; REPEAT tiles the colours on
            // wider titles, since every tab reuses this one shader.
            mStlTitleGradient = LinearGradient(
                0f,
                0f,
                width,
                0f,
                mFocusedTabColors,
                null,
                Shader.TileMode.REPEAT
            )
        }
    }

    private fun addOrRemoveMask(show: Boolean) {
        val lp = window.attributes
        // Dims the whole activity window to half opacity while the popup is shown.
        lp.alpha = if (show) .5f else 1f
        window.attributes = lp
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Consumes every touch while the popup is showing, so the activity's views get no input
        // until it is dismissed.
        if (mPopupWindow?.isShowing ?: false) return true
        return super.dispatchTouchEvent(ev)
    }

    /**
     * A popup set here takes part in the same back-key and touch blocking as the tips popup.
     */
    fun setPopWindow(popupWindow: PopupWindow) {
        mPopupWindow = popupWindow
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        try {
            // Forwards the result only when the current page is a module or AI fragment; the size
            // check avoids indexing past the list, and any exception is swallowed.
            if (mFragments.size > binding.vpFragment.currentItem) {
                (mFragments.get(binding.vpFragment.currentItem) as? PrivateAModuleFragment)?.onActivityResult(
                    requestCode, resultCode, data
                )
                (mFragments.get(binding.vpFragment.currentItem) as? PrivateBaiAiFragment)?.onActivityResult(
                    requestCode, resultCode, data
                )
            }
        } catch (e: Exception) {

        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Permission results follow the same routing to the current module or AI page.
        if (mFragments.size > binding.vpFragment.currentItem) {
            var isModuleFrag =
                mFragments.get(binding.vpFragment.currentItem) is PrivateAModuleFragment
            if (isModuleFrag) {
                (mFragments.get(binding.vpFragment.currentItem) as? PrivateAModuleFragment)?.onRequestPermissionsResult(
                    requestCode, permissions, grantResults
                )
            } else if (mFragments.get(binding.vpFragment.currentItem) is PrivateBaiAiFragment) {
                (mFragments.get(binding.vpFragment.currentItem) as? PrivateBaiAiFragment)?.onRequestPermissionsResult(
                    requestCode, permissions, grantResults
                )
            }
        }
    }

    /**
     * 定制机入口， 机器和图片tab（PrivateAModuleFragment） 需要登录
     * return 未登录时返回0，否则返回原位置
     */
    private fun needLoginWhenModule(position: Int): Int {
        var toPos = position
        // The official page never needs login; any other page while logged out fires the login
        // broadcast and returns 0.
        if (mFragments[position] !is PrivateAOfficialFragment) {
            if (!LoginUtils.isLogined(AppContext.context())) {
                val login = LocalBroadcastManager.getInstance(AppContext.context())
                val loginIntent = Intent("com.lenovo.club.action.LOGIN")
                loginIntent.setPackage("com.lenovo.club.app")
                //商详统计-登录前页面信息
                loginIntent.putExtra(
                    "KEY_PAGE_TYPE",
                    PropertyID.VALUE_PAGE_TYPE.APP原生页面.name
                )
                // Source page and page type go along with the login request as statistics context.
                loginIntent.putExtra(
                    "KEY_SOURCE_PAGE",
                    PropertyID.VALUE_PAGE_NAME.我的定制.name
                )
                login.sendBroadcast(loginIntent)
                toPos = 0
            }
        }
        return toPos
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key is consumed here while a popup is showing, so onBackPressed is not
            // reached through this path.
            if (mPopupWindow != null && mPopupWindow?.isShowing ?: false) return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
