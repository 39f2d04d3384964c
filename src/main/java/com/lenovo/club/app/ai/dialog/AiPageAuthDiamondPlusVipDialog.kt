/*
 * A bottom-anchored dialog collects a VIP authorization form: name, department, position, email,
 * mobile, an SMS code and a business-licence image. The form rows are built once at construction
 * into mDataList, which initView hands to the adapter; the adapter calls back into getVerifyCode
 * and pickPhoto through each row's mActionListener. A picked image returns through
 * onActivityResult, is downsized on the IO dispatcher and written into the upload row. Submit
 * gathers the values through the adapter, requires the agreement checkbox, and dispatches them to
 * the view model; initData listens for the result, and on success a toast is shown and the dialog
 * closes after one second.
 */
package com.lenovo.club.app.ai.dialog

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.text.InputType
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.lenovo.club.app.AppContext
import com.lenovo.club.app.ai.adapter.AiPlusVipInfoAdapter
import com.lenovo.club.app.ai.adapter.bean.AiKeyValueInputData
import com.lenovo.club.app.ai.adapter.bean.AiKeyValueInputWithVerifyCodeData
import com.lenovo.club.app.ai.adapter.bean.AiPageBaseDataBean
import com.lenovo.club.app.ai.dialog.vm.AiAuthVipEvent
import com.lenovo.club.app.ai.dialog.vm.AiAuthVipState
import com.lenovo.club.app.ai.dialog.vm.AiPageAuthPlusVipViewModel
import com.lenovo.club.app.common.BaseDialogFragmentKtWrapper
import com.lenovo.club.app.databinding.DialogAiPagePlusVipBinding
import com.lenovo.club.app.page.user.imageselect.UserImagePicker
import com.lenovo.club.app.page.user.imageselect.utils.UserPicturePickerUtils
import com.lenovo.club.app.pageinfo.ClubMonitor
import com.lenovo.club.app.pageinfo.EventType
import com.lenovo.club.app.util.BitmapHelper
import com.lenovo.club.app.util.PermissionUtils
import com.lenovo.club.app.util.StringTools
import com.lenovo.club.app.util.TDevice
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import play.club.gallery.engine.GlideEngine
import play.club.gallery.engine.LoadEngine

class AiPageAuthDiamondPlusVipDialog : BaseDialogFragmentKtWrapper<DialogAiPagePlusVipBinding>() {

    companion object {
        const val TAG = "AiPageAuthDiamondPlusVipDialog"
        /**
         * Passed to forResult when the picker opens and matched in onActivityResult, so both
         * places must use this same value.
         */
        const val REQUEST_CODE_CHOOSE_PIC = 1000

    }

    /**
     * Compared exactly, dot included and case-sensitive, so a path ending in ".JPG" or ".webp" is
     * rejected.
     */
    private val mSupportImageTypeArray = arrayOf(".jpeg", ".png", ".jpg")

    /**
     * Created on first access in initView, after the fragment exists, so lifecycleScope can be
     * read.
     */
    private val mAdapter: AiPlusVipInfoAdapter by lazy { AiPlusVipInfoAdapter(lifecycleScope) }

    private val mViewModel: AiPageAuthPlusVipViewModel by viewModels()

    /**
     * Must stay declared above the init block: Kotlin runs initializers in declaration order, so
     * moving it below would leave it unset when genDialogStructData adds rows.
     */
    private var mDataList: MutableList<AiPageBaseDataBean> = mutableListOf()

    /**
     * These three values are used only in the tracking labels; a null is rendered as "null" in the
     * string template.
     */
    private var mWapUrl: String? = null
    private var mSessionId: String? = null
    private var mDialogId: String? = null


    /**
     * Runs at construction, so the rows exist before initView passes mDataList to the adapter.
     */
    init {
        genDialogStructData()
    }

