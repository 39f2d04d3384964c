/*
 * Shows a list of addresses with single selection: setData stores the list and two callbacks, and
 * each bound row reads its item from that shared list by position. Tapping a row clears isSelected
 * on every item, marks the tapped one, shows its check icon and reports the item and its position.
 * Tapping the edit icon reports only the item. The selection flag lives in the AddressData objects
 * themselves, so the caller's objects change as well.
 */
package com.lenovo.club.app.ai.adapter

import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lenovo.club.app.ai.dialog.AiChooseAddressDialog.AddressData
import com.lenovo.club.app.databinding.ItemAiVipEquityAddressBinding

class AiVipEquityAddressAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val TAG = "AiVipEquityAddressAdapter"
    private val mDataList = mutableListOf<AddressData>()
    private var mCallback: ((AddressData, Int) -> Unit)? = null
    private var mEditCallback: ((AddressData) -> Unit)? = null
    /**
     * Replaces the list contents and both callbacks in place, then redraws every row. The items
     * are the caller's objects rather than copies, so selection changes made by row taps are
     * visible to the caller.
     */
    fun setData(
        data: List<AddressData>,
        callback: ((AddressData, Int) -> Unit),
        editCallback: (AddressData) -> Unit,
    ) {
        mCallback = callback
        mEditCallback = editCallback
        mDataList.clear()
        mDataList.apply {
            addAll(data)
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        return AddressHolder(
            ItemAiVipEquityAddressBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        (holder as AddressHolder).bindViewData(mDataList, mCallback, mEditCallback)
    }

    override fun getItemCount(): Int = mDataList.size


    class AddressHolder(val binding: ItemAiVipEquityAddressBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindViewData(
            dataList: List<AddressData>,
            callback: ((AddressData, Int) -> Unit)? = null,
            editCallback: ((AddressData) -> Unit)? = null,
        ) {
            // The item is looked up by the holder's adapter position at bind time, and both click
            // handlers below capture this item.
            val data = dataList[adapterPosition]
            binding.ivAddressEdit.setOnClickListener {
                editCallback?.invoke(data)
            }
            binding.tvDefaultTag.visibility = if (data.isDefault) VISIBLE else GONE
            binding.tvAddressDesc.text = data.chooseAddressContent
            binding.tvPersonName.text = data.personName
            binding.tvPersonPhone.text = data.personMobile
            binding.ivAddressItem.visibility = if (data.isSelected) VISIBLE else GONE
            binding.root.setOnClickListener {
                // Tapping the row that is already selected does nothing, so the callback fires
                // only when the selection moves to another item.
                if (data.isSelected) {
                    return@setOnClickListener
                }
                dataList.forEach {
                    if (it.isSelected) {
                        it.isSelected = false
                    }
                }
                data.isSelected = true
                binding.ivAddressItem.visibility = if (data.isSelected) VISIBLE else GONE
                callback?.invoke(data, adapterPosition)
            }
        }
    }
}
