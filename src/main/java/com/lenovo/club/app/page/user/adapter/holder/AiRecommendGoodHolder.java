/*
 * Binds one AI-recommended mall product into a grid cell: title with an optional sale badge and
 * tappable labels, promotion lines, price, struck-through base price, tag and thumbnail. A tap on
 * the cell or on the title text goes through onEvent. onEvent records a click event and a
 * multi-collect record, then opens the product's mall web page. A tap on a label records analytics
 * and shows a selling-point dialog instead. The from string passed into bindData picks the page
 * type for every analytics record: CART, PERSONAL, or the pay-finish page for any other value.
 */
package com.lenovo.club.app.page.user.adapter.holder;

import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.article.adapter.holder.BaseViewHolder;
import com.lenovo.club.app.page.user.adapter.MallAiRecommendGoodsAdapter;
import com.lenovo.club.app.pageinfo.ClubMonitor;
import com.lenovo.club.app.pageinfo.EventType;
import com.lenovo.club.app.pageinfo.chuda.ClickEvent;
import com.lenovo.club.app.pageinfo.chuda.EventCompat;
import com.lenovo.club.app.pageinfo.chuda.EventInfo;
import com.lenovo.club.app.pageinfo.chuda.ExData;
import com.lenovo.club.app.pageinfo.modle.MultiInfoHelper;
import com.lenovo.club.app.pageinfo.modle.mall.MallMode;
import com.lenovo.club.app.shence.PropertyID;
import com.lenovo.club.app.shence.ShenCeHelper;
import com.lenovo.club.app.util.ProductAndLabelHelper;
import com.lenovo.club.app.util.SellingPointDialog;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.app.widget.LinearLayoutContainer;
import com.lenovo.club.home.LabelDetail;
import com.lenovo.club.mall.beans.recommend.MallAiRecommendGood;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.HashMap;
import java.util.List;

import play.club.clubtag.utils.ImageLoaderUtils;

public class AiRecommendGoodHolder extends BaseViewHolder {
    /**
     * These view fields are looked up again on each bindData call, and doTitleAddImg relies on
     * tv_goods_name being set before it runs.
     */
    private TextView tv_goods_name;
    private TextView tv_dis_price;
    private TextView tv_row_tag;
    private LinearLayoutContainer llContainerSupport;
    private TextView mPricePrefix;

    public AiRecommendGoodHolder(View view) {
        super(view);
    }

    /**
     * Makes the thumbnail a square, with the title the same width, so that two cells fit across
     * the screen after margins and a divider width are subtracted.
     */
    private void resizeLayout() {
        float margin = itemView.getContext().getResources().getDimensionPixelOffset(R.dimen.space_8);
        float cartDivideLineWidth = itemView.getContext().getResources().getDimensionPixelOffset(R.dimen.space_7);
        // The (int) cast applies to the whole subtraction before the division by 2, so the
        // division is an integer division. For example, screen 1080, margin 24 and divider 21 give
        // (1080 - 144 - 21) / 2 = 457.
        int iconWidth = (int) (TDevice.getScreenWidth(itemView.getContext()) - margin * 6 - cartDivideLineWidth) / 2;
        ImageView img = getView(R.id.iv_good_thumb);
        ViewGroup.LayoutParams params = img.getLayoutParams();
        params.width = iconWidth;
        params.height = iconWidth;
        img.setLayoutParams(params);

        TextView name = getView(R.id.tv_goods_name);
        ViewGroup.LayoutParams params1 = name.getLayoutParams();
        params1.width = iconWidth;
        name.setLayoutParams(params1);
    }

    /**
     * Shared by the whole-cell click and the title content click, so both record the same events
     * and open the same page.
     */
    private static void onEvent(View view, MallAiRecommendGood good, String from, int pos) {
        EventInfo eventInfo = EventCompat.creatMainPageEventInfo(good.getRefId(), ExData.AreaID.智能推荐);
        new ClickEvent(eventInfo).pushEvent();

        MultiInfoHelper.Extra extra = new MultiInfoHelper.Extra.Builder(String.valueOf(good.getId()))
                .price(String.valueOf(good.getPrice()))
                .flag0(good.getFlag())
                .create();
        // The record uses pos as the first index and "0" as the second. Any from value that is
        // neither CART nor PERSONAL, null included, is filed as PAY_FINISH.
        MultiInfoHelper.MultiInfo multiInfo = MultiInfoHelper.combineInfo(
                TextUtils.equals(from, MallAiRecommendGoodsAdapter.CART) ? MultiInfoHelper.TYPE.CART :
                        TextUtils.equals(from, MallAiRecommendGoodsAdapter.PERSONAL) ? MultiInfoHelper.TYPE.ME : MultiInfoHelper.TYPE.PAY_FINISH,
                String.valueOf(pos),
                String.valueOf(0),
                new MultiInfoHelper.MultiDesc(MultiInfoHelper.EVENT_TYPE.GOODS,
                        extra));
        ClubMonitor.getMonitorInstance().eventAction("multicollect", EventType.MULTI_COLL, multiInfo, true);

        // Navigation runs last, after both analytics records are sent.
        UIHelper.openMallWeb(view.getContext(), good.getRefId());
    }

