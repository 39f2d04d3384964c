/*
 * Drives an AI picture screen that creates images from a text prompt (source 3) or from an
 * uploaded picture plus a prompt (source 4), then can attach the result to an order. handleUiEvent
 * routes each action to a coroutine or callback request, and every outcome reaches the UI only
 * through dispatchUiStateOut. Creating an image returns a task id, and a main-looper Handler then
 * launches one fetch per second until getPicSuccess is set or count passes 40. All uploads share
 * one callback, where the request tag decides which path field is filled and whether the order
 * update or SetResult follows.
 */
package com.lenovo.club.app.page.shopcart.viewmodel

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.lenovo.club.app.AppConfig
import com.lenovo.club.app.AppContext
import com.lenovo.club.app.R
import com.lenovo.club.app.page.mallweb.bean.AiPicCache
import com.lenovo.club.app.page.shopcart.PrivateAModuleFragment
import com.lenovo.club.app.service.ActionCallbackListner
import com.lenovo.club.app.service.ClubError
import com.lenovo.club.app.service.ext.executeNetForCoroutine
import com.lenovo.club.app.service.mall.CustomUpdateService
import com.lenovo.club.app.service.mall.MallPersonalUploadPicService
import com.lenovo.club.app.service.mall.model.KeyWords
import com.lenovo.club.app.service.mall.repository.PrivateBaiDuRepository
import com.lenovo.club.app.service.utils.Logger
import com.lenovo.club.app.util.FileUtil
import com.lenovo.club.app.util.ImageUtils
import com.lenovo.club.app.util.StringUtils
import com.lenovo.club.app.util.launch
import com.lenovo.club.app.util.valueOrEmpty
import com.lenovo.club.app.viewmodel.BaseViewModel
import com.lenovo.club.mall.beans.PersonalUploadPic
import com.lenovo.club.mall.beans.cart.PersonalizationPostionList
import com.lenovo.club.mall.beans.order.CustomizeChangeResponse
import play.club.clubtag.utils.IOUtil
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

/**
 * Holds screen state as plain mutable fields, so the order of injectParams, injectListParams and
 * the actions decides which values later requests send.
 */
class PrivateBaiAiViewModel : BaseViewModel<PrivateBaiduAiAction, PrivateBaiduAiState>() {

    var permissionHost = 0
    var positionList: PersonalizationPostionList? = null
    var privateAParams: PrivateAParams? = null

    val PAGE_IMG_IMG = 0
    val PAGE_TEXT_IMG = 1
    var lastX = 0f
    var lastY = 0f
    var mKeyWordsIndex = 0
    val tagMax = 2
    var isChecked: Boolean = false
    var downLoadUrl: String = ""
    var keyWords = emptyList<KeyWords>()
    val TYPE_BUTTON_CREATE = 0
    val TYPE_BUTTON_CREATE_ENABLE = 1
    val TYPE_BUTTON_CONFIRM = 2
    val TYPE_BUTTON_CONFIRM_ENABLE = 3
    val TYPE_BUTTON_RECREATE = 4
    val TYPE_SUM = 0
    val TYPE_SUM_CLEAR = 1
    var mFrameTypeStr = ""
    var mFrameTypeIndex = -1
    var mEditTextStr = ""
    var mEditBottomType = TYPE_SUM
    /**
     * Starts as TYPE_BUTTON_CREATE and is switched to TYPE_BUTTON_CONFIRM only when a polled fetch
     * returns pictures.
     */
    var mButtonType = TYPE_BUTTON_CREATE

    var oriUrl = ""

    /**
     * The baidu fields are the inputs sent when source is 4; mFrameTypeStr, mFrameTypeIndex and
     * mEditTextStr are sent when source is 3.
     */
    var baiduPicPath: String? = ""
    var baiduPicImgPrompt = ""
    var baiduImageFrameTypeStr = ""
    var baiduImageFrameTypeIndex = -1

    var format =  Bitmap.CompressFormat.JPEG
    /**
     * checkPic compares length with the decoded pixel width and width with the decoded pixel
     * height, as minimums.
     */
    var length = 2000
    var width = 2000
    /**
     * minSize and maxSize are in kilobytes, MAX_FILE_SIZE is the same limit in bytes, and maxDes
     * is the megabyte text shown in the size error.
     */
    var minSize = 200
    var maxSize = 5 * 1024
    var maxDes = "5"
    var MAX_FILE_SIZE = 5*1024*1024

