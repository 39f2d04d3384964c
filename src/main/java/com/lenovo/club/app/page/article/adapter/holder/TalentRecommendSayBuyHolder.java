/*
 * Binds one recommended post or say entry into a grid cell showing its picture, title, author
 * avatar, author name and read count, and routes a tap on the cell by business key. The
 * constructor sizes the picture and the title to half the screen width. bindData refills every
 * view on each bind, so a recycled cell keeps no author data from an earlier bind.
 */
package com.lenovo.club.app.page.article.adapter.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lenovo.club.app.R;
import com.lenovo.club.app.pageinfo.ClubMonitor;
import com.lenovo.club.app.pageinfo.EventType;
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.article.Article;
import com.lenovo.club.general.signin.RecommendData;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import play.club.clubtag.utils.ImageLoaderUtils;
import play.club.clubtag.utils.StringUtils;

public class TalentRecommendSayBuyHolder extends BaseViewHolder {
    private Context context;

    public TalentRecommendSayBuyHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();

        resizeLayout();
    }

    /**
     * The width is (screen width - space_8 margin) / 2 in integer pixels, for example (720 - 16) /
     * 2 = 352. The picture becomes a square of that size, and the title gets the same width.
     */
    private void resizeLayout() {
        int margin = context.getResources().getDimensionPixelOffset(R.dimen.space_8);
        int width = (int) (TDevice.getScreenWidth(context) - margin) / 2;

        ImageView iv_good_thumb = (ImageView) getView(R.id.iv_good_thumb);
        ViewGroup.LayoutParams layoutParams = iv_good_thumb.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = width;
        iv_good_thumb.setLayoutParams(layoutParams);

        TextView tv_good_name = (TextView) getView(R.id.tv_goods_name);
        ViewGroup.LayoutParams layoutParams2 = tv_good_name.getLayoutParams();
        layoutParams2.width = width;
        tv_good_name.setLayoutParams(layoutParams2);
    }

    public void bindData(RecommendData recommendDatas, int pos, final String type, Context context, final String businessKey) {
        final RecommendData article = recommendDatas;

        setText(R.id.tv_goods_name, article.getSubject());
        ImageLoaderUtils.displayLocalImage(article.getPicUrl(), (ImageView) getView(R.id.iv_good_thumb), R.drawable.color_img_default);

        // The avatar loads only when a user and a non-empty URL exist; otherwise the image view
        // shows the default avatar.
        if (article.getUser() != null && !StringUtils.isEmpty(article.getUser().getAvatarUrl())) {
            ImageLoaderUtils.displayLocalImageCenterCrop(article.getUser().getAvatarUrl(), (ImageView) getView(R.id.personal_user_photo), R.drawable.personal_unlogin);
        } else {
            ((ImageView) getView(R.id.personal_user_photo)).setImageResource(R.drawable.personal_unlogin);
        }

        // Setting blank text, instead of skipping the call, clears a nickname left by an earlier
        // bind of this recycled view.
        if (article.getUser() != null) {
            setText(R.id.tv_avatar_name, article.getUser().getNickname());
        } else {
            setText(R.id.tv_avatar_name, "");
        }
        // Appending "" turns the read count into its decimal string.
        setText(R.id.tv_read_number, article.getReadCount() + "");

        getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClubMonitor.getMonitorInstance().eventAction("clickSignRecommend", EventType.COLLECTION, String.valueOf(article.getId()), true);
                // The click is logged before routing. "wantbuy" and "recommend" open the post
                // detail page with a new Article that holds only the id and a fixed title.
                // "lenovosay" opens the say detail by id string. Any other key is only logged.
                // businessKey must be non-null, since equals is called on it.
                if (businessKey.equals("wantbuy") || businessKey.equals("recommend")) {
                    Article atricle = new Article();
                    atricle.setId(article.getId());
                    atricle.setSubject("帖子详情");
                    UIHelper.showPostDetail(context, atricle);
                } else if (businessKey.equals("lenovosay")) {
                    UIHelper.openSayDetail(context, String.valueOf(article.getId()), false);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }
}
