/*
 * Abstract holder for device rows; each subclass fills itself from a membership device, its home
 * module, a MultiInfoHelper type and the adapter position.
 */
package com.lenovo.club.app.page.home.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.club.app.pageinfo.modle.MultiInfoHelper;
import com.lenovo.club.general.MemberShipDevice;
import com.lenovo.club.home.HomeModule;

public abstract class BaseDeviceHolder extends RecyclerView.ViewHolder {

    public BaseDeviceHolder(View itemView) {
        super(itemView);
    }

    public abstract void bindData(MemberShipDevice device, HomeModule module, MultiInfoHelper.TYPE type, int pos);

}
