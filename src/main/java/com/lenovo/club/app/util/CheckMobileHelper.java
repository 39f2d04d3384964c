/*
 * Checks whether the user has a bound phone number and reports the answer to a Callback.
 * checkMobile first reads the cached AppContext flag KEY_BIND_MOBILE. If the flag is set, it
 * answers true at once. Otherwise it asks the presenter, and the view attached in init handles the
 * reply. With no phone, that view offers a dialog that leads to the phone-binding page. With a
 * phone, it caches the flag so later checks skip the request. Either way, the latest callback then
 * gets the result.
 */
package com.lenovo.club.app.util;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.bean.SimpleBackPage;
import com.lenovo.club.app.core.phone.AssociatePhoneInfoContract;
import com.lenovo.club.app.core.phone.impl.AssociatePhoneInfoPresenterImpl;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.phone.PhoneInfo;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import play.club.clubtag.base.util.DialogHelper;

/**
 * 检查用户是否绑定过手机号
 */
public class CheckMobileHelper {


    /**
     * Created once in init and kept for the helper's lifetime, so each checkMobile reuses the same
     * attached view.
     */
    private AssociatePhoneInfoContract.Presenter  mAssociatePhoneInfo;
    private Activity                              mActivity;
    private Callback                              mCallback;
    /**
     * Stays null until the first request shows a wait dialog.
     */
    private DialogHelper mDialogHelper;

    /**
     * Rejects a null activity because the wait dialog, the prompt dialog and the page navigation
     * all need it.
     */
    public CheckMobileHelper(Activity activity){
        if(activity == null){
            throw new RuntimeException("CheckMobileHelper的activity不能为空！");
        }
        mActivity = activity;
        init();
    }

    private void init() {
        mAssociatePhoneInfo = new AssociatePhoneInfoPresenterImpl();
        mAssociatePhoneInfo.attachView(new AssociatePhoneInfoContract.View() {
            @Override
            public void showWaitDailog() {
                // The dialog helper is built and shown only while mDialogHelper is still null.
                // Later requests from the same helper therefore reuse it without showing it again.
                if(mDialogHelper==null&&mActivity!=null){
                    mDialogHelper = new DialogHelper(mActivity);
                    mDialogHelper.showProgressDialog(mActivity.getResources().getString(R.string.lenovo_internal_verify_mobile));
                }

            }
            @Override
            public void hideWaitDailog() {
                if(mDialogHelper!=null){
                    mDialogHelper.dismissProgressDialog();
                }
            }
            @Override
            public void showError(ClubError error, int errorCode) {
                AppContext.showToastShort(error.getErrorMessage());
            }

            @Override
            public void associatePhoneInfo(PhoneInfo phoneInfo) {
                // A reply with no inner object, or with an empty phone string, counts as unbound.
                if(phoneInfo.getObj() == null || StringUtils.isEmpty(phoneInfo.getObj().getPhone())){
                    //未绑定手机 加个提示  点了之后 跳入绑定手机界面
                     if(mActivity!=null){
                         DialogHelp.getDialog(mActivity)
                                 .setMessage(R.string.lenovo_internal_dialog_verify_mobile)
                                 .setPositiveButton(R.string.lenovo_internal_dialog_verify_mobile_yes, new DialogInterface.OnClickListener() {
                                     @Override
                                     public void onClick(DialogInterface dialog, int which) {
                                         Bundle bundle = new Bundle();
                                         // Opens the verify-phone page with KEY_EDIT_BIND set to
                                         // true.
                                         bundle.putBoolean("KEY_EDIT_BIND"  , true);
                                         UIHelper.showSimpleBack(mActivity, SimpleBackPage.USER_VERIFY_PHONE, bundle);
                                         // Reports the button click to the analytics tracker after
                                         // navigation starts.
                                         SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                                     }
                                 }).setNegativeButton(R.string.lenovo_internal_dialog_verify_mobile_no, null).show();
                     }

                }else {
                    //保持状态
                    AppContext.set("KEY_BIND_MOBILE", true);
                }
                //回调
                if(mCallback!=null){
                    // Uses the same test as the branch above. The dialog does not block, so the
                    // callback gets false while the prompt may still be on screen.
                    mCallback.onVerifyResult((phoneInfo.getObj() == null || StringUtils.isEmpty(phoneInfo.getObj().getPhone())) ? false : true);
                }
            }
        });

    }

    public void checkMobile(Callback callback){
        // Each call replaces the stored callback, so only the most recent caller receives the
        // presenter's reply.
        mCallback = callback;
        // Defaults to false when the flag was never stored. Nothing in this class sets it back to
        // false.
        boolean hasBind = AppContext.get("KEY_BIND_MOBILE", false);
        if(hasBind){
            if(mCallback != null){
                mCallback.onVerifyResult(true);
            }
        }else {
            mAssociatePhoneInfo.associatePhoneInfo();
        }
    }

     public interface Callback{
        void onVerifyResult(boolean hasBindedMobile);
    }
}
