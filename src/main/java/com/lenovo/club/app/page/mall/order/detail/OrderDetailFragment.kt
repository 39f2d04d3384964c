/*
 * Shows one mall order's detail screen, using the order code and an optional string map taken from
 * the fragment arguments. initData asks MallOrderDetailPresenterImpl for the detail.
 * showOrderDetail then picks a PreSellOrder or CommonOrder model, hands both to the RecyclerView
 * adapter and rebuilds the bottom button bar. The same fetch runs again on later resumes, on taps
 * on the error layout, on three local broadcast actions, on a successful address update and on
 * some remind ticks. OrderRemindObservable ticks call currentTimeChangedListener, which rewrites
 * the countdown text of the single large button. onDestroyView detaches both presenters and
 * unregisters the broadcast receiver and the remind observer.
 */
package com.lenovo.club.app.page.mall.order.detail

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.lenovo.club.app.AppContext
import com.lenovo.club.app.R
import com.lenovo.club.app.common.BaseFragmentKtWrapper
import com.lenovo.club.app.core.mall.MallOrderDetailContract
import com.lenovo.club.app.core.mall.MallOrderUpdateAddrContract
import com.lenovo.club.app.core.mall.impl.MallOrderDetailPresenterImpl
import com.lenovo.club.app.core.mall.impl.MallOrderUpdateAddrPresenterImpl
import com.lenovo.club.app.databinding.FragmentMallOrderDetailBinding
import com.lenovo.club.app.page.SimpleBackActivity
import com.lenovo.club.app.page.customize.util.CustomizeKeZiResourceHelper
import com.lenovo.club.app.page.mall.order.OrderClickHandler
import com.lenovo.club.app.page.mall.order.OrderRemindObservable
import com.lenovo.club.app.page.mall.order.OrderRemindObserver
import com.lenovo.club.app.page.mall.order.OrderRemindTime
import com.lenovo.club.app.page.mall.order.PopupTextView
import com.lenovo.club.app.page.mall.order.detail.adapter.OrderDetailAdapterV2
import com.lenovo.club.app.page.mall.order.detail.model.CommonOrder
import com.lenovo.club.app.page.mall.order.detail.model.OrderModel
import com.lenovo.club.app.page.mall.order.detail.model.PreSellOrder
import com.lenovo.club.app.pageinfo.ClubMonitor
import com.lenovo.club.app.pageinfo.EventType
import com.lenovo.club.app.service.ClubError
import com.lenovo.club.app.service.utils.Logger
import com.lenovo.club.app.util.StatusBarUtil
import com.lenovo.club.app.util.TimeToolUtil
import com.lenovo.club.app.widget.TitleBar
import com.lenovo.club.app.widget.UniformDigitTextView
import com.lenovo.club.app.widget.empty.EmptyLayout
import com.lenovo.club.mall.beans.order.MallOrder
import com.lenovo.club.mall.beans.order.OrderBtn
import com.lenovo.club.mall.beans.order.OrderDetail
import com.lenovo.club.mall.beans.order.OrderOperateResult

