/*
 * Binds one recommended product into a grid cell with a square thumbnail, and makes the whole cell
 * open the product's link. The constructor sizes the thumbnail and the name once, to half the
 * screen width. On each bind, bindData fills in the name, a styled price, an optional delivery
 * prefix, a struck-through base price and the thumbnail, and it replaces the cell's click
 * listener.
 */
package com.lenovo.club.app.page.article.adapter.holder;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.article.adapter.ButtonHelper;
import com.lenovo.club.app.pageinfo.ClubMonitor;
import com.lenovo.club.app.pageinfo.EventType;
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.general.signin.RecommendData;
import com.lenovo.club.search.Banner;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import play.club.clubtag.utils.ImageLoaderUtils;

public class TalentRecommendGoodHolder extends BaseViewHolder {
   private Context context;

    public TalentRecommendGoodHolder(View itemView) {
        super(itemView);

        context = itemView.getContext();

        resizeLayout();
    }

    /**
     * The width is half the screen width after one space_8 margin is subtracted. A 1080 px screen
     * with a 24 px margin gives (1080 - 24) / 2 = 528 px, which becomes the thumbnail's width and
     * height and the name's width.
     */
    private void resizeLayout() {
        int margin = context.getResources().getDimensionPixelOffset(R.dimen.space_8);
        int width = (int) (TDevice.getScreenWidth(context) - margin) / 2;

        ImageView iv_good_thumb = (ImageView) getView(R.id.iv_good_thumb);
        ViewGroup.LayoutParams layoutParams = iv_good_thumb.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = width;
        iv_good_thumb.setLayoutParams(layoutParams);

        TextView tv_good_name = (TextView) getView(R.id.tv_goods_name);
        ViewGroup.LayoutParams layoutParams2 = tv_good_name.getLayoutParams();
        layoutParams2.width = width;
        tv_good_name.setLayoutParams(layoutParams2);
    }

    public void bindData(RecommendData recommendDatas, int pos, final String type, Context context) {
        final RecommendData good = recommendDatas;

        setText(R.id.tv_goods_name, good.getSubject());
        String _price = good.getPrice();
        // The raw price string is inserted into the have_unit_money format, and the spans below
        // treat the first character of the result apart from the rest.
        String price = String.format(context.getString(R.string.have_unit_money), _price);
        final SpannableString spannableString = new SpannableString(price);
        // Character 0 stays at normal weight and, through the span below, at 10 dp. Characters 1
        // to the end are bold, so a six-character formatted price has five bold characters.
        spannableString.setSpan(new StyleSpan(Typeface.NORMAL), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 1, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        final AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(10 , true);
        spannableString.setSpan(absoluteSizeSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        ((TextView) getView(R.id.tv_goods_price)).setText(spannableString);
        TextView tvGoodsPricePrefix = (TextView) getView(R.id.tvGoodsPricePrefix);
        // The prefix is hidden when there is no delivery price description, so it takes no space.
        // Because holders are recycled, both branches set visibility.
        if (TextUtils.isEmpty(good.getDeliverPriceDesc())) {
            tvGoodsPricePrefix.setVisibility(View.GONE);
        } else {
            tvGoodsPricePrefix.setVisibility(View.VISIBLE);
            tvGoodsPricePrefix.setText(good.getDeliverPriceDesc());
        }

        TextView tvGoodsBasePrice = (TextView) getView(R.id.tvGoodsBasePrice);
        // The base price shows only when it is present and differs from the current price, so
        // equal prices are not shown twice.
        if (!TextUtils.isEmpty(good.getBasePrice()) && !good.getBasePrice().equals(good.getPrice())) {
            tvGoodsBasePrice.setVisibility(View.VISIBLE);
            String _basePrice = "￥" + good.getBasePrice();
            tvGoodsBasePrice.setText(_basePrice);
            // setFlags replaces every paint flag with strike-through alone, so anti-aliasing is
            // turned back on in the next line.
            tvGoodsBasePrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            tvGoodsBasePrice.getPaint().setAntiAlias(true);
        } else {
            tvGoodsBasePrice.setVisibility(View.GONE);
        }

        ImageLoaderUtils.displayLocalImage(good.getThumbnail(), (ImageView) getView(R.id.iv_good_thumb), R.drawable.color_img_default);

        // A tap anywhere in the cell wraps the product's refId as a Banner url and passes it to
        // ButtonHelper.doJump with the context given to bindData. It then logs a
        // clickSignRecommend collection event with the same refId.
        getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Banner banner = new Banner();
                banner.setUrl(good.getRefId());

                ButtonHelper.doJump(context, v, banner, "");
                ClubMonitor.getMonitorInstance().eventAction("clickSignRecommend", EventType.COLLECTION, good.getRefId(), true);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }
}
