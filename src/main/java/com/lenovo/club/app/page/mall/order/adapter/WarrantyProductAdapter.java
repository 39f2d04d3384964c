/*
 * Shows warranty products as rows built from order_warranty_item, each with an image, a name and a
 * formatted quantity. setData supplies the list. Until then getItemCount is zero, so no row is
 * bound.
 */
package com.lenovo.club.app.page.mall.order.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.club.app.R;
import com.lenovo.club.app.common.baseloadmore.SuperViewHolder;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.mall.beans.order.WarrantyProduct;

import java.util.List;

import play.club.clubtag.utils.ImageLoaderUtils;

public class WarrantyProductAdapter extends RecyclerView.Adapter<SuperViewHolder> {
    private Context context;
    private List<WarrantyProduct> mData;

    public WarrantyProductAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public SuperViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return SuperViewHolder.create(context, R.layout.order_warranty_item, parent);
    }

    /**
     * A null list is ignored and the old rows stay. Otherwise the list is kept by reference and
     * every row is redrawn.
     */
    public void setData(List<WarrantyProduct> list) {
        if (list != null) {
            this.mData = list;
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull SuperViewHolder holder, int position) {
        WarrantyProduct product = mData.get(position);
        // A null entry returns before any view is set, so the row keeps its previous contents.
        if (product == null) {
            return;
        }

        ImageView productImg = holder.getView(R.id.order_warranty_product_img);
        TextView productName = holder.getView(R.id.order_warranty_product_name);
        TextView productCount = holder.getView(R.id.order_warranty_product_count);

        // The photo path goes through StringUtils.getImgUrl before loading, with color_img_default
        // as the placeholder.
        ImageLoaderUtils.displayLocalImage(StringUtils.getImgUrl(product.getProductPhoto()), productImg, R.drawable.color_img_default);
        productName.setText(product.getgName());
        // The quantity is inserted into the order_warranty_amount_tv format string.
        productCount.setText(context.getResources().getString(R.string.order_warranty_amount_tv, product.getNum()));
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }
}
