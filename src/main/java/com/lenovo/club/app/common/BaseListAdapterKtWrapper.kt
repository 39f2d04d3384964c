/*
 * Wraps ListAdapter so item diffing uses two lambdas supplied by the subclass, each holder binds
 * its own item, and holders are told of attach and detach events.
 */
package com.lenovo.club.app.common

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

abstract class BaseListAdapterKtWrapper<E : Any>(
    protected val areItemsTheSameBlock: (oldItem: E, newItem: E) -> Boolean,
    protected val areContentsTheSameBlock: (oldItem: E, newItem: E) -> Boolean
) :
    ListAdapter<E, BaseViewHolderKtWrapper<*>>(object : DiffUtil.ItemCallback<E>() {
        override fun areItemsTheSame(oldItem: E, newItem: E): Boolean {
            return areItemsTheSameBlock.invoke(oldItem, newItem)
        }

        /**
         * DiffUtil asks this only for pairs that areItemsTheSame matched; returning false makes
         * that row rebind.
         */
        override fun areContentsTheSame(oldItem: E, newItem: E): Boolean {
            return areContentsTheSameBlock.invoke(oldItem, newItem)
        }
    }) {

    override fun onBindViewHolder(holder: BaseViewHolderKtWrapper<*>, position: Int) {
        val item = getItem(position)
        holder.bind(item, position)
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolderKtWrapper<*>) {
        super.onViewAttachedToWindow(holder)
        holder.onViewAttachedToWindow()
    }

    override fun onViewDetachedFromWindow(holder: BaseViewHolderKtWrapper<*>) {
        // The holder hears detach before the base call, the reverse of attach, where it hears
        // after.
        holder.onViewDetachedFromWindow()
        super.onViewDetachedFromWindow(holder)
    }

}
