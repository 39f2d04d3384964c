/*
 * Shows a bottom dialog where a student fills in and submits exam-candidate certification, either
 * on a real-name tab (name, ID card, mobile, optional SMS code, exam number, photo) or on a skip
 * tab (exam number and photo). initData starts collecting the view model's state and dispatches
 * QueryTabStatus. The internal process and init methods then take each result and update the two
 * item lists, the per-tab status fields and the bottom buttons. mCurrentPosition is the shared
 * switch: it decides which status field a query result is written to, which list the adapter shows
 * and which status the submit button acts on. So the tab must be set before its info query is
 * dispatched. A pending or passed result is reported through the setCallback lambda as an EduBean.
 */
package com.lenovo.club.app.ai.dialog

import android.content.DialogInterface
import android.content.Intent
import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.lenovo.club.app.ai.bean.ServiceDesc
import com.lenovo.club.app.AppContext
import com.lenovo.club.app.R
import com.lenovo.club.app.ai.adapter.AiGaoKaoStudentAdapter
import com.lenovo.club.app.ai.adapter.bean.AiKeyValueInputData
import com.lenovo.club.app.ai.adapter.bean.AiKeyValueInputWithVerifyCodeData
import com.lenovo.club.app.ai.adapter.bean.AiPageBaseDataBean
import com.lenovo.club.app.ai.bean.EduBean
import com.lenovo.club.app.ai.bean.EduCertType
import com.lenovo.club.app.ai.dialog.helper.CommonConfigHelper
import com.lenovo.club.app.ai.dialog.vm.AiGaoKaoStudentEvent
import com.lenovo.club.app.ai.dialog.vm.AiGaoKaoStudentState
import com.lenovo.club.app.ai.dialog.vm.AiPageGaokaoStudentViewModel
import com.lenovo.club.app.common.BasePermissionDialogFragment
import com.lenovo.club.app.databinding.DialogAiPageGaokaoStudentBinding
import com.lenovo.club.app.page.user.imageselect.UserImagePicker
import com.lenovo.club.app.page.user.imageselect.utils.UserPicturePickerUtils
import com.lenovo.club.app.pageinfo.ClubMonitor
import com.lenovo.club.app.pageinfo.EventType
import com.lenovo.club.app.service.agent.model.AiAuthCommonResult
import com.lenovo.club.app.service.agent.model.AiChangeAuthWayResult
import com.lenovo.club.app.service.agent.model.AiCopyWriteResult
import com.lenovo.club.app.service.agent.model.AiRealNameList
import com.lenovo.club.app.service.agent.model.DataAuth
import com.lenovo.club.app.service.agent.model.UploadStudentCertImage
import com.lenovo.club.app.service.utils.Logger
import com.lenovo.club.app.util.DialogHelp
import com.lenovo.club.app.util.PermissionUtils
import com.lenovo.club.app.util.SafeKey
import com.lenovo.club.app.util.StringTools
import com.lenovo.club.app.util.StringUtils
import com.lenovo.club.app.util.TDevice
import com.lenovo.club.app.widget.empty.EmptyLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import play.club.gallery.engine.GlideEngine
import play.club.gallery.utils.MediaStoreCompat

/**
 * Builds on BasePermissionDialogFragment, whose requestPermission and
 * onSinglePermissionRequestResult carry the camera and gallery permission flow, and whose binding
 * field gives the views inflated in getViewBinding.
 */
class AiPageGaoKaoStudentDialog : BasePermissionDialogFragment<DialogAiPageGaokaoStudentBinding>() {

    // 选中的类型，实名认证（0），跳过实名认证（1）
    // 选中类型1，默认选中类型0
    var mSkip = 0

    // 拍照获得图片的映射地址
    private var mCapturePhotoUriHolder: String = ""

    /**
     * Result callback from setCallback. Submit calls it with EduBean(2, type, 18) when the current
     * tab is pending and EduBean(1, type, 18) when it has passed, then dismisses. While it is
     * null, the submit only dismisses.
     */
    private var mEdu: ((EduBean) -> Unit)? = null


    /**
     * Created in initView with a main-looper Handler. It starts camera capture under request code
     * 1 and later resolves and cleans up the captured photo in onActivityResult. Before initView,
     * the safe calls on it do nothing.
     */
    private var mMediaStoreCompat: MediaStoreCompat? = null


    /**
     * Items for the real-name tab, cleared and rebuilt by generateStudentCartData. The exam
     * number, tips and photo items are the same objects that are also added to mJumpNameDataList,
     * so editing those on one tab changes them on the other.
     */
    private var mNameDataList = mutableListOf<AiPageBaseDataBean>()

    /**
     * Record from the last successful info query. It is null until then and is reset after a
     * successful auth-type switch. setCurrentTab dispatches SwitchAuthType only while it is
     * non-null.
     */
    private var mHasAuthData: DataAuth? = null

    // -1:未认证，0:审核中，1:成功，2:失败，3:已失效
    var mExistHasTypeStatus = -1


    /**
     * Items for the skip tab, made up only of the three items shared with mNameDataList.
     */
    private var mJumpNameDataList = mutableListOf<AiPageBaseDataBean>()


    // -1:未认证，0:审核中，1:成功，2:失败，3:已失效
    var mJumpExistHasTypeStatus = -1

    // -1：初始未选中；0：实名认证选中 1：跳过实名认证选中
    var mCurrentPosition = -1

    // Whether the skip tab may be enabled, as passed in with the tab status.
    private var mAllowSkipRealName = true


    // 支持的图片类型
    private val mSupportImageTypeArray = arrayOf(".jpeg", ".png", ".jpg")


    /**
     * Maps a granted request code to the same two actions as onSinglePermissionRequestResult:
     * camera capture, or a one-image gallery picker.
     */
    private val mPermissionGrant = object : PermissionUtils.PermissionGrant {
        override fun onPermissionGranted(requestCode: Int) {
            when (requestCode) {
                // 拍照
                PermissionUtils.CODE_CAMERA -> {
                    showCameraAction()
                }
                // 相册
                PermissionUtils.CODE_WRITE_EXTERNAL_STORAGE, PermissionUtils.CODE_READ_MEDIA_IMAGES -> {
                    // The picker allows one image, with nothing preselected and its own camera
                    // entry off. Its result returns to onActivityResult under
                    // REQUEST_CODE_CHOOSE_PIC.
                    val imageEngine = GlideEngine()
                    UserImagePicker.from(this@AiPageGaoKaoStudentDialog)
                        .count(1)
                        .seletedCount(0)
                        .enableCamera(false)
                        .setEngine(imageEngine)
                        .resume(null)
                        .forResult(REQUEST_CODE_CHOOSE_PIC)
                }
            }
        }
    }


    // 每个列表项显示的认证信息
    private val mAdapter: AiGaoKaoStudentAdapter by lazy {
        // Created lazily with lifecycleScope. setTabData swaps the list it shows, getValueByKey
        // finds an item by submitKey in that list, and getCommitData gathers the form values for
        // submit.
        AiGaoKaoStudentAdapter(lifecycleScope)
    }

    /**
     * Copy text saved by configTipsDesc. While it is null or a tip is empty, initTabPosition falls
     * back to the ai_tab_0_desc or ai_tab_1_desc strings.
     */
    private var mTipsDescResult: AiCopyWriteResult? = null

