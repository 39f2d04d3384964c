/*
 * Shows a nearly full-height bottom dialog with two tabs, each hosting a device list fragment
 * inside a ViewPager. Picking a device in either fragment forwards the SelectDeviceBean to
 * mCallback and dismisses the dialog. A swipe sets the tab bar's current tab from the page
 * position. A tab tap goes through setTabStyle, which restyles the titles, switches the page and
 * records a collection event built from the url, sessionId and dialogId arguments.
 */
package com.lenovo.club.app.ai.dialog

import android.content.Intent
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.lenovo.club.app.R
import com.lenovo.club.app.bean.TabEntity
import com.lenovo.club.app.common.BaseDialogFragmentKtWrapper
import com.lenovo.club.app.databinding.DialogAiPageSelectDeviceBinding
import com.lenovo.club.app.page.user.userinfo.ViewPagerFragmentAdapter
import com.lenovo.club.app.pageinfo.ClubMonitor
import com.lenovo.club.app.pageinfo.EventType
import com.lenovo.club.app.service.utils.Logger
import com.lenovo.club.app.util.TDevice

class AiPageSelectDeviceDialog : BaseDialogFragmentKtWrapper<DialogAiPageSelectDeviceBinding>() {
    companion object {
        const val KEY_WAP_URL = "KEY_WAP_URL"
        const val KEY_SESSION_ID = "KEY_SESSION_ID"
        const val KEY_DIALOG_ID = "KEY_DIALOG_ID"
    }

    /**
     * Receives the chosen device and has to be set through setCallback before a selection is made.
     * A selection made while it is null is dropped, but the dialog still dismisses.
     */
    internal var mCallback: ((selectDeviceBean: SelectDeviceBean) -> Unit)? = null

    override fun getViewBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ) = DialogAiPageSelectDeviceBinding.inflate(inflater, container, false)


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    override fun initData() {
        super.initData()
    }

    override fun initView() {
        setLayoutParam()
        // Close only dismisses; it records no event and delivers nothing to mCallback.
        binding.ivTopClose.setOnClickListener {
            val url = arguments?.getString(KEY_WAP_URL)
            val sessionId = arguments?.getString(KEY_SESSION_ID)
            val dialogId = arguments?.getString(KEY_DIALOG_ID)

            dismiss()
        }
        // 初始化tab和viewPager
        val titles: Array<String> = arrayOf(
            this.resources.getString(R.string.ai_dialog_page_tab_my_device),
            this.resources.getString(R.string.ai_dialog_page_tab_select_device)
        )
        // Fragment order defines the page index, so titles, fragmentList and the tab entities are
        // all read by the same position. They must keep the same length and order, since titles[i]
        // is read for every fragment.
        val fragmentList: MutableList<Fragment> = mutableListOf()
        val myDevice = AiMyDeviceListFragment.newInstance()
        myDevice.setCallback {
            mCallback?.invoke(it)
            dismiss()
        }
        fragmentList.add(myDevice)
        val selectDevice = AiSelectDeviceListFragment.newInstance()
        selectDevice.setCallback {
            mCallback?.invoke(it)
            dismiss()
        }
        fragmentList.add(selectDevice)
        binding.viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // A swipe only moves the tab bar's current tab. Title styling and the event stay
                // in setTabStyle.
                binding.tabLayout.currentTab = position
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        binding.viewpager.adapter = ViewPagerFragmentAdapter(childFragmentManager, fragmentList, titles)
        // 设置tab
        val tabEntities: ArrayList<CustomTabEntity> = ArrayList()
        for (i in 0 until fragmentList.size) {
            tabEntities.add(TabEntity(titles[i], 0, 0))
        }
        binding.tabLayout.setTabData(tabEntities)
        binding.tabLayout.currentTab = 0
        binding.tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                setTabStyle(position, titles)
            }

            override fun onTabReselect(position: Int) {

            }
        })
        // Styling tab 0 at start also logs one collection event for the first tab each time the
        // view is built.
        setTabStyle(0, titles)
    }

    fun setCallback(callback: (selectDeviceBean: SelectDeviceBean) -> Unit) {
        mCallback = callback
    }

    private fun setTabStyle(position: Int, titles: Array<String>) {
        Logger.debug(TAG, "setTabStyle: position=$position")
        // Depends on the tab layout's first child being a LinearLayout strip with one view per
        // tab, each holding a TextView with id tv_tab_title. The cast and the lookup throw if that
        // structure differs.
        val tabStrip: LinearLayout = binding.tabLayout.getChildAt(0) as LinearLayout
        val count = tabStrip.childCount
        for (i in 0 until count) {
            val tabView: View = tabStrip.getChildAt(i)
            val tabTextView: TextView = tabView.findViewById(R.id.tv_tab_title) as TextView
            // Both branches set the same space_15 size, so only fake bold tells the selected title
            // apart.
            if (i == position) { // 被选中的 Title
                tabTextView.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX, requireContext().resources.getDimensionPixelSize(R.dimen.space_15).toFloat()
                )
                tabTextView.paint.isFakeBoldText = true
                tabTextView.invalidate()
            } else { // 不被选中的 Title
                tabTextView.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX, requireContext().resources.getDimensionPixelSize(R.dimen.space_15).toFloat()
                )
                tabTextView.paint.isFakeBoldText = false
                tabTextView.invalidate()
            }
        }
        // Setting the page here is what lets a tab tap drive the ViewPager.
        binding.viewpager.currentItem = position
        val url = arguments?.getString(KEY_WAP_URL)
        val sessionId = arguments?.getString(KEY_SESSION_ID)
        val dialogId = arguments?.getString(KEY_DIALOG_ID)
        // For url u, sessionId s, dialogId d on tab T, the event text is
        // url_u_sessionId_s_dialogId_d_T. Missing arguments are written as null.
        ClubMonitor.getMonitorInstance().eventAction(
            "collectAiOrderLogistics", EventType.COLLECTION,
            "url_" + (url ?: "null") + "_sessionId_" + (sessionId ?: "null") + "_dialogId_" + (dialogId ?: "null") + "_" + titles[position],
            true
        )
    }

    /**
     * 设置窗口的样式
     */
    private fun setLayoutParam() {
        val window = dialog?.window
        if (window != null) {
            window.setBackgroundDrawable(
                ResourcesCompat.getDrawable(resources, R.color.transparent, window.context.theme)
            )
            val layoutParams = window.attributes
            val screenHeight = TDevice.getScreenHeight(window.context).toInt()
            // Height is eleven twelfths of the screen, for example 2400 - 2400/12 = 2200. Because
            // the window is anchored to the bottom, a strip at the top stays uncovered.
            layoutParams.height = screenHeight - screenHeight / 12
            layoutParams.width = TDevice.getScreenWidth(window.context).toInt()
            window.setGravity(Gravity.BOTTOM)
            window.setWindowAnimations(R.style.dialog_animation)
            window.attributes = layoutParams
        }
    }
}
