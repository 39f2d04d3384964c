/*
 * Shows one goods card per banner of a HomeModule in a RecyclerView. setData swaps in the module
 * and its banner list. Each GoodsViewHolder inflates a card, and doData fills it with the image,
 * title, show price, a badge and a struck-through base price. Tapping a card jumps through
 * ButtonHelper and then sends a GOODS multi-collect event carrying the module floor, card
 * position, tab and the adapter's type. The padding value is static, so all adapters and holders
 * share it.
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

public class GoodsListViewModuleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected static final String TAG = "GoodsListViewModuleAdapter";

    private List<IdxBanner> mGoodsList;
    /**
     * Starts at 20dp converted to pixels, then each constructor overwrites it with the space_20
     * dimension. The value is shared by every instance.
     */
    protected static int padding = (int) TDevice.dpToPixel(20);
    private HomeModule mMode;
    private int mTabPosition;
    private TabConfig mTabConfig;
    private MultiInfoHelper.TYPE type;

    public GoodsListViewModuleAdapter(Context context, int tabPosition, TabConfig tabConfig, MultiInfoHelper.TYPE type) {
        padding = context.getResources().getDimensionPixelSize(R.dimen.space_20);
        mTabPosition = tabPosition;
        mTabConfig = tabConfig;
        this.type = type;
    }

    /**
     * Until this is called the list is null and the count is 0, so nothing binds. mode must be
     * non-null because getBanners is called on it.
     */
    public void setData(HomeModule mode) {
        mMode = mode;
        mGoodsList = mode.getBanners();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mGoodsList != null ? mGoodsList.size() : 0;
    }

    /**
     * Used to give the last card extra right padding.
     */
    private boolean isLastPosition(int position) {
        return position == getItemCount() - 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Each holder receives the adapter's tab position and config; the type is passed later, at
        // bind time.
        return new GoodsViewHolder(viewGroup, mTabPosition, mTabConfig);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        IdxBanner item = mGoodsList.get(i);
        ((GoodsViewHolder)viewHolder).doData(item, i, mMode, isLastPosition(i), type);
    }

    /**
     * Ids are just positions, so they follow the index rather than the banner at that index.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    static class GoodsViewHolder extends RecyclerView.ViewHolder {
        public ImageView iv_goods;
        public TextView tv_title;
        public TextView tv_price;
        public TextView tv_activity;
        public TextView tv_origin_price;
        public ViewGroup ll_content;
        private int mTabPosition;
        private TabConfig mTabConfig;

        public GoodsViewHolder(ViewGroup container, int tabPosition, TabConfig tabConfig) {
            super(LayoutInflater.from(container.getContext()).inflate(R.layout.item_hl_goods_header, container, false));
            mTabPosition = tabPosition;
            mTabConfig = tabConfig;
            ll_content = (ViewGroup) itemView.findViewById(R.id.ll_content);
            iv_goods = (ImageView) itemView.findViewById(R.id.iv_goods);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_price = (TextView) itemView.findViewById(R.id.tv_price);
            tv_activity = (TextView) itemView.findViewById(R.id.tv_activity);
            tv_origin_price = (TextView) itemView.findViewById(R.id.tv_origin_price);
        }

        /**
         * All views are reset on every bind, so a recycled card carries no state from its previous
         * goods.
         */
        void doData(final IdxBanner goods, final int position, final HomeModule module, boolean isLast, final MultiInfoHelper.TYPE type) {
            ImageLoaderUtils.displayLocalImage(goods.getThumbnail(), iv_goods, R.drawable.color_img_default);
            tv_title.setText(HTMLUtil.htmlUnEscapeOnce(goods.getProuctName()));
            tv_price.setText(goods.getShowPrice());
            try {
                // A show price of exactly 1 gets the one-yuan badge. A non-numeric price or
                // discount throws, is caught below, and hides tv_activity.
                if (Double.valueOf(goods.getShowPrice()) == 1) {
                    tv_activity.setVisibility(View.VISIBLE);
                    tv_activity.setText(R.string.tv_activity_one_rmb);
                    tv_activity.setTextColor(tv_activity.getContext().getResources().getColor(R.color.white));
                    tv_activity.setBackgroundResource(R.drawable.bg_gradient_activity_yellow);
                } else {
                    // The percentage is rounded to a whole number and then divided by ten. For
                    // example, "15.4" gives 100 − 15.4 = 84.6, which rounds to 85, and 85 / 10 =
                    // 8.5, shown as an 8.5 discount. A percentage of 0 gives 10.0, which is above
                    // 9.9, so the badge is hidden.
                    float discount = (float) Math.round((100 - Float.valueOf(goods.getDiscountPercentage())) / 10f * 10) / 10;
                    if (discount > 9.9) {
                        tv_activity.setVisibility(View.GONE);
                    } else {
                        String discountStr = String.valueOf(discount);
                        tv_activity.setVisibility(View.VISIBLE);
                        tv_activity.setText(itemView.getContext().getString(R.string.tv_activity_discount, discountStr));
                        tv_activity.setTextColor(tv_activity.getContext().getResources().getColor(R.color.activity_txt_red));
                        tv_activity.setBackgroundResource(R.drawable.bg_gradient_activity_light_red);
                    }
                }

            } catch (NumberFormatException e) {
                e.printStackTrace();
                tv_activity.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
                tv_activity.setVisibility(View.GONE);
            }

            // The base price is always shown with a ￥ prefix, whichever badge case applied above.
            tv_origin_price.setText("￥" + goods.getBasePrice());
            // setFlags replaces every paint flag with strike-through and fake bold, which also
            // clears anti-aliasing; the next line turns it back on.
            tv_origin_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.FAKE_BOLD_TEXT_FLAG);
            tv_origin_price.getPaint().setAntiAlias(true);

            // The listener captures this bind's goods, position and module, and rebinding replaces
            // it.
            ll_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The jump runs before the statistics are built, using the banner converted
                    // from the goods item.
                    ButtonHelper.doJump(v.getContext(), v, Banner.idx2Banner(goods), PropertyID.VALUE_PAGE_NAME.首页.name());

                    // 多维度统计
                    MultiInfoHelper.Extra extra = new MultiInfoHelper.
                            Extra.Builder(goods.getUrl()).
                            fullMallData(MallMode.transformData(module, position)).
                            create();

                    // The position is the adapter index from onBindViewHolder, and the type is the
                    // one given to the adapter's constructor.
                    MultiInfoHelper.MultiInfo info = MultiInfoHelper.combineInfo(
                            type,
                            String.valueOf(module.getFloor()),
                            String.valueOf(position),
                            String.valueOf(mTabPosition),
                            mTabConfig != null ? mTabConfig.getFlags() : "",
                            new MultiInfoHelper.MultiDesc(MultiInfoHelper.EVENT_TYPE.GOODS, extra)
                    );

                    ClubMonitor.getMonitorInstance().eventAction("multicollect", EventType.MULTI_COLL, info, true);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            // The last card gets padding on both sides and the others only on the left, so the gap
            // between cards comes from each card's left padding and the row ends with a trailing
            // gap.
            if (isLast) {
                ll_content.setPadding(padding, 0, padding, 0);
            } else {
                ll_content.setPadding(padding, 0, 0, 0);
            }
        }
    }


}
