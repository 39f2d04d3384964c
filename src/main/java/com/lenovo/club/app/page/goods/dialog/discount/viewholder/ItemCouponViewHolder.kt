/*
 * Renders one coupon section of a discount dialog: either an error row with a retry link, or a
 * title over a vertical list of coupon cards. The constructor's _type code picks the mode: 7 and
 * 103 show the retry layout, 6 uses the common styling, and the other codes use the ledou title.
 * bind turns the data into DiscountCouponTemplate items and refreshes the nested
 * CouponItemAdapter. Its ViewHolder fills each card and sends button taps back through the shared
 * click listener. The inner classes read the outer _type, so every card in one section gets the
 * same styling.
 */
package com.lenovo.club.app.page.goods.dialog.discount.viewholder

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.lenovo.club.app.R
import com.lenovo.club.app.common.BaseRecyclerViewAdapterKtWrapper
import com.lenovo.club.app.common.BaseViewHolderKtWrapper
import com.lenovo.club.app.databinding.ItemDiscountCouponBinding
import com.lenovo.club.app.databinding.ItemDiscountCouponCardBinding
import com.lenovo.club.app.page.goods.dialog.discount.DiscountItemAdapter
import com.lenovo.club.app.page.publish.adapter.SpaceItemDecoration
import com.lenovo.club.app.service.goods.model.DiscountCouponTemplate
import com.lenovo.club.app.util.fitTextSize
import com.lenovo.club.app.util.isNotNullOrEmpty
import com.lenovo.club.app.util.map2List
import com.lenovo.club.app.util.StringUtils

