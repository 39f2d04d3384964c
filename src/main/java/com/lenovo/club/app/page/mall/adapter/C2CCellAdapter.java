/*
 * Fills a two-column grid of product cells with name, image, whole-yuan price, a gift-points line
 * and a coupon badge. The constructor pads an odd-length list with a null entry so the grid gets
 * an even count. Binding a null entry leaves the views untouched. Tapping a cell that has a
 * details URL records a monitor event with its code and opens that URL in the mall web view.
 */
package com.lenovo.club.app.page.mall.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.club.app.R;
import com.lenovo.club.app.common.baseloadmore.SuperViewHolder;
import com.lenovo.club.app.pageinfo.ClubMonitor;
import com.lenovo.club.app.pageinfo.EventType;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.ctc.CellBean;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

import play.club.clubtag.utils.ImageLoaderUtils;

public class C2CCellAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<CellBean> mDatas;
    private Context mContext;
    public C2CCellAdapter(Context context, List<CellBean> datas) {
        this.mContext = context;
        // The caller's list itself gets the extra null, so 5 cells become 6 entries. A null or
        // empty list leaves mDatas null, and getItemCount returns 0.
        if (datas != null && datas.size() > 0){
            if (datas.size() % 2 == 1){
                datas.add(null);
            }
            mDatas = datas;
        }
    }
    @Override
    public SuperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return SuperViewHolder.create(parent.getContext(), R.layout.c2c_cell_layout, parent);
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SuperViewHolder viewHolder = (SuperViewHolder) holder;
        showItemInfo(viewHolder, position);
    }
    private void showItemInfo(SuperViewHolder holder, int position){
        final CellBean cellBean = mDatas.get(position);
        // This is the padding entry added by the constructor; nothing is bound for it.
        if (cellBean == null) return;
        TextView c2c_title= (TextView)holder.getView(R.id.c2c_cell_title);
        c2c_title.setText(cellBean.getProductName());
        ImageLoaderUtils.displayLocalImage(cellBean.getPicURL(), (ImageView) holder.getView(R.id.c2c_cell_img), R.drawable.color_img_default);
        String price = cellBean.getPrice();

        // A numeric price is cut to whole yuan, so "1299.9" becomes "￥1299". A negative or
        // unparsable price, including null, keeps the raw string because the exception is
        // swallowed.
        try {
            double priceDou = Double.parseDouble(price);
            if (priceDou >= 0)price = "￥"+(int)priceDou;
        }catch (Exception err){}

        ((TextView)holder.getView(R.id.c2c_cell_price)).setText(""+price);

        SpannableString span = getPrice(mContext, cellBean.getScore());
        TextView giftView = (TextView)holder.getView(R.id.c2c_cell_gift);
        // TextUtils.isEmpty treats a null span as empty, so the gift text falls back to "".
        giftView.setText(!TextUtils.isEmpty(span)?span : "");
        int couponamount = cellBean.getCouponamount();
        TextView couponView = (TextView)holder.getView(R.id.c2c_cell_coupon);
        if (couponamount > 0){
            couponView.setVisibility(View.VISIBLE);
            String couponStr = String.format(mContext.getResources().getString(R.string.c2c_share_coupon), couponamount);
            ((TextView)holder.getView(R.id.c2c_cell_coupon)).setText(couponStr);
        }else {
            // INVISIBLE rather than GONE keeps the badge's space, so cells with and without a
            // coupon keep the same layout.
            couponView.setVisibility(View.INVISIBLE);
        }
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(cellBean.getProductdetails())){
                    ClubMonitor.getMonitorInstance().eventAction("collectC2CProduct", EventType.COLLECTION, cellBean.getGcode(), true);
                    UIHelper.openMallWeb(mContext, cellBean.getProductdetails());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }
    /**
     * Formats the score into the gift string and colors orange every character from index 3 up to
     * three from the end. With a 10-character text, indices 3 to 6 are colored, and the first and
     * last three keep the default color.
     */
    private SpannableString getPrice(Context context, int price){
        String prodText = String.format(mContext.getResources().getString(R.string.c2c_share_gift), price);
        if (!TextUtils.isEmpty(prodText)){
            SpannableString spannableString = new SpannableString(prodText);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#FF7A00"));
            spannableString.setSpan(colorSpan, 3, prodText.length() - 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return spannableString;
        }else {
            return null;
        }


    }
    @Override
    public int getItemCount() {
        return mDatas != null ? mDatas.size() : 0;
    }
}
