/*
 * Turns events from an embedded AI web page into UI states: handleUiEvent routes each AiWapEvent
 * to one handler, and every handler reports only through dispatchUiStateOut, either at once or
 * from blocks run by launch. Dialog and input-tool requests arrive as a parcelable under the
 * Intent extra "key". Each is switched on an integer type, and its JS function name is first
 * stored by that type in mJsFunNameMap or mInputJsFunNameMap. Toolbar data comes from three
 * concurrent repository calls merged into one state, and image upload shrinks, size-checks and
 * posts a multipart file. Network handlers bracket their work with LoadingState true and false.
 */
package com.lenovo.club.app.ai.fragment.vm

import android.content.Intent
import android.net.Uri

import com.lenovo.club.app.ai.bean.AIOtherContentData
import com.lenovo.club.app.ai.bean.ChargePhoneJsData
import com.lenovo.club.app.ai.bean.CommonJsData
import com.lenovo.club.app.ai.bean.ConfigCompareJsData
import com.lenovo.club.app.ai.bean.DialogJsData
import com.lenovo.club.app.ai.bean.EduDialogJsData
import com.lenovo.club.app.ai.bean.FixOrderJsData
import com.lenovo.club.app.ai.bean.GiftGoodsDialogJsData
import com.lenovo.club.app.ai.bean.GoodsConfigJsData
import com.lenovo.club.app.ai.bean.GoodsMatchJsData
import com.lenovo.club.app.ai.bean.LeAiDialogParams
import com.lenovo.club.app.ai.bean.LeAiDriveAllJsData
import com.lenovo.club.app.ai.bean.LeAiDriveInstallDescJsData
import com.lenovo.club.app.ai.bean.LeAiInputToolParams
import com.lenovo.club.app.ai.bean.MoreGoodsDialogJsData
import com.lenovo.club.app.ai.bean.OrderDetailJsData
import com.lenovo.club.app.ai.bean.OrderListJsData
import com.lenovo.club.app.ai.bean.OrderLogisticsDialogJsData
import com.lenovo.club.app.ai.bean.RemindDialogJsData
import com.lenovo.club.app.ai.bean.SampleGoodsDialogJsData
import com.lenovo.club.app.ai.bean.ShareDialogJsData
import com.lenovo.club.app.ai.bean.VipProFitCouponData
import com.lenovo.club.app.ai.bean.VipProFitJsData
import com.lenovo.club.app.core.util.GsonTools
import com.lenovo.club.app.pageinfo.ClubMonitor
import com.lenovo.club.app.pageinfo.EventType
import com.lenovo.club.app.service.agent.model.AiMultiModeInputToolBar
import com.lenovo.club.app.service.agent.model.AiSwitchR1ThinkResult
import com.lenovo.club.app.service.agent.model.ShortcutEntryItemWrapper
import com.lenovo.club.app.service.agent.model.ToolbarDataWrapper
import com.lenovo.club.app.service.agent.repository.AgentRepository
import com.lenovo.club.app.service.utils.Logger
import com.lenovo.club.app.util.BitmapHelper
import com.lenovo.club.app.util.isFastClick
import com.lenovo.club.app.util.launch
import com.lenovo.club.app.util.valueOrEmpty
import com.lenovo.club.app.viewmodel.BaseViewModel

import java.io.File

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * Consumes AiWapEvent and emits AiWapState through BaseViewModel. The two public maps are the only
 * state it keeps between events; everything else lives in local variables of a single call.
 */
class AiWapViewModel : BaseViewModel<AiWapEvent, AiWapState>() {

    /**
     * Holds the JS function name from the latest dialog request of each type, keyed by data.type.
     * It is written after the fast-click check, so a dropped repeat tap leaves it unchanged. A
     * newer request of the same type overwrites the entry, and nothing here ever removes one.
     */
    val mJsFunNameMap = mutableMapOf<Int, String>()
    /**
     * Input-tool counterpart of mJsFunNameMap, keyed by params.type. The entry is written before
     * the type switch, so it is stored even for a type that no branch handles.
     */
    val mInputJsFunNameMap = mutableMapOf<Int, String>()

