/*
 * Runs the user's daily signin and reacts to its outcome on screen. doSignin asks a
 * SignActionImpl, which was given this object as its SignView, to sign in with a unique key and
 * the logged-in uid. The SignView methods below handle the waiting state, errors and success. On
 * success, the registered ICallback is notified, then either a bonus dialog opens or the signin's
 * detail url is opened.
 */
package com.lenovo.club.app.page.article.signin;

import android.app.Activity;
import android.view.View;
import android.widget.PopupWindow;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.core.sign.SignAction;
import com.lenovo.club.app.core.sign.impl.SignActionImpl;
import com.lenovo.club.app.core.sign.view.SignView;
import com.lenovo.club.app.page.DialogLotteryHelper;
import com.lenovo.club.app.page.article.adapter.ButtonHelper;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.util.UniqueKeyUtils;
import com.lenovo.club.app.widget.popup.Bonus_window;
import com.lenovo.club.general.signin.Signin;
import com.lenovo.club.search.Banner;

import play.club.clubtag.R;
import play.club.clubtag.base.util.DialogHelper;

public class UserSignin implements SignView {
    public interface ICallback {
        void onSign(boolean isFinish);
    }

    private View mView;
    private DialogHelper mDialogHelper;
    private ICallback mCallback;
    private SignAction signAction;
    private Activity mActivity;

    public UserSignin(Activity activity) {
        mActivity = activity;
        signAction = new SignActionImpl(mActivity, this);
    }

    public void setCallback(ICallback callback) {
        mCallback = callback;
    }

    public void removeCallback() {
        mCallback = null;
    }

    /**
     * 签到
     */
    public void doSignin(View v) {
        // Remembered so the wait and success methods can disable and re-enable the tapped view.
        // The no-argument overload keeps whatever view an earlier call stored, or none.
        mView = v;
        signAction.signin(UniqueKeyUtils.getUniqueKey(), AppContext.getInstance().getLoginUid());
    }

    public void doSignin(){
        signAction.signin(UniqueKeyUtils.getUniqueKey(), AppContext.getInstance().getLoginUid());
    }

    /**
     * 开启签到动画
     *
     * @param signDays    签到天数
     * @param intergalNum 积分
     * @param ticketNum   红包
     */
    private void openSignAnim(int signDays, int intergalNum, int ticketNum) {
        Bonus_window bonusWindow = new Bonus_window(mActivity, mActivity.getWindow().getDecorView(), new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                DialogLotteryHelper dialogLotteryHelper = new DialogLotteryHelper(mActivity);
                dialogLotteryHelper.isShowDialog(0);
            }
        });
        bonusWindow.setSignDaysText(signDays);
        bonusWindow.setIntergralNumText(intergalNum);
        bonusWindow.setTicketNumText(ticketNum);
        bonusWindow.show();
    }

    @Override
    public void showWaitDailog() {
        if (mView != null) {
            mView.setEnabled(false);
            // The null check keeps a second progress dialog from stacking on one already shown.
            // Without a stored view, no dialog is shown at all.
            if (mDialogHelper == null && mActivity instanceof Activity) {
                mDialogHelper = new DialogHelper(mActivity);
                mDialogHelper.showProgressDialog(mActivity.getString(R.string.str_load_wait_moment));
            }
        }
    }

    @Override
    public void hideWaitDailog() {
        if (mView != null) {
            mView.setEnabled(true);
            if (mDialogHelper != null) {
                mDialogHelper.dismissProgressDialog();
                // Cleared so the next signin creates a fresh dialog.
                mDialogHelper = null;
            }
        }
    }

    @Override
    public void showSigninError(ClubError error) {
        AppContext.showToast(error.getErrorMessage());
    }

    @Override
    public void showSigninSuccess(Signin signin) {
        if (mView != null) {
            mView.setEnabled(true);
        }
        if (mCallback != null) {
            // This always reports true. The callback runs before the activity check, so it is
            // notified even if no dialog follows.
            mCallback.onSign(true);
        }
        if (mActivity != null) {
            // Showing a dialog on a finishing or destroyed activity would fail, so the UI step is
            // skipped.
            if (mActivity.isFinishing() || mActivity.isDestroyed()) {
                return;
            }
            if (signin.isSuccess()) {
                // A successful signin shows the bonus dialog. Otherwise the detail url is opened
                // through a Banner that holds only that url.
                new SigninBonusDialog(mActivity, com.lenovo.club.app.R.style.AwakenDialog, signin).show();
            } else {
                Banner banner = new Banner();
                banner.setUrl(signin.getDetailUrl());
                ButtonHelper.doJump(mActivity, null, banner, "");
            }
        }
    }
}