    // Fragment 级的 ViewModel
    internal val mViewModel: AiPageGaokaoStudentViewModel by viewModels()

    companion object {
        // KEY_EDU_CERT_TYPE holds a serializable EduCertType. Its id becomes the student type of
        // every info query, and its type goes into the EduBean result. The URL, session and dialog
        // id keys feed only the monitor event strings. KEY_EDU_SERVICE_DESC_LIST holds the
        // ServiceDesc list for the bottom tip.
        const val KEY_JSON_P_CALLBACK = "KEY_JSON_P_CALLBACK"
        const val KEY_EDU_CERT_TYPE = "KEY_EDU_CERT_TYPE"
        const val KEY_EDU_SERVICE_DESC_LIST = "KEY_EDU_SERVICE_DESC_LIST"
        const val KEY_WAP_URL = "KEY_WAP_URL"
        const val KEY_SESSION_ID = "KEY_SESSION_ID"
        const val KEY_DIALOG_ID = "KEY_DIALOG_ID"

        // Gallery request code. Camera capture uses the literal code 1, so the two must stay
        // different for onActivityResult to tell them apart.
        const val REQUEST_CODE_CHOOSE_PIC = 1000


        // These two values are passed unchanged as the third and second arguments of every
        // QueryGaoKaoStudentInfo dispatch in this class.
        const val TYPE_APPROVE = 3
        const val TYPE_IDENTITY = 5


        // Negative so that it cannot collide with the approve statuses -1 to 3. processAuthStatus
        // uses it to show a custom countdown label on the submit button.
        internal const val BOTTOM_BTN_STATE_WAITING = -2


        // Number of one-second ticks before the waiting query. The loop index runs 0 to 4, so the
        // labels read 认证中5s, 4s, 3s, 2s and finally 1s.
        internal const val INSTANT_AUTH_GAP_QUERY_TIME = 5

        // Index of the album entry in the choose_picture array that handleSelectPicture shows.
        // ACTION_TYPE_CAPTURE is the next entry, so the array's order must match these two values.
        const val ACTION_TYPE_ALBUM = 0

        const val ACTION_TYPE_CAPTURE = 1
    }


    /**
     * Inflates with attachToParent false, so the binding root is not added to container here.
     */
    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogAiPageGaokaoStudentBinding {
        return DialogAiPageGaokaoStudentBinding.inflate(inflater, container, false)
    }

    /**
     * Collection is launched before the first request is dispatched. repeatOnLifecycle runs the
     * collecting block while the lifecycle is at least CREATED and cancels it when the lifecycle
     * drops below that.
     */
    override fun initData() {
        super.initData()
        lifecycleScope.launch {
            repeatOnLifecycle(
                Lifecycle.State.CREATED,
                initDataBlock(this@AiPageGaoKaoStudentDialog)
            )
        }
        // 页面初始进来以后先发送查询已有条件的请求
        mViewModel.dispatchEventIn(AiGaoKaoStudentEvent.QueryTabStatus)
    }

    /**
     * Wraps the call to collectDispatchState on the given fragment in the suspend block shape that
     * repeatOnLifecycle expects.
     */
    private fun initDataBlock(fragment: AiPageGaoKaoStudentDialog): (suspend CoroutineScope.() -> Unit) =
        {
            fragment.collectDispatchState()
        }


    /**
     * Decides whether the user may leave the current tab. Picking the tab already shown does
     * nothing. The status checked is that of the tab being left; while mCurrentPosition is still
     * -1, the skip tab's status is used, because the test only matches 0. Example: on tab 0 with
     * mExistHasTypeStatus 0, tapping skip opens the confirm dialog. Confirming dispatches
     * SwitchAuthType(1, 3, id), and processSwitchAuthResultType finishes the switch.
     */
    private fun setCurrentTab(position: Int) {
        if (mCurrentPosition == position) {
            return
        }
        // 当前选中的类型的状态
        val status = if (mCurrentPosition == 0){
            mExistHasTypeStatus
        }else {
            mJumpExistHasTypeStatus
        }

        // 如果是通过的话，就禁止去切换 tab
        if (status == 1){
            toast("认证已通过，无法修改信息")
            return
        }

        // A pending certification is switched only after confirmation, because the switch clears
        // it on the server side through SwitchAuthType.
        if (status == 0) {
            val aiCommonTipDialog = AiCommonTipDialog.newInstance("确认切换认证方式", "切换后，当前认证信息将被清空，是否继续？")
            aiCommonTipDialog.setOnClickListener(object : AiCommonTipDialog.ActionListener {
                override fun onRightClick() {
                    val wapUrl = arguments?.getString(KEY_WAP_URL)
                    val sessionId = arguments?.getString(KEY_SESSION_ID)
                    val dialogId = arguments?.getString(KEY_DIALOG_ID)
                    ClubMonitor.getMonitorInstance().eventAction(
                        "collectAiEducationAuthCancel",
                        EventType.COLLECTION,
                        "url_" + wapUrl + "_sessionId_" + sessionId + "_dialogId_" + dialogId + "_" + binding.tvTopTitle.text + "_确定",
                        true
                    )
                    // Without a loaded record, confirming only logs the event and the tab stays
                    // unchanged. A record without an id sends an empty id.
                    if (mHasAuthData != null) {
                        val mId = mHasAuthData!!.id ?: ""
                        mViewModel.dispatchEventIn(AiGaoKaoStudentEvent.SwitchAuthType(position, 3,mId))
                    }
                }

                override fun onLeftClick() {
                    val wapUrl = arguments?.getString(KEY_WAP_URL)
                    val sessionId = arguments?.getString(KEY_SESSION_ID)
                    val dialogId = arguments?.getString(KEY_DIALOG_ID)
                    ClubMonitor.getMonitorInstance().eventAction(
                        "collectAiEducationAuthCancel",
                        EventType.COLLECTION,
                        "url_" + wapUrl + "_sessionId_" + sessionId + "_dialogId_" + dialogId + "_" + binding.tvTopTitle.text + "_取消",
                        true
                    )
                }
            })
            aiCommonTipDialog.show(childFragmentManager, AiCommonTipDialog::class.simpleName)
        } else {
            // For statuses -1, 2 and 3, the switch happens at once. initTabPosition runs before
            // the query, so the result is stored in the new tab's status field.
            initTabPosition(position)

            // 切换时的埋点
            val wapUrl = arguments?.getString(KEY_WAP_URL)
            val sessionId = arguments?.getString(KEY_SESSION_ID)
            val dialogId = arguments?.getString(KEY_DIALOG_ID)
            ClubMonitor.getMonitorInstance()
                .eventAction("collectAiEducationAuthTabSwitch",
                    EventType.COLLECTION,
                    "url_" + wapUrl + "_sessionId_" + sessionId + "_dialogId_" + dialogId + "_" + binding.tvTopTitle.text + "_" + if (position == 0) "实名认证" else "跳过实名",
                    true)


            // 主要作用是为了获取最新的认证状态
            val mType = arguments?.getSerializable(KEY_EDU_CERT_TYPE) as? EduCertType
            // Empty when the argument is missing or is not an EduCertType, because the as? cast
            // then yields null.
            val studentType = mType?.id ?: ""
            mViewModel.dispatchEventIn(
                AiGaoKaoStudentEvent.QueryGaoKaoStudentInfo(
                    studentType,
                    TYPE_IDENTITY,
                    TYPE_APPROVE,
                    loadingBgTrancent = true,
                    isWaitingQuery = false
                )
            )
        }
    }


