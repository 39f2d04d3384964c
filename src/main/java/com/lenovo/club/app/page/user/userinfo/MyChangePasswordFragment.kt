/*
 * Lets a signed-in user change their password and, on success, signs them out. Three text fields
 * update cached strings that decide whether the confirm button is enabled and what colour the rule
 * hint is. The confirm click passes all three field values to ChangePasswordViewModel.submit. The
 * fragment then reacts to the PageEvent values the view model emits with a wait dialog, toasts or
 * a success dialog. Closing that dialog, or a forgotten-password flow that returns result code
 * 201, runs logout, which switches to the ME tab and broadcasts a local login intent.
 */
package com.lenovo.club.app.page.user.userinfo

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.lenovo.club.app.AppContext
import com.lenovo.club.app.R
import com.lenovo.club.app.bean.SimpleBackPage
import com.lenovo.club.app.common.BaseApplication
import com.lenovo.club.app.common.BaseFragmentKtWrapper
import com.lenovo.club.app.core.util.RexUtils
import com.lenovo.club.app.databinding.FragmentMyChangePasswordBinding
import com.lenovo.club.app.page.MainTab
import com.lenovo.club.app.page.user.viewmodel.ChangePasswordViewModel
import com.lenovo.club.app.page.user.viewmodel.PageEvent
import com.lenovo.club.app.pageinfo.ClubMonitor
import com.lenovo.club.app.pageinfo.EventType
import com.lenovo.club.app.service.utils.Logger
import com.lenovo.club.app.shence.PropertyID
import com.lenovo.club.app.util.StringUtils
import com.lenovo.club.app.util.UIHelper
import com.lenovo.club.app.widget.dialog.ResetSuccessDialog
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart

class MyChangePasswordFragment : BaseFragmentKtWrapper<FragmentMyChangePasswordBinding>() {

    /**
     * The viewModels delegate scopes the view model to this fragment, so it outlives configuration
     * changes while the fragment stays.
     */
    internal val viewModel by viewModels<ChangePasswordViewModel>()

