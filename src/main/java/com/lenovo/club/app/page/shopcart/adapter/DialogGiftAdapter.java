/*
 * Lists the gift choices of a cart promotion dialog, one row per item with a check box, image,
 * name and a quantity line. The adapter holds the item list, the required quantity num and
 * currentCode of the selected gift; setData and updateStatus change these and rebind every row. A
 * check box tap only reports the item's code through OnGiftChangedListener, and the stored
 * selection changes only when the caller passes a code back to updateStatus. Rows whose item has a
 * detail URL open it in the mall web page on tap.
 */
package com.lenovo.club.app.page.shopcart.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.club.app.R;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.mall.beans.cart.CartPromotionsItem;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

import play.club.clubtag.utils.ImageLoaderUtils;

public class DialogGiftAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<CartPromotionsItem> mList;
    private Context mContext;
    private OnGiftChangedListener listener;
    /**
     * Code of the selected gift; while it is null or empty no row is checked.
     */
    private String currentCode;
    /**
     * Gift quantity the promotion needs, compared with each item's sales number.
     */
    private int num;

    public interface OnGiftChangedListener {
        void onGiftChanged(String code);
    }

    static class GiftViewHolder extends RecyclerView.ViewHolder {
        private CheckBox mCheckBox;
        private ImageView mPromotionImg;
        private TextView mPromotionName;
        private TextView mAmountTv;

        public GiftViewHolder(@NonNull ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.dialog_shopcart_gift_item_layout, parent, false));
            mCheckBox = itemView.findViewById(R.id.item_gift_checkbox);
            mPromotionImg = itemView.findViewById(R.id.item_gift_iv);
            mPromotionName = itemView.findViewById(R.id.item_gift_product_name);
            mAmountTv = itemView.findViewById(R.id.item__gift_product_amount_tv);
        }

        /**
         * All state comes in as arguments, so the holder keeps no reference to the adapter and
         * reflects its values at bind time.
         */
        void doData(Context context, CartPromotionsItem itemDirectData, String currentCode, int num,
                    OnGiftChangedListener listener) {
            boolean isSingle;
            //设置默认选项
            if (!TextUtils.isEmpty(currentCode) && currentCode.equals(itemDirectData.getCode())) {
                mCheckBox.setChecked(true);
            } else {
                mCheckBox.setChecked(false);
            }
            //设置赠品图片
            ImageLoaderUtils.displayLocalImage(StringUtils.getImgUrl(itemDirectData.getPath()), mPromotionImg,
                    R.drawable.color_img_default);
            //设置赠品名称
            mPromotionName.setText(itemDirectData.getGoodsName());

            //设置赠品状态
            //可购买状态
            if (1 == itemDirectData.getGoodsStatus()) {
                // Only goods status 1 counts as available; any other value greys the name and
                // shows the invalid text.
                isSingle = true;
            } else {
                isSingle = false;
            }
            mPromotionName.setTextColor(context.getResources().getColor(isSingle ? R.color.black : R.color.black_50));
            //设置赠品数量
            if (isSingle) {
                // Enough stock shows the required quantity, otherwise the available count: with
                // num 2 and sales number 1 the shortage text is shown with 1.
                if (itemDirectData.getSalesNumber() >= num) {
                    mAmountTv.setText(context.getResources().getString(R.string.dialog_shopcart_gift_amount_tv, num));
                } else {
                    mAmountTv.setText(context.getResources().getString(R.string.dialog_shopcart_gift_shortage_tv,
                            itemDirectData.getSalesNumber()));
                }
            } else {
                mAmountTv.setText(context.getResources().getString(R.string.dialog_shopcart_gift_invaild_tv));
            }

            // This colour uses only the stock check, so an unavailable item with enough stock
            // still gets the normal amount colour.
            mAmountTv.setTextColor(itemDirectData.getSalesNumber() >= num ?
                    context.getResources().getColor(R.color.shopcart_dialog_amount_color) :
                    context.getResources().getColor(R.color.shopcart_dialog_price_color));

            mCheckBox.setEnabled(isSingle);
            // Unavailable gifts show their image at about half opacity.
            mPromotionImg.setImageAlpha(isSingle ? 255 : 127);
            //判断是否需要禁掉复选框
            if (isSingle) {
                //可购买的赠品，不需要禁掉复选框
                mCheckBox.setEnabled(true);
            } else {
                // An unavailable gift stays tappable only while it is the current selection, so
                // the user can still act on it; otherwise it cannot be picked.
                mCheckBox.setEnabled(!TextUtils.isEmpty(currentCode) && currentCode.equals(itemDirectData.getCode()));
            }
            // Set again on every bind so a recycled row reports this item's code rather than the
            // one it showed before.
            mCheckBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onGiftChanged(itemDirectData.getCode());
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            String goodsDetailUrl = itemDirectData.getGoodsDetailUrl();
            if (!TextUtils.isEmpty(goodsDetailUrl)) {
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UIHelper.openMallWeb(context, StringUtils.getImgUrl(goodsDetailUrl));
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            } else {
                // a recycled holder must not keep the previous item's link
                itemView.setOnClickListener(null);
            }
        }
    }

    /**
     * With this constructor mList stays null, so getItemCount returns 0 until setData is called.
     */
    public DialogGiftAdapter(Context context) {
        mContext = context;
    }

    public DialogGiftAdapter(Context context, List<CartPromotionsItem> list) {
        mContext = context;
        mList = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GiftViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CartPromotionsItem list = mList.get(position);
        GiftViewHolder itemHomeProductViewHolder = (GiftViewHolder) holder;
        itemHomeProductViewHolder.doData(mContext, list, currentCode, num, listener);
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public void setData(List<CartPromotionsItem> cartPromotionsItems, int num) {
        // The list is kept by reference, not copied, so later changes the caller makes to it show
        // up after the next refresh.
        mList = cartPromotionsItems;
        this.num = num;
        notifyDataSetChanged();
    }

    public void setOnGiftChangedListener(OnGiftChangedListener listener) {
        this.listener = listener;
    }

    /**
     * Every row is rebound because both the previously and the newly selected rows change their
     * check state.
     */
    public void updateStatus(String code) {
        currentCode = code;
        notifyDataSetChanged();
    }

}
