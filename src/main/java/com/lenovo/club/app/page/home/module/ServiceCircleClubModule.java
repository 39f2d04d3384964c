/*
 * Builds the community card on the home page. It inflates a layout and fills the title and "more"
 * text from the HomeModule. It then asks a CircleInfoContract presenter for circle info, keyed by
 * a tag read from shared preferences. The presenter's callback fills an update-count badge, a
 * vertically flipping article list through MyCircleInfoAdapter, and a row of round avatars.
 * Tapping "more" either jumps to the module's more URL or opens a simple-back page and pushes a
 * click event; in both cases it then reports a multi-collect event to ClubMonitor. createView must
 * run first because it stores the Context that getLayoutParams, initView and the callbacks use.
 */
package com.lenovo.club.app.page.home.module;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.AdapterViewFlipper;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lenovo.club.app.R;
import com.lenovo.club.app.bean.SimpleBackPage;
import com.lenovo.club.app.core.article.CircleInfoContract;
import com.lenovo.club.app.core.article.impl.CircleInfoPresenterImpl;
import com.lenovo.club.app.core.util.SharePrefUtil;
import com.lenovo.club.app.page.article.adapter.ButtonHelper;
import com.lenovo.club.app.page.user.adapter.MyCircleInfoAdapter;
import com.lenovo.club.app.pageinfo.ClubMonitor;
import com.lenovo.club.app.pageinfo.EventType;
import com.lenovo.club.app.pageinfo.chuda.ClickEvent;
import com.lenovo.club.app.pageinfo.chuda.EventCompat;
import com.lenovo.club.app.pageinfo.chuda.EventInfo;
import com.lenovo.club.app.pageinfo.chuda.ExData;
import com.lenovo.club.app.pageinfo.modle.MultiInfoHelper;
import com.lenovo.club.app.pageinfo.modle.mall.MallMode;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.shence.PropertyID;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.app.widget.RoundImageView;
import com.lenovo.club.article.Article;
import com.lenovo.club.article.MyCircleInfo;
import com.lenovo.club.home.HomeModule;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

import play.club.clubtag.utils.ImageLoaderUtils;

/**
 * 圈子社区组件
 */
public class ServiceCircleClubModule extends AbsHomeModule<HomeModule> {

    private LinearLayout mLinCircleClub;
    private TextView mTvArticleNum;
    private TextView mTvClubMore;
    private LinearLayout mLinClubUser;
    private TextView mTvClubTitle;
    private AdapterViewFlipper mClubHomeNotices;

    /**
     * Created lazily on the first initView and then reused, so a later initView only issues a new
     * request and does not attach a second view.
     */
    private CircleInfoContract.Presenter mCirclePresenter;

    /**
     * Created on the first articles result and reused for later results. Its construction captures
     * homeModule, tab position, tab config and type as they stand at that moment.
     */
    private MyCircleInfoAdapter mCircleInfoAdapter;
    /**
     * Set in createView; every resource lookup below depends on it.
     */
    private Context context;
    private HomeModule homeModule;

    public ServiceCircleClubModule(ViewGroup parentView, HomeModule model) {
        super(parentView, model);

    }

    @Override
    View createView(ViewGroup parentView) {
        this.context = parentView.getContext();
        // attachToRoot is false, so the parent supplies layout params but the view is not added
        // here; the base class decides where it goes.
        return LayoutInflater.from(parentView.getContext()).inflate(R.layout.circle_club_layout, parentView, false);
    }

    @Override
    protected ViewGroup.LayoutParams getLayoutParams(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        LinearLayout.LayoutParams layoutParams;
        // Existing LinearLayout params are reused; otherwise new MATCH_PARENT by WRAP_CONTENT
        // params are made. Both paths apply the same space_8 top margin.
        if (params != null && params instanceof LinearLayout.LayoutParams) {
            layoutParams = (LinearLayout.LayoutParams) params;
            layoutParams.topMargin = context.getResources().getDimensionPixelOffset(R.dimen.space_8);
        } else {
            layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.topMargin = context.getResources().getDimensionPixelOffset(R.dimen.space_8);
        }
        return layoutParams;
    }


