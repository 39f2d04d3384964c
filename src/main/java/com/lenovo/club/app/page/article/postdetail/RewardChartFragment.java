/*
 * Shows the reward chart for one article: the top three rewarders fill a fixed header and any
 * further rewarders fill the list below it. onCreate reads the Article from the arguments and
 * attaches a presenter. Each load asks that presenter for the article's rewards. The presenter
 * answers through showRewardCharts or showError. A successful answer goes through
 * executeOnLoadForumDataSuccess, which splits the rewards between the header and the adapter, and
 * then the base class is told the load finished. The presenter stays attached from onCreate until
 * onDestroy.
 */
package com.lenovo.club.app.page.article.postdetail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.common.BeseHaveHeaderListFragment;
import com.lenovo.club.app.common.OnTabReselectListener;
import com.lenovo.club.app.core.article.RewardChartsContract;
import com.lenovo.club.app.core.article.impl.RewardChartsPresenterImpl;
import com.lenovo.club.app.page.article.postdetail.adapter.RewardChartAdapter;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.util.ImageUtils;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.util.ThemeUtil;
import com.lenovo.club.app.widget.AvatarView;
import com.lenovo.club.app.widget.empty.EmptyLayout;
import com.lenovo.club.article.Article;
import com.lenovo.club.article.RewardCharts;
import com.lenovo.club.article.UserReward;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 打赏类型帖子详情
 */
public class RewardChartFragment extends BeseHaveHeaderListFragment<UserReward, Serializable> implements OnTabReselectListener, RewardChartsContract.View {

    /**
     * Inflated in initHeaderView with no parent; the avatar, nickname and coin views below are all
     * looked up inside it.
     */
    protected View header = null;

