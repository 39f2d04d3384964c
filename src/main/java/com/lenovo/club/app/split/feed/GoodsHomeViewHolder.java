/*
 * Binds one product row in the feed: thumbnail, title with an optional sales-tag image, current
 * and struck-through prices, promotion keywords and a label, then opens the product's mall page on
 * tap. create inflates the row layout and the constructor looks up each child view once; bindData
 * then sets each of them on every bind and hides the optional ones when their data is empty, so a
 * recycled holder's previous product is overwritten or hidden. The tap handler pushes a click
 * event before navigating.
 */
package com.lenovo.club.app.split.feed;

import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.shopcart.VerticalImageSpan;
import com.lenovo.club.app.pageinfo.chuda.ClickEvent;
import com.lenovo.club.app.pageinfo.chuda.EventCompat;
import com.lenovo.club.app.pageinfo.chuda.EventInfo;
import com.lenovo.club.app.pageinfo.chuda.ExData;
import com.lenovo.club.app.util.HTMLUtil;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.app.widget.LinearLayoutContainer;
import com.lenovo.club.home.ProductV2;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import play.club.clubtag.utils.ImageLoaderUtils;

public class GoodsHomeViewHolder extends BaseFeedViewHolder {
    /**
     * The adapter returns this type for every product whose business key is not "video".
     */
    public static final int ITEM_TYPE = 1;

    public TextView tv_title;
    public TextView tv_price;
    public TextView tv_origin_price;
    public TextView tv_row_tag;
    public TextView tv_dis_price;
    public ImageView iv_goods;
    public ViewGroup ll_content;
    private final LinearLayoutContainer llContainerSupport;
    public TextView mPricePrefix;

    private GoodsHomeViewHolder(View itemView) {
        super(itemView);
        ll_content = (ViewGroup) itemView.findViewById(R.id.ll_content);
        iv_goods = (ImageView) itemView.findViewById(R.id.iv_goods);
        tv_title = (TextView) itemView.findViewById(R.id.tv_title);
        tv_price = (TextView) itemView.findViewById(R.id.tv_price);
        tv_origin_price = (TextView) itemView.findViewById(R.id.tv_origin_price);
        tv_row_tag = (TextView) itemView.findViewById(R.id.tv_row_tag);
        tv_dis_price = (TextView) itemView.findViewById(R.id.tv_dis_price);
        llContainerSupport = (LinearLayoutContainer) itemView.findViewById(R.id.ll_container);
        mPricePrefix = (TextView) itemView.findViewById(R.id.tvGoodsPricePrefix);
    }

