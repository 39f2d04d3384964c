/*
 * Shows driver categories, where each row is a title with its driver count above a nested vertical
 * list of that category's drivers. setCallback stores the install and copy-link handlers, and each
 * bind passes them into a new InnerDriverAdapter. The handlers must therefore be set before rows
 * bind, or those rows' buttons get no handler.
 */
package com.lenovo.club.app.ai.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lenovo.club.app.R
import com.lenovo.club.app.ai.bean.DriverInfoItem
import com.lenovo.club.app.ai.bean.DriverPart
import com.lenovo.club.app.common.BaseRecyclerAdapter
import com.lenovo.club.app.databinding.ItemAiAllDriveBinding

class CategoryAdapter : BaseRecyclerAdapter<DriverPart>() {
    override fun onBindViewData(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        val otherHolder = holder as? CategoryViewHolder
        otherHolder?.bindHolder(position)
    }

    override fun getViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val binding = ItemAiAllDriveBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return CategoryViewHolder(binding)
    }

    private var onInstallClick: ((DriverInfoItem) -> Unit)? = null
    private var onCopyLinkClick: ((DriverInfoItem) -> Unit)? = null

    /**
     * The first argument becomes the install handler and the second becomes the copy-link handler.
     */
    fun setCallback(bindCallback: (DriverInfoItem) -> Unit, selectCallback: (DriverInfoItem) -> Unit) {
        onInstallClick = bindCallback
        onCopyLinkClick = selectCallback
    }

    inner class CategoryViewHolder(private val binding: ItemAiAllDriveBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            // The decoration is added once per holder in init, so rebinding the same holder does
            // not stack extra spacing.
            binding.rvDrivers.addItemDecoration(AiItemDecoration(binding.root.resources.getDimensionPixelSize(R.dimen.space_8)))
        }

        fun bindHolder(position: Int) {
            val data = mDatas[position]
            // For example, partName "Audio" with three drivers shows "Audio (3)".
            binding.tvCategoryName.text = "${data.partName} (${data.driveList.size})"

            // 对于内部 RecyclerView，也可以单独优化其 ViewHolder
            val adapter = InnerDriverAdapter(onInstallClick, onCopyLinkClick).also {
                binding.rvDrivers.layoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.VERTICAL, false)
                binding.rvDrivers.isNestedScrollingEnabled = false
                binding.rvDrivers.adapter = it
            }
            adapter.submitList(data.driveList)
        }
    }
}
