/*
 * A title bar view with a search box, a scan icon, a message icon and an unread badge, whose look
 * follows a scroll progress passed to onGradientColor. Below 0.3 it uses the title bar drawable
 * with light icons; from 0.3 up it uses a white background whose alpha grows with the progress,
 * dark icons, and a status bar tinted with the theme's dark primary color. Clicks open the search
 * page, ask for camera permission before QR scanning, or open the message center (or send a login
 * broadcast when logged out). While attached to a window it listens to MsgCountHelper so the badge
 * follows unread counts.
 */
package com.lenovo.club.app.page.article;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.lenovo.club.app.R;
import com.lenovo.club.app.bean.SimpleBackPage;
import com.lenovo.club.app.page.messagecenter.helper.MsgCountHelper;
import com.lenovo.club.app.pageinfo.ClubMonitor;
import com.lenovo.club.app.pageinfo.EventType;
import com.lenovo.club.app.service.messagecenter.v2.model.MsgUnreadCountData;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.shence.PropertyID;
import com.lenovo.club.app.shence.ShenCeHelper;
import com.lenovo.club.app.util.DefaultKeyHelper;
import com.lenovo.club.app.util.LoginUtils;
import com.lenovo.club.app.util.PermissionUtils;
import com.lenovo.club.app.util.StatusBarUtil;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.app.util.ThemeUtil;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.search.DefaultHotKey;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.HashMap;
import java.util.Map;

public class ClubSearchTitlebar extends FrameLayout implements View.OnClickListener, MsgCountHelper.MsgCountListener, ActivityCompat.OnRequestPermissionsResultCallback {

    private static final String TAG = "HomeSearchTitlebar";
    private Context mContext;
    private TextView mTVSearch;
    private RelativeLayout mLlParent;
    private ImageView mIvScan;
    private ImageView mIVMsg;
    private TextView mTvFyMessageCount;
    /**
     * Last progress handed to onGradientColor; changeStateGradientColor reapplies it, and it is
     * used to skip repeated work once scrolling stays past 1.
     */
    private float mPrecent;
    private View mLine;

    public static final int SEARCH_GOODS = 0;//搜商品
    public static final int SEARCH_CLUB = 1;//搜社区
    public static final int SEARCH_USER = 2;//搜用户

    /**
     * Shared by doScan and onRequestPermissionsResult, so a grant on either path ends here; only
     * the camera request code starts the QR scan.
     */
    private PermissionUtils.PermissionGrant mPermissionGrant = new PermissionUtils.PermissionGrant() {
        @Override
        public void onPermissionGranted(int requestCode) {
            if (requestCode == PermissionUtils.CODE_CAMERA) {
                UIHelper.startQRScan(mContext);
            }
        }
    };

