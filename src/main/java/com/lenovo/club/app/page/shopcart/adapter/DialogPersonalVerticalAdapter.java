/*
 * Shows a vertical list of personalization categories with one selected position at a time, drawn
 * with a white background and bold text. updateStatus moves the selection and redraws only the old
 * and new rows. A tap on a row that is not selected reports its position to the listener, and the
 * highlight follows only when the owner calls updateStatus with that position.
 */
package com.lenovo.club.app.page.shopcart.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.club.app.R;
import com.lenovo.club.mall.beans.cart.PersonalizationCateItem;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

public class DialogPersonalVerticalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<PersonalizationCateItem> mList;
    /**
     * -1 in both means nothing is selected yet; currentPos is the row last highlighted and
     * selectPos is the index every bind compares against.
     */
    private int currentPos = -1, selectPos = -1;
    private OnVerticalSelectedListener listener;

    public DialogPersonalVerticalAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public DialogPersonalVerticalAdapter(Context mContext, List<PersonalizationCateItem> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VerticalViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((VerticalViewHolder) holder).doData(mContext, mList, selectPos, position, listener);
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setData(List<PersonalizationCateItem> list) {
        // A null or empty list is ignored; setting a new list leaves the selection index in place,
        // so the row at that index of the new list binds as selected.
        if (list == null || list.isEmpty()) {
            return;
        }
        this.mList = list;
        notifyDataSetChanged();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void updateStatus(int position) {
        // For example, a first updateStatus(0) redraws row 0 only; updateStatus(3) then redraws
        // rows 0 and 3, and a repeated updateStatus(3) does nothing.
        if (currentPos == -1) {
            this.selectPos = position;
            notifyItemChanged(position);
            currentPos = position;
        } else if (currentPos != position) {
            this.selectPos = position;
            // selectPos is updated first so that this redraw binds the old row as unselected.
            notifyItemChanged(currentPos);
            currentPos = position;
            notifyItemChanged(position);
        }
    }

    public void setOnVerticalSelectedListener(OnVerticalSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the tapped position; the adapter changes nothing itself until updateStatus is
     * called.
     */
    public interface OnVerticalSelectedListener {
        void onVerticalSelected(int position);
    }

    static class VerticalViewHolder extends RecyclerView.ViewHolder {
        private TextView mitemTitleTv;

        public VerticalViewHolder(ViewGroup viewGroup) {
            super(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.dialog_shopcart_personal_vertical_item_layout, viewGroup, false));
            this.mitemTitleTv = itemView.findViewById(R.id.item_personal_column_tv);
        }

        @SuppressLint("SetTextI18n")
        void doData(Context mContext, List<PersonalizationCateItem> list, int selectPos, int position, OnVerticalSelectedListener listener) {
            PersonalizationCateItem item = list.get(position);
            mitemTitleTv.setText(item.getCateName());
            // Selection sets both the white background and the bold typeface; other rows get the
            // unselected color and the default typeface.
            mitemTitleTv.setBackgroundColor(selectPos == position ? mContext.getResources().getColor(R.color.white) : mContext.getResources().getColor(R.color.shopcart_dialog_personal_a_unselect_color));
            mitemTitleTv.setTypeface(selectPos == position ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping the row bound as selected raises no callback, so choosing the
                    // current category again does nothing.
                    if (selectPos != position) {
                        if (listener != null) {
                            listener.onVerticalSelected(position);
                        }
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }
    }
}
