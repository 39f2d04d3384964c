/*
 * Shows up to nine images in a grid of square cells and opens a full-screen preview when one is
 * tapped. setData stores the image ids and builds a parallel array of preview URLs. Binding
 * resolves each id to a display URL, sizes the cell from the parent or screen width, and loads the
 * image. When attached to a grid, a span lookup widens the second cell if there are exactly four
 * images.
 */
package com.lenovo.club.app.page.lenovosay.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.app.ActivityOptionsCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.common.baseloadmore.SuperViewHolder;
import com.lenovo.club.app.page.PreviewActivity;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.util.ImageUtils;
import com.lenovo.club.app.util.TDevice;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;

import play.club.photopreview.loader.ClubImage;

public class MultiImgDisplayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * Raw entries as given: either full http(s) URLs or ids that ImageUtils turns into paths.
     */
    private String[] picIds;
    /**
     * Same length as picIds and holds the resolved URL of every entry, including any beyond the
     * nine shown, so the preview can page through all of them.
     */
    private String[] bigPicIds;
    private boolean isHtmlImg = false;

    public MultiImgDisplayAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public SuperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return SuperViewHolder.create(mContext, R.layout.multi_img_display_item, parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        showItemInfo((SuperViewHolder) holder, position);
    }

    private void showItemInfo(SuperViewHolder holder, int position) {
        String source = "";
        // An entry starting with "http" is used as is; anything else, including an empty one, is
        // resolved through ImageUtils at the 600 size.
        if (!TextUtils.isEmpty(picIds[position]) && picIds[position].startsWith("http")) {
            source = picIds[position];
        }else {
            source = ImageUtils.getImagePath(0, picIds[position], ImageUtils.ImageSize.PICTURE600);
        }
        showTweetImage(holder, source, bigPicIds, position);
    }


    /**
     * 显示图片
     *
     * @param holder     ViewHolder对象
     * @param imageUrl   资源源图片地址全路径
     * @param bigImgUrl  预览用的大图地址
     * @param position   图片在列表中的位置
     */
    private void showTweetImage(SuperViewHolder holder, String imageUrl, String[] bigImgUrl, int position) {
        ImageView imageView = (ImageView) holder.getView(R.id.multi_display_img);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) imageView.getLayoutParams();
        ViewGroup viewGroup = (ViewGroup) holder.getConvertView().getParent();
        float width = 0;
        if (viewGroup != null) {
            // Both operands are ints, so the division truncates: a 1000px parent with a 30px dimen
            // gives 970 / 3 = 323.
            width = (viewGroup.getWidth() - mContext.getResources().getDimensionPixelOffset(R.dimen.space_10)) / 3;
        }
        // Width stays 0 when the cell has no parent yet or the parent is not laid out; the screen
        // width is used then, e.g. (1080 - 126) / 3f = 318.
        if (width <= 0) {
            width = (TDevice.getScreenWidth(mContext) - mContext.getResources().getDimensionPixelOffset(R.dimen.space_42)) / 3f;
        }
        // Width and height match, keeping every cell square.
        layoutParams.width = Math.round(width);
        layoutParams.height = Math.round(width);
        imageView.setLayoutParams(layoutParams);
        if (imageUrl != null && !TextUtils.isEmpty(imageUrl)) {
            ClubImage.displayImage(mContext, imageView, imageUrl, R.drawable.color_img_default, R.drawable.color_img_default, null);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ArrayList<String> tu = new ArrayList<>();
                    // The preview gets every resolved URL, not just the tapped one, and opens at
                    // this position.
                    for (String tuWei : bigImgUrl) {
                        Logger.debug("PicSize= " + tuWei);
                        tu.add(tuWei);
                    }
                    Intent intent = PreviewActivity.newIntent(mContext, null, tu, position);
                    // The preview scales up from the tapped image's center, starting at zero size.
                    ActivityOptionsCompat activityOptionsCompat = ActivityOptionsCompat.makeScaleUpAnimation(imageView, imageView.getWidth() / 2, imageView.getHeight() / 2, 0, 0);
                    mContext.startActivity(intent, activityOptionsCompat.toBundle());
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        } else {
            // In this case no image is loaded and no click listener is set.
            AppContext.showToast("图片地址无效!");
        }
    }

    @Override
    public int getItemCount() {
        // Twelve entries show nine cells; a null picIds shows none.
        return picIds != null ? Math.min(picIds.length, 9) : 0;
    }

    /**
     * Null or empty data is ignored and the previous images stay.
     */
    public void setData(String[] data) {
        if (data != null && data.length > 0) {
            picIds = data;
            bigPicIds = new String[picIds.length];
            for (int i = 0; i < picIds.length; i++) {
                if (data[i].startsWith("http")) {
                    bigPicIds[i] = data[i];
                } else {
                    bigPicIds[i] = ImageUtils.getImagePath(0, picIds[i], ImageUtils.ImageSize.PICTURE600);
                }
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Same as setData above, but it also records the flag.
     */
    public void setData(String[] data, boolean isHtmlImg) {
        if (data != null && data.length > 0) {
            this.isHtmlImg = isHtmlImg;
            picIds = data;
            bigPicIds = new String[picIds.length];
            for (int i = 0; i < picIds.length; i++) {
                if (data[i].startsWith("http")) {
                    bigPicIds[i] = data[i];
                } else {
                    bigPicIds[i] = ImageUtils.getImagePath(0, picIds[i], ImageUtils.ImageSize.PICTURE600);
                }
            }
            notifyDataSetChanged();
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager glm = (GridLayoutManager) layoutManager;
            glm.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Only with exactly four images does position 1 take two spans; with three
                    // spans per row, images 0 and 1 fill the first row and images 2 and 3 start
                    // the next.
                    if (picIds != null && picIds.length == 4 && position == 1) {
                        return 2;
                    }
                    return 1;
                }
            });
        }
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they change when the data changes.
        return position;
    }
}
