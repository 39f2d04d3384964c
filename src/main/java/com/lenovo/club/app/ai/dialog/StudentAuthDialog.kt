/*
 * Runs a bottom-sheet dialog in which a student proves enrolment through an edu email, a student
 * card with a photo and an SMS code, or a WeChat mini program. The fragment sends StudentAuthEvent
 * objects to AiStudentAuthDialogViewModel, and initData routes each StudentAuthState it gets back
 * to a process* method that rebuilds the form, the tabs or the bottom button. mStep and
 * mReloadWaitingType record the last request so the error layout can repeat it on tap.
 * mExistHasType, mExistHasTypeStatus and mHasAuthData hold the server's existing record and gate
 * tab switching. Photo picking goes through runtime permissions and onActivityResult before an
 * upload event is sent.
 */
package com.lenovo.club.app.ai.dialog

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.InputType
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.lenovo.club.app.AppContext
import com.lenovo.club.app.R
import com.lenovo.club.app.ai.adapter.bean.AiKeyValueInputData
import com.lenovo.club.app.ai.adapter.bean.AiKeyValueInputSelectOptionData
import com.lenovo.club.app.ai.adapter.bean.AiKeyValueInputWithVerifyCodeData
import com.lenovo.club.app.ai.adapter.bean.AiPageBaseDataBean
import com.lenovo.club.app.ai.adapter.custom.AiInputCustomAdapter
import com.lenovo.club.app.ai.adapter.holder.AiBaseHolder
import com.lenovo.club.app.ai.bean.EduBean
import com.lenovo.club.app.ai.bean.ServiceDesc
import com.lenovo.club.app.ai.dialog.helper.AiInputHelper
import com.lenovo.club.app.ai.dialog.helper.CommonConfigHelper
import com.lenovo.club.app.ai.dialog.vm.AiStudentAuthDialogViewModel
import com.lenovo.club.app.ai.dialog.vm.StudentAuthEvent
import com.lenovo.club.app.ai.dialog.vm.StudentAuthState
import com.lenovo.club.app.common.BasePermissionDialogFragment
import com.lenovo.club.app.databinding.DialogAiStudentAuthBinding
import com.lenovo.club.app.databinding.ItemAiStudentWxAuthBinding
import com.lenovo.club.app.databinding.ItemEduQaBinding
import com.lenovo.club.app.databinding.ItemStudentUploadImgBinding
import com.lenovo.club.app.page.user.imageselect.UserImagePicker
import com.lenovo.club.app.page.user.imageselect.utils.UserPicturePickerUtils
import com.lenovo.club.app.pageinfo.ClubMonitor
import com.lenovo.club.app.pageinfo.EventType
import com.lenovo.club.app.service.ActionCallbackListner
import com.lenovo.club.app.service.ClubError
import com.lenovo.club.app.service.agent.model.DataAuth
import com.lenovo.club.app.service.agent.model.RealNameData
import com.lenovo.club.app.service.ext.executeNetForCoroutine
import com.lenovo.club.app.service.general.WxMiniIdApiService
import com.lenovo.club.app.service.utils.Logger
import com.lenovo.club.app.util.LoginUtils
import com.lenovo.club.app.util.PermissionUtils
import com.lenovo.club.app.util.SafeKey
import com.lenovo.club.app.util.StringUtils
import com.lenovo.club.app.util.TDevice
import com.lenovo.club.app.util.ThirdSDKHelper
import com.lenovo.club.app.util.UIHelper
import com.lenovo.club.app.widget.empty.EmptyLayout
import com.lenovo.club.home.ProtocolMapping
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import play.club.gallery.engine.GlideEngine
import play.club.gallery.utils.MediaStoreCompat

/**
 * 在校生身份认证弹框
 */
class StudentAuthDialog : BasePermissionDialogFragment<DialogAiStudentAuthBinding>() {

    /**
     * Which of the three forms is shown, as a TYPE_* value. Almost every branch reads it to pick
     * the list, the texts and the button action. initView sets it from the arguments, and
     * processDefaultDataInput overwrites it with the type the server reports.
     */
    internal var mCurrentType = TYPE_EMAIL_AUTH

    /**
     * Receives an EduBean when the user leaves through the bottom button. The first argument is 1
     * after a passed check and 2 when the record is still pending.
     */
    private var mJsCallBack: ((EduBean) -> Unit)? = null

    /**
     * Should be set before the dialog is shown; if it is never set, the ?.invoke calls are skipped
     * and the dialog just dismisses.
     */
    fun setCallBack(edu: (EduBean) -> Unit) {
        mJsCallBack = edu
    }
    /**
     * Searched by title by the two clickable words in the agreement text; while it is null those
     * words do nothing when tapped.
     */
    private var mServiceDesc: List<ServiceDesc>? = null

    fun setDescLink(serviceDesc: List<ServiceDesc>?) {
        mServiceDesc = serviceDesc
    }

    /**
     * Makes the window transparent and full width, docks it to the bottom, and sets its height to
     * the screen height minus one twelfth. For example, 2400 px gives 2400 - 200 = 2200 px. Runs
     * from initView, so the dialog and its window must already exist.
     */
    private fun setLayoutParam() {
        dialog?.let {
            it.window?.apply {
                setBackgroundDrawable(
                    ResourcesCompat.getDrawable(
                        resources,
                        R.color.transparent,
                        context.theme
                    )
                )
                val layoutParams = attributes
                //设置窗体高度
                layoutParams.height =
                    (TDevice.getScreenHeight(context) - TDevice.getScreenHeight(context) / 12).toInt()
                //设置窗体宽度
                layoutParams.width = TDevice.getScreenWidth(context).toInt()
                //设置窗体显示位置
                setGravity(Gravity.BOTTOM)
                setWindowAnimations(R.style.dialog_animation) // 添加动画
                // The edited params object only takes effect once it is assigned back to the
                // window.
                attributes = layoutParams
            }
        }
    }

    /**
     * After the user comes back from the WeChat mini program while the button still shows the
     * WeChat waiting state, the WeChat record is queried again so its new result can be drawn.
     */
    override fun onResume() {
        super.onResume()
        if (mCurrentType == TYPE_WX_AUTH && mBottomActionState == BOTTOM_BTN_STATE_WAITING_FOR_WX) {
            tabSelectPreCondition(TYPE_WX_AUTH)
        }
    }

    /**
     * The record already stored on the server for the current user, or null. Its id is needed to
     * switch type or change the email, and its idNo is compared against a new email. A successful
     * switch clears it.
     */
    private var mHasAuthData: DataAuth? = null

    /**
     * Scoped to this fragment, so the view model and its state stream live as long as the dialog
     * fragment does.
     */
    private val mViewModel by viewModels<AiStudentAuthDialogViewModel>()

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = DialogAiStudentAuthBinding.inflate(inflater, container, false)

    /**
     * Passes two lambdas to collectUiState: one handles every state, the other picks the first
     * request. If the shared copy-write config is not cached yet, it is fetched first; otherwise
     * the flow goes straight to asking whether any record exists.
     */
    override fun initData() {
        super.initData()
        mViewModel.collectUiState(this, {
            when (it) {
                is StudentAuthState.GetCopyWriteState -> {
                    // On success mStep becomes DEFAULT so a later retry repeats the existence
                    // query. On failure it stays at STEP_0 so the retry fetches the copy text
                    // again.
                    if (it.suc) {
                        mStep = DEFAULT
                        mViewModel.dispatchEventIn(StudentAuthEvent.QueryIfHasAuthStatusEvent)
                    } else {
                        mStep = STEP_0_QUERY_COPY_TEXT
                    }
                }

                is StudentAuthState.QueryAuthStatusState -> {
                    processQueryAuthStatusState(it.type, it.alreadyInAuth)
                }

                is StudentAuthState.QueryAuthDataState -> {
                    processDefaultDataInput(it)
                }

                is StudentAuthState.LoadingState -> {
                    showOrHideLoadingView(it.isLoading, it.isError, it.isBgTranstant)
                }

                is StudentAuthState.SwitchAuthResultType -> {
                    processSwitchAuthResultType(it.suc, it.targetType)
                }

                is StudentAuthState.ShowToastState -> {
                    // With the exit flag, the dialog closes after the message (see tipIfExits);
                    // otherwise only a centred toast is shown.
                    if (it.exit) {
                        tipIfExits(it.msg)
                    } else {
                        AppContext.showToast(view, it.msg, Gravity.CENTER)
                    }
                }

                is StudentAuthState.StudentAuthRealNameListState -> {
                    showRealNameCheckList(it.suc, it.type, it.data, it.finalMap)
                }

                is StudentAuthState.StudentCertImageUploadState -> {
                    processStudentCertImageUploadState(it.suc, it.imageUrl)
                }

                is StudentAuthState.StudentAuthResultState -> {
                }

                is StudentAuthState.RealAuthResultState -> {
                    processRealAuthResult(it.suc, it.type)
                }

                is StudentAuthState.ChangeAuthResultState -> {
                    processEduChangeResult(it.suc)
                }
                else -> {}
            }
        }, {
            // CommonConfigHelper.mCopyWriteResult is a shared cache. The WeChat texts, mini
            // program app id and path all come from it, so it has to be loaded before the WeChat
            // tab can work.
            if (CommonConfigHelper.mCopyWriteResult == null) {
                mStep = STEP_0_QUERY_COPY_TEXT
                mViewModel.dispatchEventIn(StudentAuthEvent.GetCopyWriteEvent)
            } else {
                mStep = DEFAULT
                mViewModel.dispatchEventIn(StudentAuthEvent.QueryIfHasAuthStatusEvent)
            }
        })
    }

    /**
     * Runs only when the change succeeded and the email tab is still shown. Resetting mIntent
     * stops processAuthStatus from keeping the "authenticate now" button for a pending record. The
     * new status query uses a transparent loading background and isWaitingQuery false.
     */
    private fun processEduChangeResult(suc: Boolean) {
        if (suc && mCurrentType == TYPE_EMAIL_AUTH) {
            mIntent = INTENT_DEFAULT
            mViewModel.dispatchEventIn(
                StudentAuthEvent.QueryAuthStatusEvent(
                    TYPE_EMAIL_AUTH,
                    mApproveRuleId,
                    loadingBgTrancent = true,
                    isWaitingQuery = false
                )
            )
        }
    }

    /**
     * Handles the server's reply to a submission; a false result does nothing here. Email: the
     * step and reload type are set so a failed status query can be retried, then the status is
     * queried. Student card: the inputs are locked and a five-second countdown starts before the
     * status query. Other types have no branch.
     */
    private fun processRealAuthResult(realAuth: Boolean, type: Int) {
        if (realAuth) {
            if (type == TYPE_EMAIL_AUTH) {
                mReloadWaitingType = TYPE_EMAIL_AUTH
                mStep = STEP_3_AUTH_WAITING_QUERY
                mViewModel.dispatchEventIn(
                    StudentAuthEvent.QueryAuthStatusEvent(
                        TYPE_EMAIL_AUTH,
                        mApproveRuleId,
                        loadingBgTrancent = true,
                        isWaitingQuery = true,
                    )
                )
            } else if (type == TYPE_STUDENT_CART_AUTH) {
                if (mCurrentType == TYPE_STUDENT_CART_AUTH) {
                    if (mStudentCartDataList.isNotEmpty()) {
                        // Locks the rows on screen so the submitted values cannot be edited while
                        // the result is pending; the list is handed to the adapter again so it
                        // redraws.
                        AiInputHelper.disableCertDataInput(mStudentCartDataList, true)
                        mAdapter.setDataList(mStudentCartDataList)
                    }
                }

                if (mCurrentType == TYPE_STUDENT_CART_AUTH) {
                    beginCountDownInstantAuthQueryLogic()
                }
            }
        }
    }

