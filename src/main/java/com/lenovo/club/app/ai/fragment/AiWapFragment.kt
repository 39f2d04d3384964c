/*
 * Hosts a chat page inside the goods web page's WebView and connects it to native input, capture,
 * recording and dialog features. When handleUiStatusForLeXiang reports such a page and
 * Switch.leAiNativeSwitch is 1, it attaches an AIInputView to the bottom of the WebView container
 * and keeps the WebView's bottom margin equal to that view's measured height. Inside
 * GoodsDetailActivity it also adds a header bar. On other pages it removes both and drives
 * long-press recording through an H5TouchEventDelegate instead. Text, pictures and scan or photo
 * results reach the page as javascript: URLs that call appCallBackFunc or a function name stored
 * in AiWapViewModel. Local broadcasts and view model states open dialogs, which are registered
 * with DialogManager so hideAllDialog can close them when the fragment is hidden.
 */
package com.lenovo.club.app.ai.fragment

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.lenovo.club.app.AppContext
import com.lenovo.club.app.R
import com.lenovo.club.app.ai.AIOldScanActivity
import com.lenovo.club.app.ai.AIScanActivity
import com.lenovo.club.app.ai.bean.ChargePhoneJsData
import com.lenovo.club.app.ai.bean.CommonCallback
import com.lenovo.club.app.ai.bean.CompareGoodsCallBack
import com.lenovo.club.app.ai.bean.GoodsMatchJsData
import com.lenovo.club.app.ai.bean.LeAiLabelInputParams
import com.lenovo.club.app.ai.bean.MoreGoodsDialogJsData
import com.lenovo.club.app.ai.bean.PhoneChargeDialogCallBack
import com.lenovo.club.app.ai.dialog.AIDrawerDialog
import com.lenovo.club.app.ai.dialog.AiConfigCompareDialog
import com.lenovo.club.app.ai.dialog.AiImageCropDialog
import com.lenovo.club.app.ai.dialog.AiPageAllRelateConfigDialog
import com.lenovo.club.app.ai.dialog.AiPageAuthDiamondPlusVipDialog
import com.lenovo.club.app.ai.dialog.AiPageCallFinishDialog
import com.lenovo.club.app.ai.dialog.AiPageEnterprisePaymentDaysDialog
import com.lenovo.club.app.ai.dialog.AiPageEnterpriseVipAuditDialog
import com.lenovo.club.app.ai.dialog.AiPageEnterpriseVipDiamondAuditDialog
import com.lenovo.club.app.ai.dialog.AiPageFeeChargingHistoryDialog
import com.lenovo.club.app.ai.dialog.AiPageFeedbackDialog
import com.lenovo.club.app.ai.dialog.AiPageGoodsDialog
import com.lenovo.club.app.ai.dialog.AiPageGoodsDialog2
import com.lenovo.club.app.ai.dialog.AiPageLeDouBuyDialog
import com.lenovo.club.app.ai.dialog.AiPageMatchDialog
import com.lenovo.club.app.ai.dialog.AiPageOneTimeAskOneDialog
import com.lenovo.club.app.ai.dialog.AiPageSatisfactionDialog
import com.lenovo.club.app.ai.dialog.AiPageShareDialog
import com.lenovo.club.app.ai.dialog.AiShareStepOnePop
import com.lenovo.club.app.ai.dialog.DialogManager
import com.lenovo.club.app.ai.fragment.vm.AiWapEvent
import com.lenovo.club.app.ai.fragment.vm.AiWapState
import com.lenovo.club.app.ai.fragment.vm.AiWapViewModel
import com.lenovo.club.app.ai.widget.AIInputView
import com.lenovo.club.app.core.util.GsonTools
import com.lenovo.club.app.databinding.LayoutWapHeadNativeLeAiBinding
import com.lenovo.club.app.page.goods.GoodsDetailActivity
import com.lenovo.club.app.page.goods.GoodsWapDetailFragment
import com.lenovo.club.app.page.mallweb.dialogweb.bean.LexiangEmbeddingBean
import com.lenovo.club.app.page.user.imageselect.UserImagePicker
import com.lenovo.club.app.page.user.imageselect.utils.UserPicturePickerUtils
import com.lenovo.club.app.pageinfo.ClubMonitor
import com.lenovo.club.app.pageinfo.EventType
import com.lenovo.club.app.service.agent.model.AiCallFinishInfo
import com.lenovo.club.app.service.agent.model.AiQuickBubbles
import com.lenovo.club.app.service.agent.model.ToolbarDataWrapper
import com.lenovo.club.app.service.utils.Logger
import com.lenovo.club.app.shence.PropertyID
import com.lenovo.club.app.util.H5TouchEventDelegate
import com.lenovo.club.app.util.LoginUtils
import com.lenovo.club.app.util.PermissionUtils
import com.lenovo.club.app.util.RecordUtil
import com.lenovo.club.app.util.StringUtils
import com.lenovo.club.app.util.Switch
import com.lenovo.club.app.util.TDevice
import com.lenovo.club.app.util.valueOrEmpty
import com.lenovo.club.app.widget.empty.EmptyLayout
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import play.club.gallery.engine.GlideEngine

/**
 * Relies on binding, wapUrl, funcMap, mPageSource and requestPermission from
 * GoodsWapDetailFragment. The toolbar fields mHasRequestToolBarData, mIsAiInoutToolbarDataInit and
 * mToolBarDataWrapper are always reset together, so that the next page or login starts a fresh
 * request.
 */
class AiWapFragment : GoodsWapDetailFragment() {

    companion object {
        /**
         * SEND_MESSAGE_TYPE_PIC_URL_TEXT is the only type used in this class. Both sendTextOnly
         * and sendTextAndPic pass it as the string "888" to buildApp2WapData.
         */
        const val SEND_MESSAGE_TYPE_TEXT = 1
        const val SEND_MESSAGE_TYPE_VOICE = 2
        const val SEND_MESSAGE_TYPE_PIC_URL = 3 //图片URL文本信息
        const val SEND_MESSAGE_TYPE_SN = 4 // 扫描SN
        const val SEND_MESSAGE_TYPE_PIC_URL_TEXT = 888 // 图片文本

        //录音键事件
        const val LONG_PRESS_EVENT_TYPE_START = 1
        const val LONG_PRESS_EVENT_TYPE_SLIDE_OUT = 2
        const val LONG_PRESS_EVENT_TYPE_SLIDE_IN = 3
        const val LONG_PRESS_EVENT_TYPE_SEND = 4
        const val LONG_PRESS_EVENT_TYPE_CANCEL = 5

        //语音识别结果状态——1成功，2超时，3网络错误
        const val VOICE_RECOGNITION_RESULT_CODE_SUCCESS = 1
        const val VOICE_RECOGNITION_RESULT_CODE_TIMEOUT = 2
        const val VOICE_RECOGNITION_RESULT_CODE_NETWORK_ERROR = 3

        /**
         * These are request codes for the capture screens: position 0 (photo) uses 2001 and any
         * other position uses 2002. onActivityResult, however, branches on the result codes
         * 3001/3002/4001/4002 that those screens return.
         */
        const val INTENT_ACTION_AI_CAPTURE_CODE = 2001
        const val INTENT_ACTION_AI_CAPTURE_SCAN = 2002
        /**
         * These action strings are sent by the header buttons through LocalBroadcastManager.
         * getLocalBroadcastActionList adds them, so processBroadcast in this same fragment
         * receives them.
         */
        const val INTENT_ACTION_AI_OPEN_CALL = "com.lenovo.club.action.AI_OPEN_CALL"
        const val INTENT_ACTION_AI_OPEN_DRAWER = "com.lenovo.club.action.AI_OPEN_DRAWER"
        const val INTENT_ACTION_AI_TRIGGER_MUTE = "com.lenovo.club.action.AI_TRIGGER_MUTE"
    }

    /**
     * The native input bar. It is non-null only while handleUiStatusForLeXiang is in native mode,
     * and it is set back to null when the view is removed from flWebviewContainer.
     */
    internal var mAiInputView: AIInputView? = null
    /**
     * Exists only in non-native mode. handleUiStatusForLeXiang releases it and sets it to null on
     * every call before deciding whether to build a new one.
     */
    private var mDelegate: H5TouchEventDelegate? = null

    /**
     * Fragment-scoped view model. Its mJsFunNameMap and mInputJsFunNameMap hold the page function
     * names that the dialog listeners and onActivityResult call back into.
     */
    internal val mWapViewModel: AiWapViewModel by viewModels()