    @Override
    void initView(HomeModule module) {

        this.homeModule = module;
        // A null module hides the whole card and returns before any view lookup or presenter
        // request, so no callback fills this card.
        if (module == null) {
            getModuleView().setVisibility(View.GONE);
            return;
        }

        mLinCircleClub = getModuleView().findViewById(R.id.lin_circle_club);
        mTvArticleNum = getModuleView().findViewById(R.id.tv_article_num);
        mTvClubMore = getModuleView().findViewById(R.id.tv_club_more);
        mLinClubUser = getModuleView().findViewById(R.id.lin_club_user);
        mTvClubTitle = getModuleView().findViewById(R.id.tv_club_title);

        mClubHomeNotices = getModuleView().findViewById(R.id.club_home_notices);

        if (mCirclePresenter == null) {
            mCirclePresenter = new CircleInfoPresenterImpl();
            mCirclePresenter.attachView(new CircleInfoContract.View() {
                @Override
                public void showWaitDailog() {

                }

                @Override
                public void hideWaitDailog() {

                }

                @Override
                public void showClubResult(MyCircleInfo myCircleInfo) {
                    // The callback arrives asynchronously. It bails out if the module view has no
                    // context or the badge view was never looked up.
                    if (getModuleView().getContext() == null)
                        return;
                    if (mTvArticleNum == null)
                        return;
                    // A null result leaves every view as it was. An empty update count hides the
                    // badge instead of showing blank text.
                    if (myCircleInfo != null) {
                        if (!StringUtils.isEmpty(myCircleInfo.getUpdateCount())) {
                            mTvArticleNum.setVisibility(View.VISIBLE);
                            mTvArticleNum.setText(myCircleInfo.getUpdateCount());
                        } else {
                            mTvArticleNum.setVisibility(View.GONE);
                        }

                        setMoveItem(myCircleInfo.getArticles());

                        setUserPhoto(myCircleInfo.getUserAvatars());
                    }
                }

                @Override
                public void showError(ClubError error, int code) {

                }
            });
        }
        // Falls back to 0 when no tag has been stored yet, and 0 is then sent to the presenter.
        long clubTag = SharePrefUtil.getLong(context, "CIRCLE_CLUB_TAG", 0);
        mCirclePresenter.getCircleInfo(clubTag);

        // setCompoundDrawables uses the drawable's bounds as given, so the bounds must be set
        // first: space_5 wide by space_9 tall. Without them the arrow would not size as intended.
        Drawable drawable = context.getResources().getDrawable(R.drawable.club_ic_small_arrow_right);
        drawable.setBounds(0, 0, context.getResources().getDimensionPixelOffset(R.dimen.space_5),
                context.getResources().getDimensionPixelOffset(R.dimen.space_9));
        mTvClubMore.setCompoundDrawables(null, null, drawable, null);

        // An empty title or more-title keeps whatever text the layout already holds.
        if (!StringUtils.isEmpty(module.getTitle())) {
            mTvClubTitle.setText(module.getTitle());
        }

        if (!StringUtils.isEmpty(module.getMoreTitle())) {
            mTvClubMore.setText(module.getMoreTitle());
        }

        mTvClubMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A non-empty more URL goes through ButtonHelper.doJump, tagged with the service
                // page name and this card's area. An empty URL opens the SMART_LIFE_HOME page and
                // pushes the click event itself.
                if (!StringUtils.isEmpty(module.getMoreUrl())) {
                    //跳转
                    ButtonHelper.doJump(context, v, module.getMoreUrl(), PropertyID.VALUE_PAGE_NAME.服务页.name(), ExData.AreaID.圈子社区组件);
                } else {
                    //跳转至圈子社区fragment
                    UIHelper.showSimpleBack(context, SimpleBackPage.SMART_LIFE_HOME);
                    //发送埋点
                    EventInfo eventInfo = EventCompat.creatMainPageEventInfo("社区", ExData.AreaID.圈子社区组件);
                    ClickEvent clickEvent = new ClickEvent(eventInfo);
                    clickEvent.pushEvent();
                }

                // Runs after either branch, so every tap reports one multi-collect event. The same
                // -1 is given to MallMode.transformData and as the third combineInfo argument.
                MultiInfoHelper.Extra extra = new MultiInfoHelper.Extra.Builder(module.getMoreUrl())
                        .fullMallData(MallMode.transformData(module, -1))
                        .create();
                MultiInfoHelper.MultiInfo multiInfo = MultiInfoHelper.combineInfo(
                        getType(),
                        String.valueOf(module.getFloor()),
                        String.valueOf(-1),
                        String.valueOf(getTabPosition()),
                        getTabConfig() != null ? getTabConfig().getFlags() : "",
                        MultiInfoHelper.btnDesc(module.getMoreUrl(), extra));

                ClubMonitor.getMonitorInstance().eventAction("multicollect", EventType.MULTI_COLL, multiInfo, true);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Each call re-sets the adapter and builds fresh animators. The incoming item slides from
     * translationY 100 to 0 and the outgoing one from 0 to -100, each over 500 ms with
     * deceleration. The animator target is null because the flipper assigns each child view as the
     * target.
     */
    private void setMoveItem(List<Article> articles) {
        if (mCircleInfoAdapter == null) {
            mCircleInfoAdapter = new MyCircleInfoAdapter(context, homeModule, getTabPosition(), getTabConfig(), getType());
        }
        mClubHomeNotices.setAdapter(mCircleInfoAdapter);
        DecelerateInterpolator interpolator = new DecelerateInterpolator();
        ObjectAnimator in = ObjectAnimator.ofFloat(null, "translationY", 100, 0).setDuration(500);
        ObjectAnimator out = ObjectAnimator.ofFloat(null, "translationY", 0, -100).setDuration(500);
        in.setInterpolator(interpolator);
        out.setInterpolator(interpolator);
        mClubHomeNotices.setInAnimation(in);
        mClubHomeNotices.setOutAnimation(out);
        // The data goes in after the adapter and animations are set; flipping starts only at the
        // end.
        mCircleInfoAdapter.setNewData(articles);
        mClubHomeNotices.startFlipping();

    }

    /**
     * A null list hides the avatar row. An empty list leaves the row visible but with no children,
     * since removeAllViews has already run.
     */
    private void setUserPhoto(List<String> userAvatars) {
        if (userAvatars != null) {
            mLinClubUser.setVisibility(View.VISIBLE);

            mLinClubUser.removeAllViews();

            // Each avatar is a space_12 square, centered vertically in the row.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(context.getResources().getDimensionPixelOffset(R.dimen.space_12),
                    context.getResources().getDimensionPixelOffset(R.dimen.space_12));
            params.gravity = Gravity.CENTER_VERTICAL;
            for (int i = 0; i < userAvatars.size(); i++) {
                RoundImageView roundImageView = new RoundImageView(context);
                if (i == 0) {
                    params.leftMargin = 0;
                } else {
                    params.leftMargin = context.getResources().getDimensionPixelOffset(R.dimen.space__6);
                }
                roundImageView.setLayoutParams(params);

                roundImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

                // personal_unlogin_small is shown while the image loads or if it fails.
                ImageLoaderUtils.displayLocalImage(userAvatars.get(i), roundImageView, R.drawable.personal_unlogin_small);

                mLinClubUser.addView(roundImageView);
            }
        } else {
            mLinClubUser.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
