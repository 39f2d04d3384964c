/*
 * Shows the logistics and status rows of an order detail screen in a RecyclerView, picking one of
 * two row layouts by the integer each CommonLogistics returns from judgeLogisticType. setData must
 * run first: it stores the order and a filtered copy of the rows in mData, which getItemCount,
 * getItemViewType and both holders read by position. Types 10 and 11 go to ViewHolderOmo, whose
 * store-service buttons lead to processClick and then a map or phone dialog. Every other type goes
 * to ViewHolder, which sets icon, texts, an optional map WebView and row taps that pass an
 * OrderBtn to the OrderClickHandler.
 */
package com.lenovo.club.app.page.mall.order.detail.adapter

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.lenovo.club.app.AppContext
import com.lenovo.club.app.R
import com.lenovo.club.app.databinding.ItemOrderStatusAreaCommonLogisticBinding
import com.lenovo.club.app.databinding.ItemOrderStatusAreaOmoBinding
import com.lenovo.club.app.page.mall.order.OrderClickHandler
import com.lenovo.club.app.page.mallweb.util.MyWebViewClient
import com.lenovo.club.app.page.mallweb.util.WebViewUtil
import com.lenovo.club.app.page.mallweb.view.AdvancedWebView
import com.lenovo.club.app.pageinfo.ClubMonitor
import com.lenovo.club.app.pageinfo.EventType
import com.lenovo.club.app.util.clearAndAddAll
import com.lenovo.club.app.util.StringUtils
import com.lenovo.club.app.widget.dialog.MapDialog
import com.lenovo.club.app.widget.dialog.PhoneDialog
import com.lenovo.club.mall.beans.order.CommonLogistics
import com.lenovo.club.mall.beans.order.MallOrder
import com.lenovo.club.mall.beans.order.OrderBtn
import com.lenovo.club.mall.beans.order.StoreService
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop
import play.club.clubtag.utils.ImageLoaderUtils

