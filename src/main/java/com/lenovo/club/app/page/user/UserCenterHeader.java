/*
 * Builds the personal-center header: inflates header_personal, creates four presenters in
 * initView, and serves as the view callback for all of them. The host calls requestUnloginData to
 * load the "all orders" entry and the order-status button grid. It calls requestLoginData to load
 * logistics entries into a flipping ticker, getMyModules to load the module list drawn by the
 * HomeHeaderView, and goOrderInformationPage to fetch an order trace and open a logistics page.
 * Unread counts from MsgCountHelper are attached as tags on the stored buttons before the grid
 * adapter is refreshed, both on load and through updateMsgCount. detachPresenter detaches every
 * presenter when the host is done with the header.
 */
package com.lenovo.club.app.page.user;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.AdapterViewFlipper;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.bean.SimpleBackPage;
import com.lenovo.club.app.core.home.HomeAllTabV2Contract;
import com.lenovo.club.app.core.home.impl.HomeAllTabV2PresenterImpl;
import com.lenovo.club.app.core.idbanner.UserConterOrdersBtnsContract;
import com.lenovo.club.app.core.idbanner.impl.UserCenterOrdersBtnsPresenterImpl;
import com.lenovo.club.app.core.mall.MallOrderLogisticsContract;
import com.lenovo.club.app.core.mall.OrderMoreTraceContract;
import com.lenovo.club.app.core.mall.impl.MallOrderLogisticsPresenterImpl;
import com.lenovo.club.app.core.mall.impl.OrderMoreTracePresenterImpl;
import com.lenovo.club.app.page.article.adapter.ButtonHelper;
import com.lenovo.club.app.page.article.adapter.scheme.AbsOperate;
import com.lenovo.club.app.page.article.adapter.scheme.ActOperate;
import com.lenovo.club.app.page.article.adapter.scheme.ArticleOperate;
import com.lenovo.club.app.page.article.adapter.scheme.HttpOperate;
import com.lenovo.club.app.page.home.HomeHeaderView;
import com.lenovo.club.app.page.home.module.ModuleContainer;
import com.lenovo.club.app.page.mall.order.OrderRemindTime;
import com.lenovo.club.app.page.messagecenter.helper.MsgCountHelper;
import com.lenovo.club.app.page.user.adapter.DeliverFlipperAdapterNew;
import com.lenovo.club.app.page.user.adapter.UserCenterMallOrderAdapter;
import com.lenovo.club.app.pageinfo.chuda.ExData;
import com.lenovo.club.app.pageinfo.modle.MultiInfoHelper;
import com.lenovo.club.app.pageinfo.rvvisible.RvRealVisibleUtil;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.messagecenter.v2.model.MsgUnreadMall;
import com.lenovo.club.app.shence.PropertyID;
import com.lenovo.club.app.shence.ShenCeHelper;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.app.widget.dialog.HomeGradeDialog;
import com.lenovo.club.app.widget.indicator.banner.loader.ImageLoader;
import com.lenovo.club.banners.IdxBanner;
import com.lenovo.club.common.UserCenterOrderBtns;
import com.lenovo.club.home.HomeAll;
import com.lenovo.club.home.HomeModule;
import com.lenovo.club.mall.beans.MallOrderLogisticsResult;
import com.lenovo.club.mall.beans.MineOrderLogistic;
import com.lenovo.club.mall.beans.order.OrderTrace;
import com.lenovo.club.search.Banner;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import play.club.clubtag.utils.ImageLoaderUtils;

public class UserCenterHeader extends FrameLayout implements UserConterOrdersBtnsContract.View, MallOrderLogisticsContract.View, OrderMoreTraceContract.View,HomeAllTabV2Contract.View {
    private static final String TAG = "UserCenterHeader";

    public static final String CIRCLE_TAG = "CIRCLE_CLUB_TAG";
    /**
     * Passed as the last argument of every getServiceAll call made by getMyModules.
     */
    private static final int PAGE_TYPE = 4;

