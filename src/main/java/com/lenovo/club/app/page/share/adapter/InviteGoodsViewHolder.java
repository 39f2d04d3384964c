/*
 * Binds one product in the invite feed: the thumbnail, a title with an optional sales icon and
 * labels, the price and base price, a delivery price prefix, a row tag and the promotion entries.
 * Tapping the card or the title text opens the product's mall page and logs a multicollect event
 * at the row position. Tapping a title label logs the same event with full mall data, sends an
 * item click through ShenCeHelper, and shows a selling-point dialog built from the label's detail.
 */
package com.lenovo.club.app.page.share.adapter;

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
import com.lenovo.club.app.pageinfo.modle.MultiInfoHelper;
import com.lenovo.club.app.pageinfo.modle.mall.MallMode;
import com.lenovo.club.app.shence.PropertyID;
import com.lenovo.club.app.shence.ShenCeHelper;
import com.lenovo.club.app.util.ProductAndLabelHelper;
import com.lenovo.club.app.util.SellingPointDialog;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.app.widget.LinearLayoutContainer;
import com.lenovo.club.home.LabelDetail;
import com.lenovo.club.home.ProductV2;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.HashMap;
import java.util.List;

import play.club.clubtag.utils.ImageLoaderUtils;

public class InviteGoodsViewHolder extends BaseInviteFeedHolder {

    public static final int ITEM_TYPE = 1;
    public ViewGroup ll_content;

    public TextView tv_title;
    public TextView tv_price;
    public TextView tv_origin_price;
    public TextView tv_row_tag;
    public TextView tv_dis_price;
    public ImageView iv_goods;

    private final LinearLayoutContainer llContainerSupport;
    public TextView mPricePrefix;

    private InviteGoodsViewHolder(View itemView) {
        super(itemView);

        // The views are found once here and kept in fields, not through the base class cache.
        ll_content = (ViewGroup) itemView.findViewById(R.id.ll_content);
        iv_goods = (ImageView) itemView.findViewById(R.id.iv_goods);
        tv_title = (TextView) itemView.findViewById(R.id.tv_title);
        tv_price = (TextView) itemView.findViewById(R.id.tv_price);
        tv_origin_price = (TextView) itemView.findViewById(R.id.tv_origin_price);
        tv_row_tag = (TextView) itemView.findViewById(R.id.tv_row_tag);
        tv_dis_price = (TextView) itemView.findViewById(R.id.tv_dis_price);

        llContainerSupport = (LinearLayoutContainer) itemView.findViewById(R.id.ll_container);
        mPricePrefix = (TextView)itemView.findViewById(R.id.tvGoodsPricePrefix);
    }

