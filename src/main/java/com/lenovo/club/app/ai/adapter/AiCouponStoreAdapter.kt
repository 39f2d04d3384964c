/*
 * Lists stores for a coupon, showing name, address, hours and distance, with phone and navigate
 * buttons. setData swaps in the store list and both callbacks together. The adapter hands the
 * callbacks to each holder on every bind, and a button tap passes that row's store to its
 * callback.
 */
package com.lenovo.club.app.ai.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lenovo.club.app.databinding.ItemAiCouponStoreBinding
import com.lenovo.club.app.service.mall.model.CouponStoreInfo

class AiCouponStoreAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val TAG = "AiCouponStoreAdapter"

    private val mDataList = mutableListOf<CouponStoreInfo>()
    private var mPhoneCallback: ((couponStoreInfo:CouponStoreInfo) -> Unit)? = null
    private var mNavigateCallback: ((couponStoreInfo:CouponStoreInfo) -> Unit)? = null

    /**
     * Every call replaces both callbacks, so leaving one out clears it and its button stops doing
     * anything.
     */
    fun setData(data: List<CouponStoreInfo>, phoneCallback: ((couponStoreInfo:CouponStoreInfo) -> Unit)? = null, navigateCallback: ((couponStoreInfo:CouponStoreInfo) -> Unit)? = null) {
        mPhoneCallback = phoneCallback
        mNavigateCallback = navigateCallback
        mDataList.clear()
        mDataList.addAll(data)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemAiCouponStoreBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return StoreHolder(binding)
    }

    /**
     * The cast holds because onCreateViewHolder only ever returns StoreHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as StoreHolder).bindViewData(mDataList[position], mPhoneCallback, mNavigateCallback)
    }

    override fun getItemCount(): Int {
        return mDataList.size
    }

    /**
     * A plain nested class keeps no link to the adapter, which is why the callbacks arrive as bind
     * arguments.
     */
    class StoreHolder(val binding: ItemAiCouponStoreBinding)
        : RecyclerView.ViewHolder(binding.root) {

        fun bindViewData(entity: CouponStoreInfo, phoneCallback: ((couponStoreInfo:CouponStoreInfo) -> Unit)? = null
        , navigateCallback: ((couponStoreInfo:CouponStoreInfo) -> Unit)? = null
        ) {
            with(binding) {
                tvStoreName.text = entity.name
                tvStoreAddress.text = entity.address
                // The field values are inserted unformatted after fixed Chinese labels.
                tvBusinessHours.text = "营业时间 ${entity.businessHours}"
                tvDistanceText.text = "距离 ${entity.distance}"

                // Listeners are reset on each bind, so a recycled row always reports its current
                // store.
                tvTelButton.setOnClickListener {
                    phoneCallback?.invoke(entity)
                }

                tvNavigateButton.setOnClickListener {
                    navigateCallback?.invoke(entity)
                }
            }

        }

    }
}
