/*
 * Renders the status header of an order detail page: a sign-off code, a status line built from
 * `{key:value}` placeholders, a note or live countdown, a status stamp image, a notice that can be
 * dismissed for a day, and a delivery card in a stub that is inflated on demand. `bind` caches the
 * order and its model, then runs the section setters in a fixed order. `setOrderStatusDesc` hands
 * each placeholder to `generateSpan`. `setNotes` writes the note text for `setOrderExtraInfo` and
 * `updateRemainder`. While the view is attached, the holder is registered with
 * `OrderRemindObservable`, whose ticks call `currentTimeChangedListener` to redraw the countdown
 * or send a refresh broadcast.
 */
package com.lenovo.club.app.page.mall.order.detail.vhs

import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.format.DateUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.lenovo.club.app.AppContext
import com.lenovo.club.app.R
import com.lenovo.club.app.common.BaseViewHolderKtWrapper
import com.lenovo.club.app.databinding.LayoutOrderDetailDeliveryAddressBinding
import com.lenovo.club.app.databinding.LayoutOrderDetailStatusAreaBinding
import com.lenovo.club.app.page.mall.order.OrderClickHandler
import com.lenovo.club.app.page.mall.order.OrderRemindObservable
import com.lenovo.club.app.page.mall.order.OrderRemindObserver
import com.lenovo.club.app.page.mall.order.detail.OrderUtil
import com.lenovo.club.app.page.mall.order.detail.adapter.OrderDetailItem
import com.lenovo.club.app.page.mall.order.detail.adapter.OrderStatusAreaLogisticAdapter
import com.lenovo.club.app.page.mall.order.detail.model.OrderModel
import com.lenovo.club.app.pageinfo.ClubMonitor
import com.lenovo.club.app.pageinfo.EventType
import com.lenovo.club.app.service.utils.Logger
import com.lenovo.club.app.util.TimeToolUtil
import com.lenovo.club.mall.beans.order.MallOrder
import com.lenovo.club.mall.beans.order.SignCode
import java.util.regex.Pattern
import kotlin.math.abs

