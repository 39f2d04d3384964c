/*
 * Styles an activity's status bar by finding an icon-colour mechanism for the device, painting the
 * bar a colour, and then making its icons dark or light. getStatusBarLightMode probes vendor hooks
 * in a fixed order (MIUI extra flags, Flyme window flags, ZUK icon-colour method, then the Android
 * 6.0 system flag) and returns mode 1 to 4, or 0 when none applies. initWindowStyle passes that
 * mode to statusBarColor and then to the light or dark setter, which switch on the same mode
 * numbers. The fit methods separately push a view below the bar with a top margin.
 */
package com.yalantis.ucrop.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 设置状态栏的一些工具类
 */
public class StatusBarUtil {
    private static String TAG = "StatusBarUtil";

    /**
     * Gives a light grey bar with dark icons and lets the content's first child fit system windows
     * so it is not drawn under the bar.
     */
    public static void initWindowStyle(Activity activity) {
        initWindowStyle(activity, Color.parseColor("#F0F0F0"), false,true);
    }

    /**
     * With mode 0 the bar falls back to black, and colorId and darkStatusBar are ignored.
     * Otherwise the colour goes first, because statusBarColor replaces the decor view's system UI
     * flags and would drop a light-icon flag set earlier. darkStatusBar true gives light icons and
     * false gives dark icons.
     */
    public static void initWindowStyle(Activity activity, int colorId, boolean darkStatusBar,boolean isAddStatusBarHeight) {
        int mode = getStatusBarLightMode(activity);
        if (mode == 0) {
            initWindowTransparentStyle(activity);
            return;
        }
        statusBarColor(activity, colorId,isAddStatusBarHeight);
        if (darkStatusBar) {
            StatusBarDarkMode(activity, mode);
        } else {
            StatusBarLightMode(activity, mode);
        }
    }

    //初始化窗口透明样式
    public static void initWindowTransparentStyle(Activity activity) {
        int colorId = activity.getResources().getColor(android.R.color.black);
        statusBarColor(activity, colorId,true);
    }

    /**
     * fitView dereferences the view, so call this only once the fragment has created its view.
     */
    public static void fitFragmentView(Fragment fragment) {
        View view = fragment.getView();
        Activity activity = fragment.getActivity();
        fitView(activity, view);
    }

    /**
     * Targets the root of the layout given to setContentView, so that layout must already be set.
     */
    public static void fitActivityView(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        View view = content.getChildAt(0);
        fitView(activity, view);
    }

