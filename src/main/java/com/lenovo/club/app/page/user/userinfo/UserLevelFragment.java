/*
 * Shows a user's grade: level name, next target level, login-day, thread and digest counts, three
 * progress bars and a level step bar. The User comes from the fragment arguments in onCreate or,
 * if absent, from a grade-info presenter request for the logged-in uid, whose showUser callback
 * fills the same views through showUserLevel. The title bar's right text starts an id-mapping
 * request, and showSwapMap receives the mapped id and opens that post. ButterKnife binds the views
 * in onCreateView before initView runs and releases them in onDestroyView.
 */
package com.lenovo.club.app.page.user.userinfo;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.common.BaseFragment;
import com.lenovo.club.app.core.idmap.impl.IdMappingActionImpl;
import com.lenovo.club.app.core.idmap.view.IdMapView;
import com.lenovo.club.app.core.user.GradeInfoContract;
import com.lenovo.club.app.core.user.impl.GradeInfoPresenterImpl;
import com.lenovo.club.app.page.SimpleBackActivity;
import com.lenovo.club.app.page.forum.view.ProgressView;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.app.widget.StepHorizontalView;
import com.lenovo.club.app.widget.TitleBar;
import com.lenovo.club.article.Article;
import com.lenovo.club.idmapping.IdMap;
import com.lenovo.club.user.User;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import play.club.clubtag.base.util.DialogHelper;

public class UserLevelFragment extends BaseFragment implements GradeInfoContract.View, IdMapView {

    /**
     * Argument key whose value must be a Serializable User.
     */
    public static String PARAM_KEY_USER = "UserLevelFragment_PARAM_KEY_USER";
    @BindView(R.id.tvUserlevel)
    TextView mTvUserlevel;
    @BindView(R.id.stepView)
    StepHorizontalView mStepView;
    @BindView(R.id.tvLoginCount)
    TextView mTvLoginCount;
    @BindView(R.id.tvDigestCount)
    TextView mTvDigestCount;
    @BindView(R.id.tvArticleCount)
    TextView mTvArticleCount;
    @BindView(R.id.tvLevel)
    TextView mTvLevel;
    @BindView(R.id.loginProgress)
    ProgressView mLoginProgress;
    @BindView(R.id.articleProgress)
    ProgressView mArticleProgress;
    @BindView(R.id.digestProgress)
    ProgressView mDigestProgress;
    /**
     * Handle returned by ButterKnife.bind and released in onDestroyView.
     */
    private Unbinder unbinder;
    private User mUser;
    private GradeInfoContract.Presenter mUserPresenter;
    /**
     * Created on the first showWaitDailog call and reused afterwards.
     */
    private DialogHelper mDialogHelper;

    @Override
    public void showLoadFailMsg(String message) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (null != bundle) {
            // With no bundle or no stored user, mUser stays null and initView fetches the user
            // from the network.
            mUser = (User) bundle.getSerializable(PARAM_KEY_USER);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // Binding must come before initView, because showUserLevel writes into the bound views.
        unbinder = ButterKnife.bind(this, view);
        initView(view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }

    @Override
    public void initView(View view) {
        // The cast requires the host activity to be a SimpleBackActivity, or it throws
        // ClassCastException.
        TitleBar titleBar = ((SimpleBackActivity) getActivity()).getTitleBar();
        titleBar.setRightTextColor(getResources().getColor(R.color.black));
        titleBar.setRightTitleText(getResources().getString(R.string.tv_title_rule),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showArticle();
                        // Reports the click to the analytics helper after opening the rule post.
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                });
        if (mUser != null) {
            showUserLevel();
        } else {
            sendShowUserRequest();
        }
    }

    private void showArticle() {
        IdMappingActionImpl idMapEntityAction = new IdMappingActionImpl(this);
        // The mapped result arrives asynchronously in showSwapMap, which looks it up under this
        // same key.
        idMapEntityAction.idConvert("2780871", 0, 1);
    }

