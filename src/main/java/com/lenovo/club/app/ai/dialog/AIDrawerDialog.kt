/*
 * A drawer dialog that slides in from the right and shows the user's AI conversation history, with
 * search, multi-select delete and a button for a new session. Requests go to AIDrawerViewModel as
 * AIQuestionEvent values through dispatchEventIn, and answers come back as AIQuestionState values
 * on dispatchStateOut, which initData collects and renders. A local broadcast receiver, registered
 * in onViewCreated and unregistered in onDestroyView, switches between logged-in and logged-out
 * layouts and refreshes the avatar and nickname. Chosen or new sessions reach the host only
 * through the lambdas stored by setCallback. The dismiss override routes through a shadow
 * fade-out, and the real dismissal runs only when that fade ends.
 */
package com.lenovo.club.app.ai.dialog

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.TextKeyListener
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.window.layout.WindowMetricsCalculator
import com.lenovo.club.app.AppContext
import com.lenovo.club.app.R
import com.lenovo.club.app.ai.adapter.AiDrawerHistoryAdapter
import com.lenovo.club.app.ai.dialog.vm.AIDrawerViewModel
import com.lenovo.club.app.ai.dialog.vm.AIQuestionEvent
import com.lenovo.club.app.ai.dialog.vm.AIQuestionState
import com.lenovo.club.app.common.BaseDialogFragmentKtWrapper
import com.lenovo.club.app.databinding.FragmentAiDrawerBinding
import com.lenovo.club.app.page.search.ScheduledExecutor
import com.lenovo.club.app.pageinfo.ClubMonitor
import com.lenovo.club.app.pageinfo.EventType
import com.lenovo.club.app.service.agent.model.AiHistory
import com.lenovo.club.app.service.utils.Logger
import com.lenovo.club.app.util.LoginUtils
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import kotlinx.coroutines.launch
import play.club.clubtag.utils.GlideCircleTransform
import play.club.clubtag.utils.ImageLoaderUtils

/**
 * The view has two modes, normal and edit, which editStatusVisible switches between. It also has
 * two login layouts, set by loginStatus and unLoginStatus. These four methods overwrite the same
 * button visibilities, so whichever ran last decides what shows.
 */
