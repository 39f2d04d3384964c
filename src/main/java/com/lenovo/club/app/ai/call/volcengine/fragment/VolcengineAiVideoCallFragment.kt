/*
 * Runs the video screen of an AI call for the "vole" operator, which is fetched from VoleManager.
 * The screen switches between two display modes kept in mFragmentViewMode.mCurrentDisplayModel: 0
 * shows the subtitle list with the small window, and 1 shows the full-screen local camera preview.
 * Button clicks log an analytics event, then call the operator, VoleManager or one of the two view
 * models. State flows from both view models drive every later UI change. Mode, mute and boot flags
 * live in the activity-scoped AiCallViewModel, so they outlive this fragment, and ending the call
 * broadcasts a finish message before the activity closes.
 */
package com.lenovo.club.app.ai.call.volcengine.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.TextureView
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.google.gson.Gson
import com.lenovo.club.app.AppContext
import com.lenovo.club.app.R
import com.lenovo.club.app.ai.call.AiCallViewModel
import com.lenovo.club.app.ai.call.adapter.AiTextAdapter2
import com.lenovo.club.app.ai.call.adapter.AiTextWrapper2
import com.lenovo.club.app.ai.call.adapter.AiVoiceTypeListAdapter
import com.lenovo.club.app.ai.call.volcengine.fragment.vm.VoleViewMode
import com.lenovo.club.app.ai.call.volcengine.manage.VoleManager
import com.lenovo.club.app.ai.call.volcengine.manage.main.VoleMainOperateInterface
import com.lenovo.club.app.common.BaseFragmentKtWrapper
import com.lenovo.club.app.databinding.FragmentAiVideoCallBinding
import com.lenovo.club.app.live.widget.SpaceItemDecoration
import com.lenovo.club.app.pageinfo.ClubMonitor
import com.lenovo.club.app.pageinfo.EventType
import com.lenovo.club.app.service.agent.model.AiCallFinishInfo2
import com.lenovo.club.app.service.agent.model.AiVoiceType
import com.lenovo.club.app.util.StatusBarUtil
import com.lenovo.club.app.util.TDevice
import com.lenovo.club.app.util.UiTools
import com.lenovo.club.app.util.valueOrEmpty
import com.ss.bytertc.engine.VideoCanvas
import com.ss.bytertc.engine.data.CameraId