    private AvatarView avFirstPhoto;
    private AvatarView avSecondPhoto;
    private AvatarView avThirdPhoto;
    /**
     * Slots 0, 1 and 2 hold the first, second and third ranked views, filled in initHeaderView.
     * initHeaderChartView indexes these arrays by list position, so it must never get more than
     * three rewards.
     */
    private AvatarView avatarViews[] = new AvatarView[3];
    private TextView tvFirstNickname;
    private TextView tvSecondNickname;
    private TextView tvThirdNickname;
    private TextView nicknameViews[] = new TextView[3];
    private TextView tvFirstGold;
    private TextView tvSecondGold;
    private TextView tvThirdGold;
    private TextView goldViews[] = new TextView[3];
    /**
     * Argument key under which the caller stores the Article; sendRequestData reads its id, so the
     * argument is required before any load.
     */
    public static final String BUNDLE_KEY = "BUNDLE_KEY";
    private Article mArticle;
    private RewardChartsContract.Presenter mChartsPresenter;
    /**
     * Latest chart response; set on every response, even when the fragment is not added, and
     * cleared on refresh.
     */
    private RewardCharts mCharts;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mArticle = (Article) bundle.getSerializable(BUNDLE_KEY);
        }
        // Created once per fragment rather than per view, so it survives view recreation and is
        // released only in onDestroy.
        mChartsPresenter = new RewardChartsPresenterImpl();
        mChartsPresenter.attachView(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.setBackgroundColor(getResources().getColor(R.color.white));
        mListView.setDividerHeight(0);
        mAdapter.setState(4);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Pairs with attachView in onCreate; it is detached before super.onDestroy runs.
        if (mChartsPresenter != null) {
            mChartsPresenter.detachView();
        }
        super.onDestroy();
    }

    @Override
    protected void requestHeaderDetailData(boolean isRefresh) {
        // Header and list come from one response, so a header request just triggers the normal
        // list request.
        sendRequestData(isRefresh);
    }

    @Override
    protected void sendRequestData(boolean isRefresh) {
        // isRefresh is ignored; every load asks for the same article id with 20 as the second
        // argument. The result arrives later in showRewardCharts or showError.
        mChartsPresenter.rewardCharts(mArticle.getId(),20);
    }

    @Override
    protected boolean needShowEmptyNoData() {
        return true;
    }

    @Override
    protected View initHeaderView() {
        header = LayoutInflater.from(getActivity()).inflate(R.layout.header_reward_chart,null);
        avFirstPhoto = header.findViewById(R.id.av_first_photo);
        avSecondPhoto = header.findViewById(R.id.av_second_photo);
        avThirdPhoto = header.findViewById(R.id.av_third_photo);
        avatarViews[0] = avFirstPhoto;
        avatarViews[1] = avSecondPhoto;
        avatarViews[2] = avThirdPhoto;
        tvFirstNickname = header.findViewById(R.id.tv_first_nickname);
        tvSecondNickname = header.findViewById(R.id.tv_second_nickname);
        tvThirdNickname = header.findViewById(R.id.tv_third_nickname);
        nicknameViews[0] = tvFirstNickname;
        nicknameViews[1] = tvSecondNickname;
        nicknameViews[2] = tvThirdNickname;
        tvFirstGold = header.findViewById(R.id.tv_first_gold);
        tvSecondGold = header.findViewById(R.id.tv_second_gold);
        tvThirdGold = header.findViewById(R.id.tv_third_gold);
        goldViews[0] = tvFirstGold;
        goldViews[1] = tvSecondGold;
        goldViews[2] = tvThirdGold;
        return header;
    }

    /**
     * Left empty because the header is filled from the list response in initHeaderChartView.
     */
    @Override
    protected void executeOnLoadHeaderSuccess(Serializable data) {

    }

    @Override
    public void onRefresh() {
        // Drops the cached response before the base class starts reloading.
        mCharts = null;
        super.onRefresh();
    }

    @Override
    protected RewardChartAdapter getListAdapter() {
        return new RewardChartAdapter();
    }

    @Override
    public void onTabReselect() {
        onRefresh();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

    }

    /**
     * Splits one response between header and list. When max_id is zero or less, the adapter is
     * cleared and rebuilt: with 5 rewards, items 0 to 2 go to the header and items 3 and 4 go to
     * the list; with 2 rewards, both go to the header and the list stays empty. When max_id is
     * above zero, all rewards are appended to the list and the header is left as it was.
     */
    private void executeOnLoadForumDataSuccess( List<UserReward> rewards) {
        mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        if (rewards == null) {
            // A null list is treated as empty, so the header loop does nothing and an empty list
            // is added.
            rewards = new ArrayList<>();
        }
        List<UserReward> listRewards;
        if (max_id <= 0L) {
            mAdapter.clear();
            int tipsSize = rewards.size();
            if (tipsSize > 3){
                initHeaderChartView(rewards.subList(0,3));
                // subList returns a view backed by rewards, not a copy.
                listRewards = rewards.subList(3,tipsSize);
            }else{
                initHeaderChartView(rewards);
                listRewards = new ArrayList<>();
            }
        } else {
            listRewards = rewards;
        }
        mAdapter.addData(listRewards);
        // This block is skipped for as long as needShowEmptyNoData returns true, as it does here.
        if (max_id <= 0L && rewards.size() == 0 && !needShowEmptyNoData()) {
            mAdapter.setState(0);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 封装header的头像、打赏名称
     */
    private void initHeaderChartView(List<UserReward> list){
        // Only as many slots are written as there are rewards; with one reward, the second and
        // third slots keep whatever they showed before.
        int rewardSize = list.size();
        for (int i=0;i<rewardSize;i++){
            UserReward reward = list.get(i);
            if (reward!=null) {
                //头像
                if (reward.getUser()!=null){
                    String avaterUrl = StringUtils.getImgUrl(reward.getUser().getAvatarUrl());
                    // Falls back to a path built from uid and avatar at AVATAR70 size when the
                    // normalised avatarUrl is empty.
                    if (TextUtils.isEmpty(avaterUrl))
                        avaterUrl = ImageUtils.getImagePath(reward.getUser().getUid(), reward.getUser().getAvatar(), ImageUtils.ImageSize.AVATAR70);
                    avatarViews[i].setUserInfo(reward.getUser().getUid(),reward.getUser().getNickname(),reward.getUser().getAvatar());
                    avatarViews[i].setAvatarUrl(avaterUrl);
                    //名称
                    nicknameViews[i].setText(reward.getUser().getNickname());
                    nicknameViews[i].setTextColor(ThemeUtil.getValueOfColorAttr(this, R.attr.titleBlackColor));
                }
                //金额
                goldViews[i].setText(String.valueOf(reward.getCoins()));
                goldViews[i].setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 打赏列表-成功
     */
    @Override
    public void showRewardCharts(RewardCharts rewardCharts) {
        // Stored before the isAdded check, so mCharts holds the response even when nothing is
        // bound.
        this.mCharts = rewardCharts;
        List<UserReward> rewards = rewardCharts.getUserRewards();
        // With no attached fragment nothing is bound and the load is not finished.
        if (!isAdded()) {
            return;
        }
        // State 1 makes the refresh-success handling run before the new data is bound; the load is
        // then marked finished.
        if (mState == 1) {
            onRefreshNetworkSuccess();
        }
        executeOnLoadForumDataSuccess(rewards);
        executeOnLoadFinish();
    }

    @Override
    public void showError(ClubError clubError, int status) {
        // Only the error layout and a toast with the server message are shown; executeOnLoadFinish
        // is not called on this path.
        mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        AppContext.showToast(clubError.getErrorMessage());
    }

    @Override
    public void showWaitDailog() {

    }

    @Override
    public void hideWaitDailog() {

    }
}
