/*
 * Waits one second, binds the coupon ids, then on the main thread passes the outcome to
 * handleCommonCouponsStatus. On success it passes the selection with status 2. Otherwise it shows
 * a toast and passes status 3 with fail and success lists. mGoodsCode must be non-null or the call
 * throws.
 */
package com.lenovo.club.app.page.goods.dialog.discount

import android.view.Gravity
import com.lenovo.club.app.AppContext
import com.lenovo.club.app.core.util.GsonTools
import com.lenovo.club.app.service.goods.model.BindCouponFailureEntity
import com.lenovo.club.app.service.goods.model.DiscountCouponTemplate
import com.lenovo.club.app.service.goods.repository.GoodsDetailRepository
import com.lenovo.club.app.service.utils.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal suspend fun DiscountWithAiDialog.bindCouponAndRefresh(
    couponIds: String,
    selectedList: MutableList<DiscountCouponTemplate>,
    isBatchBind: Boolean = false
) {
  // 先等待1秒再请求绑定接口
  delay(1000L)

  val result = GoodsDetailRepository.getInstance().bindCoupon(
      memberCode = AppContext.get("KEY_LENOVO_LOGIN_ACCOUNT", ""),
      salesCouponId = couponIds,
      code = mGoodsCode!!,
      monitorCode = mViewModel.monitorCode ?: ""
  )

  // 切换到Main线程更新UI
  withContext(Dispatchers.Main) {
    Logger.debug(TAG, "bindCoupon, data=$result")

    if (result.success == true) {
      handleCommonCouponsStatus(selectedList, 2)
    } else {
      AppContext.showToast(binding.root, result.resultMsg, Gravity.CENTER)
      val finalSuccessList = ArrayList<DiscountCouponTemplate>()
      val finalFailList = ArrayList<DiscountCouponTemplate>()
      if (isBatchBind) {
        // Payload t is turned into JSON and parsed as BindCouponFailureEntity. Each id in
        // bindFailCouponids that matches a selected template's salesCouponInfo id adds that
        // template to finalSuccessList.
        val successCouponIds =
            GsonTools.changeGsonToBean(
                GsonTools.createGsonString(result.t),
                BindCouponFailureEntity::class.java
            ).bindFailCouponids

        successCouponIds?.forEach {
          val dct = selectedList.find { couponTemplate ->
            couponTemplate.salesCouponInfo?.id == it
          }
          if (dct != null) {
            finalSuccessList.add(dct)
          }
        }

        // Selected templates not matched above go to finalFailList, so the two lists together
        // cover the whole selection.
        selectedList.forEach {
          if (finalSuccessList.contains(it).not()) {
            finalFailList.add(it)
          }
        }
      } else {
        // A single bind puts the whole selection in finalSuccessList and leaves finalFailList
        // empty.
        finalSuccessList.addAll(selectedList)
      }
      handleCommonCouponsStatus(selectedList, 3, finalFailList, finalSuccessList)
    }
  }
}
