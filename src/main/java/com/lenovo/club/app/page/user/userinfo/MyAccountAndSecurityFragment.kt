/*
 * Shows the account and security screen: the logged-in account, the bound phone, the real-name
 * status, and the national identity authentication state with its expiry. Phone data comes from an
 * attached presenter that calls back into associatePhoneInfo. Real-name status is fetched by a new
 * user presenter on every resume and cached in AppContext. National authentication goes through
 * the activity-scoped view model: events go in with dispatchEventIn, and states come back on
 * dispatchStateOut, which collectUiState sends to showNationalValid or showNationalRefresh. A
 * local broadcast receiver re-runs the phone or national query when either of its two actions
 * arrives. The click handlers read mResult to decide where to go.
 */
package com.lenovo.club.app.page.user.userinfo

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import cn.wh.auth.WAuthService
import cn.wh.auth.bean.WParams
import com.lenovo.club.app.AppContext
import com.lenovo.club.app.R
import com.lenovo.club.app.UrlPath
import com.lenovo.club.app.bean.SimpleBackPage
import com.lenovo.club.app.common.BaseFragmentKtWrapper
import com.lenovo.club.app.core.phone.AssociatePhoneInfoContract
import com.lenovo.club.app.core.phone.impl.AssociatePhoneInfoPresenterImpl
import com.lenovo.club.app.core.user.UserShowContract
import com.lenovo.club.app.core.user.impl.UserShowPresenterImpl
import com.lenovo.club.app.databinding.FragmentMyAccountAndSecurityBinding
import com.lenovo.club.app.page.user.viewmodel.AccountEvent
import com.lenovo.club.app.page.user.viewmodel.AccountSecurityViewModel
import com.lenovo.club.app.page.user.viewmodel.AccountState
import com.lenovo.club.app.pageinfo.ClubMonitor
import com.lenovo.club.app.pageinfo.EventType
import com.lenovo.club.app.service.ClubError
import com.lenovo.club.app.service.user.model.NationalRefreshResult
import com.lenovo.club.app.service.user.model.NationalValidResult
import com.lenovo.club.app.service.user.model.RefreshData
import com.lenovo.club.app.service.user.model.ValidData
import com.lenovo.club.app.shence.PropertyID
import com.lenovo.club.app.util.LoginUtils
import com.lenovo.club.app.util.StringUtils
import com.lenovo.club.app.util.UIHelper
import com.lenovo.club.phone.PhoneInfo
import com.lenovo.club.user.User
import kotlinx.coroutines.launch

/**
 * Implements AssociatePhoneInfoContract.View so the phone presenter can report its result, errors
 * and wait-dialog calls back to this fragment.
 */
