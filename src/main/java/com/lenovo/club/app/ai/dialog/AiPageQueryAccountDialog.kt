/*
 * Shows a near-full-screen bottom dialog where the user enters a phone number and verification
 * code to look up account records, and returns the chosen record through a callback. initView
 * wires the close, get-code and query buttons; the get-code and query buttons send events into the
 * view model, while the close and query buttons log a collection event built from the dialog
 * arguments. initData collects the view model's state stream to show toasts, refresh the history
 * list, or invoke the callback and dismiss, and then requests history for the stored login
 * account. Results are dropped unless setCallback has stored a callback, but the dialog still
 * dismisses.
 */
package com.lenovo.club.app.ai.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.lenovo.club.app.AppContext
import com.lenovo.club.app.R
import com.lenovo.club.app.ai.adapter.AiQueryHistoryAdapter
import com.lenovo.club.app.ai.dialog.vm.AiPageQueryHistoryViewModel
import com.lenovo.club.app.ai.dialog.vm.AiQueryHistoryEvent
import com.lenovo.club.app.ai.dialog.vm.AiQueryHistoryState
import com.lenovo.club.app.common.BaseDialogFragmentKtWrapper
import com.lenovo.club.app.databinding.DialogAiPageQueryAccountBinding
import com.lenovo.club.app.pageinfo.ClubMonitor
import com.lenovo.club.app.pageinfo.EventType
import com.lenovo.club.app.service.agent.model.AiQueryAccountData
import com.lenovo.club.app.util.CountDownButtonHelper
import com.lenovo.club.app.util.StringTools
import com.lenovo.club.app.util.TDevice
import kotlinx.coroutines.launch

class AiPageQueryAccountDialog : BaseDialogFragmentKtWrapper<DialogAiPageQueryAccountBinding>() {
    /**
     * Scoped to this fragment by viewModels(), so the state stream collected in initData belongs
     * to this dialog instance.
     */
    private val aiQueryHistoryViewModel: AiPageQueryHistoryViewModel by viewModels()

    /**
     * Reassigned on every get-code tap, so only the most recent helper is cancelled in
     * onDestroyView or on error 20268.
     */
    private var mCountDownHelper: CountDownButtonHelper? = null

    private val mAdapter = AiQueryHistoryAdapter()

    private var mQuery: ((QueryBean) -> Unit)? = null

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogAiPageQueryAccountBinding {
        return DialogAiPageQueryAccountBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the countdown, which holds a reference to tvGetVercode, once the view it updates
        // is gone.
        mCountDownHelper?.cancle()
    }

    override fun initView() {
        setLayoutParam()

        binding.ivTopClose.setOnClickListener {
            // With no arguments the label becomes "url_null_sessionId_null_dialogId_null_关闭"; the
            // query button builds the same label ending in "查询".
            ClubMonitor.getMonitorInstance().eventAction(
                "collectAiQueryAccount",
                EventType.COLLECTION,
                "url_" + (arguments?.getString(KEY_WAP_URL) ?: "null")
                        + "_" + "sessionId_" + (arguments?.getString(KEY_SESSION_ID) ?: "null")
                        + "_" + "dialogId_" + (arguments?.getString(KEY_DIALOG_ID) ?: "null")
                        + "_" + "关闭",
                true
            )

            dismiss()
        }
        binding.tvGetVercode.setOnClickListener {
            // Only emptiness is checked here; the phone format check happens only on the query
            // button.
            if (binding.etAccountPhone.text == null || binding.etAccountPhone.text.isEmpty()) {
                toast(getString(R.string.ai_query_account_phone_empty))
                return@setOnClickListener
            }
            // The countdown below starts whether or not the code is actually sent; success or
            // failure is reported later through AIVerCodeResult in initData.
            aiQueryHistoryViewModel.dispatchEventIn(AiQueryHistoryEvent.GetVerCode(binding.etAccountPhone.text.toString()))

            mCountDownHelper = CountDownButtonHelper(
                binding.tvGetVercode,
                getString(R.string.lenovo_bind_itcode_dialog_verify_btn),
                60, 1
            ).also {
                it.setOnFinishListener {

                }
                it.start()
            }
        }
        binding.rvHistoryList.layoutManager = LinearLayoutManager(context)
        binding.rvHistoryList.adapter = mAdapter

        // Checks run in order (phone empty, phone format, code empty), and the first failure
        // toasts and returns, so neither the query event nor the log event is sent.
        binding.llAiBottomButton.setOnClickListener {
            val phone = binding.etAccountPhone.text.toString()
            if (phone.isEmpty()) {
                toast(binding.root.resources.getString(R.string.ai_query_account_phone_hint))
                return@setOnClickListener
            }
            if (!StringTools.matchesPhoneNo(phone)) {
                toast(binding.root.resources.getString(R.string.tips_input_available_phone_number))
                return@setOnClickListener
            }

            val code = binding.etAccountVercode.text.toString()
            if (code.isEmpty()) {
                toast(binding.root.resources.getString(R.string.ai_query_account_vercode_hint))
                return@setOnClickListener
            }

            // initData sends the same event type with the stored account, an empty code and 0
            // instead of 1.
            aiQueryHistoryViewModel.dispatchEventIn(
                AiQueryHistoryEvent.QueryHistory(phone, code, 1)
            )

            ClubMonitor.getMonitorInstance().eventAction(
                "collectAiQueryAccount",
                EventType.COLLECTION,
                "url_" + (arguments?.getString(KEY_WAP_URL) ?: "null")
                        + "_" + "sessionId_" + (arguments?.getString(KEY_SESSION_ID) ?: "null")
                        + "_" + "dialogId_" + (arguments?.getString(KEY_DIALOG_ID) ?: "null")
                        + "_" + "查询",
                true
            )
        }
    }

