/*
 * Fills a bottom-sheet dialog with the goods of one checkout item and shows their total count in a
 * header. A caller constructs the dialog, then calls initGoodsItems, which picks a builder by item
 * type. Each builder inflates a card per SKU group and fills its image, title, description, price
 * and quantity. It then attaches serial number, bundled parts, gifts, services, personalization
 * and configuration rows to that card. Every builder and helper adds quantities to the shared
 * goodsNum field, which initGoodsItems zeroes first and writes into the header last.
 */
package com.lenovo.club.app.page.mall.settlement.goods.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lenovo.club.app.R;
import com.lenovo.club.app.core.util.GsonTools;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.util.LenovoEmojiHelper;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.widget.LinearLayoutContainer;
import com.lenovo.club.app.widget.shimmerview.TagImageSpan;
import com.lenovo.club.mall.beans.cart.Attributes;
import com.lenovo.club.mall.beans.cart.CombinedGoodTitle;
import com.lenovo.club.mall.beans.cart.CvItem;
import com.lenovo.club.mall.beans.cart.NewGoodsSettlement;
import com.lenovo.club.mall.beans.cart.NewItemSettlement;
import com.lenovo.club.mall.beans.cart.Personalization;
import com.lenovo.club.mall.beans.cart.ThinkCTO;
import com.lenovo.club.mall.beans.settlement.TagMsg;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

import play.club.clubtag.utils.ImageLoaderUtils;

/**
 * Bottom sheet whose shell, emoji helper and close listener are all set up in the constructor.
 * Goods views are added only later by initGoodsItems, so the list holds no goods until that method
 * runs.
 */
public class ShippingGoodsDialog extends BottomSheetDialog implements View.OnClickListener {

    /**
     * Log tag used by the debug line in each builder and in addCTO and addDIY.
     */
    private static final String TAG = "ShippingOrderDialog";

    /**
     * Used for inflating rows and reading resources. addCTO, addDIY and both personalization
     * methods read this field, because they take no context parameter.
     */
    private Context context;

    private View contentView;

    private ImageView mIvClose;

    private TextView mTvNum;

    /**
     * Container that each builder appends its cards to. No method here clears it.
     */
    private LinearLayout mLLContainer;

    /**
     * Running total shown in the header. initGoodsItems zeroes it, then adds come from SKU
     * quantities, gift and service quantities, and the SKU quantity once per personalization
     * entry. Quantities of bundled parts inside combined blocks are not added.
     */
    private int goodsNum;

    /**
     * Holds the bundle from the two-argument constructor, or null when the one-argument
     * constructor is used.
     */
    private Bundle bundle;

    /**
     * Uses the dialog_phone style and passes a null bundle.
     */
    public ShippingGoodsDialog(@NonNull Context context) {
        this(context, R.style.dialog_phone, null);
    }

    /**
     * Initializes the shared emoji helper singleton. The constructor calls it after the views are
     * built.
     */
    private void initData() {
        LenovoEmojiHelper.getInstance().init();
    }

    /**
     * The order matters: initView must run before setListener, because setListener reads mIvClose,
     * which initView looks up in the inflated layout.
     */
    private ShippingGoodsDialog(@NonNull Context context, int themeResId, Bundle bundle) {
        super(context, themeResId);
        this.context = context;
        this.bundle = bundle;
        initView();
        initData();
        setListener();
    }

    /**
     * Same setup as the one-argument constructor, but keeps the given bundle.
     */
    public ShippingGoodsDialog(@NonNull Context context, Bundle bundle) {
        this(context, R.style.dialog_phone, bundle);
    }

    private void initView() {
        // The close icon, count text and goods container are all looked up in this one layout
        // before it becomes the sheet's content.
        contentView = getLayoutInflater().inflate(R.layout.dialog_goods_order, null);
        mIvClose = contentView.findViewById(R.id.iv_close);
        mTvNum = contentView.findViewById(R.id.tv_num);
        mLLContainer = contentView.findViewById(R.id.ll_container);
        setContentView(contentView);
    }

    /**
     * Dispatches on itemType. 0 shows only the first SKU plus DIY rows, 2 builds a collocation
     * card, 3 a package card with subtotal, and 5 reads legacy oldCTO attributes. 9 and any other
     * value fall back to the normal builder. Only goodsNum is reset here; cards from earlier calls
     * stay in mLLContainer, so each call appends.
     */
    public void initGoodsItems(NewItemSettlement item, int itemType) {
        goodsNum = 0;
        Logger.debug(TAG, "itemType----> " + itemType);
        if (itemType == 0) {
            addOneGoodsNormal(context, mLLContainer, item);
        }
        else if (itemType == 2) {
            addGoodsCollocation(context, mLLContainer, item);
        }
        else if (itemType == 9){
            addGoodsNormal(context, mLLContainer, item);
        }
        else if(itemType == 5){
            addGoodsOld(context, mLLContainer, item);
        }
        else if (itemType == 3) {
            addGoodsPackage(context, mLLContainer, item);
        } else {
            addGoodsNormal(context, mLLContainer, item);
        }
        // Runs after the builder, so the formatted count includes everything the builder added.
        // For example, one SKU of 2 plus one gift of 1 gives 3.
        mTvNum.setText(getContext().getResources().getString(R.string.settlement_dialog_goods_num, goodsNum));
    }

