/*
 * Typed BaseGoodsConfigAdapter for AbsGoods items, adding a notifyItemChanged overload that
 * accepts a GoodsBigLayerDataHelper.IndexHelper.
 */
package com.lenovo.club.app.page.goods.adapter

import com.lenovo.club.app.page.goods.adapter.base.BaseGoodsConfigAdapter
import com.lenovo.club.app.page.goods.holder.helper.GoodsBigLayerDataHelper
import com.lenovo.club.app.service.goods.model.AbsGoods

class GoodConfigRootAdapter : BaseGoodsConfigAdapter<AbsGoods>() {
    fun notifyItemChanged(indexHelper: GoodsBigLayerDataHelper.IndexHelper) {
    }
}
