/*
 * Shows a centered recycle-service dialog whose layout depends on _enable. When enabled it shows
 * the device name, SN and recycle price; otherwise it shows a reject message. Both buttons write
 * tracking fields into _trackMap, which is the caller's map and is changed in place. They report
 * to ShenCeHelper and ClubMonitor and then dismiss, and only confirm calls _onClickListener.
 */
package com.lenovo.club.app.page.goods.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.lenovo.club.app.R
import com.lenovo.club.app.databinding.DialogGoodsRecycleBinding
import com.lenovo.club.app.pageinfo.ClubMonitor
import com.lenovo.club.app.pageinfo.EventType
import com.lenovo.club.app.shence.ShenCeHelper
import com.lenovo.club.app.util.TDevice
import com.lenovo.club.app.widget.dialog.CommonDialog

class GoodsRecycleDialog(
    private val _deviceName: String = "",
    private val _snCode: String = "",
    private val _recyclePrice: String = "",
    private val _enable: Boolean = false,
    private val _onClickListener: View.OnClickListener? = null,
    private val _trackMap: HashMap<String, Any> = HashMap(),
    private val _code: String? = null,
    context: Context,
    defStyleRes: Int = R.style.AwakenDialog
) : CommonDialog(context, defStyleRes) {

    /**
     * Inflated during construction so that init can attach the root and bind views before onCreate
     * runs.
     */
    private val _binding = DialogGoodsRecycleBinding.inflate(layoutInflater)

    /**
     * Chosen once from _enable and used by both buttons, as assembly_name and inside the monitor
     * event string.
     */
    private val _dialogTypeName =
        if (_enable) "拯救者SN认证_成功" else "拯救者SN认证_不适用"

    init {
        setContent(_binding.root, 0)

        // Close records the same fields as onClick but never calls _onClickListener. When
        // disabled, the reject text is also recorded and appended to the monitor string.
        _binding.btnExit.setOnClickListener {
            _trackMap["layer_name"] = "购买服务弹窗"
            _trackMap["assembly_name"] = _dialogTypeName
            _trackMap["element_title"] = "关闭"
            if (!_enable) {
                _trackMap["element_describe"] = _binding.tvRejectService.text
            }
            ShenCeHelper.track("app_ItemAssemblyClick", _trackMap)

            // The event string joins _code, the type name and the action with underscores.
            // monitor_code comes from _trackMap and is an empty string when absent.
            ClubMonitor.getMonitorInstance().eventAction(
                "collectGoodsSnImeiMtm",
                EventType.COLLECTION,
                if (_enable) "${_code}_${_dialogTypeName}_关闭" else "${_code}_${_dialogTypeName}_关闭_${_binding.tvRejectService.text}",
                "${_trackMap["monitor_code"] ?: ""}",
                true
            )//埋点

            dismiss()
        }
        if (_enable) {
            _binding.groupRenew.visibility = View.VISIBLE
            _binding.groupReject.visibility = View.GONE

            _binding.tvRenewName.text = _deviceName
            _binding.tvRenewSn.text = _snCode
            _binding.tvRecyclePrice.text =
                context.resources.getString(R.string.multi_service_recycle_price, _recyclePrice)

            _binding.btnSure.text = context.resources.getString(R.string.multi_service_confirm_buy)
            _binding.btnSure.setOnClickListener {
                onClick()
            }

        } else {
            _binding.groupRenew.visibility = View.GONE
            _binding.groupReject.visibility = View.VISIBLE

            _binding.btnSure.text = context.resources.getString(R.string.tv_sure)
            _binding.btnSure.setOnClickListener {
                onClick()
            }
        }
    }

    /**
     * Both branches use this for confirm, with the label chosen by _enable. The listener is
     * invoked with a null view, so it must not rely on that argument.
     */
    private fun onClick() {
        val eventContent = if (_enable) "确定购买" else "确定"
        _trackMap["layer_name"] = "购买服务弹窗"
        _trackMap["assembly_name"] = _dialogTypeName
        _trackMap["element_title"] = eventContent
        if (!_enable) {
            _trackMap["element_describe"] = _binding.tvRejectService.text
        }
        ShenCeHelper.track("app_ItemAssemblyClick", _trackMap)
        ClubMonitor.getMonitorInstance().eventAction(
            "collectGoodsSnImeiMtm",
            EventType.COLLECTION,
            if (_enable) "${_code}_${_dialogTypeName}_$eventContent" else "${_code}_${_dialogTypeName}_${eventContent}_${_binding.tvRejectService.text}",
            "${_trackMap["monitor_code"] ?: ""}",
            true
        )//埋点

        _onClickListener?.onClick(null)
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.setGravity(Gravity.CENTER)
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        window?.attributes?.apply {
            // Width is three quarters of TDevice's screen width, converted to Int; for example,
            // 1080 gives 810.
            width = (TDevice.getScreenWidth(context) * 3 / 4).toInt()
        }
    }
}
