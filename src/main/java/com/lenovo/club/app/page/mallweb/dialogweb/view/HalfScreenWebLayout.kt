/*
 * Shows a web page in a bottom sheet inside a full-screen ConstraintLayout, with a dim backdrop
 * behind a content panel that slides up from below. Callers first call setViewData, which builds
 * the title bar, backdrop, broadcast receiver and WebView. They then preload or load a URL and
 * call show and hide, which animate the panel's translationY and the backdrop's alpha. Dragging
 * the title bar handle changes the panel's layout height, and a long enough downward drag
 * dismisses it. contentHeight is shared by the drag, show and hide paths and is both the panel
 * height and the distance hide slides it down.
 */
package com.lenovo.club.app.page.mallweb.dialogweb.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.TouchDelegate
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.lenovo.club.app.AppContext
import com.lenovo.club.app.R
import com.lenovo.club.app.ai.bean.LeAiLabelInputParams
import com.lenovo.club.app.databinding.DialogHalfWebviewBinding
import com.lenovo.club.app.databinding.TitlebarDialogHalfWebviewCommonBinding
import com.lenovo.club.app.databinding.TitlebarDialogHalfWebviewLeXiangBinding
import com.lenovo.club.app.page.goods.widget.DetailCallback
import com.lenovo.club.app.page.mall.cashier.GoCashierHelper
import com.lenovo.club.app.page.mallweb.bean.AppAudioBean
import com.lenovo.club.app.page.mallweb.bean.HeadBean
import com.lenovo.club.app.page.mallweb.bean.NaviTitle
import com.lenovo.club.app.page.mallweb.dialogweb.bean.LexiangEmbeddingBean
import com.lenovo.club.app.page.mallweb.javascript.CheckOutJavaScriptInterface
import com.lenovo.club.app.page.mallweb.javascript.JavaScriptInterface
import com.lenovo.club.app.page.mallweb.util.MyWebChromeClient
import com.lenovo.club.app.page.mallweb.util.MyWebViewClient
import com.lenovo.club.app.page.mallweb.util.WebViewUtil
import com.lenovo.club.app.page.mallweb.view.ScrollConflictSupportWebView
import com.lenovo.club.app.service.ClubError
import com.lenovo.club.app.service.goods.model.AssistantDialogAd
import com.lenovo.club.app.service.utils.Logger
import com.lenovo.club.app.util.PermissionUtils
import com.lenovo.club.app.util.StringUtils
import com.lenovo.club.app.util.Switch
import com.lenovo.club.app.util.TDevice
import com.lenovo.club.app.util.valueOrEmpty
import com.lenovo.club.mall.beans.cashier.CashierInfoResult
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop

import kotlin.math.abs

import play.club.clubtag.utils.ImageLoaderUtils

/**
 * Acts as the host for the JavaScript bridge, the web and chrome clients, the detail callback and
 * the cashier listener, so the page drives titles, URL sync, login marking and permission requests
 * through the overrides below.
 */
class HalfScreenWebLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttrs: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttrs), JavaScriptInterface.HeadInterFace,
    MyWebViewClient.WebLoadSturt, MyWebChromeClient.getTitleListener, DetailCallback, GoCashierHelper.CashInfoListener {

    companion object {
        /**
         * Any titleBarType other than TITLE_BAR_TYPE_COMMON builds the logo title bar in initView.
         */
        const val TITLE_BAR_TYPE_COMMON = 0
        const val TITLE_BAR_TYPE_LOGO = 1

        private const val LOG_TAG = "HalfScreenWebLayout"
        /**
         * The configured ratio is clamped to MIN..MAX, so 0.2 becomes 0.4 and 1.0 becomes 0.9;
         * drags can never grow the panel past MAX_HEIGHT_RATIO of the available height.
         */
        private const val MIN_HEIGHT_RATIO = 0.4f
        private const val MAX_HEIGHT_RATIO = 0.9f
        private const val DEFAULT_HEIGHT_RATIO = 0.9f
        /**
         * A downward drag of at least this fraction of the available height dismisses the panel,
         * for example 600px when the available height is 2000px.
         */
        private const val DISMISS_DRAG_THRESHOLD_RATIO = 0.3f
    }

    /**
     * Milliseconds, shared by the show, hide and height snap-back animators.
     */
    private val animationDuration: Long = 300
    private val binding: DialogHalfWebviewBinding
    /**
     * Set at the start of show and of hide, not when their animations end; a drag can only start
     * while this is true.
     */
    private var mShowing = false
    private var mTitleBarType = TITLE_BAR_TYPE_COMMON

    private var mActivity: Activity
    var onEmbedCall: ((LexiangEmbeddingBean.Wap2AppBean?) -> Unit)? = null
    private var configuredHeightRatio = DEFAULT_HEIGHT_RATIO
    /**
     * Current panel height in pixels, also the translationY hide slides to.
     */
    private var contentHeight = 0

    private val dimBackgroundView: View
    private var mOnHideCallback: (() -> Unit)? = null
    /**
     * Ids mapped to function names sent by the page through setFuncName; a null name is not
     * stored.
     */
    private val funcMap: HashMap<Int, String> = HashMap()
    private var titleBarCommonBinding: TitlebarDialogHalfWebviewCommonBinding? = null
    private var titleBarLogoBinding: TitlebarDialogHalfWebviewLeXiangBinding? = null
    private var myWebViewClient: MyWebViewClient? = null
    /**
     * -1 means no permission request made by this layout is pending.
     */
    private var pendingPermissionRequestCode = -1
    private var pendingPermissionGrant: PermissionUtils.PermissionGrant? = null
    /**
     * Number of open web popups; native chrome is restored only when this returns to 0.
     */
    private var webPopupDepth = 0
    private var nativeViewVisibilityBeforePopup: NativeViewVisibility? = null
    private var panelTranslationAnimator: ValueAnimator? = null
    private var panelHeightAnimator: ValueAnimator? = null
    /**
     * Minimum finger travel in pixels before a touch on the drag handle counts as a drag rather
     * than a tap.
     */
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    /**
     * Last known page URL, set by preload and asyncUrl and reloaded when the login state changes.
     */
    private var mWapUrl: String? = null

    init {
        // Attaches the panel layout as a child of this view; binding.root is the sliding content
        // panel.
        binding = DialogHalfWebviewBinding.inflate(LayoutInflater.from(context), this, true)

        configuredHeightRatio = DEFAULT_HEIGHT_RATIO

        // The backdrop starts hidden and fully transparent; tapping it runs the same hide path as
        // the close button.
        dimBackgroundView = View(context).apply {
            setBackgroundColor(Color.parseColor("#80000000"))
            alpha = 0f
            visibility = GONE
            setOnClickListener {
                hide()
            }
        }

        // Throws ClassCastException when the layout is created with a context that is not an
        // Activity.
        mActivity = context as Activity
    }

    /**
     * Snapshot of the native views' state taken when the first web popup opens, so it can be put
     * back exactly.
     */
    private data class NativeViewVisibility(
        val titleBar: Int,
        val ads: Int,
        val errorLayout: Int,
        val contentPanelBackground: Drawable?
    )

    /**
     * Created in setupWebView, so preload, load, onResume and the other WebView calls throw until
     * setViewData has run.
     */
    private lateinit var webView: ScrollConflictSupportWebView

    private fun initView(
        heightRatio: Float = DEFAULT_HEIGHT_RATIO,
        titleBarType: Int = TITLE_BAR_TYPE_COMMON,
        titleStr: String? = null,
        logoImgUrl: String? = null
    ) {
        layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        // Example: a ratio of 0.5 on a 2000px screen gives contentHeight 1000.
        configuredHeightRatio = heightRatio.coerceIn(MIN_HEIGHT_RATIO, MAX_HEIGHT_RATIO)
        contentHeight = (TDevice.getScreenHeight(context) * configuredHeightRatio).toInt()

        // Index 0 draws the backdrop beneath the panel; 0x0 size with all four edges constrained
        // makes it fill the parent.
        addView(dimBackgroundView, 0, LayoutParams(0, 0).apply {
            topToTop = LayoutParams.PARENT_ID
            bottomToBottom = LayoutParams.PARENT_ID
            startToStart = LayoutParams.PARENT_ID
            endToEnd = LayoutParams.PARENT_ID
        })

        (binding.root.layoutParams as? LayoutParams)?.apply {
            // Pins the panel to the bottom edge at contentHeight, so it grows upward.
            bottomToBottom = LayoutParams.PARENT_ID
            height = contentHeight
        }
        // Starts the panel fully below the bottom edge so show slides it from contentHeight to 0.
        binding.root.translationY = contentHeight.toFloat()

        if (titleBarType == TITLE_BAR_TYPE_COMMON) {
            val titleBar = TitlebarDialogHalfWebviewCommonBinding
                .inflate(LayoutInflater.from(context), binding.clTitleBar)
            titleBar.root.setBackgroundColor(Color.WHITE)
            // A null titleStr leaves the title empty until the page supplies one through showTitle
            // or headWithCustomTitle.
            titleBar.tvTitle.text = titleStr
            titleBar.ivClose.setOnClickListener {
                hide()
            }
            setupHeightDrag(titleBar.dragIndicator)
            titleBarCommonBinding = titleBar
        } else {
            val titleBar =
                TitlebarDialogHalfWebviewLeXiangBinding.inflate(LayoutInflater.from(context), binding.clTitleBar)
            titleBar.root.setBackgroundColor(Color.WHITE)
            // Falls back to the bundled logo drawable when the URL cannot be loaded.
            ImageLoaderUtils.displayLocalImage(
                StringUtils.getImgUrl(logoImgUrl),
                titleBar.ivLogo,
                R.drawable.ic_wap_head_native_le_ai_logo
            )
            titleBar.ivClose.setOnClickListener {
                hide()
            }
            setupHeightDrag(titleBar.dragIndicator)
            titleBarLogoBinding = titleBar
        }

        // The receiver and WebView are set up only here, so setViewData must run before any
        // loading or showing.
        registerLocalBroadcastReceiver()
        setupWebView()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupHeightDrag(dragIndicator: View) {
        // Gesture state captured by the listener closure, one set per drag handle.
        var downRawY = 0f
        var heightOnDown = 0
        var dragging = false
        // Enlarge the drag handle's touch area by 20dp on every side
        dragIndicator.post {
            // Runs after layout so getHitRect returns real bounds; a negative inset grows the
            // rect, and it replaces any touchDelegate the parent already had.
            val parent = dragIndicator.parent as? View ?: return@post
            val rect = Rect()
            dragIndicator.getHitRect(rect)
            val expansion = -(20 * resources.displayMetrics.density).toInt()
            rect.inset(expansion, expansion)
            parent.touchDelegate = TouchDelegate(rect, dragIndicator)
        }
        dragIndicator.setOnTouchListener { dragTarget, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    // Returning false on ACTION_DOWN drops the whole gesture, so a hidden panel
                    // cannot be dragged.
                    if (!mShowing) return@setOnTouchListener false
                    // Stops a running snap-back so it does not overwrite the height set by this
                    // drag.
                    panelHeightAnimator?.cancel()
                    downRawY = event.rawY
                    heightOnDown = contentHeight
                    dragging = false
                    // Keeps ancestors such as scrolling containers from taking the move events
                    // away from the handle.
                    dragTarget.parent?.requestDisallowInterceptTouchEvent(true)
                }

                MotionEvent.ACTION_MOVE -> {
                    val deltaY = event.rawY - downRawY
                    // Until the finger travels touchSlop, the gesture remains a tap and the height
                    // is not changed.
                    if (!dragging && abs(deltaY) >= touchSlop) {
                        dragging = true
                    }
                    if (dragging) {
                        val maxHeight = (getAvailableHeight() * MAX_HEIGHT_RATIO).toInt()
                        // Dragging up gives a negative delta and a taller panel. Example: from
                        // 1500, dragging up 200px gives 1700, and on a 2000px layout the cap is
                        // 1800. Dragging down 500px gives 1000, and the height never goes below 0.
                        val newHeight = (heightOnDown - deltaY.toInt()).coerceIn(0, maxHeight)
                        // Skips a relayout when the clamped height has not changed.
                        if (newHeight != contentHeight) {
                            updatePanelHeight(newHeight)
                        }
                    }
                }

                MotionEvent.ACTION_UP -> {
                    dragTarget.parent?.requestDisallowInterceptTouchEvent(false)
                    if (!dragging) {
                        // A tap on the handle is passed on as a normal click.
                        dragTarget.performClick()
                    } else {
                        val availableHeight = getAvailableHeight()
                        val dragDistance = event.rawY - downRawY
                        // Only downward travel counts: with 2000px available, dragging down 600px
                        // or more hides the panel. Shorter or upward drags animate back to the
                        // configured default height.
                        if (dragDistance >= availableHeight * DISMISS_DRAG_THRESHOLD_RATIO) {
                            hide()
                        } else {
                            animatePanelHeight(getDefaultPanelHeight(availableHeight))
                        }
                    }
                }

                // A cancelled drag never dismisses the panel; it only snaps back to the default
                // height.
                MotionEvent.ACTION_CANCEL -> {
                    dragTarget.parent?.requestDisallowInterceptTouchEvent(false)
                    if (dragging) {
                        animatePanelHeight(getDefaultPanelHeight(getAvailableHeight()))
                    }
                }

                else -> return@setOnTouchListener false
            }
            // Consumes down, move, up and cancel so the handle keeps receiving the rest of the
            // gesture.
            true
        }
    }

    private fun getAvailableHeight(): Int {
        // Before the first layout the view height is 0, so the screen height is used instead.
        return height.takeIf { it > 0 } ?: TDevice.getScreenHeight(context).toInt()
    }

    private fun getDefaultPanelHeight(availableHeight: Int = getAvailableHeight()): Int {
        // Example: 2000px available at a ratio of 0.9 gives 1800.
        return (availableHeight * configuredHeightRatio).toInt()
    }

    /**
     * Keeps contentHeight and the panel's layout height in step, so hide slides the panel out by
     * exactly its current height.
     */
    private fun updatePanelHeight(newHeight: Int) {
        contentHeight = newHeight
        binding.root.layoutParams = binding.root.layoutParams.apply {
            height = newHeight
        }
    }

    /**
     * Starts from the current height and cancels any running height animation so two animators
     * never write the height at once.
     */
    private fun animatePanelHeight(targetHeight: Int) {
        panelHeightAnimator?.cancel()
        panelHeightAnimator = ValueAnimator.ofInt(contentHeight, targetHeight).apply {
            duration = animationDuration
            interpolator = FastOutSlowInInterpolator()
            addUpdateListener {
                updatePanelHeight(it.animatedValue as Int)
            }
            start()
        }
    }

    private fun registerLocalBroadcastReceiver() {
        // Registered on the application-wide LocalBroadcastManager; destroy must unregister it or
        // the receiver and this view stay referenced.
        LocalBroadcastManager.getInstance(AppContext.context()).registerReceiver(
            broadcastReceiver,
            IntentFilter().apply {
                addAction("com.lenovo.club.action.USER_CHANGE")
                addAction("intent_action_cancel_login")
                addAction("com.lenovo.club.action.LOGOUT")
                addAction("INTENT_ACTION_PAY_SUCCESS")
                addAction("INTENT_ACTION_PAY_CANCEL")
                addAction("INTENT_ACTION_PAY_FAILURE")
            })
    }

    private fun setupWebView() {
        // Built in code and placed in the container at full size, with overscroll effects turned
        // off.
        webView = ScrollConflictSupportWebView(context)
        webView.overScrollMode = OVER_SCROLL_NEVER
        binding.flWebviewContainer.addView(webView, LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        ))

        webView.detailCallback = this

        myWebViewClient = MyWebViewClient(mActivity, this).apply {
            setWebLoadSturt(this@HalfScreenWebLayout)
        }
        // Not null here, because it was assigned in the statement above.
        webView.webViewClient = myWebViewClient!!
        webView.webChromeClient = MyWebChromeClient(mActivity, webView).apply {
            setWebTitleListener(this@HalfScreenWebLayout)
        }
        // Switch.checkoutStatus is read only once here, so a later change does not swap the bridge
        // class.
        scriptInterface = if (Switch.checkoutStatus) {
            CheckOutJavaScriptInterface(webView, mActivity, this, this)
        } else {
            JavaScriptInterface(webView, mActivity, this, this)
        }
        scriptInterface!!.setTouHaredFace(this)
        // The page reaches the bridge as the JavaScript object HomeIntent; destroy removes it
        // under the same name.
        webView.addJavascriptInterface(scriptInterface!!, "HomeIntent")
    }

    /**
     * Entry point that must run once before preload, load or show; it stores the hide callback and
     * title bar type, then builds the views.
     */
    fun setViewData(
        onHideCallback: (() -> Unit)? = null,
        heightRatio: Float = DEFAULT_HEIGHT_RATIO,
        titleBarType: Int = TITLE_BAR_TYPE_COMMON,
        titleStr: String? = null,
        logoImgUrl: String? = null
    ) {
        Logger.debug(LOG_TAG, "setViewData, heightRatio=$heightRatio, titleBarType=$titleBarType, titleStr=$titleStr, logoImgUrl=$logoImgUrl")
        this.mOnHideCallback = onHideCallback
        mTitleBarType = titleBarType
        initView(heightRatio, titleBarType, titleStr, logoImgUrl)
    }

    fun setAdData(ad: AssistantDialogAd?, onAdCallback: (AssistantDialogAd) -> Unit) {
        // The ad row shows only when an ad exists, its image URL is not empty and its status is
        // exactly 1; otherwise it is gone.
        if (ad == null || ad.imageUrl.isNullOrEmpty() || ad.status != 1) {
            binding.llAds.visibility = View.GONE
        } else {
            binding.llAds.visibility = View.VISIBLE
            // The image is sized to the screen width minus twice the space_22 margin.
            ImageLoaderUtils.displayLocalImageWH(
                valueOrEmpty(ad.imageUrl),
                binding.ivAds,
                R.drawable.color_img_default,
                null,
                TDevice.getScreenWidth(context).toDouble() - resources.getDimension(R.dimen.space_22) * 2
            )
            binding.ivAds.setOnClickListener {
                onAdCallback(ad)
            }
        }
    }

    /** Hides the native chrome while web popups are open; restored when the last one closes. */
    fun onWebPopupOpened() {
        // Only the first popup takes the snapshot, so nested popups never record the
        // already-hidden state; clearing the background leaves the panel transparent behind the
        // popup.
        if (webPopupDepth == 0) {
            nativeViewVisibilityBeforePopup = NativeViewVisibility(
                titleBar = binding.clTitleBar.visibility,
                ads = binding.llAds.visibility,
                errorLayout = binding.errorLayout.visibility,
                contentPanelBackground = binding.root.background
            )
            binding.clTitleBar.visibility = View.GONE
            binding.llAds.visibility = View.GONE
            binding.errorLayout.visibility = View.GONE
            binding.root.background = null
        }
        webPopupDepth += 1
        Logger.debug(LOG_TAG, "onWebPopupOpened, depth=$webPopupDepth")
    }

    fun onWebPopupClosed() {
        // A close without a matching open is ignored, so the depth never goes below 0.
        if (webPopupDepth <= 0) {
            Logger.debug(LOG_TAG, "onWebPopupClosed ignored, depth=$webPopupDepth")
            return
        }
        webPopupDepth -= 1
        Logger.debug(LOG_TAG, "onWebPopupClosed, depth=$webPopupDepth")
        if (webPopupDepth == 0) {
            nativeViewVisibilityBeforePopup?.let {
                binding.clTitleBar.visibility = it.titleBar
                binding.llAds.visibility = it.ads
                binding.errorLayout.visibility = it.errorLayout
                binding.root.background = it.contentPanelBackground
            }
            nativeViewVisibilityBeforePopup = null
        }
    }

    /**
     * Stores the URL even when there is no network, so a later login-change reload can still use
     * it; resumeTimers restarts JavaScript timers that onPause may have stopped.
     */
    fun preload(url: String) {
        Logger.debug(LOG_TAG, "preload: loadUrl=$url")
        mWapUrl = url
        WebViewUtil.initWebView(webView, context, url)
        webView.resumeTimers()
        if (TDevice.hasNetwork() && url.isNotEmpty()) {
            webView.loadUrl(url)
            // Reports the same load to the analytics hook after the real loadUrl call.
            JSHookAop.loadUrl(webView, url)
        }
    }

    fun load(url: String, executeJs: Boolean) {
        Logger.debug(LOG_TAG, "load, url=$url, executeJs=$executeJs")
        // With executeJs true the URL is loaded directly: there is no WebViewUtil setup and no
        // network or empty check, and mWapUrl is left unchanged.
        if (executeJs) {
            webView.loadUrl(url)
            JSHookAop.loadUrl(webView, url)
        } else {
            preload(url)
        }
    }

    fun show() {
        Logger.debug(LOG_TAG, "show, parent=$parent")
        // Does nothing while the layout is not attached to a parent.
        if (parent == null) return
        panelTranslationAnimator?.cancel()
        panelHeightAnimator?.cancel()
        // Resets the height to the configured default, discarding any height left from an earlier
        // drag, before sliding in.
        updatePanelHeight(getDefaultPanelHeight())
        dimBackgroundView.visibility = View.VISIBLE
        // Fades from the current alpha, so an interrupted hide continues smoothly. Example: a
        // start of 0.4 at fraction 0.5 gives 0.7.
        val startAlpha = dimBackgroundView.alpha
        panelTranslationAnimator = ValueAnimator.ofFloat(binding.root.translationY, 0f).apply {
            duration = animationDuration
            interpolator = FastOutSlowInInterpolator()
            addUpdateListener {
                binding.root.translationY = it.animatedValue as Float
                dimBackgroundView.alpha = startAlpha + (1f - startAlpha) * it.animatedFraction
            }
            start()
        }
        // Set right away, so the handle can be dragged while the slide-in is still running.
        mShowing = true
    }

    /**
     * mOnHideCallback runs as soon as hide is called, not when the slide-out ends.
     */
    fun hide() {
        Logger.debug(LOG_TAG, "hide, parent=$parent")
        mShowing = false
        panelHeightAnimator?.cancel()
        panelTranslationAnimator?.cancel()
        val startAlpha = dimBackgroundView.alpha
        panelTranslationAnimator = ValueAnimator.ofFloat(binding.root.translationY, contentHeight.toFloat()).apply {
            duration = animationDuration
            interpolator = FastOutSlowInInterpolator()
            addUpdateListener {
                binding.root.translationY = it.animatedValue as Float
                dimBackgroundView.alpha = startAlpha * (1f - it.animatedFraction)
            }
            addListener(object : AnimatorListenerAdapter() {
                // ValueAnimator calls onAnimationEnd after a cancel too; this flag stops a show
                // that interrupts hide from having its backdrop hidden and its height reset.
                private var canceled = false

                override fun onAnimationCancel(animation: Animator) {
                    canceled = true
                }

                override fun onAnimationEnd(animation: Animator) {
                    if (canceled) return
                    dimBackgroundView.visibility = View.GONE
                    // Leaves the panel parked just below the screen at its default height, ready
                    // for the next show.
                    val defaultHeight = getDefaultPanelHeight()
                    updatePanelHeight(defaultHeight)
                    binding.root.translationY = defaultHeight.toFloat()
                }
            })
            start()
        }
        mOnHideCallback?.invoke()
    }

    fun checkShow(): Boolean = mShowing

    private var scriptInterface: JavaScriptInterface? = null
    private var loginMark = false

    /**
     * Passes activity results to the WebView, for example for file choosers it started.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        webView.onActivityResult(requestCode, resultCode, data)
    }

    fun onResume() {
        webView.onResume()
    }

    fun onPause() {
        webView.onPause()
        // Also pauses the bridge as well as the WebView.
        scriptInterface?.onPause()
    }

    /**
     * Returns true only when the result matches the request this layout is still waiting for, so
     * the caller can route other results elsewhere.
     */
    fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ): Boolean {
        // Copied to a local value so the null check and the call use the same grant.
        val pendingGrant = pendingPermissionGrant
        if (requestCode != pendingPermissionRequestCode || pendingGrant == null) {
            return false
        }
        PermissionUtils.requestPermissionsResult(
            mActivity,
            requestCode,
            permissions,
            grantResults,
            pendingGrant
        )
        return true
    }

    private val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                "com.lenovo.club.action.USER_CHANGE", "com.lenovo.club.action.LOGOUT" -> {
                    WebViewUtil.initUserAgent(webView, context, mWapUrl)
                    WebViewUtil.refreshCookie(context)
                    // Reload so the page picks up the new login state
                    mWapUrl?.run {
                        webView.loadUrl(this)
                        val webViewAccess: WebView = webView
                        JSHookAop.loadUrl(webViewAccess, this)
                    }
                }

                "intent_action_cancel_login" -> if (loginMark) {
                    scriptInterface?.goBack()
                }
            }
        }
    }

    fun destroy() {
        // Cancels the animators first so no update listener touches views after teardown.
        panelHeightAnimator?.cancel()
        panelTranslationAnimator?.cancel()
        LocalBroadcastManager.getInstance(AppContext.context()).unregisterReceiver(broadcastReceiver)
        // Clears the listener registered on the shared GoCashierHelper instance.
        GoCashierHelper.getInstance().removeListener()
        scriptInterface?.run {
            webView.removeJavascriptInterface("HomeIntent")
        }
        // The layout is unusable after this: the WebView is destroyed and the view removes itself
        // from its parent.
        webView.onDestroy()
        (parent as? ViewGroup)?.removeView(this)
    }

    fun getCurrentUrl(): String {
        // Returns an empty string when no URL has been loaded.
        return valueOrEmpty(mWapUrl)
    }

    override fun requestPermission(requestCode: Int, mPermissionGrant: PermissionUtils.PermissionGrant?) {
        requestPermission(requestCode, mPermissionGrant, false)
    }

    override fun requestPermission(
        requestCode: Int,
        mPermissionGrant: PermissionUtils.PermissionGrant?,
        canBack: Boolean
    ) {
        // A null grant returns without asking for any permission.
        val grant = mPermissionGrant ?: return
        // Clears the pending state before forwarding, so a second result with the same code is not
        // dispatched again.
        val wrapper = object : PermissionUtils.PermissionGrant {
            override fun onPermissionGranted(requestCode: Int) {
                pendingPermissionRequestCode = -1
                pendingPermissionGrant = null
                grant.onPermissionGranted(requestCode)
            }
        }
        // Recorded before the request so onRequestPermissionsResult can match the result when it
        // arrives.
        pendingPermissionRequestCode = requestCode
        pendingPermissionGrant = wrapper
        PermissionUtils.requestPermission(mActivity, requestCode, wrapper)
    }

    override fun goNotificationSettingPage(key: String?) {
    }

    override fun getNotificationEnable(key: String?) {
    }

    override fun getShareNotificationEnable(actId: String?, desc: String?) {
    }

    override fun visibleBottomAudioBtn(bean: AppAudioBean?) {
    }

    override fun hideBottomAudioBtn() {
    }

    override fun hideLoadingView(newProgress: Int) {
    }

    override fun headStructureDate(tou: HeadBean?) {
        // ignore
    }

    override fun headerStyleChangeByJs(headerType: String?, head: HeadBean?) {
        // ignore
    }

    override fun callJsDate() {

    }

    override fun headDetailDisplay(tag: String?) {

    }

    /**
     * Only the common title bar has a text title; the logo title bar is left as it is.
     */
    override fun clearCustomTitle() {
        if (mTitleBarType == TITLE_BAR_TYPE_COMMON) {
            titleBarCommonBinding?.tvTitle?.text = ""
        }
    }

    /**
     * Keeps mWapUrl in step with the page, so a reload after a login change opens the page
     * currently shown.
     */
    override fun asyncUrl(asyncUrl: String) {
        mWapUrl = asyncUrl
    }

    override fun headWithCustomTitle(customTitle: NaviTitle?) {
        // A null or empty title keeps the current text; the logo title bar ignores titles.
        if (mTitleBarType == TITLE_BAR_TYPE_COMMON &&
            customTitle?.title?.isNotEmpty() == true
        ) {
            titleBarCommonBinding?.tvTitle?.visibility = View.VISIBLE
            titleBarCommonBinding?.tvTitle?.text = customTitle.title
        }
    }

    override fun headScorllByJs(count: Int) {
    }

    override fun getServiceRepairStr(): String {
        return ""
    }

    override fun setMessageGone() {

    }

    override fun callLocation(isToPosition: Boolean, isOpenChange: Boolean) {
    }

    override fun setPaySuccess() {
    }

    override fun setOrderToDetail(isOrderToDetail: Boolean) {
    }

    override fun isOrderList() {
    }

    override fun setWarrantyNotRefresh(isNeedRefresh: Boolean) {
    }

    override fun showCashierDialog(fromSettlement: Boolean) {
    }

    override fun onHomeAiTabChange(tabIndex: Int) {
    }

    override fun onAILongPressInput(clickType: Int) {
    }

    override fun onGetAiEntryInfo() {
    }

    override fun onFailure(msg: String?, orderCode: String?, paymentCode: String?) {
    }

    override fun onSuccess(inputParams: String?, bizInfo: String?, bizCode: String?, result: CashierInfoResult?, data: String?) {
    }

    override fun onError(clubError: ClubError?, data: String?) {
    }

    override fun showNoticeDialog(webView: WebView?) {
    }

    @Deprecated("Deprecated")
    override fun onAppLeAiSwitch(status: Boolean) {
    }

    override fun onAppLeAiStatus(status: Int) {
    }

    override fun setFuncName(id: Int, func: String?) {
        // A null name is dropped without removing any earlier entry for the same id.
        func ?: return
        funcMap[id] = func
    }

    override fun setLoginMark(loginMark: Boolean) {
        this.loginMark = loginMark
    }

    override fun getMonitorCode(): String {
        return ""
    }

    override fun onCheckLeAiSwitchStatus() {
    }

    override fun onAiLabelInput(inputParams: LeAiLabelInputParams?) {
    }

    override fun evaluateColumnSum(columnNum: Int) {
    }

    override fun onLexiangEmbedCall(embedBean: LexiangEmbeddingBean.Wap2AppBean?) {
        // Nothing happens when no onEmbedCall handler is set.
        onEmbedCall?.invoke(embedBean)
    }

    override fun onPageFinished() {
        Logger.debug(LOG_TAG, "onPageFinished.")
    }

    override fun onPageStarted(url: String?) {
        Logger.debug(LOG_TAG, "onPageStarted, url=$url.")
    }

    override fun showTitle(title: String?) {
        // Uses the same rules as headWithCustomTitle, and whichever of the two runs last sets the
        // text that is shown.
        if (mTitleBarType == TITLE_BAR_TYPE_COMMON &&
            title?.isNotEmpty() == true
        ) {
            titleBarCommonBinding?.tvTitle?.visibility = View.VISIBLE
            titleBarCommonBinding?.tvTitle?.text = title
        }
    }
}
