/*
 * Shows MallSearchCatTag items as plain text tags in a RecyclerView, with the selected state taken
 * from each item. setData and clear replace the adapter's own list and redraw everything. Clicks
 * go to the optional listener with the holder, item and position, and every click is also reported
 * to SensorsData tracking.
 */
package com.lenovo.club.app.page.search.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lenovo.club.app.R
import com.lenovo.club.app.page.goods.module.view.OnItemClickListener
import com.lenovo.club.mall.beans.search.MallSearchCatTag
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class SearchTagAdapter : RecyclerView.Adapter<SearchTagAdapter.ImageViewHolder>() {
    private var mItemClickListener: OnItemClickListener<MallSearchCatTag>? = null

    /**
     * Holds copies of the caller's elements, so the adapter shows only what the last setData or
     * clear left.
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
        return ImageViewHolder(parent)
    }

    /**
     * The click listener is reset on each bind so it captures the item and position now shown;
     * tracking fires whether or not a listener is set.
     */
    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        val sku = mData[position]
        holder.itemView.setOnClickListener {
            mItemClickListener?.run {
                onItemClick(holder, sku, position)
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        holder.doData(sku)
    }

    /**
     * Ids equal positions, so they are not tied to a particular tag across data changes.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    fun setOnItemClickListener(itemClickListener: OnItemClickListener<MallSearchCatTag>?) {
        mItemClickListener = itemClickListener
    }

    inner class ImageViewHolder(parent: ViewGroup) :
        RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_hrv_search_tag, parent, false)
        ) {
        private val tvTag: TextView = itemView.findViewById(R.id.tv_tag)

        fun doData(sku: MallSearchCatTag) {
            tvTag.text = sku.name
            // A null isSelected counts as unselected; the selected state alone drives the text
            // styling, with no size or padding changes.
            tvTag.isSelected = sku.isSelected == true
        }
    }
}
