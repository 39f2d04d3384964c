/*
 * Lets the user pick or shoot a photo, check it, upload it, and turn it into a cut image and a
 * composite image for one customizable product side. The result is either handed back to the host
 * screen or written to an order. Limits and the placement box come from a
 * PersonalizationPositionList, which is either injected by the activity or fetched through
 * CustomizeRepository, and showPersonalizationPosition displays them. A picked image goes through
 * a permission request, the picker or camera, an orientation fix, checkPic and an original upload;
 * the presenter answers through uploadSuccess or showError with a numeric tag. currentType moves
 * from 0 to 1 after the original upload and to 2 after a cut or composite upload, and
 * onClickSubmit branches on it.
 */
package com.lenovo.club.app.page.customize.pagea

import android.app.Activity
import android.content.ContentResolver
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Paint
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.lenovo.club.app.AppContext
import com.lenovo.club.app.R
import com.lenovo.club.app.common.BaseFragmentKtWrapper
import com.lenovo.club.app.core.mall.PersonalUploadPicContract
import com.lenovo.club.app.core.mall.impl.PersonalUploadPicImpl
import com.lenovo.club.app.databinding.FragmentPrivateAMoudleLayoutBinding
import com.lenovo.club.app.page.customize.PrivateAParams
import com.lenovo.club.app.page.customize.view.PrivacyAgreementDialog
import com.lenovo.club.app.page.customize.view.PrivateAPreviewLayout
import com.lenovo.club.app.page.customize.view.PrivateCustomBottomView
import com.lenovo.club.app.page.mallweb.bean.CustomizeInfo
import com.lenovo.club.app.page.mallweb.util.JsonUtil
import com.lenovo.club.app.page.user.imageselect.UserImagePicker
import com.lenovo.club.app.page.user.imageselect.utils.UserPicturePickerUtils
import com.lenovo.club.app.pageinfo.ClubMonitor
import com.lenovo.club.app.pageinfo.EventType
import com.lenovo.club.app.service.ClubError
import com.lenovo.club.app.service.customize.model.PersonalizationPositionList
import com.lenovo.club.app.service.customize.repository.CustomizeRepository
import com.lenovo.club.app.service.utils.Logger
import com.lenovo.club.app.shence.ShenCeHelper
import com.lenovo.club.app.util.DialogHelp
import com.lenovo.club.app.util.FileUtil
import com.lenovo.club.app.util.ImageUtilsForOrientationFix
import com.lenovo.club.app.util.PermissionUtils
import com.lenovo.club.app.util.TDevice
import com.lenovo.club.app.util.launch
import com.lenovo.club.app.util.valueOrEmpty
import com.lenovo.club.app.widget.empty.EmptyLayout
import com.lenovo.club.mall.beans.PersonalUploadPic
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

import java.io.BufferedInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import play.club.clubtag.utils.IOUtil
import play.club.gallery.engine.GlideEngine
import play.club.gallery.utils.MediaStoreCompat

