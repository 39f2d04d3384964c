/*
 * Shows a module's banner goods as two-column seckill cards with a title, price and struck-through
 * original price. setData stores the module and its banner list. Each holder keeps the item count
 * and parent it was sized for. onBindViewHolder re-runs layoutView when the count differs and then
 * calls doData. The card width is set in a task posted to the parent, so it can use the parent's
 * measured width. A click opens the item, sends a ClubMonitor multi-collect event with the
 * adapter's type, and records a Sensors auto-track click.
 */
package com.lenovo.club.app.page.home.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.article.adapter.ButtonHelper;
import com.lenovo.club.app.pageinfo.ClubMonitor;
import com.lenovo.club.app.pageinfo.EventType;
import com.lenovo.club.app.pageinfo.modle.MultiInfoHelper;
import com.lenovo.club.app.pageinfo.modle.mall.MallMode;
import com.lenovo.club.app.service.home.module.TabConfig;
import com.lenovo.club.app.shence.PropertyID;
import com.lenovo.club.app.util.HTMLUtil;
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.banners.IdxBanner;
import com.lenovo.club.home.HomeModule;
import com.lenovo.club.search.Banner;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

import play.club.clubtag.utils.ImageLoaderUtils;

public class SeckillTwoModuleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected static final String TAG = "GoodsListViewModuleAdapter";
    /**
     * Static and shared across instances and holders; each constructor overwrites it with the
     * space_6 dimension, and the cards use it as left padding.
     */
    public static int padding = (int) TDevice.dpToPixel(6);
    private List<IdxBanner> mGoodsList;
    private int mTabPosition;
    private TabConfig mTabConfig;
    private HomeModule mMode;
    private MultiInfoHelper.TYPE type;

    public SeckillTwoModuleAdapter(Context context, int tabPosition, TabConfig tabConfig, MultiInfoHelper.TYPE type ) {
        // The dp value above applies only until an adapter is built; after that, the resource
        // value is used everywhere.
        padding = context.getResources().getDimensionPixelSize(R.dimen.space_6);
        mTabPosition = tabPosition;
        mTabConfig = tabConfig;
        this.type = type;
    }

    public void setData(HomeModule mode) {
        mMode = mode;
        mGoodsList = mode.getBanners();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mGoodsList != null ? mGoodsList.size() : 0;
    }

    private boolean isLastPosition(int position) {
        return position == getItemCount() - 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The count is read when the holder is created. A holder reused after setData is laid out
        // again on bind when the count has changed.
        return new GoodsViewHolder(parent, getItemCount(),
                mTabPosition, mTabConfig);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder hold, int position) {
        final IdxBanner goods = mGoodsList.get(position);
        final GoodsViewHolder holder = (GoodsViewHolder) hold;
        // A holder reused after setData changed the list size is resized; an unchanged count skips
        // the posted layout work.
        if (holder.mCount != getItemCount()) {
            holder.mCount = getItemCount();
            holder.layoutView(holder, holder.mParent, holder.mCount);
        }
        holder.doData(goods, position, mMode, isLastPosition(position), type);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    static class GoodsViewHolder extends RecyclerView.ViewHolder {
        private int mTabPosition;
        private TabConfig mTabConfig;
        private ViewGroup mParent;
        private int mCount;
        public ViewGroup ll_content;
        public ImageView iv_goods;
        public TextView  tv_title;
        public TextView tv_price;
        public TextView tv_origin_price;

        public GoodsViewHolder(ViewGroup parent, int count, int tabPosition, TabConfig tabConfig) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hl_seckill_a_header, parent, false));
            mTabPosition = tabPosition;
            mTabConfig = tabConfig;
            mParent = parent;
            mCount = count;
            layoutView(this, parent, count);
            ll_content = itemView.findViewById(R.id.ll_content);
            iv_goods = itemView.findViewById(R.id.iv_goods);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_price = itemView.findViewById(R.id.tv_price);
            tv_origin_price = itemView.findViewById(R.id.tv_origin_price);
        }

        /**
         * Only the card width changes here, not the image. The task runs after the constructor
         * returns, once the parent can report its measured width.
         */
        protected void layoutView(final RecyclerView.ViewHolder vh, final ViewGroup parent, final int count) {

            //设置每个item的宽度
            parent.post(new Runnable() {
                @Override
                public void run() {
                    // Columns are the item count capped at two. For example, a 1000 px parent
                    // gives a 1000 px card for one item and 500 px cards for two or more.
                    int col = count > 2 ? 2 : count;
                    ViewGroup.LayoutParams params = vh.itemView.getLayoutParams();
                    params.width = parent.getMeasuredWidth() / col;
                    vh.itemView.setLayoutParams(params);
                }
            });
        }

        /**
         * Every field and the click listener are set again on each bind, so reused cards show and
         * report the current item.
         */
        void doData(final IdxBanner goods, final int position, final HomeModule mode, boolean isLast, final MultiInfoHelper.TYPE type) {
            ImageLoaderUtils.displayLocalImage(goods.getThumbnail(), iv_goods, R.drawable.color_img_default);
            // The product name is HTML-unescaped once before display, so escaped entities in it
            // show as plain characters.
            tv_title.setText(HTMLUtil.htmlUnEscapeOnce(goods.getProuctName()));
            tv_price.setText(goods.getShowPrice());
            tv_origin_price.setText("￥" + goods.getBasePrice());
            //原價要有中哈线
            tv_origin_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.FAKE_BOLD_TEXT_FLAG);
            //消除文字锯齿
            tv_origin_price.getPaint().setAntiAlias(true);

            // 点击事件
            ll_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    ButtonHelper.doJump(v.getContext(), v, Banner.idx2Banner(goods), PropertyID.VALUE_PAGE_NAME.首页.name());

                    MultiInfoHelper.Extra extra =
                            new MultiInfoHelper.Extra.Builder(goods.getUrl())
                                    .fullMallData(MallMode.transformData(mode, position))
                                    .create();
                    // The event is tagged with the adapter's type, the module floor, the item
                    // position and the tab index, and empty tab flags when there is no tab config.
                    MultiInfoHelper.MultiInfo multiInfo = MultiInfoHelper.combineInfo(
                            type,
                            String.valueOf(mode.getFloor()),
                            String.valueOf(position),
                            String.valueOf(mTabPosition),
                            mTabConfig != null ? mTabConfig.getFlags() : "",
                            new MultiInfoHelper.MultiDesc(MultiInfoHelper.EVENT_TYPE.GOODS, extra));
                    ClubMonitor.getMonitorInstance().eventAction("multicollect", EventType.MULTI_COLL, multiInfo, true);

                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            // Left padding is applied to every card; the right padding is zero in both branches.
            ll_content.setPadding(padding, 0, isLast ? 0 : 0, 0);
        }


    }

}
