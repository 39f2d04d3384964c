/*
 * Keeps one shared registry of observers and forwards list scroll-position changes and color
 * resets to each registered Observer. Because the constructor is private, the only instance comes
 * from the companion's synchronized lazy. Observers register and unregister themselves, and
 * notifications reach them in registration order.
 */
package com.lenovo.club.app.page.home

import android.view.ViewParent

class NewTabBgColorListener private constructor(){

    private val observers: MutableList<Observer> = mutableListOf()


    /**
    设置观察者
     */
    fun registerListener(observer: Observer) {
        // Duplicates are ignored, so each observer is called at most once per notification.
        if (observers.contains(observer)) {
            return
        }
        observers.add(observer)
    }

    /**
    移除观察者
     */
    fun unRegisterListener(observer: Observer) {
        if (observers.contains(observer)) {
            observers.remove(observer)
        }
    }

    /**
     * listview/recycleview 状态改变时通知
     */
    fun notifyDataSetChanged(viewParent: ViewParent?, position: Int) {
        for (observer in observers) {
            observer.notifyDataSetChanged(viewParent, position)
        }
    }

    /**
     * 通知恢复初始化颜色
     */
    fun resetColor() {
        for (observer in observers) {
            observer.resetColor()
        }
    }


    /*
    观察者
     */
    interface Observer {

        /*
        滑动监听
         */
        fun notifyDataSetChanged(viewParent: ViewParent?, position: Int)

        /*
        恢复默认色
         */
        fun resetColor()
    }

    companion object {

        val instance by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            NewTabBgColorListener()
        }

    }
}
