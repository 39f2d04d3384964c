/*
 * Shows a list of image strings in a RecyclerView, one row per string, each drawn by
 * ImageLoaderUtils.displayLocalImage with default_img as the fallback drawable. The adapter reads
 * from the same ArrayList it was built with, and setData feeds new items into that list before
 * refreshing.
 */
package com.lenovo.club.app.page.mallweb.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lenovo.club.app.databinding.ItemBrowseModeDetailImgBinding
import com.lenovo.club.app.util.clearAndAddAll
import play.club.clubtag.R
import play.club.clubtag.utils.ImageLoaderUtils

class BrowseModeDetailImgAdapter(private val data: ArrayList<String>) :
    RecyclerView.Adapter<BrowseModeDetailImgAdapter.ImgViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImgViewHolder {
        val binding = ItemBrowseModeDetailImgBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ImgViewHolder(binding)
    }

    /**
     * Row count follows the backing list, so that list should only change through setData, which
     * notifies the view afterwards.
     */
    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: ImgViewHolder, position: Int) {
        holder.bind(data[position])
    }

    fun setData(data: List<String>) {
        this.data.clearAndAddAll(data)
        // No per-item diff is computed, so every row is rebound.
        notifyDataSetChanged()
    }

    class ImgViewHolder(private val binding: ItemBrowseModeDetailImgBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(imgUrl: String) {
            ImageLoaderUtils.displayLocalImage(imgUrl, binding.ivImg, R.drawable.default_img)
        }
    }
}
