/*
 * Shows the sign-in rank list, with a header holding the current user's avatar and consecutive-day
 * count above a list of ranked users. requestData creates and attaches a presenter on first use,
 * and the presenter answers through showTopList, showError and the wait-dialog callbacks. Those
 * callbacks fill the header views found in initHeaderView and the adapter made in getListAdapter,
 * so both must exist before the first result arrives. onDestroyView detaches the presenter so that
 * the next view builds a new one.
 */
package com.lenovo.club.app.page.article.signin;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.common.BaseListAdapter;
import com.lenovo.club.app.common.BeseHaveHeaderListFragment;
import com.lenovo.club.app.core.sign.SiginRankListContract;
import com.lenovo.club.app.core.sign.impl.SiginRankListPresenterImpl;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.util.ImageUtils;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.app.widget.AvatarView;
import com.lenovo.club.app.widget.empty.EmptyLayout;
import com.lenovo.club.general.signin.rank.RankTops;
import com.lenovo.club.general.signin.rank.RankUser;
import com.lenovo.club.user.User;

import java.util.ArrayList;

public class SiginTopListFragment extends BeseHaveHeaderListFragment<RankUser, User> implements SiginRankListContract.View {

    /**
     * Last loaded result; null means nothing has been shown yet, and showError uses that to choose
     * between a full error page and a toast.
     */
    private RankTops mRankTops;
    private View head;
    private TextView tvSiginDesc;
    private TextView tvUserName;
    private AvatarView userFace;
    private SiginRankListPresenterImpl mRankListPresenter;
    private SiginTopListAdapter mSiginTopListAdapter;

    @Override
    protected void requestData(boolean refresh) {
        // Without a network no request is made and only the error layout is shown. With a network
        // the presenter is created once and reused for each refresh until onDestroyView drops it.
        if (TDevice.hasNetwork()) {
            if (mRankListPresenter == null) {
                mRankListPresenter = new SiginRankListPresenterImpl();
                mRankListPresenter.attachView(this);
            }
            mRankListPresenter.getRankTopList(20);
        } else {
            mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        }
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
    }

    @Override
    protected boolean requestDataIfViewCreated() {
        return true;
    }

    @Override
    protected void requestHeaderDetailData(boolean notShowLoadingView) {

    }

    @Override
    protected View initHeaderView() {
        // head must be assigned before initHeaderData runs, because that method looks up the
        // header's children inside it.
        head = LayoutInflater.from(getActivity()).inflate(R.layout.head_sigin_top_list, null, false);
        initHeaderData();
        return head;
    }

    private void initHeaderData() {
        tvSiginDesc = head.findViewById(R.id.tvDesc);
        tvUserName = head.findViewById(R.id.tvUserName);
        userFace = head.findViewById(R.id.iv_user_face);
        // The header starts in the loading state until showTopList hides it or showError replaces
        // it.
        mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
    }

    @Override
    protected void executeOnLoadHeaderSuccess(User body) {

    }

    @Override
    protected BaseListAdapter<RankUser> getListAdapter() {
        mSiginTopListAdapter = new SiginTopListAdapter();
        return mSiginTopListAdapter;
    }

    @Override
    public void onResume() {
        super.onResume();
        mListView.setDividerHeight(0);
    }

    @Override
    public void showTopList(RankTops rankTops) {
        mRankTops = rankTops;
        tvUserName.setText("我");
        // Builds the day-count text from continueCount; for example, a count of 5 gives 连续签到5天.
        tvSiginDesc.setText("连续签到" + rankTops.getContinueCount() + "天");
        if (rankTops.getUser() != null) {
            String urlNew = StringUtils.getImgUrl(rankTops.getUser().getAvatarUrl());
            // When the avatar URL yields an empty string, falls back to a path built from uid and
            // avatar at AVATAR70 size.
            if (TextUtils.isEmpty(urlNew)) {
                urlNew = ImageUtils.getImagePath(rankTops.getUser().getUid(), rankTops.getUser().getAvatar(), ImageUtils.ImageSize.AVATAR70);
            }
            userFace.setAvatarUrl(urlNew);
        }
        // The rank users are copied into a new ArrayList before being handed to the adapter.
        mSiginTopListAdapter.setData(new ArrayList<>(rankTops.getRankUsers()));
        mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
    }

    @Override
    public void showWaitDailog() {
        setSwipeRefreshLoadingState();
    }

    @Override
    public void hideWaitDailog() {
        setSwipeRefreshLoadedState();
    }

    @Override
    public void showError(ClubError e, int requestCode) {
        if (mRankTops == null) {
            mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        } else {
            AppContext.showToast(e.getErrorMessage());
        }
        // In both branches the refresh spinner is stopped, so a failed pull does not leave it
        // running.
        setSwipeRefreshLoadedState();
    }

    @Override
    public void onDestroyView() {
        if (mRankListPresenter != null) {
            // Detached before super.onDestroyView and then nulled, so the next requestData on a
            // recreated view makes and attaches a fresh presenter.
            mRankListPresenter.detachView();
            mRankListPresenter = null;
        }
        super.onDestroyView();
    }
}
