/*
 * Provides a FrameLayout panel where the user picks a photo, has it checked and uploaded, then
 * sets a prompt, a style type and a change degree before asking for an image to be generated.
 * Clicks, text changes and seek bar moves go to a PrivateBaiAiViewModel as PrivateBaiduAiAction
 * events. The view model's fields (baiduPicPath, changeDegree, baiduImageFrameTypeIndex) decide
 * what the panel shows. The host must call initView first, pass permission and activity results
 * on, and call showBaiduUploadPic and showFrameType when the view model has new data. A photo goes
 * from callPhoto through the permission callback and the picker to onActivityResult, then
 * checkPic, getImgByte and the UploadPic action.
 */
package com.lenovo.club.app.page.shopcart

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lenovo.club.app.AppContext
import com.lenovo.club.app.R
import com.lenovo.club.app.databinding.PrivateBaiduaiImgToImgLayoutBinding
import com.lenovo.club.app.page.shopcart.adapter.BaiDuImageFrameTypeAdapter
import com.lenovo.club.app.page.shopcart.viewmodel.PrivateBaiAiViewModel
import com.lenovo.club.app.page.shopcart.viewmodel.PrivateBaiduAiAction
import com.lenovo.club.app.page.user.imageselect.UserImagePicker
import com.lenovo.club.app.page.user.imageselect.utils.UserPicturePickerUtils
import com.lenovo.club.app.pageinfo.ClubMonitor
import com.lenovo.club.app.pageinfo.EventType
import com.lenovo.club.app.service.mall.model.FrameType
import com.lenovo.club.app.service.utils.Logger
import com.lenovo.club.app.shence.PropertyID
import com.lenovo.club.app.shence.ShenCeHelper
import com.lenovo.club.app.util.FileUtil
import com.lenovo.club.app.util.ImageUtils
import com.lenovo.club.app.util.PermissionUtils
import com.lenovo.club.app.util.StringUtils
import com.lenovo.club.app.util.TDevice
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import pers.zy.borderlib.drawable.GradientBorderBuilder
import play.club.clubtag.utils.IOUtil
import play.club.clubtag.utils.ImageLoaderUtils
import play.club.gallery.engine.GlideEngine

class PrivateBaiduImgToImgView: FrameLayout {
    private val TAG = "PrivateBaiduImgToImgView"
    /**
     * Upper limit in kilobytes. checkPic divides the file length by 1024 before comparing, so the
     * cap is 8192 KB, which matches the "8" put into the size error message.
     */
    private val MAX_SIZE = 8192

    private val binding: PrivateBaiduaiImgToImgLayoutBinding
    /**
     * Request code passed to the picker's forResult. onActivityResult ignores any other code.
     */
    private val TYPE_PHOTO = 1

    private var mViewModel: PrivateBaiAiViewModel? = null
    /**
     * Set by checkPic from the picked image's path and later sent with the UploadPic action, so
     * checkPic must run before the upload is dispatched.
     */
    private var fileName=""