    private LinearLayout personalMallContainer;

    private AdapterViewFlipper mDeliverFlipper;
    private DeliverFlipperAdapterNew mDeliverFlipperAdapter;

    private TextView personalMallMoreName;

    private RecyclerView mUserCenterOrderBtnRv;
    private UserCenterMallOrderAdapter mMallOrderAdapter;
    private GridLayoutManager mMallOrderLayoutmanager;
    private UserConterOrdersBtnsContract.Presenter userCenterBtnsPresenter;
    private MallOrderLogisticsContract.Presenter mallOrderLogisticsPresenter;
    private OrderMoreTracePresenterImpl mTracePresenter;
    /**
     * Set by goOrderInformationPage and read later by showTraceMessage, so the page opened always
     * uses the most recently requested code.
     */
    private String orderCode;
    private Context mContext;
    /**
     * Flat list of every order-status button from all rows; the grid adapter receives this same
     * list, and componentCountData tags its items with unread counts.
     */
    private List<IdxBanner> mOrderButtons = new ArrayList<IdxBanner>();
    private View mOrderLine;
    private View aiRecommendTitleLayout;
    /**
     * Sent as the type argument of getServiceAll and also built into getCacheKey, so changing it
     * changes both the request and the cache entry.
     */
    private int mType = 23;
    private int type=1;
    private int pageNum = 1;

    private HomeAllTabV2Contract.Presenter mHomePresenter;
    private HomeGradeDialog homeGradeDialog;
    private boolean firstOpen = true;
    private HomeHeaderView mHomeHeaderView;

    /**
     * Told through hideWaitDailog when a presenter ends a request; if the listener is a
     * MyInformationFragment, it also receives the HomeHeaderView life listener in showResult.
     */
    public interface OnDataChangeListener {
        void finishRequest();
    }

    private OnDataChangeListener mListener;

    public UserCenterHeader(Context context) {
        super(context);
        initView(context);
    }

    public UserCenterHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Runs from each constructor, when the presenter fields are still null, so each null check
     * passes and every presenter is created and attached once for this header.
     */
    private void initView(Context context) {
        mContext = context;
        View view = inflate(mContext, R.layout.header_personal, this);
        mUserCenterOrderBtnRv = (RecyclerView) view.findViewById(R.id.personal_mall_layout);
        personalMallContainer = (LinearLayout) view.findViewById(R.id.personal_mall_container);
        personalMallMoreName = (TextView) view.findViewById(R.id.personal_mall_more_name);
        mOrderLine = findViewById(R.id.order_line);
        mDeliverFlipper = findViewById(R.id.order_delivers);
        mHomeHeaderView = view.findViewById(R.id.home_header_view);
        aiRecommendTitleLayout = view.findViewById(R.id.ll_ai_recommend_title);
        // setCompoundDrawables draws with the drawable's own bounds, so the arrow needs explicit
        // bounds (space_5 wide, space_9 high) or it would not show.
        Drawable questionIcon = getResources().getDrawable(R.drawable.club_ic_small_arrow_right);
        questionIcon.setBounds(0, 0, getResources().getDimensionPixelOffset(R.dimen.space_5),
                getResources().getDimensionPixelOffset(R.dimen.space_9));
        personalMallMoreName.setCompoundDrawables(null, null, questionIcon, null);
        if (userCenterBtnsPresenter == null) {
            userCenterBtnsPresenter = new UserCenterOrdersBtnsPresenterImpl();
            userCenterBtnsPresenter.attachViewWithContext(UserCenterHeader.this, mContext);
        }
        if (mallOrderLogisticsPresenter == null) {
            mallOrderLogisticsPresenter = new MallOrderLogisticsPresenterImpl();
            mallOrderLogisticsPresenter.attachView(this);
        }
        if (mTracePresenter == null) {
            mTracePresenter = new OrderMoreTracePresenterImpl();
            mTracePresenter.attachView(this);
        }
        if (mHomePresenter == null) {
            mHomePresenter = new HomeAllTabV2PresenterImpl();
            mHomePresenter.attachViewWithContext(UserCenterHeader.this, mContext);
        }
        // Five columns is only the starting value; setOrderButtonsIdxBanners changes the span
        // count to the size of the first button row.
        mMallOrderLayoutmanager = new GridLayoutManager(mContext, 5);
        mUserCenterOrderBtnRv.setLayoutManager(mMallOrderLayoutmanager);
        mUserCenterOrderBtnRv.setNestedScrollingEnabled(false);
        mMallOrderAdapter = new UserCenterMallOrderAdapter(mContext);
        mUserCenterOrderBtnRv.setAdapter(mMallOrderAdapter);
        mDeliverFlipperAdapter = new DeliverFlipperAdapterNew(UserCenterHeader.this, getContext());
        mDeliverFlipper.setAdapter(mDeliverFlipperAdapter);
    }

