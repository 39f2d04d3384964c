package com.lenovo.club.app.page.goods

import android.content.Context
import android.os.Bundle

/**
 * Host lifecycle calls handed on to the goods page's modules and controls.
 */
interface LifecycleListener {
    fun attach(context: Context)
    fun onCreate(bundle: Bundle)
    fun onStart()
    fun onResume()
    fun onPause()
    fun onStop()
    fun onDestroy()
    fun onDetach()
    fun onHiddenChanged(hidden: Boolean)
}
