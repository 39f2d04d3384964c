package com.lenovo.club.app.common

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * ViewHolder over a ViewBinding: the item view is the binding's root, and bind fills it with the
 * item at position. T is the binding type; the adapters' star-projected holders call bind with
 * the item as Any.
 */
abstract class BaseViewHolderKtWrapper<T>(val binding: T) :
    RecyclerView.ViewHolder((binding as ViewBinding).root) {

    val TAG: String = this::class.java.simpleName

    val vhContext: Context get() = itemView.context

    abstract fun bind(data: Any, position: Int)

    /** The item view was attached to the window (called by the adapter). */
    open fun onViewAttachedToWindow() {
    }

    /** The item view was detached from the window (called by the adapter). */
    open fun onViewDetachedFromWindow() {
    }
}
