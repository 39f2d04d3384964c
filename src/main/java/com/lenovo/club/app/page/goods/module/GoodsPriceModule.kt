/*
 * Renders the price card of a goods detail page from a GoodsPrice and runs a one-second countdown
 * for the activity attached to it. initView records the local bind time and wires the two
 * clickable notices. Each notice click reports a monitor event and a tracking event, then
 * dispatches a module event unless the login check intercepts it. initView then draws every price
 * row through drawContentView and starts the ticker. drawContentView settles defaultBg first from
 * the activity picture, and every later color choice reads that flag. The ticker is a Handler on
 * the constructing thread's looper: downTime reschedules itself each second, lifecycle callbacks
 * send STOP_TIME or RESTART_TIME, and reaching a deadline dispatches RefreshEvent instead of
 * rescheduling.
 */
package com.lenovo.club.app.page.goods.module

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.SpannableStringBuilder
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import androidx.core.view.isVisible
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.lenovo.club.app.R
import com.lenovo.club.app.databinding.ModuleGoodsPriceBinding
import com.lenovo.club.app.page.goods.ModuleEvent
import com.lenovo.club.app.pageinfo.ClubMonitor
import com.lenovo.club.app.pageinfo.EventType
import com.lenovo.club.app.service.goods.model.GoodsPrice
import com.lenovo.club.app.service.utils.Logger
import com.lenovo.club.app.shence.PropertyID.VALUE_GOODS_DETAIL_TYPE
import com.lenovo.club.app.shence.PropertyID.VALUE_PAGE_NAME
import com.lenovo.club.app.shence.PropertyID.VALUE_PAGE_TYPE
import com.lenovo.club.app.shence.ShenCeHelper
import com.lenovo.club.app.util.LoginUtils
import com.lenovo.club.app.util.SpanHelper
import com.lenovo.club.app.util.StringUtils
import com.lenovo.club.app.util.TDevice
import com.lenovo.club.app.util.TimeToolUtil
import com.lenovo.club.app.util.getTextSizeWithFixedWidthSync
import com.lenovo.club.app.util.measuredWidth
import com.lenovo.club.app.util.valueOrEmpty
import play.club.clubtag.utils.GlideResizeTransform
import play.club.clubtag.utils.ImageLoaderUtils

class GoodsPriceModule(viewGroup: ViewGroup) : AbsDecorModule<GoodsPrice>(viewGroup) {

