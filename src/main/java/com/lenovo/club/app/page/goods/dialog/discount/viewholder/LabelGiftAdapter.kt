/*
 * Lists the gifts of one discount row, showing each gift's image, name and quantity and forwarding
 * taps to the dialog's click listener. The mType given at construction applies to every holder of
 * the adapter. It decides whether the selection box is shown and how a tap on the row is reported.
 * Because of this, one adapter serves only one kind of gift list.
 */
package com.lenovo.club.app.page.goods.dialog.discount.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.lenovo.club.app.R
import com.lenovo.club.app.common.BaseRecyclerViewAdapterKtWrapper
import com.lenovo.club.app.common.BaseViewHolderKtWrapper
import com.lenovo.club.app.databinding.ItemDiscountGiftBinding
import com.lenovo.club.app.page.goods.dialog.discount.DiscountItemAdapter
import com.lenovo.club.app.service.goods.model.LayerItemGift
import com.lenovo.club.app.util.StringUtils
import play.club.clubtag.utils.ImageLoaderUtils

class LabelGiftAdapter(
    private val mType: Int,
    private val mOnDiscountItemClickListener: DiscountItemAdapter.OnDiscountItemClickListener
) : BaseRecyclerViewAdapterKtWrapper<LayerItemGift>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH =
        VH(
            ItemDiscountGiftBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    inner class VH(binding: ItemDiscountGiftBinding) :
        BaseViewHolderKtWrapper<ItemDiscountGiftBinding>(binding) {
        override fun bind(data: Any, position: Int) {
            val gift = data as? LayerItemGift ?: return
            binding.apply {
                ImageLoaderUtils.displaySafeImage(
                    StringUtils.getImgUrl(gift.thumbnail),
                    ivGift,
                    R.drawable.color_img_default
                )
                tvGiftTitle.text = gift.name
                // The quantity is prefixed with x, so a quantity of 2 shows as x2.
                tvGiftCount.text = "x${gift.quantity}"
                // A tap on the row reports the selectable flag derived from mType with 0 as the
                // third argument. A tap on the selection box always reports selectable, with 1 as
                // the third argument plus the gift's current isChoose state.
                root.setOnClickListener {
                    mOnDiscountItemClickListener.clickGift(
                        mType == 4,
                        gift,
                        0
                    )
                }
                flSelectable.setOnClickListener {
                    mOnDiscountItemClickListener.clickGift(
                        true,
                        gift,
                        1,
                        gift.isChoose
                    )
                }
            }
            renderSelectableGift(gift)
        }

        // Only type 4 shows the box. Other types return early and leave flSelectable as the layout
        // set it, which is consistent because one adapter never mixes types. A chosen gift gets
        // the selected background plus a second image. An unchosen gift gets the unselected
        // background, and its image is cleared so a recycled holder drops the previous one.
        private fun renderSelectableGift(gift: LayerItemGift) {
            if (mType != 4) {
                return
            }
            binding.flSelectable.isVisible = true
            if (gift.isChoose) {
                binding.ivSelectable.setBackgroundResource(R.drawable.ic_discount_gift_selected)
                binding.ivSelectable.setImageResource(R.drawable.ic_discount_gift_selected_2)
            } else {
                binding.ivSelectable.setBackgroundResource(R.drawable.ic_discount_gift_unselect)
                binding.ivSelectable.setImageDrawable(null)
            }
        }
    }
}
