/*
 * Lets a user see the phone number linked to the account, or enter a new one with an SMS code and
 * bind it. Three presenters are attached in onCreateView and detached in onDestroyView. One sends
 * the code, and one fetches the current link state through an anonymous view that switches between
 * the bound-number panel and the entry form. The third submits the number and code, and the
 * fragment itself receives the send and update results. With KEY_EDIT_BIND true, the fetch is
 * skipped and the form shows at once. A successful update records the binding in AppContext, sends
 * a local broadcast and closes the activity.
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
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.common.BaseFragment;
import com.lenovo.club.app.core.phone.AssociatePhoneInfoContract;
import com.lenovo.club.app.core.phone.UpdateAssociatePhoneContract;
import com.lenovo.club.app.core.phone.impl.AssociatePhoneInfoPresenterImpl;
import com.lenovo.club.app.core.phone.impl.UpdateAssociatePhonePresenterImpl;
import com.lenovo.club.app.core.user.MobileVercodeContract;
import com.lenovo.club.app.core.user.impl.MobileVercodePresenterImpl;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.shence.PropertyID;
import com.lenovo.club.app.shence.ShenCeHelper;
import com.lenovo.club.app.util.CountDownButtonHelper;
import com.lenovo.club.app.util.KeyboardHelper;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.app.util.ThemeUtil;
import com.lenovo.club.app.widget.empty.EmptyLayout;
import com.lenovo.club.phone.PhoneInfo;
import com.lenovo.club.phone.UpdatePhone;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.HashMap;

public class UserVerifyPhoneFragment extends BaseFragment implements MobileVercodeContract.View, UpdateAssociatePhoneContract.View{
    /**
     * Boolean argument read in onCreate; when true, loadData shows the entry form without querying
     * the server.
     */
    public static final String KEY_EDIT_BIND = "KEY_EDIT_BIND";

    @BindView(R.id.et_user_mobile)
    AppCompatEditText mEtUserMobile;

    @BindView(R.id.et_verifycode)
    AppCompatEditText mEtVerifycode;

    @BindView(R.id.tv_get_verifycode)
    TextView mTvGetVerifycode;

    @BindView(R.id.tv_mobile)
    AppCompatTextView mTvMobile;

    @BindView(R.id.tv_tips1)
    TextView mTvTips1;

    @BindView(R.id.tv_tips2)
    TextView mTvTips2;

    @BindView(R.id.tv_change_mobile)
    TextView mTvChangeMobile;

    @BindView(R.id.btn_finish)
    Button mBtnFinish;

    @BindView(R.id.error_layout)
    EmptyLayout mErrorLayout;

    @BindView(R.id.ll_verify_mobile)
    View mLlVerifyMobile;

    @BindView(R.id.rl_mobile)
    View mRlMobile;

    /**
     * When showError receives this error code, the countdown is cancelled and the get-code label
     * restored, so a new code can be requested at once.
     */
    private static final String ERROR_CODE_BINDED = "20271";

    private CountDownButtonHelper mCountDownHelper;
    /**
     * Re-read from the input field by verfyBtnState and by both check methods, so sendVerifycode
     * and verifyAccount use the value from the latest check.
     */
    private String mUserMobile;
    private String mVerifycode;

    private boolean isEditBind;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if(bundle != null){
            isEditBind = bundle.getBoolean(KEY_EDIT_BIND);
        }
    }

    /**
     * Set in initView and released in onDestroyView, where it is null-checked in case binding
     * never happened.
     */
    private Unbinder unbinder;

    private MobileVercodeContract.Presenter mPresenter;

    private AssociatePhoneInfoContract.Presenter mAssociatePhoneInfo;

    private UpdateAssociatePhoneContract.Presenter mUpdateAssociatePhone;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup root = (ViewGroup) inflater.inflate(R.layout.fragment_user_verify_mobile, container, false);

        mPresenter = new MobileVercodePresenterImpl();
        mPresenter.attachView(this);

        //关联手机信息
        mAssociatePhoneInfo = new AssociatePhoneInfoPresenterImpl();
        // Link-state results go to this separate view, not to the fragment's own showError, so a
        // failed query puts the EmptyLayout into its error state as well as showing a toast.
        mAssociatePhoneInfo.attachView(new AssociatePhoneInfoContract.View() {

            @Override
            public void showWaitDailog() {
                 // getRootView returns the top of the window's view hierarchy, so this paints the
                 // whole window root white, not just the error layout.
                 mErrorLayout.getRootView().setBackgroundColor(getResources().getColor(R.color.white));
                // loading
                mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
            }

            @Override
            public void hideWaitDailog() {
            }

            @Override
            public void showError(ClubError e, int resId) {
                // Skips the update when the fragment is detached, since getActivity is null then.
                if(getActivity() == null) return;
                AppContext.showToastShort(e.getErrorMessage());
                // network error
                mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            }

            @Override
            public void associatePhoneInfo(PhoneInfo phoneInfo) {
                // ButterKnife's unbind nulls mErrorLayout, so a result that arrives after
                // onDestroyView is dropped here.
                if(getActivity() == null || mErrorLayout == null) return;
                // hide layout
                mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                // A non-empty phone counts as bound: the number and tips2 show, the form hides,
                // and the binding is recorded. If obj is null or the phone is empty, the form
                // shows with tips1 instead.
                if(phoneInfo.getObj() != null && !StringUtils.isEmpty(phoneInfo.getObj().getPhone())) {
                    AppContext.set("KEY_BIND_MOBILE", true);
                    mLlVerifyMobile.setVisibility(View.GONE);
                    mRlMobile.setVisibility(View.VISIBLE);
                    mTvTips2.setVisibility(View.VISIBLE);
                    mTvTips2.setText(phoneInfo.getTips());
                    mTvMobile.setText(String.valueOf(phoneInfo.getObj().getPhone()));
                }else{
                    mLlVerifyMobile.setVisibility(View.VISIBLE);
                    mTvTips1.setVisibility(View.VISIBLE);
                    mTvTips1.setText(phoneInfo.getTips());
                    mRlMobile.setVisibility(View.GONE);
                }
            }
        });

        mUpdateAssociatePhone = new UpdateAssociatePhonePresenterImpl();
        mUpdateAssociatePhone.attachView(this);

        // initView binds the views and calls loadData, so it must run after the presenters exist;
        // setListener comes next because it needs the bound edit texts.
        initView(root);
        setListener();
        return root;
    }

    @Override
    public void initView(View view) {

        // Must run before any @BindView field is used.
        unbinder = ButterKnife.bind(this, view);
        // Tapping the error layout retries the fetch through loadData.
        mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // hide layout
        mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        loadData();
    }

    /**
     * Shared by both inputs, so any edit re-styles the finish button and the get-code label.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
             verfyBtnState();
        }
    };

    private void setListener(){
        mEtUserMobile.addTextChangedListener(textWatcher);
        mEtVerifycode.addTextChangedListener(textWatcher);
    }

    private void loadData(){
        // Edit mode only switches panels; the EmptyLayout stays hidden as initView left it.
        if(isEditBind) {
            mLlVerifyMobile.setVisibility(View.VISIBLE);
            mTvTips1.setVisibility(View.VISIBLE);
            mRlMobile.setVisibility(View.GONE);
        }else {
            // The request starts before the loading state is set; the anonymous view's callbacks
            // later move the layout to hidden or error.
            mAssociatePhoneInfo.associatePhoneInfo();
            // loading
            mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        }
    }

    @Override
    @OnClick({R.id.tv_get_verifycode, R.id.btn_finish, R.id.tv_change_mobile})
    public void onClick(View view){
        switch (view.getId()){
            // The GetCode analytics event is tracked even when getVerifycode stopped on bad input
            // or no network.
            case R.id.tv_get_verifycode:
                getVerifycode();
                HashMap<String,Object> value = new HashMap<>();
                value.put("service_type", PropertyID.VALUE_SERVICE_TYPE.绑定手机号.name());
                value.put("get_type", PropertyID.VALUE_GET_TYPE.手机号.name());
                ShenCeHelper.track("GetCode", value);
                break;
            case R.id.btn_finish:
                verfy();
                break;
            case R.id.tv_change_mobile:
                changeMobile();
                break;
        }
        // Reported for every click, including ids outside the switch.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Shows the form again without a new request; mTvTips2 keeps its previous visibility and text.
     */
    private void changeMobile(){
        mLlVerifyMobile.setVisibility(View.VISIBLE);
        mTvTips1.setVisibility(View.VISIBLE);
        mRlMobile.setVisibility(View.GONE);
    }
    @Override
    public void onDestroyView() {
        // Stops the countdown started by sendVerifycode, if any, before the views are unbound.
        if(mCountDownHelper != null) {
            mCountDownHelper.cancle();
        }
            KeyboardHelper.hideKeyboard(getContext());
            super.onDestroyView();
            if(unbinder != null){
               unbinder.unbind();
            }
            // All three presenters are created in onCreateView, so each is non-null here once a
            // view exists.
            mPresenter.detachView();
            mAssociatePhoneInfo.detachView();
            mUpdateAssociatePhone.detachView();


    }

    /**
     * Affects style only: the finish button stays clickable either way, and checkInputAndNetwork
     * validates again. Example: mobile "138a" with code "1234" fails isDigitsOnly, so both the
     * button and the get-code label turn grey.
     */
    private void verfyBtnState(){
        mUserMobile = mEtUserMobile.getText().toString();
        mVerifycode = mEtVerifycode.getText().toString();

        if(TextUtils.isEmpty(mUserMobile) || !TextUtils.isDigitsOnly(mUserMobile) || TextUtils.isEmpty(mVerifycode)){
            mBtnFinish.setBackgroundResource(R.drawable.shap_bg_gred_user_auth);
            mBtnFinish.setTextColor(ThemeUtil.getValueOfColorAttr(this, R.attr.titleLightGrayColor));
        }else {
            mBtnFinish.setBackgroundResource(R.drawable.shap_bg_theme_color_user_auth);
            mBtnFinish.setTextColor(getContext().getResources().getColor(R.color.white));
        }
        // TextUtils.isDigitsOnly returns true for an empty string, so an empty mobile field shows
        // the get-code label in black.
        if(TextUtils.isDigitsOnly(mUserMobile)){
            mTvGetVerifycode.setTextColor(getContext().getResources().getColor(R.color.black));
        }else {
            mTvGetVerifycode.setTextColor(ThemeUtil.getValueOfColorAttr(this, R.attr.titleLightGrayColor));
        }
    }


    /**
     * Returns before the wait dialog opens when validation fails, so no dialog is left to hide.
     */
    private void getVerifycode() {
        if (!checkUsernameAndNetwork()) {
            return;
        }
        showWaitDialog(R.string.user_register_getting_vercode);
        sendVerifycode();
    }

    private boolean checkUsernameAndNetwork() {
        mUserMobile = mEtUserMobile.getText().toString();
        if (TextUtils.isEmpty(mUserMobile)) {
            AppContext.showToastShort("请输入您的手机号");
            mEtUserMobile.requestFocus();
            return false;
        }
        // Only the characters are checked, not the length, so any all-digit string is accepted.
        if(!TextUtils.isDigitsOnly(mUserMobile)){
            AppContext.showToastShort("手机号格式不正确");
            mEtUserMobile.requestFocus();
            return false;
        }
        // The network is checked last, so input problems are reported first.
        if (!TDevice.hasNetwork()) {
            AppContext.showToastShort(R.string.tip_no_internet);
            return false;
        }
        return true;
    }


    /**
     * The dialog opened here is closed through hideWaitDailog when a presenter calls it.
     */
    private void verfy() {
        if (!checkInputAndNetwork()) {
            return;
        }
        showWaitDialog(R.string.progress_verfy_phone);
        verifyAccount();

    }


    private void sendVerifycode(){
        // Stops before a countdown or request starts if the host activity is finishing.
        if(getActivity().isFinishing()){
            return;
        }
        // Creates a new helper on each send, replacing the previous reference. The countdown
        // starts before the request, so the send result does not affect it; only showError with
        // ERROR_CODE_BINDED resets it early.
        mCountDownHelper = new CountDownButtonHelper(mTvGetVerifycode, getString( R.string.lenovo_bind_itcode_dialog_verify_btn), 60, 1);
        mCountDownHelper.setOnFinishListener(new CountDownButtonHelper.OnFinishListener() {
            @Override
            public void finish() {
            }
        });
        mCountDownHelper.start();
        // Sends the mUserMobile that checkUsernameAndNetwork read just before.
        mPresenter.sendMobileVercode(mUserMobile);

    }

    /**
     * Checks, in order: mobile empty, mobile not all digits, code empty, no network. The first
     * failure shows a toast, focuses the relevant field when there is one, and returns false.
     */
    private boolean checkInputAndNetwork() {
        mUserMobile = mEtUserMobile.getText().toString();
        mVerifycode = mEtVerifycode.getText().toString();

        if (TextUtils.isEmpty(mUserMobile)) {
            AppContext.showToastShort("请输入您的手机号");
            mEtUserMobile.requestFocus();
            return false;
        }

        if(!TextUtils.isDigitsOnly(mUserMobile)){
            AppContext.showToastShort("手机号格式不正确");
            mEtUserMobile.requestFocus();
            return false;
        }

        if (TextUtils.isEmpty(mVerifycode)) {
            AppContext.showToastShort("请输入验证码");
            mEtVerifycode.requestFocus();
            return false;
        }
        if (!TDevice.hasNetwork()) {
            AppContext.showToastShort(R.string.tip_no_internet);
            return false;
        }
        return true;
    }

    private void verifyAccount(){
         // Submits the values captured by checkInputAndNetwork; the result arrives in
         // updateAssociatePhoneResult or showError.
         mUpdateAssociatePhone.updateAssociatePhone(mUserMobile,mVerifycode);

    }

    @Override
    public void showSendMobileVercode(Boolean b) {
        // Only shows a toast; the running countdown is not touched on either result.
        if(b) {
            AppContext.showToastShort(R.string.lenovo_internal_send_verify_code_success);
        }else {
            AppContext.showToastShort(R.string.lenovo_internal_send_verify_code_fail);
        }
    }

    @Override
    public void showWaitDailog() {

    }

    @Override
    public void hideWaitDailog() {
        hideWaitDialog();
    }

    @Override
    public void showError(ClubError e, int resId) {
        // Example: error code "20271" cancels the countdown, re-enables the get-code label and
        // restores its text before the toast; any other code only shows the toast.
        if(ERROR_CODE_BINDED.equals(e.getErrorCode())){
            if(mCountDownHelper != null) {
                mCountDownHelper.cancle();
            }
            mTvGetVerifycode.setEnabled(true);
            mTvGetVerifycode.setText(getString(R.string.lenovo_bind_itcode_dialog_verify_btn));
        }
        AppContext.showToastShort(e.getErrorMessage());
    }

    @Override
    public void updateAssociatePhoneResult(UpdatePhone updatePhone) {
        // A ret of 0 is treated as success; any other value shows the server message and keeps the
        // screen open.
        if(updatePhone.getRet() == 0) {
            AppContext.set("KEY_BIND_MOBILE", true);
            // The intent is local to the app, so only receivers registered with
            // LocalBroadcastManager for this action are notified.
            LocalBroadcastManager.getInstance(AppContext.context()).sendBroadcast(new Intent(
                    "com.lenovo.club.action.USER_CHANGE_VERIFY"));
            // Closing the host activity ends the flow after a successful update.
            getActivity().finish();
        }else {
            AppContext.showToastShort(updatePhone.getMsg());
        }
    }
}
