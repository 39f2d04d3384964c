/*
 * Shows a consignee list in a RecyclerView where one entry can be marked as chosen and a tap
 * reports a different entry to the caller. setNewData swaps in the rows and setCheckItem records
 * the chosen consignee; both refresh every row. onBindViewHolder ticks the checkbox by comparing
 * ids, fills the name, phone and address text, and wires the tap. The caller decides what a tap
 * means: the adapter only moves the tick when setCheckItem is called again.
 */
package com.lenovo.club.app.page.mall.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.club.app.R;
import com.lenovo.club.app.core.util.RexUtils;
import com.lenovo.club.app.util.LoginUtils;
import com.lenovo.club.mall.beans.settlement.Consignee;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class DialogAddressListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<Consignee> mData;
    private OnItemClickListener listener;
    /**
     * The entry whose id gets a ticked checkbox; null means no row is ticked.
     */
    private Consignee checkedConsignee;

    public DialogAddressListAdapter(Context context, OnItemClickListener listener){
        this.mContext = context;
        this.listener = listener;
        // Starts empty so getItemCount returns 0 until setNewData is given a non-empty list.
        this.mData = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.item_settlement_dialog_address_layout, null);
        return new ConsigneeHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ConsigneeHolder consigneeHolder = (ConsigneeHolder) holder;
        Consignee consignee = mData.get(position);
        // A null entry returns before anything is set, so the holder keeps whatever it showed
        // last.
        if(consignee == null){
            return;
        }
        if(checkedConsignee != null){
            String existId = checkedConsignee.getId();
            String thisId = consignee.getId();
            // Ids must match and neither may be empty, so two consignees with empty ids never
            // count as the same entry.
            if(!TextUtils.isEmpty(existId) && !TextUtils.isEmpty(thisId) && existId.equals(thisId)){
                consigneeHolder.mCheckBox.setChecked(true);
            } else {
                consigneeHolder.mCheckBox.setChecked(false);
            }
        } else {
            consigneeHolder.mCheckBox.setChecked(false);
        }

        consigneeHolder.mName.setText(consignee.getName());
        String phone = consignee.getMobile();
        // Only a value that RexUtils.isMobile accepts goes through proguardMobile; any other value
        // is shown as stored.
        if (RexUtils.isMobile(phone)) {
            phone = LoginUtils.getInstance().proguardMobile(phone);
        }
        consigneeHolder.mPhone.setText(phone);

        String provinceCode = consignee.getProvinceCode();
        String cityCode = consignee.getCityCode();
        String countyCode = consignee.getCountyCode();
        String townshipCode = consignee.getTownshipCode();
        String address = consignee.getAddress();
        // Codes and address are joined with no separator, and null or empty parts become "". For
        // example, provinceCode "A", cityCode null and address "B" give "AB".
        StringBuilder builder = new StringBuilder();
        builder.append(TextUtils.isEmpty(provinceCode) ? "" : provinceCode);
        builder.append(TextUtils.isEmpty(cityCode) ? "" : cityCode);
        builder.append(TextUtils.isEmpty(countyCode) ? "" : countyCode);
        builder.append(TextUtils.isEmpty(townshipCode) ? "" : townshipCode);
        builder.append(TextUtils.isEmpty(address) ? "" : address);

        consigneeHolder.mDetail.setText(builder.toString());
        consigneeHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the row that is already ticked does nothing, so the listener only hears
                // about a different consignee. The SensorsData click tracking still runs.
                if(listener != null && !consigneeHolder.mCheckBox.isChecked()){
                    listener.onItemClick(consignee);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void setNewData(List<Consignee> data){
        // A null or empty list is ignored, so the rows shown before stay. A non-empty list is kept
        // by reference, not copied.
        if(data != null && data.size() > 0){
            this.mData = data;
            notifyDataSetChanged();
        }
    }

    public void setCheckItem(Consignee consignee){
        // Passing null clears the tick. Every row is rebound because the old and new ticked rows
        // are not tracked by position.
        this.checkedConsignee = consignee;
        notifyDataSetChanged();
    }

    public interface OnItemClickListener{
        void onItemClick(Consignee consignee);
    }

    /**
     * Looks up the row's views once when the holder is built, so binding does not search the view
     * tree again.
     */
    static class ConsigneeHolder extends RecyclerView.ViewHolder {
        private CheckBox mCheckBox;
        private TextView mName;
        private TextView mPhone;
        private TextView mTag;
        private TextView mDetail;

        public ConsigneeHolder(@NonNull View itemView) {
            super(itemView);
            initView();
        }

        private void initView(){
            mCheckBox = (CheckBox) itemView.findViewById(R.id.settlement_address_item_tag);
            mName = (TextView) itemView.findViewById(R.id.settlement_address_name);
            mPhone = (TextView) itemView.findViewById(R.id.settlement_address_phone);
            mTag = (TextView) itemView.findViewById(R.id.settlement_address_tag);
            mDetail = (TextView) itemView.findViewById(R.id.settlement_address_detail);
        }
    }
}
