/*
 * Lists hot search keywords, each with a rank marker in front of it. Rows come from mDatas and the
 * inflater of BaseListAdapter. getRealView inflates or reuses a row and its ButterKnife holder,
 * then doSwitch fills it by position. The first ten positions show a rank image and the rest show
 * a rank number, and the top three use their own text colors.
 */
package com.lenovo.club.app.page.search.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lenovo.club.app.R;
import com.lenovo.club.app.common.BaseListAdapter;
import com.lenovo.club.app.page.search.MallHotKeysLayout;

public class SearchHotAdapter extends BaseListAdapter<MallHotKeysLayout.MallKeyTag> {

    @Override
    protected View getRealView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A reused view without a holder tag is inflated anew instead of being cast.
        if(convertView == null || convertView.getTag() == null){
            convertView = getLayoutInflater(parent.getContext()).inflate(R.layout.list_cell_search_hot, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        doSwitch(parent.getContext(),holder,position);

        return convertView;
    }

    /**
     * Reads the item at position from mDatas, so position must be inside the data list; the rank
     * depends only on the list position, not on any field of the tag.
     */
    private void doSwitch(Context context,ViewHolder holder,int position) {
        MallHotKeysLayout.MallKeyTag mallKeyTag = mDatas.get(position);
        holder.tvHotContent.setText(mallKeyTag.getMallHotKey().getWord());
        // Every branch sets the visibility of both marker views and the text color because rows
        // are reused: a row last shown at position 12 with its number visible must hide that
        // number when it is rebound at position 2, and the other way round.
        switch (position) {
            case 0:
                // Positions 0 to 9 map to images iv_search_hot_1 to iv_search_hot_10, each
                // numbered one higher than its position.
                holder.tvHotNumber.setVisibility(View.GONE);
                holder.ivHotNumber.setVisibility(View.VISIBLE);
                holder.ivHotNumber.setImageResource(R.drawable.iv_search_hot_1);
                // Positions 0, 1 and 2 each get their own text color; position 3 and later use
                // black.
                holder.tvHotContent.setTextColor(context.getResources().getColor(R.color.e58116));
                break;
            case 1:
                holder.tvHotNumber.setVisibility(View.GONE);
                holder.ivHotNumber.setVisibility(View.VISIBLE);
                holder.ivHotNumber.setImageResource(R.drawable.iv_search_hot_2);
                holder.tvHotContent.setTextColor(context.getResources().getColor(R.color.c55585b));
                break;
            case 2:
                holder.tvHotNumber.setVisibility(View.GONE);
                holder.ivHotNumber.setVisibility(View.VISIBLE);
                holder.ivHotNumber.setImageResource(R.drawable.iv_search_hot_3);
                holder.tvHotContent.setTextColor(context.getResources().getColor(R.color.c947261));
                break;
            case 3:
                holder.tvHotNumber.setVisibility(View.GONE);
                holder.ivHotNumber.setVisibility(View.VISIBLE);
                holder.ivHotNumber.setImageResource(R.drawable.iv_search_hot_4);
                holder.tvHotContent.setTextColor(context.getResources().getColor(R.color.black));
                break;
            case 4:
                holder.tvHotNumber.setVisibility(View.GONE);
                holder.ivHotNumber.setVisibility(View.VISIBLE);
                holder.ivHotNumber.setImageResource(R.drawable.iv_search_hot_5);
                holder.tvHotContent.setTextColor(context.getResources().getColor(R.color.black));
                break;
            case 5:
                holder.tvHotNumber.setVisibility(View.GONE);
                holder.ivHotNumber.setVisibility(View.VISIBLE);
                holder.ivHotNumber.setImageResource(R.drawable.iv_search_hot_6);
                holder.tvHotContent.setTextColor(context.getResources().getColor(R.color.black));
                break;
            case 6:
                holder.tvHotNumber.setVisibility(View.GONE);
                holder.ivHotNumber.setVisibility(View.VISIBLE);
                holder.ivHotNumber.setImageResource(R.drawable.iv_search_hot_7);
                holder.tvHotContent.setTextColor(context.getResources().getColor(R.color.black));
                break;
            case 7:
                holder.tvHotNumber.setVisibility(View.GONE);
                holder.ivHotNumber.setVisibility(View.VISIBLE);
                holder.ivHotNumber.setImageResource(R.drawable.iv_search_hot_8);
                holder.tvHotContent.setTextColor(context.getResources().getColor(R.color.black));
                break;
            case 8:
                holder.tvHotNumber.setVisibility(View.GONE);
                holder.ivHotNumber.setVisibility(View.VISIBLE);
                holder.ivHotNumber.setImageResource(R.drawable.iv_search_hot_9);
                holder.tvHotContent.setTextColor(context.getResources().getColor(R.color.black));
                break;
            case 9:
                holder.tvHotNumber.setVisibility(View.GONE);
                holder.ivHotNumber.setVisibility(View.VISIBLE);
                holder.ivHotNumber.setImageResource(R.drawable.iv_search_hot_10);
                holder.tvHotContent.setTextColor(context.getResources().getColor(R.color.black));
                break;
            default:
                holder.ivHotNumber.setVisibility(View.GONE);
                holder.tvHotNumber.setVisibility(View.VISIBLE);
                // Ranks are shown one-based: position 10 displays "11" and position 15 displays
                // "16".
                holder.tvHotNumber.setText(String.valueOf(position+1));
                holder.tvHotContent.setTextColor(context.getResources().getColor(R.color.black));
                break;
        }
    }

    /**
     * Fields are filled by ButterKnife.bind through the matching view binding class and cleared by
     * its unbind.
     */
    class ViewHolder {

        @BindView(R.id.ivHotNumber)
        ImageView ivHotNumber;
        @BindView(R.id.tvHotNumber)
        TextView tvHotNumber;
        @BindView(R.id.tvHotContent)
        TextView tvHotContent;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
