/*
 * Base RecyclerView holder for goods detail layers that links each holder to the activity-scoped
 * GoodsDetailViewModel, so a holder can send events into it. The view model is resolved during
 * construction from the item view's context, which must be a FragmentActivity; holders in one
 * activity therefore share the instance held in its store. The type passed in is stored on the
 * view's tag and exposed as holderType. Subclasses override bindView, call super to record the
 * data, then call checkConvert with their cast result.
 */
package com.lenovo.club.app.page.goods.holder.base

import android.view.View

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelLazy
import androidx.recyclerview.widget.RecyclerView

import com.lenovo.club.app.page.goods.GoodsDetailViewModel
import com.lenovo.club.app.page.goods.GoodsEvent
import com.lenovo.club.app.page.goods.adapter.data.IGoodsMessageHelper
import com.lenovo.club.app.service.goods.model.AbsGoods
import com.lenovo.club.app.service.utils.Logger
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/**
 * Holders that pass no type get -1.
 */
abstract class GoodsBigLayerBaseVH(view: View, private val holderGlobalType: Int = -1) :
    RecyclerView.ViewHolder(view), IGoodsMessageHelper {

    var viewModel: GoodsDetailViewModel? = null
        private set

    val tag: String = this::class.java.simpleName

    private var currentData: AbsGoods? = null

    init {
        // Because this runs in init, a context that is not a FragmentActivity makes construction
        // throw ClassCastException.
        this.initFlowStateListener(null)
        view.tag = holderGlobalType
    }

    open fun bindView(t: AbsGoods) {
        currentData = t
    }

    final override fun initFlowStateListener(initBlock: (() -> Unit)?) {
        // Reading value with the activity's store and default factory returns the instance already
        // in that store, or creates and stores one.
        viewModel = itemView.context.let { context ->
            context as FragmentActivity
        }.let { activity ->
            ViewModelLazy(GoodsDetailViewModel::class,
                storeProducer = {
                    activity.viewModelStore
                },
                factoryProducer = {
                    activity.defaultViewModelProviderFactory
                }, extrasProducer = {
                    activity.defaultViewModelCreationExtras
                }).value
        }
        // The callback runs only after viewModel is assigned, which sendFlowEvent relies on.
        initBlock?.invoke()
    }

    fun setItemClick(block: (view: View) -> Unit) {
        this.itemView.setOnClickListener {
            block.invoke(it)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    /**
     * data is the result of casting oriData; null means the cast failed, and this only logs it.
     */
    open fun checkConvert(oriData: Any, data: Any?) {
        if (data == null) {
            Logger.warn(
                tag,
                "Holder data convert error, for tag=${this.tag}, ori=${oriData}"
            )
        }
    }

    final override fun sendFlowEvent(event: GoodsEvent) {
        Logger.info(tag, "sendFlowEvent from holder")
        // If no view model is set, it is resolved first and the event is dispatched from the
        // callback, after assignment.
        if (viewModel == null) {
            initFlowStateListener(initBlock = {
                viewModel?.dispatchEventIn(event)
            })
        } else {
            viewModel?.dispatchEventIn(event)
        }
    }

    val holderType: Int
        get() = holderGlobalType
}
