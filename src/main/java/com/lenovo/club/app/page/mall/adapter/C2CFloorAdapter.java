/*
 * Renders floors, each a titled section holding a nested two-column grid of cells from
 * C2CCellAdapter and an optional "more" link. Each bind creates a new layout manager and cell
 * adapter for that floor's cells. The divider decoration is added only once per nested view, even
 * when that view is recycled.
 */
package com.lenovo.club.app.page.mall.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.club.app.R;
import com.lenovo.club.app.common.baseloadmore.ItemDivider;
import com.lenovo.club.app.common.baseloadmore.SuperViewHolder;
import com.lenovo.club.app.pageinfo.ClubMonitor;
import com.lenovo.club.app.pageinfo.EventType;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.ctc.CellBean;
import com.lenovo.club.ctc.FloorBean;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

public class C2CFloorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<FloorBean> mDatas;
    private Context mContext;
    public C2CFloorAdapter(Context context, List<FloorBean> datas) {
        this.mContext = context;
        // A null or empty list leaves mDatas null, so getItemCount returns 0.
        if (datas != null && datas.size() > 0){
            mDatas = datas;
        }
    }
    @Override
    public SuperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return SuperViewHolder.create(mContext, R.layout.c2c_floor_layout, parent);
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SuperViewHolder viewHolder = (SuperViewHolder) holder;
        showItemInfo(viewHolder, position);
    }
    private void showItemInfo(SuperViewHolder holder, int position){
        final FloorBean floorBean = mDatas.get(position);
        List<CellBean> cells = floorBean.getCellList();
        TextView titleView = (TextView)holder.getView(R.id.c2c_cell_title);
        titleView.setText(floorBean.getName());
        RecyclerView cellsLayout = (RecyclerView)holder.getView(R.id.c2c_cell_rv);
        LinearLayout moreView = (LinearLayout)holder.getView(R.id.c2c_floor_more);
        cellsLayout.setLayoutManager(new GridLayoutManager(holder.itemView.getContext(), 2));
        // Recycled holders keep their decorations, so this check stops a divider from being added
        // again on every rebind.
        if (cellsLayout.getItemDecorationCount() == 0) {
            cellsLayout.addItemDecoration(new ItemDivider());
        }
        // The floor's own list is handed over, so C2CCellAdapter may append a null to it. After
        // the first bind the list is even, so rebinding the same floor adds no more padding.
        C2CCellAdapter c2CCellAdapter = new C2CCellAdapter(mContext, cells);
        cellsLayout.setAdapter(c2CCellAdapter);
        // Without a URL the "more" link is hidden and any click listener is cleared.
        if (TextUtils.isEmpty(floorBean.getUrl())){
            moreView.setVisibility(View.GONE);
            holder.getView(R.id.c2c_floor_rl).setOnClickListener(null);
        }else {
            moreView.setVisibility(View.VISIBLE);
            holder.getView(R.id.c2c_floor_rl).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The monitor event is recorded before the floor URL opens in the mall web
                    // view.
                    ClubMonitor.getMonitorInstance().eventAction("openC2CFloorMore", EventType.Click, true);
                    UIHelper.openMallWeb(mContext, floorBean.getUrl());
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }
    @Override
    public int getItemCount() {
        return mDatas != null ? mDatas.size() : 0;
    }
}