    /**
     * Completes a confirmed tab switch. The status reset comes before initTabPosition, while
     * mCurrentPosition still names the old tab, so it is the old tab that becomes uncertified. The
     * record is dropped, the new tab is selected and its status is re-queried. A ret other than
     * "0" only shows a toast and leaves the tab as it was.
     */
    internal fun processSwitchAuthResultType(data: AiChangeAuthWayResult, position: Int) {
        if (data.ret == "0") {
            if (mCurrentPosition == 0) {
                mExistHasTypeStatus = -1
            } else {
                mJumpExistHasTypeStatus = -1
            }
            mHasAuthData = null
            initTabPosition(position)

            // 这里也需要重新请求一下账号认证
            val mType = arguments?.getSerializable(KEY_EDU_CERT_TYPE) as? EduCertType
            val studentType = mType?.id ?: ""
            mViewModel.dispatchEventIn(
                AiGaoKaoStudentEvent.QueryGaoKaoStudentInfo(
                    studentType,
                    TYPE_IDENTITY,
                    TYPE_APPROVE,
                    loadingBgTrancent = true,
                    isWaitingQuery = false
                )
            )
        } else {
            toast("切换认证方式失败，请稍后重试")
        }
    }


    /**
     * Records the position first, even when the early return below fires, because the tabs'
     * selected state (not mCurrentPosition) decides whether anything else changes. That keeps
     * SaveTabStatus from being sent twice for the same tab. A position other than 0 or 1 only
     * updates mCurrentPosition.
     */
    private fun initTabPosition(position: Int) {
        mCurrentPosition = position
        if (position == 0) {
            if (binding.tvNameCertification.isSelected) {
                return
            }
            mSkip = 0
            binding.tvNameCertification.isSelected = true
            binding.tvJumpCertification.isSelected = false
            binding.tvTabDesc
                .text = if (StringUtils.isEmpty(mTipsDescResult?.realNameAuthButtonTip)) {
                getString(R.string.ai_tab_0_desc)
            } else {
                mTipsDescResult?.realNameAuthButtonTip
            }
            // Sent only when the selection actually changes, with the new tab index.
            mViewModel.dispatchEventIn(AiGaoKaoStudentEvent.SaveTabStatus(0))
        } else if (position == 1) {
            if (binding.tvJumpCertification.isSelected) {
                return
            }
            mSkip = 1
            binding.tvNameCertification.isSelected = false
            binding.tvJumpCertification.isSelected = true
            binding.tvTabDesc
                .text =
                if (StringUtils.isEmpty(mTipsDescResult?.unRealNameAuthButtonTip)) {
                    getString(R.string.ai_tab_1_desc)
                } else {
                    mTipsDescResult?.unRealNameAuthButtonTip
                }
            mViewModel.dispatchEventIn(AiGaoKaoStudentEvent.SaveTabStatus(1))
        }
    }






    /**
     * Shows the list that belongs to the tab. Any other position, such as the initial -1, leaves
     * the adapter's content unchanged.
     */
    private fun setTabData(position: Int) {
        if (position == 0) {
            mAdapter.setData(mNameDataList)
        } else if (position == 1) {
            mAdapter.setData(mJumpNameDataList)
        }
    }

