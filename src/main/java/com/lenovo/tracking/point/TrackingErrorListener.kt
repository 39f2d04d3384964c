/*
 * Fans out TrackingError events to registered observers through a lazily created singleton reached
 * via getInstance or instance. Registration ignores an observer already present by equals.
 * Notification calls each observer in registration order on the caller's thread, and an exception
 * from one observer stops the rest.
 */
package com.lenovo.tracking.point

import java.util.concurrent.CopyOnWriteArrayList

/**
 * tracking point sdk error监听器
 */
class TrackingErrorListener private constructor() {

    interface Observer{
        fun notifyDataSetChanged(error: TrackingError)
    }

    /**
     * With a copy-on-write list, the loop walks a snapshot, so observers can register or
     * unregister during a notification without error and the change applies from the next
     * notification.
     */
    private val observers:MutableList<Observer> = CopyOnWriteArrayList()

    fun registerListener(observer: Observer){
        if (observers.contains(observer)){
            return
        }
        observers.add(observer)
    }

    fun unRegisterListener(observer: Observer){
        if (observers.contains(observer)){
            observers.remove(observer)
        }
    }

    fun notifyDataSetChanged(error: TrackingError){
        for ((_, observer) in observers.withIndex()) {
            observer.notifyDataSetChanged(error)
        }
    }

    companion object {


        fun getInstance(): TrackingErrorListener = instance

        @get:JvmName("instanceValue")
        val instance: TrackingErrorListener
            get() {
                if (errorListener == null) {
                    synchronized(this) {
                        if (errorListener == null) {
                            errorListener = TrackingErrorListener()
                        }
                    }
                }
                return errorListener!!
            }

        @Volatile
        private var errorListener: TrackingErrorListener? = null
    }


}
