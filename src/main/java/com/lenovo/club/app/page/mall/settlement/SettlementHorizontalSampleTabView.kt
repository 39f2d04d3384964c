/*
 * Shows a horizontal row of weighted tabs for the settlement page, built from the warehouse
 * options of type "6" or "7". refreshChildView parses these options and tells the callback the
 * main type. It then calls initTabs, which resets the views and keeps only the first selected tab.
 * It also saves omoType and inflates one binding per tab. Selection state lives in mSelectedIndex
 * and mSelectedData, which are kept beside the ordered mTabDataList and the tab-to-binding map.
 * Tab backgrounds depend on where each tab sits relative to the selected index. Clicks reach
 * registered OnTabSelectListener instances through processTabClickFromNet.
 */
package com.lenovo.club.app.page.mall.settlement

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.content.res.AppCompatResources
import com.lenovo.club.app.AppContext
import com.lenovo.club.app.R
import com.lenovo.club.app.databinding.ItemSampleTabBinding
import com.lenovo.club.mall.beans.settlement.NewSettlementOrder

/**
 * 结算中心- 横版Tab
 */
class SettlementHorizontalSampleTabView : LinearLayout, SettlementViewInterface {
    constructor(context: Context) : super(context)

    constructor(context: Context, set: AttributeSet) : super(context, set)

    constructor(context: Context, set: AttributeSet, defStyleAttr: Int) : super(context, set, defStyleAttr)

    companion object {
        const val TAG = "SettlementHorizontalSampleTabView"
    }

    /**
     * Tabs in display order; a tab's index here matches its child position and drives its
     * background.
     */
    private val mTabDataList = ArrayList<TabData>()
    /**
     * Links each tab to its inflated binding so that backgrounds can be redrawn and unselect
     * callbacks can find the old tab's view.
     */
    private val mData2ViewMap = LinkedHashMap<TabData?, ItemSampleTabBinding?>()
    /**
     * -1 means no tab is selected. Even then, index 0 equals mSelectedIndex + 1, so the first tab
     * gets the left-variant background.
     */
    private var mSelectedIndex = -1
    private var mSelectedData: TabData? = null
    private var mCallBack: SettlementViewCallBack? = null

    /**
     * Keeps listeners in registration order and ignores duplicates.
     */
    private val mTabSelectListenerList = LinkedHashSet<OnTabSelectListener>()

    init {
        initView()
    }

    private fun initView() {
        orientation = HORIZONTAL
    }

    fun addTabSelectListener(listener: OnTabSelectListener) {
        mTabSelectListenerList.add(listener)
    }

    fun removeTabSelectListener(listener: OnTabSelectListener) {
        mTabSelectListenerList.remove(listener)
    }

    private fun addTab(tabData: TabData, index: Int) {
        val inflater = LayoutInflater.from(context)
        val binding = ItemSampleTabBinding.inflate(inflater)
        binding.tvTitle.text = tabData.title
        mData2ViewMap[tabData] = binding
        // A width of 0 combined with the weight splits the row width in proportion to each tab's
        // weight.
        val params = LayoutParams(0, LayoutParams.MATCH_PARENT, tabData.weight)
        addView(binding.root, params)


        // Needs mTabDataList to be fully filled first, because the background reads the first and
        // last tabs; initTabInner calls this only after the list is complete.
        processItemTabBackground(binding, tabData, index)
        binding.root.setOnClickListener {
            processTabClickFromNet(tabData, index, it)
        }
    }

    /**
     * Click handler used by addTab. It only notifies listeners and leaves mSelectedData,
     * mSelectedIndex and the backgrounds unchanged. Unsupported tabs ignore clicks.
     */
    private fun processTabClickFromNet(targetTabData: TabData, targetIndex: Int, view: View) {
        if (!targetTabData.isSupport) {
            return
        }
        //如果已经选中 直接触发重复点击事件
        if (mSelectedData === targetTabData) {
            for (listener in mTabSelectListenerList) {
                listener.onTabReSelect(targetIndex, targetTabData, view)
            }
        } else {
            for (listener in mTabSelectListenerList) {
                // Passes the currently selected index, not targetIndex, together with the previous
                // data.
                listener.onTabSelect(mSelectedIndex, targetTabData, mSelectedData, view)
            }
        }
    }


