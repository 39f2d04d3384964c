/*
 * Runs the first step of password recovery. The user enters a phone number or email, which is
 * checked locally, then checked for existence by a presenter; an image code is then fetched and
 * shown in a dialog before the flow moves to step two. Typing restyles the next button and toggles
 * the clear icon through a text watcher. Pressing next runs checkAccountValid, whose presenter
 * answers in showResult, which requests the image code answered in showSendVercode or showError.
 * mAccount and mRandomKey carry the entered account and generated key across these asynchronous
 * callbacks, and the presenters live only from onViewCreated to onDestroyView.
 */
package com.lenovo.club.app.page.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lenovo.club.app.R;
import com.lenovo.club.app.bean.SimpleBackPage;
import com.lenovo.club.app.common.BaseFragment;
import com.lenovo.club.app.core.user.AccountExistContract;
import com.lenovo.club.app.core.user.SendForgetImgCodeContract;
import com.lenovo.club.app.core.user.impl.AccountExistPresenterImpl;
import com.lenovo.club.app.core.user.impl.SendForgetImgCodePresenterImpl;
import com.lenovo.club.app.pageinfo.ClubMonitor;
import com.lenovo.club.app.pageinfo.EventType;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.util.LoginUtils;
import com.lenovo.club.app.util.RandomValueStringGenerator;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.app.widget.dialog.ForgetImgCodeDialog;
import com.lenovo.club.user.AccountExistResult;
import com.lenovo.club.user.ImgCodeResult;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.security.SecureRandom;

