/*
 * Shows the refund reasons for an order, lets the user pick one and optionally describe it, then
 * submits the refund request. initData reads the order code, refund state and product list from
 * the fragment arguments and builds the reason list. renderCategoryList turns that list into one
 * checkable row per reason. Picking a row stores revokeCategory, enables the commit button and,
 * for external service reservations, shows or hides the text input through needInput.
 * onClickCommit checks both, sends the request and, on success, broadcasts the result, may add the
 * order's main non-physical products back to the cart through fallbackToShopCart, and closes the
 * activity.
 */
package com.lenovo.club.app.page.mall.order

import android.content.Intent
import android.graphics.Typeface
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.lenovo.club.app.AppContext
import com.lenovo.club.app.R
import com.lenovo.club.app.common.BaseFragmentKtWrapper
import com.lenovo.club.app.databinding.FragmentOrderChargebackBinding
import com.lenovo.club.app.page.SimpleBackActivity
import com.lenovo.club.app.page.mall.CancelOrderReasonItem
import com.lenovo.club.app.pageinfo.ClubMonitor
import com.lenovo.club.app.pageinfo.EventType
import com.lenovo.club.app.service.ActionCallbackListner
import com.lenovo.club.app.service.ClubError
import com.lenovo.club.app.service.ext.executeNetForCoroutine
import com.lenovo.club.app.service.mall.MallOrderCartAddItemService
import com.lenovo.club.app.service.mall.OrderRefundService
import com.lenovo.club.app.service.utils.Logger
import com.lenovo.club.app.util.StatusBarUtil
import com.lenovo.club.app.util.valueOrEmpty
import com.lenovo.club.app.widget.TitleBar
import com.lenovo.club.mall.beans.order.OrderActionStatus
import com.lenovo.club.mall.beans.order.OrderProduct
import com.lenovo.club.mall.beans.order.OrderRefundState
import com.lenovo.club.mall.beans.search.MallItemsResult
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class OrderChargebackFragment : BaseFragmentKtWrapper<FragmentOrderChargebackBinding>() {

    private var orderCode: String? = null
    private var addType: String? = null
    private var orderRefund: OrderRefundState? = null
    /**
     * Reason text from the last tapped row; it stays null until a row is tapped, and onClickCommit
     * refuses to submit while it is null or empty.
     */
    private var revokeCategory: String? = null
    /**
     * Products of the order; only fallbackToShopCart reads them.
     */
    private var mallOrder: List<OrderProduct?>? = null
    private var isBlack: Boolean = false
    /**
     * When true, the typed description must be non-empty and is sent in place of the reason text.
     */
    private var needInput: Boolean = false
    /**
     * The true default lasts only if arguments are null; Bundle.getBoolean returns false for a
     * missing key.
     */
    private var isCanAddToCart = true
    /**
     * Stays true until the user taps the cart checkbox; while true, picking a reason ticks that
     * checkbox automatically.
     */
    private var autoChecked = true
    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentOrderChargebackBinding {
        return FragmentOrderChargebackBinding.inflate(inflater, container, false);
    }

    /**
     * Re-applies the transparent status bar and fits the custom title layout under it each time
     * the fragment resumes.
     */
    override fun onResume() {
        super.onResume()
        StatusBarUtil.initWindowStyle(activity, resources.getColor(R.color.transparent), false, false)
        StatusBarUtil.fitView(activity, binding.orderRefundTitle.orderTitleLayout)
    }

    /**
     * Repeats the status bar setup when the fragment is shown or hidden.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        StatusBarUtil.initWindowStyle(activity, resources.getColor(R.color.transparent), false, false)
        StatusBarUtil.fitView(activity, binding.orderRefundTitle.orderTitleLayout)
    }

    override fun initView() {
        // The activity's title bar is hidden, so only the binding's own title layout is visible.
        val titleBar: TitleBar? = (activity as? SimpleBackActivity)?.getTitleBar();
        if (titleBar != null) {
            titleBar.visibility = View.GONE;
        }
        binding.orderRefundTitle.run {
            imgOrderBack.setOnClickListener {
                activity?.finish()
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
            tvOrderTitle.text = resources.getString(R.string.actionbar_title_my_order_chargeback_2)
            tvOrderTitle.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        }

        binding.tvCommit.setOnClickListener(this::onClickCommit)

        binding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Counter shows the current length, e.g. "hello" gives "5/200"; this code only
                // displays the 200 and does not enforce it.
                binding.tvInputLength.text = binding.etContent.text?.length.toString() + "/200"
            }

        })

        // Any tap, including one that unticks the box, stops later reason picks from ticking it
        // again.
        binding.cbFallbackShopcart.setOnClickListener{
            autoChecked = false
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

    }

    override fun initData() {
        arguments?.let {
            orderCode = it.getString("orderCode");
            orderRefund = it.getSerializable("orderRefund") as? OrderRefundState
            mallOrder = it.getSerializable("mallOrder") as? List<OrderProduct?>
            addType = it.getString("CTO_TYPE")
            isBlack = it.getBoolean("isBlack")
            isCanAddToCart = it.getBoolean("canAddToCart")
        }
        Logger.debug(TAG, "initData, orderCode: $orderCode, orderRefund: $orderRefund, mallOrder: $mallOrder, addType: $addType, isBlack: " + isBlack + ", isCanAddToCart: $isCanAddToCart")
        // Without a refund state, the title, text and reason rows stay empty.
        orderRefund?:return
        binding.tvRefundTitle.text = orderRefund?.title

        binding.tvRefundContext.text = orderRefund?.context

        val category = mutableListOf<OrderRefundState.ModuleValue>()
        // For external service reservations, the reasons come from every info entry's moduleValue,
        // and each keeps its own isCustomInput flag. The input area stays hidden until a row with
        // that flag is picked.
        if(orderRefund?.isExternalServiceReservation == true) {
            orderRefund?.externalServiceReservationInfo?.forEach {
                category.addAll(it.moduleValue)
            }
            binding.flInputArea.visibility = View.GONE
        } else {
            // For standard refunds, each category string is wrapped as a reason without custom
            // input. The input area is always shown and a description is always required.
            category.addAll(orderRefund?.category?.map { OrderRefundState.ModuleValue().apply {
                revokeReason = it
                isCustomInput = false
            } }.orEmpty())
            binding.flInputArea.visibility = View.VISIBLE
            needInput = true
        }
        renderCategoryList(category)
    }

    /**
     * Adds one CancelOrderReasonItem per reason to llCategoryContainer; an empty list adds
     * nothing, and reasons with empty text are skipped.
     */
    private fun renderCategoryList(category: List<OrderRefundState.ModuleValue>) {
        if (category.isEmpty()) {
            return
        }
        // One LayoutParams instance is shared by all rows: full width, height wrapping the
        // content.
        val params = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        category.forEach { revokeReason ->
            if(revokeReason.revokeReason.isNotEmpty()) {
                val cancelOrderReasonItem = CancelOrderReasonItem(requireContext()).apply {
                    setData(revokeReason.revokeReason)
                    setOnCheckedClickListener { revokeCategory ->
                        if(!binding.cbFallbackShopcart.isChecked && autoChecked) {
                            binding.cbFallbackShopcart.isChecked = true
                        }
                        // Checks only the child view of this reason and unchecks all the
                        // others.
                        binding.llCategoryContainer.children.forEach { view ->
                            (view as? CancelOrderReasonItem)?.setChecked(view === this@apply)
                        }
                        // Stores the value the row passes to its listener; onClickCommit sends it.
                        this@OrderChargebackFragment.revokeCategory = revokeCategory
                        binding.tvCommit.isEnabled = true
                        // Only external reservations change needInput per row; standard refunds
                        // keep it true from initData.
                        if(orderRefund?.isExternalServiceReservation == true) {
                            needInput = revokeReason.isCustomInput
                            binding.flInputArea.visibility = if (needInput) View.VISIBLE else View.GONE
                        }
                    }
                }

                binding.llCategoryContainer.addView(cancelOrderReasonItem, params)
            }
        }
    }

    /**
     * Validates the picked reason and the required text, records a monitor event, then sends the
     * refund request. The click is tracked on every path.
     */
    private fun onClickCommit(view: View) {
        if (revokeCategory.isNullOrEmpty()) {
            AppContext.showToast(
                binding.root, "请选择退款原因", Gravity.CENTER
            )
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
            return
        }
        val content = binding.etContent.text.toString()
        // Content is required only when needInput is true; otherwise whatever was typed is
        // ignored.
        if(needInput && content.isEmpty()) {
            AppContext.showToast(
                binding.root, "请描述退款的具体原因", Gravity.CENTER
            )
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
            return
        }
        ClubMonitor.getMonitorInstance().eventAction("clickOrderChargeBack", EventType.COLLECTION, orderCode, true)
        // The first argument is the reason text when no input is needed, otherwise the typed
        // content; the third is always the reason. Example: reason "X" with typed "Y" under a
        // standard refund sends "Y" and "X".
        OrderRefundService().buildRequestParams(if(!needInput) revokeCategory else content, orderCode.valueOrEmpty(), revokeCategory).executeNetForCoroutine(
            viewLifecycleOwner.lifecycleScope,
            object : ActionCallbackListner<MallItemsResult> {
                override fun onSuccess(data: MallItemsResult?, requestTag: Int) {
                    // A null result is dropped without any message.
                    data ?: return
                    if (data.isAppleSuccess) {
                        AppContext.showToastWithFinish(
                            binding.root,
                            resources.getString(R.string.order_chargeback_toast_text)
                        )
                        // Local broadcast with buttonType 3 tells listeners in the app that this
                        // order action finished.
                        LocalBroadcastManager.getInstance(AppContext.context())
                            .sendBroadcast(
                                Intent("intent_action_button_clicked_result").putExtra(
                                    "buttonType", 3
                                )
                            )
                        // Cart fallback runs only if the checkbox is ticked and the arguments
                        // allowed adding to the cart.
                        if(binding.cbFallbackShopcart.isChecked && isCanAddToCart) {
                            fallbackToShopCart()
                        }
                        activity?.finish()
                    } else AppContext.showToast(
                        binding.root, data.resultMsg, Gravity.CENTER
                    )
                }

                // Shows the error message; the screen stays open so the user can retry.
                override fun onFailure(error: ClubError?) {
                    AppContext.showToast(
                        binding.root, error?.errorMessage, Gravity.CENTER
                    )
                }
            })
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    // Adds the main non-physical products of the order back to the shopping cart
    private fun fallbackToShopCart() {
        // Joins the product codes of the order's main non-physical items and adds them back to the
        // cart in one request. It returns early for an empty product list, addType "9" or isBlack.
        if(mallOrder.isNullOrEmpty()) {
            return
        }
        if("9" == addType || isBlack) {
            return
        }
        val commaStr = StringBuilder()
        mallOrder?.forEach {
            // A null item fails this check too, because null?.isPhysical is null, not false.
            if(it?.isPhysical == false && it.isMainSku) {
                if(!TextUtils.isEmpty(it.productCode)) {
                    // A comma goes before every code but the first, e.g. codes A and B give "A,B".
                    commaStr.append(if (TextUtils.isEmpty(commaStr)) "" else ",").append(it.productCode)
                }
            }
        }
        val productCodes = commaStr.toString()
        // No request is sent when no product qualifies.
        if(productCodes.isNotEmpty()) {
            MallOrderCartAddItemService().buildRequestParams(productCodes).executeNetForCoroutine(viewLifecycleOwner.lifecycleScope, object :
                ActionCallbackListner<OrderActionStatus> {
                override fun onSuccess(data: OrderActionStatus?, requestTag: Int) {
                    // The toast goes to whichever activity is resumed, because this fragment's
                    // activity is finished right after this call starts.
                    AppContext.showToastOnResumedActivity(
                        data?.resultMsg,
                        Gravity.CENTER
                    )
                }

                override fun onFailure(error: ClubError?) {
                    AppContext.showToastOnResumedActivity(
                        error?.errorMessage,
                        Gravity.CENTER
                    )
                }
            })
        }
    }

}
