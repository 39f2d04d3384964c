/*
 * Shows a small popup whose whole content area acts as one button. A caller registers a callback
 * with setOnClickListener, and each tap on the popup's root view is passed to it; taps do nothing
 * until a listener is set.
 */
package com.lenovo.club.app.page.shopcart

import android.content.Context
import android.view.LayoutInflater
import android.widget.PopupWindow
import com.lenovo.club.app.R
import com.lenovo.club.app.databinding.PopBaiduPicDownloadLayoutBinding

/**
 * @Description:百度ai形象图下载
 */
class BaiduAiPicDownLoadPop(val context: Context) : PopupWindow() {

    private val binding = PopBaiduPicDownloadLayoutBinding.inflate(LayoutInflater.from(context))

    private var listener: OnClickListener? = null

    init {
        contentView = binding.root
        // The size comes from fixed dimension resources, not from measuring the inflated layout.
        width = context.resources.getDimensionPixelOffset(R.dimen.space_80)
        height = context.resources.getDimensionPixelOffset(R.dimen.space_32)
        isOutsideTouchable = true
        binding.root.setOnClickListener {
            listener?.onClick()
        }
    }

    fun setOnClickListener(listener: OnClickListener) {
        this.listener = listener
    }

    interface OnClickListener {
        fun onClick()
    }

}
