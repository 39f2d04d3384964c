/*
 * Builds, shows and tears down the pop-up dialogs of the goods detail page, and tracks taps on
 * them. The companion keeps one manager per FragmentActivity in a map: init creates it,
 * getInstance looks it up, and destroy removes it and dismisses most of the dialogs it holds. init
 * must therefore run before a lookup returns non-null. Many show methods reuse a cached
 * DialogFragment, return early while it is already added, refresh it through setData and show it
 * under a fixed tag. Others build a fresh SingleEditTextDialog on each call. Button handlers build
 * an analytics map through getShenCeTrackMapForOtherDialog, send it to ShenCeHelper and log a
 * ClubMonitor event tagged with monitorCode.
 */
package com.lenovo.club.app.page.goods.dialog

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.lenovo.club.app.AppContext
import com.lenovo.club.app.R
import com.lenovo.club.app.page.goods.GoodsState
import com.lenovo.club.app.page.goods.dialog.address.AddressStoreDialog
import com.lenovo.club.app.page.goods.dialog.address.DeliveryAddressDialog
import com.lenovo.club.app.page.goods.dialog.discount.DiscountDialog
import com.lenovo.club.app.page.goods.dialog.discount.DiscountWithAiDialog
import com.lenovo.club.app.page.goods.dialog.rule.DiscountPriceRuleDialog
import com.lenovo.club.app.page.goods.dialog.rule.PreSellRulesDialog
import com.lenovo.club.app.page.goods.dialog.rule.PurchaseInstructionDialog
import com.lenovo.club.app.page.goods.dialog.rule.SalesPromotionDialog
import com.lenovo.club.app.page.goods.dialog.rule.XiaoshidaRuleDialog
import com.lenovo.club.app.page.goods.widget.LivingEntryView
import com.lenovo.club.app.pageinfo.ClubMonitor
import com.lenovo.club.app.pageinfo.EventType
import com.lenovo.club.app.service.goods.model.DetailComplexItem
import com.lenovo.club.app.service.goods.model.DetailPopAds
import com.lenovo.club.app.service.goods.model.GDRADeliveryPriceRule
import com.lenovo.club.app.service.goods.model.GoodsAddress
import com.lenovo.club.app.service.goods.model.GoodsLive
import com.lenovo.club.app.service.goods.model.GoodsPromotionCouponLayer
import com.lenovo.club.app.service.goods.model.GoodsRules
import com.lenovo.club.app.service.goods.model.Init
import com.lenovo.club.app.service.goods.model.MessageType
import com.lenovo.club.app.service.goods.model.Remind
import com.lenovo.club.app.service.goods.model.SalesPromotion
import com.lenovo.club.app.service.goods.model.ShareBean
import com.lenovo.club.app.service.goods.model.Success
import com.lenovo.club.app.service.goods.model.TopRightHideMenu
import com.lenovo.club.app.service.mall.model.Consignee
import com.lenovo.club.app.shence.PropertyID.VALUE_PAGE_NAME
import com.lenovo.club.app.shence.PropertyID.VALUE_PAGE_TYPE
import com.lenovo.club.app.shence.ShenCeHelper
import com.lenovo.club.app.util.LoginUtils
import com.lenovo.club.app.util.NotificationsUtils
import com.lenovo.club.app.util.StringTools
import com.lenovo.club.app.util.StringUtils
import com.lenovo.club.app.util.UIHelper
import com.lenovo.club.app.util.isFastClick
import com.lenovo.club.app.util.isNotNullOrEmpty
import com.lenovo.club.app.util.launch
import com.lenovo.club.app.util.valueOrEmpty
import com.lenovo.club.app.widget.dialog.ShareWapDialog
import com.lenovo.club.app.widget.dialog.ShoppingCartNotifyDialog
import java.io.Serializable
import java.util.ArrayList
import java.util.HashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The private constructor means managers are created only through init, so each host activity maps
 * to at most one manager. The host is held strongly until destroy removes the map entry.
 */
class GoodsDetailDialogManager private constructor(internal val host: FragmentActivity) {

    /**
     * Created lazily in showLivingEntryView with the first parent's context, then reused for later
     * calls.
     */
    private var livingEntryView: LivingEntryView? = null

    /**
     * Unlike most cached dialogs, this field is replaced with a new instance on each show that
     * gets past the isAdded guard.
     */
    private var deliveryAddressDialog: DeliveryAddressDialog? = null

    private var topRightMoreDialog: GoodsDetailMoreDialog? = null

    private var preSellRuleDialog: PreSellRulesDialog? = null

    private var discountPriceRuleDialog: DiscountPriceRuleDialog? = null

    private var discountDialog: DiscountDialog? = null

    private var salesPromotionDialog: SalesPromotionDialog? = null

    private var purchaseInstructionDialog: PurchaseInstructionDialog? = null

    private var selectInstallmentDialog: SelectInstallmentDialog? = null

    private var shareDialog: ShareWapDialog? = null

    private var bigLayerConfigDialog: GoodsConfigDialog? = null

    private var notifyDialog: ShoppingCartNotifyDialog? = null

    private var xiaoshidaRuleDialog: XiaoshidaRuleDialog? = null

    private var discountV2Dialog: DiscountWithAiDialog? = null

    private var addressStoreDialog: AddressStoreDialog? = null

    /**
     * Tag attached to every ClubMonitor event sent from here. When it is not empty, it is also
     * copied into tracking maps as monitor_code. This class only reads it, so callers must set it
     * before the dialogs are used.
     */
    var monitorCode: String? = null

