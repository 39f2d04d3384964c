/*
 * Shows one row of product tag views, each centred vertically. addContent clears the row, builds a
 * view for each tag the MallItem's flags call for, and adds them in a fixed priority order.
 * addFeedContent instead appends one view parsed from a "kind-text" string. onMeasure walks the
 * first three children and stores in maxVisibleNum the index of the last one that still fits the
 * width. onLayout positions only children up to that index, so it relies on a measure having run
 * after the children last changed.
 */
package com.lenovo.club.app.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lenovo.club.app.R;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.mall.beans.search.MallItem;

/**
 * 搜索 判断展示标签
 * 调用addContent或addFeedContent方法
 */
public class LinearLayoutContainer extends ViewGroup {
    private final static String TAG = "LinearLayoutContainer";

    /**
     * Each field holds the view for one search tag built during the current addContent call, or
     * null when that tag is not wanted. resetView nulls them all, so a reused container keeps none
     * of the previous item's tags.
     */
    private TextView mProprietaryView;
    private TextView mCombinedView;

    private TextView mSaleReduceView;
    private LinearLayout mCouponView;
    private TextView mFreeInstallmentView;
    private TextView mGiftView;
    private TextView mFullReduceView;
    private TextView mOldForNewView;
    private TextView mFastView;
    private TextView mPersonalView;
    private TextView mPersonalsView;
    private LinearLayout mInstallmentView;
    private ImageView mHourO2o;
    /**
     * Holds the image built by the latest addFeedFlag call and is replaced on each one, so it only
     * refers to the view just added.
     */
    private ImageView mFeedImgFlag;
    private LinearLayout mFeedTextFlag;


    /**
     * Colours are parsed once per instance. mTextColor is the default for most tag text, the
     * yellow, purple and blue ones pair with the matching bordered backgrounds, and white sits on
     * solid backgrounds.
     */
    private int mTextColor = Color.parseColor("#FF2F2F"),//文字颜色
            mTextYellowColor = Color.parseColor("#FF8200"),//文字颜色
            mTextPurpleColor = Color.parseColor("#5F00FF"),//文字颜色
            mTextBlueColor = Color.parseColor("#1C9EFF"),//文字颜色
            mTextWhiteColor = Color.parseColor("#FFFFFF");//文字颜色
    /**
     * A pixel size, which is why every setTextSize call here passes COMPLEX_UNIT_PX instead of
     * letting the value be read as sp.
     */
    private int mTextSize = getResources().getDimensionPixelSize(R.dimen.space_9);//字体大小
    /**
     * The two paddings go inside every text part of a tag. mHorizontalSpacing is the gap onMeasure
     * counts after each fitting child and onLayout adds after each placed child.
     */
    private int mHorizontalPadding = getResources().getDimensionPixelOffset(R.dimen.space_2),
            mVerticalPadding = getResources().getDimensionPixelOffset(R.dimen.space_1),
            mHorizontalSpacing = getResources().getDimensionPixelOffset(R.dimen.space_3);
    private int mLeftDrawable = R.drawable.bg_bord_red_corners_3_left;
    //券、免息右侧展示背景
    private int mRightDrawable = R.drawable.bg_red_corners_3_right;
    //自营展示背景
    private int mProprietaryDrawable = R.drawable.bg_solid_red_corners_3;
    //组合商品展示图标
    private int mCombinedDrawable = R.drawable.bg_bord_red_corners_3;
    //下单立减展示图标
    private int mSaleReduceDrawable = R.drawable.bg_bord_red_corners_3;
    //免息券
    private int mFreeInstallmentDrawable = R.drawable.bg_bord_red_corners_3;
    //赠品
    private int mGiftDrawable = R.drawable.bg_bord_red_corners_3;
    //满减
    private int mFullReduceDrawable = R.drawable.bg_bord_red_corners_3;
    //以旧换新
    private int mForNewDrawable = R.drawable.bg_bord_yellow_corners_3;
    //极速达
    private int mFastDrawable = R.drawable.bg_bord_blue_corners_3;
    //外观定制
    private int mPersonalDrawable = R.drawable.bg_bord_purple_corners_3;
    //高配定制
    private int mPersonalsDrawable = R.drawable.bg_bord_red_corners_3;