    /**
     * Copies of the three fields, written only by the watchers in initView, so
     * updateBtnAndRuleState can check them without reading the views.
     */
    private var oldPsd = ""
    private var newPsd = ""
    private var conNewPsd = ""

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentMyChangePasswordBinding {
        return FragmentMyChangePasswordBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        // Each watcher acts only in afterTextChanged and re-runs the full state check, so editing
        // any one field updates the button and the hint.
        binding.etNewPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                newPsd = s?.toString() ?: ""
                updateBtnAndRuleState()
            }
        })
        binding.etConfirmPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                conNewPsd = s?.toString() ?: ""
                updateBtnAndRuleState()
            }
        })
        binding.etOldPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                oldPsd = s?.toString() ?: ""
                updateBtnAndRuleState()
            }
        })
    }

    /**
     * Recomputes the confirm button and the rule-hint colour from the cached strings alone.
     */
    private fun updateBtnAndRuleState() {
        // For example, old "a", new "abcdefgh" and confirm "abcdefg" (7 characters) disable the
        // button. Whether the new and confirm entries match is not checked here.
        if (oldPsd.isNotEmpty() && newPsd.length >= 8 && conNewPsd.length >= 8) {
            binding.btnConfirm.isEnabled = true
            binding.btnConfirm.isSelected = true
        } else {
            binding.btnConfirm.isEnabled = false
            binding.btnConfirm.isSelected = false
        }

        // Empty fields are ignored, so only a non-empty new or confirm entry that fails
        // StringUtils.isValidPassword turns the hint red.
        if ((newPsd.isNotEmpty() && !StringUtils.isValidPassword(newPsd))
            || (conNewPsd.isNotEmpty() && !StringUtils.isValidPassword(conNewPsd))
        ) {
            binding.tvPasswordRule.setTextColor(resources.getColor(R.color.color_FF7474))
        } else {
            binding.tvPasswordRule.setTextColor(resources.getColor(R.color.color_606060))
        }
    }

    override fun initData() {
        lifecycleScope.launch {
            // Collection restarts each time the fragment reaches CREATED and is cancelled when it
            // drops below that state.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.event
                    .onStart {
                        Logger.info(TAG, "ChangePassword collect start..")
                    }
                    .catch {
                        Logger.error(TAG, "ChangePassword collect catch.", it)
                    }.collect {
                        when (it) {
                            is PageEvent.Loading -> {
                                showWaitDialog()
                            }

                            is PageEvent.Failed -> {
                                // Failed shows the toast and hides the wait dialog, while Message
                                // only toasts and leaves any open wait dialog in place.
                                showToast(it.text.asString(requireContext()))
                                hideWaitDialog()
                            }

                            is PageEvent.Message -> {
                                showToast(it.text.asString(requireContext()))
                            }

                            is PageEvent.Success -> {
                                hideWaitDialog()
                                showSuccessDialog()
                            }

                            is PageEvent.Default -> {
                                hideWaitDialog()
                            }

                            else -> {}
                        }
                    }
            }
        }
        binding.btnConfirm.setOnClickListener {
            // Reads the raw text from the views rather than the cached fields, so the view model
            // gets exactly what is on screen.
            viewModel.submit(
                binding.etOldPassword.text.toString(),
                binding.etNewPassword.text.toString(),
                binding.etConfirmPassword.text.toString()
            )
            ClubMonitor.getMonitorInstance()
                .eventAction("clickConfirmChangePd", EventType.Click, true)

            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        binding.tvForgetPassword.setOnClickListener(View.OnClickListener {
            // Reads the stored login account, with an empty default. The branch below chooses
            // which recovery step to open from its format.
            val loginAccount = AppContext.get("KEY_LENOVO_LOGIN_ACCOUNT", "")
            if (loginAccount != null) {
                if (RexUtils.isMobile(loginAccount) || StringUtils.isEmail(loginAccount)) {
                    // These extras hand the known account to step two, so the user skips entering
                    // it again.
                    val bundle = Bundle().apply {
                        putString("findpwdAccount", loginAccount)
                        putBoolean("directToTwo", true)
                    }
                    // Uses request code 0; the recovery result comes back through
                    // onActivityResult.
                    UIHelper.showSimpleBackForResult(
                        activity,
                        0,
                        SimpleBackPage.USER_FORGET_PASSWORD_STEP_TWO,
                        bundle
                    )
                } else {
                    UIHelper.showSimpleBackForResult(
                        activity,
                        0,
                        SimpleBackPage.USER_FORGET_PASSWORD_STEP_ONE
                    )
                }
            }

            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        })
    }

    fun showSuccessDialog() {
        val resetSuccessDialog = ResetSuccessDialog(requireContext())
        resetSuccessDialog.setSuccessTitle(getString(R.string.password_has_been_updated))
        // Logout runs only from the dialog callback, so the user sees the confirmation before
        // being signed out.
        resetSuccessDialog.setCallBack {
            logout()
        }
        resetSuccessDialog.show()
    }

    private fun logout() {
        AppContext.getInstance().logout()
        UIHelper.showMainTabByIndex(requireActivity(), MainTab.ME.idx)
        // The intent is sent through LocalBroadcastManager, so only receivers registered in this
        // process get it. The extras name the page type and the source page.
        val intent = Intent("com.lenovo.club.action.LOGIN")
        intent.setPackage("com.lenovo.club.app")
        intent.putExtra("KEY_PAGE_TYPE", PropertyID.VALUE_PAGE_TYPE.APP原生页面.name)
        intent.putExtra("KEY_SOURCE_PAGE", PropertyID.VALUE_PAGE_NAME.修改密码.name)
        LocalBroadcastManager.getInstance(BaseApplication.context()).sendBroadcast(intent)
    }

    fun showToast(msg: String) {
        // Shows the toast centred on this fragment's view.
        AppContext.showToast(view, msg, Gravity.CENTER)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Result code 201 from the recovery pages triggers the same logout as a successful change.
        // Every result is still forwarded to super.
        if (resultCode == 201) {
            logout()
        }
        super.onActivityResult(requestCode, resultCode, data)
    }
}