class PrivateAModuleFragment : BaseFragmentKtWrapper<FragmentPrivateAMoudleLayoutBinding>(),
        PrivateAPreviewLayout.OnPreviewActionListener, PrivateCustomBottomView.OnClickListener, PersonalUploadPicContract.View {

    /**
     * Launch parameters read from the fragment arguments in onCreate; when null, mPtSide becomes
     * "L" and no saved original URL is found.
     */
    private var mParams: PrivateAParams? = null
    /**
     * Drives onClickSubmit: set to 1 by a successful original upload, by onTouchToAdjust and by
     * cut or composite errors, and set to 2 once a cut or composite URL comes back.
     */
    private var currentType = TYPE_ZERO // 0 原定制模式，1 切图模式，2 合成模式
    /**
     * Cut image URL from the tag-22 response; cleared before every new clip and after a new
     * original, so a value from an older picture cannot reach setResult or updateToOrder.
     */
    private var fileUrl: String? = null
    /**
     * Composite image URL from the tag-33 response; for entry 3, setResult runs only when both
     * this and fileUrl are non-empty.
     */
    private var compositeUrl: String? = null
    /**
     * Its file name prefixes every upload. It starts as the saved original URL and is replaced by
     * checkPic with the picked file's path, even when the check then fails.
     */
    private var imagePath: String? = null
    /**
     * Saved original URL of the current side; it is compared with the value under KEY_LAST to
     * decide whether the stored box position is reused.
     */
    private var originalImgUrl: String? = null
    /**
     * Server URL of the uploaded original; setResult writes it to KEY_LAST and to CustomizeInfo,
     * and its emptiness decides the preview's actionType after tag 11.
     */
    private var originalUrl: String? = null
    /**
     * Position reported with the last composite request; setResult stores it under KEY_LAST_X and
     * KEY_LAST_Y.
     */
    private var lastX = 0f
    private var lastY = 0f
    /**
     * Becomes true only once the agreement dialog has been confirmed; until then, tapping the
     * checkbox opens the dialog instead of toggling it.
     */
    private var isChecked = false
    /**
     * Pairs the answers to a composite request. It is reset to 0 when the composite is sent and
     * set to 1 by the first tag-22 (entry 3) or tag-33 answer, so the loading view is hidden only
     * on the second answer. Example: the cut answer arrives while it is 0, so loading stays and
     * the value becomes 1; the composite answer then sees 1 and hides it.
     */
    private var requestType = 0
    /**
     * Content URI of the picture that passed checkPic; it is shown in the preview only after the
     * original upload succeeds.
     */
    private var imgData: Uri? = null
    private var mBoxData: PersonalizationPositionList? = null
    /**
     * Must be set through injectPersonalPositionList before initData calls requestData; when
     * present, no network fetch is made.
     */
    private var mBoxDataFromActivity : PersonalizationPositionList? = null

    private var mPersonalUploadPicPresenter: PersonalUploadPicContract.Presenter? = null
    private var mPrivacyAgreementDialog: PrivacyAgreementDialog? = null

    private var mMediaStoreCompat: MediaStoreCompat? = null

    // 笔记本 A面  or 台式机 L面
    private var mPtSide: String = "A"

    /**
     * Value returned by invokeCameraCapture, needed again in onActivityResult to resolve and clean
     * up the captured photo; empty before the first capture or when that call returns null.
     */
    private var mCapturePhotoUriHolder: String = ""

    /**
     * Encoding used by onUploadPic, at quality 100, for the cut and composite bitmaps.
     */
    private var format = Bitmap.CompressFormat.JPEG

    // 2000*2000  200-5*1024
    private var length = 2000
    /**
     * Minimum required height despite the name: checkPic compares it with outHeight, while length
     * is compared with outWidth.
     */
    private var width = 2000
    private var minSize = 200
    /**
     * Upper size bound in KB (5 * 1024 = 5120 KB); maxMbDes is its display form in MB.
     */
    private var maxSize = 5 * 1024
    private var maxMbDes = "5"
    /**
     * Lets the host hand over box data it already loaded; it only takes effect if called before
     * initData.
     */
    fun injectPersonalPositionList(personalPos : PersonalizationPositionList?){
          mBoxDataFromActivity = personalPos
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentPrivateAMoudleLayoutBinding {
        return FragmentPrivateAMoudleLayoutBinding.inflate(inflater, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mParams = arguments?.getParcelable("private_a_params")

        // 笔记本 A面  or 台式机 L面
        mPtSide = if (mParams?.laptopOrDesktop == true) "A" else "L"

        // Takes the saved original URL from the first perList entry whose side matches mPtSide; if
        // none matches, it is null, and so are imagePath and originalUrl.
        originalImgUrl = mParams?.perList?.firstOrNull {
            it.ptside == mPtSide
        }?.customOriginalUrl

        imagePath = originalImgUrl
        originalUrl = originalImgUrl
    }

    override fun initView() {
        binding.agreementText.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        binding.errorLayout.setOnLayoutClickListener(this)
        binding.errorLayout.setNodataIconResId(R.drawable.img_order_error)
        binding.errorLayout.setNoDataContent(R.string.private_a_module_error_text)
        // Shows the default limits (2000 x 2000, 200 KB to 5 MB) until showPersonalizationPosition
        // replaces them with values from the server.
        binding.privateAErrorTv.text = getString(R.string.private_a_module_tips_v2, length, width, minSize.toString(), maxMbDes)
        binding.flAgreementCb.setOnClickListener(this)
        binding.againUploadText.setOnClickListener(this)
        binding.agreementText.setOnClickListener(this)
        binding.cropImg.setOnPreviewActionListener(this)

        binding.bottomLayout.run {
            // Submit stays disabled until showUsersImg shows a picture or
            // showPersonalizationPosition restores an earlier image.
            setButtonEnable(false)
            setButtonText(this.resources.getString(R.string.private_a_module_button_text))
            setListener(this@PrivateAModuleFragment)
        }

        // Confirming the dialog is the only place isChecked becomes true; it also selects the
        // checkbox, so the user agrees in one step.
        mPrivacyAgreementDialog = PrivacyAgreementDialog().apply {
            setOnConfirmListener(object : PrivacyAgreementDialog.Confirm {
                override fun onConfirm() {
                    this@PrivateAModuleFragment.binding.agreementCb.background = resources.getDrawable(R.drawable.checkbox_private_a_selector)
                    this@PrivateAModuleFragment.binding.agreementCb.isSelected = true
                    this@PrivateAModuleFragment.isChecked = true
                }
            })
        }
    }

    override fun initData() {
        mMediaStoreCompat = MediaStoreCompat(activity, Handler(Looper.getMainLooper()))
        // Creates and attaches the presenter only when none exists yet; an existing instance is
        // reused as it is, and onDestroyView detaches it.
        mPersonalUploadPicPresenter = if(mPersonalUploadPicPresenter == null) PersonalUploadPicImpl().apply {
            this.attachViewWithContext(this@PrivateAModuleFragment,context)
        } else {
            mPersonalUploadPicPresenter as PersonalUploadPicContract.Presenter
        }
        requestData()
    }

    private fun requestData() {
        // Injected data is shown directly. Otherwise the box is fetched with type TYPE_DIY and
        // shown on Dispatchers.Main, and a failure turns the error layout into a clickable retry
        // that calls requestData again.
        mBoxDataFromActivity?.let {
            showPersonalizationPosition(mBoxDataFromActivity!!)
        } ?: launch({
            binding.privateALoading.visibility= View.VISIBLE
        }, {
            val pp = CustomizeRepository.instance.getPersonalizationPosition(mParams?.itemCode.valueOrEmpty(), TYPE_DIY)
            withContext(Dispatchers.Main) {
                showPersonalizationPosition(pp)
            }
        }, { _, _ ->
            binding.errorLayout.setErrorType(EmptyLayout.NODATA_ENABLE_CLICK)
            binding.privateALoading.visibility= View.GONE
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()

        mPersonalUploadPicPresenter?.detachView()
    }

    override fun onClick(v: View?) {
        super.onClick(v)

        when (v?.id) {
            R.id.again_upload_text -> {//更换图片
                if (TDevice.isBrowseMode()) {
                    TDevice.showBrowseExitView(activity)
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    return
                }
                ClubMonitor.getMonitorInstance().eventAction("clickToReUploadImage", EventType.COLLECTION, mParams?.itemCode.valueOrEmpty(), true)
                // Uses the same permission path as onClickToUpload: the media-images permission on
                // API 33 and later, the storage permission before that. Either grant leads to
                // handleSelectPicture.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    activity?.let { PermissionUtils.requestPermission(it, PermissionUtils.CODE_READ_MEDIA_IMAGES, mPermissionGrant) }
                } else {
                    activity?.let { PermissionUtils.requestPermission(it, PermissionUtils.CODE_WRITE_EXTERNAL_STORAGE, mPermissionGrant) }
                }
            }
            R.id.error_layout -> {//重加载图片
                requestData()
            }
            R.id.fl_agreement_cb -> {
                // Restores the normal checkbox background that checkAgreement may have replaced
                // with the error drawable.
                binding.agreementCb.background = resources.getDrawable(R.drawable.checkbox_private_a_selector)

                // After agreement, a tap toggles the selection, and the event is reported only
                // when the box turns on.
                if (isChecked) {
                    if (!binding.agreementCb.isSelected) {
                        ClubMonitor.getMonitorInstance().eventAction("clickToCheckedAgreement", EventType.COLLECTION, AppContext.get("KEY_LENOVO_ID", ""), true)
                    }
                    binding.agreementCb.isSelected = !binding.agreementCb.isSelected
                } else {
                    if (mPrivacyAgreementDialog?.isAdded == false) {
                        mPrivacyAgreementDialog?.show(childFragmentManager, "agreement")
                    }
                }
            }
            R.id.agreement_text -> {
                ClubMonitor.getMonitorInstance().eventAction("clickToViewAgreement", EventType.COLLECTION, AppContext.get("KEY_LENOVO_ID", ""), true)
                if (mPrivacyAgreementDialog?.isAdded == false) {
                    mPrivacyAgreementDialog?.show(childFragmentManager, "agreement")
                }
            }
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /*我已阅读并同意……*/
    private fun checkAgreement(): Boolean {
        // Checked before every submit except the entry-3 finish shortcut; on failure it shows a
        // toast and paints the checkbox with the error drawable until the next tap.
        return if (binding.agreementCb.isSelected) {
            true
        } else {
            AppContext.showToast(view, resources.getString(R.string.private_a_module_agreement_toast), Gravity.CENTER)
            binding.agreementCb.background = resources.getDrawable(R.drawable.private_a_agreement_error)
            false
        }
    }

    /**
     * 处理选取图片 更换图片
     */
    private fun handleSelectPicture() {
        activity?.let {
            // The item index from the choose_picture array is mapped by goToSelectPicture: 0 opens
            // the album and 1 the camera.
            DialogHelp.getDialog(it).setItems(resources.getStringArray(R.array.choose_picture)
            ) { dialog, which ->
                goToSelectPicture(which)
                SensorsDataAutoTrackHelper.trackDialog(dialog, which)
            }.show()
        }
    }

    /**
     * 去拍照or图库
     */
    private fun goToSelectPicture(whichAction: Int) {
        // The album opens directly because reaching this dialog already needed the storage or
        // media permission; the camera still needs its own permission, requested here.
        when (whichAction) {
            ACTION_TYPE_ALBUM -> {//图库
                openGallerByUris(null, 1, ACTION_TYPE_ALBUM)
            }
            ACTION_TYPE_PHOTO -> {//拍照
                if (TDevice.isBrowseMode()) {
                    TDevice.showBrowseExitView(activity)
                    return
                }
                activity?.let {
                    PermissionUtils.requestPermission(it, PermissionUtils.CODE_CAMERA, mPermissionGrant)
                }
            }
        }
    }

    // 0：拍照权限，6 / 8：选取图片权限
    private val mPermissionGrant = PermissionUtils.PermissionGrant { requestCode ->
        when (requestCode) {
            // A camera grant opens the capture; either image-reading grant opens the album/camera
            // chooser.
            PermissionUtils.CODE_CAMERA ->
                showCameraAction()
            PermissionUtils.CODE_WRITE_EXTERNAL_STORAGE, PermissionUtils.CODE_READ_MEDIA_IMAGES ->
                handleSelectPicture()
        }
    }

    /**
     * Passes results on to PermissionUtils together with mPermissionGrant, which holds the
     * follow-up actions.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        activity?.let { PermissionUtils.requestPermissionsResult(it, requestCode, permissions, grantResults, mPermissionGrant) }
    }

    private fun showCameraAction() {
        // onActivityResult treats request code 1 as the camera result.
        mCapturePhotoUriHolder = mMediaStoreCompat?.invokeCameraCapture(activity, 1).orEmpty()
    }

    /**
     * Starts the picker with request code 0, which onActivityResult treats as a gallery result;
     * only the first returned URI is used there.
     */
    private fun openGallerByUris(pUris: List<Uri>?, count: Int, seletedCount: Int) {
        val engine = GlideEngine()
        UserImagePicker.from(this@PrivateAModuleFragment)
                .count(count)
                .seletedCount(seletedCount)
                .enableCamera(false)
                .setEngine(engine)
                .resume(pUris)
                .forResult(0)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 1：拍照，0：图库
        if (resultCode == Activity.RESULT_OK && hashSetOf(1, 0).contains(requestCode)) {
            var fixedUri: Uri? = null
            when (requestCode) {
                1 -> {
                    // The capture holder is cleaned up only when a URI was recovered from it.
                    fixedUri = mMediaStoreCompat?.getCapturedPhotoUri(data, mCapturePhotoUriHolder)
                    fixedUri?.let {
                        mMediaStoreCompat?.cleanUp(mCapturePhotoUriHolder)
                    }
                }
                0 -> {
                    data?.let {
                        fixedUri = UserPicturePickerUtils.obtainResult(data)?.firstOrNull()
                    }
                }
            }
            fixedUri?.let {
                // fixAndSave gives the corrected URI and its file path; a null result ends the
                // flow with only a log entry.
                val ret = ImageUtilsForOrientationFix.fixAndSave(requireContext(), it)
                if (ret == null) {
                    Logger.error(TAG, "fix orientation and save temp file failed.")
                    return
                }
                startActionCrop(ret.first, ret.second)
            }
        }
    }

    private fun startActionCrop(data: Uri, fileAbsolutePath: String) {
        // An accepted file is sent as the original upload: its bytes are read from the corrected
        // URI, while the name comes from imagePath, which checkPic has just set. A rejected file
        // only turns the tips text red, since checkPic has already shown the reason.
        if (checkPic(fileAbsolutePath)) {
            this.imgData = data
            binding.privateAErrorTv.setTextColor(resources.getColor(R.color.c252525))
            binding.cropImg.actionType = 2
            imagePath?.let { path ->
                mPersonalUploadPicPresenter?.personalUploadPic(FileUtil.getFileName(path), "original", mParams?.itemCode.valueOrEmpty(), mParams?.materialCode.valueOrEmpty(), getImgByte(data))
            }
            binding.privateALoading.visibility= View.VISIBLE
        } else {
            binding.privateAErrorTv.setTextColor(resources.getColor(R.color.cff2f2f))
        }
    }

    private fun showUsersImg(data: Uri) {
        // Called only after the original upload succeeds; it shows the picture and the re-upload
        // link and enables submit.
        binding.againUploadText.visibility = View.VISIBLE

        binding.cropImg.actionType = 0
        binding.cropImg.setImageURI(data)
        binding.bottomLayout.setButtonEnable(true)
    }

    override fun onClickToUpload() {
        if (TDevice.isBrowseMode()) {
            TDevice.showBrowseExitView(activity)
            return
        }
        ClubMonitor.getMonitorInstance().eventAction("clickToUploadImage", EventType.COLLECTION, mParams?.itemCode.valueOrEmpty(), true)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            activity?.let { PermissionUtils.requestPermission(it, PermissionUtils.CODE_READ_MEDIA_IMAGES, mPermissionGrant) }
        } else {
            activity?.let { PermissionUtils.requestPermission(it, PermissionUtils.CODE_WRITE_EXTERNAL_STORAGE, mPermissionGrant) }
        }
    }

    /**
     * Any manual adjustment in the preview drops the state back to 1, so the next submit clips
     * again instead of reusing older URLs.
     */
    override fun onTouchToAdjust() {
        currentType = TYPE_ONE
    }

    override fun uploadPic(bitmap: Bitmap?) {
        onUploadPic(TYPE_ONE, bitmap)
    }

    override fun uploadHeCheng(bitmap: Bitmap?, x: Float, y: Float) {
        onUploadPic(TYPE_TWO, bitmap, x, y)
    }

    /**
     * Shared by the cut and composite callbacks. A composite call records x and y and resets
     * requestType. The bitmap is JPEG-encoded and uploaded as "private_crop_" plus the file name
     * with kind "cut", or as "private_hecheng_" plus the file name with kind "composite". A null
     * bitmap returns before anything is uploaded.
     */
    private fun onUploadPic(type: Int, bitmap: Bitmap?, x: Float? = null, y: Float? = null) {
        if (type == TYPE_TWO) {
            x?.let {
                lastX = x
            }
            y?.let {
                lastY = y
            }
            requestType = 0
        }
        var stream: ByteArrayOutputStream? = null
        try {
            if (bitmap == null) return
            stream = ByteArrayOutputStream()
            bitmap.compress(format, 100, stream)
            stream.flush()
            stream.close()
            imagePath?.let { path ->
                mPersonalUploadPicPresenter?.personalUploadPic(if (type == TYPE_TWO) "private_hecheng_" + FileUtil.getFileName(path) else "private_crop_" + FileUtil.getFileName(path),
                        if (type == TYPE_TWO) "composite" else "cut", mParams?.itemCode.valueOrEmpty(), mParams?.materialCode.valueOrEmpty(), stream.toByteArray())
            }
            binding.privateALoading.visibility= View.VISIBLE
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            IOUtil.closeStream(stream)
        }
    }

    override fun loadBasePicFailed(machineProductType: String) {
        binding.errorLayout.setErrorType(EmptyLayout.NODATA_ENABLE_CLICK)
    }

    /**
     * State 0 with an earlier imgUrl either shows a toast (entry other than 3) or finishes (entry
     * 3); every other case needs the agreement. State 1 clears both URLs and clips again. State 2
     * with a cut URL does one of three things: for entry 3 it calls setResult when the composite
     * is present and clips again when it is missing; for other entries it writes the cut URL to
     * the order. State 0 without imgUrl does nothing after the agreement check.
     */
    override fun onClickSubmit() {
        if (currentType == TYPE_ZERO) {
            if (!TextUtils.isEmpty(mParams?.imgUrl)) {
                if (mParams?.entry != 3) {
                    AppContext.showToast(view, resources.getString(R.string.private_a_module_nopic_msg), Gravity.CENTER)
                    return
                }
            }
        }

        if (currentType == TYPE_ZERO && mParams?.entry == 3 && !TextUtils.isEmpty(mParams?.imgUrl)) {
            activity?.finish()
        } else {
            if (checkAgreement()) {
                ClubMonitor.getMonitorInstance().eventAction("clickToSubmitPrivateImage", EventType.COLLECTION, mParams?.itemCode.valueOrEmpty(), true)
                if (currentType == TYPE_ONE) {
                    fileUrl = null
                    compositeUrl = null
                    // The preview's clipPic gets entry, or 0 when the params are missing.
                    binding.cropImg.clipPic(mParams?.entry
                            ?: 0)
                } else if (currentType == TYPE_TWO) {
                    if (!TextUtils.isEmpty(fileUrl)) {
                        if (mParams?.entry == 3) {
                            if (!TextUtils.isEmpty(compositeUrl)) {
                                setResult()
                            } else {
                                fileUrl = null
                                compositeUrl = null
                                binding.cropImg.clipPic(mParams?.entry
                                        ?: 0)
                            }
                        } else {
                            updateToOrder(fileUrl)
                        }
                    }
                }
            }
        }
    }

    /**
     * Failure tags follow uploadSuccess. A failed original leaves the preview empty (actionType 1)
     * when no original URL exists yet. A cut or composite failure drops to state 1, so the next
     * submit clips again; for entry 3 and the composite, requestType keeps the loading view until
     * the second of the two answers.
     */
    override fun showError(error: ClubError?, tag: Int) {
        binding.errorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT)
        when (tag) {
            11 -> {// 原图
                binding.privateALoading.visibility= View.GONE
                if (TextUtils.isEmpty(originalUrl)) {
                    binding.cropImg.actionType = 1
                    binding.againUploadText.visibility = View.GONE
                } else
                    binding.cropImg.actionType = 0
            }
            22 -> {// 切图
                currentType = TYPE_ONE
                if (mParams?.entry == 3) {
                    if (requestType == 1) binding.privateALoading.visibility= View.GONE
                    requestType = 1
                }else binding.privateALoading.visibility= View.GONE
            }
            33 -> {// 合成图
                currentType = TYPE_ONE
                if (requestType == 1) binding.privateALoading.visibility= View.GONE
                requestType = 1
            }
            else -> binding.privateALoading.visibility= View.GONE
        }
        AppContext.showToast(view, error?.errorMessage, Gravity.CENTER)
    }

    override fun showWaitDailog() {}

    override fun hideWaitDailog() {}

    override fun uploadSuccess(data: PersonalUploadPic, tag: Int) {
        binding.errorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT)
        when (tag) {
            11 -> {// 原图
                binding.privateALoading.visibility= View.GONE
                originalUrl = data.fileUrl
                if (TextUtils.isEmpty(originalUrl)) {
                    binding.cropImg.actionType = 1
                    binding.againUploadText.visibility = View.GONE
                    Logger.debug(TAG, "数据有问题")
                } else {
                    // A new original invalidates the earlier cut and composite, so both URLs are
                    // cleared before the picture is shown.
                    fileUrl = null
                    compositeUrl = null
                    imgData?.let {
                        showUsersImg(it)
                    }
                    currentType = TYPE_ONE
                }
            }
            22 -> {//切图后返回的数据
                if (!TextUtils.isEmpty(data.fileUrl)) {
                    fileUrl = data.fileUrl
                    currentType = TYPE_TWO
                    // Entry 1 writes the cut URL to the order at once. Entry 3 waits for the
                    // composite and calls setResult only when both URLs are present, whichever
                    // answer comes last. Other entries only update the state.
                    when (mParams?.entry) {
                        1 -> {
                            updateToOrder(fileUrl)
                            binding.privateALoading.visibility= View.GONE
                        }
                        3 -> {
                            if (requestType == 1) binding.privateALoading.visibility= View.GONE
                            if (!TextUtils.isEmpty(fileUrl) && !TextUtils.isEmpty(compositeUrl)) {
                                binding.privateALoading.visibility= View.GONE
                                setResult()
                            }
                        }
                    }
                } else {
                    if (requestType == 1) binding.privateALoading.visibility= View.GONE
                    Logger.debug(TAG, "数据有问题")
                }
                // requestType moves to 1 here only for entry 3, so for other entries a later
                // tag-33 answer still finds the 0 set by onUploadPic.
                if (mParams?.entry == 3)
                    requestType = 1
            }
            33 -> {// 合成图
                if (!TextUtils.isEmpty(data.fileUrl)) {
                    if (requestType == 1) binding.privateALoading.visibility= View.GONE
                    compositeUrl = data.fileUrl
                    currentType = TYPE_TWO
                    if (mParams?.entry == 3 && !TextUtils.isEmpty(fileUrl) && !TextUtils.isEmpty(compositeUrl)) {
                        binding.privateALoading.visibility= View.GONE
                        setResult()
                    }
                } else {
                    if (requestType == 1) binding.privateALoading.visibility= View.GONE
                    Logger.debug(TAG, "数据有问题")
                }
                requestType = 1
            }
        }
    }

    /**
     * 返回结果
     */
    private fun setResult() {
        // Runs only inside PrivateAActivity; otherwise nothing is saved or returned. It saves
        // originalUrl and the last composite position, so a later visit with the same original can
        // reuse the box position (see showPersonalizationPosition). It then returns result code
        // 1001 with the CustomizeInfo as JSON under CUSTOMIZE_KEY and closes the activity.
        val ac = activity as? PrivateAActivity ?: return
        AppContext.set(KEY_LAST, originalUrl)
        AppContext.set(KEY_LAST_X, lastX)
        AppContext.set(KEY_LAST_Y, lastY)
        val customize = CustomizeInfo().apply {
            this.customize = 2
            // 笔记本 A面  or 台式机 L面
            this.ptside = mPtSide
            this.ptmode = "1"
            this.pttype = "1"
            this.customOriginalUrl = originalUrl
            this.customCutUrl = fileUrl
            this.customCompositeUrl = compositeUrl
        }
        ac.setResult(1001, Intent().apply {
            putExtra("CUSTOMIZE_KEY", JsonUtil.bean2Json(customize))
        })
        ac.finish()
    }

    /**
     * 更新个性化定制状态
     */
    private fun updateToOrder(fileUrl: String?) {
        val customize = mParams?.customize
        // Maps the current customize value to the change flag: 3 or 4 gives "5", 2 gives "1", and
        // anything else an empty string.
        val change = when {
            customize == 3 || customize == 4 -> "5"
            customize == 2 -> "1"
            else -> ""
        }
        launch({
            binding.privateALoading.visibility= View.VISIBLE
        }, {
            val repository = CustomizeRepository.instance
            val orderCode = mParams?.orderCode.valueOrEmpty()
            val itemId = mParams?.itemId.valueOrEmpty()
            val cusPicUrl = fileUrl.valueOrEmpty()
            val result = repository.updatePersonalCustom(
                orderCode,
                itemId,
                "1",
                null,
                change,
                null,
                null,
                null,
                null,
                null,
                cusPicUrl
            )
            // Switches to the main thread before touching the activity and does nothing if the
            // activity is gone or finishing; a successful result closes the screen, and a failed
            // one shows its message.
            withContext(Dispatchers.Main) {
                activity?.let {
                    if (!it.isFinishing) {
                        if (result.success) {
                            activity?.finish()
                        } else {
                            AppContext.showToast(view, result.resultMsg, Gravity.CENTER)
                        }
                    }
                }
            }
        }, { _, error ->
            AppContext.showToast(view, error.errorMessage, Gravity.CENTER)
        }, {
            // Hides the loading view that the first block showed.
            binding.privateALoading.visibility= View.GONE
        })
    }

    /**
     * 判断图片是否合格
     */
    private fun checkPic(fileAbsolutePath: String?): Boolean {
        // imagePath is overwritten before any check, so later uploads name their files after this
        // path even when validation fails; a null path fails at once.
        imagePath = fileAbsolutePath
        val file = File(imagePath ?: return false)
        if (!file.exists()) {
            Logger.debug(TAG, "文件不存在")
            return false
        }
        // 判断是否是jpg png
        var type: String? = null
        try {
            FileInputStream(file).use { fis ->
                // JPEG:ffd8ffe0,ffd8ffe1,ffd8ffe2,ffd8ffe3
                // PNG:89504e47
                val b = ByteArray(3)
                fis.read(b, 0, b.size)
                type = bytesToHexString(b)
            }
        } catch (e: IOException) {
            e.printStackTrace()
            AppContext.showToast(view, resources.getString(R.string.private_a_module_invaild_msg_error_form), Gravity.CENTER)
            ClubMonitor.getMonitorInstance().eventAction("privateACustomErrorForm", EventType.COLLECTION, resources.getString(R.string.private_a_module_invaild_msg_error_form), true)
            shenCeMonitor(resources.getString(R.string.private_a_module_invaild_msg_error_form))
            return false
        }
        if (TextUtils.isEmpty(type)) return false
        Logger.debug(TAG, "文件类型=$type")
        // bytesToHexString gives lowercase digits, so the signatures are compared without regard
        // to case.
        if (!type.equals("FFD8FF", ignoreCase = true) && !type.equals("89504E", ignoreCase = true)) {
            AppContext.showToast(view, resources.getString(R.string.private_a_module_invaild_msg_error_form), Gravity.CENTER)
            ClubMonitor.getMonitorInstance().eventAction("privateACustomErrorForm", EventType.COLLECTION, resources.getString(R.string.private_a_module_invaild_msg_error_form), true)
            shenCeMonitor(resources.getString(R.string.private_a_module_invaild_msg_error_form))
            return false
        }

        // 读取图片分辨率大小
        val options = BitmapFactory.Options()
        try {
            // inJustDecodeBounds fills outWidth and outHeight without loading pixels; a file that
            // cannot be decoded leaves them at -1, which then fails the dimension check below.
            FileInputStream(file).use { fis2 ->
                options.inJustDecodeBounds = true
                // 拿到图片尺寸
                BitmapFactory.decodeStream(fis2, null, options)
            }
        } catch (e: IOException) {
            e.printStackTrace()
            AppContext.showToast(view, resources.getString(R.string.private_a_module_invaild_msg_error_hw, length, width), Gravity.CENTER)
            ClubMonitor.getMonitorInstance().eventAction("privateACustomErrorHW", EventType.COLLECTION, resources.getString(R.string.private_a_module_invaild_msg_error_hw, length, width), true)
            shenCeMonitor(resources.getString(R.string.private_a_module_invaild_msg_error_hw, length, width))
            return false
        }
        Logger.debug(TAG, "文件尺寸" + options.outWidth + "  " + options.outHeight)
        // 宽至少 length，高至少 width
        if (options.outHeight < width || options.outWidth < length) {
            AppContext.showToast(view, resources.getString(R.string.private_a_module_invaild_msg_error_hw, length, width), Gravity.CENTER)
            ClubMonitor.getMonitorInstance().eventAction("privateACustomErrorHW", EventType.COLLECTION, resources.getString(R.string.private_a_module_invaild_msg_error_hw, length, width), true)
            shenCeMonitor(resources.getString(R.string.private_a_module_invaild_msg_error_hw, length, width))
            return false
        }

        // 大小 minSize - maxSize（KB）
        val size = file.length() / 1024F
        Logger.debug(TAG, "文件大小$size")
        if (size > maxSize || size < minSize) {
            val msg = resources.getString(R.string.private_a_module_invaild_msg_error_size_v2,
                    minSize.toString(), maxMbDes)
            AppContext.showToast(view, msg, Gravity.CENTER)
            ClubMonitor.getMonitorInstance().eventAction("privateACustomErrorSize", EventType.COLLECTION, msg, true)
            shenCeMonitor(msg)
            return false
        }
        return true
    }

    private fun shenCeMonitor(msg: String) {
        ShenCeHelper.track("CustomizeUploadClick", hashMapOf("feedback" to msg))
    }

    override fun onClickCancel() {}

    /**
     * Supplies the bytes of the original upload; a null result is passed to the presenter
     * unchanged.
     */
    private fun getImgByte(data: Uri): ByteArray? {
        var inputStream: BufferedInputStream? = null
        var btArray: ByteArray? = null
        try {
            val cr: ContentResolver = AppContext.context().getContentResolver()
            val imIStream = cr.openInputStream(data)?: return null

            // The whole stream is read; available() only estimates what can be read without
            // blocking. Returns null if the URI cannot be opened; exceptions are logged and do not
            // propagate.
            inputStream = BufferedInputStream(imIStream)
            btArray = inputStream.readBytes()
        } catch (ex: Exception) {
            ex.printStackTrace()
        } finally {
            if (inputStream != null) {
                closeQuietly(inputStream)
            }
        }
        return btArray
    }

    private fun closeQuietly(stream: InputStream) {
        try {
            stream.close()
        } catch (e: IOException) {
        }
    }

    /**
     * Shows injected or fetched box data. Limits that are zero or missing keep their current
     * values. maxMbDes shows whole megabytes when maxSize is a multiple of 1024 (5120 gives "5")
     * and one decimal otherwise (3000 gives "2.9").
     */
    fun showPersonalizationPosition(data: PersonalizationPositionList) {
        mBoxData = data
        binding.privateALoading.visibility= View.GONE

        data.personalPicLimit?.apply {
            this@PrivateAModuleFragment.length = length?.takeIf { it != 0 } ?: this@PrivateAModuleFragment.length
            this@PrivateAModuleFragment.width = width?.takeIf { it != 0 } ?: this@PrivateAModuleFragment.width
            this@PrivateAModuleFragment.minSize = minSize?.takeIf { it != 0 } ?: this@PrivateAModuleFragment.minSize
            // kb
            this@PrivateAModuleFragment.maxSize = maxSize?.takeIf { it != 0 } ?: this@PrivateAModuleFragment.maxSize
            val maxSizeInt = this@PrivateAModuleFragment.maxSize
            val maxSizeAuxInt = this@PrivateAModuleFragment.maxSize / 1024
            this@PrivateAModuleFragment.maxMbDes = if (maxSizeInt % 1024 == 0) {
                maxSizeAuxInt.toString()
            } else {
                String.format("%.1f", this@PrivateAModuleFragment.maxSize / 1024F)
            }
            binding.privateAErrorTv.text = getString(R.string.private_a_module_tips_v2, this@PrivateAModuleFragment.length, this@PrivateAModuleFragment.width, this@PrivateAModuleFragment.minSize.toString(), this@PrivateAModuleFragment.maxMbDes)
        }

        // The box is shown only when machinePics has an A-side or desktop print image; otherwise
        // the retry error layout appears. With customize 2 and an existing imgUrl, the user starts
        // with a usable image. In that case entry 3 pre-selects the agreement and loads the saved
        // original, passing true to setBoxData only when it equals the URL under KEY_LAST and
        // removing the stale KEY_LAST values otherwise.
        if (data.machinePics != null && (!TextUtils.isEmpty(data.machinePics?.aPic) || !TextUtils.isEmpty(data.machinePics?.desktopPrint))) {
            if (mParams?.customize == 2) {
                if (!TextUtils.isEmpty(mParams?.imgUrl)) {
                    binding.againUploadText.visibility = View.VISIBLE
                    binding.bottomLayout.setButtonEnable(true)

                    if (mParams?.entry == 3){
                        binding.agreementCb.isSelected=true
                        mPrivacyAgreementDialog?.setHasReadAgreement(true)
                        if(originalImgUrl.isNullOrEmpty()){
                            binding.cropImg.setBoxData(mBoxData, originalImgUrl)
                        }else{
                            if(originalImgUrl == AppContext.get(KEY_LAST, "")){
                                binding.cropImg.setBoxData(mBoxData, originalImgUrl, true)
                            }else{
                                AppContext.remove(KEY_LAST)
                                AppContext.remove(KEY_LAST_X)
                                AppContext.remove(KEY_LAST_Y)
                                binding.cropImg.setBoxData(mBoxData, originalImgUrl)
                            }
                        }
                    }else{
                        binding.cropImg.setBoxData(mBoxData, mParams?.imgUrl)

                    }
                } else{
                    binding.cropImg.setBoxData(mBoxData, null)
            }} else binding.cropImg.setBoxData(mBoxData, null)
            // activityPrice is passed on as null when missing, while originalPrice is always
            // converted with toString.
            binding.bottomLayout.setPrice(data.machinePics!!.originalPrice.toString(), data.machinePics!!.activityPrice?.toString())
        } else {
            binding.errorLayout.setErrorType(EmptyLayout.NODATA_ENABLE_CLICK)
            Logger.debug(TAG, "组件图片不满足展示条件")
        }
    }

    companion object {

        const val KEY_LAST = "KEY_LAST"
        const val KEY_LAST_X = "KEY_LAST_X"
        const val KEY_LAST_Y = "KEY_LAST_Y"

        fun newInstance(bundle: Bundle?): PrivateAModuleFragment {
            val privateAModuleFragment = PrivateAModuleFragment()
            privateAModuleFragment.arguments = bundle
            return privateAModuleFragment
        }

        /**
         * Writes two lowercase hex digits per byte after masking with 0xFF, so bytes 0x89 and 0x0A
         * become "890a"; null or empty input gives null.
         */
        fun bytesToHexString(src: ByteArray?): String? {
            val stringBuilder = StringBuilder()
            if (src == null || src.isEmpty()) {
                return null
            }
            var hv: String
            for (b in src) {
                hv = Integer.toHexString(b.toInt() and 0xFF)
                if (hv.length < 2) stringBuilder.append(0)
                stringBuilder.append(hv)
            }
            return stringBuilder.toString()
        }

        /**
         * Values of currentType; onClickSubmit decides what each state allows.
         */
        private const val TYPE_ZERO = 0    //首次进入raw
        private const val TYPE_ONE = 1     //首次剪裁
        private const val TYPE_TWO = 2     //再次往下...

        /**
         * Type passed to getPersonalizationPosition when no box data was injected.
         */
        private const val TYPE_DIY = "2"
        /**
         * 操作类型：相册
         */
        private const val ACTION_TYPE_ALBUM = 0
        /**
         * 操作类型：拍照
         */
        private const val ACTION_TYPE_PHOTO = 1
    }
}
