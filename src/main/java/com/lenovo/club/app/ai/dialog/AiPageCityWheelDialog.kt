/*
 * Shows a bottom sheet with two linked wheels for choosing a province and then a city, and passes
 * the pair as one string to a caller-supplied callback. initData subscribes to the view model's
 * state flow and asks for provinces. Province data fills the first wheel and at once requests
 * cities for the shown province. City data fills the second wheel. The mChangeWheelContenting flag
 * is set by scrolling or by a pending city load, and cleared when a city list is applied or city
 * scrolling ends, so confirm only reads a settled pair.
 */
package com.lenovo.club.app.ai.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.lenovo.club.app.AppContext
import com.lenovo.club.app.ai.adapter.AiOptionWheelAdapter
import com.lenovo.club.app.ai.dialog.vm.AiCityWheelEvent
import com.lenovo.club.app.ai.dialog.vm.AiCityWheelState
import com.lenovo.club.app.ai.dialog.vm.AiPageCityWheelViewModel
import com.lenovo.club.app.common.BaseDialogFragmentKtWrapper
import com.lenovo.club.app.databinding.DialogAiPageCityWheelBinding
import com.lenovo.club.app.service.mall.model.SettlementBorough
import com.lenovo.club.app.service.utils.Logger
import com.lenovo.club.app.util.TDevice
import com.lenovo.pickerview.view.WheelView
import kotlinx.coroutines.launch

class AiPageCityWheelDialog : BaseDialogFragmentKtWrapper<DialogAiPageCityWheelBinding>() {

    companion object

    private val aiPageWheelViewModel: AiPageCityWheelViewModel by viewModels()
    /**
     * Set by setCallback; if it stays null, confirm only dismisses the dialog.
     */
    private var mCallback: ((String) -> Unit)? = null

    // True while a wheel is scrolling or its content is being reloaded; confirm is ignored then
    private var mChangeWheelContenting = false

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogAiPageCityWheelBinding {
        return DialogAiPageCityWheelBinding.inflate(
            inflater, container,
            false
        )
    }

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
            // Skipping here stops confirm from pairing a new province with the city list of the
            // old one while cities are still loading or a wheel is moving.
            if (mChangeWheelContenting) {
                return@setOnClickListener
            }
            val provinceValue = (binding.wvProvince.adapter as AiOptionWheelAdapter).getItem(binding.wvProvince.currentItem)
            val cityValue = (binding.wvCity.adapter as AiOptionWheelAdapter).getItem(binding.wvCity.currentItem)
            // For province item "A" and city item "B" the callback receives "A / B".
            mCallback?.invoke("$provinceValue / $cityValue")
            dismiss()
        }
    }

    override fun initData() {
        lifecycleScope.launch {
            // Collection runs while the lifecycle is at least CREATED, and is restarted if the
            // lifecycle returns to that state.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                aiPageWheelViewModel.dispatchStateOut.collect { event ->
                    when (event) {
                        is AiCityWheelState.AIProvinceData -> {
                            updateProvinceData(event.data)
                        }

                        is AiCityWheelState.AICityData -> {
                            updateCityData(event.data)
                        }

                        is AiCityWheelState.NormalError -> {
                            // A null error message gives an empty toast.
                            toast(event.clubError.errorMessage?:"")
                        }

                        else -> {}
                    }
                }
            }
        }
        // Starts the chain: the provinces arrive, a city request follows, and the city data
        // unlocks confirm.
        aiPageWheelViewModel.dispatchEventIn(AiCityWheelEvent.GetProvince)
        binding.tvTopTitle.text = resources.getString(com.lenovo.club.app.R.string.ai_wheel_city)
    }

    fun setCallback(callback: (String) -> Unit) {
        mCallback = callback
    }

    private fun updateProvinceData(data: SettlementBorough) {
        // A missing or empty province list leaves the wheel and the flag as they were.
        val values = data.list.takeIf { it.isNotEmpty() }
            ?.map { it.name }
        if (values == null) {
            return
        }
        Logger.debug(TAG, "values: $values")
        binding.wvProvince.setCyclic(false)
        binding.wvProvince.setTextSize(16f)

        val adapter = AiOptionWheelAdapter().apply { setData(values) }
        binding.wvProvince.adapter = adapter

        // Province scrolling locks confirm, and the end of the scroll does not unlock it; only the
        // city reload that follows a selection does.
        binding.wvProvince.setOnScrollListener(object : WheelView.OnScrollListener {
            override fun onScroll(totalScrollY: Float) {
                mChangeWheelContenting = true
            }

            override fun onScrollFinish() {}
        })
        // Each new province selection locks confirm and fetches that province's cities.
        binding.wvProvince.setOnItemSelectedListener { index: Int ->
            mChangeWheelContenting = true
            val value = adapter.getItem(index)
            aiPageWheelViewModel.dispatchEventIn(AiCityWheelEvent.GetCity(value))
        }
        // Loads cities for the province shown first, and keeps confirm locked until they arrive.
        mChangeWheelContenting = true
        val value = adapter.getItem(binding.wvProvince.currentItem)
        aiPageWheelViewModel.dispatchEventIn(AiCityWheelEvent.GetCity(value))
    }

    private fun updateCityData(data: SettlementBorough) {
        val list = data.list.takeIf { it.isNotEmpty() }
        val values = list?.map { it.name }
        // Unlocks confirm even when no cities come back, leaving the city wheel with its previous
        // items.
        if (values == null) {
            mChangeWheelContenting = false
            return
        }
        Logger.debug(TAG, "list: $list")
        binding.wvCity.setCyclic(false)
        binding.wvCity.setTextSize(16f)
        // Goes back to the first city, so an index from the previous province's list cannot point
        // past the end of a shorter new list.
        binding.wvCity.setCurrentItem(0)
        val adapter = AiOptionWheelAdapter().apply { setData(values) }
        binding.wvCity.adapter = adapter

        // Unlike the province wheel, the city wheel unlocks confirm as soon as its scroll ends,
        // because no reload follows.
        binding.wvCity.setOnScrollListener(object : WheelView.OnScrollListener {
            override fun onScroll(totalScrollY: Float) {
                mChangeWheelContenting = true
            }

            override fun onScrollFinish() {
                mChangeWheelContenting = false
            }
        })
        // The new city list is in place, so the pair on the wheels is consistent again.
        mChangeWheelContenting = false
    }

    /**
     * Makes the dialog window a transparent, full-width panel anchored to the bottom, with the
     * dialog animation style.
     */
    private fun setLayoutParam() {
        dialog?.run {
            window?.run {
                setBackgroundDrawable(
                    ResourcesCompat.getDrawable(
                        resources,
                        com.lenovo.club.app.R.color.transparent,
                        context.theme
                    )
                )
                val params = attributes.apply {
                    height = WindowManager.LayoutParams.WRAP_CONTENT
                    // Width comes from the device screen width; height wraps the wheels' content.
                    width = TDevice.getScreenWidth(context).toInt()
                }
                setGravity(Gravity.BOTTOM)
                setWindowAnimations(com.lenovo.club.app.R.style.dialog_animation)
                // Sets the attributes again, so the window applies the changed width and height.
                attributes = params
            }
        }
    }

    /**
     * Shows the message centred, anchored to this dialog's view.
     */
    private fun toast(error: String) {
        AppContext.showToast(view, error, Gravity.CENTER)
    }
}
