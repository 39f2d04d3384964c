/*
 * Renders a sign-in ranking from BaseListAdapter's mDatas as RankUser rows. Each row shows the
 * rank, the avatar, the nickname and getContinueCount followed by a days suffix. The first three
 * positions show a medal icon chosen by getIconByIndex instead of the rank number.
 */
package com.lenovo.club.app.page.article.signin;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lenovo.club.app.R;
import com.lenovo.club.app.R2;
import com.lenovo.club.app.common.BaseListAdapter;
import com.lenovo.club.app.util.ImageUtils;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.widget.AvatarView;
import com.lenovo.club.general.signin.rank.RankUser;

public class SiginTopListAdapter extends BaseListAdapter<RankUser> {
    @Override
    protected View getRealView(int position, View convertView, ViewGroup parent) {
        ViewHolder mHolder = null;
        // A recycled view without a tag is treated like a new one and inflated again, so the cast
        // below only ever sees a ViewHolder tag.
        if (convertView == null || convertView.getTag() == null) {
            convertView = getLayoutInflater(
                    parent.getContext()).inflate(R.layout.item_sigin_top_list,
                    null);
            mHolder = new ViewHolder(
                    convertView);
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }

        showRankInfo(mHolder, position);
        RankUser rankUser = mDatas.get(position);
        mHolder.userFace.setUserInfo(rankUser.getUid(), rankUser.getNickname(), rankUser.getAvatar());
        // A non-empty avatar URL from StringUtils.getImgUrl is used as is. Otherwise a path is
        // built from the uid and avatar at AVATAR70 size.
        String avatarUrl = StringUtils.getImgUrl(rankUser.getAvatarUrl());
        if (TextUtils.isEmpty(avatarUrl)) {
            avatarUrl = ImageUtils.getImagePath(rankUser.getUid(), rankUser.getAvatar(), ImageUtils.ImageSize.AVATAR70);
        }
        mHolder.userFace.setAvatarUrl(avatarUrl);
        mHolder.tvUserName.setText(rankUser.getNickname());
        mHolder.tvCount.setText(rankUser.getContinueCount() + "天");

        return convertView;
    }

    private void showRankInfo(ViewHolder mHolder, int position) {
        // Ranks are 1-based: position 0 shows "1" and position 3 shows "4".
        mHolder.tvRankIndex.setText(position + 1 + "");
        // Both views have their visibility set on every bind, because a recycled row may move
        // between medal and numbered positions.
        if (position > 2) {
            mHolder.ivToken.setVisibility(View.GONE);
            mHolder.tvRankIndex.setVisibility(View.VISIBLE);
        } else {
            mHolder.tvRankIndex.setVisibility(View.GONE);
            mHolder.ivToken.setVisibility(View.VISIBLE);
            mHolder.ivToken.setImageResource(getIconByIndex(position));
        }
    }

    static
    class ViewHolder {
        @BindView(R2.id.userFace)
        AvatarView userFace;
        @BindView(R2.id.iv_token)
        ImageView ivToken;
        @BindView(R2.id.tv_rank_index)
        TextView tvRankIndex;
        @BindView(R2.id.tv_user_name)
        TextView tvUserName;
        @BindView(R2.id.tv_count)
        TextView tvCount;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Position 0 gets the first medal and position 1 the second. Every other value gets the third,
     * and from showRankInfo that value is only ever 2.
     */
    private int getIconByIndex(int position) {
        if (position == 0) {
            return R.drawable.ic_sigin_top_1;
        } else if (position == 1) {
            return R.drawable.ic_sigin_top_2;
        }
        return R.drawable.ic_sigin_top_3;
    }
}
