/*
 * Lists the user's devices. Each row picks a PC or phone icon and label by device type, shows the
 * display name, and opens the guarantee web page when its link is tapped. Rows are recycled
 * through a ButterKnife-bound ViewHolder kept in the view tag.
 */
package com.lenovo.club.app.page.user.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lenovo.club.app.R;
import com.lenovo.club.app.UrlPath;
import com.lenovo.club.app.common.BaseListAdapter;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.general.UserDevice;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class MyDevicesAdapter extends BaseListAdapter<UserDevice> {

    @Override
    protected View getRealView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A recycled view without a holder tag is treated like no view and inflated fresh, so the
        // cast below is reached only when a tag is present.
        if (convertView == null || convertView.getTag() == null) {
            convertView = getLayoutInflater(parent.getContext()).inflate(R.layout.list_cell_my_device, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        UserDevice data = getItem(position);

        // Type 0 is the PC case; any other value, not just one phone code, takes the phone branch.
        // The device id is formatted into the chosen string resource.
        if (data.getType() == 0) {
            holder.iv_device_img.setImageResource(R.drawable.ic_club_device_pc);
            holder.tv_msg_content.setText(parent.getContext().getResources().getString(R.string.tv_my_device_pc, data.getId()));
        } else {
            holder.iv_device_img.setImageResource(R.drawable.ic_club_device_phone);
            holder.tv_msg_content.setText(parent.getContext().getResources().getString(R.string.tv_my_device_phone, data.getId()));
        }
        holder.tv_contact_name.setText(data.getDisplay_name());
        // Reset on each bind; it uses the parent's context, and the target URL is the same for
        // every row.
        holder.tv_device_guarantee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIHelper.openBrowser(parent.getContext(), UrlPath.GUARANTEE_URL);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.iv_device_img)
        ImageView iv_device_img;
        @BindView(R.id.tv_contact_name)
        TextView tv_contact_name;
        @BindView(R.id.tv_device_guarantee)
        TextView tv_device_guarantee;
        @BindView(R.id.tv_msg_content)
        TextView tv_msg_content;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
