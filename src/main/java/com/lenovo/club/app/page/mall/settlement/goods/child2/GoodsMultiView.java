/*
 * Builds the checkout row for one settlement item that may hold several skus. initView inflates a
 * shared layout and adds one goods row per sku. It then fills the sn, gift, service and
 * personalization sections and appends the shipping-method and freight views, all from the first
 * sku's data; sections with no data are hidden. Tapping the row opens a goods-list dialog, and the
 * service section can open a picker whose result goes back through the listener that initView
 * stores. The shipping view and the service selection string are kept in fields so the host can
 * read them through the two overridden getters once initView has run.
 */
package com.lenovo.club.app.page.mall.settlement.goods.child2;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.customize.util.CustomizeKeZiFontUtil;
import com.lenovo.club.app.page.mall.settlement.goods.DeliverSelectListener;
import com.lenovo.club.app.page.mall.settlement.goods.DeliverTypeTemp;
import com.lenovo.club.app.page.mall.settlement.goods.dialog.ShippingGoodsDialog;
import com.lenovo.club.app.page.shopcart.dialog.ShopCartServiceDialog;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.mall.beans.cart.CarryFreightExplain;
import com.lenovo.club.mall.beans.cart.CombinedGoodTitle;
import com.lenovo.club.mall.beans.cart.NewGoodsSettlement;
import com.lenovo.club.mall.beans.cart.NewItemSettlement;
import com.lenovo.club.mall.beans.cart.OmoStockInfo;
import com.lenovo.club.mall.beans.cart.Personalization;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

import play.club.clubtag.utils.ImageLoaderUtils;

public class GoodsMultiView extends AGoodsView {
    private static final String TAG = "GoodsMultiView";

    /**
     * Listener passed to initView. It is reused by the service dialog callback and handed to the
     * shipping view. Null is allowed, and the callback checks for it.
     */
    private DeliverSelectListener mDeliverSelectListener;
    /**
     * Set only when the shipping section is built. It stays null when the first sku's material
     * type skips shipping, so getShippingMethodView2 may return null.
     */
    private ShippingMethodView2 mShippingMethodView2;
    /**
     * Service selection in the form "mainId" or "mainId|serviceId,serviceId". It stays empty until
     * addServiceItem runs.
     */
    private String mSelectServiceString = "";

    public GoodsMultiView() {
    }

    @Override
    public View initView(final Context context, final NewItemSettlement item, final int itemType,
                         DeliverTypeTemp deliverTypeTemp, int position, DeliverSelectListener deliverSelectListener,
                         boolean isHasOriginalJDParityGoods) {
        // Stored first so the shipping view and the service callbacks created below see it.
        this.mDeliverSelectListener = deliverSelectListener;
        final View view = LayoutInflater.from(context).inflate(R.layout.view_checkout_main_goods_deliver, null);
        // Tapping anywhere on the row opens a dialog listing the item's goods for the given
        // itemType. A new dialog is built on each tap.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                ShippingGoodsDialog dialog = new ShippingGoodsDialog(context);
                dialog.setCanceledOnTouchOutside(true);
                dialog.initGoodsItems(item, itemType);
                dialog.show();
                // Reports the click to the Sensors analytics auto-track helper; every click
                // handler here ends with this call.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        //商品
        initGoodsItems(context, view, item, itemType);
        //sn
        addSn(context, view, item);
        //赠品
        addGiftItem(context, view, item);
        //服务
        addServiceItem(context, view, item);
        //个性化
        addPersonalization(context, view, item);
        //配货方式
        addShippingChoicesView(context, view, item, itemType, deliverTypeTemp, position, isHasOriginalJDParityGoods);
        // 运费信息
        addCarriageFeeInFoView(context, view, item);
        return view;
    }

