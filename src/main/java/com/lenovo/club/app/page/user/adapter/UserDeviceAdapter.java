/*
 * Lists a member's devices as swipeable rows showing a picture, a name and, when a serial exists,
 * an SN or IMEI line with a copy button. The constructor's type chooses the mode: 0 is for unbound
 * devices (swipe action deletes, and a bind button is shown), and any other value is for bound
 * devices (swipe action unbinds, and a warranty claim button may be shown). For each row,
 * handleSwipeEvent first wires the swipe button and row click, then showDeviceData fills the
 * content according to the view type from getItemRealViewType. Clicks go to an optional
 * OnClickToRequestListener with a REQUEST_TYPE_* code and the row's device.
 */
package com.lenovo.club.app.page.user.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.club.app.R;
import com.lenovo.club.app.common.BaseRecyclerAdapter;
import com.lenovo.club.app.common.baseloadmore.SuperViewHolder;
import com.lenovo.club.app.page.user.userinfo.SwipeMenuLayout;
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.general.MemberShipDevice;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import play.club.clubtag.utils.ImageLoaderUtils;

public class UserDeviceAdapter extends BaseRecyclerAdapter<MemberShipDevice> {
    // 用户中心的设备类型
    public static final int TYPE_BIND = 1111;
    // 未绑定设置的设备类型
    public static final int TYPE_PREBIND = 2222;


    /**
     * The REQUEST_TYPE_* codes are the first argument of onClickToRequest: UNTYING and DELETE come
     * from the confirmed swipe button, BIND from the bind button, and WARRANTY from the claim
     * button.
     */
    public static final int REQUEST_TYPE_UNTYING = 1001;

    public static final int REQUEST_TYPE_BIND = 1002;

    public static final int REQUEST_TYPE_DELETE = 1003;

    public static final int REQUEST_TYPE_WARRANTY = 1004;

    private final Context context;
    // 已绑定或者未绑定
    private final int type;


    public UserDeviceAdapter(Context context, int type) {
        _noMoreText = R.string.loading_no_more_empty_string;
        this.context = context;
        this.type = type;
    }

    @Override
    public int getItemRealViewType(int position) {
        // Only positions inside mDatas are device rows: with 3 devices, positions 0–2 get
        // TYPE_PREBIND (type 0) or TYPE_BIND (any other type), and position 3 is left to the base
        // class.
        if (position < mDatas.size()) {
            return type == 0 ? TYPE_PREBIND : TYPE_BIND;
        }
        return super.getItemRealViewType(position);
    }

    @Override
    public void onBindViewData(RecyclerView.ViewHolder holder, int position) {
        // Assumes getViewHolder's SuperViewHolder. The content branch uses the holder's view type
        // instead of reading type again.
        SuperViewHolder superHolder = (SuperViewHolder) holder;
        handleSwipeEvent(superHolder, position);
        showDeviceData(holder.getItemViewType(), superHolder, position);
    }

