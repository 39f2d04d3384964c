/*
 * Runs the full-screen AI voice call screen. User actions go to AiCallViewModel as Event objects
 * through dispatchEventIn, and the State objects collected in initData drive the UI. The view
 * model's aiCallState holds flags read and written from both sides: the voice-list visibility and
 * the subtitle-list visibility. The activity keeps its own animation bookkeeping. initView must
 * store the boot type in the view model before initData subscribes. The conversation starts only
 * from the subscription callback. A separate location flow asks for permission, location services
 * and a position, then reports the result back as UpdateLocationInfo events.
 */
package com.lenovo.club.app.ai.call

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.baidu.location.BDLocation
import com.lenovo.club.app.AppContext
import com.lenovo.club.app.R
import com.lenovo.club.app.ai.call.adapter.AiTextAdapter
import com.lenovo.club.app.ai.call.adapter.AiTextWrapper
import com.lenovo.club.app.ai.call.adapter.AiVoiceTypeListAdapter
import com.lenovo.club.app.ai.call.adapter.TextDoorExtra
import com.lenovo.club.app.ai.call.pop.CallCommonPopAdapter.CallCommonItemData
import com.lenovo.club.app.ai.call.pop.CustomCallCommonPop
import com.lenovo.club.app.ai.call.trtc.manage.TrtcAiCallManagerCenter
import com.lenovo.club.app.ai.call.volcengine.fragment.VolcengineAiVideoCallFragment
import com.lenovo.club.app.ai.call.volcengine.manage.VoleManager
import com.lenovo.club.app.common.BaseActivityKtWrapper
import com.lenovo.club.app.databinding.ActivityAiCallBinding
import com.lenovo.club.app.page.goods.dialog.SingleEditTextDialog
import com.lenovo.club.app.page.mallweb.util.AMapLocationUtil
import com.lenovo.club.app.pageinfo.ClubMonitor
import com.lenovo.club.app.pageinfo.EventType
import com.lenovo.club.app.service.agent.model.AiVoiceType
import com.lenovo.club.app.service.utils.Logger
import com.lenovo.club.app.util.CoordinateTransformUtil
import com.lenovo.club.app.util.PermissionUtils
import com.lenovo.club.app.util.StatusBarUtil
import com.lenovo.club.app.util.TDevice
import com.lenovo.club.app.util.UiTools
import com.lenovo.club.app.util.valueOrEmpty
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Only the Exit and OnRequestLocation states, the hang-up button and the settings round trips
 * start work outside this screen. The rest of the class keeps the UI in step with the view model.
 */
class AiCallActivity : BaseActivityKtWrapper<ActivityAiCallBinding>() {
    companion object {
        /**
         * Animation display states. Word mode (-1) hides both animations, listening shows the user
         * animation, and speaking shows the robot animation.
         */
        const val AI_ANI_STATE_WORD_MODE = -1
        const val AI_ANI_STATE_LISTENING = 1
        const val AI_ANI_STATE_SPEAKING = 2

        /**
         * Boot types stored in the view model's mSubType. They select which engine handles the
         * video switch in openVideoCall and openVoleVideoCallAccordingState.
         */
        const val BOOT_TYPE_TRTC = 0
        const val BOOT_TYPE_VOLC_ENGINE = 1

        @JvmStatic
        fun start(context: Activity, subType: Int) {
            context.startActivity(
                Intent(context, AiCallActivity::class.java).apply {
                    putExtras(Bundle().apply {
                        putInt("subType", subType)
                    })
                }
            )
            context.overridePendingTransition(R.anim.activity_translate_top_down, 0)
        }
    }

    private val mViewModel by viewModels<AiCallViewModel>()

    private val mAdapter = AiTextAdapter()
    /**
     * Created lazily on first use. Tapping a voice item goes to checkAiVoiceType, which only
     * dispatches the change; the title updates later when AiVoiceTypeUpdated arrives.
     */
    private val mAiVoiceListAdapter by lazy { AiVoiceTypeListAdapter { checkAiVoiceType(it) } }

    /**
     * The default state for changeOrRefreshState when no state is passed, so a refresh keeps the
     * last chosen animation.
     */
    private var mAiAniDisplayState = AI_ANI_STATE_LISTENING

    private var mCustomAiBusinessPop: CustomCallCommonPop? = null

    /**
     * The pending delayed showing of an automatic store pop. It is cancelled by a newer pop
     * request or by DismissBusinessPop.
     */
    private var mDoorWaitOpenJob: Job? = null

    /**
     * Records whether playAnimation has run once on the robot animation. Later switches call
     * resumeAnimation instead of restarting it.
     */
    private var mHasRobotAniLottiePlay = false

    private var mHasUserSpeakAniLottiePlay = false

    /**
     * The last robot state received. changeOrRefreshState reads it when it has to recompute the
     * state, for example after the subtitle list is hidden.
     */
    private var mLastUiRobotState: AiCallViewModel.State.RobotUiStateChanged? = null

