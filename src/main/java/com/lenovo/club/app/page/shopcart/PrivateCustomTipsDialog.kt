/*
 * Shows a centered dialog with no title bar and a transparent window background, which ignores
 * outside touches and closes only through its cancel icon. onCreate configures the window and sets
 * the inflated content. onAttachedToWindow then sizes the root from dimension resources, shrinking
 * it until it fits within the screen.
 */
package com.lenovo.club.app.page.shopcart

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Window
import androidx.core.content.res.ResourcesCompat
import com.lenovo.club.app.R
import com.lenovo.club.app.databinding.DialogPrivateCustomTipsBinding
import com.lenovo.club.app.util.TDevice

class PrivateCustomTipsDialog(private val mContext: Context) : Dialog(mContext) {

    private val mBinding = DialogPrivateCustomTipsBinding.inflate(LayoutInflater.from(mContext))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // requestWindowFeature must run before setContentView below, because requesting a feature
        // after content is set throws.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE)

        window?.setBackgroundDrawable(
            ResourcesCompat.getDrawable(
                mContext.resources,
                R.color.transparent, null
            )
        )

        window?.setGravity(Gravity.CENTER)

        setCanceledOnTouchOutside(false)
        setContentView(mBinding.root)

        mBinding.ivCancel.setOnClickListener { dismiss() }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        mBinding.root.layoutParams.let {
            var dialogSize: Pair<Int, Int> = mContext.resources.getDimensionPixelOffset(R.dimen.space_307) to mContext.resources.getDimensionPixelOffset(
                R.dimen.space_510)

            // The limit is 90% of the screen width and height, truncated to whole pixels.
            val screenSize: Pair<Int, Int> = (TDevice.getScreenWidth(context) * 0.9).toInt() to (TDevice.getScreenHeight(
                context) * 0.9).toInt()

            // shrink by 10% steps until the dialog fits within 90% of the screen
            while (dialogSize.first >= screenSize.first || dialogSize.second >= screenSize.second) {
                // Each pass scales both sides by 0.9 and truncates, so the aspect ratio is roughly
                // kept even when only one side is too large. For example, 307x510 against a
                // 270x450 limit becomes 276x459, then 248x413, which fits. A side equal to the
                // limit still shrinks.
                dialogSize = (dialogSize.first * 0.9).toInt() to (dialogSize.second * 0.9).toInt()
            }

            it.width = dialogSize.first
            it.height = dialogSize.second
        }
    }

}
