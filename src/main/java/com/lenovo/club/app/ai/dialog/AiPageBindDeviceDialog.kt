/*
 * Shows a bottom dialog where the user picks a device kind from tabs, types its serial number or
 * IMEI, and binds it through MemberShipDevicePresenterImpl. initView sizes the window, builds the
 * tabs from a string array, prepares the web view for the help image and wires the listeners.
 * initData then loads that image. The tab listener and initDeviceType keep device_type and the
 * input hint in step, and onClick reads both on confirm. A successful bind passes a BindBean and a
 * message to the callback given to setCallback, then dismisses. Both buttons log a collection
 * event built from the dialog's arguments.
 */
package com.lenovo.club.app.ai.dialog

import android.content.DialogInterface
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.lenovo.club.app.AppContext
import com.lenovo.club.app.R
import com.lenovo.club.app.bean.TabEntity
import com.lenovo.club.app.common.BaseDialogFragmentKtWrapper
import com.lenovo.club.app.core.general.MemberShipDeviceContract
import com.lenovo.club.app.core.general.impl.MemberShipDevicePresenterImpl
import com.lenovo.club.app.databinding.DialogAiPageBindMydeviceBinding
import com.lenovo.club.app.page.mallweb.util.WebViewUtil
import com.lenovo.club.app.pageinfo.ClubMonitor
import com.lenovo.club.app.pageinfo.EventType
import com.lenovo.club.app.service.ClubError
import com.lenovo.club.app.util.TDevice
import com.lenovo.club.general.MemberShipDeviceResult

class AiPageBindDeviceDialog : BaseDialogFragmentKtWrapper<DialogAiPageBindMydeviceBinding>() {

    /**
     * These three codes are what onClick sends to the presenter as the device type string and
     * stores in BindBean. Tab order differs from code order: tab 1 is DEVICE_PHONE and tab 2 is
     * DEVICE_PAD.
     */
    private var DEVICE_PC = 0 // "设备SN："
    private val DEVICE_PAD = 1 // "平板SN："
    private val DEVICE_PHONE = 2 // "手机IMEI："
    /**
     * Starts as DEVICE_PC, so the first tab and the SN hint show until another tab is picked.
     */
    private var device_type = DEVICE_PC
    /**
     * Stays null unless setCallback is called, in which case a successful bind only dismisses the
     * dialog.
     */
    private var mCallback: ((bean: BindBean, msg: String) -> Unit)? = null
    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogAiPageBindMydeviceBinding = DialogAiPageBindMydeviceBinding.inflate(inflater, container, false)

    override fun initView() {
        setLayoutParam()

        val tabEntities = ArrayList<CustomTabEntity>()
        // One tab is made per array entry, in array order. The listener below handles only
        // positions 0, 1 and 2, so any extra entry changes nothing when picked.
        val array: Array<String> = resources.getStringArray(R.array.array_device_options)
        for (s in array) {
            tabEntities.add(TabEntity(s, 0, 0))
        }
        binding.tabLayout.setTabData(tabEntities)
        // Selects the tab that maps to the stored type, before initDeviceType sets the
        // matching hint.
        binding.tabLayout.setCurrentTab(if (device_type == DEVICE_PHONE) 1 else if (device_type == DEVICE_PAD) 2 else 0)

        // initView runs before initData, so the web view is set up before initData calls loadUrl
        // on it.
        WebViewUtil.initWebView(binding.wvDialogContent,requireActivity(), URL_SN_DESC)

        initDeviceType()

        initEvent()
    }

    override fun initData() {
        super.initData()
        binding.wvDialogContent.loadUrl(URL_SN_DESC)
    }

    /**
     * Each branch clears the field, so an id typed for one type never carries over to another. A
     * device_type outside the three codes leaves the field untouched.
     */
    private fun initDeviceType() {
        when (device_type) {
            DEVICE_PC -> {
                binding.etIdNumber.setText("")
                binding.etIdNumber.setHint(R.string.ai_dialog_hint_sn)
            }
            DEVICE_PHONE -> {
                binding.etIdNumber.setText("")
                binding.etIdNumber.setHint(R.string.ai_dialog_hint_imei)
            }
            DEVICE_PAD -> {
                binding.etIdNumber.setText("")
                binding.etIdNumber.setHint(R.string.ai_dialog_hint_sn)
            }
        }
    }