    /**
     * Applies only on Android 6.0+ and only to views whose layout params carry margins. The status
     * bar height replaces any existing top margin instead of adding to it, so repeated calls give
     * the same result. setLayoutParams is called again so the change triggers a new layout pass.
     */
    public static void fitView(Activity activity, View view) {
        //类型判断
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                layoutParams.topMargin = getStatusBarHeight(activity);
                view.setLayoutParams(layoutParams);
            }
        }
    }

    //透明状态栏
    private static void transparencyBar(Activity activity) {
        statusBarColor(activity, Color.TRANSPARENT,true);
    }

    //设置状态栏颜色
    private static void statusBarColor(Activity activity, int color,boolean addStatusBarHeight) {
        // The translucent flag is cleared first because it would override the colour. The layout
        // flags let content extend under the bar and replace every earlier system UI flag,
        // light-icon flags included. FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is required for
        // setStatusBarColor to show.
        Window window = activity.getWindow();
        //取消设置Window半透明的Flag
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        //内容布局延伸到状态栏下方
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        //Window添加FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS标志位
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        //设置状态栏颜色
        window.setStatusBarColor(color);
        //设置内容视图是否适配系统窗口
        if(addStatusBarHeight){
            // #00000000 is fully transparent, and because it is not -1 the helper does set it as
            // the child's background.
            fitSystemWindowsFragment(activity,true, Color.parseColor("#00000000"));
        } else {
            // -1 tells the helper to leave the background untouched; since -1 is also opaque white
            // as an ARGB int, white can never be applied through that parameter.
            fitSystemWindowsFragment(activity,false, -1);
        }

    }

    //设置内容视图的 fitsSystemWindows，color 不为 -1 时同时设置其背景色
    private static void fitSystemWindowsFragment(Activity activity, boolean flag,int color) {
        // Does nothing when the content view has no child yet, for example before setContentView.
        ViewGroup content = activity.findViewById(android.R.id.content);
        View childView = content.getChildAt(0);
        if (childView != null) {
            ViewCompat.setFitsSystemWindows(childView, flag);
            if(color != -1){
                childView.setBackgroundColor(color);
            }
        }
    }

    private static void fitSystemWindowsFragment(Activity activity, boolean flag) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        View childView = content.getChildAt(0);
        if (childView != null) {
            ViewCompat.setFitsSystemWindows(childView, flag);
        }
    }

    //获取状态栏的高度
    private static int getStatusBarHeight(Context className) {
        Resources res = className.getResources();
        // Looks up the framework's status_bar_height dimension by name and returns it in pixels.
        int statusHeight = res.getDimensionPixelSize(res.getIdentifier("status_bar_height", "dimen", "android"));
        return statusHeight;
    }

    //获取当前设备可执行的模式
    private static int getStatusBarLightMode(Activity activity) {
        // Each successful probe has already switched the icons to dark, and later probes are
        // skipped. Mode 4 needs API 23 for SYSTEM_UI_FLAG_LIGHT_STATUS_BAR. Below that, with no
        // vendor hook, the result stays 0.
        int suc = 0;
        if (MIUISetStatusBarLightMode(activity,true)) {
            suc = 1;
        } else if (FlymeSetStatusBarLightMode(activity.getWindow(),true)) {
            suc = 2;
        }else{
            if (ZUKSetStatusBarLightMode(activity,true)) {
                suc = 3;
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//6.0以上
                suc = 4;
            }
        }
        return suc;
    }

    //设置亮色状态栏（深色字体图标）
    private static void StatusBarLightMode(Activity activity, int mode) {
        // Dark icons for the given mode; for mode 4 on Android 8.0+ the light navigation-bar flag
        // is added, so the navigation buttons also turn dark.
        if (mode == 1) {
            MIUISetStatusBarLightMode(activity,true);
        } else if (mode == 2) {
            FlymeSetStatusBarLightMode(activity.getWindow(), true);
        } else if (mode == 3) {
            ZUKSetStatusBarLightMode(activity,true);
        } else if (mode == 4) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);

            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            } else {
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
        }
    }

    //设置暗色状态栏（浅色字体图标）
    private static void StatusBarDarkMode(Activity activity, int mode) {
        // Each vendor hook is called with false to clear its dark-icon flag. For mode 4
        // LIGHT_STATUS_BAR is left out, while Android 8.0+ still gets the light navigation-bar
        // flag.
        if (mode == 1) {
            MIUISetStatusBarLightMode(activity,false);
        } else if (mode == 2) {
            FlymeSetStatusBarLightMode(activity.getWindow(), false);
        } else if (mode == 3) {
            ZUKSetStatusBarLightMode(activity,false);
        } else if (mode == 4) { //6.0以上
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            } else {
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
        }
    }

    //Flyme 通过 meizuFlags 中的 MEIZU_FLAG_DARK_STATUS_BAR_ICON 标志位修改状态栏图标颜色
    private static boolean FlymeSetStatusBarLightMode(Window window, boolean dark) {
        // Reads the bit from a static vendor field and the current flags from the window's params,
        // sets or clears that bit, then writes the params back with setAttributes so the window
        // applies them. With bit 0x200 and flags 0x1, dark gives 0x201 and light gives 0x1. If the
        // fields are absent, the lookup throws and false is returned.
        boolean result = false;
        if (window != null) {
            try {
                WindowManager.LayoutParams lp = window.getAttributes();
                Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(lp);
                if (dark) {
                    value |= bit;
                } else {
                    value &= ~bit;
                }
                meizuFlags.setInt(lp, value);
                window.setAttributes(lp);
                result = true;
            } catch (Exception e) {
                result = false;
            }
        }
        return result;
    }

    //MIUI 通过 setExtraFlags 设置 EXTRA_FLAG_STATUS_BAR_DARK_MODE 来切换文字图标颜色
    private static boolean MIUISetStatusBarLightMode(Activity activity, final boolean dark) {
        // setExtraFlags takes a value and a mask, so (flag, flag) sets the bit and (0, flag)
        // clears only that bit. The field is static, so getInt ignores its argument. Any exception
        // before setExtraFlags, such as the class being absent, gives false.
        boolean result = false;
        Window window = activity.getWindow();
        if (window != null) {
            Class clazz = window.getClass();
            try {
                Class layoutParams = Class.forName("android.view.MiuiWindowManager" + "$LayoutParams");
                int darkModeFlag = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(layoutParams);
                Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
                if (dark) {
                    extraFlagField.invoke(window, darkModeFlag, darkModeFlag);//黑色字体
                } else {
                    extraFlagField.invoke(window, 0, darkModeFlag);//清除黑色字体
                }
                result = true;
                // Exceptions in this second step are swallowed and leave the result true.
                try {//同时设置系统 API 的标志位
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (dark) {
                            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                        } else {
                            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                        }
                    }
                } catch (Exception e) {
                }
            } catch (Exception e) {
                result = false;
            }
        }
        return result;
    }

    //ZUK 通过 setStatusBarIconColor 设置状态栏图标颜色
    private static boolean ZUKSetStatusBarLightMode(Activity activity, final boolean dark) {
        // Passes black for dark icons or white for light ones to the reflective setter; if the
        // method is missing it throws and false is returned. On Android 7.1+ the platform flag is
        // set as well, and an exception there still returns true.
        boolean result = false;
        try {
            Method method = Window.class.getDeclaredMethod("setStatusBarIconColor", int.class);
            int color = 0;
            if (dark) {
                color = Color.parseColor("#000000");
            } else {
                color = Color.parseColor("#ffffff");
            }
            method.invoke(activity.getWindow(), color);//设置状态栏图标颜色
            result = true;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                if (dark) {
                    activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                } else {
                    activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                }
            }
        } catch (Exception e) {
        }
        return result;
    }
}
