/*
 * Application subclass that stores itself and its Resources in static fields during onCreate, so
 * its static helpers work anywhere afterwards; before onCreate those fields are null and the
 * helpers fail. Most helpers read and write one private SharedPreferences file: typed set/get
 * pairs, an RSA-OAEP encrypted string pair, a capped read-post list and the saved screen size. The
 * many showToast overloads all lead into a few methods that share lastToast and lastToastTime.
 * Because that state is shared, a repeated message is dropped within two seconds whichever
 * overload shows it. The WithFinish variants first pick the previous activity's decor view if that
 * activity is still alive.
 */
package com.lenovo.club.app.common;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import com.lenovo.app.apm.sdk.AutoConfigManager;
import com.lenovo.app.apm.sdk.statistic.manager.ApmNodeManager;
import com.lenovo.club.app.AppManager;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.util.ExtKt;
import com.lenovo.club.app.util.RsaOaepCiper;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.util.ToastHelper;

public class BaseApplication extends Application {

    protected static String TAG = "BaseApplication";

    /**
     * Set once in onCreate and returned by context() and resources(), so both are null until the
     * application has been created.
     */
    static Context _context;
    static Resources _resource;

    /**
     * Default file behind getPreferences() and every typed set/get overload below.
     */
    private static String PREF_NAME = "creativelocker.pref";
    private static String LAST_REFRESH_TIME = "last_refresh_time.pref";

    @Override
    public void onCreate() {
        // Runs before super.onCreate(), so the APM node start and the configuration string come
        // before the base Application's own onCreate work.
        ApmNodeManager.INSTANCE.recordNodeStart(1001, -998, 1500, "com/lenovo/club/app/common/BaseApplication", "onCreate", "()V", this);
        AutoConfigManager.INSTANCE.autoConfigFromGradle("{\"defaultPageLaunchExclude\":[\"com.lenovo.club.app.page.goods.GoodsDetailActivity\"]}");
        super.onCreate();
        // Must happen before any static helper runs, since each preference and toast helper
        // reaches the context through context().
        _context = this;
        _resource = getResources();
    }

    public static Application context() {
        // The cast holds because onCreate stores this Application instance; before onCreate it
        // returns null.
        return (Application) _context;
    }

    public static Resources resources() {
        return _resource;
    }

    /**
     * Records tid -> page in the preference file named by key. When that file already holds 100 or
     * more entries it is cleared first. Editor.clear() is applied before the puts of the same
     * editor, so at the cap the file ends up holding just the new tid.
     */
    public static void putReadedPostList(String key, String tid, String page) {
        SharedPreferences shpPre = BaseApplication.getPreferences(key);
        int size = shpPre.getAll().size();
        SharedPreferences.Editor edp = shpPre.edit();
        if (size >= 100) { // 限制最多保存的已读帖子数量
            edp.clear();
        }
        edp.putString(tid, page);
        apply(edp);
    }

    /**
     * Checks only whether tid is present, not its page; entries disappear whenever
     * putReadedPostList clears the file at its cap.
     */
    public static boolean isOnReadedPostList(String key, String tid) {
        SharedPreferences shp = BaseApplication.getPreferences(key);
        return shp.contains(tid);
    }

    private static boolean sIsAtLeastGB = true;

    /**
     * sIsAtLeastGB starts true and is not reassigned in this class, so writes go through apply().
     * That updates memory at once and writes to disk in the background, with no success result.
     */
    public static void apply(SharedPreferences.Editor editor) {
        if (sIsAtLeastGB) {
            editor.apply();
        } else {
            editor.commit();
        }
    }

    /**
     * Each set overload opens its own editor and applies one key. Writing a key with a different
     * type replaces it, and reading it back with the old type's get then throws
     * ClassCastException.
     */
    public static void set(String key, int value) {
        SharedPreferences.Editor edp = BaseApplication.getPreferences().edit();
        edp.putInt(key, value);
        apply(edp);
    }

