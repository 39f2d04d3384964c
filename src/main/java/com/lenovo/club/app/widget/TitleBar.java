/*
 * A reusable title bar that inflates its layout into itself, looks up each child view once, and
 * then lets screens switch parts on through setters. Those parts are a left icon or text, a centre
 * title with an optional description image, right icon or text buttons, or a search mode. Most
 * setters make their target visible before setting content. The plain title setters also reset the
 * title area's click listener, so the order of calls matters. Getters hand out the raw child views
 * for changes not covered by the setters.
 */
package com.lenovo.club.app.widget;

import android.app.Activity;
import android.content.Context;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lenovo.club.app.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * @文件名：TitleBar
 * @描述： 标题栏
 */

public class TitleBar extends LinearLayout {


    /**
     * Same object as this bar, because inflate with a non-null root attaches the layout to that
     * root and returns the root.
     */
    private View view;
    private LinearLayout ll_titleLeftRootView;
    private ImageView iv_titleBarLeftImageButton;
    private ImageView iv_titleBarRightImageButton;
    private TextView tv_titleBarRightTitleView;
    private TextView tv_titleBarTitleView;
    private RelativeLayout rl_titleBarSearchRootView;
    private FrameLayout fl_titleRightRootView;
    private RelativeLayout rl_titleRoot;
    private ImageView iv_titleBar_search_left;
    private TextView tv_title_search_close;
    private ImageView iv_titleBar_search_showtype;
    private ClearEditText et_title_search;
    private ImageView iv_titleBar_right;
    private TextView tv_titleBarLeftView;
    private LinearLayout ll_title_layout;
    private ImageView iv_title_img_desc;
    private View v_titleBar_line;


    public ImageView getIv_titleBar_right() {
        return iv_titleBar_right;
    }

    public ImageView getIv_titleBar_search_showtype() {
        return iv_titleBar_search_showtype;
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attaches the layout's views as children of this bar; initUI must follow, since every
        // setter relies on the fields it fills.
        view = LayoutInflater.from(context).inflate(R.layout.linearlayout_view_title_bar, this);
        initUI();
    }

    /**
     * Looks up each child by id and caches it in a field; it is called from the constructor, and
     * calling it again only repeats the lookups.
     */
    public void initUI() {
        ll_title_layout = (LinearLayout) view.findViewById(R.id.ll_title_layuot);
        iv_titleBarLeftImageButton = (ImageView) view.findViewById(R.id.iv_titleBar_image_left);
        tv_titleBarRightTitleView = (TextView) view.findViewById(R.id.tv_titleBar_text_right);
        tv_titleBarTitleView = (TextView) view.findViewById(R.id.tv_titleBar_text_title);
        rl_titleRoot = (RelativeLayout) view.findViewById(R.id.rl_titleBar_title_root);
        ll_titleLeftRootView = (LinearLayout) view.findViewById(R.id.ll_titleBar_image_left_layout);
        rl_titleBarSearchRootView = (RelativeLayout) view.findViewById(R.id.rl_titleBar_search_layout);
        fl_titleRightRootView = (FrameLayout) view.findViewById(R.id.fl_titleBar_right_layout);
        iv_titleBarRightImageButton = (ImageView) view.findViewById(R.id.iv_titleBar_image_right);
        iv_title_img_desc = (ImageView) view.findViewById(R.id.iv_title_img_desc);
        tv_titleBarLeftView = (TextView) view.findViewById(R.id.tv_left_title);
        iv_titleBar_search_left = (ImageView) view.findViewById(R.id.iv_titleBar_search_left);
        et_title_search = view.findViewById(R.id.et_title_search);
        tv_title_search_close = (TextView) view.findViewById(R.id.tv_title_search_close);
        iv_titleBar_right = view.findViewById(R.id.iv_titlebar_right);
        v_titleBar_line = view.findViewById(R.id.v_titleBar_line);
        iv_titleBar_search_showtype = view.findViewById(R.id.tv_title_search_showtype);
    }

    //设置左侧 图标按钮
    public void setLeftImageview(int res, OnClickListener onClickListener) {
        // Forces the icon visible whatever its visibility in the layout, then sets the listener
        // and drawable.
        iv_titleBarLeftImageButton.setVisibility(VISIBLE);
        iv_titleBarLeftImageButton.setOnClickListener(onClickListener);
        iv_titleBarLeftImageButton.setImageResource(res);
    }

