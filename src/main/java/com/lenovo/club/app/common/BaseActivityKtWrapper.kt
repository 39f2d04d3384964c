/*
 * Builds a screen from a view binding: onCreate creates the binding, runs the base activity's
 * setup, makes the binding root the content view and then calls registerMonAndCho.
 */
package com.lenovo.club.app.common

import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/**
 * 项目的业务Activity
 */
abstract class BaseActivityKtWrapper<T : ViewBinding> : BaseActivity() {

    private lateinit var _binding: T
    val binding get() = _binding

    override fun isNeedButterKnifeBind(): Boolean = false
    override fun getLayoutId(): Int = 0

    protected abstract fun getViewBinding(): T

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate, since reading binding while the lateinit field is still
        // unset throws.
        _binding = getViewBinding()
        super.onCreate(savedInstanceState)
        setContentView(_binding.root)
        registerMonAndCho()
    }

    override fun onClick(v: View?) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

}