    /**
     * Set when a location-service prompt sends the user to system settings. onResume consumes it
     * and retries the location request once.
     */
    private var jumpingToLocationSettings = false

    // 定位权限回调处理
    private val mLocationPermissionGrant = PermissionUtils.PermissionGrant {
        // The fine-location code starts a non-entry location fetch. Any other result code reports
        // an empty location with the entry flag false.
        when (it) {
            PermissionUtils.CODE_ACCESS_FINE_LOCATION -> {
                getFineLocation(false)
            }
            else -> {
                mViewModel.dispatchEventIn(
                    AiCallViewModel.Event.UpdateLocationInfo(
                        "",
                        "",
                        false,
                        false
                    )
                )
            }
        }
    }

    /**
     * Undoes the temporary mute that tryUpdateLocation applies while a location prompt is showing.
     * byClick is false, so no click is reported.
     */
    private val mAutoUnMuteRunnable = Runnable {
        handleMuteByUser(muteByUser = false, false)
    }

    override fun getViewBinding(): ActivityAiCallBinding = ActivityAiCallBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps the display awake for the whole call. The flag is cleared again in onDestroy.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onResume() {
        super.onResume()
        mViewModel.dispatchEventIn(AiCallViewModel.Event.ActivityResume)
        // The flag is reset before retrying, so a later resume without a settings trip does not
        // ask again.
        if (jumpingToLocationSettings) {
            jumpingToLocationSettings = false
            tryUpdateLocation(false)
        }
    }

    override fun initWIndowStyle() {
        StatusBarUtil.initWindowStyle(
            this,
            ResourcesCompat.getColor(resources, R.color.transparent, null),
            true, false
        )
        StatusBarUtil.fitView(this, binding.vTop)
    }

    override fun initView() {
        intent?.apply {
            // A missing extras bundle or a missing key both fall back to BOOT_TYPE_TRTC.
            val subType = extras?.getInt("subType", BOOT_TYPE_TRTC) ?: BOOT_TYPE_TRTC
            Logger.debug(TAG, "initData subType=$subType")
            // Both fields start equal. openVideoCall later moves mSubType to
            // BOOT_TYPE_VOLC_ENGINE, while mBootFrom keeps the launch value.
            mViewModel.mBootFrom = subType
            mViewModel.mSubType = subType
        }

        val c1 = resources.getColor(R.color.c4D144A)
        val c2 = resources.getColor(R.color.cB8252E)
        val aiVoiceChangeTitle = binding.tvVoiceChangeTitle
        UiTools.setTextGradientColor(aiVoiceChangeTitle, intArrayOf(c1, c2))
        // The icon is taken from the view model's mute flag, so a recreated activity shows the
        // current mute state.
        binding.ivVoice.apply {
            setImageResource(
                if (mViewModel.muteByUser) {
                    R.drawable.ic_ai_vic_mute3
                } else {
                    R.drawable.ic_ai_vic_3
                }
            )
            setOnClickListener {
                // Toggles the user mute. byClick true makes handleMuteByUser send the click
                // report.
                handleMuteByUser(!mViewModel.muteByUser, true)
            }
        }
        binding.tvAiCall.text = ""
        binding.ivToSmall.setOnClickListener {
            ClubMonitor.getMonitorInstance()
                .eventAction("clickAiCallShowSmallWindowBtn", EventType.Click, true)
            mViewModel.dispatchEventIn(AiCallViewModel.Event.OpenSmallWindow)
        }
        binding.ivHang.setOnClickListener {
            // 手动点击按钮停止
            AppContext.set("KEY_LAST_TIME_USE_RTC_CALL_TYPE_1","0")

            // Elapsed milliseconds since the call state's initTime. If there is no call state, 0
            // is subtracted and the value is the current time itself.
            val d = System.currentTimeMillis() - (mViewModel.aiCallState?.initTime ?: 0L)
            ClubMonitor.getMonitorInstance()
                .eventAction(
                    "clickCallClose",
                    EventType.COLLECTION,
                    "${mViewModel.roomId}_$d",
                    true
                )
            mViewModel.dispatchEventIn(AiCallViewModel.Event.StopConversation)
        }

        // Only TextDoorExtra items react to taps. They open the store pop at once as user-opened,
        // which skips the 3-second delay and survives DismissBusinessPop.
        mAdapter.setTextFunctionListener{
            if (it is TextDoorExtra) {
                showDoorPop(it.mOriData,true)
            }
        }
        binding.rvTextList.apply {
            layoutManager = LinearLayoutManager(this@AiCallActivity)
            adapter = mAdapter
            // The guard stops a second spacing decoration being added if this setup runs again on
            // the same view.
            if (binding.rvTextList.itemDecorationCount <= 0){
                addItemDecoration(SpaceItemDecoration(resources.getDimensionPixelSize(R.dimen.space_14)))
            }
        }
        binding.ivWord.apply {
            // The button label follows the list: the hide text while subtitles are visible, the
            // subtitle text while they are hidden.
            text = if (binding.rvTextList.visibility == VISIBLE) {
                "隐藏"
            } else {
                "字幕"
            }
            setOnClickListener {
                processWordRvVisibilityChange(binding.rvTextList.visibility != VISIBLE)
            }
        }
        binding.rvAiVoiceList.apply {
            adapter = mAiVoiceListAdapter
        }

        binding.llAiVoiceTitleArea.setOnClickListener {
            ClubMonitor.getMonitorInstance().eventAction("clickAiVoice", EventType.Click)
            // Flips the flag stored in the call state and redraws from it. If aiCallState is null,
            // the assignment is skipped and the redraw shows the old state.
            mViewModel.aiCallState?.voiceTypeRvVisible = !mViewModel.voiceTypeRvVisible
            processAiVoiceTypeChangeUi()
        }
        binding.ivVideo.setOnClickListener {
            ClubMonitor.getMonitorInstance()
                .eventAction(
                    "collectAiVoleEvent",
                    EventType.COLLECTION,
                    "sessionId_${mViewModel.aiCallState?.sessionId}_roomId_${mViewModel.aiCallState?.agentRoomInfo?.roomId}_视频_开",
                    true
                )
            // With directBoot false, openVideoCall only stops the current TrtcAiCallManagerCenter
            // call.
            openVideoCall(false)
        }

        // needCalReal false takes LISTENING as given, but a visible subtitle list still forces
        // word mode.
        changeOrRefreshState(AI_ANI_STATE_LISTENING, needCalReal = false)

        // The user animation starts running at once. The flag makes later switches resume it
        // instead of replaying it.
        binding.ivUserSpeak.playAnimation()
        mHasUserSpeakAniLottiePlay = true

        resizeViewMargin()
    }