    override fun initData() {
        lifecycleScope.launch {
            // Collection runs while the lifecycle is at least CREATED and is cancelled when the
            // fragment is destroyed.
            repeatOnLifecycle(Lifecycle.State.CREATED) {

                aiQueryHistoryViewModel.dispatchStateOut.collect {
                    when (it) {
                        is AiQueryHistoryState.AIVerCodeResult -> {
                            if (it.result) {
                                toast("验证码已发送！")
                            } else {
                                toast("验证码发送失败！")
                            }
                        }

                        is AiQueryHistoryState.AIQueryHistoryData -> {
                            updateData(it.data)
                        }

                        is AiQueryHistoryState.AIQueryNewData -> {
                            // A fresh query shows its data, passes the phone and lastMobileId to
                            // the callback with type 1 (the value of BUTTON_TYPE_NEW), and then
                            // closes the dialog.
                            updateData(it.data)
                            mQuery?.invoke(
                                QueryBean(
                                    it.phone, 1,
                                    it.data.lastMobileId, 11
                                )
                            )
                            dismiss()
                        }

                        is AiQueryHistoryState.NormalError -> {
                            // A null error message yields an empty toast rather than a crash.
                            toast(it.clubError.errorMessage ?: "")
                            // Error 20268: stop the countdown and let the user request a new code
                            if ("20268" == it.clubError.errorCode) {
                                mCountDownHelper?.cancle()
                                binding.tvGetVercode.isEnabled = true
                                binding.tvGetVercode.text = getString(R.string.lenovo_bind_itcode_dialog_verify_btn)
                            }
                        }

                        else -> {}
                    }
                }
            }
        }

        // If no account has been stored, the history request is sent with an empty account string.
        val account: String =
            AppContext.get("KEY_LENOVO_LOGIN_ACCOUNT", "")
        aiQueryHistoryViewModel.dispatchEventIn(
            AiQueryHistoryEvent.QueryHistory(account, "", 0)
        )
    }

    private fun updateData(data: AiQueryAccountData) {
        // The click lambda replaces the list handler on each update; a tapped item is asserted
        // non-null, and its mobile and bindMobileId are sent with type 2 (the value of
        // BUTTON_TYPE_HISTORY).
        mAdapter.setData(data.mobiles) {
            mQuery?.invoke(QueryBean(it!!.mobile, 2, it.bindMobileId, 11))
            dismiss()
        }
        // Moves back to the first row so newly loaded data is visible from the top.
        binding.rvHistoryList.scrollToPosition(0)
    }

    private fun toast(error: String) {
        // Anchors the toast to this fragment's view and centres it on screen.
        AppContext.showToast(view, error, Gravity.CENTER)
    }

    /**
     * Call before results arrive, since mQuery is read only when a state or a list click is
     * handled.
     */
    fun setCallback(query: (QueryBean) -> Unit) {
        mQuery = query
    }

    private fun setLayoutParam() {
        dialog?.window?.let { window ->
            window.setBackgroundDrawable(
                ResourcesCompat.getDrawable(
                    resources,
                    R.color.transparent, window.context.theme
                )
            )
            window.attributes.let { layoutParams ->
                // Full width, 11/12 of the screen height, anchored at the bottom
                val screenHeight = TDevice.getScreenHeight(window.context).toFloat()
                // For example, a screen height of 2400 gives 2400 - 200 = 2200 pixels.
                layoutParams.height = (screenHeight - screenHeight / 12).toInt()
                layoutParams.width = TDevice.getScreenWidth(window.context).toInt()
                window.setGravity(Gravity.BOTTOM)
                window.setWindowAnimations(R.style.dialog_animation)
                // Writes the edited attributes back so the window applies the new size.
                window.attributes = layoutParams
            }
        }
    }

    /**
     * The KEY_ constants are the argument keys read when building the log labels; the BUTTON_TYPE_
     * values match the literals 1 and 2 passed in QueryBean.
     */
    companion object {
        const val BUTTON_TYPE_NEW = 1

        const val BUTTON_TYPE_HISTORY = 2

        const val KEY_WAP_URL = "KEY_WAP_URL"

        const val KEY_SESSION_ID = "KEY_SESSION_ID"

        const val KEY_DIALOG_ID = "KEY_DIALOG_ID"
    }
}
