/*
 * Binds a list of FrameType items to selectable grid cells, each showing a name and an image. A
 * tap stores the item's code in selectPos and hands the item to mBlock. bind then draws the
 * matching cell with a bold name and a gradient border. setData replaces the list contents and
 * redraws every row.
 */
package com.lenovo.club.app.page.shopcart.adapter

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.lenovo.club.app.R
import com.lenovo.club.app.databinding.ItemBaiduFrametypeLayoutBinding
import com.lenovo.club.app.service.mall.model.FrameType
import com.lenovo.club.app.util.StringUtils
import com.lenovo.club.app.util.TDevice
import com.lenovo.club.app.util.clearAndAddAll
import pers.zy.borderlib.drawable.GradientBorderBuilder
import play.club.clubtag.utils.ImageLoaderUtils

/**
 * 百度ai形象图框体adapter
 */
class BaiDuFrameTypeAdapter(
    private val mData: ArrayList<FrameType>,
    private val mBlock: (FrameType) -> Unit
) : RecyclerView.Adapter<BaiDuFrameTypeAdapter.ViewHolder>() {

    /**
     * Holds the code of the selected FrameType, not a list index, and starts at -1. The click
     * handler does not refresh rows itself, so the new highlight appears when rows are next bound,
     * for example after the caller calls setData or notifies a change. setData does not reset it.
     */
    var selectPos: Int = -1

    inner class ViewHolder(private val mBinding: ItemBaiduFrametypeLayoutBinding) :
        RecyclerView.ViewHolder(mBinding.root) {

        init {
            mBinding.frameTypePic.run {
                mBinding.fragTypePicBg.context?.run {
                    // The image height is a quarter of 11/16 of the screen width after subtracting
                    // space_75. For example, (1080 - 225) * 11 / 16 / 4 gives about 146 px. The
                    // context is taken from fragTypePicBg, while the height is set on
                    // frameTypePic's layout params.
                    layoutParams.height = ((TDevice.getScreenWidth(this) - resources.getDimensionPixelOffset(R.dimen.space_75)) * 11 / 16 / 4).toInt()
                }
            }
            mBinding.root.setOnClickListener {
                selectPos = mData[adapterPosition].code
                mBlock(mData[adapterPosition])
            }
        }

        fun bind(position: Int) {

            mBinding.run {
                frameTypeName.text = mData[position].name
                frameTypeName.paint.typeface = if (selectPos == mData[position].code) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
                // When the cell is selected, it gets a two-color gradient border with rounded
                // corners. Otherwise the background is set to null, so a recycled holder does not
                // keep a previous highlight.
                fragTypePicBg.background = if (selectPos == mData[position].code) {
                    fragTypePicBg.run {
                        GradientBorderBuilder()
                            .setBorderColors(intArrayOf(ContextCompat.getColor(context, R.color.d1ff00), ContextCompat.getColor(context, R.color.c11ffee)))
                            .setBorderWidth(this.resources.getDimension(R.dimen.space_2_5))
                            .setRadius(this.resources.getDimension(R.dimen.space_4))
                            .build()
                    }
                } else null
                // The url is first passed through StringUtils.getImgUrl, and color_img_default is
                // shown as the fallback image.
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
            ItemBaiduFrametypeLayoutBinding.inflate(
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
     * This mutates the ArrayList passed into the constructor, so the caller's list changes too. A
     * full notifyDataSetChanged rebinds every row.
     */
    fun setData(frameTypeList: List<FrameType>) {
        mData.clearAndAddAll(frameTypeList)
        notifyDataSetChanged()
    }

}
