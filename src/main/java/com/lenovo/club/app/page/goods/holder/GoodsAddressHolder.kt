/*
 * Fills the three text views of the address row from a GoodsAddress, using module key
 * ModuleHashMap.VALUE_13005.
 */
package com.lenovo.club.app.page.goods.holder

import com.lenovo.club.app.databinding.ItemGoodsConfigAddressInfoBinding
import com.lenovo.club.app.page.goods.holder.base.GoodsBigLayerBaseVH
import com.lenovo.club.app.page.goods.module.ModuleHashMap
import com.lenovo.club.app.service.goods.model.AbsGoods
import com.lenovo.club.app.service.goods.model.GoodsAddress

class GoodsAddressHolder(val binding: ItemGoodsConfigAddressInfoBinding) :
    GoodsBigLayerBaseVH(binding.root, ModuleHashMap.VALUE_13005) {
    override fun bindView(t: AbsGoods) {
        // Any other item type leaves the text from an earlier bind in place, because nothing is
        // cleared.
        val address = t as? GoodsAddress
        if (address != null) {
            // The fields go to views with unrelated ids: label to tvUserName, deliveryTime to
            // tvUserPhone, dispatchString to tvUserAddress.
            binding.tvUserName.text = address.label ?: ""
            binding.tvUserPhone.text = address.deliveryTime ?: ""
            binding.tvUserAddress.text = address.dispatchString ?: ""
        }
    }
}
