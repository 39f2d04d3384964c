/*
 * Renders one education-certification row of the discount dialog from a LayerEduInfo. bind first
 * calls resetUiStatus to undo whatever a previous item left on the recycled views, then fills the
 * title, tips and bold content. It then picks a layout by isCert: certified with no coupon, one
 * coupon or several coupons, or not certified. The several-coupon layout wires a toggle button
 * that shows or hides a coupon list, and mCouponDetailShowed tracks whether it is open. Coupon
 * taps go out through the click listener, and the certificate button opens its link with UIHelper.
 */
package com.lenovo.club.app.page.goods.dialog.discount.viewholder

import android.graphics.Typeface
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.StyleSpan
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.lenovo.club.app.R
import com.lenovo.club.app.common.BaseViewHolderKtWrapper
import com.lenovo.club.app.databinding.VhDiscountEducationCertificationBinding
import com.lenovo.club.app.page.goods.dialog.discount.CouponDetailAdapter
import com.lenovo.club.app.page.goods.dialog.discount.DiscountItemAdapter
import com.lenovo.club.app.service.goods.model.LayerEduInfo
import com.lenovo.club.app.util.UIHelper
import com.lenovo.club.app.util.valueOrEmpty

/**
 * View holder for education certification including coupons rendering.
 */
