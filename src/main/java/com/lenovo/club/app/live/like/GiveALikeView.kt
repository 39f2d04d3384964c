/*
 * A like button with a column above it, where icons float up along random cubic Bezier paths.
 * Tapping the button, when the feature is open and the login check does not intercept, records a
 * hit and launches one icon. triggerLikeEvent launches count icons 100 ms apart in the lifecycle
 * scope captured in onAttachedToWindow and cleared on detach. Each icon is added at the bottom
 * centre, scales in, follows a BeZerInterceptor path to the top edge and is removed when its set
 * ends. On a configuration change, the view resizes its ConstraintLayout params for portrait or
 * landscape.
 */
package com.lenovo.club.app.live.like

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Configuration
import android.graphics.PointF
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope

import com.lenovo.club.app.R
import com.lenovo.club.app.databinding.WidgetGiveALikeViewBinding
import com.lenovo.club.app.live.widget.InterceptLoginDialog
import com.lenovo.club.app.util.isScreenPortrait

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import kotlin.random.Random

class GiveALikeView : FrameLayout {
    /**
     * The layout is inflated into this view by the property initializer, which runs before every
     * constructor body, so initView can already reach oriBtn.
     */
    private var binding: WidgetGiveALikeViewBinding =
        WidgetGiveALikeViewBinding.inflate(
            LayoutInflater.from(this@GiveALikeView.context),
            this@GiveALikeView
        )

    private val generateItemH =
        resources.getDimensionPixelSize(R.dimen.space_32)
    private val generateItemW = generateItemH


    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView()
    }

    fun initView() {
        binding.oriBtn.setOnClickListener {
            if (LikeDataHelper.getInstance().likeFunctionOpen) {
                if (!InterceptLoginDialog.checkIntercept(context)) {
                    LikeDataHelper.getInstance().hit()
                    generateAniItem(LikeDataHelper.getInstance().getRandomLikeIcon())
                }
            }
        }
    }


    /**
     * Minimum gap in milliseconds between external triggers; calls that are not isSelf and arrive
     * sooner are dropped.
     */
    private var triggerEventTimeGap = 40
    private var lastTriggerTime: Long = 0

    fun triggerLikeEvent(
        count: Int = 1,
        isNeedStatisticData: Boolean = false, isSelf: Boolean = false
    ) {
        // Example: with lastTriggerTime at 1000 ms, a non-self call at 1030 ms returns here
        // because 30 < 40, while one at 1050 ms proceeds.
        if (!isSelf && (System.currentTimeMillis() - lastTriggerTime < triggerEventTimeGap)) {
            return
        }
        // When the view is detached or no lifecycle owner was found, the scope is null and nothing
        // is launched.
        if (isAttachedToWindow) {
            livecycleScope?.launch {
                lastTriggerTime = System.currentTimeMillis()
                repeat(count) {
                    // Only counted when asked, unlike the button click, which always calls hit().
                    if (isNeedStatisticData) {
                        LikeDataHelper.getInstance().hit()
                    }
                    generateAniItem(LikeDataHelper.getInstance().getRandomLikeIcon())
                    delay(100L)
                }
            }
        }
    }

    private var livecycleScope: CoroutineScope? = null
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        livecycleScope = findViewTreeLifecycleOwner()?.lifecycleScope
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        livecycleScope = null
    }

    private fun generateAniItem(itemRes: Int) {
        val imageView = ImageView(context)
        imageView.setImageResource(itemRes)
        val layoutParams =
            LayoutParams(generateItemW, generateItemH)
        layoutParams.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
        // A bottom margin equal to the button's height parks the icon just above the button;
        // before layout, the height is 0.
        layoutParams.setMargins(0, 0, 0, binding.oriBtn.height)
        imageView.layoutParams = layoutParams
        val beganBeZerAni = beganBeZerAni(imageView)
        // A null set means the view is too small for a path, so the icon is never added.
        if (beganBeZerAni != null) {
            addView(imageView)
            beganBeZerAni.start()
        }
    }

    private fun beganBeZerAni(imageView: ImageView): AnimatorSet? {
        val upAnimation = ObjectAnimator.ofPropertyValuesHolder(
            imageView,
            PropertyValuesHolder.ofFloat("alpha", 0.3F, 1F),
            PropertyValuesHolder.ofFloat("scaleX", 0.3F, 1F),
            PropertyValuesHolder.ofFloat("scaleY", 0.3F, 1F)
        )
        upAnimation.duration = 300
        // Without a path, the whole set is abandoned and the caller skips the icon.
        val translateAnimator = getBeZerAnimator(imageView) ?: return null
        val animationSet = AnimatorSet()
        animationSet.playSequentially(upAnimation, translateAnimator)
        animationSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                removeView(imageView)
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }
        })
        return animationSet
    }


    private fun getBeZerAnimator(imageView: ImageView): ValueAnimator? {
        // Example: height 600, button 150 and icon 96 give surplusH 450 and a start y of 354;
        // width 216 gives surplusW 120 and a start x of 60.
        val surplusH = measuredHeight - binding.oriBtn.measuredHeight
        val surplusW = measuredWidth - generateItemW
        // Random.nextInt(bound) throws for a bound of 0 or less; surplusH / 2 must be at least 1,
        // hence the limit of 2.
        if (surplusH < 2 || surplusW < 1) {
            return null
        }
        // Starts above the button, ends at the top; control points are random in the lower and upper half
        val startPoint = PointF(surplusW / 2F, (surplusH - generateItemH).toFloat())
        // With surplusH 450, this y falls in [225, 450) and the second control point's y in [0,
        // 225), bending the path low first and high later.
        val controlPoint1 = PointF(Random.nextInt(surplusW).toFloat(), Random.nextInt(surplusH / 2) + surplusH / 2F )
        val controlPoint2 =PointF(Random.nextInt(surplusW).toFloat(), Random.nextInt(surplusH / 2).toFloat())

        val endPoint = PointF(Random.nextInt(surplusW).toFloat(), 0F)

        val translateAnimator = ObjectAnimator.ofObject(
            BeZerInterceptor(controlPoint1, controlPoint2),
            startPoint,
            endPoint
        )
        // A linear interpolator moves t evenly, so speed along the curve follows only the control
        // points.
        translateAnimator.interpolator = LinearInterpolator()
        translateAnimator.duration = 2500L
        translateAnimator.addUpdateListener { animation ->
            val value = animation.animatedValue as PointF
            imageView.x = value.x
            imageView.y = value.y
            // Alpha starts at 1.2 when the fraction is 0 and falls linearly to 0.2 at the top.
            imageView.alpha = 1 - animation.animatedFraction + 0.2F
        }
        return translateAnimator
    }
    /**
     * Re-applies the size for the new orientation, since the layout params are not refreshed by
     * the configuration change itself.
     */
    override  fun onConfigurationChanged(newConfig: Configuration?){
        super.onConfigurationChanged(newConfig)
        onLayoutChanged(context.resources.isScreenPortrait())
    }

    private fun onLayoutChanged(isPortrait: Boolean)
    {
        (layoutParams as? ConstraintLayout.LayoutParams)?.apply {
            bottomMargin = if (isPortrait)resources.getDimensionPixelSize(R.dimen.space_21) else resources.getDimensionPixelSize(R.dimen.space_17)
            width = if (isPortrait)resources.getDimensionPixelSize(R.dimen.space_72) else resources.getDimensionPixelSize(R.dimen.space_89)
            height = if (isPortrait)resources.getDimensionPixelSize(R.dimen.space_250) else resources.getDimensionPixelSize(R.dimen.space_238)
        }
    }
}
