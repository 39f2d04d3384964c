/*
 * Feeds a RecyclerView strip of image cards and shows at most the first 8 banners.
 * onBindViewHolder first sizes the card image with resizeImageView, then loads the image and
 * attaches a click handler. The click jumps to the banner, sends a Sensors "ItemAssemblyClick"
 * event only for HOME_MODULE, and always sends a ClubMonitor multicollect event of type WAP. All
 * cards share the rate field. It is recomputed only when position 0 is bound, from the first
 * banner's image URL, and later positions reuse it. Card width is fixed at a quarter of the screen
 * width minus spacing, and height follows from rate.
 */
package com.lenovo.club.app.page.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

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
 * 横滑组件adapter
 */
public class HomeStrokeModuleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Refilled in place by setData; only its first 8 entries are shown.
     */
    private List<IdxBanner> mData;
    private HomeModule module;
    private Context mContext;

    private int mTabPosition;
    private  TabConfig mTabConfig;
    private MultiInfoHelper.TYPE type;

    public HomeStrokeModuleAdapter(Context context, HomeModule mod, int mTabPosition, TabConfig tabConfig, MultiInfoHelper.TYPE type) {
        mData = new ArrayList<>();
        this.module = mod;
        mContext = context;
        this.mTabPosition = mTabPosition;
        this.mTabConfig = tabConfig;
        this.type = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Uses one view type; SuperViewHolder gives access to child views by id through getView.
        return SuperViewHolder.create(mContext, R.layout.item_home_stroke, viewGroup);
    }

    // width / height ratio taken from the first image's url
    private float rate = 1.0f;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        // The cast holds because onCreateViewHolder only ever creates SuperViewHolder instances.
        SuperViewHolder vh = (SuperViewHolder) viewHolder;
        final ImageView thumbIv = (ImageView) vh.getView(R.id.img_stroke);
        // The view is sized before the image load starts, so the loader targets the final
        // dimensions.
        resizeImageView(thumbIv, position);

        final IdxBanner item = mData.get(position);
        ImageLoaderUtils.displayLocalImage(item.getImg(), thumbIv, R.drawable.color_img_default);
        vh.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The image view, not the clicked row, is handed to the jump as its source view.
                // The target comes from the whole banner via idx2Banner.
                ButtonHelper.doJump(mContext, thumbIv, Banner.idx2Banner(item), PropertyID.VALUE_PAGE_NAME.首页.name(), ExData.AreaID.横滑组件);
                if (type == MultiInfoHelper.TYPE.HOME_MODULE) {
                    HashMap<String, Object> points = new HashMap<>();
                    points.put("assembly_type", String.valueOf(module.getType()));
                    points.put("assembly_name", PropertyID.VALUE_ASSEMBLY_NAME.横滑组件.name());
                    points.put("assembly_position",module.getFloor());
                    points.put("assembly_title",module.getTitle());
                    points.put("assembly_subtitle",module.getSubTitle());

                    points.put("element_title",item.getTitle());
                    points.put("element_subtitle",item.getSubTitle());
                    points.put("element_describe",item.getDesc());

                    // The scheme sets page_type: article and act links count as native pages and
                    // http links as H5. Any other kind leaves page_type out.
                    AbsOperate operate=ButtonHelper.Scheme.ofUri(item.getUrl());
                    points.put("page_url",operate.crop(item.getUrl()));
                    if (operate instanceof ArticleOperate) {
                        points.put("page_type", PropertyID.VALUE_PAGE_TYPE.APP原生页面.name());
                    } else if (operate instanceof ActOperate) {
                        points.put("page_type", PropertyID.VALUE_PAGE_TYPE.APP原生页面.name());
                    } else if (operate instanceof HttpOperate) {
                        points.put("page_type", PropertyID.VALUE_PAGE_TYPE.H5页面.name());
                    }
                    points.put("picture_url",item.getImg());

                    points.put("click_position",String.valueOf(position));
                    points.put("tab_position", String.valueOf(mTabPosition));
                    points.put("tab_flags",mTabConfig != null ? mTabConfig.getFlags() : "");

                    points.put("element_flags",item.getFlags());

                    ShenCeHelper.track("ItemAssemblyClick", points);
                }


                // The multicollect extra is keyed by the image URL, while the Sensors page_url
                // above uses the link URL.
                MultiInfoHelper.Extra businessData = new MultiInfoHelper.Extra.Builder(item.getImg()).fullMallData(MallMode.transformData(module, position)).create();
                MultiInfoHelper.MultiInfo multiInfo = MultiInfoHelper.combineInfo( type, String.valueOf(module.getFloor()), String.valueOf(position) , String.valueOf(mTabPosition)
                        , mTabConfig != null ? mTabConfig.getFlags() : ""
                        , new MultiInfoHelper.MultiDesc(MultiInfoHelper.EVENT_TYPE.WAP, businessData));
                ClubMonitor.getMonitorInstance().eventAction("multicollect", EventType.MULTI_COLL, multiInfo, true);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * 根据图片比例重新设置imageview的宽高
     */
    private void resizeImageView(ImageView imageView, int position) {
        // Always reads the first banner, whatever position is being bound. This relies on the list
        // being non-empty, which holds whenever a bind happens.
        String bodyUrl = mData.get(0).getImg();
        // Without a "?", indexOf returns -1 and the search starts at 0. That is why the condition
        // below also checks contains("?").
        int eq = bodyUrl.indexOf("=", bodyUrl.indexOf("?") + 1);
        int x = eq < 0 ? -1 : bodyUrl.indexOf("x", eq);
        // When x is -1 the search starts at 0, but then x > eq fails and end is never used.
        int end = bodyUrl.indexOf("&", Math.max(x, 0));
        // Only the first card updates rate. A card bound before position 0 has ever been bound
        // uses the starting 1.0.
        if (position == 0 && bodyUrl.contains("?") && eq >= 0 && x > eq){
            // Width is the text between the first "=" after "?" and the next "x", and height is
            // the text after that "x" up to the next "&" or the end. For a url ending "?s=300x200"
            // that gives 300 and 200, so rate is 1.5. A non-numeric part keeps the current rate.
            try {
                int width = Integer.parseInt(bodyUrl.substring(eq+1, x));
                int height = Integer.parseInt(bodyUrl.substring(x+1, end < 0 ? bodyUrl.length() : end));
                if(height > width ){
                    rate = (float)width/height;
                }else{
                    rate = (float)width/height;
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }

        // The cast requires the image's parent in item_home_stroke to be a LinearLayout; otherwise
        // it throws ClassCastException.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imageView.getLayoutParams();
        // Four cards span the screen width minus space_20. With a 1080 px screen and a 40 px
        // space_20, width is 260. With rate 1.5, height becomes 173.
        int width =  (int)((TDevice.getScreenWidth(mContext) - mContext.getResources().getDimensionPixelOffset(R.dimen.space_20)) / 4f);
        float height = width / rate;
        params.width = width;
        // Only the first card gets a left margin and only the list's last card a right margin. The
        // else branches reset margins because holders are recycled between positions.
        if(position == 0){
            params.leftMargin = mContext.getResources().getDimensionPixelOffset(R.dimen.space_10);
        } else {
            params.leftMargin = 0;
        }
        if(position == mData.size()-1){
            params.rightMargin = mContext.getResources().getDimensionPixelOffset(R.dimen.space_10);
        } else {
            params.rightMargin = 0;
        }
        params.height = (int)height;
        imageView.setLayoutParams(params);
    }

    @Override
    public int getItemCount() {
        // For 12 banners this returns 8; for 5 it returns 5.
        return Math.min(mData.size(),8);
    }

    /**
     * Clears and refills the same list, then redraws. A null argument makes addAll throw.
     */
    public void setData(List<IdxBanner> list) {
        if (mData.size() > 0) {
            mData.clear();
        }
        mData.addAll(list);
        notifyDataSetChanged();
    }

}
