/*
 * Shows a module's banner goods as a horizontal row of seckill cards. Each card is a quarter of
 * the screen width minus a side gap, and its height can be scaled from a background picture.
 * setData stores the module and its banner list and refreshes. onBindViewHolder passes each item,
 * the module and first/last flags to GoodsViewHolder.doData. doData colours the prices, picks a
 * one-yuan or discount label, and adds outer margins at the two ends. Its click listener opens the
 * item, then sends a Sensors event (home-module type only), a ClubMonitor multi-collect event and
 * a Sensors auto-track click.
 */
package com.lenovo.club.app.page.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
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
import com.lenovo.club.app.pageinfo.chuda.ExData;
import com.lenovo.club.app.pageinfo.modle.MultiInfoHelper;
import com.lenovo.club.app.pageinfo.modle.mall.MallMode;
import com.lenovo.club.app.service.home.module.TabConfig;
import com.lenovo.club.app.shence.PropertyID;
import com.lenovo.club.app.shence.ShenCeHelper;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.app.widget.LinearLayoutVisibleContainer;
import com.lenovo.club.banners.IdxBanner;
import com.lenovo.club.home.HomeModule;
import com.lenovo.club.search.Banner;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.HashMap;
import java.util.List;

import play.club.clubtag.utils.ImageLoaderUtils;

/**
 * Holds the module from the latest setData; items are read from its banner list by position.
 */
