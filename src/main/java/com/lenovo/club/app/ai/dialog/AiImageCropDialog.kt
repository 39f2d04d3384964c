/*
 * Shows a local image full screen, first as a preview and then, on request, in a crop view, and
 * returns the cropped result as a JPEG in the cache directory. The companion factories store
 * either a URI string or a file path in the arguments. initView reads that value, decodes a
 * downsampled bitmap off the main thread, and gives the same bitmap to both layers. Cropping runs
 * on the Default dispatcher and the file is written on IO; only then is onCropped called and the
 * dialog dismissed, while closing from the preview reports onCancel.
 */
package com.lenovo.club.app.ai.dialog

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.lenovo.club.app.R
import com.lenovo.club.app.common.BaseDialogFragmentKtWrapper
import com.lenovo.club.app.databinding.DialogAiImageCropBinding
import com.lenovo.club.app.service.utils.Logger
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * AI 图片编辑对话框，统一容器，两级层叠切换。
 * 1. 预览层（previewLayer）：关闭或「确定」均回调 onCancel 并关闭；「去裁剪」切换到裁剪层
 * 2. 裁剪层（cropLayer）：「取消」回到预览层，「旋转」向左旋转 90°，「确定」执行裁剪并回传 ai_crop 缓存路径
 */
class AiImageCropDialog : BaseDialogFragmentKtWrapper<DialogAiImageCropBinding>() {

  /**
   * onCancel has an empty default, so implementers only need onCropped.
   */
  interface OnCropResultListener {
    /** @param croppedFilePath 裁剪后写入 CacheDir/ai_crop 的路径 */
    fun onCropped(originalPath: String?, croppedFilePath: String)
    fun onCancel() {}
  }

  /**
   * The listener is kept only in this field, not in the arguments bundle; it is set through the
   * setter or the companion show methods.
   */
  private var listener: OnCropResultListener? = null
  private var sourceUriString: String? = null
  private var sourceFilePath: String? = null

  fun setOnCropResultListener(listener: OnCropResultListener?) {
    this.listener = listener
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // This runs in onCreate, before the dialog is built, so the full-screen no-title theme applies
    // to it.
    setStyle(STYLE_NO_TITLE, android.R.style.Theme_DeviceDefault_NoActionBar_Fullscreen)
  }

