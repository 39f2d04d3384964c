package com.lenovo.club.app.page.goods.holder

import android.view.View
import android.view.ViewGroup
import com.lenovo.club.app.page.goods.holder.base.GoodsBigLayerBaseVH

/**
 * Holder for a type with no view of its own: an empty item of no height.
 */
class emptyHolder(parent: ViewGroup) : GoodsBigLayerBaseVH(View(parent.context).apply {
    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0)
})
