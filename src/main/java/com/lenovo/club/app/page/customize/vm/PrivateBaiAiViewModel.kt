/*
 * Holds the state and network flow for a customization screen that creates an AI picture from text
 * or from an uploaded image, shows it, and then submits the chosen picture. UI actions come in
 * through handleUiEvent, and each action starts one request; every result goes back to the screen
 * as a PrivateBaiduAiState through dispatchUiStateOut. To create a picture, createBaiDuPic
 * requests a task id, and a main-looper Handler then polls for the finished picture about once a
 * second. Uploads go through upLoadPic, and the request tag of each reply decides which path field
 * is filled in. The cut and compose results then lead either to an order update or to a SetResult
 * state. injectParams and injectListParams must be called before creation or upload, because those
 * calls read privateAParams and positionList, and they fall back to empty or null values when
 * these are unset.
 */
package com.lenovo.club.app.page.customize.vm

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.TextUtils

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.lenovo.club.app.AppConfig
import com.lenovo.club.app.AppContext
import com.lenovo.club.app.page.customize.PrivateAParams
import com.lenovo.club.app.page.mallweb.bean.AiPicCache
import com.lenovo.club.app.service.ActionCallbackListner
import com.lenovo.club.app.service.ClubError
import com.lenovo.club.app.service.customize.model.KeyWordsAndFrameType
import com.lenovo.club.app.service.customize.model.PersonalizationPositionList
import com.lenovo.club.app.service.customize.repository.CustomizeRepository
import com.lenovo.club.app.service.mall.MallPersonalUploadPicService
import com.lenovo.club.app.service.utils.Logger
import com.lenovo.club.app.util.ImageUtils
import com.lenovo.club.app.util.FileUtil
import com.lenovo.club.app.util.StringUtils
import com.lenovo.club.app.util.launch
import com.lenovo.club.app.util.valueOrEmpty
import com.lenovo.club.app.viewmodel.BaseViewModel
import com.lenovo.club.mall.beans.PersonalUploadPic

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

import kotlinx.coroutines.Job
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The mutable fields are public and are read or written by both the screen and the request
 * callbacks, so they act as shared state for the whole flow. Keep the default values below in step
 * with what the screen expects.
 */
class PrivateBaiAiViewModel : BaseViewModel<PrivateBaiduAiAction, PrivateBaiduAiState>() {

    /** 个性定制 调用AI 所需要的入参 */
    var privateAParams: PrivateAParams? = null
    /** 机型的产品类型 */
    var currentMachineProductType: String? = null
    /** 当前定制面 */
    var currentPtSide: String = "A"
    /** 原图 URL */
    var oriUrl: String = ""

    /** 图片限制的参数 */
    var positionList: PersonalizationPositionList? = null

    fun injectParams(
            privateAParams: PrivateAParams,
            currentPtSide: String,
            oriUrl: String,
    ) {
        // These values are only stored here, and later requests read them. Calling this again
        // overwrites what is stored.
        this.privateAParams = privateAParams
        this.currentPtSide = currentPtSide
        this.oriUrl = oriUrl
        Logger.debug(
                TAG,
                "injectParams, privateAParams=$privateAParams, currentPtSide=$currentPtSide, oriUrl=$oriUrl"
        )
    }

    fun injectListParams(data: PersonalizationPositionList) {
        // The raw list is kept because createBaiDuPic later reads machinePics.limitSize from it.
        positionList = data
        currentMachineProductType = data.machineInfo?.machineProductType.valueOrEmpty()
        data.personalPicLimit?.let {
            // A limit of zero from the server keeps the current value, which starts as the default
            // set in the field declarations. Any non-zero limit replaces it.
            length = it.length.takeIf { l -> l != 0 } ?: length
            width = it.width.takeIf { w -> w != 0 } ?: width
            minSize = it.minSize.takeIf { m -> m != 0 } ?: minSize
            maxSize = it.maxSize.takeIf { m -> m != 0 } ?: maxSize
            // maxSize is in KB and is shown in MB. For 5120, 5120/1024 gives 5, and 5.0 equals
            // 5120/1024f, so the result is "5". For 1536, the integer division gives 1 but the
            // float gives 1.5, so the result is "1.5".
            maxDes = if ((maxSize / 1024).toFloat() == maxSize / 1024f) (maxSize / 1024).toString() else "%.1f".format(maxSize / 1024f)//如果是整数,去掉小数点
        }
    }

