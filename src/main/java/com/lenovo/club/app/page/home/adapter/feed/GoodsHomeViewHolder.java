/*
 * Binds one recommended product into a home-feed goods card and reports taps on it. bindData reads
 * the product at index floor and sets the image, the price prefix, a struck-through base price,
 * the title with an optional sales badge and tappable labels, the promotion texts, the prices and
 * a row tag, then wires the card click. Card and title taps both go through onEvent, which opens
 * the product's mall page and sends statistics; a label tap instead logs its own events and opens
 * a selling-point dialog. The home tab position, tab config and module type fixed at creation feed
 * those statistics.
 */
package com.lenovo.club.app.page.home.adapter.feed;

import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lenovo.club.app.R;
import com.lenovo.club.app.pageinfo.ClubMonitor;
import com.lenovo.club.app.pageinfo.EventType;
import com.lenovo.club.app.pageinfo.chuda.ClickEvent;
import com.lenovo.club.app.pageinfo.chuda.EventCompat;
import com.lenovo.club.app.pageinfo.chuda.EventInfo;
import com.lenovo.club.app.pageinfo.chuda.ExData;
import com.lenovo.club.app.pageinfo.modle.MultiInfoHelper;
import com.lenovo.club.app.pageinfo.modle.mall.MallMode;
import com.lenovo.club.app.service.home.module.TabConfig;
import com.lenovo.club.app.shence.PropertyID;
import com.lenovo.club.app.shence.ShenCeHelper;
import com.lenovo.club.app.util.ProductAndLabelHelper;
import com.lenovo.club.app.util.SellingPointDialog;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.app.widget.LinearLayoutContainer;
import com.lenovo.club.banners.IdxBanner;
import com.lenovo.club.home.LabelDetail;
import com.lenovo.club.home.ProductV2;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import play.club.clubtag.utils.ImageLoaderUtils;

public class GoodsHomeViewHolder extends BaseFeedViewHolder {

    public static final int ITEM_TYPE = MODE_1;

    /**
     * Home tab this feed sits in, sent as tab_position and in the statistics; it differs from the
     * tabPosition passed to bindData, which indexes tabs.
     */
    private int mHomeTabPosition;

    /**
     * May be null; every flags field then gets an empty string.
     */
    private TabConfig mTabConfig;
    /**
     * Only HOME_MODULE makes onEvent also send the FeedMessageClick analytics event.
     */
    private MultiInfoHelper.TYPE type;

    public ImageView iv_goods;
    public TextView tv_title;
    public TextView tv_price;
    public TextView mPricePrefix;
    public TextView tv_origin_price;
    public TextView tv_row_tag;
    public TextView tv_dis_price;
    public ViewGroup ll_content;

    private final LinearLayoutContainer llContainerSupport;

    /**
     * All child views are found once here, so each rebind of a recycled card only updates them.
     */
    private GoodsHomeViewHolder(View itemView, int homeTabPosition, TabConfig tabFlags,
                                MultiInfoHelper.TYPE type) {
        super(itemView);
        this.mHomeTabPosition = homeTabPosition;
        this.mTabConfig = tabFlags;
        this.type = type;
        ll_content = itemView.findViewById(R.id.ll_content);
        iv_goods = itemView.findViewById(R.id.iv_goods);
        tv_title = itemView.findViewById(R.id.tv_title);
        tv_price = itemView.findViewById(R.id.tv_price);
        tv_origin_price = itemView.findViewById(R.id.tv_origin_price);
        tv_row_tag = itemView.findViewById(R.id.tv_row_tag);
        tv_dis_price = itemView.findViewById(R.id.tv_dis_price);
        llContainerSupport = itemView.findViewById(R.id.ll_container);
        mPricePrefix = itemView.findViewById(R.id.tvGoodsPricePrefix);
    }

    public static GoodsHomeViewHolder create(ViewGroup parent, int homeTabPosition,
                                             TabConfig tabFlags, MultiInfoHelper.TYPE type) {
        // attachToRoot is false because RecyclerView attaches the item view itself; the parent is
        // still passed so the layout params from the XML apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_feed_goods_item, parent, false);
        return new GoodsHomeViewHolder(view, homeTabPosition, tabFlags, type);
    }

