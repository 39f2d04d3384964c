/*
 * Inflates a subclass-supplied view binding in onCreateView, returns its root as the dialog's
 * view, then runs initView and initData once that view exists.
 */
package com.lenovo.club.app.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

abstract class BaseDialogFragmentKtWrapper<VB : ViewBinding> : BaseDialogFragment() {

    private var _binding: VB? = null

    /**
     * Throws NullPointerException if read before onCreateView has set the backing field.
     */
    val binding: VB get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = getViewBinding(inflater, container)

        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView runs before initData, so data loading can rely on views already configured.
        initView()
        initData()
    }

    protected abstract fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): VB

    protected abstract fun initView()
}
