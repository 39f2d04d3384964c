/*
 * Hosts a bottom-anchored dialog fragment for choosing or editing a delivery address for the cart.
 * It keeps two child fragments, an address list at index 0 and an edit form at index 1, and moves
 * between them with hide and show transactions: goNext opens the form, and the back icon returns
 * to the list. When a child reports a chosen address, the dispatch presenter sends the update. A
 * successful result broadcasts a cart-refresh intent inside the app and closes the dialog. The
 * window height is four fifths of the screen and is set again on configuration change.
 */
package com.lenovo.club.app.page.shopcart.dialog;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.lenovo.app.apm.sdk.statistic.manager.ApmNodeManager;
import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.core.mall.MallDispatchContract;
import com.lenovo.club.app.core.mall.impl.MallDispatchPresenterImpl;
import com.lenovo.club.app.page.shopcart.DistributionAddressEditFragment;
import com.lenovo.club.app.page.shopcart.DistributionAddressListFragment;
import com.lenovo.club.app.page.shopcart.OnDispatchAddressSelectListener;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.mall.beans.DispatchBean;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 购物车地址弹窗
 */
public class ShopCartWareHouseDialog extends DialogFragment implements View.OnClickListener, OnDispatchAddressSelectListener, MallDispatchContract.View {
    private Fragment mCurrentFragment;
    private String id;
    private List<Fragment> mList;
    private View mBackImg;
    private MallDispatchContract.Presenter mDispatchPresenter;
    private String TAG = this.getClass().getSimpleName().toString();

