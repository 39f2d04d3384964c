/*
 * Routes each state that the web page's JavaScript bridge emits to the matching action on the
 * owning AiWapFragment. Most states either call a fragment method directly, or build a dialog,
 * fill its arguments Bundle or setters from the state and the fragment's wapUrl, show it on the
 * fragment's childFragmentManager, and register it with DialogManager. A few states only update
 * fragment fields, such as the toolbar data, the quick bubbles and the cached feedback and
 * satisfaction dialogs, which the fragment's input view reads. Because emit runs once per
 * collected value, dialogs are shown in the order the states arrive.
 */
package com.lenovo.club.app.ai.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import com.lenovo.club.app.AppContext
import com.lenovo.club.app.ai.AIScanActivity
import com.lenovo.club.app.ai.bean.DriverPart
import com.lenovo.club.app.ai.bean.ServiceDesc
import com.lenovo.club.app.ai.dialog.AiFreeGoodsDialog
import com.lenovo.club.app.ai.dialog.AiGoodsSampleDetailDialog
import com.lenovo.club.app.ai.dialog.AiOrderDetailDialog
import com.lenovo.club.app.ai.dialog.AiOrderFixDialog
import com.lenovo.club.app.ai.dialog.AiOrderListDialog
import com.lenovo.club.app.ai.dialog.AiPageAllDriveDownloadDialog
import com.lenovo.club.app.ai.dialog.AiPageBindDeviceDialog
import com.lenovo.club.app.ai.dialog.AiPageCouponDetailExplainDialog
import com.lenovo.club.app.ai.dialog.AiPageDriveInstallDescDialog
import com.lenovo.club.app.ai.dialog.AiPageEnterpriseProfileDialog
import com.lenovo.club.app.ai.dialog.AiPageFeedbackDialog
import com.lenovo.club.app.ai.dialog.AiPageGaoKaoStudentDialog
import com.lenovo.club.app.ai.dialog.AiPageImproveDialog
import com.lenovo.club.app.ai.dialog.AiPageOrderLogisticsDialog
import com.lenovo.club.app.ai.dialog.AiPageOtherDialog
import com.lenovo.club.app.ai.dialog.AiPageQueryAccountDialog
import com.lenovo.club.app.ai.dialog.AiPageSatisfactionDialog
import com.lenovo.club.app.ai.dialog.AiPageSelectDeviceDialog
import com.lenovo.club.app.ai.dialog.AiPageTeacherDialog
import com.lenovo.club.app.ai.dialog.AiPageVipProfitDialog
import com.lenovo.club.app.ai.dialog.AiPriceDetailDialog
import com.lenovo.club.app.ai.dialog.DialogManager
import com.lenovo.club.app.ai.dialog.StudentAuthDialog
import com.lenovo.club.app.ai.fragment.vm.AiWapState
import com.lenovo.club.app.page.MainActivity
import com.lenovo.club.app.page.goods.GoodsDetailActivity
import com.lenovo.club.app.page.home.TabHomeFragment
import com.lenovo.club.app.service.utils.Logger
import com.lenovo.club.app.util.valueOrEmpty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * Wap返回的事件处理 收集类
 */
