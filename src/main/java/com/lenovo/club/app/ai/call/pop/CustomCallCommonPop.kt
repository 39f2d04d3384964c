/*
 * A popup that shows a list of recommended products or nearby stores above an anchor view,
 * together with a call timer. showCorrectPosition stores the anchor and posts popupRunnable, which
 * measures the anchor, sizes and shows the window, then registers a callback with the view model.
 * That callback turns TimeTick states into an mm:ss label. setData fills the header count and the
 * adapter. The context must be an Activity and a LifecycleOwner, because the runnable casts it to
 * both.
 */
package com.lenovo.club.app.ai.call.pop

import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.lenovo.club.app.R
import com.lenovo.club.app.ai.call.AiCallViewModel
import com.lenovo.club.app.databinding.PopAiCallCommon1Binding
import com.lenovo.club.app.util.StringUtils
import com.lenovo.club.app.util.UiTools
import kotlinx.coroutines.CoroutineScope
import play.club.clubtag.utils.ImageLoaderUtils
import java.util.Locale
import java.util.concurrent.TimeUnit

class CustomCallCommonPop(
    val context: Context,
    private val coroutineScope: CoroutineScope,
    mViewModel: AiCallViewModel
) : PopupWindow(context) {
    /**
     * Inflated without a parent; init makes its root the popup's content view.
     */
    val mBinding: PopAiCallCommon1Binding = PopAiCallCommon1Binding.inflate(LayoutInflater.from(context))
    private val mAdapter = CallCommonPopAdapter()
    /**
     * Written by showCorrectPosition and read inside popupRunnable; while it is null the runnable
     * skips sizing and showing.
     */
    private var anchorView: View? = null
    private var popupRunnable: Runnable? = null
    var mIsUserOpen = false

    /**
     * Two colours used as a text gradient on both the calling label and the timer text.
     */
    private val mColorArray = arrayOf(
        context.resources.getColor(R.color.c4D144A),
        context.resources.getColor(R.color.cB8252E)
    )

    init {
        contentView = mBinding.root
        setAnimationStyle(R.style.dialog_animation)
        mBinding.ivTopClose.setOnClickListener {
            dismiss()
        }
        // A null background drawable removes the popup's default frame, so only the inflated
        // layout is drawn.
        setBackgroundDrawable(null)
        mBinding.rlContent.layoutManager = LinearLayoutManager(context)
        mBinding.rlContent.adapter = mAdapter
        UiTools.setTextGradientColor(mBinding.tvCalling, mColorArray.toIntArray())
        ImageLoaderUtils.displayLocalImage(
            StringUtils.getImgUrl("https://static.example/fes/cms/2025/04/23/6rcft12sbgzif89oq2lvdgcu158gdg204811.gif"),
            mBinding.ivCallingIcon,
            R.drawable.color_img_default
        )

        // 动态计算底部偏移量
        popupRunnable = Runnable {
            // 把 PopupWindow 摆放到锚点视图上方
            val areaTop = IntArray(2) { 0 }
            // getLocationInWindow fills areaTop with the anchor's x and y, so areaTop[1] is the
            // anchor's top edge.
            anchorView?.let { v ->
                v.getLocationInWindow(areaTop)
                val size = Point().also {
                    (context as Activity).windowManager.defaultDisplay.getRealSize(it)
                }
                val width = size.x
                val screenHeight = size.y
                val dimen35 = context.resources.getDimensionPixelSize(R.dimen.space_26)
                // With Gravity.BOTTOM, y is measured up from the bottom edge. For example, screen
                // height 2400, anchor top 2000 and margin 78 give offset 478, so the popup's
                // bottom sits at 1922, 78 px above the anchor.
                val offset = screenHeight - areaTop[1] + dimen35
                setWidth(width - dimen35)
                // The popup fills the space from space_57 below the top down to the anchor. The
                // list gets that height minus space_100, which leaves room for the header views.
                height = areaTop[1] - context.resources.getDimensionPixelSize(R.dimen.space_57)
                mBinding.rlContent.layoutParams.height = height - context.resources.getDimensionPixelSize(R.dimen.space_100)
                showAtLocation(v, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, offset)
            }
            // Casting context to LifecycleOwner throws if the host is not one.
            mViewModel.collectUiState(context as LifecycleOwner, {
                if (it is AiCallViewModel.State.TimeTick) {
                    val startTime = it.initTime
                    val currentTime = System.currentTimeMillis()
                    val elapsedTremble = currentTime - startTime
                    // For 125000 ms elapsed, minutes is 2 and seconds is 125 % 60 = 5, giving
                    // "02:05". Minutes never wrap, so long calls show more digits.
                    val minutes = TimeUnit.MILLISECONDS.toMinutes(elapsedTremble)
                    val seconds = TimeUnit.MILLISECONDS.toSeconds(elapsedTremble) % 60
                    val formattedTime = String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds)
                    mBinding.tvTimeText.text = formattedTime
                    // The gradient is applied again after each text change.
                    UiTools.setTextGradientColor(mBinding.tvTimeText, mColorArray.toIntArray())
                }
            })
        }
    }

    fun showCorrectPosition(anchor: View){
        anchorView = anchor
        // Posting waits until the anchor's message queue runs, after layout, so its window
        // location is valid.
        anchor.post(popupRunnable)
    }

    fun setData(data: List<CallCommonPopAdapter.CallCommonItemData>, type: Int){
        isOutsideTouchable = true
        // Type 0 shows a product count and type 1 a store count. Any other type leaves the
        // previous header text.
        when(type){
            0 -> {
                mBinding.tvMainNumText.text = "推荐${data.size}款相关商品"
            }
            1 -> {
                mBinding.tvMainNumText.text = "附近${data.size}家联想门店"
            }
        }
        // toMutableList hands the adapter a new list, so later changes to the caller's list do not
        // reach it.
        mAdapter.setData(data.toMutableList())
    }

    fun setOnItemClickListener(listener: (CallCommonPopAdapter.CallCommonItemData) -> Unit){
        mAdapter.setOnItemClickListener(listener)
    }

    fun detach(){
    }

    companion object {
        const val DEFAULT_DISPLAY_TIME: Long = 10 * 1000L
    }

}
