/*
 * Shows a live-stream lottery dialog whose icons, texts, button label and visibility all follow
 * one status value derived from the shared activity-scoped LiveViewModel. initView sizes the
 * window, wires the two buttons and calls refreshUi, while initData collects view-model states so
 * that fresh lottery info resets the countdown and redraws, and a config-icon update can close the
 * dialog. refreshUi must set mDialogStatus before its four helpers run, since each of them reads
 * it. A CountDownTimer rewrites the remaining-time text every second and, when it finishes, asks
 * the view model to fetch lottery info again. A win plays a chained background animation that
 * grows and fades in, then fades out.
 */
package com.lenovo.club.app.live.lottery

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.os.CountDownTimer
import android.os.SystemClock
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.lenovo.club.app.R
import com.lenovo.club.app.common.BaseDialogFragmentKtWrapper
import com.lenovo.club.app.databinding.DialogLiveLotteryBinding
import com.lenovo.club.app.live.LiveEvent
import com.lenovo.club.app.live.LiveState
import com.lenovo.club.app.live.LiveViewModel
import com.lenovo.club.app.pageinfo.ClubMonitor
import com.lenovo.club.app.pageinfo.EventType
import com.lenovo.club.app.service.utils.Logger
import com.lenovo.club.app.shence.PropertyID
import com.lenovo.club.app.shence.ShenCeHelper
import com.lenovo.club.app.util.PageTrackingClickHelper
import com.lenovo.club.app.util.StringUtils
import com.lenovo.club.app.util.TimeToolUtil
import com.lenovo.club.app.util.UIHelper
import com.lenovo.club.app.util.isScreenPortrait
import com.lenovo.club.app.util.measuredHeight
import com.lenovo.club.app.util.measuredWidth
import com.lenovo.club.app.util.valueOrEmpty
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import play.club.clubtag.utils.ImageLoaderUtils

class LotteryDialog : BaseDialogFragmentKtWrapper<DialogLiveLotteryBinding>() {

    /**
     * Scales and fades ivWinBg from 0 to 1 over one second. The start callback makes the view
     * visible and pivots it at its center so it grows from the middle, and the end callback chains
     * into the exit animator.
     */
    private val mWinBgEnterAnimator = ValueAnimator.ofFloat(0F, 1F).apply {
        duration = 1000L

        addUpdateListener {
            binding.ivWinBg.alpha = it.animatedValue as Float
            binding.ivWinBg.scaleX = it.animatedValue as Float
            binding.ivWinBg.scaleY = it.animatedValue as Float
        }

        addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
                with(binding.ivWinBg) {
                    visibility = View.VISIBLE
                    pivotX = measuredWidth() / 2F
                    pivotY = measuredHeight() / 2F
                }
            }