    companion object {
        /**
         * Keyed by activity instance and holding each host strongly, so destroy must be called
         * when an activity ends to release both the entry and its dialogs.
         */
        private val _instanceMap: MutableMap<FragmentActivity, GoodsDetailDialogManager> = mutableMapOf()

        @JvmStatic
        fun getInstance(host: FragmentActivity?): GoodsDetailDialogManager? {
            // A null host yields null, and so does a host that was never passed to init or that
            // has already been destroyed.
            return if (host == null) {
                null
            } else _instanceMap[host]
        }

        @JvmStatic
        fun init(host: FragmentActivity) {
            // Repeated init calls for the same host keep the existing manager and its cached
            // dialogs instead of replacing them.
            if (_instanceMap[host] == null) {
                _instanceMap[host] = GoodsDetailDialogManager(host)
            }
        }

        @JvmStatic
        fun destroy(host: FragmentActivity) {
            // remove returns the manager only if one was registered, so destroy on an unknown host
            // does nothing. The dialogs listed below are dismissed and their fields cleared.
            _instanceMap.remove(host)?.apply {
                deliveryAddressDialog?.dismiss()
                deliveryAddressDialog = null
                // The living entry view is only dropped here, not hidden.
                livingEntryView = null
                topRightMoreDialog?.dismiss()
                topRightMoreDialog = null
                preSellRuleDialog?.dismiss()
                preSellRuleDialog = null
                discountPriceRuleDialog?.dismiss()
                discountPriceRuleDialog = null
                discountDialog?.dismiss()
                discountDialog = null
                salesPromotionDialog?.dismiss()
                salesPromotionDialog = null
                purchaseInstructionDialog?.dismiss()
                purchaseInstructionDialog = null
                selectInstallmentDialog?.dismiss()
                selectInstallmentDialog = null
                shareDialog?.dismiss()
                shareDialog = null
                bigLayerConfigDialog?.dismiss()
                bigLayerConfigDialog = null
                notifyDialog?.dismiss()
                notifyDialog = null
                discountV2Dialog?.dismiss()
                discountV2Dialog = null
            }
        }

        @JvmStatic
        fun deliveryChange(host: FragmentActivity) {
            // A delivery change drops only the purchase instruction dialog. The next
            // showPurchaseInstructionDialog then builds a fresh instance instead of reusing the
            // old one. An unregistered host is ignored.
            _instanceMap[host]?.apply {
                purchaseInstructionDialog?.dismiss()
                purchaseInstructionDialog = null
            }
        }
    }

    /**
     * Shows the reservation dialog with a phone field. The title and description come from init
     * when it provides them. Otherwise they come from resources, with sellStartDate filled into
     * the description. success, sellStartDate and listener are passed on to subscribeRequest when
     * the user confirms.
     */
    fun showSubscribeDialog(
        init: Init?,
        success: Success?,
        sellStartDate: String,
        goodsCode: String,
        listener: () -> Unit
    ) {
        // The stored login account is read once per call. It prefills the field only when
        // StringTools.matchesPhoneNo accepts it; otherwise the field starts blank.
        val phoneNumber = AppContext.get("KEY_LENOVO_LOGIN_ACCOUNT", "")
        SingleEditTextDialog.Builder(host)
            .setTitle(init?.title ?: host.resources.getString(R.string.subscribe_dialog_title))
            .setDesc(init?.content ?: host.resources.getString(R.string.subscribe_sell_start_date, sellStartDate))
            .setEditTextAttr(
                true,
                false,
                if (StringTools.matchesPhoneNo(phoneNumber)) phoneNumber else "",
                host.resources.getString(R.string.tv_edit_exchange_net_flow_hint),
                host.resources.getString(R.string.settlement_tail_money_phone_hint),
                host.resources.getString(R.string.tip_phone_number_error)
            ) {
                // The field validator returns verifyPhoneNumber's code: 2 for empty input, 1 for
                // an invalid number and 3 for a valid one.
                verifyPhoneNumber(it)
            }
            .setCancelBtnEntity(true) { _, _, _, _ ->
                val shenCeTrackMap =
                    getShenCeTrackMapForOtherDialog(goodsId = goodsCode)
                // Cancel is recorded twice: in the analytics map under this layer name, and as a
                // ClubMonitor event labelled with the goods code plus a suffix.
                shenCeTrackMap["layer_name"] = "预约弹窗"
                shenCeTrackMap["element_title"] = "取消"
                ShenCeHelper.track("app_ItemAssemblyClick", shenCeTrackMap)
                ClubMonitor.getMonitorInstance().eventAction(
                    "collectGoodsSubscribe",
                    EventType.COLLECTION,
                    "$goodsCode${"_取消"}",
                    monitorCode,
                    true
                )
            }
            .setCloseBtnEntity(false)
            .setConfirmBtnEntity { dia, _, input, _ ->
                val shenCeTrackMap =
                    getShenCeTrackMapForOtherDialog(goodsId = goodsCode)
                shenCeTrackMap["layer_name"] = "预约弹窗"
                shenCeTrackMap["element_title"] = "确定"
                ShenCeHelper.track("app_ItemAssemblyClick", shenCeTrackMap)
                ClubMonitor.getMonitorInstance().eventAction(
                    "collectGoodsSubscribe",
                    EventType.COLLECTION,
                    "$goodsCode${"_确定"}",
                    monitorCode,
                    true
                )
                // The request goes through the host's launch helper. One block puts the dialog
                // into its loading state. The other calls subscribeRequest with the stored
                // account, the typed input, this scope and the dialog, which is not dismissed
                // here.
                host.launch({
                    showSubscribeLoading(dia)
                }, {
                    subscribeRequest(phoneNumber, goodsCode, input, this, dia, success, sellStartDate, listener)
                })
            }.build().show()
    }

