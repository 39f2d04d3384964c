/*
 * Measures how long a named page takes from a start call to an end call made on the same object,
 * then uploads that duration. Both calls return at once unless they run on the main thread. Any
 * app background event drops every pending start.
 */
package com.lenovo.app.apm.sdk.statistic.v2.annotation

import android.os.Looper
import android.util.Log
import apm.AppConfig2
import apm.LogUploader
import com.lenovo.app.apm.sdk.upload.bean.PageAnalysisData
import app.page.ActivityTracker
import app.page.AppLifecycleListener
import java.lang.ref.WeakReference
import java.util.HashMap

object SpecialPageLaunchProcessor {
    /**
     * Keeps one pending start per page name; a start from a different object replaces the earlier
     * one.
     */
    private val nodeStoreMap = HashMap<String, SpacialBean>()
    init {
        val listener = object : AppLifecycleListener {
            override fun onAppForeground() {
            }

            override fun onAppBackground() {
                nodeStoreMap.clear()
            }
        }
        if (ActivityTracker.listeners.contains(listener).not()) {
            ActivityTracker.listeners.add(listener)
        }
    }

    fun startPageLaunch(obj: Any, pageName: String, extra: String = "") {
        if (Thread.currentThread() != Looper.getMainLooper().thread) return
        if (pageName.isEmpty()) return
        nodeStoreMap[pageName]?.apply {
            // The check is by identity: a repeated start from the same object only restarts its
            // timer.
            if (this.obj?.get() === obj) {
                this.startTime = System.currentTimeMillis()
                return
            }
        }
        val bean = SpacialBean()
        bean.pageName = pageName
        bean.startTime = System.currentTimeMillis()
        bean.obj = WeakReference<Any>(obj)
        nodeStoreMap[pageName] = bean
    }

    fun endPageLaunch(obj: Any, pageName: String, extra: String = "") {
        if (Thread.currentThread() != Looper.getMainLooper().thread) return
        if (pageName.isEmpty()) return
        val bean = nodeStoreMap[pageName] ?: return
        // The end must come from the instance that started, so a collected or replaced reference
        // fails here.
        if (bean.obj?.get() !== obj) return

        nodeStoreMap.remove(pageName)
        bean.obj?.clear()

        val endTime = System.currentTimeMillis()
        val launchTime = endTime - bean.startTime
        val msg = "SpecialPageLaunch->$pageName launchTime=${launchTime}ms"
        if (AppConfig2.logEnabled) Log.i("Acme-Apm", msg)
        // Durations above 5000 ms or not positive are only logged, and their entry is already
        // removed.
        if (launchTime > 5000L) return
        if(launchTime <= 0L) return
        val pageBean = PageAnalysisData()
        // When a server time is known, local times shift onto the server clock: configFetchTime
        // 1000, serverTime 50000 and start 1200 give 50200.
        pageBean.startTime = if(AppConfig2.serverTime > 0L) bean.startTime - AppConfig2.configFetchTime + AppConfig2.serverTime else bean.startTime
        pageBean.endTime = if(AppConfig2.serverTime > 0L) endTime - AppConfig2.configFetchTime + AppConfig2.serverTime else endTime
        pageBean.type = 1
        pageBean.page = pageName
        pageBean.duration = launchTime
        LogUploader.Accessor.getInstance().writeLog(pageBean, 6)
    }

    class SpacialBean {
        var obj: WeakReference<Any>? = null
        var startTime: Long = 0
        var pageName: String = ""
    }
}
