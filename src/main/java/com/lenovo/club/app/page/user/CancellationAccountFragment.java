/*
 * Runs the identity check a user must pass before cancelling their account, offering either
 * password entry or an SMS verification code for the stored account. onViewCreated binds the
 * views, fills in the account, registers a local broadcast receiver and attaches three presenters,
 * and onDestroyView releases all of these again. Button taps route through onClick to
 * mode-specific validation and then to the matching presenter. Presenter callbacks
 * (showLoginResult or showInfo) hide the wait dialog and, on success, open the next cancellation
 * page with the ticket, the account and the LogoutText received in the arguments. The mChange flag
 * decides which of the two modes every step uses.
 */
package com.lenovo.club.app.page.user;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.bean.SimpleBackPage;
import com.lenovo.club.app.common.BaseFragment;
import com.lenovo.club.app.core.user.PasswordLoginContract;
import com.lenovo.club.app.core.user.SendSmsContract;
import com.lenovo.club.app.core.user.UserTgtContract;
import com.lenovo.club.app.core.user.impl.PasswordLoginPresenterImpl;
import com.lenovo.club.app.core.user.impl.SendSmsPresenterImpl;
import com.lenovo.club.app.core.user.impl.UserTgtPresenterImpl;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.util.CountDownButtonHelper;
import com.lenovo.club.app.util.DialogHelp;
import com.lenovo.club.app.util.KeyboardHelper;
import com.lenovo.club.app.util.SafeKey;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.app.widget.TitleBar;
import com.lenovo.club.user.LoginResult;
import com.lenovo.club.user.LogoutText;
import com.lenovo.club.user.UserTgt;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.Serializable;

