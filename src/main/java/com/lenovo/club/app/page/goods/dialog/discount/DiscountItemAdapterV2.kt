/*
 * Lays out the same discount rows as DiscountItemAdapter, but accepts only the 101–107 codes,
 * reusing that class's companion constants and listener interfaces. It relies on the list-adapter
 * base class with caller-supplied item and content comparison blocks, and reads rows through
 * getItem. Stable ids are turned on, and each row's id is its type code. Creation, binding and
 * type checks follow the same code-to-holder mapping as the second family in DiscountItemAdapter.
 */
package com.lenovo.club.app.page.goods.dialog.discount

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lenovo.club.app.common.BaseListAdapterKtWrapper
import com.lenovo.club.app.common.BaseViewHolderKtWrapper
import com.lenovo.club.app.databinding.ItemDiscountCouponBinding
import com.lenovo.club.app.databinding.VhDiscountCouponV2Binding
import com.lenovo.club.app.databinding.VhDiscountDescV2Binding
import com.lenovo.club.app.databinding.VhDiscountEducationCertificationBinding
import com.lenovo.club.app.databinding.VhDiscountNationalSubsidyBinding
import com.lenovo.club.app.databinding.VhDiscountOtherBinding
import com.lenovo.club.app.page.goods.dialog.discount.DiscountItemAdapter.Companion.ITEM_TYPE_V2_COMMON_COUPON
import com.lenovo.club.app.page.goods.dialog.discount.DiscountItemAdapter.Companion.ITEM_TYPE_V2_COUPON_ERROR
import com.lenovo.club.app.page.goods.dialog.discount.DiscountItemAdapter.Companion.ITEM_TYPE_V2_DESC
import com.lenovo.club.app.page.goods.dialog.discount.DiscountItemAdapter.Companion.ITEM_TYPE_V2_EDUCATION_CERTIFICATION
import com.lenovo.club.app.page.goods.dialog.discount.DiscountItemAdapter.Companion.ITEM_TYPE_V2_LEDOU_COUPON
import com.lenovo.club.app.page.goods.dialog.discount.DiscountItemAdapter.Companion.ITEM_TYPE_V2_NATIONAL_SUBSIDY
import com.lenovo.club.app.page.goods.dialog.discount.DiscountItemAdapter.Companion.ITEM_TYPE_V2_OTHER
import com.lenovo.club.app.page.goods.dialog.discount.viewholder.ItemCouponV2ViewHolder
import com.lenovo.club.app.page.goods.dialog.discount.viewholder.ItemCouponViewHolder
import com.lenovo.club.app.page.goods.dialog.discount.viewholder.ItemDescV2ViewHolder
import com.lenovo.club.app.page.goods.dialog.discount.viewholder.ItemEducationCertificationViewHolder
import com.lenovo.club.app.page.goods.dialog.discount.viewholder.ItemNationalSubsidyViewHolder
import com.lenovo.club.app.page.goods.dialog.discount.viewholder.ItemOtherViewHolder

/**
 * The two comparison blocks go straight to the base class. Both take nullable pairs, so each block
 * must handle null.
 */
class DiscountItemAdapterV2(
    private val onItemClickListener: DiscountItemAdapter.OnDiscountItemClickListener,
    private val onNationalSubsidyListener: DiscountItemAdapter.OnDiscountNationalSubsidyListener? = null,
    areItemsTheSameBlock: (Pair<Int, Any?>?, Pair<Int, Any?>?) -> Boolean,
    areContentsTheSameBlock: (Pair<Int, Any?>?, Pair<Int, Any?>?) -> Boolean
) : BaseListAdapterKtWrapper<Pair<Int, Any?>>(
    areItemsTheSameBlock,
    areContentsTheSameBlock
) {

    init {
        // RecyclerView throws if stable ids are switched after observers are registered. Setting
        // the flag in init guarantees it is fixed before the adapter is attached.
        setHasStableIds(true)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolderKtWrapper<*> {
        // Only second-family codes have a branch. A first-family code such as 2 would reach the
        // else branch, though getItemViewType rejects it first.
        return when (viewType) {
            /**
             * 弹窗描述
             */
            ITEM_TYPE_V2_DESC -> {
               ItemDescV2ViewHolder(
                    VhDiscountDescV2Binding.inflate(LayoutInflater.from(parent.context), parent, false)
                )
            }
            /**
             * 国补
             */
            ITEM_TYPE_V2_NATIONAL_SUBSIDY -> {
               ItemNationalSubsidyViewHolder(
                   this.onNationalSubsidyListener,
                    VhDiscountNationalSubsidyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                )
            }
            /**
             * 教培认证
             */
            ITEM_TYPE_V2_EDUCATION_CERTIFICATION -> {
                ItemEducationCertificationViewHolder(
                    this.onItemClickListener,
                    VhDiscountEducationCertificationBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                )
            }
            /**
             * 优惠券--全部商品
             */
            ITEM_TYPE_V2_COMMON_COUPON -> {
                ItemCouponV2ViewHolder(
                    this.onItemClickListener,
                    VhDiscountCouponV2Binding.inflate(LayoutInflater.from(parent.context), parent, false)
                )
            }
            /**
             * 优惠券--错误
             */
            ITEM_TYPE_V2_COUPON_ERROR,
            ITEM_TYPE_V2_LEDOU_COUPON -> {
                // Error and LEDOU rows reuse the first-family coupon holder with the
                // ItemDiscountCouponBinding layout. viewType 103 or 106 is passed through so the
                // holder can tell them apart.
                ItemCouponViewHolder(
                    viewType,
                    onItemClickListener,
                    ItemDiscountCouponBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                )
            }
            ITEM_TYPE_V2_OTHER -> {
                ItemOtherViewHolder(
                    this.onItemClickListener,
                    VhDiscountOtherBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                )
            }
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    override fun onBindViewHolder(
        holder: BaseViewHolderKtWrapper<*>,
        position: Int
    ) {
        // A null payload skips bind entirely. The cast is unchecked, so the payload type must
        // match the holder created for its code.
        getItem(position).second?.let {
            @Suppress("UNCHECKED_CAST")
            (holder as BaseViewHolderKtWrapper<Any>).bind(it, position)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // A code from 101 to 107 is returned as the viewType. For example, 105 gives 105, while a
        // first-family code like 3 throws, so first-family items cannot be submitted to this
        // adapter.
        return when (val type = getItem(position).first) {
            in ITEM_TYPE_V2_DESC..ITEM_TYPE_V2_OTHER -> type
            else -> throw IllegalArgumentException("Invalid item type")
        }
    }

    /**
     * The id is the type code widened to Long. For example, the pair (102, coupon) gets id 102L,
     * which RecyclerView pairs with hasStableIds when matching holders across updates.
     */
    override fun getItemId(position: Int): Long {
        return getItem(position).first.toLong()
    }

}
