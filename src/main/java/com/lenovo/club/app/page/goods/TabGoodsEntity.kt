/*
 * Gives a tab layout each tab's title and icons, and works out offsetTop. That value is where the
 * tab's section top sits relative to the current scroll of the shared RecyclerView. Each read
 * picks a rule by type and reads the list's scroll offset again. Equality and hashing use only
 * title and type, so tabs that differ only in views or icons compare equal.
 */
package com.lenovo.club.app.page.goods

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.flyco.tablayout.listener.CustomTabEntity
import com.lenovo.club.app.page.goods.adapter.GoodsDetailAdapter

data class TabGoodsEntity(
    var title: String,
    var offsetTarget: View?,
    var rv: RecyclerView,
    var type: Int,
    var selectedIcon: Int = 0,
    var unSelectedIcon: Int = 0,
    var priority: Int
) : CustomTabEntity {
    companion object {
        //概况tab
        const val TAB_GOODS = 0

        //讨论（评论）tab
        const val TAB_COMMENT = 1

        //配置参数tab
        const val TAB_CONFIGURE = 2

        //商品详情tab
        const val TAB_DETAIL = 3
    }

    override fun getTabTitle(): String {
        return title
    }

    override fun getTabSelectedIcon(): Int {
        return selectedIcon
    }

    override fun getTabUnselectedIcon(): Int {
        return unSelectedIcon
    }

    val offsetTop: Int
        get() = getY(offsetTarget)

    /**
     * Adds view.top for the view and each parent above it. The walk stops after adding the top of
     * the view whose parent is a LinearLayout tagged "header", or when the view is null. For
     * example, tops of 40 and 300 give 340.
     */
    private fun getViewY(view: View?, offset: Int): Int {
        if (view == null) return offset
        if (view.parent is LinearLayout && (view.parent as LinearLayout).tag == "header") {
            return offset + view.top
        }
        return getViewY(view.parent as? View?, offset + view.top)
    }

    private fun getY(view: View?): Int {
        return when (type) {
            // The goods tab starts at the top of the list, so its offset is just the negated
            // scroll.
            TAB_GOODS -> {
                -rv.computeVerticalScrollOffset()
            }
            TAB_COMMENT, TAB_CONFIGURE -> {
                getViewY(view, 0)-rv.computeVerticalScrollOffset()
            }
            // This is the header height minus the scroll, so a header of 1200 scrolled by 500
            // gives 700. If there is no header, the result is 0.
            TAB_DETAIL -> {
                return (rv.adapter as GoodsDetailAdapter).getHeaderView()?.let {
                    it.height - rv.computeVerticalScrollOffset()
                } ?: 0
            }
            else -> {
                0
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as TabGoodsEntity

        if (title != other.title) return false
        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + type.hashCode()
        return result
    }

    override fun toString(): String {
        return "TabGoodsEntity(title=$title, offsetTarget=$offsetTarget, rv=$rv, type=$type, selectedIcon=$selectedIcon, unSelectedIcon=$unSelectedIcon, priority=$priority)"
    }
}