public class CancellationAccountFragment extends BaseFragment implements
		PasswordLoginContract.View,
		SendSmsContract.View ,UserTgtContract.View{

	@BindView(R.id.ll_password) View mLLPassword;
	@BindView(R.id.tv_username) TextView mTvUserName;
	@BindView(R.id.et_password) EditText mEtPasswword;
	@BindView(R.id.iv_clear) ImageView mIvClear;
	@BindView(R.id.ll_verifyCode) View mLLVerifyCode;
	@BindView(R.id.tv_mobile) TextView mTvMobile;
	@BindView(R.id.et_vercode) EditText mEtVerifycode;
	@BindView(R.id.tv_get_verifycode) TextView mTvGetVerifycode;
	@BindView(R.id.rl_change) View mRlChange;
	@BindView(R.id.tv_change) TextView mTvChange;
	@BindView(R.id.btn_next) Button mBtnNext;

	public static final String KEY_LOGOUT_TGT = "KEY_LOGOUT_TGT";
	public static final String KEY_LOGOUT_ACCOUNT = "KEY_LOGOUT_ACCOUNT";

	private String mUserName = "";
	private String mPasswword = "";
	private String mVerifycode;
	private boolean mChange = false;
	private CountDownButtonHelper mCountDownHelper;
	private Unbinder unbinder;
	private LogoutText result;
	private TitleBar titleBar;

	/**
	 * Marks the window secure so its content is kept out of screenshots and non-secure displays
	 * while credentials are typed. A LogoutText in the arguments is kept only so it can be
	 * forwarded to the next page; any other or absent value leaves result null.
	 */
	@Override public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
		getActivity().getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		Bundle args = getArguments();
		if (args != null) {
			Serializable temp = args.getSerializable("KEY_LOGOUT_TEXT");
			if (temp instanceof LogoutText) {
				this.result = (LogoutText) temp;
			}
		}
	}

	@Override public View onCreateView(LayoutInflater inflater,
									   ViewGroup container,
									   Bundle savedInstanceState) {
		ViewGroup layout = (ViewGroup) inflater.inflate(R.layout.fragment_cancellation_account,container,false);
		return layout;
	}

	/**
	 * Views must be bound and filled before the presenters exist, because presenter callbacks
	 * write to the bound views.
	 */
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		initView(view);
		initData();
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("com.lenovo.club.action.CANCELLATION");
		LocalBroadcastManager.getInstance(getContext()).registerReceiver(mReceiver, intentFilter);
		mPasswwordLoginPresenter = new PasswordLoginPresenterImpl();
		mPasswwordLoginPresenter.attachView(this);
		mSmsPresenter = new SendSmsPresenterImpl();
		mSmsPresenter.attachView(this);
		mLoginPresenter = new UserTgtPresenterImpl();
		mLoginPresenter.attachView(this);

	}

	/**
	 * Tears down what onViewCreated set up; the receiver must be unregistered here or a later
	 * broadcast would still reach this fragment.
	 */
	@Override public void onDestroyView() {
		KeyboardHelper.hideKeyboard(getContext());
		super.onDestroyView();
		if (unbinder != null) {
			unbinder.unbind();
		}
		LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mReceiver);
		if (mPasswwordLoginPresenter != null) {
			mPasswwordLoginPresenter.detachView();
			mPasswwordLoginPresenter = null;
		}

		if (mCountDownHelper != null) {
			mCountDownHelper.cancle();
		}
		mSmsPresenter.detachView();
		mLoginPresenter.detachView();
	}

	@Override
	public void showWaitDailog() {

	}

	@Override public void onPause() {
		super.onPause();
	}

	/**
	 * ButterKnife binds the fields first so the listeners below have views to attach to.
	 * _isVisible gates every show and hide of the wait dialog.
	 */
	@Override public void initView(View view) {
		unbinder = ButterKnife.bind(this, view);
		super.initView(view);
		_isVisible = true;
		mIvClear.setOnClickListener(this);
		mTvChange.setOnClickListener(this);
		mTvGetVerifycode.setOnClickListener(this);
		mBtnNext.setOnClickListener(this);
	}

	/**
	 * An email account can only use the password path, so the mode switch row is hidden. A
	 * digits-only account is treated as a mobile number, shown in the code panel, and the switch
	 * stays visible.
	 */
	@Override public void initData() {
		super.initData();
		mEtPasswword.addTextChangedListener(textWatcher);
		mEtVerifycode.addTextChangedListener(textWatcher);
		String account = AppContext.get("KEY_LENOVO_LOGIN_ACCOUNT", "");
		if (StringUtils.isEmail(account)) {
			mUserName = account;
			mTvUserName.setText(account);
			mRlChange.setVisibility(View.GONE);
		}
		if (TextUtils.isDigitsOnly(account)) {
			mUserName = account;
			mTvUserName.setText(account);
			mTvMobile.setText(account);
			mRlChange.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Returns silently when the fragment has no view yet; viewId must exist in the layout, since
	 * the lookup result is used without a check.
	 */
	public void setVisibility(int viewId, int status) {
		View view = getView();
		if (view == null) return;
		View v = view.findViewById(viewId);
		v.setVisibility(status);
	}

	@Override public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_clear:
			mEtPasswword.setText("");
			break;
		case R.id.tv_change:
			changeView();
			break;
		case R.id.tv_get_verifycode:
			getVerifycode();
			break;
		case R.id.btn_next:
			next();
			break;
		}
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}

	@Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Re-evaluates the next button after every edit of either field, since both share this
	 * watcher.
	 */
	private TextWatcher textWatcher = new TextWatcher() {

		@Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override public void afterTextChanged(Editable s) {
			registerBtnState();
		}

		@Override public void onTextChanged(CharSequence s, int start, int before, int count) {
		}
	};

	/**
	 * Selected state on the next button signals readiness for the current mode: code mode needs a
	 * value that StringUtils accepts as a verification code, password mode needs any non-empty
	 * text, which also shows the clear icon.
	 */
	private void registerBtnState() {
		if (mChange) {
			mVerifycode = mEtVerifycode.getText().toString();
			if (!TextUtils.isEmpty(mVerifycode) && StringUtils.isValidVerifyCode(mVerifycode)) {
				mBtnNext.setSelected(true);
			} else {
				mBtnNext.setSelected(false);
			}
		} else {
			mPasswword = mEtPasswword.getText().toString();
			if (TextUtils.isEmpty(mPasswword)) {
				mBtnNext.setSelected(false);
				mIvClear.setVisibility(View.GONE);
			} else {
				mBtnNext.setSelected(true);
				mIvClear.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * Flips between the code panel and the password panel; mChange is read later by
	 * registerBtnState, validate and login to pick the path.
	 */
	private void changeView() {
		mChange = !mChange;
		if (mChange) {
			mLLVerifyCode.setVisibility(View.VISIBLE);
			mLLPassword.setVisibility(View.GONE);
		} else {
			mLLVerifyCode.setVisibility(View.GONE);
			mLLPassword.setVisibility(View.VISIBLE);
		}
	}

	private void getVerifycode() {
		if (!checkUsernameAndNetwork()) {
			return;
		}
		showWaitDialog(R.string.user_register_getting_vercode);
		sendVerifycode();
	}

	private boolean checkUsernameAndNetwork() {
		if (!TDevice.hasNetwork()) {
			AppContext.showToastShort(R.string.tip_no_internet);
			return false;
		}
		return true;
	}

	/**
	 * The countdown on the code button is built and started before the request is sent; its text
	 * turns grey while counting and red again when the finish listener fires. The SMS request
	 * carries the user name and an encoded form of it from SafeKey.
	 */
	private void sendVerifycode() {
		if(getActivity().isFinishing()){
			return;
		}
		mCountDownHelper = new CountDownButtonHelper(mTvGetVerifycode,
				getString(R.string.lenovo_bind_itcode_dialog_verify_btn), 60 , 1);
		mCountDownHelper.setOnFinishListener(new CountDownButtonHelper.OnFinishListener() {
			@Override
			public void finish() {
				mTvGetVerifycode.setTextColor(getContext().getResources().getColor(R.color.ff2f2f));
			}
		});
		mCountDownHelper.start();
		mTvGetVerifycode.setTextColor(getContext().getResources().getColor(R.color.bdbdbd));
		mSmsPresenter.sendSms(mUserName, (byte) 0,SafeKey.base64(getActivity(),mUserName));
	}

	private void next() {
		if (!validate()) {
			return;
		}
		login();
	}

	/**
	 * Mirrors registerBtnState for the active mode but adds a toast and refocuses the failing
	 * field; the read values are stored in mVerifycode or mPasswword for login to use.
	 */
	private boolean validate() {
		if (mChange) {
			mVerifycode = mEtVerifycode.getText().toString();
			if (TextUtils.isEmpty(mVerifycode)) {
				AppContext.showToast(R.string.tv_input_vercode);
				mEtVerifycode.requestFocus();
				return false;
			}
			if (!StringUtils.isValidVerifyCode(mVerifycode)) {
				AppContext.showToast(R.string.tv_input_vercode_error);
				mEtVerifycode.requestFocus();
				return false;
			}
		} else {
			mPasswword = mEtPasswword.getText().toString();
			if (TextUtils.isEmpty(mPasswword)) {
				AppContext.showToast(R.string.tv_input_password);
				mEtPasswword.requestFocus();
				return false;
			}
		}
		return true;
	}

	/**
	 * Code mode goes through the UserTgt presenter, whose success arrives in showInfo; password
	 * mode goes through the password presenter, whose result arrives in showLoginResult.
	 */
	private void login() {
		TDevice.hideSoftKeyboard(mEtPasswword);
		showWaitDialog(R.string.progress_cancellation_verify);
		if (mChange) {
			mLoginPresenter.loginVerCode(mUserName, mVerifycode,SafeKey.base64(getActivity(),mUserName));
		} else {
			mPasswwordLoginPresenter.passwordLogin(mPasswword, "1",mUserName);
		}
	}

	/**
	 * Only a ret of "0" counts as success; a null result shows a generic failure toast and any
	 * other ret shows the server message through handleLoginError.
	 */
	@Override
	public void showLoginResult(LoginResult loginResult) {
		if (loginResult == null) {
			Logger.info(TAG, "login--->Error");
			hideWaitDialog();
			AppContext.showToast("失败，稍后重试！");
		} else if ("0".equals(loginResult.getRet())) {
			Logger.info(TAG, "login--->Success");
			handleLoginTicket(loginResult);
		} else {
			Logger.info(TAG, "login--->Error");
			hideWaitDialog();
			handleLoginError(loginResult);
		}
	}

	@Override
	public void hideWaitDailog() {
		hideWaitDialog();
	}

	@Override
	public void showError(ClubError error, int errorCode) {
		hideWaitDialog();
		AppContext.showToast( error.getErrorMessage());
	}

	private void handleLoginError(LoginResult loginResult) {
		mTvUserName.requestFocus();
		AppContext.showToast(loginResult.getMsg());
	}

	/**
	 * A success without a ticket is still treated as an error. With a ticket, the next page
	 * receives it along with the account and the forwarded LogoutText under the shared keys.
	 */
	private void handleLoginTicket(LoginResult loginResult) {
		String tgt = loginResult.getTgt();
		if (!TextUtils.isEmpty(tgt)) {
			hideWaitDialog();
			Bundle bundle = new Bundle();
			bundle.putString(KEY_LOGOUT_TGT, tgt);
			bundle.putString(KEY_LOGOUT_ACCOUNT, mUserName);
			bundle.putSerializable("KEY_LOGOUT_TEXT", result);
			UIHelper.showSimpleBack(getContext(),
					SimpleBackPage.NULLIFY_ACCOUNT_RIGHTS_FRAGMENT, bundle);
		} else {
			hideWaitDialog();
			AppContext.showToast(R.string.lenovo_internal_userauth_data_error);
		}

	}
	@Override
	public void showSendVercode(Boolean isSuccess) {
		if (isSuccess) {
			AppContext.showToast(R.string.tv_receive_vercode);
		} else {
			AppContext.showToast(R.string.tv_receive_vercode_error);
		}
	}

	private PasswordLoginContract.Presenter mPasswwordLoginPresenter;
	private SendSmsContract.Presenter mSmsPresenter;
	private UserTgtContract.Presenter mLoginPresenter;


	/**
	 * Closes the host activity when the cancellation action is broadcast locally; getActivity is
	 * checked because the fragment can be detached when the broadcast arrives.
	 */
	private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
			if (intent.getAction().equals("com.lenovo.club.action.CANCELLATION")) {
				if (getActivity() != null){
                    getActivity().finish();
                }
			}
		}
	};

	/**
	 * Forwards the same bundle as handleLoginTicket, here built from the verification-code login
	 * result.
	 */
	@Override
	public void showInfo(UserTgt temp) {
		Bundle bundle = new Bundle();
		bundle.putString(KEY_LOGOUT_TGT, temp.getTgt());
		bundle.putString(KEY_LOGOUT_ACCOUNT, mUserName);
		bundle.putSerializable("KEY_LOGOUT_TEXT", result);
		UIHelper.showSimpleBack(getContext(),
				SimpleBackPage.NULLIFY_ACCOUNT_RIGHTS_FRAGMENT, bundle);
	}


	private boolean _isVisible;
	private ProgressDialog _waitDialog;

	@Override
	public ProgressDialog showWaitDialog(int resid) {
		return showWaitDialog(getResources().getString(resid));
	}

	/**
	 * One dialog is created lazily and then reused, with its message replaced on each call. While
	 * _isVisible is false nothing is shown and null is returned.
	 */
	@Override
	public ProgressDialog showWaitDialog(String message) {
		if (_isVisible) {
			if (_waitDialog == null) {
				_waitDialog = DialogHelp.getWaitDialog(getContext(),
						message);
			}
			if (_waitDialog != null) {
				_waitDialog.setMessage(message);
				_waitDialog.show();
			}
			return _waitDialog;
		}
		return null;
	}

	/**
	 * The dialog is dropped after dismissal so the next show builds a fresh one; an exception from
	 * dismiss is printed and swallowed, which leaves the old dialog in place.
	 */
	@Override
	public void hideWaitDialog() {
		if (_isVisible && _waitDialog != null) {
			try {
				_waitDialog.dismiss();
				_waitDialog = null;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

}
