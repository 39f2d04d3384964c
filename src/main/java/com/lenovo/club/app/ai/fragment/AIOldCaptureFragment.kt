/*
 * Runs a camera screen that previews through CameraX, saves a shot to an app-specific temp file,
 * and then shows that file for review so it can be uploaded, copied to the shared gallery or
 * discarded. A gallery button asks for media permission and opens an image picker, and the first
 * image picked is uploaded through the same AiCaptureModel. initData wires every click handler,
 * starts collecting the view model's state flow and calls startCamera. startCamera stores the
 * provider future and the provider, and bindCameraUseCases, restartCamera and
 * onConfigurationChanged all reuse them. currentPhotoPath links a capture to the send, save and
 * cancel buttons, and a successful upload hands the image URL back to the host activity and
 * finishes it.
 */
package com.lenovo.club.app.ai.fragment

import android.Manifest
import android.app.Activity
import android.app.ProgressDialog
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.icu.text.SimpleDateFormat
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.util.Size
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AccelerateDecelerateInterpolator
import android.animation.ObjectAnimator

import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.core.resolutionselector.AspectRatioStrategy
import androidx.camera.core.resolutionselector.ResolutionSelector
import androidx.camera.core.resolutionselector.ResolutionStrategy
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.google.common.util.concurrent.ListenableFuture
import com.lenovo.club.app.AppContext
import com.lenovo.club.app.R
import com.lenovo.club.app.ai.AIOldScanActivity
import com.lenovo.club.app.ai.fragment.vm.AiCaptureEvent
import com.lenovo.club.app.ai.fragment.vm.AiCaptureModel
import com.lenovo.club.app.ai.fragment.vm.AiCaptureState
import com.lenovo.club.app.common.BaseFragmentKtWrapper
import com.lenovo.club.app.databinding.FragmentAiOldCaptureBinding
import com.lenovo.club.app.page.user.imageselect.UserImagePicker
import com.lenovo.club.app.page.user.imageselect.utils.UserPicturePickerUtils
import com.lenovo.club.app.pageinfo.ClubMonitor
import com.lenovo.club.app.pageinfo.EventType
import com.lenovo.club.app.service.utils.Logger
import com.lenovo.club.app.util.DialogHelp
import com.lenovo.club.app.util.PermissionUtils
import com.lenovo.club.app.util.TDevice
import com.lenovo.club.app.util.measuredHeight

import java.io.File
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.launch

import play.club.gallery.engine.GlideEngine

class AIOldCaptureFragment : BaseFragmentKtWrapper<FragmentAiOldCaptureBinding>() {

    /**
     * Passed to PermissionUtils on both the request path and the result path. Only the two album
     * codes are handled, and either one opens the picker. Any other code is ignored.
     */
    private val mPermissionGrant = PermissionUtils.PermissionGrant {
        when (it) {
            // 相册权限请求码
            PermissionUtils.CODE_WRITE_EXTERNAL_STORAGE, PermissionUtils.CODE_READ_MEDIA_IMAGES -> {
                // Null URIs, a count of 1 and 0 preselected, so the picker allows one image with
                // nothing restored.
                openGalleryByUris(null, 1, 0)
            }
        }
    }

    /**
     * Holds the single wait dialog. It is replaced on every showProgressDialog, and
     * hideProgressDialog dismisses it but keeps the reference.
     */
    private var progressDialog: ProgressDialog? = null
    /**
     * Read by bindCameraUseCases to pick the lens. switchCamera flips it only after the other lens
     * passes the hasCamera check.
     */
    private var currentCamera = CameraSelector.LENS_FACING_BACK
    /**
     * Rebuilt on every bindCameraUseCases. It stays null until the first bind runs, and
     * capturePhoto returns early in that case.
     */
    private var imageCapture: ImageCapture? = null

