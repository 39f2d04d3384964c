/*
 * Builds one freight-explanation row from a CarryFreightExplain and returns its root view for the
 * caller to attach. Each initView call inflates a fresh binding and overwrites the binding field,
 * so the field refers only to the most recently built row. The info icon is shown only when both
 * title and description are present, and tapping it opens CarriageFeeDesDialog with the item
 * passed as a fragment argument.
 */
package com.lenovo.club.app.page.mall.settlement.goods.child2

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentActivity

import com.lenovo.club.app.databinding.ViewCheckoutCarriageFeeItemBinding
import com.lenovo.club.app.page.mall.settlement.dialog.CarriageFeeDesDialog
import com.lenovo.club.app.util.isFastClick
import com.lenovo.club.mall.beans.cart.CarryFreightExplain
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class CarriageFeeInfoItemView {

    companion object {
        const val TAG = "CarriageFeeInfoItemView"
    }

    lateinit var binding: ViewCheckoutCarriageFeeItemBinding

    fun initView(context: Context, item: CarryFreightExplain): View {
        // Inflated without a parent, so the returned root has no layout params until the caller
        // adds it.
        binding = ViewCheckoutCarriageFeeItemBinding.inflate(LayoutInflater.from(context))
        binding.run {
            ivIconInfo.run {
                setOnClickListener { view ->
                    if (context !is FragmentActivity) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(view)
                        return@setOnClickListener
                    }

                    // Rapid repeat taps are dropped so the dialog does not open twice; every exit
                    // path still reports the click to the analytics helper.
                    if (isFastClick()) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(view)
                        return@setOnClickListener
                    }

                    val b = Bundle().apply {
                        // The item travels to the dialog as a Serializable under this key.
                        putSerializable("CarryFreightExplain", item)
                    }
                    val dialog = CarriageFeeDesDialog().apply {
                        arguments = b
                    }
                    dialog.show(context.supportFragmentManager, TAG)
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                }

                // Hidden when the title or the description is null or empty, which also makes the
                // listener above unreachable.
                visibility = if (
                    item.carryFreightTitle.isNullOrEmpty() ||
                    item.carryFreightDesc.isNullOrEmpty()
                ) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            }
            // Null text fields are shown as empty rather than the string "null".
            tvTitle.text = item.carryFreightIconTitle ?: ""
            tvFirstContent.text = item.carryFreightSubtitleByWap ?: ""
            tvSecondContent.text = item.carryFreightDescByWap ?: ""
        }
        return binding.root
    }
}