  override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): DialogAiImageCropBinding {
    return DialogAiImageCropBinding.inflate(inflater, container, false)
  }

  override fun initView() {
    // Either key may be absent; decoding prefers the URI when both are set.
    sourceUriString = arguments?.getString(KEY_IMAGE_URI)
    sourceFilePath = arguments?.getString(KEY_IMAGE_PATH)

    setupWindow()
    setupClicks()
    loadImageAsync()
    showPreviewLayer()
  }

  private fun setupWindow() {
    dialog?.window?.apply {
      setBackgroundDrawable(
        ResourcesCompat.getDrawable(
          this@AiImageCropDialog.resources,
          R.color.black,
          this@AiImageCropDialog.context?.theme
        )
      )
      statusBarColor = Color.BLACK
      navigationBarColor = Color.BLACK
      // 全屏显示，不开启暗屏遮罩
      attributes = attributes.apply {
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
        gravity = Gravity.CENTER
        dimAmount = 0f
        flags = flags or WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
      }
    }
    // Touches outside do not dismiss the dialog, so onCancel is reached only through the preview
    // buttons.
    dialog?.setCanceledOnTouchOutside(false)
  }

  private fun setupClicks() {
    binding.previewClose.setOnClickListener {
      listener?.onCancel()
      dismiss()
    }
    binding.previewStartCrop.setOnClickListener {
      showCropLayer()
    }
    // The preview's confirm button also reports onCancel, not onCropped, because no crop has been
    // made.
    binding.previewConfirm.setOnClickListener {
      listener?.onCancel()
      dismiss()
    }

    binding.cropCancel.setOnClickListener {
      showPreviewLayer()
    }
    binding.cropRotationLeft.setOnClickListener {
      binding.cropView.rotateLeft90()
    }
    binding.cropConfirm.setOnClickListener {
      performCrop()
    }
  }

  /** 显示预览层、隐藏裁剪层 */
  private fun showPreviewLayer() {
    binding.previewLayer.visibility = View.VISIBLE
    binding.cropLayer.visibility = View.GONE
    // cropView.reset() runs on every switch in either direction, so the crop view is reset
    // whenever the user enters or leaves the crop layer.
    binding.cropView.reset()
  }

  /** 显示裁剪层、隐藏预览层 */
  private fun showCropLayer() {
    binding.previewLayer.visibility = View.GONE
    binding.cropLayer.visibility = View.VISIBLE
    binding.cropView.reset()
  }

  private fun loadImageAsync() {
    val ctx = context?.applicationContext ?: return
    lifecycleScope.launch {
      // Back on the main thread, isAdded is checked before the views are touched. A null bitmap
      // closes the dialog without calling the listener.
      val bitmap = withContext(Dispatchers.IO) { decodeSourceBitmap(ctx) }
      if (bitmap != null && isAdded) {
        binding.previewImage.setImageBitmap(bitmap)
        binding.cropView.setSourceBitmap(bitmap)
      } else {
        Logger.debug(TAG, "AiImageCropDialog decode bitmap failed")
        dismiss()
      }
    }
  }

  private fun decodeSourceBitmap(ctx: Context): android.graphics.Bitmap? {
    // 第一阶段仅读尺寸，避免大图 OOM
    val boundsOpts = BitmapFactory.Options().apply { inJustDecodeBounds = true }
    try {
      when {
        // A non-empty URI string takes priority over the file path; with neither, the method
        // returns null.
        !sourceUriString.isNullOrEmpty() -> {
          val uri = Uri.parse(sourceUriString)
          ctx.contentResolver.openInputStream(uri)?.use { stream ->
            BitmapFactory.decodeStream(stream, null, boundsOpts)
          }
        }
        !sourceFilePath.isNullOrEmpty() -> {
          BitmapFactory.decodeFile(sourceFilePath, boundsOpts)
        }
        else -> return null
      }
    } catch (t: Throwable) {
      Logger.debug(TAG, "decode bounds failed: ${t.message}")
      return null
    }
    val w = boundsOpts.outWidth
    val h = boundsOpts.outHeight

    val maxSide = 2048  // 最长边上限，超出时按 2 的倍数降采样
    var sampleSize = 1
    // The sample size doubles until both sides fit within 2048. For 5000x3000, 5000 exceeds 2048
    // so it becomes 2; 2500 still exceeds it so it becomes 4; 1250 and 750 fit, so the result is
    // 4. A non-positive size skips the loop and leaves 1.
    while (w / sampleSize > maxSide || h / sampleSize > maxSide) sampleSize *= 2

    val opts = BitmapFactory.Options().apply {
      inSampleSize = sampleSize
      inPreferredConfig = Bitmap.Config.ARGB_8888
    }
    return try {
      when {
        !sourceUriString.isNullOrEmpty() -> {
          val uri = Uri.parse(sourceUriString)
          // A new stream is opened because the bounds pass consumed the first one.
          ctx.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, opts) }
        }
        !sourceFilePath.isNullOrEmpty() -> BitmapFactory.decodeFile(sourceFilePath, opts)
        else -> null
      }
    } catch (t: Throwable) {
      Logger.debug(TAG, "decode bitmap failed: ${t.message}")
      null
    }
    // 不在此处 dismiss()，由 loadImageAsync 根据 bitmap == null 统一处理
  }

  private fun performCrop() {
    val ctx = context?.applicationContext ?: return
    // The button is disabled so a second tap cannot start a parallel crop; it is re-enabled after
    // a null crop and after the save returns.
    binding.cropConfirm.isEnabled = false
    lifecycleScope.launch {
      val cropped = withContext(Dispatchers.Default) {
        binding.cropView.cropBitmap()
      }
      // A null crop leaves the dialog open on the crop layer.
      if (cropped == null) {
        binding.cropConfirm.isEnabled = true
        return@launch
      }
      val pathToSend = withContext(Dispatchers.IO) {
        saveBitmapToCache(ctx, cropped)
      }
      binding.cropConfirm.isEnabled = true
      // If saving returns no path, or the dialog is detached, the listener is not called and the
      // dialog stays open.
      if (!pathToSend.isNullOrEmpty() && isAdded) {
        // The original reported here is the file path when present, otherwise the URI string,
        // which is the reverse of the priority used for decoding.
        listener?.onCropped(sourceFilePath ?: sourceUriString, pathToSend)
        dismiss()
      }
    }
  }

  private fun saveBitmapToCache(ctx: Context, bitmap: android.graphics.Bitmap): String? {
    val dir = File(ctx.cacheDir, "ai_crop").apply { if (!exists()) mkdirs() }
    val now = System.currentTimeMillis()
    // Files in ai_crop older than 24 hours (86,400,000 ms) are deleted before each write, so
    // cached crops do not pile up.
    dir.listFiles()?.forEach { f ->
      if (f.isFile && now - f.lastModified() > 24 * 60 * 60 * 1000) f.delete()
    }
    // The file name comes from a second clock read, separate from now above.
    val name = "crop_${System.currentTimeMillis()}.jpg"
    val file = File(dir, name)
    val maxBytes = 5 * 1024 * 1024
    var quality = 92
    try {
      FileOutputStream(file).use { out ->
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)
        out.flush()
      }
    } catch (t: Throwable) {
      Logger.debug(TAG, "save bitmap failed: ${t.message}")
      return null
    }
    // The whole file is rewritten at lower quality while it is over 5 MiB (5,242,880 bytes).
    // Quality steps 92, 82, ..., 12, 2, and reaching 2 ends the loop. The path is returned even if
    // the last write is still over the limit.
    while (file.length() > maxBytes && quality > 10) {
      quality -= 10
      try {
        FileOutputStream(file).use { out ->
          bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)
          out.flush()
        }
      } catch (t: Throwable) {
        Logger.debug(TAG, "save bitmap failed: ${t.message}")
        return null
      }
    }
    return file.absolutePath
  }

  override fun onDestroyView() {
    // The views are cleared before super, while the binding is still usable.
    binding.previewImage.setImageBitmap(null)
    binding.cropView.setSourceBitmap(null)
    super.onDestroyView()
  }

  companion object {
    private const val KEY_IMAGE_URI = "key_image_uri"
    private const val KEY_IMAGE_PATH = "key_image_path"

    @JvmStatic
    fun newInstance(imageUri: Uri): AiImageCropDialog {
      return AiImageCropDialog().apply {
        // Only the URI string is stored; decodeSourceBitmap parses it again with Uri.parse.
        arguments = bundleOf(KEY_IMAGE_URI to imageUri.toString())
      }
    }

    @JvmStatic
    fun newInstanceFromPath(filePath: String): AiImageCropDialog {
      return AiImageCropDialog().apply {
        arguments = bundleOf(KEY_IMAGE_PATH to filePath)
      }
    }

    @JvmStatic
    fun show(fm: FragmentManager, imageUri: Uri, listener: OnCropResultListener? = null): AiImageCropDialog {
      return newInstance(imageUri).also {
        it.setOnCropResultListener(listener)
        // Both show overloads use the same fragment tag.
        it.show(fm, "AiImageCropDialog")
      }
    }

    @JvmStatic
    fun show(fm: FragmentManager, localPath: String, listener: OnCropResultListener? = null): AiImageCropDialog {
      return newInstanceFromPath(localPath).also {
        it.setOnCropResultListener(listener)
        it.show(fm, "AiImageCropDialog")
      }
    }
  }
}
