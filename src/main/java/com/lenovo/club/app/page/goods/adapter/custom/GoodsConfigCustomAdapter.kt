/*
 * Specializes the base goods config adapter for AbsGoods items without adding any behavior of its
 * own.
 */
package com.lenovo.club.app.page.goods.adapter.custom

import com.lenovo.club.app.page.goods.adapter.base.BaseGoodsConfigAdapter
import com.lenovo.club.app.service.goods.model.AbsGoods

class GoodsConfigCustomAdapter : BaseGoodsConfigAdapter<AbsGoods>() {

}
