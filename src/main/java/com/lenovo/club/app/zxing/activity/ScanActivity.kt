/*
 * Runs a live camera QR scanner and a QR decoder for gallery images, then sends the decoded text
 * to a screen inside the app. onCreate sets up the toolbar, starts the inactivity timer and asks
 * CameraX for its provider. Once the provider is ready, a preview and an image analyzer are bound,
 * and each frame is converted, rotated and decoded with ZXing on one background thread. A picked
 * gallery image is decoded on its own thread, and the result comes back through a main-thread
 * Handler. Both paths end in handleScanResult, which vibrates, passes the text to handleData and
 * finishes the activity.
 */
package com.lenovo.club.app.zxing.activity

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.os.Bundle
import android.os.Handler
import android.os.Vibrator
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.Toast

import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager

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
import com.google.zxing.qrcode.QRCodeReader
import com.lenovo.club.app.AppContext
import com.lenovo.club.app.AppManager
import com.lenovo.club.app.R
import com.lenovo.club.app.UrlPath
import com.lenovo.club.app.common.BaseActivity
import com.lenovo.club.app.page.MainTab
import com.lenovo.club.app.page.article.adapter.ButtonHelper
import com.lenovo.club.app.page.mallweb.util.AMapLocationUtil
import com.lenovo.club.app.pageinfo.ClubMonitor
import com.lenovo.club.app.pageinfo.EventType
import com.lenovo.club.app.service.utils.Logger
import com.lenovo.club.app.util.AIBaJiLoginStatusHelper
import com.lenovo.club.app.util.CoordinateTransformUtil
import com.lenovo.club.app.util.LoginUtils
import com.lenovo.club.app.util.StringUtils
import com.lenovo.club.app.util.TDevice
import com.lenovo.club.app.util.UIHelper
import com.lenovo.club.app.util.WnmUuidExtractor
import com.lenovo.club.app.zxing.decoding.BitmapUtils
import com.lenovo.club.app.zxing.decoding.InactivityTimer
import com.lenovo.club.app.zxing.decoding.RGBLuminanceSource
import com.lenovo.club.app.zxing.util.Md5Utils
import com.lenovo.club.app.zxing.util.UriUtil
import com.lenovo.club.app.zxing.view.ViewfinderView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import java.util.Hashtable
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/**
 * Screen that owns the camera session and both decoding paths, and closes itself after handling
 * the first result that reaches handleScanResult.
 */
class ScanActivity : BaseActivity() {
    private val TAG = "ScanActivity"
    /**
     * Vibration length in milliseconds, used by playBeepSoundAndVibrate.
     */
    private val VIBRATE_DURATION = 200L
    /**
     * Request code that onActivityResult matches to recognise the gallery picker's reply.
     */
    private val REQUEST_CODE_SCAN_GALLERY = 100
    /**
     * Gate for vibration; it is false until the first onResume sets it.
     */
    private var vibrate = false
    private lateinit var previewView: PreviewView
    private lateinit var viewfinderView: ViewfinderView
    private var inactivityTimer: InactivityTimer? = null
    private lateinit var back: ImageView
    /**
     * Holds the last bitmap decoded from a gallery file by scanningImage, and is written on the
     * gallery worker thread.
     */
    private var scanBitmap: Bitmap? = null
    /**
     * Single worker thread for the image analyzer, so frames are analysed one at a time and
     * lastScanTime is only touched from this thread; onDestroy shuts it down.
     */
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()
    /**
     * Assigned in startCamera, which onCreate calls; onDestroy and onConfigurationChanged read it,
     * so both assume onCreate has run.
     */
    private lateinit var cameraProviderFuture: ListenableFuture<ProcessCameraProvider>
    /**
     * Wall-clock time of the last successful camera decode; it starts at 0, so the first frame is
     * never throttled.
     */
    private var lastScanTime: Long = 0


    /**
     * Built on the main thread with no explicit Looper, so messages sent from the gallery worker
     * thread are handled on the main thread. decode_succeeded carries a ZXing Result and
     * decode_failed carries a message string; returning true marks each message as consumed.
     */
    private val handler = Handler { msg ->
        when (msg.what) {
            R.id.decode_succeeded -> handleScanResult(msg.obj as Result)
            R.id.decode_failed -> Toast.makeText(this, msg.obj as String, Toast.LENGTH_SHORT).show()
        }
        true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_scan)

