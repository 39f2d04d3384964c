/*
 * Shows a bottom dialog that lists the linked accounts from a RealNameData and lets the user pick
 * at most one of them for real-name authentication. setData copies the accounts into mDataList and
 * pre-checks the current account. It refreshes the views only if the fragment is already added;
 * otherwise initView binds the adapter and header text later. Each Holder shares the single
 * selection through mLastCheckData, and the bottom button sends it to the view model as a
 * ChangeAuthType event. initData's collector then shows the loading or error state, or reports a
 * successful result to the listener and dismisses.
 */
package com.lenovo.club.app.ai.dialog

import android.os.Bundle
import android.text.Html
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.lenovo.club.app.AppContext
import com.lenovo.club.app.R
import com.lenovo.club.app.ai.dialog.helper.CommonConfigHelper
import com.lenovo.club.app.ai.dialog.vm.AiRealNameEvent
import com.lenovo.club.app.ai.dialog.vm.AiRealNameListViewModel
import com.lenovo.club.app.ai.dialog.vm.AiRealNameState
import com.lenovo.club.app.common.BaseDialogFragmentKtWrapper
import com.lenovo.club.app.databinding.DialogAiEduRealNameListBinding
import com.lenovo.club.app.databinding.ItemAiRealNameItemBinding
import com.lenovo.club.app.service.agent.model.RealNameAccountDetail
import com.lenovo.club.app.service.agent.model.RealNameData
import com.lenovo.club.app.util.TDevice
import com.lenovo.club.app.widget.empty.EmptyLayout

class AiRealNameCheckListDialog : BaseDialogFragmentKtWrapper<DialogAiEduRealNameListBinding>() {

    private val mViewModel by viewModels<AiRealNameListViewModel>()
    private var mActionListener: ((isCurrent: Boolean) -> Unit)? = null
    private var mData: RealNameData? = null
    private val mDataList = mutableListOf<RealNameAccountDetail>()
    /**
     * Adapter position and item of the one checked row, shared by every Holder and read by the
     * bottom button; null means nothing is selected and blocks submission.
     */
    private var mLastCheckData: Pair<Int, RealNameAccountDetail>? = null

    private val mAdapter by lazy {
        Adapter()
    }

    companion object {
        fun newInstance(): AiRealNameCheckListDialog {
            val args = Bundle()
            val fragment = AiRealNameCheckListDialog()
            fragment.arguments = args
            return fragment
        }
    }

    inner class Holder(val childBinding: ItemAiRealNameItemBinding) : RecyclerView.ViewHolder(childBinding.root) {
        fun bindData(data: RealNameAccountDetail) {
            childBinding.ivCheck.setImageResource(
                if (data.isCheck) R.drawable.ic_ai_check_invoke_state else R.drawable.ic_ai_vip_plus_check_normal
            )
            if (data.isCheck) {
                // Binding an item whose flag is already set records it as the selection, so the
                // account pre-checked in setData is submittable without a tap.
                mLastCheckData = adapterPosition to data
            }
            childBinding.tvContent.text = data.loginName
            childBinding.root.setOnClickListener {
                // Tapping the checked row unchecks it and clears the selection, so the user can
                // end with no account chosen.
                if (data.isCheck) {
                    data.isCheck = false
                    mLastCheckData = null
                    childBinding.ivCheck.setImageResource(R.drawable.ic_ai_vip_plus_check_normal)
                    return@setOnClickListener
                }
                // When a different row holds the selection, its flag is cleared and its position
                // rebound so its icon resets. For example, with row 0 checked, tapping row 2
                // clears row 0, calls notifyItemChanged(0), and stores (2, item) as the selection.
                if (mLastCheckData != null && mLastCheckData!!.first != adapterPosition) {
                    mLastCheckData!!.second.isCheck = false
                    mAdapter.notifyItemChanged(mLastCheckData!!.first)
                }
                data.isCheck = true
                childBinding.ivCheck.setImageResource(R.drawable.ic_ai_check_invoke_state)
                mLastCheckData = adapterPosition to data
            }
        }
    }

