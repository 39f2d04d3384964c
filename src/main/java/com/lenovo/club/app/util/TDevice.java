/*
 * A static toolbox of Android helpers that the rest of the app calls directly. It covers screen
 * metrics and dp/pixel conversion, network and installed-package queries, soft keyboard and window
 * flags, launching system intents, distribution-channel lookup, and stored mode flags. It also
 * installs APKs after checking their package name and signing certificate, and turns guide or
 * deep-link parameter strings into page navigation. Many methods read from
 * BaseApplication.context(), so the application must be created before they run. A few results
 * (load factor, density, camera, tablet) are computed on the first call and kept in static fields
 * for the life of the process. Navigation helpers act on whatever activity AppManager reports as
 * current when they run.
 */
package com.lenovo.club.app.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.PowerManager;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.FileProvider;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.AppManager;
import com.lenovo.club.app.R;
import com.lenovo.club.app.RequirePermissionActivity;
import com.lenovo.club.app.bean.SimpleBackPage;
import com.lenovo.club.app.common.BaseApplication;
import com.lenovo.club.app.core.share.ShareInviteActivityContract;
import com.lenovo.club.app.core.share.impl.ShareInviteActivityPresenterImpl;
import com.lenovo.club.app.page.MainTab;
import com.lenovo.club.app.page.article.adapter.ButtonHelper;
import com.lenovo.club.app.page.article.postdetail.DetailType;
import com.lenovo.club.app.pageinfo.ClubMonitor;
import com.lenovo.club.app.pageinfo.EventType;
import com.lenovo.club.app.pageinfo.chuda.EventCompat;
import com.lenovo.club.app.pageinfo.chuda.Scene;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.shence.PropertyID;
import com.lenovo.club.app.widget.dialog.BrowseExitDialog;
import com.lenovo.club.guide.GuideResult;
import com.lenovo.club.search.Banner;
import com.lenovo.club.share.InviteActivity;
import com.meituan.android.walle.WalleChannelReader;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URLDecoder;
import java.security.MessageDigest;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.text.NumberFormat;
import java.util.List;
import java.util.UUID;

public class TDevice {
    /**
     * Public, non-static-final flags that gate hasHardwareMenuKey, hideAnimatedView and
     * showAnimatedView. With the values set here, the menu-key check uses ViewConfiguration and
     * the two padding helpers do nothing. Any caller can reassign them at runtime.
     */
    public static boolean GTE_ICS = true;
    public static boolean GTE_HC = true;
    public static boolean PRE_HC = false;

    /**
     * Filled lazily by getDensity. A value of 0 means it has not been read yet.
     */
    public static float displayDensity;


    private static Boolean _hasBigScreen;

    /**
     * Lazy caches where null means not yet computed. Once set, they are never refreshed, so a
     * configuration change after the first call is not reflected.
     */
    private static Boolean _hasCamera;
    private static Integer _loadFactor;
    private static int _pageSize = -1;

    /**
     * Scales by densityDpi/160, the ratio of the display's dpi to the 160 dpi baseline. For
     * example, at 480 dpi the factor is 3.0, so 16 dp becomes 48 px. It reads fresh metrics from
     * the application context on each call and does not use the cached displayDensity.
     */
    public static float dpToPixel(float dp) {
        DisplayMetrics metrics = getDisplayMetrics(BaseApplication.context());
        float fpixels = metrics.densityDpi / 160f;
        return dp * fpixels;
    }

    /**
     * Returns the configuration's screen-size bucket, cached after the first call. Masking
     * screenLayout with SCREENLAYOUT_SIZE_MASK leaves only the size bits.
     */
    public static int getDefaultLoadFactor() {

        if (_loadFactor == null) {
            // An undefined size masks to 0. The clamp that follows lifts that to 1, so callers
            // always get a value of at least 1.
            _loadFactor = BaseApplication.context().getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
            // XLARGE = 4, LARGE = 3, NORMAL = 2, SMALL = 1
            _loadFactor = Math.max(_loadFactor, 1);
        }
        return _loadFactor;
    }

    public static float getDensity(Context context) {
        // A stored 0 is treated as "unset". The first caller's context therefore decides the
        // cached density for every later call, whatever context those callers pass.
        if (TDevice.displayDensity == 0.0) {
            TDevice.displayDensity = getDisplayMetrics(context).density;
        }
        return TDevice.displayDensity;
    }