    /**
     * Follow-up shown after a successful reservation, with no cancel button and a fallback
     * description built from sellStartDate. Confirm opens success.link in the mall web view and
     * then dismisses; the close handler here only tracks.
     */
    internal fun showSubscribeSuccessDialog(success: Success?, sellStartDate: String, gCode: String) {
        SingleEditTextDialog.Builder(host)
            .setTitle(success?.title ?: host.resources.getString(R.string.subscribe_success_title))
            .setDesc(success?.content ?: host.resources.getString(R.string.subscribe_success_desc, sellStartDate))
            .setCancelBtnEntity(false)
            .setConfirmBtnEntity { dia, _, _, _ ->
                val shenCeTrackMap =
                    getShenCeTrackMapForOtherDialog(goodsId = gCode)
                shenCeTrackMap["layer_name"] = "预约弹窗"
                shenCeTrackMap["element_title"] = "查看预约"
                ShenCeHelper.track("app_ItemAssemblyClick", shenCeTrackMap)
                ClubMonitor.getMonitorInstance().eventAction(
                    "collectGoodsSubscribeSuccess",
                    EventType.COLLECTION,
                    "${gCode}_查看预约",
                    monitorCode,
                    true
                )
                UIHelper.openMallWeb(host, success?.link)
                dia.dismiss()
            }.setCloseBtnEntity { _, _, _, _ ->
                val shenCeTrackMap =
                    getShenCeTrackMapForOtherDialog(goodsId = gCode)
                shenCeTrackMap["layer_name"] = "预约弹窗"
                shenCeTrackMap["element_title"] = "关闭查看预约"
                ShenCeHelper.track("app_ItemAssemblyClick", shenCeTrackMap)
                ClubMonitor.getMonitorInstance().eventAction(
                    "collectGoodsSubscribeSuccess",
                    EventType.COLLECTION,
                    "${gCode}_关闭查看预约",
                    monitorCode,
                    true
                )
            }.build()
            .show()
    }

    /**
     * With checkOrShow true this call is a silent check: it never shows the dialog and only reacts
     * if notifications are already on. In that case any cached dialog is dismissed and cleared.
     * The success toast appears when that dialog was showing or when checkOrShow is false.
     * Example: the user confirms, enables push in the settings and comes back; a check call sees
     * showing as true and toasts. With notifications off, a check call returns, and a show call
     * displays the dialog.
     */
    fun showEnableNotifyDialog(checkOrShow: Boolean, remind: Remind? = null, code: String? = null) {
        if (NotificationsUtils.isNotificationEnabled(host)) {
            // Read before dismiss, because dismiss changes isShowing. It is null when no dialog
            // was cached, and the == true test treats that as not showing.
            val showing = notifyDialog?.isShowing
            notifyDialog?.dismiss()
            notifyDialog = null
            if (showing == true || !checkOrShow) {
                AppContext.showToastOnResumedActivity("订阅成功", Gravity.CENTER)
            }
            return
        }
        // A check call with notifications still off leaves any open dialog in place, so a later
        // check can close it.
        if (checkOrShow) {
            return
        }
        // Built once and reused, so the title, description and listener are set again on every
        // show.
        if (notifyDialog == null) {
            notifyDialog = ShoppingCartNotifyDialog(host)
        }
        notifyDialog!!.apply {
            // Remind texts win when present; otherwise the notify title and content resources are
            // used.
            setTitle(remind?.title ?: context.getString(R.string.shopcart_notify_title))
            setNotifyDesc(remind?.content ?: context.getString(R.string.shopcart_notify_content_2))
            setAutoDismiss(false)
            setOnListener(object : ShoppingCartNotifyDialog.OnListener {
                override fun onLeftClick(view: View) {
                    val shenCeTrackMap =
                        getShenCeTrackMapForOtherDialog(goodsId = code.valueOrEmpty())
                    shenCeTrackMap["layer_name"] = "引导开启通知弹窗-提醒"
                    shenCeTrackMap["element_title"] = "取消"
                    ShenCeHelper.track("app_ItemAssemblyClick", shenCeTrackMap)
                    ClubMonitor.getMonitorInstance().eventAction(
                        "collectGoodsNotifyEnable",
                        EventType.COLLECTION,
                        "$code${"_取消"}",
                        monitorCode,
                        true
                    )
                    // Only the left button handler calls dismiss; it also shows the success toast,
                    // because the subscription has already been made by then.
                    dismiss()
                    AppContext.showToastOnResumedActivity("订阅成功", Gravity.CENTER)
                }

                override fun onRightClick(view: View) {
                    val shenCeTrackMap =
                        getShenCeTrackMapForOtherDialog(goodsId = code.valueOrEmpty())
                    shenCeTrackMap["layer_name"] = "引导开启通知弹窗-提醒"
                    shenCeTrackMap["element_title"] = "确定"
                    ShenCeHelper.track("app_ItemAssemblyClick", shenCeTrackMap)
                    ClubMonitor.getMonitorInstance().eventAction(
                        "collectGoodsNotifyEnable",
                        EventType.COLLECTION,
                        "$code${"_确定"}",
                        monitorCode,
                        true
                    )
                    // Hands off to NotificationsUtils.openPush with request code 3456. The dialog
                    // stays cached and open, so a later check call can dismiss it and toast.
                    NotificationsUtils.openPush(host, 3456)
                }
            })
            // No dismiss listener is set, so closing the dialog by any other means sends no
            // tracking event.
            setOnDismissListener(null)
        }.show()
    }

