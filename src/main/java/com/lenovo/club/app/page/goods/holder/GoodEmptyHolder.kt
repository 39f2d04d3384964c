package com.lenovo.club.app.page.goods.holder

import com.lenovo.club.app.databinding.ItemGoodsEmptyBinding
import com.lenovo.club.app.page.goods.holder.base.GoodsBigLayerBaseVH

/**
 * Holder for a module type with no view of its own: it shows the empty item and binds nothing.
 */
class GoodEmptyHolder(val binding: ItemGoodsEmptyBinding) : GoodsBigLayerBaseVH(binding.root)
