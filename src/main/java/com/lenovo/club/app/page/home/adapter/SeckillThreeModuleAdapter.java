/*
 * Shows a module's banner goods as seckill cards in columns. At most three columns fit across the
 * parent's measured width, each with a square image. setData stores the module and its banners.
 * Each holder records the item count it was sized for. onBindViewHolder calls layoutView again
 * when the count has changed since then, and then calls doData to fill text, images and the click
 * listener. A click opens the item, sends a ClubMonitor multi-collect event with the adapter's
 * type, and records a Sensors auto-track click.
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
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.banners.IdxBanner;
import com.lenovo.club.home.HomeModule;
import com.lenovo.club.search.Banner;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

import play.club.clubtag.utils.ImageLoaderUtils;

public class SeckillThreeModuleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected static final String TAG = "GoodsListViewModuleAdapter";
    /**
     * Static and shared by all instances; every new adapter replaces it with the space_3
     * dimension. It is used for the image inset and each card's left padding.
     */
    public static int padding = (int) TDevice.dpToPixel(3);
    private List<IdxBanner> mGoodsList;
    private int mTabPosition;
    private TabConfig mTabConfig;
    private HomeModule mMode;
    private MultiInfoHelper.TYPE type;

    public SeckillThreeModuleAdapter(Context context, int tabPosition, TabConfig tabConfig, MultiInfoHelper.TYPE type) {
        padding = context.getResources().getDimensionPixelSize(R.dimen.space_3);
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
        // Resizing on bind covers holders that were created for an earlier list size and reused
        // after setData.
        if (holder.mCount != getItemCount()) {
            holder.mCount = getItemCount();
            holder.layoutView(holder, holder.mParent, holder.mCount);
        }
        // The adapter's type is passed through to the holder's click event.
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
        public TextView tv_price;
        public TextView tv_origin_price;

        public GoodsViewHolder(ViewGroup parent, int count, int tabPosition, TabConfig tabConfig) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hl_seckill_b_header, parent, false));
            mTabPosition = tabPosition;
            mTabConfig = tabConfig;
            mParent = parent;
            mCount = count;
            layoutView(this, parent, count);
            ll_content = itemView.findViewById(R.id.ll_content);
            iv_goods = itemView.findViewById(R.id.iv_goods);
            tv_price = itemView.findViewById(R.id.tv_price);
            tv_origin_price = itemView.findViewById(R.id.tv_origin_price);
        }

        /**
         * The size is set in a posted task because the parent's measured width may not be known
         * yet. The post is queued before iv_goods is looked up in the constructor, but it runs
         * after the constructor finishes, so iv_goods is set by then.
         */
        protected void layoutView(final GoodsViewHolder vh, final ViewGroup parent, final int count) {

            //设置每个item的宽度
            parent.post(new Runnable() {
                @Override
                public void run() {
                    // Columns are the item count capped at three. For example, a 1080 px parent
                    // gives 540 px cards for two items and 360 px cards for five. The count is at
                    // least one whenever a holder is created or bound for an item.
                    int col = count > 3 ? 3 : count;
                    ViewGroup.LayoutParams params = vh.itemView.getLayoutParams();
                    params.width = parent.getMeasuredWidth() / col;
                    vh.itemView.setLayoutParams(params);
                    ViewGroup.LayoutParams params2 = vh.iv_goods.getLayoutParams();
                    // The image is square: the card width minus padding on both sides. For
                    // example, 360 − 9 = 351 px if padding is 9 px.
                    params2.width = params.width - padding;
                    params2.height = params.width - padding;
                    vh.iv_goods.setLayoutParams(params2);
                }
            });
        }

        /**
         * Views are reused, so text, image and listener are set again on each bind. The listener
         * captures this bind's goods, position and module.
         */
        void doData(final IdxBanner goods, final int position, final HomeModule mode, boolean isLast, final MultiInfoHelper.TYPE type) {
            ImageLoaderUtils.displayLocalImage(goods.getThumbnail(), iv_goods, R.drawable.color_img_default);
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
                    // Unlike the new seckill adapter, no area id is passed to the jump.
                    ButtonHelper.doJump(v.getContext(), v, Banner.idx2Banner(goods), PropertyID.VALUE_PAGE_NAME.首页.name());

                    MultiInfoHelper.Extra extra =
                            new MultiInfoHelper.Extra.Builder(goods.getUrl())
                                    .fullMallData(MallMode.transformData(mode, position))
                                    .create();
                    // The event uses the module floor, item position and tab index as strings,
                    // plus the tab flags or an empty string when there is no tab config.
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

            // Every card gets the same left padding and no right padding, whether or not it is
            // last.
            ll_content.setPadding(padding,0,isLast ? 0 : 0,0);
        }


    }

}
