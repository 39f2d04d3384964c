/*
 * Fragment that gives its base wrapper the AI call layout binding and overrides the wrapper's view
 * and data hooks.
 */
package com.lenovo.club.app.ai.call.trtc.fragment

import android.view.LayoutInflater
import android.view.ViewGroup

import com.lenovo.club.app.common.BaseFragmentKtWrapper
import com.lenovo.club.app.databinding.FragmentTrtcAiCallBinding

class TrtcVoiceCallFragment : BaseFragmentKtWrapper<FragmentTrtcAiCallBinding>() {

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentTrtcAiCallBinding {
        
        // Passes false for attach so the root is not added to the container here; the fragment
        // manager attaches a fragment's root view.
        return FragmentTrtcAiCallBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        TODO("Not yet implemented")
    }

    override fun initData() {
        TODO("Not yet implemented")
    }

}