class ItemStatusAreaVh(binding: LayoutOrderDetailStatusAreaBinding): BaseViewHolderKtWrapper<LayoutOrderDetailStatusAreaBinding>(binding),
    OrderRemindObserver {
    init {
        // Bounds must be set before `setCompoundDrawables`, which draws the icon at its current
        // bounds: here a square `space_15` pixels wide on the left of the notice text.
        ResourcesCompat.getDrawable(
            vhContext.resources,
            R.drawable.icon_notification_symbol,
            null
        )?.let {
            val dimen = vhContext.resources.getDimensionPixelOffset(R.dimen.space_15)
            it.setBounds(0, 0, dimen, dimen)
            binding.tvNotificationContent.setCompoundDrawables(it, null, null, null)
        }
    }

    override fun onViewAttachedToWindow() {
        super.onViewAttachedToWindow()
        Logger.debug(TAG, "onViewAttachedToWindow")
        // Registration is tied to attach and detach, so only on-screen holders receive time ticks
        // and a recycled holder stops getting them.
        OrderRemindObservable.getInstance().registerObserver(this)
    }

    override fun onViewDetachedFromWindow() {
        super.onViewDetachedFromWindow()
        Logger.debug(TAG, "onViewDetachedFromWindow")
        OrderRemindObservable.getInstance().unregisterObserver(this)
    }

    /**
     * Both values are cached by `bind` and read later by the tick callback, the notice click
     * listener and the span and note helpers; they stay null until the first successful bind.
     */
    private var order: MallOrder? = null
    private var orderModel: OrderModel? = null

    /**
     * Stays null until `stubDeliveryAddress` is inflated; after that, the binding and adapter are
     * reused on every later bind.
     */
    private var deliveryAddressBinding: LayoutOrderDetailDeliveryAddressBinding? = null
    private var commonLogisticsAdapter: OrderStatusAreaLogisticAdapter? = null

    companion object {
        private const val SHOW_NOTIFICATION_STAMP = "show_notification_stamp_order_detail"
        //占位符格式：{key:value}
        val PLACEHOLDER = Pattern.compile("\\{(.*?:.*?)\\}")
        private const val PROTOCOL_ICON = "icon"
        private const val PROTOCOL_PRICE = "price"
        private const val PROTOCOL_SIZE = "size"

        private const val PENDING = "pending"
        private const val DONE = "done"
        private const val CANCEL = "cancel"
    }

    override fun bind(data: Any, position: Int) {
        if (data !is OrderDetailItem) {
            return
        }
        val wrapper = data.wrapper
        val detail = wrapper.detail
        val model: OrderModel = wrapper.model
        // With no order in the detail, nothing is bound and the views keep whatever an earlier
        // bind left in them.
        val t = detail.t ?: return
        val currentTime = detail.currentTime
        order = t
        orderModel = model

        //3-1.设置收货码
        setSignCode(t)

        //3-2.设置订单状态
        val multiStatus = t.multiOrderStatus
        setOrderStatusDesc(multiStatus)

        //3-3.设置订单额外描述信息
        setOrderExtraInfo(model, t, currentTime)

        //3-4.设置订单状态Symbol(已取消、已完成)
        setOrderStatusSymbol()

        //3-5.设置(通知)温馨提示
        checkForNotification()

        //3-6.设置代收货、拆分单信息
        checkCardVisibility(model, t)
    }

    private fun setSignCode(order: MallOrder) {
        val signCode: SignCode? = order.signCode
        if (signCode == null || TextUtils.isEmpty(signCode.code)) {
            binding.llSignCode.visibility = View.GONE
        } else {
            binding.llSignCode.visibility = View.VISIBLE
            binding.tvOrderSignCode.text = signCode.code
            // Status codes 9 and 10 show the code at the `space_14` size; every other status uses
            // the larger `space_20`.
            if (order.statusCode == 10 || order.statusCode == 9) {
                binding.tvOrderSignCode.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    vhContext.resources.getDimensionPixelSize(R.dimen.space_14).toFloat()
                )

            } else {
                binding.tvOrderSignCode.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    vhContext.resources.getDimensionPixelSize(R.dimen.space_20).toFloat()
                )
            }
        }
    }

    private fun setOrderStatusDesc(multiStatus: String) {
        // For example, "Paid {icon:done} total {price:12.50}" becomes "Paid done total 12.50":
        // "done" is drawn as the done icon, and ".50" is set at the smaller price size.
        var placeholder = SpannableStringBuilder(multiStatus)
        // 无法替换的占位符会被跳过，避免重复匹配
        var start = 0
        while (true) {
            // The matcher is rebuilt each pass because a replacement changes the text and its
            // offsets. After a replacement, `start` stays put, so the next search runs again from
            // the same spot in the new text.
            val matcher = PLACEHOLDER.matcher(placeholder.toString())
            if (matcher.find(start)) {
                val group = matcher.group(1)
                val span = group?.let { generateSpan(it.split(":").toTypedArray()) }
                if (span != null && span.isNotEmpty()) {
                    placeholder = placeholder.replace(
                        matcher.start(), matcher.end(), span
                    )
                } else {
                    // An unknown key gives an empty builder, so "{foo:bar}" stays in the text as
                    // written, and the search moves on past it so it is not found again.
                    start = matcher.end()
                }
            } else {
                break
            }
        }
        binding.tvOrderStatusDesc.text = placeholder
    }

    /**
     * Sources are tried in order: the contract-approval text, then `extraDesc` handled by status,
     * then the tag alone for delivery type "5", and otherwise the line is hidden.
     */
    private fun setOrderExtraInfo(model: OrderModel, mallOrder: MallOrder, currentTime: Long) {
        if (!TextUtils.isEmpty(model.desc.contractApprovalDesc)){
            binding.tvOrderExtraIntro.text = model.desc.contractApprovalDesc
            binding.tvOrderExtraIntro.visibility = View.VISIBLE

        } else if (!TextUtils.isEmpty(model.desc.extraDesc)) {
            binding.tvOrderExtraIntro.visibility = View.VISIBLE
            when (model.status) {
                // For statuses 11, 21 and 22, the line is a countdown filled in by
                // `updateRemainder` and later refreshed by the time ticks; when no remainder is
                // needed, the line is hidden.
                11, 21, 22 -> {
                    if (model.desc.needRemainder) {
                        updateRemainder(currentTime)
                    } else {
                        binding.tvOrderExtraIntro.visibility = View.GONE
                    }
                }

                23 -> {
                    setNotes(
                        binding.tvOrderExtraIntro,
                        String.format(model.desc.extraDesc, model.desc.time)
                    )
                }

                else -> {
                    setNotes(binding.tvOrderExtraIntro, model.desc.extraDesc)
                }
            }
        } else if ("5" == mallOrder.deliverGoodsType) {
            binding.tvOrderExtraIntro.visibility = View.VISIBLE
            // An empty note still gets the delivery-type "5" tag image from `setNotes`.
            setNotes(binding.tvOrderExtraIntro, "")
        } else {
            binding.tvOrderExtraIntro.visibility = View.GONE
        }
    }


    private fun setOrderStatusSymbol() {
        // Reads the model cached by `bind`; a `res` of 0 means no stamp image.
        val desc = orderModel?.desc ?: return
        if (desc.res != 0) {
            binding.ivOrderStatusSymbol.visibility = View.VISIBLE
            binding.ivOrderStatusSymbol.setImageResource(desc.res)
        } else {
            binding.ivOrderStatusSymbol.visibility = View.GONE
        }
    }

    private fun checkForNotification() {
        val currentTime = System.currentTimeMillis()
        // The stamp is read with the current time passed as the second argument. If the read gives
        // back that same value, the difference is 0 and the notice shows. Example: a stamp set 2
        // hours ago gives -7,200,000 ms, which is within one day (86,400,000 ms), so the notice
        // stays hidden; a stamp from 25 hours ago brings it back.
        val showStamp = AppContext.get(SHOW_NOTIFICATION_STAMP, currentTime) - currentTime
        if (abs(showStamp) > DateUtils.DAY_IN_MILLIS || showStamp == 0L) {
            binding.groupNotification.visibility = View.VISIBLE
            binding.ivTopBg.setBackgroundResource(R.drawable.iv_order_detail_big_bg)
            binding.ivNotificationClose.setOnClickListener {
                ClubMonitor.getMonitorInstance().eventAction(
                    "orderDetailClickWarn", EventType.COLLECTION, order?.orderCode, true
                )
                // Closing the notice saves the current time, which hides the notice for the next
                // day on any order detail page, and switches the header to the second background.
                AppContext.set(SHOW_NOTIFICATION_STAMP, System.currentTimeMillis())
                binding.groupNotification.visibility = View.INVISIBLE
                binding.ivTopBg.setBackgroundResource(R.drawable.iv_order_detail_second_bg)
            }
        } else {
            binding.groupNotification.visibility = View.INVISIBLE
            binding.ivTopBg.setBackgroundResource(R.drawable.iv_order_detail_second_bg)
        }
    }

    private fun checkCardVisibility(model: OrderModel, mallOrder: MallOrder) {
        val presell = model.desc.preSellIndicator != 0
        val commonLogisticsList = mallOrder.commonLogisticsList ?: emptyList()
        // The card is needed for a presale order or when there are common logistics entries.
        if (presell || commonLogisticsList.isNotEmpty()) {
            if (deliveryAddressBinding == null) {
                // Inflation happens only once. The listener runs inside `inflate()`, so the
                // binding, the adapter and the first visibility update are in place before
                // `setData` below. Later binds take the `else` branch.
                binding.stubDeliveryAddress.setOnInflateListener { _, inflated ->
                    deliveryAddressBinding = LayoutOrderDetailDeliveryAddressBinding.bind(inflated)
                    commonLogisticsAdapter = OrderStatusAreaLogisticAdapter(
                        vhContext, OrderClickHandler(vhContext)
                    )
                    deliveryAddressBinding?.rvCommonLogistics?.apply {
                        layoutManager = LinearLayoutManager(context)
                        adapter = commonLogisticsAdapter
                    }
                    innerCheckCardVisibility(model, true)
                }
                binding.stubDeliveryAddress.inflate()
            } else {
                innerCheckCardVisibility(model, true)
            }
        } else {
            // If the stub was never inflated, `innerCheckCardVisibility` returns at once, and
            // nothing is inflated just to be hidden.
            innerCheckCardVisibility(model, false)
        }
        // Stays null, and so skips the data, until the card has been inflated; after that, each
        // bind pushes the current order and list, even when the card is hidden.
        commonLogisticsAdapter?.setData(mallOrder, commonLogisticsList)

    }

    private fun innerCheckCardVisibility(order: OrderModel, show: Boolean) {
        // Needs the inflated stub; before inflation there is nothing to show or hide.
        val deliveryBinding = deliveryAddressBinding ?: return
        if (show) {
            deliveryBinding.root.visibility = View.VISIBLE
            deliveryBinding.llCardContent.visibility = View.VISIBLE
            order.desc?.let {
                deliveryBinding.hiPresellProcess.updateUIByStatus(it)
            }
        } else {
            deliveryBinding.root.visibility = View.GONE
            deliveryBinding.llCardContent.visibility = View.GONE
            deliveryBinding.hiPresellProcess.visibility = View.GONE
        }
    }

    /**
     * Called on each tick from `OrderRemindObservable` with that tick's timestamp. It acts only
     * when a remainder is needed: it redraws the countdown when `OrderUtil.check` passes for the
     * parsed deadline, and otherwise sends `intent_action_refresh_order_detail` so the page can
     * reload.
     */
    override fun currentTimeChangedListener(timeStamp: Long) {
        orderModel?.let {
            if (it.desc != null && it.desc.needRemainder) {
                val time = it.desc.time
                val timeFormat = order?.tenant?.timeFormat
                val timeMills = TimeToolUtil.strToDate(time, timeFormat)
                if (OrderUtil.check(timeMills, timeStamp)) {
                    updateRemainder(timeStamp)
                } else {
                    LocalBroadcastManager.getInstance(AppContext.context()).sendBroadcast(Intent("intent_action_refresh_order_detail"))
                }
            }
        }
    }

    //format: icon:pending
    private fun generateSpan(keyValue: Array<String>): Spanned? {
        // `keyValue` comes from splitting the placeholder on ":". Only the first two parts are
        // read, so "size:a:b" uses "size" and "a".
        if (keyValue.isEmpty()) {
            return null
        }
        val key = keyValue[0]
        val value = keyValue[1]
        val fmtBuilder = SpannableStringBuilder()
        if (TextUtils.equals(key, PROTOCOL_ICON)) {
            // The value text is kept under the icon span, so if the value names no known icon, the
            // plain word shows instead.
            fmtBuilder.append(value)
            val drawable: Drawable? = when {
                TextUtils.equals(value, PENDING) -> {
                    ResourcesCompat.getDrawable(
                        vhContext.resources, R.drawable.icon_order_status_pending, null
                    )
                }

                TextUtils.equals(value, DONE) -> {
                    ResourcesCompat.getDrawable(
                        vhContext.resources, R.drawable.icon_order_status_done, null
                    )
                }

                TextUtils.equals(value, CANCEL) -> {
                    ResourcesCompat.getDrawable(
                        vhContext.resources, R.drawable.icon_order_status_cancel, null
                    )
                }

                else -> {
                    null
                }
            }
            drawable?.let {
                it.setBounds(
                    0,
                    0,
                    vhContext.resources.getDimensionPixelOffset(R.dimen.space_20),
                    vhContext.resources.getDimensionPixelOffset(R.dimen.space_20)
                )

                fmtBuilder.setSpan(
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) ImageSpan(
                        it, DynamicDrawableSpan.ALIGN_CENTER
                    )
                    else ImageSpan(it), 0, fmtBuilder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
            return fmtBuilder
        } else if (TextUtils.equals(key, PROTOCOL_PRICE)) {
            fmtBuilder.append(value)
            //处理价格显示样式：小数点及之后的部分相对于其他字号小
            val index: Int = value.indexOf(".")
            if (value.contains(".")) {
                fmtBuilder.setSpan(
                    AbsoluteSizeSpan(
                        vhContext.resources.getDimensionPixelSize(R.dimen.space_14), false
                    ), index, fmtBuilder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
            return fmtBuilder
        } else if (TextUtils.equals(key, PROTOCOL_SIZE)) {
            if (value.contains("|")) {
                // The value has the form "text|size", with the size in dip (`dip = true`).
                // "Hello|16" gives "Hello" at 16 dip. If the second part is missing or not an
                // integer, the empty builder is returned, and the placeholder is left in place.
                val sizeTmp = value.split(("\\|").toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()
                val size = sizeTmp.getOrNull(1)?.toIntOrNull()
                if (size != null) {
                    fmtBuilder.append(sizeTmp[0])
                    fmtBuilder.setSpan(
                        AbsoluteSizeSpan(size, true),
                        0,
                        fmtBuilder.length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    return fmtBuilder
                }
            }
        }
        // Any other key gives an empty builder, which the caller takes as "no replacement".
        return fmtBuilder
    }


    private fun updateRemainder(currentTimeStamp: Long) {
        // Returns without change when there is no model or the tenant has no time format. It also
        // leaves the current text unchanged if the deadline cannot be parsed or the time text or
        // `extraDesc` is empty.
        val desc = orderModel?.desc ?: return

        val timeFormat = order?.tenant?.timeFormat ?: return
        val date = TimeToolUtil.strToDate(desc.time, timeFormat)

        if (date != null) {
            val time = OrderUtil.timeDescForHms(date.time, currentTimeStamp)
            if (!TextUtils.isEmpty(time) && !TextUtils.isEmpty(desc.extraDesc)) {
                // `extraDesc` is a format string whose first argument is the remaining-time text
                // from `OrderUtil.timeDescForHms`.
                val notes = String.format(desc.extraDesc, time)
                setNotes(binding.tvOrderExtraIntro, notes)
            }
        }
    }

    private fun setNotes(textView: TextView, notes: String) {
        // The four characters "tag " reserve room for the tag image. The image span covers "tag"
        // (0 to 3), and the trailing space separates it from the notes.
        val sp = StringBuilder("tag ")
        val builder = SpannableStringBuilder(sp)
        if ("5" == order?.deliverGoodsType) {
            val bitmap = BitmapFactory.decodeResource(
                vhContext.resources, R.drawable.order_xiaoshida_tag
            )
            val bd = BitmapDrawable(bitmap)
            val bdHeight = bd.intrinsicHeight
            val bdWidth = bd.intrinsicWidth
            val imgHeight = vhContext.resources.getDimensionPixelOffset(R.dimen.space_13)
            // Scales the width to keep the image's aspect ratio at the target height. For example,
            // a 120×40 image with a target height of 26 px gets a width of 120 × 26 / 40 = 78.
            val imgWidth = bdWidth * imgHeight / bdHeight //缩放图片
            bd.setBounds(0, 0, imgWidth, imgHeight)
            builder.setSpan(ImageSpan(bd, DynamicDrawableSpan.ALIGN_BOTTOM), 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        } else {
            // With no tag image, all four reserved characters are removed, so only the notes are
            // shown.
            builder.replace(0, 4, "")
        }
        builder.append(notes)
        textView.text = builder
    }
}
