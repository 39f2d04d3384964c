/*
 * Verifies and binds a mobile number. Unless the KEY_EDIT_BIND argument is set, loading first asks
 * the bind presenter whether a number is already bound, then shows either that number or the entry
 * form. In the form, the get-code tap validates the number, starts a countdown on the get-code
 * view and asks the vercode presenter to send a code. The finish tap validates both inputs and
 * asks that presenter to verify them. Results return through the View callbacks. Success stores
 * the bound flag, sends a local broadcast and finishes the activity. Both presenters attach in
 * onCreateView and detach in onDestroyView.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.ButterKnife;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.common.BaseFragment;
import com.lenovo.club.app.core.user.MobileBindContract;
import com.lenovo.club.app.core.user.MobileVercodeContract;
import com.lenovo.club.app.core.user.impl.MobileBindPresenterImpl;
import com.lenovo.club.app.core.user.impl.MobileVercodePresenterImpl;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.shence.PropertyID;
import com.lenovo.club.app.shence.ShenCeHelper;
import com.lenovo.club.app.util.CountDownButtonHelper;
import com.lenovo.club.app.util.KeyboardHelper;
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.app.util.ThemeUtil;
import com.lenovo.club.app.widget.empty.EmptyLayout;
import com.lenovo.club.user.Verify;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.HashMap;

public class UserVerfyPhoneFragment extends BaseFragment implements MobileVercodeContract.View {

    /**
     * Cache of the last text read from the inputs; the check methods refresh these, and
     * sendVerifycode and verfyAccount send whatever the most recent check stored.
     */
    private String mUserMobile;
    private String mVerifycode;
    private CountDownButtonHelper mCountDownHelper;
    /**
     * Compared with the error code in showError; on a match the countdown is cancelled and the
     * get-code view restored.
     */
    private static final String ERROR_CODE_BINDED = "20271";

    private MobileVercodeContract.Presenter mPresenter;
    /**
     * The view fields from here on are assigned by the injector in initView and are null again
     * after ButterKnife.reset in onDestroyView.
     */
    View mLlVerifyMobile;
    AppCompatEditText mEtUserMobile;
    AppCompatEditText mEtVerifycode;
    TextView mTvGetVerifycode;
    Button mBtnFinish;

    View mRlMobile;
    AppCompatTextView mTvMobile;
    TextView mTvChangeMobile;

    EmptyLayout mErrorLayout;

    /**
     * Answers checkMobile through the anonymous view attached in onCreateView, separate from the
     * fragment's own view role.
     */
    private MobileBindContract.Presenter mBindPresenter;

    public static final String KEY_EDIT_BIND = "KEY_EDIT_BIND";

    /**
     * Stays false when no arguments are given, because Bundle.getBoolean returns false for an
     * absent key.
     */
    private boolean isEditBind;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            isEditBind = bundle.getBoolean(KEY_EDIT_BIND);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_verify_mobile, container, false);
        // Both presenters must exist before initView, since initView calls loadData, which uses
        // mBindPresenter when isEditBind is false.
        mPresenter = new MobileVercodePresenterImpl();
        mPresenter.attachView(this);

        mBindPresenter = new MobileBindPresenterImpl();
        mBindPresenter.attachView(new MobileBindContract.View() {
            @Override
            public void showMobileVercode(Verify verify) {
                // The callback can arrive after the fragment has left its activity, so UI updates
                // are skipped then.
                if (getActivity() == null) {
                    return;
                }
                mErrorLayout.setErrorType(4);
                // A bound account hides the entry form and shows the stored number; otherwise the
                // form is shown and the number row hidden.
                if (verify.isBind()) {
                    AppContext.set("KEY_BIND_MOBILE", true);
                    mLlVerifyMobile.setVisibility(View.GONE);
                    mRlMobile.setVisibility(View.VISIBLE);
                    mTvMobile.setText(String.valueOf(verify.getMobile()));
                } else {
                    mLlVerifyMobile.setVisibility(View.VISIBLE);
                    mRlMobile.setVisibility(View.GONE);
                }
            }

            @Override
            public void hideWaitDailog() {

            }

            @Override
            public void showWaitDailog() {
                // Uses the same error type 2 that loadData sets while checkMobile runs.
                mErrorLayout.setErrorType(2);
            }

            @Override
            public void showError(ClubError e, int tag) {
                if (getActivity() == null) {
                    return;
                }
                AppContext.showToastShort(e.getErrorMessage());
                // Type 1 leaves the error layout tappable; its click listener from initView
                // retries through loadData.
                mErrorLayout.setErrorType(1);
            }
        });
        initView(view);
        setListener();

        return view;
    }

    @Override
    public void initView(View view) {
        // Injection must come first; every line below uses the bound views.
        ButterKnife.inject(this, view);
        mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // The layout is set to type 4 before loading; loadData then either keeps it or changes it
        // to 2.
        mErrorLayout.setErrorType(4);
        loadData();
    }

    /**
     * Shared by both inputs, so an edit to either one updates the button colours.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            verfyBtnState();
        }
    };

    private void setListener() {
        mEtUserMobile.addTextChangedListener(textWatcher);
        mEtVerifycode.addTextChangedListener(textWatcher);
    }

    /**
     * In edit mode the form is shown directly, with no server check; otherwise the result arrives
     * in the anonymous bind view's callbacks.
     */
    private void loadData () {
        if (isEditBind) {
            mLlVerifyMobile.setVisibility(View.VISIBLE);
            mRlMobile.setVisibility(View.GONE);
        } else {
            mBindPresenter.checkMobile();
            mErrorLayout.setErrorType(2);
        }
    }

    @Override
    public void onClick(View v) {
        // The GetCode analytics event is tracked even when getVerifycode returned early because
        // validation failed.
        switch (v.getId()) {
            case R.id.btn_finish:
                verfy();
                break;
            case R.id.tv_get_verifycode:
                getVerifycode();
                HashMap<String, Object> event = new HashMap<>();
                event.put("service_type", PropertyID.VALUE_SERVICE_TYPE.绑定手机号.name());
                event.put("get_type", PropertyID.VALUE_GET_TYPE.手机号.name());
                ShenCeHelper.track("GetCode", event);
                break;
            case R.id.tv_change_mobile:
                changeMobile();
                break;
            default:
                break;
        }
        // Runs for every click, including ids that match no case.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Only swaps visibility; the inputs keep whatever text they already had.
     */
    private void changeMobile() {
        mLlVerifyMobile.setVisibility(View.VISIBLE);
        mRlMobile.setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        // Cancels the running countdown before the view it updates is torn down.
        if (mCountDownHelper != null) {
            mCountDownHelper.cancle();
        }
        KeyboardHelper.hideKeyboard(getContext());
        super.onDestroyView();
        // Reset comes after super.onDestroyView; from here on every injected field is null until
        // the next initView.
        ButterKnife.reset(this);
        mPresenter.detachView();
        mBindPresenter.detachView();
    }

    /**
     * Only changes the look of the buttons; both stay clickable, and the real checks run again in
     * checkInputAndNetwork. Example: the number "138a" gives a grey finish button and a grey
     * get-code link. An empty number still turns the get-code link black, because
     * TextUtils.isDigitsOnly returns true for an empty string.
     */
    private void verfyBtnState() {
        mUserMobile = mEtUserMobile.getText().toString();
        mVerifycode = mEtVerifycode.getText().toString();
        if (!TextUtils.isEmpty(mUserMobile) && TextUtils.isDigitsOnly(mUserMobile) && !TextUtils.isEmpty(mVerifycode)) {
            mBtnFinish.setBackgroundResource(R.drawable.shap_bg_theme_color_user_auth);
            mBtnFinish.setTextColor(getContext().getResources().getColor(R.color.white));
        } else {
            mBtnFinish.setBackgroundResource(R.drawable.shap_bg_gred_user_auth);
            mBtnFinish.setTextColor(ThemeUtil.getValueOfColorAttr(this,
                    R.attr.titleLightGrayColor));

        }

        if (TextUtils.isDigitsOnly(mUserMobile)) {
            mTvGetVerifycode.setTextColor(getContext().getResources().getColor(R.color.black));
        } else {
            mTvGetVerifycode.setTextColor(ThemeUtil.getValueOfColorAttr(this,
                    R.attr.titleLightGrayColor));

        }
    }

    private void getVerifycode() {
        if (!checkUsernameAndNetwork())
            return;

        // The wait dialog is closed by the presenter through hideWaitDailog.
        showWaitDialog(R.string.user_register_getting_vercode);

        sendVerifycode();
    }

    /**
     * Checks run in order: empty number, non-digit number, then network. The first failure shows a
     * toast and returns false. It also refreshes mUserMobile, which sendVerifycode then sends.
     */
    private boolean checkUsernameAndNetwork() {
        mUserMobile = mEtUserMobile.getText().toString();

        // check username
        if (TextUtils.isEmpty(mUserMobile)) {
            AppContext.showToastShort("请输入您的手机号");
            mEtUserMobile.requestFocus();
            return false;
        } else if (!TextUtils.isDigitsOnly(mUserMobile)) {
            AppContext.showToastShort("手机号格式不正确");
            mEtUserMobile.requestFocus();
            return false;
        }
        // check network
        if (!TDevice.hasNetwork()) {
            AppContext.showToastShort(R.string.tip_no_internet);
            return false;
        }
        return true;
    }

    private void verfy() {
        if (!checkInputAndNetwork()) {
            return;
        }
        showWaitDialog(R.string.progress_verfy_phone);
        verfyAccount();
    }

    private void sendVerifycode() {
        // Skips starting the countdown and sending the request when the host activity is already
        // finishing.
        if (getActivity().isFinishing()) {
            return;
        }
        // A new helper replaces the reference on each request; onDestroyView and showError cancel
        // only the latest one.
        mCountDownHelper = new CountDownButtonHelper(mTvGetVerifycode, getString(R.string.lenovo_bind_itcode_dialog_verify_btn), 60, 1);
        mCountDownHelper.setOnFinishListener(new CountDownButtonHelper.OnFinishListener() {
            @Override
            public void finish() {
            }
        });
        mCountDownHelper.start();
        mPresenter.sendMobileVercode(mUserMobile);
    }

    /**
     * Same order as checkUsernameAndNetwork, with an empty-code check added before the network
     * check.
     */
    private boolean checkInputAndNetwork() {
        mUserMobile = mEtUserMobile.getText().toString();
        mVerifycode = mEtVerifycode.getText().toString();

        if (TextUtils.isEmpty(mUserMobile)) {
            AppContext.showToastShort("请输入您的手机号");
            mEtUserMobile.requestFocus();
            return false;
        } else if (!TextUtils.isDigitsOnly(mUserMobile)) {
            AppContext.showToastShort("手机号格式不正确");
            mEtUserMobile.requestFocus();
            return false;
        }

        if (TextUtils.isEmpty(mVerifycode)) {
            AppContext.showToastShort("请输入验证码");
            mEtVerifycode.requestFocus();
            return false;
        }
        // check network
        if (!TDevice.hasNetwork()) {
            AppContext.showToastShort(R.string.tip_no_internet);
            return false;
        }
        return true;
    }

    private void verfyAccount() {
        mPresenter.verfyMobileVercode(mUserMobile, mVerifycode);
    }

    @Override
    public void showSendMobileVercode(Boolean data) {
        if (data) {
            AppContext.showToastShort(R.string.lenovo_internal_send_verify_code_success);
        } else {
            AppContext.showToastShort(R.string.lenovo_internal_send_verify_code_fail);
        }
    }

    @Override
    public void showVerfyMobileVercode(Boolean data) {
        // On success the bound flag is stored first, so later reads see it even after the activity
        // finishes.
        if (data) {
            AppContext.set("KEY_BIND_MOBILE", true);
            //验证成功后发送广播
            LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(AppContext.context());
            // Local broadcast within this app; it tells other listeners for this action that the
            // verified mobile has changed.
            Intent intent = new Intent("com.lenovo.club.action.USER_CHANGE_VERIFY");
            localBroadcastManager.sendBroadcast(intent);
            getActivity().finish();
        } else {
            AppContext.showToastShort(R.string.lenovo_internal_verify_code_fail);
        }
    }

    @Override
    public void hideWaitDailog() {
        hideWaitDialog();
    }

    /**
     * Intentionally empty here, because getVerifycode and verfy already show the wait dialog
     * before calling the presenter.
     */
    @Override
    public void showWaitDailog() {
    }

    @Override
    public void showError(ClubError e, int tag) {

        // The constant comes first in equals, so a null error code simply fails to match.
        if (ERROR_CODE_BINDED.equals(e.getErrorCode())) {
            if (mCountDownHelper != null) {
                mCountDownHelper.cancle();
            }
            // Makes the get-code link usable again at once instead of waiting for the cancelled
            // countdown.
            mTvGetVerifycode.setEnabled(true);
            mTvGetVerifycode.setText(getString(R.string.lenovo_bind_itcode_dialog_verify_btn));
        }

        AppContext.showToastShort(e.getErrorMessage());
    }
}
