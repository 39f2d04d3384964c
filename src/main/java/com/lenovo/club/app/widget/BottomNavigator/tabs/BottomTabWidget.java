/*
 * Builds one tab of a bottom navigation bar. init inflates the tab layout and caches its icon,
 * title, badge-count and red-dot views. configRes then applies a TabResource and picks one of
 * three layouts, each sizing the icon as a fraction of one fifth of the screen width. The badge
 * count and red-dot flag are stored before they are shown, so configRes can replay them through
 * showReminder after the type changes; they appear only in the normal type. onSelected toggles the
 * selected state and can start a GIF icon.
 */
package com.lenovo.club.app.widget.BottomNavigator.tabs;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.lenovo.club.app.R;
import com.lenovo.club.app.page.TabResource;
import com.lenovo.club.app.page.messagecenter.helper.MsgCountHelper;
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.app.widget.BottomNavigator.IBottomTab;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class BottomTabWidget extends FrameLayout implements IBottomTab {

    /**
     * Icon side as a fraction of one tab width in the normal type. On a 1080 px screen a tab is
     * 216 px wide, so the icon is 75 px; getDefaultHeight uses the same ratio.
     */
    public static final double MIN_RATIO = 0.35;

    private static final String TAG = "BottomTabWidget";

    /**
     * These values are compared with res.getIconType(); setCustomType falls back to the normal
     * layout for any other value.
     */
    private static final int TYPE_NORMAL = 0;//默认底部bar类型：带图标，图标+文字
    private static final int TYPE_BIG_PIC_TEXT = 1;//大图标，图标+文字
    private static final int TYPE_ONLY_BIG_PIC = 2;//大图标，仅图标

    private ImageView mTabIcon;
    private TextView mTabTitle;
    private View mRootView;

    private TextView mTvNum;
    private ImageView mRedMsgIv;

    /**
     * Last requested reminder states, kept even while hidden so showReminder can reapply them
     * after a type change.
     */
    private boolean showRedPoint;
    private int msgNum;
    private TabResource mTabResource;
    /**
     * Decides whether the badge and red dot may be shown at all.
     */
    private int mType = 0;

    /**
     * On a 1080 px screen the only-picture icon is 194 px and the picture-with-text icon is 129
     * px.
     */
    private final double MAX_RATIO = 0.9;
    private final double MID_RATIO = 0.6;

    public BottomTabWidget(Context context) {
        super(context);
        init();
    }

    public BottomTabWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BottomTabWidget(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }


    private void init() {
        // Inflating attaches the layout to this view, so the lookups below must come after it.
        inflate(getContext(), R.layout.tab_indicator_new, this);
        mRootView = findViewById(R.id.rl_root);
        mTabIcon =  findViewById(R.id.tab_icon);
        mTabTitle =  findViewById(R.id.tab_title);
        mRedMsgIv =  findViewById(R.id.iv_msg_tip);
        mTvNum =  findViewById(R.id.tv_num);
    }

    @Override
    public void onSelected(boolean isSelected) {
        // The title follows the selection even for AiShow tabs, whose icon is left untouched.
        mTabTitle.setSelected(isSelected);
        if (mTabResource != null) {
            if (mTabResource.isAiShow()) {//固定不变的界面资源
                return;
            }
        }
        if (isSelected) {
            // setSelected runs first so that getCurrent returns the drawable for the selected
            // state; if that drawable is a GifDrawable, it is started.
            mTabIcon.setSelected(true);
            Drawable drawable = mTabIcon.getDrawable();
            if (drawable instanceof StateListDrawable) {
                StateListDrawable stateDrawable = (StateListDrawable) drawable;
                Drawable current = stateDrawable.getCurrent();
                if (current instanceof GifDrawable) {
                    GifDrawable gifDrawable = (GifDrawable) current;
                    gifDrawable.start();
                }

            }
        } else {
            mTabIcon.setSelected(false);
        }
    }

    @Override
    public void showMsgNotice(int msgCount) {
        // Zero hides the badge; any other count is formatted by MsgCountHelper.
        msgNum = msgCount;
        if (mType == TYPE_NORMAL) {
            if (msgCount == 0) {
                mTvNum.setVisibility(View.GONE);
            } else {
                mTvNum.setVisibility(View.VISIBLE);
                mTvNum.setText(MsgCountHelper.getMsgCountStr(msgCount));

            }
        } else {
            mTvNum.setVisibility(View.GONE);
        }

    }

    @Override
    public void showRedPointNotice(boolean isShow) {
        showRedPoint = isShow;
        if (mType == TYPE_NORMAL) {
            if (isShow) {
                mRedMsgIv.setVisibility(View.VISIBLE);
            } else {
                mRedMsgIv.setVisibility(View.GONE);
            }
        } else {
            mRedMsgIv.setVisibility(View.GONE);
        }

    }

    @Override
    public void configRes(TabResource res, int screenWidth) {
        mTabResource = res;
        mTabTitle.setText(res.getText());

        ColorStateList colorSelector = res.getColorSelector();
        if (colorSelector != null) {
            mTabTitle.setTextColor(colorSelector);
        }

        // AiShow tabs are forced to the only-picture layout and lose their click handling. Their
        // icon drawable, selection and reminders are not set here.
        if (res.isAiShow()) {
            setCustomType(TYPE_ONLY_BIG_PIC, screenWidth);
            mRootView.setOnClickListener(null);
            mRootView.setClickable(false);
        } else {
            setCustomType(res.getIconType(), screenWidth);
            mTabIcon.setImageDrawable(res.getIconSelector());
            // Reapplies the current selection to the new drawable, so a GIF starts if the tab is
            // already selected.
            onSelected(mTabIcon.isSelected());
            // The type may have just changed, so the stored reminders are shown or hidden again.
            showReminder();
        }
    }

    @Override
    public TabResource getConfigRes() {
        return mTabResource;
    }

    private void showReminder() {
        showRedPointNotice(showRedPoint);
        showMsgNotice(msgNum);
    }

    @Override
    public int getDefaultHeight() {
        // The height is the space_17 padding plus a normal-type icon plus the title's natural
        // height. It reads the device screen width rather than a passed width.
        Resources res = getContext().getResources();
        int separatorPadding = res.getDimensionPixelOffset(R.dimen.space_17);
        float tabWidth = TDevice.getScreenWidth(getContext()) / 5.0F;

        int iconHeight = (int) (tabWidth * MIN_RATIO);
        int textHeight = getViewWidthHeight(mTabTitle);
        return separatorPadding + iconHeight + textHeight;
    }

    private int getViewWidthHeight(View view) {
        // Measuring with UNSPECIFIED specs lets the title report its natural height, and it
        // overwrites the view's measured size.
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(w, h);
        return view.getMeasuredHeight();
    }

    @Override
    public void setTabClickListener(final TabClickListener listener) {
        // The listener receives mRootView rather than this widget; when the listener is null, the
        // click is still tracked.
        mRootView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onTabClick(mRootView);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }


    private void setCustomType(int type, int screenWidth) {
        mType = type;
        // Integer division turns the screen width into one tab width before a ratio is applied.
        screenWidth /= 5;
        int space_6 = getContext().getResources().getDimensionPixelOffset(R.dimen.space_6);
        switch (type) {
            case TYPE_BIG_PIC_TEXT:
                mTabTitle.setVisibility(VISIBLE);
                setSizeForIcon(screenWidth * MID_RATIO, space_6, 0);
                break;
            case TYPE_ONLY_BIG_PIC:
                setSizeForIcon(screenWidth * MAX_RATIO, 0, space_6);
                mTabTitle.setVisibility(GONE);
                break;
            case TYPE_NORMAL:
            default:
                mTabTitle.setVisibility(VISIBLE);
                setSizeForIcon(screenWidth * MIN_RATIO, space_6, 0);
                break;
        }
    }

    private void setSizeForIcon(double ratio, int marTopPx, int marBtmPx) {
        // The argument is already a pixel size; a value below one pixel becomes WRAP_CONTENT
        // instead of a zero-size icon.
        int size = (int) ratio;
        if (size == 0) {
            size = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        // The cast throws ClassCastException unless the icon's parent supplies margin-aware layout
        // parameters.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mTabIcon.getLayoutParams();
        params.height = size;
        params.width = size;
        params.topMargin = marTopPx;
        params.bottomMargin = marBtmPx;
        mTabIcon.setLayoutParams(params);
    }

    @Override
    public View getTabView() {
        return this;
    }

}
