/*
 * Shows one AI-generated picture card whose look depends on the backing list. An empty list shows
 * a loading animation with "creating" text. An item at the bound position has its image loaded
 * with center crop, and a failed load covers the card with an error layer. The card is sized from
 * the screen width and gets a two-color gradient border when selectPos equals the bound position.
 * The owner fills or empties the list through setData and clear, which both rebind everything, and
 * receives taps through mBlock with the item and its position.
 */
package com.lenovo.club.app.page.shopcart.adapter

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
import com.lenovo.club.app.service.mall.model.BaiduAiPicInfo
import com.lenovo.club.app.util.StringUtils
import com.lenovo.club.app.util.TDevice
import com.lenovo.club.app.util.clearAndAddAll
import pers.zy.borderlib.drawable.GradientBorderBuilder
import play.club.clubtag.utils.ImageLoaderUtils

class BaiDuPicAdapter(private val mData: ArrayList<BaiduAiPicInfo>,
                      private val mBlock: ((BaiduAiPicInfo, Int) -> Unit)) :
    RecyclerView.Adapter<BaiDuPicAdapter.ViewHolder>() {

    /**
     * Position that gets the selected border; -1 matches no position, so no border is drawn until
     * the owner assigns one.
     */
    var selectPos = -1
    var maxIndex = 4
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflate = ItemBaiduPicLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(inflate)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position)
    }

    fun setData(list: List<BaiduAiPicInfo>) {
        mData.clearAndAddAll(list)
        notifyDataSetChanged()
    }

    fun clear() {
        mData.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // Fixed at one cell whatever the list holds, so only position 0 is ever bound; an empty
        // list still yields a cell, which then shows the loading state.
        return 1
    }

    inner class ViewHolder(val mBinding: ItemBaiduPicLayoutBinding) : RecyclerView.ViewHolder(mBinding.root) {
        fun bind(position: Int) {
            mBinding.run {
                mBinding.baiduPicBg.context?.run {
                    // Width is 11/20 of the screen width; a 1080 px wide screen gives 594 px.
                    baiduPicBg.layoutParams.width = (TDevice.getScreenWidth(this) * 11 / 20).toInt()
                    // Height keeps a 16:9 ratio to that width: 594 * 9 / 16 gives 334 px on a 1080
                    // px screen.
                    baiduPicBg.layoutParams.height = (TDevice.getScreenWidth(this) * 11 / 20 * 9 / 16).toInt()
                }
                // Assigned on every bind, null when unselected, so a reused view drops a border
                // left from an earlier selection.
                baiduPicBg.background =
                    if (selectPos == position)
                        GradientBorderBuilder()
                            .setBorderColors(intArrayOf(ContextCompat.getColor(baiduPicBg.context, R.color.d1ff00), ContextCompat.getColor(baiduPicBg.context, R.color.c11ffee)))
                            .setBorderWidth(baiduPicBg.resources.getDimension(R.dimen.space_2_5))
                            .setRadius(baiduPicBg.resources.getDimension(R.dimen.space_4))
                            .build() as Drawable else null

                // Takes the content path only when the list has an item at this holder's position;
                // otherwise the placeholder path below runs.
                if (null != mData && mData.size > adapterPosition) {
                    baiduAiPic.setOnClickListener {
                        // Taps on the card already at selectPos are ignored, so mBlock fires only
                        // for a change of selection.
                        if (selectPos != position) {
                            mBlock.invoke(mData[adapterPosition], adapterPosition)
                        }
                    }
                    ImageLoaderUtils.displayLocalImageCenterCrop(StringUtils.getImgUrl(mData[position].url),
                        baiduAiPic,
                        object : RequestListener<Drawable?> {
                            // On failure the logo is hidden and the error image with its "no
                            // image" text covers the card; returning false leaves Glide to finish
                            // its own failure handling for the target.
                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any?,
                                target: Target<Drawable?>?,
                                isFirstResource: Boolean
                            ): Boolean {
                                mBinding.baiduAiLogoIv.visibility = View.GONE
                                mBinding.baiduAiPicLayerLayout.visibility = View.VISIBLE
                                mBinding.baiduAiPicLayer.setImageDrawable(mBinding.baiduAiPicLayer.context.resources.getDrawable(R.drawable.baidu_ai_pic_error))
                                mBinding.baiduAiPicLayerText.text = mBinding.baiduAiPicLayerText.resources.getText(R.string.private_baidu_no_create_img)
                                return false
                            }

                            override fun onResourceReady(
                                resource: Drawable?,
                                model: Any?,
                                target: Target<Drawable?>?,
                                dataSource: DataSource?,
                                isFirstResource: Boolean
                            ): Boolean {
                                // On success the logo shows and the overlay is hidden, clearing
                                // any error or loading state left by an earlier bind of this view.
                                mBinding.baiduAiLogoIv.visibility = View.VISIBLE
                                mBinding.baiduAiPicLayerLayout.visibility = View.GONE
                                return false
                            }
                        }, R.drawable.color_img_default)
                } else {
                    mBinding.baiduAiPicLayerLayout.visibility = View.VISIBLE
                    baiduAiPic.setImageDrawable(null)
                    // A non-empty list with no item at this position shows the error image; an
                    // empty list means generation is still running and shows the loading animation
                    // instead.
                    if (mData.size > 0) {
                        mBinding.baiduAiPicLayer.setImageDrawable(mBinding.baiduAiPicLayer.context.resources.getDrawable(R.drawable.baidu_ai_pic_error))
                        mBinding.baiduAiPicLayerText.text = mBinding.baiduAiPicLayerText.resources.getText(R.string.private_baidu_no_create_img)
                    }else{
                        Glide.with(mBinding.baiduAiPicLayer.context).load(R.drawable.baidu_ai_pic_loading)
                            .into(baiduAiPicLayer)
                        mBinding.baiduAiPicLayerText.text = mBinding.baiduAiPicLayerText.resources.getText(R.string.private_baidu_creating_img)
                    }
                    // Both listeners are cleared so a placeholder card does not react to listeners
                    // set by an earlier bind.
                    baiduAiPic.setOnClickListener(null)
                    baiduAiPic.setOnLongClickListener(null)
                }
            }
        }
    }

}
