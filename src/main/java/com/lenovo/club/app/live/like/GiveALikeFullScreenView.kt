/*
 * A full-screen overlay that turns taps into like animations at the touch point while
 * LikeDataHelper reports the like function as open. While the feature is on, dispatchTouchEvent
 * handles every event itself and returns without calling the FrameLayout dispatch. It records each
 * down's position and time, drops the pending like once the finger moves past the touch slop, and
 * on up calls generateLikeAni unless InterceptLoginDialog intercepts. generateLikeAni adds an icon
 * and, optionally, a count label, animates them and removes both when the set ends. When the
 * feature is off, events go through the normal FrameLayout dispatch.
 */
package com.lenovo.club.app.live.like

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.graphics.PointF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.lenovo.club.app.R
import com.lenovo.club.app.live.widget.InterceptLoginDialog
import com.lenovo.club.app.util.dp2pxFloat
import com.lenovo.club.app.util.measuredHeight
import com.lenovo.club.app.util.measuredWidth

import kotlin.math.abs

class GiveALikeFullScreenView : FrameLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Position of the latest down; generateLikeAni anchors the icon and the count label to it, so
     * it must be set before the up arrives.
     */
    private var pointDownF: PointF = PointF()
    private var isNeedInterceptEvent = false

    /**
     * Time of the previous down in milliseconds; two downs closer than innerFistClickGapTime (500
     * ms) count as a quick repeat tap.
     */
    private var lastClickEventTime = 0L
    private val innerFistClickGapTime = 500

    /**
     * Set on every down and cleared when a move exceeds the slop, so only a tap that stays in
     * place produces a like on up.
     */
    private var triggerLikeAni = false

    /**
     * Called once per generated like, after hit(), from setOnLikeTriggerListener's block.
     */
    private var mLikeTrigger : (() ->Unit)? = null


    /**
     * Returns true only when the feature is on and the latest down came within the repeat-tap gap.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return LikeDataHelper.getInstance().likeFunctionOpen && isNeedInterceptEvent
    }



    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        if (LikeDataHelper.getInstance().likeFunctionOpen) {
            return when (event?.action) {
                MotionEvent.ACTION_DOWN -> {
                    val clickEventTime = System.currentTimeMillis()
                    // Example: downs at 1000 ms and 1400 ms give 400 < 500, so true; a further
                    // down at 2100 ms gives 700, so false again.
                    isNeedInterceptEvent =
                        clickEventTime - lastClickEventTime < innerFistClickGapTime
                    lastClickEventTime = clickEventTime
                    triggerLikeAni = true
                    pointDownF.x = event.x
                    pointDownF.y = event.y
                    // Returning false for a down means the parent does not deliver the rest of
                    // that gesture, so the up branch only runs when this expression was true at
                    // the down.
                    isNeedInterceptEvent || LikeDataHelper.getInstance().isInLikeState()
                }

                MotionEvent.ACTION_MOVE -> {
                    val x = abs(event.x - pointDownF.x)
                    val y = abs(event.y - pointDownF.y)
                    // Each axis is checked against the slop separately, so a diagonal drift only
                    // cancels the like once one axis alone passes it.
                    if (x > ViewConfiguration.get(context).scaledTouchSlop || y > ViewConfiguration.get(
                            context
                        ).scaledTouchSlop
                    ) {
                        triggerLikeAni = false
                    }
                    isNeedInterceptEvent || LikeDataHelper.getInstance().isInLikeState()
                }

                MotionEvent.ACTION_UP -> {
                    if (triggerLikeAni && !InterceptLoginDialog.checkIntercept(context)) {
                        generateLikeAni(LikeDataHelper.getInstance().getRandomLikeIcon())
                    }
                    isNeedInterceptEvent || LikeDataHelper.getInstance().isInLikeState()
                }

                else -> {
                    isNeedInterceptEvent || LikeDataHelper.getInstance().isInLikeState()
                }
            }
        }
        return super.dispatchTouchEvent(event)
    }

    /**
     * Icons are square, sized to the space_40 dimension.
     */
    private var generateItemW =
        resources.getDimensionPixelSize(R.dimen.space_40)
    private var generateItemH = generateItemW

    private fun generateLikeAni(itemRes: Int) {
        LikeDataHelper.getInstance().hit()
        mLikeTrigger?.invoke()
        val imageView = ImageView(context)
        imageView.setImageResource(itemRes)
        val layoutParams = LayoutParams(generateItemW, generateItemH)
        imageView.layoutParams = layoutParams
        // For an icon of width w, x is the touch x minus w/2 and the bottom edge sits on the touch
        // y, so the icon appears centred just above the finger.
        imageView.x = pointDownF.x - generateItemW.div(2F)
        imageView.y = pointDownF.y - generateItemH
        addView(imageView)

        //显示段数数字
        val likeCountNumberString = LikeDataHelper.getInstance().getDisplayCountString(context)
        var showSerialCountTv: TextView? = null
        // The label is only added when needShowSerialAni() is true and the count string is not
        // empty.
        if (LikeDataHelper.getInstance().needShowSerialAni() && likeCountNumberString.isNotEmpty()) {
            showSerialCountTv = TextView(context)
            showSerialCountTv.layoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            )
            showSerialCountTv.text = likeCountNumberString
            showSerialCountTv.x = pointDownF.x - showSerialCountTv.measuredWidth() / 2F
            // Stacks the label above the icon, leaving a gap of the space_16 dimension.
            showSerialCountTv.y = pointDownF.y - showSerialCountTv.measuredHeight() - generateItemH -
                    resources.getDimensionPixelSize(R.dimen.space_16)

            addView(showSerialCountTv)
        }

        val upAnimator = ObjectAnimator.ofPropertyValuesHolder(
            imageView,
            PropertyValuesHolder.ofFloat("scaleX", 0F, 1F),
            PropertyValuesHolder.ofFloat("scaleY", 0F, 1F)
        )
        upAnimator.duration = 100L

        val rotateAnimator =
            ObjectAnimator.ofFloat(imageView, "rotation", 0F, 20F, 0F)
        rotateAnimator.duration = 200L

        val scaleAligenAnimator = ObjectAnimator.ofPropertyValuesHolder(
            imageView,
            PropertyValuesHolder.ofFloat("alpha", 1F, 0.1F),
            PropertyValuesHolder.ofFloat("scaleX", 1F, 2F),
            PropertyValuesHolder.ofFloat("scaleY", 1F, 2F)
            )
        scaleAligenAnimator.duration = 300L

        val animatorSet = AnimatorSet()
        // Because both playTogether and the later playSequentially register scaleAligenAnimator,
        // the label's 200 ms shrink, fade and upward drift starts together with the final
        // fade-out, after the 100 ms pop and 200 ms wobble.
        if(showSerialCountTv != null){
            val scaleXHolder = PropertyValuesHolder.ofFloat("scaleX", 1F, 0.4F)
            val scaleYHolder = PropertyValuesHolder.ofFloat("scaleY", 1F, 0.4F)
            val alphaHolder = PropertyValuesHolder.ofFloat("alpha", 1F, 0F)
            val curTrsY = showSerialCountTv.translationY
            // The label rises 20 dp from its current translation while it fades.
            val alphaY = PropertyValuesHolder.ofFloat("translationY", curTrsY, curTrsY - 20F.dp2pxFloat())
            val showSerialCountAniObjAni =
                ObjectAnimator.ofPropertyValuesHolder(showSerialCountTv, scaleXHolder, scaleYHolder,alphaHolder,alphaY)
            showSerialCountAniObjAni.duration = 200
            animatorSet.playTogether(showSerialCountAniObjAni,scaleAligenAnimator)
        }

        // Full icon timeline: 100 ms scale-in, 200 ms tilt to 20 degrees and back, then 300 ms
        // growth to double size while fading to 0.1, 600 ms in all.
        animatorSet.playSequentially(upAnimator, rotateAnimator,scaleAligenAnimator)
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            // Removing the views at the end keeps repeated taps from piling up children in the
            // overlay; nothing is removed on cancel.
            override fun onAnimationEnd(animation: Animator) {
                removeView(imageView)
                if(showSerialCountTv != null){
                    removeView(showSerialCountTv)
                }
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        animatorSet.start()
    }

    fun setOnLikeTriggerListener(block: () -> Unit) :Unit{
        mLikeTrigger = block
    }
}