    /**
     * 添加运费信息
     *
     * @param context  上下文
     * @param view     ViewGroup
     * @param children 数据
     */
    private void addCarriageFeeInFoView(final Context context, final View view, final NewItemSettlement children) {
        // A null argument leaves the freight view out.
        if (children == null || context == null || view == null) {
            return;
        }
        if (children.getSkus() == null || children.getSkus().isEmpty()) {
            return;
        }
        // Only the first sku's freight explanation is consulted; the other skus of a multi-sku
        // item are ignored.
        NewGoodsSettlement newGoodsSettlement = children.getSkus().get(0);
        if (newGoodsSettlement == null) {
            return;
        }
        CarryFreightExplain freightExplain = newGoodsSettlement.getCarryFreightExplain();
        if (freightExplain == null) {
            return;
        }
        // The server flag decides display, so a present but disabled explanation adds nothing.
        if (!freightExplain.getShowCarryFreight()) {
            return;
        }
        View carriageFeeInfoItemView = new CarriageFeeInfoItemView().initView(context, freightExplain);
        ViewGroup container = view.findViewById(R.id.container);
        // Appended to the same container as the shipping view. initView calls this after
        // addShippingChoicesView, so the freight info ends up below the shipping choices.
        container.addView(carriageFeeInfoItemView);
    }

    /**
     * 初始化商品列表和门店信息
     */
    private void initGoodsItems(final Context context, final View view, final NewItemSettlement item, final int itemType) {
        // The item must have a non-null skus list with at least one entry. Unlike the freight and
        // shipping paths there is no null or empty check here, and skus.get(0) below needs an
        // element.
        LinearGoodsesContainer linearGoodsesContainer = (LinearGoodsesContainer) view.findViewById(R.id.ll_container);
        Logger.debug(TAG, "itemType----> " + itemType);
        List<NewGoodsSettlement> skus = item.getSkus();
        // Each sku becomes its own row. Its index is passed so initGoods can treat the first row
        // differently for itemType 2.
        for (int i = 0, len = skus.size(); i < len; i++) {
            initGoods(context, skus.get(i), itemType, linearGoodsesContainer, i);
        }
        // The store header draws on the first sku alone: handleOmoInfo from the superclass
        // receives it just before isShowDoorInfo and getOmoInfo are read.
        handleOmoInfo(skus.get(0));
        View llTopInfo = view.findViewById(R.id.ll_top_info);
        OmoStockInfo omoInfo = getOmoInfo();
        // Both conditions must hold; otherwise the header is GONE and takes no space.
        if (isShowDoorInfo && omoInfo != null) {
            ImageView ivOmoIcon = (ImageView) view.findViewById(R.id.iv_omo_icon);
            TextView tvOmoTitle = (TextView) view.findViewById(R.id.tv_omo_title);
            ivOmoIcon.setImageResource(R.drawable.icon_omo_door);
            tvOmoTitle.setText(omoInfo.getStoreName());
            llTopInfo.setVisibility(View.VISIBLE);
        } else {
            llTopInfo.setVisibility(View.GONE);
        }
    }

