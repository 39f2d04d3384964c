/*
 * Callback that BrowseExitObservable.exit invokes on each attached observer.
 */
package com.lenovo.club.app.util

interface BrowseExitObserver {
    fun update()
}
