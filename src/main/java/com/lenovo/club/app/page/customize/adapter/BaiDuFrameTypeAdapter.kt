/*
 * Shows a list of frame types, each with a name and a local picture. The one whose code equals
 * selectPos gets a gradient border and a bold name. Each holder sizes its picture once when
 * created and redraws name, border and image on every bind. A tap stores the item's code in
 * selectPos and hands the item to mBlock, and a changed selection shows once rows are bound again,
 * for example through setData.
 */
package com.lenovo.club.app.page.customize.adapter

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.lenovo.club.app.R
import com.lenovo.club.app.databinding.ItemBaiduFrametypeLayoutBinding
import com.lenovo.club.app.service.customize.model.KeyWordsAndFrameType
import com.lenovo.club.app.util.clearAndAddAll
import com.lenovo.club.app.util.StringUtils
import com.lenovo.club.app.util.TDevice
import pers.zy.borderlib.drawable.GradientBorderBuilder
import play.club.clubtag.utils.ImageLoaderUtils

class BaiDuFrameTypeAdapter(
    private val mData: ArrayList<KeyWordsAndFrameType.Data.FrameType>,
    private val mBlock: (KeyWordsAndFrameType.Data.FrameType) -> Unit
) : RecyclerView.Adapter<BaiDuFrameTypeAdapter.ViewHolder>() {

    /**
     * Holds a frame type code, not a row index, because bind compares it with
     * mData[position].code. At -1 no row is highlighted unless some item carries code -1.
     */
    var selectPos: Int = -1

    inner class ViewHolder(private val mBinding: ItemBaiduFrametypeLayoutBinding) :
        RecyclerView.ViewHolder(mBinding.root) {
        fun bind(position: Int) {
            mBinding.frameTypeName.apply {
                text = mData[position].name
                paint.typeface =
                    if (selectPos == mData[position].code) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            }
            mBinding.fragTypePicBg.apply {
                // Selected rows get a freshly built two-colour gradient border. Unselected rows
                // are set to null because holders are recycled and would otherwise keep a border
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
            // Height is set once per holder, not per bind. It is a quarter of 11/16 of the screen
            // width less space_75, so 880 px left after the offset gives 880 × 11 / 16 / 4, about
            // 151 px.
            mBinding.fragTypePicBg.context?.let {
                mBinding.frameTypePic.layoutParams.height =
                    ((TDevice.getScreenWidth(it) - it.resources.getDimensionPixelOffset(
                        R.dimen.space_75
                    )) * 11 / 16 / 4).toInt()
            }

            // The click only records the code and calls back without notifying the adapter, so the
            // border and bold text move only when the caller rebinds.
            mBinding.root.setOnClickListener {
                selectPos = mData[adapterPosition].code
                mBlock.invoke(mData[adapterPosition])
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return ViewHolder(ItemBaiduFrametypeLayoutBinding.inflate(layoutInflater, parent, false))
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position)
    }

    /**
     * Mutates mData, the same list the constructor received, then rebinds every row so names,
     * pictures and the selection border match the new items.
     */
    fun setData(frameTypeList: List<KeyWordsAndFrameType.Data.FrameType>) {
        mData.clearAndAddAll(frameTypeList)
        notifyDataSetChanged()
    }
}
