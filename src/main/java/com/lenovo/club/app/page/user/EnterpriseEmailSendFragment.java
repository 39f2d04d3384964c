/*
 * Shows a send-verification-email button that is rate-limited by a 120-second CountDownTimer. The
 * timer starts as soon as data is initialised, rewrites the button text each second, and re-styles
 * the button when it finishes. currentDownTime is shared between the timer callbacks and
 * sendEmail: while it is above zero, a send is refused with a toast. A successful send, reported
 * through showSendEmail, restarts the same timer. Leaving through the back arrow or the back key
 * calls loginUserChange first.
 */
package com.lenovo.club.app.page.user;

import android.app.ProgressDialog;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.common.BaseFragment;
import com.lenovo.club.app.core.user.SendEmailContract;
import com.lenovo.club.app.core.user.impl.SendEmailPresenterImpl;
import com.lenovo.club.app.page.SimpleBackActivity;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.util.DialogHelp;
import com.lenovo.club.app.util.KeyboardHelper;
import com.lenovo.club.app.util.ThemeUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

//注册申请 ：发送验证邮箱
public class EnterpriseEmailSendFragment extends BaseFragment implements SendEmailContract.View {
    /**
     * A single timer instance is started in initData, restarted after each successful send, and
     * cancelled in onDestroyView.
     */
    private CountDownTimer mCountDown;
    /**
     * Tick interval in milliseconds. countDownTime is derived from it as 2 * 60 * 1000 = 120000
     * ms.
     */
    private int mixTime = 1 * 1000;
    // 倒计时时间120秒 ==》可计算
    private int countDownTime = 2 * 60 * mixTime;
    // 当前倒计时时间
    private long currentDownTime = 0;
    public final static String KEY_BIND_MEMBER = "KEY_BIND_MEMBER";
    private Unbinder unbinder;
    @BindView(R.id.btn_send_email)
    Button mBtnSendEmail;

    private SendEmailContract.Presenter mPresenter;

    public EnterpriseEmailSendFragment() {
    }

    /**
     * Null whenever no wait dialog is showing. It is created by showWaitDialog and cleared by
     * hideWaitDialog.
     */
    private ProgressDialog _waitDialog;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ViewGroup root = (ViewGroup) inflater.inflate(R.layout.fragment_register_enterprise_success, container, false);
        return root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must run before initData, because initData styles mBtnSendEmail, which is bound
        // only in initView.
        initView(view);
        initData();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.lenovo.club.action.USER_CHANGE");
    }

    @Override
    public void onDestroyView() {
        KeyboardHelper.hideKeyboard(getContext());
        mPresenter.detachView();
        if (unbinder != null) {
            unbinder.unbind();
        }
        // Cancelling stops onTick and onFinish from touching the button after unbind has nulled
        // it.
        if (mCountDown != null) {
            mCountDown.cancel();
        }
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void initView(View root) {
        super.initView(root);
        unbinder = ButterKnife.bind(this, root);
        ((SimpleBackActivity) getActivity()).getTitleBar().setLeftImageview(R.drawable.ic_club_arrow_left_gray_v2,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Calls loginUserChange before closing, just as onBackPressed does.
                        AppContext.getInstance().loginUserChange();
                        getActivity().finish();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
        mBtnSendEmail.setOnClickListener(this);
    }

    @Override
    public void initData() {
        super.initData();
        mPresenter = new SendEmailPresenterImpl();
        mPresenter.attachView(this);
        // The button starts in the grey style. Only onFinish switches it to the enabled style and
        // calls setEnabled(true).
        mBtnSendEmail.setBackgroundResource(R.drawable.bg_send_email_unenable);
        mBtnSendEmail.setTextColor(ThemeUtil.getValueOfColorAttr(this, R.attr.titleLightGrayColor));

        // Runs for 120000 ms in total with a tick every 1000 ms.
        mCountDown = new CountDownTimer(countDownTime, mixTime) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Records the remaining time, which sendEmail checks to refuse early sends.
                currentDownTime = millisUntilFinished;
                String countDownStr = getResources().getString(
                        R.string.tv_rechieve_email_fail, (int) (millisUntilFinished / 1000));
                mBtnSendEmail.setText(countDownStr);
            }

            @Override
            public void onFinish() {
                // Resetting to zero lets the next sendEmail go through.
                currentDownTime = 0;
                mBtnSendEmail.setBackgroundResource(R.drawable.bg_send_email_enable);
                mBtnSendEmail.setTextColor(getResources().getColor(R.color.tv_red_select_image));
                mBtnSendEmail.setText(R.string.tv_rechieve_email_try_again);
                mBtnSendEmail.setEnabled(true);
            }
        };

        mCountDown.start();
    }

    public void setVisibility(int resid, int visibility) {
        View view = getView();
        if (view != null) {
            view.findViewById(resid).setVisibility(visibility);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_send_email:
                sendEmail();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void sendEmail() {
        // Does nothing once the host activity is finishing.
        if (getActivity().isFinishing()) {
            return;
        }

        // 离上次发送不足2分钟
        if (currentDownTime > 0) {
            AppContext.showToast(R.string.tv_send_deplay);
            return;
        }
        // The wait dialog is shown here, and the presenter's hideWaitDailog callback later
        // dismisses it.
        this.showWaitDialog(R.string.tv_sending_email);
        mPresenter.sendEmail();
    }

    @Override
    public ProgressDialog showWaitDialog(int resid) {
        return showWaitDialog(getResources().getString(resid));
    }

    @Override
    public ProgressDialog showWaitDialog(String content) {
        // One dialog is reused, and its message is updated on each call.
        if (_waitDialog == null) {
            _waitDialog = DialogHelp.getWaitDialog(getContext(), content);
        }
        if (_waitDialog != null) {
            _waitDialog.setMessage(content);
            _waitDialog.show();
        }
        return _waitDialog;
    }

    @Override
    public void hideWaitDialog() {
        if (_waitDialog != null) {
            try {
                _waitDialog.dismiss();
                // Nulling the field means the next showWaitDialog builds a new dialog. If dismiss
                // throws, the exception is printed and the field keeps the old dialog.
                _waitDialog = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void showWaitDailog() {
    }

    @Override
    public void hideWaitDailog() {
        // Only the hide callback does anything, because sendEmail has already shown the dialog
        // itself.
        hideWaitDialog();
    }

    @Override
    public void showError(ClubError e, int code) {
        AppContext.showToast(e.getErrorMessage());
    }

    @Override
    public void showSendEmail(Boolean result) {
        // A false result shows no toast and leaves the timer alone; failures are reported through
        // showError.
        if (result) {
            AppContext.showToast(R.string.tv_rechieve_email);
            // Setting the full duration before the restart means a click that lands before the
            // first tick is still refused.
            currentDownTime = countDownTime;
            mCountDown.start();
        }
    }

    @Override
    public boolean onBackPressed() {
        AppContext.getInstance().loginUserChange();
        return super.onBackPressed();
    }
}
