/*
 * Shows one slot for an AI-generated picture, sized by the machine product type. The slot switches
 * between the loaded picture, a loading animation and an error overlay, depending on the data and
 * on how the image load ends. bind first sizes the background, then draws the selection border
 * when selectPos equals the slot's position. It then picks the data branch or the placeholder
 * branch by comparing mData.size with the adapter position. Taps on a loaded picture go to mBlock
 * with the item and its position, and setData, clear and setMachineProductType each change state
 * and rebind so the slot redraws.
 */
package com.lenovo.club.app.page.customize.adapter

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.lenovo.club.app.R
import com.lenovo.club.app.databinding.ItemBaiduPicLayoutBinding
import com.lenovo.club.app.service.customize.model.BaiduAiPicResult
import com.lenovo.club.app.util.clearAndAddAll
import com.lenovo.club.app.util.StringUtils
import com.lenovo.club.app.util.TDevice
import pers.zy.borderlib.drawable.GradientBorderBuilder
import play.club.clubtag.utils.ImageLoaderUtils

class BaiDuPicAdapter(
    private val mData: ArrayList<BaiduAiPicResult.PicInfo>,
    private val mBlock: (BaiduAiPicResult.PicInfo, Int) -> Unit
) : RecyclerView.Adapter<BaiDuPicAdapter.ViewHolder>() {

    /**
     * Unlike the frame type adapters, this holds an adapter position, compared with position in
     * bind. This adapter never assigns it, so the caller sets it.
     */
    var selectPos: Int = -1
    var maxIndex = 4
    /**
     * Any value other than L or T falls through to the default 16:9 sizing in bind.
     */
    private var mCurrentMachineProductType = "C"

    /**
     * A null type maps to C, and the rebind applies the new size straight away.
     */
    fun setMachineProductType(machineProductType: String?) {
        mCurrentMachineProductType = machineProductType ?: "C"
        notifyDataSetChanged()
    }

    inner class ViewHolder(private val mBinding: ItemBaiduPicLayoutBinding) :
        RecyclerView.ViewHolder(mBinding.root) {
        fun bind(position: Int) {
            mBinding.baiduPicBg.run {
                context?.let {
                    val width: Int
                    val height: Int
                    // On a 1080 px wide screen, L gives 464 × 464 and T gives 248 × 372 (height
                    // 1.5 × width). Anything else gives 594 × 334, a 16:9 box.
                    if (mCurrentMachineProductType == "L") {
                        width = (TDevice.getScreenWidth(it) * 0.43f).toInt()
                        height = width
                    } else if (mCurrentMachineProductType == "T") {
                        width = (TDevice.getScreenWidth(it) * 0.23f).toInt()
                        height = (width * 1.5f).toInt()
                    } else {
                        width = (TDevice.getScreenWidth(it) * 11 / 20).toInt()
                        height = width * 9 / 16
                    }
                    layoutParams.width = width
                    layoutParams.height = height
                }

            }
            mBinding.baiduPicBg.apply {
                // The border compares with the bound position, so it highlights the slot whose
                // index the caller stored in selectPos.
                background = if (selectPos == position) {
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
            // True when a PicInfo exists for this slot, e.g. after setData with a non-empty list.
            // After clear, the empty list takes the placeholder branch below.
            if (mData.size > adapterPosition) {
                mBinding.baiduAiPic.setOnClickListener {
                    // Tapping the already selected slot does nothing. Otherwise the item and its
                    // position go to mBlock, which is left to update selectPos.
                    if (selectPos != position) {
                        mBlock.invoke(mData[adapterPosition], adapterPosition)
                    }
                }
                ImageLoaderUtils.displayLocalImageCenterCrop(
                    StringUtils.getImgUrl(mData[position].url),
                    mBinding.baiduAiPic,
                    object : RequestListener<Drawable> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>?,
                            isFirstResource: Boolean
                        ): Boolean {
                            // A failed load swaps the logo for the error overlay with the
                            // not-created text. Returning false still lets Glide pass the failure
                            // on to its target.
                            mBinding.baiduAiLogoIv.visibility = View.GONE
                            mBinding.baiduAiPicLayerLayout.visibility = View.VISIBLE
                            mBinding.baiduAiPicLayer.setImageDrawable(
                                mBinding.baiduAiPicLayer.context.resources.getDrawable(
                                    R.drawable.baidu_ai_pic_error
                                )
                            )
                            mBinding.baiduAiPicLayerText.text =
                                mBinding.baiduAiPicLayerText.resources.getText(R.string.private_baidu_no_create_img)
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable?,
                            model: Any?,
                            target: Target<Drawable>?,
                            dataSource: DataSource?,
                            isFirstResource: Boolean
                        ): Boolean {
                            // On success the logo shows and the overlay hides, undoing any error
                            // or loading state left from an earlier bind of this holder.
                            mBinding.baiduAiLogoIv.visibility = View.VISIBLE
                            mBinding.baiduAiPicLayerLayout.visibility = View.GONE
                            return false
                        }

                    },
                    R.color.transparent
                )
            } else {
                // No item exists for this slot, so the picture is cleared and the overlay explains
                // why.
                mBinding.baiduAiPicLayerLayout.visibility = View.VISIBLE
                mBinding.baiduAiPic.setImageDrawable(null)
                // A non-empty list with no item at this index is shown as a failed generation. An
                // empty list is shown as generation still running, with the loading drawable and
                // the creating text.
                if (mData.size > 0) {
                    mBinding.baiduAiPicLayer.setImageDrawable(
                        mBinding.baiduAiPicLayer.context.resources.getDrawable(
                            R.drawable.baidu_ai_pic_error
                        )
                    )
                    mBinding.baiduAiPicLayerText.text =
                        mBinding.baiduAiPicLayerText.resources.getText(R.string.private_baidu_no_create_img)
                } else {
                    Glide.with(mBinding.baiduAiPicLayer.context)
                        .load(R.drawable.baidu_ai_pic_loading)
                        .into(mBinding.baiduAiPicLayer)

                    mBinding.baiduAiPicLayerText.text =
                        mBinding.baiduAiPicLayerText.resources.getText(R.string.private_baidu_creating_img)
                }
                // Listeners are removed so that taps on the placeholder never reach mBlock with an
                // item that does not exist.
                mBinding.baiduAiPic.setOnClickListener(null)
                mBinding.baiduAiPic.setOnLongClickListener(null)
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return ViewHolder(ItemBaiduPicLayoutBinding.inflate(layoutInflater, parent, false))
    }

    // A single slot that shows the picture, the loading state or the error state.
    override fun getItemCount(): Int {
        return 1
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position)
    }

    fun setData(list: List<BaiduAiPicResult.PicInfo>) {
        mData.clearAndAddAll(list)
        notifyDataSetChanged()
    }

    /**
     * Empties the list and rebinds, which puts the single slot into the loading state.
     */
    fun clear() {
        mData.clear()
        notifyDataSetChanged()
    }

}
