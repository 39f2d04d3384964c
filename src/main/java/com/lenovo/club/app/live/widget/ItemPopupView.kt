/*
 * A popup window that lists text options. Construction inflates the popup layout and keeps its
 * button container. setData replaces the container's rows with one TextView per string, and
 * clicking a row passes that string to the listener given to setOnActionClickListener.
 * setWindowWidth changes the container's width.
 */
package com.lenovo.club.app.live.widget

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

/**
 * 弹出选项
 */
class ItemPopupView(private val mContext: Context): PopupWindow(mContext) {

    private val TAG = javaClass.simpleName
    /**
     * Rows read this field when clicked, so the listener may be set before or after setData.
     */
    private var listener : ((content :String) -> Unit)? = null
    private var moreLayout: LinearLayout? = null

    init {
        initWindow()
    }

    /**
     * 选项点击监听器
     */
    fun setOnActionClickListener(listener : ((content :String) -> Unit)) {
        this.listener = listener
    }

    private fun initWindow() {
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Outside touches are delivered to the popup, and with the background set they close it.
        isOutsideTouchable = true
        setBackgroundDrawable(ResourcesCompat.getDrawable(mContext.resources, R.color.transparent, null))

        val contentView = View.inflate(mContext, R.layout.popupwindow_living_layout, null)
        moreLayout = contentView.findViewById<LinearLayout>(R.id.order_more_button_layout)
        contentView.let{  view ->
            this@ItemPopupView.contentView = view
        }

    }

    /**
     * 设置数据
     */
    fun setData(data : List<String>?) {
        Logger.debug(TAG, "setData: data size = ${data?.size ?: 0}")
        // Null or empty data leaves the previous rows in place.
        if (moreLayout == null || data == null || data.isEmpty()) {
            Logger.error(TAG, "setData failed, moreLayout is null or data is empty")
            return
        }

        // Old rows are removed first so repeated calls do not append duplicates.
        moreLayout?.removeAllViews()
        data.forEach {
            // If the item layout's root is not a TextView, that entry is skipped.
            val itemView = View.inflate(mContext, R.layout.popupwindow_ai_query_item, null) as? TextView
            itemView?.apply {
                text = it
                setOnClickListener {  view ->
                    listener?.invoke(it)
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                }

                // Each row spans the container's width with a fixed space_40 height.
                moreLayout?.addView(itemView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, mContext.resources.getDimensionPixelOffset(R.dimen.space_40)))
            }
        }
    }

    /**
     * 设置宽度
     */
    fun setWindowWidth(windowWidth: Int) {
        // The width applies only when the container's params are LinearLayout params; otherwise
        // the call does nothing.
        Logger.debug(TAG, "setWindowWidth: $windowWidth")
        (moreLayout?.layoutParams as? LinearLayout.LayoutParams)?.apply {
            width = windowWidth
        }
    }
}
