/*
 * Runs a camera screen that takes a photo, or takes one picked from the gallery, shows it as a
 * still preview and uploads it with typed text or a tapped chip keyword through AiCaptureModel. If
 * the upload succeeds, the image url goes back to the calling activity. initView builds the text
 * and hold-to-talk input, the keyword chips and the soft-keyboard listener. initData wires the
 * buttons, starts CameraX and loads the newest gallery thumbnail. currentPhotoPath and
 * selectedGalleryUri decide what sendImageAndText uploads, and the gallery pick takes precedence.
 * isInputExpanded and isKeyboardOpened together drive updateChipsAndPreviewButtonsVisibility.
 */
package com.lenovo.club.app.ai.fragment

import android.Manifest
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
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
import android.text.Editable
import android.text.TextWatcher
import android.transition.ChangeBounds
import android.transition.TransitionManager
import android.transition.TransitionSet
import android.util.Log
import android.util.Size
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.EditText
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.core.resolutionselector.AspectRatioStrategy
import androidx.camera.core.resolutionselector.ResolutionSelector
import androidx.camera.core.resolutionselector.ResolutionStrategy
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.google.common.util.concurrent.ListenableFuture
import com.lenovo.club.app.AppContext
import com.lenovo.club.app.R
import com.lenovo.club.app.ai.AIScanActivity
import com.lenovo.club.app.ai.fragment.adapter.KeywordAdapter
import com.lenovo.club.app.ai.fragment.vm.AiCaptureEvent
import com.lenovo.club.app.ai.fragment.vm.AiCaptureModel
import com.lenovo.club.app.ai.fragment.vm.AiCaptureState
import com.lenovo.club.app.common.BaseFragmentKtWrapper
import com.lenovo.club.app.databinding.FragmentAiCaptureBinding
import com.lenovo.club.app.page.user.imageselect.UserImagePicker
import com.lenovo.club.app.page.user.imageselect.utils.UserPicturePickerUtils
import com.lenovo.club.app.pageinfo.ClubMonitor
import com.lenovo.club.app.pageinfo.EventType
import com.lenovo.club.app.service.utils.Logger
import com.lenovo.club.app.util.DialogHelp
import com.lenovo.club.app.util.LenovoSoftKeyboardStateHelper
import com.lenovo.club.app.util.PermissionUtils
import com.lenovo.club.app.util.RecordUtil
import com.lenovo.club.app.util.TDevice
import com.lenovo.club.app.util.TouchEventDelegate
import com.lenovo.club.app.widget.bottom.BottomAudioInputView
import java.io.File
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import play.club.gallery.engine.GlideEngine

/**
 * Also acts as the soft-keyboard listener. It is registered on the activity's decor view in
 * initView and removed in onDestroy, and its two callbacks keep isKeyboardOpened current.
 */
class AICaptureFragment : BaseFragmentKtWrapper<FragmentAiCaptureBinding>(), LenovoSoftKeyboardStateHelper.LenovoSoftKeyboardStateListener {
    
    // 摄像头相关
    private var cameraProvider: ProcessCameraProvider? = null
    /**
     * Rebuilt on every bindCameraUseCases call, so it always matches the current lens and flash
     * setting. It stays null until the first bind finishes, and capturePhoto returns early in that
     * case.
     */
    private var imageCapture: ImageCapture? = null
    /**
     * Lens-facing constant read by bindCameraUseCases. switchCamera changes it only after checking
     * that the device has the other lens.
     */
    private var currentCamera = CameraSelector.LENS_FACING_BACK
    /**
     * Absolute path of the temporary JPEG that createPhotoFile creates before each capture.
     * Sending, downloading and the cancel cleanup all read it.
     */
    private var currentPhotoPath: String? = null
    /**
     * Kept apart from imageCapture so the flash choice survives rebinding: bindCameraUseCases
     * builds the new use case from it.
     */
    private var isFlashOn = false
    /**
     * True while the text field fills the screen. While it is set, focus loss keeps the typing
     * layout and the chips and preview buttons stay hidden.
     */
    private var isInputExpanded = false
    /**
     * Set only by onSoftKeyboardOpened and onSoftKeyboardClosed.
     */
    private var isKeyboardOpened = false
    private var mKeyboardStateHelper: LenovoSoftKeyboardStateHelper? = null

    /**
     * Only one dialog is kept at a time: showProgressDialog replaces it and hideProgressDialog
     * dismisses it.
     */
    private var progressDialog: ProgressDialog? = null
    
    // 存储相册选择的图片URI
    private var selectedGalleryUri: Uri? = null

    companion object{
        /**
         * The bundle becomes the fragment arguments, and initData reads "KEY_WAP_URL" from it.
         */
        fun newInstance(extras: Bundle?): AICaptureFragment {
            val fragment = AICaptureFragment()
            fragment.setArguments(extras)
            return fragment
        }

        /**
         * Request code passed to the image picker and matched in onActivityResult.
         */
        const val ACTION_TYPE_ALBUM: Int = 0

        /**
         * Evaluates to 3001, the result code set on the activity after a successful upload.
         */
        const val INTENT_ACTION_AI_CAPTURE_RESULT_CODE = 2001 + 1000
    }

    /**
     * Created in initView with the fixed chip list. Its click lambda sends the chosen keyword as
     * the text.
     */
    private lateinit var mAdapter: KeywordAdapter
    private var mAni: ValueAnimator? = null
    /**
     * Touch delegate for etAudio. Its stopReceiveEvent flag is set while the field is focused or
     * holds text, so hold-to-talk only works on an empty, unfocused field.
     */
    private var mOriEditText: TouchEventDelegate? = null

