/*
 * Builds the checkout row for one order line from the first sku of a NewItemSettlement. It
 * inflates a fixed layout and fills in product info, SN, bundle contents, services, gifts and
 * personalization. It then appends a shipping-method view and a freight note to the layout's
 * container. initView is the entry point, and the two getters only return what it stored: the
 * shipping view and the selected-service id string. Changing a service goes through a dialog whose
 * confirm callback sends a "skuId|serviceIds" string to the stored DeliverSelectListener. Most
 * sections call item.getSkus().get(0) without a guard, so the item must carry at least one sku.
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
import com.lenovo.club.app.core.util.GsonTools;
import com.lenovo.club.app.page.customize.util.CustomizeKeZiFontUtil;
import com.lenovo.club.app.page.mall.settlement.goods.DeliverSelectListener;
import com.lenovo.club.app.page.mall.settlement.goods.DeliverTypeTemp;
import com.lenovo.club.app.page.mall.settlement.goods.dialog.ShippingGoodsDialog;
import com.lenovo.club.app.page.shopcart.dialog.ShopCartServiceDialog;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.widget.LinearLayoutContainer;
import com.lenovo.club.mall.beans.cart.Attributes;
import com.lenovo.club.mall.beans.cart.CarryFreightExplain;
import com.lenovo.club.mall.beans.cart.CombinedGoodTitle;
import com.lenovo.club.mall.beans.cart.NewGoodsSettlement;
import com.lenovo.club.mall.beans.cart.NewItemSettlement;
import com.lenovo.club.mall.beans.cart.OmoStockInfo;
import com.lenovo.club.mall.beans.cart.Personalization;
import com.lenovo.club.mall.beans.settlement.TagMsg;

import java.util.List;

import play.club.clubtag.utils.ImageLoaderUtils;

/**
 * 旧的展示在一行的 样式
 */
public class GoodsOneOldView extends AGoodsView {

    private static final String TAG = "GoodsOneView";

    /**
     * Created in addShippingChoicesView and returned by getShippingMethodView2. It stays null when
     * the first sku's material type is 4, 5 or 6, or before initView has run.
     */
    private ShippingMethodView2 mShippingMethodView2;
    /**
     * Kept so that both the shipping view and the service dialog's confirm callback, which runs
     * later, can report choices back to the caller.
     */
    private DeliverSelectListener mDeliverSelectListener;
    /**
     * Set by addServiceItem. It holds the sku id alone when the sku has no services, or
     * "skuId|id1,id2" otherwise. For example, sku 100 with services 7 and 9 gives "100|7,9".
     */
    private String mSelectServiceString;

