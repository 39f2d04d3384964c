/*
 * Scans CODE_128 barcodes to capture a serial number, either live from the back camera or from one
 * image picked from the gallery, and hands the decoded text back to the calling activity. initData
 * wires the close and gallery buttons and starts the camera. Once the camera provider future
 * completes, bindCameraUseCases binds a preview and an analyzer whose frames go through
 * rotateBitmap and scanSNCode on the single-thread executor. Gallery picks are decoded by
 * scanningImage on a worker thread and come back through handler. Both paths end in
 * handleScanResult, which vibrates, sets the result code and the scanSn extra, and finishes the
 * activity.
 */
package com.lenovo.club.app.ai.fragment

import android.Manifest
import android.app.Activity
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Vibrator
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.google.common.util.concurrent.ListenableFuture
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.ChecksumException
import com.google.zxing.DecodeHintType
import com.google.zxing.FormatException
import com.google.zxing.MultiFormatReader
import com.google.zxing.NotFoundException
import com.google.zxing.Result
import com.google.zxing.common.HybridBinarizer
import com.lenovo.club.app.AppContext
import com.lenovo.club.app.R
import com.lenovo.club.app.common.BaseFragmentKtWrapper
import com.lenovo.club.app.databinding.FragmentAiOldScanBinding
import com.lenovo.club.app.page.user.imageselect.UserImagePicker
import com.lenovo.club.app.page.user.imageselect.utils.UserPicturePickerUtils
import com.lenovo.club.app.pageinfo.ClubMonitor
import com.lenovo.club.app.pageinfo.EventType
import com.lenovo.club.app.service.utils.Logger
import com.lenovo.club.app.util.PermissionUtils
import com.lenovo.club.app.zxing.decoding.BitmapUtils
import com.lenovo.club.app.zxing.decoding.RGBLuminanceSource
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import play.club.gallery.engine.GlideEngine

/**
 * ai旧SN扫码 Fragment
 *
 * 功能:
 * 1. CameraX 摄像头预览 + 识别 CODE_128 条码
 * 2. 识别成功后 Toast + setResult + finish,将条码的值传回上个页面
 * 3. 相册按钮,授权后显示相册最新图片,点击打开图片选择器,选图后回传 SN
 *
 * 交互:
 * - 进入后自动打开相机识别
 * - 识别成功: Toast 提示 + setResult 返回 + finish Activity
 * - 点击关闭: finish
 * - 点击相册: 申请权限后打开图片选择器
 */
class AIOldSNScanFragment : BaseFragmentKtWrapper<FragmentAiOldScanBinding>() {

    /**
     * Time of the last successful camera decode. The analyzer writes it on the executor thread and
     * compares it against the clock to skip frames for one second after a hit.
     */
    private var lastScanTime: Long = 0
    /**
     * Stays false until the first onResume, so playBeepSoundAndVibrate does not vibrate before
     * then.
     */
    private var vibrate = false
    /**
     * Filled in by startCamera once the future completes. The bind, restart and onDestroy paths
     * use safe calls, so they do nothing while it is still null.
     */
    private var cameraProvider: ProcessCameraProvider? = null
    /**
     * Kept so restartCamera and onConfigurationChanged can add listeners. A listener added to an
     * already completed future runs at once on the given executor.
     */
    private var cameraProviderFuture: ListenableFuture<ProcessCameraProvider>? = null

    /**
     * Vibration length in milliseconds, passed to Vibrator.vibrate.
     */
    private val VIBRATE_DURATION = 200L

    // 单线程执行器,用于扫描处理
    private val executor = Executors.newSingleThreadExecutor()

