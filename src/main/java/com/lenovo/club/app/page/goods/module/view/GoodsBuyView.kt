/*
 * Bottom purchase bar of a goods detail page: it shows an optional change-delivery-address strip,
 * customer-service, favorite and cart entries, and a row of buy buttons built from a GoodsBuy.
 * update() inflates the layout, binds the fixed entries, then calls builderButtonView(), which
 * adds one weighted TextView per Buy and posts a pass that shrinks text to fit the measured width.
 * Clicks are forwarded through ButtonListener with numeric codes and also reported to ClubMonitor
 * and ShenCeHelper. While attached, the view listens to ActivityTimeListener so that a lone button
 * for a Buy of type 19 can show a ticking time.
 */
package com.lenovo.club.app.page.goods.module.view

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.view.children
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.lenovo.club.app.AppContext
import com.lenovo.club.app.R
import com.lenovo.club.app.bean.SimpleBackPage
import com.lenovo.club.app.page.goods.module.ActivityTimeListener
import com.lenovo.club.app.page.goods.widget.ConsultPopupView
import com.lenovo.club.app.pageinfo.ClubMonitor
import com.lenovo.club.app.pageinfo.EventType
import com.lenovo.club.app.service.goods.model.Buy
import com.lenovo.club.app.service.goods.model.GoodsBuy
import com.lenovo.club.app.service.utils.Logger
import com.lenovo.club.app.shence.PropertyID
import com.lenovo.club.app.shence.ShenCeHelper
import com.lenovo.club.app.util.LoginUtils
import com.lenovo.club.app.util.SpanHelper
import com.lenovo.club.app.util.StringUtils
import com.lenovo.club.app.util.UIHelper
import com.lenovo.club.app.util.fitTextSizeWithFixedWidth
import com.lenovo.club.app.util.getTextSizeWithFixedWidthSync
import com.lenovo.club.app.util.valueOrEmpty

class GoodsBuyView(private val context: Context, val attrs: AttributeSet? = null) : FrameLayout(context, attrs), ActivityTimeListener.Observer {
    companion object {
        var TAG = "GoodsBuyView"

        /**
         * updateFavoriteStatus() compares against this value, and only "0" selects the favorite
         * icon.
         */
        const val STATUS_FAVORITE_COMPLETE = "0" //收藏
        const val STATUS_FAVORITE_UN = "1" //取消收藏
    }

    private var mLlChangeAddress: LinearLayout? = null //改变配送地址
    private var mTvChangeAddressDesc: TextView? = null
    private var mTvChangeAddressButton: TextView? = null
    private var mLlCustomerService: LinearLayout? = null //客服
    private var mLlFavorite: LinearLayout? = null //收藏
    private var mIvFavorite: ImageView? = null

    private var mRlShopCart: RelativeLayout? = null //购物车
    private var mTvShopCart: TextView? = null
    private var mLllButtonContainer: LinearLayout? = null

    /**
     * Holds the GoodsBuy from the last update() call; updateCartCount() writes into it and
     * notifyDataSetChanged() reads its buys.
     */
    private var mGoods: GoodsBuy? = null
    private var mButtonListener: ButtonListener? = null
    /**
     * The three button backgrounds are loaded in initView(), so builderItemView() has null
     * backgrounds until update() has run at least once.
     */
    private var mYellowDrawable: Drawable? = null
    private var mRedDrawable: Drawable? = null
    private var mGrayDrawable: Drawable? = null

    private var mConsultPopupView: ConsultPopupView? = null

    /**
     * Drops every child and inflates the layout again, so each update() starts from fresh views
     * and the old click listeners go away with them; the attrs argument is not read here.
     */
    fun initView(context: Context, attrs: AttributeSet?) {
        mYellowDrawable = context.getDrawable(R.drawable.bg_corner_20_solid_ffa84f)
        mRedDrawable = context.getDrawable(R.drawable.bg_corner_20_solid_ff4f4f_ff2f2f)
        mGrayDrawable = context.getDrawable(R.drawable.bg_corner_20_solid_bdbdbd)
        removeAllViews()
        val view = LayoutInflater.from(context).inflate(R.layout.layout_goods_buy, this, true)
        mLlChangeAddress = view.findViewById(R.id.ll_change_address)
        mTvChangeAddressDesc = view.findViewById(R.id.tv_change_address_desc)
        mTvChangeAddressButton = view.findViewById(R.id.tv_change_address_button)
        mLlCustomerService = view.findViewById(R.id.ll_customer_service)
        mLlFavorite = view.findViewById(R.id.ll_favorite)
        mIvFavorite = view.findViewById(R.id.iv_favorite)
        mRlShopCart = view.findViewById(R.id.rl_shop_cart)
        mTvShopCart = view.findViewById(R.id.tv_shop_cart)
        mLllButtonContainer = view.findViewById(R.id.ll_button_container)
    }


