/*
 * Binds each consignee record into a row of the settlement address list. The RecyclerView base
 * class calls getViewHolder to inflate a row and onBindViewData to fill it, and onBindViewData
 * passes the work to showAddressInfo. Each row shows the selected marker, a completion tip, the
 * name, a masked mobile number, the default tag and one joined address line. The edit icon
 * forwards the record to the registered OnEditClickListener. setPageType switches divider handling
 * between the settlement page (0) and its address-picker dialog (1), so it should be set before
 * rows bind.
 */
package com.lenovo.club.app.page.mall.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.club.app.R;
import com.lenovo.club.app.common.BaseRecyclerAdapter;
import com.lenovo.club.app.common.baseloadmore.SuperViewHolder;
import com.lenovo.club.app.core.util.RexUtils;
import com.lenovo.club.app.service.mall.model.Consignee;
import com.lenovo.club.app.util.LoginUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * Describe:地址列表展示
 */
public class MallSettlementAddressListAdapter extends BaseRecyclerAdapter<Consignee> {
    private int pageType = 0;

    @Override
    public void onBindViewData(RecyclerView.ViewHolder holder, int position) {
        // Only SuperViewHolder rows are filled, which matches getViewHolder, the only place
        // holders are created.
        if (holder instanceof SuperViewHolder) {
            SuperViewHolder superViewHolder = (SuperViewHolder) holder;
            showAddressInfo(superViewHolder, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(ViewGroup parent, int viewType) {
        return SuperViewHolder.create(parent.getContext(), R.layout.item_settlement_address_layout, parent);
    }

    private void showAddressInfo(SuperViewHolder viewHolder, int position) {
        // Returns without binding when the list is null or empty; a null entry at this position is
        // skipped just below.
        if (mDatas == null || mDatas.isEmpty()) return;
        final Consignee consignee = mDatas.get(position);
        if (consignee == null) return;
        int isdefault = consignee.getIsdefault();

        String name = consignee.getName();
        String mobile = consignee.getMobile();
        String provinceCode = consignee.getProvinceCode();
        String cityCode = consignee.getCityCode();
        String countyCode = consignee.getCountyCode();
        String townshipCode = consignee.getTownshipCode();
        String address = consignee.getAddress();

        // The selected flag drives the item tag marker: VISIBLE when getSelect is true, and GONE
        // (taking no space) otherwise.
        if (consignee.getSelect()) {
            viewHolder.getView(R.id.settlement_address_item_tag).setVisibility(View.VISIBLE);
        } else {
            viewHolder.getView(R.id.settlement_address_item_tag).setVisibility(View.GONE);
        }

        viewHolder.getView(R.id.settlement_address_tip).setVisibility(consignee.getNeedComplete() ? View.VISIBLE : View.GONE);
        if (!TextUtils.isEmpty(name)) {
            ((TextView) viewHolder.getView(R.id.settlement_address_name)).setText(name);
        }
        // Numbers that RexUtils.isMobile accepts are shown masked through proguardMobile; any
        // other non-empty value is shown as stored.
        if (!TextUtils.isEmpty(mobile)) {
            ((TextView) viewHolder.getView(R.id.settlement_address_phone)).setText(
                    RexUtils.isMobile(mobile) ? LoginUtils.getInstance().proguardMobile(mobile) : mobile);
        }
        // Only isdefault equal to 1 shows the default tag; 0 or any other value hides it.
        if (isdefault == 1) {
            ((TextView) viewHolder.getView(R.id.settlement_address_tag)).setVisibility(View.VISIBLE);
        } else {
            ((TextView) viewHolder.getView(R.id.settlement_address_tag)).setVisibility(View.GONE);
        }
        // Null or empty parts become "" and the parts are joined with no separator. For example,
        // province "A", city null, county "C", township "" and address "D" gives "ACD".
        String addressDetail = (TextUtils.isEmpty(provinceCode) ? "" : provinceCode) +
                (TextUtils.isEmpty(cityCode) ? "" : cityCode) +
                (TextUtils.isEmpty(countyCode) ? "" : countyCode) +
                (TextUtils.isEmpty(townshipCode) ? "" : townshipCode) +
                (TextUtils.isEmpty(address) ? "" : address);
        ((TextView) viewHolder.getView(R.id.settlement_address_detail)).setText(addressDetail);

        // consignee is final, so the anonymous listener captures the record of this bind; each
        // rebind of a recycled view sets a new listener over the old one.
        viewHolder.getView(R.id.settlement_address_edit_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onConsigneeEdit(consignee);
                }
                // Click tracking runs whether or not an edit listener is set.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // In the dialog layout the fragment divider is hidden and the dialog divider is shown
        // under every row but the last. For example, with 3 addresses only position 2 has no
        // dialog divider.
        if (pageType == 1) {
            viewHolder.getView(R.id.v_divider_fragment).setVisibility(View.GONE);
            viewHolder.getView(R.id.v_divider_dialog).setVisibility(View.VISIBLE);
            if (position == mDatas.size() - 1) {
                viewHolder.getView(R.id.v_divider_dialog).setVisibility(View.GONE);
            }
        }
    }

    /***
     * pageType
     * 0:结算台
     * 1:结算台地址选择弹框
     * **/
    public void setPageType(int type) {
        this.pageType = type;
    }

    /**
     * Optional callback for the edit icon; while it is null, an edit click does nothing beyond
     * tracking.
     */
    private OnEditClickListener listener;

    public void setOnEditClickListener(OnEditClickListener listener) {
        this.listener = listener;
    }

    public interface OnEditClickListener {
        void onConsigneeEdit(Consignee consignee);
    }
}
