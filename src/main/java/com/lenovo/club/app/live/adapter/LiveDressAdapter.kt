/*
 * Shows a live room's dress items in a RecyclerView, inflating one ItemLiveDressItemBinding row
 * per item and binding each position's item to its holder. setData replaces the whole list and
 * redraws every row.
 */
package com.lenovo.club.app.live.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lenovo.club.app.databinding.ItemLiveDressItemBinding
import com.lenovo.club.app.live.adapter.vh.DressViewHolder
import com.lenovo.club.app.service.live.model.DressItemInfo

/**
 * The dress items (props) of a live room, each shown by a DressViewHolder in its dress item mode.
 */
internal class LiveDressAdapter : RecyclerView.Adapter<DressViewHolder>() {

    /**
     * setData copies the items into this list, so later changes to the caller's list do not reach
     * the adapter.
     */
    private val mData: MutableList<DressItemInfo> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DressViewHolder {
        return DressViewHolder(
            ItemLiveDressItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            DressViewHolder.MODE_FOR_DRESS_ITEM
        )
    }

    override fun onBindViewHolder(holder: DressViewHolder, position: Int) {
        holder.bind(mData[position])
    }

    override fun getItemCount(): Int = mData.size

    @SuppressLint("NotifyDataSetChanged")
    fun setData(list: List<DressItemInfo>) {
        mData.clear()
        mData.addAll(list)
        // The old and new lists are not compared, so all rows are rebound.
        notifyDataSetChanged()
    }
}