    /**
     * Detaches all four presenters and dismisses the grade dialog if it is showing; each step is
     * null-checked, so it can run even if a field was never set.
     */
    public void detachPresenter() {
        if (userCenterBtnsPresenter != null) {
            userCenterBtnsPresenter.detachView();
        }
        if (mallOrderLogisticsPresenter != null) {
            mallOrderLogisticsPresenter.detachView();
        }
        if (mTracePresenter != null) {
            mTracePresenter.detachView();
        }
        if (homeGradeDialog != null && homeGradeDialog.isShowing()){
            homeGradeDialog.dismiss();
        }
        if (mHomePresenter != null) {
            mHomePresenter.detachView();
        }
    }

    public void initData() {

    }

    /**
     * Requests page 1 for the current app version code, mType and PAGE_TYPE; showErrorVisable is
     * passed through, and the data comes back in showResult(HomeAll, boolean).
     */
    public void getMyModules(boolean showErrorVisable) {
        if (mHomePresenter != null) {
            mHomePresenter.getServiceAll(1, TDevice.getVersionCode(), mType,showErrorVisable, PAGE_TYPE);
        }
    }

    public void setOnDataChangeListener(OnDataChangeListener listener) {
        mListener = listener;
    }

    /**
     * Has no null check and relies on initView having created the presenter; the result arrives in
     * showUserCenterOrdersBtns.
     */
    public void requestUnloginData() {
        userCenterBtnsPresenter.getUserCenterOrdersBtns();
    }

    public void requestLoginData() {
        getLogisticsAndOrder();
    }

    /**
     * The result arrives in showResult(MallOrderLogisticsResult), and failures arrive in
     * showError.
     */
    public void getLogisticsAndOrder() {
        if (mallOrderLogisticsPresenter != null) {
            mallOrderLogisticsPresenter.orderLogistics();
        }
    }

    public void updateMsgCount() {
        updateCountOfBtns();
    }

    /**
     * Recomputes button counts, then empties the ticker and hides it together with its divider
     * line.
     */
    public void resetEmptyData() {
        updateMsgCount();
        if (mDeliverFlipperAdapter != null) {
            mDeliverFlipperAdapter.setNewData(new ArrayList<>(),false);
        }
        mOrderLine.setVisibility(GONE);
        mDeliverFlipper.setVisibility(GONE);

    }

    private void componentCountData() {

        // Unread counts are attached by matching ids, and the first MsgUnreadMall with an equal id
        // becomes the button's tag. Old MsgUnreadMall tags are cleared first, so an empty unread
        // list only clears them, and tags of any other type are kept.
        if (mOrderButtons.size() == 0) {
            return;
        }
        List<MsgUnreadMall> mall = MsgCountHelper.getInstance().getMsgMallList();

        for (IdxBanner ob : mOrderButtons) {
            if (ob.getTag() instanceof MsgUnreadMall) {
                ob.setTag(null);
            }
            for (MsgUnreadMall msgUnreadMall : mall) {
                if (msgUnreadMall.getId() == ob.getId()) {
                    ob.setTag(msgUnreadMall);
                    break;
                }
            }
        }
    }

