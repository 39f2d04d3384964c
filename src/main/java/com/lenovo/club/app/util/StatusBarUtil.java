/*
 * Sets up an activity window's status bar: a solid or left-to-right gradient background, whether
 * the content root is inset below the bar or drawn under it, and whether icons draw dark or light.
 * It also offsets views by the status bar height. initWindowStyle probes a vendor hook through
 * getStatusBarLightMode (MIUI, then Flyme, then ZUK, otherwise stock flags), then calls
 * statusBarColor, then applies the icon tone for the probed code. The inset step edits the first
 * child of android.R.id.content, so it only acts after the content view is set.
 */
package com.lenovo.club.app.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.ColorInt;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;

import com.lenovo.club.app.service.utils.Logger;
import com.ss.bytertc.R;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class StatusBarUtil {

    private static String TAG = StatusBarUtil.class.getSimpleName();
    /**
     * 设置沉浸式状态栏标题及icon非深色模式，背景为主题 colorPrimaryDark，布局下移至状态栏下方
     */
    public static  void initWindowStyle(Activity activity) {
        // Resolves colorPrimaryDark from the activity's theme and keeps content inset below the
        // bar. Passing isDarks as false turns the light-status-bar flags on, so icons draw dark.
        initWindowStyle(activity, ThemeUtil.getValueOfColorAttr(activity,R.attr.colorPrimaryDark),false,true);
    }

    /**
     * 设置 沉浸式状态栏标题及icon深色模式否 及 背景颜色
     *
     * @param activity 作用的activity
     * @param color        状态栏颜色值
     * @param isDarks      true 标题及icon为深色模式 ，false 标题及icon 非深色模式
     * @param fitsSystemWindow  布局是否占满全屏(该字段不指顶部状态栏与底部虚拟按键栏布局,默认是true,为false时全屏显示背景，true 状态栏布局下移状态栏颜色与colorPrimary一致)
     * @attention 若状态栏背景色不是透明色，需在根布局加 android:fitsSystemWindows="true"
     */
    public static  void initWindowStyle(Activity activity, @ColorInt int color,
                                  boolean isDarks , boolean fitsSystemWindow) {

        // The probe returns a vendor code from 1 to 4. On MIUI, Flyme or ZUK it also applies that
        // vendor's dark-text mode as a side effect, which the tone call below then overrides.
        int result = getStatusBarLightMode(activity);
        if (result != 0) {
            // Color must come before tone: statusBarColor replaces every system UI visibility
            // flag, so the reverse order would drop LIGHT_STATUS_BAR.
            statusBarColor(activity, color,fitsSystemWindow);
            // isDarks true leads to StatusBarDarkMode, which clears the light-status-bar flags so
            // icons draw light; false sets them so icons draw dark.
            if (isDarks){
                StatusBarDarkMode(activity, result);
            }else {
                StatusBarLightMode(activity, result);

            }
        }else {
            initWindowTransparentStyle(activity,fitsSystemWindow);
        }
    }

    /**
     * 设置 沉浸式状态栏标题及icon深色模式 否 及 渐变背景颜色
     *
     * @param activity 作用的activity
     * @param startcolor 状态栏渐变开始颜色
     * @param endcolor 状态栏渐变结束颜色
     * @param isDarks     true 标题及icon为深色模式 ，false 标题及icon 非深色模式
     * @param fitsSystemWindow  布局是否占满全屏(该字段不指顶部状态栏与底部虚拟按键栏布局,默认是true,为false时全屏显示背景，true 状态栏布局下移状态栏颜色与colorPrimary一致)
     * @attention 若状态栏背景色不是透明色，需在根布局加 android:fitsSystemWindows="true"
     */
    public static  void initWindowStyle(Activity activity, @ColorInt int startcolor,@ColorInt int endcolor,
                                  boolean isDarks , boolean fitsSystemWindow) {

        int result = getStatusBarLightMode(activity);
        if (result != 0) {
            // In the gradient variant the window's status bar color is never set. Instead the
            // drawable is put on the system status bar background view after the next layout pass.
            statusBarColor(activity, startcolor,endcolor,fitsSystemWindow);
            if (isDarks){
                StatusBarDarkMode(activity, result);
            }else {
                StatusBarLightMode(activity, result);

            }
        }else {
            initWindowTransparentStyle(activity,fitsSystemWindow);
        }
    }

    public static  void initWindowStyle() {

    }
    /**
     * 设置 沉浸式状态栏 黑色背景
     *
     * @param activity 作用的activity
     * @param fitsSystemWindow true 布局下移至状态栏下方，false 布局延伸至状态栏
     * @attention 若状态栏背景色不是透明色，需在根布局加 android:fitsSystemWindows="true"
     */
    public static void initWindowTransparentStyle(Activity activity, boolean fitsSystemWindow) {
        // Uses the app's black color resource and passes fitsSystemWindow through, so false leaves
        // the root's background untouched.
        statusBarColor(activity,activity.getResources().getColor(com.lenovo.club.app.R.color.black),fitsSystemWindow);
    }

    /**
     * 设置 沉浸式状态栏 黑色背景，布局下移至状态栏下方
     *
     * @param activity 作用的activity
     * @attention 若状态栏背景色不是透明色，需在根布局加 android:fitsSystemWindows="true"
     */
    public static void initWindowTransparentStyle(Activity activity) {
        statusBarColor(activity,activity.getResources().getColor(com.lenovo.club.app.R.color.black),true);
    }

    /**
     * 适配注意：
     * 沉浸式使布局全屏显示的深色模式适配
     * 可以使用 setSystemUiVisibility 方法定制不同的UI组件样式，你可以混合使用多个样式
     * 如 SYSTEM_UI_FLAG_LAYOUT_STABLE 等 ，
     * 其中
     * SYSTEM_UI_FLAG_LAYOUT_STABLE \ SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION \ SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
     * \ SYSTEM_UI_FLAG_FULLSCREEN \SYSTEM_UI_FLAG_HIDE_NAVIGATION\ 等其他以 SYSTEM_UI_FLAG 开头的属性决定
     * 这个布局的显示样式
     **/

    /**
     * Refreshes the visual status bar state for an Fragment.
     */
    public static void fitFragmentView(Fragment fragment) {
        // getActivity() or getView() is null when the fragment is detached or has no view yet;
        // fitView then returns without changing anything.
        Activity activity = fragment.getActivity();
        fitView(activity, fragment.getView());
    }

    /**
     * Refreshes the visual status bar state for an ACTIVITY.
     */
    public static void fitActivityView(Activity activity) {

        ViewGroup viewGroup = activity.findViewById(android.R.id.content);
        // This is the root of the layout given to setContentView. It is null before that call, and
        // fitView then does nothing.
        View view = viewGroup.getChildAt(0);
        fitView(activity, view);
    }

    /**
     * Refreshes the visual status bar state for an ACTIVITY.
     */
    public static void fitView(Context activity, View view) {
        if (activity == null || view == null) {
            return;
        }
        // Only views whose parent supplies MarginLayoutParams are shifted. The margin is assigned,
        // not added, so a repeat call keeps one status bar height, for example 72 px stays 72 px.
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            marginLayoutParams.topMargin = getStatusBarHeight(activity);
            view.setLayoutParams(marginLayoutParams);
        }
    }

    /**
     * Undoes fitView by setting the top margin to 0. This also drops any top margin the layout
     * itself gave the view.
     */
    public static void removeTopBarMargin(Context activity,View view){
        if (activity == null || view == null) {
            return;
        }
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            marginLayoutParams.topMargin = 0;
            view.setLayoutParams(marginLayoutParams);
        }
    }

    public static void fitView(Context ctx, View view, View view1){
        if (ctx == null || view == null || view1 == null) {
            return;
        }
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            // The header view gets a top margin of one status bar height and a fixed height from
            // space_46. view1 is then placed directly below that header.
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            marginLayoutParams.topMargin = getStatusBarHeight(ctx);
            marginLayoutParams.height = ctx.getResources().getDimensionPixelOffset(com.lenovo.club.app.R.dimen.space_46);
            view.setLayoutParams(marginLayoutParams);
        }
        if (view1.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view1.getLayoutParams();
            // For example, with a 72 px status bar and space_46 resolving to 138 px, view1's top
            // margin becomes 210 px.
            marginLayoutParams.topMargin = getStatusBarHeight(ctx) + ctx.getResources().getDimensionPixelOffset(com.lenovo.club.app.R.dimen.space_46);
            view1.setLayoutParams(marginLayoutParams);
        }
    }

    /**
     * Moves the status bar offset from margin to padding, so the view's own background fills the
     * area behind the bar while its children start below it. setPadding also zeroes left, right
     * and bottom padding. Both arguments must be non-null here.
     */
    public static void fitViewWithStatusBar(Activity activity, View view) {
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            marginLayoutParams.topMargin = 0;
            view.setLayoutParams(marginLayoutParams);
            view.setPadding(0,getStatusBarHeight(activity),0,0);
        }
    }

    /**
     * 为statusBar设置透明色
     */
    private static void transparencyBar(Activity activity) {
        statusBarColor(activity, 0,true);
    }

    private static void  statusBarColor(Activity activity, int color,boolean isfit){
        Logger.debug(TAG,"default--statusBarColor");
        Window window = activity.getWindow();
        //设置系统状态栏处于可见状态
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        //让view 不根据系统窗口来调整自己布局，才可以是contentview 延伸至通知栏
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        );
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // setStatusBarColor only takes effect with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set and
        // FLAG_TRANSLUCENT_STATUS cleared, which the steps above ensure. The visibility call above
        // replaces all earlier flags, including LIGHT_STATUS_BAR from the vendor probe.
        window.setStatusBarColor(color);
        // When isfit is true, the root child fits system windows and is therefore padded below the
        // bar, and its background is set to fully transparent (0). When false, the root is drawn
        // under the bar and keeps its own background.
        if (isfit){
            //设置根布局的参数fitSystemWindows为true，使颜色才与根布局一样
            fitSystemWindowsFragment(activity, true, Color.parseColor("#00000000"));
        }else {//content 顶进通知栏
            fitSystemWindowsFragment(activity, false, -1);
        }
    }

    private static void  statusBarColor(Activity activity, int statuscolor,int endcolor,boolean isfit){
        Logger.debug(TAG,"graident--statusBarColor");
        // Colors run from statuscolor on the left to endcolor on the right. This one drawable
        // instance is what the layout listener attaches.
        Drawable drawabl = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,new int[]{statuscolor,endcolor});
        Window window = activity.getWindow();
        //设置系统状态栏处于可见状态
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        //让view 不根据系统窗口来调整自己布局，才可以是contentview 延伸至通知栏
        window.getDecorView().setSystemUiVisibility( View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // Defers setstatusBarBackground to the decor view's next global layout. The listener
        // removes itself before acting, so it runs once; each call of this method adds a new
        // listener.
        activity.getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                activity.getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                setstatusBarBackground(activity,drawabl);
            }
        });
        if (isfit){
            //设置根布局的参数fitSystemWindows为true，使颜色才与根布局一样
            fitSystemWindowsFragment(activity, true, Color.parseColor("#00000000"));
        }else {//content 顶进通知栏
            fitSystemWindowsFragment(activity, false, -1);
        }
    }

    public static void setstatusBarBackground(Activity activity, Drawable drawable){
        // Looks up the framework id android:id/statusBarBackground by name. When no such view is
        // found, nothing is changed.
        int  statusbarId = activity.getResources().getIdentifier("statusBarBackground","id","android");
        View statusbar = activity.getWindow().findViewById(statusbarId);
        if (statusbar != null){
            statusbar.setBackground(drawable);
        }
    }

    /**
     * 修改根布局参数fitSystemWindows，color 为 -1 时不修改根布局背景色
     * android fitSystemWindows 标签可以设置拉伸
     */
    private static void fitSystemWindowsFragment(Activity activity, boolean fitSystemWindow,int color) {
        // Acts on the root of the setContentView layout; with no root yet, both the
        // fitsSystemWindows change and the color are skipped.
        ViewGroup parent = activity.findViewById(android.R.id.content);
        View child1 = parent.getChildAt(0);
        if (child1 != null) {
            ViewCompat.setFitsSystemWindows(child1, fitSystemWindow);
            // -1 means keep the current background. Since -1 is also opaque white (0xFFFFFFFF),
            // white cannot be applied through this parameter.
            if (color != -1){
                child1.setBackgroundColor(color);
            }
        }
    }



    /**
     * 获取状态栏高度
     *
     * @param context context
     * @return 状态栏高度
     */
    public static int getStatusBarHeight(Context context) {
        // 获得状态栏高度
        Resources resources = context.getResources();
        // Reads the platform's android:dimen/status_bar_height. If no such resource exists, the id
        // is 0 and getDimensionPixelSize throws Resources.NotFoundException.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resources.getDimensionPixelSize(resourceId);
    }

    private static int getStatusBarLightMode(Activity activity) {
        // Returns the first hook that succeeds: 1 MIUI, 2 Flyme, 3 ZUK, or 4 for stock flags. Each
        // hook throws before touching the window when unsupported, so only the winning vendor's
        // state is changed.
        int result = 1;
        if (MIUISetStatusBarLightMode(activity, true)) {

            result = 1;

        } else if (FlymeSetStatusBarLightMode(activity.getWindow(), true)) {

            result = 2;

        }else  if (ZUKSetStatusBarLightMode(activity, true))  {

            result = 3;

        } else {

            result = 4;

        }
        Logger.debug(TAG,"result==> "+result);
        return result;
    }

    /**
     * 状态栏 字体 浅色 模式 icon变黑
     *
     * @param result
     */
    private static void StatusBarLightMode(Activity activity, int result) {
        // Codes 1 to 3 reapply the vendor hook with dark text and code 4 uses stock flags; any
        // other code does nothing.
        if (result == 1) {
            Logger.debug(TAG,"MIUISetStatusBarLightMode==> ");
            MIUISetStatusBarLightMode(activity, true);
        } else if (result == 2) {
            Logger.debug(TAG,"FlymeSetStatusBarLightMode==> ");
            FlymeSetStatusBarLightMode(activity.getWindow(), true);
        } else if (result == 3) {
            Logger.debug(TAG,"ZUKSetStatusBarLightMode==> ");
            ZUKSetStatusBarLightMode(activity,true);
        } else if (result == 4) {
            Logger.debug(TAG,"SystemSetStatusBarLightMode==> ");
            // Replaces the whole flag set. LAYOUT_STABLE from statusBarColor is not kept,
            // LAYOUT_FULLSCREEN keeps content under the bar, and navigation bar icons turn dark
            // too.
            activity.getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR|View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            |View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        }
    }

    /**
     * 状态栏 字体 深色 模式 icon变白
     * @param result
     */
    private static void StatusBarDarkMode(Activity activity, int result){
        // Uses the same dispatch but turns dark text off. For code 4, LIGHT_STATUS_BAR is left
        // unset while LIGHT_NAVIGATION_BAR stays set, so status icons draw light but navigation
        // icons stay dark.
        if (result == 1) {
            MIUISetStatusBarLightMode(activity, false);
        } else if (result == 2) {
            FlymeSetStatusBarLightMode(activity.getWindow(), false);
        } else if (result == 3) {
            ZUKSetStatusBarLightMode(activity,false);
        } else if (result == 4) {
            activity.getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        }
    }


    /**
     * 设置Flyme状态栏文字颜色
     */
    private static boolean FlymeSetStatusBarLightMode(Window window, boolean dark) {
        boolean result = false;
        if (window != null) {
            // Any reflection failure, such as these fields not existing on the platform, is
            // swallowed. result then stays false, which is how getStatusBarLightMode moves on to
            // the next vendor.
            try {
                WindowManager.LayoutParams lp = window.getAttributes();
                Field darkFlag = WindowManager.LayoutParams.class
                        .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class
                        .getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                // The flag constant is static, hence getInt(null), while meizuFlags is read per
                // window. For example, value 0b0100 with bit 0b0010 becomes 0b0110 when dark and
                // stays 0b0100 otherwise.
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(lp);
                if (dark) {
                    value |= bit;
                } else {
                    value &= ~bit;
                }
                meizuFlags.setInt(lp, value);
                // setAttributes is what makes the window apply the changed flag bits.
                window.setAttributes(lp);
                result = true;
            } catch (Exception e) {

            }
        }
        return result;
    }

    /**
     * 设置MIUI状态栏文字颜色
     */
    private static boolean MIUISetStatusBarLightMode(Activity activity, boolean dark) {
        boolean result = false;
        Window window = activity.getWindow();
        if (window != null) {
            Class clazz = window.getClass();
            try {
                int darkModeFlag = 0;
                // Class.forName throws on builds without this class, so the method returns false
                // there with the window unchanged.
                Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                darkModeFlag = field.getInt(layoutParams);
                // setExtraFlags(value, mask) changes only the bits in mask: passing the flag as
                // both arguments sets it, and passing 0 with the flag as mask clears it.
                Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
                if (dark) {//状态栏亮色且黑色字体
                    extraFlagField.invoke(window, darkModeFlag, darkModeFlag);
                } else {//清除黑色字体
                    extraFlagField.invoke(window, 0, darkModeFlag);
                }
                // result is set before the stock flags are applied, so a failure in the inner
                // block still reports success.
                result = true;

                try {
                    if (dark) {
                        // Keeps the stock flag in step with the vendor flag, replacing any other
                        // system UI flags.
                        activity.getWindow().getDecorView().setSystemUiVisibility(
                                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                    } else {
                        activity.getWindow().getDecorView().setSystemUiVisibility(
                                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                    }
                } catch (Exception e) {
                }

            } catch (Exception e) {
            }
        }
        return result;
    }
    /**
     * 设置ZUK状态栏文字颜色
     */
    private static boolean ZUKSetStatusBarLightMode(Activity activity, boolean bDark) {
        boolean result = false;
        try {
            // Where Window has no such method, NoSuchMethodException is caught below and the
            // method returns false.
            Method setStatusBarIconColor = Window.class.getDeclaredMethod("setStatusBarIconColor", int.class);
            int colorValue;
            if (bDark) {
                // Black icons when bDark is true, white otherwise.
                colorValue = Color.parseColor("#000000");
            }else{
                colorValue = Color.parseColor("#ffffff");
            }
            setStatusBarIconColor.invoke(activity.getWindow(),colorValue);
            result = true;
            try {
                if (bDark) {
                    activity.getWindow().getDecorView().setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                } else {
                    activity.getWindow().getDecorView().setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                }
            } catch (Exception e) {
            }
        } catch (Exception e) {

        }
        return result;
    }
}
