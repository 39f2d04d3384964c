/*
 * Shows a bottom-aligned dialog that hosts a CouponAreaFragment, built from the coupon list, ids
 * and discount given to newInstance. onActivityCreated sizes the window. If arguments exist, it
 * adds the child fragment once and registers a local broadcast receiver. When the completion
 * action is broadcast, the receiver calls syncCoupon on the callback and closes the dialog.
 * onDestroyView unregisters the receiver. The introduction text opens a ManualNewDialog as a child
 * dialog.
 */
package com.lenovo.club.app.page.mall.settlement.dialog;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.lenovo.app.apm.sdk.statistic.manager.ApmNodeManager;
import com.lenovo.club.app.R;
import com.lenovo.club.app.page.mall.settlement.CouponAreaFragment;
import com.lenovo.club.app.page.mall.settlement.ReductionModuleCallback;
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.mall.beans.settlement.CouponLists;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class SettlementCouponNewDialog extends DialogFragment implements View.OnClickListener {

    private TextView mIntrodutionTv;
    private ImageView mCloseIv;
    /**
     * Set from newInstance and held only in this field, not in the arguments.
     */
    private ReductionModuleCallback mCallBack;

    /**
     * These keys fill the arguments Bundle, which is handed unchanged to
     * CouponAreaFragment.newInstance.
     */
    public static final String COUPON_LISTS = "couponLists";
    public static final String COUPON_IDS = "couponIds";
    public static final String COUPON_DISCOUNT = "couponDiscount";

    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this,context,intent);
            String broadcastAction = intent.getAction();
            // Must match the action in the IntentFilter registered in onActivityCreated.
            if (TextUtils.equals(broadcastAction, "intent_action_settlement_couponid_complete")) {
                if (mCallBack != null) {
                    mCallBack.syncCoupon();
                }

                // The state-loss variant avoids the exception that dismiss() throws when the
                // broadcast arrives after the host has saved its state.
                dismissAllowingStateLoss();
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_settlement_coupon, container);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mIntrodutionTv = view.findViewById(R.id.tv_coupon_introduction);
        mCloseIv = view.findViewById(R.id.iv_close_btn);
        mCloseIv.setOnClickListener(this);
        RelativeLayout dialogContainer = (RelativeLayout) view.findViewById(R.id.dialog_container);
        // Invisible view used only to hear configuration changes, so the width and height are
        // worked out again after rotation.
        dialogContainer.addView(new View(getContext()) {
            @Override
            protected void onConfigurationChanged(Configuration newConfig) {
                super.onConfigurationChanged(newConfig);
                //由于在横屏下，宽高需要重新设置
                setDialogParams();
            }
        });
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    /**
     * The callback cannot go in a Bundle, so it is set on the instance after the arguments.
     */
    public static SettlementCouponNewDialog newInstance(CouponLists couponLists, ReductionModuleCallback reductionModuleCallback, String couponIds,String couponDiscount) {
        SettlementCouponNewDialog instance = new SettlementCouponNewDialog();
        Bundle arguments = new Bundle();
        arguments.putString(COUPON_IDS, couponIds);
        arguments.putSerializable(COUPON_LISTS, couponLists);
        arguments.putString(COUPON_DISCOUNT,couponDiscount);
        instance.setArguments(arguments);
        instance.setCallBack(reductionModuleCallback);
        return instance;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs before the arguments check, so the window is sized even without arguments.
        setDialogParams();
        Bundle arguments = getArguments();
        // Without arguments there is no introduction listener, no coupon area and no receiver.
        if (arguments != null) {
            mIntrodutionTv.setOnClickListener(this);
            // 添加 区域控件
            addCouponAreaFrg(arguments);
            // 注册广播,优惠券状态变更，关闭该页面
            IntentFilter filter = new IntentFilter("intent_action_settlement_couponid_complete");
            // Registered for the life of this view and removed in onDestroyView.
            LocalBroadcastManager.getInstance(getContext()).registerReceiver(mReceiver, filter);
        }
    }

    /**
     * dialog模式下，设置窗口属性
     */
    private void setDialogParams() {
        final Window window = getDialog().getWindow();
        if (window != null) {
            //设置屏幕底部弹出
            window.setGravity(Gravity.BOTTOM);
            //去掉dialog的边框
            window.setBackgroundDrawable(getContext().getResources().getDrawable(android.R.color.transparent));
            //获取dialog的属性
            WindowManager.LayoutParams lp = window.getAttributes();
            //设置dialog高度
            lp.height = (int) (TDevice.getScreenHeight(getContext())-getContext().getResources().getDimensionPixelOffset(R.dimen.space_133));
            // Width fills the screen. Height is the screen height minus the space_133 offset; for
            // example, 2000 - 300 = 1700 px.
            lp.width = (int) TDevice.getScreenWidth(getContext());   //宽度
            //设置dialog出现消失动画效果
            window.setWindowAnimations(R.style.dialog_animation);
            window.setAttributes(lp);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mReceiver != null) {
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mReceiver);
        }
    }

    /**添加优惠券区域控件对象*/
    private void addCouponAreaFrg(Bundle bundle) {
        // Skips adding when the container already holds a fragment, such as one the child manager
        // restored, so two coupon areas are never stacked.
        if (getChildFragmentManager().findFragmentById(R.id.fl_coupon_container) != null) {
            return;
        }
        Fragment areaFragment = CouponAreaFragment.newInstance(bundle);
        // Allows state loss so the add does not throw if it runs after the state has been saved.
        getChildFragmentManager().beginTransaction().add(R.id.fl_coupon_container, areaFragment).commitAllowingStateLoss();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_close_btn) {
            dismiss();
        } else if (id == R.id.tv_coupon_introduction) {
            ManualNewDialog introDlgFragment = ManualNewDialog.newInstance("coupon");
            // Shown through the child manager so the introduction dialog belongs to this dialog.
            introDlgFragment.show(getChildFragmentManager(), "introduction");
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setCallBack(ReductionModuleCallback mCallBack) {
        this.mCallBack = mCallBack;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts a performance node that recordNodeEnd in onResume closes with the same two ids.
        ApmNodeManager.INSTANCE.recordNodeStart(1002, -997, 200,
                "com/lenovo/club/app/page/mall/settlement/dialog/SettlementCouponNewDialog", "onCreate",
                "(Landroid/os/Bundle;)V", this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // This override and the ones below only add analytics tracking after the normal fragment
        // behaviour.
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
        ApmNodeManager.INSTANCE.recordNodeEnd(1002, -997,
                "com/lenovo/club/app/page/mall/settlement/dialog/SettlementCouponNewDialog", "onResume", "()V", this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

}
