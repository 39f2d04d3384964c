/*
 * Lets the user choose how much of each cash voucher to apply to an order, with vouchers grouped
 * into tabs, and returns the chosen amounts keyed for order submission. setData loads the voucher
 * data and restores earlier amounts into mInputAmountMap, keyed "tabIndex_itemIndex". initView and
 * initData read mData to build the tabs and list, so setData has to run first for its data to
 * appear. Selecting a tab rebinds the shared adapter, and each row saves or clears its amount when
 * its input field loses focus. onConfirm turns the saved entries into type-based keys, passes them
 * to the callback and dismisses.
 */
package com.lenovo.club.app.page.mall.settlement.dialog

import android.app.Activity
import android.text.Html
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.tabs.TabLayout
import com.lenovo.club.app.AppContext
import com.lenovo.club.app.R
import com.lenovo.club.app.common.BaseRecyclerViewAdapterKtWrapper
import com.lenovo.club.app.common.BaseSimpleCloseDialog
import com.lenovo.club.app.common.BaseViewHolderKtWrapper
import com.lenovo.club.app.core.util.GsonTools
import com.lenovo.club.app.databinding.DialogSettlementVoucherBinding
import com.lenovo.club.app.databinding.ItemSettlementVoucherBinding
import com.lenovo.club.app.service.utils.Logger
import com.lenovo.club.app.util.KeyBoardListener
import com.lenovo.club.app.util.KeyboardHelper
import com.lenovo.club.app.util.valueOrEmpty
import com.lenovo.club.mall.beans.settlement.CashCouponCollectionVo
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class SettlementVoucherDialog : BaseSimpleCloseDialog<DialogSettlementVoucherBinding>() {

    /**
     * Only voucher types listed here take part: setData skips other types when restoring amounts,
     * and onConfirm drops their entries.
     */
    companion object {
        //代金券type与提交订单的map key的映射关系
        val type2KeyMap = mapOf(
            "1" to "cashCoupon", "20" to "newCashCoupon", "4" to "ruleCashCoupon",
            "9" to "xbbPcCashCoupon", "10" to "xbbPhoneCashCoupon", "11" to "xbbPadCashCoupon"
        )
    }

    override fun getContentViewBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): DialogSettlementVoucherBinding {
        //不需要addView，由dialog自动添加
        return DialogSettlementVoucherBinding.inflate(inflater, container, true)
    }

    //-------------------------------data---------------------------------
    //订单确认页面详细代金券数据
    private var mData: CashCouponCollectionVo? = null

    //点击确定时，需要刷新订单后，重置提交订单页面的代金券数据
    private var mRefreshBlock: ((Map<String, String>) -> Unit)? = null

    /**
     * One adapter serves every tab; onTabChanged swaps its list instead of creating a new adapter.
     */
    private val mAdapter by lazy { CashCouponAdapter() }

    /**
     * 输入金额集合map,key为"tab的位置pos_item的位置pos"，value为输入金额.只在confirm时，
     * 该集合中type存在于type2KeyMap中的item才有效
     *
     * 重新打开dialog时，从上一次的代金券数据currentCouponMapStr中初始化，
     * 以展示上一次的代金券优惠情况
     */
    private val mInputAmountMap = mutableMapOf<String, Int>()

    //当前的Tab index
    private var mCurrentTabIndex = -1

    //当前获取焦点的输入框
    private var mCurrentFocusedEditText: EditText? = null

    override fun getDialogHeightPercent(): Float = 0.80f

    /**
     * initView later replaces this title's text and size with mData's tabMsg at space_18.
     */
    override fun getTitleViewAttr(): BaseSimpleCloseDialog.TitleViewAttr {
        return BaseSimpleCloseDialog.TitleViewAttr(
            resources.getString(R.string.personal_voucher_balance),
            textSize = resources.getDimensionPixelOffset(R.dimen.space_25)
        )
    }

    override fun getContentTopMargin(): Int {
        return 0
    }

    //-------------------------------func---------------------------------
    /**
     * 设置数据
     * @param data 数据
     * @param currentCouponMapStr 上次选中的代金券，map类型 --> key=代金券对象type, value=输入金额
     * @param onRefreshOrderInfoBlock 点击确定时，需要刷新订单页面的订单数据，提供调用入口
     */
    fun setData(
        data: CashCouponCollectionVo,
        currentCouponMapStr: String,
        onRefreshOrderInfoBlock: (Map<String, String>) -> Unit
    ) {
        mData = data
        mRefreshBlock = onRefreshOrderInfoBlock

        // Cleared first so amounts from earlier data cannot attach to rows of the new data.
        mInputAmountMap.clear()
        //上一次确认优惠抵扣的代金券数据
        val lastCouponMap = GsonTools.changeGsonToMaps(currentCouponMapStr)
        //需要同步更新mInputAmountMap，否则初次确认选择的代金券，页面会不回显
        data.cashCouponCollectionList?.forEachIndexed { index, cashCouponCollection ->
            cashCouponCollection.cashCouponList?.forEachIndexed { itemIndex, cashCoupon ->
                val type= type2KeyMap[cashCoupon.type.valueOrEmpty()]

                if(type.isNullOrEmpty()){
                    // The label is the inner lambda, so only this voucher is skipped and the loop
                    // goes on.
                    return@forEachIndexed
                }

                // A missing key or non-integer text gives 0, and such entries are not restored.
                val inputAmount = lastCouponMap?.get(type)?.toString()?.toIntOrNull() ?: 0
                if (inputAmount > 0) {
                    mInputAmountMap["${index}_${itemIndex}"] = inputAmount
                }
            }
        }

        // Reset to -1 so the first tab selection never counts as "already current" and always
        // loads its list.
        mCurrentTabIndex = -1

        Logger.debug(
            TAG,
            "setData, data = $mData, lastCouponMap=$currentCouponMapStr, mInputAmountMap=$mInputAmountMap"
        )
    }

    override fun initView() {
        super.initView()

        //设置title
        binding.tvDialogTitle.text =
            mData?.tabMsg ?: resources.getString(R.string.personal_voucher_balance)
        binding.tvDialogTitle.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            resources.getDimension(R.dimen.space_18)
        )

        // 注册tab事件监听
        mContentBinding.tablayout.addOnTabSelectedListener(object :
                TabLayout.OnTabSelectedListener {
                // TabLayout selects the first tab added, so building the tabs in initData runs
                // this for tab 0 and loads its list.
                override fun onTabSelected(tab: TabLayout.Tab) {
                    //选中的仍是当前tab时，不刷新数据
                    if (tab.position == mCurrentTabIndex) {
                        //desc 相应位置埋点事件
                        SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab)
                        return
                    }

                    setTabTextStatus(tab, true)
                    // Styling comes before the data change. onTabChanged ends the current input
                    // before it switches mCurrentTabIndex.
                    onTabChanged(tab.position)
                    //desc 相应位置埋点事件
                    SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab)
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                    // Restores the grey, non-bold style that initData gives every tab.
                    setTabTextStatus(tab, false)
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                }
            })

        //初始化recyclerView和adapter
        mContentBinding.rvContainer.layoutManager = LinearLayoutManager(context)
        mContentBinding.rvContainer.adapter = mAdapter

        // Only the button's confirm path passes amounts back. Closing the dialog any other way
        // leaves the order unchanged.
        mContentBinding.btnConfirm.setOnClickListener(this::onConfirm)

        //监听软键盘收起，结束输入
        KeyBoardListener.getInstance()
            .registerOnKeyboardChangeListener(activity as Activity?, mKeyboardListener)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the registration in initView. The listener calls endInput, which should not
        // run once the view is gone.
        KeyBoardListener.getInstance()
            .unRegisterOnKeyboardChangeListener(activity as Activity?)
    }

    override fun initData() {
        super.initData()

        // Cleared first so running initData again does not duplicate tabs. Tabs follow list order,
        // and a null tabMsg gives a blank label.
        mContentBinding.tablayout.removeAllTabs()
        var tabList = mData?.cashCouponCollectionList?.map {
            it.tabMsg ?: ""
        } ?: emptyList()
        for (tab in tabList) {
            val tabItem = mContentBinding.tablayout.newTab()
            val textView = TextView(this@SettlementVoucherDialog.context)

            textView.text = tab
            textView.setTextColor(textView.resources.getColor(R.color.c808080))
            textView.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                textView.resources.getDimension(R.dimen.space_14)
            )

            // A custom TextView is required: setTabTextStatus only styles tabs whose customView is
            // a TextView.
            tabItem.customView = textView
            mContentBinding.tablayout.addTab(tabItem)
        }
    }

    /**
     * 设置tab的字体颜色，选中时加粗
     */
    private fun setTabTextStatus(tab: TabLayout.Tab, selected: Boolean) {
        (tab.customView as? TextView)?.let {
            it.setTextColor(
                if (selected)
                    it.resources.getColor(R.color.black)
                else it.resources.getColor(R.color.c808080)
            )
            it.paint.isFakeBoldText = selected
            it.invalidate()
        }
    }

    /**
     * tab改变时，需要刷新数据
     */
    private fun onTabChanged(position: Int) {
        //tab change,强制隐藏输入框
        endInput()

        // Must come after endInput. Clearing focus runs the row's focus listener, which saves the
        // amount under the old tab index. Updating the index first would file the amount under the
        // new tab.
        mCurrentTabIndex = position
        // An index outside the list gives an empty list, so the adapter shows nothing.
        val currentTabData = mData?.cashCouponCollectionList?.getOrNull(position)
        val cashCouponList = currentTabData?.cashCouponList ?: emptyList()

        mAdapter.refresh(cashCouponList)
    }

    /**
     * 确定按钮点击事件
     */
    private fun onConfirm(view: View) {
        Logger.debug(TAG, "onConfirm, inputAmountMap: $mInputAmountMap")

        //过滤非法的数据构建需要提交的数据
        val targetRefreshMap = mutableMapOf<String, String>()
        for ((key, value) in mInputAmountMap) {
            // A non-numeric part becomes -1, and getOrNull(-1) then yields no voucher, so that
            // entry is dropped.
            val keys = key.split("_").map { it.toIntOrNull() ?: -1 }

            if (keys.size == 2) {
                //从map key中取出tab index和item index
                val tabIndex = keys[0]
                val itemIndex = keys[1]

                val currentItemData = mData?.cashCouponCollectionList?.getOrNull(tabIndex)
                    ?.cashCouponList?.getOrNull(itemIndex)
                val type = currentItemData?.type

                // Vouchers sharing a type map to one key, so a later entry in iteration order
                // overwrites an earlier one. For example, "0_1" → 30 with type "1" becomes
                // cashCoupon = "30".
                type2KeyMap[type.valueOrEmpty()]?.let { validKey ->
                    targetRefreshMap[validKey] = value.toString()
                }
            }
        }

        Logger.debug(TAG, "onConfirm, targetRefreshMap: $targetRefreshMap")
        // The callback gets the map before the dialog closes. An empty map means no voucher
        // amounts.
        mRefreshBlock?.invoke(targetRefreshMap)
        dismiss()

        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun endInput() {
        // Does nothing when no field has focus. clearFocus triggers the focus listener, which
        // validates, saves the amount and resets mCurrentFocusedEditText.
        mCurrentFocusedEditText?.let {
            KeyboardHelper.hideKeyboard(this@SettlementVoucherDialog.activity)
            it.clearFocus()
        }
    }

    //-------------------------------inner class---------------------------------
    inner class CashCouponAdapter :
        BaseRecyclerViewAdapterKtWrapper<CashCouponCollectionVo.CashCouponCollection.CashCoupon>() {

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): BaseViewHolderKtWrapper<*> {
            // Rows are inflated without attaching, because RecyclerView adds them itself.
            return CashCouponViewHolder(
                ItemSettlementVoucherBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
        }
    }

    inner class CashCouponViewHolder(binding: ItemSettlementVoucherBinding) :
        BaseViewHolderKtWrapper<ItemSettlementVoucherBinding>(binding) {

        override fun bind(data: Any, position: Int) {
            val currentData =
                data as? CashCouponCollectionVo.CashCouponCollection.CashCoupon ?: return

            // Missing amounts count as 0. A missing usable amount therefore rejects any positive
            // input.
            val useableCashCoupon = currentData.usableCashCoupon?.toInt() ?: 0
            val totalCashCoupon = currentData.totalCashCoupon?.toInt() ?: 0

            //-------------------------------bind sub view data---------------------------------
            //typeName非空且type=9||10||11时，展示title，展示内容为字段typeName
            if (!currentData.typeName.isNullOrEmpty() && listOf("9", "10", "11").contains(currentData.type)) {
                binding.tvTitle.visibility = View.VISIBLE
                binding.tvTitle.text = currentData.typeName.valueOrEmpty()
            } else {
                binding.tvTitle.visibility = View.GONE
            }

            // The total amount is formatted into an HTML string resource, then rendered as styled
            // text.
            binding.tvContent.text = Html.fromHtml(
                String.format(
                    vhContext.getString(
                        R.string.settlement_gift_cash_coupon_detail_v3
                    ), totalCashCoupon
                )
            )

            //需要优惠抵扣的金额index信息的key
            val key = "${mCurrentTabIndex}_${position}"
            // Uses the same "tab_item" scheme as setData, so restored amounts appear in their
            // rows.
            var savedAmount = mInputAmountMap[key]
            //设置 已保存的数据
            binding.etCouponCash.setText(savedAmount?.toString() ?: "")

            //-------------------------------设置数据的监听事件---------------------------------
            //监听键盘 完成事件，输入框失去焦点
            binding.etCouponCash.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    endInput()
                }
                // Returning false leaves the IME's default handling of the action in place.
                false
            }

            //输入框焦点变化时，保存或清除输入金额
            binding.etCouponCash.setOnFocusChangeListener { v, hasFocus ->
                if (!hasFocus) {
                    // Empty or non-numeric text counts as 0, which clears the field and removes
                    // the entry without a toast.
                    val amount = binding.etCouponCash.text?.toString()?.toIntOrNull() ?: 0

                    // For example, with usable 50 and total 100, entering 80 shows the
                    // usable-limit toast and clears the field, while 40 is saved.
                    if (amount > 0 && checkInputValidity(
                            amount,
                            useableCashCoupon,
                            totalCashCoupon
                        )
                    ) {
                        // position is the one captured at bind time and is combined with the tab
                        // index current when focus is lost.
                        mInputAmountMap["${mCurrentTabIndex}_${position}"] = amount
                    } else {
                        binding.etCouponCash.setText("")
                        mInputAmountMap.remove("${mCurrentTabIndex}_${position}")
                    }

                    //清空焦点
                    mCurrentFocusedEditText = null
                } else {
                    // Tracked so endInput can hide the keyboard and clear this field from a tab
                    // change, a Done action or the keyboard closing.
                    mCurrentFocusedEditText = binding.etCouponCash
                }
            }
        }

        /**
         * 校验输入合法性，不能超出可用代金券和总代金券
         */
        private fun checkInputValidity(
            amount: Int,
            useableCashCoupon: Int,
            totalCashCoupon: Int
        ): Boolean {
            // The usable limit is checked first, so an amount above both limits only shows the
            // usable-limit message.
            if (amount > useableCashCoupon) {
                AppContext.showToast(
                    mContentBinding.root,
                    vhContext.getString(R.string.settlement_over_useable_coupon_cash),
                    Gravity.CENTER
                )
                return false
            } else if (amount > totalCashCoupon) {
                AppContext.showToast(
                    mContentBinding.root,
                    vhContext.getString(R.string.settlement_over_coupon_cash),
                    Gravity.CENTER
                )
                return false
            } else {
                return true
            }
        }
    }

    //-------------------------------keyboard listener---------------------------------
    /**
     * 键盘状态监听
     */
    private val mKeyboardListener = object : KeyBoardListener.OnKeyboardChangeListener {
        override fun onKeyboardShow(keyboardHeight: Int) {
        }

        override fun onKeyboardHidden() {
            // Closing the keyboard by any means ends input, so the amount is saved even without
            // the Done action.
            endInput()
        }
    }
}