    /**
     * Set from the future inside startCamera's listener. While it is null, every unbind and bind
     * call in this class does nothing.
     */
    private var cameraProvider: ProcessCameraProvider? = null
    /**
     * Assigned only in startCamera. restartCamera and onConfigurationChanged add listeners to it,
     * so before startCamera runs they do nothing.
     */
    private var cameraProviderFuture: ListenableFuture<ProcessCameraProvider>? = null

    /**
     * Used only inside event labels. A missing argument still gives a label, because Kotlin
     * templates print null as text: "url_null_关闭".
     */
    private var mWapUrl: String? = null

    private val mViewModel by viewModels<AiCaptureModel>()

    /**
     * Absolute path of the newest temp file. It is assigned when createPhotoFile creates the file,
     * before takePicture reports success or failure. Send and download act only while it is
     * non-null.
     */
    private var currentPhotoPath: String? = null

    companion object {
        /**
         * The bundle is attached unchanged. initData later reads "KEY_WAP_URL" from it.
         */
        fun newInstance(args: Bundle?): AIOldCaptureFragment {
            val instance = AIOldCaptureFragment()
            instance.arguments = args
            return instance
        }

        // 结果码和请求码
        const val INTENT_ACTION_AI_CAPTURE_RESULT_CODE = 4001
        const val ACTION_TYPE_ALBUM = 0 // 相册

    }

    /**
     * Inflates with the fragment's own layoutInflater and does not attach to the container. The
     * passed inflater and container are not used.
     */
    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentAiOldCaptureBinding.inflate(layoutInflater)

    override fun initView() {
        // Only a value of 1 selects the search label and gradient background. A missing extra
        // gives 0, and a null activity gives null, which is also != 1, so both cases get the white
        // send style.
        val entryType = activity?.intent?.getIntExtra("KEY_ENTRY_TYPE", 0)
        if (entryType != 1) {
            binding.tvSendPhoto.setBackgroundResource(R.drawable.bg_corner_21_white)
            binding.tvSendPhoto.text = resources.getString(R.string.send_reply_content)
        } else {
            binding.tvSendPhoto.setBackgroundResource(R.drawable.bg_corner_21_gradient_fdf4f8_f6e7f5_edf3ff)
            binding.tvSendPhoto.text = resources.getString(R.string.lenovo_search_str)
        }
    }

