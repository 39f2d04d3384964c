/*
 * Checks on a background thread whether the account stored in the fragment's mAccount exists, then
 * acts on the result on the main thread. It either starts the captcha request or hides the
 * fragment's wait dialog and shows an error toast.
 */
package com.lenovo.club.app.page.user;

import android.os.AsyncTask;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.api.remote.LenovoClubApi;

class AccountExistTask extends AsyncTask<Void, Void, Integer> {

    final UserFindPasswordFragment fragment;

    AccountExistTask(UserFindPasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected Integer doInBackground(Void... voids) {
        return LenovoClubApi.isAccountExist(fragment.getActivity(), fragment.mAccount);
    }

    @Override
    protected void onPostExecute(Integer integer) {
        // A result of 0 chains straight into VerifyCodeTask and leaves the wait dialog up for that
        // task to hide. 103 gets the no-account message and every other code gets the network
        // error.
        switch (integer) {
            case 0:
                fragment.getCaptchaFromServer();
                break;
            case 103:
                fragment.hideWaitDialog();
                AppContext.showToast(R.string.user_find_password_no_account_error);
                break;
            default :
                fragment.hideWaitDialog();
                AppContext.showToast(R.string.lenovo_internal_userauth_network_error);
                break;
        }
    }
}
