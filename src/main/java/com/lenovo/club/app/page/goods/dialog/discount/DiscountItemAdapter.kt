/*
 * Turns a list of (type code, payload) pairs into rows of a discount list, picking one view holder
 * class per code and handing each holder its payload. getItemViewType checks that the pair's code
 * is valid and returns it. onCreateViewHolder turns that code into a holder, and onBindViewHolder
 * passes the pair's second value to that holder's bind. The click listeners given to the
 * constructor are handed to the holders as they are created, so holder events reach the host
 * through the two interfaces declared at the end. Two code families exist: 1–7 and 101–107.
 */
package com.lenovo.club.app.page.goods.dialog.discount

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lenovo.club.app.common.BaseRecyclerViewAdapterKtWrapper
import com.lenovo.club.app.common.BaseViewHolderKtWrapper
import com.lenovo.club.app.databinding.ItemDiscountCouponBinding
import com.lenovo.club.app.databinding.ItemDiscountDescBinding
import com.lenovo.club.app.databinding.ItemDiscountLabelBinding
import com.lenovo.club.app.databinding.VhDiscountCouponV2Binding
import com.lenovo.club.app.databinding.VhDiscountDescV2Binding
import com.lenovo.club.app.databinding.VhDiscountEducationCertificationBinding
import com.lenovo.club.app.databinding.VhDiscountNationalSubsidyBinding
import com.lenovo.club.app.databinding.VhDiscountOtherBinding
import com.lenovo.club.app.page.goods.dialog.discount.viewholder.ItemCouponV2ViewHolder
import com.lenovo.club.app.page.goods.dialog.discount.viewholder.ItemCouponViewHolder
import com.lenovo.club.app.page.goods.dialog.discount.viewholder.ItemDescV2ViewHolder
import com.lenovo.club.app.page.goods.dialog.discount.viewholder.ItemDescViewHolder
import com.lenovo.club.app.page.goods.dialog.discount.viewholder.ItemEducationCertificationViewHolder
import com.lenovo.club.app.page.goods.dialog.discount.viewholder.ItemLabelViewHolder
import com.lenovo.club.app.page.goods.dialog.discount.viewholder.ItemNationalSubsidyViewHolder
import com.lenovo.club.app.page.goods.dialog.discount.viewholder.ItemOtherViewHolder
import com.lenovo.club.app.service.goods.model.DiscountCouponTemplate
import com.lenovo.club.app.service.goods.model.LayerItem
import com.lenovo.club.app.service.goods.model.LayerItemGift

/**
 * Each list element pairs a companion type code with the payload its holder binds.
 * onNationalSubsidyListener may stay null, and the national subsidy holder then receives null.
 */
