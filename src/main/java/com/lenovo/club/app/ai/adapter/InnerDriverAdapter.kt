/*
 * Lists the drivers of one category, and each row shows the name, supported system and release
 * time along with two actions. submitList takes the given list by reference and redraws all rows.
 * Each holder forwards copy-link and install taps, with the tapped driver, to the nullable
 * handlers given at construction.
 */
package com.lenovo.club.app.ai.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lenovo.club.app.ai.bean.DriverInfoItem
import com.lenovo.club.app.databinding.ItemAiDriverItemBinding
import com.lenovo.club.app.util.StringUtils

class InnerDriverAdapter(private val onInstallClick: ((DriverInfoItem) -> Unit)?, private val onCopyLinkClick: ((DriverInfoItem) -> Unit)?) :
    RecyclerView.Adapter<InnerDriverAdapter.DriverViewHolder>() {
    /**
     * Starts empty, so the list shows no rows until submitList is called.
     */
    private var drivers: List<DriverInfoItem> = emptyList()

    fun submitList(newDrivers: List<DriverInfoItem>) {
        drivers = newDrivers
        notifyDataSetChanged() // 实际项目中建议使用 DiffUtil
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): DriverViewHolder {
        val binding = ItemAiDriverItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DriverViewHolder(binding, onInstallClick, onCopyLinkClick)
    }

    override fun onBindViewHolder(holder: DriverViewHolder, position: Int) {
        holder.bind(drivers[position])
    }

    override fun getItemCount(): Int = drivers.size

    class DriverViewHolder(
        private val binding: ItemAiDriverItemBinding,
        private val onInstallClick: ((DriverInfoItem) -> Unit)?,
        private val onCopyLinkClick: ((DriverInfoItem) -> Unit)?,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(driver: DriverInfoItem) {
            binding.tvDriveTitle.text = driver.driverName
            // When StringUtils.isEmpty reports osSupport as empty, the system line is hidden
            // rather than shown with only its label. The release time line has no such check.
            if (StringUtils.isEmpty(driver.osSupport)) {
                binding.tvDriveSystem.visibility = View.GONE
            } else {
                binding.tvDriveSystem.visibility = View.VISIBLE
                binding.tvDriveSystem.text = "适用系统：${driver.osSupport}"
            }
            binding.tvDriveReleaseTime.text = "发布时间：${driver.updateTime}"
            binding.tvCopyLink.setOnClickListener {
                // A null handler makes the tap do nothing.
                onCopyLinkClick?.invoke(driver)
            }
            binding.tvInstallDesc.setOnClickListener {
                onInstallClick?.invoke(driver)
            }
        }
    }
}
