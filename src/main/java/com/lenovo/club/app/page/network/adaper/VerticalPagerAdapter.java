/*
 * Pages through NetWork entries, inflating one ListCellMapNetworkBinding per page, and its path
 * and phone buttons report the entry and its position to OnNetworkClick. setData copies the given
 * entries into an internal list. Because getItemPosition returns POSITION_NONE,
 * notifyDataSetChanged makes the ViewPager destroy and recreate every page, so new data always
 * appears. instantiateItem adds each page's root view to the container and returns it as the page
 * key, isViewFromObject matches by equality, and destroyItem removes it.
 */
package com.lenovo.club.app.page.network.adaper;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.lenovo.club.app.R;
import com.lenovo.club.app.databinding.ListCellMapNetworkBinding;
import com.lenovo.club.app.util.ExtKt;
import com.lenovo.club.network.NetWork;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class VerticalPagerAdapter extends PagerAdapter {
    private List<NetWork> netWorks = new ArrayList<>();
    private OnNetworkClick onNetworkClick;

    public VerticalPagerAdapter(OnNetworkClick onNetworkClick) {
        this.netWorks.clear();
        this.onNetworkClick = onNetworkClick;
    }

    public interface OnNetworkClick {
        void onPath(NetWork netWork, int position);

        void onPhone(NetWork netWork, int position);
    }

    @Override
    public int getCount() {
        return netWorks.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view.equals(o);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The page title numbers entries from 1, so position 0 shows as 1 in the
        // text_network_title format.
        final NetWork netWork = netWorks.get(position);
        ListCellMapNetworkBinding dataBinding = ListCellMapNetworkBinding.inflate(LayoutInflater.from(container.getContext()), container, false);
        dataBinding.tvNetworkDistance.setText(container.getContext()
                .getResources()
                .getString(R.string.tv_gallery_network_distance, ExtKt.valueOrEmpty(netWork.getDistance())));

        dataBinding.tvNetworkTitle.setText(container.getContext().getResources().getString(R.string.text_network_title,
                (position + 1), ExtKt.valueOrEmpty(netWork.getStationname())));

        dataBinding.tvNetworkContent.setText(ExtKt.valueOrEmpty(netWork.getAddress()));

        // Joins the service time and its description with two spaces: both present gives "time
        // desc", only a description leaves two leading spaces, and neither gives an empty text.
        StringBuilder servicetime = new StringBuilder();
        if (!TextUtils.isEmpty(netWork.getServicetime())) {
            servicetime.append(netWork.getServicetime());
        }
        if (!TextUtils.isEmpty(netWork.getServicetime_desc())) {
            servicetime.append("  ");
            servicetime.append(netWork.getServicetime_desc());
        }
        dataBinding.tvNetworkTime.setText(servicetime.toString());

        dataBinding.llMapPath.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback is called without a null check, so the constructor must receive a
                // non-null OnNetworkClick.
                onNetworkClick.onPath(netWork, position);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        dataBinding.llMapPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onNetworkClick.onPhone(netWork, position);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        container.addView(dataBinding.getRoot());
        return dataBinding.getRoot();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        container.removeView(view);
    }

    public void setData(List<NetWork> netWorks) {
        // A null list is ignored and the current pages stay, while an empty list clears every
        // page.
        if (netWorks==null) {
            return;
        }
        this.netWorks.clear();
        // Entries are copied into the adapter's own list, so later changes to the caller's list do
        // not affect paging until setData is called again.
        this.netWorks.addAll(netWorks);
        notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;//返回POSITION_NONE值即可刷新
    }
}
