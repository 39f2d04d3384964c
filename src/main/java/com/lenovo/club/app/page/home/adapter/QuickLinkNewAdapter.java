/*
 * Lays out quick-link banners as a horizontal strip of two-row columns, each column one ViewHolder
 * with a top and a bottom cell. setData stores the banners and module, getItemCount sets the
 * column count, and getRealPos maps a column and row to a list index, or -1 when that cell has no
 * banner. onBindViewHolder resolves both banners and hands them, with their indexes and the
 * module, to doData, which sizes, fills or hides each cell and attaches click handlers that jump
 * to the banner's link and report the click to analytics. The tab position, tab config and type
 * given at construction are passed through to every holder.
 */
package com.lenovo.club.app.page.home.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.article.adapter.ButtonHelper;
import com.lenovo.club.app.page.article.adapter.scheme.AbsOperate;
import com.lenovo.club.app.page.article.adapter.scheme.ActOperate;
import com.lenovo.club.app.page.article.adapter.scheme.ArticleOperate;
import com.lenovo.club.app.page.article.adapter.scheme.HttpOperate;
import com.lenovo.club.app.pageinfo.ClubMonitor;
import com.lenovo.club.app.pageinfo.EventType;
import com.lenovo.club.app.pageinfo.chuda.ExData;
import com.lenovo.club.app.pageinfo.modle.MultiInfoHelper;
import com.lenovo.club.app.pageinfo.modle.mall.MallMode;
import com.lenovo.club.app.service.home.module.TabConfig;
import com.lenovo.club.app.shence.PropertyID;
import com.lenovo.club.app.shence.ShenCeHelper;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.banners.IdxBanner;
import com.lenovo.club.home.HomeModule;
import com.lenovo.club.search.Banner;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import play.club.clubtag.utils.ImageLoaderUtils;

