/*
 * Shows a wrap-content popup window listing text options and passes the tapped string to a single
 * callback. The constructor runs initWindow, which inflates the content view and caches the row
 * container. setData later fills that container, and setWindowWidth resizes it. setData rebuilds
 * the rows on each call, so only the latest list is shown. Each row reads the listener at tap
 * time, so the listener may be set before or after setData.
 */
package com.lenovo.club.app.ai.dialog

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat

import com.lenovo.club.app.R
import com.lenovo.club.app.service.utils.Logger
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class ItemPopupView(private val mContext: Context) : PopupWindow(mContext) {

    private val TAG: String = javaClass.simpleName
    private var listener:((String) -> Unit)? = null
    /**
     * This is null only if the inflated layout lacks the container id, and in that case setData
     * does nothing.
     */
    private var moreLayout: LinearLayout? = null

    init {
        initWindow()
    }

    fun setOnActionClickListener(listener: (String) -> Unit) {
        this.listener = listener
    }

    private fun initWindow() {
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isOutsideTouchable = true
        setBackgroundDrawable(ResourcesCompat.getDrawable(mContext.resources, R.color.transparent, null))
        val view = View.inflate(mContext, R.layout.popupwindow_ai_query_layout, null)
        moreLayout = view.findViewById<LinearLayout>(R.id.order_more_button_layout)
        contentView = view
    }

    fun setData(data: List<String>?) {
        Logger.debug(TAG, "setData: data size = ${data?.size ?: 0}")
        // A null or empty list leaves the previous rows in place rather than clearing them.
        if (moreLayout == null || data.isNullOrEmpty()) {
            Logger.error(TAG, "setData failed, moreLayout is null or data is empty")
            return
        }
        moreLayout?.run {
            removeAllViews()
            data.forEach { str ->
                val view = View.inflate(mContext, R.layout.popupwindow_ai_query_item, null)
                // A row whose inflated root is not a TextView is skipped silently.
                if (view is TextView) {
                    view.run {
                        text = str
                        setOnClickListener {
                            // The analytics helper records the click after the callback runs.
                            listener?.invoke(str)
                            SensorsDataAutoTrackHelper.trackViewOnClick(it)
                        }
                        // TextView has no addView, so this call resolves to the outer moreLayout
                        // receiver. Each row spans the full width and takes a fixed height from a
                        // dimension resource.
                        addView(view, LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            mContext.resources.getDimensionPixelOffset(R.dimen.space_40)))
                    }
                }
            }
        }
    }

    fun setWindowWidth(windowWidth: Int) {
        Logger.debug(TAG, "setWindowWidth: $windowWidth")
        (moreLayout?.layoutParams as? LinearLayout.LayoutParams)?.run {
            // This changes the width field in place without requesting a layout, so it only takes
            // effect on the next layout pass. It does nothing unless the params are LinearLayout
            // params.
            this.width = windowWidth
        }
    }

}
