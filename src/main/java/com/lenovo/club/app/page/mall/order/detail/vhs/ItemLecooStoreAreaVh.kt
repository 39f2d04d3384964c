/*
 * Shows the store name and a prefixed address for an order detail item; items of any other type
 * are ignored.
 */
package com.lenovo.club.app.page.mall.order.detail.vhs

import android.text.TextUtils

import com.lenovo.club.app.common.BaseViewHolderKtWrapper
import com.lenovo.club.app.databinding.LayoutOrderDetailLecooStoreAreaBinding
import com.lenovo.club.app.page.mall.order.detail.adapter.OrderDetailItem
import com.lenovo.club.app.util.valueOrEmpty

class ItemLecooStoreAreaVh(binding: LayoutOrderDetailLecooStoreAreaBinding) :
    BaseViewHolderKtWrapper<LayoutOrderDetailLecooStoreAreaBinding>(binding) {
    override fun bind(data: Any, position: Int) {
        val itemData = data as? OrderDetailItem ?: return
        val order = itemData.wrapper.detail.t
        binding.tvLecooStoreName.text = order.warehouseName.valueOrEmpty()
        val address = order.warehouseAddress.valueOrEmpty()
        // An empty address clears the text rather than showing the bare prefix, so "A" becomes
        // "地址：A" while "" gives "", and a reused view never keeps an old address.
        if (!TextUtils.isEmpty(address)) {
            binding.tvLecooStoreAddress.text = "地址：$address"
        } else {
            binding.tvLecooStoreAddress.text = ""
        }
    }
}
