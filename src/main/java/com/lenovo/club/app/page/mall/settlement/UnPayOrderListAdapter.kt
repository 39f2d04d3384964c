/*
 * Lists unpaid orders in a RecyclerView, building each row from an item layout whose container is
 * refilled on every bind. A row holds a product view when the order has product info and an action
 * view when it has buttons; each view receives the whole order through setData. setData swaps the
 * list contents and redraws all rows.
 */
package com.lenovo.club.app.page.mall.settlement

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.lenovo.club.app.databinding.OrderItemLayoutBinding
import com.lenovo.club.app.page.mall.settlement.view.UnPayOrderListItemActionView
import com.lenovo.club.app.page.mall.settlement.view.UnPayOrderListItemProductView
import com.lenovo.club.app.service.mall.model.UnPayOrderData
import com.lenovo.club.app.util.clearAndAddAll

class UnPayOrderListAdapter(private val mData: ArrayList<UnPayOrderData>) :
    RecyclerView.Adapter<UnPayOrderListAdapter.ViewHolder>() {

    /**
     * Uses a full redraw, so no per-item change or animation notifications are sent.
     */
    fun setData(data: List<UnPayOrderData>) {
        mData.clearAndAddAll(data)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val viewBinding =
            OrderItemLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(viewBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.showData(position)
    }

    override fun getItemCount() = mData.size

    inner class ViewHolder(private val mBinding: OrderItemLayoutBinding) :
        RecyclerView.ViewHolder(mBinding.root) {
        /**
         * Creates fresh product and action views on each bind rather than reusing earlier ones.
         */
        fun showData(position: Int) {
            val data = mData[position]
            val context = itemView.context
            // Holders are recycled, so views from a previously bound order must be removed or they
            // would pile up in the container.
            mBinding.orderItemContainer.removeAllViews()
            val layoutParams =
                FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
            // Each part is added only when its list is non-empty, and the product view always goes
            // in first; an order with neither part leaves the container empty.
            if (!data.productInfo.isNullOrEmpty()) {
                val orderListItemProductView = UnPayOrderListItemProductView(context)
                orderListItemProductView.setData(data)
                mBinding.orderItemContainer.addView(orderListItemProductView, layoutParams)
            }
            if (!data.buttons.isNullOrEmpty()) {
                val orderListItemActionView = UnPayOrderListItemActionView(context)
                orderListItemActionView.setData(data)
                mBinding.orderItemContainer.addView(orderListItemActionView, layoutParams)
            }
        }
    }
}