        previewView = findViewById(R.id.previewView)
        viewfinderView = findViewById(R.id.viewfinder_content)
        back = findViewById(R.id.scanner_toolbar_back)
        // The back button just closes the scanner.
        back.setOnClickListener {
            finish()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        val album = findViewById<View>(R.id.scanner_toolbar_more)
        // Lets the user pick an image instead of scanning; the reply arrives in onActivityResult
        // under REQUEST_CODE_SCAN_GALLERY.
        album.setOnClickListener {
            // 打开本地相册
            val innerIntent = Intent("android.intent.action.GET_CONTENT")
            innerIntent.type = "image/*"
            // Wraps the GET_CONTENT request in a chooser, so the user can pick which app supplies
            // the image.
            val wrapperIntent = Intent.createChooser(innerIntent, "选择二维码图片")
            this@ScanActivity.startActivityForResult(wrapperIntent, REQUEST_CODE_SCAN_GALLERY)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // Created before the camera starts, so handleScanResult can report activity to it.
        inactivityTimer = InactivityTimer(this)
        // Binding is asynchronous: the preview and analyzer only run once the provider future
        // completes.
        startCamera()
    }


    override fun initView() {

    }

    override fun initData() {

    }

    override fun onResume() {
        super.onResume()
        // Turns vibration on for results handled from now on.
        vibrate = true
    }

    /**
     * Only successful replies to the gallery request are processed; any other result goes straight
     * to the superclass.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                REQUEST_CODE_SCAN_GALLERY -> {
                    //获取选中图片的路径
                    val photo_path = UriUtil.getRealPathFromUri(this, data?.data)
                    // Decoding a full image is slow, so it runs on a new thread. The outcome goes
                    // back to the main thread through handler, which shows a toast on failure or
                    // calls handleScanResult on success.
                    Thread {
                        var mResult: Result?
                        mResult = scanningImage(photo_path)
                        if (mResult != null) {
                            val m = handler.obtainMessage()
                            m.what = R.id.decode_succeeded
                            m.obj = mResult
                            handler.sendMessage(m)
                            Logger.info(TAG, "handleDecode: " + mResult.text)
                        } else {
                            val m = handler.obtainMessage()
                            m.what = R.id.decode_failed
                            m.obj = "Scan failed!"
                            handler.sendMessage(m)
                        }
                    }.start()
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onClick(v: View) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * Decodes a QR code from an image file path. It returns null when the path is empty, the file
     * cannot be decoded as a bitmap, or no valid QR code is found.
     */
    private fun scanningImage(path: String?): Result? {
        if (TextUtils.isEmpty(path)) {
            return null
        }
        val hints = Hashtable<DecodeHintType, Any?>()
        hints[DecodeHintType.CHARACTER_SET] = "UTF8" //设置二维码内容的编码

        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true // 先获取原大小

        // With inJustDecodeBounds set, this pass only fills outWidth and outHeight and returns no
        // bitmap.
        scanBitmap = BitmapFactory.decodeFile(path, options)
        options.inJustDecodeBounds = false // 获取新的大小
        // Downsamples so the height ends up near 200 pixels. A 1000-pixel-tall image gives
        // 1000/200 = 5; anything under 200 pixels tall gives 0, which is clamped to 1.
        // BitmapFactory rounds a sample size that is not a power of two down to one, so 5 decodes
        // as 4.
        var sampleSize = (options.outHeight / 200f).toInt()
        if (sampleSize <= 0) sampleSize = 1
        options.inSampleSize = sampleSize
        // The second pass decodes the actual pixels at the reduced size.
        scanBitmap = BitmapFactory.decodeFile(path, options)
        if (scanBitmap == null) return null
        val source = RGBLuminanceSource(scanBitmap)
        val bitmap1 = BinaryBitmap(HybridBinarizer(source))
        //QRCodeReader是Rearder的实现类 在com.google.zxing.qrcode.QRCodeReader下
        val reader = QRCodeReader()
        try {
            // Not-found, checksum and format errors are each printed and then fall through to the
            // null return.
            return reader.decode(bitmap1, hints)
        } catch (e: NotFoundException) {
            e.printStackTrace()
        } catch (e: ChecksumException) {
            e.printStackTrace()
        } catch (e: FormatException) {
            e.printStackTrace()
        }

        return null
    }

    /**
     * Stops the inactivity timer, releases the camera, then stops the analyzer thread. It waits up
     * to one second on the calling thread for a frame that is still being processed.
     */
    override fun onDestroy() {
        inactivityTimer?.shutdown()
        super.onDestroy()
        try {
            // get() blocks until the provider is available; a failure is only logged, so teardown
            // continues.
            cameraProviderFuture.get().unbindAll()
        } catch (e: Exception) {
            Log.e(TAG, "Failed to unbind camera", e)
        }
        executor.shutdown()
        executor.awaitTermination(1, TimeUnit.SECONDS)
    }

    /**
     * Requests the process-wide camera provider and binds use cases on the main executor once it
     * resolves. An initialization error is only logged, which leaves the screen with no camera
     * feed.
     */
    private fun startCamera() {
        cameraProviderFuture = ProcessCameraProvider.getInstance(this)
        cameraProviderFuture.addListener({
            try {
                val cameraProvider = cameraProviderFuture.get()
                bindCameraUseCases(cameraProvider)
            } catch (e: Exception) {
                Log.e(TAG, "Camera initialization failed", e)
            }
        }, ContextCompat.getMainExecutor(this))
    }

    /**
     * Binds a back-camera preview and a frame analyzer to this activity's lifecycle, so CameraX
     * starts and stops them with the activity. Both take the current display rotation, so the
     * frames match the screen orientation.
     */
    private fun bindCameraUseCases(cameraProvider: ProcessCameraProvider) {
        val rotation = (getSystemService(WINDOW_SERVICE) as WindowManager).defaultDisplay.rotation
        val cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA

        // Setup Preview
        val preview = Preview.Builder()
            .setTargetRotation(rotation)
            .build()
        preview.setSurfaceProvider(previewView.getSurfaceProvider())

        // Setup ImageAnalysis (QR Code Scanning)
        val imageAnalysis = ImageAnalysis.Builder()
            .setTargetRotation(rotation)
            .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
            .build()
        // With keep-only-latest backpressure, frames that arrive while the analyzer is busy are
        // dropped, and only the newest one is kept.
        imageAnalysis.setAnalyzer(executor, createQRCodeAnalyzer())

        try {
            // Clearing earlier bindings first lets this method run again, as
            // onConfigurationChanged does, without binding the same use cases twice.
            cameraProvider.unbindAll()
            cameraProvider.bindToLifecycle(this, cameraSelector, preview, imageAnalysis)
            // The viewfinder overlay is only drawn after binding succeeds; a binding exception
            // skips it.
            viewfinderView.drawViewfinder()
            viewfinderView.initFramingRect()
        } catch (e: Exception) {
            Log.e(TAG, "Use case binding failed", e)
        }
    }

    /**
     * Analyzer that runs on executor for each frame. Frames within 1000 ms of the last successful
     * decode are closed unread. For example, with lastScanTime at 5000, a frame at 5800 is dropped
     * and a frame at 6000 is decoded.
     */
    private fun createQRCodeAnalyzer() = ImageAnalysis.Analyzer { imageProxy: ImageProxy ->
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastScanTime < 1000) { // 至少间隔1秒
            // Each ImageProxy must be closed or CameraX stops delivering frames; this early return
            // skips the try block, so the frame is closed here.
            imageProxy.close()
            return@Analyzer
        }
        try {
            // Turns the YUV frame into a bitmap, then rotates it by the angle CameraX reports, so
            // the decoder sees the image upright.
            val bitmap = BitmapUtils.convertYuv420888ImageToBitmap(imageProxy)
            val rotatedBitmap = rotateBitmap(bitmap, imageProxy.imageInfo.rotationDegrees)
            scanQRCode(rotatedBitmap)?.let { result ->
                lastScanTime = System.currentTimeMillis()
                // The throttle is measured from the time of success. The result goes to the main
                // thread because handleScanResult shows toasts and finishes the activity.
                runOnUiThread { handleScanResult(result) }
            }
        } catch (e: Exception) {
            // A conversion or decode error only drops this frame; the next frame is tried as
            // usual.
            Log.e(TAG, "Decode error", e)
        } finally {
            imageProxy.close()
        }
    }
    /**
     * Returns a rotated copy. It returns the input unchanged when the angle is 0, the bitmap is
     * recycled, or memory runs out while making the copy.
     */
    private fun rotateBitmap(bitmap: Bitmap, rotationDegrees: Int): Bitmap {
        if (rotationDegrees == 0 || bitmap.isRecycled) return bitmap
        return try {
            val matrix = Matrix().apply { postRotate(rotationDegrees.toFloat()) }
            // Passing filter as true smooths the pixels after resampling.
            Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
        } catch (e: OutOfMemoryError) {
            Log.e(TAG, "Failed to rotate bitmap", e)
            bitmap
        }
    }

