/*
 * Requests a password-recovery verification code for the fragment's mAccount on a background
 * thread, after AccountExistTask has accepted the account. Back on the main thread, 0 opens the
 * confirm page with that account, 135 shows the invalid-request message and any other value shows
 * the generic captcha failure.
 */
package com.lenovo.club.app.page.user;

import android.os.AsyncTask;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.api.remote.LenovoClubApi;

class VerifyCodeTask extends AsyncTask<Void, Void, Integer> {

    final UserFindPasswordFragment fragment;

    VerifyCodeTask(UserFindPasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected Integer doInBackground(Void... voids) {
        return LenovoClubApi.getForgotVerifyCode(fragment.getActivity(), fragment.mAccount);
    }

    @Override
    protected void onPostExecute(Integer integer) {
        // The dialog is hidden only while the activity is present and not finishing. The toast and
        // navigation below still run either way.
        if (fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
            fragment.hideWaitDialog();
        }
        switch (integer) {
            case 0:
                fragment.goToNext(fragment.mAccount);
                break;
            case 135:
                AppContext.showToast(R.string.user_find_password_invalid_param_request);
                break;
            default:
                AppContext.showToast(R.string.user_find_password_get_captcha_fail);
                break;
        }
    }
}
