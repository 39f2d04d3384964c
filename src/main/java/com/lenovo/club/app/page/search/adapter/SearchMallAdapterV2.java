/*
 * Binds mall search results into a list that shows either one product per row or two per row, and
 * lets the user mark products for comparison. setNowType picks the layout; getViewType and
 * getViewHolder turn that flag into one of two row layouts, and both layouts are read through the
 * same ViewHolder. doAddData fills each row with images, title labels, prices, activity text and
 * review summary. It then compares the product code against the cached contrast codes that
 * refreshList reads. The hosting fragment must implement OnContrastListener, because refreshList
 * casts it on every bind and after every removal.
 */
package com.lenovo.club.app.page.search.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.common.BaseRecyclerAdapter;
import com.lenovo.club.app.page.search.ContrastHelper;
import com.lenovo.club.app.page.search.OnContrastListener;
import com.lenovo.club.app.pageinfo.ClubMonitor;
import com.lenovo.club.app.pageinfo.EventType;
import com.lenovo.club.app.pageinfo.modle.MultiInfoHelper;
import com.lenovo.club.app.pageinfo.modle.mall.MallMode;
import com.lenovo.club.app.shence.PropertyID;
import com.lenovo.club.app.shence.ShenCeHelper;
import com.lenovo.club.app.util.ProductAndLabelHelper;
import com.lenovo.club.app.util.SellingPointDialog;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.app.widget.LinearLayoutContainer;
import com.lenovo.club.mall.beans.search.MallItem;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.HashMap;
import java.util.List;

import play.club.clubtag.utils.ImageLoaderUtils;

public class SearchMallAdapterV2 extends BaseRecyclerAdapter<MallItem> {

    /**
     * View type returned while nowType is true: one product per row.
     */
    private static final int TYPE_SINGLE = 1001;
    /**
     * View type returned while nowType is false: the two-column cell layout.
     */
    private static final int TYPE_MUTCH = 1002;
    // the cached contrast goods codes, as refreshList last read them
    private List<String> hasCodes;
    /**
     * True selects TYPE_SINGLE for every row; it is changed only through setNowType.
     */
    private boolean nowType = true;
    /**
     * Used to open the browse-mode exit view and, through the OnContrastListener cast, to update
     * the contrast count.
     */
    private Fragment fragment;

    public SearchMallAdapterV2(Context context, Fragment fragment) {
        this.fragment = fragment;
        // Assigns the inherited _noDateText the search-specific string resource; the context
        // argument is not stored.
        _noDateText = R.string.loading_no_more_search;
    }

    @Override
    public int getViewType(int position) {
        // Every row gets the same type, so switching nowType switches the whole list at once.
        if (nowType) {
            return TYPE_SINGLE;
        } else {
            return TYPE_MUTCH;
        }

    }

