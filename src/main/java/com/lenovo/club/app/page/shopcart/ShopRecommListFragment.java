/*
 * Shows goods recommended for one cart item. The item's image, name, code and type arrive in the
 * fragment arguments and fill a header, and the code starts a recommendation request whose
 * products fill a two-column grid. onCreate must read the arguments before onCreateView runs.
 * onCreateView binds the views, builds the list in initView and only then attaches the presenters
 * in initData, because results land in showNewCart and need mAdapter. Failures go to showError,
 * and grid clicks either open a goods page or ask the second presenter to add the goods, reported
 * by toast in showAddNewCart.
 */
package com.lenovo.club.app.page.shopcart;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.common.BaseFragment;
import com.lenovo.club.app.core.mall.MallGoRecommConstract;
import com.lenovo.club.app.core.mall.MallShopAddRecommConstract;
import com.lenovo.club.app.core.mall.impl.MallGoRecommPresenterImpl;
import com.lenovo.club.app.core.mall.impl.MallShopAddRecommPresenterImpl;
import com.lenovo.club.app.page.SimpleBackActivity;
import com.lenovo.club.app.page.shopcart.adapter.ShopRecommListAdapter;
import com.lenovo.club.app.page.user.adapter.holder.AiRecommendDecoration;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.util.StatusBarUtil;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.general.signin.RecommendData;
import com.lenovo.club.mall.beans.NewCartResult;
import com.lenovo.club.mall.beans.cart.NewMallCount;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;

import play.club.clubtag.utils.ImageLoaderUtils;