    /**
     * Decodes a bitmap as a QR code only, and returns null if the bitmap is recycled or nothing
     * decodes.
     */
    private fun scanQRCode(bitmap: Bitmap): Result? {
        if (bitmap.isRecycled) return null

        // Copies every ARGB pixel into one array with a row stride equal to the width; for
        // example, a 640x480 frame needs 307200 ints.
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)

        // TRY_HARDER spends more time per frame for better accuracy. Limiting formats to QR_CODE
        // stops MultiFormatReader from trying other barcode types.
        val hints = mapOf(
            DecodeHintType.TRY_HARDER to true,
            DecodeHintType.POSSIBLE_FORMATS to setOf(BarcodeFormat.QR_CODE)
        )

        return try {

            // A new reader is made for each frame, so no reader state is shared between calls. Any
            // exception, such as NotFoundException when no code is in view, gives null.
            MultiFormatReader().apply { setHints(hints) }
                .decode(BinaryBitmap(HybridBinarizer(source)))
        } catch (e: Exception) {
            null
        }
    }

    /**
     * The shared end of both decoding paths, run on the main thread. It always finishes the
     * activity, either after a toast for empty text or after routing the text through handleData.
     */
    private fun handleScanResult(result: Result) {
        // 1. 重置计时器
        inactivityTimer?.onActivity()

        // 2. 播放提示音并震动
        playBeepSoundAndVibrate()

        // 3. 获取扫码结果
        val text = result.text

        // 4. 处理有效/无效结果
        if (TextUtils.isEmpty(text)) {
            Toast.makeText(this, "暂时不支持此链接", Toast.LENGTH_SHORT).show()
        } else {
            Logger.info(TAG, "handleDecode: $text")
            // Removed from AppManager before handleData runs; handleData gets its target screens
            // from AppManager's current top activity.
            AppManager.getAppManager().removeActivity(this)
            handleData(text)
        }

        // 5. 关闭扫码界面
        finish()
    }

    /**
     * Routes scanned text. After logging a monitor event, it URL-decodes the text, falling back to
     * the raw text if decoding throws. It then checks the text in order: a login address with all
     * four fixed markers, a URL off the registration hosts with type/value, then one with ru=,
     * then a generic jump. Registration-host URLs open directly in the mall web view.
     */
    private fun handleData(urlString: String) {
        var fullUrl: String = urlString
        if (StringUtils.isEmpty(fullUrl)) {
            // This toast uses AppManager's top activity rather than this activity.
            Toast.makeText(AppManager.getAppManager().currentActiveTopActivity(), "空数据", Toast.LENGTH_SHORT).show()
        } else {
            ClubMonitor.getMonitorInstance().eventAction("collectHomeScan", EventType.COLLECTION, fullUrl, true)
            val enCodeUrl = try {
                // The matching below uses the decoded form, while the monitor event and the uuid
                // extraction get the raw text.
                URLDecoder.decode(fullUrl, StandardCharsets.UTF_8.name())
            } catch (e: Exception) {
                // 解析失败时使用原始URL
                fullUrl
            }

            Logger.debug(TAG, "handleData: urlString=$fullUrl, decodedUrl=$enCodeUrl")

            // 提取wnm_uuid
            WnmUuidExtractor.tryExtractWnmUuid(fullUrl)

            // 检测AIBaJi登录地址
            val loginPatterns = listOf(
                "https://leai.",
                "pmf_medium=xfmd-AIbj",
                "pmf_source=Z00411286T001",
                "macAddress="
            )
            // all requires every marker, so a URL missing any one of the four goes to the general
            // routing below.
            val isLoginAddress = loginPatterns.all { enCodeUrl.contains(it) }

            if (isLoginAddress) {
                // Logged-in users upload their login status, with coordinates added when location
                // permission is granted; other users get a login prompt.
                if (LoginUtils.isLogined(this)) {
                    // 检查定位权限
                    val hasPermission = ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED

                    if (hasPermission) {
                        // A single location request: the callback stops updates as soon as the
                        // first result arrives, whether or not it holds a location.
                        AMapLocationUtil.getInstance().initLocation(AppContext.context(), true) { location ->
                            AMapLocationUtil.getInstance().stopLocation()
                            // The GCJ-02 fix is converted to WGS-84. The code reads index 1 as
                            // latitude and index 0 as longitude when it appends the query
                            // parameters; a null fix uploads the decoded URL unchanged.
                            if (location != null) {
                                // 经纬度转换
                                val wgs84 = CoordinateTransformUtil.gcj02towgs84(
                                    location.longitude,
                                    location.latitude
                                )
                                // 拼接新URL
                                val newUrl = "$enCodeUrl&coordType=WGS84&latitude=${wgs84[1]}&longitude=${wgs84[0]}"

                                // 上传登录状态
                                AIBaJiLoginStatusHelper.getInstance().asyncUploadLoginStatusInfo(
                                    newUrl,
                                    { url ->
                                        UIHelper.openMallWeb(
                                            AppManager.getAppManager().currentActiveTopActivity(),
                                            url
                                        )
                                    },
                                    { msg ->
                                        Toast.makeText(
                                            AppManager.getAppManager().currentActiveTopActivity(),
                                            msg,
                                            Toast.LENGTH_SHORT
                                        ).show()
                                    }
                                )
                            } else {
                                // 位置信息为空时直接上传原地址
                                AIBaJiLoginStatusHelper.getInstance().asyncUploadLoginStatusInfo(
                                    enCodeUrl,
                                    { url ->
                                        UIHelper.openMallWeb(
                                            AppManager.getAppManager().currentActiveTopActivity(),
                                            url
                                        )
                                    },
                                    { msg ->
                                        Toast.makeText(
                                            AppManager.getAppManager().currentActiveTopActivity(),
                                            msg,
                                            Toast.LENGTH_SHORT
                                        ).show()
                                    }
                                )
                            }
                        }
                    } else {
                        // 无定位权限直接上传
                        AIBaJiLoginStatusHelper.getInstance().asyncUploadLoginStatusInfo(
                            enCodeUrl,
                            { url ->
                                UIHelper.openMallWeb(
                                    AppManager.getAppManager().currentActiveTopActivity(),
                                    url
                                )
                            },
                            { msg ->
                                Toast.makeText(
                                    AppManager.getAppManager().currentActiveTopActivity(),
                                    msg,
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        )
                    }
                } else {
                    // Not logged in: show a prompt and send a local broadcast with the login
                    // action, limited to this app's package.
                    Toast.makeText(AppManager.getAppManager().currentActiveTopActivity(), "请先登录", Toast.LENGTH_SHORT).show()
                    val loginIntent = Intent().apply {
                        action = "com.lenovo.club.action.LOGIN"
                        setPackage("com.lenovo.club.app")
                    }
                    LocalBroadcastManager.getInstance(AppContext.context()).sendBroadcast(loginIntent)
                }
            } else {
                // Registration-host URLs skip the parsing and open directly in the else branch
                // below. All other URLs go through the type/value rule, the ru= rule and the
                // generic rule.
                if (!enCodeUrl.startsWith(UrlPath.REG_HOST_NAME) && !enCodeUrl.startsWith(UrlPath.REG_HOST_NAME_UAT)) {
                    if (enCodeUrl.contains("type") && enCodeUrl.contains("value")) {
                        // Uses the last occurrences of "type" and "value". For
                        // "x?type=2&value=abc&k=1", the slice runs from "type" to the "&" after
                        // "value", giving "type=2&value=abc". If "value" comes before "type",
                        // nothing happens.
                        val start = enCodeUrl.lastIndexOf("type")
                        val end = enCodeUrl.lastIndexOf("value")
                        if (start <= end) {
                            val index = enCodeUrl.indexOf("&", end)
                            fullUrl = if (index != -1) enCodeUrl.substring(start, index) else enCodeUrl.substring(start)
                            // The part before "value" ("type=2&" in the example) splits on "&"
                            // into ["type=2", ""], and the trailing empty string is dropped,
                            // leaving 1 segment. More than 2 segments means the URL is ignored.
                            val type = fullUrl.substring(0, fullUrl.indexOf("value"))
                            if (type.split("&".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray().size > 2)
                                return
                            TDevice.handleData(fullUrl);
                        }
                    } else if (enCodeUrl.contains("ru=")) {
                        val start = enCodeUrl.indexOf("ru=")
                        var goodUrl = enCodeUrl.substring(start)
                        if (goodUrl.contains("html?")) {
                            val end = goodUrl.indexOf(".html")
                            goodUrl = goodUrl.substring(0, end + 5)
                        } else if (goodUrl.contains("&")) {
                            val end = goodUrl.indexOf("&")
                            goodUrl = goodUrl.substring(0, end)
                        }
                        Logger.debug(TAG, "handleData: ru=$goodUrl")
                        goodUrl = goodUrl.substring(3)
                        Logger.debug(TAG, "handleData: goodUrl=$goodUrl")
                        // A mall home target switches to the home tab instead of opening a web
                        // page.
                        if (goodUrl.contains(UrlPath.MALL_HOME_URL) || goodUrl.contains(UrlPath.MALL_HOME_URL_UAT)) {
                            UIHelper.showMainTabByIndex(AppManager.getAppManager().currentActiveTopActivity(), MainTab.HOME.getIdx())
                        } else {
                            UIHelper.openMallWeb(AppManager.getAppManager().currentActiveTopActivity(), goodUrl)
                        }
                    } else {
                        // Anything else goes to the app's general jump handler, with the scan
                        // label as the source.
                        ButtonHelper.doJump(AppManager.getAppManager().currentActiveTopActivity(), null, enCodeUrl, "扫一扫")
                    }
                } else {
                    // With no query string, appends "?app=" plus the MD5 of a fixed string; with
                    // one, appends "&".
                    fullUrl = enCodeUrl + (if (!enCodeUrl.contains("?")) "?app=" + Md5Utils.getMd5("<app-sign-salt>") else "&")
                    UIHelper.openMallWeb(AppManager.getAppManager().currentActiveTopActivity(), fullUrl)
                }
            }
        }

    }

    /**
     * Despite the name, it only vibrates, and only when vibrate is set.
     */
    private fun playBeepSoundAndVibrate() {
        // 如果震动开启，调用此方法
        if (vibrate) {
            val vibratorService = getSystemService(VIBRATOR_SERVICE) as Vibrator
            vibratorService.vibrate(VIBRATE_DURATION)
        }
    }

    /**
     * Rebinds the camera when the configuration changes, so the preview and analyzer pick up the
     * new display rotation. The work is queued on the provider future, so it runs once the
     * provider is ready.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        Logger.debug(TAG, "onConfigurationChanged: " + newConfig.orientation)

        // Update camera configuration
        cameraProviderFuture.addListener({
            try {
                val cameraProvider = cameraProviderFuture.get()
                cameraProvider.unbindAll()
                bindCameraUseCases(cameraProvider)
            } catch (e: Exception) {
                Log.e(TAG, "Failed to restart camera", e)
            }
        }, ContextCompat.getMainExecutor(this))
    }
}
