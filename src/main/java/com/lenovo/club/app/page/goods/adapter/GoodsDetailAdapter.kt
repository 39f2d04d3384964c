/*
 * Shows a product description as a RecyclerView list of video-cover, image and ad rows, placed
 * after any header rows and before any footer rows that HeaderAndFooterWrapper adds. setData
 * replaces the items and the click callback, and each item's type field picks its holder. Each
 * holder loads its pictures through ImageLoaderUtils and stores a picture's intrinsic width and
 * height in the shared scaleMap the first time that path loads. It then sets the view's height so
 * the picture keeps that ratio at the row's width. When a holder is attached again,
 * onViewAttachedToWindow reuses the cached ratio and a saved row width to size the row before its
 * image reloads.
 */
package com.lenovo.club.app.page.goods.adapter

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.lenovo.club.app.R
import com.lenovo.club.app.common.HeaderAndFooterWrapper
import com.lenovo.club.app.service.goods.model.Media
import com.lenovo.club.app.service.goods.model.VideoAndImageDesc
import com.lenovo.club.app.service.utils.Logger
import com.lenovo.club.app.util.UIHelper

import play.club.clubtag.utils.ImageLoaderUtils

class GoodsDetailAdapter : HeaderAndFooterWrapper() {
    /**
     * Items indexed by real position; onViewAttachedToWindow subtracts the header count to reach
     * this index.
     */
    private val mData = ArrayList<VideoAndImageDesc>()
    // Aspect ratios of loaded images, keyed by picture path
    private val scaleMap = mutableMapOf<String, Scale>()
    /**
     * Width of a content row, captured on the first detach of a content holder; while it is 0,
     * attach-time sizing is skipped.
     */
    private var mImageWidth = 0
    /**
     * Receives (contentType, position, url); it stays null until setData is called.
     */
    private var itemClick: ((Int?, Int?, String) -> Unit)? =null

    /**
     * Returns the first header view only when position 0 is a header row, otherwise null.
     */
    fun getHeaderView(): View? {
        return if (isHeaderViewPos(0)) {
            mHeaderViews[mHeaderViews.keyAt(0)]
        } else null
    }

    /**
     * Copies the items into the adapter's own list, so later changes to the caller's list have no
     * effect until setData runs again. scaleMap is not cleared, so ratios cached for paths that
     * appear again are reused.
     */
    fun setData(data: List<VideoAndImageDesc>, itemClick: (Int?, Int?, String) -> Unit) {
        this.mData.clear()
        this.mData.addAll(data)
        this.itemClick = itemClick
        notifyDataSetChanged()
    }

