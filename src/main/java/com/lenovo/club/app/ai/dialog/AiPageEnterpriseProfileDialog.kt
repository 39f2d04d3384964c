/*
 * Collects an enterprise profile in a bottom-anchored dialog fragment: a five-row form (name,
 * phone, company, product, quantity) shown through an adapter and driven by a view model that
 * takes events and emits states. initData starts collecting states and requests the enterprise
 * name; that state builds the form and chains the options request, whose state hides the loader,
 * fills the agreement tip and stores the picker choices. Typing a company name queries matching
 * companies after 800 ms and shows the matches in a popup under the company row. Submitting
 * collects the adapter's data, requires the agreement checkbox and dispatches the submit event;
 * every button click also logs a monitor event built from the fragment arguments.
 */
package com.lenovo.club.app.ai.dialog

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.lenovo.club.app.AppContext
import com.lenovo.club.app.R
import com.lenovo.club.app.ai.adapter.AiEnterpriseProfileAdapter
import com.lenovo.club.app.ai.adapter.bean.AiKeyValueInputData
import com.lenovo.club.app.ai.adapter.bean.AiKeyValueInputSelectOptionData
import com.lenovo.club.app.ai.adapter.bean.AiPageBaseDataBean
import com.lenovo.club.app.ai.dialog.vm.AiEnterpriseProfileEvent
import com.lenovo.club.app.ai.dialog.vm.AiEnterpriseProfileState
import com.lenovo.club.app.ai.dialog.vm.AiPageEnterpriseProfileViewModel
import com.lenovo.club.app.common.BaseDialogFragmentKtWrapper
import com.lenovo.club.app.databinding.DialogAiPageEnterpriseProfileBinding
import com.lenovo.club.app.page.search.ScheduledExecutor
import com.lenovo.club.app.pageinfo.ClubMonitor
import com.lenovo.club.app.pageinfo.EventType
import com.lenovo.club.app.service.agent.model.AiWheelData
import com.lenovo.club.app.service.utils.Logger
import com.lenovo.club.app.util.StringTools
import com.lenovo.club.app.util.TDevice
import com.lenovo.club.app.widget.empty.EmptyLayout
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * describe: 企业资料收集
 */
class AiPageEnterpriseProfileDialog : BaseDialogFragmentKtWrapper<DialogAiPageEnterpriseProfileBinding>() {

    /**
     * Built lazily with the fragment's lifecycleScope, so it is first created when initView
     * assigns it to the list.
     */
    private val mAdapter by lazy {
        AiEnterpriseProfileAdapter(lifecycleScope)
    }
    /**
     * Scoped to this fragment through viewModels, so it outlives a view re-creation of the same
     * fragment.
     */
    private val mViewModel by viewModels<AiPageEnterpriseProfileViewModel>()
    /**
     * The same list instance is handed to the adapter in initView (still empty) and again after
     * processDefaultDataInput rebuilds it.
     */
    private val mDataList = mutableListOf<AiPageBaseDataBean>()
    /**
     * Both option lists stay null until the options state arrives; a picker opened before then
     * gets an empty wheel.
     */
    private var mNumberOptions: List<AiWheelData>? = null
    private var mProductOptions: List<AiWheelData>? = null
    /**
     * Kept so that a later query result can refresh the popup that is already showing instead of
     * opening a second one.
     */
    private var mPopupView: ItemPopupView? = null
    /**
     * Set by the company row's mTextWatcher callback and used as the popup anchor; while it is
     * null, company query results are ignored.
     */
    private var mItemView: View? = null


