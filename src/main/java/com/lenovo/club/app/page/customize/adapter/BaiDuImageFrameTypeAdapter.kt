/*
 * Lists frame types as cards with a name, a description line and a local picture. The card whose
 * code matches selectPos is highlighted with a gradient border. Each holder fixes its picture
 * height when it is created, and bind refills text, border and image for the given row. A tap
 * saves the item's code and passes the item to mBlock, and setData swaps in a new list and rebinds
 * all cards.
 */
package com.lenovo.club.app.page.customize.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.lenovo.club.app.R
import com.lenovo.club.app.databinding.ItemBaiduFrametypeImageLayoutBinding
import com.lenovo.club.app.service.customize.model.KeyWordsAndFrameType
import com.lenovo.club.app.util.clearAndAddAll
import com.lenovo.club.app.util.StringUtils
import com.lenovo.club.app.util.TDevice
import pers.zy.borderlib.drawable.GradientBorderBuilder
import play.club.clubtag.utils.ImageLoaderUtils

class BaiDuImageFrameTypeAdapter(
    private val mData: ArrayList<KeyWordsAndFrameType.Data.FrameType>,
    private val mBlock: (KeyWordsAndFrameType.Data.FrameType) -> Unit
) : RecyclerView.Adapter<BaiDuImageFrameTypeAdapter.ViewHolder>() {

    /**
     * Compared against item codes rather than positions, so -1 leaves every card plain unless some
     * item has that code.
     */
    var selectPos: Int = -1

    inner class ViewHolder(private val mBinding: ItemBaiduFrametypeImageLayoutBinding) :
        RecyclerView.ViewHolder(mBinding.root) {
        fun bind(position: Int) {
            mBinding.frameTypeName.text = mData[position].name
            mBinding.frameTypeDesc.text = mData[position].describe
            mBinding.fragTypePicBg.apply {
                // Cleared to null for unselected cards so that a recycled holder drops a border
                // drawn for an earlier item.
                background = if (selectPos == mData[position].code) {
                    GradientBorderBuilder()
                        .setBorderColors(
                            intArrayOf(
                                ContextCompat.getColor(context, R.color.d1ff00),
                                ContextCompat.getColor(context, R.color.c11ffee)
                            )
                        )
                        .setBorderWidth(
                            resources.getDimension(R.dimen.space_2_5)
                        )
                        .setRadius(
                            resources.getDimension(R.dimen.space_4)
                        )
                        .build()
                } else {
                    null
                }
            }
            ImageLoaderUtils.displayLocalImage(
                StringUtils.getImgUrl(mData[position].url),
                mBinding.frameTypePic,
                R.color.transparent
            )
        }

        init {
            // Picture height is 31/50 of the screen width less space_75, split three ways. For
            // example, 880 px remaining gives 880 × 31 / 50 / 3, about 181 px.
            mBinding.fragTypePicBg.context?.let {
                mBinding.frameTypePic.layoutParams.height =
                    ((TDevice.getScreenWidth(it) - it.resources.getDimensionPixelOffset(
                        R.dimen.space_75
                    )) * 31 / 50 / 3).toInt()
            }

            // Records the selection and reports the item, but nothing here rebinds, so the
            // highlight changes only when the caller triggers a refresh.
            mBinding.root.setOnClickListener {
                selectPos = mData[adapterPosition].code
                mBlock.invoke(mData[adapterPosition])
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return ViewHolder(
            ItemBaiduFrametypeImageLayoutBinding.inflate(
                layoutInflater,
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position)
    }

    /**
     * Replaces the contents of the constructor's list in place, then refreshes every card so name,
     * description, picture and border reflect the new items.
     */
    fun setData(frameTypeList: List<KeyWordsAndFrameType.Data.FrameType>) {
        mData.clearAndAddAll(frameTypeList)
        notifyDataSetChanged()
    }
}
