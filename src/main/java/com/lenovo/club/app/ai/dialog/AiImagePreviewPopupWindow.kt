/*
 * A popup window that hosts an image preview grid at full screen width and relays the grid's
 * actions to an ActionListener. It tracks whether a dismissal followed an internal action: each
 * show call clears the flag, expanding the grid sets it, and the dismiss listener reports it
 * through onDismiss. The grid's close action dismisses the popup, and picked images go straight to
 * onChoose.
 */
package com.lenovo.club.app.ai.dialog

import android.content.Context
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.core.content.res.ResourcesCompat
import com.lenovo.club.app.R
import com.lenovo.club.app.ai.widget.AiImagePreviewGridPopView
import com.lenovo.club.app.util.TDevice

class AiImagePreviewPopupWindow(val context: Context): PopupWindow(context) {

    val previewGrid = AiImagePreviewGridPopView(context)

    /**
     * Passed to onDismiss. It is false after any show call until onExpand sets it back to true.
     */
    private var isUserInnerOpLeadClose = true

    init {
        isUserInnerOpLeadClose = true
        contentView = previewGrid
        width = TDevice.getScreenWidth(context).toInt()
        height = ViewGroup.LayoutParams.MATCH_PARENT
        isOutsideTouchable = true
        // Not focusable, so the popup does not take input focus from the window beneath it.
        isFocusable = false
        setBackgroundDrawable(ResourcesCompat.getDrawable(context.resources,R.color.transparent,context.theme))

        previewGrid.setActionListener(object : AiImagePreviewGridPopView.AiQuickActionListener {
            override fun onExpand() {
                isUserInnerOpLeadClose = true
                listener?.onExpand()
            }

            override fun onPopClose() {
                dismiss()
            }

            override fun onChoosePic(uri: Uri) {
                listener?.onChoose(uri)
            }
        })

        setOnDismissListener {
            listener?.onDismiss(isUserInnerOpLeadClose)
        }
    }


    /**
     * Nullable, so events arriving before setActionListener is called are dropped.
     */
    private var listener:ActionListener ?= null

    fun setActionListener(listener: ActionListener){
        this.listener = listener
    }


    override fun showAtLocation(parent: View?, gravity: Int, x: Int, y: Int) {
        isUserInnerOpLeadClose = false
        super.showAtLocation(parent, gravity, x, y)
    }

    override fun showAsDropDown(anchor: View?, xoff: Int, yoff: Int, gravity: Int) {
        isUserInnerOpLeadClose = false
        super.showAsDropDown(anchor, xoff, yoff, gravity)
    }

    fun refreshData(){
        previewGrid.refreshData()
    }

    fun execAuto(){
        // Posted to the grid's message queue so the full-screen switch runs after current work,
        // such as a pending layout pass.
        previewGrid.post {
            previewGrid.autoDisplayFullScreen()
        }
    }

    interface ActionListener{
        fun onExpand()
        fun onDismiss(isFromInnerOption:Boolean)
        fun onChoose(uri: Uri)
    }

}
