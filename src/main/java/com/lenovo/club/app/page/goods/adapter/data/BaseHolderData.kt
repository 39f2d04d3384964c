/*
 * Base for adapter row data, where each item carries a view type that getViewTypeInfo reports
 * unless a subclass overrides it.
 */
package com.lenovo.club.app.page.goods.adapter.data

import com.lenovo.club.app.page.goods.adapter.base.BaseGoodsConfigAdapter

abstract class BaseHolderData(var viewType: Int = 0) {


    private var attachAdapter: BaseGoodsConfigAdapter<*>? = null

    private var parentData: BaseHolderData? = null


    /**
     * Returns null by default, so items without nested data report no children of any type.
     */
    open fun findChild(chiliType: Int): List<BaseHolderData>? {
        return null
    }

    open fun getViewTypeInfo(): Int {
        return viewType
    }

    override fun toString(): String {
        return "class(${this::class.java.simpleName}) type=${viewType}"
    }
}