    private void initGoods(Context context, NewGoodsSettlement item, int itemType, LinearGoodsesContainer linearGoodsesContainer, int position) {
        // Inflated with the container as parent but not attached, so the container's layout params
        // apply. The row is added at the end of the method.
        View child = LayoutInflater.from(context).inflate(R.layout.view_checkout_goods_multi_item, linearGoodsesContainer, false);
        ImageView ivGoodsSrc = (ImageView) child.findViewById(R.id.ivGoodsSrc);
        TextView tvAct = (TextView) child.findViewById(R.id.tv_act);
        LinearLayout llCombined = (LinearLayout) child.findViewById(R.id.ll_combined);
        TextView tvCombinedCotent = (TextView) child.findViewById(R.id.tv_combined_cotent);
        TextView tvCombinedNum = (TextView) child.findViewById(R.id.tv_combined_num);
        String imgUrl = item.getImgUrl();
        // Protocol-relative addresses that begin with "//" get an "https:" scheme so the image
        // loader receives a full URL. Empty or absolute values pass through unchanged.
        if (!TextUtils.isEmpty(imgUrl) && imgUrl.startsWith("//")) {
            imgUrl = "https:" + imgUrl;
        }
        ImageLoaderUtils.displayLocalImage(imgUrl, ivGoodsSrc, R.drawable.color_img_default);
        // The activity label depends on itemType. 0 and 5 hide it; 2 shows settlement_select on
        // every row except the first; 3 shows settlement_package; 9 shows settlement_full_reduce;
        // any other value hides it. For example, itemType 2 with three skus labels rows 1 and 2
        // but not row 0.
        if (itemType == 0 || itemType == 5) {
            tvAct.setVisibility(View.GONE);
        } else if (itemType == 2) {
            if (position == 0) {
                tvAct.setVisibility(View.GONE);
            } else {
                tvAct.setVisibility(View.VISIBLE);
                tvAct.setText(R.string.settlement_select);
            }
        } else if (itemType == 3) {
            tvAct.setVisibility(View.VISIBLE);
            tvAct.setText(R.string.settlement_package);
        } else if (itemType == 9) {
            tvAct.setVisibility(View.VISIBLE);
            tvAct.setText(R.string.settlement_full_reduce);
        } else {
            tvAct.setVisibility(View.GONE);
        }
        List<NewGoodsSettlement> mCombinedGoods = item.getCombinedGoods();
        // Null and empty combined lists both hide the combined strip.
        if (mCombinedGoods != null && mCombinedGoods.size() != 0) {
            llCombined.setVisibility(View.VISIBLE);
            int combinedNum = 0;
            for (NewGoodsSettlement combinedGoods : mCombinedGoods) {
                combinedNum += combinedGoods.getNum();
            }
            String txtNum = context.getResources().getString(R.string.settlement_txt_combined);

            // The default count is the combined parts per unit times the units bought. Parts with
            // nums 1 and 2 and an item num of 3 give (1+2)*3 = 9.
            int num = combinedNum * item.getNum();
            CombinedGoodTitle combinedGoodTopTitle = item.getCombinedGoodTopTitle();
            // Server title values override the defaults. A non-empty pack-item title replaces the
            // resource text, and a combined-goods size above zero replaces the computed count, so
            // a size of 5 shows 5 instead of 9.
            if (combinedGoodTopTitle != null) {
                String combinedGoodTitleByPackItem = combinedGoodTopTitle.getCombinedGoodTitleByPackItem();
                if (!StringUtils.isEmpty(combinedGoodTitleByPackItem)) {
                    txtNum = combinedGoodTitleByPackItem;
                }
                int goodsSize = combinedGoodTopTitle.getCombinedGoodsSize();
                if (goodsSize > 0) {
                    num = goodsSize;
                }
            }
            tvCombinedCotent.setText(txtNum);
            // The count is formatted into the settlement_txt_combined_num resource string.
            tvCombinedNum.setText(context.getResources().getString(R.string.settlement_txt_combined_num, num));
        } else {
            llCombined.setVisibility(View.GONE);
        }
        linearGoodsesContainer.addView(child);
    }

    /**
     * 添加赠品信息
     */
    private void addGiftItem(Context context, View view, NewItemSettlement item) {
        // The gift title is the first sku's combined product name and is set even when there are
        // no gifts.
        TextView tvGiftTitle = (TextView) view.findViewById(R.id.tvGiftTitle);
        LinearLayout llContainer = (LinearLayout) view.findViewById(R.id.ll_container_gift);

        NewGoodsSettlement mainGood = item.getSkus().get(0);
        List<NewGoodsSettlement> gifts = mainGood.getGifts();
        String title = mainGood.getCombinedProductName();
        tvGiftTitle.setText(title);
        // The gift list is expected non-null; only its size is checked before the section is
        // hidden.
        if (gifts.size() == 0) {
            view.findViewById(R.id.layout_gifts).setVisibility(View.GONE);
            return;
        } else {
            view.findViewById(R.id.layout_gifts).setVisibility(View.VISIBLE);
        }
        for (NewGoodsSettlement gift : gifts) {
            // Gift rows reuse the service/gift row layout, with the name on the left and the plain
            // quantity on the right.
            View child = LayoutInflater.from(context).inflate(R.layout.view_checkout_goods_service_or_gift_item, null);
            TextView tvName = (TextView) child.findViewById(R.id.tvName);
            TextView tvNum = (TextView) child.findViewById(R.id.tvNum);
            tvName.setText(gift.getName());
            tvNum.setText(String.valueOf(gift.getNum()));
            llContainer.addView(child);
        }
    }

