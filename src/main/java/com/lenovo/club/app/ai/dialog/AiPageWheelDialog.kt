/*
 * A bottom-anchored dialog that lets the user pick one string from a wheel whose options come from
 * AiPageWheelViewModel. The caller stores a wheel type in the arguments and registers a callback.
 * initData starts collecting view-model state, then sends the request event that matches that type
 * and sets the title. Each data state rebuilds the wheel adapter. Confirm passes the selected
 * string to the callback and dismisses; error states show a toast instead.
 */
package com.lenovo.club.app.ai.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.lenovo.club.app.AppContext
import com.lenovo.club.app.R
import com.lenovo.club.app.ai.adapter.AiOptionWheelAdapter
import com.lenovo.club.app.ai.dialog.vm.AiPageWheelViewModel
import com.lenovo.club.app.ai.dialog.vm.AiWheelEvent
import com.lenovo.club.app.ai.dialog.vm.AiWheelState
import com.lenovo.club.app.common.BaseDialogFragmentKtWrapper
import com.lenovo.club.app.databinding.DialogAiPageWheelBinding
import com.lenovo.club.app.service.agent.model.AiWheelData
import com.lenovo.club.app.service.utils.Logger
import com.lenovo.club.app.util.TDevice
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import kotlinx.coroutines.launch

class AiPageWheelDialog : BaseDialogFragmentKtWrapper<DialogAiPageWheelBinding>() {

    /**
     * Set through setCallback. If it is never set, confirm still dismisses the dialog but reports
     * nothing.
     */
    private var mCallback: ((String) -> Unit)? = null
    private val aiPageWheelViewModel: AiPageWheelViewModel by viewModels()

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogAiPageWheelBinding {
        return DialogAiPageWheelBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        setLayoutParam()

        binding.tvTopCancel.setOnClickListener {
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        // If no AiOptionWheelAdapter has been set yet, for example before any data arrives, the
        // early return leaves the dialog open and calls nothing.
        binding.tvTopConfirm.setOnClickListener {
            // 回调选中的结果
            val adapter = binding.wvOption.adapter as? AiOptionWheelAdapter ?: return@setOnClickListener
            // currentItem is an index into the adapter's values. With ["a", "b", "c"] and the
            // wheel resting on index 2, "c" is reported.
            val index = binding.wvOption.currentItem
            val value = adapter.getItem(index)
            Logger.debug(TAG, "mWheelValue: $value")
            mCallback?.invoke(value)
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    override fun initData() {
        lifecycleScope.launch {
            // Collection restarts each time the fragment re-enters CREATED, and the collector is
            // launched before the request event below is dispatched.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                aiPageWheelViewModel.dispatchStateOut.collect {
                    // The three data states are handled identically; only the list they carry
                    // differs.
                    when (it) {
                        is AiWheelState.NormalError -> {
                            // A null error message falls back to an empty string, so an empty
                            // toast is shown.
                            toast(it.clubError.errorMessage ?: "")
                        }

                        is AiWheelState.AIJobPositionData -> {
                            updateData(it.data.toMutableList())
                        }
                        is AiWheelState.AIIndustryData -> {
                            updateData(it.data.toMutableList())
                        }
                        is AiWheelState.AIBudgetData -> {
                            updateData(it.data.toMutableList())
                        }
                    }
                }
            }
        }

        // 从 arguments 中获取传递的值
        val wheelType = arguments?.getString(WHEEL_TYPE_KEY)
        // 根据 wheelType 请求数据并设置标题
        when (wheelType) {
            WHEEL_TYPE_JOB_POSITION -> {
                aiPageWheelViewModel.dispatchEventIn(AiWheelEvent.GetJobPosition)
                binding.tvTopTitle.setText(resources.getString(R.string.ai_wheel_job))
            }

            WHEEL_TYPE_INDUSTRY -> {
                aiPageWheelViewModel.dispatchEventIn(AiWheelEvent.GetIndustry)
                binding.tvTopTitle.setText(resources.getString(R.string.ai_wheel_industry))
            }

            WHEEL_TYPE_BUDGET -> {
                aiPageWheelViewModel.dispatchEventIn(AiWheelEvent.GetBudget)
                binding.tvTopTitle.setText(resources.getString(R.string.ai_wheel_budget))
            }
            else -> {
                Logger.debug(TAG, "Unknown wheel type: $wheelType")
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun setCallback(callback: (String) -> Unit) {
        mCallback = callback
    }

    /**
     * Every call builds a fresh adapter from the value strings alone, so a later state fully
     * replaces the earlier options.
     */
    private fun updateData(data: MutableList<AiWheelData>) {
        val values = data.map { it.value }

        Logger.debug(TAG, "values: $values")

        // 设置是否循环
        binding.wvOption.setCyclic(false)
        binding.wvOption.setTextSize(16f)

        val adapter = AiOptionWheelAdapter()
        adapter.setData(values)
        binding.wvOption.setAdapter(adapter)
    }

    private fun setLayoutParam() {
        dialog?.apply {
            window?.apply {
                // Replaces the window background with a transparent color drawable resolved
                // against the dialog's theme.
                setBackgroundDrawable(ResourcesCompat.getDrawable(this@AiPageWheelDialog.resources, R.color.transparent, context.theme))
                //调整DialogFragment的尺寸
                val layoutParams = attributes
                // The width is set to the full screen width, the height wraps the content, and the
                // dialog is gravity-anchored to the bottom.
                layoutParams.width = TDevice.getScreenWidth(context).toInt()
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                val gravity = Gravity.BOTTOM
                setGravity(gravity)
                setWindowAnimations(R.style.dialog_animation)
                // The edited attributes are assigned back to the window so it applies the new
                // width and height.
                attributes = layoutParams
            }
        }
    }

    private fun toast(error: String) {
        AppContext.showToast(view, error, Gravity.CENTER)
    }

    companion object {
        /**
         * Argument key under which the caller stores one of the three type strings below.
         */
        const val WHEEL_TYPE_KEY : String = "WHEEL_TYPE_KEY"
        const val WHEEL_TYPE_JOB_POSITION : String = "job_position"
        const val WHEEL_TYPE_INDUSTRY : String = "industry"
        const val WHEEL_TYPE_BUDGET : String = "budget"
    }
}
