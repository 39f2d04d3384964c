/*
 * A title bar view with a search box, a scan button and a message button that restyles itself and
 * the host activity's status bar as content scrolls. onGradientColor maps a scroll fraction either
 * to a fully opaque light style below 0.3 or to a white background whose alpha rises with the
 * fraction, and stores the fraction in mPrecent so changeStateGradientColor can reapply it later.
 * Clicks go to search, to camera-permission-gated QR scanning, or to the message center, which is
 * replaced by a login broadcast when the user is logged out. While attached, the view listens to
 * MsgCountHelper to show or hide the unread badge. onNetworkHint fills the search hint from a
 * fetched hot keyword.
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

/**
 * Because the class implements OnRequestPermissionsResultCallback, camera results only reach
 * onRequestPermissionsResult if the host forwards them to this view.
 */
public class ClassifyTitlebar extends FrameLayout implements View.OnClickListener, MsgCountHelper.MsgCountListener, ActivityCompat.OnRequestPermissionsResultCallback {
    private static final String TAG = "ClassifyTitlebar";
    private TextView mTVSearch;
    private TextView mTvFyMessageCount;
    private ImageView mIvScan;
    private ImageView mIVMsg;
    private RelativeLayout mLlParent;
    private View mLine;
    /**
     * Holds the last fraction applied by onGradientColor. The early-return check reads it, and
     * changeStateGradientColor replays it.
     */
    private float mPrecent;
    private Context mContext;

