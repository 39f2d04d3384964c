package com.lenovo.club.app.page.goods

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.ContactsContract
import android.text.TextUtils
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.chinapay.mobilepayment.global.ResultInfo
import com.lenovo.club.allswitch.CheckOutSwitch
import com.lenovo.club.app.AppContext
import com.lenovo.club.app.common.BaseFragmentKtWrapper
import com.lenovo.club.app.core.allswitch.CheckOutSwitchContract
import com.lenovo.club.app.databinding.FragmentGoodsDetailWebviewBinding
import com.lenovo.club.app.databinding.LayoutWapHeadCommonBinding
import com.lenovo.club.app.databinding.LayoutWapHeadGoodsDetailBinding
import com.lenovo.club.app.page.goods.widget.DetailCallback
import com.lenovo.club.app.page.mall.cashier.GoCashierHelper
import com.lenovo.club.app.page.mallweb.bean.NaviTypeTopTab
import com.lenovo.club.app.page.mallweb.bean.ToAppLiveParams
import com.lenovo.club.app.page.mallweb.javascript.JavaScriptInterface
import com.lenovo.club.app.page.mallweb.util.MyWebChromeClient
import com.lenovo.club.app.page.mallweb.util.MyWebViewClient
import com.lenovo.club.app.page.mallweb.view.NaviTypeTopTabLayout
import com.lenovo.club.app.page.messagecenter.helper.MsgCountHelper
import com.lenovo.club.app.pageinfo.ClubMonitor
import com.lenovo.club.app.pageinfo.EventType
import com.lenovo.club.app.service.messagecenter.v2.model.MsgUnreadCountData
import com.lenovo.club.app.service.utils.Logger
import com.lenovo.club.app.shence.PropertyID
import com.lenovo.club.app.shence.ShenCeHelper
import com.lenovo.club.app.util.DialogHelp
import com.lenovo.club.app.util.HomeBottomJsonButtonHelper
import com.lenovo.club.app.util.NotificationsUtils
import com.lenovo.club.app.util.StringUtils
import com.lenovo.club.app.util.Switch
import com.lenovo.club.app.util.TDevice
import com.lenovo.club.app.util.UIHelper
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop
import org.json.JSONObject
import java.util.HashMap

