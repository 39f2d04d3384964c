/*
 * Bottom share panel popup with a cancel button and a generate-share-image button, each reported
 * to a ShareStepOneActionListener. A flag tracks how the popup closed: both overridden show
 * methods clear it, each button sets it before dismissing, and the dismiss listener passes it to
 * onDismiss. Any other way of closing therefore reports false.
 */
package com.lenovo.club.app.ai.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow

import androidx.core.content.res.ResourcesCompat

import com.lenovo.club.app.R
import com.lenovo.club.app.databinding.ViewAiBottomSharePanelBinding

import kotlinx.coroutines.CoroutineScope

/**
 * 第一步点击弹出的popup
 */
class AiShareStepOnePop(val context: Context, private val coroutineScope: CoroutineScope) :
    PopupWindow(context) {
    private val binding by lazy {
        ViewAiBottomSharePanelBinding.inflate(LayoutInflater.from(context))
    }

    /**
     * Callbacks for the panel. onCancelClick or onGenShareImgClick fires before the matching
     * onDismiss, because each button calls its listener method before dismiss.
     */
    interface ShareStepOneActionListener {
        fun onCancelClick()
        fun onGenShareImgClick()

        /**
         * @param isFromInnerOption true: from inner op
         */
        fun onDismiss(isFromInnerOption: Boolean)
    }

    private var mListener: ShareStepOneActionListener? = null

    /**
     * 内部操作封闭框
     */
    private var mIsUserInnerOpLeadClose = true

    init {
        mIsUserInnerOpLeadClose = true
        contentView = binding.root
        // Height is fixed to the space_87 dimension while width spans the parent.
        height = context.resources.getDimensionPixelSize(R.dimen.space_87)
        width = WindowManager.LayoutParams.MATCH_PARENT
        setBackgroundDrawable(
            ResourcesCompat.getDrawable(
                context.resources,
                R.color.transparent,
                context.theme
            )
        )
        animationStyle = R.style.dialog_animation
        binding.tvBottomCancel.setOnClickListener {
            // Set before dismiss so the dismiss listener reports this close as coming from a panel
            // button.
            mIsUserInnerOpLeadClose = true
            mListener?.onCancelClick()
            dismiss()
        }
        binding.tvBottomGenShareImg.setOnClickListener {
            mIsUserInnerOpLeadClose = true
            mListener?.onGenShareImgClick()
            dismiss()
        }
        setOnDismissListener {
            mListener?.onDismiss(mIsUserInnerOpLeadClose)
        }
    }

    fun setActionListener(listener: ShareStepOneActionListener) {
        this.mListener = listener
    }

    override fun showAtLocation(parent: View?, gravity: Int, x: Int, y: Int) {
        // Reset on every show, so a close by touching outside or by an external dismiss call
        // reports false, even after an earlier button close.
        mIsUserInnerOpLeadClose = false
        super.showAtLocation(parent, gravity, x, y)
    }

    override fun showAsDropDown(anchor: View?, xoff: Int, yoff: Int, gravity: Int) {
        mIsUserInnerOpLeadClose = false
        super.showAsDropDown(anchor, xoff, yoff, gravity)
    }


}
