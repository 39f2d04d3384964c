/*
 * Declares the calls a goods detail widget can make on its host: order and message state, a URL,
 * payment success, warranty refresh, monitor and service strings, title reset, a bottom audio
 * button, permission requests and a cashier dialog.
 */
package com.lenovo.club.app.page.goods.widget

import com.lenovo.club.app.page.mallweb.bean.AppAudioBean
import com.lenovo.club.app.util.PermissionUtils

interface DetailCallback {
    fun setOrderToDetail(isReturn: Boolean)
    fun setMessageGone()
    fun isOrderList()

    fun asyncUrl(url: String)
    fun setPaySuccess()
    fun setWarrantyNotRefresh(mWarrantyNotRefresh: Boolean)
    fun getMonitorCode(): String?

    fun getServiceRepairStr(): String?

    fun clearCustomTitle()

    fun visibleBottomAudioBtn(audioBean: AppAudioBean?)
    fun hideBottomAudioBtn()
    fun requestPermission(requestCode: Int, mPermissionGrant: PermissionUtils.PermissionGrant?)

    /**
     * Takes the same arguments as the other overload, plus a flag saying whether a settings dialog
     * may be shown.
     */
    fun requestPermission(requestCode: Int, mPermissionGrant: PermissionUtils.PermissionGrant?, canShowSettingDialog: Boolean)

    fun showCashierDialog(isPaySuccessPage: Boolean)
}