    /**
     * Holds the result code the caller receives on success and the request code that routes the
     * picker result back to onActivityResult.
     */
    companion object {
        const val INTENT_ACTION_AI_SCAN_RESULT_CODE = 4002
        const val REQUEST_CODE_SCAN_GALLERY = 100

        // The extras become the fragment arguments. KEY_WAP_URL is read from them only to label
        // the monitor events for closing and recognition.
        fun newInstance(extras: Bundle?): AIOldSNScanFragment {
            val fragment = AIOldSNScanFragment()
            fragment.arguments = extras
            return fragment
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentAiOldScanBinding {
        return FragmentAiOldScanBinding.inflate(layoutInflater)
    }

    override fun initData() {
        // 关闭按钮
        binding.btnClose.setOnClickListener {
            // A missing URL is logged as the literal text null inside the event label, such as
            // url_null_关闭.
            val wapUrl = arguments?.getString("KEY_WAP_URL")
            ClubMonitor.getMonitorInstance()
                .eventAction("collectAiSn", EventType.COLLECTION, "url_" + (wapUrl ?: "null") + "_关闭", true)
            activity?.finish()
        }

        // 相册按钮
        binding.btnPhoto.setOnClickListener {
            openGallery()
        }

        // 启动摄像头
        startCamera()
    }

    // ==================== 相册功能 ====================

    /**
     * 初始化时的权限回调实现
     */
    private val mPermissionGrant = PermissionUtils.PermissionGrant { requestCode ->
        when (requestCode) {
            // Opens the picker with no preselected URIs, a maximum of one image and zero already
            // selected, matching the single-image handling in onActivityResult.
            PermissionUtils.CODE_WRITE_EXTERNAL_STORAGE, PermissionUtils.CODE_READ_MEDIA_IMAGES -> openGalleryByUris(null,1,0)
        }
    }

    override fun initView() {}

    override fun onResume() {
        super.onResume()
        vibrate = true
    }

    /**
     * Check permissions and load latest thumbnail if granted
     */
    private fun checkPermissionsAndLoadThumbnail() {
        // Returns early because this runs from the permission callback, which can arrive after the
        // fragment has left its host. requireContext would throw in that case.
        if (context == null || !isAdded || isDetached || isRemoving) {
            return
        }
        // Either permission is enough to query MediaStore. If neither is granted the button keeps
        // its current image.
        if (requireContext().checkSelfPermission(Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED
            || requireContext().checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
        ) {
            loadLatestThumbnail()
        }
    }

    /**
     * Asynchronously load the latest image from MediaStore as thumbnail
     */
    private fun loadLatestThumbnail() {
        Logger.debug(TAG, "loadLatestThumbnail")
        // The MediaStore query runs on a plain thread. Only the Glide load goes back to the UI
        // thread, because it touches the view.
        Thread {
            val imageUri: Uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            val projection = arrayOf(MediaStore.Images.Media._ID)
            // Sorting by DATE_ADDED descending makes the first cursor row the newest image. An
            // empty result leaves the button unchanged.
            val sortOrder = MediaStore.Images.Media.DATE_ADDED + " DESC"

            try {
                requireContext().contentResolver.query(
                    imageUri, projection,
                    null, null, sortOrder
                )?.use { cursor ->
                    if (cursor.moveToFirst()) {
                        val columnIndex =
                            cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
                        val imageId = cursor.getLong(columnIndex)
                        // Builds the content URI for that row by appending the ID to the
                        // collection URI.
                        val imageContentUri: Uri =
                            ContentUris.withAppendedId(imageUri, imageId)
                        Logger.debug(TAG, "Uri --> $imageContentUri")
                        activity?.runOnUiThread {
                            val transform = MultiTransformation<Bitmap>(
                                CenterCrop(),
                                RoundedCorners(
                                    resources.getDimensionPixelOffset(R.dimen.space_10)
                                )
                            )
                            Glide.with(this).load(imageContentUri)
                                .apply(RequestOptions.bitmapTransform(transform))
                                .into(binding.btnPhoto)
                        }
                    }
                }
            } catch (e: Exception) {
                Logger.debug(TAG, "Error loading thumbnail", e)
                // On any failure the button falls back to the default capture-photo drawable.
                activity?.runOnUiThread { binding.btnPhoto.setImageResource(R.drawable.iv_ai_capture_photo) }
            }
        }.start()
    }

    /**
     * 点击相册图标,申请读取图片权限(Android 13 及以上为 8,否则为 6)
     */
    private fun openGallery() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            PermissionUtils.requestPermission(
                activity,
                PermissionUtils.CODE_READ_MEDIA_IMAGES,
                mPermissionGrant
            )
        } else {
            PermissionUtils.requestPermission(
                activity,
                PermissionUtils.CODE_WRITE_EXTERNAL_STORAGE,
                mPermissionGrant
            )
        }
    }

    /**
     * The picker returns its selection to onActivityResult under REQUEST_CODE_SCAN_GALLERY. Camera
     * capture inside the picker is switched off.
     */
    private fun openGalleryByUris(
        pUris: List<Uri>?,
        pMaxCount: Int,
        pCurrentIndex: Int
    ) {
        val engine = GlideEngine()
        UserImagePicker.from(this@AIOldSNScanFragment)
            .count(pMaxCount)
            .seletedCount(pCurrentIndex)
            .enableCamera(false)
            .setEngine(engine)
            .resume(pUris)
            .forResult(REQUEST_CODE_SCAN_GALLERY)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String?>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        PermissionUtils.requestPermissionsResult(
            activity, requestCode, permissions, grantResults, mPermissionGrant
        )
        // Re-check after permission change
        checkPermissionsAndLoadThumbnail()
    }

    /**
     * 相册选图回调
     */
    @Deprecated("Deprecated in Java")
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only the first picked URI is scanned. A cancelled picker or an empty selection does
        // nothing.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_SCAN_GALLERY) {
            val images = UserPicturePickerUtils.obtainResult(data)
            if (images != null && images.size > 0) {
                val uri = images[0]
                Thread {
                    // Both a decode miss (null) and a thrown exception lead to the decode_failed
                    // message and its toast.
                    val result = try {
                        scanningImage(uri)
                    } catch (e: Exception) {
                        Logger.debug(TAG, "Failed to scan image", e)
                        null
                    }
                    if (result != null) {
                        // Decoding runs off the main thread; the result goes back through handler,
                        // which acts on decode_succeeded and shows the message on decode_failed.
                        val m = handler.obtainMessage()
                        m.what = R.id.decode_succeeded
                        m.obj = result
                        handler.sendMessage(m)
                        Logger.info("qrscan", "handleDecode: " + result.text)
                    } else {
                        val m = handler.obtainMessage()
                        m.what = R.id.decode_failed
                        m.obj = "Scan failed!"
                        handler.sendMessage(m)
                    }
                }.start()
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Decodes a gallery image in two passes. The first reads only the size, and the second decodes
     * a downsampled bitmap for ZXing, limited by the hints to CODE_128.
     */
    private fun scanningImage(uri: Uri): Result? {
        val hints: Map<DecodeHintType, Any?> = mapOf(
            DecodeHintType.TRY_HARDER to true,
            DecodeHintType.POSSIBLE_FORMATS to setOf<Any?>(BarcodeFormat.CODE_128)
        )

        var scanBitmap: Bitmap?
        val options = BitmapFactory.Options()
        // With inJustDecodeBounds set, decodeStream returns no bitmap and only fills outWidth,
        // outHeight and outMimeType. That is why the stream is opened a second time below.
        options.inJustDecodeBounds = true
        requireContext().contentResolver.openInputStream(uri)?.use {
            BitmapFactory.decodeStream(it, null, options)
        }

        val imageHeight = options.outHeight
        val imageWidth = options.outWidth
        val mimeType = options.outMimeType
        // Targets a height of about 800 px. A 3000 px tall image gives 3000 / 800 = 3, while a 600
        // px one gives 0, which is raised to 1 (no downsampling). The decoder rounds the sample
        // size down to a power of two, so 3 acts as 2.
        var be = imageHeight / 800
        if (be <= 0) be = 1
        options.inJustDecodeBounds = false
        options.inSampleSize = be
        options.inPurgeable = true
        scanBitmap = requireContext().contentResolver.openInputStream(uri)?.use {
            BitmapFactory.decodeStream(it, null, options)
        }
        // Also reached when openInputStream returns null.
        if (scanBitmap == null) return null
        val source = RGBLuminanceSource(scanBitmap)
        val bitmap = BinaryBitmap(HybridBinarizer(source))
        try {
            val reader = MultiFormatReader()
            reader.setHints(hints)
            // decode throws NotFoundException when no barcode is found. Checksum and format errors
            // come from a barcode that was detected but could not be read. All three end in a null
            // result.
            return reader.decode(bitmap)
        } catch (e: NotFoundException) {
            e.printStackTrace()
        } catch (e: ChecksumException) {
            e.printStackTrace()
        } catch (e: FormatException) {
            e.printStackTrace()
        }
        return null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the camera before the executor stops, so no new frames are queued to it.
        cameraProvider?.unbindAll()
        executor.shutdown()
        // Waits up to one second for a frame that is still being analysed to finish.
        executor.awaitTermination(1, TimeUnit.SECONDS)
    }

    // region Camera Initialization
    /**
     * Unbinds and rebinds the camera use cases
     */
    private fun restartCamera() {
        // Does nothing if startCamera has not created the future yet.
        cameraProviderFuture?.addListener({
            try {
                cameraProvider?.unbindAll()
                bindCameraUseCases()
            } catch (e: Exception) {
                Logger.debug(TAG, "Failed to restart camera", e)
            }
        }, ContextCompat.getMainExecutor(requireContext()))
    }

    /**
     * Initializes camera and starts barcode scanning
     */
    private fun startCamera() {
        // getInstance returns a future. The provider is stored and the use cases are bound on the
        // main executor only after it completes.
        cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())
        cameraProviderFuture?.addListener({
            try {
                cameraProvider = cameraProviderFuture?.get()
                bindCameraUseCases()
            } catch (e: Exception) {
                Logger.debug(TAG, "Camera initialization failed", e)
            }
        }, ContextCompat.getMainExecutor(requireContext()))
    }

    /**
     * Binds all camera use cases (preview and analysis) with simplified error handling
     */
    private fun bindCameraUseCases() {
        // The display rotation at bind time becomes the target rotation of both use cases. This is
        // why a configuration change rebinds them.
        val rotation =
            (requireContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.rotation
        // Select back camera
        val cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA

        // Preview use case
        val preview = Preview.Builder()
            .setTargetRotation(rotation)
            .build()
        // The preview frames are drawn into previewView.
        preview.setSurfaceProvider(binding.previewView.getSurfaceProvider())

        // Image analysis use case for real-time barcode scanning
        val imageAnalyzer = ImageAnalysis.Builder()
            .setTargetRotation(rotation)
            .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
            .build()

        // STRATEGY_KEEP_ONLY_LATEST drops frames that arrive while the executor is still busy, so
        // analysis never builds a backlog.
        imageAnalyzer.setAnalyzer(executor, createSNAnalyzer())

        try {
            // Unbinding first lets this method run again on restart or rotation without binding
            // the same use cases twice. Binding to this fragment's lifecycle starts and stops the
            // camera with it.
            cameraProvider?.unbindAll()
            cameraProvider?.bindToLifecycle(
                this,
                cameraSelector,
                preview,
                imageAnalyzer
            )
            // The viewfinder overlay is drawn only after binding succeeds. A binding exception
            // skips it and is only logged.
            binding.viewfinderContent.drawViewfinder()
            binding.viewfinderContent.initFramingRect()
        } catch (e: Exception) {
            Logger.debug(TAG, "Use case binding failed", e)
        }
    }

    /**
     * Creates an image analyzer for handling real-time barcode scanning
     */
    private fun createSNAnalyzer(): ImageAnalysis.Analyzer {
        return ImageAnalysis.Analyzer { image ->
            // Check scan interval
            val currentTime = System.currentTimeMillis()
            // Frames within 1000 ms of the last success are closed unread. Frames that decode
            // nothing do not update lastScanTime, so every frame is tried until a barcode is
            // found.
            if (currentTime - lastScanTime >= 1000) {
                try {
                    // Convert image proxy to bitmap for processing
                    val rotationDegrees = image.imageInfo.rotationDegrees
                    val bitmap = rotateBitmap(
                        BitmapUtils.convertYuv420888ImageToBitmap(image),
                        rotationDegrees
                    )

                    // Scan the bitmap for barcodes
                    val result = scanSNCode(bitmap)

                    if (result != null) {
                        // Recorded on the executor thread before the UI hand-off, so frames
                        // arriving during the next second are skipped while the activity finishes.
                        lastScanTime = System.currentTimeMillis()
                        activity?.runOnUiThread {
                            handleScanResult(result)
                        }
                    }
                } catch (e: Exception) {
                    Logger.debug(TAG, "Decode error", e)
                } finally {
                    // Each ImageProxy must be closed on every path, including errors. Otherwise
                    // ImageAnalysis delivers no further frames.
                    image.close()
                }
            } else {
                image.close()
            }
        }
    }

    /**
     * Rotates bitmap based on image rotation
     */
    private fun rotateBitmap(original: Bitmap, rotationDegrees: Int): Bitmap {
        // A zero rotation or a recycled bitmap is returned unchanged.
        if (rotationDegrees == 0 || original.isRecycled) {
            return original
        }

        return try {
            val matrix = Matrix()
            matrix.postRotate(rotationDegrees.toFloat())
            val rotatedBitmap = Bitmap.createBitmap(
                original, 0, 0, original.width, original.height, matrix, true
            )

            rotatedBitmap
        } catch (oom: OutOfMemoryError) {
            Logger.debug(TAG, "Failed to rotate bitmap", oom)
            // Return original if rotation fails
            original
        }
    }

    /**
     * Crops the central band (30% of the height) and recycles the original.
     */
    private fun cropBitmap(original: Bitmap): Bitmap {
        // For a 1000 px tall bitmap the band is 300 px high and starts at y = 350. The full width
        // is kept.
        val rectHeight = (original.height * 0.3f)
        val top = (original.height - rectHeight) / 2
        val resultBitmap = Bitmap.createBitmap(
            original, 0, top.toInt(),
            original.width, rectHeight.toInt()
        )

        // After this the caller must use only the returned bitmap, because the input is recycled.
        original.recycle()
        return resultBitmap
    }

    /**
     * Returns null for a recycled bitmap or for any decode exception, so the analyzer treats
     * errors the same as frames with no barcode.
     */
    private fun scanSNCode(bitmap: Bitmap): Result? {
        if (bitmap.isRecycled) {
            return null
        }
        val resultBitmap: Result?
        // Convert bitmap to BinaryBitmap for ZXing processing
        val pixels = IntArray(bitmap.width * bitmap.height)
        // Copies every ARGB pixel into one array. A 480x640 frame needs 307,200 ints.
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)

        // Create RGBLuminanceSource and BinaryBitmap
        val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)

        val hints: Map<DecodeHintType, Any?> = mapOf(
            DecodeHintType.TRY_HARDER to true,
            DecodeHintType.POSSIBLE_FORMATS to setOf<Any?>(BarcodeFormat.CODE_128)
        )
        return try {
            val reader = MultiFormatReader().apply {
                setHints(hints)
            }
            resultBitmap = reader.decode(BinaryBitmap(HybridBinarizer(source)))
            resultBitmap
        } catch (e: Exception) {
            // Decoding failed
            null
        }
    }
    // endregion Camera Initialization

