/*
 * Gets permission to install an APK whose path arrives in the KEY_ARGUMENT extra, then installs it
 * through TDevice.installAPK, using a translucent layout and theme so only dialogs and system
 * screens show. initView requests REQUEST_INSTALL_PACKAGES. A grant installs at once, while a
 * denial opens the system unknown-sources settings for this package. When that screen returns,
 * Android O and later check canRequestPackageInstalls and either install or show a blocking dialog
 * that reopens settings or finishes; older releases install directly.
 */
package com.lenovo.club.app;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.lenovo.club.app.common.BaseActivity;
import com.lenovo.club.app.common.BaseApplication;
import com.lenovo.club.app.util.DialogHelp;
import com.lenovo.club.app.util.TDevice;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class RequirePermissionActivity extends BaseActivity {

    /**
     * Request codes that tell the permission callback apart from the return from the settings
     * screen.
     */
    private static final int INSTALL_PACKAGES_REQUESTCODE = 1000;
    private static final int GET_UNKNOWN_APP_SOURCES = 2000;

    /**
     * Null when the intent or the extra is missing; it is passed unchanged to installAPK.
     */
    private String mFilePath;
    /**
     * Set only in the denial branch, which starts the first GET_UNKNOWN_APP_SOURCES screen, so it
     * is filled in before the retry dialog reuses it.
     */
    private String mPageName;

    public static final String KEY_ARGUMENT = "KEY_ARGUMENT";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_translucent;
    }

    @Override
    protected void setCustomTheme() {
        setTheme(R.style.Theme_Transparent);
    }

    @Override
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        if (intent != null) {
            mFilePath = intent.getStringExtra(KEY_ARGUMENT);
        }
        // The answer arrives in onRequestPermissionsResult under INSTALL_PACKAGES_REQUESTCODE.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.REQUEST_INSTALL_PACKAGES}, INSTALL_PACKAGES_REQUESTCODE);

    }

    @Override
    public void initData() {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == INSTALL_PACKAGES_REQUESTCODE) {
            // An empty grantResults array, which an interrupted request produces, counts as a
            // denial and leads to the settings screen.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                installApk();
            }else{
                // Falls back to the application context's package name when no base context is
                // attached.
                if (getBaseContext() != null) {
                    mPageName = getPackageName();
                } else {
                    mPageName = BaseApplication.context().getPackageName();
                }
                Uri packageURI = Uri.parse("package:" + mPageName);
                Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
                startActivityForResult(intent, GET_UNKNOWN_APP_SOURCES);
                // The toast is shown while the settings screen opens, to explain why it appeared.
                AppContext.showToast(R.string.warning_unknow_source_application);
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == GET_UNKNOWN_APP_SOURCES) {
                // canRequestPackageInstalls exists only from O onward; below it, returning from
                // settings goes straight to installation.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    boolean b = getPackageManager().canRequestPackageInstalls();
                    if (b) {
                        installApk();
                    } else {
                        // The dialog cannot be cancelled, so the user must retry, which reopens
                        // settings and comes back here, or decline, which finishes the activity.
                        DialogHelp.getDialog(this).setTitle(R.string.alert_title_unknow_source).setMessage(R.string.alert_msg_unknow_source).setPositiveButton(R.string.alert_button_unknow_source_yes, new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Uri packageURI = Uri.parse("package:" + mPageName);
                                Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
                                startActivityForResult(intent, GET_UNKNOWN_APP_SOURCES);
                                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                            }
                        }).setNegativeButton(R.string.alert_button_unknow_source_false, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                finish();
                                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                            }
                        }).setCancelable(false).show();
                    }
                } else {
                    installApk();
                }
        }
    }

    private void installApk() {
        // Finishes this activity through AppManager first, then hands the stored path to
        // installAPK with the application context rather than this activity.
        AppManager.getAppManager().finishActivity(this);
        TDevice.installAPK(AppContext.context(),mFilePath);
    }

}