    /**
     * InitEvent and any unmatched event do nothing. Each other event maps to exactly one private
     * handler, except RequestToolBarEvent, which starts two.
     */
    override fun handleUiEvent(event: AiWapEvent) {
        when (event) {
            is AiWapEvent.InitEvent -> {
            }

            is AiWapEvent.DialogEvent -> {
                // Passes the Intent so the handler can read the dialog parameters itself, plus the
                // page URL, which is used only in the monitoring event.
                processDialogEvent(event.intent, event.wapUrl)
            }

            is AiWapEvent.InputToolEvent -> {
                // The page URL is forwarded but the input-tool handler does not read it.
                processInputToolEvent(event.intent, event.wapUrl)
            }

            is AiWapEvent.UploadImgForMultiMode -> {
                // The URI is resolved to a reduced local file before upload.
                processMultiModeFileUpload(event.fileUri)
            }

            is AiWapEvent.RequestToolBarEvent -> {
                // Toolbar and bubbles are requested by separate launch calls, so nothing here
                // orders their results or ties the bubbles to the toolbar loading indicator.
                processToolbar(event.wapUrl)
                requestBubbles()
            }
            is AiWapEvent.SwitchRiThinkEvent -> {
                // Passes the requested state; the UI later receives the server's value, not this
                // flag.
                switchR1Think(event.enable)
            }
                else -> {

            }
        }
    }

      /**
       * Fetches the picture bubbles for the input area without showing a loading state. A null
       * response returns from the launch block without dispatching, so the UI keeps whatever
       * bubbles it already shows.
       */
      private fun requestBubbles() {
        launch(
            onRequest = {
                val response = AgentRepository.instance.getInputPicBubbles()
                dispatchUiStateOut(AiWapState.QuickBubblesState(response ?: return@launch))
            }
        )
      }

    /**
     * Shows loading synchronously before the coroutine starts, then dispatches SwitchRiThinkResult
     * built from response.success, response.res.msg and response.res.enableThinking. The UI
     * therefore sees the server-reported thinking state even if it differs from enable. onComplete
     * hides the loading.
     */
    private fun switchR1Think(enable: Boolean) {
        // Dispatched before launch so the indicator appears even if the request is slow to start.
        dispatchUiStateOut(AiWapState.LoadingState(isShow = true))
        launch(
            onRequest = {
                val response = AgentRepository.instance.switchR1DeepThink(enable)
                dispatchUiStateOut(AiWapState.SwitchRiThinkResult(response.success, response.res.msg, response.res.enableThinking))
            },
            onComplete = {
                dispatchUiStateOut(AiWapState.LoadingState(isShow = false))
            }
        )
    }

    /**
     * Builds one MultiModeToolBarState from the toolbar, the shortcut entries for wapUrl and the
     * deep-think config. onStart shows loading, onComplete hides it, and onError logs the error
     * and still dispatches a state holding an empty ToolbarDataWrapper, so the UI always receives
     * a toolbar state of some kind.
     */
    private fun processToolbar(wapUrl: String?) {

        // All three requests run inside one coroutineScope, so the dispatch below happens only
        // after every async has finished.
        launch(
            onStart = {
                dispatchUiStateOut(AiWapState.LoadingState(isShow = true))
            },
            onRequest = {
                coroutineScope {
                    // Use async to run all requests concurrently
                    val toolbarDeferred = async {
                        // Each async catches its own Throwable and yields null. An exception
                        // escaping an async child would cancel the whole coroutineScope and its
                        // siblings, so one failing request would otherwise lose the other two
                        // results.
                        try {
                            AgentRepository.instance.getToolbar()
                        } catch (th: Throwable) {
                            // Logged here because the fallback below hides the failure from the
                            // UI.
                            Logger.error(TAG, "getToolbar error", th)
                            null
                        }
                    }

                    // The shortcut list depends on the page URL, which may be null, and is passed
                    // through as is.
                    val shortcutEntryDeferred = async {
                        try {
                            AgentRepository.instance.getShortcutEntryList(wapUrl)
                        } catch (th: Throwable) {
                            Logger.error(TAG, "getShortcutEntryList error", th)
                            null
                        }
                    }

                    // Failures are handled the same way as the toolbar request, so the three
                    // results are independent.
                    val deepThinkConfigDeferred = async {
                        try {
                                AgentRepository.instance.getDeepThinkConfig()
                        } catch (th: Throwable) {
                            Logger.error(TAG, "getDeepThinkConfig error", th)
                            null
                        }
                    }

                    // Await all results
                    val toolbarResponse = toolbarDeferred.await() ?: AiMultiModeInputToolBar()
                    // Null results are replaced with fallback objects, so ToolbarDataWrapper
                    // always gets three non-null parts. For example, if only getToolbar throws,
                    // the state carries an empty AiMultiModeInputToolBar together with the real
                    // shortcut entries and deep-think config.
                    val shortcutEntryResponse = shortcutEntryDeferred.await() ?: ShortcutEntryItemWrapper()
                    // The deep-think fallback is built explicitly from false, 0 and an empty
                    // message instead of a no-argument constructor.
                    val deepThinkConfigResponse = deepThinkConfigDeferred.await() ?: AiSwitchR1ThinkResult(false, 0, "")

                    // Dispatch the combined toolbar data
                    dispatchUiStateOut(
                        AiWapState.MultiModeToolBarState(
                            ToolbarDataWrapper(
                                toolbarResponse,
                                shortcutEntryResponse,
                                deepThinkConfigResponse
                            )
                        )
                    )
                }
            },
            onComplete = {
                dispatchUiStateOut(AiWapState.LoadingState(isShow = false))
            },
            onError = { throwable, clubError ->
                Logger.error(TAG, "Error fetching toolbar data: ${clubError.errorMessage}", throwable)
                // Fall back to an empty toolbar wrapper
                dispatchUiStateOut(
                    AiWapState.MultiModeToolBarState(
                        ToolbarDataWrapper()
                    )
                )
            }
        )
    }

