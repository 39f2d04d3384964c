/*
 * Lists lottery winners as rows of nickname and reward name. With five or more entries the adapter
 * reports three times as many rows so the list repeats, and getItem, getItemId and the row binding
 * all map a position back into the data with position modulo data size. Rows are reused through a
 * ButterKnife-bound holder kept as the view tag.
 */
package com.lenovo.club.app.page.pop.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lenovo.club.app.R;
import com.lenovo.club.app.common.BaseListAdapter;
import com.lenovo.club.lottery.LuckInfo;

public class LuckUserInfoAdapter extends BaseListAdapter<LuckInfo> {

    @Override
    protected View getRealView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // The tag is checked too, so a reused view without a holder is inflated afresh.
        if (convertView == null || convertView.getTag() == null) {
            View v = getLayoutInflater(parent.getContext()).inflate(R.layout.list_cell_luck_userinfo, null);
            holder = new ViewHolder(v);
            v.setTag(holder);
            convertView = v;
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        doSwitchData(holder, position);
        return convertView;
    }

    @Override
    public int getCount() {
        // Example: 6 entries give 18 rows and 4 entries give 4 rows; with no entries the count is
        // 0.
        return getDataSize() >= 5 ? getDataSize() * 3 : getDataSize();
    }

    @Override
    public LuckInfo getItem(int position) {
        // With 6 entries, position 13 maps to entry 13 % 6 = 1.
        return super.getItem(position % getDataSize());
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position % getDataSize());
    }

    private void doSwitchData(ViewHolder holder, int position) {
        // Uses the same modulo mapping as getItem, so a repeated row shows the same winner as its
        // counterpart in the first pass.
        LuckInfo info = mDatas.get(position % getDataSize());
        holder.tv_user_name.setText(info.getUser().getNickname());
        holder.tv_user_reward.setText(info.getName());
    }

    static class ViewHolder {
        @InjectView(R.id.tv_user_name)
        TextView tv_user_name;

        @InjectView(R.id.tv_user_reward)
        TextView tv_user_reward;

        public ViewHolder(View v) {
            ButterKnife.inject(this, v);
        }
    }
}
