/*
 * Shows a list of LikeUser entries as avatar views, each filled from the entry's user uid,
 * nickname and avatar with an AVATAR70 image URL. addNewData replaces the whole list and addData
 * appends to it. Both notify the adapter so the rows redraw, and the holder's face field is bound
 * by ButterKnife.
 */
package com.lenovo.club.app.page.tagphoto.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lenovo.club.app.R;
import com.lenovo.club.app.util.ImageUtils;
import com.lenovo.club.app.widget.AvatarView;
import com.lenovo.club.camera.LikeUser;

import java.util.ArrayList;
import java.util.List;

public class UserLikesAdapter extends BaseAdapter {
    private List<LikeUser> mLikeUsers = new ArrayList<>();
    /**
     * Used to inflate the rows in place of the parent's context.
     */
    private Context mContext;

    public UserLikesAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getCount() {
        return mLikeUsers.size();
    }

    @Override
    public LikeUser getItem(int i) {
        return mLikeUsers.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if (convertView == null || convertView.getTag() == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_image_like_users_list, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Each entry needs a non-null user, because its fields are read without a check.
        LikeUser user = getItem(i);
        String avatar = ImageUtils.getImagePath(user.getUser().getUid(), user.getUser().getAvatar(),
                ImageUtils.ImageSize.AVATAR70);
        holder.face.setUserInfo(user.getUser().getUid(), user.getUser().getNickname(), user.getUser().getAvatar());
        holder.face.setAvatarUrl(avatar);
        return convertView;
    }

    public void addNewData(List<LikeUser> likeUsers) {
        mLikeUsers.clear();
        mLikeUsers.addAll(likeUsers);
        notifyDataSetChanged();
    }

    public void addData(List<LikeUser> likeUsers) {
        // Entries are not de-duplicated, so adding the same page twice shows its users twice.
        mLikeUsers.addAll(likeUsers);
        notifyDataSetChanged();
    }

    static class ViewHolder {
        @InjectView(R.id.iv_avatar)
        AvatarView face;


        public ViewHolder(View view) {
            // Fills face from the iv_avatar view through the injector class for this holder.
            ButterKnife.inject(this, view);
        }
    }

}
