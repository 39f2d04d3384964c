/*
 * Renders a list of DiscountCouponTemplate items as coupon rows, each with a status area and a
 * collapsible detail card. onCreateViewHolder inflates the row binding and hands it to
 * CouponDetailViewHolder. The holder's init wires the two expand toggles once. bind then fills the
 * row from one template: the title, the acquired, loading or failed status, the detail toggle's
 * arrow, and the detail card through renderCouponCardDetail. The optional clickBlock receives the
 * template when a failed status text is tapped or when the card's bind button is pressed.
 */
package com.lenovo.club.app.page.goods.dialog.discount

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.res.ResourcesCompat

import com.lenovo.club.app.R
import com.lenovo.club.app.common.BaseRecyclerViewAdapterKtWrapper
import com.lenovo.club.app.common.BaseViewHolderKtWrapper
import com.lenovo.club.app.databinding.VhDiscountCouponV2ItemBinding
import com.lenovo.club.app.service.goods.model.DiscountCouponTemplate
import com.lenovo.club.app.util.fitTextSizeWithFixedWidth
import com.lenovo.club.app.util.isNotNullOrEmpty
import com.lenovo.club.app.util.StringUtils

/**
 * fromEduCertificate is read only in the holder's init, where it adjusts two margins once per
 * created holder.
 */
