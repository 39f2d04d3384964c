/*
 * Wraps Android runtime permission requests for a fixed table of permissions indexed by small
 * request codes, and adds app-ops, overlay and location-service checks. A request first shows an
 * app dialog explaining the use. Only after the user accepts does it make the system request, and
 * the host's onRequestPermissionsResult must pass the answer back through
 * requestPermissionsResult. Outstanding requests are kept in a static map per activity and per
 * permission, so repeated requests for one permission merge into a single dialog and each waiting
 * callback is notified when it completes. Entries leave that map on completion or when their
 * activity is destroyed, through a lifecycle callback registered on first use, and denials lead to
 * a dialog that can open the app's settings page.
 */
package com.lenovo.club.app.util;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.service.utils.Logger;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * All members are static, so the pending-request state is shared process-wide and guarded by
 * synchronizing on PENDING_PERMISSION_REQUESTS.
 */
public class PermissionUtils {

    private static final String TAG = PermissionUtils.class.getSimpleName();

    /**
     * Each CODE_ value from 0 to 9 is an index into both allpermissions and allpermissionsDes, so
     * the two arrays must keep the same order and length; for example CODE_ACCESS_FINE_LOCATION =
     * 3 selects ACCESS_FINE_LOCATION and the fourth description. The same value is passed to the
     * system as the request code and comes back in onPermissionGranted.
     */
    public static final int CODE_CAMERA = 0;
    public static final int CODE_RECORD_AUDIO = 1;
    public static final int CODE_GET_ACCOUNTS = 2;
    public static final int CODE_ACCESS_FINE_LOCATION = 3;
    public static final int CODE_ACCESS_COARSE_LOCATION = 4;
    public static final int CODE_READ_EXTERNAL_STORAGE = 5;
    public static final int CODE_WRITE_EXTERNAL_STORAGE = 6;
    public static final int CODE_CALL_PHONE = 7;
    public static final int CODE_READ_MEDIA_IMAGES = 8;
    /**
     * Index 9 maps to the camera permission again but is paired with the description that also
     * mentions video, so that flow shares the camera grant and shows its own text.
     */
    public static final int CODE_CAMERA_VIDEO = 9;
    /**
     * Value 10 lies past the end of allpermissions, so requestPermission, checkPermission and the
     * result handlers reject it; here it serves only as the activity request code for the overlay
     * settings page.
     */
    public static final int CODE_SYSTEM_ALERT_WINDOW = 10;

    public static final String PERMISSION_CAMERA = Manifest.permission.CAMERA;
    public static final String PERMISSION_RECORD_AUDIO = Manifest.permission.RECORD_AUDIO;
    public static final String PERMISSION_GET_ACCOUNTS = Manifest.permission.GET_ACCOUNTS;
    public static final String PERMISSION_ACCESS_FINE_LOCATION = Manifest.permission.ACCESS_FINE_LOCATION;
    public static final String PERMISSION_ACCESS_COARSE_LOCATION = Manifest.permission.ACCESS_COARSE_LOCATION;
    public static final String PERMISSION_READ_EXTERNAL_STORAGE = Manifest.permission.READ_EXTERNAL_STORAGE;
    public static final String PERMISSION_WRITE_EXTERNAL_STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    public static final String PERMISSION_CALL_PHONE = Manifest.permission.CALL_PHONE;
    public static final String PERMISSION_READ_MEDIA_IMAGES = Manifest.permission.READ_MEDIA_IMAGES;
    public static final String PERMISSION_SYSTEM_ALERT_WINDOW = Manifest.permission.SYSTEM_ALERT_WINDOW;

    /**
     * Ten entries, indexes 0 to 9; the bounds checks throughout compare request codes against this
     * length.
     */
    public static final String[] allpermissions = new String[]{
            PERMISSION_CAMERA,
            PERMISSION_RECORD_AUDIO,
            PERMISSION_GET_ACCOUNTS,
            PERMISSION_ACCESS_FINE_LOCATION,
            PERMISSION_ACCESS_COARSE_LOCATION,
            PERMISSION_READ_EXTERNAL_STORAGE,
            PERMISSION_WRITE_EXTERNAL_STORAGE,
            PERMISSION_CALL_PHONE,
            PERMISSION_READ_MEDIA_IMAGES,
            PERMISSION_CAMERA
    };

