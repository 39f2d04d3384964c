/*
 * Runs a back-camera scanner that reads a Code 128 serial code and hands it back to the hosting
 * activity. initData wires the close and flash buttons and starts camera setup. When the provider
 * future completes on the main thread, bindCameraUseCases binds a preview and an analysis use case
 * to the fragment's lifecycle. Frames are analyzed on a single-thread executor: each is converted
 * to a bitmap, rotated upright and decoded with ZXing. A hit goes to the UI thread, which
 * vibrates, logs an event, sets the activity result and finishes; lastScanTime throttles decoding
 * for one second after each hit.
 */
package com.lenovo.club.app.ai.fragment

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Matrix
import android.os.Bundle
import android.os.Handler
import android.os.Vibrator
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.core.TorchState
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import com.google.common.util.concurrent.ListenableFuture
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.Result
import com.google.zxing.common.HybridBinarizer
import com.lenovo.club.app.AppContext
import com.lenovo.club.app.R
import com.lenovo.club.app.common.BaseFragmentKtWrapper
import com.lenovo.club.app.databinding.FragmentAiScanBinding
import com.lenovo.club.app.pageinfo.ClubMonitor
import com.lenovo.club.app.pageinfo.EventType
import com.lenovo.club.app.service.utils.Logger
import com.lenovo.club.app.zxing.decoding.BitmapUtils
import com.lenovo.club.app.zxing.decoding.RGBLuminanceSource
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

class AISNScanFragment : BaseFragmentKtWrapper<FragmentAiScanBinding>() {

    /**
     * Kept so onConfigurationChanged can attach another listener; a listener added after
     * completion runs right away on the given executor.
     */
    private var cameraProviderFuture: ListenableFuture<ProcessCameraProvider>? = null
    private var cameraProvider: ProcessCameraProvider? = null
    private var camera: Camera? = null
    /**
     * Written both by toggleFlash and by the torch-state observer, so it ends up matching the
     * camera's reported torch state.
     */
    private var isFlashOn = false
    /**
     * A single thread means analyzer calls never overlap, so lastScanTime and the decoder are used
     * by one frame at a time.
     */
    private val executor = Executors.newSingleThreadExecutor()
    private val VIBRATE_DURATION = 200L
    /**
     * Stays false until onResume, so a result before the fragment resumes is handled without
     * vibrating.
     */
    private var vibrate = false
    /**
     * Starts at 0, so the first frame always passes the one-second check.
     */
    private var lastScanTime: Long = 0


    companion object {
        /**
         * The extras become the arguments, which is where KEY_WAP_URL is later read for the
         * monitor events.
         */
        fun newInstance(extras: Bundle?): AISNScanFragment {
            val aiSnScanFragment = AISNScanFragment()
            aiSnScanFragment.arguments = extras
            return aiSnScanFragment
        }

        /**
         * Result code passed to setResult along with the "scanSn" extra.
         */
        const val INTENT_ACTION_AI_SCAN_RESULT_CODE = 3002
        const val REQUEST_CODE_SCAN_GALLERY = 100
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentAiScanBinding {
        return FragmentAiScanBinding.inflate(layoutInflater)
    }

    override fun initView() {
    }

    override fun initData() {
        binding.btnClose.setOnClickListener {
            val url = arguments?.getString("KEY_WAP_URL")
            // Without a URL argument the label embeds the literal text null, e.g. url_null_
            // followed by the close suffix.
            ClubMonitor.getMonitorInstance().eventAction("collectAiSn", EventType.COLLECTION, "url_${url ?: "null"}_关闭", true)
            this.activity?.finish()
        }
        binding.btnFlash.setOnClickListener {
           toggleFlash()
        }
        startCamera()
    }

    override fun onResume() {
        super.onResume()
        vibrate = true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the camera before the analyzer thread is stopped; shutdown lets a frame in
        // progress finish, and the wait is capped at one second.
        cameraProvider?.unbindAll()
        executor.shutdown()
        executor.awaitTermination(1, TimeUnit.SECONDS)
    }

    private var handler = Handler { msg ->
        if (msg.what == R.id.decode_succeeded) { // 解码成功，拿到结果
            handleScanResult(msg.obj as Result)
        }
        true
    }

    private fun startCamera() {
        // 获取 CameraProvider
        cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())
        // 添加监听器
        cameraProviderFuture?.addListener({
            try {
                // The listener runs only after the future completes, so get() returns at once; if
                // provider setup failed it throws, and the exception is logged.
                cameraProvider = cameraProviderFuture?.get()
                bindCameraUseCases()
            } catch (e: Exception) {
                Logger.debug(TAG, "Camera initialization failed", e)
            }
        }, ContextCompat.getMainExecutor(requireContext()))
    }

