/*
 * Renders a horizontal row of short tip chips, each styled by its InfoTipData type. setData
 * replaces the whole list, with an optional special item first and the normal items after it, and
 * rebinds everything. bindData then sets each chip's text color and background according to its
 * type.
 */
package com.lenovo.club.app.ai.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lenovo.club.app.R
import com.lenovo.club.app.databinding.ItemAiGoods2InfoTipBinding

class AiGoodsTipInfoAdapter :
    RecyclerView.Adapter<AiGoodsTipInfoAdapter.HolderTipInfo>() {

    class InfoTipData(val info: String, val type: Int = -1) {
        companion object {
            const val TYPE_NORMAL = 0 //普通状态
            const val TYPE_GOOD = 1
            const val TYPE_LE_DOU_NORMAL = 2 //乐豆相关
            const val TYPE_LE_DOU_COUNT_DOWN =
                3//乐豆相关
        }
    }

    private val mDataList: ArrayList<InfoTipData> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HolderTipInfo {
        return HolderTipInfo(
            ItemAiGoods2InfoTipBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(
        data: List<InfoTipData>,
        specItem: InfoTipData?
    ) {
        mDataList.clear()
        // The special item goes in at position 0, so it always leads the strip; for example, a
        // TYPE_GOOD chip plus two normal tags gives three chips with the special one first.
        specItem?.let { mDataList.add(it) }
        mDataList.addAll(data)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: HolderTipInfo, position: Int) {
        holder.bindData(mDataList[position])
    }

    override fun getItemCount(): Int = mDataList.size

    inner class HolderTipInfo(val childBinding: ItemAiGoods2InfoTipBinding) :
        RecyclerView.ViewHolder(childBinding.root) {
        fun bindData(data: InfoTipData) {
            childBinding.tvTip.text = data.info
            // Every branch sets both the text color and the background, because holders are
            // recycled and would otherwise keep the previous chip's style. TYPE_LE_DOU_NORMAL and
            // TYPE_LE_DOU_COUNT_DOWN are styled the same, and background resource 0 clears any
            // background.
            when (data.type) {
                InfoTipData.TYPE_GOOD -> {
                    childBinding.tvTip.setTextColor(
                        childBinding.root.context.resources.getColor(
                            R.color.color_6a352a
                        )
                    )
                    childBinding.tvTip.setBackgroundResource(
                        R.drawable.bg_corner_2_ffe2b6_fff5e5
                    )
                }

                InfoTipData.TYPE_LE_DOU_NORMAL -> {
                    childBinding.tvTip.setTextColor(
                        childBinding.root.context.resources.getColor(
                            R.color.ff2f2f
                        )
                    )
                    childBinding.tvTip.setBackgroundResource(
                        0
                    )
                }

                InfoTipData.TYPE_LE_DOU_COUNT_DOWN -> {
                    childBinding.tvTip.setTextColor(
                        childBinding.root.context.resources.getColor(
                            R.color.ff2f2f
                        )
                    )
                    childBinding.tvTip.setBackgroundResource(
                        0
                    )
                }

                else -> {
                    // TYPE_NORMAL and any other type, including the constructor default of -1,
                    // fall through to this branch.
                    childBinding.tvTip.setTextColor(
                        childBinding.root.context.resources.getColor(
                            R.color.ff2f2f
                        )
                    )
                    childBinding.tvTip.setBackgroundResource(
                        R.drawable.bg_corner_2_ffe8e8
                    )
                }

            }
        }
    }
}
