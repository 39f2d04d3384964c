/*
 * Shows a row of sub-module images in a RecyclerView and sizes each one after its image loads.
 * setData or clear replaces the adapter-owned list and refreshes every row. Binding attaches a
 * click handler and starts a Glide load for the row's image. When the image is ready, the holder
 * sets the view's width from the screen width and item count, and its height from the image's
 * aspect ratio. It then raises the height of the RecyclerView given to the constructor if that
 * image is taller than the current height.
 */
package com.lenovo.club.app.page.search.module

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.lenovo.club.app.R
import com.lenovo.club.app.page.goods.module.view.OnItemClickListener
import com.lenovo.club.app.service.utils.Logger
import com.lenovo.club.app.util.StringUtils
import com.lenovo.club.app.util.TDevice
import com.lenovo.club.mall.beans.search.MallActivitySubModule
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

import play.club.clubtag.utils.ImageLoaderUtils

/**
 * 展示各个板块图片的适配器
 *
 */
class NModuleAdapter(private val mRecyclerView: RecyclerView) :
    RecyclerView.Adapter<NModuleAdapter.ImageViewHolder>() {

    /**
     * The adapter owns this list. setData copies the elements in, so later changes to the caller's
     * list do not reach the adapter.
     */
    private val mData: ArrayList<MallActivitySubModule> = ArrayList()
    private var mItemClickListener: OnItemClickListener<MallActivitySubModule>? = null

    /**
     * This refreshes every row, but the RecyclerView height set by earlier images stays, because
     * resetParentModuleViewHeight only raises it.
     */
    fun setData(data: List<MallActivitySubModule>) {
        mData.clear()
        mData.addAll(data)
        notifyDataSetChanged()
    }

    fun clear() {
        mData.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        return ImageViewHolder(parent)
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        val subModule: MallActivitySubModule = mData[position]
        // The listener is read when the click happens, so one set after binding still fires. The
        // position is the one captured at bind time.
        holder.itemView.setOnClickListener { v ->
            if (null != mItemClickListener) {
                mItemClickListener!!.onItemClick(holder, subModule, position)
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        holder.doData(subModule, mRecyclerView)
    }

    fun setOnItemClickListener(itemClickListener: OnItemClickListener<MallActivitySubModule>?) {
        mItemClickListener = itemClickListener
    }

    /**
     * The id is just the index, so items at the same index in different data sets share an id.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    inner class ImageViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context)
            .inflate(R.layout.item_hrv_search_n_module, parent, false)
    ) {

        val ivModule: ImageView = itemView.findViewById(R.id.iv_module)

        /**
         * This records which module the holder currently shows, so an image that loads late for a
         * recycled holder can be ignored.
         */
        private var mBoundModule: MallActivitySubModule? = null

        fun doData(subModule: MallActivitySubModule, recyclerView: RecyclerView) {
            mBoundModule = subModule
            var url: String = subModule.image
            if (!TextUtils.isEmpty(url) && url.startsWith("//")) {
                url = "https:$url"
            }
            Logger.debug("NModuleAdapter","url---> $url")
            if (!StringUtils.isEmpty(url)) {
                ImageLoaderUtils.displayLocalImage(
                    itemView.context,
                    url,
                    itemView.context.resources.getDrawable(R.drawable.color_img_default),
                    object : CustomTarget<Drawable>() {
                        override fun onLoadCleared(placeholder: Drawable?) {
                        }

                        override fun onResourceReady(
                            resource: Drawable,
                            transition: Transition<in Drawable>?
                        ) {
                            // This skips the result if the holder now shows another module. It
                            // also prevents division by zero when the list has been cleared.
                            if (mBoundModule !== subModule || itemCount == 0) {
                                return
                            }
                            //设置大小
                            val width: Int
                            // With more than three items, each item takes a third of the screen
                            // width minus space_24. With fewer, the width is split evenly; for
                            // example, two items on a 1080px screen are 540px each.
                            width = if (itemCount > 3) { //每个moduleItem占据三分一宽度
                                (TDevice.getScreenWidth(itemView.context) - itemView.context.resources.getDimensionPixelOffset(
                                    R.dimen.space_24
                                )).toInt() / 3
                            } else {
                                TDevice.getScreenWidth(itemView.context).toInt() / itemCount
                            }
                            // This keeps the aspect ratio with integer math: 540 wide and a
                            // 300x200 image give 540*200/300 = 360.
                            val height: Int =
                                width * resource.intrinsicHeight / resource.intrinsicWidth
                            ivModule.layoutParams.width = width
                            ivModule.layoutParams.height = height
                            ivModule.setImageDrawable(resource)

                            Logger.debug("NModuleAdapter","width---> $width")
                            Logger.debug("NModuleAdapter","height---> $height")

                            resetParentModuleViewHeight(height, recyclerView)
                        }

                    })
            }
        }

        /**
         * 获取moduleItem中高度最高的的图片，修改parent module的高度，为其设置固定的高度
         */
        fun resetParentModuleViewHeight(height: Int, recyclerView: RecyclerView) {
            val layoutParams: ViewGroup.LayoutParams = recyclerView.layoutParams

            // The height only grows, so the RecyclerView ends at the tallest image loaded so far.
            if (layoutParams.height < height) {
                layoutParams.height = height
                recyclerView.layoutParams = layoutParams
            }
        }
    }
}
