/*
 * Round avatar view that opens a user's personal page when tapped and loads its picture from a
 * string source, with a placeholder. setUserInfo stores the id, name and picture that the click
 * handler reads. While the name is empty, a click only records the analytics event. The static
 * helpers rewrite the size suffixes in avatar addresses.
 */
package com.lenovo.club.app.widget;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.lenovo.club.app.R;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.util.UIHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import play.club.clubtag.utils.ImageLoaderUtils;

public class AvatarView extends CircleImageView{
    public final static String LARGE_SIZE = "_200";
    public final static String MIDDLE_SIZE = "_100";
    /**
     * Matches an underscore followed by one to three digits. replaceAll swaps every match, so
     * getMiddleAvatar turns "p_50_60.jpg" into "p_100_100.jpg".
     */
    public static final String AVATAR_SIZE_REG = "_[0-9]{1,3}";

    private Activity aty;
    private long id;
    private String name;
    private String avatar;

    public AvatarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public AvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AvatarView(Context context){
        super(context);
        init(context);
    }

    private void init(Context context) {
        // The cast requires an Activity context; any other Context throws ClassCastException
        // during construction.
        this.aty = (Activity) context;
        setOnClickListener(new OnClickListener(){
            @Override
            public void onClick(View v) {
                // No name means no user was set, so no page is opened.
                if(!TextUtils.isEmpty(name)){
                    //未登录也可以查看他人的空间
                    UIHelper.showUserCenter(getContext(), id, name, avatar);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);

            }
        });
    }

    /**
     * Must be called before a click can open anything; until then name is null and clicks only get
     * tracked.
     */
    public void setUserInfo(long uid,String name,String portrait){
        this.id = uid;
        this.name = name;
        this.avatar = portrait;
    }

    /**
     * Empty or null input shows the personal_unlogin drawable directly, without calling the image
     * loader.
     */
    public void setAvatarUrl(String avatar) {
        if(StringUtils.isEmpty(avatar)){
            setImageResource(R.drawable.personal_unlogin);
        }else{
            ImageLoaderUtils.displayLocalImageCenterCrop(avatar, this, R.drawable.personal_unlogin);
        }
    }

    /**
     * Null gives an empty string rather than null. Example: "x_200.png" becomes "x_100.png".
     */
    public static String getMiddleAvatar(final String avatar) {
        if (avatar == null) {
            return "";
        } else {
            return avatar.replaceAll(AVATAR_SIZE_REG, MIDDLE_SIZE);
        }
    }

    public static String getLargeAvatar(final String avatar) {
        if (avatar == null) {
            return "";
        } else {
            return avatar.replaceAll(AVATAR_SIZE_REG, LARGE_SIZE);
        }
    }

    /**
     * Returns the input unchanged, null included.
     */
    public static String getSmallAvatar(final String avatar) {
        return avatar;
    }
}
