/*
 * Binds a list of FrameType items to selectable cells, each showing a name, a description and an
 * image. A tap stores the item's code in selectPos and passes the item to mBlock. bind gives the
 * cell whose code matches a gradient border. setData replaces the shared list contents and redraws
 * every row.
 */
package com.lenovo.club.app.page.shopcart.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.lenovo.club.app.R
import com.lenovo.club.app.databinding.ItemBaiduFrametypeImageLayoutBinding
import com.lenovo.club.app.service.mall.model.FrameType
import com.lenovo.club.app.util.StringUtils
import com.lenovo.club.app.util.TDevice
import com.lenovo.club.app.util.clearAndAddAll
import pers.zy.borderlib.drawable.GradientBorderBuilder
import play.club.clubtag.utils.ImageLoaderUtils

/**
 * @Description: 百度ai形象图 图片框体 adapter
 */
class BaiDuImageFrameTypeAdapter(
    private val mData: ArrayList<FrameType>,
    private val mBlock: (FrameType) -> Unit
) : RecyclerView.Adapter<BaiDuImageFrameTypeAdapter.ViewHolder>() {

    /**
     * Holds the selected item's code rather than its adapter index, starting at -1. A click does
     * not rebind any rows, so the border moves only when rows are next bound. setData leaves this
     * value unchanged.
     */
    var selectPos: Int = -1

    inner class ViewHolder(private val mBinding: ItemBaiduFrametypeImageLayoutBinding) :
        RecyclerView.ViewHolder(mBinding.root) {

        init {
            mBinding.frameTypePic.run {
                mBinding.fragTypePicBg.context?.run {
                    // The image height is a third of 31/50 of the screen width after subtracting
                    // space_75. For example, (1080 - 225) * 31 / 50 / 3 gives about 176 px. The
                    // context comes from fragTypePicBg, and the height goes to frameTypePic.
                    layoutParams.height = ((TDevice.getScreenWidth(this) - resources.getDimensionPixelOffset(R.dimen.space_75)) * 31 / 50 / 3).toInt()
                }
            }
            mBinding.root.setOnClickListener {
                // The code is stored before the callback runs, so mBlock can rely on selectPos
                // already naming the tapped item.
                selectPos = mData[adapterPosition].code
                mBlock(mData[adapterPosition])
            }
        }

        fun bind(position: Int) {

            mBinding.run {
                frameTypeName.text = mData[position].name
                frameTypeDesc.text = mData[position].describe
                // A selected cell gets the rounded two-color gradient border. Any other cell has
                // its background cleared to null, so recycled views drop an old highlight.
                fragTypePicBg.background = if (selectPos == mData[position].code) {
                    fragTypePicBg.run {
                        GradientBorderBuilder()
                            .setBorderColors(intArrayOf(ContextCompat.getColor(context, R.color.d1ff00), ContextCompat.getColor(context, R.color.c11ffee)))
                            .setBorderWidth(this.resources.getDimension(R.dimen.space_2_5))
                            .setRadius(this.resources.getDimension(R.dimen.space_4))
                            .build()
                    }
                } else null
                // The image url goes through StringUtils.getImgUrl, with color_img_default as the
                // fallback.
                ImageLoaderUtils.displayLocalImage(
                    StringUtils.getImgUrl(mData[position].url),
                    frameTypePic,
                    R.drawable.color_img_default
                )
            }

        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemBaiduFrametypeImageLayoutBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
        )
    }

    override fun getItemCount() = mData.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position)
    }

    /**
     * This clears and refills the constructor's ArrayList in place, so the caller's list sees the
     * change, and then rebinds all rows.
     */
    fun setData(frameTypeList: List<FrameType>) {
        mData.clearAndAddAll(frameTypeList)
        notifyDataSetChanged()
    }

}