    /**
     * Only types 100, 101 and 102 with a non-empty goods code show anything; any other call
     * returns silently. Type 101 uses the IMEI title, description and hint, and the other two
     * types use the SN texts. assemblyName picks a tracking label for each type, with 102 as the
     * fallback branch.
     */
    fun showSnOrImeiDialog(type: Int, goodsCode: String?, materialNumber: String?, onConfirm: (imeiOrSn: String) -> Unit) {
        if (listOf(100, 101, 102).contains(type) && !goodsCode.isNullOrEmpty()) {
            val assemblyName = when (type) {
                100 -> "其他SN认证"
                101 -> "IMEI认证"
                else -> "拯救者SN认证"
            }

            // No cancel button is shown; the user either confirms or closes.
            val builder = SingleEditTextDialog.Builder(host)
                .setTitle(host.resources.getString(if (type == 101) R.string.multi_service_imei_title else R.string.multi_service_sn_title))
                .setDesc(host.resources.getString(if (type == 101) R.string.multi_service_imei_desc else R.string.multi_service_sn_desc))
                .setEditTextAttr(
                    show = true,
                    hint = host.resources.getString(if (type == 101) R.string.multi_service_imei_hint else R.string.multi_service_sn_hint)
                )
                .setCancelBtnEntity(false)
                .setConfirmBtnEntity { dia, view, input, _ ->
                    val shenCeTrackMap =
                        getShenCeTrackMapForOtherDialog(goodsId = goodsCode.valueOrEmpty())
                    shenCeTrackMap["layer_name"] = "购买服务弹窗"
                    shenCeTrackMap["assembly_name"] = assemblyName
                    shenCeTrackMap["element_title"] = "确定"
                    ShenCeHelper.track("app_ItemAssemblyClick", shenCeTrackMap)
                    ClubMonitor.getMonitorInstance().eventAction(
                        "collectGoodsSnImeiMtm",
                        EventType.COLLECTION,
                        "$goodsCode${"_${assemblyName}"}${"_确定"}",
                        monitorCode,
                        true
                    )
                    // Verification goes through the launch helper. The dialog and its confirm view
                    // enter a loading state. checkSnOrImei receives the type, goods code, input,
                    // material number (valueOrEmpty when null), dialog, view and onConfirm. The
                    // onComplete block hides the loading state again.
                    host.launch({
                        showVerifyingLoading(dia, view)
                    }, {
                        checkSnOrImei(type, goodsCode, input, this, materialNumber.valueOrEmpty(), dia, view, onConfirm)
                    }, onComplete = {
                        hideSnOrImeiLoading(dia, view)
                    })
                }.setCloseBtnEntity { _, _, _, _ ->
                    val shenCeTrackMap =
                        getShenCeTrackMapForOtherDialog(goodsId = goodsCode.valueOrEmpty())
                    shenCeTrackMap["layer_name"] = "购买服务弹窗"
                    shenCeTrackMap["assembly_name"] = assemblyName
                    shenCeTrackMap["element_title"] = "关闭"
                    ShenCeHelper.track("app_ItemAssemblyClick", shenCeTrackMap)
                    ClubMonitor.getMonitorInstance().eventAction(
                        "collectGoodsSnImeiMtm",
                        EventType.COLLECTION,
                        "$goodsCode${"_${assemblyName}"}${"_关闭"}",
                        monitorCode,
                        true
                    )
                }
            // Only the SN types, 100 and 102, get the bottom help tip. The tip tracks its tap and
            // opens a help page in the mall web view; IMEI has no tip.
            if (type != 101) {
                // sn
                builder.setBottomTip(host.resources.getString(R.string.multi_service_sn_tips)) {
                    val shenCeTrackMap =
                        getShenCeTrackMapForOtherDialog(goodsId = goodsCode.valueOrEmpty())
                    shenCeTrackMap["layer_name"] = "购买服务弹窗"
                    shenCeTrackMap["assembly_name"] = assemblyName
                    shenCeTrackMap["element_title"] = "如何查找"
                    ShenCeHelper.track("app_ItemAssemblyClick", shenCeTrackMap)
                    ClubMonitor.getMonitorInstance().eventAction(
                        "collectGoodsSnImeiMtm",
                        EventType.COLLECTION,
                        "$goodsCode${"_${assemblyName}"}${"_如何查找"}",
                        monitorCode,
                        true
                    )
                    UIHelper.openMallWeb(host, "https://support.example/how.html")
                }
            }
            builder.build().show()
        }
    }

    /**
     * Real-name prompt with a no-auth cancel button and no close button. Confirm records authUrl
     * as target_url and in the monitor label, opens it in the mall web view and dismisses.
     */
    fun showRealNameAuthenticationDialog(
        code: String?,
        authUrl: String
    ) {
        SingleEditTextDialog.Builder(host)
            .setTitle(host.resources.getString(R.string.real_name_authentication_title))
            .setCancelBtnEntity(true, host.resources.getString(R.string.no_auth_tv)) { _, _, _, _ ->
                val shenCeTrackMap =
                    getShenCeTrackMapForOtherDialog(goodsId = code.valueOrEmpty())
                shenCeTrackMap["layer_name"] = "实名认证弹窗"
                shenCeTrackMap["element_title"] = "暂不认证"
                ShenCeHelper.track("app_ItemAssemblyClick", shenCeTrackMap)
                ClubMonitor.getMonitorInstance().eventAction(
                    "collectGoodsRealNameAuth",
                    EventType.COLLECTION,
                    "$code${"_暂不认证"}",
                    monitorCode,
                    true
                )
            }
            .setCloseBtnEntity(false)
            .setConfirmBtnEntity(content = host.resources.getString(R.string.do_auth_tv)) { dia, _, _, _ ->
                val shenCeTrackMap =
                    getShenCeTrackMapForOtherDialog(goodsId = code.valueOrEmpty())
                shenCeTrackMap["layer_name"] = "实名认证弹窗"
                shenCeTrackMap["element_title"] = "去认证"
                shenCeTrackMap["target_url"] = authUrl
                ShenCeHelper.track("app_ItemAssemblyClick", shenCeTrackMap)
                ClubMonitor.getMonitorInstance().eventAction(
                    "collectGoodsRealNameAuth",
                    EventType.COLLECTION,
                    "$code${"_去认证"}${"_${authUrl}"}",
                    monitorCode,
                    true
                )
                UIHelper.openMallWeb(host, authUrl)
                dia.dismiss()
            }.build().show()
    }

