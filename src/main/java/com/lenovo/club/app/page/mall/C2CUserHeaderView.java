/*
 * Header row at the top of the C2C user list, showing the login user's avatar, nickname and level,
 * or a "登录" prompt when logged out. Taps on the back arrow and on the login prompt are forwarded
 * to an OnClickCallBack set by the owner; with none set they are only tracked. setData reads the
 * login user from AppContext on each call, so calling it again picks up the current login state.
 */
package com.lenovo.club.app.page.mall;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.util.ImageUtils;
import com.lenovo.club.app.util.LoginUtils;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.widget.RoundImageView;
import com.lenovo.club.user.User;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import play.club.clubtag.utils.ImageLoaderUtils;

/**
 * 用户信息，有返回按键
 */
public class C2CUserHeaderView extends FrameLayout {

    private Context mContext;

    private RoundImageView userImg;
    private TextView userName, userType;

    /**
     * May be null; each click handler checks before calling it.
     */
    private OnClickCallBack callBack;

    public C2CUserHeaderView(Context context) {
        super(context);
        initView(context);
    }

    public C2CUserHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public C2CUserHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        mContext = context;

        // Inflates into this frame, so the child lookups below succeed only after this line; all
        // three constructors route through here.
        inflate(context, R.layout.c2c_user_header, this);
        ImageView back = findViewById(R.id.c2c_user_back);
        userImg = findViewById(R.id.personal_user_photo);
        userName =  findViewById(R.id.c2c_user_name);
        userType = findViewById(R.id.c2c_user_type);

        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    callBack.onClickBack();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * getNickname is called before the login check, so getLoginUser must return a non-null user
     * even when logged out. An empty or null levelName hides the level label.
     */
    public void setData(String levelName) {
        User loginUser = AppContext.getInstance().getLoginUser();
        String userNickName = loginUser.getNickname();
        // Logged out: the name text becomes the login button, and INVISIBLE keeps the level
        // label's space in the layout.
        if (!LoginUtils.isLogined(mContext)) {
            userName.setText("登录");
            userType.setVisibility(View.INVISIBLE);
            userName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callBack != null)
                        callBack.onClickInfo();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        } else {
            userType.setVisibility(View.VISIBLE);
            userName.setText(userNickName);
            if (TextUtils.isEmpty(levelName)) {
                userType.setVisibility(INVISIBLE);
            } else {
                userType.setVisibility(VISIBLE);
                userType.setText(levelName);
            }
            // The same view is refilled after login, so the login click from the logged-out branch
            // has to be removed here.
            userName.setOnClickListener(null);
        }

        // Prefers the avatar URL; when that is empty, a path is built from uid and avatar at the
        // AVATAR70 size.
        String userImgUrl = StringUtils.getImgUrl(loginUser.getAvatarUrl());
        if (TextUtils.isEmpty(userImgUrl)) {
            userImgUrl = ImageUtils.getImagePath(loginUser.getUid(), loginUser.getAvatar(), ImageUtils.ImageSize.AVATAR70);
        }

        // The default image is set first, so an empty URL (early return) or a failed load leaves
        // it showing.
        userImg.setImageResource(R.drawable.personal_unlogin);
        if (StringUtils.isEmpty(userImgUrl)) {
            return;
        }
        ImageLoaderUtils.displayLocalImageCenterCrop(userImgUrl, userImg, new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object o, Target<Drawable> target, boolean b) {
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                // The drawable is set explicitly, and returning false still lets the request
                // deliver it to its target as usual.
                userImg.setImageDrawable(resource);
                return false;
            }
        }, R.drawable.personal_unlogin);
    }

    public void setOnClickCallBack(OnClickCallBack callBack) {
        this.callBack = callBack;
    }

    public interface OnClickCallBack {
        void onClickBack();
        void onClickInfo();
    }
}