            // Runs on cancel as well as on normal completion, so cancelling this animator also
            // starts the exit animator; onDetach depends on that order.
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                mWinBgExitAnimator.start()
            }
        })
    }
    /**
     * Waits one second, then fades alpha from 1 to 0 over one second while scale stays at 1, and
     * hides the view at the end; the whole win effect lasts about three seconds.
     */
    private val mWinBgExitAnimator = ValueAnimator.ofFloat(1F, 0F).apply {
        duration = 1000L
        startDelay = 1000L

        addUpdateListener {
            binding.ivWinBg.alpha = it.animatedValue as Float
        }

        addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                binding.ivWinBg.visibility = View.GONE
            }
        })
    }
    /**
     * Holds -1 until refreshUi first runs with non-null lottery info. A click in that state falls
     * into the else branches of the confirm handler and does nothing but track and dismiss.
     */
    private var mDialogStatus = -1

    internal val mViewModel: LiveViewModel by activityViewModels()
    /**
     * Formatted remaining time written by each timer tick; it is reset to empty when the timer is
     * destroyed.
     */
    private var mCurrentRemainTime = ""
    /**
     * Null means no countdown is running. Creation returns early while this is set, so at most one
     * timer exists at a time.
     */
    private var mCountDownTimer: CountDownTimer? = null

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogLiveLotteryBinding = DialogLiveLotteryBinding.inflate(inflater, container, false)

    override fun initView() {
        onScreenOrientationChanged()

        binding.btnLotteryRule.setOnClickListener {
            mViewModel.dispatchEventIn(LiveEvent.ShowShowLotteryRuleDialogEvent)
            ClubMonitor.getMonitorInstance()
                .eventAction(
                    "clickOpenLotteryRuleDialogBtn",
                    EventType.COLLECTION, "${mViewModel.roomId}_${mViewModel.lotteryActivityId}_${mViewModel.lotteryDataId}"
                    , true
                )

            ShenCeHelper.track("app_ItemAssemblyClick", hashMapOf<String, String>().also {
                it["page_position"] = "直播"
                it["assembly_name"] = PropertyID.VALUE_ASSEMBLY_NAME.抽奖弹层.name
                it["element_title"] = "抽奖规则"
                it["element_describe"] = "${mViewModel.roomId}_${mViewModel.lotteryActivityId}_${mViewModel.lotteryDataId}"
            })
        }
        // Share and comment statuses join the lottery, and a win opens the prize page when a URL
        // is present. Joined and fail statuses only track the click. Every status dismisses the
        // dialog.
        binding.btnLotteryConfirm.setOnClickListener {
            when (mDialogStatus) {
                DIALOG_STATUS_SHARE, DIALOG_STATUS_COMMENT -> {
                    mViewModel.dispatchEventIn(LiveEvent.JoinLottery)
                }
                DIALOG_STATUS_WIN -> {
                    mViewModel.lotteryInfo?.showPrizeUrl?.apply {
                        UIHelper.openMallWeb(context, this)
                    }
                }
            }

            // Builds roomId_activityId_dataId_type_label. For example, room 12, activity 3, data
            // 7, type 1 and JOINED give "12_3_7_分享抽奖_已参与"; any type other than 1 takes the comment
            // label with the comment text appended in brackets.
            val monitorData =
                StringBuilder("${mViewModel.roomId}_${mViewModel.lotteryActivityId}_${mViewModel.lotteryDataId}_")
                    .append(
                        if (mViewModel.lotteryInfo?.type == 1) {
                            "分享抽奖"
                        } else {
                            "评论抽奖（${mViewModel.lotteryInfo?.comment}）"
                        }
                    ).append("_").append(
                        when (mDialogStatus) {
                            DIALOG_STATUS_JOINED -> "已参与"
                            DIALOG_STATUS_WIN -> "查看我的奖品"
                            DIALOG_STATUS_FAIL -> "下次再来"
                            else -> "参与抽奖"
                        }
                    ).toString()

            Logger.debug(TAG, "clickLiveLotteryDialogConfirmBtn, monitorData=$monitorData")
            PageTrackingClickHelper.getInstance().push(10004)
            ClubMonitor.getMonitorInstance()
                .eventAction(
                    "clickLiveLotteryDialogConfirmBtn",
                    EventType.COLLECTION,
                    monitorData,
                    true
                )

            ShenCeHelper.track("app_ItemAssemblyClick", hashMapOf<String, String>().also {
                it["page_position"] = "直播"
                it["assembly_name"] = PropertyID.VALUE_ASSEMBLY_NAME.抽奖弹层.name
                it["element_title"] = "底部button"
                it["element_describe"] = monitorData
            })

            dismiss()
        }

        refreshUi()
    }

    override fun initData() {
        super.initData()

        lifecycleScope.launch {
            // Collection runs while the lifecycle is at least CREATED, so states still arrive when
            // the dialog is paused; the UI calls are therefore guarded by isResumed.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                mViewModel.collectOnThread(collector = FlowCollector { state: LiveState ->
                    Logger.debug(TAG, "collect ${state::class.java.name}")

                    when (state) {
                        is LiveState.OnRequestLotteryInfoSuccess -> {
                            // Drops the old timer and its text so that the next refreshTopIv
                            // builds a new one from the fresh end time and server time.
                            setCountDownTimer(true)
                            if (isResumed) refreshUi()
                        }

                        is LiveState.ConfigIconArrived -> {
                            // dismiss once no config icon of type 2 or 5 is left
                            if (mViewModel.configIcons.find {
                                    it.mConfigIconType == 2 ||
                                            it.mConfigIconType == 5
                                } == null) dismiss()
                        }

                        else -> {}
                    }
                })
            }
        }
    }

    /**
     * Maps lotteryResult to a status. 0 gives FAIL when lotteryActivityStatus is 2, otherwise
     * SHARE for type 1 and COMMENT for any other type; 1 gives JOINED, 2 gives WIN, and any other
     * value gives FAIL. For example, result 0, activity status 1 and type 2 give COMMENT. With no
     * lottery info the method leaves the whole UI unchanged.
     */
    internal fun refreshUi() {
        if (mViewModel.lotteryInfo == null) return
        mDialogStatus = when (mViewModel.lotteryInfo?.lotteryResult) {
            0 -> if (mViewModel.lotteryActivityStatus == 2) DIALOG_STATUS_FAIL
                    else if (mViewModel.lotteryInfo?.type == 1) DIALOG_STATUS_SHARE
                    else DIALOG_STATUS_COMMENT

            1 -> DIALOG_STATUS_JOINED
            2 -> DIALOG_STATUS_WIN
            else -> DIALOG_STATUS_FAIL
        }
        Logger.debug(TAG, "refreshUi, dialogStatus=$mDialogStatus")

        refreshTopIv()
        refreshAwardArea()
        refreshConfirmBtn()
        refreshWinBgAnim()
    }

    private fun refreshTopIv() {
        // SHARE, COMMENT and JOINED rank below WIN and show the countdown. The timer is built only
        // if none exists and time remains, so the text can stay empty until the first tick.
        if (mDialogStatus < DIALOG_STATUS_WIN) {
            setCountDownTimer(false)
            refreshCountDownText()
            binding.tvLotteryCountdown.isVisible = true
        } else binding.tvLotteryCountdown.isGone = true

        // JOINED has no entry in topIvMap, so its icon is chosen by lottery type. The non-null
        // assertion relies on the null check in refreshUi.
        val topIvRes = if (mDialogStatus == DIALOG_STATUS_JOINED) {
            val isShareLottery = mViewModel.lotteryInfo!!.type == 1
            if (isShareLottery) R.drawable.ic_live_lottery_share
            else R.drawable.ic_live_lottery_comment
        } else topIvMap[mDialogStatus]
        topIvRes?.apply {
            binding.ivLotteryType.setImageDrawable(
                ResourcesCompat.getDrawable(
                    resources,
                    this,
                    null
                )
            )
        }
    }

    /**
     * Colours only the first occurrence of the remaining time inside the formatted string. With an
     * empty time the span has zero length at index 0.
     */
    internal fun refreshCountDownText() {
        val source = resources.getString(R.string.live_lottery_countdown, mCurrentRemainTime)
        val startIndex = source.indexOf(mCurrentRemainTime)
        val endIndex = startIndex + mCurrentRemainTime.length
        val text = SpannableString(source).apply {
            setSpan(
                ForegroundColorSpan(
                    resources.getColor(R.color.color_FDE5CA)
                ),
                startIndex,
                endIndex,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        binding.tvLotteryCountdown.text = text
    }

    private fun refreshAwardArea() {
        with(binding) {
            // FAIL swaps the normal group for the fail group, WIN shows the win title, and the
            // waiting group appears only for statuses below WIN.
            groupNormal.isGone = mDialogStatus == DIALOG_STATUS_FAIL
            groupFail.isVisible = mDialogStatus == DIALOG_STATUS_FAIL
            groupWaiting.isVisible = mDialogStatus < DIALOG_STATUS_WIN
            tvWinTitle.isVisible = mDialogStatus == DIALOG_STATUS_WIN
            if (mDialogStatus != DIALOG_STATUS_FAIL) {
                clAward.setBackgroundResource(if (mDialogStatus == DIALOG_STATUS_WIN) R.drawable.ic_live_lottery_award_bg_win else R.drawable.ic_live_lottery_award_bg_normal)
                // Only the first prize in the list is displayed; a null cover or an empty cover
                // hides the image instead of loading it.
                mViewModel.lotteryInfo?.prize?.get(0)?.apply {
                    if (cover.isNullOrEmpty()) {
                        ivAward.visibility = View.GONE
                    } else {
                        ImageLoaderUtils.displayLocalImage(
                            StringUtils.getImgUrl(
                                this.cover
                            ), ivAward, R.color.transparent)
                        ivAward.visibility = View.VISIBLE
                    }
                    tvAwardName.text = this.name
                    tvAwardCount.text =
                        SpannableString(resources.getString(R.string.live_lottery_award_count, this.number)).apply {
                            // The span offsets are fixed, running from index 1 to 2 plus the digit
                            // count of number. For example, number 10 colours indices 1 up to 4,
                            // exclusive.
                            setSpan(
                                ForegroundColorSpan(resources.getColor(R.color.color_FC4C6E)),
                                1, 2 + "$number".length,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                }
            }
        }
    }

    private fun refreshConfirmBtn() {
        // JOINED only dims the button to half alpha; it stays clickable, and the click then just
        // tracks and dismisses.
        binding.btnLotteryConfirm.alpha = if (mDialogStatus == DIALOG_STATUS_JOINED) 0.5F else 1F
        if (mDialogStatus == DIALOG_STATUS_COMMENT) {
            binding.tvLotteryCommentTips.text = resources.getString(
                R.string.live_lottery_comment_tips,
                mViewModel.lotteryInfo?.comment.valueOrEmpty()
            )
            binding.tvLotteryCommentTips.isVisible = true
        } else binding.tvLotteryCommentTips.isGone = true
        // Every status from 1 to 5 has an entry, so the assertion holds once refreshUi has set the
        // status.
        binding.tvLotteryConfirm.setText(confirmBtnMap[mDialogStatus]!!)
    }

    /**
     * Any status other than WIN hides the background at once, without animating.
     */
    private fun refreshWinBgAnim() {
        if (mDialogStatus == DIALOG_STATUS_WIN) {
            mWinBgEnterAnimator.start()
        } else binding.ivWinBg.isGone = true
    }

    /**
     * In portrait the window sits at the bottom, full width and space_370 high. In landscape it is
     * centered with fixed space_286 width and space_293 height. Nothing happens when the dialog or
     * its window is still null.
     */
    private fun onScreenOrientationChanged() {
        val dialog = dialog
        if (dialog != null && dialog.window != null) {
            val window = dialog.window!!
            window.setGravity(if (resources.isScreenPortrait) Gravity.BOTTOM else Gravity.CENTER)
            window.setBackgroundDrawable(
                ResourcesCompat.getDrawable(
                    resources,
                    R.color.transparent,
                    window.context.theme
                )
            )
            val lp = window.attributes
            if (resources.isScreenPortrait) {
                lp.height = resources.getDimensionPixelSize(R.dimen.space_370)
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            } else {
                lp.height = resources.getDimensionPixelSize(R.dimen.space_293)
                lp.width = resources.getDimensionPixelSize(R.dimen.space_286)
            }
            window.setWindowAnimations(R.style.dialog_animation)
        }
    }

    /**
     * destroy true cancels the timer, clears the text and hides the countdown when resumed.
     * destroy false builds a timer only if none exists.
     */
    internal fun setCountDownTimer(destroy: Boolean) {
        if (destroy) {
            mCountDownTimer?.cancel()
            mCountDownTimer = null
            mCurrentRemainTime = ""
            if (isResumed) binding.tvLotteryCountdown.isGone = true
        } else {
            if (mCountDownTimer != null) return

            // Remaining time is the end time minus the server time at response, minus the time
            // elapsed on the monotonic clock since then. For example, 100000 - 40000 - 5000 =
            // 55000 ms, ticking every 1000 ms. Nothing starts when the result is zero or below.
            val timeGap = mViewModel.lotteryInfo!!.endTime - mViewModel.lotteryServerTime -
                    (SystemClock.elapsedRealtime() - mViewModel.lotteryElapseTime)
            Logger.debug(TAG, "setCountDownTimer, timeGap=$timeGap")
            if (timeGap <= 0) return
            mCountDownTimer = object : CountDownTimer(timeGap, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    mCurrentRemainTime = TimeToolUtil.timeStyleForShopCart(millisUntilFinished)
                    if (isResumed) refreshCountDownText()

                    Logger.debug(TAG, "timer onTick, $mCurrentRemainTime")
                }

                // Requests lottery info again, then destroys this timer; the resulting success
                // state builds the next timer and redraws.
                override fun onFinish() {
                    Logger.debug(TAG, "timer onFinish.")
                    mViewModel.dispatchEventIn(LiveEvent.RequestLotteryInfo(false))
                    setCountDownTimer(destroy = true)
                }
            }
            mCountDownTimer?.start()
        }
    }

    /**
     * Reports the close, then stops both animators and the timer so that none of their callbacks
     * touch the binding after detach.
     */
    override fun onDetach() {
        super.onDetach()
        ClubMonitor.getMonitorInstance()
            .eventAction(
                "closeLiveLotteryDialog",
                EventType.COLLECTION, "${mViewModel.roomId}_${mViewModel.lotteryActivityId}_${mViewModel.lotteryDataId}"
                , true
            )

        ShenCeHelper.track("app_ItemAssemblyClick", hashMapOf<String, String>().also {
            it["page_position"] = "直播"
            it["assembly_name"] = PropertyID.VALUE_ASSEMBLY_NAME.抽奖弹层.name
            it["element_title"] = "关闭弹层"
            it["element_describe"] = "${mViewModel.roomId}_${mViewModel.lotteryActivityId}_${mViewModel.lotteryDataId}"
        })

        // The enter animator is cancelled first because its end callback starts the exit animator,
        // which the next line then cancels.
        mWinBgEnterAnimator.cancel()
        mWinBgExitAnimator.cancel()
        mCountDownTimer?.cancel()
        mCountDownTimer = null
    }

    companion object {

        /**
         * The numeric order matters: checks against DIALOG_STATUS_WIN treat SHARE, COMMENT and
         * JOINED as waiting states.
         */
        private const val DIALOG_STATUS_SHARE = 1
        private const val DIALOG_STATUS_COMMENT = 2
        private const val DIALOG_STATUS_JOINED = 3
        private const val DIALOG_STATUS_WIN = 4
        private const val DIALOG_STATUS_FAIL = 5

        /**
         * JOINED is absent here because refreshTopIv picks its icon from the lottery type.
         */
        private val topIvMap = mapOf(
            DIALOG_STATUS_SHARE to R.drawable.ic_live_lottery_share,
            DIALOG_STATUS_COMMENT to R.drawable.ic_live_lottery_comment,
            DIALOG_STATUS_WIN to R.drawable.ic_live_lottery_win,
            DIALOG_STATUS_FAIL to R.drawable.ic_live_lottery_result
        )
        private val confirmBtnMap = mapOf(
            DIALOG_STATUS_SHARE to R.string.live_lottery_share_join,
            DIALOG_STATUS_COMMENT to R.string.live_lottery_comment_join,
            DIALOG_STATUS_JOINED to R.string.live_lottery_joined,
            DIALOG_STATUS_WIN to R.string.live_lottery_win,
            DIALOG_STATUS_FAIL to R.string.live_lottery_lost
        )
    }

}