class MyAccountAndSecurityFragment :
    BaseFragmentKtWrapper<FragmentMyAccountAndSecurityBinding>(),
    AssociatePhoneInfoContract.View {

    /**
     * Created and attached in initView and detached in onDestroyView; while it is null,
     * getBoundMobile does nothing.
     */
    private var mAssociatePhoneInfo: AssociatePhoneInfoPresenterImpl? = null
    /**
     * Holds the latest national validation result from showNationalValid. It is null until the
     * first result arrives, and both the real-name and national click handlers branch on it.
     */
    private var mResult: NationalValidResult? = null
    /**
     * Scoped to the host activity, so the same view model instance outlives this fragment's view.
     */
    private val mViewModel: AccountSecurityViewModel by activityViewModels()
    /**
     * Receives only the two actions added in onViewCreated: a verify change reloads the bound
     * phone, and a certificate refresh asks the view model to re-check national validity.
     */
    private val mReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            if ("com.lenovo.club.action.USER_CHANGE_VERIFY" == action) {
                getBoundMobile()
            } else if ("com.lenovo.club.action.REFRESH_NATIONAL_CER" == action) {
                mViewModel.dispatchEventIn(AccountEvent.NationalValidEvent)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val filter = IntentFilter()
        filter.addAction("com.lenovo.club.action.USER_CHANGE_VERIFY")
        filter.addAction("com.lenovo.club.action.REFRESH_NATIONAL_CER")
        // Registration is tied to the view; onDestroyView unregisters it, so each created view
        // registers the receiver once.
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(mReceiver, filter)
    }


    override fun getViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): FragmentMyAccountAndSecurityBinding =
        FragmentMyAccountAndSecurityBinding.inflate(inflater, parent, false)

    override fun initView() {
        mAssociatePhoneInfo = AssociatePhoneInfoPresenterImpl()
        mAssociatePhoneInfo?.attachView(this)
    }

    override fun initData() {
        // The block restarts each time the fragment reaches CREATED and is cancelled below it, so
        // states are still handled while the fragment is stopped.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                collectUiState()
            }
        }
        bindingClickListener()
        // The account text comes from the cached login value and falls back to an empty string if
        // none is stored.
        if (LoginUtils.isLogined(context)) {
            binding.accountLoginedTv.text =
                AppContext.get("KEY_LENOVO_LOGIN_ACCOUNT", "")
            binding.accountLoginedTv.visibility = View.VISIBLE
        } else {
            binding.accountLoginedTv.visibility = View.GONE
        }
        // This first real-name label uses the cached flag. onResume overwrites it with the server
        // value once showUser answers.
        if (AppContext.get("KEY_LENOVO_ACCOUNT_VERIFICATION", false)) {
            binding.realNameAuthenticationResult.text =
                resources.getString(R.string.real_name_authentication_yes)
            binding.realNameAuthenticationResult.setTextColor(resources.getColor(R.color.black))
        } else {
            binding.realNameAuthenticationResult.text =
                resources.getString(R.string.real_name_authentication_no)
            binding.realNameAuthenticationResult.setTextColor(resources.getColor(R.color.ff2f2f))
        }
        // Both queries start here; their answers arrive later through associatePhoneInfo and
        // collectUiState.
        getBoundMobile()
        mViewModel.dispatchEventIn(AccountEvent.NationalValidEvent)
    }

    /**
     * 接收实名认证结果并刷新界面
     */
    private suspend fun collectUiState() {
        // Only the two national result states change the screen; every other state is ignored.
        mViewModel.dispatchStateOut.collect { state ->
            when (state) {
                is AccountState.NationalValid -> showNationalValid(state.result)
                is AccountState.NationalRefresh -> showNationalRefresh(state.result)
                else -> {}
            }
        }
    }

    private fun bindingClickListener() {
        // A logged-out user gets a login broadcast tagged with this page as the source instead of
        // the bind-account screen.
        binding.accountBinding.setOnClickListener({ v ->
            if (!LoginUtils.isLogined(activity)){
                val loginIntent= Intent("com.lenovo.club.action.LOGIN").apply {
                    setPackage("com.lenovo.club.app")
                    putExtra("KEY_PAGE_TYPE", PropertyID.VALUE_PAGE_TYPE.APP原生页面.name)
                    putExtra("KEY_SOURCE_PAGE", PropertyID.VALUE_PAGE_NAME.账号与安全.name)
                }
                LocalBroadcastManager.getInstance(AppContext.context())
                    .sendBroadcast(loginIntent);
            }else{
                UIHelper.showSimpleBack(activity, SimpleBackPage.BIND_ACCOUNT)
            }
        })
        binding.mobileVer.setOnClickListener({ v -> UIHelper.showSimpleBack(activity, SimpleBackPage.USER_VERIFY_PHONE) })
        // A verified user opens the real-name page. An unverified user goes to the certificate
        // link from the last national result. Nothing happens if no result has arrived yet or the
        // link is empty.
        binding.realNameAuthenticationTv.setOnClickListener({ v ->
            val verification: Boolean = AppContext.get("KEY_LENOVO_ACCOUNT_VERIFICATION", false)
            if (mResult == null && !verification) {
                return@setOnClickListener
            }
            if (verification || mResult!!.certificateLink
                    .isNullOrEmpty()
            ) {
                if (verification) {
                    UIHelper.showSimpleBack(activity, SimpleBackPage.USER_NAME_AUTHENTICATION)
                }
                return@setOnClickListener
            }
            UIHelper.openMallWeb(activity, mResult!!.certificateLink)
        })
        // Starts national authentication unless the last result has ret "0", isValid "1" and a
        // positive expireDate. For example, a missing result or an expireDate of 0 calls
        // doCountryAuth, while a fully valid result makes the tap do nothing.
        binding.countryAuthenticationTv.setOnClickListener({ v ->
            if (mResult == null || "0" != mResult!!.ret || mResult!!.data == null || "1" != mResult!!.data!!.isValid || mResult!!.data!!.expireDate <= 0) {
                doCountryAuth()
            }
        })

        binding.changePassword.setOnClickListener({ v ->
            UIHelper.showSimpleBack(activity,SimpleBackPage.CHANGE_PASSWORD)
            ClubMonitor.getMonitorInstance().eventAction("clickChangePd", EventType.Click, true)
        })
        binding.cancelAccountCl.setOnClickListener({ v ->
            UIHelper.showSimpleBack(activity,SimpleBackPage.NULLIFY_ACCOUNT_REMIND_FRAGMENT)
            ClubMonitor.getMonitorInstance().eventAction("doCancellation", EventType.Click, true)
        })
    }

    /**
     * 获取绑定手机数据
     */
    fun getBoundMobile() {
        // The answer comes back asynchronously through associatePhoneInfo or showError on this
        // fragment.
        mAssociatePhoneInfo?.associatePhoneInfo()
    }

    override fun onResume() {
        super.onResume()
        // A new presenter is built and attached on every resume, so the real-name status is
        // fetched again each time the screen returns.
        val presenter: UserShowPresenterImpl = UserShowPresenterImpl()
        presenter.attachView(object : UserShowContract.View {
            override fun showUser(result: User) {
                // The answer can arrive after the fragment has left its activity, so the binding
                // and resources are touched only while it is still added.
                if (context != null && isAdded && !isDetached && !isRemoving) {
                    // Cached so that initData and the real-name click handler use the latest
                    // server value.
                    AppContext.set("KEY_LENOVO_ACCOUNT_VERIFICATION", result.isVerification)
                    if (result.isVerification) {
                        binding.realNameAuthenticationResult.text =
                            resources.getString(R.string.real_name_authentication_yes)
                        binding.realNameAuthenticationResult.setTextColor(resources.getColor(R.color.black))
                    } else {
                        binding.realNameAuthenticationResult.text =
                            resources.getString(R.string.real_name_authentication_no)
                        binding.realNameAuthenticationResult.setTextColor(resources.getColor(R.color.ff2f2f))
                    }
                }
            }

            override fun showError(error: ClubError, tag: Int) {}
            override fun showWaitDailog() {}
            override fun hideWaitDailog() {}
        })
        // A missing or non-numeric login uid leaves uid at 0, and showUser is still called with
        // it; for example, "" fails toLong and the request goes out with 0.
        var uid: Long = 0
        val loginUserId: String = AppContext.getInstance().loginUid ?: ""
        try {
            uid = loginUserId.toLong()
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }
        presenter.showUser(uid)
        // This is a one-shot tip stored on UserNameAuthenticationFragment. It is cleared after it
        // is shown, so it appears once.
        if (UserNameAuthenticationFragment.mCancelAuthSucTipInfo.isNotEmpty()) {
            AppContext.showToast(view, UserNameAuthenticationFragment.mCancelAuthSucTipInfo, Gravity.CENTER)
            UserNameAuthenticationFragment.mCancelAuthSucTipInfo = ""
        }
    }

    override fun onDestroyView() {
        // Detaches the presenter attached in initView before the view is torn down.
        mAssociatePhoneInfo?.detachView()
        super.onDestroyView()
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(mReceiver)
    }


    /**
     * The phone presenter's wait callbacks are left empty, so no progress indicator appears for
     * the phone query.
     */
    override fun hideWaitDailog() {
    }

    override fun showWaitDailog() {
    }

    override fun showError(error: ClubError, tag: Int) {
        // Every phone-query error shows its message as a short toast; the tag is not used.
        AppContext.showToastShort(error.errorMessage);

    }

    /**
     * 账户与安全信息
     *
     * @param result 绑定手机信息
     */
    override fun associatePhoneInfo(result: PhoneInfo) {
        // The phone label is shown only when the response has an object with a non-empty phone,
        // and only then is KEY_BIND_MOBILE set. The else branch hides the label and leaves the
        // stored flag as it was.
        if (result.obj != null && !StringUtils.isEmpty(result.obj.phone)) {
            AppContext.set("KEY_BIND_MOBILE", true)
            binding.mobile.visibility = View.VISIBLE
            binding.mobile.text = result.obj.phone.toString()
        } else {
            binding.mobile.visibility = View.GONE
        }

    }

    /**
     * Stores the result for the click handlers first, even when ret is not "0". With ret "0" but
     * null data, the screen is left unchanged.
     */
    private fun showNationalValid(result: NationalValidResult) {
        mResult = result
        if ("0" == mResult!!.ret) {
            val data: ValidData? = result.data
            if (data != null) {
                // Valid means isValid "1" and a positive expireDate. Then the prompt and arrow are
                // hidden and the expiry is shown; otherwise the prompt and arrow come back.
                if ("1" == data.isValid && data.expireDate > 0) {
                    binding.authenticationTv.visibility = View.GONE
                    binding.authenticationTimeLl.visibility = View.VISIBLE
                    binding.ivCountryAuthentication.visibility =
                        View.INVISIBLE
                    // expireDate is multiplied by 1000 before formatting, so the value is treated
                    // as seconds. For example, 1700000000 becomes 1700000000000, which is split
                    // into a date label and a separate time label.
                    val expiry =
                        StringUtils.formatDate(data.expireDate * 1000, "yyyy-MM-dd")
                    val hour =
                        StringUtils.formatDate(data.expireDate * 1000, "HH:mm:ss")
                    binding.authenticationTimeTv.text = String.format("有效期:%s", expiry)
                    binding.authenticationTimeHourTv.text = hour
                } else {
                    binding.authenticationTv.visibility = View.VISIBLE
                    binding.authenticationTimeLl.visibility = View.GONE
                    binding.ivCountryAuthentication.visibility = View.VISIBLE
                }
            }
        } else {
            AppContext.showToast(view, result.msg)
        }
    }

    /**
     * Uses the same expiry display as showNationalValid but never changes the arrow icon. A ret of
     * "0" with null data or a non-positive expireDate shows the prompt again.
     */
    private fun showNationalRefresh(result: NationalRefreshResult) {
        if ("0" == result.ret) {
            val data: RefreshData? = result.data
            if (data != null && data.expireDate > 0) {
                binding.authenticationTv.visibility = View.GONE
                binding.authenticationTimeLl.visibility = View.VISIBLE
                val expiry =
                    StringUtils.formatDate(data.expireDate * 1000, "yyyy-MM-dd")
                val hour =
                    StringUtils.formatDate(data.expireDate * 1000, "HH:mm:ss")
                binding.authenticationTimeTv.text = String.format("有效期:%s", expiry)
                binding.authenticationTimeHourTv.text = hour
            } else {
                binding.authenticationTv.visibility = View.VISIBLE
                binding.authenticationTimeLl.visibility = View.GONE
            }
        } else {
            // Any ret other than "0" only shows the server message; the labels keep their previous
            // state.
            AppContext.showToast(view, result.msg)
        }
    }

    private fun doCountryAuth() {
        // The service parameters are literal strings plus a trailing 0. The same sequence string
        // is sent again in the NationalRefresh event below.
        val params = WParams(
            "YOUR_ORG_ID",
            "YOUR_APP_ID",
            "YOUR_BIZ_SEQ",
            0
        )
        val wAuthService = WAuthService(activity, params)
        // The callback branches on the result code. C0000000 forwards the ID card and certificate
        // password data to the view model as a NationalRefresh event, whose answer returns through
        // showNationalRefresh. C0412002 opens NATIONAL_CER_URL in the system browser and shows the
        // description. Any other code only shows the description.
        wAuthService.getAuthResult { result ->
            if ("C0000000" == result.getResultCode()) {
                val idCardAuthData = result.getResultData().idCardAuthData
                val certPwdData = result.getResultData().certPwdData
                result.getResultData().extrasData
                mViewModel.dispatchEventIn(
                    AccountEvent.NationalRefresh(
                        "R01",
                        "YOUR_BIZ_SEQ",
                        idCardAuthData,
                        null,
                        certPwdData
                    )
                )
            } else if ("C0412002" == result.getResultCode()) {
                UIHelper.openSysBrowser(activity, UrlPath.NATIONAL_CER_URL)
                AppContext.showToast(view, result.getResultDesc())
            } else {
                AppContext.showToast(view, result.getResultDesc())
            }
        }
    }

}