    /**
     * 只展示第一个SKU的商品
     */
    private void addOneGoodsNormal(Context context, ViewGroup containerItem, NewItemSettlement item) {
        // Builds one card from list.get(0) only, so any further SKUs in the item are not shown.
        // The list must hold at least one SKU, or get(0) throws. Unlike addGoodsNormal, this path
        // also calls addDIY, so DIY rows follow the CTO rows in the same section.
        Logger.debug(TAG, "addOneGoodsNormal");
        // The outer card holds the goods row plus the sections for serial number, bundled parts,
        // gifts, services, personalization and configuration, which the add helpers fill by id.
        View goodsItem = LayoutInflater.from(context).inflate(R.layout.view_dialog_item_checkout_goods_normal, null);
        LinearLayout llContainerGoods = goodsItem.findViewById(R.id.ll_container_goods);
        List<NewGoodsSettlement> list = item.getSkus();
            NewGoodsSettlement goods = list.get(0);
            View goodsItemView = LayoutInflater.from(context).inflate(R.layout.view_dialog_checkout_goods_item, null);
            ImageView ivGoodsSrc = goodsItemView.findViewById(R.id.ivGoodsSrc);
            TextView tvGoodsTitle = goodsItemView.findViewById(R.id.tvGoodsTitle);
            TextView tvGoodsDesc = goodsItemView.findViewById(R.id.tvGoodsDesc);
            TextView tvGoodsPrice = goodsItemView.findViewById(R.id.tvGoodsPrice);
            TextView tvGoodsNum = goodsItemView.findViewById(R.id.tvGoodsNum);
            LinearLayoutContainer llSupport = goodsItemView.findViewById(R.id.ll_container_support);


            // Support tag: only the first TagMsg is shown. The tag area is hidden when attributes
            // are null, when the tag list is null or empty, or when the first tag's text is empty.
            // Every builder repeats this block.
            Attributes attributes = goods.getAttributes();
            if(attributes == null)
                llSupport.setVisibility(View.GONE);
            else {
                List<TagMsg> tagMsgs =  attributes.getTagMsgs();
                if(tagMsgs!=null&&tagMsgs.size()!=0){
                    TagMsg tagMsg = tagMsgs.get(0);
                    if(StringUtils.isEmpty(tagMsg.getTagMsg()))
                        llSupport.setVisibility(View.GONE);
                    else {
                        // Inflated with a null parent and cast straight to TextView, so the root
                        // of the support layout must be a TextView.
                        TextView res = (TextView) LayoutInflater.from(context).inflate(R.layout.view_checkout_goods_support_return, null);
                        res.setText(tagMsg.getTagMsg());
                        llSupport.addView(res);
                    }
                }
                else llSupport.setVisibility(View.GONE);

            }


            String img = goods.getImgUrl();
            // Addresses that start with // get an https: scheme prepended. Other values, including
            // null or empty ones, pass through unchanged to the image loader along with
            // color_img_default.
            if (!TextUtils.isEmpty(img) && img.startsWith("//")) {
                img = "https:" + img;
            }
            ImageLoaderUtils.displayLocalImage(img, ivGoodsSrc, R.drawable.color_img_default);
            tvGoodsTitle.setText(goods.getName());
            tvGoodsDesc.setText(goods.getGdesc());
            // priceShow wins when it is non-empty. Otherwise the text is ￥ plus
            // getPrice().getShowAmount(), so getPrice() must be non-null in that case.
            tvGoodsPrice.setText(!StringUtils.isEmpty(goods.getPriceShow()) ?  goods.getPriceShow() : "￥" + goods.getPrice().getShowAmount());
            int num = goods.getNum();
            // The row's x-count and the header total use the same num, e.g. num 2 shows x2 and
            // adds 2.
            goodsNum += num;
            String strNum = "x" + num;
            tvGoodsNum.setText(strNum);

            llContainerGoods.addView(goodsItemView);

            //Serial Number
            addSn(context, goodsItem, goods);
            //套件商品
            addCombinedItem(context, goodsItem, goods);
            //赠品 + 服务
            addGiftItem(context, goodsItem, goods);
            addServiceItem(context, goodsItem, goods);

            // Personalization, CTO and DIY all write into views inside goodsItem found by id. They
            // only need the card to be inflated, not yet attached.
            addPersonalization(goodsItem, goods);
            addCTO(goodsItem, goods);
            addDIY(goodsItem,goods);



        containerItem.addView(goodsItem);
    }