class ItemCouponViewHolder(private val _type: Int,
                           private val mOnDiscountItemClickListener: DiscountItemAdapter.OnDiscountItemClickListener,
                           binding: ItemDiscountCouponBinding) : BaseViewHolderKtWrapper<ItemDiscountCouponBinding>(binding) {

    /**
     * Membership in these arrays is checked against _type in bind and in the card holder; 103 is
     * an error type, and 106 is a ledou type.
     */
    private val couponErrorTypes = arrayOf(7, 103)
    private val couponCommonTypes = arrayOf(6)
    private val couponLeDouTypes = arrayOf(5, 106)
    /**
     * One adapter per section holder; bind only refreshes its items and never replaces it.
     */
    private var _itemAdapter: CouponItemAdapter

    init {
        _itemAdapter = CouponItemAdapter()

        // The padding and title style for 106 and 103 are applied once, at construction, because
        // bind never resets them.
        if (_type == 106 || _type == 103) {
            val spaceSize = vhContext.resources.getDimensionPixelOffset(R.dimen.space_15)
            binding.root.setPadding(
                    spaceSize, spaceSize, spaceSize, spaceSize
            )
            binding.tvDiscountCouponTitle.apply {
                setTextColor(resources.getColor(R.color.black))
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16F)
            }
        }

        binding.rvDiscountCouponList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = _itemAdapter
            // The decoration is added in init rather than bind, so repeated binds don't stack the
            // spacing.
            addItemDecoration(
                    SpaceItemDecoration(
                            resources.getDimensionPixelOffset(R.dimen.space_18)
                    )
            )
        }
    }

    override fun bind(data: Any, position: Int) {
        // For error types the data is ignored; only the retry layout is shown, and its tap calls
        // clickCouponRetry.
        if (_type in couponErrorTypes) {
            binding.groupCommon.visibility = View.GONE
            binding.llErrorLayout.visibility = View.VISIBLE

            binding.tvRefresh.setOnClickListener {
                mOnDiscountItemClickListener.clickCouponRetry()
            }
        } else {
            // If map2List gives null, bind returns before touching any view, so the visibilities
            // from the previous bind remain.
            val entities = (data.map2List<DiscountCouponTemplate>() ?: return)

            binding.apply {
                llErrorLayout.visibility = View.GONE
                groupCommon.visibility = View.VISIBLE

                // Type 6 gets title_2; every other non-error type, such as 5 or 106, gets title_1.
                tvDiscountCouponTitle.text = root.resources.getString(
                        if (_type in couponCommonTypes) {
                            R.string.discount_ledou_coupon_title_2
                        } else {
                            R.string.discount_ledou_coupon_title_1
                        }
                )
            }

            _itemAdapter.refresh(entities)
        }
    }

    inner class CouponItemAdapter : BaseRecyclerViewAdapterKtWrapper<DiscountCouponTemplate>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                ViewHolder(
                        ItemDiscountCouponCardBinding.inflate(
                                LayoutInflater.from(parent.context),
                                parent,
                                false
                        )
                )

        inner class ViewHolder(binding: ItemDiscountCouponCardBinding) : BaseViewHolderKtWrapper<ItemDiscountCouponCardBinding>(binding) {

            // Tracks whether the introduction panel is open; it is flipped only by
            // onBtnIntroduceClick and starts false, so the first tap opens it.
            private var mIntroduceShow = false

            override fun bind(data: Any, position: Int) {
                // Items that are not DiscountCouponTemplate leave the card unchanged.
                val entity = (data as? DiscountCouponTemplate) ?: return

                binding.apply {
                    // Types 5 and 106 get the ledou card background; all other types, including 6,
                    // get the common one.
                    root.setBackgroundResource(
                            if (_type in couponLeDouTypes) {
                                R.drawable.bg_discount_coupon_card_ledou
                            } else {
                                R.drawable.bg_discount_coupon_card_common
                            }
                    )

                    checkFaceValue(entity)

                    tvCouponTitle.text = entity.salesCouponInfo?.name
                    tvCouponDesc.text = entity.salesCouponInfo?.validityTime
                    // The condition row is hidden first and shown only when the text is present,
                    // so a recycled card doesn't keep the previous coupon's condition.
                    tvCouponCondition.visibility = View.GONE
                    entity.salesCouponInfo?.condition.isNotNullOrEmpty()?.let {
                        tvCouponCondition.text = it
                        tvCouponCondition.visibility = View.VISIBLE
                    }

                    tvBtnBindNowSubtitle.visibility = View.GONE
                    // The ledou subtitle appears only when virtualCoinMessage and its score are
                    // both non-null; the score is passed to the format string as an Int.
                    entity.virtualCoinMessage?.score?.run {
                        val ledou = this.toInt()
                        tvBtnBindNowSubtitle.text = root.resources.getString(
                                R.string.discount_ledou_subtitle, ledou
                        )
                        tvBtnBindNowSubtitle.visibility = View.VISIBLE
                    }

                    checkBtnStatus(entity)

                    tvIntroduceContent.text = entity.salesCouponInfo?.description

                    btnIntroduce.setOnClickListener {
                        onBtnIntroduceClick()
                    }

                    // The got badge needs both has == true and type 6; ledou sections never show
                    // it.
                    ivGot.visibility = if (entity.has == true && _type in couponCommonTypes) View.VISIBLE else View.GONE
                }
            }

            // Concatenates priceSymbol, the display value of title, and typeName in that order. An
            // empty or null symbol or typeName is skipped, so with both missing only the title's
            // display value is shown.
            private fun checkFaceValue(entity: DiscountCouponTemplate) {
                val builder = StringBuilder()
                entity.salesCouponInfo?.priceSymbol.isNotNullOrEmpty()?.let {
                    builder.append(it)
                }
                builder.append(StringUtils.getDisplayValue(entity.salesCouponInfo?.title))
                entity.salesCouponInfo?.typeName.isNotNullOrEmpty()?.let {
                    builder.append(it)
                }
                val str = builder.toString()

                // Shrinks the face value text until it fits the available width
                binding.tvCouponFacevalue.fitTextSize(
                        binding.root.resources.getDimension(R.dimen.space_40),
                        str
                ) { textSize ->
                    binding.tvCouponFacevalue.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
                    // The text is set inside the callback, after the size is chosen, so the view
                    // is never measured with the old size.
                    binding.tvCouponFacevalue.text = str
                }
            }

            // Type 6 buttons show done or ready from entity.has. Other types show ready or reject
            // from virtualCoinMessage.bindFlag, and a missing message counts as reject.
            private fun checkBtnStatus(entity: DiscountCouponTemplate) {
                val textView = binding.btnBindNow

                if (_type in couponCommonTypes) {
                    if (entity.has == true) {
                        textView.apply {
                            text = resources.getString(R.string.discount_coupon_btn_1)
                            setTextColor(resources.getColor(R.color.ff2f2f))
                            setBackgroundResource(
                                    R.drawable.bg_discount_coupon_card_button_common_done
                            )
                        }
                    } else {
                        textView.apply {
                            text = resources.getString(R.string.discount_label_bind_rightnow)
                            setTextColor(resources.getColor(R.color.white))
                            setBackgroundResource(
                                    R.drawable.bg_discount_coupon_card_button_common_ready
                            )
                        }
                    }
                } else {
                    textView.apply {
                        setTextColor(resources.getColor(R.color.white))
                        if (entity.virtualCoinMessage?.bindFlag == true) {
                            text = resources.getString(R.string.discount_coupon_btn_2)
                            setBackgroundResource(R.drawable.bg_discount_coupon_card_button_ledou_ready)
                        } else {
                            text = resources.getString(R.string.discount_coupon_btn_3)
                            setBackgroundResource(R.drawable.bg_discount_coupon_card_button_ledou_reject)
                        }
                    }
                }

                // The listener is attached in every state, including done and reject, so the
                // callback receives the entity and must decide what to do.
                textView.setOnClickListener {
                    mOnDiscountItemClickListener.clickCouponBtn(entity)
                }
            }

            private fun onBtnIntroduceClick() {
                // Each tap flips the state, toggling llIntroduce and swapping the arrow between
                // its up and down icons.
                mIntroduceShow = !mIntroduceShow
                binding.apply {
                    llIntroduce.visibility = if (mIntroduceShow) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }

                    val drawable = ResourcesCompat.getDrawable(root.resources,
                            if (mIntroduceShow) {
                                R.drawable.ic_arrow_red_top
                            } else {
                                R.drawable.ic_arrow_red_bottom
                            },
                            null)

                    // setCompoundDrawables draws using the drawable's existing bounds, so they are
                    // set here to the space_6 by space_3 size; without bounds the arrow would not
                    // show.
                    drawable?.setBounds(
                            0, 0,
                            root.resources.getDimensionPixelOffset(R.dimen.space_6),
                            root.resources.getDimensionPixelOffset(R.dimen.space_3)
                    )

                    btnIntroduce.setCompoundDrawables(
                            null, null, drawable, null
                    )
                }
            }
        }
    }
}
