/*
 * Runs a live-room screen: one container swaps between preview, live, finished and error pages,
 * with overlay controls, dialogs and a merchandise pop on top. Clicks, a local broadcast receiver
 * and the small-window helper mostly send LiveEvent values to the view model through
 * dispatchEventIn. The LiveState values it emits come back through the collector started in
 * initData, which routes each one to a handler method here. initData reads roomId and liveInfo
 * from the current intent, and it restarts the single collector, so it can run again when
 * onNewIntent switches rooms. Portrait and landscape layout is recomputed in onLayoutChanged at
 * start and on each configuration state, and keyboard changes adjust the same overlay views.
 */
package com.lenovo.club.app.live

import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.lenovo.club.app.AppContext
import com.lenovo.club.app.R
import com.lenovo.club.app.common.BaseActivityKtWrapper
import com.lenovo.club.app.databinding.ActivityLiveBinding
import com.lenovo.club.app.live.comment.CommentInputDialog
import com.lenovo.club.app.live.comment.ComplaintDialog
import com.lenovo.club.app.live.coupon.CouponListDialog
import com.lenovo.club.app.live.dialog.DressItemInfoDialog
import com.lenovo.club.app.live.ext.getLiveStatueChineseInfo
import com.lenovo.club.app.live.ext.getOrientationChinese
import com.lenovo.club.app.live.fragment.LiveErrorFragment
import com.lenovo.club.app.live.fragment.LiveFinishFragment
import com.lenovo.club.app.live.fragment.LiveFragment
import com.lenovo.club.app.live.fragment.PreviewNoticeFragment
import com.lenovo.club.app.live.lottery.LotteryDialog
import com.lenovo.club.app.live.lottery.LotteryRuleDialog
import com.lenovo.club.app.live.merchandise.CurrentExplainPop
import com.lenovo.club.app.live.merchandise.MerchandiseListDialog
import com.lenovo.club.app.live.mission.LiveMissionDialog
import com.lenovo.club.app.live.share.LiveShareDialog
import com.lenovo.club.app.live.smallwindow.LiveSmallWindowHelper
import com.lenovo.club.app.live.widget.InterceptLogin2Dialog
import com.lenovo.club.app.live.widget.InterceptLoginDialog
import com.lenovo.club.app.live.widget.InterceptPurchaseGoodsDialog
import com.lenovo.club.app.live.widget.InterceptUpgradeEnterpriseVipDialog
import com.lenovo.club.app.pageinfo.ClubMonitor
import com.lenovo.club.app.pageinfo.EventType
import com.lenovo.club.app.service.utils.Logger
import com.lenovo.club.app.shence.ShenCeHelper
import com.lenovo.club.app.util.LoginUtils
import com.lenovo.club.app.util.StatusBarUtil
import com.lenovo.club.app.util.StringUtils
import com.lenovo.club.app.util.TDevice
import com.lenovo.club.app.util.UIHelper
import com.lenovo.club.app.util.isScreenPortrait
import com.lenovo.club.app.util.valueOrEmpty
import com.lenovo.club.live.bean.LiveInfo
import com.lenovo.club.live.bean.LiveProduct
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import play.club.clubtag.utils.ImageLoaderUtils
import java.util.HashMap
import kotlin.math.abs

/**
 * Shows one live room at a time; onNewIntent can move it to another room by resetting state and
 * running initData again.
 */
class LiveActivity : BaseActivityKtWrapper<ActivityLiveBinding>() {

    /**
     * Activity-scoped view model: this class sends LiveEvent values in through dispatchEventIn and
     * reacts to the LiveState values emitted on liveState; it also holds roomId, liveInfo, lottery
     * ids and the comment draft read here.
     */
    internal val mViewModel: LiveViewModel by viewModels()

    /**
     * Shared video manager instance, reset on destroy and on a room switch; its
     * isVideoTypePortrait decides whether the orientation button may show.
     */
    private val videoViewManager = VideoViewManager.getInstance()