class OrderStatusAreaLogisticAdapter(private val mContext: Context,
                                     private val mOrderClickHandler: OrderClickHandler
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * These are the StoreService.type values that processClick acts on; a service with any other
     * type does nothing when tapped.
     */
    companion object {
        const val GUIDE_TYPE = 2
        const val DILL_TYPE = 3
    }

    private var mOrder: MallOrder? = null
    /**
     * Maps a row type to its leading icon; a type missing here, such as 6, falls back to
     * icon_order_detail_other in bind.
     */
    private val mType2IconMap = mapOf(1 to R.drawable.icon_order_detail_delivery,
        2 to R.drawable.icon_order_detail_delivery,
        3 to R.drawable.icon_order_detail_delivery,
        4 to R.drawable.icon_order_cancel_refund,
        5 to R.drawable.icon_order_cancel_refund,
        7 to R.drawable.icon_order_detail_other,
        8 to R.drawable.icon_order_detail_address,
        9 to R.drawable.icon_order_detail_address,
        16 to R.drawable.icon_order_detail_charge)

    /**
     * Types 1, 2, 4 and 5 get the arrow indicator and a whole-row tap; checkModifyTvStatus and
     * checkClickable both read this array, so the arrow and the tap target appear together.
     */
    private val mNeedShowActionTypes = arrayOf(1, 2, 4, 5)
    /**
     * Both drawables are loaded once per adapter and shared by every holder.
     */
    private val mModifyAddressDrawable = ResourcesCompat.getDrawable(mContext.resources, R.drawable.icon_modify_address, null)
    private val mActionDrawable = ResourcesCompat.getDrawable(mContext.resources, R.drawable.icon_indicator_have_delivery, null)

    /**
     * Holder for every row type other than 10 and 11.
     */
    inner class ViewHolder  constructor(private val binding: ItemOrderStatusAreaCommonLogisticBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            // The holder is marked non-recyclable, so RecyclerView never rebinds it to another
            // position. bind changes listeners, line limits and constraints only in some branches,
            // and this keeps those changes from carrying over to a different row.
            setIsRecyclable(false)
        }
        // Title, desc and extra are each hidden when null or empty. When the views above a text
        // are hidden, that text is re-anchored to the top of the row so no empty gap is left.
        fun bind(position: Int) {
            val logistics = mData[position]
            val type = logistics.judgeLogisticType()
            binding.ivTypeIcon.setImageResource(mType2IconMap[type]?:R.drawable.icon_order_detail_other)
            checkModifyTvStatus(type)
            if (logistics.title.isNullOrEmpty()) {
                binding.tvLogisticTitle.visibility = View.GONE
            } else {
                binding.tvLogisticTitle.visibility = View.VISIBLE
                binding.tvLogisticTitle.text = logistics.title
            }
            if (logistics.desc.isNullOrEmpty()) {
                binding.tvLogisticDesc.visibility = View.GONE
            } else {
                binding.tvLogisticDesc.visibility = View.VISIBLE
                binding.tvLogisticDesc.text = logistics.desc
                // Types 1 and 2 cut the description to one line with a trailing ellipsis; other
                // types wrap freely.
                if (type == 1 ||
                    type == 2) {
                    binding.tvLogisticDesc.maxLines = 1
                    binding.tvLogisticDesc.ellipsize = TextUtils.TruncateAt.END
                }
                // A description without a title moves to the top slot; for example, title "" and
                // desc "Shipped" puts "Shipped" at the top.
                val titleEmpty = logistics.title.isNullOrEmpty()
                if (titleEmpty) {
                    changeDescOrExtraConstraint(true)
                }
            }
            if (logistics.extra.isNullOrEmpty()) {
                binding.tvLogisticExtra.visibility = View.GONE
            } else {
                binding.tvLogisticExtra.visibility = View.VISIBLE
                // For type 9, extra is inserted into the order_detail_store_open_time format
                // string instead of being shown as is.
                if (type == 9){
                    binding.tvLogisticExtra.text = String.format(mContext.getString(R.string.order_detail_store_open_time),logistics.extra)
                }else{
                    binding.tvLogisticExtra.text = logistics.extra
                }
                val titleEmpty = logistics.title.isNullOrEmpty()
                val descEmpty = logistics.desc.isNullOrEmpty()
                // Extra only moves up when both title and desc are missing; if only the title is
                // missing, the description has already taken the top slot.
                if (titleEmpty && descEmpty) {
                    changeDescOrExtraConstraint(false)
                }
            }
            checkWbMapStatus(type, logistics)
            checkBottomLineStatus(position)
            checkClickable(type)
            // The layout is requested again because changeDescOrExtraConstraint may have changed
            // constraints during this bind.
            binding.root.requestLayout()
            binding.root.invalidate()
        }

        // The tvIndicator text starts hidden and is shown only for type 8 when the order allows
        // address edits. Types in mNeedShowActionTypes show only the arrow image, and for every
        // other type the image is hidden as well.
        private fun checkModifyTvStatus(type: Int) {
            binding.ivIndicator.visibility = View.VISIBLE
            binding.tvIndicator.visibility = View.GONE
            if (mNeedShowActionTypes.contains(type)) {
                binding.ivIndicator.setImageDrawable(mActionDrawable)
            } else if (type == 8 && mOrder?.isCanEditAddress == true) {
                binding.ivIndicator.setImageDrawable(mModifyAddressDrawable)
                binding.tvIndicator.visibility = View.VISIBLE
                // Logs orderDetailChangeAddress with the order code, then sends an OrderBtn of
                // type 15 to the handler. This relies on setData having set mOrder before any
                // bind.
                binding.tvIndicator.setOnClickListener { view ->
                    ClubMonitor.getMonitorInstance().eventAction("orderDetailChangeAddress", EventType.COLLECTION, mOrder!!.orderCode, true)
                    val item = OrderBtn()
                    item.type = 15
                    mOrderClickHandler.onEvent(item, mOrder, binding.root.rootView)
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                }
            } else {
                binding.ivIndicator.visibility = View.GONE
            }
        }

        // The map is shown only when type is 1 or 2, showLogisticsUrl is exactly "1" and
        // logisticsUrl is non-empty; for example, showLogisticsUrl "0" hides the WebView.
        private fun checkWbMapStatus(type: Int, logistic: CommonLogistics) {
            if ((type == 1 || type == 2)
                    && "1" == logistic.showLogisticsUrl && !TextUtils.isEmpty(logistic.logisticsUrl)) {
                initDeliveryMapWebView(logistic.logisticsUrl)
                binding.wbLogisticMap.visibility = View.VISIBLE
                binding.wbLogisticMap.loadUrl(logistic.logisticsUrl)
                // The same URL is also passed to JSHookAop.loadUrl together with the WebView.
                JSHookAop.loadUrl(binding.wbLogisticMap, logistic.logisticsUrl)
            } else {
                binding.wbLogisticMap.visibility = View.GONE
            }
        }

        private fun checkBottomLineStatus(position: Int) {
            // The divider is hidden on the last row only; with 3 rows, position 2 hides it and
            // positions 0 and 1 show it.
            binding.glBottomLine.visibility = if (position == mData.lastIndex) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }

        // Types 4 and 5 log orderDetailEnterRefundCancel and send button type 12. Types 1 and 2
        // log orderDetailEnterLogistic and send type 13. Other types get no row listener.
        private fun checkClickable(type: Int) {
            if (mNeedShowActionTypes.contains(type)) {
                binding.root.setOnClickListener { view ->
                    val (ecAction, btnType) = if (type == 4 || type == 5) {
                        Pair("orderDetailEnterRefundCancel", 12)
                    } else {
                        Pair("orderDetailEnterLogistic", 13)
                    }
                    ClubMonitor.getMonitorInstance().eventAction(ecAction, EventType.COLLECTION, mOrder!!.orderCode, true)
                    val item = OrderBtn()
                    item.type = btnType
                    mOrderClickHandler.onEvent(item, mOrder, binding.root.rootView)
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                }
            }
        }

        // mContext is cast to Activity here, so the adapter must be built with an Activity
        // context, or the cast throws ClassCastException when a map row binds.
        private fun initDeliveryMapWebView(url: String?) {
            WebViewUtil.initWebView(binding.wbLogisticMap as AdvancedWebView, mContext, url)
            binding.wbLogisticMap.setWebViewClient(MyWebViewClient(mContext as Activity, null))
            // The map only forwards taps to the item; it consumes all touch events itself
            binding.wbLogisticMap.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_UP) {
                    binding.root.performClick()
                }
                true
            }
        }

        // Copies the row's current constraints, clears every constraint on the chosen text view
        // and re-pins it. Its top goes to the parent, its start to the end of the glTextStart
        // guideline and its end to the start of tvIndicator. A width of 0 makes it fill the space
        // between those anchors. The view's visibility is copied into the set because applyTo also
        // applies visibility.
        private fun changeDescOrExtraConstraint(desc: Boolean) {
            val textView = if (desc) binding.tvLogisticDesc else binding.tvLogisticExtra
            val cloneConstraintSet = ConstraintSet()
            cloneConstraintSet.clone(binding.root)
            cloneConstraintSet.clear(textView.id)
            cloneConstraintSet.constrainHeight(textView.id, ConstraintSet.WRAP_CONTENT)
            cloneConstraintSet.constrainWidth(textView.id, 0)
            cloneConstraintSet.connect(textView.id, ConstraintSet.TOP,
                ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0)
            cloneConstraintSet.connect(textView.id, ConstraintSet.START,
                binding.glTextStart.id, ConstraintSet.END)
            cloneConstraintSet.connect(textView.id, ConstraintSet.END,
                binding.tvIndicator.id, ConstraintSet.START)
            cloneConstraintSet.setVisibility(textView.id, textView.visibility)
            cloneConstraintSet.applyTo(binding.root)
        }
    }

    /**
     * Holder for row types 10 and 11, with up to two store-service buttons.
     */
    inner class ViewHolderOmo constructor(private val bindingInner: ItemOrderStatusAreaOmoBinding) : RecyclerView.ViewHolder(bindingInner.root) {
        fun bind(dataPosition: Int) {
            val data = mData[dataPosition]
            // Type 11 uses a 13sp title in c252525, and type 10 uses a 16sp black title.
            if (data.judgeLogisticType() == 11) {
                bindingInner.tvMainTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP,13F)
                bindingInner.tvMainTitle.setTextColor(mContext.resources.getColor(R.color.c252525))
            } else {
                bindingInner.tvMainTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP,16F)
                bindingInner.tvMainTitle.setTextColor(mContext.resources.getColor(R.color.black))
            }
            bindingInner.vBottomLine.visibility =
                if ((mData.size == dataPosition + 1)) View.GONE else View.VISIBLE
            bindingInner.tvMainTitle.text = data.title
            bindingInner.tvSubTitle.text = data.desc
            bindingInner.tvTimePeriod.text = data.extra
            bindingInner.tvMainTitle.visibility = getVisibility(data.title)
            bindingInner.tvSubTitle.visibility = getVisibility(data.desc)
            bindingInner.tvTimePeriod.visibility = getVisibility(data.extra)
            // Null entries are dropped before counting, so a list of [null, service] shows one
            // button.
            val storeServiceList = data.storeServiceList?.filterNotNull()
            // Both listeners are cleared first, so a reused holder does not keep click targets
            // from a row it showed before.
            bindingInner.ivBtn0.setOnClickListener(null)
            bindingInner.ivBtn1.setOnClickListener(null)
            when {
                storeServiceList.isNullOrEmpty() -> {
                    bindingInner.ivBtn0.visibility = View.GONE
                    bindingInner.tvBtn0.visibility = View.GONE
                    bindingInner.ivBtn1.visibility = View.GONE
                    bindingInner.tvBtn1.visibility = View.GONE
                }

                // A single service goes into the second slot (ivBtn1/tvBtn1) and the first slot is
                // hidden.
                storeServiceList.size == 1 -> {
                    bindingInner.ivBtn0.visibility = View.GONE
                    bindingInner.tvBtn0.visibility = View.GONE
                    bindingInner.ivBtn1.visibility = View.VISIBLE
                    bindingInner.tvBtn1.visibility = View.VISIBLE
                    val storeService = storeServiceList[0]
                    ImageLoaderUtils.displaySafeImage(StringUtils.getImgUrl(storeService.icon), bindingInner.ivBtn1,
                        R.drawable.color_img_default)
                    bindingInner.tvBtn1.text = storeService.title
                    bindingInner.ivBtn1.setOnClickListener { view ->
                        processClick(storeService, data)
                        SensorsDataAutoTrackHelper.trackViewOnClick(view)
                    }
                }

                else -> {
                    // With two or more services, only the first two are shown and any others are
                    // ignored.
                    bindingInner.ivBtn0.visibility = View.VISIBLE
                    bindingInner.tvBtn0.visibility = View.VISIBLE
                    bindingInner.ivBtn1.visibility = View.VISIBLE
                    bindingInner.tvBtn1.visibility = View.VISIBLE
                    val storeService = storeServiceList[0]
                    ImageLoaderUtils.displaySafeImage(StringUtils.getImgUrl(storeService.icon), bindingInner.ivBtn0,
                        R.drawable.color_img_default)
                    bindingInner.tvBtn0.text = storeService.title
                    bindingInner.ivBtn0.setOnClickListener { view ->
                        processClick(storeService, data)
                        SensorsDataAutoTrackHelper.trackViewOnClick(view)
                    }
                    val storeService1 = storeServiceList[1]
                    ImageLoaderUtils.displaySafeImage(StringUtils.getImgUrl(storeService1.icon), bindingInner.ivBtn1,
                        R.drawable.color_img_default)
                    bindingInner.tvBtn1.text = storeService1.title
                    bindingInner.ivBtn1.setOnClickListener { view ->
                        processClick(storeService1, data)
                        SensorsDataAutoTrackHelper.trackViewOnClick(view)
                    }
                }
            }
        }

        /**
         * Returns GONE for null or empty text and VISIBLE otherwise.
         */
        private fun getVisibility(value: String?): Int {
            return if (value.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }

    /**
     * viewType is the value returned by getItemViewType, so types 10 and 11 inflate the store
     * layout and every other value inflates the common logistics layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder = when (viewType) {
            10, 11 ->
                ViewHolderOmo(ItemOrderStatusAreaOmoBinding.inflate(LayoutInflater.from(parent.context),parent,false))
            else ->
                ViewHolder(ItemOrderStatusAreaCommonLogisticBinding.inflate(LayoutInflater.from(parent.context),parent,false))
        }
        return holder
    }

    override fun getItemCount(): Int = mData.size

    override fun getItemViewType(position: Int): Int {
        // The logistic type is used directly as the view type, so rows of the same type share one
        // holder pool.
        return mData[position].judgeLogisticType()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each holder type reads its own row from mData by position.
        when (holder) {
            is ViewHolderOmo -> {
                holder.bind(position)
            }
            is ViewHolder -> {
                holder.bind(position)
            }
        }
    }

    /**
     * This is declared after the holders but set during construction, before RecyclerView can call
     * getItemCount or bind.
     */
    private val mData = ArrayList<CommonLogistics>()

    /**
     * 处理商城业务的方法
     * type 按钮
     * 1. 跳转地图 定位要点 CommonLogistics 要点信息 标题
     * 2. 拨打电话 电话号码
     */
    private fun processClick(storeService: StoreService, logistic: CommonLogistics) {
        // Any other service type falls through without a dialog or toast.
        when (storeService.type) {
            GUIDE_TYPE -> {
                val latStr = storeService.content
                // content is read as "longitude,latitude": the first part becomes DATA_TO_LON_KEY
                // and the second DATA_TO_LAT_KEY. For example, "116.3,39.9" gives lat "39.9" and
                // lon "116.3".
                if (latStr.isNullOrEmpty() || !latStr.contains(",")) {
                    AppContext.showToast("无效的经纬度信息")
                    return
                }
                val addressArray = latStr.split(",")
                if (addressArray.size < 2) {
                    AppContext.showToast("无效的经纬度信息")
                    return
                }

                // The row title becomes the destination name, and the coordinates are labelled
                // GCJ02 for MapDialog.
                val gpsArgs = Bundle()
                gpsArgs.putBoolean("DATA_USE_MY_POSITION",true)
                gpsArgs.putString("DATA_TO_LAT_KEY", addressArray[1])
                gpsArgs.putString("DATA_TO_LON_KEY", addressArray[0])
                gpsArgs.putString("DATA_TO_NAME_KEY", logistic.title)
                gpsArgs.putString("DATA_COORDINATE_TYPE_KEY", "GCJ02")

                val dialog = MapDialog(mContext, gpsArgs)
                dialog.setCanceledOnTouchOutside(true)
                dialog.show()
            }
            DILL_TYPE -> {
                val bundle = Bundle()
                // Null content becomes an empty string before getPhones splits it.
                bundle.putStringArray("DATA_KEY", getPhones(storeService.content?: ""))
                val dialog = PhoneDialog(mContext, bundle)
                dialog.setCanceledOnTouchOutside(true)
                dialog.show()
            }
        }
    }

    /**
     * A comma-separated value is split on commas, and trailing empty parts are dropped. Without a
     * comma, the value is split on "/", and each part of at most one character is joined to the
     * first number minus its last character. For example, "010-12345671/2/3" becomes
     * "010-12345671", "010-12345672" and "010-12345673".
     */
    private fun getPhones(phone: String): Array<String> {
        return if (phone.contains(",")) {
            phone.split((",").toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        } else {
            val phones = phone.split(("/").toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            // Short entries are completed with the prefix of the first number
            for (i in phones.indices) {
                if (phones[i].length <= 1) {
                    phones[i] = phones[0].substring(0, phones[0].length - 1) + phones[i]
                }
            }
            phones
        }
    }

    /**
     * Rows whose title, desc and extra are all empty are dropped, so a row with only extra is
     * kept. mData is replaced rather than appended, and the whole list is redrawn.
     */
    fun setData(order: MallOrder, newData: List<CommonLogistics>) {
        mOrder = order
        val dataResult = newData.filter {
            !(TextUtils.isEmpty(it.title) && TextUtils.isEmpty(it.desc) && TextUtils.isEmpty(it.extra))
        }
        mData.clearAndAddAll(dataResult)
        notifyDataSetChanged()
    }
}
