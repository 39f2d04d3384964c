/*
 * Displays a user's photo album in a recycler list, with one cell per picture group, or one cell
 * per picture when the album holds at most nine pictures. getAllPicCount picks the mode and
 * refills the flat picList that getItem, updateLikeStatus and getSimpleData read in single-picture
 * mode. convert draws a square thumbnail of a cell's first picture, with a count badge when the
 * cell holds several.
 */
package com.lenovo.club.app.page.user.userinfo;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lenovo.club.app.R;
import com.lenovo.club.app.common.baseloadmore.BaseRecyclerAdapter;
import com.lenovo.club.app.common.baseloadmore.SuperViewHolder;
import com.lenovo.club.app.util.ImageUtils;
import com.lenovo.club.camera.PicInfo;
import com.lenovo.club.camera.PicInfos;

import java.util.ArrayList;
import java.util.List;

import play.club.clubtag.model.PhotoIndex;
import play.club.clubtag.utils.DistanceUtil;
import play.club.clubtag.utils.ImageLoaderUtils;

public class UserAlbumAdapter extends BaseRecyclerAdapter<PicInfos> {
    //单张图片最大的数量
    public static int MAX_SPLID_SIZE = 9;

    //仅适用于单张图片时使用
    private List<PicInfo> picList = new ArrayList<>();

    public UserAlbumAdapter(Context context, List<PicInfos> list2, boolean needLoadMore) {
        super(context, list2, needLoadMore);
    }

    @Override
    public PicInfos getItem(int position) {
        //图片总数不超过9时按单张图片返回
        if (getAllPicCount() > MAX_SPLID_SIZE) {

            return mDatas.get(position);
        } else {
            // Here position indexes the flat list, so groups of 2 and 3 give positions 0 to 4, and
            // each picture is wrapped as a one-picture group for convert.
            PicInfos picInfos = new PicInfos();
            ArrayList<PicInfo> list1 = new ArrayList<>();
            list1.add(picList.get(position));
            picInfos.setPicList(list1);
            return picInfos;
        }
    }


    @Override
    protected void convert(SuperViewHolder holder, PicInfos picInfos) {

        if (picInfos == null) return;
        List<PicInfo> picList = picInfos.getPicList();
        // Each group needs at least one picture, because the thumbnail comes from the first one's
        // id.
        String filePath = ImageUtils.getImagePath(0, picList.get(0).getId(), ImageUtils.ImageSize.PICTURE200);
        final int size = picList.size();
        if (size > 1) {
            holder.getView(R.id.tvGalleryCount).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.tvGalleryCount).setVisibility(View.GONE);
        }
        holder.setText(R.id.tvGalleryCount, size + "");
        ImageView view = holder.getView(R.id.ivPic);
        // Width and height both take DistanceUtil.getActivityHeight(), so every cell is a square
        // with that side.
        final int screenWidth = DistanceUtil.getActivityHeight();
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(screenWidth, screenWidth);
        params.setMargins(0, 0, 0, 1);
        params.addRule(RelativeLayout.END_OF);
        view.setLayoutParams(params);
        ImageLoaderUtils.displayLocalImage(filePath, view, R.drawable.color_img_default);

    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_user_gallery;
    }

    /**
     * The running total is only exact up to nine. For groups of 5, 6 and 4 it stops at 11 and
     * leaves picList empty. For 3, 4 and 2 it returns 9, with all nine pictures flattened into
     * picList in order.
     */
    public int getAllPicCount() {
        int count = 0;
        // rebuilt on every call so repeated calls don't pile up duplicates
        this.picList.clear();
        if (mDatas != null) {
            for (PicInfos item : mDatas) {
                List<PicInfo> picList = item.getPicList();
                count += picList.size();
                this.picList.addAll(picList);
                if (count > MAX_SPLID_SIZE) {
                    this.picList.clear();
                    break;
                }
            }
        }
        return count;
    }

    /**
     * Marks the picture whose id equals index.getMessage() as liked, copies its counts, and
     * refreshes the adapter position holding it.
     */
    public void updateLikeStatus(PhotoIndex index) {
        int count = 0;
        if (getAllPicCount() > MAX_SPLID_SIZE) {
            // Here count is the group position, and the break leaves only the inner loop, so later
            // groups are still scanned.
            for (PicInfos item : mDatas) {

                List<PicInfo> picList = item.getPicList();
                for (PicInfo picInfo : picList) {
                    if (picInfo.getId().equals(index.getMessage())) {
                        picInfo.setLike(true);
                        picInfo.setLikeCount(index.getIndex());
                        picInfo.setUserLikeCount(index.getUserLikeCount());
                        notifyItemChanged(count);
                        break;
                    }
                }
                count++;
            }
        } else {
            // Here count is the picture's position in the flat list, and the first match ends the
            // method.
            for (PicInfo picInfo : picList) {
                if (picInfo.getId().equals(index.getMessage())) {
                    picInfo.setLike(true);
                    picInfo.setLikeCount(index.getIndex());
                    picInfo.setUserLikeCount(index.getUserLikeCount());
                    notifyItemChanged(count);
                    return;
                }
                count++;
            }
        }

    }

    /**
     * Returns the adapter's own list rather than a copy, so it holds whatever the latest
     * getAllPicCount left, which is empty outside single-picture mode.
     */
    public List<PicInfo> getSimpleData() {
        return picList;
    }
}
