/*
 * Fills a ShareBean with partner share details and then shows the share dialog. The dialog call
 * runs in every branch: on success with data, on success with null data, and on failure.
 */
package com.lenovo.club.app.page.goods

import com.lenovo.club.app.page.goods.dialog.GoodsDetailDialogManager
import com.lenovo.club.app.service.ActionCallbackListner
import com.lenovo.club.app.service.ClubError
import com.lenovo.club.app.service.goods.model.ShareBean
import com.lenovo.club.share.C2CPartnerShareInfo

/**
 * 商品详情页分享回调触发
 */
class GoodsWapDetailShareCallback(private val bean: ShareBean, private val fragment: GoodsWapDetailFragment) :
    ActionCallbackListner<C2CPartnerShareInfo> {
    override fun onSuccess(data: C2CPartnerShareInfo?, requestTag: Int) {
        if (data == null) {
            // With null data the bean is left unchanged, and the dialog uses whatever it already
            // holds.
            GoodsDetailDialogManager.getInstance(fragment.activity)?.showShareDialog(bean)
            return
        }
        // Only these seven partner fields are overwritten, and every other field of the bean keeps
        // its value.
        bean.c2cPartnerShareTitle = data.title
        bean.c2cPartnerShareContent = data.content
        bean.c2cPartnerShareCash = data.cash
        bean.c2cPartnerShareRightsPoints = data.rightsPoints
        bean.c2cActivityId = data.activityId
        bean.c2cGroupId = data.groupId
        bean.c2cPartnerActivityEndTime = data.activityEndTime
        GoodsDetailDialogManager.getInstance(fragment.activity)?.showShareDialog(bean)
    }

    override fun onFailure(error: ClubError) {
        GoodsDetailDialogManager.getInstance(fragment.activity)?.showShareDialog(bean)
    }

}
