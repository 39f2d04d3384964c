/*
 * Lets the user set a target price for one goods item and optionally a phone number for SMS
 * reminders, then subscribes through ReductionViewModel. User actions become IntentEvent values
 * sent with dispatchEventIn, and the screen redraws from UiState values collected from
 * dispatchStateOut. initData reads the goods id and monitor code, starts collecting, pre-fills the
 * phone from the stored account and sends InitEvent. Price and phone are checked when their fields
 * lose focus. The phone field shows a masked number while realPhone holds the number typed. After
 * the notice dialog sends the user to system settings, onRestart sends the form again if
 * notifications are now enabled.
 */
package com.lenovo.club.app.page

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.lenovo.club.app.AppContext
import com.lenovo.club.app.R
import com.lenovo.club.app.common.BaseActivityKtWrapper
import com.lenovo.club.app.core.util.RexUtils
import com.lenovo.club.app.databinding.ActivityPriceReductionReminderBinding
import com.lenovo.club.app.pageinfo.ClubMonitor
import com.lenovo.club.app.pageinfo.EventType
import com.lenovo.club.app.service.utils.Logger
import com.lenovo.club.app.util.KeyboardHelper
import com.lenovo.club.app.util.LoginUtils
import com.lenovo.club.app.util.NotificationsUtils
import com.lenovo.club.app.util.StatusBarUtil
import com.lenovo.club.app.util.StringTools
import com.lenovo.club.app.viewmodel.IntentEvent
import com.lenovo.club.app.viewmodel.ReductionViewModel
import com.lenovo.club.app.viewmodel.UiState
import com.lenovo.club.app.widget.dialog.ReminderDialog
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/**
 * Implements View.OnClickListener so that one onClick handles the confirm button, the SMS switch
 * and the wipe icon.
 */
