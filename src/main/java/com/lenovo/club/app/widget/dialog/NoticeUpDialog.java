/*
 * Shows a non-cancellable prompt asking the user to turn on push notifications, with image,
 * wording and text style chosen by the integer type given to the constructor. onCreate inflates
 * the layout, binds the views through ButterKnife and calls initView, which sizes the window and
 * hands off to one setup method per type; each setup method ends in setTextViewSetting to style
 * the three content lines. Tapping close stores a day-aligned time in shared preferences under a
 * key chosen by type group, then dismisses; tapping the open button launches notification
 * settings. Each button tap is logged to ClubMonitor with the caller's pointType.
 */
package com.lenovo.club.app.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lenovo.club.app.R;
import com.lenovo.club.app.core.util.DateUtils;
import com.lenovo.club.app.core.util.SharePrefUtil;
import com.lenovo.club.app.pageinfo.ClubMonitor;
import com.lenovo.club.app.pageinfo.EventType;
import com.lenovo.club.app.util.NotificationsUtils;
import com.lenovo.club.app.util.TDevice;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class NoticeUpDialog extends Dialog implements View.OnClickListener {

    /**
     * Preference keys for the time stored on close: HOME is for type 1, CLUB is shared by types 2
     * to 5, SERVICE is for type 6 and INVITE is for type 7.
     */
    public static final String TAG_NOTICE_HOME_TIME = "TAG_NOTICE_HOME_TIME";
    public static final String TAG_NOTICE_CLUB_TIME = "TAG_NOTICE_CLUB_TIME";
    public static final String TAG_NOTICE_INVITE_TIME = "TAG_NOTICE_INVITE_TIME";
    public static final String TAG_NOTICE_SERVICE_TIME = "TAG_NOTICE_SERVICE_TIME";
    /**
     * Preference key that onClick sets to 3 whenever the home prompt is closed.
     */
    public static final String TAG_NOTICE_HOME_CODE = "TAG_NOTICE_HOME_CODE";
    public static final String TAG_NOTICE_SERVICE_TYPE = "TAG_NOTICE_SERVICE_TYPE";
    public static final String TAG_NOTICE_SERVICE_CLICK_TIME = "TAG_NOTICE_SERVICE_CLICK_TIME";
    /** 首页弹窗当时不能展示时置为true，切回首页Tab时再展示 */
    public static boolean needShowOnHome = false;

    /**
     * Values for the type constructor argument. Any other value skips all per-type setup in
     * initView, and on close it stores nothing but still dismisses.
     */
    public static final int TAG_NOTICE_HOME_DIALOG = 1;
    public static final int TAG_NOTICE_FOLLOW_DIALOG = 2;
    public static final int TAG_NOTICE_COMMENT_DIALOG = 3;
    public static final int TAG_NOTICE_FABULOUS_DIALOG = 4;
    public static final int TAG_NOTICE_CHAT_DIALOG = 5;
    public static final int TAG_NOTICE_SERVICE_DIALOG = 6;
    public static final int TAG_NOTICE_INVITE_DIALOG = 7;

    @BindView(R.id.tv_home_notice_title)
    TextView mTvHomeNoticeTitle;
    @BindView(R.id.img_home_notice)
    ImageView mImgHomeNotice;
    @BindView(R.id.img_home_notice_close)
    ImageView mImgHomeNoticeClose;
    @BindView(R.id.tv_home_notice_content_one)
    TextView mTvHomeNoticeContentOne;
    @BindView(R.id.tv_home_notice_content_two)
    TextView mTvHomeNoticeContentTwo;
    @BindView(R.id.tv_home_notice_content_three)
    TextView mTvHomeNoticeContentThree;
    @BindView(R.id.tv_home_notice_up)
    TextView mTvHomeNoticeUp;
    /**
     * Its row is shown only for the home, follow, comment, like and chat types; checked at close
     * time, it stretches the stored time from two days to seven.
     */
    @BindView(R.id.notice_dialog_fallback_checkbox)
    CheckBox mCheckBox;
    @BindView(R.id.rl_notice_dialog_checkbox)
    RelativeLayout mRlCheckBox;

    /**
     * One of the TAG_NOTICE_*_DIALOG values, fixed for the dialog's lifetime and read by both
     * initView and onClick.
     */
    private int type;
    /**
     * Handed to NotificationsUtils.openPush when the open button is tapped, rather than the
     * dialog's own Context.
     */
    private Activity mActivity;
    /**
     * Passed unchanged to every ClubMonitor event this dialog logs.
     */
    private String pointType;

    /**
     * 构造
     */
    public NoticeUpDialog(Context context, int themeResId, int type, Activity activity, String pointType) {
        super(context, themeResId);
        this.type = type;
        this.mActivity = activity;
        this.pointType = pointType;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back press and outside taps cannot close it, so the dialog dismisses itself only from
        // the close icon or, for the service type, the open button.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.dialog_notice_layout);
        // Views must be bound before initView, which uses every bound field.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        int homeNoticeWidth = getContext().getResources().getDimensionPixelOffset(R.dimen.space_260);
        // Fallback of three quarters of the screen, computed in float and then truncated: a 1080
        // px screen gives 810.
        final int widthSize = (int) (TDevice.getScreenWidth(getContext()) * 3 / (float) 4);
        // The fixed width is kept unless it is wider than the whole screen. For example, a 780 px
        // dimension on a 720 px screen becomes 540 px.
        if (homeNoticeWidth > TDevice.getScreenWidth(getContext())) {
            homeNoticeWidth = widthSize;
        }
        // Writing the width into the window attributes is what sizes the dialog; the height is
        // left as the theme and layout set it.
        WindowManager.LayoutParams attrs = getWindow().getAttributes();
        attrs.width = homeNoticeWidth;
        getWindow().setAttributes(attrs);

        mTvHomeNoticeUp.setOnClickListener(this);
        mImgHomeNoticeClose.setOnClickListener(this);

        if (type == TAG_NOTICE_HOME_DIALOG) {
            setHomeDialog();
        } else if (type == TAG_NOTICE_FOLLOW_DIALOG) {
            setFollowDialog();
        } else if (type == TAG_NOTICE_COMMENT_DIALOG) {
            setCommentDialog();
        } else if (type == TAG_NOTICE_FABULOUS_DIALOG) {
            setFabulousDialog();
        } else if (type == TAG_NOTICE_CHAT_DIALOG) {
            setChatDialog();
        } else if (type == TAG_NOTICE_SERVICE_DIALOG) {
            setServiceDialog();
        } else if (type == TAG_NOTICE_INVITE_DIALOG) {
            setInviteDialog();
        }
    }

    /**
     * 邀约
     */
    private void setInviteDialog() {
        // With the checkbox row hidden, the user cannot pick the seven-day option for this prompt.
        mRlCheckBox.setVisibility(View.GONE);
        mImgHomeNotice.setImageResource(R.drawable.dialog_home_notice);
        mTvHomeNoticeTitle.setVisibility(View.VISIBLE);
        mTvHomeNoticeContentOne.setText("活动开奖通知");
        mTvHomeNoticeContentTwo.setText("及时了解中奖状态");
        mTvHomeNoticeContentOne.setTextColor(getContext().getResources().getColor(R.color.home_black));
        mTvHomeNoticeContentTwo.setTextColor(getContext().getResources().getColor(R.color.home_black));
        mTvHomeNoticeContentThree.setVisibility(View.GONE);
        // The invite and service lines share the larger 16 size, in bold and without the tick
        // icon.
        setTextViewSetting(false, getContext().getResources().getDimensionPixelSize(R.dimen.space_16), true);
    }

    /**
     * 沟通提醒
     */
    private void setServiceDialog() {
        mRlCheckBox.setVisibility(View.GONE);
        mImgHomeNotice.setImageResource(R.drawable.dialog_home_notice);
        // Unlike the invite variant, the service variant also hides the title.
        mTvHomeNoticeTitle.setVisibility(View.GONE);
        mTvHomeNoticeContentOne.setText("为了更好的为您服务");
        mTvHomeNoticeContentTwo.setText("建议开启消息提醒");
        mTvHomeNoticeContentOne.setTextColor(getContext().getResources().getColor(R.color.home_black));
        mTvHomeNoticeContentTwo.setTextColor(getContext().getResources().getColor(R.color.home_black));
        mTvHomeNoticeContentThree.setVisibility(View.GONE);
        setTextViewSetting(false, getContext().getResources().getDimensionPixelSize(R.dimen.space_16), true);
    }

    /**
     * 私信
     */
    private void setChatDialog() {
        mRlCheckBox.setVisibility(View.VISIBLE);
        mImgHomeNotice.setImageResource(R.drawable.dialog_chat_notice);
        mTvHomeNoticeTitle.setVisibility(View.VISIBLE);
        mTvHomeNoticeContentOne.setText("  私信已发送，想第一时间接收");
        mTvHomeNoticeContentTwo.setText("  回复提醒嘛? 快去开启通知吧");
        mTvHomeNoticeContentOne.setTextColor(getContext().getResources().getColor(R.color.bottom_tab_unselected_default_color));
        mTvHomeNoticeContentTwo.setTextColor(getContext().getResources().getColor(R.color.bottom_tab_unselected_default_color));
        mTvHomeNoticeContentThree.setVisibility(View.GONE);
        // Follow, comment, like and chat share this small, normal-weight style without icons; they
        // differ only in image and wording.
        setTextViewSetting(false, getContext().getResources().getDimensionPixelSize(R.dimen.space_11), false);
    }

    /**
     * 点赞
     */
    private void setFabulousDialog() {
        mRlCheckBox.setVisibility(View.VISIBLE);
        mImgHomeNotice.setImageResource(R.drawable.dialog_fabulous_notice);
        mTvHomeNoticeTitle.setVisibility(View.VISIBLE);
        mTvHomeNoticeContentOne.setText("  点赞成功，想第一时间接收推送内容");
        mTvHomeNoticeContentTwo.setText("  的更新提醒嘛? 快去开启通知吧!");
        mTvHomeNoticeContentOne.setTextColor(getContext().getResources().getColor(R.color.bottom_tab_unselected_default_color));
        mTvHomeNoticeContentTwo.setTextColor(getContext().getResources().getColor(R.color.bottom_tab_unselected_default_color));
        mTvHomeNoticeContentThree.setVisibility(View.GONE);
        setTextViewSetting(false, getContext().getResources().getDimensionPixelSize(R.dimen.space_11), false);
    }

    /**
     * 评论
     */
    private void setCommentDialog() {
        mRlCheckBox.setVisibility(View.VISIBLE);
        mImgHomeNotice.setImageResource(R.drawable.dialog_comment_notice);
        mTvHomeNoticeTitle.setVisibility(View.VISIBLE);
        mTvHomeNoticeContentOne.setText("  评论成功，想第一时间接收推送内容");
        mTvHomeNoticeContentTwo.setText("  的更新提醒嘛? 快去开启通知吧!");
        mTvHomeNoticeContentOne.setTextColor(getContext().getResources().getColor(R.color.bottom_tab_unselected_default_color));
        mTvHomeNoticeContentTwo.setTextColor(getContext().getResources().getColor(R.color.bottom_tab_unselected_default_color));
        mTvHomeNoticeContentThree.setVisibility(View.GONE);
        setTextViewSetting(false, getContext().getResources().getDimensionPixelSize(R.dimen.space_11), false);
    }

    /**
     * 关注
     */
    private void setFollowDialog() {
        mRlCheckBox.setVisibility(View.VISIBLE);
        mImgHomeNotice.setImageResource(R.drawable.dialog_follow_notice);
        mTvHomeNoticeTitle.setVisibility(View.VISIBLE);
        mTvHomeNoticeContentOne.setText("  关注成功，想第一时间接收推送内容");
        mTvHomeNoticeContentTwo.setText("  的更新提醒嘛? 快去开启通知吧!");
        mTvHomeNoticeContentOne.setTextColor(getContext().getResources().getColor(R.color.bottom_tab_unselected_default_color));
        mTvHomeNoticeContentTwo.setTextColor(getContext().getResources().getColor(R.color.bottom_tab_unselected_default_color));
        mTvHomeNoticeContentThree.setVisibility(View.GONE);
        setTextViewSetting(false, getContext().getResources().getDimensionPixelSize(R.dimen.space_11), false);
    }

    /**
     * 首页
     */
    private void setHomeDialog() {
        mRlCheckBox.setVisibility(View.VISIBLE);
        mImgHomeNotice.setImageResource(R.drawable.dialog_home_notice);
        mTvHomeNoticeTitle.setVisibility(View.VISIBLE);
        mTvHomeNoticeContentOne.setText("  订单物流进度及时掌握");
        mTvHomeNoticeContentTwo.setText("  商品降价提示不再错过");
        // Only the home variant fills and shows the third line. Other types hide it, so
        // setTextViewSetting's changes to it have no visible effect there.
        mTvHomeNoticeContentThree.setText("  平台福利权益实时领取");
        mTvHomeNoticeContentOne.setTextColor(getContext().getResources().getColor(R.color.bottom_tab_unselected_default_color));
        mTvHomeNoticeContentTwo.setTextColor(getContext().getResources().getColor(R.color.bottom_tab_unselected_default_color));
        mTvHomeNoticeContentThree.setVisibility(View.VISIBLE);
        // Passing true puts the tick icon before each of the three lines.
        setTextViewSetting(true, getContext().getResources().getDimensionPixelSize(R.dimen.space_11), false);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.img_home_notice_close) {
            ClubMonitor.getMonitorInstance().eventAction("closePushDialog", EventType.COLLECTION, pointType, true);
            // Starts from the beginning of the current day, so the stored time falls on a day
            // boundary rather than N days after the tap: 604800000 ms is 7 days and 172800000 ms
            // is 2 days.
            long tempTime = DateUtils.getStartTimeNowDay();
            // 勾选则7天内不再提示，否则2天
            if(mCheckBox.isChecked()){
                tempTime = tempTime + 604800000L;
            } else {
                tempTime = DateUtils.getStartTimeNowDay() + 172800000L;
            }
            // Each group writes its own key, so closing one prompt leaves the other groups' stored
            // times untouched.
            if (type == TAG_NOTICE_HOME_DIALOG) {
                SharePrefUtil.saveLong(getContext(), TAG_NOTICE_HOME_TIME, tempTime);
                SharePrefUtil.saveInt(getContext(), TAG_NOTICE_HOME_CODE, 3);
            } else if (type == TAG_NOTICE_FOLLOW_DIALOG || type == TAG_NOTICE_COMMENT_DIALOG || type == TAG_NOTICE_FABULOUS_DIALOG || type == TAG_NOTICE_CHAT_DIALOG) {
                long time = tempTime;
                SharePrefUtil.saveLong(getContext(), TAG_NOTICE_CLUB_TIME, time);
            } else if (type == TAG_NOTICE_SERVICE_DIALOG) {
                // The service prompt always stores two days ahead, whatever the checkbox state.
                SharePrefUtil.saveLong(getContext(), TAG_NOTICE_SERVICE_TIME, DateUtils.getStartTimeNowDay() + 172800000L);
            } else if (type == TAG_NOTICE_INVITE_DIALOG) {
               long time = tempTime;
                SharePrefUtil.saveLong(getContext(), TAG_NOTICE_INVITE_TIME, time);
            }
            dismiss();
        } else if (i == R.id.tv_home_notice_up) {
            ClubMonitor.getMonitorInstance().eventAction("goOpenPush", EventType.COLLECTION, pointType, true);
            // For types other than service, opening settings neither dismisses the dialog nor
            // stores a time, so the prompt is still showing when the user comes back.
            NotificationsUtils.openPush(mActivity, 3456);
            // The service type is the only one that stores its time and dismisses on this button,
            // using the same two-day span as its close path.
            if(type == TAG_NOTICE_SERVICE_DIALOG){
                SharePrefUtil.saveLong(getContext(), TAG_NOTICE_SERVICE_TIME, DateUtils.getStartTimeNowDay() + 172800000L);
                dismiss();
            }
        }
        // Runs for every click routed here, after any dismiss, so the analytics hook sees taps on
        // both buttons.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Applies one icon choice, pixel text size and weight to all three content lines. textSize is
     * read as pixels because every caller passes a getDimensionPixelSize result.
     */
    private void setTextViewSetting(boolean vis, float textSize, boolean isBold) {
        Drawable drawable = getContext().getResources().getDrawable(R.drawable.dialog_home_notice_yes);// 必须设置图片大小，否则不显示
        // The tick becomes a square whose side is the space_10 dimension, and the same Drawable
        // instance is shared by all three lines.
        drawable.setBounds(0, 0, getContext().getResources().getDimensionPixelOffset(R.dimen.space_10), getContext().getResources().getDimensionPixelOffset(R.dimen.space_10));

        if (vis) {
            mTvHomeNoticeContentOne.setCompoundDrawables(drawable, null, null, null);
            mTvHomeNoticeContentTwo.setCompoundDrawables(drawable, null, null, null);
            mTvHomeNoticeContentThree.setCompoundDrawables(drawable, null, null, null);
        } else {
            // Clearing with nulls removes any left icon the layout may have set.
            mTvHomeNoticeContentOne.setCompoundDrawables(null, null, null, null);
            mTvHomeNoticeContentTwo.setCompoundDrawables(null, null, null, null);
            mTvHomeNoticeContentThree.setCompoundDrawables(null, null, null, null);
        }
        mTvHomeNoticeContentOne.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        mTvHomeNoticeContentTwo.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        mTvHomeNoticeContentThree.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

        if (isBold) {
            mTvHomeNoticeContentOne.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            mTvHomeNoticeContentTwo.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            mTvHomeNoticeContentThree.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            mTvHomeNoticeContentOne.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            mTvHomeNoticeContentTwo.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            mTvHomeNoticeContentThree.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }

}