    /**
     * Performs a full local selection: listeners may veto it, the old tab is unselected, the new
     * tab is selected and all backgrounds are redrawn.
     */
    private fun processTabClick(targetTabData: TabData, targetIndex: Int, view: View) {
        if (!targetTabData.isSupport) {
            return
        }
        //如果已经选中 直接触发重复点击事件
        if (mSelectedData === targetTabData) {
            for (listener in mTabSelectListenerList) {
                listener.onTabReSelect(targetIndex, targetTabData, view)
            }
        } else {
            // Every listener is asked, even after one refuses, and each non-empty tip is shown.
            // Any single false cancels the selection.
            var canWeSelect = true
            for (listener in mTabSelectListenerList) {
                val option = listener.beforeTabSelect(mSelectedData, targetTabData)
                if (!option.tips.isNullOrEmpty()) {
                    AppContext.showToast(option.tips)
                }
                if (!option.canWeSelect) {
                    canWeSelect = false
                }
            }
            if (!canWeSelect) {
                return
            }
            // Keeps the old selection before it is overwritten, so the unselect and select
            // callbacks can report it.
            val lastSelectTabData = mSelectedData
            val lastSelectIndex = mSelectedIndex

            mSelectedData = targetTabData
            mSelectedIndex = targetIndex
            lastSelectTabData?.also { lastData ->
                lastData.isSelected = false
                val binding = mData2ViewMap[lastData]
                binding?.also {
                    for (listener in mTabSelectListenerList) {
                        // Passes the old tab's root view, not the view that was clicked.
                        listener.onTabUnSelect(lastSelectIndex, lastData, it.getRoot())
                    }
                }
            }
            targetTabData.isSelected = true
            for (listener in mTabSelectListenerList) {
                listener.onTabSelect(mSelectedIndex, targetTabData, lastSelectTabData, view)
            }

            // All tabs are redrawn because a neighbour's background depends on mSelectedIndex.
            updateAllTab()
        }
    }

    private fun updateAllTab() {
        mTabDataList.forEachIndexed { index, tabData ->
            mData2ViewMap[tabData]?.also {
                processItemTabBackground(it, tabData, index)
            }
        }
    }

    /**
     * For the selected tab, rounds the top corners of layer 1 by space_8. The outer corner of the
     * first or last tab stays square, and the bottom corners are always square.
     */
    private fun processItemTabBackground(
        targetBinding: ItemSampleTabBinding,
        data: TabData,
        currentIndex: Int
    ) {
        if (data.isSelected) {
            AppCompatResources.getDrawable(context, R.drawable.item_sample_tab_select_bg)?.also {
                // When the drawable is not a LayerDrawable, the tab keeps its previous background.
                if (it is LayerDrawable) {
                    //圆角
                    val roundR = context.resources.getDimensionPixelOffset(R.dimen.space_8).toFloat()
                    //是否是第一个/最后一个
                    val isFirstItem = data === mTabDataList.first()
                    val isLastItem = data === mTabDataList.last()

                    val topLeftCorner = if (isFirstItem) 0f else roundR
                    val topRightCorner = if (isLastItem) 0f else roundR
                    val bottomCorner = 0f

                    // cornerRadii takes x/y pairs for top-left, top-right, bottom-right and
                    // bottom-left. Example: in a three-tab row, selecting the first tab gives
                    // radii (0,0,r,r,0,0,0,0).
                    val drawable = it.getDrawable(1)
                    (drawable as GradientDrawable).cornerRadii = floatArrayOf(
                        topLeftCorner,
                        topLeftCorner,
                        topRightCorner,
                        topRightCorner,
                        bottomCorner,
                        bottomCorner,
                        bottomCorner,
                        bottomCorner
                    )
                    targetBinding.tvTitle.background = it
                }
            }

        } else {

            var drawable: Drawable? = null
            // An unselected tab directly right of the selection uses the _l drawable, one directly
            // left uses _r, and any other uses the plain drawable. Example: with mSelectedIndex 2,
            // index 3 gets _l and index 1 gets _r.
            if (currentIndex == mSelectedIndex + 1) {
                drawable =
                    AppCompatResources.getDrawable(
                        context,
                        R.drawable.item_sample_tab_unselect_bg_l
                    )
            } else if (currentIndex == mSelectedIndex - 1) {
                drawable =
                    AppCompatResources.getDrawable(
                        context,
                        R.drawable.item_sample_tab_unselect_bg_r
                    )
            } else {
                drawable =
                    AppCompatResources.getDrawable(context, R.drawable.item_sample_tab_unselect_bg)
            }
            targetBinding.tvTitle.background = drawable
        }
    }

