/*
 * Builds one rounded card holding a vertical stack of goods modules for a GoodsContainer, creating
 * a module per child item through ModuleFactory. createChildModule reads spacing dimensions,
 * attaches the card to the given container, then stamps each child with the group's parentFloor
 * and a running floor before building its module. Every module is tagged, attached to the shared
 * event flow and initialised. The card is hidden when nothing inside it is visible; otherwise a
 * bottom spacer is added.
 */
package com.lenovo.club.app.page.goods

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.cardview.widget.CardView

import com.lenovo.club.app.R
import com.lenovo.club.app.page.goods.module.AbsDecorModule
import com.lenovo.club.app.page.goods.module.ModuleFactory
import com.lenovo.club.app.service.goods.model.AbsGoods
import com.lenovo.club.app.service.goods.model.GoodsContainer
import com.lenovo.club.app.service.utils.Logger

import kotlinx.coroutines.flow.MutableSharedFlow

class LayoutContentChildModule {

    private val TAG = "LayoutContentChildModule"
    /**
     * Holds the modules from the latest createChildModule call and is returned as is, so the next
     * call clears the list a caller already holds.
     */
    private val mModules = ArrayList<AbsDecorModule<*>>()
    /**
     * Fallback pixel values; each createChildModule call overwrites them from the space_*
     * dimension resources before any use.
     */
    private var mDimen10 = 10
    private var mDimen8 = 8
    private var mDimen12 = 12f
    private var mDimen15 = 15

    fun createChildModule(
        flow: MutableSharedFlow<ModuleEvent>,
        container: LinearLayout,
        goodsContainer: GoodsContainer
    ): List<AbsDecorModule<*>> {
        mModules.clear()
        mDimen10 = container.context.resources.getDimensionPixelOffset(R.dimen.space_10)
        mDimen8 = container.context.resources.getDimensionPixelOffset(R.dimen.space_8)
        mDimen12 = container.context.resources.getDimensionPixelOffset(R.dimen.space_12)
            .toFloat()
        mDimen15 = container.context.resources.getDimensionPixelOffset(R.dimen.space_15)

        val topView = CardView(container.context)


        val cardLp = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        cardLp.topMargin = mDimen10
        cardLp.leftMargin = mDimen8
        cardLp.rightMargin = mDimen8
        topView.radius = mDimen12
        topView.cardElevation = 0.5f
        container.addView(topView, cardLp)
        val layout = LinearLayout(container.context)
        layout.orientation = LinearLayout.VERTICAL
        topView.addView( layout, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT))

        // Counts only items that produced a module, so skipped items leave no gap: if the second
        // of three items has no module, the others get floors 0 and 1.
        var floor = 0
        for (i in 0 until goodsContainer.list.size) {
            val goodsData: AbsGoods = goodsContainer.list[i]
            goodsData.parentFloor = goodsContainer.parentFloor
            goodsData.floor = floor
            if(newModule(flow,layout, goodsData)){
                floor++
            }
        }
        // True when no module matched (the layout is empty) or every child is non-visible; the
        // card then takes no space.
        if (isAllViewGone(layout)) {
            topView.visibility = View.GONE
        } else {
            // Bottom padding inside the card, space_15 pixels tall, added only when some content
            // shows.
            layout.addView(
                View(container.context),
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    mDimen15
                )
            )
        }

        return mModules
    }
    private fun isAllViewGone(layout: LinearLayout): Boolean {
        for (i in 0 until layout.childCount) {
            if (layout.getChildAt(i).visibility == View.VISIBLE) {
                return false
            }
        }
        return true
    }

    /**
     * Returns true only when ModuleFactory yields a module; null items and unmatched types add
     * nothing. A module still counts if its initialisation throws.
     */
    private fun <T : AbsGoods> newModule(flow: MutableSharedFlow<ModuleEvent>, container: LinearLayout, value: T?): Boolean {
        var result = false
        if (value != null) {
            val module = ModuleFactory.getGoodsModule(container, value)
            if (module != null) {
                mModules.add(module)
                @Suppress("UNCHECKED_CAST")
                initModuleView(flow, module as AbsDecorModule<T>, value)
                result = true
            }
        }
        return result
    }
    private fun <T : AbsGoods> initModuleView(
        flow: MutableSharedFlow<ModuleEvent>,
        module: AbsDecorModule<T>,
        t: T
    ) {
        // Order is tag, attach flow, then build the view; any exception is logged and swallowed so
        // the remaining items still get built.
        try {
            module.tag(t.type, t.id)
            module.attachModuleFlow(flow)
            module.initView(t)
        } catch (e: Exception) {
            Logger.debug(TAG, "视图添加失败 Class：" + module.javaClass.simpleName)
            e.printStackTrace()
        }
    }
}
