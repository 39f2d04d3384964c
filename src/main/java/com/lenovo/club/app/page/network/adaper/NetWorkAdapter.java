/*
 * Renders a list of NetWork service points on top of BaseListAdapter. getRealView reuses or
 * creates a ButterKnife-bound ViewHolder, then doSwitch fills in the row for the base class's
 * mDatas entry. The distance is shown only when fine location permission counts as granted.
 * Tapping the phone icon passes the row's phone number to the OnPhone callback registered through
 * setOnPhone.
 */
package com.lenovo.club.app.page.network.adaper;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lenovo.club.app.R;
import com.lenovo.club.app.common.BaseListAdapter;
import com.lenovo.club.network.NetWork;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class NetWorkAdapter extends BaseListAdapter<NetWork> {

    private OnPhone onPhone; // 定义一个手机回调

    public void setOnPhone(OnPhone onPhone) {
        this.onPhone = onPhone;
    }

    public interface OnPhone {
        void onPhone(String phone);
    }

    @Override
    protected View getRealView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled view without a holder tag is inflated again instead of being cast, which
        // would fail.
        if (convertView == null || convertView.getTag() == null) {
            convertView = getLayoutInflater(parent.getContext()).inflate(R.layout.list_cell_network, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The row is rebound on every call, including its click listener, so recycled views always
        // show the current item.
        doSwitch(parent.getContext(), holder, position);
        return convertView;
    }

    static
    class ViewHolder {
        @BindView(R.id.tv_network_title)
        TextView tv_network_title;
        @BindView(R.id.tv_network_content)
        TextView tv_network_content;
        @BindView(R.id.tv_network_distance)
        TextView tv_network_distance;
        @BindView(R.id.iv_phone)
        ImageView iv_phone;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    private void doSwitch(Context mcontext, ViewHolder holder, int position) {
        NetWork item = mDatas.get(position);
        holder.tv_network_title.setText(item.getStationname());
        holder.tv_network_content.setText(item.getAddress());
        int currentapiVersion = Build.VERSION.SDK_INT;
        // Below API 23 this stays PERMISSION_GRANTED, so the distance is shown
        // without a runtime check.
        int permission = PackageManager.PERMISSION_GRANTED;
        if (currentapiVersion >= Build.VERSION_CODES.M) {
            try {
                permission = ActivityCompat.checkSelfPermission(mcontext,
                        Manifest.permission.ACCESS_FINE_LOCATION);
            } catch (RuntimeException e) {
                return;
            }
        }
        if (permission == PackageManager.PERMISSION_GRANTED) {
            holder.tv_network_distance.setVisibility(View.VISIBLE);
            holder.tv_network_distance.setText(mcontext.getResources().getString(R.string.tv_network_distance, item.getDistance()));
        } else {
            holder.tv_network_distance.setVisibility(View.GONE);
        }

        // A new listener per bind captures this row's item, so a reused icon reports the current
        // row's phone; with no OnPhone set, the click is only tracked.
        holder.iv_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onPhone != null)
                    onPhone.onPhone(item.getPhone());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }
}