    /**
     * Returns while the fragment is still added, since showing an already added fragment again
     * would be rejected by the FragmentManager.
     */
    fun showTopRightMoreDialog(gcode: String, showReducePrice: Boolean, menu: TopRightHideMenu?) {
        if (topRightMoreDialog?.isAdded == true) {
            return
        }
        // Created lazily once and reused; setData refreshes gcode, the reduce-price flag and the
        // menu on every show.
        topRightMoreDialog ?: kotlin.run { topRightMoreDialog = GoodsDetailMoreDialog() }
        topRightMoreDialog!!.apply {
            setData(gcode, showReducePrice, menu)
        }.show(host.supportFragmentManager, "GoodsDetailMoreDialog")
    }

    fun showShareDialog(bean: ShareBean) {
        // ShareWapDialog is a plain dialog rather than a fragment, so the guard uses isShowing
        // instead of isAdded.
        if (shareDialog?.isShowing == true) {
            return
        }
        shareDialog ?: kotlin.run {
            // Cancelable on back and on outside touch. These settings are applied only at
            // creation, since the instance is cached afterwards.
            shareDialog = ShareWapDialog(host as Activity).apply {
                setCancelable(true)
                setCanceledOnTouchOutside(true)
            }
        }
        shareDialog!!.apply {
            setShareInfo(bean)
        }.show()
    }

    fun showSelectInstallmentDialog(
        installmentTitleData: SelectInstallmentDialog.InstallmentTitleData,
        subtitleDesc: String,
        data: List<DetailComplexItem>,
        gCode: String?
    ) {
        // Same guard, reuse and setData pattern as the other fragment dialogs, shown under the
        // SelectInstallmentDialog tag.
        if (selectInstallmentDialog?.isAdded == true) {
            return
        }
        selectInstallmentDialog ?: kotlin.run {
            selectInstallmentDialog = SelectInstallmentDialog()
        }
        selectInstallmentDialog!!.apply {
            setData(installmentTitleData, subtitleDesc, data, gCode)
        }.show(host.supportFragmentManager, "SelectInstallmentDialog")
    }

    fun showDiscountDialog(
        deliveryPriceRule: GDRADeliveryPriceRule?,
        layer: GoodsPromotionCouponLayer?,
        categoryCode: String?,
        faId: String?,
        goodsCode: String?
    ) {
        // Unlike showDiscountV2Dialog, this version has no login check.
        if (discountDialog?.isAdded == true) {
            return
        }
        discountDialog ?: kotlin.run {
            discountDialog = DiscountDialog()
        }
        discountDialog!!.apply {
            setData(deliveryPriceRule, layer, categoryCode, faId, goodsCode)
        }.show(host.supportFragmentManager, "DiscountDialog")
    }


    fun showDiscountV2Dialog(
        deliveryPriceRule: GDRADeliveryPriceRule?,
        layer: GoodsPromotionCouponLayer?,
        categoryCode: String?,
        faId: String?,
        goodsCode: String?
    ) {
        // The isAdded guard runs before the login check, so an already open dialog returns without
        // triggering the login interception.
        if (discountV2Dialog?.isAdded == true) {
            return
        }

        // When checkInterceptUnLogin returns true, the call stops before the dialog is created.
        // The page type and page name are passed as their enum names for that check.
        if (LoginUtils.checkInterceptUnLogin(
                VALUE_PAGE_TYPE.APP原生页面.name,
                VALUE_PAGE_NAME.商品详情页.name
            )
        ) {
            return
        }

        discountV2Dialog ?: kotlin.run {
            discountV2Dialog = DiscountWithAiDialog()
        }
        discountV2Dialog!!.apply {
            setData(deliveryPriceRule, layer, categoryCode, faId, goodsCode)
        }.show(host.supportFragmentManager, "DiscountWithAiDialog")
    }

    /**
     * 选择地址弹窗
     */
    fun showDeliveryAddressDialog(
        address: GoodsAddress,
        selectedHourlyReach: Boolean,
        goodsCode: String,
        lecooCode: String? = null,
        longitude : String? =null,
        latitude : String? = null
    ) {
        // Once the old dialog is no longer added, it is dismissed and replaced with a new
        // DeliveryAddressDialog, so no fragment object carries over from the last selection.
        if (deliveryAddressDialog?.isAdded == true) {
            return
        }
        deliveryAddressDialog?.dismiss()
        deliveryAddressDialog = null
        deliveryAddressDialog = DeliveryAddressDialog()
        deliveryAddressDialog!!.apply {
            // currentType is 2 when hourly reach was selected and 1 otherwise; the other arguments
            // are passed through unchanged, including null coordinates.
            setData(
                address = address,
                currentType = if (selectedHourlyReach)
                    2
                else
                    1,
                goodsCode = goodsCode,
                lecooCode = lecooCode,
                longitude = longitude,
                latitude = latitude
            )
        }.show(host.supportFragmentManager, "DeliveryAddressDialog")
    }

    fun showAddressStoreDialog(
        deliveryType : Int,
        currentLocationAddress: Boolean,
        goodsCode: String,
        lastSelectedStoreId: String?,
        currentConsignee : Consignee?
    ){
        // The guard means the dismiss below only ever reaches an instance that is no longer
        // attached.
        if (addressStoreDialog?.isAdded == true) {
            return
        }
        addressStoreDialog?.dismiss()

        // Unlike the delivery address dialog, the cached instance is kept and reused; it gets a
        // fresh InitParam built from every argument before each show.
        addressStoreDialog ?: kotlin.run {
            addressStoreDialog = AddressStoreDialog()
        }
        addressStoreDialog?.setData(
          AddressStoreDialog.InitParam(
              targetType = deliveryType,
              goodsCode = goodsCode,
              currentSelectedLocation = currentLocationAddress,
              lastSelectedStoreId = lastSelectedStoreId,
              currentConsignee = currentConsignee
          )
        )
        addressStoreDialog?.show(host.supportFragmentManager, "AddressStoreDialog")
    }

