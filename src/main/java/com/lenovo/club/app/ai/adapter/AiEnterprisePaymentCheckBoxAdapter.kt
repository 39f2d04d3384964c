/*
 * Shows a list of checkable label rows, each backed by a CheckboxTextInnerDataBean. setData
 * replaces the rows and redraws all of them. Tapping a row flips that bean's check field and
 * repaints only its box. The checked state therefore lives in the beans the caller passed in, and
 * the caller can read it from them afterwards.
 */
package com.lenovo.club.app.ai.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.lenovo.club.app.R
import com.lenovo.club.app.ai.adapter.bean.AiPageBaseCheckBean
import com.lenovo.club.app.databinding.ItemAiCheckboxTextBinding
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class AiEnterprisePaymentCheckBoxAdapter : RecyclerView.Adapter<AiEnterprisePaymentCheckBoxAdapter.Holder>() {

    private val mDataList = mutableListOf<CheckboxTextInnerDataBean>()

    fun setData(data: List<CheckboxTextInnerDataBean>) {
        mDataList.clear()
        // addAll keeps the same bean objects, so toggles made in this list show up through the
        // caller's references.
        mDataList.addAll(data)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder{
        return Holder(
            ItemAiCheckboxTextBinding.inflate(LayoutInflater.from(parent.context), parent, false),
        )
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.bindView(mDataList[position])
    }

    override fun getItemCount(): Int {
        return mDataList.size
    }

    /**
     * @param label 标签
     * @param value 值
     */
    class CheckboxTextInnerDataBean(
        var label: String = "",
        val value: String
    ) : AiPageBaseCheckBean()

    inner class Holder(val binding: ItemAiCheckboxTextBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bindView(data: CheckboxTextInnerDataBean){
            // The listener is set again on every bind, so a recycled holder toggles the bean it
            // now shows rather than an earlier one.
            binding.root.setOnClickListener {
                data.check = !data.check
                processViewState(data.check)
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
            processViewState(data.check)
            binding.tvKey.text = data.label
        }

        private fun processViewState(isCheck: Boolean) {
            // Resource id 0 clears the image, leaving an empty box; the background switches
            // between the checked style and the white stroked one.
            binding.ivCheck.setImageResource(if (isCheck) R.drawable.ic_ai_check_correct else 0)
            binding.ivCheck.setBackgroundResource(if (isCheck) R.drawable.bg_2_corners_checked_state else R.drawable.bg_2_corners_solid_white_stroke_9c9c9c)
        }

    }

}