    private fun bindCameraUseCases() {
        // 获取屏幕方向
        val display = (requireContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
        // Passed as the target rotation to both use cases, so imageInfo.rotationDegrees in the
        // analyzer tells how far to turn each frame.
        val rotation = display.rotation

        // 使用后置摄像头
        val cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA

        // 创建预览用例
        val preview = Preview.Builder()
            .setTargetRotation(rotation)
            .build()
        preview.setSurfaceProvider(binding.previewView.surfaceProvider)

        // 创建图像分析用例
        val imageAnalysis = ImageAnalysis.Builder()
            .setTargetRotation(rotation)
            .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
            .build()
            .also {
                it.setAnalyzer(executor, createSNAnalyzer())
            }

        try {
            // 解绑之前绑定的用例
            cameraProvider?.unbindAll()

            // 绑定生命周期
            camera = cameraProvider?.bindToLifecycle(
                this,
                cameraSelector,
                preview,
                imageAnalysis
            )
            // The observer is tied to this fragment's lifecycle and updates the flash icon
            // whenever the torch actually turns on or off.
            camera?.cameraInfo?.torchState?.observe(this) { state ->
                isFlashOn = state == TorchState.ON
                binding.btnFlash.setImageResource(
                    if (isFlashOn) R.drawable.iv_ai_camera_flash_open else R.drawable.iv_ai_camera_flash
                )
            }

        } catch (e: Exception) {
            Logger.debug(TAG, "Use case binding failed", e)
        }
    }

    private fun createSNAnalyzer(): ImageAnalysis.Analyzer {
        return ImageAnalysis.Analyzer { imageProxy ->
            val currentTime = System.currentTimeMillis();
            // Example: with a hit at 5000 ms, a frame at 5600 ms is skipped, and a frame at 6000
            // ms is decoded again.
            if (currentTime - lastScanTime < 1000) {
                // The proxy must be closed on this early return too, or CameraX delivers no
                // further frames.
                imageProxy.close()
                return@Analyzer
            }
            try {
                // 1. 将ImageProxy转换为Bitmap
                val originalBitmap = BitmapUtils.convertYuv420888ImageToBitmap(imageProxy)

                // 2. 根据旋转角度调整图片方向
                val rotationDegrees = imageProxy.imageInfo.rotationDegrees
                // For 90 degrees, a 640x480 frame becomes 480x640.
                val rotatedBitmap = rotateBitmap(originalBitmap, rotationDegrees)

                // 3. 识别条形码
                scanSNCode(rotatedBitmap)?.let { result ->
                    lastScanTime = System.currentTimeMillis()
                    activity?.runOnUiThread {
                        handleScanResult(result)
                    }
                }

            } catch (e: Exception) {
                Logger.debug(TAG, "Decode error", e)
            } finally {
                imageProxy.close()
            }
        }
    }

    private fun rotateBitmap(bitmap: Bitmap, rotationDegrees: Int): Bitmap {
        // A zero rotation returns the same bitmap, with no copy.
        if (rotationDegrees == 0 || bitmap.isRecycled) return bitmap

        return try {
            val matrix = Matrix().apply { postRotate(rotationDegrees.toFloat()) }
            Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
        } catch (e: OutOfMemoryError) {
            Logger.debug(TAG, "Failed to rotate bitmap", e)
            // If memory runs out, the unrotated frame is still passed to the decoder.
            bitmap // 返回原图
        }
    }

    private fun cropBitmap(bitmap: Bitmap): Bitmap {
        val Ratio = 0.3f // 截取高度占比
        // 我们截取中心，高度 = bitmap.height * Ratio
        val cropHeight = bitmap.height * Ratio
        val top = ((bitmap.height - cropHeight) / 2).toInt()
        val croppedBitmap = Bitmap.createBitmap(
            bitmap,
            0, // left
            top, // top
            bitmap.width,
            cropHeight.toInt()
        )
        bitmap.recycle() // 释放原图内存
        return croppedBitmap
    }

    private fun scanSNCode(bitmap: Bitmap): Result? {
        if (bitmap.isRecycled) return null
        val width = bitmap.width
        val height = bitmap.height
        // One int per pixel, e.g. 307200 entries for a 480x640 frame.
        val pixels = IntArray(width * height)
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height)

        val source = RGBLuminanceSource(width, height, pixels)
        // Only Code 128 is tried, and TRY_HARDER trades speed for accuracy on each frame.
        val hints = mapOf(
            DecodeHintType.TRY_HARDER to true,
            DecodeHintType.POSSIBLE_FORMATS to setOf(BarcodeFormat.CODE_128)
        )

        return try {
            val reader = MultiFormatReader().apply {
                setHints(hints)
            }
            // When no barcode is found, decode throws; the catch turns that and any other failure
            // into null, so a failed frame is not an error.
            reader.decode(BinaryBitmap(HybridBinarizer(source)))
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Called on the UI thread from the analyzer callback.
     */
    private fun handleScanResult(rawResult: Result) {
        playBeepSoundAndVibrate()
        val rawResultText: String? = rawResult.text
        // The decoded text is shown as a toast before it is checked for emptiness.
        AppContext.showToast(view, rawResult.text)
        // On empty text, only a toast is shown and the screen stays open; scanning resumes once
        // the one-second throttle has passed.
        if (TextUtils.isEmpty(rawResultText)) {
            AppContext.showToast(view, "暂时不支持此内容")
            return;
        }
        val url = arguments?.getString("KEY_WAP_URL")
        ClubMonitor.getMonitorInstance().eventAction("collectAiSn", EventType.COLLECTION, "url_${url ?: "null"}_识别", true)
        Logger.info("qrscan", "handleDecode: $rawResultText")
        if(activity != null) {
            val resultIntent = Intent()
            resultIntent.putExtra("scanSn", rawResultText)
            // The caller reads the code from the "scanSn" extra under result code 3002.
            activity?.setResult(INTENT_ACTION_AI_SCAN_RESULT_CODE, resultIntent)
        }
        activity?.finish()

    }

    private fun playBeepSoundAndVibrate() {
        if (vibrate) {
            // Vibrates for VIBRATE_DURATION, 200 ms, but only once onResume has set the flag.
            val vib = requireContext().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            vib.vibrate(VIBRATE_DURATION)
        }
    }

    private fun toggleFlash() {
        // The state flips before the camera confirms; if enableTorch does not take effect, the
        // torch observer later resets isFlashOn and the icon from the real state.
        isFlashOn = !isFlashOn
        try {
            // 使用 CameraControl 接口的 enableTorch 方法控制闪光灯
            camera?.getCameraControl()?.enableTorch(isFlashOn)
        } catch (e: Exception) {
            // 处理异常
            Log.e(TAG, "Failed to toggle torch", e)
        }
        binding.btnFlash.setImageResource(
            if (isFlashOn) R.drawable.iv_ai_camera_flash_open else R.drawable.iv_ai_camera_flash
        )
    }


    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig);
        Logger.debug(TAG, "onConfigurationChanged: ${newConfig.orientation}" ) ;
        // The rebind runs on the main thread and reads the new display rotation, so preview and
        // analysis follow the new orientation.
        cameraProviderFuture?.addListener({
            try {
                // 释放之前绑定的所有用例
                cameraProvider?.unbindAll()
                // 重新绑定用例
                bindCameraUseCases()
            } catch (e: Exception) {
                Log.e("ScanActivity", "Failed to restart camera", e)
            }
        }, ContextCompat.getMainExecutor(requireContext()))
    }
}
