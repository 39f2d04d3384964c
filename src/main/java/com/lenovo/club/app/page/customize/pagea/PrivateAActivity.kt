/*
 * Hosts a personal customization screen whose pager always holds one official-gallery fragment
 * and, in mixed mode, a module fragment and possibly an AI fragment, with a tab strip kept in step
 * with the pager. initData reads the launch params. Position data then comes either from the
 * intent extra or, failing that, from the view model's LiveData while a loading overlay shows.
 * Both paths end in visibleTabLayout, which may append fragments and titles before setMixedUI
 * shows the tabs and picks the start page. Tab taps pass a login check that can fall back to page
 * 0, and activity and permission results go to the current page's fragment.
 */
package com.lenovo.club.app.page.customize.pagea

import android.content.Intent
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.flyco.tablayout.listener.OnTabSelectListener
import com.lenovo.club.app.AppContext
import com.lenovo.club.app.R
import com.lenovo.club.app.common.BaseActivityKtWrapper
import com.lenovo.club.app.databinding.ActivityPrivateABinding
import com.lenovo.club.app.page.customize.PrivateAParams
import com.lenovo.club.app.page.customize.baiduai.PrivateBaiAiFragment
import com.lenovo.club.app.page.customize.view.PrivateCustomPadTipsDialog
import com.lenovo.club.app.page.customize.view.PrivateCustomTipsDialog
import com.lenovo.club.app.page.customize.view.PrivateLeftTipsDialog
import com.lenovo.club.app.page.customize.vm.PrivateAViewModel
import com.lenovo.club.app.service.customize.model.PersonalizationPositionList
import com.lenovo.club.app.service.utils.Logger
import com.lenovo.club.app.shence.PropertyID
import com.lenovo.club.app.util.fitTextSize
import com.lenovo.club.app.util.ImageUtilsForOrientationFix
import com.lenovo.club.app.util.LoginUtils
import com.lenovo.club.app.util.StatusBarUtil
import com.lenovo.club.app.util.measuredWidth
import com.lenovo.club.app.util.valueOrEmpty

/**个人定制A区
 *
 */
