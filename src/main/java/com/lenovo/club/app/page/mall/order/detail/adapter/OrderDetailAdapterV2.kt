/*
 * Turns one order detail response into the list of page sections this adapter shows. updateData
 * wraps the OrderDetail and OrderModel once in a shared OrderDetailWrapper. It always adds the
 * status, products, properties and fee-detail sections, and adds the others only when their data
 * is present. It then sorts the list by viewType and submits it. Each item's viewType then drives
 * getItemViewType, the factory method chosen in onCreateViewHolder, and getItemId.
 */
package com.lenovo.club.app.page.mall.order.detail.adapter

import android.view.ViewGroup
import com.lenovo.club.app.common.BaseListAdapterKtWrapper
import com.lenovo.club.app.common.BaseViewHolderKtWrapper
import com.lenovo.club.app.page.mall.order.detail.model.OrderModel
import com.lenovo.club.app.page.mall.order.detail.vhs.InvoiceFeature
import com.lenovo.club.app.page.mall.order.detail.vhs.OrderDetailViewHolderFactory
import com.lenovo.club.mall.beans.cart.CvItem
import com.lenovo.club.mall.beans.order.OrderDetail

class OrderDetailAdapterV2(areItemsTheSame: (oldItem: OrderDetailItem, newItem: OrderDetailItem) -> Boolean, areContentsTheSame: (oldItem: OrderDetailItem, newItem: OrderDetailItem) -> Boolean) :
    BaseListAdapterKtWrapper<OrderDetailItem>(areItemsTheSame, areContentsTheSame) {

    /**
     * Stable ids come from getItemId, which returns the viewType. This holds because updateData
     * adds at most one item of each type to a list.
     */
    init {
        setHasStableIds(true)
    }

    /**
     * View type codes. Each must match the viewType that an OrderDetailItem subclass passes up.
     * Their numeric order is also the on-screen order, because updateData sorts sections by them.
     */
    companion object {
        const val ITEM_STATUS_AREA = 0
        const val ITEM_OMO_PICK_UP_GOODS_CODE = 1
        const val ITEM_PRODUCTS_AREA = 2
        const val ITEM_AFTER_SELL_SERVICE_PROGRESS = 3
        const val ITEM_THINK_CTO = 4
        const val ITEM_CROWD_FUNDING_AREA = 5
        const val ITEM_RECHARGE_AREA = 6
        const val ITEM_INVOICE_AREA = 7
        const val ITEM_PROPERTIES_AREA = 8
        const val ITEM_LECOO_STORE_AREA = 9
        const val ITEM_FEE_DETAIL_AREA = 10
        const val ITEM_ORDER_PROTECT_SERVICE = 11
    }

    /**
     * Maps each view type code to its factory method. Any code outside 0 to 11 throws
     * IllegalArgumentException, so a new section type needs a branch here as well as a constant.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolderKtWrapper<*> {
        return when (viewType) {
            ITEM_STATUS_AREA -> {
                OrderDetailViewHolderFactory.createStatusAreaViewHolder(parent)
            }
            ITEM_OMO_PICK_UP_GOODS_CODE -> {
                OrderDetailViewHolderFactory.createOmoPickUpGoodsCodeViewHolder(parent)
            }
            ITEM_PRODUCTS_AREA -> {
                OrderDetailViewHolderFactory.createProductsAreaViewHolder(parent)
            }
            ITEM_AFTER_SELL_SERVICE_PROGRESS -> {
                OrderDetailViewHolderFactory.createAfterSellServiceProgressViewHolder(parent)
            }
            ITEM_THINK_CTO -> {
                OrderDetailViewHolderFactory.createThinkCtoViewHolder(parent)
            }
            ITEM_CROWD_FUNDING_AREA -> {
                OrderDetailViewHolderFactory.createCrowdFundingAreaViewHolder(parent)
            }
            ITEM_RECHARGE_AREA -> {
                OrderDetailViewHolderFactory.createRechargeAreaViewHolder(parent)
            }
            ITEM_INVOICE_AREA -> {
                OrderDetailViewHolderFactory.createInvoiceAreaViewHolder(parent)
            }
            ITEM_PROPERTIES_AREA -> {
                OrderDetailViewHolderFactory.createPropertiesAreaViewHolder(parent)
            }
            ITEM_LECOO_STORE_AREA -> {
                OrderDetailViewHolderFactory.createLecooStoreAreaViewHolder(parent)
            }
            ITEM_FEE_DETAIL_AREA -> {
                OrderDetailViewHolderFactory.createFeeDetailAreaViewHolder(parent)
            }
            ITEM_ORDER_PROTECT_SERVICE -> {
                OrderDetailViewHolderFactory.createOrderProtectServiceViewHolder(parent)
            }
            else -> {
                throw IllegalArgumentException("Unsupported viewType: $viewType")
            }
        }
    }

    /**
     * Payloads are ignored: every bind passes the whole item and its position to the holder.
     */
    override fun onBindViewHolder(
        holder: BaseViewHolderKtWrapper<*>,
        position: Int,
        payloads: List<Any>
    ) {
        // The holder's type argument is not known here, so it is cast to accept Any. Because of
        // erasure, a holder given the wrong item type fails inside bind, not at this cast.
        @Suppress("UNCHECKED_CAST")
        val wvh = holder as BaseViewHolderKtWrapper<Any>
        wvh.bind(getItem(position), position)
    }

    override fun getItemViewType(position: Int): Int {
        return (getItem(position) as OrderDetailItem).viewType
    }

    /**
     * The id is the view type; for example, the invoice section always has id 7. It therefore
     * keeps its identity across updates even when sections before it appear or vanish.
     */
    override fun getItemId(position: Int): Long {
        return (getItem(position) as OrderDetailItem).viewType.toLong()
    }


    /**
     * Rebuilds the whole section list from one response. commitCallback, when given, is handed on
     * to submitList as a Runnable; otherwise null is passed.
     */
    fun updateData(
        orderDetail: OrderDetail,
        orderModel: OrderModel,
        commitCallback: (() -> Unit)? = null
    ) {
        // When the inner payload t is null, every conditional check below fails, so only the four
        // fixed sections are listed.
        val data = orderDetail.t
        val wrapper = OrderDetailWrapper(orderDetail, orderModel)
        val wrappedList = mutableListOf<OrderDetailItem>()

        wrappedList.add(OrderDetailItem.StatusAreaItem(wrapper))
        wrappedList.add(OrderDetailItem.ProductsAreaItem(wrapper))
        wrappedList.add(OrderDetailItem.PropertiesAreaItem(wrapper))
        wrappedList.add(OrderDetailItem.FeeDetailAreaItem(wrapper))

        if (data?.pickupQRService != null) {
            wrappedList.add(
                OrderDetailItem.OmoPickUpGoodsCodeItem(
                    data.pickupQRService,
                    wrapper
                )
            )
        }

        if (data?.afterSaleServiceRemind != null) {
            wrappedList.add(
                OrderDetailItem.AfterSellServiceProgressItem(
                    data.afterSaleServiceRemind,
                    wrapper
                )
            )
        }

        // Only the first product is checked. The section needs that product's skuExtend and a
        // non-empty cvItemList.
        if (!data?.products.isNullOrEmpty()) {
            val product = data.products[0]
            if (product.skuExtend != null) {
                val cvItemList: List<CvItem>? = product.skuExtend.cvItemList
                if (!cvItemList.isNullOrEmpty()) {
                    wrappedList.add(OrderDetailItem.ThinkCtoItem(cvItemList, wrapper))
                }
            }
        }

        // Shown only for orderAddType "21" with a non-empty status text. The first product's url,
        // or null when there are no products, goes in as the second argument.
        if (data?.orderAddType == "21" && !data.crowdFundStatusDesc.isNullOrEmpty()) {
            val imgUrl = data.products?.firstOrNull()?.url
            val statusDesc = data.crowdFundStatusDesc
            wrappedList.add(OrderDetailItem.CrowdFundingAreaItem(statusDesc, imgUrl, wrapper))
        }

        if (data?.fuLuCardInfos.isNullOrEmpty().not()) {
            wrappedList.add(OrderDetailItem.RechargeAreaItem(data?.fuLuCardInfos, wrapper))
        }

        // && binds tighter than ||, so the section shows when taxCompany is non-empty, or when
        // both title and content are non-empty. For example, an empty taxCompany with a title set
        // but an empty content hides it.
        val isShowInvoice =
            !data?.taxCompany.isNullOrEmpty() || !data?.taxRechargeTitle.isNullOrEmpty() && !data?.taxRechargeContent.isNullOrEmpty()
        if (isShowInvoice) {
            wrappedList.add(
                OrderDetailItem.InvoiceAreaItem(
                    InvoiceFeature(
                        data?.taxCompany,
                        data?.taxRechargeTitle,
                        data?.taxRechargeContent,
                        data?.invoiceUrl,
                        data?.invoiceType,
                        data?.taxContent,
                        data?.taxCompanyType,
                        data?.vatTaxpayerIdentity,
                        data?.registerAddress,
                        data?.registerPhone,
                        data?.vatdepositBank,
                        data?.vatBankNo
                    ), wrapper
                )
            )
        }

        // Needs deliverGoodsType "5" and a non-empty warehouseName; the address may still be null.
        if (data?.deliverGoodsType == "5" && !data.warehouseName.isNullOrEmpty()) {
            wrappedList.add(
                OrderDetailItem.LecooStoreAreaItem(
                    data.warehouseName,
                    data.warehouseAddress,
                    wrapper
                )
            )
        }

        if (!data?.guaranteeServiceList.isNullOrEmpty()) {
            wrappedList.add(
                OrderDetailItem.OrderProtectServiceItem(
                    data?.guaranteeServiceDesc,
                    data?.orderCode,
                    data?.guaranteeServiceList,
                    wrapper
                )
            )
        }
        // Sorting by viewType fixes the display order regardless of the order items were added.
        // Fee detail (10), added fourth, lands after invoice (7) and before the protect service
        // section (11).
        if (wrappedList.size > 1) {
            wrappedList.sortBy { it.viewType }
        }
        submitList(wrappedList, commitCallback?.let { callback -> Runnable { callback.invoke() } })
    }

}
