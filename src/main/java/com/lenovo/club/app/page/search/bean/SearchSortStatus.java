/*
 * Drives five mall-result header buttons: four mutually exclusive sort choices and a filter
 * button, with each TextView's selected state as the source of truth. A click on a sort button
 * updates the selection and sets a position code. It then reports the self-sell flag, the sort
 * code from filterParams and that position to the registered OnFilterClickListener. The price
 * button also flips its activated state on repeated clicks, which filterParams maps to codes 3 and
 * 4. The filter button asks the listener to open a drawer instead of reporting parameters.
 */
package com.lenovo.club.app.page.search.bean;

import android.view.View;
import android.widget.TextView;

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.search.OnFilterClickListener;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class SearchSortStatus implements View.OnClickListener {

    public TextView mTvMallSelfSort;
    public TextView mTvMallNewestSort;
    public TextView mTvMallSalesSort;
    public TextView mTvMallPrizeSort;
    public TextView mTvMallFilter;

    /**
     * Code of the last handled click: 0 self, 1 newest, 2 sales, 3 price, 4 filter with no
     * listener, and -1 at start or for an unknown view id; sent as the third argument to
     * onFilterParams.
     */
    private int position;

    public SearchSortStatus(TextView mTvMallSelfSort,
                            TextView mTvMallNewestSort,
                            TextView mTvMallSalesSort,
                            TextView mTvMallPrizeSort,
                            TextView mTvMallFilter) {
        this.mTvMallSelfSort = mTvMallSelfSort;
        this.mTvMallNewestSort = mTvMallNewestSort;
        this.mTvMallSalesSort = mTvMallSalesSort;
        this.mTvMallPrizeSort = mTvMallPrizeSort;
        this.mTvMallFilter = mTvMallFilter;
        position = -1;
        // Registers this object as the click listener of all five views, so none of them may be
        // null.
        initListener();
    }

    private void initListener() {
        this.mTvMallSelfSort.setOnClickListener(this);
        this.mTvMallNewestSort.setOnClickListener(this);
        this.mTvMallSalesSort.setOnClickListener(this);
        this.mTvMallPrizeSort.setOnClickListener(this);
        this.mTvMallFilter.setOnClickListener(this);
    }

    /**
     * Optional; when null, sort clicks still change the selection but nothing is reported, and a
     * filter click only records position 4.
     */
    private OnFilterClickListener mOnFilterClickListener;

    public void setOnFilterClickListener(OnFilterClickListener onFilterClickListener) {
        this.mOnFilterClickListener = onFilterClickListener;
    }

    /**
     * Clears every button, including the price button's activated flag, but leaves position
     * unchanged and notifies no listener.
     */
    public void resetSort() {
        this.mTvMallSelfSort.setSelected(false);
        this.mTvMallNewestSort.setSelected(false);
        this.mTvMallSalesSort.setSelected(false);
        this.mTvMallPrizeSort.setSelected(false);
        this.mTvMallPrizeSort.setActivated(false);
        this.mTvMallFilter.setSelected(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_mall_self_sort:
                // Selecting self clears the other three sorts, so filterParams returns 0 while
                // self is selected.
                if (!v.isSelected()) {
                    if (mTvMallNewestSort.isSelected()) {
                        mTvMallNewestSort.setSelected(false);
                    }
                    if (mTvMallSalesSort.isSelected()) {
                        mTvMallSalesSort.setSelected(false);
                    }
                    if (mTvMallPrizeSort.isSelected()) {
                        mTvMallPrizeSort.setSelected(false);
                        mTvMallPrizeSort.setActivated(false);
                    }
                    v.setSelected(true);
                    position = 0;
                } else {
                    // Clicking a sort that is already selected only records the analytics click
                    // and returns, so the listener hears nothing and position keeps its value.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                break;
            case R.id.tv_mall_newest_sort:
                if (!v.isSelected()) {
                    if (mTvMallSelfSort.isSelected()) {
                        mTvMallSelfSort.setSelected(false);
                    }
                    if (mTvMallSalesSort.isSelected()) {
                        mTvMallSalesSort.setSelected(false);
                    }
                    if (mTvMallPrizeSort.isSelected()) {
                        // Activated is cleared together with selected so the price button keeps no
                        // stale direction while unselected.
                        mTvMallPrizeSort.setSelected(false);
                        mTvMallPrizeSort.setActivated(false);
                    }
                    v.setSelected(true);
                    position = 1;
                } else {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                break;
            case R.id.tv_mall_sales_sort:
                if (!v.isSelected()) {
                    if (mTvMallSelfSort.isSelected()) {
                        mTvMallSelfSort.setSelected(false);
                    }
                    if (mTvMallNewestSort.isSelected()) {
                        mTvMallNewestSort.setSelected(false);
                    }
                    if (mTvMallPrizeSort.isSelected()) {
                        mTvMallPrizeSort.setSelected(false);
                        mTvMallPrizeSort.setActivated(false);
                    }
                    v.setSelected(true);
                    position = 2;
                } else {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                break;
            case R.id.tv_mall_prize_sort:
                // The first click selects and activates (code 4), and each further click flips
                // activated; three clicks in a row give codes 4, 3, 4. Unlike the other sorts,
                // every repeated click here is reported.
                if (!v.isSelected()) {
                    v.setSelected(true);
                    v.setActivated(true);
                } else {
                    if (v.isActivated()) {
                        v.setActivated(false);
                    } else {
                        v.setActivated(true);
                    }
                }
                if (mTvMallSelfSort.isSelected()) {
                    mTvMallSelfSort.setSelected(false);
                }
                if (mTvMallNewestSort.isSelected()) {
                    mTvMallNewestSort.setSelected(false);
                }
                if (mTvMallSalesSort.isSelected()) {
                    mTvMallSalesSort.setSelected(false);
                }
                position = 3;
                break;
            // The filter button never reports sort parameters: with a listener it opens the drawer
            // and leaves position as it was, otherwise it only records position 4.
            case R.id.tv_mall_filter:
                if (mOnFilterClickListener != null) {
                    mOnFilterClickListener.openFilterDrawer();
                } else {
                    position = 4;
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            default:
                // Reached for any view id other than the five buttons; position becomes -1 and the
                // listener is still notified.
                position = -1;
                break;
        }
        if (mOnFilterClickListener != null) {
            // The first argument is the self flag, which this class's own updates let be true only
            // when filterParams returns 0.
            mOnFilterClickListener.onFilterParams(mTvMallSelfSort.isSelected(), filterParams(), position);
        }
        // Every exit path of onClick, including the early returns, ends with this analytics call.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setMallFilterStatus(boolean status) {
        // Changes only the filter button's look; it neither affects filterParams nor notifies the
        // listener.
        this.mTvMallFilter.setSelected(status);
    }

    public boolean filterSelfParams() {
        // Read separately from filterParams, which never reports the self sort.
        return mTvMallSelfSort.isSelected();
    }

    /**
     * 0:默认排序
     * 1:最新优先
     * 2:销量优先
     * 3:价格排序
     * 4:价格排序（激活状态）
     */
    public int filterParams() {
        // Price wins over sales, and sales over newest; with none of these selected, including
        // when only self is selected, the result stays 0.
        int sortType = 0;
        if (mTvMallPrizeSort.isSelected()) {
            if (mTvMallPrizeSort.isActivated()) {
                sortType = 4;
            } else {
                sortType = 3;
            }
        } else if (mTvMallSalesSort.isSelected()) {
            sortType = 2;
        } else if (mTvMallNewestSort.isSelected()) {
            sortType = 1;
        }
        return sortType;
    }
}