    /**
     * Copies the user mute into muteAudioSyn before either path. directBoot false stops the TRTC
     * call and returns. Otherwise mSubType becomes BOOT_TYPE_VOLC_ENGINE. A first boot installs
     * the video fragment at once. Any other boot first starts the Vole call and installs the
     * fragment in its completion callback, after marking mHasAllBootOnce. The fragment is tagged
     * with TAG, the tag removeVoleDisplayFragment searches for. commitAllowingStateLoss lets the
     * commit happen even after state has been saved.
     */
    private fun openVideoCall(directBoot: Boolean,isFirsBoot:Boolean = false) {
        mViewModel.muteAudioSyn = mViewModel.muteByUser
        if (!directBoot) {
            TrtcAiCallManagerCenter.stopAiCall(false, "",true)
            return
        }
        mViewModel.mSubType = BOOT_TYPE_VOLC_ENGINE
        if(isFirsBoot){
            var mLocalFragment = VolcengineAiVideoCallFragment.newInstance()
            val fragmentTransaction = supportFragmentManager.beginTransaction()
            fragmentTransaction.replace(R.id.fl_container, mLocalFragment, TAG)
            fragmentTransaction.commitAllowingStateLoss()
            return
        }

        VoleManager.startVoleAiCall(
            true, instanceKey = "vole",
            type = 1, context = this,
            mViewModel.agentRoomInfo?.sessionId,
            mViewModel.aiCallState?.jsFunName,
            mViewModel.aiCallState?.pageHashCode,
            mViewModel.aiCallState?.goodsCode,
        ) {
            mViewModel.mHasAllBootOnce = true
            var mLocalFragment = VolcengineAiVideoCallFragment.newInstance()
            val fragmentTransaction = supportFragmentManager.beginTransaction()
            fragmentTransaction.replace(R.id.fl_container, mLocalFragment, TAG)
            fragmentTransaction.commitAllowingStateLoss()
        }
    }

    /**
     * TRTC mode stops the audio call through openVideoCall(false). Volcengine mode asks the view
     * model to show the main preview. Any other value does nothing.
     */
    fun openVoleVideoCallAccordingState() {
        when (mViewModel.mSubType) {
            BOOT_TYPE_TRTC -> {
                openVideoCall(false)
            }

            BOOT_TYPE_VOLC_ENGINE -> {
                mViewModel.dispatchEventIn(AiCallViewModel.Event.DisPlayMainPreview)
            }
        }
    }

    /**
     * Finds the fragment by the same TAG openVideoCall used. If none is attached, nothing happens.
     */
    private fun removeVoleDisplayFragment() {
        val targetFragment = supportFragmentManager.findFragmentByTag(TAG)
        if (targetFragment != null) {
            val ft = supportFragmentManager.beginTransaction()
            ft.remove(targetFragment)
            ft.commitAllowingStateLoss()
        }
    }