    /**
     * Builds an expandable list of the first sku's combined parts under a summary title. The list
     * starts collapsed, and each tap on rl_expand toggles it.
     */
    private void addCombinedItem(final Context context, final View view, NewItemSettlement item) {
        final TextView tvCombinedTitle = (TextView) view.findViewById(R.id.tvCombinedTitle);
        final View rlExpand = view.findViewById(R.id.rl_expand);
        final ImageView ivExpandArrow = (ImageView) view.findViewById(R.id.iv_arrow);
        final TextView tvExpand = (TextView) view.findViewById(R.id.tv_expand);
        final LinearLayout llContainerCombined = (LinearLayout) view.findViewById(R.id.ll_container_combined);
        // Starting collapsed makes the first tap take the expand branch in the listener below.
        llContainerCombined.setVisibility(View.GONE);
        rlExpand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // The container's visibility is the only toggle state; the label and arrow icon
                // are switched to match it on each tap.
                if (llContainerCombined.getVisibility() == View.GONE) {
                    tvExpand.setText(R.string.settlement_txt_combined_closed);
                    ivExpandArrow.setImageResource(R.drawable.iv_closed_arrow);
                    llContainerCombined.setVisibility(View.VISIBLE);
                } else {
                    tvExpand.setText(R.string.settlement_txt_combined_expand);
                    ivExpandArrow.setImageResource(R.drawable.iv_expand_arrow);
                    llContainerCombined.setVisibility(View.GONE);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        NewGoodsSettlement mainGood = item.getSkus().get(0);
        List<NewGoodsSettlement> combinedGoods = mainGood.getCombinedGoods();
        // The expand listener above is registered even when the section is then hidden.
        if (combinedGoods == null || combinedGoods.size() == 0) {
            view.findViewById(R.id.layout_combinedGoods).setVisibility(View.GONE);
            return;
        } else {
            view.findViewById(R.id.layout_combinedGoods).setVisibility(View.VISIBLE);
        }
        int combinedNum = 0;
        for (NewGoodsSettlement combinedGoods1 : combinedGoods) {
            View combinedItemView = LayoutInflater.from(context).inflate(R.layout.view_checkout_goods_combined_item, null);
            TextView tvNum = (TextView) combinedItemView.findViewById(R.id.tvNum);
            ImageView ivGoodsPhoto = (ImageView) combinedItemView.findViewById(R.id.iv_goods_photo);
            TextView tvName = (TextView) combinedItemView.findViewById(R.id.tvName);
            TextView tvDesc = (TextView) combinedItemView.findViewById(R.id.tvDesc);
            // combinedNum sums the part quantities while the rows are built, for the title count
            // below.
            combinedNum += combinedGoods1.getNum();
            // Each part row shows its quantity as "x" followed by num, e.g. "x2".
            tvNum.setText("x" + combinedGoods1.getNum());
            tvName.setText(combinedGoods1.getName());
            tvDesc.setText(combinedGoods1.getGdesc());
            String imgUrl = combinedGoods1.getImgUrl();
            if (!TextUtils.isEmpty(imgUrl) && imgUrl.startsWith("//")) {
                imgUrl = "https:" + imgUrl;
            }
            ImageLoaderUtils.displayLocalImage(imgUrl, ivGoodsPhoto, R.drawable.color_img_default);
            llContainerCombined.addView(combinedItemView);
        }
        // Title = start text + formatted count + end text, and the server title object can
        // override each part. With parts 1 and 2, main num 2 and no override, the count is (1+2)*2
        // = 6.
        String txtNum2 = context.getResources().getString(R.string.settlement_txt_combined_start);
        int num2 = combinedNum * mainGood.getNum();
        String txtNum3 = context.getResources().getString(R.string.settlement_txt_combined_end);
        CombinedGoodTitle combinedGoodTopTitle = mainGood.getCombinedGoodTopTitle();
        if (combinedGoodTopTitle != null) {
            String combinedGoodTitleStart = combinedGoodTopTitle.getCombinedGoodTitleStart();
            if (!StringUtils.isEmpty(combinedGoodTitleStart)) {
                txtNum2 = combinedGoodTitleStart;
            }
            int goodsSize = combinedGoodTopTitle.getCombinedGoodsSize();
            if (goodsSize > 0) {
                num2 = goodsSize;
            }
            String combinedGoodTitleEnd = combinedGoodTopTitle.getCombinedGoodTitleEnd();
            if (!StringUtils.isEmpty(combinedGoodTitleEnd)) {
                txtNum3 = combinedGoodTitleEnd;
            }
        }
        String txtContent = txtNum2 + String.format(context.getString(R.string.settlement_txt_combined_title), num2) + txtNum3;
        // Rendered through Html.fromHtml, so the resource and server title parts may carry HTML
        // markup.
        tvCombinedTitle.setText(Html.fromHtml(txtContent));
    }

    private void addServiceItem(final Context context, final View view, final NewItemSettlement item) {
        ((TextView) view.findViewById(R.id.tvServiceTitle)).setText(R.string.shopcart_service);
        final LinearLayout llContainer = (LinearLayout) view.findViewById(R.id.ll_container_service);
        List<NewGoodsSettlement> skus = item.getSkus();
        NewGoodsSettlement mainGood = skus.get(0);
        final List<NewGoodsSettlement> services = mainGood.getServices();
        // Reselection is enabled only when the flag equals 1; any other value leaves the services
        // read-only.
        boolean supportReselect = mainGood.getSupportServiceReselect() == 1;
        // The services list is expected non-null. With no services, the section shows only an add
        // button if reselection is allowed, and is hidden otherwise.
        if (services.isEmpty()) {
            if (supportReselect) {
                TextView tvAddService = (TextView) view.findViewById(R.id.tv_add_service);
                tvAddService.setVisibility(View.VISIBLE);
                tvAddService.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passing null services opens the dialog with nothing preselected.
                        openServiceDialog(context, item, null);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                view.findViewById(R.id.layout_services).setVisibility(View.VISIBLE);
            } else {
                view.findViewById(R.id.layout_services).setVisibility(View.GONE);
            }
            // With no services, the selection string is the main sku id alone, e.g. "100".
            mSelectServiceString = mainGood.getId();
            return;
        } else {
            view.findViewById(R.id.layout_services).setVisibility(View.VISIBLE);
        }
        Drawable rightIcon = null;
        if (supportReselect) {
            // One arrow drawable is shared by every service row. setBounds is required because
            // setCompoundDrawables, unlike the intrinsic-bounds variant, draws with whatever
            // bounds the drawable already has.
            rightIcon = context.getResources().getDrawable(R.drawable.club_ic_arrow_right);
            final int width = context.getResources().getDimensionPixelOffset(R.dimen.space_16);
            rightIcon.setBounds(0, 0, width, width);
        }
        // Builds "mainId|id1,id2,...". Main id 100 with services 7 and 8 yields "100|7,8"; no
        // comma follows the last id.
        StringBuilder sb = new StringBuilder(mainGood.getId() + "|");
        for (int i = 0; i < services.size(); i++) {
            final NewGoodsSettlement service = services.get(i);
            sb.append(service.getId());
            if (i < services.size() - 1) {
                sb.append(",");
            }
            View child = LayoutInflater.from(context).inflate(R.layout.view_checkout_goods_service_or_gift_item, null);
            TextView tvName = (TextView) child.findViewById(R.id.tvName);
            TextView tvNum = (TextView) child.findViewById(R.id.tvNum);
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) tvNum.getLayoutParams();
            // Reselectable rows get the arrow, a click that reopens the dialog with the current
            // services, and a smaller end margin (space_8) to leave room for the icon. Read-only
            // rows use space_16.
            if (supportReselect) {
                tvNum.setCompoundDrawables(null, null, rightIcon, null);
                tvNum.setCompoundDrawablePadding(context.getResources().getDimensionPixelOffset(R.dimen.space_2));
                tvNum.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openServiceDialog(context, item, services);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                layoutParams.setMarginEnd(context.getResources().getDimensionPixelOffset(R.dimen.space_8));
            } else {
                layoutParams.setMarginEnd(context.getResources().getDimensionPixelOffset(R.dimen.space_16));
            }
            tvName.setText(service.getName());
            // Price text is "￥", the shown amount, "x" and the quantity, e.g. "￥99x1".
            tvNum.setText("￥" + service.getPrice().getShowAmount() + "x" + service.getNum());
            llContainer.addView(child);
        }
        // The confirm path of the service dialog never writes this field; it passes its own string
        // to the listener instead.
        mSelectServiceString = sb.toString();
    }

