/*
 * Shows an order's details as a bottom-anchored dialog whose body is a RecyclerView of mixed rows.
 * newInstance puts the order code in the arguments, and initData passes it to an activity-scoped
 * AiPageOrderDetailViewModel before collecting its states. Each state either switches the
 * loading/error layout or replaces mDataList with a prepared list of DetailData rows. The inner
 * Adapter maps each row's type constant to a holder class, and that holder reads only the
 * DetailData fields for its type, plus the nested CommonTopInfoData, OmoData or
 * SampleItemCombineData. setData only stores the url, session id and dialog id used in
 * click-tracking labels, so it must run before the user taps anything for those labels to be
 * filled.
 */
package com.lenovo.club.app.ai.dialog

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import com.lenovo.club.app.R
import com.lenovo.club.app.ai.adapter.holder.AiBaseHolder
import com.lenovo.club.app.ai.bean.OrderDetailJsData
import com.lenovo.club.app.ai.dialog.vm.AiPageOrderDetailViewModel
import com.lenovo.club.app.ai.dialog.vm.DetailEvent
import com.lenovo.club.app.ai.dialog.vm.DetailState
import com.lenovo.club.app.bean.SimpleBackPage
import com.lenovo.club.app.common.BaseDialogFragmentKtWrapper
import com.lenovo.club.app.databinding.DialogAiPageOrderDetailBinding
import com.lenovo.club.app.databinding.ItemAiOrderDetailAddressBinding
import com.lenovo.club.app.databinding.ItemAiOrderDetailChargeTipBinding
import com.lenovo.club.app.databinding.ItemAiOrderDetailCommonSampleTipBinding
import com.lenovo.club.app.databinding.ItemAiOrderDetailGoodsBinding
import com.lenovo.club.app.databinding.ItemAiOrderDetailInnerKeyValueBinding
import com.lenovo.club.app.databinding.ItemAiOrderDetailOmoCodeBinding
import com.lenovo.club.app.databinding.ItemAiOrderDetailOmoStoreInfoBinding
import com.lenovo.club.app.databinding.ItemAiOrderDetailSamlleCombineBinding
import com.lenovo.club.app.databinding.ItemGoodsEmptyBinding
import com.lenovo.club.app.pageinfo.ClubMonitor
import com.lenovo.club.app.pageinfo.EventType
import com.lenovo.club.app.service.agent.model.OmoListItemInfo
import com.lenovo.club.app.util.TDevice
import com.lenovo.club.app.util.UIHelper
import com.lenovo.club.app.util.ZxingHelper
import com.lenovo.club.app.util.valueOrEmpty
import com.lenovo.club.app.widget.dialog.PhoneDialog
import com.lenovo.club.app.widget.empty.EmptyLayout
import play.club.clubtag.utils.GlideResizeTransform
import play.club.clubtag.utils.ImageLoaderUtils

/**
 * <pre>
 *     desc   : Ai 页面跳转-订单详情-弹窗
 * </pre>
 */
class AiOrderDetailDialog : BaseDialogFragmentKtWrapper<DialogAiPageOrderDetailBinding>() {

    /**
     * Scoped to the host activity, so this instance is shared with other fragments of that
     * activity and outlives the dialog. The order code and every request event go through it.
     */
    private val mViewModel: AiPageOrderDetailViewModel by activityViewModels()
    /**
     * These three fields are only set in setData and only read to build tracking labels. Until
     * setData runs, string templates render them as the text "null".
     */
    private var mWapUrl: String? = null
    private var mDialogId: String? = null
    private var mSessionId: String? = null

    /**
     * Inflated with attachToParent false; the dialog fragment attaches the root view itself.
     */
    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        DialogAiPageOrderDetailBinding.inflate(inflater, container, false)

    /**
     * Sets up only listeners and the adapter, none of which depend on loaded data, so it can run
     * before any state arrives.
     */
    override fun initView() {
        // Does nothing when the dialog or its window is null, because setLayoutParam only reaches
        // the window through safe calls.
        setLayoutParam()
        binding.ivTopClose.setOnClickListener {
            // Records a collection event whose label joins url, session id and dialog id and ends
            // with 关闭, then dismisses.
            ClubMonitor.getMonitorInstance().eventAction(
                "collectAiOrderDetail",
                EventType.COLLECTION,
                "url_${mWapUrl}_sessionId_${mSessionId}_dialogId_${mDialogId}_关闭",
                true
            )
            this@AiOrderDetailDialog.dismiss()
        }
        // The adapter reads mDataList directly, so it shows zero items until the first
        // OrderDetailState fills the list.
        binding.rvOrderDetailDetailList.adapter = Adapter()
        // Tapping the error/loading layout retries by dispatching the same request event used for
        // the initial load.
        binding.errorLayout.setOnLayoutClickListener {
            mViewModel.dispatchEventIn(DetailEvent.RequestDataEvent)
        }
    }

