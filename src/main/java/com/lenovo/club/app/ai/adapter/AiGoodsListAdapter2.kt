/*
 * Shows a list of AI-suggested goods; each row has an image, a title, a price and a horizontal
 * strip of tag chips drawn by AiGoodsTipInfoAdapter. In STATE_NORMAL a row tap opens the goods
 * detail page. In STATE_CHECK a tap toggles the row's checkState and reports it through the check
 * listener. setData and addData fill the list, and setState switches mode and rebinds all rows.
 * mCurrentCheckCount is recounted from the items after each change, so the selection cap always
 * reads a current value.
 */
package com.lenovo.club.app.ai.adapter

import android.annotation.SuppressLint
import android.graphics.Paint
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lenovo.club.app.AppContext
import com.lenovo.club.app.R
import com.lenovo.club.app.databinding.ItemAiGoods2Binding
import com.lenovo.club.app.service.agent.model.AiSingleGoodsData
import com.lenovo.club.app.util.StringUtils
import com.lenovo.club.app.util.UIHelper
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import play.club.clubtag.utils.GlideResizeTransform
import play.club.clubtag.utils.ImageLoaderUtils

class AiGoodsListAdapter2 : RecyclerView.Adapter<AiGoodsListAdapter2.Holder2>() {

    /**
     * checkState is declared in the class body, so it is not part of the data class equals,
     * hashCode or copy; two items with the same originData compare equal whatever their selection.
     */
    data class GoodsListItemData(val originData: AiSingleGoodsData) {
        var checkState: Boolean = false
    }

    private val mDataList: ArrayList<GoodsListItemData> = ArrayList()
    /**
     * A derived count of items whose checkState is true; refreshCheckNumCau recomputes it after
     * every list change or toggle, and nothing adjusts it by hand.
     */
    private var mCurrentCheckCount = 0

    /**
     * 选中/取消选中 回调
     */
    private var mOnCheckListener: ((GoodsListItemData, Boolean) -> Unit)? = null

    private var mState = STATE_NORMAL;