    fun updateFavoriteStatus(favoritesStatus: String) {
        mIvFavorite?.isSelected = favoritesStatus.equals(STATUS_FAVORITE_COMPLETE)
    }

    /**
     * Zero hides the badge but keeps its space (INVISIBLE rather than GONE); a count above 99
     * shows as text, e.g. 150 becomes "99+" and 42 stays "42".
     */
    fun updateCartCount(count: Int) {
        mGoods?.count = count
        if (count == 0) {
            mTvShopCart?.visibility = View.INVISIBLE
        } else {
            mTvShopCart?.visibility = View.VISIBLE
            if (count > 99) {
                mTvShopCart?.text = "99+"
            } else {
                mTvShopCart?.text = count.toString()
            }
        }
    }

    /**
     * Must run before builderButtonView() or the cart and favorite updates, because initView()
     * creates the views they touch. Listeners read mButtonListener when clicked, not when bound,
     * so assigning it near the end still reaches every handler set up here.
     */
    fun update(goods: GoodsBuy, buttonListener: ButtonListener) {
        mGoods = goods
        initView(context, attrs)
        // The strip appears only when exchangeAddress exists and its desc is non-empty; a null or
        // empty desc hides it with GONE.
        val hasChangeAddress = (goods.exchangeAddress != null && goods.exchangeAddress!!.desc != null && goods.exchangeAddress!!.desc!!.isNotEmpty())
        if (hasChangeAddress) {
            mLlChangeAddress?.visibility = View.VISIBLE
            mLlChangeAddress?.setOnClickListener {
                // The page codes are 8 for the address strip, 1002 for customer service and 1001
                // for favorite.
                mButtonListener?.pageClick(8)
                ClubMonitor.getMonitorInstance().eventAction("BottomChangeDeliveryAddress", EventType.COLLECTION, goods.goodsCode + "_" + goods.exchangeAddress?.button?.name + "_" + goods.exchangeAddress?.button?.type, goods.monitorCode, true)

                val params = HashMap<String, Any?>()
                params["page_type"] = PropertyID.VALUE_PAGE_TYPE.APP原生页面.name
                params["goods_id"] = goods.goodsCode
                params["page_name"] = PropertyID.VALUE_PAGE_NAME.商品详情页.name
                params["monitor_code"] = goods.monitorCode
                params["assembly_name"] = "更换配送方式提示"
                params["element_title"] = goods.exchangeAddress?.button?.name ?: ""
                params["click_position"] = goods.exchangeAddress?.button?.type?.toString() ?: ""
                ShenCeHelper.track("app_ItemAssemblyClick", params)
            }
            mTvChangeAddressDesc?.text = goods.exchangeAddress?.desc
            mTvChangeAddressButton?.text = goods.exchangeAddress?.button?.name
        } else {
            mLlChangeAddress?.visibility = View.GONE
        }
        mLlCustomerService?.setOnClickListener {
            mButtonListener?.pageClick(1002)
        }
        mLlFavorite?.setOnClickListener {
            mButtonListener?.pageClick(1001)
        }
        mRlShopCart?.setOnClickListener {
            // When checkInterceptUnLogin returns true the click stops here, so neither the cart
            // page opens nor the tracking below runs.
            if (LoginUtils.checkInterceptUnLogin(PropertyID.VALUE_PAGE_TYPE.APP原生页面.name, PropertyID.VALUE_PAGE_NAME.商品详情页.name)) return@setOnClickListener
            UIHelper.showSimpleBackWithSystemBar(context, SimpleBackPage.SHOPCART)
            ClubMonitor.getMonitorInstance().eventAction("collectGoodsDetailShopCart", EventType.COLLECTION, goods.goodsCode, goods.monitorCode, true)

            val params = HashMap<String, Any?>()
            params["page_type"] = PropertyID.VALUE_PAGE_TYPE.APP原生页面.name
            params["goods_id"] = goods.goodsCode
            params["page_name"] = PropertyID.VALUE_PAGE_NAME.商品详情页.name
            params["monitor_code"] = goods.monitorCode
            params["assembly_name"] = PropertyID.VALUE_GOODS_DETAIL_TYPE.底导.name
            params["element_title"] = PropertyID.VALUE_GOODS_DETAIL_TYPE.购物车.name
            ShenCeHelper.track("app_ItemAssemblyClick", params)
        }
        this.mButtonListener = buttonListener
        builderButtonView(goods)

    }

