/*
 * A plain settings holder for one guide step. Its fields match what GuideView.Builder takes:
 * target, target image, background colour, tip view and size, direction, offsets, opening radius
 * and target y shift. So one item can describe one GuideView. It only stores values and checks
 * none of them.
 */
package com.lenovo.club.app.guideme;

import android.view.View;

/**
 * One guide overlay: the view it points at, the art shown over that view, the tip view with its
 * size, and where the tip sits relative to the target (direction plus pixel offsets).
 */
public class GuideItem {
    private View targetView;
    /**
     * A drawable resource id. GuideView adds no target image when its drawable id is 0, which is
     * also the default here.
     */
    private int targetViewDrawableId;
    private int bgColorId;
    private View customTipView;
    /**
     * A pixel size or a LayoutParams constant such as WRAP_CONTENT. GuideView counts negative
     * sizes as 0 when it places the tip.
     */
    private int customTipWidth;
    private int customTipHeight;
    private GuideView.Direction direction;
    private int offSetX;
    private int offSetY;
    /**
     * GuideView cuts an opening only when the radius is above 0, so the default 0 shows no
     * opening.
     */
    private int radius;
    /**
     * In GuideView this is added to the target's window y for both the image and the opening.
     */
    private int targetOffSetY;

    public View getTargetView() {
        return targetView;
    }

    public void setTargetView(View targetView) {
        this.targetView = targetView;
    }

    public int getTargetViewDrawableId() {
        return targetViewDrawableId;
    }

    public void setTargetViewDrawableId(int targetViewDrawableId) {
        this.targetViewDrawableId = targetViewDrawableId;
    }

    public int getBgColorId() {
        return bgColorId;
    }

    public void setBgColorId(int bgColorId) {
        this.bgColorId = bgColorId;
    }

    public View getCustomTipView() {
        return customTipView;
    }

    public void setCustomTipView(View customTipView) {
        this.customTipView = customTipView;
    }

    public int getCustomTipWidth() {
        return customTipWidth;
    }

    public void setCustomTipWidth(int customTipWidth) {
        this.customTipWidth = customTipWidth;
    }

    public int getCustomTipHeight() {
        return customTipHeight;
    }

    public void setCustomTipHeight(int customTipHeight) {
        this.customTipHeight = customTipHeight;
    }

    public GuideView.Direction getDirection() {
        return direction;
    }

    public void setDirection(GuideView.Direction direction) {
        this.direction = direction;
    }

    public int getOffSetX() {
        return offSetX;
    }

    public void setOffSetX(int offSetX) {
        this.offSetX = offSetX;
    }

    public int getOffSetY() {
        return offSetY;
    }

    public void setOffSetY(int offSetY) {
        this.offSetY = offSetY;
    }

    public int getRadius() {
        return radius;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public int getTargetOffSetY() {
        return targetOffSetY;
    }

    public void setTargetOffSetY(int targetOffSetY) {
        this.targetOffSetY = targetOffSetY;
    }
}
