/*
 * Gives fragments a view binding: onCreateView inflates it through getViewBinding and sets
 * viewCreated, and onViewCreated then runs initView() followed by initData(). binding throws while
 * no binding is held, so code that may run earlier should check isBindingActive first.
 */
package com.lenovo.club.app.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

/**
 * 用于处理一些重复性的代码
 */
abstract class BaseFragmentKtWrapper<T : ViewBinding> : BaseFragment() {

    private var _binding: T? = null
    val binding get() = _binding!!
    val isBindingActive get() = _binding != null
    //view是否已创建
    protected var viewCreated = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = getViewBinding(inflater, container)
        viewCreated = true
        return binding.root
    }

    protected abstract fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): T

    protected abstract fun initView()

    abstract override fun initData()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
    }

    /**
     * Final so subclasses do their view setup in the no-argument initView, which onViewCreated
     * calls.
     */
    final override fun initView(view: View) {
        super.initView(view)
    }

}
