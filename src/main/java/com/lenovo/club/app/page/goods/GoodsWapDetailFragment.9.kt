package com.lenovo.club.app.page.goods

import android.app.ProgressDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.lenovo.club.app.AppContext
import com.lenovo.club.app.R
import com.lenovo.club.app.UrlPath
import com.lenovo.club.app.common.BaseFragmentKtWrapper
import com.lenovo.club.app.core.allswitch.CheckOutSwitchContract
import com.lenovo.club.app.core.util.SharePrefUtil
import com.lenovo.club.app.databinding.FragmentGoodsDetailWebviewBinding
import com.lenovo.club.app.databinding.LayoutWapHeadGoodsDetailBinding
import com.lenovo.club.app.page.goods.widget.DetailCallback
import com.lenovo.club.app.page.mall.cashier.GoCashierHelper
import com.lenovo.club.app.page.mallweb.bean.AppAudioBean
import com.lenovo.club.app.page.mallweb.javascript.JavaScriptInterface
import com.lenovo.club.app.page.mallweb.util.MyWebChromeClient
import com.lenovo.club.app.page.mallweb.util.MyWebViewClient
import com.lenovo.club.app.page.mallweb.view.NaviTypeTopTabLayout
import com.lenovo.club.app.page.messagecenter.helper.MsgCountHelper
import com.lenovo.club.app.service.ClubError
import com.lenovo.club.app.service.utils.Logger
import com.lenovo.club.app.util.DialogHelp
import com.lenovo.club.app.util.PermissionUtils
import com.lenovo.club.app.util.StringUtils
import com.lenovo.club.app.util.TDevice
import com.lenovo.club.app.util.UIHelper
import com.lenovo.club.commons.MatrixException
import com.lenovo.club.commons.util.JsonWrapper
import com.lenovo.club.mall.beans.cashier.CashierInfoResult