    /**
     * Texts shown in the dialog that comes before the system request, parallel to allpermissions;
     * entries 3 and 4 share text because both location codes explain the same uses.
     */
    public static final String[] allpermissionsDes = new String[]{
            "应用申请摄像头权限，使用该权限实现拍摄照片以及扫描二维码功能",
            "应用申请录音权限，使用该权限实现语音识别功能，用于搜索功能",
            "应用申请系统账户权限，使用该权限实现联想账号快捷登录功能",
            "应用申请定位权限，使用该权限实现联想网点查询，极速达服务站查询，国补资格领取，以及所在地天气查询功能",
            "应用申请定位权限，使用该权限实现联想网点查询，极速达服务站查询，国补资格领取，以及所在地天气查询功能",
            "应用申请存储权限，使用该权限实现读取本地图片功能",
            "应用申请存储权限，使用该权限实现存取图片功能",
            "应用申请打电话权限，使用该权限实现拨号功能",
            "应用申请存储权限，使用该权限实现读取本地图片功能",
            "应用申请摄像头权限，使用该权限实现拍摄照片视频以及扫描二维码功能"
    };

    /**
     * Request code for the app details settings page opened after a denial, so the host can
     * recheck permissions in onActivityResult.
     */
    public static final int REQUEST_CODE_PERMISSION = 1000;
    /**
     * Result code routed to requestMultiResult instead of the single-permission table lookup.
     */
    public static final int CODE_MULTI_PERMISSION = 100;
    public static final int CODE_MULTI_PERMISSION_SYS_PAGE = 200;
    public static final int CODE_NOTIFICATION = 99;

    /**
     * Permission is granted
     */
    public static final int PERMISSION_STATUS_GRANTED = 0;

    /**
     * Permission is never asked before
     */
    public static final int PERMISSION_STATUS_NEVER_ASKED = 1;

    /**
     * User has denied permission before
     */
    public static final int PERMISSION_STATUS_DENIED_RATIONALE = 2;

    /**
     * User has denied permission and permanently denied itself
     */
    public static final int PERMISSION_STATUS_PERMANENTLY_DENIED = 3;

    /**
     * 授权结果处理回调
     */
    public interface PermissionGrant {

        /**
         * Called with the original request code when the permission is granted and with -1 on
         * denial, cancellation or a declined dialog; the multi-permission path passes
         * CODE_MULTI_PERMISSION.
         */
        void onPermissionGranted(int requestCode);
    }

    /**
     * Set once per process after the lifecycle callback is registered; read and written only under
     * the PENDING_PERMISSION_REQUESTS lock.
     */
    private static boolean permissionLifecycleCleanupRegistered;
    /**
     * Outstanding requests keyed by activity, then by permission string. An entry exists from the
     * moment a request dialog is about to show until completePermissionRequest removes it or the
     * activity is destroyed, and activities are held as strong keys for that time.
     */
    private static final Map<Activity, Map<String, PendingPermissionRequest>> PENDING_PERMISSION_REQUESTS
            = new HashMap<>();

    /**
     * Waiting callbacks for one permission on one activity; the first caller opens the dialog and
     * later callers are appended here.
     */
    private static final class PendingPermissionRequest {

        private final ArrayList<PendingPermissionCallback> callbacks = new ArrayList<>();
    }

    /**
     * Pairs a callback with the request code it asked with, so each caller gets its own code back
     * on success even when requests merge.
     */
    private static final class PendingPermissionCallback {

        private final int requestCode;

        private final PermissionGrant permissionGrant;

        private PendingPermissionCallback(int requestCode, PermissionGrant permissionGrant) {
            this.requestCode = requestCode;
            this.permissionGrant = permissionGrant;
        }
    }