    /**
     * Clears the typed id on dismiss, so a reused instance opens with an empty field.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (binding.etIdNumber.text.isNotEmpty()) {
            binding.etIdNumber.setText("")
        }
    }

    private fun initEvent() {
        binding.btnConfirm.setOnClickListener(this)
        binding.imgCloseDialog.setOnClickListener(this)
        binding.tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            // Does the same work as initDeviceType but also stores the new type. For example,
            // position 1 sets device_type to 2 and shows the IMEI hint.
            override fun onTabSelect(position: Int) {
                if (position == 0) {
                    device_type = DEVICE_PC
                    binding.etIdNumber.setText("")
                    binding.etIdNumber.setHint(R.string.ai_dialog_hint_sn)
                } else if (position == 1) {
                    device_type = DEVICE_PHONE
                    binding.etIdNumber.setText("")
                    binding.etIdNumber.setHint(R.string.ai_dialog_hint_imei)
                } else if (position == 2) {
                    device_type = DEVICE_PAD
                    binding.etIdNumber.setText("")
                    binding.etIdNumber.setHint(R.string.ai_dialog_hint_sn)
                }
            }

            // Reselecting the current tab keeps both the type and the typed text.
            override fun onTabReselect(position: Int) {

            }
        })
        // 取消获取焦点
        binding.etIdNumber.clearFocus()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_confirm -> {
                // The input is trimmed, so text of only spaces counts as empty and gets the toast
                // instead of a request.
                val devicesId = binding.etIdNumber.text.toString().trim()
                val deviceType = device_type
                if (TextUtils.isEmpty(devicesId)) {
                    toast("请输入正确的SN号")
                } else {
                    val wapUrl = arguments?.getString(KEY_WAP_URL)
                    val sessionId = arguments?.getString(KEY_SESSION_ID)
                    val dialogId = arguments?.getString(KEY_DIALOG_ID)
                    // The label joins the url, session id and dialog id with the action text. With
                    // no arguments set, it reads url_null_sessionId_null_dialogId_null_ followed
                    // by the action.
                    ClubMonitor.getMonitorInstance().eventAction(
                        "collectAiBindDevice",
                        EventType.COLLECTION,
                        "url_" + (wapUrl ?: "null") + "_sessionId_" + (sessionId
                            ?: "null") + "_dialogId_" + (dialogId ?: "null") + "_" + "确定",
                        true
                    )
                    // This view reacts only to bind results and errors; the delete, query and wait
                    // callbacks do nothing.
                    val view = object : MemberShipDeviceContract.View {
                        override fun bindMemberShipDeviceSuccess(
                            result: MemberShipDeviceResult?,
                            requestTag: Int
                        ) {
                            // Success needs a non-null result, this request tag and isResult true.
                            // Anything else shows the server message as a toast, or empty text
                            // when there is no message.
                            if (result != null && requestTag == 2221 && result.isResult) {
                                // devicesId and the device type are both fixed at click time.
                                mCallback?.invoke(
                                    BindBean(
                                        devicesId, deviceType, 12
                                    ),
                                    result.message ?: "绑定成功"
                                )
                                dismiss()
                            } else toast(
                                if (result != null && !TextUtils.isEmpty(result.message)) result.message else ""
                            )
                        }

                        override fun delMemberShipDeviceSuccess(result: MemberShipDeviceResult?) {
                        }

                        override fun queryMemberShipDeviceSuccess(result: MemberShipDeviceResult?) {
                        }

                        override fun showError(error: ClubError, requestType: Int) {
                            toast(error.errorMessage ?: "操作失败")
                        }

                        override fun showWaitDailog() {
                        }

                        override fun hideWaitDailog() {
                        }
                    }
                    // A new presenter is made on each confirm and attached to the view above
                    // before the request is sent.
                    val bindMemberShipDevicePresenter = MemberShipDevicePresenterImpl()
                    bindMemberShipDevicePresenter.attachView(view)
                    // The type code goes as text. For example, a pad sends "1" for the type as
                    // well as for the fixed second argument.
                    bindMemberShipDevicePresenter.bindMemberShipDevice(
                        devicesId,
                        "1",
                        "$deviceType"
                    )
                }
            }
            // Logs the same event with the close label, then dismisses without binding.
            R.id.img_close_dialog -> {
                val wapUrl = arguments?.getString(KEY_WAP_URL)
                val sessionId = arguments?.getString(KEY_SESSION_ID)
                val dialogId = arguments?.getString(KEY_DIALOG_ID)
                ClubMonitor.getMonitorInstance().eventAction(
                    "collectAiBindDevice",
                    EventType.COLLECTION,
                    "url_" + (wapUrl ?: "null") + "_sessionId_" + (sessionId
                        ?: "null") + "_dialogId_" + (dialogId ?: "null") + "_" + "关闭",
                    true
                )
                dismiss()
            }
        }
    }

    fun setCallback(callback: (bean: BindBean, msg: String) -> Unit) {
        mCallback = callback
    }

    /**
     * Shows the toast centered, tied to this dialog's view.
     */
    private fun toast(error: String?) {
        AppContext.showToast(view, error, Gravity.CENTER)
    }

    /**
     * Makes the window background transparent and pins the window to the bottom at full screen
     * width.
     */
    private fun setLayoutParam() {
        dialog?.apply {
            window?.apply {
                setBackgroundDrawable(
                    ResourcesCompat.getDrawable(
                        resources,
                        R.color.transparent,
                        context.theme
                    )
                )
                attributes = attributes.apply {
                    // Height is the screen height less one twelfth. A screen 2400 px tall gives
                    // 2400 - 200 = 2200.
                    height = (TDevice.getScreenHeight(context) -
                            (TDevice.getScreenHeight(context)) / 12).toInt()
                    width = TDevice.getScreenWidth(context).toInt()
                    gravity = Gravity.BOTTOM
                    windowAnimations = R.style.dialog_animation
                }
            }
        }
    }

    companion object {

        /**
         * Callers put these keys into the arguments. This class reads them only to build the event
         * label.
         */
        const val KEY_WAP_URL = "KEY_WAP_URL"
        const val KEY_SESSION_ID = "KEY_SESSION_ID"
        const val KEY_DIALOG_ID = "KEY_DIALOG_ID"

        const val URL_SN_DESC = "https://cdn.example/superAI/wap_query_SN_IMEI_IMID.png"
    }
}