class AIDrawerDialog :
    BaseDialogFragmentKtWrapper<FragmentAiDrawerBinding>() {

    /**
     * Holds the one shadow fade that is running, so that each new fade can cancel the previous
     * one.
     */
    private var shadowAnimator: ValueAnimator? = null
    /**
     * Scoped to this fragment through viewModels(), so the view model outlives view recreation but
     * not the fragment.
     */
    private val aiDrawerViewModel: AIDrawerViewModel by viewModels()
    /**
     * Created with the fragment rather than with the view. Its edit flag and selection survive
     * onDestroyView, which is why onDestroyView resets them.
     */
    private val mAdapter = AiDrawerHistoryAdapter()

    companion object {
        // Argument key for a page url. The url is read only to build analytics labels, and "null"
        // text stands in when the argument is absent.
        const val KEY_WAP_URL = "KEY_WAP_URL"
    }

    /**
     * After every text change, asks for the history list filtered by the typed text. The request
     * is sent after a 700 ms delay.
     */
    private var mTextWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            // Captured now, so the delayed task sends the text as it was at this change rather
            // than as it is 700 ms later. Typing "ab" schedules one request for "a" and one for
            // "ab".
            val text = s.toString()
            ScheduledExecutor.getInstance().schedule({

                aiDrawerViewModel.dispatchEventIn(AIQuestionEvent.AIQuestionListEvent(text, true))
            }, 700)
        }

    }

    /**
     * Both callbacks stay null until setCallback is called. The safe calls then skip them, but the
     * dialog still dismisses.
     */
    private var mOpenNewSession: (() -> Unit)? = null
    private var mOpenHistorySession: ((String) -> Unit)? = null

    /**
     * Listens for four local actions: logout, user change, avatar change and nickname change.
     */
    private val mReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            // An intent without an action is ignored.
            val action =
                intent.action ?: return
            when (action) {
                "com.lenovo.club.action.USER_CHANGE" -> {
                    Logger.info(TAG, "receiver--INTENT_ACTION_USER_CHANGE")
                    // On user change, shows the logged-in layout, then requests user info and a
                    // full list with an empty filter. Any text in the search field is not used
                    // here.
                    loginStatus()
                    aiDrawerViewModel.dispatchEventIn(AIQuestionEvent.AIUserInfoEvent)
                    aiDrawerViewModel.dispatchEventIn(AIQuestionEvent.AIQuestionListEvent("", true))
                }
                "com.lenovo.club.action.USER_CHANGE_AVATAR" -> {
                    // The new avatar comes from the intent extra and is drawn circular. The
                    // default drawable is passed along with it.
                    ImageLoaderUtils.displayLocalImage(
                        intent.getStringExtra("ACTION_USER_CHANGE_KEY"),
                        binding!!.ivUserPhoto,
                        GlideCircleTransform(),
                        R.drawable.color_img_default
                    )
                }
                "com.lenovo.club.action.LOGOUT" -> {
                    Logger.info(TAG, "receiver--INTENT_ACTION_LOGOUT")
                    // Logout only swaps the layout. The adapter keeps its old rows, but they are
                    // hidden because unLoginStatus sets the list to GONE.
                    unLoginStatus()
                }
                "com.lenovo.club.action.USER_CHANGE_NICKNAME" -> {
                    // A missing extra leaves the name as null text, which shows as empty.
                    intent.getStringExtra("ACTION_USER_CHANGE_KEY").also {
                        binding!!.tvUserName.text = it
                    }
                }
                else -> {}
            }
        }

    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentAiDrawerBinding {
        return FragmentAiDrawerBinding.inflate(inflater, container, false)
    }

    /**
     * The shadow fade-in starts 300 ms after the dialog starts. If the view is already null, no
     * fade runs.
     */
    override fun onStart() {
        super.onStart()
        view?.postDelayed({
            startShadowAnimation(show = true)
        }, 300)
    }

    /**
     * Fades the shadow out on pause. Fade-in is triggered only from onStart.
     */
    override fun onPause() {
        super.onPause()
        startShadowAnimation(show = false)
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Registration here pairs with the unregister in onDestroyView, so the receiver only runs
     * while a view exists.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val filter = IntentFilter("com.lenovo.club.action.LOGOUT").apply {
            addAction("com.lenovo.club.action.USER_CHANGE")
            addAction("com.lenovo.club.action.USER_CHANGE_AVATAR")
            addAction("com.lenovo.club.action.USER_CHANGE_NICKNAME")
        }
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(mReceiver, filter)
    }

    override fun onDestroyView() {
        Logger.debug(TAG, "onDestroyView")
        // Cancels the running fade before the view is torn down, so its update listener stops
        // writing the shadow alpha.
        shadowAnimator?.cancel()
        super.onDestroyView()
        // Leaves edit mode and clears the adapter selection, because the adapter outlives this
        // view.
        editStatusVisible(false)
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(mReceiver)
    }

    override fun initView() {

        // Sizes the window to the full screen height and lets it draw behind the system bars.
        dialog?.window?.let { window ->
            val height = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // From API 30, takes the current window bounds from WindowMetricsCalculator. Below
                // that, reads the real display metrics, which include the system bar areas.
                WindowMetricsCalculator.getOrCreate().computeCurrentWindowMetrics(requireActivity()).bounds.height()
            } else {
                val displayMetrics = DisplayMetrics()
                window.windowManager.defaultDisplay.getRealMetrics(displayMetrics)
                displayMetrics.heightPixels
            }

            // Clearing fullscreen while asking for a stable, fullscreen, hide-navigation layout
            // keeps the bars visible but lets content sit under them. The transparent bar colors
            // below then show the drawer through.
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            window.decorView.systemUiVisibility =

                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

            window.statusBarColor = Color.TRANSPARENT
            window.navigationBarColor = Color.TRANSPARENT

            // 4. 设置透明背景
            window.setBackgroundDrawableResource(R.color.transparent)

            // 5. 配置窗口布局参数
            window.attributes?.apply {
                // 宽度占满屏幕
                width = WindowManager.LayoutParams.MATCH_PARENT
                // 高度为当前窗口高度
                this.height = height

                // 设置对应的gravity
                gravity = Gravity.END

                // 移除背景变暗效果（DialogFragment会自动添加半透明背景）
                dimAmount = 0f

                // 布局可延伸到整个屏幕
                flags =
                    flags or WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
            }

            // 6. 设置对应的转场动画
            window.setWindowAnimations(R.style.dialog_translation_animation)
        }

        // Outside touches also end in dismiss, which this class routes through the fade.
        dialog?.setCanceledOnTouchOutside(true)

        // 点击阴影关闭
        binding!!.shadowView.setOnClickListener {
            dismiss()
        }

        // 登录头像
        binding!!.ivUserPhoto.setOnClickListener {

            // When logged out, tapping the avatar sends the login broadcast limited to the app
            // package. When logged in, it does nothing.
            if(!LoginUtils.isLogined(activity)){
                Intent("com.lenovo.club.action.LOGIN").apply {
                    setPackage("com.lenovo.club.app")
                }.also {
                    LocalBroadcastManager.getInstance(AppContext.context())
                        .sendBroadcast(it)
                }
            }
        }

        // 未登录降级表现
        binding!!.tvUserName.setOnClickListener {

            if(!LoginUtils.isLogined(activity)){
                Intent("com.lenovo.club.action.LOGIN").apply {
                    setPackage("com.lenovo.club.app")
                }.also {
                    LocalBroadcastManager.getInstance(AppContext.context())
                        .sendBroadcast(it)
                }
            }
        }

        // 关闭
        binding!!.ivTopClose.setOnClickListener {
            // Each tracked click builds a label from "url_", the url or "null", and a fixed
            // suffix. With no argument, the label starts with "url_null_".
            val url = arguments?.getString(KEY_WAP_URL)
            ClubMonitor.getMonitorInstance().eventAction(
                "collectAiDrawer",
                EventType.COLLECTION,
                "url_${url ?: "null"}_关闭",
                true
            )
            dismiss()
        }
        binding!!.etQuestionHistory.addTextChangedListener(mTextWatcher)

        // 未登录文字
        binding!!.tvQuestionDesc.visibility = View.GONE
        binding!!.llQuestionTitle.visibility = View.VISIBLE

        binding!!.tvQuestionDelete.setOnClickListener {
            val url = arguments?.getString(KEY_WAP_URL)
            ClubMonitor.getMonitorInstance().eventAction(
                "collectAiDrawer",
                EventType.COLLECTION,
                "url_${url ?: "null"}_删除按钮",
                true
            )
            // Switches to edit mode; the adapter shows selection and the bottom bar shows select
            // all, delete and cancel.
            editStatusVisible(true)
        }

        // 左侧取消按钮
        binding!!.tvEditQuestionCancel.setOnClickListener {
            val url = arguments?.getString(KEY_WAP_URL)
            ClubMonitor.getMonitorInstance().eventAction(
                "collectAiDrawer",
                EventType.COLLECTION,
                "url_${url ?: "null"}_取消",
                true
            )
            editStatusVisible(false)
        }

        // 右侧删除按钮
        binding!!.tvEditQuestionDelete.setOnClickListener {
            val url = arguments?.getString(KEY_WAP_URL)
            ClubMonitor.getMonitorInstance().eventAction(
                "collectAiDrawer",
                EventType.COLLECTION,
                "url_${url ?: "null"}_删除",
                true
            )
            // Sends the selected ids, plus 1 when every row is selected or 0 otherwise. The
            // outcome arrives as AIDeleteResult in initData.
            aiDrawerViewModel.dispatchEventIn(
                AIQuestionEvent.AIDeleteEvent(
                    mAdapter.getAllSelectedIds(),
                    if (mAdapter.getAllSelected()) 1 else 0)
            )
        }

        // 全选按钮
        binding!!.tvEditQuestionAll.setOnClickListener {
            val url = arguments?.getString(KEY_WAP_URL)
            ClubMonitor.getMonitorInstance().eventAction(
                "collectAiDrawer",
                EventType.COLLECTION,
                "url_${url ?: "null"}_全选",
                true
            )
            // Only marks rows in the adapter. Nothing is deleted until the delete button is
            // pressed.
            mAdapter.setAllSelect(true)
        }

        binding!!.rvQuestionList.layoutManager = LinearLayoutManager(context)
        binding!!.rvQuestionList.adapter = mAdapter

        // 新建会话 按钮
        binding!!.llAiDrawerNew.setOnClickListener {
            val url = arguments?.getString(KEY_WAP_URL)
            ClubMonitor.getMonitorInstance().eventAction(
                "collectAiDrawer",
                EventType.COLLECTION,
                "url_${url ?: "null"}_会话_null",
                true
            )
            // The host callback runs before the fade-out starts, so the host can open the session
            // while the drawer closes.
            mOpenNewSession?.invoke()
            dismiss()
        }

        // Picks the starting layout from the current login state, after the listeners above are
        // attached.
        if (!LoginUtils.isLogined(activity)) {
            unLoginStatus()
        } else {
            loginStatus()
        }

        // Consumes only the back key release and sends it through the fade. Returning true keeps
        // the default back handling from closing the dialog without the fade.
        dialog?.setOnKeyListener { dialog, keyCode, event ->

            return@setOnKeyListener if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                dismissWithAnimation()
                true
            } else {
                false
            }
        }
    }

    /**
     * Every call to dismiss, including those from listeners in this class, becomes an animated
     * dismissal.
     */
    override fun dismiss() {
        dismissWithAnimation()
    }

    /**
     * The real dismissal runs only in the fade's end callback, about 100 ms after this call.
     */
    fun dismissWithAnimation() {
        startShadowAnimation(show = false) {
            super.dismiss()
        }
    }

    /**
     * Always animates between fixed ends, 0 to 1 to show or 1 to 0 to hide, whatever the current
     * alpha is. A hide that starts while the shadow is at 0.4 first jumps to 1.
     */
    private fun startShadowAnimation(show: Boolean, onEnd: (() -> Unit)? = null){
        Logger.debug(TAG, "startShadowAnimation---- show == $show")
        // 取消之前的动画
        shadowAnimator?.cancel()

        // 创建新的动画
        shadowAnimator = ValueAnimator.ofFloat(
            if (show) 0f else 1f,
            if (show) 1f else 0f
        ).apply {
            // A 100 ms fade, so a dismissal lags the tap by that much.
            duration = 100
            interpolator = AccelerateDecelerateInterpolator()

            // Each frame copies the animated value straight into the shadow view's alpha.
            addUpdateListener { animator ->
                val alpha = animator.animatedValue as Float
                binding!!.shadowView.alpha = alpha
            }

            // 确保动画完成后正确设置可见性
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    // 显示时立即设置可见
                    if (show) {
                        // The view must be visible before the first frame, or the fade-in would
                        // not be seen.
                        binding!!.shadowView.visibility = View.VISIBLE
                    }
                }

                override fun onAnimationEnd(animation: Animator) {
                    // 隐藏动画结束后设置不可见
                    if (!show) {
                        // GONE after a hide lets touches pass through where the shadow was.
                        binding!!.shadowView.visibility = View.GONE
                    }
                    // Android also calls onAnimationEnd after cancel, so a hide cut short by a
                    // newer fade still runs its onEnd.
                    onEnd?.invoke()
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })

            start()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Clearing the field triggers mTextWatcher, which schedules an unfiltered list request.
        binding!!.etQuestionHistory.setText("")
    }

    /**
     * Edit mode shrinks the bottom bar to space_75, hides the new-session and delete-entry
     * buttons, and shows the select all, delete and cancel buttons. Normal mode restores space_94
     * and the buttons.
     */
    internal fun editStatusVisible(edit: Boolean) {
        mAdapter.setEdit(edit)
        if (edit) {
            binding!!.llBottomButtons.layoutParams.height =
                resources.getDimensionPixelOffset(R.dimen.space_75)
            binding!!.llAiDrawerNew.visibility = View.GONE
            // INVISIBLE keeps the delete entry's space in the layout, so the title row does not
            // shift in edit mode.
            binding!!.tvQuestionDelete.visibility = View.INVISIBLE
            binding!!.tvEditQuestionAll.visibility = View.VISIBLE
            binding!!.tvEditQuestionDelete.visibility = View.VISIBLE
            binding!!.tvEditQuestionCancel.visibility = View.VISIBLE

        } else {
            binding!!.llBottomButtons.layoutParams.height =
                resources.getDimensionPixelOffset(R.dimen.space_94)
            binding!!.llAiDrawerNew.visibility = View.VISIBLE
            binding!!.tvQuestionDelete.visibility = View.VISIBLE
            binding!!.tvEditQuestionAll.visibility = View.GONE
            binding!!.tvEditQuestionDelete.visibility = View.GONE
            binding!!.tvEditQuestionCancel.visibility = View.GONE
            // Leaving edit mode always drops the selection, so the next edit starts with nothing
            // selected.
            mAdapter.setAllSelect(false)
        }
    }

    /**
     * Shows the list and re-enables typing, undoing unLoginStatus. It does not touch the avatar or
     * name; those come from AIUserData or the broadcasts.
     */
    private fun loginStatus() {
        binding!!.ivUserArrow.visibility = View.GONE
        binding!!.tvQuestionDesc.visibility = View.GONE
        binding!!.llQuestionTitle.visibility = View.VISIBLE
        binding!!.rvQuestionList.visibility = View.VISIBLE
        binding!!.llBottomButtons.layoutParams.height =
            resources.getDimensionPixelOffset(R.dimen.space_94)
        binding!!.llAiDrawerNew.visibility = View.VISIBLE
        binding!!.tvQuestionDelete.visibility = View.VISIBLE
        binding!!.tvEditQuestionAll.visibility = View.GONE
        binding!!.tvEditQuestionDelete.visibility = View.GONE
        binding!!.tvEditQuestionCancel.visibility = View.GONE

        binding!!.etQuestionHistory.isEnabled = true
        binding!!.etQuestionHistory.apply {
            isFocusable = true
            isFocusableInTouchMode = true
            isCursorVisible = true
            // Restores the key listener that unLoginStatus removed; without it the field would
            // take focus but accept no typing.
            keyListener = TextKeyListener.getInstance()
            // 清除特殊的点击事件监听
            isClickable = true
            // Removes the login click handler set by unLoginStatus.
            setOnClickListener(null)
        }
    }

    /**
     * Shows the placeholder avatar and logged-out text, hides the list, and turns the search field
     * into a login button.
     */
    private fun unLoginStatus() {
        binding!!.ivUserPhoto.setImageResource(R.drawable.iv_ai_drawer_photo)
        binding!!.tvUserName.text = resources.getString(R.string.ai_drawer_unlogin)
        binding!!.ivUserArrow.visibility = View.GONE
        binding!!.tvQuestionDesc.visibility = View.VISIBLE
        binding!!.llQuestionTitle.visibility = View.GONE
        binding!!.rvQuestionList.visibility = View.GONE
        binding!!.llBottomButtons.layoutParams.height =
            resources.getDimensionPixelOffset(R.dimen.space_94)
        binding!!.llAiDrawerNew.visibility = View.VISIBLE
        binding!!.tvQuestionDelete.visibility = View.VISIBLE
        binding!!.tvEditQuestionAll.visibility = View.GONE
        binding!!.tvEditQuestionDelete.visibility = View.GONE
        binding!!.tvEditQuestionCancel.visibility = View.GONE

        binding!!.etQuestionHistory.apply {
            isFocusable = false
            isFocusableInTouchMode = false
            isCursorVisible = false
            // With no key listener and no focus, the field cannot be typed into while logged out.
            keyListener = null
            isClickable = true
            // Tapping the disabled field sends the same login broadcast as the avatar and name.
            setOnClickListener {
                Intent("com.lenovo.club.action.LOGIN").apply {
                    setPackage("com.lenovo.club.app")
                }.also {
                    LocalBroadcastManager.getInstance(AppContext.context())
                        .sendBroadcast(it)
                }
            }
        }

    }

    override fun initData() {

        lifecycleScope.launch {
            // Collection runs while the fragment is at least CREATED, and restarts if the fragment
            // drops below that state and comes back.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                aiDrawerViewModel.dispatchStateOut.collect {
                    when (it) {
                        is AIQuestionState.AIQuestionData -> {
                            updateData(it.data)
                        }

                        is AIQuestionState.NormalError -> {
                            // An error with no message shows an empty toast.
                            toast(it.clubError.errorMessage ?: "")
                        }

                        is AIQuestionState.AIDeleteResult -> {
                            toast(it.msg)
                            if (it.success) {
                                // After a successful delete, leaves edit mode and reloads the list
                                // using the current search text, so the filter is kept.
                                editStatusVisible(false)
                                aiDrawerViewModel.dispatchEventIn(
                                    AIQuestionEvent.AIQuestionListEvent(
                                        binding!!.etQuestionHistory.text.toString(),
                                        true
                                    )
                                )
                            }
                        }

                        is AIQuestionState.AIUserData -> {
                            // Loads the avatar URL with the circular transform and the default
                            // placeholder.
                            ImageLoaderUtils.displayLocalImage(
                                it.userInfo.avatarUrl,
                                binding!!.ivUserPhoto,
                                GlideCircleTransform(),
                                R.drawable.color_img_default
                            )
                            binding!!.tvUserName.text = it.userInfo.nickname
                        }
                    }
                }
            }
        }

        // Only a logged-in user triggers the first load. A logged-out user waits for the
        // user-change broadcast.
        if(LoginUtils.isLogined(activity)){
            aiDrawerViewModel.dispatchEventIn(AIQuestionEvent.AIUserInfoEvent)
            aiDrawerViewModel.dispatchEventIn(AIQuestionEvent.AIQuestionListEvent("", true))
        }
    }

    /**
     * Replaces the adapter's rows and gives it the row click handler. The handler logs the session
     * id, passes it to the host and dismisses.
     */
    internal fun updateData(data: List<AiHistory>) {
        Logger.debug(TAG, "data: $data")

        mAdapter.setData(data) {sessionId ->
            val url = arguments?.getString(KEY_WAP_URL)
            ClubMonitor.getMonitorInstance().eventAction(
                "collectAiDrawer",
                EventType.COLLECTION,
                "url_${url ?: "null"}_会话_${sessionId}",
                true
            )
            mOpenHistorySession?.invoke(sessionId)
            dismiss()
        }
        // An empty list hides the delete entry, since there is nothing to select.
        if (data.isEmpty()) {
            binding!!.tvQuestionDelete.visibility = View.GONE
        } else {
            binding!!.tvQuestionDelete.visibility = View.VISIBLE
        }
    }

    /**
     * Each call replaces both callbacks. Call it before the user can tap a session, or those taps
     * reach no host.
     */
    fun setCallback(openNewSession: () -> Unit, openHistorySession: (String) -> Unit){
        mOpenNewSession = openNewSession
        mOpenHistorySession = openHistorySession
    }

    /**
     * Shows the message centered, anchored to this fragment's view.
     */
    internal fun toast(error: String) {
        AppContext.showToast(
            view,
            error,
            Gravity.CENTER
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run in onCreate, before the dialog is built, to apply the no-title style
        // and the right-slide theme.
        setStyle(
            STYLE_NO_TITLE,
            R.style.RightSlideDialog // 自定义主题
        )
    }
}
