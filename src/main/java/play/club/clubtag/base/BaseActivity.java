/*
 * Shared base for activities in this module: on creation it drops the window title, styles the
 * system bars and builds an ActivityHelper to which every alert, toast and progress-dialog call is
 * forwarded. When a subclass sets its layout, a title bar with id title_layout, if present, gets a
 * back button that finishes the activity.
 */
package play.club.clubtag.base;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import play.club.clubtag.R;
import play.club.clubtag.utils.StatusBarUtil;
import play.club.clubtag.weiget.CommonTitleBar;

/**
 * 公共基类
 */
public class BaseActivity extends FragmentActivity implements ActivityResponsable{
    /**
     * Set from the layout in setContentView; stays null when the layout has no title_layout view.
     */
    protected CommonTitleBar titleBar;
    /**
     * Created in onCreate, so the dialog and toast methods only work once onCreate has run.
     */
    private ActivityHelper mActivityHelper;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before any subclass calls setContentView, which requestFeature needs, since asking
        // for a window feature after content is set throws.
        initWIndowStyle();
        mActivityHelper = new ActivityHelper(this);
    }

    /**
     * Makes both system bars translucent so content draws beneath them, then paints a tint view
     * behind the status bar in getStatusBarColor, which subclasses can override.
     */
    protected void initWindow() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);// 半透明
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);// 半透明
        SystemBarTintManager tintManager = new SystemBarTintManager(this);
        tintManager.setStatusBarTintColor(getStatusBarColor());// 通知栏所需颜色
        tintManager.setStatusBarTintEnabled(true);
    }

    /**
     * 获取状态栏颜色
     *
     * @return 状态栏颜色
     */
    public int getStatusBarColor() {
        return getColorPrimary();
    }

    /**
     * 获取theme的主色
     *
     * @return theme中colorPrimary的颜色值
     */
    public int getColorPrimary() {
        TypedValue typedValue = new TypedValue();
        // Passing true follows references, so a colorPrimary that points at a color resource
        // leaves the final ARGB value in data, not the resource id.
        getTheme().resolveAttribute(R.attr.colorPrimary, typedValue, true);
        return typedValue.data;
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Looked up only after inflation, because the view does not exist before
        // super.setContentView returns.
        titleBar = (CommonTitleBar) findViewById(R.id.title_layout);
        if (titleBar != null) {
            titleBar.setLeftBtnOnclickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }
    @Override
    public void alert(String title, String message, String okTxt, DialogInterface.OnClickListener onOKListener, String cancelTxt, DialogInterface.OnClickListener onCancelListener) {
        mActivityHelper.alert(title, message, okTxt, onOKListener, cancelTxt, onCancelListener );
    }

    @Override
    public void alert(String title, String message, String okTxt, DialogInterface.OnClickListener onOKListener, String cancelTxt, DialogInterface.OnClickListener onCancelListener, Boolean isTouchOutsideCancel) {
        mActivityHelper.alert(title, message, okTxt, onOKListener, cancelTxt, onCancelListener , isTouchOutsideCancel);
    }

    @Override
    public void toast(String tip, int duration) {
        mActivityHelper.toast(tip, duration);
    }

    @Override
    public void showProgressDialog(String tip) {
        mActivityHelper.showProgressDialog(tip);
    }

    @Override
    public void showProgressDialog(String message, boolean isTouchOutsideCancel, DialogInterface.OnCancelListener cancelListener) {
        mActivityHelper.showProgressDialog(message, isTouchOutsideCancel ,cancelListener);
    }

    @Override
    public void dismissProgressDialog() {
        mActivityHelper.dismissProgressDialog();
    }

    private void initWIndowStyle() {
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        StatusBarUtil.initWindowStyle(this);
        // Sets the navigation bar to a fixed light grey whatever the theme; this call needs API 21
        // or higher.
        getWindow().setNavigationBarColor(Color.parseColor("#F0F0F0"));
    }
}