    override fun initData() {
        mWapUrl = arguments?.getString("KEY_WAP_URL")

        // repeatOnLifecycle restarts collection each time the lifecycle reaches CREATED and
        // cancels it when the lifecycle drops below CREATED. Each handled result state dismisses
        // the wait dialog first. PhotoBubblyDescState and unknown states leave the dialog as it
        // is.
        lifecycleScope.launch {
            this@AIOldCaptureFragment.repeatOnLifecycle(Lifecycle.State.CREATED) {
                mViewModel.dispatchStateOut.collect {
                    when (it) {
                        is AiCaptureState.UploadImageState -> {
                            hideProgressDialog()
                            // On success the URL goes under "photoPath" with result code 4001, not
                            // RESULT_OK, and the activity finishes. On failure a toast appears and
                            // the reviewed photo stays on screen so the user can retry or cancel.
                            if (it.imgUrlResponse.success) {
                                activity?.let { act ->
                                    val resultIntent = Intent()
                                    resultIntent.putExtra("photoPath", it.imgUrlResponse.imgurl)
                                    act.setResult(INTENT_ACTION_AI_CAPTURE_RESULT_CODE, resultIntent)
                                }
                                activity?.finish()
                            } else {
                                toast(it.imgUrlResponse.msg ?: "上传图片失败")
                            }
                        }

                        is AiCaptureState.NormalError -> {
                            hideProgressDialog()
                            // A null message falls back to an empty string, so the toast appears
                            // with no text.
                            toast(it.clubError.errorMessage ?: "")
                        }

                        is AiCaptureState.OtherError -> {
                            hideProgressDialog()
                            toast(it.clubError ?: "")
                        }

                        is AiCaptureState.PhotoBubblyDescState -> {

                        }
                        else -> {}
                    }
                }
            }
        }

        // 关闭页面
        binding.btnClose.setOnClickListener {
            // Logs the close event before finishing. No result is set on this path.
            ClubMonitor.getMonitorInstance().eventAction(
                "collectAiCapture",
                EventType.COLLECTION,
                "url_${mWapUrl}_关闭",
                true
            )
            activity?.finish()
        }

        // Cancel reverses visiblePreviewPhoto. It hides the review views, restores the finder,
        // bottom bar, close button and tabs, rebinds the camera and deletes the last shot.
        binding.tvCancel.setOnClickListener {
            // 点击取消按钮重新启动相机预览
            binding.flPreviewPhoto.visibility = View.GONE
            binding.ivPreviewPhoto.visibility = View.GONE

            binding.tvCancel.visibility = View.GONE
            binding.btnDownload.visibility = View.GONE

            binding.flAiFinder.visibility = View.VISIBLE
            binding.flBottomBar.visibility = View.VISIBLE
            binding.btnClose.visibility = View.VISIBLE

            (activity as? AIOldScanActivity)?.showTabLayout() // 关闭预览时展示Tab

            // The rebind runs through a listener on the main executor, so it happens after this
            // click handler returns.
            restartCamera()

            // 删除上次拍摄的图片
            currentPhotoPath?.let { path ->
                val file = File(path)
                // The path is cleared only when the file existed. If the file is already gone,
                // currentPhotoPath keeps its value.
                if (file.exists()) {
                    file.delete()
                    currentPhotoPath = null
                }
            }

            ClubMonitor.getMonitorInstance().eventAction(
                "collectAiCaptureSend",
                EventType.COLLECTION,
                "url_${mWapUrl}_取消",
                true
            )
        }

        resizeViewMargin()

        binding.btnDownload.setOnClickListener {
            // 实现保存图片到相册的逻辑
            currentPhotoPath?.let { path ->
                ClubMonitor.getMonitorInstance().eventAction(
                    "collectAiCaptureSend",
                    EventType.COLLECTION,
                    "url_${mWapUrl}_下载",
                    true
                )
                // Wraps the private file as a file-scheme Uri, which saveToGallery reads back
                // through the content resolver.
                val uri = Uri.fromFile(File(path))
                saveToGallery(uri)
                toast("图片已保存到相册")
            }
        }

        binding.btnPhoto.setOnClickListener {
            openGallery()
        }

        binding.rlCapture.setOnClickListener {
            capturePhoto()
        }

        binding.btnSwitchCamera.setOnClickListener {
            switchCamera()
        }

        binding.tvSendPhoto.setOnClickListener {
            // 上传当前拍摄的图片
            currentPhotoPath?.let { imageUri ->
                ClubMonitor.getMonitorInstance().eventAction(
                    "collectAiCaptureSend",
                    EventType.COLLECTION,
                    "url_${mWapUrl}_发送",
                    true
                )
                // Shows the dialog before dispatching. The dialog is not cancelable, so it stays
                // up until the state collector above receives an upload or error state.
                showProgressDialog()
                mViewModel.dispatchEventIn(
                    AiCaptureEvent.AiCaptureUploadImageEvent(imageUri, "")
                )
            }
        }

        // Starts the camera, then loads the thumbnail only if permission is already granted.
        // Permission is not requested here.
        startCamera()

        // 加载相册缩略图
        checkPermissionsAndLoadThumbnail()

    }

    private fun resizeViewMargin() {
        // Makes the finder a square half the free height and centres it. Example: screen 2400
        // high, top bar 150, bottom bar 450 gives totalHeight 1800 and finderSize 900. With a
        // screen width of 1080, the side margins are (1080-900)/2 = 90, and the top and bottom
        // margins are (1800-900)/2 = 450.
        val topBarHeight = binding.rlTopBar.measuredHeight().toInt()
        val totalHeight = TDevice.getScreenHeight(requireContext()) - topBarHeight - binding.flBottomBar.measuredHeight().toInt()

        binding.flAiFinder.layoutParams.let {
            val finderSize = totalHeight / 2
            val params = it as ViewGroup.MarginLayoutParams
            val leftight =
                (TDevice.getScreenWidth(requireContext()) - finderSize) / 2
            params.topMargin = ((totalHeight - finderSize) / 2).toInt()
            params.leftMargin = leftight.toInt()
            params.bottomMargin = params.topMargin
            params.rightMargin = params.leftMargin
        }
    }