    /**
     * Reads LeAiInputToolParams from the "key" extra. A missing extra or null params ends the call
     * silently, without a state or a map entry.
     */
    private fun processInputToolEvent(intent: Intent, wapUrl: String?) {
        val inputToolParams = intent.getParcelableExtra<LeAiInputToolParams>("key")
        // The JS name is stored before branching, so a later result for this type can look it up,
        // and an unhandled type still overwrites its entry.
        inputToolParams?.params?.let { params ->
            mInputJsFunNameMap[params.type] = inputToolParams.jsFuncName
            when (params.type) {
                // Type 1 opens photo capture.
                1 -> {
                    // Only customCameraMode exactly 1 selects the old capture state; any other
                    // value, including 0, selects the new one. The same rule applies to type 2.
                    if (params.customCameraMode == 1) {
                        dispatchUiStateOut(AiWapState.InputToolOldCaptureState)
                    } else {
                        dispatchUiStateOut(AiWapState.InputToolCaptureState)
                    }
                }

                // Type 2 opens serial-number scanning with the same old/new camera choice as type
                // 1.
                2 -> {
                    if (params.customCameraMode == 1) {
                        dispatchUiStateOut(AiWapState.InputToolOldScanSNState)
                    } else {
                        dispatchUiStateOut(AiWapState.InputToolScanSNState)
                    }
                }

                // Type 3 opens the photo picker and ignores customCameraMode. Any type other than
                // 1 to 3 dispatches nothing.
                3 -> {
                    dispatchUiStateOut(AiWapState.InputToolPhotoState)
                }
            }
        }
    }
    /**
     * Shows loading, then in the coroutine gets a reduced copy of the image from BitmapHelper,
     * checks its size, and posts it to uploadImage as multipart form data. On success the image
     * URL goes to the UI; otherwise the server message is shown as a toast.
     */
    private fun processMultiModeFileUpload(fileUri: Uri) {
        // Dispatched before launch, so loading is already visible while the image is reduced
        // inside the coroutine.
        dispatchUiStateOut(AiWapState.LoadingState(isShow = true))
        // The image is reduced inside the coroutine, so this work runs wherever launch runs its
        // onRequest block.
        launch(
            onRequest = {
                val fileAbsolutePath = BitmapHelper.getSmallBitmapPath(fileUri, 5, 1080, 1920)
                Logger.debug(TAG, "Processing multi-mode file upload for URI: $fileAbsolutePath")
                val file = File(fileAbsolutePath)
                if(file.length() > 5 * 1024 * 1024) {
                    // The limit is 5 * 1024 * 1024 = 5,242,880 bytes and is applied to the reduced
                    // file. A 6,000,000-byte result shows this toast and is not uploaded.
                    dispatchUiStateOut(AiWapState.ShowToast("上传的图片不能超过5M"))
                    // Loading is hidden here as well as in onComplete before leaving the block.
                    dispatchUiStateOut(AiWapState.LoadingState(isShow = false))
                    // Returns from the launch lambda only, so no upload request is made.
                    return@launch
                }
                val fileSuffix = fileAbsolutePath!!.substring(fileAbsolutePath.lastIndexOf(".") + 1)
                val fileRequestBody = file.asRequestBody("image/$fileSuffix".toMediaTypeOrNull())
                val filePart = MultipartBody.Part.createFormData(
                    "file",
                    file.name,
                    fileRequestBody
                )
                val response = AgentRepository.instance.uploadImage(filePart)!!
                if (response.success) {
                    // Reached only after the size check and the upload. The part is named "file",
                    // and its media type comes from the text after the last dot of the path: for
                    // /cache/a.b/pic.png this gives image/png. The returned imgurl is handed to
                    // the UI.
                    dispatchUiStateOut(AiWapState.MultiModeUploadReturn(response.imgurl))
                } else {
                    // On failure the UI gets the server's msg as a toast; the loading indicator is
                    // cleared by onComplete.
                    dispatchUiStateOut(AiWapState.ShowToast(response.msg))
                }
            },
            onComplete = {
                dispatchUiStateOut(AiWapState.LoadingState(isShow = false))
            }
        )
    }