class ItemEducationCertificationViewHolder(
    private val mOnDiscountItemClickListener: DiscountItemAdapter.OnDiscountItemClickListener,
    binding: VhDiscountEducationCertificationBinding
) : BaseViewHolderKtWrapper<VhDiscountEducationCertificationBinding>(binding) {

    /**
     * Whether the coupon list is expanded; the detail button flips it and every bind resets it to
     * false, so a recycled row starts collapsed.
     */
    private var mCouponDetailShowed = false
    /**
     * Kept so resetUiStatus can empty the previous list; renderHasCoupons replaces it with a new
     * adapter each time it runs.
     */
    private var mCouponDetailAdapter: CouponDetailAdapter? = null

    /**
     * Down arrow shown while the coupon list is collapsed; built once, on first use.
     */
    private val mShowDetailDrawable by lazy {
        ResourcesCompat.getDrawable(vhContext.resources, R.drawable.ic_goods_config_arrow_down, null)
            ?.apply {
                // setCompoundDrawables draws with the drawable's own bounds, so they are set here
                // to space_6 wide and space_3 tall, or the arrow would not appear.
                setBounds(
                    0,
                    0,
                    vhContext.resources.getDimensionPixelOffset(R.dimen.space_6),
                    vhContext.resources.getDimensionPixelOffset(R.dimen.space_3)
                )
                setTint(vhContext.resources.getColor(R.color.c979797))
            }
    }

    /**
     * Up arrow shown while the coupon list is expanded; same size and tint as mShowDetailDrawable.
     */
    private val mHideDetailDrawable by lazy {
        ResourcesCompat.getDrawable(vhContext.resources, R.drawable.ic_goods_config_arrow_up, null)
            ?.apply {
                setBounds(
                    0,
                    0,
                    vhContext.resources.getDimensionPixelOffset(R.dimen.space_6),
                    vhContext.resources.getDimensionPixelOffset(R.dimen.space_3)
                )
                setTint(vhContext.resources.getColor(R.color.c979797))
            }
    }

    override fun bind(data: Any, position: Int) {
        // Data of any other type leaves the row as it was.
        val item = data as? LayerEduInfo ?: return
        // Must run before any render method, because each of them only turns on its own views and
        // never hides the others.
        resetUiStatus()
        val binding = binding
        // Only a null title falls back to the fixed default; an empty title is shown as is.
        binding.tvTitle.text = item.title ?: "教育认证"
        val desc = item.desc
        binding.tvTips.text = desc.valueOrEmpty()
        // The tips row is hidden for both a null and an empty desc.
        binding.tvTips.visibility = if (desc.isNullOrEmpty()) View.GONE else View.VISIBLE

        // set textview[id:tv_content] style
        binding.tvContent.text =
            SpannableString(item.content.valueOrEmpty()).apply {
                // Makes the whole content bold; renderHasOnlyOneCoupon later replaces this text.
                setSpan(StyleSpan(Typeface.BOLD), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

        when (item.isCert) {
            // 0 keeps only the title, tips and content set above.
            0 -> { }
            //1-已认证
            1 -> {
                item.couponList.orEmpty().run {
                    // Certified with no coupons shows only the completed mark.
                    if (isNullOrEmpty()) binding.ivCompleted.visibility = View.VISIBLE
                    else {
                        // One coupon is described in a single sentence in tvContent; two or more
                        // give the expandable list.
                        if (size == 1) {
                            renderHasOnlyOneCoupon(item)
                        } else {
                            renderHasCoupons(item)
                        }
                    }
                }
            }
            //其他-未认证
            else -> renderUncertified(item)
        }
    }

    private fun resetUiStatus() {
        val binding = binding
        // 重置 tvContent 顶部 margin 为 0
        ConstraintSet().apply {
            clone(binding.clContainer)
            // Undoes the top margin that renderUncertified adds, so other layouts are not shifted
            // down.
            setMargin(binding.tvContent.id, ConstraintSet.TOP, 0)
            applyTo(binding.clContainer)
        }

        //恢复初始状态
        binding.ivCompleted.visibility = View.GONE
        binding.btnShowDetail.visibility = View.GONE
        binding.btnCertificate.visibility = View.GONE
        binding.rvCouponDetail.visibility = View.GONE
        mCouponDetailShowed = false
        // Empties any coupon list left by the previous item.
        mCouponDetailAdapter?.refresh(emptyList())
    }

    private fun renderHasCoupons(entity: LayerEduInfo) {
        val binding = binding
        //show detail button
        binding.btnShowDetail.visibility = View.VISIBLE
        binding.btnShowDetail.text = "查看明细"
        binding.btnShowDetail.setCompoundDrawables(null, null, mShowDetailDrawable, null)
        // Each tap flips the state: from false to true it shows the list, sets the text to "收起"
        // and swaps in the up arrow; the next tap reverses all three.
        binding.btnShowDetail.setOnClickListener {
            val b = !mCouponDetailShowed
            binding.rvCouponDetail.visibility = if (b) View.VISIBLE else View.GONE
            binding.btnShowDetail.text = if (b) "收起" else "查看明细"
            binding.btnShowDetail.setCompoundDrawables(
                null,
                null,
                if (b) mHideDetailDrawable else mShowDetailDrawable,
                null
            )
            mCouponDetailShowed = b
        }

        //coupon list
        binding.rvCouponDetail.run {
            layoutManager = LinearLayoutManager(vhContext)
            // A new adapter on each bind; a tap on a coupon passes that coupon to clickCouponBtn.
            mCouponDetailAdapter = CouponDetailAdapter({
                mOnDiscountItemClickListener.clickCouponBtn(it)
            }, true)
            adapter = mCouponDetailAdapter
        }

        // Filled while the list is still hidden; it only appears after the first tap on the detail
        // button.
        mCouponDetailAdapter?.refresh(entity.couponList ?: emptyList())
    }

    /**
     * 教育认证成功，并且只有一张优惠券
     */
    private fun renderHasOnlyOneCoupon(entity: LayerEduInfo) {
        val binding = binding
        // bind calls this only when the list has exactly one entry, so index 0 exists.
        val item = entity.couponList!![0]

        // Coupon title plus a suffix picked by templeteType; for example, type 3 appends "折优惠券",
        // and any unlisted type gets "优惠券".
        val couponDesc = buildString {
            append(item.salesCouponInfo?.title)
            append(
                when (item.templeteType) {
                    1 -> "元优惠券"
                    2 -> "券"
                    3 -> "折优惠券"
                    else -> "优惠券"
                }
            )
        }

        binding.ivCompleted.visibility = View.VISIBLE
        // set textview[id:tv_content] style
        binding.tvContent.text = SpannableStringBuilder().run {
            append(
                SpannableString("认证成功，").apply {
                    setSpan(
                        StyleSpan(Typeface.BOLD),
                        0,
                        length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                })
            append("已成功领取")
            append(SpannableString(couponDesc).apply {
                setSpan(
                    StyleSpan(Typeface.BOLD),
                    0,
                    length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            })
        }.run {
            // Copied into an immutable SpannedString before it is set on the view.
            SpannedString(this)
        }
    }

    /**
     * 暂无认证
     */
    private fun renderUncertified(entity: LayerEduInfo) {
        val binding = binding
        // 动态设置 tvContent 顶部 margin
        ConstraintSet().apply {
            clone(binding.clContainer)
            setMargin(
                binding.tvContent.id,
                ConstraintSet.TOP,
                vhContext.resources.getDimensionPixelOffset(R.dimen.space_10)
            )
            applyTo(binding.clContainer)
        }

        //setting certification button
        binding.btnCertificate.visibility = View.VISIBLE
        binding.btnCertificate.text = entity.button?.name.valueOrEmpty()
        // Opens the button's linkUrl as a mall web page through UIHelper.openMallWeb.
        binding.btnCertificate.setOnClickListener {
            UIHelper.openMallWeb(vhContext, entity.button?.linkUrl.valueOrEmpty())
        }
    }

}
