/*
 * Runs the one-time-code step of a login. It sends a code to the account passed in the arguments,
 * gathers six single-character boxes into one code and submits it through the view model. The
 * server's ticket is then exchanged for a second credential, a session is fetched, login state is
 * stored and the user profile is loaded before the activity closes. Results travel from view-model
 * states to handleVerCodeResult and handleVerCodeAndTokenResult, then to the St presenter
 * (showResult), LoginUtils.getSessionId, handleLoginSuccess and the UserShow presenter (showUser).
 * The boxes and presenters must be set up by initView before initData sends the first code,
 * because resendVerificationCode reads codeInputs[0].
 */
package com.lenovo.club.app.page.user

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.Html
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.lenovo.club.app.AppContext
import com.lenovo.club.app.R
import com.lenovo.club.app.bean.SimpleBackPage
import com.lenovo.club.app.common.BaseFragmentKtWrapper
import com.lenovo.club.app.core.user.StContract
import com.lenovo.club.app.core.user.UserShowContract
import com.lenovo.club.app.core.user.impl.StPresenterImpl
import com.lenovo.club.app.core.user.impl.UserShowPresenterImpl
import com.lenovo.club.app.databinding.FragmentLoginPasswordVercodeBinding
import com.lenovo.club.app.page.SimpleBackActivity
import com.lenovo.club.app.page.user.viewmodel.LoginNormalVerCodeFragmentAction
import com.lenovo.club.app.page.user.viewmodel.LoginNormalVerCodeFragmentState
import com.lenovo.club.app.page.user.viewmodel.LoginNormalVerCodeFragmentViewModel
import com.lenovo.club.app.service.ClubError
import com.lenovo.club.app.service.config.SDKRequestConfig
import com.lenovo.club.app.service.user.model.MFATokenResult
import com.lenovo.club.app.service.user.model.MFAVerCodeResult
import com.lenovo.club.app.service.utils.Logger
import com.lenovo.club.app.util.LoginUtils
import com.lenovo.club.app.util.RandomValueStringGenerator
import com.lenovo.club.app.util.StringUtils
import com.lenovo.club.app.util.UIHelper
import com.lenovo.club.app.widget.dialog.LoginImgCodeDialog
import com.lenovo.club.user.StResult
import com.lenovo.club.user.User
import java.security.SecureRandom
import kotlinx.coroutines.launch

/**
 * Implements both presenter view contracts, so the presenters report back through showResult,
 * showUser and the two-argument showError.
 */