    /**
     * Does nothing until buttons have been loaded, so calling updateMsgCount earlier leaves the
     * grid adapter untouched.
     */
    private void updateCountOfBtns() {
        if (mOrderButtons.size() == 0) {
            return;
        }

        componentCountData();

        mMallOrderAdapter.setNewData(mOrderButtons);
    }

    public void setRecommentTitleVisible(boolean show){
        aiRecommendTitleLayout.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showWaitDailog() {

    }

    /**
     * A null result leaves the header unchanged; otherwise the orders list feeds the "all orders"
     * entry and the buttons list feeds the grid.
     */
    @Override
    public void showUserCenterOrdersBtns(UserCenterOrderBtns data) {
        if (data != null) {
            setOrdersIdxBanners(data.getOrdersList());
            setOrderButtonsIdxBanners(data.getBtnsList());
        }
    }



    /**
     * Loads the path through ImageLoaderUtils with a transparent placeholder and sets the drawable
     * on the view once ready; onLoadCleared does nothing, so the view keeps its last drawable.
     */
    private ImageLoader mImageLoader = new ImageLoader() {

        @Override
        public void displayImage(Context context, String path, ImageView imageView) {
            final ImageView finalImageView = imageView;
            CustomTarget<Drawable> customTarget = new CustomTarget<Drawable>() {
                @Override
                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                    finalImageView.setImageDrawable(resource);
                }

                @Override
                public void onLoadCleared(Drawable placeholder) {
                }
            };
            ImageLoaderUtils.displayLocalImageCenterCrop(context.getApplicationContext(), path, new ColorDrawable(Color.TRANSPARENT), customTarget);
        }
    };

