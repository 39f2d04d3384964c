/*
 * Shows product cards in a horizontal recommendation list. Each card has a square thumbnail, a
 * product name, and a price whose first character is styled apart from the rest. A tap jumps to
 * the item's target. For the HOME_MODULE type it then sends an "ItemAssemblyClick" Sensors event
 * built from module and item fields. It then always records a multi-collect event of type GOODS.
 * setData replaces the list and refreshes all cards.
 */
package com.lenovo.club.app.page.home.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.club.app.R;
import com.lenovo.club.app.common.baseloadmore.SuperViewHolder;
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

/**
 * 横向推荐类组件商品列表adapter
 */

public class SmartChooseGoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<IdxBanner> mData = new ArrayList<>();

    private HomeModule module;
    private Context mContext;
    private int mTabPosition;
    private TabConfig mTabConfig;


    private  MultiInfoHelper.TYPE type;

    public SmartChooseGoodsAdapter(Context context, HomeModule module, int mTabPosition, TabConfig mTabConfig, MultiInfoHelper.TYPE type) {
        this.module = module;
        mContext = context;
        this.mTabPosition = mTabPosition;
        this.mTabConfig = mTabConfig;
        this.type = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return SuperViewHolder.create(mContext, R.layout.item_home_smart_choose_goods, parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        SuperViewHolder h = ((SuperViewHolder) holder);
        TextView priceView = (TextView) h.getView(R.id.tv_goods_price);
        final ImageView mThumbIv = (ImageView) h.getView(R.id.iv_good_thumb);
        // Sizing comes first and does not depend on the item, so every card gets the same square
        // thumbnail.
        resizeImageView(mThumbIv);
        final IdxBanner item = mData.get(position);
        // The thumbnail is preferred; an empty one falls back to the full image, and both use the
        // same placeholder.
        if(!StringUtils.isEmpty(item.getThumbnail())){
            ImageLoaderUtils.displayLocalImage(item.getThumbnail(), mThumbIv, R.drawable.color_img_default);
        }else{
            ImageLoaderUtils.displayLocalImage(item.getImg(), mThumbIv, R.drawable.color_img_default);
        }



        h.setText(R.id.tv_goods_name, item.getProuctName());

        // The price is formatted through the have_unit_money resource. Character 0 is regular
        // weight at 10 dp, and characters 1 to the end are bold, so the result relies on the
        // formatted text having at least one character.
        String price = String.format(mContext.getString(R.string.have_unit_money), item.getShowPrice());
        SpannableString showPrice = new SpannableString(price);
        showPrice.setSpan(new StyleSpan(Typeface.NORMAL), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        showPrice.setSpan(new StyleSpan(Typeface.BOLD), 1, showPrice.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        showPrice.setSpan(new AbsoluteSizeSpan(10, true), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        priceView.setText(showPrice);

        (h.getConvertView()).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The jump runs before any tracking, tagged with the home page name and the 联想
                // area id.
                ButtonHelper.doJump(mContext, mThumbIv, Banner.idx2Banner(item),PropertyID.VALUE_PAGE_NAME.首页.name(),ExData.AreaID.联想);

                // Only the home module type sends the Sensors event; other types record just the
                // multi-collect event below.
                if(type== MultiInfoHelper.TYPE.HOME_MODULE) {
                    HashMap<String, Object> properties = new HashMap<>();
                    properties.put("assembly_type", String.valueOf(module.getType()));
                    properties.put("assembly_name",PropertyID.VALUE_ASSEMBLY_NAME.联想.name());
                    properties.put("assembly_position",module.getFloor());
                    properties.put("assembly_title",module.getTitle());
                    properties.put("assembly_subtitle",module.getSubTitle());
                    properties.put("element_title",item.getTitle());
                    properties.put("element_subtitle",item.getSubTitle());
                    properties.put("element_describe",item.getDesc());
                    // The URL's scheme picks the operate that crops the URL for page_url. Article
                    // and act schemes mark a native page, HTTP marks an H5 page, and any other
                    // scheme leaves page_type out.
                    AbsOperate operate = ButtonHelper.Scheme.ofUri(item.getUrl());
                    properties.put("page_url", operate.crop(item.getUrl()));

                    if(operate instanceof ArticleOperate){
                        properties.put("page_type", PropertyID.VALUE_PAGE_TYPE.APP原生页面.name());
                    }else if(operate instanceof ActOperate){
                        properties.put("page_type", PropertyID.VALUE_PAGE_TYPE.APP原生页面.name());
                    }else if(operate instanceof HttpOperate){
                        properties.put("page_type", PropertyID.VALUE_PAGE_TYPE.H5页面.name());
                    }
                    properties.put("picture_url",item.getImg());
                    properties.put("click_position",String.valueOf(position));
                    properties.put("tab_position", String.valueOf(mTabPosition));
                    properties.put("tab_flags", mTabConfig != null ? mTabConfig.getFlags() : "");
                    properties.put("element_flags",item.getFlags());
                    ShenCeHelper.track("ItemAssemblyClick",properties);
                }

                // The extra is keyed by the item URL and carries the module's mall data for this
                // position. The description is always the GOODS event type, whatever the URL is.
                MultiInfoHelper.Extra extra = new MultiInfoHelper.Extra.Builder(item.getUrl()).fullMallData(MallMode.transformData(module, position)).create();
                MultiInfoHelper.MultiInfo info = MultiInfoHelper.combineInfo(type,
                        String.valueOf(module.getFloor()),
                        String.valueOf(position),
                        String.valueOf(mTabPosition),
                        mTabConfig != null ? mTabConfig.getFlags() : "", new MultiInfoHelper.MultiDesc(MultiInfoHelper.EVENT_TYPE.GOODS, extra));
                ClubMonitor.getMonitorInstance().eventAction("multicollect", EventType.MULTI_COLL, info, true);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

    }

    /**
     * Width is half of the screen width minus space_160, and the height matches it to make a
     * square. Example: a 1080 px screen with space_160 at 320 px gives a 380 × 380 thumbnail.
     */
    private void resizeImageView(ImageView mThumbIv) {
        ViewGroup.LayoutParams lp = mThumbIv.getLayoutParams();

        int width ;

        width = (int) ((TDevice.getScreenWidth(mContext) - mContext.getResources().
                getDimensionPixelOffset(R.dimen.space_160)) / 2f);
        lp.width = width;

        lp.height = width;

        mThumbIv.setLayoutParams(lp);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Replaces the whole list and refreshes. A null list throws from addAll.
     */
    public void setData(List<IdxBanner> s) {
        if (mData.size() > 0) {
            mData.clear();
        }
        mData.addAll(s);
        notifyDataSetChanged();
    }
}
