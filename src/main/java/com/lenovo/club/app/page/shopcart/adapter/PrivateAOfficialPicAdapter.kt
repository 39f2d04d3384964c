/*
 * Shows a list of official pictures and marks the one whose code equals selectedPicCode with a
 * five-color gradient border. The same border drawable instance is given to every matching row. A
 * tap passes the item to mBlock, but the selection changes only when the owner assigns
 * selectedPicCode. Its setter rebinds just the rows carrying the old or new code, while setData
 * replaces the whole list and rebinds everything.
 */
package com.lenovo.club.app.page.shopcart.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lenovo.club.app.R
import com.lenovo.club.app.databinding.ItemPrivateAOfficialPicBinding
import com.lenovo.club.app.util.DebounceListener
import com.lenovo.club.app.util.StringUtils
import com.lenovo.club.app.util.clearAndAddAll
import com.lenovo.club.mall.beans.cart.PersonalizationPicItem
import pers.zy.borderlib.drawable.GradientBorderBuilder
import pers.zy.borderlib.drawable.GradientBorderDrawable
import play.club.clubtag.utils.ImageLoaderUtils

class PrivateAOfficialPicAdapter(
    context: Context,
    private val mData: ArrayList<PersonalizationPicItem>,
    private val mBlock: (PersonalizationPicItem) -> Unit
) : RecyclerView.Adapter<PrivateAOfficialPicAdapter.ViewHolder>() {

    /**
     * Selection is kept by item code, not by position, so it stays on the same item when setData
     * replaces or reorders the list.
     */
    var selectedPicCode: Long? = null
        set(value) {
            val oldValue = field
            field = value

            // Scans the whole list for the old and new codes: going from 7 to 9 rebinds every row
            // whose code is 7 or 9, including several rows that share one code.
            mData.forEachIndexed { position, item ->
                if (arrayOf(oldValue, value).contains(item.code)) {
                    notifyItemChanged(position)
                }
            }
        }
    //选中边框，其余透明背景
    private val mSelectedBgDrawable: GradientBorderDrawable =
        GradientBorderBuilder()
            .setBorderColors(
                intArrayOf(
                    context.resources.getColor(R.color.color_DCF941),
                    context.resources.getColor(R.color.color_FF5F5F),
                    context.resources.getColor(R.color.color_82D4A0),
                    context.resources.getColor(R.color.color_53C1CF),
                    context.resources.getColor(R.color.color_28B0FD)
                )
            )
            .setBorderWidth(context.resources.getDimension(R.dimen.space_2))
            .setRadius(context.resources.getDimension(R.dimen.space_4))
            .build()


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflate = ItemPrivateAOfficialPicBinding.inflate(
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

    fun setData(newData: List<PersonalizationPicItem>) {
        mData.clearAndAddAll(newData)
        notifyDataSetChanged()
    }

    inner class ViewHolder(private val mBinding: ItemPrivateAOfficialPicBinding) :
        RecyclerView.ViewHolder(mBinding.root) {

        init {
            // The click handler is a DebounceListener built with 500 and is set once per holder,
            // reading the position only when a click is delivered.
            mBinding.root.setOnClickListener(object : DebounceListener(500) {
                override fun onClick() {
                    // -1 is RecyclerView's NO_POSITION, reported while the holder has no current
                    // row; indexing mData with it would throw.
                    if (adapterPosition == -1) {
                        return
                    }
                    mBlock.invoke(mData[adapterPosition])
                }
            })
        }


        fun bind(position: Int) {
            // The image is drawn into the root view itself, the same view whose background carries
            // the selection border.
            ImageLoaderUtils.displayLocalImage(
                StringUtils.getImgUrl(mData[position].path),
                mBinding.root,
                R.drawable.color_img_default
            )
            val code = mData[position].code
            // A null selection matches no row; any row that does not match gets a null background,
            // so a reused view drops a border from its previous item.
            mBinding.root.background =
                if (selectedPicCode != null && code == selectedPicCode) {
                    mSelectedBgDrawable
                } else null
        }

    }
}
