/*
 * Sends an LBS bind request built from the dispatch address and the located address, then, on the
 * main thread, either starts the subsidy query again or shows the server's message.
 */
package com.lenovo.club.app.page.goods.dialog.discount

import android.view.Gravity
import com.lenovo.club.app.AppContext
import com.lenovo.club.app.service.goods.model.GoodsAddress
import com.lenovo.club.app.service.goods.repository.GoodsDetailRepository
import com.lenovo.club.app.service.mall.model.ConsigneeForLbsLocation
import com.lenovo.club.app.util.valueOrEmpty

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

//LBS 绑定操作 成功后走查询流程
internal suspend fun triggerSubsidizedLbsBindOperate(
    operateType: Int,
    currentAddress: GoodsAddress,
    lbsLocationAddress: ConsigneeForLbsLocation?,
    beijingSeq: String?,
    itemId: String?,
    dialog: DiscountWithAiDialog
) {
    // Null name and number fields go through valueOrEmpty, while beijingSeq, itemId and cityCode
    // are passed as they are, possibly null.
    val wrapper = GoodsDetailRepository.getInstance().subsidizedLbsBindOperate(operateType,
        valueOrEmpty(currentAddress.dispatchAddr?.cityNo),
        valueOrEmpty(currentAddress.dispatchAddr?.provinceNo),
        valueOrEmpty(lbsLocationAddress?.provinceName),
        valueOrEmpty(lbsLocationAddress?.cityName),
        valueOrEmpty(lbsLocationAddress?.areaName),
        valueOrEmpty(lbsLocationAddress?.townName),
        beijingSeq,
        itemId,
        currentAddress.dispatchAddr?.cityCode
    )
    withContext(Dispatchers.Main) {
        // success is compared with true, so a null success is handled as a failure.
        if (wrapper.success == true) {
            // The follow-up query needs the stored price detail; when it is null, a successful
            // bind does nothing more.
            dialog.mPriceDetailForNationalSubsidy?.let {
                dialog.getSubsidizedByLbs(dialog.mGoodsCode, currentAddress, it)
            }
        } else {
            AppContext.showToast(dialog.binding.root, wrapper.resultMsg, Gravity.CENTER)
        }
    }
}