class DiscountItemAdapter(
    private val mOnDiscountItemClickListener: OnDiscountItemClickListener,
    private var onNationalSubsidyListener: OnDiscountNationalSubsidyListener? = null
) :
    BaseRecyclerViewAdapterKtWrapper<Pair<Int, Any?>>() {
    /**
     * getItemViewType accepts only the two runs 1..7 and 101..107. A new code must fall inside one
     * of them, or the range checks must be widened. For example, 8 or 100 throws.
     */
    companion object {
        const val ITEM_TYPE_DESC = 1
        const val ITEM_TYPE_LABEL_COMMON = 2
        const val ITEM_TYPE_LABEL_GIFT = 3
        const val ITEM_TYPE_LABEL_GIFT_SELECTABLE = 4
        const val ITEM_TYPE_LEDOU_COUPON = 5
        const val ITEM_TYPE_COMMON_COUPON = 6
        const val ITEM_TYPE_COUPON_ERROR = 7

        const val ITEM_TYPE_V2_DESC = 101
        const val ITEM_TYPE_V2_COMMON_COUPON = 102
        const val ITEM_TYPE_V2_COUPON_ERROR = 103
        const val ITEM_TYPE_V2_NATIONAL_SUBSIDY = 104
        const val ITEM_TYPE_V2_EDUCATION_CERTIFICATION = 105
        const val ITEM_TYPE_V2_LEDOU_COUPON = 106
        const val ITEM_TYPE_V2_OTHER = 107
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolderKtWrapper<*> {
        return when (viewType) {
            // The three label codes share one holder and layout. The viewType is passed in so the
            // holder can tell a common label from a gift or selectable-gift label.
            ITEM_TYPE_LABEL_COMMON, ITEM_TYPE_LABEL_GIFT, ITEM_TYPE_LABEL_GIFT_SELECTABLE -> {
                ItemLabelViewHolder(
                    viewType,
                    mOnDiscountItemClickListener,
                    ItemDiscountLabelBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                )
            }

            /**
             * 弹窗描述
             */
            ITEM_TYPE_DESC -> {
                ItemDescViewHolder(
                    ItemDiscountDescBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                )
            }

            // ITEM_TYPE_LEDOU_COUPON has no doc comment of its own. It shares the coupon holder
            // with codes 6 and 7, and the code itself is passed on so the holder can vary per
            // type.
            ITEM_TYPE_LEDOU_COUPON,
                /**
                 * 优惠券--全部商品
                 */
            ITEM_TYPE_COMMON_COUPON,
                /**
                 * 优惠券--错误
                 */
            ITEM_TYPE_COUPON_ERROR -> {
                ItemCouponViewHolder(
                    viewType,
                    mOnDiscountItemClickListener,
                    ItemDiscountCouponBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                )
            }

            // new type
            /**
             * 弹窗描述
             */
            ITEM_TYPE_V2_DESC -> {
               // This holder takes no listener, so the description row reports no clicks.
               ItemDescV2ViewHolder(
                    VhDiscountDescV2Binding.inflate(LayoutInflater.from(parent.context), parent, false)
                )
            }
            /**
             * 国补
             */
            ITEM_TYPE_V2_NATIONAL_SUBSIDY -> {
               // The listener passed here may be null when the adapter was built without one.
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
                    this.mOnDiscountItemClickListener,
                    VhDiscountEducationCertificationBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                )
            }
            /**
             * 优惠券--全部商品
             */
            ITEM_TYPE_V2_COMMON_COUPON -> {
                ItemCouponV2ViewHolder(
                    this.mOnDiscountItemClickListener,
                    VhDiscountCouponV2Binding.inflate(LayoutInflater.from(parent.context), parent, false)
                )
            }
            /**
             * 优惠券--错误
             */
            ITEM_TYPE_V2_COUPON_ERROR,
            ITEM_TYPE_V2_LEDOU_COUPON -> {
                // These two second-family codes reuse the first-family coupon holder and layout
                // instead of the V2 coupon holder. The viewType, 103 or 106, tells them apart
                // inside the holder.
                ItemCouponViewHolder(
                    viewType,
                    mOnDiscountItemClickListener,
                    ItemDiscountCouponBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                )
            }
            ITEM_TYPE_V2_OTHER -> {
                ItemOtherViewHolder(
                    this.mOnDiscountItemClickListener,
                    VhDiscountOtherBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                )
            }
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    /**
     * Binds the payload at this position. When the pair's second value is null, bind is not called
     * at all.
     */
    override fun onBindViewHolder(
        holder: BaseViewHolderKtWrapper<*>,
        position: Int
    ) {
        val item = data[position]
        item.second?.let {
            // The unchecked cast means a payload whose type does not match what the holder expects
            // is not caught here. Each code's payload must match the holder chosen for that code.
            @Suppress("UNCHECKED_CAST")
            (holder as BaseViewHolderKtWrapper<Any>).bind(it, position)
        }
    }

    /**
     * Returns the pair's code unchanged when it lies in either family, so the code is also the
     * viewType. For example, 4 gives 4 and 103 gives 103, while 50 throws IllegalArgumentException
     * before any holder is created.
     */
    override fun getItemViewType(position: Int): Int {
        return when (val type = data[position].first) {
            in ITEM_TYPE_DESC..ITEM_TYPE_COUPON_ERROR -> type
            in ITEM_TYPE_V2_DESC..ITEM_TYPE_V2_OTHER -> type
            else -> throw IllegalArgumentException("Invalid item type")
        }
    }

    /**
     * Implemented by the host and shared by label, coupon, education certification and other
     * holders. The choose argument of clickGift defaults to false when a caller omits it.
     */
    interface OnDiscountItemClickListener {
        fun clickLabelHref(layerItem: LayerItem)
        fun clickCouponBtn(entity: DiscountCouponTemplate)
        fun clickGift(selectable: Boolean, gift: LayerItemGift, type: Int, choose: Boolean = false)
        fun clickCouponRetry()
    }

    /**
     * Callbacks from the national subsidy holder only. subsidyCode in clickBind defaults to null.
     */
    interface OnDiscountNationalSubsidyListener {
        fun clickOpenPage(type: String?, url: String?)
        fun clickChangeAddress()
        fun clickBind(bindOrUnbind: Boolean, subsidyCode: String? = null)
    }

}
