/*
 * A custom layout for an image-to-image panel where the user picks a photo, types a prompt of up
 * to 150 characters, chooses a frame type and a change degree, and then starts generation.
 * initView must be called first with the shared PrivateBaiAiViewModel. It wires every listener and
 * stores the model in mViewModel, which all later methods read and write. A photo takes this path:
 * upload tap, callPhoto, permission request, mPermissionGrant, openGallerByUris, onActivityResult,
 * orientation fix, then startActionCrop, which runs checkPic and getImgByte before dispatching an
 * UploadPic action. The host calls showBaiduUploadPic, showFrameType, setTranferData,
 * requestPermissionsResult and onActivityResult to push state back into the view.
 */
package com.lenovo.club.app.page.customize.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.SeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lenovo.club.app.AppContext
import com.lenovo.club.app.R
import com.lenovo.club.app.databinding.PrivateBaiduaiImgToImgLayoutBinding
import com.lenovo.club.app.page.customize.adapter.BaiDuImageFrameTypeAdapter
import com.lenovo.club.app.page.customize.pagea.PrivateAModuleFragment
import com.lenovo.club.app.page.customize.vm.PrivateBaiAiViewModel
import com.lenovo.club.app.page.customize.vm.PrivateBaiduAiAction
import com.lenovo.club.app.page.user.imageselect.UserImagePicker
import com.lenovo.club.app.page.user.imageselect.utils.UserPicturePickerUtils
import com.lenovo.club.app.pageinfo.ClubMonitor
import com.lenovo.club.app.pageinfo.EventType
import com.lenovo.club.app.service.customize.model.KeyWordsAndFrameType
import com.lenovo.club.app.service.utils.Logger
import com.lenovo.club.app.shence.PropertyID
import com.lenovo.club.app.shence.ShenCeHelper
import com.lenovo.club.app.util.FileUtil
import com.lenovo.club.app.util.ImageUtilsForOrientationFix
import com.lenovo.club.app.util.PermissionUtils
import com.lenovo.club.app.util.StringUtils
import com.lenovo.club.app.util.TDevice
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import pers.zy.borderlib.drawable.GradientBorderBuilder
import play.club.clubtag.utils.IOUtil
import play.club.clubtag.utils.ImageLoaderUtils
import play.club.gallery.engine.GlideEngine
import play.club.gallery.engine.LoadEngine

/**
 * The context must be an Activity, because callPhoto and openGallerByUris cast it to Activity to
 * request permissions and start the picker.
 */
