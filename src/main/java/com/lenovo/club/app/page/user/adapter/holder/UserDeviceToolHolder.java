/*
 * Binds one "my device" tool entry, a banner with a picture, title and optional description, into
 * a list cell. A tap on the cell navigates through ButtonHelper.doJump and then sends two
 * analytics records. One is a Sensors event whose page type comes from the scheme class of the
 * banner URL. The other is a multi-collect record keyed by the banner URL and the cell position.
 */
package com.lenovo.club.app.page.user.adapter.holder;

import android.content.Context;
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
import com.lenovo.club.app.shence.PropertyID;
import com.lenovo.club.app.shence.ShenCeHelper;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.search.Banner;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.HashMap;

import play.club.clubtag.utils.ImageLoaderUtils;

public class UserDeviceToolHolder extends RecyclerView.ViewHolder {
    private final ImageView mPicIv;
    private final TextView mDescTv;
    private final TextView mExtendDescTv;
    private final TextView mDotTv;
    private final View mRootLl;

    public UserDeviceToolHolder(View root) {
        super(root);

        mPicIv = root.findViewById(R.id.iv_pic);
        // The icon size is fixed once, when the holder is created, to a square of the space_28
        // dimension, whatever the layout file declares.
        ViewGroup.LayoutParams layoutParams = mPicIv.getLayoutParams();
        layoutParams.width = root.getContext().getResources().getDimensionPixelOffset(R.dimen.space_28);
        layoutParams.height = root.getContext().getResources().getDimensionPixelOffset(R.dimen.space_28);
        mPicIv.setLayoutParams(layoutParams);
        mDescTv = root.findViewById(R.id.tv_fun_desc);
        mExtendDescTv = root.findViewById(R.id.tv_extend_desc);
        mDotTv = root.findViewById(R.id.iv_pic_dot);
        mRootLl = root.findViewById(R.id.ll_content);
    }

    public void bindData(Context context, Banner data, int position) {

        // The dot is hidden on every bind, and nothing here ever shows it.
        mDotTv.setVisibility(View.GONE);
        mDescTv.setText(data.getTitle());
        if(StringUtils.isEmpty(data.getDesc())) {
            // INVISIBLE rather than GONE keeps the description's space, so cells with and without
            // a description keep the same height.
            mExtendDescTv.setVisibility(View.INVISIBLE);
        } else {
            mExtendDescTv.setText(data.getDesc());
            mExtendDescTv.setVisibility(View.VISIBLE);
        }
        ImageLoaderUtils.displayLocalImageFitCenter(data.getPic(), mPicIv, R.drawable.color_img_default);

        mRootLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigation happens before any analytics are recorded.
                ButtonHelper.doJump(context, v, data, PropertyID.VALUE_PAGE_NAME.我的.name(), ExData.AreaID.我的设备);

                /*神策统计*/
                HashMap<String, Object> map = new HashMap<>();
                map.put("assembly_name", PropertyID.VALUE_ASSEMBLY_NAME.我的设备.name());
                map.put("element_title", data.getTitle());
                map.put("picture_url", data.getPic());
                // The scheme object parsed from the banner URL is used both to crop page_url and
                // to choose page_type.
                AbsOperate absOperate = ButtonHelper.Scheme.ofUri(data.getUrl());
                map.put("page_url", absOperate.crop(data.getUrl()));

                // Article and Act schemes count as native pages and Http counts as an H5 page. For
                // any other scheme type, page_type is left out of the map.
                if (absOperate instanceof ArticleOperate) {
                    map.put("page_type", PropertyID.VALUE_PAGE_TYPE.APP原生页面.name());
                } else if (absOperate instanceof ActOperate) {
                    map.put("page_type", PropertyID.VALUE_PAGE_TYPE.APP原生页面.name());
                } else if (absOperate instanceof HttpOperate) {
                    map.put("page_type", PropertyID.VALUE_PAGE_TYPE.H5页面.name());
                }

                map.put("click_position", String.valueOf(position));

                ShenCeHelper.track("MyAssemblyClick", map);

                MultiInfoHelper.Extra extra = new MultiInfoHelper.Extra.Builder(data.getUrl())
                        .fullMallData(MallMode.transformDataArgument(data))
                        .create();
                // This record puts "0" first and the position second, the reverse order from the
                // recommend-goods holder.
                MultiInfoHelper.MultiInfo multiInfo = MultiInfoHelper.combineInfo(
                        MultiInfoHelper.TYPE.ME_DEVICE_TOOL,
                        String.valueOf(0),
                        String.valueOf(position),
                        MultiInfoHelper.bannerDesc(data.getUrl(), extra));
                ClubMonitor.getMonitorInstance().eventAction("multicollect", EventType.MULTI_COLL, multiInfo,true);

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });


    }


}