    /**
     * Runs when PermissionUtils reports a grant. Both storage codes open the picker for one image
     * with none preselected.
     */
    private val mPermissionGrant = PermissionUtils.PermissionGrant { requestCode ->
        when (requestCode) {
            PermissionUtils.CODE_WRITE_EXTERNAL_STORAGE, PermissionUtils.CODE_READ_MEDIA_IMAGES -> openGalleryByUris(null, 1, 0)
        }
    }

    /**
     * Read from the arguments. It is used only inside the event labels sent with
     * ClubMonitor.eventAction.
     */
    private var mWapUrl: String? = null
    /**
     * Scoped to this fragment; uploads go in through dispatchEventIn and results come out through
     * dispatchStateOut.
     */
    private val mViewModel: AiCaptureModel by viewModels()

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentAiCaptureBinding {
        return FragmentAiCaptureBinding.inflate(
            layoutInflater
        )
    }

    /**
     * Runs view setup only: text input behaviour, voice delegates, chips and the keyboard helper.
     * Buttons and the camera are wired later in initData.
     */
    override fun initView() {
        activity?.intent?.getIntExtra("KEY_ENTRY_TYPE", 0)
        binding.root.setOnClickListener {
            TDevice.hideSoftKeyboard(activity?.currentFocus)
        }
        // These dimensions form three padding layouts for etAudio: collapsed typing (17, 11, 43,
        // 11), expanded typing (16, 40, 16, 40) and idle hold-to-talk (46, 0, 46, 0).
        val space11 = resources.getDimensionPixelSize(R.dimen.space_11)
        val space16 = resources.getDimensionPixelSize(R.dimen.space_16)
        val space17 = resources.getDimensionPixelSize(R.dimen.space_17)
        val space40 = resources.getDimensionPixelSize(R.dimen.space_40)
        val space43 = resources.getDimensionPixelSize(R.dimen.space_43)
        val space46 = resources.getDimensionPixelSize(R.dimen.space_46)
        binding.etAudio.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // The expand toggle appears once the text wraps past three lines. While expanded it
            // stays visible so the user can collapse again. Non-empty text forces top-start
            // gravity and the padding of the current mode. Empty text leaves the layout alone, and
            // the focus handler restores the idle look.
            override fun afterTextChanged(s: Editable?) {
                if (binding.etAudio.lineCount > 3) {
                    binding.btnInOrOut.visibility = View.VISIBLE
                } else {
                    if (!isInputExpanded)
                        binding.btnInOrOut.visibility = View.GONE
                }
                val length = s?.toString()?.length ?: 0
                if (length > 0) {
                    binding.etAudio.gravity = Gravity.START or Gravity.TOP
                    if (isInputExpanded)
                        binding.etAudio.setPadding(space16, space40, space16, space40)
                    else
                        binding.etAudio.setPadding(space17, space11, space43, space11)
                }
            }
        })
        // tvAudio only supports long press. etAudio also gets click support, so a tap focuses it
        // and opens the keyboard.
        initAiButtonEvent(binding.tvAudio, binding.audioInputBottom)
        mOriEditText = initAiButtonEvent(
            binding.etAudio, binding.audioInputBottom, true
        )
        binding.etAudio.hint = "发消息或按住说话"
        // Switches etAudio between typing mode and hold-to-talk mode on focus changes. Which mode
        // it returns to depends on whether text remains.
        binding.etAudio.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                // Typing mode turns off the long-press delegate and hides btnAudio, so touches on
                // the field edit text instead of starting a recording.
                binding.etAudio.hint = "发消息"
                mOriEditText?.stopReceiveEvent = true
                binding.btnAudio.visibility = View.GONE

                binding.etAudio.gravity = Gravity.START or Gravity.TOP
                if (isInputExpanded)
                    binding.etAudio.setPadding(space16, space40, space16, space40)
                else
                    binding.etAudio.setPadding(space17, space11, space43, space11)
                // Posted so the keyboard request runs after the focus change has finished on the
                // view.
                v.post {
                    TDevice.showSoftKeyboard(v)
                }

            } else {
                // In the expanded editor, losing focus only closes the keyboard. Hint, gravity and
                // padding stay as they are.
                if (isInputExpanded){
                    TDevice.hideSoftKeyboard(binding.etAudio)
                    return@setOnFocusChangeListener
                }
                binding.etAudio.hint = "发消息或按住说话"
                TDevice.hideSoftKeyboard(binding.etAudio)
                // With no text the field goes back to hold-to-talk: centred, idle padding and the
                // delegate active again. With text it stays a collapsed text box and long press
                // stays off.
                if (binding.etAudio.text.toString().isEmpty()) {
                    mOriEditText?.stopReceiveEvent = false
                    binding.etAudio.gravity = Gravity.CENTER_VERTICAL
                    binding.btnAudio.visibility = View.VISIBLE
                    binding.etAudio.setPadding(space46, 0, space46, 0)
                } else {
                    mOriEditText?.stopReceiveEvent = true
                    binding.etAudio.gravity = Gravity.START or Gravity.TOP
                    binding.btnAudio.visibility = View.GONE
                    binding.etAudio.setPadding(space17, space11, space43, space11)
                }
            }
        }
        binding.rvChip.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        // Fixed keyword chips. Tapping one calls sendImageAndText with that keyword, so it only
        // uploads when an image has been captured or picked.
        val list = listOf("拍照识别", "SN号识别", "拍照识别+SN号识别", "拍照识别+SN号识别+文字识别", "拍照识别+文字识别")
        // 初始化适配器
        mAdapter = KeywordAdapter(list) { keyword ->
            // 点击时直接发送所选关键词
            sendImageAndText(keyword)
        }
        binding.rvChip.adapter = mAdapter

        // The helper watches the whole window's decor view. onDestroy removes this fragment from
        // it.
        activity?.let { act ->
            val mRootView: View = act.window.decorView
            val helper = LenovoSoftKeyboardStateHelper(mRootView)
            helper.addLenovoSoftKeyboardStateListener(this)
            mKeyboardStateHelper = helper
        }
    }

    /**
     * Wires state collection, the button handlers and camera start-up. It runs after initView, so
     * the binding views and mOriEditText already exist.
     */
    override fun initData() {
        // arguments
        mWapUrl = arguments?.getString("KEY_WAP_URL")

        // repeatOnLifecycle with CREATED starts collecting once the fragment reaches CREATED and
        // cancels collection when the lifecycle drops below it.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                collectUiState()
            }
        }


        // Finishes the host activity without setting a result.
        binding.btnClose.setOnClickListener {
            ClubMonitor.getMonitorInstance().eventAction("collectAiCapture", EventType.COLLECTION, "url_${mWapUrl}_关闭", true)
            activity?.finish()
        }

        binding.btnFlash.setOnClickListener {
            toggleFlash()
        }



        // Posted so the root has been measured. The live preview, the still preview and the mask
        // are then each sized to the root's full height.
        binding.root.post {
            binding.previewView.layoutParams?.apply {
                height = binding.root.height
                binding.previewView.layoutParams = this
            }
            binding.previewPhoto.layoutParams?.apply {
                height = binding.root.height
                binding.previewPhoto.layoutParams = this
            }
            binding.mask.layoutParams?.apply {
                height = binding.root.height
                binding.mask.layoutParams = this
            }
        }
        // 取消预览逻辑
        binding.btnCancel.setOnClickListener {
            // 切换到显示 PreviewView
            binding.previewPhoto.visibility = View.GONE
            // Cancel reverses visiblePreviewPhoto: it hides the still preview and its buttons,
            // brings back the camera controls and tab layout, and rebinds the camera.
            binding.llPreviewPhoto.visibility = View.GONE

            // 隐藏提示的 View
            binding.btnCancel.visibility = View.GONE
            binding.btnDownload.visibility = View.GONE

            // 显示其他 View
            binding.rlBottomBar.visibility = View.VISIBLE
            binding.tvCameraHint.visibility = View.VISIBLE

            // The tab layout is only controlled when the host is AIScanActivity; any other host
            // skips this step.
            val scanActivity = activity as? AIScanActivity
            scanActivity?.showTabLayout()
            // 重启摄像头
            restartCamera()
            
            // 删除拍照的临时文件
            currentPhotoPath?.let { path ->
                val file = File(path)
                if (file.exists()) {
                    file.delete()
                    currentPhotoPath = null
                }
            }
            
            // 清除相册图片URI
            selectedGalleryUri = null
            
            ClubMonitor.getMonitorInstance().eventAction("collectAiCaptureSend", EventType.COLLECTION, "url_${mWapUrl}_取消", true)
        }
        // Only saves the captured photo file. When currentPhotoPath is null, as for a gallery pick
        // with no capture, the tap does nothing.
        binding.btnDownload.setOnClickListener {
            currentPhotoPath?.let {
                ClubMonitor.getMonitorInstance().eventAction("collectAiCaptureSend", EventType.COLLECTION, "url_${mWapUrl}_下载", true)
                // A file Uri of the temporary JPEG is what saveToGallery reads its bytes from.
                val uri = Uri.fromFile(File(it))
                saveToGallery(uri)
                toast("图片已保存到相册")
            }
        }
        // Goes through the permission request first. The picker opens from mPermissionGrant once
        // access is granted.
        binding.btnPhoto.setOnClickListener {
            openGallery()
        }
        // 拍照按钮逻辑
        binding.rlCapture.setOnClickListener {
            capturePhoto()
        }
        binding.btnSwitchCamera.setOnClickListener {
            switchCamera()
        }
        // 语音与文字输入切换
        binding.btnAudio.setOnClickListener {
            // Swaps between the hold-to-talk label and the text field. The send button is shown
            // only with the text field.
            if (binding.etAudio.visibility == View.VISIBLE) {
                binding.tvAudio.visibility = View.VISIBLE
                binding.etAudio.visibility = View.INVISIBLE
                binding.btnSend.visibility = View.GONE
                binding.btnAudio.setImageResource(R.drawable.iv_ai_camera_audio)
            } else {
                binding.tvAudio.visibility = View.GONE
                binding.etAudio.visibility = View.VISIBLE
                binding.btnSend.visibility = View.VISIBLE
            }
        }

        // Toggles etAudio between a bottom-anchored box of at most five lines and a full-height
        // editor. ChangeBounds animates the change over 300 ms on the field's parent.
        binding.btnInOrOut.setOnClickListener {
            val etAudio = binding.etAudio
            val root = etAudio.parent as? ViewGroup ?: return@setOnClickListener

            // 开启过渡动画
            val transitionSet = TransitionSet().apply {
                ordering = TransitionSet.ORDERING_TOGETHER // 同时执行
                addTransition(ChangeBounds()) // 布局变化过渡
                duration = 300 // 动画时长 ms
            }
            // This must come before the layout params change, so the transition records the
            // starting bounds and animates toward the new ones.
            TransitionManager.beginDelayedTransition(root, transitionSet)

            // Collapse branch: restores the side and bottom margins and wrap-content height, then
            // shows the close and flash buttons again.
            if (isInputExpanded) {
                // 收缩状态
                val layoutParams = etAudio.layoutParams
                if (layoutParams is ConstraintLayout.LayoutParams) {
                    // 1. 调整边距与底部约束
                    val sa12 = resources.getDimensionPixelSize(R.dimen.space_12)
                    val sa48 = resources.getDimensionPixelSize(R.dimen.space_48)
                    layoutParams.apply {
                        topMargin = 0
                        leftMargin = sa12
                        rightMargin = sa12
                        bottomMargin = sa48
                        bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                    }
                }

                // 2. 设置新的高度
                val a11 = resources.getDimensionPixelSize(R.dimen.space_11)
                val a17 = resources.getDimensionPixelSize(R.dimen.space_17)
                val a43 = resources.getDimensionPixelSize(R.dimen.space_43)
                // Height is set outside the type check because every LayoutParams has it; only the
                // margins and the constraint need ConstraintLayout.LayoutParams.
                layoutParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT

                // 3. 应用修改后的参数
                etAudio.layoutParams = layoutParams

                // 4. 调整其他属性
                etAudio.gravity = Gravity.START or Gravity.TOP
                etAudio.setPadding(a17, a11, a43, a11)
                // Caps the collapsed box at five lines; extra text scrolls inside it.
                etAudio.maxLines = 5
                val sa14 = resources.getDimensionPixelSize(R.dimen.space_14)
                (binding.btnInOrOut.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin = sa14
                binding.btnInOrOut.setImageResource(R.drawable.iv_ai_camera_in)
                binding.btnClose.visibility = View.VISIBLE
                binding.btnFlash.visibility = View.VISIBLE
                isInputExpanded = false
                // Called after the flag changes, because the visibility rule reads
                // isInputExpanded.
                updateChipsAndPreviewButtonsVisibility()

            } else {
                // 展开状态
                val layoutParams = etAudio.layoutParams
                // Expand branch: a top margin of space_49 with zero side and bottom margins lets
                // the field fill the parent below the top bar.
                if (layoutParams is ConstraintLayout.LayoutParams) {
                    // 1. 调整边距与底部约束
                    val sa49 = resources.getDimensionPixelSize(R.dimen.space_49)
                    layoutParams.apply {
                        topMargin = sa49
                        leftMargin = 0
                        rightMargin = 0
                        bottomMargin = 0
                        bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                    }
                }

                // 2. 设置新的高度
                val a16 = resources.getDimensionPixelSize(R.dimen.space_16)
                val a40 = resources.getDimensionPixelSize(R.dimen.space_40)
                layoutParams.height = ConstraintLayout.LayoutParams.MATCH_PARENT

                // 3. 应用修改后的参数
                etAudio.layoutParams = layoutParams

                // 4. 调整其他属性
                etAudio.gravity = Gravity.START or Gravity.TOP
                etAudio.setPadding(a16, a40, a16, a40)
                // No line limit, so the expanded editor grows to its full height.
                etAudio.maxLines = Int.MAX_VALUE
                // Posted so the scroll runs after the new layout; the text then shows from its
                // first line.
                etAudio.post {
                    etAudio.scrollTo(0, 0)
                }
                val sa2 = resources.getDimensionPixelSize(R.dimen.space_2)
                (binding.btnInOrOut.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin = sa2
                binding.btnInOrOut.setImageResource(R.drawable.iv_ai_camera_out)
                binding.btnClose.visibility = View.GONE
                binding.btnFlash.visibility = View.GONE
                isInputExpanded = true
                updateChipsAndPreviewButtonsVisibility()

            }
        }
        // Sends the typed text with whichever image is current. If no image is set, nothing is
        // sent.
        binding.btnSend.setOnClickListener {
            sendImageAndText(binding.etAudio.text.toString())
        }
        // 启动摄像头
        startCamera()
        // Loads the thumbnail only when read access is already granted. It never asks for
        // permission here.
        checkPermissionsAndLoadThumbnail()
    }
    
    // 发送图片和文字到服务器
    private fun sendImageAndText(text: String) {
        // 判断是相册还是拍照
        if (selectedGalleryUri != null) {
            // A gallery pick takes precedence over a captured photo when both are set. With
            // neither set, the call records nothing and shows no dialog.
            ClubMonitor.getMonitorInstance().eventAction("collectAiCaptureSend", EventType.COLLECTION, "url_${mWapUrl}_发送", true)
            showProgressDialog()
            mViewModel.dispatchEventIn(AiCaptureEvent.AiPhotoUploadImageEvent(selectedGalleryUri!!, text))
        } else {
            // Camera case: uploads the file at currentPhotoPath through AiCaptureUploadImageEvent.
            currentPhotoPath?.let {
                ClubMonitor.getMonitorInstance().eventAction("collectAiCaptureSend", EventType.COLLECTION, "url_${mWapUrl}_发送", true)
                showProgressDialog()
                mViewModel.dispatchEventIn(AiCaptureEvent.AiCaptureUploadImageEvent(it, text))
            }
        }
    }

    /**
     * onRequestPermissionsResult also calls this, so it first checks that the fragment is still
     * attached and not being removed before touching the context.
     */
    private fun checkPermissionsAndLoadThumbnail() {
        if (context == null || !isAdded || isDetached || isRemoving) return
        // Either permission is enough, so the check covers both the newer media permission and the
        // older storage permission.
        if (requireContext().checkSelfPermission(Manifest.permission.READ_MEDIA_IMAGES)
            == PackageManager.PERMISSION_GRANTED
            || requireContext().checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
            == PackageManager.PERMISSION_GRANTED
        ) {
            loadLatestThumbnail()
        }
    }

    /**
     * Queries MediaStore on a plain background thread for only the _ID of the newest image by
     * DATE_ADDED, then loads it into btnPhoto with a centre crop and rounded corners. Any
     * exception puts the default icon back.
     */
    private fun loadLatestThumbnail() {
        Logger.debug(TAG, "loadLatestThumbnail")
        Thread {
            val projection = arrayOf(MediaStore.Images.Media._ID)
            val uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI

            try {
                requireContext().contentResolver.query(
                    uri, projection, null, null,
                    "${MediaStore.Images.Media.DATE_ADDED} DESC"
                )?.use { cursor ->
                    if (cursor.moveToFirst()) {
                        // With an _ID of 42, for example, the result is EXTERNAL_CONTENT_URI with
                        // "/42" appended, a content Uri that Glide can load.
                        val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
                        val id = cursor.getLong(idColumn)
                        val contentUri = ContentUris.withAppendedId(uri, id)
                        Logger.debug(TAG, "Uri --> $contentUri")
                        // Glide's into() must run on the main thread, so the load goes back to the
                        // UI thread.
                        activity?.runOnUiThread {
                            val multiTransform = MultiTransformation(
                                CenterCrop(),
                                RoundedCorners(resources.getDimensionPixelOffset(R.dimen.space_10))
                            )
                            Glide.with(this)
                                .load(contentUri)
                                .apply(
                                    RequestOptions.bitmapTransform(multiTransform)
                                )
                                .transform()
                                .into(binding.btnPhoto)
                        }
                    }
                }
            } catch (e: Exception) {
                // The failure branch also goes back to the UI thread, because it changes a view.
                Log.e("CameraActivity", "Error loading thumbnail", e)
                activity?.runOnUiThread {
                    binding.btnPhoto.setImageResource(R.drawable.iv_ai_capture_photo)
                }
            }
        }.start()
    }

    /**
     * Below Android 13 the write-storage permission code is requested; from 13 on, the
     * read-media-images code is. Either grant reaches the picker through mPermissionGrant.
     */
    private fun openGallery() {
        ClubMonitor.getMonitorInstance().eventAction("collectAiCapture", EventType.COLLECTION, "url_${mWapUrl}_相册", true)
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            PermissionUtils.requestPermission(activity, PermissionUtils.CODE_WRITE_EXTERNAL_STORAGE, mPermissionGrant)
        } else {
            PermissionUtils.requestPermission(activity, PermissionUtils.CODE_READ_MEDIA_IMAGES, mPermissionGrant)
        }
    }

    /**
     * count is the number of images the picker allows, selectedCount how many are already chosen,
     * and pUris the ones to restore. The result comes back in onActivityResult under
     * ACTION_TYPE_ALBUM.
     */
    private fun openGalleryByUris(pUris: List<Uri>?, count: Int, selectedCount: Int) {
        val mediaEngine = GlideEngine()
        UserImagePicker.from(this)
            .count(count)
            .seletedCount(selectedCount)
            .enableCamera(false)
            .setEngine(mediaEngine).resume(pUris)
            .forResult(ACTION_TYPE_ALBUM)
    }

    /**
     * After PermissionUtils handles the result, the thumbnail check runs again, so the gallery
     * button shows the newest image right after access is granted.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String?>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        PermissionUtils.requestPermissionsResult(activity, requestCode, permissions, grantResults, mPermissionGrant)
        checkPermissionsAndLoadThumbnail()
    }

    /**
     * Unbinding releases the camera, and removing the listener stops keyboard callbacks from
     * reaching this fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        cameraProvider?.unbindAll()  // 解除所有绑定
        mKeyboardStateHelper?.removeLenovoSoftKeyboardStateListener(this)
    }

    /**
     * Only a RESULT_OK picker result with at least one entry is used, and only its first Uri. That
     * Uri becomes selectedGalleryUri and is shown through visiblePreviewPhoto, which also unbinds
     * the camera.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        when (requestCode) {
            ACTION_TYPE_ALBUM -> {
                if (Activity.RESULT_OK == resultCode) {
                    val stringArrayListExtra = UserPicturePickerUtils.obtainResult(intent)
                    if (stringArrayListExtra != null && stringArrayListExtra.size > 0) {
                        val uri: Uri? = stringArrayListExtra[0]
                        Logger.debug(TAG, "Selected image Uri: $uri")
                        // 存储相册选择的图片URI
                        selectedGalleryUri = uri
                        // 显示预览，而不是立即发送
                        visiblePreviewPhoto(uri!!)
                    }
                }
            }
            else -> {}
        }
        super.onActivityResult(requestCode, resultCode, intent)
    }

    /**
     * Set by startCamera. Until then restartCamera has nothing to attach to and does nothing.
     */
    private var cameraProviderFuture: ListenableFuture<ProcessCameraProvider>? = null
    /**
     * The camera returned by the latest successful bindToLifecycle call.
     */
    private var camera: Camera? = null

    /**
     * Adds a listener to the provider future. Once the future has completed, the listener runs
     * promptly on the main executor. It rebinds with the stored provider, and any failure is only
     * logged.
     */
    private fun restartCamera() {
        cameraProviderFuture?.addListener({
            try {
                cameraProvider?.unbindAll()
                bindCameraUseCases()
            } catch (e: Exception) {
                Log.e("ScanActivity", "Failed to restart camera", e)
            }
        }, ContextCompat.getMainExecutor(requireContext()))
    }

    // 切换前后摄像头
    private fun switchCamera() {
        Logger.debug(TAG, "switchCamera---> ")
        ClubMonitor.getMonitorInstance().eventAction("collectAiCapture", EventType.COLLECTION, "url_${mWapUrl}_反转", true)
        // The button is re-enabled only when bindCameraUseCases gets through binding without an
        // exception, or right below when the device lacks the other lens and the current binding
        // is kept. That keeps a second tap from switching lenses mid-bind.
        binding.btnSwitchCamera.isEnabled = false
        // Flips between the back and front lens.
        val nextCamera = if (currentCamera == CameraSelector.LENS_FACING_BACK) {
            CameraSelector.LENS_FACING_FRONT
        } else {
            CameraSelector.LENS_FACING_BACK
        }
        // A hasCamera exception counts as "no such lens". When the provider is still null, the
        // check is skipped and the switch goes ahead.
        val provider = cameraProvider
        if (provider != null && !runCatching {
                provider.hasCamera(CameraSelector.Builder().requireLensFacing(nextCamera).build())
            }.getOrDefault(false)
        ) {
            binding.btnSwitchCamera.isEnabled = true
            return
        }
        currentCamera = nextCamera
        bindCameraUseCases()

        // 旋转动画
        ObjectAnimator.ofFloat(binding.btnSwitchCamera, "rotationY", 0f, 360f).apply {
            duration = 500
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener {
                binding.btnSwitchCamera.cameraDistance = 8000 * resources.displayMetrics.density
            }
            start()
        }
    }

    // 拍照逻辑
    private fun capturePhoto() {
        ClubMonitor.getMonitorInstance().eventAction("collectAiCapture", EventType.COLLECTION, "url_${mWapUrl}_拍照", true)
        // Blocks repeat taps while a capture is in progress. bindCameraUseCases turns the button
        // back on after a successful bind.
        binding.rlCapture.isEnabled = false // 防止多次点击

        // Without a bound ImageCapture there is nothing to capture, so the button is turned back
        // on at once.
        val imageCapture = imageCapture ?: run {
            Log.e("CameraActivity", "ImageCapture use case is not initialized")
            binding.rlCapture.isEnabled = true
            return
        }

        // This call also sets currentPhotoPath, so send and download refer to this new file even
        // before the capture callback fires.
        val photoFile = createPhotoFile()
        Logger.debug(TAG, "photoFile---> $photoFile")
        val outputOptions = ImageCapture.OutputFileOptions.Builder(photoFile).build()
        // Saves straight to the file. Results go to CapturePhotoCallback on the main executor,
        // which receives the file and this fragment.
        imageCapture.takePicture(
            outputOptions,
            ContextCompat.getMainExecutor(requireContext()),
            CapturePhotoCallback(photoFile, this)
        )
        // 模拟拍照反馈动画
        binding.previewView.apply {
            // 模拟快门效果：快速闪现后恢复
            alpha = 0.3f
            animate().alpha(1f).setDuration(200).start()
        }
    }

    /**
     * Enters still-preview mode: loads the image, shows cancel and download, resets the expanded
     * flag and the visibility rule, and hides the camera bar and hint. The camera is unbound until
     * cancel calls restartCamera.
     */
    internal fun visiblePreviewPhoto(uri: Uri) {
        Glide.with(this)
            .load(uri)
            .into(binding.previewPhoto)

        // 切换到显示 PreviewView
        binding.previewPhoto.visibility = View.VISIBLE
        binding.llPreviewPhoto.visibility = View.VISIBLE

        // 显示提示的 View
        binding.btnCancel.visibility = View.VISIBLE
        binding.btnDownload.visibility = View.VISIBLE

        // 定义变量，默认是收起输入框
        isInputExpanded = false
        updateChipsAndPreviewButtonsVisibility()

        // Refreshes the chip list each time a new image is previewed.
        binding.rvChip.adapter?.notifyDataSetChanged()
        binding.rlBottomBar.visibility = View.GONE
        binding.tvCameraHint.visibility = View.GONE

        // 隐藏摄像头以节省资源
        cameraProvider?.unbindAll()
    }

    // 创建照片文件
    private fun createPhotoFile(): File {
        // The pattern gives an 8-digit date, an underscore and a 6-digit time. createTempFile then
        // adds random characters after "JPG_<stamp>_" and before ".jpg".
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(java.util.Date())
        // This is the app-specific Pictures directory. If it is null, File.createTempFile uses the
        // default temporary directory.
        val storageDir = requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        return File.createTempFile("JPG_${timeStamp}_", ".jpg", storageDir).apply {
            currentPhotoPath = absolutePath
        }
    }

    /**
     * Gets the process camera provider asynchronously. On the main thread it stores the provider
     * and binds the use cases, and a failure is only logged.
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
     * Inserts a new MediaStore image row under Pictures/CameraApp and copies the source bytes into
     * it. If the insert returns null, nothing is written.
     */
    private fun saveToGallery(photoUri: Uri) {
        val contentValues = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, photoUri.lastPathSegment)
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            // MediaStore expects DATE_ADDED in seconds, so the milliseconds are divided by 1000;
            // for example, 1,700,000,000,123 ms becomes 1,700,000,000.
            put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis() / 1000)
            put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis()) // 补充拍摄时间
            put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/CameraApp")
        }

        val resolver = requireContext().contentResolver
        val imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)

        imageUri?.let { uri ->
            resolver.openOutputStream(uri)?.use { out ->
                resolver.openInputStream(photoUri)?.use { input ->
                    input.copyTo(out)
                }
            }
        }
    }

    /**
     * Builds a fresh Preview and ImageCapture for the current lens, rotation and flash state and
     * binds them to this fragment's lifecycle. Every lens switch, restart and configuration change
     * goes through here.
     */
    @SuppressLint("RestrictedApi")
    private fun bindCameraUseCases() {
        Logger.debug(TAG, "bindCameraUseCases---> ")
        val windowManager = requireContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // Both use cases take the display rotation at bind time, so captured images match the
        // current screen orientation.
        val rotation = windowManager.defaultDisplay.rotation

        val cameraSelector = CameraSelector.Builder()
            .requireLensFacing(currentCamera)
            .build()

        val preview = Preview.Builder()
            .setTargetRotation(rotation)
            .build()
            .also {
                it.setSurfaceProvider(binding.previewView.surfaceProvider)
            }

        // Low-latency capture with the flash mode taken from isFlashOn, about 1920x1080 and a 16:9
        // ratio that falls back automatically.
        imageCapture = ImageCapture.Builder()
            .setTargetRotation(rotation)
            .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)  // 优先低延迟
            .setFlashMode(if (isFlashOn) ImageCapture.FLASH_MODE_ON else ImageCapture.FLASH_MODE_OFF)
            .setResolutionSelector(
                ResolutionSelector.Builder().setResolutionStrategy(
                    ResolutionStrategy(
                        Size(1920, 1080),
                        2 // 分辨率回退规则
                    )
                )
                    .setAspectRatioStrategy(AspectRatioStrategy.RATIO_16_9_FALLBACK_AUTO_STRATEGY)
                    .build()
            )
            .build()

        // Everything is unbound first so the new lens can bind. The capture and switch buttons are
        // turned back on only when binding succeeds.
        try {
            cameraProvider?.unbindAll()
            camera = cameraProvider?.bindToLifecycle(
                this,
                cameraSelector,
                preview,
                imageCapture
            )
            Logger.debug(TAG, "bindToLifecycle---> ")
            binding.rlCapture.isEnabled = true
            binding.btnSwitchCamera.isEnabled = true
        } catch (e: Exception) {
            Log.e("ScanActivity", "Use case binding failed", e)
        }
    }

    // 切换闪光灯
    private fun toggleFlash() {
        // Updates the live ImageCapture at once. The flag keeps the choice for the next rebind.
        isFlashOn = !isFlashOn
        imageCapture?.setFlashMode(if (isFlashOn) ImageCapture.FLASH_MODE_ON else ImageCapture.FLASH_MODE_OFF)
        binding.btnFlash.setImageResource(
            if (isFlashOn) R.drawable.iv_ai_camera_flash_open else R.drawable.iv_ai_camera_flash
        )
    }

    /**
     * Rebinds so the use cases pick up the new display rotation.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        Logger.debug(TAG, "onConfigurationChanged: ${newConfig.orientation}")
        restartCamera()
    }

    private fun showProgressDialog() {
        // Each call dismisses any earlier dialog, then creates a new one that cannot be cancelled.
        // It stays until hideProgressDialog dismisses it.
        progressDialog?.dismiss()
        progressDialog = DialogHelp.getWaitDialog(requireContext(), "请稍等...")
        progressDialog?.setCancelable(false)
        progressDialog?.setCanceledOnTouchOutside(false)
        progressDialog?.show()
    }

    /**
     * Upload results, as on the old capture page: success hands the uploaded image's url back to
     * the caller under "photoPath" with result code INTENT_ACTION_AI_CAPTURE_RESULT_CODE and
     * closes the page; failures only toast. Every state first dismisses the progress dialog.
     */
    private suspend fun collectUiState() {
        mViewModel.dispatchStateOut.collect {
            when (it) {
                is AiCaptureState.UploadImageState -> {
                    hideProgressDialog()
                    if (it.imgUrlResponse.success) {
                        activity?.let { act ->
                            val resultIntent = Intent()
                            resultIntent.putExtra("photoPath", it.imgUrlResponse.imgurl)
                            act.setResult(INTENT_ACTION_AI_CAPTURE_RESULT_CODE, resultIntent)
                        }
                        activity?.finish()
                    } else {
                        // The server message is shown when present; otherwise a fixed fallback
                        // text.
                        toast(it.imgUrlResponse.msg ?: "上传图片失败")
                    }
                }

                is AiCaptureState.NormalError -> {
                    hideProgressDialog()
                    // A null error message becomes an empty toast.
                    toast(it.clubError.errorMessage ?: "")
                }

                is AiCaptureState.OtherError -> {
                    hideProgressDialog()
                    toast(it.clubError ?: "")
                }

                else -> {}
            }
        }
    }

    /**
     * Safe to call when no dialog exists; the null-safe call does nothing.
     */
    internal fun hideProgressDialog() {
        progressDialog?.dismiss()
    }

    /**
     * Shows the message centred through AppContext, anchored on the fragment's view.
     */
    internal fun toast(error: String?) {
        AppContext.showToast(view, error, Gravity.CENTER);
    }

    /**
     * Wraps a view in a TouchEventDelegate tied to the bottom sound-wave view. A long press hides
     * the tabs, initialises RecordUtil, sets AudioResultCallback and shows the recording panel;
     * releasing shows the tabs again. Plain taps are handled only when isSupportClick is true.
     */
    private fun initAiButtonEvent(
        mAiInputIv: View,
        mAudioInputBottom: BottomAudioInputView,
        isSupportClick : Boolean = false
    ): TouchEventDelegate {
        val eventDelegate = TouchEventDelegate(
            mAiInputIv, mAudioInputBottom.getBottomSoundWaveView()
        )
        eventDelegate.setClickCallback(object : TouchEventDelegate.ClickCallback{
            override fun onClick(view: View?) {
                Logger.debug(TAG, "setClickCallback")
                if(isSupportClick){
                    // For the text field, a tap also takes focus and opens the keyboard before the
                    // normal click runs.
                    if (mAiInputIv is EditText) {
                        mAiInputIv.requestFocus()
                        TDevice.showSoftKeyboard(mAiInputIv)
                    }
                    mAiInputIv.performClick()
                }
            }
        })
        eventDelegate.setLongPressCallback(object : TouchEventDelegate.LongPressCallback {
            override fun onLongPressStart(view: View?) {
                Logger.debug(TAG, "onLongPressStart")
                (activity as? AIScanActivity)?.hideTabLayout()
                // Initialised on every long press, before the audio callback is attached.
                RecordUtil.getInstance()!!.init("")
                mAudioInputBottom.setCallBack(
                    AudioResultCallback(
                        this@AICaptureFragment,
                        mAudioInputBottom
                    )
                )
                mAudioInputBottom.visibility = View.VISIBLE
            }

            override fun onLongPressEnd(view: View?) {
                Logger.debug(TAG, "onLongPressEnd")
                (activity as? AIScanActivity)?.showTabLayout()
            }

            override fun onInterceptTouchEvent() : Boolean{
                Logger.debug(TAG, "onInterceptTouchEvent")
                // Returning false means the delegate never intercepts touch events.
                return false
            }
        })
        eventDelegate.setLongPressEnabled(true)
        return eventDelegate
    }

    /**
     * Runs with the keyboard open, so the chips and preview buttons hide immediately.
     */
    override fun onSoftKeyboardOpened(keyboardHeightInPx: Int) {
        isKeyboardOpened = true
        updateChipsAndPreviewButtonsVisibility()
    }

    override fun onSoftKeyboardClosed() {
        isKeyboardOpened = false
        // Passes true so the visibility update waits a moment after the keyboard closes.
        updateChipsAndPreviewButtonsVisibility(true)
    }

    /**
     * Chips and preview buttons show only when the input is collapsed and the keyboard is closed.
     * Otherwise the bottom margin is 10 px-dimension for collapsed input with the keyboard open
     * and 0 when expanded. The tab layout follows the same show or hide choice.
     */
    private fun updateChipsAndPreviewButtonsVisibility(isFromKeyBoClose: Boolean = false) {
        val show = !isInputExpanded && !isKeyboardOpened
        val visibility = if (show) View.VISIBLE else View.GONE

        if (isFromKeyBoClose) {
            // 键盘收起时，延迟更新UI
            lifecycleScope.launch {
                delay(50) // 延迟50ms让键盘完全收起
                binding.rvChip.visibility = visibility
                binding.rlPreviewBtn.visibility = visibility
            }
        } else {
            // 其他情况立即更新UI
            binding.rvChip.visibility = visibility
            binding.rlPreviewBtn.visibility = visibility
        }

        if(show){
            // Back in the resting layout, the field sits space_48 above the bottom, as in the
            // collapse branch.
            val sa48 = resources.getDimensionPixelSize(R.dimen.space_48)
            (binding.etAudio.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin = sa48
            (activity as? AIScanActivity)?.showTabLayout()
        }else {
            // Collapsed input with the keyboard open sits just above the keyboard, using the
            // smaller space_10 margin.
            if(!isInputExpanded && isKeyboardOpened) {
                // 键盘展开状态
                val sa10 = resources.getDimensionPixelSize(R.dimen.space_10)
                (binding.etAudio.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin = sa10
            }
            else {
                // 展开
                (binding.etAudio.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin = 0
            }
            (activity as? AIScanActivity)?.hideTabLayout()
        }
    }

    private fun processEditAni(targetMarginBottom: Int) {
        // 取消正在执行的动画
        mAni?.let {
            if (it.isRunning) it.cancel()
        }
        // 获取当前底部Margin
        val currentBottomMargin = (binding.etAudio.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: return
        if (targetMarginBottom == currentBottomMargin) {
            return // 状态未变化，不需要执行动画
        }
        mAni = ValueAnimator.ofInt(currentBottomMargin, targetMarginBottom).apply {
            duration = 300
            addUpdateListener { animation: ValueAnimator ->
                val value = animation.animatedValue as Int
                (binding.etAudio.layoutParams as? ViewGroup.MarginLayoutParams)?.let { mlp ->
                    mlp.bottomMargin = value
                }
            }
            start()
        }
    }
}
