/*
 * Lists configured goods and lets the user tick up to two of them for comparison. setData loads
 * wrapped items and counts how many are already ticked. setState switches between plain mode and
 * check mode, which shows the tick icons. Each tick tap checks the shared count against the limit,
 * flips the item's own checkState, recounts and notifies the check listener. getCheckedData then
 * reads the ticked items back. Row and arrow taps open the goods detail page, and prices show a
 * struck-through original only when a different delivered price exists.
 */
package com.lenovo.club.app.ai.adapter

import android.graphics.Paint
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lenovo.club.app.AppContext
import com.lenovo.club.app.R
import com.lenovo.club.app.ai.bean.GoodsConfigInfo
import com.lenovo.club.app.databinding.ItemAiConfigGoodsBinding
import com.lenovo.club.app.util.StringUtils
import com.lenovo.club.app.util.UIHelper

class AiAllConfigGoodsAdapter : RecyclerView.Adapter<AiAllConfigGoodsAdapter.ConfigHolder>() {

    /**
     * Called after every successful tick toggle with the item and its new state.
     */
    private var mOnCheckListener: ((goodsData: GoodsConfigData, checkState: Boolean) -> Unit)? = null

    companion object {
        /**
         * setState accepts only these two modes and ignores any other value.
         */
        const val STATE_NORMAL = 0
        const val STATE_CHECK = 1

        /**
         * Example: with two items ticked, tapping a third unticked one only shows a toast, while
         * tapping a ticked one unticks it and the count drops to 1.
         */
        const val MAX_CHOOSE_COUNT = 2
    }

    /**
     * Read at bind time, so a mode change shows up only after rows are rebound.
     */
    private var mState = 0

    // 当前勾选数量
    private var mCurrentCheckCount = 0

    private val mDataList = mutableListOf<GoodsConfigData>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConfigHolder {
        val binding = ItemAiConfigGoodsBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ConfigHolder(binding)
    }

    /**
     * Items that arrive already ticked count toward the limit, because the count is rebuilt from
     * the new list.
     */
    fun setData(data: List<GoodsConfigData>) {
        mDataList.clear()
        mDataList.addAll(data)
        refreshCheckNumCau()
        notifyDataSetChanged()
    }

    //刷新勾选数量
    private fun refreshCheckNumCau() {
        // Recounts from the whole list instead of adding or subtracting, so the count cannot drift
        // from the real item states.
        mCurrentCheckCount = mDataList.filter { it.checkState }.size
    }

    /**
     * Returns early when the mode is unchanged to avoid a redundant full refresh. With notify
     * false, the caller must refresh the list itself.
     */
    fun setState(state: Int, notify: Boolean = true) {
        if (state == STATE_NORMAL || state == STATE_CHECK) {
            if (mState == state) {
                return
            }
            mState = state
            if (notify) {
                notifyDataSetChanged()
            }
        }
    }

    override fun onBindViewHolder(holder: ConfigHolder, position: Int) {
        holder.bindView(mDataList[position])
    }

    override fun getItemCount(): Int {
        return mDataList.size
    }

    /**
     * Returns a new list in display order and does not reset any states.
     */
    fun getCheckedData(): List<GoodsConfigData> {
        return mDataList.filter { it.checkState }
    }

    fun setOnCheckListener(listener: ((goodsData: GoodsConfigData, checkState: Boolean) -> Unit)) {
        mOnCheckListener = listener
    }

    inner class ConfigHolder(val binding: ItemAiConfigGoodsBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bindView(data: GoodsConfigData) {

            binding.ivChooseState.setImageResource(if (data.checkState) R.drawable.ic_ai_check_invoke_state else R.drawable.ic_ai_check_normal_state)
            // Tick states are kept while hidden, so they reappear when check mode returns.
            binding.ivChooseState.visibility = if (mState == STATE_CHECK) VISIBLE else GONE
            binding.tvGoodsItemTitle.text = data.originalData.brief
            binding.tvGoodsActivityInfo.text = data.originalData.tags.joinToString(" ")

            binding.root.setOnClickListener {
                // 跳转进入商品详情页
                UIHelper.openGoodsDetailByUrl(binding.root.context, data.originalData.wapDetailUrl)
            }

            // The limit only blocks new ticks, so unticking always works.
            binding.ivChooseState.setOnClickListener {
                //勾选
                if (mCurrentCheckCount >= MAX_CHOOSE_COUNT && !data.checkState) {
                    //达到最大可勾选数量，不再支持继续勾选
                    AppContext.showToast(binding.root, binding.root.resources.getString(R.string.string_ai_goods_list_config_compare_max_num), Gravity.CENTER)
                    return@setOnClickListener
                }
                // Only this row's icon is updated, with no list refresh. The count is recomputed
                // before the listener runs, so the listener sees the current totals.
                data.checkState = !data.checkState
                binding.ivChooseState.setImageResource(if (data.checkState) R.drawable.ic_ai_check_invoke_state else R.drawable.ic_ai_check_normal_state)
                refreshCheckNumCau()
                mOnCheckListener?.invoke(data, data.checkState)
            }

            binding.ivMore.setOnClickListener {
                // 跳转进入商品详情页
                UIHelper.openGoodsDetailByUrl(binding.root.context, data.originalData.wapDetailUrl)
            }

            // 原价加删除线，有到手价时同时显示两种价格
            binding.tvGoodsOriginalPrice.paint.flags = binding.tvGoodsOriginalPrice.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
            // Example: basePrice "5999" with deliveryPrice "5499" shows both prices with the
            // original struck through. An empty deliveryPrice, or one equal to "5999", shows only
            // basePrice in the real-price view. The strike flag is OR-ed in on every bind, so
            // repeating it has no further effect.
            if (data.originalData.deliveryPrice.isNotEmpty() && data.originalData.basePrice != data.originalData.deliveryPrice) {
                binding.tvGoodsPriceEv.visibility = VISIBLE
                binding.tvGoodsOriginalPrice.visibility = VISIBLE
                binding.tvGoodsRealPrice.visibility = VISIBLE

                binding.tvGoodsOriginalPrice.text = binding.root.resources.getString(R.string.dialog_share_code_price_tv, StringUtils.getDisplayValue(data.originalData.basePrice))
                binding.tvGoodsRealPrice.text = binding.root.resources.getString(R.string.dialog_share_code_price_tv, StringUtils.getDisplayValue(data.originalData.deliveryPrice))
            } else {
                binding.tvGoodsPriceEv.visibility = GONE
                binding.tvGoodsOriginalPrice.visibility = GONE
                binding.tvGoodsRealPrice.visibility = VISIBLE

                binding.tvGoodsRealPrice.text = binding.root.resources.getString(R.string.dialog_share_code_price_tv, StringUtils.getDisplayValue(data.originalData.basePrice))
            }

        }

    }

    /**
     * checkState is declared in the body, so equals, hashCode and copy use only originalData. A
     * copy starts unticked, and two wrappers of the same goods compare equal whatever their tick
     * state.
     */
    data class GoodsConfigData(
        val originalData: GoodsConfigInfo,
    ) {
        var checkState: Boolean = false
    }
}
