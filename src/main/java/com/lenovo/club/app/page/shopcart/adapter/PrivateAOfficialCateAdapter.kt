/*
 * Lists category names as tabs and highlights the one at focusPosition with a white background and
 * bold text. A tap only reports its position through mBlock. The highlight moves when the owner
 * assigns focusPosition, whose setter rebinds the old and new rows.
 */
package com.lenovo.club.app.page.shopcart.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.lenovo.club.app.R
import com.lenovo.club.app.databinding.ItemPrivateAOfficialCateBinding
import com.lenovo.club.app.util.clearAndAddAll
import com.lenovo.club.mall.beans.cart.PersonalizationCateItem

class PrivateAOfficialCateAdapter(
    private val mData: ArrayList<PersonalizationCateItem>,
    private val mBlock: ((Int) -> Unit)
) : RecyclerView.Adapter<PrivateAOfficialCateAdapter.ViewHolder>() {

    var focusPosition = 0
        set(value) {
            // Both the previous and the new row are notified so the old highlight is cleared and
            // the new one drawn; the rebinds read the updated field. Assigning the current value
            // just rebinds that one row.
            notifyItemChanged(field)
            field = value
            notifyItemChanged(value)
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflate = ItemPrivateAOfficialCateBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(inflate)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    fun setData(newData: List<PersonalizationCateItem>) {
        mData.clearAndAddAll(newData)
        notifyDataSetChanged()
    }

    inner class ViewHolder(binding: ItemPrivateAOfficialCateBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private val textView: TextView = binding.tvCate

        init {
            // The listener is attached once per holder and reads adapterPosition at tap time, so
            // it reports the right row after the holder is reused.
            textView.setOnClickListener {
                mBlock.invoke(adapterPosition)
            }
        }

        fun bind(position: Int) {
            textView.text = mData[position].cateName
            val isChecked = position == focusPosition
            textView.background =
                ResourcesCompat.getDrawable(
                    textView.context.resources,
                    if (isChecked) R.color.white else R.color.club_background,
                    null
                )

            // Reset to false on unchecked rows so a reused view does not keep bold text from its
            // previous row.
            textView.paint.isFakeBoldText = isChecked
        }
    }
}