internal class AiWapStateCollector(private val wapFragment: AiWapFragment, private val scope: CoroutineScope) :
    FlowCollector<AiWapState> {

    /**
     * Handles one state per call with an exhaustive-looking when over AiWapState; subtypes not
     * listed here fall through and are ignored. Every branch touches fragment UI, so this must be
     * collected while the fragment is attached, since requireContext and childFragmentManager need
     * a host.
     */
    override suspend fun emit(value: AiWapState) {
        //此时收到JS返回的事件 处理事件返回的分发
        when (value) {
            is AiWapState.HideAllDialogState -> {
                wapFragment.hideAllDialog()
            }
            is AiWapState.ShowEnterpriseDaysDialogState -> {
                wapFragment.showEnterPriseDialog(value.sessionId, value.dialogId)
            }
            is AiWapState.ShowMoreGoodsListDialogState -> {
                wapFragment.showMoreGoodsListDialog(value.moreGoodsJsData)
            }
            is AiWapState.ShowMoreLeDouBuyDialogState -> {
                wapFragment.showLeDouBuyDialog(value.moreGoodsJsData)
            }
            is AiWapState.ShowGoodsListDialogState2 -> {
                wapFragment.showMoreGoodsListDialog2(value.moreGoodsJsData)
            }
            is AiWapState.ShowGoodsMatchDialogState -> {
                wapFragment.showMatchDialog(value.moreGoodsJsData)
            }
            is AiWapState.ShowGoodsCompareDialog -> {
                // Destructures the comparison payload into two product entries, share parameters
                // and the list of compared dimensions.
                val (productEntry1, productEntry2, shareParams, contrastDimensions) = value.compareData

                // Null entries become empty strings and null share params an empty list, so the
                // compare dialog never receives null.
                val moreGoodsJsData1Str = productEntry1 ?: ""
                val moreGoodsJsData2Str = productEntry2 ?: ""
                val shareParamArr = shareParams ?: ArrayList()
                // The flag is true when there are too few distinct dimensions to compare; for
                // example ["cpu","cpu"] has size 2 but one distinct value, so it yields true,
                // while ["cpu","gpu"] yields false.
                val isFeatureNull = contrastDimensions == null || contrastDimensions.size < 2 ||
                        contrastDimensions.distinct().size < 2
                // The second entry string is passed before the first, matching the parameter order
                // this call uses.
                wapFragment.showConfigCompareDialog(
                    moreGoodsJsData2Str,
                    moreGoodsJsData1Str,
                    shareParamArr,
                    isFeatureNull
                )
            }
            is AiWapState.ShowShareDialogState -> {
                // The same state object drives both paths; only isFirstStep decides whether the
                // step-one popup or the full share dialog opens.
                if (value.isFirstStep) {
                    wapFragment.showShareStepOnePop(value)
                } else {
                    wapFragment.showShareDialog(value)
                }
            }
            is AiWapState.ShowFeedbackDialogState -> {
                // One feedback dialog instance is kept on the fragment and reused, so repeated
                // states refresh its data instead of creating new dialogs.
                if (wapFragment.mFeedbackDialog == null) {
                    wapFragment.mFeedbackDialog = AiPageFeedbackDialog()
                }
                wapFragment.mFeedbackDialog?.setData(value.moreGoodsJsData, wapFragment.wapUrl)
                wapFragment.mFeedbackDialog?.show(
                    wapFragment.childFragmentManager,
                    "AiPageFeedbackDialog"
                )
                // The dialog is registered again on each show, so DialogManager may see the same
                // instance more than once.
                DialogManager.registerDialog(wapFragment.mFeedbackDialog)
            }
            is AiWapState.ShowSatisfactionDialogState -> {
                // Any satisfaction dialog already showing is dismissed and dropped first, so at
                // most one exists at a time, even when the new one is not shown.
                if (wapFragment.mSatisfactionDialog != null) {
                    wapFragment.mSatisfactionDialog?.dismiss()
                    wapFragment.mSatisfactionDialog = null
                }

                //获取当前所在tab
                val pageType = (wapFragment.activity as? MainActivity)?.currentFragment?.let {
                    if (it is TabHomeFragment) {
                        return@let it.getHomeSearchView().currentTab()?.pageType
                    }
                    return@let null
                }
                // Shown only on a goods detail host or when the home tab's pageType equals 6; for
                // example a MainActivity on another tab gives null, so the dialog is skipped and
                // only a debug log is written.
                if ((wapFragment.activity is GoodsDetailActivity) || pageType == 6) {
                    //详情页或乐享AI页才展示满意度弹窗
                    wapFragment.mSatisfactionDialog = AiPageSatisfactionDialog(wapFragment.requireContext())
                    wapFragment.mSatisfactionDialog?.setData(value.sessionId, wapFragment.wapUrl)
                    wapFragment.mSatisfactionDialog?.show()
                } else {
                    //既不在乐享AI页也不在详情页则不弹出
                    Logger.debug(wapFragment.TAG, "当前不在乐享AI页，跳过满意度弹窗展示")
                }
            }
            is AiWapState.LoadingState -> {
                // autoHide only matters when showing; a hide request ignores it.
                if (value.isShow) wapFragment.showLoading(value.autoHide) else wapFragment.hideLoading()
            }
            is AiWapState.ShowOneTimeAskRemind -> {
                wapFragment.showOneTimeAskRemindDialogForJs()
            }
            is AiWapState.ShowAuthPlusDialogState -> {
                wapFragment.showPlusVipDialog(value.sessionId, value.dialogId)
            }
            is AiWapState.ShowUserProfileDialogState -> {
                // The profile, bind-device and query-account branches share one pattern: wap URL,
                // session id and dialog id go into the arguments Bundle, and a missing data object
                // stores null for the two ids.
                val dialog = AiPageImproveDialog()
                val bundle = Bundle()
                bundle.putString("KEY_WAP_URL", wapFragment.wapUrl)
                bundle.putString("KEY_SESSION_ID", value.data?.sessionId)
                bundle.putString("KEY_DIALOG_ID", value.data?.dialogId)
                dialog.arguments = bundle
                // The callback holds the fragment and the original state, so results from the
                // dialog can be tied back to this request.
                dialog.setCallback(UserProfileCallback(wapFragment, value))
                dialog.show(wapFragment.childFragmentManager, "AiPageImproveDialog")
                DialogManager.registerDialog(dialog)
            }
            is AiWapState.ShowBindDeviceDialogState -> {
                // Same argument layout as the profile dialog, with a device-binding callback
                // instead.
                val dialog = AiPageBindDeviceDialog()
                val bundle = Bundle()
                bundle.putString("KEY_WAP_URL", wapFragment.wapUrl)
                bundle.putString("KEY_SESSION_ID", value.data?.sessionId)
                bundle.putString("KEY_DIALOG_ID", value.data?.dialogId)
                dialog.arguments = bundle
                dialog.setCallback(AiWapBindCallback4(wapFragment))
                dialog.show(wapFragment.childFragmentManager, "AiPageBindDeviceDialog")
                DialogManager.registerDialog(dialog)
            }
            is AiWapState.ShowQueryAccountDialogState -> {
                // Same argument layout again, with an account-query callback.
                val dialog = AiPageQueryAccountDialog()
                val bundle = Bundle()
                bundle.putString("KEY_WAP_URL", wapFragment.wapUrl)
                bundle.putString("KEY_SESSION_ID", value.data?.sessionId)
                bundle.putString("KEY_DIALOG_ID", value.data?.dialogId)
                dialog.arguments = bundle
                dialog.setCallback(AiWapQueryCallback6(wapFragment))
                dialog.show(wapFragment.childFragmentManager, "AiPageQueryAccountDialog")
                DialogManager.registerDialog(dialog)
            }
            is AiWapState.ShowGoodsAllConfigState -> {
                wapFragment.showAllConfigDialog(value)
            }
            is AiWapState.ShowOtherContentDialogState -> {
                // Only the content string is passed; this dialog gets no wap URL, ids or callback.
                val dialog = AiPageOtherDialog()
                val bundle = Bundle()
                bundle.putString("KEY_CONTENT", value.data)
                dialog.arguments = bundle
                dialog.show(wapFragment.childFragmentManager, "AiPageOtherDialog")
                DialogManager.registerDialog(dialog)
            }
            is AiWapState.ShowPhoneFeeChargeDialogState -> {
                wapFragment.showPhoneFeeChargeDialog(value.data)
            }
            is AiWapState.ShowRegisterBusinessVipDialogState -> {
                wapFragment.showRegisterBusinessVipDialog()
            }
            is AiWapState.ShowEnterpriseVipDiamondAuditDialogState -> {
                wapFragment.showEnterpriseVipDiamondAuditDialog()
            }
            is AiWapState.ShowEduStudentDialogState -> {
                // Null session and dialog ids and a null cert id become empty strings, while the
                // cert type may stay null.
                val dialog = StudentAuthDialog.newInstance(
                    value.data.sessionId ?: "",
                    value.data.dialogId ?: "",
                    value.data.eduCertType?.type,
                    value.data.eduCertType?.id ?: ""
                )
                // newInstance can return null, so both the data setup and the show are guarded;
                // when it is null nothing is shown or registered.
                if (dialog != null) {
                    dialog.setData(wapFragment.wapUrl ?: "")
                }
                if (dialog != null) {
                    dialog.setCallBack(AiWapEduJsCallback8(wapFragment))
                    // The service description list goes to the dialog unchanged, nulls included.
                    dialog.setDescLink(value.data.serviceDesc)
                    dialog.show(wapFragment.childFragmentManager, "StudentAuthDialog")
                    DialogManager.registerDialog(dialog)
                }
            }
            is AiWapState.ShowEduGaoKaoStudentDialogState -> {
                val dialog = AiPageGaoKaoStudentDialog()
                val bundle = Bundle()
                bundle.putString("KEY_WAP_URL", wapFragment.wapUrl)
                bundle.putString("KEY_SESSION_ID", value.data.sessionId)
                bundle.putString("KEY_DIALOG_ID", value.data.dialogId)
                // The cert type is added only when present, so the dialog must handle a missing
                // KEY_EDU_CERT_TYPE.
                value.data.eduCertType?.let {
                    bundle.putSerializable(
                        "KEY_EDU_CERT_TYPE", it
                    )
                }
                // The descriptions are copied into an ArrayList because putParcelableArrayList
                // accepts only ArrayList; when serviceDesc is null the key is absent.
                value.data.serviceDesc?.let {
                    val list = ArrayList<ServiceDesc>()
                    list.addAll(it)
                    bundle.putParcelableArrayList(
                        "KEY_EDU_SERVICE_DESC_LIST", list
                    )
                }
                dialog.arguments = bundle
                dialog.setCallback(AiWapEduJsCallback10(wapFragment))
                dialog.show(wapFragment.childFragmentManager, "AiPageGaoKaoStudentDialog")
                DialogManager.registerDialog(dialog)
            }
            is AiWapState.ShowEduTeacherDialogState -> {
                // Builds its arguments exactly like the gaokao student dialog above, with a
                // teacher-specific callback.
                val dialog = AiPageTeacherDialog()
                val bundle = Bundle()
                bundle.putString("KEY_WAP_URL", wapFragment.wapUrl)
                bundle.putString("KEY_SESSION_ID", value.data.sessionId)
                bundle.putString("KEY_DIALOG_ID", value.data.dialogId)
                value.data.eduCertType?.let {
                    bundle.putSerializable(
                        "KEY_EDU_CERT_TYPE", it
                    )
                }
                value.data.serviceDesc?.let {
                    val list = ArrayList<ServiceDesc>()
                    list.addAll(it)
                    bundle.putParcelableArrayList(
                        "KEY_EDU_SERVICE_DESC_LIST", list
                    )
                }
                dialog.arguments = bundle
                dialog.setCallback(AiWapEduJsCallback12(wapFragment))
                dialog.show(wapFragment.childFragmentManager, "AiPageTeacherDialog")
                DialogManager.registerDialog(dialog)
            }
            is AiWapState.InputToolOldCaptureState -> {
                // The four input-tool states and photo picking map one-to-one to fragment methods,
                // old and new camera and scan flows kept apart.
                wapFragment.openOldAICamera()
            }
            is AiWapState.InputToolOldScanSNState -> {
                wapFragment.openOldAIScan()
            }
            is AiWapState.InputToolCaptureState -> {
                wapFragment.openAICamera()
            }
            is AiWapState.InputToolScanSNState -> {
                wapFragment.openAIScan()
            }
            is AiWapState.InputToolPhotoState -> {
                wapFragment.pickPhoto()
            }
            is AiWapState.ShowToast -> {
                // Empty or null messages are dropped, since TextUtils.isEmpty treats null as
                // empty.
                if (!TextUtils.isEmpty(value.message)) AppContext.showToast(wapFragment.view, value.message, Gravity.CENTER)
            }
            is AiWapState.MultiModeToolBarState -> {
                // The toolbar data is stored whether or not the input view exists yet.
                wapFragment.mToolBarDataWrapper = value.data
                // The init flag records whether the data has already been pushed to the input
                // view: false when the view is still null, true once setToolBarData has been
                // called.
                if (wapFragment.mAiInputView == null) {
                    wapFragment.mIsAiInoutToolbarDataInit = false
                } else {
                    wapFragment.mIsAiInoutToolbarDataInit = true
                    wapFragment.mAiInputView?.setToolBarData(value.data)
                }
            }
            is AiWapState.QuickBubblesState -> {
                // Bubbles are cached on the fragment and applied immediately only if the input
                // view already exists.
                wapFragment.mQuickBubbles = value.data
                if (wapFragment.mAiInputView != null) {
                    wapFragment.mAiInputView!!.setQuickBubbles(value.data)
                }
            }
            is AiWapState.MultiModeUploadReturn -> {
                //H5注册了选图回调则把图片回传给H5，否则由原生发送
                val functionName = wapFragment.mWapViewModel.mInputJsFunNameMap[3]
                // Slot 3 of the JS function map holds the page's registered photo-choice callback;
                // when present, the image URL is sent to that function wrapped in an AIInputBean
                // with type 1.
                if (functionName != null) {
                    Logger.debug(wapFragment.TAG, "H5 Choose Photo")
                    val inputBean = AIScanActivity.AIInputBean(value.imgUrl, 1)
                    wapFragment.callJsFunctionWithJsonParam(functionName, inputBean)
                    // Removing the entry makes the page callback one-shot, so the next upload goes
                    // the native way unless the page registers again; if removal returns null, the
                    // native send below also runs.
                    if (wapFragment.mWapViewModel.mInputJsFunNameMap.remove(3) != null)
                        return
                }
                Logger.debug(wapFragment.TAG, "原生 Choose Photo")
                // Native path: close any open bottom panel, then send the image as a message with
                // no text.
                wapFragment.mAiInputView?.hideBottomFunctionPanelIfOpen()
                wapFragment.sendTextAndPic(null, listOf(value.imgUrl))
            }
            is AiWapState.SwitchRiThinkResult -> {
                // The top icon of type 0 is updated to the reported enable state even when the
                // switch failed, so the icon reflects what the result says.
                wapFragment.mAiInputView?.processTopIconListByType(
                    0,
                    value.enable
                )
                if (!value.suc) {
                    //切换失败提示
                    AppContext.showToast(wapFragment.view, value.msg, Gravity.CENTER)
                }
            }
            is AiWapState.ShowSampleGoodsDetailState -> {
                // A missing goods code or ids become empty strings; the wap URL also defaults to
                // empty here, unlike the gift and price dialogs below.
                var dialog = AiGoodsSampleDetailDialog.newInstance(value.data?.goodsCode ?: "")
                dialog.setData(wapFragment.wapUrl ?: "", value.data?.sessionId ?: "", value.data?.dialogId ?: "")
                dialog.show(wapFragment.childFragmentManager, "AiGoodsSampleDetailDialog")
                DialogManager.registerDialog(dialog)
            }
            is AiWapState.ShowGiftDetailState -> {
                // The gift dialog takes the wap URL and data as they are, nulls included, and has
                // no JS callback.
                var giftGoodsDialog = AiFreeGoodsDialog()
                giftGoodsDialog.setData(wapFragment.wapUrl, value.data)
                giftGoodsDialog.show(wapFragment.childFragmentManager, "GiftGoodsDialogJsData")
                DialogManager.registerDialog(giftGoodsDialog)
            }
            is AiWapState.ShowPriceDetailState -> {
                // Price detail and order fix both attach a common JS callback holding the fragment
                // so dialog actions can reach the page.
                var dialog = AiPriceDetailDialog()
                dialog.setData(wapFragment.wapUrl, value.data)
                dialog.setJsCallBack(AiWapCommonCallback15(wapFragment))
                dialog.show(wapFragment.childFragmentManager, "AiPriceDetailDialog")
                DialogManager.registerDialog(dialog)
            }
            is AiWapState.FixOrderDetailState -> {
                var dialog = AiOrderFixDialog()
                dialog.setData(wapFragment.wapUrl, value.data)
                dialog.setJsCallBack(AiWapCommonCallback16(wapFragment))
                dialog.show(wapFragment.childFragmentManager, "AiOrderFixDialog")
                DialogManager.registerDialog(dialog)
            }
            is AiWapState.OrderLogisticsState -> {
                // The order code travels with the usual ids; data is not null-checked here, so
                // this state's data is non-null.
                var dialog = AiPageOrderLogisticsDialog()
                val bundle = Bundle()
                bundle.putString("KEY_WAP_URL", wapFragment.wapUrl)
                bundle.putString("KEY_SESSION_ID", value.data.sessionId)
                bundle.putString("KEY_DIALOG_ID", value.data.dialogId)
                bundle.putString("KEY_ORDER_CODE", value.data.orderCode)
                dialog.arguments = bundle
                dialog.show(wapFragment.childFragmentManager, "AiPageOrderLogisticsDialog")
                DialogManager.registerDialog(dialog)
            }
            is AiWapState.ShowOrderDetailState -> {
                // The order code seeds newInstance (empty string when absent), and the whole data
                // object is also passed through setData.
                var dialog = AiOrderDetailDialog.newInstance(value.data?.orderCode ?: "")
                dialog.setData(wapFragment.wapUrl, value.data)
                dialog.show(wapFragment.childFragmentManager, "AiOrderDetailDialog")
                DialogManager.registerDialog(dialog)
            }
            is AiWapState.ShowOrderListState -> {
                // The order list dialog gets an order-specific JS callback bound to the fragment.
                var dialog = AiOrderListDialog()
                dialog.setData(wapFragment.wapUrl, value.data)
                dialog.setJsCallBack(AiWapOrderJsCallback18(wapFragment))
                dialog.show(wapFragment.childFragmentManager, "AiOrderListDialog")
                DialogManager.registerDialog(dialog)
            }
            is AiWapState.ShowEnterpriseProfileDialogState -> {
                var dialog = AiPageEnterpriseProfileDialog()
                val bundle = Bundle()
                bundle.putString("KEY_WAP_URL", wapFragment.wapUrl)
                bundle.putString("KEY_SESSION_ID", value.data?.sessionId)
                bundle.putString("KEY_DIALOG_ID", value.data?.dialogId)
                // The JS function name from the state is passed as the JSONP callback key so the
                // dialog can answer the page directly.
                bundle.putString("KEY_JSON_P_CALLBACK", value.jsFuncName)
                dialog.arguments = bundle
                dialog.show(wapFragment.childFragmentManager, "AiPageEnterpriseProfileDialog")
                DialogManager.registerDialog(dialog)
            }
            is AiWapState.ShowDriveOtherDeviceState -> {
                var dialog = AiPageSelectDeviceDialog()
                val bundle = Bundle()
                bundle.putString("KEY_WAP_URL", wapFragment.wapUrl)
                bundle.putString("KEY_SESSION_ID", value.data?.sessionId)
                bundle.putString("KEY_DIALOG_ID", value.data?.dialogId)
                dialog.arguments = bundle
                // The select-device dialog reports back through a callback bound to the fragment.
                dialog.setCallback(AiWapSelectDeviceCallback21(wapFragment))
                dialog.show(wapFragment.childFragmentManager, "AiPageSelectDeviceDialog")
                DialogManager.registerDialog(dialog)
            }
            is AiWapState.ShowDriveAllState -> {
                var dialog = AiPageAllDriveDownloadDialog()
                val bundle = Bundle()
                bundle.putString("KEY_WAP_URL", wapFragment.wapUrl)
                bundle.putString("KEY_SESSION_ID", value.data?.sessionId)
                bundle.putString("KEY_DIALOG_ID", value.data?.dialogId)
                // Driver parts are copied into an ArrayList for the Bundle; the key is absent when
                // the list is null, while the OS list string is stored even when null.
                value.data?.partList?.let {
                    val list = ArrayList<DriverPart>()
                    list.addAll(it)
                    bundle.putParcelableArrayList("KEY_DATA_LIST_KEY", list)
                }
                bundle.putString("KEY_DATA_OS_LIST_KEY", value.data?.osList)
                dialog.arguments = bundle
                dialog.show(wapFragment.childFragmentManager, "AiPageAllDriveDownloadDialog")
                DialogManager.registerDialog(dialog)
            }
            is AiWapState.ShowDriveInstallDesc -> {
                var dialog = AiPageDriveInstallDescDialog()
                val bundle = Bundle()
                bundle.putString("KEY_WAP_URL", wapFragment.wapUrl)
                bundle.putString("KEY_SESSION_ID", value.data?.sessionId)
                bundle.putString("KEY_DIALOG_ID", value.data?.dialogId)
                // driverId is stored as text, or an empty string when data or the id is missing.
                bundle.putString("KEY_DRIVER_ID", value.data?.driverId?.toString() ?: "")
                dialog.arguments = bundle
                dialog.show(wapFragment.childFragmentManager, "AiPageDriveInstallDescDialog")
                DialogManager.registerDialog(dialog)
            }
            is AiWapState.VipProfitDetailState -> {
                var dialog = AiPageVipProfitDialog()
                val bundle = Bundle()
                // This dialog uses numbered keys instead of the KEY_ names; ids default to empty
                // through valueOrEmpty, and both type values default to "-1" when absent.
                bundle.putString("key_3", wapFragment.wapUrl)
                bundle.putString("key_1", value.data?.sessionId.valueOrEmpty())
                bundle.putString("key_2", value.data?.dialogId.valueOrEmpty())
                bundle.putString("key_5", value.data?.onlyType ?: "-1")
                bundle.putString("key_4", value.data?.defaultType ?: "-1")
                dialog.arguments = bundle
                dialog.setJsCallBack(AiWapVipProfitCallback25(wapFragment))
                dialog.show(wapFragment.childFragmentManager, "AiPageVipProfitDialog")
                DialogManager.registerDialog(dialog)
            }
            is AiWapState.VipProfitCouponDetailState -> {
                // Nothing is shown when the state has no coupon detail; otherwise its fields are
                // mapped into a Parcelable DataExplain, and only the name is forced to non-null.
                value.data?.couponDetail?.let {
                    val dialog = AiPageCouponDetailExplainDialog()
                    val bundle = Bundle()
                    bundle.putParcelable(
                        "key_1",
                        AiPageCouponDetailExplainDialog.DataExplain(
                            name = it.name.valueOrEmpty(),
                            validityTime = it.validityTime,
                            platform = it.platform,
                            useInfo = it.description
                        )
                    )
                    dialog.arguments = bundle
                    dialog.show(
                        wapFragment.childFragmentManager,
                        "AiPageCouponDetailExplainDialog"
                    )
                    DialogManager.registerDialog(dialog)
                }
            }
        }
    }
}