public class QuickLinkNewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts as an empty list and setData only replaces it with a non-empty one, so within this
     * class it is never null.
     */
    private List<IdxBanner> mList;
    private Context mContext;

    private int mTabPosition;
    private TabConfig mTabConfig;
    private MultiInfoHelper.TYPE type;
    private HomeModule data;

    public QuickLinkNewAdapter(Context context, int tabpos, TabConfig tabConfig, MultiInfoHelper.TYPE type) {
        mContext = context;
        this.mTabPosition = tabpos;
        this.mTabConfig = tabConfig;
        this.type = type;
        mList = new ArrayList<>();
    }

    /**
     * A null or empty list is ignored, so the previous banners and module stay bound.
     */
    public void setData(List<IdxBanner> list, HomeModule data) {
        if (list != null && list.size() > 0) {
            this.mList = list;
            this.data = data;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        if (mList == null) {
            return 0;
        } else if (mList.size() <= 5) {
            return mList.size();
        } else {
            // Beyond five, two banners per column rounded up, but never fewer than five columns: 8
            // banners give ceil(4.0) = 4, raised to 5, while 13 give ceil(6.5) = 7.
            return Math.max((int) Math.ceil(mList.size()/2.0), 5);
        }
    }

    @NonNull
    @Override
    public QuickLinkNewViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every view type gets the same two-cell holder.
        return new QuickLinkNewViewHolder(parent, mTabPosition, mTabConfig, type);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        IdxBanner topBanner;
        IdxBanner downBanner;
        // Each index is checked against -1 and the list size before get, so an empty cell yields a
        // null banner instead of an exception.
        if (mList.size() > getRealPos(position, true) && getRealPos(position, true) != -1) {
            topBanner = mList.get(getRealPos(position, true));
        } else {
            topBanner = null;
        }

        if (mList.size() > getRealPos(position, false) && getRealPos(position, false) != -1) {
            downBanner = mList.get(getRealPos(position, false));
        } else {
            downBanner = null;
        }

        ((QuickLinkNewViewHolder)holder).doData(topBanner,downBanner,
                getRealPos(position,true), getRealPos(position,false),data);
    }

    /**
     * Up to ten banners fill the top row first, then the bottom row from column 0; above ten, they
     * alternate top and bottom column by column. Any index past the end of the list becomes -1.
     */
    public int getRealPos(int position, boolean isTop) {
        int realPos = -1;
        if (mList.size() <= 10) {
            // With 8 banners, column 2 maps to top 2 and bottom 7, and column 3 to top 3 and
            // bottom -1, since 8 exceeds the last index 7.
            realPos = isTop ? position : position + 5;
            if (realPos > mList.size() - 1) {
                realPos = -1;
            }
        } else {
            // With 13 banners, column 6 maps to top 12 and bottom 13, and the bottom becomes -1.
            realPos = isTop ? position * 2 : position * 2 + 1;
            if (realPos > mList.size() - 1) {
                realPos = -1;
            }
        }
        return realPos;
    }

    /**
     * Holds one column's two cells; everything that depends on the banner is set again on each
     * doData call, because holders are reused for other columns.
     */
    static class QuickLinkNewViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout mContainer;
        private RelativeLayout mTopLl;
        private ImageView mTopPic;
        private TextView mTopDesc;
        private RelativeLayout mDownLl;
        private ImageView mDownPic;
        private TextView mDownDesc;
        private ColorStateList mDefaultTopColor;
        private ColorStateList mDefaultDownColor;
        private int mTabPosition;
        private TabConfig mTabConfig;
        private MultiInfoHelper.TYPE type;

        public QuickLinkNewViewHolder(ViewGroup parent, int tabpos, TabConfig tabConfig, MultiInfoHelper.TYPE type) {
            // Inflated with attachToRoot false, since the RecyclerView attaches the item view
            // itself.
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_quick_link_new_layout, parent, false));
            mTabPosition = tabpos;
            mTabConfig = tabConfig;
            this.type = type;
            mContainer = itemView.findViewById(R.id.ll_content);
            mTopLl = itemView.findViewById(R.id.quick_link_top_ll);
            mTopPic = itemView.findViewById(R.id.quick_link_top_pic);
            mTopDesc = itemView.findViewById(R.id.quick_link_top_desc);
            mDownLl = itemView.findViewById(R.id.quick_link_down_ll);
            mDownPic = itemView.findViewById(R.id.quick_link_down_pic);
            mDownDesc = itemView.findViewById(R.id.quick_link_down_desc);
            // The layout's own text colors are captured before any bind changes them, so a cell
            // whose banner has no usable font color can return to them after reuse.
            mDefaultTopColor = mTopDesc.getTextColors();
            mDefaultDownColor = mDownDesc.getTextColors();
        }

        void doData(IdxBanner banner_top, IdxBanner banner_down,
                    int realPos_top, int realPos_down, HomeModule data) {
            Context context = mContainer.getContext();
            // 每一列图片宽度 (总宽度 - 左右边距) / 5
            int screenWidth = (int) TDevice.getScreenWidth(context);
            // The screen width minus the space_35 dimension is shared by five columns, and each
            // cell is a square of one fifth of it; with a 1080-pixel screen and a 70-pixel margin,
            // each cell is 1010 / 5 = 202 pixels, with any fraction dropped by the int cast.
            float itemWidth = screenWidth - context.getResources().getDimensionPixelSize(R.dimen.space_35);
            if (banner_top != null) {
                // A reused holder may have had this cell hidden for an empty slot, so it is shown
                // again.
                if (mTopLl.getVisibility() == View.GONE) {
                    mTopLl.setVisibility(View.VISIBLE);
                }
                ViewGroup.LayoutParams layoutParams = mTopLl.getLayoutParams();
                int i = (int) (itemWidth / 5);
                layoutParams.width = i;
                layoutParams.height = i;
                // 设置图片
                ImageLoaderUtils.displayLocalImage(banner_top.getPic(), mTopPic, R.drawable.color_img_default);
                // 设置描述
                mTopDesc.setText(banner_top.getTxt());
                String tags = banner_top.getFontColor();
                // Color.parseColor throws on a string it cannot read, so it runs only after
                // isColorStr accepts the value. Otherwise the layout's default text color is used.
                if (StringUtils.isColorStr(tags)){
                    mTopDesc.setTextColor(Color.parseColor(tags));
                } else {
                    mTopDesc.setTextColor(mDefaultTopColor);
                }

                // 点击事件
                mTopLl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // doJump takes a Banner, so the IdxBanner is converted first.
                        Banner banner = Banner.idx2Banner(banner_top);
                        ButtonHelper.doJump(mTopLl.getContext(), v, banner,
                                PropertyID.VALUE_PAGE_NAME.首页.name(),
                                ExData.AreaID.金刚位, data.isLogin());
                        // 神策埋点
                        if (type == MultiInfoHelper.TYPE.HOME_MODULE) {
                            // The Sensors event is built and sent only for the HOME_MODULE type,
                            // while the multicollect event below is sent for every type.
                            HashMap<String, Object> eventProperties = new HashMap<>();
                            // 展示元素圈选参数:埋点分类
                            eventProperties.put("assembly_type", String.valueOf(data.getType()));
                            // 展示元素圈选参数:组件名称
                            eventProperties.put("assembly_name", PropertyID.VALUE_ASSEMBLY_NAME.金刚位.name());
                            // 展示元素圈选参数:组件位置
                            eventProperties.put("assembly_position", data.getFloor());
                            // 展示元素圈选参数:组件标题
                            eventProperties.put("assembly_title", data.getTitle());
                            // 展示元素圈选参数:组件副标题
                            eventProperties.put("assembly_subtitle", data.getSubTitle());
                            // 展示元素圈选参数:元素标题
                            eventProperties.put("element_title", banner_top.getTxt());
                            // 展示元素圈选参数:元素描述
                            eventProperties.put("element_describe", banner_top.getFlag());
                            // The operate chosen for the URL both crops the URL recorded as
                            // page_url and sets page_type: a native page for ArticleOperate or
                            // ActOperate, an H5 page for HttpOperate, and no page_type at all for
                            // any other operate.
                            AbsOperate schemeOf = ButtonHelper.Scheme.ofUri(banner_top.getUrl());
                            // 展示元素圈选参数:跳转页面地址
                            eventProperties.put("page_url", schemeOf.crop(banner_top.getUrl()));
                            // 展示元素圈选参数:页面类型
                            if (schemeOf instanceof ArticleOperate) {
                                eventProperties.put("page_type", PropertyID.VALUE_PAGE_TYPE.APP原生页面.name());
                            } else if (schemeOf instanceof ActOperate) {
                                eventProperties.put("page_type", PropertyID.VALUE_PAGE_TYPE.APP原生页面.name());
                            } else if (schemeOf instanceof HttpOperate) {
                                eventProperties.put("page_type", PropertyID.VALUE_PAGE_TYPE.H5页面.name());
                            }
                            // 展示元素圈选参数:图片链接
                            eventProperties.put("picture_url", banner_top.getPic());
                            // 展示元素圈选参数:点击位置
                            eventProperties.put("click_position", String.valueOf(realPos_top));
                            // 展示元素圈选参数:tab位置
                            eventProperties.put("tab_position", String.valueOf(mTabPosition));
                            // 展示元素圈选参数:tab标识
                            eventProperties.put("tab_flags", mTabConfig != null ? mTabConfig.getFlags() : "");
                            // 展示元素圈选参数:元素标识
                            eventProperties.put("element_flags", banner_top.getFlags());
                            ShenCeHelper.track("ItemAssemblyClick", eventProperties);
                        }

                        // The list index, floor and tab position go into the multicollect record
                        // as strings; a null tab config is recorded as an empty tab flag, as in
                        // the Sensors event.
                        String s_tv = String.valueOf(realPos_top);
                        String s_rank = String.valueOf(data.getFloor());
                        // The mall data is derived from the module and this cell's list index, and
                        // is attached with the banner URL to a BUTTON record carrying a SERVICE
                        // event.
                        MultiInfoHelper.Extra extra = new MultiInfoHelper.Extra.Builder(banner.getUrl())
                                .fullMallData(MallMode.transformData(data, realPos_top))
                                .create();
                        MultiInfoHelper.MultiInfo multiInfo = MultiInfoHelper.combineInfo(MultiInfoHelper.TYPE.BUTTON,
                                s_rank, s_tv, String.valueOf(mTabPosition), mTabConfig != null ? mTabConfig.getFlags() : "",
                                new MultiInfoHelper.MultiDesc(MultiInfoHelper.EVENT_TYPE.SERVICE, extra));
                        // Sent after the jump and the optional Sensors event, for every type.
                        ClubMonitor.getMonitorInstance().eventAction("multicollect",
                                EventType.MULTI_COLL, multiInfo, true);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            } else {
                // GONE also removes the empty cell from the layout, so a reused holder does not
                // keep the previous banner's cell on screen.
                if (mTopLl.getVisibility() == View.VISIBLE) {
                    mTopLl.setVisibility(View.GONE);
                }
            }

            // The bottom cell repeats the top cell's steps with its own views, default text color
            // and list index.
            if (banner_down != null) {
                if (mDownLl.getVisibility() == View.GONE) {
                    mDownLl.setVisibility(View.VISIBLE);
                }
                ViewGroup.LayoutParams layoutParams = mDownLl.getLayoutParams();
                int i = (int) (itemWidth / 5);
                layoutParams.width = i;
                layoutParams.height = i;
                // 设置图片
                ImageLoaderUtils.displayLocalImage(banner_down.getPic(), mDownPic, R.drawable.color_img_default);
                // 设置描述
                mDownDesc.setText(banner_down.getTxt());
                String tags = banner_down.getFontColor();
                if (StringUtils.isColorStr(tags)){
                    mDownDesc.setTextColor(Color.parseColor(tags));
                } else {
                    mDownDesc.setTextColor(mDefaultDownColor);
                }
                // 点击事件
                mDownLl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Banner banner = Banner.idx2Banner(banner_down);
                        ButtonHelper.doJump(mDownLl.getContext(), v, banner,
                                PropertyID.VALUE_PAGE_NAME.首页.name(),
                                ExData.AreaID.金刚位, data.isLogin());
                        // 神策埋点
                        if (type == MultiInfoHelper.TYPE.HOME_MODULE) {
                            HashMap<String, Object> eventProperties = new HashMap<>();
                            // 展示元素圈选参数:埋点分类
                            eventProperties.put("assembly_type", String.valueOf(data.getType()));
                            // 展示元素圈选参数:组件名称
                            eventProperties.put("assembly_name", PropertyID.VALUE_ASSEMBLY_NAME.金刚位.name());
                            // 展示元素圈选参数:组件位置
                            eventProperties.put("assembly_position", data.getFloor());
                            // 展示元素圈选参数:组件标题
                            eventProperties.put("assembly_title", data.getTitle());
                            // 展示元素圈选参数:组件副标题
                            eventProperties.put("assembly_subtitle", data.getSubTitle());
                            // 展示元素圈选参数:元素标题
                            eventProperties.put("element_title", banner_down.getTxt());
                            // 展示元素圈选参数:元素副标题
                            eventProperties.put("element_subtitle", banner_down.getSubTxt());
                            // 展示元素圈选参数:元素描述
                            eventProperties.put("element_describe", banner_down.getDesc());
                            // Unlike the top cell's event, this one also carries element_subtitle
                            // and takes element_describe from getDesc instead of getFlag.
                            AbsOperate schemeOf = ButtonHelper.Scheme.ofUri(banner_down.getUrl());
                            // 展示元素圈选参数:跳转页面地址
                            eventProperties.put("page_url", schemeOf.crop(banner_down.getUrl()));
                            // 展示元素圈选参数:页面类型
                            if (schemeOf instanceof ArticleOperate) {
                                eventProperties.put("page_type", PropertyID.VALUE_PAGE_TYPE.APP原生页面.name());
                            } else if (schemeOf instanceof ActOperate) {
                                eventProperties.put("page_type", PropertyID.VALUE_PAGE_TYPE.APP原生页面.name());
                            } else if (schemeOf instanceof HttpOperate) {
                                eventProperties.put("page_type", PropertyID.VALUE_PAGE_TYPE.H5页面.name());
                            }
                            // 展示元素圈选参数:图片链接
                            eventProperties.put("picture_url", banner_down.getPic());
                            // 展示元素圈选参数:点击位置
                            eventProperties.put("click_position", String.valueOf(realPos_down));
                            // 展示元素圈选参数:tab位置
                            eventProperties.put("tab_position", String.valueOf(mTabPosition));
                            // 展示元素圈选参数:tab标识
                            eventProperties.put("tab_flags", mTabConfig != null ? mTabConfig.getFlags() : "");
                            // 展示元素圈选参数:元素标识
                            eventProperties.put("element_flags", banner_down.getFlags());
                            ShenCeHelper.track("ItemAssemblyClick", eventProperties);
                        }

                        String s_tv = String.valueOf(realPos_down);
                        String s_rank = String.valueOf(data.getFloor());

                        // The mall data and the click position here use realPos_down, the bottom
                        // banner's own list index.
                        MultiInfoHelper.Extra extra = new MultiInfoHelper.Extra.Builder(banner.getUrl())
                                .fullMallData(MallMode.transformData(data, realPos_down))
                                .create();
                        MultiInfoHelper.MultiInfo multiInfo = MultiInfoHelper.combineInfo(MultiInfoHelper.TYPE.BUTTON,
                                s_rank, s_tv, String.valueOf(mTabPosition), mTabConfig != null ? mTabConfig.getFlags() : "",
                                new MultiInfoHelper.MultiDesc(MultiInfoHelper.EVENT_TYPE.SERVICE, extra));
                        ClubMonitor.getMonitorInstance().eventAction("multicollect",
                                EventType.MULTI_COLL, multiInfo, true);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            } else {
                // As for the top cell, hiding keeps a reused holder from showing a stale bottom
                // banner; with 8 banners, columns 3 and 4 have no bottom cell.
                if (mDownLl.getVisibility() == View.VISIBLE) {
                    mDownLl.setVisibility(View.GONE);
                }
            }
        }
    }

}
