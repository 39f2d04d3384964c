/*
 * Collects a company name, purchase categories, a phone number and an SMS code in a bottom dialog,
 * and sends them through AiPageEnterpriseViewModel. The row beans are built once at construction
 * by generateData and handed to AiEnterprisePaymentAdapter in initView; the adapter later finds
 * them again by submitKey for suggestions, verify-code checks and submission. Typing in the
 * company row is debounced into a QueryCompany event. View-model states come back through the
 * collector set up in initData: company suggestions open a popup, product options fill the
 * checkbox row, and submit results show a toast or close the dialog. The values given to
 * setBasicData are used only in the analytics labels sent on close, cancel and submit.
 */
package com.lenovo.club.app.ai.dialog

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.lenovo.club.app.AppContext
import com.lenovo.club.app.R
import com.lenovo.club.app.ai.adapter.AiEnterprisePaymentAdapter
import com.lenovo.club.app.ai.adapter.bean.AiKeyValueInputData
import com.lenovo.club.app.ai.adapter.bean.AiKeyValueInputWithVerifyCodeData
import com.lenovo.club.app.ai.adapter.bean.AiPageBaseDataBean
import com.lenovo.club.app.ai.dialog.vm.AiEnterpriseEvent
import com.lenovo.club.app.ai.dialog.vm.AiEnterpriseState
import com.lenovo.club.app.ai.dialog.vm.AiPageEnterpriseViewModel
import com.lenovo.club.app.common.BaseDialogFragmentKtWrapper
import com.lenovo.club.app.databinding.DialogAiPageEnterprisePaymentBinding
import com.lenovo.club.app.pageinfo.ClubMonitor
import com.lenovo.club.app.pageinfo.EventType
import com.lenovo.club.app.util.StringTools
import com.lenovo.club.app.util.TDevice
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AiPageEnterprisePaymentDaysDialog :
    BaseDialogFragmentKtWrapper<DialogAiPageEnterprisePaymentBinding>() {
    companion object {
        const val KEY = "value_k"
    }

    private val mViewModel by viewModels<AiPageEnterpriseViewModel>()

    /**
     * Rows rendered by the adapter in this order; refreshOptionProductChooseUi edits the checkbox
     * entry in place rather than replacing the list.
     */
    private val mDataList = mutableListOf<AiPageBaseDataBean>()

    private var mWapUrl: String? = null//当前时ai页面的wapUrl

    private var mSessionId: String? = null//当前时ai页面的sessionId

    private var mDialogId: String? = null//当前对话的Id

    /**
     * Created on the first non-empty suggestion result and then reused; onDestroyView dismisses
     * and clears it.
     */
    private var mCompanyInputPop: ItemPopupView? = null

    /**
     * Anchor for the suggestion popup, set to the last view passed to inputActionForCompany;
     * binding.root is used while it is still null.
     */
    private var mPopDisplayView: View? = null

    /**
     * The pending debounce job; each new keystroke cancels it, so only the newest text can reach
     * the view model.
     */
    private var mQueryCompanyJob: Job? = null

    /**
     * Runs before any view exists, so the rows are ready when initView passes them to the adapter;
     * calling generateData again would append a second copy of every row.
     */
    init {
        generateData()
    }

    fun setBasicData(wapUrl: String?, sessionId: String?, dialogId: String?) {
        mWapUrl = wapUrl
        mSessionId = sessionId
        mDialogId = dialogId
    }

    /**
     * Only the company row gets an inputAction, so it is the only field that triggers suggestion
     * queries; "company" and "phone" are the keys read back later through getValueByKey.
     */
    fun generateData() {
        mDataList.add(
            AiEnterprisePaymentAdapter.AiKeyValueInputDataWithPopTip(
                "公司",
                hintValue = "请输申请账期金融服务的公司名称",
                isRequired = true
            ).apply {
                mViewType = 3
                submitKey = "company"
                mInputType = 1
                inputAction = ::inputActionForCompany
            })
        mDataList.add(AiEnterprisePaymentAdapter.CheckboxTextDataBean("采购品类").apply {
            mIsRequired = true
            mViewType = 4
            submitKey = "categorys"
        })
        mDataList.add(
            AiKeyValueInputData(
                "手机",
                hintValue = "请输入手机号，便于取得联系",
                isRequired = true
            ).apply {
                mViewType = 1
                mInputType = 3
                submitKey = "phone"
                maxLength = 11
            })
        mDataList.add(
            AiKeyValueInputWithVerifyCodeData(
                "验证码",
                hintValue = "请输入短信验证码",
                isRequired = true
            ).apply {
                optionOriginalText = "获取验证码"
                maxCountDownTimeWithSecond = 60
                mViewType = 2
                mInputType = 2
                submitKey = "code"
                maxLength = 8
            })
    }

    /**
     * Example: typing "Le" and then "Len" within 500 ms cancels the first job, so only "Len" is
     * queried. Clearing the text cancels any pending query but leaves an open popup as it is.
     */
    private fun inputActionForCompany(text: String, view: View) {
        if (text.isEmpty()) {
            mQueryCompanyJob?.cancel()
            return
        }
        mPopDisplayView = view
        if (mQueryCompanyJob != null && mQueryCompanyJob!!.isActive) {
            mQueryCompanyJob?.cancel()
        }
        mQueryCompanyJob = lifecycleScope.launch {
            // wait for the input to settle before querying
            delay(500)
            mViewModel.dispatchEventIn(
                AiEnterpriseEvent.QueryCompany(text, System.currentTimeMillis())
            )
        }
    }

    /**
     * Acts only if the "company" row is the pop-tip bean. The click listener captures that bean on
     * the first call, because the popup is built only once. A pick writes the text into the bean
     * and redraws that row.
     */
    private fun processCompanyQueryResult(tipResult: AiEnterpriseState.AIQueryCompanyResult) {
        val bean = mAdapter.getValueByKey("company")
        if (bean != null && bean is AiEnterprisePaymentAdapter.AiKeyValueInputDataWithPopTip) {
            val data = tipResult.data.data
            // An empty suggestion list closes the popup instead of showing an empty dropdown.
            if (data.isEmpty()) {
                if (mCompanyInputPop != null && mCompanyInputPop!!.isShowing) {
                    mCompanyInputPop!!.dismiss()
                }
                return
            }
            if (mCompanyInputPop == null) {
                mCompanyInputPop = ItemPopupView(binding.root.context).apply {
                    setOnActionClickListener { content ->
                        mCompanyInputPop?.dismiss()
                        bean.value = content
                        mAdapter.notifyItemChanged(bean.adapterPosition)
                    }
                }
            }
            // New data is set on every result; the popup is only shown when it is not already
            // open, so an open list just refreshes.
            mCompanyInputPop!!.setData(data)
            if (!mCompanyInputPop!!.isShowing) {
                mCompanyInputPop!!.showAsDropDown(mPopDisplayView ?: binding.root)
            }
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): DialogAiPageEnterprisePaymentBinding {

        return DialogAiPageEnterprisePaymentBinding.inflate(inflater, container, false)
    }

    /**
     * The popup is released before super so it does not stay attached after the view is gone.
     */
    override fun onDestroyView() {
        mCompanyInputPop?.dismiss()
        mCompanyInputPop = null
        super.onDestroyView()
    }

    private fun setLayoutParam() {
        dialog?.window?.run {
            setBackgroundDrawable(
                ResourcesCompat.getDrawable(resources, R.color.transparent, context.theme)
            )
            val lp = attributes
            // The dialog leaves one twelfth of the screen free at the top: with a 2400-pixel
            // screen the height is 2400 − 200 = 2200.
            lp.height =
                (TDevice.getScreenHeight(context) - TDevice.getScreenHeight(context) / 12).toFloat()
                    .toInt()
            lp.width = TDevice.getScreenWidth(context).toInt()
            setGravity(Gravity.BOTTOM)
            setWindowAnimations(R.style.dialog_animation)
            attributes = lp
        }
    }

    override fun initView() {
        setLayoutParam()
        // Close and cancel both log a "collectAiEnterprise" event that differs only by its final
        // label, then dismiss.
        binding.ivTopClose.setOnClickListener {
            ClubMonitor.getMonitorInstance().eventAction(
                "collectAiEnterprise",
                EventType.COLLECTION,
                "url_${mWapUrl}_sessionId_${mSessionId}_dialogId_${mDialogId}_关闭",
                true
            )
            dismiss()
        }
        binding.tvBottomCancel.setOnClickListener {
            ClubMonitor.getMonitorInstance().eventAction(
                "collectAiEnterprise",
                EventType.COLLECTION,
                "url_${mWapUrl}_sessionId_${mSessionId}_dialogId_${mDialogId}_取消",
                true
            )
            dismiss()
        }
        binding.tvBottomSubmit.setOnClickListener {
            // The first lambda receives the collected data and is the only path that dispatches
            // SubmitDataEvent and logs the submit event; the trailing lambda receives a message
            // that is shown as a toast.
            mAdapter.getCommitData(
                {
                    mViewModel.dispatchEventIn(AiEnterpriseEvent.SubmitDataEvent(it))
                    ClubMonitor.getMonitorInstance().eventAction(
                        "collectAiEnterprise",
                        EventType.COLLECTION,
                        "url_${mWapUrl}_sessionId_${mSessionId}_dialogId_${mDialogId}_提交",
                        true
                    )
                }
            ) {
                AppContext.showToast(binding.root, it, Gravity.CENTER)
            }
        }
        // The adapter is attached before setData, so the first bind already uses the generated
        // rows.
        binding.rvInfoList.adapter = mAdapter
        mAdapter.setData(mDataList)
    }

    override fun initData() {
        super.initData()
        // onSubscribe dispatches InitData once collection has started, so the product-option state
        // is not emitted before the collector is listening.
        mViewModel.collectUiState(this, onCollect = {
            when (it) {
                is AiEnterpriseState.EnterpriseOptionProductsState -> {
                    refreshOptionProductChooseUi(it)
                }

                is AiEnterpriseState.VerifyCodeState -> {
                    if (it.message.isNotEmpty()) {
                        AppContext.showToast(
                            binding.root,
                            it.message,
                            Gravity.CENTER
                        )
                    }
                }

                is AiEnterpriseState.SubmitResultState -> {
                    // On success, a string resource is shown and the dialog closes after one
                    // second; on failure, the server message is shown and the form stays open.
                    if (it.suc) {
                        val msg =
                            binding.root.resources.getString(R.string.actionbar_title_send_email)
                        tipAndExit(msg = msg)

                    } else {
                        AppContext.showToast(binding.root, it.message, Gravity.CENTER)
                    }
                }

                is AiEnterpriseState.Toast -> {
                    // Shows the error without closing; if the message is null or empty, tipAndExit
                    // dismisses the dialog instead.
                    tipAndExit(it.error.errorMessage, false)
                }

                is AiEnterpriseState.AIQueryCompanyResult -> {
                    processCompanyQueryResult(it)
                }

                else -> {}
            }
        }, onSubscribe = {
            mViewModel.dispatchEventIn(AiEnterpriseEvent.InitData)
        })
        mAdapter.setActionCallback(object : ActionCallback {
            // Returns true only after a valid phone has been sent with RequestVerifyCode; each
            // failure shows a toast and returns false.
            override fun onRequestVerifyCode(bean: AiKeyValueInputWithVerifyCodeData): Boolean {
                val dataForPhone = mAdapter.getValueByKey("phone")
                // A missing phone row is treated the same as an empty phone number.
                if (dataForPhone == null || dataForPhone !is AiKeyValueInputData) {
                    val msg = binding.root.resources.getString(R.string.phone_please_input)
                    AppContext.showToast(binding.root, msg, Gravity.CENTER)
                    return false
                }
                val phone = dataForPhone.value
                if (phone.isNotEmpty()) {
                    // Malformed numbers, as judged by StringTools.matchesPhoneNo, never reach the
                    // view model.
                    return if (StringTools.matchesPhoneNo(phone)) {
                        mViewModel.dispatchEventIn(AiEnterpriseEvent.RequestVerifyCode(phone))
                        true
                    } else {
                        val tip =
                            binding.root.resources.getString(R.string.collection_phone_num_error)
                        AppContext.showToast(binding.root, tip, Gravity.CENTER)
                        false
                    }
                } else {
                    val msg =
                        binding.root.resources.getString(com.lenovo.club.app.core.R.string.phone_please_input)
                    AppContext.showToast(binding.root, msg, Gravity.CENTER)
                    return false
                }
            }

        })
    }

    private fun refreshOptionProductChooseUi(state: AiEnterpriseState.EnterpriseOptionProductsState) {
        val data = state.convertToUiData()
        (mDataList.find {
            it.mViewType == 4 && it is AiEnterprisePaymentAdapter.CheckboxTextDataBean
        } as? AiEnterprisePaymentAdapter.CheckboxTextDataBean)?.checkboxList = data
        mAdapter.notifyDataSetChanged()
    }

    /**
     * Example: tipAndExit("ok") shows a toast, waits 1000 ms, then dismisses; tipAndExit("err",
     * false) only shows the toast; a null or empty message dismisses at once, whatever exit is.
     */
    private fun tipAndExit(msg: String?, exit: Boolean = true) {
        msg?.takeIf { it.isNotEmpty() }?.let {
            if (exit) {
                lifecycleScope.launch {
                    AppContext.showToast(binding.root, it, Gravity.CENTER)
                    delay(1000)
                    dismiss()
                }
            } else {
                AppContext.showToast(binding.root, it, Gravity.CENTER)
            }
        } ?: dismiss()
    }

    /**
     * Lazy, so it is first built in initView or initData, once lifecycleScope exists.
     */
    private val mAdapter by lazy {
        AiEnterprisePaymentAdapter(lifecycleScope)
    }

    /**
     * Implemented anonymously in initData and handed to the adapter through setActionCallback.
     */
    interface ActionCallback {
        fun onRequestVerifyCode(bean: AiKeyValueInputWithVerifyCodeData): Boolean
    }
}
