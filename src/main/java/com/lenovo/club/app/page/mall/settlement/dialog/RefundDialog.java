/*
 * Shows a bottom sheet where the user picks one refund reason and can tick a checkbox, then
 * reports the choice back to the OrderChargebackFragment given at construction. The constructor
 * builds and sizes the whole view at once. setContextSort then fills the title, the text and the
 * reason rows from an OrderRefundState. Each reason row, when checked, stores its text in the
 * shared reason field, leaves only that row checked and enables commit. It also ticks the checkbox
 * unless the user has already clicked it. Commit passes the reason, true and the checkbox state to
 * the fragment and closes the sheet.
 */
package com.lenovo.club.app.page.mall.settlement.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lenovo.club.app.R;
import com.lenovo.club.app.page.mall.CancelOrderReasonItem;
import com.lenovo.club.app.page.mall.order.OrderChargebackFragment;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.mall.beans.order.OrderRefundState;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

/**
 * @description: 退货状态选择
 */
public class RefundDialog extends BottomSheetDialog implements View.OnClickListener {
    /**
     * Used only by the debug log in onDetachedFromWindow.
     */
    private static final String TAG = "ShopCartCouponDialog";
    protected Context mContext;
    private View contentView;
    /**
     * 退款原因
     */
    private String reason;
    private TextView tv_refund_dialog_context,tv_refund_dialog_commit,tv_refund_dialog_title;
    private ImageView refund_dialog_close;
    private LinearLayout refund_dialog_reason_list;
    private CheckBox refund_dialog_fallback_checkbox;
    private View mAddToCartView;
    private String orderCode;
    /**
     * Stays true until the user clicks the checkbox. While it is true, choosing a reason ticks the
     * checkbox automatically.
     */
    private boolean isAutoChecked = true;

    /**
     * Receives the result through setRefundContent when commit is clicked.
     */
    private OrderChargebackFragment orderChargebackFragment;