public class ShopRecommListFragment extends BaseFragment implements ShopRecommListAdapter.OnShopRecommListClickListener, MallGoRecommConstract.View, MallShopAddRecommConstract.View {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.img_error)
    ImageView img_error;

    @BindView(R.id.tv_error)
    TextView tv_error;
    @BindView(R.id.rec_header)
    RelativeLayout rec_header;
    @BindView(R.id.img_main_goods)
    ImageView img_main_goods;

    @BindView(R.id.tv_main_goods_title)
    TextView tv_main_goods_title;

    @BindView(R.id.tv_main_goods_type)
    TextView tv_main_goods_type;

    @BindView(R.id.img_back)
    ImageView img_back;


    /**
     * Requests the recommended goods for goods_code and answers through showNewCart or showError.
     */
    private MallGoRecommConstract.Presenter mRecommendPresenter;
    /**
     * Sends add-to-cart requests for a tapped recommendation and answers through showAddNewCart.
     */
    private MallShopAddRecommConstract.Presenter  mAddRecommendPresenter;
    private Unbinder unbinder;
    private ShopRecommListAdapter mAdapter;
    private boolean isRefresh = false;

    private String imgUrl;
    private String goods_name; //商品名称
    private String goods_code; //获取商品code
    private String goods_type ;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // The arguments are read here, before onCreateView, so initView and initData can use them.
        // Without a bundle all four fields stay null, which hides the header and skips the
        // request.
        Bundle bundle = getArguments();
        if(bundle != null){

            imgUrl = bundle.getString("SkuImgUrl");
            goods_name = bundle.getString("SkuName");
            goods_code = bundle.getString("SkuGoodsCode");
            goods_type = bundle.getString("SkuGoodsType");

        }

    }


    @Override
    public void onResume() {
        super.onResume();
        // This runs on every return to the foreground, so the window background and status bar
        // style are set again after other screens have changed them.
        getActivity().getWindow().getDecorView().getRootView().setBackgroundResource(R.color.day_windows_bg);
        StatusBarUtil.initWindowStyle(getActivity(), getResources().getColor(R.color.transparent),false, false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onDestroy() {
        // Both presenters are created only in initData, which runs from onCreateView, so this
        // relies on the view having been created once.
        mRecommendPresenter.detachView();
        mAddRecommendPresenter.detachView();
        super.onDestroy();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shoprecomm_layout, container, false);
        // Binding must come first, because initView and initData use the bound fields, such as
        // rec_header and mRecyclerView.
        unbinder = ButterKnife.bind(this, view);
        // initView builds mAdapter before initData starts the request, so showNewCart always finds
        // an adapter to fill.
        initView(view);
        initData();
        return view;
    }

    @Override
    public void onDestroyView() {
        // The views go away here, so stop results from reaching them and release the bindings.
        if (mRecommendPresenter != null) {
            mRecommendPresenter.detachView();
        }
        if (mAddRecommendPresenter != null) {
            mAddRecommendPresenter.detachView();
        }
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }


    @Override
    public void initView(View view) {
        super.initView(view);
        // The host is assumed to be a SimpleBackActivity; its title bar is hidden because this
        // layout has its own img_back button.
        SimpleBackActivity simpleBackActivity = (SimpleBackActivity) getActivity();
        if (simpleBackActivity != null) {
            simpleBackActivity.getTitleBar().setVisibility(View.GONE);
        }
        if(img_main_goods != null ){
            // The image is loaded only for a non-empty URL; otherwise the view keeps what the
            // layout gives it.
            if(!StringUtils.isEmpty(imgUrl)){
                ImageLoaderUtils.displayLocalImageCenterCrop(StringUtils.getImgUrl(imgUrl), img_main_goods, R.drawable.color_img_default);
            }

        }
        if(tv_main_goods_title != null && !StringUtils.isEmpty(goods_name)){
            tv_main_goods_title.setText(goods_name);
        }

        if(tv_main_goods_type != null && !StringUtils.isEmpty(goods_type)){
            tv_main_goods_type.setText(goods_type);
        }

        // Products are laid out two per row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new ShopRecommListAdapter(getActivity());
        mAdapter.setLoadingView(R.layout.load_loading_layout);
        mAdapter.setOnShopRecommListClickListener(this);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        // The decoration spacing is taken from the space_8 dimension and converted to pixels.
        mRecyclerView.addItemDecoration(new AiRecommendDecoration(getContext().getResources().getDimensionPixelOffset(R.dimen.space_8)));
        mRecyclerView.setAdapter(mAdapter);

        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    @Override
    public void initData() {
        mRecommendPresenter = new MallGoRecommPresenterImpl();
        mRecommendPresenter.attachView(this);
        // The request is made only when a goods code was passed. With no code the header is
        // hidden, no request is sent, and the grid stays empty.
        if (!StringUtils.isEmpty(goods_code)) {
            mRecommendPresenter.goRecommendGoods(goods_code);
            rec_header.setVisibility(View.VISIBLE);
        }else {
            rec_header.setVisibility(View.GONE);
        }

        // The add presenter is attached whether or not a code exists, so grid clicks can always
        // reach it.
        mAddRecommendPresenter = new MallShopAddRecommPresenterImpl();
        mAddRecommendPresenter.attachView(this);
    }


    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void showWaitDailog() {

    }


    @Override
    public void hideWaitDailog() {

    }



    @Override
    public void showNewCart(NewCartResult result) {
        // A null result, a null product list and an empty product list all lead to the same empty
        // state. The adapter gets an empty list so that products from an earlier response
        // disappear.
        if (result == null ||    result.getProducts() ==null || result.getProducts().size() <= 0 ) {

            tv_error.setVisibility(View.VISIBLE);
            img_error.setVisibility(View.VISIBLE);
            rec_header.setVisibility(View.GONE);

            mAdapter.setNewData(new ArrayList<>());
            tv_error.setText(R.string.shopcart_recomment_no_goods);
            img_error.setBackgroundResource(R.drawable.shop_recomm_no_data);

        } else {
            // Products are present, so the header comes back even if an earlier empty result or
            // error hid it.
            rec_header.setVisibility(View.VISIBLE);
            tv_error.setVisibility(View.GONE);
            mAdapter.setNewData(result.getProducts());
            img_error.setVisibility(View.GONE);
        }

    }



    @Override
    public void showError(ClubError error, int actionId) {
        img_error.setVisibility(View.VISIBLE);
        tv_error.setVisibility(View.VISIBLE);

        // The message depends on the connection. With internet the failure is shown as a request
        // error; without it, the no-network image and text are used. The header is hidden in both
        // cases.
        if (TDevice.hasInternet()) {
            tv_error.setText(R.string.shopcart_recomment_error);
            img_error.setBackgroundResource(R.drawable.shop_recomm_network_error);
        } else {
            img_error.setBackgroundResource(R.drawable.shop_recomm_no_network);
            tv_error.setText(R.string.shopcart_recomment_no_internet);
        }
        rec_header.setVisibility(View.GONE);

    }


    /**
     * 跳转到推荐商品详情
     * @param view
     * @param recommendData
     * @param position
     */
    @Override
    public void goRecommendDetail(View view, RecommendData recommendData, int position) {

        // Opens the goods page by the recommendation's refId, not by its id, which is what
        // addGoodsToCart sends.
        UIHelper.openMallWeb(getContext(), recommendData.getRefId());

    }

    @Override
    public void addGoodsToCart(View view, RecommendData recommendData, int position) {
        // Sends the recommendation's numeric id as a string, together with the fixed arguments
        // "0", 1 and 0.
        mAddRecommendPresenter.ShopAddRecommendGoods("0", 1, 0, String.valueOf(recommendData.getId()));
    }

    @Override
    public void showAddNewCart(NewMallCount result) {
        // On success a fixed text is toasted; otherwise the server's result message is shown as
        // is. The result is assumed to be non-null.
        if(result.isSuccess()){
            AppContext.showToast(R.string.shopcart_add_goods_success);
        }else{
            AppContext.showToast(result.getResultMsg());
        }
    }


}
