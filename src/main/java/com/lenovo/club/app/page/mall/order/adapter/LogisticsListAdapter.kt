/*
 * Renders a vertical timeline of Track entries inside a RecyclerView wrapper that handles headers
 * and footers. It shows either logistics details or refund-state entries, depending on the mode
 * passed in with the data. setNewData replaces the list and the mode and triggers a full rebind,
 * after which the wrapper calls the real-count, view-type, create and bind overrides. Each row's
 * view type is its status code, which picks the timeline dot drawable. The row's index decides
 * whether it is styled as the first (highlighted) entry or the final entry of the timeline.
 */
package com.lenovo.club.app.page.mall.order.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lenovo.club.app.R
import com.lenovo.club.app.common.HeaderAndFooterWrapper
import com.lenovo.club.app.databinding.ItemLogisticsBinding
import com.lenovo.club.app.service.mall.model.Track
import com.lenovo.club.app.util.dp2px

class LogisticsListAdapter: HeaderAndFooterWrapper() {
    /**
     * Backing list owned by the adapter; only setNewData changes it, and every position passed to
     * the real-view overrides is read as an index into it.
     */
    private val mData = mutableListOf<Track>()
    /**
     * Display mode, INFORMATION_TYPE or REFUND_STATE_TYPE; every bind reads it, so setNewData sets
     * it before the rebind it triggers.
     */
    private var type = INFORMATION_TYPE

    override fun onCreateRealViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return LogisticsViewHolder(ItemLogisticsBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    /**
     * A missing statusCode maps to TYPE_NULL (100), so such rows still get a dot. The status codes
     * share values with the mode constants (both start at 0), but the two sets are never compared
     * with each other.
     */
    override fun getItemRealViewType(position: Int): Int {
        return mData[position].statusCode ?: TYPE_NULL
    }

    override fun onBindRealViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val logisticsViewHolder = holder as? LogisticsViewHolder
        logisticsViewHolder?.bindHolder(position)
    }

    override fun getRealItemCount(): Int {
        return mData.size
    }

    /**
     * Replaces the contents instead of appending. A null list leaves the adapter empty, and the
     * whole list is redrawn because individual changes are not tracked.
     */
    fun setNewData(data: List<Track>?, type: Int) {
        this.type = type
        if (mData.size > 0) {
            mData.clear()
        }
        if (data != null) {
            mData.addAll(data)
        }
        notifyDataSetChanged()
    }