    /**
     * Order matters: orderMainCode is set on the view model before collecting starts, so any
     * request made through the third lambda already has the order to fetch.
     */
    override fun initData() {
        super.initData()
        // getString with a default yields "" when arguments exist but lack the key. When arguments
        // are null, the view model's existing order code is left as it was.
        arguments?.getString("key", "")?.let {
            mViewModel.orderMainCode = it
        }
        // The first lambda renders each emitted DetailState, and the third lambda requests data.
        // When collectUiState calls the third lambda is decided inside collectUiState.
        mViewModel.collectUiState(this, {
            when (it) {
                is DetailState.OrderDetailState -> {
                    processDataDisplay(it)
                }

                is DetailState.LoadingState -> {
                    // The state's two flags decide which EmptyLayout mode covers the list.
                    showOrHideLoadingView(it.isLoading, it.isError)
                }
            }
        }, {
            mViewModel.dispatchEventIn(DetailEvent.RequestDataEvent)
        })
    }

    /** 设置数据到列表 */
    @SuppressLint("NotifyDataSetChanged")
    private fun processDataDisplay(state: DetailState.OrderDetailState) {
        // The whole list is replaced on every state instead of merged, so rows from an earlier
        // state never linger. notifyDataSetChanged then rebinds every visible holder.
        mDataList.clear()
        mDataList.addAll(state.displayDataList)
        binding.rvOrderDetailDetailList.adapter?.notifyDataSetChanged()
    }

    /** 设置弹窗尺寸 */
    private fun setLayoutParam() = dialog?.window?.run {
        // A transparent window background, so only the dialog layout's own backgrounds are drawn.
        setBackgroundDrawable(ResourcesCompat.getDrawable(resources, R.color.transparent, context.theme))
        // This is the window's current LayoutParams object. It is changed in place and then
        // written back with setAttributes so the window applies the new size.
        val attributes = attributes
        // Height is the screen height minus one twelfth, using integer division. For example, 2400
        // px gives 2400 - 200 = 2200 px. With bottom gravity, the uncovered strip is at the top.
        attributes.height = (TDevice.getScreenHeight(context)
            .toInt()).run { this - this / 12 }
        // Full screen width, so the sheet spans edge to edge.
        attributes.width = TDevice.getScreenWidth(context).toInt()
        setGravity(Gravity.BOTTOM)
        setWindowAnimations(R.style.dialog_animation) // 设置窗口弹出动画
        setAttributes(attributes)
    }

    /**
     * Holds the rows the adapter renders. Only processDataDisplay changes it, and every adapter
     * method indexes into it by position.
     */
    private val mDataList = mutableListOf<DetailData>()