    /**
     * The view is inflated and bound here, so setContextSort can be called right after
     * construction and before show().
     */
    public RefundDialog(OrderChargebackFragment orderChargebackFragment, Context context) {
        super(context, R.style.dialog_phone);
        this.orderChargebackFragment=orderChargebackFragment;
        this.mContext = context;
        initContentView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Posted so it runs after layout, when contentView's parent is the bottom-sheet frame
        // whose CoordinatorLayout params carry the BottomSheetBehavior. setHideable(false) stops a
        // downward drag from hiding the sheet.
        contentView.post(new Runnable() {
            @Override
            public void run() {
                CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) ((View) contentView.getParent()).getLayoutParams();
                CoordinatorLayout.Behavior<View> behavior = params.getBehavior();
                BottomSheetBehavior behaviorBtm = (BottomSheetBehavior) behavior;
                behaviorBtm.setHideable(false);
            }
        });
    }

    private void initContentView() {
        contentView = getLayoutInflater().inflate(R.layout.order_refund_layout, null);
        // If inflation yields nothing, the view fields stay null and no sizing is done.
        if (contentView == null) {
            return;
        }
        // Must come before setBottomSheetBehavior, which needs contentView attached so that its
        // parent and layout params exist.
        setContentView(contentView);
        initView(contentView);
        initData();
        setBottomSheetBehavior();
    }

    private void initData() {

    }

    protected void initView(View view) {
        view.findViewById(R.id.refund_dialog_close).setOnClickListener(this);
        tv_refund_dialog_context = view.findViewById(R.id.tv_refund_dialog_context);
        refund_dialog_close = view.findViewById(R.id.refund_dialog_close);
        tv_refund_dialog_commit = view.findViewById(R.id.tv_refund_dialog_commit);
        tv_refund_dialog_title = view.findViewById(R.id.tv_refund_dialog_title);
        refund_dialog_reason_list = view.findViewById(R.id.refund_dialog_reason_list);
        refund_dialog_fallback_checkbox = view.findViewById(R.id.refund_dialog_fallback_checkbox);
        mAddToCartView = view.findViewById(R.id.refund_dialog_fallback_shopcart);
        tv_refund_dialog_commit.setOnClickListener(this);
        // Commit stays disabled until a reason row is checked, so the commit branch of onClick
        // only runs after reason has been assigned.
        tv_refund_dialog_commit.setEnabled(false);
        refund_dialog_close.setOnClickListener(this);
        refund_dialog_fallback_checkbox.setOnClickListener(this);
    }

    protected void setBottomSheetBehavior() {
        int peekHeight = getPeekHeight();
        // Applying the same value to the content height and the peek height makes the sheet open
        // showing all of its content rather than a partial strip.
        contentView.getLayoutParams().height = peekHeight;
        BottomSheetBehavior from = BottomSheetBehavior.from((View) contentView.getParent());
        from.setPeekHeight(peekHeight);
    }

    protected int getPeekHeight() {
        float screenHeight = TDevice.getScreenHeight(getContext());
        // Keeps four fifths of the screen, truncated. For example, a height of 2000 gives 2000 -
        // 400 = 1600.
        return (int) (screenHeight - screenHeight / 5f);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Logger.debug(TAG, "onDetachedFromWindow--->");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_refund_dialog_commit:
                // The second argument is always true from this dialog. The third is the checkbox
                // state at the moment of commit.
                orderChargebackFragment.setRefundContent(reason, true,refund_dialog_fallback_checkbox.isChecked());
                dismiss();
                break;
            case R.id.refund_dialog_close:
                dismiss();
                break;
            case R.id.refund_dialog_fallback_checkbox:
                // After the user touches the checkbox once, choosing a reason no longer changes
                // it, for the rest of this dialog's life.
                isAutoChecked = false;
                break;
        }
        // Records every click, including the two dismiss branches.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    // 添加原因类别选择控件
    private void addReasonItem(List<String> reasonList) {
        // With a null or empty list no rows are added, so commit stays disabled.
        if(reasonList == null || reasonList.size() == 0) {
            return;
        }
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        for(int i = 0; i < reasonList.size(); i++) {
            String reason = reasonList.get(i);
            // Empty strings get no row, so a row's child index can differ from i. For ["a", "",
            // "b"], the row for "b" has i = 2 but child index 1, which is why the listener's index
            // is taken from the child count.
            if(!TextUtils.isEmpty(reason)) {
                CancelOrderReasonItem item = new CancelOrderReasonItem(mContext);
                item.setData(reason);
                refund_dialog_reason_list.addView(item, lp);
                // Child index of the item just added, for the anonymous listener.
                int finalI = refund_dialog_reason_list.getChildCount() - 1;
                item.setOnCheckedClickListener(new CancelOrderReasonItem.OnCheckedClickListener() {
                    @Override
                    public void onChecked(String reason) {
                        // Unchecks every other row, so at most one reason is checked at a time.
                        refreshCheckedStatus(finalI);
                        RefundDialog.this.reason = reason;
                        if(!tv_refund_dialog_commit.isEnabled()){
                            tv_refund_dialog_commit.setEnabled(true);
                        }
                        // The automatic tick happens only when the box is unticked and the user
                        // has never clicked it.
                        if(!refund_dialog_fallback_checkbox.isChecked() && isAutoChecked) {
                            refund_dialog_fallback_checkbox.setChecked(true);
                        }
                    }
                });
            }
        }
    }
    // 清空当前已选项，重新设置选中项
    private void refreshCheckedStatus(int selection) {
        if(refund_dialog_reason_list != null) {
            for(int i = 0; i < refund_dialog_reason_list.getChildCount(); i++) {
                View child = refund_dialog_reason_list.getChildAt(i);
                // Only reason rows are toggled; a row is checked exactly when its child index
                // equals selection.
                if(child instanceof CancelOrderReasonItem) {
                    ((CancelOrderReasonItem)child).setChecked(i == selection);
                }
            }
        }
    }


    /**
     * A null state changes nothing, so the add-to-cart row keeps the visibility set in the layout.
     */
    public void setContextSort(OrderRefundState orderRefundState,boolean isAddShopCar) {
        if(orderRefundState!=null){
            tv_refund_dialog_context.setText(orderRefundState.getContext());
            tv_refund_dialog_title.setText(orderRefundState.getTitle());
            addReasonItem(orderRefundState.getCategory());
            // isAddShopCar alone decides whether the add-to-cart row with the checkbox is shown.
            if(isAddShopCar){
                mAddToCartView.setVisibility(View.VISIBLE);
            }else {
                mAddToCartView.setVisibility(View.GONE);
            }
        }
    }

}
