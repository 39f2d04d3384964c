package com.lenovo.club.app.page.goods

/**
 * Host lifecycle calls handed on to the goods page's modules and controls.
 */
interface LifecycleListener {
    fun onStart()
    fun onResume()
    fun onPause()
    fun onStop()
    fun onDestroy()
    fun onDetach()
}
