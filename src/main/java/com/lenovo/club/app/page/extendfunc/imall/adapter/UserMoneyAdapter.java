/*
 * Lists coin balance changes, one row per CoinsItem, showing its description, the number of coins
 * changed and its update time. Each row reuses its tagged holder or inflates a new layout.
 */
package com.lenovo.club.app.page.extendfunc.imall.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lenovo.club.app.R;
import com.lenovo.club.app.common.BaseListAdapter;
import com.lenovo.club.imall.bean.CoinsItem;

public class UserMoneyAdapter extends BaseListAdapter<CoinsItem> {
    @Override
    protected View getRealView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A view without a holder tag is inflated anew instead of being cast.
        if (convertView == null || convertView.getTag() == null) {
            View view = getLayoutInflater(parent.getContext()).inflate(R.layout.item_cell_ckubmoney_layout, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
            convertView = view;
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        CoinsItem coinsItem = mDatas.get(position);
        holder.tvAction.setText(coinsItem.increase_text);
        // Appending an empty string turns the number into text; an int passed straight to setText
        // would be read as a string resource id.
        holder.tvCount.setText(coinsItem.increase_coins + "");
        holder.tvTime.setText(coinsItem.getUpdate_time());
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_time)
        TextView tvTime;//更新时间
        @BindView(R.id.tv_action)
        TextView tvAction;//变动说明
        @BindView(R.id.tv_count)
        TextView tvCount;//变动数量

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