    /**
     * Counts down before asking for the student card result. With INSTANT_AUTH_GAP_QUERY_TIME = 5
     * the button shows 5s, 4s, 3s, 2s and 1s, one second apart, then a waiting query is sent.
     * Button state WAITING makes switchTab refuse tab changes meanwhile. The coroutine runs in
     * lifecycleScope, so it stops when the fragment lifecycle is destroyed.
     */
    private fun beginCountDownInstantAuthQueryLogic() {
        lifecycleScope.launch {
            for (i in 0 until INSTANT_AUTH_GAP_QUERY_TIME) {
                processAuthStatus(BOTTOM_BTN_STATE_WAITING, "认证中${INSTANT_AUTH_GAP_QUERY_TIME - i}s")
                delay(1000)
            }
            mReloadWaitingType = TYPE_STUDENT_CART_AUTH
            mStep = STEP_3_AUTH_WAITING_QUERY
            mViewModel.dispatchEventIn(
                StudentAuthEvent.QueryAuthStatusEvent(
                    TYPE_STUDENT_CART_AUTH,
                    mApproveRuleId,
                    loadingBgTrancent = true,
                    isWaitingQuery = true,
                )
            )
        }
    }

    /**
     * An empty message closes the dialog at once. Otherwise the toast is shown, the coroutine
     * waits 1000 ms and then dismisses.
     */
    private fun tipIfExits(msg: String) {
        if (msg.isNotEmpty()) {
            lifecycleScope.launch {
                AppContext.showToast(view, msg, Gravity.CENTER)
                delay(1000)
                dismiss()
            }
        } else {
            dismiss()
        }
    }

    /**
     * 学生证图片上传
     */
    private fun processStudentCertImageUploadState(suc: Boolean, imageUrl: String?) {
        // On failure the picked row gets its upload flags cleared and is redrawn, but only if its
        // stored position is still inside the adapter, since the list may have been replaced in
        // the meantime. The pending pair is then dropped and a toast asks the user to retry.
        if (!suc) {
            mPickPhotoPair?.let {
                if (mAdapter.itemCount > it.first) {
                    it.second.isUploading = false
                    it.second.isUploadSuccess = false
                    mAdapter.notifyItemChanged(it.first)
                }
            }
            mPickPhotoPair = null
            AppContext.showToast(view, "学生证图片上传失败，请稍后重试", Gravity.CENTER)
            return
        }
        // A successful upload is applied only while the student card tab is shown. Setting
        // imageUrl fires the row's valueChangeAction, which reaches formDataChange. The pending
        // pair is cleared either way.
        if (mCurrentType == TYPE_STUDENT_CART_AUTH) {
            mPickPhotoPair?.let {
                if (mAdapter.itemCount > it.first) {
                    it.second.imageUrl = imageUrl ?: ""
                    it.second.isUploading = false
                    it.second.isUploadSuccess = true
                    mAdapter.notifyItemChanged(it.first)
                }
            }
        }
        mPickPhotoPair = null
    }

    /**
     * Receives the real-name lookup that checkDataWhenAuth requested for non-email types. It
     * builds the final payload for the type, using an empty map when finalMap is null. A failed
     * lookup is only logged and nothing is submitted.
     */
    private fun showRealNameCheckList(
        suc: Boolean,
        type: Int,
        data: RealNameData?,
        finalMap: Map<String, String>?
    ) {
        if (!suc) {
            Logger.debug(TAG, "showRealNameCheckList not suc")
            return
        }

        val finalData: Map<String, String> =
            if (type == TYPE_EMAIL_AUTH) {
                AiInputHelper.genEduAuthData(finalMap ?: mapOf(), mApproveRuleId)
            } else if (type == TYPE_STUDENT_CART_AUTH) {
                AiInputHelper.genStudentCertAuthData(finalMap ?: mapOf(), mApproveRuleId)
            } else {
                mapOf()
            }

        // Only non-email records with data.status == 2 get a confirmation list. Confirming (true)
        // submits; declining shows a toast that the real-name info is linked to another account
        // and, for the student card, clears the name fields. Every other case submits at once.
        if (type != TYPE_EMAIL_AUTH && data != null && data.status == 2) {
            val dialog = AiRealNameCheckListDialog.newInstance()
            dialog.setActionListener {
                if (it) {
                    mViewModel.dispatchEventIn(
                        StudentAuthEvent.RealBeginAuthEvent(
                            type,
                            finalData
                        )
                    )
                } else {
                    AppContext.showToast(
                        view,
                        "该实名信息已关联其他账户",
                        Gravity.CENTER
                    )
                    if (type == TYPE_STUDENT_CART_AUTH) {
                        AiInputHelper.clearStudentRealNameInfo(mStudentCartDataList)
                        mAdapter.setDataList(mStudentCartDataList)
                    }
                }
            }
            dialog.setData(data)
            dialog.show(childFragmentManager, AiRealNameCheckListDialog::class.java.simpleName)
        } else {
            mViewModel.dispatchEventIn(StudentAuthEvent.RealBeginAuthEvent(type, finalData))
        }
    }

    /**
     * After the server drops the old record, existing type and status go back to -1 (no record,
     * which also makes every form editable), the stored record and intent are cleared, and the
     * target tab is loaded. Failure only shows a toast.
     */
    private fun processSwitchAuthResultType(suc: Boolean, targetType: Int) {
        if (suc) {
            mExistHasTypeStatus = -1
            mExistHasType = -1
            mHasAuthData = null
            mIntent = INTENT_DEFAULT
            tabSelectPreCondition(targetType)
        } else {
            AppContext.showToast(view, "切换认证方式失败，请稍后重试", Gravity.CENTER)
        }
    }

    /**
     * The state last passed to processAuthStatus, except for text-only updates. It is either a
     * negative BOTTOM_BTN_STATE_* value or a server approve status 0 to 3, and the sure-button
     * click handler branches on it.
     */
    var mBottomActionState = BOTTOM_BTN_STATE_DEFAULT

    /**
     * One adapter is shared by all three forms; each form swaps its own list in with setDataList.
     * It is created lazily on first access.
     */
    val mAdapter: AiInputCustomAdapter by lazy { AiInputCustomAdapter(lifecycleScope) }
    /**
     * Sets up the cancel and sure buttons for a state. -1 is a fresh form, -2 the countdown, -3
     * waiting for WeChat, 0 pending, 1 passed, 2 or 3 rejected or expired; any other value blanks
     * the sure text. With onlyChangeBtnText, only the sure text changes and mBottomActionState
     * keeps its value.
     */
    private fun processAuthStatus(
        state: Int,
        text: String? = null,
        onlyChangeBtnText: Boolean = false
    ) {
        if (onlyChangeBtnText) {
            binding.tvBottomSure.text = text ?: ""
            return
        }
        mBottomActionState = state
        // Alpha is reset first because the WeChat pending and WeChat waiting states dim the button
        // to 0.5, and that would otherwise stay on in later states.
        binding.tvBottomSure.alpha = 1.0f

        when (state) {
            BOTTOM_BTN_STATE_DEFAULT -> {
                binding.tvBottomCancel.visibility = View.VISIBLE
                binding.tvBottomSure.visibility = View.VISIBLE
                binding.tvBottomCancel.text = resources.getString(R.string.tv_cancel)
                binding.tvBottomSure.text = resources.getString(R.string.string_ai_auth_now)
            }

            BOTTOM_BTN_STATE_WAITING -> {
                binding.tvBottomCancel.text = resources.getString(R.string.tv_cancel)
                binding.tvBottomCancel.visibility = View.VISIBLE
                binding.tvBottomSure.visibility = View.VISIBLE
                binding.tvBottomSure.text = text ?: ""
                // Forces the agreement flag on and redraws the check icon for the countdown state;
                // the passed and non-change pending branches do the same.
                mBottomAuth = true
                processBottomCheck()
            }

            // Passed: cancel is hidden except on the WeChat tab, and the sure button shows the
            // success text whose tap sends EduBean(1, ...).
            1 -> {
                binding.tvBottomCancel.text = resources.getString(R.string.tv_cancel)
                binding.tvBottomCancel.visibility = View.GONE
                binding.tvBottomSure.visibility = View.VISIBLE
                if (mCurrentType == TYPE_WX_AUTH) {
                    binding.tvBottomCancel.visibility = View.VISIBLE
                    binding.tvBottomSure.text =
                        resources.getString(R.string.string_ai_auth_suc2)
                } else {
                    binding.tvBottomSure.text =
                        resources.getString(R.string.string_ai_auth_suc)
                }
                mBottomAuth = true
                processBottomCheck()
            }

            // Rejected or expired: both buttons are shown, and the sure button's failure text
            // leads to a new submission of the current form when tapped.
            2, 3 -> {
                binding.tvBottomCancel.visibility = View.VISIBLE
                binding.tvBottomSure.visibility = View.VISIBLE
                binding.tvBottomCancel.text = resources.getString(R.string.tv_cancel)
                if (mCurrentType == TYPE_WX_AUTH) {
                    binding.tvBottomSure.text =
                        resources.getString(R.string.string_ai_auth_failed2)
                } else {
                    binding.tvBottomSure.text =
                        resources.getString(R.string.string_ai_auth_failed)
                }
            }

            // Pending. WeChat dims the button. Email opened with INTENT_CHANGE_EMAIL keeps
            // "authenticate now" and shows cancel, so a new address can be submitted. Everything
            // else shows the in-review text and ticks the agreement.
            0 -> {
                binding.tvBottomCancel.text = resources.getString(R.string.tv_cancel)
                binding.tvBottomCancel.visibility = View.GONE
                binding.tvBottomSure.visibility = View.VISIBLE
                if (mCurrentType == TYPE_WX_AUTH) {
                    binding.tvBottomSure.alpha = 0.5f
                    binding.tvBottomSure.text =
                        resources.getString(R.string.string_ai_authing2)
                } else if (mCurrentType == TYPE_EMAIL_AUTH && mIntent == INTENT_CHANGE_EMAIL) {
                    binding.tvBottomSure.text =
                        resources.getString(R.string.string_ai_auth_now)
                    binding.tvBottomCancel.visibility = View.VISIBLE
                } else {
                    binding.tvBottomSure.text =
                        resources.getString(R.string.string_ai_authing)
                    mBottomAuth = true
                    processBottomCheck()
                }
            }

            // Set after the mini program request is sent; onResume checks for this state to
            // re-query the WeChat result.
            BOTTOM_BTN_STATE_WAITING_FOR_WX -> {
                binding.tvBottomCancel.visibility = View.GONE
                binding.tvBottomSure.visibility = View.VISIBLE
                binding.tvBottomCancel.text = resources.getString(R.string.tv_cancel)
                binding.tvBottomSure.text =
                    resources.getString(R.string.string_ai_authing2)
                binding.tvBottomSure.alpha = 0.5f
            }

            else -> {
                binding.tvBottomCancel.visibility = View.VISIBLE
                binding.tvBottomSure.visibility = View.VISIBLE
                binding.tvBottomCancel.text = resources.getString(R.string.tv_cancel)
                binding.tvBottomSure.text = ""
            }
        }
    }

