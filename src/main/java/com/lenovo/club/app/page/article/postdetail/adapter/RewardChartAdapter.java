package com.lenovo.club.app.page.article.postdetail.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.lenovo.club.app.common.BaseListAdapter;
import com.lenovo.club.app.databinding.ListCellRewardChartBinding;
import com.lenovo.club.article.UserReward;
import com.lenovo.club.user.User;

/**
 * The reward chart of a post: per row the place, the rewarding user's avatar and name, and the
 * coins given.
 */
public class RewardChartAdapter extends BaseListAdapter<UserReward> {

    @Override
    protected View getRealView(int position, View convertView, ViewGroup parent) {
        ListCellRewardChartBinding binding;
        if (convertView != null && convertView.getTag() instanceof ListCellRewardChartBinding) {
            binding = (ListCellRewardChartBinding) convertView.getTag();
        } else {
            binding = ListCellRewardChartBinding.inflate(getLayoutInflater(parent.getContext()), parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        }
        UserReward reward = mDatas.get(position);
        binding.tvChartPlace.setText(String.valueOf(position + 1));
        binding.tvRewardGold.setText(String.valueOf(reward.getCoins()));
        User user = reward.getUser();
        if (user != null) {
            binding.ivTweetFace.setUserInfo(user.getUid(), user.getNickname(), user.getAvatar());
            binding.ivTweetFace.setAvatarUrl(user.getAvatar());
            binding.tvContactName.setText(user.getNickname());
        } else {
            binding.ivTweetFace.setAvatarUrl(null);
            binding.tvContactName.setText(null);
        }
        return convertView;
    }
}