    /**
     * Wires all listeners once. Every click handler logs an event built from the arguments, the
     * title, the tab label and getAuthStatusText of the current tab's status.
     */
    override fun initView() {
        // 初始化 MediaStoreCompat 对象
        mMediaStoreCompat = MediaStoreCompat(activity, Handler(Looper.getMainLooper()))

        // Sizes and places the dialog window. If the dialog or its window is null at this point,
        // nothing is changed.
        setLayoutParam()


        // 获取传递进来的认证类型对象
        val mType = arguments?.getSerializable(KEY_EDU_CERT_TYPE) as? EduCertType


        binding.rvInfoList.adapter = mAdapter
        // Both tab taps go through setCurrentTab, so its passed and pending rules apply.
        binding.tvNameCertification.setOnClickListener {
            setCurrentTab(0)
        }
        binding.tvJumpCertification.setOnClickListener {
            setCurrentTab(1)
        }
        // The tab label is 实名认证 only for position 0, so the initial -1 is logged as 跳过实名.
        binding.ivTopClose.setOnClickListener {
            val wapUrl = arguments?.getString(KEY_WAP_URL)
            val sessionId = arguments?.getString(KEY_SESSION_ID)
            val dialogId = arguments?.getString(KEY_DIALOG_ID)
            ClubMonitor.getMonitorInstance().eventAction(
                "collectAiStudentAuth",
                EventType.COLLECTION,
                "url_" + wapUrl + "_sessionId_" + sessionId + "_dialogId_" + dialogId + "_" +
                        binding.tvTopTitle.text + "_" + if (mCurrentPosition == 0) {
                    "实名认证"
                } else {
                    "跳过实名"
                } + "_" + getAuthStatusText(
                    if (mCurrentPosition == 0) {
                        mExistHasTypeStatus
                    } else {
                        mJumpExistHasTypeStatus
                    }
                ) + "_关闭", true
            )
            dismiss()
        }



        // The list is null when the argument is absent and is passed on as-is. Both link callbacks
        // log the same event with the clicked url.
        val tipsList =
            arguments?.getParcelableArrayList<ServiceDesc>(KEY_EDU_SERVICE_DESC_LIST)
        StringTools.getAIEduTips(requireContext(), binding.tvBottomTip, tipsList, object : StringTools.OnClickCallback{
            override fun onClick(url: String?) {
                val wapUrl = arguments?.getString(KEY_WAP_URL)
                val sessionId = arguments?.getString(KEY_SESSION_ID)
                val dialogId = arguments?.getString(KEY_DIALOG_ID)
                ClubMonitor.getMonitorInstance().eventAction(
                    "collectAiEducationAuthClickProtocol",
                    EventType.COLLECTION,
                    "url_" + wapUrl + "_sessionId_" + sessionId + "_dialogId_" + dialogId + "_" +
                            binding.tvTopTitle.text + "_" + if (mCurrentPosition == 0) {
                        "实名认证"
                    } else {
                        "跳过实名"
                    } + "_" + getAuthStatusText(
                        if (mCurrentPosition == 0) {
                            mExistHasTypeStatus
                        } else {
                            mJumpExistHasTypeStatus
                        }
                    ) + "_" + "查看协议" + "_" + url, true
                )

            }
        }, object : StringTools.OnClickCallback{
            override fun onClick(url: String?) {
                val wapUrl = arguments?.getString(KEY_WAP_URL)
                val sessionId = arguments?.getString(KEY_SESSION_ID)
                val dialogId = arguments?.getString(KEY_DIALOG_ID)
                ClubMonitor.getMonitorInstance().eventAction(
                    "collectAiEducationAuthClickProtocol",
                    EventType.COLLECTION,
                    "url_" + wapUrl + "_sessionId_" + sessionId + "_dialogId_" + dialogId + "_" +
                            binding.tvTopTitle.text + "_" + if (mCurrentPosition == 0) {
                        "实名认证"
                    } else {
                        "跳过实名"
                    } + "_" + getAuthStatusText(
                        if (mCurrentPosition == 0) {
                            mExistHasTypeStatus
                        } else {
                            mJumpExistHasTypeStatus
                        }
                    ) + "_" + "查看协议" + "_" + url, true
                )
            }
        })


        // Only logs the agreement change; the checkbox value is not stored here.
        binding.cbAiQuestionCheckbox.setOnCheckedChangeListener { _, isChecked ->
            val wapUrl = arguments?.getString(KEY_WAP_URL)
            val sessionId = arguments?.getString(KEY_SESSION_ID)
            val dialogId = arguments?.getString(KEY_DIALOG_ID)
            ClubMonitor.getMonitorInstance().eventAction(
                "collectAiStudentAuth",
                EventType.COLLECTION,
                "url_" + wapUrl + "_sessionId_" + sessionId + "_dialogId_" + dialogId + "_" +
                        binding.tvTopTitle.text + "_" + if (mCurrentPosition == 0) {
                    "实名认证"
                } else {
                    "跳过实名"
                } + "_" + getAuthStatusText(
                    if (mCurrentPosition == 0) {
                        mExistHasTypeStatus
                    } else {
                        mJumpExistHasTypeStatus
                    }
                ) + "_" + if (isChecked) {
                    "同意协议"
                } else {
                    "取消同意协议"
                }, true
            )
        }
        binding.tvBottomCancel.setOnClickListener {
            val wapUrl = arguments?.getString(KEY_WAP_URL)
            val sessionId = arguments?.getString(KEY_SESSION_ID)
            val dialogId = arguments?.getString(KEY_DIALOG_ID)
            ClubMonitor.getMonitorInstance().eventAction(
                "collectAiStudentAuth",
                EventType.COLLECTION,
                "url_" + wapUrl + "_sessionId_" + sessionId + "_dialogId_" + dialogId + "_" +
                        binding.tvTopTitle.text + "_" + if (mCurrentPosition == 0) {
                    "实名认证"
                } else {
                    "跳过实名"
                } + "_" + getAuthStatusText(
                    if (mCurrentPosition == 0) {
                        mExistHasTypeStatus
                    } else {
                        mJumpExistHasTypeStatus
                    }
                ) + "_" + "取消", true
            )
            dismiss()
        }



        // Retrying repeats the first request of initData, which reloads the tabs and then the
        // form.
        binding.errorLayout.setOnLayoutClickListener {
            // 重试
            mViewModel.dispatchEventIn(AiGaoKaoStudentEvent.QueryTabStatus)
        }
        // Acts on the current tab's status. Pending or passed returns a result and closes.
        // Rejected (2), expired (3) and uncertified (-1) go on to submission. Any other value,
        // such as the waiting state, does nothing. Example: skip tab with mJumpExistHasTypeStatus
        // 3 reaches getCommitData.
        binding.tvBottomSubmit.setOnClickListener {
            val wapUrl = arguments?.getString(KEY_WAP_URL)
            val sessionId = arguments?.getString(KEY_SESSION_ID)
            val dialogId = arguments?.getString(KEY_DIALOG_ID)
            ClubMonitor.getMonitorInstance().eventAction(
                "collectAiStudentAuth",
                EventType.COLLECTION,
                "url_" + wapUrl + "_sessionId_" + sessionId + "_dialogId_" + dialogId + "_" +
                        binding.tvTopTitle.text + "_" + if (mCurrentPosition == 0) {
                    "实名认证"
                } else {
                    "跳过实名"
                } + "_" + getAuthStatusText(
                    if (mCurrentPosition == 0) {
                        mExistHasTypeStatus
                    } else {
                        mJumpExistHasTypeStatus
                    }
                ) + "_" + "确定", true
            )
            // 之前有数据的话，审核中或已通过时直接回调结果并关闭
            val localStatus =
                if (mCurrentPosition == 0) mExistHasTypeStatus else mJumpExistHasTypeStatus
            if (localStatus != -1) {
                if (localStatus == 0) {
                    val mTypeData =
                        arguments?.getSerializable(KEY_EDU_CERT_TYPE) as? EduCertType
                    mEdu?.invoke(EduBean(2, mTypeData?.type ?: "", 18))
                    dismiss()
                    return@setOnClickListener
                } else if (localStatus == 1) {
                    val mTypeData =
                        arguments?.getSerializable(KEY_EDU_CERT_TYPE) as? EduCertType
                    mEdu?.invoke(EduBean(1, mTypeData?.type ?: "", 18))
                    dismiss()
                    return@setOnClickListener
                } else if (!(localStatus == 2 || localStatus == 3)) {
                    return@setOnClickListener
                }
            }
            // The form's values go to the submit handler (agreement, cert type, skip choice; the
            // real-name tab checks the linked accounts first); a missing value is toasted.
            mAdapter.getCommitData({
                AiPageGaoKaoStudentSubmitHandler(this)(it.toMutableMap())
            }, {
                toast(it)
            })
        }
    }

    /**
     * Called with the accounts linked to the entered identity. data.status 2 opens a check-list
     * dialog. Confirming submits finalMap; declining empties and unlocks the name and ID-card
     * fields, then redraws. A missing record or any other status submits straight away.
     */
    internal fun showRealNameCheckList(data: AiRealNameList, finalMap: Map<String, String>) {
        if (data.data != null && data.data?.status == 2) {
            val checkListDialog = AiRealNameCheckListDialog.newInstance()
            checkListDialog.setActionListener {
                if (it) {
                    mViewModel.dispatchEventIn(AiGaoKaoStudentEvent.SubmitGaoKaoStudentInfo(finalMap.toMutableMap()))
                } else {
                    AppContext.showToast(view, "该实名信息已关联其他账户", Gravity.CENTER)
                    mNameDataList.forEach {
                        if (it.submitKey == "name" || it.submitKey == "idCard") {
                            if (it is AiKeyValueInputData) {
                                // Empties the field so it must be typed again. Enabling undoes the
                                // lock that processDefaultDataInput sets on verified values.
                                it.value = ""
                                it.enable = true
                            }
                        }
                    }
                    mJumpNameDataList.forEach {
                        if (it.submitKey == "name" || it.submitKey == "idCard") {
                            if (it is AiKeyValueInputData) {
                                it.value = ""
                                it.enable = true
                            }
                        }
                    }
                    // Setting the current list again makes the adapter redraw the cleared fields.
                    setTabData(mCurrentPosition)
                }
            }
            checkListDialog.setData(data = data.data!!)
            checkListDialog.show(childFragmentManager, AiRealNameCheckListDialog::class.simpleName)
        } else {
            mViewModel.dispatchEventIn(AiGaoKaoStudentEvent.SubmitGaoKaoStudentInfo(finalMap.toMutableMap()))
        }
    }