    public static GoodsHomeViewHolder create(ViewGroup parent) {
        View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_feed_goods_item, parent, false);
        return new GoodsHomeViewHolder(item);
    }

    @Override
    public void bindData(List<ProductV2> mDatas, int position) {
        final ProductV2 product = mDatas.get(position);
        ImageLoaderUtils.displayLocalImage(product.getThumbnail(), iv_goods,R.drawable.color_img_default);
        // The prefix is set GONE rather than blanked when the description is empty, so it takes no
        // layout space.
        if(!TextUtils.isEmpty(product.getDeliverPriceDesc())) {
            mPricePrefix.setVisibility(View.VISIBLE);
            mPricePrefix.setText(product.getDeliverPriceDesc());
        } else {
            mPricePrefix.setVisibility(View.GONE);
        }

        // The base price only shows when it is set and differs from the selling price. Example:
        // base "5999" and price "5499" show "￥5999" struck through; equal or empty values hide it.
        // setFlags replaces every paint flag, which is why anti-aliasing is turned back on right
        // after.
        if (!StringUtils.isEmpty(product.getBasePrice()) && !product.getBasePrice().equals(product.getPrice())) {
            tv_dis_price.setVisibility(View.VISIBLE);
            tv_dis_price.setText("￥" + product.getBasePrice());
            tv_dis_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
            tv_dis_price.getPaint().setAntiAlias(true);//抗锯齿
        } else {
            tv_dis_price.setVisibility(View.GONE);
        }
        // With no recommend flag, no sales details or an empty list, the title is the plain
        // unescaped subject.
        if(product.getRecommendFlag() != null && product.getRecommendFlag().getSalesDetails() != null) {
            List<String> details = product.getRecommendFlag().getSalesDetails();
            if (details.size() == 0) {
                tv_title.setText(HTMLUtil.htmlUnEscapeOnce(product.getSubject()));
            } else {
                // Only the first sales detail counts, and only its part before the first dash is
                // compared. The plain title set next stays when there is no dash or the prefix
                // matches none of the five; otherwise doTitleAddImg overwrites it. Example:
                // "yushou-1" splits to "yushou" and prepends the feed_yushou image.
                String content = details.get(0);
                // 无对应标签图时显示普通标题
                tv_title.setText(HTMLUtil.htmlUnEscapeOnce(product.getSubject()));
                if (content.contains("-")) {
                    String[] salesflag = content.split("-");
                    // 根据销售标记在标题前加入对应标签图
                    if ("miaosha".equals(salesflag[0])) {
                        doTitleAddImg(itemView.getContext().getResources().getDrawable(R.drawable.feed_miaosha), product.getSubject());
                    } else if ("yuyue".equals(salesflag[0])) {
                        doTitleAddImg(itemView.getContext().getResources().getDrawable(R.drawable.feed_yuyue), product.getSubject());
                    } else if ("yushou".equals(salesflag[0])) {
                        doTitleAddImg(itemView.getContext().getResources().getDrawable(R.drawable.feed_yushou), product.getSubject());
                    } else if ("qianggou".equals(salesflag[0])) {
                        doTitleAddImg(itemView.getContext().getResources().getDrawable(R.drawable.feed_qianggou), product.getSubject());
                    } else if ("houbu".equals(salesflag[0])) {
                        // 商品位标题处加入候补标签图
                        doTitleAddImg(itemView.getContext().getResources().getDrawable(R.drawable.recommend_houbu_img), product.getSubject());
                    }
                }
            }
        }else {
            tv_title.setText(HTMLUtil.htmlUnEscapeOnce(product.getSubject()));
        }

        // The container is emptied before refilling because the holder may still show another
        // product's keywords; setMaxVisibleNum is called before the keywords are added one
        // addFeedContent call each.
        if(product.getRecommendFlag() != null && product.getRecommendFlag().getPromotionDetails() != null) {
            List<String> promotions= product.getRecommendFlag().getPromotionDetails();
            if (promotions!= null && promotions.size() > 0) {
                llContainerSupport.setVisibility(View.VISIBLE);
                llContainerSupport.removeAllViews();
                llContainerSupport.setMaxVisibleNum();
                for (int i = 0; i < promotions.size(); i++) {
                    String keyword = promotions.get(i);
                    llContainerSupport.addFeedContent(keyword);
                }
            } else {
                llContainerSupport.setVisibility(View.GONE);
            }
        } else {
            llContainerSupport.setVisibility(View.GONE);
        }

        // Both views show the same selling price, the second with a ￥ sign; its flags combine
        // strike-through with fake bold, and anti-aliasing is restored for the same reason as for
        // the base price.
        tv_price.setText(product.getPrice());
        tv_origin_price.setText("￥" + product.getPrice());
        tv_origin_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.FAKE_BOLD_TEXT_FLAG); //中划线并加粗
        tv_origin_price.getPaint().setAntiAlias(true);//抗锯齿

        // An empty label hides the tag; otherwise the label is shown after one leading space.
        if (!StringUtils.isEmpty(product.getLabel())) {
            tv_row_tag.setVisibility(View.VISIBLE);
            tv_row_tag.setText(" " + product.getLabel());
        } else {
            tv_row_tag.setVisibility(View.GONE);
        }


        // A new listener is set on each bind so it captures the product now shown. It pushes a
        // click event for the product's ref id with the ExData.AreaID.智能推荐 area, then opens the
        // mall page, adding extra parameters when TDevice.isBrowseMode() is true.
        ll_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventInfo info = EventCompat.creatMainPageEventInfo(product.getRefId(), ExData.AreaID.智能推荐);
                ClickEvent clickEvent = new ClickEvent(info);
                clickEvent.pushEvent();

                if(TDevice.isBrowseMode()){
                    Map<String, String> params = new HashMap<>();
                    // The goods code is the product id as text, and the price sent is the base
                    // price, not the selling price.
                    params.put("goodsCode",String.valueOf(product.getId()));
                    params.put("price",product.getBasePrice());
                    UIHelper.openMallWeb(v.getContext(), product.getRefId(),params);
                }else {
                    UIHelper.openMallWeb(v.getContext(), product.getRefId());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

    }

    /**
     * The image span covers the first three characters of the "tag " placeholder, and its trailing
     * space separates image from subject. The drawable is scaled to the space_16 height keeping
     * its aspect ratio, multiplying before dividing to limit integer rounding. Example: a 120 x 40
     * drawable with a 48 px standard height is drawn 144 x 48.
     */
    private void doTitleAddImg(Drawable drawable, String subject){
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("tag ");
        int height = drawable.getIntrinsicHeight();
        int width = drawable.getIntrinsicWidth();
        int StandardHeight = itemView.getContext().getResources().getDimensionPixelOffset(R.dimen.space_16);
        int StandardWidth = width * StandardHeight / height;
        // setBounds为设置显示图片大小
        drawable.setBounds(0, 0, StandardWidth, StandardHeight);
        // 在字符串中加入第0和第3个位置加入图片
        spannableStringBuilder.setSpan(new VerticalImageSpan(drawable), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The raw subject is passed in and unescaped here, matching the plain title path.
        spannableStringBuilder.append(HTMLUtil.htmlUnEscapeOnce(subject));
        tv_title.setText(spannableStringBuilder);
    }
}
