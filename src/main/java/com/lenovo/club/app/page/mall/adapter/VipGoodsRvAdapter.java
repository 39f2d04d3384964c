/*
 * Shows MallItem entries in the same card layout as the VIP goods list, giving the app price and a
 * line stating how far it is below the PC price. Binding follows the same pattern: placeholder
 * mode reveals the stub, otherwise showItemInfo fills the name, the price, the saving text from
 * bonusPrice and the image. Neither of the two deprecated style methods is called within this
 * class.
 */
package com.lenovo.club.app.page.mall.adapter;

import java.math.BigDecimal;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.club.app.R;
import com.lenovo.club.app.common.BaseRecyclerAdapter;
import com.lenovo.club.app.common.baseloadmore.SuperViewHolder;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.mall.beans.search.MallItem;

import play.club.clubtag.utils.ImageLoaderUtils;

public class VipGoodsRvAdapter extends BaseRecyclerAdapter<MallItem> {
    @Override
    public RecyclerView.ViewHolder getViewHolder(ViewGroup parent, int viewType) {
        return SuperViewHolder.create(parent.getContext(),R.layout.item_rv_vip_goods_view,parent);
    }

    @Override
    public void onBindViewData(RecyclerView.ViewHolder holder, int position) {
        if (isPlaceHolder()) {
            ((SuperViewHolder) holder).getView(R.id.tvStub).setVisibility(View.VISIBLE);
            return;
        }

        if(holder instanceof SuperViewHolder){
            showItemInfo((SuperViewHolder)holder,position);
        }else {
            Logger.debug(getClass().getName()+" --> 展示数据错误 (ViewHolder Type is error)");
        }
    }

    private void showItemInfo(SuperViewHolder holder,int position){

        // Reset because recycled holders may have shown the placeholder stub.
        holder.getView(R.id.tvStub).setVisibility(View.GONE);

        MallItem itemEntity = mDatas.get(position);
        holder.setText(R.id.tvGoodsDesc,itemEntity.getName());
        // Plain text with no size span. The saving line below is always shown, even when the
        // difference is zero.
        holder.setText(R.id.tvGoodsPrice,"￥"+itemEntity.getAppPrice());
        holder.setText(R.id.tvVipPriceDesc,bonusPrice(itemEntity.getPcPrice(),itemEntity.getAppPrice()));
        ImageView ivGoodsSrc = (ImageView) holder.getView(R.id.ivGoodsSrc);
        ImageLoaderUtils.displayLocalImage(itemEntity.getPath(),ivGoodsSrc,R.drawable.color_img_default);
    }

    /**
     * BigDecimal subtracts the exact decimal strings before converting to double. For example, pc
     * "5999.00" and active "5899.00" give 100.0, producing "APP已减100.0元". A null argument (trim
     * fails) or non-numeric text is caught and yields "APP已减0元". An app price above the PC price
     * produces a negative figure.
     */
    private String bonusPrice(String pc,String active){
        try{
            double bonusPrice = new BigDecimal(pc.trim()).subtract(new BigDecimal(active.trim())).doubleValue();

            return "APP已减"+String.valueOf(bonusPrice)+"元";
        }catch (Exception e){
            e.printStackTrace();
            Logger.debug("计算商品价格出错");
            return "APP已减0元";
        }

    }
    /**
     * Recolours the price description and saving text with the app-VIP colour and background.
     */
    @Deprecated
    private void showAppVipStyle(SuperViewHolder holder){
        TextView tvPriceDesc = (TextView) holder.getView(R.id.tvPriceDesc);
        TextView tvVipPriceDesc = (TextView) holder.getView(R.id.tvVipPriceDesc);
        tvPriceDesc.setBackgroundResource(R.drawable.bg_bord_corners_2_vip_price);
        tvPriceDesc.setTextColor(tvPriceDesc.getContext().getResources().getColor(R.color.vip_app_price_desc_color));
        tvVipPriceDesc.setTextColor(tvVipPriceDesc.getContext().getResources().getColor(R.color.vip_app_price_desc_color));
    }
    /**
     * Same as showAppVipStyle, but with the member colour and background.
     */
    @Deprecated
    private void showMemberVipStyle(SuperViewHolder holder){
        TextView tvPriceDesc = (TextView) holder.getView(R.id.tvPriceDesc);
        TextView tvVipPriceDesc = (TextView) holder.getView(R.id.tvVipPriceDesc);
        tvPriceDesc.setBackgroundResource(R.drawable.bg_bord_corners_2_vip__member_price);
        tvPriceDesc.setTextColor(tvPriceDesc.getContext().getResources().getColor(R.color.vip_member_price_desc_color));
        tvVipPriceDesc.setTextColor(tvVipPriceDesc.getContext().getResources().getColor(R.color.vip_member_price_desc_color));
    }
}
