/*
 * Binds the guarantee service section of an order detail list: a title from guaranteeServiceDesc
 * and a nested vertical RecyclerView with one row per GuaranteeService. bind stores the order in
 * mallOrder before handing the list to InnerAdapter, whose rows read that field when they bind, so
 * the field has to be set first. A row tap records a monitor event and a ShenCeHelper track call,
 * then opens guaranteeServiceUrl through UIHelper.openMallWeb.
 */
package com.lenovo.club.app.page.mall.order.detail.vhs

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lenovo.club.app.R
import com.lenovo.club.app.common.BaseViewHolderKtWrapper
import com.lenovo.club.app.databinding.LayoutOrderPriceProtectAreaBinding
import com.lenovo.club.app.databinding.OrderDeteailInnnerItemLayoutBinding
import com.lenovo.club.app.page.mall.order.detail.adapter.OrderDetailItem
import com.lenovo.club.app.pageinfo.ClubMonitor
import com.lenovo.club.app.pageinfo.EventType
import com.lenovo.club.app.shence.PropertyID
import com.lenovo.club.app.shence.ShenCeHelper
import com.lenovo.club.app.util.UIHelper
import com.lenovo.club.app.util.clearAndAddAll
import com.lenovo.club.app.util.valueOrEmpty
import com.lenovo.club.mall.beans.order.GuaranteeService
import com.lenovo.club.mall.beans.order.MallOrder

import java.util.ArrayList
import java.util.HashMap

import play.club.clubtag.utils.ImageLoaderUtils

class ItemOrderProtectServiceVh(binding: LayoutOrderPriceProtectAreaBinding) :
    BaseViewHolderKtWrapper<LayoutOrderPriceProtectAreaBinding>(binding) {
    /**
     * The adapter is created once per holder and attached in init, so bind only swaps its data
     * instead of building a new adapter.
     */
    private val itemAdapter = InnerAdapter()
    /**
     * This field is shared with the PriceProtectHolder rows and stays null until the first bind
     * that gets past the type and order checks.
     */
    private var mallOrder:MallOrder?=null
    init {
        binding.itemList.adapter = itemAdapter
        binding.itemList.layoutManager = LinearLayoutManager(vhContext)
    }

    override fun bind(data: Any, position: Int) {
        val itemData = data as? OrderDetailItem ?: return
        val order = itemData.wrapper.detail.t ?: return
        mallOrder=order
        binding.txtOrderPriceProtectTitle.text = order.guaranteeServiceDesc.valueOrEmpty()
        // A null guaranteeServiceList becomes an empty list, so rows left from a previous order
        // are cleared rather than kept in place.
        itemAdapter.setData(order.guaranteeServiceList ?: emptyList())
    }

    private inner class InnerAdapter : RecyclerView.Adapter<PriceProtectHolder>() {

        private val dataList = ArrayList<GuaranteeService>()

        /**
         * Replaces all rows and redraws the whole list with notifyDataSetChanged, so every visible
         * row is rebound against the current mallOrder.
         */
        fun setData(list: List<GuaranteeService>) {
            dataList.clearAndAddAll(list)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PriceProtectHolder {
            val binding = OrderDeteailInnnerItemLayoutBinding.inflate(
                LayoutInflater.from(parent.context), parent,
                false
            )
            return PriceProtectHolder(binding)
        }

        override fun onBindViewHolder(holder: PriceProtectHolder, position: Int) {
            val item = dataList[position]
            holder.bindData(item, position)
        }

        override fun getItemCount(): Int {
            return dataList.size
        }

    }

    private inner class PriceProtectHolder(private val holderBinding: OrderDeteailInnnerItemLayoutBinding) :
        RecyclerView.ViewHolder(holderBinding.root) {
        fun bindData(item: GuaranteeService, position: Int) {
            // Rows bind only once mallOrder is set. The listener below captures this order and
            // this position, so both reflect the most recent bind.
            val order=mallOrder?:return
            ImageLoaderUtils.displayLocalImage(item.guaranteeServiceIcon,
                holderBinding.ivPriceUnit,
                R.drawable.bg_price_protect
            )
            holderBinding.txtDoAction.text = item.guaranteeServiceApply.valueOrEmpty()
            holderBinding.txtPriceSubTitle.text =
                item.guaranteeServiceName.valueOrEmpty()

            holderBinding.root.setOnClickListener {
                ClubMonitor.getMonitorInstance().eventAction("clickOrderPriceProtect", EventType.COLLECTION,
                    order.orderCode.valueOrEmpty(),true)

                //神策埋点
                val parameterHashMap = HashMap<String,Any>()
                parameterHashMap["assembly_name"] = order.guaranteeServiceDesc.valueOrEmpty()
                // click_position is the zero-based adapter index at bind time, for example "0" for
                // the first service.
                parameterHashMap["click_position"] = position.toString()
                parameterHashMap["element_title"] = item.guaranteeServiceName.valueOrEmpty()
                parameterHashMap["element_subtitle"] = item.guaranteeServiceApply.valueOrEmpty()
                parameterHashMap["page_type"] = PropertyID.VALUE_PAGE_TYPE.APP原生页面.name
                parameterHashMap["page_name"] = PropertyID.VALUE_PAGE_NAME.订单详情.name
                parameterHashMap["jump_type"] = PropertyID.VALUE_JUMP_TYPE.url.name
                parameterHashMap["target_url"] = item.guaranteeServiceUrl.valueOrEmpty()
                // Both tracking calls run before openMallWeb, so they happen on every tap whatever
                // the page load then does.
                ShenCeHelper.track("app_ItemAssemblyClick", parameterHashMap)
                UIHelper.openMallWeb(vhContext, item.guaranteeServiceUrl)
            }


        }

    }

}