    /**
     * A non-null tempBuy takes precedence, and buys is then ignored. An empty buys list leaves the
     * container empty and skips the text-size pass. With two buys only the second gets right =
     * true and so a left gap; with three or more no button gets a gap. The !! calls throw if
     * update() has not yet inflated the container.
     */
    fun builderButtonView(goods: GoodsBuy) {
        mLllButtonContainer?.removeAllViews()
        if (goods.tempBuy != null) {
            builderItemView(mLllButtonContainer!!, goods.tempBuy!!, false, 1, 0, goods)
            checkButtonTextSize(goods)
            return
        }
        when (goods.buys.size) {
            0 -> return
            1 -> {
                builderItemView(mLllButtonContainer!!, goods.buys[0], false, goods.buys.size, 0, goods)
            }
            2 -> {
                builderItemView(mLllButtonContainer!!, goods.buys[0], false, goods.buys.size, 0, goods)
                builderItemView(mLllButtonContainer!!, goods.buys[1], true, goods.buys.size, 1, goods)
            }
            else -> {
                for (i in 0 until goods.buys.size) {
                    builderItemView(mLllButtonContainer!!, goods.buys[i], false, goods.buys.size, i, goods)
                }
            }
        }
        checkButtonTextSize(goods)
    }

    /**
     * size decides the text shape: 1 gives a single line "name price", while more buttons give a
     * two-line span when a price exists. The button is disabled and gray whenever disable is
     * non-zero. Each enabled type maps to a listener code: 1, 5, 6, 8, 9, 10 and 12 send 1; 7
     * sends 2; 2 sends 3; 3 sends 4; 4 sends 5; 11 sends 6; 13 sends 7. Types 2 and 4 are yellow
     * and the rest red.
     */
    private fun builderItemView(llContainer: LinearLayout, buy: Buy, right: Boolean, size: Int, position: Int, goods: GoodsBuy) {
        val tvButton = TextView(llContainer.context)
        tvButton.isEnabled = buy.disable == 0
        tvButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, llContainer.context.resources.getDimensionPixelOffset(R.dimen.space_14).toFloat())
        tvButton.setTextColor(llContainer.context.resources.getColor(R.color.white))
        tvButton.gravity = Gravity.CENTER
        if (size == 1) {
            tvButton.text = "${valueOrEmpty(buy.name)} ${valueOrEmpty(buy.price)}"
            // Only a single-button layout becomes the countdown target updated by
            // notifyDataSetChanged(); this includes the tempBuy case, which always passes size 1.
            mDownTimeTv = tvButton
        } else {
            if (!StringUtils.isEmpty(buy.price)) {
                // The 0.8 multiplier keeps the name and price lines close together inside the
                // fixed button height.
                tvButton.setLineSpacing(0f, 0.8f)
                tvButton.text = createContentSpan(valueOrEmpty(buy.name), valueOrEmpty(buy.price))
            } else {
                tvButton.text = valueOrEmpty(buy.name)
            }
        }
        // Shared by the disabled case and unknown types; it sets no listener, so an unknown type
        // stays enabled but does nothing when clicked.
        val none = {
            tvButton.background = mGrayDrawable
        }

