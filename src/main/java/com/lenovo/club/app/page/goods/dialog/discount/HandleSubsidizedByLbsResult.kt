/*
 * Shows or hides the national subsidy entry, adapter item type 104, based on a subsidy query
 * response. The entry is added only when success is true and a payload is present, wrapped with
 * the current address and the chosen install price detail.
 */
package com.lenovo.club.app.page.goods.dialog.discount

import android.view.Gravity
import com.lenovo.club.app.AppContext
import com.lenovo.club.app.network.base.InnerResponseWrapper
import com.lenovo.club.app.service.goods.model.GDRADeliveryPriceDetail
import com.lenovo.club.app.service.goods.model.GoodsAddress
import com.lenovo.club.app.service.goods.model.NationalSubsidyInfo
import com.lenovo.club.app.service.goods.model.NationalSubsidyInfoWrapper

/**
 * 处理国家补贴信息查询结果
 */
internal fun DiscountWithAiDialog.handleSubsidizedByLbsResult(
    result: InnerResponseWrapper<NationalSubsidyInfo>,
    currentAddress: GoodsAddress,
    curChoseInstall: GDRADeliveryPriceDetail
) {
  val info = result.t
  // 查询成功且有补贴信息时才add对象给数据源，否则移除
  if (result.success == true && info != null) {
    // add对象给数据源
    addOrRemoveAdapterItem(
        itemType = 104,
        data = NationalSubsidyInfoWrapper(
            info = info,
            currentAddress = currentAddress,
            priceDetail = curChoseInstall),
        needAddItem = true
    )
  } else {
    // Any other outcome, including success with a null payload, shows resultMsg as a toast and
    // removes the item.
    AppContext.showToast(binding.root, result.resultMsg, Gravity.CENTER)
    addOrRemoveAdapterItem(
        itemType = 104,
        data = null,
        needAddItem = false
    )
  }
}
