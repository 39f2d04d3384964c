/*
 * Shows question-link banners as single text rows. Tapping one opens the banner URL and records a
 * multi-collect analytics event. setData replaces the rows and stores the page number and event
 * type that every later click reports. The adapter passes its tab position and tab config into
 * each holder, and each bind gives the holder the banner, page number, position, type and module,
 * so the click handler has all the event fields it needs.
 */
package com.lenovo.club.app.page.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.article.adapter.ButtonHelper;
import com.lenovo.club.app.pageinfo.ClubMonitor;
import com.lenovo.club.app.pageinfo.EventType;
import com.lenovo.club.app.pageinfo.chuda.ExData;
import com.lenovo.club.app.pageinfo.modle.MultiInfoHelper;
import com.lenovo.club.app.pageinfo.modle.mall.MallMode;
import com.lenovo.club.app.service.home.module.TabConfig;
import com.lenovo.club.app.shence.PropertyID;
import com.lenovo.club.banners.IdxBanner;
import com.lenovo.club.home.HomeModule;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class ServiceLibModuleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected static final String TAG = "ServiceLibModuleAdapter";
    private List<IdxBanner> mQuestionData;
    private int pageNum;
    private Context context;
    private MultiInfoHelper.TYPE type;
    private final HomeModule homeModule;

    private int mTabPosition;
    private TabConfig mTabConfig;

    public ServiceLibModuleAdapter(Context context, int tabPosition, TabConfig tabConfig, HomeModule homeModule) {
        super();
        this.context = context;
        mQuestionData = new ArrayList<>();
        this.mTabPosition = tabPosition;
        this.mTabConfig = tabConfig;
        this.homeModule = homeModule;
    }

    /**
     * The contents are replaced, not appended. A null or empty list leaves no rows. type stays
     * null until this runs, and click events read pageNum and type, so this call is expected
     * before rows are tapped.
     */
    public void setData(List<IdxBanner> bannerList, int pageNum, MultiInfoHelper.TYPE type) {
        this.pageNum = pageNum;
        this.type = type;
        if (mQuestionData != null) {
            mQuestionData.clear();
            if (bannerList != null && bannerList.size() > 0) {
                mQuestionData.addAll(bannerList);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mQuestionData != null ? mQuestionData.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // There is only one row layout, so viewType is ignored and every holder inflates
        // item_service_lib.
        return new QuestionViewHolder(parent,mTabPosition,mTabConfig);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        IdxBanner question = mQuestionData.get(position);

        ((QuestionViewHolder)holder).doData(question,pageNum,position,type,homeModule);
    }




    @Override
    public long getItemId(int position) {
        // Ids equal the position, so they follow the row's place rather than which banner sits
        // there.
        return position;
    }

    static class QuestionViewHolder extends RecyclerView.ViewHolder{

        private int mTabPosition;
        private TabConfig mTabConfig;
        public TextView mTvLib;
        public QuestionViewHolder(ViewGroup parent, int tabPosition, TabConfig tabConfig) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_service_lib,parent,false));
           this.mTabPosition = tabPosition;
           this.mTabConfig = tabConfig;
            mTvLib = itemView.findViewById(R.id.tv_lib);
        }

        /**
         * Each bind sets a new listener that replaces the one on a recycled holder, so the banner
         * the click captures always matches the row shown.
         */
        void doData(IdxBanner banner, int pageNum, int position, MultiInfoHelper.TYPE type, HomeModule homeModule){
            mTvLib.setText(banner.getSubTitle());
            mTvLib.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Navigation runs first, tagged with the service page name and the
                    // common-question area id; the analytics event follows.
                    ButtonHelper.doJump(itemView.getContext(),view, banner.getUrl(), PropertyID.VALUE_PAGE_NAME.服务页.name(), ExData.AreaID.常见问题组件);
                    doItemClick(banner, pageNum, position,type,homeModule);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }
        /**
         * Puts the banner title and URL into a Mall record, turns it into mall data with the
         * module, and keys the extra by the subtitle. The position field joins the page number and
         * row index, so page 2, row 3 gives "2_3". Tab flags are empty when there is no tab
         * config.
         */
        private void doItemClick(IdxBanner banner, int pageNum, int position, MultiInfoHelper.TYPE type, HomeModule homeModule){
            MallMode.Mall mall = new MallMode.Mall();
            mall.setTitle(banner.getTitle());
            mall.setRefId(banner.getUrl());
            MultiInfoHelper.Extra extra = new MultiInfoHelper.Extra.Builder(banner.getSubTitle()).fullMallData(MallMode.transformData(homeModule, mall)).create();
            MultiInfoHelper.MultiInfo info = MultiInfoHelper.combineInfo(type,
                    String.valueOf(homeModule.getFloor()),
                    pageNum + "_" + position,
                    String.valueOf(mTabPosition),
                    mTabConfig != null ? mTabConfig.getFlags() : "", MultiInfoHelper.btnDesc(banner.getUrl(), extra));
            ClubMonitor.getMonitorInstance().eventAction("multicollect", EventType.MULTI_COLL, info, true);
        }
    }
}
