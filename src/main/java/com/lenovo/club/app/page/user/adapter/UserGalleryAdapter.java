/*
 * Shows a user's pictures in a grid that switches between two modes by total picture count. With
 * at most MAX_SPLID_SIZE pictures, each picture gets its own cell from the flat picList. With
 * more, each PicInfos group gets one cell showing its first picture, plus a count badge when the
 * group holds more than one. getAllPicCount both counts and rebuilds picList, and getCount,
 * getItem, getView and updateLikeStatus each call it first to choose the mode. setData, addPic and
 * clear change the groups and notify the grid.
 */
package com.lenovo.club.app.page.user.adapter;

import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.jiajixin.nuwa.Hack;

import com.lenovo.club.app.R;
import com.lenovo.club.app.util.ImageUtils;
import com.lenovo.club.camera.PicInfo;
import com.lenovo.club.camera.PicInfos;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import play.club.clubtag.util.DisplayUtils;
import play.club.clubtag.util.ImageLoader2;
import play.club.clubtag.model.LikeEvent;

public class UserGalleryAdapter extends BaseAdapter {
    /**
     * Groups of pictures. This stays null until setData or addPic first runs, and while it is null
     * the count is zero.
     */
    private List<PicInfos> mPicInfoses;
    /**
     * Flat list of all pictures, rebuilt on each getAllPicCount call and emptied once the total
     * passes the limit.
     */
    private List<PicInfo> picList = new ArrayList<>();
    /**
     * The total picture count above which cells switch from one per picture to one per group.
     */
    public static int MAX_SPLID_SIZE = 9;

    public UserGalleryAdapter() {
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public int getCount() {
        // Example: groups of 4 and 3 pictures give 7 cells, one per picture. Groups of 4, 3 and 5
        // total 12, which is above 9, so there are 3 cells, one per group.
        int pic_count = getAllPicCount();
        return pic_count > MAX_SPLID_SIZE ? mPicInfoses.size() : pic_count;
    }

    @Override
    public Object getItem(int position) {
        // Returns a PicInfos group in grouped mode and a single PicInfo otherwise, so a caller
        // must know the mode before casting.
        return getAllPicCount() > MAX_SPLID_SIZE ? mPicInfoses.get(position) : picList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Counts the pictures of all groups; picList holds them as a flat list
     * only while there are no more than MAX_SPLID_SIZE of them.
     */
    public int getAllPicCount() {
        if (mPicInfoses != null) {
            // The flat list is cleared and refilled on each call, so it matches the groups as they
            // stand at that call.
            picList.clear();
            int count = 0;
            for (PicInfos temp : mPicInfoses) {
                count += temp.getPicList().size();
                picList.addAll(temp.getPicList());
                // Once the running total passes the limit, the flat list is emptied and the loop
                // stops. The returned count can then fall short of the full total, but it is still
                // above the limit, which is the only thing callers compare.
                if(count>MAX_SPLID_SIZE){
                    picList.clear();
                    break;
                }
            }
            return count;
        }
        return 0;
    }

    /**
     * Copies the given groups into the adapter's own list, replacing any earlier ones, then
     * refreshes the grid.
     */
    public void setData(@NonNull List<PicInfos> data) {
        if (mPicInfoses == null) {
            mPicInfoses = new ArrayList<>();
        } else {
            mPicInfoses.clear();

        }
        mPicInfoses.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Appends one group. If this pushes the total past the limit, the refresh that follows shows
     * one cell per group.
     */
    public void addPic(PicInfos picInfo) {
        if (mPicInfoses == null) {
            mPicInfoses = new ArrayList<>();
        }
        mPicInfoses.add(picInfo);
        notifyDataSetChanged();
    }

    /**
     * Empties the groups but keeps the list, so the count drops to zero, and the next
     * getAllPicCount call empties picList as well.
     */
    public void clear() {
        if (mPicInfoses != null) {
            mPicInfoses.clear();
        }
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        if (convertView != null && convertView.getTag() != null) {
            vh = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_gallery, null);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        }
        // The mode is decided again here, which also rebuilds picList before the else branch
        // indexes it.
        if (getAllPicCount() > MAX_SPLID_SIZE) {
            PicInfos picInfos = mPicInfoses.get(position);
            List<PicInfo> list = picInfos.getPicList();
            // The cell image comes from the group's first picture, so each group must hold at
            // least one picture.
            ImageLoader2.load(ImageUtils.getImagePath(0, list.get(0).getId(), ImageUtils.ImageSize.PICTURE200), vh.mIvPic, R.drawable.ic_gallery_default);
            int count = list.size();
            vh.mTvGalleryCount.setText("" + count);
            // The count badge is shown only for groups of two or more pictures, though its text is
            // set in either case.
            if (count > 1) {
                vh.mTvGalleryCount.setVisibility(View.VISIBLE);
            } else {
                vh.mTvGalleryCount.setVisibility(View.GONE);
            }

        } else {
            // Flat mode hides the badge, which also clears it from a recycled cell that showed one
            // in grouped mode.
            vh.mTvGalleryCount.setVisibility(View.GONE);
            ImageLoader2.load(ImageUtils.getImagePath(0, picList.get(position).getId(), ImageUtils.ImageSize.PICTURE200), vh.mIvPic, R.drawable.ic_gallery_default);
        }
        return convertView;
    }

    public List<PicInfos> getData() {
        return mPicInfoses;
    }

    /**
     * Returns the live flat list, which is empty in grouped mode and is rebuilt on each
     * getAllPicCount call.
     */
    public List<PicInfo> getSimpleData() {
        return picList;
    }

    /**
     * Marks the picture whose id matches the event as liked and copies the event's like counts
     * onto it, searching either the flat list or each group depending on the mode. picList holds
     * the same PicInfo objects as the groups, so a flat-mode update also shows through getData.
     * The grid is not notified.
     */
    public void updateLikeStatus(LikeEvent likeEvent) {
        if (getAllPicCount() <= MAX_SPLID_SIZE) {
            for (PicInfo picInfo : picList) {
                if (picInfo.getId().equals(likeEvent.getId())) {
                    picInfo.setLike(true);
                    picInfo.setLikeCount(likeEvent.getLikeCount());
                    picInfo.setUserLikeCount(likeEvent.getUserLikeCount());
                    break;
                }
            }
        } else {
            for (PicInfos picInfos : mPicInfoses) {
                for (PicInfo picInfo : picInfos.getPicList()) {
                    if (picInfo.getId().equals(likeEvent.getId())) {
                        picInfo.setLike(true);
                        picInfo.setLikeCount(likeEvent.getLikeCount());
                        picInfo.setUserLikeCount(likeEvent.getUserLikeCount());
                        // This break leaves only the inner loop, so the search continues through
                        // the remaining groups and updates every matching picture there.
                        break;
                    }
                }
            }
        }

    }


    static class ViewHolder {
        @InjectView(R.id.ivPic)
        ImageView mIvPic;
        @InjectView(R.id.tvGalleryCount)
        TextView mTvGalleryCount;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
            // The image becomes a square with DisplayUtils.getItemSize() on each side, replacing
            // the layout params it had from the XML.
            int widthAndHeight = DisplayUtils.getItemSize();
            ViewGroup.LayoutParams params = new RelativeLayout.LayoutParams(widthAndHeight, widthAndHeight);
            ((RelativeLayout.LayoutParams) params).addRule(17);
            mIvPic.setLayoutParams(params);
            Class<Hack> hackClass = Hack.class;
        }

    }
}
