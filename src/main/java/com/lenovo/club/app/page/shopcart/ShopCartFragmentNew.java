/*
 * Shows the shopping cart page. A parent recycler view holds two rows: the cart list
 * (ShopCartView) and a recommendation list (SmartRecomView). A bottom bar shows totals and
 * checkout, swaps to delete and favorite actions in edit mode, and has a delivery-price bottom
 * sheet. requestCartAndAi reloads cart, recommendations and top-bar styling on resume, tab
 * reselect, configuration change, pull to refresh, login or logout broadcasts and error-layout
 * taps. The cart view reports back through change, finishRequest and showBalanceLayout. Checkout
 * goes from the balance button to verifyShoppingCart, then to showNewSettlementOrder, which opens
 * the settlement page or a dialog. initView creates both presenters, so it must run before any
 * reload.
 */
package com.lenovo.club.app.page.shopcart;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.bean.SimpleBackPage;
import com.lenovo.club.app.common.BaseFragment;
import com.lenovo.club.app.common.OnTabReselectListener;
import com.lenovo.club.app.core.mall.MallSettlementCheckoutNewContract;
import com.lenovo.club.app.core.mall.MallTopNavigationContract;
import com.lenovo.club.app.core.mall.impl.MallSettlementCheckoutNewPresenterImpl;
import com.lenovo.club.app.core.mall.impl.MallTopNavigationPresenterImpl;
import com.lenovo.club.app.page.MainActivity;
import com.lenovo.club.app.page.SimpleBackActivity;
import com.lenovo.club.app.page.home.helper.LifeListener;
import com.lenovo.club.app.page.mall.order.dialog.OrderCommonDialog;
import com.lenovo.club.app.page.messagecenter.helper.MsgCountHelper;
import com.lenovo.club.app.page.shopcart.adapter.ShopCartAdapterStateHelper;
import com.lenovo.club.app.page.shopcart.view.DeliveryPriceDetailView;
import com.lenovo.club.app.page.shopcart.view.ShopCartView;
import com.lenovo.club.app.page.shopcart.view.ShopcartParentRecyclerView;
import com.lenovo.club.app.page.shopcart.view.SmartRecomView;
import com.lenovo.club.app.pageinfo.ClubMonitor;
import com.lenovo.club.app.pageinfo.EventType;
import com.lenovo.club.app.pageinfo.chuda.ClickEvent;
import com.lenovo.club.app.pageinfo.chuda.EventCompat;
import com.lenovo.club.app.pageinfo.chuda.EventInfo;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.messagecenter.v2.model.MsgUnreadCountData;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.shence.PropertyID;
import com.lenovo.club.app.util.CheckCheckoutSwitchHelper;
import com.lenovo.club.app.util.LoginUtils;
import com.lenovo.club.app.util.StatusBarUtil;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.util.Switch;
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.app.widget.dialog.ShoppingCartDialog;
import com.lenovo.club.app.widget.dialog.ShoppingCartWarningDialog;
import com.lenovo.club.app.widget.empty.EmptyLayout;
import com.lenovo.club.app.widget.twoRV.MultiTypeAdapter;
import com.lenovo.club.mall.beans.DispatchBean;
import com.lenovo.club.mall.beans.NewTopColor;
import com.lenovo.club.mall.beans.NewTopNavigation;
import com.lenovo.club.mall.beans.cart.DeliveryPriceDetail;
import com.lenovo.club.mall.beans.cart.DeliveryPriceInfo;
import com.lenovo.club.mall.beans.settlement.NewSettlementOrder;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.List;

import play.club.clubtag.utils.ImageLoaderUtils;

/**
 * 购物车
 */

