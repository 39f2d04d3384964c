/*
 * Binds PicInfos entries to rows of item_tag_photos for a list, as a BaseListAdapter subclass.
 * getRealView reuses a tagged row's ViewHolder or inflates a new row, and a new holder also sizes
 * the image frame once from the screen width. The first picture of the list supplies the image,
 * the reply count and the like count. The badge shows the list size for two or more pictures, and
 * an empty list shows a bundled image with zero counts. The user's avatar, nickname and a friendly
 * creation time are filled on every bind.
 */
package com.lenovo.club.app.page.tagphoto.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lenovo.club.app.R;
import com.lenovo.club.app.common.BaseListAdapter;
import com.lenovo.club.app.util.ImageUtils;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.app.widget.AvatarView;
import com.lenovo.club.camera.PicInfos;

import play.club.clubtag.utils.ImageLoader2;

public class TagPhotosAdapter extends BaseListAdapter<PicInfos> {

    /**
     * Static, so the holder keeps no reference to the adapter; its looked-up views live on in the
     * row's tag.
     */
    static class ViewHolder {
        public ImageView pic;
        public TextView tvPicsCount;
        public TextView tvUserName;
        public TextView tvTimeline;
        public TextView tvZanCount;
        public TextView tvReplyCount;
        public AvatarView face;
        public FrameLayout flImage;

        ViewHolder(View convertView) {
            pic = (ImageView) convertView.findViewById(R.id.ivPic);
            face = (AvatarView) convertView.findViewById(R.id.ivHeaderpic);
            tvPicsCount = (TextView) convertView.findViewById(R.id.tvCount);
            tvUserName = (TextView) convertView.findViewById(R.id.tvUserName);
            tvTimeline = (TextView) convertView.findViewById(R.id.tvTimeline);
            tvZanCount = (TextView) convertView.findViewById(R.id.tvZanCount);
            tvReplyCount = (TextView) convertView.findViewById(R.id.tvReplyCount);
            flImage = (FrameLayout) convertView.findViewById(R.id.flImage);
            // Image area uses a 16:9 ratio of the screen width
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) flImage.getLayoutParams();
            // Set once per inflated row, since the height depends only on screen width: a 720 px
            // screen gives 720 * 9 / 16 = 405 px.
            lp.height = (int) (TDevice.getScreenWidth(flImage.getContext()) * 9f / 16);
        }
    }

    @Override
    protected View getRealView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null || convertView.getTag() == null) {
            LayoutInflater inflater = getLayoutInflater(parent.getContext());
            convertView = inflater.inflate(R.layout.item_tag_photos, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        PicInfos mItem = mDatas.get(position);
        // Reset first, because a recycled row may still carry the GONE set for a one-picture or
        // empty item.
        holder.tvPicsCount.setVisibility(View.VISIBLE);
        if (mItem != null && mItem.getPicList() != null) {
            int picnum = mItem.getPicList().size();
            holder.tvPicsCount.setText(picnum + "");
            if (picnum > 0) {
                if (picnum == 1) {
                    holder.tvPicsCount.setVisibility(View.GONE);
                }
                holder.tvReplyCount.setText(mItem.getPicList().get(0).getReplyCount() + "");
                int likeCount = mItem.getPicList().get(0).getLikeCount();
                // Zero likes hides the like text but keeps its space.
                if (likeCount > 0) {
                    holder.tvZanCount.setVisibility(View.VISIBLE);
                    holder.tvZanCount.setText(likeCount + "");
                } else {
                    holder.tvZanCount.setVisibility(View.INVISIBLE);
                }
                String imagePath_ = ImageUtils.getImagePath(0, mItem.getPicList().get(0).getId(), ImageUtils.ImageSize.PICTURE600);
                // ic_gallery_default is passed as the third argument of load, where the other
                // binds in this package pass null.
                ImageLoader2.load(imagePath_, holder.pic, R.drawable.ic_gallery_default);
            } else {
                // For an empty list both counts read 0, the like text is shown and the badge is
                // removed.
                holder.tvReplyCount.setText(0 + "");
                holder.tvZanCount.setText(0 + "");
                holder.tvZanCount.setVisibility(View.VISIBLE);
                holder.tvPicsCount.setVisibility(View.GONE);
                ImageLoader2.loadResource("2130837778",holder.pic,null);
            }
        }
        // This part has no null check, so by this point every item must be non-null and have a
        // non-null user.
        String imagePath = ImageUtils.getImagePath(mItem.getUser().getUid(), mItem.getUser().getAvatar(), ImageUtils.ImageSize.AVATAR70);
        holder.face.setUserInfo(mItem.getUser().getUid(), mItem.getUser().getNickname(), mItem.getUser().getAvatar());
        holder.face.setAvatarUrl(imagePath);
        holder.tvUserName.setText(mItem.getUser().getNickname());
        holder.tvTimeline.setText(StringUtils.friendly_time(StringUtils.getDateString(mItem.getCreate_at())));
        return convertView;
    }

}