    @Override
    public void bindData(final List<ProductV2> products, final int floor, final List<IdxBanner> tabs,
                         final int tabPosition) {
        // floor must be a valid index into products, or get throws.
        final ProductV2 product = products.get(floor);
        ImageLoaderUtils.displayLocalImage(product.getThumbnail(), iv_goods, R.drawable.color_img_default);
        // Every optional view is set to VISIBLE or GONE on each bind, so a recycled card never
        // keeps the previous product's prefix, base price, promotions or tag.
        if (!TextUtils.isEmpty(product.getDeliverPriceDesc())) {
            mPricePrefix.setVisibility(View.VISIBLE);
            mPricePrefix.setText(product.getDeliverPriceDesc());

        } else {
            mPricePrefix.setVisibility(View.GONE);
        }
        //在原价和折后价不相同的时候才展示原价
        if (!StringUtils.isEmpty(product.getBasePrice()) && !product.getBasePrice().equals(product.getPrice())) {
            // The check compares strings, so base "5999" with price "4999" shows "￥5999" struck
            // through, equal strings hide it, and "5999" against "5999.00" still counts as
            // different.
            tv_dis_price.setVisibility(View.VISIBLE);
            tv_dis_price.setText("￥" + product.getBasePrice());
            // setFlags replaces the whole paint flag set with strike-through, clearing
            // anti-aliasing, so the next line turns it back on.
            tv_dis_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            tv_dis_price.getPaint().setAntiAlias(true);

        } else {
            tv_dis_price.setVisibility(View.GONE);
        }
        // A badge is only possible when the recommend flag and its sales list both exist;
        // otherwise the else branch below draws the title without one.
        if (product.getRecommendFlag() != null && product.getRecommendFlag().getSalesDetails() != null) {
            List<String> salesDetails = product.getRecommendFlag().getSalesDetails();
            if (salesDetails.size() == 0) {
                //没有运营定义的营销类型
                doTitleAddImg(null, product.getSubject(),
                        product.getRecommendFlag().getWapLabelDetails(), product, tabs, tabPosition, floor);

            } else {
                //取第一条
                String s = salesDetails.get(0);
                // Only the first entry is used, and only if it contains "-". The text before the
                // first "-" picks the badge, e.g. "yuyue-5" gives "yuyue". With no "-" or any
                // other prefix, the title and its labels are drawn without a badge.
                if (s.contains("-")) {
                    String[] arr = s.split("-");
                    // The five known prefixes differ only in the drawable passed; subject, labels
                    // and the click data are the same in every branch.
                    if ("miaosha".equals(arr[0])) {
                        doTitleAddImg(itemView.getContext().getResources().getDrawable(R.drawable.feed_miaosha),
                                product.getSubject(), product.getRecommendFlag().getWapLabelDetails(), product,
                                tabs, tabPosition, floor);
                    } else if ("yuyue".equals(arr[0])) {
                        doTitleAddImg(itemView.getContext().getResources().getDrawable(R.drawable.feed_yuyue),
                                product.getSubject(), product.getRecommendFlag().getWapLabelDetails(), product,
                                tabs, tabPosition, floor);

                    } else if ("yushou".equals(arr[0])) {
                        doTitleAddImg(itemView.getContext().getResources().getDrawable(R.drawable.feed_yushou),
                                product.getSubject(), product.getRecommendFlag().getWapLabelDetails(), product,
                                tabs, tabPosition, floor);
                    } else if ("qianggou".equals(arr[0])) {
                        doTitleAddImg(itemView.getContext().getResources().getDrawable(R.drawable.feed_qianggou),
                                product.getSubject(), product.getRecommendFlag().getWapLabelDetails(), product,
                                tabs, tabPosition, floor);
                    } else if ("houbu".equals(arr[0])) {
                        doTitleAddImg(itemView.getContext().getResources().getDrawable(R.drawable.recommend_houbu_img),
                                product.getSubject(), product.getRecommendFlag().getWapLabelDetails(), product,
                                tabs, tabPosition, floor);
                    } else {
                        doTitleAddImg(null, product.getSubject(),
                                product.getRecommendFlag().getWapLabelDetails(), product, tabs, tabPosition, floor);
                    }
                } else {
                    doTitleAddImg(null, product.getSubject(),
                            product.getRecommendFlag().getWapLabelDetails(), product, tabs, tabPosition, floor);
                }
            }
        } else {
            //方法兼容了product.getRecommendFlag() or wapLabelDetails null的情况
            doTitleAddImg(null, product.getSubject(),
                    product.getRecommendFlag() == null ? null : product.getRecommendFlag().getWapLabelDetails(),
                    product, tabs, tabPosition, floor);
        }

        // Promotion texts fill the container only when the list exists and has entries; for a null
        // or empty list it is hidden.
        if (product.getRecommendFlag() != null && product.getRecommendFlag().getPromotionDetails() != null) {
            List<String> promotionDetails = product.getRecommendFlag().getPromotionDetails();
            if (promotionDetails != null && promotionDetails.size() > 0) {
                llContainerSupport.setVisibility(View.VISIBLE);
                // Cleared first because the holder is reused; without it, texts from earlier
                // products would pile up in the container.
                llContainerSupport.removeAllViews();
                llContainerSupport.setMaxVisibleNum();
                for (int i = 0; i < promotionDetails.size(); i++) {
                    //直接取文字展示
                    llContainerSupport.addFeedContent(promotionDetails.get(i));
                }
            } else {
                llContainerSupport.setVisibility(View.GONE);
            }
        } else {
            llContainerSupport.setVisibility(View.GONE);
        }

        // tv_price shows the raw price without a currency sign, while tv_origin_price shows the
        // same price prefixed with "￥", struck through and fake-bold.
        tv_price.setText(product.getPrice());
        tv_origin_price.setText("￥" + product.getPrice());
        // The flags are OR-ed together because setFlags overwrites; anti-aliasing is again
        // restored on the next line.
        tv_origin_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.FAKE_BOLD_TEXT_FLAG);
        tv_origin_price.getPaint().setAntiAlias(true);
        if (!StringUtils.isEmpty(product.getLabel())) {
            tv_row_tag.setVisibility(View.VISIBLE);
            tv_row_tag.setText(" " + product.getLabel());
        } else {
            tv_row_tag.setVisibility(View.GONE);
        }