    /**
     * A null list leaves the current tabs untouched, and null entries are dropped. The passed
     * TabData objects are changed in place: only the first tab marked selected stays selected.
     */
    private fun initTabs(tabDataListP: List<TabData?>?) {
        if (tabDataListP == null) {
            return
        }
        val tabDataList = ArrayList<TabData>(tabDataListP.filterNotNull())
        resetStatus()
        mTabDataList.apply {
            addAll(tabDataList)
        }

        var isFindFirst = false
        tabDataList.forEachIndexed { index, tabData ->


            if (tabData.isSelected && !isFindFirst) {
                mSelectedIndex = index
                mSelectedData = tabData
                isFindFirst = true
            } else {
                tabData.isSelected = false
            }
        }
        // Must run after the selection scan. When no tab is selected, nothing is saved.
        updateOrderOmoType(false)
        initTabInner()
    }

    private fun resetStatus() {
        removeAllViews()
        mTabDataList.clear()
        mData2ViewMap.clear()
        mSelectedIndex = -1
        mSelectedData = null
    }

    private fun initTabInner() {
        mTabDataList.forEachIndexed { index, tabData ->
            addTab(tabData, index)
        }
    }

    /**
     * With null data or no parsed tabs, the view is hidden and the main type is set to 0.
     */
    override fun refreshChildView(data: NewSettlementOrder?, tag: Int) {
        if (data == null) {
            this.visibility = View.GONE
            mCallBack?.setSettlementMainType(0)
            return
        }

        val tabDataList = parseTabData(data)
        if (tabDataList.isNotEmpty()) {
            //如果选中
            val dataSelected: TabData? = tabDataList.firstOrNull {
                it.isSelected
            }

            //提前通知值
            if (dataSelected != null) {
                // Maps type "6" to 2, "7" to 1 and anything else to -1. It uses the first selected
                // tab, which is the same one initTabs keeps.
                mCallBack?.setSettlementMainType(
                    if (dataSelected.type == "6") 2 else if (dataSelected.type == "7") 1
                    else -1
                )
            } else {
                mCallBack?.setSettlementMainType(-1)
            }


            this.visibility = View.VISIBLE
            initTabs(tabDataList)
        } else {
            this.visibility = View.GONE
            mCallBack?.setSettlementMainType(0)
        }
    }

    /**
     * Reads only the first sorted item of the first vendor, and returns an empty list when any
     * link in that chain is null.
     */
    private fun parseTabData(data: NewSettlementOrder): MutableList<TabData> {
        val resultList = mutableListOf<TabData>()
        val item0 =
            data.orderInfo?.checkOutCart?.vendors?.firstOrNull()?.sorted?.firstOrNull()?.item ?: return resultList
        val sampleTabList = item0.canUseWareHouses?.filterNotNull()

        sampleTabList?.filter { it.type == "6" || it.type == "7" }?.mapTo(resultList) { newTabItem ->

            val tabData = TabData()
            tabData.title = newTabItem.name ?: ""
            // A tab without a name can be neither clicked nor selected by default; isdefault must
            // equal 1 for it to start selected.
            tabData.isSupport = !newTabItem.name.isNullOrEmpty()
            tabData.isSelected = tabData.isSupport && newTabItem.isdefault == 1
            tabData.type = newTabItem.type
            tabData
        }

        return resultList
    }

    /**
     * Sends omoType 2 for type "6" and 1 for any other type. needRequestNet chooses between
     * refreshOrderInfo and saveOrderInfo.
     */
    private fun updateOrderOmoType(needRequestNet: Boolean) {
        mSelectedData?.also { tab ->
            if (needRequestNet) {
                mCallBack?.refreshOrderInfo(
                    "omoType",
                    if (tab.type != "6") 1 else 2
                )
            } else {
                mCallBack?.saveOrderInfo(
                    "omoType",
                    if (tab.type != "6") 1 else 2
                )
            }
        }
    }


    override fun onError(key: String?, error: String?) {

    }

    override fun setCallBack(callback: SettlementViewCallBack?) {
        this.mCallBack = callback
    }

    /**
     * Only onTabSelect must be implemented; the other methods have default bodies, and
     * beforeTabSelect returns a default TabSelectOption.
     */
    interface OnTabSelectListener {
        fun onTabReSelect(index: Int, tabData: TabData, view: View) {}
        fun onTabSelect(
            index: Int,
            targetTabData: TabData,
            lastData: TabData?,
            view: View
        )

        fun beforeTabSelect(current: TabData?, target: TabData): TabSelectOption {
            return TabSelectOption()
        }

        fun onTabUnSelect(index: Int, tabData: TabData, view: View) {

        }
    }
}