class CouponDetailAdapter constructor(
    private val clickBlock: ((entity: DiscountCouponTemplate) -> Unit)? = null,
    private val fromEduCertificate: Boolean = false
) :
    BaseRecyclerViewAdapterKtWrapper<DiscountCouponTemplate>() {

    /**
     * Inflates without attaching to parent, as RecyclerView requires, and wraps the binding in the
     * inner holder so it can reach clickBlock and fromEduCertificate.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolderKtWrapper<*> {
        return CouponDetailViewHolder(
            VhDiscountCouponV2ItemBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    inner class CouponDetailViewHolder(binding: VhDiscountCouponV2ItemBinding) :
        BaseViewHolderKtWrapper<VhDiscountCouponV2ItemBinding>(binding) {

        /**
         * Expansion state of the detail card belongs to this view holder, not to the bound item.
         * bind reads it through renderBtnShowDetail but never resets it, so a reused holder keeps
         * its previous expansion.
         */
        private var mDetailShow: Boolean = false

        /**
         * Toggled only by btnIntroduce's listener in init; bind does not reset it either.
         */
        private var mIntroduceShow: Boolean = false

        /**
         * Created on first use; bind calls cancel() in most branches, so that first use can be a
         * cancel. A null interpolator makes ValueAnimator fall back to linear timing, so the icon
         * spins at a steady one turn per second until cancelled.
         */
        private val mLoadingAnimator by lazy {
            ObjectAnimator.ofFloat(binding.ivLoading, "rotation", 0f, 360f).apply {
                duration = 1000
                repeatCount = ValueAnimator.INFINITE
                interpolator = null
            }
        }

        init {
            // Margins are applied by cloning the root's constraints, changing two of them and
            // writing them back. Because this runs in init, it happens once per holder rather than
            // on every bind.
            if (fromEduCertificate) {
                ConstraintSet().apply {
                    clone(binding.root)
                    setMargin(
                        binding.tvCouponInfo.id,
                        ConstraintSet.START,
                        vhContext.resources.getDimensionPixelOffset(R.dimen.space_5)
                    )
                    setMargin(
                        binding.flRightIv.id,
                        ConstraintSet.END,
                        vhContext.resources.getDimensionPixelOffset(R.dimen.space_8)
                    )
                    applyTo(binding.root)
                }
            }
            val cardDetailViewBinding = binding.couponCardDetail

            // The background is set once here because bind never changes it.
            cardDetailViewBinding.root.setBackgroundResource(R.drawable.bg_discount_coupon_card_common)

            cardDetailViewBinding.btnIntroduce.setOnClickListener {
                mIntroduceShow = !mIntroduceShow
                cardDetailViewBinding.llIntroduce.visibility =
                    if (mIntroduceShow) View.VISIBLE else View.GONE
                // setCompoundDrawables uses the drawable's existing bounds, not its intrinsic
                // size. The setBounds call below is therefore what gives the arrow its space_6 by
                // space_3 size; without it the arrow would have empty bounds.
                cardDetailViewBinding.btnIntroduce.setCompoundDrawables(
                    null,
                    null,
                    ResourcesCompat.getDrawable(
                        binding.root.resources,
                        if (mIntroduceShow) R.drawable.ic_arrow_red_top else R.drawable.ic_arrow_red_bottom,
                        null
                    )?.apply {
                        setBounds(
                            0,
                            0,
                            binding.root.resources.getDimensionPixelOffset(R.dimen.space_6),
                            binding.root.resources.getDimensionPixelOffset(R.dimen.space_3)
                        )
                    },
                    null
                )
            }

            // Shows or hides the whole detail card, then redraws the arrow so its direction
            // matches the new state.
            binding.btnShowDetail.setOnClickListener {
                mDetailShow = !mDetailShow
                binding.couponCardDetail.root.visibility =
                    if (mDetailShow) View.VISIBLE else View.GONE
                renderBtnShowDetail()
            }
        }

        override fun bind(data: Any, position: Int) {
            // Items of any other type leave the row unchanged.
            if (data !is DiscountCouponTemplate) return
            // templeteType values 1, 2 and 3 each pick their own suffix after the title; any other
            // value uses the same suffix as type 2.
            binding.tvCouponInfo.text = when (data.templeteType) {
                1 -> "${data.salesCouponInfo?.title}元优惠券"
                2 -> "${data.salesCouponInfo?.title}优惠券"
                3 -> "${data.salesCouponInfo?.title}折优惠券"
                else -> "${data.salesCouponInfo?.title}优惠券"
            }
            when {
                // Order sets precedence: acquired wins over an in-flight bind, which wins over a
                // failed one. If none is true, the status views are hidden.
                data.has == true -> {
                    binding.ivCompleted.visibility = View.VISIBLE
                    binding.ivLoading.visibility = View.GONE
                    mLoadingAnimator.cancel()
                    binding.tvCouponAcquired.visibility = View.VISIBLE
                    binding.tvCouponAcquired.text = vhContext.getString(R.string.acquired)
                }
                data.tryBinding -> {
                    binding.ivCompleted.visibility = View.GONE
                    binding.ivLoading.visibility = View.VISIBLE
                    mLoadingAnimator.start()
                    binding.tvCouponAcquired.visibility = View.GONE
                }
                data.bindFailed -> {
                    binding.ivCompleted.visibility = View.GONE
                    binding.ivLoading.visibility = View.GONE
                    mLoadingAnimator.cancel()
                    binding.tvCouponAcquired.visibility = View.VISIBLE
                    binding.tvCouponAcquired.text =
                        "领取失败，点击重新领取"
                }
                else -> {
                    binding.ivCompleted.visibility = View.GONE
                    binding.ivLoading.visibility = View.GONE
                    mLoadingAnimator.cancel()
                    binding.tvCouponAcquired.visibility = View.GONE
                }
            }

            // The listener is replaced on every bind, so it always refers to the item currently
            // shown. bindFailed is checked at tap time, so the tap does nothing unless the status
            // is the failed one.
            binding.tvCouponAcquired.setOnClickListener {
                if (data.bindFailed) {
                    clickBlock?.invoke(data)
                }
            }

            // Redraws the arrow from this holder's mDetailShow, since a reused holder may hold a
            // different state from the one its views last showed.
            renderBtnShowDetail()

            renderCouponCardDetail(data)
        }

        /**
         * 渲染优惠券卡片展开详情页
         */
        @SuppressLint("SetTextI18n")
        private fun renderCouponCardDetail(entity: DiscountCouponTemplate) {
            val cardDetailViewBinding = binding.couponCardDetail

            // Builds the face value as symbol + title + type name. The symbol and type name are
            // appended only when the helper returns a value; the title always goes through
            // StringUtils.getDisplayValue.
            val faceValueStr = buildString {
                entity.salesCouponInfo?.priceSymbol.isNotNullOrEmpty()?.let { append(it) }
                append(StringUtils.getDisplayValue(entity.salesCouponInfo?.title))
                entity.salesCouponInfo?.typeName.isNotNullOrEmpty()?.let { append(it) }
            }

            // The callback receives a text size and styles faceValueStr with it; the space_77
            // width and space_40 size are passed on to the helper.
            cardDetailViewBinding.tvCouponFacevalue.fitTextSizeWithFixedWidth(
                vhContext.resources.getDimensionPixelOffset(R.dimen.space_77),
                binding.root.resources.getDimension(R.dimen.space_40),
                faceValueStr
            ) { textSize ->
                val ss = SpannableString(faceValueStr)
                // A false second argument means the size is in pixels. The whole string gets the
                // callback's size first, so any part not overridden below keeps it.
                val spanSmall = AbsoluteSizeSpan(textSize.toInt(), false)
                ss.setSpan(spanSmall, 0, ss.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

                // Currency symbol and type suffix are shown at half size
                entity.salesCouponInfo?.priceSymbol.takeIf { it?.isNotEmpty() == true }
                    ?.apply {
                        // With a callback size of 40 px, the symbol gets 20 px. Here `length` is
                        // the symbol's own length, so the span covers the leading characters.
                        val spanPriceSymbol = AbsoluteSizeSpan(
                            (textSize / 2).toInt(),
                            false
                        )
                        ss.setSpan(
                            spanPriceSymbol,
                            0,
                            length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }

                entity.salesCouponInfo?.typeName.takeIf { it?.isNotEmpty() == true }
                    ?.apply {
                        // The span is anchored at the end of the string. For example, if
                        // faceValueStr has 6 characters and the type name has 3, the span covers 3
                        // to 6.
                        val spanRealType = AbsoluteSizeSpan(
                            (textSize / 2).toInt(),
                            false
                        )
                        ss.setSpan(
                            spanRealType,
                            ss.length - length,
                            ss.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                cardDetailViewBinding.tvCouponFacevalue.text = ss
            }

            cardDetailViewBinding.tvCouponTitle.text = entity.salesCouponInfo?.name
            cardDetailViewBinding.tvCouponDesc.text = entity.salesCouponInfo?.validityTime
            // The condition row is shown only when the helper yields text. Otherwise it is
            // explicitly hidden, so a reused holder does not keep an earlier coupon's condition.
            entity.salesCouponInfo?.condition.isNotNullOrEmpty()?.let {
                cardDetailViewBinding.tvCouponCondition.apply {
                    text = it
                    visibility = View.VISIBLE
                }
            } ?: run {
                cardDetailViewBinding.tvCouponCondition.visibility = View.GONE
            }

            cardDetailViewBinding.btnBindNow.apply {
                // has == true treats null as not acquired, which gives the ready style.
                if (entity.has == true) {
                    text =
                        resources.getString(R.string.discount_coupon_btn_1)
                    setTextColor(resources.getColor(R.color.ff2f2f))
                    setBackgroundResource(R.drawable.bg_discount_coupon_card_button_common_done)
                } else {
                    text =
                        resources.getString(R.string.discount_label_bind_rightnow)
                    setTextColor(resources.getColor(R.color.white))
                    setBackgroundResource(R.drawable.bg_discount_coupon_card_button_common_ready)
                }
                // Unlike the status text's listener, this button calls clickBlock whether or not
                // the coupon is already acquired.
                setOnClickListener {
                    clickBlock?.invoke(entity)
                }
            }

            cardDetailViewBinding.tvIntroduceContent.text = entity.salesCouponInfo?.description

            // 是否领取icon
            cardDetailViewBinding.ivGot.visibility = if (entity.has == true) View.VISIBLE else View.GONE
        }

        /**
         * Shared by the detail toggle in init and by bind, so the arrow direction always follows
         * mDetailShow.
         */
        private fun renderBtnShowDetail() {
            binding.btnShowDetail.apply {
                setCompoundDrawables(
                    null,
                    null,
                    ResourcesCompat.getDrawable(
                        binding.root.resources,
                        if (mDetailShow) R.drawable.ic_goods_config_arrow_up else R.drawable.ic_goods_config_arrow_down,
                        null
                    )?.apply {
                        setBounds(
                            0, 0,
                            binding.root.resources.getDimensionPixelOffset(R.dimen.space_6),
                            binding.root.resources.getDimensionPixelOffset(R.dimen.space_3)
                        )
                    },
                    null
                )
                // The gap between the label and the arrow is the same space_6 dimension as the
                // arrow's width.
                compoundDrawablePadding =
                    binding.root.resources.getDimensionPixelOffset(R.dimen.space_6)
            }
        }
    }
}