    /**
     * The section order matters for the container: the shipping view is added before the freight
     * note, so the note appears below it. Each add* method finds its own views in rootView and
     * shows or hides its own section.
     */
    @Override
    public View initView(Context context, NewItemSettlement settlement, int itemType
            , DeliverTypeTemp deliverTypeTemp, int index, DeliverSelectListener deliverSelectListener,
                         boolean isSelfDelivery) {
        // Stored before addServiceItem and addShippingChoicesView run, because both read the field
        // rather than the parameter.
        mDeliverSelectListener = deliverSelectListener;

        // Inflated with a null parent, so the layout's root layout parameters are not applied
        // here; the caller places the view.
        View rootView = LayoutInflater.from(context).inflate(R.layout.view_checkout_goods_deliver_one, null);
        // The same R.id.iv_arrow view is looked up again in addCombinedItem, whose expand toggle
        // swaps its image.
        View arrowView = rootView.findViewById(R.id.iv_arrow);
        arrowView.setVisibility(View.VISIBLE);
        // A tap anywhere on the row opens the goods list dialog for this settlement. The lambda
        // captures context, settlement and itemType from the initView call.
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShippingGoodsDialog shippingGoodsDialog = new ShippingGoodsDialog(context);
                shippingGoodsDialog.setCanceledOnTouchOutside(true);
                shippingGoodsDialog.initGoodsItems(settlement, itemType);
                shippingGoodsDialog.show();
            }
        });

        // 商品信息添加
        initGoods(context, rootView, settlement);
        // SN
        addSn(context, rootView, settlement);

        // 套餐内
        addCombinedItem(context, rootView, settlement);

        // 服务项
        addServiceItem(context,rootView,settlement);

        // 赠品添加
        addGiftItem(context, rootView, settlement);
        // 个性化
        addPersonalization(context,rootView,settlement);
        //运送方式
        addShippingChoicesView(context, rootView, settlement, itemType, deliverTypeTemp, index, isSelfDelivery);
        // 运费信息
        addCarriageFeeInFoView(context, rootView, settlement);
        return rootView;
    }

    /**
     * Adds the freight explanation only when every link is present (item, skus, first sku,
     * CarryFreightExplain) and getShowCarryFreight is true. Otherwise the method returns without
     * touching the layout.
     */
    private void addCarriageFeeInFoView(Context context, View rootView, NewItemSettlement item) {
        if (item == null || context == null || rootView == null) {
            return;
        }
        List<NewGoodsSettlement> skus = item.getSkus();
        if (skus == null || skus.isEmpty()) {
            return;
        }
        NewGoodsSettlement sku1 = skus.get(0);
        if (sku1 == null) {
            return;
        }
        CarryFreightExplain carryFreightExplain = sku1.getCarryFreightExplain();
        if (carryFreightExplain == null || !carryFreightExplain.getShowCarryFreight()) {
            return;
        }
        CarriageFeeInfoItemView carriageFeeInfoItemView = new CarriageFeeInfoItemView();
        View carriageFeeInfoItemViewView = carriageFeeInfoItemView.initView(context, carryFreightExplain);
        //运送方式下增加运费提示布局
        ViewGroup goodsContainerLayout = rootView.findViewById(R.id.container);
        // addView appends at the end, so the note lands after whatever addShippingChoicesView
        // already put into the same container.
        goodsContainerLayout.addView(carriageFeeInfoItemViewView);
    }

    /**
     * Fills the main product row from the first sku. It also shows the first support tag and the
     * store strip when they are present.
     */
    private void initGoods(Context context, View rootView, NewItemSettlement item) {
        ImageView ivGoodsSrc = rootView.findViewById(R.id.ivGoodsSrc);
        TextView tvGoodsTitle = rootView.findViewById(R.id.tvGoodsTitle);
        TextView tvGoodsDesc = rootView.findViewById(R.id.tvGoodsDesc);
        TextView tvGoodsPrice = rootView.findViewById(R.id.tvGoodsPrice);
        TextView tvGoodsNum = rootView.findViewById(R.id.tvGoodsNum);
        LinearLayoutContainer llContainerSupport = rootView.findViewById(R.id.ll_container_support);

        NewGoodsSettlement newGoodsSettlement = item.getSkus().get(0);
        Attributes attributes = newGoodsSettlement.getAttributes();
        // The support strip is hidden in three cases: no attributes, an empty tag list, or an
        // empty text in the first tag. Only tagMsgs.get(0) is ever shown.
        if (attributes == null) {//表示不需要显示
            llContainerSupport.setVisibility(View.GONE);
        } else {
            List<TagMsg> tagMsgs = attributes.getTagMsgs();
            if (tagMsgs == null || tagMsgs.size() == 0) {
                llContainerSupport.setVisibility(View.GONE);
            } else {
                TagMsg tagMsg = tagMsgs.get(0);
                if (StringUtils.isEmpty(tagMsg.getTagMsg())) {
                    llContainerSupport.setVisibility(View.GONE);
                } else {
                    TextView textView = (TextView) LayoutInflater.from(context).inflate(R.layout.view_checkout_goods_support_return, null);
                    textView.setText(tagMsg.getTagMsg());
                    llContainerSupport.addView(textView);
                }
            }
        }

        String imgUrl = newGoodsSettlement.getImgUrl();
        ImageLoaderUtils.displayLocalImage(TextUtils.isEmpty(imgUrl) ? imgUrl : imgUrl
                .startsWith("//") ? "https:" + imgUrl : imgUrl, ivGoodsSrc, R.drawable.color_img_default);
        tvGoodsTitle.setText(newGoodsSettlement.getName());
        tvGoodsDesc.setText(newGoodsSettlement.getGdesc());
        String priceShow = newGoodsSettlement.getPriceShow();
        // A server-formatted priceShow wins. When it is empty, the text is built as "￥" plus the
        // price's show amount; for example, amount "99.00" gives "￥99.00".
        String price = StringUtils.isEmpty(priceShow) ? "￥" + newGoodsSettlement.getPrice().getShowAmount() : priceShow;
        tvGoodsPrice.setText(price);
        String num = "x" + newGoodsSettlement.getNum();
        tvGoodsNum.setText(num);
        // handleOmoInfo gets this sku just before the inherited getOmoInfo and isShowDoorInfo are
        // read. The store strip with its door icon and store name shows only when the flag is set
        // and the info is non-null.
        handleOmoInfo(newGoodsSettlement);
        View llTipsAndTags = rootView.findViewById(R.id.ll_top_info);
        OmoStockInfo omoInfo = getOmoInfo();
        if (isShowDoorInfo && omoInfo != null) {
            ImageView imageView = rootView.findViewById(R.id.iv_omo_icon);
            TextView tvOmoTitle = rootView.findViewById(R.id.tv_omo_title);
            imageView.setImageResource(R.drawable.icon_omo_door);
            tvOmoTitle.setText(omoInfo.getStoreName());
            llTipsAndTags.setVisibility(View.VISIBLE);
        } else {
            llTipsAndTags.setVisibility(View.GONE);
        }
    }


    /**
     * The gift title is set from the combined product name even when the section ends up hidden.
     * Each gift gets a row with its name and plain count; an empty list hides layout_gifts.
     */
    private void addGiftItem(Context context, View rootView, NewItemSettlement item) {
        TextView tvGiftTitle = rootView.findViewById(R.id.tvGiftTitle);
        LinearLayout llContainerGift = rootView.findViewById(R.id.ll_container_gift);

        NewGoodsSettlement newGoodsSettlement = item.getSkus().get(0);
        List<NewGoodsSettlement> gifts = newGoodsSettlement.getGifts();
        // getGifts is used without a null check, so the first sku must supply a list, even an
        // empty one.
        tvGiftTitle.setText(newGoodsSettlement.getCombinedProductName());
        if (gifts.size() == 0) {
            rootView.findViewById(R.id.layout_gifts).setVisibility(View.GONE);
        } else {
            rootView.findViewById(R.id.layout_gifts).setVisibility(View.VISIBLE);
            for (NewGoodsSettlement gift : gifts) {
                View inflate = LayoutInflater.from(context).inflate(R.layout.view_checkout_goods_service_or_gift_item, null);
                TextView tvName = inflate.findViewById(R.id.tvName);
                TextView tvNum = inflate.findViewById(R.id.tvNum);
                tvName.setText(gift.getName());
                tvNum.setText(String.valueOf(gift.getNum()));
                llContainerGift.addView(inflate);
            }

        }
    }

    /**
     * Builds the collapsible list of items inside a bundle, which starts collapsed. Its header
     * shows a count computed from the item quantities unless the server overrides it.
     */
    private void addCombinedItem(Context context, View rootView, NewItemSettlement item) {
        TextView tvCombinedTitle = rootView.findViewById(R.id.tvCombinedTitle);
        View rlExpand = rootView.findViewById(R.id.rl_expand);
        ImageView ivArrow = rootView.findViewById(R.id.iv_arrow);
        TextView tvExpand = rootView.findViewById(R.id.tv_expand);
        LinearLayout llContainerCombined = rootView.findViewById(R.id.ll_container_combined);
        llContainerCombined.setVisibility(View.GONE);
        rlExpand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips between two states: collapsed shows "expand" text and
                // iv_expand_arrow, expanded shows "closed" text and iv_closed_arrow.
                if (llContainerCombined.getVisibility() == View.GONE) {
                    tvExpand.setText(R.string.settlement_txt_combined_closed);
                    ivArrow.setImageResource(R.drawable.iv_closed_arrow);
                    llContainerCombined.setVisibility(View.VISIBLE);
                } else {
                    tvExpand.setText(R.string.settlement_txt_combined_expand);
                    ivArrow.setImageResource(R.drawable.iv_expand_arrow);
                    llContainerCombined.setVisibility(View.GONE);
                }
            }
        });

        NewGoodsSettlement newGoodsSettlement = item.getSkus().get(0);
        List<NewGoodsSettlement> combinedGoods = newGoodsSettlement.getCombinedGoods();
        if (combinedGoods == null || combinedGoods.size() == 0) {
            rootView.findViewById(R.id.layout_combinedGoods).setVisibility(View.GONE);
        } else {
            rootView.findViewById(R.id.layout_combinedGoods).setVisibility(View.VISIBLE);
            // combinedNum sums the per-bundle quantities of the items. It is then multiplied by
            // the line quantity, so items of 1 and 2 in a bundle bought twice give (1+2)*2 = 6.
            int combinedNum = 0;
            for (NewGoodsSettlement combinedGood : combinedGoods) {
                View inflate = LayoutInflater.from(context).inflate(R.layout.view_checkout_goods_combined_item, null);
                TextView tvNum = inflate.findViewById(R.id.tvNum);
                ImageView ivGoodsPhoto = inflate.findViewById(R.id.iv_goods_photo);
                TextView tvName = inflate.findViewById(R.id.tvName);
                TextView tvDesc = inflate.findViewById(R.id.tvDesc);
                combinedNum = combinedNum + combinedGood.getNum();
                tvNum.setText("x" + combinedGood.getNum());
                tvName.setText(combinedGood.getName());
                tvDesc.setText(combinedGood.getGdesc());
                String imgUrl = combinedGood.getImgUrl();
                // Image URLs get the same "//" to "https:" rewrite as the main product image.
                imgUrl = TextUtils.isEmpty(imgUrl) ? imgUrl : imgUrl.startsWith("//") ? "https:" + imgUrl : imgUrl;
                ImageLoaderUtils.displayLocalImage(imgUrl, ivGoodsPhoto, R.drawable.color_img_default);
                llContainerCombined.addView(inflate);
            }
            //顶部是否自定义
            String combinedGoodTitleStart = context.getResources().getString(R.string.settlement_txt_combined_start);
            int combinedGoodsSize = combinedNum * newGoodsSettlement.getNum();//指定数量
            String combinedGoodTitleEnd = context.getResources().getString(R.string.settlement_txt_combined_end);
            // Server values override the defaults piece by piece. The start and end texts replace
            // the defaults only when non-empty, and the size only when greater than zero.
            CombinedGoodTitle combinedGoodTopTitle = newGoodsSettlement.getCombinedGoodTopTitle();
            if (combinedGoodTopTitle != null) {
                String combinedGoodTitleStartTemp = combinedGoodTopTitle.getCombinedGoodTitleStart();
                if (!StringUtils.isEmpty(combinedGoodTitleStartTemp)) {
                    combinedGoodTitleStart = combinedGoodTitleStartTemp;
                }
                int combinedGoodsSizeTemp = combinedGoodTopTitle.getCombinedGoodsSize();
                if (combinedGoodsSizeTemp > 0) {
                    combinedGoodsSize = combinedGoodsSizeTemp;
                }
                String combinedGoodTitleEndTemp = combinedGoodTopTitle.getCombinedGoodTitleEnd();
                if (!StringUtils.isEmpty(combinedGoodTitleEndTemp)) {
                    combinedGoodTitleEnd = combinedGoodTitleEndTemp;
                }
            }
            String msgCombined = context.getString(R.string.settlement_txt_combined_title);
            // Start text, formatted count and end text are joined and parsed as HTML, so either
            // the resources or the server override may carry markup.
            String combinedTitle = combinedGoodTitleStart + String.format(msgCombined, combinedGoodsSize) + combinedGoodTitleEnd;
            tvCombinedTitle.setText(Html.fromHtml(combinedTitle));
        }
    }

    /**
     * Lists the services attached to the first sku and records their ids in mSelectServiceString.
     * When getSupportServiceReselect is 1, the rows, or an "add" entry when there are none, open
     * the service dialog.
     */
    private void addServiceItem(Context context, View rootView, NewItemSettlement item) {
        TextView tvServiceTitle = rootView.findViewById(R.id.tvServiceTitle);
        tvServiceTitle.setText(R.string.shopcart_service);
        LinearLayout llContainerService = rootView.findViewById(R.id.ll_container_service);

        List<NewGoodsSettlement> skus = item.getSkus();
        NewGoodsSettlement newGoodsSettlement = skus.get(0);
        boolean supportServiceReselect = newGoodsSettlement.getSupportServiceReselect() == 1;
        List<NewGoodsSettlement> services = newGoodsSettlement.getServices();
        // getServices is used without a null check. With no services, the section shows only if
        // reselection is allowed, and the id string is just the sku id.
        if (services.isEmpty()) {
            if (supportServiceReselect) {
                TextView tvAddService = rootView.findViewById(R.id.tv_add_service);
                tvAddService.setVisibility(View.VISIBLE);
                tvAddService.setOnClickListener(v -> {
                    // Passing null tells the dialog that nothing is currently selected.
                    openServiceDialog(context, item, null);
                });
                rootView.findViewById(R.id.layout_services).setVisibility(View.VISIBLE);
            } else {
                rootView.findViewById(R.id.layout_services).setVisibility(View.GONE);
            }
            mSelectServiceString = newGoodsSettlement.getId();
            return;
        }
        rootView.findViewById(R.id.layout_services).setVisibility(View.VISIBLE);

        Drawable rightDrawable = null;
        if (supportServiceReselect) {
            // setCompoundDrawables needs explicit bounds, so the arrow is sized to space_16 square
            // once. That single Drawable is then shared by every service row.
            rightDrawable = context.getResources().getDrawable(R.drawable.club_ic_arrow_right);
            int size = context.getResources().getDimensionPixelOffset(R.dimen.space_16);
            rightDrawable.setBounds(0, 0, size, size);
        }

        // The ids start with the sku id and a bar. A comma goes only between service ids, so one
        // service 7 on sku 100 gives "100|7" with no trailing comma.
        StringBuilder serviceIds = new StringBuilder(newGoodsSettlement.getId() + "|");
        //循环添加各服务项
        for (int index = 0; index < services.size(); index++) {
            NewGoodsSettlement service = services.get(index);
            serviceIds.append(service.getId());
            if (index < services.size() - 1) {
                serviceIds.append(",");
            }

            View inflate = LayoutInflater.from(context).inflate(R.layout.view_checkout_goods_service_or_gift_item, null);
            TextView tvName = inflate.findViewById(R.id.tvName);
            TextView tvNum = inflate.findViewById(R.id.tvNum);
            // The end margin is narrower (space_8) when the arrow drawable takes space, and
            // space_16 otherwise.
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) tvNum.getLayoutParams();
            if (supportServiceReselect) {
                tvNum.setCompoundDrawables(null, null, rightDrawable, null);
                tvNum.setCompoundDrawablePadding(context.getResources().getDimensionPixelOffset(R.dimen.space_2));
                // Every row opens the same dialog with the full current service list, whichever
                // row was tapped.
                tvNum.setOnClickListener(v -> {
                    openServiceDialog(context, item, services);
                });
                layoutParams.setMarginEnd(context.getResources().getDimensionPixelOffset(R.dimen.space_8));
            } else {
                layoutParams.setMarginEnd(context.getResources().getDimensionPixelOffset(R.dimen.space_16));
            }

            tvName.setText(service.getName());
            // Shown as "￥" + amount + "x" + count, e.g. "￥49.00x1".
            tvNum.setText("￥" + service.getPrice().getShowAmount() + "x" + service.getNum());
            llContainerService.addView(inflate);
        }
        mSelectServiceString = serviceIds.toString();//返回id
    }

    /**
     * Opens the service picker for the first sku. It uses the same price fallback as initGoods and
     * passes the raw image URL without the "//" rewrite.
     */
    private void openServiceDialog(Context context, NewItemSettlement item, List<NewGoodsSettlement> selectServices) {
        NewGoodsSettlement sku = item.getSkus().get(0);
        String priceShow = StringUtils.isEmpty(sku.getPriceShow()) ? "￥" + sku.getPrice().getShowAmount() : sku.getPriceShow();
        ShopCartServiceDialog shopCartServiceDialog = new ShopCartServiceDialog(context);
        shopCartServiceDialog.setCanceledOnTouchOutside(true);
        shopCartServiceDialog.setDataForSettle(sku, selectServices, priceShow, sku.getImgUrl());
        shopCartServiceDialog.setActionListener(new ShopCartServiceDialog.ActionListener() {
            @Override
            public void onCancel() {
            }

            @Override
            public boolean onSure(String serviceSelect) {
                if (mDeliverSelectListener != null) {
                    // The result is rebuilt in the same shape as mSelectServiceString. An empty
                    // selection gives the sku id alone, otherwise "skuId|" plus the dialog's
                    // string. mSelectServiceString itself is not updated here, and nothing is
                    // reported when the listener is null.
                    serviceSelect = TextUtils.isEmpty(serviceSelect) ? sku.getId() : sku.getId() + "|" + serviceSelect;
                    mDeliverSelectListener.onServiceSelect(GoodsOneOldView.this, serviceSelect);
                }
                return true;
            }
        });
        shopCartServiceDialog.show();
    }

    /**
     * Shows the sku's SN as one row with its count hidden, or hides layout_sn when the SN is
     * empty.
     */
    private void addSn(Context context, View rootView, NewItemSettlement item) {
        TextView tvSnTitle = rootView.findViewById(R.id.tvSnTitle);
        tvSnTitle.setText(R.string.shopcart_sn);
        LinearLayout llContainerSn = rootView.findViewById(R.id.ll_container_sn);
        String sn = item.getSkus().get(0).getSn();
        if (StringUtils.isEmpty(sn)) {
            rootView.findViewById(R.id.layout_sn).setVisibility(View.GONE);
        } else {
            rootView.findViewById(R.id.layout_sn).setVisibility(View.VISIBLE);

            View inflate = LayoutInflater.from(context).inflate(R.layout.view_checkout_goods_service_or_gift_item, null);
            TextView tvName = inflate.findViewById(R.id.tvName);
            TextView tvNum = inflate.findViewById(R.id.tvNum);
            tvName.setText(sn);
            tvNum.setVisibility(View.GONE);
            llContainerSn.addView(inflate);
        }
    }

    /**
     * Fills up to three personalization slots: A for an image, C or Z for engraved text, and L
     * handed to processLCustomDisplay. It uses the list parsed from the first sku's custom JSON.
     */
    private void addPersonalization(Context context, View rootView, NewItemSettlement item) {
        RelativeLayout rl_personalization_A = rootView.findViewById(R.id.rl_personalization_A);
        TextView tv_img_name_A = rootView.findViewById(R.id.tv_img_name_A);
        TextView tvNum_A = rootView.findViewById(R.id.tvNum_A);
        ImageView iv_desc_img_A = rootView.findViewById(R.id.iv_desc_img_A);
        TextView tv_desc_A = rootView.findViewById(R.id.tv_desc_A);

        RelativeLayout rl_personalization_C = rootView.findViewById(R.id.rl_personalization_C);
        TextView tv_img_name_C = rootView.findViewById(R.id.tv_img_name_C);
        TextView tvNum_C = rootView.findViewById(R.id.tvNum_C);
        TextView tv_desc_C = rootView.findViewById(R.id.tv_desc_C);

        RelativeLayout rl_personalization_L = rootView.findViewById(R.id.rl_personalization_L);

        NewGoodsSettlement newGoodsSettlement = item.getSkus().get(0);
        // When the first sku has no attributes, old CTO or maker part, the list stays null.
        // Otherwise the custom field is parsed from JSON into a list.
        Attributes attributes = newGoodsSettlement.getAttributes();
        List<Personalization> personalizationList = null;
        if (attributes != null && attributes.getOldCTO() != null && attributes.getOldCTO().getLenovoMakerPart() != null) {
            personalizationList = GsonTools.changeGsonToList(attributes.getOldCTO().getLenovoMakerPart().getCustom(), Personalization[].class);
        }

        // processCustomAreaHide gets the three slot views and the list, which may be null, before
        // any slot is made visible below.
        processCustomAreaHide(rl_personalization_A, rl_personalization_C, rl_personalization_L, personalizationList);

        if (personalizationList == null || personalizationList.isEmpty()) {
            // With no parsed entries, the whole personalization section is hidden.
            rootView.findViewById(R.id.layout_personalization).setVisibility(View.GONE);
        } else {
            for (Personalization personalization : personalizationList) {
                if (personalization == null) {
                    // Null entries in the parsed array are skipped; the remaining entries are
                    // matched by ptside value.
                    continue;
                }
                String ptside = personalization.getPtside();
                if ("A".equals(ptside)) {
                    rl_personalization_A.setVisibility(View.VISIBLE);
                    tv_img_name_A.setText(personalization.getPtsideMsg());
                    // The price is paired with the line quantity, so price 30 on a line of 2 shows
                    // "￥30x2".
                    tvNum_A.setText("￥" + personalization.getPrice() + "x" + newGoodsSettlement.getNum());
                    tv_desc_A.setText(personalization.getCustomizeMsg());
                    String picUrl;
                    // When getCustomize is 1, the image comes from pturl; any other value uses
                    // customCutUrl. Both then get the "//" to "https:" rewrite.
                    if (personalization.getCustomize() == 1) {
                        picUrl = personalization.getPturl();
                    } else {
                        picUrl = personalization.getCustomCutUrl();
                    }

                    picUrl = TextUtils.isEmpty(picUrl) ? picUrl : picUrl.startsWith("//") ? "https:" + picUrl : picUrl;
                    ImageLoaderUtils.displayLocalImage(picUrl, iv_desc_img_A, R.drawable.color_img_default);

                } else if ("C".equals(ptside) || "Z".equals(ptside)) {
                    rl_personalization_C.setVisibility(View.VISIBLE);
                    tvNum_C.setText("￥" + personalization.getPrice() + "x" + newGoodsSettlement.getNum());
                    tv_desc_C.setVisibility(View.VISIBLE);
                    // Without engraved words, the slot shows only the side message, and the
                    // description is cleared rather than left stale.
                    if (TextUtils.isEmpty(personalization.getPtword())) {
                        tv_img_name_C.setText(personalization.getPtsideMsg());
                        tv_desc_C.setText("");
                    } else {
                        // The custom-font branch needs both a font name and a TTF URL. The title
                        // then shows the font name, and the description the engraved text, each in
                        // the typeface made from getFontId. Otherwise both show in the default
                        // font.
                        if (!TextUtils.isEmpty(personalization.getFontName()) && !TextUtils.isEmpty(personalization.getTtfUrl())) {
                            tv_img_name_C.setText(CustomizeKeZiFontUtil.INSTANCE.buildMixedTypefaceText(personalization.getFontName(), CustomizeKeZiFontUtil.INSTANCE.createTypefaceById(personalization.getFontId())));
                            // HTML parsing collapses runs of spaces. Turning each space into
                            // &#160; keeps the engraved text's spacing as typed.
                            CharSequence ptwordTemp = Html.fromHtml(personalization.getPtword().replace(" ", "&#160;"));//空格替换为&#160;
                            tv_desc_C.setText(CustomizeKeZiFontUtil.INSTANCE.buildMixedTypefaceText(ptwordTemp, CustomizeKeZiFontUtil.INSTANCE.createTypefaceById(personalization.getFontId())));
                        } else {
                            tv_img_name_C.setText(personalization.getPtsideMsg());
                            CharSequence ptwordTemp = Html.fromHtml(personalization.getPtword().replace(" ", "&#160;"));//空格替换为&#160;
                            tv_desc_C.setText(ptwordTemp);
                        }
                    }

                } else if ("L".equals(ptside)) {//处理L面显示
                    processLCustomDisplay(rootView, personalization, newGoodsSettlement);
                }

            }
        }
    }

    /**
     * Adds the shipping-method view to the container, except when the first sku's material type is
     * 4, 5 or 6. In that case mShippingMethodView2 is not assigned.
     */
    private void addShippingChoicesView(Context context, View rootView, NewItemSettlement item
            , int itemType, DeliverTypeTemp deliverTypeTemp, int index, boolean isSelfDelivery) {

        NewGoodsSettlement newGoodsSettlement = getNewGoodsSettlement(item);
        if (newGoodsSettlement != null && isRechargeable(newGoodsSettlement.getMaterialType())) {
            return;
        }
        mShippingMethodView2 = new ShippingMethodView2();
        View shippingMethodView2 = mShippingMethodView2.initView(context, item, itemType, deliverTypeTemp, index
                , mDeliverSelectListener, isSelfDelivery);
        ViewGroup goodsContainerLayout = rootView.findViewById(R.id.container);
        goodsContainerLayout.addView(shippingMethodView2);
    }

    /**
     * Returns the first sku, or null when the item is null or its sku list is null or empty.
     * Unlike the other sections, it never throws on a missing sku.
     */
    private static NewGoodsSettlement getNewGoodsSettlement(NewItemSettlement item) {
        NewGoodsSettlement newGoodsSettlement = null;
        if (item != null) {
            List<NewGoodsSettlement> skus = item.getSkus();
            if (skus != null && !skus.isEmpty()) {
                newGoodsSettlement = skus.get(0);
            }
        }
        return newGoodsSettlement;
    }

    /**
     * True for material types 4, 5 and 6 only; these skip the shipping view.
     */
    private boolean isRechargeable(int materialType) {
        return 4 == materialType || 5 == materialType || 6 == materialType;
    }

    /**
     * Returns null before initView, or when the shipping view was skipped for the material type.
     */
    @Override
    public ShippingMethodView2 getShippingMethodView2() {
        return mShippingMethodView2;
    }

    /**
     * Returns the id string built during initView. It is not refreshed when the service dialog
     * confirms a new choice.
     */
    @Override
    public String getSelectServiceString() {
        return mSelectServiceString;
    }
}
