/*
 * Adapts the general share dialog for the live page. On creation, and again whenever the base
 * class asks for dialog params, it re-anchors and re-sizes the window to match the screen
 * orientation and restyles the share view. Sharing other than copy-link first goes through a login
 * intercept. A callback stored by setShareBlock runs after the base click handling, but only when
 * the stored share type is 1.
 */
package com.lenovo.club.app.live.share

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import com.lenovo.club.app.R
import com.lenovo.club.app.live.widget.InterceptLoginDialog
import com.lenovo.club.app.util.TDevice
import com.lenovo.club.app.util.isScreenPortrait
import com.lenovo.club.app.widget.dialog.ShareDialog
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/**
 * description:直播页-分享弹窗
 */
class LiveShareDialog(activity: Activity) : ShareDialog(activity, R.style.dialog_bottom_gray_with_top_corner) {

    /**
     * Defaults to 0, so the click block stays inert until setShareBlock stores type 1.
     */
    private var mShareType = 0
    private var mClickBlock: (() -> Unit)? = null

    init {
        setCanceledOnTouchOutside(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        updateForDisplay()
    }

    /**
     * 根据屏幕方向更新展示
     */
    private fun updateForDisplay() {
        //根据方向，调整位置
        window?.attributes?.let {
            // In portrait the dialog is a full-width bottom sheet; in landscape it sits in the
            // bottom-end corner at about 39% of the screen width.
            val screenPortrait = context.resources.isScreenPortrait()
            if (screenPortrait) {
                window!!.setGravity(Gravity.BOTTOM)
                it.width = TDevice.getScreenWidth(context).toInt()
            }
            if (!screenPortrait) {
                window!!.setGravity(Gravity.BOTTOM or Gravity.END)
                it.width = (TDevice.getScreenWidth(context) * 0.3879310344827586).toInt()
            }
            // The edited width only takes effect once the attributes object is assigned back to
            // the window.
            window!!.attributes = it
        }

        //调整弹窗页面
        shareView.background = ContextCompat.getDrawable(
            context, R.drawable.shape_round_rect_top_corner_15_solid_f6f6f6
        )
        //调整区域间距
        setContent(shareView,
            0, 0,
            if (context.resources.isScreenPortrait()) 0 else
                context.resources.getDimensionPixelSize(R.dimen.space_7),
            0)
    }

    /**
     * 设置属性
     */
    override fun setDialogParams() {
        // Reuses the orientation layout, so sizing done here matches what onCreate applies.
        updateForDisplay()
    }

    override fun isNeedListenViewChange(): Boolean {
        return true
    }

    /**
     * 点击拦截
     */
    override fun checkCanShare(isOnlyCopyLink: Boolean): Boolean {
        // Copy-link-only skips the login check; otherwise an intercept returns false without
        // consulting the base check.
        if (!isOnlyCopyLink) {
            //判断登录
            if (InterceptLoginDialog.checkIntercept(context)) return false
        }
        return super.checkCanShare(isOnlyCopyLink)
    }

    override fun show() {
        // Keeps repeated show calls from re-showing a dialog that is already visible.
        if (!isShowing) super.show()
    }

    /**
     * 设置点击事件
     */
    fun setShareBlock(shareType: Int, block: () -> Unit) {
        this.mShareType = shareType
        this.mClickBlock = block
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        // The block runs after the base click handling and before click tracking.
        if (mShareType == 1) mClickBlock?.invoke()
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

}
