/*
 * Shows a list of region entries (BoroughInfo), one row each, with a check icon on the row whose
 * name equals the stored selection. Tapping a row passes that row's entry to the callback given at
 * construction. setData changes the backing list and the selection before one full refresh, so
 * both appear on the same redraw. clear empties the list and refreshes.
 */
package com.lenovo.club.app.page.user.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.lenovo.club.app.databinding.SettlementAddressEditItemLayoutBinding
import com.lenovo.club.app.service.mall.model.BoroughInfo
import com.lenovo.club.app.util.clearAndAddAll

/**
 * 文件描述：地址
 */
class AddressSettingAreaListAdapter(private val mData: MutableList<BoroughInfo>,
                                    private val mBlock: (BoroughInfo) -> Unit) :
    RecyclerView.Adapter<AddressSettingAreaListAdapter.ViewHolder>() {

    /**
     * Compared with each entry's name in bind, not with a code field. It keeps the value from the
     * last setData call, and clear leaves it unchanged.
     */
    private var selectCode: String = ""

    inner class ViewHolder(private val mBinding: SettlementAddressEditItemLayoutBinding):
        RecyclerView.ViewHolder(mBinding.root) {

        init {
            mBinding.root.setOnClickListener {
                // Looks up the entry by the holder's position at tap time, so the callback gets
                // whatever the row holds now.
                mBlock.invoke(mData[adapterPosition])
            }
        }

        @SuppressLint("SetTextI18n")
        fun bind(position: Int) {
            mBinding.settlementAddressEditItemTv.text = mData[position].name
            mBinding.settlementAddressEditItemIv.isVisible = mData[position].name == selectCode
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(SettlementAddressEditItemLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position)
    }

    fun setData(info: List<BoroughInfo>, selectCode: String) {
        mData.clearAndAddAll(info)
        this.selectCode = selectCode
        notifyDataSetChanged()
    }

    fun clear() {
        mData.clear()
        notifyDataSetChanged()
    }
}
