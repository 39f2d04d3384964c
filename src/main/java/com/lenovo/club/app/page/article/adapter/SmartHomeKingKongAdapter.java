/*
 * Fills a grid of icon buttons, each showing a banner's picture and title. The buttons are sized
 * so that up to five fit across the screen. In placeholder mode the grid shows four empty cells
 * and binds no data; setData or setIdxBannersData turns that mode off and supplies the banners.
 * Tapping a real button jumps to the banner's target and then records a Sensors click event, a
 * multicollect event and a user-path event. Subclasses can change the row layout through
 * getLayoutId and style each cell in configTextColorAndBackgroud.
 */
package com.lenovo.club.app.page.article.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lenovo.club.app.R;
import com.lenovo.club.app.pageinfo.ClubMonitor;
import com.lenovo.club.app.pageinfo.EventType;
import com.lenovo.club.app.pageinfo.chuda.ExData;
import com.lenovo.club.app.pageinfo.modle.MultiInfoHelper;
import com.lenovo.club.app.shence.PropertyID;
import com.lenovo.club.app.shence.ShenCeHelper;
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.banners.IdxBanner;
import com.lenovo.club.search.Banner;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.HashMap;
import java.util.List;

import play.club.clubtag.utils.ImageLoaderUtils;

public class SmartHomeKingKongAdapter extends BaseAdapter {
    private static final String TAG = "SmartHomeKingKongAdapte";
    private List<Banner> mButtonList;
    private Context context;
    /**
     * Not read or written anywhere in this class.
     */
    private int mButtonTagZone = -1;
    /**
     * While true, getCount reports four cells and getView skips binding, so the banner list is
     * never touched and may still be null.
     */
    private boolean isPlaceHolder;

    public SmartHomeKingKongAdapter(Context context){
        this.context = context;
    }

    public void setData(List<Banner> data) {
        isPlaceHolder = false;
        mButtonList = data;
        notifyDataSetChanged();
    }
    /**
     * IdxBanner items are converted to Banner through Banner.idx2Banner, so the rest of the
     * adapter handles one banner type.
     */
    public void setIdxBannersData(List<IdxBanner> data) {
        isPlaceHolder = false;
        mButtonList = Banner.idx2Banner(data);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (isPlaceHolder) {
            return 4;
        }
        return mButtonList != null ? mButtonList.size() : 0;
    }

    /**
     * This only flips the flag and does not call notifyDataSetChanged, so the grid changes on its
     * next refresh.
     */
    public void needPlaceHolder(boolean isPlaceHolder) {
        this.isPlaceHolder = isPlaceHolder;
    }

    @Override
    public Banner getItem(int position) {
        // Throws if the list is null or the position is out of range; getView only calls this when
        // placeholder mode is off.
        return mButtonList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    
    /**
     * Width = (screen width − space_24) / min(count, 5). For example, a 1080px screen with a 72px
     * margin and 4 items gives 252px per cell, while 8 items are capped at 5 columns, giving 201px
     * each.
     */
    protected void layoutView(ButtonListViewAdapter.ViewHolder holder) {
        int count = getCount();
        int column = count > 5 ? 5 : count;
        ViewGroup.LayoutParams layoutParams = holder.ll_content.getLayoutParams();
        layoutParams.width = (int) ((TDevice.getScreenWidth(context) - context.getResources().getDimensionPixelOffset(R.dimen.space_24)) / column);
        holder.ll_content.setLayoutParams(layoutParams);
    }

    @Override
    public View getView(int position, View convertView, final ViewGroup parent) {
        ButtonListViewAdapter.ViewHolder holder;
        if (convertView == null) {
            holder = new ButtonListViewAdapter.ViewHolder();
            // The layout comes from getLayoutId, so a subclass swaps the cell layout without
            // overriding this method.
            convertView = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), null);
            holder.im = (ImageView) convertView.findViewById(R.id.iv_pic);
            holder.tv_fun_desc = (TextView) convertView.findViewById(R.id.tv_fun_desc);
            holder.ll_content = (LinearLayout) convertView.findViewById(R.id.ll_content);
            convertView.setTag(holder);
        } else {
            holder = (ButtonListViewAdapter.ViewHolder)convertView.getTag();
        }
        // The width is reset on each bind, whether the view is new or recycled, because the item
        // count can change between refreshes.
        layoutView(holder);
        if (!isPlaceHolder) {
            setItemData(position, parent, holder);
        }
        return convertView;
    }

    private void setItemData(final int position, final ViewGroup parent, ButtonListViewAdapter.ViewHolder holder) {
        final Banner banner = getItem(position);
        ImageLoaderUtils.displayLocalImage(banner.getPic(),holder.im,R.drawable.color_img_default);

        holder.tv_fun_desc.setText(banner.getTitle());
        configTextColorAndBackgroud(holder, banner);
        // The listener is set again on each bind, replacing the one from the banner this recycled
        // view showed before.
        holder.ll_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is checked again when tapped, so a cell bound with data does nothing if
                // the adapter has since gone back into placeholder mode.
                if(!isPlaceHolder) {
                    ButtonHelper.doJump(parent.getContext(), v, banner, PropertyID.VALUE_PAGE_NAME.社区.name(), ExData.AreaID.金刚位);
                    /**神策埋点*/
                    HashMap<String,Object> params = new HashMap<>();
                    params.put("icon_name",banner.getTitle());
                    // page_url holds the banner URL as cropped by the scheme found for that URL,
                    // not the raw URL.
                    params.put("page_url",ButtonHelper.Scheme.ofUri(banner.getUrl()).crop(banner.getUrl()));
                    params.put("click_position",String.valueOf(position));//位置
                    ShenCeHelper.track("SQIconclick",params);//社区页金刚位图标点击事件
                    /**埋点 multicollect*/
                    MultiInfoHelper.MultiInfo multiInfo = MultiInfoHelper.combineInfo(MultiInfoHelper.TYPE.SMART_BTN,String.valueOf(0),String.valueOf(position), new MultiInfoHelper.MultiDesc(MultiInfoHelper.EVENT_TYPE.SERVICE,banner.getTitle()));
                    ClubMonitor.getMonitorInstance().eventAction("multicollect", EventType.MULTI_COLL, multiInfo,true);

                    /**用户路径*/
                    ClubMonitor.getMonitorInstance().eventAction("collectHomeMoreButton", EventType.COLLECTION, String.valueOf(banner.getId()),true);
                }
                // This runs for every tap, including taps made in placeholder mode, outside the
                // check above.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Empty by default; it runs after the title is set on each bound cell, so a subclass can
     * restyle each cell per banner.
     */
    protected void configTextColorAndBackgroud(ButtonListViewAdapter.ViewHolder holder,Banner banner){

    }
    protected int getLayoutId(){
        return R.layout.item_smart_life_kingkong;
    }

    protected static class ViewHolder{
        public ImageView im;
        public TextView tv_fun_desc;
        public LinearLayout ll_content;
    }
}
