/*
 * Builds the option list once in the constructor as string resource ids in mItems. Those ids serve
 * both as row text in LoginWayAdapter and as the key for routing clicks in onItemClick. onCreate
 * pins the window to the bottom at full width, and the cancel text only dismisses. A row click
 * dismisses first, then opens a login page through UIHelper or hands over to the
 * ChangeAccountListener.
 */
package com.lenovo.club.app.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.lenovo.club.app.R;
import com.lenovo.club.app.bean.SimpleBackPage;
import com.lenovo.club.app.databinding.DialogLoginsBinding;
import com.lenovo.club.app.databinding.ItemLoginBinding;
import com.lenovo.club.app.util.UIHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 登录页"更多登录方式"底部弹窗：列出当前页以外的登录方式（密码登录、验证码登录），
 * 有最近登录账号时再列出"其他账号登录"，交给 ChangeAccountListener 处理。
 * bundle: DATA_LOGIN_KEY 当前页（pasd / message / shanyan），KEY_MODE_NEW_ACCOUNT_LOGIN 是否已在新账号模式，
 * DATA_HAS_ACCOUNT_KEY 是否有最近登录账号。
 */
public class LoginMoreDialog extends CommonDialog implements View.OnClickListener, AdapterView.OnItemClickListener {

    public interface ChangeAccountListener {
        void onChangeAccount();
    }

    private final DialogLoginsBinding mBinding;
    private final List<Integer> mItems = new ArrayList<>();
    private ChangeAccountListener mChangeAccountListener;

    public LoginMoreDialog(Context context, Bundle bundle) {
        super(context, R.style.AwakenDialog);
        // A null bundle reads as an empty key with both flags false, so both login methods are
        // listed and the other-account row is not.
        String loginKey = bundle == null ? "" : bundle.getString("DATA_LOGIN_KEY", "");
        boolean newAccountMode = bundle != null && bundle.getBoolean("KEY_MODE_NEW_ACCOUNT_LOGIN", false);
        boolean hasAccount = bundle != null && bundle.getBoolean("DATA_HAS_ACCOUNT_KEY", false);
        // Example: key "pasd" lists only the verification-code row, "message" lists only the
        // password row, and "shanyan" or any other key lists both. The order is always password,
        // verification code, other account.
        if (!"pasd".equals(loginKey)) {
            mItems.add(R.string.tv_normal_login);
        }
        if (!"message".equals(loginKey)) {
            mItems.add(R.string.actionbar_title_login_vercode);
        }
        // The other-account row needs a remembered account and is left out while already in
        // new-account mode.
        if (hasAccount && !newAccountMode) {
            mItems.add(R.string.tv_other_login);
        }
        mBinding = DialogLoginsBinding.inflate(getLayoutInflater());
        mBinding.mlvPhone.setAdapter(new LoginWayAdapter());
        mBinding.mlvPhone.setOnItemClickListener(this);
        mBinding.tvCancel.setOnClickListener(this);
        // Padding 0 keeps the inflated layout's own padding.
        setContent(mBinding.getRoot(), 0);
    }

    public void setChangeAccountListener(ChangeAccountListener listener) {
        mChangeAccountListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_cancel) {
            dismiss();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Dismissed before routing, so the sheet is gone whichever branch runs.
        dismiss();
        // The position indexes mItems directly, so the list must not change after construction.
        // Anything other than the two login rows is the other-account row, which does nothing
        // without a listener.
        int item = mItems.get(position);
        if (item == R.string.tv_normal_login) {
            UIHelper.showSimpleBack(getContext(), SimpleBackPage.LOGIN);
        } else if (item == R.string.actionbar_title_login_vercode) {
            UIHelper.showSimpleBack(getContext(), SimpleBackPage.LOGIN_VERCODE);
        } else if (mChangeAccountListener != null) {
            mChangeAccountListener.onChangeAccount();
        }
    }

    private class LoginWayAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mItems.size();
        }

        @Override
        public Integer getItem(int position) {
            return mItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled rows are rebound rather than inflated again.
            ItemLoginBinding item = convertView == null
                    ? ItemLoginBinding.inflate(getLayoutInflater(), parent, false)
                    : ItemLoginBinding.bind(convertView);
            item.tvLogin.setText(mItems.get(position));
            // The divider separates rows, so the last row has none.
            item.viewLine.setVisibility(position == mItems.size() - 1 ? View.GONE : View.VISIBLE);
            return item.getRoot();
        }
    }
}
