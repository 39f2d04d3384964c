/*
 * Shows each Consignee of the adapter's data as one row of item_order_address_layout. Each row has
 * a checkbox set from isSelect, the name, the phone masked when it matches the mobile pattern, a
 * default tag shown only when getIsdefault is 1, and the joined address text.
 */
package com.lenovo.club.app.page.mall.order.address;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.club.app.R;
import com.lenovo.club.app.common.BaseRecyclerAdapter;
import com.lenovo.club.app.common.baseloadmore.SuperViewHolder;
import com.lenovo.club.app.core.util.RexUtils;
import com.lenovo.club.app.util.LoginUtils;
import com.lenovo.club.mall.beans.settlement.Consignee;

public class OrderAddressListAdapter extends BaseRecyclerAdapter<Consignee> {
    @Override
    public void onBindViewData(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof SuperViewHolder){
            showAddressInfo((SuperViewHolder)viewHolder,position);
        }
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(ViewGroup parent, int viewType) {
        // Every row, whatever its view type, is a SuperViewHolder on the same layout.
        return SuperViewHolder.create(parent.getContext(), R.layout.item_order_address_layout, parent);
    }

    private void showAddressInfo(SuperViewHolder viewHolder, int position){
        // With empty data or a null entry, the row is left as it is and may still show the views
        // of an earlier item.
        if (mDatas == null || mDatas.size() ==0) return;
        Consignee consignee = mDatas.get(position);
        if (consignee == null) return;
        String recipient = consignee.getName();
        String phone = consignee.getMobile();
        String province = consignee.getProvinceCode();
        String city = consignee.getCityCode();
        String county = consignee.getCountyCode();
        String township = consignee.getTownshipCode();
        String addressDetail = consignee.getAddress();

        CheckBox mCheck = (CheckBox) viewHolder.getView(R.id.order_address_item_tag);
        TextView mNameTv = (TextView) viewHolder.getView(R.id.order_address_name);
        TextView mNumberTv = (TextView) viewHolder.getView(R.id.order_address_phone);
        TextView mDefaultTv = (TextView) viewHolder.getView(R.id.order_address_tag);
        TextView mAddressTv = (TextView) viewHolder.getView(R.id.order_address_detail);

        mCheck.setChecked(consignee.isSelect());
        // An empty name or phone clears the view's text.
        if (!TextUtils.isEmpty(recipient)) {
            mNameTv.setText(recipient);
        } else {
            mNameTv.setText("");
        }
        if (!TextUtils.isEmpty(phone)) {
            // Only numbers matching the mobile pattern are masked; other values are shown as they
            // are.
            if (RexUtils.isMobile(phone)) {
                phone = LoginUtils.getInstance().proguardMobile(phone);
            }
            mNumberTv.setText(phone);
        } else {
            mNumberTv.setText("");
        }

        if (consignee.getIsdefault() == 1) {
            mDefaultTv.setVisibility(View.VISIBLE);
        } else {
            mDefaultTv.setVisibility(View.GONE);
        }

        // The parts are joined in order with no separator, and empty parts are skipped; for
        // example, a missing township goes straight from the county to the detail.
        String addressStr = "";
        if (!TextUtils.isEmpty(province)) {
            addressStr = addressStr + province;
        }
        if (!TextUtils.isEmpty(city)) {
            addressStr = addressStr + city;
        }
        if (!TextUtils.isEmpty(county)) {
            addressStr = addressStr + county;
        }
        if (!TextUtils.isEmpty(township)) {
            addressStr = addressStr + township;
        }
        if (!TextUtils.isEmpty(addressDetail)) {
            addressStr = addressStr + addressDetail;
        }
        mAddressTv.setText(addressStr);
    }
}