    private void showDeviceData(final int viewType, SuperViewHolder holder, int position) {
        final MemberShipDevice device = mDatas.get(position);
        ImageLoaderUtils.displayLocalImage(device.getProductPic(), (ImageView) holder.getView(R.id.user_device_item_iv), R.drawable.color_img_default);
        ((TextView) holder.getView(R.id.user_device_item_title)).setText(device.getProductName());
        // With no serial, the description, the copy button and, in prebind mode, the bind button
        // are made INVISIBLE, so their layout space is kept. Otherwise deviceType 2 selects the
        // IMEI label and any other value selects the SN label, each formatted with the serial.
        if (TextUtils.isEmpty(device.getDeviceSn())) {
            ((TextView) holder.getView(R.id.user_device_item_decs_tv)).setVisibility(View.INVISIBLE);
            holder.getView(R.id.user_device_item_copy_tv).setVisibility(View.INVISIBLE);
            if (viewType == TYPE_PREBIND)
                holder.getView(R.id.user_device_item_bind_tv).setVisibility(View.INVISIBLE);
        } else {
            ((TextView) holder.getView(R.id.user_device_item_decs_tv)).setVisibility(View.VISIBLE);
            ((TextView) holder.getView(R.id.user_device_item_decs_tv)).setText(
                    (context.getResources()).getString(device.getDeviceType() == 2 ?
                                    R.string.tv_user_device_item_imei :
                                    R.string.tv_user_device_item_sn,
                            device.getDeviceSn()));
            holder.getView(R.id.user_device_item_copy_tv).setVisibility(View.VISIBLE);
            // The listener is replaced on each bind and captures this row's device, so a reused
            // holder copies the serial of the device it currently shows.
            holder.getView(R.id.user_device_item_copy_tv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TDevice.copyTextToBoard(device.getDeviceSn(), context.getResources().getString(R.string.device_copy_success));
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
            // In bound mode the same bind_tv view is controlled by the warranty branch below
            // instead.
            if (viewType == TYPE_PREBIND) {
                holder.getView(R.id.user_device_item_bind_tv).setVisibility(View.VISIBLE);
                holder.getView(R.id.user_device_item_bind_tv).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            listener.onClickToRequest(REQUEST_TYPE_BIND, device);
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                });
            }
        }
        // The tag text appears in both modes. Only bound rows also turn bind_tv into a claim
        // button labelled 立即领取 that sends REQUEST_TYPE_WARRANTY.
        if (device.isCanRetrieveWarranty()) {
            TextView warrantyText = (TextView) holder.getView(R.id.user_device_item_tag);
            warrantyText.setVisibility(View.VISIBLE);
            warrantyText.setText(device.getRetrieveWarrantyText());
            if (viewType == TYPE_BIND) {
                TextView warrantyButton = (TextView) holder.getView(R.id.user_device_item_bind_tv);
                warrantyButton.setText("立即领取");
                warrantyButton.setVisibility(View.VISIBLE);
                warrantyButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            listener.onClickToRequest(REQUEST_TYPE_WARRANTY, device);
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                });
            }
        } else {
            // Only bound rows hide bind_tv here, because in prebind mode the serial check above
            // has already set its visibility.
            holder.getView(R.id.user_device_item_tag).setVisibility(View.INVISIBLE);
            if (viewType == TYPE_BIND) {
                holder.getView(R.id.user_device_item_bind_tv).setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Runs a two-step swipe action. The first tap on the revealed button switches its text to the
     * confirm label, and a tap while that label is showing sends DELETE in mode 0 or UNTYING
     * otherwise. It also sends taps on the row body to onItemClick.
     */
    private void handleSwipeEvent(SuperViewHolder holder, final int pos) {
        final MemberShipDevice device = mDatas.get(pos);
        final TextView view = (TextView) holder.getView(R.id.user_device_item_btn);
        final SwipeMenuLayout swipeMenuLayout = (SwipeMenuLayout) holder.getView(R.id.sml);
        // deviceType 3 rows get no action button, though the swipe listener and click handlers are
        // still set.
        if (device.getDeviceType() == 3) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
        final String initialTv;
        final String confirmTv;
        if (type == 0) {
            initialTv = context.getResources().getString(R.string.tv_user_device_item_swipe_initial_delete);
            confirmTv = context.getResources().getString(R.string.tv_user_device_item_swipe_confirm_delete);
        } else {
            initialTv = context.getResources().getString(R.string.tv_user_device_item_swipe_initial_unbind);
            confirmTv = context.getResources().getString(R.string.tv_user_device_item_swipe_confirm_unbind);
        }

        // Each time the menu opens, the label goes back to the initial text, so a confirm step
        // left from an earlier swipe needs two taps again.
        swipeMenuLayout.setOnStatusChangedListener(new SwipeMenuLayout.OnStatusChangedListener() {
            @Override
            public void onStatusChanged(boolean isClosed) {

                if (!isClosed) {
                    view.setText(initialTv);
                }
            }
        });

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view1) {
                // The confirm state is kept only in the button text, compared here with the
                // confirm label.
                if (TextUtils.equals(view.getText(), confirmTv)) {
                    if (listener != null) {
                        listener.onClickToRequest(type == 0 ? REQUEST_TYPE_DELETE : REQUEST_TYPE_UNTYING, device);
                    }
                } else {
                    // The width is read before the text changes so the new label's width can be
                    // compared with it. For example, 120 px before and 160 px after expands the
                    // menu to 160, while a label that is no wider leaves it as it is.
                    final int width = view.getMeasuredWidth();
                    view.setText(confirmTv);
                    view.measure(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
                    final int measuredWidth = view.getMeasuredWidth();
                    if (measuredWidth > width) {
                        swipeMenuLayout.smoothExpand(measuredWidth);
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view1);
            }
        });

        holder.getView(R.id.user_device_item_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view1) {
                if (listener != null) {
                    // pos is the position captured when this row was bound.
                    listener.onItemClick(pos, device);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view1);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(ViewGroup parent, int viewType) {
        // Both device view types inflate user_device_bind_item, and the modes differ only in what
        // showDeviceData shows or hides.
        return SuperViewHolder.create(context, R.layout.user_device_bind_item, parent);
    }

    /**
     * Optional. Every handler that uses it checks for null first, so without a listener those
     * clicks only trigger tracking.
     */
    private OnClickToRequestListener listener;

    public void setOnClickToRequestListener(OnClickToRequestListener listener) {
        this.listener = listener;
    }

    /**
     * onClickToRequest receives a REQUEST_TYPE_* code, and onItemClick receives the position
     * captured at bind time.
     */
    public interface OnClickToRequestListener {
        void onClickToRequest(int type, MemberShipDevice deviceItem);

        void onItemClick(int pos, MemberShipDevice deviceItem);
    }
}