    /**
     * Null until createView runs; every view access goes through ?. so calls made before inflation
     * do nothing.
     */
    private var mBinding: ModuleGoodsPriceBinding? = null
    /**
     * True while the card has the plain white background, false as soon as an activity picture
     * starts loading. It picks red (ff2f2f) or white text, and grey (c979797) or white for the
     * crossed price, so it must be settled before any row is colored.
     */
    private var defaultBg = true //是否默认背景
    /**
     * Read at click time by the notice listener, so a later handleSeckillTypeChanged call changes
     * both the tracked title and the type sent in SecKillRemindEvent.
     */
    private var mSeckillType = 1
    /**
     * elapsedRealtime at the last bind; downTime adds the time elapsed since then to
     * activity.currentTime, so changes to the device clock do not move the countdown.
     */
    private var getDataTime = 0L
    /**
     * Fitted text size in px for tvActivitySecKill; null means the next tick measures it again.
     */
    private var activitySecKillTextSize: Float? = null
    /**
     * Inflates with attachToParent true, so the returned root is already inside viewGroup.
     */
    override fun createView(viewGroup: ViewGroup): View {
        mBinding =
            ModuleGoodsPriceBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, true)
        return mBinding!!.root
    }

    @SuppressLint("SetTextI18n")
    override fun initView(goods: GoodsPrice) {
        super.initView(goods)
        // Taken before the first tick so the elapsed offset for this data starts at zero.
        getDataTime = SystemClock.elapsedRealtime()
        // Forces the countdown text size to be fitted again for the new data and layout.
        activitySecKillTextSize = null
        //降价通知
        mBinding?.tvReducePriceNotice?.setOnClickListener {
            // Packs code, show type and floor position into one string, e.g. code A1, types 2 and
            // 3, floors 4 and 5 give A1_showType(2_3)_position(4_5).
            ClubMonitor.getMonitorInstance().eventAction(
                "collectGoodsDetailReducePrice", EventType.COLLECTION,
                "${goods.goodsCode}_showType(${goods.parentType}_${goods.type})_position(${goods.parentFloor}_${goods.floor})",
                goods.monitorCode,
                true
            )
            //埋点
            val properties = HashMap<String, String>()
            properties["page_type"] = VALUE_PAGE_TYPE.APP原生页面.name
            properties["goods_id"] = goods.goodsCode
            properties["page_name"] = VALUE_PAGE_NAME.商品详情页.name
            properties["monitor_code"] = goods.monitorCode
            properties["assembly_name"] = VALUE_GOODS_DETAIL_TYPE.价格位置.name
            properties["assembly_type"] = "${goods.parentType}_${goods.type}"
            properties["assembly_position"] = "${goods.parentFloor}_${goods.floor}"
            properties["element_title"] = VALUE_GOODS_DETAIL_TYPE.降价通知.name
            // Both notice listeners send this same app_ItemAssemblyClick event; only element_title
            // differs.
            ShenCeHelper.track("app_ItemAssemblyClick", properties)

            // The event is dispatched only when checkInterceptUnLogin returns false; otherwise the
            // click ends after tracking.
            if (!LoginUtils.checkInterceptUnLogin(VALUE_PAGE_TYPE.APP原生页面.name, VALUE_PAGE_NAME.商品详情页.name)) {
                dispatchEventIn(ModuleEvent.ReducePriceEvent)
            }
        }
        //折扣卡片内容
        drawContentView(goods)
        // Starts the tick chain after drawing, so the raw end time written by drawContentView
        // shows only until this first message is handled.
        mHandler.sendEmptyMessage(TIME)

        //已设置提醒为2，否则为1
        mSeckillType = if (goods.activity?.isRemind == true) {
            2
        } else {
            1
        }
        // Runs after drawContentView, so the notice text set here replaces the activity.button
        // text written there; the button's visibility still comes from activity.button.
        handleSeckillTypeChanged(mSeckillType, goods)

        //抢购提醒
        mBinding?.tvNoticeMe?.setOnClickListener {
            // The collection string embeds the registered or unregistered label chosen by
            // mSeckillType at the moment of the click.
            ClubMonitor.getMonitorInstance().eventAction(
                "collectGoodsDetailNoticeMe",
                EventType.COLLECTION,
                "${goods.goodsCode}_${if (mSeckillType == 1) moduleView.context.getString(R.string.seckill_remind_unregister) else moduleView.context.getString(R.string.seckill_remind_registered)}" + "_showType(${goods.parentType}_${goods.type})_position(${goods.parentFloor}_${goods.floor})",
                goods.monitorCode,
                true
            )
            //埋点
            val properties = HashMap<String, String>()
            properties["page_type"] = VALUE_PAGE_TYPE.APP原生页面.name
            properties["goods_id"] = goods.goodsCode
            properties["page_name"] = VALUE_PAGE_NAME.商品详情页.name
            properties["monitor_code"] = goods.monitorCode
            properties["assembly_name"] = VALUE_GOODS_DETAIL_TYPE.价格位置.name
            properties["assembly_type"] = "${goods.parentType}_${goods.type}"
            properties["assembly_position"] = "${goods.parentFloor}_${goods.floor}"
            val id =
                if (mSeckillType == 1) moduleView.context.getString(R.string.seckill_remind_unregister) else moduleView.context.getString(R.string.seckill_remind_registered)
            properties["element_title"] = id
            ShenCeHelper.track("app_ItemAssemblyClick", properties)

            if (!LoginUtils.checkInterceptUnLogin(VALUE_PAGE_TYPE.APP原生页面.name, VALUE_PAGE_NAME.商品详情页.name)) {
                // Sends the current type and realActivityStartTime, or 0 when the goods has no
                // activity.
                dispatchEventIn(
                    ModuleEvent.SecKillRemindEvent(
                        mSeckillType,
                        goods.activity?.realActivityStartTime ?: 0L
                    )
                )
            }
        }
    }

    /**
     * Draws the card in a fixed order: activity (background, notice button, left label, right
     * area), deposit, delivery and virtual price, unit price, crossed price. Later steps read
     * visibility set by earlier ones (tvSellStart, rlActivity) and the defaultBg flag. When the
     * unit price is present, its step overwrites the tvPrice text written by the delivery step.
     */
    @SuppressLint("SetTextI18n")
    private fun drawContentView(data: GoodsPrice) {
        //可点击商品详情页面降价通知区域
        mBinding?.tvReducePriceNotice?.isVisible = data.isReducePrice
        //活动背景图片
        data.activity?.let { activity ->
            activity.activityPic.let {
                if (!StringUtils.isEmpty(it)) {
                    val url = if (!it!!.startsWith("http")) {
                        "https://$it"
                    } else {
                        it
                    }
                    // The picture loads asynchronously; the card background changes only in
                    // onResourceReady, while defaultBg is flipped right below.
                    ImageLoaderUtils.displayLocalImage(
                        moduleView.context,
                        url,
                        ColorDrawable(Color.TRANSPARENT),
                        object : CustomTarget<Drawable>() {
                            override fun onResourceReady(
                                resource: Drawable,
                                transition: Transition<in Drawable>?
                            ) {
                                mBinding?.rlPriceContent?.background = resource
                            }

                            override fun onLoadCleared(placeholder: Drawable?) {
                            }
                        })
                    // Set before the load finishes so the text colors chosen in the rest of this
                    // method already match the picture.
                    defaultBg = false
                } else {
                    mBinding?.rlPriceContent?.setBackgroundColor(moduleView.context.resources.getColor(R.color.white))
                    defaultBg = true
                }
            }

            //到期提醒
            activity.button.let {
                if (!StringUtils.isEmpty(it)) {
                    mBinding?.tvNoticeMe?.isVisible = true
                    mBinding?.tvNoticeMe?.text = it
                } else {
                    mBinding?.tvNoticeMe?.isVisible = false
                }
            }

            //左侧标签：0-即将开售，1-即将秒杀，其他不展示
            activity.leftDesc.let {
                if (!StringUtils.isEmpty(it)) {
                    // Each branch hides the other label, so at most one of tvSellStart and
                    // tvSecKillStart is visible.
                    when (activity.leftDescPosition) {
                        1 -> {
                            mBinding?.tvSellStart?.isVisible = false
                            mBinding?.tvSecKillStart?.isVisible = true
                            mBinding?.tvSecKillStart?.text = it
                        }

                        0 -> {
                            mBinding?.tvSecKillStart?.isVisible = false
                            mBinding?.tvSellStart?.isVisible = true
                            mBinding?.tvSellStart?.text = it
                        }

                        else -> {
                            mBinding?.tvSellStart?.isVisible = false
                            mBinding?.tvSecKillStart?.isVisible = false
                        }
                    }
                } else {
                    mBinding?.tvSellStart?.isVisible = false
                    mBinding?.tvSecKillStart?.isVisible = false
                }
            }

            //频次、时段显示
            activity.rightDesc?.let {
                //有参与信息时显示参与次数
                it.join?.let { join ->
                    mBinding?.ivSecKillLogo?.isVisible = false
                    // The join count replaces the logo; its text is red on the white card and
                    // white on a picture.
                    mBinding?.tvActivityCount?.isVisible = true
                    if (defaultBg) {
                        mBinding?.tvActivityCount?.setTextColor(moduleView.context.resources.getColor(R.color.ff2f2f))
                    } else {
                        mBinding?.tvActivityCount?.setTextColor(moduleView.context.resources.getColor(R.color.white))
                    }
                    mBinding?.tvActivityCount?.text =
                        "${join.descStart}${join.num}${join.descEnd}"
                } ?: let {
                    //否则显示活动图标
                    activity.iconPic?.takeIf { it.isNotEmpty() }?.let {
                        // Reached only when join is null and iconPic is non-empty; the logo then
                        // replaces the count.
                        mBinding?.ivSecKillLogo?.isVisible = true
                        mBinding?.tvActivityCount?.isVisible = false

                        val url = if (!it.startsWith("http")) {
                            "https://$it"
                        } else {
                            it
                        }
                        ImageLoaderUtils.displayLocalImage(
                            url,
                            mBinding?.ivSecKillLogo,
                            GlideResizeTransform(),
                            R.drawable.color_img_default
                        )
                    }
                }

                //倒计时
                if (!StringUtils.isEmpty(it.countdownDesc)) {
                    // The row first shows countdownDesc followed by the raw activityEndTime in
                    // milliseconds; downTime replaces it with a formatted countdown on its first
                    // tick.
                    mBinding?.rlActivity?.isVisible = true
                    mBinding?.tvActivitySecKill?.setTextColor(moduleView.context.resources.getColor(if (defaultBg) R.color.ff2f2f else R.color.white))
                    mBinding?.tvActivitySecKill?.text =
                        "${it.countdownDesc.valueOrEmpty()}${activity.activityEndTime}"
                } else {
                    mBinding?.rlActivity?.isVisible = false
                }
            } ?: let {
                // Without rightDesc, the logo, the count and the countdown row are all hidden.
                mBinding?.ivSecKillLogo?.isVisible = false
                mBinding?.tvActivityCount?.isVisible = false
                mBinding?.rlActivity?.isVisible = false
            }
        } ?: let {
            // No activity means a white background and hidden activity views, so defaultBg is true
            // for the rest of the drawing.
            mBinding?.rlPriceContent?.setBackgroundColor(moduleView.context.resources.getColor(R.color.white))
            defaultBg = true
            mBinding?.tvNoticeMe?.isVisible = false
            mBinding?.tvSellStart?.isVisible = false
            mBinding?.tvSecKillStart?.isVisible = false
            mBinding?.ivSecKillLogo?.isVisible = false
            mBinding?.tvActivityCount?.isVisible = false
        }

        //定金价格
        data.depositPrice?.let {
            // The deposit row is shown only when desc is non-empty, even if a price exists.
            if (!StringUtils.isEmpty(it.desc)) {
                mBinding?.llDepositPrice?.isVisible = true
                //标题
                if (defaultBg) {
                    mBinding?.tvDepositTitle?.setTextColor(moduleView.context.resources.getColor(R.color.ff2f2f))
                } else {
                    mBinding?.tvDepositTitle?.setTextColor(moduleView.context.resources.getColor(R.color.white))
                }
                mBinding?.tvDepositTitle?.text = it.desc
                // Splits on '.', e.g. 5999.50 gives [5999, 50] and the two-part span, while 5999
                // gives one part. An empty price gives [""], so arrays[0] always exists; with
                // several dots only the first two parts are shown.
                val arrays = convertPrice(it.price.valueOrEmpty())

                if (arrays.size > 1) {
                    //预估到手价
                    mBinding?.tvDepositPrice?.text = createContentSpan2(
                        1f,
                        it.currencySymbol.valueOrEmpty(),
                        arrays[0],
                        arrays[1],
                        defaultBg
                    )
                } else {
                    //预估到手价
                    mBinding?.tvDepositPrice?.text = createContentSpan(
                        1f,
                        it.currencySymbol.valueOrEmpty(),
                        arrays[0],
                        defaultBg
                    )
                }

                //抵金额或减价格
                it.promotionDesc.let {
                    if (!StringUtils.isEmpty(it)) {
                        mBinding?.tvDepositDeduction?.isVisible = true
                        mBinding?.tvDepositDeduction?.text = it
                    } else {
                        mBinding?.tvDepositDeduction?.isVisible = false
                    }
                }
            } else {
                mBinding?.llDepositPrice?.isVisible = false
            }
        } ?: let {
            mBinding?.llDepositPrice?.isVisible = false
        }

        //预估到手价
        mBinding?.llDeliveryPrice?.isVisible = true
        // Both prices missing hides the prefix and the price; otherwise the prefix follows
        // deliveryPrice.desc alone.
        if (data.deliveryPrice == null && data.virtuallyPrice == null) {
            mBinding?.tvPricePrefix?.isVisible = false
            mBinding?.tvPrice?.isVisible = false
        } else {
            data.deliveryPrice?.let {
                if (!StringUtils.isEmpty(it.desc)) {
                    mBinding?.tvPricePrefix?.isVisible = true
                    mBinding?.tvPricePrefix?.text = it.desc
                    mBinding?.tvPricePrefix?.setTextColor(if (defaultBg) moduleView.context.resources.getColor(R.color.ff2f2f) else moduleView.context.resources.getColor(R.color.white))
                } else {
                    mBinding?.tvPricePrefix?.isVisible = false
                }
            } ?: let {
                mBinding?.tvPricePrefix?.isVisible = false
            }

            // tvPrice shows when either the delivery or the virtual price is non-empty.
            if (!StringUtils.isEmpty(data.deliveryPrice?.price) || !StringUtils.isEmpty(data.virtuallyPrice?.price)) {
                mBinding?.tvPrice?.isVisible = true
//数据是否没有定金
                val depositPrice = StringUtils.isEmpty(data.depositPrice?.desc)
                // With a deposit row, the combined price is plain one-color text: delivery as
                // symbol then price, virtual as price then symbol, joined by +. E.g. ¥ and 5999
                // plus 200 with symbol P give ¥5999+200P; an empty delivery price gives 200P.
                if (!depositPrice) {
//有定金时，预估到手价统一用小字号展示
                    Logger.debug(TAG, "定金UI展示时，预估到手价需要小字符展示")
                    var deliveryBilling = ""
                    data.deliveryPrice?.let {
                        deliveryBilling = if (!StringUtils.isEmpty(it.price)) {
                            "${it.currencySymbol}${it.price}"
                        } else {
                            ""
                        }
                    }
                    data.virtuallyPrice?.let {
                        deliveryBilling = if (!StringUtils.isEmpty(it.price)) {
                            if (deliveryBilling.isEmpty()) {
                                "${it.price}${it.currencySymbol}"
                            } else {
                                "$deliveryBilling+${it.price}${it.currencySymbol}"
                            }
                        } else {
                            deliveryBilling
                        }
                    }
                    mBinding?.tvPrice?.text = deliveryBilling
                    mBinding?.tvPrice?.setTextColor(if (defaultBg) moduleView.context.resources.getColor(R.color.ff2f2f) else moduleView.context.resources.getColor(R.color.white))
                } else {
                    Logger.debug(TAG, "定金UI不展示时，预估到手价需要放大字符展示")
                    //无预售标签时用大字
                    val basicDisplaySize = if (mBinding?.tvSellStart?.visibility == View.GONE) 1f else 0.8f
                    val builder = SpannableStringBuilder()
                    // The delivery part comes first, then the virtual part, which gets the " + "
                    // separator only when the delivery part produced text.
                    data.deliveryPrice?.let {
                        if (!StringUtils.isEmpty(it.price)) {
                            val arrays = convertPrice(it.price)
                            if (arrays.size > 1) {
                                builder?.append(
                                    createContentSpan2(
                                        basicDisplaySize,
                                        it.currencySymbol.valueOrEmpty(),
                                        arrays[0],
                                        arrays[1],
                                        defaultBg
                                    )
                                )
                            } else {
                                builder?.append(
                                    createContentSpan(
                                        basicDisplaySize,
                                        it.currencySymbol.valueOrEmpty(),
                                        arrays[0],
                                        defaultBg
                                    )
                                )
                            }
                        }
                    }
                    data.virtuallyPrice?.let {
                        if (!StringUtils.isEmpty(it.price)) {
                            if (builder.isEmpty()) {
                                builder?.append(
                                    createLedouSpan(
                                        basicDisplaySize,
                                        "",
                                        it.price.valueOrEmpty(),
                                        " ${it.currencySymbol}",
                                        defaultBg
                                    )
                                )
                            } else {
                                builder?.append(
                                    createLedouSpan(
                                        basicDisplaySize,
                                        " + ",
                                        it.price.valueOrEmpty(),
                                        " ${it.currencySymbol}",
                                        defaultBg
                                    )
                                )
                            }
                        }
                    }
                    mBinding?.tvPrice?.text = builder

                    // With the countdown row visible and no presale label, the top margin is
                    // space_4 when isWrap holds and space_16 otherwise. Other paths leave whatever
                    // margin was last applied.
                    if (mBinding?.rlActivity?.isVisible == true) {
                        if (mBinding?.tvSellStart?.visibility == View.GONE) {
                            val layoutParams =
                                mBinding?.llDeliveryPrice?.layoutParams as? MarginLayoutParams
                            if (isWrap(data)) {
                                layoutParams?.topMargin =
                                    moduleView.context.resources.getDimensionPixelSize(R.dimen.space_4)
                            } else {
                                layoutParams?.topMargin =
                                    moduleView.context.resources.getDimensionPixelSize(R.dimen.space_16)
                            }
                            mBinding?.llDeliveryPrice?.layoutParams = layoutParams
                        }
                    }
                }
            } else {
                mBinding?.tvPrice?.isVisible = false
            }
        }

        //商品单价
        data.priceDesc?.let {
            // When its price is non-empty, the unit price rewrites tvPrice text and color,
            // replacing any delivery or virtual text set above.
            if (!StringUtils.isEmpty(data.priceDesc?.price)) {
                mBinding?.tvPrice?.isVisible = true
                // Same margin adjustment as the delivery path, but always space_16.
                if (mBinding?.rlActivity?.isVisible == true) {
                    if (mBinding?.tvSellStart?.visibility == View.GONE) {
                        val layoutParams =
                            mBinding?.llDeliveryPrice?.layoutParams as? MarginLayoutParams
                        layoutParams?.topMargin =
                            moduleView.context.resources.getDimensionPixelSize(R.dimen.space_16)
                        mBinding?.llDeliveryPrice?.layoutParams = layoutParams
                    }
                }
                val arrays = convertPrice(it.price)
                val basicDisplaySize = if (mBinding?.tvSellStart?.visibility == View.GONE) 1f else 0.8f

                if (arrays.size > 1) {
                    mBinding?.tvPrice?.text = createContentSpan2(
                        basicDisplaySize,
                        it.currencySymbol.valueOrEmpty(),
                        arrays[0],
                        arrays[1],
                        defaultBg
                    )
                } else {
                    mBinding?.tvPrice?.text = createContentSpan(
                        basicDisplaySize,
                        it.currencySymbol.valueOrEmpty(),
                        arrays[0],
                        defaultBg
                    )
                }
                // setTextColor colors the view's base text; the spans already carry their own
                // color from defaultBg.
                mBinding?.tvPrice?.setTextColor(if (defaultBg) moduleView.context.resources.getColor(R.color.ff2f2f) else moduleView.context.resources.getColor(R.color.white))
            }
        }
        //原价
        data.crossedPrice?.let {
            // The crossed price goes to tvPriceSuffixWrap when isWrap holds and to tvPriceSuffix
            // otherwise; exactly one of the two is visible.
            if (!StringUtils.isEmpty(it.price)) {
                if (isWrap(data)) {
                    mBinding?.tvPriceSuffixWrap?.isVisible = true
                    mBinding?.tvPriceSuffix?.isVisible = false
                    mBinding?.tvPriceSuffixWrap?.text = "${it.currencySymbol}${it.price}"
                    // The strike-through flag is OR'ed into the paint, so it stays set across
                    // repeated binds.
                    mBinding?.tvPriceSuffixWrap?.paint?.let { p -> p.flags = p.flags or Paint.STRIKE_THRU_TEXT_FLAG }
                    mBinding?.tvPriceSuffixWrap?.setTextColor(if (defaultBg) moduleView.context.resources.getColor(R.color.c979797) else moduleView.context.resources.getColor(R.color.white))
                } else {
                    mBinding?.tvPriceSuffixWrap?.isVisible = false
                    mBinding?.tvPriceSuffix?.isVisible = true
                    mBinding?.tvPriceSuffix?.text = "${it.currencySymbol}${it.price}"
                    mBinding?.tvPriceSuffix?.paint?.let { p -> p.flags = p.flags or Paint.STRIKE_THRU_TEXT_FLAG }
                    mBinding?.tvPriceSuffix?.setTextColor(if (defaultBg) moduleView.context.resources.getColor(R.color.c979797) else moduleView.context.resources.getColor(R.color.white))
                }
            } else {
                mBinding?.tvPriceSuffixWrap?.isVisible = false
                mBinding?.tvPriceSuffix?.isVisible = false
            }
        } ?: let {
            mBinding?.tvPriceSuffixWrap?.isVisible = false
            mBinding?.tvPriceSuffix?.isVisible = false
        }
    }

    /**
     * True only when both virtuallyPrice and crossedPrice carry a non-empty price; it picks the
     * crossed-price view and the delivery row margin.
     */
    private fun isWrap(data: GoodsPrice): Boolean {
        return data.virtuallyPrice != null && !StringUtils.isEmpty(data.virtuallyPrice?.price)
                && data.crossedPrice != null && !StringUtils.isEmpty(data.crossedPrice?.price)
    }

    /**
     * Only null gives an empty list; any non-null input yields at least one element, since split
     * returns the whole string when there is no dot.
     */
    private fun convertPrice(price: String?): List<String> {
        if (price == null) {
            return emptyList()
        }
        return price.split(".")
    }

    /**
     * Symbol at the base scale and the whole price at 2.2 times it, both bold and red or white by
     * defaultBg; e.g. base 0.8 gives 0.8 and 1.76.
     */
    private fun createContentSpan(
        basicDisplaySize: Float,
        symbol: String,
        price: String,
        defaultBg: Boolean
    ): SpannableStringBuilder {
        val builder = SpannableStringBuilder()
        builder?.append(
            SpanHelper.getSpannableStringSizeAColorABold(
                if (defaultBg) moduleView.context.resources.getColor(R.color.ff2f2f) else moduleView.context.resources.getColor(
                    R.color.white
                ),
                symbol,
                basicDisplaySize * 1f,
                true
            )
        )
        builder?.append(
            SpanHelper.getSpannableStringSizeAColorABold(
                if (defaultBg) moduleView.context.resources.getColor(R.color.ff2f2f) else moduleView.context.resources.getColor(
                    R.color.white
                ),
                price,
                basicDisplaySize * 2.2f,
                true
            )
        )
        return builder
    }

    /**
     * Like createContentSpan, but only the integer part is large. The dot and the fraction return
     * to the base scale, e.g. ¥5999.50 renders 5999 at 2.2x and .50 at 1x.
     */
    private fun createContentSpan2(
        basicDisplaySize: Float,
        symbol: String,
        price: String,
        priceFloat: String,
        defaultBg: Boolean
    ): SpannableStringBuilder {
        val builder = SpannableStringBuilder()
        builder?.append(
            SpanHelper.getSpannableStringSizeAColorABold(
                if (defaultBg) moduleView.context.resources.getColor(R.color.ff2f2f) else moduleView.context.resources.getColor(
                    R.color.white
                ),
                symbol,
                basicDisplaySize * 1f,
                true
            )
        )
        builder?.append(
            SpanHelper.getSpannableStringSizeAColorABold(
                if (defaultBg) moduleView.context.resources.getColor(R.color.ff2f2f) else moduleView.context.resources.getColor(
                    R.color.white
                ),
                price,
                basicDisplaySize * 2.2f,
                true
            )
        )
        builder?.append(
            SpanHelper.getSpannableStringSizeAColorABold(
                if (defaultBg) moduleView.context.resources.getColor(R.color.ff2f2f) else moduleView.context.resources.getColor(
                    R.color.white
                ),
                ".",
                basicDisplaySize * 1f,
                true
            )
        )
        builder.append(
            SpanHelper.getSpannableStringSizeAColorABold(
                if (defaultBg) moduleView.context.resources.getColor(R.color.ff2f2f) else moduleView.context.resources.getColor(
                    R.color.white
                ),
                priceFloat,
                basicDisplaySize * 1f,
                true
            )
        )
        return builder
    }

    /**
     * Builds the virtual price span: optional prefix and suffix at the base scale, the number at
     * 2.2 times. A null or empty prefix is skipped, which the first virtual part relies on when it
     * passes "".
     */
    private fun createLedouSpan(
        ledouBasicDisplaySize: Float,
        ledouPrefix: String?,
        ledouPrice: String,
        ledouSuffix: String,
        defaultBg: Boolean
    ): SpannableStringBuilder {
        val builder = SpannableStringBuilder()
        if (!ledouPrefix.isNullOrEmpty()) //如果乐豆有前缀则拼接
            builder?.append(
                SpanHelper.getSpannableStringSizeAColorABold(
                    if (defaultBg) moduleView.context.resources.getColor(R.color.ff2f2f) else moduleView.context.resources.getColor(
                        R.color.white
                    ),
                    ledouPrefix,
                    ledouBasicDisplaySize * 1f,
                    true
                )
            )
        builder?.append(
            SpanHelper.getSpannableStringSizeAColorABold(
                if (defaultBg) moduleView.context.resources.getColor(R.color.ff2f2f) else moduleView.context.resources.getColor(
                    R.color.white
                ),
                ledouPrice,
                ledouBasicDisplaySize * 2.2f,
                true
            )
        )
        builder?.append(
            SpanHelper.getSpannableStringSizeAColorABold(
                if (defaultBg) moduleView.context.resources.getColor(R.color.ff2f2f) else moduleView.context.resources.getColor(
                    R.color.white
                ),
                ledouSuffix,
                ledouBasicDisplaySize * 1f,
                true
            )
        )
        return builder
    }


    /**
     * Uses the looper of the constructing thread; myLooper()!! throws if that thread has none.
     * Ticks and start/stop requests all run in order through this queue, and returning true marks
     * each message handled.
     */
    private val mHandler: Handler = Handler(Looper.myLooper()!!) {
        when (it.what) {
            TIME -> {
                downTime()
            }

            RESTART_TIME -> {
                reStartDownTime()
            }

            STOP_TIME -> {
                stopDownTime()
            }
        }
        true
    }

    @SuppressLint("SetTextI18n")
    private fun downTime() {
        // Without an activity the method returns before rescheduling, so the tick chain ends until
        // a restart.
        if (mT?.activity == null) {
            return
        }
        val activity = mT?.activity!!
        if (activity.activityEndTime != 0L) {
            Logger.debug(TAG, "activity.activityEndTime---> ${activity.activityEndTime}")
            // Server currentTime plus the local time elapsed since the bind; e.g. currentTime
            // 1,000,000 and 5,000 ms elapsed give 1,005,000.
            val currentTimeMillis =
                activity.currentTime + (SystemClock.elapsedRealtime() - getDataTime)
            // At or past the end the countdown text is hidden (INVISIBLE keeps its space),
            // RefreshEvent is sent, and no further tick is scheduled.
            if (currentTimeMillis >= activity.activityEndTime) {
                mBinding?.tvActivitySecKill?.visibility = View.INVISIBLE
                dispatchEventIn(ModuleEvent.RefreshEvent)
                return
            }
            val countTime = activity.activityEndTime - currentTimeMillis
            if (countTime <= 0) {
                dispatchEventIn(ModuleEvent.RefreshEvent)
                return
            }
            val strArr = TimeToolUtil.getCountDownTime(countTime)
            mBinding?.tvActivitySecKill?.visibility = View.VISIBLE
            // strArr[0] is the day count; toInt() drops any leading zero. A positive count gives
            // e.g. 1天:02:03:04, zero gives 02:03:04.
            val dayStr: String = if (strArr[0].toInt() > 0) { // 天不为0.大于24小时的倒计时
                "${
                    strArr[0].toInt().toString()
                }天:${strArr[1]}:${strArr[2]}:${strArr[3]}"
            } else {
                "${strArr[1]}:${strArr[2]}:${strArr[3]}"
            }
            // The same formatted string goes to ActivityTimeListener before the local text is
            // updated.
            ActivityTimeListener.getInstance().notifyDataSetChanged(dayStr)
            handleTvActivitySecKill(activity.rightDesc?.countdownDesc.valueOrEmpty(), dayStr)
        }
        // A second deadline that displays nothing; reaching it also sends RefreshEvent and ends
        // the chain. When both times are non-zero, the end-time check runs first.
        if (activity.countdownTime != 0L) {
            val currentTimeMillis =
                activity.currentTime + (SystemClock.elapsedRealtime() - getDataTime)
            if (currentTimeMillis >= activity.countdownTime) {
                dispatchEventIn(ModuleEvent.RefreshEvent)
                return
            }
            val countTime = activity.countdownTime - currentTimeMillis
            if (countTime <= 0) {
                dispatchEventIn(ModuleEvent.RefreshEvent)
                return
            }
        }
        // Reached only when no deadline has passed; each tick recomputes from elapsedRealtime, so
        // a late message does not build up error in the shown time.
        mHandler.sendEmptyMessageDelayed(TIME, 1000)
    }

    /**
     * Fits the text size once per bind and afterwards only updates the text, so the size does not
     * change as the digits count down.
     */
    private fun handleTvActivitySecKill(countdownDesc: String?, dayStr: String) {
        val text = countdownDesc + dayStr
        mBinding?.tvActivitySecKill
            ?.let { textView ->
                if (activitySecKillTextSize == null) {
                    val dimen =
                        textView.resources.getDimensionPixelSize(R.dimen.space_100)
                    // Available width is the screen width minus space_54 minus the measured
                    // delivery row, times 0.9, but never below space_100 px. E.g. a 1080 px
                    // screen, 162 px for space_54 and a 500 px row give 376.
                    val totalWidth = TDevice.getScreenWidth(textView.context) -
                            textView.resources.getDimension(R.dimen.space_54)
                    val deliveryPriceWidth =
                        mBinding?.llDeliveryPrice?.measuredWidth() ?: 0f

                    val max = (totalWidth - deliveryPriceWidth) * 0.9f

                    val maxWidth = max.toInt().coerceAtLeast(dimen)

                    //用最宽的数字估算文字宽度
                    val widestChar =
                        ('0'..'9').maxByOrNull { textView.paint.measureText(it.toString()) } ?: '0'
                    // Each digit is replaced by the widest digit for this paint, so the size
                    // fitted now still fits any later value of the same length.
                    val replacedText = text.map {
                        if (it in '0'..'9') widestChar else it
                    }.joinToString("")

                    // Starts from text_size_11 and returns the size for replacedText within
                    // maxWidth; it is applied in px and cached until the next bind.
                    val bestSize = textView.getTextSizeWithFixedWidthSync(
                        maxWidth,
                        textView.resources.getDimension(R.dimen.text_size_11),
                        replacedText
                    )
                    activitySecKillTextSize = bestSize
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, bestSize)

                }
                textView?.text = text
            }
    }

    /**
     * Clears any pending tick and ticks at once, so one chain remains and the text refreshes
     * immediately. After a deadline has passed, each restart sends RefreshEvent again.
     */
    private fun reStartDownTime() {
        Logger.debug(TAG, "reStartDownTime----go---")
        mHandler.removeMessages(TIME)
        mHandler.sendEmptyMessage(TIME)
    }

    /**
     * Removing the pending TIME is enough to stop, because downTime continues only by posting
     * TIME.
     */
    private fun stopDownTime() {
        Logger.debug(TAG, "stopDownTime----go---")
        mHandler.removeMessages(TIME)
    }

    /**
     * Pause, detach, destroy and hide all send STOP_TIME; resume, attach and show send
     * RESTART_TIME, so ticking follows these callbacks.
     */
    override fun onPause() {
        super.onPause()
        Logger.debug(TAG, "onPause----go---")
        mHandler.sendEmptyMessage(STOP_TIME)
    }

    override fun onResume() {
        super.onResume()
        Logger.debug(TAG, "onResume----go---")
        mHandler.sendEmptyMessage(RESTART_TIME)
    }

    override fun onViewAttachedToWindow(v: View) {
        super.onViewAttachedToWindow(v)
        mHandler.sendEmptyMessage(RESTART_TIME)
    }

    override fun onViewDetachedFromWindow(v: View) {
        super.onViewDetachedFromWindow(v)
        mHandler.sendEmptyMessage(STOP_TIME)
    }

    override fun onDestroy() {
        super.onDestroy()
        Logger.debug(TAG, "onDestroy----go---")
        mHandler.sendEmptyMessage(STOP_TIME)
    }

    /**
     * 隐藏当前Fragment时
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        Logger.debug(TAG, "onHiddenChanged----go---")
        if (hidden) {
            mHandler.sendEmptyMessage(STOP_TIME)
        } else {
            mHandler.sendEmptyMessage(RESTART_TIME)
        }
    }

    /**
     * Public, so the notice state can change after a remind request. Type 1 uses the
     * additionalText entry "4", and any other type uses "35", each falling back to a string
     * resource. isRemind is written back as true only for type 2, so a later bind of the same
     * object starts in that state.
     */
    @SuppressLint("SetTextI18n")
    fun handleSeckillTypeChanged(newType: Int, price: GoodsPrice?) {
        mSeckillType = newType
        mBinding?.tvNoticeMe?.text = when (mSeckillType) {
            1 -> {
                price?.additionalText?.get("4")
                    ?: moduleView.context.getString(R.string.seckill_remind_unregister)
            }

            else -> {
                price?.additionalText?.get("35")
                    ?: moduleView.context.getString(R.string.seckill_remind_registered)
            }
        }
        price?.activity?.isRemind = newType == 2
    }

    /**
     * Message codes for mHandler: TIME drives the ticks, while RESTART_TIME and STOP_TIME come
     * from the lifecycle callbacks.
     */
    companion object {
        private const val TIME = 1
        private const val RESTART_TIME = 2
        private const val STOP_TIME = 3
    }
}
