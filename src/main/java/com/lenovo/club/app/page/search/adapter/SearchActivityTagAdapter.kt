/*
 * Shows MallSearchCatTag items as clickable tags in a RecyclerView. setData and clear replace the
 * adapter's own list and redraw everything. Each holder is built with the item count at creation
 * time. When there are two or fewer tags, that count makes the holder split the parent's width
 * between them. On bind, a selected tag gets a leading icon and narrower side padding, and an
 * unselected one gets neither. Clicks go to the optional listener and are always reported to
 * SensorsData tracking.
 */
package com.lenovo.club.app.page.search.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lenovo.club.app.R
import com.lenovo.club.app.page.goods.module.view.OnItemClickListener
import com.lenovo.club.mall.beans.search.MallSearchCatTag
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class SearchActivityTagAdapter : RecyclerView.Adapter<SearchActivityTagAdapter.ImageViewHolder>() {
    private var mItemClickListener: OnItemClickListener<MallSearchCatTag>? = null

    /**
     * The adapter's own list; addAll copies the caller's elements, so later changes to the
     * caller's list show only after another setData.
     */
    private val mData = arrayListOf<MallSearchCatTag>()

    fun setData(data: List<MallSearchCatTag>) {
        mData.run {
            clear()
            addAll(data)
        }
        notifyDataSetChanged()
    }

    fun clear() {
        mData.run {
            clear()
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        // The count is read when the holder is created, so a holder keeps the width it got even if
        // the list size changes later.
        return ImageViewHolder(parent, mData.size)
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        val sku = mData[position]
        // The listener is set on every bind so the captured sku and position match the item now
        // shown; tracking runs even with no listener.
        holder.itemView.setOnClickListener {
            mItemClickListener?.run {
                onItemClick(holder, sku, position)
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        holder.doData(sku)
    }

    /**
     * Ids follow position, so they don't follow an item when the list is replaced.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    fun setOnItemClickListener(itemClickListener: OnItemClickListener<MallSearchCatTag>?) {
        mItemClickListener = itemClickListener
    }

    inner class ImageViewHolder(parent: ViewGroup, count: Int) :
        RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_hrv_activity_tag,
                parent,
                false
            )
        ) {
        private val flTag: FrameLayout = itemView.findViewById(R.id.fl_tag)
        private val tvTag: TextView = itemView.findViewById(R.id.tv_tag)

        init {
            layoutView(parent, flTag, count)
        }

        fun doData(sku: MallSearchCatTag) {
            tvTag.text = sku.name
            // isSelected may be null; comparing with true treats null as unselected.
            flTag.isSelected = sku.isSelected == true
            tvTag.isSelected = sku.isSelected == true
            // Selected tags get the icon with space_4 gap and space_23 side padding; unselected
            // ones clear the icon and use space_32, so a recycled view does not keep the other
            // state.
            if (tvTag.isSelected == true) {
                tvTag.setCompoundDrawablesWithIntrinsicBounds(
                    tvTag.context.resources.getDrawable(
                        R.drawable.iv_search_activity_tag
                    ),
                    null,
                    null,
                    null
                )
                tvTag.compoundDrawablePadding = tvTag.context.resources.getDimensionPixelOffset(
                    R.dimen.space_4
                )
                flTag.setPadding(
                    tvTag.context.resources.getDimensionPixelOffset(R.dimen.space_23),
                    flTag.paddingTop,
                    tvTag.context.resources.getDimensionPixelOffset(R.dimen.space_23),
                    flTag.paddingBottom
                )
            } else {
                tvTag.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    null,
                    null
                )
                tvTag.compoundDrawablePadding = 0
                flTag.setPadding(
                    tvTag.context.resources.getDimensionPixelOffset(R.dimen.space_32),
                    flTag.paddingTop,
                    tvTag.context.resources.getDimensionPixelOffset(R.dimen.space_32),
                    flTag.paddingBottom
                )
            }
        }

        /**
         * Runs once from init, not on bind. For two or fewer tags, width = (parent.measuredWidth −
         * 2·space_7 − 3·space_8) / 2. Example: 1000 − 2·20 − 3·24 = 888, halved to 444 px per tag.
         */
        fun layoutView(parent: ViewGroup, flTag: FrameLayout, count: Int) {
            // 标签不超过两个时，按父布局宽度平分标签宽度
            if (count <= 2) {
                val spaceWidth = tvTag.context.resources.getDimensionPixelOffset(R.dimen.space_7)
                val mTagWidth = tvTag.context.resources.getDimensionPixelOffset(R.dimen.space_8)
                val lp = flTag.layoutParams
                lp.width = (parent.measuredWidth - spaceWidth * 2 - mTagWidth * 3) / 2
                flTag.layoutParams = lp
            }
        }
    }
}
