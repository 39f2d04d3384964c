/*
 * A list-row widget that shows one goods card with image, title, price and a compare checkbox, and
 * reports taps to an OnCheckedClickListener. Every constructor calls initView, which inflates the
 * layout into this frame and wires two click handlers. setData then fills the views from a
 * MallItem and stores the item and its detail URL for those handlers. Tapping the card area passes
 * the stored path to onGoDetails. Tapping the checkbox passes its new checked state, this view's
 * tag as an int position, goodsType and the stored item to onChecked, so the caller must set the
 * listener and an Integer tag first.
 */
package com.lenovo.club.app.page.search;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lenovo.club.app.R;
import com.lenovo.club.mall.beans.search.MallItem;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import play.club.clubtag.utils.ImageLoaderUtils;

public class SearchContrastGoodsItem extends FrameLayout {

    private Context mContext;
    private ImageView mImgGoods;
    private RelativeLayout mRlContrast;
    private TextView mTvGoodsTitle;
    private TextView mTvGoodsPrice;
    private CheckBox mSearchContrastGoodsCheck;
    /**
     * Self-reference, set in each constructor before initView, so the anonymous click handlers can
     * read this view's tag.
     */
    private SearchContrastGoodsItem searchContrastGoodsItem;

    private OnCheckedClickListener listener;
    /**
     * path holds the detail URL copied in setData; goodsType is handed to onChecked as it stands.
     */
    private String path, goodsType;
    private MallItem mallItem;
    private String goodsCode;

    public SearchContrastGoodsItem(Context context) {
        super(context);
        this.searchContrastGoodsItem = this;
        initView(context);
    }

    public SearchContrastGoodsItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        searchContrastGoodsItem = this;
        initView(context);
    }

    public SearchContrastGoodsItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        searchContrastGoodsItem = this;
        initView(context);
    }

    private void initView(Context context) {
        this.mContext = context;
        // Inflates with this frame as parent and attaches the result, so the findViewById calls
        // below resolve inside the inflated layout.
        inflate(context, getLayoutId(), this);
        mImgGoods = findViewById(R.id.img_goods);
        mRlContrast = findViewById(R.id.rl_contrast);
        mTvGoodsTitle = findViewById(R.id.tv_goods_title);
        mTvGoodsPrice = findViewById(R.id.tv_goods_price);
        mSearchContrastGoodsCheck = findViewById(R.id.search_contrast_goods_check);

        mRlContrast.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the path stored by the latest setData; before any setData it is still
                // null.
                listener.onGoDetails(path);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        mSearchContrastGoodsCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    if (mSearchContrastGoodsCheck.isChecked()) {
                        // The checkbox has already toggled when this runs, so isChecked gives the
                        // new state; the tag is unboxed to int, so a missing tag throws
                        // NullPointerException and a non-Integer tag throws ClassCastException.
                        listener.onChecked(mSearchContrastGoodsCheck.isChecked(), (int) searchContrastGoodsItem.getTag(), goodsType, mallItem);
                    } else {
                        listener.onChecked(mSearchContrastGoodsCheck.isChecked(), (int) searchContrastGoodsItem.getTag(), goodsType, mallItem);
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * A null item is ignored, leaving the previous views, item and path in place.
     */
    public void setData(final MallItem mallItem) {
        if (mallItem != null) {
            this.mallItem = mallItem;
            this.path = mallItem.getWapDetailUrl();
            mTvGoodsTitle.setText(mallItem.getName());

            // Prefixes one currency character to the app price, then the span from 0 to 1 resizes
            // only that first character to the space_12 dimension in pixels; for a price of 1999
            // the text is the sign plus 1999, with only the sign changed in size.
            String moneyStr = "\uffe5" + mallItem.getAppPrice();
            SpannableString msp = new SpannableString(moneyStr);
            msp.setSpan(new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.space_12), false), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            mTvGoodsPrice.setText(msp);
            // Loads the item's image path into the image view, with color_img_default given as the
            // fallback drawable.
            ImageLoaderUtils.displayLocalImage(mallItem.getPath(), mImgGoods, R.drawable.color_img_default);
        }

    }

    public void setOnCheckedClickListener(OnCheckedClickListener listener) {
        this.listener = listener;
    }

    private int getLayoutId() {
        return R.layout.search_contrast_goods_layout;
    }

    public interface OnCheckedClickListener {
        void onChecked(boolean isChecked, int position, String goodsType, MallItem mallItem);
        void onGoDetails(String path);
    }

}
