/*
 * Turns a module type code into a newly inflated view holder for the big layer list. Each branch
 * inflates its own view binding from the parent's context and wraps it in the matching
 * GoodsBigLayerBaseVH subclass. Some layouts back more than one holder, so a layout change can
 * reach several module types. The object keeps no state, and each call builds a new binding and
 * holder.
 */
package com.lenovo.club.app.page.goods.holder.helper

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lenovo.club.app.databinding.ItemGoodsBottomNumberDescBinding
import com.lenovo.club.app.databinding.ItemGoodsChooseComponentBinding
import com.lenovo.club.app.databinding.ItemGoodsConfigCoreNumBinding
import com.lenovo.club.app.databinding.ItemGoodsConfigCorePartCustomSimpleBinding
import com.lenovo.club.app.databinding.ItemGoodsConfigCustomListBinding
import com.lenovo.club.app.databinding.ItemGoodsConfigTitleListSimpleBinding
import com.lenovo.club.app.databinding.ItemGoodsDivideServiceBinding
import com.lenovo.club.app.page.goods.holder.GoodCustomConfigCoreHolder
import com.lenovo.club.app.page.goods.holder.GoodsChooseComponentHolder
import com.lenovo.club.app.page.goods.holder.GoodsChooseDividerServiceHolder
import com.lenovo.club.app.page.goods.holder.GoodsConfigChooseService
import com.lenovo.club.app.page.goods.holder.GoodsConfigSamplePersonalCustomHolder
import com.lenovo.club.app.page.goods.holder.GoodsCoreNumHolder
import com.lenovo.club.app.page.goods.holder.GoodsMaterialInfoHolder
import com.lenovo.club.app.page.goods.holder.GoodsPackItemHolder
import com.lenovo.club.app.page.goods.holder.base.GoodsBigLayerBaseVH
import com.lenovo.club.app.page.goods.holder.custom.GoodCustomListHolder
import com.lenovo.club.app.page.goods.holder.emptyHolder
import com.lenovo.club.app.page.goods.module.ModuleHashMap

object GoodsVhFactory {

    const val TAG = "GoodsVhFactory"

    /**
     * holderType is checked against the ModuleHashMap constants and then the literal -1000. For
     * example, VALUE_19002 yields a GoodsCoreNumHolder over ItemGoodsConfigCoreNumBinding.
     */
    fun createVhByType(parent: ViewGroup, holderType: Int): GoodsBigLayerBaseVH {
        // Inflating with the parent's context gives the new views that parent's theme and
        // resources.
        val ctx = parent.context
        return when (holderType) {
            ModuleHashMap.VALUE_120 -> {
                // attachToRoot is false, so the parent only supplies layout params and adding the
                // view is left to the holder's owner.
                val binding =
                    ItemGoodsConfigCustomListBinding.inflate(LayoutInflater.from(ctx), parent, false)
                GoodCustomListHolder(binding)
            }

            ModuleHashMap.VALUE_11001 -> {
                val binding =
                    ItemGoodsConfigCustomListBinding.inflate(LayoutInflater.from(ctx), parent, false)
                // This uses the same layout as the VALUE_120 branch with a different holder, so
                // the two types differ only in how the holder binds data.
                GoodCustomConfigCoreHolder(binding)
            }

            ModuleHashMap.VALUE_19002 -> {
                val binding =
                    ItemGoodsConfigCoreNumBinding.inflate(LayoutInflater.from(ctx), parent, false)
                GoodsCoreNumHolder(binding)
            }

            ModuleHashMap.VALUE_19003 -> {
                val binding =
                    ItemGoodsConfigCorePartCustomSimpleBinding.inflate(
                        LayoutInflater.from(ctx),
                        parent,
                        false
                    )
                // ItemGoodsConfigCorePartCustomSimpleBinding is shared with the VALUE_13002
                // branch, and editing that layout affects both holders.
                GoodsPackItemHolder(binding)
            }

            ModuleHashMap.VALUE_13002 -> {
                val binding =
                    ItemGoodsConfigCorePartCustomSimpleBinding.inflate(
                        LayoutInflater.from(ctx),
                        parent,
                        false
                    )
                GoodsConfigSamplePersonalCustomHolder(binding)
            }

            ModuleHashMap.VALUE_13003 -> {
                val binding =
                    ItemGoodsConfigTitleListSimpleBinding.inflate(
                        LayoutInflater.from(ctx),
                        parent,
                        false
                    )
                GoodsConfigChooseService(binding)
            }

            ModuleHashMap.VALUE_19004 -> {
                val binding =
                    ItemGoodsDivideServiceBinding.inflate(LayoutInflater.from(ctx), parent, false)
                GoodsChooseDividerServiceHolder(binding)
            }

            ModuleHashMap.VALUE_13004 -> {
                val binding =
                    ItemGoodsChooseComponentBinding.inflate(
                        LayoutInflater.from(ctx),
                        parent,
                        false
                    )
                GoodsChooseComponentHolder(binding)
            }

            // 底部物料信息
            -1000 -> {
                // This type is written as a literal rather than a ModuleHashMap constant, so
                // callers must pass exactly -1000 to get this holder.
                val binding =
                    ItemGoodsBottomNumberDescBinding.inflate(
                        LayoutInflater.from(ctx),
                        parent,
                        false
                    )
                GoodsMaterialInfoHolder(binding)
            }

            else -> {
                // Any type not listed above lands here, including a newly added ModuleHashMap
                // value, so each new module needs its own branch.
                return emptyHolder(parent)
            }
        }
    }
}