    /**
     * Dismisses by tag, so it closes whatever DialogFragment holds either tag, including
     * SelectAddressDialog, which this manager never shows itself. A missing tag or a fragment of
     * another type is skipped through the safe cast.
     */
    fun hideDeliveryAddressDialog() {
        (host.supportFragmentManager.findFragmentByTag("DeliveryAddressDialog") as? DialogFragment)
            ?.dismiss()
        (host.supportFragmentManager.findFragmentByTag("SelectAddressDialog") as? DialogFragment)
            ?.dismiss()
    }

    fun showPurchaseInstructionDialog(goodsCode: String, containPersonalInfo: Boolean) {
        if (purchaseInstructionDialog?.isAdded == true) {
            return
        }
        purchaseInstructionDialog ?: kotlin.run {
            purchaseInstructionDialog = PurchaseInstructionDialog()
        }
        purchaseInstructionDialog!!.apply {
            setData(goodsCode, containPersonalInfo)
        }.show(host.supportFragmentManager, "PurchaseInstructionDialog")
    }

    fun showSalesPromotionDialog(goodsCode: String, salesPromotion: SalesPromotion?) {
        // Shows nothing unless the promotion exists, its status is the string "0" and
        // result.promotionMsg is non-empty. These checks come before the isAdded guard.
        if (salesPromotion == null || salesPromotion.status != "0" || salesPromotion.result.promotionMsg.isEmpty()) {
            return
        }
        if (salesPromotionDialog?.isAdded == true) {
            return
        }
        salesPromotionDialog ?: kotlin.run {
            salesPromotionDialog = SalesPromotionDialog()
        }
        salesPromotionDialog!!.apply {
            setData(goodsCode, salesPromotion)
        }.show(host.supportFragmentManager, "SalesPromotionDialog")
    }

    /**
     * A null parent returns at once and leaves a visible view as it is. Otherwise the view is
     * always hidden first, so show set to false or null data simply hides it. Show true with data
     * re-attaches it to the given parent.
     */
    fun showLivingEntryView(parent: ViewGroup?, show: Boolean, data: GoodsLive?) {
        parent ?: return
        livingEntryView ?: kotlin.run {
            livingEntryView = LivingEntryView(parent.context)
        }
        livingEntryView!!.hide()
        if (show && data != null) {
            livingEntryView!!.apply {
                setData(data)
            }.show(parent)
        }
    }

    fun showDetailPopAdDialog(code: String?, data: DetailPopAds) {
        // The pop-up appears only when at least one of wapImp and pcImg is non-empty.
        val wapImp = data.content?.wapImp
        val pcImg: String? = data.content?.pcImg
        if (wapImp.isNullOrEmpty() && pcImg.isNullOrEmpty()) {
            return
        }
        // Built once here and shared by the click and dismiss listeners below. Each listener
        // overwrites layer_name, element_title and target_url before tracking.
        val trackMap =
            getShenCeTrackMapForOtherDialog(goodsId = code.valueOrEmpty())
        // wapImp wins when present, and pcImg is the fallback. Example: an empty wapImp with pcImg
        // set gives pcImg.
        val content = if (data.content?.wapImp.isNullOrEmpty()) data.content?.pcImg else data.content?.wapImp

        // A link exists only for ejectType 0, and appLink is preferred over wapLink. Any other
        // ejectType leaves link null, which is tracked through valueOrEmpty.
        val link = if (data.popupad?.ejectType == 0) {
            if (data.popupad?.appLink.isNullOrEmpty()) {
                data.popupad?.wapLink
            } else {
                data.popupad?.appLink
            }
        } else null

        SinglePhotoDialog(host).apply {
            setPhotoWidthHeightAspectRatio(240f / 360f, 280f / 330f)
            // The image URL goes through StringUtils.getImgUrl. A tap dismisses the dialog, tracks
            // the click with the link and then navigates.
            setData(StringUtils.getImgUrl(content), "") { _, _ ->
                dismiss()
                trackMap["layer_name"] = "广告弹窗"
                trackMap["element_title"] = "点击"
                trackMap["target_url"] = link.valueOrEmpty()
                ShenCeHelper.track("app_ItemAssemblyClick", trackMap)
                // Navigation runs in the host's lifecycle scope, so it ends with the activity. It
                // receives the ad data, code, link and this manager.
                host.lifecycleScope.launch {
                    showDetailPopAdNavigate(data, code, link, this@GoodsDetailDialogManager)
                }
            }
            setOnDismissListener {
                trackMap["layer_name"] = "广告弹窗"
                trackMap["element_title"] = "关闭"
                trackMap["target_url"] = link.valueOrEmpty()
                ShenCeHelper.track("app_ItemAssemblyClick", trackMap)
                // The monitor code is read from trackMap. It is present only when monitorCode was
                // non-empty when the map was built, and is null otherwise.
                ClubMonitor.getMonitorInstance().eventAction(
                    "collectGoodsPopAdCommon",
                    EventType.COLLECTION,
                    "${code.valueOrEmpty()}${"_关闭"}${"_${link}"}",
                    trackMap["monitor_code"]?.toString(),
                    true
                )
            }
        }.let { dialog ->
            host.lifecycleScope.launch(Dispatchers.IO) {
                // A missing ejectTime counts as 0 and negative values are clamped to 0; for
                // example, -5 becomes 0. The wait and the show are delegated to
                // showPopAdAfterDelay, launched on Dispatchers.IO in the host's lifecycle scope.
                val eventTime = data.popupad?.ejectTime ?: 0
                showPopAdAfterDelay(if (eventTime > 0) eventTime else 0, dialog)
            }
        }
    }