        // 商品
        ll_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onEvent(v, product, tabs, tabPosition, floor);
                // Hands the click to the Sensors Data auto-track helper after the feed's own
                // handling.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Always pushes a click event and opens the mall page for the product's refId; the analytics
     * and multi-collect statistics follow only when tabs is non-null and tabPosition is not -1,
     * and then tabPosition must index tabs.
     */
    private void onEvent(View v, ProductV2 product, List<IdxBanner> tabs, int tabPosition, int floor) {
        EventInfo eventInfo = EventCompat.creatMainPageEventInfo(product.getRefId(),
                ExData.AreaID.智能推荐);
        new ClickEvent(eventInfo).pushEvent();
        // In browse mode the page also gets goodsCode and price options; product id 123 becomes
        // goodsCode "123" and price carries the base price string.
        if (TDevice.isBrowseMode()) {
            Map<String, String> option = new HashMap<>();
            option.put("goodsCode", String.valueOf(product.getId()));
            option.put("price", product.getBasePrice());
            UIHelper.openMallWeb(v.getContext(), product.getRefId(), option);
        } else {
            UIHelper.openMallWeb(v.getContext(), product.getRefId());
        }

        // 神策统计
        if (tabs != null && tabPosition != -1) {
            IdxBanner bannerInfo = tabs.get(tabPosition);
            // FeedMessageClick goes out only for home-module holders; the multi-collect event
            // below is sent for every type.
            if (type == MultiInfoHelper.TYPE.HOME_MODULE) {
                HashMap<String, Object> option = new HashMap<>();
                option.put("assembly_type", bannerInfo.getProuctNo());
                option.put("assembly_name", bannerInfo.getTitle());
                option.put("assembly_position", String.valueOf(tabPosition));
                option.put("element_describe", product.getSubject());
                option.put("jump_type", PropertyID.VALUE_JUMP_TYPE.商品.name());
                option.put("goods_id", String.valueOf(product.getId()));
                option.put("base_price", product.getBasePrice());
                option.put("picture_url", product.getThumbnail());
                option.put("page_url", product.getRefId());
                option.put("click_position", String.valueOf(floor));
                // tab_position is the holder's home tab, while assembly_position and
                // click_position come from this bind.
                option.put("tab_position", String.valueOf(mHomeTabPosition));
                option.put("tab_flags", mTabConfig != null ? mTabConfig.getFlags() : "");
                option.put("element_flags", bannerInfo.getFlags());
                ShenCeHelper.track("FeedMessageClick", option);
            }
            // 统计
            String tabId = String.valueOf(bannerInfo.getId());
            // The extra is keyed by refId and carries the banner id, its desc, and its title
            // wrapped in a fixed prefix and brackets.
            MultiInfoHelper.Extra extra = new MultiInfoHelper.Extra.Builder(product.getRefId())
                    .tabId(tabId)
                    .tabName("首页（" + bannerInfo.getTitle() + "）")
                    .tabSubName(bannerInfo.getDesc())
                    .create();
            // This combineInfo call also passes the home tab position and flags, which the
            // label-click path leaves out.
            MultiInfoHelper.MultiInfo multiInfo = MultiInfoHelper.combineInfo(MultiInfoHelper.TYPE.FLOOR, String.valueOf(tabPosition),
                    String.valueOf(floor), String.valueOf(mHomeTabPosition),
                    mTabConfig != null ? mTabConfig.getFlags() : "", new MultiInfoHelper.MultiDesc(MultiInfoHelper.EVENT_TYPE.GOODS, extra));
            ClubMonitor.getMonitorInstance().eventAction("multicollect", EventType.MULTI_COLL, multiInfo, true);
        }
    }