    /**
     * 单个普通商品
     */
    private void addGoodsNormal(Context context, ViewGroup containerItem, NewItemSettlement item) {
        // Builds one card per SKU, each with its own sections, then one card per optional item.
        // Both getSkus() and getOptItems() are iterated directly, so they must be non-null.
        Logger.debug(TAG, "addGoodsNormal");
        List<NewGoodsSettlement> list = item.getSkus();
        int size = list.size();
        for (int i = 0; i < size; i++) {
            // A fresh card is inflated per SKU. The section helpers look up views by id inside
            // goodsItem, so each one fills only this SKU's sections.
            View goodsItem = LayoutInflater.from(context).inflate(R.layout.view_dialog_item_checkout_goods_normal, null);
            LinearLayout llContainerGoods = goodsItem.findViewById(R.id.ll_container_goods);
            NewGoodsSettlement goods = list.get(i);
            View goodsItemView = LayoutInflater.from(context).inflate(R.layout.view_dialog_checkout_goods_item, null);
            ImageView ivGoodsSrc = goodsItemView.findViewById(R.id.ivGoodsSrc);
            TextView tvGoodsTitle = goodsItemView.findViewById(R.id.tvGoodsTitle);
            TextView tvGoodsDesc = goodsItemView.findViewById(R.id.tvGoodsDesc);
            TextView tvGoodsPrice = goodsItemView.findViewById(R.id.tvGoodsPrice);
            TextView tvGoodsNum = goodsItemView.findViewById(R.id.tvGoodsNum);
            LinearLayoutContainer llSupport = goodsItemView.findViewById(R.id.ll_container_support);


            Attributes attributes = goods.getAttributes();
            if(attributes == null)
                llSupport.setVisibility(View.GONE);
            else {
                List<TagMsg> tagMsgs =  attributes.getTagMsgs();
                if(tagMsgs!=null&&tagMsgs.size()!=0){
                    TagMsg tagMsg = tagMsgs.get(0);
                    if(StringUtils.isEmpty(tagMsg.getTagMsg()))
                        llSupport.setVisibility(View.GONE);
                    else {
                        TextView res = (TextView) LayoutInflater.from(context).inflate(R.layout.view_checkout_goods_support_return, null);
                        res.setText(tagMsg.getTagMsg());
                        llSupport.addView(res);
                    }
                }
                else llSupport.setVisibility(View.GONE);

            }


            String img = goods.getImgUrl();
            if (!TextUtils.isEmpty(img) && img.startsWith("//")) {
                img = "https:" + img;
            }
            ImageLoaderUtils.displayLocalImage(img, ivGoodsSrc, R.drawable.color_img_default);
            tvGoodsTitle.setText(goods.getName());
            tvGoodsDesc.setText(goods.getGdesc());
            tvGoodsPrice.setText(!StringUtils.isEmpty(goods.getPriceShow()) ?  goods.getPriceShow() : "￥" + goods.getPrice().getShowAmount());
            int num = goods.getNum();
            goodsNum += num;
            String strNum = "x" + num;
            tvGoodsNum.setText(strNum);

            llContainerGoods.addView(goodsItemView);

            //Serial Number
            addSn(context, goodsItem, goods);
            //套件商品
            addCombinedItem(context, goodsItem, goods);
            //赠品 + 服务
            addGiftItem(context, goodsItem, goods);
            addServiceItem(context, goodsItem, goods);

            addPersonalization(goodsItem, goods);
            addCTO(goodsItem, goods);

            containerItem.addView(goodsItem);
        }

        // 可选商品
        List<NewItemSettlement> listOpt = item.getOptItems();
        // Optional items render like a collocation. The first SKU uses the full goods row and
        // carries the card's SN, gift, service, personalization and CTO sections. Later SKUs use
        // the compact collocation row with an icon before the title. Bundled parts are not shown
        // for optional items.
        for (NewItemSettlement newItemSettlement : listOpt) {
            // The card is inflated before the SKU check, but an optional item with no SKUs is
            // skipped before this card is added anywhere.
            View goodsItem = LayoutInflater.from(context).inflate(R.layout.view_dialog_item_checkout_goods_normal, null);
            LinearLayout llContainerGoods = goodsItem.findViewById(R.id.ll_container_goods);
            List<NewGoodsSettlement> listOptSku = newItemSettlement.getSkus();
            int sizeOptSku = listOptSku.size();
            // Zero SKUs skips the item. getSkus() must still be non-null, because size() is called
            // first.
            if (!(sizeOptSku > 0)) {
                continue;
            }
            for (int i = 0; i < sizeOptSku; i++) {
                NewGoodsSettlement goods = listOptSku.get(i);
                View goodsItemView;
                // Extras are attached only for index 0. Gifts, services and configuration of later
                // SKUs in the same optional item are neither shown nor counted.
                if (i == 0) {
                    goodsItemView = LayoutInflater.from(context).inflate(R.layout.view_dialog_checkout_goods_item, null);
                    addSn(context, goodsItem, goods);
                    //赠品 + 服务
                    addGiftItem(context, goodsItem, goods);
                    addServiceItem(context, goodsItem, goods);
                    addPersonalization(goodsItem, goods);
                    addCTO(goodsItem, goods);
                } else {
                    goodsItemView = LayoutInflater.from(context).inflate(R.layout.view_dialog_checkout_goods_collocation_item, null);
                }
                ImageView ivGoodsSrc = goodsItemView.findViewById(R.id.ivGoodsSrc);
                TextView tvGoodsTitle = goodsItemView.findViewById(R.id.tvGoodsTitle);
                TextView tvGoodsDesc = goodsItemView.findViewById(R.id.tvGoodsDesc);
                TextView tvGoodsPrice = goodsItemView.findViewById(R.id.tvGoodsPrice);
                TextView tvGoodsNum = goodsItemView.findViewById(R.id.tvGoodsNum);
                LinearLayoutContainer llSupport = goodsItemView.findViewById(R.id.ll_container_support);


                Attributes attributes = goods.getAttributes();
                if (attributes == null)
                    llSupport.setVisibility(View.GONE);
                else {
                    List<TagMsg> tagMsgs = attributes.getTagMsgs();
                    if (tagMsgs != null && tagMsgs.size() != 0) {
                        TagMsg tagMsg = tagMsgs.get(0);
                        if (StringUtils.isEmpty(tagMsg.getTagMsg()))
                            llSupport.setVisibility(View.GONE);
                        else {
                            TextView res = (TextView) LayoutInflater.from(context).inflate(R.layout.view_checkout_goods_support_return, null);
                            res.setText(tagMsg.getTagMsg());
                            llSupport.addView(res);
                        }
                    } else llSupport.setVisibility(View.GONE);

                }

                String img = goods.getImgUrl();
                if (!TextUtils.isEmpty(img) && img.startsWith("//")) {
                    img = "https:" + img;
                }
                ImageLoaderUtils.displayLocalImage(img, ivGoodsSrc, R.drawable.color_img_default);
                // Index 0 shows the plain name. Later SKUs get a title that starts with the
                // collocation icon.
                if (i == 0) {
                    tvGoodsTitle.setText(goods.getName());
                } else {
                    Drawable iconDrawable = context.getResources().getDrawable(R.drawable.iv_goods_collocation);
                    // A single span covers the full placeholder text, so the icon draws in place
                    // of those characters and the name follows after a space. The title's current
                    // text size is passed to TagImageSpan.
                    SpannableString iconSpan = new SpannableString("image");
                    iconDrawable.setBounds(0, 0, iconDrawable.getIntrinsicWidth(), iconDrawable.getIntrinsicHeight());
                    iconSpan.setSpan(new TagImageSpan(getContext(), R.drawable.iv_goods_collocation, (int) tvGoodsTitle.getTextSize(), 1, (int) tvGoodsTitle.getTextSize(), 0), 0, iconSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    SpannableStringBuilder builder = new SpannableStringBuilder();
                    builder.append(iconSpan).append(" " + goods.getName());
                    tvGoodsTitle.setText(builder);
                }
                tvGoodsDesc.setText(goods.getGdesc());
                tvGoodsPrice.setText(!StringUtils.isEmpty(goods.getPriceShow()) ? goods.getPriceShow() : "￥" + goods.getPrice().getShowAmount());
                int num = goods.getNum();
                goodsNum += num;
                String strNum = "x" + num;
                tvGoodsNum.setText(strNum);

                // Rows stack in SKU order inside the single card for this optional item.
                llContainerGoods.addView(goodsItemView);
            }
            containerItem.addView(goodsItem);

        }

    }

    /**
     * 搭配item
     */
    private void addGoodsCollocation(Context context, ViewGroup containerItem, NewItemSettlement item) {
        // Builds a single card for the whole item. The first SKU gets the full row and owns the
        // card's SN, gift, service, personalization and CTO sections; every later SKU gets the
        // compact collocation row. After each row, addCombinedItemView inserts that SKU's
        // bundled-parts block, giving row, parts, next row, parts.
        Logger.debug(TAG, "addGoodsCollocation");
        View goodsItem = LayoutInflater.from(context).inflate(R.layout.view_dialog_item_checkout_goods_normal, null);
        LinearLayout llContainerGoods = goodsItem.findViewById(R.id.ll_container_goods);
        List<NewGoodsSettlement> list = item.getSkus();
        int size = list.size();
        for (int i = 0; i < size; i++) {
            NewGoodsSettlement goods = list.get(i);
            View goodsItemView = null;
            if (i == 0) {
                goodsItemView = LayoutInflater.from(context).inflate(R.layout.view_dialog_checkout_goods_item, null);
                addSn(context, goodsItem, goods);
                addGiftItem(context, goodsItem, goods);
                addServiceItem(context, goodsItem, goods);
                addPersonalization(goodsItem, goods);
                addCTO(goodsItem, goods);
                // The row is attached before its fields are set. The lookups after the branch fill
                // it through references, which works because the view is already inflated.
                llContainerGoods.addView(goodsItemView);
                addCombinedItemView(context, llContainerGoods, goods);
            } else {
                goodsItemView = LayoutInflater.from(context).inflate(R.layout.view_dialog_checkout_goods_collocation_item, null);
                llContainerGoods.addView(goodsItemView);
                addCombinedItemView(context, llContainerGoods, goods);
            }
            ImageView ivGoodsSrc = goodsItemView.findViewById(R.id.ivGoodsSrc);
            TextView tvGoodsTitle = goodsItemView.findViewById(R.id.tvGoodsTitle);
            TextView tvGoodsDesc = goodsItemView.findViewById(R.id.tvGoodsDesc);
            TextView tvGoodsPrice = goodsItemView.findViewById(R.id.tvGoodsPrice);
            TextView tvGoodsNum = goodsItemView.findViewById(R.id.tvGoodsNum);
            LinearLayoutContainer llSupport = goodsItemView.findViewById(R.id.ll_container_support);


            Attributes attributes = goods.getAttributes();
            if(attributes == null)
                llSupport.setVisibility(View.GONE);
            else {
                List<TagMsg> tagMsgs =  attributes.getTagMsgs();
                if(tagMsgs!=null&&tagMsgs.size()!=0){
                    TagMsg tagMsg = tagMsgs.get(0);
                    if(StringUtils.isEmpty(tagMsg.getTagMsg()))
                        llSupport.setVisibility(View.GONE);
                    else {
                        TextView res = (TextView) LayoutInflater.from(context).inflate(R.layout.view_checkout_goods_support_return, null);
                        res.setText(tagMsg.getTagMsg());
                        llSupport.addView(res);
                    }
                }
                else llSupport.setVisibility(View.GONE);

            }
            String img = goods.getImgUrl();
            if (!TextUtils.isEmpty(img) && img.startsWith("//")) {
                img = "https:" + img;
            }
            ImageLoaderUtils.displayLocalImage(img, ivGoodsSrc, R.drawable.color_img_default);
            // Index 0 keeps the plain name; others get the icon span, the same way as the
            // optional-item path in addGoodsNormal.
            if (i == 0) {
                tvGoodsTitle.setText(goods.getName());
            } else {
                Drawable iconDrawable = context.getResources().getDrawable(R.drawable.iv_goods_collocation);
                SpannableString iconSpan = new SpannableString("image");
                iconDrawable.setBounds(0, 0, iconDrawable.getIntrinsicWidth(), iconDrawable.getIntrinsicHeight());
                iconSpan.setSpan(new TagImageSpan(getContext(), R.drawable.iv_goods_collocation, (int) tvGoodsTitle.getTextSize(), 1, (int) tvGoodsTitle.getTextSize(), 0), 0, iconSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                SpannableStringBuilder builder = new SpannableStringBuilder();
                builder.append(iconSpan).append(" " + goods.getName());
                tvGoodsTitle.setText(builder);
            }
            tvGoodsDesc.setText(goods.getGdesc());
            tvGoodsPrice.setText(!StringUtils.isEmpty(goods.getPriceShow()) ?  goods.getPriceShow() : "￥" + goods.getPrice().getShowAmount());
            int num = goods.getNum();
            goodsNum += num;
            String strNum = "x" + num;
            tvGoodsNum.setText(strNum);
        }
        containerItem.addView(goodsItem);
    }

    /**
     * 套装商品
     */
    private void addGoodsPackage(Context context, ViewGroup containerItem, NewItemSettlement item) {
        // Package card. A top row shows the package subtotal from getXiaoji(), followed by one row
        // per SKU without a price, each followed by its bundled parts. The SN, gift, service,
        // personalization and CTO sections come from the first SKU only.
        Logger.debug(TAG, "addGoodsPackage");
        View goodsItem = LayoutInflater.from(context).inflate(R.layout.view_dialog_item_checkout_goods_package, null);
        LinearLayout llContainerGoods = goodsItem.findViewById(R.id.ll_container_goods);

        // Inflated with llContainerGoods as parent but not attached. The top row gets layout
        // params for that parent from its XML before addView attaches it.
        View parentView = LayoutInflater.from(context).inflate(R.layout.view_dialog_checkout_package_goods_top, llContainerGoods, false);
        TextView tvGoodsPrice = parentView.findViewById(R.id.tvGoodsPrice);
        // getXiaoji() must be non-null. Its display amount is prefixed with ￥, and priceShow is
        // not consulted here.
        tvGoodsPrice.setText("￥" + item.getXiaoji().getShowAmount());
        llContainerGoods.addView(parentView);

        List<NewGoodsSettlement> list = item.getSkus();
        int size = list.size();
        for (int i = 0; i < size; i++) {
            NewGoodsSettlement goods = list.get(i);
            // Package rows use their own layout, which has no price view, because the price
            // appears once in the top row.
            View goodsItemView = LayoutInflater.from(context).inflate(R.layout.view_dialog_checkout_package_goods_item, null);
            ImageView ivGoodsSrc = goodsItemView.findViewById(R.id.ivGoodsSrc);
            TextView tvGoodsTitle = goodsItemView.findViewById(R.id.tvGoodsTitle);
            TextView tvGoodsDesc = goodsItemView.findViewById(R.id.tvGoodsDesc);
            TextView tvGoodsNum = goodsItemView.findViewById(R.id.tvGoodsNum);
            LinearLayoutContainer llSupport = goodsItemView.findViewById(R.id.ll_container_support);

            Attributes attributes = goods.getAttributes();
            if(attributes == null)
                llSupport.setVisibility(View.GONE);
            else {
                List<TagMsg> tagMsgs =  attributes.getTagMsgs();
                if(tagMsgs!=null&&tagMsgs.size()!=0){
                    TagMsg tagMsg = tagMsgs.get(0);
                    if(StringUtils.isEmpty(tagMsg.getTagMsg()))
                        llSupport.setVisibility(View.GONE);
                    else {
                        TextView res = (TextView) LayoutInflater.from(context).inflate(R.layout.view_checkout_goods_support_return, null);
                        res.setText(tagMsg.getTagMsg());
                        llSupport.addView(res);
                    }
                }
                else llSupport.setVisibility(View.GONE);

            }
            String img = goods.getImgUrl();
            if (!TextUtils.isEmpty(img) && img.startsWith("//")) {
                img = "https:" + img;
            }
            ImageLoaderUtils.displayLocalImage(img, ivGoodsSrc, R.drawable.color_img_default);
            tvGoodsTitle.setText(goods.getName());
            tvGoodsDesc.setText(goods.getGdesc());
            int num = goods.getNum();
            goodsNum += num;
            String strNum = "x" + num;
            tvGoodsNum.setText(strNum);
            llContainerGoods.addView(goodsItemView);
            // Each SKU's bundled-parts block goes directly under that SKU's row.
            addCombinedItemView(context, llContainerGoods, goods);

            // Extras come only from i == 0. Gifts and services of later SKUs are neither shown nor
            // counted in goodsNum.
            if (i == 0) {
                //Serial Number
                addSn(context, goodsItem, goods);
                //赠品 + 服务
                addGiftItem(context, goodsItem, goods);
                addServiceItem(context, goodsItem, goods);

                addPersonalization(goodsItem, goods);
                addCTO(goodsItem, goods);
            }
        }
        containerItem.addView(goodsItem);
    }

    /**
     * 旧版数据（oldCTO）的商品
     */
    private void addGoodsOld(Context context, ViewGroup containerItem, NewItemSettlement item) {
        // Legacy item: builds one card from the first SKU. Personalization and configuration are
        // read from attributes.getOldCTO() instead of the newer fields. Attributes, oldCTO and its
        // parts must be non-null, or the two old-format helpers throw.
        Logger.debug(TAG, "addGoodsOld");
        View goodsItem = LayoutInflater.from(context).inflate(R.layout.view_dialog_item_checkout_goods_normal, null);
        LinearLayout llContainerGoods = goodsItem.findViewById(R.id.ll_container_goods);
        List<NewGoodsSettlement> list = item.getSkus();
        NewGoodsSettlement goods = list.get(0);
        // Uses the full goods row, the same as addOneGoodsNormal.
        View goodsItemView = LayoutInflater.from(context).inflate(R.layout.view_dialog_checkout_goods_item, null);
        ImageView ivGoodsSrc = goodsItemView.findViewById(R.id.ivGoodsSrc);
        TextView tvGoodsTitle = goodsItemView.findViewById(R.id.tvGoodsTitle);
        TextView tvGoodsDesc = goodsItemView.findViewById(R.id.tvGoodsDesc);
        TextView tvGoodsPrice = goodsItemView.findViewById(R.id.tvGoodsPrice);
        TextView tvGoodsNum = goodsItemView.findViewById(R.id.tvGoodsNum);
        LinearLayoutContainer llSupport = goodsItemView.findViewById(R.id.ll_container_support);


        Attributes attributes = goods.getAttributes();
        if(attributes == null)
            llSupport.setVisibility(View.GONE);
        else {
            List<TagMsg> tagMsgs =  attributes.getTagMsgs();
            if(tagMsgs!=null&&tagMsgs.size()!=0){
                TagMsg tagMsg = tagMsgs.get(0);
                if(StringUtils.isEmpty(tagMsg.getTagMsg()))
                    llSupport.setVisibility(View.GONE);
                else {
                    TextView res = (TextView) LayoutInflater.from(context).inflate(R.layout.view_checkout_goods_support_return, null);
                    res.setText(tagMsg.getTagMsg());
                    llSupport.addView(res);
                }
            }
            else llSupport.setVisibility(View.GONE);

        }


        String img = goods.getImgUrl();
        if (!TextUtils.isEmpty(img) && img.startsWith("//")) {
            img = "https:" + img;
        }
        ImageLoaderUtils.displayLocalImage(img, ivGoodsSrc, R.drawable.color_img_default);
        tvGoodsTitle.setText(goods.getName());
        tvGoodsDesc.setText(goods.getGdesc());
        tvGoodsPrice.setText(!StringUtils.isEmpty(goods.getPriceShow()) ?  goods.getPriceShow() : "￥" + goods.getPrice().getShowAmount());
        int num = goods.getNum();
        goodsNum += num;
        String strNum = "x" + num;
        tvGoodsNum.setText(strNum);

        llContainerGoods.addView(goodsItemView);

        //Serial Number
        addSn(context, goodsItem, goods);
        //套件 + 赠品 + 服务
        addCombinedItem(context, goodsItem, goods);
        addGiftItem(context, goodsItem, goods);
        addServiceItem(context, goodsItem, goods);
        // The old-format helpers stand in for addPersonalization and addCTO here. addCombinedItem
        // above still reads the newer combined-goods list.
        addOldPersonalization(goodsItem, goods);
        addOldCTO(goodsItem, goods);

        containerItem.addView(goodsItem);
    }


    /**
     * Builds a new bundled-parts block and appends it to the given container with left and right
     * margins of space_15, instead of filling a block already in the card. When the SKU has no
     * combined goods, nothing is added and the method returns.
     */
    private void addCombinedItemView(Context context, ViewGroup ll_container_combined, NewGoodsSettlement item) {
        View combinedGoods = LayoutInflater.from(context).inflate(R.layout.view_checkout_goods_combined, null);
        // The expand control is hidden, so all parts are listed at once.
        combinedGoods.findViewById(R.id.ll_expand).setVisibility(View.GONE);
        TextView tvCombinedTitle = combinedGoods.findViewById(R.id.tvCombinedTitle);
        LinearLayout ll_container_combined2 = combinedGoods.findViewById(R.id.ll_container_combined);
        ViewGroup.MarginLayoutParams mypLayoutParams = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        mypLayoutParams.leftMargin = context.getResources().getDimensionPixelOffset(R.dimen.space_15);
        mypLayoutParams.rightMargin = context.getResources().getDimensionPixelOffset(R.dimen.space_15);

        List<NewGoodsSettlement> combinedGoodsList = item.getCombinedGoods();
        if (combinedGoodsList != null && combinedGoodsList.size() != 0) {
            combinedGoods.setVisibility(View.VISIBLE);
            ll_container_combined.addView(combinedGoods, mypLayoutParams);
        } else {
            combinedGoods.setVisibility(View.GONE);
            return;
        }
        // size sums the parts' quantities; it is used only for the default title count, not for
        // goodsNum.
        int size = 0;
        for (NewGoodsSettlement inItem : combinedGoodsList) {
            View combinedItem = LayoutInflater.from(context).inflate(R.layout.view_checkout_goods_combined_item, null);
            TextView tvNum = combinedItem.findViewById(R.id.tvNum);
            ImageView ivGoodsPhoto = combinedItem.findViewById(R.id.iv_goods_photo);
            TextView tvName = combinedItem.findViewById(R.id.tvName);
            TextView tvDesc = combinedItem.findViewById(R.id.tvDesc);
            size += inItem.getNum();
            tvNum.setText("x" + inItem.getNum());
            tvName.setText(inItem.getName());
            tvDesc.setText(inItem.getGdesc());
            String src = inItem.getImgUrl();
            if (!TextUtils.isEmpty(src) && src.startsWith("//"))
                src = "https:" + src;
            ImageLoaderUtils.displayLocalImage(src, ivGoodsPhoto, R.drawable.color_img_default);

            // Parts go into the new block's inner container, not into the container passed in.
            ll_container_combined2.addView(combinedItem);
        }

        String startTitle = context.getResources().getString(R.string.settlement_txt_combined_start);
        // The default count is the summed part quantity times the SKU quantity. For example, parts
        // of x1 and x2 with SKU num 3 give (1+2)*3 = 9. A server title overrides each piece on its
        // own: a non-empty start or end text, or a size above 0.
        int centerSize = size * item.getNum();
        String endTitle = context.getResources().getString(R.string.settlement_txt_combined_end);
        CombinedGoodTitle combinedGoodTitle = item.getCombinedGoodTopTitle();
        if (combinedGoodTitle != null) {
            String titleStart = combinedGoodTitle.getCombinedGoodTitleStart();
            if (!StringUtils.isEmpty(titleStart))
                startTitle = titleStart;
            int length = combinedGoodTitle.getCombinedGoodsSize();
            if (length > 0)
                centerSize = length;
            String titleEnd = combinedGoodTitle.getCombinedGoodTitleEnd();
            if (!StringUtils.isEmpty(titleEnd))
                endTitle = titleEnd;
        }
        // The three pieces are joined and parsed with Html.fromHtml, so the title strings may
        // carry markup. The middle piece is settlement_txt_combined_title formatted with the
        // count.
        tvCombinedTitle.setText(Html.fromHtml(startTitle + String.format(context.getString(R.string.settlement_txt_combined_title), centerSize) + endTitle));
    }

    /**
     * Same rules as addCombinedItemView, but this fills the combined section already in the card
     * layout and toggles layout_combinedGoods instead of adding a block. The normal, first-SKU and
     * legacy paths use it.
     */
    private void addCombinedItem(Context context, View goodsItem, NewGoodsSettlement item) {
        TextView tvCombinedTitle = goodsItem.findViewById(R.id.tvCombinedTitle);
        goodsItem.findViewById(R.id.ll_expand).setVisibility(View.GONE);
        LinearLayout ll_container_combined = goodsItem.findViewById(R.id.ll_container_combined);
        List<NewGoodsSettlement> combinedGoodsList = item.getCombinedGoods();
        if (combinedGoodsList != null && combinedGoodsList.size() != 0) {
            goodsItem.findViewById(R.id.layout_combinedGoods).setVisibility(View.VISIBLE);
        } else {
            goodsItem.findViewById(R.id.layout_combinedGoods).setVisibility(View.GONE);
            return;
        }
        int size = 0;
        for (NewGoodsSettlement inItem : combinedGoodsList) {
            View combinedItem = LayoutInflater.from(context).inflate(R.layout.view_checkout_goods_combined_item, null);
            TextView tvNum = combinedItem.findViewById(R.id.tvNum);
            ImageView ivGoodsPhoto = combinedItem.findViewById(R.id.iv_goods_photo);
            TextView tvName = combinedItem.findViewById(R.id.tvName);
            TextView tvDesc = combinedItem.findViewById(R.id.tvDesc);
            size += inItem.getNum();
            tvNum.setText("x" + inItem.getNum());
            tvName.setText(inItem.getName());
            tvDesc.setText(inItem.getGdesc());
            String src = inItem.getImgUrl();
            if (!TextUtils.isEmpty(src) && src.startsWith("//"))
                src = "https:" + src;
            ImageLoaderUtils.displayLocalImage(src, ivGoodsPhoto, R.drawable.color_img_default);

            ll_container_combined.addView(combinedItem);
        }
        // Title rules match addCombinedItemView: the default count is the summed part quantity
        // times item.getNum(), replaced by getCombinedGoodsSize() when that is positive.
        String startTitle = context.getResources().getString(R.string.settlement_txt_combined_start);
        int centerSize = size * item.getNum();
        String endTitle = context.getResources().getString(R.string.settlement_txt_combined_end);
        CombinedGoodTitle combinedGoodTitle = item.getCombinedGoodTopTitle();
        if (combinedGoodTitle != null) {
            String titleStart = combinedGoodTitle.getCombinedGoodTitleStart();
            if (!StringUtils.isEmpty(titleStart))
                startTitle = titleStart;
            int length = combinedGoodTitle.getCombinedGoodsSize();
            if (length > 0)
                centerSize = length;
            String titleEnd = combinedGoodTitle.getCombinedGoodTitleEnd();
            if (!StringUtils.isEmpty(titleEnd))
                endTitle = titleEnd;
        }
        tvCombinedTitle.setText(Html.fromHtml(startTitle + String.format(context.getString(R.string.settlement_txt_combined_title), centerSize) + endTitle));
    }

    /**
     * 赠品列表
     */
    private void addGiftItem(Context context, View goodsItem, NewGoodsSettlement item) {
        // The section title is set from getCombinedProductName() before the emptiness check, even
        // when the section is then hidden. getGifts() must be non-null, because size() is called
        // on it.
        TextView tvGiftTitle = goodsItem.findViewById(R.id.tvGiftTitle);
        LinearLayout llContainerGift = goodsItem.findViewById(R.id.ll_container_gift);
        List<NewGoodsSettlement> list = item.getGifts();
        tvGiftTitle.setText(item.getCombinedProductName());
        // An empty list hides layout_gifts. Otherwise the section keeps whatever visibility the
        // layout declares.
        if (list.size() == 0) {
            goodsItem.findViewById(R.id.layout_gifts).setVisibility(View.GONE);
            return;
        }
        for (NewGoodsSettlement goods : list) {
            View giftItemView = LayoutInflater.from(context).inflate(R.layout.view_checkout_goods_service_or_gift_item, null);
            TextView tvName = giftItemView.findViewById(R.id.tvName);
            TextView tvNum = giftItemView.findViewById(R.id.tvNum);
            tvName.setText(goods.getName());
            // Gift rows show only the bare quantity, with no price.
            tvNum.setText(String.valueOf(goods.getNum()));
            llContainerGift.addView(giftItemView);
            // Each gift's quantity counts toward the header total, so two gifts of 1 add 2.
            goodsNum += goods.getNum();
        }
    }

    /**
     * 服务类商品列表
     */
    private void addServiceItem(Context context, View goodsItem, NewGoodsSettlement item) {
        // Service rows show price and quantity together: a showAmount of 99 and num 2 gives ￥99x2.
        // getServices() and each service's getPrice() must be non-null.
        TextView tvServiceTitle = goodsItem.findViewById(R.id.tvServiceTitle);
        tvServiceTitle.setText(R.string.shopcart_service);
        LinearLayout llContainerService = goodsItem.findViewById(R.id.ll_container_service);
        List<NewGoodsSettlement> list = item.getServices();
        if (list.size() == 0) {
            goodsItem.findViewById(R.id.layout_services).setVisibility(View.GONE);
            return;
        }
        for (NewGoodsSettlement goods : list) {
            View serviceItemView = LayoutInflater.from(context).inflate(R.layout.view_checkout_goods_service_or_gift_item, null);
            TextView tvName = serviceItemView.findViewById(R.id.tvName);
            TextView tvNum = serviceItemView.findViewById(R.id.tvNum);
            tvName.setText(goods.getName());
            tvNum.setText("￥" + goods.getPrice().getShowAmount() + "x" + goods.getNum() );
            llContainerService.addView(serviceItemView);
            // Service quantities also add to the header total.
            goodsNum += goods.getNum();
        }
    }

    /**
     * Serial Number
     */
    private void addSn(Context context, View goodsItem, NewGoodsSettlement item) {
        // Shows the serial number as a single row, reusing the gift and service row layout with
        // its quantity view hidden. Unlike gifts and services, this sets layout_sn visible when a
        // serial number exists, and hides it when the serial number is null or empty.
        TextView tvSnTitle = goodsItem.findViewById(R.id.tvSnTitle);
        tvSnTitle.setText(R.string.shopcart_sn);
        LinearLayout llContainerSn = goodsItem.findViewById(R.id.ll_container_sn);
        String sn = item.getSn();
        if (StringUtils.isEmpty(sn)) {
            goodsItem.findViewById(R.id.layout_sn).setVisibility(View.GONE);
            return;
        }
        goodsItem.findViewById(R.id.layout_sn).setVisibility(View.VISIBLE);
        View serviceItemView = LayoutInflater.from(context).inflate(R.layout.view_checkout_goods_service_or_gift_item, null);
        TextView tvName = serviceItemView.findViewById(R.id.tvName);
        TextView tvNum = serviceItemView.findViewById(R.id.tvNum);
        tvName.setText(sn);
        tvNum.setVisibility(View.GONE);
        llContainerSn.addView(serviceItemView);
    }

    /**
     * 个性化定制（A面图片 / C面文字）
     */
    private void addPersonalization(View goodsItem, NewGoodsSettlement item) {
        // A and C are fixed slots in the card: A shows an image and a message, C shows text.
        // Entries with any other ptside are counted but not displayed. If several entries share a
        // side, the last one overwrites the slot.
        RelativeLayout rlPersonalizationA = goodsItem.findViewById(R.id.rl_personalization_A);
        TextView tvImgNameA = goodsItem.findViewById(R.id.tv_img_name_A);
        TextView tvNumA = goodsItem.findViewById(R.id.tvNum_A);
        ImageView ivDescImgA = goodsItem.findViewById(R.id.iv_desc_img_A);
        TextView tvDescA = goodsItem.findViewById(R.id.tv_desc_A);

        RelativeLayout rlPersonalizationC = goodsItem.findViewById(R.id.rl_personalization_C);
        TextView tvImgNameC = goodsItem.findViewById(R.id.tv_img_name_C);
        TextView tvNumC = goodsItem.findViewById(R.id.tvNum_C);
        TextView tvDescC = goodsItem.findViewById(R.id.tv_desc_C);

        // A null or empty list hides layout_personalization. A non-empty list keeps the section's
        // layout visibility and turns on only the matching slots.
        List<Personalization> perList = item.getPerList();
        if (perList != null && perList.size() > 0) {
            for (Personalization personalization : perList){
                // This add happens before the null check, so every entry, null or not, adds the
                // SKU quantity. For example, num 2 with an A and a C entry adds 4.
                goodsNum += item.getNum();
                if (personalization != null) {
                    String ptside = personalization.getPtside();
                    String strDesc = "";
                    String pttype = personalization.getPttype();
                    if ("1".equals(pttype)) {
                        strDesc = context.getResources().getString(R.string.shopcart_personal_ph);
                    } else if ("2".equals(pttype)) {
                        strDesc = context.getResources().getString(R.string.shopcart_personal_ld);
                    }
                    if ("A".equals(ptside)) {
                        rlPersonalizationA.setVisibility(View.VISIBLE);
                        tvImgNameA.setText(personalization.getPtsideMsg());
                        // The price line uses the personalization price with the SKU quantity, so
                        // price 50 and num 2 gives ￥50x2.
                        String total = "￥" + personalization.getPrice() + "x" + item.getNum();
                        tvNumA.setText(total);
                        tvDescA.setText(personalization.getCustomizeMsg());
                        String url;
                        // getCustomize() equal to 1 selects getPturl(); any other value selects
                        // getCustomCutUrl().
                        if (personalization.getCustomize() == 1)
                            url = personalization.getPturl();
                        else
                            url = personalization.getCustomCutUrl();
                        if (!TextUtils.isEmpty(url) && url.startsWith("//"))
                            url = "https:" + url;
                        ImageLoaderUtils.displayLocalImage(url, ivDescImgA, R.drawable.color_img_default);
                    } else if ("C".equals(ptside)) {
                        rlPersonalizationC.setVisibility(View.VISIBLE);
                        tvDescC.setVisibility(View.VISIBLE);
                        tvImgNameC.setText(personalization.getPtsideMsg());
                        String total = "￥" + personalization.getPrice() + "x" + item.getNum();
                        tvNumC.setText(total);
                        if (!StringUtils.isEmpty(personalization.getPtword())) {
                            // Spaces become &#160; because Html.fromHtml collapses runs of
                            // whitespace. This keeps the user's spacing in the engraved text.
                            tvDescC.setText(Html.fromHtml(personalization.getPtword().replace(" ", "&#160;")));
                        } else {
                            tvDescC.setText("");
                        }
                    }
                }
            }
        } else {
            goodsItem.findViewById(R.id.layout_personalization).setVisibility(View.GONE);
        }
    }

    /**
     * CTO配置项（fakethinkcto 优先）
     */
    private void addCTO(View goodsItem, NewGoodsSettlement item) {
        // Shows the selected configuration rows. When thinkCto and fakethinkcto both have
        // non-empty lists, fakethinkcto wins because it is assigned second. Null attributes, or no
        // non-empty list, returns without touching layout_cto visibility.
        Logger.debug(TAG, "addCTO");
        LinearLayout llContainerCTO = goodsItem.findViewById(R.id.ll_container_cto);
        List<CvItem> cvItemList = null;
        Attributes attributes = item.getAttributes();
        if (attributes == null) {
            return;
        }
        ThinkCTO thinkCTO = attributes.getThinkCto();
        if (thinkCTO != null && thinkCTO.getCvItemList() != null && thinkCTO.getCvItemList().size() > 0) {
            cvItemList = thinkCTO.getCvItemList();
        }
        ThinkCTO fakethinkcto = attributes.getFakethinkcto();
        if (fakethinkcto != null && fakethinkcto.getCvItemList() != null && fakethinkcto.getCvItemList().size() > 0) {
            cvItemList = fakethinkcto.getCvItemList();
        }
        if (cvItemList == null) {
            return;
        }
        // The section is made visible before filtering, so it shows even when no item has isSelect
        // "1".
        goodsItem.findViewById(R.id.layout_cto).setVisibility(View.VISIBLE);
        for (CvItem cv : cvItemList) {
            // Only items whose isSelect is exactly the string "1" are listed.
            if ("1".equals(cv.getIsSelect())) {
                // Rows are inflated from the context field, since this method has no context
                // parameter.
                View ctoItemView = LayoutInflater.from(context).inflate(R.layout.view_dialog_checkout_goods_cto_item, null);
                TextView tvName = ctoItemView.findViewById(R.id.tv_name);
                TextView tvDesc = ctoItemView.findViewById(R.id.tv_desc);
                tvName.setText(cv.getCharDes());
                tvDesc.setText(cv.getCharValueDes());
                llContainerCTO.addView(ctoItemView);
            }
        }
    }
    /**
     * DIY配置项
     */
    private void addDIY(View goodsItem, NewGoodsSettlement item) {
        // Same as addCTO, but reads getDiy() and writes into the same ll_container_cto. When both
        // run, the DIY rows appear after the CTO rows in one section.
        Logger.debug(TAG, "addDIY");
        LinearLayout llContainerCTO = goodsItem.findViewById(R.id.ll_container_cto);
        List<CvItem> cvItemList = null;
        Attributes attributes = item.getAttributes();
        if (attributes == null) {
            return;
        }
        ThinkCTO thinkCTO = attributes.getDiy();
        if (thinkCTO != null && thinkCTO.getCvItemList() != null && thinkCTO.getCvItemList().size() > 0) {
            cvItemList = thinkCTO.getCvItemList();
        }

        if (cvItemList == null) {
            return;
        }
        goodsItem.findViewById(R.id.layout_cto).setVisibility(View.VISIBLE);
        for (CvItem cv : cvItemList) {
            Logger.debug("addOneGoodsNormal", "cvItemList != null");
            if ("1".equals(cv.getIsSelect())) {
                View ctoItemView = LayoutInflater.from(context).inflate(R.layout.view_dialog_checkout_goods_cto_item, null);
                TextView tvName = ctoItemView.findViewById(R.id.tv_name);
                TextView tvDesc = ctoItemView.findViewById(R.id.tv_desc);
                tvName.setText(cv.getCharDes());
                tvDesc.setText(cv.getCharValueDes());
                llContainerCTO.addView(ctoItemView);
            }
        }
    }

    /**
     * Legacy personalization: the entries come from a JSON string,
     * getOldCTO().getLenovoMakerPart().getCustom(), which GsonTools parses as a Personalization
     * array into a raw List. Display follows addPersonalization, except the slot titles, which are
     * formatted from string resources instead of getPtsideMsg().
     */
    private void addOldPersonalization(View goodsItem, NewGoodsSettlement item) {
        RelativeLayout rlPersonalizationA = goodsItem.findViewById(R.id.rl_personalization_A);
        TextView tvImgNameA = goodsItem.findViewById(R.id.tv_img_name_A);
        TextView tvNumA = goodsItem.findViewById(R.id.tvNum_A);
        ImageView ivDescImgA = goodsItem.findViewById(R.id.iv_desc_img_A);
        TextView tvDescA = goodsItem.findViewById(R.id.tv_desc_A);

        RelativeLayout rlPersonalizationC = goodsItem.findViewById(R.id.rl_personalization_C);
        TextView tvImgNameC = goodsItem.findViewById(R.id.tv_img_name_C);
        TextView tvNumC = goodsItem.findViewById(R.id.tvNum_C);
        TextView tvDescC = goodsItem.findViewById(R.id.tv_desc_C);

        // Each link in the getter chain must be non-null. The loop below casts the raw List to
        // List<Personalization>.
        List perList = GsonTools.changeGsonToList(item.getAttributes().getOldCTO().getLenovoMakerPart().getCustom(), Personalization[].class);

        if (perList != null && perList.size() > 0) {
            for (Personalization personalization : (List<Personalization>) perList){
                // As in the newer path, each entry adds the SKU quantity before its null check.
                goodsNum += item.getNum();
                if (personalization != null) {
                    String ptside = personalization.getPtside();
                    String strType = "";
                    String pttype = personalization.getPttype();
                    if ("1".equals(pttype)) {
                        strType = context.getResources().getString(R.string.shopcart_personal_ph);
                    } else if ("2".equals(pttype)) {
                        strType = context.getResources().getString(R.string.shopcart_personal_ld);
                    }
                    String strDesc = "";
                    if ("A".equals(ptside)) {
                        rlPersonalizationA.setVisibility(View.VISIBLE);
                        // The A title formats the side, a type label and getPriceID(). The type
                        // label is shopcart_personal_ph for pttype "1", shopcart_personal_ld for
                        // "2", and empty otherwise.
                        strDesc = context.getResources().getString(R.string.shopcart_personal_title, ptside, strType, personalization.getPriceID());
                        tvImgNameA.setText(strDesc);
                        String total = "￥" + personalization.getPrice() + "x" + item.getNum();
                        tvNumA.setText(total);
                        tvDescA.setText(personalization.getCustomizeMsg());
                        String url;
                        if (personalization.getCustomize() == 1)
                            url = personalization.getPturl();
                        else
                            url = personalization.getCustomCutUrl();
                        if (!TextUtils.isEmpty(url) && url.startsWith("//"))
                            url = "https:" + url;
                        ImageLoaderUtils.displayLocalImage(url, ivDescImgA, R.drawable.color_img_default);
                    } else if ("C".equals(ptside)) {
                        rlPersonalizationC.setVisibility(View.VISIBLE);
                        tvDescC.setVisibility(View.VISIBLE);
                        // The C title uses the two-argument format, side and type label, with no
                        // price id.
                        strDesc = context.getResources().getString(R.string.shopcart_personal_title_2, ptside, strType);
                        tvImgNameC.setText(strDesc);
                        String total = "￥" + personalization.getPrice() + "x" + item.getNum();
                        tvNumC.setText(total);
                        if (!StringUtils.isEmpty(personalization.getPtword())) {
                            tvDescC.setText(Html.fromHtml(personalization.getPtword().replace(" ", "&#160;")));
                        } else {
                            tvDescC.setText("");
                        }
                    }
                }
            }
        } else {
            goodsItem.findViewById(R.id.layout_personalization).setVisibility(View.GONE);
        }
    }

    /**
     * Legacy configuration from getOldCTO().getCvlist(); attributes and oldCTO must be non-null.
     * Unlike addCTO, this hides layout_cto when there is no list, and it never sets the section
     * visible, so visibility otherwise comes from the layout.
     */
    private void addOldCTO(View goodsItem, NewGoodsSettlement item) {
        LinearLayout llContainerCTO = goodsItem.findViewById(R.id.ll_container_cto);
        List<CvItem> cvItemList = null;
        ThinkCTO cvlist = item.getAttributes().getOldCTO().getCvlist();
        if (cvlist != null && cvlist.getCvItemList() != null && cvlist.getCvItemList().size() > 0) {
            cvItemList = cvlist.getCvItemList();
        }
        if (cvItemList == null) {
            goodsItem.findViewById(R.id.layout_cto).setVisibility(View.GONE);
            return;
        }
        // Only items whose isSelect is "1" are listed, as in addCTO.
        for (CvItem cv : cvItemList) {
            if ("1".equals(cv.getIsSelect())) {
                View ctoItemView = LayoutInflater.from(context).inflate(R.layout.view_dialog_checkout_goods_cto_item, null);
                TextView tvName = ctoItemView.findViewById(R.id.tv_name);
                TextView tvDesc = ctoItemView.findViewById(R.id.tv_desc);
                tvName.setText(cv.getCharDes());
                tvDesc.setText(cv.getCharValueDes());
                llContainerCTO.addView(ctoItemView);
            }
        }
    }

    /**
     * The close icon is the only view given a listener.
     */
    private void setListener() {
        mIvClose.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // A click on the close icon dismisses the sheet. The tracking call below runs for every
        // click this listener receives.
        int id = v.getId();
        if (id == R.id.iv_close) {
            dismiss();
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

}
