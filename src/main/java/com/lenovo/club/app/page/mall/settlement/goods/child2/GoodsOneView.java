/*
 * Builds the checkout row for a settlement item that shows one product, reading almost everything
 * from the first SKU in the item's SKU list. initView inflates the layout and fills its sections
 * in a fixed order: main goods info, sn, combined goods, services, gifts and personalization. It
 * then appends the shipping-choice view and the carriage-fee view to the shared container, in that
 * order. The row keeps two pieces of state for its caller: mSelectServiceString, built while the
 * services are filled, and mShippingMethodView2, created when shipping choices are shown. Service
 * changes are not applied in place; the service dialog reports the new selection string through
 * the DeliverSelectListener given to initView.
 */
package com.lenovo.club.app.page.mall.settlement.goods.child2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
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
import com.lenovo.club.app.widget.LinearLayoutContainer;
import com.lenovo.club.mall.beans.cart.Attributes;
import com.lenovo.club.mall.beans.cart.CarryFreightExplain;
import com.lenovo.club.mall.beans.cart.CombinedGoodTitle;
import com.lenovo.club.mall.beans.cart.NewGoodsSettlement;
import com.lenovo.club.mall.beans.cart.NewItemSettlement;
import com.lenovo.club.mall.beans.cart.OmoStockInfo;
import com.lenovo.club.mall.beans.cart.Personalization;
import com.lenovo.club.mall.beans.cart.ThinkCTO;
import com.lenovo.club.mall.beans.settlement.TagMsg;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

import play.club.clubtag.utils.ImageLoaderUtils;

/**
 * Single-product variant of AGoodsView. Call initView once per row; the two getters return state
 * that only that call sets.
 */
public class GoodsOneView extends AGoodsView {
    private static final String TAG = "GoodsOneView";

    /**
     * Text view for the C/Z side personalization text. It is kept as a field and assigned in
     * addPersonalization, while the other views there are locals.
     */
    private TextView cIvDesc;
    /**
     * Assigned only in addShippingChoicesView. It stays unset when that method returns early for
     * material types 4, 5 or 6, so getShippingMethodView2 can return null.
     */
    private ShippingMethodView2 mShippingMethodView2;
    /**
     * Kept as a field because the service dialog's onSure callback runs after initView has
     * returned. It is also handed on to ShippingMethodView2.
     */
    private DeliverSelectListener mDeliverSelectListener;
    /**
     * Starts empty and is replaced in addServiceItem, either by the bare SKU id or by a string of
     * the form "skuId|svcId1,svcId2".
     */
    private String mSelectServiceString = "";

    public GoodsOneView() {
    }

