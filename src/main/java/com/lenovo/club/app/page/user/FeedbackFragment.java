/*
 * Collects feedback text and an optional phone number, and submits them through a feedback
 * presenter along with an evaluation id taken from the arguments. The host's title-bar right text
 * view acts as the submit button. Its selected state follows the feedback length on every edit,
 * but submission re-checks everything in checkInputAndNetwork. The presenter reports back through
 * showFeedbackResult or showError, and a successful result closes the host activity.
 */
package com.lenovo.club.app.page.user;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.common.BaseFragment;
import com.lenovo.club.app.core.feedback.FeedbackContract;
import com.lenovo.club.app.core.feedback.impl.FeedbackPresenterImpl;
import com.lenovo.club.app.page.SimpleBackActivity;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.util.KeyboardHelper;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.util.TDevice;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

//用户反馈
public class FeedbackFragment extends BaseFragment implements FeedbackContract.View {
    /**
     * The host title bar's right text view, taken over in initView as the submit control.
     */
    private TextView mToolbarSubmit;
    @BindView(R.id.et_feedback)
    AppCompatEditText mEtFeedback;
    @BindView(R.id.et_phone)
    AppCompatEditText mEtPhone;
    /**
     * Read from the "appEvaluationId" argument, stays 0 when there are no arguments, and is passed
     * unchanged to the presenter.
     */
    private long appEvaluationId;

    /**
     * mFeedback and mPhone hold the most recently read input. checkInputAndNetwork refreshes both
     * before feedback uses them.
     */
    private String mFeedback;
    private String mPhone;
    private Unbinder unbinder;
    private FeedbackContract.Presenter mPresenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ViewGroup root = (ViewGroup) inflater.inflate(R.layout.fragment_feedback, container, false);
        // The presenter is attached before initView wires the click listener, so it exists before
        // any submit click can arrive.
        mPresenter = new FeedbackPresenterImpl();
        mPresenter.attachView(this);
        Bundle arguments = getArguments();
        if (arguments != null) {
            appEvaluationId = arguments.getLong("appEvaluationId");
        }
        initView(root);
        setListener();
        return root;
    }

    @Override
    public void initView(View root) {
        unbinder = ButterKnife.bind(this, root);
        // The cast means the host must be a SimpleBackActivity; any other host throws
        // ClassCastException.
        mToolbarSubmit = ((SimpleBackActivity) getActivity()).getTitleBar().getTv_titleBarRightTitleView();
        mToolbarSubmit.setVisibility(View.VISIBLE);
        mToolbarSubmit.setBackgroundResource(R.drawable.bg_bord_corners_2_theme_gray_color_selector);
        mToolbarSubmit.setOnClickListener(this);
        mToolbarSubmit.setText(getResources().getText(R.string.lenovo_btn_submit));
        mToolbarSubmit.setTextColor(getResources().getColorStateList(R.color.text_color_theme_lightgray));
    }

    private void setListener() {
        // Both fields share one watcher, but only the feedback text affects the submit state.
        mEtFeedback.addTextChangedListener(textWatcher);
        mEtPhone.addTextChangedListener(textWatcher);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // This is the title bar's right view. With no internet, a toast is shown and nothing
            // is submitted.
            case R.id.tv_titleBar_text_right:
                if (!TDevice.hasInternet()) {
                    AppContext.showToast(R.string.warn_network_error);
                } else {
                    feedback();
                }
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onDestroyView() {
        KeyboardHelper.hideKeyboard(getContext());
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
        // The presenter is detached last, after the view bindings have been released.
        mPresenter.detachView();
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
            verfyBtnState();
        }
    };

    private void verfyBtnState() {
        mFeedback = mEtFeedback.getText().toString();
        // The selected state is only visual. Worked examples: 9 chars gives unselected, 10 or 500
        // gives selected, 501 gives unselected.
        if (TextUtils.isEmpty(mFeedback) || mFeedback.length() < 10 || mFeedback.length() > 500) {
            mToolbarSubmit.setSelected(false);
        } else {
            mToolbarSubmit.setSelected(true);
        }
    }

    private void feedback() {
        final String feedback, phone;
        if (!checkInputAndNetwork()) {
            return;
        }

        // The wait dialog goes up before the request, and the presenter's hideWaitDailog callback
        // takes it down.
        showWaitDialog(R.string.progress_feedback);
        feedback = mFeedback;
        // An empty phone number is sent as the string "0".
        phone = StringUtils.isEmpty(mPhone) ? String.valueOf(0) : mPhone;

        mPresenter.feedback(feedback, phone, appEvaluationId);
    }

    private boolean checkInputAndNetwork() {
        mFeedback = mEtFeedback.getText().toString();
        mPhone = mEtPhone.getText().toString();

        //处理UI
        if (TextUtils.isEmpty(mFeedback)) {
            AppContext.showToastShort("请输入反馈意见");
            mEtFeedback.requestFocus();
            return false;
        }
        int len = mFeedback.length();
        // Uses the same 10 to 500 bounds as verfyBtnState, so a selected button corresponds to a
        // length that passes here.
        if (len < 10 || len > 500) {
            AppContext.showToastShort("内容10～500字");
            mEtFeedback.requestFocus();
            return false;
        }
        // The phone number is optional. When it is present it must be digits only, so "138 0000"
        // fails.
        if (!TextUtils.isEmpty(mPhone) && !TextUtils.isDigitsOnly(mPhone)) {
            AppContext.showToastShort("手机号格式不正确");
            mEtPhone.requestFocus();
            return false;
        }

        //网络判断
        if (!TDevice.hasNetwork()) {
            AppContext.showToastShort(R.string.tip_no_internet);
            return false;
        }

        return true;
    }

    @Override
    public void showFeedbackResult(Boolean result) {
        // On success the host activity closes. On failure the typed text stays so the user can
        // retry.
        if (result) {
            AppContext.showToastShort(R.string.feedback_success);
            getActivity().finish();
        } else {
            AppContext.showToastShort(R.string.feedback_fail);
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
    public void showError(ClubError e, int code) {
        AppContext.showToastShort(e.getErrorMessage());
    }
}
