/*
 * Decides, before the rest of start-up, whether the user must accept an updated safety agreement,
 * then hands control to the HandleModel it was given. On a first agreement, or when no stored
 * secret key or IV exists, it skips the check. Otherwise it fetches policy info through
 * PrivacyPolicyPresenterImpl and compares the update time with the stored agree time. Fetch errors
 * and an unchanged policy both go straight on to HandleModel. stop() also stops that HandleModel,
 * so pending callbacks in either do nothing.
 */
package com.lenovo.club.app.start;

import android.app.Activity;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.core.privacypolicy.PrivacyPolicyContract;
import com.lenovo.club.app.core.privacypolicy.impl.PrivacyPolicyPresenterImpl;
import com.lenovo.club.app.pageinfo.ClubMonitor;
import com.lenovo.club.app.pageinfo.EventType;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.util.RecordPrivacyAgreeHelper;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.widget.dialog.SafeAgreementDialog;
import com.lenovo.club.common.PrivacyPolicyInfo;

public class PrivacyModel extends Command {

    private static final String TAG = "PrivacyModel";

    private HandleModel mHandleModel;

    private boolean mFirstAgree;

    private SafeAgreementDialog mSafeAgreementDialog;

    private Callback mCallback;

    public PrivacyModel(HandleModel handleModel, boolean firstAgree, Callback callback) {
        mHandleModel = handleModel;
        mFirstAgree = firstAgree;
        this.mCallback = callback;
    }

    @Override
    public void execute(final Activity activity) {
        Logger.debug(TAG, "---execute---");
        if (isStop) {
            return;
        }

        PrivacyPolicyPresenterImpl privacyPolicyPresenter = new PrivacyPolicyPresenterImpl();
        // The wait-dialog hooks are left empty; only the result and error paths drive start-up.
        privacyPolicyPresenter.attachView(new PrivacyPolicyContract.View() {

            @Override
            public void showWaitDailog() {

            }

            @Override
            public void hideWaitDailog() {

            }

            @Override
            public void onPrivacyPolicyInfo(PrivacyPolicyInfo privacyPolicyInfo) {
                // Results can arrive after the activity has closed or after stop() was called, so
                // both are checked before acting.
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    if (isStop) {
                        return;
                    }
                    checkNeedShowPolicyUpdateDialog(privacyPolicyInfo, activity);

                }
            }

            @Override
            public void showError(ClubError clubError, int type) {
                Logger.debug("getPrivacyPolicyInfo error, error=" + clubError.getErrorMessage());

                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    if (isStop) {
                        return;
                    }
                    mHandleModel.execute(activity);

                }
            }
        });

        String key = AppContext.get("KEY_SECRET_KEY", "");
        String iv = AppContext.get("KEY_SECRET_IV", "");

        // Without a stored key or IV, or on a first agreement, the policy request is never made
        // and start-up continues at once.
        if (mFirstAgree || StringUtils.isEmpty(key) || StringUtils.isEmpty(iv)) {
            mHandleModel.execute(activity);
        } else {
            privacyPolicyPresenter.getPrivacyPolicyInfo();
        }
    }

    @Override
    public void stop() {
        super.stop();
        mHandleModel.stop();
    }

    /**
     * 安全公约更新处理
     */
    private void checkNeedShowPolicyUpdateDialog(PrivacyPolicyInfo result, Activity activity) {
        // An update counts only when the switch is on (status 1) and the update time is newer than
        // the stored agree time. With the -1 default, a user who never agreed sees any
        // non-negative time as newer. For example, a stored 1000 with an update at 1500 shows the
        // dialog, while an update at 900 does not.
        boolean isPolicyUpdated = result.getSwitchStatus() == 1
                && result.getUpdateTime() > AppContext.get("KEY_SAFE_AGREEMENT_AGREE_TIME", -1L);
        Logger.debug(TAG, "checkNeedShowPolicyUpdateDialog, isPolicyUpdated=" + isPolicyUpdated);
        if (isPolicyUpdated) {
            //显示安全公约更新弹框
            showSafeAgreementDialog(result, new SafeAgreementDialog.OnSafeAgreementClickListener() {
                @Override
                public void clickCancel() {
                    mSafeAgreementDialog.dismiss();
                    // Declining closes the starting activity, so HandleModel never runs on this
                    // path.
                    activity.finish();
                }

                @Override
                public void clickAgree() {
                    mSafeAgreementDialog.dismiss();
                    RecordPrivacyAgreeHelper.getInstance().agree("update");
                    //记录已读安全公约更新时间
                    AppContext.set("KEY_SAFE_AGREEMENT_AGREE_TIME", result.getUpdateTime());
                    //上报安全公约更新确定状态
                    ClubMonitor.getMonitorInstance().eventAction("clickConfirmPrivacyPolicyUpdate", EventType.COLLECTION, AppContext.getInstance().getLoginUid(), true);
                    // Start-up resumes only after the new update time is saved, so the next launch
                    // with the same policy skips the dialog.
                    mHandleModel.execute(activity);
                }
            }, activity);
            // The callback fires once the dialog is shown, not after the user answers it.
            if (mCallback != null) {
                mCallback.onCompleted();
            }
        }else {
            mHandleModel.execute(activity);
        }
    }

    /**
     * 显示安全公约弹框
     */
    private void showSafeAgreementDialog(PrivacyPolicyInfo result, SafeAgreementDialog.OnSafeAgreementClickListener listener, Activity activity) {
        // The dialog is created on first use and then reused, keeping the activity it was first
        // built with.
        if (mSafeAgreementDialog == null) {
            mSafeAgreementDialog = new SafeAgreementDialog(activity, R.style.AwakenDialog);
        }

        // With a null result the dialog keeps whatever title and message it already had.
        if (result != null) {
            mSafeAgreementDialog.setDialogTitle(activity.getResources().getString(R.string.tv_safe_agree_title_update));
            mSafeAgreementDialog.setDialogHtmlMsg(result.getContent());
        }

        mSafeAgreementDialog.setOnSafeAgreementClickListener(listener);
        mSafeAgreementDialog.show();
    }

    public interface Callback {
        void onCompleted();
    }
}