    override fun initData() {
        // Each collected State is handled on this activity. onSubscribe sends StartConversation,
        // so the conversation begins only once the UI is listening for states.
        mViewModel.collectUiState(this, {
            when (it) {
                is AiCallViewModel.State.Exit -> {
                    Logger.debug(
                        TAG,
                        "Exit event, openSmallWindow=${it.openSmallWindow}, waitExit=${mViewModel.waitExit}"
                    )
                    // A small-window exit restarts the call in TRTC mode as type 1 with the
                    // current session, page and goods data, unless the view model is waiting to
                    // exit.
                    if (it.openSmallWindow && !mViewModel.waitExit) {
                        TrtcAiCallManagerCenter.startAiCall(
                            type = 1,
                            sybType = AiCallActivity.BOOT_TYPE_TRTC,
                            context = this,
                            mViewModel.agentRoomInfo?.sessionId,
                            mViewModel.aiCallState?.jsFunName,
                            mViewModel.aiCallState?.pageHashCode,
                            mViewModel.aiCallState?.goodsCode,
                            1
                        )
                    }
                    // The exit animation slides down, the reverse of the enter animation used in
                    // start.
                    finish()
                    overridePendingTransition(0, R.anim.activity_translate_down_top)
                }

                is AiCallViewModel.State.TextRefresh -> {
                    mAdapter.refresh(it.aiTextList)

                    // Keeps the newest subtitle line in view after every refresh.
                    binding.rvTextList.scrollToPosition(mAdapter.itemCount - 1)
                }

                is AiCallViewModel.State.LocalAudioStateChanged -> {
                    binding.tvAiCall.text = getString(
                        if (it.currentMuteByUser) {
                            R.string.string_you_has_mute
                        } else {
                            R.string.string_ai_listening
                        }
                    )
                }

                is AiCallViewModel.State.LocalVolumeChanged -> {
                    // Each local volume sample is appended to the wave view.
                    binding.ivVoiceLine.addWaveData(it.volume)
                }

                is AiCallViewModel.State.RemoteVolumeChanged -> {

                }

                is AiCallViewModel.State.RobotUiStateChanged -> {
                    processAiStateUI(it)
                }

                is AiCallViewModel.State.AiVoiceTypeListUpdated -> {
                    updateAiVoiceList(it.aiVoiceTypeList)
                }

                is AiCallViewModel.State.AiVoiceTypeUpdated -> {
                    // Looks the voice type up in the adapter's current list. A missing match gives
                    // a null name, which passes through valueOrEmpty before it becomes the title.
                    val targetAiVoiceType =
                        mAiVoiceListAdapter.checkDataByType(it.targetVoiceType)
                    binding.tvVoiceChangeTitle.text =
                        targetAiVoiceType?.abbrName.valueOrEmpty()
                }

                is AiCallViewModel.State.AiVoiceRvVisibilityChanged -> {
                    processAiVoiceTypeChangeUi()
                }

                is AiCallViewModel.State.RestoreUiState -> {
                    restoreUiState(
                        it.aiTextList,
                        it.wordRvVisible,
                        it.aiVoiceTypeList,
                        it.muteByUser
                    )
                }

                is AiCallViewModel.State.VoleLaunch -> {
                    // The VoleLaunch state carries both flags. RealBootVole below always takes the
                    // direct, non-first-boot path that starts the Vole call.
                    openVideoCall(it.directBoot,it.isFirstBoot)
                }

                is AiCallViewModel.State.RealBootVole -> {
                    openVideoCall(true)
                }

                is AiCallViewModel.State.RemoveVoleDisplay -> {
                    removeVoleDisplayFragment()
                }

                is AiCallViewModel.State.OnRequestLocation -> {
                    tryUpdateLocation(it.enterRoom, it.systemRequest)
                }
                is AiCallViewModel.State.ShowBusinessPop -> {
                    showDoorPop(it.mallList)
                }
            is AiCallViewModel.State.DismissBusinessPop ->{

                // Only an automatic pop is closed here. A pop the user opened from a subtitle item
                // stays open.
                mCustomAiBusinessPop?.apply {
                    if (!mIsUserOpen && isShowing){
                        dismiss()
                    }
                }
                // A pop still waiting out its 3-second delay is cancelled, so it never appears.
                mDoorWaitOpenJob?.apply {
                    if (isActive){
                        cancel()
                        mDoorWaitOpenJob = null
                    }
                }
            }
                else -> {}
            }
        }, onSubscribe = {
            mViewModel.dispatchEventIn(AiCallViewModel.Event.StartConversation)
        })
    }

    override fun onStop() {
        super.onStop()
        mViewModel.dispatchEventIn(AiCallViewModel.Event.ActivityStop)
    }

    override fun onDestroy() {
        super.onDestroy()
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // Drops a pending auto-unmute so it cannot run after the activity is gone.
        binding.root.removeCallbacks(mAutoUnMuteRunnable)
    }