    /** loading 或者错误页显隐 */
    private fun showOrHideLoadingView(isNeedLoading: Boolean, isError: Boolean) {
        // Error takes precedence: when isError is true, the loading flag is ignored. When both
        // flags are false, the layout is hidden and the list shows through.
        if (isError) {
            binding.errorLayout.setErrorType(EmptyLayout.NETWORK_ERROR)
        } else {
            if (isNeedLoading) {
                binding.errorLayout.setErrorType(EmptyLayout.NETWORK_LOADING)
            } else {
                binding.errorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT)
            }
        }
    }

    companion object {
        /**
         * These are the values for DetailData.type, returned unchanged by getItemViewType. Any
         * other value renders through EmptyHolder.
         */
        const val TYPE_ADDRESS = 0
        const val TYPE_GOODS = 1
        const val TYPE_SAMPLE_ITEM_COMBINE = 2
        const val TYPE_TOP_INFO = 3
        const val TYPE_CHARGING_TIP = 4
        const val TYPE_OMO_QR_INFO = 5
        const val TYPE_OMO_STORE_INFO = 6

        /**
         * Stores the order code under the argument key "key", which initData reads back. A dialog
         * built with the plain constructor has no arguments, so the view model's order code stays
         * as it was.
         */
        fun newInstance(orderMainCode: String): AiOrderDetailDialog {
            val dialog = AiOrderDetailDialog()
            val bundle = Bundle()
            bundle.putString("key", orderMainCode)
            dialog.arguments = bundle
            return dialog
        }
    }

    /**
     * Only stores tracking context; it neither loads nor rebinds. Null data leaves both ids null.
     */
    fun setData(wapUrl: String?, data: OrderDetailJsData?) {
        this.mWapUrl = wapUrl
        this.mDialogId = data?.dialogId
        this.mSessionId = data?.sessionId
    }

    /**
     * Declared inner so that it and its inner holders can read the dialog's mDataList and tracking
     * fields.
     */
    inner class Adapter : RecyclerView.Adapter<AiBaseHolder>() {
        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): AiBaseHolder {
            // Each view type inflates its own item binding without attaching it, because
            // RecyclerView adds item views itself.
            return when (viewType) {
                /** [HolderAddress] */
                TYPE_ADDRESS -> {
                    val itemBinding = ItemAiOrderDetailAddressBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                    HolderAddress(itemBinding)
                }

                /** [HolderGoods] */
                TYPE_GOODS -> {
                    val itemBinding = ItemAiOrderDetailGoodsBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                    HolderGoods(itemBinding)
                }

                /** [HolderSampleItemCombine] */
                TYPE_SAMPLE_ITEM_COMBINE -> {
                    val itemBinding = ItemAiOrderDetailSamlleCombineBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                    HolderSampleItemCombine(itemBinding)
                }

                /** [HolderCommonSampleTip] */
                TYPE_TOP_INFO -> {
                    val itemBinding = ItemAiOrderDetailCommonSampleTipBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                    HolderCommonSampleTip(itemBinding)
                }

                /** [HolderChargeTip] */
                TYPE_CHARGING_TIP -> {
                    val itemBinding = ItemAiOrderDetailChargeTipBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                    HolderChargeTip(itemBinding)
                }

                /** [OmoPickUpHolder] */
                TYPE_OMO_QR_INFO -> {
                    val itemBinding = ItemAiOrderDetailOmoCodeBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                    OmoPickUpHolder(itemBinding)
                }

                /** [OmoStoreHolder] */
                TYPE_OMO_STORE_INFO -> {
                    val itemBinding = ItemAiOrderDetailOmoStoreInfoBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                    OmoStoreHolder(itemBinding)
                }

                else -> {
                    // Unknown view types get an empty layout, so an unexpected type in the data
                    // shows as a blank row instead of failing.
                    EmptyHolder(ItemGoodsEmptyBinding.inflate(LayoutInflater.from(parent.context), parent, false))
                }
            }
        }

        /**
         * Dispatch is by holder class, not by view type. The five bindData holders take DetailData
         * directly, while the two OMO holders override bindViewData(Any?) and check the item type
         * themselves.
         */
        override fun onBindViewHolder(holder: AiBaseHolder, position: Int) {
            when (holder) {
                /** [HolderAddress] */
                is HolderAddress -> {
                    holder.bindData(mDataList[position])
                }

                /** [HolderGoods] */
                is HolderGoods -> {
                    holder.bindData(mDataList[position])
                }

                /** [HolderSampleItemCombine] */
                is HolderSampleItemCombine -> {
                    holder.bindData(mDataList[position])
                }

                /** [HolderChargeTip] */
                is HolderChargeTip -> {
                    holder.bindData(mDataList[position])
                }

                /** [HolderCommonSampleTip] */
                is HolderCommonSampleTip -> {
                    holder.bindData(mDataList[position])
                }

                /** [OmoPickUpHolder] */
                is OmoPickUpHolder -> {
                    holder.bindViewData(mDataList[position])
                }

                /** [OmoStoreHolder] */
                is OmoStoreHolder -> {
                    holder.bindViewData(mDataList[position])
                }

                else -> { /* 不需要处理内容 */
                }
            }
        }

        override fun getItemCount(): Int {
            // The item count always equals the list size, so replacing mDataList and notifying is
            // all that is needed to change what is shown.
            return mDataList.size
        }

        override fun getItemViewType(position: Int): Int {
            // The row's own type drives both the view type and the holder choice. A DetailData
            // must therefore be created with the type that matches the fields filled in.
            return mDataList[position].type
        }
    }

    /** 数据实体类 */
    class DetailData(val type: Int) {

        /**
         * Read only by the OMO holders for types 5 and 6, which hide themselves when this is null.
         */
        var omoData: OmoData? = null
        /**
         * Read only by HolderCommonSampleTip for type 3; when null, that row is hidden.
         */
        var commonTip: CommonTopInfoData? = null

        /** [type = 0] 地址信息 */
        var addressName: String = ""
        var addressPhone: String = ""
        var addressDetail: String = ""

        /** [type = 1] 商品图片 */
        var goodsPic: String = ""
        var goodsName: String = ""
        /**
         * Displayed with an x prefix, so "2" shows as x2.
         */
        var orderGoodsNum: String = ""
        var goodsPrice: String = ""

        /** [type = 2] 商品、优惠、支付信息 */
        var groupTitle: String? = null

        /** 是否需要底部横线 */
        var needBottomLineView: Boolean = true
        /**
         * Each pair becomes one inflated key/value row inside the group, in list order. Null adds
         * no rows, leaving only the title and the bottom line.
         */
        var samplePairList: List<SampleItemCombineData>? = null
        var orderPriceDesc: SpannableStringBuilder? = null

        /** [type = 4] 收费提示 */
        var chargeTipText: String = ""
        /**
         * Set as plain text in the second text view; this holder attaches no click or dial action
         * to it.
         */
        var chargeTipPhone: String = ""
    }

    /** 订单信息栏或者多商品提示 */
    class CommonTopInfoData(val type: Int) {
        /**
         * Always displayed; its color and size depend on type.
         */
        var firstText: String = ""
        /**
         * Displayed only for the multi-goods type, and may be null, in which case the view shows
         * empty text.
         */
        var secondText: String? = null
        /**
         * When true, the second text is underlined and opens the order detail page with orderCode;
         * when false, it is plain and not clickable.
         */
        var secondJump = false // 可不可以跳转
        /**
         * Sent as "orderCode" in the bundle of the page opened from the second text.
         */
        var orderCode = ""

        companion object {
            /** 虚拟 */
            const val TYPE_VIRTUAL_GOODS_TIP = 0

            /** 多商品 */
            const val TYPE_MULTI_GOODS_TIP = 1
        }
    }

    /** OMO到店自提信息和到店自取的店铺信息 */
    class OmoData(val omoType: Int) {
        /**
         * A non-empty code switches OmoPickUpHolder to the QR view. A null or empty code shows the
         * waiting image and info text instead.
         */
        var pickupQrCode: String? = null
        var pickupQrCodeDesc: String? = null

        /**
         * Both the name and phone are displayed only in OmoStoreHolder's pick-up mode.
         */
        var omoPersonName: String? = null
        var omoPersonPhone: String? = null

        /**
         * Source of the store name, address, business hours and telephone. The store name is set
         * in both modes and is blank when this is null.
         */
        var omoOriInfoData: OmoListItemInfo? = null

        /** 门店有没有送货上门,  0或者 1 */
        companion object {
            /** 到店自提 */
            const val OMO_TYPE_PICK = 0

            /** 门店上门送货 */
            const val OMO_TYPE_DOOR_SEND = 1
        }
    }

    /** 多件组合数据 */
    class SampleItemCombineData(val key: String, val value: String, val combineType: Int = COMBINE_TYPE_COMMON) {

        /**
         * Copied instead of value when isHideValue is true. The row still displays value, so the
         * shown text and the clipboard text can differ.
         */
        var hideValue: String? = null
        var isHideValue = false
        /**
         * -1 means no action, because the click handler acts only when this equals ACTION_COPY
         * (0).
         */
        var actionType: Int = -1

        /** 操作子类型，见 ACTION_SUB_TYPE_* */
        var actionSubType: String? = null

        /**
         * Controls only whether the action button is visible; the click listener is attached in
         * every case.
         */
        var needActionBtn = false
        var actionBtnText: String = ""

        var priceSpannable: SpannableStringBuilder? = null

        /** key 和 value 是不是需要标记中间点，默认是需要的 */
        var needMiddleDot = true

        companion object {
            /**
             * The first constant is an actionType value. The string constants are actionSubType
             * values that choose the suffix of the tracking label.
             */
            const val ACTION_COPY = 0 // copy操作
            const val ACTION_SUB_TYPE_0 = "orderCode" // 操作类型是复制订单编号
            const val ACTION_SUB_TYPE_1 = "card" // 操作类型是复制卡号
            const val ACTION_SUB_TYPE_2 = "password" // 操作类型是复制密码

            /** combineType:  常规内容 */
            const val COMBINE_TYPE_COMMON = 0

            /** combineType:  商品总金额 */
            const val COMBINE_TYPE_GOODS_JINE = 1

            /** combineType:  运费金额 */
            const val COMBINE_TYPE_GOODS_YUN_FEI = 2

            /** combineType:  优惠金额 */
            const val COMBINE_TYPE_GOODS_YOU_HUI = 3

            /** combineType:  实付款 */
            const val COMBINE_TYPE_GOODS_SHOU_FU_KUAN = 4

            /** combineType:  OMO门店收费 */
            const val COMBINE_TYPE_OTHER_FEE = 5

            /** combineType:  虚拟商品购买信息 */
            const val COMBINE_TYPE_VIRTUAL_INFO = 6
        }
    }

    /**
     * Binds one goods row of name, quantity, price and picture.
     */
    class HolderGoods(val itemBinding: ItemAiOrderDetailGoodsBinding) : AiBaseHolder(itemBinding.root) {

        fun bindData(data: DetailData) {
            itemBinding.tvOrderItemTitle.text = data.goodsName
            itemBinding.tvOrderNum.text = "x${data.orderGoodsNum}"
            itemBinding.tvOrderRealPrice.text = data.goodsPrice
            // goodsPic is handed to ImageLoaderUtils as is, with color_img_default as the
            // placeholder drawable.
            ImageLoaderUtils.displayLocalImage(
                data.goodsPic,
                itemBinding.ivGoodsPic,
                GlideResizeTransform(), R.drawable.color_img_default
            )
        }
    }

    /**
     * Binds two text views from DetailData and nothing else.
     */
    class HolderChargeTip(val itemBinding: ItemAiOrderDetailChargeTipBinding) : AiBaseHolder(itemBinding.root) {

        fun bindData(data: DetailData) {
            itemBinding.mainContent.text = data.chargeTipText
            itemBinding.secondContent.text = data.chargeTipPhone
        }
    }

    /**
     * Fills name, phone and address directly from DetailData strings, with no formatting.
     */
    class HolderAddress(val itemBinding: ItemAiOrderDetailAddressBinding) : AiBaseHolder(itemBinding.root) {

        fun bindData(data: DetailData) {
            itemBinding.tvPersonName.text = data.addressName
            itemBinding.tvPersonPhone.text = data.addressPhone
            itemBinding.tvAddress.text = data.addressDetail
        }
    }

    /**
     * Declared inner because the multi-goods click reads the dialog's tracking fields.
     */
    inner class HolderCommonSampleTip(val itemBinding: ItemAiOrderDetailCommonSampleTipBinding) :
        AiBaseHolder(itemBinding.root) {

        fun bindData(data: DetailData) {
            val context = itemBinding.root.context
            val commonTipData = data.commonTip
            // A type-3 row without commonTip is hidden rather than shown blank. VISIBLE is set
            // again otherwise, because a recycled holder may have been hidden by an earlier bind.
            if (commonTipData == null) {
                itemBinding.root.visibility = View.GONE
                return
            } else {
                itemBinding.root.visibility = View.VISIBLE
            }
            itemBinding.firstTip.text = commonTipData.firstText
            // Both known types set the second text's visibility and the first text's color and
            // size, so a recycled holder does not keep the other type's look.
            when (commonTipData.type) {
                CommonTopInfoData.TYPE_MULTI_GOODS_TIP -> {
                    itemBinding.secondJump.visibility = View.VISIBLE
                    itemBinding.firstTip.setTextColor(itemBinding.root.context.resources.getColor(R.color.black))
                    // The dimension is already converted to pixels, so COMPLEX_UNIT_PX applies it
                    // without a second scaling.
                    itemBinding.firstTip.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        context.resources.getDimensionPixelSize(R.dimen.space_13).toFloat()
                    )
                    if (commonTipData.secondJump) {
                        // A null secondText becomes "" first; the underline then spans the whole
                        // text, from 0 to its length.
                        SpannableString(commonTipData.secondText.valueOrEmpty())
                            .run {
                                setSpan(UnderlineSpan(), 0, this.length, 0)
                                itemBinding.secondJump.text = this
                            }
                        // Logs the 查看多品详情 event, then opens SimpleBackPage.ORDER_DETAIL with this
                        // row's orderCode.
                        itemBinding.secondJump.setOnClickListener {
                            ClubMonitor.getMonitorInstance().eventAction(
                                "collectAiOrderDetail",
                                EventType.COLLECTION,
                                "url_${mWapUrl}_sessionId_${mSessionId}_dialogId_${mDialogId}_查看多品详情",
                                true
                            )
                            val bundle = Bundle()
                            bundle.putString("orderCode", commonTipData.orderCode)
                            UIHelper.showSimpleBack(context, SimpleBackPage.ORDER_DETAIL, bundle)
                        }
                    } else {
                        itemBinding.secondJump.text = commonTipData.secondText
                        // Clears any listener left from an earlier bind of a recycled holder.
                        itemBinding.secondJump.setOnClickListener(null)
                    }
                }

                CommonTopInfoData.TYPE_VIRTUAL_GOODS_TIP -> {
                    itemBinding.secondJump.visibility = View.GONE
                    itemBinding.firstTip.setTextColor(context.resources.getColor(R.color.c252525))
                    itemBinding.firstTip.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        context.resources.getDimensionPixelSize(R.dimen.space_10).toFloat()
                    )
                }
            }
        }
    }

    /** 线下门店信息 */
    class OmoStoreHolder(val binding: ItemAiOrderDetailOmoStoreInfoBinding) : AiBaseHolder(binding.root) {

        /**
         * Hidden when the item is not a DetailData or carries no omoData.
         */
        override fun bindViewData(data: Any?) {
            if (data !is DetailData || data.omoData == null) {
                binding.root.visibility = View.GONE
                return
            }
            binding.root.visibility = View.VISIBLE
            data.omoData?.apply {
                // Pick-up mode shows contact, address, hours and the call button with a 16dip
                // store name. Any other omoType uses the door-delivery look, with those views
                // hidden and a 14dip name. Each branch sets all seven visibilities, so a recycled
                // holder is fully reset.
                if (omoType == OmoData.OMO_TYPE_PICK) {
                    binding.ivStoreIcon.visibility = View.GONE
                    binding.ivLocation.visibility = View.VISIBLE
                    binding.tvPersonName.visibility = View.VISIBLE
                    binding.tvPersonPhone.visibility = View.VISIBLE
                    binding.tvStoreAddress.visibility = View.VISIBLE
                    binding.tvStoreRunTime.visibility = View.VISIBLE
                    binding.ivCall.visibility = View.VISIBLE
                    binding.tvStoreName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
                    binding.tvPersonName.text = this.omoPersonName
                    binding.tvPersonPhone.text = this.omoPersonPhone
                    omoOriInfoData?.apply {
                        binding.tvStoreAddress.text = this.omoStoreAddress.valueOrEmpty()
                        binding.tvStoreRunTime.text = this.omoBusinessHours
                    }
                    // The phone string is read when tapped, split by getPhones, and passed to
                    // PhoneDialog under "DATA_KEY".
                    binding.ivCall.setOnClickListener {
                        val bundle = Bundle().apply {
                            putStringArray(
                                "DATA_KEY",
                                getPhones(omoOriInfoData?.omoStoreTelephone.valueOrEmpty())
                            )
                        }
                        PhoneDialog(binding.root.context, bundle).apply {
                            setCanceledOnTouchOutside(true)
                            show()
                        }
                    }
                } else {//门店送货上门
                    binding.ivStoreIcon.visibility = View.VISIBLE
                    binding.ivLocation.visibility = View.GONE
                    binding.tvPersonName.visibility = View.GONE
                    binding.tvPersonPhone.visibility = View.GONE
                    binding.tvStoreAddress.visibility = View.GONE
                    binding.tvStoreRunTime.visibility = View.GONE
                    binding.ivCall.visibility = View.GONE
                    binding.tvStoreName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
                }
                binding.tvStoreName.text = omoOriInfoData?.omoStoreName.valueOrEmpty()
            }
        }

        /**
         * Comma-separated input is split as it is. Otherwise the text is split on "/" and
         * one-character parts are expanded. In both cases trailing empty parts are dropped, so
         * "a,b," gives [a, b].
         */
        private fun getPhones(phone: String): Array<String> {
            return if (phone.contains(",")) {
                phone.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            } else {
                var arrayPhones = phone.split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                // 过短的号码段用第一个号码去掉最后一位后补全
                arrayPhones.forEachIndexed { index, item ->
                    if (item.length <= 1) {
                        // Example: "010-12345678/9" splits into ["010-12345678", "9"]. The second
                        // part has length 1, so it becomes "010-1234567" + "9" = "010-12345679".
                        // Parts of two or more characters stay unchanged.
                        arrayPhones[index] = arrayPhones[0].substring(0, arrayPhones[0].length - 1) + arrayPhones[index]
                    }
                }
                arrayPhones
            }
        }
    }

    /** 核销码&取件码 holder */
    class OmoPickUpHolder(val binding: ItemAiOrderDetailOmoCodeBinding) : AiBaseHolder(binding.root) {

        /**
         * Same guard as the store holder: a non-DetailData item or missing omoData hides the row.
         */
        override fun bindViewData(data: Any?) {
            if (data !is DetailData || data.omoData == null) {
                binding.root.visibility = View.GONE
                return
            }
            binding.root.visibility = View.VISIBLE
            when {
                // A non-empty pickup code shows the code text and a generated QR image. Otherwise
                // the info text and wait image are shown instead.
                data.omoData?.pickupQrCode.isNullOrEmpty().not() -> {
                    binding.tvIcQrInfo.visibility = View.VISIBLE
                    binding.ivIcQr.visibility = View.VISIBLE
                    binding.tvIcInfo.visibility = View.GONE
                    binding.ivIcWait.visibility = View.GONE
                    binding.tvIcQrInfo.text = data.omoData?.pickupQrCode
                    // The same value is used for width and height, so the QR bitmap is a square of
                    // space_120 in pixels.
                    val qrCodeSize =
                        binding.root.context.resources.getDimensionPixelOffset(R.dimen.space_120)
                    val barcode: Bitmap? = ZxingHelper.createQRcodeBitmap(
                        data.omoData?.pickupQrCode.orEmpty(), qrCodeSize, qrCodeSize
                    )
                    // If ZxingHelper returns null, passing it here clears the image.
                    binding.ivIcQr.setImageBitmap(barcode)
                }

                else -> {
                    //没有取件码
                    binding.tvIcQrInfo.visibility = View.GONE
                    binding.ivIcQr.visibility = View.GONE
                    binding.tvIcInfo.visibility = View.VISIBLE
                    binding.ivIcWait.visibility = View.VISIBLE
                }
            }
        }
    }

    inner class HolderSampleItemCombine(val itemBinding: ItemAiOrderDetailSamlleCombineBinding) :
        AiBaseHolder(itemBinding.root) {

        /**
         * Created on the first bind that needs it and reused after that. removeAllViews at the
         * start of each bind detaches it, so it can be added again without already having a
         * parent.
         */
        var bottomLineView: View? = null
        /**
         * Line height and margins are read from resources once per holder, not on every bind.
         */
        val lineH = itemBinding.root.context.resources
            .getDimensionPixelSize(R.dimen.space_0_5)
        val lineMarginLR = itemBinding.root.context.resources
            .getDimensionPixelSize(R.dimen.space_24)
        val lineMarginT = itemBinding.root.context.resources
            .getDimensionPixelSize(R.dimen.space_12)

        fun bindData(data: DetailData) {
            // Rows are rebuilt from scratch on every bind, because a recycled holder's container
            // still holds the previous rows.
            itemBinding.llContainer.removeAllViews()
            val resources = itemBinding.root.resources
            // 组合标题
            if (data.groupTitle.isNullOrEmpty().not()) {
                val titleView = TextView(itemBinding.root.context)
                titleView.text = data.groupTitle
                titleView.setTextColor(resources.getColor(R.color.color_979797))
                titleView.textSize = 14f
                val params: LinearLayout.LayoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                params.setMargins(resources.getDimensionPixelSize(R.dimen.space_24), 0, 0, 0)
                itemBinding.llContainer.addView(titleView, params)
            }
            data.samplePairList?.forEach {
                // needMiddleDot chooses a full-width colon between key and value. With it false,
                // key and value are joined directly.
                var colon = if (it.needMiddleDot) "：" else ""
                // attachToParent true adds each row to llContainer immediately, in list order,
                // after the title.
                val itemKeyValueBinding = ItemAiOrderDetailInnerKeyValueBinding.inflate(
                    LayoutInflater.from(itemBinding.root.context),
                    itemBinding.llContainer, true
                )
                itemKeyValueBinding.tvAction.text = it.actionBtnText
                itemKeyValueBinding.tvAction.visibility = if (it.needActionBtn) View.VISIBLE else View.GONE
                // The listener captures this pair and does nothing unless actionType is
                // ACTION_COPY.
                itemKeyValueBinding.tvAction.setOnClickListener { _ ->
                    //type ：0 copy操作
                    if (it.actionType == SampleItemCombineData.ACTION_COPY) {
                        // The orderCode and card sub types append their value to the tracking
                        // label. The password sub type appends only 密码, not the value. Any other
                        // sub type appends nothing.
                        val actionTypeString = when (it.actionSubType) {
                            SampleItemCombineData.ACTION_SUB_TYPE_0 -> {
                                "_订单编号_${it.value}"
                            }

                            SampleItemCombineData.ACTION_SUB_TYPE_1 -> {
                                "_卡号_${it.value}"
                            }

                            SampleItemCombineData.ACTION_SUB_TYPE_2 -> {
                                "密码"
                            }

                            else -> {
                                ""
                            }
                        }
                        ClubMonitor.getMonitorInstance().eventAction(
                            "collectAiOrderDetail",
                            EventType.COLLECTION,
                            "url_${mWapUrl}_sessionId_${mSessionId}_dialogId_${mDialogId}_$actionTypeString",
                            true
                        )
                        // Chooses the clipboard text from isHideValue, independently of what the
                        // row displays.
                        val copyValue = if (it.isHideValue) {
                            it.hideValue
                        } else {
                            it.value
                        }
                        TDevice.copyTextToBoard(view, copyValue, "复制成功", Gravity.CENTER)
                    }
                }
                // domain is key + colon + value, the row's full text. Every span index below is an
                // offset into it.
                val domain = it.key.plus(colon).plus(it.value)
                // Default grey. The span branches then color parts of the text on top of it, while
                // plain branches keep the grey.
                itemKeyValueBinding.tvKeyValue.setTextColor(resources.getColor(R.color.color_979797))
                // combineType chooses the styling. COMMON, VIRTUAL_INFO and unknown types get
                // plain text.
                if (it.combineType == SampleItemCombineData.COMBINE_TYPE_COMMON) {//普通内容
                    itemKeyValueBinding.tvKeyValue.text = domain
                } else if (it.combineType == SampleItemCombineData.COMBINE_TYPE_GOODS_JINE) {//商品总金额
                    val goodsTotalPrice = SpannableString(domain)
                    // The key part, from 0 to key length, is drawn in c454545; the colon keeps the
                    // default grey.
                    goodsTotalPrice.setSpan(
                        ForegroundColorSpan(resources.getColor(R.color.c454545)),
                        0,
                        it.key.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    //设置粗体
                    val valuesStartIndex = domain.indexOf(it.value)
                    // indexOf returns the first occurrence, so if the value text also appears
                    // inside the key, the span lands there. A result of 0 or -1 skips value
                    // styling; an empty value gives 0.
                    if (valuesStartIndex > 0) {
                        val sBold = StyleSpan(Typeface.BOLD)
                        goodsTotalPrice.setSpan(
                            sBold,
                            valuesStartIndex,
                            valuesStartIndex + it.value.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        goodsTotalPrice.setSpan(
                            ForegroundColorSpan(resources.getColor(R.color.black)),
                            valuesStartIndex,
                            valuesStartIndex + it.value.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                    itemKeyValueBinding.tvKeyValue.text = goodsTotalPrice
                } else if (it.combineType == SampleItemCombineData.COMBINE_TYPE_GOODS_SHOU_FU_KUAN) {
                    // The first key.length + 1 characters are black and bold, which covers the key
                    // plus the colon when needMiddleDot is true. Example: key 实付款 and value ¥99.50
                    // give domain 实付款：¥99.50 and a span of 0..4.
                    val paySpan = SpannableString(domain)
                    paySpan.setSpan(
                        ForegroundColorSpan(resources.getColor(R.color.black)),
                        0,
                        it.key.length + 1,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    //设置粗体
                    paySpan.setSpan(StyleSpan(Typeface.BOLD), 0, it.key.length + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    val valuesStartIndex = domain.indexOf(it.value)
                    if (valuesStartIndex > 0) {//实付款
                        // Continuing the example: the value starts at 4 and dotIndex is 3, so 4..7
                        // (¥99) is bold at space_18 px and 7..10 (.50) is normal at space_12 px,
                        // all in red. A value with no dot, or starting with a dot, is bold red
                        // throughout at the view's own size.
                        val dotIndex = it.value.indexOf(".")
                        paySpan.setSpan(
                            ForegroundColorSpan(resources.getColor(R.color.color_ff2f2f)),
                            valuesStartIndex,
                            valuesStartIndex + it.value.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        if (dotIndex > 0) {//**.**裸价，分开展示
                            paySpan.setSpan(
                                StyleSpan(Typeface.BOLD),
                                valuesStartIndex,
                                valuesStartIndex + dotIndex,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            paySpan.setSpan(
                                AbsoluteSizeSpan(resources.getDimensionPixelSize(R.dimen.space_18)),
                                valuesStartIndex,
                                valuesStartIndex + dotIndex,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            paySpan.setSpan(
                                StyleSpan(Typeface.NORMAL),
                                valuesStartIndex + dotIndex,
                                valuesStartIndex + it.value.length,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            paySpan.setSpan(
                                AbsoluteSizeSpan(resources.getDimensionPixelSize(R.dimen.space_12)),
                                valuesStartIndex + dotIndex,
                                valuesStartIndex + it.value.length,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        } else {
                            paySpan.setSpan(
                                StyleSpan(Typeface.BOLD),
                                valuesStartIndex,
                                valuesStartIndex + it.value.length,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                    }
                    itemKeyValueBinding.tvKeyValue.text = paySpan
                } else if (it.combineType == SampleItemCombineData.COMBINE_TYPE_GOODS_YUN_FEI ||
                    it.combineType == SampleItemCombineData.COMBINE_TYPE_GOODS_YOU_HUI ||
                    it.combineType == SampleItemCombineData.COMBINE_TYPE_OTHER_FEE
                ) {
                    // Shipping, discount and other fees share one scheme: the key in c454545 and
                    // the value in black, neither bold.
                    val spannYunfei = SpannableString(domain)
                    spannYunfei.setSpan(
                        ForegroundColorSpan(resources.getColor(R.color.c454545)),
                        0,
                        it.key.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    val valuesStartIndex = domain.indexOf(it.value)
                    if (valuesStartIndex > 0) {
                        spannYunfei.setSpan(
                            ForegroundColorSpan(resources.getColor(R.color.black)),
                            valuesStartIndex,
                            valuesStartIndex + it.value.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                    itemKeyValueBinding.tvKeyValue.text = spannYunfei
                } else if (it.combineType == SampleItemCombineData.COMBINE_TYPE_VIRTUAL_INFO) {
                    itemKeyValueBinding.tvKeyValue.text = domain
                    // Virtual purchase info is plain text in c252525 instead of the grey set
                    // above.
                    itemKeyValueBinding.tvKeyValue.setTextColor(resources.getColor(R.color.c252525))
                } else {
                    itemKeyValueBinding.tvKeyValue.text = domain
                }
            }
            // 如果需要的话，就画底部横线
            if (data.needBottomLineView) {
                if (bottomLineView == null) {
                    bottomLineView = View(itemBinding.root.context)
                    val lineParams: LinearLayout.LayoutParams =
                        LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            lineH
                        )
                    // Inset left and right by space_24 and pushed down by space_12 from the last
                    // row.
                    lineParams.setMargins(lineMarginLR, lineMarginT, lineMarginLR, 0)
                    bottomLineView!!.layoutParams = lineParams
                    bottomLineView!!.setBackgroundColor(
                        itemBinding.root.context.resources.getColor(R.color.eaeaea, null)
                    )
                }
                // Added last, so it sits below every key/value row of the group.
                itemBinding.llContainer.addView(bottomLineView)
            }
        }
    }

    /** 空布局 */
    class EmptyHolder(val binding: ItemGoodsEmptyBinding) : AiBaseHolder(binding.root)
}
