/*
 * Draws the price footer of a package cart entry: a price comparison tip, the package price, the
 * amount stepper and a stock or purchase-limit notice. bindData switches between two looks. The
 * invalid look hides the tip and stepper and turns the text grey. The valid look calls stock(),
 * which derives the purchase cap from the package's own stock and the smallest limit among the
 * whole unit and its inner SKUs. The price text is set in both cases from the item's show amount.
 */
package com.lenovo.club.app.page.shopcart.items.seconditems.packageitems;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.shopcart.items.seconditems.SecondItem;
import com.lenovo.club.app.page.shopcart.items.widgets.AmountControlView;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.mall.beans.cart.NewGoods;

import java.util.List;

public class PackagePriceView extends SecondItem {

    private TextView mPackageTipTv;
    private TextView mPackagePriceTv;
    private TextView mPackagePriceDescTv;
    private AmountControlView mAmountControleView;
    private TextView mAmountLimitedTv;

    /**
     * Stock of the whole package as reported by the item, refreshed on every valid bind.
     */
    private int mStock;
    /**
     * Smallest purchase limit across the package SKU and its inner SKUs; it is compared with the
     * cart quantity to choose the limit notice.
     */
    private int mMaxPurchase;

    public PackagePriceView(Context context) {
        super(context);
    }

    public PackagePriceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PackagePriceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public PackagePriceView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_package_bottom_price;
    }

    @Override
    protected void initView() {
        mPackageTipTv = (TextView) findViewById(R.id.tv_package_tip);
        mPackagePriceTv = (TextView) findViewById(R.id.tv_package_price);
        mPackagePriceDescTv = (TextView) findViewById(R.id.tv_package_price_desc);
        mAmountControleView = (AmountControlView) findViewById(R.id.acv_package_amount);
        mAmountLimitedTv = (TextView) findViewById(R.id.tv_amount_limit);
    }

    @Override
    protected void bindData() {
        // Invalid entries cannot be changed, so the stepper is hidden and the limit notice cleared
        // instead of computing stock.
        if(mData.getItem().isInvalid()){
            //失效
            mPackageTipTv.setVisibility(View.GONE);
            mAmountControleView.setVisibility(View.GONE);
            mPackagePriceTv.setTextColor(getContext().getResources().getColor(R.color.primary_content_lenovo_grey));
            mPackagePriceDescTv.setTextColor(getContext().getResources().getColor(R.color.primary_content_lenovo_grey));
            mAmountLimitedTv.setText("");
        }else {
            mPackageTipTv.setVisibility(View.VISIBLE);
            mAmountControleView.setVisibility(View.VISIBLE);
            mPackagePriceTv.setTextColor(getContext().getResources().getColor(R.color.text_mark_flag));
            mPackagePriceDescTv.setTextColor(getContext().getResources().getColor(R.color.text_mark_flag));

            // The tip only shows when the item carries a non-empty price comparison text,
            // overriding the VISIBLE set just above.
            if(!TextUtils.isEmpty(mData.getItem().getPriceComparisonDesc())){
                mPackageTipTv.setVisibility(View.VISIBLE);
                mPackageTipTv.setText(mData.getItem().getPriceComparisonDesc());
            }else{
                mPackageTipTv.setVisibility(View.GONE);
            }

            stock();
        }
        // Runs after both branches, so an invalid package still shows its price, only in grey.
        mPackagePriceTv.setText(StringUtils.priceForShoppingcart(mData.getItem().getPrice().getShowAmount()));
    }

    private void stock() {
        List<NewGoods> skus = mData.getSkus();
        NewGoods sku = mData.getSku();
        //整机库存
        mStock = mData.getItem().getStock();
        int num = mData.getItem().getNum();
        //整机的限购最大数
        if (sku != null) {
            mMaxPurchase = sku.getMaxPurchase();
        }

        //内件的限购最大数
        for (int i = 0; skus != null && i < skus.size(); i++) {
            NewGoods sku1 = skus.get(i);
            if (sku1.getMaxPurchase() < mMaxPurchase) {
                mMaxPurchase = sku1.getMaxPurchase();
            }
        }
        //最大限购数
        mAmountControleView.updateData(mData,Math.min(mMaxPurchase,mStock));
        Logger.debug(TAG,"name:"+ mData.getItem().getName()+";stock:"+mStock+";maxPurchase:"+mMaxPurchase);

        // The checks run in priority order: shortage first, then low stock, then the limit notice.
        // For example, stock 20 with quantity 5 and limit 5 shows the limit text, while stock 2
        // with quantity 1 shows the low-stock warning whatever the limit is.
        if (!mData.isPurchaseEnable()) {
            mAmountLimitedTv.setText("");
        } else {
            if (mStock < num) {
                mAmountLimitedTv.setText(getContext().getString(R.string.shopcart_goods_stock_not_enough));
            } else if (mStock <= 3) {
                mAmountLimitedTv.setText(getContext().getString(R.string.shopcart_goods_warning));
            } else if ((mMaxPurchase <= 5) && mMaxPurchase <=num) {
                //限购数不超过5且购物车数量已达限购数时提示限购
                mAmountLimitedTv.setText(String.format(getContext().getString(R.string.shopcart_limit_purchase),mMaxPurchase));
            } else {
                mAmountLimitedTv.setText("");
            }
        }
    }


}
