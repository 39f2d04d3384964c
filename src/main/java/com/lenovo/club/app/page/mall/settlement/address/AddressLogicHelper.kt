package com.lenovo.club.app.page.mall.settlement.address

import com.lenovo.club.mall.beans.settlement.Consignee

/**
 * Implemented by the parent layout so its child address views can read and sync one shared
 * consignee.
 */
interface AddressLogicHelper {
  /**
   * 获取父布局保存的地址对象，即正在使用的地址对象
   *
   * @return 当前地址对象
   */
  val parentAddressObj: Consignee?

  /**
   * 同步地址对象到父布局
   *
   * @param consignee 地址对象
   * @param fromType 地址对象来源
   */
  fun synAddressObj(consignee: Consignee, fromType: Int)

  /**
   * 地址是否改变
   *
   * @param isClean true检测并清除状态 FALSE : 检测
   * @return 地址是否改变
   */
  fun isAddressChange(isClean: Boolean): Boolean
}