    private void openServiceDialog(final Context context, NewItemSettlement item, final List<NewGoodsSettlement> services) {
        // The dialog always shows the first sku, whichever service row was tapped.
        final NewGoodsSettlement good = item.getSkus().get(0);
        String showPirce = "";
        // A preformatted priceShow wins; otherwise "￥" is prefixed to the price's shown amount.
        if (!StringUtils.isEmpty(good.getPriceShow())) {
            showPirce = good.getPriceShow();
        } else {
            showPirce = "￥" + good.getPrice().getShowAmount();
        }
        ShopCartServiceDialog dialog = new ShopCartServiceDialog(context);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setDataForSettle(good, services, showPirce, good.getImgUrl());
        dialog.setActionListener(new ShopCartServiceDialog.ActionListener() {
            @Override
            public boolean onSure(final String v) {
                if (mDeliverSelectListener != null) {
                    mDeliverSelectListener.onServiceSelect(GoodsMultiView.this, TextUtils.isEmpty(v) ? good.getId() : good.getId() + "|" + v);
                }
                return true;
            }

            @Override
            public void onCancel() {
            }
        });
        dialog.show();
    }

    private void addSn(Context context, View view, NewItemSettlement item) {
        ((TextView) view.findViewById(R.id.tvSnTitle)).setText(R.string.shopcart_sn);
        LinearLayout llContainer = (LinearLayout) view.findViewById(R.id.ll_container_sn);
        // Only the first sku's sn is shown. An sn that StringUtils.isEmpty rejects hides the
        // section.
        NewGoodsSettlement mainGood = item.getSkus().get(0);
        String sn = mainGood.getSn();
        if (StringUtils.isEmpty(sn)) {
            view.findViewById(R.id.layout_sn).setVisibility(View.GONE);
            return;
        } else {
            view.findViewById(R.id.layout_sn).setVisibility(View.VISIBLE);
        }
        // A single row holds the sn text, and its quantity cell is hidden.
        View child = LayoutInflater.from(context).inflate(R.layout.view_checkout_goods_service_or_gift_item, null);
        TextView tvName = (TextView) child.findViewById(R.id.tvName);
        TextView tvNum = (TextView) child.findViewById(R.id.tvNum);
        tvName.setText(sn);
        tvNum.setVisibility(View.GONE);
        llContainer.addView(child);
    }