    public ClubSearchTitlebar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }


    private void initView() {
        inflate(mContext, R.layout.home_search_title_view, this);
        mTVSearch = (TextView) findViewById(R.id.tv_search);
        mTvFyMessageCount = (TextView) findViewById(R.id.tv_fy_message_count);
        mLlParent = (RelativeLayout) findViewById(R.id.llParent);
        mIvScan = (ImageView) findViewById(R.id.iv_scan);
        mIVMsg = (ImageView) findViewById(R.id.iv_msg);
        mLine = findViewById(R.id.line);
        mTVSearch.setOnClickListener(this);
        mIvScan.setOnClickListener(this);
        mIVMsg.setOnClickListener(this);
        // Starts in the light, fully opaque state; the status bar is restyled only if the context
        // is an Activity.
        onGradientColor(0);
        // Sets the badge from the current count before any listener callback arrives.
        MsgCountHelper.checkMsgCountTextViewVisibility(mTvFyMessageCount);
        Drawable d = getResources().getDrawable(R.drawable.iv_home_search);
        // setCompoundDrawables draws nothing without bounds, so the icon is sized to a space_32
        // square here.
        d.setBounds(0, 0, getContext().getResources().getDimensionPixelOffset(R.dimen.space_32), getContext().getResources().getDimensionPixelOffset(R.dimen.space_32));

        mTVSearch.setCompoundDrawables(d, null, null, null);
    }

    public void onDarkColor(boolean dark) {
        setDarkColor(dark);
    }

    private void setDarkColor(boolean dark) {
        // The flag only controls the divider line; background and icons always switch to the dark
        // variants.
        mLine.setVisibility(dark ? View.VISIBLE : View.GONE);
        mTVSearch.setBackgroundResource(R.drawable.bg_graywhite_corners_16);
        mIvScan.setImageResource(R.drawable.iv_home_scan_dark);
        mIVMsg.setImageResource(R.drawable.iv_home_msg_dark);
    }

    public void onLightColor() {
        setLightColor();
    }

    private void setLightColor() {
        mLine.setVisibility(View.GONE);
        mTVSearch.setBackgroundResource(R.drawable.bg_white_corners_16);
        mIvScan.setImageResource(R.drawable.iv_home_scan_light);
        mIVMsg.setImageResource(R.drawable.iv_home_msg_light);
    }


    public void onGradientColor(float precent) {
        onGradientColor(precent, false);
    }

    /**
     * Example: 0.2 gives the title bar drawable at alpha 255 with light icons; 0.5 gives white at
     * alpha Math.round(127.5)=128; 1.4 gives white at alpha 255.
     */
    public void onGradientColor(float precent, boolean isForce) {
        int alpha;
        if (precent < 0.3) {
            mLlParent.setBackgroundResource(R.drawable.bg_titlebar);
            setLightColor();
            alpha = 255;
            // mutate() gives this view its own drawable state, so changing alpha does not alter
            // other users of the same resource.
            mLlParent.getBackground().mutate().setAlpha(alpha);
            setStatusBarDark();
        } else {
            // Once both the stored and new progress exceed 1, the fully opaque look is already
            // set, so a non-forced call returns early and leaves mPrecent unchanged.
            if (mPrecent > 1 && precent > 1 && !isForce) {
                return;
            }
            mLlParent.setBackgroundResource(R.color.white);
            setDarkColor(true);
            alpha = (precent >= 1) ? 255 : Math.round(255 * precent);
            mLlParent.getBackground().mutate().setAlpha(alpha);
            setStatusBarLight(precent);
        }
        Logger.debug(TAG, "precent---> " + precent);
        mPrecent = precent;
    }

    /**
     * Fixed white style with no alpha or status bar change; setDarkColor(true) shows the line,
     * which is then hidden again.
     */
    public void setSearchTitleDarkStyle() {
        mLlParent.setBackgroundResource(R.color.white);
        setDarkColor(true);
        mLine.setVisibility(GONE);
        mIvScan.setImageResource(R.drawable.iv_home_scan_dark);
        mIVMsg.setImageResource(R.drawable.iv_home_msg_dark);
    }

    /**
     * Used only for progress below 0.3; does nothing when the context is not an Activity.
     */
    private void setStatusBarDark() {
        Context context = getContext();
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            StatusBarUtil.initWindowStyle(activity, mContext.getResources().getColor(R.color.black_30), true, false);
            StatusBarUtil.fitView(activity, this);
        }
    }

    /**
     * 渐变的进度，大于1时使用完整的主题色
     *
     * @param precent
     */
    private void setStatusBarLight(float precent) {
        Context context = getContext();
        if (context instanceof Activity) {
            int primarycolor = ThemeUtil.getValueOfColorAttr(mContext, com.bun.miitmdid.R.attr.colorPrimaryDark);
            int color;
            if (precent <= 1) {
                // Progress scales the theme color's own alpha with truncation: 0.5 on alpha 255
                // gives (int)127.5=127, one less than the rounded background alpha.
                color = Color.argb((int) (precent * (float) Color.alpha(primarycolor)), Color.red(primarycolor), Color.green(primarycolor), Color.blue(primarycolor));
            } else {
                color = primarycolor;
            }

            Activity activity = (Activity) context;
            StatusBarUtil.initWindowStyle(activity, color, false, false);
            StatusBarUtil.fitView(activity, this);
        }
    }

    public void changeStateGradientColor() {
        // Forcing bypasses the past-1 skip, so backgrounds and status bar are rebuilt even when
        // scrolling has gone past 1.
        onGradientColor(mPrecent, true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_search:
                openSearch();
                break;
            case R.id.iv_scan:
                doScan();
                break;
            case R.id.iv_msg:
                openMessage();
                break;
        }
        // Tracking runs after handling, for every click, including ids not matched above.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void doScan() {
        // In browse mode the exit view is shown instead of the scanner; both branches cast
        // mContext to Activity.
        if (TDevice.isBrowseMode()) {
            TDevice.showBrowseExitView((Activity) mContext);
        } else {
            ClubMonitor.getMonitorInstance().eventAction("openClubScan", EventType.Click, true);
            PermissionUtils.requestPermission((Activity) mContext, PermissionUtils.CODE_CAMERA, mPermissionGrant);
        }
    }

    private void openSearch() {
        Bundle bundle = new Bundle();
        //上报点位值
        ClubMonitor.getMonitorInstance().eventAction("openSearchClubHome", EventType.Click, true);
        bundle.putString("app.club.lenovo_TITLE_PARAMS", "VALUE_REDIRECT_CLUB");
        bundle.putString("source", PropertyID.VALUE_PAGE_NAME.论坛.name());
        UIHelper.showSimpleBack(mContext, SimpleBackPage.SEARCH, bundle);
        Map<String, Object> properties = new HashMap<>();
        properties.put("page_type", PropertyID.VALUE_PAGE_TYPE.APP原生页面.name());
        properties.put("page_name", PropertyID.VALUE_PAGE_NAME.论坛.name());
        ShenCeHelper.track("SearchColumClick", properties);
    }

    private void openMessage() {
        ClubMonitor.getMonitorInstance().eventAction("openClubMsg", EventType.Click, true);
        // Logged-out users get a login request as a local broadcast limited to the app package,
        // carrying the page type and source page; logged-in users go straight to the message
        // center.
        if (!LoginUtils.isLogined(getContext())) {
            Intent intent = new Intent("com.lenovo.club.action.LOGIN");
            intent.setPackage("com.lenovo.club.app");
            intent.putExtra("KEY_PAGE_TYPE", PropertyID.VALUE_PAGE_TYPE.APP原生页面.name());
            intent.putExtra("KEY_SOURCE_PAGE", PropertyID.VALUE_PAGE_NAME.论坛.name());
            LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
        } else {
            Bundle args = new Bundle();
            UIHelper.showSimpleBack(getContext(), SimpleBackPage.MESSAGE_CENTER_FRAGMENT_V2, args);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // PermissionUtils calls mPermissionGrant back when the camera permission is granted.
        PermissionUtils.requestPermissionsResult((Activity) mContext, requestCode, permissions, grantResults, mPermissionGrant);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration is paired with detachment below, so count callbacks stop once the view
        // leaves its window.
        MsgCountHelper.getInstance().registerListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        MsgCountHelper.getInstance().unregisterListener(this);
    }

    @Override
    public void onMsgCount(MsgUnreadCountData unreadCountData) {
        // The payload is ignored; the badge is recomputed through the helper each time.
        MsgCountHelper.checkMsgCountTextViewVisibility(mTvFyMessageCount);
    }

    @Override
    public void onCancelMsg() {
        mTvFyMessageCount.setVisibility(GONE);
    }


    public void onNetworkHint() {
        // Uses the returned keyword as the search hint, or the default hint string when the
        // keyword is empty.
        new DefaultKeyHelper().defaultMallHotkey(new DefaultKeyHelper.Callback() {
            @Override
            public void onResult(DefaultHotKey defaultHotKey) {
                if (!StringUtils.isEmpty(defaultHotKey.getWord())) {
                    mTVSearch.setText(defaultHotKey.getWord());
                } else {
                    mTVSearch.setText(R.string.tv_hint_search);
                }
            }
        });
    }
}