        if (buy.disable != 0) {
            none()
        } else {
            when (buy.type) {
                1 -> {
                    tvButton.background = mRedDrawable
                    tvButton.setOnClickListener {
                        mButtonListener?.buttonClick(buy, 1)
                        doMonitor(goods.goodsCode, goods.monitorCode, buy.name ?: "", buy.type, position)
                    }
                }
                2 -> {
                    tvButton.background = mYellowDrawable
                    tvButton.setOnClickListener {
                        mButtonListener?.buttonClick(buy, 3)
                        doMonitor(goods.goodsCode, goods.monitorCode, buy.name ?: "", buy.type, position)
                    }
                }
                3 -> {
                    tvButton.background = mRedDrawable
                    tvButton.setOnClickListener {
                        mButtonListener?.buttonClick(buy, 4)
                        doMonitor(goods.goodsCode, goods.monitorCode, buy.name ?: "", buy.type, position)
                    }
                }
                4 -> {
                    tvButton.background = mYellowDrawable
                    tvButton.setOnClickListener {
                        mButtonListener?.buttonClick(buy, 5)
                        doMonitor(goods.goodsCode, goods.monitorCode, buy.name ?: "", buy.type, position)
                    }
                }
                5 -> {
                    tvButton.background = mRedDrawable
                    tvButton.setOnClickListener {
                        mButtonListener?.buttonClick(buy, 1)
                        doMonitor(goods.goodsCode, goods.monitorCode, buy.name ?: "", buy.type, position)
                    }
                }
                6 -> {
                    tvButton.background = mRedDrawable
                    tvButton.setOnClickListener {
                        mButtonListener?.buttonClick(buy, 1)
                        doMonitor(goods.goodsCode, goods.monitorCode, buy.name ?: "", buy.type, position)
                    }
                }
                7 -> {
                    tvButton.background = mRedDrawable
                    tvButton.setOnClickListener {
                        mButtonListener?.buttonClick(buy, 2)
                        doMonitor(goods.goodsCode, goods.monitorCode, buy.name ?: "", buy.type, position)
                    }
                }
                8 -> {
                    tvButton.background = mRedDrawable
                    tvButton.setOnClickListener {
                        mButtonListener?.buttonClick(buy, 1)
                        doMonitor(goods.goodsCode, goods.monitorCode, buy.name ?: "", buy.type, position)
                    }
                }
                9 -> {
                    tvButton.background = mRedDrawable
                    tvButton.setOnClickListener {
                        mButtonListener?.buttonClick(buy, 1)
                        doMonitor(goods.goodsCode, goods.monitorCode, buy.name ?: "", buy.type, position)
                    }
                }
                10 -> {
                    tvButton.background = mRedDrawable
                    tvButton.setOnClickListener {
                        mButtonListener?.buttonClick(buy, 1)
                        doMonitor(goods.goodsCode, goods.monitorCode, buy.name ?: "", buy.type, position)
                    }
                }
                11 -> {
                    tvButton.background = mRedDrawable
                    tvButton.setOnClickListener {
                        mButtonListener?.buttonClick(buy, 6)
                        doMonitor(goods.goodsCode, goods.monitorCode, buy.name ?: "", buy.type, position)
                    }
                }
                12 -> {
                    tvButton.background = mRedDrawable
                    tvButton.setOnClickListener {
                        mButtonListener?.buttonClick(buy, 1)
                        doMonitor(goods.goodsCode, goods.monitorCode, buy.name ?: "", buy.type, position)
                    }
                }
                13 -> {
                    tvButton.background = mRedDrawable
                    tvButton.setOnClickListener {
                        mButtonListener?.buttonClick(buy, 7)
                        doMonitor(goods.goodsCode, goods.monitorCode, buy.name ?: "", buy.type, position)
                    }
                }
                27 -> {
                    tvButton.background = mRedDrawable
                    tvButton.setOnClickListener {
                        // For types 27 to 29, layerType 1, 2 and 3 map to codes 100, 101 and 102;
                        // any other layerType sends no buttonClick, though the click is still
                        // reported by doMonitor().
                        when (buy.layerType) {
                            1 -> mButtonListener?.buttonClick(buy, 100)
                            2 -> mButtonListener?.buttonClick(buy, 101)
                            3 -> mButtonListener?.buttonClick(buy, 102)
                        }
                        doMonitor(goods.goodsCode, goods.monitorCode, buy.name ?: "", buy.type, position)
                    }
                }
                28 -> {
                    tvButton.background = mRedDrawable
                    tvButton.setOnClickListener {
                        when (buy.layerType) {
                            1 -> mButtonListener?.buttonClick(buy, 100)
                            2 -> mButtonListener?.buttonClick(buy, 101)
                            3 -> mButtonListener?.buttonClick(buy, 102)
                        }
                        doMonitor(goods.goodsCode, goods.monitorCode, buy.name ?: "", buy.type, position)
                    }
                }
                29 -> {
                    tvButton.background = mRedDrawable
                    tvButton.setOnClickListener {
                        when (buy.layerType) {
                            1 -> mButtonListener?.buttonClick(buy, 100)
                            2 -> mButtonListener?.buttonClick(buy, 101)
                            3 -> mButtonListener?.buttonClick(buy, 102)
                        }
                        doMonitor(goods.goodsCode, goods.monitorCode, buy.name ?: "", buy.type, position)
                    }
                }
                31 -> {
                    tvButton.background = mRedDrawable
                    tvButton.setOnClickListener {
                        when (buy.layerType) {
                            1 -> mButtonListener?.buttonClick(buy, 100)
                            2 -> mButtonListener?.buttonClick(buy, 101)
                            3 -> mButtonListener?.buttonClick(buy, 102)
                            else -> mButtonListener?.buttonClick(buy, 1)
                        }
                        doMonitor(goods.goodsCode, goods.monitorCode, buy.name ?: "", buy.type, position)
                    }
                    // 此监听会替换上面的监听
                    tvButton.setOnClickListener {
                        mButtonListener?.buttonClick(buy, 1)
                    }
                }
                else -> {
                    none()
                }
            }
        }
        // Zero width with weight 1 splits the container evenly, so three buttons each take a third
        // of the width, before margins.
        val params = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT)
        params.weight = 1f
        params.topMargin = llContainer.context.resources.getDimensionPixelOffset(R.dimen.space_13)
        params.bottomMargin = llContainer.context.resources.getDimensionPixelOffset(R.dimen.space_13)
        //右侧按钮设置左间距
        if (right) {
            params.leftMargin = llContainer.context.resources.getDimensionPixelOffset(R.dimen.space_4)
        }
        llContainer.addView(tvButton, params)
    }

    /**
     * Reports one button click to two trackers. The ClubMonitor label joins the fields with
     * underscores, e.g. goods "G1", text "Buy", type 1, position 0 gives "G1_Buy_1_0"; a null
     * goodsCode is written as "null" by the string template.
     */
    private fun doMonitor(goodsCode: String?, monitorCode: String?, text: String?, type: Int, position: Int) {
        ClubMonitor.getMonitorInstance().eventAction("collectGoodsDetailButton", EventType.COLLECTION, "${goodsCode}_${text}_${type}_${position}", monitorCode, true)

        val params = HashMap<String, Any?>()
        params["page_type"] = PropertyID.VALUE_PAGE_TYPE.APP原生页面.name
        params["goods_id"] = goodsCode
        params["page_name"] = PropertyID.VALUE_PAGE_NAME.商品详情页.name
        params["monitor_code"] = monitorCode
        params["assembly_name"] = PropertyID.VALUE_GOODS_DETAIL_TYPE.底导.name
        params["element_title"] = text
        params["click_position"] = position.toString()
        ShenCeHelper.track("app_ItemAssemblyClick", params)
    }

    /**
     * The name gets a trailing newline with factor 0.8 and flag false, and the price factor 1.2
     * with flag true. checkButtonTextSize() later rebuilds the same two-part span with computed
     * factors in place of 0.8 and 1.2.
     */
    private fun createContentSpan(desc: String, priceFloat: String): SpannableStringBuilder {
        val spanBuilder = SpannableStringBuilder()
        spanBuilder.append(SpanHelper.getSpannableStringSizeAColorABold(context.resources.getColor(R.color.white), "$desc\n", 0.8f, false))
        spanBuilder.append(SpanHelper.getSpannableStringSizeAColorABold(context.resources.getColor(R.color.white), priceFloat, 1.2f, true))
        return spanBuilder
    }

    private fun checkButtonTextSize(goods: GoodsBuy) {
        // Posted so it runs after layout, when the container width is known; before that the width
        // reads 0 and the pass would return early.
        mLllButtonContainer?.post {
            if (goods.tempBuy == null && goods.buys.isEmpty()) return@post

            val containerWidth = mLllButtonContainer?.width?.toFloat() ?: -1f
            // Gives each button a width budget of 90% of its share. Example: a 700 px container
            // with two buys and a 4 px gap gives (700 - 4) / 2 * 0.9 = 313.2 px, while four buys
            // give 700 / 4 * 0.9 = 157.5 px.
            val eachButtonWidth = when {
                goods.tempBuy != null -> containerWidth
                goods.buys.size == 1 -> containerWidth
                goods.buys.size == 2 -> (containerWidth - resources.getDimensionPixelOffset(R.dimen.space_4)) / 2
                goods.buys.size > 2 -> (containerWidth / goods.buys.size)
                else -> -1f
            } * 0.9f
            // Checked after the budget is computed; a missing or unmeasured container (width -1 or
            // 0) means no resizing.
            if (containerWidth <= 0) return@post

            Logger.debug(TAG, "checkButtonTextSize, containerWidth=$containerWidth, eachButtonWidth=$eachButtonWidth")

            val textSizePx = context.resources.getDimensionPixelOffset(R.dimen.space_14).toFloat()
            // One child covers both tempBuy and a single buy; its whole current text, the single
            // "name price" line, is fitted as one string.
            if (mLllButtonContainer?.childCount == 1) {
                val textViewAt = mLllButtonContainer?.getChildAt(0)
                if (textViewAt !is TextView) return@post

                textViewAt.fitTextSizeWithFixedWidth(eachButtonWidth.toInt(), textSizePx, textViewAt.text.toString()) {
                    textViewAt.setTextSize(TypedValue.COMPLEX_UNIT_PX, it)
                }
                return@post
            }

            // index tracks the child position and must line up with goods.buys; it does here
            // because builderButtonView() adds exactly one child per buy in list order.
            var index = 0
            mLllButtonContainer?.children?.forEach {
                if (it is TextView) {
                    val buy = goods.buys[index]
                    val descStr = valueOrEmpty(buy.name)
                    val priceStr = valueOrEmpty(buy.price)
                    if (priceStr.isEmpty()) {
                        it.fitTextSizeWithFixedWidth(eachButtonWidth.toInt(), textSizePx, descStr) { fitSize ->
                            it.setTextSize(TypedValue.COMPLEX_UNIT_PX, fitSize)
                        }
                    } else {
                        // A throwaway TextView measures the name at 0.8 and the price at 1.2 of
                        // the base size. The value returned for the width budget, divided by the
                        // base size, becomes the span factor: with a base of 42 px and a returned
                        // 30 px, the factor is about 0.71.
                        val textView = TextView(context)
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx * 0.8f)
                        val descSizeFactor = textView.getTextSizeWithFixedWidthSync(eachButtonWidth.toInt(), textView.textSize, descStr) / textSizePx

                        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx * 1.2f)
                        val priceSizeFactor = textView.getTextSizeWithFixedWidthSync(eachButtonWidth.toInt(), textView.textSize, priceStr) / textSizePx

                        Logger.debug(TAG, "checkButtonTextSize, descTextSizeFactor=$descSizeFactor, priceTextSizeFactor=$priceSizeFactor")

                        val spannableStringBuilder = SpannableStringBuilder()
                        spannableStringBuilder.append(SpanHelper.getSpannableStringSizeAColorABold(context.resources.getColor(R.color.white), "$descStr\n", descSizeFactor, false))
                        spannableStringBuilder.append(SpanHelper.getSpannableStringSizeAColorABold(context.resources.getColor(R.color.white), priceStr, priceSizeFactor, true))
                        // Replaces the text set by createContentSpan() with one using the fitted
                        // factors; buttons with no price were fitted as plain text above instead.
                        it.text = SpannedString.valueOf(spannableStringBuilder)
                    }
                }
                index++
            }
        }
    }

    /**
     * Forwards the instanceExisted extra, defaulting to false, to mConsultPopupView when it is
     * set; other actions are ignored.
     */
    private val mBroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action == "com.lenovo.club.action.INTENT_ACTION_AI_CALL_INSTANCE_CHANGE") {
                val instanceExisted = intent.getBooleanExtra("instanceExisted", false)
                mConsultPopupView?.checkAiCallStatus(instanceExisted)
            }
        }
    }

    /**
     * Both registrations are paired with removals in onDetachedFromWindow(), so a detached view
     * gets no time ticks or broadcasts.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        ActivityTimeListener.getInstance().registerListener(this)
        // Registers with the application context's LocalBroadcastManager, so the broadcast stays
        // inside this process.
        LocalBroadcastManager.getInstance(AppContext.context()).registerReceiver(mBroadcastReceiver, IntentFilter("com.lenovo.club.action.INTENT_ACTION_AI_CALL_INSTANCE_CHANGE"))
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        ActivityTimeListener.getInstance().unRegisterListener(this)
        LocalBroadcastManager.getInstance(AppContext.context()).unregisterReceiver(mBroadcastReceiver)
    }

    private var mDownTimeTv: TextView? = null
    /**
     * Rewrites the remembered single button as "name time" only when the first buy has type 19; an
     * empty or null buys list, or any other type, leaves the text unchanged.
     */
    override fun notifyDataSetChanged(time: String?) {
        mGoods?.buys?.takeIf { it.isNotEmpty() }?.let {
            if (it[0].type == 19) {
                mDownTimeTv?.text = "${it[0].name} $time"
            }
        }
    }

    /**
     * buttonClick receives the Buy together with a code chosen from its type and layerType, and
     * pageClick receives the code of a fixed bar entry.
     */
    interface ButtonListener {
        fun buttonClick(buy: Buy, buttonType: Int)
        fun pageClick(buttonType: Int)
    }
}
