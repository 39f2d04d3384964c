/*
 * Lists the products of one order and picks one of two layouts for every row from the size of the
 * whole list. A one-item list uses the single layout, with image, name, spec text and a combo tag.
 * With two or more items every row uses the compact layout: the image and at most one tag, either
 * the combo tag or the plain product type. setData replaces the list and refreshes only when the
 * new list is non-empty.
 */
package com.lenovo.club.app.page.mall.order.list.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.club.app.R;
import com.lenovo.club.app.common.baseloadmore.SuperViewHolder;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.mall.beans.order.CombineProduct;
import com.lenovo.club.mall.beans.order.OrderProduct;

import java.util.List;

import play.club.clubtag.utils.ImageLoaderUtils;

public class OrderProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<OrderProduct> mList;
    private Context context;
    /**
     * View type used when the list holds exactly one product.
     */
    public static final int TYPE_SINGLE = 1;
    /**
     * View type used for every row when the list holds two or more products.
     */
    public static final int TYPE_MORE = 2;
    private String deliverGoodsType;


    public OrderProductAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<OrderProduct> list, String deliverGoodsType) {
        // A null or empty list is ignored: the old list, the stored deliverGoodsType and the
        // display all stay as they were.
        if (list != null && list.size() > 0) {
            mList = list;
            this.deliverGoodsType = deliverGoodsType;
            this.notifyDataSetChanged();
        }
    }


    @Override
    public int getItemViewType(int position) {
        // Depends on list size, not position, so all rows share one type; three products give
        // TYPE_MORE for every row.
        return (mList != null && mList.size() > 1) ? TYPE_MORE : TYPE_SINGLE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == TYPE_SINGLE ? SuperViewHolder.create(context, R.layout.order_product_single_item, parent) : SuperViewHolder.create(context, R.layout.order_product_more_item, parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        OrderProduct bean = mList.get(position);
        // A null product is skipped, so the holder's views are left as they were.
        if (bean == null) {
            return;
        }
        if (holder.getItemViewType() == TYPE_SINGLE) {
            showSingleProduct((SuperViewHolder) holder, bean);
        } else {
            showMoreProduct((SuperViewHolder) holder, bean);
        }
    }

    private void showMoreProduct(SuperViewHolder holder, OrderProduct productsBean) {
        ImageView imageView = (ImageView) holder.getView(R.id.order_product_img);
        TextView typeText = (TextView) holder.getView(R.id.order_product_type);
        TextView zuheText = (TextView) holder.getView(R.id.order_product_type_zuhe);
        LinearLayout typeZuheLL = (LinearLayout) holder.getView(R.id.order_product_zuhe_layout);
        String imgUrl = productsBean.getProductPhoto();
        String productType = productsBean.getProductType();
        // Checked in order: an empty type hides both tags; non-empty combines show the combo row;
        // a main SKU shows neither. Otherwise only the plain type tag shows, so type "Gift" with
        // no combines and not a main SKU sets typeText to "Gift".
        if (TextUtils.isEmpty(productType)){//为空情况下
            typeText.setVisibility(View.GONE);
            typeZuheLL.setVisibility(View.GONE);
        }else if (productsBean.getCombines() != null && !productsBean.getCombines().isEmpty()){
            typeZuheLL.setVisibility(View.VISIBLE);
            typeText.setVisibility(View.GONE);
            zuheText.setText(productType);
        }else if (productsBean.isMainSku()){
            typeZuheLL.setVisibility(View.GONE);
            typeText.setVisibility(View.GONE);
        }else{
            typeZuheLL.setVisibility(View.GONE);
            typeText.setVisibility(View.VISIBLE);
            typeText.setText(productType);
        }
        // The photo path is turned into a URL by StringUtils.getImgUrl and loaded with
        // color_img_default as the placeholder.
        String url = StringUtils.getImgUrl(imgUrl);
        ImageLoaderUtils.displayLocalImage(url, imageView, R.drawable.color_img_default);
    }

    /**
     * 获取组合产品数量
     */
    private int getCombinesCount(List<CombineProduct> list){
        int count = 0;
        if (list == null || list.size() == 0){
            return count;
        }

        for (CombineProduct bean:list){
            if (bean != null){
                String productNumber = bean.getProductNumber();
                try {
                    count += Integer.parseInt(productNumber);
                } catch (Exception e) {
                }
            }
        }
        return count;
    }

    private void showSingleProduct(SuperViewHolder holder, OrderProduct productsBean) {
        ImageView imageView = (ImageView) holder.getView(R.id.order_product_img);
        TextView titleText = (TextView) holder.getView(R.id.order_product_title);
        TextView guigeText = (TextView) holder.getView(R.id.order_product_desc);
        TextView zuheText = (TextView) holder.getView(R.id.order_product_type_zuhe);
        LinearLayout typeZuheLL = (LinearLayout) holder.getView(R.id.order_product_zuhe_layout);
        // Despite its name, gspecStr holds the photo path; the spec text shown comes from
        // getGspecStr.
        String gspecStr = productsBean.getProductPhoto();
        guigeText.setText(productsBean.getGspecStr());
        titleText.setText(productsBean.getProductName());
        String productType = productsBean.getProductType();
        // The combo row needs both a non-empty type and a non-empty combines list; unlike the
        // compact layout, this layout never shows a plain type tag.
        if (TextUtils.isEmpty(productType) || productsBean.getCombines() == null || productsBean.getCombines().isEmpty()) {
            typeZuheLL.setVisibility(View.GONE);
        } else {
            typeZuheLL.setVisibility(View.VISIBLE);
            zuheText.setText(productType);
        }

        String url = StringUtils.getImgUrl(gspecStr);
        ImageLoaderUtils.displayLocalImage(url, imageView, R.drawable.color_img_default);
    }

    @Override
    public int getItemCount() {
        // Returns 0 until setData has been given a non-empty list.
        return mList == null ? 0 : mList.size();
    }
}
