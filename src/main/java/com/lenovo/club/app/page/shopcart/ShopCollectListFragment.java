/*
 * Shows a paged list of goods tied to one promotion, with a running cart total at the bottom, and
 * lets the user filter by keyword and price range, cycle a price sort and add goods to the cart.
 * onCreate reads type and Id from the arguments, and every request carries them.
 * sendRequestGoodsData fires the cart-price request and the goods request together. The presenters
 * answer through showNewCart(NewCartResult), showNewCart(NewShopCollect), showAddNewCart or
 * showError. Paging rests on shared state: newShopCollect holds the last page, max_id the cursor
 * taken from it, and isRefresh blocks overlapping goods requests. Filter, sort, search and
 * pull-to-refresh clear newShopCollect and max_id first, so the next page replaces the list
 * instead of being appended to it.
 */
package com.lenovo.club.app.page.shopcart;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.common.BaseFragment;
import com.lenovo.club.app.common.baseloadmore.OnLoadMoreListener;
import com.lenovo.club.app.core.mall.MallGoCollectContract;
import com.lenovo.club.app.core.mall.MallGoCollectSearchListConstract;
import com.lenovo.club.app.core.mall.MallShopAddRecommConstract;
import com.lenovo.club.app.core.mall.impl.MallGoCollectPresenterImpl;
import com.lenovo.club.app.core.mall.impl.MallGoCollectSearchListPresenterImpl;
import com.lenovo.club.app.core.mall.impl.MallShopAddRecommPresenterImpl;
import com.lenovo.club.app.page.SimpleBackActivity;
import com.lenovo.club.app.page.shopcart.adapter.ShopCollectListAdapter;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.util.StatusBarUtil;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.mall.beans.NewCartResult;
import com.lenovo.club.mall.beans.NewShopCollect;
import com.lenovo.club.mall.beans.cart.NewMallCount;
import com.lenovo.club.mall.beans.cart.PriceInfo;
import com.lenovo.club.mall.beans.search.MallItem;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

/**
 * Acts as the view for three presenters, and as the click, refresh and row listener for its own
 * widgets and adapter.
 */
public class ShopCollectListFragment extends BaseFragment implements ShopCollectListAdapter.OnShopCollectListClickListener, MallGoCollectContract.View, MallGoCollectSearchListConstract.View, SwipeRefreshLayout.OnRefreshListener, MallShopAddRecommConstract.View {

