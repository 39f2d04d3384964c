/*
 * Binds a GoodsAddress into the goods-detail delivery address module and hides the whole area when
 * the data reports isNull(). If the data has delivery methods, it builds a row of selectable tags,
 * and the selected tag's type chooses one of three panels: normal, OMO name or OMO store. Without
 * delivery methods, the normal panel is shown directly. Clicking the area or a tag dispatches a
 * ShowDeliveryAddressDialogEvent and sends monitor and analytics events. Icon spans are appended
 * later from a coroutine on the view tree's lifecycle scope, and the right-hand container is
 * re-constrained in code once the tag row's visibility is known.
 */
package com.lenovo.club.app.page.goods.module

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope

import com.bumptech.glide.Glide
import com.lenovo.club.app.R
import com.lenovo.club.app.page.goods.ModuleEvent
import com.lenovo.club.app.pageinfo.ClubMonitor
import com.lenovo.club.app.pageinfo.EventType
import com.lenovo.club.app.service.goods.model.GoodsAddress
import com.lenovo.club.app.shence.PropertyID
import com.lenovo.club.app.shence.ShenCeHelper
import com.lenovo.club.app.util.SpanHelper
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import java.util.concurrent.ExecutionException

import play.club.clubtag.utils.GlideResizeTransform

class GoodsAddressModule(viewGroup: ViewGroup) : AbsDecorModule<GoodsAddress>(viewGroup) {
    //整个区域
    private var mClAddressView: ConstraintLayout? = null

    //标题
    private var mTvAddressTitle: TextView? = null

    //标签父容器
    private var mLlTagGroup: LinearLayout? = null

    //右侧区域
    private var mClRightAreaContainer: ConstraintLayout? = null

    //普通类型的地址
    private var mClNormalAddress: View? = null
    /**
     * Panel text views are looked up only inside the panel builders, so each stays null until its
     * panel has been built at least once.
     */
    private var mTvAddressContent: TextView? = null
    private var mTvAddressTime: TextView? = null

    //线下服务名
    private var mClOmoName: View? = null
    private var mTvOmoNameTime: TextView? = null
    private var mTvOmoNameContent: TextView? = null

    //OMO门店
    private var mClOmoAddress: View? = null
    private var mTvOmoAddressTime: TextView? = null
    private var mTvOmoAddressContent: TextView? = null
    private var mTvOmoAddressDistance: TextView? = null
    private var mTvOmoAddressDetail: TextView? = null

    /**
     * With attachToRoot set to true, the inflater adds the layout to viewGroup and returns
     * viewGroup itself, not the inflated layout root.
     */
    override fun createView(viewGroup: ViewGroup): View {
       return LayoutInflater.from(viewGroup.context).inflate(R.layout.module_goods_address, viewGroup, true)
    }

