/*
 * Shows an order's logistics in a bottom dialog. initData subscribes to the view model's state
 * flow, then sends a GetOrderLogistics event carrying the order code taken from the arguments. A
 * result with several packages becomes tabs over a ViewPager of AiLogisticsDetailFragment pages,
 * while a single package is placed in its own container by a child fragment transaction. An error
 * state shows a toast instead. The wapUrl, sessionId and dialogId arguments are read again
 * wherever needed, passed on to each tab page, and attached to ClubMonitor collection events sent
 * on close and on every tab selection.
 */
package com.lenovo.club.app.ai.dialog

import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager.widget.ViewPager
import com.lenovo.club.app.AppContext
import com.lenovo.club.app.R
import com.lenovo.club.app.ai.dialog.vm.AiOrderLogisticsEvent
import com.lenovo.club.app.ai.dialog.vm.AiOrderLogisticsState
import com.lenovo.club.app.ai.dialog.vm.AiPageOrderLogisticsViewModel
import com.lenovo.club.app.common.BaseDialogFragmentKtWrapper
import com.lenovo.club.app.common.SlidingTabViewPageFragmentAdapter
import com.lenovo.club.app.common.ViewPageInfo
import com.lenovo.club.app.databinding.DialogAiPageOrderLogisticsBinding
import com.lenovo.club.app.pageinfo.ClubMonitor
import com.lenovo.club.app.pageinfo.EventType
import com.lenovo.club.app.service.agent.model.AiLogisticsInfo
import com.lenovo.club.app.service.utils.Logger
import com.lenovo.club.app.util.TDevice
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import kotlinx.coroutines.launch

/**
 * 订单物流详情信息
 */
class AiPageOrderLogisticsDialog : BaseDialogFragmentKtWrapper<DialogAiPageOrderLogisticsBinding>() {

    /**
     * Scoped to this dialog fragment; its dispatchStateOut feeds setupViews and toast, and
     * dispatchEventIn receives the load request.
     */
    internal val mViewModel by viewModels<AiPageOrderLogisticsViewModel>()