class GoodsWapDetailFragment :
    BaseFragmentKtWrapper<FragmentGoodsDetailWebviewBinding>(), View.OnClickListener,
    JavaScriptInterface.HeadInterFace, MyWebViewClient.WebLoadSturt,
    MyWebChromeClient.getTitleListener, DialogInterface.OnDismissListener, GoCashierHelper.CashInfoListener,
    NaviTypeTopTabLayout.onTopTabItemClickListener, MsgCountHelper.MsgCountListener, CheckOutSwitchContract.View, DetailCallback {

    companion object

    private var mWapUrl: String? = null
    private var mOrderToDetail: Boolean = false
    private var mSmartDialog: ProgressDialog? = null
    private var warrantyNotRefresh: Boolean = false
    private var mPaySuccess: Boolean = false
    private var myWebViewClient: MyWebViewClient? = null
    private var mFlag: String? = null


    private lateinit var mHeadGoodsDetailBinding: LayoutWapHeadGoodsDetailBinding


    /**
     * 处理支付回调
     */
    private fun jdPayCallback(data: Intent) {
        val jdpay_result: String? = data.getStringExtra("jdpay_Result")

        // A pay result that cannot be parsed counts as a failure. The failure broadcast is sent
        // and the method returns without checking payStatus.
        val payStatus = try {
            JsonWrapper(jdpay_result).getString("payStatus")
        } catch (e: MatrixException) {
            e.printStackTrace()
            val freshAction = Intent("INTENT_ACTION_PAY_FAILURE")
            freshAction.setPackage("com.lenovo.club.app")
            LocalBroadcastManager.getInstance(AppContext.context())
                .sendBroadcast(freshAction)
            return
        }

        if (TextUtils.equals(payStatus, "JDP_PAY_SUCCESS")) { // 支付成功回调
            val freshAction = Intent("INTENT_ACTION_PAY_SUCCESS")
            freshAction.setPackage("com.lenovo.club.app")
            LocalBroadcastManager.getInstance(AppContext.context())
                .sendBroadcast(freshAction)
        } else if (TextUtils.equals(payStatus, "JDP_PAY_CANCEL")) { // 取消支付回调
            val freshAction = Intent("INTENT_ACTION_PAY_CANCEL")
            freshAction.setPackage("com.lenovo.club.app")
            LocalBroadcastManager.getInstance(AppContext.context())
                .sendBroadcast(freshAction)
        } else { // 支付失败回调
            val freshAction = Intent("INTENT_ACTION_PAY_FAILURE")
            freshAction.setPackage("com.lenovo.club.app")
            LocalBroadcastManager.getInstance(AppContext.context())
                .sendBroadcast(freshAction)
        }
    }

    private fun upPayCallback(data: Intent) {
        try {
            // If the intent has no extras, this throws. The catch below swallows it, so no pay
            // broadcast is sent at all.
            val bundle: Bundle = data.extras!!
            // A missing "pay_result" key also ends without any broadcast. This differs from an
            // empty value, which is reported as a failure.
            if (!bundle.containsKey("pay_result")) return

            val resultStr: String? = bundle.getString("pay_result")
            Logger.debug("native_pay", "银联支付：$resultStr")
            if (TextUtils.isEmpty(resultStr)) {
                val freshAction = Intent("INTENT_ACTION_PAY_FAILURE")
                freshAction.setPackage("com.lenovo.club.app")
                LocalBroadcastManager.getInstance(AppContext.context())
                    .sendBroadcast(freshAction)
            } else if (resultStr.equals("success", ignoreCase = true)) {
                val freshAction = Intent("INTENT_ACTION_PAY_SUCCESS")
                freshAction.setPackage("com.lenovo.club.app")
                LocalBroadcastManager.getInstance(AppContext.context())
                    .sendBroadcast(freshAction)
            } else if (resultStr.equals("cancel", ignoreCase = true)) { // 取消支付
                val freshAction = Intent("INTENT_ACTION_PAY_CANCEL")
                freshAction.setPackage("com.lenovo.club.app")
                LocalBroadcastManager.getInstance(AppContext.context())
                    .sendBroadcast(freshAction)
            } else {
                val freshAction = Intent("INTENT_ACTION_PAY_FAILURE")
                freshAction.setPackage("com.lenovo.club.app")
                LocalBroadcastManager.getInstance(AppContext.context())
                    .sendBroadcast(freshAction)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private var mPermissionGrant: PermissionUtils.PermissionGrant? = null


    /**
     * 浏览模式下提示退出，否则申请权限
     *
     * @param requestCode requestPermissions 的请求码
     */
    override fun requestPermission(requestCode: Int, permissionGrant: PermissionUtils.PermissionGrant?) {
        // The grant is stored before the browse-mode check. It is kept even when no permission
        // request is actually made.
        this.mPermissionGrant = permissionGrant
        if (TDevice.isBrowseMode()) {
            TDevice.showBrowseExitView(activity)
            return
        }
        PermissionUtils.requestPermission(this, requestCode, permissionGrant)
    }

    override fun requestPermission(
        requestCode: Int,
        mPermissionGrant: PermissionUtils.PermissionGrant?,
        canBack: Boolean
    ) {
        this.mPermissionGrant = mPermissionGrant
        if (TDevice.isBrowseMode()) {
            TDevice.showBrowseExitView(activity)
            return
        }
        PermissionUtils.requestPermission(activity, requestCode, mPermissionGrant, canBack)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        Logger.debug(TAG, "onRequestPermissionsResult  currentFragment ==> " + javaClass.simpleName)
        Logger.debug(TAG, "onRequestPermissionsResult")
        // An empty permissions array means the request was interrupted, so no callback is fired.
        if (permissions.isEmpty()) {
            // permission请求被拦截
            return
        }
        if (null == mPermissionGrant) {
            return
        }
        // Only these request codes are handed to PermissionUtils. Any other code is ignored here.
        if (requestCode == 0 //
            || requestCode == 1 //
            || requestCode == 3 //
            || requestCode == 5 //
            || requestCode == 6 //
            || requestCode == 8 //
            || requestCode == 9 //
        ) {
            PermissionUtils.requestPermissionsResult(
                this,
                requestCode,
                permissions,
                grantResults,
                mPermissionGrant!!
            )
        }
    }


    private fun handleCurrentPage() {
        val bundle = arguments
        // The flag is read from the arguments only while it is still empty. A value set earlier is
        // never overwritten.
        if (bundle != null && StringUtils.isEmpty(mFlag)) {
            mFlag = bundle.getString("flag")
            Logger.debug(TAG, "handleCurrentPage---mFlag---> $mFlag")
        }
        /**
         * 1、如果是购物车页面传递过来的标志或者是传递从结算页面传递过来的标志 或者
         *
         *
         * 2、从订单列表页面隐式跳转到订单详情的情况; 则直接finish webview 所在的activity
         */
        if (mOrderToDetail ||
            TextUtils.equals(mFlag, "CART_TO_CHECKOUT") ||
            TextUtils.equals(mFlag, "PAY_BALANCE_TO_CHECKOUT")
        ) {
            activity?.finish()
        } else { // 直接webview 的history回退
            // The offset is one minus the history size, so from the last entry it jumps back to
            // the first one in one step. For example, with 4 entries the offset is -3, moving from
            // index 3 to index 0. If that jump is not possible, the activity is finished instead.
            val backCount = 1 - binding.idCommonWebview.copyBackForwardList().size
            if (binding.idCommonWebview.canGoBackOrForward(backCount)) {
                binding.idCommonWebview.goBackOrForward(backCount)
            } else {
                activity?.finish()
            }
        }
    }

    /**
     * 支付成功后，页面层级不高于订单列表时直接关闭页面
     */
    private fun directlyFinish(): Boolean {
        var ret = false
        // This throws if myWebViewClient was never assigned.
        val pageFlag: Int = myWebViewClient!!.pageFlag
        Logger.debug(TAG, "pageFlag:$pageFlag")
        // This finishes only after a payment succeeded and the page level is at or below the order
        // list. On any other page, the normal back handling runs.
        if (mPaySuccess && pageFlag <= MyWebViewClient.PAGE_ORDERlIST) {
            activity?.finish()
            ret = true
        }
        return ret
    }

    override fun setPaySuccess() {
        mPaySuccess = true
    }

    override fun setOrderToDetail(orderToDetail: Boolean) {
        mOrderToDetail = orderToDetail
    }

    override fun isOrderList() {
        myWebViewClient?.pageFlag = MyWebViewClient.PAGE_ORDERlIST
    }

    override fun onDismiss(dialog: DialogInterface) {
        GoCashierHelper.getInstance().finishRequest()
    }

    override fun showCashierDialog(isSettlementPage: Boolean) {
        // The dialog is created once and reused. This fragment is its dismiss listener, so every
        // dismiss calls onDismiss and finishes the cashier request.
        if (mSmartDialog == null) {
            mSmartDialog = DialogHelp.getSmartWaitDialog(
                activity,
                activity?.getString(R.string.please_waiting_text),
                this
            )
        }
        // On the settlement page the wait dialog cannot be cancelled by the user.
        mSmartDialog!!.setCancelable(!isSettlementPage)
        mSmartDialog!!.show()
    }

    private fun hideCashierDialog() {
        if (mSmartDialog != null) {
            mSmartDialog!!.dismiss()
        }
    }

    override fun setWarrantyNotRefresh(notRefresh: Boolean) {
        this.warrantyNotRefresh = notRefresh
    }

    override fun onSuccess(
        orderCode: String, tailFlag: String, extend: String,
        data: CashierInfoResult, handleFlag: String
    ) {
        if (!TextUtils.isEmpty(data.tips)) {
            Toast.makeText(activity, data.tips, Toast.LENGTH_SHORT).show()
        }
        UIHelper.openCashier(
            activity,
            orderCode,
            tailFlag,
            extend,
            handleFlag,
            data,
            detailViewModel.monitorCode
        )
        // The dialog is hidden only after the cashier is opened. The dismiss ends the pending
        // cashier request through onDismiss.
        hideCashierDialog()
        // After the cashier opens, the settlement page steps back in history or closes. The order
        // page closes directly.
        if (TextUtils.equals(handleFlag, "wap_settlement")) { // 结算页调用收银台
            handleCurrentPage() // 跳转完收银台，对返回进行处理
        } else if (
            TextUtils.equals(handleFlag, "wap_order")
        ) {
            activity?.finish() // 订单页调用收银台，跳转收银台，finish 当前订单页
        }
    }

    override fun onFailure(msg: String?, url: String?, handleFlag: String?) {
        hideCashierDialog()
        AppContext.showToast(msg)
        // The returned url opens in the mall web page before this page is closed or stepped back.
        UIHelper.openMallWeb(activity, url)
        if (TextUtils.equals(handleFlag, "wap_settlement")) {
            handleCurrentPage()
        } else if (TextUtils.equals(handleFlag, "wap_order")) {
            activity?.finish()
        }
    }

    override fun onError(error: ClubError, handleFlag: String) {
        hideCashierDialog()
        AppContext.showToast(error.errorMessage)
        // Only the settlement page reacts to an error. It falls back to the order list. From the
        // order page the user stays where they are.
        if (TextUtils.equals(handleFlag, "wap_settlement")) { // 从结算页调用收银台接口出现异常，跳转到订单列表页
            UIHelper.openMallWeb(activity, UrlPath.MALL_ORDER_LIST)
            handleCurrentPage()
        }
    }

    private fun serviceValid() { // 定位服务开启提醒只提示一次
        // The flag is saved before the prompt is shown. As a result the location-service prompt
        // appears at most once per install.
        val valid = SharePrefUtil.getBoolean(activity, "wapLocationService", false)
        if (valid) return

        SharePrefUtil.saveBoolean(activity, "wapLocationService", true)
        PermissionUtils.checkLocationServiceEnabledAndPrompt(
            activity,
            null, null, null
        )
    }


    /**
     * 隐藏消息
     */
    override fun setMessageGone() {
        mHeadGoodsDetailBinding.tvDetailMessageCount.visibility = View.GONE
    }

    /**
     * This gives an empty string when the view model has no monitor code.
     */
    override val monitorCode: String
        get() = detailViewModel.monitorCode ?: ""

    /**
     * @param url webview 页面的url
     */
    override fun asyncUrl(url: String) {
        mWapUrl = url
    }

    /**
     * 显示加载dialog
     */
    override fun showWaitDailog() {
        showWaitDialog()
    }

    /**
     * 隐藏加载dialog
     */
    override fun hideWaitDailog() {
        hideWaitDialog()
    }

    /**
     * 显示错误信息
     */
    override fun showError(error: ClubError, tag: Int) {
        AppContext.showToast(error.errorMessage, Gravity.CENTER)
    }

    /**
     * 隐藏底部语音按钮
     */
    override fun hideBottomAudioBtn() {
        binding.audioInputBtn.visibility = View.GONE
        binding.audioInputBottom.visibility = View.GONE
    }

    override fun visibleBottomAudioBtn(bean: AppAudioBean?) {
        Logger.debug(TAG, "visibleBottomAudioBtn: $bean")
        // A null bean leaves the audio button hidden.
        if (bean == null) return

        binding.audioInputBtn.visibility = View.VISIBLE
        var h = bean.params?.inputViewWidth ?: 0f
        var y = bean.params?.inputViewHeight ?: 0f
        var bottomHeight = bean.params?.inputViewBottom ?: 0f

        // The button is resized only if at least one of the three values is positive. Otherwise
        // its layout from XML is kept.
        if (h > 0 || y > 0 || bottomHeight > 0) {
            // Values are scaled by screen density. For example, with density 3, inputViewBottom 20
            // gives a 60 px bottom margin, and inputViewHeight 40 gives (40 + 3) * 3 = 129 px
            // height.
            val h2 = (bottomHeight * TDevice.getDensity(context)).toInt()
            val h3 = ((y + 3) * TDevice.getDensity(context)).toInt()

            val layoutParams = binding.audioInputBtn.layoutParams
            (layoutParams as? ViewGroup.MarginLayoutParams)?.also {
                it.bottomMargin = h2
                it.height = h3
            }
        }

        binding.ivTextInput.setOnClickListener {
            Logger.debug(TAG, "onSwitchInputMode---")
            binding.audioInputBtn.visibility = View.GONE
            // The page is told through appCallBackFunc to switch to keyboard input. The native
            // audio button stays hidden.
            binding.idCommonWebview.loadUrl("javascript:appCallBackFunc('aiKeyboard', 1)")
        }

        initAiJsonButtonEvent(bean)
    }

}
