/*
 * Builds the home screen's top bar from a layout that holds a search box and a sign-in box, and
 * sends taps on them to the search page or to the sign-in flow. It starts with the light scheme
 * (white icons and text, divider hidden) and a fully transparent background. Callers can switch to
 * the dark scheme, which uses gray icons and translucent black text and shows the divider, and can
 * set the background's opacity through setAlpha(int). A sign-in tap first records a click event,
 * and users who are not logged in are sent to the login page instead.
 */
package com.lenovo.club.app.page.article;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lenovo.club.app.R;
import com.lenovo.club.app.bean.SimpleBackPage;
import com.lenovo.club.app.page.article.signin.UserSignin;
import com.lenovo.club.app.pageinfo.ClubMonitor;
import com.lenovo.club.app.pageinfo.EventType;
import com.lenovo.club.app.util.LoginUtils;
import com.lenovo.club.app.util.UIHelper;

public class HomeSearchTitlebar extends FrameLayout implements View.OnClickListener {

    private LinearLayout mLlSearchBox, mLlSiginBox;
    private Context mContext;
    private LinearLayout mLlParent;
    private ImageView mIvSearch;
    private TextView mTvSearchDesc;
    private ImageView mIvSigin;
    private View mLine;
    private TextView mTvSigin;

    public HomeSearchTitlebar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();

    }


    private void initView() {
        inflate(mContext, R.layout.home_search_title_view, this);
        mLlSearchBox = (LinearLayout) findViewById(R.id.llSearchBox);
        mLlSiginBox = (LinearLayout) findViewById(R.id.llSiginBox);
        mIvSearch = (ImageView) findViewById(R.id.ivSearch);
        mTvSearchDesc = (TextView) findViewById(R.id.tvSearchDesc);
        mLlParent = (LinearLayout) findViewById(R.id.llParent);
        mIvSigin = (ImageView) findViewById(R.id.ivSingin);
        mTvSigin = (TextView) findViewById(R.id.text);
        mLine = findViewById(R.id.line);
        mLlSearchBox.setOnClickListener(this);
        mLlSiginBox.setOnClickListener(this);
        setLightColor();
        // Alpha 0 makes only the background transparent; icons and text stay visible because only
        // the background drawable is changed.
        setAlpha(0);
    }

    public void setDarkColor() {
        this.mIvSearch.setImageResource(R.drawable.ic_search_gray_v2);
        this.mTvSearchDesc.setTextColor(Color.parseColor("#4D000000"));
        this.mTvSigin.setTextColor(Color.parseColor("#80000000"));
        this.mIvSigin.setImageResource(R.drawable.ic_club_sigin_gray_v2);
        this.mLine.setVisibility(VISIBLE);
    }


    public void setLightColor() {
        this.mIvSearch.setImageResource(R.drawable.ic_search_white_v2);
        this.mTvSearchDesc.setTextColor(Color.WHITE);
        this.mTvSigin.setTextColor(Color.WHITE);
        this.mIvSigin.setImageResource(R.drawable.ic_club_sigin_white_v2);
        this.mLine.setVisibility(GONE);
    }


    /**
     * This overloads View.setAlpha(float) with an int, so it fades only mLlParent's background
     * drawable and not the whole view; Drawable alpha runs from 0 (clear) to 255 (opaque).
     * mutate() gives this view its own drawable state, so the change does not carry over to other
     * users of the same background resource.
     */
    public void setAlpha(int alpha) {
        this.mLlParent.getBackground().mutate().setAlpha(alpha);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llSearchBox:
                openSearch();
                break;
            case R.id.llSiginBox:
                doSigin();
                break;

        }
    }

    private void doSigin() {
        doSigninAction(mContext, mLlSiginBox);
    }


    /**
     * The click is logged before the login check, so it is counted whether or not the user is
     * logged in; the sign-in box view is what UserSignin receives.
     */
    private void doSigninAction(Context context, View v) {
        ClubMonitor.getMonitorInstance().eventAction("doSigin", EventType.Click);
        if (!LoginUtils.isLogined(context)) {
            UIHelper.showSimpleBack(context, SimpleBackPage.LOGIN);
        } else {
            UserSignin mUserSignin = new UserSignin(context);
            mUserSignin.doSignin(v);
        }
    }


    private void openSearch() {
        Bundle b = new Bundle();
        b.putString("app.club.lenovo_TITLE_PARAMS", mContext.getResources().getString(R.string.lenovo_search_str));
        UIHelper.showSimpleBack(mContext, SimpleBackPage.EVENT_LIST, b);
    }


}
