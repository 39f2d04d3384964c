/*
 * Shows a horizontal choice of personalization prices in a RecyclerView, where the row at
 * selectedPricePosition is drawn bold, larger and with its indicator visible. A tap on a row only
 * passes that row's position to mBlock; the adapter does not change the selection itself, so the
 * caller must set selectedPricePosition. mData is the list handed in by the caller, and setData
 * refills it in place.
 */
package com.lenovo.club.app.page.shopcart.adapter

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.lenovo.club.app.databinding.ItemPrivateAOfficialPriceBinding
import com.lenovo.club.app.util.clearAndAddAll
import com.lenovo.club.mall.beans.cart.PersonalizationPriceItem

class PrivateAOfficialPriceAdapter(
    private val mData: ArrayList<PersonalizationPriceItem>,
    private val mBlock: (Int) -> Unit
) : RecyclerView.Adapter<PrivateAOfficialPriceAdapter.ViewHolder>() {

    /**
     * Setter redraws just the old and new rows. Example: moving from 0 to 2 rebinds rows 0 and 2.
     * Setting the same value notifies that one row twice.
     */
    var selectedPricePosition: Int = 0
        set(value) {
            val oldPosition = field
            field = value
            notifyItemChanged(oldPosition)
            notifyItemChanged(value)
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemPrivateAOfficialPriceBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    fun setData(priceItems: List<PersonalizationPriceItem>) {
        // Every row is rebound afterwards, but selectedPricePosition is kept and may exceed the
        // new size.
        mData.clearAndAddAll(priceItems)
        notifyDataSetChanged()
    }

    inner class ViewHolder(private val mBinding: ItemPrivateAOfficialPriceBinding) :
        RecyclerView.ViewHolder(mBinding.root) {
        init {
            mBinding.root.setOnClickListener {
                // adapterPosition is read at click time, so it reflects any moves since binding.
                // It can be RecyclerView.NO_POSITION (-1) while the holder is being removed, and
                // that value is passed on unchanged.
                mBlock(adapterPosition)
            }
        }

        fun bind(position: Int) {
            // Every visual property is set on both branches because holders are recycled and would
            // otherwise keep the previous row's look.
            val isSelected = position == selectedPricePosition
            mBinding.tvPrice.text = mData[position].showPrice
            mBinding.tvPrice.paint.isFakeBoldText = isSelected
            mBinding.tvPrice.setTextSize(TypedValue.COMPLEX_UNIT_DIP, if (isSelected) 15f else 12f)
            mBinding.ivIndicator.visibility = if (isSelected) View.VISIBLE else View.GONE
        }
    }
}