    private void showUserLevel() {
        mTvUserlevel.setText(mUser.getLevelName());
        String str = null;
        // Chooses the next target level label: at or above the maximum it shows the maximum, else
        // level + 1. With maximum 10, level 4 gives LV5, and level 10 or 12 gives LV10.
        if (mUser.getLevel() >= mUser.getUserMaxLevel()) {
            str = "LV" + mUser.getUserMaxLevel();
        } else {
            str = "LV" + (mUser.getLevel() + 1);
        }
        mTvLevel.setText(str);
        mTvLoginCount.setText(mUser.getLoginDays() + " 天");
        mTvArticleCount.setText(mUser.getCurrentThreads() + " 个");
        mTvDigestCount.setText(mUser.getCurrentDigest() + " 个");
        // Builds one step title per level from 0 to the maximum, so a maximum of 10 gives 11
        // titles "0" to "10".
        String titleArray[] = new String[mUser.getUserMaxLevel() + 1];
        for (int i = 0; i < titleArray.length; i++) {
            titleArray[i] = i + "";
        }
        // Clamps the level into the step range by changing the User object itself, so later reads
        // see the clamped value.
        if (mUser.getLevel() > mUser.getUserMaxLevel())
            mUser.setLevel(mUser.getUserMaxLevel());
        // The step index is level + 1 because step 1 is level 0. Level 3 with maximum 10 marks
        // step 4 of 11.
        mStepView.setProgress(mUser.getLevel() + 1, titleArray.length, null, titleArray);
        // Each bar's total is the current value plus what is still needed for the next level. 20
        // login days with 10 more needed shows 20 of 30.
        mLoginProgress.setTotalProgress(mUser.getLoginDays() + mUser.getNextLevelLoginDays());
        mLoginProgress.setProgress(mUser.getLoginDays());
        mArticleProgress.setTotalProgress(mUser.getCurrentThreads()
                + mUser.getNextLevelThreads());
        mArticleProgress.setProgress(mUser.getCurrentThreads());
        mDigestProgress.setTotalProgress(mUser.getCurrentDigest()
                + mUser.getNextLevelDigest());
        mDigestProgress.setProgress(mUser.getCurrentDigest());
    }

    private void sendShowUserRequest() {
        // Without network it only shows a toast, sends no request and leaves the views empty.
        if (!TDevice.hasNetwork()) {
            AppContext.showToastShort("网络不可用，请检查网络");
            return;
        }
        // The presenter is created and attached once, then reused by later calls.
        if (mUserPresenter == null) {
            mUserPresenter = new GradeInfoPresenterImpl();
            mUserPresenter.attachView(this);
        }

        String uID = AppContext.getInstance().getLoginUid();
        // The stored login uid must be numeric, or Long.parseLong throws NumberFormatException.
        mUserPresenter.getGradeInfo(Long.parseLong(uID), 2);
    }

    @Override
    public void showUser(User user) {
        // The response can arrive after the activity has gone or is finishing. Returning then
        // keeps it from touching views.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        mUser = user;
        showUserLevel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_level;
    }

    @Override
    public void showWaitDailog() {
        if (null == mDialogHelper) {
            mDialogHelper = new DialogHelper(getActivity());
        }
        mDialogHelper.showProgressDialog("稍等...");
    }

    @Override
    public void hideWaitDailog() {
        // Only dismisses if a dialog helper was ever created.
        if (null != mDialogHelper) {
            mDialogHelper.dismissProgressDialog();
        }
    }

    @Override
    public void showError(ClubError clubError, int typeRequest) {
        AppContext.showToastShort(clubError.getErrorMessage());
    }

    @Override
    public void showSwapMap(IdMap idMap) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (idMap != null) {
            // Looks up the mapped value under the same key that showArticle sent.
            String id = idMap.idMap.get("2780871");
            if (!TextUtils.isEmpty(id)) {
                // Only a positive mapped id opens the post. A null map, empty string, zero or
                // negative id does nothing.
                if (Long.parseLong(id) > 0) {
                    Article article = new Article();
                    article.setId(Long.parseLong(id));
                    article.setSubject("帖子详情");
                    UIHelper.showPostDetail(getActivity(), article);
                }
            }
        }
    }
}
