/*
 * Lets the user pick one account-cancellation reason and submit it. onCreate reads the LogoutText,
 * the session token and the account name from the arguments. initView then builds one selectable
 * row for each titled entry in the sublist of the third LogoutTextInfo. Every row click and every
 * keystroke in the free-text box reruns registerBtnState, which updates the confirm button, the
 * counter and the box border. Tapping the button validates the choice, builds the reason string
 * and passes it to the presenter attached in initData. The presenter answers through showInfo or
 * showError, and on success the same LogoutText is forwarded to the result page.
 */
package com.lenovo.club.app.page.user;

import android.app.ProgressDialog;
import android.content.Intent;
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.bean.SimpleBackPage;
import com.lenovo.club.app.common.BaseFragment;
import com.lenovo.club.app.core.user.LogoutUserContract;
import com.lenovo.club.app.core.user.impl.LogoutUserPresenterImpl;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.util.DialogHelp;
import com.lenovo.club.app.util.KeyboardHelper;
import com.lenovo.club.app.util.StringTools;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.app.widget.TitleBar;
import com.lenovo.club.user.LogoutState;
import com.lenovo.club.user.LogoutText;
import com.lenovo.club.user.LogoutTextInfo;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.io.Serializable;
import java.util.List;

public class CancellationAccountReasonFragment extends BaseFragment implements LogoutUserContract.View {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.ll_reason_list)
    LinearLayout mLLReasonList;
    @BindView(R.id.et_other_reason)
    EditText mEtOtherReason;
    @BindView(R.id.btn_yes)
    Button mBtnYes;
    @BindView(R.id.tv_num)
    TextView mTvNum;
    private LogoutUserContract.Presenter mLogoutPresenter;
    /**
     * Title that reveals the free-text box. It is compared with equals against the title the
     * chosen row reports, so a row with any other title never shows the box.
     */
    private final String OTHER_REASON = "其他原因";
    /**
     * Stays null until a row is checked, then holds that row's title as set by the listener in
     * addReasonItem.
     */
    private String mReason;//用户注销原因
    private Unbinder unbinder;
    /**
     * Set true in initView; the wait dialog is only shown or dismissed while it is true.
     */
    private boolean _isVisible;
    private TitleBar titleBar;
    /**
     * Reused across showWaitDialog calls and set back to null after a successful dismiss, so the
     * next show builds a fresh dialog.
     */
    private ProgressDialog _waitDialog;
    private String tgtData;
    private String loginName;
    private LogoutText result;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE blocks screenshots and screen recording of the hosting window. ADJUST_PAN
        // pans the window instead of resizing it when the keyboard opens.
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Any value under this key that is not a LogoutText leaves result null.
            Serializable data = bundle.getSerializable("KEY_LOGOUT_TEXT");
            tgtData = bundle.getString("KEY_LOGOUT_TGT");
            loginName = bundle.getString("KEY_LOGOUT_ACCOUNT");
            if (data instanceof LogoutText) {
                result = (LogoutText) data;
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ViewGroup inflate = (ViewGroup) inflater.inflate(R.layout.fragment_cancellation_reason, container, false);
        return inflate;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        initData();
    }

    @Override
    public void onDestroyView() {
        // Detaches the presenter attached in initData and hides the keyboard before the bound
        // views are cleared by unbind.
        mLogoutPresenter.detachView();
        KeyboardHelper.hideKeyboard(getContext());
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void initView(View view) {
        // Binding has to run first, because the lines below read the bound fields.
        unbinder = ButterKnife.bind(this, view);
        super.initView(view);
        _isVisible = true;
        mBtnYes.setOnClickListener(this);
        // Index 2 of the server text list holds this page's title and reason entries; the result
        // page reads index 3 of the same list.
        List<LogoutTextInfo> list = result.getList();
        LogoutTextInfo textInfo = list.get(2);
        mTvTitle.setText(textInfo.getTitle());
        addReasonItem(textInfo.getList());
    }

    @Override
    public void initData() {
        super.initData();
        // The watcher calls registerBtnState after each edit, so the counter and button state
        // follow the typed text. The presenter is created after initView has built the rows.
        mEtOtherReason.addTextChangedListener(textWatcher);
        mLogoutPresenter = new LogoutUserPresenterImpl();
        mLogoutPresenter.attachView(this);
    }


    public CancellationAccountReasonFragment() {
    }


    /**
     * Does nothing when the fragment currently has no view.
     */
    public void setVisibility(int resId, int visibility) {
        View view = getView();
        if (view != null) {
            view.findViewById(resId).setVisibility(visibility);
        }
    }


    // 注册按钮状态
    private void registerBtnState() {
        // The counter shows the raw length against 50; for example, 12 typed characters display as
        // "12/50".
        int size = mEtOtherReason.getText().toString().length();
        mTvNum.setText(size + "/" + 50);

        // The XSS-encoded text only decides emptiness and the over-50 border here, while the
        // counter above uses the raw length.
        String mReasonStr = StringTools.antiXssEncoder(mEtOtherReason.getText().toString());
        // No row has been chosen yet, so the button stays unselected and the border stays gray.
        if (TextUtils.isEmpty(mReason)) {
            mBtnYes.setSelected(false);
            mEtOtherReason.setBackgroundResource(R.drawable.bg_bord_1_corners_10_gray_color);
            return;
        }
        // For the other-reason row, the button is selected as soon as any text exists, even past
        // 50 characters. The red border is the only over-limit signal here, and validate enforces
        // the 5 to 50 range on submit.
        if (OTHER_REASON.equals(mReason)) {
            mEtOtherReason.setVisibility(View.VISIBLE);
            mTvNum.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(mReasonStr)) {
                mBtnYes.setSelected(false);
                mEtOtherReason.setBackgroundResource(R.drawable.bg_bord_1_corners_10_gray_color);
                return;
            }
            if (mReasonStr.length() > 50) {
                mEtOtherReason.setBackgroundResource(R.drawable.bg_bord_1_corners_10_red_color);
            } else {
                mEtOtherReason.setBackgroundResource(R.drawable.bg_bord_1_corners_10_gray_color);
            }
            mBtnYes.setSelected(true);
            return;
        }

        // Any other reason is enough on its own, so the text box and counter are hidden.
        mBtnYes.setSelected(true);
        mEtOtherReason.setVisibility(View.GONE);
        mTvNum.setVisibility(View.GONE);
    }

    // 提交注销
    private void handleCancellation() {
        if (!validate()) return;
        cancellation();
    }

    //参数校验
    private boolean validate() {
        // Returns false silently when no row is chosen or the other-reason text is empty.
        // setSelected does not disable the button, so clicks still arrive and this check is what
        // blocks submission.
        String mReasonStr = StringTools.antiXssEncoder(mEtOtherReason.getText().toString());
        if (TextUtils.isEmpty(mReason) || (OTHER_REASON.equals(mReason) && TextUtils.isEmpty(mReasonStr))) {
            return false;
        }


        if (OTHER_REASON.equals(mReason)) {
            // The limits use the raw length, not the encoded one. With 4 characters it fails with
            // the 5-character toast and a red border, with 51 it fails with the 50-character
            // toast, and 5 through 50 pass.
            int length = mEtOtherReason.getText().toString().length();
            if (length < 5) {
                mEtOtherReason.setBackgroundResource(R.drawable.bg_bord_1_corners_10_red_color);
                AppContext.showToast(R.string.warning_cancellation_reason_5);
                return false;
            }
            if (length > 50) {
                AppContext.showToast(R.string.warning_cancellation_reason_50);
                return false;
            }
        }
        return true;
    }

    //注销
    private void cancellation() {
        KeyboardHelper.hideKeyboard(getContext());
        //请求注销
        showWaitDialog(R.string.progress_cancellation);
        // For the other-reason row the sent reason becomes the title, a full-width colon and the
        // encoded text, for example the title followed by "：abcde". Every other row sends its
        // title alone.
        String choose = mReason;
        if (!TextUtils.isEmpty(mReason) && OTHER_REASON.equals(mReason)) {
            choose = choose + "：" + StringTools.antiXssEncoder(mEtOtherReason.getText().toString());
        }
        mLogoutPresenter.logoutUser(tgtData, choose, loginName);
    }

    @Override
    public void onClick(View v) {
        // Only the confirm button triggers submission; the analytics call runs for every click,
        // after the handler.
        int id = v.getId();
        if (id == R.id.btn_yes) {
            handleCancellation();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    //动态添加item
    private void addReasonItem(List<LogoutTextInfo> list) {
        // Entries with an empty title are skipped, so a row's position in the layout can differ
        // from its index in list.
        if (list == null || list.size() == 0) {
            return;
        }

        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        for (int i = 0; i < list.size(); i++) {
            String title = list.get(i).getTitle();
            if (TextUtils.isEmpty(title)) {
                continue;
            }
            CancellationAccountReasonItem item = new CancellationAccountReasonItem(getActivity());
            item.setData(title);
            mLLReasonList.addView(item, params);

            // Captures the layout position of the row just added, which is what
            // refreshCheckedStatus compares against. i is not used because skipped titles make the
            // two numbers differ.
            int finalI = mLLReasonList.getChildCount() - 1;
            item.setOnCheckedClickListener(new CancellationAccountReasonItem.OnCheckedClickListener() {
                @Override
                public void onChecked(String reason) {
                    // Checks only the clicked row and unchecks the rest before recording the
                    // reason and refreshing the button.
                    refreshCheckedStatus(finalI);
                    mReason = reason;
                    registerBtnState();
                }
            });
        }
    }


    //文本输入框监听器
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

    /**
     * setChecked also disables the checked row, so tapping the current choice again cannot uncheck
     * it. Children that are not reason rows are ignored.
     */
    private void refreshCheckedStatus(int checkedPosition) {
        if (mLLReasonList != null) {
            for (int i = 0; i < mLLReasonList.getChildCount(); i++) {
                View child = mLLReasonList.getChildAt(i);
                if (child instanceof CancellationAccountReasonItem) {
                    ((CancellationAccountReasonItem) child).setChecked(i == checkedPosition);
                }
            }
        }
    }


    @Override
    public ProgressDialog showWaitDialog(int resid) {
        // Resolves the string resource and defers to the String overload.
        return this.showWaitDialog(getResources().getString(resid));
    }

    @Override
    public ProgressDialog showWaitDialog(String msg) {
        // Returns null and shows nothing until initView has set _isVisible.
        if (_isVisible) {
            // The dialog is created once and then reused, with only its message updated.
            if (_waitDialog == null) {
                _waitDialog = DialogHelp.getWaitDialog(getContext(), msg);
            }

            if (_waitDialog != null) {
                _waitDialog.setMessage(msg);
                _waitDialog.show();
            }

            return _waitDialog;
        }
        return null;
    }

    @Override
    public void hideWaitDialog() {
        // A failed dismiss is printed and swallowed. The field is cleared only when dismiss
        // returns normally.
        if (_isVisible) {
            if (_waitDialog != null) {
                try {
                    _waitDialog.dismiss();
                    _waitDialog = null;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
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
    public void showError(ClubError error, int state) {
        // Shows the server message and clears the official login info whatever the state code is.
        AppContext.showToast(error.getErrorMessage());
        AppContext.clearOfficialLoginInfo();
    }

    @Override
    public void showInfo(LogoutState state) {
        // A ret of "0" means success: the app logs out locally, broadcasts the cancellation
        // action, opens the result page and finishes this activity. Any other ret only toasts the
        // server message.
        if ("0".equals(state.getRet())) {
            // 退出登录
            AppContext.getInstance().logout();
            // 发送广播，更新数据
            Intent intent = new Intent("com.lenovo.club.action.CANCELLATION");
            intent.setPackage("com.lenovo.club.app");
            LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
            Bundle bundle = new Bundle();
            // The result page reads its content from index 3 of this same LogoutText.
            bundle.putSerializable("KEY_LOGOUT_TEXT", result);
            UIHelper.showSimpleBack(getContext(), SimpleBackPage.LOGOUT_RESULT, bundle);
            getActivity().finish();
        } else {
            //提示用户，注销失败
            AppContext.showToast(state.getMsg());
        }
    }
}
