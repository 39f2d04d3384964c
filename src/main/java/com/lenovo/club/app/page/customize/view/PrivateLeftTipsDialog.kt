/*
 * Shows a centered, untitled dialog on a transparent window and sizes its content to the screen.
 * The binding is inflated at construction and set as the content in onCreate. Its root's layout
 * params are then resized in onAttachedToWindow, which runs after that content is in place.
 */
package com.lenovo.club.app.page.customize.view

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Window
import androidx.core.content.res.ResourcesCompat
import com.lenovo.club.app.R
import com.lenovo.club.app.databinding.DialogPrivateCustomLeftTipsBinding
import com.lenovo.club.app.util.TDevice

class PrivateLeftTipsDialog(private val mContext: Context) : Dialog(mContext) {

    private val mBinding: DialogPrivateCustomLeftTipsBinding = DialogPrivateCustomLeftTipsBinding.inflate(LayoutInflater.from(mContext))


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Requested before setContentView, while the window features can still change.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE)
        this.window?.setBackgroundDrawable(ResourcesCompat.getDrawable(mContext.resources, R.color.transparent, null))
        this.window?.setGravity(Gravity.CENTER)
        // Touches outside the dialog do not close it. The cancel icon dismisses it.
        setCanceledOnTouchOutside(false)
        setContentView(mBinding.root)

        mBinding.ivCancel.setOnClickListener {
            dismiss()
        }
    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val layoutParams = mBinding.root.layoutParams
        // The starting size is (width, height) in pixels, taken from two dimension resources.
        var size = Pair(
            mContext.resources.getDimensionPixelOffset(R.dimen.space_307),
            mContext.resources.getDimensionPixelOffset(R.dimen.space_371)
        )
        var maxSize = Pair(
            (TDevice.getScreenWidth(context) * 0.9).toInt(),
            (TDevice.getScreenHeight(context) * 0.9).toInt()
        )
        // Shrink by 10% steps until the dialog fits within 90% of the screen
        while (size.first >= maxSize.first || size.second >= maxSize.second){
            // Both sides shrink together and are truncated to Int. For example, 921x1113 against a
            // limit of 972x1080 becomes 828x1001, which fits. Because the check uses >=, a side
            // exactly equal to its limit also shrinks.
            size = Pair((size.first * 0.9).toInt(), (size.second * 0.9).toInt())
        }
        layoutParams.width = size.first
        layoutParams.height = size.second
    }
}
