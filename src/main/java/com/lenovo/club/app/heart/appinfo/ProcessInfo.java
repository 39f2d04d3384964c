/*
 * Looks up the Linux user ID that Android assigned to one fixed package name by asking the package
 * manager for that package's application info.
 */
package com.lenovo.club.app.heart.appinfo;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;

/**
 * This class is used to get the UID of the application.
 */
public class ProcessInfo {
	private static final String LOG_TAG = "LenovoClubProcessInfo";
	private static final String PACKAGE_NAME = "com.lenovo.club.app";

	public int getUid(Context context) {
		// Stays 0 if the package isn't found, so callers get 0 instead of an exception.
		int uid = 0;
		try {
			ApplicationInfo ai = context.getPackageManager()
					.getApplicationInfo(PACKAGE_NAME,
							PackageManager.GET_ACTIVITIES);
			uid = ai.uid;
		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}
		return uid;
	}

}
