/*
 * Shows a bottom-anchored dialog with a driver's install description, rendered from HTML that
 * AiPageDriveInstallDescModel loads. initData starts collecting the model's state flow, then
 * dispatches a GetDriveInstallDesc event with the driver id from the arguments. Each state either
 * renders the content through updateData, switches errorLayout between loading, network error and
 * hidden, or shows a toast. Tapping the error layout sends the same event again as a retry.
 */
package com.lenovo.club.app.ai.dialog

import android.os.Bundle
import android.text.Html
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
import com.lenovo.club.app.ai.dialog.vm.AiDriveInstallDescEvent
import com.lenovo.club.app.ai.dialog.vm.AiDriveInstallDescState
import com.lenovo.club.app.ai.dialog.vm.AiPageDriveInstallDescModel
import com.lenovo.club.app.common.BaseDialogFragmentKtWrapper
import com.lenovo.club.app.databinding.DialogAiPageDriveInstallDescBinding
import com.lenovo.club.app.service.agent.model.AiDriverDetailStatus
import com.lenovo.club.app.util.TDevice
import com.lenovo.club.app.widget.empty.EmptyLayout
import kotlinx.coroutines.launch
import org.apache.commons.text.StringEscapeUtils

class AiPageDriveInstallDescDialog :
    BaseDialogFragmentKtWrapper<DialogAiPageDriveInstallDescBinding>() {
    /**
     * viewModels ties the model to this fragment's ViewModelStore, so it outlives view recreation.
     */
    private val viewModel by viewModels<AiPageDriveInstallDescModel>()

    companion object {
        // Argument keys; KEY_DRIVER_ID supplies the id sent to the model, and an empty string is
        // sent when it is absent.
        const val KEY_WAP_URL = "KEY_WAP_URL"
        const val KEY_DRIVER_ID = "KEY_DRIVER_ID"
        const val KEY_SESSION_ID = "KEY_SESSION_ID"
        const val KEY_DIALOG_ID = "KEY_DIALOG_ID"
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogAiPageDriveInstallDescBinding {
        return DialogAiPageDriveInstallDescBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun initView() {
        // Window size, gravity and animation are set before any content arrives, so loading states
        // already appear in the final bottom sheet shape.
        setLayoutParam()
        with(binding) {
            ivTopClose.setOnClickListener {
                val url = arguments?.getString(KEY_WAP_URL)
                val session = arguments?.getString(KEY_SESSION_ID)
                val driveId = arguments?.getString(KEY_DIALOG_ID)
                dismiss()
            }
            // The retry reads the same argument as initData, so it repeats the original request
            // unchanged.
            errorLayout.setOnLayoutClickListener {
                val driveId = arguments?.getString(KEY_DRIVER_ID) ?: ""
                viewModel.dispatchEventIn(AiDriveInstallDescEvent.GetDriveInstallDesc(driveId))
            }
        }
    }

    override fun initData() {
        lifecycleScope.launch {
            // Collection runs while the lifecycle is at least CREATED and is cancelled when the
            // fragment is destroyed, so no updates reach a dead binding.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                // The collector is launched before the first event is dispatched below.
                viewModel.dispatchStateOut.collect {
                    when (it) {
                        is AiDriveInstallDescState.AIDriverDetailStatus -> updateData(it.data)
                        is AiDriveInstallDescState.LoadingState -> {
                            // An error state wins and leaves the background as it was; only
                            // non-error states change the background.
                            if (it.isError) {
                                binding.errorLayout.setErrorType(EmptyLayout.NETWORK_ERROR)
                            } else {
                                // isBgTranstant lets loading appear as an overlay over existing
                                // content instead of an opaque white panel.
                                binding.errorLayout.setBackgroundResource(if (it.isBgTranstant) R.color.transparent else R.color.white)
                                if (it.isLoading) {
                                    binding.errorLayout.setErrorType(EmptyLayout.NETWORK_LOADING)
                                } else {
                                    binding.errorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT)
                                }
                            }
                        }
                        is AiDriveInstallDescState.NormalError -> {
                            // A null message becomes an empty toast rather than a crash.
                            toast(it.clubError.errorMessage ?: "")
                        }
                    }
                }
            }
        }
        val driveId = arguments?.getString(KEY_DRIVER_ID) ?: ""
        viewModel.dispatchEventIn(AiDriveInstallDescEvent.GetDriveInstallDesc(driveId))
    }

    fun updateData(data: AiDriverDetailStatus) {
        val data =
            data.result.driverInstallDetailResponse.t.fDescriptionContent
        // 检查字符串是否为空
        if (data.isEmpty()) {
            toast("内容为空")
            return
        }
        binding.tvDialogContent.visibility = View.VISIBLE
        // Unescaping first turns entities such as &lt;b&gt; into real tags, so Html.fromHtml
        // renders them instead of showing literal markup.
        val unEscapeData = StringEscapeUtils.unescapeHtml4(data)
        binding.tvDialogContent.text = Html.fromHtml(unEscapeData)
    }

    private fun setLayoutParam() {
        dialog?.window?.let { window ->
            window.setBackgroundDrawable(
                ResourcesCompat.getDrawable(resources, R.color.transparent, window.context.theme)
            )
            val view = window.attributes
            val screenHeight = TDevice.getScreenHeight(window.context).toInt()
            // Height uses integer division, e.g. a 2400 px screen gives 2400 - 200 = 2200, leaving
            // the top twelfth of the screen uncovered.
            view.height = screenHeight - screenHeight / 12
            view.width = TDevice.getScreenWidth(window.context).toInt()
            window.setGravity(Gravity.BOTTOM)
            window.setWindowAnimations(R.style.dialog_animation)
            // The edited attributes are assigned back so the window applies the new size.
            window.attributes = view
        }
    }

    fun toast(error: String) {
        // The toast is centred and anchored to this fragment's view.
        AppContext.showToast(view, error, Gravity.CENTER)
    }
}
