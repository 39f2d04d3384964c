/*
 * Builds the text of an order's jump card and shows it, and hides the card when there is nothing
 * to show. setData reads content in which segments written as {color:#RRGGBB:text} become coloured
 * text and all other characters stay plain. A click on the card passes the card's url to
 * UIHelper.openMallWeb.
 */
package com.lenovo.club.app.page.mall.order.list

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.lenovo.club.app.databinding.OrderItemCardJumpLayoutBinding
import com.lenovo.club.app.service.utils.Logger
import com.lenovo.club.app.util.UIHelper
import com.lenovo.club.app.util.valueOrEmpty
import com.lenovo.club.mall.beans.order.MallOrder
import java.util.regex.Pattern

class OrderListCardJumpView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttrs: Int = 0) : LinearLayout(context, attrs, defStyleAttrs) {
    companion object {
        const val TAG = "OrderListCardJumpView"
    }

    private lateinit var mBinding: OrderItemCardJumpLayoutBinding
    private var mContext: Context? = null

    init {
        initView(context)
    }

    private fun initView(pContext: Context) {
        this.mContext = pContext
        mBinding = OrderItemCardJumpLayoutBinding.inflate(LayoutInflater.from(pContext), this, true).apply {
            tvCardText
        }
    }

    /**
     * Binds one order, hiding the root when textJumpCard is null or has empty content; otherwise
     * it shows the root and rebuilds the text on each call.
     */
    fun setData(orderItem: MallOrder) {

        Logger.debug(TAG, "setData-->")
        // When there is no jump card or its content is empty, the view is hidden.
        val textJumpCard = orderItem.textJumpCard ?: run {
            mBinding.root.visibility = View.GONE
            return
        }
        if (textJumpCard.content.isNullOrEmpty()) {
            mBinding.root.visibility = View.GONE
            return
        } else {
            mBinding.root.visibility = View.VISIBLE

        }
        // 匹配{}
        val matcher = Pattern.compile("\\{[^}]+\\}").matcher(textJumpCard.content.valueOrEmpty())
        var start: Int
        var end: Int
        // 上一个匹配的结束位置
        var lastEnd = 0
        // Example: "Pay {color:#FF0000:now} ok" gives a plain "Pay ", a red "now" and a plain "
        // ok".
        val spannableStringBuilder = SpannableStringBuilder()
        while (matcher.find()) {
            matcher.group()
            start = matcher.start() // 开始
            end = matcher.end() // 结束
            if (start >= lastEnd) {
                // Drops the braces and splits the inside on ':'. For "{color:#F00:a:b}" the array
                // holds four parts, and only "a" is shown.
                val text = textJumpCard.content!!.substring(start + 1, end - 1)
                val array = text.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                // Appends the plain text that lies between the previous match and this one.
                if (start > lastEnd) {
                    val text1 = textJumpCard.content!!.substring(lastEnd, start)
                    val text1Length = text1.length
                    spannableStringBuilder.append(text1)
                }
                // A braced segment not in the color:value:text form is dropped from the output
                // entirely, braces included.
                if (array.size > 1 && array[0] == "color" && array.size > 2) {
                    val fontColor = array[1]
                    val text = array[2]

                    // 字体颜色：#FF0000
                    val parserColor = Color.parseColor(fontColor)

                    if (text.isNotEmpty()) {
                        // 这里拿到当前插入文本Start
                        val start = spannableStringBuilder.length
                        spannableStringBuilder.append(text)
                        spannableStringBuilder.setSpan(ForegroundColorSpan(parserColor), start, start + text.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    }
                }
            }
            // Moves past every match, including dropped ones, so that their raw text is never
            // copied as plain text.
            lastEnd = end
        }
        // Appends whatever follows the last match, or the whole content when nothing matched.
        if (lastEnd < textJumpCard.content!!.length) {
            spannableStringBuilder.append(
                (textJumpCard.content!!.substring(
                    lastEnd,
                    textJumpCard.content!!.length
                ))
            )
        }
        mBinding.tvCardText.text = spannableStringBuilder
        mBinding.root.setOnClickListener {
            UIHelper.openMallWeb(context, textJumpCard.url)
        }
    }
}
