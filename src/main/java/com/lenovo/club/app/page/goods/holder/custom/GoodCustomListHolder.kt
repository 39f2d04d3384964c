/*
 * Shows a GoodsContainer's list in a nested RecyclerView through GoodsConfigCustomAdapter, as
 * holder type ModuleHashMap.VALUE_120. On each bind it reuses the existing adapter and only
 * replaces its data, and adds the spacing decoration once. A bound item that is not a
 * GoodsContainer hides the whole row.
 */
package com.lenovo.club.app.page.goods.holder.custom

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.lenovo.club.app.databinding.ItemGoodsConfigCustomListBinding
import com.lenovo.club.app.page.goods.adapter.custom.GoodsConfigCustomAdapter
import com.lenovo.club.app.page.goods.adapter.decoration.SimpleItemDecoration
import com.lenovo.club.app.page.goods.holder.base.GoodsBigLayerBaseVH
import com.lenovo.club.app.page.goods.module.ModuleHashMap
import com.lenovo.club.app.service.goods.model.AbsGoods
import com.lenovo.club.app.service.goods.model.Custom
import com.lenovo.club.app.service.goods.model.GoodsContainer

class GoodCustomListHolder(val binding: ItemGoodsConfigCustomListBinding) :
    GoodsBigLayerBaseVH(binding.root, ModuleHashMap.VALUE_120) {

    /**
     * One vertical layout manager per holder, set once in init.
     */
    val layoutManager = LinearLayoutManager(binding.root.context)

    init {
        binding.rvConfigContainer.layoutManager = layoutManager
    }

    override fun bindView(t: AbsGoods) {
        super.bindView(t)
        val data = t as? GoodsContainer
        if (data != null) {
            binding.root.visibility = View.VISIBLE
            val mAdapter = this.binding.rvConfigContainer.adapter
            // A recycled holder keeps its adapter, so rebinding only swaps the data list.
            if (mAdapter is GoodsConfigCustomAdapter) {
                mAdapter.setDataList(data.list)
            } else {
                binding.rvConfigContainer.adapter = GoodsConfigCustomAdapter().apply {
                    setDataList(data.list)
                }
            }
            // Without this check every rebind would stack another decoration, adding a further 11
            // to the right spacing each time.
            if (binding.rvConfigContainer.itemDecorationCount <= 0) {
                binding.rvConfigContainer.addItemDecoration(
                    SimpleItemDecoration(
                        right = 11f
                    )
                )
            }
        }
        // A failed cast hides the row, and checkConvert below logs the warning.
        if (data == null) {
            binding.root.visibility = View.GONE
        }
        checkConvert(t, data)
    }

}