    /**
     * Stores the source first, because the polling, upload and order calls that follow all branch
     * on it. Source 3 sends only the keyword and passes null for the image URL, type, degree and
     * item code. Source 4 sends the uploaded picture with its prompt and style.
     */
    private fun createBaiDuPic(source: Int) = launch(
            onStart = {
                dispatchUiStateOut(PrivateBaiduAiState.Loading)
            },
            onRequest = {
                this.source = source
                val repo = CustomizeRepository.getInstance()
                val keyword = if (source == 3) {
                    "${mEditTextStr}，${mFrameTypeStr}"
                } else {
                    // When the prompt is empty, only the style string is sent, so no leading
                    // separator is added.
                    if (baiduPicImgPrompt.isNullOrEmpty()) baiduImageFrameTypeStr else "${baiduPicImgPrompt}，${baiduImageFrameTypeStr}"
                }
                val imgParam = privateAParams?.orderCode.valueOrEmpty()
                val imgUrl = if (source == 3) null else StringUtils.getImgUrl(baiduPicPath)
                val type = if (source == 3) null else source
                val degree = if (source == 3) null else changeDegree
                val itemKeepAlive = if (source == 3) null else privateAParams?.itemCode.valueOrEmpty()
                val maxSize = positionList?.machinePics?.limitSize?.get(0)
                val minSize = positionList?.machinePics?.limitSize?.get(1)

                val result = repo.createImage(keyword, imgParam, imgUrl, type, degree, itemKeepAlive, maxSize, minSize)
                if (result.status != 0 || result.data == null || TextUtils.isEmpty(result.data.task_id)) {
                    // A success needs status 0, non-null data and a non-empty task_id. Any other
                    // reply becomes a local error with code "-1", and no polling starts.
                    val e = ClubError.buildClubError("-1", "\u751f\u6210\u56fe\u7247\u8fd4\u56de\u503c\u9519\u8bef")
                    dispatchUiStateOut(PrivateBaiduAiState.ShowError(e))
                } else {
                    // taskId must be set before polling starts, because each poll sends it.
                    taskId = result.data.task_id
                    startGetBaiduPic()
                }
            },
            onError = { _, e ->
                dispatchUiStateOut(PrivateBaiduAiState.ShowError(e))
            }
    )

    //轮询
    var handler: Handler = Handler(Looper.getMainLooper())
    /**
     * count is the number of polls started in the current round, and getPicSuccess stops the round
     * once a picture has arrived. startGetBaiduPic resets both of them.
     */
    var count = 0
    var getPicSuccess = false
    private val getPicRunnable = object : Runnable {
        override fun run() {
            // The runnable runs while count is 0 to 40, so it starts at most 41 polls spaced 1000
            // ms apart. On the 41st run count becomes 41, and that poll reports GetPicError
            // without making a request. The run after that removes the callback.
            if (!getPicSuccess && count <= 40) {
                count++
                getBaiduAiPicList()
                handler.postDelayed(this, 1000)
            } else {
                handler.removeCallbacks(this)
            }
        }
    }

    /**
     * Removes the pending poll so the Handler stops posting to this ViewModel once it is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        handler.removeCallbacks(getPicRunnable)
    }

    private fun startGetBaiduPic() {
        count = 0
        getPicSuccess = false
        // The runnable is called directly, so the first poll starts at once rather than after a
        // one-second delay.
        getPicRunnable.run()
        dispatchUiStateOut(PrivateBaiduAiState.ShowPicLoadUI)
    }

    /**
     * Each poll checks getPicSuccess and count again when its request runs, so a poll queued after
     * a success returns without doing anything.
     */
    private fun getBaiduAiPicList(): Job = launch(onStart = { dispatchUiStateOut(PrivateBaiduAiState.Loading) }, onRequest = {
        if (getPicSuccess) return@launch
        if (count > 40) {//超过轮询次数
            dispatchUiStateOut(PrivateBaiduAiState.GetPicError())
            return@launch
        }
        val r = privateAParams?.itemCode?.toInt()?.let {
            CustomizeRepository.getInstance().getBaiduAiPic(it, taskId, if (source == 4) 4 else null)
        }
        if (!getPicSuccess && r?.status == 0 && r.data != null && !r.data.isNullOrEmpty()) {
            // Switches the button to the "use this picture" state.
            mButtonType = TYPE_BUTTON_CONFIRM
            getPicSuccess = true
            dispatchUiStateOut(PrivateBaiduAiState.ShowBaiDuPicture(r, source))
        }
    }, onError = { _, e ->
        handler.removeCallbacks(getPicRunnable)//请求失败，停止轮询
        dispatchUiStateOut(PrivateBaiduAiState.GetPicError(tipMsg = e.errorMessage))
    })

