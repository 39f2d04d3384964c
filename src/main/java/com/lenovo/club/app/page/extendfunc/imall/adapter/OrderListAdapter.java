/*
 * Shows a user's exchanged goods as list rows with status, price, count, time, name and picture.
 * getRealView reuses a tagged holder or inflates a new row, then fills it from the item at that
 * position. getOrderStat colours the status, and getSpannableString enlarges the price and turns
 * it blue.
 */
package com.lenovo.club.app.page.extendfunc.imall.adapter;

import android.graphics.Color;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lenovo.club.app.R;
import com.lenovo.club.app.common.BaseListAdapter;
import com.lenovo.club.app.widget.TweetTextView;
import com.lenovo.club.imall.bean.UserExGoods;

import play.club.clubtag.utils.ImageLoaderUtils;

public class OrderListAdapter extends BaseListAdapter<UserExGoods> {
    @Override
    protected View getRealView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A view without a holder tag is inflated anew instead of being cast.
        if (convertView == null || convertView.getTag() == null) {
            View view = getLayoutInflater(parent.getContext()).inflate(R.layout.item_cell_order, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
            convertView = view;
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        UserExGoods goods = mDatas.get(position);
        holder.tvOrderStat.setText(getOrderStat(goods.getOrder_status()));
        holder.tvOrderPrice.setText(getSpannableString(goods.getItem_price() + ""));
        // Shows an X followed by the count, for example X2.
        holder.tvOrderCount.setText("X" + goods.getItem_count());
        holder.tvOrderTime.setText("时间: " + goods.getCreate_time());
        holder.tvOrderMsg.setText(goods.getItem_name());
        ImageLoaderUtils.displayLocalImage(goods.getItem_pic(), holder.ivOrderDesc, R.drawable.color_img_default);

        return convertView;
    }

    private Spanned getOrderStat(String orderStat) {
        // Only the exact "未发货" status is shown in red. Every other value is shown in dark grey,
        // and a null status prints as "null".
        if ("未发货".equals(orderStat)) {
            return Html.fromHtml("状态: <font color='#e6524d'>未发货</font>");
        } else {
            return Html.fromHtml("状态: <font color='#404040'>" + orderStat + "</font>");
        }
    }

    private SpannableString getSpannableString(String price){
        String content = "价格: " + price + " 积分";
        SpannableString spannableString = new SpannableString(content);

        // The spans cover only the price, which starts at index 4 because "价格: " is four
        // characters long. For example, price "120" gives "价格: 120 积分", with indices 4 to 7 shown
        // twice as large and blue.
        spannableString.setSpan(new RelativeSizeSpan(2), 4, 4 + price.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#3dbdff")),
                4, 4 + price.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableString;
    }

    static class ViewHolder {
        @BindView(R.id.tv_order_time)
        TextView tvOrderTime;//订单时间
        @BindView(R.id.tv_order_stat)
        TextView tvOrderStat;//订单状态

        @BindView(R.id.iv_order_desc)
        ImageView ivOrderDesc;//礼品图片
        @BindView(R.id.tv_order_msg)
        TweetTextView tvOrderMsg;//礼品信息

        @BindView(R.id.tv_order_price)
        TextView tvOrderPrice;//订单金额
        @BindView(R.id.tv_order_count)
        TextView tvOrderCount;//礼品数量

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
