/*
 * A bottom-sheet dialog that lets the user pick one education stage from a wheel picker filled
 * through a view model. initView reads the mode and optional preselection from the arguments,
 * sizes the window and wires the buttons. initData subscribes to UI state and requests the stage
 * list. Loading states drive the error and loading layout, while list states fill the wheel, turn
 * stage codes into ids and preselect the matching entry. The sure button passes the selected entry
 * to the listener only after a non-empty list has loaded.
 */
package com.lenovo.club.app.ai.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import com.lenovo.club.app.R
import com.lenovo.club.app.ai.dialog.vm.AiStudentAuthDialogViewModel
import com.lenovo.club.app.ai.dialog.vm.StudentAuthEvent
import com.lenovo.club.app.ai.dialog.vm.StudentAuthState
import com.lenovo.club.app.ai.widget.AiSingleVerticalWheelPickView
import com.lenovo.club.app.common.BaseDialogFragmentKtWrapper
import com.lenovo.club.app.databinding.DialogAiEduPeriodBinding
import com.lenovo.club.app.service.utils.Logger
import com.lenovo.club.app.util.TDevice
import com.lenovo.club.app.widget.empty.EmptyLayout

class AiEduPeriodChooseDialog :BaseDialogFragmentKtWrapper<DialogAiEduPeriodBinding>(){

    /**
     * Receives the chosen wheel entry. If it is not set before the user taps sure, the choice is
     * dropped.
     */
    private var sureListener: ((AiSingleVerticalWheelPickView.WheelData)->Unit) ?= null
    fun setOnSureListener(listener: (AiSingleVerticalWheelPickView.WheelData)->Unit){
        this.sureListener = listener
    }

    private val mViewModel: AiStudentAuthDialogViewModel by viewModels()

    private var defaultSelect:String? = null

    companion object{
        /**
         * defaultSelect is matched against an entry's name in education-background mode and
         * against its id in any other mode.
         */
        fun newInstance(modeL:String,defaultSelect:String? = null): AiEduPeriodChooseDialog {
            val bundle = Bundle().apply {
                putString("default",defaultSelect)
                putString("mode",modeL)
            }

            val dialog = AiEduPeriodChooseDialog()
            dialog.arguments = bundle
            return dialog
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogAiEduPeriodBinding {
        return DialogAiEduPeriodBinding.inflate(inflater,container,false)
    }

    /**
     * True only after a successful, non-empty list was set on the wheel. It guards the non-null
     * assertion in the sure click.
     */
    private var dataLoaded = false
    private var mode = "MODE_CHOOSE_EDU_PERIOD"
    private fun setLayoutParam() {
        dialog?.window?.let {
            it.setBackgroundDrawable(ResourcesCompat.getDrawable(resources, R.color.transparent, it.context.theme))
            val lay = it.attributes
            // The height is screen height minus half of it, so the dialog takes the lower half;
            // for example, 2400 px gives 1200.
            lay.height = (TDevice.getScreenHeight(it.context) - TDevice.getScreenHeight(it.context) / 2).toInt()
            lay.width = TDevice.getScreenWidth(it.context).toInt()
            it.setGravity(Gravity.BOTTOM)
            it.setWindowAnimations(R.style.dialog_animation)
            it.attributes = lay
        }
    }


    override fun initView() {

        arguments?.let {
            // A missing default becomes "", which the matching step treats as no preselection.
            defaultSelect = it.getString("default","")
            mode = it.getString("mode","MODE_CHOOSE_EDU_PERIOD")
        }

        setLayoutParam()

        binding.tvCancel.setOnClickListener {
            dismiss()
        }
        binding.tvSure.setOnClickListener {
            if(dataLoaded){
                sureListener?.invoke(binding.svLl.getSelectData()!!)
            }
            // dismiss runs whether or not data loaded, so sure also closes an empty or failed
            // dialog.
            dismiss()
        }
        binding.errorLayout.setOnLayoutClickListener {
            // Tapping the error layout retries the same request sent on first load.
            mViewModel.dispatchEventIn(StudentAuthEvent.GetEduStageList(true,mode))
        }

    }

    override fun initData() {
        super.initData()
        // The trailing block sends the first list request for the current mode. States other than
        // loading and list data are ignored.
        mViewModel.collectUiState(this,{uiStateIn->
            when(uiStateIn){
                is StudentAuthState.LoadingState->{
                    showOrHideLoadingView(uiStateIn.isLoading,uiStateIn.isError,uiStateIn.isBgTranstant)
                }
                is StudentAuthState.EduStageListDataState->{
                    processEduStageListData(uiStateIn)
                }
                else -> {}
            }

        }){
            mViewModel.dispatchEventIn(StudentAuthEvent.GetEduStageList(true,mode))
        }
    }

    private fun processEduStageListData(uiStateIn: StudentAuthState.EduStageListDataState){
        if(uiStateIn.suc){
            binding.svLl.setVisibility(View.VISIBLE)
            val listData = uiStateIn.data?.map {
                var idCode = -1
                try {
                    // Null or non-integer codes become -1, for example "12" gives 12 but "A1" is
                    // logged and gives -1. Several such entries then share id -1, and the first
                    // one wins when matching by id.
                    idCode = it.stageCode?.toInt() ?: -1
                }catch (e:NumberFormatException){
                    Logger.error("eduStageDialog",e.message)
                }
                AiSingleVerticalWheelPickView.WheelData(idCode, it.stageName?: "" )
            }
            // A null or empty list leaves dataLoaded false, so the sure button only dismisses.
            dataLoaded = !listData.isNullOrEmpty()

            binding.svLl.setData(listData?: emptyList())
            defaultSelect?.let {code->
                if(code.isNotEmpty()){
                    // Education background is matched by name, other modes by id
                    val res = listData?.find {
                        if(mode == "MODE_CHOOSE_EDU_BACKGROUND"){
                            return@find it.name.toString() == code
                        }
                        return@find it.id.toString() == code
                    }
                    res?.let {
                        binding.svLl.setSelect(res)
                    }
                }
            }

        }else{
            // On failure the wheel is hidden and dataLoaded keeps whatever value it had before.
            binding.svLl.setVisibility(View.GONE)
        }
    }

    private fun showOrHideLoadingView(
        isNeedLoading:Boolean,isError:Boolean,isBgTranstant:Boolean = true){

        // The error state takes priority over loading, and the background colour is only changed
        // when there is no error.
        if(isError){
            binding.errorLayout.setErrorType(EmptyLayout.NETWORK_ERROR)
        }else{
            binding.errorLayout.setBackgroundResource(if (isBgTranstant)R.color.transparent else R.color.white)
            if(isNeedLoading){
                binding.errorLayout.setErrorType(EmptyLayout.NETWORK_LOADING)
            }else {
                binding.errorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT)
            }
        }


    }
}