    private Unbinder unbinder;
    @BindView(R.id.minPrice)
    EditText et_minPrice;
    @BindView(R.id.maxPrice)
    EditText et_maxPrice;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.tv_sure)
    TextView tv_sure;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.go_shopcart)
    TextView go_shopcart;
    @BindView(R.id.tv_all_price)
    TextView tv_all_price;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_stip)
    TextView tv_stip;
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.img_error)
    ImageView img_error;
    @BindView(R.id.tv_error)
    TextView tv_error;
    @BindView(R.id.txt_price)
    TextView txt_price;
    @BindView(R.id.img_sort)
    ImageView img_sort;

    @BindView(R.id.error_fullReductTitle)
    TextView error_fullReductTitle;
    @BindView(R.id.shopCollect_loading)
    RelativeLayout loadingLayout;//loading
    @BindView(R.id.relative_error)
    RelativeLayout relative_error;
    @BindView(R.id.linear_go_cart)
    LinearLayout linear_go_cart;
    private ShopCollectListAdapter mAdapter;
    /**
     * True while a goods request is pending. It is set in sendRequestGoodsData and cleared when a
     * goods list or an error arrives, so load-more, refresh and the fill-screen check send nothing
     * until then.
     */
    private boolean isRefresh = false;
    /**
     * Set true each time isFillScreen registers its layout listener and cleared after the first
     * check, so that check runs at most once per registration.
     */
    private boolean isNeedFix = true;

    private MallGoCollectContract.Presenter mPricePresenter;
    private MallGoCollectSearchListConstract.Presenter mGoodListPresenter;
    private MallShopAddRecommConstract.Presenter mAddRecommendPresenter;

    /**
     * Last goods page received; its getNext_max_id gives the cursor for the next request, and null
     * means the next request starts from the first page.
     */
    private NewShopCollect newShopCollect;
    /**
     * Promotion id from the arguments: "offerid" for type 1, "couponId" for type 2; it stays null
     * for any other type or when there are no arguments.
     */
    private String Id;

    /**
     * Selects the argument key, the title field and the price field used in
     * showNewCart(NewCartResult).
     */
    private int type;
    /**
     * Updated by the text watchers whenever the matching price box changes.
     */
    private String minPrice = "";
    private String maxPrice = "";
    /**
     * Paging cursor sent with each goods request; 0 asks for the first page and also tells
     * showNewCart(NewShopCollect) to replace the list rather than append to it.
     */
    private int max_id;
    private TextView tv_fullReductTitle;
    /**
     * Header view shown above the rows; it holds tv_fullReductTitle and is hidden together with
     * the list on error.
     */
    private View inflate;
    /**
     * Price sort code sent with each goods request; taps on the price label or arrow cycle it 0,
     * 4, 3, then back to 0.
     */
    private int sort;

    public ShopCollectListFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a bundle, type stays 0 and Id stays null, and requests still go out with those
        // values.
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getInt("type");
            if (type == 1) {
                Id = bundle.getString("offerid");
            } else if (type == 2) {
                Id = bundle.getString("couponId");
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        //设置默认窗口背景
        getActivity().getWindow().getDecorView().getRootView().setBackgroundResource(R.color.day_windows_bg);
        //恢复状态栏字体颜色
        StatusBarUtil.initWindowStyle(getActivity(), getResources().getColor(R.color.transparent), false, false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

    }

    @Override
    public void onDestroy() {
        // Detaches the three presenters created in initView.
        mPricePresenter.detachView();
        mGoodListPresenter.detachView();
        mAddRecommendPresenter.detachView();
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The header is inflated without attaching it, because the adapter places it; binding must
        // run before initView, which uses the bound fields.
        View view = inflater.inflate(R.layout.fragment_shopcollect_layout, container, false);
        inflate = inflater.inflate(R.layout.item_shopcollect_title, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView(view);
        return view;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // Hides the host's title bar, since this layout carries its own back button.
        SimpleBackActivity simple = (SimpleBackActivity) getActivity();
        if (simple != null) {
            simple.getTitleBar().setVisibility(View.GONE);
        }
        if (inflate != null)
            tv_fullReductTitle = inflate.findViewById(R.id.tv_fullReductTitle);

        // Each presenter is created and attached only once; later initView calls reuse the
        // existing one.
        if (mPricePresenter == null) { // 购物车价格  后台服务器数据
            mPricePresenter = new MallGoCollectPresenterImpl();
            mPricePresenter.attachViewWithContext(this, this.getContext());
        }
        if (mGoodListPresenter == null) { // 商品数据   后台服务器数据
            mGoodListPresenter = new MallGoCollectSearchListPresenterImpl();
            mGoodListPresenter.attachViewWithContext(this, this.getContext());
        }
        if (mAddRecommendPresenter == null) {//将商品添加到购物车
            mAddRecommendPresenter = new MallShopAddRecommPresenterImpl();
            mAddRecommendPresenter.attachViewWithContext(this, this.getContext());
        }
        mAdapter = new ShopCollectListAdapter(getActivity());
        mAdapter.setLoadingView(R.layout.load_loading_layout);
        // Load-more is ignored while a goods request is pending, and passes false so the swipe
        // spinner is not shown for paging.
        mAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {//加载更多监听
            @Override
            public void onLoadMore(boolean isReload) {
                if (!isRefresh) {
                    sendRequestGoodsData(false);
                }
            }
        });
        mAdapter.setHeaderView(inflate);
        mAdapter.setOnShopCollectListClickListener(this);
        mRecyclerView.setAdapter(mAdapter);

        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color1, R.color.swiperefresh_color2,
                R.color.swiperefresh_color3, R.color.swiperefresh_color4);

        // First load shows the swipe spinner; newShopCollect is still null here, so the cursor is
        // 0.
        sendRequestGoodsData(true);// 发送数据

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // The watcher type 1 writes minPrice and type 2 writes maxPrice.
        editTextChang(et_minPrice, 1);
        editTextChang(et_maxPrice, 2);
        //---------------常用点击事件--------------
        tv_error.setOnClickListener(this);
        img_error.setOnClickListener(this);
        go_shopcart.setOnClickListener(this);
        img_back.setOnClickListener(this);
        txt_price.setOnClickListener(this);
        img_sort.setOnClickListener(this);
        tv_sure.setOnClickListener(this);

        et_search.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only ACTION_DOWN is handled, so one Enter press sends one search; paging is
                // reset so the results replace the list. Returning false lets the field handle the
                // key as well.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    //按下搜索按钮
                    hideSoftKeyboard(et_search);
                    max_id = 0;
                    newShopCollect = null;
                    et_minPrice.setCursorVisible(false);
                    sendRequestGoodsData(true);
                }
                return false;
            }
        });
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Retry shows the full-screen loading view; the cursor comes from newShopCollect, so a
            // failed load-more is retried for the same next page.
            case R.id.tv_error:
            case R.id.img_error:
                loadingLayout.setVisibility(View.VISIBLE);
                sendRequestGoodsData(true);
                break;
            case R.id.go_shopcart://到购物车
            // Both the cart button and the back arrow leave the page through onBackPressed.
            case R.id.img_back:
                getActivity().onBackPressed();
                break;
            case R.id.img_sort://箭头
            case R.id.txt_price://价格
                // Any sort change resets paging so the newly sorted first page replaces the list;
                // each step also swaps the arrow icon to match the new code.
                max_id = 0;
                newShopCollect = null;
                if (sort == 0) {
                    sort = 4;
                    img_sort.setImageResource(R.drawable.hight_sorting);
                    sendRequestGoodsData(true);
                } else if (sort == 4) {
                    sort = 3;
                    img_sort.setImageResource(R.drawable.low_sorting);
                    sendRequestGoodsData(true);
                } else if (sort == 3) {
                    sort = 0;
                    img_sort.setImageResource(R.drawable.no_sorting);
                    sendRequestGoodsData(true);
                }
                break;
            case R.id.tv_sure://确定按钮
                // Applies the price filter currently typed in the boxes as a fresh first-page
                // request.
                max_id = 0;
                newShopCollect = null;
                sendRequestGoodsData(true);
                hideSoftKeyboard(et_minPrice);
                break;
        }
        // Runs for every click, including ids that none of the cases handle.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    //设置价格过滤
    private void editTextChang(EditText editText, final int editType) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Any text change in either box makes the min box cursor visible again, undoing
                // the setCursorVisible(false) done on search.
                et_minPrice.setCursorVisible(true);
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editType == 1) {
                    minPrice = editable.toString();
                } else if (editType == 2) {
                    maxPrice = editable.toString();
                }
                if (editable.length() < 0) {
                    sendRequestGoodsData(true);
                }
            }
        });
    }

    /**
     * Both spinner helpers do nothing when the layout field is null, as it is after unbind clears
     * it.
     */
    protected void setSwipeRefreshLoadedState() {
        if (this.mSwipeRefreshLayout != null) {
            this.mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    protected void setSwipeRefreshLoadingState() {
        if (this.mSwipeRefreshLayout != null)
            this.mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    /**
     * 发送请求
     */
    private void sendRequestGoodsData(boolean tip) {
        isRefresh = true;
        // Shows the list, header and cart bar, and hides the error panel up front, undoing any
        // earlier setError.
        inflate.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.VISIBLE);
        linear_go_cart.setVisibility(View.VISIBLE);
        setLayoutVisibility(false);

        // Cursor rule: if the last page had goods, use its next_max_id, otherwise 0. Example: a
        // last page with next_max_id 40 makes this request send 40; after a reset (newShopCollect
        // null) it sends 0.
        if (newShopCollect != null && newShopCollect.getGoods() != null && newShopCollect.getGoods().size() != 0) {
            max_id = newShopCollect.getNext_max_id();
        } else {
            max_id = 0;
        }

        if (mPricePresenter != null) {//获取后台服务器购物车数据
            // The cart price is re-requested with every goods request, including load-more.
            mPricePresenter.goCollectPrice(Id, type);
        }
        if (mGoodListPresenter != null) {//获取后台服务器商品数据
            Editable minPrice = et_minPrice.getText();
            Editable maxPrice = et_maxPrice.getText();
            Editable etText = et_search.getText();
            // The keyword and price texts are read from the boxes on each call, so load-more pages
            // use whatever the boxes hold at that moment.
            mGoodListPresenter.ShopCollectList(0, etText.toString(), "", "", sort, max_id, minPrice.toString(), maxPrice.toString(), Id, type);
            // tip only controls the swipe spinner; the request goes out either way.
            if (tip) {
                setSwipeRefreshLoadingState();
            }
        }
    }

    //购物车数据
    @Override
    public void showNewCart(NewCartResult newCart) {
        // The loading view is hidden whatever the outcome. A null result or a null cart shows the
        // error screen, while a present but unsuccessful one leaves the views unchanged.
        loadingLayout.setVisibility(View.GONE);
        if (newCart != null && newCart.getCart() != null) {
            if (newCart.isSuccess()) {
                // Titles, total and tip are only written when the header's title view was found.
                if (tv_fullReductTitle != null) {
                    if (type == 1) {
                        tv_fullReductTitle.setText("限时促销：" + newCart.getCart().getFullReductTitle());
                        error_fullReductTitle.setText("限时促销：" + newCart.getCart().getFullReductTitle());
                    } else if (type == 2) {
                        tv_fullReductTitle.setText("限时促销：" + newCart.getCart().getTitle());
                        error_fullReductTitle.setText("限时促销：" + newCart.getCart().getTitle());
                    }
                    // Type 2 shows the total price; any other type shows the after-discount price.
                    PriceInfo priceInfo = null;
                    if (type == 2) {
                        priceInfo = newCart.getCart().getTotalPrice();
                    } else {
                        priceInfo = newCart.getCart().getAfterDiscount();
                    }
                    if (priceInfo == null || priceInfo.getShowAmount() == null) {
                    } else {
                        // When the amount has a decimal point, the whole text is made bold and the
                        // part from the first "." in the formatted text to its end is set to the
                        // space_9 size. For an amount "12.50", the ".50" and anything the format
                        // string adds after it come out smaller.
                        String showAmount = String.format(getContext().getString(R.string.have_unit_money), priceInfo.getShowAmount());
                        if (priceInfo.getShowAmount().contains(".")) {
                            SpannableString spannableString = new SpannableString(showAmount);
                            spannableString.setSpan(new StyleSpan(
                                            Typeface.BOLD),
                                    0, //起始
                                    spannableString.length(), //结束
                                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE // 包含前不包含后 [)
                            );
                            int dimension = getResources().getDimensionPixelSize(R.dimen.space_9);
                            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(dimension, false);
                            spannableString.setSpan(sizeSpan, spannableString.toString().indexOf("."), spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                            tv_all_price.setText(spannableString);
                        } else {
                            tv_all_price.setText(showAmount);
                        }
                    }
                    // The tip line is updated on every successful cart result.
                    tv_stip.setText(newCart.getCart().getStip());
                }
            }
        } else {
            setError();
        }
    }

    @Override
    public void showError(ClubError error, int requesttype) {
        // Clearing the flag lets a later refresh, load-more or retry send a new goods request;
        // requesttype is not used.
        isRefresh = false;
        setError();
    }

    private void setError() {
        loadingLayout.setVisibility(View.GONE);
        // Hides list, header and cart bar together and shows the error panel, with a message and
        // image that depend on whether the device has a connection.
        inflate.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.GONE);
        linear_go_cart.setVisibility(View.GONE);
        setLayoutVisibility(true);
        if (TDevice.hasInternet()) {
            tv_error.setText(R.string.shopcart_recomment_error);
            img_error.setBackgroundResource(R.drawable.shop_recomm_network_error);
        } else {
            img_error.setBackgroundResource(R.drawable.shop_recomm_no_network);
            tv_error.setText(R.string.shopcart_recomment_no_internet);
        }
        setSwipeRefreshLoadedState();
    }

    @Override
    public void showWaitDailog() {

    }

    @Override
    public void hideWaitDailog() {

    }

    @Override
    public void showNewCart(NewShopCollect newShopCollect) {
        loadingLayout.setVisibility(View.GONE);
        // Returns early when the host is gone or finishing; in that case isRefresh stays set.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        isRefresh = false;
        if (newShopCollect != null) {
            // Keeps this page so the next request can read its cursor; max_id 0 means this was a
            // first page, so it replaces the list.
            this.newShopCollect = newShopCollect;
            List<MallItem> resultsList = newShopCollect.getGoods();
            if (max_id == 0) {
                mAdapter.setNewData(resultsList);
            } else {
                mAdapter.addNewData(resultsList);
            }
            // Load-more is marked finished for every received page, empty or not.
            mAdapter.finishLoadingMore();
            if (resultsList == null || resultsList.size() == 0) {
                // Only an empty first page shows the empty state; an empty later page leaves the
                // list as it is.
                if (max_id == 0) {
                    setLayoutVisibility(true);
                    img_error.setBackgroundResource(R.drawable.shop_collect_no_data);
                    tv_error.setText(R.string.shopcart_collect_no_goods);
                }
            } else {
                // A next cursor below 20 ends paging. With 6 or fewer adapter
                // items the footer is removed, otherwise the end footer is shown.
                if (newShopCollect.getNext_max_id() < 20) {
                    if (mAdapter.getItemCount() <= 6) {
                        if (mAdapter != null && mAdapter.getFooterViewCount() > 0) {
                            mAdapter.removeFooterView();
                        }
                    } else {
                        mAdapter.setLoadEndView(R.layout.load_bottom_layout);
                    }
                } else {
                    // More pages remain, so the loading footer stays. A first page under 20 items
                    // may not fill the screen, and then scrolling could never trigger load-more,
                    // so isFillScreen checks for that.
                    mAdapter.setLoadingView(R.layout.load_loading_layout);
                    if (max_id == 0 && resultsList.size() < 20) {
                        isFillScreen();
                    }
                }
            }
            setSwipeRefreshLoadedState();
        }
    }

    @Override
    public void onRefresh() {
        // While a request is pending the cursor is kept and no new request is sent.
        if (!isRefresh) {
            // Pull-to-refresh clears the page and cursor, so the list restarts from the first
            // page.
            newShopCollect = null;
            max_id = 0;
            sendRequestGoodsData(true);
        } else {
            setSwipeRefreshLoadedState();
        }
    }

    //全部显示，加载更多
    private void isFillScreen() {
        // On the next layout pass, if the last completely visible position reaches the last
        // adapter position, the list fits on screen and the next page is requested. Example: with
        // 10 adapter items and position 9 fully visible, 9 >= 9, so a request is sent.
        isNeedFix = true;
        mRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (isNeedFix) {
                    if (mRecyclerView == null) {
                        return;
                    }
                    LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                    if (layoutManager == null) {
                        return;
                    }
                    int findLastCompletelyVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();
                    if (mAdapter != null) {
                        if (findLastCompletelyVisibleItemPosition >= mAdapter.getItemCount() - 1) {
                            if (!isRefresh) {
                                sendRequestGoodsData(false);
                            }
                        }
                    }
                    isNeedFix = false;
                }
                // The listener removes itself after its first call, whether or not the check ran.
                mRecyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    /**
     * 跳转至商品详情
     */
    @Override
    public void goProductDetail(String urls, int position) {
        // Rows without a URL do nothing when tapped.
        if (StringUtils.isEmpty(urls)) {
            return;
        }
        UIHelper.openMallWeb(getContext(), urls);
    }

    /**
     * 将商品添加到购物车
     */
    @Override
    public void goAddGoods(View view, MallItem newProduct, int position) {
        if (mAddRecommendPresenter != null) {
            // Adds the tapped item to the cart by its code.
            mAddRecommendPresenter.ShopAddRecommendGoods("0", 1, 0, newProduct.getCode());
        }
    }

    @Override
    public void showAddNewCart(NewMallCount newMallCount) {
        // On success, the cart price is requested again so the bottom total reflects the added
        // item; on failure, the server's message is shown as a toast.
        if (newMallCount.isSuccess()) {
            AppContext.showToast(R.string.shopcart_add_goods_success);
            if (mPricePresenter != null) {
                mPricePresenter.goCollectPrice(Id, type);
            }
        } else {
            AppContext.showToast(newMallCount.getResultMsg());
        }
    }

    /**
     * true shows the error or empty-state panel, false hides it.
     */
    private void setLayoutVisibility(boolean visibility) {
        if (visibility) {
            relative_error.setVisibility(View.VISIBLE);
        } else {
            relative_error.setVisibility(View.GONE);
        }
    }

    /**
     * 隐藏软键盘的方法
     */
    public void hideSoftKeyboard(EditText editText) {
        // A null field is ignored; the keyboard is hidden through that field's window token.
        if (editText != null) {
            InputMethodManager inputMethodManager =
                    (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

}
