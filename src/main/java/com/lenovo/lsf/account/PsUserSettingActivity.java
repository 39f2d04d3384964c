/*
 * A routing activity that works out the current Lenovo user name and the calling app's identity,
 * then forwards to the account info screen or to the login screen. onCreate collects everything
 * from the intent and stored account data. onResume makes the decision, starts the next activity,
 * and finishes itself, so nothing of this activity stays on screen.
 */
package com.lenovo.lsf.account;

import android.accounts.Account;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.lenovo.lsf.lenovoid.data.AccountDataStore;
import com.lenovo.lsf.lenovoid.ui.AccountInfoActivity;
import com.lenovo.lsf.lenovoid.ui.PsLoginActivity;
import com.lenovo.lsf.lenovoid.userauth.LocalUserAuth;
import com.lenovo.lsf.lenovoid.userauth.RemoteUserAuth;
import com.lenovo.lsf.lenovoid.utility.LogUtil;
import com.lenovo.lsf.lenovoid.utility.SignatureUtil;
import com.lenovo.lsf.lenovoid.utility.SourceHelper;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class PsUserSettingActivity extends Activity {
	private String rid = null;
	private String userName = null;
	private Account account = null;
	private String appPackageName;
	private String appSign;
	private String callAppName = null;

	private String source = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		try {
			// The account extra may carry a plain user name. If no string is found, the Account
			// parcelable form is tried next.
			userName = intent.getStringExtra("account");
		} catch (Exception e) {
			LogUtil.d("PsUserSettingActivity", e.toString());
		}
		if (userName == null) {
			try {
				account = intent.getParcelableExtra("account");
				if (account != null) {
					// The name is read from the account's stored user data under the LenovoUser /
					// UserName keys.
					userName = AccountDataStore.getInstance().getUserData(this, "LenovoUser", "UserName", account);
				}
			} catch (Exception e) {
				LogUtil.d("PsUserSettingActivity", e.toString());
			}
			if (userName == null) {
				// As a last resort, inside the com.lenovo.lsf.user package the name comes from
				// local auth; in any other host app it comes from remote auth. Either may still
				// yield null, which leads to the login path.
				if ("com.lenovo.lsf.user".equals(getPackageName())) {
					userName = LocalUserAuth.getUserName(this);
				} else {
					userName = RemoteUserAuth.getUserName(this);
				}
			}
		}
		callAppName = intent.getStringExtra("appName");
		appPackageName = intent.getStringExtra("appPackageName");
		appSign = intent.getStringExtra("appSign");
		source = intent.getStringExtra("source");
		// A non-empty source is stored globally. It is also used to derive caller identity, but
		// only when neither appPackageName nor appSign was passed.
		if (!TextUtils.isEmpty(source)) {
			SourceHelper.setSource(source);
			if (appPackageName == null && appSign == null) {
				String[] temstr = source.split("-");
				if (temstr != null && temstr.length >= 2) {
					// The package name is the first dash-separated piece with its first 8
					// characters dropped, e.g. "12345678com.example.app-x" gives
					// "com.example.app".
					appPackageName = temstr[0].substring(8);
					appSign = null;
					try {
						// appSign becomes a digest of the package's first signing certificate; any
						// lookup failure is swallowed and leaves appSign null.
						PackageInfo info = getPackageManager().getPackageInfo(appPackageName, PackageManager.GET_SIGNATURES);
						byte[] sign = info.signatures[0].toByteArray();
						appSign = SignatureUtil.digest(sign);
					} catch (Exception e) {
					}
				}
			}
		}
		rid = intent.getStringExtra("rid");

		LogUtil.d("PsUserSettingActivity", "mCallAppname = " + callAppName);
		LogUtil.d("PsUserSettingActivity", "mPackageName = " + appPackageName);
		LogUtil.d("PsUserSettingActivity", "mAppSign = " + appSign);
		LogUtil.d("PsUserSettingActivity", "source = " + source);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// A known user goes to the account info screen with the request id; otherwise the login
		// screen receives rid plus the caller's package, signature and app name.
		if (userName != null) {
			Intent i = new Intent(this, AccountInfoActivity.class);
			i.putExtra("rid", rid);
			i.putExtra("current_account", userName);
			// REORDER_TO_FRONT brings an existing instance of the target activity forward instead
			// of stacking a new one.
			i.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
			startActivity(i);
			finish();
		} else {
			Intent i = new Intent(this, PsLoginActivity.class);
			i.putExtra("rid", rid);
			i.putExtra("appPackageName", appPackageName);
			i.putExtra("appSign", appSign);
			i.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
			i.putExtra("CallPackageName", callAppName);
			startActivity(i);
			finish();
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// New intents are reported to the analytics helper; the routing itself only reads the
		// original intent in onCreate.
		PushAutoTrackHelper.onNewIntent(this, intent);
	}
}
