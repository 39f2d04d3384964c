/*
 * Adapter for a list of share activities that inflates one product cell per item. setData replaces
 * the list only when given a non-empty one, and getItemCount reports that list's size; a null list
 * counts as zero items.
 */
package com.lenovo.club.app.page.mall.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.club.app.R;
import com.lenovo.club.app.common.baseloadmore.SuperViewHolder;
import com.lenovo.club.ctc.ShareActivity;

import java.util.ArrayList;
import java.util.List;

public class C2CProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<ShareActivity> mDatas;

    public C2CProductAdapter(Context context) {
        mContext = context;
        mDatas = new ArrayList<>();
    }

    /**
     * A null or empty list leaves the current data in place.
     */
    public void setData(List<ShareActivity> datas) {
        if (null != datas && datas.size() > 0) {
            mDatas = datas;
        }
    }


    @Override
    public SuperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same product cell layout whatever the view type.
        return SuperViewHolder.create(mContext, R.layout.c2c_cell_product, parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder h, int position) {
        showActivities((SuperViewHolder) h, position);
    }

    private void showActivities(SuperViewHolder holder, int position) {


    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

}