    override fun initView(goods: GoodsAddress) {
        super.initView(goods)
        mClAddressView = moduleView.findViewById(R.id.cl_address_view)
        mTvAddressTitle = moduleView.findViewById(R.id.tv_address_title)
        mLlTagGroup = moduleView.findViewById(R.id.ll_tag_group)
        mClNormalAddress = moduleView.findViewById(R.id.cl_normal_address)
        mClOmoName = moduleView.findViewById(R.id.cl_omo_name)
        mClOmoAddress = moduleView.findViewById(R.id.cl_omo_address)
        mClRightAreaContainer = moduleView.findViewById(R.id.cl_right_area_container)

        // On isNull() the method returns early, so the right-area constraints below are never
        // applied to a hidden module.
        if (goods.isNull()) {
            mClAddressView?.visibility = View.GONE
            return
        } else {
            mClAddressView?.visibility = View.VISIBLE
            mTvAddressTitle?.text = goods.label
            // The area click passes goods.deliverType, while each tag click passes its own
            // method's type.
            mClAddressView?.setOnClickListener {
                dispatchEventIn(ModuleEvent.ShowDeliveryAddressDialogEvent(goods.deliverType))
                doMonitor(goods)
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
            // The tag row's visibility set here is read again when the right area's top anchor is
            // chosen.
            if (goods.deliveryMethod.isEmpty()) {
                //不带方式的地址配送方式
                mLlTagGroup?.visibility = View.GONE
                createNormalView(goods)
            } else {
                //带方式的地址配送方式
                mLlTagGroup?.visibility = View.VISIBLE
                createTagGroup(goods)
            }
        }

        //右侧区域布局，需要手动摆放
        mClRightAreaContainer?.let { rightArea->
            rightArea.takeIf {
                // This null check makes the later !! dereferences of these views non-failing.
                it!=null && mClAddressView!=null && mTvAddressTitle!=null && mLlTagGroup!=null
            }?.let { rightArea ->
                ConstraintSet().also {
                    // Cloning copies the container's current constraints, so clearing and
                    // reconnecting rightArea leaves the other children's constraints as they are.
                    it.clone(mClAddressView)
                    it.clear(rightArea!!.id)

                    // A width of 0 means match-constraint, so the area stretches from the title's
                    // end plus space_11 to the parent's end.
                    it.constrainWidth(rightArea!!.id, 0)
                    it.constrainHeight(rightArea!!.id, ConstraintSet.WRAP_CONTENT)
                    it.connect(rightArea!!.id,ConstraintSet.START,mTvAddressTitle!!.id,ConstraintSet.END,moduleView.context.resources.getDimensionPixelOffset(R.dimen.space_11))
                    it.connect(rightArea!!.id,ConstraintSet.END,ConstraintSet.PARENT_ID,ConstraintSet.END,)
                    // With no tag row, the area's top lines up with the title's top. Otherwise it
                    // sits below the tag row with a space_9 gap.
                    if (mLlTagGroup!!.visibility==View.GONE){
                        it.connect(rightArea!!.id,ConstraintSet.TOP,mTvAddressTitle!!.id,ConstraintSet.TOP)
                    }else{
                        it.connect(rightArea!!.id,ConstraintSet.TOP,mLlTagGroup!!.id,ConstraintSet.BOTTOM,moduleView.context.resources.getDimensionPixelOffset(R.dimen.space_9))
                    }
                    // applyTo writes the edited set back to the container. Without it, the
                    // constraints above have no effect.
                    it.applyTo(mClAddressView)
                }
            }
        }
    }


    /**
     * Sends the area-click events. For example, goodsCode G1, parentType 1, type 2, parentFloor 3
     * and floor 4 give the monitor label "G1_showType(1_2)_position(3_4)".
     */
    private fun doMonitor(goodsAddress: GoodsAddress) {
        ClubMonitor.getMonitorInstance().eventAction("collectGoodsDetailAddress", EventType.COLLECTION,
            "${goodsAddress.goodsCode}_showType(${goodsAddress.parentType}_${goodsAddress.type})_position(${goodsAddress.parentFloor}_${goodsAddress.floor})",
            goodsAddress.monitorCode, true)
        // The analytics map repeats the same type and position pairs, and it is tracked from
        // inside apply so that `this` is the filled map.
        HashMap<String, Any>().apply {
            put("page_type",PropertyID.VALUE_PAGE_TYPE.APP原生页面.name)
            put("goods_id",goodsAddress.goodsCode)
            put("page_name",PropertyID.VALUE_PAGE_NAME.商品详情页.name)
            put("monitor_code",goodsAddress.monitorCode)
            put("assembly_name",PropertyID.VALUE_GOODS_DETAIL_TYPE.送至.name)
            put("assembly_type","${goodsAddress.parentType}_${goodsAddress.type}")
            put("assembly_position","${goodsAddress.parentFloor}_${goodsAddress.floor}")
            ShenCeHelper.track("app_ItemAssemblyClick", this)
        }
    }

    /**
     * Each panel builder sets all three panels' visibility, so whichever builder runs last decides
     * the panel shown.
     */
    private fun createNormalView(data:GoodsAddress){
        mClNormalAddress?.visibility = View.VISIBLE
        mClOmoName?.visibility = View.GONE
        mClOmoAddress?.visibility = View.GONE

        mTvAddressContent = moduleView.findViewById(R.id.tv_address_content)
        mTvAddressTime = moduleView.findViewById(R.id.tv_address_time)

        mTvAddressContent?.text = data.dispatchString //基础信息
        // An hourlyReach value of 2 or 3 takes the icon path. Any other value shows plain text:
        // stock status plus a full-width comma, then the delivery time.
        data.hourlyReach?.let {
            if (it.isHourlyReach == 2 || it.isHourlyReach == 3){
                createContentImageSpan(mTvAddressTime,data)   //基础信息
            } else {
                mTvAddressTime?.let { tv ->
                    var tip = data.stockStatus
                    // An empty stock status becomes null, so createContentSpan adds an empty first
                    // part and no lone comma appears.
                    tip = if (tip.isNullOrEmpty()) null else "${data.stockStatus}，"
                    tv!!.text =
                        createContentSpan(tip, data.deliveryTime) //基础信息
                }
            }
        }?: apply {
            mTvAddressTime?.let { tv ->
                var tip = data.stockStatus
                tip = if (tip.isNullOrEmpty()) null else "${data.stockStatus}，"
                tv!!.text =
                    createContentSpan(tip, data.deliveryTime) //基础信息
            }
        }
    }
    private fun createTagGroup(data:GoodsAddress){
        // Clearing first keeps a second bind from stacking duplicate tags.
        mLlTagGroup?.removeAllViews()
        data.deliveryMethod.forEachIndexed{ index, deliveryMethod ->
            val lp = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            lp.rightMargin = moduleView.context.resources.getDimensionPixelOffset(R.dimen.space_10)
            val textView = createTagTextView(deliveryMethod)
            // isSelected drives both the selector background and the color state list set in
            // createTagTextView.
            textView.isSelected = deliveryMethod.isSelect

            textView.setOnClickListener {
                dispatchEventIn(ModuleEvent.ShowDeliveryAddressDialogEvent(deliveryMethod.type))
                // The monitor label is the area label with "_送至" and the method name added at the
                // end.
                ClubMonitor.getMonitorInstance().eventAction("collectGoodsDetailChangeDelivery", EventType.COLLECTION,
                    "${data.goodsCode}_showType(${data.parentType}_${data.type})_position(${data.parentFloor}_${data.floor})_送至${deliveryMethod.name}",
                    data.monitorCode, true)

                HashMap<String, Any>().apply {
                    put("page_type", PropertyID.VALUE_PAGE_TYPE.APP原生页面.name)
                    put("goods_id",data.goodsCode)
                    put("page_name",PropertyID.VALUE_PAGE_NAME.商品详情页.name)
                    put("monitor_code",data.monitorCode)
                    put("assembly_name",PropertyID.VALUE_GOODS_DETAIL_TYPE.送至.name)
                    put("assembly_type","${data.parentType}_${data.type}")
                    put("assembly_position","${data.parentFloor}_${data.floor}")
                    put("element_title", deliveryMethod.name?:"")
                    // click_position is the tag's zero-based index in deliveryMethod.
                    put("click_position", index.toString())
                    ShenCeHelper.track("app_ItemAssemblyClick", this)
                }

                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
            mLlTagGroup?.addView(textView,lp)

            // Type 1 shows the normal panel, type 3 the OMO name panel and type 4 the OMO store
            // panel. Other types, or no selected method, leave the panels' visibility unchanged.
            // If several methods are selected, the last one decides.
            if (deliveryMethod.isSelect){
                when(deliveryMethod.type){
                    1->{
                        createNormalView(data)
                    }
                    3->{
                        createOmoName(data)
                    }
                    4->{
                        createOmoAddress(data)
                    }
                    else->{}
                }
            }
        }
    }

    private fun createOmoName(data:GoodsAddress){
        mClNormalAddress?.visibility = View.GONE
        mClOmoName?.visibility = View.VISIBLE
        mClOmoAddress?.visibility = View.GONE

        mTvOmoNameTime = moduleView.findViewById(R.id.tv_omo_name_time)
        mTvOmoNameContent = moduleView.findViewById(R.id.tv_omo_name_content)

        // This drawable is only the fallback: createOMOContentImageSpan uses the store's iconUrl
        // image when it loads.
        val drawable = moduleView.context.resources.getDrawable(R.drawable.iv_goods_detail_omo)
        createOMOContentImageSpan(mTvOmoNameTime,data,drawable)   //基础信息
        // The store name is null when store or storeInfo is missing.
        mTvOmoNameContent?.text = data.store?.storeInfo?.vidName
    }

    @SuppressLint("SetTextI18n")
    private fun createOmoAddress(data:GoodsAddress){
        mClNormalAddress?.visibility = View.GONE
        mClOmoName?.visibility = View.GONE
        mClOmoAddress?.visibility = View.VISIBLE

        mTvOmoAddressTime = moduleView.findViewById(R.id.tv_omo_address_time)
        mTvOmoAddressContent = moduleView.findViewById(R.id.tv_omo_address_content)
        mTvOmoAddressDistance = moduleView.findViewById(R.id.tv_omo_address_distance)
        mTvOmoAddressDetail = moduleView.findViewById(R.id.tv_omo_address_detail)


        val drawable = moduleView.context.resources.getDrawable(R.drawable.iv_goods_detail_omo_store)
        createOMOContentImageSpan(mTvOmoAddressTime,data,drawable)  //基础信息
        mTvOmoAddressContent?.text = data.store?.storeInfo?.vidName
        // String templates print null as "null", so a missing store or distance shows "距离nullkm".
        mTvOmoAddressDistance?.text = "距离${data.store?.storeInfo?.distance}km"
        mTvOmoAddressDetail?.text = data.store?.storeInfo?.address
    }


    /**
     * Only the text, colors and background are set; the caller adds layout params and the click
     * handler.
     */
    private fun createTagTextView(deliveryMethod:GoodsAddress.DeliveryMethod):TextView{
        val textView = TextView(moduleView.context)

        textView.apply {
            text = deliveryMethod.name
            // A color state list lets the text color follow the view's selected state.
            setTextColor(moduleView.context.resources.getColorStateList(R.color.text_color_red_606060))
            background = moduleView.context.resources.getDrawable(R.drawable.bg_address_deliver_selector)
        }

        return textView
    }


    /**
     * A null part becomes an empty string, so either part may be left out. The first part takes
     * R.color.ff2f2f and the second R.color.c252525.
     */
    fun createContentSpan(descStart: String?, descEnd: String?): SpannableStringBuilder {
        val spannableStringBuilder =
            SpannableStringBuilder()
        spannableStringBuilder.append(SpanHelper.getSpannableStringColor(moduleView.context.resources.getColor(R.color.ff2f2f), descStart?:""))
        spannableStringBuilder.append(SpanHelper.getSpannableStringColor(moduleView.context.resources.getColor(R.color.c252525), descEnd?:""))
        return spannableStringBuilder
    }

    private fun createContentImageSpan(timeView: TextView?, goodsAddress: GoodsAddress) {
        //需要隐藏
        if (isNeedHideHourlyTag(goodsAddress)) {
            var tip = goodsAddress.stockStatus
            tip = if (tip.isNullOrEmpty()) null else "${goodsAddress.stockStatus}，"
            timeView?.text = createContentSpan(tip, goodsAddress.deliveryTime) //基础信息
            return
        }

        // post delays the work until after layout, so the view's width and layout are available
        // for measuring the last line.
        timeView?.post {
            timeView.let { textView ->
                val lifecycleOwner = textView.findViewTreeLifecycleOwner()

                // With no lifecycle owner nothing is written, and the view keeps its earlier text.
                if (lifecycleOwner == null) {
                    return@let
                }
                lifecycleOwner.apply {
                    lifecycleScope.launch {
                        // Value 3 picks iv_hourly_reach and value 2 picks iv_support_hourly_reach.
                        // Anything else gives null, and then only the text and a trailing space
                        // are shown.
                        val drawable = when (goodsAddress.hourlyReach?.isHourlyReach) {
                            3 -> {
                                ResourcesCompat.getDrawable(
                                    moduleView.context.resources,
                                    R.drawable.iv_hourly_reach,
                                    null
                                )
                            }
                            2 -> {
                                ResourcesCompat.getDrawable(
                                    moduleView.context.resources,
                                    R.drawable.iv_support_hourly_reach,
                                    null
                                )
                            }
                            else -> {
                                null
                            }
                        }

                        var tip1 = goodsAddress.stockStatus
                        tip1 = if (tip1.isNullOrEmpty()) null else "${goodsAddress.stockStatus}，"
                        textView.text  = createContentSpan(tip1, goodsAddress.deliveryTime) //基础信息
                        textView.append(" ")
                        drawable?.let {
                            // The space left on the last line is the view's width minus that
                            // line's drawn width.
                            val spanWidth = textView.width - textView.let {
                                it.layout.getLineWidth(
                                    it.lineCount - 1
                                )
                            }
                            val spanHeight =
                                moduleView.context.resources.getDimensionPixelOffset(R.dimen.space_14)
                            // Scales the icon to spanHeight while keeping its aspect ratio. For
                            // example, a 60×20 intrinsic icon with a spanHeight of 42 gives a
                            // width of 126.
                            val drawableWidth =
                                it.intrinsicWidth.toFloat() * spanHeight / it.intrinsicHeight.toFloat()
                            // If the icon fits in the space left, it is appended on the same line.
                            // Otherwise a newline is added first, so the icon starts a new line.
                            if (spanWidth >= drawableWidth.toInt()) {
                                textView.append(
                                    SpanHelper.getSpannableImage(
                                        it,
                                        spanHeight
                                    )
                                )
                            } else {
                                textView.append("\n")
                                textView.append(
                                    SpanHelper.getSpannableImage(
                                        it,
                                        spanHeight
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    private fun isNeedHideHourlyTag(goodsAddress: GoodsAddress): Boolean { //需要隐藏
        // Any one of these four conditions is enough to return true.
        return goodsAddress.selectList.isNotEmpty()
                || goodsAddress.gift != null
                || goodsAddress.customizeAInfo != null
                || goodsAddress.customizeCInfo != null
    }

    private fun createOMOContentImageSpan(
        textView: TextView?,
        goodsAddress: GoodsAddress,
        defaultDrawable: Drawable
    ) {
        textView?.apply {
            // The text is cleared first, so the icon and delivery time appended later do not stack
            // on text from an earlier bind. A null view returns at once.
            this.text = ""
        } ?: return
        val lifecycleOwner = textView.findViewTreeLifecycleOwner()

        // Without a lifecycle owner, the view stays empty.
        if (lifecycleOwner == null) {
            return
        }

        lifecycleOwner.apply {
            lifecycleScope.launch {
                // Store icon is loaded off the main thread; falls back to the default icon
                val drawable = withContext(Dispatchers.IO) {
                    // A null or empty iconUrl skips Glide entirely and uses the default icon.
                    var uri = goodsAddress.store?.iconUrl
                    if (uri.isNullOrEmpty()) {
                        return@withContext defaultDrawable
                    }
                    // submit().get() blocks until the image loads, which is why this runs on the
                    // IO dispatcher. An ExecutionException from a failed load falls back to the
                    // default icon.
                    val drawable: Drawable? = try {
                        Glide.with(textView.context)
                            .load(uri)
                            .transform(GlideResizeTransform())
                            .submit()
                            .get()
                    } catch (e: ExecutionException) {
                        null
                    }
                    drawable ?: defaultDrawable
                }

                // The icon is drawn at the same space_14 height that the hourly icon uses.
                val spanHeight = moduleView.context.resources.getDimensionPixelOffset(R.dimen.space_14)
                textView.apply {
                    append(
                        SpanHelper.getSpannableImage(
                            drawable,
                            spanHeight
                        )
                    )
                    // The delivery time follows the icon on the same line, with no stock-status
                    // prefix.
                    append(goodsAddress.deliveryTime)
                }
            }
        }

    }
}
