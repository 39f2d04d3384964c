/*
 * Runs a near full-height dialog, anchored to the bottom, where a user enters a real name, ID card
 * number, phone number, an optional SMS code, a teacher certificate number and a certificate
 * photo, submits them for review and then sees the review status. Events go into
 * AiPageTeacherViewModel through dispatchEventIn, and states come back through
 * observeTeacherState, which routes each one to the loading, form-filling, upload, real-name or
 * countdown handlers. The shared mDataList holds the form rows that AiTeacherAdapter renders.
 * mExistHasTypeStatus holds the current review status, which picks the bottom-bar layout and the
 * branch the submit button takes. The first query from initData has to return before any rows
 * exist, because generateStudentCartData runs only inside processDefaultDataInput.
 */
package com.lenovo.club.app.ai.dialog

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.text.Editable
import android.text.InputType
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextWatcher
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.lenovo.club.app.AppContext
import com.lenovo.club.app.R
import com.lenovo.club.app.ai.adapter.AiTeacherAdapter
import com.lenovo.club.app.ai.adapter.bean.AiKeyValueInputData
import com.lenovo.club.app.ai.adapter.bean.AiKeyValueInputWithVerifyCodeData
import com.lenovo.club.app.ai.adapter.bean.AiPageBaseDataBean
import com.lenovo.club.app.ai.bean.EduBean
import com.lenovo.club.app.ai.bean.EduCertType
import com.lenovo.club.app.ai.dialog.vm.AiPageTeacherViewModel
import com.lenovo.club.app.ai.dialog.vm.AiTeacherEvent
import com.lenovo.club.app.ai.dialog.vm.AiTeacherState
import com.lenovo.club.app.common.BasePermissionDialogFragment
import com.lenovo.club.app.databinding.DialogAiPageTeacherBinding
import com.lenovo.club.app.page.user.imageselect.UserImagePicker
import com.lenovo.club.app.page.user.imageselect.utils.UserPicturePickerUtils
import com.lenovo.club.app.pageinfo.ClubMonitor
import com.lenovo.club.app.pageinfo.EventType
import com.lenovo.club.app.service.agent.model.AiAuthCommonResult
import com.lenovo.club.app.service.agent.model.AiRealNameList
import com.lenovo.club.app.service.agent.model.UploadStudentCertImage
import com.lenovo.club.app.service.utils.Logger
import com.lenovo.club.app.util.DialogHelp
import com.lenovo.club.app.util.PermissionUtils
import com.lenovo.club.app.util.SafeKey
import com.lenovo.club.app.util.StringTools
import com.lenovo.club.app.util.StringUtils
import com.lenovo.club.app.util.TDevice
import com.lenovo.club.app.widget.empty.EmptyLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import play.club.gallery.engine.GlideEngine
import play.club.gallery.utils.MediaStoreCompat

/**
 * A dialog fragment whose form rows, review status and upload results all come from mViewModel
 * states. Callers pass the cert type, the protocol list and the monitor identifiers as arguments
 * under the KEY_ constants. A caller may also register setCallback to get an EduBean when the
 * status is already 0 or 1.
 */
class AiPageTeacherDialog : BasePermissionDialogFragment<DialogAiPageTeacherBinding>() {

    /**
     * Created lazily on first access, which happens in initView. It is handed lifecycleScope,
     * which ties whatever it launches there to this fragment's lifecycle.
     */
    private val mAdapter: AiTeacherAdapter by lazy {
        AiTeacherAdapter(lifecycleScope)
    }
    private val mViewModel: AiPageTeacherViewModel by viewModels()
    /**
     * One list instance shared with the adapter. generateStudentCartData clears and refills it,
     * and the query and real-name handlers change its items in place. Each change is then pushed
     * with setData or notifyDataSetChanged.
     */
    private val mDataList: MutableList<AiPageBaseDataBean> = mutableListOf()

    //默认为-1，未开始查询认证状态
    private var mExistHasTypeStatus: Int = -1


    /**
     * The result callback set through setCallback. It is invoked only from the submit click when
     * the status is 0 or 1, right before the dialog is dismissed.
     */
    private var mEdu: ((eduBean: EduBean) -> Unit)? = null

