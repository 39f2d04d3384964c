/*
 * Binds one service-tool entry from a Banner into a recycler row, filling in its icon, title and
 * optional description, and wires a click that both navigates and reports analytics. The
 * constructor looks up the views once and forces the icon to a fixed square size. bindData then
 * fills those views for each position and sets a new click listener each time, so a recycled row
 * does not keep the previous item's data or handler.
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

public class UserServiceToolHolder extends RecyclerView.ViewHolder {
    private final ImageView mPicIv;
    private final TextView mDescTv;
    private final TextView mDotTv;
    private final TextView mExtendDescTv;
    private final View mRootLl;

    public UserServiceToolHolder(View itemView) {
        super(itemView);
        mPicIv = (ImageView) itemView.findViewById(R.id.iv_pic);
        // Width and height both come from the same dimension, so every row's icon is square
        // whatever size the layout declares.
        ViewGroup.LayoutParams layoutParams = mPicIv.getLayoutParams();
        layoutParams.width = itemView.getContext().getResources().getDimensionPixelOffset(R.dimen.space_28);
        layoutParams.height = itemView.getContext().getResources().getDimensionPixelOffset(R.dimen.space_28);
        mPicIv.setLayoutParams(layoutParams);
        mDescTv = (TextView) itemView.findViewById(R.id.tv_fun_desc);
        mExtendDescTv = (TextView) itemView.findViewById(R.id.tv_extend_desc);
        mDotTv = (TextView) itemView.findViewById(R.id.iv_pic_dot);
        mRootLl = itemView.findViewById(R.id.ll_content);
    }

    public void bindData(final Context context, final Banner data, final int position) {
        // The dot is hidden on every bind, and nothing in this holder ever shows it.
        mDotTv.setVisibility(View.GONE);
        mDescTv.setText(data.getTitle());
        if (StringUtils.isEmpty(data.getDesc())) {
            // INVISIBLE rather than GONE keeps the description's space, so rows with and without a
            // description stay the same height.
            mExtendDescTv.setVisibility(View.INVISIBLE);
        } else {
            mExtendDescTv.setText(data.getDesc());
            mExtendDescTv.setVisibility(View.VISIBLE);
        }

        ImageLoaderUtils.displayLocalImageFitCenter(data.getPic(), mPicIv, R.drawable.color_img_default);
        // The listener captures data and position as they are at bind time; the next bind on a
        // recycled holder replaces it.
        mRootLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigation runs first, then three analytics reports follow: a click event with
                // the title as icon_name, a multi-collect event, and the auto-track view click.
                ButtonHelper.doJump(context, v, data, PropertyID.VALUE_PAGE_NAME.我的.name(), ExData.AreaID.我的订单);


                HashMap<String, Object> pro = new HashMap<>();
                pro.put("icon_name", data.getTitle());
                ShenCeHelper.track("MyIconClick", pro);

                MultiInfoHelper.Extra extra = new MultiInfoHelper.Extra.Builder(data.getUrl()).fullMallData(MallMode.transformDataArgument(data)).create();
                // The second argument is always "0" and the third is the adapter position as text,
                // so position 3 is sent as "3".
                MultiInfoHelper.MultiInfo info = MultiInfoHelper.combineInfo(MultiInfoHelper.TYPE.ME_SERVICE_TOOL, String.valueOf(0),
                        String.valueOf(position), MultiInfoHelper.bannerDesc(data.getUrl(), extra));
                ClubMonitor.getMonitorInstance().eventAction("multicollect", EventType.MULTI_COLL, info, true);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }
}
