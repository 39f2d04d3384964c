/*
 * Renders a ranked list that mixes goods rows and store rows in one RecyclerView. setData replaces
 * the adapter's own copy of the list. getItemViewType reads each item's itemType,
 * onCreateViewHolder inflates the matching binding, and onBindViewHolder hands the item and its
 * position to that holder's bindView. Both holders number each row from its position and forward
 * taps to the single listener set through setOnItemClickListener. That listener is read at click
 * time, so setting it after binding still takes effect.
 */
package com.lenovo.club.app.ai.call.pop

import android.graphics.Paint
import android.text.TextPaint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lenovo.club.app.R
import com.lenovo.club.app.databinding.ItemAiCallDoor0Binding
import com.lenovo.club.app.databinding.ItemAiCallGoods0Binding
import com.lenovo.club.app.service.agent.model.BusinessItem
import com.lenovo.club.app.util.StringUtils
import com.lenovo.club.app.util.valueOrEmpty
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import play.club.clubtag.utils.GlideResizeTransform
import play.club.clubtag.utils.ImageLoaderUtils

class CallCommonPopAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val mDataList: MutableList<CallCommonItemData> = mutableListOf()

    /**
     * Stays null until it is set; clicks before then are only tracked.
     */
    private var mOnItemClickListener: ((item: CallCommonItemData) -> Unit)? = null

    fun setOnItemClickListener(listener: ((item: CallCommonItemData) -> Unit)) {
        mOnItemClickListener = listener
    }

    /**
     * Copies the items into mDataList, so later changes to the passed list do not reach the
     * adapter without another call.
     */
    fun setData(data: MutableList<CallCommonItemData>) {
        mDataList.clear()
        mDataList.addAll(data)
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        return mDataList[position].itemType
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Any itemType other than the two constants throws here, so every item must carry one of
        // them.
        return when (viewType) {
            TYPE_GOODS -> GoodsViewHolder(
                ItemAiCallGoods0Binding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            TYPE_DOOR -> DoorViewHolder(
                ItemAiCallDoor0Binding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            else -> throw IllegalArgumentException("Unknown viewType: $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item: CallCommonItemData = mDataList[position]
        when (holder) {
            is GoodsViewHolder -> {
                holder.bindView(item, position)
            }
            is DoorViewHolder -> {
                holder.bindView(item, position)
            }
        }
    }

    override fun getItemCount(): Int {
        return mDataList.size
    }

    /**
     * Only itemType is in the constructor, so equals, hashCode and copy compare just that. The
     * goods and store fields are mutable properties outside them.
     */
    data class CallCommonItemData(
        val itemType: Int = TYPE_GOODS,
    ) {
        //原始数据
        var goodsOriData: BusinessItem? = null

        //商品
        var goodsName: String? = null
        var goodsConfig: String? = null
        var goodsOriginalPrice: String? = null
        var goodsRealPrice: String? = null
        var goodsIconUrl: String? = null
        var goodsJumpUrl: String? = null

        //售卖门店
        var mallStoreName: String? = null
        var mallAddressName: String? = null
        var mallStoreDistance: String? = null
        var mallType: String? = null
    }

    inner class DoorViewHolder : RecyclerView.ViewHolder {
        private val itemV: ItemAiCallDoor0Binding

        constructor(itemV: ItemAiCallDoor0Binding) : super(itemV.root) {
            this.itemV = itemV
        }

        fun bindView(item: CallCommonItemData, position: Int) {
            // The rank is one-based: position 0 shows 1.
            itemV.tvRank.text = "${position + 1}"
            itemV.tvStoreName.text = item.mallStoreName
            itemV.tvStoreAddress.text = item.mallAddressName
            itemV.tvDistance.text = item.mallStoreDistance
            itemV.tvStoreType.text = item.mallType?.valueOrEmpty()
            // The store type label is hidden when mallType is null or empty, so no blank tag takes
            // up space.
            itemV.tvStoreType.visibility =
                if (!item.mallType.isNullOrEmpty()) View.VISIBLE else View.GONE
            itemV.root.setOnClickListener {
                mOnItemClickListener?.invoke(item)
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }
    }

    inner class GoodsViewHolder : RecyclerView.ViewHolder {
        private val itemV: ItemAiCallGoods0Binding

        constructor(itemV: ItemAiCallGoods0Binding) : super(itemV.root) {
            this.itemV = itemV
        }

        fun bindView(item: CallCommonItemData, position: Int) {
            itemV.tvRank.text = "${position + 1}"
            ImageLoaderUtils.displayLocalImage(
                item.goodsIconUrl.valueOrEmpty(),
                itemV.ivGoodsPic,
                GlideResizeTransform(),
                R.drawable.color_img_default
            )
            itemV.tvGoodsTitle.text = item.goodsName
            itemV.tvGoodsDesc.text = item.goodsConfig
            val mPaint: TextPaint = itemV.tvOriginalPrice.paint
            // The flags are set on every bind, but the struck-through view is only visible in the
            // discount branch below.
            mPaint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG //中划线 抗锯齿
            // Both prices show only when an original price exists and differs from the real one.
            // For example, original "5999" with real "4999" shows both, while equal strings or a
            // null original show the real price alone.
            if (!item.goodsOriginalPrice.isNullOrEmpty() && item.goodsOriginalPrice != item.goodsRealPrice) {
                itemV.tvPriceLabel.visibility = View.VISIBLE
                itemV.tvOriginalPrice.visibility = View.VISIBLE
                itemV.tvPrice.text = itemV.root.resources.getString(
                    R.string.dialog_share_code_price_tv,
                    StringUtils.getDisplayValue(item.goodsRealPrice)
                )
                itemV.tvOriginalPrice.text = itemV.root.resources.getString(
                    R.string.dialog_share_code_price_tv,
                    StringUtils.getDisplayValue(item.goodsOriginalPrice)
                )
            } else {
                // Visibility is reset in both branches because a recycled holder may still carry
                // the other branch's state.
                itemV.tvPriceLabel.visibility = View.GONE
                itemV.tvOriginalPrice.visibility = View.GONE
                itemV.tvPrice.text = itemV.root.resources.getString(
                    R.string.dialog_share_code_price_tv,
                    StringUtils.getDisplayValue(item.goodsRealPrice)
                )
            }
            // The click lambda captures this bind's item, so a recycled row reports the item it
            // currently shows.
            itemV.root.setOnClickListener {
                mOnItemClickListener?.invoke(item)
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }
    }

    /**
     * These values serve both as RecyclerView view types and as the itemType stored in each
     * CallCommonItemData.
     */
    companion object {
        const val TYPE_GOODS = 0
        const val TYPE_DOOR = 1
    }


}
