/*
 * Keeps items in a caller-visible ArrayList that the adapter changes in place: refresh replaces
 * all of it, append adds to the end, and notifyItemChange swaps one entry, each sending the
 * matching change notice. Incoming lists pass through handleData first, which subclasses may
 * override to filter or reshape them.
 */
package com.lenovo.club.app.common

import androidx.recyclerview.widget.RecyclerView
import com.lenovo.club.app.service.utils.Logger
import com.lenovo.club.app.util.clearAndAddAll
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

abstract class BaseRecyclerViewAdapterKtWrapper<E : Any>(val data: ArrayList<E> = ArrayList()) :
    RecyclerView.Adapter<BaseViewHolderKtWrapper<*>>() {

    protected val tag: String = javaClass.simpleName

    protected var onItemClick: ((position: Int, data: E) -> Unit)? = null
    protected var onItemLongClick: ((position: Int, data: E) -> Boolean)? = null

    override fun onBindViewHolder(holder: BaseViewHolderKtWrapper<*>, position: Int) {
        val data = data[position]
        holder.bind(data, position)
        // Listeners are attached only when set before this bind; the position is captured at bind
        // time, while the item is read again from data when clicked.
        if (onItemClick != null) {
            holder.itemView.setOnClickListener {
                onItemClick?.invoke(position, this.data[position])
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }
        if (onItemLongClick != null) {
            holder.itemView.setOnLongClickListener {
                // Returns false when there is no handler, so the long press is not consumed.
                onItemLongClick?.invoke(position, this.data[position]) ?: false
            }
        }
    }

    override fun getItemCount() = data.size

    open fun refresh(newData: List<E>) {
        data.clearAndAddAll(handleData(newData))
        Logger.debug(tag, "refresh, data: $data")
        notifyDataSetChanged()
    }

    open fun append(newData: List<E>?) {
        if (newData.isNullOrEmpty()) return
        // Insertion starts after the old last item, e.g. 5 items plus 3 new gives range start 5
        // and count 3.
        val positionStart = itemCount
        data.addAll(handleData(newData))
        Logger.debug(tag, "append, data: $data")
        notifyItemRangeInserted(positionStart, itemCount - positionStart)
    }

    /**
     * 局部刷新
     */
    fun notifyItemChange(newData: E, position: Int) {
        if (position in data.indices) {
            Logger.debug(
                tag,
                "notifyItemChange, currentData=${this.data[position]}, newData=$newData"
            )
            this.data[position] = newData
            notifyItemChanged(position)
        }
    }

    fun setOnItemClickListener(
        onItemClick: (position: Int, data: E) -> Unit,
        onItemLongClick: ((position: Int, data: E) -> Boolean)? = null
    ) {
        this.onItemClick = onItemClick
        this.onItemLongClick = onItemLongClick
    }

    open fun handleData(newData: List<E>) = newData
}
