/*
 * Shows a bottom sheet with a single non-cyclic wheel whose options come entirely from the
 * fragment arguments rather than from a request. initData reads the wheel type to pick the title
 * and reads the string list to fill an AiOptionWheelAdapter, while initView sizes the window and
 * wires the buttons. Confirm reads the adapter item at the wheel's current position, hands it to
 * the callback registered through setCallback, then dismisses. Cancel only dismisses.
 */
package com.lenovo.club.app.ai.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.res.ResourcesCompat

import com.lenovo.club.app.AppContext
import com.lenovo.club.app.R
import com.lenovo.club.app.ai.adapter.AiOptionWheelAdapter
import com.lenovo.club.app.common.BaseDialogFragmentKtWrapper
import com.lenovo.club.app.databinding.DialogAiPageWheelBinding
import com.lenovo.club.app.service.utils.Logger
import com.lenovo.club.app.util.TDevice

/**
 *
 * Desc: 数据脱离网络请求的wheel
 */
class AiPageWheelWithDataDialog:BaseDialogFragmentKtWrapper<DialogAiPageWheelBinding>() {


    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): DialogAiPageWheelBinding = DialogAiPageWheelBinding.inflate(inflater, container, false)

    /**
     * Argument keys and the two accepted wheel type values. A caller puts WHEEL_TYPE_KEY with one
     * of the type values, and puts WHEEL_DATA as a string array list.
     */
    companion object {
        const val WHEEL_DATA = "WHEEL_DATA"
        const val WHEEL_TYPE_KEY = "WHEEL_TYPE_KEY"
        const val WHEEL_TYPE_PRODUCT = "productSeries"
        const val WHEEL_TYPE_QUANTITY = "purchaseQuantity"
    }

    /**
     * Receives the confirmed option. It stays null until setCallback is called, and while it is
     * null, confirming just dismisses.
     */
    private var mCallback: ((String?) -> Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun initView() {
        setLayoutParam()
        binding.tvTopCancel.setOnClickListener {
            dismiss()
        }
        binding.tvTopConfirm.setOnClickListener {
            // The adapter is read back from the wheel, so this relies on updateData having
            // installed an AiOptionWheelAdapter first.
            val wheelAdapter = binding.wvOption.adapter as AiOptionWheelAdapter
            val mWheelValue = wheelAdapter.getItem(binding.wvOption.currentItem)

            Logger.debug(TAG, "mWheelValue: $mWheelValue")

            //回调
            mCallback?.invoke(mWheelValue)
            dismiss()
        }
    }

    override fun initData() {
        val type = this.arguments?.getString(WHEEL_TYPE_KEY)

        // Any other or absent type is only logged and leaves the title as the layout defines it.
        when (type) {
            WHEEL_TYPE_PRODUCT -> binding.tvTopTitle.text = resources.getString(R.string.ai_wheel_product)
            WHEEL_TYPE_QUANTITY -> binding.tvTopTitle.text =
                resources.getString(R.string.ai_wheel_quantity)

            else -> {
                Logger.debug(TAG, "Unknown wheel type: $type")
            }
        }

        val datas = this.arguments?.getStringArrayList(WHEEL_DATA)
        // A missing WHEEL_DATA gives an empty list rather than null.
        updateData(datas ?: listOf())
    }


    fun setCallback(callback: (String?) -> Unit) {
        mCallback = callback
    }


    private fun updateData(values: List<String>) {
        Logger.debug(TAG, "values: $values")
        binding.wvOption.setCyclic(false) //是否循环
        binding.wvOption.setTextSize(16f)

        val wheelAdapter = AiOptionWheelAdapter()
        wheelAdapter.setData(values)
        binding.wvOption.adapter = wheelAdapter
    }

    private fun setLayoutParam() {
        dialog?.let{
            val window = it.window
            window?.let {
                it.setBackgroundDrawable(
                    ResourcesCompat.getDrawable(resources, R.color.transparent, it.context.theme)
                )
                val attributes = it.attributes
                // Height follows the content while width spans the whole screen, so the sheet sits
                // along the bottom edge.
                attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
                attributes.width =
                    TDevice.getScreenWidth(it.context).toInt()
                it.setGravity(Gravity.BOTTOM)
                it.setWindowAnimations(R.style.dialog_animation)
                it.attributes = attributes
            }
        }
    }


    private fun toast(error: String) {
        AppContext.showToast(view, error, Gravity.CENTER)
    }
}