    companion object {
        const val STATE_NORMAL = 0
        const val STATE_CHECK = 1

        const val MAX_CHOOSE_COUNT = Int.MAX_VALUE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder2 {
        return Holder2(
            ItemAiGoods2Binding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(data: List<GoodsListItemData>) {
        // Replaces the whole list with the caller's item objects, keeping their existing
        // checkState, then recounts the checked items.
        mDataList.clear()
        mDataList.addAll(data)
        notifyDataSetChanged()
        refreshCheckNumCau()
    }

    private fun refreshCheckNumCau() {
        mCurrentCheckCount = mDataList.count { it.checkState }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun addData(data: List<GoodsListItemData>) {
        // New items are appended after the current end, so only the range starting at oldSize is
        // announced; for example, 10 rows plus 5 new ones notify positions 10 to 14.
        val oldSize = mDataList.size
        mDataList.addAll(data)
        notifyItemRangeInserted(oldSize, data.size)
        refreshCheckNumCau()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setState(state: Int, isNeedNotify: Boolean = true) {
        // Values other than the two states are ignored, and setting the current state again
        // returns without a rebind. With isNeedNotify false the mode changes, but rows already on
        // screen keep their old icon visibility until something rebinds them.
        if (state == STATE_NORMAL || state == STATE_CHECK) {
            if (mState == state) {
                return
            }
            mState = state
            if (isNeedNotify) {
                notifyDataSetChanged()
            }
        }
    }

    fun setOnCheckListener(listener: (GoodsListItemData, Boolean) -> Unit) {
        mOnCheckListener = listener
    }

    override fun onBindViewHolder(holder: Holder2, position: Int) {
        holder.bindView(mDataList[position])
    }

    override fun getItemCount(): Int {
        return mDataList.size
    }


    inner class Holder2(val itemV: ItemAiGoods2Binding) :
        RecyclerView.ViewHolder(itemV.root) {

        fun bindView(data: GoodsListItemData) {
            // The check icon is shown only in STATE_CHECK, and its image is always set from
            // checkState because recycled views keep the previous row's image.
            itemV.ivChooseState.isVisible = (mState == STATE_CHECK)
            itemV.ivChooseState.setImageResource(
                if (data.checkState) R.drawable.ic_ai_check_invoke_state
                else R.drawable.ic_ai_check_normal_state
            )
            // The listener is set again on each bind so that it captures this row's data item, not
            // one from an earlier binding.
            itemV.root.setOnClickListener {
                if (mState == STATE_CHECK) {
                    // At the cap, only an unchecked row is blocked with a toast; a checked row can
                    // still be unchecked, which lowers the count.
                    if (mCurrentCheckCount >= MAX_CHOOSE_COUNT) {
                        if (!data.checkState) {
                            AppContext.showToast(
                                this@Holder2.itemV.root,
                                this@Holder2.itemV.root.resources.getString(R.string.string_ai_goods_list_goods_compare_max_num),
                                Gravity.CENTER
                            )
                            SensorsDataAutoTrackHelper.trackViewOnClick(it)
                            return@setOnClickListener
                        }
                    }
                    // Toggling redraws only this row's icon instead of notifying the adapter, and
                    // the count is refreshed before the listener runs, so the next click tests the
                    // cap against the new total.
                    data.checkState = !data.checkState;
                    itemV.ivChooseState.setImageResource(
                        if (data.checkState) R.drawable.ic_ai_check_invoke_state
                        else R.drawable.ic_ai_check_normal_state
                    )
                    refreshCheckNumCau()
                    mOnCheckListener?.invoke(data, data.checkState)
                } else {
                    UIHelper.openGoodsDetailByUrl(
                        itemV.root.context,
                        data.originData.wapDetailUrl
                    )
                }

                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }

            ImageLoaderUtils.displayLocalImage(
                data.originData.imgUrl,
                this@Holder2.itemV.ivGoodsPic,
                GlideResizeTransform(),
                R.drawable.color_img_default
            )

            itemV.tvGoodsItemTitle.text = data.originData.name

            itemV.tvGoodsOriginalPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
            // A discount is shown only when deliveryPrice is non-empty and differs from basePrice.
            // For example, base "5999" with delivery "5499" shows 5999 struck through beside 5499,
            // while an empty delivery shows 5999 alone as the real price.
            if (data.originData.deliveryPrice.isNotEmpty() && data.originData.basePrice != data.originData.deliveryPrice) {
                itemV.tvGoodsOriginalPrice.isVisible = true
                itemV.tvGoodsRealPrice.isVisible = true
                itemV.tvGoodsOriginalPrice.text =
                    itemV.root.resources.getString(
                        R.string.dialog_share_code_price_tv,
                        StringUtils.getDisplayValue(
                            data.originData.basePrice
                        )
                    )
                itemV.tvGoodsRealPrice.text =
                    itemV.root.resources.getString(
                        R.string.dialog_share_code_price_tv,
                        StringUtils.getDisplayValue(
                            data.originData.deliveryPrice
                        )
                    )
            } else {
                itemV.tvGoodsOriginalPrice.isVisible = false
                itemV.tvGoodsRealPrice.isVisible = true
                itemV.tvGoodsRealPrice.text =
                    itemV.root.resources.getString(
                        R.string.dialog_share_code_price_tv,
                        StringUtils.getDisplayValue(
                            data.originData.basePrice
                        )
                    )
            }

            // The inner horizontal list gets its layout manager and adapter once per holder; later
            // binds reuse them and only swap the data.
            if (itemV.rlGoodsTipList.adapter == null) {
                itemV.rlGoodsTipList.layoutManager =
                    LinearLayoutManager(itemV.root.context, LinearLayoutManager.HORIZONTAL, false)
                itemV.rlGoodsTipList.adapter = AiGoodsTipInfoAdapter()
            }
            val tipListAdapter = itemV.rlGoodsTipList.adapter as? AiGoodsTipInfoAdapter
            if (tipListAdapter != null) {
                // Blank tags are dropped. A tag whose first dash comes after its first character
                // shows the segment after that dash, with a suffix added for the fenqi and
                // jinequan prefixes: "fenqi-12" becomes "12免息" and "other-abc" becomes "abc",
                // while "-abc" and "plain" stay unchanged.
                val normalData = data.originData.tags
                    ?.filter { !it.isNullOrEmpty() }
                    ?.map { tips ->
                        var resTip = tips
                        if (!tips.isNullOrEmpty()) {
                            if (tips.indexOf("-") > 0) {//在商品的tag里，用户可看出的文本为"-" 后面的文字
                                val tipsArray = tips.split("-")
                                if (tipsArray.size >= 2) {
                                    when (tipsArray[0]) {
                                        "fenqi" -> {
                                            resTip = tipsArray[1] + "免息"
                                        }

                                        "jinequan" -> {
                                            resTip = tipsArray[1] + "优惠券"
                                        }

                                        else -> {
                                            resTip = tipsArray[1]
                                        }
                                    }
                                }
                            }
                        }
                        AiGoodsTipInfoAdapter.InfoTipData(
                            resTip ?: "",
                            type = AiGoodsTipInfoAdapter.InfoTipData.TYPE_NORMAL
                        )
                    }
                if (normalData != null) {
                    // recommendDDegree becomes a leading highlighted chip only when it parses as a
                    // positive integer: "3" gives "3项满足" as TYPE_GOOD, while "0", "abc" or an
                    // empty value give no extra chip.
                    val specData =
                        data.originData.recommendDDegree.let { it ->
                            if (it.isNullOrEmpty()) {
                                null
                            } else {
                                val degree = kotlin.runCatching {
                                    it.toInt()
                                }.getOrDefault(0)
                                if (degree > 0) {
                                    AiGoodsTipInfoAdapter.InfoTipData(
                                        "${it}项满足", type = AiGoodsTipInfoAdapter.InfoTipData.TYPE_GOOD
                                    )
                                } else {
                                    null
                                }
                            }
                        }
                    tipListAdapter.setData(normalData, specData)
                }
                // When tags is null the strip is hidden and the inner adapter keeps its previous
                // data. An empty tag list still shows the strip, holding at most the degree chip.
                itemV.rlGoodsTipList.isVisible = normalData != null
            } else {
                itemV.rlGoodsTipList.isVisible = false
            }
        }
    }
}
