/*
 * Runs the AI search tab of a multi-tab search page: a text box, voice input, photo/SN scanning, a
 * "deep thinking" toggle, and two lists (recommendations and recent history) that a TabLayout
 * switches between. Every entry path ends in jump2AiWithParam, which adds query parameters to
 * mAiJumpLink, may log a collection event, opens the result as a mall web page and then clears the
 * input state. Toolbar, recommendations and history are loaded from AgentRepository in onResume
 * and on a user-change local broadcast, but only while logged in. Camera and microphone
 * permissions share one PermissionGrant callback, and scan results come back through
 * onActivityResult.
 */
package com.lenovo.club.app.page.search

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.tabs.TabLayout
import com.k2fsa.sherpa.onnx.SpeechRecognitionHelper
import com.lenovo.club.app.AppContext
import com.lenovo.club.app.R
import com.lenovo.club.app.ai.AIScanActivity
import com.lenovo.club.app.common.BaseFragmentKtWrapper
import com.lenovo.club.app.common.BaseRecyclerViewAdapterKtWrapper
import com.lenovo.club.app.common.BaseViewHolderKtWrapper
import com.lenovo.club.app.databinding.FragmentMultiTabAiItemBinding
import com.lenovo.club.app.databinding.ItemMultiTabAiItemHistoryBinding
import com.lenovo.club.app.databinding.ItemMultiTabAiItemRecommendationBinding
import com.lenovo.club.app.network.base.BaseResponse
import com.lenovo.club.app.page.goods.widget.SpeechH5View
import com.lenovo.club.app.pageinfo.ClubMonitor
import com.lenovo.club.app.pageinfo.EventType
import com.lenovo.club.app.service.ClubError
import com.lenovo.club.app.service.agent.model.AiHistory
import com.lenovo.club.app.service.agent.model.AiHistoryData
import com.lenovo.club.app.service.agent.model.AiMultiModeInputToolBar
import com.lenovo.club.app.service.agent.model.AiSearchRecommend
import com.lenovo.club.app.service.agent.model.AiSwitchR1ThinkResult
import com.lenovo.club.app.service.agent.model.ToolItem
import com.lenovo.club.app.service.agent.repository.AgentRepository
import com.lenovo.club.app.service.utils.Logger
import com.lenovo.club.app.util.LoginUtils
import com.lenovo.club.app.util.PermissionUtils
import com.lenovo.club.app.util.RecordUtil
import com.lenovo.club.app.util.StringUtils
import com.lenovo.club.app.util.UIHelper
import com.lenovo.club.app.util.launch1
import com.lenovo.club.app.util.valueOrEmpty
import play.club.clubtag.utils.ImageLoaderUtils

/**
 * 多Tab搜索页中的AI搜索Tab
 */
