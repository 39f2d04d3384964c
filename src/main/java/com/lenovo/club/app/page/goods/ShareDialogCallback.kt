/*
 * Completes a C2C partner share-info request and then shows the share dialog. On success with
 * data, it copies the title, content, cash, rights points, activity and group ids, and end time
 * into the ShareBean. With null data, or on failure, the dialog opens with the bean unchanged, so
 * sharing still goes ahead without partner details.
 */
package com.lenovo.club.app.page.goods

import com.lenovo.club.app.page.goods.dialog.GoodsDetailDialogManager
import com.lenovo.club.app.service.ActionCallbackListner
import com.lenovo.club.app.service.ClubError
import com.lenovo.club.app.service.goods.model.ShareBean
import com.lenovo.club.share.C2CPartnerShareInfo

class ShareDialogCallback(
    private val bean: ShareBean,
    private val fragment: GoodsDetailFragment
) : ActionCallbackListner<C2CPartnerShareInfo> {
    override fun onSuccess(data: C2CPartnerShareInfo?, requestTag: Int) {
        data?.let {
            bean.c2cPartnerShareTitle = it.title
            bean.c2cPartnerShareContent = it.content
            bean.c2cPartnerShareCash = it.cash
            bean.c2cPartnerShareRightsPoints = it.rightsPoints
            bean.c2cActivityId = it.activityId
            bean.c2cGroupId = it.groupId
            bean.c2cPartnerActivityEndTime = it.activityEndTime
        }

        // If the dialog manager lookup returns null, no dialog is shown.
        GoodsDetailDialogManager.getInstance(fragment.activity)?.showShareDialog(bean)
    }

    override fun onFailure(error: ClubError) {
        GoodsDetailDialogManager.getInstance(fragment.activity)?.showShareDialog(bean)
    }
}