    /**
     * Applies an info query result to the current tab. On ret "0", approveStatus (or -1 when
     * missing) becomes that tab's status. Both lists are then rebuilt, so anything typed before is
     * dropped, and they are filled from the record. A failed ret rebuilds blank lists that include
     * the SMS code item. Each completed pass attaches the text watchers and asks for the copy
     * text.
     */
    internal fun processDefaultDataInput(data: AiGaoKaoStudentState.AIQueryGaoKaoStudentInfoResult) {
        Logger.debug(
            TAG, "processDefaultDataInput: $data"
        )
        if (data.data.ret == "0") {
            // 处理 tab 不可用或者可用
            if (mCurrentPosition == 0) {
                mExistHasTypeStatus = data.data.data?.approveStatus ?: -1
            } else {
                mJumpExistHasTypeStatus = data.data.data?.approveStatus ?: -1
            }
            val status =
                if (mCurrentPosition == 0) mExistHasTypeStatus else mJumpExistHasTypeStatus
            // 仅在实名的时候判定是否需要继续请求查询
            // status 不是通过、拒绝、已失效 && data.isWaitQuery 的情况下继续等待
            if (data.isWaitQuery && mCurrentPosition == 0 && status !=  1 && status != 2 && status != 3) {
                // 等待服务器 5s
                beginCountDownInstantAuthQueryLogic()
                return
            }

            // 已通过时禁用另一个 tab
            initTabView(mCurrentPosition, status)
            // 保存认证状态进行统筹处理
            processAuthStatus(status)
            // 数据是否可以更改
            val mCanChangeData = status == 2 || status == 3 || status == -1
            // The SMS code item is added only when the record has no mobile. A record that already
            // has a mobile gets a locked mobile field and no code field.
            mHasAuthData = data.data.data
            if (mHasAuthData != null) {
                Logger.debug(
                    TAG, "generateStudentCartData:true"
                )
                generateStudentCartData(mHasAuthData?.mobile.isNullOrEmpty())
                mNameDataList.forEach {
                    when (it.submitKey) {
                        "name" -> {
                            // 只有已认证的时候才需要进行设置
                            if (mHasAuthData!!.verificationStatus == 1) {
                                if (!mHasAuthData!!.realName.isNullOrEmpty()) {
                                    ((it) as AiKeyValueInputData).value = mHasAuthData!!.realName!!
                                    it.enable = false
                                }
                            }
                        }
                        "idCard" -> {
                            if (mHasAuthData!!.verificationStatus == 1) {
                                if (!mHasAuthData!!.idCard.isNullOrEmpty()) {
                                    ((it) as AiKeyValueInputData).value = mHasAuthData!!.idCard!!
                                    it.enable = false
                                }
                            }
                        }
                        "idNo" -> {
                            if (mHasAuthData!!.verificationStatus == 1) {
                                if (!mHasAuthData!!.idNo.isNullOrEmpty()) {
                                    ((it) as AiKeyValueInputData).value = mHasAuthData!!.idNo!!
                                    it.enable = mCanChangeData
                                }
                            }
                        }
                        "mobile" -> {
                            if (!mHasAuthData!!.mobile.isNullOrEmpty()) {
                                ((it) as AiKeyValueInputData).value = mHasAuthData!!.mobile!!
                                it.enable = false
                            }
                        }
                        "idPhotoUrl" -> {
                            // The photo item is always an UploadImgBean, and it gets the status
                            // even when there is no saved url.
                            val imgData = (it) as AiGaoKaoStudentAdapter.UploadImgBean
                            imgData.existHasTypeStatus = status
                            if (!mHasAuthData!!.idPhotoUrl.isNullOrEmpty()) {
                                imgData.imgUrl = mHasAuthData!!.idPhotoUrl!!
                                imgData.enable = mCanChangeData
                            }
                        }
                    }
                }

                // This loop runs after the real-name loop on the same shared exam number and photo
                // items, and it does not check verificationStatus. Example: verificationStatus 0
                // and idNo "X" leave the real-name loop without a value, but here the shared item
                // gets "X", so both tabs show it.
                mJumpNameDataList.forEach {
                    when (it.submitKey) {
                        "idNo" -> {
                            if (!mHasAuthData!!.idNo.isNullOrEmpty()) {
                                ((it) as AiKeyValueInputData).value = mHasAuthData!!.idNo!!
                                it.enable = mCanChangeData
                            }
                        }
                        "idPhotoUrl" -> {
                            val imgData = (it) as AiGaoKaoStudentAdapter.UploadImgBean
                            imgData.existHasTypeStatus = status
                            if (!mHasAuthData!!.idPhotoUrl.isNullOrEmpty()) {
                                imgData.imgUrl = mHasAuthData!!.idPhotoUrl!!
                                imgData.enable = mCanChangeData
                            }
                        }
                    }
                }
                setTabData(mCurrentPosition)
            } else {
                Logger.debug(
                    TAG, "generateStudentCartData:false"
                )
                generateStudentCartData(true)
                setTabData(mCurrentPosition)
            }
        } else {
            // 当没有取得正确的数据
            Logger.debug(
                TAG, "接口错误"
            )
            generateStudentCartData(true)
            setTabData(mCurrentPosition)
        }
        // Runs after the lists are rebuilt, because the new items carry no watcher yet.
        addTextWatcher()
        // 请求文案
        mViewModel.dispatchEventIn(AiGaoKaoStudentEvent.GetDialogDescEvent)
    }

    private fun initTabView(position: Int, status: Int) {
        // A passed status disables the other tab. Every other status enables the real-name tab,
        // and the skip tab when skipping real-name is allowed.
        if (status == 1) {
            // 状态通过
            if (position == 0) {
                binding.tvNameCertification.isEnabled = true
                binding.tvJumpCertification.isEnabled = false
            } else {
                binding.tvNameCertification.isEnabled = false
                binding.tvJumpCertification.isEnabled = true
            }
        } else {
            // 状态审核中或者失败
            binding.tvNameCertification.isEnabled = true
            // mAllowSkipRealName is true until initTabStatusAndPosition sets it from the tab
            // status result.
            binding.tvJumpCertification.isEnabled = mAllowSkipRealName
        }
    }

    /**
     * One shared AiPageGaoKaoStudentDialogTextWatcher is wrapped by a different binder for each of
     * the four input keys. Only the real-name list is walked. The skip tab's exam number item is
     * the same object, so it receives its binder here too. The captcha item gets none.
     */
    private fun addTextWatcher() {
        val callback = AiPageGaoKaoStudentDialogTextWatcher(this)
        mNameDataList.forEach {
            when (it.submitKey) {
                "name" -> {
                    (it as AiKeyValueInputData).mTextWatcher = AddTextWatcherBinder1(callback)
                }

                "idCard" -> {
                    (it as AiKeyValueInputData).mTextWatcher = AddTextWatcherBinder2(callback)
                }

                "mobile" -> {
                    (it as AiKeyValueInputData).mTextWatcher = AddTextWatcherBinder3(callback)
                }

                "idNo" -> {
                    (it as AiKeyValueInputData).mTextWatcher = AddTextWatcherBinder4(callback)
                }
            }
        }
    }