class LoginNormalVerCodeFragment : BaseFragmentKtWrapper<FragmentLoginPasswordVercodeBinding>(), StContract.View,
    UserShowContract.View {

    /**
     * Only one timer is kept. Each successful send cancels the previous timer before replacing it,
     * and onDestroyView cancels it so ticks stop writing to the binding.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Both presenters are created and attached in initView and detached in onDestroyView.
     * Detaching does not null them, and handleLoginSuccess recreates the user presenter only if it
     * is null.
     */
    private var mStPresenter: StContract.Presenter? = null
    private var mUserShowPresenter: UserShowContract.Presenter? = null
    /**
     * Replaced on every picture-code request; the old instance is dismissed first if it is still
     * showing.
     */
    private var imgCodeDialog: LoginImgCodeDialog? = null
    /**
     * Boxes in on-screen order. Each box's listeners find their neighbours by index, so the order
     * decides where focus moves and which box triggers the check.
     */
    private val codeInputs = mutableListOf<EditText>()

    private val mViewModel: LoginNormalVerCodeFragmentViewModel by viewModels()

    /**
     * KEY_MFA_ACCOUNT is the account codes are sent to and verified against. KEY_USER_NAME is what
     * gets stored as the login account and recent-login entry.
     */
    companion object {
        const val KEY_MFA_ACCOUNT = "KEY_MFA_ACCOUNT"
        const val KEY_USER_NAME = "KEY_USER_NAME"
    }

    /**
     * Registered here and unregistered in onDestroy, so the receiver stays active while the view
     * is destroyed and recreated.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 注册广播接收器
        val filter = IntentFilter("com.lenovo.club.action.USER_CHANGE")
        context?.let {
            LocalBroadcastManager.getInstance(it).registerReceiver(mReceiver, filter)
        }
    }

    /**
     * Cancels the timer and dismisses the dialog so neither keeps touching the view after it is
     * gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // 清理资源
        countDownTimer?.cancel()
        mStPresenter?.detachView()
        mUserShowPresenter?.detachView()
        
        imgCodeDialog?.dismiss()
    }

    override fun onDestroy() {
        super.onDestroy()
        // 注销广播接收器
        context?.let {
            LocalBroadcastManager.getInstance(it).unregisterReceiver(mReceiver)
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentLoginPasswordVercodeBinding {
        return FragmentLoginPasswordVercodeBinding.inflate(inflater, container, false)
    }

    /**
     * Casts the host to SimpleBackActivity, so any other host throws a ClassCastException. The
     * right-hand title text, with this fragment as listener, is handled in onClick.
     */
    override fun initView() {
        (activity as SimpleBackActivity).getTitleBar().run {
            setBackgroundResource(R.color.white)
            bottomLine.visibility = View.GONE
            tv_titleBarTitleView.visibility = View.GONE
            setRightTextColor(resources.getColor(R.color.tv_task_direction))
            setRightTitleText(
                resources.getString(R.string.tv_immediatelyregister),
                this@LoginNormalVerCodeFragment
            )
        }
        // A missing argument becomes an empty string, which then falls into the non-email branch
        // below.
        val account: String = arguments?.getString(KEY_MFA_ACCOUNT) ?: ""

        // The display text comes from LoginUtils and is placed into an HTML string resource
        // through String.format.
        val showName: String = LoginUtils.getInstance().proguardUserName(account)
        if (StringUtils.isEmail(account)) {
            with(binding) {
                title.text = resources.getString(R.string.tv_login_email_vercode_title)
                val content = resources.getString(R.string.tv_login_email_vercode_desc)
                hintText.text = Html.fromHtml(String.format(content, showName))
            }
        } else {
            with(binding) {
                title.text = resources.getString(R.string.tv_login_password_vercode_title)
                val content = resources.getString(R.string.tv_login_password_vercode_desc)
                hintText.text = Html.fromHtml(String.format(content, showName))
            }
        }

        // 初始化验证码输入视图
        codeInputs.clear()
        // Each box is added before its listener is set, because setupCodeInputListener looks the
        // box up as codeInputs[index].
        codeInputs.add(binding.code1)
        setupCodeInputListener(0)
        codeInputs.add(binding.code2)
        setupCodeInputListener(1)
        codeInputs.add(binding.code3)
        setupCodeInputListener(2)
        codeInputs.add(binding.code4)
        setupCodeInputListener(3)
        codeInputs.add(binding.code5)
        setupCodeInputListener(4)
        codeInputs.add(binding.code6)
        setupCodeInputListener(5)

        // 设置重新获取点击事件
        binding.resendText.setOnClickListener {
            resendVerificationCode()
        }

        // Both presenters are attached here; showResult and handleLoginSuccess depend on them
        // being present.
        mStPresenter = StPresenterImpl()
        mStPresenter!!.attachView(this)
        mUserShowPresenter = UserShowPresenterImpl()
        mUserShowPresenter!!.attachView(this)
        // 延迟聚焦到第一个验证码输入框并显示键盘
        codeInputs[0].postDelayed({
            codeInputs[0].requestFocus()
            showKeyboard(codeInputs[0])
        }, 200)
    }

    override fun initData() {
        // Collects states while the lifecycle is at least CREATED, and restarts the collection
        // whenever that state is re-entered. Loading opens the wait dialog. NormalError closes it
        // and shows a toast through the one-argument showError.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                mViewModel.dispatchStateOut.collect {
                    when (it) {
                        is LoginNormalVerCodeFragmentState.SendVerCodeState -> {
                            handleVerCodeResult(it.data)
                        }

                        is LoginNormalVerCodeFragmentState.VerCodeAndTokenState -> {
                            handleVerCodeAndTokenResult(it.data)
                        }

                        is LoginNormalVerCodeFragmentState.Loading -> {
                            showWaitDialog("加载中...")
                        }

                        is LoginNormalVerCodeFragmentState.NormalError -> {
                            hideWaitDialog()
                            showError(it.clubError)
                        }
                    }
                }
            }
        }
        // 页面初始化完成后自动触发验证码发送
        resendVerificationCode()
    }

    override fun onClick(v: View) {
        super.onClick(v)
        // Only the title bar's right text reacts here; it opens the registration page.
        if (v.id == R.id.tv_titleBar_text_right) {
            UIHelper.showSimpleBack(activity as Context?, SimpleBackPage.USER_REGISTER)
        }
    }

    /**
     * 创建验证码输入监听器
     */
    private fun setupCodeInputListener(index: Int) {
        // Only text of exactly one character counts. An empty box, for example after
        // resendVerificationCode clears it, triggers nothing.
        codeInputs[index].addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // Moves focus to the next box. The last box instead hides the keyboard and runs
                // checkVerificationCode, so a check starts only when box six receives a character.
                if (s.length == 1) {
                    // 自动聚焦到下一个输入框
                    updateCursorVisibility(index, true)
                    if (index < codeInputs.size - 1) {
                        codeInputs[index + 1].requestFocus()
                    } else {
                        // 最后一个输入框，收起键盘并验证
                        hideKeyboard()
                        checkVerificationCode()
                    }
                }
            }
        })

        // 监听焦点变化以切换光标可见性
        codeInputs[index].setOnFocusChangeListener { _, hasFocus ->
            updateCursorVisibility(index, hasFocus)
        }

        // 处理删除键
        codeInputs[index].setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN) {
                if (codeInputs[index].text.isEmpty() && index > 0) {
                    // 当前框为空，删除前一个框内容并聚焦到前一个框
                    codeInputs[index - 1].requestFocus()
                    codeInputs[index - 1].setText("")
                    return@setOnKeyListener true
                }
            }
            false
        }
    }

    /**
     * 更新光标可见性
     */
    private fun updateCursorVisibility(index: Int, hasFocus: Boolean) {
        // Only the focused box shows a cursor. Passing hasFocus false hides the cursor in every
        // box.
        if (codeInputs.isEmpty()) return

        for (i in codeInputs.indices) {
            codeInputs[i].isCursorVisible = i == index && hasFocus
        }
    }

    /**
     * 验证验证码是否完整
     */
    private fun checkVerificationCode() {
        // Joins only non-empty boxes. For example, boxes 1,2,3,empty,5,6 give a length of 5, which
        // is not equal to 6, so nothing is sent.
        val code = StringBuilder()
        for (editText in codeInputs) {
            val input = editText.text.toString()
            if (input.isNotEmpty()) {
                code.append(input)
            }
        }

        if (code.length == codeInputs.size) {
            // 验证码完整，进行登录验证
            verifyCode(code.toString())
        }
    }

    /**
     * 验证验证码
     */
    private fun verifyCode(code: String) {
        // The dialog opened here stays up until a result or error handler closes it. The reply
        // arrives as VerCodeAndTokenState.
        showWaitDialog("验证中...")
        val account: String = arguments?.getString(KEY_MFA_ACCOUNT) ?: ""
        // Sends the account, the joined code, "1" and three empty strings in the order the action
        // takes them.
        mViewModel.dispatchEventIn(
            LoginNormalVerCodeFragmentAction.VerCodeAndToken(
                account,
                code,
                "1",
                "",
                "",
                ""
            )
        )


    }

    /**
     * 重新获取验证码
     */
    private fun resendVerificationCode(
        imgvercode: String? = null,
        randomkey: String? = null
    ) {
        // 清空所有输入框
        for (editText in codeInputs) {
            // Clearing the boxes runs afterTextChanged with length 0, so focus does not move.
            editText.setText("")
        }
        // 聚焦到第一个输入框并显示键盘
        codeInputs[0].requestFocus()
        showKeyboard(codeInputs[0])
        //这里加上图形验证码如果不存在就为空
        val account: String = arguments?.getString(KEY_MFA_ACCOUNT) ?: ""
        // Called from initData, from the resend link and from the picture dialog's callback. Null
        // picture code and key are sent as empty strings.
        mViewModel.dispatchEventIn(
            LoginNormalVerCodeFragmentAction.SendVerCode(
                account,
                imgvercode ?: "",
                randomkey ?: ""
            )
        )
    }

    /**
     * 显示系统键盘
     */
    private fun showKeyboard(view: View) {
        // The safe cast makes a missing manager a no-op. requireContext throws if the fragment is
        // detached.
        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * 隐藏系统键盘
     */
    private fun hideKeyboard() {
        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.let {
            // Uses the window token of the activity's focused view; if nothing has focus, nothing
            // is hidden.
            if (activity?.currentFocus != null) {
                it.hideSoftInputFromWindow(
                    requireActivity().currentFocus!!.windowToken,
                    0
                )
            }
        }
    }

    /**
     * ret "0" is checked first, so a successful send starts the countdown even if isNeedPic is
     * also set. Any other reply without a picture request only shows the server's message.
     */
    internal fun handleVerCodeResult(data: MFAVerCodeResult) {
        hideWaitDialog()
        if (data.ret == "0") {
            countDownTimer?.cancel()
            // A 60 s timer with 990 ms ticks. The label is (millisUntilFinished+15)/1000 in
            // integer maths: 60000 gives 60, and a slightly late 58990 gives 59005/1000, which is
            // 59. The link stays disabled until onFinish.
            countDownTimer = object : CountDownTimer(60000, 990) {
                override fun onTick(millisUntilFinished: Long) {
                    val i = (millisUntilFinished + 15) / 1000
                    binding.resendText.text = "重新获取 ${i}s"
                    binding.resendText.setTextColor(resources.getColor(R.color.e1140a_50))
                }

                override fun onFinish() {
                    binding.resendText.isEnabled = true
                    binding.resendText.text = "重新获取"
                    binding.resendText.setTextColor(resources.getColor(R.color.e1140a))
                }
            }
            binding.resendText.isEnabled = false;
            countDownTimer!!.start()
        } else if (data.isNeedPic == "1") {
            data.data?.let { itp ->
                if (imgCodeDialog != null) {
                    if (imgCodeDialog!!.isShowing) {
                        imgCodeDialog!!.dismiss()
                    }
                }
                imgCodeDialog = LoginImgCodeDialog(requireContext())
                imgCodeDialog!!.setCanceledOnTouchOutside(false)
                imgCodeDialog!!.setData(itp.serialKey, itp.imgsrc, object : LoginImgCodeDialog.CallBack {
                    override fun onCallback(code: String?, randomkey: String?) {
                        resendVerificationCode(code, randomkey)
                    }

                    override fun onClose() {
                        activity?.finish()
                    }
                })

                imgCodeDialog!!.show()
            }
            countDownTimer?.cancel()
            countDownTimer = object : CountDownTimer(60000, 990) {
                override fun onTick(millisUntilFinished: Long) {
                    val i = (millisUntilFinished + 15) / 1000
                    binding.resendText.text = "重新获取 ${i}s"
                    binding.resendText.setTextColor(resources.getColor(R.color.e1140a_50))
                    // Mirrors the countdown in the dialog while it is showing, then calls
                    // asyncFinish when the time runs out.
                    if (imgCodeDialog != null && imgCodeDialog!!.isShowing) {
                        imgCodeDialog!!.asyncUpdateTime("${i}s后确认")
                    }
                }

                override fun onFinish() {
                    binding.resendText.isEnabled = true
                    binding.resendText.text = "重新获取"
                    binding.resendText.setTextColor(resources.getColor(R.color.e1140a))
                    if (imgCodeDialog != null && imgCodeDialog!!.isShowing) {
                        imgCodeDialog!!.asyncFinish()
                    }
                }
            }
            binding.resendText.isEnabled = false;
            countDownTimer!!.start()
        } else {
            AppContext.showToast(view, data.msg)
        }
    }

    /**
     * Both contract callbacks do nothing; the wait dialog is driven by the showWaitDialog and
     * hideWaitDialog calls elsewhere in this class.
     */
    override fun showWaitDailog() {

    }

    override fun hideWaitDailog() {

    }

    /**
     * Closes the host activity when a local USER_CHANGE broadcast arrives while the fragment is
     * attached.
     */
    private val mReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            if (intent.action == "com.lenovo.club.action.USER_CHANGE") {
                if (activity != null) {
                    (activity as Activity).finish()
                }
            }
        }
    }

    private fun createRandomKey(): String {
        val random = SecureRandom()
        // nextInt(12) gives 0 to 11, so the key length ranges from 8 to 19 characters.
        val randomLen = random.nextInt(12) + 8
        val generator: RandomValueStringGenerator = RandomValueStringGenerator(randomLen)
        return generator.generate()
    }

    internal fun handleVerCodeAndTokenResult(data: MFATokenResult) {
        // Only ret "1" is treated as failure. Any other value goes on to the ticket check.
        if (data.ret == "1") {
            hideWaitDialog()
            AppContext.showToast(view, data.msg)
            return
        }

        // A non-empty ticket is stored and exchanged through getSt, and the wait dialog stays open
        // for showResult. A null or empty ticket closes the dialog and shows the user-auth error
        // message.
        data.data?.tgt?.let {
            if (!TextUtils.isEmpty(it)) {
                AppContext.set("KEY_LENOVO_TGT_DATA", it)
                mStPresenter?.getSt(it)
            } else {
                hideWaitDialog()
                AppContext.showToast(R.string.lenovo_internal_userauth_data_error)
            }
        } ?: run {
            hideWaitDialog()
            AppContext.showToast(R.string.lenovo_internal_userauth_data_error)
        }

    }

    /**
     * Every failure path here closes the dialog, shows a toast and clears the official login info.
     * Success requires code "000000" and non-empty data.
     */
    override fun showResult(result: StResult?) {
        if (result == null) {
            AppContext.showToast("登录失败，稍后重试！")
            hideWaitDialog()
            AppContext.clearOfficialLoginInfo()
            return
        }
        val code = result.code
        if ("000000" == code) {
            val stData: String? = result.data
            if (!TextUtils.isEmpty(stData)) {
                Logger.info(TAG, "getStCredentialByServer---stData is not null")
                // The stored credential comes before getSessionId, which continues the login in
                // its callback.
                AppContext.set("KEY_LENOVO_SSO_TOKEN", stData)
                LoginUtils.getInstance()
                    .getSessionId(activity as Activity?, object : LoginUtils.Callback {
                        override fun onStart() {
                            Logger.info(TAG, "getSessionId--->onStart")
                        }

                        override fun onEnd() {
                            Logger.info(TAG, "getSessionId--->onEnd")
                            // Runs only after the session call ends. It stores the account and
                            // login flag and points SDKRequestConfig at the decrypted session
                            // values, which default to empty strings, then continues to
                            // handleLoginSuccess.
                            val account = arguments?.getString(KEY_USER_NAME) ?: ""
                            AppContext.set("KEY_LENOVO_LOGIN_ACCOUNT", account)
                            AppContext.set("KEY_IS_LOGIN", true)
                            SDKRequestConfig.getInstance().setToken(
                                AppContext.getDecyption("KEY_SESSION_TOKEN_ID_CIPHER",""));
                            SDKRequestConfig.getInstance().setAuthSession(
                                AppContext.getDecyption("KEY_SESSION_ID_CIPHER",""));
                            handleLoginSuccess()
                        }

                        override fun onError(error: ClubError) {
                            Logger.info(TAG, "getSessionId--->onError")
                            AppContext.showToast(error.getErrorMessage())
                            hideWaitDialog()
                            AppContext.clearOfficialLoginInfo()
                        }
                    })
            } else {
                Logger.info(TAG, "getStCredentialByServer---stData is null")
                AppContext.showToast("登录失败，稍后重试！")
                hideWaitDialog()
                AppContext.clearOfficialLoginInfo()
            }
        } else {
            Logger.info(TAG, "getSt--->Error")
            AppContext.showToast(result.msg)
            hideWaitDialog()
            AppContext.clearOfficialLoginInfo()
        }
    }

    private fun handleLoginSuccess() {
        val uid = AppContext.getInstance().getLoginUid()
        // Without a logged-in uid, the wait dialog is closed, a message is shown and the profile
        // is not requested.
        if (TextUtils.isEmpty(uid)) {
            hideWaitDialog()
            AppContext.showToast("登录失败，稍后重试！")
            return
        }
        // An email account is saved in the third slot of the recent-login entry and any other
        // account in the second.
        val account = arguments?.getString(KEY_USER_NAME) ?: ""
        if (StringUtils.isEmail(account)) {
            LoginUtils.getInstance().setRecentLoginMode(0, "", account, "")
        } else {
            LoginUtils.getInstance().setRecentLoginMode(0, account, "", "")
        }
        if (mUserShowPresenter == null) {
            mUserShowPresenter = UserShowPresenterImpl()
            mUserShowPresenter!!.attachView(this)
        }
        // uid.toLong throws NumberFormatException if the stored uid is not numeric.
        mUserShowPresenter!!.showUser(uid.toLong())
    }

    override fun showUser(result: User) {
        // Member type and item id are written to both AppContext and SDKRequestConfig before the
        // login change is announced.
        AppContext.set("KEY_LENOVO_ACCOUNT_VERIFICATION", result.isVerification)

        AppContext.set("KEY_LENOVO_MEMBER_TYPE", result.memberType)

        SDKRequestConfig.getInstance().setMemberType(result.memberType.toString())

        SDKRequestConfig.getInstance().setItemId(result.itemId)

        AppContext.set("KEY_LENOVO_ITEM_ID_V2", result.itemId)


        AppContext.getInstance().loginUserChange()
        // Sends the DO_LOGIN_WITH_URL local broadcast, then closes the dialog and the activity;
        // this is the final step of a successful login.
        val broadcast = Intent("DO_LOGIN_WITH_URL")
        broadcast.setPackage("com.lenovo.club.app")
        LocalBroadcastManager.getInstance(AppContext.context()).sendBroadcast(broadcast);
        hideWaitDialog()
        activity?.finish()
    }

    /**
     * Presenter errors land here. The tag is ignored, and a null error gives an empty toast.
     */
    override fun showError(error: ClubError?, tag: Int) {
        hideWaitDialog()
        AppContext.showToast(error?.errorMessage ?: "")
    }

    /**
     * Used for view-model errors; the caller in initData has already closed the dialog, and the
     * toast is shown against the fragment's view.
     */
    internal fun showError(error: ClubError?) {
        AppContext.showToast(view, error?.errorMessage ?: "")
    }
}