    /**
     * @type 商品规则 1、个性点定制规则 2、预售规则 3、折扣规则 4、候补规则 5、小时达
     */
    fun showRuleDialog(
        type: Int,
        rule: GoodsRules?,
        goodsCode: String?
    ) {
        // A null rule returns. The type selects which rule field is used; any other type, or a
        // missing field, shows nothing.
        rule ?: return
        if (type == 1) {
            rule.result?.personalRule?.apply {
                SingleEditTextDialog.Builder(host)
                    .setTitle(title.valueOrEmpty())
                    .setDesc(StringBuilder().apply {
                        // Each entry becomes label plus content on its own line, and the final
                        // newline is removed. Example: entries (A, x) and (B, y) give Ax and By on
                        // two lines.
                        content.orEmpty().forEach {
                            append(it.label.valueOrEmpty())
                                .append(it.content.valueOrEmpty())
                                .append("\n")
                        }
                    }.toString().removeSuffix("\n"))
                    .setCancelBtnEntity(false)
                    .setCloseBtnEntity(false)
                    .setConfirmBtnEntity { dia, _, _, _ ->
                        val trackMap =
                            getShenCeTrackMapForOtherDialog(goodsId = goodsCode.valueOrEmpty())
                        trackMap["layer_name"] = "私定小问号弹窗"
                        trackMap["element_title"] = "确定"
                        ShenCeHelper.track("app_ItemAssemblyClick", trackMap)
                        ClubMonitor.getMonitorInstance().eventAction(
                            "collectPersonalCustomRule",
                            EventType.COLLECTION,
                            "$goodsCode${"_确定"}",
                            monitorCode,
                            true
                        )
                        dia.dismiss()
                    }.build().show()
            }
        } else if (type == 2 || type == 4) {

            // Types 2 and 4 share PreSellRulesDialog. Type 4 passes the candidate rule with flag
            // 1, and type 2 passes the presale rule with flag 0.
            val rules = if (type == 4) {
                rule.result?.preSellCandidateRule to 1
            } else {
                rule.result?.preSellRule to 0
            }
            rules.first?.let {
                // let is inlined, so this return leaves showRuleDialog itself, which is the last
                // statement anyway.
                if (preSellRuleDialog?.isAdded == true) {
                    return
                }
                preSellRuleDialog ?: kotlin.run {
                    preSellRuleDialog = PreSellRulesDialog()
                }
                preSellRuleDialog!!.apply {
                    setData(it, goodsCode, rules.second)
                }.show(host.supportFragmentManager, "PreSellRulesDialog")
            }
        } else if (type == 3) {

            rule.result?.priceRule?.let { priceRule ->
                if (discountPriceRuleDialog?.isAdded == true) {
                    return
                }
                discountPriceRuleDialog ?: kotlin.run {
                    discountPriceRuleDialog = DiscountPriceRuleDialog()
                }
                discountPriceRuleDialog!!.apply {
                    setData(priceRule, goodsCode)
                }.show(host.supportFragmentManager, "DiscountPriceRuleDialog")
            }
        } else if (type == 5) {
            rule.result?.lecooRule?.let { lecooRule ->
                if (xiaoshidaRuleDialog?.isAdded == true) {
                    return
                }
                xiaoshidaRuleDialog ?: kotlin.run {
                    xiaoshidaRuleDialog = XiaoshidaRuleDialog()
                }
                xiaoshidaRuleDialog!!.apply {
                    // A null goods code and a null monitorCode reach this dialog through
                    // valueOrEmpty.
                    setData(lecooRule, goodsCode.valueOrEmpty(), monitorCode.valueOrEmpty())
                }.show(host.supportFragmentManager, "XiaoshidaRuleDialog")
            }
        }

    }

    // 2: empty input, 3: valid phone number, 1: invalid phone number
    private fun verifyPhoneNumber(input: String): Int {
        // Emptiness is checked first, so empty input gets 2 instead of falling into the
        // invalid-number branch.
        return when {
            input.isEmpty() -> {
                2
            }
            !StringTools.matchesPhoneNo(input) -> {
                1
            }
            else -> {
                3
            }
        }
    }

    /**
     * isFastClick drops rapid repeat calls before anything else. fromViewType and localFromType
     * both default to -1 and are stored under the fromType and localFromType keys.
     */
    fun showConfigBigLayerDialog(gCode: String, fromViewType: Int = -1, localFromType: Int = -1, useCacheObj: Boolean = false) {
        if (isFastClick()) return
        // With useCacheObj, an attached dialog blocks the call; a detached cached dialog is
        // updated through updateCode. Without it, a new dialog replaces the field every time.
        if (useCacheObj) {
            if (bigLayerConfigDialog?.isAdded == true) {
                return
            }
            if (bigLayerConfigDialog == null) {
                bigLayerConfigDialog = GoodsConfigDialog()
            } else {
                bigLayerConfigDialog!!.updateCode(gCode, fromViewType, localFromType)
            }
        } else {
            bigLayerConfigDialog = GoodsConfigDialog()
        }

        // The arguments Bundle is rebuilt on every path, so the dialog reads the latest gCode and
        // types even when reused.
        val bundle = Bundle()
        bundle.putString("gCode", gCode)
        bundle.putInt("fromType", fromViewType)
        bundle.putInt("localFromType", localFromType)
        bigLayerConfigDialog?.arguments = bundle
        bigLayerConfigDialog?.show(host.supportFragmentManager, "GoodsConfigDialog")
    }

