/*
 * Implements the input bar of an AI chat screen: it inflates its layout, switches between a
 * not-logged-in prompt, text entry and voice modes, and reports user actions to a host through
 * OnTextCallBack. Three fields drive what is shown: mGlobalUiState holds the mode, mAI_STATUE says
 * whether the assistant is idle, thinking or answering, and mTextSendBtnState holds the send
 * button's look, and UI refreshes go through switchOrRefreshUiState into
 * refreshInputPanelByStatus. Picture, tag and quick-send logic is delegated to an
 * AiInputLogicHelper that is created one posted frame after construction, so code reads it through
 * a nullable reference. The host feeds data in with setToolBarData, setQuickBubbles,
 * setAiInputLabel and setAIStatus, and calls setBottomAudioInputViewConnect to enable hold-to-talk
 * recording. Four inner adapters render the top shortcut row, the bottom tool grid, the picture
 * previews and the quick-reply bubbles.
 */
package com.lenovo.club.app.ai.widget

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.lenovo.club.app.AppContext
import com.lenovo.club.app.R
import com.lenovo.club.app.ai.adapter.AdapterInputTag
import com.lenovo.club.app.ai.bean.LeAiLabelInputParams
import com.lenovo.club.app.ai.dialog.helper.AiInputLogicHelper
import com.lenovo.club.app.ai.dialog.helper.QuickData
import com.lenovo.club.app.common.BaseRecyclerViewAdapterKtWrapper
import com.lenovo.club.app.common.BaseViewHolderKtWrapper
import com.lenovo.club.app.databinding.ItemAiInputBottomBinding
import com.lenovo.club.app.databinding.ItemAiInputQuickTopBubbleBinding
import com.lenovo.club.app.databinding.ItemAiInputTopBinding
import com.lenovo.club.app.databinding.ItemAiQuickPicBinding
import com.lenovo.club.app.databinding.ViewInputAiBinding
import com.lenovo.club.app.page.goods.adapter.decoration.SimpleItemDecoration
import com.lenovo.club.app.pageinfo.ClubMonitor
import com.lenovo.club.app.pageinfo.EventType
import com.lenovo.club.app.service.agent.model.AiQuickBubbles
import com.lenovo.club.app.service.agent.model.ShortcutEntryItemWrapper
import com.lenovo.club.app.service.agent.model.ShortcutEntryItemWrapper.ShortcutEntryItem
import com.lenovo.club.app.service.agent.model.ToolItem
import com.lenovo.club.app.service.agent.model.ToolbarDataWrapper
import com.lenovo.club.app.service.utils.Logger
import com.lenovo.club.app.util.LoginUtils
import com.lenovo.club.app.util.RecordUtil
import com.lenovo.club.app.util.StringUtils
import com.lenovo.club.app.util.TDevice
import com.lenovo.club.app.util.TouchEventDelegate
import com.lenovo.club.app.util.clearAndAddAll
import com.lenovo.club.app.util.isFastClick
import com.lenovo.club.app.util.valueOrEmpty
import com.lenovo.club.app.widget.bottom.BottomAudioInputView
import com.nineoldandroids.animation.Animator
import com.nineoldandroids.animation.ValueAnimator

import kotlin.math.ceil

import play.club.clubtag.utils.ImageLoaderUtils

