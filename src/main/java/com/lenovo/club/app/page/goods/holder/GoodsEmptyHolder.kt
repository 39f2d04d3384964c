/*
 * Builds a GoodEmptyHolder around the inflated empty-goods item layout.
 */
package com.lenovo.club.app.page.goods.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lenovo.club.app.databinding.ItemGoodsEmptyBinding

fun emptyHolder(parent: ViewGroup): GoodEmptyHolder {
    // Uses the parent's layout params but leaves attaching the view to the caller.
    val binding = ItemGoodsEmptyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    return GoodEmptyHolder(binding)
}
