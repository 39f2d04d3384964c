/*
 * Shows a full-width bottom dialog that collects a company name, its tax code and an email, then
 * submits them as an enterprise audit request. Typing in the name field schedules a company search
 * 800 ms later and shows the matches in a dropdown popup. Picking a match, pressing search, or
 * closing the keyboard while the field is focused fills the field and fetches the tax code into a
 * read-only result view. Submit checks all three values, shows loading, sends the request, and on
 * success closes the dialog and runs the callback. mQueryToken is the shared counter that discards
 * stale searches and late popup results.
 */
package com.lenovo.club.app.ai.dialog

import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.content.res.ResourcesCompat
import com.lenovo.club.app.AppContext
import com.lenovo.club.app.R
import com.lenovo.club.app.common.BaseDialogFragmentKtWrapper
import com.lenovo.club.app.databinding.DialogAiPageEnterpriseVipAuditBinding
import com.lenovo.club.app.page.search.ScheduledExecutor
import com.lenovo.club.app.service.ClubError
import com.lenovo.club.app.service.agent.model.AiEnterpriseTaxResponse
import com.lenovo.club.app.service.agent.model.AiQueryCompanyData
import com.lenovo.club.app.service.agent.repository.AgentRepository
import com.lenovo.club.app.service.utils.Logger
import com.lenovo.club.app.util.KeyBoardListener
import com.lenovo.club.app.util.LenovoSoftKeyboardStateHelper
import com.lenovo.club.app.util.TDevice
import com.lenovo.club.app.util.launch
import com.lenovo.club.app.util.valueOrEmpty

/**
 * onAuditSuccessBlock runs only after a submit returns ret "0", and only after dismiss() has been
 * called.
 */
