/*
 * A bottom-sheet dialog collects a mobile number, one proof image and a consent tick, then submits
 * them as a multipart audit request. Tapping the upload area either offers album or camera, gated
 * by a permission request, or previews the chosen image. Picker and camera results come back
 * through onActivityResult, and handleUploadedImage turns them into a local file path stored in
 * mUploadInfoImgUrl. onSubmit reads that path, the phone field and the tick state, and calls
 * onAuditSuccessBlock only when the response reports success. The camera flow needs
 * mMediaStoreCompat from initView and the path string kept in mCapturePhotoUriHolder between
 * launching and returning.
 */
package com.lenovo.club.app.ai.dialog

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope

import com.lenovo.club.app.AppContext
import com.lenovo.club.app.R
import com.lenovo.club.app.common.BasePermissionDialogFragment
import com.lenovo.club.app.core.util.RexUtils
import com.lenovo.club.app.databinding.DialogAiPageEnterpriseVipDiamondAuditBinding
import com.lenovo.club.app.network.base.BaseResponse
import com.lenovo.club.app.page.user.imageselect.UserImagePicker
import com.lenovo.club.app.page.user.imageselect.utils.UserPicturePickerUtils
import com.lenovo.club.app.service.agent.model.AiPlusAuthResponse
import com.lenovo.club.app.service.agent.repository.AgentRepository
import com.lenovo.club.app.service.utils.Logger
import com.lenovo.club.app.util.DialogHelp
import com.lenovo.club.app.util.launch
import com.lenovo.club.app.util.StringUtils
import com.lenovo.club.app.util.TDevice
import com.lenovo.club.app.util.valueOrEmpty
import com.lenovo.club.app.util.BitmapHelper
import com.lenovo.club.app.util.PermissionUtils

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

import play.club.clubtag.utils.ImageLoaderUtils
import play.club.gallery.engine.GlideEngine
import play.club.gallery.utils.MediaStoreCompat

/**
 * Desc：企业VIP钻石审核弹窗
 */
class AiPageEnterpriseVipDiamondAuditDialog(val onAuditSuccessBlock: () -> Unit) : BasePermissionDialogFragment<DialogAiPageEnterpriseVipDiamondAuditBinding>() {
    /**
     * 拍照工具
     */
    private var mMediaStoreCompat: MediaStoreCompat? = null
    /**
     * 上传凭证图片路径
     */
    private var mUploadInfoImgUrl: String? = null
    /**
     * 支持的图片选择类型
     */
    private val mSupportImageTypeArray = arrayOf(".jpeg", ".png", ".jpg")
    /**
     * 拍照图片路径
     */
    private var mCapturePhotoUriHolder = ""

    /**
     * Offsets added to hashCode() to build request codes, so album and camera results can be told
     * apart in onActivityResult.
     */
    companion object {
        /**
         * 相册打开动作
         */
        private const val ACTION_TYPE_ALBUM = 0

        /**
         * 相机打开动作
         */
        private const val ACTION_TYPE_PHOTO = 1
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): DialogAiPageEnterpriseVipDiamondAuditBinding {
        return DialogAiPageEnterpriseVipDiamondAuditBinding.inflate(inflater, container, false)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request codes are hashCode() plus an offset; with a hashCode of 1000, album results
        // arrive as 1000 and camera results as 1001. Any result other than RESULT_OK is ignored.
        when {
            ((requestCode == (hashCode() + ACTION_TYPE_PHOTO)) && resultCode == Activity.RESULT_OK) -> {
                mMediaStoreCompat?.let {
                    // The holder saved when the camera was launched is passed both to look up the
                    // photo and to cleanUp, so it must still be set when the result arrives.
                    val capturedPhotoUri = it.getCapturedPhotoUri(data, mCapturePhotoUriHolder)
                    it.cleanUp(mCapturePhotoUriHolder)
                    handleUploadedImage(capturedPhotoUri)
                }
            }
            ((requestCode == (hashCode() + ACTION_TYPE_ALBUM)) && resultCode == Activity.RESULT_OK) -> {
                val list = UserPicturePickerUtils.obtainResult(data)
                if (!list.isNullOrEmpty()) {
                    // Only the first entry is used, matching the picker's count(1).
                    handleUploadedImage(list[0])
                } else {
                    AppContext.showToast(binding.root, "请至少选择一张图片", Gravity.CENTER)
                }
            }
        }
    }

