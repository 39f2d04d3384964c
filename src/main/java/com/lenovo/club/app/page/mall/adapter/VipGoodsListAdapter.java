/*
 * Shows VipItem entries as product cards with a name, a price prefixed by "会员价", a saving line and
 * an image. It builds on BaseRecyclerAdapter, which supplies mDatas and the placeholder state. In
 * placeholder mode only the stub view is revealed; otherwise showItemInfo hides the stub and fills
 * the card, and isZore decides whether the saving line is shown.
 */
package com.lenovo.club.app.page.mall.adapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.club.app.R;
import com.lenovo.club.app.common.BaseRecyclerAdapter;
import com.lenovo.club.app.common.baseloadmore.SuperViewHolder;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.mall.beans.vip.VipItem;

import play.club.clubtag.utils.ImageLoaderUtils;

public class VipGoodsListAdapter extends BaseRecyclerAdapter<VipItem> {
    @Override
    public RecyclerView.ViewHolder getViewHolder(ViewGroup parent, int viewType) {
        return SuperViewHolder.create(parent.getContext(),R.layout.item_rv_vip_goods_view,parent);
    }

    @Override
    public void onBindViewData(RecyclerView.ViewHolder holder, int position) {
        // In placeholder mode the holder is cast without a check and receives no data, only the
        // visible stub.
        if (isPlaceHolder()) {
            ((SuperViewHolder) holder).getView(R.id.tvStub).setVisibility(View.VISIBLE);
            return;
        }
        if (holder instanceof SuperViewHolder) {
            showItemInfo((SuperViewHolder) holder, position);
        } else {
            Logger.debug(getClass().getName() + " --> 展示数据错误 (ViewHolder Type is error)");
        }
    }

    private void showItemInfo(SuperViewHolder holder, int position) {
        // Hidden explicitly because recycled holders may have been shown as placeholders.
        holder.getView(R.id.tvStub).setVisibility(View.GONE);
        VipItem vipItem = mDatas.get(position);
        holder.setText(R.id.tvGoodsDesc,vipItem.getName());
        TextView tvGoodsPrice = (TextView) holder.getView(R.id.tvGoodsPrice);

        // A price of "99" becomes "会员价￥99", and getSpannableString shrinks the first three
        // characters.
        tvGoodsPrice.setText(getSpannableString("￥"+vipItem.getPrice()));
        holder.setText(R.id.tvVipPriceDesc, "已节省"+vipItem.getReducePrice()+"元");
        TextView tvVipPriceDesc = (TextView) holder.getView(R.id.tvVipPriceDesc);
        // INVISIBLE rather than GONE keeps the card's height. An empty or unparseable saving
        // leaves the line visible.
        if(isZore(vipItem.getReducePrice())){
            tvVipPriceDesc.setVisibility(View.INVISIBLE);
        }else{
            tvVipPriceDesc.setVisibility(View.VISIBLE);
        }
        ImageView ivGoodsSrc = (ImageView) holder.getView(R.id.ivGoodsSrc);
        ImageLoaderUtils.displayLocalImage(vipItem.getPicurl(),ivGoodsSrc,R.drawable.color_img_default);
    }

    private SpannableString getSpannableString(String price) {
        String priceStr = "会员价"+price;
        SpannableString spannableString = new SpannableString(priceStr);
        // Range 0 to 3 covers exactly the three-character "会员价" prefix, drawn at 70% size.
        // EXCLUSIVE_EXCLUSIVE keeps the span from covering text inserted at either edge.
        spannableString.setSpan(new RelativeSizeSpan(0.7f),0,3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }
    /**
     * True only when text parses to a double equal to zero, such as "0" or "0.00". Null, empty or
     * non-numeric text returns false; the parse exception is caught and printed.
     */
    private boolean isZore(String text){
        if(TextUtils.isEmpty(text)){
            return false;
        }
        try{
            double value = Double.parseDouble(text);
            if(value == 0){
                return true;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }

}
