/*
 * Lists devices by node name and hands the tapped item to the click handler given at construction.
 * Each holder receives that handler directly and binds its row from the base adapter's mDatas by
 * position.
 */
package com.lenovo.club.app.ai.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lenovo.club.app.common.BaseRecyclerAdapter
import com.lenovo.club.app.databinding.ItemDeviceBinding
import com.lenovo.club.app.service.agent.model.AiDeviceItem

class DeviceItemsAdapter(private val onItemClick: (AiDeviceItem) -> Unit) : BaseRecyclerAdapter<AiDeviceItem>() {
    override fun onBindViewData(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        (holder as? DeviceViewHolder)?.bind(position)
    }

    override fun getViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val binding = ItemDeviceBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return DeviceViewHolder(binding, onItemClick)
    }

    inner class DeviceViewHolder(private val binding: ItemDeviceBinding, private val onItemClick: (AiDeviceItem) -> Unit) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            val data = mDatas[position]
            binding.deviceName.text = data.nodeName
            // The listener is set again on each bind, so a recycled row reports the item it was
            // last bound to.
            binding.root.setOnClickListener{
                onItemClick.invoke(data)
            }
        }
    }
}