class PriceReductionReminderActivity : BaseActivityKtWrapper<ActivityPriceReductionReminderBinding>(),
    View.OnClickListener {

    companion object{
        /**
         * Callers pass both extras as Strings. Any other type is read as null by the safe casts in
         * initData.
         */
        const val KEY_GOODS_ID = "KEY_GOODS_ID"
        const val KEY_GOODS_MONITOR_CODE = "KEY_GOODS_MONITOR_CODE"
        const val REQUEST_CODE = 1000
        /**
         * On a successful subscribe, the caller gets this result code with the view model's
         * message under RESULT_SUC_MSG.
         */
        const val RESULT_SUC_CODE = 100
        const val RESULT_SUC_MSG = "RESULT_SUC_MSG"
    }


    override fun getViewBinding(): ActivityPriceReductionReminderBinding {
        return ActivityPriceReductionReminderBinding.inflate(layoutInflater)
    }

    override fun initWIndowStyle() {
        StatusBarUtil.initWindowStyle(this, resources.getColor(R.color.transparent), false, false)
        StatusBarUtil.fitView(this, binding.tbTitleBar)
    }

    val viewModel : ReductionViewModel by viewModels()
    /**
     * May be null when the extra is missing. Every dispatch replaces null with an empty string.
     */
    private var goodsCode : String? = null

    override fun initView() {
        setActionBarTitle(binding.tbTitleBar, R.string.reduction_reminder_title)
        binding.tbTitleBar.setLeftImageview(R.drawable.icon_dark_gray_back) {
            onBackPressed()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        binding.etPrice.setFilters(viewModel.getPriceInputFilter())
        // The price is only validated when the field loses focus, not on each keystroke.
        binding.etPrice.setOnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                viewModel.dispatchEventIn(IntentEvent.CheckPriceEvent(binding.etPrice.text?.toString(), goodsCode?:""))
            }
        }

        binding.etPrice.addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Any change sets the flag, including the setText in handleLoadPriceUiState. So once
            // the loaded price has been written, later LoadGoodsPriceFinish states no longer
            // overwrite the field.
            override fun afterTextChanged(s: Editable?) {
                isPriceEdTextChange = true
            }

        })

        binding.btnSure.setOnClickListener(this)
        binding.ivOpenMessageNotice.setOnClickListener(this)
        binding.ivWipeNumber.setOnClickListener(this)
        binding.etPhoneNumber.addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Text containing "****" is treated as the masked display and is never copied into
            // realPhone. Only text the user typed or restored replaces it.
            override fun afterTextChanged(s: Editable?) {
                if (!s.isNullOrEmpty()) {
                    if (s.toString() != realPhone && !s.toString().contains("****")) {
                        realPhone = s.toString().trim()
                    }
                } else {
                    // An empty field, for example after the wipe icon, clears realPhone, so the
                    // next CheckPhoneEvent carries null.
                    realPhone = null
                }
            }

        })

        binding.etPhoneNumber.setOnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                // The check runs on realPhone, not the displayed text. Masking happens only
                // afterwards and only for a valid mobile number, so an invalid entry stays visible
                // for correction.
                viewModel.dispatchEventIn(IntentEvent.CheckPhoneEvent(realPhone))
                if (RexUtils.isMobile(binding.etPhoneNumber.text?.toString())) {
                    binding.etPhoneNumber.setText(LoginUtils.getInstance()
                        .proguardMobile(binding.etPhoneNumber.text.toString()))
                }
            } else {
                // On focus gain the masked display is swapped back to the real number so it can be
                // edited.
                if (binding.etPhoneNumber.text?.toString()?.contains("****") == true) {
                    binding.etPhoneNumber.setText(realPhone)
                }
            }
        }
        // Moving focus to the hidden etEmpty takes focus away from both inputs, which fires their
        // focus-loss checks.
        binding.vDivider2.setOnClickListener {
            KeyboardHelper.hideKeyboard(this)
            binding.etEmpty.requestFocus()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

    }

    override fun initData() {
        goodsCode = intent?.extras?.get(KEY_GOODS_ID) as? String
        monitorCode = intent?.extras?.get(KEY_GOODS_MONITOR_CODE) as? String

        // With CREATED, collection stays active while the activity is stopped, so states emitted
        // during a trip to notification settings are still handled.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.dispatchStateOut.onStart {
                    Logger.info(TAG, "mShare onStart")

                }
                    .onCompletion { Logger.info(TAG, "mShare onCompletion") }
                    .catch { ex ->
                        Logger.debug(TAG, "mShare catch", ex)
                    }
                    .collect() {
                        // Each state type has its own handler. Any other UiState is ignored.
                        if (it is UiState.PriceChange) {
                            handlePriceChange(it)
                        } else if (it is UiState.PhoneChange) {
                            handlePhoneChange(it)
                        } else if (it is UiState.ShowNoticeDialog) {
                            handleNoticeDialog()
                        } else if (it is UiState.LoadGoodsPriceFinish) {
                            handleLoadPriceUiState(it)
                        } else if(it is UiState.SubscribeState){
                            if (it.isSuc) {
                                Intent().also { intent ->
                                    intent.putExtra(RESULT_SUC_MSG, it.message)
                                    setResult(RESULT_SUC_CODE, intent)
                                }
                                finish()
                            } else {
                                var errorResult = it.message
                                // An empty failure message falls back to a generic error string so
                                // the toast is never blank.
                                if(errorResult.isEmpty()){
                                    errorResult = resources.getString(R.string.reduction_reminder_page_error_tip2)
                                }

                                AppContext.showToast(window.decorView, errorResult)
                            }
                        }
                    }
            }
        }

        val accountName = AppContext.get("KEY_LENOVO_LOGIN_ACCOUNT", "")
        // The stored account is used only when it looks like a phone number. The number is then
        // shown masked and kept whole in realPhone.
        if (accountName != null && StringTools.matchesPhoneNo(accountName)) {
            handlePageInitState(accountName)
        }
        // Sent after the collector is launched, so the view model can answer with
        // LoadGoodsPriceFinish.
        viewModel.dispatchEventIn(IntentEvent.InitEvent(goodsCode?:""))
    }

    private fun handlePageInitState(number: String){
        realPhone = number
        binding.etPhoneNumber.setText(LoginUtils.getInstance().proguardMobile(number))
    }

    fun handlePriceChange(priceUiState: UiState.PriceChange){
        // A normal price restores the neutral colour and border. Otherwise the field turns red and
        // shows tip3 when the price is above the original, or tip2 when it is not.
        if (priceUiState.isPriceNormal) {
            binding.tvPriceTip.visibility = View.GONE
            binding.etPrice.setTextColor(resources.getColor(R.color.c252525))
            binding.etPrice.background = ResourcesCompat.getDrawable(resources, R.drawable.bg_corner_4_solid_fefefe_stroke_ededed, theme)
            binding.tvPricePrefix.setTextColor(resources.getColor(R.color.c252525))
        } else {
            if (priceUiState.isPriceOverOri) {
                binding.tvPriceTip.setText(resources.getString(R.string.reduction_reminder_tip3))
            } else {
                binding.tvPriceTip.setText(resources.getString(R.string.reduction_reminder_tip2))
            }
            binding.tvPriceTip.visibility = View.VISIBLE
            binding.etPrice.setTextColor(resources.getColor(R.color.ff2f2f))
            binding.etPrice.background = ResourcesCompat.getDrawable(resources, R.drawable.bg_corner_4_solid_fefefe_stroke_ff2f2f, theme)
            binding.tvPricePrefix.setTextColor(resources.getColor(R.color.ff2f2f))
        }
    }

    fun handlePhoneChange(phoneUiState: UiState.PhoneChange){
        // A correct number clears the tip. An incorrect one always turns the text red, even when
        // the SMS switch is off.
        if (phoneUiState.isCorrect) {
            binding.etPhoneNumber.setTextColor(resources.getColor(R.color.c252525))
            binding.tvInputCorrectNumber.visibility = View.GONE
        } else {
            // 只有开启了短信提醒时才显示错误提示
            if (isNeedPhoneNumber) {
                binding.tvInputCorrectNumber.visibility = View.VISIBLE
            } else {
                binding.tvInputCorrectNumber.visibility = View.GONE
            }
            binding.etPhoneNumber.setTextColor(resources.getColor(R.color.ff2f2f))
        }
    }

    private var isPriceEdTextChange = false
    private var realPhone : String? = null
    private var isNeedPhoneNumber = false
    private var monitorCode : String? = null

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_sure -> {
                ClubMonitor.getMonitorInstance()
                    .eventAction("subscribeGoodsPrice", EventType.COLLECTION, goodsCode?:"", true)

                binding.etEmpty.requestFocus()
                // Requesting focus on etEmpty first runs the focus-loss checks. The event then
                // carries realPhone rather than the masked text, plus the current switch state.
                viewModel.dispatchEventIn(IntentEvent.UserSureButtonClickEvent(binding.etPrice.text?.toString()?:"", realPhone, isNeedPhoneNumber, goodsCode?:"", monitorCode?:""))
            }
            R.id.iv_open_message_notice -> {
                handleMessageNoticeSwitch()
            }
            R.id.iv_wipe_number -> {
                binding.etPhoneNumber.setText("")
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    private fun handleMessageNoticeSwitch(){
        // Turning the switch on does not re-check an already entered number. Turning it off also
        // hides any phone error tip.
        isNeedPhoneNumber = !isNeedPhoneNumber
        if (isNeedPhoneNumber) {
            binding.ivOpenMessageNotice.setImageResource(R.drawable.ic_open_message_notice_open_state)
            binding.etPhoneNumber.visibility = View.VISIBLE
            binding.ivWipeNumber.visibility = View.VISIBLE
        } else {
            binding.ivOpenMessageNotice.setImageResource(R.drawable.ic_open_message_notice_close_state)
            binding.etPhoneNumber.visibility = View.GONE
            binding.ivWipeNumber.visibility = View.GONE
            binding.tvInputCorrectNumber.visibility = View.GONE
        }
    }

    fun handleLoadPriceUiState(priceUiState: UiState.LoadGoodsPriceFinish){
        // The loaded price fills the field only if it has not yet been edited. It is auto-checked
        // only when the view model marks it normal.
        if (!isPriceEdTextChange) {
            binding.etPrice.setText(priceUiState.price)
            if(priceUiState.isNormalPrice){
                viewModel.dispatchEventIn(IntentEvent.CheckPriceEvent(priceUiState.price, goodsCode?:""))
            }
        }

        // The top tip is shown only for a non-empty message and is never hidden again here.
        if (priceUiState.tipInfo.isNotEmpty()) {
            binding.tvReduceTipInfo.text = priceUiState.tipInfo
            binding.llTopTipLayout.visibility = View.VISIBLE
        }

        if(!priceUiState.isNormalPrice){
            AppContext.showToast(window.decorView, resources.getString(R.string.reduction_reminder_page_error_tip1))
        }
    }

    private var noticeDialog : ReminderDialog? = null
    fun handleNoticeDialog(){
        // Showing a dialog on a finishing or destroyed activity is skipped.
        if (!isFinishing && !isDestroyed) {
            // The dialog is built once and reused. A repeated ShowNoticeDialog state only re-shows
            // it if it is not already visible.
            if (noticeDialog == null) {
                noticeDialog = ReminderDialog.Builder(this)
                    .setLeftText(resources.getString(R.string.tv_cancel))
                    .setRightText(resources.getString(R.string.tv_sure))
                    .setContent(resources.getString(R.string.reduction_reminder_notice_content))
                    .setTitle(resources.getString(R.string.reduction_reminder_notice_title))
                    .setListener(object : ReminderDialog.OnListener {
                        override fun onRightClick(view: View) {
                            // Set before leaving for system settings so that onRestart knows to
                            // re-check the notification permission.
                            isNeedCheckNoticeState = true
                            NotificationsUtils.openPush(this@PriceReductionReminderActivity, 2345)
                        }

                        override fun onLeftClick(view: View) {

                        }

                    }).build()
            }

            if (!noticeDialog!!.isShowing) {
                noticeDialog!!.show()
            }
        }
    }

    private var isNeedCheckNoticeState = false
    /**
     * The flag is one-shot: it is cleared first, and the form is re-sent only if notifications are
     * enabled now. If the user returns without enabling them, nothing is sent.
     */
    override fun onRestart() {
        super.onRestart()
        if (isNeedCheckNoticeState) {
            isNeedCheckNoticeState = false
            if (NotificationsUtils.isNotificationEnabled(AppContext.context())) {
                viewModel.dispatchEventIn(IntentEvent.PageRestartEvent(binding.etPrice.text?.toString()?:"", realPhone, isNeedPhoneNumber, goodsCode?:"", monitorCode?:""))
            }
        }
    }


}
