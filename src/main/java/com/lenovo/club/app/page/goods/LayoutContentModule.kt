/*
 * Lays out the goods detail page by walking GoodsDetailResult.dataList in order and turning each
 * item into a decor module. VALUE_120 items are groups handed to LayoutContentChildModule,
 * VALUE_10001/11001/11011 go straight into the container, VALUE_17001 goes into the bottom
 * RecyclerView, and every other type gets its own rounded CardView. A running floor, written to
 * each item's parentFloor, advances only when something was built. All created modules collect in
 * mModules, which is returned after a closing space_10 spacer.
 */
package com.lenovo.club.app.page.goods

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.lenovo.club.app.R
import com.lenovo.club.app.page.goods.module.AbsDecorModule
import com.lenovo.club.app.page.goods.module.ModuleFactory
import com.lenovo.club.app.page.goods.module.ModuleHashMap
import com.lenovo.club.app.service.goods.model.AbsGoods
import com.lenovo.club.app.service.goods.model.GoodsContainer
import com.lenovo.club.app.service.goods.model.GoodsDetailResult
import com.lenovo.club.app.service.utils.Logger

import kotlinx.coroutines.flow.MutableSharedFlow

class LayoutContentModule {
    private val TAG = "LayoutContentModule"
    /**
     * Accumulates every module of one createAllModule call, including those built by the child
     * groups; cleared at the start of each call and returned as is.
     */
    private val mModules = ArrayList<AbsDecorModule<*>>()
    private var mDimen10 = 10
    private var mDimen8 = 8
    private var mDimen12 = 12f

    /**
     * Created on the first VALUE_120 item and reused afterwards; its returned list is copied into
     * mModules at once because the child clears it on its next call.
     */
    private val layoutContentChildModule: LayoutContentChildModule by lazy {
        LayoutContentChildModule()
    }


    fun createAllModule(
        flow: MutableSharedFlow<ModuleEvent>,
        container: LinearLayout,
        bottomView: RecyclerView,
        goodsDetailResult: GoodsDetailResult
    ): List<AbsDecorModule<*>> {
        Logger.debug(TAG, " createAllModule ")
        mModules.clear()
        mDimen10 = container.context.resources.getDimensionPixelOffset(R.dimen.space_10)
        mDimen8 = container.context.resources.getDimensionPixelOffset(R.dimen.space_8)
        mDimen12 =
            container.context.resources.getDimensionPixelOffset(R.dimen.space_12).toFloat()
        // Example: for items [A, B with no module, C], parentFloor is 0, 1, 1. B is stamped before
        // the build fails, so C reuses 1.
        var floor = 0
        for (i in 0 until goodsDetailResult.dataList.size) {
            val goodsData: AbsGoods? = goodsDetailResult.dataList[i]
            // Entries must be non-null; the !! throws for a null entry and stops the whole layout.
            val type: Int = goodsData!!.type
            val condition = type == ModuleHashMap.VALUE_10001 || type == ModuleHashMap.VALUE_11001 || type == ModuleHashMap.VALUE_11011
            when {
                // The item must be a GoodsContainer, or the cast in addCardView2ChildModule
                // throws; the floor advances when the group yields at least one module.
                type == ModuleHashMap.VALUE_120 -> {
                    goodsData.parentFloor = floor
                    if(addCardView2ChildModule(flow, container, goodsData)){
                        floor++
                    }
                }
                // These types are added directly into container, with no card around them.
                condition -> {
                    goodsData.parentFloor = floor
                    if(newModule(flow, container, goodsData)) {
                        floor++
                    }
                }
                else -> {
                    goodsData.parentFloor = floor
                    if(addCardView2Module(flow, container, bottomView, goodsData)){
                        floor++
                    }

                }
            }
        }
        // Final space_10 gap below the last module.
        container.addView(
            View(container.context),
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                mDimen10
            )
        )
        return mModules
    }

    private fun <T : AbsGoods> addCardView2ChildModule(
        flow: MutableSharedFlow<ModuleEvent>,
        container: LinearLayout,
        value: T?
    ): Boolean {
        Logger.debug(TAG, " addCardView2ChildModule ")
        // Copies the child's modules into mModules, then returns from the enclosing function from
        // inside apply, reporting whether the group produced any module.
        layoutContentChildModule.createChildModule(flow, container, value as GoodsContainer).apply {
            mModules.addAll(this)
            return this.isNotEmpty()
        }
    }

    private fun <T : AbsGoods> addCardView2Module(
        flow: MutableSharedFlow<ModuleEvent>,
        container: LinearLayout,
        bottomView: RecyclerView,
        value: T?
    ): Boolean {
        Logger.debug(TAG, " addCardView2Module ")
        // Cards are attached before the module is looked up, so an unmatched type leaves a GONE
        // card behind (see newModule).
        when (value!!.type) {
            // Goes into bottomView rather than a card, so it takes no space in the main container.
            ModuleHashMap.VALUE_17001 -> {
                return newModule(flow, bottomView, value)
            }
            // 12001 使用特殊CardView 背景
            ModuleHashMap.VALUE_12001 -> {
                val topView = CardView(container.context)
                val lp = ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                lp.leftMargin = mDimen8
                lp.rightMargin = mDimen8
                topView.background = container.context.getDrawable(R.drawable.bg_corner_10_solid_fff7f1_fff1f1)
                lp.topMargin = mDimen10
                topView.radius = mDimen12
                topView.cardElevation = 0.5f
                container.addView(topView, lp)
                return newModule(flow, topView, value)
            }
            else -> {
                // Default route: a white rounded card with the same margins as the 12001 card.
                val topView = CardView(container.context)
                val lp = ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                lp.leftMargin = mDimen8
                lp.rightMargin = mDimen8
                topView.setCardBackgroundColor(container.context.resources.getColor(R.color.white))
                lp.topMargin = mDimen10
                topView.radius = mDimen12
                topView.cardElevation = 0.5f
                container.addView(topView, lp)
                return newModule(flow, topView, value)
            }
        }
    }

    /**
     * Container is either a card or bottomView; when no module matches, only a CardView is hidden,
     * and bottomView is left unchanged.
     */
    private fun <T : AbsGoods> newModule(flow: MutableSharedFlow<ModuleEvent>, container: ViewGroup, value: T?):Boolean {
        var result = false
        if(value != null){
            val module = ModuleFactory.getGoodsModule(container, value)
            if (module != null) {
                mModules.add(module)
                @Suppress("UNCHECKED_CAST")
                initModuleView(flow, module as AbsDecorModule<T>, value)
                result = true
            }else if (container is CardView) {
                // Hides the card passed in when no module matches; the card stays attached but takes
                // no space.
                container.visibility = View.GONE
            }
        }
        return result
    }

    private fun <T : AbsGoods> initModuleView(
        flow: MutableSharedFlow<ModuleEvent>,
        module: AbsDecorModule<T>,
        t: T
    ) {
        // Order is tag, attach flow, then build the view; exceptions are logged and swallowed, and
        // the module stays in mModules and still counts toward the floor.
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