public class UserFindPasswordStepOneFragment extends BaseFragment implements SendForgetImgCodeContract.View,
        AccountExistContract.View,ForgetImgCodeDialog.CallBack {

    @BindView(R.id.et_findpwd_account)
    EditText mEtFindPwdAccount;
    @BindView(R.id.iv_findpwd_clear)
    ImageView mIvClear;
    @BindView(R.id.tv_failed_hint)
    TextView mTvErrorInfo;
    @BindView(R.id.btn_findpwd_next)
    Button mBtnFindPwdNext;

    /**
     * Trimmed account text, refreshed on every edit and on each next press; the image-code dialog
     * and the step-two bundle both read it.
     */
    private String mAccount;

    /**
     * Key made for the latest image-code request, kept so the dialog receives the same key that
     * the request used.
     */
    private String mRandomKey;

    private Unbinder unbinder;

    private AccountExistContract.Presenter mAccountExistPresenter;
    private SendForgetImgCodeContract.Presenter mSendForgetImgCodePresenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup view = (ViewGroup) inflater.inflate(R.layout.fragment_user_find_password_step_one, container, false);
        initView(view);
        setListener();
        return view;
    }

    @Override
    public void initView(View view) {
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mAccountExistPresenter = new AccountExistPresenterImpl();
        mAccountExistPresenter.attachView(this);

        mSendForgetImgCodePresenter = new SendForgetImgCodePresenterImpl();
        mSendForgetImgCodePresenter.attachView(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder stays null if the view was never bound; presenters are detached and nulled so
        // no reference to them outlives the view.
        if(unbinder != null) {
            unbinder.unbind();
        }
        if (mAccountExistPresenter != null) {
            mAccountExistPresenter.detachView();
            mAccountExistPresenter = null;
        }
        if (mSendForgetImgCodePresenter != null) {
            mSendForgetImgCodePresenter.detachView();
            mSendForgetImgCodePresenter = null;
        }
    }

    /**
     * Called from onCreateView after ButterKnife binding, because it uses the bound views.
     */
    private void setListener() {
        mEtFindPwdAccount.addTextChangedListener(textWatcher);
        mIvClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires the watcher, which hides this icon again and restyles
                // the button.
                mEtFindPwdAccount.setText("");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @OnClick({R.id.btn_findpwd_next})
    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.btn_findpwd_next) {
            checkAccountValid();
            ClubMonitor.getMonitorInstance().eventAction("clickForgetNext", EventType.Click, true);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);

    }

    @Override
    public void showWaitDailog() {
    }

    @Override
    public void hideWaitDailog() {
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

            registerBtnState();
        }
    };

    private void registerBtnState() {
        mAccount = mEtFindPwdAccount.getText().toString().trim();
        // Styling only, since the button stays clickable and the real rule is isValidUserName in
        // checkInputAndNetwork; the faded background shows for empty text or text that is neither
        // an email nor all digits, e.g. "abc" fades it while "13800000000" does not.
        if((TextUtils.isEmpty(mAccount)) ||
                ((!StringUtils.isEmail(mAccount)) && (!TextUtils.isDigitsOnly(mAccount)))) {
            mBtnFindPwdNext.setBackgroundResource(R.drawable.bg_gradient_red_corners_26_white);
        } else {
            mBtnFindPwdNext.setBackgroundResource(R.drawable.bg_gradient_red_corners_26);
        }
        // Visibility changes only on a transition, so further keystrokes with text present leave
        // the icon alone.
        if((!StringUtils.isEmpty(mAccount)) && (mIvClear.getVisibility() == View.GONE)) {
            mIvClear.setVisibility(View.VISIBLE);
        } else if((StringUtils.isEmpty(mAccount)) && (mIvClear.getVisibility() != View.GONE)) {
            mIvClear.setVisibility(View.GONE);
        }

        // INVISIBLE rather than GONE keeps the hint's space, so the layout does not shift when
        // typing clears an error.
        if (mTvErrorInfo.getVisibility() == View.VISIBLE) {
            mTvErrorInfo.setVisibility(View.INVISIBLE);
        }
    }

    private void checkAccountValid() {
        if(!checkInputAndNetwork()){
            return;
        }

        // The wait dialog stays up across both the existence check and the image-code request; it
        // is hidden in showResult's failure branch, showSendVercode or showError.
        showWaitDialog(R.string.user_find_password_progress_check_user);
        accountExist();
    }

    private void accountExist() {
        mAccountExistPresenter.accountExist(mAccount);
    }

    /**
     * Shows an error for the first failing check and returns false, in order: empty input, invalid
     * user name, no network; only the two input errors move focus back to the field.
     */
    private boolean checkInputAndNetwork() {
        mAccount = mEtFindPwdAccount.getText().toString().trim();
        if (TextUtils.isEmpty(mAccount)) {
            mTvErrorInfo.setText("请输入手机号码或邮箱");
            mTvErrorInfo.setVisibility(View.VISIBLE);
            mEtFindPwdAccount.requestFocus();
            return false;
        } else if (!StringUtils.isValidUserName(mAccount)) {
            mTvErrorInfo.setText("手机号码或邮箱格式不正确");
            mTvErrorInfo.setVisibility(View.VISIBLE);
            mEtFindPwdAccount.requestFocus();
            return false;
        }
        if (!TDevice.hasNetwork()) {
            mTvErrorInfo.setText(R.string.tip_no_internet);
            mTvErrorInfo.setVisibility(View.VISIBLE);
            return false;
        }
        return true;
    }

    private void getImageCode() {
        mRandomKey = createRandomKey();
        // 0x2711 is the request type handed to the presenter; showError compares the type it
        // receives against this same value.
        mSendForgetImgCodePresenter.forgotImgCode(mRandomKey,0x2711);
    }

    private String createRandomKey() {
        // nextInt(12) yields 0 to 11, so keys are 8 to 19 characters long; a draw of 5 gives 13.
        // Each request gets a fresh key.
        int keyLength = new SecureRandom().nextInt(12) + 8;
        RandomValueStringGenerator randomValueStringGenerator = new RandomValueStringGenerator(keyLength);
        return randomValueStringGenerator.generate();
    }

    @Override
    public void showResult(AccountExistResult result){
        // Both code "0" and isExist "1" are needed to go on; any other pair shows the server's
        // message and ends the flow with the wait dialog hidden.
        if(("0".equals(result.getCode())) && ("1".equals(result.getIsExist()))) {
            getImageCode();
        } else {
            hideWaitDialog();
            mTvErrorInfo.setText(result.getMsg());
            mTvErrorInfo.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void showSendVercode(ImgCodeResult result) {
        hideWaitDialog();
        // The wait dialog is hidden before this check, so a null result still clears it; null or
        // empty data shows neither a dialog nor an error.
        if(result == null) {
            return;
        }
        if (!StringUtils.isEmpty(result.getData())) {
            ForgetImgCodeDialog dialog = new ForgetImgCodeDialog(getActivity());
            dialog.setCanceledOnTouchOutside(false);
            // The dialog gets the key and account used for the request plus the returned data, and
            // calls back onCallback on this fragment.
            dialog.setData(mRandomKey,mAccount, result.getData(),this);
            dialog.show();
        }
    }

    @Override
    public void showError(ClubError result, int type) {
        hideWaitDialog();
        // Both branches show the error message the same way; a type matching neither leaves the
        // hint unchanged and only hides the wait dialog.
        if(type == 0x2711) {
            mTvErrorInfo.setText(result.getErrorMessage());
            mTvErrorInfo.setVisibility(View.VISIBLE);
        } else if(type == 0x2712) {
            mTvErrorInfo.setText(result.getErrorMessage());
            mTvErrorInfo.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A resultCode of 201 closes the hosting activity, passing 201 upward only when the user
        // is logged in; otherwise it finishes without a result and skips the super call.
        if(resultCode == 201){
            if(LoginUtils.isLogined(requireActivity())){
                requireActivity().setResult(201);
                requireActivity().finish();
            }else{
                requireActivity().finish();
                return;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCallback() {
        // Runs after the image-code dialog calls back; mAccount still holds the account that
        // passed the existence check.
        goToNext(mAccount);
    }

    private void goToNext(String account) {
        Bundle bundle = new Bundle();
        bundle.putString("findpwdAccount", account);
        // Opens step two with request code 0 and the account under the findpwdAccount key; its
        // result comes back through onActivityResult.
        UIHelper.showSimpleBackForResult(getActivity(), 0,
                SimpleBackPage.USER_FORGET_PASSWORD_STEP_TWO, bundle);

    }

}
