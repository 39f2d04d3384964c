/*
 * Binds one prop picture in the live room list, and also an icon in the config tab when built with
 * MODE_FOR_CONFIG_ICON. bind first sets the config icon's width and margins from the screen
 * orientation and the shared VideoViewManager's video type. It then loads the picture and sizes
 * the view to the picture's proportions. Finally it wires a click that opens a web page or a
 * large-picture dialog, depending on the item's type and openStyle.
 */
package com.lenovo.club.app.live.adapter.vh

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.RelativeLayout

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.lenovo.club.app.R
import com.lenovo.club.app.databinding.ItemLiveDressItemBinding
import com.lenovo.club.app.live.VideoViewManager
import com.lenovo.club.app.live.dialog.DressItemPicLargeDialog
import com.lenovo.club.app.service.live.model.DressItemInfo
import com.lenovo.club.app.service.utils.Logger
import com.lenovo.club.app.util.StringUtils
import com.lenovo.club.app.util.UIHelper
import com.lenovo.club.app.util.isScreenPortrait

import play.club.clubtag.utils.ImageLoaderUtils

/**
 * 直播详情 页，道具ViewHolder
 * 同时是《配置|道具》 tab 页的Item的ViewHolder
 */

internal class DressViewHolder(val binding: ItemLiveDressItemBinding, private val mMode: Int = 0): RecyclerView.ViewHolder(binding.root) {

    companion object {
        const val TAG = "DressViewHolder"
        /**
         * Default mode; only this mode gets the wider space_60 image on a portrait screen.
         */
        const val MODE_FOR_DRESS_ITEM = 0
        const val MODE_FOR_CONFIG_ICON = 1
    }

    fun bind(item: DressItemInfo) {
        val imgUrl = item.picUrl
        if(mMode == MODE_FOR_CONFIG_ICON) {
            binding.ivItemImg.run {
                val isVerticalScreen = resources.isScreenPortrait()
                (layoutParams as RecyclerView.LayoutParams).run {
                    if(!isVerticalScreen) {
                        width = resources.getDimensionPixelSize(R.dimen.space_50)
                        rightMargin = 0
                        bottomMargin = resources.getDimensionPixelSize(R.dimen.space_6_5)
                    } else if(!VideoViewManager.getInstance().isVideoTypePortrait) {
                        width = resources.getDimensionPixelSize(R.dimen.space_50)
                        rightMargin = resources.getDimensionPixelSize(R.dimen.space_8)
                        bottomMargin = 0
                    } else {
                        width = resources.getDimensionPixelSize(R.dimen.space_50)
                        rightMargin = 0
                        bottomMargin = resources.getDimensionPixelSize(R.dimen.space_6)
                    }
                }
            }
        }
        ImageLoaderUtils.displaySafeImageWithSpecialWH(StringUtils.getImgUrl(imgUrl),
            binding.ivItemImg, R.drawable.color_img_default, object : SimpleTarget<Drawable>(){
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable?>?) {
                    val intrinsicWidth = resource.intrinsicWidth
                    val intrinsicHeight = resource.intrinsicHeight
                    binding.root.run {
                        val imageViewWidth = if(context.resources.isScreenPortrait() && mMode == MODE_FOR_DRESS_ITEM) {
                            context.resources.getDimensionPixelOffset(R.dimen.space_60)
                        } else {
                            context.resources.getDimensionPixelOffset(R.dimen.space_50)
                        }
                        // Height keeps the drawable's proportions at the chosen width, computed in
                        // float and then truncated: at a width of 120 px, a 200 by 300 drawable
                        // gets 120 * 300 / 200 = 180.
                        val imageViewHeight = intrinsicHeight * imageViewWidth * 1.0f/ intrinsicWidth
                        // Reusing the existing params keeps their type and margins; new
                        // RelativeLayout params are made only when the view has none.
                        val layoutParams = binding.ivItemImg.layoutParams
                            ?: RelativeLayout.LayoutParams(imageViewWidth, imageViewHeight.toInt())
                        layoutParams.width = imageViewWidth
                        layoutParams.height = imageViewHeight.toInt()
                        binding.ivItemImg.layoutParams = layoutParams
                        binding.ivItemImg.setImageDrawable(resource)
                    }
                }

                // On failure the placeholder is shown and the view keeps its current size.
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    binding.ivItemImg.setImageResource(R.drawable.color_img_default)
                }
        })
        binding.root.setOnClickListener {
            // Type 1 always opens wapUrl. Type 2 shows the large picture only when openStyle is 2
            // and falls back to wapUrl otherwise. Any other type only logs.
            when(item.type) {
                1 -> {// 按照原有逻辑显示
                    processLinkJump(binding.root.context, item.wapUrl)
                }
                2 -> {
                    //纯图片类型，在APP内全屏显示 openStyle 1跳转到以前活动h5页 2查看图片
                    if (item.openStyle == 2){//查看图片
                        showBigPic(binding.root.context, item.picUrl)
                    } else {//跳转到以前活动h5页
                        processLinkJump(binding.root.context, item.wapUrl)
                    }
                }
                else -> {
                    Logger.debug(TAG, "unknown or unSupport type:${item.type}")
                }
            }
        }
    }

    /**
     * 处理跳转链接
     */
    private fun processLinkJump(context: Context, link: String) {
        UIHelper.openMallWeb(context, link)
    }

    /**
     * 图片放大查看
     */
    private fun showBigPic(context: Context, picUrl: String) {
        // The dialog needs a support fragment manager, so other contexts only log. Because
        // isCancelable is false, back presses and outside taps do not dismiss it.
        if(context is FragmentActivity) {//activity 是 FragmentActivity
            DressItemPicLargeDialog.create(picUrl).run {
                isCancelable = false
                show(context.supportFragmentManager, "DressItemPicLargeDialog")
            }
        } else {
            Logger.debug(TAG, "context is not FragmentActivity, ignore!")
        }
    }
}