    /**
     * 这是一个工厂方法
     */
    public static ShopCartWareHouseDialog newInstance(String id) {
        ShopCartWareHouseDialog dialog = new ShopCartWareHouseDialog();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    private void initView(View view) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            id = bundle.getString("id");
        }
        mBackImg = view.findViewById(R.id.warehouse_edit_back_img);
        view.findViewById(R.id.warehouse_address_edit_close).setOnClickListener(this);
        mBackImg.setOnClickListener(this);
        RelativeLayout relativeLayout = view.findViewById(R.id.dialog_house_title);
        // An empty child view is added only to receive onConfigurationChanged; each change runs
        // setDialogParams again, so the height follows the new screen height.
        relativeLayout.addView(new View(getContext()) {
            @Override
            protected void onConfigurationChanged(Configuration newConfig) {
                super.onConfigurationChanged(newConfig);
                setDialogParams();
            }
        });
        initFragment();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The dialog exists by this point, and setDialogParams needs getDialog() to be non-null.
        setDialogParams();
    }

    /**
     * 设置弹窗属性
     */
    private void setDialogParams() {
        Window dialogWindow = getDialog().getWindow();
        if (dialogWindow != null) {
            if (getContext() != null) {
                dialogWindow.setBackgroundDrawable(getContext().getResources().getDrawable(android.R.color.transparent));
            }
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, getPeekHeight());
            lp.gravity = Gravity.BOTTOM;
            dialogWindow.setAttributes(lp);
        }
    }

    /**
     * 获取内容区域高度，可以通过重写修改高度
     */
    protected int getPeekHeight() {
        // Removes a fifth of the screen height: a 2000 px screen gives 2000 - 400 = 1600.
        float peekHeight = TDevice.getScreenHeight(getContext());
        return (int) (peekHeight - peekHeight / 5);
    }

    /**
     * 初始化fragment
     */
    private void initFragment() {
        // Rebuilds both children each time it runs. The list gets the address id, and both
        // children report back to this dialog. The presenter is created only once.
        if (mList == null) {
            mList = new ArrayList<>();
        }
        mList.clear();
        DistributionAddressListFragment listFragment = DistributionAddressListFragment.newInstance(id);
        listFragment.setOnDispatchAddressSelectListener(this);
        mList.add(listFragment);
        DistributionAddressEditFragment editFragment = new DistributionAddressEditFragment();
        editFragment.setOnDispatchAddressSelectListener(this);
        mList.add(editFragment);
        switchFragment(0);
        if (mDispatchPresenter == null) {
            mDispatchPresenter = new MallDispatchPresenterImpl();
            mDispatchPresenter.attachViewWithContext(this, getContext());
        }
    }

    /**
     * 切换fragment
     *
     * @param id 切换位置
     */
    private void switchFragment(int id) {
        // An index out of range is ignored. The first switch, with no current fragment, uses
        // replace; later switches hide the current fragment and then add the target or show it.
        // Switching to the fragment already shown commits nothing. The back icon is hidden on the
        // list (index 0).
        if (mList != null && mList.size() > id) {
            Fragment fragment = mList.get(id);
            if (fragment == null) {
                return;
            }
            FragmentManager fm = getChildFragmentManager();
            FragmentTransaction trans = fm.beginTransaction();
            if (mCurrentFragment != null && mCurrentFragment != fragment) {
                if (!fragment.isAdded()) { // 先判断是否被add过
                    trans.hide(mCurrentFragment).add(R.id.warehouse_layout, fragment); // 隐藏当前的fragment，add下一个到Activity中
                } else {
                    trans.hide(mCurrentFragment).show(fragment); // 隐藏当前的fragment，显示下一个
                }
                // commitAllowingStateLoss does not throw when state has already been saved, but
                // that change may be lost if the state is restored later.
                trans.commitAllowingStateLoss();
            } else {
                if (mCurrentFragment == null) {
                    trans.replace(R.id.warehouse_layout, fragment);
                    trans.commitAllowingStateLoss();
                }
            }
            mCurrentFragment = fragment;
            mBackImg.setVisibility(id == 0 ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Close dismisses the whole dialog; back returns from the edit form to the list.
        if (id == R.id.warehouse_address_edit_close) {
            dismissAllowingStateLoss();
        } else if (id == R.id.warehouse_edit_back_img) {
            switchFragment(0);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void dismissDialog() {
        dismissAllowingStateLoss();
    }

    @Override
    public void onDispatchAddressSelect(String addressUuid, String provinceUuid, String cityUuid, String districtUuid, String townUuid, String address, String contactName, String contactPhone, String zipCode) {
        if (mDispatchPresenter != null) {
            // Only the address id, the district and town ids, the address text, the contact and
            // the zip code go to the presenter; the province and city ids are not passed.
            mDispatchPresenter.updateDispatchAddress(addressUuid, districtUuid, townUuid, address, contactName, contactPhone, zipCode);
        }
    }

    @Override
    public void goNext() {
        switchFragment(1);
    }

    @Override
    public void handleDispatchResult(DispatchBean dispatchBean) {
        // A null or failed result leaves the dialog open; request errors arrive separately through
        // showError as a toast.
        if (dispatchBean != null && dispatchBean.isSuccess()) {
            //地址信息操作成功
            Intent intent = new Intent("com.lenovo.club.action.REFRESH_SHOPCART");
            LocalBroadcastManager.getInstance(AppContext.context()).sendBroadcast(intent);
            dismissAllowingStateLoss();
        }
    }

    protected int getLayoutId() {
        return R.layout.dialog_warehouse_layout;
    }

    @Override
    public void showWaitDailog() {
    }

    @Override
    public void hideWaitDailog() {
    }

    @Override
    public void showError(ClubError e, int errorCode) {
        AppContext.showToast(getView(), e.getErrorMessage());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The start recorded here is paired with the end recorded in onResume under the same
        // arguments, which brackets the time from creation to resume.
        ApmNodeManager.INSTANCE.recordNodeStart(1002, -997, 200,
                "com/lenovo/club/app/page/shopcart/dialog/ShopCartWareHouseDialog", "onCreate",
                "(Landroid/os/Bundle;)V", this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Each of these lifecycle overrides calls super first and then reports the state change to
        // the click and page tracking helper.
        super.onHiddenChanged(hidden);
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
                "com/lenovo/club/app/page/shopcart/dialog/ShopCartWareHouseDialog", "onResume", "()V", this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

}
