/*
 * Binds a delivery-price rule to a card. The header shows the currency symbol and price, with the
 * symbol drawn smaller. A horizontal list below it shows one cell per price detail. Each detail
 * cell has its own sub-item adapter. That adapter collapses to two rows when there are more than
 * two sub-items and adds a toggle row. When a cell is bound, setHasMore runs before refresh,
 * because getItemCount and the toggle row both read mHasMore.
 */
package com.lenovo.club.app.page.goods.dialog.discount.viewholder

import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lenovo.club.app.R
import com.lenovo.club.app.common.BaseRecyclerViewAdapterKtWrapper
import com.lenovo.club.app.common.BaseViewHolderKtWrapper
import com.lenovo.club.app.databinding.ItemDiscountDescItemCouponDescBinding
import com.lenovo.club.app.databinding.VhDiscountDescV2Binding
import com.lenovo.club.app.databinding.VhDiscountDescV2ItemBinding
import com.lenovo.club.app.service.goods.model.GDRADeliveryPriceDetail
import com.lenovo.club.app.service.goods.model.GDRADeliveryPriceDetailItem
import com.lenovo.club.app.service.goods.model.GDRADeliveryPriceRule
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class ItemDescV2ViewHolder(binding: VhDiscountDescV2Binding) :
    BaseViewHolderKtWrapper<VhDiscountDescV2Binding>(binding) {
    override fun bind(data: Any, position: Int) {
        val item = data as? GDRADeliveryPriceRule ?: return
        binding.apply {
            // Null parts become empty strings. So symbol "$" and price "99" give "$99", and a
            // missing deliveryPrice gives an empty title with no span.
            val topTitle = "${item.deliveryPrice?.currencySymbol ?: ""}${item.deliveryPrice?.price ?: ""}"
            tvTopTitle.text = SpannableString(topTitle).apply {
                // Only the symbol's characters get the smaller space_13 size; with symbol "$" the
                // span covers index 0 up to 1.
                if (item.deliveryPrice?.currencySymbol.isNullOrEmpty().not()) {
                    setSpan(
                        AbsoluteSizeSpan(
                            vhContext.resources.getDimensionPixelOffset(R.dimen.space_13),
                            false
                        ),
                        0,
                        item.deliveryPrice?.currencySymbol?.length ?: 0,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
            tvTopDesc.text = item.deliveryPrice?.desc

            rlLabelList.apply {
                // The layout manager and adapter are set again on every bind. The same
                // mDetailAdapter instance is reused, so refresh replaces the data it shows.
                layoutManager = LinearLayoutManager(
                    context,
                    RecyclerView.HORIZONTAL,
                    false
                )
                adapter = mDetailAdapter
            }
            mDetailAdapter.refresh(item.deliveryPriceDetail)
        }
    }

    /**
     * One detail adapter per holder. Only bind reads it, and bind runs after construction, so
     * declaring it below bind does not matter.
     */
    private val mDetailAdapter = DetailV2Adapter()

    inner class DetailV2Adapter : BaseRecyclerViewAdapterKtWrapper<GDRADeliveryPriceDetail>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolderKtWrapper<*> {
            val itemBinding = VhDiscountDescV2ItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return DetailV2VH(itemBinding)
        }
    }

    inner class DetailV2VH(binding: VhDiscountDescV2ItemBinding) :
        BaseViewHolderKtWrapper<VhDiscountDescV2ItemBinding>(binding) {

        /**
         * Each detail cell keeps its own sub-item adapter, and with it its own expanded state.
         */
        private val detailCouponDescAdapter = DetailCouponDescV2Adapter()

        init {
            binding.rlDescList.also {
                it.layoutManager = LinearLayoutManager(it.context)
                it.adapter = detailCouponDescAdapter
            }
        }

        override fun bind(data: Any, position: Int) {
            val item = data as? GDRADeliveryPriceDetail ?: return
            binding.apply {
                // The first cell has no leading divider, and GONE also removes the divider's
                // space.
                if (position == 0) {
                    ivDivider.visibility = View.GONE
                } else {
                    ivDivider.visibility = View.VISIBLE
                }
                // The span covers the first character only and is skipped when price is
                // missing or empty.
                tvDiscountDescItemResult.text = SpannableString(item.price ?: "").apply {
                    if (length > 0) {
                        setSpan(
                            AbsoluteSizeSpan(
                                vhContext.resources.getDimensionPixelOffset(R.dimen.space_9),
                                false
                            ),
                            0,
                            1,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }
                tvDiscountDescItemDesc.text = item.desc
                // The !! below cannot fail, because this branch requires a non-empty list.
                if (item.list.isNullOrEmpty().not()) {
                    rlDescList.visibility = View.VISIBLE
                    // Copying into a new list keeps the placeholder out of the model's own list.
                    val listTemp = arrayListOf<GDRADeliveryPriceDetailItem>()
                    listTemp.addAll(item.list!!)
                    // Example: 4 sub-items become 5 entries. Collapsed, two rows show: the first
                    // item and the toggle. Expanded, all 4 items show with the toggle last.
                    if (listTemp.size > 2) {
                        detailCouponDescAdapter.setHasMore(true)
                        // Trailing placeholder row used as the expand/collapse toggle
                        listTemp.add(GDRADeliveryPriceDetailItem())
                    } else {
                        detailCouponDescAdapter.setHasMore(false)
                    }
                    detailCouponDescAdapter.refresh(listTemp)
                } else {
                    rlDescList.visibility = View.GONE
                }
            }
        }
    }


    /**
     * Shows sub-item rows, with an optional expand/collapse toggle as the last visible row.
     */
    inner class DetailCouponDescV2Adapter : BaseRecyclerViewAdapterKtWrapper<GDRADeliveryPriceDetailItem>() {

        private var mHasMore = false
        /**
         * Only the toggle row's click flips this. setHasMore and refresh leave it alone, so a
         * rebound cell keeps its earlier expanded or collapsed state.
         */
        private var showAll = false
        fun setHasMore(hasMore: Boolean) {
            this.mHasMore = hasMore
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolderKtWrapper<*> {
            val itemBinding = ItemDiscountDescItemCouponDescBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return DetailCouponDescVH(itemBinding)
        }

        /**
         * When collapsed with extra data, this returns 2 whatever the data size. Otherwise every
         * entry is shown, placeholder included.
         */
        override fun getItemCount(): Int {
            return if (mHasMore && showAll.not()) {
                2
            } else {
                data.size
            }
        }


        inner class DetailCouponDescVH(binding: ItemDiscountDescItemCouponDescBinding) :
            BaseViewHolderKtWrapper<ItemDiscountDescItemCouponDescBinding>(binding) {
            override fun bind(data: Any, position: Int) {
                if (position == 0) {
                    binding.ivDivider.visibility = View.GONE
                } else {
                    binding.ivDivider.visibility = View.VISIBLE
                }
                // itemCount - 1 is the last visible row. That is position 1 when collapsed and the
                // placeholder when expanded, so the toggle always sits at the bottom.
                if (mHasMore && position == itemCount - 1) {
                    // The label shows the action a click will take: collapse when expanded, show
                    // all when collapsed.
                    binding.tvDesc.text = if (showAll) "收起" else "全部"
                    binding.root.setOnClickListener {
                        showAll = showAll.not()
                        // A full refresh is needed because the item count itself changes with
                        // showAll.
                        notifyDataSetChanged()
                        SensorsDataAutoTrackHelper.trackViewOnClick(it)
                    }
                } else {
                    binding.tvDesc.text = (data as? GDRADeliveryPriceDetailItem)?.desc
                    // Clears any listener left over from when this recycled holder was the toggle
                    // row.
                    binding.root.setOnClickListener(null)
                }
            }
        }
    }
}
