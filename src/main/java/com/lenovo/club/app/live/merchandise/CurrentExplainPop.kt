/*
 * Shows a floating card for one live-stream product above an anchor view. updatePopData chooses
 * the product and fills the card. showCorrectPosition posts a runnable to the anchor that measures
 * the screen, places the window and points its arrow at the anchor. A timer job then dismisses the
 * card after ten seconds. A configuration-change listener on the root layout re-runs that
 * placement. A click sends an analytics event, sends a buy-service request when the user is logged
 * in, and opens the product's web page.
 */
package com.lenovo.club.app.live.merchandise

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.graphics.Point
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import androidx.core.content.res.ResourcesCompat
import com.lenovo.club.app.AppContext
import com.lenovo.club.app.R
import com.lenovo.club.app.databinding.PopupwindowMerchandisePopBinding
import com.lenovo.club.app.pageinfo.ClubMonitor
import com.lenovo.club.app.pageinfo.EventType
import com.lenovo.club.app.pageinfo.modle.MultiInfoHelper
import com.lenovo.club.app.pageinfo.modle.mall.MallMode
import com.lenovo.club.app.service.ActionCallbackListner
import com.lenovo.club.app.service.ClubError
import com.lenovo.club.app.service.ext.executeNetForCoroutine
import com.lenovo.club.app.service.live.LiveBuyService
import com.lenovo.club.app.util.LoginUtils
import com.lenovo.club.app.util.StringUtils
import com.lenovo.club.app.util.UIHelper
import com.lenovo.club.app.util.isScreenPortrait
import com.lenovo.club.live.bean.LiveCommonResult
import com.lenovo.club.live.bean.LiveProduct
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import play.club.clubtag.utils.ImageLoaderUtils

/**
 * The supplied coroutineScope runs both the auto-close timer and the buy request, so cancelling
 * the scope cancels both.
 */
