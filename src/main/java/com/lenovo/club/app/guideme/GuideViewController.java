/*
 * Runs a three-step onboarding overlay over three host views, one step per view, in a fixed order.
 * The constructor builds one GuideItem per view, each with its own tip image, tip size, direction,
 * offsets and highlight radius. showGuides builds and shows a GuideView for the item at index
 * count, then advances the index. Each overlay's click handler hides it and calls showGuides again
 * until the last item, so one outside call drives the whole chain. The listener gets onStart on
 * the first click that finds it set, and onComplete when the last overlay is dismissed.
 */
package com.lenovo.club.app.guideme;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.lenovo.club.app.R;

import java.util.ArrayList;
import java.util.List;

public class GuideViewController {
    private GuideView mGuideView;
    /**
     * Ordered guide steps; count is the index of the next one to show.
     */
    private List<GuideItem> mGuideList;
    /**
     * Set to 0 in init and raised by each showGuides call, never reset, so a controller runs the
     * sequence only once.
     */
    private int count;
    private Context mContext;
    private GuideListener mListener;
    /**
     * Guards onStart; it is cleared only when a listener is present at click time, so a click with
     * no listener leaves it true.
     */
    private boolean isFirstClick = true;

    /**
     * All three steps are built here, but nothing is shown until showGuides is called.
     */
    public GuideViewController(Context context,View viewProductDetail, View viewShoppingcart, View viewCart){
        this.mContext=context;
        init(viewProductDetail,viewShoppingcart,viewCart);
    }

    /**
     * A listener set after the first click still gets onStart on its own first click, because
     * isFirstClick stays true until a listener is present.
     */
    public void setGuideListener(GuideListener listener) {
        this.mListener = listener;
    }

    private void init(View viewProductDetail, View viewShoppingcart, View viewCart) {
        count = 0;
        mGuideList = new ArrayList<>();

        // Each tip image is stretched with FIT_XY to the width and height set on its item.
        ImageView view1 = new ImageView(mContext);
        view1.setScaleType(ImageView.ScaleType.FIT_XY);
        view1.setImageResource(R.drawable.iv_guide_tip1);
        ImageView view2 = new ImageView(mContext);
        view2.setScaleType(ImageView.ScaleType.FIT_XY);
        view2.setImageResource(R.drawable.iv_guide_tip2);
        ImageView view3 = new ImageView(mContext);
        view3.setScaleType(ImageView.ScaleType.FIT_XY);
        view3.setImageResource(R.drawable.iv_guide_tip3);

        // Step 1 centres its tip and shifts it only vertically; step 2 puts its tip to the right
        // and shifts it only horizontally; step 3 puts its tip below and also moves the
        // highlighted target down.
        GuideItem item1 = new GuideItem();
        item1.setTargetView(viewProductDetail);
        item1.setTargetViewDrawableId(R.drawable.ic_guide_target1);
        item1.setBgColorId(R.color.guide_bg_alpha_50);
        item1.setCustomTipView(view1);
        item1.setCustomTipWidth(mContext.getResources().getDimensionPixelOffset(R.dimen.space_257));
        item1.setCustomTipHeight(mContext.getResources().getDimensionPixelOffset(R.dimen.space_100));
        item1.setDirection(GuideView.Direction.CENTER);
        item1.setOffSetX(0);
        item1.setOffSetY(mContext.getResources().getDimensionPixelOffset(R.dimen.space_12));
        item1.setRadius(mContext.getResources().getDimensionPixelOffset(R.dimen.space_54));

        mGuideList.add(item1);

        GuideItem item2 = new GuideItem();
        item2.setTargetView(viewShoppingcart);
        item2.setTargetViewDrawableId(R.drawable.ic_guide_target2);
        item2.setBgColorId(R.color.guide_bg_alpha_50);
        item2.setCustomTipWidth(mContext.getResources().getDimensionPixelOffset(R.dimen.space_194));
        item2.setCustomTipHeight(mContext.getResources().getDimensionPixelOffset(R.dimen.space_102));
        item2.setCustomTipView(view2);
        item2.setDirection(GuideView.Direction.RIGHT);
        item2.setOffSetX(mContext.getResources().getDimensionPixelOffset(R.dimen.space_13));
        item2.setOffSetY(0);
        item2.setRadius(mContext.getResources().getDimensionPixelOffset(R.dimen.space_22));

        mGuideList.add(item2);

        GuideItem item3 = new GuideItem();
        item3.setTargetView(viewCart);
        item3.setTargetViewDrawableId(R.drawable.ic_guide_target3);
        item3.setBgColorId(R.color.guide_bg_alpha_50);
        item3.setCustomTipWidth(mContext.getResources().getDimensionPixelOffset(R.dimen.space_257));
        item3.setCustomTipHeight(mContext.getResources().getDimensionPixelOffset(R.dimen.space_107));
        item3.setCustomTipView(view3);
        item3.setDirection(GuideView.Direction.BOTTOM);
        item3.setOffSetX(0);
        // Only step 3 sets a target offset; the other steps keep GuideItem's default.
        item3.setTargetOffSetY(mContext.getResources().getDimensionPixelOffset(R.dimen.space_5));
        item3.setOffSetY(mContext.getResources().getDimensionPixelOffset(R.dimen.space_12));
        item3.setRadius(mContext.getResources().getDimensionPixelOffset(R.dimen.space_30));
        mGuideList.add(item3);
    }


    /**
     * isLast is chosen by position: with three items, counts 0 and 1 pass false, and count 2
     * passes true because 2 is not < 3-1. A fourth call would ask a three-item list for index 3
     * and throw IndexOutOfBoundsException.
     */
    public void showGuides() {
        if (count < mGuideList.size() - 1) {
            genericGuideView(mGuideList.get(count), false);
        } else {
            genericGuideView(mGuideList.get(count), true);
        }
        // The index advances before any click can arrive, so the showGuides call from the click
        // handler picks the following item.
        count++;
    }

    private void genericGuideView(final GuideItem item, final boolean isLast) {

        // Replaces mGuideView with the new overlay, so hideGuide reaches only the latest one.
        mGuideView = GuideView.Builder.newInstance(mContext)
                .setTargetView(item.getTargetView())
                .setTargetViewDrawable(item.getTargetViewDrawableId())
                .setBgColor(item.getBgColorId())
                .setCustomGuideView(item.getCustomTipView())
                .setDirction(item.getDirection())
                .setOffset(item.getOffSetX(), item.getOffSetY())
                .setRadius(item.getRadius())
                .setTargetOffSetY(item.getTargetOffSetY())
                .setCustomGuideViewSize(item.getCustomTipWidth(), item.getCustomTipHeight())
                .setOnclickListener(new GuideView.OnClickCallback() {
                    @Override
                    public void onClickedGuideView() {
                        // The current overlay is hidden first, because the next showGuides call
                        // overwrites mGuideView.
                        mGuideView.hide();
                        if (mListener != null && isFirstClick) {
                            isFirstClick = false;
                            mListener.onStart();
                        }
                        // Every step except the last chains straight to the next overlay; only the
                        // last one reports onComplete.
                        if (!isLast) {
                            showGuides();
                        } else {
                            if (mListener != null) {
                                mListener.onComplete();
                            }
                        }
                    }
                })
                .build();
        mGuideView.show();
    }

    /**
     * Hides the current overlay without changing count or telling the listener, so a later
     * showGuides shows the step after the hidden one.
     */
    public void hideGuide() {
        if (mGuideView != null) {
            mGuideView.hide();
        }
    }
}