    /**
     * On the first request only, registers an application-wide lifecycle callback that drops an
     * activity's pending entries when it is destroyed. The flag check and the registration happen
     * under the map lock, so two threads cannot both register.
     */
    private static void ensurePermissionLifecycleCleanupRegistered(Activity activity) {
        synchronized (PENDING_PERMISSION_REQUESTS) {
            if (permissionLifecycleCleanupRegistered) {
                return;
            }
            activity.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity currentActivity, Bundle savedInstanceState) {
                    // No-op.
                }

                @Override
                public void onActivityStarted(Activity currentActivity) {
                    // No-op.
                }

                @Override
                public void onActivityResumed(Activity currentActivity) {
                    // No-op.
                }

                @Override
                public void onActivityPaused(Activity currentActivity) {
                    // No-op.
                }

                @Override
                public void onActivityStopped(Activity currentActivity) {
                    // No-op.
                }

                @Override
                public void onActivitySaveInstanceState(Activity currentActivity, Bundle outState) {
                    // No-op.
                }

                @Override
                public void onActivityDestroyed(Activity currentActivity) {
                    // Pending callbacks of a destroyed activity are discarded without being
                    // notified.
                    clearPendingPermissionRequests(currentActivity);
                }
            });
            permissionLifecycleCleanupRegistered = true;
        }
    }

    /**
     * Returns true when the caller should show the request dialog, meaning no request for this
     * permission was pending on this activity; false means the call was merged. Example: callbacks
     * A then B both ask for camera, so the first call creates the entry with A and returns true,
     * the second adds B and returns false, and both later receive the one outcome. A null callback
     * is never stored, and one callback instance is never added twice.
     */
    private static boolean beginPermissionRequest(Activity activity, String permission,
                                                  int requestCode, PermissionGrant permissionGrant) {
        ensurePermissionLifecycleCleanupRegistered(activity);
        synchronized (PENDING_PERMISSION_REQUESTS) {
            Map<String, PendingPermissionRequest> activityRequests = PENDING_PERMISSION_REQUESTS.get(activity);
            if (activityRequests == null) {
                activityRequests = new HashMap<>();
                PENDING_PERMISSION_REQUESTS.put(activity, activityRequests);
            }
            PendingPermissionRequest request = activityRequests.get(permission);
            if (request != null) {
                if (permissionGrant != null && !containsCallbackInstance(request, permissionGrant)) {
                    request.callbacks.add(new PendingPermissionCallback(requestCode, permissionGrant));
                }
                return false;
            }
            request = new PendingPermissionRequest();
            if (permissionGrant != null) {
                request.callbacks.add(new PendingPermissionCallback(requestCode, permissionGrant));
            }
            activityRequests.put(permission, request);
            return true;
        }
    }

    /**
     * Compares by reference identity, not equals, so two distinct objects count as different
     * callbacks.
     */
    private static boolean containsCallbackInstance(PendingPermissionRequest request,
                                                    PermissionGrant permissionGrant) {
        for (PendingPermissionCallback callback : request.callbacks) {
            if (callback.permissionGrant == permissionGrant) {
                return true;
            }
        }
        return false;
    }

    /**
     * Lets the denial path tell a result belonging to a request started here from one the host
     * made itself.
     */
    private static boolean hasPendingPermissionRequest(Activity activity, String permission) {
        synchronized (PENDING_PERMISSION_REQUESTS) {
            Map<String, PendingPermissionRequest> activityRequests = PENDING_PERMISSION_REQUESTS.get(activity);
            return activityRequests != null && activityRequests.containsKey(permission);
        }
    }

    /**
     * Removes the pending entry and notifies its callbacks with their own request code if granted,
     * otherwise -1. Returns false when nothing was pending, which tells callers to fall back to
     * the callback they were handed.
     */
    private static boolean completePermissionRequest(Activity activity, String permission, boolean granted) {
        final ArrayList<PendingPermissionCallback> callbacks;
        synchronized (PENDING_PERMISSION_REQUESTS) {
            Map<String, PendingPermissionRequest> activityRequests = PENDING_PERMISSION_REQUESTS.get(activity);
            if (activityRequests == null) {
                return false;
            }
            PendingPermissionRequest request = activityRequests.remove(permission);
            // Drops the per-activity map once it is empty so finished activities do not linger as
            // keys.
            if (activityRequests.isEmpty()) {
                PENDING_PERMISSION_REQUESTS.remove(activity);
            }
            if (request == null) {
                return false;
            }
            // Callbacks are copied and run after leaving the lock, so a callback that asks again
            // for the same permission finds no entry and starts a fresh request instead of joining
            // the finished one, and other threads are not blocked while callbacks run.
            callbacks = new ArrayList<>(request.callbacks);
        }
        for (PendingPermissionCallback callback : callbacks) {
            // Each callback is isolated so one that throws does not stop the rest from being
            // notified.
            try {
                callback.permissionGrant.onPermissionGranted(granted ? callback.requestCode : -1);
            } catch (RuntimeException e) {
                Logger.error(TAG, "Permission result callback failed", e);
            }
        }
        return true;
    }

    /**
     * The destroy callback uses this, and hosts may call it to discard pending callbacks
     * themselves; a null activity is ignored.
     */
    public static void clearPendingPermissionRequests(Activity activity) {
        if (activity == null) {
            return;
        }
        synchronized (PENDING_PERMISSION_REQUESTS) {
            PENDING_PERMISSION_REQUESTS.remove(activity);
        }
    }

    /**
     * Uses force = true and a cancelable dialog.
     */
    public static void requestPermission(final Activity activity, final int requestCode,
                                         PermissionGrant permissionGrant) {
        requestPermission(activity, requestCode, permissionGrant, true, true);
    }

    public static void requestPermission(final Activity activity, final int requestCode,
                                         PermissionGrant permissionGrant, boolean cancelable) {
        requestPermission(activity, requestCode, permissionGrant, true, cancelable);
    }

    /**
     * 请求某个权限
     *
     * @param activity
     * @param requestCode
     * @param permissionGrant
     */

    public static void requestPermission(final Activity activity, final int requestCode,
                                         final PermissionGrant permissionGrant,
                                         final boolean force, final boolean cancelable) {
        // A null or finishing activity, or an out-of-range code, returns without any callback. If
        // the permission is already held the callback runs at once with requestCode; otherwise the
        // explanatory dialog is shown, and accepting either asks the system directly or, when a
        // rationale is due, shows the rationale dialog (force) or ends as -1.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // The request code doubles as the table index; for example code 9 looks up CAMERA and the
        // description that mentions video.
        int index = requestCode;
        if (index < 0 || index >= allpermissions.length) {
            return;
        }
        final String requestPermission = allpermissions[index];
        int checkSelfPermission;
        try {
            // A RuntimeException from the check shows a toast and returns without notifying the
            // callback.
            checkSelfPermission = ActivityCompat.checkSelfPermission(activity, requestPermission);
        } catch (RuntimeException e) {
            AppContext.showToast("请开启这个权限");
            return;
        }
        if (checkSelfPermission == PackageManager.PERMISSION_GRANTED) {
            // The granted path bypasses the pending map entirely, so no dialog and no later result
            // are involved.
            permissionGrant.onPermissionGranted(requestCode);
        } else {
            // Only the first caller for this permission on this activity gets past here; merged
            // callers wait for its outcome.
            if (!beginPermissionRequest(activity, requestPermission, requestCode, permissionGrant)) {
                Logger.debug(TAG, "Permission request merged: " + requestPermission);
                return;
            }
            // Adapter used by all later dialog paths: any code other than -1 counts as granted,
            // and completing the pending entry notifies all merged callbacks together.
            final PermissionGrant pendingPermissionGrant = granted ->
                    completePermissionRequest(activity, requestPermission, granted != -1);
            AlertDialog.Builder allowDialog = DialogHelp.getAllowDialog(activity, allpermissionsDes[index], new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // True after an earlier denial the user has not made permanent; then the
                    // rationale dialog is shown first when force is set, otherwise the request
                    // ends as denied.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(activity, requestPermission)) {
                        // 权限曾被拒绝过，需要先解释用途
                        if (force) {
                            shouldShowRationale(activity, requestCode, requestPermission, pendingPermissionGrant);
                        } else {
                            pendingPermissionGrant.onPermissionGranted(-1);
                        }
                    } else {
                        // 请求权限。回调结果在onRequestPermissionsResult
                        ActivityCompat.requestPermissions(activity, new String[]{requestPermission}, requestCode);
                    }
                    SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
                }
            }, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // Declining the explanation completes the request as denied without asking the
                    // system.
                    pendingPermissionGrant.onPermissionGranted(-1);
                    SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
                }
            });
            allowDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    permissionGrant.onPermissionGranted(-1);
                }
            });
            // With cancelable false neither back nor an outside tap dismisses it, so the outcome
            // always comes from a button.
            allowDialog.setCancelable(cancelable);//屏蔽物理返回键
            AlertDialog dialog = allowDialog.create();
            // Set on the created dialog, this takes the place of the builder's cancel listener, so
            // a cancel completes the pending entry as denied and reaches every merged callback.
            dialog.setOnCancelListener(dialog1 -> {
                pendingPermissionGrant.onPermissionGranted(-1);
            });
            dialog.show();
        }
    }

    /**
     * Resolves the host activity and uses the default options; a fragment not attached gives a
     * null activity, which the main overload ignores.
     */
    public static void requestPermission(Fragment fragment, int requestCode, PermissionGrant permissionGrant) {
        if (fragment == null) {
            return;
        }
        Activity activity = fragment.getActivity();
        requestPermission(activity, requestCode, permissionGrant);
    }

    /**
     * 解释权限的使用
     *
     * @param activity
     * @param requestCode
     */
    private static void shouldShowRationale(final Activity activity, final int requestCode,
                                            final String requestPermission, final PermissionGrant grant) {
        // Looks up the rationale text by request code in R.array.permissions, so that array's
        // order must follow allpermissions. Accepting makes the system request, whose answer comes
        // through onRequestPermissionsResult; declining reports -1 to the pending adapter.
        String[] stringArray = activity.getResources().getStringArray(R.array.permissions);
        showMessageOKCancel(activity, "理由: " + stringArray[requestCode],
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        ActivityCompat.requestPermissions(activity, new String[]{requestPermission},
                                requestCode);
                        SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
                    }
                }, (dialogInterface, i) -> {
                    grant.onPermissionGranted(-1);
                    SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
                });

    }

    /**
     * 解释权限的使用
     *
     * @param fragment
     * @param requestCode
     */
    private static void shouldShowRationale(final Fragment fragment, final int requestCode,
                                            final String requestPermission) {
        String[] stringArray = fragment.getActivity().getResources().getStringArray(R.array.permissions);
        showMessageOKCancel(fragment.getActivity(), "理由: " + stringArray[requestCode],
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        fragment.requestPermissions(new String[]{requestPermission}, requestCode);
                        SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
                    }
                }, null);
    }

    private static void showMessageOKCancel(Activity activity, String message,
                                            DialogInterface.OnClickListener onPositiveButtonClickListener,
                                            DialogInterface.OnClickListener onNegativeButtonClickListener) {
        // Shared two-button dialog used for rationales and for the settings prompt.
        AlertDialog.Builder builder = DialogHelp.getDialog(activity);
        builder.setTitle(R.string.permission_title)
                .setMessage(message)
                .setPositiveButton(R.string.permission_yes, onPositiveButtonClickListener)
                .setNegativeButton(R.string.permission_cancel, onNegativeButtonClickListener);
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);//方法，用于设置当用户触碰到对话框以外的区域时对话框是否会被取消，参数cancel默认为true，代表可以取消。
        dialog.setCancelable(false);//返回按键,属性，设置为false就表示不可以通过按返回键取消掉了
        dialog.show();
    }

    /**
     * 请求权限结果，对应onRequestPermissionsResult();
     *
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    public static void requestPermissionsResult(Activity activity, int requestCode,
                                                @NonNull String[] permissions, @NonNull int[] grantResults, PermissionGrant grant) {
        // Same handling as the boolean overload, with grant as the fallback for results not
        // started through requestPermission.
        handlePermissionsResult(activity, requestCode, permissions, grantResults, grant);
    }

    /**
     * 请求权限结果，对应onRequestPermissionsResult();
     *
     * @param requestCode
     * @param permissions
     * @param grantResults
     * @return true - 返回正常，false - 异常
     */
    public static boolean requestPermissionsResult(Activity activity, int requestCode,
                                                   @NonNull String[] permissions, @NonNull int[] grantResults) {
        // With no fallback callback, multi-permission results return false, and a denial with no
        // pending entry returns false without showing the settings prompt.
        return handlePermissionsResult(activity, requestCode, permissions, grantResults, null);
    }

    private static boolean handlePermissionsResult(Activity activity, int requestCode,
                                                   @NonNull String[] permissions, @NonNull int[] grantResults,
                                                   PermissionGrant grant) {
        // Returns true when the result led to a callback or a dialog here, and false when it was
        // ignored.
        if (activity == null || activity.isFinishing()) {
            return false;
        }
        // Multi-permission results skip the table lookup and need a callback to report to.
        if (requestCode == CODE_MULTI_PERMISSION) {
            if (grant == null) {
                return false;
            }
            requestMultiResult(activity, permissions, grantResults, grant);
            return true;
        }
        int index = requestCode;
        if (index < 0 || index >= allpermissions.length) {
            AppContext.showToast("非法申请:" + requestCode);
            return false;
        }
        String requestPermission = allpermissions[index];
        // Counts as granted only for exactly one result equal to PERMISSION_GRANTED; for example
        // code 3 with grantResults {0} completes the pending location request. Pending callbacks
        // take precedence, and the passed grant runs only when nothing was pending.
        if (grantResults != null && grantResults.length == 1
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (completePermissionRequest(activity, requestPermission, true)) {
                return true;
            }
            if (grant != null) {
                grant.onPermissionGranted(requestCode);
                return true;
            }
            return false;
        } else {
            String[] stringArray = activity.getResources().getStringArray(R.array.permissions);
            // Read before the settings dialog because the pending entry decides who is told about
            // the denial.
            boolean hadPendingRequest = hasPendingPermissionRequest(activity, requestPermission);
            if (!hadPendingRequest && grant == null) {
                return false;
            }
            // When a request is pending, the adapter completes the entry with -1 and so reaches
            // every merged callback; otherwise the caller's own grant is used.
            PermissionGrant resultGrant = hadPendingRequest
                    ? resultCode -> completePermissionRequest(activity, requestPermission, false)
                    : grant;
            // The message prefixes the rationale string for this code, and isCloseFinish decides
            // whether cancelling closes the activity. Passing hadPendingRequest makes pending
            // callbacks hear -1 before the settings page opens too, so the entry is cleared
            // whichever button is pressed.
            openSettingActivity(activity, "如果" + stringArray[index], isCloseFinish(requestCode),
                    resultGrant, hadPendingRequest);
            return true;
        }
    }

    /**
     * 请求权限结果，对应onRequestPermissionsResult();
     *
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    public static void requestPermissionsResult(Fragment fragment, int requestCode, String[] permissions, int[] grantResults, PermissionGrant permissionGrant) {

        // A null fragment is ignored; otherwise its activity is resolved and handled as an
        // activity result.
        if (fragment == null) {
            return;
        }
        requestPermissionsResult(fragment.getActivity(), requestCode, permissions, grantResults, permissionGrant);
    }

    /**
     * 请求权限结果，对应onRequestPermissionsResult();
     *
     * @param activity
     * @param requestCode
     * @param grantResults
     */
    public static void requestPermissionsResult(Activity activity, int requestCode, @NonNull int[] grantResults, PermissionGrant permissionGrant) {

        // This variant shows no settings prompt and only reports the outcome, first to pending
        // callbacks and, when none were pending, to permissionGrant with requestCode or -1.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        int index = requestCode;
        if (index < 0 || index >= allpermissions.length) {
            AppContext.showToast("非法申请:" + requestCode);
            return;
        }
        String requestPermission = allpermissions[index];
        boolean granted = grantResults != null
                && grantResults.length == 1
                && grantResults[0] == PackageManager.PERMISSION_GRANTED;
        if (!completePermissionRequest(activity, requestPermission, granted) && permissionGrant != null) {
            permissionGrant.onPermissionGranted(granted ? requestCode : -1);
        }
    }

    private static void requestMultiResult(Activity activity, String[] permissions, int[] grantResults,
                                           PermissionGrant grant) {
        // The callback receives CODE_MULTI_PERMISSION whatever the individual results are, so
        // callers needing per-permission outcomes must check them separately.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (permissions == null) {
            return;
        }
        if (grantResults == null) {
            return;
        }

        // 判断是否拒绝某项权限
        Map<String, Integer> permissionMap = new HashMap<>();
        List<String> deniedPermission = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            permissionMap.put(permissions[i], grantResults[i]);
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                deniedPermission.add(permissions[i]);
            }
        }
        grant.onPermissionGranted(CODE_MULTI_PERMISSION);
    }

    /**
     * 打开设置页面
     *
     * @param activity
     * @param message
     * @param requestCode
     */
    public static void openSettingActivity(final Activity activity, String message, int requestCode, PermissionGrant grant) {
        // Derives the close-on-cancel choice from the request code; for example CODE_CALL_PHONE
        // (7) yields true, so cancelling finishes the activity.
        openSettingActivity(activity, message, isCloseFinish(requestCode), grant);
    }

    public static void openSettingActivity(Activity activity, String message, boolean isClose, PermissionGrant grant) {
        // This public form never notifies before opening settings; grant hears -1 only when the
        // user cancels.
        openSettingActivity(activity, message, isClose, grant, false);
    }

    private static void openSettingActivity(final Activity activity, String message, final boolean isClose,
                                            final PermissionGrant permissionGrant,
                                            final boolean completeBeforeOpeningSettings) {
        // The positive button may first report -1, then opens this app's details page in system
        // settings with REQUEST_CODE_PERMISSION so the host can recheck in onActivityResult. The
        // negative button may finish the activity and then reports -1.
        showMessageOKCancel(activity, message, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (completeBeforeOpeningSettings && permissionGrant != null) {
                    permissionGrant.onPermissionGranted(-1);
                }
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);

                Logger.debug(TAG, "getPackageName(): " + activity.getPackageName());

                // The package URI makes the settings screen open this app's own details page.
                Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
                intent.setData(uri);
                activity.startActivityForResult(intent, REQUEST_CODE_PERMISSION);
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        },new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (isClose) {
                    // finish() comes before the callback, so the callback runs while the activity
                    // is already finishing.
                    activity.finish();
                }
                if (permissionGrant != null) {
                    permissionGrant.onPermissionGranted(-1);
                }
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        });
    }

    /**
     * 获取系统联系人权限授予状态， 判断系统权限状态
     *
     * @param context
     * @return 允许访问返回true, 否则返回false
     * <p>
     * 6.0权限:
     * Android 6.0 针对特定的几个危险权限新增了新的appops状态，当应用设置-应用管理-权限设置中拒绝给应用授权时，相应的appops状态會变成
     * MODE_ERRORED，系统默认跳过该权限的授权弹框，对应用接口调用直接返回-1，也就是DENIED。以上授权包含：Camera （相机）、Location
     * （定位）、Microphone（麦克风）、SMS（短信）、Read Contacts（联系人）、Record Audio（录音）、 Phone State（电话）、
     * Write Contacts（写联系人）、Call Log（呼叫记录）、Write Call Log 、Add Voicemail （添加语音）、 Use Sip Service（sip
     * 服务）、用户通过应用程序前台增加字典。
     * 　　需要开发者自行检查管理权限授予与否，根据结果进行重新授权。
     */
    public static boolean isGetAccountPermissionGranted(Context context) {
        // Any exception from the app-ops check is treated as granted, so this returns false only
        // when app-ops reports a blocking mode.
        try {
            return isPermissionGranted(context, AppOpsManager.OPSTR_GET_ACCOUNTS);
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
    }

    /**
     * 获取手机状态权限授予状态， 判断系统权限状态
     *
     * @param context
     * @return 允许访问返回true, 否则返回false
     */
    public static boolean isPhonePermissionGranted(Context context) {
        // Same fallback as the accounts check: a failure counts as granted.
        try {
            return isPermissionGranted(context, AppOpsManager.OPSTR_READ_PHONE_STATE);
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
    }

    /**
     * 读写权限授予状态， 判断系统权限状态
     *
     * @param context
     * @return 允许访问返回true, 否则返回false
     */
    public static boolean isWritePermissionGranted(Context context) {
        // Same fallback: a failure counts as granted.
        try {
            return isPermissionGranted(context, AppOpsManager.OPSTR_WRITE_EXTERNAL_STORAGE);
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
    }

    /**
     * MODE_ALLOWED and any mode not listed below, such as MODE_DEFAULT, give true; ignored,
     * errored and foreground-only modes give false. The argument must be an app-op name such as
     * OPSTR_GET_ACCOUNTS, not a manifest permission.
     */
    public static boolean isPermissionGranted(Context context, String permission) throws Exception {
        final AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        // Binder.getCallingUid returns this process's own uid when not inside a binder call, so
        // the check applies to this app.
        int status = appOpsManager.checkOpNoThrow(permission, Binder.getCallingUid(), context.getPackageName());
        if (status == AppOpsManager.MODE_ALLOWED) {
            Logger.debug(TAG, "有权限");
            return true;
        } else if (status == AppOpsManager.MODE_IGNORED) {
            Logger.debug(TAG, "被禁止了");
            return false;
        } else if (status == AppOpsManager.MODE_ERRORED) {
            Logger.debug(TAG, "出错了");
            return false;
        } else if (status == AppOpsManager.MODE_FOREGROUND) {
            Logger.debug(TAG, "权限需要询问");
            return false;
        }
        return true;
    }

    /**
     * Reads the overlay app-op through the integer-code checkOp found by reflection. Returns false
     * when the service is missing, the method cannot be found or invoked, or the mode is anything
     * but MODE_ALLOWED.
     */
    public static boolean isSystemAlertWindowPermissionGranted(Context context) {
        try {
            Object appOps = context.getSystemService(Context.APP_OPS_SERVICE);
            if (appOps == null) {
                return false;
            }
            Class appOpsClass = appOps.getClass();
            Class[] parameterTypes = new Class[3];
            parameterTypes[0] = Integer.TYPE;
            parameterTypes[1] = Integer.TYPE;
            parameterTypes[2] = String.class;
            Method method = appOpsClass.getMethod("checkOp", parameterTypes);
            if (method == null) {
                return false;
            }
            // 24 is the app-op code for drawing over other apps
            Object[] args = new Object[3];
            args[0] = 24;
            args[1] = Binder.getCallingUid();
            args[2] = context.getPackageName();
            int mode = (Integer) method.invoke(appOps, args);
            return mode == AppOpsManager.MODE_ALLOWED ? true : false;
        } catch (Exception ex) {
        }
        return false;
    }

    /**
     * Returns false for codes outside the table, such as CODE_SYSTEM_ALERT_WINDOW; exceptions are
     * printed and rethrown to the caller.
     */
    public static boolean checkPermission(Context context, int requestCode) {
        if (requestCode < 0 || requestCode >= allpermissions.length) {
            return false;
        }
        try {
            String permission = allpermissions[requestCode];
            return ActivityCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
        } catch (Exception ex) {
            ex.printStackTrace();
            throw ex;
        }
    }

    /**
     * Same bounds rule; true only after an earlier denial the user has not made permanent.
     */
    public static boolean shouldShowRequestPermissionRationale(Activity activity, int requestCode) {
        if (requestCode < 0 || requestCode >= allpermissions.length) {
            return false;
        }
        try {
            String permission = allpermissions[requestCode];
            return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
        } catch (Exception ex) {
            ex.printStackTrace();
            throw ex;
        }
    }

    /**
     * The result returns to onActivityResult with CODE_SYSTEM_ALERT_WINDOW, after which
     * isSystemAlertWindowPermissionGranted can recheck.
     */
    public static void requestSystemAlertWindowPermission(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + activity.getPackageName()));
        activity.startActivityForResult(intent, CODE_SYSTEM_ALERT_WINDOW);
    }

    /**
     * Checks that the permission status for requestCode(index in array) if one of the following:
     *
     * <ul>
     * <li>{@linkplain #PERMISSION_STATUS_GRANTED} = 0</li>
     * <li>{@linkplain #PERMISSION_STATUS_NEVER_ASKED} = 1</li>
     * <li>{@linkplain #PERMISSION_STATUS_DENIED_RATIONALE} = 2</li>
     * <li>{@linkplain #PERMISSION_STATUS_PERMANENTLY_DENIED} = 3</li>
     * </ul>
     *
     * @param activity The activity used to check the permission
     * @param requestCode    code for required permission (index in static array)
     * @return the status of permission for registered event
     */
    public static int getPermissionStatus(Activity activity, int requestCode, String permissionKey) {
        // The system reports no rationale both before the first request and after a permanent
        // denial, so the flag stored under permissionKey tells them apart. For example, not
        // granted, no rationale and the key stored true gives PERMANENTLY_DENIED, while an empty
        // key gives NEVER_ASKED. requestCode is used directly as an index here, so it must be in
        // range.
        String permission = allpermissions[requestCode];
        if (ContextCompat.checkSelfPermission(activity, permission)
                == PackageManager.PERMISSION_GRANTED) {
            return PERMISSION_STATUS_GRANTED;
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
            return PERMISSION_STATUS_DENIED_RATIONALE;
        } else if (TextUtils.isEmpty(permissionKey)) {
            return PERMISSION_STATUS_NEVER_ASKED;
        } else {
            if (AppContext.get(permissionKey, false)) {
                return PERMISSION_STATUS_PERMANENTLY_DENIED;
            } else {
                return PERMISSION_STATUS_NEVER_ASKED;
            }
        }
    }

    /**
     * record permission request after request permission call
     *
     * @param permissionKey should not be null nor empty
     */
    public static void recordPermissionRequest(String permissionKey) {
        // Stores true under the key so getPermissionStatus can later report a permanent denial; a
        // null or empty key is ignored.
        if (!TextUtils.isEmpty(permissionKey)) {
            AppContext.set(permissionKey, true);
        }
    }

    /**
     * 检查系统定位模块是否开启
     *
     * @param activity 上下文
     * @return 是否开启（true:已开启，false:未开启）
     */
    public static boolean checkLocationServiceEnabled(final Activity activity) {
        if (activity == null) {
            return false;
        }

        try {
            // Enabled when either the GPS or the network provider is on; any exception, including
            // a missing service, gives false.
            LocationManager ls = (LocationManager) activity
                    .getSystemService(Context.LOCATION_SERVICE);
            boolean isGPS = ls.isProviderEnabled(LocationManager.GPS_PROVIDER);
            boolean isNet = ls.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            return isGPS || isNet;
        } catch (Exception e) {
            Logger.error(TAG, "checkLocationServiceEnabled error", e);
        }
        return false;
    }

    /**
     * 跳转系统定位模块设置界面
     *
     * @param activity 上下文
     */
    public static void openLocationServiceSettings(final Activity activity) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // NEW_TASK lets the settings screen start as its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    /**
     * 检查系统定位服务是否开启，未开启则弹窗提示
     *
     * @param activity 上下文
     * @param title    弹窗标题
     * @param message  弹窗提示内容
     * @return true或false
     */
    public static boolean checkLocationServiceEnabledAndPrompt(final Activity activity, String title,
                                                               String message, final DialogInterface.OnClickListener onConfirm) {
        if (activity == null) {
            return false;
        }
        // Returns false at once while the prompt is showing, so the caller must check again after
        // the user comes back from settings. onConfirm runs before settings opens, and the
        // negative button only dismisses.
        if (!checkLocationServiceEnabled(activity)) {
            AlertDialog.Builder builder = DialogHelp.getDialog(activity);
            builder.setTitle(TextUtils.isEmpty(title) ?
                    activity.getResources().getString(R.string.open_phone_service) : title)
                    .setMessage(TextUtils.isEmpty(message) ?
                            activity.getResources().getString(R.string.open_location_service) : message)
                    .setPositiveButton(activity.getResources().getString(R.string.permission_yes),
                                    (dialog, which) -> {
                                        if (onConfirm != null) {
                                            onConfirm.onClick(dialog, which);
                                        }
                                        openLocationServiceSettings(activity);
                                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                                    })
                    .setNegativeButton(activity.getResources().getString(R.string.permission_cancel), null);
            AlertDialog alertDialog = builder.create();
            alertDialog.setCanceledOnTouchOutside(false);
            alertDialog.setCancelable(false);
            alertDialog.show();
            return false;
        } else {
            return true;
        }
    }

    private static boolean isCloseFinish(int requestCode) {
        // True only for codes not listed, such as CODE_CALL_PHONE (7), CODE_CAMERA_VIDEO (9) or
        // values outside the table; then cancelling the settings prompt finishes the activity. For
        // listed codes, such as CODE_CAMERA (0), it returns false and the activity stays open.
        return !(requestCode == CODE_CAMERA
                || requestCode == CODE_RECORD_AUDIO
                || requestCode == CODE_GET_ACCOUNTS
                || requestCode == CODE_ACCESS_FINE_LOCATION
                || requestCode == CODE_ACCESS_COARSE_LOCATION
                || requestCode == CODE_READ_EXTERNAL_STORAGE
                || requestCode == CODE_WRITE_EXTERNAL_STORAGE
                || requestCode == CODE_READ_MEDIA_IMAGES
        );
    }
}