    /**
     * These dialog references are kept so that hideAllDialog can dismiss them directly. Dialogs
     * created without a field are reached only through DialogManager.
     */
    private var mDrawerDialog: AIDrawerDialog? = null
    private var mOneTimeAskDialog: AiPageOneTimeAskOneDialog? = null
    private var mPlusVipDialog: AiPageAuthDiamondPlusVipDialog? = null
    private var mEnterpriseDaysDialog: AiPageEnterprisePaymentDaysDialog? = null
    internal var mFeedbackDialog: AiPageFeedbackDialog? = null
    internal var mSatisfactionDialog: AiPageSatisfactionDialog? = null
    private var mAllConfigGoodsDialog: AiPageAllRelateConfigDialog? = null
    private var mMoreGoodsDialog: AiPageGoodsDialog? = null
    private var mPhoneFeeChargeDialog: AiPageFeeChargingHistoryDialog? = null
    private var mImageShareDialog: AiPageShareDialog? = null
    private var mBottomShareStepOnePop: AiShareStepOnePop? = null
    /**
     * Applied to the input view only when that view is first created and only if the value is
     * already non-null at that moment.
     */
    internal var mQuickBubbles: AiQuickBubbles? = null
    /**
     * Set inside the runnable posted by tryRenderToolBarData. While it is true, further render
     * attempts return early until a logout or teardown resets it.
     */
    internal var mIsAiInoutToolbarDataInit = false // toolbarData是否已赋值
    /**
     * May stay null. tryRenderToolBarData then renders an empty ToolbarDataWrapper instead.
     */
    internal var mToolBarDataWrapper: ToolbarDataWrapper? = null
    /**
     * Ensures RequestToolBarEvent is dispatched at most once per logged-in page session.
     * beginRequestToolBarData clears it on logout, and teardown clears it too.
     */
    private var mHasRequestToolBarData: Boolean = false
    /**
     * Toggled between 0 and 1 by the header mute button. Because it starts at 0, the first tap
     * sets it to 1, shows the volume-on icon and broadcasts status 1.
     */
    private var aiVoiceEnabled = 0
    /**
     * Inflated only when the host activity is GoodsDetailActivity. It is set to null again only
     * after its root has been removed from binding.root.
     */
    private var mHeadNativeLeAiBinding: LayoutWapHeadNativeLeAiBinding? = null
    private var mRegisterBusinessVipDialog: AiPageEnterpriseVipAuditDialog? = null
    private var mEnterpriseVipDiamondAuditDialog: AiPageEnterpriseVipDiamondAuditDialog? = null

    override fun initView() {
        super.initView()
    }