    public void bindData(final MallAiRecommendGood good, final int pos, final String mFrom) {
        // These lookups run on every bind because the holder is reused for different products.
        llContainerSupport = getView(R.id.ll_personal_container);
        tv_goods_name = getView(R.id.tv_goods_name);
        tv_dis_price = getView(R.id.tv_dis_price);
        tv_row_tag = getView(R.id.tv_row_tag);
        mPricePrefix = getView(R.id.tvGoodsPricePrefix);
        // Only the first sales-detail entry decides the title badge. An empty list, or no
        // recommend flag at all, renders the title with no badge.
        if (good.getRecommendFlag() != null && good.getRecommendFlag().getSalesDetails() != null) {
            List<String> saleslist = good.getRecommendFlag().getSalesDetails();
            if (saleslist.size() == 0) {
                doTitleAddImg(null, good.getSubject(),
                        good.getRecommendFlag().getWapLabelDetails(), good, mFrom, pos);
            } else {
                String salesStr = saleslist.get(0);
                // The badge comes from the text before the first '-'. For example "miaosha-..."
                // gives the miaosha badge; other prefixes, or no '-', give a plain title.
                if (salesStr.contains("-")) {
                    String[] saleStrs = salesStr.split("-");
                    if ("miaosha".equals(saleStrs[0])) {
                        doTitleAddImg(itemView.getContext().getResources().getDrawable(R.drawable.feed_miaosha)
                                , good.getSubject(),
                                good.getRecommendFlag().getWapLabelDetails(), good, mFrom, pos);
                    } else if ("yuyue".equals(saleStrs[0])) {
                        doTitleAddImg(itemView.getContext().getResources().getDrawable(R.drawable.feed_yuyue)
                                , good.getSubject(),
                                good.getRecommendFlag().getWapLabelDetails(), good, mFrom, pos);
                    } else if ("yushou".equals(saleStrs[0])) {
                        doTitleAddImg(itemView.getContext().getResources().getDrawable(R.drawable.feed_yushou)
                                , good.getSubject(),
                                good.getRecommendFlag().getWapLabelDetails(), good, mFrom, pos);
                    } else if ("qianggou".equals(saleStrs[0])) {
                        doTitleAddImg(itemView.getContext().getResources().getDrawable(R.drawable.feed_qianggou)
                                , good.getSubject(),
                                good.getRecommendFlag().getWapLabelDetails(), good, mFrom, pos);
                    } else if ("houbu".equals(saleStrs[0])) {
                        doTitleAddImg(itemView.getContext().getResources().getDrawable(R.drawable.recommend_houbu_img)
                                , good.getSubject(),
                                good.getRecommendFlag().getWapLabelDetails(), good, mFrom, pos);
                    } else {
                        doTitleAddImg(null, good.getSubject(),
                                good.getRecommendFlag().getWapLabelDetails(), good, mFrom, pos);
                    }
                } else {
                    doTitleAddImg(null, good.getSubject(),
                            good.getRecommendFlag().getWapLabelDetails(), good, mFrom, pos);
                }
            }
        } else {
            // When the recommend flag itself is null, null is passed as the label list.
            doTitleAddImg(null, good.getSubject(),
                    good.getRecommendFlag() == null ? null : good.getRecommendFlag().getWapLabelDetails(), good, mFrom, pos);
        }
        if (good.getRecommendFlag() != null
                && good.getRecommendFlag().getPromotionDetails() != null) {
            List<String> promolist = good.getRecommendFlag().getPromotionDetails();
            if (promolist != null && promolist.size() > 0) {
                llContainerSupport.setVisibility(View.VISIBLE);
                // Old children are cleared first, so that a reused cell does not keep the
                // promotion lines of the product it showed before.
                llContainerSupport.removeAllViews();
                llContainerSupport.setMaxVisibleNum();
                for (int i = 0; i < promolist.size(); i++) {
                    String content = promolist.get(i);
                    llContainerSupport.addFeedContent(content);
                }
            } else {
                // Every branch sets visibility explicitly, because a recycled cell may still be
                // showing the previous product's state.
                llContainerSupport.setVisibility(View.GONE);
            }
        } else {
            llContainerSupport.setVisibility(View.GONE);
        }
        // The price string is joined directly after the yuan sign, so "99" displays as ￥99.
        setText(R.id.tv_goods_price, "￥" + good.getPrice());
        if (!TextUtils.isEmpty(good.getDeliverPriceDesc())) {
            mPricePrefix.setVisibility(View.VISIBLE);
            mPricePrefix.setText(good.getDeliverPriceDesc());
        }else {
            mPricePrefix.setVisibility(View.GONE);
        }
        // The base price shows only when it is non-empty and differs from the price. For example,
        // price "99" and base "129" show a struck-through ￥129, while equal values hide the view.
        if (!StringUtils.isEmpty(good.getBasePrice()) && !good.getPrice().equals(good.getBasePrice())) {
            tv_dis_price.setVisibility(View.VISIBLE);
            tv_dis_price.setText("￥" + good.getBasePrice());
            tv_dis_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线效果
            // Paint.setFlags replaces the whole flag set, which clears anti-aliasing, so it is
            // turned back on here.
            tv_dis_price.getPaint().setAntiAlias(true);
        } else {
            tv_dis_price.setVisibility(View.GONE);
        }
        if (!StringUtils.isEmpty(good.getLabel())) {
            tv_row_tag.setVisibility(View.VISIBLE);
            // A leading space is added before the label text.
            tv_row_tag.setText(" " + good.getLabel());
        } else {
            tv_row_tag.setVisibility(View.GONE);
        }
        ImageLoaderUtils.displayLocalImage(good.getThumbnail(),
                (ImageView) getView(R.id.iv_good_thumb),
                R.drawable.color_img_default);
        // The listener is replaced on each bind, so a click always uses the current product,
        // position and source.
        getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onEvent(v, good, mFrom, pos);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Renders the title into tv_goods_name through ProductAndLabelHelper, placing the optional
     * badge drawable and the converted label list before the subject text. It also wires the
     * content and label clicks.
     */
    private void doTitleAddImg(Drawable drawable, String Subject, List<LabelDetail> labelDetails, final MallAiRecommendGood good,
                               final String mFrom, final int pos) {

        ProductAndLabelHelper.ClickLabelString(itemView.getContext(), tv_goods_name,
                ProductAndLabelHelper.transferFromRecommend(labelDetails),
                drawable, Subject, itemView.getContext().getResources().getDimensionPixelOffset(R.dimen.space_16), new ProductAndLabelHelper.OnContentClickListener() {
                    @Override
                    public void onContentClick() {
                        onEvent(tv_goods_name, good, mFrom, pos);
                    }

                    @Override
                    public void onLabelClick(ProductAndLabelHelper.BaseLabel bean, int position) {
                        // A label with no detail text does nothing when tapped: no analytics are
                        // sent and no dialog is shown.
                        if (bean != null && !TextUtils.isEmpty(bean.getDetail())) {
                            // Unlike onEvent, this record carries the full mall data built from
                            // the product, its position and a page key of "cart", "me" or
                            // "payfinish".
                            MultiInfoHelper.Extra extra = new MultiInfoHelper.Extra.Builder(String.valueOf(good.getId()))
                                    .price(good.getPrice())
                                    .fullMallData(MallMode.transformData(good, pos,
                                            TextUtils.equals(mFrom, MallAiRecommendGoodsAdapter.CART) ? "cart" : TextUtils.equals(mFrom, MallAiRecommendGoodsAdapter.PERSONAL) ? "me" : "payfinish",
                                            "推荐商品列表"))
                                    .create();
                            MultiInfoHelper.MultiInfo multiInfo = MultiInfoHelper.combineInfo(
                                    TextUtils.equals(mFrom, MallAiRecommendGoodsAdapter.CART) ? MultiInfoHelper.TYPE.CART :
                                            TextUtils.equals(mFrom, MallAiRecommendGoodsAdapter.PERSONAL) ? MultiInfoHelper.TYPE.ME : MultiInfoHelper.TYPE.PAY_FINISH,
                                    String.valueOf(pos), String.valueOf(0),
                                    new MultiInfoHelper.MultiDesc(MultiInfoHelper.EVENT_TYPE.GOODS, extra));
                            /*数据统计*/
                            ClubMonitor.getMonitorInstance().eventAction(
                                    "multicollect", EventType.MULTI_COLL, multiInfo, true);

                            /**
                             * 神策点击推荐商品商品标签
                             */
                            HashMap<String, Object> map = new HashMap<>();
                            map.put("assembly_name", PropertyID.VALUE_ASSEMBLY_NAME.推荐商品.name());
                            map.put("assembly_title", "活动标签");
                            // The page name follows the same three-way mapping from mFrom, and the
                            // pay-finish case uses a literal string.
                            map.put("page_position", TextUtils.equals(mFrom, MallAiRecommendGoodsAdapter.CART) ?
                                    PropertyID.VALUE_PAGE_NAME.购物车.name() :
                                    TextUtils.equals(mFrom, MallAiRecommendGoodsAdapter.PERSONAL) ? PropertyID.VALUE_PAGE_NAME.我的.name() : "支付完成页");
                            map.put("element_title", good.getSubject());
                            map.put("goods_id", String.valueOf(good.getId()));
                            map.put("picture_url", good.getThumbnail());

                            ShenCeHelper.track("app_ItemAssemblyClick", map);

                            // The dialog is shown only after both analytics records have been
                            // sent, and it loads the image URL derived from the label's detail
                            // text.
                            new SellingPointDialog(itemView.getContext(),
                                    StringUtils.getImgUrl(bean.getDetail())).show();
                        }
                    }
                });
    }
}