    /**
     * 添加个性化
     */
    private void addPersonalization(Context context, View view, NewItemSettlement item) {
        RelativeLayout rlPersonalizationA = (RelativeLayout) view.findViewById(R.id.rl_personalization_A);
        TextView tvImgName_A = (TextView) view.findViewById(R.id.tv_img_name_A);
        TextView tvNum_A = (TextView) view.findViewById(R.id.tvNum_A);
        ImageView ivDescImg_A = (ImageView) view.findViewById(R.id.iv_desc_img_A);
        TextView tvDesc_A = (TextView) view.findViewById(R.id.tv_desc_A);
        //刻字
        RelativeLayout rlPersonalizationC = (RelativeLayout) view.findViewById(R.id.rl_personalization_C);
        TextView tvImgNameC = (TextView) view.findViewById(R.id.tv_img_name_C);
        TextView tvNumC = (TextView) view.findViewById(R.id.tvNum_C);
        TextView tvDescC = (TextView) view.findViewById(R.id.tv_desc_C);
        //L面定制
        RelativeLayout rlPersonalizationL = (RelativeLayout) view.findViewById(R.id.rl_personalization_L);

        // Personalization data comes from the first sku only.
        NewGoodsSettlement mainGood = item.getSkus().get(0);
        List<Personalization> perList = mainGood.getPerList();
        // Called before the empty check, so processCustomAreaHide receives the three blocks even
        // when the list is null or empty.
        processCustomAreaHide(rlPersonalizationA, rlPersonalizationC, rlPersonalizationL, perList);
        if (perList == null || perList.isEmpty()) {
            view.findViewById(R.id.layout_personalization).setVisibility(View.GONE);
            return;
        }
        for (Personalization per : perList) {
            // Null entries are skipped, and an entry whose side is not A, C, Z or L adds nothing.
            if (per == null) {
                continue;
            }
            // The side code chooses the block: A fills the image block, C and Z the engraving
            // block, and L is passed to processLCustomDisplay.
            String ptside = per.getPtside();
            if ("A".equals(ptside)) {
                //A面(图片)
                rlPersonalizationA.setVisibility(View.VISIBLE);
                tvImgName_A.setText(per.getPtsideMsg());
                // Shows the unit price and the main sku quantity side by side, e.g. "￥20x2"; no
                // total is computed here.
                tvNum_A.setText("￥" + per.getPrice() + "x" + mainGood.getNum());
                tvDesc_A.setText(per.getCustomizeMsg());
                String picUrl;
                // A customize value of 1 selects pturl; any other value uses the cut image URL.
                // Both get the same "//" scheme fix as goods images.
                if (per.getCustomize() == 1) {
                    picUrl = per.getPturl();
                } else {
                    picUrl = per.getCustomCutUrl();
                }
                if (!TextUtils.isEmpty(picUrl) && picUrl.startsWith("//")) {
                    picUrl = "https:" + picUrl;
                }
                ImageLoaderUtils.displayLocalImage(picUrl, ivDescImg_A,R.drawable.color_img_default);
            } else if ("C".equals(ptside) || "Z".equals(ptside)) {
                //刻字内容
                rlPersonalizationC.setVisibility(View.VISIBLE);
                // C and Z share this block, and its views hold one entry, so a later matching
                // entry overwrites an earlier one.
                tvNumC.setText("￥" + per.getPrice() + "x" + mainGood.getNum());
                // Without engraving text, the title falls back to ptsideMsg and the description
                // stays visible but blank.
                if (TextUtils.isEmpty(per.getPtword())) {
                    tvImgNameC.setText(per.getPtsideMsg());
                    tvDescC.setVisibility(View.VISIBLE);
                    tvDescC.setText("");
                } else {
                    tvDescC.setVisibility(View.VISIBLE);
                    // A custom font is used only when both the font name and the TTF URL are
                    // non-empty. The typeface is created from the font id and styles both the
                    // title and the text.
                    if (!TextUtils.isEmpty(per.getFontName()) && !TextUtils.isEmpty(per.getTtfUrl())) {
                        Typeface typeface = CustomizeKeZiFontUtil.INSTANCE.createTypefaceById(per.getFontId());
                        CharSequence titleText = CustomizeKeZiFontUtil.INSTANCE.buildMixedTypefaceText(per.getFontName(), typeface);
                        tvImgNameC.setText(titleText);
                        // Spaces become non-breaking entities because Html.fromHtml collapses runs
                        // of whitespace, which would change the engraved text's spacing.
                        String markStr = per.getPtword().replace(" ", "&#160;");
                        Spanned htmlText = Html.fromHtml(markStr);
                        CharSequence contentText = CustomizeKeZiFontUtil.INSTANCE.buildMixedTypefaceText(htmlText, typeface);
                        tvDescC.setText(contentText);
                    } else {
                        tvImgNameC.setText(per.getPtsideMsg());
                        String markStr = per.getPtword().replace(" ", "&#160;");
                        Spanned htmlText = Html.fromHtml(markStr);
                        tvDescC.setText(htmlText);
                    }
                }
            } else if ("L".equals(ptside)) {
                //L面定制
                processLCustomDisplay(view, per, mainGood);
            }
        }
    }

