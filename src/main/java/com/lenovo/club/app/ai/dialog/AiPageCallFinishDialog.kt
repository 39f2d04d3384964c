/*
 * Shows a full-width, transparent dialog pinned to the top of the screen after an AI call ends,
 * filled from call info passed as a JSON argument. The view setup styles the window and wires two
 * icons: one sends a feedback event to the activity-scoped view model, the other runs the caller's
 * callback and closes the dialog. The data setup collects the view model's output, marking the
 * feedback icon selected and toasting the message on success or toasting the error. It then parses
 * the argument, shows the call duration and schedules an automatic dismissal.
 */
package com.lenovo.club.app.ai.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.lenovo.club.app.AppContext
import com.lenovo.club.app.R
import com.lenovo.club.app.ai.dialog.vm.AiCallFinishEvent
import com.lenovo.club.app.ai.dialog.vm.AiCallFinishState
import com.lenovo.club.app.ai.dialog.vm.AiPageCallFinishViewModel
import com.lenovo.club.app.common.BaseDialogFragmentKtWrapper
import com.lenovo.club.app.core.util.GsonTools
import com.lenovo.club.app.databinding.DialogAiPageCallFinishBinding
import com.lenovo.club.app.service.agent.model.AiCallFinishInfo
import com.lenovo.club.app.util.TDevice
import kotlinx.coroutines.launch

class AiPageCallFinishDialog : BaseDialogFragmentKtWrapper<DialogAiPageCallFinishBinding>() {

    /**
     * Set through setCallback and invoked only by the opposition icon, before dismiss; if it is
     * never set, that tap just closes the dialog.
     */
    private var mCallback: (() -> Unit)? = null

    /**
     * Scoped to the host activity, so the dialog shares this instance with the activity and any
     * other fragment that reads it.
     */
    private val aiPageWheelViewModel by activityViewModels<AiPageCallFinishViewModel>()

    /**
     * Stays null until initData parses the argument, and stays null when the argument is missing
     * or empty; the feedback tap then sends empty strings for both ids.
     */
    private var mAiCallFinishInfo : AiCallFinishInfo? = null

    companion object {
         /**
          * Argument key whose value must be the JSON form of AiCallFinishInfo.
          */
         const val KEY_JSON_DATA = "KEY_JSON_DATA"

        //自动关闭弹窗的延时
        const val TIME = 3000L
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogAiPageCallFinishBinding {
        return DialogAiPageCallFinishBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun initView() {
        setLayoutParam()
        binding.ivAiCallSupport.setOnClickListener {
            //调用点赞接口
            aiPageWheelViewModel.dispatchEventIn(AiCallFinishEvent.CallFeedback(mAiCallFinishInfo?.sessionId ?: "", mAiCallFinishInfo?.roomId?.toString() ?: "", 5))
        }
        binding.ivAiCallOpposition.setOnClickListener {
            mCallback?.invoke()
            dismiss()
        }
    }

    override fun initData() {
        lifecycleScope.launch {
            // Collection starts while the fragment is at least CREATED and is cancelled when it
            // falls below that state.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                aiPageWheelViewModel.dispatchStateOut.collect(){
                    when (it) {
                        is AiCallFinishState.AIFeedbackData -> {
                            //点击点赞后
                            binding.ivAiCallSupport.isSelected = true
                            toast(it.data.msg)
                        }

                        is AiCallFinishState.NormalError -> {
                            toast(it.clubError.errorMessage ?: "")
                        }

                    }
                }
            }
        }

        val result = arguments?.getString(KEY_JSON_DATA)
        // On missing or empty data the method returns early, so the duration text and the
        // auto-close below are never set up; the dialog then stays open until the user taps the
        // opposition icon.
        if (result.isNullOrEmpty()){
            toast("数据为空")
            return
        }else{
            mAiCallFinishInfo = GsonTools.changeGsonToBean(result, AiCallFinishInfo::class.java)
        }
        // If duration is null, the label shows only the prefix text.
        binding.tvCallTimeContent.text = "通话时长${mAiCallFinishInfo?.duration ?: ""}"
        //定时关闭弹窗
        view?.postDelayed({
            // Runs TIME (3000 ms) after the data is shown, also when the app went to the background.
            dismissAllowingStateLoss()
        }, TIME)
    }


    fun setCallback(callback: () -> Unit) {
        this.mCallback = callback
    }

    private fun setLayoutParam() {
        dialog?.window?.let { window ->
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            // Lets content draw behind the transparent status and navigation bars.
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.TRANSPARENT
            window.navigationBarColor = Color.TRANSPARENT
            window.setBackgroundDrawableResource(R.color.transparent)
            window.attributes?.let { params ->
                params.width = TDevice.getScreenWidth(context).toInt()
                params.gravity = Gravity.TOP
                //取消黑色背景
                params.dimAmount = 0f
                params.flags = params.flags or WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
            }
            window.setWindowAnimations(R.style.PopupAnimationTop)
        }

    }


    private fun toast(error: String) {
        // The toast is anchored to this fragment's view and centered.
        AppContext.showToast(view, error, Gravity.CENTER)
    }
}
