/*
 * Binds a horizontal list of products, each row showing name, price and thumbnail, and reports a
 * tap on a row to the article list's click listener. The list is taken as given when the adapter
 * is made and is not changed here; a null or empty list leaves the adapter with no rows.
 */
package com.lenovo.club.app.page.article.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.club.app.R;
import com.lenovo.club.app.common.baseloadmore.SuperViewHolder;
import com.lenovo.club.article.Product;
import com.makeramen.roundedimageview.RoundedImageView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

import play.club.clubtag.utils.ImageLoaderUtils;

/**
 * 商品列表适配器
 */

public class WantoBuyProuductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<Product> mDatas;
    private Context mContext;
    private WantoBuyArticlesListAdapter.OnWantoBuyListClickListener listener;
    /**
     * Keeps the list only when it has entries; otherwise mDatas stays null and getItemCount
     * reports 0.
     */
    public WantoBuyProuductAdapter(Context ctx, List<Product> productList){
        this.mContext = ctx;
        if (productList != null && productList.size() > 0){
            mDatas = productList;
        }
    }

    @Override
    public SuperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return SuperViewHolder.create(mContext, R.layout.fragment_wantobuy_product_item_layout, parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        showItemInfo((SuperViewHolder) holder, position);
    }

    private void showItemInfo(SuperViewHolder holder, int position){
        Product product = mDatas.get(position);
        if (product == null) return;
        ((TextView)holder.getView(R.id.wantobuy_product_name)).setText(product.getSubject());
        // Price is formatted with the have_unit_money string; only its first character gets the
        // space_8 size, read as pixels since dip is false.
        String price = String.format(mContext.getString(R.string.have_unit_money), product.getPrice());
        SpannableString spannableString  = new SpannableString(price);
        spannableString.setSpan(new AbsoluteSizeSpan(mContext.getResources().getDimensionPixelSize(R.dimen.space_8),false),0,
                1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ((TextView)holder.getView(R.id.wantobuy_product_price)).setText(spannableString);
        ImageLoaderUtils.displayLocalImageCenterCrop(product.getThumbnail(),
                (RoundedImageView) holder.getView(R.id.wantobuy_product_img), R.drawable.color_img_default);
        // The listener is read at click time, so setting it after the adapter was made still
        // works; the position passed is the product index.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    listener.goProductDetail(product, position);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas != null ? mDatas.size() : 0;
    }

    public void setOnWantoBuyListener(WantoBuyArticlesListAdapter.OnWantoBuyListClickListener listener){
        this.listener = listener;
    }


}