    inner class LogisticsViewHolder(private val mBinding: ItemLogisticsBinding): RecyclerView.ViewHolder(mBinding.root) {
        // Dot size from the layout, used by the first status-less row
        private val mDotWidth: Int = mBinding.imgDot.layoutParams.width
        private val mDotHeight: Int = mBinding.imgDot.layoutParams.height

        fun bindHolder(position: Int) {
            if (type == INFORMATION_TYPE) {
                // In information mode, each of the three texts is hidden when its value is null or
                // empty and shown otherwise, so a recycled row never keeps an earlier row's text.
                val empty = mData[position].lgtime.isNullOrEmpty()
                if (empty) {
                    mBinding.tvAcceptTime.visibility = View.GONE
                } else {
                    mBinding.tvAcceptTime.visibility = View.VISIBLE
                    mBinding.tvAcceptTime.text = mData[position].lgtime
                }
                val emptyStation = mData[position].lgdesc.isNullOrEmpty()
                if (emptyStation) {
                    mBinding.tvAcceptStation.visibility = View.GONE
                } else {
                    mBinding.tvAcceptStation.visibility = View.VISIBLE
                    mBinding.tvAcceptStation.text = mData[position].lgdesc
                }
                val emptyTitle = mData[position].statusMsg.isNullOrEmpty()
                if (emptyTitle) {
                    mBinding.tvTitle.visibility = View.GONE
                } else {
                    mBinding.tvTitle.visibility = View.VISIBLE
                    mBinding.tvTitle.text = mData[position].statusMsg
                }
            } else if (type == REFUND_STATE_TYPE) {
                // Refund mode fills only the time and station texts, from createTime and content;
                // the title and all visibilities are left as they are.
                mBinding.tvAcceptTime.text = mData[position].createTime
                mBinding.tvAcceptStation.text = mData[position].content
            }
            //设置dot的样式
            when(getItemRealViewType(position)) {
                TYPE_IN_TRANSIT -> {
                    mBinding.imgDot.setImageResource(R.drawable.physical_node_in_transit_selector)
                }
                TYPE_RECEIVED -> {
                    mBinding.imgDot.setImageResource(R.drawable.physical_node_received_selector)
                }
                TYPE_SIGNED -> {
                    mBinding.imgDot.setImageResource(R.drawable.physical_node_signed_selector)
                }
                TYPE_DELIVERY -> {
                    mBinding.imgDot.setImageResource(R.drawable.physical_node_delivery_selector)
                }
                TYPE_PROCESSING -> {
                    mBinding.imgDot.setImageResource(R.drawable.physical_node_processing_selector)
                }
                // Status-less rows get a smaller 7dp dot, except at position 0, which restores the
                // size read from the inflated layout. The size is written on every TYPE_NULL bind
                // because the holder may have been shrunk for an earlier row.
                TYPE_NULL -> {
                    mBinding.imgDot.setImageResource(R.drawable.physical_node_null_selector)
                    if (position != 0) {
                        mBinding.imgDot.layoutParams.width = 7.dp2px()
                        mBinding.imgDot.layoutParams.height = 7.dp2px()
                    } else {
                        mBinding.imgDot.layoutParams.width = mDotWidth
                        mBinding.imgDot.layoutParams.height = mDotHeight
                    }
                }
                TYPE_ORDER -> {
                    mBinding.imgDot.setImageResource(R.drawable.physical_node_order_selector)
                }
                TYPE_SHIPPED -> {
                    mBinding.imgDot.setImageResource(R.drawable.physical_node_received_selector)
                }
            }
            // Defaults for a middle row are applied on every bind, before the first-row and
            // last-row overrides below, so recycled holders drop the styling of their previous
            // position: the dot is disabled, the text is grey, and both connector lines and the
            // background are shown.
            mBinding.imgDot.isEnabled = false
            mBinding.tvTitle.setTextColor(mBinding.root.resources.getColor(R.color.c979797))
            mBinding.tvAcceptTime.setTextColor(mBinding.root.resources.getColor(R.color.c979797))
            mBinding.tvAcceptStation.setTextColor(mBinding.root.resources.getColor(R.color.c979797))
            mBinding.tvTopLine.visibility = View.VISIBLE
            mBinding.tvBottomLine.visibility = View.VISIBLE
            mBinding.bgView.visibility = View.VISIBLE
            //设置第一个标题的颜色
            if (position == 0) {
                mBinding.imgDot.isEnabled = true
                mBinding.tvTopLine.visibility = View.INVISIBLE
                mBinding.tvBottomLine.visibility = View.VISIBLE
                mBinding.tvTitle.setTextColor(mBinding.root.resources.getColor(R.color.c252525))
                mBinding.tvAcceptTime.setTextColor(mBinding.root.resources.getColor(R.color.c252525))
                mBinding.tvAcceptStation.setTextColor(mBinding.root.resources.getColor(R.color.c252525))
            }
            //设置最后一个
            if (position + 1 == mData.size) {
                if (mData.size == 1) {
                    mBinding.tvTopLine.visibility = View.INVISIBLE
                }
                mBinding.tvBottomLine.visibility = View.INVISIBLE
                mBinding.bgView.visibility = View.GONE
            }
        }
    }
    companion object{
        /**
         * Mode values passed to setNewData; the TYPE_ constants below are compared against
         * Track.statusCode, not against these.
         */
        const val INFORMATION_TYPE = 0//物流信息
        const val REFUND_STATE_TYPE = 1//退款状态
        private const val TYPE_IN_TRANSIT = 0//在途中
        private const val TYPE_RECEIVED = 1//已揽件
        private const val TYPE_SIGNED = 3//已签收
        private const val TYPE_DELIVERY = 5
        private const val TYPE_PROCESSING = 105
        private const val TYPE_SHIPPED = 110
        private const val TYPE_NULL = 100
        private const val TYPE_ORDER = 101//订单
    }
}
