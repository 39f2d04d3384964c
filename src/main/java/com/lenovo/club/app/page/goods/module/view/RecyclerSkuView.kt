/*
 * Shows SKU thumbnails in a horizontal list under a count label, marks the current SKU, and
 * scrolls so it comes into view. Update copies the data and creates the adapter once, with this
 * view as the adapter's click listener. It then posts a check that scrolls the list when the
 * current SKU lies past the last fully visible card. Item taps go from the adapter through this
 * view's onItemClick to the listener set by setOnItemClickListener, which is read when a tap
 * happens.
 */
package com.lenovo.club.app.page.goods.module.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lenovo.club.app.R
import com.lenovo.club.app.service.goods.model.SKU
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

import play.club.clubtag.utils.GlideRoundTransform
import play.club.clubtag.utils.ImageLoaderUtils

/**
 * Implements OnItemClickListener so that it can serve as the adapter's listener and forward each
 * tap.
 */
class RecyclerSkuView @JvmOverloads constructor(
    private val context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs), OnItemClickListener<SKU> {

    private var mTvSkuCount: TextView? = null
    private var mRvSku: RecyclerView? = null
    private var mAdapter: GoodsBannerAdapter? = null
    private val mData = ArrayList<SKU>()

    private var mItemClickListener: OnItemClickListener<SKU>? = null

    init {
        initView(context, attrs)
    }

    private fun initView(context: Context, attrs: AttributeSet?) {
        val rootView = LayoutInflater.from(context).inflate(R.layout.view_sku_select_goods, this, true)
        mTvSkuCount = rootView.findViewById(R.id.tv_sku_count)
        mRvSku = rootView.findViewById(R.id.rv_sku)
        mRvSku!!.run {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        }
    }

    /**
     * Sets the text size in pixels from space_12 on every call.
     */
    fun setText(count: String) {
        mTvSkuCount?.text = count
        mTvSkuCount?.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            context.resources.getDimensionPixelSize(R.dimen.space_12).toFloat()
        )
    }

    /**
     * Copies the list and rebinds every item. The adapter and its listener are created only on the
     * first call.
     */
    fun update(data: List<SKU>) {
        this.mData.clear()
        this.mData.addAll(data)
        if (mAdapter == null) {
            mAdapter = GoodsBannerAdapter().apply {
                setOnItemClickListener(this@RecyclerSkuView)
            }
            mRvSku?.adapter = mAdapter
        }
        mAdapter!!.setData(mData)
        // Posting delays the check until the queued layout has run, so the visible positions
        // reflect the new data.
        mRvSku?.post {
            val last = findLastPosition(mData.size - 1)
            val index = findPosition(mData)
            // Scrolls only when the current SKU is past the last fully visible card. For example,
            // with last 3 and index 8, the target is 8-3+3/2 = 6, so item 6 goes to the start with
            // offset 0 and item 8 falls inside the view.
            if (index > last) {
                (mRvSku?.layoutManager as LinearLayoutManager)
                    .scrollToPositionWithOffset(index - last + last / 2, 0)
            }
        }
    }

    /**
     * Returns the last fully visible position. If the layout manager is not a LinearLayoutManager,
     * it falls back to lastIndex.
     */
    private fun findLastPosition(lastIndex: Int): Int {
        val layoutManager = mRvSku?.layoutManager
        return (layoutManager as? LinearLayoutManager)?.findLastCompletelyVisibleItemPosition()
            ?: lastIndex
    }


    class ImageViewHolder(parent: ViewGroup) :
        RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_sku_goods, parent, false)
        ) {

        private val mIvSkuSrc = itemView.findViewById<ImageView>(R.id.iv_sku_src)
        /**
         * Its selected state marks the current SKU, so the drawable can style it differently.
         */
        private val mView: View = itemView.findViewById(R.id.v_bg)

        fun doData(sku: SKU) {
            val radius = itemView.context.resources.getDimensionPixelOffset(R.dimen.space_6)
            sku.thumbnail?.let {
                ImageLoaderUtils.displayLocalImage(
                    if (!it.startsWith("http")) "https://$it" else it,
                    mIvSkuSrc,
                    GlideRoundTransform(radius),
                    R.drawable.color_img_default
                )
            }
            mView.isSelected = sku.isCurrentGoods
        }
    }

    /**
     * Works like the parameter adapter: it keeps its own list copy, rebinds everything on setData,
     * and sets the click listener again on each bind.
     */
    class GoodsBannerAdapter : RecyclerView.Adapter<ImageViewHolder>() {

        private val mData = ArrayList<SKU>()

        private var mItemClickListener: OnItemClickListener<SKU>? = null

        fun setData(data: List<SKU>) {
            mData.clear()
            mData.addAll(data)
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int = mData.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
            return ImageViewHolder(parent)
        }

        override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
            val data = mData[position]
            holder.itemView.setOnClickListener {
                mItemClickListener?.onItemClick(holder, data, position)
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
            holder.doData(data)
        }

        /**
         * Uses the position as the id, so ids follow the order of the list.
         */
        override fun getItemId(position: Int): Long = position.toLong()

        fun setOnItemClickListener(itemClickListener: OnItemClickListener<SKU>) {
            this.mItemClickListener = itemClickListener
        }
    }

    /**
     * Returns the index of the first SKU marked isCurrentGoods. It returns 0 when none is marked
     * or the list is empty, and then no scroll happens.
     */
    private fun findPosition(data: List<SKU>): Int {
        val size = data.size
        for (i in 0 until size) {
            if (data[i].isCurrentGoods) return i
        }
        return 0
    }

    /**
     * Passes the tap on unchanged. Nothing happens when no listener is set.
     */
    override fun onItemClick(viewHolder: RecyclerView.ViewHolder, data: SKU, position: Int) {
        mItemClickListener?.onItemClick(viewHolder, data,position)
    }

    fun setOnItemClickListener(itemClickListener: OnItemClickListener<SKU>) {
        mItemClickListener = itemClickListener
    }

}
