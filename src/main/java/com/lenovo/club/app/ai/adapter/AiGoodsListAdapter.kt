/*
 * Binds a list of goods entries to item rows showing image, title, brief, prices and tags, in one
 * of two modes. In normal mode a row click opens the goods detail URL; in check mode a row click
 * toggles the entry's checkState, with at most MAX_CHOOSE_COUNT entries checked, and then calls
 * the check listener. The checked count is cached in mCurrentCheckCount and recounted from the
 * whole list after each toggle, setData and addData. After setData and addData the listener is
 * called with a null item. The "more" icon opens the detail page in both modes.
 */
package com.lenovo.club.app.ai.adapter

import android.graphics.Paint
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.lenovo.club.app.AppContext
import com.lenovo.club.app.R
import com.lenovo.club.app.databinding.ItemAiGoodsBinding
import com.lenovo.club.app.service.agent.model.AiSingleGoodsData
import com.lenovo.club.app.util.StringUtils
import com.lenovo.club.app.util.UIHelper
import play.club.clubtag.utils.GlideResizeTransform
import play.club.clubtag.utils.ImageLoaderUtils

class AiGoodsListAdapter: RecyclerView.Adapter<AiGoodsListAdapter.Holder>() {
    private val mDataList: MutableList<GoodsListItemData> = mutableListOf()
    /**
     * Either STATE_NORMAL or STATE_CHECK; setState rejects any other value.
     */
    private var mState = STATE_NORMAL
    private var mOnCheckListener: ((item: GoodsListItemData?, checkCount: Int) -> Unit)? = null
    companion object {
        const val STATE_NORMAL = 0
        const val STATE_CHECK = 1
        const val MAX_CHOOSE_COUNT = 2
    }
    /**
     * A cached count that can lag behind the list until refreshCheckNumCau runs; the click handler
     * reads it to enforce the cap.
     */
    private var mCurrentCheckCount = 0
    inner class Holder(val itemV: ItemAiGoodsBinding)
        : RecyclerView.ViewHolder(itemV.root) {
        fun bindView(data: GoodsListItemData) {
            // The check icon is shown only in check mode, so a mode change needs a rebind before
            // rows reflect it.
            itemV.ivChooseState.isVisible = mState == STATE_CHECK
            itemV.ivChooseState
                .setImageResource(
                    if (data.checkState)
                    R.drawable.ic_ai_check_invoke_state
                    else R.drawable.ic_ai_check_normal_state
                )
            itemV.root.setOnClickListener {
                if (mState == STATE_CHECK) {
                    // Only new checks are blocked at the cap: with 2 already checked, clicking an
                    // unchecked row shows a toast, while clicking a checked row still unchecks it.
                    if (mCurrentCheckCount >= MAX_CHOOSE_COUNT && !data.checkState) {
                        AppContext.showToast(
                            itemV.root,
                            itemV.root.resources.getString(R.string.string_ai_goods_list_goods_compare_max_num),
                            Gravity.CENTER
                        )
                        return@setOnClickListener
                    }
                    data.checkState = !data.checkState
                    itemV.ivChooseState
                        .setImageResource(
                            if (data.checkState)
                            R.drawable.ic_ai_check_invoke_state
                            else R.drawable.ic_ai_check_normal_state
                        )
                    // Recounts over the full list rather than adding or subtracting 1, so the
                    // cache stays correct even if items arrived already checked.
                    refreshCheckNumCau()
                    mOnCheckListener?.invoke(data, STATE_CHECK)
                } else {
                    UIHelper.openGoodsDetailByUrl(itemV.root.context, data.originData.wapDetailUrl)
                }
            }
            itemV.ivMore.setOnClickListener {
                UIHelper.openGoodsDetailByUrl(itemV.root.context, data.originData.wapDetailUrl)
            }

            ImageLoaderUtils.displayLocalImage(data.originData.imgUrl, itemV.ivGoodsPic,
                GlideResizeTransform(), R.drawable.color_img_default)
            itemV.tvGoodsItemTitle.text = data.originData.name
            itemV.tvGoodsSubConfig.text = data.originData.brief
            itemV.tvGoodsOriginalPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
            // A discount is shown only when deliveryPrice is non-empty and differs from basePrice:
            // base 5999 with delivery 5499 shows 5999 struck through and 5499 as the real price.
            // Otherwise only basePrice is shown, as the real price.
            if (data.originData.deliveryPrice.isNotEmpty()
                && data.originData.basePrice != data.originData.deliveryPrice) {
                itemV.tvGoodsPriceEv.isVisible = true
                itemV.tvGoodsOriginalPrice.isVisible = true
                itemV.tvGoodsRealPrice.isVisible = true
                itemV.tvGoodsOriginalPrice.text = itemV.root.resources
                    .getString(R.string.dialog_share_code_price_tv,
                        StringUtils.getDisplayValue(data.originData.basePrice))
                itemV.tvGoodsRealPrice.text = itemV.root.resources
                    .getString(R.string.dialog_share_code_price_tv,
                        StringUtils.getDisplayValue(data.originData.deliveryPrice))
            } else {
                itemV.tvGoodsPriceEv.isVisible = false
                itemV.tvGoodsOriginalPrice.isVisible = false
                itemV.tvGoodsRealPrice.isVisible = true
                itemV.tvGoodsRealPrice.text = itemV.root.resources
                    .getString(R.string.dialog_share_code_price_tv,
                        StringUtils.getDisplayValue(data.originData.basePrice))
            }

            // Tags of the form "type-value" are shown by their value, with a suffix for known types
            var tagInfo = ""
            data.originData.tags?.filterNotNull()
                ?.forEach {
                    var t = it
                    // indexOf > 0 requires text before the dash, so "-5" is kept as is. Only
                    // arr[1] is used, so "a-b-c" becomes "b".
                    if (t.isNotEmpty() && t.indexOf("-") > 0) {
                        val arr = t.split("-")
                        if (arr.size >= 2) {
                            // "fenqi-12" becomes "12免息" and "jinequan-50" becomes "50优惠券"; any
                            // other type shows just its value.
                            t = when(arr[0]) {
                                "fenqi" -> "${arr[1]}免息"
                                "jinequan" -> "${arr[1]}优惠券"
                                else -> arr[1]
                            }
                        }
                    }
                    // Each tag is followed by a space, so the text keeps a trailing space.
                    tagInfo += "$t "
                }
            itemV.tvGoodsTipInfo.text = tagInfo
        }
    }