class AiPageEnterpriseVipAuditDialog(
    val onAuditSuccessBlock: () -> Unit
) : BaseDialogFragmentKtWrapper<DialogAiPageEnterpriseVipAuditBinding>() {

    /**
     * Created in initView only when an activity is attached, so every use is null-safe.
     */
    private var mKeyboardStateHelper: LenovoSoftKeyboardStateHelper? = null
    /**
     * Created by showCompanyListPopup and reused while it is still showing.
     */
    private var mPopupView: ItemPopupView? = null
    /**
     * Generation counter for company searches; it is read inside the delayed task and in request
     * callbacks. Example: typing "A" sets it to 1 and typing "AB" within 800 ms sets it to 2, so
     * the first task sees 1 != 2 and skips. Only "AB" is searched.
     */
    @Volatile
    private var mQueryToken = 0

    private val mKeyboardListener = object : LenovoSoftKeyboardStateHelper.LenovoSoftKeyboardStateListener {
        override fun onSoftKeyboardOpened(keyboardHeightInPx: Int) {
        }

        // Closing the keyboard counts as confirming the typed name, just like the search action.
        override fun onSoftKeyboardClosed() {
            if (binding.etCompanyName.hasFocus()) {
                // 软键盘关闭时根据输入框内容更新[企业税号]
                onCompanyNameSelected(binding.etCompanyName.text.toString())
            }
        }

    }

    private val mTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            val content = s?.toString().valueOrEmpty()
            Logger.debug(TAG, "etCompanyName afterTextChanged, content=$content")
            // Incremented even when the text is empty, so clearing the field cancels any search
            // still waiting.
            mQueryToken++
            if (content.isNotEmpty()) {
                val token = mQueryToken
                val executor = ScheduledExecutor.getInstance()
                executor.schedule({
                    // Runs the search only if no edit or selection happened during the 800 ms
                    // delay.
                    if (token == mQueryToken) {
                        queryCompanyByName(content)
                    }
                }, 800L)
            }
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogAiPageEnterpriseVipAuditBinding {
        return DialogAiPageEnterpriseVipAuditBinding.inflate(inflater, container, false)
    }

    /**
     * Dismissing the popup stops it from outliving the dialog's view. Both keyboard listeners are
     * detached here.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mPopupView?.dismiss()
        KeyBoardListener.getInstance().unRegisterOnKeyboardChangeListener(activity)
        mKeyboardStateHelper?.removeLenovoSoftKeyboardStateListener(mKeyboardListener)
    }

    override fun initView() {
        // Sizes and places the dialog window before any listeners are attached.
        setLayoutParam()
        activity?.let {
            val helper = LenovoSoftKeyboardStateHelper(it.window.decorView)
            helper.addLenovoSoftKeyboardStateListener(mKeyboardListener)
            mKeyboardStateHelper = helper
        }
        // 企业名称
        val clearDrawable = ResourcesCompat.getDrawable(
            binding.etCompanyName.resources,
            R.drawable.search_delete_selector, null
        )?.apply {
            // Makes the clear icon a square whose side is the space_16 dimension.
            setBounds(
                0, 0,
                binding.etCompanyName.resources.getDimensionPixelOffset(R.dimen.space_16),
                binding.etCompanyName.resources.getDimensionPixelOffset(R.dimen.space_16)
            )
        }
        binding.etCompanyName.setClearDrawable(clearDrawable)
        binding.etCompanyName.addTextChangedListener(mTextWatcher)

        // 点击[搜索]，按照输入框的内容更新[企业税号]
        binding.etCompanyName.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                onCompanyNameSelected(binding.etCompanyName.text.toString())
            }
            // Returning false does not consume the action, so the default editor handling still
            // runs.
            false
        }

        // 关闭
        binding.ivTopClose.setOnClickListener {
            dismiss()
        }

        // 申请
        binding.tvBottomSubmit.setOnClickListener {
            // The tax code is read from the result view, which may hold the placeholder string;
            // onEnterpriseAudit rejects that placeholder.
            onEnterpriseAudit(
                binding.etCompanyName.text.toString(),
                binding.tvCreditCodeResult.text.toString(),
                binding.etEmail.text.toString()
            )
        }
    }

    override fun initData() {
        super.initData()
    }

    /**
     * 监听[企业名称]的输入变化，去查询新的[企业名称]
     */
    private fun queryCompanyByName(name: String) {
        Logger.debug(TAG, "queryCompanyByName, name=$name")
        // Captures the token when the request starts, so a result that arrives after a newer edit
        // or a selection is not shown.
        val token = mQueryToken
        var companyData: AiQueryCompanyData? = null
        launch(onRequest = {
            companyData = AgentRepository.instance.queryCompany(name)
        }, onError = { _: Throwable, error: ClubError ->
            AppContext.showToast(view, error.errorMessage, Gravity.CENTER)
        }, onComplete = {
            // 更新[企业名称]查询列表项
            if (token == mQueryToken) {
                // With null data the popup is shown or updated with an empty list.
                showCompanyListPopup(companyData)
            }
        })
    }

    /**
     * 从[企业名称]查询结果中，选择某一项时，回调。根据该[企业名称]查询[企业税号]
     */
    private fun onCompanyNameSelected(companyName: String) {
        // A selection replaces any search still pending or in flight, so bumping the token makes
        // them all drop their results.
        mQueryToken++
        // 关闭[企业名称]查询结果列表项
        mPopupView?.dismiss()
        // 暂时移除软键盘监听，避免隐藏软键盘时触发回调
        mKeyboardStateHelper?.removeLenovoSoftKeyboardStateListener(mKeyboardListener)
        // 暂时移除文本监听，避免更新[企业名称]输入框时触发查询
        binding.etCompanyName.removeTextChangedListener(mTextWatcher)
        // 隐藏软键盘
        TDevice.hideSoftKeyboard(view)
        // 更新[企业名称]输入框
        binding.etCompanyName.setText(companyName)
        // Clearing focus makes a later keyboard-close callback fail the hasFocus check, so it does
        // not select the name again.
        binding.etCompanyName.clearFocus()
        // 开启Listener
        binding.etCompanyName.addTextChangedListener(mTextWatcher)
        // Both listeners are re-added only after setText, so the programmatic text change triggers
        // neither of them.
        mKeyboardStateHelper?.addLenovoSoftKeyboardStateListener(mKeyboardListener)
        // 根据[企业名称]查询[企业税号]
        queryCreditCodeByCompanyName(companyName)
    }

    /**
     * 根据[企业名称]查询[企业税号]
     */
    private fun queryCreditCodeByCompanyName(name: String?) {
        // An empty name sends no request and leaves the result view unchanged.
        if (name.isNullOrEmpty()) {
            return
        }
        Logger.debug(TAG, "queryCreditCodeByCompanyName, name=$name")
        // Any outcome other than ret "0" with a non-empty tax leaves creditCode null, so
        // handleCreditCodeResult restores the placeholder.
        var enterpriseData: AiEnterpriseTaxResponse? = null
        launch(onRequest = {
            enterpriseData = AgentRepository.instance.getEnterpriseTax(name)
        }, onError = { _: Throwable, error: ClubError ->
            AppContext.showToast(view, error.errorMessage, Gravity.CENTER)
        }, onComplete = {
            var creditCode: String? = null
            if (enterpriseData != null) {
                // A ret of "0" with a null or empty tax still falls back to the placeholder.
                if (enterpriseData?.ret == "0") {
                    creditCode = enterpriseData?.result?.tax
                } else {
                    AppContext.showToast(view, enterpriseData?.message, Gravity.CENTER)
                }
            } else {
                AppContext.showToast(view, enterpriseData?.message, Gravity.CENTER)
            }
            handleCreditCodeResult(creditCode)
        })
    }

    /**
     * 显示[企业名称]查询结果列表项
     */
    private fun showCompanyListPopup(companyData: AiQueryCompanyData?) {
        // A popup that is still showing only gets new data, so two dropdown windows are never
        // stacked.
        mPopupView?.let {
            if (it.isShowing) {
                it.setData(companyData?.data ?: listOf())
                return
            }
        }

        // The popup is made wider than the name field by this margin and shifted left by the same
        // margin through the negative x offset.
        val margin = resources.getDimensionPixelOffset(R.dimen.space_20)
        ItemPopupView(requireContext()).apply {
            elevation = 3f
            setBackgroundDrawable(ResourcesCompat.getDrawable(resources, R.color.white, null))
            setData(companyData?.data ?: listOf())
            setWindowWidth(binding.etCompanyName.width + margin)
            setOnActionClickListener {
                onCompanyNameSelected(it)
            }
            // The reference is replaced here, so a dismissed popup is forgotten and a fresh one is
            // built on the next result.
            mPopupView = this
            showAsDropDown(binding.etCompanyName, -margin, 0)
        }
    }

    /**
     * 处理[企业税号]的查询结果
     */
    internal fun handleCreditCodeResult(creditCode: String?) {
        Logger.debug(TAG, "handleCreditCodeResult, creditCode=$creditCode")
        // The placeholder text is set in grey; onEnterpriseAudit compares against this same string
        // to spot a missing code.
        if (creditCode.isNullOrEmpty()) {
            binding.tvCreditCodeResult.text = resources.getString(R.string.company_credit_code)
            binding.tvCreditCodeResult.setTextColor(resources.getColor(R.color.bdbdbd))
        } else {
            binding.tvCreditCodeResult.text = creditCode
            binding.tvCreditCodeResult.setTextColor(resources.getColor(R.color.black))
        }
    }

    /**
     * 点击[申请]按钮，校验数据并提交
     */
    private fun onEnterpriseAudit(companyName: String, companyCreditCode: String, email: String) {
        // The checks do not return early, so every error tip is shown or hidden in a single pass.
        var validateSuccess = true
        if (companyName.isEmpty()) {
            binding.tvCompanyErrorTips.visibility = View.VISIBLE
            validateSuccess = false
        } else {
            binding.tvCompanyErrorTips.visibility = View.GONE
        }
        // The placeholder counts as empty because the result view shows it whenever no tax code
        // has been found.
        if (companyCreditCode.isEmpty() || companyCreditCode == resources.getString(R.string.company_credit_code)) {
            binding.tvCreditCodeErrorTips.visibility = View.VISIBLE
            validateSuccess = false
        } else {
            binding.tvCreditCodeErrorTips.visibility = View.GONE
        }
        if (email.isEmpty()) {
            binding.tvEmailErrorTips.visibility = View.VISIBLE
            validateSuccess = false
        } else {
            binding.tvEmailErrorTips.visibility = View.GONE
        }
        if (!validateSuccess) {
            return
        }
        var retMap: Any? = null
        // The four lambdas are passed by position in this order: start, request, error, complete.
        launch({
            startOrCancelLoading(true)
        }, {
            retMap =
                AgentRepository.instance.submitEnterpriseAudit(companyName, companyCreditCode, email)
        }, { _: Throwable, error: ClubError ->
            AppContext.showToast(view, error.errorMessage, Gravity.CENTER)
        }, {
            startOrCancelLoading(false)
            // The response is read as an untyped map. A response that is not a map gives a null
            // ret and takes the failure branch with a null message.
            val data = retMap as? Map<*, *>
            Logger.debug(TAG, "onEnterpriseAudit, retMap=$data")
            val ret = data?.get("ret")?.toString()
            if (ret == "0") {
                Logger.debug(TAG, "onEnterpriseAudit success")
                // The fallback text is read before dismiss(), while the fragment is still
                // attached.
                val fallbackMsg = resources.getString(R.string.actionbar_title_send_email)
                dismiss()
                onAuditSuccessBlock()
                val msg = data?.get("msg") as? String
                // The dialog's view is going away, so the toast is shown on the resumed activity
                // instead.
                AppContext.showToastOnResumedActivity(
                    msg ?: fallbackMsg,
                    Gravity.CENTER
                )
            } else {
                AppContext.showToast(view, data?.get("msg") as? String, Gravity.CENTER)
            }
        })
    }

    private fun setLayoutParam() {
        // Without a dialog window nothing is changed.
        val window = dialog?.window ?: return
        window.setBackgroundDrawable(
            ResourcesCompat.getDrawable(
                resources,
                R.color.transparent,
                window.context.theme
            )
        )
        val screenHeight = TDevice.getScreenHeight(window.context).toInt()
        val attributes = window.attributes
        // The dialog covers all but one twelfth of the screen height, using integer division; for
        // example, a 2400 px screen gives 2400 - 200 = 2200 px.
        attributes.height = screenHeight - screenHeight / 12
        val width = TDevice.getScreenWidth(window.context)
        attributes.width = width.toInt()
        window.setGravity(Gravity.BOTTOM)
        window.setWindowAnimations(R.style.dialog_animation)
    }

    /**
     * 开启/取消loading效果
     */
    private fun startOrCancelLoading(loading: Boolean) {
        // flLoading is shown before the submit request and hidden in its completion callback.
        binding.flLoading.visibility = if (loading) View.VISIBLE else View.GONE
    }
}
