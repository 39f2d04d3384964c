/*
 * Binds single PicInfo items to rows of the item_tag_photos layout for a list: one picture at
 * PICTURE600 size, the author's avatar and nickname, a friendly creation time, and reply and like
 * counts. getRealView reuses a row whose tag already holds a ViewHolder. Otherwise it inflates a
 * new row and caches the row's looked-up child views in the tag, so later binds skip findViewById.
 */
package com.lenovo.club.app.page.tagphoto.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lenovo.club.app.R;
import com.lenovo.club.app.common.BaseListAdapter;
import com.lenovo.club.app.util.ImageUtils;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.widget.AvatarView;
import com.lenovo.club.camera.PicInfo;

import play.club.clubtag.utils.ImageLoader2;

public class PhotoByTagAdapter extends BaseListAdapter<PicInfo> {

    class ViewHolder {
        public ImageView pic;
        public TextView tvPicsCount;
        public TextView tvUserName;
        public TextView tvTimeline;
        public TextView tvZanCount;
        public TextView tvReplyCount;
        public AvatarView face;

        ViewHolder(View convertView) {
            pic = (ImageView) convertView.findViewById(R.id.ivPic);
            face = (AvatarView) convertView.findViewById(R.id.ivHeaderpic);
            tvPicsCount = (TextView) convertView.findViewById(R.id.tvCount);
            tvUserName = (TextView) convertView.findViewById(R.id.tvUserName);
            tvTimeline = (TextView) convertView.findViewById(R.id.tvTimeline);
            tvZanCount = (TextView) convertView.findViewById(R.id.tvZanCount);
            tvReplyCount = (TextView) convertView.findViewById(R.id.tvReplyCount);
        }
    }

    @Override
    protected View getRealView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A recycled row without a tag is rebuilt just like a missing one, so the cast below only
        // runs on rows that carry a tag.
        if (convertView == null || convertView.getTag() == null) {
            LayoutInflater inflater = getLayoutInflater(parent.getContext());
            convertView = inflater.inflate(R.layout.item_tag_photos, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        PicInfo mItem = mDatas.get(position);

        // The picture-count badge is hidden on every bind; INVISIBLE rather than GONE keeps its
        // space in the layout.
        holder.tvPicsCount.setVisibility(View.INVISIBLE);
        // The picture URL is built from the picture id with a uid argument of 0, while the avatar
        // URL below passes the user's real uid.
        String imagePath_ = ImageUtils.getImagePath(0, mItem.getId(), ImageUtils.ImageSize.PICTURE600);
        ImageLoader2.load(imagePath_, holder.pic, null);

        String header = ImageUtils.getImagePath(mItem.getUser().getUid(), mItem.getUser().getAvatar(), ImageUtils.ImageSize.AVATAR70);
        // Both the user info and the avatar URL are set on each bind, because the holder may come
        // from a row that showed another item.
        holder.face.setUserInfo(mItem.getUser().getUid(), mItem.getUser().getNickname(), mItem.getUser().getAvatar());
        holder.face.setAvatarUrl(header);
        holder.tvUserName.setText(mItem.getUser().getNickname());
        holder.tvTimeline.setText(StringUtils.friendly_time(StringUtils.getDateString(mItem.getCreate_at())));

        // Concatenating with an empty string turns the int into text; setText with a bare int
        // would be read as a string resource id.
        holder.tvReplyCount.setText(mItem.getReplyCount() + "");
        holder.tvZanCount.setText(mItem.getLikeCount() + "");
        return convertView;
    }

}
