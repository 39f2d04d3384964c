/*
 * Binds a list of live-room coupons to RecyclerView rows and forwards button taps to a callback
 * supplied by the caller. The constructor's ArrayList is the only data store: setData refills it
 * and redraws the rows, getItemCount reads its size, and each holder looks up rows in it by
 * position. Binding a row formats the amount and calls checkStatus for the price size and text
 * colours, then styles the button by obtainStatus.
 */
package com.lenovo.club.app.live.coupon

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.lenovo.club.app.R
import com.lenovo.club.app.databinding.ItemCouponInfoBinding
import com.lenovo.club.app.util.clearAndAddAll
import com.lenovo.club.app.util.cut
import com.lenovo.club.app.util.isScreenPortrait
import com.lenovo.club.app.util.StringUtils
import com.lenovo.club.live.bean.LiveCouponInfo

/**
 * Both binding and click handling read mCouponList by position, so it should change only through
 * setData, which also notifies the adapter. block receives the tapped coupon and its adapter
 * position.
 */
class CouponListAdapter(
    private val mCouponList: ArrayList<LiveCouponInfo>,
    private val block: (LiveCouponInfo, Int) -> Unit
) : RecyclerView.Adapter<CouponListAdapter.CouponListViewHolder>() {

    /**
     * These values are compared with LiveCouponInfo.obtainStatus. An unlisted value keeps only the
     * defaults that bind sets before its when.
     */
    companion object {
        /**
         * 未绑定
         */
        const val OBTAIN_STATUS_UNBIND = 1

        /**
         * 已绑定
         */
        const val OBTAIN_STATUS_BOUND = 2

        /**
         * 已售罄
         */
        const val OBTAIN_STATUS_SELL_OUT = 3

        /**
         * 已过期
         */
        const val OBTAIN_STATUS_EXPIRE = 4
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CouponListViewHolder {
        val binding = ItemCouponInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CouponListViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return mCouponList.size
    }

    override fun onBindViewHolder(holder: CouponListViewHolder, position: Int) {
        holder.bind(position)
    }

    /**
     * The list's contents are replaced in place rather than swapping the reference, since holders
     * read mCouponList directly. notifyDataSetChanged rebinds every visible row without any
     * per-item diffing.
     */
    fun setData(couponList: List<LiveCouponInfo>) {
        mCouponList.clearAndAddAll(couponList)
        notifyDataSetChanged()
    }

    inner class CouponListViewHolder(private val mBinding: ItemCouponInfoBinding) : RecyclerView.ViewHolder(mBinding.root) {

        /**
         * The listener is set once per holder, not on each bind. It reads adapterPosition at tap
         * time, so a recycled holder reports the row it currently shows.
         */
        init {
            mBinding.btnGet.setOnClickListener {
                block(mCouponList[adapterPosition], adapterPosition)
            }
        }

        fun bind(position: Int) {
            val couponInfo = mCouponList[position]
            val couponPrice = StringUtils.getDisplayValue(couponInfo.amount)
            // The display value is converted with toInt, formatted back to text and passed through
            // cut(4) before it reaches tvCouponPrice.
            val amount = String.format("%s", couponPrice.toInt()).cut(4)
            // Only status 4 greys the texts in checkStatus. Every other status, including unknown
            // ones, gets the normal colours.
            val isExpired = couponInfo.obtainStatus == OBTAIN_STATUS_EXPIRE
            checkStatus(isExpired)

            mBinding.run {
                tvCouponPrice.text = amount
                tvCouponDescription.text = couponInfo.name
                tvCouponValidityPeriod.text = couponInfo.useInterval
                // Holders are recycled, so the background, text colour, label and got badge are
                // reset first. Otherwise a row that last showed a bound coupon would keep its red
                // text, other background and visible badge.
                btnGet.setBackgroundResource(R.drawable.selector_coupon_item_btn)
                btnGet.setTextColor(
                    ResourcesCompat.getColor(
                        root.context.resources,
                        R.color.white,
                        null
                    )
                )
                btnGet.text = couponInfo.obtainStatusShow
                ivGot.visibility = View.GONE
                when (couponInfo.obtainStatus) {
                    OBTAIN_STATUS_UNBIND -> {
                        btnGet.isEnabled = true
                    }
                    // A bound coupon stays tappable, with its own background, red text and the got
                    // badge. The dialog handles a tap on it differently from a tap on an unbound
                    // coupon.
                    OBTAIN_STATUS_BOUND -> {
                        btnGet.setBackgroundResource(R.drawable.coupon_item_btn_use_state)
                        btnGet.setTextColor(
                            ResourcesCompat.getColor(
                                root.context.resources,
                                R.color.color_FF1806,
                                null
                            )
                        )
                        btnGet.isEnabled = true
                        ivGot.visibility = View.VISIBLE
                    }
                    // Sold-out and expired coupons disable the button, so its click listener does
                    // not run for them.
                    OBTAIN_STATUS_SELL_OUT -> {
                        btnGet.isEnabled = false
                    }
                    OBTAIN_STATUS_EXPIRE -> {
                        btnGet.isEnabled = false
                    }
                    else -> {
                    }
                }
            }
        }

        private fun checkStatus(expire: Boolean) {
            val resources = mBinding.root.resources
            // The price size is reapplied on every bind from the current orientation: 32 dp in
            // portrait, 22 dp in landscape.
            val size = if (resources.isScreenPortrait()) {
                32f
            } else {
                22f
            }
            mBinding.tvCouponPrice.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size)
            // Expired coupons use one grey for all four texts. Otherwise mode and price share one
            // colour, and description and validity period each get their own.
            if (expire) {
                mBinding.run {
                    tvCouponMode.setTextColor(
                        ResourcesCompat.getColor(
                            root.context.resources,
                            R.color.color_bdbdbd,
                            null
                        )
                    )
                    tvCouponPrice.setTextColor(
                        ResourcesCompat.getColor(
                            root.context.resources,
                            R.color.color_bdbdbd,
                            null
                        )
                    )
                    tvCouponDescription.setTextColor(
                        ResourcesCompat.getColor(
                            root.context.resources,
                            R.color.color_bdbdbd,
                            null
                        )
                    )
                    tvCouponValidityPeriod.setTextColor(
                        ResourcesCompat.getColor(
                            root.context.resources,
                            R.color.color_bdbdbd,
                            null
                        )
                    )
                }
            } else {
                mBinding.run {
                    tvCouponMode.setTextColor(
                        ResourcesCompat.getColor(
                            root.context.resources,
                            R.color.color_FF3330,
                            null
                        )
                    )
                    tvCouponPrice.setTextColor(
                        ResourcesCompat.getColor(
                            root.context.resources,
                            R.color.color_FF3330,
                            null
                        )
                    )
                    tvCouponDescription.setTextColor(
                        ResourcesCompat.getColor(
                            root.context.resources,
                            R.color.color_6C3933,
                            null
                        )
                    )
                    tvCouponValidityPeriod.setTextColor(
                        ResourcesCompat.getColor(
                            root.context.resources,
                            R.color.color_86615C,
                            null
                        )
                    )
                }
            }
        }
    }
}