class MultiTabAiItemFragment : BaseFragmentKtWrapper<FragmentMultiTabAiItemBinding>() {
    /**
     * Maximum input length enforced in afterTextChanged; when null the limit falls back to 100.
     */
    var mAiWordLimit: Int? = null
    /**
     * Local default shown until getToolbar finds a server tool of type 0 and replaces it; its
     * empty icon makes renderThinkingToolItem use the bundled drawable, and defaultSelect holds
     * the current on/off state of deep thinking.
     */
    var mThinkingToolItem = ToolItem(0, "", "深度思考", "深度思考(自动)", false)
    /**
     * Cursor position saved in beforeTextChanged, so afterTextChanged can cut the overflow at the
     * insertion point when the cursor is not at the end of the text.
     */
    var mBeforeTextStartIndex = 0
    private var mAiGrayWenAn: String? = null
    private var mAiJumpLink: String? = null
    /**
     * -1 means no tab has been handled yet; onTabChanged uses this to skip the tab-change event on
     * the first selection.
     */
    private var mCurrentTabIndex = -1
    private val mRecommendationAdapter: RecommendationAdapter by lazy {
        RecommendationAdapter()
    }
    private val mHistoryAdapter: HistoryAdapter by lazy {
        HistoryAdapter()
    }
    /**
     * One shared drawable instance whose tint is changed in place: ff2f2f while the speech view is
     * open, c4d144a when it is closed.
     */
    private val mMicDrawable: Drawable? by lazy {
        ResourcesCompat.getDrawable(resources, R.drawable.ic_ai_mic_v2, null)
    }
    /**
     * Passed to PermissionUtils both when requesting and when forwarding permission results, and
     * dispatches on the request code.
     */
    private val mPermissionGrant: PermissionUtils.PermissionGrant =
        PermissionUtils.PermissionGrant { requestCode ->
            when (requestCode) {
                // Starts AIScanActivity from the host activity with request code 1, KEY_POSITION 0
                // and KEY_ENTRY_TYPE 1; photo and SN results are handled in onActivityResult by
                // result code.
                PermissionUtils.CODE_CAMERA -> activity?.let {
                    val intent = Intent(requireContext(), AIScanActivity::class.java)
                    intent.putExtra("KEY_POSITION", 0)
                    intent.putExtra("KEY_ENTRY_TYPE", 1)
                    it.startActivityForResult(intent, 1)
                }

                // Tints the mic red and shows the speech view; the mic click listener treats this
                // visibility as the on/off state.
                PermissionUtils.CODE_RECORD_AUDIO -> {
                    binding.ivMic.setImageDrawable(mMicDrawable?.apply {
                        DrawableCompat.setTint(
                            this,
                            resources.getColor(R.color.ff2f2f)
                        )
                    })
                    binding.svWebviewAudio.visibility = View.VISIBLE
                }
            }
        }
    /**
     * Reloads toolbar, recommendations and history when the logged-in user changes; registered at
     * the end of initView and unregistered in onDestroyView, so each created view has exactly one
     * registration.
     */
    private val mReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action == "com.lenovo.club.action.USER_CHANGE") {
                Logger.debug(TAG, "onReceive INTENT_ACTION_USER_CHANGE")
                initDataInner()
            }
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = FragmentMultiTabAiItemBinding.inflate(inflater, container, false)

    /**
     * Wires every input control. Each path that leaves the page goes through jump2AiWithParam, and
     * the tracking events record the current mAiJumpLink.
     */
    override fun initView() {
        binding.tvSearch.setOnClickListener {
            // The text is trimmed, so input made only of spaces gets the toast instead of a jump.
            val searchText = binding.etSearch.text.toString().trim()
            if (searchText.isEmpty()) {
                AppContext.showToast(view, "请输入搜索内容", Gravity.CENTER)
                return@setOnClickListener
            }
            jump2AiWithParam(JUMP_TYPE_INPUT, searchText)
        }
        binding.ivMic.setOnClickListener {
            ClubMonitor.getMonitorInstance().eventAction(
                "collectAiSearchInputAreaBtnClick",
                EventType.COLLECTION,
                "话筒_$mAiJumpLink",
                true
            )
            // Visible means voice input is open: tapping closes it and restores the idle tint.
            // Otherwise the record permission is requested, and only the grant callback opens the
            // view.
            if (binding.svWebviewAudio.visibility == View.VISIBLE) {
                binding.ivMic.setImageDrawable(mMicDrawable?.apply {
                    DrawableCompat.setTint(
                        this,
                        resources.getColor(R.color.c4d144a)
                    )
                })
                binding.svWebviewAudio.visibility = View.GONE
            } else {
                PermissionUtils.requestPermission(
                    this,
                    PermissionUtils.CODE_RECORD_AUDIO,
                    mPermissionGrant
                )
            }
        }
        binding.ivTakePhoto.setOnClickListener {
            ClubMonitor.getMonitorInstance().eventAction(
                "collectAiSearchInputAreaBtnClick",
                EventType.COLLECTION,
                "拍搜_$mAiJumpLink",
                true
            )
            PermissionUtils.requestPermission(
                this,
                PermissionUtils.CODE_CAMERA,
                mPermissionGrant
            )
        }
        // 深度思考
        renderThinkingToolItem()
        binding.llThinkingCheck.setOnClickListener {
            ClubMonitor.getMonitorInstance().eventAction(
                "collectAiSearchInputAreaBtnClick",
                EventType.COLLECTION,
                "深度思考_$mAiJumpLink",
                true
            )
            switchThinkingStatus()
        }
        // 灰色文案
        binding.etSearch.hint = mAiGrayWenAn.takeIf {
            it.isNullOrEmpty().not()
        } ?: "您可以搜产品型号、产品介绍、产品优惠"
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // The cursor is saved only when there is already text; for an empty field the last
                // saved index (initially 0) is kept.
                if (s.toString().isNotEmpty()) {
                    mBeforeTextStartIndex = binding.etSearch.selectionStart
                }
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                val editString = s?.toString().valueOrEmpty()
                val selectionEnd: Int = binding.etSearch.selectionStart
                val wordLimit = mAiWordLimit ?: 100
                // 判断输入是否超过字数限制,并删除超出字数
                if (editString.length > wordLimit) {
                    if (selectionEnd == editString.length) {
                        s?.delete(wordLimit, editString.length)
                    } else {
                        val textEditStart = (editString.length - wordLimit)
                        s?.delete(mBeforeTextStartIndex, mBeforeTextStartIndex + textEditStart)
                    }
                    AppContext.showToast(view, "字数不能超过${wordLimit}字", Gravity.CENTER)
                }
            }
        })
        // tab
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tab == null) {
                    return
                }
                Logger.debug(TAG, "tabLayout onTabSelected: ${tab.position}, current: $mCurrentTabIndex")
                // A selection of the tab that is already current returns early, so neither the
                // styling nor the tab-change event runs twice for the same index.
                if (tab.position == mCurrentTabIndex) {
                    return
                }
                setTabTextStatus(tab, true)
                onTabChanged(tab.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                // Unselected tabs switch to grey, non-bold text; null tabs and tabs without a
                // TextView custom view are ignored inside setTabTextStatus.
                setTabTextStatus(tab, false)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

        })
        // 推荐的数据
        binding.rvRecommendation.layoutManager = GridLayoutManager(binding.rvRecommendation.context, 2)
        binding.rvRecommendation.adapter = mRecommendationAdapter

        // 最近搜索的数据
        binding.rvHistory.layoutManager = LinearLayoutManager(binding.rvHistory.context)
        binding.rvHistory.adapter = mHistoryAdapter

        // 语音插件
        binding.svWebviewAudio.adjustButtonView(341F, 50F, 37F)
        binding.svWebviewAudio.setVersionUI(3)
        binding.svWebviewAudio.setCallBack(object : SpeechH5View.OnResultCallBack {
            // A null or blank result shows a retry toast; otherwise the trimmed text jumps as
            // voice-to-text input.
            override fun onResult(result: String?) {
                Logger.debug(TAG, "SpeechH5View onResult: $result")
                if (result?.trim().isNullOrEmpty()) {
                    AppContext.showToast(view, "未识别到语音内容，请重试", Gravity.CENTER)
                    return
                }
                jump2AiWithParam(JUMP_TYPE_VOICE_2_TEXT, result?.trim())
            }

            override fun onSwitchInputMode() {
                Logger.debug(TAG, "SpeechH5View onSwitchInputMode")
            }

            // Stops the shared SpeechRecognitionHelper and disables pager swiping in
            // MultiTabSearchActivity for the duration of speech, so a swipe cannot move to another
            // tab mid-recording.
            override fun onStartSpeech() {
                SpeechRecognitionHelper.getInstance().stop()
                Logger.debug(TAG, "SpeechH5View onStartSpeech")
                (activity as? MultiTabSearchActivity)?.changeViewPagerScrollEnable(false)
            }

            override fun onEndSpeech() {
                // Recognition restarts only if the KEY_AUDIO_AI_SWITCH setting is on (default
                // true); pager swiping is enabled again either way.
                if (AppContext.get("KEY_AUDIO_AI_SWITCH", true)) {
                    SpeechRecognitionHelper.getInstance().startRecognition()
                }
                Logger.debug(TAG, "SpeechH5View onEndSpeech")
                (activity as? MultiTabSearchActivity)?.changeViewPagerScrollEnable(true)
            }
        })
        RecordUtil.getInstance()?.init("")
        // Registered with the application context, which matches the context used for
        // unregistering in onDestroyView.
        LocalBroadcastManager.getInstance(AppContext.context()).registerReceiver(
            mReceiver,
            IntentFilter("com.lenovo.club.action.USER_CHANGE")
        )
    }

    /**
     * Rebuilds the tabs from TAB_TITLES; removeAllTabs first keeps repeated calls from adding
     * duplicates. Each tab gets a TextView custom view so that setTabTextStatus can restyle it.
     */
    override fun initData() {
        binding.tabLayout.removeAllTabs()
        TAB_TITLES.forEach { title ->
            val tab: TabLayout.Tab = binding.tabLayout.newTab()
            val tabTextView = TextView(context)
            tabTextView.text = title
            tabTextView.setTextColor(tabTextView.resources.getColor(R.color.black))
            tabTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, tabTextView.resources.getDimension(R.dimen.space_14))
            tab.customView = tabTextView
            binding.tabLayout.addTab(tab)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        LocalBroadcastManager.getInstance(AppContext.context()).unregisterReceiver(mReceiver)
    }

    /**
     * When the tab is hidden, the typed text is cleared and the speech view is closed.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (!isVisibleToUser) {
            clearStatusWhenUnVisible()
        }
    }

    /**
     * Reloads server data each time the fragment resumes, so toolbar state and lists follow
     * changes made elsewhere.
     */
    override fun onResume() {
        super.onResume()
        initDataInner()
    }

    /**
     * Stores page configuration from the host. The jump link is read at every jump (null or empty
     * blocks jumping), and the word limit is read on every text change.
     */
    fun setData(aiGrayWenAn: String?, aiJumpLink: String?, aiWordLimit: Int?) {
        Logger.debug(TAG, "setData aiGrayWenAn=$aiGrayWenAn, aiJumpLink=$aiJumpLink, aiWordLimit=$aiWordLimit")
        mAiGrayWenAn = aiGrayWenAn
        mAiJumpLink = aiJumpLink
        mAiWordLimit = aiWordLimit
    }

    // region 内部方法
    private fun clearStatusWhenUnVisible() {
        // Can be reached through setUserVisibleHint before the view exists, when binding must not
        // be touched.
        if (viewCreated.not()) {
            return
        }
        binding.etSearch.setText("")
        binding.ivMic.setImageDrawable(mMicDrawable?.apply {
            DrawableCompat.setTint(
                this,
                resources.getColor(R.color.c4d144a)
            )
        })
        binding.svWebviewAudio.visibility = View.GONE
    }

    /**
     * Selected tabs get black, bold text; unselected ones get c808080, normal text.
     */
    private fun setTabTextStatus(tab: TabLayout.Tab?, isSelected: Boolean) {
        val customView = tab?.customView
        val tabTextView = customView as? TextView
        tabTextView?.let { tv ->
            tv.setTextColor(
                tv.resources.getColor(
                    if (isSelected) {
                        R.color.black
                    } else {
                        R.color.c808080
                    }
                )
            )
            tv.paint.isFakeBoldText = isSelected
            tv.invalidate()
        }
    }

    private fun onTabChanged(newIndex: Int) {
        // The first selection (mCurrentTabIndex still -1) updates the views without sending an
        // event; later changes log the new tab's title.
        if (mCurrentTabIndex != -1) {
            ClubMonitor.getMonitorInstance().eventAction(
                "collectAiSearchInnerTabChange",
                EventType.COLLECTION,
                TAB_TITLES[newIndex],
                true
            )
        }
        mCurrentTabIndex = newIndex
        // Indexes follow TAB_TITLES: 0 shows recommendations, 1 shows history; any other index
        // leaves visibility as it is.
        when (newIndex) {
            0 -> {
                binding.rvRecommendation.visibility = View.VISIBLE
                binding.rvHistory.visibility = View.GONE
            }

            1 -> {
                binding.rvRecommendation.visibility = View.GONE
                binding.rvHistory.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Only runs when logged in; the three requests are independent, and each updates only its own
     * view when it succeeds.
     */
    private fun initDataInner() {
        if (LoginUtils.isLogined(context)) {
            getToolbar()
            getRecommendForYou()
            getHistoryList()
        }
    }

    /**
     * The response is captured in onRequest and read in onSuc. The first tools1 entry with type 0
     * replaces mThinkingToolItem; if there is none, the current item stays and is rendered again.
     */
    private fun getToolbar() {
        var response: AiMultiModeInputToolBar? = null
        launch1(
            onRequest = {
                response = AgentRepository.getInstance().getToolbar()
            },
            onError = { _, t: ClubError ->
                Logger.error(TAG, "getToolbar error: $t")
            },
            onSuc = {
                response?.tools1?.firstOrNull {
                    it.type == 0
                }?.let {
                    mThinkingToolItem = it
                }
                renderThinkingToolItem()
            },
        )
    }

    /**
     * Any rc other than 0, or missing data, empties the grid instead of keeping stale entries.
     */
    private fun getRecommendForYou() {
        var response: AiSearchRecommend? = null
        launch1(
            onRequest = {
                response = AgentRepository.getInstance().getAiSearchRecommendForYou()
            },
            onError = { _, t: ClubError ->
                Logger.error(TAG, "getRecommendForYou error: $t")
            },
            onSuc = {
                val datas = if (response?.rc == 0) {
                    response?.data ?: arrayListOf()
                } else {
                    arrayListOf()
                }
                mRecommendationAdapter.refresh(datas)
            },
        )
    }

    /**
     * Requests history with fixed arguments ("", 10, 1); a null data field empties the list.
     */
    private fun getHistoryList() {
        var response: AiHistoryData? = null
        launch1(
            onRequest = {
                response = AgentRepository.getInstance().getAiHistoryList("", 10, 1)
            },
            onError = { _, t: ClubError ->
                Logger.error(TAG, "getHistoryList error: $t")
            },
            onSuc = {
                mHistoryAdapter.refresh(response?.data ?: arrayListOf())
            },
        )
    }

    /**
     * Asks the server for the opposite of the current state. On success the new state comes from
     * the returned enableThinking (false if absent), not from targetStatus. On failure the server
     * message is shown and the state is left unchanged.
     */
    private fun switchThinkingStatus() {
        val targetStatus = !mThinkingToolItem.defaultSelect
        var response: BaseResponse<AiSwitchR1ThinkResult>? = null
        launch1(
            onRequest = {
                response = AgentRepository.getInstance().switchR1DeepThink(targetStatus)
            },
            onError = { _, t: ClubError ->
                Logger.error(TAG, "switchThinkingStatus error: $t")
            },
            onSuc = {
                if (response?.success == true) {
                    mThinkingToolItem.defaultSelect = response?.res?.enableThinking ?: false
                    renderThinkingToolItem()
                } else {
                    AppContext.showToast(view, response?.res?.msg)
                }
            },
        )
    }

    /**
     * An empty icon uses the bundled drawable; otherwise the icon is resolved through
     * StringUtils.getImgUrl and loaded with a default placeholder. Label and background both
     * follow defaultSelect.
     */
    private fun renderThinkingToolItem() {
        if (mThinkingToolItem.icon.isEmpty()) {
            binding.ivThinkingCheck.setImageResource(R.drawable.ic_ai_r1_thinking_v2)
        } else {
            ImageLoaderUtils.displayLocalImage(
                StringUtils.getImgUrl(mThinkingToolItem.icon),
                binding.ivThinkingCheck,
                R.drawable.color_img_default
            )
        }
        binding.tvThinkingCheck.text = if (mThinkingToolItem.defaultSelect) {
            mThinkingToolItem.selectedText
        } else {
            mThinkingToolItem.text
        }
        binding.llThinkingCheck.setBackgroundResource(
            if (mThinkingToolItem.defaultSelect) {
                R.drawable.bg_6_corners_solid_f3f0f7_stroke_e2ddeb
            } else {
                R.drawable.bg_6_corners_solid_white_stroke_e2ddeb
            }
        )
    }

    /**
     * Builds the target URL from mAiJumpLink plus type-specific query parameters, then logs, opens
     * and clears. Callers pass only the arguments their type reads.
     */
    private fun jump2AiWithParam(
        type: Int,
        input: String? = null,
        photoUrl: String? = null,
        photoText: String? = null,
        scanSn: String? = null,
        sessionId: String? = null,
        needLog: Boolean = true
    ) {
        // With no link configured nothing is logged or opened, and the input is not cleared.
        if (mAiJumpLink.isNullOrEmpty()) {
            AppContext.showToast(view, "目标链接为空，无法跳转！")
            return
        }
        Logger.debug(
            TAG,
            "jump2AiWithParam type=$type, input=$input, photoUrl=$photoUrl, photoText=$photoText, scanSn=$scanSn, sessionId=$sessionId, needLog=$needLog"
        )
        val builder = Uri.parse(mAiJumpLink!!).buildUpon()
        var entryStr: String? = null
        var otherParamsStr: String? = null
        // appendQueryParameter encodes each value; the JSON strings themselves are built by plain
        // interpolation.
        when (type) {
            // Typed and spoken input share this branch and differ only in the logged entry label;
            // "input" is added only when it is non-empty.
            JUMP_TYPE_INPUT, JUMP_TYPE_VOICE_2_TEXT -> {
                entryStr = if (type == JUMP_TYPE_INPUT) "用户输入" else "语音转文字"
                if (input.isNullOrEmpty().not()) {
                    builder.appendQueryParameter("input", input)
                }
                otherParamsStr = input
            }

            // When the scan also produced text, it is sent as input with a picture_text event and
            // the picture URL in extend_params. Without text, only cus_params with a
            // picture_upload event and type 1 is sent.
            JUMP_TYPE_PHOTO -> {
                entryStr = "拍图"
                otherParamsStr = photoUrl
                if (photoText.isNullOrEmpty().not()) {
                    builder.appendQueryParameter("event", "picture_text")
                    builder.appendQueryParameter("input", photoText)
                    builder.appendQueryParameter("extend_params", "{\"pictureInfo\":{\"url\":\"$photoUrl\"}}")
                } else {
                    builder.appendQueryParameter(
                        "cus_params",
                        "{\"extendParams\":{\"pictureInfo\":{\"url\":\"$photoUrl\",\"type\":1}},\"event\":\"picture_upload\"}"
                    )
                }
            }

            // The scanned SN is sent as prefixed input together with an sn_recognition event.
            JUMP_TYPE_SN -> {
                entryStr = "扫描SN"
                otherParamsStr = scanSn
                builder.appendQueryParameter("input", "绑定SN：$scanSn")
                builder.appendQueryParameter("cus_params", "{\"event\":\"sn_recognition\"}")
            }

            // JUMP_TYPE_SESSION_ID leaves entryStr and otherParamsStr null; the history click
            // passes needLog = false, so they never reach the log.
            JUMP_TYPE_SESSION_ID -> {
                // Reopens an earlier AI session by its id; with an empty id the base link opens
                // without "sid".
                if (sessionId.isNullOrEmpty().not()) {
                    builder.appendQueryParameter("sid", sessionId)
                }
            }
        }
        // Recommendation and history clicks pass false because they log their own events first.
        if (needLog) {
            ClubMonitor.getMonitorInstance().eventAction(
                "collectAiSearchJumpAiClick",
                EventType.COLLECTION,
                "搜索_${entryStr}_${otherParamsStr}_$mAiJumpLink",
                true
            )
        }
        val url = builder.build().toString()
        Logger.debug(
            TAG,
            "jump2AiWithParam final url=$url"
        )
        // If the fragment is detached, no page opens, but the input state below is still cleared.
        context?.let {
            UIHelper.openMallWeb(
                it,
                url
            )
        }
        // Clears the typed text and closes voice input, so the tab is reset when the user comes
        // back.
        clearStatusWhenUnVisible()
    }
    // endregion

    // region 外部方法
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Results are forwarded with the same grant callback, so a grant given through the system
        // dialog runs the same camera or microphone action as one that was already held.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        PermissionUtils.requestPermissionsResult(
            this,
            requestCode,
            permissions,
            grantResults,
            mPermissionGrant
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Ignored unless the fragment is attached with a view and an Intent came back; result
        // codes other than 3001 and 3002 do nothing.
        if (isAdded && view != null && data != null) {
            Logger.debug(TAG, "onActivityResult requestCode=$requestCode, resultCode=$resultCode")
            when (resultCode) {
                3001 -> {
                    // 拍照成功
                    val photoPath = data.getStringExtra("photoPath")
                    val photoText = data.getStringExtra("photoText")
                    // A missing photo path aborts with a toast; photoText may be null, which
                    // selects the picture-upload branch in jump2AiWithParam.
                    if (photoPath.isNullOrEmpty()) {
                        AppContext.showToast(view, "获取图片失败，请重试", Gravity.CENTER)
                        return
                    }
                    jump2AiWithParam(
                        JUMP_TYPE_PHOTO,
                        photoUrl = photoPath,
                        photoText = photoText
                    )
                }

                3002 -> {
                    val scanSn = data.getStringExtra("scanSn")
                    // A missing SN aborts with a toast instead of sending an empty bind request.
                    if (scanSn.isNullOrEmpty()) {
                        AppContext.showToast(view, "获取SN码失败，请重试", Gravity.CENTER)
                        return
                    }
                    jump2AiWithParam(
                        JUMP_TYPE_SN,
                        scanSn = scanSn
                    )
                }
            }
        }
    }
    // endregion

    // region 内部类
    inner class RecommendationAdapter : BaseRecyclerViewAdapterKtWrapper<String>() {

        /**
         * Inflates one recommendation cell per item; items are plain query strings.
         */
        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int,
        ): BaseViewHolderKtWrapper<*> {
            return RecommendationViewHolder(
                ItemMultiTabAiItemRecommendationBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }

        inner class RecommendationViewHolder(binding: ItemMultiTabAiItemRecommendationBinding) : BaseViewHolderKtWrapper<ItemMultiTabAiItemRecommendationBinding>(binding) {
            init {
                binding.root.setOnClickListener {
                    // The item is looked up from the adapter's data at click time by
                    // bindingAdapterPosition, logged with its position, and then sent as typed
                    // input with needLog false so the jump is not logged twice.
                    val data: String = this@RecommendationAdapter.data[bindingAdapterPosition]
                    Logger.debug(TAG, "RecommendationViewHolder click, data=$data, position=$bindingAdapterPosition")
                    ClubMonitor.getMonitorInstance().eventAction(
                        "collectAiSearchRecommendClick",
                        EventType.COLLECTION,
                        "${data}_${bindingAdapterPosition}_${mAiJumpLink}",
                        true
                    )
                    jump2AiWithParam(JUMP_TYPE_INPUT, data, needLog = false)
                }
            }

            /**
             * Items that are not Strings are skipped, leaving the cell's previous text.
             */
            override fun bind(dataKt: Any, position: Int) {
                if (dataKt !is String) {
                    return
                }
                binding.tvRecommendationContent.text = dataKt
            }
        }
    }

    inner class HistoryAdapter : BaseRecyclerViewAdapterKtWrapper<AiHistory>() {

        /**
         * Inflates one row per earlier AI session.
         */
        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int,
        ): BaseViewHolderKtWrapper<*> {
            return HistoryViewHolder(
                ItemMultiTabAiItemHistoryBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }

        inner class HistoryViewHolder(binding: ItemMultiTabAiItemHistoryBinding) : BaseViewHolderKtWrapper<ItemMultiTabAiItemHistoryBinding>(binding) {
            init {
                binding.root.setOnClickListener {
                    // Logs the session summary, position and id, then jumps with the session id so
                    // the AI page can reopen that conversation.
                    val data: AiHistory = this@HistoryAdapter.data[bindingAdapterPosition]
                    Logger.debug(TAG, "HistoryViewHolder click, data=$data, position=$bindingAdapterPosition")
                    ClubMonitor.getMonitorInstance().eventAction(
                        "collectAiSearchHistoryClick",
                        EventType.COLLECTION,
                        "${data.sessionSummary}_${bindingAdapterPosition}_${data.sessionId}_$mAiJumpLink",
                        true
                    )
                    jump2AiWithParam(JUMP_TYPE_SESSION_ID, sessionId = data.sessionId, needLog = false)
                }
            }

            /**
             * Shows the session summary; items that are not AiHistory are skipped.
             */
            override fun bind(dataKt: Any, position: Int) {
                if (dataKt !is AiHistory) {
                    return
                }
                binding.tvHistoryContent.text = dataKt.sessionSummary
            }
        }
    }
    // endregion

    companion object {
        /**
         * Order defines tab indexes: onTabChanged maps 0 to recommendations and 1 to history, and
         * uses these titles as event labels.
         */
        private val TAB_TITLES = arrayOf(
            "为你推荐",
            "最近搜索",
        )
        /**
         * Jump type codes select the branch in jump2AiWithParam; values only need to be distinct.
         */
        private const val JUMP_TYPE_INPUT = 1
        private const val JUMP_TYPE_PHOTO = 2
        private const val JUMP_TYPE_SN = 3
        private const val JUMP_TYPE_SESSION_ID = 4
        private const val JUMP_TYPE_VOICE_2_TEXT = 5
    }
}
