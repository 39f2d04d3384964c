/*
 * Shows banners in pages of up to three, side by side in one row per page, with at most three
 * pages. setData supplies the list and module, getItemCount derives the page count from the list
 * size, and showBanner fills a recycled row with one HotSellBannerItem per banner, passing on the
 * tab position, tab config and type given at construction.
 */
package com.lenovo.club.app.page.home.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.club.app.R;
import com.lenovo.club.app.common.baseloadmore.SuperViewHolder;
import com.lenovo.club.app.page.home.module.HotSellBannerItem;
import com.lenovo.club.app.pageinfo.modle.MultiInfoHelper;
import com.lenovo.club.app.service.home.module.TabConfig;
import com.lenovo.club.banners.IdxBanner;
import com.lenovo.club.home.HomeModule;

import java.util.ArrayList;
import java.util.List;

public class HotSellAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<IdxBanner> mList;
    private LinearLayout bannerLayout;
    private static final int TYPE_NORMAL = 3;
    private HomeModule data;
    private int mTabPosition;
    private TabConfig mTabConfig;
    private MultiInfoHelper.TYPE type;

    public HotSellAdapter(Context context,int tabpos,TabConfig tabConfig, MultiInfoHelper.TYPE type){
        mContext = context;
        mList = new ArrayList<>();
        mTabPosition = tabpos;
        mTabConfig = tabConfig;
        this.type = type;
    }

    /**
     * A null or empty list is ignored, so the earlier banners and module stay on screen.
     */
    public void setData(List<IdxBanner> list, HomeModule module) {
        if (list != null && list.size() > 0) {
            mList = list;
            data = module;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (mList != null) { //多布局样式
            return TYPE_NORMAL;
        }
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        // Three banners per page, rounded up, capped at three pages: 7 banners give ceil(2.33) = 3
        // pages, while 11 give ceil(3.67) = 4, capped to 3, so banners past the ninth are not
        // shown.
        return mList == null ? 0 : Math.min((int) Math.ceil(mList.size() / 3.00), 3);
    }

    @NonNull
    @Override
    public SuperViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if(viewType != TYPE_NORMAL){
            return null;
        }
        return SuperViewHolder.create(mContext, R.layout.hotsell_viewpage_item_layout, parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        switch (holder.getItemViewType()){
            case TYPE_NORMAL:
                showBanner((SuperViewHolder) holder, position);
                break;
            default:
                break;
        }
    }

    private void showBanner(SuperViewHolder holder, int position) {
        bannerLayout = (LinearLayout) holder.getView(R.id.hotsell_banner_layout);
        // The row may be a recycled one that still holds the previous page's items.
        bannerLayout.removeAllViews();
        int newpos = position * 3;
        if (newpos >= mList.size()) {
            return;
        }
        // For page 2 of 7 banners, newpos is 6 and last is 7, so the row gets a single item.
        int last = Math.min(newpos + 3, mList.size());
        for (int i = newpos; i < last; i++) {
            HotSellBannerItem itemLayout = new HotSellBannerItem(holder.getConvertView().getContext(),
                    mTabPosition, mTabConfig, type);
            // i is the banner's index in the whole list, not its slot within the row.
            itemLayout.setItemData(mList.get(i), i, data);
            // Zero width with weight 1 splits the row equally among its items, so a lone item
            // takes the full width.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
            bannerLayout.addView(itemLayout, params);
        }
    }
}