    /**
     * Builds a new DisplayMetrics on each call and fills it from the window manager's default
     * display. Callers may modify the returned object without affecting anyone else.
     */
    public static DisplayMetrics getDisplayMetrics(Context cx) {
        DisplayMetrics displaymetrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) cx.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        display.getMetrics(displaymetrics);
        return displaymetrics;
    }

    public static float getScreenHeight(Context context) {
        return getDisplayMetrics(context).heightPixels;
    }

    /**
     * Computes the width from the configuration rather than the display, using integer arithmetic
     * that truncates. For example, 411 dp at 420 dpi gives 411*420/160 = 1078.875, which becomes
     * 1078. If reading the configuration throws, it falls back to the display metrics width.
     */
    public static float getScreenWidth(Context context) {
        float width = 0;
        try {
        Configuration mConfiguration = context.getResources().getConfiguration(); //获取设置的配置信息
        int screenWidthDp = mConfiguration.screenWidthDp; //当前屏度宽度，单位dp
        int densityDpi = mConfiguration.densityDpi; //当前屏幕密度比例
        // The product is evaluated in int before being widened to float, so the fractional part is
        // already lost at this point.
        width = screenWidthDp * densityDpi / 160;
    } catch (Exception e) {
        e.printStackTrace();
        return getDisplayMetrics(context).widthPixels;
    }

    return width;
}

    /**
     * 返回真正的屏幕大小
     *
     * @param activity
     * @return
     */
    public static int[] getRealScreenSize(Activity activity) {
        // Returns {width, height}. It starts from getMetrics and then overwrites both values with
        // Display.getRealSize, looked up by reflection. If the reflective call fails for any
        // reason, the getMetrics size is returned without any signal.
        int[] size = new int[2];
        int screenWidth = 0, screenHeight = 0;
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        display.getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        // includes window decorations (statusbar bar/menu bar)
        try {
            Point realSize = new Point();
            // getRealSize fills the Point passed in, which is why realSize is read only after the
            // call returns.
            Display.class.getMethod("getRealSize", Point.class).invoke(display, realSize);
            screenWidth = realSize.x;
            screenHeight = realSize.y;
        } catch (Exception e) {
        }
        size[0] = screenWidth;
        size[1] = screenHeight;
        return size;
    }

    /**
     * 通过反射 获得状态栏高度
     */
    public static int getStatusBarHeight() {
        // Reads the internal status_bar_height resource id by reflection and resolves it to pixels
        // through the application's resources. Any failure is printed and the result stays 0.
        int statusBarHeight = 0;
        try {
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object o = c.newInstance();
            Field field = c.getField("status_bar_height");
            int x = Integer.parseInt(field.get(o).toString());
            statusBarHeight = BaseApplication.context().getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusBarHeight;
    }

    public static String getUdid() {
        // Returns a per-install identifier stored in preferences under "udid". On the first call,
        // when the stored value is empty, a random UUID is created and saved. Later calls then
        // return that same string until the preferences are cleared.
        SharedPreferences preferences = BaseApplication.getPreferences();
        String udid = preferences.getString("udid", "");
        if (udid.length() == 0) {
            SharedPreferences.Editor editor = BaseApplication.getPreferences().edit();
            udid = String.format("%s", UUID.randomUUID());
            editor.putString("udid", udid);
            // commit() writes synchronously, so the new id is on disk before this method returns.
            editor.commit();
        }
        return udid;
    }

    @SuppressLint("SdCardPath")
    public final static boolean hasCamera() {
        // True when the device declares either a front or a back camera feature. The result is
        // cached after the first check.
        if (_hasCamera == null) {
            PackageManager pm = BaseApplication.context().getPackageManager();
            boolean frontCamera = pm
                    .hasSystemFeature(PackageManager.FEATURE_CAMERA_FRONT);
            boolean backCamera = pm
                    .hasSystemFeature(PackageManager.FEATURE_CAMERA);
            _hasCamera = (frontCamera || backCamera);
        }
        return _hasCamera;
    }

    /**
     * 设备是否有物理的menu key
     */
    public static boolean hasHardwareMenuKey(Context context) {
        // With PRE_HC true every device would report a menu key. Otherwise, when GTE_ICS is true,
        // the platform's hasPermanentMenuKey decides.
        if (PRE_HC) {
            return true;
        } else if (GTE_ICS) {
            return ViewConfiguration.get(context).hasPermanentMenuKey();
        } else {
            return false;
        }
    }

    public static boolean hasInternet() {
        // Only checks that an active network exists; unlike hasNetwork, it does not require
        // isAvailable().
        ConnectivityManager cm = (ConnectivityManager) BaseApplication
                .context().getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo() != null;
    }

    public static boolean hasNetwork() {
        // Requires both an active network and isAvailable(). A null active network gives false.
        ConnectivityManager connectivity = (ConnectivityManager) BaseApplication
                .context().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = connectivity.getActiveNetworkInfo();
        if (activeNetInfo != null && activeNetInfo.isAvailable()) {
            return true;
        }
        return false;
    }

    public static boolean gotoGoogleMarket(Activity context,String packName) {
        try {
            Intent localIntent = new Intent();
            localIntent.setPackage("com.android.vending");
            localIntent.setAction("android.intent.action.VIEW");
            localIntent.setData(Uri.parse("market://details?id=" + packName));
            context.startActivity(localIntent);
            return true;
        }catch (Exception e){
            e.printStackTrace();
            return false;
        }
    }
    /**
     * 判断包是否存在
     *
     * @param packName
     * @return
     */
    public static boolean isPackageExist(String packName) {
        // Asks the package manager for the package with no extra flags. NameNotFoundException is
        // logged and gives false.
        try {
            PackageInfo info = BaseApplication.context().getPackageManager()
                    .getPackageInfo(packName,
                            0);
            if (info != null) {
                return true;
            }
        } catch (PackageManager.NameNotFoundException localNameNotFoundException) {
            Logger.debug(localNameNotFoundException.getMessage());
        }
        return false;
    }

    public static void hideAnimatedView(View view) {
        // Only acts when PRE_HC is true and the view is non-null. It then pushes the content off
        // to the side by padding the left edge with the view's own width. showAnimatedView undoes
        // this by resetting the padding to zero.
        if (PRE_HC && view != null) {
            view.setPadding(view.getWidth(), 0, 0, 0);
        }
    }

    @SuppressLint("NewApi")
    public static boolean isLandscape() {
        return BaseApplication.context().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public static void hideSoftKeyboard(View v) {
        // A null view is ignored. The view's window token identifies which window's keyboard to
        // hide.
        if (v == null) {
            return;
        }
        InputMethodManager localInputMethodManager = (InputMethodManager) BaseApplication
                .context().getSystemService(Context.INPUT_METHOD_SERVICE);
        localInputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    @SuppressLint("NewApi")
    public static boolean isPortrait() {
        return BaseApplication.context().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    private static Boolean _isTablet;

    public static boolean isTablet() {
        // Treats the LARGE and XLARGE size buckets as tablets. Like the load factor, the answer is
        // fixed after the first call.
        if (_isTablet == null) {
            int screenLayout = BaseApplication.context().getResources().getConfiguration().screenLayout;
            screenLayout &= Configuration.SCREENLAYOUT_SIZE_MASK;
            _isTablet = screenLayout >= Configuration.SCREENLAYOUT_SIZE_LARGE;
        }
        return _isTablet;
    }

    /**
     * px转为dp
     * <p/>
     *
     * @param dp 像素值
     * @return
     */
    public static float pixelsToDp(Context context, float dp) {
        // Inverse of dpToPixel; the parameter named dp carries a pixel value. At 480 dpi, 48 px
        // becomes 16.
        DisplayMetrics metrics = getDisplayMetrics(context);
        float fpixels = metrics.densityDpi / 160f;
        return dp / fpixels;
    }

    public static void showAnimatedView(View view) {
        if (PRE_HC && view != null) {
            view.setPadding(0, 0, 0, 0);
        }
    }

    @SuppressLint("InlinedApi")
    public static void showSoftKeyboard(Dialog dialog) {
        // Sets the window's soft input mode so the keyboard is shown when the dialog window takes
        // focus. The dialog must already have a window.
        dialog.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    public static void showSoftKeyboard(View v) {
        InputMethodManager localInputMethodManager = (InputMethodManager) BaseApplication
                .context().getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED asks the input method to show even if the user did not explicitly request
        // it. The view should be the one that is to receive input.
        localInputMethodManager.showSoftInput(v, InputMethodManager.SHOW_FORCED);
    }

    public static void toogleSoftKeyboard(View v) {
        InputMethodManager localInputMethodManager = (InputMethodManager) BaseApplication
                .context().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Toggles the keyboard's visibility without targeting a particular view; the view argument
        // is not used.
        localInputMethodManager.toggleSoftInput(0,
                InputMethodManager.SHOW_FORCED);
    }

    public static boolean isSdcardReady() {
        return Environment.MEDIA_MOUNTED.equals(Environment
                .getExternalStorageState());
    }

    public static String getCurCountryLan() {
        // Joins language and country with a hyphen, for example "zh" and "CN" give "zh-CN". An
        // empty country gives a trailing hyphen such as "zh-".
        return BaseApplication.context().getResources().getConfiguration().locale
                .getLanguage()
                + "-"
                + BaseApplication.context().getResources().getConfiguration().locale
                .getCountry();
    }

    public static boolean isZhCN() {
        // Checks only the locale's country, ignoring case, so any language with country CN counts.
        String contry = BaseApplication.context().getResources().getConfiguration().locale
                .getCountry();
        if (contry.equalsIgnoreCase("CN")) {
            return true;
        }

        return false;
    }

    public static String percent2(double p1, double p2) {
        // Formats p1/p2 as a locale percentage with no decimals. For example, 1 and 3 give 0.333,
        // shown as "33%". A zero p2 does not throw; it produces an infinite or NaN value that the
        // formatter prints.
        String str;
        double p3 = p1 / p2;
        NumberFormat nf = NumberFormat.getPercentInstance();
        nf.setMinimumFractionDigits(0);
        str = nf.format(p3);
        return str;
    }




    public static String percent(double p1, double p2) {

        String str;
        double p3 = p1/p2;
        NumberFormat nf = NumberFormat.getPercentInstance();
        // Raising the minimum fraction digits to 2 also raises the maximum to 2. So 1 and 3 give
        // "33.33%", and 1 and 4 give "25.00%".
        nf.setMinimumFractionDigits(2);
        str = nf.format(p3);
        return str;
    }


    /**
     * 获取应用市场
     */
    public static void gotoMarket(Context context, String packageName) {
        // First checks that some app declares the market category and shows a toast if none does.
        // Otherwise it opens the market details page for the package. The intent is started only
        // if something resolves it, so a failed resolution does nothing.
        if(!isHaveMarket(context)){
            AppContext.showToast("你手机中没有安装应用市场！");
        } else{
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("market://details?id=" + packageName));
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(intent);
            }
        }
    }

    public static boolean isHaveMarket(Context context) {
        // Queries for launcher-style activities in CATEGORY_APP_MARKET. Any match counts as having
        // a market.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_APP_MARKET);
        List<ResolveInfo> activities = context.getPackageManager().queryIntentActivities(intent, 0);
        if (activities.size() > 0) {
            return true;
        } else {
            return false;
        }
    }

    public static void openAppInMarket(Context ctx) {
        // A null context is ignored. If gotoMarket throws, it retries with a web details URL
        // opened by ACTION_VIEW, and a failure of that second attempt is swallowed.
        if (ctx == null) {
            return;
        }
        String appPackageName = ctx.getPackageName();
        try {
            gotoMarket(ctx, appPackageName);
        } catch (Exception e) {
            try {
                String url = "https://market.android.com/details?id=" + appPackageName;
                Intent marketIntent = new Intent(Intent.ACTION_VIEW);
                marketIntent.setData(Uri.parse(url));
                ctx.startActivity(marketIntent);
            } catch (Exception ex) {
            }
        }
    }

    @SuppressLint("NewApi")
    public static void setFullScreen(Activity activity) {
        // Adds FLAG_FULLSCREEN through the window attributes and FLAG_LAYOUT_NO_LIMITS through
        // addFlags. cancelFullScreen clears exactly these two flags. hasStatusBar reads the same
        // FULLSCREEN bit.
        WindowManager.LayoutParams attrs = activity.getWindow().getAttributes();
        attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        activity.getWindow().setAttributes(attrs);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    @SuppressLint("NewApi")
    public static void cancelFullScreen(Activity activity) {
        WindowManager.LayoutParams attrs = activity.getWindow()
                .getAttributes();
        // Masking with the complement clears only the FULLSCREEN bit and leaves every other window
        // flag as it was.
        attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
        activity.getWindow().setAttributes(attrs);
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

    }

    public static PackageInfo getPackageInfo(String pack) {
        // Returns null instead of throwing when the package is not installed, so callers must
        // null-check the result.
        try {
            return BaseApplication.context().getPackageManager().getPackageInfo(pack, 0);
        } catch (PackageManager.NameNotFoundException localNameNotFoundException) {
            Logger.debug(localNameNotFoundException.getMessage());
            return null;
        }
    }

    public static int getVersionCode(){
        // The version-code helpers all return 0 when the package lookup fails. The no-argument
        // form reads this app through the application context, the String form reads any installed
        // package, and the Context form reads the context's own package.
        int vCode = 0;
        try {
            vCode = BaseApplication.context().getPackageManager().getPackageInfo(BaseApplication.context().getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {

        }
        return vCode;
    }

    public static int getVersionCode(String pck){
        int vCode = 0;
        try {
            vCode = BaseApplication.context().getPackageManager().getPackageInfo(pck, 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {

        }
        return vCode;
    }
    public static int getVersionCode(Context context){
        int vCode = 0;
        try {
            vCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {

        }
        return vCode;
    }
    public static String getVersionName(){
        // Version-name helpers start from "" and keep it when the lookup throws
        // NameNotFoundException.
        String vName = "";
        try {
            vName = BaseApplication.context().getPackageManager().getPackageInfo(BaseApplication.context().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {

        }
        return vName;
    }
    public static String getVersionName(Context context){
        String vName = "";
        try {
            vName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {

        }
        return vName;
    }


    public static String getChannelName() {
        // Delegates with the application context; the channel is read from the installed APK via
        // WalleChannelReader.
        return getChannelName(BaseApplication.context());
    }

    /**
     * 获取渠道名，读取不到时为testing
     *
     * */
    private static String getChannelName(Context ctx){
        // WalleChannelReader returns null when the APK carries no channel info. That case is
        // mapped to "testing", so callers never receive null.
        String channelName = WalleChannelReader.getChannel(ctx);
        if(channelName==null){
            channelName = "testing";
        }
        return channelName;
    }
    public static boolean isPreInstallVersion() {
        // Each of these six channel checks compares the channel name to a fixed string, ignoring
        // case. Because an unset channel reads as "testing", none of them matches an unmarked
        // build.
        String channelName = getChannelName();
        if(channelName.equalsIgnoreCase("preinstall")){
            return true;
        }else{
            return false;
        }
    }
    public static boolean isPreInstallVersion(Context ctx) {
        String channelName = getChannelName(ctx);
        if(channelName.equalsIgnoreCase("preinstall")){
            return true;
        }else{
            return false;
        }
    }
    public static boolean isPreInstallLenovoVersion() {
        String channelName = getChannelName();
        if(channelName.equalsIgnoreCase("preinstalllenovo")){
            return true;
        }else{
            return false;
        }
    }
    public static boolean isPreInstallLenovoVersion(Context ctx) {
        String channelName = getChannelName(ctx);
        if(channelName.equalsIgnoreCase("preinstalllenovo")){
            return true;
        }else{
            return false;
        }
    }

    public static boolean isPreInstallLenovoPadVersion() {
        String channelName = getChannelName();
        if(channelName.equalsIgnoreCase("lenovopad")){
            return true;
        }else{
            return false;
        }
    }
    public static boolean isPreInstallLenovoPadVersion(Context ctx) {
        String channelName = getChannelName(ctx);
        if(channelName.equalsIgnoreCase("lenovopad")){
            return true;
        }else{
            return false;
        }
    }
    // 如果屏幕亮起来就返回true
    public static boolean isScreenOn() {
        PowerManager pm = (PowerManager) BaseApplication.context().getSystemService(Context.POWER_SERVICE);
        return pm.isScreenOn();
    }

    /**
     * 安装apk(带权限判断)
     *
     * @param context
     * @param url apk文件路径
     */
    public static void checkInstallApk(Context context, String url) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From API 26 on, installing from this app needs the user's "install unknown apps"
            // permission, which canRequestPackageInstalls reports.
            boolean isAllow = context.getPackageManager().canRequestPackageInstalls();
            if (isAllow) {
                installAPK(context, url);
            } else {
                // Without permission, the install cannot proceed here. It hands off to
                // RequirePermissionActivity from the current activity, or shows a warning toast
                // when there is no live activity to start it from.
                Activity activity = AppManager.getAppManager().currentActivity();
                if (activity == null || activity.isFinishing()) {
                    AppContext.showToast(R.string.warning_unknow_source_application);
                } else {
                    Intent intent = new Intent(activity, RequirePermissionActivity.class);
                    // The APK path travels under "KEY_ARGUMENT" so the permission screen can
                    // resume the install with the same file.
                    intent.putExtra("KEY_ARGUMENT", url);
                    activity.startActivity(intent);
                }
            }
        } else {
            installAPK(context, url);
        }

    }

    /**
     * 安装apk(不带权限判断)
     *
     * @param context
     * @param url
     */
    public static void installAPK(Context context, String url) {
        // A missing file returns silently. A file that fails veritySignature shows a failure toast
        // and is not installed. Only an archive with this app's package name and the same signing
        // certificate fingerprint reaches the installer intent.
        File file = new File(url);
        if (!file.exists()) {
            return;
        }
        //签名校验
        if (!veritySignature(context, url)) {
            AppContext.showToast("应用安装失败！");
            return;
        }
        // The intent is built the same way as in getInstallApkIntent, but here it is started
        // immediately.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {  //安卓7.0以上
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            //获取文件file的Uri
            Uri fileUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
            intent.setDataAndType(fileUri, "application/vnd.android.package-archive");
        } else {
            // Before N, a plain file URI is allowed. NEW_TASK lets a non-Activity context start
            // the installer.
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static Intent getInstallApkIntent(Context context, File file) {
        // Builds the same installer intent as installAPK without checking that the file exists or
        // verifying its signature. Starting it is left to the caller.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {  //7.0以上
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            //获取文件file的Uri
            Uri fileUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
            intent.setDataAndType(fileUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    public static void openDial(Context context, String number) {
        // ACTION_DIAL only pre-fills the dialer and does not place a call, so no call permission
        // is needed. The number is concatenated without encoding.
        Uri uri = Uri.parse("tel:" + number);
        Intent intent = new Intent(Intent.ACTION_DIAL, uri);
        context.startActivity(intent);
    }

    public static void openSMS(Context context, String content, String number) {
        // Opens a messaging app addressed to the number, with the text passed in the "sms_body"
        // extra.
        Uri uri = Uri.parse("smsto:" + number);
        Intent it = new Intent(Intent.ACTION_SENDTO, uri);
        it.putExtra("sms_body", content);
        context.startActivity(it);
    }

    /**
     * 打开拨号界面
     *
     * @param context
     */
    public static void openDail(Context context) {
        // Opens an empty dialer. NEW_TASK allows a non-Activity context such as the application
        // context.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void openSendMsg(Context context) {
        // Opens a new message with no recipient; NEW_TASK for the same reason as openDail.
        Uri uri = Uri.parse("smsto:");
        Intent intent = new Intent(Intent.ACTION_SENDTO,uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 打开相机
     *
     * @param context
     */
    public static void openCamera(Context context) {
        // Starts the still-image camera in its own task. It clears any existing top of that task
        // and keeps it out of the recents list.
        Intent intent = new Intent();
        intent.setAction(MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS | Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT | Intent.FLAG_ACTIVITY_NO_USER_ACTION);
        context.startActivity(intent);
    }

    public static void openApp(Context context, String packName) {
        // Uses the package's launcher intent when one exists. Otherwise it builds an intent whose
        // action is the package name string. An ActivityNotFoundException from startActivity is
        // not caught here and reaches the caller.
        PackageManager packageManager = BaseApplication.context().getPackageManager();
        Intent intent = packageManager.getLaunchIntentForPackage(packName);
        if(intent == null){
            intent = new Intent(packName);
        }else{
            Logger.info("Action:"+intent.getAction());
        }
        context.startActivity(intent);
    }

    public static boolean openAppActivity(Context context, String packageName, String activityName) {
        // Starts an explicit component as a launcher entry. Any exception, such as the activity
        // being missing or not exported, gives false.
        Intent mainIntent = new Intent(Intent.ACTION_MAIN);
        mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        mainIntent.setComponent(new ComponentName(packageName,activityName));
        try {
            context.startActivity(mainIntent);
            return true;
        }catch (Exception e){
            return false;
        }
    }

    @SuppressLint("NewApi")
    public static boolean isWifiOpen() {
        // Walks every network and returns true as soon as a connected Wi-Fi network is found. A
        // connected mobile network only leaves the result false, and the loop continues so a later
        // Wi-Fi entry can still win.
        ConnectivityManager connectivity = (ConnectivityManager) BaseApplication
                .context().getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean isWifi = false;
        NetworkInfo[] net = connectivity.getAllNetworkInfo();
        for (int i = 0; i < net.length; i++) {
            if (net[i].getState() == NetworkInfo.State.CONNECTED) {
                if (net[i].getType() == ConnectivityManager.TYPE_MOBILE)
                    isWifi = false;
                if (net[i].getType() == ConnectivityManager.TYPE_WIFI) {
                    isWifi = true;
                    break;
                }
            }
        }
        return isWifi;
    }

    /**
     * 卸载
     */
    public static void uninstallApk(Context context, String packageName) {
        // Only asks the system to uninstall when isPackageExist confirms the package is installed;
        // otherwise it does nothing.
        if (isPackageExist(packageName)) {
            Uri insall = Uri.parse("package:" + packageName);
            context.startActivity(new Intent(Intent.ACTION_DELETE, insall));
        }
    }

    public static void copyTextToBoard(String msg) {
        // Null or empty text is ignored and no toast is shown. The four overloads all put the text
        // on the clipboard and differ only in the toast: a fixed resource string here, the
        // caller's text, the caller's text anchored to a view, or the caller's text with a
        // vertical offset.
        if(TextUtils.isEmpty(msg)){
            return;
        }
        ClipboardManager cmb = (ClipboardManager) BaseApplication
                .context().getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setText(msg);
        AppContext.showToast(R.string.copy_success);
    }

    public static void copyTextToBoard(String msg, String success) {
        if(TextUtils.isEmpty(msg)){
            return;
        }
        ClipboardManager cmb = (ClipboardManager) BaseApplication
                .context().getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setText(msg);
        AppContext.showToast(success, 1, 0, 81);
    }

    public static void copyTextToBoard(View view, String msg, String success, int offsetY) {
        if(TextUtils.isEmpty(msg)){
            return;
        }
        ClipboardManager cmb = (ClipboardManager) BaseApplication
                .context().getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setText(msg);

        AppContext.showToast(view, success, 1, 0, offsetY);
    }

    public static void copyTextToBoard(String msg, String success, int offsetY) {
        if(TextUtils.isEmpty(msg)){
            return;
        }
        ClipboardManager cmb = (ClipboardManager) BaseApplication
                .context().getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setText(msg);
        AppContext.showToast(success, 1, 0, offsetY);
    }


    public static void checkGuideInstall(String url){
        // Strings recognised by StringUtils.isGuideInstallStr are handled immediately: the install
        // scene and event are recorded and a Banner carrying the url is passed to
        // ButtonHelper.doJump on the current activity. Anything else falls through to an
        // asynchronous check.
        if(StringUtils.isGuideInstallStr(url)){
            EventCompat.createEventScene((Scene.SceneTYPE.首次下载安装.ordinal()));
            ClubMonitor.getMonitorInstance().eventAction("collectInstallAPP",EventType.COLLECTION,url,true);
            Banner banner = new Banner();
            banner.setUrl(url);
            ButtonHelper.doJump(AppManager.getAppManager().currentActivity(),null,banner,"");
            return;
        }
        // The helper reports its GuideResult through the callback, so navigation happens later, on
        // whatever activity is current at that moment. An empty result url ends the flow without
        // recording anything.
        new CheckGuideInstallHelper().checkout(new CheckGuideInstallHelper.Callback() {
            @Override
            public void onCheckout(GuideResult result) {
                String compatUrl = result.getUrl();
                if(StringUtils.isEmpty(compatUrl)){
                    return;
                }
                // The event is logged before the timestamp suffix is added, so it carries the url
                // as received.
                ClubMonitor.getMonitorInstance().eventAction("collectInstallAPP",EventType.COLLECTION,compatUrl,true);
                // A url without any '#' gets "#<currentTimeMillis>#" appended. For example,
                // "type=club" becomes "type=club#<millis>#" before it is handed to doJump.
                if(!compatUrl.contains("#")){
                    StringBuilder sbUrl  = new StringBuilder();
                    compatUrl = sbUrl.append(compatUrl).append("#").append(System.currentTimeMillis()).append("#").toString();
                }
                EventCompat.createEventScene((Scene.SceneTYPE.首次下载安装.ordinal()));
                Banner banner = new Banner();
                banner.setUrl(compatUrl);
                ButtonHelper.doJump(AppManager.getAppManager().currentActivity(),null,banner,"");
            }
        });
    }

    @Deprecated
    private static void parseGuideData(String data){
        Logger.debug("parseGuideData","content---> "+data);
        if(data.startsWith("l_url:")){
            String url = data.substring(6,data.lastIndexOf("#"));
            if(StringUtils.isEmpty(url)){
                return;
            }
            String lastArgStr = url.substring(0,url.lastIndexOf("#"));
            if(StringUtils.isEmpty(lastArgStr)){
                return;
            }
            String timeString = url.substring(url.lastIndexOf("#"));
            if(StringUtils.isEmpty(timeString)){
                return;
            }
            long installTime = Long.valueOf(timeString.substring(1));
            if(System.currentTimeMillis() - installTime > 24*60*60*1000){
                return;
            }
            ClubMonitor.getMonitorInstance().eventAction("doGuideInstall",EventType.COLLECTION,data,true);
            if(lastArgStr.startsWith("http")){
                UIHelper.openMallWeb(AppManager.getAppManager().currentActivity(),lastArgStr);
            }else if(lastArgStr.startsWith("clubHome")){
                UIHelper.showSimpleBack(AppManager.getAppManager().currentActivity(),SimpleBackPage.CLUB_HOME_PAGE);
            }else if(lastArgStr.startsWith("article")){
                String[] arry = lastArgStr.split(":");
                if(arry == null || arry.length < 2 || StringUtils.isEmpty(arry[1])){
                    return;
                }
                new DetailType().openDetailWithOldArticleId(AppManager.getAppManager().currentActivity(),arry[1]);
            }else if(lastArgStr.startsWith("goodsDetailCode")){
                String[] arry = lastArgStr.split(":");
                if(arry == null || arry.length < 2 || StringUtils.isEmpty(arry[1])){
                    return;
                }
                new CodeToUrlHelper(AppManager.getAppManager().currentActivity()).transform(arry[1]);
            }else if(lastArgStr.startsWith("classification")){
                UIHelper.showMainTabByIndex(AppManager.getAppManager().currentActivity(), MainTab.CLASSIFY.getIdx());
            }else if(lastArgStr.startsWith("personalcenter")){
                UIHelper.showMainTabByIndex(AppManager.getAppManager().currentActivity(), MainTab.ME.getIdx());
            }else if(lastArgStr.startsWith("search")){
                if(!lastArgStr.contains("&")){
                    UIHelper.showSimpleBack(AppManager.getAppManager().currentActivity(),SimpleBackPage.SEARCH_MALL);
                }else{
                    String[] searchArry = lastArgStr.split("&");
                    if(searchArry == null || StringUtils.isEmpty(searchArry[1])){
                        return;
                    }
                    if(searchArry[1].startsWith("key")){
                        String[] keywordArry = lastArgStr.split("=");
                        Bundle bundle = new Bundle();
                        bundle.putString("KEY_SEARCH_KEYWORD",keywordArry[1]);
                        bundle.putString("KEY_SEARCH_SOURCE",PropertyID.VALUE_PAGE_NAME.首页.name());
                        UIHelper.showSimpleBack(AppManager.getAppManager().currentActivity(),SimpleBackPage.SEARCH_MALL,bundle);
                    }else if(searchArry[1].startsWith("couponId")){
                        String[] keywordArry = lastArgStr.split("=");
                        Bundle bundle = new Bundle();
                        bundle.putString("KEY_SEARCH_COUPON",keywordArry[1]);
                        bundle.putString("KEY_SEARCH_SOURCE",PropertyID.VALUE_PAGE_NAME.首页.name());
                        UIHelper.showSimpleBack(AppManager.getAppManager().currentActivity(),SimpleBackPage.SEARCH_MALL,bundle);
                    }else if(searchArry[1].startsWith("giftCouponId")){
                        String[] keywordArry = lastArgStr.split("=");
                        Bundle bundle = new Bundle();
                        bundle.putString("KEY_SEARCH_GIFT_COUPON_ID",keywordArry[1]);
                        bundle.putString("KEY_SEARCH_SOURCE",PropertyID.VALUE_PAGE_NAME.首页.name());
                        UIHelper.showSimpleBack(AppManager.getAppManager().currentActivity(),SimpleBackPage.SEARCH_MALL,bundle);
                    }
                }
            }else if(lastArgStr.startsWith("mallHome")){

            }else if(lastArgStr.startsWith("type")){
                handleData(lastArgStr);
            }
        }
    }

    /**
     * Scans the entries in order and returns the text after the first '=' of the first non-empty
     * entry that contains the key anywhere, not just as a prefix. For ["type=mall", "value=a=b"],
     * key "type" gives "mall" and key "value" gives "a=b". Entries without '=' are skipped, and no
     * match gives "".
     */
    private static String getValueFormArrays(String key,String[] arry ){
        for (String info : arry){
            if(StringUtils.isEmpty(info) || !info.contains(key)){
                continue;
            }
            String[] arryChild = info.split("=");
            if(arryChild.length >= 2){
                return info.substring( info.indexOf("=") + 1);
            }else{
                continue;
            }
        }
        return "";
    }

    /**
     * message/rfc822 narrows the chooser to mail apps. Recipients go in as a String array from the
     * varargs. If no app can handle it, the exception is printed and nothing else happens.
     */
    public static void sendEmail(Context context,String subject,String content,String... emailto){
        try {
            Intent i = new Intent(Intent.ACTION_SEND);
            i.setType("message/rfc822");
            i.putExtra(Intent.EXTRA_EMAIL, emailto);
            i.putExtra(Intent.EXTRA_SUBJECT, subject);
            i.putExtra(Intent.EXTRA_TEXT, content);
            context.startActivity(i);
        }catch (ActivityNotFoundException e){
            e.printStackTrace();
        }

    }





    /**
     * Uses the same reflective lookup as getStatusBarHeight, but falls back to 38 instead of 0
     * when the lookup fails.
     */
    public static int getStatuBarHeight() {
        Class<?> c = null;
        Object obj = null;
        Field field = null;
        int x = 0, statusBarHeight = 38;
        try {
            c = Class.forName("com.android.internal.R$dimen");
            obj = c.newInstance();
            field = c.getField("status_bar_height");
            x = Integer.parseInt(field.get(obj).toString());
            statusBarHeight = BaseApplication.context().getResources()
                    .getDimensionPixelSize(x);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return statusBarHeight;
    }


    public static int getActionBarHeight(Context ctx){
        // Resolves the theme's actionBarSize attribute and converts its dimension to pixels with
        // the context's display metrics. It stays 0 when the theme does not define the attribute.
        int actionBarHeight = 0;
        TypedValue tv = new TypedValue();
        if (ctx.getTheme().resolveAttribute(android.R.attr.actionBarSize,tv, true)){
            actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, ctx.getResources().getDisplayMetrics());
        }
        if (actionBarHeight == 0) {
            if (ctx.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
                actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, ctx.getResources().getDisplayMetrics());
            }
        }
        return actionBarHeight;
    }


    /**判断activity是否有系统状态栏*/
    public static boolean hasStatusBar(Activity activity){
        // Reports a status bar unless the window carries FLAG_FULLSCREEN. After setFullScreen it
        // returns false, and after cancelFullScreen it returns true again.
        WindowManager.LayoutParams attrs = activity.getWindow().getAttributes();
        return (attrs.flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != WindowManager.LayoutParams.FLAG_FULLSCREEN;
    }

    /**
     * 系统分享对话框
     */
    public static void showSystemShareOption(Activity context, final String title, final String url) {
        // Wraps a plain-text share in the system chooser. The subject gets a prefix, and the body
        // is the title and url separated by a single space.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, "分享："+title);
        intent.putExtra(Intent.EXTRA_TEXT, title + " " + url);
        context.startActivity(Intent.createChooser(intent, "选择分享"));
    }
    /**
     * 返回网络当前选项
     * 1 = Wifi
     * 2 = 移动wap
     * 3 = 移动net
     * 0 = 无链接
     *
     * */
    public final static int NETTYPE_WIFI = 0x01;
    public final static int NETTYPE_CMWAP = 0x02;
    public final static int NETTYPE_CMNET = 0x03;
    /**
     * Returns 0 when there is no active network. Wi-Fi gives NETTYPE_WIFI. For mobile, an
     * extra-info value equal to "cmnet" (any case) gives NETTYPE_CMNET and any other non-empty
     * value gives NETTYPE_CMWAP. Mobile with empty extra info, and every other network type, stay
     * 0.
     */
    public static int getNetworkType() {
        int netType = 0;
        ConnectivityManager connectivityManager = (ConnectivityManager) BaseApplication.context().getSystemService(Context
                .CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo == null) {
            return netType;
        }
        int nType = networkInfo.getType();
        if (nType == ConnectivityManager.TYPE_MOBILE) {
            String extraInfo = networkInfo.getExtraInfo();
            if (!StringUtils.isEmpty(extraInfo)) {
                if (extraInfo.toLowerCase().equals("cmnet")) {
                    netType = NETTYPE_CMNET;
                } else {
                    netType = NETTYPE_CMWAP;
                }
            }
        } else if (nType == ConnectivityManager.TYPE_WIFI) {
            netType = NETTYPE_WIFI;
        }
        return netType;
    }

    public static boolean isWifi() {
        // getNetworkType runs twice, once for the log line and once for the result, so the two can
        // differ if connectivity changes in between.
        Logger.debug("==========" + (getNetworkType() == NETTYPE_WIFI));
        return getNetworkType() == NETTYPE_WIFI;
    }


    /**
     * 是否经过证书校验
     *
     * @param apkFilePath apk文件路径
     * @return 如果apk的包名和签名证书与当前应用一致,则返回true,否则返回false
     */
    private static boolean veritySignature(Context context, String apkFilePath) {
        // A null context fails at once. The archive's package name must equal this app's, and a
        // null name from getApkPackage also fails this test. The SHA-256 fingerprint of the first
        // signing certificate must then match between the installed app and the archive.
        if (context == null) {
            return false;
        }
        String packageName = context.getPackageName();
        String packageNameApk = getApkPackage(context, apkFilePath);
        if (!packageName.equals(packageNameApk)) {
            return false;
        }

        String originalCertChainMsg = getCertificateSHA256(context);

        String certChainMsg = getApkCertificateSHA256(context, apkFilePath);
        // Both sides are colon-separated uppercase hex strings produced by
        // getCertificateSHA256(Signature[]), so an exact string comparison is enough.
        if (!originalCertChainMsg.equals(certChainMsg)) {
            return false;
        }

        return true;
    }

    private static String getApkPackage(Context context, String apkFilePath) {
        // Parses the archive without installing it. If the file cannot be parsed, packageInfo is
        // null and the resulting exception is caught, so the method returns null.
        PackageManager pm = context.getPackageManager();
        PackageInfo packageInfo;
        try {
            packageInfo = pm.getPackageArchiveInfo(apkFilePath, PackageManager.GET_ACTIVITIES);
            return packageInfo.packageName;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String getCertificateSHA256(Context context) {
        // Reads this app's own signatures with GET_SIGNATURES and fingerprints the first one. Any
        // failure returns null.
        PackageManager pm = context.getPackageManager();
        String packageName = context.getPackageName();
        int flags = PackageManager.GET_SIGNATURES;
        PackageInfo packageInfo = null;
        Signature[] signatures;
        try {
            packageInfo = pm.getPackageInfo(packageName, flags);
            signatures = packageInfo.signatures;
            return getCertificateSHA256(signatures);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String getApkCertificateSHA256(Context context, String apkFilePath) {
        // Same fingerprint as getCertificateSHA256(Context), but read from an archive on disk via
        // getPackageArchiveInfo. A failed parse returns null.
        PackageManager pm = context.getPackageManager();
        int flags = PackageManager.GET_SIGNATURES;
        PackageInfo packageInfo;
        try {
            packageInfo = pm.getPackageArchiveInfo(apkFilePath, flags);
            Signature[] signatures = packageInfo.signatures;
            return getCertificateSHA256(signatures);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Only signatures[0] is used. Its bytes are decoded as an X.509 certificate, and the DER
     * encoding is hashed with SHA-256, giving 32 bytes and a 95-character string. Exceptions
     * propagate to the two callers, which turn them into null.
     */
    private static String getCertificateSHA256(Signature[] signatures) throws Exception {
        InputStream input = new ByteArrayInputStream(signatures[0].toByteArray());
        CertificateFactory cf = CertificateFactory.getInstance("X509");
        X509Certificate cert = (X509Certificate) cf.generateCertificate(input);
        return byte2Hex(MessageDigest.getInstance("sha256").digest(cert.getEncoded()));
    }

    private static String byte2Hex(final byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (int i = 0; i < bytes.length; i++) {
            // toHexString sign-extends negative bytes. For example, (byte)0xAB is -85, which gives
            // "ffffffab", so the length check below keeps only the last two characters, "ab". A
            // small byte such as 5 gives "5", which is padded to "05". Uppercased and joined with
            // ':', the bytes AB and 05 become "AB:05".
            String s = Integer.toHexString((int) bytes[i]);
            int length = s.length();
            if (length == 1) {
                s = "0" + s;
            }
            if (length > 2) {
                s = s.substring(length - 2, length);
            }
            sb.append(s.toUpperCase());
            if (i < bytes.length - 1) {
                sb.append(':');
            }
        }
        return sb.toString();
    }

    public static boolean isMainProcess(Context appContext) {
        // The main process is the one whose name equals the package name; secondary processes
        // declared with a suffix do not match. A null context gives false.
        if (appContext == null) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // From API 28, the process name is available directly. Older versions fall back to
            // scanning running processes for this pid.
            String processName = Application.getProcessName();
            return TextUtils.equals(processName, appContext.getPackageName());
        } else {
            String processName = getProcessName(appContext);
            return TextUtils.equals(processName, appContext.getPackageName());
        }
    }

    private static String getProcessName(Context context) {
        if (context == null) {
            return null;
        }
        // Returns null when the system gives no process list or none of its entries has this
        // process's pid.
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

        List<ActivityManager.RunningAppProcessInfo> processInfoList = am.getRunningAppProcesses();
        if (processInfoList == null || processInfoList.isEmpty()) {
            return null;
        }
        ActivityManager.RunningAppProcessInfo info = null;
        int pid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo item : processInfoList) {
            if (item.pid == pid) {
                info = item;
                break;
            }
        }
        if (info != null) {
            return info.processName;
        }
        return null;
    }

    /**
     * 是否支持所有模式
     * @return
     */
    public static boolean isALLMode(){
        // Reads a stored flag that defaults to false. showBrowseExitView sets it to true when the
        // user leaves browse mode.
        return AppContext.get("KEY_SAFE_AGREEMENT_1",false);
    }

    /**
     * 是否支持浏览模式
     */
    public static boolean isBrowseMode(){
        // Stored flag defaulting to false; showBrowseExitView clears it when the user switches to
        // the full mode.
        return AppContext.get("KEY_BROWSE_AGREEMENT",false);
    }


    /**
     * 是否为简洁模式
     * @return
     */
    public static boolean isSimpleMode(){
        // Stored flag defaulting to false; nothing in this class writes it.
        return AppContext.get("KEY_SIMPLE_MODE",false);
    }

    public static boolean isAndroid15Moto(){
        // UPSIDE_DOWN_CAKE is API 34, so the strict comparison means API 35 or above, combined
        // with a case-insensitive manufacturer match.
        return Build.VERSION.SDK_INT > Build.VERSION_CODES.UPSIDE_DOWN_CAKE && Build.MANUFACTURER.equalsIgnoreCase("motorola");
    }

    public static void showBrowseExitView(Activity activity) {
        // Shows the dialog for leaving browse mode. "No" only dismisses it. "Exit" stores the
        // agreement time, turns on the full-mode flag, clears browse mode and enables the
        // clipboard check. It then waits for UniqueKeyUtils before initializing the app and
        // notifying BrowseExitObservable.
        BrowseExitDialog dialog = new BrowseExitDialog(activity, R.style.AwakenDialog);
        dialog.setOnBrowseExitClickListener(new BrowseExitDialog.OnBrowseExitClickListener() {
            @Override
            public void clickExit() {
                dialog.dismiss();
                // The flags are saved before the OAID callback arrives, so isALLMode and
                // isBrowseMode already report the new state while initialization is still pending.
                AppContext.set("KEY_SAFE_AGREEMENT_AGREE_TIME", System.currentTimeMillis());
                AppContext.set("KEY_SAFE_AGREEMENT_1", true);
                AppContext.set("KEY_BROWSE_AGREEMENT", false);
                Switch.checkClipBoard = true;
                // The in-memory switch is updated first, and that same value is then persisted, so
                // the two stay in agreement.
                AppContext.set("KEY_CLIPBOARD_SWITCH", Switch.checkClipBoard);
                // Both callbacks initialize configuration and the SDK and then broadcast the exit.
                // Only the certValid path also initializes emoji support.
                UniqueKeyUtils.readyOAID(activity, new UniqueKeyUtils.Callback() {
                    @Override
                    public void certValid() {
                        AppContext.getInstance().initConfigure();
                        AppContext.getInstance().initSDK();
                        AppContext.getInstance().initEmoji();
                        //发送完整模式消息
                        BrowseExitObservable.getInstance().exit();
                    }

                    @Override
                    public void callbackOAID(String oaid) {
                        AppContext.getInstance().initConfigure();
                        AppContext.getInstance().initSDK();
                        //发送完整模式消息
                        BrowseExitObservable.getInstance().exit();
                    }
                }, "", false, false);
            }

            @Override
            public void clickNo() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    public static void handleData(String param) {

        // Null or empty input is ignored. Any exception in parsing or navigation, including an
        // unsupported decoding or a null value in the apptab switch, is caught and printed at the
        // end.
        if(StringUtils.isEmpty(param)) return;
        try {
            String[] arrParam = param.split("&");
            String[] arrGuideParam;
            // With more than two '&' parts, the first is kept and the rest are rejoined with '&'
            // into a single second entry. This keeps '&' inside the value intact. For example,
            // "type=mall&value=u?a=1&b=2" becomes ["type=mall", "value=u?a=1&b=2"], and the value
            // read below is "u?a=1&b=2".
            if(arrParam.length > 2){
                arrGuideParam = new String[2];
                arrGuideParam[0] = arrParam[0];
                StringBuilder value = new StringBuilder();
                for (int i = 1; i < arrParam.length; i++) {
                    value.append(arrParam[i]);
                    value.append("&");
                }
                // Each appended part is followed by '&', so the trailing one is removed. The
                // length is always positive here, because at least two parts were appended.
                if(value.length() > 0) {
                    value.deleteCharAt(value.length() - 1);
                }
                arrGuideParam[1] = value.toString();
            }else{
                arrGuideParam = arrParam;
            }

            // With no type there is nothing to route, so the method returns before reading the
            // value.
            String type = getValueFormArrays("type", arrGuideParam);
            if (StringUtils.isEmpty(type)) {
                return;
            }
            String value = getValueFormArrays("value", arrGuideParam);
            switch (type) {
                case "activity":
                case "mall":
                    UIHelper.openMallWeb(AppManager.getAppManager().currentActivity(), value);
                    break;
                case "article":
                    new DetailType().openDetailWithOldArticleId(AppManager.getAppManager().currentActivity(), value);
                    break;
                case "wantsay":
                    if (!StringUtils.isEmpty(value)) {
                        UIHelper.openSayDetail(AppManager.getAppManager().currentActivity(), value, false);
                    }
                    break;
                case "wantbuy":
                    if (StringUtils.isEmpty(value)) {
                        UIHelper.showSimpleBack(AppManager.getAppManager().currentActivity(), SimpleBackPage.LENOVO_WANTOBUY);
                    } else {
                        new DetailType().openDetailWithOldArticleId(AppManager.getAppManager().currentActivity(), value);
                    }
                    break;
                case "club":
                    UIHelper.showSimpleBack(AppManager.getAppManager().currentActivity(), SimpleBackPage.CLUB_HOME_PAGE);
                    break;
                case "home":
                    break;
                case "classification":
                    UIHelper.showMainTabByIndex(AppManager.getAppManager().currentActivity(), MainTab.CLASSIFY.getIdx());
                    break;
                case "personalcenter":
                    UIHelper.showMainTabByIndex(AppManager.getAppManager().currentActivity(), MainTab.ME.getIdx());
                    break;
                case "messagecenter":
                    // The message-center, order-list and order-detail cases only navigate when
                    // LoginUtils.isLogined returns true for the current activity.
                    if (LoginUtils.isLogined(AppManager.getAppManager().currentActivity()))
                    UIHelper.showSimpleBack(AppManager.getAppManager().currentActivity(), SimpleBackPage.MESSAGE_CENTER_FRAGMENT_V2);
                    break;
                case "orderlist":
                    if (LoginUtils.isLogined(AppManager.getAppManager().currentActivity()))
                    UIHelper.showSimpleBack(AppManager.getAppManager().currentActivity(), SimpleBackPage.ORDER_LIST);
                    break;
                case "orderdetail":
                    if (LoginUtils.isLogined(AppManager.getAppManager().currentActivity())) {
                        Bundle data = new Bundle();
                        data.putString("orderCode", value);
                        UIHelper.showSimpleBack(AppManager.getAppManager().currentActivity(), SimpleBackPage.ORDER_DETAIL, data);
                    }
                    break;

                case "search":
                    // All three lookups run on the possibly merged entries. The first non-empty
                    // one, in the order keyword, coupon, gift coupon, decides the bundle. If none
                    // is found, a plain search page opens.
                    String keyword = getValueFormArrays("key", arrGuideParam);
                    String couponId = getValueFormArrays("couponId", arrGuideParam);
                    String giftCouponId = getValueFormArrays("giftCouponId", arrGuideParam);

                    if (!StringUtils.isEmpty(keyword)) {
                        Bundle bundle = new Bundle();
                        // Only the keyword is URL-decoded as UTF-8; the two coupon ids are passed
                        // through exactly as received.
                        bundle.putString("KEY_SEARCH_KEYWORD", URLDecoder.decode(keyword, "UTF-8"));
                        bundle.putString("KEY_SEARCH_SOURCE", PropertyID.VALUE_PAGE_NAME.首页.name());
                        UIHelper.showSimpleBack(AppManager.getAppManager().currentActivity(), SimpleBackPage.SEARCH_MALL, bundle);
                    } else if (!StringUtils.isEmpty(couponId)) {
                        Bundle bundle = new Bundle();
                        bundle.putString("KEY_SEARCH_COUPON", couponId);
                        bundle.putString("KEY_SEARCH_SOURCE", PropertyID.VALUE_PAGE_NAME.首页.name());
                        UIHelper.showSimpleBack(AppManager.getAppManager().currentActivity(), SimpleBackPage.SEARCH_MALL, bundle);
                    } else if (!StringUtils.isEmpty(giftCouponId)) {
                        Bundle bundle = new Bundle();
                        bundle.putString("KEY_SEARCH_GIFT_COUPON_ID", giftCouponId);
                        bundle.putString("KEY_SEARCH_SOURCE", PropertyID.VALUE_PAGE_NAME.首页.name());
                        UIHelper.showSimpleBack(AppManager.getAppManager().currentActivity(), SimpleBackPage.SEARCH_MALL, bundle);
                    }else{
                        UIHelper.showSimpleBack(AppManager.getAppManager().currentActivity(), SimpleBackPage.SEARCH_MALL);
                    }
                    break;

                case "apptab":
                    int tabIndex = -1;
                    // Only the strings "0" to "4" select a tab: home, classify, smart life, cart
                    // and me, in that order. Any other value leaves tabIndex at -1 and nothing
                    // opens.
                    switch (value) {
                        case "0":
                            tabIndex = 0;
                            break;
                        case "1":
                            tabIndex = 1;
                            break;
                        case "2":
                            tabIndex = 2;
                            break;
                        case "3":
                            tabIndex = 3;
                            break;
                        case "4":
                            tabIndex = 4;
                            break;
                    }
                    switch (tabIndex) {
                        case 0:
                            UIHelper.showMainTabByIndex(AppManager.getAppManager().currentActivity(), MainTab.HOME.getIdx());
                            break;
                        case 1:
                            UIHelper.showMainTabByIndex(AppManager.getAppManager().currentActivity(), MainTab.CLASSIFY.getIdx());
                            break;
                        case 2:
                            UIHelper.showMainTabByIndex(AppManager.getAppManager().currentActivity(), MainTab.SMARTLIFE.getIdx());
                            break;
                        case 3:
                            UIHelper.showMainTabByIndex(AppManager.getAppManager().currentActivity(), MainTab.MALLCART.getIdx());
                            break;
                        case 4:
                            UIHelper.showMainTabByIndex(AppManager.getAppManager().currentActivity(), MainTab.ME.getIdx());
                            break;
                    }
                    break;
                case "invitation":
                    // These read from the unmerged split, so activityId and groupId are found as
                    // separate '&' entries even when the merge above combined them.
                    String activityId = getValueFormArrays("activityId", arrParam);
                    String groupId = getValueFormArrays("groupId", arrParam);
                    ShareInviteActivityPresenterImpl presenter = new ShareInviteActivityPresenterImpl();
                    // The view is a throwaway adapter. Only a successful, non-null result opens
                    // the invite page, using the ids captured above, and an error shows its
                    // message as a toast.
                    presenter.attachView(new ShareInviteActivityContract.View() {
                        @Override
                        public void showWaitDailog() {

                        }

                        @Override
                        public void hideWaitDailog() {

                        }

                        @Override
                        public void showInviteActivity(InviteActivity inviteActivity) {
                            if (inviteActivity != null) {
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("inviteActivity", inviteActivity);
                                bundle.putString("pageType", "KEY_HELP_PAGE");
                                bundle.putString("activityId", activityId);
                                bundle.putString("groupId", groupId);
                                UIHelper.showSimpleBack(AppManager.getAppManager().currentActivity(), SimpleBackPage.SHARE_INVITE_HOME, bundle);
                            }
                        }

                        @Override
                        public void showError(ClubError error, int activityResponseCode) {
                            AppContext.showToast(error.getErrorMessage());
                        }
                    });
                    // The fetch runs after attachView, so the presenter can deliver its result to
                    // the adapter. The page opens asynchronously, after handleData has returned.
                    presenter.getInviteActivity(activityId);
                    break;

                default:
                    // Unknown types open a web page only when the value contains "http". Any text
                    // before the first "http" is removed, so "xhttp..." becomes "http...".
                    if (!StringUtils.isEmpty(value) && value.contains("http")) {
                        if (!value.startsWith("http")) {
                            value = value.substring(value.indexOf("http"));
                        }
                        UIHelper.openMallWeb(AppManager.getAppManager().currentActivity(), value);
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 判断微信支持的API版本是否满足要求
     *
     * @return
     */
    public static boolean checkVersionValid(IWXAPI iwxapi) {
        // Compares the API level reported by the IWXAPI SDK against a fixed minimum; true when it
        // is at or above that constant.
        return iwxapi.getWXAppSupportAPI() >= 0x27000D00;
    }

    public static boolean checkAndroidNotBelowN() {
        // Android N is the level from which file URIs must go through FileProvider, as installAPK
        // and getFileUri do.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    public static String getWxFilePath(Context context, Bitmap bitmap) {
        // The folder sits under the application's internal files directory and is created on first
        // use. Each call writes a new file named by the current millisecond.
        String videoPath = AppContext.context().getFilesDir().getAbsolutePath() + "/shareData/";
        final File folder = new File(videoPath);
        if (!folder.exists()) {
            folder.mkdirs();
        }

        final String fileName = folder.getAbsolutePath() + File
                .separator + System.currentTimeMillis() + ".JPEG";
        try {
            FileOutputStream fos = new FileOutputStream
                    (fileName);
            try {
                // Writes JPEG at quality 100. The finally block closes the stream even when
                // compress or flush throws, and the IOException is then caught below, so the
                // method returns null.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100,
                        fos);
                fos.flush();
            } finally {
                fos.close();
            }
            // The content URI is built only after the stream has been closed, so the file is
            // complete before read access is granted.
            return getFileUri(context, new File(fileName));

        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }


    public static String getFileUri(Context context, File file) {
        // Returns null for a null or missing file. Otherwise it returns the FileProvider content
        // URI as a string, built with the same authority pattern used for APK installs.
        // FileProvider throws IllegalArgumentException if the file lies outside its configured
        // paths.
        String uri = null;
        if (file != null && file.exists()) {
            Uri contemtUri = FileProvider.getUriForFile(
                    context,
                    context.getPackageName() + ".fileprovider", file);
            // Read access is granted to one fixed package, named in this call, so that app can
            // open the URI without holding storage permissions.
            context.grantUriPermission("com.tencent.mm", contemtUri,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION);
            uri = contemtUri.toString();
        }
        return uri;
    }

}