    /**
     * Replaces both lists with fresh items. Real-name order: name, ID card, mobile, optional SMS
     * code, exam number, tips, photo. The skip list reuses the last three instances. Callers set
     * the adapter afterwards with setTabData.
     */
    private fun generateStudentCartData(needVerifyCode: Boolean = true) {
        mNameDataList.clear()
        mJumpNameDataList.clear()

        // 真实姓名
        val realNameData =
            AiKeyValueInputData("真实姓名", null, "请输入真实姓名", true).apply {
                // The mViewType values 1 to 4 go with the four item classes created here: plain
                // input, input with a code button, tips and photo upload.
                mViewType = 1
                submitKey = "name"
            }
        // 身份证号
        val idCardData =
            AiKeyValueInputData(
                "身份证号",
                null,
                "请输入身份证号",
                true,
            ).apply {
                mViewType = 1
                mInputType = 1
                submitKey = "idCard"
            }
        // 手机号
        val mobileData =
            AiKeyValueInputData("手机号", null, "请输入关联手机号", true).apply {
                mViewType = 1
                mInputType = 3
                submitKey = "mobile"
            }


        val mVerifyData =
            AiKeyValueInputWithVerifyCodeData(
                "验证码", null,
                "请输入验证码", true
            ).apply {
                optionOriginalText = "获取验证码"
                // The code button counts down 60 seconds, and the code field takes at most 8
                // characters.
                maxCountDownTimeWithSecond = 60
                mViewType = 2
                mInputType = 2
                // Reads the mobile through the adapter's current list rather than mobileData, then
                // checks it in order: item present, non-empty, and matching
                // StringTools.matchesPhoneNo. Each failure shows its own toast and returns false.
                // true is returned only after RequestSmsCode has been dispatched with the number
                // and its SafeKey.base64 form.
                mActionListener = {
                    val mData = mAdapter.getValueByKey("mobile")
                    if (mData != null && mData is AiKeyValueInputData) {
                        if (mData.value.isNotEmpty()) {
                            // 进行手机号的校验
                            if (StringTools.matchesPhoneNo(mData.value)) {
                                // 发送网络请求
                                mViewModel.dispatchEventIn(
                                    AiGaoKaoStudentEvent.RequestSmsCode(
                                        mData.value,
                                        SafeKey.base64(activity, mData.value)
                                    )
                                )
                                true
                            } else {
                                val note = binding.root.resources.getString(R.string.phone_error)
                                toast(note)
                                false
                            }
                        } else {
                            val note =
                                binding.root.resources.getString(com.lenovo.club.app.core.R.string.phone_please_input)
                            toast(note)
                            false
                        }
                    } else {
                        val note = binding.root.resources.getString(R.string.input_phone_num)
                        toast(note)
                        false
                    }
                }
                submitKey = "captcha"
                maxLength = 8
            }


        // 准考证号
        val idNumData =
            AiKeyValueInputData(
                "考生号/准考证证号",
                null,
                "请填写你的证件号", true
            ).apply {
                mViewType = 1
                mInputType = 1
                submitKey = "idNo"
            }

        val tipsData = AiGaoKaoStudentAdapter.TipsBean().apply {
            mViewType = 3
            submitKey = "tips"
        }
        // Photo item. Its bottom tip ends in a link that opens AiStudentCertInsDialog with
        // TYPE_KEY 1.
        val uploadData = AiGaoKaoStudentAdapter.UploadImgBean().apply {
            mViewType = 4
            mUploadTip = "准考证照片"
            val spannableStringBuilder = SpannableStringBuilder()
            spannableStringBuilder.append("温馨提示：附件大小须≤5MB，附件格式支持png/jpg，需清晰展示本人姓名、学号等学生信息   ")
            val spanText = SpannableString("点击查看图片示例")
            spanText.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val dialog = AiStudentCertInsDialog()
                    val bundle = Bundle()
                    bundle.putInt("TYPE_KEY", 1)
                    dialog.arguments = bundle
                    dialog.show(childFragmentManager, AiStudentCertInsDialog::class.simpleName)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    // The link is drawn in the ff6868 color with no underline.
                    ds.color = requireContext().getColor(R.color.ff6868)
                    ds.isUnderlineText = false
                }
            }, 0, "点击查看图片示例".count(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableStringBuilder.append(spanText)
            mBottomTip = spannableStringBuilder
        }.apply {
            submitKey = "idPhotoUrl"
            nullTip = "请选择教师证照片"
            mIsRequired = true
            // Tapping with no image opens the source chooser; tapping with an image opens the
            // preview. Either way the listener returns true.
            mActionListener = {
                if (StringUtils.isEmpty(it.imgUrl)) {
                    handleSelectPicture()
                } else {
                    // 进入图片预览界面
                    AiPicPreviewDialog.newInstance(it.imgUrl!!)
                        .show(childFragmentManager, AiPicPreviewDialog::class.simpleName)
                }
                true
            }
            // Deleting the image clears its url and resets the current tab to uncertified (-1).
            // processAuthStatus then falls into its default branch and shows the certify-now
            // buttons, checkbox and tip again.
            mDeleteActionListener = {
                it.imgUrl = ""
                mAdapter.notifyDataSetChanged()
                if (mCurrentPosition == 0) {
                    mExistHasTypeStatus = -1
                    processAuthStatus(mExistHasTypeStatus)
                } else {
                    mJumpExistHasTypeStatus = -1
                    processAuthStatus(mJumpExistHasTypeStatus)
                }
                true
            }
        }


        // The SMS code item is included only when needVerifyCode is true.
        mNameDataList.apply {
            add(realNameData)
            add(idCardData)
            add(mobileData)
            if (needVerifyCode) {
                add(mVerifyData)
            }
            add(idNumData)
            add(tipsData)
            add(uploadData)
        }