    var filePath: String? = ""
    var cutFilePath = ""
    // 合成图文件路径
    var composeFilePath = ""
    // 生成图片的任务ID
    var taskId = ""
    private val mCustomUpdateService: CustomUpdateService by lazy {
        CustomUpdateService()
    }
    var cacheData = AiPicCache()
    /**
     * Sent with every upload, image creation and order update.
     */
    var changeDegree = 5

    // 来源 3：文生图 4：图生图
    var source = 3



    /**
     * Runs getPicRunnable on the main thread; count and getPicSuccess are shared between that
     * runnable and the fetch coroutines.
     */
    var handler  = Handler(Looper.getMainLooper())

    var count = 0

    var getPicSuccess = false

    /**
     * On versions below Q it writes the bitmap as a PNG named by the current millisecond time
     * under DEFAULT_SAVE_IMAGE_PATH, then broadcasts a media scan so the gallery lists it; on Q
     * and above it hands the bitmap to ImageUtils.saveImageToGallery2.
     */
    private fun downLoadPic(ctx: Context) {
        Glide.with(ctx)
            .asBitmap()
            .load(StringUtils.getImgUrl(downLoadUrl)).into(object : SimpleTarget<Bitmap>() {

                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                        try {
                            val fileName = StringBuffer()
                                .append(AppConfig.DEFAULT_SAVE_IMAGE_PATH)
                                .append(System.currentTimeMillis())
                                .append(".png").toString()

                            val file = File(fileName)

                            if (file.parentFile.exists().not()) {
                                file.parentFile.mkdirs()

                            }
                            if (file.exists().not()) {
                                file.createNewFile()
                            }

                            val fos = FileOutputStream(fileName)
                            resource.compress(Bitmap.CompressFormat.PNG, 90, fos)
                            fos.flush()
                            fos.close()
                            AppContext.context().sendBroadcast(
                                Intent(
                                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                                    Uri.parse("file://$fileName")
                                )
                            )
                        } catch (e: FileNotFoundException) {
                            e.printStackTrace()
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }

                        dispatchUiStateOut(PrivateBaiduAiState.ShowToast("下载完成"))

                    } else {
                        ImageUtils.saveImageToGallery2(ctx, resource)
                        dispatchUiStateOut(PrivateBaiduAiState.ShowToast("下载完成"))
                    }

                }
            })

    }

    /**
     * Fetches the picture at url into a local file through Glide, validates it with checkPic, and
     * uploads its bytes as "original" only when checkPic returns an empty message; otherwise the
     * message becomes a "-1" error.
     */
    private fun checkAndUpOriPic(ctx: Context, url: String) = launch(onStart = {
        dispatchUiStateOut(PrivateBaiduAiState.Loading)
    }, onRequest = {

        val file = Glide.with(ctx)
            .asFile()
            .load(StringUtils.getImgUrl(url))
            .submit().get()
        val msg = checkPic(ctx, file)

        if (TextUtils.isEmpty(msg)) {
            // The upload name comes from the current filePath, which tag 11 of an earlier upload
            // may have set.
            upLoadPic(FileUtil.getFileName(this.filePath), "original", source, file.readBytes())
        } else {
            dispatchUiStateOut(
                PrivateBaiduAiState.ShowError(
                    ClubError.buildClubError(
                        "-1", msg
                    )
                )
            )
        }
    }, onError = { hr, tr ->
        dispatchUiStateOut(PrivateBaiduAiState.ShowError(tr))
    })

    fun injectParams(privateAParams: PrivateAParams, oriUrl: String) {

        this.privateAParams = privateAParams
        this.oriUrl = oriUrl
    }

    /**
     * A zero in any limit field keeps the current value. Example: maxSize 2560 gives MAX_FILE_SIZE
     * 2,621,440 and temp 2; 2.0 differs from 2.5, so maxDes is "2.5". With maxSize 3072, temp 3
     * equals 3.0 and maxDes is "3".
     */
    fun injectListParams(data: PersonalizationPostionList) {
        positionList = data

        data.personalPicLimit?.let {
            length = if (it.length != 0) it.length else length
            width = if (it.width != 0) it.width else width
            minSize = if (it.minSize != 0) it.minSize else minSize
            maxSize = if (it.maxSize != 0) it.maxSize else maxSize
            MAX_FILE_SIZE = maxSize * 1024
            val temp = maxSize / 1024
            maxDes = if (temp.toFloat() == maxSize / 1024f) {
                "$temp"
            } else {
                ((String.format("%.1f", maxSize / 1024f)))
            }
        }
    }


    /**
     * Returns an empty string when the file passes, else the error text to show. Source 4 skips
     * every check. Otherwise it checks the header, then the pixel size, then the byte size, and
     * stops at the first failure.
     */
    fun checkPic(context: Context, file: File): String {
        if (source == 4) {
            return ""
        }

        try {
            val fis = FileInputStream(file)
            try {
                // Only the first three bytes are read and turned into hex for comparison with the
                // JPEG and PNG file signatures.
                val b = ByteArray(3)
                fis.read(b, 0, b.size)
                val fileType: String = PrivateAModuleFragment.bytesToHexString(b)

                if (TextUtils.isEmpty(fileType)) {
                    return "图片异常"
                }
                Logger.debug(TAG, "文件类型=$fileType")
                if (!"FFD8FF".equals(fileType, ignoreCase = true) &&
                    !"89504E".equals(fileType, ignoreCase = true)
                ) {
                    return context.resources.getString(R.string.private_a_module_invaild_msg_error_form)
                }
            } catch (e: IOException) {
                e.printStackTrace()
                return context.resources.getString(R.string.private_a_module_invaild_msg_error_form)
            } finally {
                IOUtil.closeStream(fis)
            }
        } catch (e: IOException) {
            e.printStackTrace()
            return context.resources.getString(R.string.private_a_module_invaild_msg_error_form)
        }
        try {
            val fis = FileInputStream(file)
            try {
                val ops = BitmapFactory.Options()
                // Decodes only the bounds, so no pixel memory is allocated; a stream that cannot
                // be decoded leaves the sizes at -1, which fails the minimum check.
                ops.inJustDecodeBounds = true
                BitmapFactory.decodeStream(fis, null, ops)
                Logger.debug(TAG, "文件尺寸" + ops.outWidth + "  " + ops.outHeight)
                if (ops.outHeight < width || ops.outWidth < length) {
                    return context.resources.getString(
                        R.string.private_a_module_invaild_msg_error_hw,
                        length,
                        width
                    )
                }
            } catch (e: IOException) {
                e.printStackTrace()
                return context.resources.getString(
                    R.string.private_a_module_invaild_msg_error_hw,
                    length,
                    width
                )
            } finally {
                IOUtil.closeStream(fis)
            }
            // Converts bytes to kilobytes: a 1,048,576-byte file gives 1024.0, inside the default
            // 200 to 5120 range.
            val fileSize = file.length() * 1f / 1024
            Logger.debug(TAG, "文件大小$fileSize")
            if (fileSize > maxSize || fileSize < minSize) {
                return context.resources.getString(
                    R.string.private_a_module_invaild_msg_error_size,
                    "$maxDes"
                )
            }
        } catch (e: IOException) {
            e.printStackTrace()
            return context.resources.getString(
                R.string.private_a_module_invaild_msg_error_hw,
                length,
                width
            )
        }
        return ""
    }

    /**
     * The frame index and prompt sent depend on the source argument, while upPicToOrder and
     * polling use the source field, so the two can differ if callers pass a different value.
     */
    fun upLoadPic(name: String, type: String, source: Int, byteArray: ByteArray) {
        dispatchUiStateOut(PrivateBaiduAiState.Loading)
        val mService = MallPersonalUploadPicService()

        val param = mService.buildRequestParams(
            name, type, this.privateAParams?.itemCode,
            this.privateAParams?.materialCode, byteArray,
            source,
            if (source == 4) baiduImageFrameTypeIndex else mFrameTypeIndex
            , if (source == 4) baiduPicImgPrompt else mEditTextStr, changeDegree
        )

        param.executRequest(object : ActionCallbackListner<PersonalUploadPic> {
            override fun onSuccess(data: PersonalUploadPic?, requestTag: Int) {

                // Each tag fills its own path field; responses with a null body or empty fileUrl
                // are ignored without any state.
                when (requestTag) {
                    11 -> {
                        if (data != null && !TextUtils.isEmpty(data.fileUrl)) {
                            this@PrivateBaiAiViewModel.filePath = data.fileUrl
                            dispatchUiStateOut(PrivateBaiduAiState.ShowOriPic)
                        }
                    }
                    22 -> {
                        if (data != null && !TextUtils.isEmpty(data.fileUrl)) {
                            this@PrivateBaiAiViewModel.cutFilePath = data.fileUrl

                            // Entry 1 sends the cut picture straight to the order update.
                            if (this@PrivateBaiAiViewModel.privateAParams != null && this@PrivateBaiAiViewModel.privateAParams?.entry == 1) {
                                upPicToOrder()
                            } else if (this@PrivateBaiAiViewModel.privateAParams?.entry == 3 && !TextUtils.isEmpty(
                                    composeFilePath
                                )
                            ) {
                                dispatchUiStateOut(PrivateBaiduAiState.SetResult)
                            }
                        }
                    }
                    33 -> {
                        if (data != null && !TextUtils.isEmpty(data.fileUrl)) {
                            this@PrivateBaiAiViewModel.composeFilePath = data.fileUrl

                            if (this@PrivateBaiAiViewModel.privateAParams?.entry == 3 && !TextUtils.isEmpty(
                                    cutFilePath
                                )
                            ) {
                                dispatchUiStateOut(PrivateBaiduAiState.SetResult)
                            }
                        }
                    }
                    44 -> {
                        if (data != null && !TextUtils.isEmpty(data.fileUrl)) {
                            this@PrivateBaiAiViewModel.baiduPicPath = data.fileUrl
                            dispatchUiStateOut(PrivateBaiduAiState.ShowBaiduUploadPic)
                        }
                    }
                }
            }

            override fun onFailure(error: ClubError?) {
                if(error!=null){
                    dispatchUiStateOut(PrivateBaiduAiState.ShowError(error))
                }
            }
        })
    }


    /**
     * Maps customize 3 or 4 to "4" and 2 to "3", any other to ""; sends "2" as the type for source
     * 4 and "1" otherwise, plus the source-specific prompt, frame index and the uploaded baidu
     * picture path.
     */
    private fun upPicToOrder() {
        mCustomUpdateService.buildUpdateSelfCustomPicParam(privateAParams?.orderCode.valueOrEmpty(), privateAParams?.itemId.valueOrEmpty(),
            cutFilePath, when(privateAParams?.customize){3,4->{ "4" }
                2->{ "3" }
                else -> ""
            }
            ,  if (source == 4) baiduPicImgPrompt else mEditTextStr, if (source == 4) baiduImageFrameTypeIndex.toString()
            else mFrameTypeIndex.toString(), if (source == 4) "2" else "1", baiduPicPath.valueOrEmpty() , changeDegree.toString())

        mCustomUpdateService.executeNetForCoroutine(viewModelScope,
            object : ActionCallbackListner<CustomizeChangeResponse> {
                override fun onSuccess(data: CustomizeChangeResponse, requestTag: Int) {
                    // A response that arrives but reports failure is shown with its resultMsg
                    // under code "-1".
                    if (data.success) {
                        dispatchUiStateOut(PrivateBaiduAiState.Finish)
                    } else {
                        dispatchUiStateOut(PrivateBaiduAiState.ShowError(ClubError.buildClubError("-1", data.resultMsg)))
                    }
                }

                override fun onFailure(error: ClubError?) {
                    if(error!=null){
                        dispatchUiStateOut(PrivateBaiduAiState.ShowError(error))
                    }
                }
            })
    }

    /**
     * Each action maps to exactly one request method.
     */
    override fun handleUiEvent(event: PrivateBaiduAiAction) {
        when(event){
            // 获取百度接口关键字
            is PrivateBaiduAiAction.GetBaiDuApiKeywordsAndFrameType->{
                getBaiDuApiKeywordsAndFrameType(event.source)
            }
            // 创建文生图或者图生图
            is PrivateBaiduAiAction.CreateBaiDuPicture->{
                createBaiDuPic(event.source)
            }
            is PrivateBaiduAiAction.CheckAndUpOriPic->{
                checkAndUpOriPic(event.ctx, event.url)
            }
            is PrivateBaiduAiAction.UploadPic->{
                upLoadPic(event.name, event.type, event.source, event.byte)
            }
        }
    }

    /**
     * Stores source before requesting, so later polling and uploads follow the same mode. Example:
     * prompt "cat" and frame "oil" give "cat，oil"; for source 4 an empty prompt sends just the
     * frame text.
     */
    private fun createBaiDuPic(source:Int) = launch(
        onStart = {
            dispatchUiStateOut(PrivateBaiduAiState.Loading)
        },
        onRequest = {
            this@PrivateBaiAiViewModel.source = source
            val result = if (source == 3){
                PrivateBaiDuRepository.getInstance().createImage(mEditTextStr+"，"+mFrameTypeStr
                    ,privateAParams?.orderCode.valueOrEmpty()
                )
            }else{
                val prompt = if(baiduPicImgPrompt.isEmpty()){
                    baiduImageFrameTypeStr
                }else{
                    "$baiduPicImgPrompt，$baiduImageFrameTypeStr"
                }
                PrivateBaiDuRepository.getInstance().createImage(prompt,
                    StringUtils.getImgUrl(this@PrivateBaiAiViewModel.baiduPicPath),source, changeDegree,
                    privateAParams?.itemCode?:"", privateAParams?.orderCode.valueOrEmpty()
                )
            }

            if (result != null && result!!.status == 0 && result!!.data != null && !TextUtils.isEmpty(result.data.task_id)) {
                taskId = result.data.task_id
                startGetBaiduPic()
            } else {
                dispatchUiStateOut(
                    PrivateBaiduAiState.ShowError(
                        ClubError.buildClubError(
                            "-1", "生成图片返回值错误"
                        )
                    )
                )
            }

        }, onError = { _, e ->
            dispatchUiStateOut(PrivateBaiduAiState.ShowError(e))
        }
    )



    /**
     * Removing pending callbacks first keeps a single polling chain; the first fetch launches at
     * once instead of after a one-second delay.
     */
    private fun startGetBaiduPic() {
        this.count = 0
        getPicSuccess = false
        handler.removeCallbacks(getPicRunnable)
        getPicRunnable.run()
        dispatchUiStateOut(PrivateBaiduAiState.ShowPicLoadUI)
    }

    /**
     * Runs with count 0 through 40 each launch a fetch and repost after 1000 ms; the run that
     * finds count 41 stops the chain.
     */
    private val getPicRunnable = object : Runnable {

        override fun run() {

            if (getPicSuccess||count > 40) {

                handler.removeCallbacks(this)
                return
            }

            count++
            getBaiduAiPicList()

            handler.postDelayed(this, 1000)

        }
    }

    /**
     * Stops the pending poll so nothing is posted after the ViewModel is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        handler.removeCallbacks(getPicRunnable)
    }

    /**
     * Fetches run as coroutines, so several can be in flight; the flag check skips requests once
     * one has succeeded. The 41st launch sees count 41 and dispatches GetPicTimeOut, so at most 40
     * fetches are made.
     */
    private fun getBaiduAiPicList() = launch(onStart = {
        dispatchUiStateOut(PrivateBaiduAiState.Loading)
    }, onRequest = {
        if(this@PrivateBaiAiViewModel.getPicSuccess){
            return@launch
        }else if(count > 40){
            dispatchUiStateOut( PrivateBaiduAiState.GetPicTimeOut)
            return@launch
        }
        val result = privateAParams?.itemCode?.let {
            if(source == 4){
                // Source 4 adds 4 as a third argument; source 3 uses the two-argument call.
                PrivateBaiDuRepository.getInstance().getBaiduAiPic(it.toInt(), taskId,4)
            }else{
                PrivateBaiDuRepository.getInstance().getBaiduAiPic(it.toInt(), taskId)
            }
        }

        if(result!= null && result!!.data != null && result!!.status == 0 && !result!!.data.isNullOrEmpty()){
            mButtonType = TYPE_BUTTON_CONFIRM
            this@PrivateBaiAiViewModel.getPicSuccess = true
            dispatchUiStateOut(PrivateBaiduAiState.ShowBaiDuPicture(result,source))
        }



    },onError = { _, _ ->

    })

    /**
     * An empty source calls the no-argument overload; otherwise source must parse as an integer.
     */
    private fun getBaiDuApiKeywordsAndFrameType(source:String) = launch(
        onStart = {
            dispatchUiStateOut(PrivateBaiduAiState.Loading)
        },
        onRequest = {
            // 接口获取风格及关键字
            val result = if(!TextUtils.isEmpty(source)){
                PrivateBaiDuRepository.getInstance().getBaiDuApiKeywordsAndFrameType(source.toInt())
            }else{
                PrivateBaiDuRepository.getInstance().getBaiDuApiKeywordsAndFrameType()
            }

            if(result == null){
                dispatchUiStateOut(PrivateBaiduAiState.ShowErrorUI)
            }else{
                // A reply without frame types is shown as an error instead of an empty picker.
                if(result.data.frameType.isNullOrEmpty().not()){
                    dispatchUiStateOut(PrivateBaiduAiState.ShowBaiDuApiKeywordsAndFrameType(result,source))
                }else{
                    dispatchUiStateOut(
                        PrivateBaiduAiState.ShowError(
                            ClubError.buildClubError(
                                "-1", "风格为空"
                            )
                        )
                    )
                }
            }

        }, onError = { _, e ->
            dispatchUiStateOut(PrivateBaiduAiState.ShowErrorUI)
            dispatchUiStateOut(PrivateBaiduAiState.ShowError(e))
        }
    )

}