    /**
     * While the voice list is open, a press outside its visible rectangle closes the list. The
     * press is consumed (returns true), so the view under the finger never receives it.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev?.action == MotionEvent.ACTION_DOWN &&
            mViewModel.voiceTypeRvVisible &&
            binding.rvAiVoiceList.visibility == VISIBLE
        ) {
            val rect = Rect()
            binding.rvAiVoiceList.getGlobalVisibleRect(rect)
            if (!rect.contains(ev.x.toInt(), ev.y.toInt())) {
                mViewModel.aiCallState?.voiceTypeRvVisible = false
                processAiVoiceTypeChangeUi()
                return true
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        Logger.debug(TAG, "onConfigurationChanged: ${newConfig.orientation}")
        // Recomputes the square animation sizes for the new orientation.
        resizeViewMargin()
    }

    /**
     * The empty override never calls super, so the back key does not close the screen. The exits
     * shown here all go through State.Exit.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {

    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // PermissionUtils maps the result to a code and calls mLocationPermissionGrant with it.
        PermissionUtils.requestPermissionsResult(
            this,
            requestCode,
            permissions,
            grantResults,
            mLocationPermissionGrant
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // 1000 is the request code used when opening the app details settings page. On return,
            // the non-entry path runs with systemRequest at its default of true, so the system
            // permission dialog is shown again if still needed.
            1000 -> {
                tryUpdateLocation(false)
            }
        }
    }

    /**
     * Puts the same bottom gap under every subtitle row, the last one included.
     */
    inner class SpaceItemDecoration(private val verticalSpace: Int) : RecyclerView.ItemDecoration(){
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            outRect.bottom = verticalSpace
        }
    }

    /**
     * Both animations become squares. In portrait, a 1080 px wide screen gives 1080×1080. In
     * landscape the side is half the screen height, so a 1080 px height gives 540×540.
     */
    private fun resizeViewMargin() {
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            val screenWidth = TDevice.getScreenWidth(this).toInt()
            binding.ivUserSpeak.layoutParams.width = screenWidth
            binding.ivUserSpeak.layoutParams.height = screenWidth
            binding.ivAiRobotSpeak.layoutParams.width = screenWidth
            binding.ivAiRobotSpeak.layoutParams.height = screenWidth
        } else {
            val screenHeight = (TDevice.getScreenHeight(this) / 2f)
            binding.ivUserSpeak.layoutParams.width = screenHeight.toInt()
            binding.ivUserSpeak.layoutParams.height = screenHeight.toInt()
            binding.ivAiRobotSpeak.layoutParams.width = screenHeight.toInt()
            binding.ivAiRobotSpeak.layoutParams.height = screenHeight.toInt()
        }
    }

    /**
     * Rebuilds the UI from a saved snapshot. Any pending auto-unmute is dropped first so it cannot
     * override the restored mute. MuteVoice is then sent again so the view model matches the
     * restored icon and text.
     */
    private fun restoreUiState(
        aiTextList: List<AiTextWrapper>,
        wordRvVisible: Boolean,
        aiVoiceTypeList: List<AiVoiceType>,
        muteByUser: Boolean,
    ) {
        binding.root.removeCallbacks(mAutoUnMuteRunnable)
        // 恢复字幕列表内容
        mAdapter.refresh(aiTextList)
        binding.rvTextList.scrollToPosition(mAdapter.itemCount - 1)
        processWordRvVisibilityChange(wordRvVisible)

        // 恢复声音列表内容
        updateAiVoiceList(aiVoiceTypeList)

        // 恢复静音状态
        binding.ivVoice.setImageResource(
            if (muteByUser) R.drawable.ic_ai_vic_mute3 else R.drawable.ic_ai_vic_3
        )
        binding.tvAiCall.text = getString(
            if (muteByUser) R.string.string_you_has_mute else R.string.string_ai_listening
        )
        mViewModel.dispatchEventIn(AiCallViewModel.Event.MuteVoice(muteByUser))
    }

    private fun showGoodsPop(goodsList: List<CallCommonItemData>) {
    }

    /**
     * Any showing pop is closed and any delayed pop cancelled before the new list is checked. A
     * null or empty list therefore clears the store pop without showing a new one. Automatic pops
     * appear 3 seconds later; user-opened pops appear at once. Both are anchored to the hang-up
     * button and filled with setData(list, 1).
     */
    private fun showDoorPop(mallList: List<CallCommonItemData>?,isUserOpen: Boolean = false) {
        mCustomAiBusinessPop?.apply {
            if (isShowing) {
                dismiss()
                mCustomAiBusinessPop = null
            }
        }

        mDoorWaitOpenJob?.cancel()
        mDoorWaitOpenJob = null

        if (mallList.isNullOrEmpty()) return

        // mIsUserOpen is read by the DismissBusinessPop handler to decide whether this pop may be
        // closed automatically.
        mCustomAiBusinessPop = CustomCallCommonPop(this,lifecycleScope,mViewModel).apply {
            mIsUserOpen = isUserOpen
        }

        if (!isUserOpen) {
            mDoorWaitOpenJob?.apply {
                if (isActive) {
                    cancel()
                    mDoorWaitOpenJob = null
                }
            }

            // 延迟 3 秒后显示门店弹窗
            mDoorWaitOpenJob = lifecycleScope.launch {
                delay(3000)
                mCustomAiBusinessPop!!.apply {
                    showCorrectPosition(anchor = binding.ivHang)
                    setData(mallList ?: emptyList(),1)
                }

            }
        }else{
            mCustomAiBusinessPop!!.apply {
                showCorrectPosition(anchor = binding.ivHang)
                setData(mallList ?: emptyList(),1)
            }
        }
    }

    /**
     * The list height is item height times count plus the arrow height. If that exceeds half the
     * screen height, it is fixed to exactly half; otherwise it stays WRAP_CONTENT. With 129 px
     * items, a 138 px arrow and a 2400 px screen, 10 items give 1428 > 1200, so 1200. Three items
     * give 525, so WRAP_CONTENT.
     */
    private fun updateAiVoiceList(list: List<AiVoiceType>) {
        val itemHeight = resources.getDimensionPixelSize(R.dimen.space_43)
        val arrowHeight = resources.getDimensionPixelSize(R.dimen.space_46)
        var adjustHeight = itemHeight * list.size + arrowHeight
        adjustHeight = if (adjustHeight > (TDevice.getScreenHeight(this) / 2f)) {
            (TDevice.getScreenHeight(this) / 2f).toInt()
        } else {
            ViewGroup.LayoutParams.WRAP_CONTENT
        }
        binding.rvAiVoiceList.layoutParams.height = adjustHeight

        mAiVoiceListAdapter.refresh(list)
        // 显示默认声音的名称
        val defaultVoiceType = list.find { it.isDefault }
        defaultVoiceType?.apply {
            binding.tvVoiceChangeTitle.text = this.abbrName
        }
        processAiVoiceTypeChangeUi()
    }

    /**
     * Reports the chosen voice type, then lets the view model apply it. The UI changes only when
     * the resulting states come back.
     */
    private fun checkAiVoiceType(aiVoiceType: AiVoiceType) {
        ClubMonitor.getMonitorInstance()
            .eventAction(
                "collectAiVoiceType",
                EventType.COLLECTION,
                aiVoiceType.voiceType,
                true
            )
        mViewModel.dispatchEventIn(AiCallViewModel.Event.ChangeAiVoiceType(aiVoiceType))
    }

    /**
     * Only an explicit false for voiceTypeDisplay hides the whole area and resets the open flag. A
     * null aiCallState compares unequal to false, so it takes the visible branch.
     */
    private fun processAiVoiceTypeChangeUi() {
        if (mViewModel.aiCallState?.voiceTypeDisplay == false) {
            mViewModel.aiCallState?.voiceTypeRvVisible = false
            binding.rvAiVoiceList.visibility = GONE
            binding.llAiVoiceTitleArea.visibility = GONE
        } else {
            binding.llAiVoiceTitleArea.visibility = VISIBLE

            if (mViewModel.voiceTypeRvVisible) {
                // Open: no title background and the arrow turned 180°. Closed: rounded background
                // and the arrow at 0°.
                binding.llAiVoiceTitleArea.setBackgroundResource(0)
                binding.ivAiVoiceChangeArrow.rotation = 180f
                binding.rvAiVoiceList.visibility = VISIBLE
            } else {
                binding.llAiVoiceTitleArea.setBackgroundResource(R.drawable.bg_6_corners_ai_voice_title_bg2)
                binding.ivAiVoiceChangeArrow.rotation = 0f
                binding.rvAiVoiceList.visibility = GONE
            }
        }

    }

    /**
     * Shows or hides the subtitles and stores the choice both in the call state and in
     * mTextListDisplaySyn. changeOrRefreshState reads the call-state flag right after this.
     */
    private fun processWordRvVisibilityChange(targetVisible: Boolean) {
        binding.rvTextList.visibility = if (targetVisible) {
            VISIBLE
        } else {
            GONE
        }
        mViewModel.aiCallState?.wordListRvVisible = targetVisible
        mViewModel.mTextListDisplaySyn = targetVisible
        binding.ivWord.text = if (targetVisible) {
            "隐藏"
        } else {
            "字幕"
        }

        // needCalReal true means that hiding the list returns to the animation implied by the last
        // robot state, not to a stale value.
        changeOrRefreshState(needCalReal = true)
        ClubMonitor.getMonitorInstance()
            .eventAction(
                "clickAiTextDisplayBtn",
                EventType.COLLECTION,
                "${mViewModel.roomId}_${if (targetVisible) "显示" else "隐藏"}",
                true
            )
    }

    /**
     * Keeps exactly one animation running. The side being shown is started with playAnimation the
     * first time and resumed afterwards; the other side is paused only if it has ever started.
     */
    private fun processAiAniPlayState(aiSpeaking: Boolean) {
        if (aiSpeaking) {
            if (mHasUserSpeakAniLottiePlay) {
                binding.ivUserSpeak.pauseAnimation()
            }
            if (mHasRobotAniLottiePlay) {
                binding.ivAiRobotSpeak.resumeAnimation()
            } else {
                binding.ivAiRobotSpeak.playAnimation()
                mHasRobotAniLottiePlay = true
            }
        } else {
            if (mHasRobotAniLottiePlay) {
                binding.ivAiRobotSpeak.pauseAnimation()
            }
            if (mHasUserSpeakAniLottiePlay) {
                binding.ivUserSpeak.resumeAnimation()
            } else {
                binding.ivUserSpeak.playAnimation()
                mHasUserSpeakAniLottiePlay = true
            }
        }
    }

    /**
     * A user mute overrides the robot's status text. The play state switches even in word mode,
     * where both animation views stay invisible.
     */
    private fun processAiStateUI(state: AiCallViewModel.State.RobotUiStateChanged) {
        mLastUiRobotState = state

        binding.tvAiCall.text = if (mViewModel.muteByUser) {
            getString(R.string.string_you_has_mute)
        } else {
            state.stateDisplayText
        }
        val targetState = if (state.aiSpeaking) {
            AI_ANI_STATE_SPEAKING
        } else {
            AI_ANI_STATE_LISTENING
        }

        processAiAniPlayState(targetState == AI_ANI_STATE_SPEAKING)
        changeOrRefreshState(state = targetState, displayAfterChange = true, needCalReal = false)
    }

    /**
     * Word mode wins whenever the subtitle list is visible. Otherwise needCalReal derives the
     * state from mLastUiRobotState: speaking if aiSpeaking, listening if false or absent. Without
     * needCalReal the given state is used. For example, hiding subtitles after a speaking update
     * yields SPEAKING. displayAfterChange false would store the state without touching the views.
     */
    private fun changeOrRefreshState(
        state: Int = mAiAniDisplayState,
        displayAfterChange: Boolean = true,
        needCalReal: Boolean
    ) {
        val targetState = if (mViewModel.aiCallState?.wordListRvVisible == true) {
            AI_ANI_STATE_WORD_MODE
        } else if (needCalReal) {
            if (mLastUiRobotState != null) {
                if (mLastUiRobotState!!.aiSpeaking) {
                    AI_ANI_STATE_SPEAKING
                } else {
                    AI_ANI_STATE_LISTENING
                }
            } else {
                AI_ANI_STATE_LISTENING
            }
        } else {
            state
        }
        mAiAniDisplayState = targetState
        Logger.debug(TAG, "mAiAniState = $mAiAniDisplayState displayAfterChange=$displayAfterChange")
        if (displayAfterChange) {
            displayAiAniByState(mAiAniDisplayState)
        }
    }

    /**
     * Applies a state to the two animation views. INVISIBLE keeps their layout space; any value
     * outside the three constants changes nothing.
     */
    private fun displayAiAniByState(aniState: Int) {
        when (aniState) {
            AI_ANI_STATE_LISTENING -> {
                binding.ivUserSpeak.visibility = VISIBLE
                binding.ivAiRobotSpeak.visibility = INVISIBLE
            }

            AI_ANI_STATE_SPEAKING -> {
                binding.ivUserSpeak.visibility = INVISIBLE
                binding.ivAiRobotSpeak.visibility = VISIBLE
            }

            AI_ANI_STATE_WORD_MODE -> {
                binding.ivUserSpeak.visibility = INVISIBLE
                binding.ivAiRobotSpeak.visibility = INVISIBLE
            }
        }
    }

    /**
     * 尝试获取定位
     * @param triggerWhenEnter true 进房触发
     * @param systemRequest true 系统权限弹窗 false 本地提示弹窗
     */
    private fun tryUpdateLocation(triggerWhenEnter: Boolean, systemRequest: Boolean = true) {
        // On entry, granted permission fetches at once. A permission that was asked before and not
        // granted reports an empty location with the entry flag true. A never-asked permission
        // reports nothing here, leaving the request for a later non-entry call.
        if (triggerWhenEnter) {
            val check = PermissionUtils.getPermissionStatus(
                this,
                PermissionUtils.CODE_ACCESS_FINE_LOCATION,
                "KEY_ALREADY_REQUEST_LOCATION_IN_AI_CALL"
            )
            // 权限已经申请且有权限，直接获取
            if (check == PermissionUtils.PERMISSION_STATUS_GRANTED) {
                getFineLocation(true)
            } else if (check != PermissionUtils.PERMISSION_STATUS_NEVER_ASKED) {
                mViewModel.dispatchEventIn(
                    AiCallViewModel.Event.UpdateLocationInfo(
                        "",
                        "",
                        false,
                        true
                    )
                )
            }
        } else {
            // 非进房触发，先强制自动关闭麦克风
            if (!mViewModel.muteByUser) {
                handleMuteByUser(true, false)
                binding.root.postDelayed(mAutoUnMuteRunnable, 5 * 1000L)
            }
            if (systemRequest) {
                // Records that the permission has been asked, so a later entry check can tell
                // "denied" from "never asked".
                PermissionUtils.recordPermissionRequest(
                    "KEY_ALREADY_REQUEST_LOCATION_IN_AI_CALL"
                )
                PermissionUtils.requestPermission(
                    this,
                    PermissionUtils.CODE_ACCESS_FINE_LOCATION,
                    mLocationPermissionGrant
                )
            } else {
                // With permission already granted, only location services can be missing. The
                // prompt's callback sets the flag that onResume uses to retry. Without permission,
                // a dialog sends the user to the app details settings page with request code 1000.
                if (PermissionUtils.checkPermission(
                        this,
                        PermissionUtils.CODE_ACCESS_FINE_LOCATION
                    )
                ) {
                    PermissionUtils.checkLocationServiceEnabledAndPrompt(
                        this, null, null
                    ) { _, _ ->
                        jumpingToLocationSettings = true
                    }
                } else {
                    SingleEditTextDialog.Builder(this)
                        .setTitle("开启允许位置访问")
                        .setDesc("请前往“示例”APP设置中开启允许位置访问，以便为您推荐附近门店")
                        .setCloseBtnEntity(false)
                        .setConfirmBtnEntity(true, "去开启") { dialog, which, a1, a2 ->
                            val intent = Intent()
                            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                            val uri = Uri.fromParts("package", packageName, null)
                            intent.data = uri
                            startActivityForResult(intent, 1000)
                            dialog.dismiss()
                        }
                        .build().show()
                }
            }
        }
    }

    /**
     * Both paths share one consumer. A null location reports empty coordinates with false.
     * Otherwise it passes longitude then latitude to gcj02tobd09 and takes index 0 as longitude
     * and index 1 as latitude, sent as strings with true. On entry, disabled location services are
     * reported as empty without prompting. Outside entry, the prompt is shown and the fetch starts
     * only if services are already on.
     */
    private fun getFineLocation(triggerWhenEnter: Boolean) {
        val locationConsumer: (location: BDLocation?) -> Unit = {
            if (it == null) {
                mViewModel.dispatchEventIn(
                    AiCallViewModel.Event.UpdateLocationInfo(
                        "",
                        "",
                        false,
                        triggerWhenEnter
                    )
                )
            } else {
                val dList = CoordinateTransformUtil.gcj02tobd09(it.longitude, it.latitude)
                val shoppingLongitude = dList[0].toString()
                val shoppingLatitude = dList[1].toString()
                mViewModel.dispatchEventIn(
                    AiCallViewModel.Event.UpdateLocationInfo(
                        shoppingLongitude,
                        shoppingLatitude,
                        true,
                        triggerWhenEnter
                    )
                )
            }
        }
        if (triggerWhenEnter) {
            if (PermissionUtils.checkLocationServiceEnabled(this)) {
                AMapLocationUtil.getInstance().initLocation(this, false, locationConsumer)
            } else {
                mViewModel.dispatchEventIn(
                    AiCallViewModel.Event.UpdateLocationInfo(
                        "",
                        "",
                        false,
                        true
                    )
                )
            }
        } else {
            if (PermissionUtils.checkLocationServiceEnabledAndPrompt(
                    this,
                    null,
                    null
                )
                { _, _ -> jumpingToLocationSettings = true }
            ) {
                AMapLocationUtil.getInstance().initLocation(this, false, locationConsumer)
            }
        }
    }

    /**
     * Updates the mic icon and sends MuteVoice. The status text is not set here; it follows the
     * LocalAudioStateChanged state. Only click-driven changes are reported, with the room id and
     * the new on/off state.
     */
    private fun handleMuteByUser(muteByUser: Boolean, byClick: Boolean) {
        binding.ivVoice.apply {
            setImageResource(
                if (muteByUser) {
                    R.drawable.ic_ai_vic_mute3
                } else {
                    R.drawable.ic_ai_vic_3
                }
            )
        }
        mViewModel.dispatchEventIn(AiCallViewModel.Event.MuteVoice(muteByUser))
        if (byClick) {
            ClubMonitor.getMonitorInstance()
                .eventAction(
                    "clickAiMuteBtn",
                    EventType.COLLECTION,
                    "${mViewModel.roomId}_${if (muteByUser) "关闭" else "打开"}",
                    true
                )
        }
    }
}
