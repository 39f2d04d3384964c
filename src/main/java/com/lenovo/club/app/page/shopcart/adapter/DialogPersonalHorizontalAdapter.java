/*
 * Shows a horizontal row of price options with one selected position at a time. updateStatus moves
 * the selection, redrawing only the previously highlighted row and the new one, while each holder
 * compares its own position with the selectPos it was bound with. A click on a row that is not
 * selected only reports its position to the listener, and the highlight moves once the owner calls
 * updateStatus.
 */
package com.lenovo.club.app.page.shopcart.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.club.app.R;
import com.lenovo.club.mall.beans.cart.PersonalizationPriceItem;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

public class DialogPersonalHorizontalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<PersonalizationPriceItem> mList;
    /**
     * Both start at -1, meaning nothing is selected; currentPos is the row last highlighted and
     * selectPos is the index every bind compares against.
     */
    private int currentPos = -1, selectPos = -1;
    private OnHorizontalSelectedListener listener;

    public DialogPersonalHorizontalAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public DialogPersonalHorizontalAdapter(Context mContext, List<PersonalizationPriceItem> list) {
        this.mContext = mContext;
        this.mList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HorizontalViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((HorizontalViewHolder) holder).doData(mContext, mList, selectPos, position, listener);
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setData(List<PersonalizationPriceItem> list) {
        // A null or empty list is ignored; a new list keeps the old selection index, which then
        // applies to the row at that index in the new list.
        if (list == null || list.isEmpty()) {
            return;
        }
        this.mList = list;
        notifyDataSetChanged();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void updateStatus(int position) {
        // For example, a first updateStatus(2) redraws only row 2; a later updateStatus(5) redraws
        // row 2 as unselected and row 5 as selected, and calling updateStatus(5) again redraws
        // nothing.
        if (currentPos == -1) {
            this.selectPos = position;
            notifyItemChanged(position);
            currentPos = position;
        } else if (currentPos != position) {
            this.selectPos = position;
            // The old row is redrawn after selectPos has changed, so it binds as unselected.
            notifyItemChanged(currentPos);
            currentPos = position;
            notifyItemChanged(position);
        }
    }

    public void setOnHorizontalSelectedListener(OnHorizontalSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the tapped row's position; the adapter does not move the highlight on its own.
     */
    public interface OnHorizontalSelectedListener {
        void onHorizontalSelected(int position);
    }

    static class HorizontalViewHolder extends RecyclerView.ViewHolder {
        private TextView mTitleTv;
        private View mTagView;

        public HorizontalViewHolder(ViewGroup viewGroup) {
            super(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.dialog_shopcart_personal_horizontal_item_layout, viewGroup, false));
            this.mTitleTv = itemView.findViewById(R.id.item_personal_column_tv);
            this.mTagView = itemView.findViewById(R.id.item_personal_column_tag);
        }

        @SuppressLint("SetTextI18n")
        void doData(Context mContext, List<PersonalizationPriceItem> list, int selectPos, int position, OnHorizontalSelectedListener listener) {
            PersonalizationPriceItem item = list.get(position);
            // Shows the item's display price as given, with no formatting here.
            mTitleTv.setText(item.getShowPrice());
            mTitleTv.setTextColor(selectPos == position ? mContext.getResources().getColor(R.color.black) : mContext.getResources().getColor(R.color.shopcart_dialog_personal_a_title_color));
            // The selected row uses black text at 14dp with the tag visible; the others use 12dp
            // text and an INVISIBLE tag, which still takes its layout space.
            mTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, selectPos == position ? 14 : 12);
            mTagView.setVisibility(selectPos == position ? View.VISIBLE : View.INVISIBLE);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // selectPos is the value from this row's last bind; rows not redrawn by
                    // updateStatus may hold an older index, but for them it still differs from
                    // their own position, so the check comes out the same.
                    if (selectPos != position) {
                        if (listener != null) {
                            listener.onHorizontalSelected(position);
                        }
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }
    }
}