    /**
     * 构建弹窗结构数据
     */
    private fun genDialogStructData() {
        val aiKeyValueInputData = AiKeyValueInputData(
            "姓名", null,
            "请输入姓名", true
        )
        aiKeyValueInputData.mViewType = 1
        // The submitKey strings are the lookup keys for getValueByKey; "mobile" and
        // "imageUploadFile" are read back by exact name later in this class.
        aiKeyValueInputData.submitKey = "realName"
        mDataList.add(aiKeyValueInputData)

        val aiKeyValueInputData1 = AiKeyValueInputData(
            "部门", null,
            "请输入所属部门", true
        )
        aiKeyValueInputData1.mViewType = 1
        aiKeyValueInputData1.submitKey = "department"
        mDataList.add(aiKeyValueInputData1)

        val aiKeyValueInputData2 = AiKeyValueInputData(
            "职务", null,
            "请输入目前所担当职务", true
        )
        aiKeyValueInputData2.mViewType = 1
        aiKeyValueInputData2.submitKey = "position"
        mDataList.add(aiKeyValueInputData2)

        val aiKeyValueInputData3 = AiKeyValueInputData(
            "邮箱", null,
            "请输入邮箱", true
        )
        aiKeyValueInputData3.mViewType = 1
        aiKeyValueInputData3.mInputType = InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        aiKeyValueInputData3.submitKey = "email"
        mDataList.add(aiKeyValueInputData3)

        val aiKeyValueInputData4 = AiKeyValueInputData(
            "手机", null,
            "请输入手机号", true
        )
        aiKeyValueInputData4.mViewType = 1
        aiKeyValueInputData4.mInputType = InputType.TYPE_CLASS_PHONE
        aiKeyValueInputData4.submitKey = "mobile"
        // Combined with TYPE_CLASS_PHONE, the field accepts at most 11 characters.
        aiKeyValueInputData4.maxLength = 11
        mDataList.add(aiKeyValueInputData4)

        val aiKeyValueInputWithVerifyCodeData = AiKeyValueInputWithVerifyCodeData(
            "验证码", null,
            "请输入短信验证码", true
        )
        aiKeyValueInputWithVerifyCodeData.optionOriginalText = "获取验证码"
        // The countdown lasts 60 seconds; the button shows the optionOriginalText label when not
        // counting down.
        aiKeyValueInputWithVerifyCodeData.maxCountDownTimeWithSecond = 60

        aiKeyValueInputWithVerifyCodeData.mViewType = 2
        aiKeyValueInputWithVerifyCodeData.mInputType = InputType.TYPE_CLASS_NUMBER
        // getVerifyCode returns true only when it actually dispatched the SMS request, and false
        // after any validation toast.
        aiKeyValueInputWithVerifyCodeData.mActionListener = this::getVerifyCode
        aiKeyValueInputWithVerifyCodeData.submitKey = "captcha"
        aiKeyValueInputWithVerifyCodeData.maxLength = 8
        mDataList.add(aiKeyValueInputWithVerifyCodeData)

        val uploadVipImgBean = AiPlusVipInfoAdapter.UploadVipImgBean()
        uploadVipImgBean.mViewType = 3
        uploadVipImgBean.mUploadTip = "上传营业执照"
        uploadVipImgBean.mBottomTip = "请上传贵公司营业执照，同注册所属企业一致，若提供虚假资料，一经发现发现拉入黑名单。（图片大小在3MB以内，支持jpg/png）"
        uploadVipImgBean.submitKey = "imageUploadFile"
        uploadVipImgBean.nullTip = "请选择营业执照"
        uploadVipImgBean.mIsRequired = true
        // pickPhoto only starts the permission request and always returns true; the chosen image
        // arrives later in onActivityResult.
        uploadVipImgBean.mActionListener = this::pickPhoto
        mDataList.add(uploadVipImgBean)
    }


    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): DialogAiPagePlusVipBinding {
        return DialogAiPagePlusVipBinding.inflate(inflater, container, false)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Cancelled picks or other request codes fall through silently.
        if (requestCode == REQUEST_CODE_CHOOSE_PIC && resultCode == Activity.RESULT_OK) {
            data?.let {
                // Only the first URI is used, matching count(1) in the picker.
                val uriList = UserPicturePickerUtils.obtainResult(data)
                if (!uriList.isNullOrEmpty()) {
                    lifecycleScope.launch {
                        // Decoding and resizing run on the IO dispatcher; if the path comes back
                        // null or empty, the coroutine stops without a toast.
                        val bitmapPath = withContext(Dispatchers.IO) {
                            BitmapHelper.getSmallBitmapPath(uriList[0], 5, 1080, 1920)
                        }
                        if (bitmapPath.isNullOrEmpty()) return@launch
                        if (bitmapPath.lastIndexOf(".") < 0) {
                            AppContext.showToast(
                                binding.root,
                                "请选择正确的图片格式文件", Gravity.CENTER
                            )
                            return@launch
                        }
                        val uploadVipImgBean = mAdapter.getValueByKey("imageUploadFile")
                        if (uploadVipImgBean is AiPlusVipInfoAdapter.UploadVipImgBean) {
                            // Takes everything from the last dot, e.g. "/x/a.b/img" gives ".b/img"
                            // and "pic.JPG" gives ".JPG", and both fail the check below.
                            val ext = bitmapPath.substring(bitmapPath.lastIndexOf("."))
                            if (!mSupportImageTypeArray.contains(ext)) {
                                AppContext.showToast(
                                    binding.root,
                                    "不支持的图片类型, 仅支持PNG/JPEG/JPG格式图片!", Gravity.CENTER
                                )
                                return@launch
                            }
                            // Mutates the adapter's row in place, then refreshes the whole list so
                            // the thumbnail is redrawn.
                            uploadVipImgBean.imgUrl = bitmapPath
                            mAdapter.notifyDataSetChanged()
                        }
                    }
                } else {
                    AppContext.showToast(
                        binding.root,
                        "请至少选择一张图片", Gravity.CENTER
                    )
                }
            }
        }
    }

    private fun getVerifyCode(bean: AiKeyValueInputWithVerifyCodeData): Boolean {
        // Any result other than an AiKeyValueInputData, including null, falls to the generic
        // phone-number toast.
        when (val mobileData = mAdapter.getValueByKey("mobile")) {
            is AiKeyValueInputData -> {
                if (mobileData.value.isNotEmpty()) {
                    if (StringTools.matchesPhoneNo(mobileData.value)) {
                        // Only the mobile number is passed; the other arguments are null or empty.
                        mViewModel.dispatchEventIn(
                            AiAuthVipEvent.RequestSmsVerifyCode(
                                mobileData.value, null, null, null, ""
                            )
                        )
                        return true
                    } else {
                        AppContext.showToast(
                            binding.root,
                            binding.root.resources.getString(com.lenovo.club.app.R.string.phone_no_illegal),
                            Gravity.CENTER
                        )
                    }
                } else {
                    AppContext.showToast(
                        binding.root,
                        binding.root.resources.getString(com.lenovo.club.app.core.R.string.phone_please_input),
                        Gravity.CENTER
                    )
                }
            }
            else -> {
                AppContext.showToast(
                    binding.root,
                    binding.root.resources.getString(com.lenovo.club.app.R.string.str_phone_no),
                    Gravity.CENTER
                )
            }
        }
        return false
    }

    /**
     * Reacts only to the two storage/media request codes; any other granted code is ignored. The
     * picker opens for one image with the camera disabled.
     */
    private val mPermissionGrant = object : PermissionUtils.PermissionGrant {
        override fun onPermissionGranted(requestCode: Int) {
            when (requestCode) {
                PermissionUtils.CODE_WRITE_EXTERNAL_STORAGE, PermissionUtils.CODE_READ_MEDIA_IMAGES -> {
                    UserImagePicker.from(this@AiPageAuthDiamondPlusVipDialog)
                        .count(1)
                        .seletedCount(0)
                        .enableCamera(false)
                        .setEngine(GlideEngine() as LoadEngine)
                        .resume(null)
                        .forResult(REQUEST_CODE_CHOOSE_PIC)
                }
            }
        }
    }

    private fun pickPhoto(bean: AiPlusVipInfoAdapter.UploadVipImgBean): Boolean {
        // From Android 13 (TIRAMISU) media reads use READ_MEDIA_IMAGES, so the request code
        // depends on the SDK level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            PermissionUtils.requestPermission(activity, PermissionUtils.CODE_READ_MEDIA_IMAGES, mPermissionGrant)
        } else {
            PermissionUtils.requestPermission(activity, PermissionUtils.CODE_WRITE_EXTERNAL_STORAGE, mPermissionGrant)
        }
        return true
    }

    override fun initData() {
        super.initData()
        // Collects state tied to this fragment's lifecycle. Only VipAuthState is handled, and the
        // trailing lambda is left empty.
        mViewModel.collectUiState(this, { vipAuthState ->
            if (vipAuthState is AiAuthVipState.VipAuthState) {
                processAuthResponseData(vipAuthState)
            }
        }) {}
    }

    /**
     * Call this before the user taps close, submit or cancel, or the tracking labels will contain
     * "null".
     */
    fun setBasicData(wapUrl: String?, sessionId: String?, dialogId: String?) {
        mWapUrl = wapUrl
        mSessionId = sessionId
        mDialogId = dialogId
    }

    private fun processAuthResponseData(vipAuthState: AiAuthVipState.VipAuthState) {
        // On failure with an empty message nothing is shown and the dialog stays open for another
        // attempt.
        if (vipAuthState.suc) {
            tipAndExit(binding.root.resources.getString(com.lenovo.club.app.R.string.actionbar_title_send_email))
        } else {
            if (vipAuthState.message.isNotEmpty()) {
                AppContext.showToast(
                    binding.root,
                    vipAuthState.message, Gravity.CENTER
                )
            }
        }
    }

    /**
     * An empty message closes the dialog at once. Otherwise the toast shows and the dialog is
     * dismissed after 1000 ms; because lifecycleScope is cancelled on destroy, no dismiss runs
     * once the fragment is gone.
     */
    private fun tipAndExit(msg: String?) {
        if (msg.isNullOrEmpty()) {
            dismiss()
        } else {
            lifecycleScope.launch {
                AppContext.showToast(
                    binding.root,
                    msg, Gravity.CENTER
                )
                delay(1000)
                dismiss()
            }
        }
    }

    override fun initView() {
        // The window size and gravity are applied before the list is filled.
        setLayoutParam()
        binding.rvInfoList.adapter = mAdapter
        mAdapter.setData(mDataList)
        binding.run {
            ivTopClose.setOnClickListener {
                ClubMonitor.getMonitorInstance().eventAction(
                    "collectAiPlusVip", EventType.COLLECTION, "url_${mWapUrl}_sessionId_${mSessionId}_dialogId_${mDialogId}_关闭", true
                )
                dismiss()
            }

            tvBottomSubmit.setOnClickListener {
                // The adapter first validates and either passes the value map to the first lambda
                // or passes an error text to the second. The agreement check happens only after
                // validation passes, so field errors are shown before the agreement prompt.
                mAdapter.getCommitData({ map ->
                    if (binding.ivCheck.isSelected) {
                        mViewModel.dispatchEventIn(
                            AiAuthVipEvent.AuthVipDataSubmitEvent(
                                map
                            )
                        )
                        // The submit tracking event is logged when the request is dispatched, not
                        // when the server accepts it.
                        ClubMonitor.getMonitorInstance().eventAction(
                            "collectAiPlusVip", EventType.COLLECTION, "url_${mWapUrl}_sessionId_${mSessionId}_dialogId_${mDialogId}_提交", true
                        )
                    } else {
                        AppContext.showToast(binding.root, "请同意底部承诺信息", Gravity.CENTER)
                    }
                }, {
                    AppContext.showToast(
                        binding.root,
                        it, Gravity.CENTER
                    )
                })
            }

            tvBottomCancel.setOnClickListener {
                ClubMonitor.getMonitorInstance().eventAction(
                    "collectAiPlusVip", EventType.COLLECTION, "url_${mWapUrl}_sessionId_${mSessionId}_dialogId_${mDialogId}_取消", true
                )
                dismiss()
            }

            ivCheck.setOnClickListener {
                // The view's selected flag is the only record of agreement. It starts false, so
                // submit is blocked until this is tapped.
                binding.ivCheck.isSelected = !binding.ivCheck.isSelected
                binding.ivCheck.setImageResource(if (binding.ivCheck.isSelected) com.lenovo.club.app.R.drawable.ic_ai_check_invoke_state else com.lenovo.club.app.R.drawable.ic_ai_check_normal_state)
            }
        }
    }

    private fun setLayoutParam() {
        // Does nothing if the dialog or its window is not created yet.
        dialog?.window?.let {
            it.setBackgroundDrawable(
                ResourcesCompat.getDrawable(resources, com.lenovo.club.app.R.color.transparent, it.context.theme)
            )
            val params = it.attributes

            val height = TDevice.getScreenHeight(it.context).toInt()
            // Integer division: on a 2400 px screen the offset is 200, so the window is 2200 px
            // tall and leaves the top twelfth uncovered.
            val offsetSize = height / 12
            params.height = height - offsetSize
            params.width = TDevice.getScreenWidth(it.context).toInt()

            it.setGravity(Gravity.BOTTOM)
            it.setWindowAnimations(com.lenovo.club.app.R.style.dialog_animation)

            // The attributes are assigned back so the window applies the changed height and width.
            it.attributes = params
        }
    }
}
