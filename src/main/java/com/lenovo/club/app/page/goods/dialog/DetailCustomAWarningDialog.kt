/*
 * Shows a centred dialog with a transparent window background. Its content is inflated from
 * DialogDetailCustomAWarningBinding while the dialog is constructed, and its tvYes button only
 * dismisses it.
 */
package com.lenovo.club.app.page.goods.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import com.lenovo.club.app.R
import com.lenovo.club.app.databinding.DialogDetailCustomAWarningBinding
import com.lenovo.club.app.widget.dialog.CommonDialog

class DetailCustomAWarningDialog : CommonDialog {


    private val mBinding by lazy {
        DialogDetailCustomAWarningBinding.inflate(layoutInflater)
    }

    constructor(context: Context, defStyleRes: Int = R.style.AwakenDialog) : super(
        context,
        defStyleRes
    ) {
        setContent(mBinding.root, 0)
        mBinding.tvYes.setOnClickListener {
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCancelable(true)
        // A back press cancels the dialog but a touch outside it does not, so apart from code that
        // dismisses it, the dialog closes only by back press or tvYes.
        setCanceledOnTouchOutside(false)

        val dialogWindow = window
        dialogWindow?.setGravity(Gravity.CENTER)
        dialogWindow?.setBackgroundDrawable(context.getDrawable(android.R.color.transparent))
    }


}
