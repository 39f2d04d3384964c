/*
 * Keeps a live-stream small window floating over the activities opened on top of the live host
 * activity. init stores the host, builds and registers the view, and listens to the lifecycle of
 * every activity in the app. Each non-host activity that starts gets the view attached to its
 * root, and the view is removed from that root again when the activity stops. Share and login
 * pages are counted separately, and while any is open, start and stop handling is skipped. When
 * the host returns, reset(true) runs the back block; when it is destroyed, reset(false) tears
 * everything down and notifies listeners with false.
 */
package com.lenovo.club.app.live.smallwindow

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.FrameLayout
import com.lenovo.club.app.AppContext
import com.lenovo.club.app.bean.SimpleBackPage
import com.lenovo.club.app.live.LiveActivity
import com.lenovo.club.app.live.VideoViewManager
import com.lenovo.club.app.pageinfo.ClubMonitor
import com.lenovo.club.app.pageinfo.EventType
import com.lenovo.club.app.service.utils.Logger
import com.lenovo.club.app.util.activityRoot
import com.lenovo.club.app.widget.small_window.SmallWindowManager
import com.lenovo.safeenv.BackgroundScreenListener
import java.lang.ref.WeakReference
import java.util.HashSet

/**
 * description: 直播小窗助手。 只负责在Activity Life周期执行小窗逻辑。
 */
class LiveSmallWindowHelper : Application.ActivityLifecycleCallbacks {

    companion object {
        const val TAG = "LiveSmallWindowHelper"

        /**
         * A single lazily created, synchronized instance holds all the state below for the whole
         * process.
         */
        private val sInstance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { LiveSmallWindowHelper() }

        fun getInstance() = sInstance

        /**
         * 需要登录页，才控制生命周期小窗不处理。
         */
        val loginPageValues = listOf(
            SimpleBackPage.LOGIN_VERCODE.value,
            SimpleBackPage.LOGIN.value,
            SimpleBackPage.LOGIN_SHANYAN.value
        )

        /**
         * 分享页，生命周期内小窗不处理。
         */
        val sharePage = listOf(
            "com.tencent.connect.common.AssistActivity",
            "com.lenovo.club.app.wxapi.WXEntryActivity",
        )
    }

    interface OnSmallWindowListener {
        fun onChange(show: Boolean)
    }

    private var mHostActivity: Activity? = null
    private var mBackToActivityBlock: (() -> Unit)? = null
    private var mLiveSmallWindowView: LiveSmallWindowView? = null

    /**
     * Stays true until the first show. While true, a start is ignored unless inCorrectMode is set,
     * and the first show passes true to show() and registers the background observer.
     */
    private var defaultLps = true
    private var inCorrectMode = false

    /**
     * Counts activities created since init, minus those destroyed, never below 0. At 0,
     * onActivityStarted does nothing.
     */
    private var activityAboveLiveCount = 0
    /**
     * While above 0, start and stop are ignored, so the window is neither moved onto nor removed
     * from share or login pages.
     */
    private var loginPageAboveCount = 0
    private var mRoomId = ""

    /**
     * Held weakly so the helper never keeps an activity root alive; cleared when that activity
     * stops.
     */
    private var mContainer: WeakReference<FrameLayout>? = null
    private val mListenerSet: HashSet<OnSmallWindowListener> = hashSetOf()

    /**
     * init live small window.
     */
    fun init(activity: Activity, backToActivity: () -> Unit) {
        Logger.debug(TAG, "init, activity=$activity.")
        mHostActivity = activity
        mBackToActivityBlock = backToActivity
        // The first callback closes: it reports the event, notifies false and finishes the host,
        // whose destroy then triggers reset(false). The second reopens LiveActivity.
        val smallWindowView = LiveSmallWindowView(activity).apply {
            setOnClickListener(
                {
                    ClubMonitor.getMonitorInstance()
                        .eventAction("clickLiveSmallWindowClose", EventType.COLLECTION, mRoomId, true)
                    notifyAllListener(false)
                    activity.finish()
                },
                {
                    ClubMonitor.getMonitorInstance()
                        .eventAction("clickLiveSmallWindowVideo", EventType.COLLECTION, mRoomId, true)
                    activity.startActivity(Intent(activity, LiveActivity::class.java))
                }
            )
        }.also {
            SmallWindowManager.registerWindow(it)
        }

        mLiveSmallWindowView = smallWindowView
        // Registering makes every activity in the app report here; only reset(false) unregisters.
        AppContext.context().registerActivityLifecycleCallbacks(this)
    }

    fun onModeChanged(inCorrectMode: Boolean) {
        this.inCorrectMode = inCorrectMode
    }

    fun setVideoInfo(roomId: String, flowImgUrl: String?, avatar: String?) {
        Logger.debug(TAG, "setVideoInfo, flowImgUrl=$flowImgUrl, avatar=$avatar")
        mRoomId = roomId
        mLiveSmallWindowView?.setVideoInfo(flowImgUrl, avatar)
    }

    /**
     * fetch small window is showing.
     */
    fun isShowing(): Boolean? = mLiveSmallWindowView?.isAttachedToWindow

