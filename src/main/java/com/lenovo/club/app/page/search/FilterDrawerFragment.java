/*
 * Hosts the mall search filter panel: a list of filter groups shown through MallFilterAdapter,
 * plus reset and confirm buttons. The host pushes server filter data in with updateFilterData,
 * which drops two parameter ids and wraps the rest as MallFilter rows. Clicks on reset or confirm
 * go to the OnMallFilterListener set by setMallFilterListener. The host reads the user's choices
 * back as strings with filterTag and getFilterPrice, with the price group kept out of filterTag.
 * The adapter is only created in onViewCreated, so the getters fall back to 0, null or an empty
 * string before that.
 */
package com.lenovo.club.app.page.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.lenovo.club.app.R;
import com.lenovo.club.app.common.BaseFragment;
import com.lenovo.club.app.page.search.adapter.MallFilterAdapter;
import com.lenovo.club.app.page.search.bean.MallFilter;
import com.lenovo.club.app.page.search.bean.MallFilterTag;
import com.lenovo.club.app.pageinfo.ClubMonitor;
import com.lenovo.club.app.pageinfo.EventType;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.mall.beans.search.MallSearchFilter;
import com.lenovo.club.mall.beans.search.MallSearchFilterParam;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class FilterDrawerFragment extends BaseFragment {

    private ListView mLsMallFilter;
    private TextView mTvFilterReset;
    private TextView mTvFilterSure;
    private MallFilterAdapter mMallFilterAdapter;
    private OnMallFilterListener mMallFilterListener;

    public FilterDrawerFragment() { }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return (ViewGroup) inflater.inflate(R.layout.fragment_mall_filter, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: initView must find the views before initListener attaches click handlers
        // and before initData sets the adapter on the list.
        initView(view);
        initListener();
        initData();
    }

    @Override
    public void initView(View root) {
        super.initView(root);
        mLsMallFilter = root.findViewById(R.id.ls_mall_filter);
        mTvFilterReset = root.findViewById(R.id.tv_filter_reset);
        mTvFilterSure = root.findViewById(R.id.tv_filter_sure);
    }

    @Override
    public void initData() {
        super.initData();
        mMallFilterAdapter = new MallFilterAdapter();
        mLsMallFilter.setAdapter(mMallFilterAdapter);
    }

    /**
     * Number of filter rows held by the adapter; 0 until initData has run.
     */
    public int getFilterSize() {
        return (mMallFilterAdapter != null) ? mMallFilterAdapter.getCount() : 0;
    }

    /**
     * Only the first MallSearchFilter is used; if it is null the adapter keeps its previous rows,
     * and an empty list clears them. The adapter is used without a null check, so call this only
     * after the view has been created.
     */
    public void updateFilterData(List<MallSearchFilter> mallSearchFilterList) {
        if (mallSearchFilterList.size() > 0) {
            MallSearchFilter mallSearchFilter = mallSearchFilterList.get(0);
            if (mallSearchFilter != null) {
                List<MallSearchFilterParam> mMallSearchFilterParamList = mallSearchFilter.getFilterParameterList();
                mMallFilterAdapter.updateAdapterList(transformMallFilter(cutClassificationData(mMallSearchFilterParamList)));
            }
        } else {
            mMallFilterAdapter.updateAdapterList(new ArrayList<>());
        }
    }

    /**
     * Returns a new list without the parameters whose goods parameter id is -1 or -2; the others
     * keep their order.
     */
    private List<MallSearchFilterParam> cutClassificationData(List<MallSearchFilterParam> mallSearchFilterParamList) {
        List<MallSearchFilterParam> downList = new ArrayList<>();
        for (MallSearchFilterParam mallSearchFilterParam : mallSearchFilterParamList) {
            if (mallSearchFilterParam.getGoodsParameterId() != -1 && mallSearchFilterParam.getGoodsParameterId() != -2) {
                downList.add(mallSearchFilterParam);
            }
        }

        return downList;
    }


    private void initListener() {
        mTvFilterReset.setOnClickListener(this);
        mTvFilterSure.setOnClickListener(this);
    }

    public void setMallFilterListener(OnMallFilterListener onMallFilterListener) {
        this.mMallFilterListener = onMallFilterListener;
    }

    private List<MallFilter> transformMallFilter(List<MallSearchFilterParam> mallSearchFilterList) {
        List<MallFilter> mallFilterList = new ArrayList<>();
        for (MallSearchFilterParam mallSearchFilterParam : mallSearchFilterList) {
            mallFilterList.add(new MallFilter(mallSearchFilterParam));
        }

        return mallFilterList;
    }

    /**
     * Returns the adapter's rows, or null before the view exists.
     */
    public List<MallFilter> getAllFilter() {
        return (mMallFilterAdapter == null) ? null : mMallFilterAdapter.getAllData();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // The selection is cleared before onReset runs, so a listener that reads filterTag at
            // that point gets an empty result.
            case R.id.tv_filter_reset:
                resetTag();
                if (mMallFilterListener != null) {
                    mMallFilterListener.onReset();
                }
                break;
            // Confirm changes no state here; the current selection stays readable through
            // filterTag and getFilterPrice.
            case R.id.tv_filter_sure:
                if (mMallFilterListener != null) {
                    mMallFilterListener.onFilter();    //选择过滤
                }
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void resetTag() {
        if (mMallFilterAdapter == null) {
            return;
        }
        mMallFilterAdapter.resetFilter();

    }

    /**
     * Builds one group string per filter row as id:value,value from its selected tags and joins
     * the groups with @. Rows with no selection and the -10002 price row are skipped. Example: row
     * 5 with a and b selected and row 7 with nothing gives 5:a,b; adding row 8 with c selected
     * gives 5:a,b@8:c. No selection at all gives an empty string.
     */
    public String filterTag() {
        if (mMallFilterAdapter == null) {
            return "";
        }
        List<MallFilter> mallFilterList = mMallFilterAdapter.getAllData();
        StringBuilder tag = new StringBuilder();
        for (MallFilter mallFilter : mallFilterList) {
            int goodsParameterId = mallFilter.getmMallSearchFilterParam().getGoodsParameterId();
            List<MallFilterTag> mallFilterTagList = mallFilter.getMallFilterTagList();
            if (goodsParameterId == -10002) {//自定义过滤价格，不从此方法进行拼接，需要另外调用其他方法
                continue;
            }
            StringBuilder filterTag = new StringBuilder();
            filterTag.append(String.valueOf(goodsParameterId));
            filterTag.append(":");
            for (MallFilterTag mallFilterTag : mallFilterTagList) {
                if (mallFilterTag.isSelected()) {
                    filterTag.append(mallFilterTag.getMallSearchTag().getSearchTagValue());
                    filterTag.append(",");
                }
            }
            // A comma is present only if at least one tag was selected; the trailing comma is then
            // dropped and the group kept.
            if (filterTag.toString().contains(",")) {
                filterTag.deleteCharAt(filterTag.length() - 1);
                tag.append(filterTag);
                tag.append("@");
            }
        }
        // Drops the trailing @ left after the last group.
        return tag.toString().contains("@") ? tag.deleteCharAt(tag.length() - 1).toString() : tag.toString();
    }

    /**
     * The first selected tag of the -10002 row wins and is returned as is. Otherwise the range
     * comes from the adapter's low and high inputs, with a missing low written as 0 and a missing
     * high left empty. Low empty and high 500 gives 0-500, low 100 and high empty gives 100-, and
     * both empty gives an empty string. Each non-empty result is also reported as a
     * collectPriceMallSearch event.
     */
    public String getFilterPrice() {
        if (mMallFilterAdapter == null) {
            return "";
        }
        List<MallFilter> mallFilterList = mMallFilterAdapter.getAllData();
        for (MallFilter mallFilter : mallFilterList) {
            int goodsParameterId = mallFilter.getmMallSearchFilterParam().getGoodsParameterId();
            List<MallFilterTag> mallFilterTagList = mallFilter.getMallFilterTagList();
            if (goodsParameterId == -10002) {
                for (MallFilterTag mallFilterTag : mallFilterTagList) {
                    if (mallFilterTag.isSelected()) {
                        String tag = mallFilterTag.getMallSearchTag().getSearchTagValue();
                        ClubMonitor.getMonitorInstance().eventAction("collectPriceMallSearch", EventType.COLLECTION, tag, true);
                        return tag;
                    }
                }
            }
        }

        String lowPrice = mMallFilterAdapter.getLowPrice();
        String highPrice = mMallFilterAdapter.getHighPrice();
        if (StringUtils.isEmpty(lowPrice) && StringUtils.isEmpty(highPrice)) return "";
        String price = (StringUtils.isEmpty(lowPrice) ? "0" : lowPrice) + "-" + (StringUtils.isEmpty(highPrice) ? "" : highPrice);
        ClubMonitor.getMonitorInstance().eventAction("collectPriceMallSearch", EventType.COLLECTION, price, true);
        return price;
    }


    /**
     * Implemented by the host to react to the reset and confirm buttons.
     */
    public interface OnMallFilterListener {

        void onReset();

        void onFilter();
    }
}
