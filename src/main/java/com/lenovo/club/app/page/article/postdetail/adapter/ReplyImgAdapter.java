/*
 * Supplies the cells of a reply's picture grid, at most nine. Each cell is a square a third of the
 * grid's width, showing a thumbnail that opens a preview of all the pictures when clicked. The
 * constructors fill bigPicIds index by index alongside picIds, with either ready URLs or
 * PICTURE600 paths. getView loads PICTURE200 thumbnails unless isHtmlImg is set. A click passes
 * the full bigPicIds list and the clicked position to PreviewActivity.
 */
package com.lenovo.club.app.page.article.postdetail.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.page.PreviewActivity;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.util.ImageUtils;
import com.lenovo.club.app.util.TDevice;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import play.club.photopreview.loader.ClubImage;

public class ReplyImgAdapter extends BaseAdapter {
    private String[] picIds;
    private Context ctx;
    private String[] bigPicIds;
    private float size;
    private boolean isHtmlImg = false;

    /**
     * picIds must be non-null. Each entry is decided on its own: ids starting with "http" are kept
     * as the big URL, and others become PICTURE600 paths. isHtmlImg stays false.
     */
    public ReplyImgAdapter(Context context, String[] picIds) {
        ctx = context;
        this.picIds = picIds;
        bigPicIds = new String[picIds.length];
        for (int i = 0; i < this.picIds.length; i++) {
            if(picIds[i].startsWith("http")){
                bigPicIds[i] =  picIds[i];
            }else {
                bigPicIds[i] = ImageUtils.getImagePath(0, picIds[i], ImageUtils.ImageSize.PICTURE600);
            }
        }
    }

    /**
     * Here one flag decides for all entries: true keeps them as URLs, false turns each into a
     * PICTURE600 path.
     */
    public ReplyImgAdapter(Context context, String[] picIds, boolean isHtmlImg) {
        ctx = context;
        this.picIds = picIds;
        this.isHtmlImg = isHtmlImg;
        bigPicIds = new String[picIds.length];
        for (int i = 0; i < this.picIds.length; i++) {
            bigPicIds[i] = isHtmlImg ? picIds[i] : ImageUtils.getImagePath(0, picIds[i], ImageUtils.ImageSize.PICTURE600);
        }
    }

    @Override
    public int getCount() {
        // The count is capped at nine. With 12 pictures only 9 cells appear, while bigPicIds and
        // the preview still hold all 12.
        if (picIds == null) {
            return 0;
        } else {
            if (picIds.length > 9) {
                return 9;
            } else {
                return picIds.length;
            }
        }
    }

    @Override
    public String getItem(int position) {
        return picIds[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        if (convertView == null || convertView.getTag() == null) {
            convertView = LayoutInflater.from(ctx).inflate(R.layout.reply_img_layout, null);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        FrameLayout.LayoutParams pams = (FrameLayout.LayoutParams) vh.iv_title.getLayoutParams();
        // The size is a third of the grid width, so a 1080 px grid gives 360 px. A width of 0,
        // seen before layout, falls back to a third of the screen width.
        size = parent.getWidth() / 3.0f;
        if (size == 0) {
            size = TDevice.getScreenWidth(convertView.getContext()) / 3.0f;
        }
        // Both sides are rounded from the same value, so the image cell is square.
        pams.width = Math.round(size);
        pams.height = Math.round(size);
        vh.iv_title.setLayoutParams(pams);

        // 下载缩略图 parent为容器
        showTweetImage(vh, isHtmlImg ? picIds[position] : ImageUtils.getImagePath(0, picIds[position], ImageUtils.ImageSize.PICTURE200), bigPicIds, position, ctx);

        return convertView;
    }

    private void showTweetImage(ViewHolder vh, String thumbUrl, String bigPicUrls[], int position, Context ctx) {
        String imgThumbUrl = ImageUtils.getImgeThumpUrl(thumbUrl);
        // With an empty thumbnail URL, nothing is loaded, the click listener is cleared and a toast
        // is shown.
        if (!TextUtils.isEmpty(imgThumbUrl)) {
            ClubImage.displayImage(ctx, vh.iv_title, imgThumbUrl, R.drawable.color_img_default, R.drawable.color_img_default, null);
            vh.iv_title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The preview gets every big URL, including ones beyond the nine shown cells.
                    // The position indexes into this same list.
                    List<String> pics = new ArrayList<String>();
                    for (int i = 0; i < bigPicUrls.length; i++) {
                        Logger.debug("PicSize= " + bigPicUrls[i]);
                        pics.add(bigPicUrls[i]);
                    }

                    Intent intent = PreviewActivity.newIntent(ctx, null, (ArrayList<String>)pics, position);
                    ctx.startActivity(intent);

                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        } else {
            // With no usable URL, the old click listener is removed so a recycled cell cannot open
            // another picture. The toast appears on each such bind.
            vh.iv_title.setOnClickListener(null);
            AppContext.showToast("图片地址无效!");
        }
    }

    static class ViewHolder {
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.iv_title)
        ImageView iv_title;

        /**
         * Only binding is needed here; sizing and loading happen in getView on each bind.
         */
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