class PrivateBaiduImgToImgView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttrs: Int = 0)
    : ConstraintLayout(context, attrs, defStyleAttrs) {

    private val TAG = PrivateBaiduImgToImgView::class.java.simpleName
    /**
     * The upload limit in kilobytes. checkPic divides the byte length by 1024 before comparing, so
     * files over 8192 KB fail, which matches the "8" passed into the size error text.
     */
    private val MAX_SIZE = 8 * 1024//最大限制大小
    /**
     * Inflating with this view as parent attaches the layout at construction, so every binding
     * view exists before initView runs.
     */
    internal val binding = PrivateBaiduaiImgToImgLayoutBinding.inflate(LayoutInflater.from(context), this)
    /**
     * The request code for the picker; onActivityResult ignores results that carry any other code.
     */
    private val TYPE_PHOTO = 1
    /**
     * Only initView sets this. Until then, every safe call on it does nothing.
     */
    internal var mViewModel: PrivateBaiAiViewModel? = null

    /**
     * Binds all listeners to the given view model and keeps it in mViewModel. It sets the prompt
     * limit, focus styling, clear, delete and reload actions, the frame-type grid and the degree
     * bar. It then asks the model for keywords and frame types and covers the confirm button.
     */
    fun initView(viewModel: PrivateBaiAiViewModel) {
        mViewModel = viewModel
        binding.baiduAiUploadImageLayout.setOnClickListener { v ->
            ClubMonitor.getMonitorInstance().eventAction("clickPrivateImageUploadPic", EventType.Click, true)
            ShenCeHelper.track(
                "app_ItemAssemblyClick",
                hashMapOf<String, Any>("page_position" to "私定",
                    "assembly_name" to PropertyID.VALUE_ASSEMBLY_NAME.私定图生图.name,
                    "element_title" to "私定上传用户图片"
                )
            )
            callPhoto()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        binding.apply {
            val baiduAiImageEt = binding.baiduAiImageEt
            // Caps the prompt at 150 characters, so the counter never exceeds 150 and turns red
            // exactly at the cap.
            baiduAiImageEt.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(150))
            baiduAiImageEt.background = ResourcesCompat.getDrawable(baiduAiImageEt.resources, R.drawable.bg_corner_8_solid_dedede_90, null)
            baiduAiImageEt.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // A null Editable counts as empty text with length 0.
                    val t = s?.toString() ?: ""
                    val length = t.length
                    binding.baiduAiImageEditNum.apply {
                        text = length.toString()
                        // The counter is red at 150, grey when empty and dark otherwise. For
                        // example, 12 characters shows "12" in the dark color.
                        setTextColor(if (length >= 150) ContextCompat.getColor(context, R.color.cff2f2f) else
                            if (t.isEmpty()) ContextCompat.getColor(context, R.color.c979797) else ContextCompat.getColor(context, R.color.c252525)
                        )
                    }
                    // Every edit lands here and is copied into the model's prompt, so the model
                    // holds the box's current text. This includes setText from the clear button or
                    // from setTranferData.
                    viewModel.baiduPicImgPrompt = t
                    // The clear icon shows only while the box has text.
                    binding.baiduAiImageClear.isVisible = !TextUtils.isEmpty(t)
                }
            })
            //点击背景
            baiduAiImageEt.setOnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    // Gaining focus swaps the plain background for a five-color gradient border.
                    baiduAiImageEt.background = GradientBorderBuilder().setBorderColors(
                        intArrayOf(
                            ContextCompat.getColor(baiduAiImageEt.context, R.color.dcf941),
                            ContextCompat.getColor(baiduAiImageEt.context, R.color.ff8d8d),
                            ContextCompat.getColor(baiduAiImageEt.context, R.color.c82d4a0),
                            ContextCompat.getColor(baiduAiImageEt.context, R.color.c53c1cf),
                            ContextCompat.getColor(baiduAiImageEt.context, R.color.c3bd8ff)
                        )
                    ).setBorderWidth(baiduAiImageEt.resources.getDimension(R.dimen.space_1_5))
                        .setBgColor(ContextCompat.getColor(baiduAiImageEt.context, R.color.fbfeff90))
                        .setRadius(baiduAiImageEt.resources.getDimension(R.dimen.space_8))
                        .build()
                } else {
                    // Losing focus restores the plain background only when the box is empty; a box
                    // with text keeps the gradient border.
                    if (baiduAiImageEt.text.isEmpty()) {
                        baiduAiImageEt.background = ResourcesCompat.getDrawable(baiduAiImageEt.resources, R.drawable.bg_corner_8_solid_dedede_90, null)
                    }
                }
            }

            binding.baiduAiImageClear.setOnClickListener { v ->
                ClubMonitor.getMonitorInstance().eventAction("clickPrivateImageClearPrompt", EventType.Click, true)
                ShenCeHelper.track(
                    "app_ItemAssemblyClick",
                    hashMapOf<String, Any>("page_position" to "私定",
                        "assembly_name" to PropertyID.VALUE_ASSEMBLY_NAME.私定图生图.name,
                        "element_title" to "清空用户描述"
                    )
                )
                // Setting empty text runs afterTextChanged, which resets the counter, the model's
                // prompt and the clear icon. Clearing focus afterwards lets the focus listener put
                // back the plain background.
                binding.baiduAiImageEt.setText("")
                binding.baiduAiImageEt.clearFocus()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            binding.baiduAiImageFrametypeRv.apply {
                layoutManager = GridLayoutManager(context, 3)
                // Reading frameTypeAdapter here creates the lazy adapter. Its click callback
                // writes the chosen frame's code and name into the model.
                adapter = frameTypeAdapter
                addItemDecoration(object : RecyclerView.ItemDecoration() {
                    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                        // Adds space_8 below every grid cell to separate the rows.
                        outRect.bottom = view.resources.getDimensionPixelSize(R.dimen.space_8)
                    }
                })
            }
            //删除点击
            binding.baiduAiUploadImageDelete.setOnClickListener { v ->
                ClubMonitor.getMonitorInstance().eventAction("clickPrivateImageDeletePic", EventType.Click, true)
                ShenCeHelper.track(
                    "app_ItemAssemblyClick",
                    hashMapOf<String, Any>("page_position" to "私定",
                        "assembly_name" to PropertyID.VALUE_ASSEMBLY_NAME.私定图生图.name,
                        "element_title" to "删除用户上传图片"
                    )
                )
                // Returns the panel to its upload state, and showButton(false) covers the confirm
                // button again.
                binding.baiduAiUploadImageLayout.visibility = View.VISIBLE
                binding.baiduAiImageWeightLayout.visibility = View.GONE
                binding.baiduAiUploadImageView.setImageDrawable(null)
                showButton(false)
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            //重新上传点击
            binding.baiduAiUploadImageReload.setOnClickListener { v ->
                ClubMonitor.getMonitorInstance().eventAction("clickPrivateImageReloadPic", EventType.Click, true)
                ShenCeHelper.track(
                    "app_ItemAssemblyClick",
                    hashMapOf<String, Any>("page_position" to "私定",
                        "assembly_name" to PropertyID.VALUE_ASSEMBLY_NAME.私定图生图.name,
                        "element_title" to "用户重新上传图片"
                    )
                )
                callPhoto()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            //滑动调整
            binding.baiduAiSeekbar.setOnSeekBarChangeListener(
                object : SeekBar.OnSeekBarChangeListener {
                    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    }

                    override fun onStartTrackingTouch(seekBar: SeekBar?) {
                    }

                    override fun onStopTrackingTouch(seekBar: SeekBar?) {
                        // The stored degree is one above the bar position, so progress 0 becomes 1
                        // and progress 3 becomes 4. showBaiduUploadPic subtracts the 1 when
                        // restoring. Only releasing the thumb updates the model, not each
                        // intermediate step.
                        viewModel.changeDegree = seekBar!!.progress + 1
                    }
                }
            )
            //初始化Type
            viewModel.dispatchEventIn(PrivateBaiduAiAction.GetBaiDuApiKeywordsAndFrameType("4"))
            // The confirm button starts covered until an image is shown.
            showButton(false)
        }
    }

    /**
     * 打开相册
     */
    private fun callPhoto() {
        mViewModel?.run {
            // Marks this view as the permission requester in the shared model. mPermissionGrant
            // opens the picker only while this value is 0.
            this.permissionHost = 0
        }
        // From API 33 on, access is asked with the media-images code; older releases use the
        // external-storage code. mPermissionGrant handles both codes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            PermissionUtils.requestPermission(
                context as Activity,
                PermissionUtils.CODE_READ_MEDIA_IMAGES,
                mPermissionGrant
            )
        } else {
            PermissionUtils.requestPermission(
                context as Activity,
                PermissionUtils.CODE_WRITE_EXTERNAL_STORAGE,
                mPermissionGrant
            )
        }
    }

    /**
     * Runs once a permission is granted, either straight from requestPermission or through
     * requestPermissionsResult after the system dialog.
     */
    private val mPermissionGrant: PermissionUtils.PermissionGrant =
        PermissionUtils.PermissionGrant { requestCode ->
            // request codes passed by callPhoto
            when (requestCode) {
                PermissionUtils.CODE_WRITE_EXTERNAL_STORAGE, PermissionUtils.CODE_READ_MEDIA_IMAGES -> if (mViewModel?.permissionHost == 0) {
                    // Opens the picker for one image, with nothing preselected and no earlier URIs
                    // to resume.
                    openGallerByUris(null, 1, 0)
                }
            }
        }


    /**
     * A true type hides the confirm layer and lets a tap start generation. A false type shows the
     * layer and makes the tap only hide the keyboard. The gradient background is rebuilt on every
     * call.
     */
    private fun showButton(type: Boolean) {
        binding.baiduAiConfirmLayer.visibility = if (type) View.GONE else View.VISIBLE
        binding.baiduAiConfirm.apply {
            background = GradientBorderBuilder().setBorderColors(
                intArrayOf(
                    ContextCompat.getColor(context, R.color.dcf941),
                    ContextCompat.getColor(context, R.color.color_FF5F5F),
                    ContextCompat.getColor(context, R.color.ffdca1),
                    ContextCompat.getColor(context, R.color.c88ffb4),
                    ContextCompat.getColor(context, R.color.c5dedff),
                    ContextCompat.getColor(context, R.color.c32b5ff),
                )
            ).setBorderWidth(resources.getDimension(R.dimen.space_2))
                .setBgColor(ContextCompat.getColor(context, R.color.fbfeff90))
                .setRadius(resources.getDimension(R.dimen.space_30))
                .build()
        }
        // Each call replaces the listener, so the type captured by the latest call decides what a
        // tap does.
        binding.baiduAiConfirm.setOnClickListener { v ->
            TDevice.hideSoftKeyboard(binding.baiduAiConfirm)
            if (type) {
                //百度重绘
                ClubMonitor.getMonitorInstance().eventAction("clickPrivateImageCreatePic", EventType.Click, true)
                ShenCeHelper.track(
                    "app_ItemAssemblyClick",
                    hashMapOf<String, Any>("page_position" to "私定",
                        "assembly_name" to PropertyID.VALUE_ASSEMBLY_NAME.私定图生图.name,
                        "element_title" to "生成图片"
                    )
                )
                // The task id is emptied before the CreateBaiDuPicture action is dispatched, so
                // that action always sees an empty taskId.
                mViewModel?.taskId = ""
                mViewModel?.dispatchEventIn(PrivateBaiduAiAction.CreateBaiDuPicture(4))
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }

    /**
     * Hands a permission result to PermissionUtils along with this view's grant callback, so a
     * grant given in the system dialog still opens the picker.
     */
    fun requestPermissionsResult(
        activity: FragmentActivity?, requestCode: Int, permissions: Array<out String>,
        grantResults: IntArray
    ) {

        PermissionUtils.requestPermissionsResult(
            activity, requestCode, permissions,
            grantResults, mPermissionGrant
        )
    }

    /**
     * Launches the picker with the camera disabled and Glide as the image engine. The result comes
     * back under TYPE_PHOTO.
     */
    private fun openGallerByUris(pUris: List<Uri>?, count: Int, selectedCount: Int) {
        UserImagePicker.from(context as Activity)
            .count(count)
            .seletedCount(selectedCount)
            .enableCamera(false)
            .setEngine(GlideEngine() as LoadEngine)
            .resume(pUris)
            .forResult(TYPE_PHOTO)
    }

    /**
     * Handles only a successful TYPE_PHOTO result. It rotates the picked image upright into a
     * saved copy and passes that copy on for checking and upload.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == TYPE_PHOTO && resultCode == Activity.RESULT_OK) {
            val uris = UserPicturePickerUtils.obtainResult(data)
            // Only the first picked URI is used; a null or empty result does nothing.
            uris?.firstOrNull()?.let { uri ->
                val temp = ImageUtilsForOrientationFix.fixAndSave(context, uri)
                // If the orientation fix or the save fails, the method logs the error and stops
                // without uploading.
                if (temp == null) {
                    Logger.error(TAG, "fix orientation and save temp file failed.")
                    return
                }
                // Passes the saved copy's URI and absolute path. The path drives the checks and
                // the file name; the URI supplies the bytes.
                startActionCrop(temp.first, temp.second)
            }
        }
    }

    /**
     * checkPic writes this as a side effect and startActionCrop reads it right after, so checkPic
     * must run before the upload is dispatched.
     */
    private var fileName = ""
    /**
     * Uploads the image as an UploadPic action, with "native" and 4, only after checkPic accepts
     * the file.
     */
    private fun startActionCrop(data: Uri, fileAbsolutePath: String) {
        if (checkPic(fileAbsolutePath)) {
            val imgByte = getImgByte(data)
            // Dispatches only when bytes were read; null or zero-length data is dropped without a
            // message.
            if (imgByte?.isNotEmpty() == true) {
                mViewModel?.dispatchEventIn(PrivateBaiduAiAction.UploadPic(fileName, "native", 4, imgByte))
            }
        }
    }

    /**
     * Syncs the panel with the model's baiduPicPath. An empty path shows the upload prompt and
     * covers the confirm button. A set path shows the image, the degree bar and an active confirm
     * button.
     */
    fun showBaiduUploadPic() {
        if (TextUtils.isEmpty(mViewModel?.baiduPicPath)) {
            binding.baiduAiUploadImageLayout.visibility = View.VISIBLE
            binding.baiduAiImageWeightLayout.visibility = View.GONE
            binding.baiduAiUploadImageView.setImageDrawable(null)
            showButton(false)
        } else {
            binding.baiduAiUploadImageLayout.visibility = View.GONE
            binding.baiduAiImageWeightLayout.visibility = View.VISIBLE
            ImageLoaderUtils.displayLocalImage(
                StringUtils.getImgUrl(mViewModel?.baiduPicPath),
                binding.baiduAiUploadImageView,
                R.color.transparent
            )
            showButton(true)
            // Restores the bar from the stored degree minus one, floored at 0. Degree 4 gives
            // progress 3; degree 0 or a missing model gives 0.
            binding.baiduAiSeekbar.progress = mViewModel?.let { (it.changeDegree - 1).coerceAtLeast(0) } ?: 0
            // At progress 0 the scale label is hidden; this method does not show it again for
            // other values.
            if (binding.baiduAiSeekbar.progress == 0) {
                binding.baiduAiSeekbarScale.visibility = View.GONE
            }
        }
    }

    /**
     * Starts with an empty list; showFrameType supplies the data later.
     */
    private val frameTypeAdapter by lazy {
        BaiDuImageFrameTypeAdapter(ArrayList()) { frameType ->
            mViewModel?.baiduImageFrameTypeIndex = frameType.code
            mViewModel?.baiduImageFrameTypeStr = frameType.name
        }
    }

    /**
     * Loads the frame types into the grid and settles which one is selected, keeping an earlier
     * choice stored in the model when there is one.
     */
    fun showFrameType(frameType: List<KeyWordsAndFrameType.Data.FrameType>) {

        // -1 in the model means no choice has been made yet, so the first entry's code is
        // selected; otherwise the stored code is kept. The list must hold at least one entry,
        // because frameType[0] is read.
        frameTypeAdapter.selectPos = if (mViewModel?.baiduImageFrameTypeIndex == -1) frameType[0].code else mViewModel!!.baiduImageFrameTypeIndex!!
        frameTypeAdapter.setData(frameType)
        // Starts from the first entry's name and switches to the name of the entry whose code
        // matches the stored index. If the stored index is -1 and no entry has code -1, the first
        // name stays. With a first code of 2, selectPos becomes 2 and both agree.
        var frameTypeStr = frameType[0].name
        for (result in frameType) {
            if (result == null) continue
            if (result.code == mViewModel?.baiduImageFrameTypeIndex) {
                frameTypeStr = result.name
                break
            }
        }
        // Writes the resolved choice back so the model's index and name match the adapter's
        // selection.
        mViewModel?.baiduImageFrameTypeIndex = frameTypeAdapter.selectPos
        mViewModel?.baiduImageFrameTypeStr = frameTypeStr
    }

    /**
     * Accepts a file only if it exists, its first bytes match an allowed prefix and it is at most
     * MAX_SIZE kilobytes. Every rejection except a missing file shows a toast and reports to both
     * ClubMonitor and ShenCe.
     */
    private fun checkPic(fileAbsolutePath: String): Boolean {
        fileName = FileUtil.getFileName(fileAbsolutePath)
        val file = File(fileAbsolutePath)
        if (!file.exists()) {
            Logger.debug(TAG, "文件不存在")
            return false
        }
        var fis: FileInputStream? = null
        try {
            fis = FileInputStream(file)
            // Reads the first three bytes and compares their hex form, ignoring case, with the two
            // accepted prefixes. Any other prefix shows the format error and rejects the file.
            val bytes = ByteArray(3)
            fis.read(bytes, 0, 3)
            val fileTypeTop = PrivateAModuleFragment.bytesToHexString(bytes)
            if (TextUtils.isEmpty(fileTypeTop)) {
                return false
            }
            Logger.debug(TAG, "文件类型=$fileTypeTop")
            if (!"FFD8FF".equals(fileTypeTop, true) && !"89504E".equals(
                    fileTypeTop,
                    true
                )
            ) {
                AppContext.showToast(
                    this,
                    resources.getString(R.string.private_a_module_invaild_msg_error_form),
                    Gravity.CENTER
                )
                ClubMonitor.getMonitorInstance().eventAction(
                    "collectPrivateImageErrorForm",
                    EventType.COLLECTION,
                    resources.getString(R.string.private_a_module_invaild_msg_error_form),
                    true
                )
                shenCeMonitor(resources.getString(R.string.private_a_module_invaild_msg_error_form))
                return false
            }
        } catch (e: IOException) {
            // A read failure gets the same format message and ShenCe feedback, but logs a
            // different ClubMonitor event name.
            e.printStackTrace()
            AppContext.showToast(
                this,
                resources.getString(R.string.private_a_module_invaild_msg_error_form),
                Gravity.CENTER
            )
            ClubMonitor.getMonitorInstance().eventAction(
                "privateACustomErrorForm",
                EventType.COLLECTION,
                resources.getString(R.string.private_a_module_invaild_msg_error_form),
                true
            )
            shenCeMonitor(resources.getString(R.string.private_a_module_invaild_msg_error_form))
            return false
        } finally {
            // Closes the stream on every path, including the early returns inside the try.
            IOUtil.closeStream(fis)
        }
        // Size is in kilobytes. For example, 9,000,000 bytes gives about 8789 KB, which is above
        // 8192, so the file is rejected with the "8" size message.
        val size = file.length() * 1.0f / 1024
        Logger.debug(TAG, "文件大小$size")
        if (size > MAX_SIZE) {
            AppContext.showToast(
                this,
                resources.getString(R.string.private_a_module_invaild_msg_error_size, "8"),
                Gravity.CENTER
            )
            ClubMonitor.getMonitorInstance().eventAction(
                "collectPrivateImageErrorSize",
                EventType.COLLECTION,
                resources.getString(R.string.private_a_module_invaild_msg_error_size, "8"),
                true
            )
            shenCeMonitor(resources.getString(R.string.private_a_module_invaild_msg_error_size, "8"))
            return false
        }
        return true
    }

    /**
     * Sends the rejection text as the feedback property of a CustomizeUploadClick event.
     */
    private fun shenCeMonitor(feedback: String) {
        ShenCeHelper.track(
            "CustomizeUploadClick",
            hashMapOf<String, Any>("feedback" to feedback)
        )
    }

    /**
     * Reads the whole content behind a URI through the app context's content resolver. It returns
     * null for a null URI or when no stream can be opened.
     */
    private fun getImgByte(data: Uri?): ByteArray? {
        if (data == null) return null
        var baos: ByteArray? = null
        try {
            val context = AppContext.context()
            val inputStream = context.contentResolver.openInputStream(data) ?: return null
            // The array is first sized from available(). A successful readBytes replaces it with
            // the full contents; if that read throws, the first array is returned instead.
            val size = inputStream.available()
            baos = ByteArray(size)
            val bis = BufferedInputStream(inputStream)
            try {
                baos = bis.readBytes()
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                try {
                    bis.close()
                } catch (e: IOException) {
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return baos
    }


    /**
     * Copies the cached native URL, change degree and brief from privateAParams into the model and
     * the prompt box. The cache must be present, since the degree is read with !!. Setting the
     * text also updates the model's prompt through afterTextChanged.
     */
    fun setTranferData() {

        mViewModel?.baiduPicPath = mViewModel?.privateAParams?.cache?.nativeUrl

        mViewModel?.changeDegree = mViewModel?.privateAParams?.cache?.changeDegree!!

        binding.baiduAiImageEt.setText(mViewModel?.privateAParams?.cache?.typeBrief)

    }
}
