/*
 * Creates the holder for each section of the order detail screen. Each function inflates one
 * generated view binding from the parent's context and wraps it in its matching holder type. The
 * object keeps no state, so its functions can be called in any order and as often as needed. Every
 * call inflates a new view and never reuses one. The caller decides which function runs for which
 * section.
 */
package com.lenovo.club.app.page.mall.order.detail.vhs

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lenovo.club.app.databinding.LayoutOrderAfterSellServiceProgressAreaBinding
import com.lenovo.club.app.databinding.LayoutOrderDetailCrowdFundingAreaBinding
import com.lenovo.club.app.databinding.LayoutOrderDetailFeeItemsBinding
import com.lenovo.club.app.databinding.LayoutOrderDetailInvoiceAreaBinding
import com.lenovo.club.app.databinding.LayoutOrderDetailLecooStoreAreaBinding
import com.lenovo.club.app.databinding.LayoutOrderDetailProductsAreaBinding
import com.lenovo.club.app.databinding.LayoutOrderDetailPropertiesAreaBinding
import com.lenovo.club.app.databinding.LayoutOrderDetailRechargeAreaBinding
import com.lenovo.club.app.databinding.LayoutOrderDetailStatusAreaBinding
import com.lenovo.club.app.databinding.LayoutOrderDetailThinkCtoAreaBinding
import com.lenovo.club.app.databinding.LayoutOrderPriceProtectAreaBinding
import com.lenovo.club.app.databinding.LayoutPickUpGoodsAreaBinding

/**
 * Builds the order detail page's row holders, one per area, each on its own layout.
 */
object OrderDetailViewHolderFactory {

    /**
     * Every creator passes parent with attach set to false. The root gets layout params that fit
     * that parent but stays unattached, and whoever shows the holder adds the view itself.
     */
    fun createStatusAreaViewHolder(parent: ViewGroup): ItemStatusAreaVh {
        return ItemStatusAreaVh(LayoutOrderDetailStatusAreaBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    /**
     * The pick-up code holder is built on the pick-up goods area layout, which lacks the order
     * detail prefix that most of the other layouts here carry.
     */
    fun createOmoPickUpGoodsCodeViewHolder(parent: ViewGroup): ItemOmoPickupGoodsCodeVh {
        return ItemOmoPickupGoodsCodeVh(LayoutPickUpGoodsAreaBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    fun createProductsAreaViewHolder(parent: ViewGroup): ItemProductsAreaVh {
        return ItemProductsAreaVh(LayoutOrderDetailProductsAreaBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    /**
     * This holder binds the after-sell service progress layout, which sits under the order prefix
     * rather than the order detail one.
     */
    fun createAfterSellServiceProgressViewHolder(parent: ViewGroup): ItemAfterSellServiceProgressVh {
        return ItemAfterSellServiceProgressVh(LayoutOrderAfterSellServiceProgressAreaBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    fun createThinkCtoViewHolder(parent: ViewGroup): ItemThinkCtoVh {
        return ItemThinkCtoVh(LayoutOrderDetailThinkCtoAreaBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    fun createCrowdFundingAreaViewHolder(parent: ViewGroup): ItemCrowdFundingAreaVh {
        return ItemCrowdFundingAreaVh(LayoutOrderDetailCrowdFundingAreaBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    fun createRechargeAreaViewHolder(parent: ViewGroup): ItemRechargeAreaVh {
        return ItemRechargeAreaVh(LayoutOrderDetailRechargeAreaBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    fun createInvoiceAreaViewHolder(parent: ViewGroup): ItemInvoiceAreaVh {
        return ItemInvoiceAreaVh(LayoutOrderDetailInvoiceAreaBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    fun createPropertiesAreaViewHolder(parent: ViewGroup): ItemPropertiesAreaVh {
        return ItemPropertiesAreaVh(LayoutOrderDetailPropertiesAreaBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    fun createLecooStoreAreaViewHolder(parent: ViewGroup): ItemLecooStoreAreaVh {
        return ItemLecooStoreAreaVh(LayoutOrderDetailLecooStoreAreaBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    /**
     * The fee detail holder binds the fee items layout; there is no layout named fee detail area.
     */
    fun createFeeDetailAreaViewHolder(parent: ViewGroup): ItemFeeDetailAreaVh {
        return ItemFeeDetailAreaVh(LayoutOrderDetailFeeItemsBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    /**
     * The protect service holder binds the price protect area layout, so a change to that layout
     * affects this holder.
     */
    fun createOrderProtectServiceViewHolder(parent: ViewGroup): ItemOrderProtectServiceVh {
        return ItemOrderProtectServiceVh(LayoutOrderPriceProtectAreaBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }
}