    override fun initData() {
        super.initData()
        // repeatOnLifecycle(CREATED) runs the state collection while the fragment is at least
        // CREATED and cancels it when the fragment is destroyed.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) { collectWapStates(this@AiWapFragment) }
        }
    }

    override fun onPageFinished() {
        super.onPageFinished()
    }

    /**
     * When the fragment becomes invisible (for example, when it is paged away), every tracked
     * dialog is dismissed so none stays over another page.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        Logger.debug(TAG, "setUserVisibleHint, isVisibleToUser=$isVisibleToUser")
        if (!isVisibleToUser) {
            hideAllDialog()
        }
    }

    /**
     * Both conditions are required. A page matching checkLeAiUrls is still treated as non-native
     * when the switch is anything other than 1.
     */
    private fun currentLeAiPage(): Boolean {
        return checkLeAiUrls() && Switch.leAiNativeSwitch == 1
    }

    /**
     * If the user is logged out, it clears any toolbar already rendered by posting an empty
     * wrapper to the attached input view, then resets all three toolbar fields so the next login
     * requests again. If the user is logged in, it dispatches RequestToolBarEvent only the first
     * time.
     */
    private fun beginRequestToolBarData() {
        if (!LoginUtils.isLogined(context)) {
            if (mIsAiInoutToolbarDataInit) {
                val aiInput = mAiInputView
                if (aiInput?.isAttachedToWindow == true) {
                    aiInput.post {
                        mAiInputView?.setToolBarData(ToolbarDataWrapper())
                    }
                }
            }
            mHasRequestToolBarData = false
            mIsAiInoutToolbarDataInit = false
            mToolBarDataWrapper = null
            return
        }
        if (!mHasRequestToolBarData) {
            mHasRequestToolBarData = true
            mWapViewModel.dispatchEventIn(
                AiWapEvent.RequestToolBarEvent(wapUrl)
            )
        }
    }

    override fun onAppLeAiSwitch(leAi: Boolean) {
        super.onAppLeAiSwitch(leAi)
    }

    /**
     * Releasing the old delegate first means the two modes never both hold a live
     * H5TouchEventDelegate, even when this is called repeatedly for the same page.
     */
    override fun handleUiStatusForLeXiang(pageLeXiang: Boolean) {
        super.handleUiStatusForLeXiang(pageLeXiang)
        mDelegate?.release()
        mDelegate = null
        Logger.debug(TAG, "handleUiStatusForLeXiang, pageLeXiang=$pageLeXiang, leAiNativeSwitch=${Switch.leAiNativeSwitch}")

        // Native mode. Every step below is written so that it can run again for the same page
        // without adding duplicate views.
        if (pageLeXiang && Switch.leAiNativeSwitch == 1) {
            // The input view and its callback object are built only once. Later calls skip to
            // replaying the status and refreshing the layout.
            if (mAiInputView == null) {
                // The toolbar request is made before the view exists. The response is applied
                // through tryRenderToolBarData, which needs the view to be attached.
                beginRequestToolBarData()
                val context = requireContext()
                val inputView = AIInputView(context)
                inputView.setBottomAudioInputViewConnect(binding.audioInputBottom)
                inputView.setWapUrl(wapUrl)
                inputView.setOnTextCallBack(object : AIInputView.OnTextCallBack {
                    // isFromVoice arrives as an Int, and only 1 counts as voice when it is
                    // forwarded to onResult2.
                    override fun onResult(content: String, isFromVoice: Int) {
                        //发送录音内容到H5侧
                        Logger.debug(TAG, "result---> " + content)
                        onResult2(content, null, isFromVoice == 1)
                        refreshWebBottomDistance()
                    }

                    override fun onResult2(
                        content: String,
                        quickPicSendingList: List<String>?,
                        isFromVoice: Boolean
                    ): Boolean {
                        // Returns true only if something was sent. Non-empty text with no pictures
                        // goes to sendTextOnly. Any pictures go to sendTextAndPic. Empty text with
                        // no pictures returns false. For example, content "" with list ["a.jpg"]
                        // is sent with the event picture_upload.
                        return if (!content.isNullOrEmpty()) {
                            if (quickPicSendingList.isNullOrEmpty()) {
                                val ret = sendTextOnly(content)
                                refreshWebBottomDistance()
                                ret
                            } else {
                                if (isFromVoice && content.isNullOrEmpty()) {
                                    return false
                                }
                                sendTextAndPic(content, quickPicSendingList)
                                refreshWebBottomDistance()
                                true
                            }
                        } else {
                            if (quickPicSendingList.isNullOrEmpty()) {
                                false
                            } else {
                                if (isFromVoice && content.isNullOrEmpty()) {
                                    return false
                                }
                                sendTextAndPic(content, quickPicSendingList)
                                refreshWebBottomDistance()
                                true
                            }
                        }
                    }

                    override fun onRecord() {
                        requestRecordPermission()
                    }

                    // Tells the page that the current input was interrupted by calling
                    // appCallBackFunc with an empty JSON object.
                    override fun onStop(content: String) {
                        binding.idCommonWebview.loadUrl(
                            "javascript:appCallBackFunc('appLeAiInputInterrupted','{}')"
                        )
                    }

                    override fun onThinking() {
                        AppContext.showToast(view, "请等机器人思考完毕再提问", Gravity.CENTER)
                    }

                    // Closes the bottom function panel before asking the page for a call session.
                    // openAiCall does nothing on non-native pages or when the login check
                    // intercepts.
                    override fun onCall() {
                        mAiInputView?.hideBottomFunctionPanelIfOpen(false)
                        openAiCall()
                    }

                    override fun onPickPic() {
                        pickPhoto()
                    }

                    override fun openCamera() {
                        openAICamera()
                    }

                    // The toggle is only forwarded to the view model. This callback does not touch
                    // the WebView.
                    override fun switchR1Think(check: Boolean) {
                        mWapViewModel.dispatchEventIn(AiWapEvent.SwitchRiThinkEvent(check))
                    }

                    override fun openScan() {
                        openAIScan()
                    }

                    override fun notSupport() {
                        AppContext.showToast(view, inputView.resources.getString(R.string.string_please_update_app))
                    }

                    // Always reports the plus-panel change as handled, after scheduling a margin
                    // refresh, because opening the panel changes the input view's height.
                    override fun onPlusCall(isOpen: Boolean, isUserAct: Boolean) : Boolean{
                        refreshWebBottomDistance()
                        return true
                    }

                    override fun onRefreshBottom() {
                        refreshWebBottomDistance()
                    }

                    // Shows the one-time-ask dialog. The user's choice is returned through
                    // cal.onInterruptSendResult.
                    override fun onActionInterruptSend(
                        content: String,
                        cal: AIInputView.ActionInterruptCallBack
                    ) {
                        showOneTimeAskRemindDialog(content, cal)
                    }

                    // Calls the page function named in inputLabel with the remaining labels as
                    // JSON. If the label or its jsFuncName is null, callJsFunctionWithJsonParam
                    // only logs.
                    override fun onInputLabelAction(
                        inputLabel: LeAiLabelInputParams?,
                        leftLabels: List<LeAiLabelInputParams.Label>
                    ) {
                        callJsFunctionWithJsonParam(inputLabel?.jsFuncName, leftLabels)
                        refreshWebBottomDistance()
                    }

                    // The permission depends on the SDK: Android 13 (TIRAMISU) and later ask for
                    // READ_MEDIA_IMAGES, older versions for WRITE_EXTERNAL_STORAGE.
                    // mAIPermissionGrant's onPermissionGranted acts only on camera and record
                    // codes.
                    override fun requestPicPermission() {
                        requestPermission(
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) PermissionUtils.CODE_READ_MEDIA_IMAGES else PermissionUtils.CODE_WRITE_EXTERNAL_STORAGE,
                            mAIPermissionGrant
                        )
                    }

                    // This overload is for a content Uri. The crop result comes back through
                    // AiWapPicCropListenerA, which holds the input view's callback.
                    override fun onPicCrop(uri: Uri, ca: AIInputView.ActionInterruptCallBack) {
                        AiImageCropDialog.show(
                            childFragmentManager,
                            uri,
                            AiWapPicCropListenerA(ca)
                        )
                    }

                    // This overload is for a local file path. Its result is routed through
                    // AiWapPicCropListenerB.
                    override fun onPicCrop(
                        localPath: String,
                        ca: AIInputView.ActionInterruptCallBack
                    ) {
                        AiImageCropDialog.show(
                            childFragmentManager,
                            localPath,
                            AiWapPicCropListenerB(ca)
                        )

                    }
                })
                // The view is added in code, so it gets this fragment as its lifecycle owner.
                // Lookups through findViewTreeLifecycleOwner from inside it then resolve.
                ViewTreeLifecycleOwner.set(inputView, this)
                mQuickBubbles?.let {
                    inputView.setQuickBubbles(it)
                }
                // The view overlays the bottom of the WebView container with wrap-content height.
                // processBottomMargin then shifts the WebView up by the same amount so the page is
                // not hidden.
                binding.flWebviewContainer.addView(
                    inputView,
                    FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        Gravity.BOTTOM
                    )
                )
                mAiInputView = inputView
            }
            // Replays a status that onAppLeAiStatus received while no input view existed. The
            // value -1 means nothing is pending, and it is reset after use so the status is
            // applied only once.
            mAiStatusLastStateButNotUse.let {
                if (it != -1) {
                    mAiInputView?.setAIStatus(it)
                    mAiStatusLastStateButNotUse = -1
                }
            }
            // The margin is computed right away from the current heights and then again after the
            // next layout pass, once the new view has been measured.
            tryRenderToolBarData()
            processBottomMargin()
            refreshWebBottomDistance()
            // When the page was opened from speech recognition, the recorder is set up immediately
            // instead of waiting for the mic button.
            if ("SPEECH_RECOGNITION" == mPageSource) {
                initRecord()
            }

            // The header bar is only added inside GoodsDetailActivity, and only once. Its buttons
            // send local broadcasts instead of calling methods directly.
            if (activity is GoodsDetailActivity) {
                if (mHeadNativeLeAiBinding == null) {
                    val headBinding =
                        LayoutWapHeadNativeLeAiBinding.inflate(LayoutInflater.from(context))
                    headBinding.ivBack.setOnClickListener { activity?.finish() }

                    headBinding.ivAiMore.setOnClickListener {
                        context?.let {
                            LocalBroadcastManager.getInstance(it)
                                .sendBroadcast(Intent(INTENT_ACTION_AI_OPEN_DRAWER))
                        }
                    }

                    headBinding.ivAiMute.setOnClickListener {
                        // Math.abs(x - 1) flips between 0 and 1: 0 gives 1, and 1 gives 0. The new
                        // value is broadcast as the extra "status".
                        aiVoiceEnabled = Math.abs(aiVoiceEnabled - 1)
                        headBinding.ivAiMute.setImageResource(if (aiVoiceEnabled == 1) R.drawable.ic_ai_header_volumn_on else R.drawable.ic_ai_header_volumn_off)

                        context?.let {
                            LocalBroadcastManager.getInstance(it)
                                .sendBroadcast(Intent(INTENT_ACTION_AI_TRIGGER_MUTE).apply {
                                    this.putExtra("status", aiVoiceEnabled)
                                })
                        }
                    }

                    headBinding.ivAiCall.setOnClickListener {
                        context?.let {
                            LocalBroadcastManager.getInstance(it)
                                .sendBroadcast(Intent(INTENT_ACTION_AI_OPEN_CALL))
                        }
                    }
                    mHeadNativeLeAiBinding = headBinding
                    // The header is added to the root at the top and is reached through
                    // mHeadNativeLeAiBinding, so the else branch can remove it later.
                    binding.root.addView(
                        mHeadNativeLeAiBinding!!.root,
                        FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        ).apply {
                            gravity = Gravity.TOP
                        }
                    )

                    //添加marginTop
                    resetMarginTop(mHeadNativeLeAiBinding!!.root)
                }
            }
        } else {
            // Leaving native mode removes the input view and clears all toolbar state. It also
            // sets the WebView bottom margin back to 0, which processBottomMargin had set.
            if (mAiInputView != null) {
                binding.flWebviewContainer.removeView(mAiInputView)
                mAiInputView = null
                mHasRequestToolBarData = false
                mIsAiInoutToolbarDataInit = false
                mToolBarDataWrapper = null
                val layoutParams =
                    binding.idCommonWebview.layoutParams as? ViewGroup.MarginLayoutParams
                layoutParams?.let {
                    it.bottomMargin = 0
                    binding.idCommonWebview.layoutParams = layoutParams
                }
            }
            // The binding is dropped only if its root is attached. If the root has no parent, the
            // binding is kept as it is.
            mHeadNativeLeAiBinding?.let {
                if (it.root.parent != null) {
                    binding.root.removeView(it.root)
                    mHeadNativeLeAiBinding = null
                }
            }
            // Pages opened from speech recognition get an empty appLeAiAudioToText callback in
            // non-native mode.
            if ("SPEECH_RECOGNITION" == mPageSource) {
                binding.idCommonWebview.loadUrl(
                    "javascript:appCallBackFunc('appLeAiAudioToText','')"
                )
            }

            // In non-native mode, the page reports long-press events through onAILongPressInput.
            // This delegate turns them into recording UI on the bottom sound-wave view.
            mDelegate = H5TouchEventDelegate(binding.audioInputBottom.getBottomSoundWaveView()).apply {
                setLongPressCallback(object : H5TouchEventDelegate.LongPressCallback {

                    // Returning true blocks the long press when microphone permission is missing,
                    // after starting the permission request. Returning false lets the press
                    // continue.
                    override fun onInterceptTouchEvent(): Boolean {
                        // 1: 录音权限
                        if (!PermissionUtils.checkPermission(
                                requireContext(),
                                PermissionUtils.CODE_RECORD_AUDIO
                            )
                        ) {
                            requestRecordPermission()
                            return true
                        }
                        return false
                    }

                    override fun onLongPressStart() {
                        RecordUtil.getInstance()!!.init("")
                        // A fresh callback bound to this fragment is installed on every long-press
                        // start, and then the bottom audio view is shown.
                        binding.audioInputBottom.setCallBack(AiWapLongPressStartCallback(this@AiWapFragment))
                        binding.audioInputBottom.visibility = View.VISIBLE
                    }

                    override fun onLongPressEnd() {
                        binding.audioInputBottom.visibility = View.INVISIBLE
                    }
                })
            }
        }
    }

    /**
     * Posting to the input view defers the measurement until pending layout has run. Without the
     * post, the heights could still be 0. It does nothing when there is no input view.
     */
    internal fun refreshWebBottomDistance() {
        if (mAiInputView != null) {
            mAiInputView?.post {
                processBottomMargin()
            }
        }
    }

    /**
     * The margin is firstHeight + space_25 + secondLayoutHeight. firstHeight is the description
     * view's height, or else its line height, or else space_10. secondLayoutHeight is space_50
     * when logged out, otherwise ll_original_ll's height or space_86. For example, heights of 40
     * px and 172 px with space_25 = 50 px give 262 px.
     */
    private fun processBottomMargin() {
        val inputView = mAiInputView ?: return
        val tvAiContentDesc = inputView.findViewById<View>(R.id.tv_ai_content_desc)
        val firstHeight: Int =
            if (tvAiContentDesc.height > 0) tvAiContentDesc.height else (tvAiContentDesc as TextView).lineHeight.takeIf { it > 0 }
                ?: inputView.resources.getDimensionPixelOffset(R.dimen.space_10)
        val firstLayoutHeight =
            firstHeight + inputView.resources.getDimensionPixelOffset(R.dimen.space_25)
        val secondLayoutHeight = if (inputView.isUnLogin()) {
            inputView.resources.getDimensionPixelOffset(R.dimen.space_50)
        } else {
            inputView.findViewById<View>(R.id.ll_original_ll).height.takeIf { it > 0 }
                ?: inputView.resources.getDimensionPixelOffset(R.dimen.space_86)
        }
        val bottomMargin = firstLayoutHeight + secondLayoutHeight
        // If the WebView's params are not MarginLayoutParams, match-parent FrameLayout params are
        // created and assigned with the margin.
        val layoutParams =
            (binding.idCommonWebview.layoutParams as? ViewGroup.MarginLayoutParams)
                ?: FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
        layoutParams.let {
            it.bottomMargin = bottomMargin
            binding.idCommonWebview.layoutParams = layoutParams
        }
    }

    /**
     * Rendering needs three things: the data not yet rendered, an input view, and that view
     * attached to a window. The flag is set inside the posted runnable, so it turns true only when
     * the render actually runs.
     */
    private fun tryRenderToolBarData() {
        if (mIsAiInoutToolbarDataInit) {
            return
        }
        val aiInput = mAiInputView
        if (aiInput == null) {
            return
        }
        if (!aiInput.isAttachedToWindow) {
            return
        }
        mAiInputView?.post {
            mIsAiInoutToolbarDataInit = true
            mAiInputView?.let {
                it.setToolBarData(mToolBarDataWrapper ?: ToolbarDataWrapper())
            }
        }
    }

    /**
     * Stores the last status from the page while no input view exists. The value -1 means none is
     * stored.
     */
    private var mAiStatusLastStateButNotUse = -1

    /**
     * One shared grant object serves all requests. Each open method sets type and startCapture
     * just before requesting permission, so the most recent request decides what runs once
     * permission is granted.
     */
    private val mAIPermissionGrant = JSPermissionGrant()
    /**
     * In browse mode, the exit view is shown instead of the camera. Otherwise, once camera
     * permission is granted, type 0 becomes the position passed to startOldCapture, which opens
     * AIOldScanActivity with request code 2001.
     */
    internal fun openOldAICamera() {
        if (TDevice.isBrowseMode()) {
            TDevice.showBrowseExitView(activity)
        } else {                     //type  0 拍照  1 扫码
            mAIPermissionGrant.type = 0
            mAIPermissionGrant.startCapture = { position -> startOldCapture(position) }
            requestPermission(PermissionUtils.CODE_CAMERA, mAIPermissionGrant)
        }
    }

    /**
     * Same as openOldAICamera, except that type 1 makes startOldCapture use request code 2002.
     */
    internal fun openOldAIScan() {
        if (TDevice.isBrowseMode()) {
            TDevice.showBrowseExitView(activity)
        } else {                     //type  0 拍照  1 扫码
            mAIPermissionGrant.type = 1
            mAIPermissionGrant.startCapture = { position -> startOldCapture(position) }
            requestPermission(PermissionUtils.CODE_CAMERA, mAIPermissionGrant)
        }
    }

    /**
     * Uses AIScanActivity through startCapture. Position 0 maps to request code 2001.
     */
    internal fun openAICamera() {
        if (TDevice.isBrowseMode()) {
            TDevice.showBrowseExitView(activity)
        } else {                     //type  0 拍照  1 扫码
            mAIPermissionGrant.type = 0
            mAIPermissionGrant.startCapture = { position -> startCapture(position) }
            requestPermission(PermissionUtils.CODE_CAMERA, mAIPermissionGrant)
        }
    }

    /**
     * Position 1 opens AIScanActivity with request code 2002.
     */
    internal fun openAIScan() {
        if (TDevice.isBrowseMode()) {
            TDevice.showBrowseExitView(activity)
        } else {                     //type  0 拍照  1 扫码
            mAIPermissionGrant.type = 1
            mAIPermissionGrant.startCapture = { position -> startCapture(position) }
            requestPermission(PermissionUtils.CODE_CAMERA, mAIPermissionGrant)
        }
    }

    /**
     * The status is applied directly when the input view exists. Otherwise it is stored for
     * handleUiStatusForLeXiang to replay later.
     */
    override fun onAppLeAiStatus(status: Int) {
        mAiInputView?.setAIStatus(status)
        if (mAiInputView == null) {
            mAiStatusLastStateButNotUse = status
        } else {
            mAiStatusLastStateButNotUse = -1
        }
    }

    /**
     * Maps page long-press codes 1 to 5 onto delegate calls. In native mode mDelegate is null, so
     * these events are ignored. Unknown codes fall through with no action.
     */
    override fun onAILongPressInput(type: Int) {
        super.onAILongPressInput(type)
        when (type) {
            LONG_PRESS_EVENT_TYPE_START -> mDelegate?.onDown()
            LONG_PRESS_EVENT_TYPE_SLIDE_OUT -> mDelegate?.onMoveOut()
            LONG_PRESS_EVENT_TYPE_SLIDE_IN -> mDelegate?.onMoveIn()
            LONG_PRESS_EVENT_TYPE_SEND -> mDelegate?.onUp()
            LONG_PRESS_EVENT_TYPE_CANCEL -> mDelegate?.onCancel()
        }
    }

    /**
     * Does nothing when no input view exists. The label is not stored for later.
     */
    override fun onAiLabelInput(labelInput: LeAiLabelInputParams?) {
        mAiInputView?.setAiInputLabel(labelInput)
    }

    /// 音频输入权限
    private fun requestRecordPermission() {
        // Stores initRecord as the action to run when record permission is granted. In browse
        // mode, the exit view is shown instead.
        if (TDevice.isBrowseMode()) {
            TDevice.showBrowseExitView(activity)
        } else {
            mAIPermissionGrant.initRecord = { initRecord() }
            requestPermission(PermissionUtils.CODE_RECORD_AUDIO, mAIPermissionGrant)
        }
    }

    /**
     * Reads the WebView's cookies for the current URL, splits them on ";", and calls
     * RecordUtil.init with each segment containing OC-AI-ASSISTANT=. Each segment is passed
     * untrimmed, for example " OC-AI-ASSISTANT=x" with its leading space. The input view is
     * switched to audio input in every case, even when no cookie matches.
     */
    internal fun initRecord() {
        CookieSyncManager.createInstance(context)
        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        val cookieStr: String? = cookieManager.getCookie(binding.idCommonWebview.url)
        if (!StringUtils.isEmpty(cookieStr)) {
            val split = cookieStr?.split(";")
            split?.forEach {
                if (it.contains("OC-AI-ASSISTANT=")) {
                    Logger.debug(TAG, "aiCookie---> found")
                    RecordUtil.getInstance()?.init(it)
                }
            }
        }
        mAiInputView?.setAudioInputUI()
    }

    /**
     * Branches on result codes first: 4001/4002 carry AIOldInputBean data and 3001/3002 carry
     * AIScanActivity.AIInputBean data. Only if none of these matches is requestCode 4001 treated
     * as the image picker result.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        Logger.debug(TAG, "onActivityResult")
        super.onActivityResult(requestCode, resultCode, intent)
        // Results can arrive after the fragment is detached or its view is destroyed. Touching
        // binding then would fail.
        if (!isAdded || view == null) return
        Logger.debug(TAG, "requestCode: " + requestCode + "  resultCode: " + resultCode)

        // Photo from AIOldScanActivity. A waiting page function receives the path with type 1.
        // Otherwise the photo is sent natively as a picture-only message.
        if (intent != null && resultCode == 4001) {
            val imagePath = intent.getStringExtra("photoPath")
            // A photo result goes to the H5 function stored under key 1, falling back to key 2.
            // The entry that was used is removed and the method returns.
            var jsFuncName = mWapViewModel.mInputJsFunNameMap[1]
            if (jsFuncName == null) {
                jsFuncName = mWapViewModel.mInputJsFunNameMap[2]
            }
            if (jsFuncName != null) {
                Logger.debug(TAG, "H5 拍照")
                callJsFunctionWithJsonParam(
                    jsFuncName,
                    AIOldScanActivity.AIOldInputBean(imagePath ?: "", 1)
                )
                if (mWapViewModel.mInputJsFunNameMap.remove(1) != null || mWapViewModel.mInputJsFunNameMap.remove(2) != null) return
            }
            Logger.debug(TAG, "原生 拍照")
            // Reached when no page function was waiting. The bottom panel is closed before
            // sending.
            mAiInputView?.hideBottomFunctionPanelIfOpen()
            sendTextAndPic(
                null,
                listOf(valueOrEmpty(imagePath))
            )
        } else if (intent != null && resultCode == 4002) {
            // Serial-number scan from AIOldScanActivity. The page function gets type 2; otherwise
            // the text is sent natively with the sn_recognition event.
            val scanText = intent.getStringExtra("scanSn")
            // Scan results prefer key 2 and fall back to key 1. As with photos, the entry that was
            // used is removed and the method returns.
            var jsFuncName = mWapViewModel.mInputJsFunNameMap[2]
            if (jsFuncName == null) {
                jsFuncName = mWapViewModel.mInputJsFunNameMap[1]
            }
            if (jsFuncName != null) {
                Logger.debug(TAG, "H5 SN扫描")
                callJsFunctionWithJsonParam(
                    jsFuncName,
                    AIOldScanActivity.AIOldInputBean(scanText ?: "", 2)
                )
                if (mWapViewModel.mInputJsFunNameMap.remove(2) != null || mWapViewModel.mInputJsFunNameMap.remove(1) != null) return
            }
            Logger.debug(TAG, "原生SN扫描")
            mAiInputView?.hideBottomFunctionPanelIfOpen()
            // Passing true adds "event":"sn_recognition" to the payload. An empty scan result
            // sends nothing, because sendTextOnly returns early.
            sendTextOnly(scanText ?: "", true)
        } else if (intent != null && resultCode == 3001) {
            // Photo from AIScanActivity, which can also carry recognised text. The text goes into
            // the bean for the page, or becomes the message text when sent natively.
            val imagePath = intent.getStringExtra("photoPath")
            val imageText = intent.getStringExtra("photoText")
            var jsFuncName = mWapViewModel.mInputJsFunNameMap[1]
            if (jsFuncName == null) {
                jsFuncName = mWapViewModel.mInputJsFunNameMap[2]
            }
            if (jsFuncName != null) {
                Logger.debug(TAG, "H5 拍照")
                callJsFunctionWithJsonParam(
                    jsFuncName,
                    AIScanActivity.AIInputBean(imagePath ?: "", 1, imageText ?: "")
                )
                if (mWapViewModel.mInputJsFunNameMap.remove(1) != null || mWapViewModel.mInputJsFunNameMap.remove(2) != null) return
            }
            Logger.debug(TAG, "原生 拍照")
            mAiInputView?.hideBottomFunctionPanelIfOpen()
            // When imageText is null or empty, sendTextAndPic uses the event picture_upload,
            // otherwise picture_text.
            sendTextAndPic(
                imageText,
                listOf(valueOrEmpty(imagePath))
            )
        } else if (intent != null && resultCode == 3002) {
            // Serial-number scan from AIScanActivity. The key order and the native fallback are
            // the same as in the 4002 branch.
            val scanSn = intent.getStringExtra("scanSn")
            var jsFuncName = mWapViewModel.mInputJsFunNameMap[2]
            if (jsFuncName == null) {
                jsFuncName = mWapViewModel.mInputJsFunNameMap[1]
            }
            if (jsFuncName != null) {
                Logger.debug(TAG, "H5 SN扫描")
                callJsFunctionWithJsonParam(
                    jsFuncName,
                    AIScanActivity.AIInputBean(scanSn ?: "", 2)
                )
                if (mWapViewModel.mInputJsFunNameMap.remove(2) != null || mWapViewModel.mInputJsFunNameMap.remove(1) != null) return
            }
            Logger.debug(TAG, "原生SN扫描")
            mAiInputView?.hideBottomFunctionPanelIfOpen()
            sendTextOnly(scanSn ?: "", true)
        } else if (intent != null && requestCode == 4001) {
            // The picker from pickPhoto is limited to one image, so only the first result is
            // dispatched to the view model for upload.
            var imgSendingPicList = UserPicturePickerUtils.obtainResult(intent)
            if (imgSendingPicList != null && imgSendingPicList.size > 0) {
                val uri = imgSendingPicList[0]
                mWapViewModel.dispatchEventIn(
                    AiWapEvent.UploadImgForMultiMode(uri)
                )
            }
        }
    }

    /**
     * Returns false for empty text. Otherwise it wraps {"input": text} (plus
     * "event":"sn_recognition" for scans) with type "888", escapes it, and loads it as the second
     * argument of appCallBackFunc('appLeAiInputText', …). A true result means only that the URL
     * was loaded.
     */
    internal fun sendTextOnly(text: String, isSn: Boolean = false): Boolean {
        if (text.isEmpty()) {
            return false
        }
        var res = if (isSn) {
            mapOf("input" to text, "event" to "sn_recognition")
        } else {
            mapOf("input" to text)
        }
        var jsonText = LexiangEmbeddingBean.buildApp2WapData(
            SEND_MESSAGE_TYPE_PIC_URL_TEXT.toString(),
            res
        )
        binding.idCommonWebview.loadUrl(
            "javascript:appCallBackFunc('appLeAiInputText', '${escapeJsString(jsonText.toString())}')"
        )
        return true
    }

    /**
     * Escapes the characters that would end a single-quoted JavaScript string or line: backslash,
     * single quote, CR, LF, U+2028 and U+2029. For example, it's becomes it\'s. Double quotes are
     * left as they are because the literal is single-quoted.
     */
    private fun escapeJsString(value: String): String {
        // The 16 extra characters leave room for a few escapes without growing the buffer.
        val sb = StringBuilder(value.length + 16)
        for (c in value) {
            when (c) {
                '\\' -> sb.append("\\\\")
                '\'' -> sb.append("\\'")
                '\n' -> sb.append("\\n")
                '\r' -> sb.append("\\r")
                '\u2028' -> sb.append("\\u2028")
                '\u2029' -> sb.append("\\u2029")
                else -> sb.append(c)
            }
        }
        return sb.toString()
    }

    /**
     * Returns false when every entry is empty, which includes an empty list. Entries are joined
     * with commas as they are, so ["a", ""] becomes "a,". An empty or null content yields input ""
     * with event picture_upload, otherwise picture_text.
     */
    internal fun sendTextAndPic(content: String?, picList: List<String>): Boolean {
        if (picList.all { it.isEmpty() }) {
            return false
        }
        val inputText = content ?: ""
        val event = if (content.isNullOrEmpty()) "picture_upload" else "picture_text"
        val imgUrlStr = picList.joinToString(separator = ",") { it }
        val res = mapOf(
            "input" to inputText,
            "event" to event,
            "extendParams" to mapOf(
                "pictureInfo" to mapOf(
                    "url" to imgUrlStr,
                    "type" to "1",
                )
            )
        )
        val jsonText = LexiangEmbeddingBean.buildApp2WapData(
            SEND_MESSAGE_TYPE_PIC_URL_TEXT.toString(),
            res
        )
        binding.idCommonWebview.loadUrl(
            "javascript:appCallBackFunc('appLeAiInputText', '${escapeJsString(jsonText.toString())}')"
        )
        return true
    }

    /**
     * The position is sent to the scan screen and also picks the request code: 0 gives 2001,
     * anything else gives 2002. The launch goes through the host activity, so nothing happens when
     * the fragment is detached.
     */
    internal fun startOldCapture(position: Int) {
        val intent = Intent(requireContext(), AIOldScanActivity::class.java).apply {
            putExtra("KEY_WAP_URL", wapUrl)
            putExtra("KEY_POSITION", position)
        }
        activity?.startActivityForResult(
            intent,
            if (position == 0) INTENT_ACTION_AI_CAPTURE_CODE else INTENT_ACTION_AI_CAPTURE_SCAN
        )
    }

    /**
     * Same as startOldCapture, but it opens AIScanActivity, whose results come back as 3001/3002.
     */
    internal fun startCapture(position: Int) {
        val intent = Intent(requireContext(), AIScanActivity::class.java).apply {
            putExtra("KEY_WAP_URL", wapUrl)
            putExtra("KEY_POSITION", position)
        }
        activity?.startActivityForResult(
            intent,
            if (position == 0) INTENT_ACTION_AI_CAPTURE_CODE else INTENT_ACTION_AI_CAPTURE_SCAN
        )
    }

    /**
     * The dialogs held in fields are dismissed directly, and DialogManager.dismissAllDialogs then
     * closes the ones that were only registered, such as the match, compare and LeDou dialogs.
     */
    internal fun hideAllDialog() {
        mImageShareDialog?.dismiss()
        mBottomShareStepOnePop?.dismiss()
        mMoreGoodsDialog?.dismiss()
        mFeedbackDialog?.dismiss()
        mSatisfactionDialog?.dismiss()
        mDrawerDialog?.dismiss()
        mOneTimeAskDialog?.dismiss()
        mPlusVipDialog?.dismiss()
        mEnterpriseDaysDialog?.dismiss()
        mAllConfigGoodsDialog?.dismiss()
        mPhoneFeeChargeDialog?.dismiss()
        DialogManager.dismissAllDialogs()
    }

    override fun registerLocalBroadcastReceiver() {
        super.registerLocalBroadcastReceiver()
    }

    /**
     * Extends the parent's action list with the dialog and input-tool actions and the three header
     * actions, so that processBroadcast receives them.
     */
    override fun getLocalBroadcastActionList(): MutableList<String> {
        val temp = mutableListOf<String>()
        temp.addAll(super.getLocalBroadcastActionList())
        temp.add("com.lenovo.club.action.LE_AI_DIALOG")
        temp.add("com.lenovo.club.action.LE_AI_INPUT_TOOL")
        temp.add(INTENT_ACTION_AI_OPEN_CALL)
        temp.add(INTENT_ACTION_AI_OPEN_DRAWER)
        temp.add(INTENT_ACTION_AI_TRIGGER_MUTE)
        return temp
    }

    /**
     * Returns false on non-native pages or when the login check intercepts. Otherwise it asks the
     * page for a call session ID through appLeAiCallGetSessionId.
     */
    private fun openAiCall(): Boolean {
        if (!currentLeAiPage()) {
            return false
        }
        if (LoginUtils.checkInterceptUnLogin(
                PropertyID.VALUE_PAGE_TYPE.H5页面.name,
                binding.idCommonWebview.url
            )
        ) {
            return false
        }
        binding.idCommonWebview.loadUrl(
            "javascript:appCallBackFunc('appLeAiCallGetSessionId', '{}')"
        )
        return true
    }

    /**
     * Once permission is granted, the callback opens a one-image picker without a camera entry.
     * Its result comes back with request code 4001 to the last onActivityResult branch. This
     * method always returns true, whether or not permission is granted.
     */
    internal fun pickPhoto(): Boolean {
        val mPermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) PermissionUtils.CODE_READ_MEDIA_IMAGES else PermissionUtils.CODE_WRITE_EXTERNAL_STORAGE
        requestPermission(
            mPermission,
            { i ->
                if (i == PermissionUtils.CODE_WRITE_EXTERNAL_STORAGE || i == PermissionUtils.CODE_READ_MEDIA_IMAGES) {
                    UserImagePicker.from(this)
                        .count(1)
                        .seletedCount(0)
                        .enableCamera(false)
                        .setEngine(GlideEngine())
                        .resume(null)
                        .forResult(4001)
                }
            },
            false
        )
        return true
    }

    /**
     * Forwarded so the input view can refresh its own state whenever the fragment resumes.
     */
    override fun onResume() {
        super.onResume()
        mAiInputView?.onResume()
    }

    /**
     * The first block runs only on a native page while the fragment is resumed. There, any action
     * it does not list, including LE_AI_INPUT_TOOL, returns false. So the input-tool event reaches
     * the second block only on other pages, and whenever the fragment is resumed every path that
     * reaches the end returns true.
     */
    override fun processBroadcast(context: Context, intent: Intent): Boolean {
        super.processBroadcast(context, intent)
        if (currentLeAiPage() && isResumed) {
            when (intent.action) {
                "com.lenovo.club.action.LE_AI_DIALOG" -> {
                    mWapViewModel.dispatchEventIn(
                        AiWapEvent.DialogEvent(
                            intent,
                            wapUrl
                        )
                    )
                    return true
                }

                INTENT_ACTION_AI_TRIGGER_MUTE -> {
                    // A missing extra counts as 0 (off). The value is placed directly into the
                    // JSON given to appLeAiNaviVoice, for example {"switchStatus": 1}.
                    val state = intent.getIntExtra("status", 0)
                    binding.idCommonWebview.loadUrl(
                        "javascript:appCallBackFunc('appLeAiNaviVoice', '{\"switchStatus\": $state}')"
                    )
                    // The monitor label records the URL (or "null") and whether voice was switched
                    // on or off.
                    ClubMonitor.getMonitorInstance().eventAction(
                        "collectAiHeaderBroadcast",
                        EventType.COLLECTION,
                        "url_${wapUrl ?: "null"}_${if (state == 0) "关闭" else "打开"}",
                        true
                    )
                    return true
                }

                INTENT_ACTION_AI_OPEN_CALL -> {
                    ClubMonitor.getMonitorInstance().eventAction(
                        "collectAiHeaderCall",
                        EventType.COLLECTION,
                        "url_${wapUrl ?: "null"}_sessionId_null",
                        true
                    )
                    // The call-button event is recorded before the login check, so an intercepted
                    // click is still counted.
                    if (LoginUtils.checkInterceptUnLogin(
                            PropertyID.VALUE_PAGE_TYPE.H5页面.name,
                            binding.idCommonWebview.url
                        )
                    ) {
                        return false
                    }
                    binding.idCommonWebview.loadUrl(
                        "javascript:appCallBackFunc('appLeAiCallGetSessionId', '{}')"
                    )
                    return true
                }

                // Any previous drawer is dismissed and removed from childFragmentManager before a
                // new one is created. This keeps a single drawer instance under the tag.
                INTENT_ACTION_AI_OPEN_DRAWER -> {
                    mDrawerDialog?.let {
                        if (it.isAdded) {
                            it.dismissAllowingStateLoss()
                        }
                        childFragmentManager.beginTransaction().remove(it)
                            .commitAllowingStateLoss()
                    }

                    mDrawerDialog = AIDrawerDialog().apply {
                        val args = Bundle()
                        args.putString("KEY_WAP_URL", wapUrl)
                        arguments = args
                        // The first callback starts a new session by passing the string "null" as
                        // sessionId. The second reopens the selected session. Both clear the input
                        // label, and dialogSessionChange gets true for a new session and false for
                        // an existing one.
                        setCallback({
                            mAiInputView?.dialogSessionChange(true)
                            mAiInputView?.clearAiInputLabel()
                            this@AiWapFragment.binding.idCommonWebview.loadUrl(
                                "javascript:appCallBackFunc('appLeAiOpenSession', '{\"sessionId\":\"null\"}')"
                            )
                        }, { sessionId ->
                            mAiInputView?.dialogSessionChange(false)
                            mAiInputView?.clearAiInputLabel()
                            this@AiWapFragment.binding.idCommonWebview.loadUrl(
                                "javascript:appCallBackFunc('appLeAiOpenSession', '{\"sessionId\": \"$sessionId\"}')"
                            )
                        })
                    }
                    mDrawerDialog!!.show(childFragmentManager, "AIDrawerDialog")
                    DialogManager.registerDialog(mDrawerDialog!!)
                    ClubMonitor.getMonitorInstance().eventAction(
                        "collectAiHeaderHistory",
                        EventType.COLLECTION,
                        "url_${wapUrl ?: "null"}",
                        true
                    )
                    return true
                }

                else -> {
                    return false
                }
            }
        }
        if (isResumed) {
            when (intent.action) {
                "com.lenovo.club.action.LE_AI_INPUT_TOOL" -> {
                    mWapViewModel.dispatchEventIn(
                        AiWapEvent.InputToolEvent(
                            intent,
                            wapUrl
                        )
                    )
                }
            }
        }
        return true
    }

    /**
     * No field keeps this dialog, so only DialogManager.dismissAllDialogs can close it through
     * hideAllDialog.
     */
    internal fun showMatchDialog(moreGoodsJsData: GoodsMatchJsData) {
        AiPageMatchDialog().also {
            it.setGoodsData(moreGoodsJsData, wapUrl ?: "")
            it.show(childFragmentManager, "mMatchDialog")
            DialogManager.registerDialog(it)
        }
    }

    /**
     * The argument keys used here are key_1 sessionId, key_2 dialogId, key_3 wapUrl and key_4
     * spuId.
     */
    internal fun showLeDouBuyDialog(
        moreGoodsJsData: MoreGoodsDialogJsData
    ) {
        AiPageLeDouBuyDialog().also {
            val args = Bundle()
            args.putString("key_2", moreGoodsJsData.dialogId)
            args.putString("key_1", moreGoodsJsData.sessionId)
            args.putString("key_4", moreGoodsJsData.spuId)
            args.putString("key_3", wapUrl)
            it.arguments = args
            it.show(childFragmentManager, "mMoreGoodsDialog2")
            DialogManager.registerDialog(it)
        }
    }

    /**
     * The compare listener splits the comma-separated codes, for example "a,b" into ["a","b"].
     * showConfigCompareDialog joins them back into "a,b" for its arguments.
     */
    internal fun showMoreGoodsListDialog2(
        moreGoodsJsData: MoreGoodsDialogJsData
    ) {
        AiPageGoodsDialog2().also {
            it.setListener(object : AiPageGoodsDialog2.GoodsListDialogListener {
                override fun beginGoodsCompare(
                    sessionId: String?,
                    dialogId: String?,
                    codes: String,
                    isSingleCategory: Boolean
                ) {
                    showConfigCompareDialog(
                        sessionId,
                        dialogId,
                        codes.split(","),
                        isSingleCategory
                    )
                }
            })
            val args = Bundle()
            args.putString("key_2", moreGoodsJsData.dialogId)
            args.putString("key_1", moreGoodsJsData.sessionId)
            args.putString("key_4", moreGoodsJsData.spuId)
            args.putString("key_3", wapUrl)
            it.arguments = args
            it.show(childFragmentManager, "mMoreGoodsDialog2")
            DialogManager.registerDialog(it)
        }
    }

    /**
     * Passes the session, the dialog, wapUrl, the comma-joined goods IDs and the single-category
     * flag as key_1 to key_5 arguments.
     */
    internal fun showConfigCompareDialog(
        sessionId: String?,
        dialogId: String?,
        goodsIds: List<String>,
        isSingleCategory: Boolean) {
        AiConfigCompareDialog().also {
            val args = Bundle()
            args.putString("key_2", dialogId)
            args.putString("key_1", sessionId)
            args.putString("key_3", wapUrl)
            args.putString("key_4", goodsIds.joinToString(","))
            args.putBoolean("key_5", isSingleCategory)
            it.arguments = args
            it.show(childFragmentManager, "compareGoods")
            DialogManager.registerDialog(it)
        }
    }

    /**
     * A new dialog replaces the field on each call. A comparison started in it is reported to the
     * page function stored under key 3, with CompareGoodsCallBack(3, codes).
     */
    internal fun showMoreGoodsListDialog(
        moreGoodsJsData: MoreGoodsDialogJsData
    ) {
        mMoreGoodsDialog = AiPageGoodsDialog()
        val dialog = mMoreGoodsDialog!!
        dialog.setListener(object : AiPageGoodsDialog.GoodsListDialogListener {
            override fun beginGoodsCompare(codes: String) {
                val data = CompareGoodsCallBack(3, codes)
                callJsFunctionWithJsonParam(mWapViewModel.mJsFunNameMap[3], data)
            }
        })
        if (dialog.isAdded) return //如果已经在显示了就不重复显示了
        val args = Bundle()
        args.putString("key_2", moreGoodsJsData.dialogId)
        args.putString("key_1", moreGoodsJsData.sessionId)
        args.putString("key_3", wapUrl)
        dialog.arguments = args
        dialog.show(childFragmentManager, "mMoreGoodsDialog")
        DialogManager.registerDialog(dialog)
    }

    /**
     * The sure button reports the entered phone number to the page function under key 13. setData
     * runs before the show check, so it always receives the latest state.
     */
    internal fun showPhoneFeeChargeDialog(state: ChargePhoneJsData) {
        mPhoneFeeChargeDialog = AiPageFeeChargingHistoryDialog()
        val dialog = mPhoneFeeChargeDialog!!
        DialogManager.registerDialog(dialog)
        dialog.setSureClickListener { phone ->
            val data = PhoneChargeDialogCallBack(13, phone)
            callJsFunctionWithJsonParam(mWapViewModel.mJsFunNameMap[13], data)
        }
        dialog.setData(state, wapUrl)
        if (dialog.isAdded) return //如果已经在显示了就不重复显示了
        dialog.show(childFragmentManager, "feeChargeDialog")
    }

    /**
     * Confirmation reports CommonCallback(23, 1) to the page function under key 23. The dialog is
     * registered before it is shown.
     */
    internal fun showRegisterBusinessVipDialog() {
        mRegisterBusinessVipDialog = AiPageEnterpriseVipAuditDialog {
            callJsFunctionWithJsonParam(mWapViewModel.mJsFunNameMap[23], CommonCallback(23, 1))
        }
        mRegisterBusinessVipDialog?.run {
            if (isAdded) return
            DialogManager.registerDialog(this)
            show(this@AiWapFragment.childFragmentManager, "AiPageEnterpriseVipAuditDialog")
        }
    }

    /**
     * Same flow as the business VIP dialog, using key 24.
     */
    internal fun showEnterpriseVipDiamondAuditDialog() {
        mEnterpriseVipDiamondAuditDialog = AiPageEnterpriseVipDiamondAuditDialog {
            callJsFunctionWithJsonParam(mWapViewModel.mJsFunNameMap[24], CommonCallback(24, 1))
        }
        mEnterpriseVipDiamondAuditDialog?.run {
            if (isAdded) return
            DialogManager.registerDialog(this)
            show(this@AiWapFragment.childFragmentManager, "AiPageEnterpriseVipDiamondAuditDialog")
        }
    }

    /**
     * Config comparison is reported to the page function under key 4. The session, dialog and
     * goods info come from the state's data.
     */
    internal fun showAllConfigDialog(state: AiWapState.ShowGoodsAllConfigState) {
        mAllConfigGoodsDialog = AiPageAllRelateConfigDialog()
        val dialog = mAllConfigGoodsDialog!!
        dialog.setListener(object : AiPageAllRelateConfigDialog.GoodsConfigDialogListener {
            override fun beginGoodsConfigCompare(codes: String) {
                val data = CompareGoodsCallBack(4, codes)
                callJsFunctionWithJsonParam(mWapViewModel.mJsFunNameMap[4], data)
            }
        })
        dialog.setBasicData(wapUrl, state.data.sessionId, state.data.dialogId, state.data.goodsInfos)
        if (dialog.isAdded) return //如果已经在显示了就不重复显示了
        dialog.show(childFragmentManager, "allConfig")
        DialogManager.registerDialog(dialog)
    }

    /**
     * A new instance replaces mPlusVipDialog on each call, so hideAllDialog dismisses only the
     * latest one.
     */
    internal fun showPlusVipDialog(sessionId: String?, dialogId: String?) {
        AiPageAuthDiamondPlusVipDialog().also {
            mPlusVipDialog = it
            it.setBasicData(wapUrl, sessionId, dialogId)
            if (it.isAdded) return //如果已经在显示了就不重复显示了
            it.show(childFragmentManager, "mPlusVipDialog")
            DialogManager.registerDialog(it)
        }
    }

    /**
     * Same pattern as showPlusVipDialog, held in mEnterpriseDaysDialog.
     */
    internal fun showEnterPriseDialog(sessionId: String?, dialogId: String?) {
        AiPageEnterprisePaymentDaysDialog().also {
            mEnterpriseDaysDialog = it
            it.setBasicData(wapUrl, sessionId, dialogId)
            if (it.isAdded) return //如果已经在显示了就不重复显示了
            it.show(childFragmentManager, "enterprise")
            DialogManager.registerDialog(it)
        }
    }

    /**
     * The pop and its listener are created once and reused. The listener's monitor labels
     * therefore use the sessionId from the state of the first call. While the pop is showing, the
     * input view is invisible and its top tag view is hidden. Dismissal restores both.
     */
    internal fun showShareStepOnePop(state: AiWapState.ShowShareDialogState) {
        if (mBottomShareStepOnePop == null) {
            mBottomShareStepOnePop =
                AiShareStepOnePop(requireContext(), lifecycleScope)
            mBottomShareStepOnePop!!.setActionListener(object :
                AiShareStepOnePop.ShareStepOneActionListener {
                override fun onDismiss(isFromInnerOption: Boolean) {
                    mAiInputView?.visibility = View.VISIBLE
                    mAiInputView?.hideOrDisplayTopTagView(false)
                    refreshWebBottomDistance()
                    // A dismissal not caused by the pop's own buttons is reported like a cancel,
                    // so the page always learns the outcome.
                    if (!isFromInnerOption) {
                        // 如果非内部操作消失，都当成取消分享
                        onCancelClick()
                    }
                }
                override fun onCancelClick() {
                    // Key 1 with value 0 tells the page that sharing was cancelled, and key 1 with
                    // value 1 asks it to generate the share image.
                    callJsFunctionWithJsonParam(
                        mWapViewModel.mJsFunNameMap[1], CommonCallback(1, 0)
                    )
                    ClubMonitor.getMonitorInstance().eventAction(
                        "collectAiShareEvent",
                        EventType.COLLECTION,
                        "url_${wapUrl}_sessionId_${state.shareJsData?.sessionId}_dialogId_null_取消",
                        true
                    )
                }

                override fun onGenShareImgClick() {
                    callJsFunctionWithJsonParam(
                        mWapViewModel.mJsFunNameMap[1], CommonCallback(1, 1)
                    )
                    // The auto-expiring loading state hides itself after 5 seconds if
                    // showShareDialog does not hide it first.
                    showLoading(true)
                    ClubMonitor.getMonitorInstance().eventAction(
                        "collectAiShareEvent",
                        EventType.COLLECTION,
                        "url_${wapUrl}_sessionId_${state.shareJsData?.sessionId}_dialogId_null_生成",
                        true
                    )
                }

            })
        }
        val bottomPop = mBottomShareStepOnePop!!
        if (!bottomPop.isShowing) {
            mAiInputView?.visibility = View.INVISIBLE
            mAiInputView?.hideOrDisplayTopTagView(true)
            refreshWebBottomDistance()
            bottomPop.showAtLocation(binding.root, Gravity.BOTTOM, 0, 0)
        }
    }

    /**
     * Clears the loading started by the share pop. The dialog is built once, cannot be dismissed
     * by back or outside touches, and its listener's sessionId comes from the first call. While it
     * is already showing, new image data is ignored.
     */
    internal fun showShareDialog(state: AiWapState.ShowShareDialogState) {
        hideLoading()
        if (mImageShareDialog == null) {
            mImageShareDialog = AiPageShareDialog()
            mImageShareDialog!!.isCancelable = false
            mImageShareDialog!!.setShareListener(object : AiPageShareDialog.OnShareListener {
                override fun onShareClick(platformString: String) {
                    ClubMonitor.getMonitorInstance().eventAction(
                        "collectAiShareEvent",
                        EventType.COLLECTION,
                        "url_${wapUrl}_sessionId_${state.shareJsData?.sessionId}_dialogId_null_$platformString",
                        true
                    )
                }

                // Closing the dialog reports CommonCallback(2, 0) to the page function under key
                // 2.
                override fun onShareCancel() {
                    callJsFunctionWithJsonParam(
                        mWapViewModel.mJsFunNameMap[2], CommonCallback(2, 0)
                    )
                    ClubMonitor.getMonitorInstance().eventAction(
                        "collectAiShareEvent",
                        EventType.COLLECTION,
                        "url_${wapUrl}_sessionId_${state.shareJsData?.sessionId}_dialogId_null_关闭",
                        true
                    )
                }

                override fun onShareFailed() {
                }

            })
        }
        if (mImageShareDialog!!.isAdded) return
        mImageShareDialog!!.setImageData(state.shareJsData?.imgBase64, state.shareJsData?.url)
        if (!mImageShareDialog!!.isAdded) {
            mImageShareDialog!!.show(childFragmentManager, "mImageShareDialog")
            DialogManager.registerDialog(mImageShareDialog!!)
        }
    }

    /**
     * A new dialog is created on each call and is not registered with DialogManager, so
     * hideAllDialog does not close it. The choice is reported under key 14 as 1 or 0.
     */
    internal fun showOneTimeAskRemindDialogForJs() {
        AiPageOneTimeAskOneDialog().apply {
            this.setOnClickListener {
                this@AiWapFragment.callJsFunctionWithJsonParam(
                    mWapViewModel.mJsFunNameMap[14], CommonCallback(14, if (it) 1 else 0)
                )
            }
        }.show(childFragmentManager, "js_remind_dialog")
    }

    /**
     * One dialog instance is reused, but its listener is replaced on every call so that it acts on
     * the latest content and callback. The page is told about the interruption only for the
     * right-hand choice. The callback receives the choice in both cases.
     */
    private fun showOneTimeAskRemindDialog(
        content: String,
        cal: AIInputView.ActionInterruptCallBack
    ) {
        if (mOneTimeAskDialog == null) {
            AiPageOneTimeAskOneDialog().also {
                mOneTimeAskDialog = it
            }
        }
        val dialog = mOneTimeAskDialog!!
        dialog.setOnClickListener { rightSelect ->
            if (rightSelect) {
                lifecycleScope.launch {
                    notifyInputInterrupted(content)
                }
            }
            cal.onInterruptSendResult(rightSelect)
        }
        if (!dialog.isAdded) {
            dialog.show(childFragmentManager, "mOneTimeAskDialog")
            DialogManager.registerDialog(dialog)
        }
    }


    /**
     * At most one loading job is active. Starting a new one cancels the old one so an earlier
     * 5-second timer cannot hide a newer loading state.
     */
    private var mLoadingJob: Job? = null
    internal fun showLoading(autoCloseWhenExpire: Boolean = false) {
        if (mLoadingJob?.isActive == true) {
            mLoadingJob?.cancel()
        }
        mLoadingJob = lifecycleScope.launch {
            // 显示加载状态
            binding.errorLayout.setErrorType(EmptyLayout.NETWORK_LOADING)
            // With auto-close, the coroutine waits 5000 ms and then hides the loading itself. It
            // passes isFromAuto so that hideLoading does not cancel the job that is calling it.
            if (autoCloseWhenExpire) {
                delay(5 * 1000L)
                hideLoading(isFromAuto = true)
            }
        }
    }

    /**
     * Manual calls cancel any pending auto-close timer before hiding. In both cases the job
     * reference is cleared and the error layout is hidden.
     */
    internal fun hideLoading(isFromAuto: Boolean = false) {
        if (!isFromAuto) {
            if (mLoadingJob?.isActive == true) {
                mLoadingJob?.cancel()
            }
        }
        mLoadingJob = null
        // 隐藏加载状态
        binding.errorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT)
    }

    /**
     * Runs before super reloads the page. On a native page, beginRequestToolBarData either
     * requests data for the new login or clears the toolbar for a logged-out user. The layout is
     * then refreshed.
     */
    override fun resetWebViewWhenUserChange(url: String?) {
        mAiInputView?.changeLoginStatus()
        if (currentLeAiPage()) {
            beginRequestToolBarData()
        }
        tryRenderToolBarData()
        refreshWebBottomDistance()
        super.resetWebViewWhenUserChange(url)
    }

    override fun notifyAICallFinishDialog(value: String, pageHashcode: Int) {
        super.notifyAICallFinishDialog(value, pageHashcode)
        if (!currentLeAiPage()) return
        // The finish event is handled only by the fragment instance whose hashCode matches
        // pageHashcode. Other instances ignore it.
        if (pageHashcode != hashCode()) return
        AiPageCallFinishDialog().apply {
            arguments = Bundle().apply {
                putString("KEY_JSON_DATA", value)
            }
            // Closing the call-finish dialog opens the feedback dialog with the roomId and
            // sessionId parsed from the same JSON value. The feedback instance is reused if one
            // already exists.
            setCallback({
                // 挂断弹窗关闭，调起反馈弹窗
                if (mFeedbackDialog == null) {
                    mFeedbackDialog = AiPageFeedbackDialog()
                }
                val bean = GsonTools.changeGsonToBean(value, AiCallFinishInfo::class.java)
                mFeedbackDialog?.setData(
                    MoreGoodsDialogJsData(
                        bean.roomId.toString(),
                        bean.sessionId,
                    ), wapUrl
                )
                mFeedbackDialog?.show(this@AiWapFragment.childFragmentManager, "AiPageFeedbackDialog")
                DialogManager.registerDialog(mFeedbackDialog!!)
            })
            show(this@AiWapFragment.childFragmentManager, "AiPageCallFinishDialog")
            DialogManager.registerDialog(this)
        }
        // Also calls the page function stored under funcMap key 1004, with no arguments, if such a
        // function is present.
        funcMap[1004]?.let { jsFun ->
            binding.idCommonWebview.loadUrl("javascript:$jsFun()")
        }
    }

    /**
     * Serialises params with Gson, escapes them and passes them as a single-quoted string. For
     * example, name cb with CompareGoodsCallBack(3, "a,b") loads javascript:cb('{…}'). Null params
     * call cb(). A null or empty name only logs.
     */
    internal fun callJsFunctionWithJsonParam(jsFuncName: String?, params: Any?) {
        if (jsFuncName?.isNotEmpty() == true) {
            val targetLoadUrl = if (params != null) {
                "javascript:$jsFuncName('${escapeJsString(GsonTools.createGsonString(params).toString())}')"
            } else {
                "javascript:$jsFuncName()"
            }
            binding.idCommonWebview.loadUrl(targetLoadUrl)
            Logger.debug(TAG, "callJsFunctionWithJsonParam, targetLoadUrl=$targetLoadUrl")
        } else {
            Logger.debug(TAG, "callJsFunctionWithJsonParam, JS function name is empty, cannot call JS function.")
        }
    }

    /**
     * The recognised text is sent first. After that, non-native pages get the appLeAiAudioToText
     * callback, and native pages have the recorder initialised again for the next input.
     */
    fun aiAudioInput(text: String) {
        sendTextOnly(text)
        if (Switch.leAiNativeSwitch != 1) {
            binding.idCommonWebview.loadUrl(
                "javascript:appCallBackFunc('appLeAiAudioToText','')"
            )
        } else {
            initRecord()
        }
    }

    /**
     * A single instance is shared by the open methods and requestRecordPermission. Those callers
     * set the lambdas before requesting, and onPermissionGranted runs only the one that matches
     * the granted code.
     */
    class JSPermissionGrant : PermissionUtils.PermissionGrant {
        var initRecord: (() -> Unit)? = null
        var startCapture: ((position: Int) -> Unit)? = null
        /**
         * Passed as the capture position: 0 opens the photo mode and 1 opens the scan mode.
         */
        var type = 0
        override fun onPermissionGranted(requestCode: Int) {
            // 0: 拍照/扫码权限  1: 录音权限
            when (requestCode) {
                PermissionUtils.CODE_CAMERA -> {
                    startCapture?.invoke(type)
                }

                PermissionUtils.CODE_RECORD_AUDIO -> initRecord?.invoke()
            }
        }
    }

}
