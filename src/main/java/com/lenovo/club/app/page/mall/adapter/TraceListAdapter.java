/*
 * Renders a vertical timeline of Track entries, where the first entry is highlighted with the
 * "first" dot and colours and later entries are drawn grey. setNewData replaces the list and
 * records which Track fields to show. getItemViewType classifies each position by where it sits in
 * the list, and onBindViewHolder styles the row from that class. The ViewHolder's bindHolder then
 * fills the text using the adapter's shared type. Every row inflates the same layout, so the view
 * type steers styling only.
 */
package com.lenovo.club.app.page.mall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.club.app.R;
import com.lenovo.club.mall.beans.order.Track;

import java.util.ArrayList;
import java.util.List;

public class TraceListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Values accepted by setNewData's type argument: bindHolder shows the logistics time and
     * description for INFORMATION_TYPE, and the creation time and content for REFUND_STATE_TYPE.
     */
    public static final int INFORMATION_TYPE = 0;
    public static final int REFUND_STATE_TYPE = 1;
    private LayoutInflater inflater;
    private Context context;
    /**
     * Set by setNewData and read by every ViewHolder through the enclosing instance; for any other
     * value bindHolder sets no text.
     */
    private int type;
    /**
     * Position classes returned by getItemViewType; onCreateViewHolder ignores them, so they only
     * choose the styling branch in onBindViewHolder.
     */
    private final static int TYPE_TOP = 0;
    private final static int TYPE_BOTTOM = 1;
    private final static int TYPE_NORMAL = 2;
    private final static int TYPE_BASE = 3;
    /**
     * Owned by the adapter; setNewData copies the caller's elements into it instead of keeping the
     * caller's list.
     */
    private List<Track> mData;

    public TraceListAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        mData = new ArrayList<>();
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is still
        // passed so the layout params resolve.
        return new ViewHolder(inflater.inflate(R.layout.item_trace, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;

        // With a single entry, both connector lines are painted white and the background is
        // hidden, so no line leaves the lone dot. With more entries only the top line is white, so
        // the timeline starts at the first dot and runs downward.
        if (getItemViewType(position) == TYPE_TOP) {
            //第一个条目
            if (mData.size() == 1) {
                viewHolder.tvTopLine.setBackgroundColor(context.getResources().getColor(R.color.white));
                viewHolder.tvBottomLine.setBackgroundColor(context.getResources().getColor(R.color.white));
                viewHolder.bgView.setVisibility(View.GONE);
                viewHolder.tvAcceptTime.setTextColor(context.getResources().getColor(R.color.trace_first));
                viewHolder.tvAcceptStation.setTextColor(context.getResources().getColor(R.color.trace_first));
                viewHolder.imgDot.setImageResource(R.drawable.timelline_dot_first);
                viewHolder.imgDot.setBackgroundResource(R.drawable.timelline_dot_first_bg);
            } else {
                viewHolder.tvTopLine.setBackgroundColor(context.getResources().getColor(R.color.white));
                viewHolder.bgView.setVisibility(View.VISIBLE);
                viewHolder.tvAcceptTime.setTextColor(context.getResources().getColor(R.color.trace_first));
                viewHolder.tvAcceptStation.setTextColor(context.getResources().getColor(R.color.trace_first));
                viewHolder.imgDot.setImageResource(R.drawable.timelline_dot_first);
                viewHolder.imgDot.setBackgroundResource(R.drawable.timelline_dot_first_bg);
            }

        } else if (getItemViewType(position) == TYPE_BOTTOM) {
            //中间的条目
            viewHolder.bgView.setVisibility(View.VISIBLE);
            // Middle rows keep the bottom connector visible so the line continues into the next
            // row, while the top connector is grey.
            viewHolder.tvBottomLine.setVisibility(View.VISIBLE);
            viewHolder.imgDot.setImageResource(R.drawable.timelline_dot_normal);
            viewHolder.imgDot.setBackgroundResource(R.drawable.timelline_dot_normal);
            viewHolder.tvTopLine.setBackgroundColor(context.getResources().getColor(R.color.shopcart_servicelist_bg_gray));//灰色线条
            viewHolder.tvAcceptTime.setTextColor(context.getResources().getColor(R.color.trace_un_first));
            viewHolder.tvAcceptStation.setTextColor(context.getResources().getColor(R.color.trace_un_first));

        } else if (getItemViewType(position) == TYPE_BASE) {
            //最后一个条目
            viewHolder.bgView.setVisibility(View.GONE);
            // The last row hides the bottom connector and background so the timeline ends at its
            // dot.
            viewHolder.tvBottomLine.setVisibility(View.GONE);
            viewHolder.imgDot.setImageResource(R.drawable.timelline_dot_normal);
            viewHolder.imgDot.setBackgroundResource(R.drawable.timelline_dot_normal);
            viewHolder.tvTopLine.setBackgroundColor(context.getResources().getColor(R.color.shopcart_servicelist_bg_gray));//灰色线条
            viewHolder.tvAcceptTime.setTextColor(context.getResources().getColor(R.color.trace_un_first));
            viewHolder.tvAcceptStation.setTextColor(context.getResources().getColor(R.color.trace_un_first));
        } else if (getItemViewType(position) == TYPE_NORMAL) {
            // Styled the same as the last row.
            viewHolder.bgView.setVisibility(View.GONE);
            viewHolder.tvBottomLine.setVisibility(View.GONE);
            viewHolder.imgDot.setImageResource(R.drawable.timelline_dot_normal);
            viewHolder.imgDot.setBackgroundResource(R.drawable.timelline_dot_normal);
            viewHolder.tvTopLine.setBackgroundColor(context.getResources().getColor(R.color.shopcart_servicelist_bg_gray));//灰色线条
            viewHolder.tvAcceptTime.setTextColor(context.getResources().getColor(R.color.trace_un_first));
            viewHolder.tvAcceptStation.setTextColor(context.getResources().getColor(R.color.trace_un_first));
        }

        // Text is filled after styling for every view type, from the entry at the same position.
        viewHolder.bindHolder(mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * newData must be non-null because addAll reads it. The type is stored before
     * notifyDataSetChanged, so every rebound row reads the new type. For example, three refund
     * tracks with REFUND_STATE_TYPE give three rows showing createTime and content.
     */
    public void setNewData(List<Track> newData, int type) {
        this.type = type;
        if (mData.size() > 0) {
            mData.clear();
        }
        mData.addAll(newData);
        notifyDataSetChanged();
    }

    /**
     * Trace for size 3: position 0 gives TYPE_TOP; position 1 has 1+1<3, so TYPE_BOTTOM; position
     * 2 has 2+1==3, so TYPE_BASE. With size 1, position 0 is TYPE_TOP and takes the single-entry
     * branch. TYPE_NORMAL is returned only for positions at or beyond the list size.
     */
    @Override
    public int getItemViewType(int position) {
        //第一个条目
        if (position == 0) {
            return TYPE_TOP;

        } else if (position + 1 < mData.size()) {//中间的条目
            return TYPE_BOTTOM;
        } else if (position + 1 == mData.size()) {//最后一个条目
            return TYPE_BASE;
        } else {
            return TYPE_NORMAL;
        }
    }

    /**
     * Non-static inner class so bindHolder can read the adapter's type field.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvAcceptTime;
        private TextView tvAcceptStation;
        private TextView tvTopLine;
        private TextView tvBottomLine;
        private ImageView imgDot;
        private View bgView;

        public ViewHolder(View view) {
            super(view);
            tvAcceptTime = (TextView) view.findViewById(R.id.tvAcceptTime);
            tvAcceptStation = (TextView) view.findViewById(R.id.tvAcceptStation);
            tvTopLine = (TextView) view.findViewById(R.id.tvTopLine);
            tvBottomLine = (TextView) view.findViewById(R.id.tvBottomLine);
            imgDot = (ImageView) view.findViewById(R.id.imgDot);
            bgView = view.findViewById(R.id.bg_view);
        }

        public void bindHolder(Track orderTrack) {

            if (type == INFORMATION_TYPE) {
                tvAcceptTime.setText(orderTrack.getLgtime());
                tvAcceptStation.setText(orderTrack.getLgdesc());
            } else if (type == REFUND_STATE_TYPE) {
                tvAcceptTime.setText(orderTrack.getCreateTime());
                tvAcceptStation.setText(orderTrack.getContent());
            }

        }
    }
}
