/*
 * Shows the goods a coupon applies to as rows with a rounded thumbnail, price, quantity and a
 * selection button, and reports row taps to a coupon action callback. setNewData replaces the
 * whole list. A tap flips the button's selected state on the row and passes the new state, the
 * item id and mCouponCheck to chooseGoods. The callback and flag are shared by all rows and read
 * when the tap happens, not when the row was bound.
 */
package com.lenovo.club.app.page.shopcart.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.mall.beans.cart.CouponGoods;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import play.club.clubtag.utils.GlideRoundTransform;
import play.club.clubtag.utils.ImageLoaderUtils;

public class AvailCouponGoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<CouponGoods> mData = new ArrayList<>();
    private ShopCartCouponListAdapter.CouponActionCallback mCallback;
    /**
     * Not interpreted here; passed unchanged to chooseGoods on every tap.
     */
    private boolean mCouponCheck;

    public void setChooseCallback(ShopCartCouponListAdapter.CouponActionCallback callback) {
        this.mCallback = callback;
    }

    public void setCouponCheck(boolean couponCheck) {
        this.mCouponCheck = couponCheck;
    }

    public void setNewData(List<CouponGoods> couponGoods) {
        int cur = mData.size();
        if (mData.size() > 0) {
            mData.clear();
        }
        // The elements are copied into mData, so later changes to the caller's list do not reach
        // the adapter; a null list makes addAll throw.
        mData.addAll(couponGoods);

        // An unchanged size refreshes rows in place: 3 old and 3 new items gives
        // notifyItemRangeChanged(0, 3), while going from 3 to 5 items falls back to a full
        // refresh.
        if (cur == mData.size()) {
            notifyItemRangeChanged(0, mData.size());
        } else {
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GoodsHolder(View.inflate(parent.getContext(), R.layout.item_shopcart_coupon_goods, null));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        GoodsHolder goodsHolder = (GoodsHolder) holder;
        CouponGoods couponGoods = mData.get(position);
        // The plain centre-cropped image shows first; the rounded bitmap loaded below replaces it
        // once it is ready.
        ImageLoaderUtils.displayLocalImageCenterCrop(StringUtils.getImgUrl(couponGoods.getImgUrl()), goodsHolder.mThumbIv,
                R.drawable.color_img_default);
        // Cancels the request left on a recycled holder so the previous item's image cannot land
        // on this row.
        if (goodsHolder.mThumbTarget != null) {
            Glide.with(AppContext.context()).clear(goodsHolder.mThumbTarget);
        }
        ImageLoaderUtils.displayLocalImageAsBitmap(AppContext.context(), StringUtils.getImgUrl(couponGoods.getImgUrl()),
                new GlideRoundTransform(holder.itemView.getContext().getResources().getDimensionPixelOffset(R.dimen.space_4)),
                new ColorDrawable(0),
                goodsHolder.mThumbTarget = new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // Drops a bitmap from an older target that finishes after the holder has
                        // been rebound to another item.
                        if (goodsHolder.mThumbTarget == this) {
                            goodsHolder.mThumbIv.setImageBitmap(resource);
                        }
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });

        String priceFormat = AppContext.context().getString(R.string.have_unit_money);
        goodsHolder.mPriceTv.setText(String.format(priceFormat, couponGoods.getPrice().getShowAmount()));
        goodsHolder.mAmountTv.setText("x" + couponGoods.getNum());
        goodsHolder.mCheckBtn.setSelected(couponGoods.isChecked());
        // With the button not clickable, touches on it reach the row listener, which does the
        // toggling.
        goodsHolder.mCheckBtn.setClickable(false);
        goodsHolder.mRootLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The new state is read from the button, not the item; couponGoods.isChecked is
                // not changed, so it only updates when setNewData supplies fresh data.
                boolean isChecked = !goodsHolder.mCheckBtn.isSelected();
                goodsHolder.mCheckBtn.setSelected(isChecked);
                if (mCallback != null) {
                    mCallback.chooseGoods(isChecked, couponGoods.getItemId(),mCouponCheck);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    static class GoodsHolder extends RecyclerView.ViewHolder {
        private ImageView mThumbIv;
        private ImageButton mCheckBtn;
        private TextView mPriceTv;
        private TextView mAmountTv;
        private LinearLayout mRootLl;
        /**
         * Target of this holder's latest rounded-bitmap request; replaced on each bind and
         * compared in onResourceReady.
         */
        private CustomTarget<Bitmap> mThumbTarget;

        public GoodsHolder(@NonNull View itemView) {
            super(itemView);
            initView();
        }

        private void initView() {
            mRootLl = itemView.findViewById(R.id.ll_goods_root);
            mThumbIv = itemView.findViewById(R.id.iv_avail_coupon_goods_thumb);
            mCheckBtn = itemView.findViewById(R.id.cb_check_to_avail_coupon);
            mPriceTv = itemView.findViewById(R.id.tv_goods_price);
            mAmountTv = itemView.findViewById(R.id.tv_goods_amount);
        }
    }
}