    /**
     * Returns a new map on each call, so callers can add layer_name, element_title and other keys
     * without affecting other events. monitor_code is added only when monitorCode is set and
     * isNotNullOrEmpty yields a value.
     */
    fun getShenCeTrackMapForOtherDialog(
        pageType: VALUE_PAGE_TYPE = VALUE_PAGE_TYPE.APP原生页面,
        pageUrl: String = "",
        goodsId: String
    ): HashMap<String, Any> {
        return hashMapOf<String, Any>(
            "page_type" to pageType.name,
            "page_url" to pageUrl,
            "goods_id" to goodsId,
            "page_name" to VALUE_PAGE_NAME.商品详情页.name,
        ).apply {
            monitorCode?.apply {
                isNotNullOrEmpty()?.let {
                    put("monitor_code", it)
                }
            }
        }
    }

    /**
     * Builds the same keys, in the same way, as getShenCeTrackMapForOtherDialog.
     */
    fun getShenCeTrackMapForBigLayerDialog(
        pageType: VALUE_PAGE_TYPE = VALUE_PAGE_TYPE.APP原生页面,
        pageUrl: String = "",
        goodsId: String
    ): HashMap<String, Any> {
        return hashMapOf<String, Any>(
            "page_type" to pageType.name,
            "page_url" to pageUrl,
            "goods_id" to goodsId,
            "page_name" to VALUE_PAGE_NAME.商品详情页.name,
        ).apply {
            monitorCode?.apply {
                isNotNullOrEmpty()?.let {
                    put("monitor_code", it)
                }
            }
        }
    }

    /// 商品详情自定义A提醒弹窗
    fun showDetailCustomAWarningDialog() {
        // A new instance on every call, with no reuse or guard against showing it twice.
        DetailCustomAWarningDialog(host).show()
    }

    /// 商品详情库存不足提醒弹窗
    fun showDetailNotEnoughWarningDialog(goodsCode: String?, message: String?, link: String?, richMessage: List<MessageType>?) {
        // The goods code goes through valueOrEmpty, and a null message or link becomes "". The
        // tracking map is prebuilt, so it carries the monitorCode in effect at this moment.
        DetailNotEnoughWarningDialog(
            context = host,
            goodsCode = goodsCode.valueOrEmpty(),
            shenCeTrackMap = getShenCeTrackMapForOtherDialog(goodsId = goodsCode.valueOrEmpty()),
            message = message ?: "",
            link = link ?: "",
            richMessage = richMessage,
        ).show()
    }

    // 权益券积分选择提醒弹窗
    fun showEquityPointTipDialog(actionCode: String, title: String?, content: String?, richMessage: ArrayList<MessageType>?, state: GoodsState.BuyGoodsState) {
        // state is cast to Serializable for the bundle, so it must implement Serializable or the
        // cast throws ClassCastException. A null title or content becomes "", and a null
        // richMessage is stored as is.
        GoodsEquityPointTipDialog().apply{
            val bundle = Bundle()
            bundle.putString("ActionCode", actionCode)
            bundle.putString("title", title?:"")
            bundle.putString("content", content?:"")
            bundle.putSerializable("data", state as Serializable)
            bundle.putSerializable("richContent", richMessage)
            arguments = bundle
        }.show(host.supportFragmentManager, "EquityPointTipDialog")
    }

    // type 1小时达，type 2 专送配，type 3 自提
    fun showCancelXiaoshidaDialog(
        type: Int,
        dialogReason: String,
        goodsCode: String?,
        title: String?,
        content: String?,
        onConfirm: () -> Unit
    ) {
        // The caller's title and content win when isNotNullOrEmpty yields them. Otherwise the type
        // picks resources: 1 and 2 each have their own strings, and any other type falls back to
        // the pickup texts. dialogReason is not used in this method.
        val valueTitle = title.isNotNullOrEmpty() ?: when (type) {
            1 -> host.resources.getString(R.string.delivery_address_xiaoshida_cancel_title)
            2 -> host.resources.getString(R.string.tv_omo_delivery_cancel_title)
            else -> host.resources.getString(R.string.tv_omo_pickup_cancel_title)
        }

        val valueContent = content.isNotNullOrEmpty() ?: when (type) {
            1 -> host.resources.getString(R.string.delivery_address_xiaoshida_cancel_desc)
            2 -> host.resources.getString(R.string.tv_omo_delivery_cancel_desc)
            else -> host.resources.getString(R.string.tv_omo_pickup_cancel_desc)
        }
        SingleEditTextDialog.Builder(host)
            .setTitle(valueTitle)
            .setDesc(valueContent)
            .setCloseBtnEntity(false)
            .setConfirmBtnEntity { dia, _, _, _ ->
                val trackMap =
                    getShenCeTrackMapForOtherDialog(goodsId = goodsCode.valueOrEmpty())
                trackMap["layer_name"] = "询问弹窗"
                trackMap["element_title"] = "确定"
                ShenCeHelper.track("app_ItemAssemblyClick", trackMap)
                ClubMonitor.getMonitorInstance().eventAction(
                    "collectGoodsCancelXiaoshida",
                    EventType.COLLECTION,
                    "$goodsCode${"_确定"}",
                    monitorCode,
                    true
                )
                // onConfirm runs before dismiss, while the dialog is still shown; cancel only
                // tracks and does not call onConfirm.
                onConfirm.invoke()
                dia.dismiss()
            }
            .setCancelBtnEntity { _, _, _, _ ->
                val trackMap =
                    getShenCeTrackMapForOtherDialog(goodsId = goodsCode.valueOrEmpty())
                trackMap["layer_name"] = "询问弹窗"
                trackMap["element_title"] = "取消"
                ShenCeHelper.track("app_ItemAssemblyClick", trackMap)
                ClubMonitor.getMonitorInstance().eventAction(
                    "collectGoodsCancelXiaoshida",
                    EventType.COLLECTION,
                    "$goodsCode${"_取消"}",
                    monitorCode,
                    true
                )
            }
            .build()
            .show()
    }
}
