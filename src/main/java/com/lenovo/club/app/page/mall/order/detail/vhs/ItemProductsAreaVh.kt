/*
 * Binds an order's product list, its service card and its shop contact row into one view holder.
 * Each bind stores the order and model from an OrderDetailItem, then initViewAndData clears and
 * rebuilds the product container from a flat list in which every product is followed by its
 * thinkRemark CtoInfo entries. When there are more than LIMIT_COUNT entries, every entry after the
 * first starts hidden, and the more-products toggle flips them. The click listeners are set once
 * in init and read the order field when clicked, so they act on the order from the latest bind.
 */
package com.lenovo.club.app.page.mall.order.detail.vhs

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.res.ResourcesCompat
import com.lenovo.club.app.R
import com.lenovo.club.app.common.BaseViewHolderKtWrapper
import com.lenovo.club.app.databinding.LayoutOrderDetailProductsAreaBinding
import com.lenovo.club.app.page.mall.order.detail.adapter.OrderDetailItem
import com.lenovo.club.app.page.mall.order.detail.model.OrderModel
import com.lenovo.club.app.page.mall.order.detail.widgets.IProductView
import com.lenovo.club.app.page.mall.order.detail.widgets.OrderDetailProductCTOView
import com.lenovo.club.app.page.mall.order.detail.widgets.OrderDetailProductView
import com.lenovo.club.app.page.mall.order.detail.widgets.OrderOmoTitleView
import com.lenovo.club.app.page.mall.order.list.OrderListCardJumpView
import com.lenovo.club.app.pageinfo.ClubMonitor
import com.lenovo.club.app.pageinfo.EventType
import com.lenovo.club.app.util.UIHelper
import com.lenovo.club.mall.beans.order.CtoInfo
import com.lenovo.club.mall.beans.order.MallOrder
import com.lenovo.club.mall.beans.order.OrderProduct