    override fun getViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
    ): DialogAiPageEnterpriseProfileBinding {
        return DialogAiPageEnterpriseProfileBinding.inflate(inflater, parent, false);
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun initData() {
        super.initData()
        // The collector starts once the lifecycle reaches CREATED and is cancelled below it, so
        // states are handled only while the fragment is at least created.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                mViewModel.dispatchStateOut.collect { data ->
                    when (data) {
                        is AiEnterpriseProfileState.AIEnterpriseName -> {
                            processDefaultDataInput(data)
                        }

                        is AiEnterpriseProfileState.AISubmitResult -> {
                            if (data.success) {
                                toast("提交成功")
                                // Dismissal runs in its own coroutine after 800 ms, so the
                                // collector keeps receiving states while it waits.
                                lifecycleScope.launch {
                                    delay(800)
                                    dismiss()
                                }
                            } else {
                                // A null message produces an empty toast text.
                                toast(data.msg ?: "")
                            }
                        }

                        is AiEnterpriseProfileState.AIEnterpriseOptions -> {
                            // Only this state and ViewError replace the loading layout set at the
                            // end of initData; the name state alone leaves it showing.
                            binding.errorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT)
                            requireContext().apply {
                                // Missing agreement links become empty strings; both click
                                // handlers log the same event with the clicked item `it` appended
                                // to the label.
                                StringTools.createEnterpriseProfileTips(this, binding.tvBottomTip, data.data.agreementLinks?.termsOfUse ?: "", data.data.agreementLinks?.privacyPolicy ?: "", {
                                    val wapUrl = arguments?.getString(KEY_WAP_URL)
                                    val sessionId = arguments?.getString(KEY_SESSION_ID)
                                    val dialogId = arguments?.getString(KEY_DIALOG_ID)
                                    // With only a session id "s1" present, the label reads
                                    // url_null_sessionId_s1_dialogId_null_查看协议_ followed by `it`.
                                    ClubMonitor.getMonitorInstance().eventAction("collectAiEnterpriseProfileClickProtocol",EventType.COLLECTION,"url_${wapUrl ?: "null"}" + "_sessionId_${sessionId ?: "null"}"+"_dialogId_${dialogId?: "null"}"+"_查看协议_$it",true)
                                }
                                ) {
                                    val wapUrl = arguments?.getString(KEY_WAP_URL)
                                    val sessionId = arguments?.getString(KEY_SESSION_ID)
                                    val dialogId = arguments?.getString(KEY_DIALOG_ID)
                                    ClubMonitor.getMonitorInstance().eventAction("collectAiEnterpriseProfileClickProtocol",EventType.COLLECTION,"url_${wapUrl ?: "null"}" + "_sessionId_${sessionId ?: "null"}"+"_dialogId_${dialogId?: "null"}"+"_查看协议_$it",true)
                                }

                            }
                            // Null entries are dropped; the picker rows read these lists each time
                            // their wheel is opened.
                            mProductOptions = data.data.productOptions.filterNotNull()
                            mNumberOptions = data.data.numberOptions.filterNotNull()
                        }

                        is AiEnterpriseProfileState.AIQueryCompanyResult -> {
                            // return@collect leaves only the handling of this one state;
                            // collection continues with the next emission.
                            if (data.data.data.isEmpty()) {
                                return@collect
                            }
                            mItemView?.let { view ->
                                if (mPopupView?.isShowing == true && data.data.data.isNotEmpty()) {
                                    // A popup that is already open only gets new data and keeps
                                    // its position.
                                    mPopupView?.setData(data.data.data ?: listOf())
                                } else {
                                    // The new popup drops down under the company row, shifted
                                    // right by the space_80 dimension and not shifted vertically.
                                    val xOffsetForView =
                                        resources.getDimensionPixelOffset(R.dimen.space_80)
                                    val popupView = ItemPopupView(requireContext())
                                    popupView.setData(data.data.data ?: listOf())
                                    // Picking a match closes the popup, writes the text into the
                                    // company row's value and redraws the whole list so the input
                                    // shows it.
                                    popupView.setOnActionClickListener { text ->
                                        mPopupView?.dismiss()
                                        val data = mAdapter.getValueByKey("company")
                                        (data as? AiKeyValueInputData)?.let {
                                            it.value = text
                                        }
                                        mAdapter.notifyDataSetChanged()

                                    }
                                    // Remembered so the next result takes the refresh branch above
                                    // while the popup is still showing.
                                    mPopupView = popupView
                                    popupView.showAsDropDown(
                                        view,
                                        xOffsetForView,
                                        0
                                    )
                                }
                            }

                        }

                        is AiEnterpriseProfileState.ViewError -> {
                            // ViewError shows the network error layout, whose click restarts
                            // loading; NormalError below only shows a toast and leaves the form as
                            // it is.
                            binding.errorLayout.setErrorType(EmptyLayout.NETWORK_ERROR)
                            toast(data.clubError.errorMessage ?: "")
                        }

                        is AiEnterpriseProfileState.NormalError -> {
                            toast(data.clubError.errorMessage ?: "")
                        }
                    }
                }
            }
        }
        // The loader stays until the options state or a ViewError arrives.
        binding.errorLayout.setErrorType(EmptyLayout.NETWORK_LOADING)
        mViewModel.dispatchEventIn(AiEnterpriseProfileEvent.EnterpriseName)
    }

    override fun initView() {
        setLayoutParam()
        binding.rvInfoList.adapter = mAdapter
        // The list is empty at this point; rows appear only after the name state is processed.
        mAdapter.setData(mDataList)
        binding.ivTopClose.setOnClickListener {
            val wapUrl = arguments?.getString(KEY_WAP_URL)
            val sessionId = arguments?.getString(KEY_SESSION_ID)
            val dialogId = arguments?.getString(KEY_DIALOG_ID)
            // Every monitor label shares the url/sessionId/dialogId prefix and ends with the
            // action, here _关闭 for close.
            ClubMonitor.getMonitorInstance().eventAction("collectAiEnterpriseProfile",EventType.COLLECTION,"url_${wapUrl ?: "null"}" + "_sessionId_${sessionId ?: "null"}"+"_dialogId_${dialogId?: "null"}"+"_关闭",true)
            dismiss()
        }
        // Each check change is logged; the checkbox's current state is read again when submitting.
        binding.cbAiQuestionCheckbox.setOnCheckedChangeListener { _, isChecked ->
            val wapUrl = arguments?.getString(KEY_WAP_URL)
            val sessionId = arguments?.getString(KEY_SESSION_ID)
            val dialogId = arguments?.getString(KEY_DIALOG_ID)
            ClubMonitor.getMonitorInstance().eventAction("collectAiEnterpriseProfile",EventType.COLLECTION,"url_${wapUrl ?: "null"}" + "_sessionId_${sessionId ?: "null"}"+"_dialogId_${dialogId?: "null"}"+"_${if (isChecked) "同意协议" else "取消同意协议"}",true)
        }
        // A retry restarts the whole chain from the name request, which rebuilds the form.
        binding.errorLayout.setOnLayoutClickListener {
            binding.errorLayout.setErrorType(EmptyLayout.NETWORK_LOADING)
            mViewModel.dispatchEventIn(AiEnterpriseProfileEvent.EnterpriseName)
        }
        binding.tvBottomSubmit.setOnClickListener {
            val wapUrl = arguments?.getString(KEY_WAP_URL)
            val sessionId = arguments?.getString(KEY_SESSION_ID)
            val dialogId = arguments?.getString(KEY_DIALOG_ID)
            ClubMonitor.getMonitorInstance().eventAction("collectAiEnterpriseProfile",EventType.COLLECTION,"url_${wapUrl ?: "null"}" + "_sessionId_${sessionId ?: "null"}"+"_dialogId_${dialogId?: "null"}"+"_提交",true)
            // The first lambda receives the collected data and submits it only when the agreement
            // is checked; the second lambda receives a message from the adapter, which is shown as
            // a toast.
            mAdapter.getCommitData( {
                if (binding.cbAiQuestionCheckbox.isChecked) {
                    Logger.debug(TAG, "map: $it")
                    mViewModel.dispatchEventIn(AiEnterpriseProfileEvent.SubmitEnterpriseProfile(it))
                } else {
                    toast("请阅读并同意底部联想使用条款与隐私政策")
                }
            }) { msg ->
                toast(msg)
            }
        }
        binding.tvBottomCancel.setOnClickListener {
            val wapUrl = arguments?.getString(KEY_WAP_URL)
            val sessionId = arguments?.getString(KEY_SESSION_ID)
            val dialogId = arguments?.getString(KEY_DIALOG_ID)
            ClubMonitor.getMonitorInstance().eventAction("collectAiEnterpriseProfile",EventType.COLLECTION,"url_${wapUrl ?: "null"}" + "_sessionId_${sessionId ?: "null"}"+"_dialogId_${dialogId?: "null"}"+"_取消",true)
            dismiss()
        }
    }

    /**
     * Runs on every name state, retries included, so the form is rebuilt each time; the company
     * row is prefilled only when the returned name is non-empty, and the options request is sent
     * only after the rows exist.
     */
    private fun processDefaultDataInput(data: AiEnterpriseProfileState.AIEnterpriseName) {
        val companyName = data.data
        // Any earlier rows are cleared before the five rows are built again.
        mDataList.clear()
        generateStudentCartData()
        //设置默认数据
        mDataList.forEach {
            if (it.submitKey == "company") {
                // The cast holds because generateStudentCartData gives the "company" row the
                // AiKeyValueInputData type.
                val companyInputData = it as AiKeyValueInputData
                if (companyName.isNotEmpty()) {
                    companyInputData.value = companyName
                }
            }
        }
        mAdapter.setData(mDataList)
        mViewModel.dispatchEventIn(
            AiEnterpriseProfileEvent.EnterpriseOptions
        )
    }

    /**
     * 构建企业资料表单项
     */
    private fun generateStudentCartData() {
        // The three typed rows use view type 1 and the two picker rows use 3; each row's submitKey
        // is its key in the submitted data, and "company" is also the key used to find the row
        // when a popup match is picked.
        val _nameData =
            AiKeyValueInputData("姓名", null, "请输入姓名", true).also {
                it.mViewType = 1
                it.submitKey = "name"
            }
        mDataList.add(_nameData)
        val _phoneData = AiKeyValueInputData("手机", null, "请输入手机号", true).also {
            it.mViewType = 1
            // Shows the phone keypad for this row.
            it.mInputType = InputType.TYPE_CLASS_PHONE
            it.submitKey = "phone"
        }
        mDataList.add(_phoneData)
        val _companyData = AiKeyValueInputData("公司", null, "请输入公司名称", true).also {
            it.mViewType = 1
            it.submitKey = "company"
            // 输入公司名称后延迟查询匹配的公司
            val companyWatcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    val keyWord = s.toString()
                    // Clearing the field sends no query; each non-empty change schedules its own
                    // task, so typing "ab" quickly sends queries for "a" and then "ab", each 800
                    // ms after its keystroke.
                    if (keyWord.isNotEmpty()) {
                        val executor = ScheduledExecutor.getInstance()
                        executor.schedule({
                            mViewModel.dispatchEventIn(AiEnterpriseProfileEvent.QueryCompany(keyWord))
                        }, 800L)
                    }
                }
            }
            // Called by the adapter with the company row's view and text view; the watcher stored
            // in the view's tag is removed before the shared companyWatcher is added, so rebinding
            // the same text view leaves a single watcher on it.
            it.mTextWatcher = { item: View, textView: TextView ->
                mItemView = item
                val textWatcher = textView.getTag(R.id.tv_top_title) as? TextWatcher
                textWatcher?.let { watcher ->
                    textView.removeTextChangedListener(watcher)
                }
                textView.addTextChangedListener(companyWatcher)
                textView.setTag(R.id.tv_top_title, companyWatcher)
            }
        }
        mDataList.add(_companyData)
        val _productSeriesData = AiKeyValueInputSelectOptionData("产品",
            null, "请选择产品", true).also {
            it.mViewType = 3
            it.submitKey = "productSeries"
            // Opens a wheel dialog holding the product labels; the chosen value (null becomes "")
            // is written to the row and the list is redrawn.
            it.pickOption = { inputData ->
                val dialog = AiPageWheelWithDataDialog()
                val bundle = Bundle()
                bundle.putString("WHEEL_TYPE_KEY", "productSeries")
                bundle.putStringArrayList("WHEEL_DATA", ArrayList(mProductOptions?.map { it.label}?: listOf()))
                dialog.arguments = bundle
                dialog.setCallback {
                    inputData.value = it ?: ""
                    mAdapter.notifyDataSetChanged()
                }
                dialog.show(
                    childFragmentManager,
                    "AiPageWheelWithDataDialogproductSeries"
                )
            }
        }
        mDataList.add(_productSeriesData)
        val _purchaseQuantityData = AiKeyValueInputSelectOptionData("数量",
            null, "请选择数量", true).also {
            it.mViewType = 3
            it.submitKey = "purchaseQuantity"
            // Same flow as the product picker, but with the quantity labels and its own fragment
            // tag.
            it.pickOption = { inputData ->
                val dialog = AiPageWheelWithDataDialog()
                val bundle = Bundle()
                bundle.putString("WHEEL_TYPE_KEY", "purchaseQuantity")
                bundle.putStringArrayList("WHEEL_DATA", ArrayList(mNumberOptions?.map { it.label} ?: listOf()))
                dialog.arguments = bundle
                dialog.setCallback {
                    inputData.value = it ?: ""
                    mAdapter.notifyDataSetChanged()
                }
                dialog.show(
                    childFragmentManager,
                    "AiPageWheelWithDataDialogpurchaseQuantity"
                )
            }
        }
        mDataList.add(_purchaseQuantityData)
    }

    /**
     * Shows a centred toast through AppContext, using this fragment's view.
     */
    fun toast(toast: String) {
        AppContext.showToast(view, toast, Gravity.CENTER)
    }

    @Suppress("DEPRECATION")
    private fun setLayoutParam() {
        dialog?.apply {
            this.window?.apply {
                // A transparent window background lets the dialog layout's own background show.
                setBackgroundDrawable(
                    ResourcesCompat.getDrawable(
                        resources,
                        R.color.transparent,
                        context.theme
                    )
                )
                val layoutParams = attributes
                layoutParams.height = TDevice.getScreenHeight(context).toInt()
                // The height is the screen height minus one twelfth; a 2400 px screen gives 2400 -
                // 200 = 2200 px, with full width, placed at the bottom.
                layoutParams.height -= layoutParams.height / 12
                layoutParams.width = TDevice.getScreenWidth(context).toInt()
                setGravity(Gravity.BOTTOM)
                setWindowAnimations(R.style.dialog_animation)
                // Assigning the attributes back applies the changed height and width to the
                // window.
                attributes = layoutParams
            }
        }
    }

    /**
     * Keys for the fragment arguments; the wap URL, session id and dialog id are read for every
     * monitor label.
     */
    companion object {
        const val KEY_WAP_URL = "KEY_WAP_URL"
        const val KEY_SESSION_ID = "KEY_SESSION_ID"
        const val KEY_DIALOG_ID = "KEY_DIALOG_ID"
        const val KEY_JSON_P_CALLBACK = "KEY_JSON_P_CALLBACK"
    }


}
