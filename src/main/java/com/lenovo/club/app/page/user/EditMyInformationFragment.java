/*
 * Collects a nickname, checks it locally, and submits it through an add-user presenter together
 * with the stored login name, which is filed as either an email or a mobile number. A save click
 * runs validate, then registerUser, which builds mUserInfo and starts the request. The presenter
 * answers through showUser or showError, and both of these re-enable the save button. On success,
 * addUserSuccess marks the app as logged in, copies the decrypted token and session into the SDK
 * request config, and opens MainActivity. Leaving through the back arrow or the back key requires
 * confirmation and clears the official login info.
 */
package com.lenovo.club.app.page.user;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.common.BaseFragment;
import com.lenovo.club.app.core.user.AddUserContract;
import com.lenovo.club.app.core.user.impl.AddUserPresenterImpl;
import com.lenovo.club.app.page.MainActivity;
import com.lenovo.club.app.page.SingleModeBackActivity;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.config.SDKRequestConfig;
import com.lenovo.club.app.service.user.model.UserInfo;
import com.lenovo.club.app.util.ABTestMonitorHelper;
import com.lenovo.club.app.util.DialogHelp;
import com.lenovo.club.app.util.LoginUtils;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.user.User;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EditMyInformationFragment extends BaseFragment implements AddUserContract.View {
    @BindView(R.id.tv_nickname)
    TextView nickname;
    @BindView(R.id.nick_save_btn)
    Button nickSaveBtn;
    /**
     * Overwritten by registerUser with the stored login name before every request, so the empty
     * initial value is never used there.
     */
    private String username = "";
    /**
     * Built in registerUser and read again in showUser, so the recent-login record gets the same
     * mobile and email that were submitted.
     */
    private UserInfo mUserInfo;
    private Unbinder unbinder;
    /**
     * Created lazily on the first save that passes the login-uid check, then detached and cleared
     * in onDestroyView.
     */
    private AddUserContract.Presenter mAddUserPresenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ViewGroup root = (ViewGroup) inflater.inflate(R.layout.fragment_my_information_edit, container, false);
        initView(root);

        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the field makes a later registerUser create and attach a fresh presenter
        // instead of reusing a detached one.
        if (mAddUserPresenter != null){
            mAddUserPresenter.detachView();
            mAddUserPresenter = null;
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void initView(View root) {
        // Binding must come first, because nickSaveBtn stays null until ButterKnife fills it.
        unbinder = ButterKnife.bind(this, root);
        // The fragment itself handles the click in onClick. The next statement casts the host to
        // SingleModeBackActivity, so any other host throws ClassCastException.
        nickSaveBtn.setOnClickListener(this);
        ((SingleModeBackActivity) getActivity()).getTitleBar().getIv_titleBarLeftImageButton().setOnClickListener(new View.OnClickListener() {

            // The title-bar back arrow goes through the same confirm dialog as the back key.
            @Override
            public void onClick(View v) {
                // 返回
                EditMyInformationFragment.this.showExitConfirmDlg();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        ABTestMonitorHelper.pushMonitorData();
    }

    @Override
    public void onClick(View v) {

        // Only the save button is handled. On a failed validation the tracking call runs before
        // the return, so every click is tracked exactly once.
        switch (v.getId()) {
            case R.id.nick_save_btn:
                if (!validate()) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                registerUser(nickname.getText().toString());
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    //处理返回事件
    @Override
    public boolean onBackPressed() {
        // Returning true consumes the back press, so the activity closes only through the dialog's
        // confirm button.
        showExitConfirmDlg();
        return true;
    }

    private void showExitConfirmDlg() {
        // The confirm listener hides the keyboard, clears the official login info, and finishes
        // the host activity, so leaving here discards the pending login.
        DialogHelp.getConfirmDialog(getActivity(), getString(R.string.edit_user_nickname), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                TDevice.hideSoftKeyboard(getActivity().getCurrentFocus());
                AppContext.getInstance().clearOfficialLoginInfo();
                dialog.dismiss();
                getActivity().finish();
                SensorsDataAutoTrackHelper.trackDialog(dialog, id);
            }
        }).show();

    }

    public EditMyInformationFragment() {
    }


    private void registerUser(String nickname) {

        TDevice.hideSoftKeyboard(getActivity().getCurrentFocus());
        username = AppContext.get("KEY_USERNAME", "");
        String mobile = "";
        String email = "";
        if (!StringUtils.isEmpty(username)) {
            if (StringUtils.isEmail(username)) {
                email = username;
            } else {
                mobile = username;
            }
        }

        mUserInfo = new UserInfo();
        mUserInfo.setNickname(nickname);
        mUserInfo.setMobile(mobile);
        mUserInfo.setEmail(email);

        // With no login uid, the method returns after building mUserInfo, so nothing is sent and
        // the button stays enabled.
        if (TextUtils.isEmpty(AppContext.getInstance().getLoginUid())) {
            return;
        }
        // Disabled until showUser or showError runs, so repeated taps cannot start a second
        // request in the meantime.
        nickSaveBtn.setEnabled(false);
        if (mAddUserPresenter == null){
            mAddUserPresenter = new AddUserPresenterImpl();
            mAddUserPresenter.attachView(this);
        }
        mAddUserPresenter.add(mUserInfo);
    }

    @Override
    public void showWaitDailog() {

    }

    @Override
    public void hideWaitDailog() {

    }

    @Override
    public void showUser(User user) {
        nickSaveBtn.setEnabled(true);
        // Reads the mobile and email from mUserInfo as set in registerUser, and takes the avatar
        // from the server's reply.
        LoginUtils.getInstance().setRecentLoginMode(4, mUserInfo.getMobile(),
                mUserInfo.getEmail(), user.getAvatar());
        addUserSuccess(user);
    }

    @Override
    public void showError(ClubError e, int code) {
        nickSaveBtn.setEnabled(true);
        addUserFailed(e);
    }

    private void addUserSuccess(User user) {
        // A null user or an empty nickname stops here without setting the login flag or
        // navigating, even though the button has already been re-enabled.
        if (user == null || TextUtils.isEmpty(user.getNickname())) {
            return;
        }
        // The login flag and the SDK token and session are set before MainActivity starts, and
        // loginUserChange runs last.
        AppContext.set("KEY_IS_LOGIN", true);
        //保存SDK Token和Session 到SDK的配置中
        SDKRequestConfig.getInstance().setToken(AppContext.getDecyption("KEY_SESSION_TOKEN_ID_CIPHER", ""));
        SDKRequestConfig.getInstance().setAuthSession(AppContext.getDecyption("KEY_SESSION_ID_CIPHER", ""));

        Intent intent = new Intent(getActivity(), MainActivity.class);
        intent.putExtra("BUNDLE_KEY_INTERNAL_REDIRECT2MAINPAGE", "BUNDLE_VALUE_INTERNAL_REDIRECT2MAINPAGE");
        getActivity().startActivity(intent);
        AppContext.getInstance().loginUserChange();
    }

    private void addUserFailed(ClubError e) {

        AppContext.showToast(e.getErrorMessage());
    }

    private boolean validate() {

        // This local variable shadows the username field and holds the typed nickname.
        String username = nickname.getText().toString();

        // Empty input is reported first; only non-empty input reaches the pattern check.
        if (TextUtils.isEmpty(username)) {
            AppContext.showToast("请填写内容!");
            return false;
        }


        if (!isValidNickname(username)) {
            AppContext.showToast("请检查您的昵称格式是否正确!");
            return false;
        }

        return true;
    }

    /**
     * Counts each char matching the class U+0391 to U+FFE5 as 2 and every other char as 1. For
     * example, "ab中" gives 1+1+2 = 4, and null gives 0. Each half of a surrogate pair also falls
     * in that range, so a single emoji counts 4.
     */
    public int stringLength(String str) {
        if (str == null) return 0;
        int len = 0;

        for (int i = 0; i < str.length(); i++) {
            if ((str.substring(i, i + 1)).matches("[Α-￥]")) {
                len = len + 2;
            } else {
                len = len + 1;
            }
        }

        return len;
    }

    /**
     * Matcher.find() looks for any alternative anywhere in the nickname. A name is rejected when
     * it contains any listed character or form, with anchored forms checked at its start.
     */
    private boolean isValidNickname(String nickname) {
        // Examples: "Tom Lee" is rejected by the whitespace alternative, "A&B" by the character
        // class, and "Guest1" by the anchored Guest form. "Tom" passes.
        Pattern p = Pattern.compile("\\s+" + "|^c:\\\\con\\\\con" + "|[\uFF00-\uFFFF]"
                + "|[%,\\*\"\\s\\<\\>\\&]" + "|'\\xA1\\xA1|\\xAC\\xA3|^Guest" + "|^\\xD3\\xCE\\xBF\\xCD" + "|\\xB9\\x43\\xAB\\xC8'");
        Matcher m = p.matcher(nickname);
        return !m.find();

    }

}