class CurrentExplainPop(
    val context: Context,
    private val coroutineScope: CoroutineScope
) : PopupWindow(context) {

    /**
     * Inflated without a parent; init makes its root the popup's contentView.
     */
    private val binding = PopupwindowMerchandisePopBinding.inflate(LayoutInflater.from(context))
    private var sessionId: String? = null
    private var roomId: String? = null
    /**
     * Appended to the "bubbleCard_" tag sent with the click analytics event.
     */
    private var sessionStatusChinese: String? = null
    // Shows the popup above the anchor, aligned to the bottom-right corner of the screen,
    // with the arrow shifted to point at the anchor's center.
    private val popupRunnable = Runnable {
        val loc = IntArray(2) { 0 }
        // With no anchor recorded, the runnable does nothing.
        anchorView?.let { anchor ->
            anchor.getLocationInWindow(loc)
            val point = Point()
            (context as Activity).windowManager.defaultDisplay.getRealSize(point)
            val wRealDis = point.x
            val hRealDis = point.y

            if (context.resources.isScreenPortrait()) {
                val gravity = Gravity.END or Gravity.BOTTOM
                // With BOTTOM gravity, offY is measured up from the screen bottom. The anchor's
                // distance to the bottom plus a gap puts the card's lower edge just above the
                // anchor's top. For example, a 2000 px screen with the anchor at y=1800 gives 200
                // plus the gap.
                val offY = (hRealDis - loc[1]) + context.resources.getDimensionPixelSize(R.dimen.space_8_5)
                val offX = context.resources.getDimensionPixelSize(R.dimen.space_12)
                // The distance from the card's right edge to the anchor's center, minus half the
                // arrow width, is negated to shift the arrow left. For example, width 1080, x 900,
                // offX 36, anchor 100 and arrow 20 give 1080-900-36-50-10=84, so translationX is
                // -84.
                binding.ivBottomArrow.translationX = -(wRealDis - loc[0] - offX - anchor.measuredWidth / 2f - binding.ivBottomArrow.layoutParams.width / 2f)
                showAtLocation(anchor, gravity, offX, offY)
            } else {
                // Landscape repeats the portrait math and changes only the right margin.
                val gravity = Gravity.END or Gravity.BOTTOM
                val offY = (hRealDis - loc[1]) + context.resources.getDimensionPixelSize(R.dimen.space_8_5)
                val offX = context.resources.getDimensionPixelSize(R.dimen.space_22)
                binding.ivBottomArrow.translationX = -(wRealDis - loc[0] - offX - anchor.measuredWidth / 2f - binding.ivBottomArrow.layoutParams.width / 2f)
                showAtLocation(anchor, gravity, offX, offY)
            }
            // Only outside calls start the timer, so a re-show after a configuration change keeps
            // the current countdown.
            if (isOutsideCall) initOrRefreshCloseJob()

        }
    }
    private var anchorView: View? = null
    private var isOutsideCall = false
    /**
     * Holds the pending auto-dismiss job so it can be cancelled when restarted.
     */
    private var lastWaitingJob: Job? = null
    private var liveProduct: LiveProduct? = null
    /**
     * Returns false and leaves the card unchanged if the list is empty or the top product's code
     * is not in the list.
     */
    fun updatePopData(
        productList: List<LiveProduct>,
        topProduct: LiveProduct?,
        sessionId: String,
        roomId: String,
        sessionStatusChinese: String
    ): Boolean {
        val isRunningProduct = topProduct !=null
        val curProduct: LiveProduct
        when {
            productList.isEmpty() -> {
                return false
            }
            isRunningProduct -> {
                // The top product is updated in place with price, image, name, description and
                // link from the matching list entry.
                val foundExactProduct = productList.find { it.productCode == topProduct!!.productCode } ?: return false
                topProduct!!.price = foundExactProduct.price
                topProduct.productImgurl = foundExactProduct.productImgurl
                topProduct.productName = foundExactProduct.productName
                topProduct.productDescription = foundExactProduct.productDescription
                topProduct.productWapLinkurl = foundExactProduct.productWapLinkurl

                curProduct = topProduct
            }
            else -> {
                // With no product being explained, the first list entry is shown as a
                // recommendation.
                curProduct = productList[0]
            }
        }

        liveProduct = curProduct
        this.sessionId = sessionId
        this.roomId = roomId
        this.sessionStatusChinese = sessionStatusChinese
        binding.run {
            tvMerchandiseName.text = curProduct.productName
            tvMerchandisePrice.text =
                context.resources.getString(
                    R.string.live_merchandise_price_holder,
                    StringUtils.getDisplayValue(curProduct.price)
                )
            tvCurrentExplain.text =
                context.resources.getString(
                    if (isRunningProduct) R.string.live_merchandise_explaining else R.string.live_merchandise_recommend
                )
            ivIconTopLeft.setImageResource(
                if (isRunningProduct) R.drawable.ic_living else R.drawable.ic_live_merchandise_recommend
            )
            ImageLoaderUtils.displayLocalImage(
                StringUtils.getImgUrl(curProduct.productImgurl),
                ivImgMerchandise,
                R.drawable.color_img_default
            )
        }
        // New data restarts the ten-second timer only while the card is visible.
        if (isShowing) initOrRefreshCloseJob()
        return true
    }

    fun showCorrectPosition(anchor: View) {
        showCorrectPositionInner(anchor, true)
    }

    /**
     * Removes only a pending placement; it neither dismisses the card nor stops the timer.
     */
    fun detach() {
        anchorView?.removeCallbacks(popupRunnable)
    }

    private fun showCorrectPositionInner(anchor: View, isOutsideCall: Boolean) {
        anchorView = anchor
        this.isOutsideCall = isOutsideCall
        // Posting defers placement to the anchor's message queue, so the location is read after
        // pending layout.
        anchor.post(popupRunnable)
    }

    // Restarts the timer that dismisses the popup after DEFAULT_DISPLAY_TIME.
    private fun initOrRefreshCloseJob() {
        lastWaitingJob?.cancel()
        lastWaitingJob = null
        // No timer is started until an anchor has been set.
        if (anchorView != null)  {
            lastWaitingJob = coroutineScope.launch {
                delay(DEFAULT_DISPLAY_TIME)
                // The card may already have been dismissed during the delay.
                if (isShowing) dismiss()
            }
        }
    }

    private fun layoutChange(newConfig: Configuration) {
        // Dismissing and re-posting lets the runnable recompute offsets for the new screen size.
        // Passing false keeps the current timer.
        if (isShowing) {
            dismiss()
            anchorView?.let {
                showCorrectPositionInner(it, false)
            }
        }
    }

    init {
        contentView = binding.root
        height = context.resources.getDimensionPixelOffset(R.dimen.space_186)
        width = context.resources.getDimensionPixelOffset(R.dimen.space_110)
        setBackgroundDrawable(ResourcesCompat.getDrawable(context.resources, R.color.transparent, context.theme))

        // Clicks before any product has been set only record the click.
        binding.root.setOnClickListener { view ->
            liveProduct?.let { product ->
                val liveFullMallData = MultiInfoHelper.Extra.Builder(roomId.orEmpty()).fullMallData(MallMode.transformLiveProduct(product, "bubbleCard_$sessionStatusChinese")).create()
                val multiInfo = MultiInfoHelper.combineInfo(
                    MultiInfoHelper.TYPE.LIVE_GOODS, "0", "1",
                    MultiInfoHelper.MultiDesc(MultiInfoHelper.EVENT_TYPE.GOODS, liveFullMallData)
                )
                ClubMonitor.getMonitorInstance()
                    .eventAction("multicollect", EventType.MULTI_COLL, multiInfo, true)

                // The buy request is sent only for a logged-in user, and its result is ignored.
                if (LoginUtils.isLogined(AppContext.context())) LiveBuyService().buildParams(product.productCode, sessionId).executeNetForCoroutine(
                    coroutineScope, object : ActionCallbackListner<LiveCommonResult> {
                        override fun onFailure(error: ClubError) {
                        }

                        override fun onSuccess(data: LiveCommonResult, requestTag: Int) {
                        }
                    }
                )
                // The product page opens whether or not the user is logged in, with roomid added
                // to the link.
                UIHelper.openMallWeb(
                    context,
                    StringUtils.formatUrl(
                        product.productWapLinkurl,
                        "roomid",
                        roomId
                    )
                )
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        binding.ceRoot.addConfigChangeListener { layoutChange(it) }

        animationStyle = R.style.PopupAnimation_Live
    }

    companion object {
        /**
         * Auto-dismiss delay in milliseconds, which is ten seconds.
         */
        const val DEFAULT_DISPLAY_TIME = 10000L
    }
}