    /**
     * 配货方式
     *
     * @param context
     * @param view
     * @param item
     * @param itemType
     * @param deliverTypeList
     * @param position
     * @param isHasOriginalJDParityGoods
     */
    private void addShippingChoicesView(Context context, View view, NewItemSettlement item, int itemType, DeliverTypeTemp deliverTypeList, int position, boolean isHasOriginalJDParityGoods) {
        // A null first sku does not skip the section; only a matching material type does.
        NewGoodsSettlement good = getNewGoodsSettlement(item);
        if (good != null && isRechargeable(good.getMaterialType())) {
            return;
        }
        // A new shipping view is created on each call and kept in the field, replacing any earlier
        // one.
        mShippingMethodView2 = new ShippingMethodView2();
        // It receives the same item, type, position and listener that initView got.
        View child = mShippingMethodView2.initView(context, item, itemType, deliverTypeList, position, mDeliverSelectListener, isHasOriginalJDParityGoods);
        ViewGroup container = view.findViewById(R.id.container);
        container.addView(child);
    }

    private static NewGoodsSettlement getNewGoodsSettlement(NewItemSettlement item) {
        final List<NewGoodsSettlement> skus;
        // Null-safe counterpart of skus.get(0): a null item, null list or empty list all give
        // null.
        if (item != null && (skus = item.getSkus()) != null && !skus.isEmpty()) {
            return skus.get(0);
        }
        return null;
    }

    @Override
    public ShippingMethodView2 getShippingMethodView2() {
        // Null until initView builds the shipping section, and it stays null for skipped material
        // types.
        return mShippingMethodView2;
    }

    @Override
    public String getSelectServiceString() {
        // Empty before initView; afterwards it holds the string built by addServiceItem.
        return mSelectServiceString;
    }

    /**
     * 物料类型为 4、5、6 时不显示配货方式
     */
    private boolean isRechargeable(final int materialType) {
        return 4 == materialType || 5 == materialType || 6 == materialType;
    }
}