    override fun onSinglePermissionRequestResult(requestCode: Int, isGranted: Boolean) {
        super.onSinglePermissionRequestResult(requestCode, isGranted)
        // A denied permission ends here with no message from this class.
        if (!isGranted) return
        when (requestCode) {
            // Both storage permission codes open the same single-image picker. Its own camera
            // entry is turned off because the camera has a separate branch.
            PermissionUtils.CODE_READ_MEDIA_IMAGES, PermissionUtils.CODE_WRITE_EXTERNAL_STORAGE -> {
                val engine = GlideEngine()
                UserImagePicker.from(this)
                    .count(1)
                    .seletedCount(0)
                    .enableCamera(false)
                    .setEngine(engine)
                    .resume(null)
                    .forResult(hashCode() + ACTION_TYPE_ALBUM)
            }

            PermissionUtils.CODE_CAMERA -> {
                // Keeps the returned holder for onActivityResult. If no MediaStoreCompat exists
                // because initView ran without an activity, the holder becomes empty and nothing
                // is launched.
                mCapturePhotoUriHolder = mMediaStoreCompat?.invokeCameraCapture(this, hashCode() + ACTION_TYPE_PHOTO) ?: ""
            }
        }
    }

    override fun initView() {
        setLayoutParam()
        activity?.let {
            // The Handler is bound to the main looper.
            mMediaStoreCompat = MediaStoreCompat(it, Handler(Looper.getMainLooper()))
        }

        binding.ivTopClose.setOnClickListener {
            dismiss()

        }

        binding.etPhone.setClearDrawable(ResourcesCompat.getDrawable(resources, R.drawable.search_delete_selector, null)?.apply {
            setBounds(0, 0, resources.getDimensionPixelOffset(R.dimen.space_16), resources.getDimensionPixelOffset(R.dimen.space_16))
        })

        // 上传凭证
        binding.flUploadLayout.setOnClickListener {
            when {
                // With no image chosen, the tap offers album or camera. Once a path is stored, it
                // opens a preview instead.
                mUploadInfoImgUrl.isNullOrEmpty() -> {
                    activity?.let { safeActivity ->
                        DialogHelp.getDialog(safeActivity)
                            .setItems(
                                resources.getStringArray(R.array.choose_picture)
                            ) { _, which: Int ->
                                if (TDevice.isBrowseMode()) {
                                    // In browse mode the exit view is shown and no permission is
                                    // requested.
                                    TDevice.showBrowseExitView(safeActivity)
                                    return@setItems
                                }
                                when (which) {
                                    0 -> {
                                        // Item 0 goes to the album. On Android 13 (TIRAMISU) and
                                        // later it asks for image-read permission, and on older
                                        // releases for write-storage permission.
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                            requestPermission(PermissionUtils.CODE_READ_MEDIA_IMAGES)
                                        } else {
                                            requestPermission(PermissionUtils.CODE_WRITE_EXTERNAL_STORAGE)
                                        }

                                    }

                                    // Item 1 goes to the camera. Capture starts only after the
                                    // permission callback grants it.
                                    1 -> {
                                        requestPermission(PermissionUtils.CODE_CAMERA)
                                    }
                                }
                            }
                            .show()
                    }
                }

                else -> {
                    AiPicPreviewDialog.newInstance(mUploadInfoImgUrl.valueOrEmpty()).show(childFragmentManager, AiPicPreviewDialog::class.simpleName)
                }
            }
        }
        // 删除上传的图片
        binding.ivUploadDelete.setOnClickListener {
            if (mUploadInfoImgUrl.isNullOrEmpty()) return@setOnClickListener
            // Clearing the path means onSubmit fails validation until a new image is chosen.
            mUploadInfoImgUrl = null
            handleUploadLayoutUi(null)
        }
        // 底部勾选切换
        binding.ivCheck.setOnClickListener {
            // The selected state doubles as the consent flag that onSubmit checks. The icon is
            // switched to match it.
            binding.ivCheck.isSelected = !binding.ivCheck.isSelected
            binding.ivCheck.setImageResource(if (binding.ivCheck.isSelected) R.drawable.ic_ai_check_invoke_state else R.drawable.ic_ai_check_normal_state)
        }

