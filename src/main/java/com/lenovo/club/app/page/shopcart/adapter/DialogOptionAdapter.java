/*
 * Renders the promotion options of a cart dialog: one row per item with image, name, price, an
 * optional discount line, a checkbox and a count stepper. The adapter keeps the item list, a
 * code-to-count map, the list of selected codes and an upper cap num, and hands all of them to the
 * holder's doData on every bind. doData derives the row's maximum count from stock, purchase limit
 * and num, then enables or disables the stepper buttons. Clicks never change this state locally;
 * they report the code and the bound count to the listener, and a row only changes when setData or
 * updateStatus supplies new values and redraws every row. updateStatus has to run before rows
 * bind, since doData calls contains on the selected list without a null check.
 */
package com.lenovo.club.app.page.shopcart.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.club.app.R;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.mall.beans.cart.CartPromotionsItem;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.HashMap;
import java.util.List;

import play.club.clubtag.utils.ImageLoaderUtils;

public class DialogOptionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<CartPromotionsItem> mList;
    private List<String> mSelectedList;
    /**
     * Maps a product code to its chosen count; doData treats a missing code as a count of 1.
     */
    private HashMap<String, Integer> mCountMap;
    /**
     * Cap passed into every bind as one of the three bounds of a row's maximum count; stays 1
     * until setData supplies a value.
     */
    private int num = 1;
    private OnSelectOptionListener listener;

    public DialogOptionAdapter(Context context) {
        // With no list, getItemCount returns 0 until setData is called with a non-empty list.
        this(context, null);
    }

    public DialogOptionAdapter(Context mContext, List<CartPromotionsItem> list) {
        this.mContext = mContext;
        this.mList = list;
        this.mCountMap = new HashMap<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OptionViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Each bind reads the map, selected list, num and listener as they are now, so a
        // notifyDataSetChanged after any of them changes redraws every row with the new values.
        CartPromotionsItem item = mList.get(position);
        ((OptionViewHolder) holder).doData(mContext, num, item, mCountMap, mSelectedList, listener);
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setData(List<CartPromotionsItem> list, int num) {
        // A null or empty list is ignored entirely: the old rows stay and num is not updated
        // either.
        if (list == null || list.size() == 0) {
            return;
        }
        this.mList = list;
        this.num = num;
        notifyDataSetChanged();
    }

    public void setOnSelectOptionListener(OnSelectOptionListener listener) {
        this.listener = listener;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void updateStatus(HashMap<String, Integer> countMap, List<String> selectedList) {
        // Stores the caller's map and list references as they are, so later edits the caller makes
        // to them appear at the next bind.
        this.mCountMap = countMap;
        this.mSelectedList = selectedList;
        notifyDataSetChanged();
    }

    /**
     * Every callback receives the product code and the row's count at the moment of the click;
     * onSelectOptionStatus is instead raised during binding, for a selected row whose goods status
     * is 0.
     */
    public interface OnSelectOptionListener {
        void onSelectOptionReduce(String code, int count);
        void onSelectOptionAdd(String code, int count);
        void onSelectOptionChecked(String code, int count, boolean checked);
        void onSelectOptionStatus(String code);
    }

    static class OptionViewHolder extends RecyclerView.ViewHolder {
        private ImageView mOptionImg;
        private TextView mOptionTitle, mOptionPrice, mOptionThrifty;
        private CheckBox mCheckBox;
        private View mReduceView, mAddView;
        private TextView mCountTv, mStockTv;
        /**
         * Rewritten on every bind; the click listeners read count from the holder field, so they
         * report the value of the most recent bind.
         */
        private int count, maxCount;

        private TextView mInvalidTv;
        private RelativeLayout mPriceLayout;

        public OptionViewHolder(ViewGroup viewGroup) {
            super(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.dialog_shopcart_option_item_layout, viewGroup, false));
            this.mOptionImg = itemView.findViewById(R.id.item_option_iv);
            this.mOptionTitle = itemView.findViewById(R.id.item_option_product_name);
            this.mOptionPrice = itemView.findViewById(R.id.item_option_product_price);
            this.mOptionThrifty = itemView.findViewById(R.id.item_option_product_thrifty);
            this.mCheckBox = itemView.findViewById(R.id.item_option_checkbox);
            this.mReduceView = itemView.findViewById(R.id.item_product_reduce);
            this.mCountTv = itemView.findViewById(R.id.item_product_amount);
            this.mAddView = itemView.findViewById(R.id.item_product_add);

            this.mInvalidTv = itemView.findViewById(R.id.item_option_product_invalid_tv);
            this.mPriceLayout = itemView.findViewById(R.id.item_option_product_price_layout);
            this.mStockTv = itemView.findViewById(R.id.item_option_product_stock);
        }

        void doData(Context mContext, int num, CartPromotionsItem item, HashMap<String, Integer> map, List<String> list, OnSelectOptionListener listener) {
            String path = item.getPath();
            String productId = item.getCode();
            ImageLoaderUtils.displayLocalImage(StringUtils.getImgUrl(path), mOptionImg, R.drawable.color_img_default);
            mOptionTitle.setText(item.getGoodsName());
            mOptionPrice.setText(StringUtils.priceForShoppingcart(String.valueOf(item.getProductPrice())));
            if (item.getDiscountAmount() > 0) {
                mOptionThrifty.setVisibility(View.VISIBLE);
                mOptionThrifty.setText(mContext.getResources().getString(R.string.dialog_shopcart_option_thrifty_tv, StringUtils.getDisplayValue1(String.valueOf(item.getDiscountAmount()))));
            } else {
                mOptionThrifty.setVisibility(View.GONE);
            }
            /* invalid start */
            int goodsStatus = item.getGoodsStatus();
            // Status 1 is the only sellable state: it shows the price block, while any other
            // status shows the invalid text, grays the title and draws the image at alpha 127 out
            // of 255.
            mInvalidTv.setVisibility(goodsStatus == 1 ? View.GONE : View.VISIBLE);
            mPriceLayout.setVisibility(goodsStatus == 1 ? View.VISIBLE : View.GONE);
            mOptionTitle.setTextColor(mContext.getResources().getColor(goodsStatus == 1 ? R.color.black : R.color.black_50));
            mOptionImg.setImageAlpha(goodsStatus == 1 ? 255 : 127);
            mCheckBox.setChecked(list.contains(productId));
            // An unsellable row's checkbox stays enabled only while it is selected, so it can be
            // unchecked but never newly checked.
            if (goodsStatus == 1) {
                mCheckBox.setEnabled(true);
            } else {
                mCheckBox.setEnabled(list.contains(productId));
            }
            // Called on every bind of such a row, not only once, and without a listener null
            // check, so the listener must be set before a selected status-0 row is bound.
            if (goodsStatus == 0 && list.contains(productId)) {
                listener.onSelectOptionStatus(item.getCode());
            }
            /* invalid end */
            Integer countMapVal = map.get(productId);
            // A product with no entry in the count map starts at 1, which is also the lowest value
            // the reduce button allows.
            count = countMapVal == null ? 1 : countMapVal;
            if (goodsStatus == 1) {
                int goodsLimitCount = item.getSalesNumber();
                int salesLimitcount = item.getLimitedNumber();
                // The maximum is the smallest of stock, purchase limit and num; for example stock
                // 5, limit 3, num 10 gives 3.
                maxCount = Math.min(Math.min(goodsLimitCount, salesLimitcount), num);
                // The hint names whichever bound is smaller and appears only when num exceeds it:
                // stock 5, limit 3, num 10 shows the limit text with 3; stock 2, limit 3, num 4
                // shows the stock text with 2; equal bounds fall to the stock branch.
                if (goodsLimitCount > salesLimitcount) {
                    if (num > salesLimitcount) {
                        mStockTv.setVisibility(View.VISIBLE);
                        mStockTv.setText(mContext.getResources().getString(R.string.dialog_shopcart_option_limit_tv, salesLimitcount));
                    } else {
                        mStockTv.setVisibility(View.GONE);
                    }
                } else {
                    if (num > goodsLimitCount) {
                        mStockTv.setVisibility(View.VISIBLE);
                        mStockTv.setText(mContext.getResources().getString(R.string.dialog_shopcart_option_stock_tv, goodsLimitCount));
                    } else {
                        mStockTv.setVisibility(View.GONE);
                    }
                }
            } else {
                // For an unsellable row the maximum equals the current count, so the add button is
                // always disabled.
                maxCount = count;
            }
            handleCount();
            mReduceView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onSelectOptionReduce(item.getCode(), count);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
            mAddView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onSelectOptionAdd(item.getCode(), count);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
            mCheckBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onSelectOptionChecked(item.getCode(), count, mCheckBox.isChecked());
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
            String goodsDetailUrl = item.getGoodsDetailUrl();
            // Without a detail URL the row listener is cleared, so a recycled view does not keep
            // the link of the item it showed before.
            if (!TextUtils.isEmpty(goodsDetailUrl)) {
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        UIHelper.openMallWeb(mContext, StringUtils.getImgUrl(goodsDetailUrl));
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                });
            } else {
                itemView.setOnClickListener(null);
            }
        }

        private void handleCount() {
            // Add is enabled only below the maximum and reduce only above 1; count 3 with maximum
            // 3 leaves only reduce enabled.
            mAddView.setEnabled(count < maxCount);
            mReduceView.setEnabled(count > 1);
            mCountTv.setText(String.valueOf(count));
        }
    }
}