    override fun getViewBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ) = DialogAiPageOrderLogisticsBinding.inflate(inflater, container, false)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun initData() {
        super.initData()
        // 收集物流信息结果
        lifecycleScope.launch {
            // With CREATED, collection starts each time the lifecycle reaches CREATED and is
            // cancelled when it falls below it, so results are handled even while the dialog is
            // not resumed.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                mViewModel.dispatchStateOut.collect { state ->
                    when (state) {
                        // 直接使用订单物流信息
                        is AiOrderLogisticsState.AIOrderLogisticsResult -> {
                            setupViews(state.result)
                        }

                        // 获取订单物流信息失败，弹出Toast提示错误信息
                        is AiOrderLogisticsState.NormalError -> {
                            // A null errorMessage becomes an empty toast text rather than being
                            // skipped.
                            toast(state.clubError.errorMessage ?: "")
                        }
                    }
                }
            }
        }
        // 传递 orderCode 到 ViewModel
        val orderCode = arguments?.getString(KEY_ORDER_CODE)
        // The collector is launched above before this dispatch; a missing order code is sent as an
        // empty string, not null.
        mViewModel.dispatchEventIn(AiOrderLogisticsEvent.GetOrderLogistics(1, orderCode ?: ""))
    }

    override fun initView() {

        setLayoutParam()

        // Logs a collection event before dismissing; absent arguments appear as the literal text
        // "null" in the label, which ends with 关闭.
        binding.ivTopClose.setOnClickListener {
            val wapUrl = arguments?.getString(KEY_WAP_URL)
            val sessionId = arguments?.getString(KEY_SESSION_ID)
            val dialogId = arguments?.getString(KEY_DIALOG_ID)
            ClubMonitor.getMonitorInstance().eventAction(
                "collectAiOrderLogistics", EventType.COLLECTION,
                "url_${wapUrl ?: "null"}_sessionId_${sessionId ?: "null"}" + "_dialogId_${dialogId ?: "null"}_关闭",
                true
            )
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }


    internal fun setupViews(result: List<AiLogisticsInfo>) {

        // Two or more packages use tabs; otherwise the first entry is shown alone.
        if (result.size > 1) {
            // 多个包裹，使用 TabLayout + ViewPager 展示
            setupTabLayoutWithViewPager(result)
        } else {
            // 单个包裹，展示单个物流信息
            setupSinglePackage(result.first())
        }
    }

    private fun setupTabLayoutWithViewPager(data: List<AiLogisticsInfo>) {

        binding.tabLayout.visibility = View.VISIBLE
        binding.viewPager.visibility = View.VISIBLE
        // On every page change the tabs are restyled and an event is logged; position indexes data
        // directly because onAdapterData builds exactly one page per entry, in order.
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {

                setTabStyle(position, data)
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })

        // The adapter instance is not kept; the tab layout, pager and page list are handed to its
        // constructor.
        SlidingTabViewPageFragmentAdapter(
            childFragmentManager, binding.tabLayout, binding.viewPager, onAdapterData(data)
        )

        // ViewPager does not report the initial page through onPageSelected, so page 0 is styled
        // and logged here by hand.
        setTabStyle(0, data)

        binding.flSinglePackageContainer.visibility = View.GONE
    }


    private fun onAdapterData(data: List<AiLogisticsInfo>): ArrayList<ViewPageInfo> {
        val list = ArrayList<ViewPageInfo>()
        // Page i is built from data[i], which keeps tab positions aligned with setTabStyle's
        // data[position] lookup.
        data.forEachIndexed { index, aiLogisticsInfo ->

            Logger.debug(TAG, "position=${index + 1}")

            // 优先用接口返回的 packageDesc
            val titleText = aiLogisticsInfo.packageDesc ?: "包裹${intToChineseUpTo99(index + 1)}"
            // Tags run Logistics_0, Logistics_1, … and stay unique per page.
            val tag = "Logistics_${index}"
            // 创建 Bundle 并放入 AiLogisticsInfo
            val args = Bundle().apply {
                // Stored under "package_info"; the page fragment must read the same key.
                putSerializable("package_info", aiLogisticsInfo)
                // 传 wapUrl、sessionId 和 dialogId 参数
                val wapUrl = arguments?.getString(KEY_WAP_URL)
                val sessionId = arguments?.getString(KEY_SESSION_ID)
                val dialogId = arguments?.getString(KEY_DIALOG_ID)
                putString(KEY_WAP_URL, wapUrl)
                putString(KEY_SESSION_ID, sessionId)
                putString(KEY_DIALOG_ID, dialogId)
            }
            // 默认标题: index + 1 转换为中文数字（包裹一、包裹二）
            list.add(ViewPageInfo(titleText, tag, AiLogisticsDetailFragment::class.java, args))
        }
        return list
    }

    /**
     * Expects the tab layout's first child to be a LinearLayout whose children each contain
     * tv_tab_title; any other structure fails the cast or lookup.
     */
    private fun setTabStyle(position: Int, data: List<AiLogisticsInfo>) {

        val tabLayout = binding.tabLayout.getChildAt(0) as LinearLayout

        val tabCount = tabLayout.childCount
        for (i in 0 until tabCount) {

            val tabView = tabLayout.getChildAt(i)
            val tabTextView: TextView = tabView.findViewById(R.id.tv_tab_title)

            // 选中的 Tab 加粗显示
            if (i == position) {
                // Selected and unselected tabs get the same space_15 size, so only fake bold marks
                // the selection.
                tabTextView.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    requireContext().resources.getDimensionPixelSize(R.dimen.space_15).toFloat()
                )
                tabTextView.paint.isFakeBoldText = true
                tabTextView.invalidate() // 重绘以应用样式
            } else {
                tabTextView.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    requireContext().resources.getDimensionPixelSize(R.dimen.space_15).toFloat()
                )
                tabTextView.paint.isFakeBoldText = false
                tabTextView.invalidate() // 重绘以应用样式
            }
        }

        val wapUrl = arguments?.getString(KEY_WAP_URL)
        val sessionId = arguments?.getString(KEY_SESSION_ID)
        val dialogId = arguments?.getString(KEY_DIALOG_ID)
        // Throws if position is outside data, which the one-page-per-entry rule above prevents.
        val aiLogisticsInfo = data[position]

        // The label suffix uses the same fallback as the tab title, e.g. position 2 with no
        // packageDesc ends in 包裹三.
        ClubMonitor.getMonitorInstance().eventAction(
            "collectAiOrderLogistics", EventType.COLLECTION,
            "url_${wapUrl ?: "null"}_sessionId_${sessionId ?: "null"}" + "_dialogId_${dialogId ?: "null"}_${aiLogisticsInfo.packageDesc
                ?: ("包裹" + intToChineseUpTo99(position + 1))}",
            true
        )
    }

    /**
     * Examples: 0→零, 7→七, 10→十, 15→十五, 20→二十, 42→四十二. Values outside 0..99 return an error text
     * instead of throwing, so a 100th package would show that text as its title.
     */
    fun intToChineseUpTo99(num: Int): String {
        if (num < 0 || num > 99) {
            return "数字超出范围(0-99)"
        }
        val cn = arrayOf("零", "一", "二", "三", "四", "五", "六", "七", "八", "九")
        return when {
            num == 0 -> "零"
            num < 10 -> cn[num]               // 1-9
            num == 10 -> "十"
            num < 20 -> "十" + cn[num % 10]     // 11-19
            else -> {                          // 20-99
                val ten = num / 10
                val one = num % 10
                if (one == 0) {
                    cn[ten] + "十"            // 20, 30,...
                } else {
                    cn[ten] + "十" + cn[one]   // 21, 22,...
                }
            }
        }
    }

    /**
     * 实现单个包裹展示
     */
    private fun setupSinglePackage(packageInfo: AiLogisticsInfo) {

        binding.tabLayout.visibility = View.GONE
        binding.viewPager.visibility = View.GONE
        binding.flSinglePackageContainer.visibility = View.VISIBLE

        val fragment = AiLogisticsDetailFragment.newInstance(packageInfo)
        // replace removes any fragment already in the container, so a repeated result leaves only
        // the latest package shown.
        childFragmentManager.beginTransaction().replace(
            R.id.fl_single_package_container, fragment
        ).commit()
    }

    internal fun toast(error: String) {
        // Shown centred, anchored to this fragment's view.
        AppContext.showToast(view, error, Gravity.CENTER)
    }

    /**
     * Does nothing when the dialog or its window is not yet available; it must run after the
     * dialog exists for the sizing to apply.
     */
    private fun setLayoutParam() {
        val dialog = dialog
        if (dialog != null) {
            val window = dialog.window
            if (window != null) {
                window.setBackgroundDrawable(
                    ResourcesCompat.getDrawable(
                        resources,
                        R.color.transparent, window.context.theme
                    )
                )
                val layoutParams = window.attributes
                // For a screen height of 2405 the integer division gives 2405 - 200 = 2205 px,
                // roughly eleven twelfths.
                val screenHeight = TDevice.getScreenHeight(window.context)
                // 计算高度（屏幕高度的 11/12）
                layoutParams.height = (screenHeight.toInt() - screenHeight.toInt() / 12)
                // 计算宽度（屏幕宽度）
                layoutParams.width = TDevice.getScreenWidth(window.context).toInt()
                window.setGravity(Gravity.BOTTOM)
                window.setWindowAnimations(R.style.dialog_animation)
                // Assigning attributes back to the window is what applies the changed height and
                // width.
                window.attributes = layoutParams
            }
        }
    }

    /**
     * Argument keys; the last three are also reused when forwarding values into each tab page's
     * bundle.
     */
    companion object {

        /**
         * 传递 orderCode 参数
         */
        const val KEY_ORDER_CODE = "KEY_ORDER_CODE"

        // 传递 wapUrl、sessionId 和 dialogId 参数
        const val KEY_WAP_URL = "KEY_WAP_URL"

        // 传递 wapUrl、sessionId 和 dialogId 参数
        const val KEY_SESSION_ID = "KEY_SESSION_ID"

        // 传递 wapUrl、sessionId 和 dialogId 参数
        const val KEY_DIALOG_ID = "KEY_DIALOG_ID"

    }
}