class ItemProductsAreaVh(binding: LayoutOrderDetailProductsAreaBinding) :
    BaseViewHolderKtWrapper<LayoutOrderDetailProductsAreaBinding>(binding) {

    /**
     * Holds the last bound order and stays null if the wrapper had no detail; click listeners and
     * the builder methods read it.
     */
    private var order: MallOrder? = null
    private var orderModel: OrderModel? = null

    /**
     * Holds the product and CTO views from the current bind, in dataList order; the expand toggle
     * never touches index 0.
     */
    private val allProductViews = mutableListOf<IProductView<*>>()

    /**
     * Example: product A with two thinkRemark entries, then product B, gives [A, a1, a2, B].
     */
    private val dataList = mutableListOf<Any>()

    /**
     * Kept across rebinds of this holder, so a list the user expanded is built fully visible on
     * the next bind.
     */
    private var isNeedCollapse = true

    companion object {
        /**
         * With 5 entries, the last 4 start hidden behind the toggle; with exactly 4, all show and
         * the toggle is gone.
         */
        const val LIMIT_COUNT = 4
    }

    init {
        // setCompoundDrawables draws with the drawable's own bounds, so the bounds are set to a
        // 20-dimension square first.
        ResourcesCompat.getDrawable(vhContext.resources, R.drawable.icon_contact_service, null)?.let {
            it.setBounds(
                0, 0,
                binding.root.resources.getDimensionPixelOffset(R.dimen.space_20),
                binding.root.resources.getDimensionPixelOffset(R.dimen.space_20)
            )
            binding.tvContactServer.setCompoundDrawables(it, null, null, null)
        }
        ResourcesCompat.getDrawable(vhContext.resources, R.drawable.icon_contact_photo, null)?.let {
            it.setBounds(
                0, 0,
                binding.root.resources.getDimensionPixelOffset(R.dimen.space_20),
                binding.root.resources.getDimensionPixelOffset(R.dimen.space_20)
            )
            binding.tvContactShop.setCompoundDrawables(it, null, null, null)
        }

        // The selected state means expanded, and the collapse flag is its inverse. Starting at
        // index 1 keeps the first entry always shown.
        binding.ivMoreProducts.setOnClickListener {
            binding.ivMoreProducts.isSelected = !binding.ivMoreProducts.isSelected
            isNeedCollapse = !binding.ivMoreProducts.isSelected
            for (index in 1 until allProductViews.size) {
                allProductViews[index].switchVisible()
            }
        }

        // Does nothing when no order is bound yet.
        binding.tvContactServer.setOnClickListener {
            order?.also { order ->
                ClubMonitor.getMonitorInstance().eventAction(
                    "orderDetailContactService",
                    EventType.COLLECTION,
                    order.orderCode,
                    true
                )
                UIHelper.openMallWeb(vhContext, order.toChat)
            }
        }

        // The click is ignored unless a store phone number exists, which matches when bind shows
        // this row.
        binding.tvContactShop.setOnClickListener {
            order?.also { order ->
                if (!TextUtils.isEmpty(order.lecooStoreTel)) {
                    val phone = order.lecooStoreTel
                    // ACTION_DIAL only opens the dialer with the number filled in. The catch
                    // covers cases such as no app handling it, and the click is still logged
                    // afterwards.
                    try {
                        val intent = Intent(Intent.ACTION_DIAL)
                        val data: Uri = Uri.parse("tel:$phone")
                        intent.data = data
                        vhContext.startActivity(intent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    ClubMonitor.getMonitorInstance()
                        .eventAction("orderLecooTel", EventType.Click, true)

                }
            }
        }
    }

    override fun bind(data: Any, position: Int) {
        // Data of any other type returns early and keeps the previous order and model.
        val targetData = (data as? OrderDetailItem) ?: return
        targetData.wrapper.apply {
            order = detail?.t
            orderModel = model
        }

        // Runs after the fields are set, because both builders read order and orderModel.
        initViewAndData()
        renderServiceCard()

        //shop tel layout visible or invisible
        if (order != null && !TextUtils.isEmpty(order?.lecooStoreTel)) {
            binding.llContactShopLayout.visibility = View.VISIBLE
        } else {
            binding.llContactShopLayout.visibility = View.GONE
        }
    }


    /**
     * Adds an optional OMO title, then one view per dataList entry, then an optional jump card,
     * all into llProductContainer.
     */
    private fun initViewAndData() {
        initProductData()

        var hasProcessOmoLogic = false
        // order add type "27" shows an OMO title above the products
        if("27" == order?.orderAddType){
            // The title is added only when omoInfo is present, and the flag lets the first product
            // view adjust for it.
            order?.omoInfo?.let {
                val omoTitleView = OrderOmoTitleView(vhContext)
                val height = omoTitleView.binding.root.resources.getDimensionPixelOffset(R.dimen.space_52)
                omoTitleView.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    height
                )
                omoTitleView.setData(order?.omoInfo!!)
                binding.llProductContainer.addView(omoTitleView,)
                hasProcessOmoLogic = true
            }
        }
        // This is a boolean, not a count. Example: 6 entries with collapse on hides indices 1 to
        // 5.
        val limitCount = dataList.size > LIMIT_COUNT && isNeedCollapse
        for (index in 0 until dataList.size) {
            when (val data = dataList[index]) {
                is OrderProduct -> {
                    val productView = OrderDetailProductView(vhContext)
                    productView.setData(data, order, orderModel?.desc?.hideTail ?: false)
                    // Only index 0 gets this, and initProductData always puts a product first.
                    if(index==0 && hasProcessOmoLogic) {
                        productView.processOmoTitleAddLogic()
                    }
                    productView.visibility = if (index > 0 && limitCount) View.GONE else View.VISIBLE
                    allProductViews.add(productView)
                    binding.llProductContainer.addView(productView)
                }
                is CtoInfo -> {
                    val ctoProductView = OrderDetailProductCTOView(vhContext)
                    ctoProductView.setData(data, order, orderModel?.desc?.hideTail ?: false)
                    ctoProductView.visibility =
                        if (index > 0 && limitCount) View.GONE else View.VISIBLE
                    allProductViews.add(ctoProductView)
                    binding.llProductContainer.addView(ctoProductView)
                }
            }
        }
        binding.ivMoreProducts.visibility =
            if (allProductViews.size <= LIMIT_COUNT) View.GONE else View.VISIBLE

        //bottom txt guide
        order?.textJumpCard?.also {
            // Added after the product views with 15-dimension vertical margins. It is not in
            // allProductViews, so the toggle never hides it.
            val orderCardJumpView = OrderListCardJumpView(binding.root.context)
            orderCardJumpView.setData(order!!)

            val params = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            val space15 = binding.root.resources.getDimensionPixelOffset(R.dimen.space_15)
            params.setMargins(0, space15, 0, space15)

            binding.llProductContainer.addView(orderCardJumpView, params)
        }


    }

    /**
     * Hides the card when it is missing, or when it has neither content nor buttons. Otherwise it
     * shows the content and at most the first button.
     */
    private fun renderServiceCard() {
        val serviceCard = order?.serviceCard
        if (serviceCard == null) {
            binding.llServiceCard.visibility = View.GONE
            return
        }

        if (TextUtils.isEmpty(serviceCard.content) && serviceCard.buttons.isNullOrEmpty()) {
            binding.llServiceCard.visibility = View.GONE
            return
        }

        // Example: buttons [x, y] show only x, and y is ignored.
        val btn =
            if (serviceCard.buttons.isNullOrEmpty()) null else serviceCard.buttons!![0]

        binding.llServiceCard.visibility = View.VISIBLE
        binding.tvServiceCardContent.text = serviceCard.content
        if (btn == null) {
            binding.btnServiceCard.visibility = View.GONE
        } else {
            binding.btnServiceCard.visibility = View.VISIBLE
            binding.btnServiceCard.text = btn.desc
            // The listener is replaced on each bind, so it always opens the current button's url.
            binding.btnServiceCard.setOnClickListener {
                UIHelper.openMallWeb(vhContext, btn.url)
            }
        }
    }

    /**
     * All three are cleared first so a rebind does not stack views from the previous order. With
     * no order, the container stays empty.
     */
    private fun initProductData() {
        dataList.clear()
        allProductViews.clear()
        binding.llProductContainer.removeAllViews()
        if (order == null) {
            return
        }
        order?.products?.also {
            it.forEach {
                dataList.add(it)
                // The CTO entries go right after their own product, so each one renders under it.
                it.thinkRemark?.also { ctoInfos ->
                    dataList.addAll(ctoInfos)
                }
            }
        }
    }

}