    /**
     * Index of the last child that fits, from 0 to 2, or -1 when none fits. onMeasure, resetView
     * and setMaxVisibleNum write it, and onLayout reads it as its upper bound.
     */
    private int maxVisibleNum = -1;

    public LinearLayoutContainer(Context context) {
        this(context, null);
    }

    public LinearLayoutContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LinearLayoutContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int cWidthMode = MeasureSpec.getMode(widthMeasureSpec);
        int cHeightMode = MeasureSpec.getMode(heightMeasureSpec);

        int cWidthSize = MeasureSpec.getSize(widthMeasureSpec);
        int cHeightSize = MeasureSpec.getSize(heightMeasureSpec);

        // Available width inside the padding. A child is shown only if the running total of widths
        // and gaps up to its right edge stays within it.
        int cWidth = cWidthSize - getPaddingLeft() - getPaddingRight();

        // Children are measured with the container's own specs before the fit test, because the
        // test reads their measured widths.
        this.measureChildren(widthMeasureSpec, heightMeasureSpec);
        //子view超出可用宽度后停止，记录最后一个可完整显示的下标
        maxVisibleNum = -1;
        int countView = getChildCount();
        int tmpWidth = 0;
        int wSize = 0;
        // Only indices 0 to 2 are tested, so at most three tags can show. With cWidth 100, spacing
        // 6 and widths 40, 30, 50: child 0 ends at 40 and fits, giving tmpWidth 46; child 1 ends
        // at 76 and fits, giving 82; child 2 would end at 132, so the loop stops with
        // maxVisibleNum 1 and tmpWidth 82.
        for (int i = 0; i < countView && i <= 2; i++) {
            View child = this.getChildAt(i);
            int cw = child.getMeasuredWidth();
            int ch = child.getMeasuredHeight();
            int tmp = tmpWidth + cw;
            // Height is taken from every child examined, including the one that ends the loop and
            // will not be placed.
            wSize = Math.max(wSize, ch);
            if (tmp > cWidth) {
                // Restores the width before the overflowing child. If the first child is already
                // too wide, this leaves 0 and maxVisibleNum stays -1.
                tmpWidth = tmp - cw;
                break;
            }
            // Each measure starts this at -1 and raises it here for every child that fits.
            maxVisibleNum = i;
            tmpWidth = tmp + mHorizontalSpacing;
        }
        //最多显示3条标签
        maxVisibleNum = maxVisibleNum > 2 ? 2 : maxVisibleNum;
        // tmpWidth includes the gap after the last fitting child, so in the example above the
        // content width is 82 plus left and right padding.
        int cWidthEnd = tmpWidth + getPaddingLeft() + getPaddingRight();
        int cHeightEnd = wSize;
        // Only an EXACTLY spec keeps the parent's size. For any other mode the computed width and
        // height are reported as they are.
        this.setMeasuredDimension((cWidthMode == MeasureSpec.EXACTLY) ? cWidthSize : cWidthEnd,
                (cHeightMode == MeasureSpec.EXACTLY) ? cHeightSize : cHeightEnd);
    }

    @Override
    protected void onLayout(boolean b, int i, int i1, int i2, int i3) {
        // Children start at the left padding. The top padding is not used, as each child is
        // centred on the full height passed to this call.
        int cLeftStart = getPaddingLeft();
        int cHeight = i3 - i1;
        int cCenterHeight = cHeight / 2;
        // Runs from 0 to maxVisibleNum, so with -1 nothing is placed. Children after that index
        // get no layout call and keep whatever bounds they had.
        for (int k = 0; k <= maxVisibleNum; k++) {
            View child = this.getChildAt(k);
            int cWidth = child.getMeasuredWidth();
            int cH = child.getMeasuredHeight();
            // The bottom is cTop + cH, so an odd height keeps its full size. A 15-tall child in a
            // 30-tall row gets top 8 and bottom 23.
            int cTop = cCenterHeight - cH / 2;
            child.layout(cLeftStart, cTop, cLeftStart + cWidth, cTop + cH);
            // Advances past this child plus one gap, matching the sum used in onMeasure.
            cLeftStart += cWidth + mHorizontalSpacing;
        }

    }

    /**
     * 添加多个标签
     *
     * @param mallItem 每个搜索到的商品
     */
    public void addContent(MallItem mallItem) {
        // Clearing first makes each call show only this item's tags, so a recycled container can
        // be filled again.
        resetView();
        // 自营
        if (("1").equals(mallItem.getIsProprietary()))
            addProprietary();
        //免息券和普通券互斥展示
        if (!StringUtils.isEmpty(mallItem.getCouponThumbnail())) {
            // Runs only when a coupon thumbnail is present. Scopes "1", "13" and "14" give a
            // two-part coupon tag with the thumbnail text, "12" gives the plain free-installment
            // tag instead, and any other scope gives neither. getUsescope must not return null
            // here, because a switch on a null String throws NullPointerException.
            switch (mallItem.getUsescope()) {
                case "1":
                case "13":
                case "14":
                    mCouponView = createCoupon(mallItem.getCouponThumbnail(), "券");
                    break;
                case "12":
                    addFreeInstallment();
                    break;
                default:
                    break;
            }
        }

        if (("1").equals(mallItem.getIsHoursO2O()))
            addHourO2O();
        // 商品组合
        if (("1").equals(mallItem.getIsCombinedGoods()))
            addCombined();
        //下单立减
        String saleReduce = mallItem.getSaleReduce();
        String saleReduceDataV2 = mallItem.getSaleReduceDataV2();
        // Both the flag "1" and non-empty data are needed; the tag text itself is fixed.
        if (("1").equals(saleReduce) && !TextUtils.isEmpty(saleReduceDataV2))
            addSaleReduce(saleReduceDataV2);
        // 赠品
        if (("1").equals(mallItem.getIsGift()))
            addGift();
        //分期
        String isInstallment = mallItem.getIsInstallment();
        String installmentCycle = mallItem.getInstallmentCycle();
        // Any cycle other than "0" is shown as the left text of the installment tag, followed by
        // "免息".
        if (("1").equals(isInstallment) && !"0".equals(installmentCycle))
            addInstallment(installmentCycle);
        //满减
        if (("1").equals(mallItem.getFullReduce()))
            addfullReduce();
        // 以旧换新
        if (("1").equals(mallItem.getIsOldForNew()))
            addOldForNew();
        // 极速达
        if (("98").equals(mallItem.getSalesType()))
            addFastTarget();
        //外观定制
        if (("1").equals(mallItem.getIsPersonal()))
            addPersonal();
        //高配定制
        if (("1").equals(mallItem.getIsPersonals()))
            addPersonals();
        // The addView order decides which tags take the three slots onMeasure allows.
        // mProprietaryView, mInstallmentView, mPersonalsView and mPersonalView come first, so a
        // late tag such as mFastView shows only when fewer than three earlier tags are present and
        // it still fits.
        if (mProprietaryView != null) addView(mProprietaryView);
        if (mInstallmentView != null) addView(mInstallmentView);
        if (mPersonalsView != null) addView(mPersonalsView);
        if (mPersonalView != null) addView(mPersonalView);
        if (mHourO2o != null) addView(mHourO2o);
        if (mSaleReduceView != null) addView(mSaleReduceView);
        if (mCouponView != null) addView(mCouponView);
        if (mFreeInstallmentView != null) addView(mFreeInstallmentView);
        if (mGiftView != null) addView(mGiftView);
        if (mFullReduceView != null) addView(mFullReduceView);
        if (mCombinedView != null) addView(mCombinedView);
        if (mOldForNewView != null) addView(mOldForNewView);
        if (mFastView != null) addView(mFastView);
    }

    /**
     * 半日达展示
     */
    private void addHourO2O() {
        // The only image tag in addContent, so it is measured by its drawable rather than by text
        // size and padding.
        mHourO2o = new ImageView(getContext());
        mHourO2o.setScaleType(ImageView.ScaleType.CENTER_CROP);
        mHourO2o.setImageResource(R.drawable.search_hour_o2o);
    }

    /**
     * feed流标签,feedTxt为了与搜索的优惠券区分开
     *
     * @param mallItemTxt 标签类型与文字，以"-"分隔
     */
    public void addFeedContent(String mallItemTxt) {
        // Unlike addContent, this does not reset, so each call appends one more tag. A string
        // without "-" or with an unknown kind adds nothing.
        if (mallItemTxt.contains("-")) {
            // A limit of -1 keeps empty trailing parts, so str always has at least two entries
            // here.
            String[] str = mallItemTxt.split("-", -1);
            if ("mianxiquan".equals(str[0])) {
                // Image-only kinds build a fresh view into mFeedImgFlag and add that same view
                // right after, so the field must be set before each addView.
                addFeedFlag(R.drawable.feed_mianxiquan);
                addView(mFeedImgFlag);
            } else if ("gaopeidingzhi".equals(str[0])) {
                addFeedFlag(R.drawable.gaopeidingzhi);
                addView(mFeedImgFlag);
            } else if ("waiguandingzhi".equals(str[0])) {
                addFeedFlag(R.drawable.waiguandingzhi);
                addView(mFeedImgFlag);
            } else if ("xiadan".equals(str[0])) {
                addFeedFlag(R.drawable.feed_xiadan);
                addView(mFeedImgFlag);
            } else if ("zhekouquan".equals(str[0]) || "jinequan".equals(str[0])
                    || "manjianquan".equals(str[0])) {
                // The coupon and installment kinds read str[1]. A value like "fenqi-" keeps its
                // empty trailing part, so str[1] is empty text. Only
                // the text up to the next "-" is shown.
                addView(addFeedTextCoupon(str[1], R.drawable.feed_quan));
            } else if ("fenqi".equals(str[0])) {
                addView(addFeedTextCoupon(str[1], R.drawable.feed_fenqi));
            } else if ("zengpin".equals(str[0])) {
                addFeedFlag(R.drawable.feed_zengpin);
                addView(mFeedImgFlag);
            } else if ("manjian".equals(str[0])) {
                addFeedFlag(R.drawable.feed_manjian);
                addView(mFeedImgFlag);
            } else if ("huanxin".equals(str[0])) {
                addFeedFlag(R.drawable.yijiuhuanxin);
                addView(mFeedImgFlag);
            }
        }
    }

    /**
     * 重置view containerView复用时用到
     */
    private void resetView() {
        // removeAllViews drops both search and feed tags. The fields are then nulled, so the next
        // addContent adds only views it builds itself.
        removeAllViews();
        // With -1, onLayout places nothing until onMeasure runs on the new children.
        maxVisibleNum = -1;
        mProprietaryView = null;//自营
        mCombinedView = null;//组合
        mSaleReduceView = null;
        mCouponView = null;
        mFreeInstallmentView = null;//免息券
        mGiftView = null;//赠品
        mInstallmentView = null;//分期
        mFullReduceView = null;//满减
        mOldForNewView = null;//以旧换新
        mFastView = null;//极速达
        mPersonalView = null;//外观定制
        mPersonalsView = null;//高配定制
        mHourO2o = null;
    }

    /**
     * 自营
     */
    private void addProprietary() {
        // The only single-text tag with white text on a solid background; the others use coloured
        // text on a bordered background.
        mProprietaryView = new TextView(getContext());
        mProprietaryView.setText("自营");
        mProprietaryView.setTextColor(mTextWhiteColor);
        mProprietaryView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
        mProprietaryView.setGravity(Gravity.CENTER);
        mProprietaryView.setPadding(mHorizontalPadding, mVerticalPadding, mHorizontalPadding, mVerticalPadding);
        mProprietaryView.setBackgroundResource(mProprietaryDrawable);
    }

    /**
     * 组合商品
     */
    private void addCombined() {
        // Like the other single-text tags, it takes the shared pixel text size and padding, so
        // changing those fields restyles all tags together.
        mCombinedView = new TextView(getContext());
        mCombinedView.setText("组合");
        mCombinedView.setTextColor(mTextColor);
        mCombinedView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
        mCombinedView.setGravity(Gravity.CENTER);
        mCombinedView.setPadding(mHorizontalPadding, mVerticalPadding, mHorizontalPadding, mVerticalPadding);
        mCombinedView.setBackgroundResource(mCombinedDrawable);
    }

    /**
     * 下单立减展示图标
     */
    private void addSaleReduce(String saleReduceDataV2) {
        mSaleReduceView = new TextView(getContext());
        mSaleReduceView.setText("下单立减");
        mSaleReduceView.setTextColor(mTextColor);
        mSaleReduceView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
        mSaleReduceView.setGravity(Gravity.CENTER);
        mSaleReduceView.setPadding(mHorizontalPadding, mVerticalPadding, mHorizontalPadding, mVerticalPadding);
        mSaleReduceView.setBackgroundResource(mSaleReduceDrawable);
    }

    // 创建商品优惠券标签
    private LinearLayout createCoupon(String thumbnail, String usescope) {
        // Builds a two-part tag: the thumbnail text on the left in the default colour, and the
        // second argument on the right in white over mRightDrawable. addContent passes "券" there.
        LinearLayout tv1 = new LinearLayout(getContext());
        tv1.setGravity(Gravity.CENTER_VERTICAL);

        TextView tv2 = new TextView(getContext());
        tv2.setText(thumbnail);
        tv2.setTextColor(mTextColor);
        tv2.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
        tv2.setGravity(Gravity.CENTER);
        tv2.setPadding(mHorizontalPadding, mVerticalPadding, mHorizontalPadding, mVerticalPadding);

        TextView tv3 = new TextView(getContext());
        tv3.setText(usescope);
        tv3.setTextColor(mTextWhiteColor);
        tv3.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
        tv3.setGravity(Gravity.CENTER);
        tv3.setPadding(mHorizontalPadding, mVerticalPadding, mHorizontalPadding, mVerticalPadding);
        tv3.setBackgroundResource(mRightDrawable);

        // Both parts wrap their content and sit side by side, because a LinearLayout is horizontal
        // by default, so the tag grows with the thumbnail text.
        tv1.addView(tv2, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        tv1.addView(tv3, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The outer frame uses the same bordered drawable as the order-discount tag, framing both
        // parts as one tag.
        tv1.setBackgroundResource(mSaleReduceDrawable);
        return tv1;
    }

    /**
     * 免息券展示图标
     */
    private void addFreeInstallment() {
        // Built in place of the coupon tag when the coupon scope is "12", so the two never appear
        // together for one item.
        mFreeInstallmentView = new TextView(getContext());
        mFreeInstallmentView.setText("免息券");
        mFreeInstallmentView.setTextColor(mTextColor);
        mFreeInstallmentView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
        mFreeInstallmentView.setGravity(Gravity.CENTER);
        mFreeInstallmentView.setPadding(mHorizontalPadding, mVerticalPadding, mHorizontalPadding, mVerticalPadding);
        mFreeInstallmentView.setBackgroundResource(mFreeInstallmentDrawable);
    }

    /**
     * 赠品展示图标
     */
    private void addGift() {
        mGiftView = new TextView(getContext());
        mGiftView.setText("赠品");
        mGiftView.setTextColor(mTextColor);
        mGiftView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
        mGiftView.setGravity(Gravity.CENTER);
        mGiftView.setPadding(mHorizontalPadding, mVerticalPadding, mHorizontalPadding, mVerticalPadding);
        mGiftView.setBackgroundResource(mGiftDrawable);
    }

    //分期
    private void addInstallment(String installmentCycle) {
        // Same two-part shape as createCoupon, with the cycle text on the left and a fixed "免息" on
        // the right.
        mInstallmentView = new LinearLayout(getContext());
        TextView ic = new TextView(getContext());
        ic.setText(installmentCycle);
        ic.setTextColor(mTextColor);
        ic.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
        ic.setGravity(Gravity.CENTER);
        ic.setPadding(mHorizontalPadding, mVerticalPadding, mHorizontalPadding, mVerticalPadding);

        TextView ic1 = new TextView(getContext());
        ic1.setText("免息");
        ic1.setTextColor(mTextWhiteColor);
        ic1.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
        ic1.setGravity(Gravity.CENTER);
        ic1.setPadding(mHorizontalPadding, mVerticalPadding, mHorizontalPadding, mVerticalPadding);
        ic1.setBackgroundResource(mRightDrawable);

        mInstallmentView.addView(ic, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        mInstallmentView.addView(ic1, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Shares the outer border of the coupon and order-discount tags.
        mInstallmentView.setBackgroundResource(mSaleReduceDrawable);
    }

    /**
     * 满减
     */
    private void addfullReduce() {
        mFullReduceView = new TextView(getContext());
        mFullReduceView.setText("满减");
        mFullReduceView.setTextColor(mTextColor);
        mFullReduceView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
        mFullReduceView.setGravity(Gravity.CENTER);
        mFullReduceView.setPadding(mHorizontalPadding, mVerticalPadding, mHorizontalPadding, mVerticalPadding);
        mFullReduceView.setBackgroundResource(mFullReduceDrawable);
    }

    /**
     * 以旧换新
     */
    private void addOldForNew() {
        // Yellow text on the yellow-bordered drawable; mFastView and mPersonalView likewise pair
        // blue and purple text with matching borders.
        mOldForNewView = new TextView(getContext());
        mOldForNewView.setText("以旧换新");
        mOldForNewView.setTextColor(mTextYellowColor);
        mOldForNewView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
        mOldForNewView.setGravity(Gravity.CENTER);
        mOldForNewView.setPadding(mHorizontalPadding, mVerticalPadding, mHorizontalPadding, mVerticalPadding);
        mOldForNewView.setBackgroundResource(mForNewDrawable);
    }

    /**
     * 极速达
     */
    private void addFastTarget() {
        mFastView = new TextView(getContext());
        mFastView.setText("极速达");
        mFastView.setTextColor(mTextBlueColor);
        mFastView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
        mFastView.setGravity(Gravity.CENTER);
        mFastView.setPadding(mHorizontalPadding, mVerticalPadding, mHorizontalPadding, mVerticalPadding);
        mFastView.setBackgroundResource(mFastDrawable);
    }

    /**
     * 外观定制
     */
    private void addPersonal() {
        mPersonalView = new TextView(getContext());
        mPersonalView.setText("外观定制");
        mPersonalView.setTextColor(mTextPurpleColor);
        mPersonalView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
        mPersonalView.setGravity(Gravity.CENTER);
        mPersonalView.setPadding(mHorizontalPadding, mVerticalPadding, mHorizontalPadding, mVerticalPadding);
        mPersonalView.setBackgroundResource(mPersonalDrawable);
    }

    /**
     * 高配定制
     */
    private void addPersonals() {
        mPersonalsView = new TextView(getContext());
        mPersonalsView.setText("高配定制");
        mPersonalsView.setTextColor(mTextColor);
        mPersonalsView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
        mPersonalsView.setGravity(Gravity.CENTER);
        mPersonalsView.setPadding(mHorizontalPadding, mVerticalPadding, mHorizontalPadding, mVerticalPadding);
        mPersonalsView.setBackgroundResource(mPersonalsDrawable);
    }

    //创建feed流图片标签
    private void addFeedFlag(int imgId) {
        // A new view is made on each call, because one view can have only one parent and each feed
        // tag must be its own child.
        mFeedImgFlag = new ImageView(getContext());
        mFeedImgFlag.setScaleType(ImageView.ScaleType.CENTER_CROP);
        mFeedImgFlag.setImageResource(imgId);
    }

    // 创建feed流优惠券标签
    private LinearLayout addFeedTextCoupon(String str, int imgId) {
        // Feed coupon tag: the text on the left has its own thin border, the kind image sits on
        // the right, and the outer frame uses the shared bordered drawable.
        LinearLayout tv1 = new LinearLayout(getContext());
        tv1.setGravity(Gravity.CENTER_VERTICAL);

        TextView tv2 = new TextView(getContext());
        tv2.setText(str);
        tv2.setTextColor(mTextColor);
        tv2.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
        tv2.setGravity(Gravity.CENTER);
        tv2.setBackgroundResource(R.drawable.bg_bord_f3_corners_1);
        tv2.setPadding(mHorizontalPadding, mVerticalPadding, mHorizontalPadding, mVerticalPadding);

        ImageView tv3 = new ImageView(getContext());
        // The image has no padding or scale type set, so it keeps its drawable's natural size next
        // to the text.
        tv3.setImageResource(imgId);

        tv1.addView(tv2, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        tv1.addView(tv3, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        tv1.setBackgroundResource(mSaleReduceDrawable);
        return tv1;
    }

    /**
     * Takes no argument and always sets -1, so onLayout places no child until the next onMeasure
     * recomputes the index.
     */
    public void setMaxVisibleNum() {
        this.maxVisibleNum = -1;
    }

}
