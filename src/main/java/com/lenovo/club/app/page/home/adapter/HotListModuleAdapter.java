/*
 * Shows a hot-sales strip of at most three ranked items taken from a HomeModule's banner list.
 * setData stores the module and its banners and redraws. Each GoodsViewHolder sets its cell to a
 * third of the parent's measured width once the parent has laid out. When bound, the holder shows
 * the thumbnail, the rank (position + 1) and the subject. Tapping any cell jumps to the module's
 * more URL, sends a Sensors "ItemAssemblyClick" event only for HOME_MODULE, and always sends a
 * multicollect GOODS event. The static padding is shared by all instances, and each constructor
 * overwrites it with the space_3 dimension.
 */
package com.lenovo.club.app.page.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.banners.IdxBanner;
import com.lenovo.club.home.HomeModule;
import com.lenovo.club.search.Banner;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.HashMap;
import java.util.List;

import play.club.clubtag.utils.ImageLoaderUtils;

/**
 * 热销榜组件
 */
public class HotListModuleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected static final String TAG = "HotListModuleAdapter";
    /**
     * Starts as 3 dp in pixels and is then reset by every adapter constructor. It is static, so
     * the most recently built adapter sets it for all holders.
     */
    protected static int padding = (int) TDevice.dpToPixel(3.0F);

    /**
     * Null until setData runs, so getItemCount returns 0 before then.
     */
    private List<IdxBanner> mGoodsList;

    /**
     * Passed to each holder on bind, which reads the more URL, floor, title and type from it.
     */
    private HomeModule mMode;

    private int mTabPosition;
    private TabConfig mTabConfig;
    private MultiInfoHelper.TYPE type;

    /**
     * The context is used only to read the padding dimension and is not kept.
     */
    public HotListModuleAdapter(Context context, int mTabPosition, TabConfig tabConfig, MultiInfoHelper.TYPE type) {
        padding = context.getResources().getDimensionPixelSize(R.dimen.space_3);
        this.mTabPosition = mTabPosition;
        mTabConfig = tabConfig;
        this.type = type;
    }

    /**
     * data must be non-null, since getBanners is called on it right away.
     */
    public void setData(HomeModule data) {
        this.mMode = data;
        mGoodsList = data.getBanners();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (mGoodsList != null) {
            // Caps the strip at three: 5 banners give 3, and 2 banners give 2.
            return (mGoodsList.size() > 3) ? 3 : mGoodsList.size();
        }
        return 0;
    }

    /**
     * Compares against the capped count, so with 5 banners position 2 counts as last.
     */
    private boolean isLastPosition(int pos) {
        return pos == getItemCount() - 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        // Each holder receives the tab position and config at creation, because the static holder
        // class cannot reach the adapter's fields.
        return new GoodsViewHolder(parent, getItemCount(), mTabPosition, mTabConfig);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        IdxBanner goods = mGoodsList.get(position);
        ((GoodsViewHolder) holder).doData(goods, position, mMode, isLastPosition(position), type);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Static, so it holds no reference to the adapter; everything it needs arrives through its
     * constructor or doData.
     */
    static class GoodsViewHolder extends RecyclerView.ViewHolder {

        public ImageView hotlist_index_img;
        public TextView hotlist_index_tag;
        public TextView hotlist_index_name;
        public ViewGroup rl_content;

        private int mTabPosition;
        private TabConfig mTabConfig;

        /**
         * layoutView runs before the view fields are assigned. This is fine because its work is
         * posted and runs later, after the constructor has found every view.
         */
        public GoodsViewHolder(ViewGroup parent, int orientation, int tabPosition, TabConfig tabConfig) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hotlist_layout, parent, false));
            mTabPosition = tabPosition;
            mTabConfig = tabConfig;
            layoutView(this, parent, orientation);
            rl_content = (ViewGroup) itemView.findViewById(R.id.rl_content);
            hotlist_index_img = (ImageView) itemView.findViewById(R.id.hotlist_index_img);
            hotlist_index_tag = (TextView) itemView.findViewById(R.id.hotlist_index_tag);
            hotlist_index_name = (TextView) itemView.findViewById(R.id.hotlist_index_name);
        }

        /**
         * Posting defers the sizing until the parent has a measured width. With a 900 px parent,
         * the cell is 300 wide. With 9 px of padding, the image is 291 by 291.
         */
        protected void layoutView(GoodsViewHolder holder, ViewGroup parent, int orientation) {
            final GoodsViewHolder viewHolder = holder;
            final ViewGroup viewParent = parent;
            viewParent.post(new Runnable() {
                @Override
                public void run() {
                    ViewGroup.LayoutParams layoutParams = viewHolder.itemView.getLayoutParams();
                    layoutParams.width = viewParent.getMeasuredWidth() / 3;

                    ViewGroup.LayoutParams params = viewHolder.hotlist_index_img.getLayoutParams();
                    params.width = layoutParams.width - padding;
                    params.height = layoutParams.width - padding;
                    viewHolder.hotlist_index_img.setLayoutParams(params);
                }
            });
        }

        void doData(final IdxBanner goods, final int position, final HomeModule module, boolean lastPosition, final MultiInfoHelper.TYPE type) {
            // Matches the three-item cap in getItemCount, so ranks stay within 1 to 3.
            if (position > 2) return;

            ImageLoaderUtils.displayLocalImage(goods.getThumbnail(), hotlist_index_img, R.drawable.color_img_default);
            // Appending "" turns the 1-based rank into text: position 0 shows "1".
            hotlist_index_tag.setText(position + 1 + "");
            hotlist_index_name.setText(goods.getSubject());
            rl_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The jump uses the module's more URL for every cell. The per-item URL appears
                    // only in the tracking data below.
                    Banner banner = new Banner();
                    banner.setUrl(module.getMoreUrl());
                    ButtonHelper.doJump(v.getContext(), v, banner, PropertyID.VALUE_PAGE_NAME.首页.name(), ExData.AreaID.热销榜);
                    if (type == MultiInfoHelper.TYPE.HOME_MODULE) {
                        HashMap<String, Object> points = new HashMap<>();
                        points.put("assembly_type", String.valueOf(module.getType()));
                        points.put("assembly_name", PropertyID.VALUE_ASSEMBLY_NAME.热销榜三个.name());
                        points.put("assembly_position", module.getFloor());
                        points.put("assembly_title", module.getTitle());
                        points.put("assembly_subtitle", module.getSubTitle());

                        points.put("element_title", goods.getTitle());
                        points.put("element_subtitle", goods.getSubTitle());
                        points.put("element_describe", goods.getDesc());

                        // Same mapping as the other modules: article and act links count as native
                        // pages, http links as H5, and other kinds get no page_type.
                        AbsOperate operate = ButtonHelper.Scheme.ofUri(goods.getUrl());
                        points.put("page_url", operate.crop(goods.getUrl()));
                        if (operate instanceof ArticleOperate) {
                            points.put("page_type", PropertyID.VALUE_PAGE_TYPE.APP原生页面.name());
                        } else if (operate instanceof ActOperate) {
                            points.put("page_type", PropertyID.VALUE_PAGE_TYPE.APP原生页面.name());
                        } else if (operate instanceof HttpOperate) {
                            points.put("page_type", PropertyID.VALUE_PAGE_TYPE.H5页面.name());
                        }
                        points.put("picture_url", goods.getImg());

                        points.put("click_position", String.valueOf(position));
                        points.put("tab_position", String.valueOf(mTabPosition));
                        points.put("tab_flags", mTabConfig != null ? mTabConfig.getFlags() : "");

                        points.put("element_flags", goods.getFlags());

                        ShenCeHelper.track("ItemAssemblyClick", points);
                    }


                    // The extra is keyed by the goods URL, and mall data is built from the module
                    // and the rank index.
                    MultiInfoHelper.Extra businessData = new MultiInfoHelper.Extra.Builder(goods.getUrl()).fullMallData(MallMode.transformData(module, position)).create();
                    MultiInfoHelper.MultiInfo multiInfo = MultiInfoHelper.combineInfo(type, String.valueOf(module.getFloor()), String.valueOf(position), String.valueOf(mTabPosition)
                            , mTabConfig != null ? mTabConfig.getFlags() : ""
                            , new MultiInfoHelper.MultiDesc(MultiInfoHelper.EVENT_TYPE.GOODS, businessData));
                    ClubMonitor.getMonitorInstance().eventAction("multicollect", EventType.MULTI_COLL, multiInfo, true);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            // Set on every bind, so only the left edge of the content gets the shared padding.
            rl_content.setPadding(padding, 0, 0, 0);
        }
    }
}