public class SeckillNewModuleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected static final String TAG = "SeckillNewModuleAdapter";
    /**
     * Static, so every instance and holder shares one value, and each new adapter overwrites it.
     * The dp value applies only until the first constructor runs.
     */
    protected static int padding = (int) TDevice.dpToPixel(10);
    private List<IdxBanner> mGoodsList;
    private HomeModule mMode;
    private int mTabPosition;
    private TabConfig mTabConfig;
    private MultiInfoHelper.TYPE type;

    public SeckillNewModuleAdapter(Context context, int tabPosition, TabConfig tabConfig,MultiInfoHelper.TYPE type) {
        // Replaces the shared static with the space_10 dimension; the holders read it for the
        // outer margins of the first and last card.
        padding = context.getResources().getDimensionPixelSize(R.dimen.space_10);
        mTabPosition = tabPosition;
        mTabConfig = tabConfig;
        this.type=type;
    }

    /**
     * mode must be non-null. Its banner list is kept by reference, not copied, and
     * notifyDataSetChanged rebinds every visible card.
     */
    public void setData(HomeModule mode) {
        mMode=mode;
        mGoodsList = mode.getBanners();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A module whose banner list is null shows no cards instead of failing.
        return mGoodsList != null ? mGoodsList.size() : 0;
    }

    private boolean isLastPosition(int position) {
        return position == getItemCount() - 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored: all items use the same holder and layout, built with this adapter's
        // tab index, tab config and type.
        return new GoodsViewHolder(parent,mTabPosition,mTabConfig,type);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder hold, int position) {
        final IdxBanner goods = mGoodsList.get(position);
        final GoodsViewHolder holder = (GoodsViewHolder) hold;
        // The first card gets a left margin and the last a right one, so the row is inset only at
        // its ends; a one-item list is both.
        holder.doData(goods, position, mMode, position == 0, isLastPosition(position));
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    static class GoodsViewHolder extends RecyclerView.ViewHolder {
        public ViewGroup ll_content;
        public ImageView ll_content_bg;
        public ImageView iv_goods;
        public LinearLayoutVisibleContainer mPriceTagLayout;
        public TextView tv_price;
        public TextView tv_activity;
        public TextView tv_origin_price;
        public TextView tv_price_symbol;
        private Context mContext;
        private int mTabPosition;
        private TabConfig mTabConfig;
        private MultiInfoHelper.TYPE type;

        public GoodsViewHolder(ViewGroup parent,int tabPosition,TabConfig tabConfig,MultiInfoHelper.TYPE type) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_seckill_new_goods, parent, false));
            mTabPosition = tabPosition;
            mTabConfig = tabConfig;
            this.type=type;
            mContext = parent.getContext();
            ll_content = itemView.findViewById(R.id.ll_content);
            ll_content_bg = itemView.findViewById(R.id.ll_content_bg);
            iv_goods = itemView.findViewById(R.id.iv_goods);
            mPriceTagLayout = itemView.findViewById(R.id.tv_price_tag);
            tv_price = itemView.findViewById(R.id.tv_price);
            tv_activity = itemView.findViewById(R.id.tv_activity);
            tv_origin_price = itemView.findViewById(R.id.tv_origin_price);
            tv_price_symbol = itemView.findViewById(R.id.tv_price_symbol);
        }


        /**
         * Views are reused, so every value shown is set again on each bind. The click listener is
         * replaced each time, so it reports the goods, position and module of the current bind.
         */
        void doData(final IdxBanner goods, final int position, final HomeModule mode, boolean isFirst, boolean isLast) {

            final String priceName = mode.getBasePriceColor();
            final String priceColor = mode.getShowPriceColor();
            String bgThumb = mode.getProductBgPic();

            // A colour is applied only when the string passes isColorStr, which keeps
            // Color.parseColor from throwing. Otherwise the text keeps whatever colour an earlier
            // bind of this reused holder left.
            if (StringUtils.isColorStr(priceName)) {
                tv_origin_price.setTextColor(Color.parseColor(priceName));
            }
            if (StringUtils.isColorStr(priceColor)) {
                tv_price.setTextColor(Color.parseColor(priceColor));
                tv_price_symbol.setTextColor(Color.parseColor(priceColor));
            }

            //设置每个item的宽度
            float width = TDevice.getScreenWidth(mContext);
            ViewGroup.LayoutParams params = ll_content.getLayoutParams();
            ViewGroup.LayoutParams params_bg = ll_content_bg.getLayoutParams();

            int space = mContext.getResources().getDimensionPixelOffset(R.dimen.space_15); //两边的间距
            // Four cards fit across the screen. For example, a 1080 px screen with a 45 px space
            // gives (1080 − 45) / 4 = 258.75, stored as 258.
            float itemWidth = (width - space) / 4.0f;

            params.width = (int) (itemWidth);

            // With no background picture, the card and background keep their earlier heights.
            // handleImageSize must return two numbers for the height to be set; they are read as
            // width then height. For example, 300 and 400 with itemWidth 258.75 give 400 × 258.75
            // / 300 = 345 px.
            if (!TextUtils.isEmpty(bgThumb)) {
                int[] bgSize = StringUtils.handleImageSize(bgThumb);
                if (bgSize.length == 2) {
                    int bgHeight = (int) (bgSize[1] * itemWidth / bgSize[0]);
                    params.height = bgHeight;
                    params_bg.height = bgHeight;
                }
                ImageLoaderUtils.displayLocalImage(bgThumb, ll_content_bg, R.drawable.color_img_default);
            }

            ImageLoaderUtils.displayLocalImage(goods.getThumbnail(), iv_goods, R.drawable.color_img_default);

            tv_price.setText(goods.getShowPrice());

            // The original-price text and the price-tag row are both a space_10 narrower than the
            // card.
            int originPriceWidth = (int) (itemWidth - mContext.getResources().getDimensionPixelSize(R.dimen.space_10));
            tv_origin_price.getLayoutParams().width = originPriceWidth;
            mPriceTagLayout.getLayoutParams().width = originPriceWidth;
            // 设置折扣（若折扣>=9.95，不显示）
            tv_activity.setVisibility(View.GONE);
            // The label is hidden first, so any parse failure below, such as a non-numeric or null
            // price or discount, leaves it hidden.
            try {
                double showPricePercent = Double.valueOf(goods.getShowPrice());
                // A show price of exactly 1 (for example "1" or "1.00") gets the one-yuan label,
                // and the discount is not read.
                if (showPricePercent == 1) {
                    tv_activity.setVisibility(View.VISIBLE);
                    tv_activity.setText(R.string.tv_activity_one_rmb);
                    tv_activity.setBackgroundResource(R.drawable.bg_corner_4_fb2e2f_ef1e0b);
                } else {
                    float discountPercent = Float.valueOf(goods.getDiscountPercentage());
                    // Turns the percentage off into a tenths figure. For example, "80" gives
                    // round((100 − 80) / 10 × 10) / 10 = 20 / 10 = 2.0, and "1" gives 99 / 10 =
                    // 9.9.
                    discountPercent = (float) Math.round((100f - discountPercent) / 10 * 10) / 10;
                    // Only values above 9.9 are hidden. For example, "0.5" gives round(99.5) =
                    // 100, so 10.0 is hidden, while 9.9 is still shown.
                    if (discountPercent > 9.9) {
                        tv_activity.setVisibility(View.GONE);
                    } else {
                        String discount = String.valueOf(discountPercent);
                        tv_activity.setVisibility(View.VISIBLE);
                        tv_activity.setText(itemView.getContext().getString(R.string.tv_activity_discount, discount));
                        tv_activity.setBackgroundResource(R.drawable.bg_gradient_activity_yellow);
                    }
                }
            } catch (NumberFormatException e) {
                // After either catch, the one-yuan or discount label stays hidden.
                e.printStackTrace();
            } catch (Exception ee) {
                ee.printStackTrace();
            }
            // The base price is prefixed with a full-width yuan sign. A null base price would show
            // the text "null".
            tv_origin_price.setText("￥" + goods.getBasePrice());
            //原價要有中哈线
            tv_origin_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.FAKE_BOLD_TEXT_FLAG);
            //消除文字锯齿
            tv_origin_price.getPaint().setAntiAlias(true);

            // 点击事件
            ll_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Navigation runs before any tracking, using the banner converted from the
                    // index banner and the new-seckill area id.
                    ButtonHelper.doJump(v.getContext(), v, Banner.idx2Banner(goods), PropertyID.VALUE_PAGE_NAME.首页.name(), ExData.AreaID.新秒杀组件);

                    // The Sensors SeckillClick event is sent only when the adapter was built for
                    // HOME_MODULE. Other types still navigate and send the monitor event below.
                    if(type== MultiInfoHelper.TYPE.HOME_MODULE){
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("assembly_type", String.valueOf(mode.getType()));
                        map.put("assembly_name", PropertyID.VALUE_ASSEMBLY_NAME.新秒杀组件.name());
                        map.put("assembly_position", mode.getFloor());
                        map.put("assembly_title", mode.getTitle());
                        map.put("assembly_subtitle", mode.getSubTitle());
                        map.put("picture_url", goods.getThumbnail());
                        map.put("goodstitle", goods.getTitle());
                        map.put("seckill_price", goods.getShowPrice());
                        map.put("base_price", goods.getBasePrice());
                        map.put("discount", goods.getDiscountPercentage());
                        map.put("click_position", String.valueOf(position));
                        map.put("tab_position", String.valueOf(mTabPosition));
                        // Without a tab config, an empty string is sent for the tab flags.
                        map.put("tab_flags", mTabConfig != null ? mTabConfig.getFlags() : "");
                        map.put("element_flags", goods.getFlags());
                        ShenCeHelper.track("SeckillClick", map);
                    }

                    MultiInfoHelper.Extra extra =
                            new MultiInfoHelper.Extra.Builder(goods.getUrl())
                                    .fullMallData(MallMode.transformData(mode, position))
                                    .create();
                    // The monitor event is always built with HOME_MODULE, whatever type this
                    // holder was given, using the module floor, item position and tab index as
                    // strings.
                    MultiInfoHelper.MultiInfo multiInfo = MultiInfoHelper.combineInfo(
                            MultiInfoHelper.TYPE.HOME_MODULE,
                            String.valueOf(mode.getFloor()),
                            String.valueOf(position),
                            String.valueOf(mTabPosition),
                            mTabConfig != null ? mTabConfig.getFlags() : "",
                            new MultiInfoHelper.MultiDesc(MultiInfoHelper.EVENT_TYPE.GOODS, extra));
                    ClubMonitor.getMonitorInstance().eventAction("multicollect", EventType.MULTI_COLL, multiInfo, true);

                    SensorsDataAutoTrackHelper.trackViewOnClick(v);

                }
            });
            // The cast needs ll_content to be the view the RecyclerView holds, because only such
            // views carry RecyclerView.LayoutParams. These margins are the ones set by isFirst and
            // isLast at the adapter.
            RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) ll_content.getLayoutParams();
            p.leftMargin = isFirst ? padding : 0;
            p.rightMargin = isLast ? padding : 0;
        }


    }

}
