/*
 * Backs a RecyclerView of goods items. setDataList fills a private list, getItemViewType reads
 * each item's type, GoodsVhFactory builds a holder for that type, and onBindViewHolder hands the
 * item to that holder. Events go to a GoodsDetailViewModel found through the RecyclerView's view
 * tree. It is looked up after attachment and cleared on detachment, and sendFlowEvent looks it up
 * again whenever it is null.
 */
package com.lenovo.club.app.page.goods.adapter.base

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView
import com.lenovo.club.app.page.goods.GoodsDetailViewModel
import com.lenovo.club.app.page.goods.GoodsEvent
import com.lenovo.club.app.page.goods.adapter.data.IGoodsMessageHelper
import com.lenovo.club.app.page.goods.holder.base.GoodsBigLayerBaseVH
import com.lenovo.club.app.page.goods.holder.helper.GoodsVhFactory
import com.lenovo.club.app.service.goods.model.AbsGoods
import com.lenovo.club.app.service.utils.Logger
import kotlinx.coroutines.CoroutineScope

open class BaseGoodsConfigAdapter<T : AbsGoods> : RecyclerView.Adapter<GoodsBigLayerBaseVH>(),
    IGoodsMessageHelper {
    private val tag = javaClass.simpleName
    private val defaultDataList: MutableList<T> = mutableListOf()
    private var recyclerView: RecyclerView? = null
    private var viewModel: GoodsDetailViewModel? = null
    private var scope: CoroutineScope? = null
    private var onItemRootClickListener: ((View) -> Unit)? = null

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
        initFlowStateListener()
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.recyclerView = null
        this.viewModel = null
        scope = null
    }

    protected fun getRecycleView(): RecyclerView? {
        return recyclerView
    }

    override fun getItemViewType(position: Int): Int {
        // A position past the end of the list falls back to the base adapter's type, 0, instead of
        // throwing; with 3 items, position 5 yields 0.
        if (defaultDataList.isNotEmpty() && defaultDataList.size > position) {
            return defaultDataList[position].type
        }
        return super.getItemViewType(position)
    }

    override fun getItemCount(): Int {
        return defaultDataList.size
    }

    /**
     * Copies the elements into the adapter's own list, so later changes to the caller's list are
     * not seen until the next call, which rebinds every row.
     */
    fun setDataList(list: List<T>) {
        defaultDataList.clear()
        defaultDataList.addAll(list)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: GoodsBigLayerBaseVH, position: Int) {
        holder.bindView(defaultDataList[position])
    }

    override fun initFlowStateListener(initBlock: (() -> Unit)?) {
        if (recyclerView == null) {
            val log = "initStateListener viewModel=$viewModel recyclerView=$recyclerView"
            log.apply {
                Logger.debug(tag, log)
            }
        }
        if (viewModel == null) {
            // Posting defers the lookup until the RecyclerView runs its queued work. If no
            // RecyclerView is attached, nothing is posted and initBlock never runs.
            recyclerView?.post {
                viewModel = recyclerView?.let {
                    ViewTreeViewModelStoreOwner.get(it)?.let { owner ->
                        ViewModelProvider(
                            owner
                        ).get(GoodsDetailViewModel::class.java)
                    }
                }
                // This runs even when no owner was found, so viewModel can still be null here.
                initBlock?.invoke()
            }
        }
    }

    override fun sendFlowEvent(event: GoodsEvent) {
        if (this.viewModel == null) {
            // The event is dispatched only after the posted lookup runs, and is dropped if that
            // lookup leaves viewModel null.
            initFlowStateListener {
                viewModel?.dispatchEventIn(event)
            }
        } else {
            this.viewModel!!.dispatchEventIn(event)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GoodsBigLayerBaseVH {
        return GoodsVhFactory.createVhByType(parent, viewType)
    }

}
