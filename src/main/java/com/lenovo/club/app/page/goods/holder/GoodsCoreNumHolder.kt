/*
 * Shows the quantity row of the big layer for a bound GoodsNum, with a minus button, a plus button
 * and an editable count field. A typed value is committed only when the field loses focus.
 * Decreases are written to the GoodsNum at once and broadcast through notifyNumChange. Increases
 * are never applied here: they are sent as RequestStockCheckIntent events. maxCurrentNum,
 * minCurrentNum and globalData are shared by the listeners, and btnStateLogicCheck turns them into
 * the enabled state and colour of the two buttons.
 */
package com.lenovo.club.app.page.goods.holder

import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.lenovo.club.app.R
import com.lenovo.club.app.databinding.ItemGoodsConfigCoreNumBinding
import com.lenovo.club.app.page.goods.GoodsEvent
import com.lenovo.club.app.page.goods.dialog.GoodsDetailDialogManager
import com.lenovo.club.app.page.goods.holder.base.GoodsBigLayerBaseVH
import com.lenovo.club.app.page.goods.holder.helper.BigLayerChooseResult
import com.lenovo.club.app.page.goods.module.ModuleHashMap
import com.lenovo.club.app.pageinfo.ClubMonitor
import com.lenovo.club.app.pageinfo.EventType
import com.lenovo.club.app.service.goods.model.AbsGoods
import com.lenovo.club.app.service.goods.model.GoodsNum
import com.lenovo.club.app.service.utils.Logger
import com.lenovo.club.app.shence.PropertyID
import com.lenovo.club.app.shence.ShenCeHelper
import com.lenovo.club.app.util.KeyboardHelper
import com.lenovo.club.app.util.LoginUtils
import com.lenovo.club.app.util.isFastClick
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class GoodsCoreNumHolder(val binding: ItemGoodsConfigCoreNumBinding) : GoodsBigLayerBaseVH(binding.root,
    ModuleHashMap.VALUE_19002
) {
    /**
     * Upper bound for the plus button, where Int.MAX_VALUE means no limit; it is set from a
     * positive limitNum on bind and reset to no limit whenever the count goes down.
     */
    private var maxCurrentNum=Int.MAX_VALUE
    /**
     * Lower bound: typed values are clamped up to it, minus is disabled at or below it, and
     * notifyNumChange reports it when no GoodsNum is bound.
     */
    private var minCurrentNum=1;
    /**
     * Set to true after every change to the count field's text, including the setText calls this
     * holder makes itself.
     */
    private var numChange=false
    /**
     * Last bound GoodsNum, or null when the bound item is another type; notifyNumChange and the
     * tracking maps read it.
     */
    private var globalData:GoodsNum?=null;
    /**
     * Kept so a rebind of this recycled view can remove the previous watcher before adding a new
     * one, so watchers do not pile up.
     */
    private var numWatcher:TextWatcher?=null
    override fun bindView(t: AbsGoods) {
        val localData=t as? GoodsNum
        globalData=localData
        if(localData!=null){
            binding.root.visibility=View.VISIBLE
            // A limitNum of 0 or less means unlimited; with limitNum 5, plus is disabled once the
            // count reaches 5.
            maxCurrentNum=if(localData.limitNum>0) localData.limitNum else Int.MAX_VALUE
            binding.currentNum.setText(localData.getNum().toString())
            binding.ivItemTitle.text="数量"
            // Tapping the row clears focus from the field, which fires the focus listener below
            // and commits any typed value.
            binding.root.setOnClickListener {
                binding.currentNum.clearFocus()
                KeyboardHelper.hideKeyboard(it.context,itemView.windowToken)
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
            // Losing focus commits the typed count; gaining focus only runs the login check.
            binding.currentNum.onFocusChangeListener=View.OnFocusChangeListener{
                    view, focus ->
                if (!focus) {
                    val currentNum=binding.currentNum.text?.toString()
                    //edit text没有填写
                    if(currentNum==null || currentNum.isEmpty()){
                        binding.currentNum.setText(localData.getNum().toString())
                        return@OnFocusChangeListener
                    }
                    val prevNum=localData.getNum()
                    // The input filter keeps only digits, so parsing fails only past Int range
                    // (for example 3000000000), and then the previous count is kept; "0" is
                    // clamped up to 1.
                    val targetNum=try{
                        Integer.parseInt(currentNum).coerceAtLeast(minCurrentNum)
                    }catch (e:NumberFormatException){
                        Logger.error(tag, e.message ?: "")
                        prevNum
                    }


                    // With a stored count of 3, typing 2 lowers the count right here, while typing
                    // 5 only sends a stock check and leaves the stored count at 3.
                    if (targetNum != prevNum) {
                        if(targetNum<prevNum){
                            // Lowering the count drops the purchase limit, so plus is enabled
                            // again by btnStateLogicCheck.
                            localData.limitNum=-1;
                            maxCurrentNum=Int.MAX_VALUE
                            localData.setNum(localData.beginChangeEvent(),targetNum);
                            notifyNumChange()
                            // Writes the stored value back into the field so it shows the clamped
                            // number, not the raw input.
                            binding.currentNum.setText(localData.getNum().toString())
                            btnStateLogicCheck(localData.getNum())
                        }else{
                            // The GoodsNum is not changed here; the target and the change event
                            // from beginChangeEvent go out in the event, and the field keeps
                            // showing the typed text.
                            sendFlowEvent(
                                GoodsEvent.RequestStockCheckIntent(
                                    targetNum,
                                    t.beginChangeEvent()
                                ))
                        }
                    } else {
                        // e.g. "0" clamped to the current 1: show the count again.
                        binding.currentNum.setText(localData.getNum().toString())
                        Logger.error(tag, "not change,ignore")
                    }
                }else{
                    // When checkInterceptUnLogin returns true, focus is dropped at once so a user
                    // who is not logged in cannot type a count.
                    if( LoginUtils.checkInterceptUnLogin(
                            PropertyID.VALUE_PAGE_TYPE.APP原生页面.name,
                            PropertyID.VALUE_PAGE_NAME.商品详情页.name
                        )){
                        binding.currentNum.clearFocus()
                        KeyboardHelper.hideKeyboard(binding.root.context,itemView.windowToken)
                    }
                }
            }
            // Must run before the new watcher is added, or a recycled view would keep every
            // watcher from earlier binds.
            numWatcher?.let { binding.currentNum.removeTextChangedListener(it) }
            numWatcher=object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    numChange = true
                }
            }
            binding.currentNum.addTextChangedListener(numWatcher)
            binding.currentNum.filters=getNumInputFilter()

            // Both buttons are reset to enabled here, and btnStateLogicCheck at the end of the
            // bind disables whichever one is at its bound.
            binding.minLeft.isEnabled=true
            binding.plusRight.isEnabled=true
            binding.minLeft.setTextColor(
                binding.root.context.resources.getColor(
                    R.color.c252525
                )
            )
            binding.plusRight.setTextColor(
                binding.root.context.resources.getColor(
                    R.color.c252525
                )
            )
            // Each early return still reports the click to Sensors autotrack, so that call has to
            // stay in every exit path.
            binding.minLeft.setOnClickListener {
                if(isFastClick()){
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                    return@setOnClickListener
                }
                //edittext 存在焦点,点击item 移除焦点
                if(binding.currentNum.hasFocus()){
                    // Clearing focus commits the typed value through the focus listener, so this
                    // tap commits the value and does not also subtract one.
                    binding.currentNum.clearFocus()
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                    return@setOnClickListener
                }
                //未登录
                if( LoginUtils.checkInterceptUnLogin(
                        PropertyID.VALUE_PAGE_TYPE.APP原生页面.name,
                        PropertyID.VALUE_PAGE_NAME.商品详情页.name
                    )) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                    return@setOnClickListener
                }
                localData.limitNum=-1;
                maxCurrentNum=Int.MAX_VALUE
                // At the minimum count nothing changes, but the button state is still checked
                // again and the tracking events still fire.
                if(localData.getNum() >minCurrentNum){
                    localData.setNum(localData.beginChangeEvent(),localData.getNum() -1)
                    notifyNumChange()
                    binding.currentNum.setText(localData.getNum().toString())
                }
                btnStateLogicCheck(localData.getNum())

                //monitor 埋点
                val actionId="${localData.goodsCode}_减_showType(${ModuleHashMap.VALUE_19002})_position(${localData.cardPosition}_${localData.cardInnerPosition})"
                ClubMonitor.getMonitorInstance().eventAction(
                    "bigLayerNumAddOrMinusOption",
                    EventType.COLLECTION,
                    actionId,
                    viewModel?.monitorCode,
                    true
                )
                // When the context is not a FragmentActivity, or no tracking map comes back, no
                // Sensors event is sent.
                GoodsDetailDialogManager.getInstance(
                    itemView.context as? FragmentActivity
                )?.getShenCeTrackMapForBigLayerDialog(
                    goodsId = globalData?.goodsCode ?: ""
                )?.let {
                    it["layer_name"] = "大弹层"
                    it["assembly_name"] = "数量"
                    it["assembly_type"] = "${ModuleHashMap.VALUE_19002}"
                    it["assembly_position"] = "${globalData?.cardPosition}_${globalData?.cardInnerPosition}"
                    it["element_title"] = "减"
                    ShenCeHelper.track( "app_ItemAssemblyClick", it)
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(it)

            }
            // Follows the minus guards, but asks for a stock check of the count plus one instead
            // of changing the count, and does not update the button state.
            binding.plusRight.setOnClickListener {
                if(isFastClick()){
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                    return@setOnClickListener
                }
                //edittext 存在焦点,点击item 移除焦点
                if(binding.currentNum.hasFocus()){
                    binding.currentNum.clearFocus()
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                    return@setOnClickListener
                }
                //未登录
                if( LoginUtils.checkInterceptUnLogin(
                        PropertyID.VALUE_PAGE_TYPE.APP原生页面.name,
                        PropertyID.VALUE_PAGE_NAME.商品详情页.name
                    )) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                    return@setOnClickListener
                }
                sendFlowEvent(
                    GoodsEvent.RequestStockCheckIntent(t.getNum() +1,t.beginChangeEvent()))

                //monitor 埋点
                val actionId="${localData.goodsCode}_加_showType(${ModuleHashMap.VALUE_19002})_position(${localData.cardPosition}_${localData.cardInnerPosition})"
                ClubMonitor.getMonitorInstance().eventAction(
                    "bigLayerNumAddOrMinusOption",
                    EventType.COLLECTION,
                    actionId,
                    viewModel?.monitorCode,
                    true
                )
                GoodsDetailDialogManager.getInstance(
                    itemView.context as? FragmentActivity
                )?.getShenCeTrackMapForBigLayerDialog(
                    goodsId = globalData?.goodsCode ?: ""
                )?.let {
                    it["layer_name"] = "大弹层"
                    it["assembly_name"] = "数量"
                    it["assembly_type"] = "${ModuleHashMap.VALUE_19002}"
                    it["assembly_position"] = "${globalData?.cardPosition}_${globalData?.cardInnerPosition}"
                    it["element_title"] = "加"
                    ShenCeHelper.track( "app_ItemAssemblyClick", it)
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(it)

            }

            // Applies the bounds to the freshly bound count, for example disabling minus when the
            // count is 1.
            btnStateLogicCheck(localData.getNum())

        }else{
            // A bound item that is not a GoodsNum hides the row and greys out both buttons.
            binding.root.visibility=View.GONE
            binding.minLeft.isEnabled=false
            binding.plusRight.isEnabled=false
            binding.minLeft.setTextColor(
                binding.root.context.resources.getColor(
                    R.color.e0e0e0
                )
            )
            binding.plusRight.setTextColor(
                binding.root.context.resources.getColor(
                    R.color.e0e0e0
                )
            )
        }
        // Runs for both branches; with no GoodsNum bound, the count reported is minCurrentNum (1).
        notifyNumChange()
        checkConvert(t,localData)
    }

    /**
     * Wraps the current count in a BigLayerChooseResult tagged with this module's type and sends
     * it as BigLayerDataChooseChange.
     */
    private fun notifyNumChange() {
        val numChange= BigLayerChooseResult(ModuleHashMap.VALUE_19002)
        numChange.goodsNum=globalData?.getNum()?:minCurrentNum
        sendFlowEvent(GoodsEvent.BigLayerDataChooseChange(numChange))
    }

    /**
     * Returning null keeps the inserted text unchanged, which happens when it is all digits;
     * otherwise only its digits are inserted, so pasting "1a2" inserts "12".
     */
    private fun getNumInputFilter(): Array<InputFilter> {
        return arrayOf(object : InputFilter {
            override fun filter(
                source: CharSequence?,
                start: Int,
                end: Int,
                dest: Spanned?,
                dstart: Int,
                dend: Int
            ): CharSequence? {
                //只保留数字
                val digits = source?.subSequence(start, end)?.filter { it.isDigit() } ?: return null
                return if (digits.length == end - start) null else digits
            }
        })
    }

    /**
     * Starts from both buttons enabled and then disables each one at its bound; with a maximum of
     * 1 and a count of 1, both end up disabled.
     */
    private fun btnStateLogicCheck(currentNum: Int) {
        //恢复初始状态
        binding.minLeft.setTextColor(binding.root.context.resources.getColor(R.color.c252525))
        binding.plusRight.setTextColor(binding.root.context.resources.getColor(R.color.c252525))
        binding.minLeft.isEnabled=true
        binding.plusRight.isEnabled=true
        if(currentNum>=maxCurrentNum){
            binding.plusRight.setTextColor(binding.root.context.resources.getColor(R.color.e0e0e0))
            binding.plusRight.isEnabled=false
        }
        if(currentNum<=minCurrentNum){
            binding.minLeft.setTextColor(binding.root.context.resources.getColor(R.color.e0e0e0))
            binding.minLeft.isEnabled=false
        }
    }
}
