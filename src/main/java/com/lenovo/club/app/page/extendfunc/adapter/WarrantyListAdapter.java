/*
 * Fills each row of a RecyclerView list of Warranty records, using rows made from
 * item_warranty_list. The record's status (0, 1 or 2) decides which parts of the row show: the
 * not-yet button, the gotten panel, or the worked panel with its flag image. Each click handler
 * logs an event to ClubMonitor, then opens a mall web page or copies the serial, then reports the
 * click to the Sensors tracker. After the status switch, the title, order number, serial, date and
 * thumbnail are filled for every status. The serial block runs last and can override the
 * copy-button visibility that the switch chose.
 */
package com.lenovo.club.app.page.extendfunc.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.common.BaseRecyclerAdapter;
import com.lenovo.club.app.common.baseloadmore.SuperViewHolder;
import com.lenovo.club.app.pageinfo.ClubMonitor;
import com.lenovo.club.app.pageinfo.EventType;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.general.Warranty;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import play.club.clubtag.utils.ImageLoaderUtils;

public class WarrantyListAdapter extends BaseRecyclerAdapter<Warranty> {
    /**
     * Status codes compared against Warranty.getStatus(); any other value falls to the switch's
     * default branch.
     */
    private static final int WARRANTY_NOT_YET = 0;
    private static final int WARRANTY_HAVE_GOTTEN = 1;
    private static final int WARRANTY_HAVE_WORKED = 2;

    public WarrantyListAdapter() {
        // Points the inherited _noMoreText field at the loading_no_more_empty_string resource.
        _noMoreText = R.string.loading_no_more_empty_string;
    }

    @Override
    public void onBindViewData(RecyclerView.ViewHolder holder, int position) {

        // mDatas is inherited from the base adapter, so position must lie within its current size.
        final Warranty warranty = mDatas.get(position);
        // The cast holds because getViewHolder below always returns a SuperViewHolder.
        SuperViewHolder viewHolder = (SuperViewHolder) holder;
        TextView mTvCopySN = viewHolder.getView(R.id.tv_warranty_copy_sn);
        TextView mTvNotYetBtn = viewHolder.getView(R.id.tv_not_yet_get_btn);
        RelativeLayout mRlHaveGetWarranty = viewHolder.getView(R.id.rl_have_gotten);
        RelativeLayout mRlHavaWorkedWarranty = viewHolder.getView(R.id.rl_have_worked);
        ImageView mIvStatus = viewHolder.getView(R.id.iv_warranty_flag);
        final TextView mTvSn = viewHolder.getView(R.id.tv_warranty_device_sn);
        TextView mTvCheckWarrantyDetail = viewHolder.getView(R.id.tv_check_warranty_detail);
        final ImageView mIvDevicePic = viewHolder.getView(R.id.iv_warranty_device_pic);

        int warrantyistatus = warranty.getStatus();
        // Rows are recycled, so each handled status sets all five visibilities itself; a leftover
        // state from an earlier row must not show through.
        switch (warrantyistatus) {
            case WARRANTY_NOT_YET:

                mTvCopySN.setVisibility(View.GONE);
                mTvNotYetBtn.setVisibility(View.VISIBLE);
                mRlHaveGetWarranty.setVisibility(View.GONE);
                mRlHavaWorkedWarranty.setVisibility(View.GONE);
                mIvStatus.setVisibility(View.GONE);
                // A new listener captures this row's final warranty, so a recycled button never
                // opens an earlier record's order page.
                mTvNotYetBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClubMonitor.getMonitorInstance().eventAction("warrantyForOneYear", EventType.Click, true);
                        UIHelper.openMallWeb(v.getContext(), warranty.getOrderDetailUrl());
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                break;
            case WARRANTY_HAVE_GOTTEN:
                mTvNotYetBtn.setVisibility(View.GONE);
                mIvStatus.setVisibility(View.VISIBLE);
                mIvStatus.setImageResource(R.drawable.iv_warranty_have_gotten);
                mTvCopySN.setVisibility(View.GONE);
                mRlHaveGetWarranty.setVisibility(View.VISIBLE);
                mRlHavaWorkedWarranty.setVisibility(View.GONE);

                break;
            case WARRANTY_HAVE_WORKED:
                mTvNotYetBtn.setVisibility(View.GONE);
                mTvCopySN.setVisibility(View.VISIBLE);
                mIvStatus.setVisibility(View.VISIBLE);
                mIvStatus.setImageResource(R.drawable.iv_warranty_have_worked);
                mRlHaveGetWarranty.setVisibility(View.GONE);
                mRlHavaWorkedWarranty.setVisibility(View.VISIBLE);
                // The detail listener is only attached for status 2; in other statuses an older
                // listener may remain, but its panel is hidden.
                mTvCheckWarrantyDetail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClubMonitor.getMonitorInstance().eventAction("checkWarranty", EventType.Click, true);
                        UIHelper.openMallWeb(v.getContext(), warranty.getSupportUrl());
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                break;
            // An unknown status changes no visibility, so the row keeps whatever the previous bind
            // left.
            default:
                break;
        }

        viewHolder.setText(R.id.tv_warranty_title, warranty.getgName());

        // The order id is turned into a string with String.valueOf and put into the
        // warranty_order_num format; the context is borrowed from the status image view.
        viewHolder.setText(R.id.tv_warranty_order_num, String.format(mIvStatus.getContext().getString(R.string.warranty_order_num), String.valueOf(warranty.getOrderId())));
        // A null or empty serial blanks the text and hides the copy button, even for status 2,
        // where the switch had shown it.
        if (TextUtils.isEmpty(warranty.getSn())) {
            viewHolder.setText(R.id.tv_warranty_device_sn, "");
            mTvCopySN.setVisibility(View.GONE);
        } else {
            viewHolder.setText(R.id.tv_warranty_device_sn, warranty.getSn());
            // Copying is offered only for the worked status; other statuses hide the button.
            if (warranty.getStatus() == WARRANTY_HAVE_WORKED) {
                mTvCopySN.setVisibility(View.VISIBLE);
                // Asks the serial text view to lay out again after the copy button becomes
                // visible.
                mTvSn.requestLayout();
                mTvCopySN.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClubMonitor.getMonitorInstance().eventAction("copyDeviceSn", EventType.Click, true);
                        TDevice.copyTextToBoard(warranty.getSn());
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });

            } else {
                // Hides the copy button for statuses other than 2 when a serial exists, repeating
                // what the switch set for 0 and 1.
                mTvCopySN.setVisibility(View.GONE);
            }
        }
        // The creation time passes through StringUtils.getDateString and is put into the
        // warranty_order_creat_time format.
        viewHolder.setText(R.id.tv_warranty_date_sn, String.format(AppContext.context().getString(R.string.warranty_order_creat_time), StringUtils.getDateString(warranty.getCreateTime())));
        ImageLoaderUtils.displayLocalImage(warranty.getThumbnail(), mIvDevicePic, 0);
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(ViewGroup parent, int viewType) {

        // Builds each row from item_warranty_list inside the parent's context.
        return SuperViewHolder.create(parent.getContext(), R.layout.item_warranty_list, parent);
    }
}
