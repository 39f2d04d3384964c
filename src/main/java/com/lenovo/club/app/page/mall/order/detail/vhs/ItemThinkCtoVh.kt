/*
 * Lists the selected configuration items of the order's first product as key/value rows. The first
 * five selected items go into llLessContainer and the rest into llMoreContainer. The expand symbol
 * shows only when there is overflow, and toggling it reveals or hides llMoreContainer. isExpand
 * lives on the holder and persists across binds.
 */
package com.lenovo.club.app.page.mall.order.detail.vhs

import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.lenovo.club.app.R
import com.lenovo.club.app.common.BaseViewHolderKtWrapper
import com.lenovo.club.app.databinding.LayoutOrderDetailThinkCtoAreaBinding
import com.lenovo.club.app.page.mall.order.detail.adapter.OrderDetailItem
import com.lenovo.club.mall.beans.cart.CvItem

class ItemThinkCtoVh(binding: LayoutOrderDetailThinkCtoAreaBinding) :
    BaseViewHolderKtWrapper<LayoutOrderDetailThinkCtoAreaBinding>(binding) {

    /**
     * bind neither resets this flag nor sets llMoreContainer's visibility; only the click handler
     * updates both, together with the arrow's selected state.
     */
    private var isExpand = false

    override fun bind(data: Any, position: Int) {
        val orderDetailItem = data as? OrderDetailItem ?: return
        val detail = orderDetailItem.wrapper.detail
        val order = detail.t

        val products = order?.products ?: emptyList()
        // Reads only the first product. A missing product list, product or sku extension gives an
        // empty list, and then no rows and no expand symbol.
        val cvItemList = products.getOrNull(0)?.skuExtend?.cvItemList ?: emptyList()

        binding.llLessContainer.removeAllViews()
        binding.llMoreContainer.removeAllViews()
        var showExpandSymbol = false
        for (cvItem in cvItemList) {
            cvItem?.let {
                if ("1" == cvItem.isSelect) {
                    // Only items with isSelect "1" count toward the limit. With 7 selected items,
                    // 5 go to the visible list, 2 go to the hidden list, and the symbol shows.
                    // With exactly 5, the symbol stays hidden.
                    if (binding.llLessContainer.childCount < 5) {
                        binding.llLessContainer.addView(getCtoItemView(cvItem))
                    } else {
                        binding.llMoreContainer.addView(getCtoItemView(cvItem))
                        showExpandSymbol = true
                    }
                }
            }
        }
        binding.flExpandSymbol.visibility = if (showExpandSymbol) View.VISIBLE else View.GONE
        // Replaced on each bind. It flips the shared flag, then syncs the arrow's selected state
        // and the overflow container's visibility with it.
        binding.flExpandSymbol.setOnClickListener {
            isExpand = !isExpand
            binding.ivMoreProducts.isSelected = isExpand
            binding.llMoreContainer.visibility = if (isExpand) View.VISIBLE else View.GONE
        }
    }

    /**
     * Builds one row per item. The key is charDes formatted through order_detail_key_quota, and
     * the value is charValueDes. Both texts use the space_11 size in pixels and the same grey.
     */
    private fun getCtoItemView(cvItem: CvItem): View {
        val container = LinearLayout(vhContext)
        with(container) {
            orientation = LinearLayout.HORIZONTAL
            val keyTextView = TextView(vhContext)
            with(keyTextView) {
                setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    vhContext.resources.getDimensionPixelSize(R.dimen.space_11).toFloat()
                )
                setTextColor(vhContext.resources.getColor(R.color.lenovo_grey_500))
                text = String.format(
                    vhContext.getString(R.string.order_detail_key_quota),
                    cvItem.charDes
                )
            }
            // Width 0 with weights 1 and 1.9 splits the row by ratio, so the key takes about 34%
            // and the value about 66%.
            container.addView(
                keyTextView,
                LinearLayout.LayoutParams(
                    0,
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    1f
                )
            )

            val valueTextView = TextView(vhContext)
            with(valueTextView) {
                setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    vhContext.resources.getDimensionPixelSize(R.dimen.space_11).toFloat()
                )
                setTextColor(vhContext.resources.getColor(R.color.lenovo_grey_500))
                text = cvItem.charValueDes
                // Left padding from space_7 sets the gap between the key and value columns.
                setPadding(vhContext.resources.getDimensionPixelOffset(R.dimen.space_7), 0, 0, 0)
            }
            container.addView(
                valueTextView,
                LinearLayout.LayoutParams(
                    0,
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    1.9f
                )
            )
            // Top padding from space_12 spaces rows apart, including the first row from the
            // container's top.
            container.setPadding(
                0,
                vhContext.resources.getDimensionPixelOffset(R.dimen.space_12),
                0,
                0
            )
        }

        return container
    }
}