// 订单详情
class OrderDetailFragment : BaseFragmentKtWrapper<FragmentMallOrderDetailBinding>(),
    MallOrderDetailContract.View, OrderRemindObserver,
    MallOrderUpdateAddrContract.View {

    /**
     * Argument keys read in initData: ORDER_CODE holds the order code string, and JSON holds a
     * serializable map passed on to the presenter.
     */
    companion object {
        const val ORDER_CODE = "orderCode"
        const val JSON = "json"
    }

    /**
     * Sent with orderCode on every getOrderDetail call; it stays null when the JSON argument is
     * not a HashMap.
     */
    private var mJsonMap: HashMap<String, String>? = null
    private var orderCode: String? = null
    /**
     * Created only in initData when orderCode is non-empty, so refreshOrderDetail treats a null
     * presenter as an error state.
     */
    private var orderDetailPresenter: MallOrderDetailPresenterImpl? = null


    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentMallOrderDetailBinding {
        return FragmentMallOrderDetailBinding.inflate(inflater, container, false)

    }

    override fun initView() {
        hideTitle()
        setAdapter()
        binding?.ivBack?.setOnClickListener {
            //关闭当前Activity
            activity?.finish()
        }
        // Tapping the error layout switches it back to loading and starts the fetch again.
        binding?.errorLayout?.setOnLayoutClickListener {
            binding.errorLayout.setErrorType(EmptyLayout.NETWORK_LOADING)
            refreshOrderDetail()
        }
    }

    private fun setAdapter() {
        binding?.rvOrderDetail?.let {
            it.layoutManager = LinearLayoutManager(it.context)
            it.adapter = mOrderDetailAdapterV2
            val itemAnimator = it.itemAnimator;
            // Turning off change animations keeps rows from cross-fading each time updateData
            // rebinds changed content.
            if (itemAnimator is SimpleItemAnimator) {
                itemAnimator.supportsChangeAnimations = false
            }
        }
    }

    // -------------------------- 有关标题的设置 start
    private fun hideTitle() {
        //hide title
        val simpleBackActivity = activity as? SimpleBackActivity
        // The host title bar is hidden only when the host is a SimpleBackActivity; other hosts
        // keep theirs.
        val titleBar: TitleBar? = simpleBackActivity?.titleBar
        if (titleBar != null) {
            titleBar.visibility = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()

        // The transparent window style is applied again on every resume and in onHiddenChanged, so
        // it returns after another screen has changed it.
        activity?.let {
            StatusBarUtil.initWindowStyle(
                it, resources.getColor(R.color.transparent), true, false)
            StatusBarUtil.fitView(it, binding.rlToolbarContent)
        }

        // The first resume is skipped because initData has already started the first fetch; each
        // later resume fetches again.
        if (isFirstLoad) {
            isFirstLoad = false
        } else {
            refreshOrderDetail()
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching both presenters keeps late results from reaching a view that no longer exists.
        orderDetailPresenter?.detachView()
        mUpdateAddressPresenterImpl?.detachView()
        LocalBroadcastManager.getInstance(AppContext.context())
            .unregisterReceiver(mReceiver)
        OrderRemindObservable.getInstance().unregisterObserver(this)
    }

    /**
     * Left empty because loading is shown through errorLayout instead of a dialog.
     */
    override fun showWaitDailog() {
    }

    override fun hideWaitDailog() {
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

        activity?.let {
            StatusBarUtil.initWindowStyle(
                it, resources.getColor(R.color.transparent), true, false)
            StatusBarUtil.fitView(it, binding.rlToolbarContent)
        }
    }
    // -------------------------- 有关标题的设置 end

    override fun initData() {
        // The resource helper is initialised before every fetch, both here and in
        // refreshOrderDetail.
        CustomizeKeZiResourceHelper.getInstance().init()
        arguments?.let {
            orderCode = it.getString(ORDER_CODE)
            val serializable = it.getSerializable(JSON)
            try {
                if (serializable is HashMap<*, *>) {
                    // Generic types are erased, so this cast does not check the map's entries at
                    // runtime.
                    mJsonMap = serializable as HashMap<String, String>
                }
            } catch (e: Exception) {
                e.printStackTrace()
                mJsonMap = null
            }
            Logger.debug(TAG, "initData, orderCode:${orderCode}, jsonMap:$mJsonMap")
            // The presenters, the remind observer and the receiver are set up only when a code is
            // present; otherwise the screen goes straight to the network error state.
            if (!orderCode.isNullOrEmpty()) {
                orderDetailPresenter = MallOrderDetailPresenterImpl()
                orderDetailPresenter?.let {
                    it.attachView(this)
                    it.getOrderDetail(orderCode, mJsonMap)
                }
                binding.errorLayout.setErrorType(EmptyLayout.NETWORK_LOADING)
                // 注册一个订单时间更新的通知
                OrderRemindObservable.getInstance()?.registerObserver(this)
                // Registers for two refresh actions and the button-result action, which mReceiver
                // handles.
                LocalBroadcastManager.getInstance(AppContext.context()).registerReceiver(
                    mReceiver,
                    IntentFilter().apply {
                        addAction("intent_action_refresh_order_detail")
                        addAction("intent_action_refresh_order")
                        addAction("intent_action_button_clicked_result")
                    })
                mUpdateAddressPresenterImpl = MallOrderUpdateAddrPresenterImpl()
                mUpdateAddressPresenterImpl?.attachView(this)
            }else {
                binding.errorLayout.setErrorType(EmptyLayout.NETWORK_ERROR)
            }
        }
    }

    private fun refreshOrderDetail() {
        CustomizeKeZiResourceHelper.getInstance().init()
        // With no presenter or no code there is nothing to fetch, so the error layout is shown
        // instead.
        if (orderDetailPresenter == null || orderCode.isNullOrEmpty()) {
            binding.errorLayout.setErrorType(EmptyLayout.NETWORK_ERROR)
            return
        }
        orderDetailPresenter?.getOrderDetail(orderCode, mJsonMap)
    }

    /**
     * Type of the single large button; composeSingleBtnTxt uses it, and type 25 shows the plain
     * description with no countdown.
     */
    private var mSingeBtnType: Int = 0
    /**
     * Rows count as the same item when their viewType matches, so each viewType acts as one row's
     * identity, while content changes are found with equals.
     */
    private val mOrderDetailAdapterV2 = OrderDetailAdapterV2(areItemsTheSame = { oldItem, newItem ->
        oldItem.viewType == newItem.viewType
    }, areContentsTheSame = { oldItem, newItem ->
        oldItem == newItem
    })
    private var mOrder: MallOrder? = null
    override fun showOrderDetail(orderDetail: OrderDetail) {
        // A null order returns before the loading layout is hidden, so the screen stays in its
        // loading state.
        orderDetail.t ?: return
        binding.errorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT)
        mOrder = orderDetail.t ?: return
        // 设置服务器时间
        OrderRemindTime.getInstance()?.setServiceTime(orderDetail.currentTime)
        val orderAddType = mOrder!!.orderAddType
        val presell = mOrder!!.presell
        // For example, orderAddType "2" with presellway 2 gives a PreSellOrder, while "2" with a
        // null presell, or any other add type, gives a CommonOrder.
        mOrderModel = if ("2" == orderAddType) {
            if (null != presell && 2 == presell.presellway) {
                PreSellOrder(orderDetail)
            } else {
                CommonOrder(orderDetail)
            }
        } else {
            CommonOrder(orderDetail)
        }
        // Runs after mOrderModel is assigned, because bigOneBtn reads the model to build its
        // countdown text.
        initBottomBtns(orderDetail)

        mOrderDetailAdapterV2.updateData(orderDetail, mOrderModel!!)
    }

    private val mReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                "intent_action_refresh_order_detail", "intent_action_refresh_order" -> {
                    refreshOrderDetail()
                }
                "intent_action_button_clicked_result" -> when (intent.getIntExtra("buttonType", -1)) {
                    16 -> refreshOrderDetail()
                    7 -> activity?.finish()
                    else -> {}
                }
            }
        }
    }

    override fun showError(error: ClubError, tag: Int) {
        // Only tag 101 replaces the content with the error layout; every error shows a toast.
        if (tag == 101) {
            binding.errorLayout.setErrorType(EmptyLayout.NETWORK_ERROR)
        }
        AppContext.showToast(error.errorMessage)
    }

    /**
     * 初始化底部按钮
     */
    private fun initBottomBtns(orderDetail: OrderDetail) {
        val order = mOrder ?: return
        val btnList = order.buttons ?: listOf()
        // All old buttons are removed first, so a refresh does not stack a second set.
        binding?.llOrderDetailBottom?.removeAllViews()
        // With several buttons the small row is used. A single button of a listed type becomes one
        // large button, and any other single type, such as 4, falls back to the small row. No
        // buttons hides the bar.
        if (btnList.size > 1) {
            binding?.llOrderDetailBottom?.visibility = View.VISIBLE
            smallBtns(order, btnList)
        } else if (btnList.size == 1) {
            binding?.llOrderDetailBottom?.visibility = View.VISIBLE
            when (btnList[0].type) {
                0,
                1,
                2,
                18,
                20,
                25,
                26,
                28
                -> bigOneBtn(orderDetail, btnList)
                else -> {
                    smallBtns(order, btnList)
                }
            }
        } else {
            binding?.llOrderDetailBottom?.visibility = View.GONE
        }
    }

    /**
     * Builds one full-size text button and keeps it in mSingleBtnTv so countdown ticks can rewrite
     * its text.
     */
    private fun bigOneBtn(
        detail: OrderDetail,
        btnList: List<OrderBtn>
    ) {
        if (context == null) {
            return
        }
        val mAppCompatTextView =
            UniformDigitTextView(requireContext(), null)
        mAppCompatTextView.background =
            ResourcesCompat.getDrawable(
                mAppCompatTextView.resources,
                R.drawable.selector_order_detail_payment_button,
                null
            )
        mAppCompatTextView.gravity = Gravity.CENTER
        mAppCompatTextView.includeFontPadding = false
        mAppCompatTextView.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            mAppCompatTextView.resources.getDimensionPixelSize(R.dimen.space_14).toFloat()
        )
        mAppCompatTextView.setTextColor(mAppCompatTextView.resources.getColor(R.color.white))
        mSingleBtnTv = mAppCompatTextView
        binding?.llOrderDetailBottom?.addView(
            mAppCompatTextView,
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        btnList[0].let {
            mSingleBtnTxt = it.desc
            mSingeBtnType = it.type ?: -1
        }
        // Local values shadow the fields, so the rest of the method uses non-null copies.
        val singleBtnComsumedTimeMap = mOrderModel ?: return
        val mOrder = mOrder ?: return
        val strToDate = TimeToolUtil.strToDate(
            singleBtnComsumedTimeMap.desc.time,
            mOrder.tenant.timeFormat
        )
        // Stays empty when the time string cannot be parsed with the tenant's format, which leaves
        // no countdown in the text.
        var consumedTime: String? = ""
        strToDate?.let {
            consumedTime = OrderUtil.timeDescForHms2(strToDate.time, detail.currentTime)
        }
        mSingleBtnTv?.text = composeSingleBtnTxt(consumedTime)
        // The button is clickable only while the model status is 11, 21 or 22, the same statuses
        // that show a countdown in composeSingleBtnTxt.
        if (listOf(
                11, 21,
                22
            ).contains(singleBtnComsumedTimeMap.status)) {
            mSingleBtnTv?.isEnabled = true
            mSingleBtnTv?.setOnClickListener {
                if (orderClickHandler == null) {
                    // The click handler is created on first tap and reused afterwards.
                    orderClickHandler = OrderClickHandler(context)
                }
                orderClickHandler?.onEvent(btnList[0], mOrder, mSingleBtnTv)
                //监控
                ClubMonitor.getMonitorInstance().eventAction(
                    getMonitorName(btnList[0]), EventType.COLLECTION, resources.getString(R.string.order_monitor_data,
                        btnList[0].desc, mOrder.getOrderCode()), true
                )
            }
        } else {
            mSingleBtnTv?.isEnabled = false
        }
    }

    private var orderClickHandler: OrderClickHandler? = null

    /**
     * 按钮类型对应的监控名称
     */
    private fun getMonitorName(orderBtn: OrderBtn?): String? {
        // Types 25, 26 and 28 can also reach bigOneBtn, but they have no entry here and get a null
        // name.
        when (orderBtn?.type) {
            //直接支付
            0 -> {
                return "OrderDetailDirectPay"
            }
            //支付定金
            1 -> {
                return "OrderDetailPayDeposit"
            }
            //支付尾款
            2 -> {
                return "OrderDetailPayBalance"
            }
            20 -> {
                return "OrderDetailPayBalanceForDeposit"
            }
            18 -> {
                return "OrderDetailContinuePay"
            }
            else -> {
            }
        }
        return null
    }

    /**
     * 底部小按钮的情况
     */
    private fun smallBtns(
        mallOrder: MallOrder, btnList: List<OrderBtn>) {
        if (context == null) {
            return
        }
        val contextThemeWrapper = requireContext()
        val length = btnList.size
        var default: Boolean
        for (i in 0 until length) {
            val orderBtn = btnList[i]
            // The first button is the default when there are several. A lone button is the default
            // only for types 22, 4, 18, 26 or 28, but lone 18, 26 and 28 buttons are sent to
            // bigOneBtn by initBottomBtns and do not reach this check.
            default = (btnList.size > 1 && (i == 0))
                    || btnList.size == 1 && (orderBtn.type == 22
                    || orderBtn.type == 4
                    || orderBtn.type == 18
                    || orderBtn.type == 26
                    || orderBtn.type == 28)
            //构建按钮的布局参数
            val lp = LinearLayout.LayoutParams(
                0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f
            )
            lp.leftMargin = resources.getDimensionPixelOffset(R.dimen.space_2)
            lp.rightMargin = resources.getDimensionPixelOffset(R.dimen.space_2)
            val mPopupTextView: PopupTextView = PopupTextView.Builder(contextThemeWrapper)
                .setSource(2)
                .setData(orderBtn, mallOrder, default)
                .setGravity(Gravity.CENTER)
                .build()
            mPopupTextView.includeFontPadding = false
            // Each button has weight 1 out of a sum of 4, so up to four buttons fill the bar and
            // fewer leave part of it empty.
            binding?.llOrderDetailBottom?.weightSum = 4F
            // Inserting at index 0 reverses the order: for [A, B, C] the bar shows C, B, A, with
            // the default A at the end.
            binding?.llOrderDetailBottom?.addView(mPopupTextView, 0, lp)
        }
    }

    private var mSingleBtnTv: TextView? = null
    private var mSingleBtnTxt: String? = null
    /**
     * For example, a button text T with remainder R gives "T  R" for status 11, 21 or 22. Status
     * 23 gives the model's time followed by T. Any other status gives an empty string.
     */
    private fun composeSingleBtnTxt(remainder: String?): String {
        // Type 25 skips the model entirely and shows only the button text, or an empty string when
        // that text is null.
        if (mSingeBtnType == 25) {
            return if (mSingleBtnTxt == null) "" else mSingleBtnTxt!!
        }
        val desc = mOrderModel?.desc ?: return ""

        return when (mOrderModel?.status) {
            11, 21, 22 -> {
                String.format("%s  %s", mSingleBtnTxt, remainder)
            }
            23 -> {
                String.format(
                    "%s  %s",
                    desc.time,
                    mSingleBtnTxt
                )
            }
            else -> {
                ""
            }
        }
    }

    override fun currentTimeChangedListener(timeStamp: Long) {
        val singleBtnComsumedTimeMap = mOrderModel ?: return
        // Ticks do nothing unless the model asks for a remaining-time display.
        if (!singleBtnComsumedTimeMap.desc.needRemainder) {
            return
        }
        val mOrder = mOrder ?: return
        val strToDate = TimeToolUtil.strToDate(
            singleBtnComsumedTimeMap.desc.time,
            mOrder.tenant.timeFormat
        )
        // When the check passes and a large button exists, only its text is updated. Any other
        // outcome, including a failed parse or no large button, fetches the detail again.
        if (OrderUtil.check(strToDate, timeStamp) && mSingleBtnTv != null) {
            val consumedTime = OrderUtil.timeDescForHms2(strToDate!!.time, timeStamp)
            Logger.debug(TAG, "refresh:$consumedTime")
            mSingleBtnTv?.text = composeSingleBtnTxt(consumedTime)
        } else {
            Logger.debug(TAG, "refresh:接口")
            refreshOrderDetail()
        }
    }
    private var mOrderModel: OrderModel? = null
    private var mUpdateAddressPresenterImpl: MallOrderUpdateAddrPresenterImpl? = null
    override fun updateAddrSuccess(result: OrderOperateResult) {
        // A successful address change reloads the detail; a failure only shows the server message.
        if (result.isSuccess) {
            refreshOrderDetail()
        } else {
            AppContext.showToast(result.resultMsg)
        }
    }

    /**
     * Lets onResume skip its first call, while initData starts the first load.
     */
    private var isFirstLoad = true

}