class GoodsWapDetailFragment : BaseFragmentKtWrapper<FragmentGoodsDetailWebviewBinding>(),
    View.OnClickListener,
    JavaScriptInterface.HeadInterFace, MyWebViewClient.WebLoadSturt,
    MyWebChromeClient.getTitleListener, DialogInterface.OnDismissListener, GoCashierHelper.CashInfoListener,
    NaviTypeTopTabLayout.onTopTabItemClickListener,
    MsgCountHelper.MsgCountListener,
    CheckOutSwitchContract.View, DetailCallback {


    private lateinit var mHeadCommonBinding: LayoutWapHeadCommonBinding
    private lateinit var mHeadGoodsDetailBinding: LayoutWapHeadGoodsDetailBinding

    //要显示在标题中的字符串
    private var mCustomTitle: String? = null

    private var actId: String? = null

    private var toAppLiveParams: ToAppLiveParams? = null
    private var mNotificationKey: String? = null

    private var isShow = false

    /**
     * Keys are request codes (1000, 1001, 2345) and values are the H5 function names called back
     * when that request returns; a missing or empty name means no callback.
     */
    private val funcMap: HashMap<Int, String> = HashMap()

    //记录H5的链接
    private var mWapUrl: String? = null

    //控制返回时是否直接退出商详页面
    private var goodsDetailInBrowseMode = false

    override fun showTitle(title: String) {
        Logger.debug(TAG, "showTitle:$title")
        isShow = false
        // The title is applied only while the common head is shown and a page is loaded; a title
        // equal to the current URL is ignored so the header never shows a raw link.
        if (mHeadCommonBinding.root.visibility == View.VISIBLE && !TextUtils.isEmpty(binding.idCommonWebview.url) && binding.idCommonWebview.url != title) {
            mCustomTitle = title
            setHeadTitle()
        }
    }


    override fun onTopTabItemClick(
        naviType: NaviTypeTopTab,
        pos: Int
    ) {
        val action = naviType.getAction()
        // The action is a JavaScript function name called with the tab position, e.g. "switchTab"
        // and 2 run "javascript:switchTab(2)". An empty action returns before any monitor or
        // tracking event is sent.
        if (TextUtils.isEmpty(action)) {
            return
        }

        val webView = binding.idCommonWebview

        val url = "javascript:$action($pos)"
        webView.loadUrl(url)
        JSHookAop.loadUrl(webView, url)
        ClubMonitor.getMonitorInstance().eventAction("collectGoodsDetailTab", EventType.COLLECTION,
            "H5_" + mWapUrl + "_" + naviType.getName() + "_" + pos,
            detailViewModel.getMonitorCode(),true)
        val map: MutableMap<String, String> = HashMap()
        map["page_type"] = PropertyID.VALUE_PAGE_TYPE.H5页面.name
        map["page_url"] = mWapUrl ?: ""
        map["page_name"] = PropertyID.VALUE_PAGE_NAME.商品详情页.name
        map["monitor_code"] =  detailViewModel.getMonitorCode() ?: ""
        map["assembly_name"] = PropertyID.VALUE_GOODS_DETAIL_TYPE.导航.name
        map["element_title"] = naviType.name
        map["click_position"] = pos.toString()
        ShenCeHelper.track("app_ItemAssemblyClick", map)
    }

    override fun onMsgCount(msgCount: MsgUnreadCountData) {
        MsgCountHelper.checkMsgCountTextViewVisibility(mHeadGoodsDetailBinding.tvDetailMessageCount)
    }

    override fun onCancelMsg() {
        mHeadGoodsDetailBinding.tvDetailMessageCount.visibility = View.GONE
    }

    override fun showSwitch(result: CheckOutSwitch) {
        // Without live params the switch result is not stored and no download starts.
        val tpLiveParams = toAppLiveParams ?: return
        Switch.setAllSwitchResult(result)
        HomeBottomJsonButtonHelper.getInstance().download(result.leAiTabbarFileVersion, result.leAiTabbarLink)
        val roomId = tpLiveParams.roomId
        val roomURL = tpLiveParams.roomURL

        // When live, a room id is required and the living room event is used; otherwise only the
        // room URL is needed and it opens as a mall web page.
        if (result.isLive_status) {
            if (StringUtils.isEmpty(roomId)) {
                return
            }
            detailViewModel.dispatchEventIn(
                GoodsEvent.OpenLivingRoomEvent(
                    roomId!!,
                    roomURL!!,
                    true
                )
            )
        } else {
            if (StringUtils.isEmpty(roomURL)) {
                return
            }
            UIHelper.openMallWeb(activity, roomURL)
        }
    }

    override fun onBackPressed(): Boolean {
        Logger.debug(TAG, "点击了虚拟返回键")
        //如果没有网络，直接finish
        if (!TDevice.hasNetwork() || goodsDetailInBrowseMode) {
            activity?.finish()
        } else {
            if (!this.isVisible) {//非显示状态，不响应
                return super.onBackPressed()
            }

            //网页可以返回时，直接结束或弹出提示
            val webView = binding.idCommonWebview
            // Back is consumed while the page has history: either the page is left at once or a
            // notice dialog asks first. With no history the base handler decides.
            if (webView.canGoBack()) {
                if (directlyFinish()) {
                    return true
                }
                showNoticeDialog(webView)
                return true
            }
        }
        return super.onBackPressed()
    }


    @SuppressLint("Range")
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // The binding is read below, so results arriving after the view is gone are dropped.
        if (!isAdded || view == null) {
            return
        }
        // 先交给 WebView 处理
        binding.idCommonWebview.onActivityResult(requestCode, resultCode, data)
        Logger.debug(TAG, "requestCode=" + requestCode + "   resultCode=" + resultCode)
        if (data != null) {
            if (requestCode == 0) {//联系人信息回调
                var displayName: String?
                var phoneNumber: String? = null
                try {
                    if (resultCode == Activity.RESULT_OK) {
                        val contentResolver = requireActivity().contentResolver
                        val contactData = data.data
                        // Only the first row of the picked contact is read.
                        val cursor = requireActivity().managedQuery(contactData, null, null, null, null)
                        cursor.moveToFirst()
                        displayName = cursor.getString(cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME))
                        val cotactid = cursor.getString(cursor.getColumnIndex(ContactsContract.PhoneLookup._ID))
                        val phone = contentResolver.query(
                            ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                            ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                            arrayOf(cotactid), null
                        )
                        // Every phone row is visited and the last number found is the one kept.
                        while (phone!!.moveToNext()) {
                            phoneNumber = phone.getString(phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
                        }
                    } else {
                        displayName = null
                    }
                    // JSONObject.quote escapes the name and number so they arrive as valid
                    // JavaScript string literals.
                    if (!TextUtils.isEmpty(displayName) && !TextUtils.isEmpty(phoneNumber)) {
                        binding.idCommonWebview.loadUrl("javascript:selectContractCallBack(${JSONObject.quote(phoneNumber)},${JSONObject.quote(displayName)})")
                        JSHookAop.loadUrl(
                            binding.idCommonWebview,
                            "javascript:selectContractCallBack(${JSONObject.quote(phoneNumber)},${JSONObject.quote(displayName)})"
                        )
                    } else {
                        DialogHelp.getDialog(activity).also {
                            it.setMessage("联系人姓名或电话号码不能为空")
                            it.setTitle("提示")
                            it.setPositiveButton(
                                "确认"
                            ) {dialog, which ->
                                dialog.dismiss()
                                SensorsDataAutoTrackHelper.trackDialog(dialog, which)
                            }
                        }.create().show()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    // A failure ends the method only when contact permission is missing; otherwise
                    // the later request code checks still run.
                    if (requireActivity().packageManager.checkPermission(
                            Manifest.permission.READ_CONTACTS,
                            requireActivity().packageName
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        AppContext.showToast("未开通读取联系人权限,请先开通权限")
                        return
                    }
                }
            }
        }
        when (requestCode) {
            1234 /** 预约提醒返回 */ -> {
                // The current notification setting is reported as 1 (on) or 0 (off), together with
                // mNotificationKey.
                if (NotificationsUtils.isNotificationEnabled(activity)) {
                    Logger.debug(TAG, "detail_setRemind('isClose',1,'$mNotificationKey')")
                    binding.idCommonWebview.loadUrl("javascript:detail_setRemind('isClose',1,'$mNotificationKey')")
                    // This script text must stay identical to the one passed to loadUrl just
                    // above; the same pairing repeats for every script in this method.
                    JSHookAop.loadUrl(
                        binding.idCommonWebview, "javascript:detail_setRemind('isClose',1,'$mNotificationKey')"
                    )
                } else {
                    Logger.debug(TAG, "detail_setRemind('isClose',0,$mNotificationKey')")
                    binding.idCommonWebview.loadUrl("javascript:detail_setRemind('isClose',0,'$mNotificationKey')")
                    JSHookAop.loadUrl(
                        binding.idCommonWebview, "javascript:detail_setRemind('isClose',0,'$mNotificationKey')"
                    )
                }
            }
            2345 -> {
                // 2345 reports the notification setting to the stored function, with actId as its
                // second argument.
                if (funcMap.containsKey(2345)
                    && !TextUtils.isEmpty(funcMap[2345])
                ) {
                    if (NotificationsUtils.isNotificationEnabled(activity)) {
                        Logger.debug(TAG, funcMap[2345] + "(1," + actId + ")")
                        binding.idCommonWebview
                            .loadUrl("javascript:" + funcMap[2345] + "(1,'" + actId + "')")
                        JSHookAop.loadUrl(
                            binding.idCommonWebview,
                            "javascript:" + funcMap[2345] + "(1,'" + actId + "')"
                        )
                    } else {
                        Logger.debug(TAG, funcMap[2345] + "(0," + actId + ")")
                        binding.idCommonWebview
                            .loadUrl("javascript:" + funcMap[2345] + "(0,'" + actId + "')")
                        JSHookAop.loadUrl(
                            binding.idCommonWebview,
                            "javascript:" + funcMap[2345] + "(0,'" + actId + "')"
                        )
                    }
                }
            }
        }
        // Only one payment branch runs: a "pay_result" extra wins over result code 1024, which
        // wins over request code 100.
        if (data != null && data.extras != null && data.extras!!.containsKey("pay_result")) {
            upPayCallback(data)
        } else if (data != null && resultCode == 1024) {
            jdPayCallback(data)
        } else if (data != null && requestCode == 100) {
            val result = data.getSerializableExtra("resultInfo") as ResultInfo?
            if (result != null) {
                val respCode = result.respCode // 响应码
                val respMsg = result.respMsg //响应描述
                val orderInfo = result.orderInfo //订单信息
                Logger.debug(TAG, "respCode---> $respCode")
                AppContext.showToast(view, respMsg)
                //根据应答码广播支付结果
                if ("0000" == respCode) {
                    //支付成功返回 respCode 为 0000
                    val intent = Intent("INTENT_ACTION_PAY_SUCCESS")
                    intent.setPackage("com.lenovo.club.app")
                    LocalBroadcastManager.getInstance(AppContext.context()).sendBroadcast(intent)
                } else if ("1018" == respCode) {
                    //支付取消返回 respCode 为 1018
                    val intent = Intent("INTENT_ACTION_PAY_CANCEL")
                    intent.setPackage("com.lenovo.club.app")
                    LocalBroadcastManager.getInstance(AppContext.context()).sendBroadcast(intent)
                } else {
                    //其他 respCode 视为支付失败
                    val intent = Intent("INTENT_ACTION_PAY_FAILURE")
                    intent.setPackage("com.lenovo.club.app")
                    LocalBroadcastManager.getInstance(AppContext.context()).sendBroadcast(intent)
                }
            }
        }

        // This callback does not need result data; only result code 100 triggers it.
        if (requestCode == 1000) {
            if (resultCode == 100) {
                //resultCode 为 100 时回调 H5
                if (funcMap.containsKey(1000)
                    && !TextUtils.isEmpty(funcMap[1000])
                ) {
                    binding.idCommonWebview.loadUrl("javascript:" + funcMap[1000] + "()")
                    JSHookAop.loadUrl(
                        binding.idCommonWebview, "javascript:" + funcMap[1000] + "()"
                    )
                }
            }
        }
        if (data != null && requestCode == 1001 && resultCode == 1001) {
            // A missing entry yields "", so no script runs without a stored function name.
            val filterStr = funcMap.getOrDefault(1001, "")
            if (filterStr.isNotEmpty()) {
                //回传定制结果给 H5
                val sourceList = data.getStringExtra("CUSTOMIZE_KEY")
                // The customisation result is passed as a single-quoted string argument.
                binding.idCommonWebview.loadUrl("javascript:$filterStr('$sourceList')")
                JSHookAop.loadUrl(
                    binding.idCommonWebview, "javascript:$filterStr('$sourceList')"
                )
            }
        }
    }
}
