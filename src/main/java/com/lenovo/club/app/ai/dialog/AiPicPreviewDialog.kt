/*
 * Shows one image full-screen for preview and closes when the image is tapped. newInstance stores
 * the address under the "imgUrl" argument. initView reads it back, sizes the window to full height
 * and screen width, and loads the address, passed through StringUtils.getImgUrl, into the image
 * view with a default drawable as placeholder.
 */
package com.lenovo.club.app.ai.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.content.res.ResourcesCompat

import com.lenovo.club.app.R
import com.lenovo.club.app.common.BaseDialogFragmentKtWrapper
import com.lenovo.club.app.databinding.DialogAiPicPreviewBinding
import com.lenovo.club.app.util.StringUtils
import com.lenovo.club.app.util.TDevice

import play.club.clubtag.utils.ImageLoaderUtils

/**
 *
 * Desc: 大图
 */
class AiPicPreviewDialog : BaseDialogFragmentKtWrapper<DialogAiPicPreviewBinding>() {

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ) = DialogAiPicPreviewBinding.inflate(inflater, container, false)

    /**
     * Filled from the arguments in initView. It stays null when the dialog was created without
     * newInstance.
     */
    private var imgUrl: String? = null


    private fun setLayoutParam() {
        dialog?.let {
            val window = it.window
            window?.let {
                it.setBackgroundDrawable(
                    ResourcesCompat.getDrawable(resources, R.color.transparent, it.context.theme)
                )
                val attributes = it.attributes
                attributes.height = ViewGroup.LayoutParams.MATCH_PARENT
                attributes.width =
                    TDevice.getScreenWidth(it.context).toInt()
                it.attributes = attributes
            }
        }
    }

    override fun initView() {
        arguments?.also {
            imgUrl = it.getString("imgUrl")
        }
        setLayoutParam()

        binding.ivPic.enable()
        // FIT_CENTER scales the whole picture to fit inside the view while keeping its aspect
        // ratio.
        binding.ivPic.scaleType = ImageView.ScaleType.FIT_CENTER

        binding.ivPic.setOnClickListener {
            dismiss()
        }

        ImageLoaderUtils.displayLocalImage(StringUtils.getImgUrl(imgUrl), binding.ivPic!!, R.drawable.color_img_default)
    }


    override fun initData() {
        super.initData()
    }

    companion object {
        fun newInstance(imgUrl: String): AiPicPreviewDialog {
            return AiPicPreviewDialog().apply {
                arguments = Bundle().apply {
                    // This key must match the one read in initView, or the image address arrives
                    // as null.
                    putString("imgUrl", imgUrl)
                }
            }
        }
    }

}