class PrivateAActivity:
    BaseActivityKtWrapper<ActivityPrivateABinding>(){

    /**
     * page params is a kind of PrivateAParams, see definition:
     * [com.lenovo.club.app.page.customize.PrivateAParams]
     */
    companion object {
        /**
         * Intent key for the PrivateAParams parcelable that initData reads; if it is missing,
         * every derived value falls back to its default.
         */
        const val EXTRA_PARAMS = "private_a_params"
        /**
         * Intent key for a serializable PersonalizationPositionList; when present, the view model
         * fetch is skipped, and the same key carries the data into the AI fragment's arguments.
         */
        const val EXTRA_DATA = "data"
    }

    /**
     * Titles in page order, index for index with mFragments; it is mutable because
     * visibleTabLayout may append a third title, at most once.
     */
    private val mTabTitles by lazy {
        arrayListOf(
            applicationContext.resources.getString(R.string.private_custom_official_gallery),
            applicationContext.resources.getString(R.string.private_custom_diy)
        )
    }
    /**
     * Start and end colors of the horizontal gradient painted on the selected tab title.
     */
    private val mFocusedTabColors by lazy{
        intArrayOf(
            applicationContext.resources.getColor(R.color.color_8CFF32),
            applicationContext.resources.getColor(R.color.color_12A8FF)
        )
    }


    /**
     * Set from outside through setPopWindow; while it is showing, touches and the back key are
     * consumed, and onBackPressed dismisses it instead of leaving.
     */
    private var mPopupWindow: PopupWindow? = null

    /**
     * Begins with only the official fragment, so index 0 is always that page; visibleTabLayout may
     * append the module fragment and then the AI fragment, and the adapter count follows this
     * list's size.
     */
    private val mFragments by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { arrayListOf<Fragment>(PrivateAOfficialFragment.newInstance(intent.extras)) }
    /**
     * Built once, on first use, from one title's width and shared by all tabs; updateTabStyles
     * assigns it to the selected title only.
     */
    private var mStlTitleGradient: LinearGradient? = null



    private val mViewModel: PrivateAViewModel by viewModels()

    override fun getViewBinding(): ActivityPrivateABinding {
        return ActivityPrivateABinding.inflate(layoutInflater)
    }

    override fun onClick(v: View?) {
    }

    override fun initWIndowStyle() {
        StatusBarUtil.initWindowStyle(this@PrivateAActivity, resources.getColor(R.color.transparent), false, true)
    }

    override fun initView() {
        binding.ivExit.setOnClickListener {
            finish()
        }
        binding.stl.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // A tap on a non-official tab while logged out resolves to 0, so the pager goes
                // back to the official page.
                val targetPosition = needLoginWhenModule(position)
                onTabChanged(targetPosition)
            }

            override fun onTabReselect(position: Int) {
            }
        })

        with(binding.vpFragment) {
            // The adapter reads mFragments and mTabTitles on each call, so any page added later
            // needs notifyDataSetChanged to be seen.
            adapter = object : FragmentPagerAdapter(supportFragmentManager) {
                override fun getCount(): Int = mFragments.size
                override fun getItem(position: Int): Fragment = mFragments[position]
                override fun getPageTitle(position: Int): CharSequence = mTabTitles[position]
            }
        }
    }

    override fun initData() {
        val params = intent.getParcelableExtra<PrivateAParams>(EXTRA_PARAMS)
        Logger.debug(TAG, "initData, EXTRA_PARAMS=$params")
        // customize is 1-based and becomes a 0-based page index, for example customize 3 gives
        // index 2; absent params give 0.
        val currentEntrance = (params?.customize ?: 1) - 1
        // A missing entry defaults to 2, and 2 alone never enables mixed mode, because only entry
        // 1 with a chance above 0, or entry 3, does.
        val entry = params?.entry ?: 2
        val resetCustomPicChance = params?.resetCustomPicChance ?: 0
        Logger.debug(TAG, "currentEntrance=$currentEntrance, entry=$entry, resetCustomPicChance=$resetCustomPicChance")

        checkModuleAvailability(params, currentEntrance, entry, resetCustomPicChance)
    }

    /**
     * 判断扩展模块是否存在
     */
    private fun checkModuleAvailability(
        params: PrivateAParams?,
        currentEntrance: Int,
        entry: Int,
        resetCustomPicChance: Int
    ) {
        // The item code is stored in the view model before any fetch, so the request below can use
        // it.
        mViewModel.mItemCode = params?.itemCode.valueOrEmpty()
        Logger.debug(TAG, "getSerializableExtra  EXTRA_DATA -- ${intent.getSerializableExtra(EXTRA_DATA)}")
        // The safe cast yields null both when the extra is absent and when it holds another type;
        // either case takes the fetch path.
        val value = intent.getSerializableExtra(EXTRA_DATA) as? PersonalizationPositionList
        if (value != null) {
            visibleTabLayout(value, params, currentEntrance, entry, resetCustomPicChance)
        }

        if (value == null) {
            // The observer is registered before the fetch starts, and each emission hides the
            // overlay and runs visibleTabLayout with the new list.
            mViewModel.personalPositionList.observe(this@PrivateAActivity) {
                binding.flLoading.isVisible = false
                visibleTabLayout(it, params, currentEntrance, entry, resetCustomPicChance)
            }
            binding.flLoading.isVisible = true
            mViewModel.getPersonalPositionList()
        }
    }


    private fun visibleTabLayout(
        value: PersonalizationPositionList?,
        params: PrivateAParams?,
        currentEntrance: Int,
        entry: Int,
        resetCustomPicChance: Int,
    ) {
        Logger.debug(TAG, "visibleTabLayout, value=$value, params=$params, currentEntrance=$currentEntrance, entry=$entry, resetCustomPicChance=$resetCustomPicChance")
        var currentEntrance = currentEntrance
        // Mixed mode needs machinePics plus a qualifying entry. With entry 1, a chance of 2 and
        // machinePics set, this is true; with entry 1 and a chance of 0, it is false; with entry
        // 2, it is always false.
        val mixedStatus = value?.machinePics != null &&
                (entry == 1 && resetCustomPicChance > 0 || entry == 3)
        Logger.debug(TAG, "mixedStatus=$mixedStatus, entry=$entry, resetCustomPicChance=$resetCustomPicChance, (machinePics!=null)=${value?.machinePics!=null}.")
        (mFragments[0] as? PrivateAOfficialFragment)?.injectPersonalPositionList(value)  // 注入数据

        var isShowAi = false

        if (mixedStatus) {
            // The module fragment gets the same launch extras plus the injected position list, and
            // is appended at index 1.
            val privateAModuleFragment = PrivateAModuleFragment.newInstance(intent.extras)
                    .apply { injectPersonalPositionList(value) }
            mFragments.add(privateAModuleFragment)

            // This is false only for entry 1 with a customize value other than 3 or 4, which rules
            // out the AI page.
            val finalEntrance = (entry != 1 || arrayListOf(4, 3).contains(params?.customize))

            // The AI page also needs aiStatus 1 and a launch that did not come with fromZCode set
            // to true.
            if (value?.aiStatus == 1 && params?.fromZCode != true && finalEntrance) {
                // The position list is put under EXTRA_DATA in the extras bundle that is passed as
                // the AI fragment's arguments.
                val personalBaiAiFragment = PrivateBaiAiFragment.newInstance(value.let {
                    intent.extras?.apply {
                        this.putSerializable(EXTRA_DATA, it)
                    }
                })
                mFragments.add(personalBaiAiFragment)
                val strBaiduai= resources.getString(R.string.private_custom_baiduai)
                // Checked by text, so a repeated call does not add a second AI title.
                if(mTabTitles.contains(strBaiduai)==false){
                    mTabTitles.add(strBaiduai)
                }
                // With three pages, 2 is the last index, so customize 4 (index 3) opens the AI
                // page.
                currentEntrance = currentEntrance.coerceAtMost(2)
                isShowAi = true
            } else {
                // Without the AI page only indices 0 and 1 exist, so an index of 2 or more resets
                // to 0 rather than clamping to 1.
                if (currentEntrance >= 2) {
                    currentEntrance = 0
                }
            }
            // The page list may have grown, so the adapter must be told before the tab index is
            // set.
            binding.vpFragment?.adapter?.notifyDataSetChanged()
        }

        // In single mode currentEntrance is unused and only the official page is shown.
        setMixedUI(mixedStatus, currentEntrance, isShowAi, value?.machineInfo?.machineProductType)
    }


    private fun setMixedUI(mixedStatus:Boolean, currentEntrance: Int, isBaiAi: Boolean, machineProductType: String?){
        if (mixedStatus) {
            binding.stl.apply {
                // setTabData rebuilds the strip from the titles, so it must follow any title
                // appended above.
                setTabData(mTabTitles.toTypedArray())
                visibility = View.VISIBLE
            }
            // A limit of 2 keeps up to three pages alive on either side of the current one.
            binding.vpFragment.offscreenPageLimit = 2
            // The start page is set without animation.
            onTabChanged(currentEntrance, false)
        }
        binding.vpFragment.isVisible = true
        binding.groupTop.isVisible = true
        // The standalone title shows only when there is no tab strip.
        initTitleAndTips(!mixedStatus, machineProductType)
    }



    override fun onBackPressed() {
        if (mPopupWindow?.isShowing == true) {
            mPopupWindow?.dismiss()
        } else {
            super.onBackPressed()
        }
    }

    //判断是否选中
    private fun updateTabStyles() {
        val tabLayout = binding.stl
        // This relies on the strip's first child being the row of tab views, each containing
        // tv_tab_title.
        val tabContainer = tabLayout.getChildAt(0) as ViewGroup
        for (i in 0 until binding.stl.tabCount) {
            val tabView = tabContainer.getChildAt(i)
            val tvTabTitle: TextView = tabView.findViewById(R.id.tv_tab_title)
            // The first pass builds the shared gradient from the first tab's title width.
            this.checkInitStlStyle(tvTabTitle)
            // Only the current tab gets the shader; the others are cleared so they draw in their
            // plain text color.
            tvTabTitle.paint.shader = when (i) {
                binding.stl.currentTab -> mStlTitleGradient
                else -> null
            }
        }
    }

    private fun onTabChanged(targetPosition: Int, smoothScroll: Boolean = true) {
        // The pager and the strip are both set to the same index, then the styles are redrawn,
        // because the shader follows currentTab.
        binding.vpFragment.setCurrentItem(targetPosition,smoothScroll)
        binding.stl.currentTab = targetPosition
        updateTabStyles()
    }

    private fun checkInitStlStyle(tvTabTitle: TextView?) {
        if (mStlTitleGradient == null) {
            // A title not yet laid out reports width 0, so its measured width is used to size the
            // gradient.
            val width =
                if (tvTabTitle?.width != 0) tvTabTitle?.width else tvTabTitle?.measuredWidth()
            // The gradient runs from x 0 to that width and repeats beyond it.
            mStlTitleGradient = LinearGradient(
                0f, 0f, width!!.toFloat(), 0f, mFocusedTabColors, null,
                Shader.TileMode.REPEAT
            )
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Returning true consumes every touch before any view sees it.
        if (mPopupWindow?.isShowing == true) {
            return true
        }
        return super.dispatchTouchEvent(ev)
    }

    fun setPopWindow(popWindow: PopupWindow?) {
        this.mPopupWindow = popWindow
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        try {
            // Results are forwarded only if the current page index is within the list; any
            // exception thrown by a fragment is dropped.
            if (mFragments.size > binding.vpFragment.currentItem) {
                (mFragments[binding.vpFragment.currentItem] as? PrivateAModuleFragment)?.onActivityResult(
                    requestCode,
                    resultCode,
                    data
                )
                (mFragments[binding.vpFragment.currentItem] as? PrivateBaiAiFragment)?.onActivityResult(
                    requestCode,
                    resultCode,
                    data
                )
            }
        } catch (e: Exception) {
            // ignore
        }

    }


    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 检查Activity状态，避免在无效状态下操作Fragment
        if (isFinishing || isDestroyed) {
            return
        }
        // 检查Fragment列表的有效性
        if (mFragments.size <= binding.vpFragment.currentItem) {
            return
        }
        // 安全地获取当前Fragment
        val currentFragment = mFragments[binding.vpFragment.currentItem]
        when (currentFragment) {
            is PrivateAModuleFragment -> {
                currentFragment.onRequestPermissionsResult(requestCode, permissions, grantResults)
            }
            is PrivateBaiAiFragment -> {
                currentFragment.onRequestPermissionsResult(requestCode, permissions, grantResults)
            }
        }
    }

    private fun needLoginWhenModule(position: Int): Int {
        var targetPosition = position
        // position indexes mFragments directly, so it must be within the current page count.
        val fragment = mFragments[position]

        if (fragment !is PrivateAOfficialFragment && !LoginUtils.isLogined(AppContext.context())
        ) {
            val broadcastMgr = LocalBroadcastManager.getInstance(AppContext.context())
            // A local broadcast limited to the app package asks for login and sends page-type and
            // source-page values with it.
            val intent = Intent("com.lenovo.club.action.LOGIN")
            intent.setPackage("com.lenovo.club.app")
            intent.putExtra("KEY_PAGE_TYPE", PropertyID.VALUE_PAGE_TYPE.APP原生页面.name)
            intent.putExtra("KEY_SOURCE_PAGE", PropertyID.VALUE_PAGE_NAME.我的定制.name)
            broadcastMgr.sendBroadcast(intent)
            targetPosition = 0
        }
        return targetPosition
    }

    private fun initTitleAndTips(needShowSingleTitle: Boolean, type: String? = null) {
        // type is the machine product type; null or an unlisted value picks the default tips and
        // title.
        val tipsId = when(type){
            "L" -> R.string.private_custom_left_tips
            "T" -> R.string.private_custom_pad_tips
            "Z" -> R.string.private_custom_hinge_tips
            else -> R.string.private_custom_tips
        }

        // "L" and "Z" share a title, while their tips differ.
        val titleId = when(type){
            "L","Z" -> R.string.private_custom_left_title
            "T" -> R.string.private_custom_pad_print
            else -> R.string.private_custom_a
        }

        if (needShowSingleTitle) {
            binding.tvTitle.isVisible = true
            binding.tvTitle.text = resources.getString(titleId)
        } else {
            binding.tvTitle.isVisible = false
        }
        val tipsStr = resources.getString(tipsId)
        binding.tvTips.text = tipsStr
        // The tips text is fitted against the space_10 dimension, and the resulting size is
        // applied in pixels.
        binding.tvTips.fitTextSize(
            binding.tvTips.resources.getDimension(R.dimen.space_10),tipsStr
        ) {
            binding.tvTips.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                it
            )
        }
        binding.tvTips.setOnClickListener {
            // Each branch dismisses the previous dialog of its kind before showing a new one, so
            // at most one of each stays open.
            when (type) {
                "L" -> {
                    mDesktopTipsDialog?.dismiss()
                    mDesktopTipsDialog = null
                    mDesktopTipsDialog = PrivateLeftTipsDialog(this@PrivateAActivity)
                    mDesktopTipsDialog?.show()
                }

                "T" -> {
                    mPadTipsDialog?.dismiss()
                    mPadTipsDialog = null
                    mPadTipsDialog = PrivateCustomPadTipsDialog(this@PrivateAActivity)
                    mPadTipsDialog?.show()
                }

                "Z" -> {
                }
                else -> {
                    mLaptopTipsDialog?.dismiss()
                    mLaptopTipsDialog = null
                    mLaptopTipsDialog = PrivateCustomTipsDialog(this@PrivateAActivity)
                    mLaptopTipsDialog?.show()
                }
            }
        }
    }

    private var mLaptopTipsDialog: PrivateCustomTipsDialog? = null
    private var mDesktopTipsDialog: PrivateLeftTipsDialog? = null
    private var mPadTipsDialog: PrivateCustomPadTipsDialog? = null

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                // The back key is consumed while the popup is showing, so the default key handling
                // does not run.
                if (mPopupWindow?.isShowing == true) {
                    return true
                }
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onDestroy() {
        // The base class is torn down first, then the stored images are cleared for this activity.
        super.onDestroy()
        // 清理临时创建的图片文件
        ImageUtilsForOrientationFix.cleanAllFixedImages(this)
    }
}
