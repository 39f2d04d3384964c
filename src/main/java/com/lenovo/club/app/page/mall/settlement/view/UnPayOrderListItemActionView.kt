/*
 * Shows the action buttons of one unpaid order in a row. Initialisation inflates the layout into
 * this FrameLayout and looks up the button container. setData clears that container and adds one
 * ButtonTextView per button of the order, giving each an equal share of the width.
 * getViewByBtnType searches the container's current children for a PopupTextView whose type
 * matches.
 */
package com.lenovo.club.app.page.mall.settlement.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

import com.lenovo.club.app.R
import com.lenovo.club.app.page.mall.order.PopupTextView
import com.lenovo.club.app.service.mall.model.UnPayOrderData

class UnPayOrderListItemActionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var mActBtnLayout: LinearLayout? = null
    private val TAG = UnPayOrderListItemActionView::class.java.simpleName
    private var mContext: Context? = null

    init {
        initView(context)
    }

    private fun initView(pContext: Context) {
        mContext = pContext
        inflate(pContext, R.layout.unpay_order_item_action_layout, this)
        mActBtnLayout = findViewById(R.id.order_item_action_container)
    }

    fun setData(orderItem: UnPayOrderData) {
        // A null button list leaves the container empty.
        val btnList = orderItem.buttons ?: emptyList()

        // Cleared first so binding another order, e.g. in a recycled list row, does not stack
        // buttons.
        mActBtnLayout!!.removeAllViews()
        for (i in btnList.indices) {
            val butInfo = btnList[i]
            // A lone button is highlighted only for types 11, 22, 4, 6 or 24; with several buttons
            // the first list entry is highlighted.
            val focus = if (btnList.size == 1) {
                butInfo.type == 11 || butInfo.type == 22 || butInfo.type == 4 || butInfo.type == 6 ||
                    butInfo.type == 24
            } else {
                i == 0
            }

            // Zero width with weight 1 makes all buttons share the row equally, with a small
            // margin on each side.
            val lp = LinearLayout.LayoutParams(
                0,
                LinearLayout.LayoutParams.MATCH_PARENT,
                1f
            )


            ButtonTextView.Builder(context)
                .setData(butInfo, orderItem, focus)
                .setGravity(Gravity.CENTER)
                .build()
                .also { view ->
                    lp.leftMargin =
                        mContext!!.resources.getDimensionPixelOffset(R.dimen.space_2)
                    lp.rightMargin =
                        mContext!!.resources.getDimensionPixelOffset(R.dimen.space_2)

                    // Inserting at index 0 reverses the list order, so for buttons [pay, cancel]
                    // the row shows cancel then pay, with the highlighted first entry at the right
                    // end.
                    mActBtnLayout!!.addView(view, 0, lp)
                }

        }
    }

    /**
     * 根据按钮类型获取操作按钮
     */
    fun getViewByBtnType(type: Int): View? {
        // Null before initView has run.
        val viewGroup = mActBtnLayout
        if (viewGroup == null) return null

        for (i in 0 until viewGroup.childCount) {
            val childAt = viewGroup.getChildAt(i)
            // Returns the first matching child; children of other classes are never matched.
            if (childAt is PopupTextView && type == childAt.btnType) {
                return childAt
            }
        }
        return null
    }

}
