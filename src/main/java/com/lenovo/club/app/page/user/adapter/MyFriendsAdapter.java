/*
 * Shows a list of users as grid cells, each with an avatar and a nickname. setFriends swaps in the
 * backing list. getView reuses cells through a tagged ViewHolder, builds a small avatar image path
 * from the user's id and avatar, and passes both the user details and that path to the AvatarView.
 */
package com.lenovo.club.app.page.user.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.jiajixin.nuwa.Hack;

import com.lenovo.club.app.R;
import com.lenovo.club.app.util.ImageUtils;
import com.lenovo.club.app.widget.AvatarView;
import com.lenovo.club.user.User;

import java.util.ArrayList;
import java.util.List;

public class MyFriendsAdapter extends BaseAdapter {
    /**
     * Starts empty, so getCount returns zero until setFriends is called.
     */
    private List<User> friends = new ArrayList<User>();

    public MyFriendsAdapter() {
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public int getCount() {
        return friends.size();
    }

    @Override
    public Object getItem(int position) {
        // A position past the end returns null instead of throwing; a negative position still
        // reaches get.
        return friends.size() > position ? friends.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        if (convertView != null && convertView.getTag() != null) {
            vh = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_friends_gridview, null);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        }

        User user = friends.get(position);

        // Builds the size-70 avatar path from the uid and avatar value. setUserInfo receives the
        // raw avatar value, while setAvatarUrl receives this path.
        String avatarSmall = ImageUtils.getImagePath(user.getUid(), user.getAvatar(), ImageUtils.ImageSize.AVATAR70);
        vh.avatar.setUserInfo(user.getUid(), user.getNickname(), user.getAvatar());
        vh.avatar.setAvatarUrl(avatarSmall);
        vh.nickname.setText(user.getNickname());
        return convertView;
    }

    static class ViewHolder {

        @InjectView(R.id.iv_avatar)
        AvatarView avatar;

        @InjectView(R.id.tv_nickname)
        TextView nickname;

        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
            Class<Hack> hackClass = Hack.class;
        }
    }

    /**
     * Stores the caller's list itself, without copying it, and does not call notifyDataSetChanged,
     * so the caller must do that for the grid to refresh. A null list would make getCount throw.
     */
    public void setFriends(List<User> data) {
        this.friends = data;
    }
}