    public static InviteGoodsViewHolder create(ViewGroup parent) {
        // The row is inflated with attachToRoot false, because RecyclerView attaches row views
        // itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout
                        .item_feed_goods_item,
                parent, false);
        return new InviteGoodsViewHolder(view);
    }

    @Override public void bindData(List<ProductV2> datas, int position) {

        final ProductV2 product = datas.get(position);
        ImageLoaderUtils.displayLocalImage(product.getThumbnail(), iv_goods, R.drawable.color_img_default);
        // Each optional view is set visible or gone on every bind, because holders are reused and
        // would otherwise keep the previous product's state.
        if(!TextUtils.isEmpty(product.getDeliverPriceDesc())){
            mPricePrefix.setVisibility(View.VISIBLE);
            mPricePrefix.setText(product.getDeliverPriceDesc());
        }else {
            mPricePrefix.setVisibility(View.GONE);
        }
        // The base price shows only when it is set and differs from the price. Example: a price of
        // 3999 with a base of 4599 shows ￥4599 struck through.
        if (!StringUtils.isEmpty(product.getBasePrice()) && !product.getPrice().equals(product.getBasePrice())) {
            tv_dis_price.setVisibility(View.VISIBLE);
            tv_dis_price.setText("￥" + product.getBasePrice());
            // setFlags replaces every paint flag, anti-alias included, so the next line turns
            // anti-alias back on.
            tv_dis_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中间横线
            tv_dis_price.getPaint().setAntiAlias(true);//抗锯齿
        } else {
            tv_dis_price.setVisibility(View.GONE);
        }
        if (product.getRecommendFlag() != null && product.getRecommendFlag().getSalesDetails() != null){
            // 营销标签
            List<String> content = product.getRecommendFlag().getSalesDetails();

            // An empty sales list gives no icon, but the labels from getWapLabelDetails are still
            // passed on.
            if (content.size() == 0){
                doTitleAddImg(null, product.getSubject(), product.getRecommendFlag().getWapLabelDetails(), product, position);
            } else {
                String first = content.get(0);
                // The title gets an icon only when the first entry holds "-" and its prefix is one
                // of the four keys below.
                if (first.contains("-")){

                    // Only the text before the first dash is compared. Example: an entry "yuyue-x"
                    // picks feed_yuyue, while an entry with an unknown prefix gets no icon.
                    String[] split = first.split("-");

                    if ("miaosha".equals(split[0])){
                        doTitleAddImg(itemView.getContext().getResources().getDrawable(R.drawable.feed_miaosha), product.getSubject(),
                                product.getRecommendFlag().getWapLabelDetails(), product, position);
                    } else if ("yuyue".equals(split[0])) {
                        doTitleAddImg(itemView.getContext().getResources().getDrawable(R.drawable.feed_yuyue), product.getSubject(),
                                product.getRecommendFlag().getWapLabelDetails(), product, position);
                    } else if ("yushou".equals(split[0])) {
                        doTitleAddImg(itemView.getContext().getResources().getDrawable(R.drawable.feed_yushou), product.getSubject(),
                                product.getRecommendFlag().getWapLabelDetails(), product, position);
                    } else if ("qianggou".equals(split[0])) {
                        doTitleAddImg(itemView.getContext().getResources().getDrawable(R.drawable.feed_qianggou), product.getSubject(),
                                product.getRecommendFlag().getWapLabelDetails(), product, position);
                    } else {
                        doTitleAddImg(null, product.getSubject(), product.getRecommendFlag().getWapLabelDetails(), product, position);
                    }
                } else {
                    doTitleAddImg(null, product.getSubject(), product.getRecommendFlag().getWapLabelDetails(), product, position);
                }
            }
        } else {
            // With no recommend flag at all, the label list passed on is null as well.
            doTitleAddImg(null, product.getSubject(),product.getRecommendFlag() == null ? null : product.getRecommendFlag().getWapLabelDetails(), product, position);
        }

        if (product.getRecommendFlag() != null && product.getRecommendFlag().getPromotionDetails() != null) {
            List<String> supportContent = product.getRecommendFlag().getPromotionDetails();
            if (supportContent != null && supportContent.size() > 0) {
                llContainerSupport.setVisibility(View.VISIBLE);
                // Old entries are removed first, because the container is reused across rows.
                llContainerSupport.removeAllViews();
                llContainerSupport.setMaxVisibleNum();
                for (int i = 0; i < supportContent.size(); i++) {
                    llContainerSupport.addFeedContent(supportContent.get(i));
                }
            } else {
                llContainerSupport.setVisibility(View.GONE);
            }
        } else {
            llContainerSupport.setVisibility(View.GONE);
        }

        tv_price.setText(product.getPrice());
        // This view shows the current price, not the base price, with strike-through and
        // underline. setFlags again replaces all flags, so anti-alias is set again below.
        tv_origin_price.setText("￥" + product.getPrice());
        tv_origin_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.UNDERLINE_TEXT_FLAG); //中间横线和下划线
        tv_origin_price.getPaint().setAntiAlias(true);//抗锯齿

        if (!StringUtils.isEmpty(product.getLabel())) {
            tv_row_tag.setVisibility(View.VISIBLE);
            // The tag text gets a leading space.
            tv_row_tag.setText(" " + product.getLabel());
        } else {
            tv_row_tag.setVisibility(View.GONE);
        }

        // A new listener is set on each bind, so it holds this row's product and position.
        ll_content.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                onEvent(v, product, position);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Both the card click and the title text click use this method. It opens the mall page by the
     * product's refId, then logs an INVITE_FEED multicollect event with the position, 0, and an
     * extra carrying the id, price and flag.
     */
    private static void onEvent(View v, ProductV2 product, int position) {
        UIHelper.openMallWeb(v.getContext(), product.getRefId());
        MultiInfoHelper.Extra extra = new MultiInfoHelper.Extra.Builder(String.valueOf(product.getId()))
                .price(String.valueOf(product.getPrice()))
                .flag0(product.getFlag())
                .create();
        MultiInfoHelper.MultiInfo multiInfo = MultiInfoHelper.combineInfo(
                MultiInfoHelper.TYPE.INVITE_FEED,
                String.valueOf(position),
                String.valueOf(0),
                new MultiInfoHelper.MultiDesc(MultiInfoHelper.EVENT_TYPE.GOODS, extra));
        ClubMonitor.getMonitorInstance().eventAction("multicollect", EventType.MULTI_COLL, multiInfo, true);
    }

    /**
     * The title is built through ProductAndLabelHelper from the optional drawable, the labels
     * converted from recommend data, the title text and a space_16 pixel offset. Clicks on the
     * plain text and on a label come back through the listener below.
     */
    private void doTitleAddImg(Drawable drawable, String title, List<LabelDetail> label, final ProductV2 product, final int position){

        ProductAndLabelHelper.ClickLabelString(itemView.getContext(), tv_title, ProductAndLabelHelper.transferFromRecommend(label), drawable, title,
                itemView.getContext().getResources().getDimensionPixelOffset(R.dimen.space_16),
                new ProductAndLabelHelper.OnContentClickListener() {
                    @Override
                    public void onContentClick() {
                        onEvent(tv_title, product, position);
                    }

                    @Override
                    public void onLabelClick(ProductAndLabelHelper.BaseLabel ele, int labelIndex) {

                        // A label without detail text does nothing: no event is logged and no
                        // dialog opens.
                        if (ele == null || TextUtils.isEmpty(ele.getDetail())) return;

                        // Unlike onEvent, this path adds full mall data for the row and does not
                        // open the mall page.
                        MultiInfoHelper.Extra extra = new MultiInfoHelper.Extra.Builder(String.valueOf(product.getId()))
                                .price(product.getPrice())
                                .fullMallData(MallMode.transformData(product, position, "inviteFeed",
                                        "推荐商品列表"))
                                .create();
                        MultiInfoHelper.MultiInfo multiInfo = MultiInfoHelper.combineInfo(
                                MultiInfoHelper.TYPE.INVITE_FEED,
                                String.valueOf(position),
                                String.valueOf(0),
                                new MultiInfoHelper.MultiDesc(MultiInfoHelper.EVENT_TYPE.GOODS, extra));
                        ClubMonitor.getMonitorInstance().eventAction("multicollect", EventType.MULTI_COLL, multiInfo, true);

                        // The map's keys and values become the tracked event's properties. The
                        // page and assembly values are PropertyID enum constant names.
                        HashMap<String, Object> hashMap = new HashMap<>();
                        hashMap.put("assembly_name", PropertyID.VALUE_ASSEMBLY_NAME.推荐商品.name());
                        hashMap.put("assembly_title", "活动标签");
                        hashMap.put("page_position", PropertyID.VALUE_PAGE_NAME.邀请有礼.name());
                        hashMap.put("element_title", product.getSubject());
                        hashMap.put("goods_id", String.valueOf(product.getId()));//商品id
                        hashMap.put("picture_url", product.getThumbnail());
                        ShenCeHelper.track("app_ItemAssemblyClick", hashMap);


                        // The dialog gets the image URL that StringUtils.getImgUrl builds from the
                        // label detail.
                        new SellingPointDialog(itemView.getContext(), StringUtils.getImgUrl(ele.getDetail())).show();
                    }
                });
    }



}
