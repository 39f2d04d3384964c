/*
 * Process-wide observer list, created lazily under synchronization. On exit it tells each attached
 * BrowseExitObserver to update and then empties itself.
 */
package com.lenovo.club.app.util

class BrowseExitObservable private constructor(){

    companion object{
        @JvmStatic
        val instance: BrowseExitObservable by lazy(LazyThreadSafetyMode.SYNCHRONIZED){
            BrowseExitObservable()
        }
    }

    private var observers: ArrayList<BrowseExitObserver> = arrayListOf()

    fun attach(observer: BrowseExitObserver) {
        // Duplicates are not checked, so attaching twice gives two updates per exit.
        observers.add(observer)
    }

    fun detach(observer: BrowseExitObserver) {
        if (observers != null && observers.contains(observer))
            observers.remove(observer)
    }

    fun clear() {
        observers.clear()
    }

    fun exit() {
        for (observer in observers) {
            observer.update()
        }
        clear()
    }


}
