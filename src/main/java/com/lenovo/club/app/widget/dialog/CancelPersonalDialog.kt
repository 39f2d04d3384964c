/*
 * Builds a centred confirmation dialog with a title, body text and two buttons, all taken from
 * values collected in the nested Builder. Callers chain the Builder setters and call build(),
 * which runs the secondary constructor. That constructor puts the binding's root into the dialog,
 * wires both buttons, copies the non-empty texts onto the views and stores the listener. Either
 * button dismisses the dialog, then notifies the listener and reports the click to Sensors
 * analytics. onCreate centres the window, sets its width from a dimension resource, and lets the
 * back key or an outside touch cancel it.
 */
package com.lenovo.club.app.widget.dialog

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.lenovo.club.app.R
import com.lenovo.club.app.databinding.DialogPersonalCancelBinding
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class CancelPersonalDialog(context: Context, defStyle: Int) : CommonDialog(context, defStyle) {
    /**
     * Inflated during construction, before the secondary constructor body runs, so the views
     * already exist when that body sets their text and listeners.
     */
    private val mViewBinding = DialogPersonalCancelBinding.inflate(layoutInflater)
    private var btnListener: OnListener? = null
    /**
     * Holds optional texts and a listener until build(); any value left null or empty keeps the
     * text defined in the layout.
     */
    class Builder(var context: Context) {
        internal var mLeftText: String? = null
        internal var mRightText: String? = null
        internal var mTitle: String? = null
        internal var mContent: String? = null
        internal var listener: OnListener? = null
        /**
         * Replaces the context the dialog will be built with; otherwise the one given to the
         * Builder constructor is used.
         */
        fun with(context: Context): Builder {
            this.context = context
            return this
        }

        fun setTitle(title: String?): Builder {
            mTitle = title
            return this
        }

        fun setContent(content: String?): Builder {
            mContent = content
            return this
        }

        fun setLeftText(leftText: String?): Builder {
            mLeftText = leftText
            return this
        }
        fun setRightText(rightText: String?): Builder {
            mRightText = rightText
            return this
        }

        fun setListener(listener: OnListener?): Builder {
            this.listener = listener
            return this
        }

        fun build(): CancelPersonalDialog {
            return CancelPersonalDialog(this)
        }
    }

    /**
     * Always applies the AwakenDialog theme, whatever the Builder holds.
     */
    constructor(builder: Builder) : this(builder.context, R.style.AwakenDialog) {
        setContent(mViewBinding.root, 0)
        mViewBinding.tvBtnLeft.setOnClickListener {
            dismiss()
            // btnListener is read only when a button is clicked, so assigning it at the end of
            // this constructor still takes effect.
            if (btnListener != null) btnListener!!.onLeftClick(it)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        mViewBinding.tvBtnRight.setOnClickListener {
            dismiss()
            if (btnListener != null) btnListener!!.onRightClick(it)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        setTextIfNonNull(builder.mLeftText, mViewBinding.tvBtnLeft)
        setTextIfNonNull(builder.mRightText, mViewBinding.tvBtnRight)
        setTextIfNonNull(builder.mTitle, mViewBinding.tvTitle)
        setTextIfNonNull(builder.mContent, mViewBinding.tvContent)
        btnListener = builder.listener

    }

    /**
     * Leaves the layout's text in place for null or empty input, e.g. setLeftText("") keeps the
     * default label; a null view is ignored.
     */
    private fun setTextIfNonNull(text: String?, view: TextView?) {
        if (view == null) return
        if (!TextUtils.isEmpty(text)) view.text = text
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window!!.setGravity(Gravity.CENTER)
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        val params = window!!.attributes
        // Only the width changes, to the space_286 dimension in pixels; the other attributes are
        // written back as they were.
        params.width = context.resources.getDimensionPixelOffset(R.dimen.space_286)
        window!!.attributes = params
    }

    /**
     * Both methods run after the dialog has been dismissed and receive the clicked button view.
     */
    interface OnListener {
        fun onLeftClick(view: View)

        fun onRightClick(view: View)
    }

}