    /**
     * Only the first item of the first row is used: for rows [[A, B], [C]] the entry shows A's
     * text and jumps to A; every other item is ignored.
     */
    private void setOrdersIdxBanners(List<List<IdxBanner>> data) {
        if (data == null || data.size() <= 0 || data.get(0) == null) {
            personalMallMoreName.setVisibility(GONE);
            return;
        }
        final List<IdxBanner> dataList = data.get(0);
        if (dataList.size() > 0) {
            final IdxBanner order = dataList.get(0);
            personalMallMoreName.setVisibility(VISIBLE);
            personalMallMoreName.setText(order.getTxt());
            // On click it jumps first, then tracks. page_type follows the scheme operate for the
            // URL: ArticleOperate and ActOperate give the native-page value, HttpOperate gives the
            // H5 value, and any other operate leaves page_type out of the params.
            personalMallMoreName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ButtonHelper.doJump(mContext, v, Banner.idx2Banner(order), PropertyID.VALUE_PAGE_NAME.我的.name(), ExData.AreaID.我的订单);
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("assembly_name", PropertyID.VALUE_ASSEMBLY_NAME.我的订单.name());
                    params.put("element_title", "全部订单");
                    params.put("picture_url", order.getPic());
                    AbsOperate operate = ButtonHelper.Scheme.ofUri(order.getUrl());
                    params.put("page_url", operate.crop(order.getUrl()));
                    if (operate instanceof ArticleOperate) {
                        params.put("page_type", PropertyID.VALUE_PAGE_TYPE.APP原生页面.name());
                    } else if (operate instanceof ActOperate) {
                        params.put("page_type", PropertyID.VALUE_PAGE_TYPE.APP原生页面.name());
                    } else if (operate instanceof HttpOperate) {
                        params.put("page_type", PropertyID.VALUE_PAGE_TYPE.H5页面.name());
                    }
                    ShenCeHelper.track("MyAssemblyClick", params);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);

                }
            });
        } else {
            personalMallMoreName.setVisibility(GONE);
        }
    }


    /**
     * The list is cleared first, so every call replaces the earlier buttons instead of adding to
     * them.
     */
    private void setOrderButtonsIdxBanners(List<List<IdxBanner>> data) {
        mOrderButtons.clear();
        // For null or empty data the adapter is reset and mOrderButtons stays empty.
        if (data == null || data.size() <= 0) {
            mMallOrderAdapter.restoreEmpty();
            return;
        }
        personalMallContainer.setVisibility(View.VISIBLE);
        // Rows are flattened into one list, and the span count is set to the first row's size so
        // the first row fills one grid line; two rows of 5 give 10 buttons over two lines of 5.
        for (List<IdxBanner> ob : data) {
            mOrderButtons.addAll(ob);
        }
        mMallOrderLayoutmanager.setSpanCount(data.get(0).size());

        componentCountData();

        mMallOrderAdapter.setNewData(mOrderButtons);

    }

    /**
     * One callback serves every attached presenter, so the listener is not told which request
     * ended.
     */
    @Override
    public void hideWaitDailog() {
        if (mListener != null) {
            mListener.finishRequest();
        }
    }

    @Override
    public void showError(ClubError error, int action) {
        // Only action 123 clears and hides the ticker and its divider; for every action the error
        // message is shown as a toast.
        if (action == 123 && mDeliverFlipper != null && mOrderLine != null) {
            mDeliverFlipperAdapter.clear();
            mDeliverFlipper.setVisibility(GONE);
            mOrderLine.setVisibility(GONE);
        }
        AppContext.showToast("" + error.getErrorMessage());
    }

    @Override
    public void showResult(MallOrderLogisticsResult result) {
        // The server time is stored before the list is checked, so it is updated even when no
        // entry ends up shown.
        OrderRemindTime.getInstance().setServiceTime(result.getTime());
        List<MineOrderLogistic> mineOrderLogisticsList = result.getmOrderLogistic();
        if (mineOrderLogisticsList == null) {
            mOrderLine.setVisibility(GONE);
            mDeliverFlipper.setVisibility(GONE);
            return;
        }
        if (mineOrderLogisticsList.size() > 0) {
            boolean isOpenSet = result.isType();
            mDeliverFlipper.setVisibility(VISIBLE);
            mOrderLine.setVisibility(VISIBLE);
            mDeliverFlipperAdapter.setNewData(mineOrderLogisticsList,isOpenSet);
            // Flipping starts one second after the data is set. The animation distance is the
            // flipper's measured height, or space_100 if it has not been measured yet. For a
            // height of 120 px, the new entry slides from 120 to 0 and the old one from 0 to -120,
            // each over 200 ms with deceleration.
            mDeliverFlipper.postDelayed(new Runnable() {
                @Override
                public void run() {
                    /**
                     * 获取自身的高度
                     * */
                   int height = mDeliverFlipper.getMeasuredHeight();
                   if (height <= 0){
                        height = mContext.getResources().getDimensionPixelOffset(R.dimen.space_100);
                   }
                    //属性动画实现（从自身位置的正下方向上移动并显示）
                    DecelerateInterpolator decelerator = new DecelerateInterpolator();
                    ObjectAnimator inAnim = ObjectAnimator.ofFloat(null,
                            "translationY", new float[]{height, 0}).
                            setDuration(200);
                    //属性动画实现（从自身位置向上移动并消失）
                    ObjectAnimator outAnim = ObjectAnimator.ofFloat(null,
                            "translationY", new float[]{0, -height})
                            .setDuration(200);
                    inAnim.setInterpolator(decelerator);
                    outAnim.setInterpolator(decelerator);
                    mDeliverFlipper.setInAnimation(inAnim);
                    mDeliverFlipper.setOutAnimation(outAnim);
                    mDeliverFlipper.startFlipping();
                }
            }, 1000);
        } else {
            mDeliverFlipper.setVisibility(GONE);
            mOrderLine.setVisibility(GONE);
        }
    }

    /**
     * A null trace does nothing. logtype 0 opens the new logistics-information page with the order
     * code and logtype, logtype 1 opens the multi-logistics page with the order code only, and any
     * other logtype opens nothing.
     */
    @Override
    public void showTraceMessage(OrderTrace trace) {
        if (trace != null) {
            int logtype = trace.getDeliveryTrack().getLogtype();
            if (logtype == 0) {
                Bundle bundle = new Bundle();
                bundle.putString("orderCode", orderCode);
                bundle.putInt("logtype", logtype);
                UIHelper.showSimpleBack(mContext, SimpleBackPage.MY_ORDER_LOGISTICS_NEW_INFORMATION,
                        bundle);
            } else if (logtype == 1) {
                Bundle bundle = new Bundle();
                bundle.putString("orderCode", orderCode);
                UIHelper.showSimpleBack(mContext,
                        SimpleBackPage.MY_ORDER_MORE_LOGISTICS, bundle);
            }
        }
    }

    @Override
    public void showResult(HomeAll data, boolean isCache) {
        // The visibility tracker is released before new modules are drawn; for cached data,
        // modules of type 52 are removed before the header view sees them. Afterwards the header's
        // bottom margin is adjusted to the background module.
        RvRealVisibleUtil.getInstance().release();
        remove52TypeWhenCache(data, isCache);
        mHomeHeaderView.showResult(data, MultiInfoHelper.TYPE.MINE_MODULE);
        if (mListener != null && MyInformationFragment.class.isInstance(mListener)) {
            ((MyInformationFragment) mListener).addLifeListener(mHomeHeaderView.getLifeListener());
        }
        initHeaderViewMargin(mHomeHeaderView,data);
    }

    @Override
    public String getCacheKey() {
        // For mType 23 this gives "UserCenterHeader_APIKEY_HomeAll_TYPE_23".
        return getClass().getSimpleName() + "_APIKEY_HomeAll_TYPE_" + mType;
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (mHomeHeaderView != null) {
            mHomeHeaderView.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Codes that fail the null and empty checks are ignored. Otherwise the code is stored first so
     * that showTraceMessage can put it in the page bundle when the trace arrives.
     */
    public void goOrderInformationPage(String orderCode) {
        if (orderCode != null && !StringUtils.isEmpty(orderCode)) {
            this.orderCode = orderCode;
            mTracePresenter.getMoreTrace(orderCode);
        }
    }

    /**
     * Looks for a background module. When there is one, an empty color string is treated as
     * "#00000000": a transparent color reapplies the layout params with their current bottom
     * margin, and any other color sets the margin to space_8. With no background module the margin
     * is set to 0.
     */
    private void initHeaderViewMargin(View mHomeHeaderView, HomeAll homeAll){
        HomeModule homeModule = ModuleContainer.getBackGroudModule(homeAll);
        LinearLayout.LayoutParams lp  = (LinearLayout.LayoutParams) this.mHomeHeaderView.getLayoutParams();
        if (homeModule != null) {
            String colorStart = homeModule.getBackgroundColor();
            int colorStartInt = Color.parseColor(StringUtils.isEmpty(colorStart)?"#00000000":colorStart);
            if (colorStartInt == Color.TRANSPARENT){
                mHomeHeaderView.setLayoutParams(lp);
            }else {
                lp.bottomMargin =  getContext().getResources().getDimensionPixelSize(R.dimen.space_8);
                mHomeHeaderView.setLayoutParams(lp);
            }
        }else {
            lp.bottomMargin = 0;
            mHomeHeaderView.setLayoutParams(lp);
        }
    }

    //缓存数据中删除类型为52的模块
    private void remove52TypeWhenCache(HomeAll data, boolean isFromCache) {
        if (!isFromCache) {
            return;
        }
        List<HomeModule> list = data.getModules();
        // An explicit iterator is used so modules can be removed while the list is being traversed
        // without a ConcurrentModificationException.
        Iterator<HomeModule> iterator = list.iterator();
        while (iterator.hasNext()) {
            HomeModule n = iterator.next();
            if (n.getType() == 52) {
                iterator.remove();
            }
        }
    }
}
