/*
 * Binds a delivery-price rule to a card whose price details sit in a vertical grid of up to four
 * columns, each cell listing its sub-items. The header and each cell's price are sized through
 * fitTextSize, whose callback receives the size used for the leading span. Before binding,
 * checkLabelItemSize shrinks the shared itemSize pair (cell width, end padding) until the columns
 * fit the screen. Cells read the width when they are created, and the list reads the padding when
 * it is bound.
 */
package com.lenovo.club.app.page.goods.dialog.discount.viewholder

import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lenovo.club.app.AppContext
import com.lenovo.club.app.R
import com.lenovo.club.app.common.BaseRecyclerViewAdapterKtWrapper
import com.lenovo.club.app.common.BaseViewHolderKtWrapper
import com.lenovo.club.app.databinding.ItemDiscountDescBinding
import com.lenovo.club.app.databinding.ItemDiscountDescItemBinding
import com.lenovo.club.app.databinding.ItemDiscountDescItemCouponDescBinding
import com.lenovo.club.app.service.goods.model.GDRADeliveryPriceDetail
import com.lenovo.club.app.service.goods.model.GDRADeliveryPriceDetailItem
import com.lenovo.club.app.service.goods.model.GDRADeliveryPriceRule
import com.lenovo.club.app.util.TDevice
import com.lenovo.club.app.util.fitTextSize
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class ItemDescViewHolder(binding: ItemDiscountDescBinding) : BaseViewHolderKtWrapper<ItemDiscountDescBinding>(binding) {
    /**
     * A mutable pair of cell width and list end padding, kept across binds. It starts at space_80
     * and space_20 and is only ever reduced.
     */
    private val itemSize = intArrayOf(
        binding.root.resources.getDimensionPixelOffset(R.dimen.space_80),
        binding.root.resources.getDimensionPixelOffset(R.dimen.space_20))


    override fun bind(data: Any, position: Int) {
        val item = data as? GDRADeliveryPriceRule ?: return
        // 1 to 3 details get one column each. Zero or more than 3 details use 4 columns, so 5
        // details wrap onto a second row.
        val spanCount = if (item.deliveryPriceDetail.size in 1..3) {
            item.deliveryPriceDetail.size
        } else {
            4
        }
        // This must run before cells are created, because DetailVH reads itemSize[0] in its init.
        checkLabelItemSize(spanCount)
        binding.apply {
            val topTitle = "${item.deliveryPrice?.currencySymbol ?: ""}${item.deliveryPrice?.price ?: ""}"

            tvTopTitle.fitTextSize(
                binding.root.resources.getDimension(R.dimen.space_20),
                topTitle
            ) { size ->
                tvTopTitle.text = SpannableString(topTitle).apply {
                    // Only the symbol's characters take the fitted size; the price keeps the
                    // view's own size.
                    if (item.deliveryPrice?.currencySymbol.isNullOrEmpty().not()) {
                        setSpan(
                            AbsoluteSizeSpan(size.toInt(), false),
                            0,
                            item.deliveryPrice?.currencySymbol?.length ?: 0,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }
            }
            tvTopDesc.text = item.deliveryPrice?.desc
            rlLabelList.run {
                // The end padding follows itemSize[1], which may already have shrunk on an earlier
                // bind.
                setPadding(0, resources.getDimensionPixelSize(R.dimen.space_13), itemSize[1], 0)
                layoutManager = GridLayoutManager(
                    context,
                    spanCount,
                    RecyclerView.VERTICAL,
                    false
                )
                adapter = mDetailAdapter
            }
            mDetailAdapter.refresh(item.deliveryPriceDetail)
        }
    }

    // Shrinks the label width until spanCount labels plus the end padding fit the screen width
    private fun checkLabelItemSize(spanCount: Int) {
        // The available width is the screen width minus space_18 on each side.
        var listWidth =
            TDevice.getScreenWidth(AppContext.context()) - binding.root.resources.getDimensionPixelOffset(R.dimen.space_18) * 2f
        // Each pass narrows the cell by 2px and resets the padding to a quarter of the new width.
        // Example: width 240, 4 columns, padding 60, available width 1000. The totals 1020, 1011
        // and 1003 are too wide; width 234 with padding 58 gives 994, which fits.
        while (itemSize[0] * spanCount + itemSize[1] > listWidth) {
            itemSize[0] -= 2
            itemSize[1] = itemSize[0] / 4
        }
    }

    private val mDetailAdapter = DetailAdapter()

    inner class DetailAdapter : BaseRecyclerViewAdapterKtWrapper<GDRADeliveryPriceDetail>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolderKtWrapper<*> {
            val itemBinding = ItemDiscountDescItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return DetailVH(itemBinding)
        }
    }

    inner class DetailVH(binding: ItemDiscountDescItemBinding) :
        BaseViewHolderKtWrapper<ItemDiscountDescItemBinding>(binding) {

        private val detailCouponDescAdapter = DetailCouponDescAdapter()


        init {
            // The width is fixed when the cell is created, so cells built earlier keep their width
            // if itemSize shrinks later.
            binding.root.layoutParams.width = itemSize[0]
            binding.rlDescList.also {
                it.layoutManager = LinearLayoutManager(it.context)
                it.adapter = detailCouponDescAdapter
            }
        }

        override fun bind(data: Any, position: Int) {
            val item = data as? GDRADeliveryPriceDetail ?: return
            binding.apply {
                if (position == 0) {
                    // INVISIBLE keeps the divider's space in the first cell, unlike GONE.
                    ivDivider.visibility = View.INVISIBLE
                } else {
                    ivDivider.visibility = View.VISIBLE
                }
                tvDiscountDescItemResult.fitTextSize(
                    binding.root.resources.getDimension(R.dimen.space_15),
                    item.price
                ) { size ->
                    tvDiscountDescItemResult.text = SpannableString(item.price ?: "").apply {
                        // Only the first character of the price takes the fitted size; an empty or
                        // missing price gets no span.
                        if (length > 0) setSpan(
                            AbsoluteSizeSpan(
                                size.toInt(),
                                false
                            ),
                            0,
                            1,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }

                tvDiscountDescItemDesc.text = item.desc
                if (item.list.isNullOrEmpty().not()) {
                    rlDescList.visibility = View.VISIBLE
                    // The !! cannot fail, because this branch requires a non-empty list.
                    detailCouponDescAdapter.refresh(item.list!!)
                } else {
                    rlDescList.visibility = View.GONE
                }
            }
        }
    }


    /**
     * No placeholder is added here; when collapsed, the toggle takes the place of the second real
     * row.
     */
    inner class DetailCouponDescAdapter : BaseRecyclerViewAdapterKtWrapper<GDRADeliveryPriceDetailItem>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolderKtWrapper<*> {
            val itemBinding = ItemDiscountDescItemCouponDescBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return DetailCouponDescVH(itemBinding)
        }

        /**
         * Public, and shared by every row of this adapter; nothing in this adapter sets it back to
         * false once it is true.
         */
        var showAll = false

        override fun getItemCount(): Int {
            // Reading the count has a side effect: lists of two or fewer items mark themselves
            // expanded. With 5 items and showAll false, 2 rows show.
            return if (data.size <= 2) {
                showAll = true
                data.size
            } else {
                if (showAll) data.size else 2
            }
        }


        inner class DetailCouponDescVH(binding: ItemDiscountDescItemCouponDescBinding) :
            BaseViewHolderKtWrapper<ItemDiscountDescItemCouponDescBinding>(binding) {
            override fun bind(data: Any, position: Int) {
                val item = data as? GDRADeliveryPriceDetailItem ?: return
                if (position == 0) {
                    binding.ivDivider.visibility = View.GONE
                } else {
                    binding.ivDivider.visibility = View.VISIBLE
                }
                // While collapsed, row 1 shows the show-all label instead of its own item's desc.
                // Clicking expands to every item, and there is no collapse action.
                if (position == 1 && showAll.not()) {
                    binding.tvDesc.text = "全部"
                    binding.root.setOnClickListener {
                        showAll = true
                        // A full refresh is needed because getItemCount returns more rows once
                        // showAll is true.
                        notifyDataSetChanged()
                        SensorsDataAutoTrackHelper.trackViewOnClick(it)
                    }
                } else {
                    binding.tvDesc.text = item.desc
                }
            }
        }
    }
}