    // 监听用户变化与AI通话实例变化
    private val mReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        // Only the two actions added in registerBroadcastReceiver are delivered here, and each has
        // its own branch.
        override fun onReceive(context: Context, intent: Intent) {
            if ("com.lenovo.club.action.USER_CHANGE" == intent.action) {
                // 用户状态改变 刷新用户状态
                (currentDelayDialog as? InterceptLogin2Dialog)?.dismiss()
                // 再次显示计时器
                mViewModel.dispatchEventIn(LiveEvent.ShowCountdownTimerEvent)
                // Room data is requested again right after the countdown event, so both run
                // against the changed user state.
                mViewModel.dispatchEventIn(LiveEvent.RequestData)
            } else if ("com.lenovo.club.action.INTENT_ACTION_AI_CALL_INSTANCE_CHANGE" == intent.action) {
                // When the AI call instance changes, the small-window helper is reset with both
                // flags false and the screen closes.
                LiveSmallWindowHelper.getInstance().reset(false, false)
                finish()
            }
        }
    }

    //region: 懒加载Dialog

    /** 抽奖 弹窗*/
    internal val mLotteryDialog by lazy {
        LotteryDialog()
    }

    /** 实时热门榜 弹窗*/
    private val mLiveMissionDialog by lazy {
        LiveMissionDialog()
    }

    /** 优惠券列表 弹窗*/
    private val mCouponListDialog by lazy {
        CouponListDialog()
    }

    /** 商品列表 弹窗*/
    private val mMerchandiseListDialog by lazy {
        MerchandiseListDialog()
    }

    /** 当前讲解的商品 弹窗*/
    private val mCurrentExplainMerchandisePop by lazy {
        // Created on first use with this activity and its lifecycleScope;
        // handleExplainPopDismissLogic detaches it, but the same instance is reused on the next
        // show.
        val pop = CurrentExplainPop(this, lifecycleScope)
        pop
    }

    /** 分享 弹窗*/
    private val mLiveShareDialog by lazy {
        // A plain Dialog, not a DialogFragment, so code here checks isShowing instead of isAdded
        // before dismissing it.
        val dialog = LiveShareDialog(this )
        dialog
    }

    /** 评论输入 弹窗*/
    private val mCommentInputDialog by lazy {
        val dialog = CommentInputDialog()
        // Keyboard open and close reports from the input dialog go to onKeyBoardStatusChanged,
        // which hides the top controls and lifts the comment list.
        dialog.setOnKeyboardChange { isSoftKeyboardOpened: Boolean, heightDiffBetweenRootAndLayout: Int ->
            onKeyBoardStatusChanged(isSoftKeyboardOpened, heightDiffBetweenRootAndLayout)
        }
        dialog
    }

    /** 房间投诉 弹窗*/
    internal val mComplaintDialog by lazy {
        ComplaintDialog()
    }

    /** 活动规则 弹窗*/
    private val mLotteryRuleDialog by lazy {
        LotteryRuleDialog()
    }
    //endregion: 懒加载Dialog

    /** 当前延时弹出的 Dialog */
    internal var currentDelayDialog: Dialog? = null

    /** 当前页面状态的收集任务 */
    private var stateCollectJob: Job? = null

    /**
     * The fragment tags are matched against ShowLiveStatePage.pageTag in showPageByTag and checked
     * by the fragment callback; the dialog tags name DialogFragments added to
     * supportFragmentManager.
     */
    companion object {
        /** fragment 标识常量 */
        internal const val FRAGMENT_TAG_PREVIEW_NOTICE = "previewNoticeFragment"
        internal const val FRAGMENT_TAG_LIVE = "liveFragment"
        internal const val FRAGMENT_TAG_LIVE_FINISH = "liveFinishFragment"
        internal const val FRAGMENT_TAG_LIVE_ERROR = "liveErrorFragment"

        /** dialog 标识常量 */
        internal const val DIALOG_TAG_LOTTERY = "lottery"
        internal const val DIALOG_TAG_MISSION = "live_mission"
        internal const val DIALOG_TAG_COUPON_LIST = "coupon_list"
        internal const val DIALOG_TAG_MERCHANDISE = "live_merchandise_list"
        internal const val DIALOG_TAG_COMMENT_INPUT = "comment_input"
        internal const val DIALOG_TAG_ROOM_COMPLAINT = "room_complaint"
        internal const val DIALOG_TAG_LOTTERY_RULE = "lottery_rule"
    }

    /**
     * Latest instance of each page fragment; every show method replaces it with a new one. Only
     * liveFragment is read, in the small-window callback in initView.
     */
    private var previewNoticeFragment: PreviewNoticeFragment? = null
    private var liveFragment: LiveFragment? = null
    private var liveFinishFragment: LiveFinishFragment? = null
    private var liveErrorFragment: LiveErrorFragment? = null

    /**
     * Registered non-recursively in onCreate, so only fragments and dialogs added directly to
     * supportFragmentManager reach these callbacks.
     */
    private val mFragmentLifecycleCallback = object : FragmentManager.FragmentLifecycleCallbacks() {

        override fun onFragmentDetached(fm: FragmentManager, f: Fragment) {
            super.onFragmentDetached(fm, f)
            // Removing the live page, including replacing it with another page, sends the screen
            // back toward portrait through checkOrientation.
            if (f.tag == FRAGMENT_TAG_LIVE) {
                checkOrientation()
            }

            if (f.tag == DIALOG_TAG_COMMENT_INPUT) {
                // When the comment input dialog goes away, the input bar shows the draft kept in
                // the view model, or the hint when the draft is empty.
                binding.tvCommentInput.text = mViewModel.inputContent.ifEmpty {
                    resources.getString(R.string.live_comment_input_hint)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment callback and the local receiver are both registered here and removed in
        // onDestroy; the receiver object references this activity, so it must not stay registered
        // after destroy.
        supportFragmentManager.registerFragmentLifecycleCallbacks(mFragmentLifecycleCallback, false)
        registerBroadcastReceiver()
    }

    override fun onDestroy() {
        super.onDestroy()
        unRegisterBroadcastReceiver()
        supportFragmentManager.unregisterFragmentLifecycleCallbacks(mFragmentLifecycleCallback)
        // Teardown: the explain pop is dismissed and detached, the shared video manager reset, the
        // lottery dialog gets the same setCountDownTimer(true) call used on a lottery update, and
        // any delayed dialog is dismissed.
        handleExplainPopDismissLogic()
        videoViewManager.reset()
        mLotteryDialog.setCountDownTimer(true)
        currentDelayDialog?.dismiss()
        currentDelayDialog = null

    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Only a roomId extra that differs from the current room triggers a switch; a missing
        // extra or the same room leaves the page and the stored intent untouched.
        intent?.getStringExtra("roomId")?.let {
            if (it != mViewModel.roomId){
                Logger.debug(TAG , "onNewIntent, 选择了不同的直播间.")
                hideAllPopWhenLiveStateToFinish()
                videoViewManager.reset()
                binding.viewComment.onResetAllData()
                // The root view group is put into mode 2 before the view model data reset and the
                // fresh initData.
                binding.lsRootGroup.setLsViewGroupMode(2)
                mViewModel.dispatchEventIn(LiveEvent.ResetAllData)
                // setIntent must come before initData, because initData reads roomId and liveInfo
                // from the current intent; in the other order the old room would load again.
                setIntent(intent)
                initData()
            }
        }
    }

    override fun getViewBinding(): ActivityLiveBinding {
        return ActivityLiveBinding.inflate(layoutInflater)
    }

    override fun onClick(v: View?) {
        // Here a click is only passed to analytics tracking; the working listeners are set in
        // initView.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun initView() {
        // 允许内容延伸到刘海区域
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            window.attributes.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }

        binding.tvCommentInput.setOnClickListener {
            // Commenting needs both the room's commentStatus and the user's userCommentStatus to
            // be 0; a null liveInfo also gives the mute toast, since null is not 0.
            if (!(mViewModel.liveInfo?.commentStatus == 0 && mViewModel.userCommentStatus == 0)) {
                AppContext.showToast(
                    binding.root,
                    resources.getString(R.string.live_comment_mute),
                    Gravity.CENTER
                )
                return@setOnClickListener
            }
            // 未登录时拦截
            if (!InterceptLoginDialog.checkIntercept(this)) {
                // isAdded keeps the same DialogFragment instance from being shown twice, which
                // FragmentManager rejects.
                if (!mCommentInputDialog.isAdded) {
                    mCommentInputDialog.show(supportFragmentManager, DIALOG_TAG_COMMENT_INPUT)
                }
            }
        }
        binding.ivExit.setOnClickListener {
            // The close click is tracked with a label made of roomId, an underscore and the live
            // status text.
            ClubMonitor.getMonitorInstance().eventAction(
                "clickLiveCloseBtn", EventType.COLLECTION,
                "${mViewModel.roomId}_${mViewModel.liveInfo?.getLiveStatueChineseInfo()}", true
            )
            finish()
        }
        binding.ivShare.setOnClickListener {
            // Share only dispatches an event with an empty string; the dialog opens when a
            // ShareDataState arrives and shareInfo handles it.
            mViewModel.dispatchEventIn(LiveEvent.ShareEvent(""))
        }
        binding.ivChangeOrientation.setOnClickListener {
            ClubMonitor.getMonitorInstance().eventAction(
                "clickLiveChangeOrientationBtn", EventType.COLLECTION,
                "${mViewModel.roomId}_${mViewModel.liveInfo?.getLiveStatueChineseInfo()}" +
                        "_${requestedOrientation.getOrientationChinese()}",
                true
            )
            // Swaps the two fixed orientations: 0 (SCREEN_ORIENTATION_LANDSCAPE) becomes 1
            // (SCREEN_ORIENTATION_PORTRAIT), and 1 becomes 0.
            requestedOrientation = abs(requestedOrientation - 1)
        }
        binding.tvShopCart.setOnClickListener {
            ClubMonitor.getMonitorInstance().eventAction(
                "clickLiveShopCartBtn", EventType.COLLECTION,
                "${mViewModel.roomId}_${mViewModel.liveInfo?.getLiveStatueChineseInfo()}",
                true
            )
            mViewModel.dispatchEventIn(LiveEvent.ShowMerchandiseDialogEvent)
        }
        binding.giveFullGiveALike.setOnLikeTriggerListener {
            // A full-screen like gesture becomes a click on vDianZan, so it goes through the same
            // like handling as tapping that view.
            binding.vDianZan.performClick()
        }
        binding.lsRootGroup.setCleanScreenFinishListener {
            // When a clean-screen gesture finishes, the explain pop is removed, matching
            // handleExplainPopShowLogic, which never shows it in clean state.
            handleExplainPopDismissLogic()
        }
        //注册悬浮窗 监听事件
        LiveSmallWindowHelper.getInstance().init(this) {
            // Runs when the helper calls back (the log marks it as a return to the activity): it
            // restores portrait and, if the live page is attached, re-inits its video view.
            checkOrientation()
            liveFragment?.let {
                if (it.isAdded) {
                    Logger.debug(TAG,"backToActivity, liveFragment is added.")
                    it.initMuDuVideoView()
                }
            }
        }

        // First layout pass for the current orientation; if the content view has no height yet,
        // onLayoutChanged falls back to a fixed landscape margin.
        onLayoutChanged(resources.isScreenPortrait())
    }

    private fun checkOrientation() {
        val isPortrait = resources.isScreenPortrait()
        // Switches only when the screen is not portrait: with requestedOrientation 0 the toggle
        // gives 1, which is portrait. A portrait screen is left alone.
        if (!isPortrait){
            //如果非竖屏  进行方向回切
            requestedOrientation = abs(requestedOrientation - 1)
        }
    }

    override fun initData() {
        // roomId is read again from the current intent on each call, which onNewIntent relies on
        // after setIntent.
        mViewModel.roomId = intent.getStringExtra("roomId")
        Logger.debug(
            TAG,
            "initData, roomId=${mViewModel.roomId}, flowImgUrl=${mViewModel.liveInfo?.flowImgurl}"
        )
        // The previous collector is cancelled first; without this, a room switch would leave two
        // collectors and every state would be handled twice.
        stateCollectJob?.cancel()
        stateCollectJob = lifecycleScope.launch {
            // Collection runs while the activity is at least CREATED, so states are still handled
            // while it is stopped and collection ends only on destroy; this is why the page
            // fragments are committed with state loss allowed.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                mViewModel.liveState.collect { state ->
                    when (state) {
                        //region: 页面弹窗类
                        is LiveState.OnShowSecondPage ->
                            showSecondPage(state.type)

                        is LiveState.GiveALikeState ->
                            // 播放点赞动画
                            binding.vDianZan.triggerLikeEvent(state.count, state.needStatistic)

                        is LiveState.OnShowCurrentExplainPop ->
                            // 展示讲解 商品的pop
                            handleExplainPopShowLogic(state)

                        is LiveState.OnProductSizeChange ->
                            // 更新购物车展示
                            handleShopCartDisplayLogic(state)

                        is LiveState.OnDismissCurrentExplainPop ->
                            handleExplainPopDismissLogic()

                        is LiveState.ShareDataState ->
                            shareInfo(state)

                        is LiveState.OnShowLiveErrorFragment -> {
                            // Error order: show the error page, put the root group in mode 4, then
                            // close every pop and dialog.
                            showLiveErrorFragment()
                            binding.lsRootGroup.setLsViewGroupMode(4)
                            hideAllPopWhenLiveStateToFinish()
                        }

                        is LiveState.UpdateViews -> setRoomViews(state.count)

                        is LiveState.UpdatePraises ->
                            setRoomPraise(state.count)

                        is LiveState.OnShowMerchandiseListDialog -> {
                            showMerchandiseListLogic(state.data, state.topProduct, state.sessionId)
                        }
                        //endregion: 页面弹窗类

                        is LiveState.ShowOnConfigurationChanged -> {
                            val newConfig = state.newConfig
                            // A null configuration is ignored, and the layout is redone only for a
                            // real one.
                            if (newConfig != null) {
                                onConfigurationChangedLocal(newConfig)
                                Logger.debug(TAG, "ShowOnConfigurationChanged=>newConfig=$newConfig")
                            }
                        }

                        is LiveState.ShowRoomReportDialog ->
                            mComplaintDialog.show(
                                supportFragmentManager,
                                DIALOG_TAG_ROOM_COMPLAINT,
                                state,
                            )

                        is LiveState.UpdateBaseRoomInfo -> {
                            setLiveBaseDataSate(state.liveInfo)
                        }

                        is LiveState.ShowLiveStatePage -> showPageByTag(state)

                        is LiveState.OnDismissAllPop -> {
                            hideAllPopWhenLiveStateToFinish()
                        }

                        is LiveState.LiveRootSateChanged -> {
                            onModeChange(state.oldState, state.newState)
                        }

                        is LiveState.ShowLotteryRuleDialog -> {
                            UIHelper.openMallWeb(
                                this@LiveActivity,
                                mViewModel.lotteryInfo?.rulesUrl.valueOrEmpty()
                            )
                        }

                        is LiveState.OnRequestLotteryInfoSuccess -> {
                            // An update calls setCountDownTimer(true) on the lottery dialog; the
                            // dialog opens only when the state asks for it and it is not already
                            // added.
                            if (state.update) mLotteryDialog.setCountDownTimer(true)
                            if (state.needShowDialog &&
                                !mLotteryDialog.isAdded
                            ) {
                                mLotteryDialog.show(
                                    supportFragmentManager, DIALOG_TAG_LOTTERY
                                )
                            }
                        }

                        is LiveState.OnNetworkRequestFailure -> {
                            AppContext.showToast(binding.root, state.toastMsg, Gravity.CENTER)
                        }

                        is LiveState.RoomInfoObjRefreshState -> {
                            // A room info refresh reads liveAiNotice from the view model's current
                            // liveInfo, so a null liveInfo clears the text.
                            processBottomAiTipText(mViewModel.liveInfo?.liveAiNotice)
                        }

                        is LiveState.ShowAiInfo -> {
                            processBottomAiTipText(state.msg)
                        }

                        is LiveState.ShowCountdownTimerDialog -> {
                            // A user who is not logged in gets only the login prompt, after
                            // loginPop minutes. A logged-in user may get the upgrade and purchase
                            // prompts instead, each shown at most once per room.
                            if (!LoginUtils.isLogined(this@LiveActivity)) {
                                showDialogAfterDelay(state.popOpt.loginPop, {
                                    InterceptLogin2Dialog(
                                        this@LiveActivity,
                                        mViewModel.roomId ?: ""
                                    )
                                }, {})
                            }
                            if (LoginUtils.isLogined(this@LiveActivity)) {
                                // 升级企业vip
                                if ("0" == AppContext.get("KEY_LENOVO_MEMBER_TYPE", "")) { // 普通用户
                                    // Per-room flag key: a roomId of "123" gives
                                    // KEY_LIVING_DIALOG_UPGRADE_ENTERPRISE_VIP123, and a null
                                    // roomId appends the text null.
                                    val key = "KEY_LIVING_DIALOG_UPGRADE_ENTERPRISE_VIP" +
                                            mViewModel.roomId
                                    if (!AppContext.get(key, false)) {
                                        showDialogAfterDelay(state.popOpt.upMemberLvlPop, {
                                            InterceptUpgradeEnterpriseVipDialog(
                                                this@LiveActivity, mViewModel.roomId ?: ""
                                            )
                                        }, {
                                            // The flag is set only after the dialog has shown,
                                            // because the block runs after show; a prompt skipped
                                            // because the screen was not resumed stays unflagged.
                                            AppContext.set(key, true)
                                        })
                                    }
                                }

                                // 购买
                                val key = "KEY_LIVING_DIALOG_PURCHASE" + mViewModel.roomId
                                // The purchase prompt uses the same once-per-room flag scheme,
                                // timed by commentPop minutes. Both logged-in prompts may be
                                // pending at once, and the later one dismisses the earlier through
                                // currentDelayDialog.
                                if (!AppContext.get(key, false)) {
                                    showDialogAfterDelay(state.popOpt.commentPop, {
                                        InterceptPurchaseGoodsDialog(
                                            this@LiveActivity, mViewModel.roomId ?: ""
                                        )
                                    }, {
                                        AppContext.set(key, true)
                                    })
                                }
                            }
                        }
                        else -> {}
                    }
                }
            }
        }
        // Without a LiveInfo extra the method stops here: the collector is running, but no info is
        // stored and InitEvent is not dispatched.
        val info = intent.getSerializableExtra("liveInfo") as? LiveInfo ?: return
        Logger.debug(TAG, "initData=>info=$info")
        //商品数量超过10000时 只处理前1000个
        val size = if (info.productList.size > 10000) 1000 else info.productList.size
        for (i in 0 until size) {
            // An empty price falls back to productPresentPrice turned into text, so later code can
            // read price alone.
            val price = if (StringUtils.isEmpty(info.productList[i].price)) {
                info.productList[i].productPresentPrice.toString()
            } else {
                info.productList[i].price
            }
            info.productList[i].price = price
        }
        // liveInfo and oldLiveInfo both start as the same object taken from the intent.
        mViewModel.liveInfo = info
        mViewModel.oldLiveInfo = info

        processBottomAiTipText(info.liveAiNotice)
        // The login interception state is reset for this room before InitEvent is dispatched.
        InterceptLoginDialog.resetState()
        // Posted: the state collector above subscribes once the activity is created.
        binding.root.post { mViewModel.dispatchEventIn(LiveEvent.InitEvent) }
    }

    /** 处理ai文本的显示问题  */
    internal fun processBottomAiTipText(leAiNotice: String?) {
        // A null notice clears the bottom text.
        binding.aiBottomTip.text = leAiNotice ?: ""
    }

    /**
     * 根据页面标识 展示对应的 fragment
     */
    internal fun showPageByTag(state: LiveState.ShowLiveStatePage) {
        // Any tag other than the four page tags is ignored.
        when (state.pageTag) {
            FRAGMENT_TAG_PREVIEW_NOTICE -> showPreviewNoticeFragment()
            FRAGMENT_TAG_LIVE_ERROR -> showLiveErrorFragment()
            FRAGMENT_TAG_LIVE_FINISH -> showLiveFinishFragment()
            FRAGMENT_TAG_LIVE -> showLiveFragment()
        }
    }

    override fun initWIndowStyle() {
        // The status bar is made transparent and topGapV is fitted to it;
        // onConfigurationChangedLocal redoes the fit in portrait and removes it in landscape.
        StatusBarUtil.initWindowStyle(
            this@LiveActivity,
            ResourcesCompat.getColor(resources, R.color.transparent, null),
            true,
            false
        )
        StatusBarUtil.fitView(this@LiveActivity, binding.topGapV)
    }

    private fun setRoomInfo(liveInfo: LiveInfo?) {
        // With a null liveInfo, the avatar call gets a null source and the title is cleared.
        ImageLoaderUtils.displayLocalImage(
            StringUtils.getImgUrl(liveInfo?.avatar),
            binding.ivRoomAvatar,
            R.drawable.com_lenovo_default_avatar
        )
        binding.tvRoomTitle.text = liveInfo?.title
    }

    /**
     * 展示/设置 房间人气
     */
    internal fun setRoomViews(view: Int) {
        // The count is formatted by StringUtils.int2WanStr before the watching suffix is added.
        binding.tvRoomWatchingCount.text = "${StringUtils.int2WanStr(view)}人在看"
    }

    /**
     * 展示/设置 房间赞数
     */
    internal fun setRoomPraise(praise: Int) {
        binding.tvRoomZanCount.text = "${StringUtils.int2WanStr(praise)}赞"
    }

    /**
     * 展示/隐藏 第二层级 页面
     */
    internal fun showSecondPage(type: Int) {
        // Types 2 and 5 both lead to lottery info, 3 to the hot list, 4 to coupons and 6 to
        // dress-up info; any other value does nothing.
        when (type) {
            2, 5 -> {
                // Status text for tracking: lotteryActivityStatus 1 gives the in-progress label,
                // and any other value gives the ended label.
                val state = if (mViewModel.lotteryActivityStatus == 1) "抽奖进行中" else "抽奖结束"
                ClubMonitor.getMonitorInstance().eventAction(
                    "clickLiveRoomLotteryIcon", EventType.COLLECTION,
                    "${mViewModel.roomId}_" +
                            "${mViewModel.lotteryActivityId}_" +
                            "${mViewModel.lotteryDataId}_" +
                            state, true
                )

                // The same roomId_activityId_dataId_status label is sent to the second analytics
                // helper, ShenCeHelper.
                val hashMap=HashMap<String, String>()
                hashMap["page_position"] = "直播"
                hashMap["element_title"] = "点击直播间抽奖按钮"
                hashMap["element_describe"] ="${mViewModel.roomId}_" +
                        "${mViewModel.lotteryActivityId}_" +
                        "${mViewModel.lotteryDataId}_" +
                        state

                ShenCeHelper.track("app_ItemAssemblyClick",hashMap)


                // Tracking runs before the login check, so clicks from users who are then
                // intercepted are still counted; the request goes out only when the user is not
                // intercepted.
                if (InterceptLoginDialog.checkIntercept(this@LiveActivity)) return
                // This branch shows nothing itself; the lottery dialog is shown only in the
                // OnRequestLotteryInfoSuccess branch of initData.
                mViewModel.dispatchEventIn(LiveEvent.RequestLotteryInfo(true))
            }

            3 -> {
                // 热门榜
                if (!mLiveMissionDialog.isAdded) {
                    mLiveMissionDialog.show(supportFragmentManager, DIALOG_TAG_MISSION)
                }
            }

            4 -> {
                // 优惠券列表
                ClubMonitor.getMonitorInstance().eventAction(
                    "clickLiveCouponBtn", EventType.COLLECTION,
                    "${mViewModel.roomId}", true
                )
                if (!mCouponListDialog.isAdded) {
                    mCouponListDialog.show(supportFragmentManager, DIALOG_TAG_COUPON_LIST)
                }
            }

            6 -> {
                // 装扮信息 展示
                val dressUpInfo =
                    mViewModel.mDressItemMap[3]
                        ?: return
                DressItemInfoDialog
                    .create(
                        dressUpInfo.title, dressUpInfo.text,
                        dressUpInfo.buttonName, dressUpInfo.buttonLink
                    )
                    .apply {
                        // Not cancelable, so back presses and outside touches do not close it.
                        isCancelable = false
                    }
                    .show(supportFragmentManager, "DressItemInfoDialog")
            }
        }
    }

    /**
     * 分享 直播间
     */
    internal fun shareInfo(state: LiveState.ShareDataState) {
        ClubMonitor.getMonitorInstance().eventAction(
            "clickLiveShareBtn", EventType.COLLECTION,
            "${mViewModel.roomId}_${mViewModel.liveInfo?.getLiveStatueChineseInfo()}", true
        )
        // Destructuring takes ShareDataState's first four components in declaration order (title,
        // content, imageUrl, linkUrl). setShareInfo expects the link before the image, so
        // reordering the state's properties would swap these values.
        val (title, content, imageUrl, linkUrl) = state
        mLiveShareDialog.setShareInfo(title, content, linkUrl, imageUrl)
        // Only shareType 1 attaches a completion block, which tracks the event and dispatches
        // CompleteLotteryRule.
        if (state.shareType == 1) {
            mLiveShareDialog.setShareBlock(state.shareType) {
                ClubMonitor.getMonitorInstance()
                    .eventAction("collectOneKeyLottery", EventType.COLLECTION, "直播", true)
                mViewModel.dispatchEventIn(LiveEvent.CompleteLotteryRule)
            }
        }
        mLiveShareDialog.show()
    }

    /**
     * 展示 商品列表 弹窗
     */
    internal fun showMerchandiseListLogic(data: List<LiveProduct>?, topProduct: LiveProduct?, sessionId: Int) {
        // Data is set even while the dialog is open, so an open list refreshes; the dialog is
        // opened only for a non-empty list that is not yet added.
        mMerchandiseListDialog.setData(data, sessionId.toString(), topProduct)
        if (!data.isNullOrEmpty() && !mMerchandiseListDialog.isAdded) {
            mMerchandiseListDialog.show(supportFragmentManager, DIALOG_TAG_MERCHANDISE)
        }
    }

    /**
     * 处理 商品讲解Pop 的展示逻辑
     */
    internal fun handleExplainPopShowLogic(state: LiveState.OnShowCurrentExplainPop) {
        // The pop may show only when the screen is neither clearing nor clean and its anchor, the
        // cart button, is visible; otherwise nothing changes.
        if (!binding.lsRootGroup.isCleaningScreen() &&   // 不在清屏过程中
            !binding.lsRootGroup.isInCleanState() &&      // 不处于清屏状态
            binding.tvShopCart.visibility == View.VISIBLE // 购物车  可见的状态
        ) {
            // updatePopData reports whether there is something to show: true shows the pop at the
            // cart if it is hidden, and false removes it.
            if (mCurrentExplainMerchandisePop.updatePopData(state.productList, state.topProduct, state.sessionId, mViewModel.roomId?:"",state.sessionStatusChinese)){
                if (!mCurrentExplainMerchandisePop.isShowing) { mCurrentExplainMerchandisePop.showCorrectPosition(binding.tvShopCart)}
            }else{
                handleExplainPopDismissLogic()
            }
        }
    }

    /** 处理 商品讲解Pop ，去除ui 并注销资源 */
    internal fun handleExplainPopDismissLogic() {
        // Dismisses only when showing, but always detaches; it is called from onDestroy,
        // clean-screen end, an empty cart and hideAllPopWhenLiveStateToFinish.
        if (mCurrentExplainMerchandisePop.isShowing) {
            mCurrentExplainMerchandisePop.dismiss()
        }
        mCurrentExplainMerchandisePop.detach()
    }


    private fun showLiveFragment(){
        // Each show method creates a new fragment and replaces what is in fl_video_fragment;
        // replacing the live page fires onFragmentDetached for it. Commits allow state loss
        // because states are still collected after state may have been saved.
        liveFragment = LiveFragment()
        val ft = supportFragmentManager.beginTransaction()
        ft.replace(R.id.fl_video_fragment, liveFragment!!, FRAGMENT_TAG_LIVE)
        ft.commitAllowingStateLoss()
    }

    private fun showPreviewNoticeFragment(){
        previewNoticeFragment = PreviewNoticeFragment()
        val ft = supportFragmentManager.beginTransaction()
        ft.replace(R.id.fl_video_fragment, previewNoticeFragment!!, FRAGMENT_TAG_PREVIEW_NOTICE)
        ft.commitAllowingStateLoss()
    }

    private fun showLiveFinishFragment(){
        liveFinishFragment = LiveFinishFragment()
        val ft = supportFragmentManager.beginTransaction()
        ft.replace(R.id.fl_video_fragment, liveFinishFragment!!, FRAGMENT_TAG_LIVE_FINISH)
        ft.commitAllowingStateLoss()
    }

    internal fun showLiveErrorFragment(){
        liveErrorFragment = LiveErrorFragment()
        val ft = supportFragmentManager.beginTransaction()
        ft.replace(R.id.fl_video_fragment, liveErrorFragment!!, FRAGMENT_TAG_LIVE_ERROR)
        ft.commitAllowingStateLoss()
    }

    /**
     * 处理 购物车 展示逻辑
     */
    internal fun handleShopCartDisplayLogic(state: LiveState.OnProductSizeChange) {
        // A count of 0 hides the cart button through the root group and removes the explain pop
        // that is anchored to it.
        binding.tvShopCart.text = state.count.toString()
        // 更新 打开购物车按钮 显示与否
        binding.lsRootGroup.handleFirstLevelChildViewVisible(
            binding.tvShopCart,
            state.count > 0
        )
        // 购物车没有数据了 去除 讲解的Pop
        if (state.count == 0) handleExplainPopDismissLogic()
    }

    private fun checkShowOrientationBtn(roomMode: Int) {
        // The orientation button is allowed only for a non-portrait video in a mode listed in
        // SET_MODE_WITH_VIDEO.
        val b = !videoViewManager.isVideoTypePortrait
                && roomMode in LiveScreenRootViewGroup.SET_MODE_WITH_VIDEO
        binding.lsRootGroup.handleFirstLevelChildViewVisible(binding.ivChangeOrientation, b)

        (binding.ivChangeOrientation.layoutParams as? ViewGroup.MarginLayoutParams).apply {
            // In portrait the button sits below the landscape video at space_12 plus the video's
            // top margin plus its height, for example 36 + 200 + 600 = 836 px; landscape uses
            // space_10. No layout request is made here.
            this?.topMargin =
                (if (resources.isScreenPortrait())
                    resources.getDimensionPixelSize(R.dimen.space_12) +
                            VideoViewManager.getTopMarginOfLandVideo() +
                            VideoViewManager.getHeightOfLandVideo()
                else R.dimen.space_10.run { resources.getDimensionPixelSize(this) })
            val index =  if (resources.isScreenPortrait()) R.dimen.space_13 else R.dimen.space_102
            this?.marginEnd = resources.getDimensionPixelSize(index)
        }
    }

    internal fun hideAllPopWhenLiveStateToFinish() {
        handleExplainPopDismissLogic()
        // Closes every overlay: DialogFragments are dismissed directly, the share Dialog only when
        // it is showing, and the pending delayed dialog is dismissed and dropped.
        mLotteryDialog.dismiss()
        mLotteryRuleDialog.dismiss()
        mLiveMissionDialog.dismiss()
        mCouponListDialog.dismiss()
        mMerchandiseListDialog.dismiss()
        if (mLiveShareDialog.isShowing) {
            mLiveShareDialog.dismiss()
        }
        mCommentInputDialog.dismiss()
        binding.viewComment.dismissCommentTip()
        currentDelayDialog?.dismiss()
        currentDelayDialog = null
    }

    //region: 键盘显示/隐藏 状态改变
    internal fun onKeyBoardStatusChanged(
        isSoftKeyboardOpened: Boolean,
        heightDiffBetweenRootAndLayout: Int
    ) {
        binding.apply {
            // An open keyboard hides the room info, exit and share controls. When it closes, the
            // orientation button, config icons and dress-up list still need their own show
            // conditions.
            lsRootGroup.handleFirstLevelChildViewVisible(
                clRoomInfo,
                !isSoftKeyboardOpened
            )
            lsRootGroup.handleFirstLevelChildViewVisible(
                ivExit,
                !isSoftKeyboardOpened
            )
            lsRootGroup.handleFirstLevelChildViewVisible(
                ivShare,
                !isSoftKeyboardOpened
            )
            lsRootGroup.handleFirstLevelChildViewVisible(
                ivChangeOrientation, !isSoftKeyboardOpened && !videoViewManager.isVideoTypePortrait
            )
            lsRootGroup.handleFirstLevelChildViewVisible(
                rvConfigIcons, !isSoftKeyboardOpened && mViewModel.configIcons.isNotEmpty()
            )

            lsRootGroup.handleFirstLevelChildViewVisible(
                rvDressUpList,!isSoftKeyboardOpened && binding.rvDressUpList.getIsNeedShow()
            )

            (viewComment.layoutParams as ConstraintLayout.LayoutParams)
                .also {
                    // Lifts the comment list by the height difference minus the input bar: a 900
                    // px difference and a 108 px bar give 792 px, and a closed keyboard gives 0.
                    it.bottomMargin =
                        if (isSoftKeyboardOpened) heightDiffBetweenRootAndLayout -
                                binding.tvCommentInput.measuredHeight else 0
                }
            // The margin was changed in place on the existing layout params, so a new layout must
            // be requested for it to take effect.
            viewComment.requestLayout()
        }
    }
    //endregion

    //region: 屏幕方向  横竖屏 变化
    internal fun onConfigurationChangedLocal(newConfig: Configuration) {
        val winLp: WindowManager.LayoutParams = window.attributes
        // Portrait clears FLAG_FULLSCREEN with an and-not mask and restores the top gap; landscape
        // sets the flag and removes the gap.
        if (resources.isScreenPortrait()) {
            winLp.flags = winLp.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN.inv()
            StatusBarUtil.fitView(this@LiveActivity, binding.topGapV)
        } else {
            winLp.flags = winLp.flags or WindowManager.LayoutParams.FLAG_FULLSCREEN
            StatusBarUtil.removeTopBarMargin(this@LiveActivity, binding.topGapV)
        }
        // Assigning the attributes back is what applies the edited flags to the window.
        window.attributes = winLp
        onLayoutChanged(resources.isScreenPortrait())
    }

    private fun onLayoutChanged(isPortrait: Boolean) {
        val screenWidth = TDevice.getScreenWidth(this@LiveActivity).toDouble()
        Logger.debug(TAG, "onConfigurationChangedLocal=>screenWidth=$screenWidth")
        val screenHeight = TDevice.getScreenHeight(this@LiveActivity).toDouble()
        Logger.debug(TAG, "onConfigurationChangedLocal=>screenHeight=$screenHeight")
        val rootViewHeight = findViewById<View>(android.R.id.content).height
        Logger.debug(TAG, "onConfigurationChangedLocal=>rootViewHeight=$rootViewHeight")
        // Width of a 16:9 frame that fills the screen height: a height of 1080 px gives 1920 px.
        val viewWidth = screenHeight / 1080 * 1920
        Logger.debug(TAG, "onConfigurationChangedLocal=>viewWidth=$viewWidth")

        binding.apply {
            (clRoomInfo.layoutParams as? ConstraintLayout.LayoutParams).also {
                // Landscape start margin: if the frame is wider than the screen, space_12; if the
                // root has no height yet, space_80; otherwise the centering offset plus space_12,
                // e.g. width 2400 and frame 1920 give 240 px plus space_12.
                it?.marginStart =
                    (if (isPortrait) R.dimen.space_7.run {
                        resources.getDimensionPixelSize(this)
                    } else if (viewWidth > screenWidth) R.dimen.space_12.run {
                        resources.getDimensionPixelOffset(this)
                    } else if (rootViewHeight <= 0) R.dimen.space_80.run {
                        resources.getDimensionPixelOffset(this)
                    } else ((screenWidth - viewWidth) / 2).toInt() + R.dimen.space_12.run {
                        resources.getDimensionPixelOffset(this)
                    })
                it?.topMargin = if (isPortrait)
                    R.dimen.space_8.run { resources.getDimensionPixelSize(this) } else
                    R.dimen.space_10.run { resources.getDimensionPixelSize(this) };
            }

            (ivExit.layoutParams as? ConstraintLayout.LayoutParams).also {
                it?.marginEnd = if (isPortrait)
                    R.dimen.space_10.run { resources.getDimensionPixelSize(this) } else
                    R.dimen.space_21.run { resources.getDimensionPixelSize(this) };
                it?.topMargin = if (isPortrait)
                    R.dimen.space_8.run {
                        resources.getDimensionPixelSize(this)
                    } else R.dimen.space_10.run {
                    resources.getDimensionPixelSize(this)
                }
            }

            (ivShare.layoutParams as? ConstraintLayout.LayoutParams).also {
                it?.marginEnd = if (isPortrait)
                    R.dimen.space_51.run {
                        resources.getDimensionPixelSize(this)
                    } else R.dimen.space_62.run {
                    resources.getDimensionPixelSize(this)
                }
                it?.topMargin = if (isPortrait)
                    R.dimen.space_8.run {
                        resources.getDimensionPixelSize(this)
                    } else R.dimen.space_10.run {
                    resources.getDimensionPixelSize(this)
                }
            }

            (tvShopCart.layoutParams as? ConstraintLayout.LayoutParams).apply {
                this?.bottomMargin = if (isPortrait) R.dimen.space_20.run {
                    resources.getDimensionPixelSize(this)
                } else R.dimen.space_16.run { resources.getDimensionPixelSize(this) }
                this?.marginEnd =
                    if (isPortrait) 0 else R.dimen.space__5.run { resources.getDimensionPixelSize(this) }
                this?.goneEndMargin =
                    if (isPortrait) R.dimen.space_20.run { resources.getDimensionPixelSize(this) } else R.dimen.space_28.run {
                        resources.getDimensionPixelSize(
                            this
                        )
                    }
            }

            tvCommentInput.apply {
                val set = ConstraintSet()
                set.clone(binding.root)
                // Clears all constraints of the input bar and rebuilds them: bottom to the parent,
                // end to the cart's start, and start to the parent only in portrait; bias 0 keeps
                // it toward the start side.
                set.clear(id)
                //连接到父布局的底部
                set.connect(id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                //连接到购物车按钮的左侧
                set.connect(
                    id,
                    ConstraintSet.END,
                    binding.tvShopCart.id,
                    ConstraintSet.START
                )
                //竖屏时 左侧连接到父布局
                if (isPortrait) {
                    set.connect(
                        id,
                        ConstraintSet.START,
                        ConstraintSet.PARENT_ID,
                        ConstraintSet.START
                    )
                }
                set.setHorizontalBias(id, 0.0f)
                // clear removed the stored entry, including visibility, so the current visibility
                // is copied back before applyTo.
                set.setVisibility(id, visibility)
                set.applyTo(binding.root)
                (layoutParams as? ConstraintLayout.LayoutParams).apply {
                    // These params are edited after applyTo because applyTo writes the set's
                    // margins and sizes into them. A width of 0 in portrait stretches the bar
                    // between parent start and cart; landscape uses a fixed space_230.
                    this?.bottomMargin = if (isPortrait) resources.getDimensionPixelSize(R.dimen.space_21) else resources.getDimensionPixelSize(R.dimen.space_18)
                    this?.marginEnd = if (isPortrait) resources.getDimensionPixelSize(R.dimen.space_25) else resources.getDimensionPixelSize(R.dimen.space_18)
                    this?.marginStart = if (isPortrait) resources.getDimensionPixelSize(R.dimen.space_12) else 0
                    this?.width = if(isPortrait) 0 else resources.getDimensionPixelSize(R.dimen.space_230)
                    this?.height = resources.getDimensionPixelSize(R.dimen.space_36)
                    this?.goneEndMargin = if (isPortrait) resources.getDimensionPixelSize(R.dimen.space__5) else resources.getDimensionPixelSize(R.dimen.space__7)
                }
            }
        }
        // The orientation button is placed again for the new orientation and the current mode,
        // then one layout request covers every margin change above.
        checkShowOrientationBtn(binding.lsRootGroup.currentLiveRoomMode)
        binding.root.requestLayout()
    }
    //endregion

    /**
     * 注册 广播接收器
     */
    private fun registerBroadcastReceiver() {
        // Local broadcasts on the application context, for the two actions handled in mReceiver;
        // unregistered in onDestroy.
        LocalBroadcastManager.getInstance(AppContext.context())
            .registerReceiver(
                mReceiver, IntentFilter().also {
                    it.addAction("com.lenovo.club.action.USER_CHANGE")
                    it.addAction("com.lenovo.club.action.INTENT_ACTION_AI_CALL_INSTANCE_CHANGE")
                }
            )
    }

    /**
     * 注销 广播接收器
     */
    private fun unRegisterBroadcastReceiver() {
        LocalBroadcastManager.getInstance(AppContext.context()).unregisterReceiver(mReceiver)
    }

    /**
     * A null liveInfo shows 0 viewers and 0 likes.
     */
    internal fun setLiveBaseDataSate(liveInfo: LiveInfo?) {
        //房间信息 初始化赋值
        setRoomInfo(liveInfo)
        //房间在人看  初始化赋值
        setRoomViews(liveInfo?.view ?: 0)
        //房间赞数  初始化赋值
        setRoomPraise(liveInfo?.praise ?: 0)
    }


    internal fun onModeChange(originalMode: Int, currentMode: Int) {
        Logger.debug(TAG, "onModeChange, originalMode=$originalMode, currentMode=$currentMode")
        checkShowOrientationBtn(currentMode)
        // The config icons get true only in mode 1.
        binding.rvConfigIcons.checkShow(currentMode == 1)
        if (currentMode !in LiveScreenRootViewGroup.SET_MODE_WITH_VIDEO) {
            videoViewManager.resetTypeWhenModeChanged()
        }
        LiveSmallWindowHelper.getInstance().onModeChanged(currentMode == 1)
        // Mode 1 shows the room info and hides playback; mode 3 swaps them only when a playback
        // URL exists; other modes leave both views as they are.
        when(currentMode){
            1 ->{
                binding.roomInfoView.visibility = View.VISIBLE
                binding.tvPlayBackView.visibility = View.GONE
            }
            3 ->{
                mViewModel.liveInfo?.let {
                    if (!StringUtils.isEmpty(it.playbackVideourl)){
                        binding.roomInfoView.visibility = View.GONE
                        binding.tvPlayBackView.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    // 延迟 展示 对话框 方法封装
    internal fun showDialogAfterDelay(
        delaySeconds: Int,//单位: 分钟 的计时器
        dialogCreator: () -> Dialog ,
        block :(() -> Unit)? = null
    ) {
        // A delay of zero or less means the dialog is never scheduled.
        if (delaySeconds <= 0) {
            return
        }
        lifecycleScope.launch {
            // The delay is counted in minutes: 2 gives 2 * 60 * 1000 = 120000 ms. The coroutine
            // ends with lifecycleScope when the activity is destroyed.
            delay(delaySeconds * 60 * 1000L)
            // If the screen is not resumed when the time is up, the dialog is skipped rather than
            // retried, and the block does not run.
            if (!lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) return@launch
            // The dialog is built only after the wait, so it uses the roomId current at that time.
            val dialog = dialogCreator()
            // A login prompt is not shown when the user has logged in during the delay.
            if (dialog is InterceptLogin2Dialog && LoginUtils.isLogined(this@LiveActivity)) return@launch
            // A newer delayed dialog replaces a visible one, so only one stays tracked.
            if (currentDelayDialog?.isShowing == true) {
                currentDelayDialog?.dismiss()
            }
            dialog.apply {
                show()
            }.also {
                currentDelayDialog = it
            }
            // The block runs only after show, which is where callers store their shown-once flags.
            block?.invoke()
        }
    }

}
