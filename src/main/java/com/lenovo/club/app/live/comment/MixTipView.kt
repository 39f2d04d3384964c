/*
 * Renders one combined tip and runs its life cycle. setData picks a name and a format string by
 * type and count, then sets the text and background. show adds the view to a parent and plays a
 * 200 ms enter animation, after which the enter listener posts a dismiss three seconds later.
 * dismiss fades alpha to zero over 400 ms, and the exit listener then removes the view from its
 * parent and calls the callback given to show.
 */
package com.lenovo.club.app.live.comment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat

import com.lenovo.club.app.R
import com.lenovo.club.app.databinding.ItemLiveMixTipBinding
import com.lenovo.club.app.util.LoginUtils
import com.lenovo.club.live.bean.LiveMessage

/**
 * 复合提示View。目前支持进场，下单，连赞
 */
class MixTipView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttrs: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttrs) {

    /** 视图管理类 */
    private val mBinding = ItemLiveMixTipBinding.inflate(LayoutInflater.from(context), this)

    /** 消失时的回调 */
    var mExitBlock: (() -> Unit)? = null

    /** 触发消失的任务 */
    val mDismissRunnable = Runnable { dismiss() }

    /** 进场动画 */
    private val mEnterAnimation = AnimationUtils.loadAnimation(context, R.anim.tran_pre_in).apply {
        this.interpolator = DecelerateInterpolator()
        duration = 200
        setAnimationListener(EnterAnimationListener(this@MixTipView))
    }

    /** 消失动画 */
    private val mExitAnimation = ObjectAnimator.ofFloat(this, "alpha", 1f, 0f).apply {
        duration = 400
        addListener(ExitAnimationListener(this@MixTipView))
    }

    /**
     * @param count 相同类型的消息数量
     */
    fun setData(type: String, msg: LiveMessage, count: Int) {
        // The name is the message with the type's fixed phrase removed, falling back to lenovoId
        // when that leaves an empty string or the type is neither notice nor orderBuy, as with
        // rank.
        var name = when (type) {
            "notice" -> msg.message.replace("进入了直播间", "")
            "orderBuy" -> msg.message.replace("正在下单", "")
            else -> ""
        }.let { if (it.isEmpty()) msg.lenovoId else it }
        // 混淆昵称
        if (type == "orderBuy") {
            name = LoginUtils.getInstance().proguardNickname(name)
        }
        // The count includes the first message, so the multi strings get count - 1 others; for
        // example, count 4 shows the name plus 3.
        val isMix = count > 1
        val mixTip = when (type) {
            "notice" -> if (isMix) context.getString(R.string.live_entry_tip_multi).format(name, count - 1)
            else context.getString(R.string.live_entry_tip_one).format(name)
            "orderBuy" -> if (isMix) context.getString(R.string.live_order_tip_multi)
                .format(
                    name,
                    count - 1
                ) else context.getString(R.string.live_order_tip_one).format(name)
            "rank" -> if (isMix) context.getString(R.string.live_rank_tip_multi)
                .format(name, count - 1, msg.honor ?: "点赞狂魔") else
                context.getString(R.string.live_rank_tip_one).format(name, msg.honor ?: "点赞狂魔")
            else -> ""
        }
        mBinding.tvMixTip.text = mixTip
        // Notice tips get one background, and every other type, rank included, gets the other.
        background = ResourcesCompat.getDrawable(
            resources,
            if (type == "notice") R.drawable.shape_round_rect_15_32b7ff_90fcff else R.drawable.shape_round_rect_15_ee3100_ff7d6b,
            null
        )
    }


    /**
     * 往父布局添加自身，并开始进场动画
     */
    fun show(parent: ViewGroup, exitBlock: () -> Unit) {
        mExitBlock = exitBlock
        id = View.generateViewId()
        parent.addView(this, ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        this.startAnimation(mEnterAnimation)
    }

    /**
     * 开始退出动画
     */
    fun dismiss() {
        // Cancelling the pending post means a dismiss called early is not run a second time by the
        // posted task.
        removeCallbacks(mDismissRunnable)
        mExitAnimation.start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Dropping the pending dismiss on detach stops it firing on a view that is no longer
        // attached.
        removeCallbacks(mDismissRunnable)
    }
}

/** 进场动画结束后延时消失 */
private class EnterAnimationListener(private val view: MixTipView) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {}

    override fun onAnimationEnd(animation: Animation?) {
        // The three-second display time starts only once the enter animation has ended.
        view.postDelayed(view.mDismissRunnable, 3000L)
    }

    override fun onAnimationRepeat(animation: Animation?) {}
}

/** 消失动画结束后移除自身并回调 */
private class ExitAnimationListener(private val view: MixTipView) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        (view.parent as? ViewGroup)?.removeView(view)
        view.mExitBlock?.invoke()
    }
}
