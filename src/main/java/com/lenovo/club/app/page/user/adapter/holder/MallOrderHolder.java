package com.lenovo.club.app.page.user.adapter.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.article.adapter.ButtonHelper;
import com.lenovo.club.app.page.article.adapter.scheme.AbsOperate;
import com.lenovo.club.app.page.article.adapter.scheme.ActOperate;
import com.lenovo.club.app.page.article.adapter.scheme.ArticleOperate;
import com.lenovo.club.app.page.article.adapter.scheme.HttpOperate;
import com.lenovo.club.app.pageinfo.chuda.ExData;
import com.lenovo.club.app.service.messagecenter.v2.model.MsgUnreadMall;
import com.lenovo.club.app.shence.PropertyID;
import com.lenovo.club.app.shence.ShenCeHelper;
import com.lenovo.club.directmessage.MallCount;
import com.lenovo.club.search.Banner;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.HashMap;

import play.club.clubtag.utils.ImageLoaderUtils;

/**
 * Holder for one entry of the order area. Views are looked up once here and reused across binds.
 */
public class MallOrderHolder extends RecyclerView.ViewHolder {
    private final ImageView mPicIv;
    private final TextView mDescTv;
    private final TextView mDotTv;
    private final View mRootLl;

    public MallOrderHolder(View root) {
        super(root);

        mPicIv = root.findViewById(R.id.iv_pic);
        mDescTv = root.findViewById(R.id.tv_fun_desc);
        mDotTv = root.findViewById(R.id.iv_pic_dot);
        mRootLl = root.findViewById(R.id.ll_content);
    }

    public void bindData(Context context, Banner data, int position) {

        mDescTv.setText(data.getTitle());
        ImageLoaderUtils.displayLocalImageFitCenter(data.getPic(), mPicIv, R.drawable.color_img_default);

        // The unread badge is shown only when the tag is a MsgUnreadMall with a count above zero.
        // Every other case hides it, so a recycled holder cannot keep an old number.
        Object tag = data.getTag();
        if (tag instanceof MsgUnreadMall) {
            int count = ((MsgUnreadMall) tag).getCount();
            if (count > 0) {
                mDotTv.setVisibility(View.VISIBLE);
                mDotTv.setText(String.valueOf(count));
            } else {
                mDotTv.setVisibility(View.GONE);
            }
        } else {
            mDotTv.setVisibility(View.GONE);
        }

        mRootLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The jump happens before tracking, so the tracking data is built from the same
                // data object that was just opened.
                ButtonHelper.doJump(context, v, data, PropertyID.VALUE_PAGE_NAME.我的.name(), ExData.AreaID.我的订单);

                /*神策统计*/
                HashMap<String, Object> map = new HashMap<>();
                map.put("assembly_name", PropertyID.VALUE_ASSEMBLY_NAME.我的订单.name());
                map.put("element_title", data.getTitle());
                Object tag = data.getTag();
                // element_number is added only for a MallCount tag. That is a different type from
                // the one checked for the badge, so a MsgUnreadMall tag never adds it.
                if (tag instanceof MallCount) {
                    map.put("element_number", ((MallCount) tag).getCount());
                }
                map.put("picture_url", data.getPic());
                AbsOperate absOperate = ButtonHelper.Scheme.ofUri(data.getUrl());
                map.put("page_url", absOperate.crop(data.getUrl()));

                // page_type is set only for these three operate kinds and is left out for any
                // other scheme.
                if (absOperate instanceof ArticleOperate) {
                    map.put("page_type", PropertyID.VALUE_PAGE_TYPE.APP原生页面.name());
                } else if (absOperate instanceof ActOperate) {
                    map.put("page_type", PropertyID.VALUE_PAGE_TYPE.APP原生页面.name());
                } else if (absOperate instanceof HttpOperate) {
                    map.put("page_type", PropertyID.VALUE_PAGE_TYPE.H5页面.name());
                }

                map.put("click_position", String.valueOf(position));

                ShenCeHelper.track("MyAssemblyClick", map);

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });


    }


}
