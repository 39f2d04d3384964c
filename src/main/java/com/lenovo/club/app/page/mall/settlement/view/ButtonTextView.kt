/*
 * Order action button: a text view bound to one UnPayOrderButton and its UnPayOrderData,
 * configured through the nested Builder. Builder.setData stores the order and button, takes the
 * label from the button desc, sets the text size and chooses background and text colour from the
 * button type and the focus flag. A click is passed to UnPayOrderClickHandler unless the type is
 * 17, which the code treats as not operable. Both order and button must be bound before a click
 * does anything beyond analytics tracking.
 */
package com.lenovo.club.app.page.mall.settlement.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View

import androidx.appcompat.widget.AppCompatTextView

import com.lenovo.club.app.R
import com.lenovo.club.app.page.mall.order.OrderActionPopupView
import com.lenovo.club.app.page.mall.settlement.click.UnPayOrderClickHandler
import com.lenovo.club.app.service.mall.model.UnPayOrderButton
import com.lenovo.club.app.service.mall.model.UnPayOrderData
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/**
 * 订单按钮
 * 17:不可操作
 */

class ButtonTextView : AppCompatTextView, View.OnClickListener {

    /**
     * Bound only through Builder.setData; both stay null when setData gets a null argument.
     */
    private var btn: UnPayOrderButton? = null
    private var order: UnPayOrderData? = null

    private val TAG = javaClass.simpleName
    private var view: OrderActionPopupView? = null
    private var x = 0
    private var y = 0
    private val location = IntArray(2)

    /**
     * Each constructor stores the context because onClick builds its handler from it.
     */
    constructor(context: Context) : super(context) {
        mContext = context;
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        mContext = context;
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        mContext = context;
    }

    private fun setBtnInfo(btn: UnPayOrderButton) {
        this.btn = btn
        text = btn.desc
    }

    /**
     * -1 when no button has been bound.
     */
    val btnType: Int
        get() = btn?.type ?: -1

    /**
     * Passing false leaves any listener that is already set in place; it only skips adding one.
     */
    fun setOnClickEnable(clickEnable: Boolean) {
        if (clickEnable) {
            setOnClickListener(this)
        }
    }

    private fun setMallOrder(order: UnPayOrderData) {
        this.order = order
    }

    private lateinit var mContext: Context

    override fun onClick(v: View?) {
        // Without a bound order or button the click is only tracked.
        val currentOrder = order ?: run {
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
            return
        }
        val currentBtn = btn ?: run {
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
            return
        }

        when (currentBtn.type) {
            // Type 17 does nothing here, even though Builder attaches the listener for it too.
            17 -> { // 不可操作
                // 空实现，不执行任何操作
            }

            else -> {
                // A new handler is created per click and receives this view along with the button
                // and order.
                UnPayOrderClickHandler(mContext).onEvent(currentBtn, currentOrder, this)
            }
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    class Builder(private val context: Context) {
        private val TAG = "PopupTextView"
        /**
         * One view is created with the Builder and build returns that same instance, so calling
         * setData again restyles it.
         */
        var textView: ButtonTextView = ButtonTextView(context)


        fun setData(
            btn: UnPayOrderButton?,
            order: UnPayOrderData?,
            focus: Boolean
        ): Builder {
            // With a null argument the view keeps no text, no styling and no listener.
            if (btn == null || order == null) return this

            textView.setMallOrder(order)
            textView.setBtnInfo(btn)
            textView.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                context.resources.getDimensionPixelSize(R.dimen.space_12).toFloat()
            )
            textView.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            textView.setOnClickEnable(true)


            // Focused types 0, 1, 2, 11, 18, 20 and 24 keep a solid red background with white
            // text; every other focused type, e.g. 4, switches to a white background with red
            // stroke and red text.
            if (btn.type != 17) { // 可操作
                if (focus) {
                    textView.background = context.resources
                        .getDrawable(R.drawable.bg_corner_20_solid_ff2f2f)
                    // 应该和背景色对应
                    if (
                        btn.type != 0 &&
                        btn.type != 1 &&
                        btn.type != 2 &&
                        btn.type != 11 &&
                        btn.type != 20 &&
                        btn.type != 18 &&
                        btn.type != 24
                    ) {
                        textView.setTextColor(context.resources.getColor(R.color.ff2f2f))
                        textView.background = context.resources
                            .getDrawable(R.drawable.bg_corner_20_solid_white_stroke_ff2f2f)
                    } else {
                        textView.setTextColor(context.resources.getColor(R.color.white))
                    }
                } else {
                    // Unfocused type 27 gets a grey fill; other unfocused types get a white fill
                    // with grey stroke, both with dark text.
                    if (btn.type == 27) {
                        textView.background = context.resources
                            .getDrawable(R.drawable.bg_corner_20_solid_f7f7f7)
                        textView.setTextColor(context.resources.getColor(R.color.c454545))
                    } else {
                        textView.background = context.resources
                            .getDrawable(R.drawable.bg_corner_20_solid_white_stroke_979797)
                        textView.setTextColor(context.resources.getColor(R.color.c454545))
                    }
                }
            } else {
                // Type 17 only gets grey text; its background is left at the default.
                textView.setTextColor(context.resources.getColor(R.color.c979797))
                // 不可操作
            }

            return this
        }


        fun setGravity(gravity: Int): Builder {
            textView.gravity = gravity
            return this
        }

        fun build(): ButtonTextView {
            return textView
        }
    }

    companion object
}
