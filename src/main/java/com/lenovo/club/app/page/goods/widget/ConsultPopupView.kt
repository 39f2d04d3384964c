/*
 * A popup with an AI call entry and an online service entry, shown above an anchor view. The
 * constructor sets up the window, the click handlers, the GIF and the touch interceptor once. Each
 * show() refreshes the AI call label, places the window and queues a GIF start. onDismiss() stops
 * the GIF and cancels that pending start.
 */
package com.lenovo.club.app.page.goods.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.lenovo.club.app.R
import com.lenovo.club.app.ai.call.trtc.manage.TrtcAiCallManagerCenter
import com.lenovo.club.app.databinding.ItemGoodsBuyCustomerServicePopupBinding
import com.lenovo.club.app.util.measuredHeight

class ConsultPopupView(
    private val mContext: Context,
    mOnAiCallClick: View.OnClickListener,
    mOnKeFuClick: View.OnClickListener
) : PopupWindow(), PopupWindow.OnDismissListener {

    private val binding = ItemGoodsBuyCustomerServicePopupBinding.inflate(LayoutInflater.from(mContext))

    /**
     * Checks again every 300 ms until the popup is showing, then starts the GIF. The start is
     * skipped if the placeholder or error image is shown instead.
     */
    private val gifStartRunnable: Runnable = object : Runnable {
        override fun run() {
            if (isShowing) {
                binding.ivAiCall.drawable.let { if (it is GifDrawable) it.start() }
            } else {
                binding.ivAiCall.postDelayed(this, 300)
            }
        }
    }

    init {
        contentView = binding.root
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = true
        isOutsideTouchable = true
        setBackgroundDrawable(null)
        binding.llAiCall.setOnClickListener(mOnAiCallClick)
        binding.llOnlineService.setOnClickListener(mOnKeFuClick)
        setOnDismissListener(this)
        Glide.with(mContext)
            .asGif()
            .load(R.drawable.gif_consult_popup_ai_call)
            .error(R.drawable.ic_ai_lexiang_logo)
            .placeholder(R.drawable.ic_ai_lexiang_logo)
            .into(binding.ivAiCall)
        // The small-window check decides whether each touch is consumed; its callback closes this
        // popup.
        setTouchInterceptor(View.OnTouchListener { _, event ->
            // 检查touch事件是否是针对小窗的
            TrtcAiCallManagerCenter.checkEventInterceptedBySmallWindow(event) {
                dismiss()
            }
        })
    }

    /**
     * True shows the in-call label and hides the tips; false shows the normal label and tips.
     */
    fun checkAiCallStatus(instanceExisted: Boolean) {
        if (instanceExisted) {
            binding.tvAiCall.text = contentView.resources.getString(R.string.ai_call_ing)
            binding.tvCallTips.visibility = View.GONE
        } else {
            binding.tvAiCall.text = contentView.resources.getString(R.string.ai_call_common)
            binding.tvCallTips.visibility = View.VISIBLE
        }
    }

    fun show(anchor: View) {
        checkAiCallStatus(TrtcAiCallManagerCenter.currentInstance != null)
        val offX = -mContext.resources.getDimensionPixelOffset(R.dimen.space_8)
        // showAsDropDown places the popup below the anchor, so this moves it up above the anchor.
        // Example: anchor 100, content 200, gap 30 gives -330, leaving 30 px between the popup's
        // bottom and the anchor's top.
        val offY =
            -(anchor.height + (contentView?.measuredHeight()?.toInt() ?: 0) + mContext.resources.getDimensionPixelOffset(
                R.dimen.space_10
            ))
        showAsDropDown(anchor, offX, offY)
        // 防止隐藏后，重新显示无法播放GIF
        binding.ivAiCall.post(gifStartRunnable)
    }

    override fun onDismiss() {
        binding.ivAiCall.apply {
            (drawable as? GifDrawable)?.stop()
            // Stops the retry loop if the popup closes before the GIF was started.
            binding.ivAiCall.removeCallbacks(gifStartRunnable)
        }
    }
}
