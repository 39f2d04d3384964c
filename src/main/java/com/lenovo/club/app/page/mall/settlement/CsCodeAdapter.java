/*
 * RecyclerView adapter that shows a list of strings, one per row in a text view, and reports a tap
 * on a row to an optional listener with that row's string and position.
 */
package com.lenovo.club.app.page.mall.settlement;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.club.app.R;
import com.lenovo.club.app.common.baseloadmore.SuperViewHolder;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class CsCodeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<String> mDatas;
    private Context mContext;

    /**
     * Starts with an empty list, so mDatas is not null after construction.
     */
    public CsCodeAdapter(Context context) {
        super();
        this.mContext = context;
        mDatas = new ArrayList<>();
    }

    /**
     * Appends rather than replaces, so repeated calls add rows to the ones already shown, and then
     * the whole list is redrawn.
     */
    public void setData(List<String> dates) {
        mDatas.addAll(dates);
        notifyDataSetChanged();
    }
    @Override
    public SuperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return SuperViewHolder.create(parent.getContext(), R.layout.item_cscode_layout, parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        showInfo(holder, position);
    }

    /**
     * A new click listener is set on each bind, replacing the one left from the row's earlier
     * position.
     */
    private void showInfo(RecyclerView.ViewHolder holder, final int position) {
        final String data = mDatas.get(position);
        TextView tv = holder.itemView.findViewById(R.id.cs_code_tv);
        tv.setText(data);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null) {
                    listener.onItemClick(data, position);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas != null ? mDatas.size() : 0;
    }

    /**
     * Rows read the field at click time, so the listener can be set or replaced after binding, and
     * with no listener a tap only records tracking.
     */
    public void setonItemClickListener(OnItemClickListener li) {
        listener = li;
    }

    public interface OnItemClickListener {
        void onItemClick(String data, int position);
    }

    private OnItemClickListener listener;

}