    //设置左侧 图标按钮 默认返回操作
    public void setLeftImageViewDefault(final Activity activity) {
        // With a null activity nothing changes, so the icon keeps its current visibility and any
        // earlier listener; the image is never set here, so the layout's drawable is what shows.
        if (activity != null) {
            iv_titleBarLeftImageButton.setVisibility(VISIBLE);
            iv_titleBarLeftImageButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closes the screen first, then reports the click to Sensors analytics.
                    activity.finish();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }


    //设置中间 标题
    public void setTitleText(String text) {
        // Each plain title setter hides the description image and clears the title area's click
        // listener, so setOnTitleClickListener must be called after it, not before.
        tv_titleBarTitleView.setVisibility(VISIBLE);
        tv_titleBarTitleView.setText(text);
        iv_title_img_desc.setVisibility(View.GONE);
        ll_title_layout.setOnClickListener(null);
    }

    public void setTitleText(Spanned html) {
        tv_titleBarTitleView.setVisibility(VISIBLE);
        tv_titleBarTitleView.setText(html);
        iv_title_img_desc.setVisibility(View.GONE);
        ll_title_layout.setOnClickListener(null);
    }

    /**
     * Takes a string resource id, not a number to display.
     */
    public void setTitleText(int text) {
        tv_titleBarTitleView.setVisibility(VISIBLE);
        tv_titleBarTitleView.setText(text);
        iv_title_img_desc.setVisibility(View.GONE);
        ll_title_layout.setOnClickListener(null);
    }

    //设置中间 标题
    public void setTitleTextWithImg(String text) {
        // Unlike setTitleText, this keeps any title click listener already set, so a tappable
        // title with its description image can be built in either call order.
        tv_titleBarTitleView.setVisibility(VISIBLE);
        tv_titleBarTitleView.setText(text);
        iv_title_img_desc.setVisibility(View.VISIBLE);
    }

    //设置中间 标题
    public void setTitleTextWithImg(int text) {
        tv_titleBarTitleView.setVisibility(VISIBLE);
        tv_titleBarTitleView.setText(text);
        iv_title_img_desc.setVisibility(View.VISIBLE);
    }

    public void setOnTitleClickListener(OnClickListener onClickListener) {
        ll_title_layout.setOnClickListener(onClickListener);
    }

    //设置右侧 图标按钮
    public void setRightImageButton(int res, OnClickListener onClickListener) {
        // The click listener goes on the whole right container, not the icon, so the tap area is
        // the container's bounds.
        fl_titleRightRootView.setVisibility(VISIBLE);
        fl_titleRightRootView.setOnClickListener(onClickListener);
        iv_titleBarRightImageButton.setVisibility(VISIBLE);
        iv_titleBarRightImageButton.setImageResource(res);
    }

    //设置右侧 只有图标
    public void setRightImageButtonResource(int res) {
        // Unlike setRightImageButton, this leaves the right container's visibility and click
        // listener as they are.
        iv_titleBarRightImageButton.setVisibility(VISIBLE);
        iv_titleBarRightImageButton.setImageResource(res);
    }

    //设置右侧 文本按钮
    public void setRightTitleText(String text, OnClickListener onClickListener) {
        tv_titleBarRightTitleView.setVisibility(VISIBLE);
        tv_titleBarRightTitleView.setOnClickListener(onClickListener);
        tv_titleBarRightTitleView.setText(text);
    }

    /**
     * Sets the right text view's background and leaves its text unchanged.
     */
    public void setRightTitleBgImg(int resId, OnClickListener onClickListener) {
        tv_titleBarRightTitleView.setVisibility(VISIBLE);
        tv_titleBarRightTitleView.setOnClickListener(onClickListener);
        tv_titleBarRightTitleView.setBackgroundResource(resId);

    }

    //设置文本按钮 是否隐藏 或者显示
    public void setRightTitleTextVisblity(int visble) {
        // Takes a View visibility constant such as VISIBLE, INVISIBLE or GONE.
        tv_titleBarRightTitleView.setVisibility(visble);
    }

    //设置左侧  文本
    public void setLeftTitletext(String text) {
        tv_titleBarLeftView.setVisibility(VISIBLE);
        tv_titleBarLeftView.setText(text);
    }

    //设置左侧  文本
    public void setLeftTitletext(int text) {
        tv_titleBarLeftView.setVisibility(VISIBLE);
        tv_titleBarLeftView.setText(text);
    }


    //设置文本按钮 是否隐藏 或者显示
    public void setLeftTitleVisbilty(int visble) {
        tv_titleBarLeftView.setVisibility(VISIBLE);
        tv_titleBarLeftView.setVisibility(visble);
    }

    //设置 标题背景为蓝色
    public void setTitleBackgroundBlue(int res) {
        // Only the background resource of the title root changes; the colour shown is whatever res
        // points to.
        rl_titleRoot.setBackgroundResource(res);
    }

    public void setRightTextColor(int res) {
        tv_titleBarRightTitleView.setVisibility(VISIBLE);
        // setTextColor takes a colour value, not a colour resource id; the right text is also made
        // visible even if it has no text yet.
        tv_titleBarRightTitleView.setTextColor(res);
    }

    /**
     * The getters return the live child views, so changes made through them act on this bar
     * directly.
     */
    public ImageView getIv_titleBarLeftImageButton() {
        return iv_titleBarLeftImageButton;
    }

    public ImageView getIv_titleBarRightImageButton() {
        return iv_titleBarRightImageButton;
    }

    public TextView getTv_titleBarRightTitleView() {
        return tv_titleBarRightTitleView;
    }

    public TextView getTv_titleBarTitleView() {
        return tv_titleBarTitleView;
    }

    public LinearLayout getLl_titleLeftRootView() {
        return ll_titleLeftRootView;
    }

    public RelativeLayout getRl_titleBarSearchRootView() {
        return rl_titleBarSearchRootView;
    }

    public FrameLayout getFl_titleRightRootView() {
        return fl_titleRightRootView;
    }

    public RelativeLayout getRl_titleRoot() {
        return rl_titleRoot;
    }

    public ImageView getIv_titleBar_search_left() {
        return iv_titleBar_search_left;
    }

    public TextView getTv_title_search_close() {
        return tv_title_search_close;
    }

    /**
     * Declared as EditText though the field is a ClearEditText; setTitleBarWithSearchAction
     * returns the narrower type.
     */
    public EditText getEt_title_search() {
        return et_title_search;
    }

    public View getBottomLine() {
        return v_titleBar_line;
    }

    /**
     * 设置搜索输入框的视图
     */
    public ClearEditText setTitleBarWithSearchAction(final Activity activity, OnClickListener onClickListener) {
        // Switches to search mode by hiding the title text, title layout, left icon and right
        // text, then showing the search row; the right icon and left text keep their state.
        getTv_titleBarTitleView().setVisibility(View.GONE);
        ll_title_layout.setVisibility(GONE);
        getIv_titleBarLeftImageButton().setVisibility(View.GONE);
        getRl_titleBarSearchRootView().setVisibility(View.VISIBLE);
        getTv_titleBarRightTitleView().setVisibility(View.GONE);
        // With a null activity only the visibility changes above happen, and the close text and
        // search back icon keep their earlier state.
        if (null != activity) {
            getTv_title_search_close().setVisibility(View.VISIBLE);
            // The back icon is hidden yet still gets a finish listener, which takes effect only if
            // a caller makes it visible through its getter.
            getIv_titleBar_search_left().setVisibility(View.GONE);
            getIv_titleBar_search_left().setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    activity.finish();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            // A supplied listener replaces the default close action; with null, tapping close
            // finishes the activity.
            if (onClickListener != null) {
                getTv_title_search_close().setOnClickListener(onClickListener);
            } else {
                getTv_title_search_close().setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        activity.finish();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }

        }
        // The field is returned whether or not an activity was given, so the caller can always
        // read or watch the input.
        return et_title_search;
    }

    /**
     * 设置搜索输入框的视图
     */
    public ClearEditText setTitleBarWithSearchAction(final Activity activity) {
        // Passing null keeps the default close action, which finishes the activity.
        return setTitleBarWithSearchAction(activity, null);
    }

}
