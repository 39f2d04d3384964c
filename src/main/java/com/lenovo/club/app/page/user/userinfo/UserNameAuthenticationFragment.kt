/*
 * Shows the signed-in user's real-name authentication details and lets them cancel that
 * authentication. initData collects states from a view model shared with the host activity and
 * asks for the details; showUserNameInfo fills the basic, bank and enterprise sections and the
 * notes, and shows or hides the bottom cancel area. The cancel button opens a dialog whose confirm
 * callback sends a cancel event. A successful cancel result stores a tip message in the companion
 * field and finishes the activity, so the tip outlives this fragment.
 */
package com.lenovo.club.app.page.user.userinfo

import android.os.Bundle
import android.text.Html
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.lenovo.club.app.AppContext
import com.lenovo.club.app.common.BaseFragmentKtWrapper
import com.lenovo.club.app.databinding.FragmentUserNameAuthenticationBinding
import com.lenovo.club.app.page.user.dialog.DialogCancelRealNameAuth
import com.lenovo.club.app.page.user.viewmodel.AuthenticationEvent
import com.lenovo.club.app.page.user.viewmodel.AuthenticationState
import com.lenovo.club.app.page.user.viewmodel.NameAuthenticationViewModel
import com.lenovo.club.app.service.user.model.AuthenticationResult
import com.lenovo.club.app.service.user.model.CertInfoDesc
import com.lenovo.club.app.widget.empty.EmptyLayout
import kotlinx.coroutines.launch

class UserNameAuthenticationFragment : BaseFragmentKtWrapper<FragmentUserNameAuthenticationBinding>() {
    
    /**
     * Kept in the companion so the value survives after this fragment and its activity are gone;
     * it is reset on each view creation, set by the cancel result, and read elsewhere.
     */
    companion object {
        // 返回到实名认证入口处时的变量
        var mCancelAuthSucTipInfo : String = ""
    }
   
    /**
     * Set from the cancel description of a successful load and passed to the dialog under key "p";
     * stays null until a load returns one.
     */
    private var mCancelDialogInfo : CertInfoDesc? = null
   
    /**
     * Created on the first tap and reused for later taps, so the listener is attached once.
     */
    private var mCancelAuthDialog: DialogCancelRealNameAuth? = null
    
    /**
     * Scoped to the host activity, so this fragment shares the view model and its state flow with
     * other users in the same activity.
     */
    private val mViewModel: NameAuthenticationViewModel by activityViewModels()
    
    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentUserNameAuthenticationBinding {
        return FragmentUserNameAuthenticationBinding.inflate(inflater, container, false)
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Clears any tip left by an earlier instance, because the companion value is shared across
        // instances.
        mCancelAuthSucTipInfo = ""
        super.onViewCreated(view, savedInstanceState)
    }
    
    override fun initView() {
        binding.apply {
            tvCancelRealNameAuthentication.setOnClickListener {
                if (mCancelAuthDialog == null) {
                    mCancelAuthDialog = DialogCancelRealNameAuth().apply {
                        setCancelListener(object : DialogCancelRealNameAuth.CancelListener{
                            override fun onConfirm() {
                                mViewModel.dispatchEventIn(AuthenticationEvent.CancelUserNameInfoEvent)
                            }

                            override fun onCancel() {
                            }

                        })
                    }
                }
                // Arguments are replaced on every tap so the dialog always gets the latest cancel
                // description, even when reused.
                mCancelAuthDialog!!.arguments = Bundle().apply {
                    this.putSerializable("p",mCancelDialogInfo)
                }
                // Guards against showing the same dialog instance twice, for example on a fast
                // double tap.
                if (!mCancelAuthDialog!!.isAdded){
                    mCancelAuthDialog!!.show(childFragmentManager, "cancelAuthDialog")
                }
            }
        }
    }

