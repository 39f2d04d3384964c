/*
 * Shows a dialog with one remote image sized as a fraction of screen width, an optional caption,
 * and a close icon. Callers configure it through the setters and setData before it is shown,
 * because onCreate reads those fields once to size the window and image and to load the picture.
 * Tapping the image hands its URL and caption to the listener.
 */
package com.lenovo.club.app.page.goods.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.lenovo.club.app.R
import com.lenovo.club.app.databinding.DialogSinglePhotoBinding
import com.lenovo.club.app.util.TDevice
import com.lenovo.club.app.util.valueOrEmpty
import com.lenovo.club.app.widget.dialog.CommonDialog
import play.club.clubtag.utils.ImageLoaderUtils

class SinglePhotoDialog(context: Context) : CommonDialog(context, R.style.AwakenDialog) {
    private val mBinding = DialogSinglePhotoBinding.inflate(layoutInflater)

    /**
     * Default 1/1.5, about 0.667 of the screen width.
     */
    private var mWidthPercent = 1 / 1.5f //图片宽度占屏幕宽度的比例
    private var mAspectRatio = 1f //图片宽高比
    private var mTvAboveMarginPercent: Float = 0.2f //文字顶部间距占图片高度的比例

    private var mClickListener: ((url: String, title: String) -> Unit)? = null
    private var mImgUrl: String = ""
    private var mTextAbove: String? = null

    init {
        setContent(mBinding.root, 0)
        mBinding.apply {
            ivCancel.setOnClickListener {
                dismiss()
            }
            ivPopAd.setOnClickListener {
                // A null caption reaches the listener as an empty string.
                mClickListener?.invoke(mImgUrl, mTextAbove.valueOrEmpty())
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        val imgWidth = TDevice.getScreenWidth(context) * mWidthPercent
        // Width stays fixed and height follows the ratio: a 1080 px screen at 0.667 gives 720 px
        // wide, and an aspect ratio of 2 gives 360 px high.
        val imgHeight = imgWidth / mAspectRatio
        window?.apply {
            setGravity(Gravity.CENTER)
            setBackgroundDrawable(context.getDrawable(android.R.color.transparent))
            // The window takes the image width, so the dialog is no wider than the picture.
            attributes?.width = imgWidth.toInt()
        }
        (mBinding.ivPopAd.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
            height = imgHeight.toInt()
        }
        ImageLoaderUtils.displaySafeImage(mImgUrl, mBinding.ivPopAd, R.color.color_img_default)
        // An empty or null caption leaves the text view as the layout defines it.
        if (!mTextAbove.isNullOrEmpty()) {
            mBinding.tvAboveImg.apply {
                (layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                    // A 720 px image at 0.2 gives a 144 px top margin.
                    topMargin = (imgHeight * mTvAboveMarginPercent).toInt()
                }
                visibility = View.VISIBLE
            }.text = mTextAbove
        }
    }

    /**
     * 设置图片宽高比，只有宽度是不变的，高度是变化的
     */
    fun setPhotoWidthHeightAspectRatio(widthPercent: Float, aspectRatio: Float) {
        mWidthPercent = widthPercent
        mAspectRatio = aspectRatio
    }

    fun setTvAboveMarginPercent(marginPercent: Float) {
        mTvAboveMarginPercent = marginPercent
    }

    /**
     * Call this before the dialog is shown, since onCreate reads these fields only once.
     */
    fun setData(
        imgUrl: String,
        textAbove: String = "",
        onClickListener: ((url: String, title: String) -> Unit)? = null
    ) {
        this.mImgUrl = imgUrl
        this.mTextAbove = textAbove
        this.mClickListener = onClickListener
    }
}
