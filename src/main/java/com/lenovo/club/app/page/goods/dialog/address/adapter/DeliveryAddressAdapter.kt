/*
 * Builds rows for a delivery-address list from pairs whose first value picks the row kind and
 * whose second value is the payload. Service-type rows get ServiceTypeVH with the Int callback.
 * Every other row gets ItemCardVH with the Consignee callback.
 */
package com.lenovo.club.app.page.goods.dialog.address.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lenovo.club.app.common.BaseRecyclerViewAdapterKtWrapper
import com.lenovo.club.app.common.BaseViewHolderKtWrapper
import com.lenovo.club.app.databinding.ItemAddressItemCardBinding
import com.lenovo.club.app.databinding.ItemAddressServiceTypeBinding
import com.lenovo.club.app.page.goods.dialog.address.vh.ItemCardVH
import com.lenovo.club.app.page.goods.dialog.address.vh.ServiceTypeVH
import com.lenovo.club.app.service.mall.model.Consignee

class DeliveryAddressAdapter(
    private val selectAddressBlock: (Consignee) -> Unit,
    private val selectServiceTypeBLock: (Int) -> Unit,
) : BaseRecyclerViewAdapterKtWrapper<Pair<Int, Any>>() {

    companion object {
        // 切换服务类型卡片
        const val ITEM_TYPE_SERVICE_CARD = 1

        // 配送地址列表
        const val ITEM_TYPE_ADDRESS_LIST = 2
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolderKtWrapper<*> {
        return if (viewType == ITEM_TYPE_SERVICE_CARD) {
            ServiceTypeVH(
                selectServiceTypeBLock,
                ItemAddressServiceTypeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        } else {
            ItemCardVH(
                selectAddressBlock,
                ItemAddressItemCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolderKtWrapper<*>, position: Int) {
        // Only the pair's second value is passed, untyped, so it has to match what the holder
        // chosen by getItemViewType expects.
        holder.bind(data[position].second, position)
    }

    override fun getItemViewType(position: Int): Int {
        // Any first value other than ITEM_TYPE_SERVICE_CARD maps to ITEM_TYPE_ADDRESS_LIST: a pair
        // (1, x) becomes a service card, while (2, x) or (7, x) becomes an address card.
        val viewType = data[position].first
        return if (viewType == ITEM_TYPE_SERVICE_CARD) {
            ITEM_TYPE_SERVICE_CARD
        } else {
            ITEM_TYPE_ADDRESS_LIST
        }
    }
}
