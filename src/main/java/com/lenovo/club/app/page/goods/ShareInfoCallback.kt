/*
 * Completes a share-info request. On success it copies the partner share details from the response
 * into the ShareBean, then opens the share dialog; a null response leaves the bean unchanged. On
 * failure the dialog opens with the bean as it was, so sharing works without partner data.
 */
package com.lenovo.club.app.page.goods

import com.lenovo.club.app.page.goods.dialog.GoodsDetailDialogManager
import com.lenovo.club.app.service.ActionCallbackListner
import com.lenovo.club.app.service.ClubError
import com.lenovo.club.app.service.goods.model.ShareBean
import com.lenovo.club.share.C2CPartnerShareInfo

class ShareInfoCallback(
    private val bean: ShareBean,
    private val fragment: GoodsWapDetailFragment
) : ActionCallbackListner<C2CPartnerShareInfo> {
    override fun onSuccess(data: C2CPartnerShareInfo?, requestTag: Int) {
        data?.let {
            bean.c2cPartnerShareTitle = data.title
            bean.c2cPartnerShareContent = data.content
            bean.c2cPartnerShareCash = data.cash
            bean.c2cPartnerShareRightsPoints = data.rightsPoints
            bean.c2cActivityId = data.activityId
            bean.c2cGroupId = data.groupId
            bean.c2cPartnerActivityEndTime = data.activityEndTime
        }
        // Nothing is shown if GoodsDetailDialogManager.getInstance returns null.
        GoodsDetailDialogManager.getInstance(fragment.activity)?.showShareDialog(bean)
    }

    override fun onFailure(error: ClubError) {
        GoodsDetailDialogManager.getInstance(fragment.activity)?.showShareDialog(bean)
    }
}
