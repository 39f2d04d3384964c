/*
 * Shows a bottom-aligned dialog where the user types a coupon code and sends it to a
 * ReductionModuleCallback. newInstance keeps the callback and an optional prefilled code in plain
 * fields, not in the arguments bundle. onViewCreated binds the views and enables confirm only
 * while the trimmed text is non-empty. onActivityCreated keeps the dialog's window and sizes it.
 * Confirm shows a loading overlay and calls syncCouponCode. The public hideLoadingLayout and
 * showErrorMsg let the result clear that overlay. The remaining lifecycle overrides forward events
 * to the analytics and performance helpers.
 */
package com.lenovo.club.app.page.mall.settlement.dialog;

import android.app.Dialog;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.lenovo.app.apm.sdk.statistic.manager.ApmNodeManager;
import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.page.mall.settlement.ReductionModuleCallback;
import com.lenovo.club.app.util.TDevice;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * @description: 券码
 */
public class SettlementCouponCodeDialog extends DialogFragment implements View.OnClickListener{

    private static final String TAG = "SettlementCouponCodeDialog";

    /**
     * 窗口对象
     */
    private Window dialogWindow;
    /**
     * 确认使用BTN
     */
    private TextView mConfirmUseTv;

    /**
     * 关闭BTN
     */
    private ImageView mClosedIv;
    /**
     * 输入框Edit
     */
    private EditText mCouponCodeEt;

    private RelativeLayout mLoadingRl;

    /**
     * The window's content view, found in setDialogParams. It is the anchor for the toast in
     * showErrorMsg and is null until onActivityCreated has run.
     */
    private ViewGroup mViewRoot;

    /**
     * Prefilled into the input in initData when it is not empty.
     */
    private String mCouponCode;

    private ReductionModuleCallback mCallback;
    /**
     * The callback and code are held in fields set here rather than in the fragment's arguments.
     */
    public static SettlementCouponCodeDialog newInstance(ReductionModuleCallback reductionModuleCallback, String couponCode) {
        SettlementCouponCodeDialog instance = new SettlementCouponCodeDialog();
        instance.setCallback(reductionModuleCallback);
        instance.setCouponCode(couponCode);
        return instance;
    }

    public void setCallback(ReductionModuleCallback reductionModuleCallback) {
        this.mCallback = reductionModuleCallback;
    }
    public void setCouponCode(String couponCode) {
        this.mCouponCode = couponCode;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_settlement_coupon_code, container);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        initData();
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    private void initView(View view) {
        mConfirmUseTv = view.findViewById(R.id.tv_confirm_use);
        mCouponCodeEt = view.findViewById(R.id.et_coupon_code);
        mLoadingRl = view.findViewById(R.id.rl_loading);
        mClosedIv = view.findViewById(R.id.iv_close_btn);
        mClosedIv.setOnClickListener(this);
        mConfirmUseTv.setOnClickListener(this);
        RelativeLayout dialogContainer = (RelativeLayout) view.findViewById(R.id.dialog_container);
        // An invisible child view is added only to receive onConfigurationChanged. The window size
        // is worked out from the current screen size, so it is set again after a rotation.
        dialogContainer.addView(new View(getContext()) {
            @Override
            protected void onConfigurationChanged(Configuration newConfig) {
                super.onConfigurationChanged(newConfig);
                //屏幕发生改变重新设置
                setDialogParams(dialogWindow);
            }
        });
    }

    private void initData(){
        mCouponCodeEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming keeps whitespace-only input from enabling confirm: "  " trims to length
                // 0 and disables it.
                if (s.toString().trim().length() > 0) {
                    mConfirmUseTv.setEnabled(true);
                } else {
                    mConfirmUseTv.setEnabled(false);
                }
            }
        });
        // The watcher is registered before setText, so a prefilled code fires afterTextChanged and
        // confirm is already enabled on first display.
        if (!TextUtils.isEmpty(mCouponCode)) {
            mCouponCodeEt.setText(mCouponCode);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        super.onActivityCreated(savedInstanceState);
        setCancelable(true);
        // Stored so the configuration-change view can resize the same window later.
        dialogWindow = dialog.getWindow();
        setDialogParams(dialogWindow);
    }

    private void setDialogParams(Window window){
        if (window != null) {
            // Looked up again on each call, so the toast anchor follows the current window.
            mViewRoot = (ViewGroup) window.getDecorView().findViewById(android.R.id.content);
            //去掉dialog的边框
            window.setBackgroundDrawable(getContext().getResources().getDrawable(android.R.color.transparent));
            //设置屏幕底部弹出
            window.setGravity(Gravity.BOTTOM);
            //获取dialog的属性
            WindowManager.LayoutParams lp = window.getAttributes();
            //设置dialog出现消失动画效果
            window.setWindowAnimations(R.style.dialog_animation);
            //设置dialog高度
            lp.height = (int) (TDevice.getScreenHeight(getContext())-getContext().getResources().getDimensionPixelOffset(R.dimen.space_133));
            // Width fills the screen. The height above is the screen height minus the space_133
            // offset; for example, 2000 - 300 = 1700 px.
            lp.width = (int) TDevice.getScreenWidth(getContext());   //宽度
            window.setAttributes(lp);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_close_btn) {
            dismiss();
        } else if (id == R.id.tv_confirm_use) {
            String code = mCouponCodeEt.getText().toString();
            // Only completely empty text stops here. Otherwise the code is sent as typed, with no
            // trimming, so " A1 " reaches the callback with its spaces.
            if (TextUtils.isEmpty(code)) {
                // 券码为空直接返回
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // 显示loading，并获取后台数据
            showLoadingLayout();
            // The overlay stays visible until hideLoadingLayout or showErrorMsg is called.
            mCallback.syncCouponCode(code);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    // 显示loading
    public void showLoadingLayout() {
        mLoadingRl.setVisibility(View.VISIBLE);
    }
    // 隐藏loading
    public void hideLoadingLayout() {
        mLoadingRl.setVisibility(View.GONE);
    }

    /**错误提示*/
    public void showErrorMsg(String errorMsg) {
        // Clears the overlay first so the user can edit the code and try again after the message.
        hideLoadingLayout();
        AppContext.showToast(mViewRoot, errorMsg);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts a performance node that recordNodeEnd in onResume closes with the same two ids.
        ApmNodeManager.INSTANCE.recordNodeStart(1002, -997, 200,
                "com/lenovo/club/app/page/mall/settlement/dialog/SettlementCouponCodeDialog", "onCreate",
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
                "com/lenovo/club/app/page/mall/settlement/dialog/SettlementCouponCodeDialog", "onResume", "()V", this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