    /**
     * Accepted file suffixes, each including the dot. Matching uses exact string equality, so
     * ".PNG" is not in this array and a file named scan.PNG is rejected.
     */
    private val mSupportImageTypeArray = arrayOf(".jpeg", ".png", ".jpg")
    /**
     * Created in initView with a main-thread handler. It starts the camera and later resolves and
     * cleans up the captured photo's URI.
     */
    private var mMediaStoreCompat: MediaStoreCompat? = null

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): DialogAiPageTeacherBinding {
        return DialogAiPageTeacherBinding.inflate(inflater, container, false)
    }

    /**
     * Runs the follow-up action for a granted permission. A denied request returns here with no
     * further action in this method.
     */
    override fun onSinglePermissionRequestResult(requestCode: Int, isGranted: Boolean) {
        if (!isGranted) {
            return
        }
        when (requestCode) {
            ACTION_TYPE_ALBUM -> {
                showCameraAction()
            }

            // Storage or media-image permission was granted, so the picker opens for exactly one
            // image with its camera disabled. The pick comes back through onActivityResult under
            // REQUEST_CODE_CHOOSE_PIC.
            PermissionUtils.CODE_WRITE_EXTERNAL_STORAGE, PermissionUtils.CODE_READ_MEDIA_IMAGES -> {
                val mPictureImageEngine = GlideEngine()
                UserImagePicker.from(this@AiPageTeacherDialog).count(1).seletedCount(0)
                    .enableCamera(false).setEngine(mPictureImageEngine).resume(null)
                    .forResult(REQUEST_CODE_CHOOSE_PIC)
            }
        }
    }

    /**
     * Starts state collection and fires the first query. repeatOnLifecycle(CREATED) keeps
     * collection active while the fragment is at least CREATED, cancels it below that state, and
     * restarts it if the lifecycle comes back up.
     */
    override fun initData() {
        super.initData()
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                mViewModel.observeTeacherState()
            }
        }
        // The cert type is optional. Without it, an empty id is sent in the query.
        val mAiEduCertType = arguments?.getSerializable(KEY_EDU_CERT_TYPE) as? EduCertType
        // The form has no rows until this query's result reaches processDefaultDataInput, which
        // builds them.
        mViewModel.dispatchEventIn(AiTeacherEvent.QueryTeacherInfo(mAiEduCertType?.id ?: "", TYPE_IDENTITY, TYPE_APPROVE, true))
    }

    /**
     * 展示或者隐藏页面加载状态
     */
    private fun showOrHideLoadingView(isNeedLoading: Boolean, isError: Boolean, isBgTranstant: Boolean = false) {
        // The error branch returns before the background is set, so the error view keeps whatever
        // background the previous loading call left on it.
        if (isError) {
            binding.errorLayout.setErrorType(EmptyLayout.NETWORK_ERROR)
            return
        }
        // A transparent background lets the form show through the loading view, while the default
        // white covers it.
        binding.errorLayout.setBackgroundResource(if (isBgTranstant) R.color.transparent else R.color.white)
        if (isNeedLoading) {
            binding.errorLayout.setErrorType(EmptyLayout.NETWORK_LOADING)
        } else {
            binding.errorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT)
        }
    }

    /**
     * Maps each state emitted through collectUiState to one UI action. The submit-success state
     * and the toast state both show messages, and submit success also starts the polling
     * countdown.
     */
    private fun AiPageTeacherViewModel.observeTeacherState() {
        collectUiState(this@AiPageTeacherDialog, onCollect = {
            when (it) {
                is AiTeacherState.LoadingState -> {
                    showOrHideLoadingView(it.isLoading, false)
                }

                is AiTeacherState.AIQueryTeacherInfoResult -> {
                    processDefaultDataInput(it)
                }

                is AiTeacherState.NormalError -> {
                    showOrHideLoadingView(false, true)
                }

                is AiTeacherState.ImageUploadState -> {
                    processImageUploadState(it.data)
                }

                is AiTeacherState.AISubmitTeacherInfoResult -> {
                    toast("认证信息提交成功，请等待审核结果")
                    // After a successful submit, the dialog waits INSTANT_AUTH_GAP_QUERY_TIME
                    // seconds and then queries the status again, rather than assuming an outcome.
                    beginCountDownInstantAuthQueryLogic()
                }

                is AiTeacherState.ShowToastState -> {
                    toast(it.msg)
                }

                is AiTeacherState.StudentAuthRealNameListState -> {
                    // The map is copied into a mutable map and held until the real-name check
                    // decides whether to submit it unchanged.
                    showRealNameCheckList(it.data, it.finalMap.toMutableMap())
                }
            }
        })
    }

    /**
     * Writes the uploaded image URL into the row found by the idPhotoUrl key and redraws the whole
     * list. A successful reply without a URL stores an empty string, which shows the row as empty
     * again. A ret other than "0" only shows the server message.
     */
    private fun processImageUploadState(data: UploadStudentCertImage) {
        if (data.ret == "0") {
            val bean = mAdapter.getValueByKey("idPhotoUrl") as? AiTeacherAdapter.UploadImgBean
            bean?.let {
                it.imgUrl = data.data?.imgUrl ?: ""
                mAdapter.notifyDataSetChanged()
            }
        } else {
            toast(data.msg ?: "")
        }
    }

    /**
     * Builds the static UI: the window size, the initial bottom bar, the adapter binding and every
     * click handler. Each handler reads the monitor identifiers from arguments at click time. It
     * then logs an event whose label ends with the title, the current status text and the action
     * taken.
     */
    override fun initView() {
        val mainHandler = Handler(Looper.getMainLooper())
        mMediaStoreCompat = MediaStoreCompat(activity, mainHandler)
        setLayoutParam()
        // mExistHasTypeStatus is still -1 at this point, so the bar starts in the submit-now
        // layout with the checkbox and tip visible.
        processAuthStatus(mExistHasTypeStatus)
        // Captured by the re-query lambdas in the submit handler below.
        val mAiEduCertType = arguments?.getSerializable(KEY_EDU_CERT_TYPE) as? EduCertType
        binding.rvInfoList.adapter = mAdapter
        // The adapter receives the same list object that processDefaultDataInput later refills.
        mAdapter.setData(mDataList)
        binding.ivTopClose.setOnClickListener {
            val wapUrl = arguments?.getString(KEY_WAP_URL)
            val sessionId = arguments?.getString(KEY_SESSION_ID)
            val dialogId = arguments?.getString(KEY_DIALOG_ID)
            ClubMonitor.getMonitorInstance().eventAction(
                "collectAiStudentAuth", EventType.COLLECTION,
                "url_${wapUrl}_sessionId_${sessionId}_dialogId_${dialogId}_${binding.tvTopTitle.text}_${getAuthStatusText(mExistHasTypeStatus)}_关闭", true
            )
            dismiss()
        }
        // Protocol descriptions passed by the caller. StringTools builds the tip text from them
        // and reports each tapped protocol URL through the two callbacks below, and both callbacks
        // log under the same event name.
        val mAiEduServiceDescList = arguments?.getParcelableArrayList<Parcelable>(KEY_EDU_SERVICE_DESC_LIST)
        StringTools.getAIEduTips(requireContext(),
            binding.tvBottomTip, mAiEduServiceDescList,
            StringTools.OnClickCallback { eduProtocolWapUrl ->
                //智能教育取证协议监控
                val wapUrl = arguments?.getString(KEY_WAP_URL)
                val sessionId = arguments?.getString(KEY_SESSION_ID)
                val dialogId = arguments?.getString(KEY_DIALOG_ID)
                ClubMonitor.getMonitorInstance()
                    .eventAction("collectAiEducationAuthClickProtocol", EventType.COLLECTION,
                        "url_${wapUrl}_sessionId_${sessionId}_dialogId_" +
                            "${dialogId}_" +
                            "${binding.tvTopTitle.text}_${getAuthStatusText(mExistHasTypeStatus)}_查看协议_${eduProtocolWapUrl}", true)

            }, StringTools.OnClickCallback { eduProtocolWapUrl ->
                //智能教育收集协议监控
                val wapUrl = arguments?.getString(KEY_WAP_URL)
                val sessionId = arguments?.getString(KEY_SESSION_ID)
                val dialogId = arguments?.getString(KEY_DIALOG_ID)

                ClubMonitor.getMonitorInstance()
                    .eventAction("collectAiEducationAuthClickProtocol", EventType.COLLECTION, "url_${wapUrl}_sessionId_${sessionId}_dialogId_" +
                        "${dialogId}_" +
                        "${binding.tvTopTitle.text}_${getAuthStatusText(mExistHasTypeStatus)}_查看协议_${eduProtocolWapUrl}", true)
            }
        )
        // Only logs the agreement toggle. The submit handler reads isChecked on its own when the
        // button is tapped.
        binding.cbAiQuestionCheckbox.setOnCheckedChangeListener { buttonView, isChecked ->
            val wapUrl = arguments?.getString(KEY_WAP_URL)
            val sessionId = arguments?.getString(KEY_SESSION_ID)
            val dialogId = arguments?.getString(KEY_DIALOG_ID)
            ClubMonitor.getMonitorInstance().eventAction("collectAiStudentAuth", EventType.COLLECTION,
                "url_${wapUrl}_sessionId_${sessionId}_dialogId_" +
                    "${dialogId}_${binding.tvTopTitle.text}_${getAuthStatusText(mExistHasTypeStatus)}_${if (isChecked) "同意协议" else "取消同意协议"}",
                true)

        }
        binding.tvBottomCancel.setOnClickListener {
            val wapUrl = arguments?.getString(KEY_WAP_URL)
            val sessionId = arguments?.getString(KEY_SESSION_ID)
            val dialogId = arguments?.getString(KEY_DIALOG_ID)
            ClubMonitor.getMonitorInstance().eventAction("collectAiStudentAuth", EventType.COLLECTION,
                "url_${wapUrl}_sessionId_${sessionId}_dialogId_" +
                    "${dialogId}_${binding.tvTopTitle.text}_${getAuthStatusText(mExistHasTypeStatus)}_取消", true)
            dismiss()
        }
        // Retrying after a load error repeats the first query, but with false instead of true as
        // the fourth argument.
        binding.errorLayout.setOnLayoutClickListener {
            val mAiEduCertType = arguments?.getSerializable(KEY_EDU_CERT_TYPE) as? EduCertType
            mViewModel.dispatchEventIn(AiTeacherEvent.QueryTeacherInfo(mAiEduCertType?.id ?: "", TYPE_IDENTITY, TYPE_APPROVE, false))
        }
        // What submit does depends on mExistHasTypeStatus. A status of 0 or 1 reports the existing
        // result through mEdu and closes the dialog. A status of 2, 3 or -1 requires the agreement
        // checkbox and then hands the form to the adapter to collect and submit. Any other value
        // only logs the click.
        binding.tvBottomSubmit.setOnClickListener {
            val wapUrl = arguments?.getString(KEY_WAP_URL)
            val sessionId = arguments?.getString(KEY_SESSION_ID)
            val dialogId = arguments?.getString(KEY_DIALOG_ID)
            ClubMonitor.getMonitorInstance().eventAction("collectAiStudentAuth", EventType.COLLECTION,
                "url_${wapUrl}_sessionId_${sessionId}_" +
                    "dialogId_${dialogId}_${binding.tvTopTitle.text}_${getAuthStatusText(mExistHasTypeStatus)}_确定", true)
            when (mExistHasTypeStatus) {

                //1 通过 2 拒绝 3 失效 0待审核
                0 -> {
                    // Pending review. The first EduBean argument is 2 here, against 1 in the
                    // passed branch below, and the dialog closes without submitting anything.
                    val mAiEduCertType = arguments?.getSerializable(KEY_EDU_CERT_TYPE) as? EduCertType
                    mEdu?.invoke(
                        EduBean(2, mAiEduCertType?.type ?: "", 18)
                    )
                    dismiss()
                    return@setOnClickListener
                }

                1 -> {
                    val mAiEduCertType = arguments?.getSerializable(KEY_EDU_CERT_TYPE) as? EduCertType
                    mEdu?.invoke(
                        EduBean(1, mAiEduCertType?.type ?: "", 18)
                    )
                    dismiss()
                    return@setOnClickListener
                }

                // Rejected or expired, so resubmitting is allowed. It takes the same
                // collect-and-submit path as a new application.
                2, 3 -> {
                    if (!binding.cbAiQuestionCheckbox.isChecked) {
                        toast("请先阅读并同意协议")
                        return@setOnClickListener
                    }
                    // getCommitData takes two lambdas. The first receives the collected map and
                    // dispatches the submit event. The second dispatches a re-query that carries a
                    // fifth argument of false.
                    mAdapter.getCommitData({
                        mViewModel.dispatchEventIn(AiTeacherEvent.SubmitTeacherInfo(it))
                    }, {
                        mViewModel.dispatchEventIn(AiTeacherEvent.QueryTeacherInfo(mAiEduCertType?.id ?: "", TYPE_IDENTITY, TYPE_APPROVE, true, false))
                    })
                }

                -1 -> {
                    // -1 covers both a status that was never queried and the reset done by
                    // deleting the photo.
                    if (!binding.cbAiQuestionCheckbox.isChecked) {
                        toast("请先阅读并同意协议")
                        return@setOnClickListener
                    }
                    mAdapter.getCommitData({
                        mViewModel.dispatchEventIn(AiTeacherEvent.SubmitTeacherInfo(it))
                    }, {
                        mViewModel.dispatchEventIn(AiTeacherEvent.QueryTeacherInfo(mAiEduCertType?.id ?: "", TYPE_IDENTITY, TYPE_APPROVE, true, false))
                    })
                }
            }
        }
    }

    private fun processRealAuthResult(result: AiAuthCommonResult) {
        if (result.ret == "0") {
            toast("认证信息提交成功，请等待审核结果")
            beginCountDownInstantAuthQueryLogic()
        } else {
            toast(result.msg ?: "认证信息提交失败，请稍后重试")
        }
    }

    // 倒计时结束后重新查询认证状态
    private fun beginCountDownInstantAuthQueryLogic() {
        // Shows the remaining seconds on the submit button, one step per second, and then sends a
        // status query. The loop runs in lifecycleScope, so it is cancelled along with the
        // fragment's lifecycle and a destroyed dialog sends no query.
        lifecycleScope.launch {
            for (i in 0..<INSTANT_AUTH_GAP_QUERY_TIME) {
                // With INSTANT_AUTH_GAP_QUERY_TIME = 5, i runs from 0 to 4. The button therefore
                // reads 认证中5s down to 认证中1s, about one second each, before the query fires.
                processAuthStatus(BOTTOM_BTN_STATE_WAITING, "认证中${INSTANT_AUTH_GAP_QUERY_TIME - i}s")
                delay(1000L)
            }
            val mAiEduCertType = arguments?.getSerializable(KEY_EDU_CERT_TYPE) as? EduCertType
            mViewModel.also {
                // The result comes back through processDefaultDataInput. That method starts
                // another countdown while the result has isWaitQuery set and the status is not 1,
                // 2 or 3, so polling repeats until one of those statuses arrives.
                it.dispatchEventIn(AiTeacherEvent.QueryTeacherInfo(mAiEduCertType?.id ?: "", TYPE_IDENTITY, TYPE_APPROVE, true, true))
            }
        }
    }

    /**
     * 实名清单查询
     */
    private fun showRealNameCheckList(data: AiRealNameList, finalMap: MutableMap<String, String>) {
        // A real-name list reply with status 2 opens a confirmation dialog before anything is
        // submitted. Any other status, or a missing data object, submits finalMap directly.
        if (data.data?.status == 2) {
            val aiRealNameCheckListDialog = AiRealNameCheckListDialog.newInstance()
            aiRealNameCheckListDialog.setActionListener {
                // true means the user confirmed, so the held map is submitted unchanged.
                if (it) {
                    mViewModel.dispatchEventIn(AiTeacherEvent.SubmitTeacherInfo(finalMap))
                } else {
                    //清空当前认证信息
                    AppContext.showToast(view, "该实名信息已关联其他账户", Gravity.CENTER)
                    // The user declined, so the name and ID card rows are emptied and made
                    // editable again, even if they had been locked from verified data.
                    mDataList.forEach {
                        if (it.submitKey == "name" || it.submitKey == "idCard") {
                            (it as? AiKeyValueInputData)?.apply {
                                this.value = ""
                                this.enable = true
                            }
                        }
                    }
                    mAdapter.setData(mDataList)
                }
            }
            // The status check above already established that data.data is non-null.
            aiRealNameCheckListDialog.setData(data.data!!)
            aiRealNameCheckListDialog.show(childFragmentManager, AiRealNameCheckListDialog::class.simpleName)
            return
        }
        mViewModel.dispatchEventIn(AiTeacherEvent.SubmitTeacherInfo(finalMap))
    }

    /**
     * @param state 远端返回的初始化数据
     */
    private fun processDefaultDataInput(state: AiTeacherState.AIQueryTeacherInfoResult) {
        // Builds the form from a query result. On success it stores the status, rebuilds the rows
        // and fills them from server data, locking some fields. If ret is not "0", it builds an
        // empty form that includes the SMS code row. Every path except the early countdown return
        // ends with addTextWatcher.
        Logger.debug(TAG, "processDefaultDataInput: $state")
        if (state.data.ret == "0") {
            val defaultData = state.data.data
            // Review status: 0 pending, 1 passed, 2 rejected, 3 expired, and -1 when unknown. A
            // missing data object also yields -1, the not-submitted state.
            mExistHasTypeStatus = defaultData?.approveStatus ?: -1

            // While waiting after a submit, a status of 0, -1 or any other non-final value
            // restarts the countdown. It skips rebuilding the form, so the countdown label stays
            // on the button.
            if (state.isWaitQuery && (mExistHasTypeStatus != 1 && mExistHasTypeStatus != 2 && mExistHasTypeStatus != 3)) {
                beginCountDownInstantAuthQueryLogic()
                return
            }
            processAuthStatus(mExistHasTypeStatus)
            //设置allcontentlogic
            val isEnableDefault = mExistHasTypeStatus == 2 || mExistHasTypeStatus == 3 || mExistHasTypeStatus == -1
            defaultData?.let {
                // The SMS code row is added only when the server has no mobile on file. For
                // example, a stored mobile gives five rows: name, ID card, mobile, teacher number
                // and photo.
                generateStudentCartData(defaultData.mobile.isNullOrEmpty())
                mDataList.forEach { item ->
                    when (item.submitKey) {
                        "name" -> {
                            // These hard casts rely on generateStudentCartData pairing each
                            // submitKey with its row type. Changing one without the other fails
                            // here at runtime.
                            val inputItem = item as AiKeyValueInputData
                            // Verified real-name data is shown and locked whatever the review
                            // status is.
                            if (defaultData.verificationStatus == 1 && !defaultData.realName.isNullOrEmpty()) {
                                inputItem.value = defaultData.realName ?: ""
                                inputItem.enable = false
                            }
                        }

                        "idCard" -> {
                            val inputItem = item as AiKeyValueInputData
                            if (defaultData.verificationStatus == 1 && !defaultData.idCard.isNullOrEmpty()) {
                                inputItem.value = defaultData.idCard ?: ""
                                inputItem.enable = false
                            }
                        }

                        "idPhotoUrl" -> {
                            // The photo row receives the status even when no stored image exists.
                            // Its image and enable flag change only when the server returned a
                            // photo URL.
                            val inputItem = item as AiTeacherAdapter.UploadImgBean
                            inputItem.apply {
                                this.existHasTypeStatus = mExistHasTypeStatus
                                if (!defaultData.idPhotoUrl.isNullOrEmpty()) {
                                    this.imgUrl = defaultData.idPhotoUrl
                                    this.enable = isEnableDefault
                                }
                            }
                        }

                        "idNo" -> {
                            val inputItem = item as AiKeyValueInputData
                            if (defaultData.verificationStatus == 1 && !defaultData.idNo.isNullOrEmpty()) {
                                inputItem.value = defaultData.idNo ?: ""
                                // Unlike the name and ID card rows, the ID number follows
                                // isEnableDefault and stays editable when resubmission is allowed.
                                inputItem.enable = isEnableDefault
                            }
                        }

                        "mobile" -> {
                            val inputItem = item as AiKeyValueInputData
                            // A stored mobile is locked. This matches leaving out the SMS code row
                            // above.
                            if (!defaultData.mobile.isNullOrEmpty()) {
                                inputItem.value = defaultData.mobile ?: ""
                                inputItem.enable = false
                            }
                        }
                    }
                }
            } ?: kotlin.run {
                // A successful reply without a data object builds the full empty form, including
                // the SMS code row.
                generateStudentCartData(true)
            }
            mAdapter.setData(mDataList)
        } else {
            Logger.debug(TAG, "接口错误")
            generateStudentCartData(true)
            mAdapter.setData(mDataList)
        }
        // Runs after each query result that rebuilds the form, setting watcher lambdas on the
        // freshly built rows.
        addTextWatcher()
    }

    /**
     * 为输入项绑定文本监听
     */
    private fun addTextWatcher() {
        // One shared watcher serves the name, ID card, ID number and mobile inputs. Each edit
        // re-applies processAuthStatus with the current status. The SMS code and photo rows get no
        // watcher.
        val textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                processAuthStatus(mExistHasTypeStatus)
            }
        }
        mDataList.forEach {
            when (it.submitKey) {
                "name" -> {
                    (it as AiKeyValueInputData).apply {
                        // Given the row's EditText, the lambda removes the watcher before adding
                        // it. An EditText bound more than once therefore holds it only once.
                        this.mTextWatcher = { _, editText ->
                            editText.removeTextChangedListener(textWatcher)
                            editText.addTextChangedListener(textWatcher)
                        }
                    }
                }

                "idCard" -> {
                    (it as AiKeyValueInputData).apply {
                        this.mTextWatcher = { _, editText ->
                            editText.removeTextChangedListener(textWatcher)
                            editText.addTextChangedListener(textWatcher)
                        }
                    }
                }

                "idNo" -> {
                    (it as AiKeyValueInputData).apply {
                        this.mTextWatcher = { _, editText ->
                            editText.removeTextChangedListener(textWatcher)
                            editText.addTextChangedListener(textWatcher)
                        }
                    }

                }

                "mobile" -> {
                    (it as AiKeyValueInputData).apply {
                        this.mTextWatcher = { _, editText ->
                            editText.removeTextChangedListener(textWatcher)
                            editText.addTextChangedListener(textWatcher)
                        }
                    }
                }
            }
        }
    }

    /**
     * 简化数据视图类型的生成
     */
    private fun generateStudentCartData(needVerifyCode: Boolean = true) {
        // Clears mDataList and rebuilds the rows in display order: name, ID card, mobile, optional
        // SMS code, teacher number and certificate photo. mViewType is 1 for the key-value inputs,
        // 2 for the code row and 4 for the photo row. Because new row objects replace the old
        // ones, anything typed earlier is dropped.
        mDataList.clear()
        var studentNameItem = AiKeyValueInputData("真实姓名", null, "请输入真实姓名", true)
        studentNameItem.mViewType = 1
        studentNameItem.submitKey = "name"
        mDataList.add(studentNameItem)

        var idCardItem = AiKeyValueInputData("身份证号", null, "请输入身份证号", true)
        idCardItem.mViewType = 1
        idCardItem.mInputType = InputType.TYPE_CLASS_TEXT
        idCardItem.submitKey = "idCard"
        mDataList.add(idCardItem)


        var phoneItem = AiKeyValueInputData("手机号", null, "请输入关联手机号", true)
        phoneItem.mViewType = 1
        phoneItem.mInputType = InputType.TYPE_CLASS_PHONE
        phoneItem.submitKey = "mobile"
        mDataList.add(phoneItem)
        if (needVerifyCode) {
            var verifyCodeItem = AiKeyValueInputWithVerifyCodeData("验证码", null, "请输入验证码", true)
            verifyCodeItem.optionOriginalText = "获取验证码"
            verifyCodeItem.maxCountDownTimeWithSecond = 60
            verifyCodeItem.mViewType = 2
            verifyCodeItem.mInputType = InputType.TYPE_CLASS_NUMBER
            // Runs when the code button is tapped. It returns true only after a phone number that
            // passed matchesPhoneNo has been sent in a RequestSmsCode event. A missing mobile row,
            // an empty value or a failed format check shows a toast and returns false.
            verifyCodeItem.mActionListener = {
                val mPhoneItem = mAdapter.getValueByKey("mobile") as? AiKeyValueInputData
                if (mPhoneItem == null) {
                    toast(binding.root.resources.getString(R.string.ai_input_phone_number))
                    false
                } else {
                    if (mPhoneItem.value.isNotEmpty()) {
                        if (StringTools.matchesPhoneNo(mPhoneItem.value)) {
                            val mPhoneNo = mPhoneItem.value
                            // The phone number is sent twice: as entered, and encoded by
                            // SafeKey.base64 as the second event field.
                            val mAuthCode = SafeKey.base64(activity, mPhoneItem.value)
                            mViewModel.dispatchEventIn(AiTeacherEvent.RequestSmsCode(mPhoneNo, mAuthCode))
                            true
                        } else {
                            toast(binding.root.resources.getString(R.string.ai_phone_format_err))
                            false
                        }
                    } else {
                        toast(binding.root.resources.getString(com.lenovo.club.app.core.R.string.phone_please_input))
                        false
                    }
                }
            }
            // This row is submitted under the captcha key. maxLength limits it to 8 characters,
            // and its countdown limit is set to 60 seconds above.
            verifyCodeItem.submitKey = "captcha"
            verifyCodeItem.maxLength = 8
            mDataList.add(verifyCodeItem)
        }
        var studentCardIdIdItem = AiKeyValueInputData("教师证号", null, "请填写你的教师证号", true)
        studentCardIdIdItem.mViewType = 1
        studentCardIdIdItem.mInputType = InputType.TYPE_CLASS_TEXT
        studentCardIdIdItem.submitKey = "idNo"
        mDataList.add(studentCardIdIdItem)

        var studentCardIdItem = AiTeacherAdapter.UploadImgBean()
        studentCardIdItem.mViewType = 4
        studentCardIdItem.mUploadTip = "上传教师证照片"
        val bottomTip = SpannableStringBuilder()
        bottomTip.append("温馨提示：附件大小须≤5MB，附件格式支持png/jpg，需清晰展示本人姓名、教师号等信息 ")
        // The clickable span below covers all eight characters of this text. A tap opens
        // AiStudentCertInsDialog with TYPE_KEY set to 2.
        val checkDemo = SpannableString("点击查看图片示例")

        checkDemo.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val aiStudentCertInsDialog = AiStudentCertInsDialog()
                val mArg = Bundle()
                mArg.putInt("TYPE_KEY", 2)
                aiStudentCertInsDialog.arguments = mArg
                aiStudentCertInsDialog.show(childFragmentManager, AiStudentCertInsDialog::class.simpleName)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = requireContext().getColor(R.color.ff6868)
                ds.isUnderlineText = false
            }
        }, 0, 8, 33)
        bottomTip.append(checkDemo)

        studentCardIdItem.mBottomTip = bottomTip
        studentCardIdItem.submitKey = "idPhotoUrl"
        studentCardIdItem.nullTip = "请选择教师证照片"
        studentCardIdItem.mIsRequired = true
        // Tapping the photo row opens the picture-source chooser when no image URL is set, and a
        // preview of the image otherwise. The listener returns true in both cases.
        studentCardIdItem.mActionListener = {
            if (StringUtils.isEmpty(it.imgUrl)) {
                handleSelectPicture()
            } else {
                AiPicPreviewDialog.newInstance(it.imgUrl!!).show(childFragmentManager, AiPicPreviewDialog::class.simpleName)
            }
            true
        }

        // Deleting the image resets the status to -1. The bottom bar then returns to the
        // submit-now layout, and the next submit goes through the new-application branch.
        studentCardIdItem.mDeleteActionListener = {
            it.imgUrl = ""
            mAdapter.notifyDataSetChanged()
            mExistHasTypeStatus = -1
            processAuthStatus(mExistHasTypeStatus)
            true
        }
        mDataList.add(studentCardIdItem)
    }

    /**
     * 处理认证状态决定底部按钮的全貌
     */
    private fun processAuthStatus(status: Int, btnText: String? = null) {
        // Each branch sets the button texts and visibility. The waiting branch leaves the checkbox
        // and tip as they were, 0 and 1 hide them, and 2, 3 and every other value show them.
        when (status) {
            //等待效果
            BOTTOM_BTN_STATE_WAITING -> {
                // -2 is used only by the countdown. btnText carries the remaining-seconds label,
                // and a null btnText gives the button empty text.
                binding.tvBottomCancel.text = resources.getString(R.string.tv_cancel)
                binding.tvBottomCancel.isVisible = true
                binding.tvBottomSubmit.isVisible = true
                binding.tvBottomSubmit.text = btnText ?: ""
            }

            //待审核
            0 -> {
                binding.tvBottomCancel.text = resources.getString(R.string.tv_cancel)
                binding.tvBottomCancel.isVisible = false
                binding.tvBottomSubmit.isVisible = true
                binding.tvBottomSubmit.text = resources.getString(R.string.string_ai_authing)
                binding.cbAiQuestionCheckbox.isVisible = false
                binding.tvBottomTip.isVisible = false
            }

            //通过
            1 -> {
                binding.tvBottomCancel.text = resources.getString(R.string.tv_cancel)
                binding.tvBottomCancel.isVisible = false
                binding.tvBottomSubmit.isVisible = true
                binding.tvBottomSubmit.text = resources.getString(R.string.string_ai_auth_suc)
                binding.cbAiQuestionCheckbox.isVisible = false
                binding.tvBottomTip.isVisible = false
            }
            //拒绝 或 失效
            2, 3 -> {
                binding.tvBottomCancel.isVisible = true
                binding.tvBottomSubmit.isVisible = true
                binding.tvBottomCancel.text = resources.getString(R.string.tv_cancel)
                binding.tvBottomSubmit.text = resources.getString(R.string.string_ai_auth_failed)
                binding.cbAiQuestionCheckbox.isVisible = true
                binding.tvBottomTip.isVisible = true
            }
            //未开始查询
            else -> {
                // Any status not listed above, including -1, shows the submit-now layout.
                binding.tvBottomCancel.isVisible = true
                binding.tvBottomSubmit.isVisible = true
                binding.tvBottomCancel.text = resources.getString(R.string.tv_cancel)
                binding.tvBottomSubmit.text = resources.getString(R.string.string_ai_auth_now)
                binding.cbAiQuestionCheckbox.isVisible = true
                binding.tvBottomTip.isVisible = true
            }
        }
    }


    /**
     * 开始真正的选择图像逻辑
     */
    private fun handleSelectPicture() {
        // The chosen item index goes straight to goToSelectPicture. Index 0 starts the gallery
        // path and 1 the camera path, and any other index does nothing.
        val layoutDialog = DialogHelp.getDialog(activity).setItems(resources.getStringArray(R.array.choose_picture)) { dialogInterface, i ->
            goToSelectPicture(i)
        }
        layoutDialog.show()
    }

    private fun goToSelectPicture(position: Int) {
        when (position) {
            0 -> {
                // In browse mode, both paths show the browse exit view instead of requesting a
                // permission.
                if (TDevice.isBrowseMode()) {
                    TDevice.showBrowseExitView(activity)
                } else {
                    // Android 13 (TIRAMISU) and later request READ_MEDIA_IMAGES, and older
                    // versions request the storage permission. Both codes open the picker in
                    // onSinglePermissionRequestResult.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        requestPermission(PermissionUtils.CODE_READ_MEDIA_IMAGES)
                    } else {
                        requestPermission(PermissionUtils.CODE_WRITE_EXTERNAL_STORAGE)
                    }
                }
            }

            1 -> {
                if (TDevice.isBrowseMode()) {
                    TDevice.showBrowseExitView(activity)
                } else {
                    requestPermission(PermissionUtils.CODE_CAMERA)
                }
            }
        }
    }

    /**
     * Holds the value returned when the camera starts, which is needed later to resolve and clean
     * up the captured photo. It is empty when mMediaStoreCompat is null.
     */
    private var mCapturePhotoUriHolder = ""
    fun showCameraAction() {
        // Request code 1 has to match the camera branch in onActivityResult.
        mCapturePhotoUriHolder = mMediaStoreCompat?.invokeCameraCapture(this, 1) ?: ""
    }

    /**
     * Handles the picker result (REQUEST_CODE_CHOOSE_PIC) and the camera result (request code 1),
     * and ignores anything other than RESULT_OK. Both paths resolve a local path on Dispatchers.IO
     * and check its suffix. They dispatch UploadImageEvent only if the adapter still has a photo
     * row.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_CHOOSE_PIC && data != null) {
                val obtainResult = UserPicturePickerUtils.obtainResult(data)
                val obtainPathResult = context?.contentResolver?.let {
                    UserPicturePickerUtils.obtainResult(it, data)
                }
                // Both the URI result and the path result must hold at least one entry. Only the
                // first path is checked.
                if (obtainResult.isNullOrEmpty() || obtainPathResult.isNullOrEmpty()) {
                    toast("请至少选择一张图片")
                    return
                }
                // The suffix runs from the last dot: for example, /sdcard/a.b/pic.jpg gives .jpg.
                // A name with no dot yields an empty suffix, which the array never contains.
                val dotIndex = obtainPathResult[0].lastIndexOf(".")
                val subFix = if (dotIndex >= 0) obtainPathResult[0].substring(dotIndex) else ""
                if (subFix !in mSupportImageTypeArray) {
                    AppContext.showToast(binding.root, "仅支持图片格式png/jpg", Gravity.CENTER)
                    return
                }
                // The path from getUploadLocalImagePath is a different value from the picked path,
                // so its own suffix is checked again before upload.
                lifecycleScope.launch {
                    val path = withContext(Dispatchers.IO) {
                        obtainResult.getUploadLocalImagePath(requireContext())
                    }
                    if (path.isNullOrEmpty()) return@launch
                    if (path.lastIndexOf(".") < 0) {
                        toast("请选择正确的图片格式文件")
                        return@launch
                    }
                    val mData = mAdapter.getValueByKey("idPhotoUrl")
                    if (mData is AiTeacherAdapter.UploadImgBean) {
                        // The earlier check proved lastIndexOf is not negative here, so substring
                        // keeps the dot, as in ".png".
                        val subFix = path.substring(path.lastIndexOf("."))
                        if (subFix !in mSupportImageTypeArray) {
                            toast("仅支持图片格式png/jpg")
                            return@launch
                        }
                        mViewModel.dispatchEventIn(AiTeacherEvent.UploadImageEvent(path))
                    }
                }
            } else if (requestCode == 1) {
                // The URI is resolved from the intent and the holder saved by showCameraAction.
                // cleanUp runs before the upload path is derived from the URI.
                val capturedPhotoUri = mMediaStoreCompat?.getCapturedPhotoUri(data, mCapturePhotoUriHolder)
                if (capturedPhotoUri != null) {
                    mMediaStoreCompat?.cleanUp(mCapturePhotoUriHolder)
                    lifecycleScope.launch {
                        val path = withContext(Dispatchers.IO) {
                            capturedPhotoUri.getUploadLocalImagePath(requireContext())
                        }
                        if (path.isNullOrEmpty()) return@launch
                        if (path.lastIndexOf(".") < 0) {
                            toast("请选择正确的图片格式文件")
                            return@launch
                        }
                        val mData = mAdapter.getValueByKey("idPhotoUrl")
                        if (mData is AiTeacherAdapter.UploadImgBean) {
                            val subFix = path.substring(path.lastIndexOf("."))
                            if (subFix !in mSupportImageTypeArray) {
                                toast("仅支持图片格式png/jpg")
                                return@launch
                            }
                            mViewModel.dispatchEventIn(AiTeacherEvent.UploadImageEvent(path))
                        }
                    }
                }
            }
        }
    }

    /**
     * 提示文案展示
     */
    private fun toast(error: String) {
        AppContext.showToast(view, error, Gravity.CENTER)
    }

    /**
     * 设置回调的接口
     */
    fun setCallback(edu: ((eduBean: EduBean) -> Unit)) {
        mEdu = edu
    }

    /**
     * Called from initView. It gives the window a transparent background, full screen width and
     * bottom gravity, and sets its height to eleven twelfths of the screen: a 2400 px screen gives
     * 2400 - 200 = 2200 px. If the dialog has no window yet, nothing changes.
     */
    private fun setLayoutParam() {
        val dialogWindow = dialog?.window
        if (dialogWindow != null) {
            dialogWindow.setBackgroundDrawable(
                ResourcesCompat.getDrawable(
                    resources, R.color.transparent, dialogWindow.context.theme
                )
            )
            val mWindowLayoutParams = dialogWindow.attributes
            val mTopTotal = TDevice.getScreenHeight(dialogWindow.context).toInt()
            mWindowLayoutParams.height = mTopTotal - (mTopTotal / 12)
            mWindowLayoutParams.width = TDevice.getScreenWidth(dialogWindow.context).toInt()
            dialogWindow.setGravity(Gravity.BOTTOM)
            dialogWindow.setWindowAnimations(R.style.dialog_animation)
            dialogWindow.attributes = mWindowLayoutParams
        }
    }

    /**
     * Status labels used only inside monitor event strings. Any value outside 0 to 3, including -1
     * and -2, reads 未认证.
     */
    private fun getAuthStatusText(status: Int): String {
        return when (status) {
            0 -> "待审核"
            1 -> "通过"
            2 -> "拒绝"
            3 -> "已失效"
            else -> "未认证"
        }
    }

    /**
     * Argument keys read back through arguments, plus the fixed numbers used for queries and
     * request codes.
     */
    companion object {
        const val KEY_JSON_P_CALLBACK = "KEY_JSON_P_CALLBACK"
        const val KEY_EDU_SERVICE_DESC_LIST = "KEY_EDU_SERVICE_DESC_LIST"
        const val KEY_EDU_CERT_TYPE = "KEY_EDU_CERT_TYPE"
        const val KEY_WAP_URL = "KEY_WAP_URL"
        const val KEY_SESSION_ID = "KEY_SESSION_ID"
        const val KEY_DIALOG_ID = "KEY_DIALOG_ID"

        /**
         * Sent as the second and third fields of every QueryTeacherInfo event.
         */
        const val TYPE_IDENTITY = 2
        const val TYPE_APPROVE = 2
        const val ACTION_TYPE_ALBUM = 0
        const val ACTION_TYPE_CAPTURE = 1
        /**
         * Kept apart from the camera's request code 1 so onActivityResult can tell the two results
         * apart.
         */
        const val REQUEST_CODE_CHOOSE_PIC = 1000


        /**
         * 即时认证状态等待数据重新刷新
         */
        const val INSTANT_AUTH_GAP_QUERY_TIME = 5

        /**
         * 底部按钮6中状态
         */
        const val BOTTOM_BTN_STATE_WAITING = -2

    }

}
