/*
 * Defines the section items the order detail adapter displays. Each item ties one adapter view
 * type to the data that section needs, plus the shared OrderDetailWrapper. The subclasses differ
 * mainly in equality: the four always-present sections are never equal to anything, while the
 * conditional ones compare only their own data fields and ignore the wrapper. In each subclass,
 * hashCode follows the same fields as equals, keeping the two consistent.
 */
package com.lenovo.club.app.page.mall.order.detail.adapter

import com.lenovo.club.app.page.mall.order.detail.vhs.InvoiceFeature
import com.lenovo.club.mall.beans.cart.CvItem
import com.lenovo.club.mall.beans.order.AfterSaleServiceRemind
import com.lenovo.club.mall.beans.order.GuaranteeService
import com.lenovo.club.mall.beans.order.PickUpQrService
import com.lenovo.club.mall.beans.order.RechargeCardInfo
import java.util.Objects

/**
 * viewType must be one of the adapter's ITEM_ constants. It selects the view holder, sets the sort
 * order and serves as the stable item id.
 */
sealed class OrderDetailItem(val viewType: Int, val wrapper: OrderDetailWrapper) {

    /**
     * 订单状态区域
     */
    class StatusAreaItem(wrapper: OrderDetailWrapper) : OrderDetailItem(OrderDetailAdapterV2.ITEM_STATUS_AREA, wrapper) {

        /**
         * Returning false even for the same instance means any comparison made through equals
         * reports this section as changed, even against itself.
         */
        override fun equals(other: Any?): Boolean {
            return false
        }

        /**
         * An identity hash keeps hashCode consistent with an equals that matches nothing.
         */
        override fun hashCode(): Int {
            return System.identityHashCode(this)
        }

    }

    /**
     * 线下自提取货码
     *
     * @param pickupQRService PickUpQrService
     */
    class OmoPickUpGoodsCodeItem(
        private val pickupQRService: PickUpQrService?,

        wrapper: OrderDetailWrapper
    ) :
        OrderDetailItem(OrderDetailAdapterV2.ITEM_OMO_PICK_UP_GOODS_CODE, wrapper) {

        /**
         * Compares only the pick-up data, through PickUpQrService's own equals. The wrapper is not
         * part of equality, so an item from a new response with equal pick-up data counts as
         * equal.
         */
        override fun equals(other: Any?): Boolean {
            return other is OmoPickUpGoodsCodeItem &&
                    pickupQRService == other.pickupQRService
        }

        /**
         * For a null pickupQRService, Kotlin's nullable hashCode gives 0.
         */
        override fun hashCode(): Int {
            return pickupQRService.hashCode()
        }

    }

    /**
     * 商品区域
     *
     */
    class ProductsAreaItem(wrapper: OrderDetailWrapper) : OrderDetailItem(OrderDetailAdapterV2.ITEM_PRODUCTS_AREA, wrapper) {

        override fun equals(other: Any?): Boolean {
            return false
        }

        override fun hashCode(): Int {
            return System.identityHashCode(this)
        }
    }

    /**
     * 售后服务信息
     *
     * @param afterSaleServiceRemind AfterSaleServiceRemind
     */
    class AfterSellServiceProgressItem(
        private val afterSaleServiceRemind: AfterSaleServiceRemind?,

        wrapper: OrderDetailWrapper
    ) :
        OrderDetailItem(OrderDetailAdapterV2.ITEM_AFTER_SELL_SERVICE_PROGRESS, wrapper) {

        override fun equals(other: Any?): Boolean {
            return other is AfterSellServiceProgressItem &&
                    afterSaleServiceRemind == other.afterSaleServiceRemind
        }

        override fun hashCode(): Int {
            return afterSaleServiceRemind.hashCode()
        }

    }

    /**
     * 随想C to区域
     *
     * @param cvItemList List<CvItem>
     */
    class ThinkCtoItem(
        private val cvItemList: List<CvItem>?,

        wrapper: OrderDetailWrapper
    ) :
        OrderDetailItem(OrderDetailAdapterV2.ITEM_THINK_CTO, wrapper) {

        /**
         * List equality goes element by element in order, using CvItem's own equals, so the same
         * items in another order compare unequal.
         */
        override fun equals(other: Any?): Boolean {
            return other is ThinkCtoItem &&
                    cvItemList == other.cvItemList
        }

        override fun hashCode(): Int {
            return cvItemList.hashCode()
        }

    }

