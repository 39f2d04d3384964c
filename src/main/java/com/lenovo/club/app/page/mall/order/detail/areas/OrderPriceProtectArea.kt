/*
 * Lists an order's price-protection guarantee services in a RecyclerView, under a heading taken
 * from the order's guaranteeServiceDesc. updateData keeps the order in mall, attaches the inner
 * Adapter if it is not already set, and hands it the service list. It hides the area when the
 * order detail, its order or a non-empty service list is missing. Each PriceProtectHolder shows an
 * icon, a name and the apply text. On a tap it reports the click to ClubMonitor and ShenCeHelper,
 * then opens the service url as a mall web page. The holders read mall, so updateData must have
 * set it first.
 */
package com.lenovo.club.app.page.mall.order.detail.areas

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lenovo.club.app.R
import com.lenovo.club.app.databinding.LayoutOrderPriceProtectAreaBinding
import com.lenovo.club.app.databinding.OrderDeteailInnnerItemLayoutBinding
import com.lenovo.club.app.page.mall.order.OrderClickHandler
import com.lenovo.club.app.page.mall.order.detail.model.OrderModel
import com.lenovo.club.app.pageinfo.ClubMonitor
import com.lenovo.club.app.pageinfo.EventType
import com.lenovo.club.app.shence.PropertyID
import com.lenovo.club.app.shence.ShenCeHelper
import com.lenovo.club.app.util.UIHelper
import com.lenovo.club.mall.beans.order.GuaranteeService
import com.lenovo.club.mall.beans.order.MallOrder
import com.lenovo.club.mall.beans.order.OrderDetail
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import play.club.clubtag.utils.ImageLoaderUtils

class OrderPriceProtectArea(context: Context) : OrderArea(context) {
    private lateinit var binding: LayoutOrderPriceProtectAreaBinding
    /**
     * mall is only assigned in updateData's visible branch. Rows, and so their click handlers,
     * only exist after setData is called from that same branch, so the holders never read it
     * unset.
     */
    private lateinit var mall: MallOrder

    override fun updateData(orderDetail: OrderDetail?, orderModel: OrderModel?) {
        if (orderDetail != null && orderDetail.t != null && orderDetail.t.guaranteeServiceList.isNullOrEmpty().not()) {
            mall = orderDetail.t
            binding.txtOrderPriceProtectTitle.text = mall.guaranteeServiceDesc ?: ""
            // The adapter is assigned only when it differs, so repeated updates do not reattach
            // the same adapter and reset the list.
            if (binding.itemList.adapter == null || binding.itemList.adapter != itemAdapter) {
                binding.itemList.adapter = itemAdapter
            }
            // The list is handed over before the area becomes visible, so it never shows with
            // stale rows.
            itemAdapter.setData(mall.guaranteeServiceList)
            visibility = VISIBLE
        } else {
            visibility = GONE
        }
    }

    override fun init(context: Context) {
        mOrderClickHandler = OrderClickHandler(context)
        binding = LayoutOrderPriceProtectAreaBinding.inflate(
            LayoutInflater.from(getContext()),
            this,
            true
        )
        initView()
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_order_price_protect_area
    }

    override fun initView() {

    }

    private val itemAdapter = Adapter()

    inner class Adapter : RecyclerView.Adapter<PriceProtectHolder>() {
        private val data: MutableList<GuaranteeService> = mutableListOf()

        // The items are copied into the adapter's own list. Later changes to the order's list do
        // not reach the rows until the next call, and a null or empty list clears them.
        // notifyDataSetChanged redraws every row.
        fun setData(data: MutableList<GuaranteeService>?) {
            this.data.clear()
            if (!data.isNullOrEmpty()) {
                this.data.addAll(data)
            }
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PriceProtectHolder {
            // Each row is inflated without attaching it to the parent, because the RecyclerView
            // adds the row view itself.
            val inflate =
                OrderDeteailInnnerItemLayoutBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            return PriceProtectHolder(inflate)
        }

        override fun onBindViewHolder(holder: PriceProtectHolder, position: Int) {
            holder.bindData(data[position], position)
        }

        override fun getItemCount(): Int {
            return data.size
        }
    }

    inner class PriceProtectHolder(private val holderBinding: OrderDeteailInnnerItemLayoutBinding) :
        RecyclerView.ViewHolder(holderBinding.root) {
        fun bindData(item: GuaranteeService, position: Int) {
            ImageLoaderUtils.displayLocalImage(
                item.guaranteeServiceIcon,
                holderBinding.ivPriceUnit,
                R.drawable.bg_price_protect
            )
            holderBinding.txtDoAction.text = item.guaranteeServiceApply ?: ""
            holderBinding.txtPriceSubTitle.text = item.guaranteeServiceName ?: ""

            // The listener captures the item and position from bind time. For example, tapping the
            // third row sends click_position "2".
            holderBinding.root.setOnClickListener {
                ClubMonitor.getMonitorInstance().eventAction(
                    "clickOrderPriceProtect",
                    EventType.COLLECTION,
                    mall.orderCode ?: "",
                    true
                )
                // The analytics event app_ItemAssemblyClick uses the heading as assembly name and
                // the row's texts and url. Its page type, page name and jump type come from the
                // names of the PropertyID enum constants.
                val showParams = HashMap<String, Any>()
                showParams["assembly_name"] = mall.guaranteeServiceDesc ?: ""
                showParams["click_position"] = position.toString()
                showParams["element_title"] = item.guaranteeServiceName ?: ""
                showParams["element_subtitle"] = item.guaranteeServiceApply ?: ""
                showParams["page_type"] = PropertyID.VALUE_PAGE_TYPE.APP原生页面.name
                showParams["page_name"] = PropertyID.VALUE_PAGE_NAME.订单详情.name
                showParams["jump_type"] = PropertyID.VALUE_JUMP_TYPE.url.name
                showParams["target_url"] = item.guaranteeServiceUrl ?: ""
                ShenCeHelper.track("app_ItemAssemblyClick", showParams)
                // The page opens after both analytics calls, so the tap is recorded even if
                // navigation leaves this screen.
                UIHelper.openMallWeb(binding.root.context, item.guaranteeServiceUrl)
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }
    }
}
