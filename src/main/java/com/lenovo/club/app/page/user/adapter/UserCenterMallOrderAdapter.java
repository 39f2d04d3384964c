/*
 * Shows a list of Banner items built from IdxBanner data, inflating personal_mall_item for each
 * row and passing each Banner with its position to a MallOrderHolder to bind. setNewData replaces
 * the whole list and restoreEmpty empties it, and both then redraw every row with
 * notifyDataSetChanged.
 */
package com.lenovo.club.app.page.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.user.adapter.holder.MallOrderHolder;
import com.lenovo.club.banners.IdxBanner;
import com.lenovo.club.search.Banner;

import java.util.ArrayList;
import java.util.List;

public class UserCenterMallOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;

    private List<Banner> mData = new ArrayList<>();

    public UserCenterMallOrderAdapter(Context context) {
        mContext = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // A null parent means the XML layout_* attributes of the item root are not resolved
        // against the RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.personal_mall_item, null);
        return new MallOrderHolder(view);
    }

    /**
     * The cast has no check and relies on onCreateViewHolder returning a MallOrderHolder for every
     * view type.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((MallOrderHolder) holder).bindData(mContext, mData.get(position),position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Replaces the rows rather than appending to them: old entries are dropped, then the result of
     * Banner.idx2Banner is added.
     */
    public void setNewData(List<IdxBanner> list) {
        if (mData.size() > 0) {
            mData.clear();
        }
        mData.addAll(Banner.idx2Banner(list));
        notifyDataSetChanged();
    }

    public void restoreEmpty(){
        if (mData.size() > 0) {
            mData.clear();
        }
        notifyDataSetChanged();
    }
}