    /**
     * One callback serves both permission codes. It opens the picker for a single image only when
     * permissionHost is 0, which callPhoto sets just before asking. A grant that arrives while
     * permissionHost holds another value does nothing here.
     */
    private val mPermissionGrant = PermissionUtils.PermissionGrant { requestCode ->
        when (requestCode) {
            PermissionUtils.CODE_WRITE_EXTERNAL_STORAGE,PermissionUtils.CODE_READ_MEDIA_IMAGES->{
                mViewModel?.let {
                    if (it.permissionHost == 0) {
                        openGallerByUris(null, 1, 0)
                    }
                }
            }
           else -> {}
        }
    }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttrs: Int,
    ) : super(context, attrs, defStyleAttrs) {
        // Inflates with attachToParent true, so the layout becomes a child of this FrameLayout.
        binding = PrivateBaiduaiImgToImgLayoutBinding
            .inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Must run before any other public method. Until it does, mViewModel is null, so the null-safe
     * calls elsewhere do nothing and no listeners exist. It wires the clicks to tracking and
     * actions, requests keywords and frame types with "4", and starts with the confirm button
     * inactive.
     */
    fun initView(mViewModel: PrivateBaiAiViewModel) {
        this.mViewModel = mViewModel
        binding.baiduAiUploadImageLayout.setOnClickListener {
            ClubMonitor.getMonitorInstance().eventAction("clickPrivateImageUploadPic", EventType.Click, true)
            val map = hashMapOf<String,String>(
                "page_position" to "私定",
                "assembly_name" to PropertyID.VALUE_ASSEMBLY_NAME.私定图生图.name,
                "element_title" to "私定上传用户图片"
            )
            ShenCeHelper.track("app_ItemAssemblyClick",map)
            callPhoto()
        }

        binding.baiduAiImageEt.apply {
            background = context.getDrawable(R.drawable.bg_corner_8_solid_dedede_90)
            addTextChangedListener(BaiduAiImageTextWatcher(this,this@PrivateBaiduImgToImgView,mViewModel))
            // On focus the field gets a gradient border. On losing focus the plain background
            // comes back only when the text is empty, so a filled prompt keeps its border.
            setOnFocusChangeListener { _, b ->
                if (b){
                    background = GradientBorderBuilder().setBorderColors(
                        intArrayOf(
                            ContextCompat.getColor(context, R.color.dcf941),
                            ContextCompat.getColor(context, R.color.ff8d8d),
                            ContextCompat.getColor(context, R.color.c82d4a0),
                            ContextCompat.getColor(context, R.color.c53c1cf),
                            ContextCompat.getColor(context, R.color.c3bd8ff)
                        )
                    ).setBorderWidth(resources.getDimension(R.dimen.space_1_5))
                        .setBgColor(
                            ContextCompat.getColor(context, R.color.fbfeff90)
                        )
                        .setRadius(resources.getDimension(R.dimen.space_8)).build()
                }else{
                    if (text.isEmpty()){
                        background = context.getDrawable(R.drawable.bg_corner_8_solid_dedede_90)
                    }
                }
            }
        }

        binding.baiduAiImageClear.setOnClickListener {
            ClubMonitor.getMonitorInstance().eventAction("clickPrivateImageClearPrompt", EventType.Click, true)
            val map = hashMapOf<String,String>(
                "page_position" to "私定",
                "assembly_name" to PropertyID.VALUE_ASSEMBLY_NAME.私定图生图.name,
                "element_title" to "清空用户描述"
            )
            ShenCeHelper.track("app_ItemAssemblyClick",map)
            binding.baiduAiImageEt.setText("")
            // Clearing focus after emptying the text fires the focus listener with empty text,
            // which restores the plain background.
            binding.baiduAiImageEt.clearFocus()
        }

        // Three columns. BaiduImageFrameTypeDecoration relies on this column count when it removes
        // right spacing.
        binding.baiduAiImageFrametypeRv.layoutManager = GridLayoutManager(binding.baiduAiImageFrametypeRv.context,3)
        binding.baiduAiImageFrametypeRv.adapter =  frameTypeAdapter
        binding.baiduAiImageFrametypeRv.addItemDecoration(BaiduImageFrameTypeDecoration())

        binding.baiduAiUploadImageDelete.setOnClickListener {
            ClubMonitor.getMonitorInstance().eventAction("clickPrivateImageDeletePic", EventType.Click, true)
            val map = hashMapOf<String,String>(
                "page_position" to "私定",
                "assembly_name" to PropertyID.VALUE_ASSEMBLY_NAME.私定图生图.name,
                "element_title" to "删除用户上传图片"
            )
            ShenCeHelper.track("app_ItemAssemblyClick",map)
            // Resets the panel to the upload state, the same as the empty branch of
            // showBaiduUploadPic, and disables generation.
            binding.baiduAiUploadImageLayout.visibility = View.VISIBLE
            binding.baiduAiImageWeightLayout.visibility = View.GONE
            binding.baiduAiUploadImageView.setImageDrawable(null)
            showButton(false)
        }
        binding.baiduAiUploadImageReload.setOnClickListener {
            ClubMonitor.getMonitorInstance().eventAction("clickPrivateImageReloadPic", EventType.Click, true)
            val map = hashMapOf<String,String>(
                "page_position" to "私定",
                "assembly_name" to PropertyID.VALUE_ASSEMBLY_NAME.私定图生图.name,
                "element_title" to "用户重新上传图片"
            )
            ShenCeHelper.track("app_ItemAssemblyClick",map)
            callPhoto()
        }

        binding.baiduAiSeekbar.setOnSeekBarChangeListener(BaiduAiSeekBarListener(mViewModel,this@PrivateBaiduImgToImgView,binding.baiduAiSeekbar))

        mViewModel.dispatchEventIn(PrivateBaiduAiAction.GetBaiDuApiKeywordsAndFrameType("4"))
        showButton(false)
    }

    /**
     * Marks this view as the permission requester, then asks for image-read permission on API 33
     * and above or storage-write permission below that. The picker opens from mPermissionGrant
     * once permission is granted. Both branches cast context to Activity, so the view needs an
     * Activity context.
     */
    private fun callPhoto() {
        mViewModel?.permissionHost = 0

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            PermissionUtils.requestPermission(context as Activity,
                PermissionUtils.CODE_READ_MEDIA_IMAGES,
                mPermissionGrant)
        } else {
            PermissionUtils.requestPermission(context as Activity,
                PermissionUtils.CODE_WRITE_EXTERNAL_STORAGE,
                mPermissionGrant)
        }

    }

    /**
     * With true, the confirm layer is hidden and a click dispatches CreateBaiDuPicture(4) after
     * emptying taskId. With false, the layer is shown and a click only hides the keyboard. Each
     * call rebuilds the border background and replaces the click listener.
     */
    private fun showButton(type:Boolean){
        binding.baiduAiConfirmLayer.visibility = if (type)View.GONE else View.VISIBLE

        binding.baiduAiConfirm.apply {
            //设置边框
            background = GradientBorderBuilder().setBorderColors(
                intArrayOf(
                    ContextCompat.getColor(context, R.color.dcf941),
                    ContextCompat.getColor(context, R.color.color_FF5F5F),
                    ContextCompat.getColor(context, R.color.ffdca1),
                    ContextCompat.getColor(context, R.color.c88ffb4),
                    ContextCompat.getColor(context, R.color.c5dedff),
                    ContextCompat.getColor(context, R.color.c32b5ff)
                )
            ).setBorderWidth(resources.getDimension(R.dimen.space_2))
                .setBgColor(
                    ContextCompat.getColor(context, R.color.fbfeff90)
                )
                .setRadius(resources.getDimension(R.dimen.space_30)).build()

            setOnClickListener {
                TDevice.hideSoftKeyboard(binding.baiduAiConfirm)
                if (type){
                    ClubMonitor.getMonitorInstance().eventAction("clickPrivateImageCreatePic", EventType.Click, true)
                    val map = hashMapOf<String,String>(
                        "page_position" to "私定",
                        "assembly_name" to PropertyID.VALUE_ASSEMBLY_NAME.私定图生图.name,
                        "element_title" to "生成图片"
                    )
                    ShenCeHelper.track("app_ItemAssemblyClick",map)
                    mViewModel?.run {
                        taskId = ""
                        dispatchEventIn(PrivateBaiduAiAction.CreateBaiDuPicture(4))
                    }
                }
            }
        }
    }

    /**
     * The host must pass its permission results here so PermissionUtils can call mPermissionGrant.
     */
    fun requestPermissionsResult(activity: FragmentActivity?,
                                 requestCode: Int,
                                 permissions: Array<String>,
                                 grantResults: IntArray) {
        PermissionUtils.requestPermissionsResult(activity,
            requestCode,
            permissions,
            grantResults,
            mPermissionGrant)
    }

    /**
     * Built on first access, which happens in initView, and receives this view.
     */
    private val frameTypeAdapter: BaiDuImageFrameTypeAdapter by lazy {
        BaiDuImageFrameTypeAdapter(this)
    }

    private fun openGallerByUris(pUris: List<Uri>?, count: Int, selectedCount: Int) {
        val gloideEngine = GlideEngine()
        UserImagePicker
            .from(context as Activity)
            .count(count)
            .seletedCount(selectedCount)
            .enableCamera(false)
            .setEngine(gloideEngine)
            .resume(pUris).forResult(TYPE_PHOTO)
    }

    /**
     * Only a TYPE_PHOTO result with RESULT_OK is handled. Only the first returned Uri is used,
     * even when several come back.
     */
    fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        if (requestCode == TYPE_PHOTO && resultCode == Activity.RESULT_OK) {
            val listUri = UserPicturePickerUtils.obtainResult(data)
            if (listUri != null && listUri.size > 0) {
                startActionCrop(listUri[0])
            }
        }
    }

    /**
     * No cropping happens here. The Uri is checked, read fully into memory and sent as UploadPic
     * with fileName, "native" and 4. A failed check or an empty read dispatches nothing.
     */
    private fun startActionCrop(data: Uri) {
        if (checkPic(data)){
            val imgByte = getImgByte(data)
            if (imgByte != null && imgByte.isNotEmpty()){
                mViewModel?.dispatchEventIn(PrivateBaiduAiAction.UploadPic(fileName,"native",4,imgByte))
            }
        }
    }

    /**
     * Shows the upload prompt when the view model has no picture path. Otherwise it shows the
     * picture and the weight controls and enables the confirm button.
     */
    fun showBaiduUploadPic(){

        if (mViewModel?.baiduPicPath.isNullOrEmpty()){
            binding.baiduAiUploadImageLayout.visibility = View.VISIBLE
            binding.baiduAiImageWeightLayout.visibility = View.GONE
            binding.baiduAiUploadImageView.setImageDrawable(null)
            showButton(false)
        }else{
            binding.baiduAiUploadImageLayout.visibility = View.GONE
            binding.baiduAiImageWeightLayout.visibility = View.VISIBLE

            ImageLoaderUtils.displayLocalImage(
                StringUtils.getImgUrl(mViewModel?.baiduPicPath),
            binding.baiduAiUploadImageView,
            R.drawable.color_img_default)

            showButton(true)
            // Example: a changeDegree of 3 gives progress 2. A null changeDegree becomes 1 and
            // gives 0, and values of 0 or below clamp to 0.
            binding.baiduAiSeekbar.progress = ((mViewModel?.changeDegree?:1) -1).coerceAtLeast(0)
            // The scale is only hidden at zero. It is not made visible again here for other
            // values.
            if (binding.baiduAiSeekbar.progress == 0){
                binding.baiduAiSeekbarScale.visibility =View.GONE
            }
        }
    }

    /**
     * 风格类型
     */
    fun showFrameType(frameType:List<FrameType>){
        // The list must not be empty and mViewModel must be set. With no saved index (-1), the
        // first item's code becomes the selection; otherwise the saved index is reused. The !!
        // throws if the view model is null.
        frameTypeAdapter.setSelectPos(mViewModel?.run {
            if (baiduImageFrameTypeIndex == -1){
              frameType[0].code
            }else
                baiduImageFrameTypeIndex
        }!!)
        frameTypeAdapter.setData(frameType)
        // The name starts as the first item's and is replaced by that of the first item whose code
        // equals the saved index. With a saved index of -1 the first name stays, unless an item's
        // code is -1.
        var name = frameType[0].name
        for (it in frameType) {
            if(it == null){
                continue
            }

            if (it.code == mViewModel?.baiduImageFrameTypeIndex){
                name = it.name
                break
            }
        }

        // Writes the adapter's selection back, so a first call replaces -1 with the first item's
        // code.
        mViewModel?.baiduImageFrameTypeIndex = frameTypeAdapter.selectPos
        mViewModel?.baiduImageFrameTypeStr = name
    }

    /**
     * 校验图片文件
     */
    private fun checkPic(sourceUri: Uri?): Boolean {
        if (sourceUri == null) {
            Logger.debug(TAG, "文件不存在")
            return false
        }
        // Also sets fileName as a side effect, even when a later check fails.
        val picPath = ImageUtils.getAbsoluteImagePath(context as Activity,sourceUri)
        fileName = FileUtil.getFileName(picPath)
        val file = File(picPath)
        if (!file.exists()) {
            Logger.debug(TAG, "文件不存在")
            return false
        }

        var fis: InputStream? = null
        try {

            // Reads through the content resolver first and falls back to the resolved file only if
            // the resolver returns null.
            fis = AppContext.context().contentResolver.openInputStream(sourceUri)
            if (fis == null) fis = FileInputStream(file)
            val b = ByteArray(3)
            // Only the first three bytes are read. Their hex form, compared without case, must
            // match one of the two prefixes below. Otherwise the image is rejected with a toast, a
            // monitor event and a ShenCe track.
            fis.read(b, 0, b.size)
            val fileType = PrivateAModuleFragment.bytesToHexString(b)
            if (TextUtils.isEmpty(fileType))
                return false
            Logger.debug(TAG, "文件类型=$fileType")
            if ( !(fileType.equals("FFD8FF", ignoreCase = true)
                    //是否是jpg或者jpeg
                        || fileType.equals("89504E", ignoreCase = true)) //是否是png
            ) {

                AppContext.showToast(
                    this,
                    resources.getString(R.string.private_a_module_invaild_msg_error_form),
                    Gravity.CENTER)
                ClubMonitor.getMonitorInstance().eventAction(
                    "collectPrivateImageErrorForm",
                    EventType.COLLECTION,resources.getString(R.string.private_a_module_invaild_msg_error_form),
                    true)
                shenCeMonitor(resources.getString(R.string.private_a_module_invaild_msg_error_form))
                return false
            }
        } catch (e: IOException) {
            e.printStackTrace()
            AppContext.showToast(
                this,
                resources.getString(R.string.private_a_module_invaild_msg_error_form),
                Gravity.CENTER)
            ClubMonitor.getMonitorInstance().eventAction(
                "privateACustomErrorForm",
                EventType.COLLECTION,resources.getString(R.string.private_a_module_invaild_msg_error_form),
                true)
            shenCeMonitor(resources.getString(R.string.private_a_module_invaild_msg_error_form))
            return false
        } finally {
            // The stream is closed on every path, including the early returns inside try.
            IOUtil.closeStream(fis)
        }
        // Example: a 9,000,000-byte file gives about 8789 KB, which is above 8192, so it is
        // rejected with the size message. Exactly 8192 KB still passes because the test is
        // strictly greater than.
        val length = 1.0F * file.length() / 1024
        Logger.debug(TAG, "文件大小$length")
        if (length > MAX_SIZE.toLong()) {
            AppContext.showToast(
                this,
                resources.getString(R.string.private_a_module_invaild_msg_error_size,"8"),
                Gravity.CENTER)
            ClubMonitor.getMonitorInstance().eventAction(
                "collectPrivateImageErrorSize",
                EventType.COLLECTION,resources.getString(R.string.private_a_module_invaild_msg_error_size,"8"),
                true)

            shenCeMonitor(resources.getString(R.string.private_a_module_invaild_msg_error_size,"8"))
            return false
        }
        return true
    }

    /**
     * 神策mmonitor
     */
    private fun shenCeMonitor(msg:String){
        // Each rejection in checkPic reports its message under the feedback key of the
        // CustomizeUploadClick event.
        val map = hashMapOf<String, String>(
            "feedback" to msg,)
        ShenCeHelper.track("CustomizeUploadClick", map)
    }

    /**
     * Reads the Uri again through the content resolver, apart from the file path that checkPic
     * checked.
     */
    private fun getImgByte(data:Uri?): ByteArray? {
        if (data == null)
            return null
        var buf: ByteArray? = null
        var bis: BufferedInputStream? = null
        try {
            val fis: InputStream? = AppContext.context().contentResolver.openInputStream(data)
            if (fis == null) return null
            // The buffer holds the whole stream. The result is null when the Uri is null, the
            // resolver gives no stream, or reading fails.
            bis = BufferedInputStream(fis)
            buf = bis.readBytes()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Close failures are ignored, so they cannot replace bytes already read.
            try {
                bis?.close()
            } catch (e: IOException) {
            }
        }
        return buf
    }

    /**
     * Copies the picture path, change degree and prompt text from privateAParams.cache into the
     * view model and the text field. The !! on changeDegree throws if cache or its changeDegree is
     * null. Once initView has run, setting the text also triggers BaiduAiImageTextWatcher.
     */
    fun setTranferData(){
        mViewModel?.baiduPicPath = mViewModel?.privateAParams?.cache?.nativeUrl
        mViewModel?.changeDegree = mViewModel?.privateAParams?.cache?.changeDegree!!
       binding.baiduAiImageEt.setText(mViewModel?.privateAParams?.cache?.typeBrief)
    }
}

/**
 * Sets spacing for the three-column frame type grid. Items get a doubled 7.5 dp right offset
 * except in the last column, and rows after the first get a doubled 16 dp bottom offset.
 */
class BaiduImageFrameTypeDecoration:RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) { // 获得position
        val position = parent.getChildAdapterPosition(view)// 设置右边的间距
        // Positions 0 and 1 are the first two cells of the first row. A view with no adapter
        // position (-1) also lands here.
        if (position < 2) {
            outRect.right = (TDevice.dpToPx(7.5F)?:0)*2
            outRect.bottom = 0
        } else if (position ==2) {
            // Position 2 ends the first row, so it gets no right spacing.
            outRect.right = 0
            outRect.bottom = 0
        } else {
            outRect.right = (TDevice.dpToPx(7.5F)?:0)*2
            outRect.bottom = (TDevice.dpToPx(16F)?:0)*2
            // Example: position 5 gives 5 % 3 = 2, the third column, so its right offset is
            // cleared while its bottom offset stays.
            if (position %3 == 2){
                outRect.right = 0
            }
        }
    }
}