    /**
     * Types 0, 1 and 2 map to video, image and ad holders; any other type is shown as an image
     * row.
     */
    override fun onCreateRealViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType){
            0->{VideoHolder(parent)}
            1->{ImageViewHolder(parent)}
            2->{AdHolder(parent)}
            else->{ImageViewHolder(parent)}
        }
    }

    override fun getItemRealViewType(position: Int): Int {
        return mData[position].type
    }

    /**
     * The cast holds because onCreateRealViewHolder only creates BaseViewHolder subclasses.
     */
    override fun onBindRealViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        Logger.debug("GoodsDetailDescModule", "position---$position");
        (holder as BaseViewHolder).doData(mData[position], position, scaleMap, itemClick)
    }

    override fun getRealItemCount(): Int {
        return mData.size
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // Only the first nonzero width is kept; a holder that detaches with width 0 leaves the
        // value at 0, so a later detach can set it.
        if (mImageWidth == 0 && holder is BaseViewHolder) {
            mImageWidth = holder.itemView.width
        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // adapterPosition counts header rows, so they are subtracted; headers, footers and
        // NO_POSITION (-1) fall outside the range and return early.
        val realPosition = holder.adapterPosition - headersCount
        if(realPosition < 0 || realPosition >= mData.size) return
        val desc = mData[realPosition]
        when(holder.itemViewType){
            0->{
                desc.media?.p?.let {
                    val scale = scaleMap[it]
                    if(scale != null && mImageWidth != 0 && holder is VideoHolder) {
                        // Example: a cached 750x1000 picture with a row width of 1080 gives 1000 /
                        // 750 * 1080 = 1440 px.
                        holder.ivDetail.layoutParams.height = (scale.height / scale.width * mImageWidth).toInt()
                    }
                }
            }
            1->{
                desc.media?.p?.let {
                    val scale = scaleMap[it]
                    if(scale != null && mImageWidth != 0 && holder is ImageViewHolder) {
                        holder.ivDetail.layoutParams.height = (scale.height / scale.width * mImageWidth).toInt()
                    }
                }
            }
            2->{
                // Ad rows use the first picture's ratio and a cell width of the row width divided
                // by the picture count. Example: 3 pictures, 1080 px row, first picture 300x200
                // gives 200 / 300 * 360 = 240 px.
                val scale = scaleMap[desc.hList[0].p]
                if(scale != null && mImageWidth != 0 && holder is AdHolder) {
                    holder.llContainer.layoutParams.height = (scale.height / scale.width * (mImageWidth / desc.hList.size)).toInt()
                }
            }
        }

    }

    /**
     * Item ids are simply adapter positions, so an id follows the position, not the item.
     */
    override fun getItemId(position: Int): Long { return position.toLong() }

    /**
     * Dimensions are stored as floats so that height / width divides without truncating.
     */
    class Scale(width: Int, height: Int) {
        var width = width.toFloat()
        var height = height.toFloat()
    }

    /**
     * Inflates resId without attaching it to parent; RecyclerView attaches the view itself.
     */
    abstract class BaseViewHolder(parent: ViewGroup, resId: Int) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(resId, parent, false))
    {
        abstract fun doData(desc: VideoAndImageDesc, position: Int, scaleMap: MutableMap<String, Scale>, itemClick: ((Int?, Int?, String) -> Unit)?)
    }

    class VideoHolder(parent: ViewGroup) : BaseViewHolder(parent, R.layout.item_goods_detail_desc_video) {
        var ivDetail: ImageView = itemView.findViewById(R.id.iv_detail_desc)
        /**
         * Path of the item currently bound; load callbacks compare against it so a late image for
         * a recycled holder does not overwrite a newer item.
         */
        private var boundPath: String? = null

        override fun doData(
            desc: VideoAndImageDesc,
            position: Int,
            scaleMap: MutableMap<String, Scale>,
            itemClick: ((Int?, Int?, String) -> Unit)?
        ) {
            boundPath = desc.media?.p
            desc.media?.p?.let {
                val url = if(!it.startsWith("http")) "https://${it}" else it
                ImageLoaderUtils.displayLocalImage(itemView.context, url, ColorDrawable(0),
                    object : CustomTarget<Drawable>() {
                        override fun onLoadCleared(placeholder: Drawable?) {}
                        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                            // Drops results for a path this holder no longer shows.
                            if (boundPath != it) return
                            var scale = scaleMap[it]
                            if (scale == null) {
                                // Only the first load of a path records its ratio; later loads and
                                // attach-time sizing reuse it.
                                scale = Scale(resource.intrinsicWidth,resource.intrinsicHeight)
                                scaleMap[it] = scale
                            }
                            // Example: a 500x250 picture in a 1080 px wide row gives 250 / 500 *
                            // 1080 = 540 px.
                            ivDetail.layoutParams.height = ((scale.height / scale.width) * itemView.width).toInt()
                            with(ivDetail.context) {
                                // Hands the already decoded drawable to Glide to display in the
                                // view.
                                Glide.with(this).load(resource).into(ivDetail)
                            }
                        }
                    })
            }
            // A click reports only when the item has a video URL v, passing contentType, position
            // and that URL.
            ivDetail.setOnClickListener {
                desc.media?.v?.let { url ->
                    itemClick?.invoke(desc.contentType, position, url)
                }
            }
        }
    }

    class ImageViewHolder(parent: ViewGroup) : BaseViewHolder(parent, R.layout.item_goods_detail_desc_image) {
        var ivDetail: ImageView = itemView.findViewById(R.id.iv_detail_desc)
        private var boundPath: String? = null

        override fun doData(
            desc: VideoAndImageDesc,
            position: Int,
            scaleMap: MutableMap<String, Scale>,
            itemClick: ((Int?, Int?, String) -> Unit)?
        ) {
            boundPath = desc.media?.p
            desc.media?.p?.let {
                val url = if(!it.startsWith("http")) "https://${it}" else it
                ImageLoaderUtils.displayLocalImage(itemView.context, url, ColorDrawable(0),
                    object : CustomTarget<Drawable>() {
                        override fun onLoadCleared(placeholder: Drawable?) {}
                        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                            if (boundPath != it) return
                            var scale = scaleMap[it]
                            if (scale == null) {
                                scale = Scale(resource.intrinsicWidth,resource.intrinsicHeight)
                                scaleMap[it] = scale
                            }
                            ivDetail.layoutParams.height = ((scale.height / scale.width) * itemView.width).toInt()
                            with(ivDetail.context) {
                                Glide.with(this).load(resource).into(ivDetail)
                            }
                        }
                    })
            }
            // Image rows open a non-empty link directly and never call itemClick.
            ivDetail.setOnClickListener {
                if (desc.media?.link != null && desc.media?.link!!.isNotEmpty()) {
                    UIHelper.openGoodsDetailByUrl(itemView.context, desc.media?.link)
                }
            }
        }
    }

    class AdHolder(parent: ViewGroup) : BaseViewHolder(parent, R.layout.item_goods_detail_desc_ad) {
        var llContainer: LinearLayout = itemView.findViewById(R.id.ll_container)

        override fun doData(
            desc: VideoAndImageDesc,
            position: Int,
            scaleMap: MutableMap<String, Scale>,
            itemClick: ((Int?, Int?, String) -> Unit)?
        ) {
            // Children are rebuilt on every bind, with one ImageView per hList entry. Width 0 with
            // weight 1 splits the row evenly among them.
            llContainer.removeAllViews()
            var i = 0
            while (i < desc.hList.size) {
                val view = ImageView(itemView.context)
                view.scaleType = ImageView.ScaleType.FIT_XY
                val params = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT)
                params.weight = 1F
                llContainer.addView(view, params)
                i++
            }
            i = 0
            while (i < llContainer.childCount) {
                // Captured per item so the callbacks below see this item's index
                val index = i
                val childAt = llContainer.getChildAt(index)
                desc.hList[index].p?.let {
                    val url = if(!it.startsWith("http")) "https://${it}" else it
                    ImageLoaderUtils.displayLocalImage(itemView.context, url, ColorDrawable(0),
                        object : CustomTarget<Drawable>() {
                            override fun onLoadCleared(placeholder: Drawable?) {}
                            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                                // Only the first cell's image sets the row height; the other cells
                                // stretch to fill it (FIT_XY).
                                if (index == 0) {
                                    var scale = scaleMap[it]
                                    if (scale == null) {
                                        scale = Scale(resource.intrinsicWidth,resource.intrinsicHeight)
                                        scaleMap[it] = scale
                                    }
                                    // Example: a 1080 px row with 3 cells gives each cell 360 px;
                                    // a 300x200 first picture then makes the row 240 px high.
                                    val childWidth = itemView.width / llContainer.childCount
                                    llContainer.layoutParams.height = ((scale.height / scale.width) * childWidth).toInt()
                                }
                                with(childAt.context) {
                                    Glide.with(this).load(resource).into(childAt as ImageView)
                                }
                            }
                        })
                }
                // A click on a cell with a non-empty link both opens the link and reports it
                // through itemClick.
                childAt.setOnClickListener {
                    if (desc.hList[index].link != null && desc.hList[index].link!!.isNotEmpty()) {
                        UIHelper.openGoodsDetailByUrl(itemView.context, desc.hList[index].link)
                        itemClick?.invoke(desc.contentType, position, desc.hList[index].link?:"")
                    }
                }
                i++
            }
        }
    }
}