    private fun checkPermissionsAndLoadThumbnail() {
        // Also reached from onRequestPermissionsResult, so it returns early when the fragment has
        // no context or is not attached.
        if (context == null || !isAdded || isDetached || isRemoving) {
            return
        }
        // Either grant is enough, so one check covers both the media-images permission and the
        // older storage permission.
        val hasPermission =
            requireContext().checkSelfPermission(Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED ||
                requireContext().checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED

        if (hasPermission) {
            loadLatestThumbnail()
        }

    }

    private fun loadLatestThumbnail() {
        Logger.debug(TAG, "loadLatestThumbnail")
        // The query runs on a plain background thread. It asks only for _ID, newest DATE_ADDED
        // first, so the first row is the latest image. An empty or null cursor leaves the button
        // image unchanged.
        Thread {
            val collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI

            val projection = arrayOf(MediaStore.Images.Media._ID)
            val sortOrder = "${MediaStore.Images.Media.DATE_ADDED} DESC"

            try {
                requireContext().contentResolver.query(
                    collection,
                    projection,
                    null,
                    null,
                    sortOrder
                )?.use { cursor ->
                    if (cursor.moveToFirst()) {
                        // Builds a content Uri of the form collection/_ID for the newest row.
                        val imageUri = ContentUris.withAppendedId(
                            collection,
                            cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID))
                        )
                        Logger.debug(TAG, "Uri --> $imageUri")
                        // Glide loads and view updates are posted back to the UI thread.
                        activity?.runOnUiThread {

                            // Centre-crops first, then rounds the corners with a radius of
                            // R.dimen.space_10 in pixels.
                            val multiTransformation = MultiTransformation(
                                CenterCrop(), RoundedCorners(
                                    resources.getDimensionPixelOffset(R.dimen.space_10)
                                )
                            )

                            Glide.with(this)
                                .load(imageUri)
                                .apply(
                                    RequestOptions.bitmapTransform(multiTransformation)
                                )
                                .transform()
                                .into(binding.btnPhoto)

                        }
                    }
                }
            } catch (e: Exception) {
                // Any failure in the query or load puts the default album icon back on the button.
                Log.e("CameraActivity", "Error loading thumbnail", e)
                activity?.runOnUiThread {
                    binding.btnPhoto.setImageResource(R.drawable.iv_ai_capture_photo)
                }
            }
        }.start()
    }

    private fun openGallery() {
        ClubMonitor.getMonitorInstance().eventAction(
            "collectAiCapture",
            EventType.COLLECTION,
            "url_${mWapUrl}_相册",
            true
        )
        // From Android 13 (TIRAMISU) the request asks for media images, and on older versions it
        // asks for the storage code. Either grant reaches mPermissionGrant and opens the picker.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            PermissionUtils.requestPermission(
                activity,
                PermissionUtils.CODE_READ_MEDIA_IMAGES,
                mPermissionGrant
            );
        } else {
            PermissionUtils.requestPermission(
                activity,
                PermissionUtils.CODE_WRITE_EXTERNAL_STORAGE,
                mPermissionGrant
            );
        }
    }

    private fun openGalleryByUris(pUris: List<Uri>?, count: Int, selectedCount: Int) {
        val engine =
            GlideEngine()
        // forResult(0) sets request code 0, which onActivityResult checks. pUris goes to resume
        // for preselection.
        UserImagePicker.from(this).count(count)
            .seletedCount(selectedCount).enableCamera(false).setEngine(engine)
            .resume(pUris).forResult(0)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwards the result so PermissionUtils can invoke mPermissionGrant. It then re-checks
        // for any request code, so granting album access also refreshes the thumbnail.
        PermissionUtils.requestPermissionsResult(
            activity,
            requestCode,
            permissions,
            grantResults,
            mPermissionGrant
        );

        // 权限授予后加载缩略图
        checkPermissionsAndLoadThumbnail()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the bound use cases when the fragment is destroyed. bindToLifecycle was also
        // tied to this fragment.
        cameraProvider?.unbindAll()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Request code 0 matches forResult(0). Only the first selected item is uploaded, and a
        // null or empty result does nothing.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            // 解析结果
            val result = UserPicturePickerUtils.obtainResult(data)
            if (result != null && result.size > 0) {
                // 这里可以处理选择的图片
                val imageUri = result[0]
                Logger.debug(TAG, "Selected image Uri: $imageUri")
                showProgressDialog()
                mViewModel.dispatchEventIn(
                    AiCaptureEvent.AiPhotoUploadImageEvent(imageUri,"")
                )
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Reuses the future from startCamera. If that future is null, the call does nothing. A bind
     * failure is logged and the camera stays unbound.
     */
    private fun restartCamera() {
        // 重新绑定相机用例
        cameraProviderFuture?.addListener({
            try {
                cameraProvider?.unbindAll() // 解绑所有旧用例
                bindCameraUseCases()        // 重新绑定用例
            } catch (e: Exception) {
                Log.e("ScanActivity", "Failed to restart camera", e)
            }
        }, ContextCompat.getMainExecutor(requireContext()))
    }

    private fun switchCamera() {

        Logger.debug(TAG, "switchCamera---> ")

        ClubMonitor.getMonitorInstance().eventAction(
            "collectAiCapture",
            EventType.COLLECTION,
            "url_${mWapUrl}_反转",
            true
        )
        // 防止快速重复点击
        binding.btnSwitchCamera.isEnabled = false

        // Only the lens flips here. If the device lacks it, the current binding is kept.
        val nextCamera = if (currentCamera == CameraSelector.LENS_FACING_BACK) {
            CameraSelector.LENS_FACING_FRONT
        } else {
            CameraSelector.LENS_FACING_BACK
        }
        // A null provider skips the check. The lens still flips, and bindCameraUseCases then makes
        // no-op bind calls but re-enables the buttons. A hasCamera exception counts as false
        // through runCatching.
        val provider = cameraProvider
        if (provider != null && !runCatching {
                provider.hasCamera(CameraSelector.Builder().requireLensFacing(nextCamera).build())
            }.getOrDefault(false)
        ) {
            binding.btnSwitchCamera.isEnabled = true
            return
        }
        // The button is re-enabled only after bindCameraUseCases binds without throwing.
        currentCamera = nextCamera

        // 重新绑定相机用例
        bindCameraUseCases()

        // 切换摄像头的动画（360度Y轴旋转）
        val rotationAnimator = ObjectAnimator.ofFloat(binding.btnSwitchCamera, "rotationY", 0f, 360f)
        // Turns 0 to 360 degrees in 500 ms. The camera distance is set on every frame to 8000
        // times density, for example 24000 at density 3.
        rotationAnimator.duration = 500L
        rotationAnimator.interpolator = AccelerateDecelerateInterpolator()

        // 调整相机距离（避免旋转时画面过大）
        rotationAnimator.addUpdateListener { animation ->
            val distance = 8000 * requireContext().resources.displayMetrics.density
            binding.btnSwitchCamera.cameraDistance = distance
        }
        rotationAnimator.start()
    }

    /**
     * Disables the capture button, writes the shot to a new temp file through takePicture, and
     * shows the review views when the save succeeds. Both callbacks run on the main executor and
     * re-enable the button.
     */
    private fun capturePhoto() {

        ClubMonitor.getMonitorInstance().eventAction(
            "collectAiCapture",
            EventType.COLLECTION,
            "url_${mWapUrl}_拍照",
            true
        )
        // 防止快速重复点击
        binding.rlCapture.isEnabled = false

        // imageCapture stays null until the first bind finishes, so the button is re-enabled here
        // and nothing is captured.
        val imageCapture = imageCapture ?: run {
            Log.e("CameraActivity", "ImageCapture use case is not initialized")
            binding.rlCapture.isEnabled = true
            return
        }

        // Also sets currentPhotoPath as a side effect.
        val photoFile = createPhotoFile()


        Logger.debug(TAG, "photoFile---> $photoFile")

        // 拍照选项
        val outputOptions = ImageCapture.OutputFileOptions.Builder(photoFile).build()

        imageCapture.takePicture(
            outputOptions,
            ContextCompat.getMainExecutor(requireContext()),
            object : ImageCapture.OnImageSavedCallback {

                override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                    // Builds the Uri from the same file that was passed to the output options, not
                    // from outputFileResults.
                    val savedUri = Uri.fromFile(photoFile)
                    // 显示预览图控件
                    visiblePreviewPhoto(savedUri)
                    binding.rlCapture.isEnabled = true
                }

                override fun onError(exception: ImageCaptureException) {
                    Log.e("CameraActivity", "Photo capture failed: ${exception.message}", exception)
                    toast("拍照失败: ${exception.message}")
                    binding.rlCapture.isEnabled = true
                }
            }
        )

        // 拍照后的闪烁效果
        binding.previewView.alpha = 0.3f
        // Fades the preview from 0.3 back to 1 over 200 ms. This starts right away and does not
        // wait for the save callback.
        binding.previewView.animate()
            .alpha(1f)
            .setDuration(200)
            .start()
    }

    /**
     * Switches to review mode by showing the photo and the cancel/download buttons and hiding the
     * finder, bottom bar and close button. It unbinds the camera so the preview stops until cancel
     * rebinds it.
     */
    private fun visiblePreviewPhoto(
        savedUri: Uri
    ) {
        binding.flPreviewPhoto.visibility = View.VISIBLE
        binding.ivPreviewPhoto.visibility = View.VISIBLE

        binding.tvCancel.visibility = View.VISIBLE
        binding.btnDownload.visibility = View.VISIBLE

        binding.flAiFinder.visibility = View.GONE
        binding.flBottomBar.visibility = View.GONE
        binding.btnClose.visibility = View.GONE
        // 预览图透明度设为0
        binding.ivPreviewPhoto.alpha = 0f
        binding.ivPreviewPhoto.setImageURI(savedUri)
        cameraProvider?.unbindAll()

        (activity as? AIOldScanActivity)?.hideTabLayout() // 预览时隐藏Tab
    }

    // 创建临时文件来存储照片
    private fun createPhotoFile(): File {
        // createTempFile adds a random part between the prefix and ".jpg", so two shots in the
        // same second still get distinct names.
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault())
            .format(Date())
        // getExternalFilesDir can return null. A null directory makes createTempFile fall back to
        // the JVM temp directory.
        val storageDir = requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        return File.createTempFile(
            "JPG_${timeStamp}_",
            ".jpg",
            storageDir
        ).apply {
            currentPhotoPath = absolutePath
        }
    }

    /**
     * Must run before restartCamera or onConfigurationChanged can do anything. The listener runs
     * on the main thread, stores the provider and does the first bind. Failures are logged only.
     */
    private fun startCamera() {
        Logger.debug(TAG, "startCamera---> ")
        cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())
        cameraProviderFuture?.addListener({
            try {
                cameraProvider = cameraProviderFuture?.get()
                bindCameraUseCases()
            } catch (e: Exception) {
                Log.e("ScanActivity", "Camera initialization failed", e)
            }
        }, ContextCompat.getMainExecutor(requireContext()))
    }

    /**
     * Inserts a MediaStore row under Pictures/CameraApp and copies the private file's bytes into
     * it. DATE_ADDED is in seconds and DATE_TAKEN in milliseconds, so 5,000,000 ms becomes 5,000
     * s. If insert returns null, nothing is written.
     */
    private fun saveToGallery(photoUri: Uri) {
        val contentValues = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, photoUri.lastPathSegment)
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis() / 1000)
            put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis())
            put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/CameraApp")
        }

        val resolver = requireContext().contentResolver
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)

        uri?.let {
            resolver.openOutputStream(it)?.use { os ->
                resolver.openInputStream(photoUri)?.use { ins ->
                    ins.copyTo(os)
                }
            }
        }
    }

    // 抽取公共的相机绑定逻辑
    private fun bindCameraUseCases() {

        Logger.debug(TAG, "bindCameraUseCases---> ")
        // Preview and capture both target the current display rotation, so saved images follow the
        // screen's orientation when binding takes place.
        val rotation = (requireContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager)
            .defaultDisplay.rotation

        val cameraSelector = CameraSelector.Builder()
            .requireLensFacing(currentCamera)
            .build()

        // Attaches the preview stream to previewView's surface.
        val preview = Preview.Builder()
            .setTargetRotation(rotation)
            .build()
            .apply {
                setSurfaceProvider(binding.previewView.surfaceProvider)
            }

        // A new capture use case is built on each bind, aiming at 1920x1080 with a fallback rule
        // and 16:9 with automatic aspect fallback.
        imageCapture = ImageCapture.Builder()
            .setTargetRotation(rotation)
            .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
            .setResolutionSelector(
                ResolutionSelector.Builder()
                    .setResolutionStrategy(
                        ResolutionStrategy(
                            Size(1920, 1080),
                            2 // 分辨率回退规则
                        )
                    )
                    .setAspectRatioStrategy(AspectRatioStrategy.RATIO_16_9_FALLBACK_AUTO_STRATEGY)
                    .build()
            )
            .build()

        try {
            // Old use cases are unbound before the new preview and capture are bound to this
            // fragment's lifecycle. Both buttons are enabled only after the bind returns. An
            // exception is logged and leaves the buttons as they were.
            cameraProvider?.unbindAll()
            cameraProvider?.bindToLifecycle(this, cameraSelector, preview, imageCapture)

            Logger.debug(TAG, "bindToLifecycle---> ")
            binding.rlCapture.isEnabled = true
            binding.btnSwitchCamera.isEnabled = true  // 启用按钮
        } catch (e: Exception) {
            Log.e("ScanActivity", "Use case binding failed", e)
        }
    }

    /**
     * Rebinds through the existing future so bindCameraUseCases reads the new display rotation,
     * then recomputes the finder margins for the new screen size.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        Logger.debug(TAG, "onConfigurationChanged: ${newConfig.orientation}")
        // 重新绑定相机用例
        cameraProviderFuture?.addListener({
            try {
                cameraProvider?.unbindAll() // 解绑所有旧用例
                bindCameraUseCases()        // 重新绑定用例
            } catch (e: Exception) {
                Log.e("ScanActivity", "Failed to restart camera", e)
            }
        }, ContextCompat.getMainExecutor(requireContext()))

        resizeViewMargin()
    }

    private fun showProgressDialog() {
        // Not cancelable, so only a state from the view model dismisses it. Each call dismisses
        // any earlier dialog before making a new one.
        progressDialog?.dismiss()
        // Creates the dialog through DialogHelp with a fixed waiting message.
        progressDialog = DialogHelp.getWaitDialog(requireContext(), "请稍等...")
        progressDialog?.setCancelable(false)
        progressDialog?.setCanceledOnTouchOutside(false)
        progressDialog?.show()
    }

    private fun hideProgressDialog() {
        // Also safe when no dialog was ever shown, because the reference is then null.
        progressDialog?.dismiss()
    }

    private fun toast(error: String) {
        // Shows the message centred, anchored to the fragment's view.
        AppContext.showToast(view, error, Gravity.CENTER)
    }
}