class AIInputView @JvmOverloads constructor(
    private val mContext: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(mContext, attrs, defStyleAttr) {

    /**
     * For ids that the binding also exposes, such as tv_text_input and audio_input_btn, these
     * findViewById references and the binding properties point at the same view objects.
     */
    private var audioInputBtn: RelativeLayout? = null
    private var ivTextInput: ImageView? = null

    internal var etTextInput: EditText? = null

    private var rvUnloginBtn: RelativeLayout? = null
    private var ivAudioBtn: ImageView? = null
    private var tvAiUnlogin: TextView? = null
    private var flTextInputBtn: FrameLayout? = null
    private var tvAiContentDesc: TextView? = null
    private var mTopAdapter: AdapterTop? = null
    /**
     * Two picture strips exist: this adapter serves the text-mode strip and the lazy one below
     * serves the voice-mode strip; checkQuickPicListDisplay passes whichever matches the current
     * mode to the helper.
     */
    private var mQuickPicAdapter: AdapterQuickPic = AdapterQuickPic()
    private val mQuickPicAdapterForVoice by lazy {
        AdapterQuickPic()
    }
    /**
     * Assigned only inside the block posted from init, so it is still null while initView runs;
     * callers use ?. and the fallbacks differ: isNothingToSend yields false, while
     * checkQuickPicListDisplay hides both picture strips.
     */
    internal var mQuickHelper: AiInputLogicHelper? = null
    /**
     * Number of tag lines the tag container may show before setAiInputLabel clamps its height.
     */
    private var mInputLabelMaxLines = 2
    val TAG = "AudioInputView"
    /**
     * Last bubbles passed to setQuickBubbles, kept so onAttachedToWindow can replay them into the
     * adapter.
     */
    private var mQuickBubbles: AiQuickBubbles? = null
    /**
     * The type 0 tool from the toolbar's first tool list; when present it supplies the
     * deep-thinking entry's labels and icon in setToolBarData and processTopIconListByType.
     */
    private var mDeepThinkingToolItem: ToolItem? = null
    private var mBottomAdapter: AdapterBottom? = null
    private var mQuickBubbleAdapter: AdapterQuickBubble? = null

    /**
     * Embedded in each analytics event label; a null value is written out as the text null.
     */
    internal var mWapUrl: String? = null

    /**
     * Assistant status set by setAIStatus; it picks what a send action does and whether the send
     * button shows the stop icon.
     */
    private var mAI_STATUE: Int = AI_STATUE_DEFAULT

    internal var mOnActionCallBack: OnTextCallBack? = null
    /**
     * Labels currently attached to the input; a non-empty label list alone is enough to keep the
     * send button active.
     */
    private var mInputLabel: LeAiLabelInputParams? = null
    /**
     * Touch delegate wrapping the edit text for hold-to-talk; the focus listener flips its
     * stopReceiveEvent flag so focused typing is not turned into a recording gesture.
     */
    private var mOriEditText: TouchEventDelegate? = null

    /**
     * Backing lists for the top shortcut row and bottom tool grid; they are replaced in place with
     * clearAndAddAll and the same instances are handed to the adapters.
     */
    private val mInputTopOptionList = arrayListOf<ShortcutEntryItem>()
    private val mInputBottomOptionList = arrayListOf<ItemData>()
    private var mInputTagListAdapter: AdapterInputTag? = null
    /**
     * Trimmed copy of the edit text, written by processInputTextChange; isNothingToSend and the
     * keyboard send action read it, so whitespace-only input counts as empty.
     */
    private var mInputText = ""
        get() = field
        set(value) {
            field = value
        }
    /**
     * Start padding is wider while the ivAudioNew icon sits at the start of the field; the focus
     * listener swaps between the two values when that icon is hidden or shown.
     */
    val mEditTextDefaultPadding =
        context.resources.getDimensionPixelOffset(R.dimen.space_24)
    val mEditTextDefaultPaddingWithStartIcon =
        context.resources.getDimensionPixelOffset(R.dimen.space_50)

    /**
     * Starts as STATE_NO_USE and is set by initView to STATE_TEXT_INPUT or STATE_NO_LOGIN;
     * afterwards it changes only through switchOrRefreshUiState.
     */
    private var mGlobalUiState = STATE_NO_USE

    /**
     * Chosen by checkTextSendBtnState or setAIStatus and applied to the send icon in
     * refreshInputPanelByStatus.
     */
    private var mTextSendBtnState = TEXT_SEND_BTN_STATE_HIDE

    /**
     * Whether the user wants the tool panel open; kept apart from the panel's visibility so
     * processBottomFunctionPanelState can close a panel left visible after this flag was reset.
     */
    private var mFunctionBtnState = FUNCTION_BTN_DEFAULT_CLOSE_STATE

    /**
     * Constant true, so the panel animates whenever a caller passes needAni.
     */
    private val mBottomListOpenAni = true

    /**
     * Only one panel animation runs at a time; hideOrDisplayBottomFunctionPanel cancels a running
     * one before building the next, and the end and cancel listeners clear this field.
     */
    private var mAni: ValueAnimator? = null

    /**
     * Records that the bottom gap was grown for a single line of text nearly filling the field, so
     * processInputTextChange sets and resets that height once per transition instead of on each
     * keystroke.
     */
    var mCountChangeAddH = false

    fun isUnLogin(): Boolean {
        return mGlobalUiState == STATE_NO_LOGIN
    }

    /**
     * True only when the trimmed text is empty, no label is attached and the helper reports
     * nothing pending; while the helper is still null the last test compares null with true, so
     * the result is false.
     */
    private fun isNothingToSend(): Boolean {
        return mInputText.isNullOrEmpty() && mInputLabel?.params?.label.isNullOrEmpty()
                && mQuickHelper?.checkIsNothingToSend() == true
    }

    /**
     * When the assistant is stopped the button always shows stop, whatever is typed; otherwise it
     * hides for empty input and shows send for anything sendable.
     */
    private fun checkTextSendBtnState() {
        mTextSendBtnState = if (isNothingToSend()) {
            if (mAI_STATUE == AI_STATUE_STOP)
                TEXT_SEND_BTN_STATE_SEND_STOP
            else
                TEXT_SEND_BTN_STATE_HIDE
        } else {
            if (mAI_STATUE == AI_STATUE_STOP)
                TEXT_SEND_BTN_STATE_SEND_STOP
            else
                TEXT_SEND_BTN_STATE_SEND_STATE
        }
    }

    /**
     * The companion holds integer codes for the UI mode, the assistant status, the tool panel
     * state and the send button state.
     */
    companion object {
        const val INTENT_ACTION_AI_REQUEST_PIC_SELECT = 4001
        /**
         * Negative values mark modes without text entry; STATE_NO_USE is only the value before
         * initView chooses a mode.
         */
        const val STATE_NO_LOGIN = -1
        const val STATE_NO_USE = -2

        const val STATE_TEXT_INPUT = 0
        const val STATE_CHANGE_TO_VOICE = 2
        const val STATE_VOICE_INPUT_GOING = 3
        const val STATE_VOICE_INPUT_GOING_NEW = 4

        /**
         * setAIStatus also accepts 0 and handles it like AI_STATUE_DEFAULT.
         */
        const val AI_STATUE_DEFAULT = 1
        const val AI_STATUE_STOP = 2
        const val AI_STATUE_THINKING = 3
        const val FUNCTION_BTN_DEFAULT_OPEN_STATE = 1
        const val FUNCTION_BTN_DEFAULT_CLOSE_STATE = 0

        const val TEXT_SEND_BTN_STATE_SEND_STATE = 2
        const val TEXT_SEND_BTN_STATE_SEND_STOP = 3
        const val TEXT_SEND_BTN_STATE_HIDE = 4
    }

    /**
     * Reads the grid's visibility, so during a closing animation this stays true until the
     * animation's end or cancel listener hides the grid.
     */
    fun isBottomOpen(): Boolean {
        return mViewBinding.rvInputBottomOptionList.visibility == View.VISIBLE
    }

    /**
     * Seeds a single local call entry of type 2, which AdapterBottom maps to onCall;
     * setToolBarData later replaces the list with server tools.
     */
    private fun initData() {
        if (mInputBottomOptionList.isEmpty()) {
            val item2 = ItemData(2)
            item2.iconRes = R.drawable.ic_ai_call
            item2.text = mContext.getString(R.string.ai_call)
            mInputBottomOptionList.add(item2)
        }
    }

    /**
     * The adapter is refreshed right away only when attached; otherwise onAttachedToWindow applies
     * the stored value, and null data becomes an empty list.
     */
    fun setQuickBubbles(data: AiQuickBubbles) {
        mQuickBubbles = data
        if (isAttachedToWindow) {
            mQuickBubbleAdapter?.refresh(data.data ?: listOf())
        }
    }

    /**
     * Rebuilds both option lists from server data: the top row gets a synthesized deep-thinking
     * entry first, for logged-in users only, followed by filtered shortcut entries, and the bottom
     * grid gets one ItemData per tool in tools2.
     */
    fun setToolBarData(data: ToolbarDataWrapper) {
        val topList = mutableListOf<ShortcutEntryItem>()
        // Thinking counts as enabled only when the config result code is 0; any other code shows
        // the off state.
        val enableThinking =
            if (data.deepThinkConfigResult.code == 0) data.deepThinkConfigResult.enableThinking else false
        // The id of the synthesized entry records whether a server tool exists: "-1" means
        // built-in text and icon, "1" means the tool's texts and icon, and AdapterTop loads a
        // remote icon only for id "1" with a non-empty image.
        mDeepThinkingToolItem = data.toolBar.tools1.firstOrNull { it.type == 0 }
        val item = if (mDeepThinkingToolItem == null)
            ShortcutEntryItem(
                id = "-1",
                entryName = if (enableThinking) "深度思考(自动)" else "深度思考",
                entryImage = "",
                entryType = "2",
                typeConfig = "local_deepThinking",
                status = if (enableThinking) 1 else 0
            )
        else ShortcutEntryItem(
            id = "1",
            entryName = if (enableThinking) mDeepThinkingToolItem?.selectedText
                ?: "深度思考(自动)" else mDeepThinkingToolItem?.text ?: "深度思考",
            entryImage = mDeepThinkingToolItem?.icon.valueOrEmpty(),
            entryType = "2",
            typeConfig = "local_deepThinking",
            status = if (enableThinking) 1 else 0,
        )
        // Added only when logged in, which keeps the entry at position 0 for
        // processTopIconListByType's notifyItemChanged(0).
        if (LoginUtils.isLogined(AppContext.context())) {
            topList.add(item)
        }
        // Shortcuts are used only when rc is 0; an entry survives when its status is 1 and it is
        // either type "1" with a non-empty config or type "2" with a config listed in
        // SUPPORT_COMPONENT_TYPES, which are the shapes AdapterTop's click handler dispatches.
        if (data.shortcutEntryItemWrapper.rc == 0) {
            val list = data.shortcutEntryItemWrapper.data
                .filter {
                    it.status == 1 && ((it.entryType == "1" && it.typeConfig.isNotEmpty()) || (it.entryType == "2" && ShortcutEntryItemWrapper.SUPPORT_COMPONENT_TYPES.contains(
                        it.typeConfig
                    )))
                }
            topList.addAll(list)
        }
        val shortcutEntryList = topList
        mInputTopOptionList.clearAndAddAll(shortcutEntryList)
        mTopAdapter?.refresh(mInputTopOptionList)
        Logger.debug(TAG, "setToolBarData, shortcutEntryList=$shortcutEntryList")

        // Server tools use remote icons (isUseLocalRes false); an item becomes toggleable when it
        // has selectedText, and AdapterBottom then swaps between text and selectString on each
        // tap.
        val list = mutableListOf<ItemData>()
        data.toolBar.tools2.forEach {
            val item = ItemData(it.type)
            item.isSupportSelect = !it.selectedText.isNullOrEmpty()
            item.isUseLocalRes = false
            item.iconUrl = it.icon
            item.text = it.text
            item.selectString = it.selectedText.valueOrEmpty()
            item.isSelected = it.defaultSelect
            list.add(item)
        }
        // This replaces the local call entry seeded by initData, whatever it held before.
        mInputBottomOptionList.clearAndAddAll(list)
        mBottomAdapter?.refresh(mInputBottomOptionList)
        Logger.debug(TAG, "setToolBarData, bottomOptionList=$mInputBottomOptionList")
    }

    private lateinit var mViewBinding: ViewInputAiBinding
    /**
     * Shared by the tag RecyclerView adapter and the tag view group; the from argument tells which
     * view reported the deletion so only that view is refreshed.
     */
    private val mTagCallback: AiInputTagViewGroup.ActonListener =
        object : AiInputTagViewGroup.ActonListener {
            override fun onTagDelete(
                from: Int,
                deleteTag: AiInputTagViewGroup.TagData,
                leftTags: List<AiInputTagViewGroup.TagData>
            ) {
                // Remaining labels are matched by reference against each tag's oriData, which
                // setAiInputLabel set to the original label object, so equal-looking labels are
                // still told apart.
                val preInputLabel = mInputLabel
                val after = preInputLabel?.params?.label?.filter { label ->
                    leftTags.any { it.oriData === label }
                }.orEmpty()
                // The host receives the full label params as they were before the deletion
                // together with the remaining labels; mInputLabel itself is cleared here only when
                // nothing remains.
                mOnActionCallBack?.onInputLabelAction(mInputLabel, after)
                // With no labels left the helper's tag flag drops and it re-runs its tag display
                // logic, which also lets isNothingToSend turn true again.
                if (after.isEmpty()) {
                    mQuickHelper?.mHasTag = false
                    mInputLabel = null
                    mQuickHelper?.refreshTagDisplayLogic()
                }
                // from == 1 refreshes the RecyclerView; any other value refreshes the tag view
                // group.
                if (from == 1) {
                    mInputTagListAdapter?.refresh(leftTags)
                } else {
                    mViewBinding.aiInputTagVg.setTags(leftTags)
                }
            }

        }

    init {
        initData()
        initView()
        // Posted so the lifecycle owner of the view tree can be looked up for the helper's
        // coroutine scope; mBottomAdapter and the other views passed in already exist because
        // initView ran first.
        post {
            mQuickHelper = AiInputLogicHelper(
                ViewTreeLifecycleOwner.get(this)?.lifecycleScope,
                mViewBinding.aiImagePreviewGrid,
                mBottomAdapter,
                mViewBinding.rvAiPicChooseList
            )
            // The helper starts on the text-mode picture strip with mode 0;
            // checkQuickPicListDisplay later re-binds it with mode 1 whenever the UI mode
            // refreshes.
            mQuickHelper?.let { helper ->
                helper.setAdapterAndView(0, mQuickPicAdapter, mViewBinding.rvAiPicChooseList)
                helper.setTagLogicView(mViewBinding.rvAiInputTag, mViewBinding.slTagCon)
                helper.setQuickBubbleManageCondition(
                    mViewBinding.rvInputTopOptionList,
                    mTopAdapter,
                    mViewBinding.rvInputTopBubblesList,
                    mQuickBubbleAdapter
                )
            }
        }
    }


    /**
     * Wires every listener and adapter, then picks the starting mode from the login state; it runs
     * once from init, before the helper exists.
     */
    private fun initView() {
        Logger.debug(TAG, "initView")
        val inflater = LayoutInflater.from(mContext)
        mViewBinding = ViewInputAiBinding.inflate(inflater, this, true)
        val rootView = mViewBinding.root

        audioInputBtn = rootView.findViewById(R.id.audio_input_btn)
        ivTextInput = rootView.findViewById(R.id.iv_text_input)
        rvUnloginBtn = rootView.findViewById(R.id.rv_unlogin_btn)
        tvAiUnlogin = rootView.findViewById(R.id.tv_ai_unlogin)
        flTextInputBtn = rootView.findViewById(R.id.fl_text_input_btn)
        etTextInput = rootView.findViewById(R.id.tv_text_input)
        tvAiContentDesc = rootView.findViewById(R.id.tv_ai_content_desc)
        // The field starts with the wider start padding because the ivAudioNew icon is visible
        // until the field gains focus or holds text.
        etTextInput!!.setPadding(
            mEditTextDefaultPaddingWithStartIcon,
            0,
            mEditTextDefaultPadding,
            0
        )
        // The string resource is parsed as HTML, so markup inside it is rendered as styled text.
        tvAiUnlogin!!.text =
            Html.fromHtml(context.resources.getString(R.string.tv_ai_unlogin))

        mViewBinding.rvAiInputTag.layoutManager =
            LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        mInputTagListAdapter = AdapterInputTag(mTagCallback)
        mViewBinding.rvAiInputTag.adapter = mInputTagListAdapter

        mViewBinding.rvInputTopBubblesList.layoutManager =
            LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        mQuickBubbleAdapter = AdapterQuickBubble()
        mViewBinding.rvInputTopBubblesList.adapter = mQuickBubbleAdapter
        mQuickBubbles?.let { value ->
            if (!value.data.isNullOrEmpty()) {
                mQuickBubbleAdapter?.refresh(value.data!!)
            }
        }

        // Each decoration is added only when the list has none, so a second call would not double
        // the spacing.
        if (mViewBinding.rvAiInputTag.itemDecorationCount <= 0) {
            mViewBinding.rvAiInputTag.addItemDecoration(
                SimpleItemDecoration(
                    right = 8F
                )
            )
        }
        // Focus is requested only when the switch is accepted; switchOrRefreshUiState refuses to
        // leave STATE_NO_LOGIN while the user is still logged out.
        ivTextInput?.setOnClickListener {
            ClubMonitor.getMonitorInstance()
                .eventAction(
                    "collectAiBottomInput",
                    EventType.COLLECTION,
                    "url_${mWapUrl ?: "null"}_键盘",
                    true
                )
            if (switchOrRefreshUiState(STATE_TEXT_INPUT)) {
                mViewBinding.tvTextInput.requestFocus()
            }
        }
        // The login prompt does not open a screen itself; it sends a local broadcast with a login
        // action through LocalBroadcastManager.
        rvUnloginBtn?.setOnClickListener {
            Logger.debug(TAG, "audio_input_btn clicked")
            ClubMonitor.getMonitorInstance()
                .eventAction(
                    "collectAiBottomInput",
                    EventType.COLLECTION,
                    "url_${mWapUrl ?: "null"}_登录",
                    true
                )
            val intent = Intent("com.lenovo.club.action.LOGIN")
            intent.setPackage("com.lenovo.club.app")
            LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent)
        }
        flTextInputBtn!!.setBackgroundResource(R.drawable.bg_bord_1_corners_10_e2ddeb_color)
        // Choosing a picture in the grid hands it to the helper and toggles the tool panel, which
        // closes it because the grid is only visible while the panel is open; the send button is
        // then re-evaluated in text mode.
        mViewBinding.aiImagePreviewGrid.mChoose = {
            mQuickHelper?.picChoose(it)
            switchTextInputFunctionPannel()
            if (mGlobalUiState == STATE_TEXT_INPUT) {
                checkTextSendBtnState()
                switchOrRefreshUiState(STATE_TEXT_INPUT)
            }
        }
        // The keyboard's action key is labelled and reported as IME_ACTION_SEND, which the editor
        // action listener below handles.
        mViewBinding.tvTextInput.imeOptions = EditorInfo.IME_ACTION_SEND
        mViewBinding.tvTextInput.setImeActionLabel("发送", EditorInfo.IME_ACTION_SEND)
        // Focus decides between typing mode and hold-to-talk mode: the hint, start icon, padding,
        // border and the delegate's stopReceiveEvent flag all switch together.
        mViewBinding.tvTextInput.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                etTextInput!!.hint = "发消息"
            } else {
                etTextInput!!.hint = "发消息或按住说话"
            }
            if (hasFocus) {
                // While focused the touch delegate stops taking events, so touches on the field
                // reach the EditText instead of starting a long-press recording.
                mOriEditText?.stopReceiveEvent = true
                mViewBinding.ivAudioNew.isVisible = false
                etTextInput!!.setPadding(
                    mEditTextDefaultPadding,
                    0,
                    mEditTextDefaultPadding,
                    0
                )
                flTextInputBtn!!.setBackgroundResource(R.drawable.bg_bord_1_corners_10_9b8eb6_color)
                // The keyboard is shown in a post so the request runs after the focus change has
                // been handled.
                view.post {
                    TDevice.showSoftKeyboard(view)
                }
                checkTextSendBtnState()
                // Marking the panel closed before refreshing makes processBottomFunctionPanelState
                // hide an open tool panel without animation when typing starts.
                mFunctionBtnState = FUNCTION_BTN_DEFAULT_CLOSE_STATE
                switchOrRefreshUiState(STATE_TEXT_INPUT)
            } else {
                TDevice.hideSoftKeyboard(etTextInput)
                val currentEditText = etTextInput!!.text.toString()

                flTextInputBtn!!.setBackgroundResource(R.drawable.bg_bord_1_corners_10_e2ddeb_color)
                // An empty field on blur restores hold-to-talk: the start icon returns and the
                // delegate takes events again; with text present the field stays in typing layout.
                if (currentEditText.isEmpty()) {
                    mOriEditText?.stopReceiveEvent = false
                    mViewBinding.ivAudioNew.isVisible = true
                    etTextInput!!.setPadding(
                        mEditTextDefaultPaddingWithStartIcon,
                        0,
                        mEditTextDefaultPadding,
                        0
                    )
                } else {
                    mOriEditText?.stopReceiveEvent = true
                    mViewBinding.ivAudioNew.isVisible = false
                    etTextInput!!.setPadding(
                        mEditTextDefaultPadding,
                        0,
                        mEditTextDefaultPadding,
                        0
                    )
                }
            }
        }
        // Tapping the permission prompt only asks the host for permission when it is still
        // missing.
        mViewBinding.tvRequestPicPermission.setOnClickListener {
            if (!hasChoosePicPermission()) {
                mOnActionCallBack?.requestPicPermission()
            }
        }
        // Re-applies the text mode with the panel marked closed, the same refresh the focus
        // listener performs.
        mViewBinding.tvTextInput.setOnClickListener {
            if (mGlobalUiState == STATE_TEXT_INPUT) {
                checkTextSendBtnState()
                mFunctionBtnState = FUNCTION_BTN_DEFAULT_CLOSE_STATE
                switchOrRefreshUiState(STATE_TEXT_INPUT)
            }
        }
        etTextInput!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // 处理输入文本变化事件
                processInputTextChange(s)
            }

        })
        // Only IME_ACTION_SEND is consumed; other actions return false and fall back to default
        // handling.
        mViewBinding.tvTextInput.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                // mInputText is trimmed, so whitespace-only text sends nothing, yet the action is
                // still consumed below and the keyboard stays open.
                if (!mInputText.isNullOrEmpty() && mGlobalUiState == STATE_TEXT_INPUT) {
                    when (mAI_STATUE) {
                        AI_STATUE_DEFAULT -> {
                            onSendMessage(mInputText, false)
                            // Clearing the field fires the TextWatcher, which resets mInputText,
                            // the gap heights and the send button.
                            etTextInput!!.setText("")
                            ClubMonitor.getMonitorInstance()
                                .eventAction(
                                    "collectAiBottomInput",
                                    EventType.COLLECTION,
                                    "url_${mWapUrl ?: "null"}_发送",
                                    true
                                )
                        }

                        AI_STATUE_THINKING -> mOnActionCallBack?.onThinking()

                        // While the assistant is answering the host is asked first; the text is
                        // sent and cleared only if the host reports send true and onSendMessage
                        // then succeeds.
                        AI_STATUE_STOP -> mOnActionCallBack?.onActionInterruptSend(
                            mInputText,
                            object : ActionInterruptCallBack {
                                override fun onInterruptSendResult(send: Boolean) {
                                    if (!send) return
                                    if (onSendMessage(mInputText, false)) {
                                        etTextInput!!.setText("")
                                    }
                                }

                                override fun onCropFinish(newPath: String) {
                                }
                            }
                        )
                    }
                }
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
        // Re-applies text mode when already in it, hides the keyboard and asks the host to start
        // recording; the tap itself does not switch to voice mode.
        mViewBinding.ivAudioNew.setOnClickListener {
            if (mGlobalUiState == STATE_TEXT_INPUT) {
                checkTextSendBtnState()
                mFunctionBtnState = FUNCTION_BTN_DEFAULT_CLOSE_STATE
                switchOrRefreshUiState(STATE_TEXT_INPUT)
            }
            Logger.debug(TAG, "ivAudioBtn clicked")
            TDevice.hideSoftKeyboard(etTextInput)
            mOnActionCallBack?.onRecord()
            ClubMonitor.getMonitorInstance()
                .eventAction(
                    "collectAiBottomInput",
                    EventType.COLLECTION,
                    "url_${mWapUrl ?: "null"}_语音",
                    true
                )
        }
        // Toggles the tool panel; switchTextInputFunctionPannel ignores the tap outside text mode.
        mViewBinding.ivPlusBtn.setOnClickListener {
            switchTextInputFunctionPannel()
        }
        // The send button's meaning depends on both the mode and mTextSendBtnState; taps in the
        // voice modes are only logged.
        mViewBinding.ivTextSend.setOnClickListener {
            Logger.debug(
                TAG,
                "mGlobalUiState=${mGlobalUiState} mTextSendBtnState=${mTextSendBtnState}  mAIStatus=$mAI_STATUE"
            )
            when (mGlobalUiState) {
                STATE_TEXT_INPUT -> {
                    when (mTextSendBtnState) {
                        TEXT_SEND_BTN_STATE_HIDE -> {

                        }

                        TEXT_SEND_BTN_STATE_SEND_STATE -> {
                            when (mAI_STATUE) {
                                AI_STATUE_DEFAULT -> {
                                    Logger.debug(TAG, "rv_unlogin_btn clicked")
                                    // isNothingToSend is checked instead of the text alone, so a
                                    // message with only pictures or labels can still go out with
                                    // an empty string.
                                    val text = etTextInput!!.text.toString().trim()
                                    if (isNothingToSend()) {
                                        Logger.debug(TAG, "Text input is empty")
                                        return@setOnClickListener
                                    }
                                    // When onSendMessage returns false the text is left in place
                                    // so the user can try again.
                                    if (!onSendMessage(text, false)) {
                                        return@setOnClickListener
                                    }
                                    etTextInput!!.setText("")
                                    TDevice.hideSoftKeyboard(etTextInput)
                                    ClubMonitor.getMonitorInstance()
                                        .eventAction(
                                            "collectAiBottomInput",
                                            EventType.COLLECTION,
                                            "url_${mWapUrl ?: "null"}_发送",
                                            true
                                        )
                                }

                                AI_STATUE_THINKING -> mOnActionCallBack?.onThinking()
                                else -> {
                                    Logger.error(
                                        TAG,
                                        "unSupport ai status in send button: $mAI_STATUE"
                                    )
                                }
                            }

                        }

                        // In stop state the button asks the host to stop the answer and passes the
                        // current trimmed text along; the field is not cleared.
                        TEXT_SEND_BTN_STATE_SEND_STOP -> {
                            val text = etTextInput!!.text.toString().trim()
                            mOnActionCallBack?.onStop(text)
                            ClubMonitor.getMonitorInstance()
                                .eventAction(
                                    "collectAiBottomInput",
                                    EventType.COLLECTION,
                                    "url_${mWapUrl ?: "null"}_停止生成",
                                    true
                                )
                        }
                    }

                }

                STATE_CHANGE_TO_VOICE -> {
                    Logger.debug(TAG, "ivTextSend clicked in STATE_CHANGE_TO_VOICE")
                }

                STATE_VOICE_INPUT_GOING -> {
                    Logger.debug(TAG, "ivTextSend clicked in STATE_VOICE_INPUT_GOING")
                }

            }
        }

        // Top shortcuts scroll horizontally with 9 units of right spacing after each item.
        val inputTopList = mViewBinding.rvInputTopOptionList
        if (inputTopList.itemDecorationCount <= 0) {
            inputTopList.addItemDecoration(
                SimpleItemDecoration(
                    right = 9F
                )
            )
        }
        inputTopList.layoutManager = LinearLayoutManager(
            inputTopList.context, LinearLayoutManager.HORIZONTAL, false
        )
        mTopAdapter = AdapterTop()
        inputTopList.adapter = mTopAdapter
        val inputBottomList = mViewBinding.rvInputBottomOptionList
        if (inputBottomList.itemDecorationCount <= 0) {
            inputBottomList.addItemDecoration(
                SimpleItemDecoration(4F)
            )
        }
        // Three columns with vertical scrolling disabled; hideOrDisplayBottomFunctionPanel sizes
        // the panel from the row count instead.
        val layoutManager = object : GridLayoutManager(inputBottomList.context, 3) {
            override fun canScrollVertically(): Boolean = false
        }
        inputBottomList.layoutManager = layoutManager
        mBottomAdapter = AdapterBottom()
        inputBottomList.adapter = mBottomAdapter
        mViewBinding.rvAiPicChooseList.layoutManager = LinearLayoutManager(
            mViewBinding.rvAiPicChooseList.context, LinearLayoutManager.HORIZONTAL, false
        )
        mViewBinding.rvAiPicChooseList.adapter = mQuickPicAdapter

        // The voice-mode strip shows the same pending pictures while the text field is hidden;
        // only its visibility and adapter binding differ.
        mViewBinding.rvAiPicChooseForVoiceModel.layoutManager = LinearLayoutManager(
            mViewBinding.rvAiPicChooseForVoiceModel.context, LinearLayoutManager.HORIZONTAL, false
        )
        mViewBinding.rvAiPicChooseForVoiceModel.adapter = mQuickPicAdapterForVoice
        // The starting mode follows the login state at construction; changeLoginStatus re-runs
        // this check later.
        if (LoginUtils.isLogined(context)) {
            switchOrRefreshUiState(STATE_TEXT_INPUT)
        } else {
            switchOrRefreshUiState(STATE_NO_LOGIN)
        }
        // The tag group shares mTagCallback with the tag adapter; its own from value makes the
        // callback refresh the group rather than the list.
        mViewBinding.aiInputTagVg.setTagActionListener(mTagCallback)
    }

    /**
     * Gathers pending pictures from the helper and passes text, pictures and origin to the host;
     * the result is the host's answer, or false when no callback is set.
     */
    internal fun onSendMessage(text: String, isFromVoice: Boolean): Boolean {
        // With no helper or nothing pending the picture list is null; pending pictures that yield
        // an empty send list make the whole call return false, and a non-empty list clears the
        // helper's pictures before the host sees it.
        val sendData = mQuickHelper?.let { helper ->
            if (helper.checkIsNothingToSend()) null
            else helper.getSendData().takeIf { it.isNotEmpty() }
                ?.also { helper.clearPic() } ?: return false
        }
        return mOnActionCallBack?.onResult2(
            text,
            sendData,
            isFromVoice
        ) ?: false
    }

    /**
     * 1.切换隐藏显示功能按钮布局
     * 2.控制动画播放
     */
    private fun switchTextInputFunctionPannel() {
        // Only text mode has a tool panel, so the toggle is ignored in every other mode.
        if (mGlobalUiState != STATE_TEXT_INPUT)
            return
        when (mFunctionBtnState) {
            FUNCTION_BTN_DEFAULT_CLOSE_STATE -> {
                ClubMonitor.getMonitorInstance()
                    .eventAction(
                        "collectAiBottomInput",
                        EventType.COLLECTION,
                        "url_${mWapUrl ?: "null"}_工具",
                        true
                    )
                // The keyboard is hidden before the panel opens so both do not occupy the bottom
                // of the screen at once.
                TDevice.hideSoftKeyboard(etTextInput)
                mFunctionBtnState = FUNCTION_BTN_DEFAULT_OPEN_STATE
                hideOrDisplayBottomFunctionPanel(true, true)
            }

            FUNCTION_BTN_DEFAULT_OPEN_STATE -> {
                ClubMonitor.getMonitorInstance()
                    .eventAction(
                        "collectAiBottomInput",
                        EventType.COLLECTION,
                        "url_${mWapUrl ?: "null"}_工具关闭",
                        true
                    )
                mFunctionBtnState = FUNCTION_BTN_DEFAULT_CLOSE_STATE
                hideOrDisplayBottomFunctionPanel(false, true)
            }
        }
    }

    /**
     * Must be called after construction to enable hold-to-talk; both the voice button and the text
     * field get a touch delegate, but only the field's delegate is kept so focus changes can
     * toggle it.
     */
    fun setBottomAudioInputViewConnect(bottomAudioInputView: BottomAudioInputView) {
        Logger.debug(TAG, "binding.audioInputBottom = $bottomAudioInputView")
        initAiButtonEvent(audioInputBtn!!, bottomAudioInputView)
        mOriEditText = initAiButtonEvent(etTextInput!!, bottomAudioInputView, true)
    }

    /**
     * Builds a TouchEventDelegate between the source view and the sound-wave view of the bottom
     * audio panel; a plain tap, when supportClick is set, is forwarded as focus, keyboard and
     * performClick, while a long press starts recording.
     */
    private fun initAiButtonEvent(
        sourceView: View,
        bottomAudioInputView: BottomAudioInputView,
        supportClick: Boolean = false
    ): TouchEventDelegate {
        Logger.debug(TAG, "sourceView = $sourceView")
        Logger.debug(TAG, "mBottomAudioInputView = $bottomAudioInputView")
        return TouchEventDelegate(sourceView, bottomAudioInputView.getBottomSoundWaveView()).apply {
            setClickCallback(object : TouchEventDelegate.ClickCallback {
                override fun onClick(view: View) {
                    Logger.debug(TAG, "setClickCallback")
                    if (supportClick) {
                        if (sourceView is EditText) {
                            sourceView.requestFocus()
                            TDevice.showSoftKeyboard(sourceView)
                        }
                        sourceView.performClick()
                    }
                }
            })
            setLongPressCallback(object : TouchEventDelegate.LongPressCallback {
                // Without RECORD_AUDIO permission the host's onRecord is called and true is
                // returned to the delegate; with permission it returns false.
                override fun onInterceptTouchEvent(): Boolean {
                    Logger.debug(TAG, "onInterceptTouchEvent")
                    if (ContextCompat.checkSelfPermission(
                            mContext, Manifest.permission.RECORD_AUDIO
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        mOnActionCallBack?.onRecord()
                        return true
                    }
                    return false
                }

                override fun onLongPressStart(view: View) {
                    Logger.debug(TAG, "onLongPressStart")
                    // The recorder is initialised and the audio panel gets a fresh
                    // LongPressResultCallBack bound to this view before it becomes visible.
                    RecordUtil.getInstance()!!.init("")
                    bottomAudioInputView.setCallBack(LongPressResultCallBack(this@AIInputView, bottomAudioInputView))
                    bottomAudioInputView.visibility = View.VISIBLE
                }

                override fun onLongPressEnd(view: View) {
                    Logger.debug(TAG, "onLongPressEnd")
                }

            })
            setLongPressEnabled(true)
        }
    }

    /**
     * From API 33 (TIRAMISU) image access is checked through READ_MEDIA_IMAGES; on older versions
     * through WRITE_EXTERNAL_STORAGE.
     */
    private fun hasChoosePicPermission(): Boolean {
        val hasPermission =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                ActivityCompat.checkSelfPermission(
                    context, Manifest.permission.READ_MEDIA_IMAGES
                )
            } else {
                ActivityCompat.checkSelfPermission(
                    context, Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            } == PackageManager.PERMISSION_GRANTED
        return hasPermission
    }

    /**
     * Updates the local deep-thinking entry's status and label in place; entries from the server
     * are never matched because they cannot have the local_deepThinking config.
     */
    fun processTopIconListByType(type: Int, enable: Boolean) {
        val localIndex =
            mInputTopOptionList.indexOfFirst { it.entryType == "2" && it.typeConfig == "local_deepThinking" }
        if (localIndex != -1) {
            mInputTopOptionList[localIndex].status = if (enable) 1 else 0
            val selectDefText = mDeepThinkingToolItem?.selectedText ?: "深度思考(自动)"
            val defText = mDeepThinkingToolItem?.text ?: "深度思考"
            mInputTopOptionList[localIndex].entryName =
                if (enable) selectDefText else defText
        }
        if (isAttachedToWindow && localIndex != -1) {
            // Notifies position 0, which is where setToolBarData puts the local entry when the
            // user is logged in.
            mTopAdapter?.notifyItemChanged(0)
        }
    }

    /**
     * Marks the panel closed and hides it, animated by default; nothing happens when the grid is
     * already hidden.
     */
    fun hideBottomFunctionPanelIfOpen(needAni: Boolean = true) {
        if (isBottomOpen()) {
            if (mFunctionBtnState == FUNCTION_BTN_DEFAULT_OPEN_STATE) {
                mFunctionBtnState = FUNCTION_BTN_DEFAULT_CLOSE_STATE
            }
            hideOrDisplayBottomFunctionPanel(false, needAni)
        }
    }

    fun hideOrDisplayTopTagView(isHide: Boolean) {
        mQuickHelper?.hideTopListByShare(isHide)
    }

    /**
     * Runs on each edit: updates the trimmed text and send button, re-applies text mode, then
     * resizes two spacer views so the field's surroundings follow the number of wrapped lines, and
     * finally asks the host to re-layout.
     */
    private fun processInputTextChange(s: Editable?) {
        val text = s.toString()
        mInputText = text.trim()
        checkTextSendBtnState()
        switchOrRefreshUiState(STATE_TEXT_INPUT)
        if (text.isNotEmpty()) {
            mViewBinding.ivAudioNew.isVisible = false

            // One line's height including extra spacing, the unit for the spacer heights below.
            val textHeight =
                mViewBinding.tvTextInput.lineHeight.toFloat() + mViewBinding.tvTextInput.lineSpacingExtra
            val textRealLineCount = mViewBinding.tvTextInput.lineCount
            if (textRealLineCount <= 1) {
                mViewBinding.topVGap.isVisible = false
                val textMeasureWidth = mViewBinding.tvTextInput.paint.measureText(text)
                // Room left on the single line after text, padding and space_80; for example a 900
                // px wide field with 800 px of text, 24 px padding and 80 px reserved gives -4, so
                // the bottom gap grows once to textHeight * 1.4.
                val viewWidthNoPadding = mViewBinding.tvTextInput.width - textMeasureWidth -
                        mEditTextDefaultPadding -
                        mContext.resources.getDimensionPixelOffset(R.dimen.space_80)
                if (viewWidthNoPadding < 0) {
                    if (!mCountChangeAddH) {
                        val lp = mViewBinding.bottomVGap.layoutParams
                        lp.height = (textHeight * 1.4F).toInt()
                        mViewBinding.bottomVGap.layoutParams = lp
                        mCountChangeAddH = true
                    }
                } else {
                    if (mCountChangeAddH) {
                        val lp = mViewBinding.bottomVGap.layoutParams
                        lp.height = 0
                        mViewBinding.bottomVGap.layoutParams = lp
                        mCountChangeAddH = false
                    }
                }
            } else {
                // For wrapped text the top gap is space_4 per line, capped at 3 lines; beyond 3
                // lines the bottom gap keeps its last height.
                val maxShowLineNumber = if (textRealLineCount > 3) 3 else textRealLineCount
                mViewBinding.topVGap.isVisible = true
                val lp = mViewBinding.topVGap.layoutParams
                lp.height =
                    maxShowLineNumber * mContext.resources.getDimensionPixelOffset(R.dimen.space_4)
                mViewBinding.topVGap.layoutParams = lp
                if (textRealLineCount <= 3) {
                    // Worked example with textHeight 50: two lines give 0 + (55 + 25) = 80 px;
                    // three lines give fixOffset 50 * 0.01 = 0.5, cut to 0, plus (55 + 50) = 105
                    // px.
                    val fixOffset = if (textRealLineCount == 3) textHeight.toInt() * 0.01 else 0
                    val lp = mViewBinding.bottomVGap.layoutParams
                    lp.height = fixOffset.toInt() + (textHeight * 1.1F + ((textHeight * 0.5) * (textRealLineCount - 1))).toInt()
                    mViewBinding.bottomVGap.layoutParams = lp
                }
            }
        } else {
            // Empty text removes both gaps and resets the single-line flag so the next typed line
            // starts fresh.
            val lp = mViewBinding.bottomVGap.layoutParams
            lp.height = 0
            mViewBinding.bottomVGap.layoutParams = lp
            mViewBinding.topVGap.isVisible = false
            mCountChangeAddH = false
        }
        mOnActionCallBack?.onRefreshBottom()
    }

    /**
     * Call after login state changes; a logged-out user is sent back to the login prompt.
     */
    fun changeLoginStatus() {
        if (LoginUtils.isLogined(context)) {
            switchOrRefreshUiState(STATE_TEXT_INPUT)
        } else {
            switchOrRefreshUiState(STATE_NO_LOGIN)
        }
    }

    /**
     * The status is stored before the switch, so an unsupported value is still kept in mAI_STATUE
     * even though only a log line is written.
     */
    fun setAIStatus(status: Int, isFromWap: Boolean = true) {
        Logger.debug(TAG, "setAIStatus ai Statue: $status isFromWap: $isFromWap")
        mAI_STATUE = status
        when (status) {
            AI_STATUE_THINKING -> {
                mTextSendBtnState =
                    if (isNothingToSend()) TEXT_SEND_BTN_STATE_HIDE else TEXT_SEND_BTN_STATE_SEND_STATE
                // isFromAiStatus set to true means the refresh is dropped while the user is in
                // STATE_CHANGE_TO_VOICE, so voice mode is not pulled back to text by the
                // assistant.
                switchOrRefreshUiState(STATE_TEXT_INPUT, true)
            }

            AI_STATUE_STOP -> {
                // Stop state forces the stop icon even when nothing is typed.
                mTextSendBtnState = TEXT_SEND_BTN_STATE_SEND_STOP
                switchOrRefreshUiState(
                    STATE_TEXT_INPUT,
                    true
                )
            }

            0, AI_STATUE_DEFAULT -> {
                mTextSendBtnState =
                    if (isNothingToSend()) TEXT_SEND_BTN_STATE_HIDE else TEXT_SEND_BTN_STATE_SEND_STATE
                switchOrRefreshUiState(STATE_TEXT_INPUT, true)
            }

            else -> {
                Logger.debug(TAG, "unSupport ai Statue: $status")
            }
        }
    }

    /**
     * Applies one mode to the view tree: which of the login prompt, text field and voice layout
     * are visible, and whether the top and bottom option lists show; the helper is told the mode
     * first and runs its own logic last.
     */
    private fun refreshInputPanelByStatus(currentUiState: Int) {
        mQuickHelper?.setInputGlobalState(currentUiState)
        when (currentUiState) {
            STATE_NO_LOGIN -> {
                mViewBinding.rvInputTopOptionList.visibility = View.GONE
                mViewBinding.rvInputBottomOptionList.visibility = View.GONE
                rvUnloginBtn?.visibility = View.VISIBLE
                flTextInputBtn!!.isVisible = false
                audioInputBtn?.isVisible = false
                mViewBinding.llAudioCombineLayout.isVisible = false
            }

            STATE_TEXT_INPUT -> {
                rvUnloginBtn?.visibility = View.GONE
                flTextInputBtn!!.isVisible = true
                audioInputBtn?.isVisible = false
                mViewBinding.llAudioCombineLayout.isVisible = false
                mViewBinding.rvInputTopOptionList.visibility = View.VISIBLE
                mViewBinding.tvTextInput.isVisible = true
                mViewBinding.ivTextSend.isVisible = true
                // The send icon is first made visible and then hidden again for the hide state, so
                // one field decides both visibility and icon.
                when (mTextSendBtnState) {
                    TEXT_SEND_BTN_STATE_HIDE -> mViewBinding.ivTextSend.isVisible = false
                    TEXT_SEND_BTN_STATE_SEND_STATE -> mViewBinding.ivTextSend.setImageResource(R.drawable.iv_ai_send_2)
                    TEXT_SEND_BTN_STATE_SEND_STOP -> mViewBinding.ivTextSend.setImageResource(R.drawable.iv_ai_answering)
                    else -> mViewBinding.ivTextSend.isVisible = false
                }
                // Text mode also closes a panel that is still visible while its state says closed.
                processBottomFunctionPanelState()
            }

            STATE_CHANGE_TO_VOICE -> {
                rvUnloginBtn?.visibility = View.GONE
                flTextInputBtn!!.isVisible = false
                audioInputBtn?.isVisible = true
                mViewBinding.llAudioCombineLayout.isVisible = true
                mViewBinding.rvInputTopOptionList.visibility = View.VISIBLE
            }

            // Starting a voice recording hides the tool panel without animation and resets the
            // send button state to hidden.
            STATE_VOICE_INPUT_GOING -> {
                rvUnloginBtn?.visibility = View.GONE
                flTextInputBtn!!.isVisible = false
                audioInputBtn?.isVisible = true
                mViewBinding.llAudioCombineLayout.isVisible = true
                mViewBinding.rvInputTopOptionList.visibility = View.GONE
                hideOrDisplayBottomFunctionPanel(false)
                mTextSendBtnState = TEXT_SEND_BTN_STATE_HIDE
            }
        }
        mQuickHelper?.processStateLogic()

    }

    /**
     * Closes without animation when the panel is visible but the user-facing state is closed, for
     * example after focusing the field.
     */
    private fun processBottomFunctionPanelState() {
        if (mFunctionBtnState == FUNCTION_BTN_DEFAULT_CLOSE_STATE && isBottomOpen()) {
            hideOrDisplayBottomFunctionPanel(false)
        }
    }

    /**
     * Shows or hides the tool grid plus the picture area above it, which is the image grid when
     * pictures may be read or a permission prompt otherwise; with animation the bar and lists
     * slide vertically and visibility is applied when the animation ends or is cancelled.
     */
    private fun hideOrDisplayBottomFunctionPanel(
        isDisplay: Boolean,
        needAni: Boolean = false
    ) {
        // Cancelling runs the old animation's cancel listener, which resets translations and
        // applies its final visibility before the new one starts.
        if (mAni != null && mAni!!.isRunning) {
            mAni?.cancel()
        }
        // Permission is checked now and the result is captured by the listeners, so one animation
        // always moves the same picture view.
        val showLoad = hasChoosePicPermission()
        // The picture area's current height is the starting offset of the slide; it is 0 when that
        // view has not been laid out.
        val orginAniStartHeight =
            if (showLoad) mViewBinding.aiImagePreviewGrid.height else mViewBinding.llPicPermissionLayout.height
        if (showLoad) {
            mViewBinding.aiImagePreviewGrid.isVisible = true
            mViewBinding.aiImagePreviewGrid.tryToRefreshImages()
            mViewBinding.llPicPermissionLayout.isVisible = false
        } else {
            mViewBinding.aiImagePreviewGrid.isVisible = false
            mViewBinding.llPicPermissionLayout.isVisible = true
        }
        // The description text shows when the permission prompt is used or while closing; it hides
        // only while opening with the image grid shown.
        mViewBinding.tvAiContentDesc.isVisible = !showLoad || !isDisplay
        if (needAni && mBottomListOpenAni) {
            val aniStart: Float
            val aniEnd: Float
            // Before the grid has been laid out its height is estimated from the row count; after
            // that its measured height is used.
            if (mViewBinding.rvInputBottomOptionList.height <= 0) {
                val width =
                    (mViewBinding.root.width - mContext.resources.getDimensionPixelOffset(R.dimen.space_24)) / 3.0F
                val cardWidth = width - mContext.resources.getDimensionPixelOffset(R.dimen.space_8)
                val cardHeight = 85 * cardWidth / 111
                val bottomItemHeight =
                    cardHeight + mContext.resources.getDimensionPixelOffset(R.dimen.space_8)
                // Worked example assuming root width minus space_24 is 1020 px and space_8 is 24
                // px: column 340, card 316 wide and 85*316/111 ≈ 242 high, row ≈ 266; four items
                // give ceil(4/3) = 2 rows, so the slide distance is the picture area height plus
                // about 532 px.
                val intCeil = ceil((mInputBottomOptionList.size / 3.0F)).toInt()
                aniEnd = orginAniStartHeight + intCeil * bottomItemHeight
            } else {
                aniEnd = mViewBinding.rvInputBottomOptionList.height.toFloat() + orginAniStartHeight
            }
            aniStart = 0F
            // The plus icon rotated 45 degrees reads as a close mark while the panel is open.
            mViewBinding.ivPlusBtn.rotation = if (!isDisplay) 0F else 45F
            // Opening runs from the full offset down to 0, so the views slide up into place;
            // closing runs from 0 to the full offset and slides them down.
            mAni = if (isDisplay) {
                ValueAnimator.ofFloat(
                    aniEnd, aniStart
                )
            } else {
                ValueAnimator.ofFloat(
                    aniStart, aniEnd
                )
            }

            mAni?.setDuration(300)
            // Each frame moves the grid, the picture area, the text box, the top row and the voice
            // button by the same amount so they stay aligned.
            mAni?.addUpdateListener { animation ->
                val fl = (animation.animatedValue as Float)
                mViewBinding.rvInputBottomOptionList.translationY = fl
                if (showLoad) {
                    mViewBinding.aiImagePreviewGrid.translationY = fl
                } else {
                    mViewBinding.llPicPermissionLayout.translationY = fl
                }
                mViewBinding.flTextInputBtn.translationY = fl
                mViewBinding.rvInputTopOptionList.translationY = fl
                mViewBinding.audioInputBtn.translationY = fl
            }
            mAni?.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(p0: Animator?) {
                    mViewBinding.rvInputBottomOptionList.isVisible = true
                    if (showLoad) {
                        mViewBinding.aiImagePreviewGrid.isVisible = true
                    } else {
                        mViewBinding.llPicPermissionLayout.isVisible = true
                    }
                }

                // At the end visibility is set to the requested state, every translation is reset
                // to 0 and the host is told through onPlusCall with the user-action flag set.
                override fun onAnimationEnd(p0: Animator?) {
                    mViewBinding.rvInputBottomOptionList.isVisible = isDisplay
                    if (showLoad) {
                        mViewBinding.aiImagePreviewGrid.isVisible = isDisplay
                        mViewBinding.aiImagePreviewGrid.translationY = 0F
                    } else {
                        mViewBinding.llPicPermissionLayout.isVisible = isDisplay
                        mViewBinding.llPicPermissionLayout.translationY = 0F
                    }
                    mViewBinding.rvInputBottomOptionList.translationY = 0F
                    mViewBinding.flTextInputBtn.translationY = 0F
                    mViewBinding.rvInputTopOptionList.translationY = 0F
                    mViewBinding.audioInputBtn.translationY = 0F
                    mOnActionCallBack?.onPlusCall(isDisplay, true)
                    mAni = null
                }

                // Cancellation does exactly what the end listener does, so an interrupted slide
                // still leaves the views in their final state.
                override fun onAnimationCancel(p0: Animator?) {
                    mViewBinding.rvInputBottomOptionList.isVisible = isDisplay
                    if (showLoad) {
                        mViewBinding.aiImagePreviewGrid.isVisible = isDisplay
                        mViewBinding.aiImagePreviewGrid.translationY = 0F
                    } else {
                        mViewBinding.llPicPermissionLayout.isVisible = isDisplay
                        mViewBinding.llPicPermissionLayout.translationY = 0F
                    }
                    mViewBinding.rvInputBottomOptionList.translationY = 0F
                    mViewBinding.flTextInputBtn.translationY = 0F
                    mViewBinding.rvInputTopOptionList.translationY = 0F
                    mViewBinding.audioInputBtn.translationY = 0F
                    mOnActionCallBack?.onPlusCall(isDisplay, true)
                    mAni = null
                }

                override fun onAnimationRepeat(p0: Animator?) {
                }

            })
            mAni?.start()
        } else {
            // Without animation visibility switches at once; closing hides both picture views
            // regardless of permission.
            if (isDisplay) {
                mViewBinding.ivPlusBtn.rotation = 45F
                mViewBinding.rvInputBottomOptionList.isVisible = true
                if (showLoad) {
                    mViewBinding.aiImagePreviewGrid.isVisible = true
                } else {
                    mViewBinding.llPicPermissionLayout.isVisible = true
                }
            } else {
                mViewBinding.ivPlusBtn.rotation = 0F
                mViewBinding.rvInputBottomOptionList.isVisible = false
                mViewBinding.aiImagePreviewGrid.isVisible = false
                mViewBinding.llPicPermissionLayout.isVisible = false
            }
            // Here onPlusCall gets the default user-action flag, unlike the animated path, which
            // passes true.
            mOnActionCallBack?.onPlusCall(isDisplay)
        }
    }


    /**
     * @return true UI switch success
     */
    private fun switchOrRefreshUiState(currentUiState: Int,
                                       isFromAiStatus: Boolean = false): Boolean {
        // Leaving the login prompt is refused while the user is still logged out, and
        // status-driven refreshes are refused in STATE_CHANGE_TO_VOICE; in both cases false is
        // returned and nothing changes.
        if (mGlobalUiState == STATE_NO_LOGIN && currentUiState != STATE_NO_LOGIN && !LoginUtils.isLogined(
                context
            )
        ) {
            return false
        }
        if (mGlobalUiState == STATE_CHANGE_TO_VOICE && isFromAiStatus) {
            return false
        }
        // The mode is stored before refreshing so code run from refreshInputPanelByStatus and
        // checkQuickPicListDisplay sees the new value.
        mGlobalUiState = currentUiState
        refreshInputPanelByStatus(currentUiState)
        checkQuickPicListDisplay()
        return true
    }

    /**
     * Public entry to voice mode; setAIStatus cannot leave this mode because of the isFromAiStatus
     * guard.
     */
    fun setAudioInputUI() {
        switchOrRefreshUiState(STATE_CHANGE_TO_VOICE)
    }

    /**
     * Shows the picture strip for the current mode only when the helper has pictures pending and
     * re-binds the helper to that strip with mode 1; other modes leave the strips as they are.
     */
    private fun checkQuickPicListDisplay() {
        when (mGlobalUiState) {
            STATE_CHANGE_TO_VOICE, STATE_VOICE_INPUT_GOING -> {
                // != false also hides the strip while the helper is still null.
                if (mQuickHelper?.checkIsNothingToSend() != false) {
                    mViewBinding.rvAiPicChooseForVoiceModel.isVisible = false
                } else {
                    mViewBinding.rvAiPicChooseForVoiceModel.isVisible = true
                }
                mQuickHelper?.setAdapterAndView(
                    1,
                    mQuickPicAdapterForVoice,
                    mViewBinding.rvAiPicChooseForVoiceModel
                )
            }

            STATE_TEXT_INPUT -> {
                if (mQuickHelper?.checkIsNothingToSend() != false) {
                    mViewBinding.rvAiPicChooseList.isVisible = false
                } else {
                    mViewBinding.rvAiPicChooseList.isVisible = true
                }
                mQuickHelper?.setAdapterAndView(1, mQuickPicAdapter, mViewBinding.rvAiPicChooseList)
            }
        }
    }

    // region show
    inner class AdapterQuickBubble :
        BaseRecyclerViewAdapterKtWrapper<String>() {
        /**
         * Each bubble is a plain string; tapping it sends that string directly as a message
         * instead of placing it in the text field.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolderKtWrapper<*> {
            val binding2 = ItemAiInputQuickTopBubbleBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return BubbleHolder(binding2)
        }

        inner class BubbleHolder(item: ItemAiInputQuickTopBubbleBinding) :
            BaseViewHolderKtWrapper<ItemAiInputQuickTopBubbleBinding>(item) {
            override fun bind(item1: Any, index: Int) {
                val item = item1 as? String ?: return
                binding.tvItemText.text = item.valueOrEmpty()
                binding.root.setOnClickListener {
                    // onSendMessage still takes any pending pictures from the helper, so they are
                    // sent together with the bubble text.
                    onSendMessage(item, false)
                }
            }
        }
    }

    /**
     * One bottom tool. type picks the click action in AdapterBottom (0 camera, 1 picture picker, 2
     * call, any other not supported); isUseLocalRes picks iconRes over iconUrl; isSelected toggles
     * between text and selectString when isSupportSelect is set.
     */
    class ItemData(val type: Int) {
        var iconUrl = ""
        var iconRes = 0
        var text = ""
        var selectString = ""
        var isSelected = false
        var isSupportSelect = false
        var isUseLocalRes = true
    }

    inner class AdapterQuickPic :
        BaseRecyclerViewAdapterKtWrapper<QuickData>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolderKtWrapper<*> {
            val binding2 = ItemAiQuickPicBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return QuickHolder(binding2)
        }

        inner class QuickHolder(item: ItemAiQuickPicBinding) :
            BaseViewHolderKtWrapper<ItemAiQuickPicBinding>(item) {
            override fun bind(item: Any, index: Int) {
                val item = item as? QuickData ?: return
                // Upload states are checked in order: finished, in progress, started but not
                // finished (failed, so retry shows) and not started; a dimmed overlay covers the
                // image in every state except finished.
                if (item.uploadResult == true) {
                    binding.laLoading.isInvisible = true
                    binding.ivRetryUpload.isVisible = false
                    binding.vUploadPreBg.isVisible = false
                    if (binding.laLoading.isAnimating) {
                        binding.laLoading.cancelAnimation()
                    }
                    (item.cropImagePath ?: item.oriUri)
                } else if (item.isUploading) {
                    binding.vUploadPreBg.isVisible = true
                    binding.laLoading.isVisible = true
                    binding.ivRetryUpload.visibility = View.GONE
                    if (!binding.laLoading.isAnimating) {
                        binding.laLoading.playAnimation()
                    }
                    binding.ivRetryUpload.visibility = View.GONE
                    binding.laLoading.isAnimating
                } else if (item.hasBeganUpload) {
                    binding.vUploadPreBg.isVisible = true
                    binding.laLoading.isInvisible = true
                    binding.ivRetryUpload.isVisible = true
                } else {
                    binding.vUploadPreBg.isVisible = true
                    binding.laLoading.isInvisible = true
                    binding.ivRetryUpload.isVisible = false
                }
                // The cropped file wins over the original URI, so the preview follows each crop.
                Glide.with(binding.root.context).load(item.cropImagePath ?: item.oriUri)
                    .error(R.drawable.color_img_default)
                    .placeholder(R.drawable.color_img_default).into(
                    binding.ivPreview
                )
                // Removal is followed by a send button refresh in text mode and a host re-layout,
                // since the strip may now be empty.
                binding.ivRemovePic.setOnClickListener {
                    mQuickHelper?.removePic(item)
                    if (mGlobalUiState == STATE_TEXT_INPUT) {
                        checkTextSendBtnState()
                        switchOrRefreshUiState(STATE_TEXT_INPUT)
                    }
                    mOnActionCallBack?.onRefreshBottom()
                }

                // A finished upload opens the cropper; a failed upload that is not in progress is
                // retried; other taps do nothing.
                binding.root.setOnClickListener {
                    val originImagePath = item.oriUri
                    if (item.uploadResult == true && originImagePath != null) {
                        // The first crop starts from the original image; later crops start from
                        // the previous crop result, and each result replaces cropImagePath.
                        if (item.cropImagePath.isNullOrEmpty()) {
                            mOnActionCallBack?.onPicCrop(originImagePath, object : ActionInterruptCallBack {
                                override fun onCropFinish(newPath: String) {
                                    item.cropImagePath = newPath
                                    checkTextSendBtnState()
                                    if (mGlobalUiState == STATE_TEXT_INPUT) {
                                        switchOrRefreshUiState(STATE_TEXT_INPUT)
                                    }
                                }

                            })
                        } else {
                            mOnActionCallBack?.onPicCrop(
                                item.cropImagePath!!,
                                object : ActionInterruptCallBack {
                                    override fun onCropFinish(newPath: String) {
                                        item.cropImagePath = newPath
                                        checkTextSendBtnState()
                                        if (mGlobalUiState == STATE_TEXT_INPUT) {
                                            switchOrRefreshUiState(STATE_TEXT_INPUT)
                                        }
                                    }

                                    override fun onInterruptSendResult(send: Boolean) {
                                    }

                                })
                        }

                    } else if (item.hasBeganUpload && item.uploadResult != true && !item.isUploading) {
                        // Retry is offered only when an upload started, did not succeed and is no
                        // longer running.
                        mQuickHelper?.retry(item)
                    }
                }
            }
        }
    }

    // region setItem
    inner class AdapterBottom :
        BaseRecyclerViewAdapterKtWrapper<ItemData>() {
        /**
         * Cells for the bottom tool grid; each bind recomputes the card size from the root width
         * and decides whether camera and picture entries are greyed out.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolderKtWrapper<*> {
            val binding3 = ItemAiInputBottomBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return Vh(binding3)
        }

        inner class Vh(binding: ItemAiInputBottomBinding) :
            BaseViewHolderKtWrapper<ItemAiInputBottomBinding>(binding) {
            override fun bind(item: Any, index: Int) {
                val item = item as? ItemData ?: return
                calHandW()
                if (item.isUseLocalRes) {
                    binding.ivIcon.setImageResource(item.iconRes)
                } else {
                    ImageLoaderUtils.displayLocalImage(
                        StringUtils.getImgUrl(item.iconUrl), binding.ivIcon, R.drawable.color_img_default
                    )
                }

                // Toggleable items show selectString while selected and text otherwise; other
                // items always show text.
                if (item.isSupportSelect) binding.tvItemText.text =
                    if (item.isSelected) item.selectString else item.text else binding.tvItemText.text =
                    item.text

                // Camera and picker entries (types 0 and 1) are dimmed to 0.5 alpha and blocked
                // while the helper has a picture pending; everything else, and everything while
                // the helper is null, stays enabled.
                val noClick = mQuickHelper?.let { helper ->
                    if (helper.checkIsNothingToSend() || (item.type != 0 && item.type != 1)) {
                        binding.root.alpha = 1F
                        false
                    } else {
                        binding.root.alpha = 0.5F
                        true
                    }
                } ?: run {
                    binding.root.alpha = 1F
                    false
                }
                binding.root.setOnClickListener {
                    if (noClick) {
                        // A blocked tap only shows a toast saying that only one picture can be
                        // uploaded for now.
                        AppContext.showToast(this@AIInputView, "暂时仅支持上传一张图片")
                        return@setOnClickListener
                    }
                    ClubMonitor.getMonitorInstance().eventAction(
                        "collectAiBottomInputBottomFunctionPanel",
                        EventType.COLLECTION,
                        "url_${mWapUrl ?: "null"}_${item.text}",
                        true
                    )
                    when (item.type) {
                        0 -> mOnActionCallBack?.openCamera()
                        // Without permission the host is asked for it; otherwise the image grid
                        // opens its picker.
                        1 -> if (!hasChoosePicPermission()) {
                            mOnActionCallBack?.requestPicPermission()
                        } else {
                            mViewBinding.aiImagePreviewGrid.openPicChoose()
                        }

                        2 -> mOnActionCallBack?.onCall()
                        else -> mOnActionCallBack?.notSupport()
                    }
                    // The selection flips after the action and only this cell is rebound; no other
                    // code reads isSelected in this class.
                    if (item.isSupportSelect) {
                        item.isSelected = !item.isSelected
                        notifyItemChanged(adapterPosition)
                    }
                }
            }

            /**
             * Card width is one third of root width minus space_28, minus space_8; height keeps an
             * 85:111 ratio. For 308 px per column after subtracting, height is 85*308/111 ≈ 235
             * px.
             */
            private fun calHandW() {
                val f =
                    (mViewBinding.root.width - context.resources.getDimensionPixelOffset(R.dimen.space_28)) / 3.0F - context.resources.getDimensionPixelOffset(
                        R.dimen.space_8
                    )
                val lp = binding.realLl.layoutParams
                lp.height = (85 * f / 111).toInt()
                lp.width = f.toInt()

            }
        }
    }
    // endregion setItem

    inner class AdapterTop :
        BaseRecyclerViewAdapterKtWrapper<ShortcutEntryItem>() {
        /**
         * Cells for the top shortcut row: the local deep-thinking entry gets its own icon and a
         * highlighted background when enabled, and other entries show a remote icon on the plain
         * background.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolderKtWrapper<*> {
            val binding4 = ItemAiInputTopBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return Vh(binding4)
        }

        inner class Vh(binding: ItemAiInputTopBinding) :
            BaseViewHolderKtWrapper<ItemAiInputTopBinding>(binding) {
            override fun bind(item1: Any, index: Int) {
                val item = item1 as? ShortcutEntryItem ?: return
                binding.tvItemText.text = item.entryName
                if (item.entryType == "2" && item.typeConfig == "local_deepThinking") {
                    if (item.id == "1" && item.entryImage.isNotEmpty()) {
                        ImageLoaderUtils.displayLocalImage(
                            StringUtils.getImgUrl(item.entryImage),
                            binding.ivIcon,
                            R.drawable.color_img_default
                        )
                    } else {
                        binding.ivIcon.setImageResource(R.drawable.ic_ai_r1_thinking_v2)
                    }
                    binding.root.setBackgroundResource(
                        if (item.status == 1) {
                            R.drawable.bg_6_corners_solid_f3f0f7_stroke_e2ddeb
                        } else {
                            R.drawable.bg_6_corners_solid_white_stroke_e2ddeb
                        }
                    )
                } else {
                    ImageLoaderUtils.displayLocalImage(
                        StringUtils.getImgUrl(item.entryImage),
                        binding.ivIcon,
                        R.drawable.color_img_default
                    )
                    binding.root.setBackgroundResource(R.drawable.bg_6_corners_solid_white_stroke_e2ddeb)
                }
                binding.root.setOnClickListener {
                    ClubMonitor.getMonitorInstance()
                        .eventAction(
                            "collectAiBottomInputTopTag",
                            EventType.COLLECTION,
                            "url_${mWapUrl ?: "null"}_${item.entryName}",
                            true
                        )
                    // Type "1" entries hand their typeConfig to the host through onResult with 1;
                    // type "2" entries dispatch on typeConfig, and unknown configs show a toast.
                    if (item.entryType == "1" && item.typeConfig.isNotEmpty()) {
                        mOnActionCallBack?.onResult(item.typeConfig, 1)
                    } else if (item.entryType == "2") {
                        when (item.typeConfig) {
                            "local_deepThinking" -> {
                                // isFastClick drops rapid repeat taps so the toggle is not sent
                                // twice.
                                if (isFastClick()) {
                                    return@setOnClickListener
                                }
                                // The new state is requested from the host; the entry itself
                                // changes only when processTopIconListByType is called.
                                val enable = item.status == 0
                                mOnActionCallBack?.switchR1Think(enable)
                            }

                            "sn" -> {
                                mOnActionCallBack?.openScan()
                            }

                            "camera" -> {
                                mOnActionCallBack?.openCamera()
                            }

                            "videoCall" -> {
                                // The call is opened by a local broadcast, not by the host
                                // callback used for the bottom call tool.
                                LocalBroadcastManager.getInstance(context)
                                    .sendBroadcast(Intent("com.lenovo.club.action.AI_OPEN_CALL"))
                            }

                            "biz_hotline" -> {

                            }

                            "biz_cooperation" -> {

                            }

                            "mindmap" -> {

                            }

                            else -> AppContext.showToast("不支持的操作")
                        }
                    }
                }
            }
        }

    }
    // endregion show

    fun setWapUrl(url: String?) {
        // Stored for analytics labels only.
        mWapUrl = url
    }

    fun setOnTextCallBack(onTextCallBack: OnTextCallBack) {
        this.mOnActionCallBack = onTextCallBack
    }

    /**
     * Replays bubbles stored while detached, so setQuickBubbles called before attachment still
     * appears.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        mQuickBubbles?.let { mQuickBubbleAdapter?.refresh(it.data ?: listOf()) }


    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

    }


    /**
     * Any session change resets the assistant to idle; isFromWap false only changes the log line.
     */
    fun dialogSessionChange(isNew: Boolean) {
        setAIStatus(AI_STATUE_DEFAULT, false)
    }

    /**
     * Tells the host every label was removed, then clears the labels; nothing happens when none
     * are set.
     */
    fun clearAiInputLabel() {
        val preValue = mInputLabel ?: return
        mOnActionCallBack?.onInputLabelAction(preValue, listOf())
        setAiInputLabel(null)
    }

    /**
     * Shows labels as tags in both the tag list and the tag group, updates the helper's tag flag
     * and send button, then clamps the tag container height after layout; null clears everything.
     */
    fun setAiInputLabel(params: LeAiLabelInputParams?) {
        mInputLabel = params

        val tagList =
            params?.params?.label?.map {
                AiInputTagViewGroup.TagData(
                    it.type.valueOrEmpty(),
                    it.name.valueOrEmpty(),
                    false
                ).apply {
                    // oriData keeps the original label object so onTagDelete can match remaining
                    // tags by reference.
                    oriData = it
                }
            }.orEmpty()

        mQuickHelper?.mHasTag = !tagList.isNullOrEmpty()
        if (mGlobalUiState == STATE_TEXT_INPUT) {
            checkTextSendBtnState()
            switchOrRefreshUiState(STATE_TEXT_INPUT)
        }
        mQuickHelper?.refreshTagDisplayLogic()
        mInputTagListAdapter?.refresh(tagList)
        mViewBinding.aiInputTagVg.setTags(tagList)
        // Measured after layout: with a 60 px line height and 2 allowed lines the cap is 120 px,
        // so a 180 px group gets a 120 px container while an 80 px group keeps 80 px.
        mViewBinding.aiInputTagVg.post {
            val maxHeight = mViewBinding.aiInputTagVg.getLineHeight() * mInputLabelMaxLines
            if (mViewBinding.aiInputTagVg.measuredHeight > maxHeight) {
                val lp = mViewBinding.slTagCon.layoutParams
                lp.height = maxHeight
                mViewBinding.slTagCon.layoutParams = lp
            } else {
                val lp = mViewBinding.slTagCon.layoutParams
                lp.height = mViewBinding.aiInputTagVg.measuredHeight
                mViewBinding.slTagCon.layoutParams = lp
            }
            mOnActionCallBack?.onRefreshBottom()
        }
    }

    /**
     * Re-checks picture permission on resume so an open tool panel switches between the image grid
     * and the permission prompt; with the panel closed both are hidden and the description shows.
     */
    fun onResume() {
        if (mGlobalUiState == STATE_TEXT_INPUT) {
            if (mFunctionBtnState == FUNCTION_BTN_DEFAULT_OPEN_STATE) {
                mViewBinding.llPicPermissionLayout.isVisible =
                    !hasChoosePicPermission()
                mViewBinding.aiImagePreviewGrid.isVisible = hasChoosePicPermission()
                if (hasChoosePicPermission()) {
                    mViewBinding.aiImagePreviewGrid.tryToRefreshImages()
                    mViewBinding.tvAiContentDesc.isVisible = false
                } else {
                    mViewBinding.tvAiContentDesc.isVisible = true
                }
            } else {
                mViewBinding.tvAiContentDesc.isVisible = true
                mViewBinding.llPicPermissionLayout.isVisible = false
                mViewBinding.aiImagePreviewGrid.isVisible = false
            }
        }
    }


    /**
     * Both methods have empty defaults, so callers override only the one their flow uses, crop
     * result or send decision.
     */
    interface ActionInterruptCallBack {
        fun onInterruptSendResult(send: Boolean) {}
        fun onCropFinish(newPath: String) {}
    }

    /**
     * Host contract: the view never sends, records or opens pickers itself; every such action is
     * delegated through these methods.
     */
    interface OnTextCallBack {
        fun notSupport()
        fun onCall()
        fun requestPicPermission()
        fun openCamera()
        fun onPickPic()
        fun openScan()
        fun onRecord()
        fun onRefreshBottom()
        /**
         * Returns whether the message was accepted; on false the view keeps the typed text.
         */
        fun onResult2(
            content: String,
            quickPicSendingList: List<String>?,
            isFromVoice: Boolean
        ): Boolean

        /**
         * Two overloads take a file path or a content Uri; the crop result comes back through
         * onCropFinish.
         */
        fun onPicCrop(localPath: String, ca: ActionInterruptCallBack)

        fun onPicCrop(uri: Uri, ca: ActionInterruptCallBack)

        /**
         * Called when sending while an answer is in progress; the host answers through
         * onInterruptSendResult.
         */
        fun onActionInterruptSend(content: String, cal: ActionInterruptCallBack)

        fun onResult(content: String, isFromVoice: Int)

        /**
         * isUserAct is true when the panel change came through an animated open or close.
         */
        fun onPlusCall(isOpen: Boolean, isUserAct: Boolean = false): Boolean

        fun onStop(content: String)
        fun onThinking()
        fun switchR1Think(check: Boolean)
        /**
         * Receives the label params as they were before the change and the labels still left,
         * which is empty when all are cleared.
         */
        fun onInputLabelAction(mInputLabel: LeAiLabelInputParams?, leftLabels: List<LeAiLabelInputParams.Label>)
    }
}
