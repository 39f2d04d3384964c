/*
 * Shows a user's level, login-day progress toward the next level and the days still needed, in a
 * dialog that closes when its content is tapped. onCreate inflates the layout once. onShow fills
 * the views from the User each time the dialog appears, and detaching from the window unbinds
 * them.
 */
package com.lenovo.club.app.page.article.signin;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.jiajixin.nuwa.Hack;

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.forum.view.ProgressView;
import com.lenovo.club.user.User;

public class UserLevelDialog extends Dialog implements DialogInterface.OnShowListener {


    @InjectView(R.id.tvUserlevel)
    TextView mTvUserlevel;
    @InjectView(R.id.tvNextLevelTip)
    TextView mTvNextLevelTip;
    @InjectView(R.id.progressView)
    ProgressView mProgressView;
    @InjectView(R.id.tv_nextlevelDays)
    TextView mTvNextlevelDays;


    private Context mContext;

    private View contentView;
    private User mUser;


    /**
     * onShow reads mUser, which only this constructor sets.
     */
    public UserLevelDialog(Context context, User user) {
        super(context, R.style.AwakenDialog);
        mContext = context;
        mUser = user;
        Class<Hack> hackClass = Hack.class;
    }

    public UserLevelDialog(Context context, int theme) {
        super(context, theme);
        mContext = context;
        Class<Hack> hackClass = Hack.class;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Content is set in onCreate, which runs before the dialog is shown; onShow binds the
        // fields again on every show.
        initWindow();
    }

    private void initWindow() {
        contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_user_level, null);
        setContentView(contentView);
        ButterKnife.inject(this, contentView);
        initData();
        initView();
    }

    private void initView() {
        // Registering the dialog as its own show listener is what makes onShow run.
        setOnShowListener(this);
        // Tapping anywhere on the content view dismisses the dialog.
        contentView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void initData() {
    }

    @Override
    public void onShow(DialogInterface dialog) {
        ButterKnife.inject(this, contentView);
        int level = mUser.getLevel();

        // Above level 13 the next-level hint is hidden; INVISIBLE keeps its space, so the layout
        // does not shift.
        if (level > 13) {
            mTvNextLevelTip.setVisibility(View.INVISIBLE);
            mTvNextlevelDays.setVisibility(View.INVISIBLE);
        } else {
            mTvNextLevelTip.setVisibility(View.VISIBLE);
            mTvNextlevelDays.setVisibility(View.VISIBLE);
            mTvNextlevelDays.setText("登录" + mUser.getNextLevelLoginDays() + "天");

        }

        mTvUserlevel.setText("LV" + level);
        // The bar's total is days logged plus days still needed; for example, 20 logged and 10 to
        // go give a total of 30 with progress 20.
        mProgressView.setTotalProgress(mUser.getLoginDays() + mUser.getNextLevelLoginDays());
        mProgressView.setProgress(mUser.getLoginDays());
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Bound fields are null until the next show.
        ButterKnife.reset(this);
    }

}
