/*
 * Lists warehouse dispatch addresses, one Consignee per row taken from the base adapter's mDatas,
 * in the item_warehouse_address_layout layout. For each row, the selected address shows a tag view
 * and the color_ef1e0b text color. A default address is prefixed with an image: a layout is
 * inflated, drawn to a bitmap, and placed inline as a span in front of the joined address parts.
 */
package com.lenovo.club.app.page.shopcart.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.club.app.R;
import com.lenovo.club.app.common.BaseRecyclerAdapter;
import com.lenovo.club.app.common.baseloadmore.SuperViewHolder;
import com.lenovo.club.app.page.shopcart.VerticalImageSpan;
import com.lenovo.club.mall.beans.settlement.Consignee;

/**
 *
 *    仓库地址adapter
 */
public class MallDispatchAddressListAdapter extends BaseRecyclerAdapter<Consignee> {

    @Override
    public void onBindViewData(RecyclerView.ViewHolder viewHolder, int position) {
        // Rows whose holder is not a SuperViewHolder are left unbound.
        if (viewHolder instanceof SuperViewHolder) {
            showAddressInfo((SuperViewHolder) viewHolder, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(ViewGroup parent, int viewType) {
        return SuperViewHolder.create(parent.getContext(),
                R.layout.item_warehouse_address_layout, parent);
    }


    private void showAddressInfo(SuperViewHolder viewHolder, int position) {

        // An empty or null data list leaves the row as the layout made it.
        if (mDatas == null || mDatas.size() == 0) {
            return;
        }
        Consignee address = mDatas.get(position);
        if (null != address) {
            String province = address.getProvinceCode();
            String city = address.getCityCode();
            String district = address.getCountyCode();
            String village = address.getTownshipCode();
            String detailAddress = address.getAddress();
            TextView addressView = (TextView) viewHolder.getView(R.id.warehouse_address_detail);
            View view = viewHolder.getView(R.id.warehouse_address_item_tag);
            // INVISIBLE rather than GONE keeps the tag's space, so the text does not shift when
            // the selection changes.
            view.setVisibility(address.isSelect()?View.VISIBLE: View.INVISIBLE);
            addressView.setTextColor(viewHolder.getConvertView().getContext().getResources().getColor(address.isSelect() ? R.color.color_ef1e0b: R.color.c454545) );

            // The four characters "tag " hold a place for the default image: the span covers
            // "tag", and the space separates it from the address.
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("tag ");


            if (address.getIsdefault() == 1) {
                Bitmap bmpTTT = convertViewToBitmap(LayoutInflater.from(viewHolder.getConvertView().getContext())
                                        .inflate(R.layout.shopcart_warehouse_address_default, null));
                Drawable drawable = new BitmapDrawable(bmpTTT);
                int drawableHeight = drawable.getIntrinsicHeight();
                int drawableWidth = drawable.getIntrinsicWidth();
                int dimensionPixelOffset = viewHolder.getConvertView().getContext().getResources().getDimensionPixelOffset(R.dimen.space_14);
                // The image is scaled to the space_14 height while keeping its aspect ratio. For
                // example, a 90×30 bitmap with a 42 px height becomes 126×42. A bitmap with zero
                // height would divide by zero here.
                drawable.setBounds(0,0,drawableWidth*dimensionPixelOffset/drawableHeight,dimensionPixelOffset);
                VerticalImageSpan VerticalImageSpan=new VerticalImageSpan(drawable);
                spannableStringBuilder.setSpan(VerticalImageSpan,0,3,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            else{
                // Without the default mark, the whole four-character placeholder is removed, so
                // the text starts with the address itself.
                spannableStringBuilder.replace(0,4,"");
            }
            // Null parts become empty strings, so the joined text never contains "null".
            province = province == null ? "" : province;
            city = city == null ? "" : city;
            district = district == null ? "" : district;
            village = village == null ? "" : village;
            detailAddress = detailAddress == null ? "" : detailAddress;
            String addressStr = province + city + district + village + detailAddress;
            spannableStringBuilder.append(addressStr);
            addressView.setText(spannableStringBuilder);
        }
    }

    private Bitmap convertViewToBitmap(View view) {
        // Measuring with UNSPECIFIED lets the inflated layout take its natural size, since it has
        // no parent to limit it.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),

                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        // The view must be laid out at its measured size before drawing, or the cache bitmap would
        // be empty.
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());

        view.buildDrawingCache();

        return view.getDrawingCache();

    }

}