    @Override
    public void onBindViewData(RecyclerView.ViewHolder holder, int position) {
        doAddData(holder.itemView.getContext(), (ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(ViewGroup parent, int viewType) {
        // Both branches build the same ViewHolder class, so both layouts must contain every view
        // id it looks up.
        if (viewType == TYPE_MUTCH) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_cell_search_mall_two, parent, false);
            return new ViewHolder(view);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_cell_search_mall, parent, false);
        return new ViewHolder(view);

    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) manager;
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Header positions span the full row. So does the last adapter position as
                    // counted by getItemCount, while all other rows take one span. With 2 spans, 1
                    // header and 7 items, position 0 and position 6 fill a row and positions 1 to
                    // 5 share rows.
                    if (position < getHeadersCount()) {
                        return gridLayoutManager.getSpanCount();
                    } else {
                        if ((position + 1) == getItemCount()) {
                            return gridLayoutManager.getSpanCount();
                        }
                        return 1;
                    }
                }
            });
        }
    }

    /**
     * notifyDataSetChanged makes every row rebind and ask getViewType again, so holders of the old
     * layout are replaced by the other layout.
     */
    public void setNowType(boolean nowType) {
        this.nowType = nowType;
        notifyDataSetChanged();
    }

    private void doAddData(Context context, final ViewHolder holder, final int position) {
        final MallItem mallItem = mDatas.get(position);
        // The product image is always loaded. The overlay below is hidden when pathType is empty
        // or "0", or when it has no URL to show.
        ImageLoaderUtils.displayLocalImage(mallItem.getPath(), holder.mIvGoodsSrc, R.drawable.color_img_default);
        String pathType = mallItem.getPathType();
        if (StringUtils.isEmpty(pathType) || "0".equals(pathType)) {
            holder.mIvGoodsFore.setVisibility(View.GONE);
        } else {
            String typeUrl = mallItem.getPathTypeUrl();
            if (!StringUtils.isEmpty(typeUrl)) {
                holder.mIvGoodsFore.setVisibility(View.VISIBLE);
                ImageLoaderUtils.displayLocalImage(typeUrl, holder.mIvGoodsFore, R.drawable.color_img_default);
            } else {
                holder.mIvGoodsFore.setVisibility(View.GONE);
            }
        }
        String wapIconUrl = mallItem.getWapIconUrl();
        if (!TextUtils.isEmpty(wapIconUrl)) {
            if (wapIconUrl.startsWith("//")) {
                wapIconUrl = "http:" + wapIconUrl;
            }
            holder.mIvProductTips.setVisibility(View.VISIBLE);
            ImageLoaderUtils.displayLocalImage(wapIconUrl,holder.mIvProductTips,R.drawable.color_img_default);
        } else {
            holder.mIvProductTips.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(mallItem.getName())) {
            // The title is built from the name plus labels taken from the promotion tag. If the
            // name is empty, the title view keeps whatever text the recycled holder last had.
            ProductAndLabelHelper.ClickLabelString(context, holder.mTvGoodsTitle, ProductAndLabelHelper.transferFromSearch(mallItem.getPromotionTag()), null, mallItem.getName(), context.getResources().getDimensionPixelOffset(R.dimen.space_14), new ProductAndLabelHelper.OnContentClickListener() {
                @Override
                public void onContentClick() {
                    // Forwards a tap on the title text to the adapter's item click listener with
                    // the item at this position.
                    onItemClickListener.onItemClick(holder.itemView,position,mDatas.get(position));
                }

                @Override
                public void onLabelClick(ProductAndLabelHelper.BaseLabel label, int index) {
                    // A label with no detail does nothing. Otherwise a monitor event, then an
                    // analytics event, are recorded before the selling-point dialog opens on the
                    // label's image URL.
                    if (null != label && !TextUtils.isEmpty(label.getDetail())) {
                        MultiInfoHelper.Extra extra = new MultiInfoHelper.Extra.Builder(mallItem.getCode()).price(mallItem.getAppPrice()).fullMallData(MallMode.transformData(mallItem, position, "search", "推荐商品列表")).create();
                        // The position is sent as a string, and the second index is fixed at "0".
                        MultiInfoHelper.MultiInfo multi = MultiInfoHelper.combineInfo(MultiInfoHelper.TYPE.SEARCH_MALL, String.valueOf(position), String.valueOf(0), new MultiInfoHelper.MultiDesc(MultiInfoHelper.EVENT_TYPE.GOODS, extra));
                        ClubMonitor.getMonitorInstance().eventAction("multicollect", EventType.MULTI_COLL, multi, true);

                        HashMap<String, Object> map = new HashMap<>();
                        map.put("assembly_name", PropertyID.VALUE_ASSEMBLY_NAME.搜索列表.name());
                        map.put("assembly_title", "活动标签");
                        map.put("page_position", "搜索");
                        map.put("element_title", mallItem.getName());
                        map.put("goods_id", mallItem.getCode());
                        map.put("picture_url", mallItem.getPath());
                        ShenCeHelper.track("app_ItemAssemblyClick", map);
                        new SellingPointDialog(context, StringUtils.getImgUrl(label.getDetail())).show();
                    }
                }
            });
        }
        // fromHtml(...).toString() drops the markup and keeps only the plain text, so tags in the
        // brief are not shown.
        holder.mTvGoodsDesc.setText(Html.fromHtml(mallItem.getBrief()).toString());
        holder.mLLContainer.addContent(mallItem);
        holder.mTvGoodsPrice.setText(Html.fromHtml("￥" + mallItem.getAppPrice()).toString());
        if (TextUtils.isEmpty(mallItem.getHandPrice())) {
            holder.mPricePrefix.setVisibility(View.GONE);
        } else {
            holder.mPricePrefix.setVisibility(View.VISIBLE);
            holder.mPricePrefix.setText(mallItem.getHandPrice());
        }
        // The struck-through base price appears only when it is set and differs from the app
        // price. For example, base "5999" against app "4999" shows "￥5999" with a strike line,
        // while equal prices hide it.
        if (!TextUtils.isEmpty(mallItem.getBasePrice()) && !mallItem.getBasePrice().equals(mallItem.getAppPrice())) {
            holder.mBasePrice.setVisibility(View.VISIBLE);
            holder.mBasePrice.setText("￥" + mallItem.getBasePrice());
            // setFlags replaces all paint flags, so the anti-alias flag is set again afterwards.
            holder.mBasePrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            holder.mBasePrice.getPaint().setAntiAlias(true);
        } else {
            holder.mBasePrice.setVisibility(View.GONE);
        }
        mallItem.getActivityStatus();
        mallItem.getIsPreSale();
        String activity = mallItem.getActivityName();
        if (StringUtils.isEmpty(activity)) {
            holder.mTvAct.setVisibility(View.GONE);
        } else {
            holder.mTvAct.setVisibility(View.VISIBLE);
            holder.mTvAct.setText(activity);
        }
        String review = mallItem.getComment();
        if (!StringUtils.isEmpty(review)) {
            try {
                // The comment count arrives as a string. "12" gives the appraise text with the
                // count and the favor rate plus "%". "0", a negative number or a non-numeric value
                // such as "abc" all fall back to the no-appraise text.
                Integer goodIntrate = Integer.valueOf(review);
                if (goodIntrate > 0) {
                    holder.mTvGoodsAppraise.setText(context.getResources().getString(R.string.mall_appraise, review, mallItem.getFavorRate() + "%"));
                } else {
                    holder.mTvGoodsAppraise.setText(context.getResources().getString(R.string.mall_no_appraise));
                }
            } catch (NumberFormatException e) {
                holder.mTvGoodsAppraise.setText(context.getResources().getString(R.string.mall_no_appraise));
            }
        } else {
            holder.mTvGoodsAppraise.setText(context.getResources().getString(R.string.mall_no_appraise));
        }
        // Refreshing here also updates the fragment's contrast count, and reading the cache picks
        // up changes made elsewhere.
        refreshList();
        // getCode() is matched against whole cached codes, not parts of them.
        if(hasCodes != null && hasCodes.contains(mallItem.getCode())){
            holder.mImgContrast.setImageResource(R.drawable.checked_contrast);
        }else{
            holder.mImgContrast.setImageResource(R.drawable.unchecked_contrast);
        }
        holder.mImgContrast.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In browse mode the tap only shows the exit view; the click is still reported to
                // tracking before returning.
                if (TDevice.isBrowseMode()) {
                    TDevice.showBrowseExitView(fragment.getActivity());
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                String productCode = mallItem.getCode();
                if (productCode != null) {
                    // A code already in the cache is removed here, so one tap toggles it off. A
                    // code not yet in the cache falls through to being added.
                    boolean isCleared = ContrastHelper.clearSingleContrastCode(productCode);
                    if (isCleared) {
                        holder.mImgContrast.setImageResource(R.drawable.unchecked_contrast);
                        refreshList();
                    } else {
                        // A null result from addContrastCode counts as failure, and the toast
                        // tells the user the contrast bar is full at a limit of 10.
                        boolean isOk = ContrastHelper.addContrastCode(productCode) != null;
                        if (isOk) {
                            // Local broadcast, scoped to the app package, telling listeners that
                            // the contrast code list has changed.
                            Intent intent = new Intent("com.lenovo.club.action.INTENT_ACTION_CONTRAST_GOODS_CODE");
                            intent.setPackage("com.lenovo.club.app");
                            LocalBroadcastManager.getInstance(AppContext.context()).sendBroadcast(intent);
                            holder.mImgContrast.setImageResource(R.drawable.checked_contrast);
                        } else {
                            AppContext.showToast("对比栏已满，最多只能装10个哦");
                        }
                    }
                }
                // Reached on every path except browse mode, which reports the click itself before
                // returning.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Reads the cached codes, null when the cache is empty. It also asks the fragment to update
     * its contrast count.
     */
    private void refreshList() {
        ((OnContrastListener) fragment).setContrastCount();
        hasCodes = ContrastHelper.getCachedContrastGoodCodes();
    }

    /**
     * Holds the views of one row. The views are looked up once per inflation and reused when the
     * row is rebound.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        ImageView mIvProductTips;
        ImageView mIvGoodsFore;
        ImageView mIvGoodsSrc;
        TextView mTvAct;
        TextView mTvGoodsTitle;
        TextView mTvGoodsDesc;
        TextView mTvGoodsPrice;
        LinearLayoutContainer mLLContainer;
        TextView mTvGoodsAppraise;
        ImageView mImgContrast;
        TextView mPricePrefix;
        TextView mBasePrice;

        public ViewHolder(View itemView) {
            super(itemView);
            mIvProductTips = (ImageView) itemView.findViewById(R.id.iv_product_tips);
            mIvGoodsFore = (ImageView) itemView.findViewById(R.id.ivGoodsFore);
            mIvGoodsSrc = (ImageView) itemView.findViewById(R.id.ivGoodsSrc);
            mTvAct = (TextView) itemView.findViewById(R.id.tv_act);
            mTvGoodsTitle = (TextView) itemView.findViewById(R.id.tvGoodsTitle);
            mTvGoodsDesc = (TextView) itemView.findViewById(R.id.tvGoodsDesc);
            mTvGoodsPrice = (TextView) itemView.findViewById(R.id.tvGoodsPrice);
            mLLContainer = (LinearLayoutContainer) itemView.findViewById(R.id.ll_container);
            mTvGoodsAppraise = (TextView) itemView.findViewById(R.id.tvGoodsAppraise);
            mImgContrast = (ImageView) itemView.findViewById(R.id.img_contrast);
            // Hand price label; it is hidden when the item has no hand price.
            mPricePrefix = (TextView) itemView.findViewById(R.id.tvGoodsPricePrefix);
            mBasePrice = (TextView) itemView.findViewById(R.id.tvGoodsBasePrice);
        }
    }
}
