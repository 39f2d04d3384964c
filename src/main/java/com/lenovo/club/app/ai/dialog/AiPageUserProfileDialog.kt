/*
 * Collects a user profile (name, email, phone, SMS code, company, city, position, industry, budget
 * and a message) in a list of editable rows, and submits it through a view model. The row
 * descriptors are built in the constructor, before any view or arguments exist; their lambdas
 * reach binding, arguments and mAdapter only later, when the adapter calls them. initView binds
 * the list to the adapter and wires the close, cancel and submit buttons. initData collects the
 * view model's state flow to show toasts, dismiss after a successful submit and show a
 * company-suggestion popup under the company row. Company suggestions start with a text watcher
 * that schedules a query; the picked suggestion is written back into the company row.
 */
package com.lenovo.club.app.ai.dialog

import android.content.Intent
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.lenovo.club.app.AppContext
import com.lenovo.club.app.R
import com.lenovo.club.app.ai.adapter.AiUserProfileAdapter
import com.lenovo.club.app.ai.adapter.bean.AiKeyValueInputData
import com.lenovo.club.app.ai.adapter.bean.AiKeyValueInputSelectOptionData
import com.lenovo.club.app.ai.adapter.bean.AiKeyValueInputWithVerifyCodeData
import com.lenovo.club.app.ai.adapter.bean.AiPageBaseDataBean
import com.lenovo.club.app.ai.dialog.vm.AiPageUserProfileViewModel
import com.lenovo.club.app.ai.dialog.vm.AiUserProfileEvent
import com.lenovo.club.app.ai.dialog.vm.AiUserProfileState
import com.lenovo.club.app.common.BaseDialogFragmentKtWrapper
import com.lenovo.club.app.databinding.DialogAiPageUserProfileBinding
import com.lenovo.club.app.page.search.ScheduledExecutor
import com.lenovo.club.app.pageinfo.ClubMonitor
import com.lenovo.club.app.pageinfo.EventType
import com.lenovo.club.app.service.utils.Logger
import com.lenovo.club.app.util.StringTools
import com.lenovo.club.app.util.TDevice
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AiPageUserProfileDialog : BaseDialogFragmentKtWrapper<DialogAiPageUserProfileBinding>() {

    /**
     * Lazy, so the row lambdas built during construction find the adapter when they first run
     * rather than at construction time.
     */
    private val mAdapter by lazy { AiUserProfileAdapter(lifecycleScope) }

    private val mViewModel: AiPageUserProfileViewModel by viewModels()

    /**
     * Row descriptors in display order; filled once per instance in init and handed to the adapter
     * in initView.
     */
    private val mDataList: MutableList<AiPageBaseDataBean> = mutableListOf()

    /**
     * Runs at construction, so every instance (including one recreated by the system) builds a
     * fresh descriptor list.
     */
    init {
        mockData()
    }

    /**
     * The company row's view, recorded each time the adapter hands it to mTextWatcher; it anchors
     * the suggestion popup and stays null until that row is bound.
     */
    private var mItemView: View? = null
    /**
     * Kept so a popup that is still showing gets new suggestions instead of a second popup being
     * opened.
     */
    private var mPopupView: ItemPopupView? = null

    private fun mockData() {
        // mViewType selects the row kind in the adapter: 1 is shared by name, email, phone and
        // company, 2 is only the verification-code row, 3 the picker rows and 4 only the message
        // row.
        mDataList.add(AiKeyValueInputData("姓名", "", "请输入姓名", true).apply {
            mViewType = 1
            submitKey = "name"
        })
        mDataList.add(AiKeyValueInputData("邮箱", "", "请输入邮箱", true).apply {
            mViewType = 1
            mInputType = InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            submitKey = "email"
        })
        mDataList.add(AiKeyValueInputData("手机", "", "请输入手机号", true).apply {
            mViewType = 1
            mInputType = InputType.TYPE_CLASS_PHONE
            submitKey = "telephone"
        })
        // The listener's boolean result tells the adapter whether a code request was dispatched;
        // it is true only in the valid-phone branch below.
        mDataList.add(AiKeyValueInputWithVerifyCodeData("验证码", "", "请输入短信验证码", true).apply {
            optionOriginalText = "获取验证码"
            maxCountDownTimeWithSecond = 60
            mViewType = 2
            mInputType = InputType.TYPE_CLASS_NUMBER
            submitKey = "code"
            mActionListener = l@{
                // If no row answers to "telephone", an empty-input toast is shown and nothing is
                // sent.
                val telephoneData = mAdapter.getValueByKey("telephone") as? AiKeyValueInputData
                    ?: run {
                        val error = binding.root.resources.getString(R.string.ai_area_input_empty_toast_text)
                        toast(error)
                        return@l false
                    }
                // Three cases: a non-empty value matching matchesPhoneNo dispatches GetVerCode
                // with the phone and the JSONP callback argument (empty string if absent); a
                // non-empty non-matching value shows the "incorrect" toast; an empty value shows
                // the "please input" toast.
                if (telephoneData.value.isNotEmpty() && StringTools.matchesPhoneNo(telephoneData.value)) {
                    mViewModel.dispatchEventIn(AiUserProfileEvent.GetVerCode(telephoneData.value, arguments?.getString(KEY_JSON_P_CALLBACK)?: ""))
                    return@l true
                } else if (telephoneData.value.isNotEmpty()) {
                    val error = binding.root.resources.getString(R.string.ai_area_input_incorrect_toast_text)
                    toast(error)
                } else {
                    val error = binding.root.resources.getString(com.lenovo.club.app.core.R.string.phone_please_input)
                    toast(error)
                }
                return@l false
            }
        })
        // One watcher is shared by every binding of the company row. Each non-empty change
        // schedules its own query with the text captured at that moment, so typing "ab" schedules
        // one query for "a" and one for "ab", each 800 ms after its keystroke. Clearing the field
        // schedules nothing.
        val textWatcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val queryKey = s.toString()
                if (queryKey.isNotEmpty()) {
                    // Query matching companies after a short delay
                    ScheduledExecutor.getInstance().schedule(Runnable {
                        mViewModel.dispatchEventIn(AiUserProfileEvent.QueryCompany(queryKey))
                    }, 800)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        }
        mDataList.add(AiKeyValueInputData("公司", "", "请输入公司名称", true).apply {
            mViewType = 1
            submitKey = "company"
            // The tag under R.id.tv_top_title holds the watcher last attached to this EditText, so
            // a rebind removes it before adding it again and the listeners never stack.
            mTextWatcher = { view, editText ->
                mItemView = view
                // Drop the watcher previously attached to this recycled view
                (editText.getTag(R.id.tv_top_title) as? TextWatcher)?.run {
                    editText.removeTextChangedListener(this)
                }
                editText.addTextChangedListener(textWatcher)
                editText.setTag(R.id.tv_top_title, textWatcher)
            }
        })
        // The picker callback writes the chosen text, or an empty string when it gets null, into
        // the row and redraws every row. The fragment tag includes submitKey.
        mDataList.add(AiKeyValueInputSelectOptionData("城市", "", "请选择所在城市", true).apply {
            mViewType = 3
            submitKey = "city"
            pickOption = { data ->
                AiPageCityWheelDialog().apply {
                    setCallback {
                        data.value = it ?: ""
                        mAdapter.notifyDataSetChanged()
                    }
                }.show(childFragmentManager, "AiPageCityWheelDialog"+submitKey)
            }
        })
        // Position, industry and budget share AiPageWheelDialog; only the WHEEL_TYPE_KEY argument
        // differs between them.
        mDataList.add(AiKeyValueInputSelectOptionData("职务", "", "请选择职务", true).apply {
            mViewType = 3
            submitKey = "position"
            pickOption = { data ->
                AiPageWheelDialog().apply {
                    arguments = bundleOf("WHEEL_TYPE_KEY" to "job_position")
                    setCallback {
                        data.value = it ?: ""
                        mAdapter.notifyDataSetChanged()
                    }
                }.show(childFragmentManager, "AiPageWheelDialog"+submitKey)
            }
        })
        mDataList.add(AiKeyValueInputSelectOptionData("行业", "", "请选择行业", true).apply {
            mViewType = 3
            submitKey = "industry"
            pickOption = { data ->
                AiPageWheelDialog().apply {
                    arguments = bundleOf("WHEEL_TYPE_KEY" to "industry")
                    setCallback {
                        data.value = it ?: ""
                        mAdapter.notifyDataSetChanged()
                    }
                }.show(childFragmentManager, "AiPageWheelDialog"+submitKey)
            }
        })
        // Budget is the only row built with false as the last constructor argument; every other
        // row passes true.
        mDataList.add(AiKeyValueInputSelectOptionData("预算", "", "请选择预算", false).apply {
            mViewType = 3
            submitKey = "budget"
            pickOption = { data ->
                AiPageWheelDialog().apply {
                    arguments = bundleOf("WHEEL_TYPE_KEY" to "budget")
                    setCallback {
                        data.value = it ?: ""
                        mAdapter.notifyDataSetChanged()
                    }
                }.show(childFragmentManager, "AiPageWheelDialog"+submitKey)
            }
        })
        mDataList.add(AiKeyValueInputData("留言", "", "请填写您期望的合作内容或想了解的相关方案",  true).apply {
            mViewType = 4
            submitKey = "askContent"
        })
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogAiPageUserProfileBinding {
        return DialogAiPageUserProfileBinding.inflate(inflater, container, false)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * The collector is tied to the fragment's lifecycle, not the view's, and
     * repeatOnLifecycle(CREATED) keeps it running until the fragment is destroyed.
     */
    override fun initData() {
        super.initData()
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                mViewModel.dispatchStateOut.collect {
                    when (it) {
                        is AiUserProfileState.AIVerCodeResult -> {
                            toast(it.result.msg ?: "")
                        }
                        is AiUserProfileState.AISubmitResult -> {
                            // On success the dismiss waits 800 ms, which keeps the dialog on
                            // screen briefly after the toast.
                            if (it.success) {
                                toast("提交成功")
                                lifecycleScope.launch {
                                    delay(800)
                                    dismiss()
                                }
                            } else {
                                toast(it.msg ?: "")
                            }
                        }
                        is AiUserProfileState.AIQueryCompanyResult -> {
                            // An empty result skips only this emission; a popup already showing
                            // keeps its old suggestions.
                            if (it.data.data.isEmpty()) return@collect
                            // Without a bound company row there is no anchor, and the result is
                            // ignored.
                            val view = mItemView
                            if (view != null) {
                                val curPopup = mPopupView
                                if (curPopup != null && curPopup.isShowing) {
                                    curPopup.setData(it.data.data ?: emptyList())
                                } else {
                                    // A new popup is offset horizontally by the space_80
                                    // dimension, with no vertical offset, from the company row.
                                    val x = resources.getDimensionPixelOffset(R.dimen.space_80)
                                    val y = 0
                                    mPopupView = ItemPopupView(requireContext()).apply {
                                        setData(it.data.data ?: emptyList())
                                        // A picked suggestion closes the popup, becomes the
                                        // company row's value and is shown once the adapter
                                        // redraws.
                                        setOnActionClickListener { result ->
                                            mPopupView?.dismiss()
                                            val companyData =
                                                mAdapter.getValueByKey("company") as? AiKeyValueInputData
                                            companyData?.apply {
                                                value = result
                                            }
                                            mAdapter.notifyDataSetChanged()
                                        }
                                    }
                                    mPopupView?.showAsDropDown(view, x, y)
                                }
                            }
                        }
                        is AiUserProfileState.NormalError -> {
                            toast(it.clubError.errorMessage ?: "")
                        }
                        else -> {
                            // do nothing
                        }
                    }
                }
            }
        }
    }

    override fun initView() {
        // The window is sized before the list is attached.
        setLayoutParam()
        binding.rvInfoList.adapter = mAdapter
        mAdapter.setData(mDataList)
        // The close, submit and cancel buttons each log a "collectAiProfile" COLLECTION event. Its
        // label joins url, sessionId and dialogId, with the literal "null" for any missing
        // argument, then an action suffix. For example, url "u", no session and dialog "d" give
        // "url_u_sessionId_null_dialogId_d_关闭".
        binding.ivTopClose.setOnClickListener {
            val wapUrl = arguments?.getString(KEY_WAP_URL)
            val sessionId = arguments?.getString(KEY_SESSION_ID)
            val dialogId = arguments?.getString(KEY_DIALOG_ID)
            ClubMonitor.getMonitorInstance().eventAction(
                "collectAiProfile", EventType.COLLECTION,
                "url_"+(wapUrl ?: "null")+"_sessionId_"+(sessionId ?: "null")+"_dialogId_"+(dialogId ?: "null")+"_关闭",
                true
            )
            dismiss()
        }
        binding.tvBottomSubmit.setOnClickListener {
            val wapUrl = arguments?.getString(KEY_WAP_URL)
            val sessionId = arguments?.getString(KEY_SESSION_ID)
            val dialogId = arguments?.getString(KEY_DIALOG_ID)
            ClubMonitor.getMonitorInstance().eventAction(
                "collectAiProfile", EventType.COLLECTION,
                "url_"+(wapUrl ?: "null")+"_sessionId_"+(sessionId ?: "null")+"_dialogId_"+(dialogId ?: "null")+"_提交",
                true
            )
            // The adapter validates the rows. On success it passes a mutable map, to which the
            // source URL and JSONP callback (empty strings if absent) are added before
            // SubmitUserProfile is dispatched. On failure its message is toasted. The dialog stays
            // open until a successful AISubmitResult arrives.
            mAdapter.getCommitData(
                suc = {
                    Logger.debug(TAG, "map: $it")
                    it["sourcePage"] = arguments?.getString(KEY_WAP_URL) ?: ""
                    it["jsonpcallback"] = arguments?.getString(KEY_JSON_P_CALLBACK) ?: ""
                    mViewModel.dispatchEventIn(AiUserProfileEvent.SubmitUserProfile(it))
                },
                error = {
                    toast(it)
                }
            )
        }
        binding.tvBottomCancel.setOnClickListener {
            val wapUrl = arguments?.getString(KEY_WAP_URL)
            val sessionId = arguments?.getString(KEY_SESSION_ID)
            val dialogId = arguments?.getString(KEY_DIALOG_ID)
            ClubMonitor.getMonitorInstance().eventAction(
                "collectAiProfile", EventType.COLLECTION,
                "url_"+(wapUrl ?: "null")+"_sessionId_"+(sessionId ?: "null")+"_dialogId_"+(dialogId ?: "null")+"_取消",
                true
            )
            dismiss()
        }
    }

    /**
     * Shows a centered toast tied to the fragment's root view.
     */
    private fun toast(s: String) {
        AppContext.showToast(view, s, Gravity.CENTER)
    }

    /**
     * Does nothing when the fragment has no dialog. Otherwise the window gets a transparent
     * background and full screen width, sits at the bottom and is shorter than the screen by one
     * twelfth, using integer division: a 2000 px screen gives 2000 - 166 = 1834 px.
     */
    private fun setLayoutParam() {
        if (dialog == null) return
        dialog?.window?.run {
            setBackgroundDrawable(ResourcesCompat.getDrawable(resources, R.color.transparent, this.context.theme))
            val layoutParam = this.attributes
            val screenHeight = TDevice.getScreenHeight(context).toInt()
            layoutParam.height = screenHeight - (screenHeight / 12)
            layoutParam.width = TDevice.getScreenWidth(context).toInt()
            setGravity(Gravity.BOTTOM)
            setWindowAnimations(R.style.dialog_animation)
            this.attributes = layoutParam
        }
    }

    /**
     * Argument keys the caller puts into the fragment's bundle. The JSONP callback value is sent
     * with both the code request and the submit map.
     */
    companion object {
        const val KEY_WAP_URL = "KEY_WAP_URL"
        const val KEY_DIALOG_ID = "KEY_DIALOG_ID"
        const val KEY_SESSION_ID = "KEY_SESSION_ID"
        const val KEY_JSON_P_CALLBACK = "KEY_JSON_P_CALLBACK"
    }
}