import java.util.Locale
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class VolcengineAiVideoCallFragment : BaseFragmentKtWrapper<FragmentAiVideoCallBinding>() {
    /**
     * Null when the "vole" instance is not a VoleMainOperateInterface, because of the `as?` cast;
     * every operator call below uses `?.`, so those calls then do nothing.
     */
    private var aiOperator: VoleMainOperateInterface? = null
    private var mTextAdapter = AiTextAdapter2()

    companion object {
        fun newInstance(): VolcengineAiVideoCallFragment {
            return VolcengineAiVideoCallFragment()
        }
    }

    private val mFragmentViewMode: VoleViewMode by viewModels()

    /**
     * Shared with the host activity, so mute state, subtitle mode, init time and the boot-once
     * flag carry over when this fragment is recreated or replaced.
     */
    private val mActivityViewMode: AiCallViewModel by activityViewModels()

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentAiVideoCallBinding {
        return FragmentAiVideoCallBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        aiOperator = VoleManager.getInstance("vole") as? VoleMainOperateInterface
        StatusBarUtil.fitView(requireActivity(), binding.vTop)
        binding.ivWord.setOnClickListener {
            // Despite the name, this is true in mode 1 (full-screen preview), and a click then
            // moves to the subtitle or small-window mode; in mode 0 it asks for the full-screen
            // preview instead.
            val curIsDisplayTextList = mFragmentViewMode.mCurrentDisplayModel == 1
            if (curIsDisplayTextList) {
                switchSmallWindowDisplayModel()
            } else {
                switchFullScreenDisplayModel()
            }

            // The analytics label is "sessionId_<id>_roomId_<id>_字幕_开" or "..._关". A null id
            // prints as "null" through the string template, so the label is still built with no
            // operator.
            ClubMonitor.getMonitorInstance().eventAction(
                "collectAiVoleEvent",
                EventType.COLLECTION,
                "sessionId_${aiOperator?.state?.mAgentRoomInfo?.sessionId}_roomId_${aiOperator?.state?.mAgentRoomInfo?.roomId}_" + "字幕_" + (if (curIsDisplayTextList) "开" else "关"),
                true
            )
        }
        binding.rvTextList.adapter = mTextAdapter
        // Adds the spacing decoration only when the list has none, so running initView again on
        // the same list does not stack the gaps.
        if (binding.rvTextList.itemDecorationCount <= 0) {
            binding.rvTextList.addItemDecoration(
                SpaceItemDecoration(
                    binding.rvTextList.resources.getDimensionPixelSize(R.dimen.space_14)
                )
            )
        }
        binding.ivCameraSwitch.setOnClickListener {
            // True only when switchCamera returns CAMERA_ID_FRONT; with a null operator the result
            // is null, so the event is logged as "后".
            val isFrontCamera = aiOperator?.switchCamera() == CameraId.CAMERA_ID_FRONT
            ClubMonitor.getMonitorInstance().eventAction(
                "collectAiVoleEvent",
                EventType.COLLECTION,
                "sessionId_${aiOperator?.state?.mAgentRoomInfo?.sessionId}_roomId_${aiOperator?.state?.mAgentRoomInfo?.roomId}_" + "翻转_" + (if (isFrontCamera) "前" else "后"),
                true
            )

        }
        binding.ivVideo.setOnClickListener {

            ClubMonitor.getMonitorInstance().eventAction(
                "collectAiVoleEvent",
                EventType.COLLECTION,
                "sessionId_${aiOperator?.state?.mAgentRoomInfo?.sessionId}_roomId_${aiOperator?.state?.mAgentRoomInfo?.roomId}_" + "视频_关",
                true
            )

            // Leaves the video conversation without exiting the screen (exit = false) and asks for
            // a Trtc start (startTrtc = true); in processExitState, a VoleRealStop with exit false
            // and bootTrtc true is what starts or restarts the Trtc call.
            mFragmentViewMode.dispatchEventIn(VoleViewMode.Event.StopVoleConversation(exit = false, startTrtc = true))
        }
        binding.ivHang.setOnClickListener {

            ClubMonitor.getMonitorInstance().eventAction(
                "collectAiVoleEvent",
                EventType.COLLECTION,
                "sessionId_${aiOperator?.state?.mAgentRoomInfo?.sessionId}_roomId_${aiOperator?.state?.mAgentRoomInfo?.roomId}_" + "关闭",
                true
            )

            AppContext.set("KEY_LAST_TIME_USE_RTC_CALL_TYPE_1", "1")
            // The fragment broadcasts the end and finishes the activity itself only when
            // stopAiCall returns false; when it returns true, this handler does neither.
            val isInterruptAi = VoleManager.stopAiCall("vole", true)
            if (!isInterruptAi) {
                notifyEnd()
                requireActivity().finish()
            }
        }
        binding.llAiVoiceTitleArea.setOnClickListener {
            ClubMonitor.getMonitorInstance().eventAction(
                "clickAiVoice",
                EventType.Click
            )
            // Toggles the voice-chooser dropdown; processAiVoiceTypeChangeUi then hides everything
            // if fewer than two voices exist, or else re-applies the title styling and list
            // visibility.
            mFragmentViewMode.mCurrentVoiceChoseDisplay =
                !mFragmentViewMode.mCurrentVoiceChoseDisplay
            processAiVoiceTypeChangeUi()
        }
        binding.rvAiVoiceList.adapter = mAiVoiceListAdapter

        val ivVoice = binding.ivVoice
        // The icon starts from the stored mute flag in the activity view model, so a recreated
        // view shows the current state.
        ivVoice.setImageResource(if (mActivityViewMode.muteAudioSyn) R.drawable.ic_ai_vic_mute3 else R.drawable.ic_ai_vic_3)
        ivVoice.setOnClickListener {
            mActivityViewMode.muteAudioSyn = !mActivityViewMode.muteAudioSyn
            val nextMuteState = mActivityViewMode.muteAudioSyn
            ClubMonitor.getMonitorInstance().eventAction(
                "collectAiVoleEvent",
                EventType.COLLECTION,
                "sessionId_${aiOperator?.state?.mAgentRoomInfo?.sessionId}_roomId_${aiOperator?.state?.mAgentRoomInfo?.roomId}_" +
                        "音频_" + (if (nextMuteState) "关" else "开"),
                true
            )
            ivVoice.setImageResource(if (nextMuteState) R.drawable.ic_ai_vic_mute3 else R.drawable.ic_ai_vic_3)
            // Publishing is the inverse of mute; CheckAudioConfig re-applies the same flag later,
            // so the stored value is the source of truth.
            aiOperator?.enablePublishAudio(!nextMuteState)
        }
        processTitleViewChange()
    }


    /**
     * Styles the subtitle button and camera icon for the current mode: mode 0 gets the "隐藏" label
     * on a light background, and any other mode gets "字幕" in white.
     */
    private fun processPageState() {
        val curIsDisplayTextList = mFragmentViewMode.mCurrentDisplayModel == 0
        if (curIsDisplayTextList) {
            binding.ivWord.text = "隐藏"
            binding.ivWord.setTextColor(resources.getColor(R.color.c4D144A))
            binding.ivWord.setBackgroundResource(R.drawable.bg_corner_6_solid_f0dcff)
            binding.ivCameraSwitch.setImageResource(R.drawable.ic_ai_camera_swith_s)
        } else {
            binding.ivWord.text = "字幕"
            binding.ivWord.setTextColor(resources.getColor(R.color.white))
            binding.ivWord.setBackgroundResource(R.drawable.bg_6_corners_ai_voice_title_bg)
            binding.ivCameraSwitch.setImageResource(R.drawable.ic_ai_camera_swith2)
        }
    }


    /**
     * Starts the small-window call through VoleManager with the session and page data held in the
     * activity view model, then moves the UI to mode 0 at once without waiting for a state update.
     */
    private fun switchSmallWindowDisplayModel() {
        VoleManager.startVoleAiCall(
            true,
            "vole",
            2,
            requireActivity(),
            mActivityViewMode.agentRoomInfo?.sessionId,
            mActivityViewMode.aiCallState?.jsFunName,
            mActivityViewMode.aiCallState?.pageHashCode,
            mActivityViewMode.aiCallState?.goodsCode
        )
        processSmallWindowStateChange(false)
    }

    /**
     * Unlike the small-window path, this does not update the UI itself. The mode-1 layout is
     * applied by processSmallWindowStateChange(true), which the DisplayVoleMainPreview and
     * SmallWindowStateChange states reach.
     */
    private fun switchFullScreenDisplayModel() {
        aiOperator?.switchToMainPreview()
    }

    override fun initData() {
        // First of three collectors; this one only reacts to the activity's request to show the
        // main preview.
        mActivityViewMode.collectUiState(this, onCollect = {
            when (it) {
                is AiCallViewModel.State.DisplayVoleMainPreview -> {
                    processSmallWindowStateChange(true)
                }
                else -> {}
            }
        })
        mFragmentViewMode.collectUiState(this, onCollect = {
            when (it) {

                is VoleViewMode.State.StartPreview -> {
                    // Restores the last mode from the activity flag: mTextListDisplaySyn true
                    // gives 0 (small window), and false gives 1 (full screen).
                    mFragmentViewMode.mCurrentDisplayModel =
                        if (mActivityViewMode.mTextListDisplaySyn) 0 else 1
                    if (mFragmentViewMode.mCurrentDisplayModel == 0) {
                        switchSmallWindowDisplayModel()
                    } else {
                        switchFullScreenDisplayModel()
                    }
                }

                is VoleViewMode.State.CheckAudioConfig -> {
                    aiOperator?.enablePublishAudio(!mActivityViewMode.muteAudioSyn)
                }

                is VoleViewMode.State.DisplayOrRefreshScreenText -> {
                    displayTextScreen(it.list)
                }

                is VoleViewMode.State.VoleRealStop -> {
                    processExitState(it)
                }

                is VoleViewMode.State.SmallWindowStateChange -> {
                    processSmallWindowStateChange(it.show)
                }

                is VoleViewMode.State.BootTrtcCall -> {

                }

                is VoleViewMode.State.ToastState -> {
                    tipOrExit(it)
                }

                is VoleViewMode.State.ExpireTimeState -> {
                    markExpireTimeState()
                }

                is VoleViewMode.State.DisplayVoiceList -> {
                    displayVoiceList(it.list)
                }

                is VoleViewMode.State.AiVoiceRvStateChanged -> {
                    processAiVoiceTypeChangeUi()
                }

                is VoleViewMode.State.CheckVoiceTypeSuc -> {
                    processAiVoiceItemChoose(it.voiceType)
                    // The title is updated only after the change is confirmed, and then the
                    // activity view model is told so other screens follow the same voice.
                    mActivityViewMode.dispatchEventIn(
                        AiCallViewModel.Event.ChangeAiVoiceTypeFromVole(
                            it.voiceType
                        )
                    )
                }

                is VoleViewMode.State.LocalUserVolumeChanged -> {
                    processLocalUserVolumeChange(it)
                }

                is VoleViewMode.State.SpeakStateDisplay -> {
                    binding.tvAiCall.text = it.state
                }

                else -> {}
            }
        }, null, null, {
            // The last lambda passed to collectUiState dispatches StartVoleConversation; when it
            // runs is decided by collectUiState.
            mFragmentViewMode.dispatchEventIn(VoleViewMode.Event.StartVoleConversation)
        })
        mActivityViewMode.collectUiState(this, onCollect = {
            when (it) {
                is AiCallViewModel.State.AiVoiceTypeUpdated -> {
                    processAiVoiceItemChoose(it.targetVoiceType)
                }
                else -> {}
            }
        }, null, null, {
        })
    }

    /**
     * Looks up the voice by its type string in the adapter and shows its abbreviated name in the
     * title.
     */
    private fun processAiVoiceItemChoose(newVoiceType: String) {
        val newAiVoiceType = mAiVoiceListAdapter.checkDataByType(newVoiceType)
        binding.tvVoiceChangeTitle.text = valueOrEmpty(newAiVoiceType?.abbrName)
    }

    /**
     * Lazy, so the reference from initView, above the declaration, still gets an instance; item
     * taps go to checkAiVoiceType.
     */
    private val mAiVoiceListAdapter by lazy {
        AiVoiceTypeListAdapter(::checkAiVoiceType)
    }


    /**
     * Holds an expiry that arrived while the fragment was not resumed, so the call can be stopped
     * on the next onResume.
     */
    private var markQuitWhenResume = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        markQuitWhenResume = false
    }

    override fun onResume() {
        super.onResume()
        if (markQuitWhenResume) {
            markQuitWhenResume = false
            // Performs the deferred stop with the same arguments markExpireTimeState would have
            // used.
            VoleManager.stopAiCall(
                "vole",
                true,
                1001,
                "长时间未说话，通话已结束"
            )
        }
    }

    /**
     * While muted, feeds 0 instead of the real volume so the waveform stays flat.
     */
    private fun processLocalUserVolumeChange(it: VoleViewMode.State.LocalUserVolumeChanged) {
        if (mActivityViewMode.muteAudioSyn) {
            binding.ivVoiceLine.addWaveData(0)
        } else {
            binding.ivVoiceLine.addWaveData(it.volume)
        }
    }

    /**
     * Stops the call at once if the fragment is resumed; otherwise it sets markQuitWhenResume and
     * lets onResume do it.
     */
    private fun markExpireTimeState() {
        if (isResumed) {
            VoleManager.stopAiCall(
                "vole",
                true,
                1001,
                "长时间未说话，通话已结束"
            )
        } else {
            markQuitWhenResume = true
        }
    }

    private fun displayVoiceList(list: List<AiVoiceType>) {
        val singleItemHeight = resources.getDimensionPixelSize(R.dimen.space_43)
        val titleExtraHeight = resources.getDimensionPixelSize(R.dimen.space_46)
        // Caps the list at half the screen height. For example, with 129 px items, a 138 px title
        // and a 2400 px screen, 10 voices need 1428 px, which is over 1200, so the height is 1200;
        // 5 voices need 783 px, so the list uses WRAP_CONTENT.
        val actualHeight = singleItemHeight * list.size + titleExtraHeight
        val usedHeight = if (actualHeight > TDevice.getScreenHeight(requireActivity()) / 2F) {
            (TDevice.getScreenHeight(requireActivity()) / 2F).toInt()
        } else ViewGroup.LayoutParams.WRAP_CONTENT
        binding.rvAiVoiceList.layoutParams.height = usedHeight
        mAiVoiceListAdapter.refresh(list)
        val defaultItem = list.find { it.isDefault }
        // The title takes the first voice flagged isDefault; if none is flagged, the title keeps
        // its earlier text.
        defaultItem?.let { binding.tvVoiceChangeTitle.text = defaultItem.abbrName }
        processAiVoiceTypeChangeUi()
    }

    /**
     * Public so it can be passed as the adapter's tap callback; it only logs and requests the
     * change, and the title waits for CheckVoiceTypeSuc.
     */
    fun checkAiVoiceType(checkVoiceType: AiVoiceType) {
        ClubMonitor.getMonitorInstance().eventAction(
            "collectAiVoleEvent",
            EventType.COLLECTION,
            "sessionId_${aiOperator?.state?.mAgentRoomInfo?.sessionId}_roomId_${aiOperator?.state?.mAgentRoomInfo?.roomId}_" + "音色_${checkVoiceType.voiceType}",
            true
        )
        mFragmentViewMode.dispatchEventIn(VoleViewMode.Event.ChangeAiVoiceType(checkVoiceType))
    }

    private fun processAiVoiceTypeChangeUi() {
        // With fewer than two voices there is nothing to choose, so both the list and its title
        // are hidden and processTitleViewChange is skipped.
        if (mAiVoiceListAdapter.itemCount < 2) {
            binding.rvAiVoiceList.visibility = View.GONE
            binding.llAiVoiceTitleArea.visibility = View.GONE
        } else {
            binding.llAiVoiceTitleArea.visibility = View.VISIBLE
            processTitleViewChange()
        }
    }

    /**
     * false selects mode 0: the local video views are removed and the activity flag records the
     * subtitle mode. true selects mode 1 and rebuilds the local render. Both then restyle the page
     * and the voice title.
     */
    private fun processSmallWindowStateChange(showMainPreView: Boolean) {
        if (!showMainPreView) {
            mFragmentViewMode.mCurrentDisplayModel = 0
            mActivityViewMode.mTextListDisplaySyn = true
            binding.videoViewContainer.removeAllViews()
        } else {
            mFragmentViewMode.mCurrentDisplayModel = 1
            mActivityViewMode.mTextListDisplaySyn = false
            startLocalRender()
        }
        processPageState()
        processTitleViewChange()
    }

    private fun processTitleViewChange() {
        // Mode 0 uses the light theme with a gradient title; any other mode uses the dark theme
        // with white text.
        val shouldDisplayLight = (mFragmentViewMode.mCurrentDisplayModel == 0)
        if (shouldDisplayLight) {
            binding.rvAiVoiceList.setBackgroundResource(R.drawable.bg_6_corners_ai_voice_list_bg_light)
            mAiVoiceListAdapter.setMode(0)
            binding.llAiVoiceTitleArea.setBackgroundResource(R.drawable.bg_6_corners_ai_voice_title_bg2)
            binding.ivAiVoiceChangeArrow.setImageResource(R.drawable.ic_ai_list_arrow_down2)
            val startColor = resources.getColor(R.color.c4D144A)
            val endColor = resources.getColor(R.color.cB8252E)
            UiTools.setTextGradientColor(
                binding.tvVoiceChangeTitle,
                intArrayOf(startColor, endColor)
            )
        } else {
            // In this branch the arrow ends as ic_ai_list_arrow_down3 whatever
            // mCurrentVoiceChoseDisplay is, because the later setImageResource call overwrites the
            // earlier ones.
            mAiVoiceListAdapter.setMode(1)
            // 更新箭头图标和背景
            binding.ivAiVoiceChangeArrow.setImageResource(R.drawable.ic_ai_list_arrow_down3)
            if (mFragmentViewMode.mCurrentVoiceChoseDisplay) {
                binding.llAiVoiceTitleArea.setBackgroundResource(0)
            } else {
                binding.ivAiVoiceChangeArrow.setImageResource(R.drawable.ic_ai_list_arrow_down2)
                binding.llAiVoiceTitleArea.setBackgroundResource(R.drawable.bg_6_corners_ai_voice_title_bg)
            }
            binding.rvAiVoiceList.setBackgroundResource(R.drawable.bg_6_corners_ai_voice_list_bg)
            // 更新箭头图标为向下箭头
            binding.ivAiVoiceChangeArrow.setImageResource(R.drawable.ic_ai_list_arrow_down3)
            // 恢复标题颜色为白色
            binding.tvVoiceChangeTitle.paint.setShader(null)
            binding.tvVoiceChangeTitle.setTextColor(resources.getColor(R.color.white))
            binding.tvVoiceChangeTitle.invalidate()
        }
        // Applied after the theme so that an open chooser always has no title background, a 180°
        // arrow and a visible list, in either mode.
        if (mFragmentViewMode.mCurrentVoiceChoseDisplay) {
            binding.llAiVoiceTitleArea.setBackgroundResource(0)
            binding.ivAiVoiceChangeArrow.setRotation(180F)
            binding.rvAiVoiceList.visibility = View.VISIBLE
        } else {
            binding.ivAiVoiceChangeArrow.setRotation(0F)
            binding.rvAiVoiceList.visibility = View.GONE
        }
    }

    /**
     * Four cases: an empty message with exit ends at once; a message with exit shows a toast,
     * waits 1 s and then ends; a message without exit only shows a toast; an empty message without
     * exit does nothing.
     */
    private fun tipOrExit(it: VoleViewMode.State.ToastState) {
        if (it.msg.isEmpty()) {
            if (it.exit) {
                notifyEnd()
                requireActivity().finish()
            }
        } else {
            if (it.exit) {
                // Runs in lifecycleScope, so the delayed finish is cancelled if the fragment's
                // lifecycle is destroyed during the one-second wait.
                lifecycleScope.launch {
                    AppContext.showToast(view, it.msg)
                    delay(1000)
                    notifyEnd()
                    requireActivity().finish()
                }
            } else {
                AppContext.showToast(view, it.msg)
            }
        }
    }

    private fun notifyEnd() {
        val bootJsFunName = aiOperator?.state?.mBootInfo?.jsFunName
        // Without a boot jsFunName there is nobody to notify, so no broadcast is sent. Past this
        // check, aiOperator and mBootInfo are non-null, which makes the `!!` below hold.
        if (bootJsFunName.isNullOrEmpty()) return
        val initTime = mActivityViewMode.mInitTime
        val jsFunName = aiOperator!!.state.mBootInfo!!.jsFunName
        val useDuration =
            if (initTime == 0L) 0L else System.currentTimeMillis() - initTime
        val finishInfo = aiOperator!!.state.mAgentRoomInfo
        // For example, 125000 ms gives 2 minutes and 125 % 60 = 5 seconds, so "02:05分". Minutes
        // are not capped, so 100 minutes or more print with three or more digits.
        val durationStr = String.format(
            Locale.getDefault(),
            "%02d:%02d分",
            TimeUnit.MILLISECONDS.toMinutes(useDuration),
            TimeUnit.MILLISECONDS.toSeconds(useDuration) % 60
        )
        val gson = Gson()
        val value = gson.toJson(
            AiCallFinishInfo2(
                duration = durationStr,
                roomId = valueOrEmpty(finishInfo?.roomId),
                sessionId = valueOrEmpty(finishInfo?.sessionId)
            )
        )
        // Sends the finish data as a local broadcast carrying the boot jsFunName, a JSON
        // AiCallFinishInfo2 and the page hash, so listeners inside the app can match it to their
        // page.
        val localBroadcastManager = LocalBroadcastManager.getInstance(AppContext.context())
        val intent = Intent()
        intent.action = "com.lenovo.club.action.AI_CALL_FINISH"
        intent.putExtra("jsFunName", jsFunName)
        intent.putExtra("value", value)
        intent.putExtra("pageHashcode", mActivityViewMode.hashCode.valueOrEmpty())
        localBroadcastManager.sendBroadcast(intent)
    }

    /**
     * exit reuses the empty-message exit path of tipOrExit. Otherwise bootTrtc starts the Trtc
     * call with the boot info the first time, and later restarts it. With neither flag set,
     * nothing happens.
     */
    private fun processExitState(it: VoleViewMode.State.VoleRealStop) {
        if (it.exit) {
            tipOrExit(VoleViewMode.State.ToastState(true, ""))
        } else if (it.bootTrtc) {
            if (mActivityViewMode.mHasAllBootOnce) {
                mActivityViewMode.dispatchEventIn(AiCallViewModel.Event.RestartTrtcAiCall(true))
            } else {
                mActivityViewMode.mHasAllBootOnce = true
                mActivityViewMode.dispatchEventIn(
                    AiCallViewModel.Event.StartTrtcAiCall(
                        true,
                        aiOperator?.state?.mBootInfo?.jsFunName,
                        aiOperator?.state?.mBootInfo?.pageHashcode,
                        aiOperator?.state?.mBootInfo?.goodsCode,
                        aiOperator?.state?.mBootInfo?.sessionId
                    )
                )
            }
        }
    }

    private fun displayTextScreen(list: List<AiTextWrapper2>) {
        // The first batch of subtitles stamps the call start, which notifyEnd uses to compute the
        // duration.
        if (mActivityViewMode.mInitTime == 0L) {
            mActivityViewMode.mInitTime = System.currentTimeMillis()
        }
        mTextAdapter.refresh(list)
        // Scrolls to the last entry so the newest subtitle is visible.
        binding.rvTextList.scrollToPosition(mTextAdapter.itemCount - 1)
    }


    /**
     * A new TextureView is created each time and the container is cleared first, so the container
     * holds at most one render view.
     */
    private fun startLocalRender() {
        val textureView = TextureView(requireActivity())
        binding.videoViewContainer.removeAllViews()
        binding.videoViewContainer.addView(textureView)
        val videoCanvas = VideoCanvas().apply {
            renderView = textureView
            renderMode = 1
        }
        aiOperator?.startLocalVideoCanvas(videoCanvas)
    }
}