    /**
     * Refuses to switch when the tab is already current, a countdown is running, or the existing
     * record has passed (status 1). A pending record of another type needs confirmation, and the
     * confirmed switch is finished by processSwitchAuthResultType. With no record, or a rejected
     * or expired one, the target tab loads directly. A pending record of the same or no type does
     * nothing.
     */
    private fun switchTab(targetType: Int) {
        if (mCurrentType == targetType) {
            return
        }
        if (mBottomActionState == BOTTOM_BTN_STATE_WAITING) {
            return
        }
        if (mExistHasTypeStatus == 1) {
            return
        }
        ClubMonitor.getMonitorInstance().eventAction(
            "collectAiEducationAuthTabSwitch",
            EventType.COLLECTION,
            "url_${mWapUrl}_sessionId_${mSessionId}_dialogId_${mDialogId}_在校生_${
                getCurrentString(
                    targetType
                )
            }_${getBuryingStateString()}",
            true
        )

        if (mExistHasTypeStatus == 0) {
            if (mExistHasType != -1 && mExistHasType != targetType) {
                val dialog = AiCommonTipDialog.newInstance(
                    "确认切换认证方式",
                    "切换后，当前认证信息将被清空，是否继续？"
                )
                dialog.setOnClickListener(object : AiCommonTipDialog.ActionListener {
                    override fun onRightClick() {
                        ClubMonitor.getMonitorInstance().eventAction(
                            "collectAiEducationAuthCancel",
                            EventType.COLLECTION,
                            "url_${mWapUrl}_sessionId_${mSessionId}_dialogId_${mDialogId}_在校生_确定",
                            true
                        )
                        // Without a stored record there is no id to send, so confirming does
                        // nothing in that case.
                        mHasAuthData?.let {
                            mViewModel.dispatchEventIn(
                                StudentAuthEvent.SwitchAuthType(
                                    targetType,
                                    it.id ?: ""
                                )
                            )
                        }
                    }

                    override fun onLeftClick() {
                        ClubMonitor.getMonitorInstance().eventAction(
                            "collectAiEducationAuthCancel",
                            EventType.COLLECTION,
                            "url_${mWapUrl}_sessionId_${mSessionId}_dialogId_${mDialogId}_在校生_取消",
                            true
                        )
                    }
                })
                dialog.show(childFragmentManager, AiCommonTipDialog::class.java.simpleName)
            }
        } else {
            tabSelectPreCondition(targetType)
        }
    }

    /**
     * Records step and type so the error layout retry can repeat this query. The reply arrives as
     * QueryAuthDataState and is handled by processDefaultDataInput.
     */
    private fun tabSelectPreCondition(targetType: Int) {
        mStep = STEP_1_QUERY_SUC
        mReloadWaitingType = targetType
        mViewModel.dispatchEventIn(
            StudentAuthEvent.QueryAuthStatusEvent(
                targetType,
                mApproveRuleId,
                loadingBgTrancent = true,
                isWaitingQuery = false,
            )
        )
    }

    /**
     * 切换到在校生的TAB，其他不可选
     */
    private fun disableOrResumeOtherItem(type: Int) {
        disableItem(binding.tvAuthTypeEmail, type != TYPE_EMAIL_AUTH, type == TYPE_EMAIL_AUTH)
        disableItem(binding.tvAuthTypeWx, type != TYPE_WX_AUTH, type == TYPE_WX_AUTH)
        disableItem(
            binding.tvAuthTypeStudentCert,
            type != TYPE_STUDENT_CART_AUTH,
            type == TYPE_STUDENT_CART_AUTH
        )
    }

    /**
     * Disabled wins over checked, which wins over normal; the background and the text colour are
     * picked in that same order.
     */
    private fun disableItem(text: TextView, isDisable: Boolean, isCheck: Boolean) {
        text.isEnabled = !isDisable
        text.background = if (isDisable)
            ResourcesCompat.getDrawable(resources, R.drawable.bg_ai_student_auth_disable, context?.theme)
        else if (isCheck)
            ResourcesCompat.getDrawable(resources, R.drawable.bg_ai_student_auth_invoke, context?.theme)
        else
            ResourcesCompat.getDrawable(resources, R.drawable.bg_ai_student_auth_normal, context?.theme)
        text.setTextColor(
            if (isDisable)
                ResourcesCompat.getColor(resources, R.color.c80252525, context?.theme)
            else if (isCheck)
                ResourcesCompat.getColor(resources, R.color.c4d144a, context?.theme)
            else
                ResourcesCompat.getColor(resources, R.color.c252525, context?.theme)
        )
    }

    /**
     * Handles the reply to the existence query. The reported type becomes both the existing and
     * the reload type, then that type's data is requested with an opaque loading background and
     * isWaitingQuery true.
     */
    private fun processQueryAuthStatusState(
        type: Int,
        isHasAuthType: Boolean
    ) {
        mStep = STEP_1_QUERY_SUC
        mExistHasType = type
        mReloadWaitingType = type
        mViewModel.dispatchEventIn(
            StudentAuthEvent.QueryAuthStatusEvent(
                mExistHasType,
                mApproveRuleId,
                loadingBgTrancent = false,
                isWaitingQuery = true,
            )
        )
    }

    /**
     * An error shows the network error view and leaves the background as it was. Otherwise the
     * background is transparent or white, and the layout shows loading or hides.
     */
    private fun showOrHideLoadingView(
        isNeedLoading: Boolean,
        isError: Boolean,
        isBgTranstant: Boolean = false
    ) {
        if (isError) {
            binding.errorLayout.setErrorType(EmptyLayout.NETWORK_ERROR)
            return
        }
        binding.errorLayout.setBackgroundResource(
            if (isBgTranstant) R.color.transparent else R.color.white
        )
        if (isNeedLoading) {
            binding.errorLayout.setErrorType(EmptyLayout.NETWORK_LOADING)
        } else {
            binding.errorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT)
        }
    }

    private var mWapUrl: String? = null
    /**
     * The URL is only used inside the monitor event strings built by this dialog.
     */
    fun setData(wapUrl: String) {
        mWapUrl = wapUrl
    }

    private var mSessionId: String? = null
    private var mDialogId: String? = null

    /**
     * Gives the monitor label for the given type, or for the current type when none is passed;
     * unknown types give an empty string.
     */
    private fun getCurrentString(targetType: Int? = null): String {
        return when (targetType ?: mCurrentType) {
            TYPE_EMAIL_AUTH -> "在校生_edu邮箱"
            TYPE_WX_AUTH -> "在校生_微信学籍"
            TYPE_STUDENT_CART_AUTH -> "在校生_学生证"
            else -> ""
        }
    }

    /**
     * Turns mExistHasTypeStatus into a monitor label: 0 pending review, 1 passed, 2 rejected, 3
     * expired, anything else (including -1) not authenticated.
     */
    private fun getBuryingStateString(): String {
        return when (mExistHasTypeStatus) {
            0 -> "待审核"
            1 -> "通过"
            2 -> "拒绝"
            3 -> "已失效"
            else -> "未认证"
        }
    }

    /**
     * Reads the arguments, falling back to the email tab, the default intent and rule id -1. It
     * creates the MediaStoreCompat that camera capture needs, sizes the window, resets the
     * buttons, and wires every listener plus the custom row holders.
     */
    override fun initView() {
        mCurrentType = arguments?.getInt(KEY_TYPE, TYPE_EMAIL_AUTH) ?: TYPE_EMAIL_AUTH
        mIntent = arguments?.getInt(KEY_INTENT_TYPE, INTENT_DEFAULT) ?: INTENT_DEFAULT
        mApproveRuleId = arguments?.getInt(KEY_APPROVE_RULE_ID, -1) ?: -1
        mSessionId = arguments?.getString(KEY_SESSION_ID)
        mDialogId = arguments?.getString(KEY_DIALOG_ID)
        // The Handler is built on the main looper so MediaStoreCompat is tied to the UI thread
        // whatever thread calls initView.
        mMediaStoreCompat = MediaStoreCompat(activity, Handler(Looper.getMainLooper()))
        this.setLayoutParam()
        processAuthStatus(BOTTOM_BTN_STATE_DEFAULT)
        binding.ivTopClose.setOnClickListener {
            ClubMonitor.getMonitorInstance().eventAction(
                "collectAiStudentAuth",
                EventType.COLLECTION,
                "url_${mWapUrl}_sessionId_${mSessionId}_dialogId_${mDialogId}_${getCurrentString()}_${getBuryingStateString()}_关闭",
                true
            )
            dismiss()
        }
        binding.tvBottomCancel.setOnClickListener {
            ClubMonitor.getMonitorInstance().eventAction(
                "collectAiStudentAuth",
                EventType.COLLECTION,
                "url_${mWapUrl}_sessionId_${mSessionId}_dialogId_${mDialogId}_${getCurrentString()}_${getBuryingStateString()}_取消",
                true
            )
            dismiss()
        }

        // Repeats the request that matches mStep: STEP_0 fetches the copy text, DEFAULT repeats
        // the existence query, and STEP_1 and STEP_3 repeat the type query unless
        // mReloadWaitingType is -1. STEP_2 has no branch, because its success path already cleared
        // the reload type.
        binding.errorLayout.setOnLayoutClickListener {
            when (mStep) {
                STEP_0_QUERY_COPY_TEXT -> {
                    mViewModel.dispatchEventIn(StudentAuthEvent.GetCopyWriteEvent)
                }

                DEFAULT -> {
                    mViewModel.dispatchEventIn(StudentAuthEvent.QueryIfHasAuthStatusEvent)
                }

                STEP_1_QUERY_SUC -> {
                    if (mReloadWaitingType != -1) {
                        mViewModel.dispatchEventIn(
                            StudentAuthEvent.QueryAuthStatusEvent(
                                mReloadWaitingType,
                                mApproveRuleId,
                                loadingBgTrancent = false,
                                isWaitingQuery = true
                            )
                        )
                    }
                }

                STEP_3_AUTH_WAITING_QUERY -> {
                    if (mReloadWaitingType != -1) {
                        mViewModel.dispatchEventIn(
                            StudentAuthEvent.QueryAuthStatusEvent(
                                mReloadWaitingType,
                                mApproveRuleId,
                                loadingBgTrancent = false,
                                isWaitingQuery = true,
                            )
                        )
                    }
                }
            }
        }
        // Each tab hides the soft keyboard before switchTab, so a keyboard opened for a field of
        // the old form does not stay over the new one.
        binding.tvAuthTypeWx.setOnClickListener {
            TDevice.hideSoftKeyboard(view)
            switchTab(TYPE_WX_AUTH)
        }
        binding.tvAuthTypeEmail.setOnClickListener {
            TDevice.hideSoftKeyboard(view)
            switchTab(TYPE_EMAIL_AUTH)
        }
        binding.tvAuthTypeStudentCert.setOnClickListener {
            TDevice.hideSoftKeyboard(view)
            switchTab(TYPE_STUDENT_CART_AUTH)
        }
        // Logs the tap, then acts on mBottomActionState. The countdown (-2) and WeChat waiting
        // (-3) states have no branch, so taps during them are only logged.
        binding.tvBottomSure.setOnClickListener {
            ClubMonitor.getMonitorInstance().eventAction(
                "collectAiStudentAuth",
                EventType.COLLECTION,
                "url_${mWapUrl}_sessionId_${mSessionId}_dialogId_${mDialogId}_${getCurrentString()}_${getBuryingStateString()}_确定",
                true
            )
            when (mBottomActionState) {
                BOTTOM_BTN_STATE_DEFAULT -> {
                    when (mCurrentType) {
                        TYPE_EMAIL_AUTH -> {
                            // 邮件认证开始
                            checkDataWhenAuth(TYPE_EMAIL_AUTH, mEduDataList)
                        }

                        TYPE_STUDENT_CART_AUTH -> {
                            // 学生证开始
                            checkDataWhenAuth(TYPE_STUDENT_CART_AUTH, mStudentCartDataList)
                        }

                        TYPE_WX_AUTH -> {
                            // 微信开始
                            jumpToWxAuth()
                        }
                    }
                }

                // Pending record: the student card, or email without the change intent, reports
                // EduBean(2, ...) and closes. Email with the change intent submits the edited
                // address through changeAuthEdu. A pending WeChat record has no branch.
                0 -> {
                    if (mCurrentType == TYPE_STUDENT_CART_AUTH) {
                        // 学生证刷新
                        mJsCallBack?.invoke(EduBean(2, "edu_discount_1", 18))
                        dismiss()
                    } else if (mCurrentType == TYPE_EMAIL_AUTH) {
                        if (mIntent == INTENT_CHANGE_EMAIL) {
                            changeAuthEdu(mEduDataList)
                        } else {
                            // edu刷新
                            mJsCallBack?.invoke(EduBean(2, "edu_discount_1", 18))
                            dismiss()
                        }
                    }
                }

                1 -> {
                    // 成功返回在线客服
                    mJsCallBack?.invoke(EduBean(1, "edu_discount_1", 18))
                    dismiss()
                }

                // Rejected or expired records run the same submission path as a fresh form, so the
                // user resubmits the values currently in the rows.
                2, 3 -> {
                    // 失败，重新验证
                    when (mCurrentType) {
                        TYPE_EMAIL_AUTH -> {
                            // 邮件认证开始
                            checkDataWhenAuth(TYPE_EMAIL_AUTH, mEduDataList)
                        }

                        TYPE_STUDENT_CART_AUTH -> {
                            // 学生证开始
                            checkDataWhenAuth(TYPE_STUDENT_CART_AUTH, mStudentCartDataList)
                        }

                        TYPE_WX_AUTH -> {
                            // 微信开始
                            jumpToWxAuth()
                        }
                    }
                }
            }
        }

        // Toggles consent. checkDataWhenAuth and changeAuthEdu refuse to submit while it is false,
        // except for TYPE_WX_AUTH.
        binding.ivCheck.setOnClickListener {
            mBottomAuth = !mBottomAuth
            this.processBottomCheck()
            ClubMonitor.getMonitorInstance().eventAction(
                "collectAiStudentAuth",
                EventType.COLLECTION,
                "url_${mWapUrl}_sessionId_${mSessionId}_dialogId_${mDialogId}_${getCurrentString()}_${getBuryingStateString()}_${if (mBottomAuth) "同意协议" else "取消同意协议"}",
                true
            )
        }

        // Maps the custom negative view types to holders: -1 is the question entry, -2 the
        // certificate upload row, -3 the WeChat card. Any other type gets null.
        mAdapter.setSelfHolderProvider { parent, viewType ->
            when (viewType) {
                BottomAskHolder.QA_TYPE -> {
                    BottomAskHolder(
                        ItemEduQaBinding.inflate(
                            LayoutInflater.from(parent.context), parent, false
                        )
                    ) {
                        dismiss()
                    }
                }

                UploadStudentCertHolder.STUDENT_CERT_UPLOAD -> {
                    UploadStudentCertHolder(
                        ItemStudentUploadImgBinding.inflate(
                            LayoutInflater.from(parent.context), parent, false
                        )
                    ).apply {
                        // The upload holder needs the child FragmentManager to show its example
                        // dialog. Its pick callback saves the row and its position in
                        // mPickPhotoPair, then opens the gallery path (index 0) and returns true.
                        this.mChildFragmentManager = childFragmentManager
                        setPickPhoto { certData, position ->
                            mPickPhotoPair = Pair(position, certData)
                            goToSelectPicture(0)
                            true
                        }
                    }
                }

                WxAuthHolder.WX_AUTH -> {
                    WxAuthHolder(
                        ItemAiStudentWxAuthBinding.inflate(
                            LayoutInflater.from(parent.context), parent, false
                        )
                    )
                }

                else -> {
                    null
                }
            }
        }
        binding.rvContent.adapter = mAdapter
    }

    /**
     * Consent flag for the service notice and rules, false when the dialog opens;
     * processAuthStatus forces it true in several states.
     */
    private var mBottomAuth = false

    private fun processBottomCheck() {
        binding.ivCheck.setImageResource(
            if (mBottomAuth) R.drawable.ic_ai_check_invoke_state
            else R.drawable.ic_ai_vip_plus_check_normal
        )
    }

    /**
     * AiInputHelper.checkStudentAuthData either calls the first lambda with the values map, read
     * here by the "email_edu" key, or the second with an error message to toast. The change is
     * refused without consent or when the email equals the stored idNo. An empty id is sent if no
     * record is stored, and the reply comes back as ChangeAuthResultState.
     */
    private fun changeAuthEdu(eduInputList: List<AiPageBaseDataBean>) {
        AiInputHelper.checkStudentAuthData(eduInputList, {
            if (!mBottomAuth) {
                AppContext.showToast(view, "请同意服务须知和活动规则", Gravity.CENTER)
            } else {
                val newEdu = it["email_edu"]
                if (mHasAuthData?.idNo == newEdu) {
                    AppContext.showToast(view, "请修改邮箱后再提交", Gravity.CENTER)
                    return@checkStudentAuthData
                }
                mViewModel.dispatchEventIn(
                    StudentAuthEvent.ChangeAuthEdu(
                        mHasAuthData?.id ?: "",
                        newEdu ?: ""
                    )
                )
            }
        }, {
            AppContext.showToast(view, it, Gravity.CENTER)
        })
    }

    /**
     * Validates the rows and checks consent. Email submits directly with the payload from
     * genEduAuthData. Other types first request the real-name list, whose reply goes through
     * showRealNameCheckList, which builds the payload and submits.
     */
    private fun checkDataWhenAuth(type: Int, dataList: List<AiPageBaseDataBean>) {
        AiInputHelper.checkStudentAuthData(dataList, {
            if (!mBottomAuth && type != TYPE_WX_AUTH) {
                AppContext.showToast(view, "请同意服务须知和活动规则", Gravity.CENTER)
            } else {
                if (type == TYPE_EMAIL_AUTH) {
                    val finalData = AiInputHelper.genEduAuthData(it, mApproveRuleId)
                    mViewModel.dispatchEventIn(StudentAuthEvent.RealBeginAuthEvent(type, finalData))
                } else {
                    mViewModel.dispatchEventIn(
                        StudentAuthEvent.QueryRealNameListBeforeFinalAuth(
                            type,
                            it
                        )
                    )
                }
            }
        }, {
            AppContext.showToast(view, it, Gravity.CENTER)
        })
    }

    /**
     * Each form keeps its own row list, built once and reused unless regeneration is requested, so
     * values typed on one tab survive a switch away and back.
     */
    private var mEduDataList = mutableListOf<AiPageBaseDataBean>()
    private var mStudentCartDataList = mutableListOf<AiPageBaseDataBean>()
    private var mWxDataList = mutableListOf<AiPageBaseDataBean>()
    /**
     * Type of the record found on the server, or -1 when there is none.
     */
    private var mExistHasType = -1
    /**
     * Adapter position and certificate row waiting for a picked photo. The holder's pick callback
     * sets it, the upload result consumes it, and rebuilding the student or form lists clears it.
     */
    internal var mPickPhotoPair: Pair<Int, UploadStudentCertHolder.StudentCertData>? = null

    /**
     * Approve status of the server record: -1 none, 0 pending, 1 passed, 2 rejected, 3 expired. It
     * decides editability, the button state and whether tabs can switch.
     */
    private var mExistHasTypeStatus = -1

    /**
     * The STEP_* or DEFAULT value that tells the error layout's retry which request to repeat.
     */
    private var mStep = DEFAULT

    /**
     * Extensions are taken from the last dot and compared exactly against these entries, so ".PNG"
     * is not matched.
     */
    private val mSupportImageTypeArray = listOf(".jpeg", ".png", ".jpg").toTypedArray()

    private var mMediaStoreCompat: MediaStoreCompat? = null
    /**
     * The value invokeCameraCapture returns, kept so onActivityResult can hand it back to
     * getCapturedPhotoUri and cleanUp.
     */
    private var mCapturePhotoUriHolder = ""

    /**
     * Type to query again on retry; -1 means there is nothing to retry.
     */
    private var mReloadWaitingType = -1

    /**
     * 进入弹框时的意图类型，见 INTENT_*
     * @see processAuthStatus
     */
    private var mIntent = INTENT_DEFAULT
    /**
     * -1 when the argument was missing or not a number. It goes with every status query and into
     * the payload builders.
     */
    private var mApproveRuleId = -1
    /**
     * Builds the spannable agreement text only once, although the checkbox and tip visibility is
     * updated on every call.
     */
    private var mBottomHasInit = false
    /**
     * On the WeChat tab the checkbox and the agreement text become INVISIBLE, so they keep their
     * space. The other tabs show them, and the text gets two tappable words on first use.
     */
    private fun initOrRefreshBottomTip() {
        binding.ivCheck.visibility = if (mCurrentType == TYPE_WX_AUTH) View.INVISIBLE else View.VISIBLE
        binding.tvBottomTip.visibility =
            if (mCurrentType == TYPE_WX_AUTH) View.INVISIBLE else View.VISIBLE
        if (mBottomHasInit) {
            return
        }
        mBottomHasInit = true
        val originalString = "已阅读并同意联想 服务须知 和 活动规则"
        val spannableString = SpannableString(originalString)

        val firstKezi = "服务须知"
        // Both words must stay inside the literal, because setSpan needs real indexes. In this
        // string the first word spans 9 to 13 and the second 16 to 20, with the end index
        // exclusive.
        val index1 = originalString.indexOf(firstKezi)
        val lastIndex1 = index1 + firstKezi.length
        val secondKezi = "活动规则"
        val index2 = originalString.indexOf(secondKezi)
        val lastIndex2 = index2 + secondKezi.length
        // Opens the URL of the mServiceDesc entry titled with the first word, after logging it.
        // Nothing happens when the list is null or has no such title, and updateDrawState removes
        // the underline.
        val firstGray = object : ClickableSpan() {
            override fun onClick(widget: View) {
                mServiceDesc?.let {
                    val item = it.firstOrNull { item ->
                        item.title == "服务须知"
                    }
                    item?.let { service ->
                        ClubMonitor.getMonitorInstance().eventAction(
                            "collectAiEducationAuthClickProtocol",
                            EventType.COLLECTION,
                            "url_${mWapUrl}_sessionId_${mSessionId}_dialogId_${mDialogId}_${getCurrentString()}_${getBuryingStateString()}_查看协议_${service.url}",
                            true
                        )
                        UIHelper.openMallWeb(context, service.url)
                    }
                }
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }
        spannableString.setSpan(firstGray, index1, lastIndex1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        //设置部分文字颜色
        val foregroundColorSpan =
            ForegroundColorSpan(resources.getColor(R.color.c4d144a))
        spannableString.setSpan(foregroundColorSpan,
            index1,
            lastIndex1,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(
            StyleSpan(Typeface.BOLD),
            index1,
            lastIndex1,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Same as the first span but for the entry titled with the second word.
        val secondGray = object : ClickableSpan() {
            override fun onClick(widget: View) {
                mServiceDesc?.let {
                    val item = it.firstOrNull { item ->
                        item.title == "活动规则"
                    }
                    item?.let { service ->
                        ClubMonitor.getMonitorInstance().eventAction(
                            "collectAiEducationAuthClickProtocol",
                            EventType.COLLECTION,
                            "url_${mWapUrl}_sessionId_${mSessionId}_dialogId_${mDialogId}_${getCurrentString()}_${getBuryingStateString()}_查看协议_${service.url}",
                            true
                        )
                        UIHelper.openMallWeb(context, service.url)
                    }
                }
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }
        spannableString.setSpan(secondGray, index2, lastIndex2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        //设置部分文字颜色
        spannableString.setSpan(ForegroundColorSpan(resources.getColor(R.color.c4d144a)),
            index2,
            lastIndex2,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(
            StyleSpan(Typeface.BOLD),
            index2,
            lastIndex2,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        binding.tvBottomTip.text = spannableString
        // LinkMovementMethod is what delivers taps to the ClickableSpans; the transparent
        // highlight hides the pressed colour.
        binding.tvBottomTip.movementMethod = LinkMovementMethod.getInstance()
        binding.tvBottomTip.highlightColor = Color.TRANSPARENT
    }

    /**
     * Drops any pending photo pair, optionally rebuilds the current form, and refreshes the
     * agreement row. processDefaultDataInput calls it with false because it has already built and
     * shown the list.
     */
    private fun initFunOrRefreshType(needGenData: Boolean = true) {
        mPickPhotoPair = null
        when (mCurrentType) {
            TYPE_EMAIL_AUTH -> {
                // edu邮箱
                if (needGenData) {
                    // The email list is rebuilt unless the server record is an email record, in
                    // which case the existing rows are reused.
                    generateEduData(mExistHasType != TYPE_EMAIL_AUTH)
                }
                initOrRefreshBottomTip()
            }

            TYPE_STUDENT_CART_AUTH -> {
                // 学生证
                if (needGenData) {
                    generateStudentCartData(false)
                }
                initOrRefreshBottomTip()
            }

            TYPE_WX_AUTH -> {
                // 微信认证
                if (needGenData) {
                    generateWxData(false)
                }
                initOrRefreshBottomTip()
            }
        }
    }

    /**
     * Returns early with the cached list unless it is empty or generateNewData is true; onlyGen
     * skips handing the list to the adapter. The rows are school and email text fields (view type
     * 1), graduation time and education pickers (view type 2), then the question entry. Each row
     * reports edits to formDataChange.
     */
    private fun generateEduData(generateNewData: Boolean, onlyGen: Boolean = false): Unit {
        if (mEduDataList.isNotEmpty() && !generateNewData) {
            if (!onlyGen) {
                mAdapter.setDataList(mEduDataList)
            }
            return
        }
        mEduDataList.clear()
        // 学校
        val school = AiKeyValueInputData(
            "学校",
            null,
            "请填写学校",
            isRequired = true
        ).also {
            it.mDisplayRequireView = false
            it.mViewType = 1
            it.submitKey = "school"
            it.valueChangeAction = { oldValue, newValue -> formDataChange(oldValue, newValue) }
        }
        mEduDataList.add(school)
        // 毕业时间
        val graduation = AiKeyValueInputSelectOptionData(
            "毕业时间",
            null,
            "请选择",
            isRequired = true
        ).also {
            it.mDisplayRequireView = false
            it.mViewType = 2
            it.submitKey = "graduation_time"

            // Opens the period picker preset to the row's value. On confirm it stores the choice
            // and notifies that position so only this row redraws.
            it.pickOptionWithIndex = { data, index ->
                val dialog = AiTimePeriodChooseDialog.newInstance(data.value)
                dialog.setOnSureListener { value ->
                    data.value = value
                    mAdapter.notifyItemChanged(index)
                }
                dialog.show(childFragmentManager, AiTimePeriodChooseDialog::class.java.simpleName)
            }
            it.valueChangeAction = { oldValue, newValue -> formDataChange(oldValue, newValue) }
        }
        mEduDataList.add(graduation)
        // 学历
        val education = AiKeyValueInputSelectOptionData(
            "学历",
            null,
            "请选择",
            isRequired = true
        ).also {
            it.mDisplayRequireView = false
            it.mViewType = 2
            it.submitKey = "education"

            // Stores the picked item's name as the row value.
            it.pickOptionWithIndex = { data, index ->
                val dialog = AiEduPeriodChooseDialog.newInstance("MODE_CHOOSE_EDU_BACKGROUND", data.value)
                dialog.setOnSureListener { value ->
                    data.value = value.name
                    mAdapter.notifyItemChanged(index)
                }
                dialog.show(childFragmentManager, AiEduPeriodChooseDialog::class.java.simpleName)
            }
            it.valueChangeAction = { oldValue, newValue -> formDataChange(oldValue, newValue) }
        }
        mEduDataList.add(education)
        // 邮箱
        val email = AiKeyValueInputData(
            "edu邮箱",
            null,
            "请输入edu邮箱，接收验证邮件",
            isRequired = true
        ).also {
            it.mDisplayRequireView = false
            it.mViewType = 1
            it.mInputType = InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            it.submitKey = "email_edu"
            it.valueChangeAction = { oldValue, newValue -> formDataChange(oldValue, newValue) }
        }
        mEduDataList.add(email)
        // TIP
        mEduDataList.add(
            AiPageBaseDataBean(mViewType = BottomAskHolder.QA_TYPE)
        )
        if (!onlyGen) {
            mAdapter.setDataList(mEduDataList)
        }
    }

    /**
     * When a rejected or expired record is shown and an already-filled field changes to a
     * different value, only the sure text returns to "authenticate now". mBottomActionState stays
     * 2 or 3, which still resubmits on tap. Example: status 2, school "A" to "B" relabels the
     * button; the first fill from null to "A" does not.
     */
    fun formDataChange(oldValue: String?, newValue: String?) {
        if (mCurrentType == TYPE_STUDENT_CART_AUTH || mCurrentType == TYPE_EMAIL_AUTH) {
            if (mExistHasTypeStatus == 2 || mExistHasTypeStatus == 3) {
                if (!oldValue.isNullOrEmpty() && oldValue != newValue) {
                    processAuthStatus(BOTTOM_BTN_STATE_DEFAULT, resources.getString(R.string.string_ai_auth_now), true)
                }
            }
        }
    }

    /**
     * 生成学生证输入项
     * @param onlyGen 只生成数据，不刷新列表
     */
    private fun generateStudentCartData(
        generateNewData: Boolean,
        onlyGen: Boolean = false,
        needVerifyCode: Boolean = true
    ): Unit {
        if (mStudentCartDataList.isNotEmpty() && !generateNewData) {
            if (!onlyGen) {
                mAdapter.setDataList(mStudentCartDataList)
            }
            return
        }
        mPickPhotoPair = null
        mStudentCartDataList.clear()
        // 真实姓名
        val realName = AiKeyValueInputData(
            "真实姓名",
            null,
            "请输入真实姓名",
            isRequired = true
        ).also {
            it.mDisplayRequireView = false
            it.mViewType = 1
            it.submitKey = "realName"
            it.valueChangeAction = { oldValue, newValue -> formDataChange(oldValue, newValue) }
        }
        mStudentCartDataList.add(realName)
        // 身份证号
        val idCard = AiKeyValueInputData(
            "身份证号",
            null,
            "请输入身份证号",
            isRequired = true
        ).also {
            it.mDisplayRequireView = false
            it.mViewType = 1
            it.submitKey = "id_card"
            it.valueChangeAction = { oldValue, newValue -> formDataChange(oldValue, newValue) }
        }
        mStudentCartDataList.add(idCard)
        // 手机号
        val mobile = AiKeyValueInputData(
            "手机号",
            null,
            "请输入关联手机号",
            isRequired = true
        ).also {
            it.mDisplayRequireView = false
            it.mViewType = 1
            it.mInputType = InputType.TYPE_CLASS_PHONE
            it.submitKey = "mobile"
            it.enable = true
            it.valueChangeAction = { oldValue, newValue -> formDataChange(oldValue, newValue) }
        }
        mStudentCartDataList.add(mobile)
        // 验证码
        if (needVerifyCode) {
            val verifyCode = AiKeyValueInputWithVerifyCodeData(
                "验证码",
                null,
                "请输入验证码",
                isRequired = true
            ).also {
                it.mDisplayRequireView = false
                it.optionOriginalText = "获取验证码"
                it.maxCountDownTimeWithSecond = 60
                it.mViewType = 5
                it.mInputType = InputType.TYPE_CLASS_NUMBER
                it.mActionListener = { bean -> getVerifyCode(bean) }
                it.submitKey = "captcha"
                it.maxLength = 8
                it.valueChangeAction = { oldValue, newValue -> formDataChange(oldValue, newValue) }
            }
            mStudentCartDataList.add(verifyCode)
        }
        // 学生证号
        val studentId = AiKeyValueInputData(
            "学生证号",
            null,
            "请填写你的学生证号",
            isRequired = true
        ).also {
            it.mDisplayRequireView = false
            it.mViewType = 1
            it.submitKey = "student_id"
            it.valueChangeAction = { oldValue, newValue -> formDataChange(oldValue, newValue) }
        }
        mStudentCartDataList.add(studentId)
        // 教育阶段
        val education = AiKeyValueInputSelectOptionData(
            "教育阶段",
            null,
            "请选择",
            isRequired = true
        ).also {
            it.mDisplayRequireView = false
            // With this flag the submitted value is subValue, the stage key, not the display text;
            // processDefaultDataInput writes educationalStageKey into subValue.
            it.isUseSubValueForCommit = true

            it.mViewType = 2
            it.submitKey = "education_level"

            it.pickOptionWithIndex = { data, index ->
                val dialog = AiEduPeriodChooseDialog.newInstance("MODE_CHOOSE_EDU_PERIOD", data.subValue)
                dialog.setOnSureListener(CartWheelPickSetter(data, this, index))
                dialog.show(childFragmentManager, "select_edu_period")
            }
            it.valueChangeAction = { oldValue, newValue -> formDataChange(oldValue, newValue) }
        }
        mStudentCartDataList.add(education)
        // 毕业时间
        val graduationTime = AiKeyValueInputSelectOptionData(
            "毕业时间",
            null,
            "请选择",
            isRequired = true
        ).also {
            it.mDisplayRequireView = false

            it.mViewType = 2
            it.submitKey = "graduation_time"

            it.pickOptionWithIndex = { data, index ->
                val dialog = AiTimePeriodChooseDialog.newInstance(data.value)
                dialog.setOnSureListener { value ->
                    data.value = value
                    mAdapter.notifyItemChanged(index)
                }
                dialog.show(childFragmentManager, "g_time_pick")
            }
            it.valueChangeAction = { oldValue, newValue -> formDataChange(oldValue, newValue) }
        }
        mStudentCartDataList.add(graduationTime)

        // 学生证照片上传

        val studentCertImgUpload =
            UploadStudentCertHolder.StudentCertData(
                "student_cert_img",
                "上传学生证照片",
            ).also {
                it.mViewType = UploadStudentCertHolder.STUDENT_CERT_UPLOAD
                it.mIsRequired = true
                it.mDisplayRequireView = false
                it.tipContentNormal = "温馨提示：附件大小须≤5MB，附件格式支持png/jpg，需清晰展示本人姓名、学号等学生信息"
                it.tipContentHighlight = "点击查看图片示例"
                it.submitKey = "student_cert_img"
                it.nullTip = "请上传学生证照片"
                it.valueChangeAction = { oldValue, newValue -> formDataChange(oldValue, newValue) }
            }
        mStudentCartDataList.add(studentCertImgUpload)
        if (!onlyGen) {
            mAdapter.setDataList(mStudentCartDataList)
        }
    }


    /**
     * Only works on the student card tab. The mobile is read from the rows by
     * AiInputHelper.getMobile and sent both as is and encoded by SafeKey.base64. Returns true only
     * when the request event was sent.
     */
    fun getVerifyCode(bean: AiKeyValueInputWithVerifyCodeData): Boolean {
        if (mCurrentType == TYPE_STUDENT_CART_AUTH) {
            val mobile = AiInputHelper.getMobile(view, mStudentCartDataList)
            if (!mobile.isNullOrEmpty()) {
                val encodeMobile = SafeKey.base64(activity, mobile)
                mViewModel.dispatchEventIn(
                    StudentAuthEvent.RequestSmsCode(
                        mobile,
                        encodeMobile
                    )
                )
                return true
            }
        }
        return false
    }

    /**
     * 生成微信认证项
     * @param onlyGen 只生成数据，不刷新列表
     */
    private fun generateWxData(generateNewData: Boolean, onlyGen: Boolean = false): Unit {
        // The WeChat form is a single WxAuthData row that starts in STATE_DEFAULT;
        // processDefaultDataInput sets its real state.
        if (mWxDataList.isNotEmpty() && !generateNewData) {
            if (!onlyGen) {
                mAdapter.setDataList(mWxDataList)
            }
            return
        }
        mWxDataList.clear()
        val wxAuthData = WxAuthHolder.WxAuthData().also {
            it.mDisplayRequireView = false
            it.mIsRequired = true
            it.mViewType = WxAuthHolder.WX_AUTH
            it.submitKey = "wx_auth"
        }
        mWxDataList.add(wxAuthData)
        if (!onlyGen) {
            mAdapter.setDataList(mWxDataList)
        }
    }

    /**
     * 0 opens the gallery and 1 the camera, each behind a permission request; other values do
     * nothing. In browse mode the exit view is shown instead. From Android 13 (TIRAMISU) the
     * gallery asks for READ_MEDIA_IMAGES, and before that for WRITE_EXTERNAL_STORAGE.
     */
    fun goToSelectPicture(index: Int) {
        when (index) {
            0 -> {
                if (TDevice.isBrowseMode()) {
                    TDevice.showBrowseExitView(activity)
                    return
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    requestPermission(PermissionUtils.CODE_READ_MEDIA_IMAGES)
                } else {
                    requestPermission(PermissionUtils.CODE_WRITE_EXTERNAL_STORAGE)
                }
            }

            1 -> {
                if (TDevice.isBrowseMode()) {
                    TDevice.showBrowseExitView(activity)
                    return
                }
                requestPermission(PermissionUtils.CODE_CAMERA)
            }
        }
    }

    /**
     * A denied permission ends here. The camera result stores the capture holder value, or an
     * empty string if MediaStoreCompat is missing. The gallery opens a picker for exactly one
     * image, without its own camera, and reports under REQUEST_CODE_CHOOSE_PIC.
     */
    override fun onSinglePermissionRequestResult(requestCode: Int, isGranted: Boolean) {
        if (!isGranted) return
        when (requestCode) {
            PermissionUtils.CODE_CAMERA -> mCapturePhotoUriHolder =
                mMediaStoreCompat?.invokeCameraCapture(this, REQUEST_CODE_TAKE_PICTURE) ?: ""

            PermissionUtils.CODE_WRITE_EXTERNAL_STORAGE, PermissionUtils.CODE_READ_MEDIA_IMAGES -> {
                val imageEngine = GlideEngine()
                UserImagePicker.from(this)
                    .count(1)
                    .seletedCount(0)
                    .enableCamera(false)
                    .setEngine(imageEngine) // 图片加载引擎
                    .resume(null)
                    .forResult(REQUEST_CODE_CHOOSE_PIC)
            }
        }
    }

    /**
     * The gallery result checks the first path's extension synchronously, then in a coroutine
     * repeats the checks on the picked item. It needs a pending photo row, an allowed extension
     * and at most 5 MB before marking the row uploading and sending the upload. Example: 6291456
     * bytes / 1024 / 1024 = 6.0 MB is refused.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_CHOOSE_PIC && resultCode == Activity.RESULT_OK) {
            data ?: return
            val newDataList = UserPicturePickerUtils.obtainResult(data)
            val paths = context?.contentResolver?.let { UserPicturePickerUtils.obtainResult(it, data) }
            if (!newDataList.isNullOrEmpty() && !paths.isNullOrEmpty()) {
                // With no dot, coerceAtLeast(0) takes the substring from 0, so the whole path is
                // compared, misses the list and triggers the format toast.
                val imageType = paths[0].substring(paths[0].lastIndexOf(".").coerceAtLeast(0))
                val fileSize = (File(paths[0]).length() / 1024F / 1024)
                if (imageType !in mSupportImageTypeArray) {
                    AppContext.showToast(binding.root, "仅支持图片格式png/jpg", Gravity.CENTER)
                    return
                }
                lifecycleScope.launch {
                    val imagePath = withContext(Dispatchers.IO) {
                        newDataList.firstOrNull()?.path
                    }
                    if (imagePath.isNullOrEmpty()) return@launch
                    if (imagePath.lastIndexOf(".") < 0) {
                        AppContext.showToast(view, "请选择正确的图片格式文件", Gravity.CENTER)
                        return@launch
                    }
                    mPickPhotoPair?.let {
                        val imageType = imagePath.substring(imagePath.lastIndexOf("."))
                        if (imageType !in mSupportImageTypeArray) {
                            AppContext.showToast(binding.root, "仅支持图片格式png/jpg", Gravity.CENTER)
                            return@launch
                        }
                        val size = (File(imagePath).length() / 1024F / 1024)
                        Logger.debug(
                            TAG,
                            "ImageFilePress ->compressed image, oriSize=$fileSize size = $size"
                        )
                        if (size > 5F) {
                            AppContext.showToast(binding.root, "图片大小不能超过5MB", Gravity.CENTER)
                            return@launch
                        }
                        // The uploading flag is set without notifying the adapter;
                        // processStudentCertImageUploadState later updates the flags and redraws
                        // the row.
                        it.second.isUploading = true
                        if (mCurrentType == TYPE_STUDENT_CART_AUTH) {
                            mViewModel.dispatchEventIn(
                                StudentAuthEvent.UploadStudentCertEvent(
                                    imagePath
                                )
                            )
                        }
                    }
                }
            } else {
                AppContext.showToast(binding.root, "请至少选择一张图片", Gravity.CENTER)
            }
        } else if (requestCode == REQUEST_CODE_TAKE_PICTURE && resultCode == Activity.RESULT_OK) {
            // The camera photo's URI is built from the capture holder value, then its path goes
            // through the same dot, extension and 5 MB checks as the gallery path.
            val uri = mMediaStoreCompat?.getCapturedPhotoUri(data, mCapturePhotoUriHolder)
            if (uri != null) {
                mMediaStoreCompat?.cleanUp(mCapturePhotoUriHolder)
                lifecycleScope.launch {
                    val imagePath = withContext(Dispatchers.IO) {
                        uri.path
                    }
                    if (imagePath.isNullOrEmpty()) return@launch
                    if (imagePath.lastIndexOf(".") < 0) {
                        AppContext.showToast(view, "请选择正确的图片格式文件", Gravity.CENTER)
                        return@launch
                    }
                    mPickPhotoPair?.let {
                        val imageType = imagePath.substring(imagePath.lastIndexOf("."))
                        if (imageType !in mSupportImageTypeArray) {
                            AppContext.showToast(binding.root, "仅支持图片格式png/jpg", Gravity.CENTER)
                            return@launch
                        }
                        val size = (File(imagePath).length() / 1024F / 1024)
                        Logger.debug(TAG, "take-pic, ImageFilePress ->compressed image, size = $size")
                        if (size > 5F) {
                            AppContext.showToast(binding.root, "图片大小不能超过5MB", Gravity.CENTER)
                            return@launch
                        }
                        it.second.isUploading = true
                        if (mCurrentType == TYPE_STUDENT_CART_AUTH) {
                            mViewModel.dispatchEventIn(
                                StudentAuthEvent.UploadStudentCertEvent(
                                    imagePath
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Needs a logged-in user with a uid, plus the app id and path from the copy-write config and a
     * non-empty WeChat app id; a missing one is only logged. Each "uid" in the path becomes the
     * login uid, so "p?u=uid" with uid 42 gives "p?u=42". It then fetches a ProtocolMapping and
     * launches the release mini program.
     */
    private fun jumpToWxAuth() {
        if (LoginUtils.isLogined(context) && !AppContext.getInstance().loginUid.isNullOrEmpty()) {
            val appId =
                CommonConfigHelper.mCopyWriteResult?.wxEduAuth?.wxMinProAppId
            if (appId == null) {
                Logger.debug(TAG, "jumpToWxAuth: appId is null")
                return
            }
            val path =
                CommonConfigHelper.mCopyWriteResult?.wxEduAuth?.wxMinProPath

            if (path.isNullOrEmpty()) {
                Logger.debug(TAG, "jumpToWxAuth: path is null")
                return
            }
            val wxId = ThirdSDKHelper.instance.getWechatAPPID()
            if (wxId.isEmpty()) {
                Logger.debug(TAG, "jumpToWxAuth: wechat app id is empty")
                return
            }
            val realPath = path.replace("uid", AppContext.getInstance().loginUid)
            WxMiniIdApiService().executeNetForCoroutine(lifecycleScope, object :
                ActionCallbackListner<ProtocolMapping> {
                override fun onSuccess(t: ProtocolMapping?, requestTag: Int) {
                    if (t == null || t.data.isNullOrEmpty()) {
                        Logger.debug(TAG, "jumpToWxAuth: ProtocolMapping data is null")
                        return
                    }
                    // The tab may have changed while the mapping request ran; in that case the
                    // mini program is not opened.
                    if (mCurrentType != TYPE_WX_AUTH) {
                        Logger.debug(TAG, "jumpToWxAuth: current type changed")
                        return
                    }
                    val data = t.data
                    val iwxapi =
                        WXAPIFactory.createWXAPI(context, wxId)
                    val req = WXLaunchMiniProgram.Req()
                    // 正式版:0，测试版:1，体验版:2
                    req.userName = data[appId]?.id ?: "" // 填小程序原始id
                    req.path = realPath
                    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
                    iwxapi.sendReq(req)
                    // Dims the button and records the WeChat waiting state that onResume checks
                    // for.
                    processAuthStatus(BOTTOM_BTN_STATE_WAITING_FOR_WX)
                }

                override fun onFailure(error: ClubError?) {
                    Logger.debug(TAG, "jumpToWxAuth: ProtocolMapping onFailure ${error?.errorMessage}")
                }
            })
        } else {
            Logger.debug(TAG, "jumpToWxAuth: not login")
        }
    }

    /**
     * Handles the data for one auth type. On failure only the reload type is kept, and mStep stays
     * as it was, so the retry repeats the same query. On success it fills the matching form from
     * the record, or builds an empty one, then updates button, agreement row and tabs.
     */
    private fun processDefaultDataInput(state: StudentAuthState.QueryAuthDataState) {
        val msg = state.r
        if (!state.suc || msg == null) {
            mReloadWaitingType = state.type
            return
        } else {
            mReloadWaitingType = -1
            mStep = STEP_2_QUERY_STATUS_SUC
            val dataMsg = msg.data
            val status = dataMsg?.approveStatus ?: -1
            // Keeps polling the student card: a waiting query whose status is not 1, 2 or 3 (0, or
            // -1 when there is no data) starts another countdown and query. This repeats until a
            // final status arrives or a query fails.
            if (state.isWaitQuery &&
                state.type == TYPE_STUDENT_CART_AUTH &&
                status != 1 &&
                status != 2 &&
                status != 3
            ) {
                beginCountDownInstantAuthQueryLogic()
                return
            }
            mExistHasTypeStatus = status
            // The change-email intent only applies to a pending record, so any other status drops
            // it.
            if (mExistHasTypeStatus != 0 && mIntent == INTENT_CHANGE_EMAIL) {
                mIntent = INTENT_DEFAULT
            }
            // Fields are editable only for rejected, expired or missing records; for example
            // status 0 or 1 locks them.
            val canEdit = mExistHasTypeStatus == 2 ||
                    mExistHasTypeStatus == 3 ||
                    mExistHasTypeStatus == -1
            mHasAuthData = dataMsg
            dataMsg?.let {
                if (state.type == TYPE_EMAIL_AUTH) {
                    mCurrentType = TYPE_EMAIL_AUTH
                    // Reuses the cached email rows without showing them, overwrites their values
                    // from the record, and shows them after the loop.
                    generateEduData(false, true)
                    mEduDataList.forEach {
                        when (it.submitKey) {
                            "school" -> {
                                it as AiKeyValueInputData
                                dataMsg.school?.let { school ->
                                    it.value = school
                                    it.enable = canEdit
                                }
                            }

                            "education" -> {
                                it as AiKeyValueInputSelectOptionData
                                dataMsg.educationBackGround?.let { edu ->
                                    it.value = edu
                                    it.enable = canEdit
                                }
                            }

                            "graduation_time" -> {
                                it as AiKeyValueInputSelectOptionData
                                dataMsg.graduateDate?.let { graduateDate ->
                                    it.value = graduateDate
                                    it.enable = canEdit
                                }
                            }

                            "email_edu" -> {
                                it as AiKeyValueInputData
                                dataMsg.idNo?.let { idNo ->
                                    if (idNo.isNotEmpty()) {
                                        it.value = idNo
                                        // A pending record opened with the change-email intent
                                        // keeps the address field editable so a new one can be
                                        // entered.
                                        it.enable = canEdit || mIntent == INTENT_CHANGE_EMAIL
                                    }
                                }
                            }
                        }
                    }
                    mAdapter.setDataList(mEduDataList)
                } else if (state.type == TYPE_STUDENT_CART_AUTH) {
                    mCurrentType = TYPE_STUDENT_CART_AUTH
                    val needVerifyCode =
                        dataMsg.mobile.isNullOrEmpty()// 在有手机号时不要显示验证码输入项
                    // The student list is always rebuilt here, so the SMS code row matches
                    // needVerifyCode; this also clears mPickPhotoPair.
                    generateStudentCartData(true, true, needVerifyCode)
                    mStudentCartDataList.forEach {
                        when (it.submitKey) {
                            "id_card" -> {
                                it as AiKeyValueInputData
                                // Name, ID card and student number are filled only when
                                // verificationStatus is 1. Name and ID card are then locked, while
                                // the student number follows canEdit.
                                if (dataMsg.verificationStatus == 1) {
                                    // 身份证
                                    dataMsg.idCard?.let { idCard ->
                                        if (idCard.isNotEmpty()) {
                                            it.value = idCard
                                            it.enable = false
                                        }
                                    }
                                }
                            }

                            "education_level" -> {
                                // 教育阶段
                                it as AiKeyValueInputSelectOptionData
                                dataMsg.educationalStageKey?.let {v->
                                    if (v != -1) {
                                        // The stage key goes into subValue only for rows that
                                        // submit subValue; the display text comes from
                                        // educationalStage when it is not empty.
                                        if(it.isUseSubValueForCommit) {
                                            it.subValue = v.toString()
                                        }
                                        dataMsg.educationalStage?.let { es ->
                                            if (es.isNotEmpty()) {
                                                it.value = es
                                            }
                                        }
                                        it.enable = canEdit
                                    }
                                }
                            }

                            "graduation_time" -> {
                                // 毕业时间
                                it as AiKeyValueInputSelectOptionData
                                dataMsg.graduateDate?.let { graduateDate ->
                                    if (graduateDate.isNotEmpty()) {
                                        it.value = graduateDate
                                        it.enable = canEdit
                                    }
                                }
                            }

                            "student_id" -> {
                                // 学生证号
                                it as AiKeyValueInputData
                                if (dataMsg.verificationStatus == 1) {
                                    it.value = dataMsg.idNo ?: ""
                                    it.enable = canEdit
                                }
                            }

                            "mobile" -> {
                                it as AiKeyValueInputData
                                dataMsg.mobile?.let { mobile ->
                                    if (mobile.isNotEmpty()) {
                                        it.value = mobile
                                        it.enable = false
                                    }
                                }
                            }

                            "realName" -> {
                                it as AiKeyValueInputData
                                if (dataMsg.verificationStatus == 1) {
                                    dataMsg.realName?.let { rName ->
                                        if (rName.isNotEmpty()) {
                                            it.value = rName
                                            it.enable = false
                                        }
                                    }
                                }
                            }

                            "student_cert_img" -> {
                                it as UploadStudentCertHolder.StudentCertData
                                dataMsg.idPhotoUrl?.let { idPhotoUrl ->
                                    if (idPhotoUrl.isNotEmpty()) {
                                        it.imageUrl = idPhotoUrl
                                        it.enable = canEdit
                                    }
                                }
                            }
                        }
                    }
                    mAdapter.setDataList(mStudentCartDataList)
                } else if (state.type == TYPE_WX_AUTH) {
                    mCurrentType = TYPE_WX_AUTH
                    generateWxData(false, true)
                    mWxDataList.forEach {
                        if (it.submitKey == "wx_auth") {
                            it as WxAuthHolder.WxAuthData
                            // Approve status 0 shows in review, 1 success, 2 or 3 failure,
                            // anything else the default card.
                            it.state = when (dataMsg.approveStatus) {
                                0 -> {
                                    WxAuthHolder.WxAuthData.STATE_AUTHING
                                }

                                1 -> {
                                    WxAuthHolder.WxAuthData.STATE_AUTH_SUCCESS
                                }

                                2, 3 -> {
                                    WxAuthHolder.WxAuthData.STATE_AUTH_FAIL
                                }

                                else -> {
                                    WxAuthHolder.WxAuthData.STATE_DEFAULT
                                }
                            }
                        }
                    }
                    mAdapter.setDataList(mWxDataList)
                } else {
                    AppContext.showToast(
                        view,
                        "未知认证类型",
                        Gravity.CENTER
                    )
                }
            } ?: kotlin.run {
                when (state.type) {
                    TYPE_EMAIL_AUTH -> {
                        mCurrentType = TYPE_EMAIL_AUTH
                        generateEduData(true)
                    }

                    TYPE_STUDENT_CART_AUTH -> {
                        mCurrentType = TYPE_STUDENT_CART_AUTH
                        generateStudentCartData(true, false, true)
                    }

                    TYPE_WX_AUTH -> {
                        mCurrentType = TYPE_WX_AUTH
                        generateWxData(true)
                    }
                }
            }
            // These calls must follow the branches above, because they read the mCurrentType those
            // branches just set. initFunOrRefreshType(false) only refreshes the agreement row and
            // clears the photo pair.
            processAuthStatus(mExistHasTypeStatus)
            initFunOrRefreshType(false)
            processTopTabTextState(mExistHasTypeStatus, mCurrentType)
        }
    }

    /**
     * Only a passed record (status 1) disables the other tabs, and the current tab is always drawn
     * as checked. For example, status 1 on email greys out the WeChat and card tabs, while status
     * 2 leaves all three enabled.
     */
    private fun processTopTabTextState(status: Int, type: Int) {
        val isPass = status == 1
        disableItem(binding.tvAuthTypeEmail, isPass && type != TYPE_EMAIL_AUTH, type == TYPE_EMAIL_AUTH)
        disableItem(binding.tvAuthTypeWx, isPass && type != TYPE_WX_AUTH, type == TYPE_WX_AUTH)
        disableItem(binding.tvAuthTypeStudentCert, isPass && type != TYPE_STUDENT_CART_AUTH, type == TYPE_STUDENT_CART_AUTH)
    }

    companion object {
        /**
         * Button states are negative so they never clash with approve statuses 0 to 3, which
         * processAuthStatus receives in the same parameter.
         */
        const val BOTTOM_BTN_STATE_DEFAULT = -1
        const val BOTTOM_BTN_STATE_WAITING = -2
        const val BOTTOM_BTN_STATE_WAITING_FOR_WX = -3
        const val DEFAULT = 0

        const val KEY_TYPE = "key_type"
        /**
         * Form types, also used as server record types in the status queries.
         */
        const val TYPE_EMAIL_AUTH = 0
        const val TYPE_STUDENT_CART_AUTH = 1
        const val TYPE_WX_AUTH = 2

        /**
         * Intent values are read from this argument key in initView.
         */
        const val KEY_INTENT_TYPE = "key_I_type"
        const val INTENT_CHANG_AUTH_WAY = 1
        const val INTENT_CHANGE_EMAIL = 2
        const val INTENT_LOOK_WX_AUTH_RESULT = 3
        const val INTENT_DEFAULT = -1

        const val KEY_SESSION_ID = "key_session_id"
        const val KEY_DIALOG_ID = "key_dialog_id"
        const val KEY_APPROVE_RULE_ID = "key_approve_id"

        const val REQUEST_CODE_CHOOSE_PIC = 1001
        const val REQUEST_CODE_TAKE_PICTURE = 1002

        /**
         * Maps "edit_email" to INTENT_CHANGE_EMAIL, "wechat_check" to INTENT_LOOK_WX_AUTH_RESULT,
         * and anything else (including null) to INTENT_DEFAULT. An approveRuleId that is not an
         * integer, such as "12a", becomes -1. The dialog always starts on the email tab.
         */
        fun newInstance(sessionId: String, dialogId: String, outSideType: String?, approveRuleId: String): StudentAuthDialog {
            val args = Bundle()
            val intentType = when (outSideType) {
                "edit_email" -> INTENT_CHANGE_EMAIL
                "wechat_check" -> INTENT_LOOK_WX_AUTH_RESULT
                else -> INTENT_DEFAULT
            }
            val approveId = try {
                approveRuleId.toInt()
            } catch (e: NumberFormatException) {
                e.printStackTrace()
                -1
            }
            args.putString(KEY_SESSION_ID, sessionId)
            args.putString(KEY_DIALOG_ID, dialogId)
            args.putInt(KEY_TYPE, TYPE_EMAIL_AUTH)
            args.putInt(KEY_INTENT_TYPE, intentType)
            args.putInt(KEY_APPROVE_RULE_ID, approveId)
            val fragment = StudentAuthDialog()
            fragment.arguments = args
            return fragment
        }

        /**
         * Retry steps for mStep. STEP_0 is -1 so it stays distinct from DEFAULT (0).
         */
        const val STEP_0_QUERY_COPY_TEXT = -1
        const val STEP_1_QUERY_SUC = 1
        const val STEP_2_QUERY_STATUS_SUC = 2
        const val STEP_3_AUTH_WAITING_QUERY = 3

        /**
         * Length of the student card countdown in seconds, one tick per second.
         */
        const val INSTANT_AUTH_GAP_QUERY_TIME = 5
    }

    // 微信小程序认证
    class WxAuthHolder(val childBinding: ItemAiStudentWxAuthBinding) :
        AiBaseHolder(childBinding.root) {
        companion object {
            /**
             * View type for the WeChat card, distinct from the other custom types -1 and -2 and
             * from the form row types.
             */
            const val WX_AUTH = -3
        }

        class WxAuthData : AiPageBaseDataBean() {
            companion object {
                // 默认未认证
                const val STATE_DEFAULT = 0
                // 待审核等状态
                const val STATE_AUTHING = 1
                // 微信认证失败
                const val STATE_AUTH_FAIL = 2
                // 微信认证成功
                const val STATE_AUTH_SUCCESS = 3
            }

            /**
             * One of the STATE_* values, set by processDefaultDataInput from the record's approve
             * status.
             */
            var state = STATE_DEFAULT
        }

        /**
         * Draws the WeChat card for its state, taking every text from the shared copy-write config
         * and using an empty string when it is absent. Any data other than WxAuthData hides the
         * row.
         */
        override fun onBind(data: Any) {
            if (data is WxAuthData) {
                childBinding.root.visibility = View.VISIBLE
                // The waiting icon is set on every bind because the success branch swaps in a
                // check icon, and a recycled holder would keep it.
                childBinding.ivWaitingState.setImageResource(R.drawable.ic_wait_state)
                when (data.state) {
                    WxAuthData.STATE_AUTH_SUCCESS -> {
                        childBinding.ivAuthFailedTip.visibility = View.GONE
                        childBinding.ivWaitingState.visibility = View.VISIBLE
                        childBinding.ivAuthFailedState.visibility = View.GONE
                        childBinding.ivBottomTip.visibility = View.GONE
                        childBinding.ivNormal.visibility = View.VISIBLE
                        childBinding.tvMainState.visibility = View.VISIBLE
                        childBinding.tvMainState.text =
                            CommonConfigHelper.mCopyWriteResult?.wxEduAuth?.wxApproveStatus
                                ?: ""
                        childBinding.ivWaitingState.setImageResource(R.drawable.ic_ai_correct_check)
                    }

                    WxAuthData.STATE_AUTH_FAIL -> {
                        childBinding.ivAuthFailedTip.visibility = View.VISIBLE
                        childBinding.ivWaitingState.visibility = View.GONE
                        childBinding.ivAuthFailedState.visibility = View.VISIBLE
                        childBinding.ivBottomTip.visibility = View.GONE
                        childBinding.ivNormal.visibility = View.GONE
                        childBinding.tvMainState.visibility = View.VISIBLE
                        childBinding.tvMainState.text =
                            CommonConfigHelper.mCopyWriteResult?.wxEduAuth?.wxApproveStatus2
                                ?: ""
                    }

                    WxAuthData.STATE_AUTHING -> {
                        childBinding.ivAuthFailedTip.visibility = View.GONE
                        childBinding.ivWaitingState.visibility = View.VISIBLE
                        childBinding.ivAuthFailedState.visibility = View.GONE
                        childBinding.ivBottomTip.visibility = View.GONE
                        childBinding.ivNormal.visibility = View.VISIBLE
                        childBinding.tvMainState.visibility = View.VISIBLE
                        childBinding.tvMainState.text =
                            CommonConfigHelper.mCopyWriteResult?.wxEduAuth?.wxApproveStatus0
                                ?: ""
                    }

                    WxAuthData.STATE_DEFAULT -> {
                        childBinding.ivAuthFailedTip.visibility = View.GONE
                        childBinding.ivWaitingState.visibility = View.GONE
                        childBinding.ivAuthFailedState.visibility = View.GONE
                        childBinding.ivBottomTip.visibility = View.VISIBLE
                        childBinding.ivNormal.visibility = View.VISIBLE
                        childBinding.tvMainState.visibility = View.VISIBLE
                        childBinding.tvMainState.text =
                            CommonConfigHelper.mCopyWriteResult?.wxEduAuth?.wxApproveStatus
                                ?: ""
                    }
                }
                childBinding.ivAuthFailedTip.text =
                    CommonConfigHelper.mCopyWriteResult?.wxEduAuth?.wxApproveStatus2Tip
                        ?: ""
                childBinding.tvInfo.text =
                    CommonConfigHelper.mCopyWriteResult?.wxEduAuth?.wxAuthDesc ?: ""
                childBinding.ivBottomTip.text =
                    CommonConfigHelper.mCopyWriteResult?.wxEduAuth?.wxApproveStatusTip
                        ?: ""
            } else {
                childBinding.root.visibility = View.GONE
            }
        }
    }

    /**
     * 底部问答入口
     */
    class BottomAskHolder(
        val childBinding: ItemEduQaBinding,
        val onclick: () -> Unit
    ) :
        AiBaseHolder(childBinding.root) {
        companion object {
            const val QA_TYPE = -1
        }

        /**
         * The click listener is attached on every bind; in this dialog the provider's lambda
         * closes the dialog.
         */
        override fun onBind(data: Any) {
            childBinding.root.setOnClickListener {
                onclick.invoke()
            }
        }
    }

    class UploadStudentCertHolder(val childBinding: ItemStudentUploadImgBinding) :
        AiBaseHolder(childBinding.root) {
        /**
         * Callback from the dialog that receives the row and its adapter position when the empty
         * slot or the thumbnail is tapped.
         */
        private var mAction: ((data: StudentCertData, position: Int) -> Boolean)? = null
        var mChildFragmentManager: FragmentManager? = null

        companion object {
            const val STUDENT_CERT_UPLOAD = -2
        }

        fun setPickPhoto(action: ((data: StudentCertData, position: Int) -> Boolean)) {
            this.mAction = action
        }

        /**
         * Row model for the certificate photo. The imageUrl setter passes the old and new value to
         * valueChangeAction, so uploading or removing a photo reaches formDataChange. imageUri is
         * a fallback shown when imageUrl is empty.
         */
        class StudentCertData(val key: String, val title: String) : AiPageBaseDataBean() {
            var isUploading: Boolean = false
            var isUploadSuccess: Boolean = false
            var tipContentNormal: String = ""
            var tipContentHighlight: String = ""

            var imageUrl: String = ""
                set(value) {
                    val oldValue = field
                    field = value
                    valueChangeAction?.invoke(oldValue, field)
                }

            var imageUri: String = ""
            var nullTip: String = ""
        }

        /**
         * Taps are ignored when the row is disabled. The tip is the normal text, two spaces, then
         * the highlighted text, which is red and opens the example dialog. With a 10-character
         * normal part and an 8-character highlight, the span covers indexes 12 to 20. A stored
         * image is shown centre-cropped with rounded corners; otherwise the empty upload slot is
         * shown.
         */
        override fun onBind(data: Any) {
            if (data is StudentCertData) {
                childBinding.root.visibility = View.VISIBLE
                childBinding.tvTitle.text = data.title
                childBinding.ivBgTip.setOnClickListener {
                    if (!data.enable) return@setOnClickListener
                    mAction?.invoke(data, adapterPosition)
                }
                childBinding.ivUploadInfoTipThumb.setOnClickListener {
                    if (!data.enable) return@setOnClickListener
                    mAction?.invoke(data, adapterPosition)
                }
                val streetText =
                    "${data.tipContentNormal}  ${data.tipContentHighlight}"
                val ssb = SpannableStringBuilder(streetText)
                ssb.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        mChildFragmentManager?.let {
                            AiStudentCertInsDialog().apply {
                                arguments = Bundle().apply {
                                    putInt("TYPE_KEY", 0)
                                }
                            }.show(it, AiStudentCertInsDialog::class.java.simpleName)
                        }
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.isUnderlineText = false
                    }
                }, data.tipContentNormal.length + 2, streetText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                ssb.setSpan(
                    ForegroundColorSpan(
                        ResourcesCompat.getColor(
                            childBinding.root.resources,
                            R.color.ff2f2f,
                            childBinding.root.context.theme
                        )
                    ),
                    data.tipContentNormal.length + 2,
                    streetText.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                childBinding.tvInsInfo.movementMethod = LinkMovementMethod.getInstance()
                childBinding.tvInsInfo.highlightColor = Color.TRANSPARENT
                childBinding.tvInsInfo.text = ssb
                // A server URL takes priority over a local URI; null when neither is set.
                val imgUrl =
                    if (data.imageUrl.isNotEmpty()) data.imageUrl
                    else if (data.imageUri.isNotEmpty()) data.imageUri
                    else null
                if (imgUrl != null) {
                    childBinding.ivPlus.visibility = View.GONE
                    childBinding.tvUploadTip.visibility = View.GONE
                    childBinding.ivRemovePic.visibility = View.VISIBLE
                    childBinding.ivBgTip.visibility = View.GONE
                    childBinding.ivUploadInfoTipThumb.visibility = View.VISIBLE
                    val multi: Transformation<Bitmap> = MultiTransformation(
                        CenterCrop(),
                        RoundedCorners(childBinding.root.resources.getDimensionPixelOffset(R.dimen.space_12))
                    )
                    Glide.with(childBinding.root.context)
                        .load(StringUtils.getImgUrl(imgUrl))
                        .apply(RequestOptions.bitmapTransform(multi))
                        .transform()
                        .error(R.drawable.color_img_default)
                        .placeholder(R.drawable.color_img_default)
                        .into(childBinding.ivUploadInfoTipThumb)
                } else {
                    childBinding.ivPlus.visibility = View.VISIBLE
                    childBinding.tvUploadTip.visibility = View.VISIBLE
                    childBinding.ivBgTip.visibility = View.VISIBLE
                    childBinding.ivUploadInfoTipThumb.visibility = View.INVISIBLE
                    childBinding.ivRemovePic.visibility = View.GONE
                }
                childBinding.ivRemovePic.setOnClickListener {
                    resetUploadState(data)
                }
            } else {
                childBinding.root.visibility = View.GONE
            }
        }

        /**
         * Clearing imageUrl notifies valueChangeAction, and the views are switched back to the
         * empty slot directly, without asking the adapter to rebind.
         */
        private fun resetUploadState(data: StudentCertData) {
            data.imageUrl = ""
            childBinding.ivPlus.visibility = View.VISIBLE
            childBinding.tvUploadTip.visibility = View.VISIBLE
            childBinding.ivBgTip.visibility = View.VISIBLE
            childBinding.ivUploadInfoTipThumb.visibility = View.INVISIBLE
            childBinding.ivRemovePic.visibility = View.GONE
        }
    }
}