    public ClassifyTitlebar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // doScan and onRequestPermissionsResult cast this context to Activity, so those paths need
        // the view to be inflated with an Activity context.
        mContext = context;
        initView();
    }



    private void initView() {
        inflate(mContext, R.layout.classify_title_view, this);
        mTVSearch = findViewById(R.id.tv_search);
        mTvFyMessageCount = (TextView) findViewById(R.id.tv_fy_message_count);
        mLlParent = findViewById(R.id.llParent);
        mIvScan = findViewById(R.id.iv_scan);
        mIVMsg = findViewById(R.id.iv_msg);
        mLine = findViewById(R.id.line);
        mTVSearch.setOnClickListener(this);
        mIvScan.setOnClickListener(this);
        mIVMsg.setOnClickListener(this);
        // Starts in the light style at fraction 0. When hosted by an Activity, this also sets the
        // status bar.
        onGradientColor(0f);
        MsgCountHelper.checkMsgCountTextViewVisibility(mTvFyMessageCount);
        // setCompoundDrawables does not apply intrinsic bounds, so setting explicit bounds of
        // space_15 on both sides is what makes the icon draw at all.
        Drawable drawableleft = getResources().getDrawable(R.drawable.classify_search_img);
        drawableleft.setBounds(0, 0, getContext().getResources().getDimensionPixelOffset(R.dimen.space_15), getContext().getResources().getDimensionPixelOffset(R.dimen.space_15));
        mTVSearch.setCompoundDrawables(drawableleft,null,null,null);

    }



    /**
     * 暗色状态栏
     */
    public void onDarkColor(boolean needLine) {
        setDarkColor(needLine);
    }

    private void setDarkColor(boolean needLine) {
        mLine.setVisibility(needLine ? VISIBLE : GONE);
        mTVSearch.setBackgroundResource(R.drawable.bg_f6_corners_18);
        mIvScan.setImageResource(R.drawable.iv_home_scan_dark);
        mIVMsg.setImageResource(R.drawable.classify_msg_img);
    }

    /**
     * 亮色状态栏
     */
    public void onLightColor() {
        setLightColor();
    }

    private void setLightColor() {
        mLine.setVisibility(GONE);
        mTVSearch.setBackgroundResource(R.drawable.bg_f6_corners_18);
        mIvScan.setImageResource(R.drawable.iv_home_scan_light);
        mIVMsg.setImageResource(R.drawable.classify_msg_img);
    }

    /**
     * 渐变色
     *
     * @param percent
     */
    public void onGradientColor(float percent) {
        onGradientColor(percent, false);
    }

    /**
     * 渐变色
     *
     * @param percent
     */
    public void onGradientColor(float percent, boolean needLine) {
        // Below 0.3 the fraction only picks the light style; for example, 0.2 gives bg_titlebar at
        // full opacity with no fade.
        if (percent < 0.3) {
            mLlParent.setBackgroundResource(R.drawable.bg_titlebar);
            setLightColor();
            // mutate() gives this background its own drawable state, so the alpha change does not
            // spread to other users of the same resource.
            mLlParent.getBackground().mutate().setAlpha(0xff);
            setStatusBarDark();
        } else {
            // Once both the stored and the new fraction exceed 1, the bar is already fully white,
            // so the method returns early unless a line is requested. In that case mPrecent is not
            // updated; for example, 1.5 after 1.2 leaves mPrecent at 1.2.
            if (mPrecent > 1 && percent > 1 && !needLine) {
                return;
            }
            mLlParent.setBackgroundResource(R.color.white);
            // Every call in this branch shows the divider, whatever needLine is. needLine only
            // affects the early return above.
            setDarkColor(true);
            // For example, 0.5 gives Math.round(127.5) = 128, and any value of 1 or more clamps to
            // 255.
            int alpha = percent >= 1 ? 255 : Math.round(255 * percent);
            mLlParent.getBackground().mutate().setAlpha(alpha);
            setStatusBarLight(percent);
        }

        Logger.debug(TAG, "precent---> " + percent);
        mPrecent = percent;
    }


    public static final int SEARCH_GOODS = 0;
    public static final int SEARCH_CLUB = 1;
    public static final int SEARCH_USER = 2;


    /**
     * Applies the white dark style without a fade, then hides the divider that setDarkColor just
     * showed. It also swaps in a different message icon from the one setDarkColor uses.
     */
    public void setSearchTitleDarkStyle(){
        mLlParent.setBackgroundResource(R.color.white);
        setDarkColor(true);
        mLine.setVisibility(GONE);
        mIvScan.setImageResource(R.drawable.iv_home_scan_dark);
        mIVMsg.setImageResource(R.drawable.iv_home_msg_dark);
    }


    private void setStatusBarDark() {
        Context context = getContext();
        // Only an Activity context changes the status bar; any other context leaves the window as
        // it is.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            StatusBarUtil.initWindowStyle(activity, mContext.getResources().getColor(R.color.black_30), true, false);
            StatusBarUtil.fitView(activity, this);
        }
    }

    /**
     * 设置状态栏颜色
     *
     * @param percent
     */
    private void setStatusBarLight(float percent) {
        Context context = getContext();
        if (context instanceof Activity) {
            int primaryDarkColor = ThemeUtil.getValueOfColorAttr(mContext, R.attr.colorPrimaryDark);
            int color = primaryDarkColor;
            // At or below 1, the theme's colorPrimaryDark alpha is scaled by the fraction. For
            // example, alpha 255 at 0.4 gives 102, because the compound assignment truncates back
            // to int. Above 1 the color is used unchanged.
            if (percent <= 1) {
                int alpha = Color.alpha(primaryDarkColor);
                alpha *= percent;
                color = Color.argb(alpha, Color.red(primaryDarkColor), Color.green(primaryDarkColor), Color.blue(primaryDarkColor));
            }
            Activity activity = (Activity) context;
            StatusBarUtil.initWindowStyle(activity, color, false, false);
            StatusBarUtil.fitView(activity, this);
        }
    }

    /**
     * Passes needLine true so the early return in onGradientColor cannot skip the work, and the
     * stored fraction is fully reapplied.
     */
    public void changeStateGradientColor() {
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
        // The click is tracked for analytics after dispatch, including for any id not matched
        // above.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    /**
     * This callback is shared by the request in doScan and by onRequestPermissionsResult. Only
     * CODE_CAMERA leads to an action, opening the QR scanner.
     */
    private PermissionUtils.PermissionGrant mPermissionGrant = new PermissionUtils.PermissionGrant() {
        @Override
        public void onPermissionGranted(int requestCode) {
            switch (requestCode) {
                case PermissionUtils.CODE_CAMERA:
                    UIHelper.startQRScan(mContext);
                    break;
            }
        }
    };


    private void doScan() {
        // In browse mode, the exit view is shown instead, and both monitoring and the permission
        // request are skipped.
        if (TDevice.isBrowseMode()) {
            TDevice.showBrowseExitView((Activity) mContext);
            return;
        }
        ClubMonitor.getMonitorInstance().eventAction("openClubScan", EventType.Click, true);
        PermissionUtils.requestPermission((Activity) mContext, PermissionUtils.CODE_CAMERA, mPermissionGrant);
    }

    private void openSearch() {
        Bundle params = new Bundle();
        String tittle = mContext.getResources().getString(R.string.lenovo_search_str);
        ClubMonitor.getMonitorInstance().eventAction("openSearch", EventType.Click, true);
        // The search page gets its title and its source page name through these bundle keys.
        params.putString("app.club.lenovo_TITLE_PARAMS", tittle);
        params.putString("KEY_SEARCH_SOURCE", PropertyID.VALUE_PAGE_NAME.分类.name());
        UIHelper.showSimpleBack(mContext, SimpleBackPage.SEARCH_MALL, params);
        HashMap<String,Object> propertiesMap = new HashMap<>();
        propertiesMap.put("page_type", PropertyID.VALUE_PAGE_TYPE.APP原生页面.name());
        propertiesMap.put("page_name", PropertyID.VALUE_PAGE_NAME.分类.name());
        ShenCeHelper.track("SearchColumClick",propertiesMap);
    }

    private void openMessage() {
        ClubMonitor.getMonitorInstance().eventAction("openClubMsg", EventType.Click, true);
        // A logged-out user triggers a local login broadcast that is limited to the app's package
        // and carries the page type and source for tracking. A logged-in user opens the message
        // center directly.
        if (!LoginUtils.isLogined(getContext())) {
            Intent intent = new Intent("com.lenovo.club.action.LOGIN");
            intent.setPackage("com.lenovo.club.app");
            intent.putExtra("KEY_PAGE_TYPE", PropertyID.VALUE_PAGE_TYPE.APP原生页面.name());
            intent.putExtra("KEY_SOURCE_PAGE", PropertyID.VALUE_PAGE_NAME.分类.name());
            LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
        } else {
            Bundle bundle = new Bundle();
            UIHelper.showSimpleBack(getContext(), SimpleBackPage.MESSAGE_CENTER_FRAGMENT_V2, bundle);
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionUtils.requestPermissionsResult((Activity) mContext,
                requestCode, permissions, grantResults, mPermissionGrant);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registering in onAttachedToWindow and unregistering in onDetachedFromWindow keeps badge
        // updates limited to the period when the view is on screen.
        MsgCountHelper.getInstance().registerListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        MsgCountHelper.getInstance().unregisterListener(this);
    }

    @Override
    public void onMsgCount(MsgUnreadCountData messageCount) {
        // The passed data is ignored; badge visibility is recomputed through the helper.
        MsgCountHelper.checkMsgCountTextViewVisibility(mTvFyMessageCount);

    }

    @Override
    public void onCancelMsg() {
        mTvFyMessageCount.setVisibility(GONE);
    }


    /**
     * Each call creates a new DefaultKeyHelper. An empty word falls back to the default search
     * hint string.
     */
    public void onNetworkHint() {
        DefaultKeyHelper mDefaultKeyHelper = new DefaultKeyHelper();
        mDefaultKeyHelper.defaultMallHotkey(new DefaultKeyHelper.Callback() {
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