    /**
     * Reads LeAiDialogParams from the "key" extra and switches on data.type. Most branches parse
     * data.params with GsonTools into a type-specific bean, copy its sessionId and dialogId into
     * locals, and dispatch a matching Show state. Every path that passes the early returns ends by
     * sending one monitoring event.
     */
    private fun processDialogEvent(intent: Intent, wapUrl: String?) {
        val jsKey = intent.getParcelableExtra<LeAiDialogParams>("key")
        // If the extra, its params or its data is missing, the method returns before the
        // fast-click check, the map write and the monitoring event.
        val data = jsKey?.params?.data ?: return

        // These three locals are filled by the branches and only read when building the monitoring
        // event. A branch that never sets them reports null ids and the initial empty name.
        var sessionId: String? = null
        var dialogId: String? = null
        var dialogName: String = ""
        // When isFastClick(500) reports true, the request is dropped entirely: no JS name is
        // stored, no state is dispatched and no monitoring event is sent.
        if (isFastClick(500)) {
            return
        }
        // Stored for every type, including 0 and unsupported ones that fall to else.
        mJsFunNameMap[data.type] = jsKey.jsFuncName
        // Branches differ in how they treat missing params. Plain ?.let branches dispatch nothing,
        // ?.let ... ?: run branches dispatch the state without data, and isNullOrEmpty branches
        // log and also treat an empty string as missing.
        when (data.type) {
            // 会员权益
            31 -> {
                // Type 31 passes the JS function name along with the parsed bean; with null params
                // nothing is dispatched, but the name is still reported.
                dialogName = "会员权益弹层"
                jsKey.params?.data?.params?.let {
                    val dialogData = GsonTools.changeGsonToBean(
                        it,
                        VipProFitJsData::class.java
                    )
                    sessionId = dialogData.sessionId
                    dialogId = dialogData.dialogId
                    dispatchUiStateOut(
                        AiWapState.VipProfitDetailState(
                            jsKey.jsFuncName,
                            dialogData
                        )
                    )
                }
            }
            // 优惠券详情
            47 -> {
                // Type 47 dispatches only the parsed coupon bean, without the JS function name.
                dialogName = "优惠券详情弹层"
                jsKey.params?.data?.params?.let {
                    val dialogData = GsonTools.changeGsonToBean(
                        it,
                        VipProFitCouponData::class.java
                    )
                    sessionId = dialogData.sessionId
                    dialogId = dialogData.dialogId
                    dispatchUiStateOut(
                        AiWapState.VipProfitCouponDetailState(
                            dialogData
                        )
                    )
                }
            }

                //关闭所有弹层
            0 -> dispatchUiStateOut(AiWapState.HideAllDialogState)

            // Types 1 and 2 share ShareDialogJsData and one state; type 0 above only hides every
            // dialog and reports with no name.
            1, 2 -> {
                // isOk is true only for type 1. For type 2 the state gets isOk false and the name
                // ends in 2.
                val isOk = data.type == 1
                dialogName = if (isOk) "分享1弹层" else "分享2弹层"
                // Empty or null params only log, but the share name set above is still reported.
                if (data.params.isNullOrEmpty()) {
                    Logger.debug(TAG,"Data params is null for share-dialog, step: ${data.type}")
                } else {
                    val dialogData = GsonTools.changeGsonToBean(
                        data.params!!,
                        ShareDialogJsData::class.java
                    )
                    // The share branch takes only sessionId from the bean, so dialogId stays null
                    // in the report.
                    if (dialogData != null) {
                        sessionId = dialogData.sessionId
                        dispatchUiStateOut(AiWapState.ShowShareDialogState(dialogData, isOk))
                    }
                }
            }
            // Type 3 sets its name only inside the else branch, so a request with empty params
            // reports the initial empty name.
            3 -> {
                if (data.params.isNullOrEmpty()) {
                    Logger.debug(TAG,"Data params is null for more-goods dialog")
                } else {
                    val dialogData = GsonTools.changeGsonToBean(
                        data.params!!,
                        MoreGoodsDialogJsData::class.java
                    )
                    if (dialogData != null) {
                        sessionId = dialogData.sessionId
                        dialogId = dialogData.dialogId
                        dispatchUiStateOut(
                            AiWapState.ShowMoreGoodsListDialogState(
                                dialogData
                            )
                        )
                    }
                    dialogName = "更多商品列表弹层"
                }
            }
                // Type 4 uses a null-safe parse; null params dispatch nothing, while an empty
                // string is still handed to GsonTools.
                4 -> {
                    dialogName = "全部相关配置弹层"
                    val dialogData =
                        data.params?.let { GsonTools.changeGsonToBean(it, GoodsConfigJsData::class.java) }
                    if (dialogData != null) {
                        sessionId = dialogData.sessionId
                        dialogId = dialogData.dialogId
                        dispatchUiStateOut(AiWapState.ShowGoodsAllConfigState(dialogData))
                    }
                }
                // Type 5 parses its params into MoreGoodsDialogJsData, the same bean used by types
                // 3, 10, 17 and 28.
                5 -> {
                    dialogName = "反馈弹层"
                    if (data.params.isNullOrEmpty()) {
                        Logger.debug(TAG,"Data params is null for feedback dialog")
                    } else {
                        val dialogData = GsonTools.changeGsonToBean(
                            data.params!!,
                            MoreGoodsDialogJsData::class.java
                        )
                        if (dialogData != null) {
                            sessionId = dialogData.sessionId
                            dialogId = dialogData.dialogId
                            dispatchUiStateOut(AiWapState.ShowFeedbackDialogState(dialogData))
                        }
                    }
                }
                // Type 6 parses the bean only to read the ids. The state receives the raw params
                // string and is dispatched even when params is null, and no name is set.
                6 -> {
                    val dialogData = data.params?.let {
                        GsonTools.changeGsonToBean(it, AIOtherContentData::class.java)
                    }
                    sessionId = dialogData?.sessionId
                    dialogId = dialogData?.dialogId
                    dispatchUiStateOut(AiWapState.ShowOtherContentDialogState(data.params))
                }
                // Type 7 with params dispatches the bean and JS name; without params the state
                // carries only the JS name.
                7 -> {
                    dialogName = "留资弹层"
                    jsKey.params?.data?.params?.let {
                        val dialogData =
                            GsonTools.changeGsonToBean(it, DialogJsData::class.java)
                        sessionId = dialogData.sessionId
                        dialogId = dialogData.dialogId
                        dispatchUiStateOut(
                            AiWapState.ShowUserProfileDialogState(
                                jsFuncName = jsKey.jsFuncName,
                                data = dialogData
                            )
                        )
                    } ?: run {
                        dispatchUiStateOut(
                            AiWapState.ShowUserProfileDialogState(
                                jsFuncName = jsKey.jsFuncName
                            )
                        )
                    }
                }
                // Type 8 passes the ids as separate arguments, both null when params is missing.
                8 -> {
                    dialogName = "钻石plus会员弹层"
                    jsKey.params?.data?.params?.let {
                        val dialogData =
                            GsonTools.changeGsonToBean(it, DialogJsData::class.java)
                        sessionId = dialogData.sessionId
                        dialogId = dialogData.dialogId
                        dispatchUiStateOut(
                            AiWapState.ShowAuthPlusDialogState(
                                sessionId = dialogData.sessionId,
                                dialogId = dialogData.dialogId
                            )
                        )
                    } ?: run {
                        dispatchUiStateOut(
                            AiWapState.ShowAuthPlusDialogState(
                                sessionId = null,
                                dialogId = null
                            )
                        )
                        }
                }
                // Type 9 follows the same pattern as type 8 with a different state.
                9 -> {
                    dialogName = "企业账期弹层"
                    jsKey.params?.data?.params?.let {
                        val dialogData =
                            GsonTools.changeGsonToBean(it, DialogJsData::class.java)
                        sessionId = dialogData.sessionId
                        dialogId = dialogData.dialogId
                        dispatchUiStateOut(
                            AiWapState.ShowEnterpriseDaysDialogState(
                            sessionId = dialogData.sessionId,
                            dialogId = dialogData.dialogId
                        )
                        )
                    } ?: run {
                        dispatchUiStateOut(
                            AiWapState.ShowEnterpriseDaysDialogState(
                                sessionId = null,
                                dialogId = null
                            )
                        )
                    }
                }
                // Type 10 forwards only the session id, passed through valueOrEmpty, although
                // dialogId is still recorded for monitoring.
                10 -> {
                    dialogName = "满意度弹层"
                    if (data.params.isNullOrEmpty()) {
                        Logger.debug(TAG,"Data params is null for satisfaction dialog")
                    } else {
                        val dialogData = GsonTools.changeGsonToBean(
                            data.params!!,
                            MoreGoodsDialogJsData::class.java
                        )
                        if (dialogData != null) {
                            sessionId = dialogData.sessionId
                            dialogId = dialogData.dialogId
                            dispatchUiStateOut(
                                AiWapState.ShowSatisfactionDialogState(
                                    valueOrEmpty(
                                        dialogData.sessionId
                                    )
                                )
                            )
                        }
                    }
                }
                    //维修进度
                11 -> {
                    // Type 11 also passes data.type into the state, with or without the parsed
                    // bean.
                    dialogName = "维修进度"
                    jsKey.params?.data?.params?.let {
                        val dialogData =
                            GsonTools.changeGsonToBean(it, DialogJsData::class.java)
                        sessionId = dialogData.sessionId
                        dialogId = dialogData.dialogId
                        dispatchUiStateOut(
                            AiWapState.ShowQueryAccountDialogState(
                                data.type,
                                dialogData
                            )
                        )
                    } ?: run {
                        dispatchUiStateOut(
                            AiWapState.ShowQueryAccountDialogState(data.type)
                        )

                    }

                }
                    //绑定设备
                12 -> {
                    // Type 12 falls back to a state with no arguments when params is missing.
                    dialogName = "绑定设备"
                    jsKey.params?.data?.params?.let {
                        val dialogData =
                            GsonTools.changeGsonToBean(it, DialogJsData::class.java)
                        sessionId = dialogData.sessionId
                        dialogId = dialogData.dialogId
                        dispatchUiStateOut(
                            AiWapState.ShowBindDeviceDialogState(
                            dialogData
                        )
                        )
                    } ?: run {
                        dispatchUiStateOut(
                            AiWapState.ShowBindDeviceDialogState()
                        )
                    }
                }
                // Type 13 has no fallback: null params dispatch nothing, though the name is still
                // reported.
                13 -> {
                    dialogName = "手机充值弹层"
                    jsKey.params?.data?.params?.let {
                        val dialogData =
                            GsonTools.changeGsonToBean(it, ChargePhoneJsData::class.java)
                        if (dialogData != null) {
                            sessionId = dialogData.sessionId
                            dialogId = dialogData.dialogId
                            dispatchUiStateOut(
                                AiWapState.ShowPhoneFeeChargeDialogState(
                                dialogData
                            )
                            )
                        }
                    }
                }
                // Type 14 parses only when params is non-null and dispatches nothing otherwise.
                14 -> {
                    val dialogData = data.params?.let { GsonTools.changeGsonToBean(
                        it,
                        RemindDialogJsData::class.java
                    ) }
                    dialogName = "提醒弹层"
                    if (dialogData != null) {
                        sessionId = dialogData.sessionId
                        dialogId = dialogData.dialogId
                        dispatchUiStateOut(AiWapState.ShowOneTimeAskRemind(dialogData))
                    }
                }
                // Type 15 sets its name only when params is non-empty, as type 3 does.
                15 -> {
                    if (data.params.isNullOrEmpty()) {
                        Logger.debug(TAG,"Data params is null for more-goods dialog")
                    } else {
                        val dialogData = GsonTools.changeGsonToBean(
                            data.params!!,
                            GoodsMatchJsData::class.java
                        )
                        if (dialogData != null) {
                            sessionId = dialogData.sessionId
                            dialogId = dialogData.dialogId
                            dispatchUiStateOut(
                                AiWapState.ShowGoodsMatchDialogState(
                                    dialogData
                                )
                            )
                        }
                        dialogName = "匹配分析弹层"
                    }
                }
                // Type 16 parses ConfigCompareJsData and also sets its name only in the else
                // branch.
                16 -> {
                    if (data.params.isNullOrEmpty()) {
                        Logger.debug(TAG,"Data params is null for goods-compare dialog")
                    } else {
                        val dialogData = GsonTools.changeGsonToBean(
                            data.params!!,
                            ConfigCompareJsData::class.java
                        )
                        if (dialogData != null) {
                            sessionId = dialogData.sessionId
                            dialogId = dialogData.dialogId
                            dispatchUiStateOut(
                                AiWapState.ShowGoodsCompareDialog(
                                    dialogData
                                )
                            )
                        }
                        dialogName = "配置对比弹层"
                    }
                }
                    //推荐商品
                17 -> {
                    // Type 17 uses the second goods-list state, separate from the one used by type
                    // 3.
                    if (data.params.isNullOrEmpty()) {
                        Logger.debug(TAG, "Data params is null for more-goods dialog")
                    } else {
                        val dialogData = GsonTools.changeGsonToBean(
                            data.params!!,
                            MoreGoodsDialogJsData::class.java
                        )
                        if (dialogData != null) {
                            sessionId = dialogData.sessionId
                            dialogId = dialogData.dialogId
                            dispatchUiStateOut(AiWapState.ShowGoodsListDialogState2(dialogData))
                        }
                        dialogName = "推荐商品弹层"
                    }
                }
                // Type 18 picks a state by eduCertType.type. A null cert type becomes an empty
                // string and falls to the silent else, leaving the name unset; for example,
                // "edu_discount_2" opens the teacher dialog, while "edu_discount_3" opens nothing.
                18 -> {
                    val dialogData =
                            data.params?.let { GsonTools.changeGsonToBean(it, EduDialogJsData::class.java) }
                    if (dialogData != null) {
                        sessionId = dialogData.sessionId
                        dialogId = dialogData.dialogId
                        when (dialogData.eduCertType?.type ?: "") {
                            "edu_discount_1", "edit_email","wechat_check" -> {
                                // Three different cert-type values share the student dialog.
                                dispatchUiStateOut(AiWapState.ShowEduStudentDialogState(dialogData))
                                dialogName = "在校生认证弹窗"
                            }
                            "edu_discount_2" -> {
                                dispatchUiStateOut(AiWapState.ShowEduTeacherDialogState(dialogData))
                                dialogName = "在职教师认证弹窗"
                            }
                            "edu_discount_5" -> {
                                dispatchUiStateOut(AiWapState.ShowEduGaoKaoStudentDialogState(dialogData))
                                dialogName = "高考生认证弹窗"
                            }
                            else -> {
                                //nothing
                            }
                        }
                    }
                }
                // Types 19 to 22 each dispatch their parsed bean with the JS name, and nothing
                // when params is null.
                19 -> {
                    dialogName = "商品详情弹层"
                    jsKey.params?.data?.params?.let {
                        val dialogData = GsonTools.changeGsonToBean(it, SampleGoodsDialogJsData::class.java)
                        sessionId = dialogData.sessionId
                        dialogId = dialogData.dialogId
                        dispatchUiStateOut(
                            AiWapState.ShowSampleGoodsDetailState(
                                jsFuncName = jsKey.jsFuncName,
                                data = dialogData
                            )
                        )
                    }
                }
                20 -> {
                    dialogName = "赠品详情弹层"
                    jsKey.params?.data?.params?.let {
                        val dialogData = GsonTools.changeGsonToBean(it, GiftGoodsDialogJsData::class.java)
                        sessionId = dialogData.sessionId
                        dialogId = dialogData.dialogId
                        dispatchUiStateOut(
                            AiWapState.ShowGiftDetailState(
                                jsFuncName = jsKey.jsFuncName,
                                data = dialogData
                            )
                        )
                    }
                }
                21 -> {
                    dialogName = "价格明细弹层"
                    jsKey.params?.data?.params?.let {
                        val dialogData = GsonTools.changeGsonToBean(it, CommonJsData::class.java)
                        sessionId = dialogData.sessionId
                        dialogId = dialogData.dialogId
                        dispatchUiStateOut(
                            AiWapState.ShowPriceDetailState(
                                jsFuncName = jsKey.jsFuncName,
                                data = dialogData
                            )
                        )
                    }
                }
                //修改订单
                22 -> {
                    dialogName = "修改订单弹层"
                    jsKey.params?.data?.params?.let {
                        val dialogData = GsonTools.changeGsonToBean(it, FixOrderJsData::class.java)
                        sessionId = dialogData.sessionId
                        dialogId = dialogData.dialogId
                        dispatchUiStateOut(
                            AiWapState.FixOrderDetailState(
                                jsFuncName = jsKey.jsFuncName,
                                data = dialogData
                            )
                        )
                    }
                }
                // Types 23 and 24 carry no parameters, so the ids stay null in the report.
                23 -> {
                    dialogName = "企业会员认证弹层"
                    dispatchUiStateOut(AiWapState.ShowRegisterBusinessVipDialogState)
                }
                24 -> {
                    dialogName = "企业认证直升钻石会员弹层"
                    dispatchUiStateOut(AiWapState.ShowEnterpriseVipDiamondAuditDialogState)
                }
                // Types 25 and 26 parse order beans and pass the JS name; both have no fallback
                // for null params.
                25 -> {
                    dialogName = "订单列表"
                    jsKey.params?.data?.params?.let {
                        val dialogData = GsonTools.changeGsonToBean(it, OrderListJsData::class.java)
                        sessionId = dialogData.sessionId
                        dialogId = dialogData.dialogId
                        dispatchUiStateOut(
                            AiWapState.ShowOrderListState(
                                jsFuncName = jsKey.jsFuncName,
                                data = dialogData
                            )
                        )
                    }
                }
                26 -> {
                    dialogName = "订单详情"
                    jsKey.params?.data?.params?.let {
                        val dialogData = GsonTools.changeGsonToBean(it, OrderDetailJsData::class.java)
                        sessionId = dialogData.sessionId
                        dialogId = dialogData.dialogId
                        dispatchUiStateOut(
                            AiWapState.ShowOrderDetailState(
                                jsFuncName = jsKey.jsFuncName,
                                data = dialogData
                            )
                        )
                    }
                }
                // Type 27 sets its name before the null check, so it is reported even when nothing
                // is shown.
                27 -> {
                    val dialogData = data.params?.let { GsonTools.changeGsonToBean(
                        it,
                        OrderLogisticsDialogJsData::class.java
                    ) }
                    dialogName = "订单物流"
                    if (dialogData != null) {
                        sessionId = dialogData.sessionId
                        dialogId = dialogData.dialogId
                        dispatchUiStateOut(AiWapState.OrderLogisticsState(dialogData))
                    }
                }
                // Type 28 follows the type 17 pattern with its own state and sets its name only in
                // the else branch.
                28 -> {
                    if (data.params.isNullOrEmpty()) {
                        Logger.debug(TAG,"Data params is null for more-goods dialog")
                    } else {
                        val dialogData = GsonTools.changeGsonToBean(
                            data.params!!,
                            MoreGoodsDialogJsData::class.java
                        )
                        if (dialogData != null) {
                            sessionId = dialogData.sessionId
                            dialogId = dialogData.dialogId
                            dispatchUiStateOut(
                                AiWapState.ShowMoreLeDouBuyDialogState(
                                    dialogData
                                )
                            )
                        }
                        dialogName = "乐豆购商品推荐弹层"
                    }
                }
                // Type 29 dispatches nothing here; it only sets the name sent in the monitoring
                // event.
                29 -> {
                    dialogName = "iframe弹层"
                }
                // Type 30 falls back to a JS-name-only state when params is missing.
                30 -> {
                    dialogName = "企业用户采购意向收集弹层"
                    jsKey.params?.data?.params?.let {
                        val dialogData = GsonTools.changeGsonToBean(
                            it,
                            DialogJsData::class.java
                        )
                        sessionId = dialogData.sessionId
                        dialogId = dialogData.dialogId
                        dispatchUiStateOut(
                            AiWapState.ShowEnterpriseProfileDialogState(
                                jsFuncName = jsKey.jsFuncName,
                                data = dialogData
                            )
                        )
                    } ?: run {
                        dispatchUiStateOut(
                            AiWapState.ShowEnterpriseProfileDialogState(
                                jsFuncName = jsKey.jsFuncName
                            )
                        )
                    }
                }
                // Types 32 to 34 follow the type 30 pattern, each with its own bean and state.
                32 -> {
                    dialogName = "驱动下载：选择其他产品驱动"
                    jsKey.params?.data?.params?.let {
                        val dialogData = GsonTools.changeGsonToBean(it, DialogJsData::class.java)
                        sessionId = dialogData.sessionId
                        dialogId = dialogData.dialogId
                        dispatchUiStateOut(
                            AiWapState.ShowDriveOtherDeviceState(
                                jsFuncName = jsKey.jsFuncName,
                                data = dialogData
                            )
                        )
                    } ?: run {
                        dispatchUiStateOut(
                            AiWapState.ShowDriveOtherDeviceState(
                                jsFuncName = jsKey.jsFuncName
                            )
                        )
                    }
                }
                33 -> {
                    dialogName = "驱动下载：查看全部驱动"
                    jsKey.params?.data?.params?.let {
                        val dialogData = GsonTools.changeGsonToBean(it, LeAiDriveAllJsData::class.java)
                        sessionId = dialogData.sessionId
                        dialogId = dialogData.dialogId
                        dispatchUiStateOut(
                            AiWapState.ShowDriveAllState(
                                jsFuncName = jsKey.jsFuncName,
                                data = dialogData
                            )
                        )
                    } ?: run {
                        dispatchUiStateOut(
                            AiWapState.ShowDriveAllState(
                                jsFuncName = jsKey.jsFuncName
                            )
                        )
                    }
                }
                34 -> {
                    dialogName = "驱动下载：安装说明"
                    jsKey.params?.data?.params?.let {
                        val dialogData = GsonTools.changeGsonToBean(it, LeAiDriveInstallDescJsData::class.java)
                        sessionId = dialogData.sessionId
                        dialogId = dialogData.dialogId
                        dispatchUiStateOut(
                            AiWapState.ShowDriveInstallDesc(
                                jsFuncName = jsKey.jsFuncName,
                                data = dialogData
                            )
                        )
                    } ?: run {
                        dispatchUiStateOut(
                            AiWapState.ShowDriveInstallDesc(
                                jsFuncName = jsKey.jsFuncName
                            )
                        )
                    }
                }
                else -> {
                    // For any unlisted type the user sees an unsupported-feature toast; the JS
                    // name has already been stored, and the report is sent with an empty name.
                    dispatchUiStateOut(AiWapState.ShowToast("暂不支持该功能，请查看APP是否是最新版本或联系客服～"))
                }
            }
            // Sent after every branch, including unsupported types. The string joins the values
            // with fixed labels, and a null prints as "null": wapUrl "page", sessionId "s1" and a
            // null dialogId with name N give "url_page_sessionId_s1_dialogId_null_N".
            ClubMonitor.getMonitorInstance().eventAction(
                "collectAiJsDialogEvent",
                EventType.COLLECTION,
                "url_$wapUrl" +
                        "_sessionId_$sessionId" +
                        "_dialogId_$dialogId" +
                        "_$dialogName", true
            )
    }
}