    // scan result handle
    private var handler: Handler = Handler { msg ->
        if (msg.what == R.id.decode_succeeded) {
            val successful = msg.obj
            handleScanResult(successful as Result)
        } else if (msg.what == R.id.decode_failed) {
            AppContext.showToast(view, msg.obj as String)
        }
        // Returning true marks each message as handled.
        true
    }

    /**
     * Reached from both the camera path, through runOnUiThread, and the gallery path, through
     * handler. Only a non-empty text is returned to the caller as the scanSn extra, followed by
     * finish.
     */
    private fun handleScanResult(result: Result) {
        playBeepSoundAndVibrate()
        val resultString = result.text
        AppContext.showToast(view, result.text)
        // Empty text shows the not-supported toast and keeps the screen open, so camera scanning
        // continues after the one-second pause.
        if (TextUtils.isEmpty(resultString)) {
            AppContext.showToast(view, "暂时不支持此内容")
        } else {
            val wapUrl = arguments?.getString("KEY_WAP_URL")
            ClubMonitor.getMonitorInstance()
                .eventAction("collectAiSn", EventType.COLLECTION, "url_" + (wapUrl ?: "null") + "_识别", true)
            Logger.info("qrscan", "handleDecode: $resultString")
            activity?.let {
                val intent = Intent()
                intent.putExtra("scanSn", resultString)
                // The caller receives INTENT_ACTION_AI_SCAN_RESULT_CODE (4002) instead of
                // RESULT_OK, so it must check for that code.
                it.setResult(INTENT_ACTION_AI_SCAN_RESULT_CODE, intent)
            }
            activity?.finish()
        }
    }

    /**
     * Vibrates the device once if vibration is enabled
     */
    private fun playBeepSoundAndVibrate() {
        if (vibrate) {
            val vibrator = requireContext().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            @Suppress("DEPRECATION")
            vibrator.vibrate(VIBRATE_DURATION)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        Logger.debug(TAG, "onConfigurationChanged: " + newConfig.orientation)
        // Reuses the completed provider future, so the listener runs at once on the main executor
        // and rebinds with the new rotation.
        cameraProviderFuture?.addListener({
            try {
                cameraProvider?.unbindAll()
                bindCameraUseCases() // Rebinding picks up the new display rotation
            } catch (e: Exception) {
                Log.e("ScanActivity", "Failed to restart camera", e)
            }
        }, ContextCompat.getMainExecutor(requireContext()))
    }
}
