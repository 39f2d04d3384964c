/*
 * Handles the first step of password recovery, where the user types an account name and taps next.
 * The tap validates the input and network, stores the trimmed text in mAccount, shows a wait
 * dialog and starts AccountExistTask. That task calls getCaptchaFromServer to start
 * VerifyCodeTask, which on success calls goToNext to open the confirm page. Both tasks read
 * mAccount from this fragment, so it has to be set before either runs.
 */
package com.lenovo.club.app.page.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.bean.SimpleBackPage;
import com.lenovo.club.app.common.BaseFragment;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.app.util.UIHelper;

public class UserFindPasswordFragment extends BaseFragment {

    @InjectView(R.id.et_findpwd_account)
    EditText mEtFindPwdAccount;

    String mAccount;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        ViewGroup root = (ViewGroup) inflater.inflate(
                R.layout.fragment_user_find_password, container, false);
        initView(root);
        return root;
    }

    @Override
    public void initView(View view) {
        ButterKnife.inject(this, view);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    @OnClick({R.id.btn_findpwd_next})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_findpwd_next:
                checkAccountValid();
                break;
        }
    }

    /**
     * The wait dialog is shown once here and stays up across both tasks until one of them hides
     * it.
     */
    private void checkAccountValid() {
        if (checkInputAndNetwork()) {
            showWaitDialog(R.string.user_find_password_progress_sending_capt);
            checkAccountExist();
        }
    }

    /**
     * Returns true only when the trimmed account is non-empty, passes StringUtils.isValidUserName
     * and a network is available. Otherwise it shows one toast for the first check that fails.
     * mAccount is assigned even when a check fails.
     */
    private boolean checkInputAndNetwork() {
        mAccount = mEtFindPwdAccount.getText().toString().trim();
        if (TextUtils.isEmpty(mAccount)) {
            AppContext.showToastShort("请输入用户名");
            mEtFindPwdAccount.requestFocus();
        } else if (!StringUtils.isValidUserName(mAccount)) {
            AppContext.showToastShort("用户名格式不正确");
            mEtFindPwdAccount.requestFocus();
        } else if (!TDevice.hasNetwork()) {
            AppContext.showToastShort(R.string.tip_no_internet);
        } else {
            return true;
        }
        return false;
    }


    private void checkAccountExist() {
        new AccountExistTask(this).execute();
    }

    final void getCaptchaFromServer() {
        new VerifyCodeTask(this).execute();
    }

    /**
     * The account reaches the confirm page in the arguments bundle under the key findpwdAccount.
     */
    final void goToNext(String account) {
        Bundle bundle = new Bundle();
        bundle.putString("findpwdAccount", account);
        UIHelper.showSimpleBack(getActivity(), SimpleBackPage.USER_FIND_PASSWORD_CONFIRM, bundle);
    }
}