    /**
     * Replaces the whole list; the incoming items keep their own checkState, which the recount
     * then picks up.
     */
    fun setData(data: List<GoodsListItemData>) {
        mDataList.clear()
        mDataList.addAll(data)
        notifyDataSetChanged()
        refreshCheckNumCau()
        // The null item tells the listener that the list itself changed rather than a single row.
        mOnCheckListener?.invoke(null, STATE_CHECK)
    }
    private fun refreshCheckNumCau() {
        mCurrentCheckCount = mDataList.count { it.checkState }
    }
    /**
     * Recounts before returning, so callers get a fresh value even if checkState was changed
     * outside the adapter.
     */
    fun getCurrentCheckCount(): Int {
        refreshCheckNumCau()
        return mCurrentCheckCount
    }

    fun addData(data: List<GoodsListItemData>) {
        // The old size is the first inserted position: with 10 rows, adding 5 notifies positions
        // 10 to 14.
        val lastPos = mDataList.size
        mDataList.addAll(data)
        notifyItemRangeInserted(lastPos, data.size)
        refreshCheckNumCau()
        mOnCheckListener?.invoke(null, STATE_CHECK)
    }

    /**
     * Passing false for notifyDataSetUpdate switches the mode without redrawing, so visible rows
     * keep their old icon visibility and click behaviour until rebound.
     */
    fun setState(state: Int, notifyDataSetUpdate: Boolean = true) {
        if (state != STATE_NORMAL && state != STATE_CHECK) return
        if (mState == state) return
        mState = state
        if (notifyDataSetUpdate) {
            notifyDataSetChanged()
        }
    }

    fun setOnCheckListener(callback: (item: GoodsListItemData?, checkCount: Int) -> Unit) {
        mOnCheckListener = callback
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return Holder(
            ItemAiGoodsBinding.inflate(
                LayoutInflater.from(parent.context)
            , parent, false)
        )
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.bindView(mDataList[position])
    }

    override fun getItemCount(): Int = mDataList.size

    /**
     * checkState is declared in the body, so it takes no part in equals, hashCode or toString; two
     * entries with the same goods data are equal whatever their check state.
     */
    data class GoodsListItemData(
        val originData: AiSingleGoodsData
    ) {
        var checkState: Boolean = false
    }

    /**
     * Returns checked entries in list order, recomputed on each call.
     */
    fun getCheckedData() : List<GoodsListItemData> {
        return mDataList.filter { it.checkState }
    }
}