public class ShopCartFragmentNew extends BaseFragment implements SwipeRefreshLayout
        .OnRefreshListener, OnTabReselectListener, ShopCartView.OnDataChangeListener,
        MallTopNavigationContract.View,MallSettlementCheckoutNewContract.View, MsgCountHelper.MsgCountListener {

    /**
     * Holds one listener only; a second call replaces the first. onCreate, onStart, onResume,
     * onPause, onStop, onHiddenChanged and onDestroy forward to it, so it must be added before
     * onCreate to see that event.
     */
    public void addLifeListener(LifeListener listener) {
        mLifeListener = listener;
    }

    /**
     * After this call no lifecycle events are forwarded; every forwarding site checks for null
     * first.
     */
    public void removeLifeListener() {
        mLifeListener = null;
    }

    /**
     * Optional observer of this fragment's lifecycle, set and cleared only through addLifeListener
     * and removeLifeListener.
     */
    private LifeListener mLifeListener;
    @BindView(R.id.tv_shop_msg_count)
    TextView mTvShopMessageCount;
    @BindView(R.id.tv_edit)
    TextView mTvEdit;
    @BindView(R.id.iv_msg)
    ImageView iv_msg;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.shopcart_balance_layout)
    LinearLayout mBalanceLayout;
    @BindView(R.id.tv_shopcart_total)
    TextView mActualPaymentTv;
    @BindView(R.id.tv_shopcart_cut_price)
    TextView mSavePaymentTv;
    @BindView(R.id.shopcart_allselect_checkbox)
    CheckBox mAllSelectCheckBox;
    @BindView(R.id.shopcart_balance_tv)
    TextView mBalanceTv;
    @BindView(R.id.tv_delete)
    TextView mDeleteTv;
    @BindView(R.id.tv_mv_favorite)
    TextView mFacoriteTv;
    @BindView(R.id.el_cart)
    EmptyLayout mEmptyLayout;
    @BindView(R.id.shopcart_ll_second)
    RelativeLayout mLlParent;
    @BindView(R.id.iv_action_back)
    ImageView mBackIv;
    @BindView(R.id.tv_title_name)
    TextView mTvTitle;
    @BindView(R.id.fragment_shopcart_ll_loadingbar)
    LinearLayout mLLLoadingBar;
    @BindView(R.id.view_cart_recycler_view)
    ShopcartParentRecyclerView mParentRecyclerView;
    @BindView(R.id.shopcart_title_location_layout)
    LinearLayout mLocationLayout;
    @BindView(R.id.shopcart_title_warehouse_address)
    TextView mWareHouseAddressTv;
    @BindView(R.id.shopcart_bottom_delivery_price_detail_container)
    View mDeliveryPriceDetailContainer;
    @BindView(R.id.shopcart_bottom_delivery_price_detail_layout)
    DeliveryPriceDetailView mDeliveryPriceDetailLayout;
    @BindView(R.id.delivery_price_tip_tv)
    View mDeliveryPriceTips;
    @BindView(R.id.fragment_shopcart_ll_unlogin)
    RelativeLayout mShopcartUnloginLayout;
    @BindView(R.id.fragment_shopcart_ll_login)
    TextView mShopcartUnloginTv;
    /**
     * Painted by showResult with the server's background colour and then its background picture,
     * if either is given.
     */
    @BindView(R.id.iv_parent_img)
    ImageView backgroundImg;
    private Unbinder unbinder;

    /**
     * 购物车商品
     */
    private ShopCartView mCategoryTopView;

    /**
     * AI商品
     */
    private SmartRecomView mCategoryBottomView;

    /**
     * Drives the delivery-price detail sheet. initView puts it in STATE_HIDDEN at the start, the
     * tip view toggles it, and its callback dims the backdrop and blocks pull to refresh while it
     * is not collapsed or hidden.
     */
    private BottomSheetBehavior<View> mDeliveryPriceDetailBehavior;

    /**
     * Created and attached in initView and detached in onDestroy; its getTopNavigation result
     * arrives in showResult and restyles the title bar.
     */
    private MallTopNavigationContract.Presenter mMallTopNavigationPresenter;
    /**
     * Created and attached in initView and detached in onDestroyView. verifyShoppingCart answers
     * through showNewSettlementOrder, showError and the wait-dialog callbacks.
     */
    private MallSettlementCheckoutNewContract.Presenter checkoutPresenter;

    /**
     * The two item views handed to MultiTypeAdapter as its only rows: the header wraps the cart
     * list, the bottom view wraps the recommendations. onConfigurationChanged hands the same two
     * instances back to the adapter.
     */
    private View mHeaderView;
    private View mBottomView;

    /**
     * Delete and favorite bar, shown only while the cart is in edit mode; openOrCloseEditView and
     * onHiddenChanged always flip it opposite to mRlCheckPrice.
     */
    @BindView(R.id.shopcart_operation_rl)
    View mRlOperate;

    /**
     * Total and checkout bar, visible outside edit mode and hidden while editing.
     */
    @BindView(R.id.shopcart_settlement_operation_rl)
    View mRlCheckPrice;

    /**
     * Savings row. change shows it only when there is a discount other than "0" or a non-empty
     * offer list.
     */
    @BindView(R.id.shopcart_aboutallprice_layout)
    View mSavePriceLayout;

    /**
     * Last collect string passed to change; the checkout button click sends it with its monitoring
     * event.
     */
    private String mDeliveryCollectData;

    /**
     * Inflated in onCreateView; the cart rows themselves come from separate item layouts inflated
     * in initView.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.shopcart_new_layout;
    }

    /**
     * Begin and end page events use the simple class name as the page key, so the two must stay
     * paired under the same name.
     */
    @Override
    protected void startClubMonitor() {
        ClubMonitor.getMonitorInstance().pageAction(getClass().getSimpleName(), EventType.Begin,true);
    }

    @Override
    protected void endClubMonitor() {
        ClubMonitor.getMonitorInstance().pageAction(getClass().getSimpleName(), EventType.End,true);
    }

    /**
     * Registers for unread-message counts here and unregisters in onDestroy, so the badge keeps
     * updating while the fragment is hidden.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MsgCountHelper.getInstance().registerListener(this);
        if (mLifeListener != null) {
            mLifeListener.onCreate(savedInstanceState);
        }
    }

    /**
     * Detaches the checkout presenter and dismisses a showing real-name dialog, because both refer
     * to views that are now gone. The navigation presenter stays attached until onDestroy.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (checkoutPresenter != null) {
            checkoutPresenter.detachView();
        }
        if (mRealNameAuthDialog != null && mRealNameAuthDialog.isShowing()) {
            mRealNameAuthDialog.dismiss();
        }
    }

    /**
     * Tells the parent list before super runs, then releases the message listener, the navigation
     * presenter and the local receiver that onViewCreated registered.
     */
    @Override
    public void onDestroy() {
        mParentRecyclerView.onDestory();
        super.onDestroy();
        MsgCountHelper.getInstance().unregisterListener(this);
        if (mLifeListener != null) {
            mLifeListener.onDestroy();
        }
        if (mMallTopNavigationPresenter != null) {
            mMallTopNavigationPresenter.detachView();
        }
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mReceiver);
    }

    /**
     * Every resume reloads cart and recommendations, so coming back from checkout, login or
     * another screen always shows fresh data.
     */
    @Override
    public void onResume() {
        mParentRecyclerView.onResume();
        super.onResume();
        if (mLifeListener != null) {
            mLifeListener.onResume();
        }
        // Uses a transparent status bar with content under it, then fits the title layout
        // mLlParent to that window style; onHiddenChanged repeats the same pair.
        StatusBarUtil.initWindowStyle(getActivity(), getActivity().getResources().getColor(R.color.transparent), false, false);
        StatusBarUtil.fitView(getActivity(), mLlParent);
        requestCartAndAi();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mLifeListener != null) {
            mLifeListener.onStart();
        }
    }

    /**
     * The parent list is paused before super, the same order as in onStop.
     */
    @Override
    public void onPause() {
        if (mParentRecyclerView != null) mParentRecyclerView.onPause();
        super.onPause();
        if (mLifeListener != null) {
            mLifeListener.onPause();
        }
    }

    @Override
    public void onStop() {
        if (mParentRecyclerView != null) mParentRecyclerView.onStop();
        super.onStop();
        if (mLifeListener != null) {
            mLifeListener.onStop();
        }
    }

    /**
     * Showing or hiding a fragment does not call onResume or onPause. So on hide this method
     * pauses the parent list, leaves edit mode and closes the price sheet. On show it re-applies
     * the status-bar style.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (mLifeListener != null) {
            mLifeListener.onHiddenChanged(hidden);
        }
        if (hidden) {
            if (mParentRecyclerView != null) mParentRecyclerView.onPause();
            // 离开当前页 取消掉编辑态
            if (mCategoryTopView != null && mCategoryTopView.isEditStatus()) {
                // Same steps as leaving edit mode in openOrCloseEditView, but without a reload,
                // since the page is leaving the screen.
                mSwipeRefreshLayout.setEnabled(true);
                mTvEdit.setText(getContext().getResources().getString(R.string.shopcart_title_edit));
                mCategoryTopView.changeEditStatus();
                mRlCheckPrice.setVisibility(View.VISIBLE);
                mRlOperate.setVisibility(View.GONE);
            }
            hideDeliveryPriceDetailView();
        } else {
            // The fragment can be detached when this is called, and the status-bar calls need an
            // activity.
            if (getActivity() == null) {
                return;
            }
            StatusBarUtil.initWindowStyle(getActivity(), getActivity().getResources().getColor(R.color.transparent), false, false);
            StatusBarUtil.fitView(getActivity(), mLlParent);
        }
    }

    /**
     * A true "FromJS" argument makes the page a standalone screen: the host SimpleBackActivity
     * title bar is hidden and the page's own back button is shown, which finishes the activity in
     * onClick. Without the flag the back button stays hidden.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(getLayoutId(), container,false);
        unbinder = ButterKnife.bind(this, root);
        Bundle bundle = getArguments();
        if (bundle != null && bundle.getBoolean("FromJS", false)) {
            isFromJs = true;
            if (getActivity() instanceof SimpleBackActivity) {
                ((SimpleBackActivity) getActivity()).getTitleBar().setVisibility(View.GONE);
            }
            mBackIv.setVisibility(View.VISIBLE);
            mBackIv.setOnClickListener(this);
        } else {
            mBackIv.setVisibility(View.GONE);
        }
        initView(root);
        return root;
    }

    /**
     * The local receiver is registered here and unregistered in onDestroy. The current unread
     * count is applied at once, so the badge is right before the first callback.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        registerDeteteBroadcastReciver();
        onMsgCount(MsgCountHelper.getInstance().getMsgCount());
    }

    /**
     * Pull to refresh starts disabled; the scroll listeners below turn it on only when the lists
     * are at the top. The spinner offset runs from one space_60 to twice that, for example from
     * 180 px to 360 px if the dimension resolves to 180 px.
     */
    @Override
    public void initView(View view) {
        mSwipeRefreshLayout.setEnabled(false);
        int size = getResources().getDimensionPixelOffset(R.dimen.space_60);
        mSwipeRefreshLayout.setProgressViewOffset(false, size, size * 2);

        // Both row views are inflated against the parent list to get layout params, but not
        // attached to it; MultiTypeAdapter places them.
        mHeaderView = LayoutInflater.from(getActivity()).inflate(R.layout.item_shopcart_goods, mParentRecyclerView, false);
        mCategoryTopView = mHeaderView.findViewById(R.id.shopcart_goods);
        mBottomView = LayoutInflater.from(getActivity()).inflate(R.layout.item_shopcart_ai_goods, mParentRecyclerView, false);
        mCategoryBottomView = mBottomView.findViewById(R.id.shopcart_ai_goods);
        mParentRecyclerView.setAdapter(new MultiTypeAdapter());
        ((MultiTypeAdapter) mParentRecyclerView.getAdapter()).setDataSet(mHeaderView, mBottomView);

        // Top padding is the title height plus the status-bar height, so the first row starts
        // below the transparent title bar. For example, 132 px plus a 72 px status bar gives 204
        // px.
        int padding = getResources().getDimensionPixelOffset(R.dimen.space_4);
        int top = getResources().getDimensionPixelOffset(R.dimen.space_44) + StatusBarUtil.getStatusBarHeight(getActivity());
        mParentRecyclerView.setPadding(padding, top, padding, 0);

        // Each of the three lists runs this check when its scroll state changes, so whichever list
        // stops moving decides whether a pull can start a refresh.
        mParentRecyclerView.setOnParentScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The parent listener enables refresh only when the parent list and the cart list
                // both sit at offset 0 and the cart is not being edited.
                if (recyclerView.computeVerticalScrollOffset() == 0 && mCategoryTopView.computeVerticalScrollOffset() == 0 && !mCategoryTopView.isEditStatus()) {
                    mSwipeRefreshLayout.setEnabled(true);
                } else {
                    mSwipeRefreshLayout.setEnabled(false);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        // For the recommendation list the rule checks the parent's offset and this list's own
        // offset, not the cart list's.
        mCategoryBottomView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (mParentRecyclerView.computeVerticalScrollOffset() == 0 && recyclerView.computeVerticalScrollOffset() == 0 && !mCategoryTopView.isEditStatus()) {
                    mSwipeRefreshLayout.setEnabled(true);
                } else {
                    mSwipeRefreshLayout.setEnabled(false);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        // For the cart list the rule checks the parent's offset and the cart list's own offset.
        mCategoryTopView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (mParentRecyclerView.computeVerticalScrollOffset() == 0 && recyclerView.computeVerticalScrollOffset() == 0 && !mCategoryTopView.isEditStatus()) {
                    mSwipeRefreshLayout.setEnabled(true);
                } else {
                    mSwipeRefreshLayout.setEnabled(false);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        // The fragment is the click listener for all of these views, so every tap is routed
        // through onClick by view id.
        mDeliveryPriceTips.setOnClickListener(this);
        mLocationLayout.setOnClickListener(this);
        mCategoryTopView.setOnDataChangeListener(this);
        iv_msg.setOnClickListener(this);
        mTvEdit.setOnClickListener(this);
        mBalanceTv.setOnClickListener(this);
        mAllSelectCheckBox.setOnClickListener(this);
        mDeleteTv.setOnClickListener(this);
        mFacoriteTv.setOnClickListener(this);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color1,
                R.color.swiperefresh_color2, R.color.swiperefresh_color3,
                R.color.swiperefresh_color4);
        // Tapping the error layout shows the loading state and retries the full load.
        mEmptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEmptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                requestCartAndAi();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // The presenters only exist from here on. requestCartAndAi calls
        // mMallTopNavigationPresenter, so it is safe from onResume only because onCreateView runs
        // initView first.
        mMallTopNavigationPresenter = new MallTopNavigationPresenterImpl();
        mMallTopNavigationPresenter.attachView(this);
        checkoutPresenter = new MallSettlementCheckoutNewPresenterImpl();
        checkoutPresenter.attachView(this);

        adjustBottomMargin();

        // BottomSheetBehavior.from throws if the view's layout params carry no
        // BottomSheetBehavior, so the layout must declare it on this view.
        mDeliveryPriceDetailBehavior = BottomSheetBehavior.from(mDeliveryPriceDetailLayout);
        mDeliveryPriceDetailBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // Collapsed or hidden clears the dim and turns refresh back on. Expanded,
                // dragging, settling and any other state dim with black_20 and block pulls, so a
                // drag on the sheet can't also start a refresh.
                if (newState == BottomSheetBehavior.STATE_COLLAPSED || newState == BottomSheetBehavior.STATE_HIDDEN) {
                    mDeliveryPriceDetailContainer.setBackgroundColor(getResources().getColor(R.color.transparent));
                    mSwipeRefreshLayout.setEnabled(true);
                } else {
                    mDeliveryPriceDetailContainer.setBackgroundColor(getResources().getColor(R.color.black_20));
                    mSwipeRefreshLayout.setEnabled(false);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }
        });
        // The sheet starts hidden; only the delivery tip tap expands it.
        mDeliveryPriceDetailBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    }

    /**
     * Inside MainActivity the balance bar is raised by the bottom tab offset so the tabs don't
     * cover it; in any other host the margin is 0. With no activity attached the params are left
     * as they are.
     */
    private void adjustBottomMargin() {
        if (getActivity() != null) {
            if (getActivity() instanceof MainActivity) {
                RelativeLayout.LayoutParams balLp = (RelativeLayout.LayoutParams) mBalanceLayout.getLayoutParams();
                balLp.bottomMargin = ((MainActivity) getActivity()).getNavTabOffset();
            } else {
                RelativeLayout.LayoutParams balLp = (RelativeLayout.LayoutParams) mBalanceLayout.getLayoutParams();
                balLp.bottomMargin = 0;
            }
        }
    }

    /**
     * When logged out, hides the warehouse location and shows a login prompt whose tap sends a
     * local login broadcast tagged with page type and source. When logged in, only the prompt is
     * hidden; wareHouseAddressChanged decides whether the location comes back.
     */
    private void resetLoginView() {
        if (!LoginUtils.isLogined(getActivity())) {
            // Views may be unbound when a broadcast or reload reaches here, so the prompt setup is
            // skipped.
            if (mLocationLayout == null || mShopcartUnloginLayout == null || mShopcartUnloginTv == null)
                return;
            mLocationLayout.setVisibility(View.GONE);
            mShopcartUnloginLayout.setVisibility(View.VISIBLE);
            mShopcartUnloginTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent("com.lenovo.club.action.LOGIN");
                    intent.setPackage("com.lenovo.club.app");
                    intent.putExtra("KEY_PAGE_TYPE", PropertyID.VALUE_PAGE_TYPE.APP原生页面.name());
                    intent.putExtra("KEY_SOURCE_PAGE", PropertyID.VALUE_PAGE_NAME.购物车.name());
                    LocalBroadcastManager.getInstance(AppContext.context()).sendBroadcast(intent);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        } else {
            mShopcartUnloginLayout.setVisibility(View.GONE);
        }
    }

    // 请求购物车及AI商品
    private void requestCartAndAi() {
        // A detached or finishing host would leave the presenters and views with nothing to show,
        // so nothing is requested.
        if (getActivity() == null || getActivity().isFinishing())
            return;
        // Online, four things happen: the login prompt is reset, top styling is requested, the
        // cart is requested and the recommendations are requested. The pull-refresh state ends
        // later in finishRequest.
        if (TDevice.hasNetwork()) {
            resetLoginView();
            mMallTopNavigationPresenter.getTopNavigation();

            // 请求购物车信息
            mCategoryTopView.sendRequestFeedData();

            // The tab offset is 0 outside MainActivity; the recommendation request receives the
            // same value that adjustBottomMargin uses.
            int tabHeight = getActivity() instanceof MainActivity ? ((MainActivity) getActivity()).getNavTabOffset() : 0;
            // 请求AI信息
            mCategoryBottomView.sendRequestFeedData(tabHeight);
        } else {
            // Without a network, the error layout is shown, no request is sent and the refresh
            // state ends.
            mEmptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            executeOnLoadFinish();
        }
    }

    /**
     * Reselecting the cart tab does a full reload, the same as a resume.
     */
    @Override
    public void onTabReselect() {
        requestCartAndAi();
    }

    /**
     * The margin is recomputed for the new screen. The adapter is given the same two rows again so
     * they rebind, and the data is reloaded.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        adjustBottomMargin();
        if (mParentRecyclerView != null && mParentRecyclerView.getAdapter() != null && mHeaderView != null && mBottomView != null) {
            ((MultiTypeAdapter) mParentRecyclerView.getAdapter()).setDataSet(mHeaderView, mBottomView);
        }
        requestCartAndAi();
    }

    /**
     * mState is 1 while a pull refresh runs, so a second pull is ignored until executeOnLoadFinish
     * sets it back to 0. Reloads that don't come from a pull never set it, but their completion
     * still clears it.
     */
    @Override
    public void onRefresh() {
        if (mState == 1) {
            return;
        }
        setSwipeRefreshLoadingState();
        mState = 1;
        requestCartAndAi();
    }

    /**
     * 设置顶部刷新样式
     */
    protected void setSwipeRefreshLoadingState() {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(true);
        }
    }

    /**
     * 结束刷新状态
     */
    protected void executeOnLoadFinish() {
        // Reached from finishRequest and from the offline branch of requestCartAndAi, so the
        // spinner always stops even when no request was sent.
        setSwipeRefreshLoadedState();
        mState = 0;
    }

    protected void setSwipeRefreshLoadedState() {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Every click, matched or not, ends with the analytics auto-track call after the switch.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_action_back:
                if (getActivity() != null) {
                    getActivity().finish();
                }
                break;

            case R.id.tv_edit:
                openOrCloseEditView();
                break;

            case R.id.shopcart_title_location_layout:
                ClubMonitor.getMonitorInstance().eventAction("clickWareHouseAddress",EventType.Click,true);
                mCategoryTopView.showWareHouseDialog(getChildFragmentManager());
                break;

            case R.id.iv_msg:
                openMessage();
                break;
            // The sheet is closed first because the selection, and with it the totals, is about to
            // change. The click has already toggled the checkbox, so isChecked is the new state.
            // In edit mode it sets the edit selection; otherwise ShopCartView.checkItem acts on
            // the cart selection.
            case R.id.shopcart_allselect_checkbox:
                hideDeliveryPriceDetailView();
                if (mCategoryTopView.isEditStatus()) {
                    mCategoryTopView.allEditSeleted(mAllSelectCheckBox.isChecked());
                } else {
                    mCategoryTopView.checkItem();
                }
                break;

            case R.id.tv_delete:
                mCategoryTopView.deleteItem();
                break;

            case R.id.tv_mv_favorite:
                mCategoryTopView.addFavorites();
                break;

            // mTotalNumChecked is the count from the last change call. When it is 0, checkout is
            // refused with a toast. Otherwise the collect data is logged and the cart is verified
            // with the stored login account, which defaults to the text "null" when none is
            // stored.
            case R.id.shopcart_balance_tv:
                if (mTotalNumChecked == 0) {
                    AppContext.showToast(R.string.shopcart_no_select);
                    break;
                }
                ClubMonitor.getMonitorInstance().eventAction("collectDeliveryCheckInfo", EventType.COLLECTION, mDeliveryCollectData, true);
                checkoutPresenter.verifyShoppingCart("1", AppContext.get("KEY_LENOVO_LOGIN_ACCOUNT", "null"));
                break;

            case R.id.delivery_price_tip_tv:
                ClubMonitor.getMonitorInstance().eventAction("clickDeliveryPriceDetail",EventType.Click,true);
                showDeliveryPriceDetailView();
                break;

        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Works as a toggle. When not expanded, the sheet's product list is refreshed and a hide
     * listener is attached before expanding. When already expanded, it is hidden.
     */
    private void showDeliveryPriceDetailView() {
        if (mDeliveryPriceDetailBehavior != null) {
            if (mDeliveryPriceDetailBehavior.getState() != BottomSheetBehavior.STATE_EXPANDED) {
                mDeliveryPriceDetailLayout.setProduct();
                mDeliveryPriceDetailLayout.setOnHideListener(new DeliveryPriceDetailView.OnHideListener() {
                    @Override
                    public void onHide() {
                        hideDeliveryPriceDetailView();
                    }
                });
                mDeliveryPriceDetailBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            } else {
                mDeliveryPriceDetailBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            }
        }
    }

    /**
     * Does nothing before initView has created the behavior or when the sheet is already hidden,
     * so any path can call it.
     */
    private void hideDeliveryPriceDetailView() {
        if (mDeliveryPriceDetailBehavior != null && mDeliveryPriceDetailBehavior.getState() != BottomSheetBehavior.STATE_HIDDEN) {
            mDeliveryPriceDetailBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        }
    }

    /**
     * Leaving edit mode turns refresh back on, relabels the button to Edit, swaps the bars back
     * and reloads so the totals match the server. Entering edit mode blocks refresh, clears
     * ShopCartAdapterStateHelper so no old edit picks remain, relabels the button to Finish and
     * syncs the checkbox.
     */
    private void openOrCloseEditView() {
        if (mCategoryTopView.isEditStatus()) {
            mSwipeRefreshLayout.setEnabled(true);
            mTvEdit.setText(getContext().getResources().getString(R.string.shopcart_title_edit));
            mCategoryTopView.changeEditStatus();
            mRlCheckPrice.setVisibility(View.VISIBLE);
            mRlOperate.setVisibility(View.GONE);
            requestCartAndAi();
        } else {
            mSwipeRefreshLayout.setEnabled(false);
            ShopCartAdapterStateHelper.getInstance().clear();
            mTvEdit.setText(getContext().getResources().getString(R.string.shopcart_title_finish));
            mCategoryTopView.changeEditStatus();
            mRlCheckPrice.setVisibility(View.GONE);
            mRlOperate.setVisibility(View.VISIBLE);
            changeAllSelectCheckBox();
        }
    }

    /**
     * Written only by change; a value of 0 blocks the checkout button.
     */
    private int mTotalNumChecked;

    /**
     * The click is logged first. A logged-out user gets the same local login broadcast as the
     * login prompt; a logged-in user opens the message center with an empty bundle.
     */
    private void openMessage() {
        ClubMonitor.getMonitorInstance().eventAction("openShoppingCartMsg",EventType.Click,true);
        if (!LoginUtils.isLogined(getContext())) {
            Intent intent = new Intent("com.lenovo.club.action.LOGIN");
            intent.setPackage("com.lenovo.club.app");
            intent.putExtra("KEY_PAGE_TYPE", PropertyID.VALUE_PAGE_TYPE.APP原生页面.name());
            intent.putExtra("KEY_SOURCE_PAGE", PropertyID.VALUE_PAGE_NAME.购物车.name());
            LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
        } else {
            // 进入消息中心页面
            Bundle bundle = new Bundle();
            UIHelper.showSimpleBack(getContext(), SimpleBackPage.MESSAGE_CENTER_FRAGMENT_V2, bundle);
        }
    }

    @Override
    public void change(boolean allSelected, int totalNumChecked, String collectTotalPrice, String totalPrice,DeliveryPriceInfo deliveryPriceInfo,List<DeliveryPriceProduct> priceProductList, String deliveryCollectData) {
        mTotalNumChecked = totalNumChecked;
        if (mCategoryTopView.isEditStatus()) {
            mAllSelectCheckBox.setChecked(mCategoryTopView.isAllEditSelect());
        } else {
            mAllSelectCheckBox.setChecked(allSelected);
        }

        mDeliveryCollectData = deliveryCollectData;

        if (deliveryPriceInfo != null) {
            DeliveryPriceDetail realPrice = deliveryPriceInfo.getDeliverPrice();
            // The price text is only replaced when the server value is non-empty, so an empty
            // value keeps the previous amount.
            if (realPrice != null && !TextUtils.isEmpty(realPrice.getPrice())) {
                mActualPaymentTv.setText(String.format("¥%s", realPrice.getPrice()));
            }
            DeliveryPriceDetail priceDetail = deliveryPriceInfo.getPreferentialPrice();

            // A discount of "0" counts as none. With a discount of "0" and an empty offer list the
            // savings row is hidden; with "12.5" it shows ¥ followed by the display form of 12.5.
            boolean hasPreferentialPrice = priceDetail != null && !TextUtils.isEmpty(priceDetail.getPrice()) && !"0".equals(priceDetail.getPrice());
            List<DeliveryPriceDetail> priceDetailList = deliveryPriceInfo.getOfferDetailList();
            boolean hasOfferDetailList = priceDetailList != null && priceDetailList.size() > 0;
            if (!hasPreferentialPrice && !hasOfferDetailList) {
                mSavePriceLayout.setVisibility(View.GONE);
            } else {
                mSavePriceLayout.setVisibility(View.VISIBLE);
                // The row can be shown because of the offer list alone, and then the amount reads
                // ¥0.
                if (deliveryPriceInfo.getPreferentialPrice() != null && !TextUtils.isEmpty(deliveryPriceInfo.getPreferentialPrice().getPrice())) {
                    mSavePaymentTv.setText(String.format("¥%s", StringUtils.getDisplayValue1(deliveryPriceInfo.getPreferentialPrice().getPrice())));
                } else {
                    mSavePaymentTv.setText("¥0");
                }

                if (hasOfferDetailList) {
                    mDeliveryPriceTips.setVisibility(View.VISIBLE);
                } else {
                    mDeliveryPriceTips.setVisibility(View.GONE);
                }
            }
        } else {
            mActualPaymentTv.setText(String.format("¥%s", totalPrice));
            // In the fallback path a savings figure of "0" or empty hides the row, just as in the
            // branch above.
            if (!TextUtils.isEmpty(collectTotalPrice) && !collectTotalPrice.equals("0")) {
                mSavePriceLayout.setVisibility(View.VISIBLE);
                mSavePaymentTv.setText(String.format("¥%s", collectTotalPrice));
            } else {
                mSavePriceLayout.setVisibility(View.GONE);
            }
            mDeliveryPriceTips.setVisibility(View.GONE);
        }
        // The sheet receives the info even when it is null, so it always reflects the latest call.
        if (mDeliveryPriceDetailLayout != null) {
            mDeliveryPriceDetailLayout.setPriceList(deliveryPriceInfo, priceProductList);
        }
        if (getContext() != null) {
            // A checkout button type of 1 selects the coupon wording; any other value, including
            // the 0 used when info is null, selects the normal wording. Counts over 99 read "99+":
            // 150 gives "99+", 7 gives "7".
            int buttonType = deliveryPriceInfo == null ? 0 : deliveryPriceInfo.getCheckoutButtonType();
            String checkoutText = buttonType== 1 ? getContext().getResources().getString(R.string.coupon_check_text) : getContext().getResources().getString(R.string.normal_check_text);
            String text = String.format(getContext().getResources().getString(R.string.checkout_text_style),checkoutText, mTotalNumChecked > 99 ? "99+" : String.valueOf(mTotalNumChecked));
            mBalanceTv.setText(text);
        }
    }

    /**
     * The cart view asks for a position and the parent list scrolls its child to it.
     */
    @Override
    public void adjustTopChildView(int position) {
        mParentRecyclerView.adjustChildViewPosition(position);
    }

    /**
     * The location text is the province, city and county codes joined with no separator, for
     * example "11", "01" and "05" give "110105". It is hidden when the joined text is empty or the
     * dispatch call did not succeed.
     */
    @Override
    public void wareHouseAddressChanged(DispatchBean dispatchBean) {
        if (getActivity() == null || getActivity().isFinishing()) return;
        if (dispatchBean != null && dispatchBean.isSuccess()) {
            String wareHouseAddress = dispatchBean.getProvinceCode() + dispatchBean.getCityCode() + dispatchBean.getCountyCode();
            if (TextUtils.isEmpty(wareHouseAddress)) {
                mLocationLayout.setVisibility(View.GONE);
            } else {
                if (getContext() != null) {
                    mWareHouseAddressTv.setText(getContext().getResources().getString(R.string.shopcart_title_warehouse_title,wareHouseAddress));
                }
                // Showing only from GONE leaves any other visibility state untouched.
                if (mLocationLayout.getVisibility() == View.GONE) {
                    mLocationLayout.setVisibility(View.VISIBLE);
                }
            }
        } else {
            mLocationLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 注册登出、用户变更及购物车选择状态的广播
     */
    private void registerDeteteBroadcastReciver() {
        // All three actions go to one receiver through LocalBroadcastManager, so only in-process
        // local broadcasts arrive. onDestroy must unregister it.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.lenovo.club.action.LOGOUT");
        filter.addAction("com.lenovo.club.action.USER_CHANGE");
        filter.addAction("com.lenovo.club.action.NOTIF_SHOPCART_SELECT");
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(mReceiver, filter);
    }

    /**
     * A user change or a logout triggers a full reload. A selection notice only syncs the
     * all-select checkbox from the cart view, without any request.
     */
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            String action = intent.getAction();
            if (intent.getAction().equals("com.lenovo.club.action.USER_CHANGE")) {//登录状态改变，请求网络重新刷新
                requestCartAndAi();
            } else if (action.equals("com.lenovo.club.action.LOGOUT")) {
                requestCartAndAi();

            }else if (action.equals("com.lenovo.club.action.NOTIF_SHOPCART_SELECT")) {
                changeAllSelectCheckBox();
            }
        }
    };

    /**
     * Mirrors the cart view's edit-mode all-selected state, whatever mode the cart is in when this
     * is called.
     */
    private void changeAllSelectCheckBox() {
        mAllSelectCheckBox.setChecked(mCategoryTopView.isAllEditSelect());
    }

    /**
     * Hides the loading bar, then hides the empty layout only if it was still showing loading, so
     * an error state set meanwhile stays visible. Finally it ends the refresh state.
     */
    @Override
    public void finishRequest() {
        showLoadingLayout(false);
        if (mEmptyLayout.isLoading()) {
            mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        }
        executeOnLoadFinish();
    }

    /**
     * show toggles the balance bar and the recommendation list's bottom display together. Hiding
     * the Edit button while editing first leaves edit mode, which also reloads, so the page never
     * stays stuck in an edit state with no way out.
     */
    @Override
    public void showBalanceLayout(boolean show,boolean menuVisible) {
        mBalanceLayout.setVisibility(show ? View.VISIBLE : View.GONE);
        mTvEdit.setVisibility(menuVisible ? View.VISIBLE : View.GONE);
        if(!menuVisible){
            if(mCategoryTopView.isEditStatus()) openOrCloseEditView();
        }
        mCategoryBottomView.setBottomDisplay(show);
    }

    @Override
    public void showLoadingLayout(boolean isLoading) {
        // The same bar is used by showWaitDailog and hideWaitDailog, so a checkout wait and a list
        // load can hide each other's indicator.
        mLLLoadingBar.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showErrorLayout() {
        mEmptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
    }

    /**
     * Applies server styling in four parts. The background colour is set, then the background
     * picture is drawn over it with a white placeholder. The edit text colour comes from the edit
     * entry's background colour, the message icon from its picture, and the title colour from the
     * title entry. Colours are parsed only after isColorStr accepts them.
     */
    @Override
    public void showResult(NewTopNavigation result) {
        NewTopColor background = result.getBackground();
        if (background != null) {
            if (StringUtils.isColorStr(background.getBackgroundColor())) {
                int colorInt = Color.parseColor(background.getBackgroundColor());
                backgroundImg.setImageDrawable(new ColorDrawable(colorInt));
            }
            if (!StringUtils.isEmpty(background.getBackgroundPic())) {
                ColorDrawable dr = new ColorDrawable(getResources().getColor(R.color.white));
                ImageLoaderUtils.displayLocalImage(background.getBackgroundPic(), backgroundImg,dr);
            }
        }
        NewTopColor edit = result.getEdit();
        if (edit != null) {
            if (StringUtils.isColorStr(edit.getBackgroundColor())) {
                int colorInt = Color.parseColor(edit.getBackgroundColor());
                mTvEdit.setTextColor(colorInt);
            }
        }
        NewTopColor message = result.getMessage();
        if (message != null) {
            if (!StringUtils.isEmpty(message.getBackgroundPic())) {
                ColorDrawable dr = new ColorDrawable(getResources().getColor(R.color.white));
                ImageLoaderUtils.displayLocalImage(message.getBackgroundPic(), iv_msg,dr);
            }
        }
        NewTopColor title = result.getTitle();
        if (title != null) {
            if (StringUtils.isColorStr(title.getBackgroundColor())) {
                int colorInt = Color.parseColor(title.getBackgroundColor());
                mTvTitle.setTextColor(colorInt);
            }
        }
    }

    @Override
    public void showWaitDailog() {
        // Shown while the checkout presenter verifies the cart; hideWaitDailog clears it.
        mLLLoadingBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideWaitDailog() {
        mLLLoadingBar.setVisibility(View.GONE);
    }

    @Override
    public void showError(ClubError error, int requestType) {
        // Checkout errors are only shown as a toast; requestType is not used.
        AppContext.showToast(error.getErrorMessage());
    }

    /**
     * Kept in a field so onDestroyView can dismiss it if it is still showing.
     */
    private OrderCommonDialog mRealNameAuthDialog;

    @Override
    public void showNewSettlementOrder(NewSettlementOrder result, int requestType) {
        // A successful check opens settlement without the buy-other flag; any failure is handled
        // by its result code.
        if (result.isSuccess()) {
            openSettlementPage(false);
            return;
        }
        switch (result.getResultCode()) {
            // Two buttons: the left one only closes the dialog, the right one opens settlement
            // with goodsOther set to true.
            case "21063":
                ShoppingCartDialog shoppingCartDialog = new ShoppingCartDialog(getContext());
                shoppingCartDialog.setCanceledOnTouchOutside(true);
                shoppingCartDialog.setLeftButton(R.string.shopcart_buy_back);
                shoppingCartDialog.setRightButton(R.string.shopcart_buy_other);
                shoppingCartDialog.setMessage(result.getResultMsg());
                shoppingCartDialog.setOnListener(new ShoppingCartDialog.OnListener() {
                    @Override
                    public void onLeftClick(View v) {
                        shoppingCartDialog.dismiss();
                    }

                    @Override
                    public void onRightClick(View v) {
                        shoppingCartDialog.dismiss();
                        // 购买其它商品（去结算页并购买其它商品）
                        openSettlementPage(true);
                    }
                });
                shoppingCartDialog.show();
                break;
            // These two codes share one single-button warning that only shows the server message.
            case "21064":
            case "21071":
                ShoppingCartWarningDialog cartWarningDialog = new ShoppingCartWarningDialog(getContext());
                cartWarningDialog.setCanceledOnTouchOutside(true);
                cartWarningDialog.setMessage(result.getResultMsg());
                cartWarningDialog.setOnListener(new ShoppingCartWarningDialog.OnListener() {
                    @Override
                    public void onClick(View v) {
                        cartWarningDialog.dismiss();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                cartWarningDialog.show();
                break;
            // Same single-button warning as the case above, built separately.
            case "21062":
                ShoppingCartWarningDialog warningDialog = new ShoppingCartWarningDialog(getContext());
                warningDialog.setCanceledOnTouchOutside(true);
                warningDialog.setMessage(result.getResultMsg());
                warningDialog.setOnListener(new ShoppingCartWarningDialog.OnListener() {
                    @Override
                    public void onClick(View v) {
                        warningDialog.dismiss();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                warningDialog.show();
                break;
            case "40051":
                // 未实名认证
                if (TextUtils.isEmpty(result.getUrl())) {
                    AppContext.showToast(getView(), result.getResultMsg());
                } else {
                    mRealNameAuthDialog = new OrderCommonDialog.Builder(getContext())
                            .addLeftText(getContext().getResources().getString(R.string.no_auth_tv))
                            .addRightText(getContext().getResources().getString(R.string.do_auth_tv))
                            .addMsgText(result.getResultMsg()).create();
                    mRealNameAuthDialog.setOnLeftClickListener(new OrderCommonDialog.OnLeftClickListener() {
                        @Override
                        public void onLeftClick() {
                            mRealNameAuthDialog.dismiss();
                        }
                    });
                    mRealNameAuthDialog.setOnRightClickListener(new OrderCommonDialog.OnRightClickListener() {
                        @Override
                        public void onRightClick() {
                            UIHelper.openMallWeb(getContext(), result.getUrl());
                            mRealNameAuthDialog.dismiss();
                        }
                    });
                    // Not cancelable, so only its two buttons close it.
                    mRealNameAuthDialog.setCancelable(false);
                    mRealNameAuthDialog.show();
                }
                break;
            // Any other code shows the server message as a toast.
            default:
                AppContext.showToast(result.getResultMsg());
                break;
        }
    }

    /**
     * First pushes a click event with the selected item codes joined by "@". It then asks the
     * checkout switch helper which page to open. The answer is stored in Switch.checkoutStatus:
     * true opens the native settlement page with goodsOther in its bundle, false opens the web
     * checkout URL the helper returned.
     */
    private void openSettlementPage(boolean goodsOther) {
        EventInfo eventInfo = EventCompat.creatSettlementNativeEventInfo("", mCategoryTopView.getSeletedItemCodes("@"));
        ClickEvent clickEvent = new ClickEvent(eventInfo);
        clickEvent.pushEvent();
        new CheckCheckoutSwitchHelper().checkoutSwitch(new CheckCheckoutSwitchHelper.Callback() {
            @Override
            public void onCheckoutSwitch(boolean checkoutStatus, String checkoutUrl) {
                Switch.checkoutStatus = checkoutStatus;
                Logger.info(TAG, "Switch.checkoutStatus：" + Switch.checkoutStatus + ";checkoutUrl:" + checkoutUrl);
                if(checkoutStatus){
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("goodsOther", goodsOther);
                    UIHelper.showSimpleBack(getActivity(), SimpleBackPage.MALL_SETTLEMENT_NEW_PAGE, bundle);
                }else {
                    UIHelper.openMallWebFlag(getActivity(),wholeCheckoutUrl(checkoutUrl,goodsOther),"CART_TO_CHECKOUT");
                }
            }
        });
    }

    /**
     * Adds the flag as an extra query parameter, so checkoutUrl must already hold a query string:
     * a URL ending in "?a=1" becomes "?a=1&buyOther=true".
     */
    private String wholeCheckoutUrl(String checkoutUrl, boolean goodsOther) {
        return checkoutUrl + "&buyOther=" + goodsOther;
    }

    /**
     * The passed data is not read; MsgCountHelper sets the badge's visibility itself.
     * onViewCreated also calls this once with the current count.
     */
    @Override
    public void onMsgCount(MsgUnreadCountData msgCountBean) {
        MsgCountHelper.checkMsgCountTextViewVisibility(mTvShopMessageCount);
    }

    @Override
    public void onCancelMsg() {
        // Hides the unread badge at once, with no count check.
        mTvShopMessageCount.setVisibility(View.GONE);
    }

    /**
     * Set to true in onCreateView only when the "FromJS" argument is true.
     */
    private boolean isFromJs=false;
}
