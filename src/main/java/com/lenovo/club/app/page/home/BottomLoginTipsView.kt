/*
 * A bottom bar for the home page that holds a login prompt and an AI-assistant image entry, and
 * reports the value of measuredHeight() through a single callback after its content or padding
 * changes. setLoginTipsContent inflates the child layout, and until it has run the other methods
 * leave the children untouched. statusChanged picks which children show from the hide flag and the
 * login state. initAiAssistantEntry builds a slide-in animator once, and
 * showOrHideAiAssistantEntry loads the entry image and then either plays that animator or switches
 * visibility directly.
 */
package com.lenovo.club.app.page.home

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.lenovo.club.app.R
import com.lenovo.club.app.databinding.BottomTipsLayoutBinding
import com.lenovo.club.app.pageinfo.ClubMonitor
import com.lenovo.club.app.pageinfo.EventType
import com.lenovo.club.app.service.utils.Logger
import com.lenovo.club.app.shence.PropertyID
import com.lenovo.club.app.util.isNotNullOrEmpty
import com.lenovo.club.app.util.LoginUtils
import com.lenovo.club.app.util.TDevice
import com.lenovo.club.app.util.measuredHeight
import com.lenovo.club.common.LoginTips
import play.club.clubtag.utils.ImageLoaderUtils

class BottomLoginTipsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttrs: Int = 0
) : LinearLayout(context, attrs, defStyleAttrs) {
    private val TAG = BottomLoginTipsView::class.java.simpleName
    /**
     * Pixel size of space_10, applied as the bottom margin of the login tips layout each time it
     * is inflated.
     */
    private val mPaddingBottom =
        context.resources.getDimensionPixelOffset(R.dimen.space_10).toFloat()

    //首页底部登录提醒
    private var mBinding: BottomTipsLayoutBinding? = null
    /**
     * When true, statusChanged hides both children whatever the login state.
     */
    private var mNeedHideImmediately = false
    /**
     * Receives the value of measuredHeight() after visibility, padding or animation changes; only
     * one block is held at a time.
     */
    private var mOnChangeBlock: ((bottomViewOffset: Float) -> Unit)? = null

    fun setNeedHideImmediately(needHideImmediately: Boolean) {
        this.mNeedHideImmediately = needHideImmediately
    }

    /**
     * The root view is always made visible, while the AI entry is set to GONE on every path, so it
     * only reappears through showOrHideAiAssistantEntry.
     */
    fun statusChanged() {
        visibility = View.VISIBLE
        if (mNeedHideImmediately) {
            mBinding?.bottomLoginTipsLayout?.visibility = View.GONE
            mBinding?.ivAiEntry?.visibility = View.GONE
            return
        } else {
            if (LoginUtils.isLogined(context)) {
                mBinding?.let {
                    it.bottomLoginTipsLayout.visibility = View.GONE
                    it.ivAiEntry.visibility = View.GONE
                }
            } else {
                mBinding?.let {
                    it.bottomLoginTipsLayout.visibility = View.VISIBLE
                    it.ivAiEntry.visibility = View.GONE
                }
            }
        }
        mOnChangeBlock?.invoke(measuredHeight())
    }

    //首页底部登录提醒
    fun setLoginTipsContent(tips: LoginTips?) {
        Logger.debug(TAG, "setLoginTipsContent, tips: $tips")
        // Clears the previous layout so repeated calls do not stack copies; the new binding also
        // drops any click listener set by initAiAssistantEntry, which must therefore run after
        // this method.
        removeAllViews()
        // Passing this as the parent attaches the inflated layout directly to the view.
        mBinding = BottomTipsLayoutBinding.inflate(LayoutInflater.from(context), this)?.also {
            it.bottomLoginTipsBtn.setOnClickListener {
                ClubMonitor.getMonitorInstance().eventAction(
                    "openLoginFromHome",
                    EventType.Click,
                    true
                )
                // Login is requested by a local broadcast limited to the app package, carrying the
                // page type and the home page as the source.
                this@BottomLoginTipsView.context.also { context ->
                    val intent = Intent("com.lenovo.club.action.LOGIN")
                    intent.setPackage("com.lenovo.club.app")
                    intent.putExtra(
                        "KEY_PAGE_TYPE",
                        PropertyID.VALUE_PAGE_TYPE.APP原生页面.name
                    )
                    intent.putExtra(
                        "KEY_SOURCE_PAGE",
                        PropertyID.VALUE_PAGE_NAME.首页.name
                    )
                    LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
                }
            }
            (it.bottomLoginTipsLayout.layoutParams as? LinearLayout.LayoutParams)?.also { params ->
                params.bottomMargin = mPaddingBottom.toInt()
            }
            // Uses the server prompt when that expression gives a value and otherwise falls back
            // to the home_login_tip string.
            it.bottomLoginTipsText.text = tips?.login_prompt.isNotNullOrEmpty()
                ?: context.resources.getString(R.string.home_login_tip)
        }
        statusChanged()
    }

    fun setOffset(offset: Float) {
        // The offset becomes bottom padding, truncated toward zero, so 12.7f gives 12 pixels.
        setPadding(0, 0, 0, offset.toInt())
        mOnChangeBlock?.invoke(measuredHeight())
    }

    //AI功能入口
    private var mShowAiEntryAnimation: ObjectAnimator? = null
    fun initAiAssistantEntry(listener: AiAssistantEntryListener?) {
        // The animator is created only once, and later calls only rebind the click listener.
        if (mShowAiEntryAnimation == null) {
            // Moves the whole view from 200 pixels below its place to its place in 300 ms;
            // reverse() plays the slide back down.
            mShowAiEntryAnimation = ObjectAnimator.ofFloat(this, "translationY", 200f, 0f).apply {
                duration = 300
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationStart(animation: Animator, isReverse: Boolean) {
                        super.onAnimationStart(animation, isReverse)
                        // The entry is shown at the start of either direction so it stays visible
                        // while it slides.
                        mBinding?.ivAiEntry?.visibility = View.VISIBLE
                    }

                    override fun onAnimationEnd(animation: Animator, isReverse: Boolean) {
                        super.onAnimationEnd(animation, isReverse)
                        // Only the reversed run, the hide animation, ends with the entry gone.
                        if (isReverse) {
                            mBinding?.ivAiEntry?.visibility = View.GONE
                        }
                        mOnChangeBlock?.invoke(measuredHeight())
                    }
                })
            }
        }
        mBinding?.ivAiEntry?.setOnClickListener {
            listener?.onEntryClick()
        }
    }

    //控制AI功能的显示和隐藏, 是否需要动画,及对应Gif的下载链接
    fun showOrHideAiAssistantEntry(show: Boolean, useAnimate: Boolean, picUrl: String?) {
        // Stops any running slide before choosing a new state.
        mShowAiEntryAnimation?.cancel()
        // Does nothing until setLoginTipsContent has created the binding.
        val binding = mBinding ?: return
        if (show && !picUrl.isNullOrEmpty()) {
            ImageLoaderUtils.displaySafeImageWithSpecialWH(
                picUrl,
                binding.ivAiEntry,
                R.drawable.color_img_default,
                object : SimpleTarget<Drawable>() {
                    override fun onResourceReady(
                        resource: Drawable,
                        transition: Transition<in Drawable>?
                    ) {
                        // Scales the height to the full screen width while keeping the aspect
                        // ratio: a 300×100 image on a 1080-pixel-wide screen gives 100 × 1080 /
                        // 300 = 360.
                        val showHeight = ((resource.intrinsicHeight.toFloat()
                                * (TDevice.getScreenWidth(context).toFloat()) / (resource.intrinsicWidth.toFloat()))).toInt()
                        binding.ivAiEntry.layoutParams.height = showHeight
                        binding.ivAiEntry.setImageDrawable(resource)
                        if (resource is GifDrawable) {
                            resource.start()
                        }
                        // Animation is used only if initAiAssistantEntry has created the animator;
                        // otherwise the entry simply appears.
                        if (useAnimate && mShowAiEntryAnimation != null) {
                            mShowAiEntryAnimation!!.start()
                        } else {
                            binding.ivAiEntry.visibility = View.VISIBLE
                            mOnChangeBlock?.invoke(measuredHeight())
                        }
                    }
                })
        } else {
            // Reverses only when the entry is visible, so an entry that is already hidden is set
            // to GONE at once.
            if (useAnimate && mShowAiEntryAnimation != null && binding.ivAiEntry.visibility == View.VISIBLE) {
                mShowAiEntryAnimation!!.reverse()
            } else {
                binding.ivAiEntry.visibility = View.GONE
                mOnChangeBlock?.invoke(measuredHeight())
            }
        }
    }

    /**
     * onEntryClick is called from the entry's click listener set in initAiAssistantEntry.
     */
    interface AiAssistantEntryListener {
        fun showOrHideEntry(position: Int, show: Boolean, useAnimate: Boolean)
        fun onEntryClick()
    }

    /**
     * Replaces any block set earlier.
     */
    fun setOnBottomLoginTipsViewChangeBlock(block: (bottomViewOffset: Float) -> Unit) {
        this.mOnChangeBlock = block
    }
}
