/*
 * Renders one recharge card entry of an order detail: an optional numbered heading, then rows for
 * the card number, card pwd and expiration date. Each row is hidden when its value is empty. init
 * inflates the layout into this FrameLayout and caches the child views, so setData can bind a
 * RechargeCardInfo afterwards. The number and pwd rows get copy buttons that put the value on the
 * clipboard and report the click to the analytics helper.
 */
package com.lenovo.club.app.page.mall.order.detail.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lenovo.club.app.R;
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.mall.beans.order.RechargeCardInfo;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class RechargeInfoView extends FrameLayout {
    private Context mContext;

    private TextView mTitle;
    private View mFirstView;
    private TextView mFirstKey;
    private TextView mFirstValue;
    private TextView mFirstCopy;
    private View mSecondView;
    private TextView mSecondKey;
    private TextView mSecondCopy;
    private View mExpirationView;
    private TextView mExpirationValue;

    public RechargeInfoView(Context context) {
        super(context);
        init(context);
    }

    public RechargeInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RechargeInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * All three constructors route here, so the cached views exist before setData runs. inflate
     * attaches the layout directly to this view, so the findViewById calls below search the
     * inflated children.
     */
    private void init(Context context) {
        inflate(getContext(), R.layout.item_order_detail_recharge_info, this);
        mContext = context;

        mTitle = findViewById(R.id.charge_title);
        mFirstView = findViewById(R.id.charge_number_layout);
        mFirstKey = findViewById(R.id.charge_first_key);
        mFirstValue = findViewById(R.id.charge_first_value);
        mFirstCopy = findViewById(R.id.charge_first_copy);
        mSecondView = findViewById(R.id.charge_second_layout);
        mSecondKey = findViewById(R.id.charge_second_key);
        mSecondCopy = findViewById(R.id.charge_second_copy);
        mExpirationView = findViewById(R.id.charge_expiration_layout);
        mExpirationValue = findViewById(R.id.charge_third_value);
    }

    /**
     * info must be non-null because it is dereferenced without a check. Every call sets the
     * visibility of the heading and each row, so a reused view keeps no rows left over from
     * earlier data. index is zero-based: index 0 formats "1" into recharge_index_tv.
     */
    public void setData(RechargeCardInfo info, boolean isShowTitle, int index) {
        if (isShowTitle) {
            mTitle.setVisibility(VISIBLE);
            mTitle.setText(getResources().getString(R.string.recharge_index_tv, index + 1));
        } else {
            mTitle.setVisibility(GONE);
        }
        if (TextUtils.isEmpty(info.getCardNumber())) {
            mFirstView.setVisibility(GONE);
        } else {
            mFirstView.setVisibility(VISIBLE);
            mFirstValue.setText(info.getCardNumber());
            // The lambda captures this info and reads getCardNumber() when the button is clicked.
            // Calling setData again replaces the listener.
            mFirstCopy.setOnClickListener(v -> {
                TDevice.copyTextToBoard(info.getCardNumber(),
                        getResources().getString(R.string.copy_success_msg));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }

        if (TextUtils.isEmpty(info.getCardPwd())) {
            mSecondView.setVisibility(GONE);
        } else {
            mSecondView.setVisibility(VISIBLE);
            // The pwd copy button uses the same success message as the number row and reads
            // getCardPwd() from the captured info at click time.
            mSecondCopy.setOnClickListener(v -> {
                TDevice.copyTextToBoard(info.getCardPwd(),
                        getResources().getString(R.string.copy_success_msg));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }

        // The expiration value is shown exactly as received, with no date formatting.
        if (TextUtils.isEmpty(info.getCardExpirationDate())) {
            mExpirationView.setVisibility(GONE);
        } else {
            mExpirationView.setVisibility(VISIBLE);
            mExpirationValue.setText(info.getCardExpirationDate());
        }
    }

}
