/*
 * Requests runtime permissions by index into a fixed permission table, which holds only the camera
 * permission. requestPermission checks the current grant and then does one of three things: it
 * reports success through PermissionGrant, shows a rationale dialog that asks again if the user
 * confirms, or asks the system directly. The table index is used as the request code. The
 * activity's permission result is then passed to requestPermissionsResult, which reports success
 * or shows a dialog that opens the app's settings page. Dialog button clicks are also passed to
 * the analytics tracker.
 */
package play.club.gallery.utils;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class PermissionUtils {

    public static void requestPermission(Activity activity, int position, PermissionGrant mPermissionGrant) {
        if (activity == null) {
            return;
        }
        // Position is also the request code and must index the permissions table; values out of
        // range return without any message or callback.
        if (position < 0 || position >= permissions.length) {
            return;
        }
        // Below API 23, permissions are granted at install time, so success is reported without a
        // check.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            mPermissionGrant.onPermissionGranted(position);
            return;
        }
        final String requestPermission = permissions[position];
        int result = 0;
        // If the check throws a RuntimeException, a toast is shown and the method returns without
        // calling the callback.
        try {
            result = ActivityCompat.checkSelfPermission(activity, requestPermission);
        } catch (RuntimeException e) {
            Toast.makeText(activity, "请开启照相机权限", Toast.LENGTH_SHORT).show();
            return;
        }
        if (result != PackageManager.PERMISSION_GRANTED) {
            // If the user has denied the permission before, a dialog explains the need first, and
            // the request is made only when the user confirms.
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, requestPermission)) {
                shouldShowRationale(activity, position, requestPermission);
            } else {
                // The answer arrives in the activity's onRequestPermissionsResult with position as
                // the requestCode, to be passed on to requestPermissionsResult.
                ActivityCompat.requestPermissions(activity,
                        new String[]{requestPermission}, position);
            }
        } else {
            Toast.makeText(activity, "开启照相机权限", Toast.LENGTH_SHORT).show();
            mPermissionGrant.onPermissionGranted(position);
        }
    }

    private static void shouldShowRationale(Activity activity, int position, String requestPermission) {
        showMessageOKCancel(activity, "打开相机需要开启此权限", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ActivityCompat.requestPermissions(activity, new String[]{requestPermission}, position);
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        });
    }

    private static void showMessageOKCancel(Activity activity, String message, DialogInterface.OnClickListener okListener) {
        // The negative button has no listener, so cancelling only dismisses the dialog.
        new AlertDialog.Builder(activity, android.R.style.Theme_Material_Light_Dialog_NoActionBar_MinWidth)
                .setMessage(message)
                .setPositiveButton("确定", okListener)
                .setNegativeButton("取消", null)
                .create()
                .show();
    }

    public static void requestPermissionsResult(Activity activity, int position, String[] permission, int[] grantResult, PermissionGrant mPermissionGrant) {

        if (activity == null) {
            return;
        }
        // Here position is bounded by the length of the returned permission array, so for the
        // one-permission requests made above only 0 passes.
        if (position < 0 || position >= permission.length) {
            Toast.makeText(activity, "非法申请:" + position, Toast.LENGTH_SHORT).show();
            return;
        }
        // Success needs exactly one result, and it must be granted; an empty or denied result
        // shows the settings dialog instead.
        if (grantResult.length == 1 && grantResult[0] == PackageManager.PERMISSION_GRANTED) {
            mPermissionGrant.onPermissionGranted(position);
        } else {
            openSettingActivity(activity, "打开相机需要开启此权限");
        }
    }

    private static void openSettingActivity(Activity activity, String message) {
        showMessageOKCancel(activity, message, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent();
                // This action string opens the system's app details screen, and the package URI
                // points it at this app's own page.
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                activity.startActivity(intent);
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        });
    }

    /**
     * Called only when the permission is granted; the denial and error paths never call it.
     */
    public interface PermissionGrant {
        /**
         * 请求权限结果，对应onRequestPermissionsResult()方法的回调
         * 如果需要查询权限的申请状态：
         * (1)API<23，则回调该方法
         * (2)API>=23，则先判断是否申请了权限，如果已申请，则回调该方法
         *
         * @param requestCode 请求码
         */
        void onPermissionGranted(int requestCode);
    }
    //调用照相机拍照
    public static final int CODE_CAMERA = 0x0;
    /**
     * Index 0 in the table below is the camera permission, matching CODE_CAMERA, the position
     * callers pass to request it.
     */
    public static final String PERMISSION_CAMERA = Manifest.permission.CAMERA;

    //权限列表
    private static final String[] permissions = {
            PERMISSION_CAMERA
    };
    private static final String TAG = "PermissionUtils";

}