        binding.tvBottomSubmit.setOnClickListener { onSubmit(it) }

    }

    /**
     * 校验输入并提交审核
     */
    private fun onSubmit(view: View) {
        var phoneStr = binding.etPhone.text.toString().trim()
        var auditImgUrl = mUploadInfoImgUrl.valueOrEmpty()
        var valid = true
        // All three checks run before returning, so every failing field shows its tip at once. The
        // phone tip text is the empty-number message when nothing was typed, otherwise the
        // invalid-format message.
        if (phoneStr.isNullOrEmpty() || !RexUtils.isMobile(phoneStr)) {
            binding.tvPhoneErrorTips.visibility = View.VISIBLE
            binding.tvPhoneErrorTips.text = resources.getString(if (phoneStr.isEmpty()) R.string.ai_query_account_phone_empty else R.string.settlement_address_errorphone_tips)
            valid = false
        } else {
            binding.tvPhoneErrorTips.visibility = View.GONE
        }
        if (auditImgUrl.isEmpty()) {
            binding.tvUploadErrorTips.visibility = View.VISIBLE
            valid = false
        } else {
            binding.tvUploadErrorTips.visibility = View.GONE
        }
        if (!binding.ivCheck.isSelected) {
            binding.tvBottomErrorTips.visibility = View.VISIBLE
            valid = false
        } else {
            // The consent tip is hidden with INVISIBLE, which keeps its space, while the other
            // tips use GONE.
            binding.tvBottomErrorTips.visibility = View.INVISIBLE
        }
        if (!valid) return
        Logger.debug(TAG, "onSubmit, phoneStr=$phoneStr, auditImgUrl=$auditImgUrl")
        val auditImgFile = File(auditImgUrl)
        // Takes the text after the last dot, without the dot. For "a.jpg" it gives "jpg", so the
        // media type becomes "image/jpg".
        val length = auditImgUrl.substring(auditImgUrl.lastIndexOf(".") + 1)
        val requestBody = auditImgFile.asRequestBody("image/${length}".toMediaTypeOrNull())
        // The image is sent under the form field "file" with the file's own name. The phone number
        // travels separately in paramsMap as "mobile".
        val multiPartBody = MultipartBody.Part.createFormData("file", auditImgFile.name, requestBody)
        val paramsMap = mutableMapOf("mobile" to phoneStr)
        var resultResponse: BaseResponse<AiPlusAuthResponse>? = null
        var errorMessage = ""
        // The first block shows the loading overlay and the second runs the request. The third
        // keeps the error message, and the last hides the overlay and decides the outcome from
        // whatever the other blocks recorded.
        launch({
            startOrCancelLoading(true)
        }, {
            resultResponse = AgentRepository.getInstance().enterpriseDiamondAudit(paramsMap, multiPartBody)
        }, { _, clubError ->
            Logger.error(TAG, "onSubmit failed: ${clubError.errorMessage}")
            errorMessage = clubError.errorMessage
        }, {
            startOrCancelLoading(false)
            // Success needs both status 0 and a res.code that reads "0". A null response, as after
            // an error, falls to the else branch.
            if (resultResponse?.status == 0 && resultResponse?.res?.code?.toString() == "0") {
                dismiss()
                // The dialog is dismissed before the caller's success block runs. The toast goes
                // to the resumed activity because this dialog is closing.
                onAuditSuccessBlock()
                AppContext.showToastOnResumedActivity(resultResponse?.res?.msg ?: AppContext.resources().getString(R.string.actionbar_title_send_email))
            } else {
                // Prefers the server message. Otherwise it shows the captured error, which stays
                // an empty string if no error block ran.
                AppContext.showToast(binding.root, resultResponse?.res?.msg ?: errorMessage, Gravity.CENTER)
            }
        })
    }

    /**
     * 根据图片路径切换上传区域的显示
     */
    private fun handleUploadLayoutUi(infoImgUrl: String?) {
        // A null or empty path restores the placeholder plus-icon and text. Any other path shows
        // the thumbnail and the delete button instead.
        if (infoImgUrl.isNullOrEmpty()) {
            binding.ivUploadInfoTipThumb.visibility = View.GONE
            binding.ivUploadDelete.visibility = View.GONE
            binding.ivPlusAction.visibility = View.VISIBLE
            binding.tvUploadPic.visibility = View.VISIBLE
        } else {
            binding.ivUploadInfoTipThumb.visibility = View.VISIBLE
            binding.ivUploadDelete.visibility = View.VISIBLE
            ImageLoaderUtils.displayLocalImage(
                StringUtils.getImgUrl(infoImgUrl),
                binding.ivUploadInfoTipThumb,
                R.color.transparent
            )
            binding.ivPlusAction.visibility = View.GONE
            binding.tvUploadPic.visibility = View.GONE
        }
    }

    /**
     * 处理选定上传的图片
     */
    private fun handleUploadedImage(uri: Uri?) {
        // A null uri, for example when the captured photo cannot be resolved, shows a toast and
        // stores nothing.
        if (uri == null) {
            AppContext.showToast(binding.root, "获取图片失败，请重试", Gravity.CENTER)
            return
        }
        lifecycleScope.launch {
            // The bitmap step runs on the IO dispatcher. The rest of the coroutine resumes in
            // lifecycleScope to touch the views.
            val imgUrlWorker = withContext(Dispatchers.IO) {
                BitmapHelper.getSmallBitmapPath(uri, 5, 1080, 1920)
            }
            // An empty or null result is dropped without a message.
            if (!imgUrlWorker.isNullOrEmpty()) {
                if (imgUrlWorker.lastIndexOf(".") >= 0) {
                    // Unlike onSubmit, this keeps the dot, so "/x/a.png" gives ".png" to match
                    // mSupportImageTypeArray. The match is case-sensitive, so ".PNG" is rejected.
                    val length = imgUrlWorker.substring(imgUrlWorker.lastIndexOf("."))
                    if (length in mSupportImageTypeArray) {
                        mUploadInfoImgUrl = imgUrlWorker
                        handleUploadLayoutUi(imgUrlWorker)
                    } else {
                        AppContext.showToast(binding.root, "不支持的图片类型, 仅支持PNG/JPEG/JPG格式图片!", Gravity.CENTER)
                    }
                } else {
                    AppContext.showToast(binding.root, "请选择正确的图片格式文件", Gravity.CENTER)
                }
            }
        }
    }

    /**
     * 设置界面参数
     */
    private fun setLayoutParam() {
        // Does nothing if the dialog or its window does not exist yet when initView runs.
        dialog?.window?.let { window ->
            window.setBackgroundDrawable(ResourcesCompat.getDrawable(resources, R.color.transparent, window.context.theme))
            val layoutParams = window.attributes
            val view = TDevice.getScreenHeight(window.context).toInt()
            // Height is the screen height minus a twelfth. A 2400-pixel screen gives 2400 - 200 =
            // 2200.
            layoutParams.height = view - view / 12
            layoutParams.width = TDevice.getScreenWidth(window.context).toInt()
            window.setGravity(Gravity.BOTTOM)
            window.setWindowAnimations(R.style.dialog_animation)
        }
    }

    /**
     * 开始或结束加载
     */
    private fun startOrCancelLoading(enable: Boolean) {
        // The overlay is shown while the audit request runs and hidden in its final block.
        binding.flLoading.visibility = if (enable) View.VISIBLE else View.GONE
    }
}
