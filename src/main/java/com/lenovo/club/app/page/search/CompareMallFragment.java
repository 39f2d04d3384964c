/*
 * Shows a side-by-side comparison of the mall items passed in the fragment arguments under
 * KEY_PRODUCTS, and finishes the host activity when there are none. On each resume it joins the
 * item codes with commas and asks the presenter to compare them. The presenter answers through
 * showResult or showError. showResult copies the thumbnail, name and detail URL of each returned
 * product onto the matching local item, replaces the config rows and rebuilds the adapter with
 * every row. The toggle narrows the table to rows that differ. Deleting an item reloads the
 * comparison, and a configuration change rebuilds the same view from the shared lists.
 */
package com.lenovo.club.app.page.search;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.bean.SimpleBackPage;
import com.lenovo.club.app.common.BaseFragment;
import com.lenovo.club.app.core.mall.CompareGoodsContract;
import com.lenovo.club.app.core.mall.impl.CompareGoodsPresenterImpl;
import com.lenovo.club.app.page.search.adapter.CompareMallAdapter;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.shence.PropertyID;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.app.widget.HRecyclerView;
import com.lenovo.club.app.widget.dialog.DeleteCompareDialog;
import com.lenovo.club.app.widget.empty.EmptyLayout;
import com.lenovo.club.app.widget.togglebutton.ToggleButton;
import com.lenovo.club.mall.beans.search.MallItem;
import com.lenovo.club.search.CompareResut;
import com.lenovo.club.search.Config;
import com.lenovo.club.search.Product;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class CompareMallFragment extends BaseFragment implements CompareGoodsContract.View {

    private Unbinder unbinder;
    @BindView(R.id.recyclerView)
    HRecyclerView mHRecyclerView;
    @BindView(R.id.error_layout)
    EmptyLayout mErrorLayout;

    /**
     * Config rows from the last comparison result; showResult clears and refills this list, so
     * changeData always reads the latest set.
     */
    private List<Config> mConfig = new ArrayList<>();
    private CompareGoodsContract.Presenter mPresenter;
    /**
     * Items being compared, in header order; deleteMall rewrites this same list in place.
     */
    private ArrayList<MallItem> mProducts;
    /**
     * Type id of the first item, handed to the search page when the user adds an item.
     */
    private String mGoodsTypeId;
    private CompareMallAdapter mAdapter;
    public static final String KEY_PRODUCTS = "KEY_PRODUCTS";
    /**
     * Last toggle state, kept so onConfigurationChanged can rebuild the same filtered or full
     * view.
     */
    private boolean mOn;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.debug(TAG, "onCreate");
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Attached here and detached in onDestroy, pairing the presenter's lifetime with the
        // fragment's.
        mPresenter = new CompareGoodsPresenterImpl();
        mPresenter.attachView(this);
        Bundle intent = getArguments();
        if (intent != null) {
            mProducts = (ArrayList<MallItem>) intent.getSerializable(KEY_PRODUCTS);
            // mGoodsTypeId is read from index 0, so an absent or empty list finishes the host
            // activity instead.
            if (mProducts != null && mProducts.size() > 0) {
                mGoodsTypeId = mProducts.get(0).getTypeId();
            } else {
                getActivity().finish();
            }
        } else {
            getActivity().finish();
        }

    }

    @Override
    public void onNewIntent(Bundle newArg) {
        super.onNewIntent(newArg);
        if (newArg != null) {
            // Same check as in onCreate, applied to the replacement arguments.
            mProducts = (ArrayList<MallItem>) newArg.getSerializable(KEY_PRODUCTS);
            if (mProducts != null && mProducts.size() > 0) {
                mGoodsTypeId = mProducts.get(0).getTypeId();
            } else {
                getActivity().finish();
            }
        } else {
            getActivity().finish();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.detachView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView(rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null)
            unbinder.unbind();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_compare_goods;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // Kept hidden until requestLoadData switches it to the loading state.
        mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        mHRecyclerView.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(ToggleButton t, boolean on) {
                // Filtering differences needs two or more items; otherwise the toggle is flipped
                // back so its visible state matches the unchanged table.
                if (mProducts != null && mProducts.size() >= 2) {
                    changeData(on);
                } else {
                    AppContext.showToast(R.string.tv_warning_switch_compare_product);
                    if (on) {
                        t.setToggleOff();
                    } else {
                        t.setToggleOn();
                    }

                }
            }
        });

        mHRecyclerView.setCallback(new HRecyclerView.Callback() {
            @Override
            public void delete(View view, final MallItem product, final int position) {
                // Deletion is offered only while at least two items remain, so this path always
                // leaves one or more items.
                if (mProducts != null && mProducts.size() >= 2) {
                    final DeleteCompareDialog deleteCompareDialog = new DeleteCompareDialog(getActivity());
                    deleteCompareDialog.setOnListener(new DeleteCompareDialog.OnListener() {
                        @Override
                        public void onRightClick(View v) {
                            // Only the right button deletes; the left button's handler does
                            // nothing.
                            deleteMall(product, position);
                        }

                        @Override
                        public void onLeftClick(View v) {
                        }
                    });
                    deleteCompareDialog.show();
                } else {
                    AppContext.showToast(R.string.tv_warning_delete_compare_product);
                }


            }

            @Override
            public void add(View view) {
                Bundle bundle = new Bundle();
                // Passes the first item's type id and this page's name as the search source.
                bundle.putString("KEY_SEARCH_MALL_TYPEID", mGoodsTypeId);
                bundle.putString("KEY_SEARCH_SOURCE", PropertyID.VALUE_PAGE_NAME.商品对比.name());
                UIHelper.showSimpleBack(view.getContext(), SimpleBackPage.SEARCH_MALL, bundle);
            }
        });

    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, not only the first time the fragment is shown.
        requestLoadData();
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void requestLoadData() {
        if (mProducts == null || mProducts.isEmpty()) {
            return;
        }
        mState = 1;
        mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        // Codes A, B and C build "A,B,C,", and deleteCharAt then drops the trailing comma to give
        // "A,B,C". The empty check above guarantees at least one comma to remove.
        StringBuilder sb = new StringBuilder("");
        for (MallItem compareModle : mProducts) {
            sb.append(compareModle.getCode()).append(",");
        }
        sb.deleteCharAt(sb.length() - 1);
        mPresenter.compare(sb.toString());
    }

    @Override
    public void showResult(CompareResut comparResut) {
        mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        // Runs before changeData so the header is built from the updated names and images.
        adjustConfigs(comparResut.getProducts());
        mConfig.clear();
        mConfig.addAll(comparResut.getConfigs());
        changeData(false);
    }

    private void adjustConfigs(List<Product> procProducts) {
        // Items are matched by code; returned products with no local match are ignored, unmatched
        // local items keep their values, and break stops at the first match.
        for (Product p : procProducts) {
            for (MallItem product : mProducts) {
                if (p.getCode().equals(product.getCode())) {
                    product.setPath(p.getThumbnail());
                    product.setName(p.getName());
                    product.setWapDetailUrl(p.getUrl());
                    break;
                }
            }

        }
    }

    private void changeData(boolean on) {
        mOn = on;
        if (on) {
            List<Config> configs = new ArrayList<>();
            for (Config config : mConfig) {
                // Rows with params for fewer than two items are always kept; other rows are kept
                // only when isSame is false, so the toggled view shows just the differing rows.
                if (config.getParams().size() < 2) {
                    configs.add(config);
                } else if (!config.isSame()) {
                    configs.add(config);
                }
            }
            // A new adapter and header are built on each call rather than updating the existing
            // ones.
            mAdapter = new CompareMallAdapter(configs);
            mHRecyclerView.initHeaderListData(mProducts, on);
            mHRecyclerView.setAdapter(mAdapter);
        } else {
            mAdapter = new CompareMallAdapter(mConfig);
            mHRecyclerView.initHeaderListData(mProducts, on);
            mHRecyclerView.setAdapter(mAdapter);
        }
    }

    private void deleteMall(MallItem product, int position) {
        List<MallItem> tmpList = new ArrayList<>();
        // Removal is by position; product is used only for its code.
        for (int i = 0; i < mProducts.size(); i++) {
            if (position != i) {
                tmpList.add(mProducts.get(i));
            }
        }
        mProducts.clear();
        mProducts.addAll(tmpList);
        // Drops the code from ContrastHelper, then compares again with the shortened list.
        ContrastHelper.clearSingleContrastCode(product.getCode());
        requestLoadData();

    }

    @Override
    public void showError(ClubError error, int errorType) {
        // Hides the loading state and leaves the previous table as it was.
        mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        AppContext.showToast(error.getErrorMessage());
    }

    @Override
    public void showWaitDailog() {
    }

    @Override
    public void hideWaitDailog() {
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // mAdapter is set only by changeData, so the view is rebuilt only after a result has been
        // shown.
        if (mAdapter != null) {
            changeData(mOn);
        }
    }
}