    public static void set(String key, float value) {
        SharedPreferences.Editor edp = BaseApplication.getPreferences().edit();
        edp.putFloat(key, value);
        apply(edp);
    }

    public static void set(String key, long value) {
        SharedPreferences.Editor edp = BaseApplication.getPreferences().edit();
        edp.putLong(key, value);
        apply(edp);
    }

    public static void set(String key, boolean value) {
        SharedPreferences.Editor edp = BaseApplication.getPreferences().edit();
        edp.putBoolean(key, value);
        apply(edp);
    }

    public static void set(String key, String value) {
        SharedPreferences.Editor edp = BaseApplication.getPreferences().edit();
        edp.putString(key, value);
        apply(edp);
    }

    /**
     * Empty input returns without writing, so any earlier value for key survives. Otherwise the
     * string is encrypted by RsaOaepCiper and stored Base64 encoded. On any exception the trace is
     * printed and nothing is written.
     */
    public static void setEncyption(String key, String value) {
        if (StringUtils.isEmpty(value)) return;
        try {
            byte[] encyption = RsaOaepCiper.encyption(value);
            SharedPreferences.Editor edp = BaseApplication.getPreferences().edit();
            edp.putString(key, Base64.encodeToString(encyption, Base64.DEFAULT));
            apply(edp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static @NonNull
    String getDecyption(String key, String defValue) {
        String string = BaseApplication.getPreferences().getString(key, defValue);
        if (StringUtils.isEmpty(string)) return "";
        try {
            byte[] decyption = RsaOaepCiper.decyption(string);
            // new String(byte[]) decodes with the platform default charset.
            return new String(decyption);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Each getter returns its default only when the key is absent; a key stored under another type
     * throws instead.
     */
    public static boolean get(String key, boolean _default) {
        return BaseApplication.getPreferences().getBoolean(key, _default);
    }

    public static String get(String key, String _default) {
        return BaseApplication.getPreferences().getString(key, _default);
    }

    public static int get(String key, int _default) {
        return BaseApplication.getPreferences().getInt(key, _default);
    }

    public static long get(String key, long _default) {
        return BaseApplication.getPreferences().getLong(key, _default);
    }

    public static float get(String key, float _default) {
        return BaseApplication.getPreferences().getFloat(key, _default);
    }

    public static void remove(String key) {
        apply(BaseApplication.getPreferences().edit().remove(key));
    }

    /**
     * 清除登录信息
     */
    public static void clearOfficialLoginInfo() {
        Logger.info(TAG, "logout--clearOfficialLoginInfo");
        // All removals share one editor and one apply, so the in-memory preferences switch to the
        // logged-out state in a single step; keys not listed here, such as the display size,
        // remain.
        SharedPreferences.Editor edp = BaseApplication.getPreferences().edit();
        edp.remove("KEY_IS_LOGIN");
        edp.remove("KEY_LENOVO_TGT_DATA");
        edp.remove("KEY_LENOVO_SSO_TOKEN");
        edp.remove("KEY_SESSION_ID_CIPHER");
        edp.remove("KEY_SESSION_TOKEN_ID_CIPHER");
        edp.remove("KEY_LENOVO_ID");
        edp.remove("KEY_BIND_MOBILE");
        edp.remove("KEY_LENOVO_WEB_COOKIE_CIPHER");
        edp.remove("KEY_LENOVO_LOGIN_ACCOUNT");
        edp.remove("KEY_LENOVO_MEMBER_TYPE");
        edp.remove("KEY_LENOVO_RANK_VIP_NAME");
        edp.remove("KEY_LENOVO_RANK_VIP");
        edp.remove("KEY_LENOVO_VIP_TYPE");
        edp.remove("KEY_LENOVO_ITEM_ID_V2");
        apply(edp);
    }

    /**
     * Both overloads open files in MODE_PRIVATE; this one always uses PREF_NAME, which the typed
     * set/get helpers share.
     */
    public static SharedPreferences getPreferences() {
        return context().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static SharedPreferences getPreferences(String name) {
        return context().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * Returns {width, height} in pixels as written by saveDisplaySize; before any save it returns
     * the defaults {480, 854}.
     */
    public static int[] getDisplaySize() {
        int[] ret = new int[2];
        ret[0] = BaseApplication.getPreferences().getInt("screen_width", 480);
        ret[1] = BaseApplication.getPreferences().getInt("screen_height", 854);
        return ret;
    }

    public static void saveDisplaySize(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        SharedPreferences.Editor edp = BaseApplication.getPreferences().edit();
        edp.putInt("screen_width", dm.widthPixels);
        edp.putInt("screen_height", dm.heightPixels);
        edp.putFloat("density", dm.density);
        // commit() writes synchronously, unlike the apply() path the other writers use, so the
        // sizes and density are on disk when this returns.
        edp.commit();
    }

    /**
     * Uses the Resources captured in onCreate; an unknown id throws Resources.NotFoundException.
     */
    public static String string(int id) {
        return _resource.getString(id);
    }

    public static String string(int id, Object... args) {
        return _resource.getString(id, args);
    }

    @Deprecated
    public static void showToast(int resId) {
        showToast(resId, 0, 0);
    }

    public static void showToast(View view, int resId) {
        showToast(view, resId, 0, 0);
    }

    @Deprecated
    public static void showToast(String msg) {
        showToast(msg, 0, 0, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
    }

    @Deprecated
    public static void showToast(String msg, int gravity) {
        // The caller's gravity is passed into the defaultGravity slot, with 0 for gravity and
        // offset.
        showToast(msg, 0, 0, gravity);
    }

    @Deprecated
    public static void showToast(String msg, int offset, int gravity) {
        showToast(msg, offset, 0, gravity);
    }

    public static void showToast(View view, String msg) {
        showToast(view, msg, 0, 0, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
    }

    /**
     * 在上一个activity上显示toast提示
     *
     * @param msg
     */
    public static void showToastWithFinishActivity(String msg) {
        showToastWithFinishActivity(msg, 0, 0, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
    }

    /**
     * 显示toast提示,view设置为上一个activity的顶部view
     * 如果背后的activity已经finish， 替换为传入参数View
     *
     * @param msg
     */
    public static void showToastWithFinish(View replaceView, String msg) {
        // Prefers the previous activity's decor view while that activity is not finishing, so the
        // toast stays visible as the current screen closes. Otherwise replaceView is used, and a
        // null replaceView ends in the logged early return of the five-argument showToast.
        Activity prevActivity = AppManager.getAppManager().preActivity();
        View decorView ;
        if(prevActivity != null && !prevActivity.isFinishing()){
             decorView = prevActivity.getWindow().getDecorView();
        }else {
            decorView = replaceView;
        }
        showToast(decorView, msg);
    }

    /**
     * Here gravity becomes defaultGravity; offset and gravity are both passed as 0.
     */
    public static void showToast(View view, String msg, int gravity) {
        showToast(view, msg, 0, 0, gravity);
    }

    /**
     * 在上一个activity上显示toast提示
     *
     * @param replaceView
     * @param msg
     */
    public static void showToastWithFinish(View replaceView, String msg, int gravity) {
        // Same previous-activity choice as showToastWithFinish(View, String), then the
        // three-argument view overload.
        Activity prevActivity = AppManager.getAppManager().preActivity();
        View decorView ;
        if(prevActivity != null && !prevActivity.isFinishing()){
            decorView = prevActivity.getWindow().getDecorView();
        }else {
            decorView = replaceView;
        }
        showToast(decorView, msg,gravity);
    }

    /**
     * The int named gravity becomes defaultGravity, with 0 for the gravity slot.
     */
    public static void showToast(View view, String msg, int offset, int gravity) {
        showToast(view, msg, offset, 0, gravity);
    }

    /**
     * 在上一个activity上显示toast提示
     *
     * @param replaceView
     * @param msg
     */
    public static void showToastWithFinish(View replaceView, String msg, int offset, int gravity) {
        Activity prevActivity = AppManager.getAppManager().preActivity();
        View decorView ;
        if(prevActivity != null && !prevActivity.isFinishing()){
            decorView = prevActivity.getWindow().getDecorView();
        }else {
            decorView = replaceView;
        }
        showToast(decorView, msg,offset,gravity);
    }

    @Deprecated
    public static void showToastShort(int resId) {
        showToast(resId, 0, 0);
    }

    public static void showToastShort(View view, int resId) {
        showToast(view, resId, 0, 0);
    }

    /**
     * 在上一个activity上显示toast提示
     *
     * @param replaceView
     * @param resId
     */
    public static void showToastShortWithFinish(View replaceView,int resId) {
        // Same view choice, then the resId chain, which resolves the text through
        // context().getString before the duplicate check.
        Activity prevActivity = AppManager.getAppManager().preActivity();
        View decorView ;
        if(prevActivity != null && !prevActivity.isFinishing()){
            decorView = prevActivity.getWindow().getDecorView();
        }else {
            decorView = replaceView;
        }
        showToast(decorView, resId, 0, 0);
    }

    @Deprecated
    public static void showToastShort(String msg) {
        showToast(msg, 0, 0, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
    }

    public static void showToastShort(View view, String msg) {
        showToast(view, msg, 0, 0, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
    }

    @Deprecated
    public static void showToast(int resId, int offset, int gravity) {
        // For the int overloads offset and gravity keep their slots, and BOTTOM |
        // CENTER_HORIZONTAL fills defaultGravity.
        showToast(resId, offset, gravity, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
    }

    public static void showToast(View view, int resId, int offset, int gravity) {
        showToast(view, resId, offset, gravity, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
    }

    @Deprecated
    public static void showToast(int resId, int offset, int gravity, int defaultGravity) {
        // An unknown resId throws here, before any toast or duplicate check runs.
        showToast(context().getString(resId), offset, gravity, defaultGravity);
    }
    public static void showToast(View view, int resId, int offset, int gravity, int defaultGravity) {
        showToast(view, context().getString(resId), offset, gravity, defaultGravity);
    }
    /**
     * 在上一个activity上显示toast提示
     *
     * @param replaceView
     * @param resId
     * @param offset
     * @param gravity
     * @param defaultGravity
     */
    public static void showToastWithFinish(View replaceView,int resId, int offset, int gravity, int defaultGravity) {
        Activity prevActivity = AppManager.getAppManager().preActivity();
        View decorView ;
        if(prevActivity != null && !prevActivity.isFinishing()){
            decorView = prevActivity.getWindow().getDecorView();
        }else {
            decorView = replaceView;
        }
        showToast(decorView,context().getString(resId), offset, gravity, defaultGravity);
    }

    /**
     * 在当前顶部activity上显示toast提示
     * @param resId
     */
    public static void showToastOnResumedActivity(int resId) {
        showToastOnResumedActivity(resId, Gravity.CENTER);
    }
    public static void showToastOnResumedActivity(String msg){
        showToastOnResumedActivity(msg,Gravity.CENTER);
    }

    public static void showToastOnResumedActivity(int resId, int defaultGravity) {
        // Anchors on the top active activity's root view. If there is none, or it is finishing,
        // nothing is shown and the duplicate state is untouched.
        Activity activity = AppManager.getAppManager().currentActiveTopActivity();
        if (activity != null && !activity.isFinishing()) {
            showToast(ExtKt.activityRoot(activity), activity.getString(resId), defaultGravity);
        }
    }

    public static void showToastOnResumedActivity(String msg, int defaultGravity){
        Activity activity = AppManager.getAppManager().currentActiveTopActivity();
        if (activity != null && !activity.isFinishing()) {
                showToast(ExtKt.activityRoot(activity), msg, defaultGravity);
        }
    }

    /**
     * Shared by every toast path that reaches ToastHelper. A message equal to lastToast, ignoring
     * case, within 2000 ms of lastToastTime is dropped.
     */
    private static String lastToast = "";
    private static long lastToastTime;

    @Deprecated
    public static void showToast(String msg, int offset, int gravity,
                                 int defaultGravity) {
        // Null or empty messages are ignored and leave the duplicate state unchanged.
        if ((msg != null) && (!(msg.equalsIgnoreCase("")))) {
            boolean show = true;
            long now = System.currentTimeMillis();
            // Example: "Saved" shown at t=1000 ms. "SAVED" at t=2500 has a gap of 1500 <= 2000 and
            // matching text, so it is dropped. At t=3100 the gap is 2100 and it shows. A different
            // text shows at once.
            if (!(msg.equalsIgnoreCase(lastToast))
                    || (Math.abs(now - lastToastTime) > 2000)) {
                show = true;
            } else {
                show = false;
            }
            if (show) {
                // Anchors on currentActivity's content view. With no activity, or a finishing one,
                // nothing shows and lastToast stays as it was.
                Activity activity = AppManager.getAppManager()
                        .currentActivity();
                if (activity != null) {
                    if (!activity.isFinishing()) {
                        ToastHelper t = ToastHelper.getMessageToast(activity.findViewById(android.R.id.content), msg,
                                offset, gravity, defaultGravity);
                        if (t != null) {
                            t.show();
                        }
                        // Updated even when ToastHelper returned null, so a failed attempt still
                        // blocks the same text for two seconds.
                        lastToast = msg;
                        lastToastTime = System.currentTimeMillis();
                    }
                }
            }
        }
    }

    /**
     * 在上一个activity上显示toast提示
     */
    public static void showToastWithFinishActivity(String msg, int offset, int gravity,
                                 int defaultGravity) {
        if ((msg != null) && (!(msg.equalsIgnoreCase("")))) {
            boolean show = true;
            long now = System.currentTimeMillis();
            if (!(msg.equalsIgnoreCase(lastToast))
                    || (Math.abs(now - lastToastTime) > 2000)) {
                show = true;
            } else {
                show = false;
            }
            if (show) {
                // Same flow as the deprecated showToast, but anchored on preActivity's content
                // view, so the toast lands on the screen behind the current one.
                Activity activity = AppManager.getAppManager().preActivity();
                if (activity != null) {
                    if (!activity.isFinishing()) {
                        ToastHelper t = ToastHelper.getMessageToast(activity.findViewById(android.R.id.content), msg,
                                offset, gravity, defaultGravity);
                        if (t != null) {
                            t.show();
                        }
                        lastToast = msg;
                        lastToastTime = System.currentTimeMillis();
                    }
                }
            }
        }
    }

    public static void showToast(View view, String msg, int offset, int gravity, int defaultGravity) {

        if ((msg != null) && (!(msg.equalsIgnoreCase("")))) {
            boolean show;
            long now = System.currentTimeMillis();
            if (!(msg.equalsIgnoreCase(lastToast))|| (Math.abs(now - lastToastTime) > 2000)) {
                show = true;
            } else {
                show = false;
            }
            if (show) {
                // The duplicate check runs first. A null view, or one without a context, then
                // returns before lastToast changes, so the same message can be retried at once.
                if(view == null){
                    Logger.error(TAG,"The toast view is null");
                    return;
                }
                if(view.getContext() == null){
                    return;
                }
                ToastHelper t = ToastHelper.getMessageToast(view, msg, offset, gravity, defaultGravity);
                if (t != null) {
                    t.show();
                }
                lastToast = msg;
                lastToastTime = System.currentTimeMillis();
            }
        }
    }

}