    @Override
    public View initView(Context context,NewItemSettlement item, int itemType,DeliverTypeTemp deliverTypeTemp,int index,DeliverSelectListener deliverSelectListener, boolean hasMoreCarriageFee) {
        // Stored before anything else because addShippingChoicesView and openServiceDialog read
        // the field rather than the parameter.
        mDeliverSelectListener = deliverSelectListener;
        View view =  LayoutInflater.from(context).inflate(R.layout.view_checkout_goods_deliver_one, null);
        // Items for which isCTO or isDIY is true get the arrow icon, and the whole row becomes
        // tappable. A tap opens ShippingGoodsDialog built from this item and itemType.
        if (isCTO(item) || isDIY(item)) {
            Logger.debug(TAG, "isCTO || isDIY");
            view.findViewById(R.id.iv_arrow).setVisibility(View.VISIBLE);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ShippingGoodsDialog dialog = new ShippingGoodsDialog(context);
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.initGoodsItems(item, itemType);
                    dialog.show();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
        // Order matters for the shared container: the shipping choices are added before the
        // carriage-fee info, so the fee info appears below them.
        initGoods(context, view, item);
        addSn(context, view, item);
        addCombinedItem(context, view, item);
        addServiceItem(context, view, item);
        addGiftItem(context, view, item);
        addPersonalization(context, view, item);
        addShippingChoicesView(context, view, item, itemType, deliverTypeTemp, index, hasMoreCarriageFee);
        addCarriageFeeInFoView(context,view,item);
        return view;
    }

    @Override
    public String getSelectServiceString() {
        // Holds a value only after initView has run addServiceItem; before that it returns the
        // empty initial string.
        return mSelectServiceString;
    }

    /**
     * Adds the carriage-fee explanation only when the first SKU has a CarryFreightExplain whose
     * getShowCarryFreight is true. Unlike the other add methods, it returns without change on a
     * null item, context or view, or on a null or empty SKU list.
     */
    private void addCarriageFeeInFoView(Context context, View view, NewItemSettlement item) {
        if (item == null || context == null || view == null || item.getSkus() == null || item.getSkus().isEmpty()) {
            return;
        }
        NewGoodsSettlement newGoodsSettlement = item.getSkus().get(0);
        if (newGoodsSettlement == null) {
            return;
        }
        CarryFreightExplain carryFreightExplain = newGoodsSettlement.getCarryFreightExplain();
        if (carryFreightExplain != null && carryFreightExplain.getShowCarryFreight()){
            View carriageFeeInfoItemView = new CarriageFeeInfoItemView().initView(context, carryFreightExplain);
            ViewGroup container = view.findViewById(R.id.container);
            container.addView(carriageFeeInfoItemView);
        }
    }

    /**
     * Returns true when either thinkCto or fakethinkcto on the first SKU has a non-empty cv item
     * list. The fake one only replaces the list and never changes the outcome. Example: thinkCto
     * null and fakethinkcto with 2 items gives true; both lists empty gives false.
     */
    private boolean isCTO(NewItemSettlement item) {
        NewGoodsSettlement newGoodsSettlement = item.getSkus().get(0);

        Attributes attributes = newGoodsSettlement.getAttributes();
        ThinkCTO thinkCto = attributes.getThinkCto();
        List thinkCtoItem = null;
        if (thinkCto != null && thinkCto.getCvItemList() != null&& thinkCto.getCvItemList().size()>0) {
            thinkCtoItem = thinkCto.getCvItemList();
        }
        ThinkCTO fakeCto = attributes.getFakethinkcto();
        if (fakeCto != null && fakeCto.getCvItemList() != null&& fakeCto.getCvItemList().size()>0) {
            thinkCtoItem = fakeCto.getCvItemList();
        }
        return thinkCtoItem != null;
    }

    /**
     * True only when the diy entry of the first SKU has a non-empty cv item list; a null entry or
     * an empty list gives false.
     */
    private boolean isDIY(NewItemSettlement item) {
        NewGoodsSettlement newGoodsSettlement = item.getSkus().get(0);
        Attributes item_attributes = newGoodsSettlement.getAttributes();
        ThinkCTO item_diy = item_attributes.getDiy();
        List diyCtoItem = null;
        if (item_diy != null && item_diy.getCvItemList() != null&& item_diy.getCvItemList().size()>0) {
            diyCtoItem = item_diy.getCvItemList();
        }
        return diyCtoItem != null;
    }

    /**
     * Fills the image, title, description, price, quantity, at most one tag line, and the optional
     * store row from the first SKU.
     */
    private void initGoods(Context context, View view, NewItemSettlement item) {
        ImageView ivGoodsSrc = (ImageView) view.findViewById(R.id.ivGoodsSrc);
        TextView tvGoodsTitle = (TextView) view.findViewById(R.id.tvGoodsTitle);
        TextView tvGoodsDesc = (TextView) view.findViewById(R.id.tvGoodsDesc);
        TextView tvGoodsPrice = (TextView) view.findViewById(R.id.tvGoodsPrice);
        TextView tvGoodsNum = (TextView) view.findViewById(R.id.tvGoodsNum);
        LinearLayoutContainer mLlContainer = (LinearLayoutContainer) view.findViewById(R.id.ll_container_support);
        NewGoodsSettlement newGoodsSettlement = item.getSkus().get(0);
        Attributes attributes = newGoodsSettlement.getAttributes();
        if (attributes != null) {
            List<TagMsg> tagMsgs = attributes.getTagMsgs();
            // Only the first TagMsg is shown. The support container is hidden when the attributes
            // are null, when the list is null or empty, or when the first message text is empty.
            if (tagMsgs == null || tagMsgs.size() == 0) {
                mLlContainer.setVisibility(View.GONE);
            } else {
                TagMsg tagMsg = tagMsgs.get(0);
                if (StringUtils.isEmpty(tagMsg.getTagMsg())) {
                    mLlContainer.setVisibility(View.GONE);
                } else {
                    TextView textView = (TextView) LayoutInflater.from(context).inflate(R.layout.view_checkout_goods_support_return, null);
                    textView.setText(tagMsg.getTagMsg());
                    mLlContainer.addView(textView);
                }
            }
        } else {
            mLlContainer.setVisibility(View.GONE);
        }

        String imgUrl = newGoodsSettlement.getImgUrl();
        if(!TextUtils.isEmpty(imgUrl) && imgUrl.startsWith("//")){
            imgUrl = "https:"+imgUrl;
        }
        ImageLoaderUtils.displayLocalImage(imgUrl,ivGoodsSrc,R.drawable.color_img_default);
        tvGoodsTitle.setText(newGoodsSettlement.getName());
        tvGoodsDesc.setText(newGoodsSettlement.getGdesc());
        // The server's priceShow text wins when it is non-empty. Otherwise the price's show amount
        // is prefixed with "￥", so "99.00" becomes "￥99.00".
        if (!StringUtils.isEmpty(newGoodsSettlement.getPriceShow())) {
            tvGoodsPrice.setText(newGoodsSettlement.getPriceShow());
        } else {
            tvGoodsPrice.setText("￥" + newGoodsSettlement.getPrice().getShowAmount());
        }
        // Quantity is shown with an "x" prefix; for example, 2 becomes "x2".
        tvGoodsNum.setText("x" + newGoodsSettlement.getNum());

        // 【点单、达】 物流信息
        handleOmoInfo(newGoodsSettlement);
        View llTopInfo = view.findViewById(R.id.ll_top_info);
        // Read after handleOmoInfo has been given this SKU, so the store info belongs to the
        // current item.
        OmoStockInfo omoStockInfo = getOmoInfo();

        // The top store row is shown only when isShowDoorInfo is set and store info exists. It
        // then displays the door icon and the store name; in every other case it is hidden.
        if (isShowDoorInfo && omoStockInfo != null) {
            ImageView ivOmoIcon = (ImageView) view.findViewById(R.id.iv_omo_icon);
            TextView tvOmoTitle = (TextView) view.findViewById(R.id.tv_omo_title);
            ivOmoIcon.setImageResource(R.drawable.icon_omo_door);
            tvOmoTitle.setText(omoStockInfo.getStoreName());
            llTopInfo.setVisibility(View.VISIBLE);
        } else {
            llTopInfo.setVisibility(View.GONE);
        }
    }


    /**
     * The gift title is set to the combined product name even when the section ends up hidden.
     * Each gift gets one row with its name and a bare quantity, without the "x" prefix used
     * elsewhere.
     */
    private void addGiftItem(Context context, View view, NewItemSettlement item) {
        TextView tvGiftTitle = (TextView) view.findViewById(R.id.tvGiftTitle);
        LinearLayout gift_item = (LinearLayout) view.findViewById(R.id.ll_container_gift);
        NewGoodsSettlement newGoodsSettlement = item.getSkus().get(0);
        List<NewGoodsSettlement> gifts = newGoodsSettlement.getGifts();
        tvGiftTitle.setText(newGoodsSettlement.getCombinedProductName());
        // An empty gift list hides the whole gift section and adds no rows.
        if (gifts.size() == 0) {
            view.findViewById(R.id.layout_gifts).setVisibility(View.GONE);
            return;
        }
        view.findViewById(R.id.layout_gifts).setVisibility(View.VISIBLE);
        for (NewGoodsSettlement nSG : gifts) {
            View v = LayoutInflater.from(context).inflate(R.layout.view_checkout_goods_service_or_gift_item, null);
            TextView tvName = (TextView) v.findViewById(R.id.tvName);
            TextView tvNum = (TextView) v.findViewById(R.id.tvNum);
            tvName.setText(nSG.getName());
            tvNum.setText(String.valueOf(nSG.getNum()));
            gift_item.addView(v);
        }
    }

    /**
     * Fills the combined-goods section, whose list of parts starts collapsed and is toggled by
     * tapping rl_expand.
     */
    private void addCombinedItem(Context context, View view, NewItemSettlement item) {
        TextView tvCombinedTitle = (TextView) view.findViewById(R.id.tvCombinedTitle);
        View rl_expand = view.findViewById(R.id.rl_expand);
        ImageView iv_arrow = (ImageView) view.findViewById(R.id.iv_arrow);
        TextView tv_expand = (TextView) view.findViewById(R.id.tv_expand);
        LinearLayout ll_container_combined = (LinearLayout) view.findViewById(R.id.ll_container_combined);
        // Starts hidden, so the first tap on rl_expand shows the list and switches the label and
        // arrow to their "closed" state.
        ll_container_combined.setVisibility(View.GONE);
        rl_expand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current visibility of the list decides the direction of the toggle, so the
                // label, arrow and list always change together.
                if (ll_container_combined.getVisibility() == View.GONE) {
                    tv_expand.setText(R.string.settlement_txt_combined_closed);
                    iv_arrow.setImageResource(R.drawable.iv_closed_arrow);
                    ll_container_combined.setVisibility(View.VISIBLE);
                } else {
                    tv_expand.setText(R.string.settlement_txt_combined_expand);
                    iv_arrow.setImageResource(R.drawable.iv_expand_arrow);
                    ll_container_combined.setVisibility(View.GONE);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        NewGoodsSettlement newGoodsSettlement = item.getSkus().get(0);
        List<NewGoodsSettlement> combinedGoods = newGoodsSettlement.getCombinedGoods();
        // A null or empty combined list hides the section. In that case no parts are inflated and
        // the title is left unset.
        if (combinedGoods != null && combinedGoods.size() != 0) {
            view.findViewById(R.id.layout_combinedGoods).setVisibility(View.VISIBLE);
            int sumNum = 0;
            for (NewGoodsSettlement nGS : combinedGoods) {
                View viewItem = LayoutInflater.from(context).inflate(R.layout.view_checkout_goods_combined_item, null);
                TextView tvNum = (TextView) viewItem.findViewById(R.id.tvNum);
                ImageView ivPhoto = (ImageView) viewItem.findViewById(R.id.iv_goods_photo);
                TextView tvName = (TextView) viewItem.findViewById(R.id.tvName);
                TextView tvDesc = (TextView) viewItem.findViewById(R.id.tvDesc);
                // Adds up the quantity of each part in one bundle; the total is scaled by the
                // bundle count after the loop.
                sumNum = sumNum + nGS.getNum();
                tvNum.setText("x" + nGS.getNum());
                tvName.setText(nGS.getName());
                tvDesc.setText(nGS.getGdesc());

                String combinedGoodImgUrl = nGS.getImgUrl();
                if(!TextUtils.isEmpty(combinedGoodImgUrl) && combinedGoodImgUrl.startsWith("//")){
                    combinedGoodImgUrl = "https:"+combinedGoodImgUrl;
                }
                ImageLoaderUtils.displayLocalImage(combinedGoodImgUrl, ivPhoto,R.drawable.color_img_default);
                ll_container_combined.addView(viewItem);
            }
            //组合商品数量
            String temp1 = context.getResources().getString(R.string.settlement_txt_combined_start);
            // Total units equal the sum of the part quantities times the bundle quantity. Example:
            // parts of 1 and 2 with a bundle quantity of 3 give (1+2)*3 = 9.
            int sum = sumNum * newGoodsSettlement.getNum();
            String temp3 = context.getResources().getString(R.string.settlement_txt_combined_end);

            //新增组合商品头部展示信息
            CombinedGoodTitle combinedGoodTopTitle = newGoodsSettlement.getCombinedGoodTopTitle();
            // A server-provided top title overrides each piece on its own: a non-empty start text,
            // a size above 0, and a non-empty end text. Example: a size of 5 replaces the computed
            // 9, while an empty start keeps the resource default.
            if (combinedGoodTopTitle != null){
                String combinedGoodTitleStart = combinedGoodTopTitle.getCombinedGoodTitleStart();
                if (!StringUtils.isEmpty(combinedGoodTitleStart)){
                    temp1 = combinedGoodTitleStart; //前半部分
                }

                int combinedGoodsSize = combinedGoodTopTitle.getCombinedGoodsSize();
                if (combinedGoodsSize > 0){
                    sum = combinedGoodsSize; //数量
                }

                String combinedGoodTitleEnd = combinedGoodTopTitle.getCombinedGoodTitleEnd();
                if (!StringUtils.isEmpty(combinedGoodTitleEnd)){
                    temp3 = combinedGoodTitleEnd; //后半部分
                }
            }
            // The middle piece formats the count into the settlement_txt_combined_title resource.
            // The three pieces are joined and parsed as HTML, so markup in the server strings is
            // rendered rather than shown as text.
            String temp2 = String.format(context.getString(R.string.settlement_txt_combined_title), sum);
            tvCombinedTitle.setText(Html.fromHtml(temp1 + temp2 + temp3));
        } else {
            view.findViewById(R.id.layout_combinedGoods).setVisibility(View.GONE);
        }
    }

    /**
     * Shows the chosen services of the first SKU and sets mSelectServiceString. The section can
     * also offer an entry point into the service dialog.
     */
    private void addServiceItem(final Context context, View view, final NewItemSettlement item) {
        TextView tvServiceTitle = (TextView) view.findViewById(R.id.tvServiceTitle);
        tvServiceTitle.setText(R.string.shopcart_service);
        LinearLayout service_item = (LinearLayout) view.findViewById(R.id.ll_container_service);
        List<NewGoodsSettlement> skus = item.getSkus();
        NewGoodsSettlement newGoodsSettlement = skus.get(0);
        final List<NewGoodsSettlement> services = newGoodsSettlement.getServices();
        //能否选择服务
        boolean isSelectService = newGoodsSettlement.getSupportServiceReselect() == 1;
        // With no services, the add-service link appears only when reselection is allowed. Tapping
        // it opens the dialog with no previous selection; otherwise the section is hidden.
        if (services.isEmpty()) { //没有服务
            if (isSelectService){ //可以选服务
                final TextView tvAddService = view.findViewById(R.id.tv_add_service);
                tvAddService.setVisibility(View.VISIBLE);
                tvAddService.setOnClickListener(v -> {
                    openServiceDialog(context,item,null);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
                view.findViewById(R.id.layout_services).setVisibility(View.VISIBLE);
            }else {
                view.findViewById(R.id.layout_services).setVisibility(View.GONE);
            }
            // With no services, the selection string is just the SKU id; for example, "1001".
            mSelectServiceString = newGoodsSettlement.getId();
        }else {
            view.findViewById(R.id.layout_services).setVisibility(View.VISIBLE);
            // One drawable is created and shared by every service row. Its bounds are set to a
            // space_16 square because setCompoundDrawables draws using the bounds already set on
            // the drawable.
            Drawable drawable = null;
            if (isSelectService){ //可以选服务
                drawable = context.getResources().getDrawable(R.drawable.club_ic_arrow_right);
                int dpArrowSize = context.getResources().getDimensionPixelOffset(R.dimen.space_16);
                drawable.setBounds(0, 0, dpArrowSize, dpArrowSize);
            }
            // Builds "skuId|" followed by the service ids joined with commas and no trailing
            // comma. Example: SKU 1001 with services 7 and 8 gives "1001|7,8".
            StringBuilder stringBuilder = new StringBuilder(newGoodsSettlement.getId()+"|");
            for (int i = 0 ; i < services.size(); i++) {
                NewGoodsSettlement data = services.get(i);
                stringBuilder.append(data.getId());
                if (i < services.size()-1){
                    stringBuilder.append(",");
                }
                View v = LayoutInflater.from(context).inflate(R.layout.view_checkout_goods_service_or_gift_item, null);
                TextView tvName = v.findViewById(R.id.tvName);
                TextView tvNum = v.findViewById(R.id.tvNum);
                // The end margin is space_8 when the arrow drawable follows the price and space_16
                // when it does not.
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) tvNum.getLayoutParams();
                if (isSelectService){ //可以选服务
                    tvNum.setCompoundDrawables(null,null,drawable,null);
                    tvNum.setCompoundDrawablePadding(context.getResources().getDimensionPixelOffset(R.dimen.space_2));
                    // Tapping the price of any service opens the dialog with the full current
                    // services list as the previous selection.
                    tvNum.setOnClickListener(v1 -> {
                        openServiceDialog(context,item,services);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v1);
                    });
                    layoutParams.setMarginEnd(context.getResources().getDimensionPixelOffset(R.dimen.space_8));
                }else {
                    layoutParams.setMarginEnd(context.getResources().getDimensionPixelOffset(R.dimen.space_16));
                }
                tvName.setText(data.getName());
                // Each price reads as the show amount times the count; for example, "￥50.00x1".
                tvNum.setText("￥"+data.getPrice().getShowAmount()+"x"+data.getNum());
                service_item.addView(v);
            }
            // Stored for getSelectServiceString; it reflects what the row shows, not any later
            // dialog choice.
            mSelectServiceString = stringBuilder.toString();
        }

    }

    /**
     * Opens the service dialog for the first SKU, with the price text built by the same rule as in
     * initGoods. The image URL is passed as received, without the "https:" prefix applied in
     * initGoods.
     */
    private void openServiceDialog(Context context, final NewItemSettlement item, List<NewGoodsSettlement> oldSelectList) {
        final NewGoodsSettlement newGoodsSettlement = item.getSkus().get(0);
        String priceShow;
        if (!StringUtils.isEmpty(newGoodsSettlement.getPriceShow())) {
            priceShow = newGoodsSettlement.getPriceShow();
        } else {
            priceShow = "￥" + newGoodsSettlement.getPrice().getShowAmount();
        }
        ShopCartServiceDialog dialog = new ShopCartServiceDialog(context);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setDataForSettle(newGoodsSettlement,oldSelectList,priceShow, newGoodsSettlement.getImgUrl());
        dialog.setActionListener(new ShopCartServiceDialog.ActionListener() {
            @Override
            public boolean onSure(String serviceString) {
                if (mDeliverSelectListener != null){
                    mDeliverSelectListener.onServiceSelect(GoodsOneView.this, TextUtils.isEmpty(serviceString) ? newGoodsSettlement.getId():newGoodsSettlement.getId() + "|" + serviceString);
                }
                return true;
            }

            // Cancelling the dialog changes nothing and reports nothing.
            @Override
            public void onCancel() {

            }
        });
        dialog.show();
    }

    /**
     * Shows the sn in a single row that reuses the service/gift row layout with its quantity view
     * hidden. An empty sn hides the whole section.
     */
    private void addSn(Context context, View view, NewItemSettlement item) {
        TextView tvSnTitle = (TextView) view.findViewById(R.id.tvSnTitle);
        tvSnTitle.setText(R.string.shopcart_sn);
        LinearLayout sn_item = (LinearLayout) view.findViewById(R.id.ll_container_sn);
        List<NewGoodsSettlement> skus = item.getSkus();
        NewGoodsSettlement newGoodsSettlement = skus.get(0);
        String sn = newGoodsSettlement.getSn();
        if (StringUtils.isEmpty(sn)) {
            view.findViewById(R.id.layout_sn).setVisibility(View.GONE);
            return;
        }
        view.findViewById(R.id.layout_sn).setVisibility(View.VISIBLE);
        View v = LayoutInflater.from(context).inflate(R.layout.view_checkout_goods_service_or_gift_item, null);
        TextView tvName = (TextView) v.findViewById(R.id.tvName);
        TextView tvNum = (TextView) v.findViewById(R.id.tvNum);
        tvName.setText(sn);
        tvNum.setVisibility(View.GONE);
        sn_item.addView(v);
    }

    /**
     * Fills the personalization rows (A image, C/Z text and L) from the first SKU's
     * personalization list.
     */
    private void addPersonalization(Context context, View view, NewItemSettlement item) {

        RelativeLayout rl_personalization_A = (RelativeLayout) view.findViewById(R.id.rl_personalization_A);
        TextView tvImgNameA = (TextView) view.findViewById(R.id.tv_img_name_A);
        TextView tvNumA = (TextView) view.findViewById(R.id.tvNum_A);
        ImageView ivDescImgA = (ImageView) view.findViewById(R.id.iv_desc_img_A);
        TextView tvDescA = (TextView) view.findViewById(R.id.tv_desc_A);

        //C面为文字 或者 Z面为文字
        RelativeLayout rl_personalization_C = (RelativeLayout) view.findViewById(R.id.rl_personalization_C);
        TextView tvImgNameC = (TextView) view.findViewById(R.id.tv_img_name_C);
        TextView tvNumC = (TextView) view.findViewById(R.id.tvNum_C);
        cIvDesc = view.findViewById(R.id.tv_desc_C);

        RelativeLayout rl_personalization_L = (RelativeLayout) view.findViewById(R.id.rl_personalization_L);

        NewGoodsSettlement newGoodsSettlement = item.getSkus().get(0);
        List<Personalization> personalizationList = newGoodsSettlement.getPerList();
        // processCustomAreaHide gets the three rows and the list before the loop runs. The loop
        // then sets the A and C rows visible for each matching entry.
        processCustomAreaHide(rl_personalization_A, rl_personalization_C, rl_personalization_L, personalizationList);

        // A null or empty list hides the whole personalization section and skips the loop.
        if (personalizationList == null || personalizationList.isEmpty()){ //个性化定制projectList 没有
            view.findViewById(R.id.layout_personalization).setVisibility(View.GONE);
        }else {
            for (Personalization personalization : personalizationList) {
                // Null entries are skipped so that the remaining entries still render.
                if (personalization == null) {
                    continue;
                }
                String ptside = personalization.getPtside();
                // Dispatches on side: "A" fills the image row, "C" and "Z" share the text row, and
                // "L" goes to processLCustomDisplay. Any other side is ignored. Several entries
                // for one side overwrite the same row, so the last entry wins.
                if ("A".equals(ptside)) {
                    rl_personalization_A.setVisibility(View.VISIBLE);

                    tvImgNameA.setText(personalization.getPtsideMsg());
                    // The per-entry price times the item quantity; for example, a price of 30 with
                    // quantity 2 gives "￥30x2".
                    tvNumA.setText("￥"+personalization.getPrice()+"x"+newGoodsSettlement.getNum());
                    tvDescA.setText(personalization.getCustomizeMsg());

                    String pturl;
                    // A customize value of 1 selects pturl; any other value falls back to the
                    // custom cut URL.
                    if (personalization.getCustomize() == 1) { //定制的展示原图
                        pturl = personalization.getPturl();
                    }else {
                        pturl = personalization.getCustomCutUrl(); //未定制的展示cview图
                    }

                    // Same protocol-relative rule as the main image: a leading "//" gets "https:"
                    // in front.
                    if(!TextUtils.isEmpty(pturl) && pturl.startsWith("//")){
                        pturl = "https:" + pturl;
                    }
                    ImageLoaderUtils.displayLocalImage(pturl,ivDescImgA, R.drawable.color_img_default);
                } else if ("C".equals(ptside) || "Z".equals(ptside)) { // 字0或者字1
                    rl_personalization_C.setVisibility(View.VISIBLE);
                    tvNumC.setText("￥"+personalization.getPrice()+"x"+newGoodsSettlement.getNum());
                    cIvDesc.setVisibility(View.VISIBLE);
                    // With a non-empty word and both a font name and a ttf URL, the label shows
                    // the font name and both texts use the typeface created from the font id. If
                    // either value is missing, the label shows ptsideMsg in the default font.
                    if(!TextUtils.isEmpty(personalization.getPtword())){
                        if(TextUtils.isEmpty(personalization.getFontName()) || TextUtils.isEmpty(personalization.getTtfUrl())){
                            tvImgNameC.setText(personalization.getPtsideMsg());
                            // Spaces become &#160; because Html.fromHtml collapses runs of
                            // ordinary spaces, which would lose the spacing the customer typed.
                            cIvDesc.setText(Html.fromHtml(personalization.getPtword().replace(" ", "&#160;")));
                        }else{
                            tvImgNameC.setText(CustomizeKeZiFontUtil.INSTANCE.buildMixedTypefaceText(personalization.getFontName(),
                                    CustomizeKeZiFontUtil.INSTANCE.createTypefaceById(personalization.getFontId())));
                            cIvDesc.setText(CustomizeKeZiFontUtil.INSTANCE.buildMixedTypefaceText(Html.fromHtml(personalization.getPtword().replace(" ", "&#160;")),
                                    CustomizeKeZiFontUtil.INSTANCE.createTypefaceById(personalization.getFontId())));
                        }
                    }else{
                        // An empty word still leaves the C row and cIvDesc visible, showing only
                        // the side label with blank text.
                        tvImgNameC.setText(personalization.getPtsideMsg());
                        cIvDesc.setText("");
                    }
                } else if ("L".equals(ptside)) { //联想logo
                    processLCustomDisplay(view, personalization,newGoodsSettlement);
                }
            }
        }
    }

    /**
     * Adds the shipping-choice view unless the first SKU's material type is 4, 5 or 6; in that
     * case mShippingMethodView2 is not assigned.
     */
    private void addShippingChoicesView(Context context, View view, NewItemSettlement item, int itemType, DeliverTypeTemp deliverTypeTemp, int index, boolean hasMoreCarriageFee) {
        NewGoodsSettlement newGoodsSettlement = getNewGoodsSettlement(item);
        if(newGoodsSettlement != null && isRechargeable(newGoodsSettlement.getMaterialType())) {
            // 只读不显示快递信息
            return;
        }

        mShippingMethodView2 = new ShippingMethodView2();
        // Receives the stored listener, so shipping choices are reported to the same listener as
        // service changes.
        View viewShippingChoicesView = mShippingMethodView2.initView(context, item, itemType, deliverTypeTemp, index, mDeliverSelectListener, hasMoreCarriageFee);

        ViewGroup container = view.findViewById(R.id.container);
        container.addView(viewShippingChoicesView);
    }

    /**
     * Returns the first SKU, or null for a null item or a null or empty SKU list, so the caller
     * can skip the material-type check.
     */
    private static NewGoodsSettlement getNewGoodsSettlement(NewItemSettlement item) {
        if (item == null) {
            return null;
        }
        List<NewGoodsSettlement> list = item.getSkus();
        if (list == null || list.isEmpty()) {
            return null;
        }
        return list.get(0);
    }

    @Override
    public ShippingMethodView2 getShippingMethodView2() {
        return mShippingMethodView2;
    }

    /**
     * True for exactly the material types 4, 5 and 6; every other value is false.
     */
    private boolean isRechargeable(int materialType) {
        return 4 == materialType
                || 5 == materialType
                || 6 == materialType;
    }
}
