/*
 * RecyclerView adapter that shows one rounded product picture per row for a product list. The view
 * type is chosen from the size of the whole list, not per row, so one product uses the single-item
 * layout and two or more put every row in the "more" layout. setData stores the list and
 * refreshes. onCreateViewHolder inflates the layout for the type, and onBindViewHolder sends each
 * product to the matching show method. Both show methods load the same image into the same view
 * id, so the two layouts differ only in their XML.
 */
package com.lenovo.club.app.page.mall.settlement.view;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.club.app.R;
import com.lenovo.club.app.common.baseloadmore.SuperViewHolder;
import com.lenovo.club.app.service.mall.model.MallProductInfo;
import com.lenovo.club.app.util.StringUtils;

import java.util.List;

import play.club.clubtag.utils.ImageLoaderUtils;

public class UnPayOrderProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_SINGLE = 1;
    public static final int TYPE_MORE = 2;
    private Context context;
    private List<MallProductInfo> mList;

    public UnPayOrderProductAdapter(Context context) {
        this.context = context;
    }

    /**
     * A null or empty list returns early, so the rows already shown stay on screen. A non-empty
     * list is kept by reference, not copied, and every row is redrawn.
     */
    public void setData(List<MallProductInfo> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        this.mList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The position is ignored. For a list of 3, every row gets TYPE_MORE; for a list of 1, the
        // row gets TYPE_SINGLE. Before setData, mList is null and the type falls back to
        // TYPE_SINGLE.
        if (null != mList && mList.size() > 1) {
            return TYPE_MORE;
        }
        return TYPE_SINGLE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_SINGLE) {
            return SuperViewHolder.create(context, R.layout.unpay_order_product_single_item, parent);
        } else {
            return SuperViewHolder.create(context, R.layout.unpay_order_product_more_item, parent);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The casts below depend on onCreateViewHolder building every holder through
        // SuperViewHolder.create. A null entry in the list leaves its row unbound.
        MallProductInfo item = mList.get(position);
        if (item == null) return;
        if (holder.getItemViewType() == TYPE_SINGLE) {
            showSingleProduct((SuperViewHolder) holder, item);
        } else {
            showMoreProduct((SuperViewHolder) holder, item);
        }
    }

    private void showMoreProduct(SuperViewHolder holder, MallProductInfo product) {
        // The corner radius is the space_8 dimension resolved to pixels. The placeholder is
        // color_img_default, and the raw product picture path goes through StringUtils.getImgUrl
        // before loading.
        int cornerRadiusPixels = context.getResources().getDimensionPixelSize(R.dimen.space_8);
        ImageView order_product_img = holder.getView(R.id.order_product_img);
        String productImg = StringUtils.getImgUrl(product.getProductPic());
        ImageLoaderUtils.displayLocalImageWithRound(productImg, order_product_img, R.drawable.color_img_default, cornerRadiusPixels);
    }

    private void showSingleProduct(SuperViewHolder holder, MallProductInfo product) {
        int cornerRadiusPixels = context.getResources().getDimensionPixelSize(R.dimen.space_8);
        ImageView order_product_img = holder.getView(R.id.order_product_img);
        String productImg = StringUtils.getImgUrl(product.getProductPic());
        ImageLoaderUtils.displayLocalImageWithRound(productImg, order_product_img, R.drawable.color_img_default, cornerRadiusPixels);
    }

    @Override
    public int getItemCount() {
        // Before any successful setData, mList is null, so the list shows zero rows.
        if (mList == null) {
            return 0;
        }
        return mList.size();
    }
}