    override fun initData() {
        lifecycleScope.launch {
            // Collection runs while the lifecycle is at least CREATED, so results still arrive
            // while the screen is stopped and stop only when it is destroyed.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                mViewModel.dispatchStateOut.collect {
                    when(it){
                        is AuthenticationState.UserNameInfoState -> {
                            showUserNameInfo(it.result)
                        }
                        
                        is AuthenticationState.CancelAuthResult -> {
                            if (it.suc){
                                // On success an empty server message falls back to the built-in
                                // text; finishing the activity returns the user to the entry
                                // screen, which can read the tip.
                                mCancelAuthSucTipInfo = if (it.msg.isNotEmpty()) it.msg else "实名认证信息解除成功"
                                activity?.finish()
                            } else {
                                // On failure the tip is cleared so the entry screen shows nothing,
                                // and the server message is shown centred while the user stays
                                // here.
                                mCancelAuthSucTipInfo = ""
                                AppContext.showToast(view,it.msg, Gravity.CENTER)
                            }
                        }
                        
                        is AuthenticationState.AuthenticationError -> {
                            // Switches to the network error layout; tapping it retries through the
                            // listener set below.
                            binding.errorLayout.setErrorType( EmptyLayout.NETWORK_ERROR )
                            AppContext.showToast(view,it.clubError.errorMessage)
                        }
                    }
                }
             
            }
        }
        // Retry shows the loading state again and repeats the same load event as the first
        // request.
        binding.errorLayout.setOnLayoutClickListener {
            binding.errorLayout.setErrorType( EmptyLayout.NETWORK_LOADING )
            mViewModel.dispatchEventIn(AuthenticationEvent.GetUserNameInfoEvent)
        }
        // The loading state is shown before the first request so the page stays covered until a
        // state arrives.
        binding.errorLayout.setErrorType( EmptyLayout.NETWORK_LOADING )
        mViewModel.dispatchEventIn(AuthenticationEvent.GetUserNameInfoEvent)
    }

    private fun showUserNameInfo(result: AuthenticationResult) {
        // Only ret "0" counts as success; any other value, including null, goes to the error
        // branch.
        if ("0" == result.ret) {
            binding.errorLayout.setErrorType( EmptyLayout.HIDE_LAYOUT )
            // Each section is hidden entirely when all its fields are null or empty; otherwise
            // only the empty rows are hidden. Example: realName "A", certificateType null and
            // idCard "" keep the basic section with only the name row.
            result.data?.let { data ->
                if (data.realName.isNullOrEmpty() && data.certificateType.isNullOrEmpty() && data.idCard.isNullOrEmpty()){
                    binding.tvBasicTitle.visibility = View.GONE
                    binding.llBasicInfo.visibility = View.GONE
                } else {
                    if (!data.realName.isNullOrEmpty()){
                        binding.tvBasicName.text = data.realName
                    } else {
                        binding.llBasicName.visibility = View.GONE
                    }
                    if (!data.certificateType.isNullOrEmpty()){
                        binding.tvBasicCertificateClassic.text = data.certificateType
                    } else {
                        binding.llBasicCertificateClassic.visibility = View.GONE
                    }
                    if (!data.idCard.isNullOrEmpty()){
                        binding.tvBasicCertificateNum.text = data.idCard
                    } else {
                        binding.llBasicCertificateNum.visibility = View.GONE
                    }
                }
                if (data.bankName.isNullOrEmpty() && data.bankCard.isNullOrEmpty() && data.phone.isNullOrEmpty()){
                    binding.tvBankTitle.visibility = View.GONE
                    binding.llBankInfo.visibility = View.GONE
                } else {
                    if (!data.bankName.isNullOrEmpty()){
                        binding.tvBankClassic.text = data.bankName
                    } else {
                        binding.llBankClassic.visibility = View.GONE
                    }
                    if (!data.bankCard.isNullOrEmpty()){
                        binding.tvBankNum.text = data.bankCard
                    } else {
                        binding.llBankNum.visibility = View.GONE
                    }
                    if (!data.phone.isNullOrEmpty()){
                        binding.tvBankPhone.text = data.phone
                    } else {
                        binding.llBankPhone.visibility = View.GONE
                    }
                }
                if (data.enterpriseName.isNullOrEmpty() && data.legalPersonName.isNullOrEmpty()){
                    binding.tvEnterpriseTitle.visibility = View.GONE
                    binding.llEnterpriseInfo.visibility = View.GONE
                } else {
                    if (!data.enterpriseName.isNullOrEmpty()){
                        binding.tvEnterpriseName.text = data.enterpriseName
                    } else {
                        binding.llEnterpriseName.visibility = View.GONE
                    }
                    if (!data.legalPersonName.isNullOrEmpty()){
                        binding.tvEnterpriseOwner.text = data.legalPersonName
                    } else {
                        binding.llEnterpriseOwner.visibility = View.GONE
                    }
                }
            } ?: run {
                // With no data at all, every section header and body is hidden.
                binding.tvBasicTitle.visibility = View.GONE
                binding.llBasicInfo.visibility = View.GONE
                binding.tvBankTitle.visibility = View.GONE
                binding.llBankInfo.visibility = View.GONE
                binding.tvEnterpriseTitle.visibility = View.GONE
                binding.llEnterpriseInfo.visibility = View.GONE
            }
           
            // A missing title or content hides just that view; a missing description hides both.
            result.certInfoDesc?.let {
                if (!it.title.isNullOrEmpty()){
                    binding.tvClearTitle.text = it.title
                } else {
                    binding.tvClearTitle.visibility = View.GONE
                }
                if (!it.content.isNullOrEmpty()){
                    // The content is turned into HTML: newlines become br tags and one fixed
                    // string is wrapped in underline tags.
                    binding.tvClearInfo.text = Html.fromHtml(
                        it.content!!.replace("privacy@vendor.example", "<u>privacy@vendor.example</u>")
                            .replace("\n", "<br>")
                    )
                } else {
                    binding.tvClearInfo.visibility = View.GONE
                }
            } ?: run {
                binding.tvClearTitle.visibility = View.GONE
                binding.tvClearInfo.visibility = View.GONE
            }
           
            
            result.cancelCertInfoDesc?.let {
                // The cancel description both feeds the dialog and decides whether the bottom
                // cancel area is shown.
                mCancelDialogInfo = it
                hideOrDisBottomCancelLayout(true)
            } ?: kotlin.run {
                hideOrDisBottomCancelLayout(false)
            }
        } else {
            // Any failed load hides the cancel area, so cancel cannot be started from a failed
            // screen.
            hideOrDisBottomCancelLayout(false)
            binding.errorLayout.setErrorType( EmptyLayout.NETWORK_ERROR )
            AppContext.showToast(view,result.msg)
        }
    }
    
    /**
     * 底部的提示文字和解除认证按钮的显示隐藏
     */
    private fun hideOrDisBottomCancelLayout(isShow: Boolean) {
        // The tip text and the cancel button are always shown or hidden together.
        binding.llCancelLayoutTipInfo.visibility = if (isShow) View.VISIBLE else View.GONE
        binding.tvCancelRealNameAuthentication.visibility = if (isShow) View.VISIBLE else View.GONE
    }
   

    /**
     * Only forwards to super; the dialog reference is not cleared here, so the same instance is
     * reused if the view is created again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

}
