/*
 * Binds one recommended mall good into a grid cell and reports clicks on it. The cell shows the
 * name, the price with an optional prefix line, a struck-through original price and the thumbnail.
 * The owning adapter builds the holder from an inflated item view and calls bindData for each
 * position. A click passes the good and its position to the adapter's OnItemClickListener, then
 * records the click for analytics.
 */
package com.lenovo.club.app.page.mall.order.list.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.article.adapter.holder.BaseViewHolder;
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.mall.beans.recommend.MallAiRecommendGoodNew;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import play.club.clubtag.utils.ImageLoaderUtils;

public class AiRecommendGoodNewHolder extends BaseViewHolder {

    private final Context mContext;

    public AiRecommendGoodNewHolder(View itemView){
        super(itemView);
        mContext = itemView.getContext();
    }

    /**
     * Makes the thumbnail a square and gives the name the same width, so two cells fit across the
     * screen: width = (screen width − (6 × space_8 + space_7)) / 2. For example, with a 1080 px
     * screen, space_8 of 16 px and space_7 of 14 px, the width is (1080 − 110) / 2 = 485 px.
     */
    private void resizeLayout() {
        float paddingSizeHorizontal = mContext.getResources().getDimensionPixelOffset(R.dimen.space_8);
        float horiItemSpace = mContext.getResources().getDimensionPixelOffset(R.dimen.space_7);
        int mDefaultSize = (int) TDevice.getScreenWidth(mContext);
        float sizeHorizontal = (6 * paddingSizeHorizontal + horiItemSpace);
        int widthSize = (int) (mDefaultSize - sizeHorizontal) / 2;
        ImageView ivGoodsThumb = (ImageView) getView(R.id.iv_good_thumb);
        ViewGroup.LayoutParams viewLa = ivGoodsThumb.getLayoutParams();
        viewLa.width = widthSize;
        viewLa.height = widthSize;
        ivGoodsThumb.setLayoutParams(viewLa);
        TextView tvGoodsName = (TextView) getView(R.id.tv_goods_name);
        ViewGroup.LayoutParams mlp = tvGoodsName.getLayoutParams();
        mlp.width = widthSize;
        tvGoodsName.setLayoutParams(mlp);

    }

    public void bindData(MallAiRecommendGoodNew good, int position, String from, MallAiRecommendGoodsNewAdapter.OnItemClickListener listener){
        setText(R.id.tv_goods_name, good.getSubject());
        setText(R.id.tv_goods_price, "￥" + good.getPrice());
//        设置发货价格描述
        if (!TextUtils.isEmpty(good.getDeliverPriceDesc())) {
            getView(R.id.tvGoodsPricePrefix).setVisibility(View.VISIBLE);
            setText(R.id.tvGoodsPricePrefix, good.getDeliverPriceDesc());
        } else {
            getView(R.id.tvGoodsPricePrefix).setVisibility(View.GONE);
        }
        // The original price shows only when it is present and differs as a string from the
        // current price, so an empty or equal base price hides the row.
        if (!TextUtils.isEmpty(good.getBasePrice()) && !good.getBasePrice().equals(good.getPrice())) {
            getView(R.id.tv_dis_price).setVisibility(View.VISIBLE);
            // setFlags below replaces every paint flag with strike-through, so anti-aliasing has
            // to be turned back on right after it.
            setText(R.id.tv_dis_price, "￥" + good.getBasePrice());
            ((TextView) getView(R.id.tv_dis_price)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            ((TextView) getView(R.id.tv_dis_price)).getPaint().setAntiAlias(true);
        } else {
            getView(R.id.tv_dis_price).setVisibility(View.GONE);
        }
        ImageLoaderUtils.displayLocalImage(good.getThumbnail(), (ImageView) getView(R.id.iv_good_thumb), R.drawable.color_img_default);
        // A new listener is set on each bind, so a recycled cell reports the good and position of
        // its latest bind. With a null listener the click is still tracked.
        getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClick(good, position);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

}