    /**
     * 保障服务区域
     *
     * @param guaranteeServiceDesc String?
     * @param orderCode String?
     * @param guaranteeServiceList List<GuaranteeService>?
     */
    class OrderProtectServiceItem(
        private val guaranteeServiceDesc: String?,
        private val orderCode: String?,
        private val guaranteeServiceList: List<GuaranteeService>?,

        wrapper: OrderDetailWrapper
    ) :
        OrderDetailItem(OrderDetailAdapterV2.ITEM_ORDER_PROTECT_SERVICE, wrapper) {

        override fun equals(other: Any?): Boolean {
            return (other is OrderProtectServiceItem) &&
                    guaranteeServiceDesc == other.guaranteeServiceDesc &&
                    orderCode == other.orderCode &&
                    guaranteeServiceList == other.guaranteeServiceList
        }

        /**
         * Objects.hash accepts null fields, so a missing description or order code still hashes.
         */
        override fun hashCode(): Int {
            return Objects.hash(
                guaranteeServiceDesc,
                orderCode,
                guaranteeServiceList
            )
        }

    }

    /**
     * 众筹区域
     *
     * @param crowdFundStatusDesc String?
     * @param jumpUrl String?
     */
    class CrowdFundingAreaItem(
        private val crowdFundStatusDesc: String?,
        private val jumpUrl: String?,

        wrapper: OrderDetailWrapper
    ) :
        OrderDetailItem(OrderDetailAdapterV2.ITEM_CROWD_FUNDING_AREA, wrapper) {

        /**
         * jumpUrl holds whatever the caller passes; the adapter passes the first product's url
         * here.
         */
        override fun equals(other: Any?): Boolean {
            return (other is CrowdFundingAreaItem) &&
            crowdFundStatusDesc == other.crowdFundStatusDesc &&
            jumpUrl == other.jumpUrl
        }

        override fun hashCode(): Int {
            return Objects.hash(crowdFundStatusDesc, jumpUrl)
        }

    }

    /**
     * 扶碌充值区域
     *
     * @param fuLuCardInfos List<RechargeCardInfo>?
     */
    class RechargeAreaItem(
        private val fuLuCardInfos: List<RechargeCardInfo>?,

        wrapper: OrderDetailWrapper
    ) :
        OrderDetailItem(OrderDetailAdapterV2.ITEM_RECHARGE_AREA, wrapper) {

        /**
         * A null list equals only another null list, and an empty list equals any other empty
         * list.
         */
        override fun equals(other: Any?): Boolean {
            return (other is RechargeAreaItem) &&
                    fuLuCardInfos == other.fuLuCardInfos
        }

        override fun hashCode(): Int {
            return fuLuCardInfos.hashCode()
        }

    }

    /**
     * 发票详情区域
     */
    class InvoiceAreaItem(
        private val feature: InvoiceFeature,

        wrapper: OrderDetailWrapper

    ) :
        OrderDetailItem(OrderDetailAdapterV2.ITEM_INVOICE_AREA, wrapper) {
        /**
         * Equality rests entirely on InvoiceFeature's equals, which decides whether a change in
         * any invoice field is noticed.
         */
        override fun equals(other: Any?): Boolean {
            return (other is InvoiceAreaItem) &&
                    feature == other.feature
        }

        override fun hashCode(): Int {
            return feature.hashCode()
        }

    }

    /**
     * 配送信息区域
     *
     * @param warehouseName String?
     * @param warehouseAddress String?
     */
    class LecooStoreAreaItem(
        private val warehouseName: String?,
        private val warehouseAddress: String?,

        wrapper: OrderDetailWrapper
    ) :
        OrderDetailItem(OrderDetailAdapterV2.ITEM_LECOO_STORE_AREA, wrapper) {

        /**
         * Both name and address must match; two null addresses count as equal.
         */
        override fun equals(other: Any?): Boolean {
            return (other is LecooStoreAreaItem) &&
                    warehouseName == other.warehouseName &&
                    warehouseAddress == other.warehouseAddress
        }

        override fun hashCode(): Int {
            return Objects.hash(warehouseName, warehouseAddress)
        }

    }

    /**
     * 属性区域
     */
    class PropertiesAreaItem(wrapper: OrderDetailWrapper) : OrderDetailItem(OrderDetailAdapterV2.ITEM_PROPERTIES_AREA, wrapper) {

        /**
         * Like the status section, it is never equal to any item, itself included.
         */
        override fun equals(other: Any?): Boolean {
            return false
        }

        override fun hashCode(): Int {
            return System.identityHashCode(this)
        }

    }

    /**
     * 费用详情区域
     */
    class FeeDetailAreaItem(wrapper: OrderDetailWrapper) : OrderDetailItem(OrderDetailAdapterV2.ITEM_FEE_DETAIL_AREA, wrapper) {

        /**
         * Never equal to any item, itself included, as with the other fixed sections.
         */
        override fun equals(other: Any?): Boolean {
            return false
        }

        override fun hashCode(): Int {
            return System.identityHashCode(this)
        }

    }

}
