/*
 * Lists saved consignees, one row each, showing name, phone, address text, a needs-completion tip
 * and a default tag. Only the edit icon on a row responds to taps, and it passes that row's
 * Consignee to the callback. setData changes the list contents and redraws every row.
 */
package com.lenovo.club.app.page.user.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.lenovo.club.app.core.util.RexUtils
import com.lenovo.club.app.databinding.ItemSettlementAddressLayoutBinding
import com.lenovo.club.app.service.mall.model.Consignee
import com.lenovo.club.app.util.LoginUtils
import com.lenovo.club.app.util.clearAndAddAll

/**
 * 文件描述：地址
 */
class AddressSettingListAdapter(private val mData: ArrayList<Consignee>,
                                private val mBlock: (Consignee) -> Unit) :
    RecyclerView.Adapter<AddressSettingListAdapter.ViewHolder>() {


    inner class ViewHolder(private val mBinding: ItemSettlementAddressLayoutBinding): RecyclerView.ViewHolder(mBinding.root) {

        init {
            mBinding.settlementAddressEditIv.setOnClickListener {
                // Looks up the row by the holder's position when the tap happens, not when the row
                // was bound.
                mBlock.invoke(mData[adapterPosition])
            }
        }

        @SuppressLint("SetTextI18n")
        fun bind(position: Int) {
            val consignee = mData[position]
            mBinding.settlementAddressName.text = consignee.name
            // A number that passes RexUtils.isMobile is shown through proguardMobile. Any value
            // that fails the check is shown as stored.
            mBinding.settlementAddressPhone.text = consignee.mobile.takeIf {
                RexUtils.isMobile(it)
            }?.let {
                LoginUtils.getInstance().proguardMobile(it)
            } ?: consignee.mobile
            mBinding.settlementAddressDetail.text = with(consignee) {
                provinceCode + cityCode + countyCode + townshipCode + address
            }
            // The tip shows only when needComplete is true. The tag shows only when isdefault is
            // exactly 1, and any other value hides it.
            mBinding.settlementAddressTip.isVisible = consignee.needComplete
            mBinding.settlementAddressTag.isVisible = consignee.isdefault == 1
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemSettlementAddressLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position)
    }

    fun setData(consignees: List<Consignee>) {
        mData.clearAndAddAll(consignees)
        notifyDataSetChanged()
    }
}