    /**
     * Each action is sent to exactly one request method.
     */
    override fun handleUiEvent(event: PrivateBaiduAiAction) {
        when (event) {
            is PrivateBaiduAiAction.GetBaiDuApiKeywordsAndFrameType -> {
                getBaiDuApiKeywordsAndFrameType(event.source)
            }

            is PrivateBaiduAiAction.CreateBaiDuPicture -> {
                createBaiDuPic(event.source)
            }

            is PrivateBaiduAiAction.UploadPic -> {
                upLoadPic(event.name, event.type, event.source, event.byte)
            }

            is PrivateBaiduAiAction.CheckAndUpOriPic -> {
                checkAndUpOriPic(event.ctx, event.url)
            }
        }
    }

    /** 点击下载图片 */
    var downLoadUrl = ""

    /** 默认传入图片 */
    var filePath: String? = ""
    /**
     * Below Android Q, the bitmap is written as a PNG named by the current time under
     * AppConfig.DEFAULT_SAVE_IMAGE_PATH, and a media-scan broadcast makes it visible. On Q and
     * above, ImageUtils.saveImageToGallery2 saves it instead.
     */
    private fun downLoadPic(ctx: Context) {
        Glide.with(ctx).asBitmap().load(StringUtils.getImgUrl(downLoadUrl)).into(object : SimpleTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    try {
                        val s = AppConfig.DEFAULT_SAVE_IMAGE_PATH + System.currentTimeMillis() + ".png"
                        val file = File(s)
                        // Creates the missing parent folders before the file itself is created.
                        if (!file.parentFile.exists()) {
                            file.parentFile.mkdirs()
                        }
                        if (!file.exists()) {
                            file.createNewFile()
                        }
                        val out = FileOutputStream(s)
                        resource.compress(Bitmap.CompressFormat.PNG, 90, out)
                        out.flush()
                        out.close()
                        AppContext.context().sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://$s")))
                    } catch (e: FileNotFoundException) {
                        e.printStackTrace()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                    dispatchUiStateOut(PrivateBaiduAiState.ShowToast("\u4e0b\u8f7d\u5b8c\u6210"))
                } else {
                    ImageUtils.saveImageToGallery2(ctx, resource)
                    dispatchUiStateOut(PrivateBaiduAiState.ShowToast("\u4e0b\u8f7d\u5b8c\u6210"))
                }
            }
        })
    }

    /**
     * Re-uploads the original picture under the type "original". The file name comes from
     * filePath, while the bytes come from url.
     */
    private fun checkAndUpOriPic(ctx: Context, url: String) = launch(
            onStart = {
                dispatchUiStateOut(PrivateBaiduAiState.Loading)
            },
            onRequest = {
                val submit = Glide.with(ctx).asFile().load(StringUtils.getImgUrl(url)).submit()
                val file = submit.get()
                val byteArray = file.readBytes()
                val fileName = FileUtil.getFileName(filePath)

                upLoadPic(fileName, "original", source, byteArray)
            },
            onError = { _, e ->
                dispatchUiStateOut(PrivateBaiduAiState.ShowError(e))
            }
    )

    /**
     * Dispatches Loading directly, since this is not wrapped in launch. For source 4 the style
     * index and prompt come from the image-to-image fields; for any other source they come from
     * the text-to-image fields.
     */
    fun upLoadPic(name: String, type: String, source: Int, input: ByteArray) {
        dispatchUiStateOut(PrivateBaiduAiState.Loading)
        val builds = MallPersonalUploadPicService().buildRequestParams(name, type, privateAParams?.itemCode, privateAParams?.materialCode, input, source,
                if (source == 4) baiduImageFrameTypeIndex else mFrameTypeIndex,
                if (source == 4) baiduPicImgPrompt else mEditTextStr,
                changeDegree
        )

        builds.executRequest(object : ActionCallbackListner<PersonalUploadPic> {
            override fun onSuccess(response: PersonalUploadPic?, requestTag: Int) {
                if (response != null && !TextUtils.isEmpty(response.fileUrl)) {
                    when (requestTag) {
                        // Tag 11 is the original picture. Its URL replaces filePath, which
                        // checkAndUpOriPic uses as the file name.
                        11 -> {
                            // 原图
                            filePath = response.fileUrl
                            dispatchUiStateOut(PrivateBaiduAiState.ShowOriPic)
                        }

                        // Tag 22 is the cut result. For entry 1 it goes straight into the order
                        // update. For entry 3 it ends the screen only if the compose result has
                        // already arrived.
                        22 -> {
                            cutFilePath = response.fileUrl
                            if (privateAParams?.entry == 1) {
                                upPicToOrder()
                            } else if (privateAParams?.entry == 3 && !TextUtils.isEmpty(composeFilePath)) {
                                dispatchUiStateOut(PrivateBaiduAiState.SetResult)
                            }
                        }

                        // Tag 33 is the compose result. For entry 3, whichever of the cut and
                        // compose uploads finishes second sends SetResult. Because of this, both
                        // paths should be cleared before a new round starts.
                        33 -> {
                            composeFilePath = response.fileUrl
                            if (privateAParams?.entry == 3 && !TextUtils.isEmpty(cutFilePath)) {
                                dispatchUiStateOut(PrivateBaiduAiState.SetResult)
                            }
                        }

                        // Tag 44 is the user's picture for image-to-image. createBaiDuPic later
                        // sends this path as the image URL.
                        44 -> {
                            // 百度AI
                            baiduPicPath = response.fileUrl
                            dispatchUiStateOut(PrivateBaiduAiState.ShowBaiduUploadPic)
                        }
                    }
                } else {
                    // A null response or an empty fileUrl becomes an error with code "-1",
                    // whatever the tag.
                    Logger.error(TAG, "\u4e0a\u4f20\u56fe\u7247\u8fd4\u56de\u503c\u9519\u8bef")
                    val e = ClubError.buildClubError("-1", "\u4e0a\u4f20\u56fe\u7247\u8fd4\u56de\u503c\u9519\u8bef")
                    dispatchUiStateOut(PrivateBaiduAiState.ShowError(e))
                }
            }

            override fun onFailure(error: ClubError?) {
                // A null error dispatches nothing, so the screen keeps its last state.
                error?.let {
                    dispatchUiStateOut(PrivateBaiduAiState.ShowError(error))
                }
            }
        })
    }

    /**
     * Sends the cut picture and the AI settings to the order with operateType "1". It dispatches
     * Finish on success and the server's resultMsg as an error otherwise.
     */
    private fun upPicToOrder() {
        launch(
                onRequest = {
                    privateAParams.let {
                        // picChangeType is "4" when customize is 3 or 4, "3" when it is 2, and
                        // empty otherwise. aiPicType is "2" for source 4 and "1" for any other
                        // source.
                        val updatePersonalCustom = CustomizeRepository.getInstance().updatePersonalCustom(
                                orderCode = it?.orderCode.valueOrEmpty(),
                                orderItemId = it?.itemId.valueOrEmpty(),
                                operateType = "1",
                                picChangeType = if (it?.customize == 3 || it?.customize == 4)
                                    "4"
                                else if (it?.customize == 2)
                                    "3"
                                else
                                    "",
                                customCutUrl = cutFilePath,
                                typeBrief = if (source == 4) baiduPicImgPrompt else mEditTextStr,
                                picType = if (source == 4) baiduImageFrameTypeIndex.toString() else mFrameTypeIndex.toString(),
                                aiPicType = if (source == 4) "2" else "1",
                                nativeUrl = baiduPicPath.valueOrEmpty(),
                                changeDegree = changeDegree.toString()
                        )
                        // The result is dispatched on Dispatchers.Main.
                        withContext(Dispatchers.Main) {
                            if (updatePersonalCustom.success) {
                                dispatchUiStateOut(PrivateBaiduAiState.Finish)
                            } else {
                                val e = ClubError.buildClubError("-1", updatePersonalCustom.resultMsg)
                                dispatchUiStateOut(PrivateBaiduAiState.ShowError(e))
                            }
                        }
                    }
                }, onError = { _, e ->
            dispatchUiStateOut(PrivateBaiduAiState.ShowError(e))
        }
        )
    }

    /**
     * TYPE_SUM and TYPE_SUM_CLEAR are the values for mEditBottomType.
     */
    val TYPE_SUM = 0//合成
    val TYPE_SUM_CLEAR = 1//去底
    /**
     * The button constants are the values for mButtonType.
     */
    val TYPE_BUTTON_CREATE = 0//创建
    val TYPE_BUTTON_CREATE_ENABLE = 1//创建--不可点击
    val TYPE_BUTTON_CONFIRM = 2//使用此图
    val TYPE_BUTTON_CONFIRM_ENABLE = 3//使用此图--不可点击
    val TYPE_BUTTON_RECREATE = 4//重新生成

    val PAGE_IMG_IMG = 0//图生图
    val PAGE_TEXT_IMG = 1//文生图

    //默认用第一个
    var mKeyWordsIndex = 0
    var keyWords: List<KeyWordsAndFrameType.Data.KeyWords> = emptyList()

    /**
     * tagMax is declared here, but nothing in this class reads it.
     */
    val tagMax = 2
    var mFrameTypeStr = ""
    /**
     * The index -1 is used as the starting value before a style is chosen, and it is sent as-is if
     * no style is picked.
     */
    var mFrameTypeIndex = -1
    var mEditTextStr = ""//文字编辑内容
    var mEditBottomType = TYPE_SUM//底部处理状态  A区合成默认是选中
    var mButtonType = TYPE_BUTTON_CREATE

    /**
     * An empty or null source is sent as null. Otherwise the source string is parsed as an Int.
     */
    private fun getBaiDuApiKeywordsAndFrameType(source: String?) = launch(
            onStart = {
                dispatchUiStateOut(PrivateBaiduAiState.Loading)
            },
            onRequest = {
                val repo = CustomizeRepository.getInstance()
                val entry = if (TextUtils.isEmpty(source)) null else source!!.toInt()
                val r = repo.getBaiDuApiKeywordsAndFrameType(entry)
                if (r == null) dispatchUiStateOut(PrivateBaiduAiState.ShowErrorUI)
                else if (r.data.frameType.isNullOrEmpty()) {
                    // An empty style list counts as an error, because a picture cannot be created
                    // without a style.
                    val e = ClubError.buildClubError("-1", "\u98ce\u683c\u4e3a\u7a7a")
                    dispatchUiStateOut(PrivateBaiduAiState.ShowError(e))
                } else {
                    // A null source is passed on as an empty string.
                    dispatchUiStateOut(PrivateBaiduAiState.ShowBaiDuApiKeywordsAndFrameType(r, source.valueOrEmpty()))
                }
            },
            onError = { _, e ->
                dispatchUiStateOut(PrivateBaiduAiState.ShowErrorUI)
                dispatchUiStateOut(PrivateBaiduAiState.ShowError(e))
            }
    )

    /**
     * These are the default picture limits: length and width in pixels, and sizes in KB.
     * injectListParams overwrites them.
     */
    private var length: Int = 2000
    private var width: Int = 2000
    private var minSize: Int = 200
    private var maxSize: Int = 1024 * 5 //kb 5M
    private var maxDes: String = "5"
    var format = Bitmap.CompressFormat.JPEG

    //保存A区去底结果
    var cutFilePath: String = ""
    //保存A区合成结果
    var composeFilePath: String = ""

    /** 保存 百度生产图的的 task_id*/
    var taskId: String = ""

    //百度ai 图生图相关
    //原图使用，最终提交相关
    var cacheData: AiPicCache = AiPicCache()
    /**
     * The same degree is sent on creation, on upload and on the order update.
     */
    var changeDegree = 5//默认5
    var preSelect = -1//记录上次进入弹窗选择的位置
    var lastX = 0f
    var lastY = 0f
    var isChecked = false//同意协议

    /**
     * Many calls branch on this field. 4 selects the image-to-image fields; any other value, 3 by
     * default, selects the text-to-image fields.
     */
    var source = 3//3 文生图，4 图生图；默认是文生图
    /**
     * Filled by the tag 44 upload, sent as the image URL on creation, and sent as nativeUrl on the
     * order update.
     */
    var baiduPicPath: String? = ""//百度生成图的地址
    var baiduPicImgPrompt = ""

    var baiduImageFrameTypeStr = ""
    /**
     * Like mFrameTypeIndex, this starts at -1, and it is the value used when source is 4.
     */
    var baiduImageFrameTypeIndex = -1//风格索引

    var permissionHost = 0

}