    /**
     * Draws the title through ProductAndLabelHelper: a null drawable means no badge, the recommend
     * labels are converted to its label type, and space_16 goes in as a pixel offset. The listener
     * ties title taps to onEvent and label taps to the selling-point flow.
     */
    private void doTitleAddImg(Drawable drawable, String subject, List<LabelDetail> labelDetailArrayList, final ProductV2 product, final List<IdxBanner> tabs, final int tabPosition, final int floor) {
        ProductAndLabelHelper.ClickLabelString(itemView.getContext(), tv_title,
                ProductAndLabelHelper.transferFromRecommend(labelDetailArrayList), drawable, subject, itemView.getContext()
                        .getResources().getDimensionPixelOffset(R.dimen.space_16),
                new ProductAndLabelHelper.OnContentClickListener() {
                    @Override
                    public void onContentClick() {
                        // Passing tv_title as the view makes a title tap open the page and report
                        // exactly like a card tap.
                        onEvent(tv_title, product, tabs, tabPosition, floor);
                    }

                    @Override
                    public void onLabelClick(ProductAndLabelHelper.BaseLabel content, int position) {
                        // Labels without detail text ignore the tap.
                        if (content != null && !TextUtils.isEmpty(content.getDetail())) {
                            // 统计
                            MultiInfoHelper.Extra extra = new MultiInfoHelper.Extra.Builder(String.valueOf(product.getId()))
                                    .price(product.getPrice())
                                    .fullMallData(MallMode.transformData(product, floor, "home", "推荐商品列表"))
                                    .create();
                            MultiInfoHelper.MultiInfo multiInfo = MultiInfoHelper.combineInfo(MultiInfoHelper.TYPE.FLOOR, String.valueOf(tabPosition),
                                    String.valueOf(floor), new MultiInfoHelper.MultiDesc(MultiInfoHelper.EVENT_TYPE.GOODS, extra));
                            ClubMonitor.getMonitorInstance().eventAction("multicollect", EventType.MULTI_COLL, multiInfo, true);
                            // 神策统计
                            HashMap<String, Object> option = new HashMap<>();
                            option.put("assembly_name", PropertyID.VALUE_ASSEMBLY_NAME.推荐商品.name());
                            option.put("assembly_title", "活动标签");
                            option.put("page_position", PropertyID.VALUE_PAGE_NAME.首页.name());
                            option.put("element_title", product.getSubject());
                            option.put("goods_id", String.valueOf(product.getId()));
                            option.put("picture_url", product.getThumbnail());
                            ShenCeHelper.track("app_ItemAssemblyClick", option);

                            // The dialog shows the image URL that StringUtils.getImgUrl derives
                            // from the label's detail.
                            SellingPointDialog sellingPointDialog =
                                    new SellingPointDialog(itemView.getContext(),
                                            StringUtils.getImgUrl(content.getDetail()));
                            sellingPointDialog.show();
                        }
                    }
                });
    }

}
