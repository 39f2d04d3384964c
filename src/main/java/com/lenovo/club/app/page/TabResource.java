/*
 * Mutable holder for one tab's display data: tag, text, count, time, URLs, flags, AI flag, action
 * URLs, text color list and icon drawable. TabConfig fills it field by field and hands it to its
 * listener, and newTabRes builds one from a MainTab's resources.
 */
package com.lenovo.club.app.page;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import com.lenovo.club.app.AppContext;

public class TabResource {
    private int mCount;
    private long mTime;
    private String mTag;
    private String mText;
    private String mUrl;
    private String mFlag;
    private String mFlags;
    private int mIconType;
    private boolean mAIShow;

    /**
     * Text colors keyed by selected state, as built by TabConfig.
     */
    private ColorStateList mColorSelector;
    /**
     * Stays null until both icon loads have finished, and stays null on the AI button path.
     */
    private Drawable mIconSelector;
    private String mSelectedActUrl;
    private String mUnSelectedActUrl;

    public long getTime() {
        return mTime;
    }

    public void setTime(long time) {
        this.mTime = time;
    }

    public int getCount() {
        return mCount;
    }

    public void setCount(int count) {
        this.mCount = count;
    }

    public String getUrl() {
        return mUrl;
    }

    public void setUrl(String url) {
        this.mUrl = url;
    }

    public String getTag() {
        return mTag;
    }

    public void setTag(String tag) {
        this.mTag = tag;
    }

    public String getText() {
        return mText;
    }

    public void setText(String text) {
        this.mText = text;
    }

    public int getIconType() {
        return mIconType;
    }

    public void setIconType(int iconType) {
        this.mIconType = iconType;
    }

    public ColorStateList getColorSelector() {
        return mColorSelector;
    }

    public void setColorSelector(ColorStateList colorSelector) {
        this.mColorSelector = colorSelector;
    }

    public Drawable getIconSelector() {
        return mIconSelector;
    }

    public void setIconSelector(Drawable iconSelector) {
        this.mIconSelector = iconSelector;
    }

    public String getFlag() {
        return mFlag;
    }

    public void setFlag(String flag) {
        this.mFlag = flag;
    }

    public String getFlags() {
        return mFlags;
    }

    public void setFlags(String flags) {
        this.mFlags = flags;
    }

    public boolean isAiShow() {
        return mAIShow;
    }

    public void setAiShow(boolean aiShow) {
        this.mAIShow = aiShow;
    }

    public String getUnSelectedActUrl() {
        return mUnSelectedActUrl;
    }

    public void setUnSelectedActUrl(String unSelectedActUrl) {
        this.mUnSelectedActUrl = unSelectedActUrl;
    }

    public String getSelectedActUrl() {
        return mSelectedActUrl;
    }

    public void setSelectedActUrl(String selectedActUrl) {
        this.mSelectedActUrl = selectedActUrl;
    }

    /**
     * Only tag, text and icon are set; the tag comes from the string resource named by
     * tab.getResName(), and every other field keeps its default of 0, null or false, including the
     * color selector.
     */
    public static TabResource newTabRes(MainTab tab) {
        TabResource res = new TabResource();
        res.setTag(AppContext.context().getString(tab.getResName()));
        res.setText(tab.getDesc());
        res.setIconSelector(tab.getIconDrawable());
        return res;
    }
}