    /**
     * @param backOrFinish flag the reset reason(return or finish)
     * @param needNotify whether to notify listeners when finishing.
     */
    fun reset(backOrFinish: Boolean, needNotify: Boolean = true) {
        Logger.debug(TAG, "reset, backOrFinish=$backOrFinish")
        /**
         * 恢复到初始值
         */
        defaultLps = true
        // Restores first-show state, so the next qualifying start counts as a first show again.
        activityAboveLiveCount = 0
        loginPageAboveCount = 0
        mRoomId = ""
        mContainer = null

        mLiveSmallWindowView?.let { view ->
            view.reset()
            (view.parent as? ViewGroup)?.removeView(view)
            // On both paths the view is detached and unregistered. The back path keeps the view
            // instance so a later start can show it again.
            SmallWindowManager.unregisterWindow(view)
        }

        BackgroundScreenListener.getInstance().unregisterListener(mBackgroundObserver)

        // Going back keeps the host, listeners and callbacks. Finishing clears them all, and
        // needNotify false lets the caller skip the false notification.
        if (backOrFinish) {
            mBackToActivityBlock?.invoke()
        } else {
            if (needNotify) notifyAllListener(false)
            mListenerSet.clear()
            mHostActivity = null
            mLiveSmallWindowView = null
            mBackToActivityBlock = null
            AppContext.context().unregisterActivityLifecycleCallbacks(this)
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        Logger.debug(TAG, "onActivityCreated, activity=$activity")
        // Every created activity is counted, share and login pages included.
        ++activityAboveLiveCount
        // A page matches by canonical class name in sharePage or by its BUNDLE_KEY_PAGE int extra
        // in loginPageValues; a missing extra reads -1 and never matches.
        if (sharePage.contains(activity.javaClass.canonicalName ?: "") || loginPageValues.contains(
                activity.intent.getIntExtra(
                    "BUNDLE_KEY_PAGE", -1
                )
            )
        ) {
            ++loginPageAboveCount
        }
    }

    override fun onActivityStarted(activity: Activity) {
        Logger.debug(TAG, "onActivityStarted, activity=$activity")
        if (loginPageAboveCount > 0) return
        if (activityAboveLiveCount == 0) return
        // The host coming back to the foreground means the user returned, so the window is
        // dismissed and the back block runs.
        if (activity == mHostActivity) {
            reset(true)
            return
        }

        // Example: on the first start with inCorrectMode false and defaultLps true, this returns
        // and nothing is shown.
        if (!inCorrectMode && defaultLps) return

        val container: FrameLayout = activity.activityRoot()
        mContainer = WeakReference(container)
        // Skips a view already in this root; otherwise detaches it from its previous parent first,
        // because a View can have only one parent.
        mLiveSmallWindowView?.let { smallWindowView ->
            if (smallWindowView.parent === container)
                return
            (smallWindowView.parent as? ViewGroup)?.removeView(smallWindowView)
            smallWindowView.show(container, defaultLps)
        }

        // Runs only on the first show after init or reset, so the observer is registered once per
        // session.
        if (defaultLps) {
            Logger.debug(TAG, "first Show.")
            BackgroundScreenListener.getInstance().registerListener(mBackgroundObserver)
            mLiveSmallWindowView?.firstShow()
        }

        notifyAllListener(true)
        defaultLps = false
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityStopped(activity: Activity) {
        Logger.debug(TAG, "onActivityStopped, activity=$activity")
        if (loginPageAboveCount > 0) return

        // The stopped activity's root; the weak container is dropped only if it points to this
        // same root.
        val container: FrameLayout = activity.activityRoot()
        mContainer?.let {
            if (it.get() === container)
                mContainer = null
        }
        mLiveSmallWindowView?.let { smallWindowView ->
            if (smallWindowView.isAttachedToWindow)
                container.removeView(smallWindowView)
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        Logger.debug(TAG, "onActivityDestroyed, activity=$activity")
        // Floored at 0 because activities created before registration still report their destroy
        // here.
        if (activityAboveLiveCount > 0)
            --activityAboveLiveCount
        if (sharePage.contains(activity.javaClass.canonicalName ?: "") || loginPageValues.contains(
                activity.intent.getIntExtra(
                    "BUNDLE_KEY_PAGE", -1
                )
            )
        ) {
            if (loginPageAboveCount > 0)
                --loginPageAboveCount
        }

        // The host's destroy ends the session with a full teardown and a false notification.
        if (activity == mHostActivity) {
            reset(false)
        }
    }

    /**
     * 注册监听
     */
    fun registerOnSmallWindowListener(listener: OnSmallWindowListener) {
        mListenerSet.add(listener)
    }

    /**
     * 注销监听
     */
    fun unregisterOnSmallWindowListener(listener: OnSmallWindowListener) {
        mListenerSet.remove(listener)
    }

    /**
     * 通知到所有的业务界面
     */
    private fun notifyAllListener(showOrFinish: Boolean) {
        Logger.debug(TAG, "notifyAllListener, showOrFinish: $showOrFinish")
        // The set is unordered, so listeners are called in no fixed order; duplicates were already
        // collapsed by add.
        mListenerSet.iterator().forEach {
            it.onChange(showOrFinish)
        }
    }

    /**
     * Forwards the foreground/background pause flag to the video manager; any exception is logged
     * rather than thrown out of the callback.
     */
    private val mBackgroundObserver = BackgroundScreenListener.Observer { pause: Boolean, isP: Boolean ->  //前后台切换
        try {
            VideoViewManager.getInstance().resumeOrPause(pause)
        } catch (e: Exception) {
            Logger.error(TAG, "mBackgroundObserver Exception: " + e.message)
        }
    }
}