        // Same instances as in the real-name list, not copies.
        mJumpNameDataList.apply {
            add(idNumData)
            add(tipsData)
            add(uploadData)
        }
    }


    /**
     * Sets the bottom bar for a status. Pending and passed hide cancel, checkbox and tip, but keep
     * submit visible so it can return the result. Rejected and expired show everything with the
     * failed label. The waiting state sets only the two buttons, using btnText or an empty label,
     * and leaves the checkbox and tip as they were. Every other value, -1 included, shows the
     * certify-now layout.
     */
    internal fun processAuthStatus(status: Int, btnText: String? = null) {
        when (status) {
            // 待审核
            0 -> {
                binding.tvBottomCancel.text = resources.getString(R.string.tv_cancel)
                binding.tvBottomCancel.visibility = View.GONE
                binding.tvBottomSubmit.visibility = View.VISIBLE
                binding.tvBottomSubmit.text = resources.getString(R.string.string_ai_authing)
                binding.cbAiQuestionCheckbox.visibility = View.GONE
                binding.tvBottomTip.visibility = View.GONE
            }
            // 通过
            1 -> {
                binding.tvBottomCancel.text = resources.getString(R.string.tv_cancel)
                binding.tvBottomCancel.visibility = View.GONE
                binding.tvBottomSubmit.visibility = View.VISIBLE
                binding.tvBottomSubmit.text = resources.getString(R.string.string_ai_auth_suc)
                binding.cbAiQuestionCheckbox.visibility = View.GONE
                binding.tvBottomTip.visibility = View.GONE
            }

            // 拒绝或已失效
            2, 3 -> {
                binding.tvBottomCancel.visibility = View.VISIBLE
                binding.tvBottomSubmit.visibility = View.VISIBLE
                binding.tvBottomCancel.text = resources.getString(R.string.tv_cancel)
                binding.tvBottomSubmit.text = resources.getString(R.string.string_ai_auth_failed)
                binding.cbAiQuestionCheckbox.visibility = View.VISIBLE
                binding.tvBottomTip.visibility = View.VISIBLE
            }

            BOTTOM_BTN_STATE_WAITING -> {
                binding.tvBottomCancel.text = resources.getString(R.string.tv_cancel)
                binding.tvBottomCancel.visibility = View.VISIBLE
                binding.tvBottomSubmit.visibility = View.VISIBLE
                binding.tvBottomSubmit.text = btnText ?: ""
            }

            else -> {
                binding.tvBottomCancel.visibility = View.VISIBLE
                binding.tvBottomSubmit.visibility = View.VISIBLE
                binding.tvBottomCancel.text = resources.getString(R.string.tv_cancel)
                binding.tvBottomSubmit.text = resources.getString(R.string.string_ai_auth_now)
                binding.cbAiQuestionCheckbox.visibility = View.VISIBLE
                binding.tvBottomTip.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Shows the choose_picture items. The tapped index goes to goToSelectPicture, which matches it
     * against the ACTION_TYPE constants.
     */
    private fun handleSelectPicture() {
        DialogHelp.getDialog(activity)
            .setItems(
                resources.getStringArray(R.array.choose_picture)
            ) { _, which ->
                goToSelectPicture(which)
            }.show()
    }

    /**
     * In browse mode, the exit view is shown instead and no permission is asked. Android 13 and
     * later ask for READ_MEDIA_IMAGES, and older versions ask for write storage. A granted request
     * continues in onSinglePermissionRequestResult.
     */
    private fun goToSelectPicture(select: Int) {
        when (select) {
            ACTION_TYPE_ALBUM -> {
                if (TDevice.isBrowseMode()) {
                    TDevice.showBrowseExitView(activity as Activity)
                    return
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    requestPermission(PermissionUtils.CODE_READ_MEDIA_IMAGES)
                } else {
                    requestPermission(PermissionUtils.CODE_WRITE_EXTERNAL_STORAGE)
                }
            }

            ACTION_TYPE_CAPTURE -> {
                if (TDevice.isBrowseMode()) {
                    TDevice.showBrowseExitView(activity as Activity)
                    return
                }
                requestPermission(PermissionUtils.CODE_CAMERA)
            }
        }
    }

    /**
     * Stores the returned location for the later onActivityResult call. When the compat object is
     * null or returns null, the holder becomes an empty string.
     */
    fun showCameraAction() {
        // 拍照请求码为 1
        mCapturePhotoUriHolder =
            mMediaStoreCompat?.invokeCameraCapture(this@AiPageGaoKaoStudentDialog, 1).orEmpty()
    }

    /**
     * Handles two cases. A gallery pick needs both the path list and the URI list to be non-empty.
     * A camera return needs request code 1 and RESULT_OK. Each image is converted to a local path
     * on the IO dispatcher, checked for a supported extension, and then sent as UploadImageEvent.
     * The suffix check is case-sensitive, so "photo.jpeg" passes and "photo.PNG" does not.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_CHOOSE_PIC && resultCode == Activity.RESULT_OK && data != null) {
            val mChosenPathList = UserPicturePickerUtils.obtainResult(data)
            val uriList = context?.contentResolver?.let { UserPicturePickerUtils.obtainResult(it, data) }
            if (!mChosenPathList.isNullOrEmpty() && !uriList.isNullOrEmpty()) {
                val imgPath = uriList[0]
                val dotIndex = imgPath.lastIndexOf(".")
                // A name with no dot yields an empty suffix, which fails the check below.
                val imgTypeStr = if (dotIndex >= 0) imgPath.substring(dotIndex) else ""
                if (!mSupportImageTypeArray.contains(imgTypeStr)) {
                    AppContext.showToast(binding.root, "仅支持图片格式png/jpg", Gravity.CENTER)
                    return
                }
                lifecycleScope.launch {
                    val filePath = withContext(Dispatchers.IO){
                        // An empty or null converted path ends the upload without any message.
                        mChosenPathList.getUploadLocalImagePath(requireContext())
                    }
                    if (filePath.isNullOrEmpty()) {
                        return@launch
                    }

                    val index = filePath.lastIndexOf(".")
                    if (index < 0) {
                        toast("请选择正确的图片格式文件")
                        return@launch
                    }
                    // The upload is sent only if the shown list has a photo item; both lists
                    // contain one.
                    val mUploadDataBean = mAdapter.getValueByKey("idPhotoUrl")
                    if (mUploadDataBean is AiGaoKaoStudentAdapter.UploadImgBean) {
                        val mImgTypeStr = filePath.substring(filePath.lastIndexOf("."))
                        if (!mSupportImageTypeArray.contains(mImgTypeStr)) {
                            toast("仅支持图片格式png/jpg")
                            return@launch
                        }
                        mViewModel.dispatchEventIn(
                            AiGaoKaoStudentEvent.UploadImageEvent(filePath)
                        )
                    }
                }
            } else {
                toast("请至少选择一张图片")
            }
        } else  if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            // 拍照返回
            val imgStr = mMediaStoreCompat?.getCapturedPhotoUri(data, mCapturePhotoUriHolder)
            if (imgStr != null) {
                // 清除缓存
                mMediaStoreCompat?.cleanUp(mCapturePhotoUriHolder)
                lifecycleScope.launch {
                    val filePath = withContext(Dispatchers.IO){
                        imgStr.getUploadLocalImagePath(requireContext())
                    }
                    if (filePath.isNullOrEmpty()) {
                        return@launch
                    }
                    val index = filePath.lastIndexOf(".")
                    if (index < 0) {
                        toast("请选择正确的图片格式文件")
                        return@launch
                    }
                    val mDataBean = mAdapter.getValueByKey("idPhotoUrl")
                    if (mDataBean is AiGaoKaoStudentAdapter.UploadImgBean) {
                        val mImgTypeStr = filePath.substring(filePath.lastIndexOf("."))
                        if (!mSupportImageTypeArray.contains(mImgTypeStr)) {
                            toast("仅支持图片格式png/jpg")
                            return@launch
                        } else {
                            mViewModel.dispatchEventIn(
                                AiGaoKaoStudentEvent.UploadImageEvent(filePath)
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * On ret "0", the returned url (or an empty string) goes into the photo item and the adapter
     * redraws. An empty url makes a later tap open the source chooser again. Any other ret shows
     * the message, or an empty toast.
     */
    internal fun processImageUploadState(data: UploadStudentCertImage) {
        if (data.ret == "0") {
            val mUploadBean = mAdapter.getValueByKey("idPhotoUrl")
            if (mUploadBean is AiGaoKaoStudentAdapter.UploadImgBean) {
                mUploadBean.imgUrl = data.data?.imgUrl ?: ""
                mAdapter.notifyDataSetChanged()
            }
        } else {
            toast(data.msg ?: "")
        }
    }

    /**
     * Shows centered, anchored to this fragment's view.
     */
    fun toast(error: String) {
        AppContext.showToast(view, error, Gravity.CENTER)
    }

    /**
     * Makes the window bottom-aligned, full screen width and one twelfth shorter than the screen,
     * using integer division. Example: a height of 2400 gives 2400 - 200 = 2200, and 2000 gives
     * 2000 - 166 = 1834.
     */
    private fun setLayoutParam() {
        dialog?.let {
            val window = it.window
            if (window != null) {
                window.setBackgroundDrawable(
                    ResourcesCompat.getDrawable(
                        resources,
                        R.color.transparent,
                        window.context.theme
                    )
                )

                val windowParams = window.attributes
                val height = TDevice.getScreenHeight(window.context).toInt()
                windowParams.height = height - height / 12
                windowParams.width = TDevice.getScreenWidth(window.context).toInt()
                window.setGravity(Gravity.BOTTOM)
                window.setWindowAnimations(R.style.dialog_animation)
                window.attributes = windowParams
            }
        }
    }

    /**
     * Applies the tab status result. The position is set first so that the info query dispatched
     * last writes its status to that tab. The skip flag is enabled directly here and stored for
     * later initTabView calls.
     */
    internal fun initTabStatusAndPosition(position: Int, allowSkipRealName: Boolean) {
        Logger.debug(TAG, "position: $position  allowSkipRealName: $allowSkipRealName")
        initTabPosition(position)
        mAllowSkipRealName = allowSkipRealName
        binding.tvJumpCertification.isEnabled = allowSkipRealName
        val mType = arguments?.getSerializable(KEY_EDU_CERT_TYPE) as? EduCertType
        val studentType = mType?.id ?: ""
        mViewModel.dispatchEventIn(
            AiGaoKaoStudentEvent.QueryGaoKaoStudentInfo(
                studentType,
                TYPE_IDENTITY,
                TYPE_APPROVE,
                loadingBgTrancent = true,
                isWaitingQuery = false
            )
        )
    }

    /**
     * After a successful submit, the real-name tab waits out the countdown before querying with
     * isWaitingQuery true. The skip tab re-queries at once without waiting. A failed ret shows the
     * server message or a default text.
     */
    internal fun processRealAuthResult(result: AiAuthCommonResult) {
        if (result.ret == "0") {
            toast("认证信息提交成功，请等待审核结果")
            if (mCurrentPosition == 0) {
                // 实名认证提交后等待服务器审核结果
                beginCountDownInstantAuthQueryLogic()
            } else {
                val mType = arguments?.getSerializable(KEY_EDU_CERT_TYPE) as? EduCertType
                val studentType = mType?.id ?: ""
                mViewModel.dispatchEventIn(
                    AiGaoKaoStudentEvent.QueryGaoKaoStudentInfo(
                        studentType,
                        TYPE_IDENTITY,
                        TYPE_APPROVE,
                        loadingBgTrancent = true,
                        isWaitingQuery = false
                    )
                )
            }
        } else {
            toast(result.msg ?: "认证信息提交失败，请稍后重试")
        }
    }

    // 配置 TipsDesc
    internal fun configTipsDesc(data: AiCopyWriteResult) {
        // Also stored in CommonConfigHelper.mCopyWriteResult, so the copy is kept outside this
        // dialog. The tab text is updated only for positions 0 and 1.
        CommonConfigHelper.mCopyWriteResult = data
        mTipsDescResult = data
        when (mCurrentPosition) {
            0 -> {
                binding.tvTabDesc.text = data.realNameAuthButtonTip
            }

            1 -> {
                binding.tvTabDesc.text = data.unRealNameAuthButtonTip
            }
        }
        // The tips item shows collegeExamStuExDate, then the adapter redraws.
        val mData = mAdapter.getValueByKey("tips")
        if (mData is AiGaoKaoStudentAdapter.TipsBean) {
            mData.tips = data.collegeExamStuExDate
            mAdapter.notifyDataSetChanged()
        }
    }


    /**
     * Shows a transparent loading overlay, then relabels the submit button once a second for
     * INSTANT_AUTH_GAP_QUERY_TIME seconds. After that it sends the waiting query, whose result in
     * processDefaultDataInput may start this again. The coroutine belongs to lifecycleScope, so it
     * ends when the fragment is destroyed.
     */
    private fun beginCountDownInstantAuthQueryLogic() {
        lifecycleScope.launch {
            showOrHideLoadingView(true, false, true)
            // 2：加载中
            binding.errorLayout.setErrorType(EmptyLayout.NETWORK_LOADING)
            repeat(INSTANT_AUTH_GAP_QUERY_TIME) {
                processAuthStatus(BOTTOM_BTN_STATE_WAITING, "认证中${INSTANT_AUTH_GAP_QUERY_TIME - it}s")
                delay(1000)
            }
            val mType = arguments?.getSerializable(KEY_EDU_CERT_TYPE) as? EduCertType
            val studentType = mType?.id ?: ""
            mViewModel.dispatchEventIn(
                AiGaoKaoStudentEvent.QueryGaoKaoStudentInfo(
                    studentType,
                    TYPE_IDENTITY,
                    TYPE_APPROVE,
                    loadingBgTrancent = true,
                    isWaitingQuery = true
                )
            )
        }
    }

    /**
     * A denied permission is ignored with no message. A granted one opens the camera or the
     * one-image gallery picker.
     */
    override fun onSinglePermissionRequestResult(requestCode: Int, isGranted: Boolean) {
        if (!isGranted) {
            return
        }
        when (requestCode) {
            // 拍照
            PermissionUtils.CODE_CAMERA -> showCameraAction()
            // 相册
            PermissionUtils.CODE_WRITE_EXTERNAL_STORAGE, PermissionUtils.CODE_READ_MEDIA_IMAGES -> {
                val imageEngine = GlideEngine()
                UserImagePicker.from(this)
                    .count(1)
                    .seletedCount(0)
                    .enableCamera(false)
                    .setEngine(imageEngine)
                    .resume(null)
                    .forResult(REQUEST_CODE_CHOOSE_PIC)
            }
        }
    }


    /**
     * Text label of a status for the monitor event strings. -1 and any unknown value map to 未认证.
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
     * An error shows the error state and ignores the other two flags. Otherwise the overlay
     * background is set to transparent or white, and the overlay shows loading or is hidden.
     */
    internal fun showOrHideLoadingView(
        isNeedLoading: Boolean, isError: Boolean, isBgTranstant: Boolean = false
    ) {
        if (isError) {
            // 1：网络错误
            binding.errorLayout.setErrorType(EmptyLayout.NETWORK_ERROR)
        } else {
            binding.errorLayout.setBackgroundResource(
                if (isBgTranstant) {
                    R.color.transparent
                } else {
                    R.color.white
                }
            )
            if (isNeedLoading) {
                // 2：加载中
                binding.errorLayout.setErrorType(EmptyLayout.NETWORK_LOADING)
            } else {
                // 4：隐藏
                binding.errorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT)
            }
        }
    }

    /**
     * Should be set before the user can submit. Without it, a pending or passed submit only
     * dismisses the dialog.
     */
    fun setCallback(edu: (EduBean) -> Unit) {
        mEdu = edu
    }
}
