/*
 * Binds a list of users into follow-style rows, each showing an avatar and a nickname.
 * getViewHolder inflates one layout for every row, and onBindViewData passes the user at that
 * position to doSwitchData.
 */
package com.lenovo.club.app.page.search.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.club.app.R;
import com.lenovo.club.app.common.BaseRecyclerAdapter;
import com.lenovo.club.app.util.ImageUtils;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.widget.AvatarView;
import com.lenovo.club.app.widget.shimmerview.SuperTextView;
import com.lenovo.club.user.User;

public class SearchUserAdapter extends BaseRecyclerAdapter<User> {

    @Override
    public RecyclerView.ViewHolder getViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_follow, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewData(RecyclerView.ViewHolder holder, int position) {
        doSwitchData(holder.itemView.getContext(), (ViewHolder) holder, position);
    }

    private void doSwitchData(Context context, ViewHolder holder, int position) {
        final User user = mDatas.get(position);
        // A null entry is skipped, so the recycled row keeps the views it already had.
        if (user != null) {
            String imageUrl = StringUtils.getImgUrl(user.getAvatarUrl());
            // If the user has no usable avatar URL, a path is built from the uid and avatar at the
            // AVATAR70 size.
            if (TextUtils.isEmpty(imageUrl)) {
                imageUrl = ImageUtils.getImagePath(user.getUid(), user.getAvatar(),
                        ImageUtils.ImageSize.AVATAR70);
            }
            // The user info is set before the URL, so the avatar view holds the uid, nickname and
            // avatar along with the image to load.
            holder.userFace.setUserInfo(user.getUid(), user.getNickname(), user.getAvatar());
            holder.userFace.setAvatarUrl(imageUrl);
            holder.nickname.setText(user.getNickname());
            // Runs after setText with the same nickname and also passes the user's vType.
            holder.nickname.vTypeTextImage(user.getNickname(),user.getvType());
        }
    }

    /**
     * Looks up the avatar and nickname views once, when the row is inflated.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        public AvatarView userFace;
        public SuperTextView nickname;

        public ViewHolder(View itemView) {
            super(itemView);
            userFace = (AvatarView) itemView.findViewById(R.id.userFace);
            nickname = (SuperTextView) itemView.findViewById(R.id.nickname);
        }
    }

}