    inner class Adapter : RecyclerView.Adapter<Holder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            return Holder(ItemAiRealNameItemBinding.inflate(layoutInflater, parent, false))
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            holder.bindData(mDataList[position])
        }

        override fun getItemCount(): Int {
            return mDataList.size
        }

    }

    fun setActionListener(listener: (isCurrent: Boolean) -> Unit) {
        mActionListener = listener
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): DialogAiEduRealNameListBinding {
        return DialogAiEduRealNameListBinding.inflate(inflater, container, false)
    }

    fun setData(data: RealNameData) {
        mData = data
        mDataList.clear()
        // A null linkedAccounts list yields an empty list and an empty RecyclerView.
        mDataList.addAll(data.linkedAccounts ?: emptyList())
        mDataList.forEach {
            it.isCheck = it.isCurrentAccount()
        }

        // Before the fragment is added the binding is not usable, so the refresh waits for
        // initView, which calls initInfo and attaches the adapter that reads mDataList.
        if (isAdded) {
            initInfo()
            mAdapter.notifyDataSetChanged()
        }
    }

    private fun setLayoutParam() {
        val activity = dialog ?: return
        val window = activity.window ?: return
        window.setBackgroundDrawable(
            ResourcesCompat.getDrawable(
                resources,
                R.color.transparent,
                window.context.theme
            )
        )
        val wmlp = window.attributes
        // The height is the screen height minus one twelfth of it; on a 2400 px screen that gives
        // 2400 - 200 = 2200 px.
        wmlp.height = (TDevice.getScreenHeight(window.context) - TDevice.getScreenHeight(window.context) / 12).toInt()
        wmlp.width = TDevice.getScreenWidth(window.context).toInt()
        window.setGravity(Gravity.BOTTOM)
        window.setWindowAnimations(R.style.dialog_animation)
        window.attributes = wmlp
    }

    private fun initInfo() {
        binding.tvRealName.text = "姓名：${mData?.name ?: ""}"
        binding.tvIdCard.text = "身份证号：${mData?.idCard ?: ""}"
        // The top tip is set only when the config result exists, and its safetyDesc is parsed as
        // HTML.
        CommonConfigHelper.mCopyWriteResult?.apply {
            binding.tvTopTip.text = Html.fromHtml(safetyDesc)
        }
    }

    override fun initView() {
        setLayoutParam()
        binding.ivTopClose.setOnClickListener {
            dismiss()
        }
        binding.tvBottomBtn.setOnClickListener {
            // With no selection, a toast asks the user to choose an account and no event is sent.
            if (mLastCheckData == null) {
                AppContext.showToast(view, "请选择一个账号进行认证", Gravity.CENTER)
                return@setOnClickListener
            }
            // A null lenovoId is sent as an empty string, together with whether the chosen account
            // is the current one.
            mViewModel.dispatchEventIn(
                AiRealNameEvent.ChangeAuthType(
                    mLastCheckData!!.second.lenovoId ?: "",
                    mLastCheckData!!.second.isCurrentAccount()
                )
            )
        }
        binding.rvRealNameList.adapter = mAdapter
        initInfo()
    }

    /**
     * The error state takes precedence; the background colour and the loading-or-hidden choice
     * apply only when there is no error.
     */
    private fun showOrHideLoadingView(isNeedLoading: Boolean, isError: Boolean, isBgTranstant: Boolean = false) {
        if (isError) {
            binding.errorLayout.setErrorType(EmptyLayout.NETWORK_ERROR)
        } else {
            binding.errorLayout.setBackgroundResource(
                if (isBgTranstant) R.color.transparent else R.color.white
            )
            if (isNeedLoading) {
                binding.errorLayout.setErrorType(EmptyLayout.NETWORK_LOADING)
            } else {
                binding.errorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT)
            }
        }
    }

    override fun initData() {
        super.initData()
        mViewModel.collectUiState(
            this,
            onCollect = {
                when (it) {
                    is AiRealNameState.LoadingState -> {
                        showOrHideLoadingView(it.isLoading, it.isError, it.isBgTranstant)
                    }
                    is AiRealNameState.AssociatedAccountResult -> {
                        // On success, the result's current flag goes to the listener before the
                        // dialog closes. On failure the dialog stays open, and a toast appears
                        // only when a message is present.
                        if (it.success) {
                            mActionListener?.invoke(it.current)
                            dismiss()
                        } else {
                            if (!it.msg.isNullOrEmpty())
                                AppContext.showToast(view, it.msg, Gravity.CENTER)
                        }
                    }
                    else -> {}
                }
            },
            onCompletion = {

            }
        )
    }
}
