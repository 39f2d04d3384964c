/*
 * Handles the reply to a partner-share info request for a goods detail page. Any returned fields
 * are copied into the ShareBean, and the share dialog then opens whether the request succeeded or
 * failed.
 */
package com.lenovo.club.app.page.goods

import com.lenovo.club.app.page.goods.dialog.GoodsDetailDialogManager
import com.lenovo.club.app.service.ActionCallbackListner
import com.lenovo.club.app.service.ClubError
import com.lenovo.club.app.service.goods.model.ShareBean
import com.lenovo.club.share.C2CPartnerShareInfo

class GoodsDetailShareCallback(private val bean: ShareBean, private val goodsDetail: GoodsDetailFragment) :
    ActionCallbackListner<C2CPartnerShareInfo> {
    override fun onSuccess(data: C2CPartnerShareInfo?, requestTag: Int) {
        // With null data the bean keeps its earlier values, and the dialog still opens with them.
        data?.apply {
            bean.c2cPartnerShareTitle = title
            bean.c2cPartnerShareContent = content
            bean.c2cPartnerShareCash = cash
            bean.c2cPartnerShareRightsPoints = rightsPoints
            bean.c2cActivityId = activityId
            bean.c2cGroupId = groupId
            bean.c2cPartnerActivityEndTime = activityEndTime
        }
        GoodsDetailDialogManager.getInstance(goodsDetail.activity)?.showShareDialog(bean)
    }

    override fun onFailure(error: ClubError) {
        //失败继续分享逻辑流程
        GoodsDetailDialogManager.getInstance(goodsDetail.activity)?.showShareDialog(bean)
    }

}
